package com.cisco.server.managedobjects.bridge;

/**
 * The code-generation baseclass for TrapReceiverTemplate.
 * 
 */
public class TrapReceiverTemplate extends TrapReceiverTemplateCG {

}
