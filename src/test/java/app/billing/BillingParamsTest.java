/*
 * Checks that the acknowledge and consume parameter builders throw IllegalArgumentException for a
 * purchase token that was never set or was set to null, and return a token that was set unchanged.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingParamsTest {

    @Test
    public void buildersRefuseAMissingToken() {
        assertThrows(IllegalArgumentException.class, () -> AcknowledgeParams.builder().build());
        assertThrows(IllegalArgumentException.class, () -> ConsumeParams.builder().setPurchaseToken(null).build());
        assertEquals("t1", AcknowledgeParams.builder().setPurchaseToken("t1").build().getPurchaseToken());
        assertEquals("t2", ConsumeParams.builder().setPurchaseToken("t2").build().getPurchaseToken());
    }
}
