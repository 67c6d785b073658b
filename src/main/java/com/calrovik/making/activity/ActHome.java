package com.calrovik.making.activity;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.KeyPairBoolData;
import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.adapters.DashboardMenuItemsAdapter;
import com.calrovik.adapters.SliderPagerAdapter;
import com.calrovik.database.location.LocationRepository;
import com.calrovik.database.location.MyLocation;
import com.calrovik.database.menu.DashboardMenuRepo;
import com.calrovik.greendaodb.TblCartProductsDao;
import com.calrovik.location.MyLocationService;
import com.calrovik.location.UpdateBackgroundLocation;
import com.calrovik.location.UpdateGPSStatus;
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
import com.calrovik.making.fragment.FragmentLastOutPunchDialog;
import com.calrovik.making.fragment.FragmentLeaveList;
import com.calrovik.making.fragment.FragmentLocationRoutes;
import com.calrovik.making.fragment.FragmentLogin;
import com.calrovik.making.fragment.FragmentMockLocationAlert;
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
import com.calrovik.making.fragment.marketing.FragmentPlotObservationDetails;
import com.calrovik.making.fragment.marketing.FragmentTrialPlot;
import com.calrovik.making.fragment.marketing.FragmentTrialPlotDetails;
import com.calrovik.making.fragment.reports.FragmentEmployeeOutputReport;
import com.calrovik.making.fragment.reports.FragmentInpunchPending;
import com.calrovik.making.fragment.reports.FragmentNotVisitedDealerReport;
import com.calrovik.making.fragment.reports.FragmentTopTenDealerVisit;
import com.calrovik.model.BannerImages;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.EmployeeDetails;
import com.calrovik.model.InpunchPendingModel;
import com.calrovik.model.MockLocationFlag;
import com.calrovik.model.ModelDailyTrans2;
import com.calrovik.model.ModelDashboardMenu;
import com.calrovik.model.ModelEmpStatus;
import com.calrovik.model.ObservationAttachmentPath;
import com.calrovik.model.ObservationAttachmentPathSec;
import com.calrovik.model.Vehicle;
import com.calrovik.model.WorkType;
import com.calrovik.utils.App;
import com.calrovik.utils.BaseResponseFlag;
import com.calrovik.utils.BatteryUtils;
import com.calrovik.utils.CameraUtils;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.CommonUtil;
import com.calrovik.utils.Constants;
import com.calrovik.utils.DateTimeUtils;
import com.calrovik.utils.FilePath;
import com.calrovik.utils.FileUtils;
import com.calrovik.utils.GPSTracker;
import com.calrovik.utils.GetLocationUsingGoogleApi;
import com.calrovik.utils.GpsEnabledReceiver;
import com.calrovik.utils.MyFirebaseMessagingService;
import com.calrovik.utils.MyLocationHelper;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.NetworkUtils;
import com.calrovik.utils.SharedPref;
import com.calrovik.utils.SharedPreferencesGlobal;
import com.calrovik.utils.UpdateMobileInfo;
import com.calrovik.utils.Utilities;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.squareup.picasso.Picasso;
import com.viewpagerindicator.CirclePageIndicator;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;
import id.zelory.compressor.Compressor;
import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;
import okio.Buffer;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen. It receives location results, dashboard menu clicks and location-helper updates
 * through the three interfaces it implements.
 *
 * Home activity of the app. It hosts the navigation drawer, the bottom navigation, the dashboard
 * menu grid and the home web page. It gates most field forms on the punch state held in strStatus.
 * It also serves as the location callback target for LocationRepository and MyLocationHelper.
 *
 * Dashboard screen whose menu rows are shown or hidden by string menu IDs. The IDs come from the
 * server, from Constants.defaultList for an admin, or from a fixed set when nobody is logged in.
 *
 * Home screen that drives the in/out punch dialog: vehicle type, km readings, selfie, then the
 * location check before submitting.
 *
 * Activity that receives camera and picker results, forwards the ones it doesn't handle to its
 * fragments, stamps location watermarks on bitmaps, and checks the user's punch state through the
 * Retrofit API.
 *
 * This is the home screen activity. It turns dashboard menu taps into fragment swaps in the
 * content frame, runs the punch-in and punch-out and registration flows behind the status gate,
 * and checks the app status reported by the server. It also receives location and adapter
 * callbacks through the interfaces it implements.
 *
 * Home screen. It keeps punch state, mock-location state and the banner pager. The punch and
 * mock-location fields are static so they outlive any single instance, including the relaunch done
 * in onRestart.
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
     *
     * Static and written by nearly every entry just before it navigates. Its last value therefore
     * belongs to the most recent tap, across all instances of this activity.
     */
    public static int Flag=0;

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

    /**
     * These static views are reassigned on each onCreate, so they always point into the most
     * recently created instance.
     *
     * The drawer is static and public. It must be set before cases 10, 11, 33 and 34 run, because
     * they close it directly.
     */
    public static DrawerLayout drawer;
    public static GPSTracker gpsTracker;
    /**
     * This static field must be assigned before checkGPsEnable or openPinLocationFragment runs.
     * Otherwise they end in their catch blocks.
     *
     * This is static and must be set before cases 11 and 33 run. Both call enableGps on it when
     * the GPS provider is off.
     */
    public static GetLocationUsingGoogleApi getLocationUsingGoogleApi;
    /**
     * strUserId and strStatus start as "", while strFlagMock stays null until assigned.
     *
     * strStatus drives every punch-gated entry in this class. "1" means the user is punched in:
     * entries open, the pin layout shows and the label reads OUT PUNCH. "2" routes to
     * checkPunchStatus. Any other value, including the initial "", routes to punchDialog. It is
     * static, so it outlives a restart of this activity through the home entries.
     *
     * This is static, so its value is shared by every ActHome instance and outlives any one of
     * them.
     *
     * This is the punch state read by add_in_out_details. "0" leads to a punch in; "1" and "2"
     * select the punch-out success handling.
     *
     * An empty string is the starting value. Under the status gate it counts like any value other
     * than "1" or "2".
     */
    public static String strFlagMock, strUserId = "", strStatus = "";
    /**
     * Static and unset by default; it must hold text before mark() runs, since mark() splits it
     * and a null value throws there.
     */
    public static String watermark;
    public static ObservationAttachmentPath observationAttachmentPath = new ObservationAttachmentPath();
    public static ObservationAttachmentPathSec observationAttachmentPathsec = new ObservationAttachmentPathSec();
    public static boolean aBooleanrefresh = false;
    /**
     * Reset to false right before each selfie dialog from the punch button.
     */
    public static boolean isSelfieTaken = false;
    /**
     * Holds the path of the latest selfie image. It starts empty and is overwritten with the
     * compressed file's path once compression succeeds.
     */
    public static String imageStoragePath = "";
    public static int MY_CAMERA_PERMISSION_CODE = 10001;
    /**
     * Static lists outlive any single activity instance for the whole process, so entries stay
     * until they are cleared explicitly.
     */
    public static ArrayList<String> mResults = new ArrayList<>();
    public static ArrayList<String> mCropResults = new ArrayList<>();
    /**
     * Static so the result callbacks below can reach it; it must be assigned before a selfie
     * result arrives, or those callbacks throw on it.
     */
    public static ImageView ivSelfieImage, ivSelfieImage12;
    public static Dialog popup_dialog;
    public static File fragmentCompressedImageFile;
    static boolean isEmpActive = false;
    /**
     * This is static and is read by checkGPsEnable through the class name.
     */
    public static LinearLayout llBottomNavigationItems;
    public static String strExpenseStatus;
    /**
     * Starts at "In Punch" before any status has been loaded.
     *
     * Kept in step with the in/out label text in onCreate.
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
    /**
     * Kept as a field so that onRadioButtonClicked can dismiss the sheet opened by
     * openCameraSelectionDialog.
     */
    BottomSheetDialog sheetDialog;
    //DailyTransactionId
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
    /**
     * This is cleared at the start of each punch. add_in_out_details never sends it as a part.
     */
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
    /**
     * Holds menu IDs as strings such as "1" or "45". addDashboardMenu only tests membership, so
     * order and duplicates have no effect on what is shown.
     */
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
    /**
     * Text of the last menu request's parameters, passed to saveException so each logged error
     * carries the request that caused it.
     */
    String resultString = "";
    String strstatus = "";
    String strEmployeeName = "";
    String strVehicleTypeId = "";
    String currentDate = "";
    String strRemark = "";
    String strLastDate = "";
    /**
     * When true, the next punch is an out punch replayed at lastOutPunchTime with a stored
     * location.
     */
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
    /**
     * This is true while an exit dialog from onBackPressedNew is open. It keeps the dialog from
     * being shown twice.
     */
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

        tr_InoutCount = findViewById(R.id.tr_InoutCount);
        tv_DateAndTime = findViewById(R.id.tv_DateAndTime);
        tvInoutCount1 = findViewById(R.id.tv_InoutCount);
        tr_home = navigationView.findViewById(R.id.tr_home);
        trEmployeeOptions = navigationView.findViewById(R.id.trEmployeeOptions);
        tr_products = navigationView.findViewById(R.id.tr_products);
        tr_faq = navigationView.findViewById(R.id.tr_faq);
        trDistributorApproveList = navigationView.findViewById(R.id.trDistributorApproveList);
        trDistributorDispatchDetails = navigationView.findViewById(R.id.trDistributorDispatchDetails);
        trDealerRetailerApproveList = navigationView.findViewById(R.id.trDealerRetailerApproveList);
        tr_dealer_enquiry = navigationView.findViewById(R.id.tr_dealer_enquiry);
        tr_retailerVisit = navigationView.findViewById(R.id.tr_retailerVisit);
        tr_farmer = navigationView.findViewById(R.id.tr_farmer);
        tr_expenses_master = navigationView.findViewById(R.id.tr_expenses_master);
        tr_login = navigationView.findViewById(R.id.tr_login);
        tr_contactus = navigationView.findViewById(R.id.tr_contactus);
        tr_in_out = navigationView.findViewById(R.id.tr_in_out);
        tr_notifications = navigationView.findViewById(R.id.tr_notifications);
        tr_about_us = navigationView.findViewById(R.id.tr_about_us);
        trDealerDistributor = navigationView.findViewById(R.id.trDealerDistributor);
        trJeepCampaining = navigationView.findViewById(R.id.trJeepCampaining);
        trFarmerCouponBooking = navigationView.findViewById(R.id.trFarmerCouponBooking);
        trComplaintsHandling = navigationView.findViewById(R.id.trComplaintsHandling);
        tr_Emp_output_report = navigationView.findViewById(R.id.tr_Emp_output_report);
        trNotVisitDealer = navigationView.findViewById(R.id.trNotVisitDealer);
        trTopTenDealerVisit = navigationView.findViewById(R.id.trTopTenDealerVisit);
        trComplaintsList = navigationView.findViewById(R.id.trComplaintsList);

        tvPlaceOrderMenuTitle = navigationView.findViewById(R.id.tvPlaceOrderMenuTitle);
        tvPlaceOrderHistoryMenuTitle = navigationView.findViewById(R.id.tvPlaceOrderHistoryMenuTitle);
        trDemoDistributor = navigationView.findViewById(R.id.trDemoDistributor);
        trHybridReport = navigationView.findViewById(R.id.trHybridReport);
        trFieldVisitForm = navigationView.findViewById(R.id.trFieldVisitForm);
        trMarketingForms = navigationView.findViewById(R.id.trMarketingForms);
        tr_gallery = navigationView.findViewById(R.id.tr_gallery);
        tr_socialMedia = navigationView.findViewById(R.id.tr_socialMedia);
        trLocations = navigationView.findViewById(R.id.trLocations);
        trMonthlySchemes = navigationView.findViewById(R.id.trMonthlySchemes);
        viewMontlySchemes = navigationView.findViewById(R.id.viewMontlySchemes);
        viewGallery = navigationView.findViewById(R.id.viewGallery);
        viewSocialMedia = navigationView.findViewById(R.id.viewSocialMedia);


        tr_expenses_list = navigationView.findViewById(R.id.tr_expenses_list);
        trEnquiry = navigationView.findViewById(R.id.trEnquiry);
        trSalesOrder = navigationView.findViewById(R.id.trSalesOrder);
        trDistributorTransfer = navigationView.findViewById(R.id.trDistributorTransfer);

        llEmployeeOptions = navigationView.findViewById(R.id.llEmployeeOptions);
        ivEmployeeArrow = navigationView.findViewById(R.id.ivEmployeeArrow);

        trOrderHistory = navigationView.findViewById(R.id.trOrderHistory);
        trDistributorTransferHistory = navigationView.findViewById(R.id.trDistributorTransferHistory);
        trTestimonial = navigationView.findViewById(R.id.trTestimonial);
        viewTestimonial = navigationView.findViewById(R.id.viewTestimonial);
        trAddStock = navigationView.findViewById(R.id.trAddStock);
        trLeaveList = navigationView.findViewById(R.id.trLeaveList);
        trLeave = navigationView.findViewById(R.id.trLeave);
        trTargetAchievement = navigationView.findViewById(R.id.trTargetAchievement);
        trSalesTargetAchievent = navigationView.findViewById(R.id.trSalesTargetAchievement);
        trDispatchList = navigationView.findViewById(R.id.trDispatchList);
        trUserGuide = navigationView.findViewById(R.id.trUserGuide);
        trCollectionDetails = navigationView.findViewById(R.id.trCollectionDetails);
        trCollectionWiseForm = navigationView.findViewById(R.id.trCollectionCollectionWiseForm);
        trCollectionwiseTargetAchievement = navigationView.findViewById(R.id.trCollectionwiseTargetAchievement);
        tr_crops = navigationView.findViewById(R.id.tr_crops);
        trFarmerDiscussion = navigationView.findViewById(R.id.trFarmerDiscussion);
        trSchemes = navigationView.findViewById(R.id.trSchemes);
        trFieldDayProgram = navigationView.findViewById(R.id.trFieldDayProgram);

        view_home = navigationView.findViewById(R.id.view_home);
        view_dealer_enquiry = navigationView.findViewById(R.id.view_dealer_enquiry);
        view_farmer = navigationView.findViewById(R.id.view_farmer);
        view_expenses_master = navigationView.findViewById(R.id.view_expenses_master);
        viewOrderHistory = navigationView.findViewById(R.id.viewOrderHistory);
        viewDistributorTransferHistory = navigationView.findViewById(R.id.viewDistributorTransferHistory);
        view_contactus = navigationView.findViewById(R.id.view_contact_us);
        view_in_out = navigationView.findViewById(R.id.view_in_out);

        view_notifications = navigationView.findViewById(R.id.view_notification);
        view_about_us = navigationView.findViewById(R.id.view_about_us);
        view_expenses_list = navigationView.findViewById(R.id.view_expenses_list);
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
        llFieldVisitForm = navigationView.findViewById(R.id.llFieldVisitForm);
        llProductionForm = navigationView.findViewById(R.id.llProductionForm);
        ivDownArrow = navigationView.findViewById(R.id.ivDownArrow);
        ivUpArrow = navigationView.findViewById(R.id.ivUpArrow);
        ivDownArrowProduction = navigationView.findViewById(R.id.ivDownArrowProduction);
        ivUpArrowProduction = navigationView.findViewById(R.id.ivUpArrowProduction);
        viewProductionForms = navigationView.findViewById(R.id.viewProductionForms);
        trProductionForms = navigationView.findViewById(R.id.trProductionForms);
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
        viewPager = findViewById(R.id.viewPagerSlider);
        circlePagerIndicator = findViewById(R.id.circlePagerIndicator);
        etRoute = findViewById(R.id.etRoute);


        getActiveMenu();
        getAppInfo();
        getBannerImages();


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

        tv_login = navigationView.findViewById(R.id.tv_login);
        tv_in_out = navigationView.findViewById(R.id.tv_in_out);
        view_in_out = navigationView.findViewById(R.id.view_in_out);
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
                    // opens the pin-location screen first with request code REQUEST_ID, which the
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
                        openPinLocationFragment(fragment, REQUEST_ID);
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
                        openPinLocationFragment(fragment, REQUEST_ID);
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
        // The punch status is fetched here only when a connection is available. Offline, the
        // values read earlier in onCreate stay in place.
        if (cd.isConnectingToInternet()) {
            checkgetPunchStatus();
        }


        // Posting defers the dashboard menu until onCreate has returned, so the repository load
        // and adapter setup do not hold up the first layout pass. rvHomeMenu is looked up inside
        // the runnable, so it stays null until this runs. The menu request is sent once the
        // adapter is set, so its answer always finds the dashboard.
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
                getActiveMenu1();
            }
        });


        // Only the "Employee" login type relabels these two entries. The "" default from
        // preferences keeps the layout's own titles.
        if (strLoginType.equals("Employee")) {
            tvPlaceOrderMenuTitle.setText("Place Order");
            tvPlaceOrderHistoryMenuTitle.setText("Order History");
        }
    }

    /**
     * Only "true" or "false" (case ignored) is parsed. Null and any other text give defaultValue.
     */
    public boolean convertStringToBoolean(String inputStr, boolean defaultValue) {
        try {
            if (!"true".equalsIgnoreCase(inputStr) && !"false".equalsIgnoreCase(inputStr)) {
                return defaultValue;
            }
            return Boolean.parseBoolean(inputStr);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    private void FirebaseLogout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The receiver registered here is unregistered in onStop. Each stop therefore needs a
            // fresh registration through this method.
            registerReceiver(mockLocationAlertReceiver, new IntentFilter("location_update"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mockLocationAlertReceiver, new IntentFilter("location_update"));
        }
        new MyLocationHelper(this, null);
        Intent intent = getIntent();
        if (intent != null) {
            coming_from = intent.getBooleanExtra("fromNotifications", false);


            // A missing extra counts as true here. It becomes false only when the forced-logout
            // branch below runs.
            islogout = intent.getBooleanExtra("islogout", true);
            if (coming_from) {
                replaceFragment(new FragmentNotifications());
                // This is reset so that a later pass through this method does not reopen the
                // notifications screen.
                coming_from = false;
            }
            // The match is case-sensitive: only the exact text "True" triggers the forced logout.
            if (MyFirebaseMessagingService.stringLogoutstatus.equals("True")) {
                SharedPreferences prf = getSharedPreferences("CalroVik", MODE_PRIVATE);
                SharedPreferences.Editor editor = prf.edit();
                // This wipes every key in the "CalroVik" file, including the user_id
                // that onPostCreate reads from the same file.
                editor.clear();
                editor.commit();

                new AlertDialog.Builder(this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Warning Activity")
                        .setMessage("Please Logout Your Application...!")
                        .setPositiveButton("Logout", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // This runs after the clear above, so only these two keys are
                                // written back before the activity finishes.
                                SharedPreferences prf1 = getSharedPreferences("CalroVik", MODE_PRIVATE);
                                SharedPreferences.Editor editor1 = prf1.edit();
                                editor1.putString("Logoutstatus", "True");
                                editor1.putBoolean("is_login", false);
                                editor1.commit();

                                finish();
                            }
                        })
                        .setCancelable(false)
                        .show();

                islogout = false;
            }

        }
    }

    //to check whether gps is enabled or not
    private void checkGPsEnable(final FragmentAddProductsSagarBio fragmentPlaceOrderAddProducts) {
        try {
            LocationManager locationManager = (LocationManager)
                    getSystemService(Context.LOCATION_SERVICE);
            // Getting GPS status
            boolean isGPSEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);

            if (!isGPSEnabled) {
                // GPS is disabled, enable it
                if (!getLocationUsingGoogleApi.enableGps(this, 999)) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(ActHome.this);
                    alert.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                    startActivity((new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                    dialog.cancel();
                                }
                            });
                    final AlertDialog alertLocation = alert.create();
                    alertLocation.show();
                }
            } else {
                int permissionLocationFine = ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.ACCESS_FINE_LOCATION);
                int permissionLocationCoarse = ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.ACCESS_COARSE_LOCATION);
                int permissionBackgroundLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                // The message appears only when fine, coarse and background location are all
                // denied. Any single grant lets the flow continue.
                if (permissionLocationFine != PackageManager.PERMISSION_GRANTED && permissionLocationCoarse != PackageManager.PERMISSION_GRANTED && permissionBackgroundLocation != PackageManager.PERMISSION_GRANTED) {
                    new android.app.AlertDialog.Builder(ActHome.this)
                            .setMessage("Please allow location permission from setting and try again..!")
                            .setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).show();
                } else {
                    // strStatus "1" opens the place-order screen, "2" checks the punch status, and
                    // any other value, including "", shows the punch dialog.
                    if (strStatus.equals("1")) {
                        setTitle("PLACE ORDER");
                        ClassGlobal.SIGNATURE_IMAGE_NAME = "";
                        ClassGlobal.ISDealerSelected = false;
                        // The static llBottomNavigationItems must already be set. A null here
                        // throws, and the catch below only prints it.
                        ActHome.llBottomNavigationItems.setVisibility(View.GONE);
                        replaceFragment(fragmentPlaceOrderAddProducts);
                    } else if (strStatus.equals("2")) {
                        checkPunchStatus();
                    } else {
                        punchDialog();
                    }
                }
            }
        } catch (Exception e) {
            // Every failure in this flow is only printed. That includes a null
            // getLocationUsingGoogleApi and a null LocationManager.
            e.printStackTrace();
        }
    }

    private void showLocationDialogFirstTime() {
        // The dialog is full screen with a transparent background, and it closes only through its
        // two buttons. setCanceledOnTouchOutside(false) blocks closing by an outside tap.
        Dialog popupDialog = new Dialog(ActHome.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupDialog.setContentView(R.layout.custom_location_page);
        popupDialog.setCanceledOnTouchOutside(false);

        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        txtPermission = popupDialog.findViewById(R.id.txtPermission);
        txtNoThanks = popupDialog.findViewById(R.id.txtNoThanks);

        txtPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user's choice is stored either way. Only this button goes on to request
                // permissions.
                SharedPreferencesGlobal.getInstance(getApplicationContext()).setIsUserglocationPermission(true);
                if (popupDialog != null) {
                    popupDialog.dismiss();
                }
                allowPermissions();
            }
        });
        txtNoThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferencesGlobal.getInstance(getApplicationContext()).setIsUserglocationPermission(false);
                if (popupDialog != null) {
                    popupDialog.dismiss();
                }
            }
        });
        popupDialog.show();
    }

    // Ways to Starting a Service
    // 1. Send an Intent (Started SERVICE)
    // 2. Binding a service (BOUND SERVICE)
    private void stopBackgroundLocation() {
        // The mBound flag keeps unbindService to one call per bind. Unbinding a connection that is
        // not bound throws IllegalArgumentException.
        if (mBound) {
            unbindService(mServiceConnection);
            mBound = false;
        }
    }

    @Override
    protected void onStop() {
        if (mBound) {
            unbindService(mServiceConnection);
            mBound = false;
        }
        try {

            // This is inside the try because unregistering a receiver that is not registered
            // throws IllegalArgumentException, for example when onStop runs without a prior
            // FirebaseLogout.
            if (mockLocationAlertReceiver != null)
                unregisterReceiver(mockLocationAlertReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    private void getBackgroundLocation() {
        // Binding happens only when both fine and coarse location are granted.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
            bindService(new Intent(this, MyLocationService.class), mServiceConnection,
                    Context.BIND_AUTO_CREATE);

        }
        // The check Build.VERSION_CODES.Q >= SDK_INT holds only on API 29 and lower. When this and
        // the check above both pass, bindService is called twice with the same connection.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                Build.VERSION_CODES.Q >= Build.VERSION.SDK_INT) {
            bindService(new Intent(this, MyLocationService.class), mServiceConnection,
                    Context.BIND_AUTO_CREATE);

        }
    }

    /**
     * Sends every stored location as one JSON array together with user_id and dailyTranId. Two
     * stored points go out as "[{...},{...}]", and an empty list still posts "[]".
     */
    @Override
    public void setLocations(List<MyLocation> locations) {
        Gson gson = new Gson();
        JsonElement jsonElement = gson.toJsonTree(
                locations, new TypeToken<List<MyLocation>>() {
                }.getType());

        JsonArray jsonArray = jsonElement.getAsJsonArray();
        String strAllLocations = jsonArray.toString();
        Log.d("AllLocations", strAllLocations);
        // The rows come oldest first, so the last one's id bounds what this request uploads.
        final int lastUploadedId = locations.isEmpty() ? 0 : locations.get(locations.size() - 1).getId();
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", user_id);
            params.put("strAllLocations", strAllLocations);
            params.put("dailyTranId", dailyTranId);

            Call<BaseRetroResponse> call = MyRetrofit.getRetrofitAPI().addLocation(params);
            call.enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                    try {
                        // The uploaded locations are removed only on HTTP 200 with a true status.
                        // Any other reply, a failure or an exception keeps them for the next
                        // upload, as are fixes stored while the request was in flight.
                        if (response.body() != null && response.code() == 200) {
                            if (response.body().getStatus()) {
                                locationRepository.removeUpTo(lastUploadedId);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {

                }
            });
        } catch (Exception ignored) {

        }
    }

    /**
     * This matches showUserGuideDialog, except that it records the first showing and does not hide
     * the keyboard.
     */
    private void showUserGuideDialogFirstTime() {
        getAppInfo();
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View dialogLayout = inflater.inflate(R.layout.custom_userguide_view, null, false);
        wvUserGuide = dialogLayout.findViewById(R.id.wvUserGuide);
        final ImageView ivClose = dialogLayout.findViewById(R.id.ivClose);
        WebSettings webSettings = wvUserGuide.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        wvUserGuide.setWebChromeClient(new WebChromeClient());
        fontSize = getResources().getDimension(R.dimen.webview_text_size);
        webSettings.setDefaultFontSize((int) fontSize);

        String userGuidelineData = SharedPreferencesGlobal.getInstance(this).getUserGuidelineData();
        if (userGuidelineData != null && !userGuidelineData.isEmpty()) {
            // NO_PADDING drops the trailing "=". For example, "<b>x" (4 bytes) encodes to "PGI+eA"
            // instead of "PGI+eA==". getBytes uses the platform default charset.
            String encodedData = Base64.encodeToString(userGuidelineData.getBytes(), Base64.NO_PADDING);
            if (encodedData != null && !encodedData.isEmpty()) {
                // loadData with "base64" decodes the encoded text back into the HTML that was
                // cached.
                wvUserGuide.loadData(encodedData, "text/html", "base64");
            } else {
                // The cached guide path checks connectivity before it fetches.
                if (cd.isConnectingToInternet()) {
                    getOrganizationDetails();
                }
            }
        } else {
            // With no cached guide, details are fetched without checking connectivity first.
            getOrganizationDetails();
        }

        AlertDialog.Builder dialogBuilderBox = new AlertDialog.Builder(this);
        dialogBuilderBox.setView(dialogLayout);
        dialogBuilderBox.setCancelable(false);
        AlertDialog alertDialog = dialogBuilderBox.create();
        ivClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // The guide counts as shown once the dialog is built, whether or not the user closes it.
        SharedPreferencesGlobal.getInstance(getApplicationContext()).setIsUserguidelinedataShown(true);
        alertDialog.show();
    }


    /**
     * This is the repeat view of the guide. It leaves the first-time flag untouched.
     */
    private void showUserGuideDialog() {
        getAppInfo();
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View dialogLayout = inflater.inflate(R.layout.custom_userguide_view, null, false);
        wvUserGuide = dialogLayout.findViewById(R.id.wvUserGuide);
        final ImageView ivClose = dialogLayout.findViewById(R.id.ivClose);
        WebSettings webSettings = wvUserGuide.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        wvUserGuide.setWebChromeClient(new WebChromeClient());
        fontSize = getResources().getDimension(R.dimen.webview_text_size);
        webSettings.setDefaultFontSize((int) fontSize);
        ClassGlobal.hideKeyboard(this);

        String userGuidelineData = SharedPreferencesGlobal.getInstance(this).getUserGuidelineData();
        if (userGuidelineData != null && !userGuidelineData.isEmpty()) {
            String encodedData = Base64.encodeToString(userGuidelineData.getBytes(), Base64.NO_PADDING);
            if (encodedData != null && !encodedData.isEmpty()) {
                wvUserGuide.loadData(encodedData, "text/html", "base64");
            } else {
                if (cd.isConnectingToInternet()) {
                    getOrganizationDetails();
                }
            }
        } else {
            getOrganizationDetails();
        }

        AlertDialog.Builder dialogBuilderBox = new AlertDialog.Builder(this);
        dialogBuilderBox.setView(dialogLayout);
        dialogBuilderBox.setCancelable(false);
        AlertDialog alertDialog = dialogBuilderBox.create();
        ivClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    // Unregister the receiver
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (localBroadcastReceiver != null) {
                // This calls the no-argument overload below, which goes through
                // LocalBroadcastManager and not Context.unregisterReceiver.
                unregisterReceiver();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unregisterReceiver() {
        try {
            // Errors, such as the receiver never having been registered, are only printed.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(localBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back handling goes entirely through onBack, and the default super behaviour is never
        // called.
        onBack();
    }

    public void openPinLocationFragment(final Fragment f, int reqCode) {
        try {
            //to check gps is enabled or not

            LocationManager locationManager = (LocationManager)
                    getSystemService(Context.LOCATION_SERVICE);
            // Getting GPS status
            boolean isGPSEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);

            if (!isGPSEnabled) {
                // GPS is disabled, enable it
                if (!getLocationUsingGoogleApi.enableGps(this, reqCode)) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(ActHome.this);
                    alert.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                    startActivity((new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                    dialog.cancel();
                                }
                            });
                    final AlertDialog alertLocation = alert.create();
                    alertLocation.show();
                }


            } else {
                int permissionLocationFine = ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.ACCESS_FINE_LOCATION);
                int permissionLocationCoarse = ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.ACCESS_COARSE_LOCATION);
                // Unlike checkGPsEnable, this path needs only fine or coarse location. Background
                // location is not checked.
                if (permissionLocationFine != PackageManager.PERMISSION_GRANTED && permissionLocationCoarse != PackageManager.PERMISSION_GRANTED) {

                    new android.app.AlertDialog.Builder(ActHome.this)
                            .setMessage("Please allow location permission from setting and try again..!")
                            .setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).show();

                } else {
                    FragmentManager fm = getSupportFragmentManager();
                    // The whole back stack is cleared before f is added. Back from f therefore
                    // returns to the base content, not to earlier screens.
                    fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.content_frame, f);
                    ft.addToBackStack(null);
                    ft.commit();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void allowPermissions() {
        int permissionCallPhone = ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.CALL_PHONE);
        int permissionRead = ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionWrite = ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionLocationFine = ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionLocationCoarse = ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int permissionPhoneState = ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.READ_PHONE_STATE);
        int permissionBackgroundLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        int permissionCamera = ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.CAMERA);
        int permissionRecordAudio = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        int permissionPhoneStateNew = ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.READ_PHONE_STATE);

        List<String> permissions = new ArrayList<>();

        if (permissionRead != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permissionWrite != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissionCallPhone != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CALL_PHONE);
        }
        if (permissionLocationFine != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (permissionLocationCoarse != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (permissionPhoneState != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (permissionRecordAudio != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (permissionPhoneStateNew != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
        }

        if (!permissions.isEmpty()) {
            // Both requests use REQUEST_ID_MULTIPLE_PERMISSIONS, so the result callback cannot tell them apart by
            // code.
            ActivityCompat.requestPermissions(ActHome.this, permissions.toArray(new String[permissions.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
        } else if (permissionBackgroundLocation != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            ActivityCompat.requestPermissions(ActHome.this, permissions.toArray(new String[permissions.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // An empty string is used when no user is stored. setLocations then sends that empty id.
        user_id = getSharedPreferences("CalroVik", MODE_PRIVATE).getString("user_id", "");
        getLocation();
        UpdateMobileInfo.initUploadInfo(this);
    }

    private void checkUpdate() {
        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(this);

        // Requests the update info and checks that the platform will allow the specified type of update.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {

            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // Only an immediate update is started. If the platform disallows that type,
                // nothing happens.
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    // Request the update.
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                                // Pass the info that is returned by 'getAppUpdateInfo()'.
                                appUpdateInfo,
                                // Or 'AppUpdateType.FLEXIBLE' for flexible updates.
                                AppUpdateType.IMMEDIATE,
                                // The current activity making the update request.
                                this,
                                // Include a request code to later monitor this update request.
                                MY_REQUEST_CODE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        ClassGlobal.getOnResumeBackground(this);
        super.onResume();
        checkUpdate();

        // Register the BroadcastReceiver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The three-argument overload exists from API 26. The exported flag lets the
            // "location_update" broadcast reach this receiver from outside the app as well.
            registerReceiver(mockLocationAlertReceiver, new IntentFilter("location_update"), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mockLocationAlertReceiver, new IntentFilter("location_update"));
        }
        // Register this activity as the location update listener
        new MyLocationHelper(this, null);
        // onNewIntent does not call setIntent, so this is still the launching intent. While it
        // carries fromNotifications, every resume shows the notifications screen again.
        Intent intent = getIntent();
        if (intent != null) {
            // Check if the intent has a boolean value with key "fromNotifications"
            boolean fromDashboard = intent.getBooleanExtra("fromNotifications", false);
            if (fromDashboard) {
                // Opened from a notification: show the notifications screen
                Fragment fragmentNotification = new FragmentNotifications();
                replaceFragment(fragmentNotification);
            }
        }
        // This restores the punch dialog and its contents if it was open when the activity was
        // paused.
        if (isPunchDialogShowing) {
            showCustomSelfieDialog();
            updatePunchDialogView();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Check for specific data in the bundle
            boolean fromNotifications = extras.getBoolean("fromNotifications", false);
            if (fromNotifications) {
                // The activity is being opened from a notification
                // Handle the notification click event
                Fragment fragmentNotification = new FragmentNotifications();
                replaceFragment(fragmentNotification);
            }
            // The logout flag is a static on the messaging service. All of the app's preference
            // file is cleared synchronously before the dialog. The dialog can only be left through
            // its button, which finishes the activity.
            if (MyFirebaseMessagingService.stringLogoutstatus.equals("True")) {
                SharedPreferences sp = getSharedPreferences("CalroVik",MODE_PRIVATE);
                SharedPreferences.Editor Ed=sp.edit();
                Ed.clear();
                Ed.commit();
                new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Warning Activity")
                        .setMessage("Please Logout Your Application...!")
                        .setPositiveButton("Logout", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).setCancelable(false).show();
                islogout = false;
            }
        }
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    private void uninstallApplication() {
        String uninstallUri = "package:" + getPackageName();
        Uri uri = Uri.parse(uninstallUri);
        Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, uri);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Description - This API is used for record in and out data.
     */
    private void add_in_out_details(double lat, double longtd) {
        // The dialog cannot be cancelled. onResponse, onFailure and both catch blocks below
        // dismiss it.
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Loading");
        pDialog.setCancelable(false);
        pDialog.show();
        try {
            long punchTimeStamp = 0;
            // This local shadows the static field of the same name, so any code here that means
            // the label has to write ActHome.strInOutStatus. It starts at "2" and becomes "1" only
            // on a normal punch while strStatus is "0". A forced out punch always sends "2".
            String strInOutStatus = "2";
            String timestamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
            Date currentTime = Calendar.getInstance().getTime();
            String strCurrentDate = new SimpleDateFormat("ddMMyyyy", Locale.ENGLISH).format(currentTime);
            if (isForceOutPunch) {
                strInOutStatus = "2";
                // A forced out punch is stamped with lastOutPunchTime in milliseconds, not the
                // current time. lastOutPunchTime must be set here.
                punchTimeStamp = lastOutPunchTime.getTime();
            } else {
                if ("0".equals(strStatus)) {
                    strInOutStatus = "1";
                }
            }
            cameraSelfieImageUpload = null;
            activityId = "4";
            if(strInOutStatus.equals("1")) {
                activityId = "3";
            }
            Location oldLocation = new Location("");
            Location newLocation = new Location("");
            newLocation.setLatitude(lat);
            newLocation.setLongitude(longtd);
            SharedPreferences sp = getSharedPreferences("CalroVik", MODE_PRIVATE);
            // These are stored as floats, so positions keep about seven significant digits.
            float old_latitude = sp.getFloat("lastLatitude", 0);
            float old_longtd = sp.getFloat("lastLongitude",0);
            oldLocation.setLatitude(old_latitude);
            oldLocation.setLongitude(old_longtd);
            double distance=0;
            // A stored latitude of 0 is the default when no earlier fix was saved, so distance
            // stays 0 instead of being measured from 0,0. distanceTo gives metres.
            if (oldLocation.getLatitude()!=0) {
                distance = oldLocation.distanceTo(newLocation);
            }
            String locationHistoryString = utilities.getLocationRouteHistory();
            String geoAddress = ClassGlobal.getGeoAddress(ActHome.this, lat, longtd);
            Map<String, RequestBody> atendanceBody = new HashMap<>();
            atendanceBody.put("user_id", toRequestBody(user_id));
            atendanceBody.put("in_out_status", toRequestBody(strInOutStatus));

            if (strInOutStatus.equals("0")) {
                // Starting km image upload
                Drawable zeroKmDrawable = ivSelfieImage.getDrawable();
                Bitmap bitmap = null;
                // Only a BitmapDrawable yields a bitmap. It is sent as lossless PNG,
                // Base64-encoded without line breaks.
                if (zeroKmDrawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) zeroKmDrawable).getBitmap();
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] imageBytes = baos.toByteArray();
                String encodedImage = Base64.encodeToString(imageBytes, Base64.NO_WRAP);
                atendanceBody.put("startingKmImage", toRequestBody(encodedImage));

            } else if (strInOutStatus.equals("1")) {
                // Closing km image upload
                if (!isForceOutPunch) {
                    Drawable zeroKmDrawable = ivSelfieImage.getDrawable();
                    Bitmap bitmap = null;
                    if (zeroKmDrawable instanceof BitmapDrawable) {
                        bitmap = ((BitmapDrawable) zeroKmDrawable).getBitmap();
                    }
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] imageBytes = baos.toByteArray();
                    String encodedImage = Base64.encodeToString(imageBytes, Base64.NO_WRAP);
                    atendanceBody.put("closingKmImage", toRequestBody(encodedImage));
                }
            }
            if (isForceOutPunch) {
                atendanceBody.put("closingKmImage", toRequestBody(""));
            }

            if (isForceOutPunch) {
                cameraSelfieImageUpload=null;
                // A forced out punch takes its position from the first stored record for that
                // timestamp. When there is none, 0,0 and a fixed address text are sent so that the
                // keys are always present.
                List<MyLocation> locationList = locationRepository.getLocationsAsync(punchTimeStamp);
                if (!locationList.isEmpty()) {
                    MyLocation locationData = locationList.get(0);
                    atendanceBody.put("latitude", toRequestBody(String.valueOf(locationData.getLatitude())));
                    atendanceBody.put("longitude", toRequestBody(String.valueOf(locationData.getLongitude())));
                    atendanceBody.put("geoAddress", toRequestBody(locationData.getAddress().trim()));
                } else {
                    atendanceBody.put("latitude", toRequestBody("0"));
                    atendanceBody.put("longitude", toRequestBody("0"));
                    atendanceBody.put("geoAddress", toRequestBody("No Record found in device"));
                }

                atendanceBody.put("isForceOutPunch", toRequestBody(String.valueOf(isForceOutPunch)));
            } else {
                atendanceBody.put("latitude", toRequestBody(String.valueOf(lat)));
                atendanceBody.put("longitude", toRequestBody(String.valueOf(longtd)));
                atendanceBody.put("networkLatitude", toRequestBody(String.valueOf(gpsTracker.getNetworkLatitude())));
                atendanceBody.put("networkLongitude", toRequestBody(String.valueOf(gpsTracker.getNetworkLongitude())));
                atendanceBody.put("gpsLatitude", toRequestBody(String.valueOf(gpsTracker.getGPSLatitude())));
                atendanceBody.put("gpsLongitude", toRequestBody(String.valueOf(gpsTracker.getGPSLongitude())));
                atendanceBody.put("differenceByAndroid", toRequestBody(String.valueOf(distance)));
                atendanceBody.put("locationHistoryString", toRequestBody(locationHistoryString));
                atendanceBody.put("geoAddress", toRequestBody(geoAddress));
            }
            atendanceBody.put("strBatteryInfo", toRequestBody(String.valueOf(BatteryUtils.getBatteryPercentage(this))));
            atendanceBody.put("strNetworkInfo", toRequestBody(NetworkUtils.getNetworkInfo(ActHome.this)));
            // Date and time are sent only for a forced punch with a positive timestamp. "hh:mm:ss
            // a" is a 12-hour clock with an AM/PM marker, for example 03:05:09 PM.
            if (isForceOutPunch && punchTimeStamp > 0) {
                atendanceBody.put("date", toRequestBody(DateTimeUtils.getFormattedDatetime("yyyy-MM-dd", punchTimeStamp)));
                atendanceBody.put("time", toRequestBody(DateTimeUtils.getFormattedDatetime("hh:mm:ss a", punchTimeStamp)));
            }
            atendanceBody.put("activityId", toRequestBody(activityId));

            // Starting / closing km
            atendanceBody.put("strStartingClosingKm", toRequestBody(strStartingClosingKmAmount));

            // Vehicle type
            atendanceBody.put("strVehicleTypeId", toRequestBody(strVehicleTypeId));

            // Route
            if (etRoute != null) {
                String strRoute = etRoute.getText().toString().trim();
                // The route is sent only when it is not empty after trimming.
                if (!strRoute.isEmpty())
                    atendanceBody.put("strRoute", toRequestBody(strRoute));
            }

            // An empty string is still sent. Only null and the literal text "null" are left out.
            if ( otherWorks!= null ) {
                if (!otherWorks.equals("null") ) {
                    atendanceBody.put("pinRemark", toRequestBody(otherWorks));
                }
            }
            // This is reset on every call. It collects every part as ",Key: name: value" and goes
            // to saveException as request context. The parts come from a HashMap, so their order
            // is not fixed.
            strPostParametergetVehicle = "";
            for (Map.Entry<String, RequestBody> entry : atendanceBody.entrySet()) {
                String key = entry.getKey();
                RequestBody requestBody = entry.getValue();
                String value;

                // Only text/plain parts are read back. Any other part is logged as a placeholder
                // text.
                if (requestBody.contentType() != null && requestBody.contentType().subtype().equals("plain")) {
                    value = readPlainRequestBody(requestBody);
                } else {
                    value = "Unsupported RequestBody type";
                }
                System.out.println("Key: " + key + ", Value: " + value);
                strPostParametergetVehicle += ",Key: " + key + ": " + value;
            }

            try {
                // This is an effectively final copy, because punchTimeStamp is reassigned above
                // and the callback below captures it.
                long finalPunchTimeStamp = punchTimeStamp;
                // Retrofit on Android delivers these callbacks on the main thread, so views are
                // updated directly.
                MyRetrofit.getRetrofitAPI().addInoutDetails(atendanceBody).enqueue(new Callback<BaseRetroResponse<String>>() {
                    @Override
                    public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                        pDialog.dismiss();
                        try {
                            if (response.body() != null && response.body().getStatus()) {

                                //1. Truncate Device Local Database
                                otherWorks = "";
                                // The local database is truncated first, once the server reports
                                // success, and only then is shared data stored.
                                utilities.truncateDatabase();
                                SharedPreferences.Editor editor;
                                String strMessage = "";
                                // Any exception in step 2 returns at once. That is also what lets
                                // editor.commit() further down compile, since past this block
                                // editor is always assigned. When storing fails, no dialog, label
                                // or service change follows.
                                try {
                                    //2. Store Shared Data
                                    SharedPreferences sharedPreferences = getSharedPreferences("CalroVik", MODE_PRIVATE);
                                    editor = sharedPreferences.edit();
                                    // This fix becomes the starting point for the next punch's
                                    // differenceByAndroid distance.
                                    editor.putFloat("lastLatitude", (float) lat);
                                    editor.putFloat("lastLongitude", (float) longtd);
                                    editor.commit();

                                    if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                        strMessage = response.body().getMessage();
                                    }
                                    String getDailyTran = response.body().getResult();
                                    // The result is split on "-" and the second piece becomes
                                    // dailyTranId, so "abc-123" gives "123". Without a dash the
                                    // previous dailyTranId is kept.
                                    String[] parts = getDailyTran.split("-");
                                    if (parts.length > 1) {
                                        dailyTranId = parts[1];
                                    }
                                } catch (Exception ex) {
                                    saveException("add_in_out_details", String.valueOf(ex.getMessage()), strPostParametergetVehicle);
                                    ex.printStackTrace();
                                    return;
                                }
                                // This branches on strStatus, the punch state before the request,
                                // not on the in/out value sent. A pin sent while punched in ("1")
                                // is answered with message "3" and reaches the strMessage check.
                                if (strStatus.equals("0")) {
                                    try {
                                        ClassGlobal.showSuccessDialog(ActHome.this, "Punched In Successfully", view -> {
                                            Intent i = new Intent(ActHome.this, ActHome.class);
                                            startActivity(i);
                                        });
                                        tv_in_out.setText("OUT PUNCH");
                                        ActHome.strInOutStatus = "OUT PUNCH";
                                        strStatus = "1";
                                        // "msg" records the last successful punch: 0 after in, 1
                                        // after out, 2 after last out.
                                        prefs1.edit().putInt("msg", 0).apply();
                                        if (myLocationService != null) {
                                            // Tracking starts through the service when one is
                                            // held, otherwise through the background fallback. The
                                            // out branches stop it the same way.
                                            myLocationService.requestLocationUpdates();
                                        }else{
                                            getBackgroundLocation();
                                        }
                                        UpdateBackgroundLocation.updateBackgroundLocation(ActHome.this, dailyTranId,finalPunchTimeStamp);
                                        UpdateGPSStatus.updateGpsStatus(ActHome.this);
                                    } catch (Exception ex) {
                                        saveException("add_in_out_details", String.valueOf(ex.getMessage()), strPostParametergetVehicle);
                                        ex.printStackTrace();
                                    }
                                } else if (strStatus.equals("1") && !strMessage.equals("3")) {
                                    try {
                                        ClassGlobal.showSuccessDialog(ActHome.this, "Punched Out Successfully", view -> {
                                            if (tr_expenses_master.getVisibility() == View.VISIBLE){
                                                checkgetPunchStatus();
                                                FragmentExpenseMaster submitFragment = new FragmentExpenseMaster();
                                                replaceFragment(submitFragment);
                                            }else{
                                                Intent i = new Intent(ActHome.this, ActHome.class);
                                                startActivity(i);
                                            }

                                        });
                                        // The starting km is cleared once the punch out is
                                        // accepted.
                                        SharedPref.getInstance(ActHome.this).saveString("starting_km","");

                                        //Remove Location Service
                                        removeLocServiceLatLong();
                                        tv_in_out.setText("IN PUNCH");
                                        ActHome.strInOutStatus = "IN PUNCH";
                                        strStatus = "0";
                                        prefs1.edit().putInt("msg", 1).apply();
                                        prefs1.edit().putInt("msg", 1).apply();
                                        //Shared Latitude and Logitude
                                        editor.commit();
                                        // Only a successful out punch clears the forced flag. An
                                        // error or failure leaves it set, so the next call replays
                                        // the forced out punch.
                                        isForceOutPunch = false;

                                        pinLayout.setVisibility(View.GONE);
                                        //Send Shop Out Value in OFFLINE MOOD
                                        Location location = new Location("");
                                        location.setLatitude(lat);
                                        location.setLongitude(longtd);
                                        // Any open shop visit is closed at the punch-out position.
                                        Utilities.shopOutOnOutPunch(ActHome.this, location);

                                        //StopService()
                                        if (myLocationService != null) {
                                            myLocationService.removeLocationUpdates();
                                        } else {
                                            stopBackgroundLocation();
                                        }
                                        UpdateBackgroundLocation.updateBackgroundLocation(ActHome.this, dailyTranId,finalPunchTimeStamp);
                                        UpdateGPSStatus.updateGpsStatus(ActHome.this);
                                    } catch (Exception ex) {
                                        saveException("add_in_out_details", String.valueOf(ex.getMessage()), strPostParametergetVehicle);
                                        ex.printStackTrace();
                                    }
                                } else if (strStatus.equals("2")) {
                                    try {
                                        ClassGlobal.showSuccessDialog(ActHome.this, "Last Punched Out Successfully", view -> {
                                            Intent i = new Intent(ActHome.this, ActHome.class);
                                            startActivity(i);
                                        });
                                        tv_in_out.setText("IN PUNCH");
                                        prefs1.edit().putInt("msg", 2).apply();
                                        //Remove Service
                                        if (myLocationService != null) {
                                            myLocationService.removeLocationUpdates();
                                        } else {
                                            stopBackgroundLocation();
                                        }
                                        UpdateBackgroundLocation.updateBackgroundLocation(ActHome.this, dailyTranId,finalPunchTimeStamp);
                                        UpdateGPSStatus.updateGpsStatus(ActHome.this);
                                    } catch (Exception ex) {
                                        saveException("add_in_out_details", String.valueOf(ex.getMessage()), strPostParametergetVehicle);
                                        ex.printStackTrace();
                                    }
                                } else if (strMessage.equals("3")) {//Pin Seleflie Update
                                    try {
                                        ClassGlobal.showSuccessDialog(ActHome.this, "Pin Successfully", view -> {
                                            Intent i = new Intent(ActHome.this, ActHome.class);
                                            startActivity(i);
                                        });
                                        UpdateBackgroundLocation.updateBackgroundLocation(ActHome.this, dailyTranId);
                                        UpdateGPSStatus.updateGpsStatus(ActHome.this);
                                    } catch (Exception ex) {
                                        saveException("add_in_out_details", String.valueOf(ex.getMessage()), strPostParametergetVehicle);
                                        ex.printStackTrace();
                                    }
                                }
                            } else {
                                String strErrorMag = "";
                                if( response.body() != null && response.body().getMessage() != null )
                                {
                                    strErrorMag = response.body().getMessage();
                                }else{
                                    strErrorMag = "Something Went Wrong..!";
                                }
                                ClassGlobal.showErrorDialog(ActHome.this, strErrorMag, null);
                                //Save Exception Error
                                saveException("add_in_out_details", strErrorMag, strPostParametergetVehicle);
                                // The error path and onFailure also store this fix, so the next
                                // distance is measured from this attempt even though it was not
                                // accepted.
                                SharedPreferences sp = ActHome.this.getSharedPreferences("CalroVik", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putFloat("lastLatitude", (float) lat);
                                editor.putFloat("lastLongitude", (float) longtd);
                                editor.commit();
                            }
                        } catch (Exception e) {
                            saveException("add_in_out_details", String.valueOf(e.getMessage()), strPostParametergetVehicle);
                            e.printStackTrace();
                            Log.e("Exception", e.toString());
                        }
                    }
                    @Override
                    public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                        saveException("add_in_out_details", String.valueOf(t.getMessage()), strPostParametergetVehicle);
                        pDialog.dismiss();
                        Log.e("onFailure", t.getMessage() + "");
                        //SAving Offline Location
                        SharedPreferences sp = getSharedPreferences("CalroVik", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putFloat("lastLatitude", (float) lat);
                        editor.putFloat("lastLongitude", (float) longtd);
                        editor.commit();
                    }
                });
            } catch (Exception e) {
                saveException("add_in_out_details", String.valueOf(e.getMessage()), strPostParametergetVehicle);
                pDialog.dismiss();
                e.printStackTrace();
            }
        } catch (Exception e) {
            saveException("add_in_out_details", String.valueOf(e.getMessage()), strPostParametergetVehicle);
            pDialog.dismiss();
            e.printStackTrace();
        }
    }


    public void onBack() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END); // Close the drawer if open
        }
        FragmentManager manager = getSupportFragmentManager();
        int count = manager.getBackStackEntryCount();

        if (count == 0) {
            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            // finishAffinity finishes every activity below this one in the task as
                            // well.
                            finishAffinity();
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            break;
                    }
                }
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you sure to exit?").setPositiveButton("Yes", dialogClickListener)
                    .setNegativeButton("No", dialogClickListener).setCancelable(false).setTitle("Exit").show();
        } else if (count == 1) {
            // With a single entry, the activity is restarted instead of popping.
            Intent inte = new Intent(this, ActHome.class);
            startActivity(inte);
            finish();

        } else {
            // This maps the back stack onto the fragment list and assumes both are in the same
            // order. With 3 entries, the screen shown after popping is getFragments().get(1).
            // Index errors are caught, so the pop below still runs.
            int tabIndex = count - 2; // Adjusting index for fragment list
            if (tabIndex >= 0) {
                try {
                    Fragment screenToDisplay = manager.getFragments().get(tabIndex);
                    // This is the name of the entry about to be popped.
                    String strEntry=manager.getBackStackEntryAt(count-1).getName();

                    if (screenToDisplay instanceof FragmentAddProductsSagarBio) {
                        screenToDisplay.onResume();
                    }else if(screenToDisplay instanceof FragmentCategoryProduct && strEntry.equals("Products")){
                        Intent inte = new Intent(this, ActHome.class);
                        startActivity(inte);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        // This runs for every count of two or more, including after a new ActHome was started
        // above.
        getSupportFragmentManager().popBackStack();
        }
    }

    private void showDialog() {
        dialog = new ProgressDialog(this);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Getting your current location..!");
        dialog.setCancelable(false);
        dialog.show();
        Context mContext = ActHome.this;

        progressRunnable = new Runnable() {
            @Override
            public void run() {
                // Exceptions are only logged, so a failure here ends the retry loop with the
                // dialog already dismissed.
                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        getLocation();
                        // A 0.0/0.0 fix counts as no fix. The dialog is shown again, which posts
                        // another check, and this repeats until a non-zero position is read.
                        if (latitude == 0.0 && longitude == 0.0) {
                            showDialog();
                        } else {
                            utilities.broadcastLocation(mContext, latitude, longitude);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        pdCanceller = new Handler();
        // Runs after locationTryTimeout * 10 ms, so a timeout of 500 waits 5000 ms. It does
        // nothing if the dialog was already dismissed elsewhere.
        pdCanceller.postDelayed(progressRunnable, (locationTryTimeout * 10));
    }

    /**
     * Starts a fresh location attempt. It registers the receiver for ClassGlobal.BROADCAST_NAME,
     * shows the waiting dialog, resets the helper's static counters and then requests updates.
     */
    public void refreshLocation() {
        // Registration failures are only logged, so the dialog and the location request still go
        // ahead.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(localBroadcastReceiver, new IntentFilter(ClassGlobal.BROADCAST_NAME),
                        Context.RECEIVER_NOT_EXPORTED);
            } else registerReceiver(localBroadcastReceiver, new IntentFilter(ClassGlobal.BROADCAST_NAME));
        } catch (Exception e) {
            e.printStackTrace();
        }
        showDialog();
        // The counters are static on GetLocationUsingGoogleApi. They are cleared before
        // mRequestLocationUpdates so that counting starts from zero for this attempt.
        GetLocationUsingGoogleApi.locationCallCount = 0;
        GetLocationUsingGoogleApi.locationRequestCount = 0;
        GetLocationUsingGoogleApi.checkLocationForCount = true;
        getLocationUsingGoogleApi.mRequestLocationUpdates();
        callAddInOutFunction = true;
    }

    /**
     * Fetches organization details with an empty POST body. It stores the about, contact-us and
     * home texts, saves the contact fields in the "CalroVik" preferences, and shows the
     * home HTML in wvHome.
     */
    private void getOrganizationDetails() {
        try {
            String URL_PLANS = ClassGlobal.Base_Url + "getOrganizationDetails";
            StringRequest strRequest = new StringRequest(Request.Method.POST, URL_PLANS,
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // JSONObject.get throws for a missing key. If any one of the nine
                                // fields is absent, nothing is saved or shown, and the exception
                                // is only logged.
                                JSONObject jsonObj = new JSONObject(response);
                                String organizationName = jsonObj.get("organizationName").toString();
                                String organizationAddress = jsonObj.get("organizationAddress").toString();
                                String organizationEmail = jsonObj.get("organizationEmail").toString();
                                String organizationContact = jsonObj.get("organizationContact").toString();
                                String organizationLat = jsonObj.get("organizationLat").toString();
                                String organizationLang = jsonObj.get("organizationLang").toString();
                                String organizationHome = jsonObj.get("organizationHome").toString();
                                String organizationContactUs = jsonObj.get("organizationContactUs").toString();
                                String organizationAboutUs = jsonObj.get("organizationAboutUs").toString();

                                ClassGlobal.hideKeyboard(ActHome.this);
                                SharedPreferencesGlobal.getInstance(getApplicationContext()).saveAboutUsData(organizationAboutUs);
                                SharedPreferencesGlobal.getInstance(getApplicationContext()).saveContactUsData(organizationContactUs);
                                SharedPreferencesGlobal.getInstance(getApplicationContext()).saveHomeData(organizationHome);

                                SharedPreferences preferences = getSharedPreferences("CalroVik", MODE_PRIVATE);
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("organizationName", organizationName);
                                editor.putString("organizationAddress", organizationAddress);
                                editor.putString("organizationEmail", organizationEmail);
                                editor.putString("organizationContact", organizationContact);
                                editor.putString("organizationLat", organizationLat);
                                editor.putString("organizationLang", organizationLang);
                                // commit writes synchronously on the main thread and returns only
                                // after the values are stored.
                                editor.commit();

                                // The HTML is Base64-encoded and handed to loadData with the
                                // "base64" encoding, so characters such as '#' and '%' are not
                                // read as URL syntax. getBytes uses the platform default charset.
                                String urlString = Base64.encodeToString(organizationHome.getBytes(), Base64.NO_PADDING);

                                if ((urlString != null) && (!urlString.isEmpty())) {
                                    wvHome.loadData(urlString, "text/html", "base64");
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // handle error response
                    Log.e("VolleyError", error.toString());
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> parms = new HashMap<String, String>();
                    return parms;
                }
            };
            // 60 s timeout per attempt, with Volley's default retry count and backoff multiplier.
            strRequest.setRetryPolicy(new DefaultRetryPolicy(60000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // A new request queue is created on every call.
            Volley.newRequestQueue(ActHome.this).add(strRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateActionBarTitle(Fragment frag) {
        String title = frag.getClass().getName();
        if (title.equals(FragmentCategoryProduct.class.getName())) {
        } else if (title.equals(FragmentEditFarmer.class.getName())) {
        } else if (title.equals(FragmentPinLocation.class.getName())) {
        } else {
        }
    }

    /**
     * Closes the drawer if one is set. It then pops the whole back stack (inclusive) before adding
     * the new fragment, so the stack never holds more than this one entry.
     */
    private void replaceFragment(Fragment fragment) {
        if (drawer != null) {
            drawer.closeDrawer(Gravity.LEFT);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();

        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Same stack handling as replaceFragment. The fragment receives the current login type under
     * "type".
     */
    private void replaceFragmentForOrderHistory(Fragment fragment) {
        if (drawer != null) {
            drawer.closeDrawer(Gravity.LEFT);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("type", strLoginType);
        // Arguments must be set before the transaction commits. setArguments throws once the
        // fragment's state has been saved.
        fragment.setArguments(bundle);

        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Same stack handling as replaceFragment. It passes district id, state and login type under
     * "districtId", "userState" and "loginType".
     */
    private void replaceFragmentForSalesOrder(Fragment fragment) {
        if (drawer != null) {
            drawer.closeDrawer(Gravity.LEFT);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("districtId", strDistrctId);
        bundle.putString("userState", strState);
        bundle.putString("loginType", strLoginType);
        fragment.setArguments(bundle);

        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Same as replaceFragmentForOrderHistory, except that "type" is always "Dealer".
     */
    private void replaceFragmentForOrderHistoryDealer(Fragment fragment) {
        if (drawer != null) {
            drawer.closeDrawer(Gravity.LEFT);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("type", "Dealer");
        fragment.setArguments(bundle);

        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Asks for a remark before a location-based submit. Any previous pinRemark is cleared each
     * time the dialog opens.
     */
    public void showCustomPinRemarkDialog() {
        pinRemark = "";
        popup_dialog = new Dialog(ActHome.this);
        popup_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popup_dialog.setContentView(R.layout.custom_dialog_pin_remark);
        popup_dialog.setCanceledOnTouchOutside(false);
        popup_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        etRemark = popup_dialog.findViewById(R.id.etRemark);

        btnSubmit = popup_dialog.findViewById(R.id.btnSubmit);
        btnCancel = popup_dialog.findViewById(R.id.btnCancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup_dialog.dismiss();
                // Cancelling drops the remark, so otherWorks is empty again.
                otherWorks = "";
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // otherWorks is stored before validation, so an empty submit also leaves it empty.
                otherWorks = etRemark.getText().toString();
                // Only an empty remark is rejected; whitespace-only text passes. The location
                // refresh starts before the dialog is dismissed.
                if (etRemark.getText().toString().length() > 0) {
                    refreshLocation();
                    popup_dialog.dismiss();
                } else {
                    Toast.makeText(ActHome.this, "Please Enter Remark..!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        popup_dialog.show();
    }

    public void openCamera(int mediaTypeImage) throws IOException {
        // create new Intent
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The target file is kept in a static field so that the result handler can find the photo
        // after the camera app returns.
        fragmentCompressedImageFile = CameraUtils.getOutputMediaFile(this, 1);
        Uri fileUri = CameraUtils.getOutputMediaFileUri(this, fragmentCompressedImageFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);  // set the image file
        intent.putExtra("android.intent.extras.CAMERA_FACING", 0);
        // The request code chosen by the caller comes back in onActivityResult to tell the results
        // apart.
        startActivityForResult(intent, mediaTypeImage);
    }

    public void showPermissionsAlert() {
        new AlertDialog.Builder(this)
                .setTitle("Permissions required!")
                .setMessage("Camera needs few permissions to work properly. Grant them in settings.")
                .setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        CameraUtils.openSettings(ActHome.this);
                    }
                }).setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    public void openImage(int selectedImage) throws IOException {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Image"), selectedImage);
    }

    @Override
    public void onUpdateLoc(Location location) {
        // submitForm makes this one-shot. It is cleared before saving, so later updates are
        // ignored until it is set again.
        if (submitForm) {
            submitForm = false;
            saveLocation(location);
            add_in_out_details(location.getLatitude(), location.getLongitude());
        }
    }

    /**
     * The database write runs on the shared executor, off the main thread.
     */
    private void saveLocation(Location mLocation) {
        Runnable runnable = () -> {
            CommonUtil.saveLocationInDb(this, mLocation);
        };
        App.getExecutorService().execute(runnable);
    }

    /**
     * True only if at least one of camera, read or write storage is granted AND at least one of
     * READ_MEDIA_IMAGES or READ_MEDIA_VIDEO is granted.
     */
    public boolean checkPermissions(Context mContext) {
        int resultCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int resultReadStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int resultWriteStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int resultImagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
        int resultVideoPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO);

        return ((resultCamera == PackageManager.PERMISSION_GRANTED ||
                resultReadStorage == PackageManager.PERMISSION_GRANTED ||
                resultWriteStorage == PackageManager.PERMISSION_GRANTED) &&
                (resultImagePermission == PackageManager.PERMISSION_GRANTED || resultVideoPermission == PackageManager.PERMISSION_GRANTED));
    }

    /**
     * Asks the media scanner to index the file so it appears in gallery apps. Completion is
     * ignored.
     */
    public void refreshGallery(Context context, String path) {

        MediaScannerConnection.scanFile(context, new String[]{path}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }

    public void openMultipleExpenseImages(int selectedImage) throws IOException {
        // Without the required permissions the call returns silently, and no selector or request
        // is shown.
        if (checkPermissions(getApplicationContext())) {
            Intent intent = new Intent(getApplicationContext(), ImagesSelectorActivity.class);
            // max number of images to be selected
            intent.putExtra("selector_max_image_number", 20);
            // min size of image which will be shown; to filter tiny images (mainly icons)
            intent.putExtra("selector_min_image_size", 5000);
            // show camera or not
            intent.putExtra("selector_show_camera", true);
            // pass current selected images as the initial value
            intent.putStringArrayListExtra("selector_initial_selected_list", mResults);
            // start the selector
            startActivityForResult(intent, selectedImage);
        }
    }

    private void hideDropDownUp() {
        llFieldVisitForm.setVisibility(View.GONE);
        ivDownArrow.setVisibility(View.VISIBLE);
        llEmployeeOptions.setVisibility(View.GONE);
        ivEmployeeArrow.setImageResource(R.drawable.top_arrow);
        ivUpArrow.setVisibility(View.GONE);
    }

    /**
     * Reads the helper's last location into latitude and longitude. If it has none, a new helper
     * is created; that fix only becomes available on a later call.
     */
    public void getLocation() {
        if (getLocationUsingGoogleApi != null && getLocationUsingGoogleApi.canGetLocation() &&
                getLocationUsingGoogleApi.getLocation() != null) {
            latitude = getLocationUsingGoogleApi.getLocation().getLatitude();
            longitude = getLocationUsingGoogleApi.getLocation().getLongitude();
        } else {
            getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(ActHome.this, this);
        }
        // A second read is attempted when either coordinate is still 0.0. The caller in showDialog
        // retries only when both are 0.0.
        if (latitude == 0.0 || longitude == 0.0) {
            if (getLocationUsingGoogleApi != null && getLocationUsingGoogleApi.canGetLocation() &&
                    getLocationUsingGoogleApi.getLocation() != null) {
                latitude = getLocationUsingGoogleApi.getLocation().getLatitude();
                longitude = getLocationUsingGoogleApi.getLocation().getLongitude();
            } else {
                getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(ActHome.this, this);
            }
        }
    }

    public void openCameraSelectionDialog() {
        sheetDialog = new BottomSheetDialog(this);
        sheetDialog.setContentView(R.layout.custom_dialog_select_camera_view);
        sheetDialog.setCanceledOnTouchOutside(false);

        ImageView ivClose = sheetDialog.findViewById(R.id.ivClose);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheetDialog.dismiss();
            }
        });

        sheetDialog.show();
    }

    /**
     * Its public View-only signature matches what an XML android:onClick attribute requires.
     * sheetDialog must already exist from openCameraSelectionDialog before any option is clicked.
     */
    public void onRadioButtonClicked(View view) {
        int id = view.getId();
        // Check which camera option was clicked

        if (id == R.id.llBackCamera) {
            Intent back = new Intent(ActHome.this, ActBackCamera.class);
            startActivity(back);
            sheetDialog.dismiss();
        } else if (id == R.id.llFrontCamera) {
            Intent front = new Intent(ActHome.this, ActFrontCamera.class);
            startActivity(front);
            sheetDialog.dismiss();
        }
    }

    /**
     * Only mediaTypeImage == 1 opens the camera chooser after all permissions are granted. Other
     * values get no action.
     */
    public void requestCameraPermission(final int mediaTypeImage) {
        Dexter.withActivity(this).withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            if (mediaTypeImage == 1) {
                                openCameraSelectionDialog();
                            }
                        }
                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // show alert dialog navigating to Settings
                            showPermissionsAlert();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // No rationale UI is shown; the system request simply continues.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_STORAGE_IMAGES) {
            if (grantResults.length > 0) {
                int locationAccepted = grantResults[0];
                if (locationAccepted == 0) {
                }
            }
        } else if (requestCode == REQUEST_STORAGE_VIDEO) {
            if (grantResults.length > 0) {
                int locationAccepted = grantResults[0];
                if (locationAccepted == 0) {
                }
            }
        }
        // The VIBRATE request reuses the incoming requestCode, so its result comes back through
        // this same method.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.VIBRATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.VIBRATE}, requestCode);
        }
        // Passing the result to super lets it reach any fragment that started the request.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Sends the login type and user ID to the server and, on a non-null body, caches and applies
     * the returned menu. user_type and user_name must be non-null; otherwise equals throws and the
     * outer catch logs the error.
     */
    private void getActiveMenu() {
        // The cached menu is read but not used; the menu is always fetched from the server
        getSharedPreferences("CalroVik", MODE_PRIVATE).getString("LIST_MENU_ITEMS", "");

        try {
            // This local dialog shadows the field of the same name. Both callbacks capture and
            // dismiss this local one.
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setTitle(R.string.app_name);
            dialog.setMessage("Wait while loading..!!");
            // The user cannot dismiss the dialog with back, so it stays up until onResponse or
            // onFailure dismisses it.
            dialog.setCancelable(false);
            dialog.show();

            Map<String,String> loginMap = new HashMap<>();
            // The server expects "Dealer/Retailer" for a Dealer. Distributors pass through
            // unchanged, and every other type sends strLoginType instead of user_type.
            if(user_type.equals("Dealer")){
                loginMap.put("loginType","Dealer/Retailer");
            }else if(user_type.equals("Distributor")){
                loginMap.put("loginType","Distributor");
            }else {
                loginMap.put("loginType",strLoginType);
            }


            // The match ignores case, so "Admin" or "ADMIN" also sends userId "0".
            if (user_name.equalsIgnoreCase("admin")) {
                loginMap.put("userId","0");
            } else {
                // An empty user_name sends an empty userId even when user_id holds a value.
                loginMap.put("userId", user_name.isEmpty() ? "" : user_id);
            }

            // Cleared first so a failure in this request never logs the parameters of an earlier
            // one.
            resultString = "";

            StringBuilder strRequest = new StringBuilder();
            // HashMap iteration order is not fixed, so lines may appear in either order, e.g. "Key
            // :loginType : Distributor\nKey :userId : 42\n".
            for (Map.Entry<String,String> entry : loginMap.entrySet()) {
                strRequest.append("Key :").append(entry.getKey())
                        .append(" : ").append(entry.getValue())
                        .append("\n");
            }
            resultString = strRequest.toString();


            // The call runs asynchronously. Retrofit on Android delivers these callbacks on the
            // main thread, so the view updates in addDashboardMenu1 run there.
            MyRetrofit.getRetrofitAPI().getActiveMenu(loginMap).enqueue(new Callback<BaseRetroResponse<ArrayList<String>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<String>>> call, Response<BaseRetroResponse<ArrayList<String>>> response) {
                    dialog.dismiss();
                    try {
                        // Retrofit gives a null body for non-2xx responses. Only
                        // response.message() is logged then, and the menu is left unchanged.
                        if (response.body() != null) {
                            listActiveMenu = response.body().getResult();
                            Gson gson = new Gson();
                            SharedPreferences mPrefs = getSharedPreferences("CalroVik", MODE_PRIVATE);
                            SharedPreferences.Editor prefsEditor = mPrefs.edit();
                            String json = gson.toJson(listActiveMenu);
                            prefsEditor.putString("LIST_MENU_ITEMS", json);
                            // commit writes synchronously before the menu is built, so the cached
                            // JSON is on disk by the time the dashboard is shown.
                            prefsEditor.commit();

                            // Runs only after a non-null body has replaced listActiveMenu.
                            addDashboardMenu1();
                        } else {
                            saveException("getUserMenu",response.message(),resultString);
                            Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // String.valueOf turns a null exception message into the text "null"
                        // rather than passing null on.
                        saveException("getUserMenu",String.valueOf(e.getMessage()),resultString);
                        Log.e("exception", e.getLocalizedMessage());
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<String>>> call, Throwable t) {
                    dialog.dismiss();
                    Log.e("failure", t.getLocalizedMessage());
                    saveException("getUserMenu",String.valueOf(t.getMessage()),resultString);
                }
            });
        } catch (Exception ex) {
            saveException("getUserMenu",String.valueOf(ex.getMessage()),resultString);
            ex.printStackTrace();
        }
    }

    /**
     * Completes listActiveMenu for the current login state, then shows the rows. An admin's server
     * list is replaced entirely by Constants.defaultList.
     */
    private void addDashboardMenu1() {
        if (is_login) {
            tv_login.setText("LOGOUT");
            if (user_name.equalsIgnoreCase("admin")) {
                // This assigns the shared list itself, so any later add on this path would change
                // Constants.defaultList too.
                listActiveMenu = Constants.defaultList;
                allowPermissions();

                addDashboardMenu();
            } else {

                // The user guide dialog is shown only until its flag is set. The location step
                // shows its dialog until the permission flag is set, and after that calls
                // allowPermissions directly.
                if (!SharedPreferencesGlobal.getInstance(getApplicationContext()).getIsUserguidelinedataShown()) {
                    showUserGuideDialogFirstTime();
                }
                if (!SharedPreferencesGlobal.getInstance(getApplicationContext()).getIsUserglocationPermission()) {
                    showLocationDialogFirstTime();
                } else {
                    allowPermissions();
                }

                addDashboardMenu();
            }
        } else {
            // The public IDs are appended to whatever the server returned, so listActiveMenu must
            // be non-null and mutable here. Any ID that is already present becomes a duplicate,
            // which contains() ignores.
            tv_login.setText("LOGIN");
            //Home
            listActiveMenu.add("1");
            //Products
            listActiveMenu.add("2");
            //Gallery
            listActiveMenu.add("3");
            //Notifications
            listActiveMenu.add("5");
            //About Us
            listActiveMenu.add("6");
            //ContactUs
            listActiveMenu.add("7");
            //Social Media
            listActiveMenu.add("4");

            addDashboardMenu();
        }
    }


    /**
     * Each block tests one menu ID with contains() on whole strings, so "1" never matches "12". It
     * then sets a row and the divider view paired with it. Some dividers are shared between
     * blocks, and the last block to touch a divider decides its state. viewSalesOrder follows "8"
     * over "2", view_notifications follows "31" over "5", and viewComplaintsHandling follows "17"
     * over "16". Reordering blocks changes which dividers appear.
     */
    private void addDashboardMenu() {

        if (listActiveMenu.contains("1")){
            tr_home.setVisibility(View.VISIBLE);
            view_home.setVisibility(View.VISIBLE);
        } else {
            tr_home.setVisibility(View.GONE);
            view_home.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("2")){
            tr_products.setVisibility(View.VISIBLE);
            viewSalesOrder.setVisibility(View.VISIBLE);
        } else {
            tr_products.setVisibility(View.GONE);
            viewSalesOrder.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("3")) {
            tr_gallery.setVisibility(View.VISIBLE);
            viewSocialMedia.setVisibility(View.VISIBLE);
        } else {
            tr_gallery.setVisibility(View.GONE);
            viewSocialMedia.setVisibility(View.VISIBLE);
        }
        if (listActiveMenu.contains("4")) {
            tr_socialMedia.setVisibility(View.VISIBLE);
            viewTestimonial.setVisibility(View.VISIBLE);
        } else {
            tr_socialMedia.setVisibility(View.GONE);
            viewTestimonial.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("5")) {
            tr_notifications.setVisibility(View.VISIBLE);
            view_notifications.setVisibility(View.VISIBLE);
        } else {
            tr_notifications.setVisibility(View.GONE);
            view_notifications.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("6")) {
            tr_about_us.setVisibility(View.VISIBLE);
            view_about_us.setVisibility(View.VISIBLE);
        } else {
            tr_about_us.setVisibility(View.GONE);
            view_about_us.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("7")) {
            tr_contactus.setVisibility(View.VISIBLE);
            view_contactus.setVisibility(View.VISIBLE);
            viewContactUsBpttomBorder.setVisibility(View.VISIBLE);
        } else {
            tr_contactus.setVisibility(View.GONE);
            view_contactus.setVisibility(View.GONE);
            viewContactUsBpttomBorder.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("8")){
            trSalesOrder.setVisibility(View.VISIBLE);
            viewSalesOrder.setVisibility(View.VISIBLE);
        } else {
            trSalesOrder.setVisibility(View.GONE);
            viewSalesOrder.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("12")){
            trAddStock.setVisibility(View.VISIBLE);
            viewAddStock.setVisibility(View.VISIBLE);
        } else {
            trAddStock.setVisibility(View.GONE);
            viewAddStock.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("40")){
            trDistributorTransfer.setVisibility(View.GONE);
            viewDistributorTransfer.setVisibility(View.GONE);
        } else {
            trDistributorTransfer.setVisibility(View.GONE);
            viewDistributorTransfer.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("9")){
            trOrderHistory.setVisibility(View.VISIBLE);
            viewOrderHistory.setVisibility(View.VISIBLE);
        } else {
            trOrderHistory.setVisibility(View.GONE);
            viewOrderHistory.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("41")){
            trDistributorTransferHistory.setVisibility(View.GONE);
            viewDistributorTransferHistory.setVisibility(View.GONE);
            view_underline_order_history.setVisibility(View.GONE);
        } else {
            trDistributorTransferHistory.setVisibility(View.GONE);
            viewDistributorTransferHistory.setVisibility(View.GONE);
            view_underline_order_history.setVisibility(View.GONE);
        }
        // viewRetailerVist is set again by the "34" block further down, which overrides this
        // result.
        if (listActiveMenu.contains("10")){
            tr_dealer_enquiry.setVisibility(View.VISIBLE);
            viewRetailerVist.setVisibility(View.VISIBLE);
        } else {
            tr_dealer_enquiry.setVisibility(View.GONE);
            viewRetailerVist.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("11")){
            tr_farmer.setVisibility(View.VISIBLE);
            view_farmer.setVisibility(View.VISIBLE);
        } else {
            tr_farmer.setVisibility(View.GONE);
            view_farmer.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("12")){
            trSalesReturn.setVisibility(View.GONE);
            viewSalesReturn.setVisibility(View.GONE);
        } else {
            trSalesReturn.setVisibility(View.GONE);
            viewSalesReturn.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("13")){
            trSalesReturnHistory.setVisibility(View.GONE);
            viewSalesReturnHistory.setVisibility(View.GONE);
        } else {
            trSalesReturnHistory.setVisibility(View.GONE);
            viewSalesReturnHistory.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("14")){
            tr_expenses_master.setVisibility(View.VISIBLE);
            view_expenses_master.setVisibility(View.VISIBLE);
        } else {
            tr_expenses_master.setVisibility(View.GONE);
            view_expenses_master.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("39")){
            tr_expenses_list.setVisibility(View.VISIBLE);
            view_expenses_list.setVisibility(View.VISIBLE);
        } else {
            tr_expenses_list.setVisibility(View.GONE);
            view_expenses_list.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("15")){
            trEmployeeReport.setVisibility(View.VISIBLE);
            viewEmployeeReport.setVisibility(View.VISIBLE);
        } else {
            trEmployeeReport.setVisibility(View.GONE);
            viewEmployeeReport.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("16")){
            trComplaintsHandling.setVisibility(View.VISIBLE);
            viewComplaintsHandling.setVisibility(View.VISIBLE);
        } else {
            trComplaintsHandling.setVisibility(View.GONE);
            viewComplaintsHandling.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("17")){
            trComplaintsList.setVisibility(View.VISIBLE);
            viewComplaintsHandling.setVisibility(View.VISIBLE);
        } else {
            trComplaintsList.setVisibility(View.GONE);
            viewComplaintsHandling.setVisibility(View.GONE);
        }

        // viewFieldDayProgram is also written by the "19" block that follows.
        if (listActiveMenu.contains("18")){
            trFieldVisitForm.setVisibility(View.VISIBLE);
            viewFieldDayProgram.setVisibility(View.VISIBLE);
        } else {
            trFieldVisitForm.setVisibility(View.GONE);
            viewFieldDayProgram.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("19")){
            trFieldDayProgram.setVisibility(View.GONE);
            viewFieldDayProgram.setVisibility(View.GONE);
        } else {
            tr_Emp_output_report.setVisibility(View.GONE);
            viewEmpoutputReport.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("20")){
            tr_Emp_output_report.setVisibility(View.VISIBLE);
            viewEmpoutputReport.setVisibility(View.VISIBLE);
        } else {
            tr_Emp_output_report.setVisibility(View.GONE);
            viewEmpoutputReport.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("21")){
            trDealerDistributor.setVisibility(View.GONE);
            viewJeepCampaining.setVisibility(View.GONE);
        } else {
            trDealerDistributor.setVisibility(View.GONE);
            viewJeepCampaining.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("22")){
            trTopTenDealerVisit.setVisibility(View.VISIBLE);
            viewTopTenDealerVisit.setVisibility(View.VISIBLE);
        } else {
            trTopTenDealerVisit.setVisibility(View.GONE);
            viewTopTenDealerVisit.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("23")){
            trNotVisitDealer.setVisibility(View.VISIBLE);
            viewNotVisitDealer.setVisibility(View.VISIBLE);
        } else {
            trNotVisitDealer.setVisibility(View.GONE);
            viewNotVisitDealer.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("24")){
            tr_faq.setVisibility(View.VISIBLE);
            view_faq.setVisibility(View.VISIBLE);
        } else {
            tr_faq.setVisibility(View.GONE);
            view_faq.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("25")){
            trCollectionDetails.setVisibility(View.VISIBLE);
            viewCollectionWiseForm.setVisibility(View.VISIBLE);
        } else {
            trCollectionDetails.setVisibility(View.GONE);
            viewCollectionWiseForm.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("26")){
            trCollectionWiseForm.setVisibility(View.VISIBLE);
            viewDemoDistributor.setVisibility(View.VISIBLE);
        } else {
            trCollectionWiseForm.setVisibility(View.GONE);
            viewDemoDistributor.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("27")){
            trDispatchList.setVisibility(View.VISIBLE);
            viewGallery.setVisibility(View.VISIBLE);
        } else {
            trDispatchList.setVisibility(View.GONE);
            viewGallery.setVisibility(View.VISIBLE);
        }

        if (listActiveMenu.contains("28")){
            trTargetAchievement.setVisibility(View.VISIBLE);
            viewSalesTargetAchevement.setVisibility(View.VISIBLE);
        } else {
            trTargetAchievement.setVisibility(View.GONE);
            viewSalesTargetAchevement.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("29")){
            trSalesTargetAchievent.setVisibility(View.VISIBLE);
            viewCollectionwiseTargetAchievement.setVisibility(View.VISIBLE);
        } else {
            trSalesTargetAchievent.setVisibility(View.GONE);
            viewCollectionwiseTargetAchievement.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("30")){
            trCollectionwiseTargetAchievement.setVisibility(View.VISIBLE);
            viewSchemes.setVisibility(View.VISIBLE);
        } else {
            trCollectionwiseTargetAchievement.setVisibility(View.GONE);
            viewSchemes.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("31")){
            trSchemes.setVisibility(View.VISIBLE);
            view_notifications.setVisibility(View.VISIBLE);
        } else {
            trSchemes.setVisibility(View.GONE);
            view_notifications.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("32")) {
            trUserGuide.setVisibility(View.VISIBLE);
            viewGuide.setVisibility(View.VISIBLE);
        } else {
            trUserGuide.setVisibility(View.GONE);
            viewGuide.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("33")) {
            tr_in_out.setVisibility(View.VISIBLE);
            viewRout.setVisibility(View.VISIBLE);
        } else {
            tr_in_out.setVisibility(View.GONE);
            viewRout.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("34")) {
            tr_retailerVisit.setVisibility(View.GONE);
            viewRetailerVist.setVisibility(View.VISIBLE);
        } else {
            tr_retailerVisit.setVisibility(View.GONE);
            viewRetailerVist.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("35")) {
            trLeave.setVisibility(View.VISIBLE);
            viewLeave.setVisibility(View.VISIBLE);
            view_underlineLeaveDetails.setVisibility(View.VISIBLE);
        } else {
            trLeave.setVisibility(View.GONE);
            viewLeave.setVisibility(View.GONE);
            view_underlineLeaveDetails.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("38")) {
            trLeaveList.setVisibility(View.VISIBLE);
            viewLeaveList.setVisibility(View.VISIBLE);
        } else {
            trLeaveList.setVisibility(View.GONE);
            viewLeaveList.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("42")){
            tr_crops.setVisibility(View.VISIBLE);
            viewCrops.setVisibility(View.VISIBLE);
        } else {
            tr_crops.setVisibility(View.VISIBLE);
            viewCrops.setVisibility(View.VISIBLE);
        }

        if (listActiveMenu.contains("43")){
            trDealerRetailerApproveList.setVisibility(View.GONE);
            viewDealerRetailerApprove.setVisibility(View.GONE);
        } else {
            trDealerRetailerApproveList.setVisibility(View.GONE);
            viewDealerRetailerApprove.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("44")){
            trDistributorApproveList.setVisibility(View.VISIBLE);
            viewDistributorApprove.setVisibility(View.VISIBLE);
        } else {
            trDistributorApproveList.setVisibility(View.GONE);
            viewDistributorApprove.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("45")){
            trDistributorDispatchDetails.setVisibility(View.VISIBLE);
            viewDistributorDispatchDetails.setVisibility(View.VISIBLE);
        } else {
            trDistributorDispatchDetails.setVisibility(View.GONE);
            viewDistributorDispatchDetails.setVisibility(View.GONE);
        }


        // trMarketingForms mirrors trFieldVisitForm, so this must stay after the "18" block that
        // sets it.
        if(trFieldVisitForm.getVisibility() == View.GONE){
            trMarketingForms.setVisibility(View.GONE);
        }else{
            trMarketingForms.setVisibility(View.VISIBLE);
        }

    }

    private void getVehicleType() {
        // Non-cancelable, so it blocks the screen until a callback or the catch block dismisses
        // it.
        ProgressDialog dialog = new ProgressDialog(ActHome.this);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", user_id);
        params.put("lastDate", giveDate());
        resultString = "";
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            stringBuilder.append("Key :").append(entry.getKey()).append(" : ").append(entry.getValue()).append("\n");
        }
        // The request parameters as text, attached to every saveException report for this call.
        resultString = stringBuilder.toString();
        try {
            MyRetrofit.getRetrofitAPI().getVehicleType(params)
                    .enqueue(new Callback<BaseRetroResponse<ArrayList<Vehicle>>>() {
                        @Override
                        public void onResponse(Call<BaseRetroResponse<ArrayList<Vehicle>>> call, Response<BaseRetroResponse<ArrayList<Vehicle>>>
                                response) {
                            try {
                                dialog.dismiss();
                                if (response.body() != null && response.body().getStatus()) {
                                    ArrayList<Vehicle> locations = response.body().getResult();
                                    if (locations.size() > 0) {
                                        vehicleArrayAdapter = new ArrayAdapter<Vehicle>(ActHome.this,
                                                R.layout.spinners_dropdown_updated, R.id.text1, locations);
                                        spTravelingMode.setAdapter(vehicleArrayAdapter);
                                        vehicleArrayAdapter.notifyDataSetChanged();
                                        if (in_out_status.equals("1")) {
                                            for (int i = 0; i < locations.size(); i++) {
                                                // After this loop vehicleTypeId holds the id from
                                                // the last entry in the list, and only that id is
                                                // matched in the next loop.
                                                vehicleTypeId = locations.get(i).getVehicle_type_id();
                                            }
                                            for (int j = 0; j < locations.size(); j++) {
                                                if (vehicleTypeId != null && !vehicleTypeId.equals("0")) {
                                                    // On an out punch the vehicle chosen at in punch is
                                                    // preselected and the spinner is locked. Its
                                                    // starting km is stored under "openingKm" and put
                                                    // read-only into the opening-km field.
                                                    if (locations.get(j).getFld_vehicle_type_id().equals(vehicleTypeId)) {
                                                        spTravelingMode.setSelection(j);
                                                        spTravelingMode.setEnabled(false);
                                                        openingKms = locations.get(j).getFld_starting_km();
                                                        route = locations.get(j).getFld_todays_route();
                                                        System.out.println("route=" + route);
                                                        SharedPreferences.Editor editor = getSharedPreferences("CalroVik",
                                                                Context.MODE_PRIVATE).edit();
                                                        editor.putString("openingKm", locations.get(j).getFld_starting_km());
                                                        editor.apply();
                                                        if (etOpeningKm != null) {
                                                            etOpeningKm.setText(openingKms);
                                                            etOpeningKm.setFocusable(false);
                                                        }
                                                    }
                                                }
                                            }
                                        }


                                    } else
                                        ClassGlobal.showWarningDialog(ActHome.this,
                                                "No record found for vehicles",
                                                null);
                                } else {
                                    String message = "Unable to get vehicle details";
                                    if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                        message = response.body().getMessage();
                                    }
                                    ClassGlobal.showWarningDialog(ActHome.this,
                                            "API Name:getVehicleType" + message,
                                            null);
                                    saveException("getVehicleType", message, resultString);
                                }
                            } catch (Exception e) {
                                saveException("getVehicleType", e.getMessage(), resultString);
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseRetroResponse<ArrayList<Vehicle>>> call, Throwable t) {
                            dialog.dismiss();
                            ClassGlobal.showWarningDialog(ActHome.this,
                                    "API Name:getVehicleType" + t.getMessage(),
                                    null);
                            saveException("getVehicleType", t.getMessage(), resultString);
                        }
                    });


        } catch (Exception e) {
            saveException("getVehicleType", e.getMessage(), resultString);
            dialog.dismiss();
            e.printStackTrace();
            ClassGlobal.showErrorDialog(ActHome.this, e.getMessage(), null);
        }
    }
    private void vehicleAdapter(ArrayList<Vehicle> vehicles) {
        ArrayAdapter<Vehicle> vehicleArrayAdapter = new ArrayAdapter<Vehicle>(ActHome.this, R.layout.spinner_dropdowns, R.id.text1,
                vehicles);
        spTravelingMode.setAdapter(vehicleArrayAdapter);
        vehicleArrayAdapter.notifyDataSetChanged();
    }

    public void showCustomSelfieDialog() {

        // load vehicle types and the current punch status
        if (cd.isConnectingToInternet() && !user_id.equals("")) {
            getVehicleType();
            checkgetPunchStatus();
        }
        // These flags are reset each time the dialog opens, so a selfie from an earlier dialog
        // never counts.
        isPunchDialogShowing = false;
        isSelfieTaken = false;
        popup_dialog = new Dialog(this);
        popup_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popup_dialog.setContentView(R.layout.custom_dialogue_selfie_sec);
        popup_dialog.setCanceledOnTouchOutside(false);
        popup_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ivSelfieImage = popup_dialog.findViewById(R.id.ivSelfieImage);
        ivSelfieImage12 = popup_dialog.findViewById(R.id.ivSelfieImageduplicatee);


        btnSubmit = popup_dialog.findViewById(R.id.btnSubmit);
        btnInpPunchOutPunch = popup_dialog.findViewById(R.id.btnCancelForInPunchOutPunchCancel);
        spTravelingMode = popup_dialog.findViewById(R.id.spTravelingMode);
        etRoute = popup_dialog.findViewById(R.id.etRoute);
        handlerSetimageToimageview = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {

                switch (message.what) {
                    case 0: {
                        // This reads back the camera output written to imageUri, so the drawable
                        // holds the new photo.
                        ivSelfieImage12.setImageURI(imageUri);

                        Drawable drawable = ivSelfieImage12.getDrawable();
                        if (drawable instanceof BitmapDrawable) {
                            // The photo is stretched to 700x800 whatever its aspect ratio before
                            // it goes to mark().
                            Bitmap myLogo = Bitmap.createScaledBitmap(((BitmapDrawable) drawable).getBitmap(), 700, 800, true);
                            imagebitmap = mark(myLogo, ActHome.this);
                        }
                        // isSelfieTaken becomes true only here, after a bitmap was produced, so
                        // submit stays blocked until then.
                        if (imagebitmap != null) {
                            stringImagrurl = imagebitmap.toString();
                            ivSelfieImage.setImageBitmap(imagebitmap);
                            isSelfieTaken = true;
                        }
                        break;
                    }
                    default:
                        break;
                }
                // Returning false lets the Handler's own handleMessage run after this callback.
                return false;
            }
        });
        tvInpuchOutpunch = popup_dialog.findViewById(R.id.tvInpuchOutpunch);
        System.out.println("strstatus==" + strStatus);
        // "1" means the user is punched in, so the next action is an out punch.
        if (strStatus.equals("1")) {
            tvInpuchOutpunch.setText("OUT PUNCH");
        } else {
            tvInpuchOutpunch.setText("IN PUNCH");
        }
        final LinearLayout llOpeningClosing = popup_dialog.findViewById(R.id.llOpeningClosing);
        final TextInputLayout textinput_layout_opening_km = popup_dialog.findViewById(R.id.textInputLayoutOpeningKm);
        final TextInputLayout textinput_layout_closing_km = popup_dialog.findViewById(R.id.textInputLayoutClosingKm);

        etOpeningKm = popup_dialog.findViewById(R.id.etOpeningKm);
        etClosingKm = popup_dialog.findViewById(R.id.etClosingKm);
        EditText remark = popup_dialog.findViewById(R.id.etRemark);

        spTravelingMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Vehicle vehicle = (Vehicle) spTravelingMode.getSelectedItem();
                strVehicleTypeId = vehicle.getFld_vehicle_type_id();


                // On an in punch, switching vehicle clears any opening km typed for the previous
                // one.
                if (strStatus.equals("0")) {
                    etOpeningKm.setText("");
                }
                // A vehicle whose opening/closing flag is "0" hides both km fields. Since the km
                // checks on submit need a visible field, such a vehicle skips them. The closing
                // field is shown only on an out punch ("1").
                if (vehicle.getFld_opening_closing_km().equals("0")) {
                    textinput_layout_opening_km.setVisibility(View.GONE);
                    textinput_layout_closing_km.setVisibility(View.GONE);
                } else {
                    textinput_layout_opening_km.setVisibility(View.VISIBLE);
                    textinput_layout_closing_km.setVisibility(strStatus.equals("1") ? View.VISIBLE : View.GONE);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // The punch state is fixed when the dialog is built. "1" is an out punch with activityId
        // "4"; anything else is an in punch with activityId "3".
        in_out_status = strStatus;
        if (in_out_status.equals("1")) {

            // An opening km of "0" shows the manual opening/closing layout. Any other value,
            // including null, is put into the opening-km field.
            if (openingKms != null && openingKms.equals("0"))
                llOpeningClosing.setVisibility(View.VISIBLE);
            else {
                etOpeningKm.setText(openingKms);
            }
            activityId = "4";

        } else {
            activityId = "3";
        }

        // Cancelling drops any selfie taken, so reopening the dialog needs a new one.
        btnInpPunchOutPunch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                {
                    isSelfieTaken = false;
                    popup_dialog.dismiss();
                }

            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Taps within 2000 ms of the last accepted tap are ignored. With a tap at 10,000
                // ms, a tap at 11,500 ms does nothing and one at 12,000 ms goes through.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // This reads the opening-km field, not the closing one. Empty text counts as 0 in
                // the comparisons below.
                String strCloseKm = etOpeningKm.getText().toString();

                double updatedopeningKm = Double.parseDouble(etClosingKm.getText().toString().trim().isEmpty()
                        ? "0" : etClosingKm.getText().toString().trim());
                double prevoiusopeningKm = Double.parseDouble(strCloseKm.isEmpty() ? "0" : strCloseKm);
                // An empty or zero opening km turns off both closing-km checks below, so the
                // closing field may then be left blank.
                boolean isOpeningKmString = prevoiusopeningKm != 0;
                boolean isInOutString = in_out_status.equals("0");
                boolean condForValidationOpeningKM = in_out_status.equals("1") && isOpeningKmString;


                // Position 0 counts as no vehicle chosen, so the first list entry can never be
                // submitted.
                if ((spTravelingMode).getSelectedItemPosition() == 0) {
                    ClassGlobal.showErrorDialog(ActHome.this, "Please Select Vehicle Type..!", null);
                } else if (isInOutString && textinput_layout_opening_km.getVisibility() == View.VISIBLE
                        && etOpeningKm.getText().toString().trim().length() == 0) {
                    ClassGlobal.showErrorDialog(ActHome.this, "Please Enter Kilometer Manually..!", null);
                    etOpeningKm.requestFocus();
                } else if (condForValidationOpeningKM && textinput_layout_closing_km.getVisibility() == View.VISIBLE
                        && etClosingKm.getText().toString().trim().length() == 0) {
                    ClassGlobal.showErrorDialog(ActHome.this, "Please Enter Closing Km..!", null);
                    etClosingKm.requestFocus();
                } else if (condForValidationOpeningKM
                        && (updatedopeningKm == prevoiusopeningKm || updatedopeningKm < prevoiusopeningKm)) {
                    ClassGlobal.showErrorDialog(ActHome.this, "Closing KM cannot be less than opening KM..!", null);
                    etClosingKm.setText("");
                    etClosingKm.requestFocus();
                } else if (!isSelfieTaken) {
                    Toast.makeText(ActHome.this, "Please take selfie..!", Toast.LENGTH_SHORT).show();
                } else {
                    LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        // The settings prompt appears only when enableGps (request code 999)
                        // returns false.
                        if (!getLocationUsingGoogleApi.enableGps(ActHome.this, 999)) {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(ActHome.this);
                            builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                                    .setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                }
                            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    dialog.cancel();
                                }
                            });
                            final AlertDialog alert = builder.create();
                            alert.show();
                        }
                    } else if ((ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                            PackageManager.PERMISSION_GRANTED)
                            && (ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                            PackageManager.PERMISSION_GRANTED)) {
                        new AlertDialog.Builder(ActHome.this).setMessage("Please allow location permission from setting and try again..!")
                                .setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        }).show();
                    } else if (cd.isConnectingToInternet()) {
                        // On an in punch the opening km and spinner position ("travelingMode") are
                        // kept; on an out punch only the closing km is kept.
                        if (in_out_status.equals("0")) {
                            strStartingClosingKmAmount = etOpeningKm.getText().toString();
                            SharedPreferences.Editor editor = getSharedPreferences("CalroVik",
                                    Context.MODE_PRIVATE).edit();
                            editor.putInt("travelingMode", spTravelingMode.getSelectedItemPosition());
                            editor.apply();
                        } else {
                            strStartingClosingKmAmount = etClosingKm.getText().toString();
                        }


                        popup_dialog.dismiss();
                        refreshLocation();


                    } else
                        ClassGlobal.showErrorDialog(ActHome.this, "No Internet Connection..!", null);
                }

            }
        });
        ivSelfieImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The watermark address comes from latitude and longitude as they stand when the
                // image is tapped.
                getLocation();
                watermark = getAddressFromLatLng(ActHome.this, latitude, longitude);
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File photoFile = createImageFile();
                // No camera is started when the file could not be created. The authority must
                // match the FileProvider declared for the app, or getUriForFile throws.
                if (photoFile != null) {
                    imageUri = FileProvider.getUriForFile(ActHome.this,
                            "com.calrovik.provider", photoFile);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE);
                }
            }
        });
        if (popup_dialog != null) {
            popup_dialog.show();
        }
    }

    private File createImageFile() {
        String timeStamp = null;
        // Below API 24 timeStamp stays null and the prefix becomes "JPEG_null_". createTempFile
        // still adds random digits, so names don't collide.
        if (Build.VERSION.SDK_INT >= 24) {
            timeStamp = new android.icu.text.SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        }
        String imageFileName = "JPEG_" + timeStamp + "_";
        // If this returns null, createTempFile falls back to the system temp directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File imageFile = null;
        try {
            imageFile = File.createTempFile(
                    imageFileName,
                    ".jpg",
                    storageDir
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageFile;
    }

    /**
     * Returns the first geocoder match as its address lines joined by ", ". Lines "A" and "B" give
     * "A, B". With no match or an IOException it returns "".
     */
    public static String getAddressFromLatLng(Context context, double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        String currentAddress = "";

        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                StringBuilder addressText = new StringBuilder();
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    addressText.append(address.getAddressLine(i)).append(", ");
                }
                // Trims the trailing ", ". The builder is empty only when the address has no lines
                // (max index -1).
                if (addressText.length() > 0) {
                    addressText.setLength(addressText.length() - 2);
                }
                currentAddress = addressText.toString();
            }
        } catch (IOException e) {
            Log.e("ContentValues", "Error getting address from location", e);
        }

        return currentAddress;
    }

    /**
     * Returns a new bitmap the size of src with a translucent band over its bottom fifth. The band
     * carries the watermark words in white, four per line, followed by one line for latitude and
     * one for longitude.
     */
    public Bitmap mark(Bitmap src, Context context) {

        int w = src.getWidth();
        int h = src.getHeight();

        System.out.println("Size is  :" + w);
        System.out.println("Size is  :" + h);
        int gradientColor= ContextCompat.getColor(context, R.color.trasnparent_bg);

        Bitmap result = Bitmap.createBitmap(w, h, src.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);

        // Translucent band over the bottom fifth of the image
        Paint paint = new Paint();
        paint.setColor(gradientColor);
        // The cast truncates. For h = 1000, defaultHeight is 200 and the band covers y 800 to
        // 1000.
        int defaultHeight = (int) (h * 0.2);
        int heightFinal=h-defaultHeight;
        canvas.drawRect(0, heightFinal, w, h, paint);


        Paint paint1 = new Paint();
        paint1.setColor(Color.WHITE);
        paint1.setTextSize(23);
        paint1.setAntiAlias(true);

        System.out.println("water Mark:" + watermark);

        // Wrap the watermark text after every four words
        String[] words = watermark.split("\\s+");
        int breakCount = 0;
        int wordsPerLine = 4;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < words.length; i++) {
            // The counter restarts at 1, not 0, because the word written after the newline is
            // already the first on its line. Nine words therefore give lines of 4, 4 and 1.
            if (breakCount < wordsPerLine) {
                sb.append(" ").append(words[i]).append(" ");
                breakCount++;
            } else {
                sb.append("\n ").append(words[i]).append(" ");
                breakCount = 1;
            }
        }

        String LAT= " Lat:"+latitude;
        String LONG= " Long:"+ longitude;
        // Reads the latitude and longitude fields as they stand when mark() is called; both are
        // 0.0 until something assigns them.
        String watermarkText = sb.append("\n").append(LAT).append("\n").append(LONG).toString();
        String[] watermarkLines = watermarkText.split("\n");
        int textHeight = (int) paint1.getTextSize();
        int padding = textHeight;
        // With text size 23, padding is 23. When heightFinal is 800, the first rectangle starts at
        // 818 and the first baseline is at 841; each later line sits 23 pixels lower. Lines that
        // pass h are clipped by the canvas.
        int line2Y=padding+heightFinal-5;

        for (String line : watermarkLines) {

            // Each rectangle is padding + 10 pixels tall, but lines advance by padding, so
            // neighbouring rectangles overlap by 10 pixels and darken the band where they meet.
            canvas.drawRect(new Rect(0,line2Y,w-5,padding+line2Y+5+5), paint);
            canvas.drawText(line, 1, line2Y + padding, paint1);
            line2Y += padding;

        }
        return result;
    }

    /**
     * Request code 5001 and request code 101 are checked before, and independently of, the
     * RESULT_OK switch. A result with either code can therefore still reach the later branches.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult: ");

        if (requestCode == MY_REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                Log.d("UPDATE", "Update flow failed! Result code: " + resultCode);
                // A non-OK result for MY_REQUEST_CODE calls checkUpdate() again.
                checkUpdate();
                // If the update is cancelled or fails,
                // you can request to start the update again.
            }
        }
        // handlerSetimageToimageview must be assigned before a REQUEST_IMAGE_CAPTURE result arrives.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK)
            handlerSetimageToimageview.sendEmptyMessage(0);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Forwarded to every attached fragment, so each fragment has to ignore request
                // codes it did not start.
                case 21:
                case 22:
                    for (Fragment fragment : getSupportFragmentManager().getFragments())
                        fragment.onActivityResult(requestCode, resultCode, data);
                    break;
                case REQ_INOUT_PHOTO:
                    if (data != null) {
                        // This read sits outside the try below. The intent must carry extras
                        // holding a Uri under exactly this key.
                        Uri tempUri = (Uri) data.getExtras().get("androidx.multidex.IMAGE_URI");
                        try {
                            File finalFile = FileUtils.getFileFromUri(this, tempUri);
                            Log.i("TAG", "onActivityResult: " + finalFile.length());
                            // Any failure while reading or compressing is logged, and the selfie
                            // view stays as it was.
                            compressedSelfieImage = new Compressor(this)
                                    .compressToFile(finalFile);
                            updatePunchDialogView();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.i(TAG, "onActivityResult: ", e);
                        }
                    }
                    break;
                case 31:
                case 32:
                case 33:
                case 34:
                case 1016:
                    for (Fragment fragment : getSupportFragmentManager().getFragments())
                        fragment.onActivityResult(requestCode, resultCode, data);
                    break;
                case CAMERA_CAPTURE_IMAGE_REQUEST_CODE:
                    // Luban compresses asynchronously. ivSelfieImage and isSelfieTaken change only
                    // when onSuccess runs, and onError leaves both untouched.
                    if (compressedImageFile != null)
                        imageStoragePath = compressedImageFile.getAbsolutePath();

                    Luban.compress(this, compressedImageFile)
                            .setMaxSize(500)
                            .putGear(4)
                            .launch(
                                    new OnCompressListener() {
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                            ivSelfieImage.setVisibility(View.VISIBLE);

                                            ivSelfieImage.setImageBitmap(myBitmap);
                                            isSelfieTaken = true;

                                            if (file != null) {
                                                // The gallery is refreshed with the pre-compression
                                                // path before imageStoragePath switches to the
                                                // compressed output; swapping these two lines would
                                                // refresh the wrong file.
                                                CameraUtils.refreshGallery(ActHome.this, imageStoragePath);
                                                imageStoragePath = file.getAbsolutePath();
                                            }

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                        }
                                    }
                            );

                    break;

            }
        } else if (requestCode == ClassGlobal.TRAIL_PLOT_IMAGE_1 && resultCode == RESULT_OK) {
            filePathUri = data.getData();
            Bitmap image = null;
            commonAttachmentPath = FilePath.getPath(this, filePathUri);
            compressedImageFile = new File(commonAttachmentPath);
            try {
                file = new Compressor(this)
                        .compressToFile(compressedImageFile);
            }catch (IOException e){
                throw new RuntimeException(e);
            }
            if (file != null) {
                refreshGallery(this, commonAttachmentPath);
                commonAttachmentPath = file.getPath();
            }
            try {
                image = BitmapFactory.decodeFile(commonAttachmentPath);

            } catch (Exception e) {
                e.printStackTrace();
            }

            FragmentTrialPlot.ivDescription1.setImageBitmap(image);
            System.out.println("ivDescription1-" + image);
            FragmentTrialPlot.attachmentPath.setPlotImage1(commonAttachmentPath);
        } else if (requestCode == ClassGlobal.TRAIL_PLOT_IMAGE_2 && resultCode == RESULT_OK) {
            filePathUri = data.getData();
            Bitmap image = null;

            commonAttachmentPath = FilePath.getPath(this, filePathUri);
            compressedImageFile = new File(commonAttachmentPath);
            try {
                file = new Compressor(this)
                        .compressToFile(compressedImageFile);
            }catch (IOException e){
                throw new RuntimeException(e);
            }
            if (file != null) {
                refreshGallery(this, commonAttachmentPath);
                commonAttachmentPath = file.getPath();
            }

            try {
                image = MediaStore.Images.Media.getBitmap(getContentResolver(), filePathUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
            FragmentTrialPlot.ivDescription2.setImageBitmap(image);
            FragmentTrialPlot.attachmentPath.setPlotImage2(commonAttachmentPath);
        } else if (requestCode == ClassGlobal.TRAIL_PLOT_IMAGE_3 && resultCode == RESULT_OK) {
            filePathUri = data.getData();
            Bitmap image = null;
            commonAttachmentPath = FilePath.getPath(this, filePathUri);
            compressedImageFile = new File(commonAttachmentPath);
            try {
                file = new Compressor(this)
                        .compressToFile(compressedImageFile);
            }catch (IOException e){
                throw new RuntimeException(e);
            }
            if (file != null) {
                refreshGallery(this, commonAttachmentPath);
                commonAttachmentPath = file.getPath();
            }

            try {
                image = MediaStore.Images.Media.getBitmap(getContentResolver(), filePathUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
            FragmentTrialPlot.ivDescription3.setImageBitmap(image);
            FragmentTrialPlot.attachmentPath.setPlotImage3(commonAttachmentPath);
        } else if (requestCode == ClassGlobal.TRAIL_PLOT_IMAGE_4 && resultCode == RESULT_OK) {
            filePathUri = data.getData();
            Bitmap image = null;
            commonAttachmentPath = FilePath.getPath(this, filePathUri);
            compressedImageFile = new File(commonAttachmentPath);
            try {
                file = new Compressor(this)
                        .compressToFile(compressedImageFile);
            }catch (IOException e){
                throw new RuntimeException(e);
            }
            if (file != null) {
                refreshGallery(this, commonAttachmentPath);
                commonAttachmentPath = file.getPath();
            }

            try {
                image = MediaStore.Images.Media.getBitmap(getContentResolver(), filePathUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
            FragmentTrialPlot.ivDescription4.setImageBitmap(image);
            FragmentTrialPlot.attachmentPath.setPlotImage4(commonAttachmentPath);
        }
        if (requestCode == ClassGlobal.OBSERVATIONAL_IMAGE_1 && resultCode == RESULT_OK) {
            filePathUri = data.getData();
            Bitmap image = null;
            commonAttachmentPath = FilePath.getPath(this, filePathUri);
            compressedImageFile = new File(commonAttachmentPath);
            try {
                file = new Compressor(this)
                        .compressToFile(compressedImageFile);
            }catch (IOException e){
                throw new RuntimeException(e);
            }
            if (file != null) {
                refreshGallery(this, commonAttachmentPath);
                commonAttachmentPath = file.getPath();
            }
            try {
                image = BitmapFactory.decodeFile(commonAttachmentPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            FragmentPlotObservationDetails.ivTreatedImage1.setImageBitmap(image);
            observationAttachmentPathsec.setObservationalImage1(commonAttachmentPath);
        } else if (requestCode == ClassGlobal.OBSERVATIONAL_IMAGE_2 && resultCode == RESULT_OK) {
            filePathUri = data.getData();
            Bitmap image = null;
            commonAttachmentPath = FilePath.getPath(this, filePathUri);
            compressedImageFile = new File(commonAttachmentPath);
            try {
                file = new Compressor(this)
                        .compressToFile(compressedImageFile);
            }catch (IOException e){
                throw new RuntimeException(e);
            }
            if (file != null) {
                refreshGallery(this, commonAttachmentPath);
                commonAttachmentPath = file.getPath();
            }
            try {
                image = BitmapFactory.decodeFile(commonAttachmentPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            FragmentPlotObservationDetails.ivTreatedImage2.setImageBitmap(image);
            observationAttachmentPathsec.setObservationalImage2(commonAttachmentPath);
        } else if (requestCode == ClassGlobal.OBSERVATIONAL_IMAGE_3 && resultCode == RESULT_OK) {
            filePathUri = data.getData();
            Bitmap image = null;
            commonAttachmentPath = FilePath.getPath(this, filePathUri);
            compressedImageFile = new File(commonAttachmentPath);
            try {
                file = new Compressor(this)
                        .compressToFile(compressedImageFile);
            }catch (IOException e){
                throw new RuntimeException(e);
            }
            if (file != null) {
                refreshGallery(this, commonAttachmentPath);
                commonAttachmentPath = file.getPath();
            }
            try {
                image = BitmapFactory.decodeFile(commonAttachmentPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            FragmentPlotObservationDetails.ivTreatedImage3.setImageBitmap(image);
            observationAttachmentPathsec.setObservationalImage3(commonAttachmentPath);
        } else if (requestCode == ClassGlobal.OBSERVATIONAL_IMAGE_4 && resultCode == RESULT_OK) {
            filePathUri = data.getData();
            Bitmap image = null;
            commonAttachmentPath = FilePath.getPath(this, filePathUri);
            compressedImageFile = new File(commonAttachmentPath);
            try {
                file = new Compressor(this)
                        .compressToFile(compressedImageFile);
            }catch (IOException e){
                throw new RuntimeException(e);
            }
            if (file != null) {
                refreshGallery(this, commonAttachmentPath);
                commonAttachmentPath = file.getPath();
            }
            try {
                image = BitmapFactory.decodeFile(commonAttachmentPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            FragmentPlotObservationDetails.ivTreatedImage4.setImageBitmap(image);
            observationAttachmentPathsec.setObservationalImage4(commonAttachmentPath);
        } else if (requestCode == ClassGlobal.OBSERVATIONAL_FARMER_IMAGE && resultCode == RESULT_OK) {
            filePathUri = data.getData();
            Bitmap image = null;
            commonAttachmentPath = FilePath.getPath(this, filePathUri);
            compressedImageFile = new File(commonAttachmentPath);
            try {
                file = new Compressor(this)
                        .compressToFile(compressedImageFile);
            }catch (IOException e){
                throw new RuntimeException(e);
            }
            if (file != null) {
                refreshGallery(this, commonAttachmentPath);
                commonAttachmentPath = file.getPath();
            }
            try {
                image = BitmapFactory.decodeFile(commonAttachmentPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            FragmentPlotObservationDetails.ivFarmerImage.setImageBitmap(image);
            observationAttachmentPathsec.setFarmerImage(commonAttachmentPath);
        } else {
            for (Fragment fragment : getSupportFragmentManager().getFragments())
                fragment.onActivityResult(requestCode, resultCode, data);
        }


        // Runs last, after every branch above, including branches that already forwarded the
        // result to fragments.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the compressed selfie and records its path. Picasso loads the image asynchronously,
     * but isSelfieTaken and imageStoragePath are set at once.
     */
    private void updatePunchDialogView() {
        if (compressedSelfieImage != null) {

            Picasso.get()
                    .load(compressedSelfieImage)
                    .into(ivSelfieImage);


            ivSelfieImage.setVisibility(View.VISIBLE);
            isSelfieTaken = true;

            imageStoragePath = compressedSelfieImage.getAbsolutePath();
            if (compressedSelfieImage != null) {
                CameraUtils.refreshGallery(this, imageStoragePath);
            }

        }


    }


    /**
     * Fetches the user's last transaction. If the status is true, the user is asked to complete an
     * out-punch; if it is false, the In punch alert is shown. The progress dialog is dismissed on
     * every callback path.
     */
    private void checkPunchStatus() {
        ProgressDialog progressDialog = ClassGlobal.showProgressDialog(this, "Please wait while loading...");
        HashMap<String, String> hasmap = new HashMap<>();
        hasmap.put("userId", user_id);


        MyRetrofit.getRetrofitAPI().getLastTransactionForStatus(hasmap).enqueue(new Callback<BaseRetroResponse<ModelDailyTrans2>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<ModelDailyTrans2>> call, final Response<BaseRetroResponse<ModelDailyTrans2>> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus()) {

                        ClassGlobal.getAlertDialog2(
                                ActHome.this,
                                null,
                                getString(R.string.msg_force_out_punch),
                                (dialog, which) -> {
                                    // Static, so the value outlives this activity instance.
                                    Flag = 1;
                                    FragmentLastOutPunchDialog fragmentLastOutPunchDialog = new FragmentLastOutPunchDialog();
                                    Bundle args = new Bundle();
                                    ModelDailyTrans2 dailyTrans = response.body().getResult();
                                    // FragmentLastOutPunchDialog receives the transaction under
                                    // the key "dailyTransaction".
                                    args.putSerializable("dailyTransaction", dailyTrans);
                                    fragmentLastOutPunchDialog.setArguments(args);
                                    fragmentLastOutPunchDialog.show(getSupportFragmentManager(), "FragmentLastOutPunchDialog");
                                },
                                null,
                                false
                        ).show();
                    } else {
                        showPunchAlert("In");
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Request fail: " + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<ModelDailyTrans2>> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), getString(R.string.error_message), Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void checkPunchStatus1() {
        ProgressDialog progressDialog = ClassGlobal.showProgressDialog(this, "Please wait while loading...");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", user_id);
        // The request key names are userId and lastDate.
        hashMap.put("lastDate", giveDate());
        resultString = "";
        // Built before the call is enqueued because both callbacks pass resultString to
        // saveException. HashMap iteration order is unspecified, so the key order in this text can
        // vary between runs.
        StringBuilder result = new StringBuilder();
                for(Map.Entry<String , String> entry : hashMap.entrySet()) {
            result.append("Key :").append(entry.getKey()).append(" : ").append(entry.getValue()).append("\n");
        }
        resultString = result.toString();

        MyRetrofit.getRetrofitAPI().getVehicleType(hashMap).enqueue(new Callback<BaseRetroResponse<ArrayList<Vehicle>>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<ArrayList<Vehicle>>> call, Response<BaseRetroResponse<ArrayList<Vehicle>>> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    // A false status changes nothing and logs nothing.
                    if (response.body().getStatus()) {
                        ArrayList<Vehicle> vehicleTypeList = response.body().getResult();
                        if (vehicleTypeList.size() > 0) {
                            for (int i = 0; i < vehicleTypeList.size(); i++) {
                                // Each iteration overwrites strworktypeId, so the last vehicle in
                                // the list decides the final value.
                                strworktypeId = vehicleTypeList.get(i).getInpunch_work_type_id();
                                System.out.println("strworktypeId=" + strworktypeId);
                                // A null starting km leaves the previously saved "starting_km"
                                // value in place.
                                if (response.body().getResult().get(i).getFld_starting_km() != null) {
                                    SharedPref.getInstance(ActHome.this).saveString("starting_km", response.body().getResult().get(i).getFld_starting_km());
                                }
                            }
                        }
                    }
                }else{
                    saveException("getVehicleType", response.message(), resultString);
                }

            }

            @Override
            public void onFailure(Call<BaseRetroResponse<ArrayList<Vehicle>>> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ClassGlobal.showWarningDialog(ActHome.this, "API Name:-getVehicleType" + t.getMessage(), null);
                saveException("getVehicleType", t.getMessage(), resultString);

            }
        });
    }

