/*
 * Hosts one learning screen chosen by the integer "position" extra of the launching intent.
 * Positions 1 to 20 each replace the content of BaseFrame with one fragment, commit the
 * transaction and log a user action with a label. The fragment is either a dedicated screen class
 * or CategoryFragment built from a display title and an asset folder. Any other value, including a
 * missing extra that reads as 0, leaves BaseFrame empty and logs nothing.
 */
package com.torvivan.englishkidsapp;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.screens.AlphabetFragment;
import app.screens.ColorFragment;
import app.screens.DaysFragment;
import app.screens.DirectionsFragment;
import app.screens.GameMenuFragment;
import app.screens.MonthsFragment;
import app.screens.NumbersFragment;
import screens.SeasonsFragment;

import categories.CategoryFragment;

import app.analytics.Analytics;

/**
 * FragmentActivity supplies getSupportFragmentManager, which the androidx fragments shown here
 * need.
 */
public class SubTaskActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sub_task);
        // Each case begins its own transaction on this variable before using it.
        FragmentTransaction transaction;
        // the chosen menu position decides which screen is shown
        switch (getIntent().getIntExtra("position", 0)) {
            // Every case returns right after logging, so no case falls through and nothing runs
            // after the switch.
            case 1:
                transaction = getSupportFragmentManager().beginTransaction();
                // replace rather than add: when the activity is recreated, super.onCreate restores
                // the earlier fragment and this call swaps it for a new instance instead of
                // stacking a second one in BaseFrame.
                transaction.replace(R.id.BaseFrame, new AlphabetFragment());
                // commit schedules the change, so the fragment attaches after onCreate returns
                // rather than at this line.
                transaction.commit();
                // logUserAction takes this activity plus an event name, a parameter key and a
                // label; every case shares the first two strings and differs only in the label.
                Analytics.logUserAction(this, "user_activity", "action", "Alphabets");
                return;
            case 2:
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.BaseFrame, new NumbersFragment());
                transaction.commit();
                // The logged label is free text separate from the fragment class; here "Pre Math"
                // is recorded for the numbers screen.
                Analytics.logUserAction(this, "user_activity", "action", "Pre Math");
                return;
            case 3:
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.BaseFrame, new MonthsFragment());
                transaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Months");
                return;
            case 4:
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.BaseFrame, new DaysFragment());
                transaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Days");
                return;
            case 5:
                transaction = getSupportFragmentManager().beginTransaction();
                // CategoryFragment.newInstance takes the on-screen title and the asset folder;
                // cases 5 to 11, 13 to 15, 17 and 18 all reuse it, so only these two arguments
                // tell those screens apart.
                transaction.replace(R.id.BaseFrame, CategoryFragment.newInstance("Fruits & Vegetables", Analytics.AssetFolder.FRUITS_VEGETABLES));
                transaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Fruits & Vegetables");
                return;
            case 6:
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.BaseFrame, CategoryFragment.newInstance("Food", Analytics.AssetFolder.FOOD));
                transaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Food");
                return;
            case 7:
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.BaseFrame, CategoryFragment.newInstance("Clothes", Analytics.AssetFolder.CLOTHES));
                transaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Clothes");
                return;
            case 8:
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.BaseFrame, CategoryFragment.newInstance("Flowers", Analytics.AssetFolder.FLOWER));
                transaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Flowers");
                return;
            case 9:
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.BaseFrame, CategoryFragment.newInstance("Vehicles", Analytics.AssetFolder.VEHICLES));
                transaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Vehicles");
                return;
            case 10:
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.BaseFrame, CategoryFragment.newInstance("Birds", Analytics.AssetFolder.BIRDS));
                transaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Birds");
                return;
            case 11:
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.BaseFrame, CategoryFragment.newInstance("Animals", Analytics.AssetFolder.ANIMALS));
                transaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Animals");
                return;
            // Colors has a dedicated fragment class rather than CategoryFragment.
            case 12:
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.BaseFrame, new ColorFragment());
                transaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Colors");
                return;
            case 13:
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.BaseFrame, CategoryFragment.newInstance("Shapes", Analytics.AssetFolder.SHAPES));
                transaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Shapes");
                return;
            case 14:
                transaction = getSupportFragmentManager().beginTransaction();
                // The title passed in ("Occupation") and the logged label ("Occupations") are
                // separate strings and need not match.
                transaction.replace(R.id.BaseFrame, CategoryFragment.newInstance("Occupation", Analytics.AssetFolder.OCCUPATIONS));
                transaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Occupations");
                return;
            case 15:
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.BaseFrame, CategoryFragment.newInstance("Computers", Analytics.AssetFolder.COMPUTER));
                transaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Computers");
                return;
            case 16:
                transaction = getSupportFragmentManager().beginTransaction();
                // Seasons comes from the screens package, not app.screens.
                transaction.replace(R.id.BaseFrame, new SeasonsFragment());
                transaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Seasons");
                return;
            case 17:
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.BaseFrame, CategoryFragment.newInstance("School Stationaries", Analytics.AssetFolder.SCHOOL_STATIONARY));
                transaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "School Stationaries");
                return;
            case 18:
                transaction = getSupportFragmentManager().beginTransaction();
                // As in case 14, the displayed title "Parts of the Body" and the logged label
                // "Parts of Body" are separate strings.
                transaction.replace(R.id.BaseFrame, CategoryFragment.newInstance("Parts of the Body", Analytics.AssetFolder.BODY_PARTS));
                transaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Parts of Body");
                return;
            case 19:
                transaction = getSupportFragmentManager().beginTransaction();
                // Directions has a dedicated fragment with no constructor arguments.
                transaction.replace(R.id.BaseFrame, new DirectionsFragment());
                transaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Directions");
                return;
            case 20:
                transaction = getSupportFragmentManager().beginTransaction();
                // The highest position handled; it opens the games menu fragment.
                transaction.replace(R.id.BaseFrame, new GameMenuFragment());
                transaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Games");
                return;
            // Positions outside 1 to 20 land here: no transaction is created, so the activity's
            // layout shows with an empty BaseFrame.
            default:
        }
    }
}
