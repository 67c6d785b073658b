/*
 * Uploads all stored GPS status rows for the current user in one request and removes them once the
 * server confirms. updateGpsStatus must run first, because it fills the static context, user id
 * and repository that the instance methods use, and then starts the read. The repository calls
 * back setGpsInfo with the rows, which are serialized to a JSON array and posted.
 */
package com.calrovik.location;

import android.content.Context;
import android.util.Log;

import com.calrovik.database.gps.GpsInfo;
import com.calrovik.database.gps.GpsRepository;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.utils.MyRetrofit;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateGPSStatus implements GpsRepository.SetGpsInfo {
    private static GpsRepository gpsRepository;
    private static Context mContext;
    private static String userId;

    /**
     * Each call replaces the static fields, so overlapping calls share the most recent context and
     * repository.
     */
    public static void updateGpsStatus(Context context){
        mContext = context;
        userId = mContext.getSharedPreferences("CalroVik", Context.MODE_PRIVATE).getString("user_id", "");
        gpsRepository = new GpsRepository(mContext);
        UpdateGPSStatus updateGPSStatus = new UpdateGPSStatus();
        updateGPSStatus.getAllGpsInfo();

    }
    public void getAllGpsInfo(){
        gpsRepository.getGpsInfo(this);
    }

    @Override
    public void setGpsInfo(List<GpsInfo> gpsInfos) {
        String strData = new Gson().toJsonTree(gpsInfos, new TypeToken<List<GpsInfo>>() {
        }.getType()).getAsJsonArray().toString();
        Log.d("AllLocations", strData);
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("userId", userId);
            hashMap.put("strAllGpsInfo", strData);

            MyRetrofit.getRetrofitAPI().addGpsInfo(hashMap).enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                    try {
                        if (response.body() != null) {
                            // Requires HTTP 200 exactly; any other code, a null body or a false
                            // status leaves the rows stored for a later call.
                            if (response.code() == 200) {
                                if (response.body().getStatus()) {
                                    gpsRepository.removeALl();
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // Failures and exceptions are dropped silently; nothing is retried or removed.
                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {

                }
            });
        } catch (Exception e){

        }
    }
}
