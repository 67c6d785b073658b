/*
 * These Robolectric tests drive the home activity's drawer rows into the leave, target, employee
 * report, collection, expense and route screens, and check both the text on screen and the records
 * that reach the test server's store through TestApp.server().store(). Each test builds a home for
 * a seeded user with Screens.home and seeds records with store(). It then opens a screen through
 * open() and works it the way a user would. Screens.settle polls until the asynchronous answer
 * shows up, and records() reads back what the app sent. The store and Robolectric's main looper
 * are the only shared state, so a record must be stored before the screen that should read it
 * loads its data.
 */
package com.calrovik.making.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.R;
import com.calrovik.Screens;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.fragment.reports.FragmentEmployeeOutputReport;
import com.calrovik.making.fragment.reports.FragmentNotVisitedDealerReport;
import com.calrovik.making.fragment.reports.FragmentOuputReportDetails;
import com.calrovik.making.fragment.reports.FragmentTopTenDealerVisit;
import com.calrovik.utils.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collections, expenses, leave, targets, the employee reports and the admin's routes:
 * one test per job from ActHome through the screen and the stand-in, then the rules the jobs rest
 * on. The users are the seed's manager manoj (170) with pooja (171) and vikas (172) reporting to
 * him, and the admin for the routes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ReportJobsTest {

    /**
     * Dates appear on screens and in leave records as day-month-year, while orders, collections
     * and expenses are stored with LocalDate.toString(), which gives year-month-day, so each
     * assertion has to pick the matching form.
     */
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    // ---- leave -------------------------------------------------------------------------------------

    @Test
    public void applyLeaveCountsTheDaysAndRefusesAnEmptyReason() {
        // User 171 reports to manager 170, so the stored leave must carry "171".
        ActHome home = Screens.home("pooja", false);
        View form = open(home, R.id.trLeave, FragmentAddLeave.class);
        chooseLeave(form, 1, 2, 0);
        // Start type position 1 is stored as "Full Day", and the end is two days after today with
        // end type position 0, which counts today plus two days inclusively as 3.0.
        assertEquals("3.0", text(form, R.id.etLeaveNoOfDays));

        // If the second-tap window were not waited out first, the click could count as a double
        // tap and the validation below might never run.
        waitOutDoubleTap();
        form.findViewById(R.id.btnSubmit).performClick();
        Screens.idleFor(300);
        // The expected message keeps its two spaces, since the assertion compares the whole error
        // text exactly.
        assertEquals("Please  Enter Leave Reason..!", ((EditText) form.findViewById(R.id.etReason)).getError().toString());
        // A refused submit must not send anything, so the leave kind in the store stays empty.
        assertTrue(records("leaves").isEmpty());

        ((EditText) form.findViewById(R.id.etReason)).setText("Family function");
        waitOutDoubleTap();
        form.findViewById(R.id.btnSubmit).performClick();
        // Submission is asynchronous, so the test polls until exactly one leave record has arrived
        // rather than reading the store at once.
        assertTrue(Screens.settle(() -> records("leaves").size() == 1));
        Map<String, String> leave = records("leaves").get(0);
        assertEquals("171", leave.get("userId"));
        // The leave form sends its dates in the shown day-month-year form, not in ISO form.
        assertEquals(LocalDate.now().format(SHOWN), leave.get("strFromDate"));
        assertEquals(LocalDate.now().plusDays(2).format(SHOWN), leave.get("strEndDate"));
        assertEquals("Full Day", leave.get("spStartLeaveType"));
        assertEquals("3.0", leave.get("strTotalLeaveDays"));
        assertEquals("Family function", leave.get("reason"));
    }

    /**
     * The list joins the start and end leave types with " - " and renders fld_status "0" as
     * "Pending", which the assertions below check.
     */
    @Test
    public void leaveListShowsTheAppliedLeave() {
        ActHome home = Screens.home("pooja", false);
        // The record is stored after the home is built but before the list opens, because the list
        // reads the store when it loads.
        store("leaves", "userId", "171", "strFromDate", LocalDate.now().format(SHOWN), "strEndDate", LocalDate.now().plusDays(1).format(SHOWN),
                "spStartLeaveType", "Full Day", "spEndLeaveType", "First Half Day", "strTotalLeaveDays", "1.5", "reason", "Medical check-up",
                "leaveTypeId", "", "fld_status", "0");
        open(home, R.id.trLeaveList, FragmentLeaveList.class);
        // waitFor returns every visible text at the moment the reason appears, so the checks that
        // follow search one joined string.
        String shown = waitFor(home, "Medical check-up");
        assertTrue(shown, shown.contains(LocalDate.now().format(SHOWN)));
        assertTrue(shown, shown.contains("1.5"));
        assertTrue(shown, shown.contains("Full Day - First Half Day"));
        assertTrue(shown, shown.contains("Pending"));
    }

    // ---- targets -----------------------------------------------------------------------------------

    @Test
    public void targetAndAchievementOfTheMonthFromTheOrders() {
        // Both orders are dated today, so only their status separates them: the status-0 order of
        // 50000 counts and the status-3 order of 9000 does not. 50000 of the 200000 target gives
        // 25.00 percent and leaves a balance of 150000.
        ActHome home = Screens.home("manoj", false);
        store("orders", "empId", "170", "grandTotal", "50000.0", "date", LocalDate.now().toString(), "fld_status", "0", "productJsonString", "[]");
        store("orders", "empId", "170", "grandTotal", "9000.0", "date", LocalDate.now().toString(), "fld_status", "3", "productJsonString", "[]");
        View screen = open(home, R.id.trTargetAchievement, FragmentTargetAchievement.class);
        ((Spinner) screen.findViewById(R.id.spMonth)).setSelection(1);
        // The figures are read only once the sales total settles to 50000.00 after the month
        // spinner moves to position 1.
        assertTrue(Screens.settle(() -> "50000.00".equals(text(screen, R.id.tvSales))));
        assertEquals("200000.00", text(screen, R.id.tvTarget));
        assertEquals("25.00", text(screen, R.id.tvSalesPercentage));
        assertEquals("150000.00", text(screen, R.id.tvBalance));
    }

    /**
     * The rows read target, sales and percent as case quantities. The manager sold 5 of a 30
     * target, so 5/30 gives 16.67. User 171 sold 3 of 12, giving 25.00. User 172 has no orders,
     * which yields 0.00 sales and 0.00 percent rather than a failed division.
     */
    @Test
    public void salesTargetPerEmployeeAndItsProductDetails() {
        ActHome home = Screens.home("manoj", false);
        store("orders", "empId", "170", "grandTotal", "280000.0", "date", "2026-12-01", "fld_status", "1", "productJsonString",
                "[{\"productDetailsId\":111,\"productId\":11,\"productName\":\"Tomato Arka 401\",\"totalAmount\":280000,"
                        + "\"caseQuantity\":5,\"quantity\":5,\"caseTotalQuantity\":500}]");
        store("orders", "empId", "171", "grandTotal", "168000.0", "date", "2026-11-20", "fld_status", "0", "productJsonString",
                "[{\"productDetailsId\":111,\"productId\":11,\"productName\":\"Tomato Arka 401\",\"totalAmount\":168000,"
                        + "\"caseQuantity\":3,\"quantity\":3,\"caseTotalQuantity\":300}]");
        View screen = open(home, R.id.trSalesTargetAchievement, FragmentSalesTargetAchievement.class);
        // Waiting for the last-loaded name ensures all three rows exist before row() reads them by
        // position.
        waitFor(home, "Pooja Wagh");
        assertTrue(texts(home).contains("April (2026) - March (2027)"));
        RecyclerView rows = screen.findViewById(R.id.rvsalesTarget);
        assertEquals("Manoj Kulkarni 30.00 5.00 16.67", row(rows, 0, R.id.tvDealerName, R.id.tvTarget, R.id.tvSales, R.id.tvAchievedPercent));
        assertEquals("Pooja Wagh 12.00 3.00 25.00", row(rows, 1, R.id.tvDealerName, R.id.tvTarget, R.id.tvSales, R.id.tvAchievedPercent));
        assertEquals("Vikas Bhosale 8.00 0.00 0.00", row(rows, 2, R.id.tvDealerName, R.id.tvTarget, R.id.tvSales, R.id.tvAchievedPercent));

        // Row 0 is the manager, so the details screen lists the manager's product targets: 20.00
        // for the first product and 10.00 for the second.
        clickInRow(screen, R.id.rvsalesTarget, R.id.tvview);
        assertTrue(Screens.settle(() -> Screens.shown(home) instanceof FragmentDetailsSalesTargetAchievement
                && texts(home).contains("Chilli Jwala Plus")));
        RecyclerView products = Screens.shown(home).getView().findViewById(R.id.rvDetailssalesTarget);
        assertEquals("Tomato Arka 401 20.00 20.00", row(products, 0, R.id.tvProductName, R.id.tvTargetQty, R.id.tvTargetqtyKg));
        assertEquals("Chilli Jwala Plus 10.00 10.00", row(products, 1, R.id.tvProductName, R.id.tvTargetQty, R.id.tvTargetqtyKg));

        // Rebuilt by the system (a rotation), the details screen still shows its target.
        home.recreate();
        Screens.idleFor(100);
        // The new activity is reached through the static ActHome.drawer, whose view context is
        // whichever activity built it last.
        ActHome rebuilt = (ActHome) ActHome.drawer.getContext();
        assertTrue(Screens.settle(() -> Screens.shown(rebuilt) instanceof FragmentDetailsSalesTargetAchievement
                && texts(rebuilt).contains("Chilli Jwala Plus")));
    }

    /**
     * Each row reads target, achieved, percent and pending. For example, 60000 collected against
     * 300000 gives 20.00 percent and 240000 pending. User 171's third collection of 7000 does not
     * add to that user's 50000, as the expected row shows.
     */
    @Test
    public void collectionTargetPerEmployeeFromTheCollections() {
        ActHome home = Screens.home("manoj", false);
        store("collections", "userId", "170", "dealerId", "501", "strPaymentMode", "CASH", "strAmount", "60000", "date", "2026-11-15");
        store("collections", "userId", "171", "dealerId", "503", "strPaymentMode", "NEFT", "strAmount", "50000", "date", "2026-12-02");
        store("collections", "userId", "171", "dealerId", "503", "strPaymentMode", "NEFT", "strAmount", "7000", "date", "2027-01-02");
        View screen = open(home, R.id.trCollectionwiseTargetAchievement, FragmentCollectionTargetAchievement.class);
        waitFor(home, "Pooja Wagh");
        RecyclerView rows = screen.findViewById(R.id.rvCollectionsalesTarget);
        // These ids are the row's column order, and row() joins the texts in that same order.
        int[] cells = {R.id.tvCollectionDealerName, R.id.tvTarget, R.id.tvAchiveSales, R.id.tvAchivePercentage, R.id.tvPendingTarget};
        assertEquals("Manoj Kulkarni 300000.00 60000.00 20.00 240000.00", row(rows, 0, cells));
        assertEquals("Pooja Wagh 200000.00 50000.00 25.00 150000.00", row(rows, 1, cells));
        assertEquals("Vikas Bhosale 150000.00 0.00 0.00 150000.00", row(rows, 2, cells));
    }

    // ---- employee reports ------------------------------------------------------------------------

    @Test
    public void dailyReportListsTheDaysPunchesAndVisits() {
        ActHome home = Screens.home("manoj", true);
        store("shopIns", "userId", "170", "dealerId", "501", "latitude", "19.8420", "longitude", "75.8870", "activityId", "1",
                "date", LocalDate.now().toString(), "time", "11:00:00");
        store("farmerRemarks", "user_id", "170", "farmer_id", "702", "remark", "Chilli plot doing well", "date", LocalDate.now().toString(),
                "time", "13:30:00");
        View screen = open(home, R.id.trEmployeeReport, FragmentEmployeeDailyReport.class);
        // A shop-in shows its time in parentheses. The same screen also lists the day's in punch
        // and the dealer's name.
        String shown = waitFor(home, "Shop In (11:00:00)");
        assertTrue(shown, shown.contains("In Punch ("));
        assertTrue(shown, shown.contains("Krishi Seva Kendra Paithan"));
        // Visible texts are joined with newlines, so this checks that the farmer visit's title,
        // the farmer's name and the label come in that order.
        assertTrue(shown, shown.contains("Farmer Visit (13:30:00)\nSakharam Gavli\nFarmer Name:"));
        // the manager himself first, then the two who report to him
        Spinner employees = screen.findViewById(R.id.spEmpSelect);
        // The spinner holds the manager and the two users who report to him, and the manager is
        // selected first.
        assertEquals(3, employees.getCount());
        assertEquals("Manoj Kulkarni", String.valueOf(employees.getSelectedItem()));
    }

    /**
     * Two shop-ins, one farmer remark and one location entry for the team add up to 4 total
     * visits. The details show 40 km and 500.50, matching the expense record, whose kilometres
     * also equal 1040 minus 1000.
     */
    @Test
    public void outputReportCountsTheTeamsVisitsAndOpensTheDays() {
        ActHome home = Screens.home("manoj", false);
        String today = LocalDate.now().toString();
        store("shopIns", "userId", "171", "dealerId", "501", "date", today, "time", "10:00:00");
        store("shopIns", "userId", "171", "dealerId", "503", "date", today, "time", "12:00:00");
        store("farmerRemarks", "user_id", "171", "farmer_id", "701", "remark", "Visited", "date", today, "time", "15:00:00");
        store("punches", "user_id", "172", "in_out_status", "2", "pinRemark", "At the market", "date", today, "time", "11:00:00");
        store("punches", "user_id", "171", "in_out_status", "1", "strStartingClosingKm", "1000", "date", today, "time", "09:00:00");
        store("punches", "user_id", "171", "in_out_status", "2", "strStartingClosingKm", "1040", "date", today, "time", "18:00:00");
        store("expenses", "user_id", "171", "expenses_date", today, "total_kilometer", "40", "total_amount", "500.50");
        View screen = open(home, R.id.tr_Emp_output_report, FragmentEmployeeOutputReport.class);
        // total() is used rather than text() because list rows reuse these ids, and findViewById
        // could return a row's view instead of the screen's own total.
        assertTrue(texts(home), Screens.settle(() -> "4".equals(total(screen, R.id.tvTotalVisit))));
        assertEquals("2", total(screen, R.id.tvDealerVisit));
        assertEquals("1", total(screen, R.id.tvFarmerVisit));
        assertEquals("1", total(screen, R.id.tvLocation));
        assertTrue(texts(home).contains("Pooja Wagh"));

        clickInRow(screen, R.id.recyclerView, R.id.trEmp);
        // The first row opens its day details, which the app places in the rlBaseParent container.
        assertTrue(texts(home), Screens.settle(() -> home.getSupportFragmentManager().findFragmentById(R.id.rlBaseParent) instanceof FragmentOuputReportDetails
                && texts(home).contains("P - 1")));
        View details = home.getSupportFragmentManager().findFragmentById(R.id.rlBaseParent).getView();
        assertEquals("40", text(details, R.id.tvToatalKM));
        assertEquals("500.50", text(details, R.id.tvTotalExp));
        assertEquals("Pooja Wagh", text(details, R.id.tvEmpNameAndDate));
    }

    /**
     * The dealer with four visits must come before the other ranked dealer. The dealer whose last
     * visit was 40 days ago is missing from the default list and appears only after the 45-day
     * choice.
     */
    @Test
    public void topTenDealersRankTheTeamsVisitsWithinTheDays() {
        ActHome home = Screens.home("manoj", false);
        // Dealer 504 gets a visit today from a team member, so it enters the ranked list.
        store("shopIns", "userId", "171", "dealerId", "504", "date", LocalDate.now().toString(), "time", "10:00:00");
        View screen = open(home, R.id.trTopTenDealerVisit, FragmentTopTenDealerVisit.class);
        String shown = waitFor(home, "Gokak Seeds Centre");
        assertTrue(shown, shown.indexOf("Krishi Seva Kendra Paithan") < shown.indexOf("Ambad Beej Bhandar"));
        assertTrue(shown, shown.contains("4\nKrishi Seva Kendra Paithan\nMain Road, Paithan"));
        assertFalse(shown, shown.contains("Shree Agro Vaijapur"));

        // The 45-day choice widens the window, so a dealer last visited 40 days ago now falls
        // inside it.
        screen.findViewById(R.id.tv45days).performClick();
        waitFor(home, "Shree Agro Vaijapur");
    }

    /**
     * A dealer counts as not visited when it has no visit within the 30 days named in the header.
     * Dealer 504's visit today removes it, while the dealer last visited 40 days ago stays with
     * that date.
     */
    @Test
    public void notVisitedDealersAreThoseWithoutAVisitWithinTheDays() {
        ActHome home = Screens.home("manoj", false);
        store("shopIns", "userId", "172", "dealerId", "504", "date", LocalDate.now().toString(), "time", "10:00:00");
        View screen = open(home, R.id.trNotVisitDealer, FragmentNotVisitedDealerReport.class);
        String shown = waitFor(home, "Shree Agro Vaijapur");
        assertEquals("Not Visited Report Last  (30)  Days", text(screen, R.id.tvHeaderText));
        assertTrue(shown, shown.contains("Last Date : " + LocalDate.now().minusDays(40).format(SHOWN)));
        assertFalse(shown, shown.contains("Gokak Seeds Centre"));
        assertFalse(shown, shown.contains("Krishi Seva Kendra Paithan"));
    }

    // ---- collections and expenses ----------------------------------------------------------------

    @Test
    public void collectionEntryStoresAChequeFromTheChosenDealer() {
        // The outlet is stored before the home is built, and it belongs to user 170, the manager
        // who then opens the form.
        store("outlets", "user_id", "170", "outlet_id", "601", "type", "Distributor", "registrationType", "Distributor",
                "outlet_name", "Jalna Agro Traders", "contact_person", "Ravi Jain", "mobile_no", "9811000601", "address", "Old Jalna");
        ActHome home = Screens.home("manoj", false);
        View form = open(home, R.id.trCollectionDetails, FragmentCollectionDetails.class);
        // Opening the form shows the dealer picker dialog straight away, and typing a search
        // narrows it to a single row.
        Dialog dealers = ShadowDialog.getLatestDialog();
        ((EditText) dealers.findViewById(R.id.mSearchBox)).setText("Jalna");
        RecyclerView found = dealers.findViewById(R.id.mRecyclerView);
        assertTrue(Screens.settle(() -> found.getChildCount() == 1));
        found.getChildAt(0).findViewById(R.id.llSelectDealer).performClick();
        Screens.idleFor(200);
        assertEquals("Jalna Agro Traders", text(form, R.id.tvDealerName));

        ((Spinner) form.findViewById(R.id.spinnerPaymentType)).setSelection(1);
        Screens.idleFor(300);
        ((EditText) form.findViewById(R.id.etAmount)).setText("25000");
        ((EditText) form.findViewById(R.id.eChequeBankName)).setText("HDFC Bank");
        ((EditText) form.findViewById(R.id.etChequeNo)).setText("000123");
        form.findViewById(R.id.etChequeDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 11 is December, and the chosen date is sent
        // in year-month-day form.
        picker.updateDate(2026, 11, 10);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AutoCompleteTextView bank = form.findViewById(R.id.atvBankName);
        bank.setText("State");
        // Bank suggestions load asynchronously, so the test waits for the adapter to exist and
        // hold items before picking one.
        assertTrue(Screens.settle(() -> bank.getAdapter() != null && bank.getAdapter().getCount() > 0));
        pick(bank, "State Bank of India");
        AutoCompleteTextView account = form.findViewById(R.id.atvBankAccountNo);
        // Choosing a deposit bank fills the account suggestions, and picking the first account
        // fills in the account type.
        assertTrue(Screens.settle(() -> account.getAdapter() != null && account.getAdapter().getCount() > 0));
        pick(account, account.getAdapter().getItem(0).toString());
        assertFalse(text(form, R.id.etAccountType).isEmpty());
        ((EditText) form.findViewById(R.id.etDepositedBankBranch)).setText("Jalna");
        Screens.devicePicture("cheque.png");
        // The gallery pick sets the attachment text, and the record's pictures[] entry then ends
        // with the picture's extension.
        Screens.pickFromGallery(home, form.findViewById(R.id.trAddPhoto));
        assertFalse(text(form, R.id.tvAttachment).isEmpty());

        form.findViewById(R.id.btnSubmit).performClick();
        assertTrue(Screens.settle(() -> records("collections").size() == 1));
        Map<String, String> collection = records("collections").get(0);
        assertEquals("170", collection.get("userId"));
        assertEquals("601", collection.get("dealerId"));
        assertEquals("Cheque", collection.get("strPaymentMode"));
        assertEquals("25000", collection.get("strAmount"));
        assertEquals("000123", collection.get("strTransactionNo"));
        assertEquals("2026-12-10", collection.get("strChequeDate"));
        // The chosen deposit bank is sent by its id, not its name.
        assertEquals("1", collection.get("strDepositBankId"));
        assertEquals("30112233445", collection.get("strAccountNo"));
        assertEquals("Current", collection.get("strAccountType"));
        assertEquals("HDFC Bank", collection.get("strBankName"));
        assertTrue(collection.toString(), collection.getOrDefault("pictures[]", "").endsWith(".png"));
    }

    /**
     * The stored deposit bank id "1" is shown in the receipt as that bank's name, and the cheque
     * date is reformatted to day-month-year.
     */
    @Test
    public void collectionListShowsTheCollectionWithItsStatusAndReceipt() {
        ActHome home = Screens.home("manoj", true);
        store("collections", "userId", "170", "dealerId", "502", "strPaymentMode", "Cheque", "strAmount", "25000", "strTransactionNo", "000123",
                "strChequeDate", "2026-12-10", "strBankName", "HDFC Bank", "strDepositBankId", "1", "strDepositBankName", "1",
                "strDepositBranchName", "Jalna", "activityId", "23", "date", LocalDate.now().toString(), "fld_status", "0");
        View screen = open(home, R.id.trCollectionCollectionWiseForm, FragmentCollectionWiseForm.class);
        // The list shows the dealer's name for dealerId 502, so it looks up dealers rather than
        // printing the raw id.
        String shown = waitFor(home, "Shree Agro Vaijapur");
        assertTrue(shown, shown.contains("25000"));
        assertTrue(shown, shown.contains("Cheque"));
        assertTrue(shown, shown.contains("Pending"));

        // The details button of the first row opens the receipt as a dialog, which getLatestDialog
        // then returns.
        clickInRow(screen, R.id.recyclerView, R.id.btnCollectionDetails);
        Dialog receipt = ShadowDialog.getLatestDialog();
        assertEquals("000123", ((TextView) receipt.findViewById(R.id.tvChequeNo)).getText().toString());
        assertEquals("10-12-2026", ((TextView) receipt.findViewById(R.id.tvChequeDate)).getText().toString());
        assertEquals("State Bank of India", ((TextView) receipt.findViewById(R.id.tvDepositBankName)).getText().toString());
    }

    /**
     * The closed day ran from 1000 to 1100 km on vehicle type 1, and 100 km gives 350.00 of
     * travel, 3.5 per km. Food 200, lodging 500 and DA 300 bring the total to 1350.00.
     */
    @Test
    public void expenseEntryClaimsTheClosedDayOnceThenShowsItRegistered() {
        // closedDay stores today's punches before the home is built, so the form finds a closed
        // day to claim.
        closedDay("170", "1", "1000", "1100");
        ActHome home = Screens.home("manoj", false);
        View form = open(home, R.id.tr_expenses_master, FragmentExpenseMaster.class);
        assertTrue(texts(home), Screens.settle(() -> "350.00".equals(text(form, R.id.et_traveling_amount))));
        assertEquals("100", text(form, R.id.et_total_kilometer));
        assertEquals("Jalna - Paithan", text(form, R.id.et_journy_from));
        head(form, "Food", "200");
        head(form, "Lodging", "500");
        Screens.devicePicture("lodging-bill.png");
        // The bill is attached to the lodging head's own row.
        Screens.pickFromGallery(home, row(form, "Lodging").findViewById(R.id.ivImage));
        ((Spinner) form.findViewById(R.id.spinnerDaType)).setSelection(1);
        assertTrue(texts(home), Screens.settle(() -> "1350.00".equals(text(form, R.id.tvTotal))));

        form.findViewById(R.id.bt_submit).performClick();
        assertTrue(Screens.settle(() -> records("expenses").size() == 1));
        Map<String, String> claim = records("expenses").get(0);
        assertEquals("170", claim.get("user_id"));
        assertEquals(LocalDate.now().toString(), claim.get("expenses_date"));
        assertEquals("Two Wheeler", claim.get("travaling_mode"));
        assertEquals("100", claim.get("total_kilometer"));
        assertEquals("350.00", claim.get("travaling_amount"));
        assertEquals("300", claim.get("daAmount"));
        // The total is sent already formatted with a grouping comma, while the travel amount keeps
        // two decimals.
        assertEquals("1,350", claim.get("total_amount"));
        String heads = claim.get("expenseJson");
        assertTrue(heads, heads.contains("\"fld_exp_name\":\"Food\",\"amount\":200.0"));
        // the bill goes as Base64 text, not as the picture's path
        assertTrue(heads, heads.contains("\"fld_exp_name\":\"Lodging\",\"amount\":500.0,\"fld_image_name\":\""));
        assertFalse(heads, heads.contains("lodging-bill.png"));

        // the app closes the form when the answer arrives
        assertTrue(Screens.settle(() -> "Expense details added successfully".equals(ShadowToast.getTextOfLatestToast())));
        // The wait lets the form close before the drawer row is clicked again.
        Screens.idleFor(300);
        View again = open(home, R.id.tr_expenses_master, FragmentExpenseMaster.class);
        // Reopening the form on a date that already has a claim hides the form body and shows the
        // already-registered notice instead of the no-in-punch notice.
        assertTrue(Screens.settle(() -> !again.findViewById(R.id.ll_expenses_master).isShown()));
        assertTrue(again.findViewById(R.id.tvAllreadyRegister).isShown());
        assertFalse(again.findViewById(R.id.tvEmptyInpunch).isShown());
        assertTrue(texts(home).contains("Expense already registered for this date"));
    }

    /**
     * The list shows the date in day-month-year form, the mode, the total with two decimals and
     * status 0 as "Pending". The popup holds one item for each of the three heads in expenseJson,
     * including the one with an amount of 0.
     */
    @Test
    public void expenseListShowsTheClaimWithItsHeads() {
        ActHome home = Screens.home("manoj", false);
        LocalDate yesterday = LocalDate.now().minusDays(1);
        store("expenses", "user_id", "170", "expenses_date", yesterday.toString(), "travaling_mode", "Bike", "visited_place", "Paithan",
                "total_amount", "850", "total_kilometer", "100", "daType", "DA", "daAmount", "300", "fld_status", "0", "expenseJson",
                "[{\"fld_exp_id\":\"1\",\"fld_exp_name\":\"Travelling\",\"amount\":350.0},{\"fld_exp_id\":\"2\",\"fld_exp_name\":\"Food\",\"amount\":200.0},"
                        + "{\"fld_exp_id\":\"3\",\"fld_exp_name\":\"Lodging\",\"amount\":0.0}]");
        View screen = open(home, R.id.tr_expenses_list, FragmentExpenseList.class);
        String shown = waitFor(home, "Paithan");
        assertTrue(shown, shown.contains(yesterday.format(SHOWN)));
        assertTrue(shown, shown.contains("Bike"));
        assertTrue(shown, shown.contains("850.00"));
        assertTrue(shown, shown.contains("Pending"));

        // "View more" on the first row opens the heads popup, titled with that claim's date.
        clickInRow(screen, R.id.recyclerView, R.id.tvViewMore);
        Dialog heads = ShadowDialog.getLatestDialog();
        assertEquals("Expenses of " + yesterday.format(SHOWN), ((TextView) heads.findViewById(R.id.tvPopupTitle)).getText().toString());
        RecyclerView list = heads.findViewById(R.id.rvExpenseParameters);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    // ---- routes ----------------------------------------------------------------------------------

    @Test
    public void adminRoutesShowTheEmployeesDayAndItsKilometres() {
        String today = LocalDate.now().toString();
        // User 171's day runs from the in punch, north to the shop-in, then east. The three
        // location points trace that path.
        store("punches", "user_id", "171", "in_out_status", "1", "latitude", "19.8420", "longitude", "75.8870", "date", today, "time", "09:00:00");
        store("shopIns", "userId", "171", "dealerId", "501", "latitude", "19.8500", "longitude", "75.8870", "date", today, "time", "10:05:00");
        store("locations", "user_id", "171", "latitude", "19.8420", "longitude", "75.8870", "date", today, "time", "09:00:00");
        store("locations", "user_id", "171", "latitude", "19.8500", "longitude", "75.8870", "date", today, "time", "10:00:00");
        store("locations", "user_id", "171", "latitude", "19.8500", "longitude", "75.8970", "date", today, "time", "11:00:00");
        // The admin home is built after all the records are stored, since only the admin's drawer
        // shows the routes row.
        ActHome home = Screens.home("admin", false);
        View screen = open(home, R.id.trLocations, FragmentLocationRoutes.class);
        AutoCompleteTextView employee = screen.findViewById(R.id.atvEmployeeName);
        // Employee suggestions load asynchronously, and picking one goes through the field's own
        // item-click listener.
        assertTrue(Screens.settle(() -> employee.getAdapter() != null && employee.getAdapter().getCount() > 0));
        pick(employee, "Pooja Wagh");
        screen.findViewById(R.id.btnSearch).performClick();
        // Search loads the chosen user's day, and the total button then sums the distances between
        // successive location points.
        screen.findViewById(R.id.btnTotalKm).performClick();
        // 889.6 m north, then 1045.9 m east
        assertTrue(texts(home), Screens.settle(() -> "Total Km: 1.94".equals(text(screen, R.id.tvTotalKm))));
        screen.findViewById(R.id.btnReport).performClick();
        Screens.idleFor(300);
        String shown = texts(home);
        // Each report row is its number, place, kind and kilometres from the previous point. The
        // first row starts at 0.00, and the shop-in 889.6 m north of the punch shows 0.89.
        assertTrue(shown, shown.contains("1\n-\nIn Punch\n0.00"));
        assertTrue(shown, shown.contains("2\nIn Punch\nKrishi Seva Kendra Paithan\n0.89"));
    }

    // ---- rules -----------------------------------------------------------------------------------

    @Test
    public void leaveDayCountWithHalfDays() {
        // Only the form's own arithmetic is checked here, so nothing is stored.
        ActHome home = Screens.home("vikas", false);
        View form = open(home, R.id.trLeave, FragmentAddLeave.class);
        // a second half to a second half three days later: 3 + 0.5
        chooseLeave(form, 3, 3, 2);
        // With the same end type as the start type, the count is the whole days between the two
        // dates plus one half.
        assertEquals("3.5", text(form, R.id.etLeaveNoOfDays));
        // a full first day and a first half on the last day, two days later: 2 + 0.5
        chooseLeave(form, 1, 2, 1);
        assertEquals("2.5", text(form, R.id.etLeaveNoOfDays));
        // a first half only: the end is locked to the same day
        ((Spinner) form.findViewById(R.id.spLeaveType)).setSelection(2);
        Screens.idleFor(300);
        assertEquals(text(form, R.id.etFromDate), text(form, R.id.etEndDate));
        assertFalse(form.findViewById(R.id.etEndDate).isEnabled());
        assertEquals("0.5", text(form, R.id.etLeaveNoOfDays));
    }

    /**
     * The four-wheeler day of 60 km at 9 per km gives 540.00. Lodging 1000 and the rate's DA of
     * 250 make 1790.00. A typed DA above the allowed rate is cleared with a toast, and the total
     * falls back to 1540.00.
     */
    @Test
    public void expenseTotalIsTravelPlusHeadsPlusTheAllowedDa() {
        // Vehicle type 2 with kilometres from 5000 to 5060 gives the 60 km of travel.
        closedDay("172", "2", "5000", "5060");
        ActHome home = Screens.home("vikas", false);
        View form = open(home, R.id.tr_expenses_master, FragmentExpenseMaster.class);
        // 60 km by four wheeler at 9 a km
        assertTrue(texts(home), Screens.settle(() -> "540.00".equals(text(form, R.id.et_traveling_amount))));
        head(form, "Lodging", "1000");
        // the DA of the common rate, 250
        ((Spinner) form.findViewById(R.id.spinnerDaType)).setSelection(1);
        assertTrue(texts(home), Screens.settle(() -> "1790.00".equals(text(form, R.id.tvTotal))));
        // more DA than the rate allows is cleared and leaves the total
        ((EditText) form.findViewById(R.id.et_of_local_outstation)).setText("300");
        assertTrue(texts(home), Screens.settle(() -> "1540.00".equals(text(form, R.id.tvTotal))));
        assertEquals("You have not allowed DA", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(form, R.id.et_of_local_outstation));
        // a DA of 1000 or more, which the number format writes with a grouping comma
        ShadowToast.reset();
        ((EditText) form.findViewById(R.id.et_of_local_outstation)).setText("1000");
        assertTrue(texts(home), Screens.settle(() -> "You have not allowed DA".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", text(form, R.id.et_of_local_outstation));
    }

    // ---- helpers ---------------------------------------------------------------------------------

    /**
     * Picks the start type, an end date that many days after today and the end type (positions in
     * the screen's spinners), as a user does.
     */
    private static void chooseLeave(View form, int startType, int days, int endType) {
        ((Spinner) form.findViewById(R.id.spLeaveType)).setSelection(startType);
        // Each wait lets the spinner's selection listener run before the next step, since the end
        // date and its types depend on the start type.
        Screens.idleFor(300);
        form.findViewById(R.id.etEndDate).performClick();
        Screens.idleFor(200);
        // The picker, under any warning that the end types' reset opened over it.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog instanceof DatePickerDialog).reduce((first, last) -> last).get();
        LocalDate end = LocalDate.now().plusDays(days);
        // DatePicker months count from zero, so one is taken off LocalDate's month value.
        picker.updateDate(end.getYear(), end.getMonthValue() - 1, end.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idleFor(300);
        Spinner endTypes = form.findViewById(R.id.spEndDateLeaveType);
        // Spinner does not call its listener when the selection is already at that position, so a
        // different position is selected first to make sure the last selection fires.
        endTypes.setSelection(endType == 0 ? 1 : 0);
        Screens.idleFor(300);
        endTypes.setSelection(endType);
        Screens.idleFor(300);
    }

    /** Stores an in- and an out-punch of today for the user, as the punch dialog sends them. */
    private static void closedDay(String userId, String vehicleTypeId, String openingKm, String closingKm) {
        // The in-punch is added directly rather than through store(), because its generated "id"
        // is needed to link the out-punch to it.
        Map<String, String> in = new LinkedHashMap<>();
        in.put("user_id", userId);
        in.put("in_out_status", "1");
        in.put("activityId", "3");
        in.put("strVehicleTypeId", vehicleTypeId);
        in.put("strStartingClosingKm", openingKm);
        in.put("strRoute", "Jalna - Paithan");
        in.put("latitude", "19.8420");
        in.put("longitude", "75.8870");
        in.put("date", LocalDate.now().toString());
        in.put("time", "09:00:00");
        // The id returned by the store becomes the out-punch's fld_daily_tran_id, which ties the
        // two punches into one closed day. The day's kilometres are closingKm minus openingKm.
        String dayId = TestApp.server().store().add("punches", in).get("id");
        store("punches", "user_id", userId, "in_out_status", "2", "activityId", "4", "strStartingClosingKm", closingKm, "fld_daily_tran_id", dayId,
                "latitude", "19.8430", "longitude", "75.8880", "date", LocalDate.now().toString(), "time", "18:00:00");
    }

    /** Types an amount into the expense head of that name on the expense form. */
    private static void head(View form, String name, String amount) {
        ((EditText) row(form, name).findViewById(R.id.etExpenseValue)).setText(amount);
        // The wait lets the form recompute its total after the text change.
        Screens.idleFor(300);
    }

    /** The row of the expense head of that name on the expense form. */
    private static View row(View form, String name) {
        // It waits for at least four head rows before searching and matches each child by the text
        // of its tvExpenseName. It throws an AssertionError when no head has that name.
        RecyclerView heads = form.findViewById(R.id.rvExpenseParameters);
        assertTrue(Screens.settle(() -> heads.getChildCount() >= 4));
        for (int i = 0; i < heads.getChildCount(); i++) {
            if (name.equals(text(heads.getChildAt(i), R.id.tvExpenseName))) return heads.getChildAt(i);
        }
        throw new AssertionError("No expense head " + name);
    }

    /** Picks the suggestion with that text from the field's drop-down, as a tap on it does. */
    private static void pick(AutoCompleteTextView field, String suggestion) {
        ListAdapter suggestions = field.getAdapter();
        // Suggestions are compared by their String.valueOf text, and an AssertionError is thrown
        // when none matches.
        for (int i = 0; i < suggestions.getCount(); i++) {
            if (!suggestion.equals(String.valueOf(suggestions.getItem(i)))) continue;
            // the tapped text replaces the typed one without filtering the suggestions again
            field.setText(suggestion, false);
            // The item-click listener expects an AdapterView parent, so a throwaway ListView
            // carries the same adapter. Position i is also passed as the id.
            ListView list = new ListView(field.getContext());
            list.setAdapter(suggestions);
            field.getOnItemClickListener().onItemClick(list, null, i, i);
            Screens.idleFor(300);
            return;
        }
        throw new AssertionError(suggestion + " is not among the suggestions");
    }

    /** Lets the two seconds pass in which the leave form takes a second tap for a double tap. */
    private static void waitOutDoubleTap() {
        // 2100 ms is just past the two seconds the form allows between taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    /** Clicks the drawer row (shown for this user) and returns the view of the screen it opens. */
    private static View open(ActHome home, int row, Class<?> screen) {
        // A row that is hidden for this user fails the visibility check here instead of the click
        // doing nothing.
        View drawerRow = home.findViewById(row);
        assertEquals(View.VISIBLE, drawerRow.getVisibility());
        drawerRow.performClick();
        // The screen is ready only once the shown fragment is of the expected class and its view
        // exists.
        assertTrue(Screens.settle(() -> screen.isInstance(Screens.shown(home)) && Screens.shown(home).getView() != null));
        Screens.idleFor(300);
        return Screens.shown(home).getView();
    }

    /** Clicks the view with the id in the first row of the screen's list and lets the screen answer. */
    private static void clickInRow(View screen, int listId, int viewId) {
        ((RecyclerView) screen.findViewById(listId)).getChildAt(0).findViewById(viewId).performClick();
        // Only the first row is clicked, so each calling test seeds its list so that the record it
        // needs comes first.
        Screens.idleFor(300);
    }

    /** Waits until the screen shows the text; fails with what it shows, else returns it. */
    private static String waitFor(ActHome home, String text) {
        // On failure the message is every text visible at that moment, which shows what the screen
        // held instead.
        assertTrue(texts(home), Screens.settle(() -> texts(home).contains(text)));
        return texts(home);
    }

    private static String texts(ActHome home) {
        // All the visible texts are joined by Screens.visibleTexts. The tests check its output
        // with contains() and, where order matters, with newline-separated runs.
        return Screens.visibleTexts(home);
    }

    /** The text of the screen's own view with that id, not of a list row that reuses the id. */
    private static String total(View view, int id) {
        // The search is depth first and returns the first view with the id, or null when none is
        // found.
        if (view.getId() == id) return ((TextView) view).getText().toString();
        // A RecyclerView subtree is skipped, so a row's view that reuses the id is never returned.
        if (!(view instanceof ViewGroup) || view instanceof RecyclerView) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            String text = total(((ViewGroup) view).getChildAt(i), id);
            if (text != null) return text;
        }
        return null;
    }

    /** The texts of a list row's views, joined with spaces. */
    private static String row(RecyclerView list, int position, int... ids) {
        // getChildAt counts laid-out children rather than adapter positions, so this only matches
        // while the list has not scrolled. The tall h1600dp screen lets more rows be laid out at
        // once.
        View row = list.getChildAt(position);
        StringBuilder texts = new StringBuilder();
        // A space goes before every text except the first, so two cells come out as "a b".
        for (int id : ids) texts.append(texts.length() == 0 ? "" : " ").append(text(row, id));
        return texts.toString();
    }

    private static String text(View parent, int id) {
        // The id must name a TextView under parent, otherwise the cast or the text read fails.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Stores a record in the stand-in as the area that owns its kind stores it (fields as the app sends them). */
    private static void store(String kind, String... fields) {
        Map<String, String> record = new LinkedHashMap<>();
        // The fields alternate between key and value, so an odd count makes fields[i + 1] run past
        // the end. A repeated key keeps its first position but takes the last value.
        for (int i = 0; i < fields.length; i += 2) record.put(fields[i], fields[i + 1]);
        TestApp.server().store().add(kind, record);
    }

    private static List<Map<String, String>> records(String kind) {
        // The records come back in the form the app sent them, which is what the submit tests
        // compare field by field.
        return TestApp.server().store().records(kind);
    }
}
