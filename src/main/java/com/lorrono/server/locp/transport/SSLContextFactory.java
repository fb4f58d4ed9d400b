package com.lorrono.server.locp.transport;

import javax.net.ssl.SSLContext;

/**
 * Supplies the SSL context of LOCP sessions (key store of this server, trust of the peers).
 */
public interface SSLContextFactory {

	SSLContext createSSLContext();
}
