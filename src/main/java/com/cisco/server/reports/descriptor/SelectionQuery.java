package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.reports.filter.SortedSelectionQueryIf;

import org.xml.sax.Attributes;

/** Handles the query for selection. The SortOrder sub-element is
 * optional but cannot be repeated.
 */
public class SelectionQuery extends ReportElement 
               implements SortedSelectionQueryIf {

   private String _query = null;
   private SortOrder _order = null;
   private boolean useParentSelection;

   /** {@value} */
   private static final String USE_PARENT_SELECTION= "useParentSelection";

   /** {@value} */
   private static final String QUERY_STR = "query";
   
   SelectionQuery() { 
      super(); 
      // Parent selection is used unless the useParentSelection attribute turns it off.
      useParentSelection = true;  
   }

   // REPORT ELEMENT-ACCEPTED METHODS
   public void accept(Attributes atts) throws ReportParseException {
      for( int i = 0; i < atts.getLength(); i++ ) {
         String attStr = atts.getQName(i);
         String attVal = atts.getValue(i);
         if( attStr.equals(QUERY_STR) )
            _query = attVal;
         else if (attStr.equals(USE_PARENT_SELECTION)) {
            // Only "true", in any letter case, keeps it on. Any other value, such as "yes", turns
            // it off.
            useParentSelection = Boolean.parseBoolean(attVal);
         } else
            acceptAttribute(attStr, attVal);
      }
   }

   /** Potential classes derived from this will have to accept
    * theirown attributes.
    */
   protected void acceptAttribute(String attStr, String attVal)
      throws ReportParseException {
      // The base class rejects every extra attribute. Subclasses override this to accept their own
      // and pass unknown names back here.
      throw new ReportParseException("Illegal attribute: "+attStr);
   }
   
   public void accept(ReportElementIf rei) throws ReportParseException {
      int reiType = rei.type();
      boolean mult = false;
      // A sort order may appear at most once, and a second one is raised as MultipleDefs.
      switch( reiType ) {
      case 6: // sort order
         if( _order != null )
            mult = true;
         else
            _order = (SortOrder)rei;
         break;
      default:
         super.accept(rei);
      }
      if( mult ) {
         throw new MultipleDefs( this, rei );
      }
   }
   
   public void validate() throws ReportParseException {
      // The query attribute is required; the sort order is optional.
      if( _query == null ) {
         throw new ReportParseException("No query specified for element: "+elementName());
      }
   }

   public int type() { return 33; }

   public void print() {
      AesLogImpl.getInstance().trace2( AesLog.LOG_REPORTS, 
         "Query for filter selection:", _query);
      if( _order != null ) _order.print();
   }
   
   /**
    * @return The query to retrieve the elements that can be selected in a
    * given level.
    */
   public String getSelectionQuery() {
      return _query;
   }
   
   // Returns the sort order
   public SortOrder getSortOrder() {
      return _order;
   }

   /**
    * 
    * @return true if the parent selection is to be used in this select query.
    * By default, its true.
    */
   public boolean isUseParentSelection() {
      return useParentSelection;
   }
}
