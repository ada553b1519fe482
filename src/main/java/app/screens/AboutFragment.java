/*
 * Builds the screen that shows the app's description, topic list and contact links. The HTML in
 * aboutText is parsed into styled text in onCreateView and placed in a single TextView. That same
 * TextView is then given a link movement method so its anchors respond to taps.
 */
package app.screens;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;

import com.torvivan.englishkidsapp.R;

public class AboutFragment extends Fragment {

    /**
     * HTML markup rather than plain text: <br> gives line breaks, <p> separates paragraphs, and
     * the two <a> anchors (a mailto and a web address) become link spans once parsed. It is only
     * parsed in onCreateView, so changes here must stay valid for HtmlCompat.fromHtml.
     */
    private final String aboutText =
            "The English Kids App has been specially crafted for preschoolers by an eminent panel of subject experts. Featuring 24 different categories under a single roof the application is a one-stop complete resource of the preschool syllabus. Focussing on Multiple Intelligences and Brain-based learning the application. alphabets, numbers and games.<br>" +
                    "High definition images and sound quality contributes to a very unique user experience.<br>" +
                    "A two-way interface enhances the overall child development as children are able to react and express themselves through age-appropriate games programmed in the app.<p>" +


                    "We are introducing English Kids Learning App.<br>" +
                    "It is a digital way of learning English and basic concepts mathematics for school kids. The app is self-explanatory so, it is helpful for first-time learners too.<br>" +
                    "App has special features like baby laptop and magic slate also Painting for fun-filled learning. It also contains Educational Games for Kids. There are fun games that include identifying the pictures/words also memory games for kids.<p>" +

                    "These are the main topics we have covered in the application.<br>" +
                    "- Alphabets, Pre math, Months, The Days of the Week,<br>" +
                    "- Fruits and Vegetables, Food, Clothes, Flowers,<br>" +
                    "- Vehicles, Birds, Animal,Colour, Shapes, Occupation,<br>" +
                    "- Computer,Season of the Year, School Stationaries,<br>" +
                    "- Part of the Body,Directions, Games, Drawing Slate,<br>" +
                    "- Good Habits, Spelling Learning, Painting, Drawing.<p>" +

                    "Contact Us at: <a href=\"mailto:contact@kidsapp.example\">contact@kidsapp.example</a><br>" +
                    "Privacy Policy:<br>" +
                    "<a href=\"http://www.kidsapp.example/PrivacyPolicy.aspx\">http://www.kidsapp.example/PrivacyPolicy.aspx</a>";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.info_fragment_layout, container, false);

        TextView tvAbout = view.findViewById(R.id.Appdetail);
        // In legacy mode, block elements are separated by blank lines.
        tvAbout.setText(HtmlCompat.fromHtml(aboutText, HtmlCompat.FROM_HTML_MODE_LEGACY));

        // This resolves to the same TextView as tvAbout. The link spans produced by fromHtml only
        // react to taps once a LinkMovementMethod is set; without it the links show but tapping
        // them does nothing.
        TextView tvMail = view.findViewById(R.id.Appdetail);
        tvMail.setMovementMethod(new LinkMovementMethod());

        return view;
    }
}
