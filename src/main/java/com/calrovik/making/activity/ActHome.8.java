package com.calrovik.making.activity;

import static android.content.ContentValues.TAG;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.adapters.DashboardMenuItemsAdapter;
import com.calrovik.database.location.LocationRepository;
import com.calrovik.making.fragment.FragmentLastOutPunchDialog;
import com.calrovik.making.fragment.marketing.FragmentPlotObservationDetails;
import com.calrovik.making.fragment.marketing.FragmentTrialPlot;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.ModelDailyTrans2;
import com.calrovik.model.ObservationAttachmentPathSec;
import com.calrovik.model.Vehicle;
import com.calrovik.utils.CameraUtils;
import com.calrovik.utils.FilePath;
import com.calrovik.utils.FileUtils;
import com.calrovik.utils.MyLocationHelper;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.SharedPref;
import com.squareup.picasso.Picasso;

import id.zelory.compressor.Compressor;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that receives camera and picker results, forwards the ones it doesn't handle to its
 * fragments, stamps location watermarks on bitmaps, and checks the user's punch state through the
 * Retrofit API.
 */
public class ActHome extends AppCompatActivity implements LocationRepository.SetLocations, DashboardMenuItemsAdapter.AdapterClickListener, MyLocationHelper.LocationUpdateListener {

    private ProgressDialog dialog;

    /**
     * Static and unset by default; it must hold text before mark() runs, since mark() splits it
     * and a null value throws there.
     */
    public static String watermark;

    /**
     * Static so the result callbacks below can reach it; it must be assigned before a selfie
     * result arrives, or those callbacks throw on it.
     */
    public static ImageView ivSelfieImage;
    public static ObservationAttachmentPathSec observationAttachmentPathsec = new ObservationAttachmentPathSec();
    public static boolean isSelfieTaken = false;
    /**
     * Holds the path of the latest selfie image. It starts empty and is overwritten with the
     * compressed file's path once compression succeeds.
     */
    public static String imageStoragePath = "";
    File compressedImageFile;
    File compressedSelfieImage;
    File file;
    private Uri filePathUri;
    private String commonAttachmentPath = "";

    /**
     * Returns a new bitmap the size of src with a translucent band over its bottom fifth. The band
     * carries the watermark words in white, four per line, followed by one line for latitude and
     * one for longitude.
     */
    public Bitmap mark(Bitmap src, Context context) {

        int w = src.getWidth();
        int h = src.getHeight();

        System.out.println("Size is  :" + w);
        System.out.println("Size is  :" + h);
        int gradientColor= ContextCompat.getColor(context, R.color.trasnparent_bg);

        Bitmap result = Bitmap.createBitmap(w, h, src.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);

        // Translucent band over the bottom fifth of the image
        Paint paint = new Paint();
        paint.setColor(gradientColor);
        // The cast truncates. For h = 1000, defaultHeight is 200 and the band covers y 800 to
        // 1000.
        int defaultHeight = (int) (h * 0.2);
        int heightFinal=h-defaultHeight;
        canvas.drawRect(0, heightFinal, w, h, paint);


        Paint paint1 = new Paint();
        paint1.setColor(Color.WHITE);
        paint1.setTextSize(23);
        paint1.setAntiAlias(true);

        System.out.println("water Mark:" + watermark);

        // Wrap the watermark text after every four words
        String[] arr = watermark.split("\\s+");
        int breakCount = 0;
        int a = 4;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < arr.length; i++) {
            // The counter restarts at 1, not 0, because the word written after the newline is
            // already the first on its line. Nine words therefore give lines of 4, 4 and 1.
            if (breakCount < a) {
                sb.append(" ").append(arr[i]).append(" ");
                breakCount++;
            } else {
                sb.append("\n ").append(arr[i]).append(" ");
                breakCount = 1;
            }
        }

        String LAT= " Lat:"+latitude;
        String LONG= " Long:"+ longitude;
        // Reads the latitude and longitude fields as they stand when mark() is called; both are
        // 0.0 until something assigns them.
        String arr2 = sb.append("\n").append(LAT).append("\n").append(LONG).toString();
        String[] a2 = arr2.split("\n");
        int textHeight = (int) paint1.getTextSize();
        int padding = textHeight;
        // With text size 23, padding is 23. When heightFinal is 800, the first rectangle starts at
        // 818 and the first baseline is at 841; each later line sits 23 pixels lower. Lines that
        // pass h are clipped by the canvas.
        int line2Y=padding+heightFinal-5;

