// Stand-in for the game's server: the files a run needs so that the absolute https://*.example/
// URLs written in the app reach this machine: a JVM hosts file that maps those host names to the
// loopback address, a key pair made here with the JDK's keytool for the server, and a trust store
// holding its certificate for the app's JVM.
package stubs.server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Files in {@link #dir()} (setting {@code pixel.server.dir}, default {@code <tmp>/pixel-server}):
 * {@code hosts}, {@code server.p12} (key pair) and {@code trust.p12} (certificate), both with the
 * password {@link #PASSWORD}. A run of the app passes
 * {@code -Djdk.net.hosts.file=DIR/hosts -Djavax.net.ssl.trustStore=DIR/trust.p12
 * -Djavax.net.ssl.trustStorePassword=standin}; see {@link #jvmArgs}.
 */
public final class LocalTls {

    public static final String PASSWORD = "standin";

    /** The host names of the absolute URLs in the app's code. */
    static final String[] HOSTS = {"elastic.example", "cms.example", "bapi.example", "cdn.example",
            "app.example", "www.app.example"};

    private LocalTls() {
    }

    public static Path dir() {
        String dir = System.getProperty("pixel.server.dir");
        return dir != null ? Paths.get(dir) : Paths.get(System.getProperty("java.io.tmpdir"), "pixel-server");
    }

    /** Writes the hosts file (the host names at that loopback address) and, when missing, makes the key pair and the trust store. */
    public static synchronized void prepare(Path dir, String address) throws IOException {
        Files.createDirectories(dir);
        Files.writeString(dir.resolve("hosts"), "127.0.0.1 localhost\n" + address + " " + String.join(" ", HOSTS) + "\n");
        Path server = dir.resolve("server.p12");
        Path trust = dir.resolve("trust.p12");
        if (Files.exists(server) && Files.exists(trust)) {
            return;
        }
        Files.deleteIfExists(server);
        Files.deleteIfExists(trust);
        Path cert = dir.resolve("server.cer");
        StringBuilder san = new StringBuilder("SAN=dns:localhost,ip:127.0.0.1");
        for (String host : HOSTS) {
            san.append(",dns:").append(host);
        }
        keytool("-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=game server stand-in", "-ext", san.toString(), "-keystore", server.toString(),
                "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD);
        keytool("-exportcert", "-rfc", "-alias", "server", "-keystore", server.toString(), "-storepass", PASSWORD,
                "-file", cert.toString());
        keytool("-importcert", "-noprompt", "-alias", "server", "-file", cert.toString(), "-keystore",
                trust.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD);
    }

    private static void keytool(String... args) throws IOException {
        List<String> command = new ArrayList<>();
        command.add(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString());
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        try {
            if (process.waitFor() != 0) {
                throw new IOException("keytool failed: " + output);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }

    static SSLContext serverContext(Path dir) throws IOException, GeneralSecurityException {
        KeyStore keys = load(dir.resolve("server.p12"));
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    /**
     * For a server started inside the app's own JVM (tests): this JVM's default TLS context then
     * trusts the server's certificate besides the JDK's own authorities.
     */
    public static void trustInThisJvm(Path dir) throws IOException, GeneralSecurityException {
        KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
        trust.load(null, null);
        Path cacerts = Paths.get(System.getProperty("java.home"), "lib", "security", "cacerts");
        if (Files.exists(cacerts)) {
            KeyStore jdk = KeyStore.getInstance(KeyStore.getDefaultType());
            try (InputStream in = Files.newInputStream(cacerts)) {
                jdk.load(in, null);
            }
            for (String alias : java.util.Collections.list(jdk.aliases())) {
                trust.setCertificateEntry(alias, jdk.getCertificate(alias));
            }
        }
        Certificate own = load(dir.resolve("trust.p12")).getCertificate("server");
        trust.setCertificateEntry("pixel-server-stand-in", own);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, tmf.getTrustManagers(), null);
        SSLContext.setDefault(context);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        // A platform trust manager made with no key store (Robolectric's Conscrypt copies the
        // JDK's) reads the trust store that these settings name.
        for (String option : jvmArgs(dir).subList(1, 4)) {
            String[] pair = option.substring(2).split("=", 2);
            System.setProperty(pair[0], pair[1]);
        }
    }

    /** The JVM options that send the app's absolute URLs to this machine and trust its certificate. */
    public static List<String> jvmArgs(Path dir) {
        return List.of("-Djdk.net.hosts.file=" + dir.resolve("hosts"),
                "-Djavax.net.ssl.trustStore=" + dir.resolve("trust.p12"),
                "-Djavax.net.ssl.trustStoreType=PKCS12",
                "-Djavax.net.ssl.trustStorePassword=" + PASSWORD);
    }

    private static KeyStore load(Path file) throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file)) {
            store.load(in, PASSWORD.toCharArray());
        }
        return store;
    }
}
