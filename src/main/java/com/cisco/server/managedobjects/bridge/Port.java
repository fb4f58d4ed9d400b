package com.cisco.server.managedobjects.bridge;

/**
 * ports wrapper class.
 */
public class Port extends PortCG
{
}
