/*
 * Builds a sales-return cart. The user picks a dealer, or a dealer user acts as their own outlet,
 * then seasons, categories, classes and products are loaded from the server. Pack sizes with case
 * counts are written into a local cart table. Control runs as a chain of asynchronous Retrofit
 * calls: choosing a season requests products and categories, the category response loads classes,
 * and choosing a class requests products again. Product rows read the cart table when bound to
 * restore their state, and write to it when a pack is chosen or a quantity is edited, refreshing
 * the total-quantity label. The "SalePlaceOrder" preferences and
 * ClassGlobal.IS_DISPATCH_DETAILS_OPEN carry the selections to FragmentSalesReturnDetails and
 * back.
 */
package com.calrovik.making.fragment;

import android.annotation.SuppressLint;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.greendaodb.TblCartProductsSalesRequest;
import com.calrovik.greendaodb.TblCartProductsSalesRequestDao;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.DealerName;
import com.calrovik.model.FarmerDiscussionClass;
import com.calrovik.model.ProductCategory;
import com.calrovik.model.ProductDetails;
import com.calrovik.model.ProductMaster;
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
 * Implements FragmentCalback so FragmentSalesReturnDetails, opened from the confirm button, can
 * ask this screen to rebind its product rows. Most fields below are shared state read by several
 * listeners and network callbacks. Their values when a callback runs, not when the request was
 * made, decide what is sent or shown.
 */
public class FragmentSalesReturn extends Fragment implements FragmentCalback {
    View rootView;
    TextView tvHeaderText;
    TextView gettvHeaderText;
    ImageView ivFragmentHeader;
    ActHome act_home;
    RecyclerView recyclerView, recyclerViewCategories;

    ProductsRecyclerAdapter recyclerAdapter;
    Context mContext;
    ClassConnectionDetector cd;
    Button btnConfirmOrder;
    AutoCompleteTextView productAutocomplete;
    TextView tvQty, tvDealerName;
    FarmerDiscussionClass productObject;
    /**
     * Snapshot of every cart row, reloaded from the table each time the confirm button is pressed;
     * only its size is checked.
     */
    List<TblCartProductsSalesRequest> productArrayListnew = new ArrayList<>();
    TblCartProductsSalesRequestDao tblCartProductsDao;
    /**
     * Created with the fragment and attached once in init. It reads categoryArrayList and
     * selectedCategoryPosition at bind time, so replacing the list field and notifying is enough
     * to refresh the chips.
     */
    CategoryRecyclerAdapter categoryRecyclerAdapter = new CategoryRecyclerAdapter();
    ArrayList<ProductCategory> categoryArrayList = new ArrayList<>();
    TabLayout tabLayout;
    /**
     * Index of the highlighted category chip. Tab selection and chip clicks set it, and the chip
     * adapter compares each position against it.
     */
    int selectedCategoryPosition = 0;
    /**
     * Backing list of the adapter that performSearch installs; each search clears and refills this
     * same instance rather than making a new list.
     */
    ArrayList<ProductMaster> productFilteredArrayList = new ArrayList<>();
    /**
     * Sent as dealerStateId in product requests. When the dealer picker sets it to "0", an alert
     * offers to leave the screen.
     */
    String strOutletStateId = "";
    /**
     * Latest autocomplete text. The search watcher, getProducts and the quantity watcher all write
     * it, and the debounced search reads it when its timer fires.
     */
    String productName = "";
    String strUserId = "", strOutletId = "", strUserType = "", strUserName = "", strCategoryId = "", strOutletName = "";
    /**
     * Full product list from the last successful getProducts response. Searches filter this list,
     * and an empty search shows it whole.
     */
    ArrayList<ProductMaster> productMasterArrayList = new ArrayList<>();
    Dialog popup_dialog;
    EditText mSearchBox;
    RecyclerView recyclerViewDealerSearch;
    /**
     * dealerArrayList also works as a switch in the dealer search watcher: a server request is
     * made only while it is empty.
     */
    ArrayList<DealerName> dealerFilteredArrayList = new ArrayList<>(), dealerArrayList = new ArrayList<>();
    ImageView ivClose;
    DealerSearchAdapter dealerSearchAdapter;
    /**
     * Static so the pack-size adapter can dismiss the dialog after a choice; each productsDialog
     * call replaces it with a new dialog.
     */
    public static Dialog popup_dialog_products;
    AlertDialog alertDialog = null;
    Spinner spSubCategories;
    int flag = 0;
    /**
     * strSeassonId is "" when the chosen season's id is "0". It is sent as seasonId in category
     * and product requests, and strSubCategoryId is sent as subcategoryId.
     */
    String strSeassonId = "", strSubCategoryId = "";
    ArrayAdapter<FarmerDiscussionClass> subcategoryArrayAdapter;
    ArrayList<FarmerDiscussionClass> subCategoryArrayList = new ArrayList<>();
    private Spinner spSeasonSelect;
    /**
     * strspSeasonSelect and strspSubCategories hold the selection texts restored from
     * "SalePlaceOrder". straddmoreItem decides whether onCreateView shows the stored distributor
     * name.
     */
    String strspSeasonSelect = "", strspSubCategories = "", strSelectedSeasionId = "", straddmoreItem, strDepoId;
    TableRow trSubCategory;
    /**
     * Last raw text seen by any product row's quantity watcher, shared across rows.
     */
    String s1 = "";

