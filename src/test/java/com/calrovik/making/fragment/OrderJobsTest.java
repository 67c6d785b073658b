package com.calrovik.making.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.R;
import com.calrovik.Screens;
import com.calrovik.greendaodb.TblCartProducts;
import com.calrovik.greendaodb.TblCartProductsDao;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.activity.GallerynewActivity;
import com.calrovik.utils.App;
import com.calrovik.utils.TestApp;
import com.google.android.material.tabs.TabLayout;

import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

/**
 * Orders, order history, distributor orders, dispatch histories, dispatch requests, transfers and
 * approvals, sales returns and dealer stock (jobs #37-#48), each from ActHome through its screens
 * and the stand-in, with the cart rule the order total rests on beside #37.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp") // a tall screen, so that the lists' rows lie within it and are laid out
public class OrderJobsTest {

    /**
     * #37: place order: distributor, category tabs, packings with the state's rates into the cart,
     * the total the app computes, dealer details (season, retailer, remark, picture, signature);
     * placeOrder stores the order with its lines and the cart is emptied. The screens' own checks
     * (no dealer, no dealer details) answer first.
     */
    @Test
    public void placeOrderStoresTheCartAndEmptiesIt() throws Exception {
        ActHome home = Screens.home("rahul", false);
        View row = home.findViewById(R.id.trSalesOrder);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        await(home, FragmentAddProductsSagarBio.class, "Chilli");
        View screen = Screens.shown(home).getView();
        pause();
        screen.findViewById(R.id.btnConfirmOrder).performClick();
        assertEquals("Please Select Dealer", ShadowToast.getTextOfLatestToast());

        AutoCompleteTextView distributor = screen.findViewById(R.id.atvToDistributorName);
        distributor.setText("Krishi");
        assertTrue(Screens.settle(() -> distributor.getAdapter() != null && distributor.getAdapter().getCount() == 1));
        distributor.getOnItemClickListener().onItemClick(null, null, 0, 0);
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        assertTrue(Screens.settle(() -> tabs.getTabCount() == 3));
        Screens.idleFor(300);

        tabs.getTabAt(1).select();
        await(home, FragmentAddProductsSagarBio.class, "Chilli Jwala Plus");
        addToCart(Screens.shown(home), 0, 0, null);
        tabs.getTabAt(0).select();
        await(home, FragmentAddProductsSagarBio.class, "Tomato Arka 401");
        addToCart(Screens.shown(home), 0, 0, "3");

        // 1 case of 100 x 620 and 3 cases of 100 x 560 (Maharashtra rates).
        pause();
        screen.findViewById(R.id.btnConfirmOrder).performClick();
        await(home, FragmentPlaceOrderSagarBio.class, "230000.00");
        View review = Screens.shown(home).getView();
        review.findViewById(R.id.btnPlaceOrder).performClick();
        assertEquals("Please Add Dealer Details..!", ShadowToast.getTextOfLatestToast());

        review.findViewById(R.id.btnAddDealerDetails).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        Spinner season = details.findViewById(R.id.spSeasonSelect);
        assertTrue(Screens.settle(() -> season.getAdapter() != null && season.getAdapter().getCount() == 2));
        season.setSelection(1);
        AutoCompleteTextView retailer = details.findViewById(R.id.atvRetailerSearch);
        retailer.setText("Ambad");
        assertTrue(Screens.settle(() -> retailer.getAdapter() != null && retailer.getAdapter().getCount() == 1));
        retailer.getOnItemClickListener().onItemClick(null, null, 0, 0);
        ((EditText) details.findViewById(R.id.etRemark)).setText("Deliver before sowing");
        pickPicture(home, details.findViewById(R.id.ivDealerImage));
        sign(home, details.findViewById(R.id.imgSignature));
        assertTrue(Screens.settle(details::isShowing));
        details.findViewById(R.id.tvOk).performClick();

        review.findViewById(R.id.btnPlaceOrder).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Store store = TestApp.server().store();
        assertTrue(Screens.settle(() -> store.records("orders").size() == 1));
        Map<String, String> order = store.records("orders").get(0);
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
     * The cart rule the order total rests on (with #37): a line is cases x units per case x rate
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
        pause();
        Screens.shown(home).getView().findViewById(R.id.btnConfirmOrder).performClick();
        // 1 x 100 x 620 + 2 x 20 x 853
        await(home, FragmentPlaceOrderSagarBio.class, "96120.00");

        RecyclerView lines = Screens.shown(home).getView().findViewById(R.id.recyclerView);
        assertTrue(Screens.settle(() -> lines.findViewHolderForAdapterPosition(0) != null));
        ((EditText) lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.etQuantity)).setText("3");
        // 3 x 100 x 620 + 2 x 20 x 853
        await(home, FragmentPlaceOrderSagarBio.class, "186000.00");
        assertTrue(Screens.visibleTexts(home).contains("220120.00"));
        assertEquals(Float.valueOf(186000f), cart().load(211L).getTotalAmount());
    }

    /**
     * #38: order history: the employee's orders with their totals (the date range cleared), by
     * status; a complaint on an order is stored; details; the product image full screen.
     */
    @Test
    public void orderHistoryListsTheOrdersTakesAComplaintAndShowsDetails() {
        ActHome home = Screens.home("kiran", false);
        View row = home.findViewById(R.id.trOrderHistory);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        await(home, FragmentOrderHistoryList.class, "ORDER HISTORY");
        View screen = Screens.shown(home).getView();
        screen.findViewById(R.id.btnReset).performClick();
        await(home, FragmentOrderHistoryList.class, "ORD-1");
        String list = Screens.visibleTexts(home);
        assertTrue(list.contains("ORD-2\n2\n₹ 34120.0/-"));
        assertTrue(list.contains("ORD-1\n3\n₹ 174000.0/-"));
        assertTrue(list.contains("Partial Dispatch"));

        screen.findViewById(R.id.llSearchFilterHeader).performClick();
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
        Store store = TestApp.server().store();
        assertTrue(Screens.settle(() -> store.records("orderComplaints").size() == 1));
        assertEquals("2", store.records("orderComplaints").get(0).get("orderId"));
        assertEquals("Two bags short", store.records("orderComplaints").get(0).get("message"));

        clickInRow(Screens.shown(home), R.id.recyclerView, 0, R.id.btnOrderDetails);
        await(home, FragmentOrderHistoryDetails.class, "Cotton Kaveri BG-II");
        assertTrue(Screens.visibleTexts(home).contains("18.0 Kg"));
        clickInRow(Screens.shown(home), R.id.recyclerView, 0, R.id.productImg);
        assertTrue(Screens.settle(() -> Screens.shown(home) instanceof FragmentFullScreenViewImage));
    }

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
     * #43-#45: a distributor-to-dealer order (dealer, its distributor, season, category, class,
     * packings with the dealer's state's rates) is placed, shows in the employee's dealer order
     * history, and the distributor approves and then cancels it with a reason (rows hidden; their
     * handlers run).
     */
    @Test
    public void dealerOrderIsPlacedListedApprovedAndCancelled() {
        ActHome home = Screens.home("rahul", false);
        assertEquals(View.GONE, home.findViewById(R.id.trDistributorTransfer).getVisibility());
        home.findViewById(R.id.trDistributorTransfer).performClick();
        await(home, FragmentDistributorTransfer.class, "Dealer/Retailer Place Order");
        View screen = Screens.shown(home).getView();
        AutoCompleteTextView dealer = screen.findViewById(R.id.atvToDealerName);
        dealer.setText("Shree");
        assertTrue(Screens.settle(() -> dealer.getAdapter() != null && dealer.getAdapter().getCount() == 1));
        dealer.getOnItemClickListener().onItemClick(null, null, 0, 0);
        Spinner distributors = screen.findViewById(R.id.spDistributorsSelects);
        assertTrue(Screens.settle(() -> distributors.getAdapter() != null && distributors.getAdapter().getCount() == 1));
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        assertTrue(Screens.settle(() -> tabs.getTabCount() == 3));
        Screens.idleFor(300);
        tabs.getTabAt(1).select();
        await(home, FragmentDistributorTransfer.class, "Chilli Jwala Plus");
        clickInRow(Screens.shown(home), R.id.recyclerView, 0, R.id.trProductsSelection);
        RecyclerView packings = FragmentDistributorTransfer.popup_dialog_products.findViewById(R.id.rvProducts);
        assertTrue(Screens.settle(() -> packings.findViewHolderForAdapterPosition(0) != null));
        packings.findViewHolderForAdapterPosition(0).itemView.performClick();
        Screens.idleFor(700);

        pause();
        screen.findViewById(R.id.btnConfirmOrder).performClick();
        // 1 case of 100 x 620.
        await(home, FragmentDistributorTransferOrder.class, "62000.00");
        View review = Screens.shown(home).getView();
        review.findViewById(R.id.btnAddDealerDetails).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        sign(home, details.findViewById(R.id.imgSignature));
        assertTrue(Screens.settle(details::isShowing));
        details.findViewById(R.id.tvCancel).performClick();
        review.findViewById(R.id.btnPlaceOrder).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Store store = TestApp.server().store();
        assertTrue(Screens.settle(() -> store.records("orders").size() == 1));
        Map<String, String> order = store.records("orders").get(0);
        assertEquals("Dealer", order.get("orderType"));
        assertEquals("502", order.get("orderTypeId"));
        assertEquals("501", order.get("distributorId"));
        assertEquals("1", order.get("seasonId"));

        ActHome history = Screens.home("rahul", false);
        history.findViewById(R.id.trDistributorTransferHistory).performClick();
        await(history, FragmentDistributorTranferHistoryList.class, "ORD-3");
        assertTrue(Screens.visibleTexts(history).contains("Shree Agro Vaijapur"));

        ActHome distributor = Screens.home("kskpaithan", false);
        distributor.findViewById(R.id.trDealerRetailerApproveList).performClick();
        await(distributor, FragmrntDealerRetailerApprove.class, "ORD-3");
        assertTrue(Screens.visibleTexts(distributor).contains("Pending"));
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
     * #46-#47: a sales return (distributor, season, category, class, packings with rates, the
     * sales-return cart, signature) is stored and shows in the sales return history with its
     * lines (rows hidden; their handlers run; the return is punch-gated).
     */
    @Test
    public void salesReturnIsStoredAndListed() {
        ActHome home = Screens.home("rahul", true);
        assertEquals(View.GONE, home.findViewById(R.id.tr_salesReturn).getVisibility());
        home.findViewById(R.id.tr_salesReturn).performClick();
        await(home, FragmentSalesReturn.class, "Sales Return");
        Dialog search = shownDialogWith(R.id.mSearchBox);
        ((EditText) search.findViewById(R.id.mSearchBox)).setText("Krishi");
        RecyclerView hits = search.findViewById(R.id.mRecyclerView);
        assertTrue(Screens.settle(() -> hits.findViewHolderForAdapterPosition(0) != null));
        hits.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llSelectDealer).performClick();

        View screen = Screens.shown(home).getView();
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        assertTrue(Screens.settle(() -> tabs.getTabCount() == 3));
        Screens.idleFor(300);
        tabs.getTabAt(1).select();
        await(home, FragmentSalesReturn.class, "Chilli Jwala Plus");
        clickInRow(Screens.shown(home), R.id.recyclerView, 0, R.id.btnAddToCart);
        RecyclerView packings = FragmentSalesReturn.popup_dialog_products.findViewById(R.id.rvProducts);
        assertTrue(Screens.settle(() -> packings.findViewHolderForAdapterPosition(0) != null));
        packings.findViewHolderForAdapterPosition(0).itemView.performClick();
        Screens.idleFor(700);

        pause();
        screen.findViewById(R.id.btnConfirmOrder).performClick();
        await(home, FragmentSalesReturnDetails.class, "Krishi Seva Kendra Paithan");
        View review = Screens.shown(home).getView();
        review.findViewById(R.id.btnAddDealerDetails).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        ((EditText) details.findViewById(R.id.etRemark)).setText("Germination complaint");
        sign(home, details.findViewById(R.id.imgSignature));
        assertTrue(Screens.settle(details::isShowing));
        details.findViewById(R.id.tvCancel).performClick();
        review.findViewById(R.id.btnPlaceOrder).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Store store = TestApp.server().store();
        assertTrue(Screens.settle(() -> store.records("salesReturns").size() == 1));
        Map<String, String> salesReturn = store.records("salesReturns").get(0);
        assertEquals("501", salesReturn.get("orderTypeId"));
        assertEquals("Germination complaint", salesReturn.get("remark"));
        assertTrue(salesReturn.get("productJsonString").contains("\"productDetailsId\":211"));

        ActHome history = Screens.home("rahul", true);
        history.findViewById(R.id.tr_salesReturnHistory).performClick();
        await(history, FragmentSalesReturnList.class, "SR-1");
        assertTrue(Screens.visibleTexts(history).contains("Krishi Seva Kendra Paithan"));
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

    /**
     * On the place-order screen: opens the packings of the product in the row, picks the packing
     * and, when given, types the number of cases.
     */
    private static void addToCart(Fragment screen, int row, int packing, String cases) {
        clickInRow(screen, R.id.recyclerView, row, R.id.btnAddToCart);
        RecyclerView packings = FragmentAddProductsSagarBio.popup_dialog_products.findViewById(R.id.rvProducts);
        assertTrue(Screens.settle(() -> packings.findViewHolderForAdapterPosition(packing) != null));
        packings.findViewHolderForAdapterPosition(packing).itemView.performClick();
        Screens.idleFor(700);
        if (cases != null) {
            RecyclerView list = screen.getView().findViewById(R.id.recyclerView);
            ((EditText) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.etQuantity)).setText(cases);
            Screens.idleFor(700);
        }
    }

    /** The user pauses: the screen's guard against double taps (2 s) has passed. */
    private static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The order cart. */
    private static TblCartProductsDao cart() {
        return ((App) RuntimeEnvironment.getApplication()).getDaoSession().getTblCartProductsDao();
    }

    /**
     * Taps the view that opens the app's gallery, and picks there the one picture the device's
     * media store holds (a PNG written to the shared pictures folder), as a user would.
     */
    private static void pickPicture(ActHome home, View pictureView) throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Camera/shop.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaPictures.path = picture.getAbsolutePath();
        Robolectric.buildContentProvider(MediaPictures.class).create("media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);

        pictureView.performClick();
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        GallerynewActivity gallery = Robolectric.buildActivity(GallerynewActivity.class, request.intent).setup().get();
        RecyclerView grid = gallery.findViewById(R.id.recyclerview);
        assertTrue(Screens.settle(() -> grid.findViewHolderForAdapterPosition(0) != null));
        ((CheckBox) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox)).setChecked(true);
        gallery.findViewById(R.id.btn_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null);
        Screens.idleFor(100);
    }

    /** The device's media store as the gallery reads it: the one picture at {@link #path}. */
    public static class MediaPictures extends ContentProvider {

        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{1L, path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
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
        RecyclerView list = screen.getView().findViewById(listId);
        Screens.settle(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }
}
