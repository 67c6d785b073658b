/*
 * Builds a list of expected-order rows for one farmer, each made of season, crop, class, variety,
 * packing and quantity, and shows them in a RecyclerView. Seasons and crops are fetched once when
 * the view is built. Picking a crop fetches its classes, picking a class fetches varieties, and
 * picking a variety fetches packings, each through an asynchronous Retrofit call. Typing in a
 * dropdown field filters the last fetched list by lowercase substring; crop, class, variety and
 * packing searches wait 500 ms after the last change. Picks are held in string id fields that stay
 * empty until chosen. The add button checks those ids in cascade order, refuses a repeated
 * combination, and appends a row; replaceFragment later passes the rows and farmer id to the next
 * screen.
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
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentAddMultipleRemarkFarmer extends Fragment {

    /**
     * Root of the inflated layout. init() finds every view through it, so it must be assigned
     * before init() runs, which onCreateView does by inflating first.
     */
    View rootview;

    //---------------------------------------------- Header Items Hooks ----------------------------------------------//
    ImageView ivFragmentHeader;

    /**
     * Header title, set to a fixed text in init().
     */
    TextView tvHeaderText;

//---------------------------------------------- End Header Items Hooks ----------------------------------------------//

    String strPausestatusIs = "No";

    String strPauseTime = "null";

    /**
     * tvBack leaves the screen through replaceFragment. ivFarmerAdd is the add button: it checks
     * the five picks and the quantity, then hands off to submitPurposeVisitDataInRecyclerView.
     */
    TextView tvBack, ivFarmerAdd;

    /**
     * Displays addFarmerArrayList1. insertDataToRecylecrList gives it a new adapter and layout
     * manager after each row rather than updating the old adapter.
     */
    RecyclerView recyclerView;

    /**
     * Rows built on this screen. onCreateView seeds it from the "myInt" argument when that is
     * present. The duplicate check scans it, and replaceFragment passes it on under
     * "addFarmerArrayList".
     */
    ArrayList<MultipleAddAcepectedOrderForRemark> addFarmerArrayList1 = new ArrayList<>();

    /**
     * strSeasionId and strSubCategoryId hold the picked season and class ids. An empty string
     * means nothing has been picked yet, and the add button tests for exactly that value.
     */
    String strFarmerId = "", strSeasionId = "", strSubCategoryId = "", strProductDeatailsId = "";

    /**
     * Adapter for the row list. It is replaced, not reused, whenever the list reference changes or
     * a row is added.
     */
    AcceptedOrdeDeatailsForRemarkAdapter farmerDataAdapter;

    /**
     * strProductPackingName has two roles: the packing watcher writes the typed, trimmed,
     * lowercased text into it, and a packing pick overwrites it with the chosen packing's name.
     */
    String strFarmerName, strMobileno, strAddress, strCategoryName, strSubCategoryName, strProductName, strProductPackingName, strSeasonName, strCategoriesName;

    /**
     * Adapter over the filtered crops shown in the dropdown. The crop click listener reads the
     * item by position from this adapter, so a position refers to the filtered list and not the
     * full one.
     */
    private ArrayAdapter<CategorySearch> categorySearchArrayAdapter;

    /**
     * Every crop returned by getCategoryList. The crop watcher searches only while this list is
     * non-empty.
     */
    List<CategorySearch> categorySearchArrayList = new ArrayList<>();

    /**
     * Match buffer for performCropSearch. It is cleared and refilled on each search and then backs
     * the crop dropdown.
     */
    List<CategorySearch> filterCategoryArrayList = new ArrayList<>();

    /**
     * The first five fields are searchable dropdowns. atvQty is free text, and the add button only
     * checks that it is non-empty.
     */
    private AutoCompleteTextView atvSeason, atvCrop, atvClass, atvVariety, atvPacking, atvQty;

    //---------------------------------------- Variety Code ----------------------------------------//
    private ArrayAdapter<FarmerDiscussionVeriety> farmerForProductNameArrayAdapter;

    /**
     * Varieties fetched by getProductList for the current crop id; performSearch filters this
     * list.
     */
    List<FarmerDiscussionVeriety> farmerProductArrayList = new ArrayList<>();

    /**
     * Matches from performSearch; it is cleared on each search and then backs the variety
     * dropdown.
     */
    List<FarmerDiscussionVeriety> productFilteredArrayList = new ArrayList<>();


    //---------------------------------------- Packing Code ----------------------------------------/
    private ArrayAdapter<ProductPacking> farmerForProductDeatilsNameArrayAdapter;

    /**
     * Packings fetched by getProductLDeatailsList for the picked variety.
     */
    List<ProductPacking> farmerProductDetailsArrayList = new ArrayList<>();

    /**
     * Matches from performSearchForProductDeatalis; it backs the packing dropdown.
     */
    List<ProductPacking> productDeatilsFilteredArrayList = new ArrayList<>();

    /**
     * Season dropdown adapter. The season click listener reads the picked id and name from it by
     * position.
     */
    private ArrayAdapter<FarmerDiscussionSeason> seasonArrayAdapter;

    /**
     * Every season from getSeason, which is requested once from init().
     */
    List<FarmerDiscussionSeason> seasonArrayList = new ArrayList<>();

    /**
     * Matches from performSeasonSearch; it backs the season dropdown.
     */
    List<FarmerDiscussionSeason> seasonFilteredArrayList = new ArrayList<>();

    ArrayAdapter addFarmerArrayAdapter;

    ListView listView;

    /*--------------------------- Class Dropdwon Code -----------------------*/

    private ArrayAdapter<FarmerDiscussionClass> classArrayAdapter;

    /**
     * Classes fetched by getClassRecords for the picked crop.
     */
    List<FarmerDiscussionClass> classArrayList = new ArrayList<>();

    /**
     * Matches from performClassSearch; it backs the class dropdown.
     */
    List<FarmerDiscussionClass> classFilteredArrayList = new ArrayList<>();

    /**
     * strCategoriesId is the crop id, strProductId the variety id and strProductPackingDetailsId
     * the packing id. Together with strSeasionId and strSubCategoryId they are the five ids the
     * add button requires and insertDataToRecylecrList resets to empty.
     */
    String strCategoriesId = "", strProductId = "", strProductSearchId = "", strProductsDeatailsId = "", strProductPackingDetailsId = "";

    //---------------------------------------------- Arguments Initialization ----------------------------------------------//

    String farmer_id;

    /**
     * Only its size is logged in onCreateView. The rows that arrive under the "myInt" key go into
     * addFarmerArrayList1 instead.
     */
    ArrayList<MultipleAddAcepectedOrderForRemark> myInt = new ArrayList<>();

    //---------------------------------------------- End Arguments Initialization ----------------------------------------------//

    boolean isatvCropClick = true, isctvClassClick = true, isctvVarietyClick = true, isctvPakingClick = true;

    /**
     * Inflates the layout before init(), because init() looks up all views in rootview. Arguments
     * are read after init(), so the adapter that init() built over the initial empty list is
     * replaced by one over the rows that were passed in.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootview = inflater.inflate(R.layout.fragment_add_multiple_remark_farmer, container, false);

        ClassGlobal.getAppInfo(getActivity());

        init();

        Bundle args = getArguments();

        if (args != null) {

            // If "myInt" is missing, addFarmerArrayList1 stays the empty list, but the adapter
            // below is still rebuilt over it.
            if (args.getSerializable("myInt") != null) {

                addFarmerArrayList1 = (ArrayList<MultipleAddAcepectedOrderForRemark>) args.getSerializable("myInt");
            }

            Log.i("TAG", "onCreateView: " + myInt.size());

            farmerDataAdapter = new AcceptedOrdeDeatailsForRemarkAdapter(getActivity(), addFarmerArrayList1);

            LinearLayoutManager manager = new LinearLayoutManager(getActivity());

            recyclerView.setLayoutManager(manager);

            recyclerView.setAdapter(farmerDataAdapter);

            farmerDataAdapter.notifyDataSetChanged();
        }

        // Back presses are swallowed while this screen is shown. The way out is tvBack, which
        // hands the row list on to FragmentAddRemarkFarmer.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Do nothing to disable the back button
            }
        };
        // Registering with getViewLifecycleOwner ties the callback to this view's lifecycle, so it
        // is removed when the view is destroyed and does not keep swallowing back presses on later
        // screens.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        return rootview;
    }

    /**
     * Wires the header, list, fields and listeners, then starts the season and crop requests.
     * getArguments() is dereferenced directly, so the fragment must be created with arguments that
     * carry "farmer_id".
     */
    public void init() {

        //---------------------------------------- Get Farmer Id ----------------------------------------//

        farmer_id = getArguments().getString("farmer_id");

        ///-------------------------------------- Header Hooks Initialization ----------------------------------------//

        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);

        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);

        tvHeaderText.setText("Expected Order Details");

        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Toggles the static ActHome.drawer on the left edge. This listener expects the
                // drawer to be set when the header icon is tapped.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        recyclerView = rootview.findViewById(R.id.rvExpectedOrderDetailsForRemark);

        farmerDataAdapter = new AcceptedOrdeDeatailsForRemarkAdapter(getActivity(), addFarmerArrayList1);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(manager);

        recyclerView.setAdapter(farmerDataAdapter);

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

                // The new screen gets the rows and farmer_id through the arguments that
                // replaceFragment attaches.
                Fragment fragment = new FragmentAddRemarkFarmer();

                replaceFragment(fragment);
            }
        });

        new ArrayList<>();

        ivFarmerAdd = rootview.findViewById(R.id.ivAcceptedFarmerDetailsForRemark);

        ivFarmerAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The checks follow the order of the cascade, and only the first missing item is
                // reported. For example, with season and crop picked but no class, the class toast
                // appears and no row is added. Any non-empty quantity text passes.
                if (strSeasionId.equals("")) {

                    Toast.makeText(getActivity(), "Please select season from drop down.", Toast.LENGTH_LONG).show();

                } else if (strCategoriesId.equals("")) {

                    Toast.makeText(getActivity(), "Please select crop from drop down.", Toast.LENGTH_LONG).show();

                } else if (strSubCategoryId.equals("")) {

                    Toast.makeText(getActivity(), "Please select class from drop down.", Toast.LENGTH_LONG).show();

                } else if (strProductId.equals("")) {

                    Toast.makeText(getActivity(), "Please select variety from drop down.", Toast.LENGTH_LONG).show();

                } else if (strProductPackingDetailsId.equals("")) {

                    Toast.makeText(getActivity(), "Please select packing from drop down.", Toast.LENGTH_LONG).show();

                } else if (atvQty.getText().toString().isEmpty()) {

                    Toast.makeText(getActivity(), "Please enter quantity.", Toast.LENGTH_LONG).show();

                } else {

                    submitPurposeVisitDataInRecyclerView();

                }

            }
        });

        // Both requests start at once, and each shows its own non-cancelable dialog. Until the
        // crop response arrives, typing in the crop field does nothing, because the crop watcher
        // requires a non-empty crop list.
        getSeason();

        getCategoryList();

        atvSeason.addTextChangedListener(new TextWatcher() {

            private final long DELAY = 2000; // milliseconds

            private Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {

                    // Season filtering runs on every text change, with no delay and no length
                    // check. So an empty field, such as after a row is added and the text is
                    // cleared, matches every season and opens the full list.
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
                // Both reads come from seasonArrayAdapter at the clicked position, which indexes
                // the filtered list that is currently shown.
                strSeasionId = seasonArrayAdapter.getItem(position).getFld_season_id();

                strSeasonName = seasonArrayAdapter.getItem(position).getFld_season();

            }
        });

        atvCrop.addTextChangedListener(new TextWatcher() {

            private final long DELAY = 500; // milliseconds

            private Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                try {

                    // A snapshot of the trimmed, lowercased text, used only for the emptiness
                    // test. The search itself reads the live Editable s when the task runs.
                    String stratvCrop = atvCrop.getText().toString().trim().toLowerCase();

                    // Debounce. cancel() drops the pending task, and a fresh Timer schedules the
                    // search 500 ms after the latest change. Example: keys typed at 0, 200 and 400
                    // ms give a single search at about 900 ms.
                    timer.cancel();

                    timer = new Timer();

                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {

                                    // The TimerTask runs on the Timer's background thread, so the
                                    // UI work is posted to the main thread. A null activity means
                                    // the fragment is detached, and the search is dropped.
                                    if (getActivity() != null) {

                                        getActivity().runOnUiThread(new Runnable() {

                                            @Override
                                            public void run() {

                                                try {

                                                    if (stratvCrop.length() > 0) {


                                                        // Before the crop list has loaded, typing shows no
                                                        // dropdown and no "Record not found" toast.
                                                        if (categorySearchArrayList.size() > 0) {

                                                            if (isatvCropClick) {

                                                                performCropSearch(s.toString().toLowerCase());

                                                            }

                                                        }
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Picking an item writes its text into the field, which fires the watcher again.
                // Clearing the flag first stops that text from starting another search. Adding a row
                // (or refusing a duplicate) sets it back to true, so the next row can search again.
                isatvCropClick = false;

                strCategoriesId = categorySearchArrayAdapter.getItem(position).getFld_category_id();

                strCategoriesName = categorySearchArrayAdapter.getItem(position).getFld_category_name();

                // Class request keyed by the crop id just stored. Classes from an earlier crop
                // stay in classArrayList until the response replaces them.
                getClassRecords();
            }
        });

        atvClass.addTextChangedListener(new TextWatcher() {

            private final long DELAY = 500; // milliseconds

            private Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                Log.d("TAG", "afterTextChanged: " + strCategoriesId);

                try {

                    String stratvClass = atvClass.getText().toString().trim().toLowerCase();

                    timer.cancel();

                    timer = new Timer();

                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {

                                    if (getActivity() != null) {

                                        getActivity().runOnUiThread(new Runnable() {

                                            @Override
                                            public void run() {

                                                try {

                                                    // A class search runs even if no crop has been
                                                    // picked. It then filters whatever classArrayList
                                                    // holds, which is empty until a crop is chosen, and
                                                    // so shows "Record not found".
                                                    if (stratvClass.length() > 0) {

                                                        if (isctvClassClick) {

                                                            performClassSearch(s.toString().toLowerCase());

                                                        }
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

        atvClass.setOnItemClickListener((parent, view, position, id) -> {
            // Like the crop flag, this stops the text written by the pick from starting a new
            // class search. It becomes true again only after a row is added or a duplicate is
            // refused.
            isctvClassClick = false;

            strSubCategoryId = classArrayAdapter.getItem(position).getFld_subcategory_id();

            strSubCategoryName = classArrayAdapter.getItem(position).getFld_subcategory_name();

            // The crop id can be empty here if a later crop search found nothing and cleared it
            // while older classes were still listed. In that case no variety request is made.
            if (strCategoriesId.equals("")) {

                Toast.makeText(getActivity(), "Please select first crop from drop down.", Toast.LENGTH_LONG).show();

            } else {

                // The variety request sends only strCategoriesId. The class pick decides whether
                // the call is made, but the class id is not part of it.
                getProductList();

            }

        });

        atvVariety.addTextChangedListener(new TextWatcher() {

            private final long DELAY = 500; // milliseconds

            private Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {

                    String stratvVariety = atvVariety.getText().toString().trim().toLowerCase();

                    timer.cancel();

                    timer = new Timer();

                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {

                                    if (getActivity() != null) {

                                        getActivity().runOnUiThread(new Runnable() {

                                            @Override
                                            public void run() {

                                                try {

                                                    if (stratvVariety.length() > 0) {

                                                        if (isctvVarietyClick) {

                                                            // The trimmed snapshot is passed straight to
                                                            // performSearch, so spaces at either end of the
                                                            // typed text do not affect matching.
                                                            performSearch(stratvVariety);

                                                        }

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

                } catch (
                        Exception e) {

                    e.printStackTrace();

                }

            }
        });

        atvVariety.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Blocks re-searching the picked variety text until a row is added or a duplicate
                // is refused.
                isctvVarietyClick = false;

                strProductId = farmerForProductNameArrayAdapter.getItem(position).getFld_product_id();

                strProductName = farmerForProductNameArrayAdapter.getItem(position).getFld_product_name();

                // strSubCategoryId can be cleared by a class search that found nothing. Varieties
                // already listed can still be picked, but in that case packings are not fetched.
                if (strSubCategoryId.equals("")) {

                    Toast.makeText(getActivity(), "Please select first Class from drop down.", Toast.LENGTH_LONG).show();

                } else {

                    // The packing request reads strProductId, so the assignment above must come
                    // before this call.
                    getProductLDeatailsList("");

                }
            }
        });

        atvPacking.addTextChangedListener(new TextWatcher() {

            private final long DELAY = 500; // milliseconds

            private Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {

                    // Writes the query into the shared field. The task below reads the field again
                    // when it runs, not at the moment the key was typed.
                    strProductPackingName = atvPacking.getText().toString().trim().toLowerCase();

                    timer.cancel();

                    timer = new Timer();

                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {

                                    if (getActivity() != null) {

                                        getActivity().runOnUiThread(new Runnable() {

                                            @Override
                                            public void run() {

                                                try {

                                                    if (strProductPackingName.length() > 0) {

                                                        if (isctvPakingClick) {

                                                            performSearchForProductDeatalis(strProductPackingName);

                                                        }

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

                } catch (
                        Exception e) {

                    e.printStackTrace();

                }

            }
        });

        atvPacking.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Blocks re-searching the picked packing text until a row is added or a duplicate
                // is refused.
                isctvPakingClick = false;

                strProductPackingDetailsId = farmerForProductDeatilsNameArrayAdapter.getItem(position).getFld_product_details_id();

                strProductPackingName = farmerForProductDeatilsNameArrayAdapter.getItem(position).getFld_product_packing();

            }
        });
    }

    //#####################################---------------------  Submit Purpose Of Visit Data In Recycler List ----------------------#####################################//

    private void submitPurposeVisitDataInRecyclerView() {
        // The row is filled only after the duplicate scan below has passed.
        MultipleAddAcepectedOrderForRemark addFarmerArrayList = new MultipleAddAcepectedOrderForRemark();

        if (addFarmerArrayList1 != null && addFarmerArrayList1.size() > 0) {
            for (MultipleAddAcepectedOrderForRemark row : addFarmerArrayList1) {
                // Two rows count as the same when their season, crop, variety and packing ids all
                // match. Class and quantity are not compared, so the same variety and packing with
                // another quantity is refused.
                if (row.getFld_season_Id().equals(strSeasionId) && row.getFld_crop_Id().equals(strCategoriesId) && row.getFld_variety_Id().equals(strProductId) && row.getFld_packing_Id().equals(strProductPackingDetailsId)) {
                    Toast.makeText(getActivity(), "Record Already Exist.", Toast.LENGTH_LONG).show();
                    // Resets all four search flags and empties every field, so the user can start
                    // the next row by typing again.
                    isatvCropClick = isctvClassClick = isctvVarietyClick = isctvPakingClick = true;
                    atvSeason.getText().clear();
                    atvCrop.getText().clear();
                    atvClass.getText().clear();
                    atvVariety.getText().clear();
                    atvPacking.getText().clear();
                    atvQty.getText().clear();
                    return;
                }
            }
        }

        // The ids come from the picks. The text values below come from the fields, which after a
        // pick hold the text the dropdown wrote into them.
        addFarmerArrayList.setFld_season_Id(strSeasionId);
        addFarmerArrayList.setFld_crop_Id(strCategoriesId);
        addFarmerArrayList.setFld_class_Id(strSubCategoryId);
        addFarmerArrayList.setFld_variety_Id(strProductId);
        addFarmerArrayList.setFld_packing_Id(strProductPackingDetailsId);

        addFarmerArrayList.setFld_season(atvSeason.getText().toString());
        addFarmerArrayList.setFld_crop(atvCrop.getText().toString());
        addFarmerArrayList.setFld_class(atvClass.getText().toString());
        addFarmerArrayList.setFld_variety(atvVariety.getText().toString());
        addFarmerArrayList.setFld_packing(atvPacking.getText().toString());
        // The quantity is stored as the typed text, with no numeric parsing.
        addFarmerArrayList.setFld_qty(atvQty.getText().toString());
        insertDataToRecylecrList(addFarmerArrayList);
    }

    //#####################################---------------------  Insert Data To Recylce List ----------------------#####################################//

    public void insertDataToRecylecrList(MultipleAddAcepectedOrderForRemark addFarmerArrayList) {

        // Ids and flags are reset before the fields are cleared below. Clearing fires the
        // watchers, which then see empty text and skip searching; the season watcher is the
        // exception and lists every season. Flags set to true let the next row's typing search
        // again.
        strProductPackingDetailsId = strProductId = strSubCategoryId = strCategoriesId = strSeasionId = "";
        isatvCropClick = isctvClassClick = isctvVarietyClick = isctvPakingClick = true;

        if (addFarmerArrayList1 != null) {
            addFarmerArrayList1.add(addFarmerArrayList);
        }

        // A new adapter and layout manager are built after each insert, over the same list object
        // that now holds the new row.
        farmerDataAdapter = new AcceptedOrdeDeatailsForRemarkAdapter(getActivity(), addFarmerArrayList1);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(manager);

        recyclerView.setAdapter(farmerDataAdapter);

        farmerDataAdapter.notifyDataSetChanged();

        atvSeason.getText().clear();

        atvCrop.getText().clear();

        atvClass.getText().clear();

        atvVariety.getText().clear();

        atvPacking.getText().clear();

        atvQty.getText().clear();

        Toast.makeText(getActivity(), "Data Inserted successfully", Toast.LENGTH_LONG).show();

    }

    //#####################################---------------------  Perform Category Search ----------------------#####################################//

    private void performCropSearch(String strCategoryName) {

        // Matches by substring on lowercased names, using the query as passed in. A null name
        // counts as "" and matches only an empty query. Example: the query "ric" matches "Rice",
        // because "rice" contains "ric".
        if (categorySearchArrayList != null) {

            filterCategoryArrayList.clear();

            for (CategorySearch categorySearch : categorySearchArrayList) {

                String sCrop = categorySearch.getFld_category_name() != null ? categorySearch.getFld_category_name().toLowerCase() : "";

                if (sCrop.contains(strCategoryName)) {
                    filterCategoryArrayList.add(categorySearch);
                }

            }

            if (filterCategoryArrayList != null && filterCategoryArrayList.size() > 0) {

                categorySearchArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, filterCategoryArrayList);

                atvCrop.setAdapter(categorySearchArrayAdapter);

                atvCrop.showDropDown();

            } else {

                // When nothing matches, the class, variety and packing fields and the crop, class,
                // variety and packing ids are cleared; the season is kept. Example: typing "zz"
                // with no crop containing it empties the three lower fields.
                Toast.makeText(getActivity(), "Record not found", Toast.LENGTH_LONG).show();

                atvClass.getText().clear();

                atvVariety.getText().clear();

                atvPacking.getText().clear();

                strProductPackingDetailsId = strProductId = strSubCategoryId = strCategoriesId = "";


            }

        }

    }


    //#####################################---------------------  Perform Search For Variety ----------------------#####################################//

    private void performSearch(String strProductName) {

        // Names are trimmed and lowercased before matching; the caller has already trimmed and
        // lowercased the query.
        if (farmerProductArrayList != null) {

            productFilteredArrayList.clear();

            for (int i = 0; i < farmerProductArrayList.size(); i++) {

                String sVariety = farmerProductArrayList.get(i).getFld_product_name() != null ? farmerProductArrayList.get(i).getFld_product_name().trim().toLowerCase() : "";

                if (sVariety.contains(strProductName)) {
                    productFilteredArrayList.add(farmerProductArrayList.get(i));
                }

            }

        }

        if (productFilteredArrayList != null && productFilteredArrayList.size() > 0) {

            farmerForProductNameArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, productFilteredArrayList);

            atvVariety.setAdapter(farmerForProductNameArrayAdapter);

            atvVariety.showDropDown();

        } else {

            // When nothing matches, only the variety and packing ids are cleared. The field texts
            // remain as they are.
            Toast.makeText(getActivity(), "Record not found", Toast.LENGTH_LONG).show();

            strProductPackingDetailsId = strProductId = "";

        }

    }

    //#####################################---------------------  Get Category List ----------------------#####################################//

    private void getCategoryList() {

        // The dialog cannot be cancelled and is dismissed on every path: response, failure, or an
        // exception while the call is created. The request sends an empty map.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());

        progressDialog.setTitle(R.string.app_name);

        progressDialog.setMessage("Wait while loading..!!");

        progressDialog.setCancelable(false);

        progressDialog.show();

        try {

            HashMap<String, String> map = new HashMap<>();

            Call<BaseRetroResponse<List<CategorySearch>>> call = MyRetrofit.getRetrofitAPI().getCrop(map);

            call.enqueue(new Callback<BaseRetroResponse<List<CategorySearch>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<CategorySearch>>> call, Response<BaseRetroResponse<List<CategorySearch>>> response) {

                    progressDialog.dismiss();

                    // The list is cleared before the status check. A failed status therefore
                    // leaves it empty, and a success replaces the reference with the server list.
                    // onFailure does not touch the list, so a network error keeps the earlier one.
                    // The other fetch methods follow the same pattern.
                    categorySearchArrayList.clear();

                    if (response.body() != null && response.body().getStatus()) {

                        categorySearchArrayList = response.body().getResult();

                    } else {

                        String message;
                        // Shows the server's message when it is non-empty; otherwise the app's
                        // error_message string.
                        if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                            message = response.body().getMessage();
                        else
                            message = getResources().getString(R.string.error_message);
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<CategorySearch>>> call, Throwable t) {

                    progressDialog.dismiss();

                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();

                }
            });


        } catch (Exception e) {

            progressDialog.dismiss();

            e.printStackTrace();
        }

    }

    //#####################################---------------------  Get Product List ----------------------#####################################//

    private void getProductList() {

        // Unlike the other fetches, this one uses the shared Utilities progress dialog, and every
        // path dismisses it through Utilities.
        Utilities.showProgressDialog(getActivity());
        try {

            HashMap<String, String> map = new HashMap<>();

            // The varieties are requested by crop id.
            map.put("categoryId", strCategoriesId);

            Call<BaseRetroResponse<List<FarmerDiscussionVeriety>>> call = MyRetrofit.getRetrofitAPI().getVarietyRecords(map);

            call.enqueue(new Callback<BaseRetroResponse<List<FarmerDiscussionVeriety>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<FarmerDiscussionVeriety>>> call, Response<BaseRetroResponse<List<FarmerDiscussionVeriety>>> response) {

                    Utilities.dismissProgressDialog();
                    // Cleared before the status check, so a failed status leaves no varieties to
                    // search.
                    farmerProductArrayList.clear();

                    if (response.body() != null && response.body().getStatus()) {

                        farmerProductArrayList = response.body().getResult();

                    } else {

                        String message;
                        if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                            message = response.body().getMessage();
                        else
                            message = getResources().getString(R.string.error_message);
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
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

    //#####################################---------------------  Get Product Detsails List ----------------------#####################################//


    private void getProductLDeatailsList(String strSearchText) {

        // Non-cancelable dialog, dismissed on response, failure or an exception while the call is
        // created.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());

        progressDialog.setTitle(R.string.app_name);

        progressDialog.setMessage("Wait while loading..!!");

        progressDialog.setCancelable(false);

        progressDialog.show();

        try {

            HashMap<String, String> map = new HashMap<>();

            // The packings are requested by the picked variety id.
            map.put("productId", strProductId);

            Call<BaseRetroResponse<List<ProductPacking>>> call = MyRetrofit.getRetrofitAPI().getPackingRecords(map);

            call.enqueue(new Callback<BaseRetroResponse<List<ProductPacking>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<ProductPacking>>> call, Response<BaseRetroResponse<List<ProductPacking>>> response) {

                    progressDialog.dismiss();

                    // Cleared before the status check, so a failed status leaves no packings to
                    // search.
                    farmerProductDetailsArrayList.clear();

                    if (response.body() != null && response.body().getStatus()) {

                        farmerProductDetailsArrayList = response.body().getResult();

                    } else {

                        String message;
                        if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                            message = response.body().getMessage();
                        else
                            message = getResources().getString(R.string.error_message);
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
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

    /**
     * Keeps packings whose name, lowercased like the query, contains it.
     */
    private void performSearchForProductDeatalis(String strProductPackingName) {

        // Packing names are lowercased but not trimmed before the substring test.
        if (farmerProductDetailsArrayList != null) {
            productDeatilsFilteredArrayList.clear();

            for (int i = 0; i < farmerProductDetailsArrayList.size(); i++) {

                String sPackiing = farmerProductDetailsArrayList.get(i).getFld_product_packing() != null ? farmerProductDetailsArrayList.get(i).getFld_product_packing().toLowerCase() : "";

                if (sPackiing.contains(strProductPackingName)) {
                    productDeatilsFilteredArrayList.add(farmerProductDetailsArrayList.get(i));
                }
            }
        }

        if (productDeatilsFilteredArrayList != null && productDeatilsFilteredArrayList.size() > 0) {

            farmerForProductDeatilsNameArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, productDeatilsFilteredArrayList);

            atvPacking.setAdapter(farmerForProductDeatilsNameArrayAdapter);

            atvPacking.showDropDown();

        } else {

            // When nothing matches, only a toast is shown; no ids or fields are cleared here.
            Toast.makeText(getActivity(), "Record not found", Toast.LENGTH_LONG).show();

        }

    }

    //#####################################---------------------  Get Season Records ----------------------#####################################//

    private void getSeason() {

        // Requests every season with an empty parameter map. It is called once from init().
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());

        progressDialog.setTitle(R.string.app_name);

        progressDialog.setMessage("Wait while loading..!!");

        progressDialog.setCancelable(false);

        progressDialog.show();

        try {

            HashMap<String, String> map = new HashMap<>();

            Call<BaseRetroResponse<List<FarmerDiscussionSeason>>> call = MyRetrofit.getRetrofitAPI().getPurposeSeasonType(map);

            call.enqueue(new Callback<BaseRetroResponse<List<FarmerDiscussionSeason>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<FarmerDiscussionSeason>>> call, Response<BaseRetroResponse<List<FarmerDiscussionSeason>>> response) {

                    progressDialog.dismiss();

                    // Cleared before the status check, so a failed status leaves no seasons to
                    // filter.
                    seasonArrayList.clear();

                    if (response.body() != null && response.body().getStatus()) {

                        seasonArrayList = response.body().getResult();

                    } else {

                        String message;
                        if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                            message = response.body().getMessage();
                        else
                            message = getResources().getString(R.string.error_message);
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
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

    //#####################################---------------------  Perform Season Search ----------------------#####################################//

    private void performSeasonSearch(String strSeasonName) {

        // Names are trimmed and lowercased. The query is the raw text, lowercased but not trimmed.
        if (seasonArrayList != null) {

            seasonFilteredArrayList.clear();

            for (int i = 0; i < seasonArrayList.size(); i++) {

                String sSeasonName = seasonArrayList.get(i).getFld_season() != null ? seasonArrayList.get(i).getFld_season().trim().toLowerCase() : "";

                if (sSeasonName.contains(strSeasonName)) {
                    seasonFilteredArrayList.add(seasonArrayList.get(i));
                }

            }

        }

        if (seasonFilteredArrayList != null && seasonFilteredArrayList.size() > 0) {

            seasonArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, seasonFilteredArrayList);

            atvSeason.setAdapter(seasonArrayAdapter);

            atvSeason.showDropDown();

        } else {

            Toast.makeText(getActivity(), "Record not found", Toast.LENGTH_LONG).show();

        }

    }


    //#####################################---------------------  Get Class Records ----------------------#####################################//

    private void getClassRecords() {

        // Requests the classes of the crop held in strCategoriesId. It is called from the crop
        // click listener right after that id is set.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());

        progressDialog.setTitle(R.string.app_name);

        progressDialog.setMessage("Wait while loading..!!");

        progressDialog.setCancelable(false);

        progressDialog.show();

        try {

            HashMap<String, String> map = new HashMap<>();

            map.put("categoryId", strCategoriesId);

            Call<BaseRetroResponse<List<FarmerDiscussionClass>>> call = MyRetrofit.getRetrofitAPI().getClassRecords(map);

            call.enqueue(new Callback<BaseRetroResponse<List<FarmerDiscussionClass>>>() {

                @Override
                public void onResponse(Call<BaseRetroResponse<List<FarmerDiscussionClass>>> call, Response<BaseRetroResponse<List<FarmerDiscussionClass>>> response) {

                    progressDialog.dismiss();

                    // Cleared before the status check. A network failure keeps the previous crop's
                    // classes, while a failed status leaves none.
                    classArrayList.clear();

                    if (response.body() != null && response.body().getStatus()) {

                        classArrayList = response.body().getResult();

                    } else {

                        String message;
                        if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                            message = response.body().getMessage();
                        else
                            message = getResources().getString(R.string.error_message);
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }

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

    //#####################################---------------------  Perform Class Search ----------------------#####################################//

    private void performClassSearch(String strClassSearch) {

        // Names are trimmed and lowercased; the query is the live text, lowercased.
        if (classArrayList != null) {

            classFilteredArrayList.clear();

            for (int i = 0; i < classArrayList.size(); i++) {

                String bClgass = classArrayList.get(i).getFld_subcategory_name() != null ? classArrayList.get(i).getFld_subcategory_name().trim().toLowerCase() : "";

                if (bClgass.contains(strClassSearch)) {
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

            // When nothing matches, the class, variety and packing ids are cleared; the crop pick
            // is kept.
            strProductPackingDetailsId = strProductId = strSubCategoryId = "";

        }
    }


    /**
     * Closes the drawer if it exists and attaches the rows under "addFarmerArrayList" along with
     * farmer_id. It then empties the back stack and shows the given fragment in content_frame.
     */
    private void replaceFragment(Fragment fragment) {

        if (ActHome.drawer != null)
            ActHome.drawer.closeDrawer(Gravity.LEFT);

        Bundle args = new Bundle();

        args.putSerializable("addFarmerArrayList", addFarmerArrayList1);

        args.putString("farmer_id", farmer_id);

        fragment.setArguments(args);

        FragmentManager fragmentManager = getParentFragmentManager();

        // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every back-stack entry.
        // The pop is queued ahead of the commit below, so it runs first.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        FragmentTransaction ft = fragmentManager.beginTransaction();

        ft.replace(R.id.content_frame, fragment);

        // Records the replacement as the only back-stack entry.
        ft.addToBackStack(null);

        ft.commit();
    }

    /**
     * Calls the ClassGlobal resume hook before super.onResume(); onPause calls the matching pause
     * hook before super.onPause().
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
