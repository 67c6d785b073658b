/*
 * Builds an in-memory list of indent records on one screen. The user picks a season, crop, class,
 * variety and packing from search dropdowns, types a quantity and taps add, which appends an
 * IndenCollection to a RecyclerView. Season and crop lists load once when the view is created.
 * Picking a crop fetches its classes, picking a class fetches varieties for that crop, and picking
 * a variety fetches its packings; each Retrofit callback swaps in the returned list, which the
 * matching field then filters by substring as the user types. Picked ids sit in string fields
 * where empty means not chosen, and the list goes back to the parent as a fragment result when
 * tvBack is tapped.
 */
package com.calrovik.making.fragment;

import android.app.ProgressDialog;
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
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.adapter.IndenCollectionAdapter;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.CategorySearch;
import com.calrovik.model.FarmerDiscussionClass;
import com.calrovik.model.FarmerDiscussionSeason;
import com.calrovik.model.FarmerDiscussionVeriety;
import com.calrovik.model.IndenCollection;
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

public class FragmentPurposeVisit extends Fragment {
    ListView listView;
    ArrayAdapter addFarmerArrayAdapter;
    View rootview;
    /**
     * Records shown in the RecyclerView and handed back on tvBack. onCreateView replaces this list
     * with the "VisitResult" argument when arguments exist. The add path appends to whichever list
     * the field holds at that moment.
     */
    ArrayList<IndenCollection> addIndenCollectionArrayList=new ArrayList<>();
    RecyclerView recyclerView;
    IndenCollectionAdapter ivIndenCollectionAdapter;
    TextView ivIndenCollection;
    ImageView ivFragmentHeader;
    TextView tvHeaderText;
    private AutoCompleteTextView atvSeason, atvCrop, atvClass, atvVariety, atvPacking, atvQty;
    String strSeasonName,strCategoriesName,strSubCategoryName,strProductName,strProductPackingName;
    /**
     * Picked ids start empty. The add button treats an empty string as not picked. Item clicks set
     * these ids; clearPicks and the crop and variety no-match paths reset some of them to empty.
     */
    String strSeasionId="";
    String strSubCategoryId="";
    private ArrayAdapter<CategorySearch> categorySearchArrayAdapter;
    /**
     * Each dropdown keeps two lists. One is the full list last returned by the server. The other
     * is a filtered list that the search clears and refills in place. The adapter wraps the
     * filtered list, so an item-click position indexes into the matches, not into the full list.
     */
    List<CategorySearch> categorySearchArrayList=new ArrayList<>();
    List<CategorySearch> filterCategoryArrayList=new ArrayList<>();
    private ArrayAdapter<FarmerDiscussionVeriety> farmerForProductNameArrayAdapter;
    List<FarmerDiscussionVeriety> farmerProductArrayList = new ArrayList<>();
    List<FarmerDiscussionVeriety> productFilteredArrayList = new ArrayList<>();
    private ArrayAdapter<ProductPacking> farmerForProductDeatilsNameArrayAdapter;
    List<ProductPacking> farmerProductDetailsArrayList = new ArrayList<>();
    List<ProductPacking> productDeatilsFilteredArrayList = new ArrayList<>();
    private ArrayAdapter<FarmerDiscussionSeason> seasonArrayAdapter;
    List<FarmerDiscussionSeason> seasonArrayList=new ArrayList<>();
    List<FarmerDiscussionSeason> seasonFilteredArrayList=new ArrayList<>();
    private ArrayAdapter<FarmerDiscussionClass> classArrayAdapter;
    List<FarmerDiscussionClass> classArrayList=new ArrayList<>();
    List<FarmerDiscussionClass> classFilteredArrayList=new ArrayList<>();
    String strCategoriesId="";
    String strProductId="";
    String strProductSearchId="";
    String strProductsDeatailsId="";
    String strProductPackingDetailsId="";
    ArrayList<IndenCollection> myInt = new ArrayList<>();
    TextView tvBack;
    /**
     * While true, the field's delayed watcher may search. An item click sets the flag false, and
     * clearPicks sets all four back to true.
     */
    boolean isatvCropClick= true;
    boolean isctvClassClick= true;
    boolean isctvVarietyClick= true;
    boolean isctvPakingClick= true;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootview =
                inflater.inflate(R.layout.fragment_purpose_visit, container, false);
        ClassGlobal.getAppInfo(getActivity());
        // init runs before the arguments are read, so the RecyclerView and fields exist by then.
        // init also starts the season and crop requests.
        init();
        Bundle data = getArguments();
        // With arguments, the passed list replaces the one init set up, and a new adapter is bound
        // to it. If the bundle has no "VisitResult" entry, the field becomes null, and
        // insertDataToRecylecrList then appends nothing.
        if (data != null) {
             addIndenCollectionArrayList = (ArrayList<IndenCollection>) data.getSerializable("VisitResult");
            ivIndenCollectionAdapter = new IndenCollectionAdapter(getActivity(), addIndenCollectionArrayList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(ivIndenCollectionAdapter);
            ivIndenCollectionAdapter.notifyDataSetChanged();
        }
        // Swallows the back press; leaving is done through tvBack
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {

            }
        };

