package com.calrovik.making.activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.androidbuts.multispinnerfilter.KeyPairBoolData;
import com.calrovik.adapters.DashboardMenuItemsAdapter;
import com.calrovik.adapters.SliderPagerAdapter;
import com.calrovik.database.location.LocationRepository;
import com.calrovik.database.menu.DashboardMenuRepo;
import com.calrovik.greendaodb.TblCartProductsDao;
import com.calrovik.location.MyLocationService;
import com.calrovik.making.fragment.FragmentMockLocationAlert;
import com.calrovik.model.BannerImages;
import com.calrovik.model.EmployeeDetails;
import com.calrovik.model.InpunchPendingModel;
import com.calrovik.model.ObservationAttachmentPath;
import com.calrovik.model.ObservationAttachmentPathSec;
import com.calrovik.model.Vehicle;
import com.calrovik.model.WorkType;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.GPSTracker;
import com.calrovik.utils.GetLocationUsingGoogleApi;
import com.calrovik.utils.GpsEnabledReceiver;
import com.calrovik.utils.MyLocationHelper;
import com.calrovik.utils.SharedPref;
import com.calrovik.utils.Utilities;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.viewpagerindicator.CirclePageIndicator;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Home screen. It receives location results, dashboard menu clicks and location-helper updates
 * through the three interfaces it implements.
 */
public class ActHome extends AppCompatActivity implements LocationRepository.SetLocations, DashboardMenuItemsAdapter.AdapterClickListener, MyLocationHelper.LocationUpdateListener {
    /**
     * Menu identifiers are the strings "1" to "7", not ints, so compare them with equals.
     */
    public static final String Home = "1";
    public static final String Products = "2";
    public static final String Gallery = "3";
    public static final String Social = "4";
    public static final String Notification = "5";
    public static final String AboutUs = "6";
    public static final String ContactUs = "7";
    public static final int REQUEST_ID = 111;
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    public static final int REQUEST_ID_LOC_PERMISSIONS = 2;
    public static final int REQUEST_ID_LOC_PERMISSIONS_FOR_PRODUCT = 3;
    public static final int MY_REQUEST_CODE = 5001;
    /**
     * Static int, so it is 0 until assigned and is shared by all instances.
     */
    public static int Flag;

    private static final int REQ_INOUT_PHOTO = 123;
    private static final int REQUEST_IMAGE_CAPTURE = 101;
    private static final int REQUEST_STORAGE_IMAGES = 3;
    private static final int REQUEST_STORAGE_VIDEO = 4;
    EditText etRemark;
    LinearLayout llEmployeeOptions;
    TextView textView;
    private AutoCompleteTextView atvEmployeeName;
    ImageView ivEmployeeArrow;
    private RecyclerView rvTeamMembers;
    private LinearLayout llTeam;
    private CheckBox cbTeam;

    EditText etRoute, etOpeningKm, etClosingKm;
    LinearLayout llOpeningKm;
    /**
     * Static, so other classes can reach these views as ActHome.tv_in_out without holding the
     * activity.
     */
    public static TextView tv_in_out;
    public static TextView tv_login;
    TextView txtPermission;
    TextView txtNoThanks;

