/*
 * Lists a range of multiplication tables and opens one when its row is tapped. The range comes
 * from the constructor: the public one used for this screen gives 2 to 10, and a subclass passes
 * its own range through the protected one. onCreate builds one row per table, and a tap turns the
 * row position back into the table number for openTable, which writes out that table and starts
 * ListPadhe with it.
 */
package com.torvivan.englishkidsapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Menu of the multiplication tables 2 to 10. Tapping a row opens ListPadhe with that table's ten
 * lines, worked out here, and its title, under the extras Bengali_21chepadhe uses.
 */
public class BechePadhe extends Activity {

    final int firstTable;
    final int lastTable;

    public BechePadhe() {
        this(2, 10);
    }

    protected BechePadhe(int firstTable, int lastTable) {
        this.firstTable = firstTable;
        this.lastTable = lastTable;
    }

    /**
     * Builds lines such as "7  x  3  =  21" for multipliers 1 to 10. The "MyExtra" and "name" keys
     * are the ones ListPadhe reads.
     */
    private void openTable(int table) {
        String[] lines = new String[10];
        for (int i = 1; i <= 10; i++) {
            lines[i - 1] = table + "  x  " + i + "  =  " + (table * i);
        }

        Bundle b = new Bundle();
        b.putStringArray("MyExtra", lines);
        b.putString("name", " " + table + " Table");

        Intent intent = new Intent(this, ListPadhe.class);
        intent.putExtras(b);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tables);

        // The range is inclusive: 2 to 10 gives 9 rows, and row 0 is firstTable.
        String[] rows = new String[lastTable - firstTable + 1];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = " " + (firstTable + i) + " Table";
        }
        ListView list = findViewById(R.id.tables_list);
        list.setAdapter(new ArrayAdapter<>(this, R.layout.tables_row, rows));
        list.setOnItemClickListener((parent, view, position, id) -> openTable(firstTable + position));
    }
}
