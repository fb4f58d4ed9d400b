package com.lorrono.datamodel.cmn;

/**
 * Names a long running server operation (e.g. a database backup) so its status can be asked for.
 */
public class AesOperationContext extends AesObject {

  private long operationId;
  private String operationName;

  public long getOperationId() {
    return operationId;
  }

  public void setOperationId(long operationId) {
    this.operationId = operationId;
  }

  public String getOperationName() {
    return operationName;
  }

  public void setOperationName(String operationName) {
    this.operationName = operationName;
  }
}
