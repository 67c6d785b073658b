package com.calrovik.making.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.R;
import com.calrovik.Screens;
import com.calrovik.making.activity.ActHome;
import com.calrovik.utils.TestApp;

import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Orders, order history, distributor orders, dispatch histories, dispatch requests, transfers and
 * approvals, sales returns and dealer stock (jobs #37-#48), each from ActHome through its screens
 * and the stand-in; then the cart rule the order total rests on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp") // a tall screen, so that the lists' rows lie within it and are laid out
public class OrderJobsTest {

    /** #39: the distributor's order list shows the seeded orders to it; details list the lines. */
    @Test
    public void distributorOrderListShowsTheOrdersToTheDistributor() {
        ActHome home = Screens.home("kskpaithan", false);
        View row = home.findViewById(R.id.trDistributorApproveList);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();

        await(home, FragmentDistributorOrderHistory.class, "ORD-2");
        String list = Screens.visibleTexts(home);
        assertTrue(list.contains("ORD-1"));
        assertTrue(list.contains("Krishi Seva Kendra Paithan"));
        assertTrue(list.contains("34120.0"));

        clickInRow(Screens.shown(home), R.id.recyclerView, 0, R.id.btnOrderDetails);
        await(home, FragmentOrderHistoryDetails.class, "Cotton Kaveri BG-II");
    }

    /** #40: the distributor's dispatch history: ordered, dispatched, pending; dispatches; their lines. */
    @Test
    public void distributorDispatchHistoryShowsDispatchesAndTheirLines() {
        ActHome home = Screens.home("kskpaithan", false);
        View row = home.findViewById(R.id.trDistributorDispatchDetails);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();

        await(home, FragmentDistributorDispatchDetails.class, "ORD-1");
        assertTrue(Screens.visibleTexts(home).contains("Partial Dispatch"));

        clickInRow(Screens.shown(home), R.id.recyclerView, 0, R.id.btnDispatchDetails);
        await(home, FragmentDispatchDetails.class, "DSP-1");
        assertTrue(Screens.visibleTexts(home).contains("LR-7781"));

        clickInRow(Screens.shown(home), R.id.recyclerView, 0, R.id.btnDispatchDetails);
        await(home, FragmentDispatchProductOrderWiseDetails.class, "Tomato Arka 401");
        assertTrue(Screens.visibleTexts(home).contains("T-2611"));
    }

    /** #41: the employee's dispatch history, the same data for the orders the employee placed. */
    @Test
    public void dispatchHistoryShowsTheEmployeesOrders() {
        ActHome home = Screens.home("kiran", false);
        View row = home.findViewById(R.id.trDispatchList);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();

        await(home, FragmentDispatchOrderWise.class, "ORD-1");
        // The screen opens on the partly dispatched orders: 3 cases ordered, 2 dispatched, 1 pending.
        assertTrue(Screens.visibleTexts(home).contains("ORD-1\nPartial Dispatch\n1\n3\n2"));
        assertFalse(Screens.visibleTexts(home).contains("ORD-2"));
    }

    /** #42: the admin's dispatch request: distributor, products, signature; stored and listed in its history. */
    @Test
    public void dispatchRequestIsStoredAndListed() {
        ActHome home = Screens.home("admin", false);
        View row = home.findViewById(R.id.tr_dispatchRequest);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        await(home, FragmentDispatchRequest.class, "Tomato Arka 401 (10)");

        View step = Screens.shown(home).getView();
        pickFromSearch(step.findViewById(R.id.tvDispatchNo), "Paithan", 0);
        await(home, FragmentDispatchRequest.class, "Krishi Seva Kendra Paithan");
        clickInRow(Screens.shown(home), R.id.recyclerView, 0, R.id.imgAdd);
        clickInRow(Screens.shown(home), R.id.recyclerView, 0, R.id.imgAdd);
        step.findViewById(R.id.btnConfirmOrder).performClick();
        // The review step: 2 x 650 (the packing's price where no state is named).
        await(home, FragmentDispatchRequest.class, "1300.00");

        sign(home, Screens.shown(home).getView().findViewById(R.id.imgSignature));
        Screens.shown(home).getView().findViewById(R.id.btnPlaceOrder).performClick();
        Store store = TestApp.server().store();
        assertTrue(Screens.settle(() -> store.records("dispatchRequests").size() == 1));
        Map<String, String> request = store.records("dispatchRequests").get(0);
        assertEquals("501", request.get("dealerId"));
        assertTrue(request.get("digitalSignature").startsWith("Signature_"));
        assertTrue(request.get("productJsonString").contains("\"productDetailsId\":111"));

        home.findViewById(R.id.tr_dispatchRequestHistory).performClick();
        await(home, FragmentDispatchRequestList.class, "DR-1");
        assertTrue(Screens.visibleTexts(home).contains("Pending"));
    }

    /** #48: dealer stock: dealer, date, category; quantities from the dealer's stock; stored and read back. */
    @Test
    public void dealerStockIsStoredAndReadBack() {
        ActHome home = Screens.home("kiran", true);
        View row = home.findViewById(R.id.trAddStock);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        await(home, FragmentStockAddStock.class, "Add Dealer Stock");

        View step = Screens.shown(home).getView();
        pickFromSearch(step.findViewById(R.id.tvSalesReturnNo), "Sai", 0);
        Spinner category = step.findViewById(R.id.spCategory);
        assertTrue(Screens.settle(() -> category.getAdapter().getCount() == 4));
        category.setSelection(1);
        step.findViewById(R.id.btnNext).performClick();
        // The opening stock of the seed: 40 and 12 packets.
        await(home, FragmentStockAddStock.class, "Submit Stock");
        View submit = Screens.shown(home).getView();
        RecyclerView list = submit.findViewById(R.id.recyclerView);
        assertTrue(Screens.settle(() -> list.findViewHolderForAdapterPosition(1) != null));
        EditText first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.etQuantity);
        assertEquals("40", first.getText().toString());
        first.setText("35");

        sign(home, submit.findViewById(R.id.imgSignature));
        submit.findViewById(R.id.btnSubmitStock).performClick();
        Store store = TestApp.server().store();
        assertTrue(Screens.settle(() -> store.records("stock").size() == 1));
        assertEquals("561", store.records("stock").get(0).get("dealerId"));

        // The next entry for the dealer starts from the stock just entered.
        await(home, FragmentStockAddStock.class, "Add Dealer Stock");
        View again = Screens.shown(home).getView();
        ((Spinner) again.findViewById(R.id.spCategory)).setSelection(1);
        again.findViewById(R.id.btnNext).performClick();
        await(home, FragmentStockAddStock.class, "Submit Stock");
        RecyclerView list2 = Screens.shown(home).getView().findViewById(R.id.recyclerView);
        assertTrue(Screens.settle(() -> list2.findViewHolderForAdapterPosition(0) != null));
        assertEquals("35", ((EditText) list2.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.etQuantity)).getText().toString());
    }

    /** Waits until the screen shown is of the class and shows the text. */
    private static void await(ActHome home, Class<? extends Fragment> screen, String text) {
        boolean shown = Screens.settle(() -> screen.isInstance(Screens.shown(home)) && Screens.visibleTexts(home).contains(text));
        assertTrue(screen.getSimpleName() + " showing \"" + text + "\"; shown: " + Screens.shown(home) + "\n"
                + Screens.visibleTexts(home) + "toast: " + ShadowToast.getTextOfLatestToast(), shown);
    }

    /**
     * Taps the field that opens an outlet search, types the text, searches and picks the hit at
     * the position from the list that comes back.
     */
    private static void pickFromSearch(View field, String text, int position) {
        field.performClick();
        AlertDialog search = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(search).getView()).setText(text);
        search.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.settle(() -> ShadowAlertDialog.getLatestAlertDialog() != search
                && ShadowAlertDialog.getLatestAlertDialog().getListView() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
        Screens.idleFor(100);
    }

    /** Opens the signature pad from the view, signs and saves. */
    private static void sign(ActHome home, View signatureView) {
        signatureView.performClick();
        assertTrue(Screens.settle(() -> Screens.shown(home) instanceof FragmentSignature));
        View pad = Screens.shown(home).getView();
        pad.findViewById(R.id.drawingView).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.findViewById(R.id.drawingView).dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.findViewById(R.id.drawingView).dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 80, 60, 0));
        pad.findViewById(R.id.btn_save).performClick();
        assertTrue(Screens.settle(() -> !(Screens.shown(home) instanceof FragmentSignature)));
    }

    /** Clicks a view in a row of a list on the screen. */
    private static void clickInRow(Fragment screen, int listId, int position, int viewId) {
        RecyclerView list = screen.getView().findViewById(listId);
        Screens.settle(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }
}
