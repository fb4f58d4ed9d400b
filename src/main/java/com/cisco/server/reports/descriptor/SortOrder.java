package com.cisco.server.reports.descriptor;

import java.util.Vector;

/** Manages the sort order of elements to be output. This contains
 *  several OrderElement objects that specify the elements to be used. 
 */
public class SortOrder extends ReportElement {   
   // LINKAGE: array of order elements
   Vector<OrderElement> _elements;
   
   /**
    * This zero-length array only supplies the element type for toArray.
    */
   private static final OrderElement[] _fcOrder = new OrderElement[0];
   
   SortOrder() { 
      super();
      _elements = new Vector<OrderElement>();
   }

   public void accept(ReportElementIf rei) throws ReportParseException {
      // Any child that is not an OrderElement fails the cast and is reported as a parse error
      // naming that element.
      try {
         OrderElement orderEle = (OrderElement)rei;
         _elements.add(orderEle);
         return;
      } catch( ClassCastException chEx ) {
         throw new ReportParseException("Illegal element: "+rei.elementName()+" for: "+elementName());
      }
   }

   public void validate() throws ReportParseException {
      // A sort order needs at least one order element.
      if( _elements.size() == 0 )
           throw new ReportParseException("No criteria specified for sorting");
   }

   /** @return {@linkplain #_elements} */
   public OrderElement[] elements() { return _elements.toArray(_fcOrder);}

   public void print() {
      // Elements print in the order they were added.
      for( int i = 0; i < _elements.size(); i++ ) {
         _elements.get(i).print();
      }
   }

   public int type() { return 6; }
   
   
   /**
    * Sets the order elements.
    * @param jorders the order elements
    */
   public void setElements(Vector<OrderElement> jorders) {
      // The given vector itself becomes the list, so later changes to it show up here.
      this._elements = jorders;
   }
}
