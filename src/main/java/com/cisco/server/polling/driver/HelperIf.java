package com.cisco.server.polling.driver;

/**
 * Implemented by every element of a PollTask definition.
 */
public interface HelperIf {

    void print() throws Exception;

    /** Checks the element once it is read, in the context of its poll unit. */
    void verify(PollUnit pollUnit) throws Exception;
}
