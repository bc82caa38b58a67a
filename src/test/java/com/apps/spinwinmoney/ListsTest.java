/*
 * Tests the list screens reached from the main screen: credit history, the team of invited
 * friends, more apps, the invite code, and the offline case. Drawer screens are reached by label
 * through pick, which finds the row whose name matches and clicks it. fromDrawer then checks the
 * started activity and builds it. The list helper waits until a screen's ListView has an adapter.
 * The row helper builds a row view straight from the adapter, without laying out the list.
 */
package com.apps.spinwinmoney;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.apps.spinwinmoney.activity.CreaditHistoyActivity;
import com.apps.spinwinmoney.activity.FriendListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ListsTest extends AppSupport {

    @Test
    public void creditsListsEachCreditNewestFirst() throws Exception {
        MainActivity main = signInToMain("lists.credits@example.com");
        // A daily check in worth 10, then the 5 point quiz; the newer one, the quiz, must come
        // first.
        earn("1");
        earn("6");

        ListView credits = list(fromDrawer(main, "Credits", CreaditHistoyActivity.class), R.id.listView);

        assertEquals(2, credits.getAdapter().getCount());
        assertEquals("Colour Quiz", text(row(credits, 0), R.id.txtviewAdd));
        // The pattern accepts the amount written as a whole number or with a trailing ".0".
        assertTrue(text(row(credits, 0), R.id.txtPoint).matches("5(\\.0)?"));
        assertEquals("Daily Check In", text(row(credits, 1), R.id.txtviewAdd));
        assertTrue(text(row(credits, 1), R.id.txtPoint).matches("10(\\.0)?"));
    }

    @Test
    public void myTeamListsTheFriendWhoEnteredTheUsersCode() {
        MainActivity lead = signInToMain("team.lead@example.com");
        // Saves the lead's code before signing out, since after that the preferences hold the next
        // account.
        String code = Application.preferences.getUserInvitationCode();
        signOut(lead);

        MainActivity friend = signInToMain("team.friend@example.com");
        click(friend.findViewById(R.id.btnInputFriendCode));
        Dialog friendCode = ShadowDialog.getLatestDialog();
        ((EditText) friendCode.findViewById(R.id.edtFriendCode)).setText(code);
        click(friendCode.findViewById(R.id.txtSubmit));
        // Waits for the toast, because applying the code may finish only after the screen has
        // returned.
        waitFor(() -> "Friend code applied".equals(ShadowToast.getTextOfLatestToast()));
        signOut(friend);

        // Signs the lead back in to view the team, which must now hold only the friend.
        ListView team = list(fromDrawer(signInToMain("team.lead@example.com"), "My Team", FriendListActivity.class), R.id.listView);
        assertEquals(1, team.getAdapter().getCount());
        assertTrue(text(row(team, 0), android.R.id.text1).startsWith("Asha"));
        assertEquals("team.friend@example.com", text(row(team, 0), android.R.id.text2));
    }

    @Test
    public void moreAppsShowsOnlyRatedAppsAndInstallOpensTheAppsLink() {
        MainActivity main = signInToMain("lists.apps@example.com");
        click(main.findViewById(R.id.layoutMoreApps));
        // Waits for the apps list adapter, then measures and lays out the list so the RecyclerView
        // creates its rows.
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.recycler_view1)).getAdapter() != null);
        RecyclerView apps = main.findViewById(R.id.recycler_view1);
        apps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        apps.layout(0, 0, 1080, 1920);

        // Exactly two rows are expected, in this order.
        assertEquals(2, apps.getChildCount());
        assertEquals("Word Garden", text(apps.getChildAt(0), R.id.txtAppName));
        assertEquals("Pixel Puzzle Box", text(apps.getChildAt(1), R.id.txtAppName));

        // Clears earlier started activities so the next one read is the install click's.
        shadowOf(main).clearNextStartedActivities();
        click(apps.getChildAt(1).findViewById(R.id.txtInstall));
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.pixelpuzzle", store.getDataString());
    }

    @Test
    public void inviteShowsTheUsersCodeAndCopiesItToTheClipboard() {
        MainActivity main = signInToMain("lists.invite@example.com");
        click(main.findViewById(R.id.layoutInvite));

        TextView code = main.findViewById(R.id.txtInviteCode);
        assertFalse(code.getText().toString().isEmpty());
        assertEquals(Application.preferences.getUserInvitationCode(), code.getText().toString());

        // Clicking the code copies it to the clipboard and shows a toast.
        click(code);
        ClipboardManager clipboard = main.getSystemService(ClipboardManager.class);
        assertEquals(code.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Code Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineTheCreditsListAsksForAConnectionAndSendsNothing() throws Exception {
        MainActivity main = signInToMain("lists.offline@example.com");
        earn("1");
        // A null active network is how the shadow connectivity manager reports no connection.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        CreaditHistoyActivity credits = fromDrawer(main, "Credits", CreaditHistoyActivity.class);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.check_connection), ((TextView) dialog.findViewById(R.id.taxtMessage)).getText().toString());
        // No adapter means the credits list was never filled.
        assertNull(((ListView) credits.findViewById(R.id.listView)).getAdapter());
    }

    /** Picks a drawer entry by its label and opens the screen that it starts. */
    static <T extends Activity> T fromDrawer(MainActivity main, String label, Class<T> screen) {
        // Drops earlier started activities so the intent read below comes from this pick.
        shadowOf(main).clearNextStartedActivities();
        pick(main, label);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void signOut(MainActivity main) {
        pick(main, "Signout");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txtOk));
        assertEquals("logout", Application.preferences.getIsLogin());
    }

    private static void pick(MainActivity main, String label) {
        ListView drawer = main.findViewById(R.id.slideList);
        // Builds each entry with getView instead of reading child views, so this works before the
        // drawer has been laid out.
        for (int i = 0; i < drawer.getCount(); i++) {
            View entry = drawer.getAdapter().getView(i, null, drawer);
            if (label.equals(text(entry, R.id.txtName))) {
                // Passes the position as the id too. The idle then runs what the click posted to
                // the main looper, before the caller checks started activities.
                drawer.performItemClick(entry, i, i);
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no entry has the label.
        fail("no drawer entry " + label);
    }

    private static ListView list(Activity screen, int id) {
        ListView list = screen.findViewById(id);
        // Waits until the adapter is set, so callers can read rows at once.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
