/*
 * Builds a farmer's list of expected order rows. The user picks a season and a packing from full
 * drop-downs, and types to search for a crop, class and variety, then enters a quantity; each
 * accepted add appends a row to a RecyclerView. Pick lists load asynchronously through Retrofit:
 * seasons and crops when the view is built, classes after a crop pick, varieties after a season or
 * class pick, packings after a variety pick. Picks live in shared id and name fields that the add
 * button validates, checks against stored rows and then clears. The row list arrives through
 * arguments and leaves as a fragment result on stop, and as arguments to the fragment opened by
 * back.
 */
package com.calrovik.making.fragment;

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
import com.calrovik.making.adapter.AcceptedOrdeDeatailsForRemarkAdapter;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.CategorySearch;
import com.calrovik.model.FarmerDiscussionClass;
import com.calrovik.model.FarmerDiscussionSeason;
import com.calrovik.model.FarmerDiscussionVeriety;
import com.calrovik.model.MultipleAddAcepectedOrderForRemark;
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

public class FragmentNewAddMultipleRemarkFarmer extends Fragment {
    ImageView ivFragmentHeader;
    TextView tvHeaderText;
    TextView tvBack;
    View rootview;
    ListView listView;
    String strMobileno, strAddress, strFarmerName;
    ArrayAdapter addFarmerArrayAdapter;
    /**
     * Rows built so far. The recycler adapter, the duplicate check, back navigation and the
     * fragment result all read this list. onCreateView may swap in the list from arguments, so any
     * adapter bound to the old object has to be rebuilt.
     */
    ArrayList<MultipleAddAcepectedOrderForRemark> addFarmerArrayList1 = new ArrayList<>();
    String strFarmerId = "";
    /**
     * Id of the picked season, set by either season field and sent as seasonId when varieties
     * load. An empty string means no pick, and the add button refuses the row.
     */
    String strSeasionId = "";
    String strSubCategoryId = "";
    String strProductDeatailsId = "";
    String strProductName, strCategoryName, strProductPackingName, strSeasonName, strSubCategoryName, strCategoriesName;
    private ArrayAdapter<CategorySearch> categorySearchArrayAdapter;
    /**
     * The full crop list from the server, and the subset that matches the typed text. The crop
     * adapter wraps the subset, so a pick's index must be read from that adapter and not from the
     * full list.
     */
    List<CategorySearch> categorySearchArrayList = new ArrayList<>();
    List<CategorySearch> filterCategoryArrayList = new ArrayList<>();
    private ArrayAdapter<FarmerDiscussionVeriety> farmerForProductNameArrayAdapter;
    List<FarmerDiscussionVeriety> farmerProductArrayList = new ArrayList<>();
    List<FarmerDiscussionVeriety> productFilteredArrayList = new ArrayList<>();
    private ArrayAdapter<ProductPacking> farmerForProductDeatilsNameArrayAdapter;
    List<ProductPacking> farmerProductDetailsArrayList = new ArrayList<>();
    List<ProductPacking> productDeatilsFilteredArrayList = new ArrayList<>();
    private ArrayAdapter<FarmerDiscussionSeason> seasonArrayAdapter;
    List<FarmerDiscussionSeason> seasonArrayList = new ArrayList<>();
    List<FarmerDiscussionSeason> seasonFilteredArrayList = new ArrayList<>();
    private ArrayAdapter<FarmerDiscussionClass> classArrayAdapter;
    List<FarmerDiscussionClass> classArrayList = new ArrayList<>();
    List<FarmerDiscussionClass> classFilteredArrayList = new ArrayList<>();
    /**
     * Crop id. It is set by a crop pick and also overwritten by a variety pick, which carries its
     * own crop id.
     */
    String strCategoriesId = "";
    String strProductId = "";
    String strProductSearchId = "";
    String strProductsDeatailsId = "";
    /**
     * Packing id. It stays empty when no packing is picked, and an empty value still takes part in
     * the duplicate check.
     */
    String strProductPackingDetailsId = "";
    RecyclerView recyclerView;
    TextView ivFarmerAdd;
    ArrayList<MultipleAddAcepectedOrderForRemark> myInt = new ArrayList<>();
    AcceptedOrdeDeatailsForRemarkAdapter farmerDataAdapter;
    String farmer_id;
    private AutoCompleteTextView atvSeason;
    private AutoCompleteTextView atvClass;

