/*
 * Launches ActHome with no session in the prefs and follows the logged-out path: the login entry
 * reads "LOGIN", and clicking its row puts FragmentLogin in the content frame with its username
 * and password fields.
 */
package com.calrovik.making.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calrovik.R;
import com.calrovik.Screens;
import com.calrovik.making.fragment.FragmentLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: App and ActHome as the manifest joins them, logged out. */
@RunWith(RobolectricTestRunner.class)
public class ActHomeStartTest {

    @Test
    public void loggedOutHomeOpensTheLoginForm() {
        ActHome home = Robolectric.buildActivity(ActHome.class).setup().get();
        // Gives start-up work 1.5 seconds of looper time.
        Screens.idleFor(1500);

        TextView login = home.findViewById(R.id.tv_login);
        assertEquals("LOGIN", login.getText().toString());

        // The click goes to the row tr_login, while the text checked above sits in tv_login.
        home.findViewById(R.id.tr_login).performClick();
        Screens.idleFor(300);
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(shown instanceof FragmentLogin);
        View form = shown.getView();
        // Both fields are looked up in the fragment's own view.
        assertNotNull(form.findViewById(R.id.etUserName));
        assertNotNull(form.findViewById(R.id.etUserPassword));
    }
}
