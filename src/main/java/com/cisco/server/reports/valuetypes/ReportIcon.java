package com.cisco.server.reports.valuetypes;

import java.io.Serializable;

/**
 * A report cell shown as an image; report templates draw it from getImageFileName().
 */
public class ReportIcon implements Serializable {

    private String _imageFileName;

    public ReportIcon(String imageFileName) {
        _imageFileName = imageFileName;
    }

    public String getImageFileName() {
        return _imageFileName;
    }

    public String toString() {
        return _imageFileName;
    }
}
