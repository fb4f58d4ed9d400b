package com.lorrono.server.locp.transport;

import com.lorrono.common.util.ConfigUtil;
import com.lorrono.common.util.GeneralConfigParameter;
import com.lorrono.server.locp.LogUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Default factory for server-side SSLContext, built from an optional key store
 * and an optional trust store. Without a trust store, peer certificates are
 * checked against the default trust store (javax.net.ssl.trustStore).
 */
public class DefaultSSLContextFactory implements SSLContextFactory {

	private String keyStoreFile;
	private String keyStorePass;
	private String trustStoreFile;
	private String trustStorePass;
	private SSLContext sslContext;

	public DefaultSSLContextFactory(String keyStoreFile, String keyStorePass, String trustStoreFile,
		String trustStorePass) throws GeneralSecurityException, IOException {
		this.keyStoreFile = keyStoreFile;
		this.keyStorePass = keyStorePass;
		this.trustStoreFile = trustStoreFile;
		this.trustStorePass = trustStorePass;
		init();
	}

	public SSLContext createSSLContext() {
		return sslContext;
	}

	private void init() throws GeneralSecurityException, java.io.IOException {
		KeyManager keyManagers[] = null;
		if (keyStoreFile != null && keyStorePass != null) {
			// Load the key store
			KeyStore keyStore = KeyStore.getInstance("JKS");
			try (FileInputStream keyStoreIn = new FileInputStream(keyStoreFile)) {
				keyStore.load(keyStoreIn, keyStorePass.toCharArray());
			}
			// Build a factory to create key managers which will be used as
			// authentication information for sending to clients
			KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("SunX509");
			keyManagerFactory.init(keyStore, keyStorePass.toCharArray());
			keyManagers = keyManagerFactory.getKeyManagers();
		}

		TrustManager[] trustManagers = null;

		if (trustStoreFile != null && trustStorePass != null) {
			KeyStore trustStore = KeyStore.getInstance("JKS");
			try (FileInputStream trustStoreIn = new FileInputStream(trustStoreFile)) {
				trustStore.load(trustStoreIn, trustStorePass.toCharArray());
			}
			// Build a factory to create trust managers which will be used as
			// authentication information for verifying the clients
			TrustManagerFactory tmf = TrustManagerFactory.getInstance("SunX509");
			tmf.init(trustStore);
			trustManagers = tmf.getTrustManagers();
		} else {
			TrustManagerFactory tmf = TrustManagerFactory.getInstance("SunX509");
			tmf.init((KeyStore) null);
			final X509TrustManager defaultTrustManager = (X509TrustManager) tmf.getTrustManagers()[0];
			// Trust Manager that logs the peer certificates and checks them against the default trust store
			trustManagers = new TrustManager[] {new X509TrustManager() {
				public X509Certificate[] getAcceptedIssuers() {
					if (ConfigUtil.getInstance().getBoolean(GeneralConfigParameter.ADVANCED_DEBUG)) {
						LogUtil.trace("In getAcceptedIssuers");
						LogUtil.trace("End getAcceptedIssuers - returning Empty");
					}
					return new X509Certificate[0];
				}

				public void checkClientTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
					if (ConfigUtil.getInstance().getBoolean(GeneralConfigParameter.ADVANCED_DEBUG))
						LogUtil.trace("In checkClientTrusted (arg1,arg0): ", authType,
							new LogUtil.ArrayDumper<X509Certificate>("Client Cert", certificates));
					defaultTrustManager.checkClientTrusted(certificates, authType);
				}

				public void checkServerTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
					if (ConfigUtil.getInstance().getBoolean(GeneralConfigParameter.ADVANCED_DEBUG))
						LogUtil.trace("In checkServerTrusted (arg1,arg0): ", authType,
							new LogUtil.ArrayDumper<X509Certificate>("Server Cert", certificates));
					defaultTrustManager.checkServerTrusted(certificates, authType);
				}

			}};

		}
		sslContext = SSLContext.getInstance("TLS");
		sslContext.init(keyManagers, trustManagers, null);

	}

}
