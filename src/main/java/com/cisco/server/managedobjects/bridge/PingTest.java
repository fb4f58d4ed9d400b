package com.cisco.server.managedobjects.bridge;

/**
 * ping-test device object class.
 */
public class PingTest extends PingTestCG {

}
