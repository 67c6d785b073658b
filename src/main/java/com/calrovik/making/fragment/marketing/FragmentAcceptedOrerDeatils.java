/*
 * Collects expected-order rows on one form and passes the growing list on to the farmer
 * registration screen. The season and crop lists are fetched when the views are wired. Picking a
 * season or a crop fetches season-wise varieties, picking a crop also fetches its classes, and
 * picking a variety fetches its packings. Each result feeds a drop-down adapter. Typing in the
 * crop, class and variety boxes is debounced by 500 ms timers and then filtered locally against
 * the last fetched list. The picked ids live in shared string fields that the add and back buttons
 * check, turn into a MultipleAddAcepectedOrder row and then reset, while addFarmerArrayList holds
 * the rows for the RecyclerView, the next fragment's arguments and the fragment result sent on
 * stop.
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
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that keeps the current form selection in fields shared by its listeners, network
 * callbacks and row builder, all of which run on the main thread.
 */
public class FragmentAcceptedOrerDeatils extends Fragment {

    ImageView ivFragmentHeader;
    TextView tvHeaderText, tvBack;
    View rootview;
    RecyclerView recyclerView;
    ListView listView;
    ArrayAdapter addFarmerArrayAdapter;
    AcceptedOrdeDeatailsAdapter farmerDataAdapter;
    /**
     * Ids of the current pick. An empty string means nothing is picked; the add and back checks
     * test strProductId against that, and insertDataToRecylecrList puts the ids back to empty
     * after each added row.
     */
    String strProductPackingDetailsId = "", str_packingId = " ",str_packingname=" ", strSeasionId = "",strSubCategoryId = "";
    /**
     * Display names stored at pick time and copied into each row; strSubCategoryName,
     * strProductName and strSeasonName stay null until their first pick.
     */
    String strProductPackingName = "", strCategoriesId = "", strProductId = "",strCategoriesName = "",strSubCategoryName,strProductName,strSeasonName;
    private ArrayAdapter<CategorySearch> categorySearchArrayAdapter;
    private ArrayAdapter<FarmerDiscussionVeriety> farmerForProductNameArrayAdapter;
    private ArrayAdapter<ProductPacking> farmerForProductDeatilsNameArrayAdapter;
    /**
     * categorySearchArrayList is the full crop list from getCropList; filterCategoryArrayList
     * holds the matches shown in the crop drop-down, and crop item clicks index into those
     * matches.
     */
    List<CategorySearch> categorySearchArrayList = new ArrayList<>();
    List<CategorySearch> filterCategoryArrayList = new ArrayList<>();
    /**
     * farmerProductArrayList is replaced, not refilled, by each getProductList response;
     * productFilteredArrayList backs the variety drop-down.
     */
    List<FarmerDiscussionVeriety> farmerProductArrayList = new ArrayList<>();
    List<FarmerDiscussionVeriety> productFilteredArrayList = new ArrayList<>();
    /**
     * Packings returned for the picked variety; the filtered list is never filled, and the
     * drop-down uses the full list directly.
     */
    List<ProductPacking> farmerProductDetailsArrayList = new ArrayList<>();
    List<ProductPacking> productDeatilsFilteredArrayList = new ArrayList<>();
    /**
     * Rows added so far. The same list object is handed to every AcceptedOrdeDeatailsAdapter built
     * here, so the table always shows it.
     */
    ArrayList<MultipleAddAcepectedOrder> addFarmerArrayList = new ArrayList<>();
    // season list
    List<FarmerDiscussionSeason> seasonArrayList = new ArrayList<>();
    List<FarmerDiscussionSeason> seasonFilteredArrayList = new ArrayList<>();
    /**
     * Built only from a successful season response; season item clicks read the picked season
     * through it, so the drop-down has no entries until that response arrives.
     */
    private ArrayAdapter<FarmerDiscussionSeason> seasonArrayAdapter;

    // class list
    List<FarmerDiscussionClass> classArrayList = new ArrayList<>();
    /**
     * Holds the matches of the last class search and backs classArrayAdapter, so a class click's
     * position refers to this filtered list.
     */
    List<FarmerDiscussionClass> classFilteredArrayList = new ArrayList<>();
    private ArrayAdapter<FarmerDiscussionClass> classArrayAdapter;

