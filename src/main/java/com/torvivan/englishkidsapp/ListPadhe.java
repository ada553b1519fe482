/*
 * Shows one multiplication table from the intent extras that BechePadhe sets: the "name" string as
 * the title and the "MyExtra" lines in a list. It uses the same row layout as the tables menu.
 */
package com.torvivan.englishkidsapp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * One multiplication table: the "name" extra as the title above the "MyExtra" lines.
 */
public class ListPadhe extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_padhe);

        Bundle b = getIntent().getExtras();
        TextView title = findViewById(R.id.list_padhe_title);
        title.setText(b.getString("name"));
        ListView list = findViewById(R.id.list_padhe_lines);
        // The list shows the lines in the order BechePadhe wrote them, multiplier 1 first.
        list.setAdapter(new ArrayAdapter<>(this, R.layout.tables_row, b.getStringArray("MyExtra")));
    }
}
