/*
 * Collects the app's shared constants and static helpers in one place: image identifiers, date
 * patterns, server addresses, preference keys and mutable globals, alongside utilities for
 * rounding, permissions, geocoding, files, image encoding, dialogs, navigation and network errors.
 * Every helper is static and stateless except for a few that read or write shared fields.
 * getOnPouseBackground records a pause time that getOnResumeBackground later compares against.
 * getAppInfo and onBackPressedNew call each other, and the isDialogShown flag keeps repeated
 * status checks from stacking exit dialogs. The SharedPreferences file named by PREFERENCES backs
 * the punch-in checks.
 */
package com.calrovik;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.NoConnectionError;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.OrderListStatus;
import com.calrovik.utils.BaseResponseFlag;
import com.calrovik.utils.DateTimeUtils;
import com.calrovik.utils.DateUtils;
import com.calrovik.utils.MyRetrofit;
import com.google.android.material.appbar.AppBarLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every member is static, so its fields behave as process-wide globals: a value written by one
 * screen is seen by every other caller until it is overwritten or the process ends.
 */
public class ClassGlobal {
    /**
     * Shared file slot with no owner; whatever one caller stores here stays visible to all others
     * until it is replaced.
     */
    public static File file;
    /**
     * Name of the SharedPreferences file that getInPunchDate and isInPunched read. They look up
     * the "attend_date" string (dd-MM-yyyy) and the "isAttend" boolean in it.
     */
    public static final String PREFERENCES = "CalroVik";
    /**
     * Integer identifiers for image kinds. These first six are non-final and can be reassigned at
     * runtime, unlike the final identifiers that follow them.
     */
    public static int FARMER_REGISTRATION_IMAGE = 1001;
    public static int KM_READING_IMAGE = 1002;
    public static int CHEQUE_IMAGE_NAME = 1003;
    public static int ORDER_IMAGE_NAME = 1004;
    public static int DEALER_IMAGE_PROOF = 1005;
    public static int SHOP_IMAGE = 1006;
    public static final int MEETING_IMAGE = 1007;
    public static final int FUEL_BILL_IMAGE = 1008;
    public static final int COUPON_IMAGE = 1009;
    public static final int Feild_IMAGE = 1010;
    public static final int PLOT_IMAGE = 1011;
    public static final int VISITOR_IMAGE = 1012;
    public static final int ROUGHING = 1013;
    public static final int PLOT_WITH_SELF = 1014;
    public static final int BILL_PROOOF_IMAGE = 1015;
    public static final int PHOTO_WITH_DEALER = 1016;
    public static final int EXPENSE_IMAGES = 1016;
    public static final int VEHICLE_HIRED_CHARGES = 1017;
    public static final int SNACKS_CHARGES = 1018;
    public static final int TENT_CHARGES = 1019;
    public static final int HOTEL_CHARGES = 1020;
    public static final int MISC_CHARGES = 1021;
    public static final int RECORD_VIDEO = 1022;


    public static final int MALE_IMAGE = 1112;
    public static final int FEMALE_IMAGE = 1113;
    public static final int PLANT_IMAGE = 1111;
    public static final int FLOWERING_CROP_IMAGE = 1110;


    public static final int CAMPAGIN_IMAGE = 8100;
    public static final int FAQ_IMAGE = 100007;
    public static final String APP_NAME = "Example Farm Company";
    public static final String KEY_IS_RM = "isRm";
    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_LONGITUDE = "longitude";
    public static final String KEY_DESIGNATION = "designation";


    /**
     * Base addresses for uploaded images and for mobile API calls. Both are non-final statics, so
     * any code can swap them at runtime and every later caller sees the new value.
     */
    public static String IMAGE_URL = "https://crm.example/app/uploads/";
    public static String Base_Url = "https://crm.example/app/mobileapi/Mobile_app_for_businessplus/";


