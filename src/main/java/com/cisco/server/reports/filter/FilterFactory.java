package com.cisco.server.reports.filter;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.reports.descriptor.BasicFilterDef;
import com.cisco.server.reports.descriptor.CompositeFilterDef;
import com.cisco.server.reports.descriptor.FilterDefinition;
import com.cisco.server.reports.descriptor.FixedSelectionFilterDef;
import com.cisco.server.reports.descriptor.HierarchicalFilterDef;
import com.cisco.server.reports.descriptor.SimpleFilterDef;
import com.cisco.server.reports.descriptor.SingleInputFilterDef;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Creates filter objects based on filter descriptors defined in
 * the report descriptor
 */
public class FilterFactory {
	/**
	 * Filter definitions keyed by filter name; getFilter(String) resolves names through this map.
	 */
	private Map<String, FilterDefinition> _fmap;	// map of filter definitions
	private Set<String> _defaultValues = new HashSet<String>(); // list of default values for single selection filter
	private static final String NULL_STR = "null";
	
	public FilterFactory(Map<String, FilterDefinition> fmap) {
		_fmap = fmap;
		// Default values are gathered once here, so they reflect only the definitions present when
		// the factory is built.
		initDefaultFilterValues();
	}

	/**
	 * Get an array of the names of all filter defined
	 * @return	array of names
	 */
	public String[] getNames() {
		// Order follows the map's key iteration order, which depends on the Map implementation
		// passed in.
		String[] names = new String[_fmap.size()];
		int i=0;
		for (String name : _fmap.keySet()) {
			names[i++] = name;
		}
		return names;
	}
	
	/**
	 * Get an array of all default filter values in use.
	 * The list of values can be used for partition mask definition.
	 * @return	a list of values in use.
	 */
	public String[] getDefaultFilterValues() {
		return _defaultValues.toArray(new String[_defaultValues.size()]);
	}
	
	/**
	 * Check whether the given value is in the list of default values
	 * @param value	the value to check
	 * @return	true if value is in the list, false otherwise
	 */
	public boolean isDefaultFilterValue(String value) {
		return _defaultValues.contains(value);
	}
	
	/**
	 * A hierarchical definition contributes the defaults of its direct elements, not its own;
	 * every other definition is inspected itself.
	 */
	private void initDefaultFilterValues() {
		for (FilterDefinition f : _fmap.values()) {
			if (f instanceof HierarchicalFilterDef) {
				FilterDefinition[] elems = ((HierarchicalFilterDef)f).filterElements();
				for (FilterDefinition d : elems) {
					addDefaultFilterValue(d);
				}
			} else {
				addDefaultFilterValue(f);
			}
		}
	}
	
	/**
	 * Only BasicFilterDef definitions contribute; the literal "null", in any letter case, is
	 * skipped, and the set drops duplicate values.
	 */
	private void addDefaultFilterValue(FilterDefinition f) {
		if (f instanceof BasicFilterDef) {
			// get default values of single selection filter
			String[] defaultVals = ((BasicFilterDef)f).defaultSelection();
			if (defaultVals != null && defaultVals.length > 0) {
				for (String v : defaultVals) {
					if (!v.equalsIgnoreCase(NULL_STR)) {
						_defaultValues.add(v);
					}
				}
			}
		}
	}
	
	/**
	 * Get an instance of an implementation fo filter corresponding to 
	 * the given filter definition object
	 * @param fd  filter definition object
	 * @return	returns an instance of FilterIf
	 * @throws FilterException
	 */
	public FilterIf getFilter(FilterDefinition fd) throws FilterException {
		// Dispatch on the definition's type code; any code not listed is logged and raises
		// FilterException.
		switch(fd.type()) {
		case 30:
			return makeSimpleFilter(fd);
		case 31:
			return makeCompositeFilter(fd);
		case 32:
			return makeHierarchicalFilter(fd);
		case 36:
			return makeFixedSelectionFilter(fd);
		case 41:
			return makeSingleInputFilter(fd);
		default:
			AesLogImpl.getInstance().error4(AesLog.LOG_REPORTS,
					"Illegal filter type: ", new Integer(fd.type()), 
					"for filter:", fd.filterName());
			throw new FilterException("Illegal filter type");
		}
	}

	/**
	 * Get an instance of an implementation fo filter corresponding to 
	 * the given filter name after resolving it using the filter
	 * definition list returned by the parser
	 * @param fName  filter name
	 * @return	returns an instance of FilterIf
	 * @throws FilterException
	 */
	public FilterIf getFilter(String fName) throws FilterException {
		// An unknown name is logged and returns null rather than throwing, so callers must check
		// for null.
		FilterDefinition fd = _fmap.get(fName);
		if (fd == null) {
			AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS,
					"Cannot find filter:", fName);
			return null;
		}
		