        // The callback is tied to the view lifecycle, so it is removed when this view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
        return rootview;
    }
    /**
     * Looks up every view first, because the listeners set up below refer to them. It then binds
     * an adapter, wires the header, back and add buttons, starts the season and crop loads, and
     * gives each dropdown field a watcher and an item-click listener.
     */
    public void init(){
        ivFragmentHeader=rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText=rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Inden Collection");
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // drawer is a static field on ActHome; the header image toggles it open or closed
                // on the left edge.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });
        recyclerView=rootview.findViewById(R.id.rvFarmerRemarkPurposeVisit);
        ivIndenCollectionAdapter = new IndenCollectionAdapter(getActivity(),addIndenCollectionArrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(ivIndenCollectionAdapter);
        atvSeason = rootview.findViewById(R.id.atvSeason);
        atvCrop = rootview.findViewById(R.id.atvCrop);
        atvClass = rootview.findViewById(R.id.atvClass);
        atvVariety = rootview.findViewById(R.id.atvVariety);
        atvPacking = rootview.findViewById(R.id.atvPacking);
        atvQty = rootview.findViewById(R.id.atvQty);
        tvBack = rootview.findViewById(R.id.tvBack);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The parent receives the list under key "result" in the "requestKey" fragment
                // result, and then this screen is popped. This bundle key differs from the
                // "VisitResult" key read on entry.
                Bundle result = new Bundle();
                result.putSerializable("result",addIndenCollectionArrayList);
                getParentFragmentManager().setFragmentResult("requestKey", result);
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        // Replaces the list with a new empty one after the adapter above has been bound. Each
        // later add binds a new adapter over the current list, so after the first add the rows
        // shown follow this field.
        addIndenCollectionArrayList=new ArrayList<>();
        ivIndenCollection = rootview.findViewById(R.id.ivIndenCollection);
        ivIndenCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in cascade order and stop at the first gap, so only one toast
                // shows. The quantity only has to be non-empty. Any text, such as "abc", passes
                // and is stored as typed.
                if(strSeasionId.equals("")){
                    Toast.makeText(getActivity(),"Please select season from drop down.", Toast.LENGTH_LONG).show();
                }else if(strCategoriesId.equals("")){
                    Toast.makeText(getActivity(),"Please select crop from drop down.", Toast.LENGTH_LONG).show();
                }else if(strSubCategoryId.equals("")){
                    Toast.makeText(getActivity(),"Please select class from drop down.", Toast.LENGTH_LONG).show();
                }else if(strProductId.equals("")) {
                    Toast.makeText(getActivity(), "Please select variety from drop down.", Toast.LENGTH_LONG).show();
                }else if(strProductPackingDetailsId.equals("")){
                    Toast.makeText(getActivity(),"Please select packing from drop down.", Toast.LENGTH_LONG).show();
                }else if(atvQty.getText().toString().isEmpty()){
                    Toast.makeText(getActivity(),"Please enter quantity.", Toast.LENGTH_LONG).show();
                }else{
                    submitPurposeVisitDataInRecyclerView();
                }
            }
        });
        // Both loads start together, each with its own non-cancelable dialog. Before the season
        // reply arrives, typing a season finds nothing and toasts "Record not found". The crop
        // watcher skips its search while the crop list is empty.
        getSeason();
        getCategoryList();
        atvSeason.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            private final long DELAY = 2000; // milliseconds
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Season filters on every change, with no delay and no click flag. The text is
                // lowercased but not trimmed. An empty field matches every season, because any
                // string contains the empty string. So clearing the field after an add lists all
                // loaded seasons. Picking an item writes its name into the field, which runs this
                // search again with that name.
                try {
                    performSeasonSearch(s.toString().toLowerCase());
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        atvSeason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem reads the adapter over the filtered season list, so the position matches
                // the row tapped in the dropdown.
                strSeasionId=seasonArrayAdapter.getItem(position).getFld_season_id();
                strSeasonName=seasonArrayAdapter.getItem(position).getFld_season();
            }
        });
        atvCrop.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            private final long DELAY = 500; // milliseconds
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The text is read once here, so the delayed task searches the text as it
                    // stood at this edit.
                    final String stratvCrop = atvCrop.getText().toString().trim().toLowerCase();
                    // Each edit cancels the pending timer and starts a new one, so only the last
                    // edit in a burst searches. For example, typing w, h and e less than 500 ms
                    // apart cancels two tasks and runs one search for "whe", 500 ms after the last
                    // key.
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // The task runs on the timer's own thread. It does nothing once the
                            // fragment has no activity; otherwise it posts the search to the UI
                            // thread, because the search touches views and adapters.
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // The search runs only when the query is non-empty,
                                            // the crop list has loaded, and the last change did
                                            // not come from a pick.
                                            if (stratvCrop.length() > 0&&categorySearchArrayList.size() > 0&&isatvCropClick==true) {
                                                // The query is the field text, trimmed and
                                                // lowercased, as it stood when typing paused.
                                                performCropSearch(stratvCrop);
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
        atvCrop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking an item sets the field's text, which starts the watcher. Clearing the
                // flag first keeps that from reopening the dropdown. Adding a record or clearing a
                // duplicate sets it back to true.
                isatvCropClick=false;
                strCategoriesId=categorySearchArrayAdapter.getItem(position).getFld_category_id();
                strCategoriesName=categorySearchArrayAdapter.getItem(position).getFld_category_name();
                // Fetches the classes for this crop. The reply replaces classArrayList, which the
                // class search filters.
                getClassRecords();
            }
        });
        atvClass.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            private final long DELAY = 500; // milliseconds
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                Log.d("TAG", "afterTextChanged: "+strCategoriesId);
                try {
                    // The class watcher follows the same delayed pattern as crop. It logs the
                    // current crop id on each edit and uses its own timer, so a burst in one field
                    // never cancels another field's search.
                    final String stratvClass = atvClass.getText().toString().trim().toLowerCase();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Unlike crop, this does not require the class list to
                                            // be loaded. With an empty list the search finds
                                            // nothing and shows "Record not found".
                                            if (stratvClass.length() > 0&&isctvClassClick==true) {
                                                performClassSearch(stratvClass);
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
        // The class id and name are stored before the crop check, so they stay set even when the
        // toast fires. With a crop picked, varieties are fetched; that request sends the crop id,
        // not the class id.
        atvClass.setOnItemClickListener((parent, view, position, id) -> {
            isctvClassClick=false;
            strSubCategoryId=classArrayAdapter.getItem(position).getFld_subcategory_id();
            strSubCategoryName=classArrayAdapter.getItem(position).getFld_subcategory_name();
            if(strCategoriesId.equals("")){
                Toast.makeText(getActivity(),"Please select first crop from drop down.", Toast.LENGTH_LONG).show();
            }else{
                getProductList();
            }
        });
        atvVariety.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            private final long DELAY = 500; // milliseconds
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    final String stratvVariety = atvVariety.getText().toString().trim().toLowerCase();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (stratvVariety.length() > 0&&isctvVarietyClick==true) {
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
        atvVariety.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isctvVarietyClick=false;
                // The variety id is stored even when no class has been picked. Otherwise this
                // fetches the packings for this variety.
                strProductId=farmerForProductNameArrayAdapter.getItem(position).getFld_product_id();
                strProductName=farmerForProductNameArrayAdapter.getItem(position).getFld_product_name();
                if(strSubCategoryId.equals("")){
                    Toast.makeText(getActivity(),"Please select first Class from drop down.", Toast.LENGTH_LONG).show();
                }else{
                    getProductLDeatailsList("");
                }
            }
        });
        atvPacking.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            private final long DELAY = 500; // milliseconds

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
               try{
                   // Here the query goes into a field rather than a local copy. The delayed task
                   // reads that field when it runs, so it sees the newest value. A later pick
                   // overwrites it with the packing name in its original case.
                   strProductPackingName = atvPacking.getText().toString().trim().toLowerCase();
                   timer.cancel();
                   timer = new Timer();
                   timer.schedule(new TimerTask() {

                       @Override
                       public void run() {

                           if (getActivity() != null) {
                               getActivity().runOnUiThread(new Runnable() {
                                   @Override
                                   public void run() {
                                       try {
                                           if (strProductPackingName.length() > 0&&isctvPakingClick==true) {

                                               performSearchForProductDeatalis(strProductPackingName);
                                           }
                                       }catch (Exception e){
                                           e.printStackTrace();

                                       }
                                   }
                               });
                           }
                       }
                   }, DELAY);
               }catch (Exception e){
                   e.printStackTrace();

               }
            }
        });
        atvPacking.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isctvPakingClick=false;
                // The add check looks only at the packing id. The record takes the packing text
                // from the field, not from this stored name.
                strProductPackingDetailsId=farmerForProductDeatilsNameArrayAdapter.getItem(position).getFld_product_details_id();
                strProductPackingName=farmerForProductDeatilsNameArrayAdapter.getItem(position).getFld_product_packing();
            }
        });
    }
    /**
     * Both branches build the same record from the picked ids and the field texts. The branch only
     * decides whether the list is scanned for a duplicate first; a null or empty list skips the
     * scan.
     */
    private void submitPurposeVisitDataInRecyclerView() {
        IndenCollection addFarmerRemark = new IndenCollection();
        if(addIndenCollectionArrayList!=null&&addIndenCollectionArrayList.size()>0) {
            for (IndenCollection p : addIndenCollectionArrayList) {
                // Duplicates are matched on season, crop, variety and packing ids only. Class and
                // quantity are not compared, so the same combination with another quantity is
                // rejected. On a match the texts and the ids are cleared.
                if (p.getFld_season_Id().equals(strSeasionId) && p.getFld_crop_Id().equals(strCategoriesId)
                        && p.getFld_variety_Id().equals(strProductId)
                        && p.getFld_packing_Id().equals(strProductPackingDetailsId)) {
                    Toast.makeText(getActivity(), "Record Already Exist.", Toast.LENGTH_LONG).show();
                    atvSeason.getText().clear();
                    atvCrop.getText().clear();
                    atvClass.getText().clear();
                    atvVariety.getText().clear();
                    atvPacking.getText().clear();
                    atvQty.getText().clear();
                    // Ids and flags are reset after the texts are cleared. The delayed watchers
                    // fired by that clearing get an empty query and skip their search.
                    clearPicks();
                    return;
                }
            }
            addFarmerRemark.setFld_season_Id(strSeasionId);
            addFarmerRemark.setFld_crop_Id(strCategoriesId);
            addFarmerRemark.setFld_class_Id(strSubCategoryId);
            addFarmerRemark.setFld_variety_Id(strProductId);
            addFarmerRemark.setFld_packing_Id(strProductPackingDetailsId);
            // Names come from the field text, which a pick fills with the item's displayed text
            // but which the user may edit afterwards. The ids always come from the last pick.
            addFarmerRemark.setFld_season(atvSeason.getText().toString());
            addFarmerRemark.setFld_crop(atvCrop.getText().toString());
            addFarmerRemark.setFld_class(atvClass.getText().toString());
            addFarmerRemark.setFld_variety(atvVariety.getText().toString());
            addFarmerRemark.setFld_packing(atvPacking.getText().toString());
            addFarmerRemark.setFld_qty(atvQty.getText().toString());
            insertDataToRecylecrList(addFarmerRemark);
        }else{
            addFarmerRemark.setFld_season_Id(strSeasionId);
            addFarmerRemark.setFld_crop_Id(strCategoriesId);
            addFarmerRemark.setFld_class_Id(strSubCategoryId);
            addFarmerRemark.setFld_variety_Id(strProductId);
            addFarmerRemark.setFld_packing_Id(strProductPackingDetailsId);
            addFarmerRemark.setFld_season(atvSeason.getText().toString());
            addFarmerRemark.setFld_crop(atvCrop.getText().toString());
            addFarmerRemark.setFld_class(atvClass.getText().toString());
            addFarmerRemark.setFld_variety(atvVariety.getText().toString());
            addFarmerRemark.setFld_packing(atvPacking.getText().toString());
            addFarmerRemark.setFld_qty(atvQty.getText().toString());
            insertDataToRecylecrList(addFarmerRemark);
        }
    }
    /** Clears the five picked ids and lets each dropdown open again for the next pick. */
    private void clearPicks() {
        strProductPackingDetailsId="";
        strProductId="";
        strSubCategoryId="";
        strCategoriesId="";
        strSeasionId="";
        isatvCropClick=true;
        isctvClassClick=true;
        isctvVarietyClick=true;
        isctvPakingClick=true;
    }
    /**
     * Resets the ids and flags, appends the record, and binds a new adapter over the current list
     * so the RecyclerView shows it. It then clears all six fields; for season this lists every
     * loaded season. When the list is null, nothing is appended but the toast still shows.
     */
    public void insertDataToRecylecrList(IndenCollection addFarmerRemark) {
        clearPicks();
        if (addIndenCollectionArrayList != null) {
            addIndenCollectionArrayList.add(addFarmerRemark);
        }
        // A new adapter and layout manager are built on every add rather than notifying the
        // existing adapter. This keeps the shown rows tied to whatever list the field holds now.
        ivIndenCollectionAdapter = new IndenCollectionAdapter(getActivity(), addIndenCollectionArrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(ivIndenCollectionAdapter);
        ivIndenCollectionAdapter.notifyDataSetChanged();
        atvSeason.getText().clear();
        atvCrop.getText().clear();
        atvClass.getText().clear();
        atvVariety.getText().clear();
        atvPacking.getText().clear();
        atvQty.getText().clear();
        Toast.makeText(getActivity(), "Data Inserted successfully", Toast.LENGTH_LONG).show();
    }
    /**
     * Does a case-insensitive substring match over the full crop list. Each name is lowercased and
     * kept if it contains the query. A null name becomes empty and never matches, because the
     * watcher only searches non-empty text. For example, query "ea" keeps "Wheat" and "Pearl
     * Millet" but not "Rice".
     */
    private void performCropSearch(String strCategoryName){
        if(categorySearchArrayList!=null){
            filterCategoryArrayList.clear();
            for(CategorySearch categorySearch:categorySearchArrayList){
                String strCategoryNameData = categorySearch.getFld_category_name()!=null?categorySearch.getFld_category_name().toLowerCase():"";
                if(strCategoryNameData.contains(strCategoryName)){
                    filterCategoryArrayList.add(categorySearch);
                }
            }
            // The matches get a new adapter and the dropdown opens, so later item clicks index
            // this filtered list.
            if(filterCategoryArrayList!=null&&filterCategoryArrayList.size()>0) {
                categorySearchArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, filterCategoryArrayList);
                atvCrop.setAdapter(categorySearchArrayAdapter);
                atvCrop.showDropDown();
            }else{
                // On no match, the crop, class, variety and packing ids are cleared, but not the
                // season id or the click flags. Add will then ask for a crop again.
                Toast.makeText(getActivity(),"Record not found", Toast.LENGTH_LONG).show();
                strProductPackingDetailsId="";
                strProductId="";
                strSubCategoryId="";
                strCategoriesId="";
            }
        }

    }
    /**
     * Uses the same substring match as crop, but over varieties, and trims each name before
     * comparing.
     */
    private void performSearch(String strProductName){
        if(farmerProductArrayList!=null){
            productFilteredArrayList.clear();
            for(int i=0;i<farmerProductArrayList.size();i++){
                String strProduct = farmerProductArrayList.get(i).getFld_product_name()!=null?farmerProductArrayList.get(i).getFld_product_name().trim().toLowerCase():"";
                if(strProduct.contains(strProductName)){
                    productFilteredArrayList.add(farmerProductArrayList.get(i));
                }
            }
        }
        if(productFilteredArrayList!=null&&productFilteredArrayList.size()>0) {
            farmerForProductNameArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, productFilteredArrayList);
            atvVariety.setAdapter(farmerForProductNameArrayAdapter);
            atvVariety.showDropDown();
        }else{
            // On no match, the variety and packing ids are cleared; the crop and class picks stay.
            Toast.makeText(getActivity(),"Record not found", Toast.LENGTH_LONG).show();
            strProductPackingDetailsId="";
            strProductId="";
        }
    }
    /**
     * Loads every crop with an empty request map. On any reply, the old list is cleared first; a
     * success status then replaces it with the server list, so a failed status leaves it empty.
     * The message shown is the server's when it is non-empty, else the app's error string. On a
     * network failure the previous list is kept.
     */
    private void getCategoryList() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try{
            HashMap<String, String> hashMap = new HashMap<>();
            Call<BaseRetroResponse<List<CategorySearch>>> call =
                    MyRetrofit.getRetrofitAPI().getCrop(hashMap);
            call.enqueue(new Callback<BaseRetroResponse<List<CategorySearch>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<CategorySearch>>> call,Response<BaseRetroResponse<List<CategorySearch>>>response) {
                    dialog.dismiss();
                    categorySearchArrayList.clear();
                    if(response.body()!=null&&response.body().getStatus()) {
                        categorySearchArrayList = response.body().getResult();
                    }else{
                        String strMsg=(response.body()!=null&&response.body().getMessage()!=null&&(!response.body().getMessage().isEmpty()))?response.body().getMessage():getResources().getString(R.string.error_message);
                        Toast.makeText(getActivity(),strMsg, Toast.LENGTH_SHORT).show();

                    }
                }
                @Override
                public void onFailure(Call<BaseRetroResponse<List<CategorySearch>>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(),"Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e){
            // If building or queueing the call throws, the dialog is dismissed here so it does not
            // stay on screen.
            dialog.dismiss();
            e.printStackTrace();
        }
    }
    /**
     * Fetches varieties for the picked crop id through the shared Utilities progress dialog rather
     * than a local one. Each reply clears the previous variety list; a success status then
     * replaces it with the returned list, which the variety search filters.
     */
    private void getProductList() {
        Utilities.showProgressDialog(getActivity()); // Show progress dialog

        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("categoryId", strCategoriesId);

            Call<BaseRetroResponse<List<FarmerDiscussionVeriety>>> call =
                    MyRetrofit.getRetrofitAPI().getVarietyRecords(hashMap);

            call.enqueue(new Callback<BaseRetroResponse<List<FarmerDiscussionVeriety>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<FarmerDiscussionVeriety>>> call, Response<BaseRetroResponse<List<FarmerDiscussionVeriety>>> response) {
                    Utilities.dismissProgressDialog();

                    farmerProductArrayList.clear();

                    if (response.body() != null && response.body().getStatus()) {
                        farmerProductArrayList = response.body().getResult();
                    } else {
                        String strMsg = (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) ?
                                response.body().getMessage() : getResources().getString(R.string.error_message);

                        Toast.makeText(getActivity(), strMsg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<FarmerDiscussionVeriety>>> call, Throwable t) {
                    Utilities.dismissProgressDialog();
                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Utilities.dismissProgressDialog();
            e.printStackTrace();
        }
    }
    /**
     * Fetches packing rows for the picked variety id. A success status makes the reply the list
     * the packing search filters; any other status leaves that list empty and shows the server's
     * message or the app's error string.
     */
    private void getProductLDeatailsList(String strSearchText) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try{
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("productId",strProductId);
            Call<BaseRetroResponse<List<ProductPacking>>> call =
                    MyRetrofit.getRetrofitAPI().getPackingRecords(hashMap);
            call.enqueue(new Callback<BaseRetroResponse<List<ProductPacking>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<ProductPacking>>> call,Response<BaseRetroResponse<List<ProductPacking>>>response) {
                    dialog.dismiss();
                    farmerProductDetailsArrayList.clear();
                    if(response.body()!=null&&response.body().getStatus()) {
                        farmerProductDetailsArrayList = response.body().getResult();
                    }else{
                        String strMsg=(response.body()!=null&&response.body().getMessage()!=null&&(!response.body().getMessage().isEmpty()))?response.body().getMessage():getResources().getString(R.string.error_message);
                        Toast.makeText(getActivity(),strMsg, Toast.LENGTH_SHORT).show();

                    }
                }
                @Override
                public void onFailure(Call<BaseRetroResponse<List<ProductPacking>>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(),"Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e){
            dialog.dismiss();
            e.printStackTrace();
        }
    }
    /**
     * Filters packing names by substring, lowercased but not trimmed. On no match it only shows a
     * toast, and the packing id keeps its earlier value.
     */
    private void performSearchForProductDeatalis(String strProductPackingName){
        if(farmerProductDetailsArrayList!=null){
            productDeatilsFilteredArrayList.clear();
            for(int i=0;i<farmerProductDetailsArrayList.size();i++){
                String strProduct = farmerProductDetailsArrayList.get(i).getFld_product_packing()!=null?farmerProductDetailsArrayList.get(i).getFld_product_packing().toLowerCase():"";
                if(strProduct.contains(strProductPackingName)){
                    productDeatilsFilteredArrayList.add(farmerProductDetailsArrayList.get(i));
                }
            }
        }
        if(productDeatilsFilteredArrayList!=null&&productDeatilsFilteredArrayList.size()>0) {
            farmerForProductDeatilsNameArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, productDeatilsFilteredArrayList);
            atvPacking.setAdapter(farmerForProductDeatilsNameArrayAdapter);
            atvPacking.showDropDown();
        }else{
            Toast.makeText(getActivity(),"Record not found", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Loads all seasons with an empty request map and handles the reply the same way as the crop
     * load.
     */
    private void getSeason() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try{
            HashMap<String, String> hashMap = new HashMap<>();
            Call<BaseRetroResponse<List<FarmerDiscussionSeason>>> call =
                    MyRetrofit.getRetrofitAPI().getPurposeSeasonType(hashMap);
            call.enqueue(new Callback<BaseRetroResponse<List<FarmerDiscussionSeason>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<FarmerDiscussionSeason>>> call,Response<BaseRetroResponse<List<FarmerDiscussionSeason>>>response) {
                    dialog.dismiss();
                    seasonArrayList.clear();
                    if(response.body()!=null&&response.body().getStatus()) {
                        seasonArrayList = response.body().getResult();
                    }else{
                        String strMsg=(response.body()!=null&&response.body().getMessage()!=null&&(!response.body().getMessage().isEmpty()))?response.body().getMessage():getResources().getString(R.string.error_message);
                        Toast.makeText(getActivity(),strMsg, Toast.LENGTH_SHORT).show();

                    }
                }
                @Override
                public void onFailure(Call<BaseRetroResponse<List<FarmerDiscussionSeason>>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(),"Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e){
            dialog.dismiss();
            e.printStackTrace();
        }
    }
    /**
     * Filters seasons by substring on the trimmed, lowercased name. If the season list is null,
     * the filtered list is not cleared, and its previous matches are shown again.
     */
    private void performSeasonSearch(String strSeasonName){
        if(seasonArrayList!=null){
            seasonFilteredArrayList.clear();
            for(int i=0;i<seasonArrayList.size();i++){
                String strSeason = seasonArrayList.get(i).getFld_season()!=null?seasonArrayList.get(i).getFld_season().trim().toLowerCase():"";
                if(strSeason.contains(strSeasonName)){
                    seasonFilteredArrayList.add(seasonArrayList.get(i));
                }
            }
        }
        if(seasonFilteredArrayList!=null&&seasonFilteredArrayList.size()>0) {
            seasonArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, seasonFilteredArrayList);
            atvSeason.setAdapter(seasonArrayAdapter);
            atvSeason.showDropDown();
        }else{
            Toast.makeText(getActivity(),"Record not found", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Fetches the classes for the picked crop id; the reply replaces classArrayList. On a network
     * failure it also prints the stack trace before the toast.
     */
    private void getClassRecords() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try{
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("categoryId",strCategoriesId);
            Call<BaseRetroResponse<List<FarmerDiscussionClass>>> call =
                    MyRetrofit.getRetrofitAPI().getClassRecords(hashMap);
            call.enqueue(new Callback<BaseRetroResponse<List<FarmerDiscussionClass>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<FarmerDiscussionClass>>> call,Response<BaseRetroResponse<List<FarmerDiscussionClass>>>response) {
                    dialog.dismiss();
                    classArrayList.clear();
                    if(response.body()!=null&&response.body().getStatus()) {
                        classArrayList = response.body().getResult();
                    }else{
                        String strMsg=(response.body()!=null&&response.body().getMessage()!=null&&(!response.body().getMessage().isEmpty()))?response.body().getMessage():getResources().getString(R.string.error_message);
                        Toast.makeText(getActivity(),strMsg, Toast.LENGTH_SHORT).show();

                    }
                }
                @Override
                public void onFailure(Call<BaseRetroResponse<List<FarmerDiscussionClass>>> call, Throwable t) {
                    t.printStackTrace();
                    dialog.dismiss();
                    Toast.makeText(getActivity(),"Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e){
            dialog.dismiss();
            e.printStackTrace();
        }
    }
    /**
     * Filters classes by substring on the trimmed, lowercased class name. On no match it only
     * shows a toast and leaves the ids as they were.
     */
    private void performClassSearch(String strClassSearch){
        if(classArrayList!=null){
            classFilteredArrayList.clear();
            for(int i=0;i<classArrayList.size();i++){
                String strSeason = classArrayList.get(i).getFld_subcategory_name()!=null?classArrayList.get(i).getFld_subcategory_name().trim().toLowerCase():"";
                if(strSeason.contains(strClassSearch)){
                    classFilteredArrayList.add(classArrayList.get(i));
                }
            }
        }
        if(classFilteredArrayList!=null&&classFilteredArrayList.size()>0) {
            classArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, classFilteredArrayList);
            atvClass.setAdapter(classArrayAdapter);
            atvClass.showDropDown();
        }else{
            Toast.makeText(getActivity(),"Record not found", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Closes the drawer if it exists, and passes the current list to the new fragment under
     * "addIndenCollectionArrayList". Popping with a null name and POP_BACK_STACK_INCLUSIVE empties
     * the whole back stack before the new fragment replaces content_frame in a transaction that is
     * added to the back stack.
     */
    private void replaceFragment(Fragment fragment) {
        if (ActHome.drawer != null) {
            ActHome.drawer.closeDrawer(Gravity.LEFT);
        }
        Bundle args = new Bundle();
        args.putSerializable("addIndenCollectionArrayList",addIndenCollectionArrayList);
        fragment.setArguments(args);
        FragmentManager fm = getParentFragmentManager();
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.content_frame, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }
    /**
     * onResume and onPause each forward to a ClassGlobal hook before calling the framework method.
     */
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
}
