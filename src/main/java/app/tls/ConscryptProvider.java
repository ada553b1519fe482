/*
 * Supplies TLS through Conscrypt when that library is present, and create() returns null
 * otherwise. On Conscrypt sockets it sets session tickets, the SNI hostname and ALPN protocols,
 * and reads the negotiated protocol back. SSLContexts come from Conscrypt's OpenSSL provider.
 * Sockets that are not Conscrypt's fall back to TlsPlatform's handling.
 */
package app.tls;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

import javax.annotation.Nullable;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;
import org.conscrypt.OpenSSLProvider;

import okhttp3.Protocol;

/** Platform using Conscrypt if it is available. */
public class ConscryptProvider extends TlsPlatform {
  private ConscryptProvider() {}

  public static @Nullable TlsPlatform create() {
    try {
      // Probing for this class turns away Conscrypt builds that lack the engine socket; the
      // resulting ClassNotFoundException is caught below and also yields null.
      Class.forName("org.conscrypt.ConscryptEngineSocket");

      if (!Conscrypt.isAvailable()) {
        return null;
      }

      // A global switch that affects every Conscrypt socket in the process, not only those created
      // through this platform.
      Conscrypt.setUseEngineSocketByDefault(true);

      return new ConscryptProvider();
    } catch (ClassNotFoundException e) {
      return null;
    }
  }

  private Provider createProvider() {
    return new OpenSSLProvider();
  }

  @Override public void configureTlsExtensions(SSLSocket sslSocket,
      String hostname, List<Protocol> protocols) {
    if (Conscrypt.isConscrypt(sslSocket)) {
      // Session tickets and the hostname are set only when a hostname is given; ALPN names are set
      // either way.
      if (hostname != null) {
        Conscrypt.setUseSessionTickets(sslSocket, true);
        Conscrypt.setHostname(sslSocket, hostname);
      }
      List<String> names = TlsPlatform.protocolNames(protocols);
      Conscrypt.setApplicationProtocols(sslSocket, names.toArray(new String[0]));
      return;
    }

    super.configureTlsExtensions(sslSocket, hostname, protocols);
  }

  @Override public SSLContext newSslContext() {
    try {
      // Each call builds a fresh OpenSSLProvider instead of looking up a registered provider by
      // name.
      return SSLContext.getInstance("TLS", createProvider());
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException("No TLS provider", e);
    }
  }

  @Override public @Nullable String getSelectedProtocol(SSLSocket socket) {
    if (Conscrypt.isConscrypt(socket)) {
      return Conscrypt.getApplicationProtocol(socket);
    }

    return super.getSelectedProtocol(socket);
  }
}
