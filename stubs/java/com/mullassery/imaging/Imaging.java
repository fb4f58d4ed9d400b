/*
 * Stand-in for the mullassery imaging library's Imaging (com.mullassery.imaging): reads and
 * resizes images, handing the work on to javax.imageio and java.awt.
 */
package com.mullassery.imaging;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Imaging {

    /** Failure to read an image. */
    public static class ImagingException extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public ImagingException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /** Reads the image; an unreadable file or format is an unchecked ImagingException. */
    public BufferedImage read(File file) {
        BufferedImage image;
        try {
            image = ImageIO.read(file);
        } catch (IOException e) {
            throw new ImagingException("Cannot read image " + file, e);
        }
        if (image == null) {
            throw new ImagingException("Unsupported image format: " + file, null);
        }
        return image;
    }

    public BufferedImage read(String fileName) {
        return read(new File(fileName));
    }

    public BufferedImage resize(BufferedImage image, int width, int height) {
        int type = (image.getType() == BufferedImage.TYPE_CUSTOM) ? BufferedImage.TYPE_INT_ARGB : image.getType();
        BufferedImage resized = new BufferedImage(width, height, type);
        Graphics2D g = resized.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, 0, 0, width, height, null);
        g.dispose();
        return resized;
    }
}
