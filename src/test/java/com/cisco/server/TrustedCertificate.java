package com.cisco.server;

import java.lang.reflect.Field;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Hashtable;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.apache.axis.components.net.SocketFactoryFactory;

/**
 * The trust of the HTTPS calls a test makes to a stand-in's SOAP service (KeyAdmin importcacert at
 * a real server): the stand-in's certificate is made the trusted one, and the earlier trust is put
 * back after.
 */
public final class TrustedCertificate {

    private TrustedCertificate() {
    }

    /** Makes the certificate the trusted one of HTTPS calls; returns the trust before. */
    public static SSLContext trust(X509Certificate certificate) throws Exception {
        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        trusted.load(null, null);
        trusted.setCertificateEntry("standin", certificate);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trusted);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, tmf.getTrustManagers(), null);
        SSLContext previous = SSLContext.getDefault();
        restore(context);
        return previous;
    }

    /** Makes the given trust that of HTTPS calls again. */
    public static void restore(SSLContext previous) throws Exception {
        SSLContext.setDefault(previous);
        // Axis keeps the https socket factory of the first call in the JVM, with that call's trust
        Field factories = SocketFactoryFactory.class.getDeclaredField("factories");
        factories.setAccessible(true);
        ((Hashtable<?, ?>) factories.get(null)).remove("https");
    }
}
