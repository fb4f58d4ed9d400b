package com.cisco.server.reports.valuetypes;

/**
 * A report cell shown as an image followed by a label; CSV output shows only the label.
 */
public class LabeledIcon extends ReportIcon {

    private String _label;

    /**
     * The label is the text of the given value, e.g. a QoS level.
     */
    public LabeledIcon(String imageFileName, Object label) {
        super(imageFileName);
        _label = String.valueOf(label);
    }

    public void setLabel(Object label) {
        _label = String.valueOf(label);
    }

    public String getLabel() {
        return _label;
    }

    public String toString() {
        return _label;
    }
}
