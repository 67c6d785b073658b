/*
 * Records a farmer coupon booking. The user finds a farmer through a delayed server search, picks
 * products in a multi-select dialog, attaches a compressed coupon photo, and fills in coupon
 * number, gift, booking amount and coupon count, then submits it all as one multipart request.
 * onCreateView inflates the layout, init wires every listener, and getProduct loads the product
 * catalogue only when a connection is reported. Product selection is shared state: modelProducts
 * holds the flattened catalogue, sparseBooleanArrayProduct marks chosen positions in it, and the
 * dialog's OK button turns those positions into selectedProductId. The total is recomputed on
 * every edit of the booking amount or coupon count, and isButtonClickable blocks a second submit
 * while one is pending.
 */
package com.calrovik.making.fragment.marketing;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.camera.PhotoActivity;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.fragment.FragmentFarmerRegistration;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.FarmerDetails;
import com.calrovik.model.ModelCategory;
import com.calrovik.model.ModelProducts;
import com.calrovik.model.ProductMaster;
import com.calrovik.utils.CameraUtils;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.FileUtils;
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
import java.util.List;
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
 * Hosted by ActHome: init casts the activity to ActHome and uses its static drawer and attachment
 * path, so the cast fails under any other activity.
 */
public class FragmentFarmerCouponForm extends Fragment {

    View rootview;
    ImageView ivFragmentHeader;
    TextView tvHeaderText, txReportingTo, txtCouponDetails;
    EditText etCouponNumber, etGiftGiven, etBookingAmt, etNoofCouponBook, etTotalAmount;
    /**
     * Form values are copied from the views when submit is tapped, so submitCouponForm sends what
     * was on screen at that moment; strTotalAmt is the exception and is set by the total watcher
     * instead.
     */
    String strReportingName, userId, strFarmerName, strSelectedFarmerName, strCouponDetails, strProductId, strCouponNumber, strGiftGiven, strBookingAmt, strNoCouponBook, strTotalAmt;
    Button btnAddFarmer, btnSubmit;
    /**
     * Static, so these views are reachable without an instance; init reassigns them each time the
     * view is created. Submit validation reads ivImageForCoupon's visibility to decide whether a
     * coupon photo was attached.
     */
    public static ImageView ivImageForCoupon, ivSelectImageForCoupon;
    ActHome actHome;
    /**
     * Cleared when a submit starts. Every validation failure, the offline case and every failed
     * response set it back to true, while a successful submit leaves it false because the fragment
     * is popped.
     */
    private boolean isButtonClickable = true;
    ClassConnectionDetector cd;
    TableRow trProduct;
    TextView tvProduct, tvImageForCoupon;
    AutoCompleteTextView atvCustomerName;
    private ArrayAdapter<FarmerDetails> farmerArrayAdapter;
    private RecyclerViewAdapterProduct recyclerViewAdapterProduct;
    /**
     * Keys are positions in modelProducts, not product ids, with true for each checked row; the
     * adapter deletes a key on uncheck rather than storing false. If modelProducts is reloaded in
     * a different order, existing keys point at whatever product now sits at that position.
     */
    private SparseBooleanArray sparseBooleanArrayProduct = new SparseBooleanArray();
    private ArrayList<ModelProducts> arrayListProductDetails = new ArrayList<>();
    /**
     * Raw categories from the last catalogue reply; only their products, flattened into
     * modelProducts, are used for display and selection.
     */
    private List<ModelCategory> modelCategories = new ArrayList<>();
    private List<ModelProducts> modelProducts = new ArrayList<>();

    public final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 670;
    private static final int REQ_INOUT_PHOTO_FOR_COUPON = 707;
    /**
     * selectedProductId holds the comma-joined product ids from the last OK in the dialog and is
     * empty when none are chosen. strCustomerId holds the chosen farmer id and is emptied on every
     * edit of the name field.
     */
    String selectedProductId = "", strCustomerId = "";
    /**
     * Sent to the farmer search as its offset; getProduct shows its error toast for a non-200
     * reply only while this is 0.
     */
    private long startLimit = 0;
    List<FarmerDetails> farmerDetailsList = new ArrayList<>();
    /**
     * Absolute path of the compressed coupon photo, set by updateCouponDialogView;
     * submitCouponForm attaches the file only when this is non-empty.
     */
    private String imageStoragePathForCoupon;

