package com.calrovik.making.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.adapters.DashboardMenuItemsAdapter;
import com.calrovik.database.location.LocationRepository;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.Vehicle;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.GetLocationUsingGoogleApi;
import com.calrovik.utils.MyLocationHelper;
import com.calrovik.utils.MyRetrofit;
import com.google.android.material.textfield.TextInputLayout;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen that drives the in/out punch dialog: vehicle type, km readings, selfie, then the
 * location check before submitting.
 */
public class ActHome extends AppCompatActivity implements LocationRepository.SetLocations, DashboardMenuItemsAdapter.AdapterClickListener,
        MyLocationHelper.LocationUpdateListener {

    private ProgressDialog dialog;
    public static GetLocationUsingGoogleApi getLocationUsingGoogleApi;
    public static Dialog popup_dialog;
    ClassConnectionDetector cd;
    public static ImageView ivSelfieImage, ivSelfieImage12;
    ImageView btnInpPunchOutPunch;
    TextView tvInpuchOutpunch;
    EditText etOpeningKm, etClosingKm, etRemark;
    Button btnSubmit;
    public static String watermark;
    public static String strStatus = "";
    public static String in_out_status;
    public static boolean isSelfieTaken = false;
    private long mLastClickTime = 0;
    public static String openingKms = "";
    public static String route = "";
    private int msg;
    private Uri imageUri;
    Bitmap imagebitmap;
    File file;
    String stringImagrurl;
    public Handler handlerSetimageToimageview;
    EditText etRoute;
    String user_id;
    boolean isPunchDialogShowing;

    String vehicleTypeId = "";
    String resultString = "";
    String strStartingClosingKmAmount;
    Spinner spTravelingMode;
    String strVehicleTypeId = "";
    ArrayAdapter<Vehicle> vehicleArrayAdapter;
    double latitude;
    double longitude;
    String activityId;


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
                    startActivityForResult(cameraIntent, 101);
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


}
