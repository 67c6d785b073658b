package com.calrovik.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.calrovik.ClassGlobal;
import com.calrovik.greendaodb.TblLocationMaster;
import com.calrovik.greendaodb.TblLocationMasterDao;
import com.calrovik.model.BaseRetroResponse;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared helpers of the submit screens: the route history kept in the local table
 * TBL_LOCATION_MASTER (filled while a position is being fixed, sent as locationHistoryString and
 * cleared after each accepted submit), the location broadcast, the shop-out on out-punch and one
 * shared progress dialog.
 */
public class Utilities {

    private static final String TAG = "Utilities";

    /**
     * The dialog shown by showProgressDialog. There is one for the whole app, so a new call
     * replaces the one still showing.
     */
    private static ProgressDialog progressDialog;

    private final Context mContext;

    public Utilities(Context context) {
        this.mContext = context;
    }

    /**
     * Sends the position of the current location round as the ClassGlobal.BROADCAST_NAME
     * broadcast, with the extras "latitude" and "longitude" the screens' receivers read. The
     * round is over once its position is sent (GetLocationUsingGoogleApi.checkLocationForCount).
     */
    public void broadcastLocation(Context context, double latitude, double longitude) {
        GetLocationUsingGoogleApi.checkLocationForCount = false;
        Intent intent = new Intent(ClassGlobal.BROADCAST_NAME);
        intent.setPackage(context.getPackageName());
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        context.sendBroadcast(intent);
    }

    /**
     * Adds one fix to the route history.
     */
    public void saveLocationHistory(Location location) {
        try {
            TblLocationMaster tblLocationMaster = new TblLocationMaster();
            tblLocationMaster.setLatitude(location.getLatitude());
            tblLocationMaster.setLongitude(location.getLongitude());
            tblLocationMaster.setAccuracy(location.getAccuracy());
            tblLocationMaster.setProvider(location.getProvider());
            tblLocationMaster.setTime(location.getTime());
            getLocationMasterDao().insert(tblLocationMaster);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the route history (every fix stored since the last truncateDatabase) as a JSON
     * array, oldest first. An empty history gives "[]"; a database failure gives "".
     */
    public String getLocationRouteHistory() {
        try {
            List<TblLocationMaster> locationList = getLocationMasterDao().loadAll();
            return new Gson().toJson(locationList);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Clears the route history. Called once the server has accepted a submit that carried it,
     * so the next submit sends only the fixes taken after this one.
     */
    public void truncateDatabase() {
        try {
            getLocationMasterDao().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private TblLocationMasterDao getLocationMasterDao() {
        return ((App) mContext.getApplicationContext()).getDaoSession().getTblLocationMasterDao();
    }

    /**
     * Closes the shop visit still open when the user punches out. The open visit is the one the
     * preferences record ("lastShopInOutStatus" "1", "lastOutletId", "lastFarmerId", as the
     * background tracking reads them); it is closed at the out-punch position through
     * addShopInOut, and the preferences are cleared once the server accepts. Nothing is sent when
     * no visit is open.
     */
    public static void shopOutOnOutPunch(Context context, Location location) {
        SharedPreferences prefs = context.getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        if (!prefs.getString("lastShopInOutStatus", "0").equals("1")) {
            return;
        }
        Context appContext = context.getApplicationContext();
        try {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("userId", prefs.getString("user_id", ""));
            hashMap.put("outletId", prefs.getString("lastOutletId", ""));
            hashMap.put("farmerId", prefs.getString("lastFarmerId", ""));
            hashMap.put("shopInOutStatus", "0");
            hashMap.put("latitude", String.valueOf(location.getLatitude()));
            hashMap.put("longitude", String.valueOf(location.getLongitude()));
            hashMap.put("geoAddress", ClassGlobal.getGeoAddress(context, location.getLatitude(), location.getLongitude()));
            hashMap.put("strNetworkInfo", NetworkUtils.getNetworkInfo(context));
            hashMap.put("strBatteryInfo", String.valueOf(BatteryUtils.getBatteryPercentage(context)));

            MyRetrofit.getRetrofitAPI().addShopInOut(hashMap).enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                    if (response.body() != null && response.body().getStatus()) {
                        appContext.getSharedPreferences("CalroVik", Context.MODE_PRIVATE).edit()
                                .putString("lastShopInOutStatus", "")
                                .putString("lastOutletId", "")
                                .putString("lastFarmerId", "")
                                .apply();
                    } else {
                        Log.e(TAG, "shopOutOnOutPunch: shop out not accepted");
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                    Log.e(TAG, "shopOutOnOutPunch: ", t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the shared "Please Wait..." dialog, which cannot be cancelled. A dialog still showing
     * from an earlier call is closed first.
     */
    public static void showProgressDialog(Context context) {
        dismissProgressDialog();
        try {
            progressDialog = ClassGlobal.showProgressDialog(context, "Please Wait...");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the shared dialog if it is showing. Safe to call when none is shown or its screen is
     * already gone.
     */
    public static void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressDialog = null;
    }

    /**
     * True when value lies within threshold of zero, so isZero(v, 0D) is an exact zero test.
     */
    public static boolean isZero(double value, double threshold) {
        return value >= -threshold && value <= threshold;
    }

    /**
     * The position of the subscription's entry in getCallCapablePhoneAccounts(). Where that is
     * not possible, the SIM slot index is used as the position.
     */
    public static int accountIndexFor(Context context, int subscriptionId, int simSlotIndex) {
        try {
            TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telecomManager != null && telephonyManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                List<PhoneAccountHandle> phoneAccounts = telecomManager.getCallCapablePhoneAccounts();
                for (int j = 0; j < phoneAccounts.size(); j++) {
                    TelephonyManager accountTelephony = telephonyManager.createForPhoneAccountHandle(phoneAccounts.get(j));
                    if (accountTelephony != null && accountTelephony.getSubscriptionId() == subscriptionId) {
                        return j;
                    }
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return simSlotIndex;
    }
}