/**
 * Parses yyyy-MM-dd under the Marathi locale and formats the date again under the English locale.
 * Unparsable input prints the exception and returns null.
 */
public static String convertMarathiToEnglish(String marathiDate) {
    try {
        final SimpleDateFormat sdfMarathi = new SimpleDateFormat("yyyy-MM-dd", Locale.forLanguageTag("mr"));
        final SimpleDateFormat sdfEnglish = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        final Date marathi = sdfMarathi.parse(marathiDate);
        return sdfEnglish.format(marathi);
    }catch (ParseException e){
        e.printStackTrace();
    }
        return null;
}
    /**
     * Today's date in the device's default time zone, formatted as yyyy-MM-dd. The English locale
     * keeps the digits ASCII whatever the device language is.
     */
    public String giveDate() {
            Calendar c = Calendar.getInstance();


            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            String name = df.format(c.getTime());
            return name;
        }

    /**
     * Asks whether to do an In punch. The positive button opens the selfie dialog; Close or a
     * cancel only dismisses it.
     */
    private void punchDialog() {
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    showCustomSelfieDialog();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    break;
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Currently you don't have done IN Punch, Do it Now?").setPositiveButton("IN", dialogClickListener)
                .setNegativeButton("Close", dialogClickListener).setCancelable(true).setTitle("Exit").show();
    }

    private void showPunchAlert(String strPunchType) {
        DialogInterface.OnClickListener dialogClickListener =
                (dialog, which) -> {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:

                            // Connectivity is checked when Yes is pressed, not when the dialog
                            // opens.
                            if (cd.isConnectingToInternet()) {
                                openPunchFragment();
                            } else {
                                ClassGlobal.showErrorDialog(ActHome.this, "No Internet Connection..!", null);

                            }
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            //No button clicked
                            break;
                    }
                };
        AlertDialog.Builder builder = new AlertDialog.Builder(ActHome.this)
                .setTitle(R.string.app_name)
                .setMessage("Are you sure you want to Punch " + strPunchType + "?")
                .setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).setCancelable(false);
        // getAppInfo() runs every time the prompt is built, before the dialog is shown.
        getAppInfo();
        builder.show();

    }


    public void openPunchFragment() {
        // The farmer flag is cleared before the selfie dialog opens, so a punch started from here
        // always counts as non-farmer.
        isFarmer = false;
        showCustomSelfieDialog();

    }

    private void removeLocServiceLatLong() {
        SharedPreferences prefs = getSharedPreferences("CalroVik", MODE_PRIVATE);
        SharedPreferences.Editor edt = prefs.edit();


        // Both stored coordinates are reset to 0. commit() writes synchronously before returning.
        edt.putFloat("lastLatitudeDetails", 0F);
        edt.putFloat("lastLongitudeDetails", 0F);
        edt.commit();
    }


    public void pageSwitcher(int seconds) {
        // Each call makes a new Timer with its own thread. The first tick runs at once, then every
        // seconds × 1000 ms, so 3 gives 3000 ms. The 1000L literal keeps the product in long
        // arithmetic.
        timers = new Timer(); // At this line a new Thread will be created
        timers.scheduleAtFixedRate(new RemindTask(), 0L, seconds * 1000L);
    }

    // this is an inner class...
    class RemindTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(() -> {
                // As the TimerTask run on a separate thread from UI thread we have
                // to call runOnUiThread to do work on UI thread.
                if (bannerImages.size() > 0) {
                    // The page index moves forward one per tick. Once it passes the banner count,
                    // this timer is stopped and a fresh one starts again from page 0 at the fixed
                    // 3-second rate, whatever rate the first call used.
                    if (page > bannerImages.size()) {
                        timers.cancel(); // Terminates this timer,discarding any
                        // currently
                        // scheduled tasks.
                        page = 0;
                        pageSwitcher(3);

                    } else {
                        viewPager.setCurrentItem(page++);
                    }
                }
            });
        }
    }

    public void getBannerImages() {
        // The dialog cannot be cancelled by the user, so every path below (success, failure and
        // both catch blocks) dismisses it.
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setTitle(R.string.app_name);
        pDialog.setMessage("Wait while loading..!!");
        pDialog.setCancelable(false);
        pDialog.show();
        try {
            HashMap<String, String> params = new HashMap<String, String>();

            Call<BaseRetroResponse<ArrayList<BannerImages>>> call = MyRetrofit.getRetrofitAPI()
                    .getBannerImages(params);

            call.enqueue(new Callback<BaseRetroResponse<ArrayList<BannerImages>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<BannerImages>>> call, Response<BaseRetroResponse<ArrayList<BannerImages>>> response) {
                    pDialog.dismiss();
                    try {
                        // The old banners are dropped before the body is checked. A failed or
                        // false-status response therefore leaves the list empty rather than stale.
                        bannerImages.clear();
                        if (response.body() != null && response.body().getStatus()) {
                            // The field now points at the server's list, and the adapter below is
                            // built around that same list.
                            bannerImages = response.body().getResult();
                            if (bannerImages.size() > 0) {
                                sliderPagerAdapter = new SliderPagerAdapter(ActHome.this, bannerImages);
                                viewPager.setAdapter(sliderPagerAdapter);
                                circlePagerIndicator.setViewPager(viewPager);
                                // Auto-scrolling starts only after the adapter and indicator are
                                // attached to the pager.
                                pageSwitcher(3);
                            } else {
                                Toast.makeText(ActHome.this, "No Banner Images found.!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            sliderPagerAdapter = new SliderPagerAdapter(ActHome.this, bannerImages);
                            sliderPagerAdapter.notifyDataSetChanged();
                            Toast.makeText(ActHome.this, "No Banner Images found.!", Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {
                        pDialog.dismiss();
                        Toast.makeText(ActHome.this, R.string.error_message, Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<BannerImages>>> call, Throwable t) {
                    pDialog.dismiss();
                    Toast.makeText(ActHome.this, R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            pDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(this, R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    private void getProductUpdatedDate() {
        try {
            // Creating a string request
            StringRequest stringRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "getUpdatedDate",
                    response -> {
                        try {
                            JSONObject obj = new JSONObject(response);

                            // get() throws JSONException when a key is absent. The catch below
                            // then skips commit(), so none of the four flags or dates are saved
                            // for this response.
                            String maxDateProduct = obj.get("maxDateProduct").toString();
                            String maxDateGallery = obj.get("maxDateGallery").toString();
                            String maxDateCertificates = obj.get("maxDateCertificates").toString();
                            String maxDateVideo = obj.getString("maxDateVideo");
                            SharedPreferences prefs = getSharedPreferences("CalroVik", MODE_PRIVATE);
                            // An empty default means that on first run any server date counts as
                            // changed, so every isGet flag is set.
                            String productUpdatedDate = prefs.getString("productUpdatedDate", "");
                            String galleryUpdatedDate = prefs.getString("galleryUpdatedDate", "");
                            String certificatesUpdatedDate = prefs.getString("certificatesUpdatedDate", "");
                            String videoUpdatedDate = prefs.getString("videoUpdatedDate", "");

                            SharedPreferences.Editor edt = prefs.edit();
                            // A flag is only ever set to true here, never cleared. The stored date
                            // is replaced together with its flag, so the same server date does not
                            // raise it again.
                            if (!maxDateProduct.equals(productUpdatedDate)) {
                                edt.putBoolean("isGetProduct", true);
                                edt.putString("productUpdatedDate", maxDateProduct);
                            }
                            if (!maxDateGallery.equals(galleryUpdatedDate)) {
                                edt.putBoolean("isGetGallery", true);
                                edt.putString("galleryUpdatedDate", maxDateGallery);
                            }
                            if (!maxDateCertificates.equals(certificatesUpdatedDate)) {
                                edt.putBoolean("isGetCertificates", true);
                                edt.putString("certificatesUpdatedDate", maxDateCertificates);
                            }
                            if (!maxDateVideo.equals(videoUpdatedDate)) {
                                edt.putBoolean("isGetVideo", true);
                                edt.putString("videoUpdatedDate", maxDateVideo);
                            }

                            edt.commit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }, error -> Log.e("VolleyError", error.toString())) {
                @Override
                protected Map<String, String> getParams() {
                    // The POST carries no form fields.
                    Map<String, String> param = new HashMap<>();

                    return param;
                }
            };

            // Each attempt waits up to 60000 ms, with one retry at the default backoff multiplier.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    60000,
                    1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Initializing Request Queue
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            requestQueue.add(stringRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.d("TAG", "onSaveInstanceState: ");
        // popup_dialog is static and shared by all instances. When it is null nothing is saved,
        // and the restore step then reads the default false.
        if (popup_dialog != null)
            outState.putBoolean("isPunchDialogShowing", popup_dialog.isShowing());

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        Log.d("TAG", "onRestoreInstanceState: ");
        super.onRestoreInstanceState(savedInstanceState);
        // A missing key reads as false.
        if (savedInstanceState != null) isPunchDialogShowing = savedInstanceState.getBoolean("isPunchDialogShowing");

    }

    private void getEmployeeStatus() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("userId", user_id);
            Call<BaseRetroResponse<List<ModelEmpStatus>>> call = MyRetrofit.getRetrofitAPI()
                    .getEmployeeStatus(params);

            call.enqueue(new Callback<BaseRetroResponse<List<ModelEmpStatus>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<ModelEmpStatus>>> call, Response<BaseRetroResponse<List<ModelEmpStatus>>> response) {
                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            for (ModelEmpStatus empStatus : response.body().getResult()) {
                                // The comparison is exact and case-sensitive. A null status throws
                                // here and ends in the catch below.
                                if (!empStatus.getFldStatus().equals("Active")) {
                                    isEmpActive = false;
                                    SharedPreferences prefs = getSharedPreferences("CalroVik", MODE_PRIVATE);
                                    SharedPreferences.Editor edt = prefs.edit();

                                    // clear() wipes every key in this preference file, not just
                                    // the login data. That includes the update dates and isGet
                                    // flags written elsewhere in this class.
                                    edt.clear();
                                    edt.commit();
                                    // Restarts this same activity with the cleared preferences and
                                    // closes the current one.
                                    Intent intent = new Intent(ActHome.this, ActHome.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    isEmpActive = true;
                                }
                            }

                        } else {
                            Toast.makeText(ActHome.this, response.message(), Toast.LENGTH_SHORT).show();
                            saveException("getEmployeeStatus", response.message(), "userId:" + user_id);
                        }
                    } catch (Exception e) {
                        Toast.makeText(ActHome.this, R.string.error_message, Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                        saveException("getEmployeeStatus", e.getMessage(), "userId:" + user_id);
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<ModelEmpStatus>>> call, Throwable t) {
                    saveException("getEmployeeStatus", t.getMessage(), "userId:" + user_id);
                    Toast.makeText(ActHome.this, R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ActHome.this, R.string.error_message, Toast.LENGTH_SHORT).show();
            saveException("getEmployeeStatus", e.getMessage(), "userId:" + user_id);
        }

    }

    private void getActiveMenu1() {
        SharedPref sharedPref = SharedPref.getInstance(ActHome.this);
        String user_nm = sharedPref.getString("user_name");
        String loginId = sharedPref.getString("user_id");
        try {
            Map<String, String> params = new HashMap<>();
            // A null user_type throws here and ends in the outer catch, so no request is sent.
            if(user_type.equals("Dealer")){
                params.put("loginType", "Dealer/Retailer");
            }
            else if(user_type.equals("Distributor")){
                params.put("loginType", "Distributor");
            }else {
                params.put("loginType", strLoginType);
            }

            // Any user named admin, in any letter case, is sent as id "0" instead of its stored
            // id.
            params.put("userId", user_nm.equalsIgnoreCase("admin") ? "0" : loginId);

            // resultString is a field. It is reset so the text logged by saveException holds only
            // this request's parameters.
            resultString = "";
            StringBuilder result = new StringBuilder();
            // HashMap iteration order is unspecified, so the key order in the logged text may
            // vary.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                result.append("Key :")
                        .append(entry.getKey())
                        .append(" : ")
                        .append(entry.getValue())
                        .append("\n");
            }
            resultString = result.toString();

            MyRetrofit.getRetrofitAPI().getActiveMenu(params).enqueue(new Callback<BaseRetroResponse<ArrayList<String>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<String>>> call, Response<BaseRetroResponse<ArrayList<String>>> response) {
                    try {
                        // Only a null body is rejected here. The status flag is not checked before
                        // the result is used.
                        if (response.body() != null) {
                            ArrayList<String> activeMenuItems = response.body().getResult();
                            updateMenuItems(activeMenuItems);
                        } else {
                            saveException("getAppInfo", response.message(), resultString);
                            Toast.makeText(ActHome.this, "Invalid response", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        saveException("getAppInfo", e.getMessage(), resultString);
                        Log.e("exception", e.getMessage() != null ? e.getMessage() : "Exception");

                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<String>>> call, Throwable t) {
                    Log.e("failure", t.getMessage() != null ? t.getMessage() : "failure");
                    saveException("getAppInfo", t.getMessage(), resultString);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            saveException("getAppInfo", e.getMessage(), resultString);
        }
    }

    private void updateMenuItems(ArrayList<String> activeMenuItems) {
        List<ModelDashboardMenu> dashboardMenuItems = dashboardMenuRepo.getDashboardMenuItems();
        // The full local menu is narrowed to the entries named in the server's active list before
        // the adapter is refreshed.
        List<ModelDashboardMenu> filteredItems = Constants.filterMenuList(dashboardMenuItems, activeMenuItems, this);
        adapter.updateData(filteredItems);
    }

    @Override
    public void onItemClick(int position) {
        ModelDashboardMenu menu = adapter.getItem(position);
        // The click count is raised and saved before the click is handled, so the count is stored
        // even if handling fails.
        menu.setClickCount(menu.getClickCount()+1);
        dashboardMenuRepo.updateDashboardMenuItem(menu);
        handleClick(menu);
    }

    private void handleClick(ModelDashboardMenu item) {
        String viewTag = String.valueOf(item.getId());

        // The numeric menu id is compared as a string. Ids without a case here (for example 15 to
        // 17, 19, 21, 36 and 37) fall to default, and the tap does nothing.
        switch (viewTag) {
            case "1": // Reload home screen
                // A fresh instance is started and the current one finished, so the home screen
                // rebuilds from scratch instead of reusing its fragments.
                startActivity(new Intent(this, ActHome.class));
                finish();
                break;

            case "2": // Products
                // Navigate to Products fragment
                Flag = 0;
                setTitle("PRODUCTS CATEGORY");
                replaceFragment(new FragmentCategoryProduct());
                break;

            case "3": // Gallery
                // Navigate to Gallery fragment
                Flag = 0;
                setTitle("GALLERY");
                replaceFragment(new FragmentGallery());
                break;

            case "4": // Social
                // Navigate to Social fragment
                Flag = 0;
                setTitle("SOCIAL");
                replaceFragment(new FragmentSocialLink());
                break;

            case "5": // Notifications
                // Navigate to Notifications fragment
                Flag = 0;
                setTitle("NOTIFICATIONS");
                replaceFragment(new FragmentNotifications());
                break;

            case "6": // About Us
                // Navigate to About Us fragment
                Flag = 0;
                setTitle("ABOUT US");
                replaceFragment(new FragmentAboutUS());
                break;

            case "7": // Contact Us
                // Navigate to Contact Us fragment
                Flag = 0;
                setTitle("CONTACT US");
                replaceFragment(new FragmentContactUs());
                break;

            case "8": // Place Order
                // Flag is static and shared, so every case sets it before navigating. Whatever
                // reads it afterwards sees the value from the last tapped item.
                Flag = 1;
                setTitle("PLACE ORDER");
                // Unlike the other items, Place Order and Order History go through their own
                // replace helpers.
                replaceFragmentForSalesOrder(new FragmentAddProductsSagarBio());
                break;

            case "9": // Order History
                // Navigate to Order History fragment
                Flag = 0;
                setTitle("ORDER HISTORY");
                replaceFragmentForOrderHistory(new FragmentOrderHistoryList());
                break;

            case "10": // Distributor registration
                Flag = 1;
                // The status gate is shared by cases 10, 11 and 34. Only "1" opens the screen, "2"
                // goes to checkPunchStatus, and every other value, including empty, goes to
                // punchDialog. strStatus must be non-null here because equals is called on it
                // directly.
                if (strStatus.equals("1")) {
                    hideDropDownUp();
                    drawer.closeDrawer(Gravity.LEFT);

                    Bundle args = new Bundle();
                    args.putString("type", "Distributor");
                    // user_type must be non-null. An empty value opens the registration form
                    // directly; any other value opens the pin-location screen first with the same
                    // "type" argument, and Flag is reset to 0 for that path.
                    if (user_type.equals("")) {
                        Flag = 1;
                        FragmentDealerRegistration fragment = new FragmentDealerRegistration();
                        fragment.setArguments(args);
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        // The whole back stack is cleared before the form is added, so the form is
                        // its single entry and one back press leaves it instead of walking back
                        // through earlier screens.
                        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.content_frame, fragment);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    } else {
                        Flag = 0;
                        FragmentPinLocation fragment = new FragmentPinLocation();
                        fragment.setArguments(args);
                        openPinLocationFragment(fragment, REQUEST_ID);
                    }

                } else if (strStatus.equals("2")) {
                    checkPunchStatus();
                } else {
                    punchDialog();
                }
                break;

            case "11": // Edit farmer
                Flag = 1;


                if (strStatus.equals("1")) {
                    hideDropDownUp();
                    drawer.closeDrawer(Gravity.LEFT);
                    try {
                        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            // The fallback dialog sending the user to location settings appears
                            // only when enableGps returns false. When it returns true, this click
                            // does nothing more here, and the menu item has to be tapped again
                            // once GPS is on.
                            if (!getLocationUsingGoogleApi.enableGps(ActHome.this, 999)) {

                                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                final String action = Settings.ACTION_LOCATION_SOURCE_SETTINGS;
                                final String message = "Your GPS seems to be disabled, do you want to enable it?";

                                builder.setMessage(message)
                                        .setCancelable(false)
                                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                                // On this path both Yes and No call getAppInfo
                                                // before leaving the dialog. The same GPS dialog in
                                                // case 33 does not.
                                                getAppInfo();
                                                ActHome.this.startActivity(new Intent(action));
                                            }
                                        })
                                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                            public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                                getAppInfo();
                                                dialog.cancel();
                                            }
                                        });
                                final AlertDialog alert = builder.create();
                                alert.show();
                            }
                        } else {
                            // The dialog appears only when fine and coarse location are both
                            // denied. Either grant on its own is enough to continue.
                            if (ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                                new android.app.AlertDialog.Builder(ActHome.this)
                                        .setMessage("Please allow location permission from setting and try again..!")
                                        .setCancelable(false).setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        }).show();
                            } else {
                                // strStatus is read again after the GPS and permission checks.
                                // Only "1" opens the edit-farmer screen.
                                if (strStatus.equals("1")) {
                                    Flag = 0;
                                    replaceFragment(new FragmentEditFarmer());
                                } else if (strStatus.equals("2")) {
                                    checkPunchStatus();
                                } else {
                                    punchDialog();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (strStatus.equals("2")) {
                    checkPunchStatus();
                } else {
                    punchDialog();
                }

                break;

            case "12": // Stock Add
                // Navigate to Stock Add fragment
                Flag = 1;
                setTitle("Add Dealer Stock");
                replaceFragment(new FragmentStockAddStock());
                break;

            case "13": // Sales Return
                // Navigate to Sales Return fragment
                Flag = 0;
                setTitle("Sales Return History");
                replaceFragment(new FragmentSalesReturnList());
                break;

            case "14": // Expense Entry
                // Navigate to Expense Entry fragment
                Flag = 1;
                setTitle("Expense Entry");
                replaceFragment(new FragmentExpenseMaster());
                break;

            case "18": // Demo Plot
                // Navigate to Demo Plot fragment
                Flag = 1;
                setTitle("Demo Plot");
                replaceFragment(new FragmentTrialPlotDetails());
                break;

            case "20": // Employee Output Report
                Flag = 0;
                setTitle("Employee Output Report");
                replaceFragment(new FragmentEmployeeOutputReport());
                break;

            case "22": // Top Dealer
                // Navigate to Top Dealer fragment
                Flag = 0;
                setTitle("Top 10 Dealer Visit");
                replaceFragment(new FragmentTopTenDealerVisit());
                break;

            case "23": // Dealer Not Visit
                // Navigate to Dealer Not Visit fragment
                Flag = 0;
                setTitle("Not Visited Report Last 30 Days");
                replaceFragment(new FragmentNotVisitedDealerReport());
                break;

            case "24": // FAQ
                // Navigate to FAQ fragment
                Flag = 0;
                setTitle("FAQ");
                replaceFragment(new FragmentFAQ());
                break;

            case "25": // Collection Details
                // Navigate to Collection Details fragment
                Flag = 0;
                setTitle("COLLECTION DETAILS");
                replaceFragment(new FragmentCollectionWiseForm());
                break;

            case "26": // Collection Entry
                // Navigate to Collection Entry fragment
                Flag = 1;
                setTitle("COLLECTION WISE FORM");
                replaceFragment(new FragmentCollectionDetails());
                break;

            case "27": // Dispatch History
                // Navigate to Dispatch History fragment
                Flag = 0;
                setTitle("DISPATCH HISTORY");
                replaceFragment(new FragmentDispatchOrderWise());
                break;

            case "28": // Target & Achievement
                // Navigate to Target & Achievement fragment
                Flag = 0;
                setTitle("TARGET AND ACHIEVEMENT");
                replaceFragment(new FragmentTargetAchievement());
                break;

            case "29": // Sales Target & Achievement
                // Navigate to Sales Target & Achievement fragment
                Flag = 0;
                setTitle("Sales Target & Achievement");
                replaceFragment(new FragmentSalesTargetAchievement());
                break;

            case "30": // Collection Target
                // Navigate to Collection Target fragment
                Flag = 0;
                setTitle("TARGET & ACHIEVEMENT (Collection Wise)");
                replaceFragment(new FragmentCollectionTargetAchievement());
                break;

            case "31": // Schemes
                // Navigate to Schemes fragment
                Flag = 0;
                setTitle("SCHEMES");
                replaceFragment(new FragmentSchemes());
                break;

            case "32": // User guide
                Flag = 0;
                showUserGuideDialog();
                break;

            case "33": // Punch in / punch out
                Flag = 1;
                // Without a connection only the error dialog is shown. None of the GPS, permission
                // or punch steps run.
                if (cd.isConnectingToInternet()) {
                    drawer.closeDrawer(Gravity.LEFT);
                    try {
                        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            if (!getLocationUsingGoogleApi.enableGps(ActHome.this, 999)) {

                                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                final String action = Settings.ACTION_LOCATION_SOURCE_SETTINGS;
                                final String message = "Your GPS seems to be disabled, do you want to enable it?";

                                builder.setMessage(message)
                                        .setCancelable(false)
                                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                                // This Yes button only opens location settings. It
                                                // does not call getAppInfo, unlike the Yes button in
                                                // case 11.
                                                ActHome.this.startActivity(new Intent(action));
                                            }
                                        })
                                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                            public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                                dialog.cancel();
                                            }
                                        });
                                final AlertDialog alert = builder.create();
                                alert.show();
                            }
                        } else {
                            if (ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                                new android.app.AlertDialog.Builder(ActHome.this)
                                        .setMessage("Please allow location permission from setting and try again..!")
                                        .setCancelable(false).setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        }).show();
                            } else {
                                // This is the only status check written as a literal's equals, so
                                // a null strStatus takes the "In" branch instead of throwing.
                                // Status "1" is the only value that gets the "Out" prompt, "2"
                                // goes to checkPunchStatus, and anything else gets "In".
                                if ("1".equals(strStatus)) {
                                    showPunchAlert("Out");
                                } else if ("2".equals(strStatus)) {
                                    checkPunchStatus();
                                } else {
                                    showPunchAlert("In");
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ClassGlobal.showErrorDialog(ActHome.this, "No Internet Connection..!", null);
                    return;
                }
                break;

            case "34": // Add Dealer/Retailer
                Flag = 1;
                if (strStatus.equals("1")) {
                    hideDropDownUp();
                    drawer.closeDrawer(Gravity.LEFT);
                    Bundle args = new Bundle();
                    args.putString("type", "Dealer/Retailer");
                    if (user_type.equals("")) {
                        Flag = 1;
                        FragmentDealerRegistration fragment = new FragmentDealerRegistration();
                        fragment.setArguments(args);
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.content_frame, fragment);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    } else {
                        // Flag is set to 1 above and then overridden to 0 on the pin-location
                        // path. It stays 1 only when the registration form opens directly.
                        Flag = 0;
                        FragmentPinLocation fragment = new FragmentPinLocation();
                        fragment.setArguments(args);
                        openPinLocationFragment(fragment, REQUEST_ID);
                    }
                } else if (strStatus.equals("2")) {
                    checkPunchStatus();
                } else {
                    punchDialog();
                }
                break;

            case "35": // Apply Leave
                // Navigate to Apply Leave fragment
                Flag = 0;
                setTitle("LEAVE");
                replaceFragment(new FragmentAddLeave());
                break;

            case "38": // Leave List
                // Navigate to Leave List fragment
                Flag = 0;
                setTitle("Leave List");
                replaceFragment(new FragmentLeaveList());
                break;

            case "39": // Expense List
                // Navigate to Expense List fragment
                Flag = 0;
                setTitle("Expense List");
                replaceFragment(new FragmentExpenseList());
                break;

            case "40": // Distributor Transfer
                Flag = 1;
                setTitle("Distributor Transfer");
                replaceFragment(new FragmentDistributorTransfer());
                break;

            case "41": // Distributor Transfer History
                Flag = 0;
                setTitle("Distributor Transfer History");
                replaceFragment(new FragmentDistributorTranferHistoryList());
                // The history fragment is passed through two replace helpers in a row, and each
                // one gets its own new instance.
                replaceFragmentForOrderHistoryDealer(new FragmentDistributorTranferHistoryList());
                break;

            case "42": // CROP SCHEDULES
                Flag = 0;
                setTitle("Crop Schedules");
                replaceFragment(new FragmentCrops());
                break;

            case "43": // Dealer/Retailer approval
                Flag = 1;
                setTitle("Dealer/Retailer Order History");
                replaceFragment(new FragmrntDealerRetailerApprove());
                break;

            case "44": // Distributor History
                // Navigate to Distributor History fragment
                Flag = 0;
                setTitle("Distributor History");
                replaceFragment(new FragmentDistributorOrderHistory());
                break;

            case "45": // Distributor Dispatch Details
                Flag = 0;
                setTitle("DISTRIBUTOR DISPATCH DETAILS");
                replaceFragment(new FragmentDistributorDispatchDetails());
                break;

            default:
                break;

        }
    }

    public void getAppInfo() {
        Call<BaseResponseFlag> call = MyRetrofit.getRetrofitAPI().getAppInfo1();
        call.enqueue(new Callback<BaseResponseFlag>() {
            @Override
            public void onResponse(Call<BaseResponseFlag> call, Response<BaseResponseFlag> response) {
                if (response.body() != null && response.isSuccessful()) {
                    BaseResponseFlag baseResponseFlag = response.body();
                    // Only "app on" lets the app continue silently, and only "comming soon",
                    // spelled exactly as the server sends it, opens the blocking screen. Any other
                    // message does nothing. getMessage must be non-null, because equals is called
                    // on it directly.
                    if (!baseResponseFlag.getMessage().equals("app on")) {
                        if (baseResponseFlag.getMessage().equals("comming soon")) {
                            // This is a full-screen dialog over the activity. The user leaves it
                            // through Retry, which starts retryAppInfo before dismissing.
                            final Dialog dialog = new Dialog(ActHome.this,
                                    android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                            dialog.setContentView(R.layout.flag_screen);
                            Button buttonRetry = dialog.findViewById(R.id.btn_try_again);
                            Button buttonExit = dialog.findViewById(R.id.btn_exit);
                            // The exit button is hidden, so its listener below never runs while it
                            // stays GONE.
                            buttonExit.setVisibility(View.GONE);
                            buttonExit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ActHome.this);
                                    alertDialogBuilder.setMessage("Are you sure you want to exit?")
                                            .setCancelable(false).setPositiveButton("Yes",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(
                                                        @SuppressWarnings("unused") DialogInterface dialog,
                                                        @SuppressWarnings("unused") int id) {
                                                    finish();
                                                }
                                            });
                                    onBackPressedNew();


                                    dialog.show();
                                }
                            });

                            buttonRetry.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    retryAppInfo();
                                    dialog.dismiss();
                                }
                            });
                            onBackPressedNew();

                            dialog.show();
                        }
                    }
                } else {
                    // A response that is unsuccessful or has an empty body is logged through
                    // saveException and shown as a toast. The app is not blocked.
                    saveException("getAppInfo", response.message(), "No parameter Post");
                    Toast.makeText(getApplicationContext(), "Request fail: " + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseResponseFlag> call, Throwable t) {
                Toast.makeText(ActHome.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                // String.valueOf turns a null throwable message into the text "null" before it is
                // saved.
                saveException("getAppInfo", String.valueOf(t.getMessage()), "No parameter Post");

            }
        });
    }

    public void onBackPressedNew() {
        // This guard keeps a second exit dialog from stacking on top of one already open. The
        // dialog is not cancelable, so only No clears the flag; Yes finishes the activity with the
        // flag still set.
        if (isDialogShown) {
            return; // Dialog is already shown, so return
        }

        isDialogShown = true; // Set the flag indicating that the dialog is being shown

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Are you sure you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Reset the flag when the user chooses to stay
                        isDialogShown = false;

                        // Choosing to stay refreshes the active menu and checks the app status
                        // again. A "comming soon" reply can therefore reopen the blocking screen.
                        getActiveMenu();
                        getAppInfo();
                        dialog.cancel();

                    }
                });

        alertDialogBuilder.create().show();
    }

    @Override
    public void onPause() {
        // The ClassGlobal pause hook runs before the framework's onPause, while the activity is
        // still fully resumed.
        ClassGlobal.getOnPouseBackground();

        super.onPause();
    }

    // Requests the camera permission if denied and reports whether storage and camera permissions are granted
    public boolean checkPermissionsUpdated(Context ctx) {
        int CAMERA_1 = ContextCompat.checkSelfPermission(ctx, android.Manifest.permission.CAMERA);
        if (CAMERA_1 == PackageManager.PERMISSION_DENIED) {
            String[] permissions = new String[]{Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(this, permissions, 1);
        }


        // This returns true only when all three permissions are granted, whatever the result of
        // the request above.
        return (ActivityCompat.checkSelfPermission(ctx, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Only one media permission is requested per call. Images come first, and video is asked for
     * only once images are already granted, so two calls are needed when both are missing. Request
     * codes REQUEST_STORAGE_IMAGES and REQUEST_STORAGE_VIDEO tell the two results apart.
     */
    private void CheckPermission() {
        int readImagesPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
        int readVideoPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO);

        if (readImagesPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, REQUEST_STORAGE_IMAGES);
        } else if (readVideoPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_VIDEO}, REQUEST_STORAGE_VIDEO);
        }
    }

    /**
     * The system prompt appears only while notification permission is not yet granted. Calling
     * this again after a grant does nothing.
     */
    private void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Check if the permission is already granted
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                // Request the permission
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        1);
            }

        }
    }

    private void getInpunchStatus() {
        // progress bar
        ProgressDialog dialog = new ProgressDialog(ActHome.this);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        try {
            // The stored user id defaults to an empty string, and that value is sent as-is.
            user_id_for_inpunch = getSharedPreferences("CalroVik", Context.MODE_PRIVATE).getString("user_id", "");

            // add parameters
            Map<String, String> hashmap = new HashMap<>();
            hashmap.put("user_id",user_id_for_inpunch);

            Call<BaseRetroResponse<ArrayList<InpunchPendingModel>>> getInpunchStatus = MyRetrofit.getRetrofitAPI().getPendingInpunchStatus(hashmap);
            getInpunchStatus.enqueue(new Callback<BaseRetroResponse<ArrayList<InpunchPendingModel>>>() {
                @Override
                public void onResponse(@NotNull Call<BaseRetroResponse<ArrayList<InpunchPendingModel>>> call, @NotNull Response<BaseRetroResponse<ArrayList<InpunchPendingModel>>> response) {
                    dialog.dismiss();
                    // The list is cleared before the status is checked, so a false status leaves
                    // it empty while the count shows "0".
                    inpunchPendingModelArrayList.clear();
                    try {
                        if(response.body()!=null && response.body().getStatus()) {
                            inpunchPendingModelArrayList.addAll(response.body().getResult());
                            tvInoutCount1.setText(String.valueOf(inpunchPendingModelArrayList.size()));
                            strstatus = response.body().getMessage();

                            // A message of "No" hides both the pending-count row and the output
                            // report row.
                            if (strstatus.equals("No")) {
                                tr_InoutCount.setVisibility(View.GONE);
                                tr_Emp_output_report.setVisibility(View.GONE);
                            }
                        }
                        else
                        {
                            tvInoutCount1.setText("0");
                        }

                    } catch (Exception e) {
                        dialog.dismiss();
                        Toast.makeText(ActHome.this, R.string.error_message, Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                        saveException("getPendingInpunchStatus","1."+e.getMessage(),"user_id:"+user_id_for_inpunch);

                    }
                }

                @Override
                public void onFailure(@NotNull Call<BaseRetroResponse<ArrayList<InpunchPendingModel>>> call, @NotNull Throwable t) {
                    dialog.dismiss();
                    saveException("getPendingInpunchStatus",String.valueOf(t.getMessage()),"user_id:"+user_id_for_inpunch);
                    Toast.makeText(ActHome.this, R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            dialog.dismiss();
            saveException("getPendingInpunchStatus",String.valueOf(e.getMessage()),"user_id:"+user_id_for_inpunch);
            e.printStackTrace();
        }
    }


    private void getMockLocationStatus(){
        // progress bar
        ProgressDialog dialog = new ProgressDialog(ActHome.this);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        // No parameters are sent, which is why failures are logged with "NO Parameter Post".
        HashMap<String, String> map = new HashMap<>();
        Call<BaseRetroResponse<List<MockLocationFlag>>> calls = MyRetrofit.getRetrofitAPI().getMockLocationStatus(map);
        calls.enqueue(new Callback<BaseRetroResponse<List<MockLocationFlag>>>() {
            @Override
            public void onResponse(@NotNull Call<BaseRetroResponse<List<MockLocationFlag>>> call, @NotNull Response<BaseRetroResponse<List<MockLocationFlag>>> response) {
                dialog.dismiss();
                if (response!=null)
                {
                    if (response.isSuccessful())
                    {
                        if (response.body().getStatus())
                        {
                            // Only the first entry's flag is used, so the result must hold at
                            // least one entry.
                            strFlagMock = response.body().getResult().get(0).getFld_mock_location_enable();
                            System.out.println("strFlagMock=" + strFlagMock);

                            // With an empty user id the developer-options check is skipped.
                            // user_id must be non-null here.
                            if (!user_id.equals(""))
                            {
                                //This method will check if the Developer option is enabled or not
                                getDeveleopermock();
                            }
                        }
                    }
                    else
                    {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<BaseRetroResponse<List<MockLocationFlag>>> call, @NotNull Throwable t) {
                dialog.dismiss();
                t.printStackTrace();
                saveException("getMockLocationStatus", String.valueOf(t.getMessage()), "NO Parameter Post");
            }
        });
    }

    private void getDeveleopermock() {
        // this method shows the mock location alert if developer options are enabled
        if (Settings.Secure.getInt(getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1) {


            FragmentMockLocationAlert.showAsDialog(getSupportFragmentManager(), null);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Only the first restart in a process recreates the screen. Flag is set to 1 before
        // starting the new instance, so that instance's own restarts do not loop.
        if (Flag == 0){
            Flag = 1;
            startActivity(new Intent(ActHome.this,ActHome.class));
            finish();
        }
    }


    private void saveException(String api_name, String exception, String parameters) {

        Map<String, String> hashMap = new HashMap<>();
        // The date has a four-digit year and a zero-padded month and day, separated by hyphens.
        @SuppressLint("SimpleDateFormat") String presentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

        hashMap.put("fld_api_name", api_name);
        hashMap.put("fld_frag_name", "ActHome.java");
        hashMap.put("fld_exception", exception);
        hashMap.put("fld_date", presentDate);
        hashMap.put("fld_parameter", parameters);
        hashMap.put("fld_user_id", user_id);
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            Log.e("TAG", "Key : " + entry.getKey() + " : " + entry.getValue());
        }
        final Call<BaseRetroResponse> call = MyRetrofit.getRetrofitAPI().saveExpeption(hashMap);

        call.enqueue(new Callback<BaseRetroResponse>() {
            @Override
            public void onResponse(@NotNull Call<BaseRetroResponse> call3, @NotNull Response<BaseRetroResponse> response) {
                try {
                    if (response.body() != null && response.body().getStatus()) {
                        if (response.body().getStatus()) {
                        }
                    } else {
                        String message = (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) ? response.body().getMessage() : "Unable to get vehicle details";
                        ClassGlobal.showWarningDialog(ActHome.this, message, null);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NotNull Call<BaseRetroResponse> call, @NotNull Throwable t) {
            }
        });



        // Delay for some time
        final Handler handler = new Handler();
        // If the exception upload is still pending after 60 * 1000 ms (one minute), it is
        // abandoned. The no-argument Handler binds to the calling thread's Looper, so this method
        // must be called from a thread that has one.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (call != null) {
                    call.cancel();
                }
            }
        }, 60 * 1000);

    }

    @NonNull
    public static String readPlainRequestBody(@NonNull RequestBody body) {
        try {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            e.printStackTrace();
            return "Error reading RequestBody";
        }
    }


    private void checkUserIdDialogue() {

        dialogForUserIdCheck.setContentView(R.layout.dialog_layout);
        dialogForUserIdCheck.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogForUserIdCheck.setCancelable(false);
        dialogForUserIdCheck.getWindow().getAttributes().windowAnimations = R.style.animation;

        okay_text = dialogForUserIdCheck.findViewById(R.id.okay_text);
        textView = dialogForUserIdCheck.findViewById(R.id.textview);
        textView.setSelected(true);
        okay_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty user id logs the user out. Otherwise the dialog just closes.
                if (user_id.isEmpty()) {
                    logoutUser();
                } else {
                    dialogForUserIdCheck.dismiss();
                    Toast.makeText(ActHome.this, "User ID is not empty", Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialogForUserIdCheck.show();
    }

    private void logoutUser() {
        // This clears every key in prefs1, not just the user id.
        SharedPreferences.Editor editor = prefs1.edit();
        editor.clear();
        editor.apply();

        Intent intent = new Intent(ActHome.this, ActHome.class);
        // CLEAR_TASK together with NEW_TASK empties the back stack, so the user cannot go back to
        // a screen from before the logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        Toast.makeText(ActHome.this, "Logged out due to empty user ID", Toast.LENGTH_SHORT).show();

        dialogForUserIdCheck.dismiss();
    }

    private void checkgetPunchStatus(){
        ProgressDialog progressDialog = ClassGlobal.showProgressDialog(ActHome.this, "Please wait while loading...");

        HashMap<String, String> map = new HashMap<>();
        map.put("userId", user_id);

        // resultString gets one line per parameter, for example "Key :userId : 42\n".
        resultString = "";
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            stringBuilder.append("Key :").append(entry.getKey()).append(" : ").append(entry.getValue()).append("\n");
        }
        resultString = stringBuilder.toString();

        MyRetrofit.getRetrofitAPI().getLastTransactionForStatus(map).enqueue(new Callback<BaseRetroResponse<ModelDailyTrans2>>() {
            @Override
            public void onResponse(@NotNull Call<BaseRetroResponse<ModelDailyTrans2>> call, @NotNull Response<BaseRetroResponse<ModelDailyTrans2>> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus()) {

                        // String.valueOf turns a null field into "null", which matches neither "1"
                        // nor "0" below, so the label stays unchanged.
                        strStatus = String.valueOf(response.body().getResult().getFldInOutStatus());
                        isAttendedDate = String.valueOf(response.body().getResult().getFldDate());
                        strExpenseStatus = String.valueOf(response.body().getResult().getFld_expense_status());
                        System.out.println("strStatus"+strStatus);
                        System.out.println("strExpenseStatus"+strExpenseStatus);
                        System.out.println("strStatus"+isAttendedDate);

                        // "1" means the last transaction was a punch in, so the button now offers
                        // OUT PUNCH. The "msg" preference is set to 1 only on this path.
                        if ("1".equals(strStatus)) {
                            prefs1.edit().putInt("msg", 1).apply();
                            pinLayout.setVisibility(View.VISIBLE);
                            tv_in_out.setText("OUT PUNCH");
                            strInOutStatus = "Out Punch";
                        } else if ("0".equals(strStatus)) {
                            tv_in_out.setText("IN PUNCH");
                            strInOutStatus = "In Punch";
                        }
                    }
                } else {
                    // Handle unsuccessful response
                    Toast.makeText(getApplicationContext(), "Request fail: " + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NotNull Call<BaseRetroResponse<ModelDailyTrans2>> call, @NotNull Throwable t) {
                progressDialog.dismiss();
                // Handle failure
                Toast.makeText(getApplicationContext(), getString(R.string.error_message), Toast.LENGTH_SHORT).show();
            }
        });

    }




    @Override
    public void onFailureLoc(Exception e) {
    }

    @Override
    public void onStartLoc() {

    }

    private void retryAppInfo() {
    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links containing "read_more" open the About Us fragment instead of loading.
            if (url.contains("read_more")) {
                replaceFragment(new FragmentAboutUS());
                return true;
            }
            // All other links load in this same WebView. Returning true tells the WebView that the
            // link has already been handled.
            view.loadUrl(url);
            return true;
        }
    }

}
