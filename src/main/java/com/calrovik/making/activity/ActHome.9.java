package com.calrovik.making.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.adapters.DashboardMenuItemsAdapter;
import com.calrovik.adapters.SliderPagerAdapter;
import com.calrovik.database.location.LocationRepository;
import com.calrovik.database.menu.DashboardMenuRepo;
import com.calrovik.model.BannerImages;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.ModelDashboardMenu;
import com.calrovik.model.ModelEmpStatus;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.Constants;
import com.calrovik.utils.MyLocationHelper;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.SharedPref;
import com.viewpagerindicator.CirclePageIndicator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActHome extends AppCompatActivity implements LocationRepository.SetLocations, DashboardMenuItemsAdapter.AdapterClickListener, MyLocationHelper.LocationUpdateListener {
    ClassConnectionDetector cd;
    public static Dialog popup_dialog;
    boolean isPunchDialogShowing;
    String user_id;
    boolean isFarmer;
    String user_type, strLoginType;
    DashboardMenuRepo dashboardMenuRepo;
    Timer timers;
    ViewPager viewPager;
    CirclePageIndicator circlePagerIndicator;
    public SliderPagerAdapter sliderPagerAdapter;
    private ArrayList<BannerImages> bannerImages;
    static boolean isEmpActive = false;
    String resultString = "";
    List<String> list;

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

    private DashboardMenuItemsAdapter adapter;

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

}
