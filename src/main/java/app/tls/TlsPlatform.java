package app.tls;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;

/**
 * OkHttp platform base for TLS providers: the hooks a provider overrides, each falling back to
 * OkHttp's own platform.
 */
public class TlsPlatform extends Platform {

  /**
   * Declares no IOException, so providers can call it without one; an IOException from OkHttp is
   * rethrown unchecked.
   */
  @Override public void configureTlsExtensions(SSLSocket sslSocket, String hostname,
      List<Protocol> protocols) {
    try {
      super.configureTlsExtensions(sslSocket, hostname, protocols);
    } catch (IOException e) {
      // The IOException is kept as the cause, so its message and trace survive the rethrow.
      throw new IllegalStateException(e);
    }
  }

  /** A new SSLContext for this platform; by default OkHttp's. */
  public SSLContext newSslContext() {
    // Subclasses override this to supply a provider's context instead of OkHttp's.
    return super.getSSLContext();
  }

  /** The ALPN names of the protocols, leaving out HTTP/1.0. */
  public static List<String> protocolNames(List<Protocol> protocols) {
    // Delegates to OkHttp so the names match what OkHttp itself would offer.
    return Platform.alpnProtocolNames(protocols);
  }
}
