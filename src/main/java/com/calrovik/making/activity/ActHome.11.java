package com.calrovik.making.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;
import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.adapters.DashboardMenuItemsAdapter;
import com.calrovik.database.location.LocationRepository;
import com.calrovik.making.fragment.FragmentAboutUS;
import com.calrovik.making.fragment.FragmentMockLocationAlert;
import com.calrovik.model.BannerImages;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.InpunchPendingModel;
import com.calrovik.model.MockLocationFlag;
import com.calrovik.model.ModelDailyTrans2;
import com.calrovik.utils.MyLocationHelper;
import com.calrovik.utils.MyRetrofit;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import okhttp3.RequestBody;

import okio.Buffer;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen. It keeps punch state, mock-location state and the banner pager. The punch and
 * mock-location fields are static so they outlive any single instance, including the relaunch done
 * in onRestart.
 */
public class ActHome extends AppCompatActivity implements LocationRepository.SetLocations, DashboardMenuItemsAdapter.AdapterClickListener,
    MyLocationHelper.LocationUpdateListener {


    private SharedPreferences prefs1;
    String user_id;
    String user_id_for_inpunch;
    Dialog dialogForUserIdCheck;
    TextView okay_text, textView;
    public ArrayList<InpunchPendingModel> inpunchPendingModelArrayList;
    ViewPager viewPager;

    public static int Flag;

    static public String strStatus = "";
    static public String isAttendedDate = "";
    static public String strExpenseStatus;

    static public String strFlagMock;


    TableRow tr_Emp_output_report;



    static public TableRow tr_InoutCount;
    String resultString = "", strstatus = "";
    TextView tvInoutCount1;

    Timer timers;
    private ArrayList<BannerImages> bannerImages;
    int page;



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


    static public String strInOutStatus = "In Punch";

    static public TextView tv_in_out;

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


    /**
     * Runs on the Timer thread, so pager updates are posted to the UI thread. With 3 banners,
     * items 0, 1, 2 and 3 are set. On the next tick page is 4, which is greater than 3, so the
     * timer is cancelled and pageSwitcher(3) starts again from 0.
     */
    class RemindTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(() -> {
                // An empty banner list makes every tick do nothing, and page is never advanced.
                if (bannerImages.size() > 0) {
                    if (page > bannerImages.size()) {
                        timers.cancel();
                        page = 0;
                        pageSwitcher(3);
                    } else {
                        viewPager.setCurrentItem(page++);
                    }
                }

            });
        }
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
