/*
 * Holds three timing settings in whole seconds: an echo interval, a neighbor dead interval and a
 * response timeout. Each is a plain int stored as given. Nothing checks their sign or how the
 * three relate, and all start at 0.
 */
package com.lorrono.datamodel.ops;


public class AesLocpParams extends com.lorrono.datamodel.cmn.AesObject {

  private int echoIntervalInSecs;

  public int getEchoIntervalInSecs() {
    return echoIntervalInSecs;
  }

  public void setEchoIntervalInSecs(int echoIntervalInSecs) {
    this.echoIntervalInSecs = echoIntervalInSecs;
  }

  private int neighborDeadIntervalInSecs;

  public int getNeighborDeadIntervalInSecs() {
    return neighborDeadIntervalInSecs;
  }

  public void setNeighborDeadIntervalInSecs(int neighborDeadIntervalInSecs) {
    this.neighborDeadIntervalInSecs = neighborDeadIntervalInSecs;
  }

  private int responseTimeoutInSecs;

  public int getResponseTimeoutInSecs() {
    return responseTimeoutInSecs;
  }

  public void setResponseTimeoutInSecs(int responseTimeoutInSecs) {
    this.responseTimeoutInSecs = responseTimeoutInSecs;
  }
}
