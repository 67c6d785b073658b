/*
 * Runs a place-order screen where the user picks a receiving dealer, a distributor, a season, a
 * category tab and a class, then adds product packing variants to a local cart table before
 * opening the order fragment. Typing in the to-dealer box searches the server after a 2-second
 * pause. Picking a dealer loads its distributors, and picking a season loads categories, classes
 * and products. Products are drawn by ProductsRecyclerAdapter: choosing a variant in the products
 * dialog inserts a cart row through tblCartProductsDao, and typing a case count updates that row,
 * after which setGrandTotal sums the stored quantities into tvQty. Selections are saved to the
 * PlaceOrder preferences on confirm and restored in onCreateView when the stored AddmoreItemDR
 * flag is Yes.
 */
package com.calrovik.making.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.greendaodb.TblCartProductsDealerDao;
import com.calrovik.greendaodb.TblCartProductsDealerretailer;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.DealerName;
import com.calrovik.model.DistributorNameUpdate;
import com.calrovik.model.FarmerDiscussionClass;
import com.calrovik.model.ProductCategory;
import com.calrovik.model.ProductDetails;
import com.calrovik.model.ProductMaster;
import com.calrovik.model.SchemeTypes;
import com.calrovik.model.Season;
import com.calrovik.utils.App;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.FragmentCalback;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.SelectionCallback;
import com.calrovik.utils.SharedPref;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements FragmentCalback so the order fragment it opens can call sendMessageToParent to redraw
 * the product rows. Most state lives in instance fields that spinner listeners, text watchers and
 * Retrofit callbacks read and overwrite, so the order in which these callbacks arrive decides
 * which ids go into each request. Retrofit callbacks run on the main thread, and the Timer-based
 * watchers switch to it through runOnUiThread before they touch views or fields.
 */
public class FragmentDistributorTransfer extends Fragment implements FragmentCalback {

    /**
     * Static, so one products dialog is shared by every instance. productsDialog dismisses the
     * open one before building a new one, and the packing-variant rows dismiss it after a tick,
     * untick or tap.
     */
    public static Dialog popup_dialog_products;
    /**
     * Written to the PlaceOrder preferences under distributorname when the order screen opens;
     * within this class it keeps its empty starting value.
     */
    public static String strToDistributor = "";
    public static String strfromDistributor = "";
    private SharedPreferences prefs1;
    ArrayList<DistributorNameUpdate> disArrayList;
    RecyclerView mRecyclerViewSchemeType;
    DealerSearchAdapter dealerSearchAdapter;
    DealerSearchAdapter dealerToSearchAdapter;
    ImageView ivClose;
    ImageView tvClose;
    android.app.Dialog popupDialogScheme;
    EditText mSearchBox;
    EditText mSearchBoxToDealer;
    RecyclerView recyclerViewDealerSearchTo;
    String s1;
    private Spinner spDistributorsSelects;
    RecyclerView recyclerViewDealerSearch;
    TextView tvDealerName;
    TableRow trSubCategory;
    private Spinner spDistributorSelect;
    String strDepoId;
    String straddmoreItem;
    Context mContext;
    ImageView ivFragmentHeader;
    TextView tvHeaderText;
    Button buttondialog;
    TabLayout tabLayout;
    RecyclerView recyclerViewCategories;
    TableRow trSubCategoryPlaceOrder;
    RecyclerView recyclerView;
    Button btnConfirmOrder;
    Spinner spSubCategories;
    AutoCompleteTextView productAutocomplete;
    AutoCompleteTextView atvFromDealerName;
    AutoCompleteTextView atvToDealerName;
    boolean isAutoCompleteTextSearched = false;
    /**
     * Backing list of the distributor spinner when getDistributorDetails built the adapter.
     * ArrayAdapter keeps the list object it is given, so clearing this list in getToDealerDetails
     * and notifying empties the spinner.
     */
    ArrayList<DistributorNameUpdate> distributorlist = new ArrayList<>();
    ArrayAdapter<DistributorNameUpdate> distributorArrayAdapter;
    String distributorSelectname;
    String strPausestatusIs = "No";
    String strPauseTime = "null";
    FarmerDiscussionClass productObject;
    TextView tvQty;
    /**
     * 0 until a to-dealer is picked from the drop-down, then 1 for the rest of this fragment's
     * life. Picking an item rewrites the box text, which restarts the to-dealer watcher and a new
     * search. With 1 here, parseResponseToData no longer attaches the new adapter or reopens the
     * drop-down, so the list does not pop up over the chosen name, and later searches leave the
     * old adapter in place.
     */
    int spinnerClick = 0;
    CategoryRecyclerAdapter categoryRecyclerAdapter = new CategoryRecyclerAdapter();
    ArrayList<ProductCategory> categoryArrayList = new ArrayList<>();
    /**
     * Index into categoryArrayList that CategoryRecyclerAdapter draws with the selected
     * background; set by tab selection and by a tap on a category row.
     */
    int selectedCategoryPosition = 0;
    ProductsRecyclerAdapter recyclerAdapter;

    /**
     * Reused by performSearch, which clears and refills it on every search and hands it to a fresh
     * ProductsRecyclerAdapter, so the adapter on screen holds the same list object the next search
     * clears.
     */
    ArrayList<ProductMaster> productFilteredArrayList = new ArrayList<>();
    String strOutletStateId = "";
    String strOutletDistrictId = "";

    String productName = "";
    View rootView;
    ActHome actHome;
    String strUserId = "";
    String strStateId = "";
    String strFromDealerId = "";
    String strFromDealerName;
    String strDistributorStateId = "";
    /**
     * Outlet id of the receiving dealer picked in atvToDealerName, empty until then. Confirm
     * refuses to go on while it is empty, and getDistributorDetails and getMultipleDistributor
     * send it as outletId.
     */
    String strToDealerId = "";
    String strToDealerName;
    String strToDistrictId = "";
    /**
     * State of the picked to-dealer, sent as dealerStateId by getProducts; onCreateView restores
     * it from the saved strStateSelectId value.
     */
    String strToStateId = "";
    /**
     * Starts as the retailerId argument; init replaces it with the user id unless
     * ClassGlobal.ISDealerSelected is set. getProducts sends it as dealerId, and confirm saves it
     * under strOutletId.
     */
    String strOutletId = "";
    String strOutletState;
    String strToOutletId = "";
    String strUserType = "";
    String strUserName = "";
    String strCategoryId = "";
    String strOutletName = "";
    String strToOutletName = "";
    String strSubCategoryId;
    String strSchemeTypeId = "";
    /**
     * Full product list from the last getProducts reply. The search box filters it, and an empty
     * search rebinds it whole.
     */
    ArrayList<ProductMaster> productMasterArrayList = new ArrayList<>();
    ArrayList<DealerName> dealerArrayList = new ArrayList<>();
    ArrayList<SchemeTypes> schemeArrayList = new ArrayList<>();
    ArrayList<FarmerDiscussionClass> subCategoryArrayList = new ArrayList<>();
    ArrayList<DealerName> retailerArrayList = new ArrayList<>();
    Dialog popup_dialog;
    private Spinner spSeasonSelect;
    /**
     * Selected season id, or empty while the placeholder season with id "0" is chosen.
     * getCategories and getProducts send it as seasonId.
     */
    String strSeassonId = "";
    /**
     * Id of the distributor shown in spDistributorsSelects, written by that spinner's listener.
     * Empty, "0" or the text "null" all mean no usable distributor.
     */
    String strDistributorSelectId = "";
    String strDistributorId = "";
    String strspSeasonSelect = "";
    /**
     * Distributor id restored from the PlaceOrder preferences; getDistributorDetails selects the
     * spinner row whose id equals it. Empty means nothing to restore.
     */
    String strspDistributorsSelects = "";
    String strspDistributorSelect = "";
    String strspSubCategories = "";

    /**
     * greenDAO access to the local cart table. Rows are loaded, deleted and replaced by
     * product-details id, so each packing variant has at most one cart row.
     */
    TblCartProductsDealerDao tblCartProductsDao;
    List<TblCartProductsDealerretailer> productArrayListnew = new ArrayList<>();

    private ArrayAdapter<DealerName> fromDealerArrayAdapter;
    private ArrayAdapter<DealerName> toDealerArrayAdapter;
    private ArrayAdapter<DealerName> RetailerArrayAdapter;

    ArrayAdapter<FarmerDiscussionClass> subcategoryArrayAdapter;
    ClassConnectionDetector cd;
    TextView tvToDealerName;
    private Spinner spDispatchSelect;
    String strspDispatchSelect = "";
    FragmentCalback fragmentCallback;

    /**
     * Season id read from the SharedPref key strSeassonId. When a different real season is picked,
     * the season listener empties the cart before loading the new season's products.
     */
    String StrSelectedSeasionId = "";
    String strSelectedId = "";
    String user_district_id="";

    public FragmentDistributorTransfer() {
    }

    /**
     * Stores a parent callback in fragmentCallback; this screen hands itself to the order fragment
     * in the same way through that fragment's setter.
     */
    public void setFragmentCalback(FragmentCalback fragmentCallback) {
        this.fragmentCallback = fragmentCallback;

    }

