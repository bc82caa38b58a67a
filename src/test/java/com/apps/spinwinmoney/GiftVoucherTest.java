/*
 * Checks the gift card flow. The voucher screen opened from the main screen lists the cards and
 * refuses any card the balance cannot cover or that today's task still blocks. It passes an
 * affordable card on to the redeem screen. A redeem sends the request, empties the balance, and
 * then shows as a row in the voucher screen's history. The private helpers open the voucher screen
 * from a fresh click, lay out its card list so rows exist, and read dialog and row text.
 */
package com.apps.spinwinmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.apps.spinwinmoney.activity.GiftWoucherActivty;
import com.apps.spinwinmoney.activity.NewGiftcardWouchar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GiftVoucherTest extends AppSupport {

    @Test
    public void theGiftCardTabListsTheServersCardsWithPointsAndPrices() {
        NewGiftcardWouchar voucher = openVoucher(signInToMain("cards.list@example.com")).get();

        RecyclerView cards = cards(voucher);
        // Points and price pairs in list order. Prices are compared after a trailing ".0" is
        // stripped, so a price shown as 5.0 or as 5 passes either way.
        String[][] expected = {{"50", "\u20B9 5"}, {"500", "\u20B9 50"}, {"1000", "\u20B9 100"}, {"500", "$ 1"}, {"2500", "$ 5"}};
        assertEquals(expected.length, cards.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            View row = cards.getChildAt(i);
            assertEquals(expected[i][0], text(row, R.id.txtPoint));
            assertEquals(expected[i][1], text(row, R.id.txtRupees).replaceAll("\\.0$", ""));
        }
    }

    @Test
    public void aCardBeyondTheBalanceIsRefusedWithADialog() {
        NewGiftcardWouchar voucher = openVoucher(signInToMain("cards.poor@example.com")).get();

        // The first card costs 50 points, and this new account holds none.
        click(cards(voucher).getChildAt(0));

        assertEquals("You have not enough balance", dialogMessage());
        assertNull(shadowOf(voucher).getNextStartedActivity());
    }

    @Test
    public void redeemingACardTheBalanceJustCoversLowersTheBalanceAndShowsTheRequestInTheHistory() throws Exception {
        MainActivity main = signInToMain("cards.redeem@example.com");
        // These three earns add 20, 20 and 10, exactly the 50 points the first card costs, so the
        // redeem must leave the balance at zero.
        earn("12");
        earn("12");
        earn("1");
        ActivityController<NewGiftcardWouchar> voucher = openVoucher(main);
        click(cards(voucher.get()).getChildAt(0));

        Intent redeemScreen = shadowOf(voucher.get()).getNextStartedActivity();
        assertEquals(GiftWoucherActivty.class.getName(), redeemScreen.getComponent().getClassName());
        // The redeem screen gets the card's id, type and cost as string extras, with an empty
        // image address.
        assertEquals("1", redeemScreen.getStringExtra("giftcardId"));
        assertEquals("0", redeemScreen.getStringExtra("cardType"));
        assertEquals("50", redeemScreen.getStringExtra("point"));
        assertEquals("", redeemScreen.getStringExtra("imgurl"));

        // Moves the voucher screen to the background, as starting the redeem screen would, so it
        // can be restarted later and load its history again.
        voucher.pause().stop();
        GiftWoucherActivty redeem = Robolectric.buildActivity(GiftWoucherActivty.class, redeemScreen).setup().get();
        ((EditText) redeem.findViewById(R.id.edtAccount)).setText("9876543210");
        click(redeem.findViewById(R.id.btnRedeem));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.taxtMessage) != null);

        assertEquals("Redeem request sent", dialogMessage());
        assertEquals("0", Application.preferences.getNetBalance());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txtOk));
        assertTrue(redeem.isFinishing());
        // Earning the 5 point quiz reward afterwards returns a server balance of 5. This shows the
        // server also took the 50 off, not only the local preference.
        assertEquals("5", earn("6").getJSONObject("data").getJSONObject("balance").getString("net_balance"));

        // Bringing the voucher screen back shows the history, which now holds the one request.
        voucher.restart().resume();
        waitFor(() -> history(voucher.get()).getAdapter() != null);
        ListView history = history(voucher.get());
        assertEquals(1, history.getAdapter().getCount());
        View row = history.getAdapter().getView(0, null, history);
        assertEquals("Requested", text(row, R.id.txtStatus));
        assertEquals("9876543210", text(row, R.id.txtEmailOrMobileNo));
    }

    @Test
    public void anEmptyAccountIsRefusedAndNothingIsSent() throws Exception {
        MainActivity main = signInToMain("cards.blank@example.com");
        for (int i = 0; i < 3; i++) {
            earn("12");
        }
        NewGiftcardWouchar voucher = openVoucher(main).get();
        click(cards(voucher).getChildAt(0));
        Intent redeemScreen = shadowOf(voucher).getNextStartedActivity();
        GiftWoucherActivty redeem = Robolectric.buildActivity(GiftWoucherActivty.class, redeemScreen).setup().get();
        ((EditText) redeem.findViewById(R.id.edtAccount)).setText("  ");
        Dialog before = ShadowDialog.getLatestDialog();
        click(redeem.findViewById(R.id.btnRedeem));

        assertEquals("Please enter your Paytm mobile number", ShadowToast.getTextOfLatestToast());
        // The latest dialog being the same as before the click means no request dialog was shown.
        assertSame(before, ShadowDialog.getLatestDialog());
        assertFalse(redeem.isFinishing());
        // The three earns of 20 each stay untouched.
        assertEquals("60", Application.preferences.getNetBalance());
    }

    @Test
    public void todaysRedeemTaskBlocksRedeemingUntilTheInstallLimitIsReached() throws Exception {
        MainActivity main = signInToMain("cards.task@example.com");
        for (int i = 0; i < 3; i++) {
            earn("12");
        }
        // Sets today's redeem task. As the assertions show, redeeming is then blocked while the
        // verified install count is below the install limit.
        Application.preferences.setTodayRedeemTask("1");
        NewGiftcardWouchar voucher = openVoucher(main).get();

        click(cards(voucher).getChildAt(0));
        assertEquals(voucher.getString(R.string.your_today_task_finished), dialogMessage());
        assertNull(shadowOf(voucher).getNextStartedActivity());

        click(ShadowDialog.getLatestDialog().findViewById(R.id.txtOk));
        // Raising the verified install count to the limit lifts the block, so the same card now
        // opens the redeem screen.
        Application.preferences.setAppInstallVerify(Application.preferences.getinstallApplicationlimit());
        click(cards(voucher).getChildAt(0));
        assertEquals(GiftWoucherActivty.class.getName(), shadowOf(voucher).getNextStartedActivity().getComponent().getClassName());
    }

    private static ActivityController<NewGiftcardWouchar> openVoucher(MainActivity main) {
        // Clears earlier started activities so the lookup below returns the one started by this
        // click.
        shadowOf(main).clearNextStartedActivities();
        click(main.findViewById(R.id.layoutGiftWouchar));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NewGiftcardWouchar.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(NewGiftcardWouchar.class, intent).setup();
    }

    private static RecyclerView cards(NewGiftcardWouchar voucher) {
        // The list may be filled after the screen starts, so this waits for both the view and its
        // adapter.
        waitFor(() -> voucher.findViewById(R.id.recycler_view1) != null
                && ((RecyclerView) voucher.findViewById(R.id.recycler_view1)).getAdapter() != null);
        RecyclerView cards = voucher.findViewById(R.id.recycler_view1);
        // A RecyclerView creates child rows only during layout, so it is measured and laid out at
        // 1080 by 1920. Without this step, getChildCount would be zero.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 1920);
        return cards;
    }

    private static ListView history(NewGiftcardWouchar voucher) {
        return voucher.findViewById(R.id.listView);
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails at once if the latest dialog was already dismissed, so an old message is never
        // read.
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.taxtMessage)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
