/*
 * Shows good-habit pages in a swiping pager, with one fragment per page built from a raw image
 * resource and a description string. Each page's spoken clip plays when the page is shown. The
 * habits array supplies both the clip name, looked up by pager position, and the total in the
 * "n/51" counter, so its order and length have to stay in step with the adapter's 51 positions and
 * with the image switch. Next and Previous step the pager with wrap-around, home opens
 * MainActivity, and a checkbox mutes the device music stream, which back and stop both undo.
 */
package com.torvivan.englishkidsapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torvivan.englishkidsapp.MainActivity;
import com.torvivan.englishkidsapp.R;

import app.sysabex.AssetPlayer;
import app.screens.HabitFragment;

import app.analytics.Analytics;

import pager.PageTransition;

import java.util.Locale;

public class GoodHabbits extends FragmentActivity
{
	private ViewPager habitPager;
	TextView pageCount;
    /**
     * Used only to pick the starting page in onCreate; later moves are read from the pager itself.
     */
    private int currentPage;
	CheckBox muteCheckBox;
	AudioManager audioManager;
	ImageView nextButton, previousButton, homeButton;
	private PagerAdapter pagerAdapter;

	/**
	 * Holds 51 entries, one per page, where the index equals the pager position. Each string is
	 * also handed to AssetPlayer as the clip name, so editing the text changes which audio is
	 * requested; "Do not litter" appears twice, so those two pages ask for the same clip.
	 */
	String[] habits = new String[]{
		"Wash your hands before and after eating",
		"Help others and ask if they need something, do not help only yourself",
		"Do not speak with food in your mouth",
		"Do not open your mouth and chew",
		"Do not drink water with food in your mouth",
		"Take small bites of food and chew them properly before swallowing.",
		"Do not take a large amount of food at one time",
		"Do not rest your elbows on the table",

		"Be kind to everyone",
		"Share your belongings",
		"Do not be selfish",
		"Be nice to your brothers and sisters",
		"Do your work yourself",
		"Keep your toys in place after playing",

		"Respect your teachers",
		"Obey school rules",
		"Be punctual and regular to school",
		"Be nice to your school mates",
		"Report inappropriate behavior to your teacher",
		"Greet your teachers once a day",

		"Do not scribble on the walls, desks or board",
		"Be kind and polite to everyone",
		"Do not bully or call names at other children",
		"Share the toys and rides with other children",
		"Take turns and wait patiently for your turn to come",
		"Do not damage play equipments",

		"Do not litter",
		"Do not eat at the play area",
		"Do not scribble on the walls, public places or common properties",
		"Do not litter",
		"Spit only in washbasins and clean up after that",
		"Do not destroy any public property",
		"Use toilets, do not excrete in public places",

		"Do not call names at others",
		"Do not make fun of crippled people",
		"Tend to others in need of help",
		"Be polite, pleasant, honest and truthful",
		"Knock on a door before entering",

		"Wake up early in the morning",
		"Do not stay up late night",
		"Brush your teeth two times a day",
		"Take a bath daily",
		"Wash your hands regularly",
		"Wash up after yourself when you come back home",
		"Wear clean clothes",

		"Pray to God",
		"Exercise every day",
		"Play out doors",
		"Eat healthy food",
		"Include fresh fruits and vegetables in your diet",
		"Stay hydrated with plenty of water"};

    @Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Clears any mute left by the checkbox before leaving by Back; onStop repeats it for every
		// other way out.
		audioManager.setStreamMute(AudioManager.STREAM_MUSIC,false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.attable);

		habitPager = findViewById(R.id.pager);
		// The application context is used only to read the description string array.
		pagerAdapter = new HabitPagerAdapter(this.getSupportFragmentManager(), getApplicationContext());
		habitPager.setAdapter(pagerAdapter);
		habitPager.setPageTransformer(true, new PageTransition());
		pageCount = findViewById(R.id.pageCount);
		// The counter is written here as 1/51 because the listener sets it only from
		// onPageSelected; Locale.getDefault formats the digits for the device locale.
		pageCount.setText(String.format(Locale.getDefault(), "%d/%d", 1, habits.length));
		currentPage = 0;
		// pageChangeListener is a field initialiser, so it already exists here even though it is
		// declared further down the class.
		habitPager.setOnPageChangeListener(pageChangeListener);
		habitPager.setCurrentItem(currentPage);