    /**
     * Calls init before reading any preferences, so the spinners and the cart DAO exist when the
     * restore below reads them. init already queues one getSeason call and the restore path queues
     * a second, each with its own progress dialog.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_distributor_transfer, container, false);
        ClassGlobal.getAppInfo(getActivity());
        cd = new ClassConnectionDetector(getActivity());
        actHome = (ActHome) getActivity();
        init();


        prefs1 = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        user_district_id = prefs1.getString("user_District", "");


        // An empty cart means nothing to resume, so the saved selections are wiped. commit writes
        // synchronously, so the reads just below already see the cleared file.
        if (tblCartProductsDao.loadAll().size() == 0) {
            getContext().getSharedPreferences("PlaceOrder", Context.MODE_PRIVATE).edit().clear().commit();
        }

        SharedPreferences sh = getActivity().getSharedPreferences("PlaceOrder", Context.MODE_PRIVATE);
        if (sh != null) {
            // The defaults are the spinners' current items as text; String.valueOf turns a null
            // item into the text "null".
            strspSeasonSelect = sh.getString("spSeasonSelect", String.valueOf(spSeasonSelect.getSelectedItem()));
            strspSubCategories = sh.getString("spSubCategories", String.valueOf(spSubCategories.getSelectedItem()));

            StrSelectedSeasionId = SharedPref.getInstance(requireActivity()).getString("strSeassonId");
            straddmoreItem = sh.getString("AddmoreItemDR", "");
        }

        // Yes is the resume case: the saved receiving dealer, distributor, category, outlet and
        // state ids are put back. strToStateId is read twice, and the value from strStateSelectId
        // is the one kept.
        if (straddmoreItem.equals("Yes")) {

            StrSelectedSeasionId = SharedPref.getInstance(requireActivity()).getString("strSeassonId");
            strToStateId = sh.getString("stateId", "");
            strspDistributorsSelects = sh.getString("distributorId", "");
            strToDealerId = sh.getString("dealerSelectId", "");
            strToDealerName = sh.getString("dealerSelectname", "");
            distributorSelectname = sh.getString("distributorname", "");
            strCategoryId =  sh.getString("strCategoryId", "");
            strToOutletId =  sh.getString("strOutletId", "");
            strToStateId =  sh.getString("strStateSelectId", "");



            System.out.println("Id :" + strToDealerId);
            // getDistributorDetails reloads distributors for the restored dealer and reselects the
            // saved one. Setting the dealer name afterwards fires the to-dealer watcher, which
            // searches again after 2 s when the name has more than two characters.
            getDistributorDetails();
            getSeason();
            atvToDealerName.setText(strToDealerName);

        }

        return rootView;
    }

    /**
     * Binds views, reads the user's id, type and name and wires every listener. It runs before
     * onCreateView's restore, so any ids it writes to preferences still hold their initial values.
     */
    private void init() {

        ivFragmentHeader = rootView.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootView.findViewById(R.id.tvHeaderText);
        tabLayout = rootView.findViewById(R.id.tabLayout);

        tvDealerName = rootView.findViewById(R.id.tvDealerName);
        tvToDealerName = rootView.findViewById(R.id.tvToDealerName);
        tvHeaderText.setText("Dealer/Retailer Place Order");
        // Toggles the activity's static navigation drawer from the header icon, opening it when
        // closed and closing it when open.
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });


        // The retailerId argument becomes strOutletId here, and may be replaced by the user id
        // further down when no dealer is flagged as selected.
        Bundle bundle = getArguments();
        if (bundle != null) {

            strOutletId = bundle.getString("retailerId");
        }
        SharedPreferences prefs = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);

        // A missing value defaults to the text "0". strUserType is later sent as userType in
        // dealer searches and saved as orderType.
        strUserId = prefs.getString("user_id", "0");
        strUserType = prefs.getString("user_type", "0");
        strUserName = prefs.getString("user_name", "0");

        mContext = rootView.getContext();
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerViewCategories = rootView.findViewById(R.id.recyclerViewCategories);
        btnConfirmOrder = rootView.findViewById(R.id.btnConfirmOrder);
        productAutocomplete = rootView.findViewById(R.id.productAutocomplete);
        trSubCategoryPlaceOrder = rootView.findViewById(R.id.trSubCategoryPlaceOrder);
        atvFromDealerName = rootView.findViewById(R.id.atvFromDealerName);
        atvToDealerName = rootView.findViewById(R.id.atvToDealerName);

        tvQty = rootView.findViewById(R.id.tvQty);
        // The DAO comes from the application's greenDAO session, so cart rows are stored in the
        // database and survive leaving and reopening this screen.
        tblCartProductsDao = ((App) getActivity().getApplicationContext()).getDaoSession().getTblCartProductsDelaerDao();
        trSubCategory = rootView.findViewById(R.id.trSubCategoryPlaceOrder);

        spSeasonSelect = rootView.findViewById(R.id.spSeasonSelect);
        spDistributorsSelects = rootView.findViewById(R.id.spDistributorsSelects);

        spSeasonSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                Season season = (Season) spSeasonSelect.getSelectedItem();
                // Season id "0" marks the placeholder entry and becomes the empty string, so
                // nothing below loads until a real season is chosen.
                strSeassonId = season.getFld_season_id().equals("0") ? "" : season.getFld_season_id();
                spSubCategories.setEnabled(true);
                SharedPref.getInstance(getActivity()).saveString("strSeassonIdSales", strSeassonId);


                if (!strSeassonId.equals("")) {
                    // A change from the stored season empties the whole cart. Example: stored "3"
                    // and new pick "5" deletes every cart row, while picking "3" again keeps them.
                    if (StrSelectedSeasionId != null && !StrSelectedSeasionId.equals(strSeassonId)) {
                        clearSelectedCartProducts();
                    }

                    // Products are requested at once with the current category and class ids.
                    // getCategories then loads the first category's classes, and the class
                    // spinner's new selection can ask for products again.
                    getProducts(strOutletId, strOutletState);
                    tabLayout.setVisibility(View.VISIBLE);
                    spSubCategories.setVisibility(View.VISIBLE);
                    trSubCategory.setVisibility(View.VISIBLE);
                    getCategories(strOutletId, strOutletStateId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spDistributorsSelects.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Reads the spinner's current item rather than the position argument; the cast
                // relies on both distributor loaders filling the spinner with
                // DistributorNameUpdate entries.
                DistributorNameUpdate distributorNameUpdate = (DistributorNameUpdate) spDistributorsSelects.getSelectedItem();
                strDistributorSelectId = distributorNameUpdate.getFld_distributor_id();
                spSubCategories.setEnabled(true);
                // Shared Preference To Save The Distributor Id For Api Param
                SharedPref.getInstance(getActivity()).saveString("strDistributorId", strDistributorSelectId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spSubCategories = rootView.findViewById(R.id.spSubCategories);

        spSubCategories.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A class can only be chosen after a real season. With the placeholder season, the
                // class spinner is disabled until the season listener enables it again.
                Season season = (Season) spSeasonSelect.getSelectedItem();
                if (season.getFld_season().equals("SELECT SEASON *")) {
                    Toast.makeText(getContext(), "Please Select Season..!", Toast.LENGTH_SHORT).show();
                    spSubCategories.setEnabled(false);
                } else {
                    spSubCategories.setEnabled(true);

                    productObject = (FarmerDiscussionClass) spSubCategories.getSelectedItem();
                    if (productObject != null) {
                        // The placeholder class hides the product list and search box, while a
                        // real class records its id and reloads products for it.
                        if (!productObject.getFld_subcategory_name().equals("SELECT CLASS *")) {
                            strSubCategoryId = productObject.getFld_subcategory_id();
                            getProducts(strOutletId, strOutletState);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            productAutocomplete.setVisibility(View.GONE);

                        }
                    }
                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Categories scroll in a horizontal row above a vertical product list. The product list
        // gets its adapter only when products or search results arrive.
        LinearLayoutManager horizontalLayoutManagers
                = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewCategories.setLayoutManager(horizontalLayoutManagers);
        recyclerViewCategories.setAdapter(categoryRecyclerAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        productAutocomplete.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Each keystroke cancels the pending search and starts a new Timer, so the filter runs
            // 500 ms after typing stops. Typing "ure" quickly schedules three tasks, but only the
            // last one survives.
            private Timer timer = new Timer();
            private final long DELAY = 500;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box hides the keyboard at once; the list itself is reset only when
                // the delayed task runs.
                if (s.length() <= 0) {
                    ClassGlobal.hideKeyboard(getActivity());
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
                try {
                    productName = productAutocomplete.getText().toString().trim();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {

                                // The TimerTask runs on the Timer's own thread, so view work is
                                // posted to the UI thread. If the fragment has been detached,
                                // getActivity() returns null and the resulting exception is caught
                                // below.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // An empty box rebinds the full productMasterArrayList;
                                        // otherwise performSearch filters it by a lowercased
                                        // substring.
                                        if (productName.length() > 0) {
                                            performSearch(productName.trim().toLowerCase(), productMasterArrayList);
                                        } else {
                                            recyclerAdapter = new ProductsRecyclerAdapter(productMasterArrayList);
                                            recyclerView.setAdapter(recyclerAdapter);
                                        }
                                    }
                                });
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }, DELAY);

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });


        btnConfirmOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reloads the cart from the database on every tap, because product rows and the
                // quantity watcher write to it directly.
                productArrayListnew = tblCartProductsDao.loadAll();

                // With at least one cart row and a chosen dealer and distributor the order screen
                // opens at once; season is not checked on this path.
                if (productArrayListnew.size() >= 1 && strToDealerId != null && !strToDealerId.isEmpty() && strDistributorSelectId != null && !strDistributorSelectId.isEmpty() && !strDistributorSelectId.equals("0") && !strDistributorSelectId.equals("null")) {
                    // ClassGlobal.ISDealerSelected is a global flag. Once set, init on the next
                    // creation of this screen shows strOutletName and keeps strOutletId instead of
                    // swapping in the user id.
                    ClassGlobal.ISDealerSelected = true;
                    // retailerId and ToDealerId both carry the receiving dealer id, retailerName
                    // carries strOutletName, and toDistributorSelectId carries the distributor id.
                    Bundle bundle = new Bundle();
                    bundle.putString("retailerId", strToDealerId);
                    bundle.putString("retailerName", strOutletName);
                    bundle.putString("ToDealerId", strToDealerId);
                    bundle.putString("toDistributorSelectId", strDistributorSelectId);

                    FragmentDistributorTransferOrder fragmentName = new FragmentDistributorTransferOrder();
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    fragmentName.setArguments(bundle);
                    // This fragment registers itself as the callback, so the order screen can ask
                    // it to redraw the product rows.
                    fragmentName.setFragmentCalback(FragmentDistributorTransfer.this);
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                    // replace plus addToBackStack lets Back return here, where onResume redraws
                    // rows from the cart. commit only schedules the transaction, so it runs after
                    // this handler has also committed the preferences below.
                    fragmentTransaction.replace(R.id.content_frame, fragmentName);
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                    // Store the current selections so they can be restored when more items are added
                    SharedPreferences sh = getActivity().getSharedPreferences("PlaceOrder", Context.MODE_PRIVATE);
                    SharedPreferences.Editor myEdit = sh.edit();
                    myEdit.putString("spSeasonSelect", String.valueOf(spSeasonSelect.getSelectedItem()));
                    myEdit.putString("spSubCategories", String.valueOf(spSubCategories.getSelectedItem()));
                    // AddmoreItemDR is written as No, and onCreateView restores these values only
                    // when it finds Yes. dealerSelectname stores the box's visible text, and
                    // distributorname stores the static strToDistributor.
                    myEdit.putString("AddmoreItemDR", String.valueOf("No"));
                    myEdit.putString("stateId", String.valueOf(strStateId));
                    myEdit.putString("dealerSelectId", String.valueOf(strToDealerId));
                    myEdit.putString("dealerSelectname", String.valueOf(atvToDealerName.getText().toString()));
                    myEdit.putString("distributorId", String.valueOf(strDistributorSelectId));
                    myEdit.putString("distributorname", String.valueOf(strToDistributor));
                    myEdit.putString("strCategoryId", String.valueOf(strCategoryId));
                    myEdit.putString("strOutletId", String.valueOf(strOutletId));
                    myEdit.putString("strStateSelectId", String.valueOf(strToStateId));
                    myEdit.commit();
                } else {
                    // Reached when the cart is empty or the dealer or distributor is missing. The
                    // checks report only the first missing piece, in this order: dealer,
                    // distributor, season, class, then cart contents.
                    Season season = (Season) spSeasonSelect.getSelectedItem();
                    DistributorNameUpdate distributorNameUpdate = (DistributorNameUpdate) spDistributorsSelects.getSelectedItem();
                    if (strToDealerId != null && !strToDealerId.isEmpty()) {
                        // An empty id, "0" and the text "null" all count as no distributor chosen.
                        if (!strDistributorSelectId.isEmpty() && !strDistributorSelectId.equals("0") && !strDistributorSelectId.equals(null) && !strDistributorSelectId.equals("null")) {
                            if (season.getFld_season().equals("SELECT SEASON *")) {
                                Toast.makeText(getContext(), "Please Select Season..!", Toast.LENGTH_SHORT).show();
                            } else {
                                // productObject is set by the class spinner and by getProducts;
                                // null and the placeholder class both count as no class chosen.
                                if (productObject == null || productObject.getFld_subcategory_name().equals("SELECT CLASS *")) {
                                    Toast.makeText(getContext(), "Please Select Sub Category..!", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (tblCartProductsDao.loadAll().size() > 0 && !strToDealerId.isEmpty()) {
                                        ClassGlobal.ISDealerSelected = true;
                                        Bundle bundle = new Bundle();
                                        bundle.putString("retailerId", strToDealerId);
                                        bundle.putString("retailerName", strOutletName);
                                        bundle.putString("ToDealerId", strToDealerId);
                                        bundle.putString("toDistributorSelectId", strDistributorSelectId);

                                        FragmentDistributorTransferOrder fragmentName = new FragmentDistributorTransferOrder();
                                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                        fragmentName.setArguments(bundle);
                                        fragmentName.setFragmentCalback(FragmentDistributorTransfer.this);
                                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                                        fragmentTransaction.replace(R.id.content_frame, fragmentName);
                                        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                        fragmentTransaction.addToBackStack(null);
                                        fragmentTransaction.commit();
                                        // Store the current selections so they can be restored when more items are added
                                        SharedPreferences sh = getActivity().getSharedPreferences("PlaceOrder", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor myEdit = sh.edit();
                                        myEdit.putString("spSeasonSelect", String.valueOf(spSeasonSelect.getSelectedItem()));
                                        myEdit.putString("spSubCategories", String.valueOf(spSubCategories.getSelectedItem()));
                                        myEdit.putString("AddmoreItemDR", String.valueOf("No"));
                                        myEdit.putString("stateId", String.valueOf(strStateId));
                                        myEdit.putString("dealerSelectId", String.valueOf(strToDealerId));
                                        myEdit.putString("dealerSelectname", String.valueOf(atvToDealerName.getText().toString()));
                                        myEdit.putString("distributorId", String.valueOf(strDistributorSelectId));
                                        myEdit.putString("distributorname", String.valueOf(strToDistributor));
                                        myEdit.putString("strCategoryId", String.valueOf(strCategoryId));
                                        myEdit.putString("strOutletId", String.valueOf(strOutletId));
                                        myEdit.putString("strStateSelectId", String.valueOf(strToStateId));
                                        myEdit.commit();
                                    } else {
                                        if (strToDealerId.isEmpty()) {
                                            Toast.makeText(getActivity(), "Please select dealer", Toast.LENGTH_SHORT).show();
                                        } else {
                                            // With a dealer chosen but an empty cart, a dialog
                                            // that cannot be cancelled appears, and only its Ok
                                            // button closes it.
                                            new AlertDialog.Builder(getActivity())
                                                    .setMessage("Yet No Products Added in Cart.!")
                                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    }).setCancelable(false)
                                                    .setTitle(getResources().getString(R.string.app_name))
                                                    .show();
                                        }
                                    }
                                }

                            }
                        } else {
                            Toast.makeText(getContext(), "Please Select Distributor..!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "Please Enter To Dealer Name", Toast.LENGTH_SHORT).show();
                        atvToDealerName.requestFocus();
                    }
                }
            }

        });

        // orderTypeId and orderType in the main preferences record which outlet and user type the
        // order is for. With the flag set, the outlet name is shown in both header views.
        if (ClassGlobal.ISDealerSelected) {
            tvDealerName.setText(strOutletName);
            tvToDealerName.setText(strOutletName);
            SharedPreferences sh = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
            SharedPreferences.Editor myEdit = sh.edit();
            myEdit.putString("orderTypeId", strOutletId);
            myEdit.putString("orderType", strUserType);
            myEdit.commit();
        } else {
            // Without a flagged dealer, the order belongs to the logged-in user, so strOutletId
            // becomes the user id. toDealerId and toDistributorSelectId are written with their
            // values at this moment, which are still the empty starting strings.
            strOutletId = strUserId;
            SharedPreferences sh = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
            SharedPreferences.Editor myEdit = sh.edit();
            myEdit.putString("orderTypeId", strOutletId);
            myEdit.putString("orderType", strUserType);

            myEdit.putString("toDealerId", strToDealerId);
            myEdit.putString("toDistributorSelectId", strDistributorSelectId);

            myEdit.commit();
        }
        // Shows the quantity total of any cart rows left from before, then starts the season load
        // that fills the season spinner.
        setGrandTotal();

        getSeason();


        atvFromDealerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            private Timer timer = new Timer();
            private final long DELAY = 2000;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                try {
                    strFromDealerName = atvFromDealerName.getText().toString().trim();
                    timer.cancel();
                    timer = new Timer();

                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            final FragmentActivity activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {

                                        strFromDealerName.length();

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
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
        atvFromDealerName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from fromDealerArrayAdapter, which only parseResponseFormData fills.
                // strOutletState becomes the second argument of the getProducts calls.
                strFromDealerId = fromDealerArrayAdapter.getItem(position).getOutlet_id();
                strOutletState = fromDealerArrayAdapter.getItem(position).getFld_outlet_state();
            }
        });
        atvToDealerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // The search waits 2000 ms after the last edit and runs only for names longer than two
            // characters, so "ab" does nothing and "abc" sends one request. Each edit cancels the
            // previous Timer and creates a new one.
            private Timer timer = new Timer();
            private final long DELAY = 2000;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                try {
                    strToDealerName = atvToDealerName.getText().toString().trim();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // A detached fragment has no activity, so the task stops here instead
                            // of posting work to the UI thread.
                            final FragmentActivity activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (strToDealerName.length() > 2) {

                                            getToDealerDetails(strToDealerName, strUserType);
                                        }

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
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

        atvToDealerName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // ArrayAdapter.getItem reads the adapter's filtered list, so position points
                    // at the tapped suggestion. The dealer's outlet, district and state ids are
                    // recorded before its distributors are requested.
                    strToDealerId = toDealerArrayAdapter.getItem(position).getOutlet_id();
                    strToDistrictId = toDealerArrayAdapter.getItem(position).getFld_outlet_district();
                    strToStateId = toDealerArrayAdapter.getItem(position).getFld_outlet_state();
                    getDistributorDetails();
                    spinnerClick = 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Deletes every cart row when the DAO has been set; any failure is only printed.
     */
    private void clearProduct() {
        try {
            if (tblCartProductsDao != null) {
                tblCartProductsDao.deleteAll();


            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the season list with no parameters behind a progress dialog that cannot be
     * cancelled. A non-empty list fills the season spinner through purposeVisitTypeAdapter; an
     * empty list or a failed status shows a warning, using the server's message when it has one.
     */
    private void getSeason() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();

        final HashMap<String, String> params = new HashMap<>();
        try {
            MyRetrofit.getRetrofitAPI().getSeasonType(params).enqueue(new Callback<BaseRetroResponse<ArrayList<Season>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Season>>> call, Response<BaseRetroResponse<ArrayList<Season>>> response) {
                    try {
                        progressDialog.dismiss();
                        if (response.body() != null && response.body().getStatus()) {
                            ArrayList<Season> seasonTypeArrayList = response.body().getResult();
                            if (seasonTypeArrayList.size() > 0) {


                                purposeVisitTypeAdapter(seasonTypeArrayList);
                            } else {
                                ClassGlobal.showWarningDialog(getActivity(), "No record found", null);
                            }

                        } else {
                            String error = "Unable to get vehicle details";
                            if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                error = response.body().getMessage();
                            }

                            ClassGlobal.showWarningDialog(getActivity(), error, null);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Season>>> call, Throwable t) {
                    progressDialog.dismiss();
                    ClassGlobal.showResponseError(getActivity(), t, null);
                }
            });
        } catch (Exception ex) {

            progressDialog.dismiss();
            ex.printStackTrace();
            ClassGlobal.showErrorDialog(getActivity(), ex.getMessage(), null);
        }
    }

    /**
     * Loads distributors for strToDealerId from the same endpoint as getDistributorDetails, but
     * keeps the reply in disArrayList and fills the spinner through multipleDistributorAdapter. An
     * empty reply still rebinds the spinner to the cleared list, so old distributors do not stay
     * listed.
     */
    private void getMultipleDistributor() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();

        final HashMap<String, String> params = new HashMap<>();
        params.put("outletId", strToDealerId);
        try {
            MyRetrofit.getRetrofitAPI().getDistributors(params).enqueue(new Callback<BaseRetroResponse<ArrayList<DistributorNameUpdate>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<DistributorNameUpdate>>> call, Response<BaseRetroResponse<ArrayList<DistributorNameUpdate>>> response) {
                    try {
                        progressDialog.dismiss();
                        if (response.body() != null && response.body().getStatus()) {

                            disArrayList = response.body().getResult();
                            if (disArrayList.size() > 0) {
                                multipleDistributorAdapter(disArrayList);
                            } else {
                                ClassGlobal.showWarningDialog(getActivity(), "No record found", null);
                                disArrayList.clear();
                                multipleDistributorAdapter(disArrayList);
                            }

                        } else {
                            String error = "Unable to get vehicle details";
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                error = response.body().getMessage();
                            }

                            ClassGlobal.showWarningDialog(getActivity(), error, null);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<DistributorNameUpdate>>> call, Throwable t) {
                    progressDialog.dismiss();
                    ClassGlobal.showResponseError(getActivity(), t, null);
                }
            });
        } catch (Exception ex) {

            progressDialog.dismiss();
            ex.printStackTrace();
            ClassGlobal.showErrorDialog(getActivity(), ex.getMessage(), null);
        }
    }

    /**
     * Loads the distributors linked to strToDealerId and rebuilds the spinner adapter around the
     * reply. Setting an adapter makes the spinner select its first entry, so unless a saved id
     * matches below, its listener records the first distributor as strDistributorSelectId.
     */
    private void getDistributorDetails() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("outletId", strToDealerId);

            MyRetrofit.getRetrofitAPI().getDistributors(params).enqueue(new Callback<BaseRetroResponse<ArrayList<DistributorNameUpdate>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<DistributorNameUpdate>>> call, Response<BaseRetroResponse<ArrayList<DistributorNameUpdate>>> response) {
                    progressDialog.dismiss();
                    if (response.body() != null && response.body().getStatus()) {
                        distributorlist = response.body().getResult();
                        distributorArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, distributorlist);
                        distributorArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                        spDistributorsSelects.setAdapter(distributorArrayAdapter);

                        distributorArrayAdapter.notifyDataSetChanged();
                        // Restores a saved distributor by id. The loop does not stop at a match,
                        // so if ids repeat, the last matching row is selected.
                        if (!strspDistributorsSelects.equals("")) {
                            for (int i = 0; i < distributorlist.size(); i++) {
                                String dis_id = distributorlist.get(i).getFld_distributor_id();
                                if (strspDistributorsSelects.equals(dis_id)) {
                                    spDistributorsSelects.setSelection(i);
                                }
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<DistributorNameUpdate>>> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            progressDialog.dismiss();
            ex.printStackTrace();
            Toast.makeText(getActivity(), ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the season spinner and, when saved season text exists, selects the entry whose season
     * name equals it. The loop does not break, so the last match wins.
     */
    private void purposeVisitTypeAdapter(ArrayList<Season> purposeVisitTypeArrayList) {
        ArrayAdapter<Season> purposeVisitTypeArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdowns, R.id.text1, purposeVisitTypeArrayList);
        spSeasonSelect.setAdapter(purposeVisitTypeArrayAdapter);
        purposeVisitTypeArrayAdapter.notifyDataSetChanged();
        if (!strspSeasonSelect.equals("")) {
            for (int i = 0; i < purposeVisitTypeArrayList.size(); i++) {
                String state_name = purposeVisitTypeArrayList.get(i).getFld_season();
                if (state_name.equals(strspSeasonSelect)) {
                    spSeasonSelect.setSelection(i);
                }
            }
        }
    }

    private void purposeVisitDistributorAdapter(ArrayList<Season> purposeVisitTypeArrayList) {
        ArrayAdapter<Season> purposeVisitTypeArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdowns, R.id.text1, purposeVisitTypeArrayList);
        spDistributorSelect.setAdapter(purposeVisitTypeArrayAdapter);
        purposeVisitTypeArrayAdapter.notifyDataSetChanged();
        if (!strspDistributorSelect.equals("")) {
            for (int i = 0; i < purposeVisitTypeArrayList.size(); i++) {
                String state_name = purposeVisitTypeArrayList.get(i).getFld_season();
                if (state_name.equals(strspDistributorSelect)) {
                    spDistributorSelect.setSelection(i);
                }
            }
        }
    }

    /**
     * Rebinds the distributor spinner to the given list using the spinner_dropdowns layout; the
     * spinner's listener then records the selected entry's id.
     */
    private void multipleDistributorAdapter(ArrayList<DistributorNameUpdate> purposeVisitTypeArrayList) {
        distributorArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdowns, R.id.text1, purposeVisitTypeArrayList);
        spDistributorsSelects.setAdapter(distributorArrayAdapter);
        distributorArrayAdapter.notifyDataSetChanged();
        if (!strspDistributorsSelects.equals("")) {
            for (int i = 0; i < purposeVisitTypeArrayList.size(); i++) {
                String state_name = purposeVisitTypeArrayList.get(i).getFld_distributor_name();
                if (state_name.equals(strspDistributorsSelects)) {
                    spDistributorsSelects.setSelection(i);
                }
            }
        }
    }

    /**
     * Searches outlets of type Dealer/Retailer that match the typed text for this user and user
     * type. A good reply goes to parseResponseToData. A failed status shows the server message or
     * the default error and also empties the distributor spinner's list.
     */
    public void getToDealerDetails(final String strSearchText, final String typeName) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            HashMap<String, String> params = new HashMap<>();

            params.put("user_id", strUserId);
            params.put("userType", typeName);
            params.put("searchText", strSearchText);
            params.put("dealerType", "Dealer/Retailer");

            MyRetrofit.getRetrofitAPI().getTalukaWiseOutletForOrder(params).enqueue(new Callback<BaseRetroResponse<ArrayList<DealerName>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<DealerName>>> call, Response<BaseRetroResponse<ArrayList<DealerName>>> response) {
                    progressDialog.dismiss();
                    if (response.body() != null && response.body().getStatus()) {
                        parseResponseToData(response.body());
                    } else {

                        String error = response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty() ? response.body().getMessage() : getResources().getString(R.string.error_message);
                        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();

                        try {
                            // When getDistributorDetails built the adapter, it wraps this same
                            // list, so clearing it and notifying empties the spinner. A null
                            // adapter throws here, and the exception is caught.
                            distributorlist.clear();
                            distributorArrayAdapter.notifyDataSetChanged();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }


                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<DealerName>>> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            progressDialog.dismiss();
            ex.printStackTrace();
            Toast.makeText(getActivity(), ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Works like parseResponseToData but fills the from-dealer box. After the loop,
     * strDistributorStateId holds the last dealer's state, and an empty result clears the box
     * text.
     */
    private void parseResponseFormData(BaseRetroResponse<ArrayList<DealerName>> response) {
        if (response != null && !response.getMessage().isEmpty()) {
            try {
                dealerArrayList = response.getResult();
                for (int i = 0; i < dealerArrayList.size(); i++) {
                    strDistributorStateId = dealerArrayList.get(i).getFld_outlet_state();
                }
                if (dealerArrayList != null && dealerArrayList.size() > 0) {
                    fromDealerArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, dealerArrayList);
                    atvFromDealerName.setAdapter(fromDealerArrayAdapter);
                    atvFromDealerName.showDropDown();
                } else {
                    atvFromDealerName.setText("");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Takes the dealer list from a reply with a non-empty message, leaving strDistributorStateId
     * set to the last dealer's state. With results, a new adapter is built each time, but it is
     * attached and the drop-down shown only while spinnerClick is 0. An empty list clears the box,
     * and the watcher then skips searching because the text is shorter than three characters.
     */
    private void parseResponseToData(BaseRetroResponse<ArrayList<DealerName>> response) {
        if (response != null && !response.getMessage().isEmpty()) {
            try {
                dealerArrayList = response.getResult();
                for (int i = 0; i < dealerArrayList.size(); i++) {
                    strDistributorStateId = dealerArrayList.get(i).getFld_outlet_state();
                }
                if (dealerArrayList != null && dealerArrayList.size() > 0) {
                    toDealerArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, dealerArrayList);
                    if (spinnerClick == 0) {
                        atvToDealerName.setAdapter(toDealerArrayAdapter);
                        atvToDealerName.showDropDown();
                    }
                } else {
                    atvToDealerName.setText("");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Builds the scheme-type dialog at full width with a transparent background inset 40 pixels on
     * each side. Back and outside touches do not close it; only the close icon does, and that icon
     * also pops the activity's back stack.
     */
    private void showSchemeTypeSelectionDialog() {
        popupDialogScheme = new android.app.Dialog(getActivity());
        popupDialogScheme.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupDialogScheme.setContentView(R.layout.dialog_search_scheme);
        popupDialogScheme.setCanceledOnTouchOutside(false);
        popupDialogScheme.setCancelable(false);
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable inset = new InsetDrawable(back, 40);
        popupDialogScheme.getWindow().setBackgroundDrawable(inset);
        popupDialogScheme.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mRecyclerViewSchemeType = popupDialogScheme.findViewById(R.id.mRecyclerViewSchemeType);
        ivClose = popupDialogScheme.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialogScheme.dismiss();
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        popupDialogScheme.show();
    }

    /**
     * Callback given to the order fragment through setFragmentCalback. true rebinds the product
     * rows so they show the cart rows as they are now; false does nothing.
     */
    @Override
    public void sendMessageToParent(boolean productQty) {
        if (productQty) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads the classes of strCategoryId into spSubCategories. Setting the new adapter makes the
     * spinner select its first entry, and the class listener then either hides the products for
     * the placeholder class or reloads them.
     */
    private void getClassRecords() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();

        try {

            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("categoryId", strCategoryId);

            MyRetrofit.getRetrofitAPI().getClassRecords1(hashMap)
                    .enqueue(new Callback<BaseRetroResponse<ArrayList<FarmerDiscussionClass>>>() {
                        @Override
                        public void onResponse(@NonNull Call<BaseRetroResponse<ArrayList<FarmerDiscussionClass>>> call, @NonNull Response<BaseRetroResponse<ArrayList<FarmerDiscussionClass>>> response) {
                            progressDialog.dismiss();
                            // The old list is cleared before the reply replaces it. On a failed
                            // status the spinner keeps its previous adapter, but that adapter's
                            // list is now empty.
                            subCategoryArrayList.clear();
                            if (response.body() != null && response.body().getStatus()) {
                                subCategoryArrayList = response.body().getResult();
                                subcategoryArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, subCategoryArrayList);
                                spSubCategories.setAdapter(subcategoryArrayAdapter);
                                subcategoryArrayAdapter.notifyDataSetChanged();
                            } else {
                                String error = (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) ? response.body().getMessage() : getResources().getString(R.string.error_message);
                                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<BaseRetroResponse<ArrayList<FarmerDiscussionClass>>> call, @NonNull Throwable t) {
                            t.printStackTrace();
                            progressDialog.dismiss();
                            Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (Exception ex) {
            progressDialog.dismiss();
            ex.printStackTrace();
        }

    }

    /**
     * Shows scheme types in the dialog's list after dropping the first entry of the reply. An
     * empty reply makes remove(0) throw, which is caught and leaves the list unchanged.
     */
    private void parseResponseSchemeData(BaseRetroResponse<ArrayList<SchemeTypes>> response) {
        if (response != null && !response.getMessage().isEmpty()) {
            try {
                schemeArrayList = response.getResult();
                schemeArrayList.remove(0);
                schemeAdapter = new SchemeAdapter(schemeArrayList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                mRecyclerViewSchemeType.setLayoutManager(layoutManager);
                mRecyclerViewSchemeType.setAdapter(schemeAdapter);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    SchemeAdapter schemeAdapter;

    /**
     * Refills productFilteredArrayList with products whose trimmed, lowercased name contains the
     * search text; callers pass lowercased text, so matching ignores case. Example: "ure" matches
     * "Urea 46%" but not "DAP". A product with no name is compared as the empty string, which
     * never contains a non-empty search.
     */
    private void performSearch(String strSearchText, ArrayList<ProductMaster> productArrayList) {
        if (productArrayList != null) {
            productFilteredArrayList.clear();
            for (int pCount = 0; pCount < productArrayList.size(); pCount++) {
                String productName = productArrayList.get(pCount).getFld_product_name() != null ? productArrayList.get(pCount).getFld_product_name().trim().toLowerCase() : "";
                if (productName.contains(strSearchText))
                    productFilteredArrayList.add(productArrayList.get(pCount));
            }
        }
        // No match still binds an adapter over the empty list, so old results disappear. Only a
        // non-empty result hides the keyboard.
        if (productFilteredArrayList.size() == 0) {
            Toast.makeText(getActivity(), "No Products Found.!", Toast.LENGTH_SHORT).show();
            recyclerAdapter = new ProductsRecyclerAdapter(productFilteredArrayList);
            recyclerView.setAdapter(recyclerAdapter);
            categoryRecyclerAdapter.notifyDataSetChanged();
        } else {
            recyclerAdapter = new ProductsRecyclerAdapter(productFilteredArrayList);
            recyclerView.setAdapter(recyclerAdapter);
            categoryRecyclerAdapter.notifyDataSetChanged();
            InputMethodManager inputManager = (InputMethodManager)
                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            if (inputManager.isAcceptingText()) {
                inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * Only the season id goes into the request; the two arguments are not added to it. Each reply
     * clears the old categories and tabs before rebuilding them.
     */
    private void getCategories(final String strOutletId, final String strStateId) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {

            HashMap<String, String> params = new HashMap<>();
            if (strSeassonId != null) {
                params.put("seasonId", strSeassonId);
            }
            MyRetrofit.getRetrofitAPI().getCategoriesForOrder(params).enqueue(new Callback<BaseRetroResponse<ArrayList<ProductCategory>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<ProductCategory>>> call, Response<BaseRetroResponse<ArrayList<ProductCategory>>> response) {
                    progressDialog.dismiss();
                    if (categoryArrayList != null) {
                        categoryArrayList.clear();
                    }

                    if (tabLayout.getTabCount() > 0) {
                        tabLayout.removeAllTabs();
                    }
                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            categoryArrayList = response.body().getResult();

                            // Adds one tab per category, labelled with its name.
                            // setOnTabSelectedListener replaces any earlier listener, so setting
                            // it on every pass still leaves a single one. The first category's
                            // classes are loaded explicitly after the loop instead of through a
                            // tab callback.
                            for (int i = 0; i < categoryArrayList.size(); i++) {
                                tabLayout.addTab(tabLayout.newTab().setText(categoryArrayList.get(i).getFld_category_name()));
                                tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

                                    @Override
                                    public void onTabSelected(TabLayout.Tab tab) {
                                        // Clearing the search box fires the product search
                                        // watcher, which rebinds the full product list 500 ms
                                        // later.
                                        productAutocomplete.getText().clear();
                                        Season season = (Season) spSeasonSelect.getSelectedItem();
                                        if (season.getFld_season().equals("SELECT SEASON *")) {
                                            Toast.makeText(getContext(), "Please Select Season..!", Toast.LENGTH_SHORT).show();
                                        } else {
                                            try {
                                                // selectedCategoryPosition receives the tab
                                                // position here; a non-numeric category id skips
                                                // the reload.
                                                int categoryId = Integer.parseInt(categoryArrayList.get(tab.getPosition()).getFld_category_id());
                                                selectedCategoryPosition = tab.getPosition();
                                                strCategoryId = String.valueOf(categoryId);
                                                getClassRecords();
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }

                                        }

                                    }

                                    @Override
                                    public void onTabUnselected(TabLayout.Tab tab) {

                                    }

                                    @Override
                                    public void onTabReselected(TabLayout.Tab tab) {
                                    }
                                });

                            }
                            // With at least one category, the pills are redrawn and the first
                            // category becomes current, matching the tab that TabLayout selected
                            // when it was added; its classes are loaded next.
                            if (categoryArrayList.size() > 0) {
                                categoryRecyclerAdapter.notifyDataSetChanged();
                                strCategoryId = String.valueOf(categoryArrayList.get(0).getFld_category_id());
                                getClassRecords();
                            }
                        } else {
                            // A failed status empties the product list, so products from the
                            // previous season or category are not left on screen.
                            productMasterArrayList.clear();
                            recyclerAdapter = new ProductsRecyclerAdapter(productMasterArrayList);
                            recyclerView.setAdapter(recyclerAdapter);
                            categoryRecyclerAdapter.notifyDataSetChanged();
                            recyclerAdapter.notifyDataSetChanged();

                            Toast.makeText(getActivity(), "No Record Found.!", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<ProductCategory>>> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            progressDialog.dismiss();
            Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends categoryId, dealerId from the strOutletId argument, dealerStateId from the
     * strToStateId field, and seasonId and subcategoryId when they are not null; the strStateId
     * argument is not put in the request. The class id is read again from the class spinner first,
     * so it follows the class currently shown.
     */
    private void getProducts(String strOutletId, String strStateId) {

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            productObject = (FarmerDiscussionClass) spSubCategories.getSelectedItem();
            if (productObject != null) {
                strSubCategoryId = productObject.getFld_subcategory_id();
            }

            HashMap<String, String> params = new HashMap<>();
            params.put("categoryId", strCategoryId);
            params.put("dealerId", strOutletId);
            params.put("dealerStateId", strToStateId);
            if (strSeassonId != null) {
                params.put("seasonId", strSeassonId);
            }
            if (strSubCategoryId != null) {
                params.put("subcategoryId", strSubCategoryId);
            }

            MyRetrofit.getRetrofitAPI().getProductDetailRates(params).enqueue(new Callback<BaseRetroResponse<ArrayList<ProductMaster>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<ProductMaster>>> call, Response<BaseRetroResponse<ArrayList<ProductMaster>>> response) {
                    progressDialog.dismiss();
                    // A non-null body replaces productMasterArrayList even when the list is empty.
                    // Text already in the search box is applied to the new list at once, so
                    // results stay filtered after a category or class change.
                    if (response.body() != null) {
                        productMasterArrayList = response.body().getResult();
                        productName = productAutocomplete.getText().toString().trim();

                        if (productMasterArrayList.size() > 0) {
                            if (productName.length() > 0) {
                                performSearch(productName.trim().toLowerCase(), productMasterArrayList);
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                                productAutocomplete.setVisibility(View.VISIBLE);
                                recyclerAdapter = new ProductsRecyclerAdapter(productMasterArrayList);
                                recyclerView.setAdapter(recyclerAdapter);
                                categoryRecyclerAdapter.notifyDataSetChanged();
                                recyclerAdapter.notifyDataSetChanged();
                            }
                        } else {
                            Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_SHORT).show();
                            recyclerAdapter = new ProductsRecyclerAdapter(productMasterArrayList);
                            recyclerView.setAdapter(recyclerAdapter);
                        }
                    } else {
                        Toast.makeText(getActivity(), "Something went wrong.!", Toast.LENGTH_SHORT).show();
                    }
                }

                // A network failure only closes the progress dialog, and the previous list stays
                // on screen.
                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<ProductMaster>>> call, Throwable t) {
                    progressDialog.dismiss();
                }
            });
        } catch (Exception ex) {
            progressDialog.dismiss();
        }

    }

    /**
     * Rebinding on resume picks up cart changes made on the order screen while this fragment sat
     * on the back stack.
     */
    @Override
    public void onResume() {
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sums the stored quantity of every cart row and shows it with String.valueOf. For kg and gm
     * packings, each row's quantity is cases × packing × units per case. Example: rows of 250.0
     * and 50.0 show "300.0", and an empty cart shows "0.0".
     */
    public void setGrandTotal() {
        try {

            List<TblCartProductsDealerretailer> productsArrayList = tblCartProductsDao.loadAll();
            double total_qty = 0;
            for (int i = 0; i < productsArrayList.size(); i++) {
                total_qty = total_qty + (productsArrayList.get(i).getQuantity());
            }


            tvQty.setText(String.valueOf(total_qty));

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Empties the cart. When the table is then empty, it clears the preferences file named
     * "Distributor Transfer", forgets the saved season and class text, and reloads seasons. It
     * also hides the tabs, class spinner, search box and product list until later loads show them.
     */
    private void clearCartProducts() {
        try {

            tblCartProductsDao.deleteAll();

            if (tblCartProductsDao.loadAll().size() == 0) {
                getContext().getSharedPreferences("Distributor Transfer", Context.MODE_PRIVATE).edit().clear().commit();
                strspSeasonSelect = "";
                strspSubCategories = "";

                getSeason();
                tabLayout.setVisibility(View.GONE);
                spSubCategories.setVisibility(View.GONE);

                productAutocomplete.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows one product's packing variants in the shared static dialog, replacing any dialog
     * already open. selectionCallback goes to every row, which calls it when a variant is ticked,
     * unticked or tapped. With an empty list the recycler gets no adapter, so only the product
     * name shows.
     */
    private void productsDialog(ArrayList<ProductDetails> productArrayList, String strProductName, SelectionCallback selectionCallback) {

        if (FragmentDistributorTransfer.popup_dialog_products != null && FragmentDistributorTransfer.popup_dialog_products.isShowing()) {
            FragmentDistributorTransfer.popup_dialog_products.dismiss();
        }
        FragmentDistributorTransfer.popup_dialog_products = new Dialog(getActivity());
        FragmentDistributorTransfer.popup_dialog_products.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FragmentDistributorTransfer.popup_dialog_products.setContentView(R.layout.dialog_products);
        FragmentDistributorTransfer.popup_dialog_products.setCanceledOnTouchOutside(false);

        FragmentDistributorTransfer.popup_dialog_products.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        RecyclerView rvProducts = FragmentDistributorTransfer.popup_dialog_products.findViewById(R.id.rvProducts);
        TextView tvProductName = FragmentDistributorTransfer.popup_dialog_products.findViewById(R.id.tvProductName);

        try {

            ImageView imgClose = FragmentDistributorTransfer.popup_dialog_products.findViewById(R.id.imgClose);
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentDistributorTransfer.popup_dialog_products.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvProductName.setText(strProductName);

        ProductDetailsRecyclerViewAdapter recyclerViewAdapter = new ProductDetailsRecyclerViewAdapter(productArrayList, selectionCallback);

        if (productArrayList.size() > 0) {
            rvProducts.setHasFixedSize(true);
            rvProducts.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvProducts.setItemAnimator(new DefaultItemAnimator());
            rvProducts.setAdapter(recyclerViewAdapter);
        }

        FragmentDistributorTransfer.popup_dialog_products.show();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Draws categoryArrayList as pills. categoryRecyclerAdapter is a single instance bound to
     * recyclerViewCategories, and category loads call notifyDataSetChanged on it.
     */
    private class CategoryRecyclerAdapter extends RecyclerView.Adapter<CategoryRecyclerViewHolder> {

        @NonNull
        @Override
        public CategoryRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.list_item_addproducts_category, viewGroup, false);
            return new CategoryRecyclerViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull final CategoryRecyclerViewHolder holder, int position) {
            ViewGroup.LayoutParams params = holder.tvCategoryName.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.tvCategoryName.setLayoutParams(params);

            holder.tvCategoryName.setText(categoryArrayList.get(position).getFld_category_name().toUpperCase());
            // Only the row at selectedCategoryPosition gets the selected background.
            if (position == selectedCategoryPosition) {
                holder.ll_category.setBackground(getResources().getDrawable(R.drawable.selected_rounded_tab));
            } else {
                holder.ll_category.setBackground(getResources().getDrawable(R.drawable.deselected_rounded_tab));
            }
            holder.view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A tap records the position and category id only. Nothing reloads or redraws
                    // here, so the highlight moves at the adapter's next notifyDataSetChanged.
                    selectedCategoryPosition = holder.getAdapterPosition();
                    strCategoryId = String.valueOf(categoryArrayList.get(selectedCategoryPosition).getFld_category_id());
                }
            });
        }

        @Override
        public int getItemCount() {
            return categoryArrayList != null ? categoryArrayList.size() : 0;
        }
    }

    private class CategoryRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tvCategoryName;
        LinearLayout ll_category;
        View view;

        public CategoryRecyclerViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            tvCategoryName = itemView.findViewById(R.id.tvCategoryName);
            ll_category = itemView.findViewById(R.id.ll_category);

        }
    }

    /**
     * Lists dealers as "name ( mobile )". Choosing one makes it this order's outlet, shows its
     * name in the header and empties the cart through clearCartProducts.
     */
    private class DealerSearchAdapter extends RecyclerView.Adapter<DealerRecyclerViewHolder> {
        ArrayList<DealerName> dealerNameArrayList;

        public DealerSearchAdapter(ArrayList<DealerName> dealerNameArrayList) {
            this.dealerNameArrayList = dealerNameArrayList;
        }

        @NonNull
        @Override
        public DealerRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.list_item_dealer_search, viewGroup, false);
            return new DealerRecyclerViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull DealerRecyclerViewHolder holder, final int position) {
            final DealerName dealerName = dealerNameArrayList.get(position);
            holder.tvDealerName.setText(dealerName.getFld_outlet_name() + " ( " + dealerName.getFldOutletperMobile() + " )");
            holder.llSelectDealer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    strOutletName = dealerName.getFld_outlet_name();
                    strOutletId = dealerName.getOutlet_id();
                    strOutletStateId = dealerName.getFld_outlet_state();
                    tvDealerName.setText(dealerName.getFld_outlet_name());
                    clearCartProducts();

                    // A state id of "0" shows an alert naming the outlet. OK arrives as -1, which
                    // is DialogInterface.BUTTON_POSITIVE, and pops the back stack.
                    if (strOutletStateId.equals("0")) {
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                if (whichButton == -1) {
                                    getActivity().getSupportFragmentManager().popBackStack();
                                }
                            }
                        };
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity())
                                .setMessage("This " + strOutletName + " Information is not filled ..!")
                                .setPositiveButton("OK", dialogClickListener).setCancelable(false).setTitle("Alert");
                        alertDialog.show();
                    }


                }
            });
        }

        @Override
        public int getItemCount() {
            return dealerNameArrayList != null ? dealerNameArrayList.size() : 0;
        }
    }

    /**
     * Lists one product's packing variants inside the products dialog. Each row shows packing and
     * unit, and the GST-inclusive rate with two decimals and a rupee sign; the MRP text is set but
     * hidden.
     */
    public class ProductDetailsRecyclerViewAdapter extends RecyclerView.Adapter<FragmentAddProductsSagarBio.ProductDetailsRecyclerViewHolder> {
        ArrayList<ProductDetails> productList;
        SelectionCallback selectionCallback;

        public ProductDetailsRecyclerViewAdapter(ArrayList<ProductDetails> productList, SelectionCallback selectionCallback) {
            this.productList = productList;
            this.selectionCallback = selectionCallback;
        }

        @Override
        public int getItemCount() {
            return productList != null ? productList.size() : 0;
        }

        @Override
        public void onBindViewHolder(final FragmentAddProductsSagarBio.ProductDetailsRecyclerViewHolder holder, final int position) {
            holder.tv_weight.setText(String.format("%s %s", productList.get(position).getFld_packing(), productList.get(position).getFld_unit()));
            String strRate = String.format("%.2f", productList.get(position).getFld_rate_with_gst());
            holder.tv_rate.setText(String.format("\u20B9 %s", strRate));
            holder.tv_mrp.setText(String.format("\u20B9 %s", productList.get(position).getFld_mrp()));
            holder.tv_mrp.setVisibility(View.GONE);
            try {
                TblCartProductsDealerretailer dao = tblCartProductsDao.load(productList.get(position).getFld_product_details_id());
                // The check state comes from the stored cart row or the in-memory aBooleancheck
                // flag. It is set before the listener below is attached, so the first bind does
                // not trigger a selection.
                holder.checkProduct.setChecked(dao != null || productList.get(position).getaBooleancheck());

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                // Ticking marks the variant and reports it through onItemSelected, which lets the
                // product row show or create its cart row. Unticking deletes the variant's cart
                // row by product-details id and reports onItemDeSelected. The dialog closes in
                // both cases.
                holder.checkProduct.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            productList.get(position).setaBooleancheck(true);
                            selectionCallback.onItemSelected(0, position);
                            popup_dialog_products.dismiss();

                        } else {
                            productList.get(position).setaBooleancheck(false);
                            tblCartProductsDao.deleteByKey(productList.get(position).getFld_product_details_id());
                            selectionCallback.onItemDeSelected(0, position);

                            popup_dialog_products.dismiss();

                        }

                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Tapping the row body selects the variant without changing its checkbox or its
            // aBooleancheck flag.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectionCallback.onItemSelected(0, position);
                    popup_dialog_products.dismiss();

                }
            });
        }

        @NonNull
        @Override
        public FragmentAddProductsSagarBio.ProductDetailsRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.spinner_custom_dropdown, viewGroup, false);

            return new FragmentAddProductsSagarBio.ProductDetailsRecyclerViewHolder(itemView);
        }

        /**
         * Each position is its own view type, so RecyclerView never reuses a holder built for one
         * variant at a different position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }

    /**
     * Holds a packing-variant row's weight, rate and MRP texts, its checkbox, and the row itself
     * for click handling.
     */
    public static class ProductDetailsRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tv_weight, tv_rate, tv_product_name, tv_mrp;
        View view;
        CheckBox checkProduct;

        public ProductDetailsRecyclerViewHolder(View itemView) {
            super(itemView);

            tv_weight = itemView.findViewById(R.id.tv_weight);
            tv_rate = itemView.findViewById(R.id.tv_rate);
            tv_mrp = itemView.findViewById(R.id.tv_mrp);
            checkProduct = itemView.findViewById(R.id.checkProduct);
            view = itemView;
        }
    }

    /**
     * Draws one row per product. A product with a cart row for any of its packing variants shows
     * that variant's quantities and the case-count editor; otherwise it shows Add To Cart priced
     * from the first variant. Row widgets write to the cart table directly and call setGrandTotal
     * after each change.
     */
    private class ProductsRecyclerAdapter extends RecyclerView.Adapter<ProductsRecyclerViewHolder> {
        ArrayList<ProductMaster> productArrayList;

        public ProductsRecyclerAdapter(ArrayList<ProductMaster> productArrayList) {
            this.productArrayList = productArrayList;
        }

        @NonNull
        @Override
        public ProductsRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.list_item_add_product, viewGroup, false);
            return new ProductsRecyclerViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull final ProductsRecyclerViewHolder holder, final int position) {
            // The quantity watcher from this holder's previous bind is removed first, so the
            // setText calls below schedule no cart update and watchers do not pile up on a reused
            // holder.
            if (holder.quantityWatcher != null) {
                holder.etQuantity.removeTextChangedListener(holder.quantityWatcher);
            }
            // -1 means no variant is shown yet. The quantity watcher only updates the variant
            // whose index equals this value.
            holder.selectedDetailsPosition = -1;
            final ProductMaster product = productArrayList.get(position);
            final ArrayList<ProductDetails> productDetailsArrayList = productArrayList.get(position).getProductDetails();
            holder.tvProductName.setText(product.getFld_product_name());
            holder.tvProductDescription.setText(product.getFld_product_short_details());

            if (productDetailsArrayList.size() > 0) {
                // Variants are checked in order; the first one with a cart row wins, and the loop
                // stops. Example: if only variant 2 is in the cart, variants 0 and 1 first set the
                // Add To Cart state, then variant 2 switches the row to the edit state.
                for (int i = 0; i < productDetailsArrayList.size(); i++) {
                    TblCartProductsDealerretailer dao = tblCartProductsDao.load(productDetailsArrayList.get(i).getFld_product_details_id());
                    if (dao != null) {
                        int case_quantity = dao.getCaseQuantity();
                        double quantity = dao.getQuantity();
                        float totalAmt = dao.getTotalAmount();
                        ProductDetails productDetails = productDetailsArrayList.get(i);
                        productDetails.setQuantity(case_quantity);
                        productDetails.setTotalAmount(totalAmt);
                        productDetails.setTotalQuantity(quantity);
                        productDetails.setCaseTotalQuantity(dao.getCaseTotalQuantity());

                        holder.tvTotalQty.setText(ClassGlobal.roundTarget(productDetails.getTotalQuantity(), 2));
                        holder.tvQty.setText(ClassGlobal.roundTarget(productDetails.getQuantity(), 2));
                        holder.tvProductAmount.setText(ClassGlobal.roundTarget(productDetails.getTotalAmount(), 2));
                        holder.tvSelectedProductWeight.setText(ClassGlobal.roundTarget(Double.parseDouble(productDetails.getFld_packing()), 2) + " " + productDetails.getFld_unit());
                        holder.tvSelectedProductRate.setText("(  ₹ " + ClassGlobal.roundTarget(productDetails.getFld_rate_with_gst(), 2) + " )");
                        holder.tvUnitCase.setText(String.valueOf(productDetails.getFld_units_per_case()));
                        holder.trEditQuantity.setVisibility(View.VISIBLE);
                        holder.btnAddToCart.setVisibility(View.GONE);
                        holder.trManageQuantity.setVisibility(View.GONE);
                        holder.tvProductAmount.setVisibility(View.VISIBLE);
                        holder.llTotalQuantityAmount.setVisibility(View.VISIBLE);

                        holder.tvTotalQty.setText(ClassGlobal.roundTarget(productDetails.getTotalQuantity(), 2));
                        holder.tvCaseTotalQty.setText(String.valueOf(productDetails.getCaseTotalQuantity()));
                        // etQuantity shows the stored case count. This runs before the new watcher
                        // is attached at the end of the method, so it triggers no update.
                        holder.etQuantity.setText(String.valueOf(productDetails.getQuantity()));
                        productArrayList.get(position).setSelectedProductPosition(i);
                        holder.selectedDetailsPosition = i;

                        break;
                    } else {

                        // A variant without a cart row shows the Add To Cart state using the first
                        // variant's units per case, rate and packing, whichever variant is being
                        // checked.
                        holder.btnAddToCart.setVisibility(View.VISIBLE);
                        holder.trEditQuantity.setVisibility(View.GONE);
                        holder.trManageQuantity.setVisibility(View.GONE);
                        holder.tvProductAmount.setVisibility(View.GONE);
                        holder.tvUnitCase.setText(String.valueOf(product.getProductDetails().get(0).getFld_units_per_case()));
                        holder.llTotalQuantityAmount.setVisibility(View.GONE);
                        holder.tvProductAmount.setText(String.format("%s", ClassGlobal.roundTarget(product.getProductDetails().get(0).getFld_rate_with_gst(), 2)));
                        holder.tvSelectedProductWeight.setText(product.getProductDetails().get(0).getFld_packing() + " " + product.getProductDetails().get(0).getFld_unit());
                        holder.tvSelectedProductRate.setText("( ₹ " + ClassGlobal.roundFromString(product.getProductDetails().get(0).getFld_rate_with_gst(), 2) + " )");
                    }
                }
            }


            holder.productImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the full-screen image with add rather than replace, so the product
                    // list stays underneath and Back returns to it.
                    Bundle bundle = new Bundle();
                    bundle.putString("imagePath", "products/" + product.getFld_product_path());
                    FragmentFullScreenViewImage fragmentName = new FragmentFullScreenViewImage();
                    fragmentName.setArguments(bundle);

                    FragmentManager manager = getActivity().getSupportFragmentManager();

                    FragmentTransaction trans = manager.beginTransaction();
                    trans.add(R.id.content_frame, fragmentName);
                    trans.addToBackStack(null);
                    trans.commit();
                }
            });
            // Images load from ClassGlobal.IMAGE_URL plus "products/" and the stored path. The
            // progress spinner hides on success or error, and an error or a missing path shows the
            // noimage placeholder.
            String productImage = product.getFld_product_path();
            if (productImage != null && !productImage.equals("")) {

                String imageUrl = ClassGlobal.IMAGE_URL + "products/" + productImage;
                try {
                    holder.progressView.setVisibility(View.VISIBLE);
                    Picasso.get()
                            .load(imageUrl)
                            .into(holder.productImg, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                    holder.progressView.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError(Exception e) {
                                    holder.progressView.setVisibility(View.GONE);
                                    holder.productImg.setImageResource(R.mipmap.noimage);
                                }

                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                holder.productImg.setImageResource(R.mipmap.noimage);
                holder.progressView.setVisibility(View.GONE);
            }

            // On the keyboard's Next action, focus moves to the next view below. The handler
            // returns false when focus moved, true only when the found view refused focus, and
            // false for every other action.
            holder.etQuantity.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    View nextFocusedView = v.focusSearch(View.FOCUS_DOWN);
                    if (nextFocusedView != null) {
                        return !nextFocusedView.requestFocus(View.FOCUS_DOWN);
                    }
                }
                return false;
            });
            // Tapping the product's selection row requires a real season, then opens the variants
            // dialog. A chosen variant that already has a cart row is only shown; one without a
            // row starts at one case and is inserted.
            holder.trProductsSelection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Season season = (Season) spSeasonSelect.getSelectedItem();
                    if (season.getFld_season().equals("SELECT SEASON *")) {
                        Toast.makeText(getContext(), "Please Select Season..!", Toast.LENGTH_SHORT).show();
                    } else {
                        String strTitle = product.getFld_product_name();
                        productsDialog(productDetailsArrayList, strTitle, new SelectionCallback() {
                            @Override
                            public void onItemSelected(int subcategory_position, int selected_position) {

                                holder.llQuantityAmount.setVisibility(View.VISIBLE);
                                holder.llTotalQuantityAmount.setVisibility(View.VISIBLE);
                                holder.btnAddToCart.setVisibility(View.GONE);
                                holder.trManageQuantity.setVisibility(View.GONE);
                                holder.tvProductAmount.setVisibility(View.VISIBLE);
                                holder.trEditQuantity.setVisibility(View.VISIBLE);

                                productArrayList.get(position).setSelectedProductPosition(selected_position);
                                holder.selectedDetailsPosition = selected_position;
                                ProductDetails productDetails = productDetailsArrayList.get(selected_position);
                                TblCartProductsDealerretailer cartProducts = tblCartProductsDao.load(productDetails.getFld_product_details_id());
                                // For a variant already in the cart, the case count and amount
                                // shown come from the stored row, and an in-memory quantity of
                                // zero is raised to 1.
                                if (cartProducts != null) {
                                    holder.tvSelectedProductWeight.setText(String.format("%s %s", productDetails.getFld_packing(), "kg"));
                                    holder.tvSelectedProductRate.setText("( ₹" + ClassGlobal.roundTarget(productDetails.getFld_rate_with_gst(), 2) + " )");
                                    holder.tvQty.setText(String.valueOf(cartProducts.getCaseQuantity()));
                                    holder.tvProductAmount.setText(String.valueOf(ClassGlobal.roundTarget(cartProducts.getTotalAmount().floatValue(), 2)));

                                    holder.tvCaseTotalQty.setText(String.valueOf(productDetails.getCaseTotalQuantity()));
                                    if (productDetails.getQuantity() == 0) {
                                        productDetails.setQuantity(1);
                                    }
                                } else {
                                    holder.tvSelectedProductWeight.setText(String.format("%s %s", productDetails.getFld_packing(), "kg"));
                                    holder.tvSelectedProductRate.setText("( ₹" + ClassGlobal.roundTarget(productDetails.getFld_rate_with_gst(), 2) + " )");
                                    productDetails.setQuantity(1);
                                    productDetails.setCaseTotalQuantity(productDetails.getFld_units_per_case());
                                    // One case costs rate × units per case, so a rate of 100.0
                                    // with 10 units gives 1000.0.
                                    productDetails.setTotalAmount((productDetails.getFld_rate_with_gst() * Integer.valueOf(productDetails.getFld_units_per_case())));
                                    // The total weight shown is packing × units per case: 25 × 10
                                    // = 250 for a 25 kg pack of 10 units.
                                    holder.tvTotalQty.setText(ClassGlobal.roundTarget(Double.parseDouble(productDetails.getFld_packing()) * productDetails.getFld_units_per_case(), 2));
                                    holder.tvUnitCase.setText(String.valueOf(productDetails.getFld_units_per_case()));
                                    holder.tvQty.setText(String.valueOf(productDetails.getQuantity()));
                                    holder.tvProductAmount.setText(String.format("%s", String.valueOf(ClassGlobal.roundTarget(productDetails.getTotalAmount(), 2))));
                                    holder.etQuantity.setText(String.valueOf(productDetails.getQuantity()));
                                    holder.tvCaseTotalQty.setText(String.valueOf(productDetails.getCaseTotalQuantity()));
                                    try {
                                        TblCartProductsDealerretailer tblCartProductsDetails = new TblCartProductsDealerretailer();
                                        tblCartProductsDetails.setProductDetailsId(productDetails.getFld_product_details_id());
                                        tblCartProductsDetails.setProductId(product.getFld_product_id());
                                        tblCartProductsDetails.setMrp(productDetails.getFld_rate_with_gst());
                                        tblCartProductsDetails.setCaseQuantity(1);
                                        tblCartProductsDetails.setCaseTotalQuantity(productDetails.getFld_units_per_case());
                                        // Quantity starts as one case's weight, packing size
                                        // times units per case ("25" and 10 give 250.0), as a
                                        // typed count stores it. setGrandTotal sums this field.
                                        tblCartProductsDetails.setQuantity(Double.valueOf(productDetails.getFld_packing()) * productDetails.getFld_units_per_case());
                                        tblCartProductsDetails.setUnitsPerCase(productDetails.getFld_units_per_case());
                                        tblCartProductsDetails.setTotalAmount((productDetails.getFld_rate_with_gst() * Integer.valueOf(productDetails.getFld_units_per_case())));
                                        // The packing size is always stored with " kg" appended,
                                        // so the quantity watcher parses these rows through its kg
                                        // branch.
                                        tblCartProductsDetails.setPackingSize(String.format("%s %s", productDetails.getFld_packing(), "kg"));
                                        tblCartProductsDetails.setProductName(product.getFld_product_name());
                                        // Integer.valueOf on the category id throws
                                        // NumberFormatException for a non-numeric id; the catch
                                        // below then skips both the insert and the grand total.
                                        tblCartProductsDetails.setCategoryId(Integer.valueOf(product.getFld_category_id()));
                                        tblCartProductsDetails.setProductImage(product.getFld_product_path());
                                        tblCartProductsDetails.setProductDescription(product.getFld_product_short_details());
                                        tblCartProductsDao.insertOrReplace(tblCartProductsDetails);
                                        setGrandTotal();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }

                            }

                            @Override
                            public void onItemDeSelected(int subcategory_position, int Selected_position) {
                                notifyDataSetChanged();
                            }
                        });
                    }
                }
            });

            // Unlike the selection row, Add To Cart always writes a fresh one-case row.
            // insertOrReplace overwrites any stored row for that variant, which resets it to one
            // case.
            holder.btnAddToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Season season = (Season) spSeasonSelect.getSelectedItem();
                    if (season.getFld_season().equals("SELECT SEASON *")) {
                        Toast.makeText(getContext(), "Please Select Season..!", Toast.LENGTH_SHORT).show();
                    } else {
                        String strTitle = product.getFld_product_name();
                        productsDialog(productDetailsArrayList, strTitle, new SelectionCallback() {
                            @Override
                            public void onItemSelected(int subcategory_position, int selected_position) {
                                holder.btnAddToCart.setVisibility(View.GONE);
                                holder.trManageQuantity.setVisibility(View.GONE);
                                holder.tvProductAmount.setVisibility(View.VISIBLE);
                                holder.llTotalQuantityAmount.setVisibility(View.VISIBLE);
                                holder.trEditQuantity.setVisibility(View.VISIBLE);
                                productArrayList.get(position).setSelectedProductPosition(selected_position);
                                holder.selectedDetailsPosition = selected_position;
                                ProductDetails productDetails = product.getProductDetails().get(selected_position);
                                productDetails.setQuantity(1);
                                productDetails.setTotalQuantity(Double.valueOf(productDetails.getFld_packing()) * productDetails.getFld_units_per_case());
                                productDetails.setTotalAmount((productDetails.getFld_rate_with_gst() * Integer.valueOf(productDetails.getFld_units_per_case())));
                                productDetails.setCaseTotalQuantity(productDetails.getFld_units_per_case());
                                holder.tvCaseTotalQty.setText(String.valueOf(productDetails.getCaseTotalQuantity()));
                                holder.tvUnitCase.setText(String.valueOf(productDetails.getFld_units_per_case()));
                                holder.tvQty.setText(String.valueOf(productDetails.getQuantity()));
                                holder.tvProductAmount.setText(String.format("%s", ClassGlobal.roundTarget(productDetails.getTotalAmount(), 2)));

                                holder.tvTotalQty.setText(ClassGlobal.roundTarget(Double.parseDouble(productDetails.getFld_packing()) * productDetails.getFld_units_per_case(), 2));

                                holder.tvSelectedProductWeight.setText(String.format("%s %s", productDetails.getFld_packing(), "kg"));
                                // The rate label here is the raw rate in parentheses, with no
                                // rupee sign or rounding.
                                holder.tvSelectedProductRate.setText(String.format("(%s)", productDetails.getFld_rate_with_gst()));
                                holder.etQuantity.setText(String.valueOf(productDetails.getQuantity()));

                                try {
                                    TblCartProductsDealerretailer tblCartProductsDetails = new TblCartProductsDealerretailer();
                                    tblCartProductsDetails.setProductDetailsId(productDetails.getFld_product_details_id());
                                    tblCartProductsDetails.setProductId(product.getFld_product_id());
                                    tblCartProductsDetails.setMrp(productDetails.getFld_rate_with_gst());
                                    tblCartProductsDetails.setCaseQuantity(1);
                                    tblCartProductsDetails.setCaseTotalQuantity(productDetails.getFld_units_per_case());
                                    tblCartProductsDetails.setUnitsPerCase(productDetails.getFld_units_per_case());
                                    tblCartProductsDetails.setTotalAmount((productDetails.getFld_rate_with_gst() * Integer.valueOf(productDetails.getFld_units_per_case())));
                                    tblCartProductsDetails.setPackingSize(String.format("%s %s", productDetails.getFld_packing(), "kg"));
                                    tblCartProductsDetails.setQuantity(Double.valueOf(productDetails.getFld_packing()) * productDetails.getFld_units_per_case());
                                    tblCartProductsDetails.setProductName(product.getFld_product_name());
                                    tblCartProductsDetails.setCategoryId(Integer.valueOf(product.getFld_category_id()));
                                    tblCartProductsDetails.setProductImage(product.getFld_product_path());
                                    tblCartProductsDetails.setProductDescription(product.getFld_product_short_details());
                                    tblCartProductsDao.insertOrReplace(tblCartProductsDetails);
                                    setGrandTotal();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }

                            @Override
                            public void onItemDeSelected(int subcategory_position, int Selected_position) {
                                // After a variant is unticked and its cart row deleted, every row
                                // is rebound, so the product falls back to Add To Cart when none
                                // of its variants is left in the cart.
                                notifyDataSetChanged();
                            }
                        });
                    }
                }
            });

            holder.quantityWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                // Each edit cancels the pending task and creates a fresh Timer, because a
                // cancelled Timer cannot schedule again. The recalculation runs 500 ms after the
                // last keystroke on the timer thread, so it switches to the UI thread. The Timer
                // is cancelled once its task runs, so its thread ends.
                private Timer timer;
                private final long DELAY = 500;

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() <= 0) {
                        ClassGlobal.hideKeyboard(getActivity());
                    }
                }

                @Override
                public void afterTextChanged(final Editable s) {
                    // An emptied field shows a warning at once, before the delayed update runs;
                    // that update then treats the empty field as one case.
                    s1 = String.valueOf(s);
                    if (s1 == null|| s1.equals("")){
                        ClassGlobal.showWarningDialog(getActivity(), "Please Enter Case", null);
                    }


                    try {
                        productName = productAutocomplete.getText().toString().trim();
                        if (timer != null) {
                            timer.cancel();
                        }
                        final Timer runTimer = new Timer();
                        timer = runTimer;
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                runTimer.cancel();
                                try {

                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (productDetailsArrayList.size() > 0) {

                                                // Only the packing variant shown in this row is
                                                // updated, and only when it already has a cart row,
                                                // so typing a quantity never adds a row.
                                                for (int i = 0; i < productDetailsArrayList.size(); i++) {
                                                    TblCartProductsDealerretailer dao = tblCartProductsDao.load(productDetailsArrayList.get(i).getFld_product_details_id());
                                                    if (dao != null && i == holder.selectedDetailsPosition) {
                                                        try {

                                                            double qty = 0;
                                                            double caseCount = 0;
                                                            String caseQty = "";

                                                            // Typing 0 clears the field instead. caseQty stays
                                                            // empty, so Float.valueOf below throws
                                                            // NumberFormatException and this pass stores
                                                            // nothing. Clearing the field fires the watcher
                                                            // again, which warns and later stores one case.
                                                            if (!holder.etQuantity.getText().toString().trim().equalsIgnoreCase("0")) {

                                                                if (!holder.etQuantity.getText().toString().trim().isEmpty()) {
                                                                    caseQty = holder.etQuantity.getText().toString().trim();
                                                                    // A non-integer such as "2.5" makes parseInt throw,
                                                                    // and the catch below skips the update.
                                                                    int value = Integer.parseInt(caseQty);
                                                                    caseCount = value;
                                                                    // Total weight = cases * packing size * units per case
                                                                    if ((dao.getPackingSize().toString()).contains("kg")) {

                                                                        // Example: 3 cases of "25 kg" with 10 units per case
                                                                        // give 3 × 25 × 10 = 750.0. A gm packing is
                                                                        // multiplied the same way without conversion, so 3
                                                                        // cases of "500 gm" with 10 units give 15000.0. Any
                                                                        // other packing text stores the case count itself.
                                                                        qty = (value * (Double.valueOf((dao.getPackingSize()).replace(" kg", ""))) * dao.getUnitsPerCase());

                                                                    } else if ((dao.getPackingSize().toString()).contains("gm")) {
                                                                        qty = (value * (Double.valueOf((dao.getPackingSize()).replace(" gm", ""))) * dao.getUnitsPerCase());


                                                                    } else {
                                                                        qty = value;
                                                                    }
                                                                } else {
                                                                    // An empty field counts as one case, priced and
                                                                    // weighed as a typed 1: "25 kg" with 10 units per
                                                                    // case gives 250.0.
                                                                    caseQty = "1";
                                                                    int value = Integer.parseInt(caseQty);
                                                                    caseCount = value;
                                                                    if ((dao.getPackingSize().toString()).contains("kg")) {
                                                                        qty = (value * Double.valueOf((dao.getPackingSize()).replace(" kg", "")) * dao.getUnitsPerCase());
                                                                    } else if ((dao.getPackingSize().toString()).contains("gm")) {
                                                                        qty = (value * Double.valueOf((dao.getPackingSize()).replace(" gm", "")) * dao.getUnitsPerCase());

                                                                    } else {
                                                                        qty = value;
                                                                    }
                                                                }

                                                            } else {
                                                                holder.etQuantity.setText("");
                                                            }

                                                            // Amount = units per case × rate × cases, so 10
                                                            // units, rate 100.0 and 3 cases give 3000.0. The
                                                            // case total becomes 10 × 3 = 30 units.
                                                            float totalAmt = (productDetailsArrayList.get(i).getFld_units_per_case() * productDetailsArrayList.get(i).getFld_rate_with_gst() * Float.valueOf(caseQty));

                                                            productDetailsArrayList.get(i).setQuantity(Integer.parseInt(caseQty));
                                                            productDetailsArrayList.get(i).setTotalAmount(totalAmt);
                                                            productDetailsArrayList.get(i).setTotalQuantity(qty);
                                                            productDetailsArrayList.get(i).setCaseTotalQuantity((int) (dao.getUnitsPerCase() * caseCount));

                                                            holder.tvTotalQty.setText(ClassGlobal.roundTarget(productDetailsArrayList.get(i).getTotalQuantity(), 2));
                                                            holder.tvCaseTotalQty.setText(String.valueOf(productDetailsArrayList.get(i).getCaseTotalQuantity()));
                                                            holder.tvProductAmount.setText(String.format("%s", ClassGlobal.roundTarget(productDetailsArrayList.get(i).getTotalAmount(), 2)));
                                                            try {

                                                                // The cart row is updated in place and never
                                                                // inserted here. The header total is then recomputed
                                                                // from all rows.
                                                                dao.setQuantity(qty);
                                                                dao.setTotalAmount(totalAmt);
                                                                dao.setCaseQuantity((int) caseCount);
                                                                dao.setCaseTotalQuantity((int) (dao.getUnitsPerCase() * caseCount));
                                                                tblCartProductsDao.update(dao);
                                                                setGrandTotal();

                                                            } catch (Exception ex) {
                                                                ex.printStackTrace();
                                                            }

                                                        } catch (NumberFormatException e) {
                                                            e.printStackTrace();
                                                        }

                                                    }
                                                }
                                            }
                                        }
                                    });
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }, DELAY);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            };
            holder.etQuantity.addTextChangedListener(holder.quantityWatcher);
        }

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
            return productArrayList != null ? productArrayList.size() : 2;
        }
    }

    /**
     * Keeps the quantity watcher it was last given, so the next bind can detach it, and the index
     * of the variant currently shown, which is -1 when none is.
     */
    private class ProductsRecyclerViewHolder extends RecyclerView.ViewHolder {
        ImageView productImg, imgSubstract;
        TextView tvTotalQty, tvUnitCase, tvProductName, tvStrength, tvQty, tvProductAmount, tvSelectedProductWeight, tvSelectedProductRate, tvProductDescription, tvCaseTotalQty;
        ImageView imgAdd;
        Button btnAddToCart;
        TableRow trManageQuantity, trProductsSelection, trEditQuantity;
        LinearLayout llQuantityAmount, llTotalQuantityAmount;
        ProgressBar progressView;
        EditText etQuantity;
        TextWatcher quantityWatcher;
        int selectedDetailsPosition = -1;

        public ProductsRecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            productImg = itemView.findViewById(R.id.productImg);
            tvProductName = itemView.findViewById(R.id.tvProductName);
            tvStrength = itemView.findViewById(R.id.tvStrength);
            imgSubstract = itemView.findViewById(R.id.imgSubstract);
            tvQty = itemView.findViewById(R.id.tvQty);
            imgAdd = itemView.findViewById(R.id.imgAdd);
            tvProductAmount = itemView.findViewById(R.id.tvProductAmount);
            llQuantityAmount = itemView.findViewById(R.id.llQuantityAmount);
            llTotalQuantityAmount = itemView.findViewById(R.id.llTotalQuantityAmount);
            progressView = itemView.findViewById(R.id.progressView);
            btnAddToCart = itemView.findViewById(R.id.btnAddToCart);
            trProductsSelection = itemView.findViewById(R.id.trProductsSelection);
            tvSelectedProductWeight = itemView.findViewById(R.id.tvSelectedProductWeight);
            tvSelectedProductRate = itemView.findViewById(R.id.tvSelectedProductRate);
            tvProductDescription = itemView.findViewById(R.id.tvProductDescription);
            trManageQuantity = itemView.findViewById(R.id.trManageQuantity);
            tvUnitCase = itemView.findViewById(R.id.tvUnitCase);
            tvTotalQty = itemView.findViewById(R.id.tvTotalQty);
            trEditQuantity = itemView.findViewById(R.id.trEditQuantity);
            etQuantity = itemView.findViewById(R.id.etQuantity);
            tvCaseTotalQty = itemView.findViewById(R.id.tvCaseTotalQty);
        }
    }

    /**
     * Holds the dealer label and the clickable row of one dealer search result.
     */
    private static class DealerRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tvDealerName,tvToDealerName;
        LinearLayout llSelectDealer;

        private DealerRecyclerViewHolder(View itemView) {
            super(itemView);
            tvDealerName = itemView.findViewById(R.id.tvDealerName);
            llSelectDealer = itemView.findViewById(R.id.llSelectDealer);
        }
    }

    /**
     * Lists scheme types in the scheme dialog. Picking one closes that dialog and records
     * strSchemeTypeId; ids 3 and 1 append a booking label to the dealer name in the header.
     */
    private class SchemeAdapter extends RecyclerView.Adapter<SchemeRecyclerViewHolder> {
        ArrayList<SchemeTypes> schemeTypesArrayList;

        public SchemeAdapter(ArrayList<SchemeTypes> schemeTypesArrayList) {
            this.schemeTypesArrayList = schemeTypesArrayList;
        }

        @NonNull
        @Override
        public SchemeRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.list_item_scheme_type, viewGroup, false);
            return new SchemeRecyclerViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull final SchemeRecyclerViewHolder holder, final int position) {
            final SchemeTypes schemeTypes = schemeTypesArrayList.get(position);
            holder.tvSchemeType.setText(schemeTypes.getFldSchemeType());
            holder.llSelectSchemeType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupDialogScheme.dismiss();
                    strSchemeTypeId = schemeTypes.getFldSchemeTypeId();
                    String schemeTypeName = schemeTypes.getFldSchemeType();
                    // matches compares the whole id against the pattern, so "4" matches only the
                    // id 4 and not "14".
                    if (strSchemeTypeId.matches("4")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("schemeTypeId", strSchemeTypeId);
                        bundle.putString("schemeTypeName", schemeTypeName);
                        bundle.putString("orderType",strUserType);
                        bundle.putString("orderTypeId",strOutletId);
                        bundle.putString("orderTypeId", strOutletId);
                        bundle.putString("strOutletName", strOutletName);
                        bundle.putString("strOutletStateId", strOutletStateId);
                        bundle.putString("strOutletDistrictId", strOutletDistrictId);
                    } else if (strSchemeTypeId.matches("2")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("schemeTypeId", strSchemeTypeId);
                        bundle.putString("schemeTypeName", schemeTypeName);
                        bundle.putString("orderType",strUserType);
                        bundle.putString("orderTypeId",strOutletId);
                        bundle.putString("orderTypeId", strOutletId);
                        bundle.putString("strOutletName", strOutletName);
                        bundle.putString("strOutletStateId", strOutletStateId);
                        bundle.putString("strOutletDistrictId", strOutletDistrictId);
                    } else if (strSchemeTypeId.matches("3")) {
                        tvDealerName.setText(strOutletName + "(Advance Token Booking)");
                    } else if (strSchemeTypeId.matches("1")) {
                        tvDealerName.setText(strOutletName + "(100% Advance Booking)");
                    }
                    popup_dialog.dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return schemeTypesArrayList != null ? schemeTypesArrayList.size() : 0;
        }
    }

    private static class SchemeRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tvSchemeType;
        LinearLayout llSelectSchemeType;

        private SchemeRecyclerViewHolder(View itemView) {
            super(itemView);
            tvSchemeType = itemView.findViewById(R.id.tvSchemeType);
            llSelectSchemeType = itemView.findViewById(R.id.llSelectSchemeType);
        }
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();

    }

    /**
     * Deletes every cart row but, unlike clearCartProducts, leaves preferences, spinners and views
     * as they are. The season listener calls it when the season changes.
     */
    private void clearSelectedCartProducts() {
        try {
            tblCartProductsDao.deleteAll();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
