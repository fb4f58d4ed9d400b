package com.cisco.server.reports.descriptor;

public class CompositeFilterDef extends HierarchicalFilterDef {
    
    protected CompositeFilterDef() {
    }

    /**
     * Accepts the same filter definition types FilterMap collects, including 31 itself, so
     * composite filters can nest.
     */
    protected boolean acceptFilter(ReportElementIf filt) {
	    // element types of the filter definitions that may be nested here
	    switch (filt.type()) {
	        case 30:
	        case 31:
	        case 32:
	        case 36:
	        case 41:
	            return true;
	        default:
	            return false;
	    }        
	}

    public int type() {
        return 31;
    }
}
