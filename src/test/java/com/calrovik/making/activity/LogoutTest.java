/*
 * Writes a logged-in Employee session straight into the shared preferences, opens the home, and
 * logs out through the drawer's LOGOUT row and its confirmation dialog. It then checks that the
 * session keys were cleared and that the home activity the app restarts reads LOGIN again.
 */
package com.calrovik.making.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.calrovik.R;
import com.calrovik.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Log out through the drawer's LOGOUT row while punched out. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void logoutClearsTheSessionAndShowsTheLoggedOutHome() {
        // The session is written before ActHome is built so that the activity finds a logged-in
        // user when it is created. commit() writes synchronously, so the values are in place
        // before setup() runs.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("is_login", true).putString("user_id", "101").putString("user_name", "Rahul Patil")
                .putString("user_type", "Employee").putString("loginType", "Employee").putString("userLoginName", "rahul")
                .putString("userPassword", "rahul@123").putString("userDepartment", "Sales, Marketing").commit();
        ActHome home = Robolectric.buildActivity(ActHome.class).setup().get();
        TextView login = home.findViewById(R.id.tv_login);
        // strStatus is a static field of ActHome, and "0" is the punched-out state these tests
        // reach after an out-punch. The wait makes sure the logout starts from that state.
        assertTrue(Screens.settle(() -> "LOGOUT".equals(login.getText().toString()) && "0".equals(ActHome.strStatus)));

        home.findViewById(R.id.tr_login).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Are you sure to logout?", shadowOf(confirm).getMessage().toString());
        // Pressing the positive button confirms the logout; the short idle lets the app finish and
        // restart.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idleFor(100);

        // The "" default lets the user_id check pass whether the key was removed or emptied.
        assertFalse(prefs.getBoolean("is_login", false));
        assertEquals("", prefs.getString("user_id", ""));
        assertTrue(home.isFinishing());
        Intent next = shadowOf(home).getNextStartedActivity();
        // The restarted home is built from the intent the old one started, because Robolectric
        // does not launch it by itself.
        ActHome loggedOut = Robolectric.buildActivity(ActHome.class, next).setup().get();
        Screens.idleFor(300);
        assertEquals("LOGIN", ((TextView) loggedOut.findViewById(R.id.tv_login)).getText().toString());
    }
}
