/*
 * Tests the support screens: the FAQ list, the privacy and about pages, and support tickets. A
 * screen is reached by clicking a row and then building, with open, the activity that click
 * started, so each open uses up the next started activity. Expandable lists are measured and laid
 * out before their child views are read, and again after each expand. This is because rows exist
 * only after layout, and expanding a group shifts the later groups down.
 */
package com.apps.spinwinmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.apps.spinwinmoney.activity.FaqActivity;
import com.apps.spinwinmoney.activity.PrivacyPolicyActivity;
import com.apps.spinwinmoney.activity.ShowFeedbackActivity;
import com.apps.spinwinmoney.activity.SupportUsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SupportTest extends AppSupport {

    @Test
    public void faqListsTheQuestionsAndExpandingOneShowsItsAnswer() {
        MainActivity main = signInToMain("support.faq@example.com");
        // Reached through the drawer entry labelled Policy.
        SupportUsActivity support = ListsTest.fromDrawer(main, "Policy", SupportUsActivity.class);
        click(support.findViewById(R.id.layoutfaq));
        ExpandableListView faq = open(support, FaqActivity.class).findViewById(R.id.lvExp);
        layOut(faq);

        String[] questions = main.getResources().getStringArray(R.array.faq_questions);
        String[] answers = main.getResources().getStringArray(R.array.faq_answers);
        // All groups start collapsed, so each child view is one question header.
        assertEquals(questions.length, faq.getChildCount());
        for (int i = 0; i < questions.length; i++) {
            assertEquals(questions[i], text(faq.getChildAt(i), R.id.lblListHeader));
        }
        // Expanding group 2 puts its answer right after it, at position 3, and pushes the later
        // questions down by one.
        faq.performItemClick(faq.getChildAt(2), 2, faq.getItemIdAtPosition(2));
        layOut(faq);
        assertTrue(faq.isGroupExpanded(2));
        assertEquals(answers[2], text(faq.getChildAt(3), R.id.lblListItem));
    }

    @Test
    public void thePrivacyAndAboutRowsShowTheirPages() {
        SupportUsActivity support = Robolectric.buildActivity(SupportUsActivity.class).setup().get();

        // Both rows open the same activity; the title and text show which page it is.
        click(support.findViewById(R.id.layoutprivacy));
        PrivacyPolicyActivity privacy = open(support, PrivacyPolicyActivity.class);
        assertEquals("Privacy Policy", text(privacy, R.id.txtAppbarList));
        assertEquals(support.getString(R.string.privacy_policy_text), text(privacy, R.id.txtPolicy));

        click(support.findViewById(R.id.layoutaboutus));
        PrivacyPolicyActivity about = open(support, PrivacyPolicyActivity.class);
        assertEquals("About Us", text(about, R.id.txtAppbarList));
        assertEquals(support.getString(R.string.about_us_text), text(about, R.id.txtPolicy));
    }

    @Test
    public void sentTicketsShowInTheHistoryAsPendingEachWithItsOwnQuestion() {
        signInToMain("support.ticket@example.com");
        // Builds the support screen directly instead of from the drawer; the account stays signed
        // in.
        SupportUsActivity support = Robolectric.buildActivity(SupportUsActivity.class).setup().get();
        click(support.findViewById(R.id.layoutfeedback));
        ShowFeedbackActivity feedback = open(support, ShowFeedbackActivity.class);
        // Waits for the first history load so the ticket counts below start from the loaded list.
        waitFor(() -> history(feedback).getExpandableListAdapter() != null);

        String[] questions = {"My quiz credits did not arrive", "My video credits did not arrive"};
        for (int i = 0; i < questions.length; i++) {
            // A final copy of the expected count for the lambda: one ticket after the first send,
            // two after the second.
            final int tickets = i + 1;
            ((EditText) feedback.findViewById(R.id.edtSubject)).setText("Missing credits");
            ((EditText) feedback.findViewById(R.id.edtDescription)).setText(questions[i]);
            click(feedback.findViewById(R.id.btnSend));
            waitFor(() -> "Your ticket has been sent".equals(ShadowToast.getTextOfLatestToast()));
            // Waits until the reloaded history shows that many tickets.
            waitFor(() -> history(feedback).getExpandableListAdapter() != null
                    && history(feedback).getExpandableListAdapter().getGroupCount() == tickets);
        }

        ExpandableListView history = history(feedback);
        layOut(history);
        // Expanding group 0 shows its child at position 1 and moves group 1 to position 2.
        // Expanding group 1 then puts its child at 3, so group g sits at 2g with its child at
        // 2g+1.
        history.performItemClick(history.getChildAt(0), 0, history.getItemIdAtPosition(0));
        layOut(history);
        history.performItemClick(history.getChildAt(2), 2, history.getItemIdAtPosition(2));
        layOut(history);
        for (int group = 0; group < questions.length; group++) {
            assertEquals("Missing credits", text(history.getChildAt(2 * group), R.id.lblListHeader));
            assertEquals("Question : " + questions[group], text(history.getChildAt(2 * group + 1), R.id.lblListItem));
            assertEquals("Pending", text(history.getChildAt(2 * group + 1), R.id.lblStatus));
        }
        // The subject field is cleared after a send.
        assertEquals("", text(feedback, R.id.edtSubject));
    }

    @Test
    public void aTicketWithAnEmptyFieldIsRefusedAndNotSent() {
        signInToMain("support.empty@example.com");
        ShowFeedbackActivity feedback = Robolectric.buildActivity(ShowFeedbackActivity.class).setup().get();
        waitFor(() -> history(feedback).getExpandableListAdapter() != null);

        // One ticket has a description made only of spaces and one has an empty subject; each must
        // be refused.
        String[][] tickets = {{"Missing credits", "  "}, {"", "My quiz credits did not arrive"}};
        for (String[] ticket : tickets) {
            ((EditText) feedback.findViewById(R.id.edtSubject)).setText(ticket[0]);
            ((EditText) feedback.findViewById(R.id.edtDescription)).setText(ticket[1]);
            Dialog before = ShadowDialog.getLatestDialog();
            click(feedback.findViewById(R.id.btnSend));

            assertEquals("Please enter a subject and a description", ShadowToast.getTextOfLatestToast());
            assertSame("no request is sent", before, ShadowDialog.getLatestDialog());
            // The typed subject is kept when the ticket is refused.
            assertEquals(ticket[0], text(feedback, R.id.edtSubject));
        }
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        // Each call takes the next started activity, so calls must follow their clicks in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static ExpandableListView history(ShowFeedbackActivity feedback) {
        return feedback.findViewById(R.id.lvExp);
    }

    private static void layOut(View list) {
        // An exact measure and layout at 1080 by 1920 make the list create its visible child
        // views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