    String fileExtension1 = "";
    private String attachmentCouponImage;

    /**
     * Static flag set true whenever either result branch of onActivityResult shows a photo.
     */
    public static boolean isSelfieTaken;

    File compressedImageFile;
    String imageStoragePath = "";
    String attachImage1;
    /**
     * Stays null until submitCouponForm builds a part from imageStoragePathForCoupon, and is
     * passed to the submit call as it stands.
     */
    MultipartBody.Part uploadImage1 = null;
    File compressedCouponImage, compressedPlotImage;

    ArrayList<ProductMaster> productMasterArrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.xml_farmer_coupon_form, container, false);

        ClassGlobal.getAppInfo(getActivity());
        init();
        // Without a connection the catalogue is never requested, so the product dialog opens with
        // no rows and selectedProductId stays empty, which blocks submit.
        if (cd.isConnectingToInternet()) {
            getProduct();
        }
        return rootview;
    }

    public void init() {

        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("FARMER COUPON BOOKING");

        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ActHome.drawer is a static reference to the activity's drawer; the header icon
                // toggles it from the left edge.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        actHome = (ActHome) getActivity();
        // The logged-in user id comes from this preferences file; a missing entry yields an empty
        // string, which is then sent as userId and user_id in the requests.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("user_id", "");

        cd = new ClassConnectionDetector(getActivity());

        arrayAdapterProductDetails = new ArrayAdapter<ModelProducts>(getActivity(), R.layout.spinner_dropdown, modelProducts);

        trProduct = rootview.findViewById(R.id.trProduct);
        atvCustomerName = rootview.findViewById(R.id.atvCustomerName);
        etBookingAmt = rootview.findViewById(R.id.etBookingAmt);
        etCouponNumber = rootview.findViewById(R.id.etCoupenNumber);
        etGiftGiven = rootview.findViewById(R.id.etGiftGiven);
        etNoofCouponBook = rootview.findViewById(R.id.etNoofCoupenBook);
        etTotalAmount = rootview.findViewById(R.id.etTotalAmount);
        txReportingTo = rootview.findViewById(R.id.txReportingTo);
        txtCouponDetails = rootview.findViewById(R.id.txCoupenDetails);
        tvProduct = rootview.findViewById(R.id.tvProduct);
        tvImageForCoupon = rootview.findViewById(R.id.tvImageForCoupen);
        ivImageForCoupon = rootview.findViewById(R.id.ivImageForCoupen);
        ivSelectImageForCoupon = rootview.findViewById(R.id.ivSelectImageForCoupen);
        btnSubmit = rootview.findViewById(R.id.btnSubmit);
        btnAddFarmer = rootview.findViewById(R.id.btnAddFarmer);

        // Both inputs get the same kind of watcher, so editing either one recomputes the total
        // from the current text of both.
        totalKilometerTextChangeListener(etBookingAmt);
        totalKilometerTextChangeListener(etNoofCouponBook);

        trProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMultiSelectionDialogProduct(tvProduct);
            }
        });

        btnAddFarmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // addToBackStack lets Back return to this form after a new farmer is registered,
                // and that farmer can then be found through the name search.
                Fragment fragmentAddFarmer = new FragmentFarmerRegistration();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.content_frame, fragmentAddFarmer);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        ivSelectImageForCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked photo comes back in onActivityResult under
                // REQ_INOUT_PHOTO_FOR_COUPON.
                startActivityForResult(new Intent(getActivity(), PhotoActivity.class), REQ_INOUT_PHOTO_FOR_COUPON);
            }
        });

        atvCustomerName.addTextChangedListener(new TextWatcher() {
            // Delays the farmer search: each change cancels the pending Timer and schedules a
            // fresh one, so a search runs only after the text has stayed unchanged for DELAY
            // milliseconds.
            private Timer timer = new Timer();
            private final long DELAY = 2000; // milliseconds

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                try {
                    strCustomerName = atvCustomerName.getText().toString().trim();
                    // Any edit drops the previously chosen farmer id, so changing the name after
                    // picking forces a new pick. When a suggestion is picked, the widget replaces
                    // the text before calling the item click listener, so the id set there
                    // survives this reset.
                    strCustomerId = "";

                    // A cancelled Timer accepts no new tasks, and schedule on it would throw
                    // IllegalStateException, so a new Timer is created after each cancel.
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    // The TimerTask runs on the timer's background thread. It
                                    // returns early if the fragment has been detached; otherwise
                                    // it moves to the UI thread, because getFarmerList touches
                                    // views and shows a dialog.
                                    Activity activity = getActivity();
                                    if (activity == null) {
                                        return;
                                    }
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // Reads the name as it stands when the delay ends
                                                // and needs at least three characters, so "Ra" never
                                                // searches while "Ram" does.
                                                if (strCustomerName.length() > 2) {
                                                    getFarmerList(strCustomerName);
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

        atvCustomerName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This is the only place strCustomerId gets a farmer id. Typing a name without picking a
                // suggestion leaves it empty, and submit rejects the form.
                strCustomerId = farmerArrayAdapter.getItem(position).getFarmerId();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while a previous submit is still being validated or sent.
                if (isButtonClickable) {
                    isButtonClickable = false;

                    strCouponDetails = txtCouponDetails.getText().toString();
                    strCouponNumber = etCouponNumber.getText().toString();
                    strGiftGiven = etGiftGiven.getText().toString();
                    strBookingAmt = etBookingAmt.getText().toString();
                    strNoCouponBook = etNoofCouponBook.getText().toString();

                    // Checks run in a fixed order (farmer, products, photo, coupon number, gift,
                    // booking amount, coupon count), and only the first failure is reported and
                    // focused.
                    if (strCustomerId != null && !strCustomerId.isEmpty()) {
                        if (selectedProductId.equals("")) {
                            Toast.makeText(getActivity(), "Please Select Products", Toast.LENGTH_SHORT).show();
                            isButtonClickable = true;
                        } else if (ivImageForCoupon.getVisibility() != View.VISIBLE) {
                            Toast.makeText(getActivity(), "Please Select Coupon Image", Toast.LENGTH_SHORT).show();
                            isButtonClickable = true;
                        } else if (strCouponNumber.length() == 0) {
                            Toast.makeText(getActivity(), "Please Enter Coupon Number", Toast.LENGTH_SHORT).show();
                            etCouponNumber.requestFocus();
                            isButtonClickable = true;
                        } else if (strGiftGiven.length() == 0) {
                            Toast.makeText(getActivity(), "Please Enter Gift Given", Toast.LENGTH_SHORT).show();
                            etGiftGiven.requestFocus();
                            isButtonClickable = true;
                        } else if (strBookingAmt.length() == 0) {
                            Toast.makeText(getActivity(), "Please Enter Booking Amount", Toast.LENGTH_SHORT).show();
                            etBookingAmt.requestFocus();
                            isButtonClickable = true;
                        } else if (strNoCouponBook.length() == 0) {
                            Toast.makeText(getActivity(), "Please Enter No Of Coupon Booked Qty", Toast.LENGTH_SHORT).show();
                            etNoofCouponBook.requestFocus();
                            isButtonClickable = true;
                        } else {
                            // strTotalAmt needs no check here because the total watchers have
                            // already set it once both amount fields contain text.
                            if (cd.isConnectingToInternet()) {
                                // calling retroFit method
                                submitCouponForm();
                            } else {
                                // Offline only re-enables the button; no message is shown.
                                isButtonClickable = true;
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), "Please Enter Farmer Name", Toast.LENGTH_SHORT).show();
                        atvCustomerName.requestFocus();
                        isButtonClickable = true;
                    }
                }
            }
        });
    }

    ArrayAdapter<ModelProducts> arrayAdapterProductDetails;

    /**
     * Attaches a watcher that recomputes the total on every character change of the given field;
     * only onTextChanged does any work.
     */
    public void totalKilometerTextChangeListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculate_total_kilometer();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Multiplies booking amount by coupon count: 250 and 4 give 1000.0, and an empty field gives
     * 0. etTotalAmount shows the result passed through ClassGlobal.roundTarget with 2, while
     * strTotalAmt keeps the plain double text, such as "1000.0", for submission.
     */
    private void calculate_total_kilometer() {
        String strBooking = etBookingAmt.getText().toString().trim();
        String strNoOfCoupon = etNoofCouponBook.getText().toString().trim();

        try {
            double totalKilometer = 0;
            if (strBooking.length() != 0 && strNoOfCoupon.length() != 0) {
                totalKilometer = Double.parseDouble(strBooking) * Double.parseDouble(strNoOfCoupon);
            }
            etTotalAmount.setText(ClassGlobal.roundTarget(Double.parseDouble(String.valueOf(totalKilometer)), 2));
            strTotalAmt = String.valueOf(totalKilometer);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    String strCustomerName;

    private void openMultiSelectionDialogProduct(final TextView tvProduct) {
        try {
            // A fresh adapter is built on each open, but it shares the same
            // sparseBooleanArrayProduct object, so row clicks write straight into the field.
            // Cancel only closes the dialog: toggles made before it remain in the array, while
            // selectedProductId and tvProduct keep the values from the last OK.
            recyclerViewAdapterProduct = new RecyclerViewAdapterProduct(getActivity(), (ArrayList<ModelProducts>) modelProducts, sparseBooleanArrayProduct);

            final Dialog dialogStateList = new Dialog(getActivity());
            dialogStateList.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogStateList.setContentView(R.layout.xml_popup_spinner_product_multiselect);
            dialogStateList.setCanceledOnTouchOutside(false);
            RecyclerView rvProduct = dialogStateList.findViewById(R.id.rvProduct);
            TextView tvOk = dialogStateList.findViewById(R.id.tvOk);
            TextView tvCancel = dialogStateList.findViewById(R.id.tvCancel);
            TextView tvPopupTitle = dialogStateList.findViewById(R.id.tvPopupTitle);
            tvPopupTitle.setText("SELECT PRODUCT");

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogStateList.dismiss();
                }
            });


            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        String strDealerName = "";
                        // SparseBooleanArray walks keys in ascending order, so names and ids
                        // follow list order, not click order. For example, with rows 2 and 0
                        // checked, ids "9" and "5" and names "C" and "A", the label becomes "A, C"
                        // and selectedProductId becomes "5,9". Names are joined with a comma and a
                        // space, ids with a bare comma.
                        sparseBooleanArrayProduct = recyclerViewAdapterProduct.getSparseBooleanArrayselectedItems();

                        for (int i = 0; i < sparseBooleanArrayProduct.size(); i++) {
                            int key = sparseBooleanArrayProduct.keyAt(i);
                            if (key < 0) {
                                sparseBooleanArrayProduct.delete(key);
                            } else {
                                String strDealername1 = modelProducts.get(key).getFldProductName();
                                String selectedDealerId = modelProducts.get(key).getFldProductId();
                                // The first entry starts both strings afresh, which discards the
                                // selection built by the previous OK; later entries append to
                                // them.
                                if (i == 0) {
                                    strDealerName = strDealername1;
                                    selectedProductId = selectedDealerId;
                                } else {
                                    strDealerName = strDealerName + ", " + strDealername1;
                                    selectedProductId = selectedProductId + ',' + selectedDealerId;
                                }
                            }
                        }

                        try {
                            // With no checked rows, the label returns to its placeholder and
                            // selectedProductId is emptied, which submit validation then rejects.
                            if (sparseBooleanArrayProduct.size() > 0) {
                                tvProduct.setText(strDealerName);
                            } else {
                                sparseBooleanArrayProduct.clear();
                                selectedProductId = "";
                                tvProduct.setText("Select Product *");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        dialogStateList.dismiss();


                    } catch (Exception e) {
                        e.printStackTrace();
                        dialogStateList.dismiss();
                    }

                }
            });

            // With no products loaded, the list gets no adapter, so the dialog shows only its
            // title and buttons.
            if (modelProducts.size() > 0) {

                try {
                    rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rvProduct.setItemAnimator(new DefaultItemAnimator());
                    rvProduct.setAdapter(recyclerViewAdapterProduct);
                    recyclerViewAdapterProduct.notifyDataSetChanged();
                    // Pre-checks rows from strProductId when it holds ids; see setProductSelected.
                    setProductSelected(strProductId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Copies the dialog window's current attributes so only width and height change,
            // stretching the dialog to the screen width.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialogStateList.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogStateList.show();
            dialogStateList.getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Marks every position in modelProducts whose id appears in the ", "-separated list; for
     * example, "5, 9" checks each row whose id is "5" or "9", and duplicate ids in the catalogue
     * are all marked. It then reads the array back from recyclerViewAdapterProduct, so that
     * adapter must exist first, which getProduct and the dialog both ensure. A null argument does
     * nothing.
     */
    public void setProductSelected(String strProductId) {
        try {
            if (strProductId != null) {
                int selectedAssisstantLength;
                String[] selectedAssisstantList;
                try {
                    selectedAssisstantList = strProductId.split(", ");
                    selectedAssisstantLength = selectedAssisstantList.length;
                    for (int i = 0; i < selectedAssisstantLength; i++) {
                        for (int j = 0; j < modelProducts.size(); j++) {
                            if (modelProducts.get(j).getFldProductId().equals(selectedAssisstantList[i])) {
                                sparseBooleanArrayProduct.put(j, true);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure while matching keeps the marks already made and skips the label
                    // update.
                    return;
                }

                try {
                    sparseBooleanArrayProduct = recyclerViewAdapterProduct.getSparseBooleanArrayselectedItems();

                    for (int i = 0; i < sparseBooleanArrayProduct.size(); i++) {
                        int key = sparseBooleanArrayProduct.keyAt(i);
                        if (key < 0) {
                            sparseBooleanArrayProduct.delete(key);
                        } else {
                            String strDealername1 = modelProducts.get(key).getFldProductName();
                            String selectedDealerId = modelProducts.get(key).getFldProductId();
                        }
                    }
                    try {
                        // When anything is marked, the label is emptied rather than filled with
                        // names; only the dialog's OK handler writes product names.
                        if (sparseBooleanArrayProduct.size() > 0) {
                            tvProduct.setText("");
                        } else {
                            sparseBooleanArrayProduct.clear();
                            tvProduct.setText("Select Product *");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the product catalogue asynchronously. Each category's productDetails are appended to
     * modelProducts in response order, so a row's position, which is its selection key, depends on
     * category order as well as product order.
     */
    public void getProduct() {
        try {
            Call<BaseRetroResponse<List<ModelCategory>>> call = MyRetrofit.getRetrofitAPI().getOrderProduct();
            call.enqueue(new Callback<BaseRetroResponse<List<ModelCategory>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<ModelCategory>>> call, Response<BaseRetroResponse<List<ModelCategory>>> response) {
                    int code = response.code();
                    if (code == 200) {
                        if (response.body() != null && response.body().getStatus()) {
                            ClassGlobal.hideKeyboard(getActivity());
                            Utilities.dismissProgressDialog();
                            modelCategories = response.body().getResult();

                            if (modelCategories != null && modelCategories.size() > 0) {

                                // Clearing before refilling keeps a repeated load from duplicating
                                // rows; an empty or null result skips this block and keeps the
                                // current list.
                                modelProducts.clear();
                                for (int i = 0; i < modelCategories.size(); i++) {
                                    modelProducts.addAll(modelCategories.get(i).getProductDetails());
                                }

                                recyclerViewAdapterProduct = new RecyclerViewAdapterProduct(getActivity(), (ArrayList<ModelProducts>) modelProducts, sparseBooleanArrayProduct);

                                setProductSelected(strProductId);
                            }
                        } else {
                            // A 200 reply with a false status or no body shows this toast.
                            Toast.makeText(getActivity(), "No Match Record Found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Non-200 replies are reported only while startLimit is 0.
                        if (startLimit == 0) {
                            Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<ModelCategory>>> call, Throwable t) {

                    Utilities.dismissProgressDialog();
                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }




    /**
     * Builds the request from the values captured in the submit listener plus the photo path and
     * total, then posts it behind a progress dialog. The dialog cannot be cancelled, so it stays
     * up until one of the callbacks dismisses it.
     */
    private void submitCouponForm() {

        /*
         * Progressbar
         */
        final ProgressDialog progressDoalog = new ProgressDialog(getActivity());
        progressDoalog.setTitle(R.string.app_name);
        progressDoalog.setMessage("Loading please wait..");
        progressDoalog.setCancelable(false);
        progressDoalog.show();

        attachmentCouponImage = ActHome.observationAttachmentPath.getCouponImage();

        // updateCouponDialogView sets this path in the same step that makes ivImageForCoupon
        // visible, which submit validation requires.
        if (imageStoragePathForCoupon != null && !imageStoragePathForCoupon.isEmpty()) {

            // attachImage1 joins "CouponImage", the day-month-year digits, an underscore, the
            // epoch time in seconds and the extension taken from the last dot of the path, so a
            // ".jpg" path keeps ".jpg".
            long tsLong = System.currentTimeMillis() / 1000;
            String ts = Long.valueOf(tsLong).toString();

            Date c = Calendar.getInstance().getTime();
            SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy");
            String date1 = df.format(c);

            File file = new File(imageStoragePathForCoupon);
            int lastIndexOfPoint = imageStoragePathForCoupon.lastIndexOf(".");
            fileExtension1 = imageStoragePathForCoupon.substring(lastIndexOfPoint);

            attachImage1 = "CouponImage" + date1 + "_" + ts + fileExtension1;

            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            // The multipart field is named uploadImage1, its filename is the full local path, and
            // its media type is the wildcard image type.
            uploadImage1 = MultipartBody.Part.createFormData("uploadImage1", imageStoragePathForCoupon, requestFile);
        }

        // These keys go to submitFarmerCoupon as text fields. totalAmount carries the unrounded
        // strTotalAmt, and activityId is the same constant on every submission.
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("userId", userId);
        dataMap.put("farmerId", strCustomerId);
        dataMap.put("couponDetails", strCouponDetails);
        dataMap.put("selectedProductId", selectedProductId);
        dataMap.put("couponNumber", strCouponNumber);
        dataMap.put("giftGiven", strGiftGiven);
        dataMap.put("bookingAmount", strBookingAmt);
        dataMap.put("noOfCouponBook", strNoCouponBook);
        dataMap.put("totalAmount", strTotalAmt);
        dataMap.put("activityId", "17");

        Call<BaseRetroResponse<String>> responseBodyCall = MyRetrofit.getRetrofitAPI().submitFarmerCoupon(dataMap, uploadImage1);
        responseBodyCall.enqueue(new Callback<BaseRetroResponse<String>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                progressDoalog.dismiss();
                try {
                    // Success pops this fragment off the back stack and shows the server's
                    // message; isButtonClickable stays false because the form is left. Any other
                    // body re-enables the button and prefers the server's message to the generic
                    // one.
                    if (response.body() != null && response.body().getStatus()) {
                        getActivity().getSupportFragmentManager().popBackStack();
                        ClassGlobal.hideKeyboard(getActivity());
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        isButtonClickable = true;
                        String strMessage = "Something went wrong..!";
                        if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                            strMessage = response.body().getMessage();
                        }
                        Toast.makeText(getActivity(), strMessage, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Any exception while handling the reply shows the generic error resource.
                    e.printStackTrace();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                progressDoalog.dismiss();
                // A network failure re-enables the button so the user can retry.
                isButtonClickable = true;
                Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Searches farmers for the logged-in user by text, starting at startLimit, behind the shared
     * progress dialog from Utilities. Hits replace the suggestion adapter and open the dropdown.
     * No hits toast the server's message, or the error resource when there is none, and clear the
     * name field.
     */
    private void getFarmerList(String strSearchText) {
        Utilities.showProgressDialog(getActivity());
        try {
            HashMap<String, String> mapParam = new HashMap<>();
            mapParam.put("user_id", userId);
            mapParam.put("searchText", strSearchText);
            mapParam.put("startLimit", String.valueOf(startLimit));

            final Call<BaseRetroResponse<List<FarmerDetails>>> responseBodyCall = MyRetrofit.getRetrofitAPI().getFramerList(mapParam);
            responseBodyCall.enqueue(new Callback<BaseRetroResponse<List<FarmerDetails>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<FarmerDetails>>> call, Response<BaseRetroResponse<List<FarmerDetails>>> response) {
                    Utilities.dismissProgressDialog();
                    // Empties the list backing the current adapter; a successful body then
                    // replaces the reference with the server's list.
                    farmerDetailsList.clear();
                    if (response.body() != null && response.body().getStatus()) {
                        farmerDetailsList = response.body().getResult();

                        if (farmerDetailsList != null && farmerDetailsList.size() > 0) {
                            // A new adapter for each result set means the dropdown lists only the
                            // latest search, and the item click listener reads the farmer id from
                            // this adapter.
                            farmerArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, farmerDetailsList);
                            atvCustomerName.setAdapter(farmerArrayAdapter);
                            atvCustomerName.showDropDown();
                        } else {
                            String strMessage = getResources().getString(R.string.error_message);
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                strMessage = response.body().getMessage();
                            }
                            Toast.makeText(getActivity(), strMessage, Toast.LENGTH_SHORT).show();
                            // Clearing the text fires the name watcher again; its delayed task
                            // still runs, but the empty text is under three characters, so it does
                            // not search.
                            atvCustomerName.setText("");
                        }

                    } else {
                        Utilities.dismissProgressDialog();
                        String strMessage = getResources().getString(R.string.error_message);
                        if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                            strMessage = response.body().getMessage();
                        }
                        Toast.makeText(getActivity(), strMessage, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<FarmerDetails>>> call, Throwable t) {
                    Utilities.dismissProgressDialog();
                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            // An exception while building the call hides the progress dialog shown above.
            Utilities.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    public static final int MY_REQUEST_CODE = 900;

    /**
     * MY_REQUEST_CODE results are only logged when not OK; the photo and camera branches both
     * require RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("ContentValues", "onActivityResult: ");
        if (requestCode == MY_REQUEST_CODE) {
            if (resultCode != Activity.RESULT_OK) {
                Log.d("UPDATE", "Update flow failed! Result code: " + resultCode);
            }
        }

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_INOUT_PHOTO_FOR_COUPON) {
                if (data != null) {
                    // PhotoActivity returns the image Uri in its extras under this key. The file
                    // behind it is compressed with Compressor and only then shown and recorded as
                    // the coupon photo; any failure is logged and leaves the form without a photo.
                    Uri uri = (Uri) data.getExtras().get("androidx.multidex.IMAGE_URI");
                    try {
                        File fileFromUri = FileUtils.getFileFromUri(getActivity(), uri);
                        Log.i("TAG", "onActivityResult: " + fileFromUri.length());
                        compressedCouponImage = new Compressor(getActivity()).compressToFile(fileFromUri);
                        updateCouponDialogView();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Log.i("ContentValues", "onActivityResult: ", ex);
                    }
                }
            } else if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
                // The camera-capture branch compresses compressedImageFile with Luban and shows
                // the result in ivSelectImageForCoupon. It updates imageStoragePath, not
                // imageStoragePathForCoupon, and leaves ivImageForCoupon as it was, so nothing it
                // produces reaches submitCouponForm.
                if (compressedImageFile != null) {
                    imageStoragePath = compressedImageFile.getAbsolutePath();
                }
                Luban.compress(getActivity(), compressedImageFile)
                        .setMaxSize(500)
                        .putGear(4)
                        .launch(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                ivSelectImageForCoupon.setVisibility(View.VISIBLE);
                                ivSelectImageForCoupon.setImageBitmap(myBitmap);
                                isSelfieTaken = true;

                                // The gallery is refreshed for the pre-compression path, and only
                                // then is imageStoragePath moved to the compressed file.
                                if (file != null) {
                                    CameraUtils.refreshGallery(getActivity(), imageStoragePath);
                                    imageStoragePath = file.getAbsolutePath();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Compression is error
                            }
                        });

            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the compressed coupon photo through Picasso, makes both image views visible, stores
     * the path for upload and passes it to CameraUtils.refreshGallery. Nothing changes when
     * compression produced no file.
     */
    private void updateCouponDialogView() {
        if (compressedCouponImage != null) {
            Picasso.get().load(compressedCouponImage).into(ivSelectImageForCoupon);
            ivSelectImageForCoupon.setVisibility(View.VISIBLE);
            ivImageForCoupon.setVisibility(View.VISIBLE);
            isSelfieTaken = true;
            imageStoragePathForCoupon = compressedCouponImage.getAbsolutePath();
            CameraUtils.refreshGallery(getActivity(), imageStoragePathForCoupon);
        }
    }

    /**
     * Adapter for the product dialog. It keeps the very list and selection array it is given, so
     * its toggles change the fragment's sparseBooleanArrayProduct and each product's selected flag
     * directly.
     */
    class RecyclerViewAdapterProduct extends RecyclerView.Adapter<RecyclerViewHolderProduct> {
        ArrayList<ModelProducts> arrayListCropDetails;
        private SparseBooleanArray sparseBooleanArrayselectedItems;
        private Context context;

        RecyclerViewAdapterProduct(Context context, ArrayList<ModelProducts> arrayListCropDetails, SparseBooleanArray sparseBooleanArrayselectedItems) {
            this.arrayListCropDetails = arrayListCropDetails;
            this.sparseBooleanArrayselectedItems = sparseBooleanArrayselectedItems;
            this.context = context;
        }

        SparseBooleanArray getSparseBooleanArrayselectedItems() {
            return sparseBooleanArrayselectedItems;
        }

        @Override
        public int getItemCount() {
            return arrayListCropDetails != null ? arrayListCropDetails.size() : 0;
        }

        @Override
        public RecyclerViewHolderProduct onCreateViewHolder(ViewGroup viewGroup, int i) {
            final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_multiple_product_spinner, viewGroup, false);
            return new RecyclerViewHolderProduct(view);
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolderProduct recyclerViewHolder, final int position) {
            recyclerViewHolder.alertTextView.setText(arrayListCropDetails.get(position).getFldProductName());

            // Binding reads the check state from the array, so a row shows the same state wherever
            // it is bound.
            if (sparseBooleanArrayselectedItems.get(position, false)) {
                recyclerViewHolder.alertCheckbox.setChecked(true);
            } else {
                recyclerViewHolder.alertCheckbox.setChecked(false);
            }

            recyclerViewHolder.trItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {

                    try {
                        // Unchecking deletes the key instead of storing false, which leaves only
                        // checked positions in the array for the OK handler to walk.
                        if (sparseBooleanArrayselectedItems.get(position, false)) {
                            sparseBooleanArrayselectedItems.delete(position);
                            recyclerViewHolder.alertCheckbox.setChecked(false);
                            arrayListCropDetails.get(position).setSelectedProduct(false);
                        } else {
                            sparseBooleanArrayselectedItems.put(position, true);
                            recyclerViewHolder.alertCheckbox.setChecked(true);
                            arrayListCropDetails.get(position).setSelectedProduct(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        }

        /**
         * Returning the position makes every row its own view type, so RecyclerView never reuses
         * one row's holder for a different position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }


    /**
     * Holds the views of one product row; the whole row, trItem, is what the adapter makes
     * clickable.
     */
    static class RecyclerViewHolderProduct extends RecyclerView.ViewHolder {
        TextView alertTextView;
        CheckBox alertCheckbox;
        RelativeLayout rlSelectRow;
        TableRow trItem;

        RecyclerViewHolderProduct(View view) {
            super(view);
            alertTextView = view.findViewById(R.id.alertTextView);
            alertCheckbox = view.findViewById(R.id.alertCheckbox);
            trItem = view.findViewById(R.id.trItem);
        }
    }

    @Override
    public void onResume() {
        // ClassGlobal's background hooks run before the framework callbacks, both on resume and on
        // pause.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }
}
