/*
 * Holds one fixed filter selection read from descriptor attributes: accept(Attributes) stores
 * selectValue and filterValue, and validate() then requires both to be non-empty. Both fields
 * start null, so validate fails unless accept has run first with both attributes present.
 */
package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import org.xml.sax.Attributes;

/** Represents a fixed filter selection: a select value together with
 * its filter value.
 */

public class SelectionElement extends ReportElement {

   // Attribute : Value corresponding to the select entity
   private String _selectValue = null;
   // Attribute : Value corresponding to the filter entity
   private String _filterValue = null;
   
   SelectionElement() { }

   private static final String SELECT_VALUE_STR = "selectValue";
   private static final String FILTER_VALUE_STR = "filterValue";
   
   // REPORT ELEMENT-ACCEPTED METHODS
   
   public void accept(Attributes atts) throws ReportParseException {
      for( int i = 0; i < atts.getLength(); i++ ) {
         String aS = atts.getQName(i);
         if( aS.equals(SELECT_VALUE_STR) ) {
            _selectValue = atts.getValue(i);
         } else if( aS.equals(FILTER_VALUE_STR)) {
            _filterValue = atts.getValue(i);
         } else {
            // Any unknown attribute name aborts parsing at once, while attributes stored earlier
            // in the loop stay set.
            throw new ReportParseException(
                  "Illegal attribute: "+aS+" in selection element");
         }
      }
   }

   public void validate() throws ReportParseException {
      // An empty string counts as missing, so selectValue="" fails here just like an absent
      // attribute.
      if( _selectValue == null || _selectValue.length() == 0) {
         throw new ReportParseException(
             "selection value unspecified for fixed filter selection");
      }
      // Checked only after the select value, so when both are missing the error names the select
      // value.
      if (_filterValue == null || _filterValue.length() == 0) {
         throw new ReportParseException(
               "filter value unspecified for fixed filter selection");         
      }
   }

   /** @return {@linkplain #_selectValue} */
   public String selectValue() { return _selectValue; }
   /** @return {@linkplain #_filterValue} */
   public String filterValue() { return _filterValue; }
   
   public int type() { return 37; }

   public void print() {
      // Values go to the trace log as they are, including null when print runs before accept.
      AesLogImpl.getInstance().trace4(AesLog.LOG_REPORTS,
            "selectValue:", _selectValue,
            "filterValue:", _filterValue);
   }
}
