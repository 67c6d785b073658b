/*
 * Runs a campaign expense form. The user picks a season, searches the server for a product and
 * picks one, chooses a vehicle type, enters area, rent per day and working days, attaches photos,
 * and sends it all as one multipart request. onCreateView builds the view and init wires every
 * listener, then loads the vehicle list and the seasons when online. Product search needs a chosen
 * season, and a product counts only once it is picked from the suggestions, which sets
 * strProductId. Picked photos are compressed in onActivityResult and their paths kept in
 * ActHome.observationAttachmentPath and the static AttachedC2 list, which submitJeepCampainingForm
 * reads and clears after a successful submit.
 */
package com.calrovik.making.fragment.marketing;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.databinding.XmljeepcampainingformnewBinding;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.ModelProduct;
import com.calrovik.model.Season;
import com.calrovik.model.Vehicle;
import com.calrovik.utils.CameraUtils;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.MyRetrofit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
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

/**
 * Form state lives in fields shared by the listeners, the delayed timer tasks and the network
 * callbacks. The timer tasks hand their work back to the main thread before touching any of it.
 */
public class FragmentJeepCampainingFormNew extends Fragment {
    /**
     * Static view references outlive any one fragment instance; ivFragmentHeader is assigned in
     * init and set back to null in onDestroyView.
     */
    public static ImageView ivImageForFuelBill,ivSelectImageForFuelBill,ivSelectImageOfKMReading,ivViewImageOfKMReading,ivFragmentHeader;
    /**
     * Paths of the compressed images from the multi-image picker, in the order their compression
     * finished. Being static, the list is shared by every instance and is emptied only by a new
     * pick, a tap on the fourth picker button, or a successful submit.
     */
    public static ArrayList<String> AttachedC2 = new ArrayList<>();
    View rootview;
    TextView tvHeaderText;
    ClassConnectionDetector cd;
    ActHome actHome;
    XmljeepcampainingformnewBinding xmljeepcampainingformnewBinding;
    String attachImage1, attachImage2;
    // Image picker request codes
    private final int PICK__REQUESTFORATTACHEDA = 31;
    private final int PICK__REQUESTFORATTACHEDB = 32;
    private final int PICK__REQUESTFORATTACHEDC = 33;
    private final int PICK__REQUESTFORATTACHEDD = 34;
    /**
     * imageStoragePath holds the path of whichever compressed image finished most recently,
     * whatever slot it was picked for.
     */
    String attachmentA,attachmentB,attachmentC,attachmentD,imageStoragePath = "",fileExtension1 = "",fileExtension2 = "";
    StringBuilder strImages = new StringBuilder();
    /**
     * Replaced in init by the stored user id, which becomes an empty string if none was saved.
     */
    String userId = "0";
    /**
     * strProductId is set only by picking a product suggestion, strSeasonId by the season spinner,
     * and strVehicleType by the vehicle spinner. Submit sends all three.
     */
    String strProductId = "", strSeasonId = "", strVehicleType = "";
    private ArrayAdapter<ModelProduct> productArrayAdapter;
    ArrayList<ModelProduct> productArrayList = new ArrayList<>();
    /**
     * Filled in submitJeepCampainingForm from the stored image paths. A slot whose path is empty
     * keeps whatever value it already had.
     */
    MultipartBody.Part attachedImageA = null, attachedImageB = null, attachedImageC = null, attachedImageD = null;
    /**
     * True from a suggestion pick until the product text changes again; while true, the product
     * watcher skips the server lookup.
     */
    boolean isProductSelect = false;
    String strSelectedProduct = "";