    /**
     * Calls init before the cart and preference checks, because init already reads the cart table
     * and starts a season request. Retrofit delivers responses later on the main thread, after
     * this method has set the restored selection texts, so purposeVisitTypeAdapter sees them when
     * it reselects the stored season.
     */
    @SuppressLint("SetTextI18n")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.xml_sales_return, container, false);
        ClassGlobal.getAppInfo(getActivity());
        cd = new ClassConnectionDetector(getActivity());

        init();
        // With an empty cart, the stored selections and distributor are wiped, so the reads below
        // fall back to their defaults. With cart rows, the values saved by the confirm button are
        // restored.
        if (tblCartProductsDao.loadAll().size() == 0) {
            SharedPreferences.Editor editor = getContext().getSharedPreferences("SalePlaceOrder", Context.MODE_PRIVATE).edit();
            editor.clear().commit();
        }
        SharedPreferences preferences = getActivity().getSharedPreferences("SalePlaceOrder", Context.MODE_PRIVATE);
        if (preferences != null) {
            // The spinner has no adapter yet, so getSelectedItem returns null and String.valueOf
            // turns it into the text "null". That text survives only when the preference key is
            // missing. The same holds for the class spinner two lines below.
            strspSeasonSelect = String.valueOf(spSeasonSelect.getSelectedItem());
            strspSeasonSelect = preferences.getString("spSeasonSelect", strspSeasonSelect);
            strspSubCategories = String.valueOf(spSubCategories.getSelectedItem());
            strspSubCategories = preferences.getString("spSubCategories", strspSubCategories);
            // The season id comes from the app-wide SharedPref helper, not from the
            // "SalePlaceOrder" file read around it.
            strSelectedSeasionId = SharedPref.getInstance(requireActivity()).getString("strSeassonId");
            straddmoreItem = preferences.getString("AddmoreItemSR", "");
            strOutletName = preferences.getString("DistributorName", "");
            strOutletId = preferences.getString("DistributorID", "");
            strOutletStateId = preferences.getString("DistributorStateID", "");
            // Starts another season request for this view, after the one init issued. The response
            // handled last sets the spinner's adapter and reselects the restored season.
            getSeason();
        }
        // Only a stored "Yes" shows the restored distributor name here; the confirm button always
        // stores "No" under this key.
        if (straddmoreItem.equals("Yes")) {
            tvDealerName.setText(strOutletName);
        }


        return rootView;
    }

    /**
     * Binds views, reads the logged-in user from the "CalroVik" preferences and opens the cart
     * table. It must run before any listener fires, because every listener reads these fields. It
     * ends by deciding how the dealer is set, showing the cart total and loading seasons.
     */
    private void init() {
        act_home = (ActHome) getActivity();
        ivFragmentHeader = rootView.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootView.findViewById(R.id.tvHeaderText);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        tvHeaderText.setText("Sales Return");
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header icon toggles the host activity's left drawer: it closes it when open
                // and opens it otherwise.
                if (act_home.drawer.isDrawerOpen(Gravity.LEFT))
                    act_home.drawer.closeDrawer(Gravity.LEFT);
                else
                    act_home.drawer.openDrawer(Gravity.LEFT);
            }
        });

        // Missing user values default to "0". A user type of "0" is not "Dealer", so such a user
        // gets the dealer picker.
        SharedPreferences sharedpreferences = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        strUserId = sharedpreferences.getString("user_id", "0");
        strUserType = sharedpreferences.getString("user_type", "0");
        strUserName = sharedpreferences.getString("user_name", "0");
        // mContext is the inflated view's context, used for error toasts in the network callbacks.
        mContext = rootView.getContext();
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerViewCategories = rootView.findViewById(R.id.recyclerViewCategories);
        btnConfirmOrder = rootView.findViewById(R.id.btnConfirmOrder);
        btnConfirmOrder.setText("Go To Return Sales Cart");
        productAutocomplete = rootView.findViewById(R.id.productAutocomplete);
        tvQty = rootView.findViewById(R.id.tvQty);
        tvDealerName = rootView.findViewById(R.id.tvSalesReturnNo);
        trSubCategory = rootView.findViewById(R.id.trSubCategory);
        // Cart rows live in the app's DAO session rather than in this fragment, so they survive
        // leaving and rebuilding this screen.
        tblCartProductsDao = ((App) getActivity().getApplicationContext()).getDaoSession().getTblCartProductsSalesRequestDao();

        recyclerView.setHasFixedSize(true);

        // Category chips scroll horizontally; the product list below scrolls vertically.
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewCategories.setLayoutManager(llm);
        recyclerViewCategories.setAdapter(categoryRecyclerAdapter);

        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(lm);


        spSeasonSelect = rootView.findViewById(R.id.spSeasonSelect);
        // Runs on every selection, including the one the spinner reports after an adapter is set
        // or setSelection is called. A season with id "0" clears strSeassonId and loads nothing.
        // Any other season loads products, then categories, and shows the tabs, class spinner and
        // class row. The id is saved under "strSeassonIdSales" on every run.
        spSeasonSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long row) {
                Season season = (Season) spSeasonSelect.getSelectedItem();
                strSeassonId = season.getFld_season_id().equals("0") ? "" : season.getFld_season_id();
                spSubCategories.setEnabled(true);
                SharedPref.getInstance(getActivity()).saveString("strSeassonIdSales", strSeassonId);
                if (!strSeassonId.equals("")) {
                    if (strSelectedSeasionId != null) {
                        strSelectedSeasionId.equals(strSeassonId);
                    }
                    // Products are requested before categories, so this request carries whatever
                    // strCategoryId and class were last set. The category response then loads
                    // classes, and the class spinner's selection requests products again.
                    getProducts(strOutletId, strOutletStateId);
                    tabLayout.setVisibility(View.VISIBLE);
                    spSubCategories.setVisibility(View.VISIBLE);
                    trSubCategory.setVisibility(View.VISIBLE);
                    getCategories(strOutletId, strOutletStateId);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The season listener above refers to spSubCategories. It only runs on a later selection,
        // by which time this field is bound.
        spSubCategories = rootView.findViewById(R.id.spSubCategories);

        // Placeholders are recognised by display text. The season "SELECT SEASON *" disables this
        // spinner and shows a toast. The class "SELECT CLASS *" hides the product list and search
        // box. Any other class stores its id and reloads products.
        spSubCategories.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                Season season = (Season) spSeasonSelect.getSelectedItem();
                if (season.getFld_season().equals("SELECT SEASON *")) {
                    Toast.makeText(getContext(), "Please Select Season..!", Toast.LENGTH_SHORT).show();
                    spSubCategories.setEnabled(false);
                } else {
                    spSubCategories.setEnabled(true);
                    productObject = (FarmerDiscussionClass) spSubCategories.getSelectedItem();
                    if (productObject != null) {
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


        productAutocomplete.addTextChangedListener(new TextWatcher() {

            // Debounce window for the product search, in milliseconds.
            private final long DELAY = 500; // milliseconds
            private Timer timer = new Timer();

            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() <= 0)
                    ClassGlobal.hideKeyboard(getActivity());
            }

            // Each edit cancels the pending Timer and schedules a new one, so only the last edit
            // within 500 ms runs. Typing "ric" quickly fires a single search for "ric" half a
            // second after the "c". The Timer thread posts the work to the UI thread because it
            // touches views.
            public void afterTextChanged(final Editable arg0) {
                try {
                    productName = productAutocomplete.getText().toString().trim();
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
                                                // Non-empty text filters productMasterArrayList.
                                                // Empty text shows the whole list again through a
                                                // fresh adapter.
                                                if (productName.length() > 0) {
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
                            },
                            DELAY
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // With at least one cart row, opens FragmentSalesReturnDetails with the dealer id and name
        // and registers this fragment as its callback. It then stores the selections and
        // distributor in "SalePlaceOrder" so onCreateView can restore them when the view is
        // rebuilt.
        btnConfirmOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productArrayListnew = tblCartProductsDao.loadAll();
                if (productArrayListnew.size() >= 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("retailerId", strOutletId);
                    bundle.putString("retailerName", strOutletName);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    Fragment sfragment = new FragmentSalesReturnDetails();
                    sfragment.setArguments(bundle);
                    FragmentSalesReturnDetails dispatchConfirmationFragment = (FragmentSalesReturnDetails) sfragment;
                    dispatchConfirmationFragment.setFragmentCalback(FragmentSalesReturn.this);
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // replace with addToBackStack keeps this fragment instance on the back stack,
                    // so its fields hold their values when the user comes back.
                    fragmentTransaction.replace(R.id.content_frame, sfragment);
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    fragmentTransaction.addToBackStack(null);
                    // Set before the commit so that, when this view is rebuilt on the way back,
                    // init skips the dealer picker and then clears the flag.
                    ClassGlobal.IS_DISPATCH_DETAILS_OPEN = true;
                    fragmentTransaction.commit();
                    SharedPreferences spPlaceOrder = getActivity().getSharedPreferences("SalePlaceOrder", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = spPlaceOrder.edit();
                    // The spinner texts are the selected items' String.valueOf values;
                    // purposeVisitTypeAdapter later matches the season text against getFld_season.
                    editor.putString("spSeasonSelect", String.valueOf(spSeasonSelect.getSelectedItem()));
                    editor.putString("spSubCategories", String.valueOf(spSubCategories.getSelectedItem()));
                    editor.putString("AddmoreItemSR", "No");
                    editor.putString("DistributorName", strOutletName);
                    editor.putString("DistributorID", strOutletId);
                    editor.putString("DistributorStateID", strOutletStateId);
                    editor.commit();
                } else {
                    // With an empty cart, the checks run in order: a season must be chosen, then a
                    // class, then a dealer. If all of them pass, an alert says no products are in
                    // the cart.
                    Season seasons = (Season) spSeasonSelect.getSelectedItem();
                    if (seasons.getFld_season().equals("SELECT SEASON *")) {
                        Toast.makeText(getContext(), "Please Select Season..!", Toast.LENGTH_SHORT).show();
                    } else {
                        if (productObject == null || productObject.getFld_subcategory_name().equals("SELECT CLASS *")) {
                            Toast.makeText(getContext(), "Please Select Sub Category..!", Toast.LENGTH_SHORT).show();
                        } else {
                            if (tblCartProductsDao.loadAll().size() > 0 && !strOutletId.isEmpty()) {
                                Bundle bundle = new Bundle();
                                bundle.putString("retailerId", strOutletId);
                                bundle.putString("retailerName", strOutletName);
                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                Fragment sfragment = new FragmentSalesReturnDetails();
                                sfragment.setArguments(bundle);
                                FragmentSalesReturnDetails dispatchConfirmationFragment = (FragmentSalesReturnDetails) sfragment;
                                dispatchConfirmationFragment.setFragmentCalback(FragmentSalesReturn.this);
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.content_frame, sfragment);
                                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                fragmentTransaction.addToBackStack(null);
                                ClassGlobal.IS_DISPATCH_DETAILS_OPEN = true;
                                fragmentTransaction.commit();
                                SharedPreferences spPlaceOrder = getActivity().getSharedPreferences("SalePlaceOrder", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = spPlaceOrder.edit();
                                editor.putString("spSeasonSelect", String.valueOf(spSeasonSelect.getSelectedItem()));
                                editor.putString("spSubCategories", String.valueOf(spSubCategories.getSelectedItem()));
                                editor.putString("AddmoreItemSR", "No");
                                editor.putString("DistributorName", strOutletName);
                                editor.putString("DistributorID", strOutletId);
                                editor.putString("DistributorStateID", strOutletStateId);
                                editor.commit();
                            } else {
                                if (strOutletId.isEmpty()) {
                                    Toast.makeText(getActivity(), "Please select dealer", Toast.LENGTH_SHORT).show();
                                } else {
                                    new AlertDialog.Builder(getActivity()).setMessage("Yet No Products Added in Cart.!").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog12, int whichButton) {
                                            dialog12.dismiss();
                                        }
                                    }).setCancelable(false).setTitle(getResources().getString(R.string.app_name)).show();
                                }
                            }
                        }
                    }
                }
            }
        });
        // On a fresh visit, a non-dealer user must pick a dealer from the search dialog. A dealer
        // user becomes their own outlet, and the label takes ClassGlobal.selectedDealerName.
        if (!ClassGlobal.IS_DISPATCH_DETAILS_OPEN) {
            if (!strUserType.equals("Dealer")) {
                showDealerSearchDialog();
            } else {
                strOutletId = strUserId;
                tvDealerName.setText(ClassGlobal.selectedDealerName);
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE).edit();
                // The outlet id and user type are written to the shared "CalroVik"
                // preferences on both paths.
                editor.putString("orderTypeId", strOutletId);
                editor.putString("orderType", strUserType);
                editor.commit();
            }
        } else {
            // Coming back from the details screen, the dealer name kept in the field is shown
            // again, and the flag is reset so the next fresh visit asks for a dealer.
            tvDealerName.setText(strOutletName);

            SharedPreferences.Editor editor = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE).edit();
            editor.putString("orderTypeId", strOutletId);
            editor.putString("orderType", strUserType);
            editor.commit();
            ClassGlobal.IS_DISPATCH_DETAILS_OPEN = false;
        }

        // Shows the cart's total quantity before any product loads.
        setGrandTotal();
        getSeason();
    }

    /**
     * Empties the whole cart table; an exception is only logged.
     */
    private void clearSelectedCartProducts() {
        try {
            tblCartProductsDao.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches seasons with an empty parameter map behind a non-cancelable progress dialog. The
     * dialog is dismissed on a response, on a failure and on a synchronous exception, so it never
     * stays up.
     */
    private void getSeason() {
        final ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(getActivity());
        progressDoalog.setTitle(R.string.app_name);
        progressDoalog.setMessage("Wait while loading..!!");
        progressDoalog.setCancelable(false);
        progressDoalog.show();

        HashMap<String, String> params = new HashMap<>();

        try {
            // The callback runs on the main thread, so it can set the spinner adapter directly. An
            // exception inside it is only logged, after the dialog has already been dismissed.
            MyRetrofit.getRetrofitAPI().getSeasonType(params).enqueue(new Callback<BaseRetroResponse<ArrayList<Season>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Season>>> call, Response<BaseRetroResponse<ArrayList<Season>>> response) {
                    try {
                        progressDoalog.dismiss();
                        if (response.body() != null && response.body().getStatus()) {
                            ArrayList<Season> purposeVisitTypeArrayList = response.body().getResult();
                            // An empty but successful list shows a "No record found" warning and
                            // leaves the spinner without a new adapter.
                            if (purposeVisitTypeArrayList.size() > 0) {
                                purposeVisitTypeAdapter(purposeVisitTypeArrayList);
                            } else {
                                ClassGlobal.showWarningDialog(getActivity(), "No record found", null);
                            }
                        } else {
                            // A failed status shows the server message when present, and a fixed
                            // fallback text otherwise.
                            String msg = (response.body() == null || response.body().getMessage() == null || response.body().getMessage().isEmpty()) ?
                                    "Unable to get vehicle details" : response.body().getMessage();
                            ClassGlobal.showWarningDialog(getActivity(), msg, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Season>>> call, Throwable t) {
                    progressDoalog.dismiss();
                    ClassGlobal.showResponseError(getActivity(), t, null);
                }
            });
        } catch (Exception e) {
            progressDoalog.dismiss();
            e.printStackTrace();
            ClassGlobal.showErrorDialog(getActivity(), e.getMessage(), null);
        }
    }

    /**
     * Sets the seasons as the spinner's adapter, then reselects the stored season by comparing
     * each getFld_season with strspSeasonSelect. The loop does not stop at a match, so the last
     * matching season wins. The new selection runs the season listener, which starts the product
     * and category loads.
     */
    private void purposeVisitTypeAdapter(final ArrayList<Season> purposeVisitTypeArrayList) {
        ArrayAdapter<Season> adapter = new ArrayAdapter<Season>(getActivity(), R.layout.spinner_dropdowns, R.id.text1, purposeVisitTypeArrayList);
        spSeasonSelect.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if (!strspSeasonSelect.equals("")) {
            for (int i = 0, j = purposeVisitTypeArrayList.size(); i < j; i++) {
                if (purposeVisitTypeArrayList.get(i).getFld_season().equals(strspSeasonSelect)) {
                    spSeasonSelect.setSelection(i);
                }
            }
        }
    }

    /**
     * Searches dealers by posting user_id, a fixed dealerType of "Distributor", the given user
     * type and the search text. A successful status hands the body to parseResponseFormData.
     */
    public void getDealerDetails(final String strSearchText, String typeName) {
        final ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(getActivity());
        progressDoalog.setTitle(R.string.app_name);
        progressDoalog.setMessage("Wait while loading..!!");
        progressDoalog.setCancelable(false);
        progressDoalog.show();

        try {

            HashMap<String, String> body = new HashMap<>();
            body.put("user_id", strUserId);
            body.put("dealerType", "Distributor");
            body.put("userType", typeName);
            body.put("searchText", strSearchText);

            MyRetrofit.getRetrofitAPI().getTalukaWiseOutletForOrder(body).enqueue(new Callback<BaseRetroResponse<ArrayList<DealerName>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<DealerName>>> call, Response<BaseRetroResponse<ArrayList<DealerName>>> response) {
                    progressDoalog.dismiss();
                    if (response.body() != null && response.body().getStatus()) {
                        parseResponseFormData(response.body());
                    } else {
                        // On a failed status, the search box is cleared and dealerArrayList
                        // emptied. Clearing the box runs the search watcher again with empty text,
                        // which shows an empty list.
                        String msg = (response.body() == null || response.body().getMessage() == null || response.body().getMessage().isEmpty()) ?
                                getResources().getString(R.string.error_message) : response.body().getMessage();
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        mSearchBox.setText("");
                        dealerArrayList.clear();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<DealerName>>> call, Throwable t) {
                    progressDoalog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDoalog.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the dealer picker as a dialog that neither touches outside nor the back key can
     * close. Only the close icon or choosing a dealer dismisses it. Its window has a transparent
     * background inset by 40 pixels on each side, with full width and wrapped height.
     */
    private void showDealerSearchDialog() {
        popup_dialog = new Dialog(getActivity());
        popup_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popup_dialog.setContentView(R.layout.dialog_search_dealer);
        popup_dialog.setCanceledOnTouchOutside(false);
        popup_dialog.setCancelable(false);
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable inset = new InsetDrawable(back, 40);
        popup_dialog.getWindow().setBackgroundDrawable(inset);
        popup_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerViewDealerSearch = popup_dialog.findViewById(R.id.mRecyclerView);
        ivClose = popup_dialog.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without a dealer also pops the back stack, which leaves this screen.
                popup_dialog.dismiss();
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        mSearchBox = popup_dialog.findViewById(R.id.mSearchBox);
        // Debounces by 50 ms. A request is made only when the text is longer than two characters
        // and no result list is held. Any other run clears the list and shows an empty adapter. So
        // once results for "ram" are shown, the next edit clears them and the edit after that
        // searches again.
        mSearchBox.addTextChangedListener(new TextWatcher() {
            String strSearchText;
            private final long DELAY = 50; // milliseconds
            private Timer timer = new Timer();

            @Override
            public void afterTextChanged(Editable arg0) {
                try {
                    strSearchText = mSearchBox.getText().toString().trim();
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
                                                if (strSearchText.length() > 2 && dealerArrayList.size() == 0) {
                                                    getDealerDetails(strSearchText, strUserType);
                                                } else {
                                                    // Resetting strSearchText here only affects this
                                                    // watcher's own copy; the next edit reads the box
                                                    // again.
                                                    strSearchText = "";
                                                    dealerArrayList.clear();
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

            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });


        popup_dialog.show();
    }

    private void parseResponseFormData(BaseRetroResponse<ArrayList<DealerName>> body) {
        // Results are used unless the response carries an empty message. A successful
        // response with an empty message leaves the list as it was.
        if (body != null && (body.getMessage() == null || !body.getMessage().isEmpty())) {
            try {
                // The field now points at the response list, so the search watcher's emptiness
                // check sees these results and skips further requests.
                dealerArrayList = body.getResult();
                dealerSearchAdapter = new DealerSearchAdapter(dealerArrayList);
                LinearLayoutManager lm = new LinearLayoutManager(getActivity());
                recyclerViewDealerSearch.setLayoutManager(lm);
                recyclerViewDealerSearch.setAdapter(dealerSearchAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called back by the details screen. Only a true flag rebinds the product rows, so quantities
     * and totals follow any cart changes made there.
     */
    @Override
    public void sendMessageToParent(boolean isFromDialogProductDetail) {
        if (isFromDialogProductDetail) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Holder for one dealer result: a name label and the clickable container that selects it.
     */
    private class DealerRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView tvDealerName;
        LinearLayout llSelectDealer;

        private DealerRecyclerViewHolder(View itemView) {
            super(itemView);
            tvDealerName = itemView.findViewById(R.id.tvDealerName);
            llSelectDealer = itemView.findViewById(R.id.llSelectDealer);
        }
    }

    /**
     * Shows the list it was built with. The dialog shows new results by building a new adapter
     * instead of changing this one.
     */
    private class DealerSearchAdapter extends RecyclerView.Adapter<DealerRecyclerViewHolder> {
        ArrayList<DealerName> dealerNameArrayList;

        public DealerSearchAdapter(ArrayList<DealerName> myDataSet) {
            dealerNameArrayList = myDataSet;
        }

        @Override
        public DealerRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_dealer_search, parent, false);
            DealerRecyclerViewHolder mvh = new DealerRecyclerViewHolder(v);
            return mvh;
        }

        @Override
        public void onBindViewHolder(final DealerRecyclerViewHolder holder, final int position) {
            final DealerName dealerName = dealerNameArrayList.get(position);
            // Each label reads "outlet name ( mobile )".
            holder.tvDealerName.setText(dealerName.getFld_outlet_name() + " ( " + dealerName.getFldOutletperMobile() + " )");
            holder.llSelectDealer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    strOutletName = dealerName.getFld_outlet_name();
                    tvDealerName.setText(strOutletName);
                    strOutletId = dealerName.getOutlet_id();
                    strOutletStateId = dealerName.getFld_outlet_state();
                    if (strOutletStateId.equals("0")) {
                        DialogInterface.OnClickListener dialogClickListenerr = new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        getActivity().getSupportFragmentManager().popBackStack();
                                }
                            }
                        };
                        new AlertDialog.Builder(getActivity()).setMessage("This " + strOutletName + " Information is not filled ..!").setPositiveButton("OK", dialogClickListenerr).setCancelable(false).setTitle("Alert").show();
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
     * Matches by case-insensitive substring. Product names are trimmed and lowercased, and callers
     * pass lowercased text, so "bas" matches "Basmati". A null name becomes "", which never
     * contains non-empty text. A null source list leaves the previous filtered results in place.
     * Both outcomes install a new adapter over the filtered list, and zero matches also shows a
     * toast.
     */
    private void performSearch(String strSearchText, ArrayList<ProductMaster> productArrayList) {
        if (productArrayList != null) {
            productFilteredArrayList.clear();
            for (int i = 0; i < productArrayList.size(); i++) {
                String strProductName = productArrayList.get(i).getFld_product_name() != null ? productArrayList.get(i).getFld_product_name().trim().toLowerCase() : "";
                if (strProductName.contains(strSearchText)) {
                    productFilteredArrayList.add(productArrayList.get(i));
                }
            }
        }
        if (productFilteredArrayList.size() == 0) {
            Toast.makeText(getActivity(), "No Products Found.!", Toast.LENGTH_SHORT).show();
            recyclerAdapter = new ProductsRecyclerAdapter(productFilteredArrayList);
            recyclerView.setAdapter(recyclerAdapter);
            categoryRecyclerAdapter.notifyDataSetChanged();
        } else {
            recyclerAdapter = new ProductsRecyclerAdapter(productFilteredArrayList);
            recyclerView.setAdapter(recyclerAdapter);
            categoryRecyclerAdapter.notifyDataSetChanged();
        }
        // Hides the soft keyboard after a search, but only when it is currently taking input.
        final InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager.isAcceptingText())
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Loads the categories for the selected season, sending only seasonId. Old categories and tabs
     * are cleared first. Then one tab is added per category and the first category's classes are
     * loaded.
     */
    private void getCategories(final String strOutletId, final String strStateId) {

        final ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(getActivity());
        progressDoalog.setTitle(R.string.app_name);

        progressDoalog.setMessage("Wait while loading..!!");
        progressDoalog.setCancelable(false);
        progressDoalog.show();
        try {
            HashMap<String, String> body = new HashMap<>();
            if (strSeassonId != null) {
                body.put("seasonId", strSeassonId);
            }
            MyRetrofit.getRetrofitAPI().getProductsForOrder(body).enqueue(new Callback<BaseRetroResponse<ArrayList<ProductCategory>>>() {

                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<ProductCategory>>> call, Response<BaseRetroResponse<ArrayList<ProductCategory>>> response) {
                    progressDoalog.dismiss();
                    if (categoryArrayList != null) {
                        categoryArrayList.clear();
                    }
                    if (tabLayout.getTabCount() > 0) {
                        tabLayout.removeAllTabs();
                    }

                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            // The field now points at the response list, which the chip adapter
                            // and the tab listener both read.
                            categoryArrayList = response.body().getResult();
                            for (int i = 0; i < categoryArrayList.size(); i++) {
                                tabLayout.addTab(tabLayout.newTab().setText(categoryArrayList.get(i).getFld_category_name()));
                                // This listener is set on every pass of the loop, each call
                                // replacing the last, so one listener serves all tabs. When no
                                // listener was set before, tab 0 is selected as it is added
                                // without anyone being told, so the explicit load after the loop
                                // covers the first category.
                                tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                    @Override
                                    public void onTabSelected(TabLayout.Tab tab) {
                                        // Clearing the search text runs the product search
                                        // watcher, which shows the full list after 500 ms.
                                        productAutocomplete.getText().clear();
                                        Season season = (Season) spSeasonSelect.getSelectedItem();
                                        if (season.getFld_season().equals("SELECT SEASON *")) {
                                            Toast.makeText(getContext(), "Please Select Season..!", Toast.LENGTH_SHORT).show();
                                        } else {
                                            // A tab selection loads classes for that category. The
                                            // class spinner's selection then requests products, so
                                            // products follow tabs only through the class load.
                                            selectedCategoryPosition = tab.getPosition();
                                            strCategoryId = String.valueOf(categoryArrayList.get(tab.getPosition()).getFld_category_id());
                                            getClassRecords();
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
                            // Loads the first category's classes and refreshes the chips;
                            // selectedCategoryPosition is left as it was.
                            if (categoryArrayList.size() > 0) {
                                categoryRecyclerAdapter.notifyDataSetChanged();
                                strCategoryId = String.valueOf(categoryArrayList.get(0).getFld_category_id());
                                getClassRecords();
                            }
                        } else {
                            Toast.makeText(getActivity(), "No Record Found.!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<ProductCategory>>> call, Throwable t) {
                    progressDoalog.dismiss();
                    Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDoalog.dismiss();
            Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Holder for one category chip; view is the whole item, used as the click target.
     */
    private class CategoryRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tvCategoryName;
        View view;
        LinearLayout ll_category;


        public CategoryRecyclerViewHolder(View itemView) {
            super(itemView);
            view = itemView;

            tvCategoryName = itemView.findViewById(R.id.tvCategoryName);
            ll_category = itemView.findViewById(R.id.ll_category);
        }
    }

    /**
     * Category chips. A chip click changes the category and reloads products directly, without
     * reloading classes, so the current class id is sent with the new category.
     */
    private class CategoryRecyclerAdapter extends RecyclerView.Adapter<CategoryRecyclerViewHolder> {

        @Override
        public CategoryRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_addproducts_category, parent, false);
            CategoryRecyclerViewHolder mvh = new CategoryRecyclerViewHolder(v);
            return mvh;
        }

        @SuppressLint("ResourceType")
        @Override
        public void onBindViewHolder(final CategoryRecyclerViewHolder holder, int position) {
            // Each chip is sized to its text before binding, so long names are not cut to a fixed
            // width.
            ViewGroup.LayoutParams params = holder.tvCategoryName.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.tvCategoryName.setLayoutParams(params);
            holder.tvCategoryName.setText(categoryArrayList.get(position).getFld_category_name().toUpperCase());
            // The chip at selectedCategoryPosition gets the selected background, and every other
            // chip the deselected one.
            holder.ll_category.setBackground(position == selectedCategoryPosition ? getResources().getDrawable(R.drawable.selected_rounded_tab) : getResources().getDrawable(R.drawable.deselected_rounded_tab));
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives this holder's position when clicked, not the one
                    // captured at bind time.
                    selectedCategoryPosition = holder.getAdapterPosition();
                    strCategoryId = String.valueOf(categoryArrayList.get(selectedCategoryPosition).getFld_category_id());
                    getProducts(strOutletId, strOutletStateId);
                }
            });
        }

        @Override
        public int getItemCount() {
            return categoryArrayList != null ? categoryArrayList.size() : 0;
        }
    }

    /**
     * Loads the classes of strCategoryId into the class spinner, which labels each item with its
     * toString. Setting the adapter makes the spinner report a selection, which runs its listener
     * and, for a real class, getProducts.
     */
    private void getClassRecords() {
        final ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(getActivity());
        progressDoalog.setTitle(R.string.app_name);

        progressDoalog.setMessage("Wait while loading..!!");
        progressDoalog.setCancelable(false);
        progressDoalog.show();
        try {
            HashMap<String, String> body = new HashMap<>();
            body.put("categoryId", strCategoryId);
            MyRetrofit.getRetrofitAPI().getClassRecords1(body).enqueue(new Callback<BaseRetroResponse<ArrayList<FarmerDiscussionClass>>>() {

                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<FarmerDiscussionClass>>> call, Response<BaseRetroResponse<ArrayList<FarmerDiscussionClass>>> response) {
                    progressDoalog.dismiss();
                    // The old list is cleared before the status is checked, so the previous
                    // adapter's data is emptied even when the request fails.
                    subCategoryArrayList.clear();
                    if (response.body() != null && response.body().getStatus()) {
                        subCategoryArrayList = response.body().getResult();
                        subcategoryArrayAdapter = new ArrayAdapter<FarmerDiscussionClass>(getActivity(), R.layout.spinner_dropdown, subCategoryArrayList);
                        spSubCategories.setAdapter(subcategoryArrayAdapter);
                        subcategoryArrayAdapter.notifyDataSetChanged();
                    } else {
                        String msg = (response.body() == null || response.body().getMessage() == null || response.body().getMessage().isEmpty()) ?
                                getResources().getString(R.string.error_message) : response.body().getMessage();
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<FarmerDiscussionClass>>> call, Throwable t) {
                    t.printStackTrace();
                    progressDoalog.dismiss();
                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDoalog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Requests products and rates for the current category, dealer, state, season and class. The
     * class id is read again from the spinner so it matches the visible choice. Null season or
     * class ids are left out of the body, while empty strings are sent. The parameter strOutletId
     * shadows the field of the same name.
     */
    private void getProducts(final String strOutletId, String strStateId) {
        final ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(getActivity());
        progressDoalog.setTitle(R.string.app_name);

        progressDoalog.setMessage("Wait while loading..!!");
        progressDoalog.setCancelable(false);
        progressDoalog.show();

        try {
            productObject = (FarmerDiscussionClass) spSubCategories.getSelectedItem();
            if (productObject != null) {
                strSubCategoryId = productObject.getFld_subcategory_id();
            }
            HashMap<String, String> body = new HashMap<>();
            body.put("categoryId", strCategoryId);
            body.put("dealerId", strOutletId);
            body.put("dealerStateId", strStateId);

            if (strSeassonId != null) {
                body.put("seasonId", strSeassonId);
            }
            if (strSubCategoryId != null) {
                body.put("subcategoryId", strSubCategoryId);
            }

            MyRetrofit.getRetrofitAPI().getProductDetailRates(body).enqueue(new Callback<BaseRetroResponse<ArrayList<ProductMaster>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<ProductMaster>>> call, Response<BaseRetroResponse<ArrayList<ProductMaster>>> response) {
                    progressDoalog.dismiss();
                    // Any body with a non-null result replaces the full list, whatever its status.
                    // A null body or result shows a toast and keeps the current list.
                    if (response.body() != null && response.body().getResult() != null) {
                        productMasterArrayList = response.body().getResult();
                        productName = productAutocomplete.getText().toString().trim();
                        if (productName.length() > 0 && productMasterArrayList.size() > 0) {
                            // Keeps the user's filter across reloads: with text in the box, the
                            // new list is filtered instead of shown whole, and visibility is left
                            // unchanged.
                            performSearch(productName.trim().toLowerCase(), productMasterArrayList);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            productAutocomplete.setVisibility(View.VISIBLE);
                            recyclerAdapter = new ProductsRecyclerAdapter(productMasterArrayList);
                            // A cache as large as the list, together with one view type per
                            // position, lets each row keep its own view. Edit boxes and their
                            // watchers are then not handed from one product to another.
                            recyclerView.setItemViewCacheSize(productMasterArrayList.size());
                            recyclerView.setAdapter(recyclerAdapter);
                            categoryRecyclerAdapter.notifyDataSetChanged();
                        }
                    } else {
                        Toast.makeText(getActivity(), "Something went wrong.!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<ProductMaster>>> call, Throwable t) {
                    progressDoalog.dismiss();
                    Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDoalog.dismiss();
            Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs ClassGlobal's resume hook before the framework resume, then rebinds product rows so
     * they show cart changes made while away.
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
     * Sums getQuantity over every cart row and shows it as a double: rows of 10.0 and 25.0 show
     * "35.0", and an empty cart shows "0.0". The local list shadows the field of the same name.
     */
    @SuppressLint("SetTextI18n")
    public void setGrandTotal() {
        try {
            List<TblCartProductsSalesRequest> productFilteredArrayList = tblCartProductsDao.loadAll();
            double totqty = 0.0;
            for (int i = 0; i < productFilteredArrayList.size(); i++) {
                totqty = totqty + productFilteredArrayList.get(i).getQuantity();
            }
            tvQty.setText(String.valueOf(totqty));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the cart. Once the table reads back empty, it clears the stored selections and
     * reloads seasons with no restore text, so nothing is reselected. It then hides the tabs,
     * class spinner, search box and product list.
     */
    private void clearCartProducts() {
        try {
            tblCartProductsDao.deleteAll();
            if (tblCartProductsDao.loadAll().size() == 0) {
                SharedPreferences.Editor editor = getContext().getSharedPreferences("SalePlaceOrder", Context.MODE_PRIVATE).edit();
                editor.clear().commit();
                strspSeasonSelect = "";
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
     * Shows a product's pack sizes in a dialog; selectionCallback receives the chosen index. The
     * list is attached only when it has rows, but the dialog opens either way. Touching outside
     * does not close it, while the back key still can.
     */
    private void productsDialog(final ArrayList<ProductDetails> productList, String strProductName, SelectionCallback selectionCallback) {
        popup_dialog_products = new Dialog(getActivity());
        popup_dialog_products.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popup_dialog_products.setContentView(R.layout.dialog_products);
        popup_dialog_products.setCanceledOnTouchOutside(false);
        popup_dialog_products.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RecyclerView recyclerViewProducts = popup_dialog_products.findViewById(R.id.rvProducts);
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
        ProductDetailsRecyclerViewAdapter productDetailsRecyclerViewAdapter = new ProductDetailsRecyclerViewAdapter(productList, selectionCallback);
        if (productList.size() > 0) {
            recyclerViewProducts.setHasFixedSize(true);
            recyclerViewProducts.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerViewProducts.setItemAnimator(new DefaultItemAnimator());
            recyclerViewProducts.setItemViewCacheSize(productList.size());
            recyclerViewProducts.setAdapter(productDetailsRecyclerViewAdapter);
        }
        popup_dialog_products.show();
    }

    /**
     * Pack-size rows. Checking the box and tapping the row both report the index to the callback
     * and close the dialog.
     */
    public class ProductDetailsRecyclerViewAdapter extends RecyclerView.Adapter<ProductDetailsRecyclerViewHolder> {

        ArrayList<ProductDetails> productList;
        SelectionCallback selectionCallback;

        public ProductDetailsRecyclerViewAdapter(ArrayList<ProductDetails> productList, SelectionCallback selectionCallback) {
            this.productList = productList;
            this.selectionCallback = selectionCallback;
        }

        @Override
        public ProductDetailsRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_custom_dropdown, parent, false);
            return new ProductDetailsRecyclerViewHolder(v);
        }

        @SuppressLint("ResourceType")
        @Override
        public void onBindViewHolder(final ProductDetailsRecyclerViewHolder holder, final int position) {
            // Pack label is "packing unit" for this row's pack.
            holder.tv_weight.setText(String.format("%s %s", productList.get(position).getFld_packing(), productList.get(position).getFld_unit()));
            // The rate is formatted to two decimals, so 1234.5 shows as 1234.50 after the currency
            // symbol. MRP is filled in but hidden.
            String rate = String.format("%.2f", productList.get(position).getFld_rate_with_gst());
            holder.tv_rate.setText(String.format("\u20b9 %s", rate));
            holder.tv_mrp.setText(String.format("\u20b9 %s", productList.get(position).getFld_mrp()));
            holder.tv_mrp.setVisibility(View.GONE);

            try {
                // Cart rows are keyed by pack id, so a loaded row means this pack is already in
                // the cart.
                TblCartProductsSalesRequest tblCartProducts = tblCartProductsDao.load(productList.get(position).getFld_product_details_id());
                // The checked state comes from the cart table or the in-memory ProductDetails
                // flag.
                holder.checkProduct.setChecked(tblCartProducts != null || productList.get(position).getaBooleancheck());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // This bind's listener is attached only after setChecked above, so restoring the
                // state does not run it. Checking marks the pack and reports it. Unchecking
                // deletes the pack's cart row before reporting, so the product row rebinds without
                // it.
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
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Tapping the row reports a selection without changing the pack's check flag.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectionCallback.onItemSelected(0, position);
                    popup_dialog_products.dismiss();
                }
            });
        }

        /**
         * Each position is its own view type, so a holder is never reused for a different pack.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            return productList != null ? productList.size() : 2;
        }
    }

    /**
     * Holder for one pack-size row; view is the whole item, used as the tap target.
     */
    public class ProductDetailsRecyclerViewHolder extends RecyclerView.ViewHolder {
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

    /**
     * Holder for one product row. quantityWatcher keeps the watcher added in the last bind, so the
     * next bind can remove it before changing the box.
     */
    private class ProductsRecyclerViewHolder extends RecyclerView.ViewHolder {
        ImageView productImg, imgSubstract, imgAdd;
        TextView tvProductName, tvStrength, tvQty, tvProductAmount,  tvSelectedProductWeight, tvSelectedProductRate, tvProductDescription,  tvUnitCase, tvUnitPerCase, tvTotalQty;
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
            trEditQuantity = itemView.findViewById(R.id.trEditQuantity);
            tvUnitCase = itemView.findViewById(R.id.tvUnitCase);
            tvUnitPerCase = itemView.findViewById(R.id.tvUnitPerCase);
            tvTotalQty = itemView.findViewById(R.id.tvTotalQty);
            etQuantity = itemView.findViewById(R.id.etQuantity);
        }
    }

    /**
     * Product rows. Their state comes from the cart table at bind time and from the ProductDetails
     * objects that bind and the listeners update.
     */
    private class ProductsRecyclerAdapter extends RecyclerView.Adapter<ProductsRecyclerViewHolder> {

        ArrayList<ProductMaster> productArrayList;

        public ProductsRecyclerAdapter(ArrayList<ProductMaster> payHead1ArrayList) {
            this.productArrayList = payHead1ArrayList;
        }

        @SuppressLint("ResourceType")
        @Override
        public ProductsRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sales_return, parent, false);
            return new ProductsRecyclerViewHolder(v);
        }

        /**
         * Binds one product: restores the first of its packs found in the cart and wires pack
         * choice, Add to Cart, the image and quantity editing. The old quantity watcher is removed
         * first so the setText calls below do not write to the cart. The new watcher is added at
         * the end.
         */
        @SuppressLint("ResourceType")
        @Override
        public void onBindViewHolder(final ProductsRecyclerViewHolder holder, final int position) {
            final ProductMaster product = productArrayList.get(position);
            if (holder.quantityWatcher != null) {
                holder.etQuantity.removeTextChangedListener(holder.quantityWatcher);
            }
            final ArrayList<ProductDetails> productDetailsArrayList = productArrayList.get(position).getProductDetails();
            holder.tvProductName.setText(product.getFld_product_name());
            holder.tvProductDescription.setText(product.getFld_product_short_details());
            // Scans packs in order. The first pack with a cart row fills the row from the cart and
            // stops the scan. Packs before it fall into the default branch, which shows pack 0 and
            // the Add to Cart button. With 3 packs and only pack 1 in the cart, j=0 shows the
            // defaults and j=1 overwrites them and breaks.
            if (productDetailsArrayList.size() > 0) {
                for (int j = 0; j < productDetailsArrayList.size(); j++) {
                    TblCartProductsSalesRequest tblCartProducts = tblCartProductsDao.load(productDetailsArrayList.get(j).getFld_product_details_id());
                    if (tblCartProducts != null) {
                        int caseQuantity = tblCartProducts.getCaseQuantity();
                        double packingQuantity = tblCartProducts.getQuantity();
                        float totalAmount = tblCartProducts.getTotalAmount();
                        ProductDetails productDetails = productDetailsArrayList.get(j);
                        // Cart values are copied into the ProductDetails, so the pack dialog and
                        // the quantity watcher see the stored case count, quantity and amount.
                        productDetails.setQuantity(caseQuantity);
                        productDetails.setTotalAmount(totalAmount);
                        productDetails.setTotalQuantity(packingQuantity);
                        holder.tvTotalQty.setText(ClassGlobal.roundTarget(productDetails.getTotalQuantity(), 2));
                        holder.etQuantity.setText(String.valueOf(productDetails.getQuantity()));
                        // The unit label always comes from pack 0, while the packing comes from
                        // the matched pack.
                        holder.tvSelectedProductWeight.setText(String.format("%s %s", productDetails.getFld_packing(), productArrayList.get(position).getProductDetails().get(0).getFld_unit()));
                        holder.tvSelectedProductRate.setText(String.format("(%s)", productDetails.getFld_rate_with_gst()));
                        holder.tvUnitCase.setText(String.valueOf(productDetails.getFld_units_per_case()));
                        holder.tvProductAmount.setText(String.format("%s", ClassGlobal.roundTarget(productDetails.getTotalAmount(), 2)));
                        holder.btnAddToCart.setVisibility(View.GONE);
                        holder.trEditQuantity.setVisibility(View.VISIBLE);
                        holder.trManageQuantity.setVisibility(View.VISIBLE);
                        holder.tvProductAmount.setVisibility(View.VISIBLE);
                        holder.llQuantityAmount.setVisibility(View.VISIBLE);
                        holder.llTotalQuantityAmount.setVisibility(View.VISIBLE);
                        holder.trManageQuantity.setVisibility(View.GONE);
                        // Records which pack the quantity box edits; the quantity watcher updates
                        // only this index.
                        productArrayList.get(position).setSelectedProductPosition(j);
                        break;
                    } else {
                        holder.btnAddToCart.setVisibility(View.VISIBLE);
                        holder.trEditQuantity.setVisibility(View.GONE);
                        holder.llQuantityAmount.setVisibility(View.VISIBLE);
                        holder.trManageQuantity.setVisibility(View.GONE);
                        holder.tvProductAmount.setVisibility(View.GONE);
                        // With no pack in the cart, every label shows pack 0, and the amount shows
                        // its plain rate rather than a total.
                        holder.tvUnitCase.setText(String.valueOf(product.getProductDetails().get(0).getFld_units_per_case()));
                        holder.llTotalQuantityAmount.setVisibility(View.GONE);
                        holder.tvProductAmount.setText(String.format("%s", ClassGlobal.round(product.getProductDetails().get(0).getFld_rate_with_gst(), 2)));
                        holder.tvSelectedProductWeight.setText(String.format("%s %s", product.getProductDetails().get(0).getFld_packing(), product.getProductDetails().get(0).getFld_unit()));
                        holder.tvSelectedProductRate.setText(String.format("(%s)", product.getProductDetails().get(0).getFld_rate_with_gst()));
                    }
                }
            }
            // Adds the full-screen image on top with a back-stack entry, so the list stays
            // underneath and Back returns to it.
            holder.productImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("imagePath", "products/" + product.getFld_product_path());
                    FragmentFullScreenViewImage productFragment = new FragmentFullScreenViewImage();
                    productFragment.setArguments(bundle);
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.content_frame, productFragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            });
            // Picasso loads IMAGE_URL + "products/" + path. The progress view hides on either
            // outcome, and a failed load shows the no-image placeholder. A null or empty path
            // shows the placeholder without a request.
            final String productImageUrl = product.getFld_product_path();
            if (productImageUrl != null && !productImageUrl.equals("")) {
                String strUrl = ClassGlobal.IMAGE_URL + "products/" + productImageUrl;
                try {
                    holder.progressView.setVisibility(View.VISIBLE);
                    Picasso.get().load(strUrl).into(holder.productImg, new com.squareup.picasso.Callback() {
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

            // Tapping the pack area requires a chosen season, then opens the pack dialog for this
            // product.
            holder.trProductsSelection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Season season = (Season) spSeasonSelect.getSelectedItem();
                    if (season.getFld_season().equals("SELECT SEASON *")) {
                        Toast.makeText(getContext(), "Please Select Season..!", Toast.LENGTH_SHORT).show();
                    } else {
                        String strProductName = product.getFld_product_name();
                        productsDialog(productDetailsArrayList, strProductName, new SelectionCallback() {
                            @Override
                            public void onItemSelected(int categoryPosition, int productPosition) {
                                holder.trEditQuantity.setVisibility(View.VISIBLE);
                                holder.llQuantityAmount.setVisibility(View.VISIBLE);
                                holder.llTotalQuantityAmount.setVisibility(View.VISIBLE);
                                holder.btnAddToCart.setVisibility(View.GONE);
                                holder.trManageQuantity.setVisibility(View.GONE);
                                holder.tvProductAmount.setVisibility(View.VISIBLE);
                                // The chosen pack becomes the one the quantity box edits.
                                productArrayList.get(position).setSelectedProductPosition(productPosition);
                                final ProductDetails productDetails = productDetailsArrayList.get(productPosition);
                                TblCartProductsSalesRequest tblCartProducts = tblCartProductsDao.load(productDetails.getFld_product_details_id());
                                // A pack already in the cart shows the values copied into its
                                // ProductDetails during bind. A new pack starts at one case and is
                                // written to the cart.
                                if (tblCartProducts != null) {
                                    holder.tvSelectedProductWeight.setText(String.format("%s %s", productDetails.getFld_packing(), "kg"));
                                    holder.tvSelectedProductRate.setText(String.format("(%s)", productDetails.getFld_rate_with_gst()));
                                    holder.tvQty.setText(String.valueOf(tblCartProducts.getCaseQuantity()));
                                    holder.tvTotalQty.setText(ClassGlobal.roundTarget(productDetails.getTotalQuantity(), 2));
                                    holder.etQuantity.setText(String.valueOf(productDetails.getQuantity()));
                                    holder.tvProductAmount.setText(String.format("%s", ClassGlobal.roundTarget(productDetails.getTotalAmount(), 2)));
                                } else {
                                    holder.tvSelectedProductWeight.setText(String.format("%s %s", productDetails.getFld_packing(), "kg"));
                                    holder.tvSelectedProductRate.setText(String.format("(%s)", productDetails.getFld_rate_with_gst()));
                                    // One case means a total quantity equal to the units per case,
                                    // and an amount of rate times units per case. A rate of 50.0
                                    // with 10 units per case gives 10.0 and 500.0.
                                    productDetails.setQuantity(1);
                                    productDetails.setTotalQuantity(Double.valueOf(productDetails.getFld_units_per_case()));
                                    productDetails.setTotalAmount(productDetails.getFld_rate_with_gst() * Integer.valueOf(productDetails.getFld_units_per_case()));
                                    holder.tvTotalQty.setText(ClassGlobal.roundTarget(productDetails.getTotalQuantity(), 2));
                                    holder.tvUnitCase.setText(String.valueOf(productDetails.getFld_units_per_case()));
                                    holder.tvQty.setText(String.valueOf(productDetails.getQuantity()));
                                    holder.etQuantity.setText(String.valueOf(productDetails.getQuantity()));
                                    holder.tvProductAmount.setText(String.format("%s", ClassGlobal.roundTarget(productDetails.getTotalAmount(), 2)));
                                    try {
                                        TblCartProductsSalesRequest cartProducts = new TblCartProductsSalesRequest();
                                        cartProducts.setProductDetailsId(productDetails.getFld_product_details_id());
                                        cartProducts.setProductId(product.getFld_product_id());
                                        cartProducts.setMrp(productDetails.getFld_rate_with_gst());
                                        cartProducts.setCaseQuantity(1);
                                        // Quantity is one case's unit count, as a typed count
                                        // stores it: 10 units per case give 10.0.
                                        cartProducts.setQuantity(Double.valueOf(productDetails.getFld_units_per_case()));
                                        cartProducts.setUnitsPerCase(productDetails.getFld_units_per_case());
                                        cartProducts.setTotalAmount(productDetails.getFld_rate_with_gst() * Integer.valueOf(productDetails.getFld_units_per_case()));
                                        // The packing text is stored with a " kg" suffix. The
                                        // quantity watcher's "kg" test then matches it and
                                        // multiplies by units per case.
                                        cartProducts.setPackingSize(String.format("%s %s", productDetails.getFld_packing(), "kg"));
                                        cartProducts.setProductName(product.getFld_product_name());
                                        cartProducts.setCategoryId(Integer.valueOf(product.getFld_category_id()));
                                        cartProducts.setProductImage(product.getFld_product_path());
                                        cartProducts.setProductDescription(product.getFld_product_short_details());
                                        // insertOrReplace overwrites any row with the same key,
                                        // then the screen total is recomputed.
                                        tblCartProductsDao.insertOrReplace(cartProducts);
                                        setGrandTotal();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onItemDeSelected(int categoryPosition, int productPosition) {
                                notifyDataSetChanged();
                            }
                        });
                    }

                }
            });

            // Add to Cart requires a season. Unlike the pack area, it always starts the chosen
            // pack at one case and writes it, replacing an existing cart row for that pack.
            holder.btnAddToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Season season = (Season) spSeasonSelect.getSelectedItem();
                    if (season.getFld_season().equals("SELECT SEASON *")) {
                        Toast.makeText(getContext(), "Please Select Season..!", Toast.LENGTH_SHORT).show();
                    } else {
                        String strProductName = product.getFld_product_name();
                        productsDialog(productDetailsArrayList, strProductName, new SelectionCallback() {
                            @SuppressLint("ResourceType")
                            @Override
                            public void onItemSelected(int categoryPosition, int productPosition) {
                                holder.trEditQuantity.setVisibility(View.VISIBLE);
                                holder.trManageQuantity.setVisibility(View.GONE);
                                holder.btnAddToCart.setVisibility(View.GONE);
                                holder.llQuantityAmount.setVisibility(View.VISIBLE);
                                holder.tvProductAmount.setVisibility(View.VISIBLE);
                                holder.llTotalQuantityAmount.setVisibility(View.VISIBLE);
                                holder.tvTotalQty.setVisibility(View.VISIBLE);
                                productArrayList.get(position).setSelectedProductPosition(productPosition);
                                final ProductDetails productDetails = product.getProductDetails().get(productPosition);
                                productDetails.setQuantity(1);
                                productDetails.setTotalQuantity(Double.valueOf(productDetails.getFld_units_per_case()));
                                productDetails.setTotalAmount(productDetails.getFld_rate_with_gst() * Integer.valueOf(productDetails.getFld_units_per_case()));
                                holder.tvUnitCase.setText(String.valueOf(productDetails.getFld_units_per_case()));
                                holder.tvQty.setText(String.valueOf(productDetails.getQuantity()));
                                holder.tvTotalQty.setText(ClassGlobal.roundTarget(productDetails.getTotalQuantity(), 2));
                                holder.etQuantity.setText(String.valueOf(productDetails.getQuantity()));
                                holder.tvProductAmount.setText(String.format("%s", ClassGlobal.roundTarget(productDetails.getTotalAmount(), 2)));
                                holder.tvSelectedProductWeight.setText(String.format("%s %s", productDetails.getFld_packing(), "kg"));
                                holder.tvSelectedProductRate.setText(String.format("(%s)", productDetails.getFld_rate_with_gst()));
                                try {
                                    TblCartProductsSalesRequest cartProducts = new TblCartProductsSalesRequest();
                                    cartProducts.setProductDetailsId(productDetails.getFld_product_details_id());
                                    cartProducts.setProductId(product.getFld_product_id());
                                    cartProducts.setMrp(productDetails.getFld_rate_with_gst());
                                    cartProducts.setCaseQuantity(1);
                                    cartProducts.setUnitsPerCase(productDetails.getFld_units_per_case());
                                    cartProducts.setTotalAmount(productDetails.getFld_rate_with_gst() * Integer.valueOf(productDetails.getFld_units_per_case()));
                                    cartProducts.setPackingSize(String.format("%s %s", productDetails.getFld_packing(), "kg"));
                                    cartProducts.setQuantity(Double.valueOf(productDetails.getFld_units_per_case()));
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

                            @Override
                            public void onItemDeSelected(int categoryPosition, int productPosition) {
                                notifyDataSetChanged();
                            }
                        });
                    }

                }
            });

            // On Next, focus moves to the next view below. The action counts as handled only when
            // that view refuses focus; otherwise the default handling also runs.
            holder.etQuantity.setOnEditorActionListener((v, actionId, event) -> {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    View nextView = v.focusSearch(View.FOCUS_DOWN);
                    if (nextView != null) {
                        handled = !nextView.requestFocus(View.FOCUS_DOWN);
                    }
                }
                return handled;
            });


            // Watches the quantity box. After 500 ms without edits, it recomputes the selected
            // pack's totals and writes them to the cart row.
            holder.quantityWatcher = new TextWatcher() {

                private final long DELAY = 500; // milliseconds
                private Timer timer;

                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() <= 0)
                        ClassGlobal.hideKeyboard(getActivity());
                }

                public void afterTextChanged(final Editable arg0) {
                    // An empty box shows a warning at once, and the debounced update below still
                    // runs.
                    s1 = String.valueOf(arg0);
                    if (s1 == null || s1.equals("")) {
                        ClassGlobal.showWarningDialog(getActivity(), "Please Enter Returned Qty", null);
                    }
                    try {
                        productName = productAutocomplete.getText().toString().trim();
                        if (timer != null) {
                            timer.cancel();
                        }
                        // Each edit cancels the previous Timer and schedules a new one. runTimer
                        // cancels itself when it runs, so its thread ends after one task. The
                        // update reaches the UI thread 500 ms after the last edit.
                        final Timer runTimer = new Timer();
                        timer = runTimer;
                        timer.schedule(
                                new TimerTask() {
                                    @Override
                                    public void run() {
                                        runTimer.cancel();
                                        try {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (productDetailsArrayList.size() > 0) {
                                                        // The typed count is applied only to the pack size
                                                        // shown in the row, and only when it has a cart row.
                                                        for (int j = 0; j < productDetailsArrayList.size(); j++) {
                                                            TblCartProductsSalesRequest cartProducts = tblCartProductsDao.load(productDetailsArrayList.get(j).getFld_product_details_id());
                                                            if (cartProducts != null && j == product.getSelectedProductPosition()) {
                                                                try {
                                                                    String qty;
                                                                    // validation only: a bad value throws here, the totals are computed below
                                                                    if (!holder.etQuantity.getText().toString().trim().equalsIgnoreCase("0")) {
                                                                        if (!holder.etQuantity.getText().toString().trim().isEmpty()) {
                                                                            qty = holder.etQuantity.getText().toString().trim();
                                                                            Double.valueOf(qty);
                                                                            if (cartProducts.getPackingSize().toString().contains("kg")) {
                                                                                cartProducts.getPackingSize().replace(" kg", "");
                                                                                cartProducts.getUnitsPerCase().intValue();
                                                                            } else if (cartProducts.getPackingSize().toString().contains("gm")) {
                                                                                cartProducts.getPackingSize().replace(" gm", "");
                                                                                cartProducts.getUnitsPerCase().intValue();
                                                                            }
                                                                            cartProducts.getMrp().floatValue();
                                                                        } else {
                                                                            // An empty box is computed as one case, although the
                                                                            // box itself stays empty.
                                                                            qty = "1";
                                                                            Double.valueOf("1");
                                                                            if (cartProducts.getPackingSize().toString().contains("kg")) {
                                                                                Double.valueOf(cartProducts.getPackingSize().replace(" kg", ""));
                                                                            } else if (cartProducts.getPackingSize().toString().contains("gm")) {
                                                                                Double.valueOf(cartProducts.getPackingSize().replace(" gm", ""));
                                                                            }
                                                                        }
                                                                    } else {
                                                                        // A typed 0 empties the box and the amount. qty is
                                                                        // then "", which makes Double.valueOf throw
                                                                        // NumberFormatException, caught below, so the cart
                                                                        // row keeps its previous values. Emptying the box
                                                                        // also runs this watcher again.
                                                                        holder.etQuantity.setText("");
                                                                        holder.tvProductAmount.setText("");
                                                                        qty = "";
                                                                    }
                                                                    // For packing text with "kg" or "gm", the case count
                                                                    // is multiplied by units per case: 3 cases of 10
                                                                    // units give 30.0. Any other packing text keeps 3.0.
                                                                    double packingQty = Double.valueOf(qty);
                                                                    if (cartProducts.getPackingSize().toString().contains("kg")) {
                                                                        cartProducts.getPackingSize().replace(" kg", "");
                                                                        int unitsPerCase = cartProducts.getUnitsPerCase();
                                                                        packingQty = packingQty * unitsPerCase;
                                                                    } else if (cartProducts.getPackingSize().toString().contains("gm")) {
                                                                        cartProducts.getPackingSize().replace(" gm", "");
                                                                        int unitsPerCase = cartProducts.getUnitsPerCase();
                                                                        packingQty = packingQty * unitsPerCase;
                                                                    }
                                                                    // Amount is units per case times rate times cases,
                                                                    // all from the ProductDetails: 10 × 50.0 × 3 gives
                                                                    // 1500.0. A decimal such as "2.5" passes
                                                                    // Double.valueOf, but Integer.parseInt below throws,
                                                                    // so nothing is stored.
                                                                    float amount = productDetailsArrayList.get(j).getFld_units_per_case() * productDetailsArrayList.get(j).getFld_rate_with_gst() * Float.valueOf(qty);
                                                                    productDetailsArrayList.get(j).setQuantity(Integer.parseInt(qty));
                                                                    productDetailsArrayList.get(j).setTotalAmount(amount);
                                                                    productDetailsArrayList.get(j).setTotalQuantity(packingQty);
                                                                    productDetailsArrayList.get(j).setCaseQuantity(Integer.parseInt(qty));
                                                                    holder.tvTotalQty.setText(ClassGlobal.roundTarget(productDetailsArrayList.get(j).getTotalQuantity(), 2));
                                                                    holder.tvSelectedProductWeight.setText(String.format("%s %s", productDetailsArrayList.get(j).getFld_packing(), productDetailsArrayList.get(j).getFld_unit()));
                                                                    holder.tvSelectedProductRate.setText(String.format("(%s)", productDetailsArrayList.get(j).getFld_rate_with_gst()));
                                                                    holder.tvProductAmount.setText(String.format("%s", String.valueOf(ClassGlobal.roundTarget(productDetailsArrayList.get(j).getTotalAmount(), 2))));
                                                                    try {
                                                                        cartProducts.setCaseQuantity(Integer.parseInt(qty));
                                                                        cartProducts.setQuantity(packingQty);
                                                                        cartProducts.setTotalAmount(amount);
                                                                        // update rewrites the existing cart row with the new
                                                                        // case count, quantity and amount, then the screen
                                                                        // total is recomputed.
                                                                        tblCartProductsDao.update(cartProducts);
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
            };
            holder.etQuantity.addTextChangedListener(holder.quantityWatcher);
        }

        /**
         * A row's id is its position.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * One view type per position, so RecyclerView never hands one product's holder, with its
         * watcher and edit box, to another product.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            return productArrayList != null ? productArrayList.size() : 2;
        }
    }

    /**
     * Runs ClassGlobal's pause hook before the framework pause.
     */
    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }

}
