/*
 * Runs ActHome's punch flows against the record store of the test server. The flows cover the in-
 * and out-punch dialogs with their field checks and selfie, tracked points and GPS on/off history
 * uploaded under the day's in-punch id, closing an earlier day that was left open, pinning the
 * current location, the pending in-punch report, the mock-location alert and the drawer rows that
 * need an in-punch. A shadow Geocoder answers every lookup with one address, and setUp grants
 * location permissions and gives a fix before each test. The helpers drive the screens as a user
 * would, and ActHome's static strStatus, popup_dialog and isSelfieTaken carry state from one step
 * to the next.
 */
package com.calrovik.making.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import backend.Store;

import com.calrovik.R;
import com.calrovik.Screens;
import com.calrovik.database.location.LocationRepository;
import com.calrovik.database.location.MyLocation;
import com.calrovik.location.Common;
import com.calrovik.location.LocationHelper;
import com.calrovik.location.MyLocationService;
import com.calrovik.making.fragment.FragmentEditFarmer;
import com.calrovik.making.fragment.FragmentExpenseMaster;
import com.calrovik.utils.CommonUtil;
import com.calrovik.utils.Constants;
import com.calrovik.utils.SharedPref;
import com.calrovik.utils.TestApp;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The punch jobs from ActHome against the stand-in: punch in and out (with the out-punch's km
 * rule), the day's tracking uploads, closing an earlier day, sending the current location, the
 * pending in-punch report, the mock-location warning and the rows gated by the punch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PunchJobsTest.StreetGeocoder.class)
public class PunchJobsTest {

    /** The device's geocoder: every position is on one street. */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {

        /**
         * Reporting a geocoder as present makes Geocoder.isPresent() checks succeed in the test
         * runtime.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The result always has exactly one address whatever maxResults asks for; the
            // coordinates are copied from the query and only the street line is fixed.
            Address address = new Address(Locale.ENGLISH);
            address.setAddressLine(0, "Station Road, Jalna");
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return Collections.singletonList(address);
        }
    }

    private Application app;
    /**
     * This is the server's record store. Tests read punches, locations, gpsInfo and faqQuestions
     * from it, and they also add records to it or edit records in place to change what the app is
     * told next.
     */
    private Store store;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        store = TestApp.server().store();
        // The grant goes on the Application, so runtime permission checks made from ActHome or the
        // service pass without any prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A fix is given before any screen exists, so the location provider already has a last
        // known position when the app first asks for one.
        giveFix(19.8412, 75.8863);
    }

