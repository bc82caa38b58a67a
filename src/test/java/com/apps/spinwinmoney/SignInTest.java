/*
 * Tests signing in and out, and the main screen's navigation. A new account lands on the task tab
 * showing the account's name, email and balance. A second start of the sign-in screen moves
 * straight on, and a canceled account picker leaves the user on the sign-in screen. Signing out
 * clears stored state, and each drawer entry and bottom tab is checked for the screen, link or
 * fragment it opens. The text and dialogMessage helpers are package visible and are used by other
 * test classes too.
 */
package com.apps.spinwinmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.apps.spinwinmoney.activity.CreaditHistoyActivity;
import com.apps.spinwinmoney.activity.FriendListActivity;
import com.apps.spinwinmoney.activity.GmailLoginActivity;
import com.apps.spinwinmoney.activity.NewGiftcardWouchar;
import com.apps.spinwinmoney.activity.ShowFeedbackActivity;
import com.apps.spinwinmoney.activity.SupportUsActivity;
import com.apps.spinwinmoney.fragment.InviteEarnFragmnet;
import com.apps.spinwinmoney.fragment.MoreappsFragmnet;
import com.apps.spinwinmoney.fragment.TaskBanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SignInTest extends AppSupport {

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String dialogMessage() {
        // Reads the newest dialog without checking that it is showing.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.taxtMessage)).getText().toString();
    }

    @Test
    public void newUserLandsOnTheTaskTabWithTheServersBalance() {
        MainActivity main = signInToMain("new.user@example.com");

        assertEquals("Task", text(main, R.id.txtAppbar));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof TaskBanner);
        assertEquals("0", text(main, R.id.txtPoint));
        assertEquals("Asha", text(main, R.id.txtName));
        assertEquals("new.user@example.com", text(main, R.id.textEmail));
        assertEquals("login", Application.preferences.getIsLogin());
    }

    @Test
    public void secondStartSkipsSignIn() {
        signIn("again@example.com");

        GmailLoginActivity second = Robolectric.buildActivity(GmailLoginActivity.class).setup().get();

        assertTrue(second.isFinishing());
        // With a stored sign-in, the login screen finishes at once and starts the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signInWithNoAccountStaysWithAMessage() {
        GmailLoginActivity login = Robolectric.buildActivity(GmailLoginActivity.class).setup().get();
        click(login.findViewById(R.id.btnGoogleSignIn));
        // Takes the intent the sign-in button started for a result, then answers it as canceled
        // with no data, as if no account was picked.
        Intent signInScreen = shadowOf(login).getNextStartedActivityForResult().intent;

        shadowOf(login).receiveResult(signInScreen, Activity.RESULT_CANCELED, null);

        assertFalse(login.isFinishing());
        assertTrue(dialogMessage().startsWith("Sign in failed"));
        // The token stays empty, so nothing was stored from the failed attempt.
        assertEquals("", Application.preferences.getToken());
    }

    @Test
    public void signOutClearsTheStateAndAsksForAnAccountAgain() {
        MainActivity main = signInToMain("leaving@example.com");

        ((ListView) main.findViewById(R.id.slideList)).performItemClick(null, 6, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.r_u_sure_logout), dialogMessage());
        // Confirming must finish the main screen and send the user back to sign-in.
        confirm.findViewById(R.id.txtOk).performClick();

        assertTrue(main.isFinishing());
        assertEquals("logout", Application.preferences.getIsLogin());
        assertEquals("", Application.preferences.getF_UserName());
        Intent login = shadowOf(main).getNextStartedActivity();
        // Builds the login screen from the intent the main screen started. With the state cleared,
        // it stays open and shows the sign-in button.
        GmailLoginActivity again = Robolectric.buildActivity(GmailLoginActivity.class, login).setup().get();
        assertFalse(again.isFinishing());
        assertTrue(again.findViewById(R.id.btnGoogleSignIn).isShown());
    }

    @Test
    public void eachDrawerEntryAndTabOpensItsScreen() {
        MainActivity main = signInToMain("explorer@example.com");
        ListView drawer = (ListView) main.findViewById(R.id.slideList);
        // The expected screen for each drawer position from 0 to 4. A null marks the entry that
        // opens the update link with a view intent instead of a screen.
        Class<?>[] screens = {CreaditHistoyActivity.class, FriendListActivity.class, null, SupportUsActivity.class,
                ShowFeedbackActivity.class};
        for (int position = 0; position < screens.length; position++) {
            drawer.performItemClick(null, position, 0);
            // Each click starts one activity, which is read off in turn.
            Intent started = shadowOf(main).getNextStartedActivity();
            if (screens[position] == null) {
                assertEquals(Intent.ACTION_VIEW, started.getAction());
                assertEquals(Application.preferences.getAppUpdateLink(), started.getDataString());
            } else {
                assertEquals(screens[position].getName(), started.getComponent().getClassName());
            }
        }
        drawer.performItemClick(null, 5, 0);
        // The share entry starts a chooser. Its wrapped intent in EXTRA_INTENT carries the share
        // text: the fixed message followed by the update link.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(TaskBanner.SendMessageFriedn + Application.preferences.getAppUpdateLink(),
                share.getStringExtra(Intent.EXTRA_TEXT));

        main.findViewById(R.id.layoutGiftWouchar).performClick();
        assertEquals(NewGiftcardWouchar.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.layoutMoreApps).performClick();
        // Fragment changes are waited for, unlike the started activities above.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof MoreappsFragmnet);
        assertEquals("More Apps", text(main, R.id.txtAppbar));
        main.findViewById(R.id.layoutInvite).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof InviteEarnFragmnet);
        assertEquals("Invite & Earn", text(main, R.id.txtAppbar));

        // Back from Invite returns to More Apps, so tab changes go onto the back stack.
        main.onBackPressed();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof MoreappsFragmnet);
        assertEquals("More Apps", text(main, R.id.txtAppbar));
        main.findViewById(R.id.layoutTask).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof TaskBanner);
        assertEquals("Task", text(main, R.id.txtAppbar));
    }
}