    /**
     * Text read from the season box when a button is clicked, compared against the placeholder and
     * empty string.
     */
    String str_seasonname = "";

    TextView ivFarmerAdd;
    private AutoCompleteTextView atvProduct, atvQty, atvCrop, atvClass, atvVariety, atvSeason, atvPacking;
    AutoCompleteTextView sp_Season, sp_Packing;

    ArrayList<MultipleAddAcepectedOrder> myInt = new ArrayList<>();
    /**
     * Each flag starts true and is set false when the user picks an item from its box. While a
     * flag is false, debounced typing no longer refilters that box, so the text the pick puts into
     * the box does not reopen the list. Only the variety flag is set back to true, when its text
     * becomes empty.
     */
    boolean isatvCropClick=true,isctvClassClick=true,isctvVarietyClick=true,isctvPakingClick=true;


    /**
     * Inflates the layout, wires all views and listeners through init, and, when arguments exist,
     * rebinds the RecyclerView to the list stored in them so that rows from earlier come back.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_accepted_orer_deatils, container, false);
        ClassGlobal.getAppInfo(getActivity());
        init();
        init();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Replaces the empty list with the serialized one. The adapter created in init still
            // points at the old list, which is why a new adapter is built here.
            addFarmerArrayList = (ArrayList<MultipleAddAcepectedOrder>) bundle.getSerializable("myInt");
            Log.i("TAG", "onCreateView: "+myInt.size());
            farmerDataAdapter = new AcceptedOrdeDeatailsAdapter(getActivity(),addFarmerArrayList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(farmerDataAdapter);
            farmerDataAdapter.notifyDataSetChanged();
        }


        return rootview;
    }


    /**
     * Publishes the rows under "key" with request key "requestKey" on the parent fragment manager,
     * where a listener registered for that request key receives them.
     */
    private void setResult(ArrayList<MultipleAddAcepectedOrder> data) {
        Bundle result = new Bundle();
        result.putParcelableArrayList("key",data);
        getParentFragmentManager().setFragmentResult("requestKey",result);
    }