    private AutoCompleteTextView atvProduct;

    private AutoCompleteTextView atvPacking;

    private AutoCompleteTextView atvCategory;

    private AutoCompleteTextView atvQty;
    /**
     * While a flag is false, its field's delayed search is skipped, so the text a pick writes does
     * not reopen the drop-down. Crop and class flags are set back to true only when a row is added
     * or refused. The variety flag is also set back whenever its text becomes empty.
     */
    boolean isatvCropClick = true;
    boolean isctvClassClick = true;
    boolean isctvVarietyClick = true;
    boolean isctvPakingClick = true;
    private AutoCompleteTextView atvCrop;
    private AutoCompleteTextView atvVariety;
    AutoCompleteTextView sp_Packing, sp_Season;
    /**
     * Visible text of the season and packing fields, read on each add press. The season text takes
     * part in validation.
     */
    String str_seasonname = "", str_packingId = " ", str_packingname = " ";

    public FragmentNewAddMultipleRemarkFarmer() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_new_add_multiple_remark_farmer, container, false);
        // Runs before init() so that app info is set up before any view is bound.
        ClassGlobal.getAppInfo(getActivity());
        // init() reads farmer_id from the arguments before they are null-checked below, so this
        // fragment has to be created with arguments.
        init();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A list passed under "myInt" replaces the empty default. Without it, the rows start
            // empty.
            if (bundle.getSerializable("myInt") != null) {
                addFarmerArrayList1 = (ArrayList<MultipleAddAcepectedOrderForRemark>) bundle.getSerializable("myInt");
            }

            Log.i("TAG", "onCreateView: "+myInt.size());
            // The adapter built in init() holds the previous list object. After the field is
            // reassigned, a new adapter is needed, or the recycler would keep showing the old,
            // empty list.
            farmerDataAdapter = new AcceptedOrdeDeatailsForRemarkAdapter(getActivity(), addFarmerArrayList1);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(farmerDataAdapter);
            farmerDataAdapter.notifyDataSetChanged();
        }


        return rootview;
    }

    /**
     * Publishes the rows on the parent FragmentManager under request key "requestKeyPin" and
     * bundle key "keyPin". FragmentManager keeps the latest result for a key until a started
     * listener for that key receives it. The element type must be Parcelable for
     * putParcelableArrayList to accept the list.
     */
    private void setResult(ArrayList<MultipleAddAcepectedOrderForRemark> data) {

        Bundle result = new Bundle();
        result.putParcelableArrayList("keyPin", data);
        getParentFragmentManager().setFragmentResult("requestKeyPin", result);
    }

    /**
     * Binds the views and starts the season and crop loads. It wires the pick chain: crop pick
     * loads classes, class or season pick loads varieties, and variety pick loads packings. Each
     * typed field runs a delayed substring search through its perform*Search method.
     */
    public void init() {
        // Not used for any lookup here. It is only passed on to the fragment that the back action
        // opens.
        farmer_id = getArguments().getString("farmer_id");
        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Expected Order Details");
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer is a static field on the host activity, so this toggle assumes the
                // host has set it up.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        recyclerView = rootview.findViewById(R.id.rvExpectedOrderDetailsForRemark);
        // Bound to the default empty list. onCreateView rebinds the recycler if the arguments
        // carry rows.
        farmerDataAdapter = new AcceptedOrdeDeatailsForRemarkAdapter(getActivity(), addFarmerArrayList1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(farmerDataAdapter);
        sp_Season = rootview.findViewById(R.id.sp_Season);
        sp_Packing = rootview.findViewById(R.id.sp_Packing);

        atvSeason = rootview.findViewById(R.id.atvSeason);
        atvCrop = rootview.findViewById(R.id.atvCrop);
        atvClass = rootview.findViewById(R.id.atvClass);
        atvVariety = rootview.findViewById(R.id.atvVariety);

        atvQty = rootview.findViewById(R.id.atvQty);
        tvBack = rootview.findViewById(R.id.tvBack);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back hands the current rows and farmer_id to a new FragmentAddRemarkFarmer
                // through replaceFragment, under the key "addFarmerArrayList".
                FragmentAddRemarkFarmer acceptedFarmerDetailsForRemark = new FragmentAddRemarkFarmer();
                replaceFragment(acceptedFarmerDetailsForRemark);

            }
        });

        new ArrayList<>();
        ivFarmerAdd = rootview.findViewById(R.id.ivAcceptedFarmerDetailsForRemark);
        ivFarmerAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                str_seasonname = sp_Season.getText().toString();
                str_packingname = sp_Packing.getText().toString();
                // The placeholder text "SELECT SEASON *" counts the same as an empty field. Season
                // is checked by the visible text and its id, while crop and variety are checked by their ids.
                // Those ids are only set by picking from a drop-down, and they are cleared after
                // every add, so each new row needs fresh picks. Packing and class are not
                // required.
                if (str_seasonname.equals("SELECT SEASON *") || str_seasonname.equals("") || strSeasionId.equals("")) {
                    Toast.makeText(getActivity(), "Please select season", Toast.LENGTH_LONG).show();
                } else if (strCategoriesId.equals("")) {
                    Toast.makeText(getActivity(), "Please select crop from drop down.", Toast.LENGTH_LONG).show();
                } else if (strProductId.equals("")) {
                    Toast.makeText(getActivity(), "Please select variety from drop down.", Toast.LENGTH_LONG).show();
                } else if (atvQty.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Please enter quantity.", Toast.LENGTH_LONG).show();
                } else {

                    // Reached only when season, crop, variety and quantity are all present. The
                    // duplicate check and the row building happen there.
                    submitPurposeVisitDataInRecyclerView();
                }

            }
        });

        sp_Season.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item is read from the list bound to sp_Season. Varieties
                // are then reloaded for the chosen season, which is why the season id has to be
                // set before getProductList().
                strSeasionId = ((FarmerDiscussionSeason) adapterView.getItemAtPosition(i)).getFld_season_id();
                strSeasonName = ((FarmerDiscussionSeason) adapterView.getItemAtPosition(i)).getFld_season();
                getProductList();
            }
        });
        // Both loads start at once, each behind its own non-cancelable dialog. Until crops arrive,
        // typing in the crop field finds nothing, because its search requires a non-empty crop
        // list.
        getSeason();
        getCategoryList();



        // The season search runs on every change, with no delay. The timer and delay fields in
        // this watcher are never scheduled.
        atvSeason.addTextChangedListener(new TextWatcher() {
            private Timer timer;
            private final long DELAY = 2000; // milliseconds

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {

                    // The text is lower-cased but not trimmed, while the season names are trimmed.
                    // So " rab" would not match a name "Rabi", because of the leading space.
                    String searchSeason = s.toString().toLowerCase();
                    performSeasonSearch(searchSeason);

                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        // Unlike an sp_Season pick, this pick sets the season id and name without reloading
        // varieties. seasonArrayAdapter is whichever adapter was built last, by getSeason or
        // performSeasonSearch.
        atvSeason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                strSeasionId = seasonArrayAdapter.getItem(i).getFld_season_id();
                strSeasonName = seasonArrayAdapter.getItem(i).getFld_season();
            }
        });

        // Debounced crop search. Each edit cancels the pending timer and schedules a new one 500
        // ms ahead, so typing "whe" in three quick keystrokes runs a single search for "whe".
        atvCrop.addTextChangedListener(new TextWatcher() {

            private Timer timer=new Timer();
            private final long DELAY = 500; // in ms

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                try {
                    // The text is captured when the edit happens, and the delayed task searches
                    // for this value even if the field changes again.
                    String stratvCrop = atvCrop.getText().toString().trim().toLowerCase();
                    // A cancelled Timer cannot schedule again and its thread ends, so each edit
                    // creates a new Timer.
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                                       @Override
                                       public void run() {
                                           // TimerTask runs on the timer's own thread, so the
                                           // search is posted to the UI thread. A null activity
                                           // means the fragment is detached, and the search is
                                           // dropped.
                                           if (getActivity() != null) {
                                               getActivity().runOnUiThread(new Runnable() {
                                                   @Override
                                                   public void run() {
                                                       try {
                                                           // The search waits until crops have loaded. It stops
                                                           // after a crop has been picked, until a row is added or
                                                           // refused and isatvCropClick is set back to true.
                                                           if (stratvCrop.length() > 0 && categorySearchArrayList.size() > 0 && isatvCropClick) {
                                                               performCropSearch(stratvCrop);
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
        });

        atvCrop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The pick writes the item's text into the field, which schedules a search 500 ms
                // later. By then this flag is false, so the search is skipped and the drop-down
                // stays closed.
                isatvCropClick = false;

                // i indexes the filtered adapter built by performCropSearch, which is the list the
                // drop-down shows.
                strCategoriesId = categorySearchArrayAdapter.getItem(i).getFld_category_id();
                strCategoriesName = categorySearchArrayAdapter.getItem(i).getFld_category_name();
                // Classes load for this crop. Class options shown later come from this load.
                getClassRecords();
            }
        });

        // Debounced class search, the same as the crop field. It does not wait for classes to
        // load, so typing before they arrive shows "Record not found" and clears the class,
        // variety and packing ids.
        atvClass.addTextChangedListener(new TextWatcher() {

            private Timer timer=new Timer();
            private final long DELAY = 500; // in ms

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("TAG", "afterTextChanged: "+strCategoriesId);

                try {
                    String stratvClass = atvClass.getText().toString().trim().toLowerCase();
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
                                                           if (stratvClass.length() > 0 && isctvClassClick) {
                                                               performClassSearch(stratvClass);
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
        });

        // Class pick. It blocks further class searches until the next add or refusal.
        atvClass.setOnItemClickListener((adapterView, view, i, l) -> {
            isctvClassClick = false;

            strSubCategoryId = classArrayAdapter.getItem(i).getFld_subcategory_id();
            strSubCategoryName = classArrayAdapter.getItem(i).getFld_subcategory_name();
            // Class options come from the last crop load, but the crop id may have been cleared
            // since, by an add or by a crop search with no match. That case is reported instead of
            // loading varieties.
            if(strCategoriesId.equals("")){
                Toast.makeText(getActivity(), "Please select first crop from drop down.", Toast.LENGTH_LONG).show();
            }else {
                // getProductList sends only the season id. The variety list is reloaded for the
                // season, not narrowed by this class.
                getProductList();
            }

        });

        atvVariety.addTextChangedListener(new TextWatcher() {

            private Timer timer=new Timer();
            private final long DELAY = 500; // in ms

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                try {
                    // Clearing the field, as an add does, sets the variety search back to active.
                    // No other code sets this flag back to true.
                    if (s.toString().isEmpty()){
                        isctvVarietyClick = true;
                    }
                    String stratvVariety = atvVariety.getText().toString().trim().toLowerCase();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                                       @Override
                                       public void run() {
                                           if(getActivity()!=null) {
                                               // Posting to the main looper's Handler puts the
                                               // search on the UI thread, the same way
                                               // runOnUiThread does in the other fields.
                                               new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                   @Override
                                                   public void run() {
                                                       try {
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
                                   },
                            DELAY
                    );
                }catch (Exception e){
                    e.printStackTrace();
                }



            }
        });

        atvVariety.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The variety item carries its own crop and class. Its ids and names overwrite
                // earlier crop and class picks, so a row's crop is whatever the chosen variety
                // says.
                isctvVarietyClick = false;
                strProductId = farmerForProductNameArrayAdapter.getItem(i).getFld_product_id();
                // Because this sets the crop id, picking a variety passes the add button's crop
                // check even when the crop field was never used.
                strCategoriesId = farmerForProductNameArrayAdapter.getItem(i).getFld_category_id();
                strSubCategoryId = farmerForProductNameArrayAdapter.getItem(i).getFld_subcategory_id();
                strProductName = farmerForProductNameArrayAdapter.getItem(i).getFld_product_name();
                strCategoriesName = farmerForProductNameArrayAdapter.getItem(i).getFld_category_name();
                strSubCategoryName = farmerForProductNameArrayAdapter.getItem(i).getFld_subcategory_name();

                // Packings load only once a season id is set. Otherwise the packing field keeps
                // the options from the previous variety's load.
                if (strSeasionId.equals("")) {
                    Toast.makeText(getActivity(), "Please select first season from drop down.", Toast.LENGTH_LONG).show();
                } else {
                    getProductLDeatailsList();
                }

            }

        });

        // Packing pick. i indexes the full packing list bound by getProductLDeatailsList, because
        // this field has no typed search.
        sp_Packing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                isctvPakingClick = false;
                strProductPackingDetailsId = farmerForProductDeatilsNameArrayAdapter.getItem(i).getFld_product_details_id();
                strProductPackingName = farmerForProductDeatilsNameArrayAdapter.getItem(i).getFld_product_packing();
            }
        });


    }

    /**
     * Adds the current selection as a row unless it matches a stored record. A match needs equal
     * season, crop, variety and packing ids. Class and quantity are ignored.
     */
    private void submitPurposeVisitDataInRecyclerView() {
        // Filled and inserted only when the selection is new. On a duplicate it is discarded.
        MultipleAddAcepectedOrderForRemark farmerRemark = new MultipleAddAcepectedOrderForRemark();
        // An empty list cannot hold a duplicate, so the row is built directly in the else branch.
        if (addFarmerArrayList1 != null && addFarmerArrayList1.size() > 0) {

            // every stored record is compared
            Iterator<MultipleAddAcepectedOrderForRemark> iterator = addFarmerArrayList1.iterator();
            // Only one step of the iterator is taken. isRowStored scans the whole list on its own,
            // so the first element read here plays no part in the result.
            if (iterator.hasNext()) {
                MultipleAddAcepectedOrderForRemark farmer = iterator.next();
                if(isRowStored()){
                    Toast.makeText(getActivity(), "Record Already Exist.", Toast.LENGTH_LONG).show();
                    // On a match only the fields are cleared and the searches re-armed. The ids stay
                    // set, so pressing add again without new picks finds the same match.
                    isatvCropClick = true;
                    isctvClassClick = true;
                    sp_Season.getText().clear();
                    sp_Packing.getText().clear();
                    atvCrop.getText().clear();
                    atvClass.getText().clear();
                    atvVariety.getText().clear();
                    atvQty.getText().clear();
                }else {
                    // Ids and the crop, class and variety names come from the stored picks. Season
                    // and packing labels come from the visible field text instead.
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

        } else {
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
     * True when any stored row has the same season, crop, variety and packing ids. For example, a
     * stored row with season "3", crop "7", variety "12" and packing "" matches a new selection
     * with those same ids, even if its class or quantity differs. So two rows of one variety with
     * no packing picked count as duplicates.
     */
    private boolean isRowStored() {
        for (MultipleAddAcepectedOrderForRemark farmer : addFarmerArrayList1) {
            if (farmer.getFld_season_Id().equals(strSeasionId) && farmer.getFld_crop_Id().equals(strCategoriesId) && farmer.getFld_variety_Id().equals(strProductId) && farmer.getFld_packing_Id().equals(strProductPackingDetailsId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends a validated row and resets the form for the next one. The ids are cleared before the
     * fields, so validation on the next add fails until new picks are made. The names are left as
     * they are.
     */
    public void insertDataToRecylecrList(MultipleAddAcepectedOrderForRemark farmerRemark) {
        strProductPackingDetailsId = "";
        strProductId = "";
        strSubCategoryId = "";
        strCategoriesId = "";
        strSeasionId = "";
        // Only the crop and class flags are set back here. The variety flag is set back by its own
        // watcher when the clear below empties that field.
        isatvCropClick = true;
        isctvClassClick = true;
        if (addFarmerArrayList1 != null) {
            addFarmerArrayList1.add(farmerRemark);
        }
        // The adapter is rebuilt over the same list instead of notifying an insert, so the whole
        // list is redrawn after each add.
        farmerDataAdapter = new AcceptedOrdeDeatailsForRemarkAdapter(getActivity(), addFarmerArrayList1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(farmerDataAdapter);
        farmerDataAdapter.notifyDataSetChanged();

        // Clearing fires the text watchers. With empty text, the crop and class searches do
        // nothing, and the variety watcher sets its flag back to active.
        sp_Season.getText().clear();
        atvCrop.getText().clear();
        atvClass.getText().clear();
        atvVariety.getText().clear();
        sp_Packing.getText().clear();
        atvQty.getText().clear();
        Toast.makeText(getActivity(), "Data Inserted successfully", Toast.LENGTH_LONG).show();

    }

    /**
     * Case-insensitive substring filter over the loaded crops. For crops "Wheat" and "Cotton", the
     * term "wh" keeps only "Wheat". A match shows a new drop-down over the filtered list.
     */
    private void performCropSearch(String strCategoryName) {
        if (categorySearchArrayList != null) {
            filterCategoryArrayList.clear();

            for (CategorySearch farmer : categorySearchArrayList) {
                // A crop with a null name is compared as "", so it matches no non-empty term.
                if ((farmer.getFld_category_name() != null ? farmer.getFld_category_name().toLowerCase() : "").contains(strCategoryName)) {
                    filterCategoryArrayList.add(farmer);
                }
            }

            if (filterCategoryArrayList != null && filterCategoryArrayList.size() > 0) {
                categorySearchArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, filterCategoryArrayList);
                atvCrop.setAdapter(categorySearchArrayAdapter);
                atvCrop.showDropDown();
            } else {
                // With no matching crop, the class and variety fields and their ids are cleared,
                // along with the packing id. The crop text and the season stay.
                Toast.makeText(getActivity(), "Record not found", Toast.LENGTH_LONG).show();
                atvClass.getText().clear();
                atvVariety.getText().clear();
                strProductPackingDetailsId = "";
                strProductId = "";
                strSubCategoryId = "";
                strCategoriesId = "";
            }
        }

    }

    /**
     * Case-insensitive substring filter over the varieties loaded for the season. Names are
     * trimmed before matching, and the term was trimmed by the watcher.
     */
    private void performSearch(String strProductName) {

        if (farmerProductArrayList != null) {
            productFilteredArrayList.clear();

            for (int i = 0; i < farmerProductArrayList.size(); i++) {
                String v = farmerProductArrayList.get(i).getFld_product_name() != null ? farmerProductArrayList.get(i).getFld_product_name().trim().toLowerCase() : "";
                if (v.contains(strProductName)) {
                    productFilteredArrayList.add(farmerProductArrayList.get(i));
                }
            }
        }

        if (productFilteredArrayList != null && productFilteredArrayList.size() > 0) {
            farmerForProductNameArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, productFilteredArrayList);
            atvVariety.setAdapter(farmerForProductNameArrayAdapter);
            atvVariety.showDropDown();
        } else {
            // A failed variety search clears only the variety and packing ids. The crop and class
            // ids stay.
            Toast.makeText(getActivity(), "Record not found", Toast.LENGTH_LONG).show();
            strProductPackingDetailsId = "";
            strProductId = "";
        }
    }

    /**
     * Loads every crop, with no parameters. No adapter is bound here; the crop drop-down is only
     * built when typing triggers performCropSearch.
     */
    private void getCategoryList() {

        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        try {
            HashMap<String, String> params = new HashMap<>();

            Call<BaseRetroResponse<List<CategorySearch>>> call = MyRetrofit.getRetrofitAPI().getCrop(params);

            call.enqueue(new Callback<BaseRetroResponse<List<CategorySearch>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<CategorySearch>>> call, Response<BaseRetroResponse<List<CategorySearch>>> response) {
                    dialog.dismiss();
                    categorySearchArrayList.clear();
                    // A missing body or a false status ends the load with the server's message, or
                    // with the error_message string when the server gives none. The crop list
                    // stays empty.
                    if (response.body() == null || !response.body().getStatus()) {
                        String message = "";
                        if (response.body() == null || response.body().getMessage() == null || response.body().getMessage().isEmpty()) {
                            message = getResources().getString(R.string.error_message);

                        } else {
                            message = response.body().getMessage();
                        }
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The field is pointed at the response list. The old list was cleared above,
                    // so an earlier search adapter over it would show nothing.
                    categorySearchArrayList = response.body().getResult();

                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<CategorySearch>>> call, Throwable t) {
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
     * Loads varieties for the current season id. It uses the shared Utilities progress dialog,
     * unlike the other loads, which create their own.
     */
    private void getProductList() {

        Utilities.showProgressDialog(getActivity());

        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("seasonId", strSeasionId);

            Call<BaseRetroResponse<List<FarmerDiscussionVeriety>>> call = MyRetrofit.getRetrofitAPI().getSeasonWiseVarietyRecords(params);

            call.enqueue(new Callback<BaseRetroResponse<List<FarmerDiscussionVeriety>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<FarmerDiscussionVeriety>>> call, Response<BaseRetroResponse<List<FarmerDiscussionVeriety>>> response) {
                    Utilities.dismissProgressDialog();
                    farmerProductArrayList.clear();
                    if (response.body() == null || !response.body().getStatus()) {
                        String message = "";
                        if (response.body() == null || response.body().getMessage() == null || response.body().getMessage().isEmpty()) {
                            message = getResources().getString(R.string.error_message);

                        } else {
                            message = response.body().getMessage();
                        }
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Replaces the variety list that performSearch filters. Earlier filtered
                    // results are not refreshed until the next edit.
                    farmerProductArrayList = response.body().getResult();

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
     * Loads the packings for the picked variety id. A false status returns silently, and the
     * packing field keeps its previous options.
     */
    private void getProductLDeatailsList() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("productId", strProductId);

            Call<BaseRetroResponse<List<ProductPacking>>> call = MyRetrofit.getRetrofitAPI().getPackingRecords(params);

            call.enqueue(new Callback<BaseRetroResponse<List<ProductPacking>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<ProductPacking>>> call, Response<BaseRetroResponse<List<ProductPacking>>> response) {
                    dialog.dismiss();
                    farmerProductDetailsArrayList.clear();
                    if (response.body() == null || !response.body().getStatus()) {
                        return;
                    }

                    farmerProductDetailsArrayList = response.body().getResult();

                    // The full packing list is bound straight to sp_Packing, so a packing is
                    // chosen from the complete drop-down rather than by typing.
                    farmerForProductDeatilsNameArrayAdapter = new ArrayAdapter<ProductPacking>(getActivity(), R.layout.spinner_dropdown, farmerProductDetailsArrayList);
                    farmerForProductDeatilsNameArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                    sp_Packing.setAdapter(farmerForProductDeatilsNameArrayAdapter);
                    farmerForProductDeatilsNameArrayAdapter.notifyDataSetChanged();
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

    /**
     * Loads all seasons and binds them to sp_Season. On a failed status it returns silently, with
     * the season list emptied.
     */
    private void getSeason() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        try {
            HashMap<String, String> params = new HashMap<>();

            Call<BaseRetroResponse<List<FarmerDiscussionSeason>>> call = MyRetrofit.getRetrofitAPI().getPurposeSeasonType(params);

            call.enqueue(new Callback<BaseRetroResponse<List<FarmerDiscussionSeason>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<FarmerDiscussionSeason>>> call, Response<BaseRetroResponse<List<FarmerDiscussionSeason>>> response) {
                    dialog.dismiss();
                    seasonArrayList.clear();
                    if (response.body() == null || !response.body().getStatus()) {
                        return;
                    }

                    seasonArrayList = response.body().getResult();

                    // seasonArrayAdapter is also read by the atvSeason pick handler until
                    // performSeasonSearch replaces it with a filtered adapter.
                    seasonArrayAdapter = new ArrayAdapter<FarmerDiscussionSeason>(getActivity(), R.layout.spinner_dropdown, seasonArrayList);
                    seasonArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                    sp_Season.setAdapter(seasonArrayAdapter);
                    seasonArrayAdapter.notifyDataSetChanged();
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
     * Filters seasons by a substring of the trimmed, lower-cased name, for atvSeason. The filtered
     * adapter is also stored in seasonArrayAdapter, which atvSeason's pick handler reads.
     */
    private void performSeasonSearch(String strSeasonName) {

        if (seasonArrayList != null) {
            seasonFilteredArrayList.clear();

            for (int i = 0; i < seasonArrayList.size(); i++) {
                String v = seasonArrayList.get(i).getFld_season() != null ? seasonArrayList.get(i).getFld_season().trim().toLowerCase() : "";
                if (v.contains(strSeasonName)) {
                    seasonFilteredArrayList.add(seasonArrayList.get(i));
                }
            }
        }

        if (seasonFilteredArrayList != null && seasonFilteredArrayList.size() > 0) {
            seasonArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, seasonFilteredArrayList);
            atvSeason.setAdapter(seasonArrayAdapter);
            atvSeason.showDropDown();
        } else {
            // Unlike the other searches, no match here clears no ids, so a season picked earlier
            // stays set.
            Toast.makeText(getActivity(), "Record not found", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Loads the classes of the picked crop id. They are only shown when typing in the class field
     * triggers performClassSearch.
     */
    private void getClassRecords() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();

        try {

            HashMap<String, String> params = new HashMap<>();
            params.put("categoryId", strCategoriesId);

            Call<BaseRetroResponse<List<FarmerDiscussionClass>>> call = MyRetrofit.getRetrofitAPI().getClassRecords(params);

            call.enqueue(new Callback<BaseRetroResponse<List<FarmerDiscussionClass>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<FarmerDiscussionClass>>> call, Response<BaseRetroResponse<List<FarmerDiscussionClass>>> response) {
                    progressDialog.dismiss();
                    classArrayList.clear();
                    if (response.body() == null || !response.body().getStatus()) {
                        String message = "";
                        if (response.body() == null || response.body().getMessage() == null || response.body().getMessage().isEmpty()) {
                            message = getResources().getString(R.string.error_message);

                        } else {
                            message = response.body().getMessage();
                        }
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Replaces the list that performClassSearch filters. The list was already
                    // emptied above, so a failed load leaves no classes.
                    classArrayList = response.body().getResult();

                }


                @Override
                public void onFailure(Call<BaseRetroResponse<List<FarmerDiscussionClass>>> call, Throwable t) {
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
     * Case-insensitive substring filter over the loaded classes. A class with a null name is
     * compared as "" and never matches a typed term.
     */
    private void performClassSearch(String strClassSearch) {
        if (classArrayList != null) {
            classFilteredArrayList.clear();

            for (int i = 0; i < classArrayList.size(); i++) {
                String v = classArrayList.get(i).getFld_subcategory_name() != null ? classArrayList.get(i).getFld_subcategory_name().trim().toLowerCase() : "";
                if (v.contains(strClassSearch)) {
                    classFilteredArrayList.add(classArrayList.get(i));
                }
            }
        }

        if (classFilteredArrayList != null && classFilteredArrayList.size() > 0) {
            classArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, classFilteredArrayList);
            atvClass.setAdapter(classArrayAdapter);
            atvClass.showDropDown();
        } else {
            // A failed class search clears the class, variety and packing ids, but keeps the crop
            // id so that classes can be searched again.
            Toast.makeText(getActivity(), "Record not found", Toast.LENGTH_LONG).show();
            strProductPackingDetailsId = "";
            strProductId = "";
            strSubCategoryId = "";
        }
    }

    /**
     * Opens the given fragment in content_frame and hands it the rows and farmer_id as arguments.
     * The drawer is closed first when the host has one.
     */
    private void replaceFragment(Fragment fragment) {
        if (ActHome.drawer != null) {
            ActHome.drawer.closeDrawer(Gravity.LEFT);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("addFarmerArrayList", addFarmerArrayList1);
        bundle.putString("farmer_id", farmer_id);
        fragment.setArguments(bundle);

        FragmentManager fm = getParentFragmentManager();

        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry. After the commit, the back
        // stack holds only this transaction.
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction trx = fm.beginTransaction();
        trx.replace(R.id.content_frame, fragment);
        trx.addToBackStack(null);
        trx.commit();
    }

    @Override
    public void onPause() {
        //BACKGROUND
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }

    @Override
    public void onResume() {
        //BACKGROUND
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }
    /**
     * Runs on every stop, including when back replaces this fragment, so the latest rows are
     * published as a fragment result each time.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (addFarmerArrayList1 != null) {
            setResult(addFarmerArrayList1);
        }

    }
}
