package com.calrovik.making.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Base64;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.adapters.DashboardMenuItemsAdapter;
import com.calrovik.database.location.LocationRepository;
import com.calrovik.database.menu.DashboardMenuRepo;
import com.calrovik.greendaodb.TblCartProductsDao;
import com.calrovik.location.MyLocationService;
import com.calrovik.making.fragment.FragmentAboutUS;
import com.calrovik.making.fragment.FragmentAddLeave;
import com.calrovik.making.fragment.FragmentAddProductsSagarBio;
import com.calrovik.making.fragment.FragmentCategoryProduct;
import com.calrovik.making.fragment.FragmentCollectionDetails;
import com.calrovik.making.fragment.FragmentCollectionTargetAchievement;
import com.calrovik.making.fragment.FragmentCollectionWiseForm;
import com.calrovik.making.fragment.FragmentContactUs;
import com.calrovik.making.fragment.FragmentCrops;
import com.calrovik.making.fragment.FragmentDealerRegistration;
import com.calrovik.making.fragment.FragmentDispatchOrderWise;
import com.calrovik.making.fragment.FragmentDispatchRequest;
import com.calrovik.making.fragment.FragmentDispatchRequestList;
import com.calrovik.making.fragment.FragmentDistributorDispatchDetails;
import com.calrovik.making.fragment.FragmentDistributorOrderHistory;
import com.calrovik.making.fragment.FragmentDistributorTranferHistoryList;
import com.calrovik.making.fragment.FragmentDistributorTransfer;
import com.calrovik.making.fragment.FragmentEditFarmer;
import com.calrovik.making.fragment.FragmentEmployeeDailyReport;
import com.calrovik.making.fragment.FragmentEnquiry;
import com.calrovik.making.fragment.FragmentExpenseList;
import com.calrovik.making.fragment.FragmentExpenseMaster;
import com.calrovik.making.fragment.FragmentGallery;
import com.calrovik.making.fragment.FragmentLeaveList;
import com.calrovik.making.fragment.FragmentLocationRoutes;
import com.calrovik.making.fragment.FragmentLogin;
import com.calrovik.making.fragment.FragmentMonthlySchemes;
import com.calrovik.making.fragment.FragmentNotifications;
import com.calrovik.making.fragment.FragmentOrderHistoryList;
import com.calrovik.making.fragment.FragmentPinLocation;
import com.calrovik.making.fragment.FragmentSalesReturn;
import com.calrovik.making.fragment.FragmentSalesReturnList;
import com.calrovik.making.fragment.FragmentSalesTargetAchievement;
import com.calrovik.making.fragment.FragmentSchemes;
import com.calrovik.making.fragment.FragmentSocialLink;
import com.calrovik.making.fragment.FragmentStockAddStock;
import com.calrovik.making.fragment.FragmentTargetAchievement;
import com.calrovik.making.fragment.FragmentTestimonial;
import com.calrovik.making.fragment.FragmrntDealerRetailerApprove;
import com.calrovik.making.fragment.faqfragment.FragmentFAQ;
import com.calrovik.making.fragment.marketing.FragmentComplaintHandling;
import com.calrovik.making.fragment.marketing.FragmentComplaintList;
import com.calrovik.making.fragment.marketing.FragmentDemoDistributorDetail;
import com.calrovik.making.fragment.marketing.FragmentFarmerCouponForm;
import com.calrovik.making.fragment.marketing.FragmentFarmerDiscussionMeeting;
import com.calrovik.making.fragment.marketing.FragmentFieldDayProgram;
import com.calrovik.making.fragment.marketing.FragmentJeepCampainingForm;
import com.calrovik.making.fragment.marketing.FragmentOtherActivityNearDealer;
import com.calrovik.making.fragment.marketing.FragmentTrialPlotDetails;
import com.calrovik.making.fragment.reports.FragmentEmployeeOutputReport;
import com.calrovik.making.fragment.reports.FragmentInpunchPending;
import com.calrovik.making.fragment.reports.FragmentNotVisitedDealerReport;
import com.calrovik.making.fragment.reports.FragmentTopTenDealerVisit;
import com.calrovik.model.ModelDashboardMenu;
import com.calrovik.utils.App;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.Constants;
import com.calrovik.utils.GPSTracker;
import com.calrovik.utils.GetLocationUsingGoogleApi;
import com.calrovik.utils.GpsEnabledReceiver;
import com.calrovik.utils.MyLocationHelper;
import com.calrovik.utils.SharedPreferencesGlobal;
import com.calrovik.utils.Utilities;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.viewpagerindicator.CirclePageIndicator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Home activity of the app. It hosts the navigation drawer, the bottom navigation, the dashboard
 * menu grid and the home web page. It gates most field forms on the punch state held in strStatus.
 * It also serves as the location callback target for LocationRepository and MyLocationHelper.
 */
public class ActHome extends AppCompatActivity implements LocationRepository.SetLocations, DashboardMenuItemsAdapter.AdapterClickListener, MyLocationHelper.LocationUpdateListener {

    /**
     * Static and written by nearly every entry just before it navigates. Its last value therefore
     * belongs to the most recent tap, across all instances of this activity.
     */
    public static int Flag;
    /**
     * These static views are reassigned on each onCreate, so they always point into the most
     * recently created instance.
     */
    public static DrawerLayout drawer;
    public static GetLocationUsingGoogleApi getLocationUsingGoogleApi;
    public static GPSTracker gpsTracker;
    public static LinearLayout llBottomNavigationItems;
    /**
     * strStatus drives every punch-gated entry in this class. "1" means the user is punched in:
     * entries open, the pin layout shows and the label reads OUT PUNCH. "2" routes to
     * checkPunchStatus. Any other value, including the initial "", routes to punchDialog. It is
     * static, so it outlives a restart of this activity through the home entries.
     */
    public static String strStatus = "", strUserId = "";
    public static TableRow tr_InoutCount;
    public static TextView tv_in_out, tv_login;
    /**
     * Reset to false right before each selfie dialog from the punch button.
     */
    public static boolean isSelfieTaken = false;
    /**
     * Kept in step with the in/out label text in onCreate.
     */
    public static String strInOutStatus = "In Punch";
    public String ResetMac;
    public boolean is_login;
    private FrameLayout pinLayout;
    private DashboardMenuItemsAdapter adapter;
    private ProgressDialog dialog;
    private GpsEnabledReceiver gpsEnabledReceiver;
    private Date lastOutPunchTime;
    private MyLocationHelper locationHelper;
    private LocationRepository locationRepository;
    private int msg;
    private MyLocationService myLocationService;
    private SharedPreferences prefs1;
    DashboardMenuRepo dashboardMenuRepo;
    BottomNavigationView bottomNavigationViewEx;
    FloatingActionButton btnPunchInOut;
    ClassConnectionDetector cd;
    CirclePageIndicator circlePagerIndicator;
    EditText etRoute;
    float fontSize;
    int locationTryTimeout;
    RecyclerView rvHomeMenu;
    String strLoginType, strState;
    String userDepartment, user_id, user_name, user_type;
    TblCartProductsDao tblCartProductsDao;
    Utilities utilities;
    TextView tvHeaderText, tvInoutCount1,
            tvPlaceOrderMenuTitle, tvPlaceOrderHistoryMenuTitle, tv_DateAndTime;
    ImageView ivDownArrow, ivUpArrow, ivDownArrowProduction, ivEmployeeArrow,
            ivUpArrowProduction, ivPinLocation, ivFragmentHeader;
    LinearLayout llEmployeeOptions, llFieldVisitForm, llProductionForm;

    TableRow tr_in_out, tr_home,
            trEmployeeOptions,
            tr_products, tr_faq, trUserGuide,
            trDistributorApproveList,
            trDistributorDispatchDetails,
            trDealerRetailerApproveList, tr_dealer_enquiry, tr_retailerVisit, tr_farmer, tr_expenses_master, tr_login, tr_contactus, tr_notifications, tr_about_us, tr_expenses_list,
            trEnquiry, trOrderHistory,
            trAddStock, trMonthlySchemes,
            trDistributorTransfer, trDistributorTransferHistory,
            trLeaveList, trLeave,
            trTargetAchievement, trSalesTargetAchievent,
            trEmployeeReport, trDispatchList, trCollectionDetails,
            trCollectionWiseForm,
            trJeepCampaining, trDealerDistributor, trSalesOrder, trTestimonial, trCollectionwiseTargetAchievement, tr_crops,
            trSchemes,
            trFarmerDiscussion, trLocations, tr_Emp_output_report,
            trTopTenDealerVisit, trFieldDayProgram,
            trNotVisitDealer, trFarmerCouponBooking,
            trComplaintsHandling, trComplaintsList,
            trDemoDistributor, trHybridReport, trDispatchRequest, trDispatchRequestHistory,
            trSalesReturn, trSalesReturnHistory,
            trCottonInspection, trCropInspection;
    TableRow trFieldVisitForm, trMarketingForms, trProductionForms, tr_gallery, tr_socialMedia;