        for (String line : a2) {

            // Each rectangle is padding + 10 pixels tall, but lines advance by padding, so
            // neighbouring rectangles overlap by 10 pixels and darken the band where they meet.
            canvas.drawRect(new Rect(0,line2Y,w-5,padding+line2Y+5+5), paint);
            canvas.drawText(line, 1, line2Y + padding, paint1);
            line2Y += padding;

        }
        return result;
    }

    public static int Flag=0;
    String strworktypeId = "";

    double latitude, longitude;

    public Handler handlerSetimageToimageview;

    String user_id;
    String resultString = "";

    /**
     * Request code 5001 and request code 101 are checked before, and independently of, the
     * RESULT_OK switch. A result with either code can therefore still reach the later branches.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult: ");

        if (requestCode == 5001) {
            if (resultCode != RESULT_OK) {
                Log.d("UPDATE", "Update flow failed! Result code: " + resultCode);
                // A non-OK result for 5001 calls checkUpdate() again.
                checkUpdate();
                // If the update is cancelled or fails,
                // you can request to start the update again.
            }
        }
        // handlerSetimageToimageview must be assigned before a 101 result arrives.
        if (requestCode == 101 && resultCode == RESULT_OK)
            handlerSetimageToimageview.sendEmptyMessage(0);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Forwarded to every attached fragment, so each fragment has to ignore request
                // codes it did not start.
                case 21:
                case 22:
                    for (Fragment fragment : getSupportFragmentManager().getFragments())
                        fragment.onActivityResult(requestCode, resultCode, data);
                    break;
                case 123:
                    if (data != null) {
                        // This read sits outside the try below. The intent must carry extras
                        // holding a Uri under exactly this key.
                        Uri tempUri = (Uri) data.getExtras().get("androidx.multidex.IMAGE_URI");
                        try {
                            File finalFile = FileUtils.getFileFromUri(this, tempUri);
                            Log.i("TAG", "onActivityResult: " + finalFile.length());
                            // Any failure while reading or compressing is logged, and the selfie
                            // view stays as it was.
                            compressedSelfieImage = new Compressor(this)
                                    .compressToFile(finalFile);
                            updatePunchDialogView();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.i(TAG, "onActivityResult: ", e);
                        }
                    }
                    break;
                case 31:
                case 32:
                case 33:
                case 34:
                case 1016:
                    for (Fragment fragment : getSupportFragmentManager().getFragments())
                        fragment.onActivityResult(requestCode, resultCode, data);
                    break;
                case 100:
                    // Luban compresses asynchronously. ivSelfieImage and isSelfieTaken change only
                    // when onSuccess runs, and onError leaves both untouched.
                    if (compressedImageFile != null)
                        imageStoragePath = compressedImageFile.getAbsolutePath();

                    Luban.compress(this, compressedImageFile)
                            .setMaxSize(500)
                            .putGear(4)
                            .launch(
                                    new OnCompressListener() {
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                            ivSelfieImage.setVisibility(View.VISIBLE);

                                            ivSelfieImage.setImageBitmap(myBitmap);
                                            isSelfieTaken = true;

                                            if (file != null) {
                                                // The gallery is refreshed with the pre-compression
                                                // path before imageStoragePath switches to the
                                                // compressed output; swapping these two lines would
                                                // refresh the wrong file.
                                                CameraUtils.refreshGallery(ActHome.this, imageStoragePath);
                                                imageStoragePath = file.getAbsolutePath();
                                            }

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                        }
                                    }
                            );

                    break;

            }
        } else if (requestCode == ClassGlobal.TRAIL_PLOT_IMAGE_1 && resultCode == RESULT_OK) {
            filePathUri = data.getData();
            Bitmap image = null;
            commonAttachmentPath = FilePath.getPath(this, filePathUri);
            compressedImageFile = new File(commonAttachmentPath);
            try {
                file = new Compressor(this)
                        .compressToFile(compressedImageFile);
            }catch (IOException e){
                throw new RuntimeException(e);
            }
            if (file != null) {
                refreshGallery(this, commonAttachmentPath);
                commonAttachmentPath = file.getPath();
            }
            try {
                image = BitmapFactory.decodeFile(commonAttachmentPath);

            } catch (Exception e) {
                e.printStackTrace();
            }

            FragmentTrialPlot.ivDescription1.setImageBitmap(image);
            System.out.println("ivDescription1-" + image);
            FragmentTrialPlot.attachmentPath.setPlotImage1(commonAttachmentPath);
        } else if (requestCode == ClassGlobal.TRAIL_PLOT_IMAGE_2 && resultCode == RESULT_OK) {
            filePathUri = data.getData();
            Bitmap image = null;

            commonAttachmentPath = FilePath.getPath(this, filePathUri);
            compressedImageFile = new File(commonAttachmentPath);
            try {
                file = new Compressor(this)
                        .compressToFile(compressedImageFile);
            }catch (IOException e){
                throw new RuntimeException(e);
            }
            if (file != null) {
                refreshGallery(this, commonAttachmentPath);
                commonAttachmentPath = file.getPath();
            }

            try {
                image = MediaStore.Images.Media.getBitmap(getContentResolver(), filePathUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
            FragmentTrialPlot.ivDescription2.setImageBitmap(image);
            FragmentTrialPlot.attachmentPath.setPlotImage2(commonAttachmentPath);
        } else if (requestCode == ClassGlobal.TRAIL_PLOT_IMAGE_3 && resultCode == RESULT_OK) {
            filePathUri = data.getData();
            Bitmap image = null;
            commonAttachmentPath = FilePath.getPath(this, filePathUri);
            compressedImageFile = new File(commonAttachmentPath);
            try {
                file = new Compressor(this)
                        .compressToFile(compressedImageFile);
            }catch (IOException e){
                throw new RuntimeException(e);
            }
            if (file != null) {
                refreshGallery(this, commonAttachmentPath);
                commonAttachmentPath = file.getPath();
            }

            try {
                image = MediaStore.Images.Media.getBitmap(getContentResolver(), filePathUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
            FragmentTrialPlot.ivDescription3.setImageBitmap(image);
            FragmentTrialPlot.attachmentPath.setPlotImage3(commonAttachmentPath);
        } else if (requestCode == ClassGlobal.TRAIL_PLOT_IMAGE_4 && resultCode == RESULT_OK) {
            filePathUri = data.getData();
            Bitmap image = null;
            commonAttachmentPath = FilePath.getPath(this, filePathUri);
            compressedImageFile = new File(commonAttachmentPath);
            try {
                file = new Compressor(this)
                        .compressToFile(compressedImageFile);
            }catch (IOException e){
                throw new RuntimeException(e);
            }
            if (file != null) {
                refreshGallery(this, commonAttachmentPath);
                commonAttachmentPath = file.getPath();
            }

            try {
                image = MediaStore.Images.Media.getBitmap(getContentResolver(), filePathUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
            FragmentTrialPlot.ivDescription4.setImageBitmap(image);
            FragmentTrialPlot.attachmentPath.setPlotImage4(commonAttachmentPath);
        } else if (requestCode == ClassGlobal.OBSERVATIONAL_IMAGE_1 && resultCode == RESULT_OK) {
            filePathUri = data.getData();
            Bitmap image = null;
            commonAttachmentPath = FilePath.getPath(this, filePathUri);
            compressedImageFile = new File(commonAttachmentPath);
            try {
                file = new Compressor(this)
                        .compressToFile(compressedImageFile);
            }catch (IOException e){
                throw new RuntimeException(e);
            }
            if (file != null) {
                refreshGallery(this, commonAttachmentPath);
                commonAttachmentPath = file.getPath();
            }
            try {
                image = BitmapFactory.decodeFile(commonAttachmentPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            FragmentPlotObservationDetails.ivTreatedImage1.setImageBitmap(image);
            observationAttachmentPathsec.setObservationalImage1(commonAttachmentPath);
        } else if (requestCode == ClassGlobal.OBSERVATIONAL_IMAGE_2 && resultCode == RESULT_OK) {
            filePathUri = data.getData();
            Bitmap image = null;
            commonAttachmentPath = FilePath.getPath(this, filePathUri);
            compressedImageFile = new File(commonAttachmentPath);
            try {
                file = new Compressor(this)
                        .compressToFile(compressedImageFile);
            }catch (IOException e){
                throw new RuntimeException(e);
            }
            if (file != null) {
                refreshGallery(this, commonAttachmentPath);
                commonAttachmentPath = file.getPath();
            }
            try {
                image = BitmapFactory.decodeFile(commonAttachmentPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            FragmentPlotObservationDetails.ivTreatedImage2.setImageBitmap(image);
            observationAttachmentPathsec.setObservationalImage2(commonAttachmentPath);
        } else if (requestCode == ClassGlobal.OBSERVATIONAL_IMAGE_3 && resultCode == RESULT_OK) {
            filePathUri = data.getData();
            Bitmap image = null;
            commonAttachmentPath = FilePath.getPath(this, filePathUri);
            compressedImageFile = new File(commonAttachmentPath);
            try {
                file = new Compressor(this)
                        .compressToFile(compressedImageFile);
            }catch (IOException e){
                throw new RuntimeException(e);
            }
            if (file != null) {
                refreshGallery(this, commonAttachmentPath);
                commonAttachmentPath = file.getPath();
            }
            try {
                image = BitmapFactory.decodeFile(commonAttachmentPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            FragmentPlotObservationDetails.ivTreatedImage3.setImageBitmap(image);
            observationAttachmentPathsec.setObservationalImage3(commonAttachmentPath);
        } else if (requestCode == ClassGlobal.OBSERVATIONAL_IMAGE_4 && resultCode == RESULT_OK) {
            filePathUri = data.getData();
            Bitmap image = null;
            commonAttachmentPath = FilePath.getPath(this, filePathUri);
            compressedImageFile = new File(commonAttachmentPath);
            try {
                file = new Compressor(this)
                        .compressToFile(compressedImageFile);
            }catch (IOException e){
                throw new RuntimeException(e);
            }
            if (file != null) {
                refreshGallery(this, commonAttachmentPath);
                commonAttachmentPath = file.getPath();
            }
            try {
                image = BitmapFactory.decodeFile(commonAttachmentPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            FragmentPlotObservationDetails.ivTreatedImage4.setImageBitmap(image);
            observationAttachmentPathsec.setObservationalImage4(commonAttachmentPath);
        } else if (requestCode == ClassGlobal.OBSERVATIONAL_FARMER_IMAGE && resultCode == RESULT_OK) {
            filePathUri = data.getData();
            Bitmap image = null;
            commonAttachmentPath = FilePath.getPath(this, filePathUri);
            compressedImageFile = new File(commonAttachmentPath);
            try {
                file = new Compressor(this)
                        .compressToFile(compressedImageFile);
            }catch (IOException e){
                throw new RuntimeException(e);
            }
            if (file != null) {
                refreshGallery(this, commonAttachmentPath);
                commonAttachmentPath = file.getPath();
            }
            try {
                image = BitmapFactory.decodeFile(commonAttachmentPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            FragmentPlotObservationDetails.ivFarmerImage.setImageBitmap(image);
            observationAttachmentPathsec.setFarmerImage(commonAttachmentPath);
        } else {
            for (Fragment fragment : getSupportFragmentManager().getFragments())
                fragment.onActivityResult(requestCode, resultCode, data);
        }


        // Runs last, after every branch above, including branches that already forwarded the
        // result to fragments.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the compressed selfie and records its path. Picasso loads the image asynchronously,
     * but isSelfieTaken and imageStoragePath are set at once.
     */
    private void updatePunchDialogView() {
        if (compressedSelfieImage != null) {

            Picasso.get()
                    .load(compressedSelfieImage)
                    .into(ivSelfieImage);


            ivSelfieImage.setVisibility(View.VISIBLE);
            isSelfieTaken = true;

            imageStoragePath = compressedSelfieImage.getAbsolutePath();
            if (compressedSelfieImage != null) {
                CameraUtils.refreshGallery(this, imageStoragePath);
            }

        }


    }


    /**
     * Fetches the user's last transaction. If the status is true, the user is asked to complete an
     * out-punch; if it is false, the In punch alert is shown. The progress dialog is dismissed on
     * every callback path.
     */
    private void checkPunchStatus() {
        ProgressDialog progressDialog = ClassGlobal.showProgressDialog(this, "Please wait while loading...");
        HashMap<String, String> hasmap = new HashMap<>();
        hasmap.put("userId", user_id);


        MyRetrofit.getRetrofitAPI().getLastTransactionForStatus(hasmap).enqueue(new Callback<BaseRetroResponse<ModelDailyTrans2>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<ModelDailyTrans2>> call, final Response<BaseRetroResponse<ModelDailyTrans2>> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus()) {

                        ClassGlobal.getAlertDialog2(
                                ActHome.this,
                                null,
                                getString(R.string.msg_force_out_punch),
                                (dialog, which) -> {
                                    // Static, so the value outlives this activity instance.
                                    Flag = 1;
                                    FragmentLastOutPunchDialog fragmentLastOutPunchDialog = new FragmentLastOutPunchDialog();
                                    Bundle args = new Bundle();
                                    ModelDailyTrans2 dailyTrans = response.body().getResult();
                                    // FragmentLastOutPunchDialog receives the transaction under
                                    // the key "dailyTransaction".
                                    args.putSerializable("dailyTransaction", dailyTrans);
                                    fragmentLastOutPunchDialog.setArguments(args);
                                    fragmentLastOutPunchDialog.show(getSupportFragmentManager(), "FragmentLastOutPunchDialog");
                                },
                                null,
                                false
                        ).show();
                    } else {
                        showPunchAlert("In");
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Request fail: " + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<ModelDailyTrans2>> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), getString(R.string.error_message), Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void checkPunchStatus1() {
        ProgressDialog progressDialog = ClassGlobal.showProgressDialog(this, "Please wait while loading...");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", user_id);
        // The request key names are userId and lastDate.
        hashMap.put("lastDate", giveDate());
        resultString = "";
        // Built before the call is enqueued because both callbacks pass resultString to
        // saveException. HashMap iteration order is unspecified, so the key order in this text can
        // vary between runs.
        StringBuilder result = new StringBuilder();
                for(Map.Entry<String , String> entry : hashMap.entrySet()) {
            result.append("Key :").append(entry.getKey()).append(" : ").append(entry.getValue()).append("\n");
        }
        resultString = result.toString();

        MyRetrofit.getRetrofitAPI().getVehicleType(hashMap).enqueue(new Callback<BaseRetroResponse<ArrayList<Vehicle>>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<ArrayList<Vehicle>>> call, Response<BaseRetroResponse<ArrayList<Vehicle>>> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    // A false status changes nothing and logs nothing.
                    if (response.body().getStatus()) {
                        ArrayList<Vehicle> vehicleTypeList = response.body().getResult();
                        if (vehicleTypeList.size() > 0) {
                            for (int i = 0; i < vehicleTypeList.size(); i++) {
                                // Each iteration overwrites strworktypeId, so the last vehicle in
                                // the list decides the final value.
                                strworktypeId = vehicleTypeList.get(i).getInpunch_work_type_id();
                                System.out.println("strworktypeId=" + strworktypeId);
                                // A null starting km leaves the previously saved "starting_km"
                                // value in place.
                                if (response.body().getResult().get(i).getFld_starting_km() != null) {
                                    SharedPref.getInstance(ActHome.this).saveString("starting_km", response.body().getResult().get(i).getFld_starting_km());
                                }
                            }
                        }
                    }
                }else{
                    saveException("getVehicleType", response.message(), resultString);
                }

            }

            @Override
            public void onFailure(Call<BaseRetroResponse<ArrayList<Vehicle>>> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ClassGlobal.showWarningDialog(ActHome.this, "API Name:-getVehicleType" + t.getMessage(), null);
                saveException("getVehicleType", t.getMessage(), resultString);

            }
        });
    }

