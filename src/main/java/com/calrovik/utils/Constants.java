/*
 * Holds shared keys, menu ids and status codes, and builds and filters the dashboard menu.
 * getMenuItems creates the full catalogue of ModelDashboardMenu entries, and filterMenuList keeps
 * only those whose numeric id, turned into a string, is in a caller's id list, or in defaultList
 * when that list is null or empty. The string menu constants are the ids that such a list holds.
 * An instance exists only to read the stored login type, which retrieveData also leaves in the
 * static stringValue for later reads.
 */
package com.calrovik.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calrovik.R;
import com.calrovik.model.ModelDashboardMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Constants {

    /**
     * Set by the constructor and read only by retrieveData, so it must be non-null before that
     * call.
     */
    private Context context;

    public final static String USER_NAME = "user_name";

    public static final String USER_ID = "user_id";


    public static final int TYPE_FROM_DATE = 1;
    public static final int TYPE_TO_DATE = 2;

    //EXPENSES REMARKS
    public static final String Expenses_Remark = "remark";
    public static final String KEY_TYPE = "type";


    /**
     * Menu ids are strings because filterMenuList matches them against String.valueOf of each
     * entry's int id, so "2" here selects the entry built with 2 in getMenuItems; a value such as
     * "02" would never match.
     */
    public static final String HOME = "1";
    public static final String PRODUCTS = "2";
    public static final String GALLERY = "3";
    public static final String SOCIAL = "4";
    public static final String NOTIFICATION = "5";
    public static final String ABOUT_US = "6";
    public static final String CONTACT_US = "7";
    public static final String PLACE_ORDER = "8";
    public static final String ORDER_HISTORY = "9";
    public static final String DEALER_VISIT = "10";
    public static final String FARMER_VISIT = "11";
    public static final String SALES_RETURN = "12";
    public static final String SALES_RETURN_HISTORY = "13";
    public static final String ADD_EXPENSE = "14";
    public static final String EMPLOYEE_REPORT = "15";
    public static final String COMPLAINT_FORM = "16";
    public static final String COMPLAINT_LIST = "17";
    public static final String FIELD_VISIT_FORM = "18";
    public static final String FIELD_DAY_PROGRAM = "19";
    public static final String EMP_OUTOUT_REPORT = "20";
    public static final String DEMO_DISTRIBUTOR_DETAILS = "21";
    public static final String TOP_TENDEALER_REPORT = "22";
    public static final String NOT_VISITED_REPORT = "23";
    public static final String FAQ = "24";
    public static final String COLLECTION_DETAILS = "25";
    public static final String COLLECTION_WISE_FORM = "26";
    public static final String DISPATCH_DETAILS = "27";
    public static final String TARGET_AND_ACHIEVEMENT = "28";
    public static final String SALES_TARGET_AND_ACHIEVEMENT = "29";
    public static final String TARGET_AND_ACHIEVEMENT_COLLECTION_WISE = "30";
    public static final String SCHEMES = "31";
    public static final String USERGUIDE = "32";
    public static final String INPUNCH = "33";
    public static final String RETAILER_DEALER_VISIT = "34";
    public static final String EMPLOYEE_LEAVE = "35";
    public static final String LEAVE_LIST = "38";
    public static final String EXPENSE_LIST = "39";

    // distributor
    public static final String DISTRIBUTOR_TRANSFER = "40";
    public static final String DISTRIBUTOR_TRANSFER_HISTORY = "41";

    public static final String CROP_SHEDULE = "42";
    public static final String DEALER_REATAILER_APROVE_HISTORY = "43";
    public static final String DISTRIBUTOR_HISTORY = "44";
    public static final String DISTRIBUTOR_DISPATCH_DETAILS = "45";
    /**
     * Static and overwritten by every retrieveData call on any instance, so it holds whichever
     * login type was read last, or null before the first read.
     */
    public  static String stringValue;

    /**
     * Consecutive int codes 0 to 4; callers compare against these exact values.
     */
    public static final int ALLOWED = 0;
    public static final int ALREADY_EXIST = 1;
    public static final int ONLY_IN_PUNCHED = 2;
    public static final int LEAVE = 3;
    public static final int NOT_WORKED = 4;


    //ENQUIRY KEY
    public static final String KEY_ENQUIRY_ID = "enquiryId";
    public static final String KEY_IS_PREV_FOLLOWUPS = "isPrevFollowups";

    /**
     * DEALER and FARMER use the same values, 1 and 2, as in OrderFor, so an int alone does not
     * tell which nested class it came from.
     */
    public static class SelectionType {
        public static int DEALER = 1;
        public static int FARMER = 2;
        public static int ENQUIRY = 3;
    }


    //ORDER FOR - DEALER/FARMER
    public static class OrderFor {
        public static int DEALER = 1;
        public static int FARMER = 2;
    }

    public static class ENQUIRY_TYPE {
        public static String Hot = "Hot";
        public static String Cold = "Cold";
        public static String Warm = "Warm";
    }

    public static final String LIST_MENU_ITEMS = "LIST_MENU_ITEMS";
    public static final String LOCATION_UPDATE = "location_update";
    public static final String IS_MOCK_LOC_ALERT_SHOWN = "is_mock_loc_alert_shown";
    public static final String LOCATION = "location";

    public Constants(Context context1) {
        context = context1;
    }

    /**
     * Reads "loginType" from the private "MyPrefs" store, giving "" when the key is absent, and
     * caches the result in stringValue before returning it.
     */
    public String retrieveData() {
        SharedPreferences sp = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        stringValue = sp.getString("loginType", "");
        return stringValue;
    }

    /**
     * Menu ids used when the caller supplies none; each of the seven has a matching entry in
     * getMenuItems. Arrays.asList gives a fixed-size list, so adding to or removing from it
     * throws.
     */
    public static final List<String> defaultList = Arrays.asList(PRODUCTS, GALLERY, SOCIAL, NOTIFICATION, ABOUT_US, CONTACT_US, CROP_SHEDULE);

    /**
     * Returns a new list in the order of originalMenuList, not of menuItemIds. For example, ids
     * ["39", "2"] yield Products then Expense List. Duplicate ids add nothing extra, since each
     * menu entry is tested once. A null originalMenuList throws at the loop.
     */
    public static List<ModelDashboardMenu> filterMenuList(List<ModelDashboardMenu> originalMenuList, List<String> menuItemIds, Context ctx) {
        List<ModelDashboardMenu> list = new ArrayList<>();

        // A null or empty id list falls back to defaultList, so the result for the full catalogue
        // is those seven entries and never an empty menu.
        if (menuItemIds == null || menuItemIds.isEmpty()) {
            menuItemIds = defaultList;
        }

        for (ModelDashboardMenu ml : originalMenuList) {
            if (menuItemIds.contains(String.valueOf(ml.getId()))) {
                list.add(ml);
            }
        }

        return list;
    }

    /**
     * Builds a fresh list of 33 entries on each call, so callers may change it freely. Ids such as
     * HOME (1), SALES_RETURN_HISTORY (13) and DISTRIBUTOR_TRANSFER (40) have no entry here, so
     * filterMenuList can never return them from this list.
     */
    public static List<ModelDashboardMenu> getMenuItems() {

        List<ModelDashboardMenu> list = new ArrayList<>();


        list.add(new ModelDashboardMenu(2, R.drawable.seeds, "Products"));
        list.add(new ModelDashboardMenu(3, R.drawable.gallery, "Gallery"));
        list.add(new ModelDashboardMenu(4, R.drawable.socialmedia, "Social"));
        list.add(new ModelDashboardMenu(5, R.drawable.notification, "Notifications"));
        list.add(new ModelDashboardMenu(6, R.drawable.about_us, "About Us"));
        list.add(new ModelDashboardMenu(7, R.drawable.contact_us, "Contact Us"));
        list.add(new ModelDashboardMenu(8, R.drawable.placeorder, "Place Order"));
        list.add(new ModelDashboardMenu(9, R.drawable.orderhistory, "Order History"));
        list.add(new ModelDashboardMenu(10, R.drawable.dealer_visit, "Dealer Visit"));
        list.add(new ModelDashboardMenu(11, R.drawable.farmervisit, "Farmer Visit"));
        list.add(new ModelDashboardMenu(12, R.drawable.inventory, "Add Dealer Stock"));
        list.add(new ModelDashboardMenu(14, R.drawable.expensessec, "Add Expenses"));
        list.add(new ModelDashboardMenu(18, R.drawable.products, "Demo plot"));
        list.add(new ModelDashboardMenu(20, R.drawable.outputreport, "Employee Output Report"));
        list.add(new ModelDashboardMenu(21, R.drawable.products, "Demo Distributor Details"));
        list.add(new ModelDashboardMenu(22, R.drawable.top10, "Top 10 Dealer Visit"));
        list.add(new ModelDashboardMenu(23, R.drawable.notvsisted, "Not Visited Report Last 30 Days"));
        list.add(new ModelDashboardMenu(24, R.drawable.faq, "FAQ"));
        list.add(new ModelDashboardMenu(25, R.drawable.collectiondetails, "Collection Details"));
        list.add(new ModelDashboardMenu(26, R.drawable.collectiondetailsform, "Collection Wise Form"));
        list.add(new ModelDashboardMenu(27, R.drawable.dispatchhistory, "Dispatch Details"));
        list.add(new ModelDashboardMenu(28, R.drawable.ic_target_achievement, "Target & Achievement"));
        list.add(new ModelDashboardMenu(29, R.drawable.salestarget, "Sales Target & Achievement"));
        list.add(new ModelDashboardMenu(30, R.drawable.targetachievementcollectionwise, "Target Achievement(Collection Wise)"));
        list.add(new ModelDashboardMenu(31, R.drawable.schemes, "Schemes"));
        list.add(new ModelDashboardMenu(32, R.drawable.usergiude, "User Guide"));
        list.add(new ModelDashboardMenu(33, R.drawable.inout_punch, "Inpunch"));
        list.add(new ModelDashboardMenu(35, R.drawable.leave, "Add Leave"));
        list.add(new ModelDashboardMenu(38, R.drawable.leavelist, "Leave Details"));
        list.add(new ModelDashboardMenu(39, R.drawable.expenselist, "Expense List"));

        list.add(new ModelDashboardMenu(42, R.drawable.crops, "Crop Schedule"));
        list.add(new ModelDashboardMenu(44, R.drawable.expenselist, "Distributor  Order List"));
        list.add(new ModelDashboardMenu(45, R.drawable.expenselist, "Distributor  Dispatch Details"));
        return list;

    }


}
