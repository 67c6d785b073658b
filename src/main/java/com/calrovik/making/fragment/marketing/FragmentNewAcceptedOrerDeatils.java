/*
 * Builds a list of expected order lines: the user picks a season, crop, class, variety and
 * packing, types a quantity, and adds the line to a RecyclerView. Seasons and crops are fetched
 * when the view is created. Picking a crop fetches its classes. Picking a season, crop or class
 * fetches the season's varieties again, and picking a variety fetches its packings; all of these
 * go through Retrofit callbacks. The crop, class and variety fields filter cached lists as the
 * user types, and item clicks store the chosen ids in shared string fields. The add button checks
 * those fields, rejects duplicates and appends the line. The list can arrive in the arguments
 * under "myInt" and is passed on under "addFarmerArrayList".
 */
package com.calrovik.making.fragment.marketing;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.adapter.AcceptedOrdeDeatailsAdapter;
import com.calrovik.making.fragment.FragmentFarmerRegistration;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.CategorySearch;
import com.calrovik.model.FarmerDiscussionClass;
import com.calrovik.model.FarmerDiscussionSeason;
import com.calrovik.model.FarmerDiscussionVeriety;
import com.calrovik.model.MultipleAddAcepectedOrder;
import com.calrovik.model.ProductPacking;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentNewAcceptedOrerDeatils extends Fragment {

    View rootview;
    TextView tvHeaderText;
    ImageView ivFragmentHeader;

    /**
     * Each crop, class and variety field is an AutoCompleteTextView whose adapter is replaced on
     * every filtered search, so its drop-down shows only the current matches.
     */
    private AutoCompleteTextView atvCrop;
    private AutoCompleteTextView atvClass;
    private AutoCompleteTextView atvVariety;
    private AutoCompleteTextView atvPacking;
    private AutoCompleteTextView atvQty;
    private AutoCompleteTextView atvCategory;
    private AutoCompleteTextView atvSeason;
    /**
     * Rebuilt by performCropSearch over filterCategoryArrayList, so an index passed to the crop
     * item click refers to the filtered list, not to categorySearchArrayList.
     */
    private ArrayAdapter<CategorySearch> categorySearchArrayAdapter;
    private AutoCompleteTextView atvProduct;
    /**
     * Rebuilt by performSearch over productFilteredArrayList; the variety item click reads the
     * picked record through this adapter.
     */
    private ArrayAdapter<FarmerDiscussionVeriety> farmerForProductNameArrayAdapter;
    /**
     * Set by getProductLDeatailsList over the packings of the chosen variety; the packing item
     * click reads from it.
     */
    private ArrayAdapter<ProductPacking> farmerForProductDeatilsNameArrayAdapter;

    RecyclerView recyclerView;
    ListView listView;

    ArrayAdapter addFarmerArrayAdapter;
    AcceptedOrdeDeatailsAdapter farmerDataAdapter;
    TextView tvBack,ivFarmerAdd;

    /**
     * Cached lists come in pairs: the full list returned by the server, and the filtered list that
     * a search fills and hands to an adapter.
     */
    List<FarmerDiscussionSeason> seasonArrayList = new ArrayList<>();
    List<FarmerDiscussionSeason> seasonFilteredArrayList = new ArrayList<>();
    private ArrayAdapter<FarmerDiscussionSeason> seasonArrayAdapter;
    private ArrayAdapter<FarmerDiscussionClass> classArrayAdapter;

    AutoCompleteTextView sp_Season,sp_Packing;

   /**
    * Ids and names picked from the drop-downs, read when a line is built in
    * submitPurposeVisitDataInRecyclerView; the ids are reset to empty after each insert.
    */
   String strSeasionId = "",strSeasonName,
    strSubCategoryId = "",strSubCategoryName;
    List<CategorySearch> categorySearchArrayList = new ArrayList<>();
    List<CategorySearch> filterCategoryArrayList = new ArrayList<>();
    List<FarmerDiscussionVeriety> farmerProductArrayList = new ArrayList<>();
    List<FarmerDiscussionVeriety> productFilteredArrayList = new ArrayList<>();
    List<ProductPacking> farmerProductDetailsArrayList = new ArrayList<>();
    List<ProductPacking> productDeatilsFilteredArrayList = new ArrayList<>();

    /**
     * Rows shown in the RecyclerView; replaced by the list from the fragment arguments when one is
     * given, and handed to the registration fragment by replaceFragment.
     */
    ArrayList<MultipleAddAcepectedOrder> addFarmerArrayList = new ArrayList<>();

    List<FarmerDiscussionClass> classArrayList = new ArrayList<>();
    List<FarmerDiscussionClass> classFilteredArrayList = new ArrayList<>();

    /**
     * Copied from the season field's text on each add click, before the input is validated.
     */
    String str_seasonname = "";

    /**
     * Copied from the packing field's text on each add click; the single-space default is
     * overwritten before it is checked.
     */
    String str_packingId = " ";
    String str_packingname = " ";
    String strCategoriesName = "";
    String strProductPackingName = "";
    String strCategoriesId = "";
    String strProductId = "";
    /**
     * Id of the picked packing; it is one of the four ids used to detect a duplicate line.
     */
    String strProductPackingDetailsId = "";
    String strProductName;

    ArrayList<MultipleAddAcepectedOrder> myInt = new ArrayList<>();


    public FragmentNewAcceptedOrerDeatils() {
        // Required empty public constructor
    }

    /**
     * Each flag is cleared when an item is picked from its drop-down, so the text the pick writes
     * into the field does not start another search. Only the variety flag is set back to true,
     * when its text becomes empty.
     */
    boolean isatvCropClick=true,isctvClassClick=true,isctvVarietyClick=true,isctvPakingClick=true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // init reads every view from rootview, so the layout must be inflated before init runs.
        rootview = inflater.inflate(R.layout.fragment_new_accepted_orer_deatils, container, false);


        //Get current context application info
        ClassGlobal.getAppInfo(getActivity());

        //Init Component
        init();

        // init has already bound an adapter over the empty list; when arguments exist, the list
        // stored under "myInt" replaces it and a new adapter is bound to the same RecyclerView.
        Bundle args = getArguments();

        if (args != null) {
            // If the bundle has no "myInt" entry, getSerializable returns null. The add path then
            // takes the branch for an empty list, and insertDataToRecylecrList skips the add.
            addFarmerArrayList =  (ArrayList<MultipleAddAcepectedOrder>) args.getSerializable("myInt");
            Log.i("TAG", "onCreateView: "+myInt.size());
            farmerDataAdapter = new AcceptedOrdeDeatailsAdapter(getActivity(),addFarmerArrayList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(farmerDataAdapter);
            farmerDataAdapter.notifyDataSetChanged();
        }

        return rootview;

    }

    private void setResult(String data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("addFarmerArrayList",addFarmerArrayList);

    }


    /**
     * Binds the views and installs every listener, then starts the season and crop requests. The
     * listeners depend on one another through the shared id fields, so picks are expected in this
     * order: season, crop, class, variety, packing.
     */
    public void init() {

        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Expected Order Details");


        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ActHome.drawer is read as a static field, so this toggle works only while that
                // activity has set it.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });



        //-------------------- RecyclerView Code Start --------------------
        recyclerView = rootview.findViewById(R.id.rvExpectedOrderDetails);
        // Binds an adapter over the current list so the RecyclerView has one before onCreateView
        // replaces it with one built from the arguments.
        farmerDataAdapter = new AcceptedOrdeDeatailsAdapter(getActivity(),addFarmerArrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(farmerDataAdapter);
        //-------------------- RecyclerView Code End --------------------


        sp_Season = rootview.findViewById(R.id.sp_Season);
        sp_Packing = rootview.findViewById(R.id.sp_Packing);

        atvCrop = rootview.findViewById(R.id.atvCrop);
        atvClass = rootview.findViewById(R.id.atvClass);
        atvVariety = rootview.findViewById(R.id.atvVariety);
        atvQty = rootview.findViewById(R.id.atvQty);
        tvBack = rootview.findViewById(R.id.tvBack);

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current rows on to the registration screen through replaceFragment.
                replaceFragment(new FragmentFarmerRegistration());
            }
        });
        ivFarmerAdd = rootview.findViewById(R.id.ivAcceptedFarmerDetails);

        //Farmer Button Click Event
        ivFarmerAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Season and packing are validated by their visible text, not their ids. Empty
                // text or the placeholder, for example "SELECT SEASON *", shows the season toast
                // and nothing is added.
                str_seasonname = sp_Season.getText().toString();
                str_packingname = sp_Packing.getText().toString();


                if (str_seasonname.equals("SELECT SEASON *") || str_seasonname.equals("")) {
                    Toast.makeText(getActivity(), "Please select season", Toast.LENGTH_LONG).show();
                } else if (strCategoriesId.equals("") || strProductId.equals("")) {
                    Toast.makeText(getActivity(), "Please Enter variety.", Toast.LENGTH_LONG).show();
                } else if (str_packingname.equals("Packing *") || str_packingname.equals("")) {
                    Toast.makeText(getActivity(), "Please select Packing.", Toast.LENGTH_LONG).show();

                } else if (atvQty.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Please enter quantity.", Toast.LENGTH_LONG).show();

                } else {

                    // Reached only when season, crop, variety, packing and quantity all pass; the
                    // duplicate check happens inside.
                    submitPurposeVisitDataInRecyclerView();

                }

            }
        });


