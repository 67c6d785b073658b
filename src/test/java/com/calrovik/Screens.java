package com.calrovik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import backend.Store;

import com.calrovik.making.activity.ActHome;
import com.calrovik.utils.TestApp;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Test helpers: let the main looper run while the stand-in answers, and read what a screen shows. */
public final class Screens {

    private Screens() {
    }

    /**
     * Runs the main looper, its clock moving with real time, until the condition holds (or ten
     * seconds pass); false on time-out.
     */
    public static boolean settle(BooleanSupplier until) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (until.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Runs the main looper for about the given time, for answers nothing on screen waits for. */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        settle(() -> System.currentTimeMillis() >= end);
    }

    /** The texts the activity's window shows, one per line, in view order. */
    public static String visibleTexts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.append(text.toString().trim()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /**
     * Starts ActHome with the seed user logged in, as FragmentLogin leaves the session in prefs
     * "CalroVik"; punched in through an in-punch for today stored in the stand-in when asked. Returns
     * once the home screen has its menu and punch status.
     */
    public static ActHome home(String username, boolean punchedIn) {
        Store store = TestApp.server().store();
        JsonObject user = store.find("users", "username", username);
        JsonObject settings = store.object("settings");
        String userId = Store.text(user, "user_id");
        if (punchedIn) {
            Map<String, String> punch = new HashMap<>();
            punch.put("user_id", userId);
            punch.put("in_out_status", "1");
            punch.put("date", LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
            punch.put("time", LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")));
            punch.put("latitude", Store.text(user, "baseLatitude"));
            punch.put("longitude", Store.text(user, "baseLongitude"));
            store.add("punches", punch);
        }
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("is_login", true).putString("user_id", userId).putString("user_name", Store.text(user, "user_name"))
                .putString("user_type", Store.text(user, "user_type")).putString("loginType", "Employee")
                .putString("userLoginName", username).putString("userPassword", Store.text(user, "password"))
                .putString("userMobileNo", Store.text(user, "fld_mobile_no")).putString("userDepartment", Store.text(user, "fld_department_id"))
                .putString("user_District", Store.text(user, "user_district")).putString("user_state", Store.text(user, "user_state"))
                .putString("Logoutstatus", "false").putInt("minLocationRadius", settings.get("minLocationRadius").getAsInt())
                .putInt("minLocationCheckCount", settings.get("minLocationCheckCount").getAsInt())
                .putInt("locationTryTimeout", settings.get("locationTryTimeout").getAsInt())
                .putFloat("lastLatitude", Float.parseFloat(Store.text(user, "baseLatitude")))
                .putFloat("lastLongitude", Float.parseFloat(Store.text(user, "baseLongitude"))).commit();
        ActHome.strStatus = "";
        ActHome home = Robolectric.buildActivity(ActHome.class).setup().get();
        String status = punchedIn ? "1" : "0";
        settle(() -> status.equals(ActHome.strStatus));
        idleFor(500);
        return home;
    }

    /** The screen shown in ActHome's fragment frame. */
    public static Fragment shown(ActHome home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }
}
