/*
 * Plays each maths quiz activity to its end, reading every question off the screen, working out
 * its result with a regular expression and tapping the option that holds it. Sound players are
 * read by reflection through their field names and paused before each tap, so each STARTED state
 * the tests check comes from that tap. A final correct answer must finish the activity and start
 * the same quiz class again. The division test instead checks that the controller holds a new
 * instance and that every sound of the old one has reached END.
 */
package com.torvivan.englishkidsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import app.analytics.Analytics;
import app.sysabex.PlayedAsset;
import start.Host;

/**
 * Each quiz is played through: its instruction, a wrong tap, then every question answered with the
 * option that holds the result of the sum on screen, until the quiz starts again.
 */
@RunWith(RobolectricTestRunner.class)
public class MathQuizzesTest {

    /**
     * Option views in tap order: option k pairs with correctSound(k+1), and the assertions below
     * pair wrong option 3 with wrongSound1.
     */
    private static final int[] OPTIONS = {R.id.textView13, R.id.textView14, R.id.textView15, R.id.textView12};
    /**
     * Matches questions such as "12 × 3 = ?": two integers around +, -, × or ÷, then "=" and "?",
     * with optional spaces; group 2 is the operator.
     */
    private static final Pattern SUM = Pattern.compile("(\\d+)\\s*([-+\u00d7\u00f7])\\s*(\\d+)\\s*=\\s*\\?");

    @Before
    public void setUp() {
        Host.prepare();
        PlayedAsset.watch();
    }

    @After
    public void tearDown() {
        PlayedAsset.reset();
    }

    private static String text(Activity quiz, int id) {
        return quiz.<TextView>findViewById(id).getText().toString();
    }

    /**
     * Works out the expected answer text, e.g. "12 ÷ 4 = ?" gives "3". For division it first
     * requires no remainder, so integer division gives the true quotient. A question with no sum
     * in it fails the test.
     */
    private static String result(String question) {
        Matcher m = SUM.matcher(question);
        assertTrue(question, m.find());
        int a = Integer.parseInt(m.group(1));
        int b = Integer.parseInt(m.group(3));
        switch (m.group(2)) {
            case "+": return String.valueOf(a + b);
            case "-": return String.valueOf(a - b);
            case "\u00d7": return String.valueOf(a * b);
            default:
                assertEquals(question, 0, a % b);
                return String.valueOf(a / b);
        }
    }

    /**
     * getDeclaredField finds only fields declared on the quiz's concrete class, not inherited
     * ones.
     */
    private static MediaPlayer sound(Activity quiz, String name) throws Exception {
        return (MediaPlayer) quiz.getClass().getDeclaredField(name).get(quiz);
    }

    /**
     * Pauses any sound still playing, so a STARTED state after the next tap comes from that tap
     * and not from an earlier one.
     */
    private static void quiet(Activity quiz) throws Exception {
        for (String name : new String[]{"correctSound1", "correctSound2", "correctSound3", "correctSound4",
                "wrongSound1", "wrongSound2", "wrongSound3"}) {
            if (sound(quiz, name).isPlaying()) {
                sound(quiz, name).pause();
            }
        }
    }

    /**
     * Returns the position in OPTIONS of the option whose text equals the answer; the failure
     * message shows the question.
     */
    private static int optionHolding(Activity quiz, String answer) {
        for (int k = 0; k < 4; k++) {
            if (text(quiz, OPTIONS[k]).equals(answer)) {
                return k;
            }
        }
        throw new AssertionError(text(quiz, R.id.textque) + " has no option " + answer);
    }

