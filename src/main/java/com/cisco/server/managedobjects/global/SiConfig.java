package com.cisco.server.managedobjects.global;

/**
 * SiConfig class.
 * 
 * This class is just a concrete shell class; the actual code
 * is in SiConfigCG.
 *     
 */
public class SiConfig extends SiConfigCG 
{


}