    public static DrawerLayout drawer;
    public static GPSTracker gpsTracker;
    public static GetLocationUsingGoogleApi getLocationUsingGoogleApi;
    /**
     * strUserId and strStatus start as "", while strFlagMock stays null until assigned.
     */
    public static String strFlagMock, strUserId = "", strStatus = "";
    public static String watermark;
    public static ObservationAttachmentPath observationAttachmentPath = new ObservationAttachmentPath();
    public static ObservationAttachmentPathSec observationAttachmentPathsec = new ObservationAttachmentPathSec();
    public static boolean aBooleanrefresh = false;
    public static boolean isSelfieTaken = false;
    public static String imageStoragePath = "";
    public static int MY_CAMERA_PERMISSION_CODE = 10001;
    /**
     * Static lists outlive any single activity instance for the whole process, so entries stay
     * until they are cleared explicitly.
     */
    public static ArrayList<String> mResults = new ArrayList<>();
    public static ArrayList<String> mCropResults = new ArrayList<>();
    public static ImageView ivSelfieImage, ivSelfieImage12;
    public static Dialog popup_dialog;
    public static File fragmentCompressedImageFile;
    static boolean isEmpActive = false;
    public static LinearLayout llBottomNavigationItems;
    public static String strExpenseStatus;
    /**
     * Starts at "In Punch" before any status has been loaded.
     */
    public static String strInOutStatus = "In Punch";
    public static String openingKms = "";
    public static String route = "";
    public static String isAttendedDate = "";

    public static String in_out_status;
    public static TextView tvOpeningKm;
    public static TextView tvStartingKmStatus;
    public static TextView tvStartingClosingKmTitle;
    public static TableRow tr_InoutCount;
    public static TextView tvFarmerDiscussion;
    public final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    BottomNavigationView bottomNavigationViewEx;
    ActHome activity;
    public boolean doSendCurrentLocation = false;
    public SliderPagerAdapter sliderPagerAdapter;
    public boolean is_login;
    public ArrayList<InpunchPendingModel> inpunchPendingModelArrayList = new ArrayList<>();
    public String Macaddress;
    public String androidId;
    public String ResetMac;
    String user_type, user_id, user_name;
    public Handler handlerSetimageToimageview;
    Utilities utilities;
    String userDepartment;
    String strStartingClosingKmAmount = "", otherWorks1;
    FloatingActionButton btnPunchInOut;
    String user_id_for_inpunch;
    LinearLayout layout1;
    TextView cancel_text, okay_text;
    RecyclerView rvHomeMenu;
    ArrayAdapter<Vehicle> vehicleArrayAdapter;
    WebView wvHome, wvUserGuide;
    String strState, strDistrctId = "";
    SweetAlertDialog pDialog;
    TblCartProductsDao tblCartProductsDao;
    TextView tv_DateAndTime, tvHeaderText, tvPlaceOrderMenuTitle, tvPlaceOrderHistoryMenuTitle;
    TextView tvInoutCount1, tvInpuchOutpunch;
    Timer timers;
    BottomSheetDialog sheetDialog;
    String dailyTranId;
    Dialog dialogForUserIdCheck;
    String vehicleTypeId = "", strworktypeId = "";
    /**
     * The location receiver submits the punch only while this is true, and it sets this back to
     * false on each broadcast it handles.
     */
    boolean callAddInOutFunction = false;
    ClassConnectionDetector cd;
    /**
     * These nonzero coordinates stay in effect until something assigns real values.
     */
    double latitude = 19.997454, longitude = 73.789803;
    int locationTryTimeout;
    MultipartBody.Part cameraSelfieImageUpload = null;
    private Uri imageUri;
    Spinner spTravelingMode;
    String pinRemark = "", strPunchRemark = "";
    ImageView ivMenu;
    private FrameLayout pinLayout;
    ImageView ivPinLocation;
    private GpsEnabledReceiver gpsEnabledReceiver;

    /**
     * progressRunnable is posted on pdCanceller, and the location receiver cancels it once a
     * result arrives.
     */
    private Handler pdCanceller;
    private Runnable progressRunnable;
    private List<String> listActiveMenu;

    String strSelectedEmployeeName = "", strEmployeeId = "";
    public boolean islogout = false;
    public boolean coming_from = false;
    List<String> list = new ArrayList<>();
    List<EmployeeDetails> employeeArrayList = new ArrayList<>();
    List<EmployeeDetails> selectedEmployeeArrayList = new ArrayList<>();

