/*
 * Shows the dealer-to-distributor transfer cart stored in a local greenDAO table, lets the user
 * change case quantities or remove rows, collects distributor details in a dialog, and posts the
 * order with a photo as a multipart form. init wires the views, loads the cart through
 * getProductsInCart and builds the details dialog, which starts the season fetch. Every quantity
 * edit writes the row back to the table and calls setGrandTotal, so the table, productArrayList
 * and the footer totals stay in step. The signature and add-items screens return through
 * sendMessageToParent, which can reopen the dialog. The order can be placed only after that dialog
 * has been opened at least once, and a successful order empties the cart table and relaunches the
 * home activity.
 */
package com.calrovik.making.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.adapters.GalleryCategorynewAdapter;
import com.calrovik.greendaodb.TblCartProducts;
import com.calrovik.greendaodb.TblCartProductsDealerDao;
import com.calrovik.greendaodb.TblCartProductsDealerretailer;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.activity.GallerynewActivity;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.DealerName;
import com.calrovik.model.ModelReportingPersonName;
import com.calrovik.model.Season;
import com.calrovik.utils.App;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.FragmentCalback;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.SharedPref;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements FragmentCalback so the signature screen and the add-items screen it opens can report
 * back through sendMessageToParent.
 */
@SuppressWarnings("deprecation")
public class FragmentDistributorTransferOrder extends Fragment implements FragmentCalback {
    /**
     * Inflated layout; init looks up every view through it, so it must be set before init runs.
     */
    View rootView;
    ClassConnectionDetector cd;
    /**
     * Request code passed to startActivityForResult for the gallery picker and matched again in
     * onActivityResult.
     */
    private int PICK__REQUESTFORDEALER = 21;
    /**
     * Static, so the header view can be reached without an instance; it is reassigned each time
     * init runs.
     */
    public static ImageView ivFragmentHeader;
    TextView tvHeaderText, tvDealerName;
    AppCompatButton btnaddmoreitem;

    RecyclerView recyclerView;
    Button btnPlaceOrder, btnAddMoreItems, btnAddDealerDetails;
    TextView tvGrandQty, tvGrandTotal, tvGrandQuantity;
    /**
     * greenDAO access to the cart table; every quantity change, delete and the final clear go
     * through it.
     */
    TblCartProductsDealerDao tblCartProductsDao;

    /**
     * Rows loaded from the cart table by getProductsInCart. The adapter, the totals and the order
     * payload all read this list, and each reload replaces the list rather than editing it.
     */
    List<TblCartProductsDealerretailer> productArrayList;
    /**
     * Sum of row quantities, recomputed by setGrandTotal and sent as totalQuantity.
     */
    double grandQty = 0;
    double grandquantity = 0;
    /**
     * Created with the field, so it exists before the list is loaded; getItemCount checks the list
     * for null.
     */
    ProductRecyclerAdapter recyclerAdapter = new ProductRecyclerAdapter();
    /**
     * Sum of row amounts, written by setGrandTotal and sent as grandTotal.
     */
    Double grandTotal = 0.0;
    /**
     * Filled from preferences and arguments in init; strToDealerId is sent as both order type ids.
     */
    String strOrderType, strEmpId, strOrderTypeId, strRetailerName, strToDealerId, strDistributorSelectId;

    File file;
    File compressedImageFile;
    private String imageStoragePath = "";

    String strRetailerId, strSeassonId, strSelectedRetailerName;
    EditText etRemark;
    /**
     * Static views of the details dialog, reassigned whenever initAddDealerDetailsDialog builds
     * it.
     */
    public static ImageView ivDealerImage;
    public static ImageView ivSignature;
    private Spinner spSeasonSelect;
    /**
     * Path of the first image returned by the gallery picker; the dialog's OK button requires it
     * and placeOrder uploads it.
     */
    String attachmentPathDealer;
    private ArrayAdapter<DealerName> RetailerArrayAdapter;
    /**
     * Static lists shared by every instance; onActivityResult appends each picked path to
     * mCropResults without clearing it first.
     */
    public static ArrayList<String> mResults = new ArrayList<>();
    public static ArrayList<String> mCropResults = new ArrayList<>();
    /**
     * Static dialog built once per init, then hidden, shown or dismissed by the details and
     * signature flows.
     */
    private static Dialog dialogDealerDetails;
    boolean isPhotoClick;

    private ArrayAdapter<ModelReportingPersonName> modelReportingPersonNameArrayAdapter;

    /**
     * True while the details dialog should come back after a child screen returns;
     * sendMessageToParent reads it.
     */
    private boolean isOpenDealerDetailsDialog;
    private String strSchemeTypeId = "";
    AutoCompleteTextView atvRetailerSearch;
    /**
     * Current search results; getRetailerName replaces it with the server's list and the search
     * watcher clears it.
     */
    ArrayList<DealerName> retailerArrayList = new ArrayList<>();

    private String attachment_path = "";
    private ArrayList<String> mFeildImg = new ArrayList<>();
    EditText etDestination;
    /**
     * Multipart part built from attachmentPathDealer in placeOrder just before the upload.
     */
    MultipartBody.Part dealerImage = null;

    /**
     * Total weight from setGrandTotal, with gram packings converted to kilograms.
     */
    double finalWeightValue = 0.0;
    TextView tvTotalValue, tvWeightValue;

    /**
     * Becomes "true" the first time the details dialog opens and is never reset here; the
     * place-order button refuses to go on until then.
     */
    String isAddDealerDialogOpen = "false";

    /**
     * Parent to notify when the cart becomes empty; null unless a caller sets it.
     */
    FragmentCalback fragmentCalback;

