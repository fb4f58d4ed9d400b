/*
 * Carries raw image bytes. The array is stored and returned by reference and is never copied.
 */
package com.lorrono.datamodel.core;


public class AesViewImage extends com.lorrono.datamodel.cmn.AesObject {

  private byte[] imageData;

  public byte[] getImageData() {
    return imageData;
  }

  public void setImageData(byte[] imageData) {
    this.imageData = imageData;
  }
}
