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

    public BufferedImage read(File file) throws IOException {
        BufferedImage image = ImageIO.read(file);
        if (image == null) {
            throw new IOException("Unsupported image format: " + file);
        }
        return image;
    }

    public BufferedImage read(String fileName) throws IOException {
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
