/*
 * Shows the cart rows stored in the local greenDAO table, lets the user change each row's case
 * count (plus, minus, typed value) or delete it, and places the order. Every change writes the row
 * back and calls setGrandTotal, which recomputes the quantity, amount and weight totals from
 * productArrayList, the one list behind the adapter, the totals and the checks. A details dialog,
 * built once in init, collects a photo from the gallery activity, a signature from a child
 * fragment that reports back through sendMessageToParent, a remark, a season loaded from the
 * server and a retailer found by a debounced search. Placing an order needs a non-empty cart, a
 * non-zero total, no zero-quantity row and the dialog opened at least once. It then posts the cart
 * as JSON with the photo as a multipart part and deletes the cart rows on success.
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
import androidx.annotation.Nullable;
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
import com.calrovik.greendaodb.TblCartProductsDao;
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
 * Implements FragmentCalback so the signature and add-products fragments it opens can call back
 * into it through sendMessageToParent.
 */
public class FragmentPlaceOrderSagarBio extends Fragment implements FragmentCalback {

    ClassConnectionDetector connectionDetector;
    private SharedPreferences prefs1;
    View rootView;
    RecyclerView recyclerView;
    TextView tvHeaderText, tvGrandQty, tvGrandQuantity, tvGrandTotal, tvAttachment;
    /**
     * Header icon that toggles ActHome's static left drawer; it is static and reassigned on each
     * init.
     */
    public static ImageView ivFragmentHeader;
    TextView tvTotalValue, tvWeightValue;
    Button btnAddMoreItems, btnPlaceOrder, btnAddDealerDetails;
    EditText etRemark, etDestination;
    AutoCompleteTextView atvRetailerSearch;

    /**
     * Static, and replaced by a new Dialog on each init; between those calls it is shown, hidden
     * and dismissed but not rebuilt, so its fields keep what the user typed.
     */
    private static Dialog dialogDealerDetails;
    /**
     * Parent callback; getProductsInCart sends it true just before popping this fragment when the
     * cart is empty.
     */
    FragmentCalback fragmentCalback;
    /**
     * Null until getProductsInCart first loads it from the DAO; it is then the list the adapter
     * binds, the totals sum and the place-order checks read.
     */
    List<TblCartProducts> productArrayList;
    TblCartProductsDao tblCartProductsDao;
    /**
     * strEmpId comes from the "user_id" preference and is sent as empId, and for some login types
     * as orderTypeId.
     */
    String strEmpId, strOrderType;
    /**
     * Taken from the "retailerId" argument and passed back under the same key when more products
     * are added.
     */
    String strOrderTypeId;
    /**
     * Sum of every row's quantity, rebuilt by setGrandTotal and sent as totalQuantity.
     */
    double grandQty = 0;
    double grandquantity = 0;
    /**
     * Total weight from setGrandTotal: packing sizes in "gm" are divided by 1000, any other unit
     * is taken as it stands.
     */
    double finalWeightValue;
    /**
     * Path of the picked photo, set from the first gallery result; the dialog's OK button requires
     * it and placeOrder uploads it as the dealerImage part.
     */
    String attachmentPathDealer;
    TextView tvDealerName;

    /**
     * Results of the last retailer search. While it holds items, the debounced watcher clears it
     * instead of sending a new search.
     */
    ArrayList<DealerName> retailerArrayList = new ArrayList<>();

    /**
     * Sum of every row's totalAmount, rebuilt by setGrandTotal and sent as grandTotal.
     */
    Double grandTotal = 0.0;

    /**
     * Static views inside the details dialog, reassigned when the dialog is rebuilt; one shows the
     * picked photo, the other the signature.
     */
    public static ImageView ivDealerImage;
    public static ImageView ivSignature;

    ActHome actHome;

    File compressedImageFile;
    File file;
    boolean isPhotoClick;
    private ArrayAdapter<ModelReportingPersonName> modelReportingPersonNameArrayAdapter;

    private String imageStoragePath = "";
    private String strSchemeTypeId = "";
    private String attachment_path = "";
    MultipartBody.Part dealerImage;
    private ArrayList<String> mFeildImg = new ArrayList<>();
    public static ArrayList<String> mResults = new ArrayList<>();
    /**
     * onActivityResult appends each non-empty picked path here.
     */
    public static ArrayList<String> mCropResults = new ArrayList<>();
    /**
     * Held as the text "true" or "false". openAddDealerDetailsDialog sets it to "true" and nothing
     * here sets it back; the place-order button checks it.
     */
    String isAddDealerDialogOpen = "false";

    /**
     * Request code for the gallery activity; onActivityResult handles only this code.
     */
    private int PICK__REQUESTFORDEALER = 21;
    private final int PICK__REQUEST = 1;
    /**
     * True while the details dialog is open or hidden behind the signature fragment;
     * sendMessageToParent reopens the dialog while it is true.
     */
    private boolean isOpenDealerDetailsDialog = false;

    AppCompatButton btnaddmoreitem;