    /**
     * Plays the instruction, checks a wrong tap, answers all but the last question and returns the
     * option holding the last answer.
     */
    private static int playToLastQuestion(Activity quiz, String instruction, int questions) throws Exception {
        // The play button speaks the instruction, which is checked as a numbers asset.
        quiz.findViewById(R.id.btnplay).performClick();
        PlayedAsset.assertPlaying(Analytics.AssetFolder.NUMBERS, instruction);

        String first = text(quiz, R.id.textque);
        int right = optionHolding(quiz, result(first));
        int wrong = (right + 1) % 4;
        quiet(quiz);
        quiz.findViewById(OPTIONS[wrong]).performClick();
        assertEquals(first, text(quiz, R.id.textque));
        // A wrong tap on option k expects wrongSound(k+1), except option 3, which expects
        // wrongSound1; e.g. wrong = 2 expects wrongSound3.
        assertEquals(State.STARTED, shadowOf(sound(quiz, "wrongSound" + (wrong == 3 ? 1 : wrong + 1))).getState());

        // The loop first answers the first question, already tried wrongly, and answers questions
        // - 1 in all: with questions = 10 it makes nine correct taps and leaves the tenth for the
        // caller.
        for (int q = 1; q < questions; q++) {
            String question = text(quiz, R.id.textque);
            int k = optionHolding(quiz, result(question));
            quiet(quiz);
            quiz.findViewById(OPTIONS[k]).performClick();
            // Each correct tap must bring up a different question.
            assertNotEquals(question, text(quiz, R.id.textque));
            assertEquals(question, State.STARTED, shadowOf(sound(quiz, "correctSound" + (k + 1))).getState());
        }
        return optionHolding(quiz, result(text(quiz, R.id.textque)));
    }

    private static void assertStartsAgain(Activity quiz) {
        assertTrue(quiz.isFinishing());
        Intent again = shadowOf(quiz).getNextStartedActivity();
        assertEquals(quiz.getClass().getName(), again.getComponent().getClassName());
    }

    @Test
    public void additionAnswersEveryQuestionAndStartsAgain() throws Exception {
        Addition quiz = Robolectric.buildActivity(Addition.class).setup().get();
        int last = playToLastQuestion(quiz, "Count the total number of apples and strawberries in the given picture", 10);
        quiz.findViewById(OPTIONS[last]).performClick();
        assertStartsAgain(quiz);
    }

    @Test
    public void subtractionAnswersEveryQuestionAndStartsAgain() throws Exception {
        Subtraction quiz = Robolectric.buildActivity(Subtraction.class).setup().get();
        int last = playToLastQuestion(quiz, "Using subtraction solve the equations in the given picture", 20);
        quiz.findViewById(OPTIONS[last]).performClick();
        assertStartsAgain(quiz);
    }

    @Test
    public void subtractionFinishesWhenTheLastAnswerIsTheThirdOption() throws Exception {
        Subtraction quiz = Robolectric.buildActivity(Subtraction.class).setup().get();
        int last = playToLastQuestion(quiz, "Using subtraction solve the equations in the given picture", 20);
        // the shipped questions never put the last answer third
        quiz.<TextView>findViewById(OPTIONS[2]).setText(text(quiz, OPTIONS[last]));
        quiz.findViewById(OPTIONS[2]).performClick();
        assertStartsAgain(quiz);
    }

    @Test
    public void multiplicationAnswersEveryQuestionAndFinishesAsItStartsAgain() throws Exception {
        Multiplication quiz = Robolectric.buildActivity(Multiplication.class).setup().get();
        int last = playToLastQuestion(quiz, "Using multiplication solve the equations in the given picture", 25);
        quiz.findViewById(OPTIONS[last]).performClick();
        assertStartsAgain(quiz);
    }

    @Test
    public void divisionAnswersEveryQuestionAndStartsAgain() throws Exception {
        // The controller is kept because the assertions below expect controller.get() to return a
        // new instance once the quiz has restarted.
        ActivityController<Division> controller = Robolectric.buildActivity(Division.class).setup();
        Division quiz = controller.get();
        String first = text(quiz, R.id.textque);
        int last = playToLastQuestion(quiz, "Using division solve the equations in the given picture", 25);
        quiz.findViewById(OPTIONS[last]).performClick();
        ShadowLooper.idleMainLooper();
        assertNotEquals(quiz, controller.get());
        // The new instance starts at the same first question the old one showed.
        assertEquals(first, text(controller.get(), R.id.textque));
        for (String name : new String[]{"correctSound1", "correctSound2", "correctSound3", "correctSound4",
                "wrongSound1", "wrongSound2", "wrongSound3"}) {
            // Every sound player of the replaced instance must be in END, that is released.
            assertEquals(name, State.END, shadowOf(sound(quiz, name)).getState());
        }
    }
}
