package com.cisco.server.reports.descriptor;

/** Represents a single input filter definition, made of a selection
 * query, the selection and filter attributes and an optional UI note.
 */
public class SingleInputFilterDef extends BasicFilterDef {
   /** Attribute: An attribute inside the filter qualifier in which the 
    * filtering is done. */
   private String _filterAttr;
   /** Element: Query element. */
   private String _selectQuery;
   /** Attribute: To select the data*/
   private String _selectAttr;

   private String _uiNote;


   /** {@linkplain SortOrder} for the query. */
   private SortOrder _selectQueryOrder = null;

   protected SingleInputFilterDef() { 
      super();
   }

   /** {@value} */
   private static final String SELECTION_ATTR = "selectionAttribute";
   /** {@value} */
   private static final String FILTER_ATTR = "filterAttribute";
   /** {@value} */
   private static final String UI_NOTE_ATTR = "uiNote";

   /**
    * The superclass checks run first. After that, the selection query and both the filter and
    * selection attributes are required, while uiNote is optional.
    */
   public void validate() throws ReportParseException {
      super.validate();
      if( _selectQuery == null )
         throw new ReportParseException("selection criteria not specified for: "+elementName());
      if( _filterAttr == null || _selectAttr == null )
         throw new ReportParseException("Filter/Selection attribute not specified for: "+elementName());      
   }

   // ELEMENTS METHODS
   public void accept(ReportElementIf rei) throws ReportParseException {
      switch( rei.type() ) {
      // Only the query string and sort order are copied from the SelectionQuery. A second
      // selection query element overwrites both.
      case 33: // selection query
         SelectionQuery sq = (SelectionQuery)rei;
         // Query
         _selectQuery = sq.getSelectionQuery();
         _selectQueryOrder = sq.getSortOrder();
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

   // Atributes
   @Override
   protected void acceptAttribute(String attStr, String attVal) throws ReportParseException{

      // Unknown names go to the superclass, which decides whether to accept or reject them.
      if( attStr.equals(SELECTION_ATTR) )
         _selectAttr = attVal;
      else if( attStr.equals(FILTER_ATTR) )
         _filterAttr = attVal;
      else if (attStr.equals(UI_NOTE_ATTR)) 
         _uiNote = attVal;
      else
         super.acceptAttribute(attStr, attVal);
   }

   @Override
   public String getUINote() {
      // Returns null when the uiNote attribute was absent.
      return _uiNote;
   }

   // METHODS

   public int type() { return 41; }
   

   // PRINT
   @Override
   public void print() {
      // This logs only the superclass output; the selection fields and the note are not printed.
      super.print();
   }

}
