/*
 * Drives a full login from the drawer's LOGIN row, with three cases in order on one form: empty
 * fields are refused, a wrong password is refused, and the seeded user rahul logs in. After the
 * login the home activity restarts and shows that user's menu and drawer. Each case types into the
 * same fields the previous case left filled, so the order of the steps matters.
 */
package com.calrovik.making.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.R;
import com.calrovik.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Log in through the drawer's LOGIN row against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void logsInASeedUserAndRefusesEmptyFieldsAndAWrongPassword() {
        ActHome home = Robolectric.buildActivity(ActHome.class).setup().get();
        Screens.idleFor(500);
        home.findViewById(R.id.tr_login).performClick();
        Screens.idleFor(200);
        // Tapping the row swaps a fragment into content_frame rather than starting an activity, so
        // the form's views are looked up from that fragment's view.
        View form = home.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        EditText userName = form.findViewById(R.id.etUserName);
        EditText password = form.findViewById(R.id.etUserPassword);
        View signIn = form.findViewById(R.id.btn_sign_up);

        // With both fields empty the username check runs first, so the toast names the username
        // and not the password.
        signIn.performClick();
        assertEquals("Please Enter Username", ShadowToast.getTextOfLatestToast());

        userName.setText("rahul");
        password.setText("wrong");
        signIn.performClick();
        // The refusal for a wrong password comes back from the server after a delay, so the toast
        // is polled with Screens.settle instead of read at once.
        assertTrue(Screens.settle(() -> "Invalid Username or password..!!".equals(ShadowToast.getTextOfLatestToast())));
        SharedPreferences prefs = home.getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        // The default of false lets the check pass whether the key is absent or was stored as
        // false.
        assertFalse(prefs.getBoolean("is_login", false));

        password.setText("rahul@123");
        signIn.performClick();
        // A successful login finishes this ActHome and starts a new one, so the test first waits
        // for isFinishing and then reads the intent it launched.
        assertTrue(Screens.settle(home::isFinishing));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ActHome.class.getName(), next.getComponent().getClassName());
        assertEquals("101", prefs.getString("user_id", ""));

        // Robolectric records started activities without launching them, so the restarted home is
        // built from the captured intent.
        ActHome loggedIn = Robolectric.buildActivity(ActHome.class, next).setup().get();
        RecyclerView tiles = loggedIn.findViewById(R.id.rvHomeMenu);
        // rahul's 20 menu ids from the stand-in replace the 7 public tiles
        assertTrue(Screens.settle(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() == 20));
        // Once logged in, the drawer row reads LOGOUT and shows the user's full name.
        assertEquals("LOGOUT", ((TextView) loggedIn.findViewById(R.id.tv_login)).getText().toString());
        assertEquals("Rahul Patil", ((TextView) loggedIn.findViewById(R.id.tv_navUserName)).getText().toString());
        // For this user the Leave row is shown, the Add Stock row is hidden and the punch-in
        // button exists.
        assertEquals(View.VISIBLE, loggedIn.findViewById(R.id.trLeave).getVisibility());
        assertEquals(View.GONE, loggedIn.findViewById(R.id.trAddStock).getVisibility());
        assertNotNull(loggedIn.findViewById(R.id.btnPunchIn));
    }
}
