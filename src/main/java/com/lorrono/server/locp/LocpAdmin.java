package com.lorrono.server.locp;

/**
 * Entry point to the LOCP service of this process.
 */
public class LocpAdmin {

	private LocpAdmin() {
	}

	public static LocpService getService() {
		return LocpServiceImpl.getInstance();
	}
}
