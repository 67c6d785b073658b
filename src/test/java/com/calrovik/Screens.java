/*
 * Test helpers that let Robolectric's paused main looper run alongside real waiting, so answers
 * that arrive on other threads get posted and handled. settle is the core loop, and idleFor,
 * select, home and pickFromGallery all wait through it. home writes the login session into the
 * prefs and, when asked, a punch row into the store of TestApp's server, both before ActHome is
 * built, because the screen reads them as it starts. devicePicture fills the static DevicePictures
 * list and registers it as the media store, and pickFromGallery then reads that list back through
 * the app's gallery.
 */
package com.calrovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.Store;

import com.calrovik.making.activity.ActHome;
import com.calrovik.making.activity.GallerynewActivity;
import com.calrovik.utils.TestApp;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
        // The deadline is wall-clock time, so the ten seconds pass even when the looper has
        // nothing to run.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Moves the paused looper clock on by 20 ms and runs every task now due, so delayed
            // posts fire as they would on a device.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The condition is checked only after a step, so even one that already holds costs one
            // 20 ms round.
            if (until.getAsBoolean()) return true;
            try {
                // The real sleep gives background threads time to deliver their answers; moving
                // the looper clock alone does not run them.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and gives up, reporting false as a time-out does.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Runs the main looper for about the given time, for answers nothing on screen waits for. */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        // The condition depends only on time, so each round moves the looper clock about as far as
        // real time moves; idleFor(500) runs roughly 500 ms of looper time, and any wait over ten
        // seconds is cut off by settle's deadline.
        settle(() -> System.currentTimeMillis() >= end);
    }

    /** Selects the spinner entry with that text, once the spinner offers it. */
    public static void select(Spinner spinner, String label) {
        // Entries may appear only after an answer arrives, so the wait fails the test with the
        // label in its message when they are not there within ten seconds.
        assertTrue("\"" + label + "\" offered", settle(() -> index(spinner, label) >= 0));
        // The index is looked up again here rather than kept from the wait.
        spinner.setSelection(index(spinner, label));
        // Gives the selection listener and any work it posts time to run.
        idleFor(200);
    }

    private static int index(Spinner spinner, String label) {
        // Entries are compared by their String.valueOf text, and the first match wins when two
        // entries have the same text; -1 means none matched.
        for (int i = 0; i < spinner.getCount(); i++) if (String.valueOf(spinner.getItemAtPosition(i)).equals(label)) return i;
        return -1;
    }

    /** The texts the activity's window shows, one per line, in view order. */
    public static String visibleTexts(Activity activity) {
        StringBuilder out = new StringBuilder();
        // Starting at the decor view also takes in texts outside the content area, such as the
        // toolbar's.
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // isShown is false when the view or any ancestor is not visible, so the whole hidden
        // subtree is skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Buttons and edit fields are TextViews too, so their texts are listed; texts are
            // trimmed and blank ones left out.
            if (text != null && text.toString().trim().length() > 0) out.append(text.toString().trim()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in order before the next sibling, which gives depth-first view
            // order.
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
            // Today's date and the current time in the formats written here, so the punch counts
            // as an in-punch for today when the home screen asks.
            punch.put("date", LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
            punch.put("time", LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")));
            punch.put("latitude", Store.text(user, "baseLatitude"));
            punch.put("longitude", Store.text(user, "baseLongitude"));
            store.add("punches", punch);
        }
        // commit writes synchronously, so every value is stored before the activity is built and
        // reads it.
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
        // Cleared so the wait below sees the status set by this launch, not one left in the static
        // field by an earlier test.
        ActHome.strStatus = "";
        ActHome home = Robolectric.buildActivity(ActHome.class).setup().get();
        String status = punchedIn ? "1" : "0";
        // "1" when punched in and "0" when not; the result of settle is ignored, so a time-out
        // does not fail here and the screen is returned after ten seconds anyway.
        settle(() -> status.equals(ActHome.strStatus));
        // Extra looper time for the answers still running after the status has arrived.
        idleFor(500);
        return home;
    }

    /** The screen shown in ActHome's fragment frame. */
    public static Fragment shown(ActHome home) {
        // Null when nothing has been put in the frame yet.
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Puts a PNG at that path in the app's pictures folder, first in the device's media store; returns its file. */
    public static File devicePicture(String path) {
        File picture = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), path);
        // The path may name subfolders, so they are created first.
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A blank 40 by 30 image; PNG is lossless, so the quality argument has no effect.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Inserted at the front, so the newest picture is always at index 0 and the gallery lists
        // it first.
        DevicePictures.PICTURES.add(0, picture);
        // Registering under MediaStore.AUTHORITY routes the app's media queries to DevicePictures;
        // each call registers it again.
        Robolectric.setupContentProvider(DevicePictures.class, MediaStore.AUTHORITY);
        // Grants the image read permission so the gallery's permission check passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        return picture;
    }

    /** Opens the app's gallery through the trigger, ticks the newest picture, taps OK and hands the result back; returns the gallery. */
    public static GallerynewActivity pickFromGallery(Activity screen, View trigger) {
        // Drops intents from earlier clicks, so the one read below is the one this click started.
        shadowOf(screen).clearNextStartedActivities();
        trigger.performClick();
        idleFor(200);
        // Reads the intent the click started for a result; the gallery is then built from it so it
        // sees the same extras.
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(GallerynewActivity.class.getName(), started.getComponent().getClassName());
        GallerynewActivity gallery = Robolectric.buildActivity(GallerynewActivity.class, started).setup().get();
        RecyclerView grid = gallery.findViewById(R.id.recyclerview);
        // Waits until the grid shows one row per picture in the list.
        assertTrue(settle(() -> grid.getChildCount() == DevicePictures.PICTURES.size()));
        // Position 0 holds the newest picture, the one added last by devicePicture.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox).performClick();
        gallery.findViewById(R.id.btn_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        assertTrue(gallery.isFinishing());
        // Hands the gallery's result code and intent to the screen as its result for the started
        // intent.
        shadowOf(screen).receiveResult(started, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        idleFor(300);
        return gallery;
    }

    /** The device's media store as the app's gallery queries it: the pictures put there, newest first. */
    public static class DevicePictures extends ContentProvider {

        /**
         * Shared by every query; nothing here removes entries, so pictures added earlier stay
         * listed.
         */
        static final List<File> PICTURES = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Only the id and file path columns are offered.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            // Projection, selection and sort order are ignored: every query returns all pictures
            // in list order, the newest with id 1.
            for (int i = 0; i < PICTURES.size(); i++) cursor.addRow(new Object[]{i + 1, PICTURES.get(i).getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as a PNG image.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns no uri, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
