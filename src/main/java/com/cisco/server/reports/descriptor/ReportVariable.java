/*
 * Describes one report variable: its name, the attribute it reads, a type code and how values are
 * combined. All four come from XML attributes. Unknown attributes and any child element are
 * rejected, and validate demands every one of the four. A copy constructor takes the name,
 * attribute name and calculation type from another instance.
 */
package com.cisco.server.reports.descriptor;

import org.xml.sax.Attributes;

public class ReportVariable extends ReportElement {

    // fields
    private String  _name;
    private String  _attributeName;
    /**
     * -1 marks both codes as unset; validate treats that value as missing.
     */
    private int     _type = -1;
    private byte    _calculationType = -1;


    // Strings for parsing XML file
    public static final String NAME_STR = "name";
    public static final String TYPE_STR = "type";
    public static final String ATTRIBUTE_NAME_STR = "attributeName";
    public static final String CALCULATION_TYPE_STR = "calculationType";
    public static final String AVERAGE_STR = "Average";
    public static final String COUNT_STR = "Count";
    public static final String FIRST_STR = "First";

    // constructor
    public ReportVariable() {}
    public ReportVariable( ReportVariable src ) {
        this._name = src.getName();
        this._attributeName = src.getAttributeName();
        this._calculationType = src.getCalculationType();
    }

    // public methods
    public int type() {
        return 46;
    }
    public void accept( Attributes attrs ) throws ReportParseException {
        String aName;
        String value;

        // Check for illegal attributes.
        for ( int i=0; i < attrs.getLength(); i++){
            aName = attrs.getQName(i);
            value = attrs.getValue(i);

            // Names match exactly and a repeated attribute overwrites the earlier value.
            if (aName.equals(NAME_STR)) {
                _name = value;
            } else if ( aName.equals(ATTRIBUTE_NAME_STR) ) {
                _attributeName = value;
            } else if ( aName.equals(TYPE_STR) ) {
                // Conversion of the text is left to ReportAttribute.getValueAsInteger.
                _type = ReportAttribute.getValueAsInteger(value);
            } else if (aName.equals(CALCULATION_TYPE_STR) ) {
                _mapCalculation(value);
            } else {
                throw new ReportParseException("Illegal Attribute: Invalid attribute name" );
            }
        }
    }

    /**
     * No child element is ever accepted by a variable.
     */
    public void accept(ReportElementIf elt) throws ReportParseException {
        throw new ReportParseException("Unexpected element");
    }

    public void validate() throws ReportParseException {
        // Check to see if all parameters are properly set
        if ( _name == null
             || _attributeName == null
             || _type == -1
             || _calculationType == -1 ) {
            throw new ReportParseException("Missing parameters" );
        }
    }

    public String getName() {
        return _name;
    }

    public String getAttributeName() {
        return _attributeName;
    }

    public byte getCalculationType() {
        return _calculationType;

    }
    public int getType() {
        return _type;
    }

    public void print() {
    }

    // private methods
    private void _mapCalculation( String calcStr ) throws ReportParseException {
        // Exact, case-sensitive match: Average, Count and First map to 3, 1 and 9; anything else,
        // 'average' included, throws.
        if ( calcStr.equals(AVERAGE_STR) ) {
            _calculationType = 3;
        } else if ( calcStr.equals(COUNT_STR) ) {
            _calculationType = 1;
        } else if ( calcStr.equals(FIRST_STR) ) {
            _calculationType = 9;
        } else {
            throw new ReportParseException("Invalid calculation type");
        }        
    }
}