    /**
     * Punch in and out from the FAB and the drawer's In/Out row, with the dialog's checks; the
     * out-punch's km rule: a closing km equal to or below the opening km is refused.
     */
    @Test
    public void punchInWithSelfieThenOutWithClosingKmAboveOpening() throws java.io.IOException {
        // The binder must be registered before ActHome is set up, since ActHome binds the service
        // during setup.
        trackingService();
        // Passing false starts rahul with no punch record, which is why the first record the store
        // holds later is this in-punch.
        ActHome home = Screens.home("rahul", false);

        home.findViewById(R.id.btnPunchIn).performClick();
        Dialog punch = ActHome.popup_dialog;
        Spinner vehicles = punch.findViewById(R.id.spTravelingMode);
        // Four vehicle entries are expected. Position 1 is stored below as vehicle type id "1",
        // and leaving the spinner at position 0 is refused as no vehicle chosen.
        assertTrue(Screens.settle(() -> vehicles.getAdapter() != null && vehicles.getAdapter().getCount() == 4));
        assertEquals("IN PUNCH", ((TextView) punch.findViewById(R.id.tvInpuchOutpunch)).getText().toString());

        // The dialog checks its fields in order: vehicle, then kilometres, then selfie. Each
        // submit here shows the next refusal once the earlier field has been filled.
        submit(punch);
        assertEquals("Please Select Vehicle Type..!", latestMessage());
        vehicles.setSelection(1);
        Screens.idleFor(100);
        submit(punch);
        assertEquals("Please Enter Kilometer Manually..!", latestMessage());
        ((EditText) punch.findViewById(R.id.etOpeningKm)).setText("1200");
        ((EditText) punch.findViewById(R.id.etRoute)).setText("Jalna - Ambad");
        submit(punch);
        // The missing-selfie refusal is a toast, not the app's message dialog, so it is read with
        // ShadowToast.
        assertEquals("Please take selfie..!", ShadowToast.getTextOfLatestToast());

        takeSelfie(home, punch);
        submit(punch);
        // This fix arrives after submitting, and the stored latitude 19.8412 matches it.
        giveFix(19.8412, 75.8863);
        assertTrue(Screens.settle(() -> !store.records("punches").isEmpty()));
        Map<String, String> in = store.records("punches").get(0);
        assertEquals("1", in.get("in_out_status"));
        assertEquals("1", in.get("strVehicleTypeId"));
        assertEquals("1200", in.get("strStartingClosingKm"));
        assertEquals("Jalna - Ambad", in.get("strRoute"));
        assertEquals("19.8412", in.get("latitude"));
        // The uploaded selfie is decoded from Base64 and its PNG header is checked: the signature
        // at offset 0, then the IHDR width and height at offsets 16 and 20. It comes out 700 by
        // 800, not the 120 by 160 picture that takeSelfie wrote.
        ByteBuffer selfie = ByteBuffer.wrap(Base64.decode(in.get("closingKmImage"), Base64.DEFAULT));
        assertEquals(0x89504E47, selfie.getInt(0));
        assertEquals(700, selfie.getInt(16));
        assertEquals(800, selfie.getInt(20));
        // fld_selfie_image is a path relative to the server's image URL; reading the first byte,
        // 0x89, shows the server serves a PNG at that path.
        try (java.io.InputStream served = new java.net.URL(TestApp.server().imageUrl() + in.get("fld_selfie_image")).openStream()) {
            assertEquals(0x89, served.read());
        }
        assertTrue(Screens.settle(() -> "Punched In Successfully".equals(latestMessage())));
        // After a successful in-punch, the flag that Common keeps for location updates is on.
        assertTrue(Common.requestingLocationUpdates(app));

        // next acknowledges the success dialog and builds the home the app restarted into; that
        // home then reports status "1".
        ActHome in2 = next(home);
        assertTrue(Screens.settle(() -> "1".equals(ActHome.strStatus)));
        assertEquals(View.VISIBLE, in2.findViewById(R.id.pinLayout).getVisibility());

        // While punched in, the In/Out row asks for confirmation before it opens the out-punch
        // dialog.
        in2.findViewById(R.id.tr_in_out).performClick();
        assertTrue(Screens.settle(() -> latestAlert("Are you sure you want to Punch Out?")));
        clickPositive();
        Dialog out = ActHome.popup_dialog;
        assertEquals("OUT PUNCH", ((TextView) out.findViewById(R.id.tvInpuchOutpunch)).getText().toString());
        Spinner locked = out.findViewById(R.id.spTravelingMode);
        EditText opening = out.findViewById(R.id.etOpeningKm);
        // The out-punch dialog copies the in-punch's opening km, 1200, and locks the vehicle
        // spinner on the same position 1, so the vehicle cannot change within a day.
        assertTrue(Screens.settle(() -> "1200".equals(opening.getText().toString())));
        assertEquals(1, locked.getSelectedItemPosition());
        assertFalse(locked.isEnabled());
        EditText closing = out.findViewById(R.id.etClosingKm);
        // A closing km equal to the opening km, 1200 against 1200, is refused with the same
        // message as a lower one.
        closing.setText("1200");
        submit(out);
        assertEquals("Closing KM cannot be less than opening KM..!", latestMessage());
        // 1150 is 50 below the opening km and is refused too.
        closing.setText("1150");
        submit(out);
        assertEquals("Closing KM cannot be less than opening KM..!", latestMessage());
        // 1264 is 64 km above the opening km, so this submit passes the km check.
        closing.setText("1264");
        takeSelfie(in2, out);
        submit(out);
        assertTrue(Screens.settle(() -> store.records("punches").size() == 2));
        Map<String, String> stored = store.records("punches").get(1);
        assertEquals("2", stored.get("in_out_status"));
        assertEquals("1264", stored.get("strStartingClosingKm"));
        // The out-punch is tied to its day through fld_daily_tran_id, which holds the in-punch
        // record's id.
        assertEquals(in.get("id"), stored.get("fld_daily_tran_id"));
        assertTrue(Screens.settle(() -> "Punched Out Successfully".equals(latestMessage())));
        // Punching out turns the location-updates flag back off.
        assertFalse(Common.requestingLocationUpdates(app));
        clickLatestAction();
        // After the success dialog is acknowledged, the status returns to "0" and the expense
        // screen is the one shown.
        assertTrue(Screens.settle(() -> "0".equals(ActHome.strStatus) && Screens.shown(in2) instanceof FragmentExpenseMaster));
    }

