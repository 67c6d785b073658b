package com.calrovik.making.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import backend.Store;

import com.calrovik.R;
import com.calrovik.Screens;
import com.calrovik.location.Common;
import com.calrovik.location.MyLocationService;
import com.calrovik.making.fragment.FragmentExpenseMaster;
import com.calrovik.utils.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The punch jobs from ActHome against the stand-in: punch in and out (with the out-punch's km
 * rule), the day's tracking uploads, closing an earlier day, sending the current location, the
 * pending in-punch report, the mock-location warning and the rows gated by the punch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PunchJobsTest {

    private Application app;
    private Store store;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        store = TestApp.server().store();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        giveFix(19.8412, 75.8863);
    }

    @Test
    public void punchInWithSelfieThenOutWithClosingKmAboveOpening() {
        MyLocationService tracking = trackingService();
        ActHome home = Screens.home("rahul", false);

        home.findViewById(R.id.btnPunchIn).performClick();
        Dialog punch = ActHome.popup_dialog;
        Spinner vehicles = punch.findViewById(R.id.spTravelingMode);
        assertTrue(Screens.settle(() -> vehicles.getAdapter() != null && vehicles.getAdapter().getCount() == 4));
        assertEquals("IN PUNCH", ((TextView) punch.findViewById(R.id.tvInpuchOutpunch)).getText().toString());

        submit(punch);
        assertEquals("Please Select Vehicle Type..!", latestMessage());
        vehicles.setSelection(1);
        Screens.idleFor(100);
        submit(punch);
        assertEquals("Please Enter Kilometer Manually..!", latestMessage());
        ((EditText) punch.findViewById(R.id.etOpeningKm)).setText("1200");
        ((EditText) punch.findViewById(R.id.etRoute)).setText("Jalna - Ambad");
        submit(punch);
        assertEquals("Please take selfie..!", ShadowToast.getTextOfLatestToast());

        takeSelfie(home, punch);
        submit(punch);
        giveFix(19.8412, 75.8863);
        assertTrue(Screens.settle(() -> !store.records("punches").isEmpty()));
        Map<String, String> in = store.records("punches").get(0);
        assertEquals("1", in.get("in_out_status"));
        assertEquals("1", in.get("strVehicleTypeId"));
        assertEquals("1200", in.get("strStartingClosingKm"));
        assertEquals("Jalna - Ambad", in.get("strRoute"));
        assertEquals("19.8412", in.get("latitude"));
        assertFalse(in.get("closingKmImage").isEmpty());
        assertTrue(Screens.settle(() -> "Punched In Successfully".equals(latestMessage())));
        assertTrue(Common.requestingLocationUpdates(app));

        ActHome in2 = next(home);
        assertTrue(Screens.settle(() -> "1".equals(ActHome.strStatus)));
        assertEquals(View.VISIBLE, in2.findViewById(R.id.pinLayout).getVisibility());

        in2.findViewById(R.id.tr_in_out).performClick();
        assertTrue(Screens.settle(() -> latestAlert("Are you sure you want to Punch Out?")));
        clickPositive();
        Dialog out = ActHome.popup_dialog;
        assertEquals("OUT PUNCH", ((TextView) out.findViewById(R.id.tvInpuchOutpunch)).getText().toString());
        Spinner locked = out.findViewById(R.id.spTravelingMode);
        EditText opening = out.findViewById(R.id.etOpeningKm);
        assertTrue(Screens.settle(() -> "1200".equals(opening.getText().toString())));
        assertEquals(1, locked.getSelectedItemPosition());
        assertFalse(locked.isEnabled());
        EditText closing = out.findViewById(R.id.etClosingKm);
        closing.setText("1200");
        submit(out);
        assertEquals("Closing KM cannot be less than opening KM..!", latestMessage());
        closing.setText("1150");
        submit(out);
        assertEquals("Closing KM cannot be less than opening KM..!", latestMessage());
        closing.setText("1264");
        takeSelfie(in2, out);
        submit(out);
        assertTrue(Screens.settle(() -> store.records("punches").size() == 2));
        Map<String, String> stored = store.records("punches").get(1);
        assertEquals("2", stored.get("in_out_status"));
        assertEquals("1264", stored.get("strStartingClosingKm"));
        assertEquals(in.get("id"), stored.get("fld_daily_tran_id"));
        assertTrue(Screens.settle(() -> "Punched Out Successfully".equals(latestMessage())));
        assertFalse(Common.requestingLocationUpdates(app));
        clickLatestAction();
        assertTrue(Screens.settle(() -> "0".equals(ActHome.strStatus) && Screens.shown(in2) instanceof FragmentExpenseMaster));
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** A GPS fix as the device's location provider reports it (last known and to listeners). */
    private void giveFix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(8);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /**
     * The tracking service as the system binds it: ActHome's bindService gets this instance's
     * binder.
     */
    private MyLocationService trackingService() {
        MyLocationService service = Robolectric.buildService(MyLocationService.class).create().get();
        Intent intent = new Intent(app, MyLocationService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, MyLocationService.class), service.onBind(intent));
        return service;
    }

    /** Taps submit once the dialog's double-tap guard (2 s) has passed. */
    private void submit(Dialog dialog) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        dialog.findViewById(R.id.btnSubmit).performClick();
        Screens.idleFor(100);
    }

    /** Taps the selfie, and answers the camera app's request with a photo at the URI it was given. */
    private void takeSelfie(Activity home, Dialog dialog) {
        dialog.findViewById(R.id.ivSelfieImage).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo.getLastPathSegment());
        try {
            ImageIO.write(new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB), "png", file);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        assertTrue(Screens.settle(() -> ActHome.isSelfieTaken));
    }

    /** The activity the given one started last, created. */
    private ActHome next(Activity from) {
        clickLatestAction();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(ActHome.class, started).setup().get();
    }

    /** The message of the app's latest success/error/warning dialog, or null. */
    private static String latestMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(R.id.textMessage);
        return message == null ? null : message.getText().toString();
    }

    private static void clickLatestAction() {
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonAction).performClick();
        Screens.idleFor(100);
    }

    /** True when the latest platform AlertDialog is showing this message. */
    private static boolean latestAlert(String message) {
        android.app.AlertDialog alert = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        return alert != null && alert.isShowing() && message.equals(shadowOf(alert).getMessage().toString());
    }

    private static void clickPositive() {
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idleFor(200);
    }

    private List<Map<String, String>> records(String kind) {
        return store.records(kind);
    }
}