    /**
     * strRetailerName comes from the arguments and is shown in tvDealerName; strRetailerId and
     * strSelectedRetailerName are set when a search result is picked.
     */
    String strRetailerName, strRetailerId, strSelectedRetailerName;
    /**
     * strDistributorSelectId comes from the arguments and feeds orderTypeId or distributorId;
     * strSeassonId is set by the season spinner.
     */
    String strOutletStateId, strDistributorSelectId, strSeassonId;
    /**
     * Recreated each time a search returns results; the item click listener reads picks from it by
     * position.
     */
    private ArrayAdapter<DealerName> RetailerArrayAdapter;
    private Spinner spSeasonSelect;
    /**
     * Login type from preferences; placeOrder uses it to choose orderType, orderTypeId and
     * distributorId.
     */
    String loginType;

    /**
     * Registers the parent that is told when the cart empties.
     */
    public void setFragmentCalback(FragmentCalback fragmentCalback) {
        this.fragmentCalback = fragmentCalback;
    }

    /**
     * Created with the fragment so init can attach it before the cart is loaded.
     */
    ProductRecyclerAdapter recyclerAdapter = new ProductRecyclerAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.xml_placed_order, container, false);
        ClassGlobal.getAppInfo(getActivity());
        connectionDetector = new ClassConnectionDetector(getActivity());
        // init looks up views in rootView, so it must run after the inflate above.
        init();
        return rootView;
    }

    /**
     * Reads preferences and arguments, wires the header, list and buttons, then loads the cart and
     * builds the dialog. The adapter is attached before getProductsInCart, so the
     * notifyDataSetChanged there reaches it.
     */
    private void init() {


        prefs1 = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);

        loginType = prefs1.getString("loginType", "");

        ivFragmentHeader = rootView.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootView.findViewById(R.id.tvHeaderText);
        tvDealerName = rootView.findViewById(R.id.tvDealerName);
        btnaddmoreitem = rootView.findViewById(R.id.btnaddmoreitem);

        tvHeaderText.setText("Place Order");
        actHome = (ActHome) getActivity();
        // Clears any signature name left in the shared global, so the order sends only a signature
        // taken on this screen.
        ClassGlobal.SIGNATURE_IMAGE_NAME = "";
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawer is a static field on ActHome; the icon opens it when closed and
                // closes it when open.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        // Second handle on the same "CalroVik" preferences file read above.
        SharedPreferences sharedPref = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        strEmpId = sharedPref.getString("user_id", "");
        strOrderType = sharedPref.getString("orderType", "");

        // Arguments are optional; without them the retailer, distributor and state ids stay null
        // and tvDealerName keeps its layout text.
        Bundle bundle = getArguments();
        if (bundle != null) {
            strOrderTypeId = bundle.getString("retailerId");
            strDistributorSelectId = bundle.getString("distributorSelectId");
            strOutletStateId = bundle.getString("stateId");
            strRetailerName = bundle.getString("retailerName");
            tvDealerName.setText(strRetailerName);
        }


        // The cast requires the application object to be App, which owns the DaoSession.
        tblCartProductsDao = ((App) getActivity().getApplicationContext()).getDaoSession().getTblCartProductsDao();

        recyclerView = rootView.findViewById(R.id.recyclerView);


        tvGrandQty = rootView.findViewById(R.id.tvGrandQty);
        tvGrandQuantity = rootView.findViewById(R.id.tvGrandQuantity);
        tvGrandTotal = rootView.findViewById(R.id.tvGrandTotal);
        btnPlaceOrder = rootView.findViewById(R.id.btnPlaceOrder);
        btnAddDealerDetails = rootView.findViewById(R.id.btnAddDealerDetails);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerAdapter);
        btnAddDealerDetails.setOnClickListener(view -> {
            openAddDealerDetailsDialog();
        });

        btnPlaceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("TAG", "onClick: " + isAddDealerDialogOpen);

                // Checks run in this order and only the first failure shows its message, so an
                // empty cart is reported before a zero total or a zero-quantity row.
                if (productArrayList.size() == 0) {
                    Toast.makeText(getActivity(), "Order should contain at least one product.!", Toast.LENGTH_SHORT).show();
                } else if (tvGrandTotal.getText().toString().equalsIgnoreCase("0")) {
                    Toast.makeText(getActivity(), "Total Returned Quantity Should not be 0", Toast.LENGTH_SHORT).show();
                } else if (isEmptyQtyItemExist(productArrayList)) {
                    scrollToEmptyQtyView();
                    Toast.makeText(getContext(), getString(R.string.msg_qty_cant_be_zero), Toast.LENGTH_SHORT).show();
                } else if (!isAddDealerDialogOpen.equals("true")) {
                    Toast.makeText(getContext(), "Please Add Dealer Details..!", Toast.LENGTH_SHORT).show();
                } else {
                    // The order is sent only after the user confirms.
                    ClassGlobal.getAlertDialog(getContext(), "Place Order", getString(R.string.msg_place_order_confirmation), (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        placeOrder();
                    }).show();
                }
            }
        });

        btnAddMoreItems = rootView.findViewById(R.id.btnAddMoreItems);
        // replaceFragment passes the ids and a callback to the add-products screen, while
        // replaceFragmentUpdated clears the back stack first and passes neither.
        btnAddMoreItems.setOnClickListener(v -> replaceFragment());
        btnaddmoreitem.setOnClickListener(v -> replaceFragmentUpdated());

        // When the cart is empty this call pops this fragment right away.
        getProductsInCart();

        // Builds the details dialog; its getSeason call shows a blocking progress dialog until the
        // season list arrives.
        initAddDealerDetailsDialog();
    }

    /**
     * Stops at the first row whose quantity is exactly 0, e.g. quantities 12, 0, 6 give true at
     * the second row.
     */
    private boolean isEmptyQtyItemExist(List<TblCartProducts> productArrayList) {
        boolean isItemExist = false;
        for (TblCartProducts obj : productArrayList) {
            if (obj.getQuantity() == 0) {
                isItemExist = true;
                break;
            }
        }
        return isItemExist;
    }

    /**
     * Uses the same zero test as isEmptyQtyItemExist, so it scrolls to the row that made that
     * check fail.
     */
    private void scrollToEmptyQtyView() {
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
     * Reloads every row from the table, rebuilds totals and refreshes the list. After a delete
     * empties the cart, the parent is sent true and the back stack is popped, so the user leaves
     * this screen. Errors are only logged.
     */
    private void getProductsInCart() {
        try {
            productArrayList = tblCartProductsDao.loadAll();
            setGrandTotal();
            recyclerAdapter.notifyDataSetChanged();
            if (productArrayList.size() <= 0) {
                if (fragmentCalback != null) {
                    fragmentCalback.sendMessageToParent(true);
                }
                getActivity().getSupportFragmentManager().popBackStack();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PICK__REQUESTFORDEALER) {
                if (GalleryCategorynewAdapter.finallist.size() > 0) {


                    String imgarray = "";
                    for (int i = 0; i < GalleryCategorynewAdapter.finallist.size(); i++) {
                        String strPath = GalleryCategorynewAdapter.finallist.get(i).getStrImagepath();

                        System.out.println("Path is :" + strPath);
                        if (!strPath.equals("")) {

                            // Keeps the part after the last slash, e.g. "/x/y/pic.jpg" gives
                            // "pic.jpg", which is appended as ",pic.jpg".
                            String strImagename = strPath.substring(strPath.lastIndexOf("/") + 1);

                            imgarray = imgarray + "," + strImagename;

                            // Only index 0 sets the photo path, so if the first path is empty the
                            // earlier value stays.
                            if (i == 0) {
                                attachmentPathDealer = strPath;
                            }
                            mCropResults.add(strPath);
                        }
                    }
                    // Shows the chosen photo inside the dialog.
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
        outState.putString("image_uri", imageStoragePath);
    }


    /**
     * Builds the details dialog and its listeners. Every field view (remark, season, retailer
     * search, destination) comes from the dialog's layout, so these views exist only after this
     * runs.
     */
    private void initAddDealerDetailsDialog() {
        // Starts the season request first; the spinner is filled when the response arrives.
        getSeason();
        dialogDealerDetails = new Dialog(getActivity());
        dialogDealerDetails.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDealerDetails.setContentView(R.layout.xml_add_dealer_details);
        // Neither an outside touch nor back closes the dialog; only OK or Cancel do.
        dialogDealerDetails.setCanceledOnTouchOutside(false);
        dialogDealerDetails.setCancelable(false);

        TextView tvOk = dialogDealerDetails.findViewById(R.id.tvOk);
        TextView tvCancel = dialogDealerDetails.findViewById(R.id.tvCancel);
        TextView tvPopupTitle = dialogDealerDetails.findViewById(R.id.tvPopupTitle);
        ivDealerImage = dialogDealerDetails.findViewById(R.id.ivDealerImage);
        ivSignature = dialogDealerDetails.findViewById(R.id.imgSignature);
        etRemark = dialogDealerDetails.findViewById(R.id.etRemark);
        spSeasonSelect = dialogDealerDetails.findViewById(R.id.spSeasonSelect);
        atvRetailerSearch = dialogDealerDetails.findViewById(R.id.atvRetailerSearch);
        etDestination = dialogDealerDetails.findViewById(R.id.etDestination);


        tvPopupTitle.setText("Add  Details");
        // Opens the gallery picker for up to 2 images; startActivityForResult is called on the
        // fragment, so the result comes back to this fragment's onActivityResult.
        ivDealerImage.setOnClickListener(v -> {
            Intent i = new Intent(getActivity(), GallerynewActivity.class);

            i.putExtra("IMG_COUNT", 2);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivityForResult(i, PICK__REQUESTFORDEALER);

        });

        ivSignature.setOnClickListener(v -> openSignatureFragment());
        // Cancel only dismisses; values already entered stay in the dialog for the next opening.
        tvCancel.setOnClickListener(v -> dialogDealerDetails.dismiss());

        // OK closes the dialog only once a photo path exists.
        tvOk.setOnClickListener(view -> {
            if (attachmentPathDealer == null || attachmentPathDealer.isEmpty()) {
                Toast.makeText(getContext(), "Please Select Photo..!", Toast.LENGTH_SHORT).show();
            } else {
                dialogDealerDetails.dismiss();
            }
        });

        spSeasonSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // strSeassonId stays null until a season is selected, and placeOrder then omits
                // seasonId.
                Season value = (Season) spSeasonSelect.getSelectedItem();
                strSeassonId = value.getFld_season_id();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Debounces retailer search: each edit restarts a 1000 ms timer, so typing "abcd" quickly
        // sends one lookup for "abcd" about a second after the last key.
        atvRetailerSearch.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            private final long DELAY = 1000; // milliseconds

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    final String strRetailerName = atvRetailerSearch.getText().toString().trim();
                    // A cancelled java.util.Timer cannot schedule again, so a fresh Timer is
                    // created after each cancel.
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    // The delay can outlast the fragment's attachment, so the task
                                    // does nothing once getActivity is null, and otherwise moves
                                    // to the UI thread.
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            // Searches only for 3 or more characters when no
                                                            // results are held; e.g. "ab" clears the list, "abc"
                                                            // with an empty list searches. While results are
                                                            // held, a change clears them, so the next qualifying
                                                            // change searches again.
                                                            if (strRetailerName.length() > 2 && retailerArrayList.size() == 0) {
                                                                getRetailerName(strRetailerName);
                                                            } else {
                                                                retailerArrayList.clear();
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                        );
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

        // Stores the picked retailer's id and outlet name and copies its fld_name into the
        // destination field when present.
        atvRetailerSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                strRetailerId = RetailerArrayAdapter.getItem(position).getOutlet_id();
                strSelectedRetailerName = RetailerArrayAdapter.getItem(position).getFld_outlet_name();

                if (RetailerArrayAdapter.getItem(position).getFld_name() != null) {
                    etDestination.setText(RetailerArrayAdapter.getItem(position).getFld_name());
                }

                atvRetailerSearch.dismissDropDown();
                ClassGlobal.hideKeyboard(getActivity());
            }
        });
    }

    /**
     * Loads seasons with an empty request map behind a non-cancelable progress dialog. A
     * successful, non-empty result fills the spinner; an empty list or a failed status shows a
     * warning dialog, using the server's message when it has one.
     */
    private void getSeason() {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        HashMap<String, String> hashMap = new HashMap<>();
        try {
            // The outer try catches only errors raised while building or enqueuing the call;
            // callback errors are caught inside onResponse.
            MyRetrofit.getRetrofitAPI().getSeasonType(hashMap).enqueue(new Callback<BaseRetroResponse<ArrayList<Season>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Season>>> call, Response<BaseRetroResponse<ArrayList<Season>>> response) {
                    try {
                        progressDialog.dismiss();
                        // A status counts as success only when the body is non-null and getStatus
                        // is true.
                        if (response.body() != null && response.body().getStatus()) {
                            ArrayList<Season> castList = response.body().getResult();
                            if (castList.size() > 0) {
                                purposeVisitTypeAdapter(castList);
                            } else {
                                ClassGlobal.showWarningDialog(getActivity(), "No record found for vehicles", null);
                            }
                        } else {

                            String errorMsg = "Unable to get vehicle details";
                            if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                errorMsg = response.body().getMessage();
                            }
                            ClassGlobal.showWarningDialog(getActivity(), errorMsg, null);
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
            progressDialog.dismiss();
            e.printStackTrace();
            ClassGlobal.showErrorDialog(getActivity(), e.getMessage(), null);
        }
    }

    /**
     * Fills the season spinner; ArrayAdapter shows each Season through its toString.
     */
    private void purposeVisitTypeAdapter(ArrayList<Season> purposeVisitTypeArrayList) {
        ArrayAdapter<Season> dataAdapter = new ArrayAdapter<Season>(getActivity(), R.layout.spinner_dropdowns, R.id.text1, purposeVisitTypeArrayList);
        spSeasonSelect.setAdapter(dataAdapter);
        dataAdapter.notifyDataSetChanged();
    }

    /**
     * Searches retailers for the logged-in user with userType "Retailer". Results replace
     * retailerArrayList and a new adapter, and the dropdown opens. An empty or failed result
     * clears the search text and shows a toast.
     */
    public void getRetailerName(final String strSearchText) {

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {

            HashMap<String, String> stringHashMap = new HashMap<>();
            stringHashMap.put("user_id", strEmpId);
            stringHashMap.put("userType", "Retailer");
            stringHashMap.put("searchText", strSearchText);
            MyRetrofit.getRetrofitAPI().getTalukaWiseRetailerForOrder(stringHashMap).enqueue(new Callback<BaseRetroResponse<ArrayList<DealerName>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<DealerName>>> call, Response<BaseRetroResponse<ArrayList<DealerName>>> response) {
                    progressDialog.dismiss();
                    // Clears the old results first, so on any failure path the list is empty and
                    // the next qualifying text change can search again.
                    retailerArrayList.clear();

                    if (response.body() != null && response.body().getStatus()) {
                        // Replaces the list object with the server's list rather than copying into
                        // the old one.
                        retailerArrayList = response.body().getResult();

                        if (retailerArrayList != null && retailerArrayList.size() > 0) {
                            RetailerArrayAdapter = new ArrayAdapter<DealerName>(getActivity(), R.layout.spinner_dropdown, retailerArrayList);
                            atvRetailerSearch.setAdapter(RetailerArrayAdapter);
                            atvRetailerSearch.showDropDown();
                        } else {
                            // Clearing the text fires the watcher again with "", which clears the
                            // list after the delay.
                            atvRetailerSearch.setText("");
                            String errorMessage = getResources().getString(R.string.error_message);
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                errorMessage = response.body().getMessage();
                            }
                            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        atvRetailerSearch.setText("");
                        String errorMessage = getResources().getString(R.string.error_message);
                        if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                            errorMessage = response.body().getMessage();
                        }
                        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                    }


                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<DealerName>>> call, Throwable t) {
                    progressDialog.dismiss();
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
     * Marks the dialog as opened (the place-order gate) and shows it full width with wrapped
     * height; the size is applied to the window after show.
     */
    private void openAddDealerDetailsDialog() {
        isAddDealerDialogOpen = "true";
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialogDealerDetails.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogDealerDetails.show();
        dialogDealerDetails.getWindow().setAttributes(layoutParams);
        // Lets sendMessageToParent reopen the dialog when a child fragment returns.
        isOpenDealerDetailsDialog = true;

    }

    /**
     * Adds, not replaces, the signature fragment on top of this one with a back-stack entry,
     * registers this as its callback and hides the dialog. The flag set here makes the callback
     * show the dialog again.
     */
    private void openSignatureFragment() {
        FragmentSignature fragmentSignature = new FragmentSignature();
        FragmentManager fm1 = getActivity().getSupportFragmentManager();
        fragmentSignature.setFragmentCalback(this);
        FragmentTransaction ft = fm1.beginTransaction();
        ft.add(R.id.content_frame, fragmentSignature);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.addToBackStack(null);
        ft.commit();
        isOpenDealerDetailsDialog = true;
        dialogDealerDetails.hide();
    }

    @Override
    public void sendMessageToParent(boolean isFromChildFragment) {
        if (isOpenDealerDetailsDialog) {
            openAddDealerDetailsDialog();
        }
        if (isFromChildFragment) {
            try {
                if (!ClassGlobal.SIGNATURE_IMAGE_NAME.equals("")) {
                    // The signature file is read from the app's external Pictures directory in a
                    // fixed subfolder, by the name the signature fragment stored in ClassGlobal.
                    File photo = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/Fritz Haber Agritech LLP/" + ClassGlobal.SIGNATURE_IMAGE_NAME);
                    ivSignature.setImageBitmap(BitmapFactory.decodeFile(photo.getAbsolutePath()));

                    Log.e("TAG", "this Path: " + getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + ClassGlobal.SIGNATURE_IMAGE_NAME);

                } else {
                    // With no saved signature name, or when loading fails, the default signature
                    // icon is shown.
                    ivSignature.setImageResource(R.mipmap.signature);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ivSignature.setImageResource(R.mipmap.signature);
            }
            isOpenDealerDetailsDialog = false;
        }
    }

    /**
     * Sums quantity, totalAmount and caseTotalQuantity over every row and derives weight from the
     * packing size, e.g. "500 gm" with quantity 4 gives 0.5 * 4 = 2.0, and "5 kg" with quantity 3
     * gives 15.0. Results are written to the fields and to three views rounded to 2 places. A
     * packing size that cannot be split and parsed ends the loop early: grandQty keeps a partial
     * sum, and the values set after the loop keep their old values.
     */
    private void setGrandTotal() {
        double totalWeight = 0.0;
        try {
            grandQty = 0.0;
            Double caseTotal = 0.0;
            Double grandQuantity = 0.0;
            for (int i = 0; i < productArrayList.size(); i++) {

                TblCartProducts obj = productArrayList.get(i);

                grandQty = (grandQty + obj.getQuantity());
                caseTotal = (caseTotal + obj.getTotalAmount());

                grandQuantity = (grandQuantity + obj.getCaseTotalQuantity());

                double weight = 0.0;
                String pcsValue = obj.getPackingSize();
                // Expects "<number> <unit>" with one space; parts[0] is the number and parts[1]
                // the unit.
                String[] parts = pcsValue.split(" ");
                if (parts[1].equals("gm")) {
                    weight = Double.parseDouble(parts[0]) / 1000;
                    weight = weight * obj.getQuantity();
                } else {
                    weight = Double.parseDouble(parts[0]);
                    weight = weight * obj.getQuantity();
                }
                totalWeight = totalWeight + weight;


            }
            finalWeightValue = totalWeight;
            grandTotal = caseTotal;
            tvGrandQty.setText(String.valueOf(ClassGlobal.roundTarget(grandQty, 2)));
            tvGrandTotal.setText(String.valueOf(ClassGlobal.roundTarget(caseTotal, 2)));

            tvGrandQuantity.setText(String.valueOf(ClassGlobal.roundTarget(grandQuantity, 2)));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the order as a form map plus the photo part, behind a non-cancelable progress dialog.
     * The cart rows are serialized with Gson into a JSON array string.
     */
    private void placeOrder() {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String strSeasonId = strSeassonId;
        // Builds the multipart photo part from attachmentPathDealer under the name "dealerImage".
        dealerImage = ClassGlobal.getMultipartBodyFromImgPath(attachmentPathDealer, "dealerImage");
        try {
            JsonArray jsonCartList = new Gson().toJsonTree(productArrayList, new TypeToken<List<TblCartProducts>>() {
            }.getType()).getAsJsonArray();


            HashMap<String, String> stringHashMap = new HashMap<>();
            stringHashMap.put("empId", strEmpId);
            stringHashMap.put("totalQuantity", String.valueOf(grandQty));
            stringHashMap.put("grandTotal", String.valueOf(grandTotal));
            stringHashMap.put("orderType", "Distributor");
            // Distributor logins send their own id as orderTypeId; other logins send the
            // distributor id from the arguments.
            if (loginType.equals("Distributor")) {
                stringHashMap.put("orderTypeId", strEmpId);
            } else {
                stringHashMap.put("orderTypeId", strDistributorSelectId);
            }
// Runs after the defaults, and HashMap.put replaces them: a "Dealer/Retailer" login sends
// orderType "Dealer", its own id as orderTypeId and the distributor as distributorId.
if(loginType.equals("Dealer/Retailer")){
    stringHashMap.put("orderType", "Dealer");
    stringHashMap.put("distributorId", strDistributorSelectId);
    stringHashMap.put("orderTypeId", strEmpId);
}

            stringHashMap.put("activityId", "14");
            stringHashMap.put("productJsonString", jsonCartList.toString());
            stringHashMap.put("remark", etRemark.getText().toString().trim());
            // Sends the signature file name held in ClassGlobal, which is empty when none was
            // taken on this screen.
            stringHashMap.put("digitalSignature", ClassGlobal.SIGNATURE_IMAGE_NAME);
            // Retailer, address and season are added only when they have values.
            if (strRetailerId != null) {
                stringHashMap.put("retailerId", strRetailerId);
            }

            if (!etDestination.getText().toString().isEmpty()) {
                stringHashMap.put("retailerAddress", etDestination.getText().toString());
            }
            if (strSeasonId != null) {
                stringHashMap.put("seasonId", strSeasonId);
            }
            MyRetrofit.getRetrofitAPI().placeOrder(stringHashMap, dealerImage).enqueue(new Callback<BaseRetroResponse<String>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                    progressDialog.dismiss();
                    try {

                        // On success it returns to ActHome, clears the signature name and the
                        // dealer image on ActHome's shared attachment holder, and deletes every
                        // cart row.
                        if (response.body() != null && response.body().getStatus()) {

                            ClassGlobal.ISDealerSelected = false;
                            Intent i = new Intent(getActivity(), ActHome.class);
                            startActivity(i);
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            ClassGlobal.SIGNATURE_IMAGE_NAME = "";
                            ActHome.observationAttachmentPath.setDealerImage("");
                            clearCartProducts();
                        } else {
                            // With a null body this call throws, and the catch below shows the
                            // generic error toast instead.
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
                    // The fragment may be detached by the time the call fails, so the toast is
                    // skipped then.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } catch (Exception e) {
            progressDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Removes every cart row; failures are only logged.
     */
    private void clearCartProducts() {
        try {
            tblCartProductsDao.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }


    /**
     * Binds productArrayList rows. Each row has plus and minus buttons, a delete button and an
     * editable case count with a debounced watcher; each path updates the row object, saves it and
     * rebuilds totals.
     */
    private class ProductRecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

        @NonNull
        @Override
        public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_cart, viewGroup, false);
            RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(rootView);
            return recyclerViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerViewHolder holder, final int position) {
            // Listeners capture this row object, so their changes land on the same object held in
            // productArrayList.
            final TblCartProducts product = productArrayList.get(position);
            holder.tvProductName.setText(String.format("%s (%s)", product.getProductName(), product.getPackingSize()));

            String price = String.format("%.2f", product.getMrp());
            holder.tvRatePerProduct.setText(String.format(" Rs. %s", price));
            holder.tvProductTotalAmount.setText(String.format("%s", ClassGlobal.roundTarget(product.getTotalAmount(), 2)));
            holder.tvQty.setText(String.valueOf(product.getCaseQuantity()));
            holder.tvUnitCase.setText("" + product.getUnitsPerCase());
            holder.tvTotalQty.setText(String.valueOf(ClassGlobal.roundTarget(product.getQuantity(), 2)));


            holder.trEditQuantity.setVisibility(View.VISIBLE);
            // The previous watcher, kept in the view tag, is removed before setText, so filling
            // the field for this row does not fire a watcher bound to another product.
            if (holder.etQuantity.getTag() instanceof TextWatcher) {
                holder.etQuantity.removeTextChangedListener((TextWatcher) holder.etQuantity.getTag());
            }
            holder.etQuantity.setText(String.valueOf(product.getCaseQuantity()));
            holder.tvTotalCaseQty.setText(String.valueOf(product.getCaseTotalQuantity()));

            // Adds one case: amount = mrp * cases * unitsPerCase and quantity = unitsPerCase *
            // cases, e.g. mrp 10, 12 units and 2 cases going to 3 give amount 360 and quantity 36.
            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    int qty = product.getCaseQuantity();
                    qty = qty + 1;
                    float totalAmount = product.getMrp() * qty * product.getUnitsPerCase();
                    int UnitPartQty = Integer.valueOf(product.getUnitsPerCase());
                    float CaseQty = UnitPartQty * qty;


                    product.setCaseQuantity(qty);
                    product.setTotalAmount(totalAmount);
                    product.setQuantity((double) CaseQty);
                    holder.tvQty.setText(String.valueOf(qty));
                    holder.tvUnitCase.setText("" + product.getUnitsPerCase());
                    holder.tvProductTotalAmount.setText(String.format("%s", ClassGlobal.roundTarget(product.getTotalAmount(), 2)));
                    holder.tvTotalQty.setText(String.valueOf(ClassGlobal.roundTarget(product.getQuantity(), 2)));


                    try {
                        product.setCaseQuantity(qty);
                        product.setTotalAmount(totalAmount);
                        product.setQuantity((double) CaseQty);
                        // Saves the row, then rebuilds totals from the same list.
                        tblCartProductsDao.update(product);
                        setGrandTotal();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            // Removes one case and subtracts unitsPerCase from the quantity, e.g. 3 cases, 12
            // units, quantity 36 and mrp 10 become 2 cases, quantity 24 and amount 240.
            holder.imgMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int qty = product.getCaseQuantity();
                    double caseQty = product.getQuantity();
                    qty = qty - 1;
                    caseQty = caseQty - (Integer.valueOf(product.getUnitsPerCase()));

                    float totalAmount = product.getMrp() * (qty) * (product.getUnitsPerCase());

                    product.setCaseQuantity(qty);
                    product.setTotalAmount(totalAmount);
                    product.setQuantity(caseQty);
                    holder.tvQty.setText(String.valueOf(product.getCaseQuantity()));
                    holder.tvProductTotalAmount.setText(String.format("%s", ClassGlobal.roundTarget(product.getTotalAmount(), 2)));
                    holder.tvTotalQty.setText(product.getQuantity() + "");

                    // At zero cases the row is deleted by productDetailsId and the cart reloaded,
                    // which leaves the screen if it was the last row.
                    if (qty == 0) {

                        try {
                            tblCartProductsDao.deleteByKey(product.getProductDetailsId());
                            getProductsInCart();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            product.setQuantity(caseQty);
                            product.setCaseQuantity(qty);
                            product.setTotalAmount(totalAmount);
                            tblCartProductsDao.update(product);
                            setGrandTotal();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            });

            // Deletes after a Yes in the confirmation dialog; No does nothing.
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    new AlertDialog.Builder(getActivity())
                            .setMessage("Are you sure you want to delete?")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    try {
                                        tblCartProductsDao.deleteByKey(product.getProductDetailsId());
                                        getProductsInCart();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            })
                            .show();
                }
            });

            // A new watcher is made on each bind and stored in the tag so the next bind can detach
            // it.
            TextWatcher quantityWatcher = new TextWatcher() {

                private Timer timer = new Timer();

                private final long DELAY = 500; // milliseconds


                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // An emptied field hides the keyboard at once.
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
                                                    // Reloads the row by id; if it was deleted in the
                                                    // meantime, the edit is ignored.
                                                    TblCartProducts productObject = tblCartProductsDao.load(product.getProductDetailsId());
                                                    if (productObject != null) {

                                                        String totalCaseQty = "";
                                                        float productTotalAmount = 0.0f;
                                                        double totalQty = 0.0;
                                                        // Three cases: "0", a number, or an empty field.
                                                        if (!holder.etQuantity.getText().toString().trim().equalsIgnoreCase("0")) {
                                                            if (!holder.etQuantity.getText().toString().trim().isEmpty()) {

                                                                totalCaseQty = holder.etQuantity.getText().toString().trim();


                                                                // Quantity = cases * packing number * unitsPerCase,
                                                                // e.g. "5 kg", 2 cases and 4 units give 40.0; amount
                                                                // = unitsPerCase * mrp * cases. Any packing without
                                                                // "kg" has " pcs" stripped before parsing.
                                                                int CaseQty = Integer.parseInt(totalCaseQty);
                                                                if (productObject.getPackingSize().toString().contains("kg")) {
                                                                    double productQuantity = Double.valueOf(productObject.getPackingSize().replace(" kg", ""));
                                                                    double qty = CaseQty * productQuantity;
                                                                    int CaseSize = productObject.getUnitsPerCase();
                                                                    totalQty = qty * (CaseSize);

                                                                } else {
                                                                    double productQuantity = Double.valueOf(productObject.getPackingSize().replace(" pcs", ""));
                                                                    double qty = CaseQty * productQuantity;
                                                                    int CaseSize = productObject.getUnitsPerCase();
                                                                    totalQty = qty * (CaseSize);

                                                                }

                                                                productTotalAmount = productObject.getUnitsPerCase() * productObject.getMrp() * Float.valueOf(totalCaseQty);


                                                            } else {

                                                                // An empty field counts as one case. The quantity
                                                                // becomes the packing number * units per case and the
                                                                // amount becomes units per case * mrp.
                                                                totalCaseQty = "1";
                                                                if (productObject.getPackingSize().toString().contains("kg")) {
                                                                    double qty = Double.valueOf(productObject.getPackingSize().replace(" kg", ""));

                                                                    totalQty = (qty * Integer.parseInt("1")) * productObject.getUnitsPerCase();
                                                                } else {
                                                                    double qty = Double.valueOf(productObject.getPackingSize().replace(" pcs", ""));
                                                                    totalQty = (qty * Integer.parseInt("1")) * productObject.getUnitsPerCase();
                                                                }
                                                                float amt = productObject.getMrp();
                                                                productTotalAmount = productObject.getUnitsPerCase() * (amt) * Float.valueOf("1");
                                                            }

                                                        } else {

                                                            // Clearing the field fires this watcher again, so
                                                            // about 500 ms later the empty-field branch runs.
                                                            // Here parseInt("") then throws at the case count,
                                                            // after amount and quantity are set to 0 but before
                                                            // the row is saved or shown.
                                                            holder.etQuantity.setText("");
                                                            totalCaseQty = "";
                                                            totalQty = 0.0;
                                                            productTotalAmount = 0.0f;

                                                        }


                                                        try {
                                                            // Writes to the captured row (same id as the loaded
                                                            // one), sets caseTotalQuantity = unitsPerCase *
                                                            // cases (e.g. 4 * 2 = 8), updates the three views,
                                                            // saves and rebuilds totals.
                                                            product.setTotalAmount(productTotalAmount);
                                                            product.setQuantity(totalQty);
                                                            product.setCaseQuantity(Integer.parseInt(totalCaseQty));
                                                            product.setCaseTotalQuantity(product.getUnitsPerCase() * Integer.parseInt(totalCaseQty));


                                                            holder.tvTotalQty.setText(String.valueOf(ClassGlobal.roundTarget(product.getQuantity(), 2)));
                                                            holder.tvTotalCaseQty.setText(String.valueOf(product.getCaseTotalQuantity()));
                                                            holder.tvProductTotalAmount.setText(String.format("%s", ClassGlobal.roundTarget(product.getTotalAmount(), 2)));
                                                            tblCartProductsDao.update(product);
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
                                    }
                                },
                                DELAY
                        );

                        // Marks the field with an error when it is empty or 0; non-numeric text
                        // throws and is only logged.
                        String productQty = holder.etQuantity.getText().toString().trim();
                        if (productQty.isEmpty() || Integer.parseInt(productQty) == 0) {
                            holder.etQuantity.setError(getString(R.string.msg_qty_cant_be_zero));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            holder.etQuantity.addTextChangedListener(quantityWatcher);
            holder.etQuantity.setTag(quantityWatcher);
        }

        @Override
        public int getItemCount() {
            return productArrayList != null ? productArrayList.size() : 2;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }

    /**
     * Caches the views of one list_item_cart row.
     */
    private class RecyclerViewHolder extends RecyclerView.ViewHolder {

        ImageView imgDelete;
        TextView tvProductName;
        TextView tvRatePerProduct;
        ImageView imgMinus;
        TextView tvQty;
        ImageView imgAdd;
        TextView tvProductTotalAmount, tvUnitCase;
        TextView tvTotalQty;
        TableRow trEditQuantity;
        EditText etQuantity;
        TextView tvTotalCaseQty;

        public RecyclerViewHolder(@NonNull View itemView) {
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


    /**
     * Records "AddmoreItem" = "Yes" in the "PlaceOrder" preferences and swaps in a new
     * add-products screen with no arguments or callback.
     */
    private void replaceFragmentUpdated() {

        SharedPreferences LoginCustomerData = getActivity().getSharedPreferences("PlaceOrder", Context.MODE_PRIVATE);
        SharedPreferences.Editor AddmoreItem = LoginCustomerData.edit();

        AddmoreItem.putString("AddmoreItem", "Yes");
        AddmoreItem.commit();

        Fragment fragment = new FragmentAddProductsSagarBio();

        this.replaceFragmentt(fragment);


    }

    /**
     * Writes the same flag again with commit, which saves synchronously, then clears the back
     * stack and replaces the content frame.
     */
    private void replaceFragmentt(Fragment fragment) {

        SharedPreferences LoginCustomerData = getActivity().getSharedPreferences("PlaceOrder", Context.MODE_PRIVATE);
        SharedPreferences.Editor AddmoreItem = LoginCustomerData.edit();

        AddmoreItem.putString("AddmoreItem", "Yes");
        AddmoreItem.commit();

        FragmentManager fm = getActivity().getSupportFragmentManager();
        // Passing null with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, so the new
        // screen's entry becomes the only one.
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content_frame, fragment);
        ft.addToBackStack(null);
        ft.commit();

    }

    /**
     * Opens the add-products screen with the retailer and state ids and this fragment as its
     * callback. Unlike replaceFragmentt, the back stack is kept, so back returns here.
     */
    private void replaceFragment() {

        SharedPreferences LoginCustomerData = getActivity().getSharedPreferences("PlaceOrder", Context.MODE_PRIVATE);
        SharedPreferences.Editor AddmoreItem = LoginCustomerData.edit();

        AddmoreItem.putString("AddmoreItem", "Yes");
        AddmoreItem.commit();

        Fragment fragment = new FragmentAddProductsSagarBio();
        Bundle bundle = new Bundle();
        bundle.putString("retailerId", strOrderTypeId);
        bundle.putString("stateId", strOutletStateId);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        fragment.setArguments(bundle);
        ((FragmentAddProductsSagarBio) fragment).setFragmentCalback(this);
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content_frame, fragment);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.addToBackStack(null);
        ft.commit();
    }


}
