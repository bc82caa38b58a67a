// Stand-in for the Google Sign-In SDK: reads the picked account from the sign-in screen's result intent.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {

    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_GIVEN_NAME = "givenName";
    public static final String EXTRA_FAMILY_NAME = "familyName";
    public static final String EXTRA_PHOTO_URL = "photoUrl";

    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /**
     * Reads the account from plain string extras, unlike the SDK's Play services result; a missing
     * email gives status 12501, sign-in cancelled.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        if (email == null || email.isEmpty()) {
            return Task.forException(new ApiException(SIGN_IN_CANCELLED));
        }
        String photo = data.getStringExtra(EXTRA_PHOTO_URL);
        Uri photoUrl = photo == null || photo.isEmpty() ? null : Uri.parse(photo);
        return Task.forResult(new GoogleSignInAccount(email,
                data.getStringExtra(EXTRA_GIVEN_NAME),
                data.getStringExtra(EXTRA_FAMILY_NAME),
                photoUrl));
    }
}
