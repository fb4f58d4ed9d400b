package com.cisco.server.managedobjects.wlan;

/**Trusted Ap*/
public class TrustedAp extends TrustedApCG 
{
	/*---------------------------------------------------------------------------------Constructor*/
	/**Here any defaults that should be set on creation can be set**/
	public TrustedAp()
	{
	}

}