    private DashboardMenuItemsAdapter adapter;
    private boolean isWorkingWithTeam = false;
    private boolean isEntered = false;
    boolean isPunchDialogShowing = false;
    private ArrayList<BannerImages> bannerImages = new ArrayList<>();
    private Uri filePathUri;
    private ProgressDialog dialog;
    int page = 0;
    String strLoginType;

    View ViewComplaintsList;
    Button btnCancel, btnSubmit;
    ImageView btnInpPunchOutPunch;
    CirclePageIndicator circlePagerIndicator;
    Float closingKm, startingKm;
    File compressedImageFile, compressedSelfieImage, file;
    DashboardMenuRepo dashboardMenuRepo;
    private String file_extension;
    float fontSize;
    Bitmap imagebitmap;
    boolean isFarmer;
    ImageView ivDownArrow, ivDownArrowProduction, ivFragmentHeader, ivUpArrow, ivUpArrowProduction;
    private Date lastOutPunchTime;
    LinearLayout llFarmerAndJeep, llFieldVisitForm, llProductionForm;
    private LocationRepository locationRepository;
    private int msg;
    String otherWork;
    private SharedPreferences prefs1;
    StringBuilder strBuilder, strBuilder1;
    TableRow trAddStock, trCollectionDetails, trCollectionWiseForm, trCollectionwiseTargetAchievement,
            trComplaintsHandling, trComplaintsList, trCottonInspection, trCropInspection, trDealerDistributor,
            trDealerRetailerApproveList, trDemoDistributor, trDispatchList, trDispatchRequest,
            trDispatchRequestHistory, trDistributorApproveList, trDistributorDispatchDetails,
            trDistributorTransfer, trDistributorTransferHistory, trEmployeeOptions, trEmployeeReport,
            trEnquiry, trFarmerCouponBooking, trFarmerDiscussion, trFieldDayProgram, trFieldVisitForm,
            trHybridReport, trJeepCampaining, trLeave, trLeaveList, trLocations, trMarketingForms,
            trMonthlySchemes, trNotVisitDealer, trOrderHistory, trProductionForms, trSalesOrder,
            trSalesReturn, trSalesReturnHistory, trSalesTargetAchievent, trSchemes, trTargetAchievement,
            trTestimonial, trTopTenDealerVisit, trUserGuide, tr_Emp_output_report, tr_about_us,
            tr_contactus, tr_crops, tr_dealer_enquiry, tr_expenses_list, tr_expenses_master, tr_faq,
            tr_farmer, tr_gallery, tr_home, tr_in_out, tr_login, tr_notifications, tr_products,
            tr_retailerVisit, tr_socialMedia;
    View viewAddStock, viewCollectionDetails, viewCollectionWiseForm, viewCollectionwiseTargetAchievement,
            viewComplaintsHandling, viewContactUsBpttomBorder, viewCottonInspection, viewCropInspection,
            viewCrops, viewDealerDistributor, viewDealerRetailerApprove, viewDemoDistributor,
            viewDispatchList, viewDispatchRequest, viewDispatchRequestHistory, viewDistributorApprove,
            viewDistributorDispatchDetails, viewDistributorTransfer, viewDistributorTransferHistory,
            viewEmployeeReport, viewEmpoutputReport, viewFarmerCouponBooking, viewFarmerDiscussion,
            viewFieldDayProgram, viewGallery, viewGuide, viewHybridReport, viewJeepCampaining, viewLeave,
            viewLeaveList, viewMarketingForms, viewMontlySchemes, viewNotVisitDealer, viewOrderHistory,
            viewProductionForms, viewRetailerVist, viewRout, viewSalesOrder, viewSalesReturn,
            viewSalesReturnHistory, viewSalesTargetAchevement, viewSchemes, viewSocialMedia,
            viewTargetAchievement, viewTestimonial, viewTopTenDealerVisit, view_about_us, view_contactus,
            view_dealer_enquiry, view_expenses_list, view_expenses_master, view_faq, view_farmer,
            view_home, view_in_out, view_notifications, view_underlineLeaveDetails,
            view_underline_order_history;
    ViewPager viewPager;
    ArrayList<WorkType> workeArrayList;
    String otherWorks = "";
    /**
     * Pause status is kept as the text "No" rather than a boolean.
     */
    String strPausestatusIs = "No";
    /**
     * This holds the text "null", not a null reference, so checks against it must compare strings.
     */
    String strPauseTime = "null";
    String resultString = "";
    String strstatus = "";
    String strEmployeeName = "";
    String strVehicleTypeId = "";
    String currentDate = "";
    String strRemark = "";
    String strLastDate = "";
    private boolean isForceOutPunch = false;
    private String commonAttachmentPath = "";
    ArrayList<String> menu = new ArrayList<>();
    final List<KeyPairBoolData> listArray1 = new ArrayList<>();
    String activityId = "";