/**
 * Parses yyyy-MM-dd under the Marathi locale and formats the date again under the English locale.
 * Unparsable input prints the exception and returns null.
 */
public static String convertMarathiToEnglish(String marathiDate) {
    try {
        final SimpleDateFormat sdfMarathi = new SimpleDateFormat("yyyy-MM-dd", Locale.forLanguageTag("mr"));
        final SimpleDateFormat sdfEnglish = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        final Date marathi = sdfMarathi.parse(marathiDate);
        return sdfEnglish.format(marathi);
    }catch (ParseException e){
        e.printStackTrace();
    }
        return null;
}
    /**
     * Today's date in the device's default time zone, formatted as yyyy-MM-dd. The English locale
     * keeps the digits ASCII whatever the device language is.
     */
    public String giveDate() {
            Calendar c = Calendar.getInstance();


            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            String name = df.format(c.getTime());
            return name;
        }

    /**
     * Asks whether to do an In punch. The positive button opens the selfie dialog; Close or a
     * cancel only dismisses it.
     */
    private void punchDialog() {
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    showCustomSelfieDialog();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    break;
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Currently you don't have done IN Punch, Do it Now?").setPositiveButton("IN", dialogClickListener)
                .setNegativeButton("Close", dialogClickListener).setCancelable(true).setTitle("Exit").show();
    }

}
