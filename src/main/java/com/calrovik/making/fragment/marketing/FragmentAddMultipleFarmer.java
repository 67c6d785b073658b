/*
 * Lets a user build a list of farmers, dealers or retailers by picking names from a server-loaded
 * suggestion list or by typing them, and then hands that list on. The list and a customer type
 * arrive in the fragment arguments. init wires the views and fetches one of three name lists,
 * chosen by that type. Picking a suggestion fills the mobile and address fields and sets
 * isFarmerFound, after which a one-second debounced text watcher narrows the suggestions. The add
 * button validates the inputs and appends an entry; the back button does the same and then
 * replaces this screen, passing the list along, and onStop also publishes the list as a fragment
 * result.
 */
package com.calrovik.making.fragment.marketing;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.adapter.AddFarmerDataAdapter;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.DealerName;
import com.calrovik.model.FarmerName;
import com.calrovik.model.MultipleAddAcepectedOrder;
import com.calrovik.model.MultipleAddDealer;
import com.calrovik.model.MultipleAddFarmer;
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
 * All state lives in fields shared by the click listeners, the text watcher and the network
 * callbacks. strFarmerId, isFarmerFound and the two suggestion adapters carry a pick from the
 * suggestion list over to the add step.
 */
public class FragmentAddMultipleFarmer extends Fragment {
    private View rootview;
    private ImageView ivFragmentHeader;
    private TextView tvBack;
    /**
     * Each adapter field is reassigned whenever a new adapter is attached to atvFarmerName, so the
     * item click listener reads the clicked position from the same adapter the dropdown shows.
     */
    private ArrayAdapter<FarmerName> farmerNameArrayAdapter;
    private ArrayAdapter<DealerName> DealerNameArrayAdapter;
    /**
     * etMobileno and etAddress are filled from a picked suggestion and read as plain text when an
     * entry is added.
     */
    private AutoCompleteTextView  atvFarmerName,etMobileno,etAddress,etFarmerid;
    /**
     * strFarmerId holds the id of the picked suggestion, either a farmer id or an outlet id
     * depending on customerType. "" means nothing is picked, and for farmers an emptied name field
     * turns it into "0".
     */
    String strDetailAddress,strFarmerName,strFarmerId = "";
    /**
     * Detail fields copied from a picked suggestion; only strMobileno and the combined
     * strDetailAddress reach the input fields.
     */
    String strMobileno, strTaluka, strState, strAddress, strDistrict, strVillage;
    TextView ivFarmerAdd,tvHeaderText;


    RecyclerView recyclerView;
    /**
     * The entries built so far: read from the arguments, shown by the recycler adapter, appended
     * to on each add, and handed on in replaceFragment and onStop. It stays null when there are no
     * arguments.
     */
    ArrayList<MultipleAddFarmer> addFarmerArrayList;
    ArrayList<MultipleAddDealer> addDealerArrayList;

    AddFarmerDataAdapter farmerDataAdapter;

    ListView listView;    ArrayAdapter addFarmerArrayAdapter;

    /**
     * Full farmer suggestions from the server. Each successful response replaces the reference, so
     * filtering reads the latest list.
     */
    List<FarmerName> farmerArrayList = new ArrayList<>();
    /**
     * Holds at most one farmer, the first match of the last search.
     */
    List<FarmerName> farmerFilteredArrayList = new ArrayList<>();
    /**
     * Starts false and turns true on the first suggestion pick; until then the debounced watcher
     * does no filtering of its own. Nothing in this class sets it back to false.
     */
    boolean isFarmerFound = false;
    ArrayList<MultipleAddAcepectedOrder> myInt = new ArrayList<>();

    /**
     * customerType is compared against "Farmer", "Dealer" and "Retailer" in every branch; any
     * other value leaves the header text unset and loads no suggestions. meetingType is only read
     * from the arguments and passed on, for farmers.
     */
    String customerType = "", meetingType = "";

    /**
     * Dealer and retailer suggestions share these lists and DealerNameArrayAdapter, since only one
     * customer type is active per screen.
     */
    List<DealerName> dealerArrayList = new ArrayList<>();
    List<DealerName> dealerFilteredArrayList = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated before init runs, because init looks up every other view from
        // rootview.
        rootview = inflater.inflate(R.layout.fragment_add_multiple_farmer, container, false);
        ClassGlobal.getAppInfo(getActivity());
        recyclerView = rootview.findViewById(R.id.rvAddFarmer);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The entry list is read from the "myInt" argument and then appended to directly by
            // adds.
            addFarmerArrayList = (ArrayList<MultipleAddFarmer>) arguments.getSerializable("myInt");
            Log.i("TAG", "onCreateView: " + myInt.size());