    public void setFragmentCalback(FragmentCalback fragmentCalback) {
        this.fragmentCalback = fragmentCalback;
    }

    ActHome actHome;

    /**
     * Inflates the layout and runs init, which loads the cart and builds the details dialog before
     * the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_distributor_transfer_order, container, false);

        ClassGlobal.getAppInfo(getActivity());
        cd = new ClassConnectionDetector(getActivity());
        init();

        return rootView;
    }

    /**
     * Method is used to initialise all elements of views
     */
    private void init() {
        ivFragmentHeader = rootView.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootView.findViewById(R.id.tvHeaderText);
        tvDealerName = rootView.findViewById(R.id.tvDealerName);
        btnaddmoreitem = rootView.findViewById(R.id.btnaddmoreitem);
        tvHeaderText.setText("Place Order");
        // The cast assumes the host is ActHome; any other host throws ClassCastException here.
        actHome = (ActHome) getActivity();

        // Clears any signature name left from an earlier screen, because placeOrder sends this
        // value and sendMessageToParent displays it.
        ClassGlobal.SIGNATURE_IMAGE_NAME = "";
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the home activity's navigation drawer from the header icon.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        // Employee id and order type come from the "CalroVik" preferences file; missing keys give
        // empty strings.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        strEmpId = sharedPreferences.getString("user_id", "");
        strOrderType = sharedPreferences.getString("orderType", "");

        if (getArguments() != null) {

            // The "retailerId" argument feeds strOrderTypeId, and "ToDealerId" is the dealer id
            // later sent with the order. Without arguments all four ids stay null.
            strOrderTypeId = getArguments().getString("retailerId");
            strRetailerName = getArguments().getString("retailerName");
            strToDealerId = getArguments().getString("ToDealerId");
            strDistributorSelectId = getArguments().getString("toDistributorSelectId");

            tvDealerName.setText(strRetailerName);
        }

        // The DAO comes from the App application object, so the application context must be that
        // class.
        tblCartProductsDao = ((App) getActivity().getApplicationContext()).getDaoSession().getTblCartProductsDelaerDao();

        recyclerView = rootView.findViewById(R.id.recyclerView);
        tvGrandQty = rootView.findViewById(R.id.tvGrandQty);
        tvGrandQuantity = rootView.findViewById(R.id.tvGrandQuantity);
        tvGrandTotal = rootView.findViewById(R.id.tvGrandTotal);
        btnPlaceOrder = rootView.findViewById(R.id.btnPlaceOrder);
        btnAddMoreItems = rootView.findViewById(R.id.btnAddMoreItems);
        btnAddDealerDetails = rootView.findViewById(R.id.btnAddDealerDetails);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(recyclerAdapter);

        // Opening the dialog is what permits the order, even if its fields are then left empty.
        btnAddDealerDetails.setOnClickListener(view -> openAddDealerDetailsDialog());

        // Checks run in order and stop at the first failure: an empty cart, a total shown as "0",
        // a row with zero quantity, then a details dialog that was never opened. Confirmation is
        // asked only after all of them pass.
        btnPlaceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("TAG", "onClick: " + isAddDealerDialogOpen);
                // check for items should be at least 1
                if (productArrayList.size() == 0) {
                    Toast.makeText(getActivity(), "Order should contain at least one product.!", Toast.LENGTH_SHORT).show();

                    // Check that the total amount is not zero
                } else if (tvGrandTotal.getText().toString().equalsIgnoreCase("0")) {
                    Toast.makeText(getActivity(), "Total Returned Quantity Should not be 0", Toast.LENGTH_SHORT).show();

                } else if (isEmptyQtyItemExist(productArrayList)) {
                    scrollToEmptyQtyView();
                    Toast.makeText(getContext(), getString(R.string.msg_qty_cant_be_zero), Toast.LENGTH_SHORT).show();

                } else if (!isAddDealerDialogOpen.equals("true")) {
                    Toast.makeText(getContext(), "Please Add Dealer Details..!", Toast.LENGTH_SHORT).show();
                } else {
                    // The order is sent only from the positive button of the confirmation dialog.
                    ClassGlobal.getAlertDialog(getContext(), "Place Order", getString(R.string.msg_add_distributor_confirmation),
                            (dialogInterface, i) -> {
                                dialogInterface.dismiss();
                                placeOrder();
                            }).show();
                }
            }
        });

        // Adds the item-picking screen on top of this one and keeps this cart on the back stack.
        btnAddMoreItems.setOnClickListener(view -> {
            replaceFragment();
        });

        // Clears the whole back stack and replaces the content with a fresh item-picking screen.
        btnaddmoreitem.setOnClickListener(view -> {
            replaceFragmentUpdated();
        });

        // Loads the cart first; if the cart is empty this pops the fragment before the dialog is
        // built.
        getProductsInCart();

        initAddDealerDetailsDialog();
    }

    /**
     * Verifies whether some item exist with empty quantity or not
     */
    private boolean isEmptyQtyItemExist(List<TblCartProductsDealerretailer> productArrayList) {
        for (TblCartProductsDealerretailer item : productArrayList) {
            // Returns on the first row whose quantity is exactly 0; an empty list returns false.
            if (item.getQuantity() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Do recycler view smooth scroll to empty qty item.
     */
    private void scrollToEmptyQtyView() {
        // Scrolls only to the first zero row; the try keeps a scroll failure from blocking the
        // toast that follows.
        try {
            for (int i = 0; i < productArrayList.size(); i++) {
                if (productArrayList.get(i).getQuantity() == 0) {
                    recyclerView.smoothScrollToPosition(i);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads every cart row from the table, recomputes totals and redraws the list; it runs at
     * start and after any row is deleted.
     */
    private void getProductsInCart() {
        try {
            productArrayList = tblCartProductsDao.loadAll();
            setGrandTotal();
            recyclerAdapter.notifyDataSetChanged();

            //This condition check if user has no more product in cart after removing them
            if (productArrayList.size() <= 0) {
                // The parent is told the cart emptied before this fragment leaves the back stack.
                if (fragmentCalback != null) {
                    fragmentCalback.sendMessageToParent(true);
                }
                getActivity().getSupportFragmentManager().popBackStack();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the gallery picker result only for RESULT_OK with this fragment's request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == PICK__REQUESTFORDEALER) {

                // Picked images are read from the adapter's static finallist, not from the
                // returned Intent.
                if (GalleryCategorynewAdapter.finallist.size() > 0) {
                    String strImgUrls = "";
                    for (int i = 0; i < GalleryCategorynewAdapter.finallist.size(); i++) {

                        String strImagepath = GalleryCategorynewAdapter.finallist.get(i).getStrImagepath();
                        System.out.println("Path is :" + strImagepath);
                        // Empty paths are skipped, so they neither set the preview nor enter
                        // mCropResults.
                        if (!strImagepath.equals("")) {
                            // Keeps the last "/"-separated segment, the file name.
                            strImgUrls += "," + strImagepath.substring(strImagepath.lastIndexOf("/") + 1);
                            // Only the first list entry sets the dealer image; later picks are
                            // kept in mCropResults only.
                            if (i == 0) {
                                attachmentPathDealer = strImagepath;
                            }
                            mCropResults.add(strImagepath);
                        }
                    }
                    // The preview shows attachmentPathDealer, which still holds an earlier pick if
                    // the first entry had an empty path.
                    ivDealerImage.setImageURI(Uri.parse(attachmentPathDealer));

                } else {
                    Toast.makeText(getActivity(), "Image is not select", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // save image path in bundle
        outState.putString("image_uri", imageStoragePath);
    }

    /**
     * Init add dealer details dialog
     */
    private void initAddDealerDetailsDialog() {
        // The season request is enqueued before the spinner is looked up. Retrofit delivers its
        // callback on the main thread after this method returns, so spSeasonSelect is set by then.
        getSeason();
        // Back and outside touches cannot close it, so only OK or Cancel do.
        dialogDealerDetails = new Dialog(getActivity());
        dialogDealerDetails.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDealerDetails.setContentView(R.layout.xml_add_dealer_details);
        dialogDealerDetails.setCanceledOnTouchOutside(false);
        dialogDealerDetails.setCancelable(false);

        TextView tvOK = dialogDealerDetails.findViewById(R.id.tvOk);
        TextView tvCancel = dialogDealerDetails.findViewById(R.id.tvCancel);
        TextView tvTitle = dialogDealerDetails.findViewById(R.id.tvPopupTitle);
        ivDealerImage = dialogDealerDetails.findViewById(R.id.ivDealerImage);
        ivSignature = dialogDealerDetails.findViewById(R.id.imgSignature);
        etRemark = dialogDealerDetails.findViewById(R.id.etRemark);
        spSeasonSelect = dialogDealerDetails.findViewById(R.id.spSeasonSelect);
        atvRetailerSearch = dialogDealerDetails.findViewById(R.id.atvRetailerSearch);
        etDestination = dialogDealerDetails.findViewById(R.id.etDestination);

        tvTitle.setText("Add Distributor Details");


        // Opens the gallery picker with IMG_COUNT set to 2; the result arrives in
        // onActivityResult.
        ivDealerImage.setOnClickListener(view -> {
            // pick picture from gallery

            Intent intent = new Intent(getActivity(),
                    GallerynewActivity.class);
            intent.putExtra("IMG_COUNT", 2);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivityForResult(intent, PICK__REQUESTFORDEALER);
        });

        // Hides the dialog and opens the signature screen; sendMessageToParent shows the dialog
        // again on return.
        ivSignature.setOnClickListener(view -> openSignatureFragment());

        // Cancel only dismisses the dialog, so the fields keep their values for the next open.
        tvCancel.setOnClickListener(view -> {
            dialogDealerDetails.dismiss();
        });

        // OK closes the dialog only once a photo path is set; remark, season and retailer are not
        // checked here.
        tvOK.setOnClickListener(view -> {
            if (attachmentPathDealer != null && !attachmentPathDealer.isEmpty()) {
                dialogDealerDetails.dismiss();
            } else {
                Toast.makeText(getContext(), "Please Select Photo..!", Toast.LENGTH_SHORT).show();
            }

        });
        // Keeps the chosen season id in the field as the selection changes.
        spSeasonSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View view, int arg2, long arg3) {
                // The spinner holds Season objects from purposeVisitTypeAdapter, so this cast
                // matches its adapter.
                Season season = (Season) spSeasonSelect.getSelectedItem();
                strSeassonId = season.getFld_season_id();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Debounces the retailer search: each edit restarts a one-second timer, so only the text
        // of the last edit is searched.
        atvRetailerSearch.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 1000; // milliseconds
            private Timer timer = new Timer();

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    final String strRetailerName = atvRetailerSearch.getText().toString().trim();
                    // Timer.cancel drops the pending search task, and a cancelled Timer cannot
                    // schedule again, so a new one is made.
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    // The task runs on the timer's thread and may fire after the
                                    // fragment detaches, so the activity is checked and the work
                                    // is posted to the UI thread.
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    // Searches only for more than two characters while
                                                    // no results are held; otherwise the held results
                                                    // are dropped. Example: typing "abc" fetches, the
                                                    // next edit clears the filled list, and the edit
                                                    // after that fetches again.
                                                    if (strRetailerName.length() > 2 && retailerArrayList.size() == 0) {
                                                        getRetailerName(strRetailerName);
                                                    } else {
                                                        retailerArrayList.clear();

                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                }
                            },
                            DELAY
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });

        // Stores the picked retailer's id and name; the destination field is filled only when the
        // entry has a name.
        atvRetailerSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads from the adapter that getRetailerName attached, which wraps the same list
                // as retailerArrayList.
                strRetailerId = RetailerArrayAdapter.getItem(i).getOutlet_id();
                strSelectedRetailerName = RetailerArrayAdapter.getItem(i).getFld_outlet_name();
                if (RetailerArrayAdapter.getItem(i).getFld_name() != null) {
                    etDestination.setText(RetailerArrayAdapter.getItem(i).getFld_name());
                }
                atvRetailerSearch.dismissDropDown();
                ClassGlobal.hideKeyboard(getActivity());
            }
        });
    }

    /**
     * Load seasons
     */
    private void getSeason() {
        // A blocking, non-cancelable progress dialog stays up until the request succeeds or fails.
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The season request sends no parameters.
        HashMap<String, String> params = new HashMap<>();

        try {
            MyRetrofit.getRetrofitAPI().getSeasonType(params).enqueue(new Callback<BaseRetroResponse<ArrayList<Season>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Season>>> call,
                                       Response<BaseRetroResponse<ArrayList<Season>>> response) {
                    try {
                        progressDialog.dismiss();
                        // A body with status true and a non-empty list fills the spinner; any
                        // other body shows the server message or a default warning.
                        if (response.body() != null && response.body().getStatus()) {
                            ArrayList<Season> purposeVisitTypeArrayList =
                                    response.body().getResult();
                            if (purposeVisitTypeArrayList.size() > 0) {
                                purposeVisitTypeAdapter(purposeVisitTypeArrayList);
                            } else
                                ClassGlobal.showWarningDialog(getActivity(), "No record found for vehicles", null);
                        } else {
                            String msg = "Unable to get vehicle details";
                            if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                msg = response.body().getMessage();

                            ClassGlobal.showWarningDialog(getActivity(), msg, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Season>>> call, Throwable t) {
                    progressDialog.dismiss();
                    ClassGlobal.showResponseError(getActivity(), t, null);
                }
            });
        } catch (Exception e) {
            // Covers errors while building or enqueuing the call, so the progress dialog is not
            // left open.
            progressDialog.dismiss();
            e.printStackTrace();
            ClassGlobal.showErrorDialog(getActivity(), e.getMessage(), null);
        }
    }

    /**
     * Set up season dropdown
     */
    private void purposeVisitTypeAdapter(ArrayList<Season> purposeVisitTypeArrayList) {
        // Each Season is shown in R.id.text1 of the dropdown layout, using the text ArrayAdapter
        // takes from the item's toString.
        ArrayAdapter arrayAdapterSeason = new ArrayAdapter<Season>(getActivity(), R.layout.spinner_dropdowns, R.id.text1, purposeVisitTypeArrayList);
        spSeasonSelect.setAdapter(arrayAdapterSeason);
        arrayAdapterSeason.notifyDataSetChanged();
    }

    /**
     * Get retailer names matching the search text
     */
    public void getRetailerName(final String strSearchText) {
        // Shows a blocking progress dialog while the search runs; both callbacks and the catch
        // dismiss it.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            // The search sends the employee id, a fixed "Retailer" user type and the typed text.
            HashMap<String, String> params = new HashMap<>();
            params.put("user_id", strEmpId);
            params.put("userType", "Retailer");
            params.put("searchText", strSearchText);

            MyRetrofit.getRetrofitAPI().getTalukaWiseRetailerForOrder(params).enqueue(new Callback<BaseRetroResponse<ArrayList<DealerName>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<DealerName>>> call, Response<BaseRetroResponse<ArrayList<DealerName>>> response) {
                    progressDialog.dismiss();
                    // Old results are cleared first, so a failed-status or empty reply leaves no
                    // stale suggestions held.
                    retailerArrayList.clear();
                    if (response.body() != null && response.body().getStatus()) {
                        // The list reference is replaced by the server's list, which the new
                        // adapter then wraps; the watcher clears this same list on a later edit.
                        retailerArrayList = response.body().getResult();
                        if (retailerArrayList != null && retailerArrayList.size() > 0) {
                            RetailerArrayAdapter = new ArrayAdapter<DealerName>(getActivity(), R.layout.spinner_dropdown, retailerArrayList);
                            atvRetailerSearch.setAdapter(RetailerArrayAdapter);
                            atvRetailerSearch.showDropDown();

                        } else {
                            // Clearing the text fires the search watcher, which sees an empty
                            // string and only clears the held list.
                            atvRetailerSearch.setText("");
                            String msg = getResources().getString(R.string.error_message);
                            // The body is non-null on this path, since the outer check passed.
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                msg = response.body().getMessage();
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        atvRetailerSearch.setText("");
                        String msg = getResources().getString(R.string.error_message);
                        if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                            msg = response.body().getMessage();
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<DealerName>>> call, Throwable t) {
                    progressDialog.dismiss();
                    // A network or parsing failure shows a generic toast and leaves the held
                    // results untouched.
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            progressDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens add dealer details dialog
     */
    private void openAddDealerDetailsDialog() {
        // Marks that the details were opened at least once, which the place-order check needs.
        isAddDealerDialogOpen = "true";
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copies the dialog's current window attributes so only width and height change,
        // stretching the dialog to the screen width.
        layoutParams.copyFrom(dialogDealerDetails.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogDealerDetails.show();
        dialogDealerDetails.getWindow().setAttributes(layoutParams);
        // Set so that a return from a child screen reopens the dialog through sendMessageToParent.
        isOpenDealerDetailsDialog = true;
    }

    /**
     * Adds the signature screen over this fragment on the back stack with this fragment as its
     * callback, then hides the details dialog.
     */
    private void openSignatureFragment() {
        FragmentSignature fragmentSignature = new FragmentSignature();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        fragmentSignature.setFragmentCalback(this);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.content_frame, fragmentSignature);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        isOpenDealerDetailsDialog = true;
        // hide keeps the dialog and its field values so openAddDealerDetailsDialog can show it
        // again.
        dialogDealerDetails.hide();
    }

    /**
     * Called by child screens on return. It reopens the details dialog if that dialog was in use,
     * and when the caller passes true it reloads the signature preview.
     */
    @Override
    public void sendMessageToParent(boolean isFromChildFragment) {

        if (isOpenDealerDetailsDialog) {
            openAddDealerDetailsDialog();
        }

        // executed when came from child signature fragment
        if (isFromChildFragment) {

            try {
                // The signature file is read from a fixed folder in the app's external pictures
                // directory, using the name stored in ClassGlobal.SIGNATURE_IMAGE_NAME; an empty
                // name shows the placeholder.
                if (!ClassGlobal.SIGNATURE_IMAGE_NAME.equals("")) {
                    ivSignature.setImageBitmap(BitmapFactory.decodeFile(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/Fritz Haber Agritech LLP/" + ClassGlobal.SIGNATURE_IMAGE_NAME));

                    Log.e("TAG", "this Path: " + getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                            + ClassGlobal.SIGNATURE_IMAGE_NAME);
                } else {
                    ivSignature.setImageResource(R.mipmap.signature);
                }
            } catch (Exception e) {
                // Any exception, such as a detached activity, falls back to the placeholder image.
                e.printStackTrace();
                ivSignature.setImageResource(R.mipmap.signature);
            }
            // Cleared only on the true path, so a callback passing false keeps reopening the
            // dialog on later returns.
            isOpenDealerDetailsDialog = false;
        }
    }

    /**
     * Set total quantity, total amount and total weight
     */
    private void setGrandTotal() {

        // Sums quantity, amount and case total over all rows and derives the weight from each
        // row's packing size.
        try {
            grandQty = 0;
            double grandTotal = 0;
            double packingQnt = 0;
            double finalWeight = 0.0;
            for (int i = 0; i < productArrayList.size(); i++) {
                TblCartProductsDealerretailer tblCartProducts = productArrayList.get(i);
                grandQty += tblCartProducts.getQuantity();
                grandTotal += tblCartProducts.getTotalAmount();
                packingQnt += tblCartProducts.getCaseTotalQuantity();
                // Packing size is read as "<number> <unit>": "gm" values are divided by 1000 and
                // any other unit is used as is. Example: "500 gm" with quantity 4 adds 0.5 × 4 =
                // 2.0, and "2 kg" with quantity 3 adds 6.0.
                String[] partsSize = tblCartProducts.getPackingSize().split(" ");
                // A packing size without a space makes partsSize[1] throw; the catch then skips
                // the writes below, so the shown totals stay as before.
                if (partsSize[1].equals("gm")) {
                    finalWeight = finalWeight + ((Double.parseDouble(partsSize[0]) / 1000)
                            * tblCartProducts.getQuantity());

                } else {
                    finalWeight = finalWeight + (Double.parseDouble(partsSize[0])
                            * tblCartProducts.getQuantity());
                }
            }
            finalWeightValue = finalWeight;
            // The local grandTotal shadows the field, so the field is written explicitly for
            // placeOrder.
            this.grandTotal = grandTotal;
            // Totals are shown through ClassGlobal.roundTarget with 2 as its second argument; the
            // place-order button compares this text with "0".
            tvGrandQty.setText("" + ClassGlobal.roundTarget(grandQty, 2));
            tvGrandTotal.setText("" + ClassGlobal.roundTarget(grandTotal, 2));
            tvGrandQuantity.setText("" + ClassGlobal.roundTarget(packingQnt, 2));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the order form from the cart, the dialog fields and preferences, uploads the dealer
     * image with it, and on success clears the cart and returns home.
     */
    private void placeOrder() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();

        SharedPref pref;
        // This local shadows the field set by the season spinner; the season sent comes from the
        // "strSeassonIdSales" preference.
        String strSeassonId = "";

        pref = SharedPref.getInstance(getContext());
        strSeassonId = pref.getString("strSeassonIdSales");

        // The dealer photo becomes a multipart part named "dealerImage".
        dealerImage = ClassGlobal.getMultipartBodyFromImgPath(attachmentPathDealer, "dealerImage");

        try {
            Gson gson=new Gson();
            // Cart rows are serialised with Gson into a JSON array string sent as
            // productJsonString.
            JsonArray jsonArray = gson.toJsonTree(productArrayList, new TypeToken<List<TblCartProducts>>(){}.getType()).getAsJsonArray();
            HashMap<String, String> params = new HashMap<>();
            params.put("empId", strEmpId);
            // Quantity and total come from the fields last written by setGrandTotal, not from a
            // fresh sum.
            params.put("totalQuantity", String.valueOf(grandQty));
            params.put("grandTotal", String.valueOf(grandTotal));
            // Order type is fixed to "Dealer", and the destination dealer id fills both
            // orderTypeId and toorderTypeId.
            params.put("orderType", "Dealer");
            params.put("orderTypeId", strToDealerId);
            params.put("toorderTypeId", strToDealerId);
            params.put("distributorId", strDistributorSelectId);
            params.put("activityId", "14");
            params.put("productJsonString", jsonArray.toString());
            params.put("remark", etRemark.getText().toString().trim());
            params.put("digitalSignature", ClassGlobal.SIGNATURE_IMAGE_NAME);
            // Retailer, address and season are added only when present, so missing values are left
            // out of the form.
            if (strRetailerId != null) {
                params.put("retailerId", strRetailerId);
            }
            if (!etDestination.getText().toString().isEmpty()) {
                params.put("retailerAddress", etDestination.getText().toString());
            }
            if (strSeassonId != null) {
                params.put("seasonId", strSeassonId);
            }

            MyRetrofit.getRetrofitAPI().placeOrder(params, dealerImage).enqueue(new Callback<BaseRetroResponse<String>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                    progressDialog.dismiss();
                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            // On success the dealer selection flag, the signature name and the
                            // stored dealer image path are reset, and the cart table is emptied so
                            // the next order starts clean.
                            ClassGlobal.ISDealerSelected = false;

                            // The home activity is started before the cart is cleared; the
                            // clearing still runs later in this same callback.
                            Intent intent=new Intent(getActivity(),ActHome.class);
                            startActivity(intent);

                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            ClassGlobal.SIGNATURE_IMAGE_NAME = "";
                            ActHome.observationAttachmentPath.setDealerImage("");
                            clearCartProducts();
                        } else {
                            // A null body throws here, and the catch shows the generic error
                            // instead.
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            progressDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clear all products from cart
     */
    private void clearCartProducts() {
        // Empties the whole cart table; productArrayList in memory is not reloaded here.
        try {
            tblCartProductsDao.deleteAll();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recycler adapter for product
     */
    private class ProductRecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

        /**
         * Each row inflates list_item_cart; the cast assumes its root is a ViewGroup.
         */
        @NonNull
        @Override
        public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            ViewGroup itemView = (ViewGroup) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_cart, parent, false);

            return new RecyclerViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
            // Binds directly from productArrayList, so the row object edited below is the same one
            // setGrandTotal reads.
            TblCartProductsDealerretailer tblCartProducts = productArrayList.get(position);

            holder.tvProductName.setText(String.format("%s (%s)", tblCartProducts.getProductName(),
                    tblCartProducts.getPackingSize()));

            // MRP is shown with two decimals, and the case count fills both the count label and
            // the edit field.
            final String strUnitPrice = String.format("%.2f", tblCartProducts.getMrp());
            holder.tvRatePerProduct.setText(String.format(" Rs. %s", strUnitPrice));
            holder.tvProductTotalAmount.setText(String.format("%s", ClassGlobal.roundTarget(tblCartProducts.getTotalAmount(), 2)));
            holder.tvQty.setText(String.valueOf(tblCartProducts.getCaseQuantity()));
            holder.tvUnitCase.setText("" + tblCartProducts.getUnitsPerCase());
            holder.tvTotalQty.setText(String.valueOf(ClassGlobal.roundTarget(tblCartProducts.getQuantity(), 2)));

            holder.trEditQuantity.setVisibility(View.VISIBLE);
            // The watcher from an earlier bind is removed before setText, so the text set here
            // does not start a quantity update.
            if (holder.etQuantity.getTag() instanceof TextWatcher) {
                holder.etQuantity.removeTextChangedListener((TextWatcher) holder.etQuantity.getTag());
            }
            // Shows the stored case count in the edit field while no watcher is attached.
            holder.etQuantity.setText(String.valueOf(tblCartProducts.getCaseQuantity()));
            holder.tvTotalCaseQty.setText(String.valueOf(tblCartProducts.getCaseTotalQuantity()));

            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Adds one case and recomputes from the new count: amount is MRP × cases ×
                    // units per case, and quantity is units × cases. Example: MRP 50 with 10 units
                    // per case, going from 2 to 3 cases, gives 1500 and 30.
                    int caseQty = tblCartProducts.getCaseQuantity() + 1;
                    float netAmount = tblCartProducts.getMrp() * caseQty * tblCartProducts.getUnitsPerCase();
                    float qty = tblCartProducts.getUnitsPerCase() * caseQty;

                    tblCartProducts.setCaseQuantity(caseQty);
                    tblCartProducts.setTotalAmount(netAmount);
                    tblCartProducts.setQuantity((double) qty);


                    holder.tvQty.setText(String.valueOf(caseQty));
                    holder.tvUnitCase.setText("" + tblCartProducts.getUnitsPerCase());
                    holder.tvProductTotalAmount.setText(String.format("%s", ClassGlobal.roundTarget(tblCartProducts.getTotalAmount(), 2)));
                    holder.tvTotalQty.setText(String.valueOf(ClassGlobal.roundTarget(tblCartProducts.getQuantity(), 2)));

                    // The row is written back to the table and the totals recomputed, keeping the
                    // stored cart and the footer in step.
                    try {
                        tblCartProducts.setCaseQuantity(caseQty);
                        tblCartProducts.setTotalAmount(netAmount);
                        tblCartProducts.setQuantity((double) qty);
                        tblCartProducts.setCaseTotalQuantity(tblCartProducts.getUnitsPerCase() * caseQty);
                        tblCartProductsDao.update(tblCartProducts);
                        holder.tvTotalCaseQty.setText(String.valueOf(tblCartProducts.getCaseTotalQuantity()));
                        setGrandTotal();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            holder.imgMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes one case: quantity drops by units per case, and the amount is
                    // recomputed from the new case count. Example: 3 cases of 10 at MRP 50 becomes
                    // 2 cases, quantity 20 and amount 1000.
                    int casequantity = tblCartProducts.getCaseQuantity();
                    double quantity = tblCartProducts.getQuantity();
                    int caseQty = casequantity - 1;
                    double qty = quantity - tblCartProducts.getUnitsPerCase();
                    float netAmount = tblCartProducts.getMrp() * caseQty * tblCartProducts.getUnitsPerCase();

                    tblCartProducts.setCaseQuantity(caseQty);
                    tblCartProducts.setTotalAmount(netAmount);
                    tblCartProducts.setQuantity(qty);

                    holder.tvQty.setText(String.valueOf(tblCartProducts.getCaseQuantity()));
                    holder.tvProductTotalAmount.setText(String.format("%s", ClassGlobal.roundTarget(tblCartProducts.getTotalAmount(), 2)));
                    holder.tvTotalQty.setText(tblCartProducts.getQuantity() + "");

                    if (caseQty == 0) {
                        // no case left, remove the item from cart
                        try {
                            // Deleting by product id and reloading also pops this screen when this
                            // was the last row.
                            tblCartProductsDao.deleteByKey(tblCartProducts.getProductDetailsId());
                            getProductsInCart();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else {
                        // A positive count is saved and the totals recomputed, as in the add
                        // button.
                        try {
                            tblCartProducts.setQuantity(qty);
                            tblCartProducts.setCaseQuantity(caseQty);
                            tblCartProducts.setTotalAmount(netAmount);
                            tblCartProducts.setCaseTotalQuantity(tblCartProducts.getUnitsPerCase() * caseQty);
                            tblCartProductsDao.update(tblCartProducts);
                            holder.tvTotalCaseQty.setText(String.valueOf(tblCartProducts.getCaseTotalQuantity()));
                            setGrandTotal();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            // Deletion asks for confirmation; Yes removes the row by product id and reloads the
            // cart, and No does nothing.
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    new AlertDialog.Builder(getActivity())
                            .setMessage("Are you sure you want to delete?")
                            .setCancelable(false).setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    try {
                                        tblCartProductsDao.deleteByKey(tblCartProducts.getProductDetailsId());
                                        getProductsInCart();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            }).show();
                }
            });

            // Debounces typing in the case field: each edit restarts a 500 ms timer, and only the
            // last edit recomputes the row from the stored record.
            TextWatcher etQuantityWatcher = new TextWatcher() {
                private final long DELAY = 500; // milliseconds
                private Timer timer;


                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Hides the keyboard once the field is emptied.
                    if (s.length() <= 0) {
                        ClassGlobal.hideKeyboard(getActivity());
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {

                        // The previous pending update is cancelled, so rapid typing produces a
                        // single write.
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new Timer();
                        // Kept so the task can end its own timer after running.
                        final Timer scheduledTimer = timer;
                        timer.schedule(
                                new TimerTask() {
                                    @Override
                                    public void run() {
                                        try {
                                            // The task runs on the timer's thread, so the view and
                                            // table work is posted to the UI thread.
                                            getActivity().runOnUiThread(new Runnable() {

                                                @Override
                                                public void run() {

                                                    // Loads the stored row for packing size, units and
                                                    // MRP; a row deleted in the meantime is skipped.
                                                    TblCartProductsDealerretailer prd = tblCartProductsDao.load(tblCartProducts.getProductDetailsId());
                                                    if (prd != null) {

                                                        float netAmount = 0;
                                                        double quantity = 0;
                                                        String qty = "";

                                                        // Three cases: "0" clears the field, empty text
                                                        // counts as one case, and anything else is parsed as
                                                        // the case count.
                                                        if (!holder.etQuantity.getText().toString().trim().equalsIgnoreCase("0")) {
                                                            if (!holder.etQuantity.getText().toString().trim().isEmpty()) {
                                                                try {
                                                                    qty = holder.etQuantity.getText().toString().trim();
                                                                    quantity = Integer.parseInt(qty);
                                                                    // Quantity is packing size × cases × units per case,
                                                                    // with " kg" or " pcs" stripped from the packing
                                                                    // size. Example: "2 kg", 3 cases and 10 units per
                                                                    // case give 60, and the amount is 10 × MRP × 3.
                                                                    if (prd.getPackingSize().toString().contains("kg")) {
                                                                        quantity = (Double.valueOf(prd.getPackingSize().replace(" kg", "")) * quantity) * prd.getUnitsPerCase();
                                                                    } else {
                                                                        quantity = (Double.valueOf(prd.getPackingSize().replace(" pcs", "")) * quantity) * prd.getUnitsPerCase();
                                                                    }

                                                                    int updateQty = Integer.valueOf(qty);
                                                                    netAmount = prd.getUnitsPerCase() * prd.getMrp() * Float.valueOf(updateQty);

                                                                } catch (NumberFormatException e) {
                                                                    e.printStackTrace();
                                                                }
                                                            } else {
                                                                // Empty text counts as one case. Quantity is the
                                                                // packing size × units per case and the amount is
                                                                // units per case × MRP.
                                                                qty = "1";
                                                                quantity = Integer.parseInt(qty);
                                                                if (prd.getPackingSize().toString().contains("kg")) {
                                                                    quantity = (Double.valueOf(prd.getPackingSize().replace(" kg", "")) * quantity) * prd.getUnitsPerCase();
                                                                } else {
                                                                    quantity = (Double.valueOf(prd.getPackingSize().replace(" pcs", "")) * quantity) * prd.getUnitsPerCase();
                                                                }

                                                                netAmount = prd.getUnitsPerCase() * prd.getMrp() * Float.valueOf(qty);
                                                            }
                                                        } else {
                                                            // Clearing the field fires this watcher again, and
                                                            // that later run takes the empty-text branch and
                                                            // stores one case. In this run qty stays empty, so
                                                            // the parse below throws and the table update and
                                                            // totals are skipped.
                                                            holder.etQuantity.setText("");
                                                        }

                                                        // Updates the in-memory row and its labels, then
                                                        // saves the row and recomputes the footer totals.
                                                        try {
                                                            tblCartProducts.setTotalAmount(netAmount);
                                                            tblCartProducts.setQuantity(quantity);

                                                            tblCartProducts.setCaseQuantity(Integer.parseInt(qty));
                                                            tblCartProducts.setCaseTotalQuantity(tblCartProducts.getUnitsPerCase() * Integer.parseInt(qty));
                                                            holder.tvTotalQty.setText(String.valueOf(ClassGlobal.roundTarget(tblCartProducts.getQuantity(), 2)));
                                                            holder.tvTotalCaseQty.setText(String.valueOf(tblCartProducts.getCaseTotalQuantity()));
                                                            holder.tvProductTotalAmount.setText(String.format("%s", ClassGlobal.roundTarget(tblCartProducts.getTotalAmount(), 2)));

                                                            tblCartProductsDao.update(tblCartProducts);
                                                            setGrandTotal();
                                                        } catch (NumberFormatException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            });

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Cancelling after the single run ends the timer's thread.
                                        scheduledTimer.cancel();
                                    }
                                },
                                DELAY
                        );

                        // Marks the field with an error at once when it is empty or 0, before the
                        // delayed update runs; a non-numeric entry throws here and is caught
                        // below.
                        String unit = holder.etQuantity.getText().toString().trim();
                        if (unit.isEmpty() || Integer.parseInt(unit) == 0) {
                            holder.etQuantity.setError(getString(R.string.msg_qty_cant_be_zero));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            };
            // The watcher is kept in the tag so the next bind of this holder can remove it.
            holder.etQuantity.setTag(etQuantityWatcher);
            holder.etQuantity.addTextChangedListener(etQuantityWatcher);
        }


        /**
         * Each position gets its own view type, so a holder is only ever reused for the same
         * position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            // Row count follows the loaded list.
            return productArrayList != null ? productArrayList.size() : 2;
        }
    }

    /**
     * Recycler view holder for Cart Product.
     */
    private class RecyclerViewHolder extends RecyclerView.ViewHolder {
        ImageView imgDelete, imgMinus, imgAdd;
        TextView tvProductName, tvRatePerProduct, tvProductTotalAmount,
                tvUnitCase, tvTotalCaseQty, tvQty, tvTotalQty;
        TableRow trEditQuantity;
        EditText etQuantity;

        /**
         * Looks up every row view once, so binding needs no findViewById calls.
         */
        public RecyclerViewHolder(View itemView) {
            super(itemView);
            imgDelete = itemView.findViewById(R.id.imgDelete);

            tvProductName = itemView.findViewById(R.id.tvProductName);
            tvRatePerProduct = itemView.findViewById(R.id.tvRatePerProduct);
            imgMinus = itemView.findViewById(R.id.imgMinus);
            tvQty = itemView.findViewById(R.id.tvQty);
            imgAdd = itemView.findViewById(R.id.imgAdd);
            tvProductTotalAmount = itemView.findViewById(R.id.tvProductTotalAmount);
            tvUnitCase = itemView.findViewById(R.id.tvUnitCase);
            tvTotalQty = itemView.findViewById(R.id.tvTotalQty);

            trEditQuantity = itemView.findViewById(R.id.trEditQuantity);
            etQuantity = itemView.findViewById(R.id.etQuantity);
            tvTotalCaseQty = itemView.findViewById(R.id.tvTotalCaseQty);
        }
    }

    @Override
    public void onResume() {
        // ClassGlobal is notified before the framework's own onResume; onPause notifies it in the
        // same order.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }

    /**
     * Sets "AddmoreItemDR" to "Yes" in the "PlaceOrder" preferences, then adds a
     * FragmentDistributorTransfer over this fragment on the back stack with this fragment as its
     * callback, so this cart stays underneath.
     */
    private void replaceFragment() {
        SharedPreferences prefs = getActivity().getSharedPreferences("PlaceOrder", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("AddmoreItemDR", "Yes");
        // commit writes the flag synchronously, so it is stored before the next screen starts.
        editor.commit();
        Bundle bundle = new Bundle();
        bundle.putString("retailerId", strOrderTypeId);
        bundle.putString("retailerId", strToDealerId);
        FragmentDistributorTransfer secondFragment = new FragmentDistributorTransfer();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        secondFragment.setFragmentCalback(this);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.content_frame, secondFragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Opens a new FragmentDistributorTransfer through replaceFragmentt, which discards the back
     * stack; unlike replaceFragment, no callback is set on it.
     */
    private void replaceFragmentUpdated() {
        SharedPreferences prefs = getActivity().getSharedPreferences("PlaceOrder", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("AddmoreItemDR", "Yes");
        editor.commit();
        FragmentDistributorTransfer fragmentDistributorTransfer = new FragmentDistributorTransfer();
        replaceFragmentt(fragmentDistributorTransfer);
    }

    /**
     * Pops every back stack entry, replaces the content frame with the given fragment and records
     * that as one back stack step, so this cart fragment is removed rather than kept beneath.
     */
    private void replaceFragmentt(Fragment fragment) {
        SharedPreferences prefs = getActivity().getSharedPreferences("PlaceOrder", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("AddmoreItemDR", "Yes");
        editor.commit();

        FragmentManager fm = getActivity().getSupportFragmentManager();
        // A null name with POP_BACK_STACK_INCLUSIVE pops all entries.
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
