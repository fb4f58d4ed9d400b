package com.cisco.server.iosap;

import com.cisco.server.util.TFTPUtil;

import java.io.File;

/**
 * The image archive the access points download, a file in the server's TFTP directory.
 */
public class IosApImageFileManager {

    private final String imageFileName;

    public IosApImageFileManager(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    /** The image file; throws if it is not in the TFTP directory. */
    public File getImageFile() throws IosApImageFileException {
        File f = new File(TFTPUtil.getInstance().getDirectory(), imageFileName);
        if (!f.isFile()) {
            throw new IosApImageFileException("Image file " + f + " not found");
        }
        return f;
    }
}
