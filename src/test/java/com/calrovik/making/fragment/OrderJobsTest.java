package com.calrovik.making.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.R;
import com.calrovik.Screens;
import com.calrovik.greendaodb.TblCartProducts;
import com.calrovik.greendaodb.TblCartProductsDao;
import com.calrovik.making.activity.ActHome;
import com.calrovik.utils.App;
import com.calrovik.utils.TestApp;
import com.google.android.material.tabs.TabLayout;

import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/**
 * Orders, order history, distributor orders, dispatch histories, dispatch requests, transfers and
 * approvals, sales returns and dealer stock, each from ActHome through its screens
 * and the stand-in, with the cart rule the order total rests on beside the place order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp") // a tall screen, so that the lists' rows lie within it and are laid out
public class OrderJobsTest {

    /**
     * Place order: distributor, category tabs, packings with the state's rates into the cart,
     * the total the app computes, dealer details (season, retailer, remark, picture, signature);
     * placeOrder stores the order with its lines and the cart is emptied. The screens' own checks
     * (no dealer, no dealer details) answer first.
     */
    @Test
    public void placeOrderStoresTheCartAndEmptiesIt() throws Exception {
        ActHome home = Screens.home("rahul", false);
        View screen = open(home, R.id.trSalesOrder, FragmentAddProductsSagarBio.class, "Chilli");
        pause();
        screen.findViewById(R.id.btnConfirmOrder).performClick();
        assertEquals("Please Select Dealer", ShadowToast.getTextOfLatestToast());

        AutoCompleteTextView distributor = screen.findViewById(R.id.atvToDistributorName);
        distributor.setText("Krishi");
        assertTrue(Screens.settle(() -> distributor.getAdapter() != null && distributor.getAdapter().getCount() == 1));
        distributor.getOnItemClickListener().onItemClick(null, null, 0, 0);
        TabLayout tabs = secondTab(home, screen, FragmentAddProductsSagarBio.class);
        addToCart(Screens.shown(home), R.id.btnAddToCart, 0, 0, null);
        tabs.getTabAt(0).select();
        await(home, FragmentAddProductsSagarBio.class, "Tomato Arka 401");
        addToCart(Screens.shown(home), R.id.btnAddToCart, 0, 0, "3");

        // 1 case of 100 x 620 and 3 cases of 100 x 560 (Maharashtra rates).
        View review = confirmOrder(home, screen, FragmentPlaceOrderSagarBio.class, "230000.00");
        review.findViewById(R.id.btnPlaceOrder).performClick();
        assertEquals("Please Add Dealer Details..!", ShadowToast.getTextOfLatestToast());

        review.findViewById(R.id.btnAddDealerDetails).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        Screens.select(details.findViewById(R.id.spSeasonSelect), "Rabi 2026");
        AutoCompleteTextView retailer = details.findViewById(R.id.atvRetailerSearch);
        retailer.setText("Ambad");
        assertTrue(Screens.settle(() -> retailer.getAdapter() != null && retailer.getAdapter().getCount() == 1));
        retailer.getOnItemClickListener().onItemClick(null, null, 0, 0);
        ((EditText) details.findViewById(R.id.etRemark)).setText("Deliver before sowing");
        Screens.devicePicture("Camera/shop.png");
        Screens.pickFromGallery(home, details.findViewById(R.id.ivDealerImage));
        signAndPlace(home, details, R.id.tvOk, review);
        Map<String, String> order = stored("orders");
        assertEquals("101", order.get("empId"));
        assertEquals("Distributor", order.get("orderType"));
        assertEquals("501", order.get("orderTypeId"));
        assertEquals("503", order.get("retailerId"));
        assertEquals("2", order.get("seasonId"));
        assertEquals("Deliver before sowing", order.get("remark"));
        assertEquals("230000.0", order.get("grandTotal"));
        assertTrue(order.get("digitalSignature").startsWith("Signature_"));
        assertTrue(order.get("dealerImage").endsWith(".png"));
        assertTrue(order.get("productJsonString").contains("\"productDetailsId\":111"));
        assertTrue(order.get("productJsonString").contains("\"productDetailsId\":211"));
        assertTrue(Screens.settle(() -> cart().count() == 0));
    }

    /**
     * The cart rule the order total rests on: a line is cases x units per case x rate
     * of its packing, the order total the sum of the lines; changing a line's cases in the review
     * changes both. The cart holds two lines as the add screen leaves them (packings in kg).
     */
    @Test
    public void orderTotalIsCasesTimesUnitsTimesRateSummed() {
        ActHome home = Screens.home("rahul", false);
        cart().insertOrReplace(new TblCartProducts(211L, 21L, "Chilli Jwala Plus", 2, "product_21.png", "Chilli Hybrid", "0.01 kg",
                620f, 62000f, 1, 100, 0.01, null, 100, null, null, null));
        cart().insertOrReplace(new TblCartProducts(311L, 31L, "Cotton Kaveri BG-II", 3, "product_31.png", "Cotton BG-II", "0.45 kg",
                853f, 34120f, 2, 20, 0.9, null, 40, null, null, null));
        home.findViewById(R.id.trSalesOrder).performClick();
        await(home, FragmentAddProductsSagarBio.class, "Chilli");
        // 1 x 100 x 620 + 2 x 20 x 853
        View review = confirmOrder(home, Screens.shown(home).getView(), FragmentPlaceOrderSagarBio.class, "96120.00");

        ((EditText) row(review.findViewById(R.id.recyclerView), 0).findViewById(R.id.etQuantity)).setText("3");
        // 3 x 100 x 620 + 2 x 20 x 853
        await(home, FragmentPlaceOrderSagarBio.class, "186000.00");
        assertTrue(Screens.visibleTexts(home).contains("220120.00"));
        assertEquals(Float.valueOf(186000f), cart().load(211L).getTotalAmount());
    }

    /**
     * Order history: the employee's orders with their totals (the date range cleared), by
     * status; a complaint on an order is stored; details; the product image full screen.
     */
    @Test
    public void orderHistoryListsTheOrdersTakesAComplaintAndShowsDetails() {
        ActHome home = Screens.home("kiran", false);
        View screen = open(home, R.id.trOrderHistory, FragmentOrderHistoryList.class, "ORDER HISTORY");
        screen.findViewById(R.id.btnReset).performClick();
        await(home, FragmentOrderHistoryList.class, "ORD-1");
        String list = Screens.visibleTexts(home);
        assertTrue(list.contains("ORD-2\n2\n₹ 34120.0/-"));
        assertTrue(list.contains("ORD-1\n3\n₹ 174000.0/-"));
        assertTrue(list.contains("Partial Dispatch"));

        screen.findViewById(R.id.llSearchFilterHeader).performClick();
        // The typed search is sent with the reload.
        EditText search = screen.findViewById(R.id.etSearch);
        search.setText("ORD-2");
        assertTrue(Screens.settle(() -> !Screens.visibleTexts(home).contains("ORD-1")));
        search.setText("");
        AutoCompleteTextView status = screen.findViewById(R.id.atvStatus);
        status.getOnItemClickListener().onItemClick(null, null, 0, 0);
        screen.findViewById(R.id.btnSearch).performClick();
        assertTrue(Screens.settle(() -> !Screens.visibleTexts(home).contains("ORD-1")));
        assertTrue(Screens.visibleTexts(home).contains("ORD-2"));

        clickInRow(Screens.shown(home), R.id.recyclerView, 0, R.id.tvComplaint);
        AlertDialog complaint = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) complaint.findViewById(R.id.etComplaintRemark)).setText("Two bags short");
        complaint.findViewById(R.id.btnSubmit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("2", stored("orderComplaints").get("orderId"));
        assertEquals("Two bags short", stored("orderComplaints").get("message"));

        clickInRow(Screens.shown(home), R.id.recyclerView, 0, R.id.btnOrderDetails);
        await(home, FragmentOrderHistoryDetails.class, "Cotton Kaveri BG-II");
        assertTrue(Screens.visibleTexts(home).contains("18.0 Kg"));
        clickInRow(Screens.shown(home), R.id.recyclerView, 0, R.id.productImg);
        assertTrue(Screens.settle(() -> Screens.shown(home) instanceof FragmentFullScreenViewImage));
    }

    /** The distributor's order list shows the seeded orders to it; details list the lines. */
    @Test
    public void distributorOrderListShowsTheOrdersToTheDistributor() {
        ActHome home = Screens.home("kskpaithan", false);
        open(home, R.id.trDistributorApproveList, FragmentDistributorOrderHistory.class, "ORD-2");
        String list = Screens.visibleTexts(home);
        assertTrue(list.contains("ORD-1"));
        assertTrue(list.contains("Krishi Seva Kendra Paithan"));
        assertTrue(list.contains("34120.0"));
        ((EditText) Screens.shown(home).getView().findViewById(R.id.etSearch)).setText("ORD-2");
        assertTrue(Screens.settle(() -> !Screens.visibleTexts(home).contains("ORD-1")));

        clickInRow(Screens.shown(home), R.id.recyclerView, 0, R.id.btnOrderDetails);
        await(home, FragmentOrderHistoryDetails.class, "Cotton Kaveri BG-II");
    }

    /** The distributor's dispatch history: ordered, dispatched, pending; dispatches; their lines. */
    @Test
    public void distributorDispatchHistoryShowsDispatchesAndTheirLines() {
        ActHome home = Screens.home("kskpaithan", false);
        open(home, R.id.trDistributorDispatchDetails, FragmentDistributorDispatchDetails.class, "ORD-1");
        assertTrue(Screens.visibleTexts(home).contains("Partial Dispatch"));

        clickInRow(Screens.shown(home), R.id.recyclerView, 0, R.id.btnDispatchDetails);
        await(home, FragmentDispatchDetails.class, "DSP-1");
        assertTrue(Screens.visibleTexts(home).contains("LR-7781"));

        clickInRow(Screens.shown(home), R.id.recyclerView, 0, R.id.btnDispatchDetails);
        await(home, FragmentDispatchProductOrderWiseDetails.class, "Tomato Arka 401");
        assertTrue(Screens.visibleTexts(home).contains("T-2611"));
    }

    /** The employee's dispatch history, the same data for the orders the employee placed. */
    @Test
    public void dispatchHistoryShowsTheEmployeesOrders() {
        ActHome home = Screens.home("kiran", false);
        open(home, R.id.trDispatchList, FragmentDispatchOrderWise.class, "ORD-1");
        // The screen opens on the partly dispatched orders: 3 cases ordered, 2 dispatched, 1 pending.
        assertTrue(Screens.visibleTexts(home).contains("ORD-1\nPartial Dispatch\n1\n3\n2"));
        assertFalse(Screens.visibleTexts(home).contains("ORD-2"));
    }

    /** The admin's dispatch request: distributor, products, signature; stored and listed in its history. */
    @Test
    public void dispatchRequestIsStoredAndListed() {
        ActHome home = Screens.home("admin", false);
        View step = open(home, R.id.tr_dispatchRequest, FragmentDispatchRequest.class, "Tomato Arka 401 (10)");
        pickFromSearch(step.findViewById(R.id.tvDispatchNo), "Paithan", 0);
        await(home, FragmentDispatchRequest.class, "Krishi Seva Kendra Paithan");
        clickInRow(Screens.shown(home), R.id.recyclerView, 0, R.id.imgAdd);
        clickInRow(Screens.shown(home), R.id.recyclerView, 0, R.id.imgAdd);
        step.findViewById(R.id.btnConfirmOrder).performClick();
        // The review step: 2 x 650 (the packing's price where no state is named).
        await(home, FragmentDispatchRequest.class, "1300.00");

        sign(home, Screens.shown(home).getView().findViewById(R.id.imgSignature));
        Screens.shown(home).getView().findViewById(R.id.btnPlaceOrder).performClick();
        Map<String, String> request = stored("dispatchRequests");
        assertEquals("501", request.get("dealerId"));
        assertTrue(request.get("digitalSignature").startsWith("Signature_"));
        assertTrue(request.get("productJsonString").contains("\"productDetailsId\":111"));
        assertTrue(Screens.settle(() -> "Dispatch request submitted successfully".equals(ShadowToast.getTextOfLatestToast())));

        home.findViewById(R.id.tr_dispatchRequestHistory).performClick();
        await(home, FragmentDispatchRequestList.class, "DR-1");
        assertTrue(Screens.visibleTexts(home).contains("Pending"));
        // The seeded request DR-100 (3 cases) has one dispatch of 2 cases.
        assertTrue(Screens.visibleTexts(home).contains("Partial Dispatch"));
        clickInRow(Screens.shown(home), R.id.recyclerView, 1, R.id.btnSalesReturnDetails);
        await(home, FragmentDispatchRequestList.class, "DSP-R100");
    }

    /**
     * A distributor-to-dealer order (dealer, its distributor, season, category, class,
     * packings with the dealer's state's rates) is placed, shows in the employee's dealer order
     * history, and the distributor approves and then cancels it with a reason (rows hidden; their
     * handlers run).
     */
    @Test
    public void dealerOrderIsPlacedListedApprovedAndCancelled() {
        ActHome home = Screens.home("rahul", false);
        View screen = open(home, R.id.trDistributorTransfer, View.GONE, FragmentDistributorTransfer.class, "Dealer/Retailer Place Order");
        AutoCompleteTextView dealer = screen.findViewById(R.id.atvToDealerName);
        dealer.setText("Shree");
        assertTrue(Screens.settle(() -> dealer.getAdapter() != null && dealer.getAdapter().getCount() == 1));
        dealer.getOnItemClickListener().onItemClick(null, null, 0, 0);
        Spinner distributors = screen.findViewById(R.id.spDistributorsSelects);
        assertTrue(Screens.settle(() -> distributors.getAdapter() != null && distributors.getAdapter().getCount() == 1));
        Screens.select(screen.findViewById(R.id.spSeasonSelect), "Kharif 2026");
        secondTab(home, screen, FragmentDistributorTransfer.class);
        pickPacking(Screens.shown(home), R.id.trProductsSelection, 0, 0);
        // The new row weighs one case, 10 x 100, as a typed count of 1 stores it.
        assertEquals(1000.0, app().getDaoSession().getTblCartProductsDelaerDao().load(211L).getQuantity(), 0);
        Screens.idleFor(700);

        // 1 case of 100 x 620.
        View review = confirmOrder(home, screen, FragmentDistributorTransferOrder.class, "62000.00");
        // A cleared case box counts as one case: still 100 x 620.
        ((EditText) row(review.findViewById(R.id.recyclerView), 0).findViewById(R.id.etQuantity)).setText("");
        Screens.idleFor(800);
        assertTrue(Screens.visibleTexts(home), Screens.visibleTexts(home).contains("62000.00"));
        review.findViewById(R.id.btnAddDealerDetails).performClick();
        signAndPlace(home, ShadowDialog.getLatestDialog(), R.id.tvCancel, review);
        Store store = TestApp.server().store();
        Map<String, String> order = stored("orders");
        assertEquals("Dealer", order.get("orderType"));
        assertEquals("502", order.get("orderTypeId"));
        assertEquals("501", order.get("distributorId"));
        assertEquals("1", order.get("seasonId"));

        ActHome history = Screens.home("rahul", false);
        history.findViewById(R.id.trDistributorTransferHistory).performClick();
        await(history, FragmentDistributorTranferHistoryList.class, "ORD-3");
        assertTrue(Screens.visibleTexts(history).contains("Shree Agro Vaijapur"));
        ((EditText) Screens.shown(history).getView().findViewById(R.id.etSearch)).setText("Jalna");
        assertTrue(Screens.settle(() -> !Screens.visibleTexts(history).contains("ORD-3")));

        ActHome distributor = Screens.home("kskpaithan", false);
        distributor.findViewById(R.id.trDealerRetailerApproveList).performClick();
        await(distributor, FragmrntDealerRetailerApprove.class, "ORD-3");
        assertTrue(Screens.visibleTexts(distributor).contains("Pending"));
        View approvals = Screens.shown(distributor).getView();
        ((EditText) approvals.findViewById(R.id.etSearch)).setText("Jalna");
        assertTrue(Screens.settle(() -> !Screens.visibleTexts(distributor).contains("ORD-3")));
        approvals.findViewById(R.id.btnReset).performClick();
        await(distributor, FragmrntDealerRetailerApprove.class, "ORD-3");
        clickInRow(Screens.shown(distributor), R.id.recyclerView, 0, R.id.tvApproved);
        confirm("Do you want to Approve this order ?");
        // The row's status, after its number (the row's own "Approve" button reads the same word).
        await(distributor, FragmrntDealerRetailerApprove.class, "ORD-3\nApprove\n");
        assertEquals("1", store.records("orders").get(0).get("fld_status"));

        clickInRow(Screens.shown(distributor), R.id.recyclerView, 0, R.id.tvCancel);
        confirm("Do you want to Cancel this order ?");
        Dialog reason = shownDialogWith(R.id.etRemark);
        ((EditText) reason.findViewById(R.id.etRemark)).setText("Dealer credit on hold");
        reason.findViewById(R.id.btnSubmit).performClick();
        await(distributor, FragmrntDealerRetailerApprove.class, "Dealer credit on hold");
        assertTrue(Screens.visibleTexts(distributor).contains("Cancelled"));
        assertEquals("3", store.records("orders").get(0).get("fld_status"));
    }

    /**
     * A sales return (distributor, then a season in place of the placeholder the list
     * starts with, whose first tab lists its products; category, class, packings with rates, the
     * sales-return cart, signature) is stored and shows in the sales return history with its
     * lines (rows hidden; their handlers run; the return is punch-gated).
     */
    @Test
    public void salesReturnIsStoredAndListed() {
        ActHome home = Screens.home("rahul", true);
        open(home, R.id.tr_salesReturn, View.GONE, FragmentSalesReturn.class, "Sales Return");
        Dialog search = shownDialogWith(R.id.mSearchBox);
        ((EditText) search.findViewById(R.id.mSearchBox)).setText("Krishi");
        row(search.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.llSelectDealer).performClick();

        View screen = Screens.shown(home).getView();
        Spinner season = screen.findViewById(R.id.spSeasonSelect);
        assertTrue(Screens.settle(() -> "SELECT SEASON *".equals(String.valueOf(season.getSelectedItem()))));
        Screens.select(season, "Kharif 2026");
        await(home, FragmentSalesReturn.class, "Tomato Arka 401");
        secondTab(home, screen, FragmentSalesReturn.class);
        pickPacking(Screens.shown(home), R.id.btnAddToCart, 0, 0);
        // The new row counts one case's 100 packets, as a typed count of 1 stores it.
        assertEquals(100.0, app().getDaoSession().getTblCartProductsSalesRequestDao().load(211L).getQuantity(), 0);
        Screens.idleFor(700);

        View review = confirmOrder(home, screen, FragmentSalesReturnDetails.class, "Krishi Seva Kendra Paithan");
        review.findViewById(R.id.btnAddDealerDetails).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        ((EditText) details.findViewById(R.id.etRemark)).setText("Germination complaint");
        signAndPlace(home, details, R.id.tvCancel, review);
        Map<String, String> salesReturn = stored("salesReturns");
        assertEquals("501", salesReturn.get("orderTypeId"));
        assertEquals("Germination complaint", salesReturn.get("remark"));
        assertTrue(salesReturn.get("productJsonString").contains("\"productDetailsId\":211"));

        ActHome history = Screens.home("rahul", true);
        history.findViewById(R.id.tr_salesReturnHistory).performClick();
        await(history, FragmentSalesReturnList.class, "SR-1");
        assertTrue(Screens.visibleTexts(history).contains("Krishi Seva Kendra Paithan"));
    }

    /** Dealer stock: dealer, date, category; quantities from the dealer's stock; stored and read back. */
    @Test
    public void dealerStockIsStoredAndReadBack() {
        ActHome home = Screens.home("kiran", true);
        View step = open(home, R.id.trAddStock, FragmentStockAddStock.class, "Add Dealer Stock");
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
        assertEquals("561", stored("stock").get("dealerId"));
        assertTrue(Screens.settle(() -> "Stock added successfully".equals(ShadowToast.getTextOfLatestToast())));

        // The next entry for the dealer starts from the stock just entered.
        await(home, FragmentStockAddStock.class, "Add Dealer Stock");
        View again = Screens.shown(home).getView();
        Spinner categoryAgain = again.findViewById(R.id.spCategory);
        assertTrue(Screens.settle(() -> categoryAgain.getAdapter().getCount() == 4));
        categoryAgain.setSelection(1);
        again.findViewById(R.id.btnNext).performClick();
        await(home, FragmentStockAddStock.class, "Submit Stock");
        RecyclerView list2 = Screens.shown(home).getView().findViewById(R.id.recyclerView);
        assertEquals("35", ((EditText) row(list2, 0).findViewById(R.id.etQuantity)).getText().toString());
    }

    /** Clicks the drawer row, which the user is shown, waits until its screen of the class shows the text and returns its view. */
    private static View open(ActHome home, int rowId, Class<? extends Fragment> screen, String text) {
        return open(home, rowId, View.VISIBLE, screen, text);
    }

    /** The same for a drawer row shown or hidden as given (a hidden row's handler still runs). */
    private static View open(ActHome home, int rowId, int visibility, Class<? extends Fragment> screen, String text) {
        View row = home.findViewById(rowId);
        assertEquals(visibility, row.getVisibility());
        row.performClick();
        await(home, screen, text);
        return Screens.shown(home).getView();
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

    /**
     * On an order screen: opens the packings of the product in the row through the view with the
     * id, picks the packing and, when given, types the number of cases.
     */
    private static void addToCart(Fragment screen, int opener, int row, int packing, String cases) {
        pickPacking(screen, opener, row, packing);
        Screens.idleFor(700);
        if (cases != null) {
            ((EditText) row(screen.getView().findViewById(R.id.recyclerView), row).findViewById(R.id.etQuantity)).setText(cases);
            Screens.idleFor(700);
        }
    }

    /**
     * Waits for the screen's three category tabs and the loads behind them, selects the second
     * until it shows Chilli Jwala Plus; returns the tabs.
     */
    private static TabLayout secondTab(ActHome home, View screen, Class<? extends Fragment> shown) {
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        assertTrue(Screens.settle(() -> tabs.getTabCount() == 3));
        loaded();
        tabs.getTabAt(1).select();
        await(home, shown, "Chilli Jwala Plus");
        return tabs;
    }

    /** Waits until no "Wait while loading..!!" dialog shows: a person can tap nothing through one. */
    private static void loaded() {
        assertTrue("still loading", Screens.settle(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing())));
    }

    /** Taps Confirm Order on the screen once the user pauses, waits for the review showing the text and returns its view. */
    private static View confirmOrder(ActHome home, View screen, Class<? extends Fragment> review, String text) {
        pause();
        screen.findViewById(R.id.btnConfirmOrder).performClick();
        await(home, review, text);
        return Screens.shown(home).getView();
    }

    /** Signs in the dealer details, closes them with the view with that id, places the order on the review and says Yes. */
    private static void signAndPlace(ActHome home, Dialog details, int closeId, View review) {
        sign(home, details.findViewById(R.id.imgSignature));
        assertTrue(Screens.settle(details::isShowing));
        details.findViewById(closeId).performClick();
        review.findViewById(R.id.btnPlaceOrder).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The user pauses: the screen's guard against double taps (2 s) has passed. */
    private static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The one record of that kind the stand-in stored, once it has. */
    private static Map<String, String> stored(String kind) {
        Store store = TestApp.server().store();
        assertTrue(Screens.settle(() -> store.records(kind).size() == 1));
        return store.records(kind).get(0);
    }

    /** Opens the row's packings and picks one; the row's 500 ms count timer has not run yet. */
    private static void pickPacking(Fragment screen, int opener, int row, int packing) {
        loaded();
        clickInRow(screen, R.id.recyclerView, row, opener);
        row(shownDialogWith(R.id.rvProducts).findViewById(R.id.rvProducts), packing).performClick();
    }

    private static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** The order cart. */
    private static TblCartProductsDao cart() {
        return app().getDaoSession().getTblCartProductsDao();
    }

    /** Answers Yes in the confirmation dialog on screen that asks the question. */
    private static void confirm(String question) {
        assertTrue(Screens.settle(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof AlertDialog && dialog.isShowing() && shadowOf((AlertDialog) dialog).getMessage() != null
                        && question.equals(shadowOf((AlertDialog) dialog).getMessage().toString())) return true;
            }
            return false;
        }));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing() && shadowOf((AlertDialog) dialog).getMessage() != null
                    && question.equals(shadowOf((AlertDialog) dialog).getMessage().toString())) {
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                Screens.idleFor(100);
                return;
            }
        }
    }

    /** The last dialog shown that holds a view with the id. */
    private static Dialog shownDialogWith(int viewId) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing() && dialog.findViewById(viewId) != null) found = dialog;
        return found;
    }

    /** Clicks a view in a row of a list on the screen. */
    private static void clickInRow(Fragment screen, int listId, int position, int viewId) {
        row(screen.getView().findViewById(listId), position).findViewById(viewId).performClick();
    }

    /** The row of the list at the position, once the list has laid it out. */
    private static View row(RecyclerView list, int position) {
        assertTrue(Screens.settle(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
