/*
 * Keeps two endpoints and a color. renderOnGraphics sets that color on the given Graphics2D before
 * drawing, and the color stays set on it afterwards.
 */
package com.cisco.server.util;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * A straight line, in pixels, that ImageOperationUtil.generateImageWithLines draws on an image.
 */
public class ImageLine {

    private int x1, y1, x2, y2;

    private Color color;

    public ImageLine(int x1, int y1, int x2, int y2, Color color) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.color = color;
    }

    public int getX1() { return x1; }
    public int getY1() { return y1; }
    public int getX2() { return x2; }
    public int getY2() { return y2; }

    public void renderOnGraphics(Graphics2D g2) {
        g2.setColor(color);
        g2.drawLine(x1, y1, x2, y2);
    }
}
