// Stand-in for the Google Sign-In SDK: the account the user picked on the sign-in screen.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/**
 * Holds only email, names and photo; the SDK account carries more.
 */
public final class GoogleSignInAccount {

    private final String email;
    private final String givenName;
    private final String familyName;
    private final Uri photoUrl;

    GoogleSignInAccount(String email, String givenName, String familyName, Uri photoUrl) {
        this.email = email;
        this.givenName = givenName;
        this.familyName = familyName;
        this.photoUrl = photoUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
