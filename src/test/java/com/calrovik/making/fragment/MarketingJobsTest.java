/*
 * Drives the app's marketing forms end to end under Robolectric. Each test starts the home
 * activity for a logged-in user, opens a row of the drawer's folding forms group, and fills the
 * form through its own views. Most tests tap submit, check the validation toasts in the order the
 * form raises them, and then read the record that the test server's store kept. Helpers share the
 * static SCREENS list, which closeScreens empties after each test. Every assertion that reads a
 * view or the store comes after an idle or an await, so that debounced searches, text watchers and
 * fragment transactions have already run on the main looper.
 */
package com.calrovik.making.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.Store;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.Screens;
import com.calrovik.camera.PhotoActivity;
import com.calrovik.making.activity.ActBackCamera;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.fragment.marketing.FragmentComplaintHandling;
import com.calrovik.making.fragment.marketing.FragmentComplaintList;
import com.calrovik.making.fragment.marketing.FragmentAddMultipleFarmer;
import com.calrovik.making.fragment.marketing.FragmentDemoDistributorDetail;
import com.calrovik.making.fragment.marketing.FragmentFarmerDiscussionMeeting;
import com.calrovik.making.fragment.marketing.FragmentFarmerCouponForm;
import com.calrovik.making.fragment.marketing.FragmentFieldDayProgram;
import com.calrovik.making.fragment.marketing.FragmentJeepCampainingForm;
import com.calrovik.making.fragment.marketing.FragmentOtherActivityNearDealer;
import com.calrovik.making.fragment.marketing.FragmentPlotObservationDetails;
import com.calrovik.making.fragment.marketing.FragmentPlotObservationDetailsList;
import com.calrovik.making.fragment.marketing.FragmentTrialPlot;
import com.calrovik.making.fragment.marketing.FragmentTrialPlotDetails;
import com.calrovik.utils.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Map;

