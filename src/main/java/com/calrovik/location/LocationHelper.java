/*
 * Uploads the locally stored location rows for one user as a single form request and, after the
 * server confirms, deletes the rows that were sent. getAllLocations asks the shared
 * LocationRepository for the rows and passes itself as the callback, so the repository hands the
 * list to setLocations. setLocations serializes the list to a JSON array and posts it with the
 * user id and, when given, the daily transaction id. The network call is asynchronous; on a
 * confirmed success the cleanup runs on its own single-use thread.
 */
package com.calrovik.location;

import android.content.Context;
import android.util.Log;

import com.calrovik.database.location.LocationRepository;
import com.calrovik.database.location.MyLocation;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.utils.CommonUtil;
import com.calrovik.utils.MyRetrofit;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uploads every stored location for the current user in one request. Once the server reports
 * success, it removes the uploaded rows from the local location table.
 */
public class LocationHelper implements LocationRepository.SetLocations {
    private Context mContext;

    /**
     * Read from the "CalroVik" preferences at construction; it is an empty string when no user is
     * stored, and that empty value is still sent.
     */
    private String userId;
    LocationRepository locationRepository;
    /**
     * Optional; when it is null the request leaves out the dailyTranId field rather than sending
     * an empty one.
     */
    private String dailyTranId;
    private long lastOutPunchTimeStamp;

    public LocationHelper(Context mContext, String dailyTranId) {
        this.mContext = mContext;
        this.userId = mContext.getSharedPreferences("CalroVik", Context.MODE_PRIVATE).getString("user_id", "");
        locationRepository = LocationRepository.getInstance(mContext);
        this.dailyTranId = dailyTranId;
    }

    public LocationHelper(Context mContext, String dailyTranId, long lastOutPunchTimeStamp) {
        this.mContext = mContext;
        this.userId = mContext.getSharedPreferences("CalroVik", Context.MODE_PRIVATE).getString("user_id", "");
        locationRepository = new LocationRepository(mContext);
        locationRepository = LocationRepository.getInstance(mContext);
        this.dailyTranId = dailyTranId;
        this.lastOutPunchTimeStamp = lastOutPunchTimeStamp;
    }

    /**
     * Returns before any upload happens; the repository calls setLocations with the rows, and the
     * request itself is queued from there.
     */
    public void getAllLocations() {
        locationRepository.getLocations(this);
    }

    @Override
    public void setLocations(List<MyLocation> listLocations) {
        // The explicit list type makes Gson serialize every element as MyLocation; with an empty
        // list the body field is "[]" and lastUploadedId stays 0.
        String strData = new Gson().toJsonTree(listLocations, new TypeToken<List<MyLocation>>() {
        }.getType()).getAsJsonArray().toString();

        Log.d("AllLocations", strData);
        // The rows come oldest first, so the last one's id bounds what this request uploads.
        final int lastUploadedId = listLocations.isEmpty() ? 0 : listLocations.get(listLocations.size() - 1).getId();
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("userId", userId);
            if (dailyTranId != null) {
                hashMap.put("dailyTranId", dailyTranId);
            }
            hashMap.put("strAllLocations", strData);

            // enqueue returns at once, and only onResponse or onFailure learns the outcome.
            // Neither retries, so rows that were not confirmed stay in the table for the next
            // call.
            MyRetrofit.getRetrofitAPI().addLocation(hashMap).enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                    try {
                        // Three outcomes keep the rows: no body, a non-2xx code (logged), or a
                        // body whose status is false (not logged).
                        if (response.body() != null) {
                            if (response.isSuccessful()) {
                                if (response.body().getStatus()) {
                                    // The removal runs off the callback thread on a fresh
                                    // single-thread executor. Calling shutdown right after still
                                    // lets this one queued task finish, and then the thread ends.
                                    ExecutorService executor = Executors.newSingleThreadExecutor();
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only the uploaded rows are removed; fixes stored while
                                            // the request was in flight stay for the next upload.
                                            // When none did, the last point is saved back with
                                            // distance "0", leaving one point to continue from.
                                            MyLocation lastLocation = locationRepository.getLastLocation();
                                            lastLocation.setDistance("" + 0);
                                            locationRepository.removeUpTo(lastUploadedId);
                                            // getLastLocation is read again after removeUpTo; a
                                            // non-null result means a newer fix survived the
                                            // removal, and that fix becomes the point to continue
                                            // from.
                                            if (locationRepository.getLastLocation() == null) {
                                                CommonUtil.saveLocationInDb(mContext, lastLocation);
                                            }
                                        }
                                    });
                                    executor.shutdown();
                                }
                            } else {
                                Log.e("TAG", "onResponse: Request Unsuccessful : " + response.message());
                            }
                        } else {
                            Log.e("TAG", "onResponse: Request body null");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Log.e("TAG", "onResponse: ", ex);
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                    // Network failures are only logged; nothing is removed.
                    Log.e("TAG", "onFailure: ", t);
                }
            });
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
