/*
 * Drives the tables menu screen with Robolectric and checks three things: each chart button plays
 * its narration clip, each button starts the expected chart screen, and every table on a chart
 * opens a ten-line listing of that table's products. openChart, assertListChart and
 * assertOpensTable work as a chain. A button click yields an intent, that intent builds the chart,
 * and each row click on the chart yields another intent that builds the listing. setUp prepares
 * the host and starts watching played assets before the menu is built, and tearDown resets the
 * watcher so the next test starts fresh.
 */
package com.torvivan.englishkidsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.analytics.Analytics;
import app.sysabex.PlayedAsset;
import start.Host;

@RunWith(RobolectricTestRunner.class)
public class PadheTest {

    /**
     * Matches lines such as "7 x 3 = 21", capturing the table, the multiplier and the product as
     * three groups. Whitespace of any width is accepted around x and =.
     */
    private static final Pattern LINE = Pattern.compile("(\\d+)\\s+x\\s+(\\d+)\\s+=\\s+(\\d+)");
    /**
     * The 21 to 30 chart uses fixed text views rather than a list, so the label for table t is
     * ROWS_21_TO_30[t - 21]; the ids must stay in table order.
     */
    private static final int[] ROWS_21_TO_30 = {R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5,
            R.id.textView6, R.id.textView7, R.id.textView8, R.id.textView9, R.id.textView10, R.id.textView11};

    private Padhe padhe;

    @Before
    public void setUp() {
        Host.prepare();
        PlayedAsset.watch();
        padhe = Robolectric.buildActivity(Padhe.class).setup().get();
    }

    @After
    public void tearDown() {
        PlayedAsset.reset();
    }

    /**
     * Clicks a menu button and checks that the named clip from the tables folder is playing. It
     * then checks that the started intent targets chart, and builds that activity from the same
     * intent so any extras reach it.
     */
    private <T extends Activity> T openChart(int button, String clip, Class<T> chart) throws Exception {
        padhe.findViewById(button).performClick();
        PlayedAsset.assertPlaying(Analytics.AssetFolder.TABLES, clip);
        Intent intent = shadowOf(padhe).getNextStartedActivity();
        assertEquals(chart.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(chart, intent).setup().get();
    }

    /**
     * Builds the listing from the last intent the chart started, so it must run right after a row
     * click; the expected title carries a leading space. For table 7 the ten items must read 7 x 1
     * = 7 through 7 x 10 = 70, with each group checked as a number.
     */
    private static void assertOpensTable(Activity chart, int table) {
        ListPadhe lines = Robolectric.buildActivity(ListPadhe.class, shadowOf(chart).getNextStartedActivity())
                .setup().get();
        assertEquals(" " + table + " Table", lines.<TextView>findViewById(R.id.list_padhe_title).getText().toString());
        ListAdapter adapter = lines.<ListView>findViewById(R.id.list_padhe_lines).getAdapter();
        assertEquals(10, adapter.getCount());
        for (int i = 1; i <= 10; i++) {
            // Item i - 1 holds multiplier i, and the line itself serves as the failure message.
            String line = adapter.getItem(i - 1).toString();
            Matcher m = LINE.matcher(line);
            assertTrue(line, m.matches());
            assertEquals(line, table, Integer.parseInt(m.group(1)));
            assertEquals(line, i, Integer.parseInt(m.group(2)));
            assertEquals(line, table * i, Integer.parseInt(m.group(3)));
        }
    }

    /**
     * Checks that the list has one row per table from first to last, so 2 to 10 gives 9 rows. Row
     * table - first must be labelled with its table and must open that table.
     */
    private static void assertListChart(Activity chart, int first, int last) {
        ListView list = chart.findViewById(R.id.tables_list);
        assertEquals(last - first + 1, list.getAdapter().getCount());
        for (int table = first; table <= last; table++) {
            int row = table - first;
            // getView with a null convert view inflates a fresh row, which is used both to read
            // the label and as the clicked view.
            TextView label = (TextView) list.getAdapter().getView(row, null, list);
            assertEquals(table + " Table", label.getText().toString().trim());
            list.performItemClick(label, row, row);
            assertOpensTable(chart, table);
        }
    }

    @Test
    public void eachChartListsItsTablesAndEachTableOpensItsTenLines() throws Exception {
        assertListChart(openChart(R.id.btn4, "Tables Chart From 2 to 10", BechePadhe.class), 2, 10);
        assertListChart(openChart(R.id.btn3, "Tables Chart From 11 to 20", Bengali_11chepadhe.class), 11, 20);

        // This chart has no list adapter, so its fixed labels are clicked directly and each must
        // open its table.
        Activity chart = openChart(R.id.btn6, "Tables Chart From 21 to 30", Bengali_21chepadhe.class);
        for (int table = 21; table <= 30; table++) {
            TextView label = chart.findViewById(ROWS_21_TO_30[table - 21]);
            assertEquals(table + " Table", label.getText().toString().trim());
            label.performClick();
            assertOpensTable(chart, table);
        }
    }

    @Test
    public void tableInfoShowsItsTextAndPlaysItsNarration() throws Exception {
        padhe.findViewById(R.id.btn1).performClick();
        Intent intent = shadowOf(padhe).getNextStartedActivity();
        assertEquals(TableInfo.class.getName(), intent.getComponent().getClassName());
        TableInfo info = Robolectric.buildActivity(TableInfo.class, intent).setup().get();
        String text = info.<TextView>findViewById(R.id.Appdetail).getText().toString();
        assertTrue(text, text.startsWith("I feel that learning the multiplication tables"));
        PlayedAsset.assertPlaying(Analytics.AssetFolder.NUMBERS, "multiply_info");
    }
}
