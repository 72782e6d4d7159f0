/*
 * Builds the TLS context that ConnectionThread uses. A bundled truststore decides which server
 * certificates are accepted, and a bundled client keystore supplies the certificate the client
 * presents, so both sides authenticate. Both stores are JKS classpath resources opened with
 * passphrases held in the code, and both factories use the SunX509 algorithm.
 */
package com.garvira.conn;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class SslContextFactory
{

  public static SSLContext createSslContext()
      throws IOException,
	  KeyManagementException,
	  KeyStoreException,
	  NoSuchAlgorithmException,
	  UnrecoverableKeyException, CertificateException
  {
    char[] passphrase = "TRUSTSTORE_PASSWORD".toCharArray();
    KeyStore keyStore = KeyStore.getInstance("JKS");
    // If the resource is missing, getResourceAsStream gives null, and KeyStore.load with a null
    // stream creates an empty store instead of failing, so the problem only shows up when the
    // handshake fails.
    try (InputStream keyStoreStream = SslContextFactory.class.getResourceAsStream(
	"/com/as/conn/keystore.ks")) {
      keyStore.load(keyStoreStream, passphrase);
    }

    TrustManagerFactory trustManagerFactory = TrustManagerFactory
	.getInstance("SunX509");
    trustManagerFactory.init(keyStore);

    // The same passphrase unlocks the client store and recovers its private keys.
    char[] passphrase1 = "CLIENT_KEYSTORE_PASSWORD".toCharArray();
    KeyStore keyStore1 = KeyStore.getInstance("JKS");
    try (InputStream keyStoreStream1 = SslContextFactory.class.getResourceAsStream(
	"/com/as/conn/client_keystore.ks")) {
      keyStore1.load(keyStoreStream1, passphrase1);
    }

    SSLContext sslContext = SSLContext.getInstance("TLS");
    KeyManagerFactory keyManagerFactory = KeyManagerFactory
	.getInstance("SunX509");
    keyManagerFactory.init(keyStore1, passphrase1);
    KeyManager[] myKM = keyManagerFactory.getKeyManagers();
    System.out.println(myKM.length);

    // A null SecureRandom lets the JSSE choose its default source of randomness.
    sslContext.init(keyManagerFactory.getKeyManagers(),
	trustManagerFactory.getTrustManagers(), null);

    return sslContext;
  }

}
