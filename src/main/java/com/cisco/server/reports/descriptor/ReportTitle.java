/*
 * Holds a title's text, taken from the element content, and its height and width, taken from
 * attributes. The attributes are kept as raw strings, and validate is where all three are required
 * and the two sizes are checked to be positive integers.
 */
package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import org.xml.sax.Attributes;

public class ReportTitle extends ReportElement {
    private String       height = null;
    private String        width = null;


    private static final String TEXT_HEIGHT_ATTR = "height";
    private static final String TEXT_WIDTH_ATTR = "width";

    private String text = null;


    public int type() {
        return 48;
    }

    public void validate() throws ReportParseException {
        if ( text == null )
            throw new ReportParseException("Illegal attribute. No text value specified.");

        // A height of '0' or '-3' fails here, as does a missing one; the getters still return the
        // stored strings unchanged.
        if ( height == null || !(Integer.valueOf(height).intValue() > 0 ))
            throw new ReportParseException("Illegal attribute. No height attribute or invalid value specified.");

        if ( width == null || !(Integer.valueOf(width).intValue() > 0 ))
            throw new ReportParseException("Illegal attribute. No width attribute or invalid value specified.");

    }

    public void accept( String value ) throws ReportParseException {
        this.text = value;
    }

    public void accept(Attributes attrs) throws ReportParseException {
        String aName;
        String value;

        for (int i = 0; i < attrs.getLength(); i++) {
            aName = attrs.getQName(i);
            value = attrs.getValue(i);

            // Attribute names match in any letter case, and attributes other than height and width
            // are ignored rather than rejected.
            if ( aName.compareToIgnoreCase(TEXT_HEIGHT_ATTR) == 0 ){
                height = value;
            }

            if ( aName.compareToIgnoreCase(TEXT_WIDTH_ATTR) == 0 ){
                width = value;
            }
        }
    }


    public String getText() { return this.text; }
    public String getHeight() { return this.height; }
    public String getWidth()  { return this.width;  }


    public void print() {
        AesLogImpl.getInstance().trace1(AesLog.LOG_REPORTS,"text: "+ text + ", height: "+height+", width: "+width);
    }

} // End of class