		return getFilter(fd);
	}
	
	/**
	 * setFixedSelections throws FilterException when the two value lists are null or differ in
	 * length; it propagates to the caller.
	 */
	private FixedSelectionFilter makeFixedSelectionFilter(FilterDefinition fd) throws FilterException {
		FixedSelectionFilterDef cfd = (FixedSelectionFilterDef)fd;
		FixedSelectionFilter cf = new FixedSelectionFilter();
		
		cf.setDisplayName(cfd.displayName());
		cf.setName(cfd.filterName());
		cf.setDefaultSelection(cfd.defaultSelection());
		cf.setFilterCondition(cfd.condition());
		cf.setFixedSelections(cfd.getFixedSelectionValues(),
				cfd.getFixedFilterValues());
		
		return cf;
	}
	private FilterElement makeSimpleFilter(FilterDefinition fd) {
		SimpleFilter f = new SimpleFilter();
		initSimpleFilter(fd, f);
		return f;
	}

	private void initSimpleFilter(FilterDefinition fd, SimpleFilter sf) {
		SimpleFilterDef sfd = (SimpleFilterDef) fd;
		sf.setDisplayName(sfd.displayName());
		sf.setName(sfd.filterName());
		sf.setDefaultSelection(sfd.defaultSelection());
		sf.setFilterCondition(sfd.condition());
		sf.setFilterAttribute(sfd.filterAttribute());
		sf.setParentAttribute(sfd.parentAttribute());
		sf.setSelectionQuery(sfd.selectQuery());
		sf.setSelectionQueryOrder(sfd.selectQueryOrder());
		sf.setSelectionAttribute(sfd.selectAttribute());
		sf.setOverriddenQueries(sfd.getOverriddenQueries());
		sf.setLastLevelSelection(sfd.getLastLevelSelection());
		
		AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS,
				"Created Simple Filter:", sf.name());
	}
	
	/**
	 * Single-input elements get no default selection, parent attribute, overridden queries or
	 * last-level selection, unlike simple filters.
	 */
	private FilterElement makeSingleInputFilter(FilterDefinition fd) {
		FilterElement f = new FilterElement();
		initSingleInputFilter(fd, f);
		return f;
	}

	private void initSingleInputFilter(FilterDefinition fd, FilterElement ef) {
		SingleInputFilterDef sfd = (SingleInputFilterDef) fd;
		ef.setDisplayName(sfd.displayName());
		ef.setName(sfd.filterName());
		ef.setFilterCondition(sfd.condition());
		ef.setFilterAttribute(sfd.filterAttribute());
		ef.setSelectionQuery(sfd.selectQuery());
		ef.setSelectionQueryOrder(sfd.selectQueryOrder());
		ef.setSelectionAttribute(sfd.selectAttribute());
		AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS,
		"Created Simple Filter:", ef.name());
	}
	
	/**
	 * Elements are chained in array order, each taking the previous one as parent, and the first
	 * is returned. For [A, B, C]: B's parent is A, C's parent is B, and A is returned.
	 */
	private FilterElement makeHierarchicalFilter(FilterDefinition fd) {
		HierarchicalFilterDef hfd = (HierarchicalFilterDef)fd;
		FilterElement ef = null;
		FilterElement top = null;
		FilterDefinition[] felist = hfd.filterElements();
		for (int i=0; i<felist.length; i++) {
			FilterElement nf = null;
			// Only type codes 30 and 41 are handled as hierarchy elements.
			if (felist[i].type() == 30) {
				nf = makeSimpleFilter(felist[i]);
			} else if (felist[i].type() == 41) {
				nf = makeSingleInputFilter(felist[i]);
			}
			nf.setParent(ef);	// chain filter element
			ef = nf;
			if (top == null) {
				top = nf;
			}
		}
		AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS,
				"Created Hierarchical Filter:", top.name());
		return top;
	}

	
	/**
	 * Elements keep their definition order; code 31 has no case here, so a composite cannot
	 * contain another composite, and the first unsupported code aborts the whole composite.
	 */
	private CompositeFilter  makeCompositeFilter(FilterDefinition fd) throws FilterException {
		CompositeFilterDef cfd = (CompositeFilterDef)fd;
		CompositeFilter cf = new CompositeFilter();
		ArrayList<FilterElementIf> filters = new ArrayList<FilterElementIf>();
		
		cf.setDisplayName(cfd.displayName());
		cf.setName(cfd.filterName());
		cf.setFilterElements(filters);
		FilterDefinition[] felist = cfd.filterElements();
		for (int i=0; i<felist.length; i++) {
			FilterElementIf f = null;
			switch(felist[i].type()) {
			case 30:
				f = makeSimpleFilter(felist[i]);
				break;
			
			case 32:
				f = makeHierarchicalFilter(felist[i]);
				break;
			
			case 36:
				f = makeFixedSelectionFilter(felist[i]);
				break;
				
			case 41:
				f = makeSingleInputFilter(felist[i]);
				break;
				
			default:
				AesLogImpl.getInstance().error4(AesLog.LOG_REPORTS,
						"Illegal filter type: ", new Integer(felist[i].type()), 
						"for filter:", felist[i].filterName());
				throw new FilterException("Illegal filter type");
			}
			filters.add(f);
		}

		AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS,
				"Created Composite Filter:", cf.name());
		return cf;
	}
}