// The season list loads behind a blocking progress dialog. The crop list loads silently, and crop
// searches stay off until it has arrived.
getSeason();
        getCropList();
        sp_Season.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads through seasonArrayAdapter, which getSeason sets, so the index matches the
                // full season list.
                strSeasionId = seasonArrayAdapter.getItem(i).getFld_season_id();
                strSeasonName = seasonArrayAdapter.getItem(i).getFld_season();
                // Varieties are fetched per season, so each new season pick reloads the list that
                // the variety search filters.
                getProductList();
            }
        });

//atvCrop text change listener
        atvCrop.addTextChangedListener(new TextWatcher() {

            // Debounce: each edit cancels the pending timer and schedules a new one. Typing "r",
            // "ri" and "ric" within 500 ms runs a single search for "ric" 500 ms after the last
            // key.
            private final long DELAY = 500; // milliseconds
            private Timer timer = new Timer();

            @Override
            public void afterTextChanged(final Editable s) {
                try {
                    final String stratvCrop = atvCrop.getText().toString().trim().toLowerCase();
                    // A cancelled Timer cannot take new tasks, so a fresh Timer is created after
                    // every cancel.
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // The TimerTask runs on the timer's own thread. The search is posted
                            // to the main looper because it changes views, and it is skipped if
                            // the fragment is no longer attached.
                            if (getActivity() != null) {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {

                                        try {
                                            // The length check uses the trimmed text, but the
                                            // search receives the untrimmed lowercased text. The
                                            // search also waits for the crop list, so typing
                                            // before getCropList returns does nothing.
                                            if (stratvCrop.length() > 0 && categorySearchArrayList.size() > 0 && isatvCropClick) {

                                                performCropSearch(s.toString().toLowerCase());
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        }
                    }, DELAY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        atvCrop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Stops later crop searches, since picking an item rewrites the field's text and
                // would otherwise open the drop-down again.
                isatvCropClick = false;

                // getItem reads from the filtered adapter, so the index i matches the row the user
                // tapped in the filtered drop-down.
                strCategoriesId = categorySearchArrayAdapter.getItem(i).getFld_category_id();

                strCategoriesName = categorySearchArrayAdapter.getItem(i).getFld_category_name();
                // The class list depends on the crop id just stored, and the variety list is
                // fetched again for the current season.
                getClassList();
                getProductList();

            }
        });

        atvClass.addTextChangedListener(new TextWatcher() {

            private final long DELAY = 500; // milliseconds
            private Timer timer = new Timer();

            @Override
            public void afterTextChanged(final Editable s) {
                Log.d("TAG", "afterTextChanged: " + strCategoriesId);
                try {
                    final String stratvClass = atvClass.getText().toString().trim().toLowerCase();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {

                                        try {
                                            // Unlike the crop search, this does not wait for
                                            // classArrayList to be filled. With no crop picked the
                                            // search finds nothing, and performClassSearch reports
                                            // "Record not found".
                                            if (stratvClass.length() > 0 && isctvClassClick) {

                                                performClassSearch(s.toString().toLowerCase());
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        }
                    }, DELAY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // Stores the class id and name before checking for a crop, so the class choice is kept
        // even when the crop toast is shown.
        atvClass.setOnItemClickListener((adapterView, view, i, l) -> {

            isctvClassClick=false;

            strSubCategoryId = classArrayAdapter.getItem(i).getFld_subcategory_id();
            strSubCategoryName = classArrayAdapter.getItem(i).getFld_subcategory_name();

            if (strCategoriesId.equals("")) {
                Toast.makeText(getActivity(), "Please select first crop from drop down.", Toast.LENGTH_LONG).show();

            } else {
                getProductList();
            }

        });

        atvVariety.addTextChangedListener(new TextWatcher() {

            private final long DELAY = 500; // milliseconds
            private Timer timer = new Timer();


            @Override
            public void afterTextChanged(final Editable s) {
                try {
                    // Clearing the variety text, for example by the reset after an insert, turns
                    // variety searching back on for the next line.
                    if(s.toString().isEmpty()){
                        isctvVarietyClick=true;
                    }
                    final String stratvVariety = atvVariety.getText().toString().trim().toLowerCase();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {

                                    @Override
                                    public void run() {
                                        try {
                                            // Searches with the trimmed lowercase text, which
                                            // performSearch matches against trimmed lowercase
                                            // product names.
                                            if (stratvVariety.length() > 0 && isctvVarietyClick) {
                                                performSearch(stratvVariety);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        }
                    }, DELAY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        //Variety click
        atvVariety.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                isctvVarietyClick = false;
                // The variety record holds its own crop and class ids and names. These overwrite
                // those chosen in the crop and class fields, so the saved line follows the
                // variety.
                strProductId = farmerForProductNameArrayAdapter.getItem(i).getFld_product_id();
                strCategoriesId = farmerForProductNameArrayAdapter.getItem(i).getFld_category_id();
                strSubCategoryId = farmerForProductNameArrayAdapter.getItem(i).getFld_subcategory_id();
                strProductName = farmerForProductNameArrayAdapter.getItem(i).getFld_product_name();
                strCategoriesName = farmerForProductNameArrayAdapter.getItem(i).getFld_category_name();
                strSubCategoryName = farmerForProductNameArrayAdapter.getItem(i).getFld_subcategory_name();

                // Packings are fetched only after a season has been picked. Season is empty after
                // each insert, so it must be picked again before a variety.
                if (strSeasionId.equals("")) {
                    Toast.makeText(getActivity(), "Please select first season from drop down.", Toast.LENGTH_LONG).show();

                } else {
                    getProductLDeatailsList();
                }
            }


        });

        sp_Packing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                isctvPakingClick = false;
                // Only the id is used in the duplicate check. The saved packing name is taken from
                // the field text instead of strProductPackingName.
                strProductPackingDetailsId = farmerForProductDeatilsNameArrayAdapter.getItem(i).getFld_product_details_id();
                strProductPackingName = farmerForProductDeatilsNameArrayAdapter.getItem(i).getFld_product_packing();
            }
        });
    }


    /**
     * Builds one line from the picked ids and names and the field texts, and appends it unless a
     * line with the same season, crop, variety and packing ids already exists. Class and quantity
     * are not compared.
     */
    private void submitPurposeVisitDataInRecyclerView() {

        MultipleAddAcepectedOrder farmerRemark = new MultipleAddAcepectedOrder();
        if(addFarmerArrayList!=null&&addFarmerArrayList.size()>0) {

            // Every record of the list is compared
            Iterator<MultipleAddAcepectedOrder> iterator = addFarmerArrayList.iterator();
            // Each row is tested in turn. The first match stops the loop and clears the form. The
            // line is inserted only when the last row is reached without any match. Example with
            // rows A and B and a new line equal to B: A fails and is not last, then B matches, so
            // nothing is added.
            while (iterator.hasNext()) {
                MultipleAddAcepectedOrder farmerRemarkList = iterator.next();
                if (farmerRemarkList.getFld_season_Id().equals(strSeasionId) && farmerRemarkList.getFld_crop_Id().equals(strCategoriesId) && farmerRemarkList.getFld_variety_Id().equals(strProductId) && farmerRemarkList.getFld_packing_Id().equals(strProductPackingDetailsId)) {
                    Toast.makeText(getActivity(), "Record Already Exist.", Toast.LENGTH_LONG).show();
                    // Clearing the fields makes the user re-pick every value before trying again.
                    sp_Season.getText().clear();
                    sp_Packing.getText().clear();
                    atvCrop.getText().clear();
                    atvClass.getText().clear();
                    atvVariety.getText().clear();
                    atvQty.getText().clear();
                    break;
                } else if (!iterator.hasNext()) {

                    farmerRemark.setFld_season_Id(strSeasionId);
                    farmerRemark.setFld_crop_Id(strCategoriesId);
                    farmerRemark.setFld_class_Id(strSubCategoryId);
                    farmerRemark.setFld_variety_Id(strProductId);
                    farmerRemark.setFld_packing_Id(strProductPackingDetailsId);
                    farmerRemark.setFld_season(sp_Season.getText().toString());
                    farmerRemark.setFld_crop(strCategoriesName);
                    farmerRemark.setFld_class(strSubCategoryName);
                    farmerRemark.setFld_variety(strProductName);
                    farmerRemark.setFld_packing(sp_Packing.getText().toString());
                    farmerRemark.setFld_qty(atvQty.getText().toString());
                    insertDataToRecylecrList(farmerRemark);
                    break;

                }
            }
        }else{
            farmerRemark.setFld_season_Id(strSeasionId);
            farmerRemark.setFld_crop_Id(strCategoriesId);
            farmerRemark.setFld_class_Id(strSubCategoryId);
            farmerRemark.setFld_variety_Id(strProductId);
            farmerRemark.setFld_packing_Id(strProductPackingDetailsId);
            farmerRemark.setFld_season(sp_Season.getText().toString());
            farmerRemark.setFld_crop(strCategoriesName);
            farmerRemark.setFld_class(strSubCategoryName);
            farmerRemark.setFld_variety(strProductName);
            farmerRemark.setFld_packing(sp_Packing.getText().toString());
            farmerRemark.setFld_qty(atvQty.getText().toString());
            insertDataToRecylecrList(farmerRemark);
        }
    }

    /**
     * Keeps the crops whose lowercased name contains the query, so "whe" matches "Wheat", and
     * shows them in a new drop-down. A null name is treated as empty and never matches a non-empty
     * query.
     */
    private void performCropSearch(String strCategoryName) {

        if (categorySearchArrayList == null)
            return;
        // The filtered list is reused between searches and emptied first, so only the current
        // query's matches remain.
        filterCategoryArrayList.clear();

        for (CategorySearch search : categorySearchArrayList) {
            String str = search.getFld_category_name() != null ? search.getFld_category_name() : "";
            str = str.toLowerCase();
            if (str.contains(strCategoryName)) {

                filterCategoryArrayList.add(search);
            }
        }
        if (filterCategoryArrayList != null && filterCategoryArrayList.size() > 0) {

            categorySearchArrayAdapter = new ArrayAdapter<CategorySearch>(getActivity(), R.layout.spinner_dropdown, filterCategoryArrayList);
            atvCrop.setAdapter(categorySearchArrayAdapter);
            atvCrop.showDropDown();

        } else {
            // When nothing matches, the crop and every id below it are cleared. The add validation
            // then fails until a crop and variety are picked from a list again.
            Toast.makeText(getActivity(), "Record not found", Toast.LENGTH_LONG).show();
            strProductPackingDetailsId = "";
            strProductId = "";
           strSubCategoryId= "";
           strCategoriesId= "";
        }

    }

    /**
     * Filters farmerProductArrayList, the varieties last fetched for the season, by a substring of
     * the trimmed lowercased name, and shows the matches in the variety drop-down.
     */
    private void performSearch(String strProductName) {

        if (farmerProductArrayList != null) {
            productFilteredArrayList.clear();
            if (!farmerProductArrayList.isEmpty()) {
                for (int i = 0; i < farmerProductArrayList.size(); i++) {
                    String str = farmerProductArrayList.get(i).getFld_product_name() != null ? farmerProductArrayList.get(i).getFld_product_name() : "";
                    str = str.trim().toLowerCase();
                    if (str.contains(strProductName)) {
                        productFilteredArrayList.add(farmerProductArrayList.get(i));
                    }
                }
            }
        }

        if (productFilteredArrayList != null && productFilteredArrayList.size() > 0) {

            farmerForProductNameArrayAdapter = new ArrayAdapter<FarmerDiscussionVeriety>(getActivity(), R.layout.spinner_dropdown, productFilteredArrayList);
            atvVariety.setAdapter(farmerForProductNameArrayAdapter);
            atvVariety.showDropDown();

        } else {
            // A search with no match clears the variety and packing ids but leaves the crop and
            // class ids.
            Toast.makeText(getActivity(), "Record not found", Toast.LENGTH_LONG).show();
            strProductPackingDetailsId = "";
            strProductId = "";
        }
    }

    /**
     * Fetches the varieties for strSeasionId. The request carries only the season id, so a crop or
     * class pick reloads the same season's list. It uses the shared progress dialog in Utilities.
     */
    private void getProductList() {
        Utilities.showProgressDialog(getActivity());
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("seasonId", strSeasionId);
            MyRetrofit.getRetrofitAPI().getSeasonWiseVarietyRecords(map).enqueue(new Callback<BaseRetroResponse<List<FarmerDiscussionVeriety>>>() {

                @Override
                public void onResponse(Call<BaseRetroResponse<List<FarmerDiscussionVeriety>>> call, Response<BaseRetroResponse<List<FarmerDiscussionVeriety>>> response) {
                    Utilities.dismissProgressDialog();
                    // The callback can arrive after the fragment is detached; leaving early avoids
                    // using getResources and a Toast without an activity.
                    if (getActivity() == null) {
                        return;
                    }
                    // The old list is emptied before the status is checked. A failed or
                    // unsuccessful response therefore leaves no varieties, and later searches
                    // report "Record not found".
                    farmerProductArrayList.clear();
                    if (response.body() != null && response.body().getStatus()) {
                        farmerProductArrayList = response.body().getResult();

                    } else {
                        // Shows the server's message when it has a non-empty one, otherwise the
                        // app's generic error string.
                        String strErrorMessage = response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty() ? response.body().getMessage() : getResources().getString(R.string.error_message);
                        Toast.makeText(getActivity(), strErrorMessage, Toast.LENGTH_SHORT).show();
                    }


                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<FarmerDiscussionVeriety>>> call, Throwable t) {
                    Utilities.dismissProgressDialog();
                    if (getActivity() == null) {
                        return;
                    }

                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Utilities.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Loads all seasons behind a non-cancelable dialog and binds them to the season field, whose
     * drop-down then lists them in full without filtering.
     */
    private void getSeason() {

        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            HashMap<String, String> map = new HashMap<>();
            // The request is sent with an empty parameter map.
            MyRetrofit.getRetrofitAPI().getPurposeSeasonType(map).enqueue(new Callback<BaseRetroResponse<List<FarmerDiscussionSeason>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<FarmerDiscussionSeason>>> call, Response<BaseRetroResponse<List<FarmerDiscussionSeason>>> response) {

                    progressDialog.dismiss();
                    seasonArrayList.clear();
                    if (response.body() != null && response.body().getStatus()) {

                        // The adapter is built over the returned list itself, and the season item
                        // click reads from that adapter.
                        seasonArrayList = response.body().getResult();
                        seasonArrayAdapter = new ArrayAdapter<FarmerDiscussionSeason>(getActivity(), R.layout.spinner_dropdown, seasonArrayList);
                        seasonArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                        sp_Season.setAdapter(seasonArrayAdapter);
                        seasonArrayAdapter.notifyDataSetChanged();

                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<FarmerDiscussionSeason>>> call, Throwable t) {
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
     * Loads the packings for strProductId behind a non-cancelable dialog and binds them to the
     * packing field. It is called from the variety click only once a season is set.
     */
    private void getProductLDeatailsList() {

        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();

        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("productId", strProductId);
            MyRetrofit.getRetrofitAPI().getPackingRecords(map).enqueue(new Callback<BaseRetroResponse<List<ProductPacking>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<ProductPacking>>> call, Response<BaseRetroResponse<List<ProductPacking>>> response) {

                    progressDialog.dismiss();
                    // As with varieties, the previous packing list is emptied first. An
                    // unsuccessful response leaves the packing field showing the adapter from the
                    // earlier variety.
                    farmerProductDetailsArrayList.clear();
                    if (response.body() != null && response.body().getStatus()) {
                        farmerProductDetailsArrayList = response.body().getResult();
                        farmerForProductDeatilsNameArrayAdapter = new ArrayAdapter<ProductPacking>(getActivity(), R.layout.spinner_dropdown, farmerProductDetailsArrayList);
                        farmerForProductDeatilsNameArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                        sp_Packing.setAdapter(farmerForProductDeatilsNameArrayAdapter);
                        farmerForProductDeatilsNameArrayAdapter.notifyDataSetChanged();

                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<ProductPacking>>> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.printStackTrace();
        }
    }

    /** The crops that the crop search filters. */
    private void getCropList() {
        // Loads every crop without a progress dialog. Until it succeeds, categorySearchArrayList
        // stays empty and the crop watcher does not search.
        MyRetrofit.getRetrofitAPI().getCrop(new HashMap<>()).enqueue(new Callback<BaseRetroResponse<List<CategorySearch>>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<List<CategorySearch>>> call, Response<BaseRetroResponse<List<CategorySearch>>> response) {
                // A result is kept only when the body, its status and its result list are all
                // present; otherwise the cached crops are left unchanged.
                if (response.body() != null && response.body().getStatus() && response.body().getResult() != null) {
                    categorySearchArrayList = response.body().getResult();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<List<CategorySearch>>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /** The picked crop's classes, which the class search filters. */
    private void getClassList() {
        // Requests the classes of the crop just picked, keyed by "categoryId".
        HashMap<String, String> map = new HashMap<>();
        map.put("categoryId", strCategoriesId);
        MyRetrofit.getRetrofitAPI().getClassRecords(map).enqueue(new Callback<BaseRetroResponse<List<FarmerDiscussionClass>>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<List<FarmerDiscussionClass>>> call, Response<BaseRetroResponse<List<FarmerDiscussionClass>>> response) {
                if (response.body() != null && response.body().getStatus() && response.body().getResult() != null) {
                    // Replaces the cached classes only on a complete successful response;
                    // otherwise classes from an earlier crop stay in place.
                    classArrayList = response.body().getResult();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<List<FarmerDiscussionClass>>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Keeps the classes whose trimmed lowercased name contains the query and shows them in the
     * class drop-down.
     */
    private void performClassSearch(String strClassSearch) {


        if (classArrayList != null) {
           classFilteredArrayList.clear();
            if (!classArrayList.isEmpty()) {
                for (int i = 0; i < classArrayList.size(); i++) {
                    String str = classArrayList.get(i).getFld_subcategory_name() != null ? classArrayList.get(i).getFld_subcategory_name() : "";
                    str = str.trim().toLowerCase();
                    if (str.contains(strClassSearch)) {
                        classFilteredArrayList.add(classArrayList.get(i));
                    }
                }
            }
        }

        if (classFilteredArrayList != null && classFilteredArrayList.size() > 0) {
            classArrayAdapter = new ArrayAdapter<FarmerDiscussionClass>(getActivity(), R.layout.spinner_dropdown, classFilteredArrayList);
            atvClass.setAdapter(classArrayAdapter);
            atvClass.showDropDown();

        } else {
            // A class search with no match also clears the variety and packing ids, so the variety
            // must be picked again.
            Toast.makeText(getActivity(), "Record not found", Toast.LENGTH_LONG).show();
            strProductPackingDetailsId = "";
            strProductId = "";
            strSubCategoryId = "";
        }
    }


    /**
     * Opens the given fragment in content_frame with the current rows under "addFarmerArrayList".
     * It first pops every back-stack entry, so afterwards the stack holds only this replacement.
     */
    private void replaceFragment(Fragment fragment) {
        if (ActHome.drawer != null) {
            ActHome.drawer.closeDrawer(Gravity.LEFT);
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("addFarmerArrayList",addFarmerArrayList);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getParentFragmentManager();
        // Passing null with POP_BACK_STACK_INCLUSIVE removes all entries, not just the top one.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.content_frame, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }





    /**
     * Resets the picked ids, appends the line, binds a new adapter over the list and clears every
     * input. Clearing the inputs fires the text watchers, but their empty text skips the search.
     */
    public void insertDataToRecylecrList(MultipleAddAcepectedOrder farmerRemark){
            // Only the ids are reset; the picked names stay until the next pick overwrites them.
            // An empty id makes the add validation fail until the next pick.
            strProductPackingDetailsId= "";
            strProductId = "" ;
            strSubCategoryId= "";
            strCategoriesId= "";
            strSeasionId = "";
        if(addFarmerArrayList!=null) {
            //Add data to Recycler View list
            addFarmerArrayList.add(farmerRemark);
        }
            // A new adapter is built and bound after every insert, instead of notifying the
            // existing one.
            farmerDataAdapter = new AcceptedOrdeDeatailsAdapter(getActivity(),addFarmerArrayList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(farmerDataAdapter);
            farmerDataAdapter.notifyDataSetChanged();

            //Reset to default value
            sp_Season.getText().clear();
            atvCrop.getText().clear();
            atvClass.getText().clear();
            atvVariety.getText().clear();
            sp_Packing.getText().clear();
            atvQty.getText().clear();
            Toast.makeText(getActivity(), "Data Inserted successfully", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPause() {
        // The app-wide pause and resume hooks in ClassGlobal run before the superclass callbacks.
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }

    @Override
    public void onResume() {
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        setResult("Data from AddedFragment");
        Bundle bundle = new Bundle();
        bundle.putSerializable("addFarmerArrayList",addFarmerArrayList);

    }
}
