/*
 * Checks a server certificate chain by passing it to the platform's default X509 trust manager,
 * which is looked up again on each check. A failure while building the factory is rethrown as
 * CertificateException. Callers therefore see one exception type for a rejected chain and for a
 * failed lookup.
 */
package app.security;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class PlatformTrustManager implements X509TrustManager {
    public int mode;

    public PlatformTrustManager() {
        this(0);
    }

    public PlatformTrustManager(int i) {
        this.mode = i;
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        int i = this.mode;
        switch (i) {
            case 0:
                return new X509Certificate[0];
            case 1:
                return new X509Certificate[0];
            default:
                return new X509Certificate[0];
        }
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) {
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        // The chain and auth type are judged by the default manager against the device's trust
        // store. A rejection propagates unchanged as CertificateException.
        defaultTrustManager().checkServerTrusted(x509CertificateArr, str);
    }

    // Looks up the platform's default X509 trust manager backed by the system trust store.
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore is what makes the factory load the platform's default trust
            // anchors.
            factory.init((KeyStore) null);
            // The first X509 manager found is returned. If the factory offers none, the loop ends
            // and the exception below is thrown.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager available");
    }
}
