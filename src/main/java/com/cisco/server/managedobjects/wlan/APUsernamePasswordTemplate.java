/*
 * Concrete template entity; all behaviour comes from APUsernamePasswordTemplateCG.
 */
package com.cisco.server.managedobjects.wlan;

@SuppressWarnings("serial")
public class APUsernamePasswordTemplate extends APUsernamePasswordTemplateCG 
{
}