    public String Logoutstatus = "";
    boolean isWorkTypeSelect = true;
    boolean submitForm = false;
    private ArrayAdapter<EmployeeDetails> employeeArrayAdapter;
    String strPostParametergetVehicle;
    private long mLastClickTime = 0;
    String stringImagrurl;
    /**
     * Every broadcast clears callAddInOutFunction, so one location result triggers at most one
     * in/out submission. A broadcast that arrives with no punch waiting is ignored apart from
     * clearing the flag.
     */
    BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The pending progress timeout is removed first, so it cannot fire after a
                // location has already arrived.
                if (progressRunnable != null && pdCanceller != null)
                    pdCanceller.removeCallbacks(progressRunnable);
                if (callAddInOutFunction) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // If the broadcast lacks the coordinate extras, both values default to 0 and
                    // 0,0 is passed on as the punch position.
                    double lat = intent.getDoubleExtra("latitude", 0);
                    double longtd = intent.getDoubleExtra("longitude", 0);
                    add_in_out_details(lat, longtd);
                    // The flag is reset only after add_in_out_details returns. If that call
                    // throws, the catch below skips this line and the flag stays true until the
                    // next broadcast.
                    callAddInOutFunction = false;
                } else {
                    callAddInOutFunction = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private AppUpdateManager appUpdateManager;
    private final static int RC_APP_UPDATE = 110;
    private MyLocationService myLocationService;
    /**
     * On connect, this keeps the bound service and starts its location updates at once. Callers
     * read myLocationService only after this has run.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MyLocationService.LocalBinder binder = (MyLocationService.LocalBinder) service;
            myLocationService = binder.getService();
            myLocationService.requestLocationUpdates();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The service may already have been cleared, so updates are removed only when a
            // reference is still held.
            if (myLocationService != null)
                myLocationService.removeLocationUpdates();
            myLocationService = null;
            mBound = true;
        }
    };
    private boolean mBound = false;
    private MyLocationHelper locationHelper;
    private final BroadcastReceiver mockLocationAlertReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reacts only to the "location_update" action and expects a Location under the
            // "location" extra.
            if (intent != null && intent.getAction().equals("location_update")) {
                Location mLocation = intent.getParcelableExtra("location");

                // Warn once when the reported location comes from a mock provider
                if (mLocation.isFromMockProvider() && !SharedPref.getInstance(ActHome.this).getBoolean("is_mock_loc_alert_shown")) {
                    FragmentMockLocationAlert.showAsDialog(getSupportFragmentManager(), null);
                }
            }
        }
    };
    private boolean isDialogShown = false;

    /**
     * Android creates activities through a public no-argument constructor, so this constructor
     * must stay public and take no parameters.
     */
    public ActHome() {
    }

    /**
     * Returns null for null input, so callers can leave out an optional multipart field. Any other
     * string, including "", becomes a text/plain body. OkHttp adds charset=utf-8 when the media
     * type names no charset, so "abc" is sent as 3 bytes.
     */
    public static RequestBody toRequestBody(String value) {
        if (value == null) {
            return null;
        }
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

}
