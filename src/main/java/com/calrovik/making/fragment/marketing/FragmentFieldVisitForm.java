/*
 * Collects a field visit report (visit companion, farmer, crops and varieties, packets sown,
 * sowing date, plot status, activity, km reading and three photos) and posts it as one multipart
 * request. Farmers are found by a debounced server search. Crops with their varieties come from a
 * second call and are picked in a dialog whose close button sets the isVarieties flag that submit
 * relies on. Submit runs its checks in order, then refreshLocation registers
 * localBroadcastReceiver, starts a timed progress dialog and asks the shared locator in ActHome
 * for updates. The first broadcast after that calls insertFarmerVisitForm with the broadcast
 * coordinates, which builds the request and pops the fragment on success.
 */
package com.calrovik.making.fragment.marketing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.camera.PhotoActivity;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.adapter.AdapterCrop;
import com.calrovik.making.adapter.AdapterVariety;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.ModelCrop;
import com.calrovik.model.ModelFarmer;
import com.calrovik.model.ModelVariety;
import com.calrovik.utils.CameraUtils;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.DateTimeUtils;
import com.calrovik.utils.FileUtils;
import com.calrovik.utils.GetLocationUsingGoogleApi;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.Utilities;
import com.squareup.picasso.Picasso;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentFieldVisitForm extends Fragment implements DateTimeUtils.SetDateTime {

    /**
     * Root of the inflated form; init looks up every widget from it, so it must be set before init
     * runs.
     */
    View rootView;

    //For Broadcaster
    private Handler pdCanceller;
    /**
     * Timeout task that showDialog posts on pdCanceller; the receiver removes it when a location
     * arrives first.
     */
    private Runnable progressRunnable;
    /**
     * Static and reassigned by init on each inflate; tapping it toggles the ActHome drawer.
     */
    public static ImageView ivFragmentHeader;
    /**
     * Only checked in onActivityResult, where a non-OK result for this code is just logged.
     */
    public static final int MY_REQUEST_CODE = 800;

    /**
     * etSowingDate is filled only through setDate, because init sets its input type to TYPE_NULL.
     */
    EditText etSowingDate, etPktSown, etCropCondition, etKmReading,
            etVisitWith, etReportingToPerson, etKmDistance, etSuggestion;
    Spinner spActivity;
    /**
     * The view icons double as flags: submit treats the visitor and plot photos as present only
     * when ivViewVisitorImage and ivViewImageOfPlot are VISIBLE, and only updateVisitorDialogView
     * and updatePlotDialogView make them so.
     */
    public static ImageView ivViewVisitorImage, ivSelectVisitorImage,
            ivViewImageOfPlot, ivSelectImageOfPlot;
    Button btnSubmit;
    /**
     * Static dialog state: the crop and variety dialogs replace these on every opening, so each
     * close handler dismisses whichever dialog was created last.
     */
    private static RecyclerView varietyRecyclerView;
    private static AdapterVariety adapterVariety;
    public static AlertDialog alertDialogVariety;
    public static AlertDialog alertDialog;
    TextView tvHeaderText, tvSelectCrop;

    private DateTimeUtils dateTimeUtils;
    /**
     * Request codes for PhotoActivity; onActivityResult matches them to decide which photo slot
     * the returned image fills.
     */
    private static final int REQ_INOUT_PHOTO_FOR_VISITOR = 705;
    private static final int REQ_INOUT_PHOTO_FOR_PLOT = 706;

    final public int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 655;
    File file, compressedImageFile, compressedVisitorImage, compressedPlotImage;
    private String imageStoragePathDealerThird;
    /**
     * strFarmerId stays empty until a suggestion is tapped, and both the search watcher and submit
     * treat empty as no farmer chosen. The appended crop and variety ids are rebuilt on every
     * send.
     */
    String imageStoragePath = "", fileExtensionKmReading = "", fileExtensionVisitorWithinField = "", fileExtensionPlotImage = "", strFarmerId = "", strReportingPersonId = "",
            strAppendedCropIds = "", strAppendedVarietyIds = "", strSuggestion = "";

    /**
     * Each part stays null until insertFarmerVisitForm finds a path for that photo, and a part
     * built in an earlier send is kept for the next one.
     */
    MultipartBody.Part uploadKmReadingImage = null, uploadVisitorWithinFieldImage = null, uploadPlotImage = null;

    Utilities utilities;

    ClassConnectionDetector connectionDetector;
    ProgressDialog dialog;
    String attachImageKmReading, attachImageVisitorWithinField, attachImagePlot;
    @SuppressLint("StaticFieldLeak")
    private static ImageView ivClose;
    EditText etSearchByCrop;
    ArrayAdapter<String> arrayAdapterActivity;
    ArrayAdapter<ModelFarmer> arrayAdapterFarmer;
    ArrayList<ModelFarmer> modelFarmerArrayList = new ArrayList<>();
    /**
     * modelFilteredCropArrayList holds the same ModelCrop objects as modelCropArrayList, not
     * copies, so a flag changed on a filtered item is the same flag read from the full list at
     * send time.
     */
    ArrayList<ModelCrop> modelCropArrayList = new ArrayList<>(), modelFilteredCropArrayList = new ArrayList<>();
    /**
     * Static flag set to true whenever this form stores a visitor or plot photo.
     */
    public static boolean isSelfieTaken;

    private AutoCompleteTextView atvFarmerSearch;
    private RecyclerView cropRecyclerView;
    private AdapterCrop adapterCrop;
    TableRow trCropDetails;
    /**
     * isVarieties is the crop gate for submit and is recomputed only when the crop dialog's close
     * button is tapped. isToastShowed keeps that dialog open after a warning.
     */
    boolean isVarieties = false, isToastShowed = false, isCrops = false, isCropVarietyDataInserted = false;
    String strUserId;
    ActHome actHome;
    public static ImageView ivSelectKmReading, ivViewKmReading;

    /**
     * Set by refreshLocation and cleared by the receiver after one send, so extra location
     * broadcasts do not send the form twice.
     */
    private boolean callSubmitFunction = false;
    /**
     * Filled only by getLocation on the timeout path; the normal path takes coordinates from the
     * broadcast intent instead.
     */
    double latitude, longitude;
    /**
     * Seconds to wait for a location broadcast before the fallback in showDialog runs; read from
     * preferences with a default of 30.
     */
    int locationTryTimeout;
    /**
     * Absolute paths of the compressed plot and visitor photos; insertFarmerVisitForm attaches a
     * file only when its path is non-empty.
     */
    private String imageStoragePathForPlot;
    private String imageStoragePathForVistor;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.xml_field_visit_form, container, false);
        ClassGlobal.getAppInfo(getActivity());
        // init needs rootView, so it runs after inflation.
        init();
        return rootView;
    }

    /**
     * Reads the user, reporting person and timeout from the CalroVik preferences, then wires the
     * activity spinner, the debounced farmer search, the photo buttons, the submit checks and the
     * crop row. It runs on each onCreateView, so listeners and adapters are rebuilt along with the
     * view.
     */
    private void init() {
        adapterCrop = new AdapterCrop(getActivity(), modelCropArrayList, this);
        ivFragmentHeader = rootView.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootView.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Field Visit Form");

        // Uses the drawer held in ActHome's static field, so ActHome must have created it before
        // this icon is tapped.
        ivFragmentHeader.setOnClickListener((View.OnClickListener) v -> {
            if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                ActHome.drawer.closeDrawer(Gravity.LEFT);
            } else {
                ActHome.drawer.openDrawer(Gravity.LEFT);
            }
        });

        //initialize act home
        actHome = (ActHome) getActivity();

        // Defaults are empty strings, so with no saved login, user_id and the reporting person go
        // out blank in every request.
        SharedPreferences preferences = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        strUserId = preferences.getString("user_id", "");
        strReportingPersonId = preferences.getString("strReportingPersonId", "");
        locationTryTimeout = preferences.getInt("locationTryTimeout", 30);

        utilities = new Utilities(getActivity());

        connectionDetector = new ClassConnectionDetector(getActivity());
        atvFarmerSearch = rootView.findViewById(R.id.atvFarmerSearch);
        etCropCondition = rootView.findViewById(R.id.etCropCondition);
        etSowingDate = rootView.findViewById(R.id.etSowingDate);
        etPktSown = rootView.findViewById(R.id.etPktSown);
        etVisitWith = rootView.findViewById(R.id.etVisitWith);
        etReportingToPerson = rootView.findViewById(R.id.etReportingToPerson);
        etKmReading = rootView.findViewById(R.id.etKmReading);
        etKmDistance = rootView.findViewById(R.id.etKmDistance);
        ivViewVisitorImage = rootView.findViewById(R.id.ivViewVisitorImage);
        ivSelectVisitorImage = rootView.findViewById(R.id.ivSelectVisitorImage);
        ivViewImageOfPlot = rootView.findViewById(R.id.ivViewImageOfPlot);
        ivSelectImageOfPlot = rootView.findViewById(R.id.ivSelectImageOfPlot);
        ivViewKmReading = rootView.findViewById(R.id.ivViewKmReading);
        ivSelectKmReading = rootView.findViewById(R.id.ivSelectKmReading);
        spActivity = rootView.findViewById(R.id.spActivity);
        trCropDetails = rootView.findViewById(R.id.trCropDetails);
        tvSelectCrop = rootView.findViewById(R.id.tvSelectCrop);
        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        etSuggestion = rootView.findViewById(R.id.etSuggestion);


        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        dateTimeUtils = new DateTimeUtils(getActivity(), getActivity(), FragmentFieldVisitForm.this);
        // TYPE_NULL keeps the soft keyboard away, which leaves the touch handler below as the only
        // way to set the date.
        etSowingDate.setInputType(InputType.TYPE_NULL);

        etSowingDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acting only on ACTION_UP fires once per tap, and returning true consumes the
                // event. DateTimeUtils was built with this fragment as its SetDateTime callback,
                // and setDate writes into this field.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    DateTimeUtils.getDateSec("dd-MM-yyyy", DateTimeUtils.getCurrentDate("dd-MM-yyyy"), null);
                    return true;
                }
                return false;
            }
        });


        // Position 0 is a placeholder; submit compares the selected text to it, so its wording
        // must match that check exactly.
        arrayAdapterActivity = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown);
        arrayAdapterActivity.setDropDownViewResource(R.layout.spinner_dropdown);
        arrayAdapterActivity.addAll("Select Activity *");
        arrayAdapterActivity.addAll("Visit");
        arrayAdapterActivity.addAll("Field Day");
        arrayAdapterActivity.addAll("Field Trip");
        arrayAdapterActivity.addAll("Dealer Visit");
        arrayAdapterActivity.addAll("Demo Board");
        spActivity.setAdapter(arrayAdapterActivity);


        atvFarmerSearch.addTextChangedListener(new TextWatcher() {

            // Each edit cancels the pending timer and starts a new one, so the search runs only
            // after typing pauses for DELAY (2000 ms).
            private Timer timer = new Timer();
            private final long DELAY = 2000; // Milliseconds
            private String strSearchName;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                try {
                    // The text is stored on every edit, and the timer task reads this field when
                    // it fires, so it always sees the latest edit.
                    strSearchName = atvFarmerSearch.getText().toString().trim();
                    // A cancelled java.util.Timer accepts no new tasks, so a fresh one is made
                    // after every cancel.
                    timer.cancel();
                    timer = new Timer();
                    final Timer searchTimer = timer;
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    // Ends this Timer's thread once its single search has fired.
                                    searchTimer.cancel();
                                    // The fragment may be detached during the delay; getActivity
                                    // is then null and the search is dropped.
                                    Activity activity = getActivity();
                                    if (activity == null) {
                                        return;
                                    }
                                    // Timer tasks run on the Timer's own thread, so the network
                                    // call and view updates are moved to the UI thread.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // Searches only for more than two characters and
                                                // only while no farmer is chosen: "abc" (3)
                                                // searches, "ab" does nothing. Once a farmer is
                                                // picked, typing does not search again until the
                                                // field is emptied, which resets strFarmerId.
                                                if (strSearchName.length() > 2 && strFarmerId.equals("")) {
                                                    getFarmers(strSearchName);
                                                } else if (strSearchName.length() == 0) {
                                                    strFarmerId = "";
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            },
                            DELAY
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Picking a suggestion locks the farmer id; editing the text afterward keeps that id until
        // the field is emptied.
        atvFarmerSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // arrayAdapterFarmer wraps the list from the last lookup, so the tapped position
                // maps to the ModelFarmer shown.
                strFarmerId = arrayAdapterFarmer.getItem(position).getStrFarmerId();
            }
        });


        // onActivityResult matches REQ_INOUT_PHOTO_FOR_PLOT to fill the plot slot with the
        // returned image.
        ivSelectImageOfPlot.setOnClickListener(v -> {
                startActivityForResult(new Intent(getActivity(), PhotoActivity.class), REQ_INOUT_PHOTO_FOR_PLOT);
        });

        // Same flow for the visitor photo, matched by REQ_INOUT_PHOTO_FOR_VISITOR.
        ivSelectVisitorImage.setOnClickListener(v ->
                startActivityForResult(new Intent(getActivity(), PhotoActivity.class), REQ_INOUT_PHOTO_FOR_VISITOR)

        );

        // The chooser opens only when ActHome.checkPermissions passes, and the global tag is
        // written before the dialog opens.
        ivSelectKmReading.setOnClickListener(v -> {
            if (actHome.checkPermissions(getActivity())) {
                ClassGlobal.FROM_WHICH_FRAGMENT = "FragmentFieldVisitFormKmReadingImage";
                actHome.openCameraSelectionDialog();
            }
        });

        // Checks run in this fixed order and stop at the first failure with a toast, so one
        // problem is reported per tap. Km reading, km distance and suggestion are not required.
        btnSubmit.setOnClickListener(view -> {
            if (etVisitWith.getText().toString().isEmpty() || etVisitWith.length() == 0) {
                Toast.makeText(getActivity(), "Please Enter Visit With", Toast.LENGTH_SHORT).show();
                etVisitWith.requestFocus();
            } else {
                // Photo presence is judged by the preview icon's visibility, not by a stored path.
                if (ivViewVisitorImage.getVisibility() != View.VISIBLE) {
                    Toast.makeText(getActivity(), "Please Select Visitor Within Field Image", Toast.LENGTH_SHORT).show();
                } else if (strFarmerId.length() == 0) {
                    Toast.makeText(getActivity(), "Please Select Farmer", Toast.LENGTH_SHORT).show();
                    atvFarmerSearch.requestFocus();
                } else if (!isVarieties) {
                    Toast.makeText(getActivity(), "Please Select Crop & Variety", Toast.LENGTH_SHORT).show();
                } else if (etPktSown.getText().toString().isEmpty() || etPktSown.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter No Of Pkt Sown", Toast.LENGTH_SHORT).show();
                    etPktSown.requestFocus();
                } else if (etSowingDate.getText().toString().isEmpty() || etSowingDate.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter Sowing Date", Toast.LENGTH_SHORT).show();
                    etSowingDate.requestFocus();
                } else if (etCropCondition.getText().toString().isEmpty() || etCropCondition.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter Plot Status", Toast.LENGTH_SHORT).show();
                    etCropCondition.requestFocus();
                } else if (spActivity.getSelectedItem().toString().equals("Select Activity *")) {
                    Toast.makeText(getActivity(), "Please Select Activity", Toast.LENGTH_SHORT).show();
                    etVisitWith.requestFocus();
                } else if (ivViewImageOfPlot.getVisibility() != View.VISIBLE) {
                    Toast.makeText(getActivity(), "Please Select Plot Image", Toast.LENGTH_SHORT).show();
                } else {
                    // With no connection the tap does nothing; otherwise sending waits for a fresh
                    // location through refreshLocation.
                    if (connectionDetector.isConnectingToInternet()) {
                        refreshLocation();
                    }
                }
            }
        });

        // Reuses the loaded crop list and its check marks; the server is called only when the list
        // is still empty.
        trCropDetails.setOnClickListener(view -> {
            if (modelCropArrayList != null && modelCropArrayList.size() > 0) {
                inflateDialog(modelCropArrayList);
            } else if (connectionDetector.isConnectingToInternet()) {
                getCropVarietyDetails();
            }
        });
    }

    @SuppressLint("SimpleDateFormat")
    private void insertFarmerVisitForm(double latitude, double longitude) {
        dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait..");
        dialog.setCancelable(false);
        dialog.show();

        // Zero on either axis counts as no fix; for example (0.0, 78.1) takes the error branch
        // below.
        if (latitude != 0 && longitude != 0) {
            String geoAddress = "";
            Location newLocation, lastLocation;
            lastLocation = new Location("");
            newLocation = new Location("");
            float distanceMeter = 0.0f;
            newLocation.setLatitude(latitude);
            newLocation.setLongitude(longitude);
            SharedPreferences preferences = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);

            lastLocation.setLatitude(preferences.getFloat("lastLatitude", 0));
            lastLocation.setLongitude(preferences.getFloat("lastLongitude", 0));
            if (lastLocation.getLatitude() != 0) {
                distanceMeter = lastLocation.distanceTo(newLocation);
            }
            utilities.getLocationRouteHistory();
            // The address text is looked up from the same coordinates and sent as geoAddress.
            geoAddress = ClassGlobal.getGeoAddress(getActivity(), latitude, longitude);

            // Defaults come from the shared ActHome attachment record; the plot and visitor names
            // are replaced below when this form holds its own photo paths.
            attachImageKmReading = ActHome.observationAttachmentPath.getKmReadingImage();
            attachImagePlot = ActHome.observationAttachmentPath.getPlotImage();
            attachImageVisitorWithinField = ActHome.observationAttachmentPath.getVisitorImage();


            // Both name parts are taken once, so all three uploads of one send share the same date
            // and seconds.
            String timestamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
            Date current_time = Calendar.getInstance().getTime();
            String formattedTime = new SimpleDateFormat("ddMMyyyy").format(current_time);
            // Upload names are the prefix, then ddMMyyyy, then an underscore, then Unix seconds,
            // then the original extension. For example, path /d/km.jpg yields ".jpg" from
            // lastIndexOf("."), so the name ends in "_<seconds>.jpg". The body is still read from
            // the original path.
            if (!(attachImageKmReading == null || attachImageKmReading.isEmpty())) {
                File file = new File(attachImageKmReading);
                fileExtensionKmReading = attachImageKmReading.substring(attachImageKmReading.lastIndexOf("."));
                attachImageKmReading = "FarmerVisitKmReadingImage" + formattedTime + "_" + timestamp + fileExtensionKmReading;
                RequestBody photo = RequestBody.create(MediaType.parse("image/*"), file);
                uploadKmReadingImage = MultipartBody.Part.createFormData("kmReadingImage", attachImageKmReading, photo);
            }

            // Attaches the compressed plot photo saved by updatePlotDialogView under the form
            // field plotImage.
            if (!(imageStoragePathForPlot == null || imageStoragePathForPlot.isEmpty())) {
                File file = new File(imageStoragePathForPlot);
                fileExtensionPlotImage = imageStoragePathForPlot.substring(imageStoragePathForPlot.lastIndexOf("."));
                attachImagePlot = "FarmerVisitPlotImage" + formattedTime + "_" + timestamp + fileExtensionPlotImage;
                RequestBody photo = RequestBody.create(MediaType.parse("image/*"), file);
                uploadPlotImage = MultipartBody.Part.createFormData("plotImage", attachImagePlot, photo);
            }

            // Same pattern for the visitor photo under visitorImage, using the path from
            // updateVisitorDialogView.
            if (!(imageStoragePathForVistor == null || imageStoragePathForVistor.isEmpty())) {
                File file = new File(imageStoragePathForVistor);
                fileExtensionVisitorWithinField = imageStoragePathForVistor.substring(imageStoragePathForVistor.lastIndexOf("."));
                attachImageVisitorWithinField = "FarmerVisitVisitorImage" + formattedTime + "_" + timestamp + fileExtensionVisitorWithinField;
                RequestBody photo = RequestBody.create(MediaType.parse("image/*"), file);
                uploadVisitorWithinFieldImage = MultipartBody.Part.createFormData("visitorImage", attachImageVisitorWithinField, photo);
            }

            // Joins ids with commas, adding the separator only before the second and later ids.
            // Varieties are taken only from checked crops: A (checked, v1 selected), B (unchecked,
            // v2 selected) and C (checked, v3 selected) give cropIds "A,C" and varietyIds "v1,v3".
            StringBuilder builderCrops = new StringBuilder();
            StringBuilder builderVarieties = new StringBuilder();
            String separatorCrops = "", separatorVarieties = "";
            if (modelCropArrayList != null && modelCropArrayList.size() > 0) {
                for (int i = 0; i < modelCropArrayList.size(); i++) {
                    if (modelCropArrayList.get(i).isCropChecked()) {
                        builderCrops.append(separatorCrops);
                        builderCrops.append(modelCropArrayList.get(i).getStrCropId());
                        separatorCrops = ",";
                        for (int j = 0; j < modelCropArrayList.get(i).getVarietyList().size(); j++) {
                            if (modelCropArrayList.get(i).getVarietyList().get(j).isVarietySelected()) {
                                builderVarieties.append(separatorVarieties);
                                builderVarieties.append(modelCropArrayList.get(i).getVarietyList().get(j).getStrVarietyId());
                                separatorVarieties = ",";
                            }
                        }
                    }
                }
            }
            strAppendedCropIds = builderCrops.toString();
            strAppendedVarietyIds = builderVarieties.toString();

            // Text fields go out exactly as typed, including empty optional ones, and activity
            // carries the spinner's label.
            Map<String, String> params = new HashMap<>();
            params.put("reportingPersonId", strReportingPersonId);
            params.put("userId", strUserId);
            params.put("visitWith", etVisitWith.getText().toString());
            params.put("farmerId", strFarmerId);
            params.put("packetSown", etPktSown.getText().toString());
            params.put("sownDate", etSowingDate.getText().toString());
            params.put("plotStatus", etCropCondition.getText().toString());
            params.put("KmReading", etKmReading.getText().toString());
            params.put("suggestion", etSuggestion.getText().toString());
            params.put("KmManualDistance", etKmDistance.getText().toString());
            params.put("varietyIds", strAppendedVarietyIds);
            params.put("cropIds", strAppendedCropIds);
            params.put("activity", spActivity.getSelectedItem().toString());
            params.put("activityId", "10");
            params.put("latitude", String.valueOf(latitude));
            params.put("longitude", String.valueOf(longitude));
            params.put("geoAddress", geoAddress);

            // Runs asynchronously; Retrofit delivers the callbacks on Android's main thread, and
            // both of them dismiss the progress dialog first.
            MyRetrofit.getRetrofitAPI().insertFieldVisitForm(params, uploadPlotImage, uploadKmReadingImage,
                    uploadVisitorWithinFieldImage).enqueue(new Callback<BaseRetroResponse<String>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                    dialog.dismiss();
                    try {
                        // Success needs both a body and a true status; the fragment is then
                        // popped, so the form closes after the message.
                        if (response.body() != null && response.body().getStatus()) {
                            String msg;
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                msg = response.body().getMessage();
                            } else {
                                msg = "Something went wrong..!";
                            }
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            getActivity().getSupportFragmentManager().popBackStack();
                            ClassGlobal.hideKeyboard(getActivity());
                        } else {
                            // A failure reply shows the server message when there is one,
                            // otherwise the error_message resource.
                            String msg = response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()
                                    ? response.body().getMessage() : getResources().getString(R.string.error_message);
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // With no fix nothing is sent; the alert only informs, and the filled form stays so
            // submit can be tapped again.
            dialog.dismiss();
            new AlertDialog.Builder(getActivity())
                    .setTitle("Unable to get Current Location.!")
                    .setMessage("Please check your GPS connection, Internet connection or Location Permissions." +
                            " \nAllow all permissions then restart application and Try Again..!")
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    })
                    .show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        try {
            if (getActivity() != null) {
                getActivity().unregisterReceiver(localBroadcastReceiver);
            }
        } catch (IllegalArgumentException e) {
            // Not registered: no submit was tapped on this form.
        }
    }

    /**
     * Looks up farmers matching strSearchText for the current user and shows them as the search
     * field's drop-down. A non-cancelable progress dialog covers the call. An empty result clears
     * the field, which in turn resets strFarmerId through the text watcher.
     */
    public void getFarmers(final String strSearchText) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("user_id", strUserId);
            params.put("searchText", strSearchText);

            MyRetrofit.getRetrofitAPI().getFarmers(params).enqueue(new Callback<BaseRetroResponse<ArrayList<ModelFarmer>>>() {

                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<ModelFarmer>>> call, Response<BaseRetroResponse<ArrayList<ModelFarmer>>> response) {
                    dialog.dismiss();
                    // The old list is emptied before the reply is checked, so a failed lookup
                    // leaves no earlier suggestions in it.
                    modelFarmerArrayList.clear();
                    if (response.body() != null && response.body().getStatus()) {
                        // The reference is replaced by the server list and a new adapter is built
                        // over it, keeping onItemClick positions aligned with this list.
                        modelFarmerArrayList = response.body().getResult();
                        if (modelFarmerArrayList != null && modelFarmerArrayList.size() > 0) {
                            arrayAdapterFarmer = new ArrayAdapter<ModelFarmer>(getActivity(), R.layout.spinner_dropdown, modelFarmerArrayList);
                            atvFarmerSearch.setAdapter(arrayAdapterFarmer);
                            atvFarmerSearch.showDropDown();
                        } else {
                            Toast.makeText(getActivity(), R.string.noRecordFound, Toast.LENGTH_SHORT).show();
                            // Clearing the text fires the watcher again, and after its delay the
                            // empty field resets strFarmerId.
                            atvFarmerSearch.setText("");
                        }
                    } else {
                        String msg;
                        if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                            msg = response.body().getMessage();
                        } else {
                            msg = getResources().getString(R.string.error_message);
                        }
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<ModelFarmer>>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads every crop with its varieties (an empty parameter map is sent) and opens the crop
     * dialog over the result. The result replaces modelCropArrayList, so earlier check marks are
     * lost if this runs again.
     */
    public void getCropVarietyDetails() {
        try {
            final ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setTitle(R.string.app_name);
            dialog.setMessage("Wait while loading..!!");
            dialog.setCancelable(false);
            dialog.show();
            HashMap<String, String> params = new HashMap<>();
            MyRetrofit.getRetrofitAPI().getCropsAndVariety(params).enqueue(new Callback<BaseRetroResponse<ArrayList<ModelCrop>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<ModelCrop>>> call, Response<BaseRetroResponse<ArrayList<ModelCrop>>> response) {
                    dialog.dismiss();
                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            // Stored in the field, so later taps on the crop row and
                            // insertFarmerVisitForm read these same objects.
                            modelCropArrayList = response.body().getResult();
                            if (modelCropArrayList != null && modelCropArrayList.size() > 0) {
                                inflateDialog(modelCropArrayList);
                            }
                        } else {
                            String msg;
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                msg = response.body().getMessage();
                            } else {
                                msg = "Something Went Wrong..!";
                            }
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<ModelCrop>>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds and shows the crop picker for the list passed in. Its search box filters by name
     * after a 500 ms pause, and its close button decides isVarieties. The parameter shadows the
     * field, so every handler here works on the list passed in.
     */
    public void inflateDialog(ArrayList<ModelCrop> modelCropArrayList) {
        AlertDialog.Builder builder;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.xml_crop_dialog, null, false);
        try {
            cropRecyclerView = view.findViewById(R.id.cropRecyclerView);
            ivClose = view.findViewById(R.id.ivClose);
            etSearchByCrop = view.findViewById(R.id.etSearchByCrop);
            adapterCrop = new AdapterCrop(getActivity(), modelCropArrayList, this);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            cropRecyclerView.setLayoutManager(manager);
            cropRecyclerView.setAdapter(adapterCrop);
            adapterCrop.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Closing re-scans the crops in list order. isVarieties is not reset between crops, so the
        // outcome rests on the first checked crop: [A checked with v1, B checked with none]
        // closes, while [A checked with none, B checked with v2] warns and stays open. With no
        // crop checked the dialog closes with isVarieties false, which submit then rejects.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isVarieties = false;
                isToastShowed = false;
                isCrops = false;
                if (modelCropArrayList != null && modelCropArrayList.size() > 0) {
                    for (int i = 0; i < modelCropArrayList.size(); i++) {
                        if (modelCropArrayList.get(i).isCropChecked()) {
                            isCrops = true;
                            for (int j = 0; j < modelCropArrayList.get(i).getVarietyList().size(); j++) {
                                if (modelCropArrayList.get(i).getVarietyList().get(j).isVarietySelected()) {
                                    isVarieties = true;
                                }
                            }
                            if (!isVarieties) {
                                Toast.makeText(getActivity(), "Please select atleast one variety..!", Toast.LENGTH_SHORT).show();
                                isToastShowed = true;
                            }
                        } else {
                            isCrops = false;
                        }
                        // a checked crop without any selected variety stops the check
                        if (!isVarieties && isCrops) {
                            break;
                        }
                    }
                    // The label reads Crop Selected whenever the list has entries, whether or not
                    // anything is checked.
                    tvSelectCrop.setText("Crop Selected");
                } else {
                    tvSelectCrop.setText("Select Crop*");
                }
                // After a warning the dialog stays open so a variety can be picked.
                if (!isToastShowed)
                    alertDialog.dismiss();
            }
        });

        // Each edit restarts a 500 ms timer, so filtering runs once typing pauses.
        etSearchByCrop.addTextChangedListener(new TextWatcher() {

            private Timer timer = new Timer();
            private final long DELAY = 500; // Milliseconds

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An emptied box hides the keyboard at once, before the delayed reset runs.
                if (s.length() <= 0) {
                    ClassGlobal.hideKeyboard(getActivity());
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                try {
                    String name = etSearchByCrop.getText().toString().trim();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(

                            new TimerTask() {
                                @Override
                                public void run() {
                                    try {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Non-empty text filters case-insensitively; empty
                                                // text restores an adapter over the full list.
                                                if (name.length() > 0) {
                                                    performSearch(name.trim().toLowerCase(), modelCropArrayList);
                                                } else {
                                                    adapterCrop = new AdapterCrop(getActivity(), modelCropArrayList, FragmentFieldVisitForm.this);
                                                    cropRecyclerView.setAdapter(adapterCrop);
                                                }
                                            }
                                        });

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            },
                            DELAY
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setView(view);
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Keeps crops whose trimmed, lower-case name contains the search text, so "hea" keeps Wheat
     * and null names never match. The filtered list is a field reused on each search. A fresh
     * adapter over it replaces the dialog's adapter even when nothing matched, so the dialog then
     * shows an empty list along with a toast.
     */
    private void performSearch(String name, ArrayList<ModelCrop> modelCropArrayList) {
        // Adding searched value in searchList
        if (modelCropArrayList != null) {
            modelFilteredCropArrayList.clear();
            for (int i = 0; i < modelCropArrayList.size(); i++) {
                String strSearchText = "";
                String dbText = modelCropArrayList.get(i).getStrCropName() != null ? modelCropArrayList.get(i).getStrCropName().trim().toLowerCase() : "";
                strSearchText = dbText;

                if (strSearchText.contains(name)) {
                    modelFilteredCropArrayList.add(modelCropArrayList.get(i));

                }
            }
        }
        if (modelFilteredCropArrayList.size() == 0) {
            Toast.makeText(getActivity(), "No Crops Found.!", Toast.LENGTH_SHORT).show();
            adapterCrop = new AdapterCrop(getActivity(), modelFilteredCropArrayList, this);
            cropRecyclerView.setAdapter(adapterCrop);
            adapterCrop.notifyDataSetChanged();
        } else {
            adapterCrop = new AdapterCrop(getActivity(), modelFilteredCropArrayList, this);
            cropRecyclerView.setAdapter(adapterCrop);
            adapterCrop.notifyDataSetChanged();
        }
    }

    /**
     * Shows a second dialog listing the varieties passed in, built with the caller's context; its
     * close button only dismisses it. It reassigns the static ivClose, but the crop dialog's
     * listener is already attached to that dialog's own view.
     */
    public void inflateDialog(ArrayList<ModelVariety> modelVarietyArrayList, Context context, ArrayList<ModelCrop> modelCropArrayList) {
        AlertDialog.Builder builderVariety;
        View viewVariety = LayoutInflater.from(context).inflate(R.layout.xml_variety_dialog, null, false);
        try {
            varietyRecyclerView = viewVariety.findViewById(R.id.varietyRecyclerView);
            ivClose = viewVariety.findViewById(R.id.ivClose);
            adapterVariety = new AdapterVariety(context, modelVarietyArrayList);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            varietyRecyclerView.setLayoutManager(manager);
            varietyRecyclerView.setAdapter(adapterVariety);
            adapterVariety.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ivClose.setOnClickListener(view -> {
            alertDialogVariety.dismiss();
        });

        builderVariety = new AlertDialog.Builder(context);
        builderVariety.setCancelable(false);
        builderVariety.setView(viewVariety);
        alertDialogVariety = builderVariety.create();
        alertDialogVariety.show();
    }

    @Override
    public void setDate(String strDate) {
        etSowingDate.setText(strDate);
    }

    private DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            etSowingDate.setText(sdf.format(myCalendar.getTime()));
        }

    };
    private Calendar myCalendar;

    /**
     * Reads the last position from the locator shared through ActHome. When none is available, a
     * new GetLocationUsingGoogleApi replaces the shared one, and the read is tried once more if
     * either coordinate is still 0. The fields keep any earlier values when neither attempt
     * succeeds.
     */
    public void getLocation() {
        if (ActHome.getLocationUsingGoogleApi != null && ActHome.getLocationUsingGoogleApi.canGetLocation() && ActHome.getLocationUsingGoogleApi.getLocation() != null) {
            latitude = ActHome.getLocationUsingGoogleApi.getLocation().getLatitude();
            longitude = ActHome.getLocationUsingGoogleApi.getLocation().getLongitude();
        } else {
            ActHome.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
        }
        if (latitude == 0 || longitude == 0) {
            if (ActHome.getLocationUsingGoogleApi != null && ActHome.getLocationUsingGoogleApi.canGetLocation() && ActHome.getLocationUsingGoogleApi.getLocation() != null) {
                latitude = ActHome.getLocationUsingGoogleApi.getLocation().getLatitude();
                longitude = ActHome.getLocationUsingGoogleApi.getLocation().getLongitude();
            } else {
                ActHome.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
            }
        }
    }

    /**
     * Shows the waiting dialog and sets the fallback: after locationTryTimeout seconds (30 gives
     * 30000 ms), if the dialog is still up, it is closed, getLocation is tried, and the result
     * goes to utilities.broadcastLocation.
     */
    private void showDialog() {
        final Context mContext = getActivity();
        dialog = new ProgressDialog(mContext);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Getting your current location..!");
        dialog.setCancelable(false);
        dialog.show();
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        getLocation();
                        utilities.broadcastLocation(mContext, latitude, longitude);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Handler() binds to the calling thread's looper; this runs from the submit click on the
        // main thread, so the runnable runs there too.
        pdCanceller = new Handler();
        pdCanceller.postDelayed(progressRunnable, locationTryTimeout * 1000);
    }

    /**
     * Starts one submit attempt by registering the receiver, showing the timed dialog, resetting
     * the locator's static counters and requesting updates. Setting callSubmitFunction last is
     * enough, because broadcasts to this receiver reach the main thread only after this click
     * handler returns.
     */
    private void refreshLocation() {
        try {
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getActivity().registerReceiver(localBroadcastReceiver, new IntentFilter(ClassGlobal.BROADCAST_NAME), Context.RECEIVER_NOT_EXPORTED);
            } else
                getActivity().registerReceiver(localBroadcastReceiver, new IntentFilter(ClassGlobal.BROADCAST_NAME));

        } catch (Exception e) {
            e.printStackTrace();
        }
        showDialog();
        GetLocationUsingGoogleApi.locationCallCount = 0;
        GetLocationUsingGoogleApi.locationRequestCount = 0;
        GetLocationUsingGoogleApi.checkLocationForCount = true;
        // ActHome.getLocationUsingGoogleApi must already be non-null here; the static counters are
        // reset just before the request.
        ActHome.getLocationUsingGoogleApi.mRequestLocationUpdates();
        callSubmitFunction = true;
    }

    /**
     * Any broadcast named ClassGlobal.BROADCAST_NAME cancels the pending timeout. Only the first
     * one after refreshLocation sends the form, using the latitude and longitude extras; a missing
     * extra becomes 0.0, which insertFarmerVisitForm treats as no fix.
     */
    BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (progressRunnable != null && pdCanceller != null)
                    pdCanceller.removeCallbacks(progressRunnable);
                if (callSubmitFunction) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    double latitude = intent.getDoubleExtra("latitude", 0.0);
                    double longitude = intent.getDoubleExtra("longitude", 0.0);
                    insertFarmerVisitForm(latitude, longitude);
                    // Cleared after sending, so later updates from the same location request do
                    // nothing.
                    callSubmitFunction = false;
                } else {
                    callSubmitFunction = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent mIntent) {
        Log.d("ContentValues", "onActivityResult: ");
        if (requestCode == MY_REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            Log.d("UPDATE", "Update flow failed! Result code: " + resultCode);
        }

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_INOUT_PHOTO_FOR_VISITOR:
                    if (mIntent != null) {
                        Uri uri = (Uri) mIntent.getExtras().get("androidx.multidex.IMAGE_URI");
                        try {
                            File file = FileUtils.getFileFromUri(getActivity(), uri);
                            Log.i("TAG", "onActivityResult: " + file.length());
                            // Compressor writes a smaller copy, and that copy's path, not the
                            // original's, is the one uploaded.
                            compressedVisitorImage = new Compressor(getActivity()).compressToFile(file);
                            updateVisitorDialogView();

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.i("ContentValues", "onActivityResult: ", e);
                        }
                    }
                    break;

                case REQ_INOUT_PHOTO_FOR_PLOT:
                    if (mIntent != null) {
                        Uri uri = (Uri) mIntent.getExtras().get("androidx.multidex.IMAGE_URI");
                        try {
                            File file = FileUtils.getFileFromUri(getActivity(), uri);
                            Log.i("TAG", "onActivityResult: " + file.length());
                            compressedPlotImage = new Compressor(getActivity()).compressToFile(file);
                            updatePlotDialogView();

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.i("ContentValues", "onActivityResult: ", e);
                        }
                    }
                    break;

                case CAMERA_CAPTURE_IMAGE_REQUEST_CODE:

                    if (compressedImageFile != null) {
                        imageStoragePath = compressedImageFile.getAbsolutePath();
                    }

                    Luban.compress(getActivity(), compressedImageFile).setMaxSize(500)
                            .putGear(Luban.CUSTOM_GEAR).launch(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            ivSelectVisitorImage.setVisibility(View.VISIBLE);
                            ivSelectVisitorImage.setImageBitmap(bitmap);
                            isSelfieTaken = true;
                            if (file != null) {
                                CameraUtils.refreshGallery(getActivity(), imageStoragePath);
                                imageStoragePath = file.getAbsolutePath();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, mIntent);
    }

    /**
     * Shows the compressed visitor photo in the select icon, reveals the view icon that submit
     * checks, and records the path that insertFarmerVisitForm uploads. Does nothing when
     * compression produced no file.
     */
    private void updateVisitorDialogView() {
        if (compressedVisitorImage != null) {
            Picasso.get().load(compressedVisitorImage).into(ivSelectVisitorImage);
            ivSelectVisitorImage.setVisibility(View.VISIBLE);
            ivViewVisitorImage.setVisibility(View.VISIBLE);
            isSelfieTaken = true;
            imageStoragePathForVistor = compressedVisitorImage.getAbsolutePath();
            CameraUtils.refreshGallery(getActivity(), imageStoragePathForVistor);
        }
    }

    /**
     * Plot counterpart of updateVisitorDialogView, driving ivViewImageOfPlot's visibility and
     * imageStoragePathForPlot.
     */
    private void updatePlotDialogView() {
        if (compressedPlotImage != null) {
            Picasso.get().load(compressedPlotImage).into(ivSelectImageOfPlot);
            ivSelectImageOfPlot.setVisibility(View.VISIBLE);
            ivViewImageOfPlot.setVisibility(View.VISIBLE);
            isSelfieTaken = true;
            imageStoragePathForPlot = compressedPlotImage.getAbsolutePath();
            CameraUtils.refreshGallery(getActivity(), imageStoragePathForPlot);
        }
    }

    @Override
    public void onResume() {
        // ClassGlobal is notified on each resume of this form, before the fragment's own onResume.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        // Matching pause notification to ClassGlobal, before the fragment's own onPause.
        ClassGlobal.getOnPouseBackground();
        super.onPause();

    }

    @Override
    public void setTime(String strTime) {

    }
}
