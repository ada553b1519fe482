/*
 * Shows twelve color buttons. Tapping one fills the main layout's background with that color,
 * writes the color name into the label, plays the matching named clip from the COLORS asset
 * folder, and moves the image_press highlight from the previously selected button to the tapped
 * one, resetting the old one to paint. onCreateView inflates the layout, wires every button to
 * this fragment's onClick and starts on Red with the first child of currentLayout highlighted. The
 * selectedButton field is the only state the two methods share, and onCreateView must set it
 * before any tap arrives.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torvivan.englishkidsapp.R;

import app.analytics.Analytics;
import app.sysabex.AssetPlayer;

public class ColorFragment extends Fragment implements View.OnClickListener {
	//GUI components
	private ImageButton colorButton1, colorButton2, colorButton3, colorButton4, colorButton5,
			colorButton6, colorButton7, colorButton8, colorButton9, colorButton10,
			colorButton11, colorButton12;
	/**
	 * The one button currently drawn with image_press; onClick swaps it for the tapped button, so
	 * it must be non-null before the first click.
	 */
	ImageButton selectedButton;
	private TextView colorLabel;
	RelativeLayout mainLayout;
	LinearLayout currentLayout;//holds 1st button by default

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// attachToRoot is false because the returned view is attached to the container by the
		// fragment, not by this call.
		View rootView = inflater.inflate(R.layout.color_layout, container, false);
		mainLayout = rootView.findViewById(R.id.main);
		currentLayout = rootView.findViewById(R.id.currentlayout);
		//capture buttons from layout
		colorButton1 = rootView.findViewById(R.id.button1);
		colorButton2 = rootView.findViewById(R.id.button2);
		colorButton3 = rootView.findViewById(R.id.button3);
		colorButton4 = rootView.findViewById(R.id.button4);
		colorButton5 = rootView.findViewById(R.id.button5);
		colorButton6 = rootView.findViewById(R.id.button6);
		colorButton7 = rootView.findViewById(R.id.button7);
		colorButton8 = rootView.findViewById(R.id.button8);
		colorButton9 = rootView.findViewById(R.id.button9);
		colorButton10 = rootView.findViewById(R.id.button10);
		colorButton11 = rootView.findViewById(R.id.button11);
		colorButton12 = rootView.findViewById(R.id.button12);
		colorLabel = rootView.findViewById(R.id.textView1);
		//assign onClickListener to buttons
		colorButton1.setOnClickListener(this);
		colorButton2.setOnClickListener(this);
		colorButton3.setOnClickListener(this);
		colorButton4.setOnClickListener(this);
		colorButton5.setOnClickListener(this);
		colorButton6.setOnClickListener(this);
		colorButton7.setOnClickListener(this);
		colorButton8.setOnClickListener(this);
		colorButton9.setOnClickListener(this);
		colorButton10.setOnClickListener(this);
		colorButton11.setOnClickListener(this);
		colorButton12.setOnClickListener(this);
		// Assumes the first child of currentlayout is an ImageButton, or the cast throws
		// ClassCastException; that button becomes the starting selection.
		selectedButton = (ImageButton) currentLayout.getChildAt(0);
		//set default values of colors and text and adjust selectedButton drawable
		mainLayout.setBackground(getActivity().getDrawable(R.color.red));
		colorLabel.setText("Red");
		selectedButton.setImageDrawable(getActivity().getDrawable(R.drawable.image_press));
		return rootView;
	}

	//implement the OnClickListener
	@Override
	public void onClick(View v) {
		//get the source button
		ImageButton tappedButton = (ImageButton) v;
		// Only the twelve buttons registered above reach this switch, and the cast of v relies on
		// that. Each case highlights the tapped button and then resets the stored one; the line
		// after the switch highlights it again, for a tap on the already-selected button.
		switch (v.getId()) {
			// Cases 1, 10, 11 and 12 start the clip before updating the screen, cases 2 to 9 after
			// it; in every case the clip name equals the label text shown.
			case R.id.button1:
				AssetPlayer.play(Analytics.AssetFolder.COLORS, "Red");
				mainLayout.setBackground(getActivity().getDrawable(R.color.red));
				colorLabel.setText("Red");
				//Highlight the selected button
				tappedButton.setImageDrawable(getActivity().getDrawable(R.drawable.image_press));
				//Reset the previously selected button's image
				selectedButton.setImageDrawable(getActivity().getDrawable(R.drawable.paint));
				// v and tappedButton are the same view, so the new selection is the button just
				// highlighted.
				selectedButton = (ImageButton) v;
				break;
			case R.id.button2:
				mainLayout.setBackground(getActivity().getDrawable(R.color.green));
				colorLabel.setText("Green");
				tappedButton.setImageDrawable(getActivity().getDrawable(R.drawable.image_press));
				selectedButton.setImageDrawable(getActivity().getDrawable(R.drawable.paint));
				selectedButton = (ImageButton) v;
				AssetPlayer.play(Analytics.AssetFolder.COLORS, "Green");
				break;
			case R.id.button3:
				mainLayout.setBackground(getActivity().getDrawable(R.color.blue));
				colorLabel.setText("Blue");
				tappedButton.setImageDrawable(getActivity().getDrawable(R.drawable.image_press));
				selectedButton.setImageDrawable(getActivity().getDrawable(R.drawable.paint));
				selectedButton = (ImageButton) v;
				AssetPlayer.play(Analytics.AssetFolder.COLORS, "Blue");
				break;
			case R.id.button4:
				mainLayout.setBackground(getActivity().getDrawable(R.color.pink));
				colorLabel.setText("Pink");
				tappedButton.setImageDrawable(getActivity().getDrawable(R.drawable.image_press));
				selectedButton.setImageDrawable(getActivity().getDrawable(R.drawable.paint));
				selectedButton = (ImageButton) v;
				AssetPlayer.play(Analytics.AssetFolder.COLORS, "Pink");
				break;
			case R.id.button5:
				mainLayout.setBackground(getActivity().getDrawable(R.color.white));
				colorLabel.setText("White");
				tappedButton.setImageDrawable(getActivity().getDrawable(R.drawable.image_press));
				selectedButton.setImageDrawable(getActivity().getDrawable(R.drawable.paint));
				selectedButton = (ImageButton) v;
				AssetPlayer.play(Analytics.AssetFolder.COLORS, "White");
				break;
			case R.id.button6:
				mainLayout.setBackground(getActivity().getDrawable(R.color.orange));
				colorLabel.setText("Orange");
				tappedButton.setImageDrawable(getActivity().getDrawable(R.drawable.image_press));
				selectedButton.setImageDrawable(getActivity().getDrawable(R.drawable.paint));
				selectedButton = (ImageButton) v;
				AssetPlayer.play(Analytics.AssetFolder.COLORS, "Orange");
				break;
			case R.id.button7:
				mainLayout.setBackground(getActivity().getDrawable(R.color.black));
				colorLabel.setText("Black");
				tappedButton.setImageDrawable(getActivity().getDrawable(R.drawable.image_press));
				selectedButton.setImageDrawable(getActivity().getDrawable(R.drawable.paint));
				selectedButton = (ImageButton) v;
				AssetPlayer.play(Analytics.AssetFolder.COLORS, "Black");
				break;
			case R.id.button8:
				mainLayout.setBackground(getActivity().getDrawable(R.color.silver));
				colorLabel.setText("Silver");
				tappedButton.setImageDrawable(getActivity().getDrawable(R.drawable.image_press));
				selectedButton.setImageDrawable(getActivity().getDrawable(R.drawable.paint));
				selectedButton = (ImageButton) v;
				AssetPlayer.play(Analytics.AssetFolder.COLORS, "Silver");
				break;
			case R.id.button9:
				// Label and clip name are "Gold" while the color resource is golden; likewise
				// button10 uses coffee for "Brown" and button11 uses voilet for "Violet".
				mainLayout.setBackground(getActivity().getDrawable(R.color.golden));
				colorLabel.setText("Gold");
				tappedButton.setImageDrawable(getActivity().getDrawable(R.drawable.image_press));
				selectedButton.setImageDrawable(getActivity().getDrawable(R.drawable.paint));
				selectedButton = (ImageButton) v;
				AssetPlayer.play(Analytics.AssetFolder.COLORS, "Gold");
				break;
			case R.id.button10:
				AssetPlayer.play(Analytics.AssetFolder.COLORS, "Brown");
				mainLayout.setBackground(getActivity().getDrawable(R.color.coffee));
				colorLabel.setText("Brown");
				tappedButton.setImageDrawable(getActivity().getDrawable(R.drawable.image_press));
				selectedButton.setImageDrawable(getActivity().getDrawable(R.drawable.paint));
				selectedButton = (ImageButton) v;
				break;
			case R.id.button11:
				AssetPlayer.play(Analytics.AssetFolder.COLORS, "Violet");
				mainLayout.setBackground(getActivity().getDrawable(R.color.voilet));
				colorLabel.setText("Violet");
				tappedButton.setImageDrawable(getActivity().getDrawable(R.drawable.image_press));
				selectedButton.setImageDrawable(getActivity().getDrawable(R.drawable.paint));
				selectedButton = (ImageButton) v;
				break;
			case R.id.button12:
				AssetPlayer.play(Analytics.AssetFolder.COLORS, "Yellow");
				mainLayout.setBackground(getActivity().getDrawable(R.color.yellow));
				colorLabel.setText("Yellow");
				tappedButton.setImageDrawable(getActivity().getDrawable(R.drawable.image_press));
				selectedButton.setImageDrawable(getActivity().getDrawable(R.drawable.paint));
				selectedButton = (ImageButton) v;
				break;
			// Any other id changes nothing here, and the line after the switch just redraws the
			// current selection as pressed.
			default:
				break;
		}
		// Trace: tapping button3 while button1 is selected sets button3 to image_press, button1 to
		// paint and selectedButton to button3, and this line repeats button3's image_press;
		// tapping button3 again paints it inside the case and this line restores image_press.
		selectedButton.setImageDrawable(getActivity().getDrawable(R.drawable.image_press));

	}

}
