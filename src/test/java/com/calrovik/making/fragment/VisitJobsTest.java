/*
 * Drives ActHome's dealer (outlet) and farmer screens under Robolectric against the test server's
 * Store, checking both what the screens show and which records the server receives. Before each
 * test, setUp grants location, phone and camera permissions and delivers a GPS fix near
 * distributor 501; tests that need another position call giveFix again. The helpers follow one
 * pattern: outletList and farmerList wait until the list fragment is shown with status "1", row
 * forces a layout so view holders exist, submit waits out the save button's guard, and stored
 * waits until exactly one record of a kind exists. Photo flows run the camera activity the form
 * started, then answer its capture intent with a JPEG written by answerCamera.
 */
package com.calrovik.making.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

import androidx.recyclerview.widget.RecyclerView;

import backend.Store;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.Screens;
import com.calrovik.camera.PhotoActivity;
import com.calrovik.making.activity.ActBackCamera;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.fragment.marketing.FragmentAcceptedOrerDeatils;
import com.calrovik.utils.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.util.HashMap;

import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The dealer and farmer visit jobs from ActHome against the stand-in: the dealer list with shop
 * in/out, dealer registration and edit, the dealer visit remark, the farmer list, farmer
 * registration and edit, the farmer visit remark; then the shop-in radius rule.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitJobsTest {

    /** Distributor 501 (radius 100 m) lies about 60 m from this fix. */
    private static final double NEAR_501_LAT = 19.8416;
    private static final double NEAR_501_LON = 75.8866;

    /**
     * Used by giveFix for the LocationManager and by answerCamera for the external pictures
     * directory.
     */
    private Application app;
    /**
     * The test server's record store; tests seed it with add and read what the screens sent with
     * records(kind).
     */
    private Store store;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        store = TestApp.server().store();
        // Granted before any screen opens, so the screens' permission checks for location, calling
        // and camera pass without a dialog.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA);
        // The default fix puts the user within 501's 100 m radius, so the outlet row shows the
        // shop-in action unless a test moves the fix.
        giveFix(NEAR_501_LAT, NEAR_501_LON);
    }

    /** Shop-in and its rule: inside the radius the shop-in is stored and the row offers the remark; outside none is offered and the stand-in refuses one. */
    @Test
    public void dealerListShopInInsideRadiusOnly() {
        ActHome home = Screens.home("rahul", true);
        // Tapping the dealer-enquiry row on home opens the outlet list; outletList then waits for
        // it to be shown with its status.
        home.findViewById(R.id.tr_dealer_enquiry).performClick();
        RecyclerView list = outletList(home);
        // settle's result is asserted, so the test fails instead of hanging if the list never
        // loads exactly one outlet.
        assertTrue(Screens.settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        View row = row(list, 0);
        assertTrue(Screens.visibleTexts(home).contains("Krishi Seva Kendra Paithan"));
        // The distance label ends with the fix-to-outlet distance in kilometres: about 60 m shows
        // as "(0.06 km)".
        assertTrue(((TextView) row.findViewById(R.id.tvlatitude)).getText().toString().endsWith("(0.06 km)"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.llShopInOut).getVisibility());

        // stored waits until exactly one shopIns record exists, so this also proves the tap sent a
        // single shop-in.
        row.findViewById(R.id.llShopInOut).performClick();
        Map<String, String> shopIn = stored("shopIns");
        assertEquals("501", shopIn.get("dealerId"));
        assertEquals("101", shopIn.get("userId"));
        assertTrue(Screens.settle(() -> "Shop In Successfully".equals(ShadowToast.getTextOfLatestToast())));
        // row is called again on every poll because the adapter rebinds after the shop-in and the
        // old view holder may be replaced; once shopped in, the row swaps shop-in for add-remark.
        assertTrue(Screens.settle(() -> row(list, 0) != null && row(list, 0).findViewById(R.id.ll_add_remark).getVisibility() == View.VISIBLE
                && row(list, 0).findViewById(R.id.llShopInOut).getVisibility() == View.GONE));

        // The call icon logs a call record of type "Dealer"; stored("calls") also requires it to
        // be the only call so far.
        row(list, 0).findViewById(R.id.ivCall).performClick();
        assertEquals("Dealer", stored("calls").get("strType"));

        // About 305 m from 501: the row offers no shop-in, and a tap that gets through is refused.
        giveFix(19.8400, 75.8850);
        // The new fix is delivered before this second home opens, so its list measures the
        // distance from about 305 m away.
        ActHome away = Screens.home("amit", true);
        away.findViewById(R.id.tr_dealer_enquiry).performClick();
        RecyclerView far = outletList(away);
        assertTrue(Screens.settle(() -> far.getAdapter() != null && far.getAdapter().getItemCount() == 1 && row(far, 0) != null));
        assertEquals(View.GONE, row(far, 0).findViewById(R.id.llShopInOut).getVisibility());
        // performClick fires the listener even on a GONE view, which is how this tap reaches the
        // refusal.
        row(far, 0).findViewById(R.id.llShopInOut).performClick();
        assertTrue(Screens.settle(() -> "You are 305 m away from the shop; shop in is allowed within 100 m".equals(ShadowToast.getTextOfLatestToast())));
        // Still one record: the refused tap added none, and the earlier shop-in remains.
        assertEquals(1, store.records("shopIns").size());
    }

    /** An outlet without a location gets the user's position as its location, and can then be shopped in. */
    @Test
    public void dealerLocationSetFromTheUsersFix() {
        // A fix at another place, where this user's single outlet (505 in the stored record) has
        // no location yet, so its row offers set-location.
        giveFix(15.3647, 75.1240);
        ActHome home = Screens.home("prakash", true);
        home.findViewById(R.id.tr_dealer_enquiry).performClick();
        RecyclerView list = outletList(home);
        assertTrue(Screens.settle(() -> list.getAdapter().getItemCount() == 1 && row(list, 0) != null));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.llSetLocation).getVisibility());
        row(list, 0).findViewById(R.id.llSetLocation).performClick();
        // The set-location tap asks for confirmation; the positive button accepts it.
        android.app.AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The fix is delivered again after the confirmation, reaching any location listener the
        // tap registered, before the outletLocations record is awaited.
        giveFix(15.3647, 75.1240);
        Map<String, String> pin = stored("outletLocations");
        assertEquals("505", pin.get("dealerId"));
        // The latitude is stored as text, exactly as given in the fix.
        assertEquals("15.3647", pin.get("latitude"));
        // With the outlet now placed at the user's own position it lies within the radius, so
        // set-location hides and shop-in appears.
        assertTrue(Screens.settle(() -> row(list, 0) != null && row(list, 0).findViewById(R.id.llSetLocation).getVisibility() == View.GONE
                && row(list, 0).findViewById(R.id.llShopInOut).getVisibility() == View.VISIBLE));
    }

    /** The list's add button opens the form its setup decides; an empty required field is refused; a new distributor with its two pictures is stored and listed; an edit changes it. */
    @Test
    public void dealerRegistrationAndEdit() {
        ActHome home = Screens.home("rahul", true);
        home.findViewById(R.id.tr_dealer_enquiry).performClick();
        RecyclerView list = outletList(home);
        assertTrue(Screens.settle(() -> list.getAdapter().getItemCount() == 1));
        // Advances the main looper clock so any timed guard or delayed post on the list has
        // elapsed before the add button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        // On this list the add button is tv_pin_location; which registration form it opens is
        // decided by the list's setup.
        Screens.shown(home).getView().findViewById(R.id.tv_pin_location).performClick();
        assertTrue(Screens.settle(() -> Screens.shown(home) instanceof FragmentDealerRegistration));
        View form = Screens.shown(home).getView();
        Spinner states = form.findViewById(R.id.spinner_state_name);
        // Waits for the state list to hold more than one item, so pickPlace later finds a state to
        // choose.
        assertTrue(Screens.settle(() -> states.getAdapter() != null && states.getAdapter().getCount() > 1));
        Screens.idleFor(300);

        ((Spinner) form.findViewById(R.id.spCommonType)).setSelection(1);
        submit(form);
        // The refusal toast is checked without settle, so the empty-name check runs synchronously
        // inside the submit tap.
        assertEquals("Please Enter Name of Dealer", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.etOutletName)).setText("Godavari Agro Agencies");
        ((EditText) form.findViewById(R.id.etContactPerson)).setText("Anil Deshmukh");
        ((EditText) form.findViewById(R.id.etMarketplace)).setText("Paithan");
        ((EditText) form.findViewById(R.id.etContactNo)).setText("9811000599");
        ((EditText) form.findViewById(R.id.etWhatsAppContactNo)).setText("9811000599");
        ((EditText) form.findViewById(R.id.et_address)).setText("Nath Mandir Road, Paithan");
        // pickPlace chooses state, district and taluka, waiting for each dependent list to load.
        pickPlace(form);
        // Each image tap starts PhotoActivity for a result; the helper runs it and hands its
        // result back to home.
        form.findViewById(R.id.llDealerImage).performClick();
        takePhotoWithPhotoActivity(home);
        form.findViewById(R.id.llShopImage).performClick();
        takePhotoWithPhotoActivity(home);
        // The shop image preview becomes visible only after PhotoActivity's result has reached the
        // form.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ivViewShopImage).getVisibility());

        submit(form);
        // A fix is delivered after the save tap, before the outlets record is awaited, as after
        // every save in this file.
        giveFix(NEAR_501_LAT, NEAR_501_LON);
        Map<String, String> outlet = stored("outlets");
        assertEquals("Godavari Agro Agencies", outlet.get("outlet_name"));
        assertEquals("Distributor", outlet.get("type"));
        assertEquals("New Dealer", outlet.get("registrationType"));
        // The taluka is stored as its id "51", not as the name Paithan picked in the spinner.
        assertEquals("51", outlet.get("taluka"));
        // Both picture paths end in .jpg, matching the JPEG files answerCamera writes for each
        // capture.
        assertTrue(outlet.get("dealerProof").endsWith(".jpg") && outlet.get("shopImage").endsWith(".jpg"));

        RecyclerView again = outletList(home);
        // The list now holds two outlets, and the new one is at position 0, ahead of the seeded
        // outlet.
        assertTrue(Screens.settle(() -> again.getAdapter().getItemCount() == 2 && row(again, 0) != null));
        assertEquals("Godavari Agro Agencies", ((TextView) row(again, 0).findViewById(R.id.tv_name)).getText().toString());
        // The edit action opens the same registration fragment, prefilled with the outlet's
        // fields.
        row(again, 0).findViewById(R.id.ll_edit).performClick();
        assertTrue(Screens.settle(() -> Screens.shown(home) instanceof FragmentDealerRegistration));
        View edit = Screens.shown(home).getView();
        EditText name = edit.findViewById(R.id.etOutletName);
        assertEquals("Godavari Agro Agencies", name.getText().toString());
        name.setText("Godavari Agro Agencies Paithan");
        Spinner editTalukas = edit.findViewById(R.id.spinner_taluka_name);
        // The edit form reloads its place lists asynchronously and reselects the stored taluka;
        // the submit waits until Paithan is selected again.
        assertTrue(Screens.settle(() -> "Paithan".equals(String.valueOf(editTalukas.getSelectedItem()).trim())));
        submit(edit);
        // Edits go to a separate outletEdits kind, using the same outlet_name key as the
        // new-outlet record.
        assertEquals("Godavari Agro Agencies Paithan", stored("outletEdits").get("outlet_name"));
        RecyclerView edited = outletList(home);
        assertTrue(Screens.settle(() -> edited.getAdapter().getItemCount() == 2 && row(edited, 0) != null
                && "Godavari Agro Agencies Paithan".equals(((TextView) row(edited, 0).findViewById(R.id.tv_name)).getText().toString())));
    }

    /** A new farmer with crop and place is stored and listed; an edit changes the farmer's name. */
    @Test
    public void farmerRegistrationAndEdit() {
        ActHome home = Screens.home("rahul", true);
        View form = openFarmerRegistration(home);
        Spinner states = form.findViewById(R.id.spinner_state_name);
        // The state list loads after the form opens; pickPlace would fail its index assertion if
        // called earlier.
        assertTrue(Screens.settle(() -> indexOf(states, "Maharashtra") >= 0));
        ((EditText) form.findViewById(R.id.etFarmerName)).setText("Vitthal Jadhav");
        ((EditText) form.findViewById(R.id.etContactNo)).setText("9822000799");
        ((EditText) form.findViewById(R.id.etWhatsAppContactNo)).setText("9822000799");
        ((EditText) form.findViewById(R.id.etVillage)).setText("Kaigaon");
        pickPlace(form);

        // The land-details row opens a dialog listing crops, each with an acreage field and a
        // checkbox.
        form.findViewById(R.id.trLandDetails).performClick();
        Dialog crops = ShadowDialog.getLatestDialog();
        RecyclerView cropList = crops.findViewById(R.id.rv_crop);
        // Row 0 of the crop dialog is Tomato and row 1 is Chilli, per the summary asserted below;
        // acres are typed before the checkbox is ticked.
        View tomato = row(cropList, 0);
        ((EditText) tomato.findViewById(R.id.etAcer)).setText("3");
        tomato.findViewById(R.id.alertCheckbox).performClick();
        View chilli = row(cropList, 1);
        ((EditText) chilli.findViewById(R.id.etAcer)).setText("2");
        chilli.findViewById(R.id.alertCheckbox).performClick();
        crops.findViewById(R.id.tvOk).performClick();
        // The summary joins each ticked crop as "name (acres)" with ", ", in tick order.
        assertEquals("Tomato (3), Chilli (2)", ((TextView) form.findViewById(R.id.tvCrop)).getText().toString());

        // another farmer's mobile number is refused, and the corrected form can be sent again
        ((EditText) form.findViewById(R.id.etContactNo)).setText("9822000751");
        // 9822000751 already belongs to another farmer in the store, so the server refuses this
        // save.
        submit(form);
        giveFix(NEAR_501_LAT, NEAR_501_LON);
        assertTrue(Screens.settle(() -> "Mobile number already registered".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) form.findViewById(R.id.etContactNo)).setText("9822000799");
        submit(form);
        giveFix(NEAR_501_LAT, NEAR_501_LON);
        // Exactly one farmers record: the refused submit stored nothing.
        Map<String, String> farmer = stored("farmers");
        assertEquals("Vitthal Jadhav", farmer.get("fld_farmer_name"));
        // Crop ids and acres are stored as parallel comma-joined lists in the same order, so
        // Tomato is id 1 with 3 acres.
        assertEquals("1,2", farmer.get("selectedCropId"));
        assertEquals("3,2", farmer.get("selectedAcers"));
        assertEquals("51", farmer.get("taluka"));

        RecyclerView again = farmerList(home);
        // The farmer list grows from 2 to 3 and appends the new farmer at the end (position 2),
        // unlike the outlet list, which puts it first.
        assertTrue(Screens.settle(() -> again.getAdapter().getItemCount() == 3 && row(again, 2) != null));
        assertEquals("Vitthal Jadhav", ((TextView) row(again, 2).findViewById(R.id.tv_name)).getText().toString());
        row(again, 2).findViewById(R.id.ll_edit).performClick();
        assertTrue(Screens.settle(() -> Screens.shown(home) instanceof FragmentFarmerRegistration));
        View edit = Screens.shown(home).getView();
        EditText name = edit.findViewById(R.id.etFarmerName);
        assertEquals("Vitthal Jadhav", name.getText().toString());
        Spinner editTalukas = edit.findViewById(R.id.spinner_taluka_name);
        assertTrue(Screens.settle(() -> "Paithan".equals(String.valueOf(editTalukas.getSelectedItem()).trim())));
        // The edit form also rebuilds the crop summary from the stored crops and acres.
        assertTrue(Screens.settle(() -> "Tomato (3), Chilli (2)".equals(((TextView) edit.findViewById(R.id.tvCrop)).getText().toString())));
        name.setText("Vitthal R. Jadhav");
        submit(edit);
        // Farmer edits are stored under farmer_name, while the new-farmer record used
        // fld_farmer_name.
        assertEquals("Vitthal R. Jadhav", stored("farmerEdits").get("farmer_name"));
        RecyclerView edited = farmerList(home);
        assertTrue(Screens.settle(() -> edited.getAdapter().getItemCount() == 3 && row(edited, 2) != null
                && "Vitthal R. Jadhav".equals(((TextView) row(edited, 2).findViewById(R.id.tv_name)).getText().toString())));
    }

    /** A shopped-in outlet's remark with its purpose of visit is stored, the shop-out follows, and the remark shows in the outlet's remarks. */
    @Test
    public void dealerRemarkThenShopOut() {
        // A shop-in seeded for outlet 501 with today's date, so the list opens with 501 already
        // shopped in and offering a remark.
        Map<String, String> shopIn = new HashMap<>();
        shopIn.put("userId", "101");
        shopIn.put("dealerId", "501");
        shopIn.put("date", LocalDate.now().toString());
        store.add("shopIns", shopIn);
        ActHome home = Screens.home("rahul", true);
        home.findViewById(R.id.tr_dealer_enquiry).performClick();
        RecyclerView list = outletList(home);
        assertTrue(Screens.settle(() -> list.getAdapter().getItemCount() == 1 && row(list, 0) != null));
        row(list, 0).findViewById(R.id.ll_add_remark).performClick();
        assertTrue(Screens.settle(() -> Screens.shown(home) instanceof FragmentAddRemarkDealer));
        View form = Screens.shown(home).getView();
        Spinner purposes = form.findViewById(R.id.spPurposeVisit);
        // The purpose-of-visit spinner loads asynchronously; four entries are expected before one
        // is chosen.
        assertTrue(Screens.settle(() -> purposes.getAdapter() != null && purposes.getAdapter().getCount() == 4));
        // With no earlier remarks for 501, the remark screen reports an empty history by toast.
        assertTrue(Screens.settle(() -> "No record found..!".equals(ShadowToast.getTextOfLatestToast())));
        // Position 2 of the purpose spinner is stored below as purposeOfVisitId "3".
        purposes.setSelection(2);
        ((EditText) form.findViewById(R.id.etCommitment)).setText("Discussed Kharif stock");
        ((EditText) form.findViewById(R.id.etOutcome)).setText("Payment next week");
        submit(form);
        giveFix(NEAR_501_LAT, NEAR_501_LON);
        Map<String, String> remark = stored("outletRemarks");
        assertEquals("501", remark.get("outlet_id"));
        assertEquals("Discussed Kharif stock", remark.get("remark"));
        assertEquals("Payment next week", remark.get("outcome"));
        assertEquals("3", remark.get("purposeOfVisitId"));
        // Saving the remark also stores a shop-out for the same outlet, so no separate shop-out
        // tap is needed.
        assertEquals("501", stored("shopOuts").get("dealerId"));

        RecyclerView again = outletList(home);
        // After the shop-out the row offers shop-in again, which is tapped to reach the remark
        // screen a second time.
        assertTrue(Screens.settle(() -> again.getAdapter().getItemCount() == 1 && row(again, 0) != null
                && row(again, 0).findViewById(R.id.llShopInOut).getVisibility() == View.VISIBLE));
        row(again, 0).findViewById(R.id.llShopInOut).performClick();
        assertTrue(Screens.settle(() -> row(again, 0) != null && row(again, 0).findViewById(R.id.ll_add_remark).getVisibility() == View.VISIBLE));
        row(again, 0).findViewById(R.id.ll_add_remark).performClick();
        // The second visit lists the remark saved above.
        assertTrue(Screens.settle(() -> Screens.shown(home) instanceof FragmentAddRemarkDealer
                && Screens.visibleTexts(home).contains("Discussed Kharif stock")));
    }

    /** The user's farmers, found by search text; a call is logged. */
    @Test
    public void farmerListSearchAndCall() {
        ActHome home = Screens.home("rahul", true);
        home.findViewById(R.id.tr_farmer).performClick();
        RecyclerView list = farmerList(home);
        // This user starts with two seeded farmers, listed in the order asserted below.
        assertTrue(Screens.settle(() -> list.getAdapter().getItemCount() == 2));
        assertEquals("Dnyaneshwar Shinde", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Sakharam Gavli", ((TextView) row(list, 1).findViewById(R.id.tv_name)).getText().toString());

        ((EditText) Screens.shown(home).getView().findViewById(R.id.atv_dealer_name)).setText("Gavli");
        assertTrue(Screens.settle(() -> list.getAdapter().getItemCount() == 1));
        assertEquals("Sakharam Gavli", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());

        row(list, 0).findViewById(R.id.ivCall).performClick();
        Map<String, String> call = stored("calls");
        assertEquals("Farmer", call.get("strType"));
        // 702 is the id of the farmer left in the filtered row, and the call records it under
        // strCallToId.
        assertEquals("702", call.get("strCallToId"));
    }

    /** Scrolling to the end of a search's rows fetches its next page once, with the search text. */
    @Test
    public void farmerSearchPagesThroughItsMatchesOnly() {
        // Seeds ids 801 to 830 for user 101, named "Patil 1" to "Patil 30", each with an Aadhaar
        // number, giving the user 32 farmers in all.
        for (int i = 1; i <= 30; i++) {
            Map<String, String> farmer = new HashMap<>();
            farmer.put("farmer_id", String.valueOf(800 + i));
            farmer.put("user_id", "101");
            farmer.put("farmer_name", "Patil " + i);
            farmer.put("aadhaarNo", "4000 5000 " + (6000 + i));
            store.add("farmers", farmer);
        }
        ActHome home = Screens.home("rahul", true);
        home.findViewById(R.id.tr_farmer).performClick();
        RecyclerView list = farmerList(home);
        // Only 25 of the 32 farmers arrive at first, so the list loads in pages of 25.
        assertTrue(Screens.settle(() -> list.getAdapter().getItemCount() == 25));
        EditText search = Screens.shown(home).getView().findViewById(R.id.atv_dealer_name);
        // A search that finds nothing empties the list; the next search still runs.
        search.setText("Zzz");
        // A search that matches nothing empties the adapter to zero rows.
        assertTrue(Screens.settle(() -> list.getAdapter().getItemCount() == 0));
        search.setText("Patil");
        // The "Patil" search matches only the 30 seeded farmers, so Patil 1 is the first row.
        assertTrue(Screens.settle(() -> row(list, 0) != null
                && "Patil 1".equals(((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString())));
        // The first row showed a seeded farmer without an Aadhaar number; Patil 1's number shows.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.rlAadharCardNo).getVisibility());

        // Scrolling to the last row of the first page (position 24) triggers the next page, which
        // adds the remaining 5 matches: 25 + 5 = 30.
        list.scrollToPosition(24);
        assertTrue(Screens.settle(() -> list.getAdapter().getItemCount() == 30));
        // Three more seconds with no change show that the next page was fetched only once and
        // added no rows from outside the search.
        Screens.idleFor(3000);
        assertEquals(30, list.getAdapter().getItemCount());
    }

    /** Opens a new farmer's form from the farmer list's add button; returns the form. */
    private static View openFarmerRegistration(ActHome home) {
        home.findViewById(R.id.tr_farmer).performClick();
        RecyclerView list = farmerList(home);
        assertTrue(Screens.settle(() -> list.getAdapter().getItemCount() == 2));
        // Waits past the add button's two-second guard, as submit does, so the tap is not ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Screens.shown(home).getView().findViewById(R.id.btnAddFarmer).performClick();
        assertTrue(Screens.settle(() -> Screens.shown(home) instanceof FragmentFarmerRegistration));
        return Screens.shown(home).getView();
    }

    /** The new farmer's expected orders offer crops and their classes, and refuse a variety typed away. */
    @Test
    public void registrationExpectedOrderOffersCropsAndClassesAndNeedsAVariety() {
        ActHome home = Screens.home("rahul", true);
        // The add-expected-order icon on the new farmer's form opens the accepted-order details
        // fragment.
        openFarmerRegistration(home).findViewById(R.id.ivAddMultipleFarmer).performClick();
        assertTrue(Screens.settle(() -> Screens.shown(home) instanceof FragmentAcceptedOrerDeatils));
        View form = Screens.shown(home).getView();
        // Each pick depends on the one before: crops for the season, classes for the crop,
        // varieties for the class.
        MarketingJobsTest.pick(home, form, R.id.sp_Season, "Kh", "Kharif 2026");
        MarketingJobsTest.pick(home, form, R.id.atvCrop, "Tom", "Tomato");
        MarketingJobsTest.pick(home, form, R.id.atvClass, "hyb", "Tomato Hybrid");
        MarketingJobsTest.pick(home, form, R.id.atvVariety, "Arka", "Tomato Arka 401");
        EditText variety = form.findViewById(R.id.atvVariety);
        // Clearing the field and typing an unknown variety gives "Record not found" and leaves no
        // variety chosen, so the add below is refused.
        variety.setText("");
        variety.setText("zzz");
        assertTrue(Screens.settle(() -> "Record not found".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) form.findViewById(R.id.atvQty)).setText("2");
        form.findViewById(R.id.ivAcceptedFarmerDetails).performClick();
        assertEquals("Please Enter variety.", ShadowToast.getTextOfLatestToast());
    }

    /** The remark's expected orders: a row is added, the same row again is refused, and crops are offered again. */
    @Test
    public void expectedOrderRowsRefuseADuplicateAndOfferCropsAgain() {
        ActHome home = Screens.home("rahul", true);
        openFirstFarmersRemark(home);
        // The add icon on the farmer remark screen opens the multiple-remark fragment for expected
        // orders.
        Screens.shown(home).getView().findViewById(R.id.ivAddMultiplefarmer).performClick();
        assertTrue(Screens.settle(() -> Screens.shown(home) instanceof FragmentNewAddMultipleRemarkFarmer));
        View form = Screens.shown(home).getView();
        // The same season, crop, variety and quantity are added twice: the first pass is inserted,
        // the second is refused as a duplicate.
        for (String expected : new String[]{"Data Inserted successfully", "Record Already Exist."}) {
            MarketingJobsTest.pick(home, form, R.id.sp_Season, "Kh", "Kharif 2026");
            MarketingJobsTest.pick(home, form, R.id.atvCrop, "Tom", "Tomato");
            MarketingJobsTest.pick(home, form, R.id.atvVariety, "Arka", "Tomato Arka 401");
            ((EditText) form.findViewById(R.id.atvQty)).setText("2");
            form.findViewById(R.id.ivAcceptedFarmerDetailsForRemark).performClick();
            assertEquals(expected, ShadowToast.getTextOfLatestToast());
        }
        RecyclerView rows = form.findViewById(R.id.rvExpectedOrderDetailsForRemark);
        // One row only, confirming the refused duplicate was not added to the list.
        assertEquals(1, rows.getAdapter().getItemCount());
        // After a row is added, the crop field still offers crops.
        MarketingJobsTest.pick(home, form, R.id.atvCrop, "Chi", "Chilli");
    }

    /** A farmer's remark with a selfie from the app's back camera is stored and shows in the farmer's remarks. */
    @Test
    public void farmerRemarkWithSelfie() {
        ActHome home = Screens.home("rahul", true);
        openFirstFarmersRemark(home);
        // The first farmer has no earlier remarks, so the remark screen reports an empty history.
        assertTrue(Screens.settle(() -> "No record found..!".equals(ShadowToast.getTextOfLatestToast())));
        View form = Screens.shown(home).getView();
        ((EditText) form.findViewById(R.id.etCommitment)).setText("Interested in Arka 401 next season");
        ((EditText) form.findViewById(R.id.etWorkType)).setText("Field visit");
        ((EditText) form.findViewById(R.id.etOutcome)).setText("Will book 2 packets");

        // The photo tap opens a dialog to choose a camera; the idle lets it show before it is
        // read.
        form.findViewById(R.id.ivSelectPhotoWithFarmer).performClick();
        Screens.idleFor(100);
        // The back-camera choice starts ActBackCamera with a plain start, not for a result, which
        // is why takePhoto reads getNextStartedActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.llBackCamera).performClick();
        takePhoto(home);
        // The photo preview appears once the camera activity has finished and the form has its
        // picture.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ivViewPhotoWithFarmer).getVisibility());

        submit(form);
        giveFix(NEAR_501_LAT, NEAR_501_LON);
        Map<String, String> remark = stored("farmerRemarks");
        // 701 is the id of the first farmer in the list, whose remark screen was opened.
        assertEquals("701", remark.get("farmer_id"));
        assertEquals("101", remark.get("user_id"));
        assertEquals("Interested in Arka 401 next season", remark.get("remark"));
        assertEquals("Will book 2 packets", remark.get("outcome"));
        assertTrue(remark.get("selfie_capture_image").endsWith(".jpg"));
        // After the save, the screen returns to the farmer list fragment.
        assertTrue(Screens.settle(() -> Screens.shown(home) instanceof FragmentEditFarmer));

        RecyclerView again = farmerList(home);
        assertTrue(Screens.settle(() -> again.getAdapter().getItemCount() == 2 && row(again, 0) != null));
        row(again, 0).findViewById(R.id.ll_add_remark).performClick();
        // Reopening the same farmer's remark screen shows the saved remark among its remarks.
        assertTrue(Screens.settle(() -> Screens.shown(home) instanceof FragmentAddRemarkFarmer
                && Screens.visibleTexts(home).contains("Interested in Arka 401 next season")));
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** Picks the spinner's item whose text is given, as a user's tap on it does. */
    private static void pick(Spinner spinner, String text) {
        int index = indexOf(spinner, text);
        // The item text is the assertion message, so a missing item names itself in the failure.
        assertTrue(text, index >= 0);
        spinner.setSelection(index);
        // The short idle lets the selection listener run and start loading any list that depends
        // on this pick.
        Screens.idleFor(100);
    }

    /** Picks Maharashtra, Aurangabad and Paithan in the form's state, district and taluka, each once it is offered. */
    private static void pickPlace(View form) {
        // The district list loads only after a state is picked, and the taluka list only after a
        // district.
        pick(form.findViewById(R.id.spinner_state_name), "Maharashtra");
        Spinner districts = form.findViewById(R.id.spinner_dist_name);
        assertTrue(Screens.settle(() -> indexOf(districts, "Aurangabad") >= 0));
        // Robolectric's spinner reports the state pick twice, so the districts load twice; the
        // district is picked once both lists have come, as a person picks it on a settled form.
        Screens.idleFor(1000);
        pick(districts, "Aurangabad");
        Spinner talukas = form.findViewById(R.id.spinner_taluka_name);
        // Waits for the talukas of the picked district before choosing Paithan.
        assertTrue(Screens.settle(() -> indexOf(talukas, "Paithan") >= 0));
        pick(talukas, "Paithan");
    }

    /** Taps the form's save button once its two-second guard against double taps has passed. */
    private static void submit(View form) {
        // 2.1 s passes the form's two-second double-tap guard; every form in this file uses
        // btnAddFarmer as its save button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        form.findViewById(R.id.btnAddFarmer).performClick();
    }

    /** The position of the spinner's item with that text, or -1. */
    private static int indexOf(Spinner spinner, String text) {
        // Returns -1 while the adapter is not yet set, so settle keeps polling rather than
        // failing.
        if (spinner.getAdapter() == null) return -1;
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // Items are compared as trimmed String.valueOf text, so padded item text still
            // matches.
            if (text.equals(String.valueOf(spinner.getAdapter().getItem(i)).trim())) return i;
        }
        return -1;
    }

    /**
     * The app's PhotoActivity (started for a result by the form) takes a picture through the
     * device's camera app; its result goes back to the form.
     */
    private void takePhotoWithPhotoActivity(ActHome home) {
        // The form starts PhotoActivity through its host activity, so the request is recorded on
        // ActHome's shadow.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(PhotoActivity.class.getName(), started.intent.getComponent().getClassName());
        // Built with the same intent, so any extras the form passed reach PhotoActivity.
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, started.intent).setup().get();
        photo.findViewById(R.id.camera_capture_button).performClick();
        answerCamera(photo);
        // PhotoActivity finishes itself once the camera answers, leaving its result code and data
        // on its shadow.
        assertTrue(photo.isFinishing());
        // The result goes back to home with the original intent, so it reaches the form that asked
        // for it.
        shadowOf(home).receiveResult(started.intent, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        Screens.idleFor(300);
    }

    /** A GPS fix as the device's location provider reports it (last known and to listeners). */
    private void giveFix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Accuracy of 8 m, the current time and the current elapsed-realtime stamp make the fix
        // look fresh and precise to code that checks them.
        fix.setAccuracy(8);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // simulateLocation sets the last known location and notifies registered listeners, so both
        // polling and listening code see the fix.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** Opens the remark screen of the first farmer in the list. */
    private static void openFirstFarmersRemark(ActHome home) {
        home.findViewById(R.id.tr_farmer).performClick();
        RecyclerView list = farmerList(home);
        // Waits for the first row to be laid out before tapping its remark action.
        assertTrue(Screens.settle(() -> list.getAdapter().getItemCount() == 2 && row(list, 0) != null));
        row(list, 0).findViewById(R.id.ll_add_remark).performClick();
        assertTrue(Screens.settle(() -> Screens.shown(home) instanceof FragmentAddRemarkFarmer));
    }

    /** The farmer list once shown with the user's punch status (its rows act on it). */
    private static RecyclerView farmerList(ActHome home) {
        // strStatus "1" is the status the rows and add button act on; waiting for it keeps taps
        // from reaching the list before it is set.
        assertTrue(Screens.settle(() -> Screens.shown(home) instanceof FragmentEditFarmer
                && "1".equals(((FragmentEditFarmer) Screens.shown(home)).strStatus)));
        return Screens.shown(home).getView().findViewById(R.id.recycleFarmer);
    }

    /**
     * The app's camera activity (started from ActHome) takes a picture: the camera app it calls
     * writes a photo at the URI it was given and returns RESULT_OK.
     */
    private void takePhoto(Activity from) {
        // getNextStartedActivity consumes the recorded intent, so a later call sees the next
        // start.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(ActBackCamera.class.getName(), started.getComponent().getClassName());
        Activity camera = Robolectric.buildActivity(ActBackCamera.class, started).setup().get();
        camera.findViewById(R.id.btnCaptureImage).performClick();
        answerCamera(camera);
        // The camera activity finishes only after it handles the capture result, so this waits for
        // that instead of asserting at once.
        assertTrue(Screens.settle(camera::isFinishing));
    }

    /** The device's camera app answers the activity's capture request: a photo at the URI it was given, RESULT_OK. */
    private void answerCamera(Activity camera) {
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        // The activity must ask the camera app by ACTION_IMAGE_CAPTURE with an output URI;
        // otherwise the cast path below has no file to write.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri photo = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file goes in the app's pictures directory under ClassGlobal.DIRECTORY_NAME, named by
        // the URI's last path segment, where the activity expects the picture.
        File file = new File(new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), ClassGlobal.DIRECTORY_NAME),
                photo.getLastPathSegment());
        try {
            // A black 120 x 160 RGB JPEG; an IOException is rethrown as an AssertionError so the
            // test fails there.
            ImageIO.write(new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB), "jpg", file);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // RESULT_OK with an empty intent, because the picture travels in the file and not in the
        // result data.
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
    }

    /** The outlet list once shown with the user's punch status (its rows and add button act on it). */
    private static RecyclerView outletList(ActHome home) {
        assertTrue(Screens.settle(() -> Screens.shown(home) instanceof FragmentPinLocation
                && "1".equals(((FragmentPinLocation) Screens.shown(home)).strStatus)));
        return Screens.shown(home).getView().findViewById(R.id.rv_pin_location);
    }

    /** The one record of that kind the stand-in stored, once it has. */
    private Map<String, String> stored(String kind) {
        // Requires exactly one record of the kind, so a duplicate save makes the wait time out and
        // the test fail.
        assertTrue(Screens.settle(() -> store.records(kind).size() == 1));
        return store.records(kind).get(0);
    }

    /** The laid-out row at that position, or null. */
    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at 1080 x 1920 makes the RecyclerView bind view holders;
        // without it findViewHolderForAdapterPosition returns null, as it also does for rows off
        // this area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
