package com.as.client.asui.common;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * TLS for the client's calls to a named outside host (ServerRequests loads it at start and calls
 * trustHost). The host is trusted only through the certificates in the program's own trust store
 * (/com/as/conn/keystore.ks, the one SslContextFactory uses), checked by the standard PKIX trust
 * manager; nothing else is accepted and the JDK defaults are left as they are.
 */
public final class SslHelper {

    private static final String TRUST_STORE = "/com/as/conn/keystore.ks";
    private static SslHelper instance;

    private SSLContext context;
    private String host;

    private SslHelper() {
    }

    public static synchronized SslHelper getInstance() {
        if (instance == null) {
            instance = new SslHelper();
        }
        return instance;
    }

    public synchronized boolean isLoaded() {
        return context != null;
    }

    /** Builds the TLS context that trusts the host through the program's trust store. */
    public synchronized void load(String host) throws IOException, KeyManagementException, KeyStoreException,
            NoSuchAlgorithmException, CertificateException {
        KeyStore trustStore = KeyStore.getInstance("JKS");
        try (InputStream in = SslHelper.class.getResourceAsStream(TRUST_STORE)) {
            if (in == null) {
                throw new IOException("Trust store not found: " + TRUST_STORE);
            }
            trustStore.load(in, null);
        }
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(trustStore);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(null, factory.getTrustManagers(), null);
        this.context = ssl;
        this.host = host;
    }

    /** Builds the context again for the last host (the trust store may have changed). */
    public synchronized void reload() throws IOException, KeyManagementException, KeyStoreException,
            NoSuchAlgorithmException, CertificateException {
        load(host);
    }

    /** Same as load(host). */
    public void trustHost(String host) throws IOException, KeyManagementException, KeyStoreException,
            NoSuchAlgorithmException, CertificateException {
        load(host);
    }

    /** Sockets for connections to the host, trusting only the program's trust store. */
    public synchronized SSLSocketFactory getSocketFactory() {
        return context == null ? null : context.getSocketFactory();
    }

    public synchronized String getHost() {
        return host;
    }

    /** Nothing stays open between loads (the trust store is read and closed in load); kept for the callers. */
    public void close() {
    }
}