		nextButton = findViewById(R.id.imageView2);
		previousButton = findViewById(R.id.imageView1);
		homeButton = findViewById(R.id.imageView3);
		muteCheckBox = findViewById(R.id.checkBox1);
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		nextButton.setOnClickListener(GoodHabbits.this::onNextClicked);
		previousButton.setOnClickListener(GoodHabbits.this::onPreviousClicked);
		homeButton.setOnClickListener(GoodHabbits.this::openMainActivity);
		muteCheckBox.setOnClickListener(GoodHabbits.this::onMuteToggled);
		// The first clip is played directly, matching the starting position 0.
		AssetPlayer.play(Analytics.AssetFolder.GOOD_HABITS, habits[0]);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		// Leaving by the home button or the device keys unmutes too, and the box shows it.
		muteCheckBox.setChecked(false);
		audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
	}

	private void onNextClicked(View v)
	{
		this.goToNextPage();
	}

	private void onPreviousClicked(View v)
	{
		this.goToPreviousPage();
	}

	private void openMainActivity(View v)
	{
		// Starts MainActivity without calling finish on this screen.
		startActivity(new Intent(this, MainActivity.class));
	}

	private void onMuteToggled(View v)
	{
		// Mutes or unmutes STREAM_MUSIC for the whole device; onBackPressed and onStop undo it.
		audioManager.setStreamMute(AudioManager.STREAM_MUSIC, muteCheckBox.isChecked());
	}

	public void goToNextPage()
	{
        int current = habitPager.getCurrentItem();
        int count = habitPager.getAdapter().getCount();
        // From the last position, 50 of 51, Next wraps to 0; otherwise it moves one forward. The
        // move is animated, and selecting a different page fires onPageSelected, which plays the
        // clip and updates the counter.
        int next = (current+1) >= count ? 0 : (current+1);
        habitPager.setCurrentItem(next, true);
	}

	public void goToPreviousPage()
	{
        int current = habitPager.getCurrentItem();
        int count = habitPager.getAdapter().getCount();
        // Wraps around: Previous on position 0 goes to count-1, which is 50 for 51 pages.
        int previous = (current-1) < 0 ? (count-1) : (current-1);
        // As with Next, the move goes through onPageSelected for sound and counter.
        habitPager.setCurrentItem(previous, true);
	}

	public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener()
	{
		@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
		{

		}

		// Called with the newly shown page
		@Override public void onPageSelected(int position)
		{
			// position indexes habits directly, so habits needs at least getCount entries. For
			// position 4 the counter reads 5/51.
			AssetPlayer.play(Analytics.AssetFolder.GOOD_HABITS, habits[position]);
			pageCount.setText(String.format(Locale.getDefault(), "%d/%d", position + 1, habits.length));
		}

		@Override public void onPageScrollStateChanged(int state)
		{

		}
	};

	class HabitPagerAdapter extends FragmentStatePagerAdapter
	{
        /**
         * Descriptions from R.array.attable, indexed by pager position in getItem; the array needs
         * 51 entries.
         */
        String[] descriptions;

		public HabitPagerAdapter(FragmentManager fm, Context c)
		{
			super(fm);
			descriptions = c.getResources().getStringArray(R.array.attable);
        }

		@Override
        public int getCount()
		{
			// Fixed at 51, which equals the habits length and the number of cases in
			// getImageResId; changing one means changing the others.
			return 51;
		}

		/**
		 * Maps a pager position to its raw image resource, so position 8 gives h1. Positions
		 * outside 0 to 50 give 0, which is never a valid resource id.
		 */
		private int getImageResId(int position) {
			return switch (position) {
				case 0 -> R.raw.tbl1;
				case 1 -> R.raw.tbl2;
				case 2 -> R.raw.tbl3;
				case 3 -> R.raw.tbl4;
				case 4 -> R.raw.tbl5;
				case 5 -> R.raw.tbl6;
				case 6 -> R.raw.tbl7;
				case 7 -> R.raw.tbl8;
				case 8 -> R.raw.h1;
				case 9 -> R.raw.h2;
				case 10 -> R.raw.h3;
				case 11 -> R.raw.h4;
				case 12 -> R.raw.h5;
				case 13 -> R.raw.h6;
				case 14 -> R.raw.ss1;
				case 15 -> R.raw.ss2;
				case 16 -> R.raw.ss3;
				case 17 -> R.raw.ss4;
				case 18 -> R.raw.ss5;
				case 19 -> R.raw.ss6;
				case 20 -> R.raw.ss7;
				case 21 -> R.raw.p1;
				case 22 -> R.raw.p2;
				case 23 -> R.raw.p3;
				case 24 -> R.raw.p4;
				case 25 -> R.raw.p5;
				case 26 -> R.raw.p6;
				case 27 -> R.raw.p7;
				case 28 -> R.raw.k1;
				case 29 -> R.raw.k2;
				case 30 -> R.raw.k3;
				case 31 -> R.raw.k4;
				case 32 -> R.raw.k5;
				case 33 -> R.raw.bn1;
				case 34 -> R.raw.bn2;
				case 35 -> R.raw.bn3;
				case 36 -> R.raw.bn4;
				case 37 -> R.raw.bn5;
				case 38 -> R.raw.sh1;
				case 39 -> R.raw.sh2;
				case 40 -> R.raw.sh3;
				case 41 -> R.raw.sh4;
				case 42 -> R.raw.sh5;
				case 43 -> R.raw.sh6;
				case 44 -> R.raw.sh7;
				case 45 -> R.raw.sh8;
				case 46 -> R.raw.sh9;
				case 47 -> R.raw.sh10;
				case 48 -> R.raw.sh11;
				case 49 -> R.raw.sh12;
				case 50 -> R.raw.sh13;
				default -> 0;
			};
		}
		@Override
        public Fragment getItem(int position)
		{
			// A new fragment is built on each call, and FragmentStatePagerAdapter may destroy and
			// rebuild pages, so everything the page needs travels in the arguments bundle under
			// these two keys.
			Bundle b = new Bundle();
			b.putInt("imagekey",getImageResId(position));
			b.putString("discriptionkey",descriptions[position]);
			Fragment fr=new HabitFragment();
			fr.setArguments(b);
		    return fr;
	    }
	}
}
