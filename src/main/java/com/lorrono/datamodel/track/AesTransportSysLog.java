/*
 * Syslog transport: the inherited port plus facility and priority codes.
 */
package com.lorrono.datamodel.track;


public class AesTransportSysLog extends AesTransport {

  private int facility;

  public int getFacility() {
    return facility;
  }

  public void setFacility(int facility) {
    this.facility = facility;
  }

  /**
   * This priority belongs to the transport and is separate from AesTrackDefn's priority.
   */
  private int priority;

  public int getPriority() {
    return priority;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }
}