    @Test
    public void trackedPointsAndGpsHistoryAreUploadedUnderTheDay() throws Exception {
        // The service instance is kept so its private location callback can be reached by
        // reflection below.
        MyLocationService tracking = trackingService();
        ActHome home = Screens.home("rahul", true);
        // Passing true to Screens.home leaves an in-punch record in the store, and this reads it.
        Map<String, String> in = store.records("punches").get(0);
        // The record map is edited in place. The restarted home then reads vehicle type 3, and the
        // out-punch dialog must show it locked.
        in.put("strVehicleTypeId", "3");
        home.findViewById(R.id.navBottomHome).performClick();
        // Tapping the bottom Home item starts a new ActHome, which is built here so tracking
        // resumes under the existing in-punch.
        ActHome tracked = Robolectric.buildActivity(ActHome.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(Screens.settle(() -> Common.requestingLocationUpdates(app)));

        // mLocationCallback is private, so it is read by reflection and handed a LocationResult
        // the way location services deliver fixes.
        Field callback = MyLocationService.class.getDeclaredField("mLocationCallback");
        callback.setAccessible(true);
        ((LocationCallback) callback.get(tracking)).onLocationResult(LocationResult.create(Collections.singletonList(fix(19.8530, 75.9010))));
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Turning the GPS provider off and then on, with idle time after each change, gives the
        // app one Off and one On change to record.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Screens.idleFor(200);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Screens.idleFor(300);

        tracked.findViewById(R.id.btnPunchIn).performClick();
        Dialog out = ActHome.popup_dialog;
        Spinner vehicles = out.findViewById(R.id.spTravelingMode);
        // Position 3 matches the vehicle type id "3" written into the in-punch; the spinner is
        // disabled as on any out-punch.
        assertTrue(Screens.settle(() -> vehicles.getSelectedItemPosition() == 3 && !vehicles.isEnabled()));
        takeSelfie(tracked, out);
        submit(out);
        giveFix(19.8412, 75.8863);
        assertTrue(Screens.settle(() -> !store.records("locations").isEmpty() && !store.records("gpsInfo").isEmpty()));
        Map<String, String> point = store.records("locations").get(0);
        // 19.8530 is sent as the string "19.853", since Double.toString drops the trailing zero.
        assertEquals("19.853", point.get("latitude"));
        assertEquals("75.901", point.get("longitude"));
        // Each uploaded point carries the in-punch record's id as dailyTranId, along with the user
        // id 101.
        assertEquals(in.get("id"), point.get("dailyTranId"));
        assertEquals("101", point.get("user_id"));
        List<String> gps = new ArrayList<>();
        for (Map<String, String> info : store.records("gpsInfo")) {
            assertEquals(in.get("id"), info.get("dailyTranId"));
            gps.add(info.get("gpsStatus"));
        }
        // The collected statuses go into the failure message, and both an Off and an On entry must
        // appear.
        assertTrue(gps.toString(), gps.contains("Off") && gps.contains("On"));
    }

    /** Points stored while an upload is on its way stay for the next upload; the uploaded ones go. */
    @Test
    public void pointsStoredDuringAnUploadStayForTheNext() {
        LocationRepository points = LocationRepository.getInstance(app);
        CommonUtil.saveLocationInDb(app, fix(19.8530, 75.9010));
        // sent is the only point saved so far, so it is taken as the last location before the next
        // two are saved.
        MyLocation sent = points.getLastLocation();
        // The upload starts with just this one point under day id "1"; the two saves after it
        // happen while that upload is on its way.
        new LocationHelper(app, "1").setLocations(Collections.singletonList(sent));
        CommonUtil.saveLocationInDb(app, fix(19.8531, 75.9011));
        CommonUtil.saveLocationInDb(app, fix(19.8532, 75.9012));
        // The server ends up with one point and the local store keeps two, so the deletion after
        // the upload removes only what was uploaded.
        assertTrue(Screens.settle(() -> store.records("locations").size() == 1 && points.getLocationsAsync(Long.MAX_VALUE).size() == 2));
        // Every kept id is greater than the uploaded point's id, which shows it was the uploaded
        // row that was deleted.
        for (MyLocation kept : points.getLocationsAsync(Long.MAX_VALUE)) assertTrue(kept.getId() > sent.getId());
    }

    @Test
    public void anEarlierDayStillOpenIsClosedWithTheLastOutPunchDialog() {
        ActHome home = Screens.home("rahul", false);
        Map<String, String> earlier = new HashMap<>();
        // LocalDate.toString gives the ISO form, for example 2025-03-14, which is the date format
        // the app reads from punch records.
        String yesterday = LocalDate.now().minusDays(1).toString();
        earlier.put("user_id", "101");
        earlier.put("in_out_status", "1");
        earlier.put("date", yesterday);
        earlier.put("time", "09:15:00");
        earlier.put("strVehicleTypeId", "1");
        earlier.put("strStartingClosingKm", "800");
        // The record is added after the home was built; an in-punch dated yesterday with no
        // out-punch leaves that day open.
        store.add("punches", earlier);
        // Tapping the header image makes the home read the punch status again; the open earlier
        // day makes it "2".
        home.findViewById(R.id.ivFragmentHeader).performClick();
        assertTrue(Screens.settle(() -> "2".equals(ActHome.strStatus)));

        home.findViewById(R.id.tr_in_out).performClick();
        // The prompt's text comes from the string resource, so the test does not depend on its
        // wording.
        assertTrue(Screens.settle(() -> latestAlert(app.getString(R.string.msg_force_out_punch))));
        clickPositive();
        // The close form is a DialogFragment found by its tag, and its fields are read from its
        // view.
        DialogFragment close = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("FragmentLastOutPunchDialog");
        assertNotNull(close);
        View form = close.getView();
        // The stored time 09:15:00 is shown in 12-hour form as 09:15 AM, and the opening km 800 is
        // taken from the open record.
        assertEquals("09:15 AM", ((EditText) form.findViewById(R.id.etLastTime)).getText().toString());
        assertEquals("800", ((EditText) form.findViewById(R.id.etOpeningKm)).getText().toString());
        form.findViewById(R.id.etTime).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The picker is set to 18:30; the closing record stores it as 06:30:00 PM.
        picker.updateTime(18, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) form.findViewById(R.id.etPunchRemark)).setText("Phone battery died");
        ((EditText) form.findViewById(R.id.etClosingKm)).setText("862");
        form.findViewById(R.id.btnSubmit).performClick();

        // Submitting restarts the home, and the new activity is built from the intent the old one
        // started.
        ActHome restarted = Robolectric.buildActivity(ActHome.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(Screens.settle(() -> store.records("punches").size() == 2));
        Map<String, String> closed = store.records("punches").get(1);
        // The closing record is flagged as a forced out-punch and keeps yesterday's date, not
        // today's.
        assertEquals("true", closed.get("isForceOutPunch"));
        assertEquals(yesterday, closed.get("date"));
        assertEquals("06:30:00 PM", closed.get("time"));
        assertEquals("862", closed.get("strStartingClosingKm"));
        assertEquals("Phone battery died", closed.get("pinRemark"));
        assertTrue(Screens.settle(() -> "Last Punched Out Successfully".equals(latestMessage())));
        restarted.findViewById(R.id.ivFragmentHeader).performClick();
        // A fresh status read on the restarted home gives "0", so the earlier day is now closed.
        assertTrue(Screens.settle(() -> "0".equals(ActHome.strStatus)));
    }

    @Test
    public void thePinSendsTheCurrentLocationWithARemark() {
        trackingService();
        ActHome home = Screens.home("rahul", true);
        // The pin shows only because the session starts punched in.
        View pin = home.findViewById(R.id.ivPinLocation);
        assertTrue(pin.isShown());
        pin.performClick();
        assertTrue(latestAlert("Do you want to send your current location?"));
        clickPositive();
        Dialog remark = ActHome.popup_dialog;
        // Submitting with an empty remark is refused by a toast before anything is sent.
        remark.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please Enter Remark..!", ShadowToast.getTextOfLatestToast());
        ((EditText) remark.findViewById(R.id.etRemark)).setText("At Ambad market");
        remark.findViewById(R.id.btnSubmit).performClick();
        // The fix is given after submitting, and the pin's stored latitude 19.853 matches it.
        giveFix(19.8530, 75.9010);

        assertTrue(Screens.settle(() -> store.records("punches").size() == 2));
        Map<String, String> sent = store.records("punches").get(1);
        assertEquals("At Ambad market", sent.get("pinRemark"));
        assertEquals("19.853", sent.get("latitude"));
        // The pin is stored as a second punches record, tied to the in-punch record's id.
        assertEquals(store.records("punches").get(0).get("id"), sent.get("fld_daily_tran_id"));
        assertTrue(Screens.settle(() -> "Pin Successfully".equals(latestMessage())));
        ActHome after = next(home);
        after.findViewById(R.id.ivFragmentHeader).performClick();
        Screens.idleFor(500);
        // Reading the status again after the pin still gives "1", so a pin does not end the day.
        assertEquals("1", ActHome.strStatus);
    }

    @Test
    public void thePendingInPunchReportListsTheTeamWithoutAPunchToday() {
        ActHome home = Screens.home("rahul", false);
        // The count of 2 matches the two names the report lists, Neha Joshi and Amit Shinde.
        assertEquals("2", ((TextView) home.findViewById(R.id.tv_InoutCount)).getText().toString());
        openPending(home);
        // The shown fragment and its visible texts go into the failure message.
        assertTrue(Screens.shown(home) + "\n" + Screens.visibleTexts(home), Screens.settle(() -> Screens.visibleTexts(home).contains("Neha Joshi")));
        String listed = Screens.visibleTexts(home);
        assertTrue(listed, listed.contains("Amit Shinde") && !listed.contains("Suresh More"));

        Map<String, String> amitIn = new HashMap<>();
        amitIn.put("user_id", "102");
        amitIn.put("in_out_status", "1");
        // An in-punch for user 102 dated today takes that user out of the report when it is opened
        // again.
        store.add("punches", withNow(amitIn));
        openPending(home);
        assertTrue(Screens.settle(() -> !Screens.visibleTexts(home).contains("Amit Shinde")
                && Screens.visibleTexts(home).contains("Neha Joshi")));
    }

    @Test
    public void aMockFixWarnsUntilContinueAndDeveloperOptionsWarnAtStart() {
        ActHome home = Screens.home("rahul", false);
        // Before any mock fix the alert is absent.
        assertNull(mockAlert(home));
        giveMockFix();
        // The fragment list goes into the failure message.
        assertTrue(home.getSupportFragmentManager().getFragments().toString(), Screens.settle(() -> mockAlert(home) != null));
        View alert = mockAlert(home).getView();
        alert.findViewById(R.id.btnSettings).performClick();
        // The alert's Settings button opens the developer settings screen.
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
        // Continue dismisses the alert and stores IS_MOCK_LOC_ALERT_SHOWN as true.
        alert.findViewById(R.id.tvContinue).performClick();
        assertTrue(Screens.settle(() -> mockAlert(home) == null));
        assertTrue(SharedPref.getInstance(app).getBoolean(Constants.IS_MOCK_LOC_ALERT_SHOWN));

        ActHome again = Robolectric.buildActivity(ActHome.class).setup().get();
        Screens.idleFor(500);
        giveMockFix();
        Screens.idleFor(500);
        // Once the flag is stored, a new home does not warn about a later mock fix.
        assertNull(mockAlert(again));

        // Developer options on, as the device keeps it (Secure names the moved Global key too).
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        // With the flag still set and developer options on, a new home shows the alert while it
        // starts up.
        ActHome developer = Robolectric.buildActivity(ActHome.class).setup().get();
        assertTrue(Screens.settle(() -> mockAlert(developer) != null));
    }

    @Test
    public void gatedRowsOpenThePunchDialogWhileOutAndTheirScreenWhileIn() {
        ActHome home = Screens.home("rahul", false);
        // While punched out, a gated row asks for an in-punch first, and the positive answer opens
        // the IN PUNCH dialog.
        home.findViewById(R.id.tr_farmer).performClick();
        assertTrue(latestAlert("Currently you don't have done IN Punch, Do it Now?"));
        clickPositive();
        Dialog punch = ActHome.popup_dialog;
        assertTrue(punch.isShowing());
        assertEquals("IN PUNCH", ((TextView) punch.findViewById(R.id.tvInpuchOutpunch)).getText().toString());
        // Cancelling closes the dialog, so the later row tap is not blocked by it.
        punch.findViewById(R.id.btnCancelForInPunchOutPunchCancel).performClick();

        Map<String, String> in = new HashMap<>();
        in.put("user_id", "101");
        in.put("in_out_status", "1");
        store.add("punches", withNow(in));
        // After an in-punch for today is added, the header tap reads status "1" and the same row
        // opens its own screen.
        home.findViewById(R.id.ivFragmentHeader).performClick();
        assertTrue(Screens.settle(() -> "1".equals(ActHome.strStatus)));
        home.findViewById(R.id.tr_farmer).performClick();
        assertTrue(Screens.settle(() -> Screens.shown(home) instanceof FragmentEditFarmer));
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** A GPS fix as the device's location provider reports it (last known and to listeners). */
    private void giveFix(double latitude, double longitude) {
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix(latitude, longitude));
    }

    /** Opens the pending in-punch report from its home row, once the row's double-tap guard has passed. */
    private void openPending(ActHome home) {
        // 2100 ms is just past the row's 2 s guard on the main looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.findViewById(R.id.tr_InoutCount).performClick();
        Screens.idleFor(700);
    }

    private static Map<String, String> withNow(Map<String, String> punch) {
        // withNano(0) drops fractions of a second, so a time such as 14:05:09.123 is stored as
        // 14:05:09.
        punch.put("date", LocalDate.now().toString());
        punch.put("time", LocalTime.now().withNano(0).toString());
        return punch;
    }

    private static Fragment mockAlert(ActHome home) {
        // The result is null while no alert fragment with that tag is attached.
        return home.getSupportFragmentManager().findFragmentByTag("FragmentMockLocationAlert");
    }

    /** A fix from a mock location provider. */
    private void giveMockFix() {
        Location fix = fix(19.9000, 75.9000);
        // setMock flags the fix, so Location.isMock() reports true to whatever receives it.
        fix.setMock(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    private static Location fix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The fix is 8 m accurate and stamped now on both the wall clock and the elapsed-realtime
        // clock, so it reads as a fresh fix.
        fix.setAccuracy(8);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return fix;
    }



    /**
     * The tracking service as the system binds it: ActHome's bindService gets this instance's
     * binder.
     */
    private MyLocationService trackingService() {
        // Only create() runs, and onBind is called directly. The binder it returns is registered
        // with the application, so ActHome's bindService connects to this same instance.
        MyLocationService service = Robolectric.buildService(MyLocationService.class).create().get();
        Intent intent = new Intent(app, MyLocationService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, MyLocationService.class), service.onBind(intent));
        return service;
    }

    /** Taps submit once the dialog's double-tap guard (2 s) has passed. */
    private void submit(Dialog dialog) {
        // Idling 2100 ms moves the main looper's clock past the 2 s guard, so the tap is not
        // dropped.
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
        // The file is named by the URI's last path segment inside the Pictures folder of the app's
        // external files, which is where this test expects the app's URI to point.
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo.getLastPathSegment());
        try {
            // A blank 120 by 160 RGB PNG serves as the photo, and the app reads it from the file.
            ImageIO.write(new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB), "png", file);
        } catch (java.io.IOException e) {
            // The IOException is rethrown as an AssertionError so that callers need not declare
            // it.
            throw new AssertionError(e);
        }
        // The result intent carries no data, so the app has to use the file at the URI it
        // supplied.
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        // isSelfieTaken is ActHome's static flag, and it turns true once the returned photo has
        // been handled.
        assertTrue(Screens.settle(() -> ActHome.isSelfieTaken));
    }

    /** The activity the given one started last, created. */
    private ActHome next(Activity from) {
        // The success dialog's action is clicked first, because that is what starts the next
        // activity.
        clickLatestAction();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(ActHome.class, started).setup().get();
    }

    /** The message of the app's latest success/error/warning dialog, or null. */
    private static String latestMessage() {
        // The result is null when no dialog exists or the latest dialog has no textMessage view,
        // as with platform AlertDialogs.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(R.id.textMessage);
        return message == null ? null : message.getText().toString();
    }

    private static void clickLatestAction() {
        // The latest dialog must be one of the app's message dialogs, the kind that has a
        // buttonAction view.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonAction).performClick();
        Screens.idleFor(100);
    }

    /** True when the latest platform AlertDialog is showing this message. */
    private static boolean latestAlert(String message) {
        android.app.AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // isShowing is checked too, so an alert that was already dismissed with the same text does
        // not count.
        return alert != null && alert.isShowing() && message.equals(shadowOf(alert).getMessage().toString());
    }

    private static void clickPositive() {
        // Clicks the positive button of the latest platform AlertDialog, then idles 200 ms so the
        // app can act on the answer.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idleFor(200);
    }

}
