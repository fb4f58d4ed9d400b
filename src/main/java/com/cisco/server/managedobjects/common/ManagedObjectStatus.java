package com.cisco.server.managedobjects.common;

/**
 * A managed object with a status (stored in its STATUS column).
 */
public interface ManagedObjectStatus {
    public int getStatus();
    public void setStatus(int status);
}
