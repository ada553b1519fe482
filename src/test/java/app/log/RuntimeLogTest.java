/*
 * Tests RuntimeLog, which formats its message with the given arguments and logs it under the tag
 * TRuntime. followed by the component name. Debug lines are written only once that tag is loggable
 * at DEBUG, and below API 24 the full tag is cut to 23 characters.
 */
package app.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.util.Log;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RuntimeLogTest {

    private static final int SDK = Build.VERSION.SDK_INT;

    @After
    public void tearDown() {
        // One test changes SDK_INT by reflection, so the real value is put back after each test.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", SDK);
    }

    @Test
    public void logsUnderPrefixedTagsWhenTheLevelIsOn() {
        RuntimeLog.info("AVeryLongComponentTag", "loaded %s", "sheet");
        RuntimeLog.warn("Net", "retry %d", 3);
        RuntimeLog.debug("Net", "hidden %s", "x");
        ShadowLog.setLoggable("TRuntime.Net", Log.DEBUG);
        // The earlier debug call was dropped. Once the tag is loggable, debugArgs is written,
        // which is why the Net tag holds three lines: warn, debugArgs and error.
        RuntimeLog.debugArgs("Net", "%s=%d", "tries", 2);
        RuntimeLog.error("Net", "failed", new IllegalStateException());

        assertEquals("loaded sheet", ShadowLog.getLogsForTag("TRuntime.AVeryLongComponentTag").get(0).msg);
        List<ShadowLog.LogItem> net = ShadowLog.getLogsForTag("TRuntime.Net");
        assertEquals(3, net.size());
        assertEquals("retry 3", net.get(0).msg);
        assertEquals("tries=2", net.get(1).msg);
        assertTrue(net.get(2).throwable instanceof IllegalStateException);
    }

    @Test
    public void tagsAreTruncatedTo23CharactersBeforeApi24() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
        RuntimeLog.info("AVeryLongComponentTag", "loaded %s", "sheet");
        RuntimeLog.info("Short", "kept %s", "whole");

        // TRuntime. takes 9 characters, which leaves 14 for the component name, while the
        // 14-character tag for Short is kept whole.
        assertEquals("loaded sheet", ShadowLog.getLogsForTag("TRuntime.AVeryLongCompo").get(0).msg);
        assertEquals("kept whole", ShadowLog.getLogsForTag("TRuntime.Short").get(0).msg);
    }
}
