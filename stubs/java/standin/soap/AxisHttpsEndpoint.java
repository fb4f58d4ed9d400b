/*
 * Part of the stand-ins: the HTTPS side of a stand-in's SOAP services (the regional server's, the
 * location server's wIPS service). The JDK's HTTPS server hands each request below a path to an
 * Axis engine of the given deployment, whose service classes find their stand-in as a property of
 * the message context. The key and self-signed certificate are made with the JDK's keytool.
 */
package standin.soap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.configuration.XMLStringProvider;
import org.apache.axis.server.AxisServer;

public class AxisHttpsEndpoint {

    private static final String PASSWORD = "standin";

    private final KeyStore keyStore;

    private final String alias;

    private final AxisServer engine;

    private final String property;

    private final Object owner;

    private HttpsServer server;

    private String service;

    private String cookiePath;

    /**
     * Makes the key pair in store (keytool) unless the store is there, and the Axis engine of the
     * deployment (WSDD); the owner is the value of the property in each request's message context.
     */
    public AxisHttpsEndpoint(File store, String alias, String commonName, String wsdd, String property, Object owner)
            throws Exception {
        if (!store.isFile()) {
            store.getAbsoluteFile().getParentFile().mkdirs();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", alias, "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", commonName,
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                .inheritIO().start();
            if (keytool.waitFor() != 0) {
                throw new IllegalStateException("keytool failed");
            }
        }
        keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        this.alias = alias;
        this.property = property;
        this.owner = owner;
        engine = new AxisServer(new XMLStringProvider(wsdd));
    }

    /** The certificate a client must trust. */
    public X509Certificate getCertificate() throws Exception {
        return (X509Certificate) keyStore.getCertificate(alias);
    }

    /**
     * Serves the requests below path on the address and port: each goes to the given service, or
     * with none to the service the last part of its path names. With a cookie path, a client that
     * sends no session cookie is given one.
     */
    public synchronized void start(String address, int port, String path, String service, String cookiePath)
            throws Exception {
        this.service = service;
        this.cookiePath = cookiePath;
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(address, port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext(path, this::handle);
        server.start();
    }

    public synchronized boolean isRunning() {
        return server != null;
    }

    public synchronized int getPort() {
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws java.io.IOException {
        String path = exchange.getRequestURI().getPath();
        MessageContext context = new MessageContext(engine);
        context.setProperty(property, owner);
        context.setTransportName("http");
        Message response;
        int status = 200;
        try {
            context.setTargetService(service != null ? service : path.substring(path.lastIndexOf('/') + 1));
            context.setRequestMessage(new Message(exchange.getRequestBody(), false,
                exchange.getRequestHeaders().getFirst("Content-Type"), null));
            engine.invoke(context);
            response = context.getResponseMessage();
        } catch (AxisFault fault) {
            status = 500;
            response = new Message(fault);
        }
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookiePath != null && (cookie == null || !cookie.contains("JSESSIONID="))) {
            exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + UUID.randomUUID() + "; Path=" + cookiePath);
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            exchange.getResponseHeaders().set("Content-Type", response.getContentType(context.getSOAPConstants()));
            response.writeTo(body);
        } catch (Exception e) {
            throw new java.io.IOException(e);
        }
        exchange.sendResponseHeaders(status, body.size());
        try (OutputStream out = exchange.getResponseBody()) {
            body.writeTo(out);
        }
    }
}
