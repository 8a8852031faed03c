/*
 * Checks sign-in against the server. Correct credentials replace the login layout with the tabs
 * and store the username, session id and flag. After that, a new activity opens straight on the
 * tabs. An empty password or a wrong one shows a Snackbar, keeps the login layout and stores
 * nothing.
 */
package com.library.dmsyudha.mymvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SignInTest extends AppTest {

    @Test
    public void goodCredentialsOpenTheTabsAndStoreTheSession() throws Exception {
        final MainActivity activity = signIn(NIP, "budi123");
        // The reply is handled only when the main looper runs, so right after the click the login
        // layout is still shown.
        assertNull(activity.findViewById(R.id.tabs));

        assertTrue(waitFor(() -> activity.findViewById(R.id.tabs) != null));
        assertNull(activity.findViewById(R.id.btn_login));
        SharedPreferences pref = activity.getPreferences(Context.MODE_PRIVATE);
        assertEquals(NIP, pref.getString(Constants.USERNAME, null));
        assertNotNull(pref.getString(Constants.SESSION_ID, null));
        assertTrue(pref.getBoolean(Constants.IS_LOGGED_IN, false));

        // A fresh activity reads the stored flag in onCreate and skips the login layout.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(again.findViewById(R.id.tabs));
        assertNull(again.findViewById(R.id.btn_login));
    }

    @Test
    public void emptyFieldsAndAWrongPasswordStoreNothing() throws Exception {
        final MainActivity empty = signIn(NIP, "");
        assertTrue(waitFor(() -> snackbar(empty) != null));
        assertEquals("Isi terlebih dahulu", snackbar(empty));

        final MainActivity activity = signIn(NIP, "salah");
        assertTrue(waitFor(() -> snackbar(activity) != null));
        assertEquals("NIP atau password salah", snackbar(activity));
        assertNotNull(activity.findViewById(R.id.btn_login));
        assertNull(activity.findViewById(R.id.tabs));
        // Neither failure reaches the branch that writes the preferences.
        assertFalse(activity.getPreferences(Context.MODE_PRIVATE).contains(Constants.USERNAME));
        assertFalse(activity.getPreferences(Context.MODE_PRIVATE).getBoolean(Constants.IS_LOGGED_IN, false));
    }
}
