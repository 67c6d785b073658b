package com.calrovik.making.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import backend.Store;

import com.calrovik.R;
import com.calrovik.Screens;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.fragment.marketing.FragmentComplaintList;
import com.calrovik.making.fragment.marketing.FragmentPlotObservationDetails;
import com.calrovik.making.fragment.marketing.FragmentPlotObservationDetailsList;
import com.calrovik.making.fragment.marketing.FragmentTrialPlotDetails;
import com.calrovik.utils.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * The marketing forms (jobs #28-#36) from ActHome's drawer as the seed's marketing user Kavita
 * (menu 16, 17, 18; department "Sales, Marketing") reaches them, through the stand-in. The screen
 * is a common phone's (411 x 891 dp): on Robolectric's smaller default the complaint list's filter
 * card leaves its rows no room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MarketingJobsTest {

    /** Opens the drawer, unfolds the marketing forms and clicks the row, which must be shown. */
    private static void openRow(ActHome home, int rowId) {
        ActHome.drawer.openDrawer(GravityCompat.START);
        Screens.idleFor(100);
        View forms = home.findViewById(R.id.llFieldVisitForm);
        if (forms.getVisibility() != View.VISIBLE) home.findViewById(R.id.ivDownArrow).performClick();
        View row = home.findViewById(rowId);
        assertEquals(View.VISIBLE, forms.getVisibility());
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        Screens.idleFor(300);
    }

    /** Waits until the condition holds; on time-out fails with what the screen shows. */
    private static void await(ActHome home, java.util.function.BooleanSupplier condition) {
        assertTrue(Screens.visibleTexts(home) + "\ntoast: " + toast(), Screens.settle(condition));
    }

    private static boolean shows(ActHome home, String text) {
        return Screens.visibleTexts(home).contains(text);
    }

    /** Scrolls the list to its last row, as a user would; true for use inside a condition. */
    private static boolean scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.idleFor(50);
        return true;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static Store store() {
        return TestApp.server().store();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** #28: the user's plots list; a plot's observations; a new observation is stored and listed. */
    @Test
    public void demoPlotListsPlotsAndRecordsAnObservation() {
        ActHome home = Screens.home("kavita", true);
        openRow(home, R.id.trFieldVisitForm);
        assertTrue(Screens.shown(home) instanceof FragmentTrialPlotDetails);
        await(home, () -> shows(home, "Baburao Kadam") && shows(home, "20-10-2026"));
        assertTrue(shows(home, "Tomato"));

        RecyclerView plots = home.findViewById(R.id.rvPlot);
        plots.getChildAt(0).findViewById(R.id.btnObservationDetails).performClick();
        await(home, () -> Screens.shown(home) instanceof FragmentPlotObservationDetailsList
                && shows(home, "Even stand, no pest seen"));
        assertTrue(shows(home, "Vegetative"));

        home.findViewById(R.id.btnNewObservation).performClick();
        await(home, () -> Screens.shown(home) instanceof FragmentPlotObservationDetails
                && ((Spinner) home.findViewById(R.id.spStage)).getCount() == 6);
        View form = Screens.shown(home).getView();
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please Select Stage..!", toast());
        ((Spinner) form.findViewById(R.id.spStage)).setSelection(3);
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please Enter Plot Status", toast());
        type(form, R.id.etPlotStatus, "Flowering well");
        type(form, R.id.etRemark, "Second spray due");
        form.findViewById(R.id.btnSubmit).performClick();

        await(home, () -> Screens.shown(home) instanceof FragmentPlotObservationDetailsList
                && shows(home, "Second spray due"));
        assertTrue(shows(home, "Flowering") && shows(home, "Kavita Deshpande"));
        List<Map<String, String>> stored = store().records("observations");
        assertEquals(1, stored.size());
        assertEquals("901", stored.get(0).get("plotId"));
        assertEquals("3", stored.get(0).get("stageId"));
    }

    /** #36: the user's complaints, filtered; the chat shows the complaint and replies; a reply and a close. */
    @Test
    public void complaintListOpensTheChatWhereRepliesAndClosingShow() {
        ActHome home = Screens.home("kavita", false);
        openRow(home, R.id.trComplaintsList);
        assertTrue(Screens.shown(home) instanceof FragmentComplaintList);
        await(home, () -> shows(home, "CMP00001"));
        assertTrue(shows(home, "Balasaheb Wagh") && shows(home, "Processing") && shows(home, "Cotton Kaveri BG-II"));

        RecyclerView list = home.findViewById(R.id.complaintListrecyclerView);
        list.getChildAt(0).findViewById(R.id.tvViewComplaint).performClick();
        await(home, () -> shows(home, "Poor germination on two acres")
                && shows(home, "Send the lot's bag photos; a field officer visits on Monday."));

        View chat = Screens.shown(home).getView();
        chat.findViewById(R.id.ivSendMessage).performClick();
        assertEquals("Please add some text..!", toast());
        type(chat, R.id.etChattingText, "Photos sent on WhatsApp");
        chat.findViewById(R.id.ivSendMessage).performClick();
        // The chat polls every three seconds; the user scrolls down to the newest message.
        RecyclerView messages = chat.findViewById(R.id.rvInsideChat);
        await(home, () -> ((EditText) chat.findViewById(R.id.etChattingText)).getText().length() == 0
                && messages.getAdapter().getItemCount() == 3 && scrollToEnd(messages) && shows(home, "Photos sent on WhatsApp"));
        chat.findViewById(R.id.tvClose).performClick();
        Screens.idleFor(300);
        assertEquals("1", store().records("complaintReplies").get(1).get("complaintStatus"));

        home.getSupportFragmentManager().popBackStack();
        await(home, () -> Screens.shown(home) instanceof FragmentComplaintList && shows(home, "close"));
    }
}
