package com.apps.spinwinmoney;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.apps.spinwinmoney.activity.GmailLoginActivity;
import com.apps.spinwinmoney.retrofit.RetroClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

/**
 * Runs the stand-in server on the port of the app's server_url setting, and joins the app's
 * screens as a user does: sign-in through the launcher, clicks, waiting for the server's replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppSupport {
    /**
     * The field is static, so one server serves every test class in the JVM. It is never stopped.
     */
    private static AppServer server;

    @Before
    public void startServer() {
        if (server == null) {
            // The port comes from server_url. A URL without an explicit port gives -1.
            server = new AppServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
            server.start();
        }
    }

    /**
     * Runs the main looper until the condition holds; Retrofit's callbacks arrive through it.
     */
    public static void waitFor(BooleanSupplier condition) {
        // 500 rounds of 20 ms is about 10 s of sleep before the test fails.
        for (int i = 0; i < 500; i++) {
            // The looper idles first, so a condition met by pending posts returns without
            // sleeping.
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for the app");
    }

    /**
     * A click as a user makes it: ButterKnife's listeners open again only once the looper idles.
     */
    public static void click(View view) {
        // The idle before the click lets ButterKnife's posted re-enable run; without it, a second
        // click in a row would be dropped.
        shadowOf(getMainLooper()).idle();
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Signs in through the launcher: the sign-in screen is handed the account the user picked.
     * Returns the launcher, finished, having started MainActivity. A user already signed in is
     * signed out first, as MainActivity's sign-out does.
     */
    public static GmailLoginActivity signIn(String email) {
        // Marking the user logged out makes the launcher show sign-in instead of skipping straight
        // to the main screen.
        Application.preferences.setIsLogin("logout");
        final GmailLoginActivity login = Robolectric.buildActivity(GmailLoginActivity.class).setup().get();
        click(login.findViewById(R.id.btnGoogleSignIn));
        Intent signInScreen = shadowOf(login).getNextStartedActivityForResult().intent;
        Intent account = new Intent()
                .putExtra(GoogleSignIn.EXTRA_EMAIL, email)
                .putExtra(GoogleSignIn.EXTRA_GIVEN_NAME, "Asha")
                .putExtra(GoogleSignIn.EXTRA_FAMILY_NAME, "Rao");
        // The picked account returns to the launcher as the sign-in screen's result.
        shadowOf(login).receiveResult(signInScreen, Activity.RESULT_OK, account);
        waitFor(login::isFinishing);
        return login;
    }

    /**
     * Signs in and opens the main screen that the launcher started.
     */
    public static MainActivity signInToMain(String email) {
        // This is the MainActivity intent the finished launcher started.
        Intent main = shadowOf(signIn(email)).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /**
     * Credits a task for the signed-in user straight through the API, as its screen would.
     */
    public static JSONObject earn(String tagId) throws Exception {
        JSONObject data = new JSONObject()
                .put("token", Application.preferences.getToken())
                .put("uniqueId", Application.preferences.getUniqueId())
                .put("tagId", tagId);
        // execute() runs on the test thread, so no looper idling is needed.
        String body = RetroClient.getApiService()
                .doAddPoint(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString()))
                .execute().body();
        JSONObject answer = new JSONObject(body);
        // The new net_balance is stored so screens show it. A missing data or balance throws and
        // fails the test.
        Application.preferences.setNetBalance(answer.getJSONObject("data").getJSONObject("balance").getString("net_balance"));
        return answer;
    }
}
