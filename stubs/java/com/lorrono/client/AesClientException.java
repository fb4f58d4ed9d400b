// Stand-in for the location-server client library (com.lorrono.client): a call to the location
// server failed; carries the client the call went through.
package com.lorrono.client;

import com.lorrono.common.util.AesException;

public class AesClientException extends AesException {

  private final Object client;

  public AesClientException(String msg, Object client) {
    super(msg);
    this.client = client;
  }

  public Object getClient() {
    return client;
  }
}
