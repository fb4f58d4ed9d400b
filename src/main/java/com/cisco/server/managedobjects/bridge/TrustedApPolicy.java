package com.cisco.server.managedobjects.bridge;

/**
 * The code-generation baseclass for TrustedApPolicy.
 * 
 */
public class TrustedApPolicy extends TrustedApPolicyCG {

}
