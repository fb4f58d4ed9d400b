/*
 * Stand-in for the mullassery imaging library's ImagingFactory (com.mullassery.imaging): gives the
 * Imaging implementation (one kind, on javax.imageio, whatever the requested kind).
 */
package com.mullassery.imaging;

public class ImagingFactory {

    public static Imaging createImagingInstance(int kind) {
        return new Imaging();
    }
}
