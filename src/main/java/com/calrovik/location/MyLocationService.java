/*
 * Runs a location-tracking service that asks the fused provider for a high-accuracy fix once a
 * minute. It stores each fix with its reverse-geocoded address and the distance from the
 * previously stored point. A client binds through LocalBinder, calls requestLocationUpdates to
 * start the stream and removeLocationUpdates to stop it, while a shared preference mirrors whether
 * updates are on. Binding takes the service out of the foreground, and unbinding puts it back when
 * updates are on and the unbind was not caused by a configuration change. Each fix flows through
 * onNewLocation, getCompleteAddressString and saveLocationToDatabase, then calculateDistance, the
 * notification refresh and the late-hour cutoff.
 */
package com.calrovik.location;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.database.location.LocationRepository;
import com.calrovik.database.location.MyLocation;
import com.calrovik.utils.BatteryUtils;
import com.calrovik.utils.GPSTracker;
import com.calrovik.utils.NetworkUtils;
import com.calrovik.utils.Utilities;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MyLocationService extends Service {

    /**
     * The name of the channel
     */
    private static final String CHANNEL_ID = "channelId";
    /**
     * Intent extra key; onStartCommand stops updates and the service when an incoming intent
     * carries it set to true.
     */
    private static final String EXTRA_STARTED_FROM_NOTIFICATION = "com.demo.backgroundlocationqstarted_from_notification";
    /**
     * Returned from onBind so that a client in the same process can reach this instance.
     */
    private final IBinder mBinder = new LocalBinder();
    /**
     * The desired update interval for location request 60 seconds.
     */
    private static final long UPDATE_INTERVAL_IN_MIL = 60000;

    /**
     * The fastest update interval for location request 60 seconds.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MUL = 60000;

    /**
     * The Id for the notification.
     */
    private static final int NOTI_ID = 101;

    /**
     * points whether the configuration change occurs or not
     */
    private boolean mChangingConfiguration = false;

    /**
     * contains the entry point for the fused location api
     */
    private FusedLocationProviderClient mFusedLocationProviderClient;

    /**
     * the callback to the fused location api
     */
    private LocationCallback mLocationCallback;

    /**
     * the handler related to the background thread
     */
    private Handler mServiceHandler;

    /**
     * The current location.
     */
    private Location mLocation;

    /**
     * sets accuracy related stuff to the FusedLocationProviderClient
     */
    private LocationRequest mLocationRequest;

    /**
     * the notification manager
     */
    private NotificationManager mNotificationManager;
    /**
     * Starts as the shared instance from onCreate; onBind and onRebind replace it with a fresh
     * LocationRepository.
     */
    private LocationRepository locationRepository;
    private List<Location> mLocations;

    public MyLocationService() {
    }

    /**
     * The callback and the request are built here, before any client can call
     * requestLocationUpdates, which passes both to the provider. getLastLocation only seeds
     * mLocation asynchronously and may leave it null.
     */
    @Override
    public void onCreate() {

        //create the FusedLocationProviderClient
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        if (locationRepository == null) {
            locationRepository = new LocationRepository(this);
        }
        locationRepository = LocationRepository.getInstance(this);
        //get the location when an event occur
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Only the newest fix of a batch is handled; earlier fixes in the same result are
                // dropped.
                onNewLocation(locationResult.getLastLocation());
            }
        };

        createLocationRequest();
        getLastLocation();

        // The background thread's looper is quit in onDestroy. Location fixes are not delivered
        // here but on the looper passed to requestLocationUpdates.
        HandlerThread handlerThread = new HandlerThread("LocationTest");
        handlerThread.start();
        mServiceHandler = new Handler(handlerThread.getLooper());

        //instantiate the notification manager
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist from Android O onward; IMPORTANCE_LOW with no sound and no
        // badge keeps the ongoing notification quiet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the channel
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, "NEW", NotificationManager.IMPORTANCE_LOW);

            // Set the Notification Channel for the Notification Manager.
            mChannel.setSound(null, null);
            mChannel.setShowBadge(false);
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Set so that an unbind caused by the configuration change does not promote the service to
        // the foreground; onBind and onRebind clear it.
        mChangingConfiguration = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An intent without the extra, such as the one sent by requestLocationUpdates, leaves
        // tracking running. START_NOT_STICKY means the system does not restart the service after
        // killing it.
        if (intent.getBooleanExtra(EXTRA_STARTED_FROM_NOTIFICATION, false)) {
            removeLocationUpdates();
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    /**
     * removes the location data
     */
    public void removeLocationUpdates() {
        // The preference is set to false only after the provider accepts the removal. If anything
        // here throws, the preference is set back to true because updates are still registered,
        // and stopSelf is not reached.
        try {
            mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
            Common.setRequestingLocationUpdates(this, false);
            stopSelf();
        } catch (Exception e) {
            Common.setRequestingLocationUpdates(this, true);
            e.printStackTrace();
        }
    }

    /**
     * gets location of the device
     */
    private void getLastLocation() {
        try {
            // Runs once at creation. A failed task or a null result (no cached fix) leaves
            // mLocation unchanged, and a SecurityException is thrown when location permission is
            // missing.
            mFusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                @Override
                public void onComplete(Task<Location> task) {
                    if (task.isSuccessful() && task.getResult() != null) {
                        mLocation = task.getResult();
                    } else {
                        Log.d("FAILED", "Failed to get Location");
                    }
                }
            });
        } catch (SecurityException unlikely) {
            unlikely.printStackTrace();
        }
    }

    /**
     * init the LocalRequest according to the specified accuracy
     */
    private void createLocationRequest() {
        // Interval and fastest interval are both 60000 ms, so fixes are asked for once a minute
        // and are not delivered faster even when other apps request more often.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MIL);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MUL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * called on every location updates
     *
     * @param location the current location
     */
    private void onNewLocation(Location location) {
        // getCompleteAddressString also saves the fix, with an empty address when geocoding
        // returns none.
        mLocation = location;

        String strAdd = getCompleteAddressString(location);
        // Runs after the fix is saved. It reads the "lastLatitude"/"lastLongitude" preferences,
        // which are separate from the "lastLatitudeDetails" keys that the save step updates.
        calculateDistance(mLocation);

        // The notification is refreshed only while the service runs in the foreground; while a
        // client is bound there is no notification to update.
        if (isServiceRunningInForeground(this)) {
            //update the cuurent location text on the notification
            mNotificationManager.notify(NOTI_ID, getNotification());
        }
        //remove all location updates
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour >= 23) {
            removeLocationUpdates();
        }
    }

    /**
     * get the configured notification for this service
     *
     * @return the configured notification
     */
    private Notification getNotification() {
        Intent intent = new Intent(this, MyLocationService.class);

        // The text only feeds the ticker; the title is a fixed string.
        String text = Common.getLocationText(mLocation);

        intent.putExtra(EXTRA_STARTED_FROM_NOTIFICATION, true);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setContentTitle("Welcome To Fritz Haber Agritech LLP").setOngoing(true).setPriority(Notification.PRIORITY_HIGH).setSmallIcon(R.mipmap.ic_launcher).setTicker(text).setSound(null).setVibrate(null).setWhen(System.currentTimeMillis());

        // Set the Channel ID for Android O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and above a notification is not shown without a valid channel id, so this must
            // match the channel created in onCreate.
            builder.setChannelId(CHANNEL_ID); // Channel ID
        }
        return builder.build();
    }

    /**
     * Returns false when the service runs but is not in the foreground, for example while a client
     * is bound.
     */
    private boolean isServiceRunningInForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans the running services for this class's name running in the foreground.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (getClass().getName().equals(service.service.getClassName()) && service.foreground) {
                return true;
            }
        }
        return false;
    }

    /**
     * requsets for the location updates
     */
    public void requestLocationUpdates() {
        // The flag is written before the request so that onUnbind sees updates as active.
        // startService makes the service started as well as bound, so it keeps running after the
        // client unbinds.
        Common.setRequestingLocationUpdates(this, true);
        startService(new Intent(getApplicationContext(), MyLocationService.class));
        try {
            // Passing Looper.myLooper() delivers fixes on the looper of the thread that calls this
            // method.
            mFusedLocationProviderClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
        } catch (SecurityException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Called when a client binds; the service leaves the foreground while a client is bound.
     *
     * @param intent the intent
     * @return bound service
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind replaces the shared repository with a new instance. stopForeground(true) also
        // removes the ongoing notification while a client holds the service.
        locationRepository = new LocationRepository(this);
        stopForeground(true);
        mChangingConfiguration = false;
        return mBinder;
    }

    @Override
    public void onRebind(Intent intent) {
        locationRepository = new LocationRepository(this);
        stopForeground(true);
        mChangingConfiguration = false;
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Promotes the service to the foreground only on a real unbind while updates are on, so it
        // keeps running with a visible notification after the client leaves.
        if (!mChangingConfiguration && Common.requestingLocationUpdates(this)) {
            startForeground(NOTI_ID, getNotification());
        }
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        mServiceHandler.removeCallbacks(null);
        // Ends the HandlerThread started in onCreate.
        mServiceHandler.getLooper().quit();
        super.onDestroy();
    }

    /**
     * Builds one MyLocation row from a fix and inserts it. The mock flag becomes 1 or 0 and the
     * distance from the previous saved point is rounded to two decimals; accuracy and distance are
     * stored as strings.
     */
    void saveLocationToDatabase(Location location, String address) {
        boolean isFromMockProvider = location.isFromMockProvider();

        int intIsMockLocation = isFromMockProvider == true ? 1 : 0;

        MyLocation myLocation = new MyLocation();
        Double distanceParticular = 0.0;
        SharedPreferences saveData = getSharedPreferences("CalroVik", MODE_PRIVATE);

        // A stored 0.0 in either coordinate, including the default when nothing was saved, counts
        // as no previous point, so the first fix of a run gets distance 0.0.
        float lastLatDetails = saveData.getFloat("lastLatitudeDetails", 0.0f);
        float lastLongDetails = saveData.getFloat("lastLongitudeDetails", 0.0f);

        if (lastLatDetails != 0.0f && lastLongDetails != 0.0f) {
            Location locationstartPosition = new Location("");
            locationstartPosition.setLatitude(lastLatDetails);
            locationstartPosition.setLongitude(lastLongDetails);
            Location locationEndPosition = new Location("");
            locationEndPosition.setLatitude(location.getLatitude());
            locationEndPosition.setLongitude(location.getLongitude());
            float distance = 0.0f;
            if (locationstartPosition.getLatitude() != 0) {
                distance = locationstartPosition.distanceTo(locationEndPosition);
            }
            // Format then parse rounds the distance in metres to two decimal places with the
            // default HALF_EVEN mode: 123.456 becomes "123.46" and then 123.46. The same instance
            // formats and parses, so the locale symbols match.
            DecimalFormat df1 = new DecimalFormat("##.00");
            try {
                // parse() yields a Long for whole values, so convert through Number
                Number number = df1.parse(df1.format(distance));
                distanceParticular = number.doubleValue();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SharedPreferences.Editor editSaveData = getSharedPreferences("CalroVik", MODE_PRIVATE).edit();
            // Both branches store the current fix as the next starting point. Coordinates are kept
            // as float, about seven significant digits, and commit writes synchronously before the
            // row is inserted.
            editSaveData.putFloat("lastLatitudeDetails", (float) location.getLatitude());
            editSaveData.putFloat("lastLongitudeDetails", (float) location.getLongitude());
            editSaveData.commit();
        } else {
            SharedPreferences.Editor editSaveData = getSharedPreferences("CalroVik", MODE_PRIVATE).edit();
            editSaveData.putFloat("lastLatitudeDetails", (float) location.getLatitude());
            editSaveData.putFloat("lastLongitudeDetails", (float) location.getLongitude());
            editSaveData.commit();
        }

        myLocation.setLatitude(location.getLatitude());
        myLocation.setLongitude(location.getLongitude());
        myLocation.setTime(location.getTime());
        myLocation.setAccuracy("" + location.getAccuracy());
        myLocation.setProvider(location.getProvider());
        myLocation.setAddress(address);
        // The distance is the string form of the double, e.g. "123.46", or "0.0" when there was no
        // previous point or parsing failed.
        myLocation.setDistance("" + distanceParticular);
        myLocation.setIsMockLocation(intIsMockLocation);

        locationRepository.insertLocation(myLocation);
    }

    private String getCompleteAddressString(Location location) {
        String strAdd = "";
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            // Geocoder can throw or return an empty list. An empty list fails on get(0) and is
            // caught like any other error, so strAdd stays empty and the fix is saved without it.
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder();
                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                strAdd = strReturnedAddress.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Saving happens here whatever geocoding returned, so callers of this method must not save
        // the fix again.
        saveLocationToDatabase(location, strAdd);
        return strAdd;
    }

    /**
     * Compares the fix with the point stored under "lastLatitude"/"lastLongitude". A stored
     * latitude of 0.0 (the default) leaves distance at 0.0, which never exceeds the threshold.
     */
    private void calculateDistance(Location location) {
        Utilities util = new Utilities(getApplicationContext());
        GPSTracker gpsTracker = new GPSTracker(this);
        double distance = 0.0;
        String shopInOutStatus = "";
        int shopInOutDistance = 50;
        Location lastLocation = new Location("");
        SharedPreferences prefs = getSharedPreferences("CalroVik", MODE_PRIVATE);
        lastLocation.setLatitude(prefs.getFloat("lastLatitude", 0.0f));
        lastLocation.setLongitude(prefs.getFloat("lastLongitude", 0.0f));

        if (lastLocation.getLatitude() != 0.0) {
            distance = (double) lastLocation.distanceTo(location);
        }

        // The threshold is stored as a string, and a missing value gives 50 metres. A non-numeric
        // value throws NumberFormatException out of onNewLocation after the fix has already been
        // saved.
        shopInOutDistance = Integer.parseInt(prefs.getString("shopInOutDistance", "50"));
        shopInOutStatus = prefs.getString("lastShopInOutStatus", "0");
        // With threshold 50, a distance of 72.3 and last status "1", the map is built. At 40.0, or
        // with status "0", nothing is built and only the log line runs.
        if (distance > shopInOutDistance && shopInOutStatus.equals("1")) {
            Map<String, String> hashMap = new HashMap<>();
            String locationHistoryString = util.getLocationRouteHistory();
            String geoAddress = ClassGlobal.getGeoAddress(this, location.getLatitude(), location.getLongitude());
            hashMap.put("locationHistoryString", locationHistoryString);
            hashMap.put("differenceByAndroid", String.valueOf(distance));
            hashMap.put("shopInOutDistance", String.valueOf(shopInOutDistance));
            hashMap.put("userId", prefs.getString("user_id", ""));

            hashMap.put("outletId", prefs.getString("lastOutletId", ""));
            hashMap.put("farmerId", prefs.getString("lastFarmerId", ""));
            // The map records status "0" and blank last-outlet and last-farmer values; the
            // preferences themselves are not changed here.
            hashMap.put("shopInOutStatus", "0");
            hashMap.put("latitude", String.valueOf(location.getLatitude()));
            hashMap.put("longitude", String.valueOf(location.getLongitude()));
            hashMap.put("networkLatitude", String.valueOf(gpsTracker.getNetworkLatitude()));
            hashMap.put("networkLongitude", String.valueOf(gpsTracker.getNetworkLongitude()));
            hashMap.put("gpsLatitude", String.valueOf(gpsTracker.getGPSLatitude()));
            hashMap.put("gpsLongitude", String.valueOf(gpsTracker.getGPSLongitude()));
            hashMap.put("geoAddress", geoAddress);
            hashMap.put("strNetworkInfo", NetworkUtils.getNetworkInfo(this));
            hashMap.put("strBatteryInfo", String.valueOf(BatteryUtils.getBatteryPercentage(this)));

            hashMap.put("lastShopInOutStatus", "");
            hashMap.put("lastOutletId", "");
            hashMap.put("lastFarmerId", "");
        }
        // Logs the distance, the threshold and the last outlet id on every fix, whether or not the
        // map was built.
        Log.d("ShopInShopOut", distance + "  == " + shopInOutDistance + " === " + prefs.getString("lastOutletId", ""));

    }

    /**
     * Lets a client in the same process get this service instance after binding, so it can call
     * requestLocationUpdates or removeLocationUpdates directly.
     */
    public class LocalBinder extends Binder {
        public MyLocationService getService() {
            return MyLocationService.this;
        }
    }
}
