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
 * Hosts one content screen chosen by the "position" extra. The matching label is sent to
 * analytics.
 */
public class SubTaskActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sub_task);
        FragmentTransaction beginTransaction;
        // the chosen menu position decides which screen is shown
        switch (getIntent().getIntExtra("position", 0)) {
            // Every case builds a transaction on R.id.BaseFrame and logs one action, then returns
            // so that only one screen is set up.
            case 1:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.replace(R.id.BaseFrame, new AlphabetFragment());
                beginTransaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Alphabets");
                return;
            case 2:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.replace(R.id.BaseFrame, new NumbersFragment());
                beginTransaction.commit();
                // The logged label is not always the screen title. Here it is "Pre Math" for the
                // numbers screen, and for case 14 "Occupations" against the title "Occupation".
                Analytics.logUserAction(this, "user_activity", "action", "Pre Math");
                return;
            case 3:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.replace(R.id.BaseFrame, new MonthsFragment());
                beginTransaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Months");
                return;
            case 4:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.replace(R.id.BaseFrame, new DaysFragment());
                beginTransaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Days");
                return;
            case 5:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                // The category screens share CategoryFragment and differ only in the title and
                // asset folder they pass.
                beginTransaction.replace(R.id.BaseFrame, CategoryFragment.newInstance("Fruits & Vegetables", Analytics.AssetFolder.FRUITS_VEGETABLES));
                beginTransaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Fruits & Vegetables");
                return;
            case 6:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.replace(R.id.BaseFrame, CategoryFragment.newInstance("Food", Analytics.AssetFolder.FOOD));
                beginTransaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Food");
                return;
            case 7:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.replace(R.id.BaseFrame, CategoryFragment.newInstance("Clothes", Analytics.AssetFolder.CLOTHES));
                beginTransaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Clothes");
                return;
            case 8:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.replace(R.id.BaseFrame, CategoryFragment.newInstance("Flowers", Analytics.AssetFolder.FLOWER));
                beginTransaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Flowers");
                return;
            case 9:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.replace(R.id.BaseFrame, CategoryFragment.newInstance("Vehicles", Analytics.AssetFolder.VEHICLES));
                beginTransaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Vehicles");
                return;
            case 10:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.replace(R.id.BaseFrame, CategoryFragment.newInstance("Birds", Analytics.AssetFolder.BIRDS));
                beginTransaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Birds");
                return;
            case 11:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.replace(R.id.BaseFrame, CategoryFragment.newInstance("Animals", Analytics.AssetFolder.ANIMALS));
                beginTransaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Animals");
                return;
            case 12:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.replace(R.id.BaseFrame, new ColorFragment());
                beginTransaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Colors");
                return;
            case 13:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.replace(R.id.BaseFrame, CategoryFragment.newInstance("Shapes", Analytics.AssetFolder.SHAPES));
                beginTransaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Shapes");
                return;
            case 14:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.replace(R.id.BaseFrame, CategoryFragment.newInstance("Occupation", Analytics.AssetFolder.OCCUPATIONS));
                beginTransaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Occupations");
                return;
            case 15:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.replace(R.id.BaseFrame, CategoryFragment.newInstance("Computers", Analytics.AssetFolder.COMPUTER));
                beginTransaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Computers");
                return;
            case 16:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                // Seasons comes from the screens package, not app.screens.
                beginTransaction.replace(R.id.BaseFrame, new SeasonsFragment());
                beginTransaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Seasons");
                return;
            case 17:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.replace(R.id.BaseFrame, CategoryFragment.newInstance("School Stationaries", Analytics.AssetFolder.SCHOOL_STATIONARY));
                beginTransaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "School Stationaries");
                return;
            case 18:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.replace(R.id.BaseFrame, CategoryFragment.newInstance("Parts of the Body", Analytics.AssetFolder.BODY_PARTS));
                beginTransaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Parts of Body");
                return;
            case 19:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.replace(R.id.BaseFrame, new DirectionsFragment());
                beginTransaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Directions");
                return;
            case 20:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.replace(R.id.BaseFrame, new GameMenuFragment());
                beginTransaction.commit();
                Analytics.logUserAction(this, "user_activity", "action", "Games");
                return;
            default:
        }
    }
}
