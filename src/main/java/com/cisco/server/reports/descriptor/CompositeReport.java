/*
 * Describes a report built from other report descriptors that it references by name. During
 * parsing, report reference children (type 11) or addReportReference add names, and validate
 * requires at least one. resolveReferences must then map those names to descriptors. Until it
 * runs, the resolved array is empty, so print, descriptors, allObjectNames, allAttributeGroups,
 * addGraphs, isPartitionable and getFirstTabularReport do not see the referenced reports.
 */
package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.reports.ReportUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CompositeReport extends ReportDescriptor {
    /**
     * Shared zero-length array passed to toArray only to fix the element type of the result.
     */
    private static final ReportDescriptor[] EMPTY_REPORT_DESCRIPTOR_ARRAY = new ReportDescriptor[0];
	private List<ReportAttribute> _attrs = new ArrayList<ReportAttribute>();
	/**
	 * Created on first use, so it stays null until an internal attribute is added.
	 */
	private List<ReportAttribute> _internalAttrs = null;
	private ArrayList<String> _refNames = new ArrayList<String>();
	private ReportDescriptor[] _refs = new ReportDescriptor[0];
	
	private static final String DEFAULT_PROCESSOR = "com.cisco.server.reports.CompositeReportGenerator";
	
    CompositeReport() {
	}

    public boolean acceptElement(ReportElementIf el) throws ReportParseException {
    	boolean retVal = true;
    	// report reference element
    	if (el.type() == 11) {
    		_refNames.add(((ReportReference) el).reportName());
    	} else {
    		// False tells the caller that this element was not consumed here.
    		retVal = false;
    	}
    	return retVal;
    }
    
    public void validate() throws ReportParseException {
    	super.validate();
    	
    	if (_refNames.size() == 0) {
    		throw new ReportParseException("No report references specified for report: "+reportName());
    	}
    }
    
    public void print() {
    	AesLog log = AesLogImpl.getInstance();
    	log.trace1(AesLog.LOG_REPORTS, "BEGIN CompositeReport");
    	super.print();
    	for (int i = 0; i < _refs.length; i++) {
    		_refs[i].print();
    	}
    	log.trace1(AesLog.LOG_REPORTS, "END CompositeReport");
    }
    
    public int type() {
        return 2;
    }
    
    public void resolveReferences(Map nameMap) throws Exception {
    	int size = _refNames.size();
    	// A fresh array replaces any earlier result, so calling again re-resolves every name,
    	// including names added since the last call.
    	_refs = new ReportDescriptor[size];
    	for (int i = 0; i < size; i++) {
    		String ref = _refNames.get(i);
    		// Names are matched exactly against the keys of nameMap; the first unmatched name is
    		// logged and aborts resolution with an exception.
    		ReportDescriptor r = (ReportDescriptor) nameMap.get(ref);
    		if (r == null) {
    			AesLogImpl.getInstance().error4(AesLog.LOG_REPORTS, 
    											"Cannot find report:", ref,
    											"referenced by:", reportName());
    			throw new Exception("Invalid references");
    		}
    		AesLogImpl.getInstance().trace4(AesLog.LOG_REPORTS, "Resolved report:", ref, "referenced by:", reportName());
    		_refs[i] = r;
    	}
    }

    public Set allObjectNames() {
        Set s = new HashSet();
        for (int i = 0; i < _refs.length; i++) {
            // The HashSet merges names shared by several referenced reports into one entry.
            s.addAll(_refs[i].allObjectNames());
        }
        return s;
    }
    
    public Set allAttributeGroups() {
        Set s = new HashSet();
        for (int i = 0; i < _refs.length; i++) {
            s.addAll(_refs[i].allAttributeGroups());
        }
        return s;        
    }
    
    public ReportDescriptor[] descriptors() {
        ArrayList list = new ArrayList();
        for(ReportDescriptor descriptor : _refs) {
            // Only referenced descriptors whose license type ReportUtil.checkLicense accepts are
            // returned, so an unlicensed report is left out here and in isPartitionable.
            if(ReportUtil.checkLicense(descriptor.get_licenseType())) {
                list.add(descriptor);
            }
        }
    	return (ReportDescriptor[])list.toArray(EMPTY_REPORT_DESCRIPTOR_ARRAY);
    }

    public TabularReport getFirstTabularReport() {
        // Only the first reference is examined. A tabular report is returned as is, a scoped
        // report yields its primary report, and a composite is searched recursively. Any other
        // kind, or having no references, gives null.
        if (_refs.length > 0) {
            if (_refs[0] instanceof TabularReport) {
                return (TabularReport) _refs[0];
            } else if (_refs[0] instanceof ScopedReport) {
                return (TabularReport) ((ScopedReport) _refs[0]).primaryReport();
            } else if (_refs[0] instanceof CompositeReport) {
                return ((CompositeReport) _refs[0]).getFirstTabularReport();
            }
        }
        return null;
    }

	protected String defaultProcessorClass() {
		return DEFAULT_PROCESSOR;
	}

	public List parameters() {
		return null;
	}

	/**
	 * @see com.cisco.server.reports.descriptor.ReportDescriptor#addGraphs(Map)
	 */
	public void addGraphs(Map graphs) {
		for (int i = 0; i < _refs.length; i++)
			_refs[i].addGraphs(graphs);
	}

	public void addReportReference(String reportName) {
		_refNames.add(reportName);
	}
	
	public ReportAttribute[] getAttributes() {
		return _attrs.toArray(new ReportAttribute[_attrs.size()]);
	}
	
	public void addAttribute(ReportAttribute attribute) {
		// Internal attributes go to a separate list and are not returned by getAttributes, which
		// copies only the others into a new array.
		if (attribute.isInternal()) {
			if (_internalAttrs == null)
				_internalAttrs = new ArrayList<ReportAttribute>();
			_internalAttrs.add(attribute);
		} else
			_attrs.add(attribute);
	}
	
	public boolean isPartitionable(){
		ReportDescriptor[] descs = descriptors();
		
		for (ReportDescriptor desc : descs){
			// One non-partitionable licensed descriptor makes the whole composite
			// non-partitionable; with no licensed descriptors the result is true.
			if (!desc.isPartitionable()){
				return false;
			}
		}
		
		return true;
	}

	@Override
	public String getFilterName(String filterName) {
        return getFirstTabularReport().getFilterName(filterName);
    }

	@Override
	public boolean hasFilter() {
        return getFirstTabularReport().hasFilter();
    }
}
