package com.cisco.server.reports.descriptor;

import com.cisco.server.reports.ReportUtil;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/** This objects stores the query that calculate the number of items
 *  against a single or several select criteria entered by the user.
 */
public class SelectCountQuery extends ReportElement {
   private ReportQuery query = null;
   private List<String> filterNames = new ArrayList<String>();
   private static final ReportQuery[] EMPTY_REPORT_QUERY_ARRAY = 
         new ReportQuery[0];
   private static final String[] EMPTY_STRING_ARRAY = new String[0];

   /** {@value} */
   private static final String APPLICABLE_FILTER_NAMES_STR = "applicableFilterNames";
   /** \W is matched by [^a-zA-Z_0-9] */
   private static final String SEPARATOR_PATTERN = "\\W";
      
   public SelectCountQuery() {
      super();
   }
   
   public void accept(ReportElementIf rei) throws ReportParseException {
      int t = rei.type();
      // Only a report query (type 5) is allowed. A second one replaces the first.
      if( t == 5 ) {
         query = (ReportQuery)rei;
      } else {
         throw new ReportParseException("Illegal element: "+
            rei.elementName()+" for: "+elementName());
      }
   }

   public void accept(Attributes atts) throws ReportParseException {
      for( int i = 0; i < atts.getLength(); i++ ) {
         String aS = atts.getQName(i);
         if( aS.equals(APPLICABLE_FILTER_NAMES_STR) ) {
            String v = atts.getValue(i);
            // This splits on every single non-word character, so "a, b" gives "a", "" and "b". The
            // empty piece is dropped, leaving a and b. Duplicates are kept.
            String[] names = v.split(SEPARATOR_PATTERN);
            for (int n= 0; n<names.length; ++n) {
               if (names[n].length() > 0) filterNames.add(names[n]);
            }
         } else {
            // Every other attribute is handed to the superclass.
            super.accept(atts);
         }
      }
   }

   public void validate() throws ReportParseException {
      // A count query element must contain a query child.
      if( query == null ) {
         throw new ReportParseException("No query specified for select count queries");
      }
   }
   
   /**
    * Returns the filter names for which this select count query is 
    * applicable.
    * 
    * @return the applicable filter names
    */
   public String[] applicableFilterNames() {
      // Returns a new array on each call, or the shared empty array when no names were given.
      return filterNames.toArray(EMPTY_STRING_ARRAY);
   }
   
   /** @return the count query */
   public ReportQuery countQuery() { return query; }
   
   public void print() {
   }
   
   public int type() {
      return 55;
   }

   /**
    * @param filterName the filter name to check
    * @return true if this query is applicable for the filter name.
    */
   public boolean isApplicableFilterName(String filterName) {
      return ReportUtil.isStringInArray(applicableFilterNames(), filterName);
   }
}
