/*
 * Shows ten tappable titles, one for each multiplication table from 21 to 30, and opens ListPadhe
 * with the rows of whichever table was tapped. onCreate binds each TextView to its layout id and
 * wires it to its own openTableNN handler through a method reference. Each handler sets its title
 * text, packs that text and the matching ten-row string array into a Bundle, and starts ListPadhe
 * with it. The rows are fixed literal strings, not computed, so the next screen receives exactly
 * the characters typed here.
 */
package com.torvivan.englishkidsapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class Bengali_21chepadhe extends Activity {

    /**
     * Each title view is both the tap target and the source of the table name sent onward; they
     * stay null until onCreate looks them up.
     */
    TextView titleView21, titleView22 , titleView23 , titleView24 , titleView25, titleView26, titleView27,
            titleView28, titleView29, titleView30;

    /**
     * Ten display rows per table, for multipliers 1 to 10, each already formatted as text; for
     * example, 21 x 4 is written out as 84. The spacing inside these strings is passed on
     * unchanged.
     */
    String[] table21Items = { "21  x  1  =  21",
            "21  x  2  =  42",
            "21  x  3  =  63",
            "21  x  4  =  84",
            "21  x  5  =  105",
            "21  x  6  =  126",
            "21  x  7  =  147",
            "21  x  8  =  168",
            "21  x  9  =  189",
            "21  x  10  =  210" };

    String[] table22Items = { "22  x  1  =  22",
            "22  x  2  =  44",
            "22  x  3  =  66",
            "22  x  4  =  88",
            "22  x  5  =  110",
            "22  x  6  =  132",
            "22  x  7  =  154",
            "22  x  8  =  176",
            "22  x  9  =  198",
            "22  x  10  =  220" };

    String[] table23Items = { "23  x  1  =  23",
            "23  x  2  =  46",
            "23  x  3 =  69",
            "23  x  4  =  92",
            "23  x  5  =  115",
            "23  x  6  =  138",
            "23  x  7  =  161",
            "23  x  8  =  184",
            "23  x  9  =  207",
            "23  x  10  =  230" };

    String[] table24Items = { "24  x  1  =  24",
            "24   x  2  =  48",
            "24   x  3  =  72",
            "24   x  4  =  96",
            "24  x  5  =  120",
            "24  x  6  =  144",
            "24  x  7  =  168",
            "24  x  8  =  192",
            "24  x  9  =  216",
            "24  x  10  =  240" };

    String[] table25Items = { "25  x  1  =  25",
            "25  x  2  =  50",
            "25  x  3  =  75",
            "25  x  4  =  100",
            "25  x  5  =  125",
            "25  x  6  =  150",
            "25  x  7  =  175",
            "25  x  8  =  200",
            "25  x  9  =  225",
            "25  x  10  =  250" };

    String[] table26Items = { "26  x  1  =  26",
            "26  x  2  =  52",
            "26  x  3  =  78",
            "26  x  4  =  104",
            "26  x  5  =  130",
            "26  x  6  =  156",
            "26  x  7  =  182",
            "26  x  8  =  208",
            "26  x  9  =  234",
            "26  x  10  =  260" };

    String[] table27Items = { "27  x  1  =  27",
            "27  x  2  =  54",
            "27  x  3  =  81",
            "27  x  4  =  108",
            "27  x  5  =  135",
            "27  x  6  =  162",
            "27  x  7  =  189",
            "27  x  8  =  216",
            "27  x  9  =  243",
            "27  x  10  =  270" };

    String[] table28Items = { "28  x  1  =  28",
            "28  x  2  =  56",
            "28  x  3  =  84",
            "28  x  4  =  112",
            "28  x  5  =  140",
            "28  x  6  = 168",
            "28  x  7  =  196",
            "28  x  8  =  224",
            "28  x  9  =  252",
            "28  x  10  =  280" };

    String[] table29Items = { "29  x  1  =  29",
            "29  x  2  =  58",
            "29  x  3  =  87",
            "29  x  4  =  116",
            "29  x  5 = 145",
            "29  x  6  =  174",
            "29  x  7  =  203",
            "29  x  8  =  232",
            "29  x  9  =  261",
            "29  x  10  =  290" };

    String[] table30Items = { "30  x  1  =  30",
            "30  x  2  =  60",
            "30  x  3  =  90",
            "30  x  4  =  120",
            "30  x  5  =  150",
            "30  x  6  =  180",
            "30  x  7  =  210",
            "30  x 8  =  240",
            "30  x  9  =  270",
            "30  x  10  =  300" };

    /**
     * Sets the title to " 21 Table" and sends it with table21Items to ListPadhe. The View
     * parameter matches OnClickListener's signature, so the method can be passed as
     * this::openTable21.
     */
    private void openTable21(View view)
    {
        // The name sent below is read back from this view, so the text set here, leading space
        // included, is exactly the name the next screen receives.
        titleView21.setText(" 21 Table");

        Bundle b = new Bundle();
        // The rows travel under the key "MyExtra" and the title under "name". Renaming either key
        // here breaks the handoff unless the reader changes to match.
        b.putStringArray("MyExtra", table21Items);
        b.putString("name", titleView21.getText().toString());

        // An explicit intent, so ListPadhe is started directly by class rather than resolved by
        // action.
        Intent intent = new Intent(this, ListPadhe.class);
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * Same steps as openTable21, for " 22 Table" and table22Items.
     */
    private void openTable22(View view)
    {
        titleView22.setText(" 22 Table");

        Bundle b = new Bundle();
        b.putStringArray("MyExtra", table22Items);
        b.putString("name", titleView22.getText().toString());

        Intent intent = new Intent(this, ListPadhe.class);
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * Same steps as openTable21, for " 23 Table" and table23Items.
     */
    private void openTable23(View view)
    {
        titleView23.setText(" 23 Table");

        Bundle b = new Bundle();
        b.putStringArray("MyExtra", table23Items);
        b.putString("name", titleView23.getText().toString());

        Intent intent = new Intent(this, ListPadhe.class);
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * Same steps as openTable21, for " 24 Table" and table24Items.
     */
    private void openTable24(View view)
    {
        titleView24.setText(" 24 Table");

        Bundle b = new Bundle();
        b.putStringArray("MyExtra", table24Items);
        b.putString("name", titleView24.getText().toString());

        Intent intent = new Intent(this, ListPadhe.class);
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * Same steps as openTable21, for " 25 Table" and table25Items.
     */
    private void openTable25(View view)
    {
        titleView25.setText(" 25 Table");

        Bundle b = new Bundle();
        b.putStringArray("MyExtra", table25Items);
        b.putString("name", titleView25.getText().toString());

        Intent intent = new Intent(this, ListPadhe.class);
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * Same steps as openTable21, for " 26 Table" and table26Items.
     */
    private void openTable26(View view)
    {
        titleView26.setText(" 26 Table");

        Bundle b = new Bundle();
        b.putStringArray("MyExtra", table26Items);
        b.putString("name", titleView26.getText().toString());

        Intent intent = new Intent(this, ListPadhe.class);
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * Same steps as openTable21, for " 27 Table" and table27Items.
     */
    private void openTable27(View view)
    {
        titleView27.setText(" 27 Table");

        Bundle b = new Bundle();
        b.putStringArray("MyExtra", table27Items);
        b.putString("name", titleView27.getText().toString());

        Intent intent = new Intent(this, ListPadhe.class);
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * Same steps as openTable21, for " 28 Table" and table28Items.
     */
    private void openTable28(View view)
    {
        titleView28.setText(" 28 Table");

        Bundle b = new Bundle();
        b.putStringArray("MyExtra", table28Items);
        b.putString("name", titleView28.getText().toString());

        Intent intent = new Intent(this, ListPadhe.class);
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * Same steps as openTable21, for " 29 Table" and table29Items.
     */
    private void openTable29(View view)
    {
        titleView29.setText(" 29 Table");

        Bundle b = new Bundle();
        b.putStringArray("MyExtra", table29Items);
        b.putString("name", titleView29.getText().toString());

        Intent intent = new Intent(this, ListPadhe.class);
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * Same steps as openTable21, for " 30 Table" and table30Items.
     */
    private void openTable30(View view)
    {
        titleView30.setText(" 30 Table");

        Bundle b = new Bundle();
        b.putStringArray("MyExtra", table30Items);
        b.putString("name", titleView30.getText().toString());

        Intent intent = new Intent(this, ListPadhe.class);
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * The lookups must follow setContentView, because findViewById searches the inflated layout
     * and returns null before it exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bengali_21chepadhe);

        // Layout ids are offset by one from the table numbers: textView2 holds table 21 and
        // textView11 holds table 30.
        titleView21 = findViewById(R.id.textView2);
        titleView22 = findViewById(R.id.textView3);
        titleView23 = findViewById(R.id.textView4);
        titleView24= findViewById(R.id.textView5);
        titleView25 = findViewById(R.id.textView6);
        titleView26 = findViewById(R.id.textView7);
        titleView27 = findViewById(R.id.textView8);
        titleView28= findViewById(R.id.textView9);
        titleView29 = findViewById(R.id.textView10);
        titleView30 = findViewById(R.id.textView11);


        // Each title gets its own handler; a view left without one here would still show but would
        // do nothing when tapped.
        titleView21.setOnClickListener(this::openTable21);
        titleView22.setOnClickListener(this::openTable22);
        titleView23.setOnClickListener(this::openTable23);
        titleView24.setOnClickListener(this::openTable24);
        titleView25.setOnClickListener(this::openTable25);
        titleView26.setOnClickListener(this::openTable26);
        titleView27.setOnClickListener(this::openTable27);
        titleView28.setOnClickListener(this::openTable28);
        titleView29.setOnClickListener(this::openTable29);
        titleView30.setOnClickListener(this::openTable30);
        
    }

}
