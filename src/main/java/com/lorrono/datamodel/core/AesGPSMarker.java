/*
 * Holds one marker with two separate position pairs: latitude and longitude as doubles, and x and
 * y as floats. Each setter stores only its own value, so nothing converts between the pairs or
 * keeps them consistent.
 */
package com.lorrono.datamodel.core;


public class AesGPSMarker extends com.lorrono.datamodel.cmn.AesObject {

  private double latitude;

  public double getLatitude() {
    return latitude;
  }

  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }

  private double longitude;

  public double getLongitude() {
    return longitude;
  }

  public void setLongitude(double longitude) {
    this.longitude = longitude;
  }

  private float x;

  public float getX() {
    return x;
  }

  public void setX(float x) {
    this.x = x;
  }

  private float y;

  public float getY() {
    return y;
  }

  public void setY(float y) {
    this.y = y;
  }
}
