/*
 * Builds an OkHttp client. When certificate streams are given, HTTPS trusts exactly those
 * certificates through an in-memory key store instead of the system store; otherwise the client
 * uses the default setup.
 */
package com.nathan.common.commonutils;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class HttpsUtils {

    /**
     * A client whose HTTPS trusts the given certificates (null streams are skipped, each stream
     * is closed). With no certificate at all it is a plain client with the system's trust.
     */
    public static OkHttpClient getOkHttpClient(InputStream... certificates) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            List<Certificate> list = new ArrayList<>();
            for (InputStream in : certificates) {
                if (in == null) {
                    continue;
                }
                try {
                    // Each stream is read as one X.509 certificate, and the finally block closes
                    // it even when parsing throws.
                    list.add(factory.generateCertificate(in));
                } finally {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            // When no certificate was read, returning here keeps the system trust rather than an
            // empty key store that would trust nothing.
            if (list.isEmpty()) {
                return builder.build();
            }
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty store; setCertificateEntry needs a loaded store.
            keyStore.load(null, null);
            for (int i = 0; i < list.size(); i++) {
                // Aliases cert0, cert1 and so on are unique per index, so no entry overwrites
                // another.
                keyStore.setCertificateEntry("cert" + i, list.get(i));
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            X509TrustManager trustManager = null;
            // When there are several, the last X509TrustManager found is the one used.
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                }
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            // OkHttp takes the trust manager alongside the socket factory.
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
        } catch (GeneralSecurityException | IOException e) {
            // Certificate, key store and TLS failures all become this unchecked exception.
            throw new IllegalStateException("cannot build the HTTPS trust", e);
        }
        return builder.build();
    }
}
