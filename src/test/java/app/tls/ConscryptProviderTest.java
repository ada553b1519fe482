/*
 * Checks that ConscryptProvider.create returns a TlsPlatform whose SSL context comes from the
 * Conscrypt provider, and that the platform sets and reads ALPN protocols on a Conscrypt socket.
 */
package app.tls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

import org.conscrypt.Conscrypt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConscryptProviderTest {

    @Test
    public void createGivesAConscryptBackedPlatform() throws Exception {
        TlsPlatform platform = ConscryptProvider.create();
        assertNotNull(platform);

        SSLContext context = platform.newSslContext();
        assertEquals("Conscrypt", context.getProvider().getName());
        // Passing nulls picks the default key managers, trust managers and random source. The
        // context must be initialised before it can hand out a socket factory.
        context.init(null, null, null);
        SSLSocket socket = (SSLSocket) context.getSocketFactory().createSocket();
        assertTrue(Conscrypt.isConscrypt(socket));

        // OkHttp protocols are turned into their ALPN names in the given order: HTTP_1_1 becomes
        // http/1.1 and HTTP_2 becomes h2.
        platform.configureTlsExtensions(socket, "example.org", Arrays.asList(Protocol.HTTP_1_1, Protocol.HTTP_2));
        assertEquals(Arrays.asList("http/1.1", "h2"), Arrays.asList(Conscrypt.getApplicationProtocols(socket)));
        // The socket never connected or completed a handshake, so no protocol has been selected.
        assertNull(platform.getSelectedProtocol(socket));
        socket.close();
    }
}