    /**
     * Takes no arguments; everything the form needs comes from shared preferences and the network
     * calls made in init.
     */
    public static FragmentJeepCampainingFormNew newInstance() {
        return new FragmentJeepCampainingFormNew();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.xmljeepcampainingformnew, container, false);
        ClassGlobal.getAppInfo(getActivity());
        xmljeepcampainingformnewBinding = XmljeepcampainingformnewBinding.inflate(inflater, container, false);
        // init looks some views up through rootview and reaches others through the binding. Both
        // must refer to one view tree, so rootview has to be the binding's root before init runs.
        rootview = xmljeepcampainingformnewBinding.getRoot();
        init();
        return rootview;
    }

    /**
     * Must run after rootview and the binding are set. It also needs the host to be an ActHome,
     * because the activity is cast to that type.
     */
    public void init() {
        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("JEEP CAMPAINING");
        // Toggles the left drawer kept in the static ActHome.drawer, so that drawer must exist
        // before the header is tapped.
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        // A plain cast, so a host activity that is not an ActHome throws ClassCastException here.
        actHome = (ActHome) getActivity();
        // Read from the app's private preferences. It is sent as userId with the form.
        userId = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE).getString("user_id", "");
        cd = new ClassConnectionDetector(getActivity());

        // Debounces the rent field. Each edit cancels the pending task and schedules a new one 500
        // ms later, so only the last edit in a burst recalculates the total.
        xmljeepcampainingformnewBinding.etRentPerDay.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            private final long DELAY = 500;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(final Editable meetingExpenseString) {
                try {
                    final String meetingExpenseAmt = xmljeepcampainingformnewBinding.etRentPerDay.getText().toString().trim();
                    // A cancelled java.util.Timer cannot schedule new tasks, so a fresh Timer is
                    // created after every cancel.
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        public void run() {
                            try {
                                // TimerTask runs on the timer's own thread, and calcution writes
                                // to a view, so the work is posted to the main thread.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Both branches call calcution. With empty text the parse
                                        // there fails and the total is left as it was.
                                        if (meetingExpenseAmt.length() > 0) {
                                            calcution();
                                        } else {
                                            calcution();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }, DELAY);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Same 500 ms debounce as the rent field. Editing either field therefore recomputes the
        // total from both.
        xmljeepcampainingformnewBinding.tietTotalWorkingDay.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            private final long DELAY = 500;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(final Editable meetingExpenseString) {
                try {
                    final String meetingExpenseAmt = xmljeepcampainingformnewBinding.tietTotalWorkingDay.getText().toString().trim();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        public void run() {
                            try {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (meetingExpenseAmt.length() > 0) {
                                            calcution();
                                        } else {
                                            calcution();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }, DELAY);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        xmljeepcampainingformnewBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Unselected spinners are recognised by their placeholder display text or by having no item. These
                // strings must match the first item exactly, as in vehicleAdapter for the vehicle
                // spinner. Checks run in order and the first failure stops the submit. If there is
                // no connection, the click does nothing.
                if(xmljeepcampainingformnewBinding.spSeason.getSelectedItem() == null || xmljeepcampainingformnewBinding.spSeason.getSelectedItem().toString().equals("SELECT SEASON *")) {
                    Toast.makeText(getActivity(), "Please Select Season..!", Toast.LENGTH_SHORT).show();
                } else if(xmljeepcampainingformnewBinding.atvProduct.getText().toString().length()==0 || strProductId == null || strProductId.isEmpty()) {
                    Toast.makeText(getActivity(), "Please Enter Product..!", Toast.LENGTH_SHORT).show();
                } else if(xmljeepcampainingformnewBinding.spTravelingMode.getSelectedItem().toString().equals("Select Vehicle Type *")) {
                    Toast.makeText(getActivity(), "Please Select Vehicle..!", Toast.LENGTH_SHORT).show();
                } else if(xmljeepcampainingformnewBinding.etPromotionArea.getText().toString().length()==0) {
                    Toast.makeText(getActivity(), "Please Enter Promotion Area..!", Toast.LENGTH_SHORT).show();
                } else if(xmljeepcampainingformnewBinding.etRentPerDay.getText().toString().length()==0) {
                    Toast.makeText(getActivity(), "Please Enter Rent Per Day Rs...!", Toast.LENGTH_SHORT).show();
                } else if(xmljeepcampainingformnewBinding.tietTotalWorkingDay.getText().toString().length()==0) {
                    Toast.makeText(getActivity(), "Please Enter Total Working Days..!", Toast.LENGTH_SHORT).show();
                } else if(xmljeepcampainingformnewBinding.tietTotalBillAmt.getText().toString().length()==0) {
                    Toast.makeText(getActivity(), "Please Enter Total Bill Amount..!", Toast.LENGTH_SHORT).show();
                } else if(cd.isConnectingToInternet()) {
                    submitJeepCampainingForm();
                }
            }
        });

        xmljeepcampainingformnewBinding.spTravelingMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the display text of the item, for example CAR or the placeholder, and
                // submit sends that text as vehicleTypeId.
                strVehicleType = xmljeepcampainingformnewBinding.spTravelingMode.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        xmljeepcampainingformnewBinding.spSeason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The season adapter holds Season objects from purposeVisitTypeAdapter, so the
                // selected item can be cast and its id read directly.
                Season selectedItem = (Season) xmljeepcampainingformnewBinding.spSeason.getSelectedItem();
                strSeasonId = selectedItem.getFld_season_id();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Product search waits 2000 ms after the last edit, longer than the amount fields, so each
        // server query is based on a settled word.
        xmljeepcampainingformnewBinding.atvProduct.addTextChangedListener(new TextWatcher() {

            private Timer timer = new Timer();
            private final long DELAY = 2000;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    final String strProduct = xmljeepcampainingformnewBinding.atvProduct.getText().toString().trim();
                    // Once the text differs from the picked suggestion, the pick no longer holds.
                    // The id is cleared so submit rejects the form until a new suggestion is
                    // picked.
                    if (isProductSelect && !strProduct.equals(strSelectedProduct)) {
                        isProductSelect = false;
                        strProductId = "";
                    }
                    // Same cancel-and-recreate debounce as the amount fields; only the final edit
                    // in a 2 second window reaches the server.
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {

                        @Override
                        public void run() {
                            Activity activity = getActivity();
                            // The fragment may have been detached during the delay; then there is
                            // no activity to post to and the task ends.
                            if (activity == null) {
                                return;
                            }
                            activity.runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    try {

                                        // A query needs at least three characters. For example
                                        // "ur" does nothing, while "ure" searches once the delay
                                        // passes.
                                        if (strProduct.length() > 2) {

                                            // A season id of an empty string or "0" counts as no
                                            // season. The user is told to pick one, and the
                                            // product text is wiped.
                                            if (!strSeasonId.equals("") && !strSeasonId.equals("0")) {

                                                // isProductSelect is read when the delayed task
                                                // runs, not when the text changed. A pick made
                                                // within the delay still stops the lookup.
                                                if (!isProductSelect) {
                                                    getProductDetails(strProduct);
                                                }

                                            } else {

                                                Toast.makeText(getContext(), "Please Select Season..!", Toast.LENGTH_SHORT).show();
                                                // Clearing the text fires this watcher again, but
                                                // with empty text, so no search or toast follows.
                                                xmljeepcampainingformnewBinding.atvProduct.setText("");

                                            }


                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }, DELAY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        xmljeepcampainingformnewBinding.atvProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // Picking a suggestion writes its text into the field, which fires the search
                // watcher again. This flag stops that from starting a second lookup. The search
                // watcher sets it back to false once the text differs from the picked suggestion,
                // so later edits search again.
                isProductSelect = true;
                strSelectedProduct = xmljeepcampainingformnewBinding.atvProduct.getText().toString().trim();

                if (productArrayAdapter != null) {
                    // The id comes from the adapter row at the clicked position. The row's display
                    // text was already copied into strSelectedProduct above.
                    strProductId = productArrayAdapter.getItem(position).getFldProductId();
                }

                if (productArrayList != null) {
                    // Empties the list that the latest search result was stored in.
                    productArrayList.clear();
                }

            }
        });

        // Each picker button opens the library picker only when ClassGlobal.checkPermissions
        // passes. Its request code tells onActivityResult which slot the result belongs to.
        xmljeepcampainingformnewBinding.ivSelectImageForAttachedA.setOnClickListener(view -> {
            if (ClassGlobal.checkPermissions(getContext())) {
                ImagePicker.create(getActivity()).showCamera(true).toolbarImageTitle("Select Image").single().start(PICK__REQUESTFORATTACHEDA);
            }
        });
        xmljeepcampainingformnewBinding.ivSelectImageAttachedB.setOnClickListener(view -> {
            if (ClassGlobal.checkPermissions(getContext())) {
                ImagePicker.create(getActivity()).showCamera(true).toolbarImageTitle("Select Image").single().start(PICK__REQUESTFORATTACHEDB);
            }
        });
        xmljeepcampainingformnewBinding.ivSelectImageAttachedC.setOnClickListener(view -> {
            if (ClassGlobal.checkPermissions(getContext())) {
                ImagePicker.create(getActivity()).showCamera(true).toolbarImageTitle("Select Image").single().start(PICK__REQUESTFORATTACHEDC);
            }
        });
        xmljeepcampainingformnewBinding.ivSelectImageAttachedD.setOnClickListener(view -> {
            if (ClassGlobal.checkPermissions(getContext())) {
                // Multi-select is capped at four, matching the four preview views D1 to D4 that
                // onActivityResult fills.
                ImagePicker.create(getActivity()).showCamera(true).toolbarImageTitle("Select Image").multi().limit(4).start(PICK__REQUESTFORATTACHEDD);
            }
            // Runs whether or not the permission check passed, so tapping this clears the earlier
            // multi-image selection and hides its previews even if the picker does not open.
            AttachedC2.clear();
            xmljeepcampainingformnewBinding.ivAttachedD1.setVisibility(View.GONE);
            xmljeepcampainingformnewBinding.ivAttachedD2.setVisibility(View.GONE);
            xmljeepcampainingformnewBinding.ivAttachedD3.setVisibility(View.GONE);
            xmljeepcampainingformnewBinding.ivAttachedD4.setVisibility(View.GONE);
        });
        // When offline at start, neither the vehicle nor the season list loads. The season spinner
        // then has no item, so submit stops at its first check.
        if (cd.isConnectingToInternet()) {
            vehicleAdapter();
            getSeason();
        }
    }

    /**
     * Multiplies rent per day by working days into the total bill, for example 1500 and 12 give
     * 18000. Text that is empty or not an integer, such as 12.5, throws NumberFormatException; it
     * is swallowed and the total keeps its previous value. The product is int arithmetic, so a
     * result past Integer.MAX_VALUE wraps without any error.
     */
    private void calcution(){
        try{
            String rentText = xmljeepcampainingformnewBinding.etRentPerDay.getText().toString();
            String workingDaysText = xmljeepcampainingformnewBinding.tietTotalWorkingDay.getText().toString();

            int rentPerDay = Integer.parseInt(rentText);
            int workingDays = Integer.parseInt(workingDaysText);

            xmljeepcampainingformnewBinding.tietTotalBillAmt.setText(String.valueOf(rentPerDay * workingDays));
        }catch (NumberFormatException e){

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picker results are handled; a cancelled pick leaves every slot as it
        // was.
        if(resultCode == Activity.RESULT_OK){
            if (requestCode == PICK__REQUESTFORATTACHEDA) {
                // In single mode the picker returns one image, but the loop handles whatever list
                // ImagePicker.getImages yields.
                for (Image image : ImagePicker.getImages(data)) {
                    File file = new File(image.getPath());
                    if(getActivity() != null) {
                        // Compression runs asynchronously and onSuccess is called later. Until
                        // then the preview and the stored path still show the previous image, and
                        // a submit made in that window sends the previous path.
                        Luban.compress(getActivity(), file).setMaxSize(500).putGear(4).launch(new OnCompressListener() {

                            @Override
                            public void onStart() {
                            }
                            @Override
                            public void onSuccess(File file) {
                                if (file != null) {
                                    imageStoragePath = file.getAbsolutePath();
                                    CameraUtils.refreshGallery(getActivity(), imageStoragePath);
                                    // The path is stored on the static holder in ActHome, not in
                                    // this fragment. It stays there until a successful submit
                                    // resets it, so it outlives this screen.
                                    ActHome.observationAttachmentPath.setAttachedAImg(file.getAbsolutePath());
                                    // The preview decodes the compressed file at full size
                                    // straight into the image view.
                                    Bitmap bitmap = BitmapFactory.decodeFile(imageStoragePath);
                                    xmljeepcampainingformnewBinding.ivAttachedA.setImageBitmap(bitmap);
                                    xmljeepcampainingformnewBinding.ivAttachedA.setVisibility(View.VISIBLE);
                                }
                            }

                            // A failed compression changes nothing, so the slot keeps its earlier
                            // image and path.
                            @Override
                            public void onError(Throwable e) {
                            }
                        });
                    }
                }

            }else if(requestCode == PICK__REQUESTFORATTACHEDB) {
                for (Image image : ImagePicker.getImages(data)) {
                    File file = new File(image.getPath());
                    if(getActivity() != null) {
                        Luban.compress(getActivity(), file).setMaxSize(500).putGear(4).launch(new OnCompressListener() {

                            @Override
                            public void onStart() {
                            }
                            @Override
                            public void onSuccess(File file) {
                                if (file != null) {
                                    imageStoragePath = file.getAbsolutePath();
                                    CameraUtils.refreshGallery(getActivity(), imageStoragePath);
                                    // Stored in the B slot, which submit reads and uploads as the
                                    // uploadImageAttachB part.
                                    ActHome.observationAttachmentPath.setAttachedBImg(file.getAbsolutePath());
                                    Bitmap bitmap = BitmapFactory.decodeFile(imageStoragePath);
                                    xmljeepcampainingformnewBinding.ivAttachedB.setImageBitmap(bitmap);
                                    xmljeepcampainingformnewBinding.ivAttachedB.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        });
                    }
                }
            }else if(requestCode == PICK__REQUESTFORATTACHEDC) {
                for (Image image : ImagePicker.getImages(data)) {
                    File file = new File(image.getPath());
                    if(getActivity() != null) {
                        Luban.compress(getActivity(), file).setMaxSize(500).putGear(4).launch(new OnCompressListener() {

                            @Override
                            public void onStart() {
                            }
                            @Override
                            public void onSuccess(File file) {
                                if (file != null) {
                                    imageStoragePath = file.getAbsolutePath();
                                    CameraUtils.refreshGallery(getActivity(), imageStoragePath);
                                    // Stored in the C slot; submit uploads it under the part name
                                    // uploadImageAttachc1.
                                    ActHome.observationAttachmentPath.setAttachedCImg(file.getAbsolutePath());
                                    Bitmap bitmap = BitmapFactory.decodeFile(imageStoragePath);
                                    xmljeepcampainingformnewBinding.ivAttachedC.setImageBitmap(bitmap);
                                    xmljeepcampainingformnewBinding.ivAttachedC.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        });
                    }
                }
            }else if(requestCode == PICK__REQUESTFORATTACHEDD) {
                // A new multi-pick replaces the old one. The list and all four previews are reset
                // before any compressed image comes back.
                AttachedC2.clear();
                xmljeepcampainingformnewBinding.ivAttachedD1.setVisibility(View.GONE);
                xmljeepcampainingformnewBinding.ivAttachedD2.setVisibility(View.GONE);
                xmljeepcampainingformnewBinding.ivAttachedD3.setVisibility(View.GONE);
                xmljeepcampainingformnewBinding.ivAttachedD4.setVisibility(View.GONE);

                for (Image image : ImagePicker.getImages(data)) {
                    File file = new File(image.getPath());
                    if(getActivity() != null) {
                        Luban.compress(getActivity(), file).setMaxSize(500).putGear(4).launch(new OnCompressListener() {

                            @Override
                            public void onStart() {
                            }
                            @Override
                            public void onSuccess(File file) {
                                if (file != null) {

                                    imageStoragePath = file.getAbsolutePath();
                                    CameraUtils.refreshGallery(getActivity(), imageStoragePath);

                                    strImages.append(imageStoragePath + ",");
                                    // Images are added as each compression finishes, so list order
                                    // follows completion order rather than the order they were
                                    // picked in.
                                    AttachedC2.add(imageStoragePath);

                                    // Every preview is redrawn from the whole list on each
                                    // arrival. With three images, D1 to D3 become visible and D4
                                    // stays hidden. Any index above 3 has no view and is not
                                    // shown.
                                    for (int i = 0; i < AttachedC2.size(); i++) {
                                        if (i == 0) {
                                            Bitmap bitmap = BitmapFactory.decodeFile(AttachedC2.get(i));
                                            xmljeepcampainingformnewBinding.ivAttachedD1.setImageBitmap(bitmap);
                                            xmljeepcampainingformnewBinding.ivAttachedD1.setVisibility(View.VISIBLE);
                                        } else if (i == 1) {
                                            Bitmap bitmap = BitmapFactory.decodeFile(AttachedC2.get(i));
                                            xmljeepcampainingformnewBinding.ivAttachedD2.setImageBitmap(bitmap);
                                            xmljeepcampainingformnewBinding.ivAttachedD2.setVisibility(View.VISIBLE);
                                        } else if (i == 2) {
                                            Bitmap bitmap = BitmapFactory.decodeFile(AttachedC2.get(i));
                                            xmljeepcampainingformnewBinding.ivAttachedD3.setImageBitmap(bitmap);
                                            xmljeepcampainingformnewBinding.ivAttachedD3.setVisibility(View.VISIBLE);
                                        } else if (i == 3) {
                                            Bitmap bitmap = BitmapFactory.decodeFile(AttachedC2.get(i));
                                            xmljeepcampainingformnewBinding.ivAttachedD4.setImageBitmap(bitmap);
                                            xmljeepcampainingformnewBinding.ivAttachedD4.setVisibility(View.VISIBLE);
                                        }

                                    }

                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Builds the upload from the stored image paths and the form fields, then sends it
     * asynchronously. A progress dialog that cannot be cancelled blocks the screen until the call
     * answers or fails.
     */
    private void submitJeepCampainingForm() {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Loading please wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Slots A to C are read from the shared holder in ActHome. An empty or null path means
        // nothing was attached there, and no new part is made for that slot.
        attachmentA = ActHome.observationAttachmentPath.getAttachedAImg();
        if (attachmentA != null && !attachmentA.isEmpty()) {
            attachedImageA = ClassGlobal.getMultipartBodyFromImgPath(attachmentA, "uploadImageAttachA");
        }

        attachmentB = ActHome.observationAttachmentPath.getAttachedBImg();
        if (attachmentB != null && !attachmentB.isEmpty()) {
            attachedImageB = ClassGlobal.getMultipartBodyFromImgPath(attachmentB, "uploadImageAttachB");
        }

        attachmentC = ActHome.observationAttachmentPath.getAttachedCImg();
        if (attachmentC != null && !attachmentC.isEmpty()) {
            attachedImageC = ClassGlobal.getMultipartBodyFromImgPath(attachmentC, "uploadImageAttachc1");
        }
        // One part per path in AttachedC2, all sharing the array field name uploadImageAttachc2[].
        // An empty list gives a zero-length array.
        MultipartBody.Part[] filesToUpload = new MultipartBody.Part[AttachedC2.size()];
        for (int index = 0; index < AttachedC2.size(); index++) {
            File file = new File(AttachedC2.get(index));
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            filesToUpload[index] = MultipartBody.Part.createFormData("uploadImageAttachc2[]", file.getName(), requestBody);
        }
        Log.i("TAG", "submitJeepCampainingForm: "+ Arrays.toString(filesToUpload));
        Map<String, String> map = new HashMap<>();
        map.put("userId",userId);
        map.put("productId",strProductId);
        map.put("promotionArea",xmljeepcampainingformnewBinding.etPromotionArea.getText().toString());
        map.put("rentPerDay",xmljeepcampainingformnewBinding.etRentPerDay.getText().toString());
        map.put("totNoOfWorkingDays",xmljeepcampainingformnewBinding.tietTotalWorkingDay.getText().toString());
        map.put("totBillAmt",xmljeepcampainingformnewBinding.tietTotalBillAmt.getText().toString());
        map.put("seasonId",strSeasonId);
        // Carries the vehicle spinner's display text, not a numeric id.
        map.put("vehicleTypeId",strVehicleType);
        // A fixed activity value is sent with every submit. The fields below it always go as empty
        // strings from this form.
        map.put("activityId","16");
        map.put("hiredVehicleNo","");
        map.put("driverId","");
        map.put("driverMobileNo","");
        map.put("vehicleRentPerDay","");
        map.put("vehicleUseFor","");
        map.put("totalRentAmt","");
        map.put("fuelQty","");
        map.put("fuelAmt","");
        map.put("averagePerLtr","");
        map.put("fuelBill","");
        map.put("noTemporarryStaff","");
        map.put("perDayWagesStaff","");
        map.put("hiredForNoDays","");
        map.put("totalAmtWages","");
        map.put("miscCharges","");
        map.put("totalExpence","");
        // Retrofit enqueue runs the request off the main thread and delivers these callbacks on
        // the Android main thread, so they can update views directly.
        MyRetrofit.getRetrofitAPI().submitJeepCampainingNew(map,attachedImageA,attachedImageB,attachedImageC,filesToUpload).enqueue(new Callback<BaseRetroResponse<String>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                progressDialog.dismiss();
                try {
                    // Only a body with a true status counts as success. All other responses go to
                    // the else branch.
                    if (response.body() != null && response.body().getStatus()) {
                        // After success, the static image list and the three stored paths are
                        // emptied, so the next form starts with no attachments.
                        AttachedC2.clear();
                        ActHome.observationAttachmentPath.setAttachedAImg("");
                        ActHome.observationAttachmentPath.setAttachedBImg("");
                        ActHome.observationAttachmentPath.setAttachedCImg("");
                        // Removes this form from the back stack, returning to the previous screen.
                        getActivity().getSupportFragmentManager().popBackStack();
                        ClassGlobal.hideKeyboard(getActivity());
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();

                    }else{
                        // Falls back to a fixed message when the server sends no message or an
                        // empty one.
                        String strErrorMsg = "Something went wrong..!";
                        if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                            strErrorMsg = response.body().getMessage();
                        }
                        Toast.makeText(getActivity(), strErrorMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any exception while handling the response ends with the generic error text
                    // from resources.
                    e.printStackTrace();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                // Network or parsing failure: the dialog is closed and the generic error is shown.
                progressDialog.dismiss();
                Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the server for vehicle types for the current user. On success it only warns when the
     * list is empty; the list itself is not kept.
     */
    private void getVehicleType(){
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();

        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);

        try{

            MyRetrofit.getRetrofitAPI().getVehicleType(map).enqueue(new Callback<BaseRetroResponse<ArrayList<Vehicle>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Vehicle>>> call, final Response<BaseRetroResponse<ArrayList<Vehicle>>> response) {
                    try{
                        progressDialog.dismiss();
                        if (response.body() != null && response.body().getStatus()) {

                            ArrayList<Vehicle> purposeVisitTypeArrayList = response.body().getResult();

                            if (purposeVisitTypeArrayList.size() <= 0) {
                                ClassGlobal.showWarningDialog(getActivity(),"No record found for vehicles",null);
                            }

                        } else {

                            // Shown when the body is not a success. The server's message replaces
                            // the default when it is present and not empty.
                            String strMessage = "Unable to get vehicle details";

                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {

                                strMessage = response.body().getMessage();

                            }

                            ClassGlobal.showWarningDialog(getActivity(),strMessage,null);
                        }


                    }catch (Exception e){
                        e.printStackTrace();
                    }


                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Vehicle>>> call, Throwable t) {
                    progressDialog.dismiss();
                    ClassGlobal.showResponseError(getActivity(),t,null);
                }
            });

        }catch (Exception e){
            progressDialog.dismiss();
            e.printStackTrace();
            ClassGlobal.showErrorDialog(getActivity(),e.getMessage(),null);
        }

    }

    /**
     * Fills the vehicle spinner from a fixed local list, so it needs no network.
     */
    private void vehicleAdapter(){
        ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(),R.layout.spinner_dropdown);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown);
        // The placeholder must stay the first item and match, character for character, the string
        // the submit check compares against.
        adapter.add("Select Vehicle Type *");
        adapter.add("TOTO");
        adapter.add("AUTO");
        adapter.add("CAR");
        xmljeepcampainingformnewBinding.spTravelingMode.setAdapter(adapter);
    }

    /**
     * Searches products by name within the chosen season and shows the matches as a drop-down
     * under the product field. Picking one of them is what sets strProductId.
     */
    public void getProductDetails(final String strSearchText) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
                HashMap<String, String> map = new HashMap<>();
                map.put("searchName", strSearchText);
                map.put("seasonId", strSeasonId);

                MyRetrofit.getRetrofitAPI().getProductRecords(map).enqueue(new Callback<BaseRetroResponse<ArrayList<ModelProduct>>>() {
                    @Override
                    public void onResponse(Call<BaseRetroResponse<ArrayList<ModelProduct>>> call, Response<BaseRetroResponse<ArrayList<ModelProduct>>> response) {
                        progressDialog.dismiss();
                        // The previous results are cleared before the new response is read,
                        // whatever the outcome.
                        if (productArrayList != null) {
                            productArrayList.clear();
                        }

                        if (response.body() != null && response.body().getStatus()) {
                            // The field now points at the server's list. The item-click handler
                            // clears this list after a pick.
                            productArrayList = response.body().getResult();
                            if(productArrayList != null && productArrayList.size() > 0){
                                // A new adapter is built for each search, and the drop-down is
                                // opened without waiting for further typing.
                                productArrayAdapter = new ArrayAdapter<ModelProduct>(getActivity(), R.layout.spinner_dropdown, productArrayList);
                                xmljeepcampainingformnewBinding.atvProduct.setAdapter(productArrayAdapter);
                                xmljeepcampainingformnewBinding.atvProduct.showDropDown();
                            }else{

                                // With no matches, the product text is cleared. The watcher fires
                                // again on the empty text and does not search.
                                xmljeepcampainingformnewBinding.atvProduct.setText("");
                                Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_SHORT).show();

                                xmljeepcampainingformnewBinding.atvProduct.setText("");
                            }

                        } else {
                            // Uses the server message when present and not empty, and otherwise
                            // the app's generic error string.
                            String strErrorMsg;
                            if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                strErrorMsg = response.body().getMessage();
                            }else{
                                strErrorMsg = getResources().getString(R.string.error_message);
                            }
                            Toast.makeText(getActivity(), strErrorMsg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseRetroResponse<ArrayList<ModelProduct>>> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                });
        }catch (Exception e){
            progressDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the seasons for the season spinner. It sends an empty parameter map and needs no user
     * id.
     */
    private void getSeason(){
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();

        HashMap<String, String> map = new HashMap<>();
        try{
            MyRetrofit.getRetrofitAPI().getSeasonType(map).enqueue(new Callback<BaseRetroResponse<ArrayList<Season>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Season>>> call, final Response<BaseRetroResponse<ArrayList<Season>>> response) {
                    try{
                        progressDialog.dismiss();
                        if (response.body() != null && response.body().getStatus()) {

                            ArrayList<Season> purposeVisitTypeArrayList = response.body().getResult();

                            // A non-empty list fills the spinner. An empty list only shows a
                            // warning and leaves the spinner without items.
                            if (purposeVisitTypeArrayList.size() > 0) {

                                purposeVisitTypeAdapter(purposeVisitTypeArrayList);

                            } else {
                                ClassGlobal.showWarningDialog(getActivity(),"No record found for vehicles",null);
                            }

                        } else {

                            String strMessage = "Unable to get vehicle details";

                            // Unlike getVehicleType, this checks for a null body, so a null body
                            // falls back to the default text instead of throwing.
                            if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {

                                strMessage = response.body().getMessage();

                            }

                            ClassGlobal.showWarningDialog(getActivity(),strMessage,null);
                        }


                    }catch (Exception e){
                        e.printStackTrace();
                    }


                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Season>>> call, Throwable t) {
                    progressDialog.dismiss();
                    ClassGlobal.showResponseError(getActivity(),t,null);
                }
            });

        }catch (Exception e){
            progressDialog.dismiss();
            e.printStackTrace();
            ClassGlobal.showErrorDialog(getActivity(),e.getMessage(),null);
        }

    }

    /**
     * Each Season is shown through its toString in the text1 view of the spinner_dropdowns layout.
     */
    private void purposeVisitTypeAdapter(ArrayList<Season> purposeVisitTypeArrayList){
        ArrayAdapter adapter = new ArrayAdapter<>(getActivity(),R.layout.spinner_dropdowns, R.id.text1, purposeVisitTypeArrayList);
        // Once the spinner lays out the new adapter, it reports its first item as selected.
        // strSeasonId is then set without a tap.
        xmljeepcampainingformnewBinding.spSeason.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The header view is held in a static field, so it is cleared when the view is destroyed.
        // The static then no longer points at the dead view.
        ivFragmentHeader = null;
    }

    @Override
    public void onResume() {
      // ClassGlobal is called before the framework's onResume, and its pause counterpart before
      // the framework's onPause.
      ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }
}
