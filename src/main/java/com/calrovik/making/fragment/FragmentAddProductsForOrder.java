/*
 * Builds an order cart for one dealer. The user picks a dealer (or, for a Dealer user, their own
 * id), then a season, a dispatch depot, a category tab and a class, and adds pack sizes of the
 * listed products to a local cart table. The season and depot lists load from the server when the
 * view is created. A season pick loads categories, a category loads classes, and a class pick
 * loads products for that category, dealer, state, season and class. Every adapter here reads and
 * writes the same cart DAO, and setGrandTotal sums the cart rows' Quantity into the header.
 * Spinner labels saved in the "PlaceOrder" preferences are reselected on return and are dropped
 * whenever the cart is empty.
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.greendaodb.TblCartProducts;
import com.calrovik.greendaodb.TblCartProductsDao;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.DealerName;
import com.calrovik.model.FarmerDiscussionClass;
import com.calrovik.model.ModelDepo;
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
 * The fragment keeps all selection state in its own fields, so the nested adapters and dialog
 * callbacks read and change that state directly. As the FragmentCalback handed to the next screen,
 * it rebinds the product rows when that screen reports a change.
 */
public class FragmentAddProductsForOrder extends Fragment implements FragmentCalback {

    TextView tvHeaderText;
    ImageView tvClose;
    /**
     * The category chips read categoryArrayList directly instead of holding a copy. After
     * getCategories replaces that list, only notifyDataSetChanged brings the chips up to date.
     */
    CategoryRecyclerAdapter categoryRecyclerAdapter = new CategoryRecyclerAdapter();
    ArrayList<ProductCategory> categoryArrayList = new ArrayList<>();
    /**
     * Index of the highlighted category chip. Tab selection and chip taps both set it, and
     * CategoryRecyclerAdapter compares each bound position with it.
     */
    int selectedCategoryPosition = 0;
    ProductsRecyclerAdapter recyclerAdapter;
    /**
     * Reused buffer for search hits. performSearch clears and refills this same list object and
     * builds the adapter over it, so the shown rows change with every new search.
     */
    ArrayList<ProductMaster> productFilteredArrayList = new ArrayList<>();
    TabLayout tabLayout;
    View rootView;
    ClassConnectionDetector cd;
    ImageView ivFragmentHeader;
    /**
     * State id of the chosen dealer, sent with the product request. A value of "0" makes the
     * dealer adapter warn that the dealer's details are incomplete.
     */
    String strOutletStateId = "";
    String strOutletDistrictId = "";
    /**
     * Trimmed search text shared by the search watcher's timer task and getProducts, which
     * reapplies it as a filter when a new product list arrives.
     */
    String productName = "";
    String strUserId = "";
    /**
     * Id of the dealer the order is for. It stays "" until a dealer is picked from the search
     * dialog or the user type is Dealer, and the confirm button refuses to continue while it is
     * empty.
     */
    String strOutletId = "";
    String strUserType = "";
    String strUserName = "";
    RecyclerView recyclerView, recyclerViewCategories;
    String strCategoryId = "";
    Context mContext;
    ActHome actHome;
    Button btnConfirmOrder;
    AutoCompleteTextView productAutocomplete;
    TextView tvQty, tvDealerName;
    /**
     * DAO for the local cart table, keyed by product details id. The adapters, setGrandTotal, the
     * confirm check and both clearing methods all use it.
     */
    TblCartProductsDao tblCartProductsDao;
    String strOutletName = "";
    String strSchemeTypeId = "";
    Dialog popup_dialog;
    Dialog popupDialogScheme;
    /**
     * Full product list from the last successful getProducts call. It is the source for every
     * search and is shown again when the search text is emptied.
     */
    ArrayList<ProductMaster> productMasterArrayList = new ArrayList<>();
    ImageView ivClose;
    RecyclerView recyclerViewDealerSearch, mRecyclerViewSchemeType;
    ArrayList<DealerName> dealerArrayList = new ArrayList<>();
    ArrayList<DealerName> retailerArrayList = new ArrayList<>();
    /**
     * Retailer adapter field; the code shown never assigns or reads it.
     */
    private ArrayAdapter<DealerName> RetailerArrayAdapter;
    ArrayList<SchemeTypes> schemeArrayList = new ArrayList<>();
    SchemeAdapter schemeAdapter;
    DealerSearchAdapter dealerSearchAdapter;
    TableRow trSubCategoryPlaceOrder;
    /**
     * Class list for the current category. getClassRecords replaces it and builds the class
     * spinner's adapter over it.
     */
    ArrayList<FarmerDiscussionClass> subCategoryArrayList = new ArrayList<>();
    private Spinner spSeasonSelect;
    private Spinner spDispatchSelect;
    /**
     * Season id of the current pick, or "" when the picked entry has id "0". It starts as "", so
     * getProducts and getCategories never see null here.
     */
    String strSeassonId = "";
    FarmerDiscussionClass productObject;
    String strSubCategoryId = "";
    Spinner spSubCategories;
    String strSelectedId = "";
    ArrayAdapter<FarmerDiscussionClass> subcategoryArrayAdapter;
    /**
     * Labels read from the "PlaceOrder" preferences. The season and depot adapters compare them
     * with each entry's name to restore the earlier selection. Clearing the cart resets them to
     * "".
     */
    String strspSeasonSelect = "";
    String strspSubCategories = "";
    String strspDispatchSelect = "";
    /**
     * Season id saved at the previous pick, read back from SharedPref on view creation. The season
     * listener compares it with the new pick to decide whether the cart must be emptied.
     */
    String StrSelectedSeasionId = "";
    /**
     * Depot id taken from the dispatch spinner and saved under "strDepoIdDisppatch". It stays null
     * until a depot is picked.
     */
    String strDepoId;
    String strPausestatusIs = "No";
    String strPauseTime = "null";

