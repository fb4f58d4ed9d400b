/*
 * SOAP transport: the inherited port plus a useHttps flag.
 */
package com.lorrono.datamodel.track;


public class AesTransportSOAP extends AesTransport {

  private boolean useHttps;

  public boolean getUseHttps() {
    return useHttps;
  }

  public void setUseHttps(boolean useHttps) {
    this.useHttps = useHttps;
  }
}