    /**
     * Finds the views, attaches every listener and starts the season and crop requests, so each
     * call to it sends both requests again.
     */
    public void init() {
        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Expected Order Details");
        // The header image toggles the navigation drawer that ActHome exposes as a static field.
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
        recyclerView = rootview.findViewById(R.id.rvExpectedOrderDetails);
        // Starts the table on the current list, which is empty until onCreateView reads the
        // arguments.
        farmerDataAdapter = new AcceptedOrdeDeatailsAdapter(getActivity(),addFarmerArrayList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(farmerDataAdapter);


        sp_Season = rootview.findViewById(R.id.sp_Season);
        sp_Packing = rootview.findViewById(R.id.sp_Packing);
        atvCrop = rootview.findViewById(R.id.atvCrop);
        atvClass = rootview.findViewById(R.id.atvClass);
        atvVariety = rootview.findViewById(R.id.atvVariety);
        atvQty = rootview.findViewById(R.id.atvQty);
        tvBack = rootview.findViewById(R.id.tvBack);

        // With no rows yet, back needs a complete form, adds it as the only row and then moves on.
        // With at least one row it moves on at once, and any half-filled form is dropped.
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                str_seasonname = sp_Season.getText().toString();
                str_packingname = sp_Packing.getText().toString();
                System.out.println("Season"+str_seasonname);

                if(addFarmerArrayList.size()==0){
                    // Checks run in order (season, variety, packing, quantity), and only the first
                    // one that fails shows a toast.
                    if (str_seasonname.equals("SELECT SEASON *") || str_seasonname.equals("")) {
                        Toast.makeText(getActivity(), "Please select season", Toast.LENGTH_LONG).show();
                    }
                    else if(strProductId.equals("")){
                        Toast.makeText(getActivity(), "Please select variety", Toast.LENGTH_LONG).show();
                    } else if (str_packingname.equals("SELECT PRODUCT *") || str_packingname.equals("")) {
                        Toast.makeText(getActivity(), "Please select Packing", Toast.LENGTH_LONG).show();
                    } else if (atvQty.getText().toString().isEmpty()) {
                        Toast.makeText(getActivity(), "Please enter quantity.", Toast.LENGTH_LONG).show();
                    } else {
                        // The row is added before replaceFragment, which copies addFarmerArrayList
                        // into the next fragment's arguments, so the new row goes along.
                        submitPurposeVisitDataInRecyclerView();
                        replaceFragment(new FragmentFarmerRegistration());
                    }
                }else {
                    replaceFragment(new FragmentFarmerRegistration());
                }
            }
        });
        ivFarmerAdd = rootview.findViewById(R.id.ivAcceptedFarmerDetails);
        ivFarmerAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_seasonname = sp_Season.getText().toString();
                str_packingname = sp_Packing.getText().toString();
                // The season box counts as unset when it shows its placeholder text or is empty.
                if (str_seasonname.equals("SELECT SEASON *") || str_seasonname.equals("")) {
                    Toast.makeText(getActivity(), "Please select season", Toast.LENGTH_LONG).show();
                } else if (strProductId.equals("")) {
                    Toast.makeText(getActivity(), "Please Enter variety.", Toast.LENGTH_LONG).show();
                } else if (str_packingname.equals("Packing *") || str_packingname.equals("")) {
                    Toast.makeText(getActivity(), "Please select Packing.", Toast.LENGTH_LONG).show();
                } else if (atvQty.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Please enter quantity.", Toast.LENGTH_LONG).show();
                } else {
                    // The form stays on this screen; the row is added and the form is cleared for
                    // the next entry.
                    submitPurposeVisitDataInRecyclerView();
                }

            }
        });
        // Season drop down list
        getSeason();
        // The crop list loads quietly with no dialog, alongside the season request above.
        getCropList();
        // A season pick stores its id and name, then fetches that season's varieties, which
        // replaces the list the variety search filters.
        sp_Season.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                strSeasionId = seasonArrayAdapter.getItem(position).getFld_season_id();
               strSeasonName = seasonArrayAdapter.getItem(position).getFld_season();
               getProductList();
            }
        });
        // Crop Search
        atvCrop.addTextChangedListener(new TextWatcher() {
            // One Timer per watcher. Each edit cancels the pending task and schedules a new one,
            // so a search runs only after 500 ms without typing. For example, typing "r", "i", "c"
            // within 500 ms runs a single search for "ric".
            private Timer timer = new Timer();
            private final long DELAY = 500;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(final Editable s) {
                try {
                    // This trimmed snapshot is used only for the length check. performCropSearch
                    // gets the Editable's live text when the task runs, lowercased but not
                    // trimmed.
                    final String stratvCrop=atvCrop.getText().toString().trim().toLowerCase();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                // TimerTask runs on a background thread, and the search touches
                                // views and shows toasts, so the work is posted to the main
                                // looper.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Skips the search when the box is empty, when the
                                            // crop list has not loaded yet, or after a crop has
                                            // been picked.
                                            if (stratvCrop.length()>0 && categorySearchArrayList.size() > 0 && isatvCropClick) {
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
        });
        // Crop selection
        atvCrop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Turning the flag off stops the text the pick writes into the box from starting
                // another search.
                isatvCropClick=false;
                strCategoriesId = categorySearchArrayAdapter.getItem(position).getFld_category_id();
                strCategoriesName = categorySearchArrayAdapter.getItem(position).getFld_category_name();
                // getProductList sends only the season id, so a crop pick reloads the variety list
                // without narrowing it by crop.
                getClassList();
                getProductList();
            }
        });

        // Class Search
        atvClass.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            private final long DELAY = 500;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("TAG", "afterTextChanged: "+strCategoriesId);
                try {
                    final String stratvClass=atvClass.getText().toString().trim().toLowerCase();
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
                                            // Unlike the crop search, this does not check that the
                                            // class list has loaded. An empty list leads to the
                                            // "Record not found" toast.
                                            if (stratvClass.length()>0 && isctvClassClick) {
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
        });
        // Class selection
        atvClass.setOnItemClickListener((parent, view, position, id) -> {
            isctvClassClick=false;
            strSubCategoryId = classArrayAdapter.getItem(position).getFld_subcategory_id();
            strSubCategoryName = classArrayAdapter.getItem(position).getFld_subcategory_name();
            if (strCategoriesId.equals("")) {
                Toast.makeText(getActivity(), "Please select first crop from drop down.", Toast.LENGTH_LONG).show();
            } else {
                getProductList();
            }
        });
        // Variety Search
        atvVariety.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            private final long DELAY = 500;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                try {
                    // Clearing the variety box turns its search back on, so a new variety can be
                    // looked up after a pick or after the form is reset.
                    if(s.toString().isEmpty()){
                        isctvVarietyClick=true;
                    }
                    final String stratvVariety=atvVariety.getText().toString().trim().toLowerCase();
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
                                            if (stratvVariety.length() > 0 && isctvVarietyClick) {
                                                // Passes the trimmed, lowercased snapshot taken at
                                                // keystroke time, unlike the crop and class
                                                // searches, which reread the live text.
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
        });

        // Variety selection
        atvVariety.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked variety also supplies crop and class ids and names, which overwrite
                // any crop or class picked earlier.
                isctvVarietyClick=false;
                strProductId = farmerForProductNameArrayAdapter.getItem(position).getFld_product_id();
                strCategoriesId = farmerForProductNameArrayAdapter.getItem(position).getFld_category_id();
                strSubCategoryId = farmerForProductNameArrayAdapter.getItem(position).getFld_subcategory_id();
                strProductName = farmerForProductNameArrayAdapter.getItem(position).getFld_product_name();
                strCategoriesName = farmerForProductNameArrayAdapter.getItem(position).getFld_category_name();
                strSubCategoryName = farmerForProductNameArrayAdapter.getItem(position).getFld_subcategory_name();
                // Packings are fetched only when a season is already picked; otherwise the packing
                // drop-down keeps its previous entries.
                if (strSeasionId.equals("")) {
                    Toast.makeText(getActivity(), "Please select first season from drop down.", Toast.LENGTH_LONG).show();
                } else {
                    getProductLDeatailsList();
                }
            }
        });
        sp_Packing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the packing detail id compared in the duplicate check; the row's packing
                // label comes from the box text instead.
                isctvPakingClick=false;
                strProductPackingDetailsId = farmerForProductDeatilsNameArrayAdapter.getItem(position).getFld_product_details_id();
                strProductPackingName = farmerForProductDeatilsNameArrayAdapter.getItem(position).getFld_product_packing();
            }
        });

    }

    /**
     * Builds a row from the picked ids and names and appends it, unless a row with the same
     * season, crop, variety and packing ids already exists. Class and quantity are not compared,
     * so the same four picks with a different quantity are rejected.
     */
    private void submitPurposeVisitDataInRecyclerView() {
        MultipleAddAcepectedOrder farmerRegesterModel = new MultipleAddAcepectedOrder();

        if (addFarmerArrayList != null && addFarmerArrayList.size() > 0) {

            for (MultipleAddAcepectedOrder bean : addFarmerArrayList) {
                // On a match the boxes are cleared but the id fields keep their values, and the
                // method returns before anything is added.
                if (bean.getFld_season_Id().equals(strSeasionId) && bean.getFld_crop_Id().equals(strCategoriesId) && bean.getFld_variety_Id().equals(strProductId) && bean.getFld_packing_Id().equals(strProductPackingDetailsId)) {
                    Toast.makeText(getActivity(), "Record Already Exist.", Toast.LENGTH_LONG).show();
                    sp_Season.getText().clear();
                    sp_Packing.getText().clear();
                    atvCrop.getText().clear();
                    atvClass.getText().clear();
                    atvVariety.getText().clear();
                    atvQty.getText().clear();
                    return;
                }
            }

            // Ids come from the picks. Season and packing labels come from the box text, and crop,
            // class and variety labels come from names stored at pick time.
            farmerRegesterModel.setFld_season_Id(strSeasionId);
            farmerRegesterModel.setFld_crop_Id(strCategoriesId);
            farmerRegesterModel.setFld_class_Id(strSubCategoryId);
            farmerRegesterModel.setFld_variety_Id(strProductId);
            farmerRegesterModel.setFld_packing_Id(strProductPackingDetailsId);

            farmerRegesterModel.setFld_season(sp_Season.getText().toString());
            farmerRegesterModel.setFld_crop(strCategoriesName);
            farmerRegesterModel.setFld_class(strSubCategoryName);
            farmerRegesterModel.setFld_variety(strProductName);
            farmerRegesterModel.setFld_packing(sp_Packing.getText().toString());
            farmerRegesterModel.setFld_qty(atvQty.getText().toString());

            insertDataToRecylecrList(farmerRegesterModel);
        } else {
            farmerRegesterModel.setFld_season_Id(strSeasionId);
            farmerRegesterModel.setFld_crop_Id(strCategoriesId);
            farmerRegesterModel.setFld_class_Id(strSubCategoryId);
            farmerRegesterModel.setFld_variety_Id(strProductId);
            farmerRegesterModel.setFld_packing_Id(strProductPackingDetailsId);

            farmerRegesterModel.setFld_season(sp_Season.getText().toString());
            farmerRegesterModel.setFld_crop(strCategoriesName);
            farmerRegesterModel.setFld_class(strSubCategoryName);
            farmerRegesterModel.setFld_variety(strProductName);
            farmerRegesterModel.setFld_packing(sp_Packing.getText().toString());
            farmerRegesterModel.setFld_qty(atvQty.getText().toString());

            insertDataToRecylecrList(farmerRegesterModel);
        }
    }

    /**
     * Case-insensitive substring match against crop names, since the caller lowercases the query.
     * A null name counts as empty. For example, "ea" against "Rice" and "Wheat" keeps only
     * "Wheat".
     */
    private void performCropSearch(String strCategoryName) {
        if (categorySearchArrayList != null) {
            filterCategoryArrayList.clear();
            for (CategorySearch item_items : categorySearchArrayList) {
                String str = "";
                if (item_items.getFld_category_name() != null) {
                    str = item_items.getFld_category_name().toLowerCase();
                }
                if (str.contains(strCategoryName)) {
                    filterCategoryArrayList.add(item_items);
                }
            }
            if (filterCategoryArrayList != null && filterCategoryArrayList.size() > 0) {
                // A new adapter is built over the filtered matches on each search; the crop click
                // handler reads the picked item through this adapter.
                categorySearchArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, filterCategoryArrayList);
                atvCrop.setAdapter(categorySearchArrayAdapter);
                atvCrop.showDropDown();
            } else {
                // With no match, the crop, class, variety and packing ids are cleared, so the form
                // fails validation until a new crop is picked.
                Toast.makeText(getActivity(), "Record not found", Toast.LENGTH_LONG).show();
                strProductPackingDetailsId="";
                strProductId="";
                strSubCategoryId="";
                strCategoriesId = "";
            }
        }
    }
    /**
     * Same substring filter over variety names. A null farmerProductArrayList, left by a response
     * with a null result, skips the loop and ends in "Record not found".
     */
    private void performSearch(String strProductName) {
        if (farmerProductArrayList != null) {
            productFilteredArrayList.clear();
            for (int i = 0; i < farmerProductArrayList.size(); i++) {
                String str = "";
                if (farmerProductArrayList.get(i).getFld_product_name() != null) {
                    str = farmerProductArrayList.get(i).getFld_product_name().trim().toLowerCase();
                }
                if (str.contains(strProductName)) {
                    productFilteredArrayList.add(farmerProductArrayList.get(i));
                }
            }
        }
        if (productFilteredArrayList != null && productFilteredArrayList.size() > 0) {
            farmerForProductNameArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, productFilteredArrayList);
            atvVariety.setAdapter(farmerForProductNameArrayAdapter);
            atvVariety.showDropDown();
        } else {
            // A variety miss clears only the variety and packing ids and keeps the crop and class
            // picks.
            Toast.makeText(getActivity(), "Record not found", Toast.LENGTH_LONG).show();
            strProductPackingDetailsId="";
            strProductId="";
        }
    }

    /**
     * Fetches varieties for strSeasionId, showing the shared Utilities progress dialog until the
     * callback or a thrown exception dismisses it.
     */
    private void getProductList() {
        Utilities.showProgressDialog(getActivity());
        try {
            HashMap<String, String> param = new HashMap<>();
            param.put("seasonId", strSeasionId);
            MyRetrofit.getRetrofitAPI().getSeasonWiseVarietyRecords(param).enqueue(new Callback<BaseRetroResponse<List<FarmerDiscussionVeriety>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<FarmerDiscussionVeriety>>> call, Response<BaseRetroResponse<List<FarmerDiscussionVeriety>>> response) {
                    Utilities.dismissProgressDialog();
                    // Returns early when the fragment is detached, before getResources, which
                    // throws when the fragment has no host.
                    if (getActivity() == null) {
                        return;
                    }
                    // The old list is emptied first, so a failed status leaves no stale varieties
                    // for the search to match.
                    farmerProductArrayList.clear();
                    if (response.body() != null && response.body().getStatus()) {
                        farmerProductArrayList = response.body().getResult();
                    } else {
                        String errorMessage;
                        if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                            errorMessage = response.body().getMessage();
                        } else {
                            // Uses the server's message when it is present and not empty, and
                            // otherwise falls back to the app's generic error string.
                            errorMessage = getResources().getString(R.string.error_message);
                        }
                        //Error Display
                        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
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
     * Loads the seasons behind a non-cancelable dialog. The drop-down gets an adapter only when
     * the response status is true; a false status dismisses the dialog silently.
     */
    private void getSeason() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            HashMap<String, String> param = new HashMap<>();
            MyRetrofit.getRetrofitAPI().getPurposeSeasonType(param).enqueue(new Callback<BaseRetroResponse<List<FarmerDiscussionSeason>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<FarmerDiscussionSeason>>> call, Response<BaseRetroResponse<List<FarmerDiscussionSeason>>> response) {
                    dialog.dismiss();
                    // Emptied before the new list is assigned, so a failed status leaves the old
                    // season adapter over an empty list.
                    seasonArrayList.clear();
                    if (response.body() != null && response.body().getStatus()) {
                        seasonArrayList = response.body().getResult();
                        seasonArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, seasonArrayList);
                        seasonArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                        sp_Season.setAdapter(seasonArrayAdapter);
                        seasonArrayAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<FarmerDiscussionSeason>>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Fetches packings for the picked variety. On success it replaces the packing drop-down's
     * adapter, so packings of an earlier variety no longer show.
     */
    private void getProductLDeatailsList() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            HashMap<String, String> param = new HashMap<>();
            param.put("productId", strProductId);
            MyRetrofit.getRetrofitAPI().getPackingRecords(param).enqueue(new Callback<BaseRetroResponse<List<ProductPacking>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<ProductPacking>>> call, Response<BaseRetroResponse<List<ProductPacking>>> response) {
                    dialog.dismiss();
                    // The previous packing list is emptied even when the new status is false,
                    // which leaves the existing adapter with no entries.
                    farmerProductDetailsArrayList.clear();
                    if (response.body() != null && response.body().getStatus()) {
                        farmerProductDetailsArrayList = response.body().getResult();
                        farmerForProductDeatilsNameArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, farmerProductDetailsArrayList);
                        farmerForProductDeatilsNameArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                        sp_Packing.setAdapter(farmerForProductDeatilsNameArrayAdapter);
                        farmerForProductDeatilsNameArrayAdapter.notifyDataSetChanged();
                    }
                }
                @Override
                public void onFailure(Call<BaseRetroResponse<List<ProductPacking>>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
        }
    }
    /** The crops that the crop search filters. */
    private void getCropList() {
        // The list is replaced only on a true status with a non-null result. Until then its size
        // check stops the crop search, and a failure is only logged.
        MyRetrofit.getRetrofitAPI().getCrop(new HashMap<>()).enqueue(new Callback<BaseRetroResponse<List<CategorySearch>>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<List<CategorySearch>>> call, Response<BaseRetroResponse<List<CategorySearch>>> response) {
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
        // Sends the crop id picked just before. A failed or pending request leaves the previous
        // crop's classes in place for the class search.
        HashMap<String, String> map = new HashMap<>();
        map.put("categoryId", strCategoriesId);
        MyRetrofit.getRetrofitAPI().getClassRecords(map).enqueue(new Callback<BaseRetroResponse<List<FarmerDiscussionClass>>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<List<FarmerDiscussionClass>>> call, Response<BaseRetroResponse<List<FarmerDiscussionClass>>> response) {
                if (response.body() != null && response.body().getStatus() && response.body().getResult() != null) {
                    classArrayList = response.body().getResult();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<List<FarmerDiscussionClass>>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    // Filter the class list
    private void performClassSearch(String strClassSearch) {
        // Same trimmed, lowercased substring filter over class names. On a miss the class, variety
        // and packing ids are cleared, while the crop id is kept.
        if (classArrayList != null) {
            classFilteredArrayList.clear();
            for (int i = 0; i < classArrayList.size(); i++) {
                String str1 = "";
                if (classArrayList.get(i).getFld_subcategory_name() != null) {
                    str1 = classArrayList.get(i).getFld_subcategory_name().trim().toLowerCase();
                }
                if (str1.contains(strClassSearch)) {
                    classFilteredArrayList.add(classArrayList.get(i));
                }
            }
        }
        if (classFilteredArrayList != null && classFilteredArrayList.size() > 0) {
            classArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, classFilteredArrayList);
            atvClass.setAdapter(classArrayAdapter);
            atvClass.showDropDown();
        } else {
            Toast.makeText(getActivity(), "Record not found", Toast.LENGTH_LONG).show();
            strProductPackingDetailsId="";
            strProductId="";
            strSubCategoryId="";
        }
    }

    /**
     * Passes the rows as "addFarmerArrayList" to the given fragment, clears the whole back stack,
     * then swaps content_frame and records that swap as the only back stack entry.
     */
    private void replaceFragment(Fragment fragment) {
        if (ActHome.drawer != null) {
            ActHome.drawer.closeDrawer(Gravity.LEFT);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("addFarmerArrayList", addFarmerArrayList);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getParentFragmentManager();
        // POP_BACK_STACK_INCLUSIVE with a null name pops every entry, so earlier screens are not
        // kept under the new one.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Resets all five id fields so the next row needs fresh picks, appends the row, redraws the
     * table and clears the form. The stored names are not reset and are overwritten by the next
     * picks.
     */
    public void insertDataToRecylecrList(MultipleAddAcepectedOrder farmerRemark) {
        strProductPackingDetailsId = "";
        strProductId = "";
        strSubCategoryId = "";
        strCategoriesId = "";
        strSeasionId = "";
        // A null list is left alone and the row is dropped, though the table is still rebuilt and
        // the success toast still shows.
        if (addFarmerArrayList != null) {
            addFarmerArrayList.add(farmerRemark);
        }

        // A fresh adapter and layout manager make the RecyclerView redraw every row from
        // addFarmerArrayList.
        farmerDataAdapter = new AcceptedOrdeDeatailsAdapter(getActivity(), addFarmerArrayList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(farmerDataAdapter);
        farmerDataAdapter.notifyDataSetChanged();

        // clear the form after the row has been added
        sp_Season.getText().clear();
        // Clearing fires each box's watcher with empty text; the length checks then stop any
        // search, and the variety watcher turns its search back on.
        atvCrop.getText().clear();
        atvClass.getText().clear();
        atvVariety.getText().clear();
        sp_Packing.getText().clear();
        atvQty.getText().clear();

        Toast.makeText(getActivity(), "Data Inserted successfully", Toast.LENGTH_LONG).show();
    }


    @Override
    public void onPause() {
        // Runs the ClassGlobal pause hook before the superclass pause.
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Runs the ClassGlobal resume hook with the host activity before the superclass resume.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onStop() {
        // Sends the current rows each time the fragment stops, including when replaceFragment
        // swaps it out, so the listener gets the latest list.
        super.onStop();
        if (addFarmerArrayList != null) {
            setResult(addFarmerArrayList);
        }

    }
}
