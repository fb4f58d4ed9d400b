package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.reports.filter.OverrideQueryIf;

import java.util.HashMap;
import java.util.Map;

/** Represents a simple filter definition, made of a selection query
 * and the selection, filter and parent attributes.
 */
public class SimpleFilterDef extends BasicFilterDef {
   /** Attribute: An attribute inside the filter qualifier in which the 
    * filtering is done. */
   private String _filterAttr;
   /** Element: Query element. */
   private String _selectQuery;
   /** Attribute: selection query attribute used for this type of a filter */
   private String _selectAttr;
   /** Attribute: An attribute in the domain data which points to the parent. */
   private String _parentAttr;
   /** {@linkplain SortOrder} for the query. */
   private SortOrder _selectQueryOrder = null;
   /** overridden queries for this filter */
   private Map<String,OverrideQueryIf> _overriddenQueries = new HashMap<String,OverrideQueryIf>();

   protected SimpleFilterDef() { 
      super();
   }

   /** {@value} */
   private static final String SELECTION_ATTR = "selectionAttribute";
   /** {@value} */
   private static final String FILTER_ATTR = "filterAttribute";
   /** {@value} */
   private static final String PARENT_ATTR = "parentAttribute";

   public void validate() throws ReportParseException {
      // The superclass checks run first.
      super.validate();
      // A selection query child and both the filter and selection attributes are required. The
      // parent attribute is optional.
      if( _selectQuery == null )
         throw new ReportParseException("selection criteria not specified for: "+elementName());
      if( _filterAttr == null || _selectAttr == null )
         throw new ReportParseException("Filter/Selection attribute not specified for: "+elementName());      
   }

   // ELEMENTS METHODS
   public void accept(ReportElementIf rei) throws ReportParseException {
      switch( rei.type() ) {
      case 33: // selection query
         // Only the query string and sort order are copied from the SelectionQuery. A second
         // selection query element overwrites both.
         SelectionQuery sq = (SelectionQuery)rei;
         // Query
         _selectQuery = sq.getSelectionQuery();
         _selectQueryOrder = sq.getSortOrder();
         break;
      case 42: // override generation query
         OverrideGenerationQuery oq = (OverrideGenerationQuery)rei;
         // Queries from every override element are merged into one map, and a repeated key keeps
         // the later query.
         _overriddenQueries.putAll(oq.getOverriddenQueries());
         break;
      default:
         super.accept(rei);
         break;         
      }
   }

   /** @return {@linkplain #_filterAttr} */
   public String         filterAttribute(){ return _filterAttr;}
   /** @return {@linkplain #_selectQuery} */
   public String         selectQuery(){ return _selectQuery;}
   /** @return {@linkplain #_selectQueryOrder} */
   public SortOrder      selectQueryOrder(){ return _selectQueryOrder;}
   /** @return {@linkplain #_selectAttr} */
   public String         selectAttribute(){ return _selectAttr;}   
   /** @return {@linkplain #_parentAttr} */
   public String         parentAttribute(){ return _parentAttr;}

   // Atributes
   protected void acceptAttribute(String attStr, String attVal) throws ReportParseException{
      
      // Unknown names go to the superclass, which decides whether to accept or reject them.
      if( attStr.equals(SELECTION_ATTR) )
         _selectAttr = attVal;
      else if( attStr.equals(FILTER_ATTR) )
         _filterAttr = attVal;
      else if (attStr.equals(PARENT_ATTR))
         _parentAttr = attVal;
      else
         super.acceptAttribute(attStr, attVal);
   }

   // METHODS

   public int type() { return 30; }

   // PRINT
   public void print() {
      super.print();

      // A missing query is logged as "NULL".
      AesLogImpl.getInstance().trace2( AesLog.LOG_REPORTS, 
         "Select Condition:", 
         (_selectQuery != null) ? _selectQuery : "NULL");
   }
   
   /** @return the overridden queries for this filter */
   public Map<String, OverrideQueryIf> getOverriddenQueries() {
      // This is the live map held by the filter.
      return _overriddenQueries;
   }

}
