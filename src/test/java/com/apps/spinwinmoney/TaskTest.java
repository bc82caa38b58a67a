/*
 * Robolectric tests that sign in, tap task buttons on the main screen, and then check the toasts,
 * the point and balance labels, the launched intents and the values left in
 * Application.preferences. Each test signs in through the AppSupport helpers and taps with click.
 * Before asserting, it uses waitFor or waitForToast so that the answers have arrived. The tests
 * cover four things: a daily check-in credited once, a WhatsApp share credited only when its
 * result comes back, the friend-code rules, and the screen or link each start button opens.
 */
package com.apps.spinwinmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.apps.spinwinmoney.activity.ColorQuizActivity;
import com.apps.spinwinmoney.activity.TodayOfferActivi;
import com.apps.spinwinmoney.activity.WatchVideoActivity;
import com.apps.spinwinmoney.fragment.InviteEarnFragmnet;
import com.apps.spinwinmoney.fragment.TaskBanner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class TaskTest extends AppSupport {

    /**
     * Polls until the most recent toast has exactly this text; only the latest toast is compared.
     * Each call in these tests therefore expects a text different from the toast before it, or the
     * wait could pass on a stale toast.
     */
    static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void checkInCreditsOnceADay() {
        MainActivity main = signInToMain("checkin@example.com");

        click(main.findViewById(R.id.btnDailyCheckIn));
        waitForToast("10 Credits added");
        // After one check-in, the point label shows the bare number 10 and the balance label wraps
        // it as "Your balance: 10 Credits".
        assertEquals("10", SignInTest.text(main, R.id.txtPoint));
        assertEquals("Your balance: 10 Credits", SignInTest.text(main, R.id.txtMesgaeBalance));

        // A second tap on the same day must be refused and must leave the points at 10.
        click(main.findViewById(R.id.btnDailyCheckIn));
        waitForToast("You have already completed this task today");
        assertEquals("10", SignInTest.text(main, R.id.txtPoint));
    }

    @Test
    public void aShareIsCreditedWhenItComesBack() {
        MainActivity main = signInToMain("sharer@example.com");

        click(main.findViewById(R.id.btnWhatsUpShare));
        // The share is started for a result, so the test can hand a result back to main.
        IntentForResult share = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.whatsapp", share.intent.getPackage());
        assertEquals(TaskBanner.SendMessageFriedn + Application.preferences.getAppUpdateLink(),
                share.intent.getStringExtra(Intent.EXTRA_TEXT));
        // Nothing is credited while the share screen is still open.
        assertEquals("0", Application.preferences.getNetBalance());

        // Even a cancelled result with no data is expected to credit the share: the points reach
        // 10 and the WhatsApp share flag becomes "1".
        shadowOf(main).receiveResult(share.intent, Activity.RESULT_CANCELED, null);
        waitFor(() -> "10".equals(SignInTest.text(main, R.id.txtPoint)));
        assertEquals("1", Application.preferences.getWhatsAppShare());
    }

    /**
     * Opens the friend-code dialog, fills in the code and submits it; getLatestDialog is the
     * dialog opened by that click.
     */
    static void enterFriendCode(MainActivity main, String code) {
        click(main.findViewById(R.id.btnInputFriendCode));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edtFriendCode)).setText(code);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtSubmit).performClick();
    }

    @Test
    public void friendCodeLinksOnceToAnotherUsersCode() {
        // Registers a second account first so its invitation code can be captured before the
        // friend signs in.
        signIn("referrer@example.com");
        String referrerCode = Application.preferences.getUserInvitationCode();
        MainActivity main = signInToMain("friend@example.com");

        // The preferences now hold the friend's session, so this submits the friend's own code and
        // must be rejected.
        enterFriendCode(main, Application.preferences.getUserInvitationCode());
        waitForToast("You cannot use your own code");
        enterFriendCode(main, "NOCODE");
        waitForToast("Invalid invitation code");
        // Both rejections leave the parent-code flag at "0".
        assertEquals("0", Application.preferences.getParentCodeVerify());

        enterFriendCode(main, referrerCode);
        waitForToast("Friend code applied");
        assertEquals("1", Application.preferences.getParentCodeVerify());
        // A second friend code, even the same one, is refused once one has been applied.
        enterFriendCode(main, referrerCode);
        waitForToast("You have already used a friend code");
    }

    @Test
    public void eachStartButtonOpensItsScreen() {
        MainActivity main = signInToMain("starter@example.com");
        // The buttons and screens arrays are paired by index.
        int[] buttons = {R.id.btnQuiz, R.id.btnHotOffer, R.id.btnTodayOffer};
        Class<?>[] screens = {ColorQuizActivity.class, WatchVideoActivity.class, TodayOfferActivi.class};
        for (int i = 0; i < buttons.length; i++) {
            click(main.findViewById(buttons[i]));
            // getNextStartedActivity consumes the intent, so each loop pass sees the activity its
            // own click started.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Tapping the Today offer button is expected to leave main in the static
        // TodayOfferActivi.mainActivity.
        assertSame(main, TodayOfferActivi.mainActivity);

        click(main.findViewById(R.id.btnRateUs));
        assertEquals(Application.preferences.getAppUpdateLink(), shadowOf(main).getNextStartedActivityForResult().intent.getDataString());
        click(main.findViewById(R.id.btnYouTube));
        assertEquals(Application.preferences.getYouTubeLink(), shadowOf(main).getNextStartedActivityForResult().intent.getDataString());
        click(main.findViewById(R.id.btnFbShare));
        assertEquals("com.facebook.katana", shadowOf(main).getNextStartedActivityForResult().intent.getPackage());

        click(main.findViewById(R.id.btnInviteEarn));
        // Invite & Earn swaps a fragment into the content container, so the test waits for it
        // before checking that the invite code view is shown.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof InviteEarnFragmnet);
        assertTrue(main.findViewById(R.id.txtInviteCode).isShown());
    }
}
