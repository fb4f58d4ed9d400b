package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/** Rerpresents the scoping entity element in the report hierarchy */
public class ScopingEntity extends ReportElement {
   // Attribute : The scoping entity name.
   private String _name;
   // Attribute : The filter name to be applied at this level.
   private String _filterName;
   // Linkage: Filter conditions for this scope.
   private List<FilterCondition> _filterCond;
   
   // Attribute: The filter level at which the user must specify an entry
   // in order to proceed with report generation.
   private String _mustSelectFilterLevel; 
   
   // Attribute: The filter level at which user input is enabled.
   private String _enableFilterLevel; 
   
   // Linkage: Filter Definition
   FilterDefinition _fdef;
    // Linkage: Alternate Report
   AlternateReport _altReport;

   /**
    * Creates an unresolved scoped entity whose filter definition has
    * to be resolved.
    */
   ScopingEntity() { 
       // The must-select level starts empty and the enable level starts null; accept(Attributes)
       // overwrites either one only when its attribute is present.
       _mustSelectFilterLevel = "";
       _enableFilterLevel = null;
       // The list exists from the start, so accept can add to it and validate can check its size
       // without null checks.
       _filterCond = new ArrayList<FilterCondition>();
   }

   /** name of the scoping entity */
   private static final String NAME_STR = "name";
   /** filtername to use for this component */
   private static final String FILTER_NAME_STR = "filterName";
   /** the filterlevel for which the user must input data for this report */
   private static final String MUST_SELECT_FILTER_LEVEL_STR = "mustSelectFilterLevel";
   /** The filterlevel for which user input must be enabled for this report */
   private static final String ENABLE_FILTER_LEVEL = "enableFilterLevel";
   private static final String TRUE_STR = "true";

   // REPORT ELEMENT-ACCEPTED METHODS

   public void accept(Attributes atts) throws ReportParseException {
      // Only the four named attributes are allowed, and any other name fails the parse. If an
      // attribute repeats, the last value wins.
      for( int i = 0; i < atts.getLength(); i++ ) {
         String attStr = atts.getQName(i);
         String attVal = atts.getValue(i);
         if( attStr.equals(NAME_STR) )
            _name = attVal;
         else if( attStr.equals(FILTER_NAME_STR) )
            _filterName = attVal;
         else if( attStr.equals(MUST_SELECT_FILTER_LEVEL_STR) )
            _mustSelectFilterLevel = attVal;
         else if( attStr.equals(ENABLE_FILTER_LEVEL) )
            _enableFilterLevel = attVal;
         else
            throw new ReportParseException("Illegal attribute: "+attStr+" for element: "+elementName());
      }
   }

   public void accept(ReportElementIf rei) throws ReportParseException {
      int reiType = rei.type();
      boolean mult = false;

      // The alternate report may appear once; a second one is raised as MultipleDefs after the
      // switch. Filter conditions may repeat and keep document order. Any other element type goes
      // to the superclass.
      switch( reiType ) {
      case 20: // alt report
         if( _altReport != null )
            mult = true;
         else
            _altReport = (AlternateReport)rei;
         break;
      case 34: // filter condition
         _filterCond.add((FilterCondition)rei);
         break;
      default:
         super.accept(rei);
      }
      if( mult )
         throw new MultipleDefs(this, rei);
   }

   public void validate() throws ReportParseException {
      // A scope needs a name, a filter name and at least one filter condition. The must-select and
      // enable levels are optional.
      if( _name == null || _filterCond.size() == 0
         || _filterName == null)
         throw new ReportParseException("Missing one or more required attributes in: "+elementName());
   }

   public int type() { return 18; }

   /**
    * Returns null when no alternate report was given.
    */
   public String alternateReport() {
      String altRpt = null;
      if( _altReport != null ) altRpt = _altReport.reportName();
      return altRpt;
   }

   public String name() { return _name; }
   public String filterName() { return _filterName; }
   public String mustSelectFilterLevel() { return _mustSelectFilterLevel; }
   public String enableFilterLevel() { return _enableFilterLevel; }
   public FilterDefinition filterDefinition() { return _fdef; }
   public List<FilterCondition> filterCondition() { return _filterCond; }

   /**
    * Returns the filter label (displayName) at the given level. For a
    * hierarchical filter this is the display name of the filter element
    * at that level; otherwise only level 0 has a label. Returns an empty
    * string if there is no label at that level.
    */
   public String getFilterLabelAtLevel_X(int level) {
      // Call only after resolveFilter has set the definition. A hierarchical filter indexes
      // filterElements() by level, so level 2 of a three-element filter is its last element. Any
      // other filter has a label only at level 0.
      if(_fdef instanceof HierarchicalFilterDef) {
         FilterDefinition[] fDefs = ((HierarchicalFilterDef)_fdef).filterElements();
         if(level >= 0 && level < fDefs.length) return fDefs[level].displayName();
      }
      else if(level == 0) return _fdef.displayName();
      return "";
   }
   
   /** call this to resolve the linked filter definition */
   public void resolveFilter(FilterMap filters) throws ReportParseException {
      // The definition is looked up by the filterName attribute. If the name is not found, the
      // entity name is logged before the exception, and _fdef is left null.
      _fdef = filters.getFilter(_filterName);
      if( _fdef == null ) { 
         AesLogImpl.getInstance().error4( AesLog.LOG_REPORTS, 
            "Scoping Entity", _name, "Cannot resolve filter:", _filterName);
         throw new ReportParseException("Cannot resolve filter");
      }      
   }

   public void print() {
      StringBuffer logStr = new StringBuffer();
      AesLog mLog = AesLogImpl.getInstance();

      mLog.trace1( AesLog.LOG_REPORTS, "BEGIN ScopingEntity");
      mLog.trace2( AesLog.LOG_REPORTS, "ScopingEntity Name:", _name);
      mLog.trace2( AesLog.LOG_REPORTS, "Filter Name:", _filterName);
      
      // Conditions are joined with commas, for example "a,b", or logged as "none" when the list is
      // empty.
      if (_filterCond.size() > 0) {
         for (FilterCondition fc: _filterCond) {
            if (logStr.length() > 0) { 
               logStr.append(",").append(fc.condition());
            } else logStr.append(fc.condition());
         }
      } else {
         logStr.append("none");
      }
      mLog.trace2( AesLog.LOG_REPORTS, 
         "Filter Condition:", logStr.toString());
      mLog.trace2( AesLog.LOG_REPORTS, 
         "Must Select Filter Level:", _mustSelectFilterLevel);
      if( _altReport != null ) _altReport.print();
      mLog.trace1( AesLog.LOG_REPORTS, "END ScopingEntity");

   }

   /** Sets the scoping entity name. */
   public void setScopingName(String name) {
      _name = name;
   }

   /** Sets the filter name. */
   public void setFilterName(String filterName) {
      _filterName = filterName;
   }

}
