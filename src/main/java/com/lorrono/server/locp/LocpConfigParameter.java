/*
 * Lists the LOCP configuration keys and their string defaults, and each default can be replaced at
 * runtime.
 */
package com.lorrono.server.locp;

import com.lorrono.common.util.ConfigParameter;

public enum LocpConfigParameter implements ConfigParameter {
	USE_PLAIN_LOCP("use-plain-locp", "false"),
	DISABLE_LOCP_AUTH("disable-locp-auth", "false"),
	USE_NULL_CIPHER_LOCP("use-null-cipher-locp", "false"),
	LOCP_DEBUG("locp-debug", "false"),
	LOCP_TLS_PORT("locp-tls-port", "16113"),
	LOCP_FRAGMENT_SIZE("locp-fragment-size", "16000"),
	LOCP_MAX_PAYLOAD_SIZE("locp-max-payload-size", "16000"),
	// whether some valid host:port is actually a local controller emulator 
	LOCAL_CONTROLLER_EMULATOR("local-controller-emulator", "false");
	
	private String key;
	private String defaultValue;
	
	LocpConfigParameter(String key, String defaultValue) {
		this.key = key;
		this.defaultValue = defaultValue;
	}

	public String defaultValue() {
		return defaultValue;
	}

	public String key() {
		return key;
	}

	/**
	 * Replaces the default on the shared enum constant, so every later user of that constant in
	 * the JVM sees the new value.
	 */
	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}
}
