package com.torvivan.englishkidsapp;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.screens.AlphabetFragment;
import screens.ColorsFragment;
import app.screens.DaysFragment;
import app.screens.DirectionsFragment;
import app.screens.GameMenuFragment;
import app.screens.MonthsFragment;
import app.screens.NumbersFragment;
import screens.SeasonsFragment;

import categories.Assets;
import categories.CategoryFragment;

import analytics.Analytics;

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
                beginTransaction.n(R.id.BaseFrame, new AlphabetFragment());
                beginTransaction.g();
                Analytics.logUserAction(this, "user_activity", "action", "Alphabets");
                return;
            case 2:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.n(R.id.BaseFrame, new NumbersFragment());
                beginTransaction.g();
                // The logged label is not always the screen title. Here it is "Pre Math" for the
                // numbers screen, and for case 14 "Occupations" against the title "Occupation".
                Analytics.logUserAction(this, "user_activity", "action", "Pre Math");
                return;
            case 3:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.n(R.id.BaseFrame, new MonthsFragment());
                beginTransaction.g();
                Analytics.logUserAction(this, "user_activity", "action", "Months");
                return;
            case 4:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.n(R.id.BaseFrame, new DaysFragment());
                beginTransaction.g();
                Analytics.logUserAction(this, "user_activity", "action", "Days");
                return;
            case 5:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                // The category screens share CategoryFragment and differ only in the title and
                // asset folder they pass.
                beginTransaction.n(R.id.BaseFrame, CategoryFragment.newInstance("Fruits & Vegetables", Assets.AssetFolder.FRUITS_VEGETABLES));
                beginTransaction.g();
                Analytics.logUserAction(this, "user_activity", "action", "Fruits & Vegetables");
                return;
            case 6:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.n(R.id.BaseFrame, CategoryFragment.newInstance("Food", Assets.AssetFolder.FOOD));
                beginTransaction.g();
                Analytics.logUserAction(this, "user_activity", "action", "Food");
                return;
            case 7:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.n(R.id.BaseFrame, CategoryFragment.newInstance("Clothes", Assets.AssetFolder.CLOTHES));
                beginTransaction.g();
                Analytics.logUserAction(this, "user_activity", "action", "Clothes");
                return;
            case 8:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.n(R.id.BaseFrame, CategoryFragment.newInstance("Flowers", Assets.AssetFolder.FLOWER));
                beginTransaction.g();
                Analytics.logUserAction(this, "user_activity", "action", "Flowers");
                return;
            case 9:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.n(R.id.BaseFrame, CategoryFragment.newInstance("Vehicles", Assets.AssetFolder.VEHICLES));
                beginTransaction.g();
                Analytics.logUserAction(this, "user_activity", "action", "Vehicles");
                return;
            case 10:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.n(R.id.BaseFrame, CategoryFragment.newInstance("Birds", Assets.AssetFolder.BIRDS));
                beginTransaction.g();
                Analytics.logUserAction(this, "user_activity", "action", "Birds");
                return;
            case 11:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.n(R.id.BaseFrame, CategoryFragment.newInstance("Animals", Assets.AssetFolder.ANIMALS));
                beginTransaction.g();
                Analytics.logUserAction(this, "user_activity", "action", "Animals");
                return;
            case 12:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                // Colors and Seasons come from the screens package, not app.screens.
                beginTransaction.n(R.id.BaseFrame, new ColorsFragment());
                beginTransaction.g();
                Analytics.logUserAction(this, "user_activity", "action", "Colors");
                return;
            case 13:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.n(R.id.BaseFrame, CategoryFragment.newInstance("Shapes", Assets.AssetFolder.SHAPES));
                beginTransaction.g();
                Analytics.logUserAction(this, "user_activity", "action", "Shapes");
                return;
            case 14:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.n(R.id.BaseFrame, CategoryFragment.newInstance("Occupation", Assets.AssetFolder.OCCUPATIONS));
                beginTransaction.g();
                Analytics.logUserAction(this, "user_activity", "action", "Occupations");
                return;
            case 15:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.n(R.id.BaseFrame, CategoryFragment.newInstance("Computers", Assets.AssetFolder.COMPUTER));
                beginTransaction.g();
                Analytics.logUserAction(this, "user_activity", "action", "Computers");
                return;
            case 16:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.n(R.id.BaseFrame, new SeasonsFragment());
                beginTransaction.g();
                Analytics.logUserAction(this, "user_activity", "action", "Seasons");
                return;
            case 17:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.n(R.id.BaseFrame, CategoryFragment.newInstance("School Stationaries", Assets.AssetFolder.SCHOOL_STATIONARY));
                beginTransaction.g();
                Analytics.logUserAction(this, "user_activity", "action", "School Stationaries");
                return;
            case 18:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.n(R.id.BaseFrame, CategoryFragment.newInstance("Parts of the Body", Assets.AssetFolder.BODY_PARTS));
                beginTransaction.g();
                Analytics.logUserAction(this, "user_activity", "action", "Parts of Body");
                return;
            case 19:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.n(R.id.BaseFrame, new DirectionsFragment());
                beginTransaction.g();
                Analytics.logUserAction(this, "user_activity", "action", "Directions");
                return;
            case 20:
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.n(R.id.BaseFrame, new GameMenuFragment());
                beginTransaction.g();
                Analytics.logUserAction(this, "user_activity", "action", "Games");
                return;
            default:
        }
    }
}
