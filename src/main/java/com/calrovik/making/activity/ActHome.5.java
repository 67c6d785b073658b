package com.calrovik.making.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.adapters.DashboardMenuItemsAdapter;
import com.calrovik.database.location.LocationRepository;
import com.calrovik.making.fragment.FragmentCategoryProduct;
import com.calrovik.making.fragment.FragmentEditFarmer;
import com.calrovik.making.fragment.FragmentPinLocation;
import com.calrovik.utils.App;
import com.calrovik.utils.CameraUtils;
import com.calrovik.utils.CommonUtil;
import com.calrovik.utils.GetLocationUsingGoogleApi;
import com.calrovik.utils.MyLocationHelper;
import com.calrovik.utils.SharedPreferencesGlobal;
import com.calrovik.utils.Utilities;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import retrofit2.Response;

public class ActHome extends AppCompatActivity implements
        LocationRepository.SetLocations,
        DashboardMenuItemsAdapter.AdapterClickListener,
        MyLocationHelper.LocationUpdateListener {
    // Declarations
    public static File fragmentCompressedImageFile;
    public static ArrayList<String> mResults = new ArrayList<>();
    public static GetLocationUsingGoogleApi getLocationUsingGoogleApi;
    public static DrawerLayout drawer;
    String strLoginType, strDistrctId, strState, otherWorks = "";
    boolean callAddInOutFunction;

    public static Dialog popup_dialog;
    Button btnSubmit, btnCancel;
    int locationTryTimeout;
    double latitude, longitude;
    private ProgressDialog dialog;
    private Runnable progressRunnable;
    private Handler pdCanceller;
    EditText etRemark;
    String pinRemark;
    Utilities utilities;
    BroadcastReceiver localBroadcastReceiver;
    boolean submitForm;
    ImageView ivDownArrow;
    ImageView ivEmployeeArrow;
    ImageView ivUpArrow;
    LinearLayout llEmployeeOptions;
    LinearLayout llFieldVisitForm;
    WebView wvHome;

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

                                SharedPreferences preferences = getSharedPreferences("CalroVik", 0);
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

        etRemark = (EditText) popup_dialog.findViewById(R.id.etRemark);

        btnSubmit = (Button) popup_dialog.findViewById(R.id.btnSubmit);
        btnCancel = (Button) popup_dialog.findViewById(R.id.btnCancel);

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

    /**
     * Kept as a field so that onRadioButtonClicked can dismiss the sheet opened by
     * openCameraSelectionDialog.
     */
    BottomSheetDialog sheetDialog;

    public void openCameraSelectionDialog() {
        sheetDialog = new BottomSheetDialog(this);
        sheetDialog.setContentView(R.layout.custom_dialog_select_camera_view);
        sheetDialog.setCanceledOnTouchOutside(false);

        ImageView ivClose = (ImageView) sheetDialog.findViewById(R.id.ivClose);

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
        if (requestCode == 3) {
            if (grantResults.length > 0) {
                int locationAccepted = grantResults[0];
                if (locationAccepted == 0) {
                }
            }
        } else if (requestCode == 4) {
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
}
