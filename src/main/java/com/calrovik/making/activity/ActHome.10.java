package com.calrovik.making.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.adapters.DashboardMenuItemsAdapter;
import com.calrovik.database.location.LocationRepository;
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
import com.calrovik.making.fragment.FragmentDistributorDispatchDetails;
import com.calrovik.making.fragment.FragmentDistributorOrderHistory;
import com.calrovik.making.fragment.FragmentDistributorTranferHistoryList;
import com.calrovik.making.fragment.FragmentDistributorTransfer;
import com.calrovik.making.fragment.FragmentEditFarmer;
import com.calrovik.making.fragment.FragmentExpenseList;
import com.calrovik.making.fragment.FragmentExpenseMaster;
import com.calrovik.making.fragment.FragmentGallery;
import com.calrovik.making.fragment.FragmentLeaveList;
import com.calrovik.making.fragment.FragmentNotifications;
import com.calrovik.making.fragment.FragmentOrderHistoryList;
import com.calrovik.making.fragment.FragmentPinLocation;
import com.calrovik.making.fragment.FragmentSalesReturnList;
import com.calrovik.making.fragment.FragmentSalesTargetAchievement;
import com.calrovik.making.fragment.FragmentSchemes;
import com.calrovik.making.fragment.FragmentSocialLink;
import com.calrovik.making.fragment.FragmentStockAddStock;
import com.calrovik.making.fragment.FragmentTargetAchievement;
import com.calrovik.making.fragment.FragmrntDealerRetailerApprove;
import com.calrovik.making.fragment.faqfragment.FragmentFAQ;
import com.calrovik.making.fragment.marketing.FragmentTrialPlotDetails;
import com.calrovik.making.fragment.reports.FragmentEmployeeOutputReport;
import com.calrovik.making.fragment.reports.FragmentNotVisitedDealerReport;
import com.calrovik.making.fragment.reports.FragmentTopTenDealerVisit;
import com.calrovik.model.ModelDashboardMenu;
import com.calrovik.utils.BaseResponseFlag;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.GetLocationUsingGoogleApi;
import com.calrovik.utils.MyLocationHelper;
import com.calrovik.utils.MyRetrofit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This is the home screen activity. It turns dashboard menu taps into fragment swaps in the
 * content frame, runs the punch-in and punch-out and registration flows behind the status gate,
 * and checks the app status reported by the server. It also receives location and adapter
 * callbacks through the interfaces it implements.
 */
public class ActHome extends AppCompatActivity implements
        LocationRepository.SetLocations, DashboardMenuItemsAdapter.AdapterClickListener,
        MyLocationHelper.LocationUpdateListener {

    String user_type;
    /**
     * The drawer is static and public. It must be set before cases 10, 11, 33 and 34 run, because
     * they close it directly.
     */
    public static DrawerLayout drawer;

    /**
     * An empty string is the starting value. Under the status gate it counts like any value other
     * than "1" or "2".
     */
    public static String strStatus = "";
    public static int Flag;
    ClassConnectionDetector cd;
    private ProgressDialog dialog;
    /**
     * This is true while an exit dialog from onBackPressedNew is open. It keeps the dialog from
     * being shown twice.
     */
    private boolean isDialogShown = false;
    /**
     * This is static and must be set before cases 11 and 33 run. Both call enableGps on it when
     * the GPS provider is off.
     */
    public static GetLocationUsingGoogleApi getLocationUsingGoogleApi;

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
                        openPinLocationFragment(fragment, 111);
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
                        openPinLocationFragment(fragment, 111);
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
                            Button buttonRetry = (Button) dialog.findViewById(R.id.btn_try_again);
                            Button buttonExit = (Button) dialog.findViewById(R.id.btn_exit);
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
     * codes 3 and 4 tell the two results apart.
     */
    private void CheckPermission() {
        int readImagesPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
        int readVideoPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO);

        if (readImagesPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 3);
        } else if (readVideoPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_VIDEO}, 4);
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

}
