/*
 * Shows a fixed text on why learning multiplication tables matters and, when created, plays the
 * audio clip multiply_info from the numbers asset folder.
 */
package com.torvivan.englishkidsapp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import app.analytics.Analytics;
import app.sysabex.AssetPlayer;

public class TableInfo extends Activity {
    /**
     * Static prose placed in the Appdetail text view; its paragraph breaks come from the embedded
     * newline characters.
     */
    private final String  description = "I feel that learning the multiplication tables is even more important than mastering addition and subtraction facts. \n\nWhy?\nBecause knowing the tables will facilitate the learning of basic division facts, multi-digit multiplication, long division, most fraction math, and factoring.\nEven in algebra you will still need to be able to simplify rational expressions and factor polynomials, perhaps even multiply matrices.\nOr, we can say it this way: \nIf your child does not know the tables, he/she will have a terrible time mastering all those topics.\nI'm not saying children won't learn those topics conceptually, I mean they will have hard time completing the problems and exercises quickly, and can instead get all bogged down just by the multiplications.\n\nThat is why I feel every teacher/parent should put forth a good effort for their students to learn the times tables.\nSpend 1-2 months on it. It can pay off!\nYet, many students in today's world struggle with the tables.\nThis article explains in detail how to go about teaching multiplication tables in a structured manner, followed by other helpful suggestions for practice.\n";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table_info);
        ((TextView)(findViewById(R.id.Appdetail))).setText(description);
        // Playback starts every time onCreate runs, so each new instance of this screen plays the
        // clip again.
        AssetPlayer.play(Analytics.AssetFolder.NUMBERS, "multiply_info");
    }
}