    /**
     * SimpleDateFormat patterns. Lowercase hh is the 12-hour clock, so the patterns that use it
     * add the a marker to tell AM from PM. EEEE appends the full weekday name in the formatter's
     * locale.
     */
    public static final String DF_YYYY_MM_DD_EEEE = "yyyy-MM-dd EEEE";
    public static final String DF_DD_MM_YYYY_EEEE = "dd-MM-yyyy EEEE";
    public static final String DF_YYYY_MM_DD_HH_MM_SS_A = "yyyy-MM-dd hh:mm:ss a";
    public static final String DF_YYYY_MM_DD_HH_MM_A = "yyyy-MM-dd hh:mm a";
    public static final String TF_HH_MM_AA = "hh:mm a";
    public static final String TF_HH_MM_SS_AA = "hh:mm:ss a";

    public static final String KEY_SET_HOME_LOC = "setHomeLoc";
    /**
     * Mutable navigation and selection state shared across screens. It starts empty and keeps
     * whatever value was last assigned.
     */
    public static String FROM_WHICH_FRAGMENT = "";
    public static final String DF_DD_MM_YYYY = "dd-MM-yyyy";
    public static final String YYYY_MM_DD_DF = "yyyy-MM-dd";
    public static ActHome actHome;

    /**
     * Process-wide slots for passing image results between screens. The two lists start empty and
     * nothing in this class clears them, so entries remain until a caller removes them.
     */
    public static String imageStoragePath = "";
    public static ArrayList<String> mResults = new ArrayList<>();
    public static ArrayList<String> mCropResults = new ArrayList<>();
    public static File compressedImageFile;
    public static String selectedDealerName = "";

    public static AppBarLayout ll_appbar;

    public static String BROADCAST_NAME = "com.calrovik.ON_LOCATION_CHANGED";
    public static String DIRECTORY_NAME = "CalroVik";
    public static String GREENDAO = "db_calrovik";
    public static boolean ISDealerSelected;
    public static final String ONE= "1";
    public static final String TWO= "2";
    public static final String THREE= "3";
    public static final String FOUR= "4";
    public static final String FIVE= "5";
    public static final String SIX= "6";
    public static final String SEVEN= "7";
    public static final String EIGHT= "8";

    /**
     * Global flag that any screen can set or read; it defaults to false.
     */
    public static boolean IS_DISPATCH_DETAILS_OPEN;

    /**
     * "hh:mm aa" prints the same text as TF_HH_MM_AA, because SimpleDateFormat uses the short
     * AM/PM form for any marker count below four.
     */
    public static final String timeFormat = "hh:mm aa";
    public static final String dateFormat = "yyyy-MM-dd";
    public static final String dateFormatSec = "dd-MM-yyyy";
    public static final String BRITISFOMATDATE = "dd-MM-yyyy";
    public static final String dateTimeFormat = "yyyy-MM-dd hh:mm:ss";


    /**
     * Identifiers for up to four trial-plot images. They are numbered 101–104, outside the 1001+
     * and 9001+ ranges used by the other image identifiers.
     */
    public static int TRAIL_PLOT_IMAGE_1  = 101;
    public static int TRAIL_PLOT_IMAGE_2  = 102;
    public static int TRAIL_PLOT_IMAGE_3  = 103;
    public static int TRAIL_PLOT_IMAGE_4  = 104;

    // Observational plot and GRN images
    public static int OBSERVATIONAL_IMAGE_1 = 9001;
    public static int OBSERVATIONAL_IMAGE_2 = 9002;
    public static int OBSERVATIONAL_IMAGE_3 = 9003;
    public static int OBSERVATIONAL_IMAGE_4 = 9004;
    public static int OBSERVATIONAL_FARMER_IMAGE = 9005;
    public static int OBSERVATIONAL_EMPLOYEE_IMAGE = 9006;

    public static String SIGNATURE_IMAGE_NAME="";

    /**
     * Pause bookkeeping: getOnPouseBackground writes both fields and getOnResumeBackground reads
     * them. The initial "null" time text is never parsed, because the status guard still reads
     * "No" until a pause is recorded.
     */
    public static String strPausestatusIs="No";
    public static String strPauseTime="null";

    /**
     * Rounds half away from zero by rounding the absolute value and then restoring the sign. For
     * example, 2.5 gives 3, 2.49 gives 2 and -2.5 gives -3.
     */
    public static int round(double d) {
        double dAbs = Math.abs(d);
        int i = (int) dAbs;
        // result is the fractional part of the magnitude and lies in [0, 1). Comparing it with 0.5
        // decides whether the integer part is bumped up.
        double result = dAbs - (double) i;
        if (result < 0.5) {
            return d < 0 ? -i : i;
        } else {
            return d < 0 ? -(i + 1) : i + 1;
        }
    }