    View ViewComplaintsList, viewContactUsBpttomBorder, viewCrops, viewAddStock, viewDistributorApprove,
            viewDealerRetailerApprove, viewDistributorTransfer, viewDispatchList, viewCollectionDetails,
            viewCollectionWiseForm, viewCollectionwiseTargetAchievement, viewDealerDistributor,
            viewComplaintsHandling, viewCottonInspection, viewCropInspection, viewDemoDistributor,
            viewDispatchRequest, viewDispatchRequestHistory;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_home);

        getProductUpdatedDate();
        requestNotificationPermission();
        tblCartProductsDao = ((App) this.getApplicationContext())
                .getDaoSession().getTblCartProductsDao();
        checkUpdate();
        checkPermissions(ActHome.this);
        Constants constants = new Constants(ActHome.this);
        constants.retrieveData();

        // The three-argument registerReceiver exists from API 26. The exported flag tells newer
        // platform releases that this receiver may get broadcasts from outside the app. A
        // registration failure is only logged, so onCreate continues without the local broadcasts.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(localBroadcastReceiver, new IntentFilter(ClassGlobal.BROADCAST_NAME), Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(localBroadcastReceiver, new IntentFilter(ClassGlobal.BROADCAST_NAME));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ivFragmentHeader = findViewById(R.id.ivFragmentHeader);
        tvHeaderText = findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Home");
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkgetPunchStatus();
                // Every header tap refreshes both the punch status and the employee status before
                // toggling the drawer.
                getEmployeeStatus();
                // drawer is assigned further down in onCreate, and a click can only arrive after
                // onCreate returns, so it is set by the time this runs.
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        // Every time the home screen is created, these order-flow keys in "PlaceOrder" are reset:
        // the add-more flags and the season and sub-category selections go back to "No" and the
        // distributor id to "". An order screen opened from here therefore never continues a
        // previous selection. commit() writes before any fragment can read them.
        SharedPreferences sharedPreferences2 = getSharedPreferences("PlaceOrder", MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences2.edit();
        editor.putString("AddmoreItem", "No");
        editor.putString("AddmoreItemDR", "No");
        editor.putString("AddmoreItemSR", "No");
        editor.putString("spSeasonSelect", "No");
        editor.putString("strspSubCategories", "No");
        editor.putString("distributorId", "");
        editor.commit();

        // Reset together with the "PlaceOrder" keys so no dealer stays selected from an earlier
        // visit.
        ClassGlobal.ISDealerSelected = false;


        cd = new ClassConnectionDetector(ActHome.this);

        // The title follows whatever fragment is currently in content_frame. When the back stack
        // empties, findFragmentById can return null and the title is left as it was.
        getSupportFragmentManager().addOnBackStackChangedListener(
                new FragmentManager.OnBackStackChangedListener() {
                    @Override
                    public void onBackStackChanged() {
                        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
                        if (fragment != null) {
                            updateActionBarTitle(fragment);
                        }
                    }
                });


        // Extras are present only when another screen started this activity with them. Only then
        // are the punch details copied into fields and refreshLocation called.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            strStartingClosingKmAmount = bundle.getString("strStartingClosingKmAmount");
            selectedEmployeeArrayList = bundle.getParcelableArrayList("selectedEmployeeArrayList");
            isWorkingWithTeam = bundle.getBoolean("isWorkingWithTeam");
            bundle.getBundle("fromNotifications");
            isForceOutPunch = bundle.getBoolean("isForceOutPunch");
            lastOutPunchTime = (Date) bundle.getSerializable("lastOutPunchTime");
            strStartingClosingKmAmount = bundle.getString("strInOutKm");
            otherWorks = bundle.getString("strPunchRemark");
            System.out.println("otherworks==" + otherWorks);
            strLastDate = bundle.getString("lastDate");

            refreshLocation();
        }
        gpsEnabledReceiver = new GpsEnabledReceiver();
        locationHelper = new MyLocationHelper(this, this);


        // CONNECTIVITY_CHANGE and PROVIDERS_CHANGED are given as raw action strings. A receiver
        // registered at runtime like this one still gets the connectivity broadcast, which recent
        // Android releases no longer deliver to manifest receivers. Screen on/off and
        // user-background events go to the same receiver.
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("android.location.PROVIDERS_CHANGED");
        filter.addAction(Intent.ACTION_USER_BACKGROUND);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(gpsEnabledReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(gpsEnabledReceiver, filter);
        }

        drawer = findViewById(R.id.drawer_layout);
        locationRepository = new LocationRepository(ActHome.this);

        // Session values come from the "CalroVik" file. Every string defaults to "", so
        // the equals and equalsIgnoreCase calls later in onCreate cannot throw on a missing key.
        prefs1 = getSharedPreferences("CalroVik", MODE_PRIVATE);
        user_id = prefs1.getString("user_id", "");
        strUserId = prefs1.getString("user_id", "");
        user_name = prefs1.getString("user_name", "");
        strDistrctId = prefs1.getString("user_District", "");
        strState = prefs1.getString("user_state", "");
        strLoginType = prefs1.getString("loginType", "");
        ResetMac = prefs1.getString("ResetMac", "");
        is_login = prefs1.getBoolean("is_login", false);
        user_type = prefs1.getString("user_type", "");
        userDepartment = prefs1.getString("userDepartment", "");
        // Falls back to 30 when the key has never been stored.
        locationTryTimeout = prefs1.getInt("locationTryTimeout", 30);

        getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(this, ActHome.this);
        gpsTracker = new GPSTracker(this);

        utilities = new Utilities(this);
        getLocation();

        NavigationView navigationView = findViewById(R.id.nav_view);
        TextView tv_navUserName = navigationView.findViewById(R.id.tv_navUserName);
        TextView tvNavAppVersionNo = navigationView.findViewById(R.id.tvNavAppVersionNo);
        // Shows the installed versionName prefixed with "V ". Lookup of the app's own package is
        // expected to succeed, and the catch only logs.
        try {
            PackageInfo pInfo = ActHome.this.getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            tvNavAppVersionNo.setText("V " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // user_name defaults to "", so this guard mainly skips a blank name and leaves the
        // layout's placeholder.
        if (user_name != null && user_name.trim().length() > 0) {
            tv_navUserName.setText(user_name);
        }

        tr_InoutCount = (TableRow) findViewById(R.id.tr_InoutCount);
        tv_DateAndTime = (TextView) findViewById(R.id.tv_DateAndTime);
        tvInoutCount1 = (TextView) findViewById(R.id.tv_InoutCount);
        tr_home = (TableRow) navigationView.findViewById(R.id.tr_home);
        trEmployeeOptions = (TableRow) navigationView.findViewById(R.id.trEmployeeOptions);
        tr_products = (TableRow) navigationView.findViewById(R.id.tr_products);
        tr_faq = (TableRow) navigationView.findViewById(R.id.tr_faq);
        trDistributorApproveList = (TableRow) navigationView.findViewById(R.id.trDistributorApproveList);
        trDistributorDispatchDetails = (TableRow) navigationView.findViewById(R.id.trDistributorDispatchDetails);
        trDealerRetailerApproveList = (TableRow) navigationView.findViewById(R.id.trDealerRetailerApproveList);
        tr_dealer_enquiry = (TableRow) navigationView.findViewById(R.id.tr_dealer_enquiry);
        tr_retailerVisit = (TableRow) navigationView.findViewById(R.id.tr_retailerVisit);
        tr_farmer = (TableRow) navigationView.findViewById(R.id.tr_farmer);
        tr_expenses_master = (TableRow) navigationView.findViewById(R.id.tr_expenses_master);
        tr_login = (TableRow) navigationView.findViewById(R.id.tr_login);
        tr_contactus = (TableRow) navigationView.findViewById(R.id.tr_contactus);
        tr_in_out = (TableRow) navigationView.findViewById(R.id.tr_in_out);
        tr_notifications = (TableRow) navigationView.findViewById(R.id.tr_notifications);
        tr_about_us = (TableRow) navigationView.findViewById(R.id.tr_about_us);
        trDealerDistributor = (TableRow) navigationView.findViewById(R.id.trDealerDistributor);
        trJeepCampaining = (TableRow) navigationView.findViewById(R.id.trJeepCampaining);
        trFarmerCouponBooking = (TableRow) navigationView.findViewById(R.id.trFarmerCouponBooking);
        trComplaintsHandling = (TableRow) navigationView.findViewById(R.id.trComplaintsHandling);
        tr_Emp_output_report = (TableRow) navigationView.findViewById(R.id.tr_Emp_output_report);
        trNotVisitDealer = (TableRow) navigationView.findViewById(R.id.trNotVisitDealer);
        trTopTenDealerVisit = navigationView.findViewById(R.id.trTopTenDealerVisit);
        trComplaintsList = navigationView.findViewById(R.id.trComplaintsList);

        tvPlaceOrderMenuTitle = (TextView) navigationView.findViewById(R.id.tvPlaceOrderMenuTitle);
        tvPlaceOrderHistoryMenuTitle = (TextView) navigationView.findViewById(R.id.tvPlaceOrderHistoryMenuTitle);
        trDemoDistributor = (TableRow) navigationView.findViewById(R.id.trDemoDistributor);
        trHybridReport = (TableRow) navigationView.findViewById(R.id.trHybridReport);
        trFieldVisitForm = (TableRow) navigationView.findViewById(R.id.trFieldVisitForm);
        trMarketingForms = (TableRow) navigationView.findViewById(R.id.trMarketingForms);
        tr_gallery = (TableRow) navigationView.findViewById(R.id.tr_gallery);
        tr_socialMedia = (TableRow) navigationView.findViewById(R.id.tr_socialMedia);
        trLocations = (TableRow) navigationView.findViewById(R.id.trLocations);
        trMonthlySchemes = (TableRow) navigationView.findViewById(R.id.trMonthlySchemes);
        viewMontlySchemes = (View) navigationView.findViewById(R.id.viewMontlySchemes);
        viewGallery = (View) navigationView.findViewById(R.id.viewGallery);
        viewSocialMedia = (View) navigationView.findViewById(R.id.viewSocialMedia);


        tr_expenses_list = (TableRow) navigationView.findViewById(R.id.tr_expenses_list);
        trEnquiry = (TableRow) navigationView.findViewById(R.id.trEnquiry);
        trSalesOrder = (TableRow) navigationView.findViewById(R.id.trSalesOrder);
        trDistributorTransfer = navigationView.findViewById(R.id.trDistributorTransfer);

        llEmployeeOptions = navigationView.findViewById(R.id.llEmployeeOptions);
        ivEmployeeArrow = navigationView.findViewById(R.id.ivEmployeeArrow);

        trOrderHistory = (TableRow) navigationView.findViewById(R.id.trOrderHistory);
        trDistributorTransferHistory = (TableRow) navigationView.findViewById(R.id.trDistributorTransferHistory);
        trTestimonial = (TableRow) navigationView.findViewById(R.id.trTestimonial);
        viewTestimonial = (View) navigationView.findViewById(R.id.viewTestimonial);
        trAddStock = (TableRow) navigationView.findViewById(R.id.trAddStock);
        trLeaveList = (TableRow) navigationView.findViewById(R.id.trLeaveList);
        trLeave = (TableRow) navigationView.findViewById(R.id.trLeave);
        trTargetAchievement = (TableRow) navigationView.findViewById(R.id.trTargetAchievement);
        trSalesTargetAchievent = (TableRow) navigationView.findViewById(R.id.trSalesTargetAchievement);
        trDispatchList = (TableRow) navigationView.findViewById(R.id.trDispatchList);
        trUserGuide = (TableRow) navigationView.findViewById(R.id.trUserGuide);
        trCollectionDetails = (TableRow) navigationView.findViewById(R.id.trCollectionDetails);
        trCollectionWiseForm = (TableRow) navigationView.findViewById(R.id.trCollectionCollectionWiseForm);
        trCollectionwiseTargetAchievement = (TableRow) navigationView.findViewById(R.id.trCollectionwiseTargetAchievement);
        tr_crops = (TableRow) navigationView.findViewById(R.id.tr_crops);
        trFarmerDiscussion = navigationView.findViewById(R.id.trFarmerDiscussion);
        trSchemes = navigationView.findViewById(R.id.trSchemes);
        trFieldDayProgram = navigationView.findViewById(R.id.trFieldDayProgram);

        view_home = (View) navigationView.findViewById(R.id.view_home);
        view_dealer_enquiry = (View) navigationView.findViewById(R.id.view_dealer_enquiry);
        view_farmer = (View) navigationView.findViewById(R.id.view_farmer);
        view_expenses_master = (View) navigationView.findViewById(R.id.view_expenses_master);
        viewOrderHistory = navigationView.findViewById(R.id.viewOrderHistory);
        viewDistributorTransferHistory = navigationView.findViewById(R.id.viewDistributorTransferHistory);
        view_contactus = (View) navigationView.findViewById(R.id.view_contact_us);
        view_in_out = (View) navigationView.findViewById(R.id.view_in_out);

        view_notifications = (View) navigationView.findViewById(R.id.view_notification);
        view_about_us = navigationView.findViewById(R.id.view_about_us);
        view_expenses_list = (View) navigationView.findViewById(R.id.view_expenses_list);
        viewCrops = navigationView.findViewById(R.id.viewCrops);
        viewAddStock = navigationView.findViewById(R.id.viewAddStock);
        viewLeaveList = navigationView.findViewById(R.id.viewLeaveList);
        viewLeave = navigationView.findViewById(R.id.viewLeave);
        viewTargetAchievement = navigationView.findViewById(R.id.viewTargetAchievement);
        viewContactUsBpttomBorder = navigationView.findViewById(R.id.viewContactUsBpttomBorder);
        viewSalesTargetAchevement = navigationView.findViewById(R.id.viewSalesTargetAchievement);
        viewDispatchList = navigationView.findViewById(R.id.viewDispatchList);
        viewGuide = navigationView.findViewById(R.id.viewGuide);
        viewCollectionDetails = navigationView.findViewById(R.id.viewCollectionDetails);
        viewTopTenDealerVisit = navigationView.findViewById(R.id.viewTopTenDealerVisit);
        viewNotVisitDealer = navigationView.findViewById(R.id.viewNotVisitDealer);
        view_faq = navigationView.findViewById(R.id.view_faq);
        viewCollectionWiseForm = navigationView.findViewById(R.id.viewCollectionWiseForm);
        viewCollectionwiseTargetAchievement = navigationView.findViewById(R.id.viewCollectionwiseTargetAchievement);
        viewRout = navigationView.findViewById(R.id.viewRout);
        viewDistributorApprove = navigationView.findViewById(R.id.viewDistributorApprove);
        viewDealerRetailerApprove = navigationView.findViewById(R.id.viewDealerRetailerApprove);
        viewDistributorDispatchDetails = navigationView.findViewById(R.id.viewDistributorDispatchDetails);


        view_underline_order_history = navigationView.findViewById(R.id.view_underline_order_history);
        view_underlineLeaveDetails = navigationView.findViewById(R.id.view_underlineLeaveDetails);

        viewFarmerDiscussion = navigationView.findViewById(R.id.viewFarmerDiscussion);

        viewSchemes = navigationView.findViewById(R.id.viewSchemes);
        viewMarketingForms = navigationView.findViewById(R.id.viewMarketingForms);
        viewDealerDistributor = navigationView.findViewById(R.id.viewDealerDistributor);
        viewHybridReport = navigationView.findViewById(R.id.viewHybridReport);

        //Inspection
        viewCottonInspection = navigationView.findViewById(R.id.viewCottonInspection);
        trCottonInspection = navigationView.findViewById(R.id.trCottonInspection);
        trCropInspection = navigationView.findViewById(R.id.trCropInspection);
        viewCropInspection = navigationView.findViewById(R.id.viewCropInspection);


        viewEmpoutputReport = navigationView.findViewById(R.id.viewEmpoutputReport);
        viewJeepCampaining = navigationView.findViewById(R.id.viewJeepCampaining);
        viewFarmerCouponBooking = navigationView.findViewById(R.id.viewFarmerCouponBooking);
        viewComplaintsHandling = navigationView.findViewById(R.id.viewComplaintsHandling);
        ViewComplaintsList = navigationView.findViewById(R.id.viewComplaintsList);
        viewRetailerVist = navigationView.findViewById(R.id.view_retailerVisiy);
        viewDemoDistributor = navigationView.findViewById(R.id.viewDemoDistributor);
        viewFieldDayProgram = navigationView.findViewById(R.id.viewFieldDayProgram);
        trFieldDayProgram = navigationView.findViewById(R.id.trFieldDayProgram);
        llFieldVisitForm = (LinearLayout) navigationView.findViewById(R.id.llFieldVisitForm);
        llProductionForm = (LinearLayout) navigationView.findViewById(R.id.llProductionForm);
        ivDownArrow = (ImageView) navigationView.findViewById(R.id.ivDownArrow);
        ivUpArrow = (ImageView) navigationView.findViewById(R.id.ivUpArrow);
        ivDownArrowProduction = (ImageView) navigationView.findViewById(R.id.ivDownArrowProduction);
        ivUpArrowProduction = (ImageView) navigationView.findViewById(R.id.ivUpArrowProduction);
        viewProductionForms = navigationView.findViewById(R.id.viewProductionForms);
        trProductionForms = (TableRow) navigationView.findViewById(R.id.trProductionForms);
        viewProductionForms = navigationView.findViewById(R.id.viewProductionForms);

        trDispatchRequestHistory = navigationView.findViewById(R.id.tr_dispatchRequestHistory);
        viewDispatchRequestHistory = navigationView.findViewById(R.id.view_dispatchRequestHistory);

        trDispatchRequest = navigationView.findViewById(R.id.tr_dispatchRequest);
        viewDispatchRequest = navigationView.findViewById(R.id.view_dispatchRequest);

        trSalesReturn = navigationView.findViewById(R.id.tr_salesReturn);
        viewSalesReturn = navigationView.findViewById(R.id.view_salesReturn);

        viewSalesReturnHistory = navigationView.findViewById(R.id.view_salesReturnHistory);
        trSalesReturnHistory = navigationView.findViewById(R.id.tr_salesReturnHistory);

        viewEmployeeReport = navigationView.findViewById(R.id.viewEmployeeReport);
        trEmployeeReport = navigationView.findViewById(R.id.trEmployeeReport);

        btnPunchInOut = findViewById(R.id.btnPunchIn);
        viewPager = (ViewPager) findViewById(R.id.viewPagerSlider);
        circlePagerIndicator = (CirclePageIndicator) findViewById(R.id.circlePagerIndicator);
        etRoute = findViewById(R.id.etRoute);


        getActiveMenu();
        getAppInfo();


        FirebaseLogout();
        CheckPermission();
        getInpunchStatus();
        getMockLocationStatus();

        // Header timestamp in day-month-year form with a 12-hour clock and AM/PM marker. It uses
        // the device locale, so the marker and digits may be localized.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault());
        String strDateAndTime = df.format(c.getTime());

        // The name and id are shown only when a user id is stored. Otherwise the header shows just
        // the timestamp.
        if (!user_id.equals("")) {
            tv_DateAndTime.setText("User:-" + user_name + "(" + user_id + "), " + strDateAndTime);
        } else {
            tv_DateAndTime.setText(strDateAndTime);
        }

        // The selfie flag is cleared before the dialog, so a capture from an earlier attempt
        // cannot count for this punch.
        btnPunchInOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 1;
                if (drawer != null) {
                    drawer.closeDrawer(Gravity.LEFT);
                }

                isSelfieTaken = false;
                showCustomSelfieDialog();
            }
        });

        // Taps less than 2000 ms after the last accepted tap are dropped. mLastClickTime only
        // moves on an accepted tap. After a tap at 0 ms, taps at 1000 and 1900 ms are ignored and
        // a tap at 2100 ms goes through. elapsedRealtime keeps counting through sleep and ignores
        // wall-clock changes, so the gap cannot go negative.
        tr_InoutCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = 0;
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                v.startAnimation(
                        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_animation));

                // The 500 ms delay lets the scale animation play on the row before the fragment
                // replaces the content.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        replaceFragment(new FragmentInpunchPending());
                    }
                }, 500);


            }
        });


        // The up and down arrows of each section are kept mutually exclusive: exactly one is
        // visible, matching whether the form list is shown.
        ivUpArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 0;
                llFieldVisitForm.setVisibility(View.GONE);
                ivDownArrow.setVisibility(View.VISIBLE);
                ivUpArrow.setVisibility(View.GONE);

            }
        });

        ivDownArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 0;
                llFieldVisitForm.setVisibility(View.VISIBLE);
                ivDownArrow.setVisibility(View.GONE);
                ivUpArrow.setVisibility(View.VISIBLE);
            }
        });


        ivUpArrowProduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 0;
                llProductionForm.setVisibility(View.GONE);
                ivDownArrowProduction.setVisibility(View.VISIBLE);
                ivUpArrowProduction.setVisibility(View.GONE);

            }
        });

        ivDownArrowProduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 0;
                llProductionForm.setVisibility(View.VISIBLE);
                ivDownArrowProduction.setVisibility(View.GONE);
                ivUpArrowProduction.setVisibility(View.VISIBLE);
            }
        });

        tv_login = (TextView) navigationView.findViewById(R.id.tv_login);
        tv_in_out = (TextView) navigationView.findViewById(R.id.tv_in_out);
        view_in_out = (View) navigationView.findViewById(R.id.view_in_out);
        viewSalesOrder = navigationView.findViewById(R.id.viewSalesOrder);
        viewDistributorTransfer = navigationView.findViewById(R.id.viewDistributorTransfer);
        bottomNavigationViewEx = findViewById(R.id.bottom_navigation);
        ivPinLocation = findViewById(R.id.ivPinLocation);
        pinLayout = findViewById(R.id.pinLayout);
        llBottomNavigationItems = findViewById(R.id.llBottomNavigationItems);


        wvHome = findViewById(R.id.wvHome);
        WebSettings webSetting = wvHome.getSettings();
        webSetting.setJavaScriptEnabled(true);
        wvHome.setWebViewClient(new MyWebViewClient());

        // getDimension returns raw pixels after density scaling. The int cast then truncates: 14sp
        // at density 2.0 gives 28.0 and a size of 28, and 15.75 would become 15.
        fontSize = getResources().getDimension(R.dimen.webview_text_size);
        webSetting.setDefaultFontSize((int) fontSize);


        String encodedHTML = SharedPreferencesGlobal.getInstance(getApplicationContext()).getHomeData();
        // A null or empty cached page triggers getOrganizationDetails. Only a non-empty cache is
        // rendered directly.
        if (encodedHTML != null && !encodedHTML.isEmpty()) {
            // The stored home HTML is Base64-encoded before loadData and the "base64" encoding
            // argument is passed. This keeps characters such as '#' and '%' in the HTML from being
            // read as URL syntax. getBytes() uses the platform default charset, which is UTF-8 on
            // Android.
            String encodedString = Base64.encodeToString(encodedHTML.getBytes(), Base64.NO_PADDING);
            if (encodedString != null && !encodedString.isEmpty()) {
                wvHome.loadData(encodedString, "text/html", "base64");
            } else {
                if (cd.isConnectingToInternet())
                    getOrganizationDetails();
            }
        } else {
            getOrganizationDetails();
        }

        // Locations starts hidden for everyone. Only the admin branch further down makes it
        // visible again.
        trLocations.setVisibility(View.GONE);


        // Locale.ENGLISH keeps currentDate in ASCII digits whatever the device language, unlike
        // the display header above.
        Calendar c1 = Calendar.getInstance();
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        currentDate = dateFormat1.format(c1.getTime());

        // Runs with whatever strStatus already holds when this instance is created. A fresh
        // process starts from "", so the in-punch branch only runs when an earlier instance or
        // another class has already set "1".
        if (strStatus.equals("1")) {
            pinLayout.setVisibility(View.VISIBLE);
            // Entering the in-punched state stores msg as 0. The else branch below reads the
            // stored value back, so msg only persists something while the user is not punched in.
            prefs1.edit().putInt("msg", 0).apply();
            tv_in_out.setText("OUT PUNCH");
            strInOutStatus = "Out Punch";
            msg = 0;
            // Location updates go through the service when one is already held, otherwise through
            // getBackgroundLocation. The catch keeps a failure here from aborting the rest of
            // onCreate, so the menu still gets built.
            try {
                if (myLocationService != null) {
                    myLocationService.requestLocationUpdates();
                } else
                    getBackgroundLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            if (pinLayout != null)
                pinLayout.setVisibility(View.GONE);

            tv_in_out.setText("IN PUNCH");
            strInOutStatus = "In Punch";
            msg = prefs1.getInt("msg", 0);


        }

        trUserGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = 1;
                if (drawer != null) {
                    drawer.closeDrawer(Gravity.LEFT);
                }

                showUserGuideDialog();

            }
        });

        trLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 1;
                hideDropDownUp();
                replaceFragment(new FragmentAddLeave());
                llBottomNavigationItems.setVisibility(View.GONE);
            }
        });
        trDispatchList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 0;
                hideDropDownUp();
                replaceFragment(new FragmentDispatchOrderWise());
                llBottomNavigationItems.setVisibility(View.GONE);
            }
        });
        trDispatchRequestHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = 0;
                hideDropDownUp();
                replaceFragment(new FragmentDispatchRequestList());
                llBottomNavigationItems.setVisibility(View.GONE);
            }
        });

        trDistributorDispatchDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 0;
                hideDropDownUp();
                replaceFragment(new FragmentDistributorDispatchDetails());
                llBottomNavigationItems.setVisibility(View.GONE);
            }
        });

        // Punch-gated entry, the pattern most form entries below repeat. The screen opens only
        // when strStatus is "1". "2" goes to checkPunchStatus and anything else to punchDialog, so
        // nothing is shown until the punch state allows it.
        trSalesReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = 1;
                if (strStatus.equals("1")) {
                    hideDropDownUp();
                    replaceFragment(new FragmentSalesReturn());
                    llBottomNavigationItems.setVisibility(View.GONE);
                } else {
                    if (strStatus.equals("2")) {
                        checkPunchStatus();
                    } else {
                        punchDialog();
                    }
                }
            }
        });
        trSalesReturnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Flag = 0;
                hideDropDownUp();
                replaceFragment(new FragmentSalesReturnList());
                llBottomNavigationItems.setVisibility(View.GONE);
            }
        });
        trTargetAchievement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 0;
                hideDropDownUp();
                replaceFragment(new FragmentTargetAchievement());
                llBottomNavigationItems.setVisibility(View.GONE);
            }
        });

        trSalesTargetAchievent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 0;
                hideDropDownUp();
                replaceFragment(new FragmentSalesTargetAchievement());
                llBottomNavigationItems.setVisibility(View.GONE);
            }
        });

        trSchemes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 0;
                hideDropDownUp();
                replaceFragment(new FragmentSchemes());
                llBottomNavigationItems.setVisibility(View.GONE);
            }
        });
        trMonthlySchemes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 0;
                hideDropDownUp();
                replaceFragment(new FragmentMonthlySchemes());
                llBottomNavigationItems.setVisibility(View.GONE);
            }
        });

        trLeaveList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = 0;
                hideDropDownUp();
                replaceFragment(new FragmentLeaveList());
                llBottomNavigationItems.setVisibility(View.GONE);
            }
        });

        trTestimonial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = 1;
                if (strStatus.equals("1")) {
                    hideDropDownUp();
                    replaceFragment(new FragmentTestimonial());
                    llBottomNavigationItems.setVisibility(View.GONE);
                } else {
                    if (strStatus.equals("2")) {
                        checkPunchStatus();
                    } else {
                        punchDialog();
                    }
                }
            }
        });

        trAddStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = 1;
                if (strStatus.equals("1")) {
                    hideDropDownUp();
                    replaceFragment(new FragmentStockAddStock());
                    llBottomNavigationItems.setVisibility(View.GONE);
                } else {
                    if (strStatus.equals("2")) {
                        checkPunchStatus();
                    } else {
                        punchDialog();
                    }
                }
            }
        });


        // The arrow image is picked from the visibility before the toggle, so it always reflects
        // the state being switched into.
        trEmployeeOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 0;
                boolean isVisible = llEmployeeOptions.getVisibility() == View.VISIBLE;
                llEmployeeOptions.setVisibility(isVisible ? View.GONE : View.VISIBLE);
                ivEmployeeArrow.setImageResource(isVisible ? R.drawable.top_arrow : R.drawable.ic_up_arrow);
            }
        });


        // Sales order goes through replaceFragmentForSalesOrder. Unlike most entries, it leaves
        // the dropdown and the bottom navigation items as they are.
        trSalesOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 1;
                replaceFragmentForSalesOrder(new FragmentAddProductsSagarBio());
            }
        });

        trDistributorTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 1;
                hideDropDownUp();
                replaceFragment(new FragmentDistributorTransfer());
                llBottomNavigationItems.setVisibility(View.GONE);
            }
        });

        trCollectionDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 1;
                hideDropDownUp();
                replaceFragment(new FragmentCollectionDetails());
                llBottomNavigationItems.setVisibility(View.GONE);
            }
        });

        trCollectionWiseForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 0;
                if (strStatus.equals("1")) {
                    hideDropDownUp();
                    replaceFragment(new FragmentCollectionWiseForm());
                    llBottomNavigationItems.setVisibility(View.GONE);
                } else {
                    if (strStatus.equals("2")) {
                        checkPunchStatus();
                    } else {
                        punchDialog();
                    }
                }

            }
        });
        trCollectionwiseTargetAchievement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 0;
                hideDropDownUp();
                replaceFragment(new FragmentCollectionTargetAchievement());
                llBottomNavigationItems.setVisibility(View.GONE);
            }
        });

        tr_crops.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = 0;
                hideDropDownUp();
                replaceFragment(new FragmentCrops());
                llBottomNavigationItems.setVisibility(View.GONE);
            }
        });

        tr_expenses_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 0;
                hideDropDownUp();
                replaceFragment(new FragmentExpenseList());
                llBottomNavigationItems.setVisibility(View.GONE);
            }
        });

        trDealerRetailerApproveList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 0;
                hideDropDownUp();
                replaceFragment(new FragmrntDealerRetailerApprove());
                llBottomNavigationItems.setVisibility(View.GONE);
            }
        });

        trEnquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 1;
                hideDropDownUp();
                replaceFragment(new FragmentEnquiry());
                llBottomNavigationItems.setVisibility(View.GONE);
            }
        });
        tr_products.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = 0;
                hideDropDownUp();
                bottomNavigationViewEx.getMenu().findItem(R.id.navBottomProducts).setIcon(R.drawable.ic_product_green);
                replaceFragment(new FragmentCategoryProduct());
            }
        });
        tr_faq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = 0;
                hideDropDownUp();
                replaceFragment(new FragmentFAQ());
                llBottomNavigationItems.setVisibility(View.GONE);
            }
        });
        trOrderHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 0;
                hideDropDownUp();
                replaceFragmentForOrderHistory(new FragmentOrderHistoryList());
                llBottomNavigationItems.setVisibility(View.GONE);
            }
        });

        trDistributorApproveList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 0;
                hideDropDownUp();
                replaceFragment(new FragmentDistributorOrderHistory());
                llBottomNavigationItems.setVisibility(View.GONE);
            }
        });

        trDistributorTransferHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 0;
                hideDropDownUp();
                replaceFragmentForOrderHistoryDealer(new FragmentDistributorTranferHistoryList());
                llBottomNavigationItems.setVisibility(View.GONE);

            }
        });
        trFieldVisitForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = 1;
                hideDropDownUp();
                if (strStatus.equals("1")) {
                    replaceFragment(new FragmentTrialPlotDetails());
                    llBottomNavigationItems.setVisibility(View.GONE);
                } else {
                    if (strStatus.equals("2")) {
                        checkPunchStatus();
                    } else {
                        punchDialog();
                    }
                }

            }
        });
        trEmployeeReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = 0;
                hideDropDownUp();
                replaceFragment(new FragmentEmployeeDailyReport());
                llBottomNavigationItems.setVisibility(View.GONE);
            }
        });
        // Home restarts this activity and finishes the current one. onCreate runs again, so the
        // "PlaceOrder" flags and the menu are rebuilt, while static fields such as strStatus carry
        // over.
        tr_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }

                Intent b = new Intent(ActHome.this, ActHome.class);
                startActivity(b);
                finish();
            }
        });

        tr_dealer_enquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = 1;
                if (strStatus.equals("1")) {
                    hideDropDownUp();
                    drawer.closeDrawer(Gravity.LEFT);

                    Bundle args = new Bundle();
                    args.putString("type", "Distributor");
                    // An empty user_type opens the registration form directly. Any other value
                    // opens the pin-location screen first with request code 111, which the
                    // retailer entry shares. Both paths pass the "type" argument, "Distributor"
                    // here.
                    if (user_type.equals("")) {

                        FragmentDealerRegistration fragment = new FragmentDealerRegistration();
                        fragment.setArguments(args);
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        // Popping with a null name and POP_BACK_STACK_INCLUSIVE empties the whole
                        // back stack. Pending fragment operations run in the order they were
                        // queued, so the pop finishes before the replace below. The registration
                        // form then sits alone on the stack, and one back press returns to the
                        // home content.
                        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        FragmentTransaction ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.content_frame, fragment);
                        ft.addToBackStack(null);
                        ft.commit();
                        Flag = 1;

                    } else {
                        Flag = 0;
                        final FragmentPinLocation fragment = new FragmentPinLocation();
                        fragment.setArguments(args);
                        openPinLocationFragment(fragment, 111);
                    }
                } else {
                    if (strStatus.equals("2")) {
                        checkPunchStatus();
                    } else {
                        punchDialog();
                    }
                }
            }
        });
        tr_retailerVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 1;
                if (strStatus.equals("1")) {
                    hideDropDownUp();
                    drawer.closeDrawer(Gravity.LEFT);

                    Bundle args = new Bundle();
                    // Same flow as the distributor entry, but the form receives "Dealer/Retailer"
                    // as its type.
                    args.putString("type", "Dealer/Retailer");
                    if (user_type.equals("")) {

                        FragmentDealerRegistration fragment = new FragmentDealerRegistration();
                        fragment.setArguments(args);
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        FragmentTransaction ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.content_frame, fragment);
                        ft.addToBackStack(null);
                        ft.commit();
                        Flag = 1;
                    } else {
                        Flag = 0;
                        final FragmentPinLocation fragment = new FragmentPinLocation();
                        fragment.setArguments(args);
                        openPinLocationFragment(fragment, 111);
                    }


                } else {
                    if (strStatus.equals("2")) {
                        checkPunchStatus();
                    } else {
                        punchDialog();
                    }
                }


            }
        });

        // The routes screen hides the whole bottom navigation and clears the back stack, like the
        // registration entries.
        trLocations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = 0;
                drawer.closeDrawer(Gravity.LEFT);
                bottomNavigationViewEx.setVisibility(View.GONE);
                final FragmentLocationRoutes fragment = new FragmentLocationRoutes();

                FragmentManager fragmentManager = getSupportFragmentManager();
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.replace(R.id.content_frame, fragment);

                ft.addToBackStack(null);
                ft.commit();
            }
        });

        tr_farmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 1;
                if (strStatus.equals("1")) {
                    hideDropDownUp();
                    getSharedPreferences("CalroVik", MODE_PRIVATE);
                    drawer.closeDrawer(Gravity.LEFT);
                    try {
                        LocationManager manager = null;
                        boolean is_gps_provider_enabled = false;
                        manager = (LocationManager) ActHome.this.getSystemService(Activity.LOCATION_SERVICE);

                        is_gps_provider_enabled = manager
                                .isProviderEnabled(LocationManager.GPS_PROVIDER);

                        if (!is_gps_provider_enabled) {

                            // enableGps is tried first. The manual dialog that opens location
                            // settings is shown only when it returns false. 999 is the same
                            // request code every GPS prompt in this class passes.
                            if (!getLocationUsingGoogleApi.enableGps(ActHome.this, 999)) {
                                AlertDialog.Builder alert = new AlertDialog.Builder(ActHome.this);
                                alert.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                                        .setCancelable(false)
                                        .setPositiveButton("Yes", new android.content.DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                            }
                                        })
                                        .setNegativeButton("No", new android.content.DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                                dialog.cancel();

                                            }
                                        });
                                AlertDialog dia = alert.create();
                                dia.show();
                            }
                        } else {
                            // The permission dialog appears only when both fine and coarse
                            // location are denied. Either grant alone is enough to continue.
                            if (ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.ACCESS_FINE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED
                                    && ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED) {

                                AlertDialog.Builder builder = new AlertDialog.Builder(ActHome.this);
                                builder.setMessage("Please allow location permission from setting and try again..!")
                                        .setCancelable(false)
                                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, final int id) {

                                            }
                                        });
                                AlertDialog alert = builder.create();
                                alert.show();
                            } else {
                                // Reached only after the outer strStatus check, GPS and permission
                                // checks have passed. From here the farmer screen opens with Flag
                                // reset to 0.
                                if (strStatus.equals("1")) {
                                    Flag = 0;
                                    replaceFragment(new FragmentEditFarmer());
                                } else {
                                    if (strStatus.equals("2")) {
                                        checkPunchStatus();
                                    } else {
                                        punchDialog();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    if (strStatus.equals("2")) {
                        checkPunchStatus();
                    } else {
                        punchDialog();
                    }
                }
            }
        });


        // Opens without a punch check, unlike the other field forms.
        tr_expenses_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 1;
                replaceFragment(new FragmentExpenseMaster());
                llBottomNavigationItems.setVisibility(View.GONE);
            }
        });

        tr_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = 1;
                // A logged-in user who is punched in cannot log out. The dialog's OK button only
                // closes it, and no state changes.
                if (is_login) {
                    if (strStatus.equals("1")) {
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:

                                        break;

                                }
                            }
                        };
                        android.app.AlertDialog.Builder alertIn = new android.app.AlertDialog.Builder(
                                ActHome.this);
                        alertIn.setMessage("You need to Out Punch before logout.")
                                .setPositiveButton("OK", dialogClickListener)
                                .setCancelable(false).setTitle("Exit").show();
                    } else {
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        // clear() removes every key in this preferences file,
                                        // including user_id, is_login, msg and locationTryTimeout.
                                        // commit() writes synchronously, so the restarted activity
                                        // reads the logged-out state in its own onCreate.
                                        SharedPreferences prefs = getSharedPreferences("CalroVik", MODE_PRIVATE);
                                        SharedPreferences.Editor editor = prefs.edit();
                                        editor.clear();
                                        editor.commit();
                                        // Restarting this activity rather than swapping fragments
                                        // re-runs onCreate, which rebuilds the drawer for the
                                        // logged-out state.
                                        Intent intent = new Intent(ActHome.this, ActHome.class);
                                        startActivity(intent);
                                        finish();
                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:

                                        break;
                                }
                            }
                        };
                        android.app.AlertDialog.Builder alertIn = new android.app.AlertDialog.Builder(
                                ActHome.this);
                        alertIn.setMessage("Are you sure to logout?")
                                .setPositiveButton("Yes", dialogClickListener)
                                .setNegativeButton("No", dialogClickListener)
                                .setCancelable(false).setTitle("Exit").show();
                    }
                } else {
                    replaceFragment(new FragmentLogin());
                }
            }
        });

        tr_contactus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 0;
                hideDropDownUp();
                replaceFragment(new FragmentContactUs());
                llBottomNavigationItems.setVisibility(View.GONE);


            }
        });
        tr_about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = 0;
                hideDropDownUp();
                replaceFragment(new FragmentAboutUS());
                llBottomNavigationItems.setVisibility(View.GONE);
            }
        });
        trDealerDistributor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = 1;
                hideDropDownUp();
                if (strStatus.equals("1")) {
                    replaceFragment(new FragmentOtherActivityNearDealer());
                    llBottomNavigationItems.setVisibility(View.GONE);
                } else {
                    if (strStatus.equals("2")) {
                        checkPunchStatus();
                    } else {
                        punchDialog();
                    }
                }


            }
        });

        trJeepCampaining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = 1;
                hideDropDownUp();
                if (strStatus.equals("1")) {
                    replaceFragment(new FragmentJeepCampainingForm());
                    llBottomNavigationItems.setVisibility(View.GONE);
                } else {
                    if (strStatus.equals("2")) {
                        checkPunchStatus();
                    } else {
                        punchDialog();
                    }
                }

            }
        });


        tr_notifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = 0;
                hideDropDownUp();
                replaceFragment(new FragmentNotifications());
                llBottomNavigationItems.setVisibility(View.GONE);
            }
        });

        trFarmerCouponBooking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = 1;
                if (strStatus.equals("1")) {
                    replaceFragment(new FragmentFarmerCouponForm());
                    llBottomNavigationItems.setVisibility(View.GONE);
                } else {
                    if (strStatus.equals("2")) {
                        checkPunchStatus();
                    } else {
                        punchDialog();
                    }
                }
            }
        });

        // Opens without a punch check. The complaint list below does not hide the dropdown either.
        trComplaintsHandling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = 1;
                replaceFragment(new FragmentComplaintHandling());
                llBottomNavigationItems.setVisibility(View.GONE);
            }
        });

        tr_Emp_output_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = 0;
                hideDropDownUp();
                replaceFragment(new FragmentEmployeeOutputReport());
                llBottomNavigationItems.setVisibility(View.GONE);
            }
        });

        trNotVisitDealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = 0;
                hideDropDownUp();
                replaceFragment(new FragmentNotVisitedDealerReport());
                llBottomNavigationItems.setVisibility(View.GONE);
            }
        });

        trTopTenDealerVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = 0;
                hideDropDownUp();
                replaceFragment(new FragmentTopTenDealerVisit());
                llBottomNavigationItems.setVisibility(View.GONE);
            }
        });


        trComplaintsList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = 0;
                replaceFragment(new FragmentComplaintList());
                llBottomNavigationItems.setVisibility(View.GONE);

            }
        });
        trDemoDistributor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = 1;
                if (strStatus.equals("1")) {
                    replaceFragment(new FragmentDemoDistributorDetail());
                    llBottomNavigationItems.setVisibility(View.GONE);
                } else {
                    if (strStatus.equals("2")) {
                        checkPunchStatus();
                    } else {
                        punchDialog();
                    }
                }
            }
        });
        trFieldDayProgram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = 1;
                if (strStatus.equals("1")) {
                    replaceFragment(new FragmentFieldDayProgram());
                    llBottomNavigationItems.setVisibility(View.GONE);
                } else {
                    if (strStatus.equals("2")) {
                        checkPunchStatus();
                    } else {
                        punchDialog();
                    }
                }
            }
        });
        tr_in_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The punch status is refreshed from the server only when a user id is known. The
                // decision below still reads whatever strStatus holds at this moment.
                if (!user_id.equals("")) {
                    checkgetPunchStatus();
                }
                Flag = 1;
                // Punching in or out needs a connection. Offline, the user gets an error dialog
                // before any GPS or permission check runs.
                if (cd.isConnectingToInternet()) {
                    drawer.closeDrawer(Gravity.LEFT);
                    try {
                        LocationManager manager = null;
                        boolean is_gps_provider_enabled = false;
                        manager = (LocationManager) ActHome.this.getSystemService(Activity.LOCATION_SERVICE);

                        is_gps_provider_enabled = manager
                                .isProviderEnabled(LocationManager.GPS_PROVIDER);


                        if (!is_gps_provider_enabled) {

                            if (!getLocationUsingGoogleApi.enableGps(ActHome.this, 999)) {
                                android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(ActHome.this);
                                alert.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                                        .setCancelable(false)
                                        .setPositiveButton("Yes", new android.content.DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                            }
                                        })
                                        .setNegativeButton("No", new android.content.DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                                dialog.cancel();
                                            }
                                        });
                                android.app.AlertDialog dia = alert.create();
                                dia.show();
                            }
                        } else {
                            if (ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.ACCESS_FINE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED
                                    && ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED) {

                                AlertDialog.Builder builder = new AlertDialog.Builder(ActHome.this);
                                builder.setMessage("Please allow location permission from setting and try again..!")
                                        .setCancelable(false)
                                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, final int id) {


                                            }
                                        });
                                AlertDialog alert = builder.create();
                                alert.show();
                            } else {

                                // "1" offers an out punch, "2" defers to checkPunchStatus, and
                                // every other value, including "", offers an in punch.
                                if ("1".equals(strStatus)) {
                                    showPunchAlert("Out");
                                } else {
                                    if ("2".equals(strStatus)) {
                                        checkPunchStatus();
                                    } else {
                                        showPunchAlert("In");
                                    }
                                }

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ClassGlobal.showErrorDialog(ActHome.this, "No Internet Connection..!", null);
                }
            }
        });

        tr_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 0;
                hideDropDownUp();
                replaceFragment(new FragmentGallery());
                llBottomNavigationItems.setVisibility(View.GONE);
            }
        });

        tr_socialMedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 0;
                hideDropDownUp();
                replaceFragment(new FragmentSocialLink());
                llBottomNavigationItems.setVisibility(View.GONE);
            }
        });

        trFarmerDiscussion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 1;
                hideDropDownUp();
                if (strStatus.equals("1")) {
                    replaceFragment(new FragmentFarmerDiscussionMeeting());
                    llBottomNavigationItems.setVisibility(View.GONE);
                } else {
                    if (strStatus.equals("2")) {
                        checkPunchStatus();
                    } else {
                        punchDialog();
                    }
                }

            }
        });
        // Dispatch request opens without a punch check. Non-admin logged-in users never see this
        // entry, because that branch hides it.
        trDispatchRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = 1;
                hideDropDownUp();
                replaceFragment(new FragmentDispatchRequest());
                llBottomNavigationItems.setVisibility(View.GONE);
            }
        });

        // is_login decides between the two big visibility setups below. The logged-out branch
        // hides every employee entry and its divider and keeps only the public ones such as About
        // Us, Notifications, Gallery and Social Media.
        if (is_login) {
            tv_login.setText("LOGOUT");
            // Logged in with no stored user id: checkUserIdDialogue runs before the rest of the
            // menu setup.
            if (user_id.equals("")) {
                checkUserIdDialogue();
            }

            tr_InoutCount.setVisibility(View.VISIBLE);
            // Admin is recognised by user_name alone, compared without case, so "Admin" and
            // "ADMIN" match too. Admin loses the bottom navigation and several field forms and is
            // the only user for whom the Locations entry is shown.
            if (user_name.equalsIgnoreCase("admin")) {
                trEmployeeOptions.setVisibility(View.GONE);
                trLocations.setVisibility(View.VISIBLE);
                viewRout.setVisibility(View.VISIBLE);
                bottomNavigationViewEx.setVisibility(View.GONE);
                tr_expenses_master.setVisibility(View.GONE);
                trFarmerDiscussion.setVisibility(View.GONE);
                trFarmerCouponBooking.setVisibility(View.GONE);
                viewFarmerCouponBooking.setVisibility(View.GONE);
                viewFarmerDiscussion.setVisibility(View.GONE);
                trDemoDistributor.setVisibility(View.GONE);
                viewDemoDistributor.setVisibility(View.GONE);
                tr_expenses_list.setVisibility(View.GONE);
                allowPermissions();

            } else {

                // The user-guide and location dialogs are first-run prompts gated by flags in
                // SharedPreferencesGlobal. Once the location flag is set, allowPermissions runs
                // directly instead of the dialog.
                if (!SharedPreferencesGlobal.getInstance(getApplicationContext()).getIsUserguidelinedataShown()) {
                    showUserGuideDialogFirstTime();
                }

                if (!SharedPreferencesGlobal.getInstance(getApplicationContext()).getIsUserglocationPermission()) {
                    showLocationDialogFirstTime();
                } else {
                    allowPermissions();
                }

                llBottomNavigationItems.setVisibility(View.VISIBLE);
                trDispatchRequestHistory.setVisibility(View.GONE);
                tr_expenses_list.setVisibility(View.GONE);
                view_expenses_list.setVisibility(View.GONE);
                viewDispatchRequestHistory.setVisibility(View.GONE);

                trDispatchRequest.setVisibility(View.GONE);
                viewDispatchRequest.setVisibility(View.GONE);


                if (userDepartment != null) {
                    // The switch keys on the entry's position in the list, never on its text. Two
                    // or more entries show the marketing forms, and three or more hide the
                    // production forms. For example, "Sales , Field,Prod" splits on commas with
                    // optional surrounding spaces into three entries, so both cases run. An empty
                    // userDepartment splits into one empty entry, so neither case runs.
                    list = new ArrayList<String>(Arrays.asList(userDepartment.split("\\s*,\\s*")));
                }
                // Index 0 has no case, so a department string with a single entry leaves both form
                // groups at their layout defaults.
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        switch (i) {
                            case 1:
                                trMarketingForms.setVisibility(View.VISIBLE);
                                viewMarketingForms.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                trProductionForms.setVisibility(View.GONE);
                                viewProductionForms.setVisibility(View.GONE);
                        }
                    }
                }

            }
        } else {
            // The logged-out drawer: the login label reads LOGIN and every punch, order, report
            // and field-form entry is hidden along with its divider.
            llBottomNavigationItems.setVisibility(View.GONE);
            tv_login.setText("LOGIN");
            tr_InoutCount.setVisibility(View.GONE);
            tr_farmer.setVisibility(View.GONE);
            view_farmer.setVisibility(View.GONE);
            tr_expenses_master.setVisibility(View.GONE);
            view_expenses_master.setVisibility(View.GONE);
            tr_in_out.setVisibility(View.GONE);
            tr_faq.setVisibility(View.GONE);
            trEmployeeOptions.setVisibility(View.GONE);
            view_in_out.setVisibility(View.GONE);
            tr_dealer_enquiry.setVisibility(View.GONE);
            view_dealer_enquiry.setVisibility(View.GONE);
            tr_retailerVisit.setVisibility(View.GONE);
            viewRetailerVist.setVisibility(View.GONE);
            tr_expenses_list.setVisibility(View.GONE);
            view_expenses_list.setVisibility(View.GONE);
            trSalesOrder.setVisibility(View.GONE);
            trFarmerDiscussion.setVisibility(View.GONE);
            trFarmerCouponBooking.setVisibility(View.GONE);
            viewFarmerCouponBooking.setVisibility(View.GONE);
            viewFarmerDiscussion.setVisibility(View.GONE);
            viewSalesOrder.setVisibility(View.GONE);
            trDistributorTransfer.setVisibility(View.GONE);
            viewDistributorTransfer.setVisibility(View.GONE);
            trDemoDistributor.setVisibility(View.GONE);
            viewDemoDistributor.setVisibility(View.GONE);
            trOrderHistory.setVisibility(View.GONE);
            viewOrderHistory.setVisibility(View.GONE);
            trDistributorTransferHistory.setVisibility(View.GONE);
            viewDispatchRequestHistory.setVisibility(View.GONE);
            trAddStock.setVisibility(View.GONE);
            viewAddStock.setVisibility(View.GONE);
            viewLeave.setVisibility(View.GONE);
            viewLeaveList.setVisibility(View.GONE);
            trLeave.setVisibility(View.GONE);
            trLeaveList.setVisibility(View.GONE);
            trTargetAchievement.setVisibility(View.GONE);
            viewTargetAchievement.setVisibility(View.GONE);
            trSalesTargetAchievent.setVisibility(View.GONE);
            viewSalesTargetAchevement.setVisibility(View.GONE);
            trDispatchList.setVisibility(View.GONE);
            viewDispatchList.setVisibility(View.GONE);
            trJeepCampaining.setVisibility(View.GONE);
            trDealerDistributor.setVisibility(View.GONE);

            trUserGuide.setVisibility(View.GONE);
            viewGuide.setVisibility(View.GONE);
            trCollectionWiseForm.setVisibility(View.GONE);
            viewCollectionWiseForm.setVisibility(View.GONE);
            trCollectionwiseTargetAchievement.setVisibility(View.GONE);
            viewCollectionwiseTargetAchievement.setVisibility(View.GONE);
            trCollectionDetails.setVisibility(View.GONE);
            viewCollectionDetails.setVisibility(View.GONE);
            trLocations.setVisibility(View.GONE);
            viewRout.setVisibility(View.GONE);
            trSchemes.setVisibility(View.GONE);
            viewSchemes.setVisibility(View.GONE);
            trFarmerCouponBooking.setVisibility(View.GONE);
            trComplaintsHandling.setVisibility(View.GONE);
            trComplaintsList.setVisibility(View.GONE);
            trDemoDistributor.setVisibility(View.GONE);
            llFieldVisitForm.setVisibility(View.GONE);
            viewMarketingForms.setVisibility(View.GONE);
            viewDealerDistributor.setVisibility(View.GONE);
            trMarketingForms.setVisibility(View.GONE);
            trFarmerDiscussion.setVisibility(View.GONE);
            viewFarmerDiscussion.setVisibility(View.GONE);
            // Dividers of the public entries are forced visible so they still separate the items
            // left in a logged-out drawer.
            view_about_us.setVisibility(View.VISIBLE);
            view_notifications.setVisibility(View.VISIBLE);
            viewGallery.setVisibility(View.VISIBLE);
            viewSocialMedia.setVisibility(View.VISIBLE);
            trHybridReport.setVisibility(View.GONE);
            viewHybridReport.setVisibility(View.GONE);
            viewJeepCampaining.setVisibility(View.GONE);
            viewFarmerCouponBooking.setVisibility(View.GONE);

            viewComplaintsHandling.setVisibility(View.GONE);
            ViewComplaintsList.setVisibility(View.GONE);
            viewDemoDistributor.setVisibility(View.GONE);
            viewCottonInspection.setVisibility(View.GONE);
            trCottonInspection.setVisibility(View.GONE);
            trCropInspection.setVisibility(View.GONE);
            viewCropInspection.setVisibility(View.GONE);
            viewFieldDayProgram.setVisibility(View.GONE);
            trFieldDayProgram.setVisibility(View.GONE);
            trProductionForms.setVisibility(View.GONE);
            viewProductionForms.setVisibility(View.GONE);
            trDispatchRequestHistory.setVisibility(View.GONE);
            viewDispatchRequestHistory.setVisibility(View.GONE);
            trDispatchRequest.setVisibility(View.GONE);
            viewDispatchRequest.setVisibility(View.GONE);
            viewSalesReturn.setVisibility(View.GONE);
            trSalesReturn.setVisibility(View.GONE);
            viewSalesReturnHistory.setVisibility(View.GONE);
            trSalesReturnHistory.setVisibility(View.GONE);
            viewEmployeeReport.setVisibility(View.GONE);
            trEmployeeReport.setVisibility(View.GONE);
        }


        // Farmer repeats the drawer's farmer flow: GPS, then permission, then punch state. Home
        // restarts the activity and Products swaps in the category screen. Returning true marks
        // the tapped item as selected.
        bottomNavigationViewEx.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.navBottomFarmer:
                        Flag = 1;
                        getSharedPreferences("CalroVik", MODE_PRIVATE);
                        drawer.closeDrawer(Gravity.LEFT);
                        try {
                            LocationManager manager = null;
                            boolean is_gps_provider_enabled = false;
                            manager = (LocationManager) ActHome.this.getSystemService(Activity.LOCATION_SERVICE);

                            is_gps_provider_enabled = manager
                                    .isProviderEnabled(LocationManager.GPS_PROVIDER);

                            if (!is_gps_provider_enabled) {

                                if (!getLocationUsingGoogleApi.enableGps(ActHome.this, 999)) {
                                    AlertDialog.Builder alert = new AlertDialog.Builder(ActHome.this);
                                    alert.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                                            .setCancelable(false)
                                            .setPositiveButton("Yes", new android.content.DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                                }
                                            })
                                            .setNegativeButton("No", new android.content.DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                                    dialog.cancel();

                                                }
                                            });
                                    AlertDialog dia = alert.create();
                                    dia.show();
                                }
                            } else {
                                if (ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.ACCESS_FINE_LOCATION)
                                        != PackageManager.PERMISSION_GRANTED
                                        && ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                                        != PackageManager.PERMISSION_GRANTED) {

                                    AlertDialog.Builder builder = new AlertDialog.Builder(ActHome.this);
                                    builder.setMessage("Please allow location permission from setting and try again..!")
                                            .setCancelable(false)
                                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, final int id) {

                                                }
                                            });
                                    AlertDialog alert = builder.create();
                                    alert.show();
                                } else {
                                    if (strStatus.equals("1")) {
                                        Flag = 0;
                                        replaceFragment(new FragmentEditFarmer());
                                    } else {
                                        if (strStatus.equals("2")) {
                                            Flag = 1;
                                            checkPunchStatus();
                                        } else {
                                            Flag = 1;
                                            punchDialog();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case R.id.navBottomHome:
                        Intent homeIntent = new Intent(ActHome.this, ActHome.class);
                        startActivity(homeIntent);
                        finish();
                        break;
                    case R.id.navBottomProducts:
                        Flag = 0;
                        replaceFragment(new FragmentCategoryProduct());
                        break;

                }
                return true;
            }
        });

        // The pin button needs GPS on and a location permission. In the punched-in state it
        // confirms and then asks for a remark with doSendCurrentLocation set to true. Otherwise it
        // offers an in punch through the selfie dialog with doSendCurrentLocation set to false.
        ivPinLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = 1;
                try {
                    LocationManager manager = null;
                    boolean is_gps_provider_enabled = false;
                    manager = (LocationManager) ActHome.this.getSystemService(Activity.LOCATION_SERVICE);

                    is_gps_provider_enabled = manager
                            .isProviderEnabled(LocationManager.GPS_PROVIDER);
                    if (!is_gps_provider_enabled) {

                        if (!getLocationUsingGoogleApi.enableGps(ActHome.this, 999)) {
                            AlertDialog.Builder alert = new AlertDialog.Builder(ActHome.this);
                            alert.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                                    .setCancelable(false)
                                    .setPositiveButton("Yes", new android.content.DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                        }
                                    })
                                    .setNegativeButton("No", new android.content.DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                            dialog.cancel();
                                        }
                                    });
                            AlertDialog dia = alert.create();
                            dia.show();
                        }
                    } else {
                        if (ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.ACCESS_FINE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(ActHome.this);
                            builder.setMessage("Please allow location permission from setting and try again..!")
                                    .setCancelable(false)
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, final int id) {

                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                        } else {

                            if (strStatus.equals("1")) {
                                doSendCurrentLocation = true;
                                new AlertDialog.Builder(ActHome.this)
                                        .setMessage("Do you want to send your current location?")
                                        .setCancelable(false)
                                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, final int id) {
                                                dialog.dismiss();
                                                showCustomPinRemarkDialog();
                                            }
                                        })
                                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                            }
                                        }).show();
                            } else {
                                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        switch (which) {
                                            case DialogInterface.BUTTON_POSITIVE:
                                                doSendCurrentLocation = false;
                                                showCustomSelfieDialog();

                                                break;
                                            case DialogInterface.BUTTON_NEGATIVE:
                                                break;
                                        }
                                    }
                                };
                                android.app.AlertDialog.Builder alertIn = new android.app.AlertDialog.Builder(
                                        ActHome.this);
                                // Unlike the other punch prompts, this dialog can be dismissed by
                                // tapping outside it.
                                alertIn.setMessage("Currently you don't have done IN Punch, Do it Now?")
                                        .setPositiveButton("IN", dialogClickListener)
                                        .setNegativeButton("Close", dialogClickListener)
                                        .setCancelable(true).setTitle("Exit").show();
                            }


                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        getActiveMenu1();
        // The punch status is fetched here only when a connection is available. Offline, the
        // values read earlier in onCreate stay in place.
        if (cd.isConnectingToInternet()) {
            checkgetPunchStatus();
        }


        // Posting defers the dashboard menu until onCreate has returned, so the repository load
        // and adapter setup do not hold up the first layout pass. rvHomeMenu is looked up inside
        // the runnable, so it stays null until this runs.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                dashboardMenuRepo = DashboardMenuRepo.getInstance(ActHome.this);
                // Only menu items that pass Constants.filterMenuList against Constants.defaultList
                // reach the adapter. This activity is the click listener for the adapter's items.
                final List<ModelDashboardMenu> modelDashboardMenus = Constants.filterMenuList(dashboardMenuRepo.getDashboardMenuItems(), Constants.defaultList, ActHome.this);
                rvHomeMenu = findViewById(R.id.rvHomeMenu);
                adapter = new DashboardMenuItemsAdapter(modelDashboardMenus, ActHome.this);
                rvHomeMenu.setAdapter(adapter);
            }
        });


        // Only the "Employee" login type relabels these two entries. The "" default from
        // preferences keeps the layout's own titles.
        if (strLoginType.equals("Employee")) {
            tvPlaceOrderMenuTitle.setText("Place Order");
            tvPlaceOrderHistoryMenuTitle.setText("Order History");
        }
    }

}