/**
 * The marketing forms from ActHome's drawer as the seed's marketing user Kavita
 * (menu 16, 17, 18; department "Sales, Marketing") reaches them, through the stand-in. The screen
 * is a common phone's (411 x 891 dp): on Robolectric's smaller default the complaint list's filter
 * card leaves its rows no room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MarketingJobsTest {

    /** The activities a test started; closeScreens takes their windows down after the test. */
    private static final List<Activity> SCREENS = new java.util.ArrayList<>();

    /** ActHome with Kavita logged in (and punched in when asked). */
    private static ActHome start(boolean punchedIn) {
        // Screens.home takes the login name and the punch-in flag. Both complaint tests pass
        // false; every other test passes true.
        ActHome home = Screens.home("kavita", punchedIn);
        // Registering the activity is what lets closeScreens remove its window. An activity left
        // out of SCREENS would keep its decor view attached into the next test.
        SCREENS.add(home);
        return home;
    }

    /**
     * Lets the debounced searches and answers still pending finish while the screens live, then
     * closes the dialogs and takes the windows down, so that no frame of one test is drawn in the
     * next.
     */
    @After
    public void closeScreens() {
        // The 2500 ms idle runs search and reply callbacks that are still queued while the views
        // they touch exist. The catch covers only this idle; the dismissals and removals below
        // still run after it.
        try {
            Screens.idleFor(2500);
        } catch (NullPointerException e) {
            // a late search answer reached a form that had already closed (its getActivity() is
            // null); the test's job was checked before
        }
        // The isShowing check skips dialogs the test already closed, such as a date picker
        // confirmed with its positive button, since getShownDialogs can still list them.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) dialog.dismiss();
        for (Activity activity : SCREENS) {
            View decor = activity.getWindow().getDecorView();
            // Only attached decor views are removed, because removeViewImmediate fails for a view
            // the window manager does not hold, for example one whose activity already finished.
            if (decor.isAttachedToWindow()) activity.getWindowManager().removeViewImmediate(decor);
        }
        // SCREENS is static and outlives a single test, so it is emptied here and the next test
        // starts with only its own activities.
        SCREENS.clear();
        // One last idle runs the callbacks that the dismissals and window removals posted, before
        // the next test builds its screens.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Opens the drawer, unfolds the marketing forms and clicks the row, which must be shown. */
    private static void openRow(ActHome home, int rowId) {
        // The row must be visible; only the dealer-activity test passes View.GONE through the
        // three-argument form.
        openRow(home, rowId, View.VISIBLE);
    }

    /** Opens the drawer, unfolds the marketing forms and clicks the row, shown or hidden as given. */
    private static void openRow(ActHome home, int rowId, int visibility) {
        // The drawer is reached through ActHome's static field rather than the instance, and the
        // 100 ms idle lets the opening settle before rows are looked up.
        ActHome.drawer.openDrawer(GravityCompat.START);
        Screens.idleFor(100);
        View forms = home.findViewById(R.id.llFieldVisitForm);
        // The arrow is clicked only while the forms group is hidden. A second openRow in the same
        // test then finds the group already unfolded and leaves it as it is.
        if (forms.getVisibility() != View.VISIBLE) home.findViewById(R.id.ivDownArrow).performClick();
        View row = home.findViewById(rowId);
        assertEquals(View.VISIBLE, forms.getVisibility());
        // The visibility is asserted before the click because performClick calls the click
        // listener even on a GONE view, which is how a hidden row can still be opened.
        assertEquals(visibility, row.getVisibility());
        row.performClick();
        // 300 ms lets the fragment transaction started by the row commit, so Screens.shown reports
        // the new screen.
        Screens.idleFor(300);
    }

    /** Opens the row, which must be shown, checks that it opens the screen of that class and returns its view. */
    private static View openScreen(ActHome home, int rowId, Class<? extends Fragment> screen) {
        openRow(home, rowId);
        // The fragment's class is checked before its view is returned, so a row wired to the wrong
        // screen fails here rather than at a later findViewById.
        assertTrue(screen.isInstance(Screens.shown(home)));
        return Screens.shown(home).getView();
    }

    /** Waits until the condition holds; on time-out fails with what the screen shows. */
    static void await(ActHome home, java.util.function.BooleanSupplier condition) {
        // On time-out the failure message carries every visible text and the latest toast, which
        // usually names the validation that stopped the form.
        assertTrue(Screens.visibleTexts(home) + "\ntoast: " + toast(), Screens.settle(condition));
    }

    private static boolean shows(ActHome home, String text) {
        return Screens.visibleTexts(home).contains(text);
    }

    /** Scrolls the list to its last row, as a user would; true for use inside a condition. */
    private static boolean scrollToEnd(RecyclerView list) {
        // The method returns true so it can sit inside an && chain. It runs only after the checks
        // before it have passed, as at the chat's message count of three.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.idleFor(50);
        return true;
    }

    /** The text of a field of the shown screen. */
    private static String text(View root, int id) {
        // The cast to TextView covers EditText and AutoCompleteTextView fields too, since both
        // extend TextView.
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    /** The position of the dropdown's first entry whose text holds the item, or -1. */
    static int position(AutoCompleteTextView field, String item) {
        ListAdapter adapter = field.getAdapter();
        // A field whose search has not answered yet has no adapter, so it reports -1 like a
        // missing item.
        if (adapter == null) return -1;
        // Matching is by substring of each entry's toString, and the first match wins: "Cotton" in
        // the crop search takes the first entry that contains it, even if a longer name such as
        // "Cotton BG-II" also matches.
        for (int i = 0; i < adapter.getCount(); i++) if (String.valueOf(adapter.getItem(i)).contains(item)) return i;
        return -1;
    }

    /**
     * Types into a search field until its dropdown offers the item, then taps that entry: the
     * field takes the entry's text and its item-click listener runs, as on a device.
     */
    static void pick(ActHome home, View root, int fieldId, String typed, String item) {
        AutoCompleteTextView field = root.findViewById(fieldId);
        // Setting the text fires the field's text listeners, which start the search; a short
        // prefix such as "Bab" is enough.
        field.setText(typed);
        // The wait ends as soon as any entry containing the item appears, and the position is then
        // looked up again on the settled adapter.
        await(home, () -> position(field, item) >= 0);
        int position = position(field, item);
        // onItemClick needs an AdapterView parent. A throwaway ListView backed by the field's own
        // adapter gives the listener a parent whose items match the positions passed.
        ListView list = new ListView(field.getContext());
        list.setAdapter(field.getAdapter());
        // Passing false to setText stops the field from filtering again on the replacement text,
        // so the chosen entry does not start a new search.
        field.setText(String.valueOf(field.getAdapter().getItem(position)), false);
        // The row view is null and the id equals the position, so a listener that reads the item
        // has to go through the parent or the adapter.
        field.getOnItemClickListener().onItemClick(list, null, position, position);
        // 200 ms lets what the listener starts finish, such as filling the driver's mobile number
        // that the jeep test then reads.
        Screens.idleFor(200);
    }

    /** Touches a date field and sets the date in the picker it opens. */
    private static void pickDate(View field, int year, int month, int day) {
        long now = android.os.SystemClock.uptimeMillis();
        // A down/up touch pair at (1, 1) is dispatched instead of performClick, so a touch
        // listener on the date field sees it as a tap.
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        Screens.idleFor(100);
        // The picker is taken as the most recent dialog; if the touch opened nothing, the cast or
        // the next call fails.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 12 is passed as 11.
        dialog.updateDate(year, month - 1, day);
        // The positive button runs the date-set listener, which writes the date into the field.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idleFor(100);
    }

    /** Draws a stroke on the signature pad of the shown screen and saves it. */
    private static void sign(ActHome home) {
        View pad = Screens.shown(home).getView();
        // The canvas is looked up in the shown fragment, which must already be the pad opened by
        // the form's signature image.
        View canvas = pad.findViewById(R.id.drawingView);
        long now = android.os.SystemClock.uptimeMillis();
        // Down, one move and up make one stroke from (20,20) through (120,60) to (200,40), so the
        // pad has something drawn before save.
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 120, 60, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 200, 40, 0));
        pad.findViewById(R.id.btn_save).performClick();
        Screens.idleFor(300);
    }

    /** The one record of that kind the stand-in stored, once it has. */
    private static Map<String, String> stored(ActHome home, String kind) {
        // The wait needs exactly one record of the kind. If the form stored two, for example after
        // a double submit, it times out instead of passing.
        await(home, () -> store().records(kind).size() == 1);
        return store().records(kind).get(0);
    }

    /**
     * Takes a picture through the app's photo screen, which the trigger opens: the screen asks the
     * device's camera app for a picture at a file of its own, the camera app writes a PNG there,
     * and the photo screen's result goes back to the form.
     */
    private static void takePhoto(ActHome home, View trigger) throws Exception {
        // Clearing first makes getNextStartedActivityForResult return the intent this trigger
        // starts, not one left from an earlier picture.
        shadowOf(home).clearNextStartedActivities();
        trigger.performClick();
        Screens.idleFor(100);
        Intent photoIntent = shadowOf(home).getNextStartedActivityForResult().intent;
        // CAMERA is granted before PhotoActivity is built, so its permission check passes during
        // setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // setup() takes the photo screen through create, start and resume, so its capture button
        // exists.
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, photoIntent).setup().get();
        answerCamera(photo, R.id.camera_capture_button);
        // The photo screen's result code and intent are handed to home as the answer to
        // photoIntent, which is how the picture reaches the form.
        shadowOf(home).receiveResult(photoIntent, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        Screens.idleFor(300);
    }

    /**
     * Takes a picture with ActHome's camera sheet (back camera): the app's camera screen asks the
     * device's camera app for it, which writes a PNG at the file the screen chose.
     */
    private static void takePhotoWithSheet(ActHome home, View trigger) throws Exception {
        // Both permissions are granted before the sheet opens, so neither the back-camera path nor
        // the gallery path stops to ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        shadowOf(home).clearNextStartedActivities();
        trigger.performClick();
        Screens.idleFor(200);
        // The camera sheet is taken as the latest dialog, which the trigger click has just shown.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.llBackCamera).performClick();
        // The camera screen is started without a request code, so unlike takePhoto no result is
        // handed back here; the form gets the picture through the screen itself.
        Intent cameraIntent = shadowOf(home).getNextStartedActivity();
        answerCamera(Robolectric.buildActivity(ActBackCamera.class, cameraIntent).setup().get(), R.id.btnCaptureImage);
        Screens.idleFor(300);
    }

    /**
     * Taps the camera screen's capture button: the device's camera app it asks writes a PNG at the
     * file the screen chose and answers RESULT_OK, and the screen finishes.
     */
    private static void answerCamera(Activity camera, int captureId) throws Exception {
        // The camera screen is registered so closeScreens removes its window too.
        SCREENS.add(camera);
        camera.findViewById(captureId).performClick();
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        // The capture button must ask the system for ACTION_IMAGE_CAPTURE; any other intent fails
        // here.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The output Uri is the app's FileProvider path of a file in its pictures folder.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file path is rebuilt from the pictures folder, ClassGlobal.DIRECTORY_NAME and the
        // output Uri's last path segment, so it only works while that segment equals the file
        // name.
        File picture = new File(new File(camera.getExternalFilesDir(Environment.DIRECTORY_PICTURES), ClassGlobal.DIRECTORY_NAME),
                output.getLastPathSegment());
        // The copy reads the PNG by a path relative to the working directory, which therefore has
        // to be the module root. REPLACE_EXISTING lets a later picture reuse the same file name
        // without failing.
        Files.copy(Paths.get("src/main/res/drawable/warning.png"), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // RESULT_OK with an empty intent tells the screen the picture was written at the output it
        // chose.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent());
        assertTrue(camera.isFinishing());
    }

    /** Ticks the rows with those texts in a multi-select dialog of the shown screen and confirms. */
    private static void tick(ActHome home, int listId, int tickId, int okId, String... labels) {
        Dialog dialog = null;
        // The loop keeps overwriting dialog, so the last showing dialog that has the list is used.
        // This matters where two dialogs share rv_crop.
        for (Dialog shown : ShadowDialog.getShownDialogs()) if (shown.isShowing() && shown.findViewById(listId) != null) dialog = shown;
        assertTrue("no dialog; toast " + toast(), dialog != null);
        RecyclerView rows = dialog.findViewById(listId);
        // The dialog's rows may load after it opens, so ticking waits until at least one row is
        // laid out.
        await(home, () -> rows.getChildCount() > 0);
        for (int position = 0; position < rows.getAdapter().getItemCount(); position++) {
            // Each position is scrolled to before it is read, because
            // findViewHolderForAdapterPosition returns null for rows not laid out.
            rows.scrollToPosition(position);
            Screens.idleFor(50);
            View row = rows.findViewHolderForAdapterPosition(position).itemView;
            // Labels are compared to the whole row text, unlike position's substring match, and
            // each matching row's tick view is clicked once.
            if (java.util.Arrays.asList(labels).contains(text(row, R.id.alertTextView))) row.findViewById(tickId).performClick();
        }
        dialog.findViewById(okId).performClick();
        Screens.idleFor(200);
    }

    static String toast() {
        // The result is null when no toast has been shown in the test.
        return ShadowToast.getTextOfLatestToast();
    }

    private static Store store() {
        // All tests read the records from the same server store that the app's requests are
        // answered from.
        return TestApp.server().store();
    }

    /**
     * setText fires the field's text watchers, which is how the forms' totals are recomputed as
     * each value is typed.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The user's plots list; a plot's observations; a new observation is stored and listed. */
    @Test
    public void demoPlotListsPlotsAndRecordsAnObservation() {
        // Starts punched in; the plot list this opens is shown and checked before anything else.
        ActHome home = start(true);
        openScreen(home, R.id.trFieldVisitForm, FragmentTrialPlotDetails.class);
        // Waiting for both the farmer name and a date means the list has loaded at least one plot
        // row.
        await(home, () -> shows(home, "Baburao Kadam") && shows(home, "20-10-2026"));
        assertTrue(shows(home, "Tomato"));

        RecyclerView plots = home.findViewById(R.id.rvPlot);
        // getChildAt(0) is the first laid-out row, which holds the plot whose observations are
        // then checked.
        plots.getChildAt(0).findViewById(R.id.btnObservationDetails).performClick();
        await(home, () -> Screens.shown(home) instanceof FragmentPlotObservationDetailsList
                && shows(home, "Even stand, no pest seen"));
        assertTrue(shows(home, "Vegetative"));

        home.findViewById(R.id.btnNewObservation).performClick();
        // Six spinner entries means the stages have loaded; an earlier submit would meet an empty
        // spinner.
        await(home, () -> Screens.shown(home) instanceof FragmentPlotObservationDetails
                && ((Spinner) home.findViewById(R.id.spStage)).getCount() == 6);
        View form = Screens.shown(home).getView();
        // Submitting the untouched form gives the stage toast first, before the plot status is
        // checked.
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please Select Stage..!", toast());
        ((Spinner) form.findViewById(R.id.spStage)).setSelection(3);
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please Enter Plot Status", toast());
        type(form, R.id.etPlotStatus, "Flowering well");
        type(form, R.id.etRemark, "Second spray due");
        form.findViewById(R.id.btnSubmit).performClick();

        // After a successful submit the screen returns to the observations list, which then shows
        // the new remark.
        await(home, () -> Screens.shown(home) instanceof FragmentPlotObservationDetailsList
                && shows(home, "Second spray due"));
        assertTrue(shows(home, "Flowering") && shows(home, "Kavita Deshpande"));
        // The record is read directly rather than through stored(), and exactly one observation
        // must exist.
        List<Map<String, String>> stored = store().records("observations");
        assertEquals(1, stored.size());
        assertEquals("901", stored.get(0).get("plotId"));
        assertEquals("3", stored.get(0).get("stageId"));
    }

    /** The user's complaints, filtered; the chat shows the complaint and replies; a reply and a close. */
    @Test
    public void complaintListOpensTheChatWhereRepliesAndClosingShow() {
        // Starts without a punch-in.
        ActHome home = start(false);
        openScreen(home, R.id.trComplaintsList, FragmentComplaintList.class);
        await(home, () -> shows(home, "CMP00001"));
        assertTrue(shows(home, "Balasaheb Wagh") && shows(home, "Processing") && shows(home, "Cotton Kaveri BG-II"));

        RecyclerView list = home.findViewById(R.id.complaintListrecyclerView);
        // A search with the type left at its placeholder, then Reset: each reload keeps the complaint.
        for (int button : new int[]{R.id.btnSearch, R.id.btnReset}) {
            // The adapter is kept before each button so the wait can tell a reload happened: the
            // list gets a new adapter instance after each reload.
            RecyclerView.Adapter<?> before = list.getAdapter();
            // The filter card is unfolded by its header first, so Search and Reset can be reached.
            home.findViewById(R.id.llSearchFilterHeader).performClick();
            home.findViewById(button).performClick();
            await(home, () -> list.getAdapter() != before);
            // With the type left at its placeholder, Search as well as Reset must still return the
            // one complaint.
            assertEquals(1, list.getAdapter().getItemCount());
        }
        list.getChildAt(0).findViewById(R.id.tvViewComplaint).performClick();
        await(home, () -> shows(home, "Poor germination on two acres")
                && shows(home, "Send the lot's bag photos; a field officer visits on Monday."));

        View chat = Screens.shown(home).getView();
        // An empty text gives the "add some text" toast before anything is sent.
        chat.findViewById(R.id.ivSendMessage).performClick();
        assertEquals("Please add some text..!", toast());
        type(chat, R.id.etChattingText, "Photos sent on WhatsApp");
        chat.findViewById(R.id.ivSendMessage).performClick();
        // The chat polls every three seconds; the user scrolls down to the newest message.
        RecyclerView messages = chat.findViewById(R.id.rvInsideChat);
        // The wait needs the text field cleared, three messages in the adapter, and the newest one
        // shown after scrolling, because the chat only refreshes on its polling cycle.
        await(home, () -> ((EditText) chat.findViewById(R.id.etChattingText)).getText().length() == 0
                && messages.getAdapter().getItemCount() == 3 && scrollToEnd(messages) && shows(home, "Photos sent on WhatsApp"));
        chat.findViewById(R.id.tvClose).performClick();
        Screens.idleFor(300);
        // The second stored reply record must carry status "1" after the close.
        assertEquals("1", store().records("complaintReplies").get(1).get("complaintStatus"));

        // Popping the back stack returns to the complaint list, which must then show the complaint
        // as closed.
        home.getSupportFragmentManager().popBackStack();
        await(home, () -> Screens.shown(home) instanceof FragmentComplaintList && shows(home, "close"));
    }
    /** The field day form sums the charges it is given and the programme is stored. */
    @Test
    public void fieldDayProgrammeSumsItsChargesAndIsStored() {
        ActHome home = start(true);
        View form = openScreen(home, R.id.trFieldDayProgram, FragmentFieldDayProgram.class);
        // The first two submits check the order of the form's rules: activity text first, then
        // farmer.
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please Enter Activity done", toast());
        type(form, R.id.et_ActivityDone, "Tomato field day");
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please Select Farmer Name", toast());
        pick(home, form, R.id.atv_FarmerName, "Bab", "Baburao Kadam");
        type(form, R.id.et_FarmerParticipants, "40");
        type(form, R.id.et_DealerParticipants, "3");
        type(form, R.id.et_RetailerParticipants, "5");
        type(form, R.id.et_MeetingPlace, "Bidkin");
        type(form, R.id.et_MeetingObjective, "Show Arka 401 at harvest");
        type(form, R.id.et_OfficeName, "Kavita Deshpande");
        type(form, R.id.et_FarmerBooking_Scheme, "12");
        type(form, R.id.etVehicleHiredCharges, "1500");
        type(form, R.id.et_SnacksAndFood, "800");
        type(form, R.id.et_TentCharges, "700");
        // A lone decimal point, as when ".5" is begun, counts as nothing until a digit follows.
        type(form, R.id.etMiscellaneousAmount, ".");
        Screens.idleFor(600);
        type(form, R.id.etMiscellaneousAmount, "250");
        // The expected 3250.0 is the charges typed: 1500 + 800 + 700 + 250.
        await(home, () -> "3250.0".equals(text(form, R.id.etTotalAmountCharged)));
        form.findViewById(R.id.btnSubmit).performClick();

        Map<String, String> fieldDay = stored(home, "fieldDays");
        assertEquals("751", fieldDay.get("farmerId"));
        // The stored total keeps the form's one-decimal text, "3250.0".
        assertEquals("3250.0", fieldDay.get("totalAmount"));
        assertEquals("40", fieldDay.get("farmerParticipants"));
        await(home, () -> "Field day programme submitted successfully".equals(toast()));
    }

    /** A demo at a farmer's with its place, crop, class, variety, irrigation and dates is stored. */
    @Test
    public void demoWithAFarmerIsStored() {
        ActHome home = start(true);
        View form = openScreen(home, R.id.trDemoDistributor, FragmentDemoDistributorDetail.class);
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please Enter Customer Type", toast());
        // Screens.select chooses the spinner entry by its text. Choosing the customer type first
        // is what moves validation on to the farmer name.
        Screens.select(form.findViewById(R.id.spCustomerType), "Farmer");
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please Enter Farmer Name", toast());
        pick(home, form, R.id.atvCustomerName, "Bal", "Balasaheb Wagh");
        // State, district and taluka are picked in that order, since each search follows the one
        // before it; the same holds for crop, class and variety.
        pick(home, form, R.id.atvStateSearch, "Mah", "Maharashtra");
        pick(home, form, R.id.atvDistrict, "Aur", "Aurangabad");
        pick(home, form, R.id.atvTaluka, "Vai", "Vaijapur");
        type(form, R.id.etVillage, "Lasur");
        pick(home, form, R.id.atvCropSearch, "cot", "Cotton");
        pick(home, form, R.id.atvClass, "bg", "Cotton BG-II");
        pick(home, form, R.id.atvVeriety, "kav", "Cotton Kaveri BG-II");
        Screens.select(form.findViewById(R.id.spIrrigation), "Drip");
        type(form, R.id.etNoOfPkt, "4");
        // Months are given from one here; pickDate turns them into the picker's zero-based month.
        pickDate(form.findViewById(R.id.etDateSowing), 2026, 12, 10);
        pickDate(form.findViewById(R.id.etTPDate), 2026, 12, 24);
        type(form, R.id.etCK, "Farmer's own seed");
        form.findViewById(R.id.btnSubmit).performClick();
        // The field-day text is the last rule checked, after all the picked and typed fields have
        // passed.
        assertEquals("Please Enter Field Day", toast());
        type(form, R.id.etFieldDay, "At boll opening");
        form.findViewById(R.id.btnSubmit).performClick();

        Map<String, String> demo = stored(home, "demos");
        assertEquals("752", demo.get("customerId"));
        assertEquals("1", demo.get("demoStateId"));
        assertEquals("52", demo.get("demoBlockId"));
        assertEquals("31", demo.get("demoVarietyId"));
        assertEquals("1", demo.get("demoIrrigationId"));
        // The sowing date is stored as day-month-year with dashes, built from the date set in the
        // picker.
        assertEquals("10-12-2026", demo.get("sowingDate"));
    }

    /** A complaint with the farmer's signature is stored and then lists. */
    @Test
    public void complaintIsRegisteredWithASignatureAndLists() {
        ActHome home = start(false);
        View form = openScreen(home, R.id.trComplaintsHandling, FragmentComplaintHandling.class);
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please Enter Customer Type", toast());
        Screens.select(form.findViewById(R.id.spCustomerType), "Farmer");
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please Enter Farmer Name", toast());
        // Starts without a punch-in; customer type, then farmer, are the first two rules checked.
        pick(home, form, R.id.atvCustomerName, "Bab", "Baburao Kadam");
        pick(home, form, R.id.atvCropSearch, "tom", "Tomato");
        pick(home, form, R.id.atvClass, "hyb", "Tomato Hybrid");
        pick(home, form, R.id.atvVeriety, "ark", "Tomato Arka 401");
        type(form, R.id.etLotNo, "LT-2611");
        // Picking the farmer may fill the address already, so it is typed only when empty.
        if (text(form, R.id.etAddress).isEmpty()) type(form, R.id.etAddress, "Bidkin");
        type(form, R.id.etComplaintsDetails, "Fruit cracking after the first picking");
        form.findViewById(R.id.btnSubmit).performClick();
        // A form that is otherwise complete is still refused until the signature exists.
        assertEquals("Please Add Farmer signature", toast());
        // The signature image opens the pad as the shown screen, which sign() then draws on and
        // saves.
        form.findViewById(R.id.imgSignature).performClick();
        Screens.idleFor(300);
        sign(home);
        form.findViewById(R.id.btnSubmit).performClick();

        Map<String, String> complaint = stored(home, "complaints");
        assertEquals("751", complaint.get("customerId"));
        assertEquals("11", complaint.get("complaintVeriety"));
        // The signature is stored as a name starting with "Signature_" rather than being empty.
        assertTrue(complaint.get("farmerSignature").startsWith("Signature_"));
        // The complaint list reached again from the drawer must show the new complaint's number,
        // farmer and variety.
        openRow(home, R.id.trComplaintsList);
        await(home, () -> shows(home, "CMP00002") && shows(home, "Baburao Kadam") && shows(home, "Tomato Arka 401"));
    }
    /** A coupon booking for a farmer with products, a coupon photo and the form's total is stored. */
    @Test
    public void farmerCouponBookingIsStoredWithItsTotal() throws Exception {
        ActHome home = start(true);
        View form = openScreen(home, R.id.trFarmerCouponBooking, FragmentFarmerCouponForm.class);
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please Enter Farmer Name", toast());
        pick(home, form, R.id.atvCustomerName, "Bab", "Baburao Kadam");
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please Select Products", toast());

        // The product row opens a multi-select dialog whose rows are ticked through trItem and
        // confirmed with tvOk.
        form.findViewById(R.id.trProduct).performClick();
        Screens.idleFor(300);
        tick(home, R.id.rvProduct, R.id.trItem, R.id.tvOk, "Tomato Arka 401");
        // The ticked product's name is written back into the form's product field.
        assertEquals("Tomato Arka 401", text(form, R.id.tvProduct));
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please Select Coupon Image", toast());

        // The coupon picture goes through the app's photo screen with a result, unlike the jeep
        // form's camera sheet.
        takePhoto(home, form.findViewById(R.id.ivSelectImageForCoupen));
        type(form, R.id.etCoupenNumber, "KH-0042");
        type(form, R.id.etGiftGiven, "Cap");
        type(form, R.id.etBookingAmt, "250");
        type(form, R.id.etNoofCoupenBook, "4");
        // The total is checked by prefix, since 250 × 4 = 1000 may be shown with decimals.
        await(home, () -> text(form, R.id.etTotalAmount).startsWith("1000"));
        form.findViewById(R.id.btnSubmit).performClick();

        Map<String, String> coupon = stored(home, "coupons");
        assertEquals("751", coupon.get("farmerId"));
        assertEquals("11", coupon.get("selectedProductId"));
        // The stored total is the one-decimal text "1000.0".
        assertEquals("1000.0", coupon.get("totalAmount"));
        assertTrue(coupon.getOrDefault("uploadImage1", "").length() > 0);
    }

    /** The hidden row's handler opens the form; an activity at a dealer's with two photos is stored. */
    @Test
    public void activityNearADealerIsStoredWithItsPhotos() throws Exception {
        ActHome home = start(true);
        // The dealer row is GONE in the drawer, yet its click listener still opens the form.
        openRow(home, R.id.trDealerDistributor, View.GONE);
        assertTrue(Screens.shown(home) instanceof FragmentOtherActivityNearDealer);
        View form = Screens.shown(home).getView();
        // On this form btnAddFarmer is the submit button; the shop is the first rule checked.
        form.findViewById(R.id.btnAddFarmer).performClick();
        assertEquals("Please Enter Shop Name", toast());
        pick(home, form, R.id.atvDealerName, "Bid", "Bidkin Krushi Kendra");
        type(form, R.id.etDiscussionAbout, "Kharif stock");
        type(form, R.id.etWorkDone, "Wall painting");
        type(form, R.id.etOutput, "Order of 40 packets");
        form.findViewById(R.id.btnAddFarmer).performClick();
        assertEquals("Please Select Dealer Distributor Image", toast());
        // Two pictures are needed, each through the photo screen, and each missing one gives its
        // own toast in order.
        takePhoto(home, form.findViewById(R.id.ivSelectImageForDealerDistributor));
        form.findViewById(R.id.btnAddFarmer).performClick();
        assertEquals("Please Select Shop Image", toast());
        takePhoto(home, form.findViewById(R.id.ivSelectPacketPhoto));
        form.findViewById(R.id.btnAddFarmer).performClick();

        Map<String, String> activity = stored(home, "dealerActivities");
        assertEquals("551", activity.get("strShopId"));
        assertEquals("Wall painting", activity.get("workDone"));
        // Both upload fields must be non-empty, so each picture reached the record.
        assertTrue(activity.getOrDefault("uploadImage2", "").length() > 0 && activity.getOrDefault("uploadImage3", "").length() > 0);
    }
    /** The driver fills the mobile, the form computes rent, wages and the total; with the bills it is stored. */
    @Test
    public void jeepCampaignComputesItsTotalsAndIsStored() throws Exception {
        ActHome home = start(true);
        View form = openScreen(home, R.id.trJeepCampaining, FragmentJeepCampainingForm.class);
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please Enter Hired Vehicle No", toast());
        type(form, R.id.etHiredVehicleNo, "MH20 AB 1234");
        pick(home, form, R.id.atvDriverName, "Rav", "Ravi Gaikwad");
        // Picking the driver fills the mobile number; it is read right after pick's idle.
        assertEquals("9833000001", text(form, R.id.txDriverMobileNo));
        type(form, R.id.etVehicleRentPerDay, "1200");
        type(form, R.id.etVehicleUseForDay, "3");
        type(form, R.id.etFuelQtyLtr, "40");
        type(form, R.id.etFuelAmt, "4000");
        type(form, R.id.etAveragePerLtr, "12");
        type(form, R.id.etFuelBill, "4000");
        type(form, R.id.etNoTemporarryStaff, "2");
        type(form, R.id.etPerDayWagesStaff, "300");
        type(form, R.id.etHiredForNoDays, "3");
        type(form, R.id.etMiscCharges, "150");
        // Rent is 1200 × 3 = 3600.00 and wages are 2 × 300 × 3 = 1800.00. The expense 9550.00 is
        // those two plus 4000 typed into the fuel fields plus 150 misc, all with two decimals.
        await(home, () -> "3600.00".equals(text(form, R.id.etTotalRentAmt)) && "1800.00".equals(text(form, R.id.etTotalAmtWages))
                && "9550.00".equals(text(form, R.id.etTotalExpence)));
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please Select Fuel Bill Image", toast());

        // The fuel-bill picture goes through the camera sheet's back camera, not the photo screen.
        takePhotoWithSheet(home, form.findViewById(R.id.ivSelectImageForFuelBill));
        type(form, R.id.etOpeningKM, "1000");
        // A device picture is placed before the gallery pick, so the picker has a file to return.
        Screens.devicePicture("DCIM/Camera/IMG_opening.png");
        SCREENS.add(Screens.pickFromGallery(home, form.findViewById(R.id.trAddPhotoForOpening)));
        type(form, R.id.etClosingKM, "1250");
        // A KM reading picture chosen through the system's picker goes with the campaign.
        Screens.devicePicture("DCIM/Camera/IMG_km.png");
        // Clearing first makes the next started activity the chooser that the KM-reading image
        // opens.
        shadowOf(home).clearNextStartedActivities();
        form.findViewById(R.id.ivSelectImageOfKMReading).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivityForResult().intent;
        // The chooser is answered with a content Uri of the media store, as a system picker
        // returns it.
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        form.findViewById(R.id.btnSubmit).performClick();
        // The closing picture is the last rule; the submit is refused until it exists.
        assertEquals("Please Select Closing KM Image", toast());
        Screens.devicePicture("DCIM/Camera/IMG_closing.png");
        SCREENS.add(Screens.pickFromGallery(home, form.findViewById(R.id.trAddPhotoForClosing)));
        form.findViewById(R.id.btnSubmit).performClick();

        Map<String, String> campaign = stored(home, "jeepCampaigns");
        assertEquals("1", campaign.get("driverId"));
        assertEquals("9833000001", campaign.get("driverMobileNo"));
        assertEquals("3600.00", campaign.get("totalRentAmt"));
        assertEquals("9550.00", campaign.get("totalExpence"));
        assertTrue(campaign.getOrDefault("uploadImage1", "").length() > 0);
        assertTrue(campaign.getOrDefault("uploadClosingImg", "").length() > 0);
        // Three separate upload fields must be filled, one for each kind of picture sent.
        assertTrue(campaign.getOrDefault("uploadImage2", "").length() > 0);
    }
    /** Taps the plot form's submit after its two-second guard against double taps has passed. */
    private static void tapSubmit(View form) {
        // Idling 2100 ms moves the clock past the two-second guard, so this tap is not ignored as
        // a double tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2100));
        form.findViewById(R.id.btnSubmit).performClick();
    }

    /** A new demo plot with visit-with, products, dates and four pictures is stored and then lists. */
    @Test
    public void newDemoPlotIsStoredAndLists() throws Exception {
        ActHome home = start(true);
        // The row opens the plot list, from which the new-plot button is reached.
        openRow(home, R.id.trFieldVisitForm);
        await(home, () -> shows(home, "Baburao Kadam"));
        home.findViewById(R.id.btnNewPlot).performClick();
        await(home, () -> Screens.shown(home) instanceof FragmentTrialPlot);
        View form = Screens.shown(home).getView();
        // Crop and irrigation are chosen before the first submit, so the farmer is the first rule
        // it meets.
        Screens.select(form.findViewById(R.id.spCropSelection), "Cotton");
        Screens.select(form.findViewById(R.id.spIrrigationType), "Drip");
        // The first submit is a plain click; every later one waits for the guard through
        // tapSubmit.
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please Select Farmer", toast());
        pick(home, form, R.id.autocompleteFarmerName, "Ba", "Balasaheb Wagh");
        tapSubmit(form);
        assertEquals("Please Select Visit", toast());
        form.findViewById(R.id.tvVisitWith).performClick();
        // Both dialogs use rv_crop, and tick takes the last showing one that has it, so the
        // visit-with dialog must close on tv_ok before the product dialog opens.
        tick(home, R.id.rv_crop, R.id.alertCheckbox, R.id.tv_ok, "Sanjay Kulkarni");
        form.findViewById(R.id.tvProductForProduct).performClick();
        // The product dialog is ticked through its row layout rather than a checkbox.
        tick(home, R.id.rv_crop, R.id.rl_select_row, R.id.tv_ok, "Cotton Kaveri BG-II");
        assertEquals("Cotton Kaveri BG-II", text(form, R.id.tvProductForProduct));
        type(form, R.id.etArea, "1.5");
        form.findViewById(R.id.etToDate).performClick();
        Screens.idleFor(100);
        DatePickerDialog toDate = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The end date is ninety days from the run's own day, so it moves with the clock rather
        // than being fixed.
        java.time.LocalDate end = java.time.LocalDate.now().plusDays(90);
        toDate.updateDate(end.getYear(), end.getMonthValue() - 1, end.getDayOfMonth());
        toDate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idleFor(100);
        tapSubmit(form);
        assertEquals("Please Select Image First And Enter Image Description", toast());

        Screens.devicePicture("DCIM/Camera/IMG_plot.png");
        int[] pictures = {R.id.ivTreatedImage1, R.id.ivTreatedImage2, R.id.ivTreatedImage3, R.id.ivTreatedImage4};
        int[] descriptions = {R.id.etDescription1, R.id.etDescription2, R.id.etDescription3, R.id.etDescription4};
        // Each of the four pictures is chosen through the gallery option of the dialog its image
        // opens, and each is given a description.
        for (int i = 0; i < 4; i++) {
            form.findViewById(pictures[i]).performClick();
            Screens.idleFor(100);
            SCREENS.add(Screens.pickFromGallery(home, ShadowDialog.getLatestDialog().findViewById(R.id.linearGallery)));
            type(form, descriptions[i], "View " + (i + 1));
        }
        // Pictures and descriptions pass; the remark is then the last rule.
        tapSubmit(form);
        assertEquals("Please Give Remark", toast());
        type(form, R.id.etRemark, "Beside the road for the field day");
        tapSubmit(form);

        Map<String, String> plot = stored(home, "plots");
        assertEquals("752", plot.get("farmerId"));
        assertEquals("3", plot.get("cropId"));
        assertEquals("31", plot.get("productIds"));
        assertEquals("151", plot.get("visitWith"));
        assertTrue(plot.getOrDefault("upload_image4", "").length() > 0);
        // Reopening the row must list the new plot with its farmer and crop.
        openRow(home, R.id.trFieldVisitForm);
        await(home, () -> shows(home, "Balasaheb Wagh") && shows(home, "Cotton"));
    }
    /** A farmer meeting with its attendees, place, crop, season, budget and approver is stored. */
    @Test
    public void farmerDiscussionMeetingIsStored() {
        ActHome home = start(true);
        View form = openScreen(home, R.id.trFarmerDiscussion, FragmentFarmerDiscussionMeeting.class);
        // The season spinner must hold more than one entry before the first submit, so its loading
        // has finished.
        await(home, () -> ((Spinner) form.findViewById(R.id.spSeason)).getCount() > 1);
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please Customer Type..!", toast());
        Screens.select(form.findViewById(R.id.spMeetingType), "Farmer");
        Screens.select(form.findViewById(R.id.spFarmerMeetingType), "Crop Show");
        form.findViewById(R.id.trContactPersonDetails).performClick();
        // The contact-person row opens the attendees screen as the shown fragment.
        await(home, () -> Screens.shown(home) instanceof FragmentAddMultipleFarmer);
        View attendees = Screens.shown(home).getView();
        // An empty add gives the farmer-name toast before anything is added.
        attendees.findViewById(R.id.ivFarmerAdd).performClick();
        assertEquals("Please Enter Farmer Name", toast());
        pick(home, attendees, R.id.atvFarmerName, "Bab", "Baburao Kadam");
        // The mobile and address are typed only where the pick left them empty.
        if (text(attendees, R.id.atvFarmerMobile).isEmpty()) type(attendees, R.id.atvFarmerMobile, "9822000751");
        if (text(attendees, R.id.atvFarmerAddress).isEmpty()) type(attendees, R.id.atvFarmerAddress, "Bidkin");
        // Add puts the farmer in the list and clears the fields; Back returns to the meeting with it.
        attendees.findViewById(R.id.ivFarmerAdd).performClick();
        attendees.findViewById(R.id.tvBack).performClick();
        await(home, () -> Screens.shown(home) instanceof FragmentFarmerDiscussionMeeting);

        // The meeting's view is looked up again after Back, and its seasons are awaited again,
        // rather than reusing the view found earlier.
        View meeting = Screens.shown(home).getView();
        await(home, () -> ((Spinner) meeting.findViewById(R.id.spSeason)).getCount() > 1);
        meeting.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please Enter Meeting Date", toast());
        meeting.findViewById(R.id.etMeetingDate).performClick();
        Screens.idleFor(100);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idleFor(100);
        type(meeting, R.id.etMeetingPlace, "Bidkin temple hall");
        type(meeting, R.id.etMeetingObjective, "Kharif cotton plan");
        pick(home, meeting, R.id.atvStateSearch, "Mah", "Maharashtra");
        pick(home, meeting, R.id.atvDistrict, "Aur", "Aurangabad");
        pick(home, meeting, R.id.atvTaluka, "Pai", "Paithan");
        // Place, objective and location pass; the budget approver is the next rule checked.
        meeting.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please Select Meeting Budget Approval Receive", toast());
        pick(home, meeting, R.id.atvMeetingBudgetApprovalSearch, "San", "Sanjay Kulkarni");
        pick(home, meeting, R.id.atvCropSearch, "Cot", "Cotton");
        pick(home, meeting, R.id.atvClass, "Cot", "Cotton BG-II");
        pick(home, meeting, R.id.atvVeriety, "Kav", "Cotton Kaveri BG-II");
        // The season is chosen by its text, which the store shows as farmerseason "1".
        Screens.select(meeting.findViewById(R.id.spSeason), "Kharif 2026");
        type(meeting, R.id.etFuturePlanQty, "120");
        type(meeting, R.id.etMemberattend, "35");
        type(meeting, R.id.etMeetingExppense, "3500");
        type(meeting, R.id.etCostPerHead, "100");
        type(meeting, R.id.etBudgetSectionPerhead, "110");
        meeting.findViewById(R.id.btnSubmit).performClick();

        Map<String, String> stored = stored(home, "meetings");
        assertEquals("Farmer", stored.get("meetingType"));
        assertEquals("151", stored.get("farmerMeetingBudgetApprovalReceive"));
        assertEquals("51", stored.get("farmerBlock"));
        assertEquals("31", stored.get("farmerVeriety"));
        assertEquals("1", stored.get("farmerseason"));
        // The attendee added on the other screen travels in farmerData, which must hold the
        // farmer's name.
        assertTrue(stored.get("farmerData").contains("Baburao Kadam"));
    }
}