    public static boolean checkPermissions(Context context) {
        int camera = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        int readSdCard = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeSdCard = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return camera == PackageManager.PERMISSION_GRANTED || readSdCard == PackageManager.PERMISSION_GRANTED || writeSdCard == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Collects only the storage permissions not yet granted and asks for them in a single prompt
     * with request code 1. When both are already granted, no prompt appears. The user's answer
     * arrives later in the activity's onRequestPermissionsResult, not as a return value.
     */
    public static void AllowPermissions(Activity activity) {
        int readSdCard = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeSdCard = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (readSdCard != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (writeSdCard != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[0]), 1);
        }
    }

    /**
     * Reverse-geocodes to the first address line of the best match. Geocoder.getFromLocation
     * blocks the calling thread while it looks up the address. When there is no match, or any
     * exception occurs (no geocoder backend, I/O failure, out-of-range coordinates), the default
     * text is returned instead.
     */
    public static String getGeoAddress(Context context, double lat, double lng) {
        String add = "No Address Found";
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses != null && addresses.size() > 0) {
                add = addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return add;
    }

    /**
     * Scales by 10^places, rounds to a long and divides back. For example, 3.14159 with places 2
     * becomes 314.159, then 314, then 3.14. Math.round sends halves toward positive infinity, and
     * a negative places throws IllegalArgumentException.
     */
    public static double roundFromString(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();
        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }

    /**
     * Opens a share chooser for the file. The content URI comes from the FileProvider registered
     * under the package name plus ".provider", so that authority must exist in the manifest or
     * getUriForFile throws. The MIME type is guessed from the file extension, and the receiving
     * app gets read access through the URI grant flag.
     */
    public static void shareFile(File file, Context context) {
        Intent intentShareFile = new Intent(Intent.ACTION_SEND);
        intentShareFile.setType(URLConnection.guessContentTypeFromName(file.getName()));
        intentShareFile.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context,
                context.getApplicationContext().getPackageName() + ".provider", file));
        intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intentShareFile, "Share File"));
    }

    /**
     * Uses the same arithmetic as roundFromString. Because Math.round rounds halves upward, 7.5
     * with places 0 gives 8.0 but -7.5 gives -7.0. round(double) above gives -8 for that same
     * value.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();
        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }

    /**
     * Formats to a fixed number of decimals with String.format; for example, 3.14159 with places 2
     * gives "3.14". The default locale is used, so the decimal separator may be a comma on some
     * devices. A negative places builds an invalid format pattern; the exception is caught and
     * "0.00" is returned.
     */
    public static String roundTarget(double value, int places) {
        String result = "0.00";
        try {
            result = String.format("%." + places + "f", value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("result=-" + result);
        return result;
    }

    /**
     * Hides the soft keyboard using the window token of the focused view. When nothing has focus,
     * a new View is created so there is still a view to post onto. Any exception is printed and
     * swallowed, so callers never see a failure.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View mView = activity.getCurrentFocus();
            if (mView == null) {
                mView = new View(activity);
            }
            // The lambda needs an effectively final variable, and mView may be reassigned above,
            // so it is copied first.
            View finalMView = mView;
            // Posting the call defers the hide until the view's queue runs it, instead of hiding
            // immediately.
            mView.post(() -> inputMethodManager.hideSoftInputFromWindow(finalMView.getWindowToken(), 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static MultipartBody.Part getMultipartBodyFromImgPath(String imgPath, String imageParam) {
        if (imgPath == null || imgPath.isEmpty()) {
            return null;
        }
        String imgName = DateUtils.getCurrentDate("ddMMyyyy");
        imgName = imgName + "_" + Long.toString(System.currentTimeMillis() / 1000L);
        File f = new File(imgPath);
        // OkHttp's file body reads the file only when the request is written, so the file must
        // still exist when the upload actually runs.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), f);

        return MultipartBody.Part.createFormData(imageParam, imageParam + imgName + imgPath.substring(imgPath.lastIndexOf(".")), requestBody);
    }

    /**
     * Returns an unshown, non-cancellable dialog with Cancel and Yes buttons, so the caller must
     * call show(). A null proceedListener makes Yes just dismiss, and a null or empty title leaves
     * the dialog untitled.
     */
    public static AlertDialog getAlertDialog(Context context, String title, String message, DialogInterface.OnClickListener proceedListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setNegativeButton("Cancel", (dialogInterface, i) -> dialogInterface.dismiss());
        builder.setPositiveButton("Yes", proceedListener == null ? ((dialogInterface, i) -> dialogInterface.dismiss()) : proceedListener);
        return builder.create();
    }

    /**
     * Returns an unshown, non-cancellable dialog holding the message and an Ok button, plus Cancel
     * only when isCancel is true. A null onClickListener makes Ok just dismiss.
     */
    public static AlertDialog getAlertDialog2(Context context, String string, String success_message, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener nulllistener , boolean isCancel)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(success_message);
        builder.setCancelable(false);
        if (isCancel)
        {
            builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
        }
        builder.setPositiveButton("Ok", (onClickListener == null) ? (dialog, which) -> dialog.dismiss() : onClickListener);
        return builder.create();
    }

    /**
     * Builds the same message-plus-Ok dialog as getAlertDialog2, with Cancel only when isCancel is
     * true. The caller must show the returned dialog.
     */
    public static AlertDialog getAlertDialogSec(Context mContext, String title, String success_message, DialogInterface.OnClickListener onClickListener,
                                                DialogInterface.OnClickListener nulllistener , boolean isCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(success_message);
        builder.setCancelable(false);
        if (isCancel) {
            builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
        }
        builder.setPositiveButton("Ok", (onClickListener == null) ? (dialog, which) -> dialog.dismiss() : onClickListener);
        return builder.create();
    }


    /**
     * Shows the dialog at once and returns it. Because it cannot be cancelled by back or an
     * outside touch, the caller owns it and must dismiss it when the work finishes.
     */
    public static ProgressDialog showProgressDialog(Context context, String message) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();

        return progressDialog;
    }


    /**
     * Decodes the file and re-encodes it as JPEG at quality 100, so the output is JPEG bytes
     * whatever the source format was. An unreadable path makes decodeFile return null, the stream
     * stays empty and zero bytes are encoded. Base64.DEFAULT wraps the output with line breaks.
     */
    public static String getBase64FromImgPath(String imgPath) {

        Bitmap bm = BitmapFactory.decodeFile(imgPath);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        if (bm != null) {
            bm.compress(Bitmap.CompressFormat.JPEG, 100, baos); //bm is the bitmap object
        }
        byte[] byteArrayImage = baos.toByteArray();
        return Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
    }

    /**
     * Shows the punch reminder immediately. The later button gets a null listener, which simply
     * closes the dialog.
     */
    public static void showPunchAlert(Context context, DialogInterface.OnClickListener yesListener) {
        new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.msg_havent_done_in_punch))
                .setPositiveButton(context.getString(R.string.title_in), yesListener)
                .setNegativeButton(context.getString(R.string.title_later), null)
                .setCancelable(false)
                .show();
    }

    /**
     * Places the call directly when CALL_PHONE is already granted. Otherwise it launches the
     * permission request and returns without calling, so the launcher's result callback has to
     * start the call again. A null activity makes this a no-op.
     */
    public static void startCall(Activity activity, ActivityResultLauncher<String> callPhonePermissionResult, String mobileNo) {
        if (activity == null) {
            return;
        }

        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            callPhonePermissionResult.launch(Manifest.permission.CALL_PHONE);
        } else {
            activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobileNo)));
        }
    }

    /**
     * Fire-and-forget submission of call details. Success, a rejected response and a network
     * failure are all only logged under the "Call" tag, and nothing is reported back to the
     * caller.
     */
    public static void addCallingHistory(HashMap<String, String> callingJsonData) {

        MyRetrofit.getRetrofitAPI().submitCallingDetails(callingJsonData).enqueue(new Callback<BaseRetroResponse>() {
            @Override
            public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Log.d("Call", "onResponse: " + response.body().getMessage());
                } else {
                    Log.d("Call", "onResponse: Not Record Submit");
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                Log.d("Call", "onResponse: " + t);
            }
        });
    }

    /**
     * Builds and shows an error dialog from a custom layout. The window background is made fully
     * transparent so that only the layout's own shape is visible. The button dismisses the dialog
     * first and then runs the optional listener.
     */
    public static void showErrorDialog(Context mContext, String errorMessage, View.OnClickListener onClickListener) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext, R.style.AlertDialogTheme);

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_error_dailog,
                null);
        builder.setView(view);

        ((TextView) view.findViewById(R.id.textTitle)).setText(mContext.getString(R.string.app_name));
        ((TextView) view.findViewById(R.id.textMessage)).setText(errorMessage);
        ((Button) view.findViewById(R.id.buttonAction)).setText(mContext.getString(R.string.okay));
        ((ImageView) view.findViewById(R.id.imageIcon)).setImageResource(R.drawable.error);

        androidx.appcompat.app.AlertDialog dialog = builder.create();

        view.findViewById(R.id.buttonAction).setOnClickListener(v -> {
                    dialog.dismiss();
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                    }
                }
        );

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        dialog.show();
    }

    /**
     * Single-button form of the warning dialog: shows one Okay button and no No button.
     */
    public static void showWarningDialog(Context mContext, String errorMessage, View.OnClickListener onClickListener) {
        showWarningDialog(mContext, errorMessage, onClickListener, false);
    }

    /**
     * With isShowNoBtn true, the action button reads Yes with the warning background and the No
     * button is made visible. No only dismisses, without calling the listener. With false, the
     * single button reads Okay.
     */
    public static void showWarningDialog(Context mContext, String errorMessage, View.OnClickListener onClickListener, boolean isShowNoBtn) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext, R.style.AlertDialogTheme);

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_warning_dailog,
                null);
        Button buttonNo = view.findViewById(R.id.buttonNo);
        builder.setView(view);

        ((TextView) view.findViewById(R.id.textTitle)).setText(mContext.getString(R.string.app_name));
        ((TextView) view.findViewById(R.id.textMessage)).setText(errorMessage);
        ((ImageView) view.findViewById(R.id.imageIcon)).setImageResource(R.drawable.warning);

        if (isShowNoBtn) {
            ((Button) view.findViewById(R.id.buttonYes)).setText(mContext.getString(R.string.yes));
            ((Button) view.findViewById(R.id.buttonYes)).setBackground(AppCompatResources.getDrawable(mContext, R.drawable.button_warning_background));
            buttonNo.setText(mContext.getString(R.string.no));
            buttonNo.setVisibility(View.VISIBLE);
        } else {
            ((Button) view.findViewById(R.id.buttonYes)).setText(mContext.getString(R.string.okay));
        }

        androidx.appcompat.app.AlertDialog dialog = builder.create();

        view.findViewById(R.id.buttonYes).setOnClickListener(v -> {
                    dialog.dismiss();
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                    }
                }
        );
        buttonNo.setOnClickListener(v -> dialog.dismiss());

        if (dialog.getWindow() != null) {
            // Outside touches are disabled here, so the user must press a button to close the
            // warning.
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        dialog.show();
    }

    /**
     * Turns the throwable into a readable message through getError and shows it in the error
     * dialog, passing the listener through unchanged.
     */
    public static void showResponseError(Activity mContext, Throwable t, View.OnClickListener listener) {
        ClassGlobal.showErrorDialog(mContext, getError(t), listener);
    }

    /**
     * Branch order matters: UnknownHostException and SocketTimeoutException are both subclasses of
     * IOException, so they must be tested before the generic IOException branch. Any other
     * throwable shows its localized message, which prints as "null" when the throwable has none.
     */
    private static String getError(Throwable t) {
        if (t instanceof NoConnectionError) {
            return "Looks like you are not connected to internet. Please check your internet connectivity.";
        } else if (t instanceof UnknownHostException) {
            return "Looks like you are not connected to internet. Please check your internet connectivity.";
        } else if (t instanceof SocketTimeoutException) {
            return "Poor internet connectivity. Please check your internet connectivity...! Response not received..!";
        } else if (t instanceof IOException) {
            return "Poor internet connectivity. Please check your internet connectivity...! Response not received..!";
        } else {
            return "Unknown Error : " + t.getLocalizedMessage();
        }
    }

    /**
     * Reads the stored in-punch date, written as dd-MM-yyyy under "attend_date", and returns it as
     * epoch milliseconds through DateTimeUtils.getDateFromString.
     */
    public static long getInPunchDate(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String dateStr = sharedPreferences.getString("attend_date", "");

        return DateTimeUtils.getDateFromString(DF_DD_MM_YYYY, dateStr).getTime();
    }

    /**
     * Returns true only when the attend flag is set and the stored date equals today's dd-MM-yyyy
     * string. A flag left over from an earlier day counts as not punched, and a missing date
     * (default "") never matches.
     */
    public static boolean isInPunched(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        boolean isAttend = sharedPreferences.getBoolean("isAttend", false);
        String inPunchDate = sharedPreferences.getString("attend_date", "");

        String currentDate = DateTimeUtils.getCurrentDate(DF_DD_MM_YYYY);
        return (isAttend && currentDate.equals(inPunchDate));
    }

    /**
     * Replaces whatever is in R.id.content_frame with the given fragment, using slide animations.
     * A non-null bundle becomes the fragment's arguments, which must be set before the fragment is
     * added. The back-stack entry is named after the fragment's class so popBackStack can target
     * it by name. commit() throws if it runs after the activity has saved its state.
     */
    public static void goToNextFragment(FragmentManager fragmentManager, Fragment fragment, Bundle savedInstanceState, boolean isAddToBackStack) {
        if (savedInstanceState != null) {
            fragment.setArguments(savedInstanceState);
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        ft.replace(R.id.content_frame, fragment);
        if (isAddToBackStack) {
            ft.addToBackStack(fragment.getClass().getName());
        }
        ft.commit();
    }

// *************** public static method, it will show Success Dailog Box *****************************

    public static void showSuccessDialog(Context mContext, String message, View.OnClickListener onClickListener) {

        // Builds the same kind of dialog as showErrorDialog, but with the success icon, and
        // outside touches do not dismiss it. The button dismisses the dialog first and then runs
        // the optional listener.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext, R.style.AlertDialogTheme);

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_success_dailog,
                null);
        builder.setView(view);

        ((TextView) view.findViewById(R.id.textTitle)).setText(mContext.getString(R.string.app_name));
        ((TextView) view.findViewById(R.id.textMessage)).setText(message);
        ((Button) view.findViewById(R.id.buttonAction)).setText(mContext.getString(R.string.okay));
        ((ImageView) view.findViewById(R.id.imageIcon)).setImageResource(R.drawable.done);

        androidx.appcompat.app.AlertDialog dialog = builder.create();

        view.findViewById(R.id.buttonAction).setOnClickListener(v -> {
                    dialog.dismiss();
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                    }
                }
        );

        if (dialog.getWindow() != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        dialog.show();
    }

    /**
     * Returns the first geocoder match, or null when there is no match or any exception occurs. A
     * null location also ends up as null, because the dereference happens inside the try block.
     */
    public static Address getAddress(Context mContext, Location mCurrentLocation) {
        Address mAddress = null;
        List<Address> addresses;
        Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
        try {
            addresses = geocoder.getFromLocation(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude(), 1);

            if (!addresses.isEmpty()) {
                mAddress = addresses.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mAddress;
    }

    public static String getStringAddress(Address address) {
        StringBuilder sbAddress = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            sbAddress.append(address.getAddressLine(i)).append("\n");
        }

        return sbAddress.toString().trim();
    }

    /**
     * Opens <app external Documents dir>/CalroVik/<fileName> through a FileProvider URI with a
     * read grant, using a chooser. When no app can view PDFs, a toast is shown instead. A
     * media-scan broadcast for the same file follows. The outer catch swallows setup failures,
     * such as getUriForFile rejecting a path outside the provider's configured roots.
     */
    public static void openPDF(String fileName, Activity activity) {
        try {


        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/" +
                DIRECTORY_NAME + "/" + fileName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri pdfUri = FileProvider.getUriForFile(activity,
                activity.getApplicationContext().getPackageName() + ".provider", file);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(pdfUri, "application/pdf");
        Intent j = Intent.createChooser(intent, "Open File");
        try {
            activity.startActivity(j);
        } catch (Exception e) {
            Toast.makeText(activity, "No Application Found For Open PDF.!", Toast.LENGTH_LONG).show();
        }
        try {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/" +
                    DIRECTORY_NAME + "/" + fileName));
            mediaScanIntent.setData(contentUri);
            activity.sendBroadcast(mediaScanIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    } catch(Exception e){
        e.printStackTrace();
    }
    }

    /**
     * Builds status filter options in display order; the codes are not sequential (Pending 0,
     * Approved 1, Partial Dispatch 2, Dispatch 5, Cancelled 3). A new list is built on every call,
     * so callers may modify it freely.
     */
    public static List<OrderListStatus> getOrderListStatus() {
        OrderListStatus orderListStatus;
        List<OrderListStatus> orderListStatusList = new ArrayList<>();
        orderListStatus = new OrderListStatus(0, "Pending");
        orderListStatusList.add(orderListStatus);
        orderListStatus = new OrderListStatus(1, "Approved");
        orderListStatusList.add(orderListStatus);
        orderListStatus = new OrderListStatus(2, "Partial Dispatch");
        orderListStatusList.add(orderListStatus);
        orderListStatus = new OrderListStatus(5, "Dispatch");
        orderListStatusList.add(orderListStatus);
        orderListStatus = new OrderListStatus(3, "Cancelled");
        orderListStatusList.add(orderListStatus);
        return orderListStatusList;
    }

    /**
     * Returns only Pending (0), Approved (1) and Cancelled (3), with no dispatch statuses.
     */
    public static List<OrderListStatus> getOrderListStatusWithoutDispatch() {
        OrderListStatus orderListStatus;
        List<OrderListStatus> orderListStatusList = new ArrayList<>();
        orderListStatus = new OrderListStatus(0, "Pending");
        orderListStatusList.add(orderListStatus);
        orderListStatus = new OrderListStatus(1, "Approved");
        orderListStatusList.add(orderListStatus);
        orderListStatus = new OrderListStatus(3, "Cancelled");
        orderListStatusList.add(orderListStatus);
        return orderListStatusList;
    }
    /**
     * Returns Pending (0), Approved (1), Dispatch (5) and Cancelled (3), with no partial-dispatch
     * option.
     */
    public static List<OrderListStatus> getOrderListStatusForSalesReturnHistory(){
        OrderListStatus orderListStatus;
        List<OrderListStatus> orderListStatusList = new ArrayList<>();
        orderListStatus = new OrderListStatus(0, "Pending");
        orderListStatusList.add(orderListStatus);
        orderListStatus = new OrderListStatus(1, "Approved");
        orderListStatusList.add(orderListStatus);
        orderListStatus = new OrderListStatus(5, "Dispatch");
        orderListStatusList.add(orderListStatus);
        orderListStatus = new OrderListStatus(3, "Cancelled");
        orderListStatusList.add(orderListStatus);
        return orderListStatusList;
    }

    /**
     * Guard that keeps onBackPressedNew from stacking exit dialogs. Either of that dialog's
     * buttons sets it back to false.
     */
    public static boolean isDialogShown = false;

    /**
     * Asks the server for the app status. "app on" does nothing, "comming soon" shows a blocking
     * full-screen screen together with the exit confirmation, and any other message does nothing.
     * An unsuccessful or empty response shows a toast with the HTTP message, and a network failure
     * shows a toast with the error text.
     */
    public static void getAppInfo(Activity mContext) {
        Call<BaseResponseFlag> call = MyRetrofit.getRetrofitAPI().getAppInfo1();
        call.enqueue(new Callback<BaseResponseFlag>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponseFlag> call, @NonNull Response<BaseResponseFlag> response) {
                if (response.body() != null && response.isSuccessful()) {
                    if (!response.body().getMessage().equals("app on")) {
                        if (response.body().getMessage().equals("comming soon")) {
                            // A full-screen dialog covers the activity. The exit button is hidden,
                            // so Try Again is the only visible way off this screen.
                            final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                            dialog.setContentView(R.layout.flag_screen);

                            Button btnTryAgain = dialog.findViewById(R.id.btn_try_again);
                            Button btnExitApp = dialog.findViewById(R.id.btn_exit);
                            btnExitApp.setVisibility(View.GONE);
                            btnExitApp.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                    builder.setMessage("Are you sure you want to exit?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            mContext.finish();
                                        }
                                    });
                                    onBackPressedNew(mContext);
                                    dialog.show();
                                }
                            });

                            btnTryAgain.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    retryAppInfo(mContext);
                                    dialog.dismiss();
                                }
                            });
                            // Also raises the exit confirmation before the flag screen is shown;
                            // isDialogShown stops repeated status checks from opening a second
                            // one.
                            onBackPressedNew(mContext);
                            dialog.show();
                        }
                    }
                } else {
                    Toast.makeText(mContext, "Request fail: " + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponseFlag> call, @NonNull Throwable t) {
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void retryAppInfo(Activity activity) {
    }

    /**
     * Asks the user to confirm exit, returning early while a confirmation is already open. Yes
     * finishes the activity. No re-runs getAppInfo, so while the server keeps reporting "comming
     * soon" the flag screen and this question come back.
     */
    public static void onBackPressedNew(Activity mContext) {
        if (isDialogShown) {
            return;
        }

        isDialogShown = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("Are you sure you want to exit?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                isDialogShown = false;
                mContext.finish();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                isDialogShown = false;
                getAppInfo(mContext);
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Parses a yyyy-MM-dd string using the Marathi locale and reformats it as dd-MM-yyyy in
     * English. Unparseable input prints the error and returns null, so callers must handle null.
     */
    public static String convertMarathiToEnglish(String marathiDate) {
        try {
            SimpleDateFormat originalFormatMarathi = new SimpleDateFormat("yyyy-MM-dd", new Locale("mr"));
            Date date = originalFormatMarathi.parse(marathiDate);


            SimpleDateFormat targetFormatEnglish = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            String englishDate = targetFormatEnglish.format(date);
            return englishDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Acts only after a pause has been recorded. Elapsed time is measured in whole minutes, and
     * more than 30 starts ActHome: a pause at 10:00 and a resume at 10:31 gives 31 and restarts,
     * while 10:30 gives 30 and does not.
     */
    public static void getOnResumeBackground(Context mContext) {
        if (strPausestatusIs.equals("Yes")) {
            // Formatting and then re-parsing the current time drops the seconds, so both times are
            // compared at the same minute precision.
            String strTime = new SimpleDateFormat("dd MM yyyy, HH:mm").format(Calendar.getInstance().getTime());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MM yyyy, HH:mm");
            Date dateNoww;
            Date datePause;
            try {
                dateNoww = simpleDateFormat.parse(strTime);
                datePause = simpleDateFormat.parse(strPauseTime);
                long difference = dateNoww.getTime() - datePause.getTime();
                // 1000 * 60 is the number of milliseconds in a minute. Integer division discards
                // any partial minute.
                int mins = (int) (difference / (1000 * 60));
                if (mins > 30) {
                    mContext.startActivity(new Intent(mContext, ActHome.class));
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Marks the app as paused and stores the current time at minute precision. This must run
     * before getOnResumeBackground can act, because that method only checks when the status reads
     * "Yes".
     */
    public static void getOnPouseBackground() {
        strPausestatusIs = "Yes";
        String strTime = new SimpleDateFormat("dd MM yyyy, HH:mm").format(Calendar.getInstance().getTime());
        strPauseTime = strTime;
    }

    /**
     * In this list, code 2 is labelled Dispatch and code 5 Partial Dispatch, whereas
     * getOrderListStatus pairs them the other way around. Code that maps codes to labels should
     * use the list belonging to its own screen.
     */
    public static List<OrderListStatus> getDispatchListStatus() {
        OrderListStatus orderListStatus;
        List<OrderListStatus> orderListStatusList = new ArrayList<>();
        orderListStatus = new OrderListStatus(0, "Pending");
        orderListStatusList.add(orderListStatus);
        orderListStatus = new OrderListStatus(1, "Approved");
        orderListStatusList.add(orderListStatus);
        orderListStatus = new OrderListStatus(2, "Dispatch");
        orderListStatusList.add(orderListStatus);
        orderListStatus = new OrderListStatus(5, "Partial Dispatch");
        orderListStatusList.add(orderListStatus);
        orderListStatus = new OrderListStatus(3, "Cancelled");
        orderListStatusList.add(orderListStatus);
        return orderListStatusList;
    }
}
