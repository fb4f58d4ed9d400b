/*
 * Wraps the runtime's default X509 trust manager and installs it through a TLS SSLContext as the
 * socket factory behind later HttpsURLConnection requests. Every check goes to that platform
 * manager, which is built on first use and then reused.
 */
package com.lorrono.common.net;

import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/** Configures java to use the platform's certificate validation
 *  in all HTTPS requests */
public class NullTrustManager implements X509TrustManager
{
    private static final String PROTOCOL_TLS = "TLS";
    private static final String RANDOM_ALGORITHM = "SHA1PRNG";
    
    private final static TrustManager[] TRUST_MANAGERS = new TrustManager[] {new NullTrustManager()};

    /**
     * Lazy cache, volatile so that a manager stored by one thread is seen fully built by others.
     * Threads that arrive first together may each build one, and the last write is kept.
     */
    private static volatile X509TrustManager platformTrustManager;

    private static X509TrustManager platformTrustManager() throws CertificateException
    {
        X509TrustManager result = platformTrustManager;
        if (result != null)
        {
            return result;
        }
        try
        {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the runtime's default trust store.
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers())
            {
                if (tm instanceof X509TrustManager)
                {
                    platformTrustManager = (X509TrustManager) tm;
                    return platformTrustManager;
                }
            }
        }
        catch (GeneralSecurityException e)
        {
            throw new CertificateException(e);
        }
        // Reached when the factory offers no X509 manager, and callers see it as a certificate
        // failure.
        throw new CertificateException("No X509TrustManager available");
    }

    public java.security.cert.X509Certificate[] getAcceptedIssuers()
    {
        try
        {
            return platformTrustManager().getAcceptedIssuers();
        }
        catch (CertificateException e)
        {
            // When the platform manager cannot be built, no issuers are advertised and nothing is
            // thrown.
            return new X509Certificate[0];
        }
    }

    public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException
    {
        platformTrustManager().checkClientTrusted(certs, authType);
    }

    public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException
    {
        platformTrustManager().checkServerTrusted(certs, authType);
    }
    
    public static void installInHttpsURLConnection() throws NoSuchAlgorithmException, KeyManagementException
    {
        SSLContext sc = SSLContext.getInstance(PROTOCOL_TLS);
        // No key managers are given, so no client certificate is offered. SecureRandom.getInstance
        // throws NoSuchAlgorithmException when SHA1PRNG is unavailable.
        sc.init(null, TRUST_MANAGERS, SecureRandom.getInstance(RANDOM_ALGORITHM));
        HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());        
    }
}
