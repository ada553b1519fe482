/*
 * Shows a menu of four image buttons for multiplication tables. Three of them open a table chart
 * activity and speak the chart's title through AssetPlayer from the tables folder. The fourth
 * opens TableInfo without any sound.
 */
package com.torvivan.englishkidsapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import app.sysabex.AppUtils;
import app.sysabex.AssetPlayer;

import app.analytics.Analytics;

public class Padhe extends Activity {
    ImageButton tables2To10Button, tables11To20Button, tables21To30Button, tableInfoButton;

    /**
     * The chart activity is started first, then the title for the 2–10 range is spoken.
     */
    private void openTables2To10(View v) {
        startActivity(new Intent(this, BechePadhe.class));
        AssetPlayer.play(Analytics.AssetFolder.TABLES, "Tables Chart From 2 to 10");
    }

    private void openTables11To20(View v) {
        startActivity(new Intent(this, Bengali_11chepadhe.class));
        AssetPlayer.play(Analytics.AssetFolder.TABLES, "Tables Chart From 11 to 20");
    }

    private void openTables21To30(View v) {
        startActivity(new Intent(this, Bengali_21chepadhe.class));
        AssetPlayer.play(Analytics.AssetFolder.TABLES,"Tables Chart From 21 to 30");
    }

    /**
     * The only option here that plays no spoken title.
     */
    private void openTableInfo(View v) {
        startActivity(new Intent(this, TableInfo.class));
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_padhe);
        // The background is applied to the root frame before the buttons are bound.
        AppUtils.applyDefaultBackground(findViewById(R.id.framecontainer));

        // Button ids do not follow range order: btn4 opens 2–10, btn3 opens 11–20, btn6 opens
        // 21–30 and btn1 opens the info screen.
        tables2To10Button = findViewById(R.id.btn4);
        tables11To20Button = findViewById(R.id.btn3);
        tables21To30Button = findViewById(R.id.btn6);
        tableInfoButton = findViewById(R.id.btn1);

        tables2To10Button.setOnClickListener(v -> {
            openTables2To10(v);
        });

        tables11To20Button.setOnClickListener(v -> {
            openTables11To20(v);
        });

        tables21To30Button.setOnClickListener(v -> {
            openTables21To30(v);
        });

        tableInfoButton.setOnClickListener(v -> {
            openTableInfo(v);
        });

    }
}