            customerType = arguments.getString("customerType");
            // meetingType is only read for farmers, which matches replaceFragment, since that
            // method only passes it on for farmers.
            if (customerType.equals("Farmer")) {
                meetingType = arguments.getString("meetingType");
            }


            // The recycler adapter is built here and again in init. init runs in both cases, so
            // when arguments are missing only init's adapter exists.
            farmerDataAdapter = new AddFarmerDataAdapter(getActivity(), addFarmerArrayList);
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(farmerDataAdapter);
            farmerDataAdapter.notifyDataSetChanged();
        }
        init();
        return rootview;
    }
    /**
     * Publishes the list through the parent manager's fragment result API. A listener registered
     * under "requestKeyPinForMultipleFarmer" gets a bundle holding the list under
     * "keyPinForFarmer". putParcelableArrayList requires MultipleAddFarmer to be Parcelable.
     */
    private void setResult(ArrayList<MultipleAddFarmer> data) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("keyPinForFarmer",data);
        getParentFragmentManager().setFragmentResult("requestKeyPinForMultipleFarmer", bundle);

    }
    public void init() {
        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        // The header text follows customerType; any other value keeps the layout's own text.
        if (customerType.equals("Farmer")) {
            tvHeaderText.setText("Add Farmer");
        } else if (customerType.equals("Dealer")) {
            tvHeaderText.setText("Add Dealer");
        } else if (customerType.equals("Retailer")) {
            tvHeaderText.setText("Add Retailer");
        }
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header image toggles the navigation drawer that ActHome holds statically.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });
        farmerDataAdapter = new AddFarmerDataAdapter(getActivity(), addFarmerArrayList);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(farmerDataAdapter);
        etMobileno = rootview.findViewById(R.id.atvFarmerMobile);
        etAddress = rootview.findViewById(R.id.atvFarmerAddress);
        ivFarmerAdd = rootview.findViewById(R.id.ivFarmerAdd);
        atvFarmerName = rootview.findViewById(R.id.atvFarmerName);
        tvBack = rootview.findViewById(R.id.tvBack);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no name typed, the entries already added go back as they are. Otherwise
                // checks run in a fixed order: name, then mobile, then address. Only the first
                // empty field is reported.
                if (atvFarmerName.getText().toString().isEmpty() && addFarmerArrayList != null && !addFarmerArrayList.isEmpty()) {
                    // Navigates without adding anything; the list is passed on unchanged.
                    replaceFragment(new FragmentFarmerDiscussionMeeting());
                } else if (atvFarmerName.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Please Enter Farmer Name", Toast.LENGTH_SHORT).show();
                } else if (etMobileno.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Please Enter mobile no.", Toast.LENGTH_SHORT).show();
                } else if (etAddress.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Please Enter Your Address", Toast.LENGTH_SHORT).show();

                } else {
                    // Adding before navigating lets the typed entry travel with the list. If the
                    // name is a duplicate, submitPurposeVisitDataInRecyclerView returns without
                    // adding, and the screen is still replaced.
                    submitPurposeVisitDataInRecyclerView();
                    FragmentFarmerDiscussionMeeting discussionMeetingActivity =
                            new FragmentFarmerDiscussionMeeting();
                    replaceFragment(discussionMeetingActivity);
                }
            }

        });
        ivFarmerAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same checks and order as the back button, but the screen stays open so more
                // entries can be added.
                if (atvFarmerName.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Please Enter Farmer Name", Toast.LENGTH_SHORT).show();
                } else if (etMobileno.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Please Enter mobile no.", Toast.LENGTH_SHORT).show();
                } else if (etAddress.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Please Enter Your Address", Toast.LENGTH_SHORT).show();
                } else {
                    submitPurposeVisitDataInRecyclerView();
                }
            }
        });

        // One list is fetched per screen, chosen by customerType. Each request shows a
        // non-cancelable progress dialog until a reply arrives.
        if(customerType.equals("Farmer")) {
            getFarmerList("");
        }
        else if(customerType.equals("Dealer")) {
            getDealerList("");
        }
        else if(customerType.equals("Retailer")) {
            getRetailerList("");
        }

        atvFarmerName.addTextChangedListener(new TextWatcher() {
            // Debounce timer: every edit cancels the pending search and schedules a new one, so a
            // search runs only after typing has paused for DELAY.
            private Timer timer = new Timer();
            private final long DELAY = 1000; // milliseconds
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // A one-element array lets the inner Runnable write the type code, since an
                    // anonymous class may only capture effectively final locals.
                    final int[] type = new int[1];
                    // The trimmed text is stored in a field, so the delayed task reads the value
                    // from the latest edit.
                    strFarmerName = atvFarmerName.getText().toString().trim();
                    timer.cancel();
                    // A cancelled Timer cannot schedule again, so a fresh one replaces it each
                    // time.
                    timer = new Timer();
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    // The task runs on the timer's own thread. UI work is posted
                                    // to the main thread and skipped if the fragment is no longer
                                    // attached to an activity by then.
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    if (strFarmerName.length() > 0) {
                                                        // Maps customerType to 1 for farmers, 2 for dealers
                                                        // and 3 for retailers. With any other type the code
                                                        // stays 0 and no search runs.
                                                        switch (customerType) {
                                                            case "Farmer":
                                                                type[0] = 1;
                                                                break;
                                                            case "Dealer":
                                                                type[0] = 2;
                                                                break;
                                                            case "Retailer":
                                                                type[0] = 3;
                                                                break;
                                                        }
                                                        switch (type[0]) {
                                                            case 1:
                                                                // A search only happens once a suggestion has been
                                                                // picked at least once; before that, the dropdown
                                                                // relies on the ArrayAdapter's own filtering inside
                                                                // the AutoCompleteTextView.
                                                                if (isFarmerFound) {
                                                                    performSerach(strFarmerName);
                                                                }
                                                                break;
                                                            case 2:
                                                            case 3:
                                                                if (isFarmerFound) {
                                                                    performDealerSerach(strFarmerName);
                                                                }
                                                                break;
                                                        }
                                                    } else {
                                                        // With the field emptied, a farmer id goes back to "0"
                                                        // and the full farmer list is shown again as suggestions.
                                                        if (customerType.equals("Farmer")) {
                                                            strFarmerId = "0";
                                                        }
                                                        if (customerType.equals("Farmer") && strFarmerId.equals("0")) {
                                                            // A new adapter over the full list replaces any
                                                            // filtered one. farmerNameArrayAdapter is updated to
                                                            // point at it, so item clicks read from the list now
                                                            // shown. For dealers and retailers an emptied field
                                                            // changes nothing.
                                                            farmerNameArrayAdapter = new ArrayAdapter<FarmerName>(getActivity(), R.layout.spinner_dropdown);
                                                            farmerNameArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                                                            farmerNameArrayAdapter.addAll(farmerArrayList);
                                                            atvFarmerName.setAdapter(farmerNameArrayAdapter);
                                                            atvFarmerName.showDropDown();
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
        // The position indexes into the adapter last stored in the matching field. Dealers and
        // retailers both read from DealerNameArrayAdapter and take the outlet id and the outlet
        // mobile.
        atvFarmerName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (customerType.equals("Farmer")) {
                    strFarmerId = farmerNameArrayAdapter.getItem(position).getFld_farmer_id();
                    strMobileno = farmerNameArrayAdapter.getItem(position).getFld_mobile_no();
                    strTaluka = farmerNameArrayAdapter.getItem(position).getFld_taluka_name();
                    strState = farmerNameArrayAdapter.getItem(position).getFld_state_name();
                    strDistrict = farmerNameArrayAdapter.getItem(position).getFld_dist_name();
                    strVillage = farmerNameArrayAdapter.getItem(position).getFld_village();
                    // For example, village "V", taluka "T", district "D" and state "S" give
                    // "V,T,D,S". A null part appears as "null" in the text, by Java string
                    // concatenation.
                    strDetailAddress = strVillage + "," + strTaluka + "," + strDistrict + "," + strState;
                }
               else  if (customerType.equals("Dealer")) {
                    strFarmerId = DealerNameArrayAdapter.getItem(position).getOutlet_id();
                    strMobileno = DealerNameArrayAdapter.getItem(position).getFldOutletperMobile();
                    strTaluka = DealerNameArrayAdapter.getItem(position).getFld_taluka_name();
                    strState = DealerNameArrayAdapter.getItem(position).getFld_state_name();
                    strDistrict = DealerNameArrayAdapter.getItem(position).getFld_dist_name();
                    strVillage = DealerNameArrayAdapter.getItem(position).getFld_village();
                    strDetailAddress = strVillage + "," + strTaluka + "," + strDistrict + "," + strState;
                }
                else if (customerType.equals("Retailer")) {
                    strFarmerId = DealerNameArrayAdapter.getItem(position).getOutlet_id();
                    strMobileno = DealerNameArrayAdapter.getItem(position).getFldOutletperMobile();
                    strTaluka = DealerNameArrayAdapter.getItem(position).getFld_taluka_name();
                    strState = DealerNameArrayAdapter.getItem(position).getFld_state_name();
                    strDistrict = DealerNameArrayAdapter.getItem(position).getFld_dist_name();
                    strVillage = DealerNameArrayAdapter.getItem(position).getFld_village();
                    strDetailAddress = strVillage + "," + strTaluka + "," + strDistrict + "," + strState;
                }
                // The picked mobile and address fill the inputs but stay editable; the
                // AutoCompleteTextView itself fills the name field.
                etMobileno.setText(strMobileno);
                etAddress.setText(strDetailAddress);
                // From now on the debounced watcher runs its own searches.
                isFarmerFound = true;
            }
        });
    }
    /**
     * Fetches every farmer with an empty request map and makes the result the suggestion source.
     * The dialog is dismissed first in both callbacks.
     */
    private void getFarmerList(String strSearchText) {
        final ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setTitle(R.string.app_name);
        pd.setMessage("Wait while loading..!!");
        pd.setCancelable(false);
        pd.show();
        try {
            HashMap<String, String> jsonObject = new HashMap<>();
            Call<BaseRetroResponse<List<FarmerName>>> call = MyRetrofit.getRetrofitAPI().getFarmer(jsonObject);
            call.enqueue(new Callback<BaseRetroResponse<List<FarmerName>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<FarmerName>>> call, Response<BaseRetroResponse<List<FarmerName>>> response) {
                    pd.dismiss();
                    // The old list is emptied before the reply is checked, so a reply without
                    // status true leaves farmerArrayList empty.
                    farmerArrayList.clear();
                    if (response.body() != null && response.body().getStatus()) {
                        farmerArrayList = response.body().getResult();
                        // An empty or null result leaves the previous adapter attached.
                        if (farmerArrayList != null && farmerArrayList.size() > 0) {
                            farmerNameArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, farmerArrayList);
                            atvFarmerName.setAdapter(farmerNameArrayAdapter);
                        }
                    } else {
                        pd.dismiss();
                        // Falls back to the app's generic error string when the body or its
                        // message is missing or empty.
                        String strMsg = (response.body() == null || response.body().getMessage() == null || response.body().getMessage().isEmpty()) ? getResources().getString(R.string.error_message) : response.body().getMessage();
                        Toast.makeText(getActivity(), strMsg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<FarmerName>>> call, Throwable t) {
                    pd.dismiss();
                    // Network and conversion failures land here, and the lists keep what they
                    // held.
                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Utilities.dismissProgressDialog();
            e.printStackTrace();
        }
    }
    /**
     * Builds a one-item suggestion list, because the loop stops at the first farmer whose name
     * contains the text. With no match, the filtered list is cleared and no new adapter is
     * attached.
     */
    private void performSerach(String strSearchText) {
        if (farmerArrayList != null) {
            farmerFilteredArrayList.clear();
            for(int i = 0; i < farmerArrayList.size(); i++) {
                // A null name becomes "", which never contains the non-empty search text passed
                // in.
                String strFarmerName = farmerArrayList.get(i).getFld_farmer_name() != null ? farmerArrayList.get(i).getFld_farmer_name().trim().toLowerCase():"";
                // The name is trimmed and lowercased, and matches when it contains the lowercased
                // search text. For example, "ram" matches "Ram " and "Ramesh".
                if (strFarmerName.contains(strSearchText.toLowerCase())) {
                    farmerFilteredArrayList.add(farmerArrayList.get(i));
                    // The adapter is stored in farmerNameArrayAdapter too, so the click listener
                    // reads this one-item list.
                    farmerNameArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, farmerFilteredArrayList);
                    atvFarmerName.setAdapter(farmerNameArrayAdapter);
                    atvFarmerName.showDropDown();
                    // For example, with "Ramesh", "Sita" and "Ram" loaded, the search "ra" shows
                    // only "Ramesh", because it matches first.
                    break;
                }
            }
        }
    }

    /**
     * Serves both dealers and retailers over dealerArrayList; like the farmer search, it shows
     * only the first match.
     */
    private void performDealerSerach(String strSearchText) {
        if (dealerArrayList != null) {
            dealerFilteredArrayList.clear();
            for(int i = 0; i < dealerArrayList.size(); i++) {
                String strFarmerName = dealerArrayList.get(i).getFld_outlet_name() != null ? dealerArrayList.get(i).getFld_outlet_name().trim().toLowerCase():"";
                // The same part-of-name rule as the farmer search applies here,
                // against the outlet name.
                if (strFarmerName.contains(strSearchText.toLowerCase())) {
                    dealerFilteredArrayList.add(dealerArrayList.get(i));
                    // Stored in DealerNameArrayAdapter so that a pick reads this one-item list.
                    DealerNameArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, dealerFilteredArrayList);
                    atvFarmerName.setAdapter(DealerNameArrayAdapter);
                    atvFarmerName.showDropDown();
                    break;
                }
            }
        }
    }
    /**
     * Hands the entry list and the customer type to the next fragment and swaps that fragment into
     * content_frame.
     */
    private void replaceFragment(Fragment fragment) {
        if (ActHome.drawer != null) {
            ActHome.drawer.closeDrawer(Gravity.LEFT);
        }

        Bundle bundle = new Bundle();
        // The list travels under "addFarmerArrayList", not under the "myInt" key this fragment
        // reads.
        bundle.putSerializable("addFarmerArrayList", addFarmerArrayList);
        bundle.putString("customerType", customerType);
        if (customerType.equals("Farmer")) {
            bundle.putString("meetingType", meetingType);
        }
        fragment.setArguments(bundle);

        FragmentManager fragmentManager = getParentFragmentManager();
        // Popping with a null name and POP_BACK_STACK_INCLUSIVE clears the parent manager's whole
        // back stack, so after the commit the stack holds only this one transaction.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Same flow as getFarmerList, but it fills dealerArrayList and DealerNameArrayAdapter from the
     * dealer endpoint.
     */
    private void getDealerList(String strSearchText) {
        final ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setTitle(R.string.app_name);
        pd.setMessage("Wait while loading..!!");
        pd.setCancelable(false);
        pd.show();
        try {
            HashMap<String, String> jsonObject = new HashMap<>();
            Call<BaseRetroResponse<List<DealerName>>> call = MyRetrofit.getRetrofitAPI().getDealerList(jsonObject);
            call.enqueue(new Callback<BaseRetroResponse<List<DealerName>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<DealerName>>> call, Response<BaseRetroResponse<List<DealerName>>> response) {
                    pd.dismiss();
                    dealerArrayList.clear();
                    if (response.body() != null && response.body().getStatus()) {
                        dealerArrayList = response.body().getResult();
                        if (dealerArrayList != null && dealerArrayList.size() > 0) {
                            DealerNameArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, dealerArrayList);
                            atvFarmerName.setAdapter(DealerNameArrayAdapter);
                        }
                    } else {
                        pd.dismiss();
                        String strMsg = (response.body() == null || response.body().getMessage() == null || response.body().getMessage().isEmpty()) ? getResources().getString(R.string.error_message) : response.body().getMessage();
                        Toast.makeText(getActivity(), strMsg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<DealerName>>> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Utilities.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Retailers come back as DealerName items and fill the same dealer list and adapter, so the
     * dealer search and pick code serve them too.
     */
    private void getRetailerList(String strSearchText) {
        final ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setTitle(R.string.app_name);
        pd.setMessage("Wait while loading..!!");
        pd.setCancelable(false);
        pd.show();
        try {
            HashMap<String, String> jsonObject = new HashMap<>();
            Call<BaseRetroResponse<List<DealerName>>> call = MyRetrofit.getRetrofitAPI().getRetailer(jsonObject);
            call.enqueue(new Callback<BaseRetroResponse<List<DealerName>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<DealerName>>> call, Response<BaseRetroResponse<List<DealerName>>> response) {
                    pd.dismiss();
                    // As in the farmer load, the list is emptied before the reply's status is
                    // checked.
                    dealerArrayList.clear();
                    if (response.body() != null && response.body().getStatus()) {
                        dealerArrayList = response.body().getResult();
                        if (dealerArrayList != null && dealerArrayList.size() > 0) {
                            DealerNameArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, dealerArrayList);
                            atvFarmerName.setAdapter(DealerNameArrayAdapter);
                        }
                    } else {
                        pd.dismiss();
                        String strMsg = (response.body() == null || response.body().getMessage() == null || response.body().getMessage().isEmpty()) ? getResources().getString(R.string.error_message) : response.body().getMessage();
                        Toast.makeText(getActivity(), strMsg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<DealerName>>> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Utilities.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }
    @Override
    public void onResume() {
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }
    /**
     * Each time the fragment stops, including when replaceFragment swaps it out, the current list
     * is published as a fragment result. A null list publishes nothing.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (addFarmerArrayList != null) {
            setResult(addFarmerArrayList);
        }
    }

    /**
     * Appends an entry, rebuilds the recycler adapter over the list and clears the inputs. When
     * the list is null, the entry is not stored, but the inputs are still cleared and the toast
     * still shows.
     */
    public void insertDataToRecylecrList(MultipleAddFarmer farmerRemark) {
        if(addFarmerArrayList!=null) {
            addFarmerArrayList.add(farmerRemark);
        }
        farmerDataAdapter = new AddFarmerDataAdapter(getActivity(), addFarmerArrayList);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(farmerDataAdapter);
        farmerDataAdapter.notifyDataSetChanged();
        // Clearing the name fires the text watcher. About a second later, on a farmer screen, that
        // resets strFarmerId to "0" and reopens the full suggestion dropdown.
        atvFarmerName.getText().clear();
        etMobileno.getText().clear();
        etAddress.getText().clear();
        // Resetting the id keeps the next typed entry from taking the last pick's id.
        strFarmerId = "";
        Toast.makeText(getActivity(), "Data Inserted successfully", Toast.LENGTH_LONG).show();
    }

    /**
     * Builds an entry from the inputs and the picked id, and rejects a name already in the list.
     */
    private void submitPurposeVisitDataInRecyclerView() {
        MultipleAddFarmer customerName = new MultipleAddFarmer();
        if (customerType.equals("Farmer")){
            // A farmer typed in without picking a suggestion is stored with id "0".
            if (strFarmerId != null && !strFarmerId.equals("")) {
                customerName.setFld_farmer_id(strFarmerId);
            }
            else {
                customerName.setFld_farmer_id("0");
            }
        }
        else if (customerType.equals("Dealer")){
            // Dealers get an id only after a pick; no id is set here for retailers.
            if (strFarmerId != null && !strFarmerId.equals("")) {
                customerName.setFld_dealer_id(strFarmerId);
            }
        }

        if (addFarmerArrayList != null && addFarmerArrayList.size()>0) {
            for (MultipleAddFarmer i : addFarmerArrayList) {
                // The match is exact and case-sensitive on the untrimmed text: "Ram" and "ram" are
                // both kept, but a second "Ram" is rejected.
                if (i.getFld_name().equals(atvFarmerName.getText().toString())) {
                    Toast.makeText(getActivity(), "Record Already Exist.", Toast.LENGTH_LONG).show();
                    atvFarmerName.getText().clear();
                    etMobileno.getText().clear();
                    etAddress.getText().clear();
                    strFarmerId = "";
                    return;
                }
            }
            customerName.setFld_name(atvFarmerName.getText().toString());
            customerName.setFld_mobileno(etMobileno.getText().toString());
            // The address text, whether typed or built from a pick, is stored in the taluka field.
            customerName.setFld_taluka_name(etAddress.getText().toString());
            insertDataToRecylecrList(customerName);
        } else {
            // An empty or null list skips the duplicate check and adds the entry at once.
            customerName.setFld_name(atvFarmerName.getText().toString());
            customerName.setFld_mobileno(etMobileno.getText().toString());
            customerName.setFld_taluka_name(etAddress.getText().toString());
            insertDataToRecylecrList(customerName);
        }
    }
}
