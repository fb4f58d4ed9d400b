/*
 * Names an accuracy test and records a location server string and an int version.
 */
package com.lorrono.datamodel.location;


public class AesAccuracyTest extends com.lorrono.datamodel.cmn.AesObject {

  private String locServer;

  public String getLocServer() {
    return locServer;
  }

  public void setLocServer(String locServer) {
    this.locServer = locServer;
  }

  private int version;

  public int getVersion() {
    return version;
  }

  public void setVersion(int version) {
    this.version = version;
  }

  // ---- members
  public AesAccuracyTest() {
  }

  /** The test is named by its name and start time. */
  public AesAccuracyTest(String testName) {
    // Only the name is set, through setName inherited from AesObject; locServer stays null and
    // version stays 0.
    setName(testName);
  }
}
