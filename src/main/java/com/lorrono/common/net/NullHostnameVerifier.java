/*
 * Installs a default HttpsURLConnection hostname verifier that passes every check to the verifier
 * that was the default when this class loaded.
 */
package com.lorrono.common.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class NullHostnameVerifier implements HostnameVerifier
{
    /**
     * Captured before installation, so verify never calls back into this class.
     */
    private final static HostnameVerifier PLATFORM_HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    private final static NullHostnameVerifier NULL_HOSTNAME_VERIFIER = new NullHostnameVerifier();

    public boolean verify(String host, SSLSession sess)
    {
        return PLATFORM_HOSTNAME_VERIFIER.verify(host, sess);
    }

    public static void installInHttpsURLConnection()
    {
        // Sets to a verifier that uses the platform's host name verification.
        HttpsURLConnection.setDefaultHostnameVerifier(NULL_HOSTNAME_VERIFIER);
    }
}
