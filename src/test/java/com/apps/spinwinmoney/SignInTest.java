package com.apps.spinwinmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.apps.spinwinmoney.fragment.TaskBanner;

import org.junit.Test;

public class SignInTest extends AppSupport {

    @Test
    public void newUserLandsOnTheTaskTabWithTheServersBalance() {
        MainActivity main = signInToMain("new.user@example.com");

        assertEquals("Task", ((TextView) main.findViewById(R.id.txtAppbar)).getText().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof TaskBanner);
        assertEquals("0", ((TextView) main.findViewById(R.id.txtPoint)).getText().toString());
        assertEquals("login", Application.preferences.getIsLogin());
    }
}