    /**
     * init runs first because it binds the spinners and the cart DAO that the code below reads.
     * The season and depot requests it starts are enqueued with Retrofit, whose callbacks run on
     * the main thread after this method returns, so the saved labels read here are in place before
     * any response applies them.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_add_products_for_order, container, false);
        ClassGlobal.getAppInfo(getActivity());
        cd = new ClassConnectionDetector(getActivity());
        actHome = (ActHome) getActivity();
        init();
        // An empty cart means no order is in progress, so the saved spinner labels are wiped.
        // Without this, a later visit would reselect the season and depot of an order that no
        // longer exists.
        if (tblCartProductsDao.loadAll().size() == 0) {
            SharedPreferences sharedPreferences = getContext().getSharedPreferences(
                    "PlaceOrder", Context.MODE_PRIVATE);
            sharedPreferences.edit().clear().commit();
        }
        SharedPreferences mPrefs = getActivity().getSharedPreferences("PlaceOrder", Context.MODE_PRIVATE);
        if (mPrefs != null) {
            // Before the spinners have adapters, getSelectedItem gives null and String.valueOf
            // turns it into the text "null". That default only matches a list entry actually named
            // "null", so nothing is reselected when no label was saved.
            strspSeasonSelect = mPrefs.getString("spSeasonSelect", String.valueOf(spSeasonSelect.getSelectedItem()));
            strspDispatchSelect = mPrefs.getString("spDispatchSelect", String.valueOf(spDispatchSelect.getSelectedItem()));
            strspSubCategories = mPrefs.getString("spSubCategories", String.valueOf(spSubCategories.getSelectedItem()));
            // This is the value the season listener last wrote. Comparing it with the next pick
            // tells the listener whether the season changed since the cart was filled.
            StrSelectedSeasionId = SharedPref.getInstance(requireActivity()).getString("strSeassonId");
            // The season list is requested a second time, after the labels above are read. Either
            // response rebuilds the spinner and reselects the saved label.
            getSeason();
        }
        return rootView;
    }

    /**
     * Binds the views, loads the user's id, type and name, and wires the spinners, the product
     * search and the confirm button. It then settles the dealer: keep the one chosen earlier, open
     * the dealer search for non-Dealer users, or use the user's own id for a Dealer. It finishes
     * by showing the cart total and requesting seasons.
     */
    private void init() {
        ivFragmentHeader = rootView.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootView.findViewById(R.id.tvHeaderText);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        tvDealerName = rootView.findViewById(R.id.tvDealerName);
        tvHeaderText.setText("Place Order");
        // getDepo is started before spDispatchSelect is looked up further down. This works because
        // the response is handled on the main thread only after init has finished.
        getDepo();

        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation drawer is a static field of the host activity. The header icon
                // toggles it from the left edge.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        // Login details come from the app's preferences file, with "0" as the default for each
        // missing key. strUserType decides below whether the dealer search dialog appears.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        strUserId = sharedPreferences.getString("user_id", "0");
        strUserType = sharedPreferences.getString("user_type", "0");
        strUserName = sharedPreferences.getString("user_name", "0");

        mContext = rootView.getContext();
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerViewCategories = rootView.findViewById(R.id.recyclerViewCategories);
        btnConfirmOrder = rootView.findViewById(R.id.btnConfirmOrder);
        productAutocomplete = rootView.findViewById(R.id.productAutocomplete);
        trSubCategoryPlaceOrder = rootView.findViewById(R.id.trSubCategoryPlaceOrder);
        tvQty = rootView.findViewById(R.id.tvQty);
        // The DAO comes from the application's shared database session. The cast assumes the
        // application context is App.
        tblCartProductsDao = ((App) getActivity().getApplicationContext()).getDaoSession().getTblCartProductsDao();

        spSubCategories = rootView.findViewById(R.id.spSubCategories);


        spSeasonSelect = rootView.findViewById(R.id.spSeasonSelect);
        // Spinners also report a selection when an adapter is set or setSelection is called. This
        // listener therefore runs after each season load and after a saved label is restored, not
        // only on user taps.
        spSeasonSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Season selectedproductObject = (Season) spSeasonSelect.getSelectedItem();
                // The entry with id "0" stands for "no season", so it maps to "". A pick of that
                // entry saves "" and loads nothing. Any other entry moves on to the category load.
                strSeassonId = selectedproductObject.getFld_season_id().equals("0") ? "" : selectedproductObject.getFld_season_id();
                spSubCategories.setEnabled(true);
                // The id is written on every pick, "" included, so the next view creation compares
                // against the most recent choice.
                SharedPref.getInstance(getActivity()).saveString("strSeassonId", strSeassonId);
                if (!strSeassonId.equals("")) {
                    // The season matches the one saved at the previous pick, so the cart is
                    // kept and the category tabs and class picker are shown.
                    if (StrSelectedSeasionId.equals(strSeassonId)) {
                        getCategories(strOutletId, strOutletStateId);
                        tabLayout.setVisibility(View.VISIBLE);
                        spSubCategories.setVisibility(View.VISIBLE);
                        trSubCategoryPlaceOrder.setVisibility(View.VISIBLE);
                    } else {
                        // A different season empties the cart, so the cart never holds products
                        // from two seasons. It becomes the saved season, and categories reload with
                        // the tabs and class picker shown.
                        clearProduct();
                        // Recording the new id here lets a later pick of the same season keep the
                        // cart instead of clearing it again.
                        StrSelectedSeasionId = strSeassonId;
                        getCategories(strOutletId, strOutletStateId);
                        tabLayout.setVisibility(View.VISIBLE);
                        spSubCategories.setVisibility(View.VISIBLE);
                        trSubCategoryPlaceOrder.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        spDispatchSelect = rootView.findViewById(R.id.spDispatchSelect);
        // A depot pick only records its id and re-enables the class spinner. Nothing reloads,
        // because the product requests do not carry the depot.
        spDispatchSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ModelDepo selectedData = (ModelDepo) spDispatchSelect.getSelectedItem();
                strDepoId = selectedData.getFldDepotId();
                spSubCategories.setEnabled(true);
                // Saved through the SharedPref wrapper under "strDepoIdDisppatch"; that key is
                // written only here in this class.
                SharedPref.getInstance(getActivity()).saveString("strDepoIdDisppatch", strDepoId);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // A class pick loads the products of the current category filtered by that class. The
        // season guard compares the label text, so the check only works while the placeholder
        // entry keeps the exact text "SELECT SEASON *".
        spSubCategories.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Season selectedSeason = (Season) spSeasonSelect.getSelectedItem();
                if (selectedSeason.getFld_season().equals("SELECT SEASON *")) {
                    Toast.makeText(getContext(), "Please Select Season..!", Toast.LENGTH_SHORT).show();
                    // With no season chosen, the class spinner is disabled until the season or
                    // depot listener enables it again.
                    spSubCategories.setEnabled(false);
                } else {
                    spSubCategories.setEnabled(true);
                    productObject = (FarmerDiscussionClass) spSubCategories.getSelectedItem();
                    if (productObject != null) {
                        // The placeholder entry "SELECT CLASS *" clears the product area by hiding
                        // the list and the search box. getProducts makes them visible again.
                        if (!productObject.getFld_subcategory_name().equals("SELECT CLASS *")) {
                            strSubCategoryId = productObject.getFld_subcategory_id();
                            getProducts(strOutletId, strOutletStateId);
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

        // Category chips scroll sideways; the product list below scrolls vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        recyclerViewCategories.setLayoutManager(linearLayoutManager);
        recyclerViewCategories.setAdapter(categoryRecyclerAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // Debounced product search. Each edit cancels the pending timer and schedules a new one,
        // so only the last edit within 500 ms runs a search. For example, typing "ure" in 300 ms
        // runs one search for "ure" 500 ms after the "e". Empty text rebinds the full product
        // list.
        productAutocomplete.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            private final long DELAY = 500;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box hides the keyboard right away instead of waiting for the timer.
                if (s.length() <= 0) {
                    ClassGlobal.hideKeyboard(getActivity());
                }

            }

            @Override
            public void afterTextChanged(final Editable s1) {
                try {
                    // The trimmed text goes into the shared productName field. The task reads that
                    // field when it fires, so the last edit wins even if earlier timers were
                    // already running.
                    productName = productAutocomplete.getText().toString().trim();
                    timer.cancel();
                    // A cancelled Timer cannot be reused, so each edit creates a new one.
                    timer = new Timer();
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    try {
                                        // TimerTask runs on the Timer's background thread, so the
                                        // view work is posted back to the UI thread. If the
                                        // fragment is detached by then, getActivity() returns null
                                        // and the exception is caught and logged below.
                                        getActivity().runOnUiThread(new Runnable() {
                                            public void run() {
                                                if (productName.length() > 0)
                                                    performSearch(productName.trim().toLowerCase(), productMasterArrayList);
                                                else {
                                                    recyclerAdapter = new ProductsRecyclerAdapter(productMasterArrayList);
                                                    recyclerView.setAdapter(recyclerAdapter);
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

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });


        // The checks run in order: season chosen; then cart has rows and a dealer is set, which
        // opens the next screen; then dealer missing; otherwise the cart is empty. A missing
        // season therefore blocks the order even when the cart and dealer are ready.
        btnConfirmOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Season selectedSeason = (Season) spSeasonSelect.getSelectedItem();
                if (selectedSeason.getFld_season().equals("SELECT SEASON *")) {
                    Toast.makeText(getContext(), "Please Select Season..!", Toast.LENGTH_SHORT).show();
                } else if (tblCartProductsDao.loadAll().size() > 0 && !strOutletId.isEmpty()) {
                    // This global flag tells init, when this view is created again, to keep the
                    // dealer already held in the fields instead of opening the dealer search.
                    ClassGlobal.ISDealerSelected = true;
                    Bundle bundle = new Bundle();
                    bundle.putString("retailerId", strOutletId);
                    bundle.putString("retailerName", strOutletName);
                    FragmentPlaceOrderSagarBio fragmentPlaceOrderSagarBio = new FragmentPlaceOrderSagarBio();
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    fragmentPlaceOrderSagarBio.setArguments(bundle);
                    // The next screen gets this fragment as its callback, so it can call
                    // sendMessageToParent to refresh the product rows here.
                    fragmentPlaceOrderSagarBio.setFragmentCalback(FragmentAddProductsForOrder.this);
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.content_frame, fragmentPlaceOrderSagarBio);
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    // Added to the back stack, so Back returns to this fragment with its fields
                    // intact.
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                    // The spinner labels are saved after the transaction is queued. Each label is
                    // stored as the item's toString text, which the season and depot adapters
                    // later compare with entry names to reselect the same items.
                    SharedPreferences sharedPreferences3 = getActivity().getSharedPreferences(
                            "PlaceOrder", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = sharedPreferences3.edit();
                    editor1.putString("spSeasonSelect", String.valueOf(spSeasonSelect.getSelectedItem()));
                    editor1.putString("spDispatchSelect", String.valueOf(spDispatchSelect.getSelectedItem()));
                    editor1.putString("spSubCategories", String.valueOf(spSubCategories.getSelectedItem()));
                    editor1.commit();
                } else if (strOutletId.isEmpty()) {
                    Toast.makeText(getActivity(), "Please select dealer", Toast.LENGTH_SHORT).show();
                } else {
                    // The alert is not cancelable, so only its Ok button closes it.
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    };
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("Yet No Products Added in Cart.!").setPositiveButton("Ok", dialogClickListener).setCancelable(false).setTitle(getResources().getString(R.string.app_name)).show();
                }
            }
        });

        // The dealer chosen earlier is reused from strOutletId and strOutletName. Both survive in
        // this instance's fields when the view is recreated on return from the back stack. The id
        // and user type are also written to the login preferences as orderTypeId and orderType.
        if (ClassGlobal.ISDealerSelected) {
            tvDealerName.setText(strOutletName);
            SharedPreferences sharedPreferences6 = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences6.edit();
            editor.putString("orderTypeId", strOutletId);
            editor.putString("orderType", strUserType);
            editor.commit();
        } else if (!strUserType.equals("Dealer")) {
            // Non-Dealer users must pick a dealer through the non-cancelable search dialog before
            // ordering.
            showDealerSearchDialog();
        } else {
            // A Dealer user orders for themselves, so their own user id becomes the outlet id and
            // is stored as orderTypeId.
            strOutletId = strUserId;
            tvDealerName.setText(strOutletName);
            SharedPreferences sharedPreferences6 = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences6.edit();
            editor.putString("orderTypeId", strOutletId);
            editor.putString("orderType", strUserType);
            editor.commit();
        }
        // Shows the total of any cart rows left from before, so the header is correct before
        // products load.
        setGrandTotal();
        getSeason();
    }

    /**
     * Empties the cart table only. The saved labels and the visible views stay as they are, which
     * suits a season change that is still in progress. A null DAO is skipped and DB errors are
     * logged.
     */
    private void clearProduct() {
        try {
            if (tblCartProductsDao != null) {
                tblCartProductsDao.deleteAll();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Loads the season list into spSeasonSelect behind a non-cancelable progress dialog. A success
     * status with rows fills the spinner, a success with no rows shows "No record found", and any
     * other status shows the server message or a fixed fallback. Errors thrown while handling the
     * response are logged only.
     */
    private void getSeason() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        try {
            Call<BaseRetroResponse<ArrayList<Season>>> call = MyRetrofit.getRetrofitAPI().getSeasonType(params);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<Season>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Season>>> call, Response<BaseRetroResponse<ArrayList<Season>>> response) {
                    try {
                        progressDialog.dismiss();
                        if (response.body() != null && response.body().getStatus()) {
                            ArrayList<Season> baseMessage = response.body().getResult();
                            if (baseMessage.size() > 0) {
                                purposeVisitTypeAdapter(baseMessage);
                            } else {
                                ClassGlobal.showWarningDialog(getActivity(), "No record found", null);
                            }
                        } else {
                            String msg = response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty() ? response.body().getMessage() : "Unable to get vehicle details";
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
            progressDialog.dismiss();
            e.printStackTrace();
            ClassGlobal.showErrorDialog(getActivity(), e.getMessage(), null);
        }

    }

    /**
     * Loads the dispatch depots into spDispatchSelect in the same way as getSeason, with the same
     * dialog, empty parameters and error handling.
     */
    private void getDepo() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        try {
            Call<BaseRetroResponse<ArrayList<ModelDepo>>> call = MyRetrofit.getRetrofitAPI().getDepoType(params);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<ModelDepo>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<ModelDepo>>> call, Response<BaseRetroResponse<ArrayList<ModelDepo>>> response) {
                    try {
                        progressDialog.dismiss();
                        if (response.body() != null && response.body().getStatus()) {
                            ArrayList<ModelDepo> baseMessage = response.body().getResult();
                            if (baseMessage.size() > 0) {
                                depoTypeAdapter(baseMessage);
                            } else {
                                ClassGlobal.showWarningDialog(getActivity(), "No record found", null);
                            }
                        } else {
                            String msg = response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty() ? response.body().getMessage() : "Unable to get vehicle details";
                            ClassGlobal.showWarningDialog(getActivity(), msg, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<ModelDepo>>> call, Throwable t) {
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
     * Replaces the season spinner's adapter and then reselects the entry whose name equals the
     * saved label. The loop has no break, so with duplicate names the last match wins. For
     * example, with entries ["SELECT SEASON *", "A", "B"] and saved label "B", setSelection(2)
     * runs and the season listener then loads categories for B.
     */
    private void purposeVisitTypeAdapter(ArrayList<Season> purposeVisitTypeArrayList) {
        ArrayAdapter<Season> purposeArrayAdapter = new ArrayAdapter<Season>(getActivity(), R.layout.spinner_dropdowns, R.id.text1, purposeVisitTypeArrayList);
        spSeasonSelect.setAdapter(purposeArrayAdapter);
        purposeArrayAdapter.notifyDataSetChanged();
        if (!strspSeasonSelect.equals("")) {
            for (int i = 0; i < purposeVisitTypeArrayList.size(); i++) {
                if (purposeVisitTypeArrayList.get(i).getFld_season().equals(strspSeasonSelect)) {
                    spSeasonSelect.setSelection(i);
                }
            }
        }
    }

    /**
     * Same restore step for depots, matching the saved label against getFldDepotName. When a match
     * is found, the depot listener records that depot's id.
     */
    private void depoTypeAdapter(ArrayList<ModelDepo> depoTypeArrayListr) {
        ArrayAdapter<ModelDepo> depoArrayAdapter = new ArrayAdapter<ModelDepo>(getActivity(), R.layout.spinner_dropdowns, R.id.text1, depoTypeArrayListr);
        spDispatchSelect.setAdapter(depoArrayAdapter);
        depoArrayAdapter.notifyDataSetChanged();
        if (!strspDispatchSelect.equals("")) {
            for (int i = 0; i < depoTypeArrayListr.size(); i++) {
                if (depoTypeArrayListr.get(i).getFldDepotName().equals(strspDispatchSelect)) {
                    spDispatchSelect.setSelection(i);
                }
            }
        }
    }


    /**
     * Searches dealers on the server by user id, user type and search text. A success status goes
     * to parseResponseFormData. Any other status or a failure shows a toast and leaves the dialog
     * list unchanged.
     */
    public void getDealerDetails(final String strSearchText, final String typeName) {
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
            Call<BaseRetroResponse<ArrayList<DealerName>>> call = MyRetrofit.getRetrofitAPI().getTalukaWiseOutletForOrder(params);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<DealerName>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<DealerName>>> call, Response<BaseRetroResponse<ArrayList<DealerName>>> response) {
                    progressDialog.dismiss();
                    if (response.body() != null && response.body().getStatus()) {
                        parseResponseFormData(response.body());
                    } else {
                        String message = response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty() ? response.body().getMessage() : getResources().getString(R.string.error_message);
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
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
     * Requests the scheme types and, on success, fills mRecyclerViewSchemeType. That view exists
     * only after showSchemeTypeSelectionDialog has run, so the dialog must be shown before this
     * response arrives. Otherwise the exception is caught in parseResponseSchemeData and nothing
     * is shown.
     */
    public void getSchemeTypes() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();

        try {
            HashMap<String, String> params = new HashMap<>();
            Call<BaseRetroResponse<ArrayList<SchemeTypes>>> call = MyRetrofit.getRetrofitAPI().getTypesScheme(params);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<SchemeTypes>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<SchemeTypes>>> call, Response<BaseRetroResponse<ArrayList<SchemeTypes>>> response) {
                    progressDialog.dismiss();
                    if (response.body() != null && response.body().getStatus()) {
                        parseResponseSchemeData(response.body());
                    } else {
                        String message = response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty() ? response.body().getMessage() : getResources().getString(R.string.error_message);
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<SchemeTypes>>> call, Throwable t) {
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
     * Shows a dialog that cannot be cancelled, with a search box and a result list. The close icon
     * dismisses it and also pops the back stack, which leaves this screen with no dealer chosen.
     * Picking a result in DealerSearchAdapter sets the dealer and dismisses it.
     */
    private void showDealerSearchDialog() {
        popup_dialog = new Dialog(getActivity());
        popup_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popup_dialog.setContentView(R.layout.dialog_search_dealer);
        popup_dialog.setCanceledOnTouchOutside(false);
        popup_dialog.setCancelable(false);
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        // The transparent inset leaves a 40 px margin around the dialog content, inside a window
        // as wide as the screen.
        InsetDrawable inset = new InsetDrawable(back, 40);
        popup_dialog.getWindow().setBackgroundDrawable(inset);
        popup_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerViewDealerSearch = popup_dialog.findViewById(R.id.mRecyclerView);
        ivClose = popup_dialog.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup_dialog.dismiss();
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        EditText mSearchBox = popup_dialog.findViewById(R.id.mSearchBox);
        // Debounced dealer search with a 1000 ms delay, twice that of the product search, so a
        // server call goes out only after the typing pauses.
        mSearchBox.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            private final long DELAY = 1000;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                try {
                    // The text is captured as a local final at each edit, unlike the product
                    // search, which reads a shared field.
                    final String strSearchText = mSearchBox.getText().toString().trim();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    try {
                                        getActivity().runOnUiThread(new Runnable() {
                                            public void run() {
                                                // Each non-empty query makes a server call. An empty
                                                // query makes no call and rebinds dealerArrayList,
                                                // which still holds the results of the previous
                                                // search.
                                                if (strSearchText.length() > 0)
                                                    getDealerDetails(strSearchText, strUserType);
                                                else {
                                                    dealerSearchAdapter = new DealerSearchAdapter(dealerArrayList);
                                                    recyclerViewDealerSearch.setAdapter(dealerSearchAdapter);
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
        popup_dialog.show();
    }

    /**
     * Shows the dealer results only when the response carries a non-empty message, even though the
     * status already passed. An empty or null message leaves the list as it was.
     */
    private void parseResponseFormData(BaseRetroResponse<ArrayList<DealerName>> baseMessage) {
        if (baseMessage != null && baseMessage.getMessage() != null && !baseMessage.getMessage().isEmpty()) {
            try {
                dealerArrayList = baseMessage.getResult();
                dealerSearchAdapter = new DealerSearchAdapter(dealerArrayList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                recyclerViewDealerSearch.setLayoutManager(layoutManager);
                recyclerViewDealerSearch.setAdapter(dealerSearchAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the non-cancelable scheme type dialog and binds mRecyclerViewSchemeType, which
     * parseResponseSchemeData fills. It does not request the data itself. Its close icon dismisses
     * the dialog and pops the back stack.
     */
    private void showSchemeTypeSelectionDialog() {
        popupDialogScheme = new Dialog(getActivity());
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
     * A true message rebinds every product row, so cart rows changed on the next screen are
     * redrawn here. recyclerAdapter is set only after a product load or search, so this call
     * expects one of those to have run first.
     */
    @Override
    public void sendMessageToParent(boolean msg) {
        if (msg) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads the classes of strCategoryId and sets them as the class spinner's adapter. The new
     * adapter makes the spinner report its first entry, so the class listener runs next and, for a
     * real class, calls getProducts. That completes the path from category to products.
     */
    private void getClassRecords() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("categoryId", strCategoryId);
            Call<BaseRetroResponse<ArrayList<FarmerDiscussionClass>>> call = MyRetrofit.getRetrofitAPI().getClassRecords1(params);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<FarmerDiscussionClass>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<FarmerDiscussionClass>>> call, Response<BaseRetroResponse<ArrayList<FarmerDiscussionClass>>> response) {
                    progressDialog.dismiss();
                    subCategoryArrayList.clear();
                    if (response.body() != null && response.body().getStatus()) {
                        // The server list replaces the field instead of being copied into it, and
                        // a new adapter is built over it each time.
                        subCategoryArrayList = response.body().getResult();
                        subcategoryArrayAdapter = new ArrayAdapter<FarmerDiscussionClass>(getActivity(), R.layout.spinner_dropdown, subCategoryArrayList);
                        spSubCategories.setAdapter(subcategoryArrayAdapter);
                        subcategoryArrayAdapter.notifyDataSetChanged();
                    } else {
                        String message = response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty() ? response.body().getMessage() : getResources().getString(R.string.error_message);
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<FarmerDiscussionClass>>> call, Throwable t) {
                    t.printStackTrace();
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.printStackTrace();
        }
    }


    /**
     * Shows the scheme types after dropping the first entry of the result. A result with no
     * entries makes remove(0) throw, and the catch below logs it with nothing shown. As with
     * dealers, an empty message skips the update.
     */
    private void parseResponseSchemeData(BaseRetroResponse<ArrayList<SchemeTypes>> baseMessage) {
        if (baseMessage != null && !baseMessage.getMessage().isEmpty()) {
            try {
                schemeArrayList = baseMessage.getResult();
                schemeArrayList.remove(0);
                schemeAdapter = new SchemeAdapter(schemeArrayList);

                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                mRecyclerViewSchemeType.setLayoutManager(layoutManager);
                mRecyclerViewSchemeType.setAdapter(schemeAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Keeps the products whose trimmed, lower-cased name contains search_string, in list order.
     * Callers pass text that is already lower-cased, so matching ignores case: "ur" matches "Urea
     * 46%". A null name counts as "" and never matches a non-empty search. A null list skips
     * filtering and leaves the previous hits in productFilteredArrayList.
     */
    private void performSearch(String search_string, ArrayList<ProductMaster> productMasters) {

        if (productMasters != null) {
            productFilteredArrayList.clear();
            for (int i = 0; i < productMasters.size(); i++) {
                String text = productMasters.get(i).getFld_product_name() != null ? productMasters.get(i).getFld_product_name().trim().toLowerCase() : "";
                if (text.contains(search_string)) {
                    productFilteredArrayList.add(productMasters.get(i));
                }
            }
        }

        // With no hits, the empty buffer is still bound so stale rows disappear, and a toast
        // reports it.
        if (productFilteredArrayList.size() == 0) {
            Toast.makeText(getActivity(), "No Products Found.!", Toast.LENGTH_SHORT).show();
            recyclerAdapter = new ProductsRecyclerAdapter(productFilteredArrayList);
            recyclerView.setAdapter(recyclerAdapter);
            categoryRecyclerAdapter.notifyDataSetChanged();
        } else {
            recyclerAdapter = new ProductsRecyclerAdapter(productFilteredArrayList);
            recyclerView.setAdapter(recyclerAdapter);
            categoryRecyclerAdapter.notifyDataSetChanged();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden only on a successful search, while the input method still
            // accepts text, so the user can see the results.
            if (imm.isAcceptingText()) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            }
        }

    }

    /**
     * Loads the categories for the current season and rebuilds the tabs from scratch. Only
     * seasonId is sent; the outlet and state arguments are not placed in the request. On success
     * it loads classes for the first category at once. Otherwise it empties the product list and
     * shows a toast.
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
            Call<BaseRetroResponse<ArrayList<ProductCategory>>> call = MyRetrofit.getRetrofitAPI().getCategoriesForOrder(params);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<ProductCategory>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<ProductCategory>>> call, Response<BaseRetroResponse<ArrayList<ProductCategory>>> response) {
                    progressDialog.dismiss();
                    if (categoryArrayList != null)
                        categoryArrayList.clear();

                    // Removing the old tabs first keeps repeated season picks from stacking
                    // duplicate tabs.
                    if (tabLayout.getTabCount() > 0)
                        tabLayout.removeAllTabs();

                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            categoryArrayList = response.body().getResult();
                            for (int i = 0; i < categoryArrayList.size(); i++) {
                                tabLayout.addTab(tabLayout.newTab().setText(categoryArrayList.get(i).getFld_category_name()));
                                // The listener is set again on every loop pass. Each call replaces
                                // the previous one, so one listener remains, and it reads the
                                // shared categoryArrayList by tab position.
                                tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                    @Override
                                    public void onTabSelected(TabLayout.Tab tab) {
                                        // Clearing the search box fires the debounced search
                                        // watcher. After 500 ms it rebinds productMasterArrayList,
                                        // which still holds the previous class's products until
                                        // the new class load replaces them.
                                        productAutocomplete.getText().clear();
                                        Season selectedSeason = (Season) spSeasonSelect.getSelectedItem();
                                        if (selectedSeason.getFld_season().equals("SELECT SEASON *")) {
                                            Toast.makeText(getContext(), "Please Select Season..!", Toast.LENGTH_SHORT).show();
                                        } else {
                                            try {
                                                // The category id must parse as an int. A
                                                // non-numeric id is logged and the tab change loads
                                                // nothing. selectedCategoryPosition holds the tab
                                                // index, which the chips compare against.
                                                strCategoryId = String.valueOf(Integer.parseInt(categoryArrayList.get(tab.getPosition()).getFld_category_id()));
                                                selectedCategoryPosition = tab.getPosition();
                                                categoryRecyclerAdapter.notifyDataSetChanged();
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

                            // The first category is loaded without a tab tap, so the class spinner
                            // fills as soon as categories arrive. This id skips the integer parse
                            // that tab taps apply.
                            if (categoryArrayList.size() > 0) {
                                categoryRecyclerAdapter.notifyDataSetChanged();
                                strCategoryId = String.valueOf(categoryArrayList.get(0).getFld_category_id());
                                getClassRecords();
                            }
                        } else {
                            // A failed status empties the shared product list in place, and the
                            // empty adapter clears rows from an earlier season or category.
                            productMasterArrayList.clear();
                            recyclerAdapter = new ProductsRecyclerAdapter(productMasterArrayList);
                            recyclerView.setAdapter(recyclerAdapter);
                            categoryRecyclerAdapter.notifyDataSetChanged();
                            recyclerAdapter.notifyDataSetChanged();
                            Toast.makeText(getActivity(), "No Record Found.!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<ProductCategory>>> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the products of the current category for the chosen dealer, state, season and class.
     * The class id is read again from the spinner at call time, so a call from elsewhere still
     * uses the visible class. Only a null body or a null result counts as failure here; the status
     * flag is not checked.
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
            params.put("dealerStateId", strStateId);
            if (strSeassonId != null) {
                params.put("seasonId", strSeassonId);
            }
            // strSubCategoryId starts as "", so subcategoryId is sent even before any class is
            // picked.
            if (strSubCategoryId != null) {
                params.put("subcategoryId", strSubCategoryId);
            }
            Call<BaseRetroResponse<ArrayList<ProductMaster>>> call = MyRetrofit.getRetrofitAPI().getProductDetailRates(params);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<ProductMaster>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<ProductMaster>>> call, Response<BaseRetroResponse<ArrayList<ProductMaster>>> response) {
                    progressDialog.dismiss();
                    if (response.body() != null && response.body().getResult() != null) {

                        productMasterArrayList = response.body().getResult();
                        // If the search box holds text, the new list is filtered at once, so the
                        // visible filter survives the reload.
                        productName = productAutocomplete.getText().toString().trim();
                        if (productMasterArrayList.size() > 0) {
                            if (productName.length() > 0) {
                                performSearch(productName.trim().toLowerCase(), productMasterArrayList);
                            } else {
                                // The list and the search box are made visible only on this
                                // branch. The filtered branch above relies on them already being
                                // visible.
                                recyclerView.setVisibility(View.VISIBLE);
                                productAutocomplete.setVisibility(View.VISIBLE);
                                recyclerAdapter = new ProductsRecyclerAdapter(productMasterArrayList);
                                recyclerView.setAdapter(recyclerAdapter);
                                categoryRecyclerAdapter.notifyDataSetChanged();
                                recyclerAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty list is still bound, so rows from the previous class do not
                            // linger.
                            Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_SHORT).show();
                            recyclerAdapter = new ProductsRecyclerAdapter(productMasterArrayList);
                            recyclerView.setAdapter(recyclerAdapter);
                        }
                    } else {
                        Toast.makeText(getActivity(), "Something went wrong.!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<ProductMaster>>> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rebinding on resume redraws each row from the cart table, for example after returning from
     * the order screen.
     */
    public void onResume() {
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
        if (recyclerAdapter != null)
            recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Sums the Quantity of every cart row, which the add paths store as packing weight times units
     * per case, so the header shows total weight rather than money. For example, rows of 250.0 and
     * 100.0 display "350.0". An empty cart shows "0.0".
     */
    public void setGrandTotal() {
        try {
            List<TblCartProducts> tblFinalCartList = tblCartProductsDao.loadAll();
            double grandTotal = 0.0D;
            for (int i = 0; i < tblFinalCartList.size(); i++) {
                double totalAmt = (tblFinalCartList.get(i).getQuantity());
                grandTotal += totalAmt;
            }
            tvQty.setText(String.valueOf(grandTotal));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Called when a dealer is chosen. It empties the cart, forgets the saved labels in both the
     * preferences and the fields, reloads the seasons, and hides the tabs, class spinner, search
     * box and product list until a season is picked again. The reset steps run only if the table
     * reads back empty after deleteAll.
     */
    private void clearCartProducts() {
        try {
            tblCartProductsDao.deleteAll();
            if (tblCartProductsDao.loadAll().size() == 0) {
                SharedPreferences sharedPreferences = getContext().getSharedPreferences(
                        "PlaceOrder", Context.MODE_PRIVATE);
                sharedPreferences.edit().clear().commit();
                strspSeasonSelect = "";
                strspDispatchSelect = "";
                strspSubCategories = "";
                getSeason();
                tabLayout.setVisibility(View.GONE);
                spSubCategories.setVisibility(View.GONE);
                productAutocomplete.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Static, so it outlives this view. productsDialog dismisses any copy still showing before it
     * builds a new one, and every selection in the pack size list dismisses it.
     */
    public static Dialog popup_dialog_products;

    /**
     * Lists a product's pack sizes, and selectionCallback reports which one was picked.
     * requestWindowFeature(1) is Window.FEATURE_NO_TITLE. With no pack sizes, the recycler is left
     * without an adapter and the dialog shows just the name and close icon.
     */
    private void productsDialog(ArrayList<ProductDetails> productDetailsList, String strProductName, SelectionCallback selectionCallback) {
        if (popup_dialog_products != null && popup_dialog_products.isShowing()) {
            popup_dialog_products.dismiss();
        }
        popup_dialog_products = new Dialog(getActivity());
        popup_dialog_products.requestWindowFeature(1);
        popup_dialog_products.setContentView(R.layout.dialog_products);
        popup_dialog_products.setCanceledOnTouchOutside(false);
        popup_dialog_products.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RecyclerView productsRecycler = popup_dialog_products.findViewById(R.id.rvProducts);
        TextView productNameView = popup_dialog_products.findViewById(R.id.tvProductName);
        try {
            ImageView img_close = popup_dialog_products.findViewById(R.id.imgClose);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View viewCancel) {
                    popup_dialog_products.dismiss();
                }
            });
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        productNameView.setText(strProductName);
        ProductDetailsRecyclerViewAdapter productDetailsRecyclerViewAdapter = new ProductDetailsRecyclerViewAdapter(productDetailsList, selectionCallback);
        if (productDetailsList.size() > 0) {
            productsRecycler.setHasFixedSize(true);
            productsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            productsRecycler.setItemAnimator(new DefaultItemAnimator());
            productsRecycler.setAdapter(productDetailsRecyclerViewAdapter);
        }

        popup_dialog_products.show();
    }

    /**
     * Binds one row per pack size with weight and rate, and ticks the checkbox when that pack's
     * details id is in the cart. Checking a box or tapping the row reports the position to the
     * callback. Unchecking deletes the cart row first and then reports the removal. The item view
     * type passed is always 0.
     */
    public class ProductDetailsRecyclerViewAdapter extends RecyclerView.Adapter<ProductDetailsRecyclerViewHolder> {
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
        public void onBindViewHolder(ProductDetailsRecyclerViewHolder holder, final int position) {
            holder.tv_weight.setText(String.format("%s %s", productList.get(position).getFld_packing(), productList.get(position).getFld_unit()));
            // The rate shown is the GST-inclusive rate; the MRP text is set and then hidden.
            holder.tv_rate.setText(String.format("₹ %s", productList.get(position).getFld_rate_with_gst()));
            holder.tv_mrp.setText(String.format("₹ %s", productList.get(position).getFld_mrp()));
            holder.tv_mrp.setVisibility(View.GONE);

            try {
                TblCartProducts tblCartProducts = tblCartProductsDao.load(productList.get(position).getFld_product_details_id());
                if (tblCartProducts != null) {
                    holder.checkProduct.setChecked(true);
                } else {
                    holder.checkProduct.setChecked(false);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            try {
                // Checking and unchecking both dismiss the dialog, so each change is one action,
                // and the next open rebuilds the list from the cart.
                holder.checkProduct.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked) {
                            selectionCallback.onItemSelected(0, position);
                            popup_dialog_products.dismiss();
                        } else {
                            tblCartProductsDao.deleteByKey(productList.get(position).getFld_product_details_id());
                            selectionCallback.onItemDeSelected(0, position);
                            popup_dialog_products.dismiss();
                        }
                    }
                });

                // The checked state is set again after the new listener is attached. The state
                // matches the one set above, and CompoundButton notifies only on a change, so this
                // does not fire the listener.
                TblCartProducts tblCartProducts = tblCartProductsDao.load(productList.get(position).getFld_product_details_id());
                if (tblCartProducts != null) {
                    holder.checkProduct.setChecked(true);
                } else {
                    holder.checkProduct.setChecked(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A row tap always counts as a selection, even for a pack already in the cart. The
            // callback then shows the stored values instead of writing a new row.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectionCallback.onItemSelected(0, position);
                    popup_dialog_products.dismiss();
                }
            });

        }

        @Override
        public ProductDetailsRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            v = layoutInflater.inflate(R.layout.spinner_custom_dropdown, parent, false);
            return new ProductDetailsRecyclerViewHolder(v);
        }

        /**
         * Each position gets its own view type, so RecyclerView reuses a holder only for the same
         * position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }


    /**
     * Caches the views of one pack size row, and keeps the whole row as view so a tap anywhere
     * counts as a selection.
     */
    public static class ProductDetailsRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tv_weight, tv_rate, tv_mrp;
        CheckBox checkProduct;
        View view;

        public ProductDetailsRecyclerViewHolder(View itemView) {
            super(itemView);
            tv_weight = itemView.findViewById(R.id.tv_weight);
            tv_rate = itemView.findViewById(R.id.tv_rate);
            tv_mrp = itemView.findViewById(R.id.tv_mrp);
            checkProduct = itemView.findViewById(R.id.checkProduct);
            view = itemView;

        }
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }

    /**
     * Lists scheme types in the scheme dialog. A tap records the type id and closes both the
     * scheme dialog and the dealer dialog. For ids "3" and "1" it also tags the dealer label with
     * the booking kind.
     */
    private class SchemeAdapter extends RecyclerView.Adapter<SchemeRecyclerViewHolder> {
        ArrayList<SchemeTypes> schemeTypesArrayList;

        public SchemeAdapter(ArrayList<SchemeTypes> schemeTypesArrayList) {
            this.schemeTypesArrayList = schemeTypesArrayList;
        }

        @Override
        public SchemeRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            v = layoutInflater.inflate(R.layout.list_item_scheme_type, parent, false);
            return new SchemeRecyclerViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final SchemeRecyclerViewHolder holder, final int position) {
            final SchemeTypes schemeTypes = schemeTypesArrayList.get(position);
            holder.tvSchemeType.setText(schemeTypes.getFldSchemeType());
            holder.llSelectSchemeType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupDialogScheme.dismiss();
                    strSchemeTypeId = schemeTypes.getFldSchemeTypeId();
                    String strSchemeTypeName = schemeTypes.getFldSchemeType();

                    // String.matches needs the whole id to match the pattern, so "4" matches only
                    // the id "4" and not, say, "14".
                    if (strSchemeTypeId.matches("4")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("schemeTypeId", strSchemeTypeId);
                        bundle.putString("schemeTypeName", strSchemeTypeName);
                        bundle.putString("orderType", strUserType);
                        bundle.putString("orderTypeId", strOutletId);
                        bundle.putString("orderTypeId", strOutletId);
                        bundle.putString("strOutletName", strOutletName);
                        bundle.putString("strOutletStateId", strOutletStateId);
                        bundle.putString("strOutletDistrictId", strOutletDistrictId);
                    } else if (strSchemeTypeId.matches("2")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("schemeTypeId", strSchemeTypeId);
                        bundle.putString("schemeTypeName", strSchemeTypeName);
                        bundle.putString("orderType", strUserType);
                        bundle.putString("orderTypeId", strOutletId);
                        bundle.putString("orderTypeId", strOutletId);
                        bundle.putString("strOutletName", strOutletName);
                        bundle.putString("strOutletStateId", strOutletStateId);
                        bundle.putString("strOutletDistrictId", strOutletDistrictId);
                    } else if (strSchemeTypeId.matches("3")) {
                        // The outlet name is shown with the booking kind in brackets. The stored
                        // strOutletName itself is left unchanged.
                        tvDealerName.setText(strOutletName + "(Advance Token Booking)");
                    } else if (strSchemeTypeId.matches("1")) {
                        tvDealerName.setText(strOutletName + "(100% Advance Booking)");
                    }

                    // Assumes showDealerSearchDialog has already created popup_dialog, since that
                    // dialog is closed together with the scheme dialog.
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


    /**
     * Caches the label and the tap area of one dealer search row.
     */
    private static class DealerRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView tvDealerName;
        LinearLayout llSelectDealer;

        private DealerRecyclerViewHolder(View itemView) {
            super(itemView);
            tvDealerName = itemView.findViewById(R.id.tvDealerName);
            llSelectDealer = itemView.findViewById(R.id.llSelectDealer);
        }
    }


    /**
     * Lists dealer search results as "name ( mobile )". A tap makes that dealer the order's
     * outlet, empties the cart and resets the season selection, then closes the search dialog. A
     * dealer whose state is "0" gets a non-cancelable alert, and its OK button leaves this screen.
     */
    private class DealerSearchAdapter extends RecyclerView.Adapter<DealerRecyclerViewHolder> {
        ArrayList<DealerName> dealerNameArrayList;

        public DealerSearchAdapter(ArrayList<DealerName> dealerNameArrayList) {
            this.dealerNameArrayList = dealerNameArrayList;
        }

        @Override
        public DealerRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            v = layoutInflater.inflate(R.layout.list_item_dealer_search, parent, false);
            return new DealerRecyclerViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final DealerRecyclerViewHolder holder, final int position) {
            final DealerName dealerName = dealerNameArrayList.get(position);
            holder.tvDealerName.setText(dealerName.getFld_outlet_name() + " ( " + dealerName.getFldOutletperMobile() + " )");
            holder.llSelectDealer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    strOutletName = dealerName.getFld_outlet_name();
                    // The id, name and state set here are the values the confirm button,
                    // getProducts and the scheme adapter read later.
                    strOutletId = dealerName.getOutlet_id();
                    strOutletStateId = dealerName.getFld_outlet_state();
                    tvDealerName.setText(dealerName.getFld_outlet_name());
                    // Changing the dealer empties the cart, so products priced for one dealer
                    // never carry over into another dealer's order.
                    clearCartProducts();
                    if (strOutletStateId.equals("0")) {
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                // -1 is DialogInterface.BUTTON_POSITIVE, so only the OK button
                                // pops the back stack.
                                if (which == -1) {
                                    getActivity().getSupportFragmentManager().popBackStack();
                                }
                            }
                        };
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("This " + strOutletName + " Information is not filled ..!").setPositiveButton("OK", dialogClickListener)
                                .setCancelable(false).setTitle((CharSequence) "Alert").show();

                    }
                    popup_dialog.dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return dealerNameArrayList != null ? dealerNameArrayList.size() : 0;
        }
    }


    /**
     * Keeps the row view for tap handling, plus the name text and the container whose background
     * marks the selected chip.
     */
    private class CategoryRecyclerViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView tvCategoryName;
        LinearLayout ll_category;

        public CategoryRecyclerViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            tvCategoryName = itemView.findViewById(R.id.tvCategoryName);
            ll_category = itemView.findViewById(R.id.ll_category);
        }
    }

    /**
     * Draws one chip per category. The chip at selectedCategoryPosition gets the selected
     * background. A chip tap records the position and the category id but does not notify or load
     * classes; classes load through tab selection.
     */
    private class CategoryRecyclerAdapter extends RecyclerView.Adapter<CategoryRecyclerViewHolder> {
        @Override
        public CategoryRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            v = layoutInflater.inflate(R.layout.list_item_addproducts_category, parent, false);
            return new CategoryRecyclerViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final CategoryRecyclerViewHolder holder, int position) {
            // Each chip's width follows its text, because width is set to wrap content on every
            // bind.
            ViewGroup.LayoutParams layoutParams = holder.tvCategoryName.getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            holder.tvCategoryName.setLayoutParams(layoutParams); //causes layout update
            holder.tvCategoryName.setText(categoryArrayList.get(position).getFld_category_name().toUpperCase());
            holder.ll_category.setBackground(position == selectedCategoryPosition ? getResources().getDrawable(R.drawable.selected_rounded_tab) : getResources().getDrawable(R.drawable.deselected_rounded_tab));
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

    /**
     * quantityWatcher is kept on the holder so the next bind can remove it before adding a new
     * one.
     */
    private class ProductsRecyclerViewHolder extends RecyclerView.ViewHolder {
        ImageView productImg, imgSubstract, imgAdd;
        TextView tvProductName, tvProductAmount, tvProductDescription, tvSelectedProductWeight, tvSelectedProductRate, tvStrength, tvUnitCase, tvQty, tvTotalQty, tvCaseTotalQty;
        LinearLayout llQuantityAmount, llTotalQuantityAmount;
        ProgressBar progressView;
        Button btnAddToCart;
        TableRow trProductsSelection, trManageQuantity, trEditQuantity;
        EditText etQuantity;
        TextWatcher quantityWatcher;

        public ProductsRecyclerViewHolder(View itemView) {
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
     * Binds one row per product. If any pack size is in the cart, the row shows that pack's
     * quantity, weight, amount and an editable case count. Otherwise it shows an Add to Cart
     * button with the first pack's rate. Adding opens the pack dialog. Editing the count rewrites
     * the cart row after a 500 ms pause.
     */
    private class ProductsRecyclerAdapter extends RecyclerView.Adapter<ProductsRecyclerViewHolder> {
        ArrayList<ProductMaster> productArrayList;

        public ProductsRecyclerAdapter(ArrayList<ProductMaster> productArrayList) {
            this.productArrayList = productArrayList;
        }

        @Override
        public ProductsRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            v = layoutInflater.inflate(R.layout.list_item_add_product, parent, false);
            return new ProductsRecyclerViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ProductsRecyclerViewHolder holder, final int position) {
            final ProductMaster product = productArrayList.get(position);
            // A rebound holder drops the watcher added at its previous bind.
            if (holder.quantityWatcher != null) {
                holder.etQuantity.removeTextChangedListener(holder.quantityWatcher);
            }
            final ArrayList<ProductDetails> productDetailsArrayList = productArrayList.get(position).getProductDetails();
            holder.tvProductName.setText(product.getFld_product_name());
            holder.tvProductDescription.setText(product.getFld_product_short_details());
            // A product with no pack sizes leaves the quantity views as they were; the holder is
            // reused only for this position.
            if (productDetailsArrayList.size() > 0) {
                // Pack sizes are scanned in order. Packs before the first one found in the cart
                // run the default branch, and the loop stops at that first cart pack. For example,
                // with packs [A, B] and only B in the cart, k = 0 fills pack A's defaults and k =
                // 1 overwrites them with B's cart values. With no pack in the cart, every pass
                // writes pack 0's defaults.
                for (int k = 0; k < productDetailsArrayList.size(); k++) {
                    TblCartProducts tblCartProducts = tblCartProductsDao.load(productDetailsArrayList.get(k).getFld_product_details_id());
                    if (tblCartProducts != null) {
                        int selQty = tblCartProducts.getCaseQuantity();
                        double quantity = tblCartProducts.getQuantity();
                        float totalamount = tblCartProducts.getTotalAmount();
                        // The cart values are copied into the in-memory pack so later taps and the
                        // quantity watcher start from what is stored.
                        productDetailsArrayList.get(k).setQuantity(selQty);
                        productDetailsArrayList.get(k).setTotalAmount(totalamount);
                        productDetailsArrayList.get(k).setTotalQuantity(quantity);
                        productDetailsArrayList.get(k).setCaseTotalQuantity(tblCartProducts.getCaseTotalQuantity());
                        holder.tvTotalQty.setText(ClassGlobal.roundTarget(productDetailsArrayList.get(k).getTotalQuantity(), 2));
                        holder.tvQty.setText(ClassGlobal.roundTarget(productDetailsArrayList.get(k).getQuantity(), 2));
                        holder.tvProductAmount.setText(ClassGlobal.roundTarget(productDetailsArrayList.get(k).getTotalAmount(), 2));
                        // The packing text is used as the format pattern, so a plain number such
                        // as "25" comes through unchanged and parses to 25.0. Non-numeric packing
                        // text makes parseDouble throw here.
                        String strPacking = String.format(productDetailsArrayList.get(k).getFld_packing(), "kg");
                        holder.tvSelectedProductWeight.setText(ClassGlobal.roundTarget(Double.parseDouble(strPacking), 2));
                        holder.tvSelectedProductRate.setText(ClassGlobal.roundTarget(productDetailsArrayList.get(k).getFld_rate_with_gst(), 2));
                        holder.tvUnitCase.setText(String.valueOf(productDetailsArrayList.get(k).getFld_units_per_case()));
                        holder.trEditQuantity.setVisibility(View.VISIBLE);
                        holder.btnAddToCart.setVisibility(View.GONE);
                        holder.trManageQuantity.setVisibility(View.GONE);
                        holder.tvProductAmount.setVisibility(View.VISIBLE);
                        holder.llTotalQuantityAmount.setVisibility(View.VISIBLE);
                        holder.tvTotalQty.setText(ClassGlobal.roundTarget(productDetailsArrayList.get(k).getTotalQuantity(), 2));
                        holder.tvCaseTotalQty.setText(String.valueOf(productDetailsArrayList.get(k).getCaseTotalQuantity()));
                        holder.etQuantity.setText(String.valueOf(productDetailsArrayList.get(k).getQuantity()));
                        // Marks which pack size this row shows. The quantity watcher updates only
                        // the pack at this position.
                        productArrayList.get(position).setSelectedProductPosition(k);
                        break;
                    } else {
                        holder.btnAddToCart.setVisibility(View.VISIBLE);
                        holder.trEditQuantity.setVisibility(View.GONE);
                        holder.trManageQuantity.setVisibility(View.GONE);
                        holder.tvProductAmount.setVisibility(View.GONE);
                        holder.tvUnitCase.setText(String.valueOf((productDetailsArrayList.get(0).getFld_units_per_case())));
                        holder.llTotalQuantityAmount.setVisibility(View.GONE);
                        holder.tvProductAmount.setText(String.format("%s", ClassGlobal.roundTarget(productDetailsArrayList.get(0).getFld_rate_with_gst(), 2)));
                        holder.tvSelectedProductWeight.setText(String.format("%s %s", productDetailsArrayList.get(0).getFld_packing(), productDetailsArrayList.get(0).getFld_unit()));
                        holder.tvSelectedProductRate.setText(String.format("(%s)", productDetailsArrayList.get(0).getFld_rate_with_gst()));
                    }
                }
            }

            // The full-screen image is added on top of the content with add, not replace, so this
            // fragment stays underneath and Back returns to it.
            holder.productImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("imagePath", "products/" + product.getFld_product_path());
                    FragmentFullScreenViewImage fragmentFullScreenViewImage = new FragmentFullScreenViewImage();
                    fragmentFullScreenViewImage.setArguments(bundle);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.content_frame, fragmentFullScreenViewImage);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            });
            final String fld_product_picture = product.getFld_product_path();
            // The spinner shows while Picasso loads the image. Both success and error hide it, and
            // on error a placeholder image is shown. An empty or null path shows the placeholder
            // without a request.
            if (fld_product_picture != null && !fld_product_picture.equals("")) {
                String popupImagePath = ClassGlobal.IMAGE_URL + "products/" + fld_product_picture;
                try {
                    holder.progressView.setVisibility(View.VISIBLE);
                    Picasso.get().load(popupImagePath).into(holder.productImg, new com.squareup.picasso.Callback() {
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

            holder.etQuantity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // IME "next" moves focus to the view below. The event counts as handled only
                    // when that move fails, so the default action still runs when focus could not
                    // move.
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        View nextView = v.focusSearch(View.FOCUS_DOWN);
                        if (nextView != null) {
                            handled = !nextView.requestFocus(View.FOCUS_DOWN);
                        }
                    }
                    return handled;
                }
            });

            // A row tap opens the pack dialog once a season is chosen. A pack already in the cart
            // only has its stored case count and amount shown, with no write. A new pack is
            // written as one case, so repeated taps never stack quantities.
            holder.trProductsSelection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Season selectedSeason = (Season) spSeasonSelect.getSelectedItem();
                    if (selectedSeason.getFld_season().equals("SELECT SEASON *")) {
                        Toast.makeText(getContext(), "Please Select Season..!", Toast.LENGTH_SHORT).show();
                    } else {
                        final String strProductName = product.getFld_product_name();
                        productsDialog(productDetailsArrayList, strProductName, new SelectionCallback() {
                            @Override
                            public void onItemSelected(int itemViewType, int positionId) {
                                holder.llQuantityAmount.setVisibility(View.VISIBLE);
                                holder.llTotalQuantityAmount.setVisibility(View.VISIBLE);
                                holder.btnAddToCart.setVisibility(View.GONE);
                                holder.trManageQuantity.setVisibility(View.GONE);
                                holder.tvProductAmount.setVisibility(View.VISIBLE);
                                holder.trEditQuantity.setVisibility(View.VISIBLE);
                                productArrayList.get(position).setSelectedProductPosition(positionId);
                                ProductDetails productDetails2 = productDetailsArrayList.get(positionId);
                                TblCartProducts tblCartProducts = tblCartProductsDao.load(productDetails2.getFld_product_details_id());
                                // An existing cart row keeps its stored values, and only the
                                // labels are refreshed from it.
                                if (tblCartProducts != null) {
                                    holder.tvSelectedProductWeight.setText(String.format("%s %s", productDetails2.getFld_packing(), "kg"));
                                    holder.tvSelectedProductRate.setText(String.format("(%s)", productDetails2.getFld_rate_with_gst()));

                                    holder.tvQty.setText(String.valueOf(tblCartProducts.getCaseQuantity()));
                                    holder.tvProductAmount.setText(String.valueOf(ClassGlobal.roundTarget(tblCartProducts.getTotalAmount(), 2)));
                                    holder.tvCaseTotalQty.setText(String.valueOf(productDetails2.getCaseTotalQuantity()));
                                    // A stored pack whose in-memory case count is still 0 is
                                    // treated as one case.
                                    if (productDetails2.getQuantity() == 0) {
                                        productDetails2.setQuantity(1);
                                    }
                                } else {
                                    holder.tvSelectedProductWeight.setText(String.format("%s %s", productDetails2.getFld_packing(), "kg"));
                                    holder.tvSelectedProductRate.setText(String.format("(%s)", productDetails2.getFld_rate_with_gst()));
                                    // A new selection starts at one case: case total = units per
                                    // case, and amount = GST rate × units per case.
                                    productDetails2.setQuantity(1);
                                    productDetails2.setCaseTotalQuantity(productDetails2.getFld_units_per_case());
                                    productDetails2.setTotalAmount(productDetails2.getFld_rate_with_gst() * Integer.valueOf((productDetails2.getFld_units_per_case())));
                                    double totalquantity = Double.parseDouble((productDetails2.getFld_packing())) * productDetails2.getFld_units_per_case();
                                    holder.tvTotalQty.setText(ClassGlobal.roundTarget(totalquantity, 2));
                                    holder.tvUnitCase.setText(String.valueOf(productDetails2.getFld_units_per_case()));
                                    holder.tvQty.setText(String.valueOf(productDetails2.getQuantity()));
                                    holder.tvProductAmount.setText(String.format("%s", ClassGlobal.roundTarget(productDetails2.getTotalAmount(), 2)));
                                    holder.etQuantity.setText(String.valueOf(productDetails2.getQuantity()));
                                    holder.tvCaseTotalQty.setText(String.valueOf(productDetails2.getCaseTotalQuantity()));


                                    try {
                                        TblCartProducts tblCartProducts1 = new TblCartProducts();
                                        tblCartProducts1.setProductDetailsId(productDetails2.getFld_product_details_id());
                                        tblCartProducts1.setProductId(product.getFld_product_id());
                                        tblCartProducts1.setMrp(productDetails2.getFld_rate_with_gst());
                                        tblCartProducts1.setCaseQuantity(1);
                                        tblCartProducts1.setCaseTotalQuantity(productDetails2.getFld_units_per_case());
                                        // Quantity is the weight of one case, packing times units
                                        // per case. For example, packing "25", units "10" and rate
                                        // 120.0 give Quantity 250.0, CaseTotalQuantity 10 and
                                        // TotalAmount 1200.0.
                                        tblCartProducts1.setQuantity(Double.valueOf((productDetails2.getFld_packing())) * productDetails2.getFld_units_per_case());
                                        tblCartProducts1.setUnitsPerCase(productDetails2.getFld_units_per_case());
                                        tblCartProducts1.setTotalAmount(productDetails2.getFld_rate_with_gst() * Integer.valueOf((productDetails2.getFld_units_per_case())));
                                        tblCartProducts1.setPackingSize(String.format("%s %s", productDetails2.getFld_packing(), "kg"));
                                        tblCartProducts1.setProductName(product.getFld_product_name());
                                        // The category id must parse as an integer. A
                                        // NumberFormatException here skips the insert below, so
                                        // the pack stays out of the cart even though the row
                                        // already shows its values.
                                        tblCartProducts1.setCategoryId(Integer.valueOf(product.getFld_category_id()));
                                        tblCartProducts1.setProductImage(product.getFld_product_path());
                                        tblCartProducts1.setProductDescription(product.getFld_product_short_details());
                                        // insertOrReplace is keyed by the product details id, so
                                        // adding the same pack again overwrites its row instead of
                                        // duplicating it.
                                        tblCartProductsDao.insertOrReplace(tblCartProducts1);
                                        setGrandTotal();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onItemDeSelected(int itemViewType, int positionId) {
                                notifyDataSetChanged();
                            }
                        });
                    }
                }
            });

            // Unlike a row tap, the Add to Cart button always writes a fresh one-case row for the
            // chosen pack. An existing cart row for that pack is overwritten back to one case.
            holder.btnAddToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Season selectedSeason = (Season) spSeasonSelect.getSelectedItem();
                    if (selectedSeason.getFld_season().equals("SELECT SEASON *")) {
                        Toast.makeText(getContext(), "Please Select Season..!", Toast.LENGTH_SHORT).show();
                    } else {
                        String strProductName = product.getFld_product_name();
                        productsDialog(productDetailsArrayList, strProductName, new SelectionCallback() {
                            @Override
                            public void onItemSelected(int itemViewType, int positionId) {
                                holder.btnAddToCart.setVisibility(View.GONE);
                                holder.trManageQuantity.setVisibility(View.GONE);
                                holder.tvProductAmount.setVisibility(View.VISIBLE);
                                holder.llTotalQuantityAmount.setVisibility(View.VISIBLE);
                                holder.trEditQuantity.setVisibility(View.VISIBLE);
                                productArrayList.get(position).setSelectedProductPosition(positionId);
                                ProductDetails productDetails2 = product.getProductDetails().get(positionId);
                                // The in-memory pack is reset to one case with the matching total
                                // weight and amount, so the labels and the stored row agree.
                                productDetails2.setQuantity(1);
                                productDetails2.setTotalQuantity(Double.valueOf((productDetails2.getFld_packing())) * productDetails2.getFld_units_per_case());
                                productDetails2.setTotalAmount(productDetails2.getFld_rate_with_gst() * Integer.valueOf((productDetails2.getFld_units_per_case())));
                                productDetails2.setCaseTotalQuantity(productDetails2.getFld_units_per_case());
                                holder.tvCaseTotalQty.setText(String.valueOf(productDetails2.getCaseTotalQuantity()));
                                holder.tvUnitCase.setText(String.valueOf(productDetails2.getFld_units_per_case()));
                                holder.tvQty.setText(String.valueOf(productDetails2.getQuantity()));
                                holder.tvProductAmount.setText(String.format("%s", ClassGlobal.roundTarget(productDetails2.getTotalAmount(), 2)));
                                double totalquantity = Double.parseDouble((productDetails2.getFld_packing())) * productDetails2.getFld_units_per_case();
                                holder.tvTotalQty.setText(ClassGlobal.roundTarget(totalquantity, 2));
                                holder.tvSelectedProductWeight.setText(String.format("%s %s", productDetails2.getFld_packing(), "kg"));
                                holder.tvSelectedProductRate.setText(String.format("(%s)", productDetails2.getFld_rate_with_gst()));
                                holder.etQuantity.setText(String.valueOf(productDetails2.getQuantity()));
                                // Same one-case values as the row-tap path: amount = rate × units
                                // per case, and Quantity = packing × units per case.
                                try {
                                    TblCartProducts tblCartProducts = new TblCartProducts();
                                    tblCartProducts.setProductDetailsId(productDetails2.getFld_product_details_id());
                                    tblCartProducts.setProductId(product.getFld_product_id());
                                    tblCartProducts.setMrp(productDetails2.getFld_rate_with_gst());
                                    tblCartProducts.setCaseQuantity(1);
                                    tblCartProducts.setCaseTotalQuantity(productDetails2.getFld_units_per_case());
                                    tblCartProducts.setUnitsPerCase(productDetails2.getFld_units_per_case());
                                    tblCartProducts.setTotalAmount(productDetails2.getFld_rate_with_gst() * Integer.valueOf((productDetails2.getFld_units_per_case())));
                                    tblCartProducts.setPackingSize(String.format("%s %s", productDetails2.getFld_packing(), "kg"));
                                    tblCartProducts.setQuantity(Double.valueOf((productDetails2.getFld_packing())) * productDetails2.getFld_units_per_case());
                                    tblCartProducts.setProductName(product.getFld_product_name());
                                    tblCartProducts.setCategoryId(Integer.valueOf(product.getFld_category_id()));
                                    tblCartProducts.setProductImage(product.getFld_product_path());
                                    tblCartProducts.setProductDescription(product.getFld_product_short_details());
                                    tblCartProductsDao.insertOrReplace(tblCartProducts);
                                    setGrandTotal();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onItemDeSelected(int itemViewType, int positionId) {
                                notifyDataSetChanged();
                            }
                        });
                    }
                }
            });


            // Debounced case-count editor. 500 ms after the last edit, it recomputes weight, case
            // total and amount for the pack this row shows and writes them to that pack's cart
            // row. Packs not in the cart are ignored. Nothing is written unless the row has a cart
            // entry at the selected position.
            holder.quantityWatcher = new TextWatcher() {
                private Timer timer = new Timer();
                private final long DELAY = 500;

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() <= 0) {
                        ClassGlobal.hideKeyboard(getActivity());
                    }

                }

                @Override
                public void afterTextChanged(final Editable s1) {
                    try {
                        // The search box text is copied into productName here as well, keeping the
                        // shared field current while quantities are edited.
                        productName = productAutocomplete.getText().toString().trim();
                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(
                                new TimerTask() {
                                    @Override
                                    public void run() {
                                        try {
                                            getActivity().runOnUiThread(new Runnable() {
                                                public void run() {
                                                    // Only the pack size the row shows (the product's
                                                    // selected position) gets the case count from this
                                                    // field, and only when it is in the cart; the other
                                                    // sizes keep their own counts.
                                                    if (productDetailsArrayList.size() > 0) {
                                                        for (int k = 0; k < productDetailsArrayList.size(); k++) {
                                                            TblCartProducts tblCartProducts = tblCartProductsDao.load(productDetailsArrayList.get(k).getFld_product_details_id());
                                                            if (tblCartProducts != null && k == product.getSelectedProductPosition()) {
                                                                try {
                                                                    double quantity = 0.0;
                                                                    double selQty = 0.0;
                                                                    String strQty = "";
                                                                    // A count of "0" only clears the field. strQty stays
                                                                    // "", so Float.valueOf("") below throws and the
                                                                    // catch skips the update. Clearing the field fires
                                                                    // this watcher again, and that pass treats the empty
                                                                    // text as one case, so entering 0 leaves the cart at
                                                                    // one case.
                                                                    if (!holder.etQuantity.getText().toString().trim().equalsIgnoreCase("0")) {
                                                                        if (!holder.etQuantity.getText().toString().trim().isEmpty()) {
                                                                            strQty = holder.etQuantity.getText().toString().trim();
                                                                            // The count must be a whole number. Input such as
                                                                            // "1.5" throws NumberFormatException, which the
                                                                            // outer catch logs, and the cart row is left
                                                                            // unchanged.
                                                                            selQty = Integer.parseInt(strQty);
                                                                            // Weight = cases × packing number × units per case,
                                                                            // read from the stored packing text. For example,
                                                                            // "25 kg" with 10 units and 3 cases gives 3 × 25 ×
                                                                            // 10 = 750.0. A "gm" packing uses the same formula
                                                                            // on its gram number. Any other packing text takes
                                                                            // the case count as the quantity.
                                                                            if (tblCartProducts.getPackingSize().toString().contains("kg")) {
                                                                                quantity = (selQty * Double.valueOf(tblCartProducts.getPackingSize().replace(" kg", "")));
                                                                                quantity = (quantity * tblCartProducts.getUnitsPerCase());
                                                                            } else if (tblCartProducts.getPackingSize().toString().contains("gm")) {
                                                                                quantity = (selQty * Double.valueOf(tblCartProducts.getPackingSize().replace(" gm", "")));
                                                                                quantity = (quantity * tblCartProducts.getUnitsPerCase());
                                                                            } else {
                                                                                quantity = selQty;
                                                                            }
                                                                        } else {
                                                                            // An empty field counts as one case, the same value
                                                                            // the add-to-cart paths store for a new row.
                                                                            strQty = "1";
                                                                            selQty = Integer.parseInt(strQty);
                                                                            if (tblCartProducts.getPackingSize().toString().contains("kg")) {
                                                                                quantity = (selQty * Double.valueOf(tblCartProducts.getPackingSize().replace(" kg", "")));
                                                                                quantity = (quantity * tblCartProducts.getUnitsPerCase());
                                                                            } else if (tblCartProducts.getPackingSize().toString().contains("gm")) {
                                                                                quantity = (selQty * Double.valueOf(tblCartProducts.getPackingSize().replace(" gm", "")));
                                                                                quantity = (quantity * tblCartProducts.getUnitsPerCase());
                                                                            } else {
                                                                                quantity = selQty;
                                                                            }
                                                                        }
                                                                    } else {
                                                                        holder.etQuantity.setText("");
                                                                    }
                                                                    // Amount = units per case × GST rate × cases. For
                                                                    // example, 10 × 120.0 × 3 = 3600.0, computed in
                                                                    // float.
                                                                    float totalamount = (productDetailsArrayList.get(k).getFld_units_per_case() * productDetailsArrayList.get(k).getFld_rate_with_gst() * Float.valueOf(strQty));
                                                                    productDetailsArrayList.get(k).setQuantity(Integer.parseInt(strQty));
                                                                    productDetailsArrayList.get(k).setTotalAmount(totalamount);
                                                                    productDetailsArrayList.get(k).setTotalQuantity(quantity);
                                                                    // Case total = units per case × cases, for example
                                                                    // 10 × 3 = 30, truncated to int.
                                                                    productDetailsArrayList.get(k).setCaseTotalQuantity((int) (tblCartProducts.getUnitsPerCase() * selQty));
                                                                    holder.tvTotalQty.setText(ClassGlobal.roundTarget(productDetailsArrayList.get(k).getTotalQuantity(), 2));
                                                                    holder.tvCaseTotalQty.setText(String.valueOf(productDetailsArrayList.get(k).getCaseTotalQuantity()));
                                                                    holder.tvProductAmount.setText(String.format("%s", ClassGlobal.roundTarget(productDetailsArrayList.get(k).getTotalAmount(), 2)));

                                                                    try {
                                                                        tblCartProducts.setQuantity(quantity);
                                                                        tblCartProducts.setTotalAmount(totalamount);
                                                                        tblCartProducts.setCaseQuantity((int) (selQty));
                                                                        tblCartProducts.setCaseTotalQuantity((int) (tblCartProducts.getUnitsPerCase() * selQty));
                                                                        // update rewrites the existing cart row in place,
                                                                        // and setGrandTotal then refreshes the weight total
                                                                        // in the header.
                                                                        tblCartProductsDao.update(tblCartProducts);
                                                                        setGrandTotal();
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                } catch (NumberFormatException e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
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
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
            };
            // The watcher is attached last, so the setText calls above in this bind do not trigger
            // a cart update.
            holder.etQuantity.addTextChangedListener(holder.quantityWatcher);
        }

        @Override
        public int getItemCount() {
            return productArrayList != null ? productArrayList.size() : 2;
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // As in the pack size adapter, each position has its own view type, so a product row's
            // holder is reused only for that same position.
            return position;
        }

    }
}
