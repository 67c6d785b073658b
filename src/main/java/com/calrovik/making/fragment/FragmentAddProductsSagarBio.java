/*
 * Builds a cart of product packings for an order. Categories from the server become tabs; the
 * selected tab loads that category's products for the chosen outlet, or for the distributor's own
 * account, and each packing can be added to the greenDAO cart table and edited by case count.
 * Product rows read their state back from that table on every bind, and setGrandTotal sums its
 * quantities into the header. A debounced search fills a drop-down whose choice sets the outlet
 * and state ids sent with the product request. Confirming opens the order fragment with those ids
 * and saves them in the "PlaceOrder" preferences, which onCreateView restores when AddmoreItem is
 * "Yes".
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
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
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
import com.calrovik.greendaodb.TblCartProducts;
import com.calrovik.greendaodb.TblCartProductsDao;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.DealerName;
import com.calrovik.model.DealerReatailerWorkType;
import com.calrovik.model.FarmerDiscussionClass;
import com.calrovik.model.ProductCategory;
import com.calrovik.model.ProductDetails;
import com.calrovik.model.ProductMaster;
import com.calrovik.model.SchemeTypes;
import com.calrovik.utils.App;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.FragmentCalback;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.SelectionCallback;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentAddProductsSagarBio extends Fragment implements FragmentCalback {

    boolean isAutoCompleteTextSearched = false;
    String categgory;
    String strPausestatusIs = "No";
    String strDistributorStateId = "";
    public String DistributorsaveID;
    String strPauseTime = "null";
    String strToDistributorId = "";
    String strToStateId = "";
    /**
     * Holds the saved "AddmoreItem" flag. Only the exact value "Yes" makes onCreateView restore
     * the saved dealer, state, category and outlet ids; any other value leaves those fields at
     * their defaults.
     */
    String straddmoreItem;
    private SharedPreferences prefs1;
    boolean isClick = false;
    View rootView;
    private ArrayAdapter<DealerReatailerWorkType> toDistributorArrayAdapter;
    /**
     * Drop-down adapter that both distributor searches install through parseResponseToData. The
     * item-click listener on the distributor field reads the chosen outlet from it by position, so
     * it has to be the adapter currently attached to that field.
     */
    private ArrayAdapter<DealerReatailerWorkType> toDistributorForAjaxArrayAdapter;
    private Spinner spDispatchSelect;
    private ArrayAdapter<DealerName> RetailerArrayAdapter;
    ArrayAdapter<FarmerDiscussionClass> subcategoryArrayAdapter;
    DealerSearchAdapter dealerSearchAdapter;
    AutoCompleteTextView productAutocomplete, atvToDistributorName;
    TextView tvQty, tvDealerName, tvHeaderText;
    /**
     * Snapshot of every cart row, taken each time confirm is pressed; its size decides whether the
     * order screen opens straight away.
     */
    List<TblCartProducts> productArrayListnew = new ArrayList<>();
    ImageView ivFragmentHeader, tvClose;
    EditText mSearchBox;
    ProductsRecyclerAdapter recyclerAdapter;
    /**
     * Created once with the fragment and never replaced. It reads the categoryArrayList field on
     * every bind, so assigning a new list to that field is enough, provided a notify call follows.
     */
    CategoryRecyclerAdapter categoryRecyclerAdapter = new CategoryRecyclerAdapter();
    ArrayList<ProductCategory> categoryArrayList = new ArrayList<>();
    /**
     * Index into categoryArrayList of the highlighted category. Both the tab listener and a
     * category chip tap set it, and CategoryRecyclerAdapter compares each position against it to
     * pick the selected or deselected background.
     */
    int selectedCategoryPosition = 0;
    /**
     * Result list of performSearch. It is cleared and refilled on each search, and the adapter
     * built from it keeps this same list object rather than a copy.
     */
    ArrayList<ProductMaster> productFilteredArrayList = new ArrayList<>();
    Context mContext;
    RecyclerView recyclerView, recyclerViewCategories, recyclerViewDealerSearch, mRecyclerViewSchemeType;
    TableRow trSubCategory;
    Button btnConfirmOrder;
    SchemeAdapter schemeAdapter;
    ImageView ivClose;
    FragmentCalback fragmentCalback;
    TabLayout tabLayout;
    TextView tvPlaceOrderMenuTitle;
    String strOutletStateId = "";

    /**
     * Stores a listener supplied from outside. This class also implements FragmentCalback itself
     * and hands itself to the place-order fragment it opens.
     */
    public void setFragmentCalback(FragmentCalback fragmentCalback) {
        this.fragmentCalback = fragmentCalback;
    }

    String strOutletDistrictId = "";
    String productName = "";
    String strUserId = "";
    /**
     * Outlet the order is for. It is set from a drop-down choice, a dealer search row or the saved
     * preferences, and init replaces it with the user's own id when no dealer is marked selected.
     * Non-distributor logins send it as dealerId, and the order screen receives it as retailerId.
     */
    String strOutletId = "";
    String strStateIdUpdated = "";
    String strStateId = "";
    String strUserType = "";
    String strUserName = "";
    String s1;
    /**
     * Category whose products getProducts requests. The tab listener stores it as a normalized
     * integer string, while getCategories and a category chip tap store the raw id from the
     * server.
     */
    String strCategoryId = "";
    String strOutletName = "";
    String strSchemeTypeId = "";
    /**
     * Products of the current category as the last getProducts reply delivered them. The product
     * search filters this list, and an empty search shows it unfiltered.
     */
    ArrayList<ProductMaster> productMasterArrayList = new ArrayList<>();
    ArrayList<DealerName> dealerArrayList = new ArrayList<>();
    /**
     * Last distributor search result. The search watcher only queries the server while this list
     * is empty, so it is cleared when the search text becomes empty or when a search reply is
     * unsuccessful.
     */
    ArrayList<DealerReatailerWorkType> disArrayList = new ArrayList<>();
    ArrayList<SchemeTypes> schemeArrayList = new ArrayList<>();
    ArrayList<FarmerDiscussionClass> subCategoryArrayList = new ArrayList<>();
    ArrayList<DealerName> retailerArrayList = new ArrayList<>();
    ClassConnectionDetector cd;
    TblCartProductsDao tblCartProductsDao;

    Dialog popupDialogScheme, popup_dialog;
    String strspSeasonSelect = "";
    String strspSubCategories = "";
    String strDistributorSelectId = "";
    String loginType;
    /**
     * State of the chosen outlet. For logins other than Distributor it is sent as dealerStateId
     * with the product request.
     */
    String strStateSelectId = "";
    String strSelectedId = "";
    String distributorSelectname;
    String strToDistributorName;
    String user_district_id = "";
    String user_state_id = "";
    public Handler handler;
    FarmerDiscussionClass productObject;
    /**
     * Static so the packing adapter's callbacks can close the dialog. productsDialog dismisses any
     * dialog still showing before it opens a new one, so this field tracks a single packing dialog
     * at a time.
     */
    public static Dialog popup_dialog_products;

    /**
     * Time of the last accepted confirm tap, taken from SystemClock.elapsedRealtime. Taps arriving
     * within 2000 ms of it are ignored.
     */
    private long mLastClickTime = 0;
    /**
     * Becomes 1 once an entry is chosen from the distributor drop-down. After that,
     * parseResponseToData still stores search results but no longer installs or opens the
     * drop-down.
     */
    int click = 0;
    ActHome actHome;
    String strSubCategoryId;

    /**
     * Redraws every product row on return, so each row re-reads its cart state from the table in
     * onBindViewHolder rather than relying on the values cached in the lists.
     */
    @Override
    public void onResume() {
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.xml_add_products, container, false);

        ClassGlobal.getAppInfo(getActivity());
        cd = new ClassConnectionDetector(getActivity());
        actHome = (ActHome) getActivity();

        // Runs before the restore below. init needs the inflated rootView, and it creates the cart
        // DAO that the empty-cart check right after depends on.
        init();

        // An empty cart means no order is in progress, so the saved place-order state is wiped.
        // With AddmoreItem gone, the restore below is skipped and the screen starts fresh.
        if (tblCartProductsDao.loadAll().size() == 0) {
            SharedPreferences prefs = this.getContext().getSharedPreferences("PlaceOrder", Context.MODE_PRIVATE);
            prefs.edit().clear().commit();
        }

        SharedPreferences prefs = getActivity().getSharedPreferences("PlaceOrder", Context.MODE_PRIVATE);
        if (prefs != null) {
            // Defaults to an empty string, so a missing or cleared preference reads as "no
            // restore" in the check below.
            straddmoreItem = prefs.getString("AddmoreItem", "");
        }
        // Only "Yes", written by the confirm path that found cart rows, brings back the dealer,
        // state, category and outlet ids. The "No" written by the other confirm path keeps the
        // saved values on disk but does not restore them.
        if (straddmoreItem.equals("Yes")) {
            straddmoreItem = prefs.getString("AddmoreItem", "");
            strStateId = prefs.getString("stateId", "");
            strDistributorSelectId = prefs.getString("distributorSelectId", "");
            distributorSelectname = prefs.getString("distributorSelectname", "");
            strCategoryId = prefs.getString("strCategoryId", "");
            strOutletId = prefs.getString("strOutletId", "");
            strStateSelectId = prefs.getString("strStateSelectId", "");
            // Setting the text fires the distributor search watcher that init attached. After its
            // 2 second delay, it searches again if the name is longer than two characters and
            // disArrayList is empty.
            atvToDistributorName.setText(distributorSelectname);
        }

        return rootView;
    }


    /**
     * Reads the login from the "CalroVik" preferences, wires the views and watchers,
     * starts the category load and stores the order type. The cart DAO is fetched before any
     * adapter can bind rows.
     */
    private void init() {
        prefs1 = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);

        atvToDistributorName = rootView.findViewById(R.id.atvToDistributorName);
        ivFragmentHeader = rootView.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootView.findViewById(R.id.tvHeaderText);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        tvDealerName = rootView.findViewById(R.id.tvDealerName);


        // Toggles the navigation drawer held in ActHome's static field: it closes the drawer when
        // it is open on the left side and opens it otherwise.
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        // Every login value defaults to the string "0" when missing. An unset loginType therefore
        // matches neither the Distributor nor the Dealer/Retailer checks that follow.
        SharedPreferences prefs = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        strUserId = prefs.getString("user_id", "0");
        strUserType = prefs.getString("user_type", "0");
        strUserName = prefs.getString("user_name", "0");
        user_district_id = prefs.getString("user_District", "0");
        user_state_id = prefs.getString("user_state", "0");
        loginType = prefs.getString("loginType", "0");

        // All three branches set the same title. Only a Distributor login also makes the
        // distributor field non-clickable and non-focusable, because its own name fills that field
        // just below.
        try {
            if (loginType.equals("Dealer/Retailer")) {
                tvHeaderText.setText("Place Order");
            } else if (loginType.equals("Distributor")) {
                atvToDistributorName.setClickable(false);
                atvToDistributorName.setFocusable(false);
                tvHeaderText.setText("Place Order");
            } else {
                tvHeaderText.setText("Place Order");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A distributor orders as itself, so its own name fills the search field. This runs before
        // the search watcher is attached further down, so the name does not start a distributor
        // search.
        if (loginType.equals("Distributor")) {
            atvToDistributorName.setText(strUserName);
            strToDistributorName = strUserName;
        }

        mContext = rootView.getContext();
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerViewCategories = rootView.findViewById(R.id.recyclerViewCategories);
        btnConfirmOrder = rootView.findViewById(R.id.btnConfirmOrder);
        productAutocomplete = rootView.findViewById(R.id.productAutocomplete);
        tvQty = rootView.findViewById(R.id.tvQty);


        // Every cart read and write in this class goes through this DAO, and rows are keyed by the
        // packing's product detail id. The application context is cast to App to reach the
        // session.
        tblCartProductsDao = ((App) getActivity().getApplicationContext()).getDaoSession().getTblCartProductsDao();
        trSubCategory = rootView.findViewById(R.id.trSubCategoryPlaceOrder);

        // Starts the category request while the rest of the views are still being wired. Its reply
        // is delivered later on the main thread, after init has returned.
        getCategories();

        // Debounces the distributor search. Each edit cancels the pending Timer and schedules a
        // new task, so only the text left after 2000 ms without further typing is searched.
        atvToDistributorName.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            private final long DELAY = 2000; // in ms

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                try {
                    // The trimmed name is kept in a field because the delayed task reads it later.
                    // An edit made in the meantime replaces it, so the task always searches the
                    // latest text.
                    strToDistributorName = atvToDistributorName.getText().toString().trim();
                    // Clearing the field empties the last result, so the next search is allowed to
                    // query the server again once three or more characters are typed.
                    if ((strToDistributorName.isEmpty()) || (strToDistributorName.length() == 0)) {
                        disArrayList.clear();
                    }
                    // A cancelled Timer cannot schedule again, so a fresh Timer replaces it on
                    // every edit.
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // The task runs on the Timer's own thread. It returns early when the
                            // fragment is detached, and otherwise moves the work to the UI thread,
                            // where the views and the progress dialog are touched.
                            FragmentActivity activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    try {

                                        // A search needs at least three characters: "abc" starts a
                                        // search, while "ab" does nothing.
                                        if (strToDistributorName.length() > 2) {

                                            // A Dealer/Retailer login searches by the user's
                                            // district. Every other login searches by user id and
                                            // type, with the dealer type set to Distributor.
                                            // Neither search runs while an earlier result is still
                                            // held in disArrayList.
                                            if (loginType.equals("Dealer/Retailer")) {

                                                if (disArrayList.size() == 0) {
                                                    getMultipleDistributor(strToDistributorName);
                                                }

                                            } else {
                                                if (disArrayList.size() == 0) {
                                                    getMultipleDistributorUpdatedForAjax(strToDistributorName, strUserType);
                                                }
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

        // Choosing an entry takes its outlet id and state, hides the sub-category row and reloads
        // the categories, whose first tab then requests products for this outlet. It also repeats
        // the distributor search. click becomes 1 before that search's reply arrives, so the reply
        // no longer reopens the drop-down.
        atvToDistributorName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                strOutletId = toDistributorForAjaxArrayAdapter.getItem(position).getFld_outlet_id();
                strStateSelectId = toDistributorForAjaxArrayAdapter.getItem(position).getFld_outlet_state();
                trSubCategory.setVisibility(View.GONE);
                getCategories();
                getMultipleDistributor(strToDistributorName);
                click = 1;
            }
        });

        // Categories scroll horizontally. The product list below is vertical, and its adapter is
        // replaced each time products load or are filtered.
        LinearLayoutManager mLayoutManagerTrans = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        recyclerViewCategories.setLayoutManager(mLayoutManagerTrans);
        recyclerViewCategories.setAdapter(categoryRecyclerAdapter);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);

        // Filters the loaded products by name after 500 ms without typing. An empty search
        // restores the full list of the current category.
        productAutocomplete.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            private final long DELAY = 500; // in ms

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                try {
                    productName = productAutocomplete.getText().toString().trim();

                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                // Moves back to the UI thread, because adapters, toasts and the
                                // keyboard must be handled there.
                                getActivity().runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (productName.length() > 0) {
                                            // Lowercases the term to match performSearch, which
                                            // lowercases each product name before its substring
                                            // test.
                                            performSearch(productName.trim().toLowerCase(), productMasterArrayList);
                                        } else {
                                            recyclerAdapter = new ProductsRecyclerAdapter(productMasterArrayList);
                                            recyclerView.setAdapter(recyclerAdapter);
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

        // Ignores any tap that comes within 2000 ms of the last accepted one. For example, a
        // second tap 1500 ms after the first is dropped, so a double tap opens the order screen
        // only once.
        btnConfirmOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The cart table, not the rows on screen, decides whether there is anything to
                // order.
                productArrayListnew = tblCartProductsDao.loadAll();

                System.out.println("productArrayListnew_size=" + productArrayListnew);
                // With at least one cart row, the order screen opens and AddmoreItem is saved as
                // "Yes", so coming back here restores the chosen dealer and category.
                if (productArrayListnew.size() >= 1) {

                    // Marks the dealer as chosen in a static flag. On the next build of this view,
                    // init reads it and keeps strOutletId instead of replacing it with the user's
                    // id.
                    ClassGlobal.ISDealerSelected = true;
                    // The order screen receives the outlet id under both retailerId and
                    // distributorSelectId, and the outlet's state under stateId.
                    Bundle data = new Bundle();
                    data.putString("retailerId", strOutletId);
                    data.putString("retailerName", strOutletName);
                    data.putString("stateId", strOutletStateId);
                    data.putString("distributorSelectId", strOutletId);
                    Fragment fragment = new FragmentPlaceOrderSagarBio();
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    fragment.setArguments(data);
                    ((FragmentPlaceOrderSagarBio) fragment).setFragmentCalback(FragmentAddProductsSagarBio.this);
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Replacing the content frame and adding the transaction to the back stack
                    // lets Back return here. Returning rebuilds this view through onCreateView on
                    // the same instance.
                    transaction.replace(R.id.content_frame, fragment);
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.addToBackStack(null);
                    transaction.commit();

                    // The selection is saved with commit, which writes synchronously, so it is on
                    // disk before the next onCreateView reads it.
                    SharedPreferences prefs2 = getActivity().getSharedPreferences("PlaceOrder", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs2.edit();
                    editor.putString("spSeasonSelect", "");
                    editor.putString("AddmoreItem", "Yes");
                    editor.putString("stateId", String.valueOf(strStateId));
                    editor.putString("distributorSelectId", String.valueOf(strDistributorSelectId));
                    editor.putString("distributorSelectname", String.valueOf(strToDistributorName));
                    editor.putString("strCategoryId", String.valueOf(strCategoryId));
                    editor.putString("strOutletId", String.valueOf(strOutletId));
                    editor.putString("strStateSelectId", String.valueOf(strStateSelectId));
                    editor.commit();
                } else {
                    // With an empty cart, an empty search field first asks for a dealer to be
                    // chosen.
                    if (atvToDistributorName.getText().toString().isEmpty()) {
                        Toast.makeText(getActivity(), "Please Select Dealer", Toast.LENGTH_SHORT).show();
                    } else if ((tblCartProductsDao.loadAll().size() > 0 && !strOutletId.isEmpty())) {
                        ClassGlobal.ISDealerSelected = true;
                        Bundle data = new Bundle();
                        data.putString("retailerId", strOutletId);
                        data.putString("retailerName", strOutletName);
                        data.putString("stateId", strOutletStateId);
                        data.putString("distributorSelectId", strOutletId);
                        Fragment fragment = new FragmentPlaceOrderSagarBio();
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        fragment.setArguments(data);
                        ((FragmentPlaceOrderSagarBio) fragment).setFragmentCalback(FragmentAddProductsSagarBio.this);
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.content_frame, fragment);
                        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        transaction.addToBackStack(null);
                        transaction.commit();

                        SharedPreferences prefs2 = getActivity().getSharedPreferences("PlaceOrder", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs2.edit();
                        editor.putString("spSeasonSelect", "");
                        editor.putString("AddmoreItem", "No");
                        editor.putString("stateId", String.valueOf(strStateId));
                        editor.putString("distributorSelectId", String.valueOf(strDistributorSelectId));
                        editor.putString("distributorSelectname", String.valueOf(strToDistributorName));
                        editor.putString("strCategoryId", String.valueOf(strCategoryId));
                        editor.putString("strOutletId", String.valueOf(strOutletId));
                        editor.putString("strStateSelectId", String.valueOf(strStateSelectId));
                        editor.commit();
                    } else if (strOutletId.isEmpty()){
                        Toast.makeText(getActivity(), "Please select Dealer", Toast.LENGTH_SHORT).show();
                    }else {
                        new AlertDialog.Builder(getActivity())
                                .setMessage("Yet No Products Added in Cart.!")
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setCancelable(false).setTitle(getResources().getString(R.string.app_name)).show();
                    }
                }
            }
        });

        // Records which outlet and user type the order is for, under orderTypeId and orderType in
        // the "CalroVik" preferences. When ISDealerSelected is set, strOutletId is stored as it
        // stands at this point, which is before onCreateView restores the saved outlet.
        if (ClassGlobal.ISDealerSelected) {
            tvDealerName.setText(strOutletName);
            SharedPreferences prefs2 = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs2.edit();
            editor.putString("orderTypeId", strOutletId);
            editor.putString("orderType", strUserType);
            editor.commit();
        } else {
            // Without a selected dealer, the user's own id becomes the outlet. It is what
            // getProducts sends as dealerId for non-distributor logins until a dealer is chosen.
            strOutletId = strUserId;
            tvDealerName.setText(strOutletName);

            SharedPreferences prefs2 = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs2.edit();
            editor.putString("orderTypeId", strOutletId);
            editor.putString("orderType", strUserType);
            editor.commit();
        }
        // Shows the cart's current total as soon as the view is built, before any products have
        // loaded.
        setGrandTotal();
    }

    /**
     * Deletes every cart row. The null check covers a call made before init has fetched the DAO,
     * and any DAO error is printed and ignored.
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
     * Searches outlets for an order by user id, user type and search text, behind a blocking
     * progress dialog. A successful reply fills the dealer search list through
     * parseResponseFormData. An unsuccessful one shows the server's message, or the app's error
     * text when there is none, then clears the search box and the old results. A network failure
     * only closes the dialog.
     */
    public void getDealerDetails(final String strSearchText, final String typeName) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("user_id", strUserId);
            map.put("userType", typeName);
            map.put("searchText", strSearchText);
            Call<BaseRetroResponse<ArrayList<DealerName>>> call = MyRetrofit.getRetrofitAPI().getTalukaWiseOutletForOrder(map);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<DealerName>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<DealerName>>> call, Response<BaseRetroResponse<ArrayList<DealerName>>> response) {
                    String message;
                    dialog.dismiss();
                    if (response.body() != null && response.body().getStatus()) {
                        parseResponseFormData(response.body());

                    } else {
                        if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                            message = response.body().getMessage();
                        } else {
                            message = getResources().getString(R.string.error_message);
                        }
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        mSearchBox.setText("");
                        dealerArrayList.clear();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<DealerName>>> call, Throwable t) {

                    dialog.dismiss();
                }
            });
        } catch (Exception ex) {
            dialog.dismiss();
            ex.printStackTrace();
            Toast.makeText(getActivity(), ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Installs the returned outlets in the dealer search list. It expects a non-null message, and
     * a body whose message is empty is ignored even if it carries results.
     */
    private void parseResponseFormData(BaseRetroResponse<ArrayList<DealerName>> body) {
        if (body != null && !body.getMessage().isEmpty()) {
            try {
                // The new adapter keeps a reference to this same list object, so later changes to
                // dealerArrayList show in its rows once they are redrawn.
                dealerArrayList = body.getResult();
                dealerSearchAdapter = new DealerSearchAdapter(dealerArrayList);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                recyclerViewDealerSearch.setLayoutManager(linearLayoutManager);
                recyclerViewDealerSearch.setAdapter(dealerSearchAdapter);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void sendMessageToParent(boolean isFromChildFragment) {
        if (isFromChildFragment) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows scheme types in the scheme list without the first entry of the server's result, so a
     * reply with four types lists three. An empty result makes remove(0) throw; the exception is
     * caught and the list view keeps its previous adapter.
     */
    private void parseResponseSchemeData(BaseRetroResponse<ArrayList<SchemeTypes>> body) {
        if (body != null && !body.getMessage().isEmpty()) {
            try {
                schemeArrayList = body.getResult();
                schemeArrayList.remove(0);
                schemeAdapter = new SchemeAdapter(schemeArrayList);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                mRecyclerViewSchemeType.setLayoutManager(linearLayoutManager);
                mRecyclerViewSchemeType.setAdapter(schemeAdapter);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Case-insensitive substring filter over product names. With the term "mix", a product named "
     * Zinc MIX " is trimmed and lowercased to "zinc mix" and kept, while one with a null name
     * becomes "" and is dropped. A null source list skips the loop, leaving the filtered list as
     * the last search left it.
     */
    private void performSearch(String strSearchText, ArrayList<ProductMaster> productArrayList) {
        if (productArrayList != null) {
            productFilteredArrayList.clear();
            for (int i = 0; i < productArrayList.size(); i++) {
                String strProductName = (productArrayList.get(i).getFld_product_name() != null) ? productArrayList.get(i).getFld_product_name().trim().toLowerCase() : "";
                if (strProductName.contains(strSearchText)) {
                    productFilteredArrayList.add(productArrayList.get(i));
                }
            }
        }

        // Both outcomes install a new adapter over the same filtered list. Only a match also hides
        // the keyboard, and only while the input method is accepting text.
        if (productFilteredArrayList.size() == 0) {
            Toast.makeText(getActivity(), "No Products Found.!", Toast.LENGTH_SHORT).show();
            recyclerAdapter = new ProductsRecyclerAdapter(productFilteredArrayList);
            recyclerView.setAdapter(recyclerAdapter);
            // Redraws the category chips so the highlight follows selectedCategoryPosition.
            categoryRecyclerAdapter.notifyDataSetChanged();
        } else {
            recyclerAdapter = new ProductsRecyclerAdapter(productFilteredArrayList);
            recyclerView.setAdapter(recyclerAdapter);
            categoryRecyclerAdapter.notifyDataSetChanged();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isAcceptingText()) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * Fetches product categories with an empty request map and rebuilds the tabs from them, behind
     * a blocking progress dialog. The old list and tabs are dropped before the reply is checked,
     * so an unsuccessful reply leaves no tabs and an empty product list.
     */
    private void getCategories() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            HashMap<String, String> map = new HashMap<>();

            Call<BaseRetroResponse<ArrayList<ProductCategory>>> call = MyRetrofit.getRetrofitAPI().getCategoriesForOrder(map);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<ProductCategory>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<ProductCategory>>> call, Response<BaseRetroResponse<ArrayList<ProductCategory>>> response) {
                    dialog.dismiss();
                    if (categoryArrayList != null) {
                        categoryArrayList.clear();
                    }
                    if (tabLayout.getTabCount() > 0) {
                        tabLayout.removeAllTabs();
                    }
                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            categoryArrayList = response.body().getResult();
                            // The first category id is read before anything else. An empty result
                            // throws here, and the catch below shows the error text without adding
                            // any tabs.
                            categgory = categoryArrayList.get(0).getFld_category_id();
                            // The product list, search field and tabs become visible only after
                            // categories have arrived.
                            recyclerView.setVisibility(View.VISIBLE);
                            if (recyclerView.getVisibility() == View.VISIBLE) {
                                productAutocomplete.setVisibility(View.VISIBLE);
                                tabLayout.setVisibility(View.VISIBLE);
                            }
                            System.out.println("visible==" + categgory);

                            // The same listener is set once per category. Each call replaces the
                            // previous listener, so exactly one stays attached.
                            for (int i = 0; i < categoryArrayList.size(); i++) {
                                tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                    @Override
                                    public void onTabSelected(TabLayout.Tab tab) {
                                        // A new category starts with an empty product search, so
                                        // the getProducts reply shows the whole category rather
                                        // than a filtered part.
                                        productAutocomplete.getText().clear();
                                        try {
                                            selectedCategoryPosition = tab.getPosition();
                                            // The id passes through Integer.parseInt, so "07" is
                                            // stored and sent as "7". A non-numeric id throws
                                            // NumberFormatException, which is caught, and then no
                                            // products are requested.
                                            strCategoryId = String.valueOf(Integer.parseInt(categoryArrayList.get(selectedCategoryPosition).getFld_category_id()));
                                            System.out.println("strCategoryId==" + strCategoryId);
                                            getProducts(strOutletId, strOutletStateId);
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onTabUnselected(TabLayout.Tab tab) {

                                    }

                                    @Override
                                    public void onTabReselected(TabLayout.Tab tab) {

                                    }
                                });
                                // Adding the first tab to an empty TabLayout selects it. The
                                // listener set above therefore fires for position 0 and requests
                                // that category's products without a tap.
                                tabLayout.addTab(tabLayout.newTab().setText(categoryArrayList.get(i).getFld_category_name()));
                            }

                            // After the tabs exist, the first category's raw id replaces whatever
                            // the tab listener stored, without the integer round-trip.
                            if (categoryArrayList.size() > 0) {
                                categoryRecyclerAdapter.notifyDataSetChanged();
                                strCategoryId = String.valueOf(categoryArrayList.get(0).getFld_category_id());
                            }
                        } else {
                            // An unsuccessful reply empties the product list and installs a new
                            // empty adapter over it.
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

                // A network failure only closes the dialog. The tabs and list stay as they were,
                // because they are cleared only inside onResponse.
                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<ProductCategory>>> call, Throwable t) {

                    dialog.dismiss();
                }
            });
        } catch (Exception ex) {
            dialog.dismiss();
        }
    }

    /**
     * Requests the products and packing rates of strCategoryId for one dealer, behind a blocking
     * progress dialog. A Distributor login sends its own user id and state. Any other login sends
     * the outlet id passed in and strStateSelectId, both of which stay empty until an outlet has
     * been chosen or restored.
     */
    private void getProducts(String strOutletId, String strStateId) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            HashMap<String, String> map = new HashMap<>();
            // The category comes from the field, so callers must set strCategoryId before calling.
            map.put("categoryId", strCategoryId);
            System.out.println("category=" + strCategoryId);
            if (loginType.equals("Distributor")) {
                map.put("dealerId", strUserId);
            } else {
                map.put("dealerId", strOutletId);
            }
            if (loginType.equals("Distributor")) {
                map.put("dealerStateId", user_state_id);
            } else {
                map.put("dealerStateId", strStateSelectId);
            }

            Iterator it = map.entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                String key = (String) pair.getKey();
                String value = (String) pair.getValue();

            }
            Call<BaseRetroResponse<ArrayList<ProductMaster>>> call = MyRetrofit.getRetrofitAPI().getProductDetailRates(map);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<ProductMaster>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<ProductMaster>>> call, Response<BaseRetroResponse<ArrayList<ProductMaster>>> response) {
                    dialog.dismiss();
                    // Any non-null body is used regardless of its status flag; its result list
                    // replaces productMasterArrayList.
                    if (response.body() != null) {

                        productMasterArrayList = response.body().getResult();
                        System.out.println("productMasterArrayList=" + productMasterArrayList.size());
                        // Reads the search text at reply time, so a term typed while products were
                        // loading filters the new list at once.
                        productName = productAutocomplete.getText().toString().trim();
                        if (productMasterArrayList.size() > 0) {
                            if (productName.length() > 0) {
                                performSearch(productName.trim().toLowerCase(), productMasterArrayList);
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                                productAutocomplete.setVisibility(View.VISIBLE);
                                tabLayout.setVisibility(View.VISIBLE);
                                recyclerAdapter = new ProductsRecyclerAdapter(productMasterArrayList);
                                recyclerView.setAdapter(recyclerAdapter);
                                categoryRecyclerAdapter.notifyDataSetChanged();
                                recyclerAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty result still installs an adapter, so the previous
                            // category's rows disappear.
                            recyclerAdapter = new ProductsRecyclerAdapter(productMasterArrayList);
                            recyclerView.setAdapter(recyclerAdapter);
                        }

                    } else {
                        Toast.makeText(getActivity(), "Something went wrong.!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<ProductMaster>>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            dialog.dismiss();
            Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sums the quantity field of every cart row, across all categories, into the header count.
     * Quantity is the packing total, not the number of cases: rows of 10.0 and 2.5 show "12.5".
     * Any DAO or view error is printed, and the old text stays.
     */
    public void setGrandTotal() {
        try {
            List<TblCartProducts> tblCartProductList = tblCartProductsDao.loadAll();
            double grandTotalCaseQuantity = 0;
            for (int i = 0; i < tblCartProductList.size(); i++) {
                grandTotalCaseQuantity += tblCartProductList.get(i).getQuantity();

            }
            tvQty.setText(String.valueOf(grandTotalCaseQuantity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the packings of one product in a dialog and reports each row's choice through the
     * given callback. Any dialog still showing is closed first, and the new one is stored in
     * popup_dialog_products so the packing rows can close it after a choice. Touching outside the
     * dialog does not close it.
     */
    private void productsDialog(ArrayList<ProductDetails> productDetailsList, String strProductName, SelectionCallback selectionCallback) {
        if (popup_dialog_products != null && popup_dialog_products.isShowing()) {
            popup_dialog_products.dismiss();
        }

        popup_dialog_products = new Dialog(getActivity());
        popup_dialog_products.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popup_dialog_products.setContentView(R.layout.dialog_products);
        popup_dialog_products.setCanceledOnTouchOutside(false);
        popup_dialog_products.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RecyclerView rvProducts = popup_dialog_products.findViewById(R.id.rvProducts);
        TextView tvProductName = popup_dialog_products.findViewById(R.id.tvProductName);

        try {
            ImageView imgClose = popup_dialog_products.findViewById(R.id.imgClose);
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup_dialog_products.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvProductName.setText(strProductName);
        ProductDetailsRecyclerViewAdapter productDetailsRecyclerViewAdapter = new ProductDetailsRecyclerViewAdapter(productDetailsList, selectionCallback);

        // An empty packing list gets no layout manager or adapter, so the dialog shows only the
        // product name.
        if (productDetailsList.size() > 0) {
            rvProducts.setHasFixedSize(true);
            rvProducts.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvProducts.setItemAnimator(new DefaultItemAnimator());
            rvProducts.setAdapter(productDetailsRecyclerViewAdapter);
        }

        popup_dialog_products.show();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private class CategoryRecyclerViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView tvCategoryName;
        LinearLayout ll_category;

        public CategoryRecyclerViewHolder(View view) {
            super(view);
            this.view = view;
            tvCategoryName = view.findViewById(R.id.tvCategoryName);
            ll_category = view.findViewById(R.id.ll_category);
        }
    }


    /**
     * Draws the category chips from the fragment's categoryArrayList field, so each bind shows
     * whichever list the field holds at that moment.
     */
    private class CategoryRecyclerAdapter extends RecyclerView.Adapter<CategoryRecyclerViewHolder> {
        @Override
        public CategoryRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_addproducts_category, parent, false);

            return new CategoryRecyclerViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final CategoryRecyclerViewHolder holder, int position) {
            // Sets the name's width to wrap its text, so each chip sizes to its label.
            ViewGroup.LayoutParams layoutParams = holder.tvCategoryName.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            holder.tvCategoryName.setLayoutParams(layoutParams);

            holder.tvCategoryName.setText(categoryArrayList.get(position).getFld_category_name().toUpperCase());
            holder.ll_category.setBackground(position == selectedCategoryPosition ? getResources().getDrawable(R.drawable.selected_rounded_tab) : getResources().getDrawable(R.drawable.deselected_rounded_tab));

            // A chip tap records only the position and the raw id. It neither loads products nor
            // redraws the highlight.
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

    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }


    /**
     * Lists searched outlets as "name ( mobile )". Tapping one makes it the order's outlet and
     * closes the selection dialog.
     */
    private class DealerSearchAdapter extends RecyclerView.Adapter<DealerRecyclerViewHolder> {
        ArrayList<DealerName> dealerNameArrayList;

        public DealerSearchAdapter(ArrayList<DealerName> dealerNameArrayList) {
            this.dealerNameArrayList = dealerNameArrayList;
        }

        @Override
        public DealerRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_dealer_search, parent, false);

            return new DealerRecyclerViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final DealerRecyclerViewHolder holder, final int position) {

            final DealerName dealerName = dealerNameArrayList.get(position);
            holder.tvDealerName.setText(dealerName.getFld_outlet_name() + " ( " + dealerName.getFldOutletperMobile() + " )");
            holder.llSelectDealer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies name, id and state into the fields that getProducts and the confirm
                    // button send.
                    strOutletName = dealerName.getFld_outlet_name();
                    strOutletId = dealerName.getOutlet_id();
                    strOutletStateId = dealerName.getFld_outlet_state();


                    tvDealerName.setText(dealerName.getFld_outlet_name());
                    // A state id of "0" triggers the "not filled" alert. Its OK pops the
                    // activity's back stack, and the outlet stays selected.
                    if (strOutletStateId.equals("0")) {
                        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        getActivity().getSupportFragmentManager().popBackStack();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        };
                        new AlertDialog.Builder(getActivity()).setMessage("This " + strOutletName + " Information is not filled ..!").setPositiveButton("OK", onClickListener).setCancelable(false).setTitle("Alert").show();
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
     * Lists scheme types. A tap stores the chosen type id and, for types "3" and "1", appends a
     * booking label to the dealer name shown in the header.
     */
    private class SchemeAdapter extends RecyclerView.Adapter<SchemeRecyclerViewHolder> {
        ArrayList<SchemeTypes> schemeTypesArrayList;

        public SchemeAdapter(ArrayList<SchemeTypes> schemeTypesArrayList) {
            this.schemeTypesArrayList = schemeTypesArrayList;
        }

        @Override
        public SchemeRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_scheme_type, parent, false);

            return new SchemeRecyclerViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final SchemeRecyclerViewHolder holder, final int position) {

            final SchemeTypes schemeTypes = schemeTypesArrayList.get(position);
            holder.tvSchemeType.setText(schemeTypes.getFldSchemeType());

            holder.llSelectSchemeType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupDialogScheme.dismiss();

                    strSchemeTypeId = schemeTypes.getFldSchemeTypeId();
                    String fldSchemeType = schemeTypes.getFldSchemeType();

                    // matches with a plain digit is a whole-string regular-expression match, so
                    // here it works as an exact comparison: "4" matches, "14" does not.
                    if (strSchemeTypeId.matches("4")) {
                        Bundle pref = new Bundle();
                        pref.putString("schemeTypeId", strSchemeTypeId);
                        pref.putString("schemeTypeName", fldSchemeType);
                        pref.putString("orderType", strUserType);
                        pref.putString("orderTypeId", strOutletId);
                        pref.putString("orderTypeId", strOutletId);
                        pref.putString("strOutletName", strOutletName);
                        pref.putString("strOutletStateId", strOutletStateId);
                        pref.putString("strOutletDistrictId", strOutletDistrictId);
                    } else if (strSchemeTypeId.matches("2")) {
                        Bundle pref = new Bundle();
                        pref.putString("schemeTypeId", strSchemeTypeId);
                        pref.putString("schemeTypeName", fldSchemeType);
                        pref.putString("orderType", strUserType);
                        pref.putString("orderTypeId", strOutletId);
                        pref.putString("orderTypeId", strOutletId);
                        pref.putString("strOutletName", strOutletName);
                        pref.putString("strOutletStateId", strOutletStateId);
                        pref.putString("strOutletDistrictId", strOutletDistrictId);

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

    /**
     * Binds one product per row. On each bind, the row looks up the product's packings in the cart
     * table to decide which packing and quantities to show, and edits made in the row are written
     * straight back to that table.
     */
    private class ProductsRecyclerAdapter extends RecyclerView.Adapter<ProductsRecyclerViewHolder> {
        ArrayList<ProductMaster> productArrayList;

        public ProductsRecyclerAdapter(ArrayList<ProductMaster> productArrayList) {
            this.productArrayList = productArrayList;
        }

        @Override
        public ProductsRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_add_product, parent, false);

            return new ProductsRecyclerViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final ProductsRecyclerViewHolder holder, final int position) {

            final ProductMaster product = productArrayList.get(position);
            // The packings are this product's ProductDetails. Their in-memory fields are
            // overwritten below with cart values, so the list also serves as the row's display
            // state.
            final ArrayList<ProductDetails> productDetailsArrayList = productArrayList.get(position).getProductDetails();
            holder.tvProductName.setText(product.getFld_product_name());
            holder.tvProductDescription.setText(product.getFld_product_short_details());

            if (productDetailsArrayList.size() > 0) {
                // Walks the packings in order until one has a cart row. A packing without one sets
                // the add-to-cart look from the first packing, but a later packing found in the
                // cart overrides that and stops the loop. With packings A and B and only B in the
                // cart, A's pass shows the add button and B's pass switches to the quantity view.
                for (int ii = 0; ii < productDetailsArrayList.size(); ii++) {
                    TblCartProducts tblCartProduct = tblCartProductsDao.load(productDetailsArrayList.get(ii).getFld_product_details_id());
                    if (tblCartProduct != null) {
                        int caseQty = tblCartProduct.getCaseQuantity();
                        double qty = tblCartProduct.getQuantity();
                        float totalAmount = tblCartProduct.getTotalAmount();
                        ProductDetails productDetails = productDetailsArrayList.get(ii);
                        productDetails.setQuantity(caseQty);
                        productDetails.setTotalAmount(totalAmount);
                        productDetails.setTotalQuantity(qty);
                        productDetails.setCaseTotalQuantity(tblCartProduct.getCaseTotalQuantity());

                        // Gram packings are converted in memory: "500" gm becomes "0.5" kg.
                        // Because the unit is then "kg", a later bind does not divide again.
                        if (productDetails.getFld_unit().contains("gm")) {
                            double packingSize = Double.parseDouble(productDetails.getFld_packing());
                            packingSize = packingSize / 1000;
                            productDetails.setFld_packing(String.valueOf(packingSize));
                            productDetails.setFld_unit("kg");
                        }

                        holder.tvTotalQty.setText(ClassGlobal.roundTarget(productDetails.getTotalQuantity(), 2));

                        holder.tvQty.setText(ClassGlobal.roundTarget(productDetails.getQuantity(),2));
                        holder.tvProductAmount.setText(ClassGlobal.roundTarget(productDetails.getTotalAmount(),2));

                        holder.tvSelectedProductWeight.setText(ClassGlobal.roundTarget(Double.parseDouble(productDetails.getFld_packing()),2) + " " + productDetails.getFld_unit());
                        holder.tvSelectedProductRate.setText("(  ₹ " + ClassGlobal.roundTarget(productDetails.getFld_rate_with_gst(),2) + " )");
                        holder.tvUnitCase.setText(String.valueOf(productDetails.getFld_units_per_case()));

                        holder.trEditQuantity.setVisibility(View.VISIBLE);
                        holder.btnAddToCart.setVisibility(View.GONE);
                        holder.trManageQuantity.setVisibility(View.GONE);
                        holder.tvProductAmount.setVisibility(View.VISIBLE);
                        holder.llTotalQuantityAmount.setVisibility(View.VISIBLE);

                        holder.tvTotalQty.setText(ClassGlobal.roundTarget(productDetails.getTotalQuantity(), 2));
                        holder.tvCaseTotalQty.setText(String.valueOf(productDetails.getCaseTotalQuantity()));
                        // The editable field shows the case count, for example 3, while tvTotalQty
                        // shows the packing total.
                        holder.etQuantity.setText(String.valueOf(productDetails.getQuantity()));
                        // Remembers which packing is in the cart, so the quantity watcher edits
                        // that packing's cart row.
                        productArrayList.get(position).setSelectedProductPosition(ii);
                        break;
                    } else {
                        holder.btnAddToCart.setVisibility(View.VISIBLE);
                        holder.trEditQuantity.setVisibility(View.GONE);
                        holder.trManageQuantity.setVisibility(View.GONE);
                        holder.tvProductAmount.setVisibility(View.GONE);
                        // Shows the first packing's units per case, packing and rate.
                        // getProductDetails() is non-empty here, because the size check above
                        // ensures it.
                        holder.tvUnitCase.setText(String.valueOf(product.getProductDetails().get(0).getFld_units_per_case()));
                        holder.llTotalQuantityAmount.setVisibility(View.GONE);
                        holder.tvProductAmount.setText(String.format("%s", ClassGlobal.roundTarget(product.getProductDetails().get(0).getFld_rate_with_gst(),2)));
                        holder.tvSelectedProductWeight.setText(String.format("%s %s", product.getProductDetails().get(0).getFld_packing(), product.getProductDetails().get(0).getFld_unit()));
                        holder.tvSelectedProductRate.setText("( ₹ " + ClassGlobal.roundFromString(product.getProductDetails().get(0).getFld_rate_with_gst(),2) + " )");
                    }

                }

            }

            holder.productImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle pref = new Bundle();
                    // The full-screen image is added on top rather than replacing this fragment,
                    // so the list and its state stay underneath it.
                    pref.putString("imagePath", "products/"+product.getFld_product_path());
                    Fragment fragment = new FragmentFullScreenViewImage();
                    fragment.setArguments(pref);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.content_frame, fragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
            });

            String path = product.getFld_product_path();
            // A missing path shows the placeholder image at once. Otherwise Picasso loads from
            // ClassGlobal.IMAGE_URL plus "products/" and the path, and the spinner stays visible
            // until the load succeeds or fails; on failure the placeholder is shown.
            if (path == null || path.equals("")) {
                holder.productImg.setImageResource(R.mipmap.noimage);
                holder.progressView.setVisibility(View.GONE);
            } else {
                String strImageUrl = ClassGlobal.IMAGE_URL+"products/"+path;
                try {
                    holder.progressView.setVisibility(View.VISIBLE);
                    Picasso.get().load(strImageUrl).into(holder.productImg, new com.squareup.picasso.Callback() {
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
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // On Next, focus moves to the view below. The listener returns false when that view
            // takes focus, letting the default handling run too, and true when it refuses, which
            // consumes the action. Any other action is left to the default.
            holder.etQuantity.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    View nextView = v.focusSearch(View.FOCUS_DOWN);
                    if (nextView != null) {
                        return !nextView.requestFocus(View.FOCUS_DOWN);
                    }
                }
                return false;
            });

            // Tapping the packing row and tapping the add button open the same dialog with
            // identical selection handling, so a change to one callback must be made to both.
            holder.trProductsSelection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String pName = product.getFld_product_name();
                    productsDialog(productDetailsArrayList, pName, new SelectionCallback() {
                        @Override
                        public void onItemSelected(int subCategoryPosition, int selectedProductPosition) {

                                        holder.llQuantityAmount.setVisibility(View.VISIBLE);
                                        holder.llTotalQuantityAmount.setVisibility(View.VISIBLE);
                                        holder.btnAddToCart.setVisibility(View.GONE);
                                        holder.trManageQuantity.setVisibility(View.GONE);
                                        holder.tvProductAmount.setVisibility(View.VISIBLE);
                                        holder.trEditQuantity.setVisibility(View.VISIBLE);
                                        // The chosen packing becomes the row's selected one. The
                                        // quantity watcher uses it to pick which cart row to
                                        // update.
                                        productArrayList.get(position).setSelectedProductPosition(selectedProductPosition);
                                        ProductDetails selectedProductDetails = productDetailsArrayList.get(selectedProductPosition);

                                        TblCartProducts tblCartProducts = tblCartProductsDao.load(selectedProductDetails.getFld_product_details_id());
                                        // A packing already in the cart is only displayed, with
                                        // its stored case count and amount; nothing is written to
                                        // the table.
                                        if (tblCartProducts != null) {
                                            holder.tvSelectedProductWeight.setText(String.format("%s %s", selectedProductDetails.getFld_packing(), selectedProductDetails.getFld_unit()));
                                            holder.tvSelectedProductRate.setText("( ₹" + ClassGlobal.roundTarget(selectedProductDetails.getFld_rate_with_gst(),2) + " )");
                                            holder.tvQty.setText(String.valueOf(tblCartProducts.getCaseQuantity()));
                                            holder.tvProductAmount.setText(String.valueOf(ClassGlobal.roundTarget(tblCartProducts.getTotalAmount().floatValue(),2)));
                                            holder.tvCaseTotalQty.setText(String.valueOf(selectedProductDetails.getCaseTotalQuantity()));

                                            if (selectedProductDetails.getQuantity() == 0) {
                                                selectedProductDetails.setQuantity(1);
                                            }
                                        } else {
                                            // A packing not yet in the cart starts at one case.
                                            // For example, a rate of 45.0 with 20 units per case
                                            // gives an amount of 900.0 and a case total of 20
                                            // units.
                                            holder.tvSelectedProductWeight.setText(String.format("%s %s", selectedProductDetails.getFld_packing(), selectedProductDetails.getFld_unit()));
                                            holder.tvSelectedProductRate.setText("( ₹" + ClassGlobal.roundTarget(selectedProductDetails.getFld_rate_with_gst(),2) + " )");
                                            selectedProductDetails.setQuantity(1);
                                            selectedProductDetails.setCaseTotalQuantity(selectedProductDetails.getFld_units_per_case());
                                            selectedProductDetails.setTotalAmount(selectedProductDetails.getFld_rate_with_gst() * Integer.valueOf(selectedProductDetails.getFld_units_per_case()));

                                            holder.tvTotalQty.setText(ClassGlobal.roundTarget(Double.parseDouble(selectedProductDetails.getFld_packing()),2));
                                            holder.tvUnitCase.setText(String.valueOf(selectedProductDetails.getFld_units_per_case()));
                                            holder.tvQty.setText(String.valueOf(selectedProductDetails.getQuantity()));
                                            holder.tvProductAmount.setText(String.format("%s", String.valueOf(ClassGlobal.roundTarget(selectedProductDetails.getTotalAmount(),2))));
                                            holder.etQuantity.setText(String.valueOf(selectedProductDetails.getQuantity()));

                                            holder.tvCaseTotalQty.setText(String.valueOf(selectedProductDetails.getCaseTotalQuantity()));
                                            try {
                                                // The new cart row is keyed by the packing's detail
                                                // id, the same key that later binds and the quantity
                                                // watcher load by.
                                                TblCartProducts cartProducts = new TblCartProducts();
                                                cartProducts.setProductDetailsId(selectedProductDetails.getFld_product_details_id());
                                                cartProducts.setProductId(product.getFld_product_id());
                                                cartProducts.setMrp(selectedProductDetails.getFld_rate_with_gst());
                                                cartProducts.setCaseQuantity(1);
                                                cartProducts.setCaseTotalQuantity(selectedProductDetails.getFld_units_per_case());

                                                // With 500 gm and 20 units per case, the packing
                                                // becomes "0.5" kg before the quantity is computed,
                                                // so the row stores 0.5 × 20 = 10.0 and a packing
                                                // size of "0.5 kg".
                                                if (selectedProductDetails.getFld_unit().contains("gm")) {
                                                    double packingSize = Double.parseDouble(selectedProductDetails.getFld_packing());
                                                    packingSize = packingSize / 1000;
                                                    selectedProductDetails.setFld_packing(String.valueOf(packingSize));
                                                    selectedProductDetails.setFld_unit("kg");
                                                }

                                                // A new cart row starts at one case, whose quantity
                                                // is the packing size in kilograms or the stated
                                                // unit, times the units per case.
                                                cartProducts.setQuantity(Double.valueOf(selectedProductDetails.getFld_packing()) * selectedProductDetails.getFld_units_per_case());
                                                cartProducts.setUnitsPerCase(selectedProductDetails.getFld_units_per_case());
                                                cartProducts.setTotalAmount(selectedProductDetails.getFld_rate_with_gst() * Integer.valueOf(selectedProductDetails.getFld_units_per_case()));
                                                cartProducts.setPackingSize(String.format("%s %s", selectedProductDetails.getFld_packing(), selectedProductDetails.getFld_unit()));
                                                cartProducts.setProductName(product.getFld_product_name());
                                                // The category id must parse as an integer;
                                                // otherwise the exception is caught and no cart row
                                                // is written.
                                                cartProducts.setCategoryId(Integer.valueOf(product.getFld_category_id()));
                                                cartProducts.setProductImage(product.getFld_product_path());
                                                cartProducts.setProductDescription(product.getFld_product_short_details());

                                                // insertOrReplace overwrites any row with the same
                                                // detail id, and setGrandTotal then refreshes the
                                                // header total.
                                                tblCartProductsDao.insertOrReplace(cartProducts);
                                                setGrandTotal();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                        // After the packing dialog deletes a cart row, every product row is
                        // redrawn. A product falls back to the add button when none of its
                        // packings remains in the cart.
                        @Override
                        public void onItemDeSelected(int subCategoryPosition, int selectedProductPosition) {
                            notifyDataSetChanged();
                            }
                    });
                }
            });

            // Opens the same packing dialog. A choice not yet in the cart inserts a one-case row,
            // just as the packing-row tap does.
            holder.btnAddToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String pName = product.getFld_product_name();

                    productsDialog(productDetailsArrayList, pName, new SelectionCallback() {
                        @Override
                        public void onItemSelected(int subCategoryPosition, int selectedProductPosition) {

                                        holder.llQuantityAmount.setVisibility(View.VISIBLE);
                                        holder.llTotalQuantityAmount.setVisibility(View.VISIBLE);
                                        holder.btnAddToCart.setVisibility(View.GONE);
                                        holder.trManageQuantity.setVisibility(View.GONE);
                                        holder.tvProductAmount.setVisibility(View.VISIBLE);
                                        holder.trEditQuantity.setVisibility(View.VISIBLE);
                                        productArrayList.get(position).setSelectedProductPosition(selectedProductPosition);
                                        ProductDetails selectedProductDetails = productDetailsArrayList.get(selectedProductPosition);

                                        TblCartProducts tblCartProducts = tblCartProductsDao.load(selectedProductDetails.getFld_product_details_id());
                                        if (tblCartProducts != null) {
                                            holder.tvSelectedProductWeight.setText(String.format("%s %s", selectedProductDetails.getFld_packing(), selectedProductDetails.getFld_unit()));
                                            holder.tvSelectedProductRate.setText("( ₹" + ClassGlobal.roundTarget(selectedProductDetails.getFld_rate_with_gst(),2) + " )");
                                            holder.tvQty.setText(String.valueOf(tblCartProducts.getCaseQuantity()));
                                            holder.tvProductAmount.setText(String.valueOf(ClassGlobal.roundTarget(tblCartProducts.getTotalAmount().floatValue(),2)));
                                            holder.tvCaseTotalQty.setText(String.valueOf(selectedProductDetails.getCaseTotalQuantity()));

                                            if (selectedProductDetails.getQuantity() == 0) {
                                                selectedProductDetails.setQuantity(1);
                                            }
                                        } else {
                                            holder.tvSelectedProductWeight.setText(String.format("%s %s", selectedProductDetails.getFld_packing(), selectedProductDetails.getFld_unit()));
                                            holder.tvSelectedProductRate.setText("( ₹" + ClassGlobal.roundTarget(selectedProductDetails.getFld_rate_with_gst(),2) + " )");
                                            selectedProductDetails.setQuantity(1);
                                            selectedProductDetails.setCaseTotalQuantity(selectedProductDetails.getFld_units_per_case());
                                            selectedProductDetails.setTotalAmount(selectedProductDetails.getFld_rate_with_gst() * Integer.valueOf(selectedProductDetails.getFld_units_per_case()));

                                            holder.tvTotalQty.setText(ClassGlobal.roundTarget(Double.parseDouble(selectedProductDetails.getFld_packing()),2));
                                            holder.tvUnitCase.setText(String.valueOf(selectedProductDetails.getFld_units_per_case()));
                                            holder.tvQty.setText(String.valueOf(selectedProductDetails.getQuantity()));
                                            holder.tvProductAmount.setText(String.format("%s", String.valueOf(ClassGlobal.roundTarget(selectedProductDetails.getTotalAmount(),2))));
                                            holder.etQuantity.setText(String.valueOf(selectedProductDetails.getQuantity()));

                                            holder.tvCaseTotalQty.setText(String.valueOf(selectedProductDetails.getCaseTotalQuantity()));
                                            try {
                                                TblCartProducts cartProducts = new TblCartProducts();
                                                cartProducts.setProductDetailsId(selectedProductDetails.getFld_product_details_id());
                                                cartProducts.setProductId(product.getFld_product_id());
                                                cartProducts.setMrp(selectedProductDetails.getFld_rate_with_gst());
                                                cartProducts.setCaseQuantity(1);
                                                cartProducts.setCaseTotalQuantity(selectedProductDetails.getFld_units_per_case());

                                                // Converts the detail in memory as well, so this row
                                                // and later binds show kilograms.
                                                if (selectedProductDetails.getFld_unit().contains("gm")) {
                                                    double packingSize = Double.parseDouble(selectedProductDetails.getFld_packing());
                                                    packingSize = packingSize / 1000;
                                                    selectedProductDetails.setFld_packing(String.valueOf(packingSize));
                                                    selectedProductDetails.setFld_unit("kg");
                                                }

                                                // Double.valueOf parses the packing string after
                                                // conversion. A non-numeric packing throws; the
                                                // exception is caught and no cart row is written.
                                                cartProducts.setQuantity(Double.valueOf(selectedProductDetails.getFld_packing()) * selectedProductDetails.getFld_units_per_case());
                                                cartProducts.setUnitsPerCase(selectedProductDetails.getFld_units_per_case());
                                                cartProducts.setTotalAmount(selectedProductDetails.getFld_rate_with_gst() * Integer.valueOf(selectedProductDetails.getFld_units_per_case()));
                                                cartProducts.setPackingSize(String.format("%s %s", selectedProductDetails.getFld_packing(), selectedProductDetails.getFld_unit()));
                                                cartProducts.setProductName(product.getFld_product_name());
                                                cartProducts.setCategoryId(Integer.valueOf(product.getFld_category_id()));
                                                cartProducts.setProductImage(product.getFld_product_path());
                                                cartProducts.setProductDescription(product.getFld_product_short_details());

                                                tblCartProductsDao.insertOrReplace(cartProducts);
                                                setGrandTotal();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                        @Override
                        public void onItemDeSelected(int subCategoryPosition, int selectedProductPosition) {
                            notifyDataSetChanged();
                                    }
                    });
                }
            });

            // A recycled holder still carries the watcher from its last bind, kept in this tag.
            // Removing it first stops watchers from piling up on one field and running several
            // rows' logic for a single edit.
            Object previousWatcher = holder.etQuantity.getTag(R.id.etQuantity);
            if (previousWatcher instanceof TextWatcher) {
                holder.etQuantity.removeTextChangedListener((TextWatcher) previousWatcher);
            }
            // Each edit restarts a 500 ms Timer, so only the text left after typing stops is
            // applied to the cart.
            TextWatcher quantityWatcher = new TextWatcher() {
                private Timer timer = new Timer();
                private final long DELAY = 500; // in ms

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // An emptied field hides the keyboard.
                    if (s.length() <= 0) {
                        ClassGlobal.hideKeyboard(getActivity());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                    // This assigns the fragment's s1 field; the delayed task below works with its
                    // own local s1.
                    s1 = String.valueOf(s);

                    // An empty field shows the warning but still schedules the update, which then
                    // treats the field as one case.
                    if (s1 == null || s1.equals("")) {
                        ClassGlobal.showWarningDialog(getActivity(), "Please Enter Case", null);

                    }
                    try {
                        productName = productAutocomplete.getText().toString().trim();
                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                try {
                                    getActivity().runOnUiThread(new Runnable() {
                                        public void run() {
                                            if (productDetailsArrayList.size() > 0) {
                                                // Only the packing the row shows gets the case count,
                                                // and only when it is already in the cart; the other
                                                // packings of this product keep their own counts.
                                                for (int ii = 0; ii < productDetailsArrayList.size(); ii++) {
                                                    TblCartProducts tblCartProduct = tblCartProductsDao.load(productDetailsArrayList.get(ii).getFld_product_details_id());
                                                    if (tblCartProduct != null && ii == product.getSelectedProductPosition()) {
                                                        try {
                                                            String s1 = "";
                                                            int qty = 0;
                                                            double totalQty = 0;
                                                            double mainQty = 0;
                                                            // Recomputes the shown packing's cart row from the
                                                            // typed case count. A typed "0" clears the field
                                                            // instead. Float.valueOf("") below then throws, the
                                                            // NumberFormatException is caught, and this pass
                                                            // writes nothing to the cart. Clearing the field
                                                            // fires this watcher again, and that later pass
                                                            // finds the field empty.
                                                            if (!holder.etQuantity.getText().toString().trim().equalsIgnoreCase("0")) {
                                                                if (holder.etQuantity.getText().toString().trim().isEmpty()) {
                                                                    // an empty field counts as one case
                                                                    s1 = "1";
                                                                    qty = Integer.parseInt("1");
                                                                    mainQty = qty;
                                                                    totalQty = qty;
                                                                    if (tblCartProduct.getPackingSize().toString().contains("kg")) {
                                                                        totalQty = Double.valueOf(tblCartProduct.getPackingSize().replace(" kg", "")) * qty * tblCartProduct.getUnitsPerCase();
                                                                    } else if (tblCartProduct.getPackingSize().toString().contains("gm")) {
                                                                        totalQty = Double.valueOf(tblCartProduct.getPackingSize().replace(" gm", "")) * qty * tblCartProduct.getUnitsPerCase();
                                                                    }
                                                                } else {
                                                                    // Integer.parseInt rejects text such as "2.5". The
                                                                    // NumberFormatException is caught, and nothing is
                                                                    // written for that edit.
                                                                    s1 = holder.etQuantity.getText().toString().trim();
                                                                    qty = Integer.parseInt(s1);
                                                                    mainQty = qty;
                                                                    totalQty = qty;
                                                                    // For a kg packing, the total is packing × cases ×
                                                                    // units per case: "0.5 kg", 3 cases and 20 units per
                                                                    // case give 1.5 × 20 = 30.0. A packing string
                                                                    // containing neither "kg" nor "gm" keeps the total
                                                                    // equal to the case count.
                                                                    if (tblCartProduct.getPackingSize().toString().contains("kg")) {
                                                                        double s = Double.valueOf(tblCartProduct.getPackingSize().replace(" kg", "")) * qty;
                                                                        totalQty = s * tblCartProduct.getUnitsPerCase();
                                                                    } else if (tblCartProduct.getPackingSize().toString().contains("gm")) {
                                                                        double s = Double.valueOf(tblCartProduct.getPackingSize().replace(" gm", "")) * qty;
                                                                        totalQty = s * tblCartProduct.getUnitsPerCase();
                                                                    }
                                                                }
                                                            } else {
                                                                s1 = "";
                                                                holder.etQuantity.setText(s1);
                                                            }

                                                            // The amount is units per case × rate × cases, for
                                                            // example 20 × 45.0 × 3 = 2700.0.
                                                            float total = productDetailsArrayList.get(ii).getFld_units_per_case() * productDetailsArrayList.get(ii).getFld_rate_with_gst() * Float.valueOf(s1);
                                                            productDetailsArrayList.get(ii).setQuantity(Integer.parseInt(s1));
                                                            productDetailsArrayList.get(ii).setTotalAmount(total);
                                                            productDetailsArrayList.get(ii).setTotalQuantity(totalQty);

                                                            // The case total counts units: 20 per case × 3 cases
                                                            // = 60.
                                                            productDetailsArrayList.get(ii).setCaseTotalQuantity((int) (tblCartProduct.getUnitsPerCase() * mainQty));
                                                            holder.tvTotalQty.setText(ClassGlobal.roundTarget(productDetailsArrayList.get(ii).getTotalQuantity(),2));
                                                            holder.tvCaseTotalQty.setText(String.valueOf(productDetailsArrayList.get(ii).getCaseTotalQuantity()));
                                                            holder.tvProductAmount.setText(String.format("%s", ClassGlobal.roundTarget(productDetailsArrayList.get(ii).getTotalAmount(),2)));

                                                            // The cart row gets the same values as the in-memory
                                                            // detail. A failed update is printed, and the header
                                                            // total is then not refreshed.
                                                            try {
                                                                tblCartProduct.setQuantity(totalQty);
                                                                tblCartProduct.setTotalAmount(total);
                                                                tblCartProduct.setCaseQuantity((int) mainQty);
                                                                tblCartProduct.setCaseTotalQuantity((int) (tblCartProduct.getUnitsPerCase() * mainQty));
                                                                tblCartProductsDao.update(tblCartProduct);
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
            holder.etQuantity.addTextChangedListener(quantityWatcher);
            // The watcher is stored under the same id used by getTag above, so the next bind of
            // this holder can find it and remove it.
            holder.etQuantity.setTag(R.id.etQuantity, quantityWatcher);
        }

        @Override
        public int getItemCount() {
            return productArrayList != null ? productArrayList.size() : 2;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, so a holder is reused only for the same position
            // and never for another product's row.
            return position;
        }
    }

    private class ProductsRecyclerViewHolder extends RecyclerView.ViewHolder {
        ImageView productImg, imgSubstract, imgAdd;
        TextView tvProductName, tvStrength, tvQty, tvProductAmount, tvSelectedProductWeight, tvSelectedProductRate,
                tvProductDescription, tvUnitCase, tvCaseTotalQty, tvTotalQty;
        LinearLayout llQuantityAmount, llTotalQuantityAmount;
        ProgressBar progressView;
        Button btnAddToCart;
        TableRow trProductsSelection, trEditQuantity, trManageQuantity;
        EditText etQuantity;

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

    public static class ProductDetailsRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tv_product_name, tv_weight, tv_rate, tv_mrp;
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
     * Rows of the packing dialog. Each shows a packing and its rate with a check box, and reports
     * choices through the SelectionCallback that productsDialog passes in.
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
            // The rate is shown with two decimals, so 45.0 becomes "₹ 45.00". The MRP text is
            // filled but hidden.
            String productRate = String.format("%.2f", productList.get(position).getFld_rate_with_gst());
            holder.tv_rate.setText(String.format("₹ %s", productRate));
            holder.tv_mrp.setText(String.format("₹ %s", productList.get(position).getFld_mrp()));
            holder.tv_mrp.setVisibility(View.GONE);
            try {
                TblCartProducts tblCartProducts = tblCartProductsDao.load(productList.get(position).getFld_product_details_id());
                // The check box reflects a stored cart row or the in-memory flag on the detail.
                holder.checkProduct.setChecked(tblCartProducts != null || productList.get(position).getaBooleancheck());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Set after the setChecked call above, so the check state applied during this bind
                // does not reach this listener.
                holder.checkProduct.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Checking selects the packing. Unchecking deletes its cart row before the
                        // callback redraws the products. Either way, the dialog closes.
                        if (isChecked) {
                            selectionCallback.onItemSelected(0, position);
                            productList.get(position).setaBooleancheck(true);
                            popup_dialog_products.dismiss();
                        } else {
                            productList.get(position).setaBooleancheck(false);
                            tblCartProductsDao.deleteByKey(productList.get(position).getFld_product_details_id());
                            selectionCallback.onItemDeSelected(0, position);
                            popup_dialog_products.dismiss();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Tapping the row selects the packing without changing its check flag.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectionCallback.onItemSelected(0, position);
                    popup_dialog_products.dismiss();
                }
            });

        }

        @Override
        public ProductDetailsRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.spinner_custom_dropdown, parent, false);
            return new ProductDetailsRecyclerViewHolder(itemView);
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }

    /**
     * Deletes every cart row. Unlike clearProduct, it relies on the DAO already being set.
     */
    private void clearSelectedCartProducts() {
        try {
            tblCartProductsDao.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches outlets by the user's district and the typed text, behind a blocking progress
     * dialog. Results fill the distributor drop-down through parseResponseToData. An unsuccessful
     * reply shows the server's message or the error text, then clears the field and the held
     * results so the next typed name searches again. A network failure goes to
     * ClassGlobal.showResponseError.
     */
    private void getMultipleDistributor(final String strSearchText) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("dealerDistId", user_district_id);
        map.put("searchText", strSearchText);
        try {
            Call<BaseRetroResponse<ArrayList<DealerReatailerWorkType>>> call = MyRetrofit.getRetrofitAPI().getDealerReatailerWorkType(map);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<DealerReatailerWorkType>>>() {
                @Override
                public void onResponse(@NonNull Call<BaseRetroResponse<ArrayList<DealerReatailerWorkType>>> call, Response<BaseRetroResponse<ArrayList<DealerReatailerWorkType>>> response) {
                    try {
                        dialog.dismiss();
                        String errorMessage;
                        if (response.body() != null && response.body().getStatus()) {
                            parseResponseToData(response.body());
                        } else {
                            if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                errorMessage = response.body().getMessage();
                            } else {
                                errorMessage = getResources().getString(R.string.error_message);
                            }
                            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                            // Clearing the field fires the search watcher, which empties
                            // disArrayList again and searches nothing because the text is empty.
                            atvToDistributorName.setText("");
                            disArrayList.clear();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseRetroResponse<ArrayList<DealerReatailerWorkType>>> call, Throwable t) {
                    dialog.dismiss();
                    ClassGlobal.showResponseError(getActivity(), t, null);
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
            ClassGlobal.showErrorDialog(getActivity(), e.getMessage(), null);
        }
    }


    /**
     * Searches distributors by user id, user type and typed text. Unlike getMultipleDistributor,
     * an unsuccessful reply keeps the typed text and only drops the held results.
     */
    private void getMultipleDistributorUpdatedForAjax(final String strSearchText, final String typeName) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", strUserId);
        map.put("userType", typeName);
        map.put("searchText", strSearchText);
        map.put("dealerType", "Distributor");
        try {
            Call<BaseRetroResponse<ArrayList<DealerReatailerWorkType>>> call = MyRetrofit.getRetrofitAPI().getDealerReatailerWorkTypeUpdatedForAjax(map);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<DealerReatailerWorkType>>>() {
                @Override
                public void onResponse(@NonNull Call<BaseRetroResponse<ArrayList<DealerReatailerWorkType>>> call, Response<BaseRetroResponse<ArrayList<DealerReatailerWorkType>>> response) {
                    try {
                        dialog.dismiss();
                        String errorMessage;
                        if (response.body() != null && response.body().getStatus()) {
                            parseResponseToData(response.body());
                        } else {
                            if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                errorMessage = response.body().getMessage();
                            } else {
                                errorMessage = getResources().getString(R.string.error_message);
                            }
                            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                            disArrayList.clear();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseRetroResponse<ArrayList<DealerReatailerWorkType>>> call, Throwable t) {
                    dialog.dismiss();
                    ClassGlobal.showResponseError(getActivity(), t, null);
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
            ClassGlobal.showErrorDialog(getActivity(), e.getMessage(), null);
        }
    }

    /**
     * Takes the search result as disArrayList and records a state from it. Until an entry has been
     * chosen, it also shows the result in the drop-down. A result with an empty message is
     * ignored.
     */
    private void parseResponseToData(BaseRetroResponse<ArrayList<DealerReatailerWorkType>> body) {
        if (body != null && !body.getMessage().isEmpty()) {
            try {
                disArrayList = body.getResult();

                for (int ii = 0; ii < disArrayList.size(); ii++) {
                    // Each pass overwrites the state, so the last entry's state remains: for
                    // entries in states 5 and 9, strDistributorStateId ends as 9.
                    strDistributorStateId = disArrayList.get(ii).getFld_outlet_state();
                }

                if (disArrayList != null && disArrayList.size() > 0 && click == 0) {
                    // The item-click listener reads positions from this adapter, so the adapter
                    // must be the one attached to the field.
                    toDistributorForAjaxArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, disArrayList);
                    atvToDistributorName.setAdapter(toDistributorForAjaxArrayAdapter);
                    atvToDistributorName.showDropDown();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
