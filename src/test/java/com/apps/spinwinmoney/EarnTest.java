/*
 * Drives the earning screens and checks the credits they add: the colour quiz, the rewarded video,
 * the daily offer, and an app install found after it. Each test signs in a fresh account through
 * the shared base class and builds the screen with Robolectric. It then checks a toast and the
 * stored balance. The quiz test reads the question off the screen and answers it through two
 * parallel arrays, so those arrays must keep the same order and length.
 */
package com.apps.spinwinmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.apps.spinwinmoney.activity.ColorQuizActivity;
import com.apps.spinwinmoney.activity.TodayOfferActivi;
import com.apps.spinwinmoney.activity.WatchVideoActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class EarnTest extends AppSupport {

    /**
     * Colour names in the same order as BUTTONS, sixteen in each, so an index into one picks the
     * matching entry of the other.
     */
    static final List<String> COLOURS = Arrays.asList("Aqua", "Pink", "Navy Blue", "Red", "Silver", "Olive", "Purple",
            "Teal", "Green", "Maroon", "Grey", "Lime", "Blue", "Yellow", "Black", "Peach");
    static final int[] BUTTONS = {R.id.btnAqua, R.id.btnPink, R.id.btnNaviBlue, R.id.btnRed, R.id.btnSilver, R.id.btnOlive,
            R.id.btnPurple, R.id.btnTeal, R.id.btnGreen, R.id.btnMaroon, R.id.btnGrey, R.id.btnLime, R.id.btnBlue,
            R.id.btnYellow, R.id.btnBlack, R.id.btnPeatch};

    /**
     * Cuts the colour out of the question by dropping the fixed prefix and the last character,
     * then looks it up in COLOURS: "Which one is Teal?" gives "Teal" and index 7. A name that is
     * not in the list gives -1.
     */
    static int askedColour(ColorQuizActivity quiz) {
        String question = SignInTest.text(quiz, R.id.textQuestion);
        return COLOURS.indexOf(question.substring("Which one is ".length(), question.length() - 1));
    }

    @Test
    public void aRightAnswerCreditsAndAWrongOneDoesNot() {
        signIn("quiz@example.com");
        ColorQuizActivity quiz = Robolectric.buildActivity(ColorQuizActivity.class).setup().get();

        int asked = askedColour(quiz);
        // Clicks the next colour's button, wrapping with the modulo so the wrong answer stays in
        // range: with Peach asked (15) it clicks Aqua (0).
        click(quiz.findViewById(BUTTONS[(asked + 1) % BUTTONS.length]));
        assertEquals("Wrong answer, the right one was " + COLOURS.get(asked) + ".", SignInTest.text(quiz, R.id.txtRightAns));

        // Reads the question again, since a new one is shown after each answer.
        asked = askedColour(quiz);
        click(quiz.findViewById(BUTTONS[asked]));
        assertTrue(SignInTest.text(quiz, R.id.txtRightAns).startsWith("Right answer"));
        TaskTest.waitForToast("5 Credits added");
        // Only the right answer pays, so the balance is exactly the single 5 credit reward.
        assertEquals("5", Application.preferences.getNetBalance());
        assertEquals("1", Application.preferences.getQuiz());
    }

    @Test
    public void theRewardedVideoPlaysThroughAndCredits() {
        signIn("video@example.com");

        WatchVideoActivity video = Robolectric.buildActivity(WatchVideoActivity.class).setup().get();

        TaskTest.waitForToast("20 Credits added");
        assertTrue(video.isFinishing());
        assertEquals("20", Application.preferences.getNetBalance());
    }

    @Test
    public void theInstallButtonShowsTheOfferAgainAfterTheScreenResumes() {
        signIn("offer.resume@example.com");
        // Keeps the controller so the screen can be paused and resumed, as when the user returns
        // to it.
        ActivityController<TodayOfferActivi> offer = Robolectric.buildActivity(TodayOfferActivi.class).setup();
        waitFor(() -> true);

        offer.pause().resume();
        click(offer.get().findViewById(R.id.btnAppInstall));

        assertTrue(offer.get().isFinishing());
    }

    /**
     * Starts the offer screen and registers a package in the shadow package manager as if the user
     * had installed it. It then clicks btnTest and checks that the started activity opens the
     * stored update link. Callers may run this more than once on the same package manager.
     */
    static TodayOfferActivi installAppThroughTheOffer(PackageManager packageManager) {
        TodayOfferActivi offer = Robolectric.buildActivity(TodayOfferActivi.class).setup().get();
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.wordgame";
        shadowOf(packageManager).installPackage(app);
        click(offer.findViewById(R.id.btnTest));
        assertEquals(Application.preferences.getAppUpdateLink(), shadowOf(offer).getNextStartedActivity().getDataString());
        return offer;
    }

    @Test
    public void anInstallFoundByTheWatchCreditsOnce() {
        MainActivity main = signInToMain("installer@example.com");
        // Hands the offer screen the main screen through a static field; the point label checked
        // below is on that main screen.
        TodayOfferActivi.mainActivity = main;
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();

        installAppThroughTheOffer(packageManager);
        TaskTest.waitForToast("50 Credits added for appname");
        assertEquals("50", SignInTest.text(main, R.id.txtPoint));
        assertEquals("1", Application.preferences.getAppInstallVerify());

        // Removes the package so the next call can install it again. The second install must be
        // refused with no new credit, leaving the points at 50.
        shadowOf(packageManager).removePackage("com.example.wordgame");
        installAppThroughTheOffer(packageManager);
        TaskTest.waitForToast("This application was already credited");
        assertEquals("50", SignInTest.text(main, R.id.txtPoint));
    }
}
