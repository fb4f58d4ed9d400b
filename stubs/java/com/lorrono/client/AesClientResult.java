// Stand-in for the location-server client library (com.lorrono.client): result of a query,
// either a collection of objects or a single AesResult (count queries, failures).
package com.lorrono.client;

import com.lorrono.datamodel.cmn.AesResult;

import java.util.ArrayList;
import java.util.Collection;

public class AesClientResult {

  private final Collection collection;
  private final AesResult result;

  public AesClientResult(Collection collection) {
    this.collection = new ArrayList(collection);
    this.result = null;
  }

  public AesClientResult(AesResult result) {
    this.collection = null;
    this.result = result;
  }

  public boolean getIsCollection() {
    return collection != null;
  }

  public Collection getCollection() {
    return collection;
  }

  public AesResult getResult() {
    return result;
  }
}
