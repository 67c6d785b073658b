/*
 * Lets the user search dealers on the server and add one to a working copy of the meeting's dealer
 * list, which goes back through FragmentCallback. setAgendaDetails has to run before onCreateView,
 * because init builds the search hint from that list. The text watcher, the dropdown listener and
 * the Add button share selectedDealer and the isatvDealerClick flag. Search text is debounced by a
 * Timer, and its task moves back to the UI thread before it touches views. The binding is nulled
 * in onDestroyView, and both the delayed search and onResponse test it first.
 */
package com.calrovik.making.fragment.marketing;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.databinding.CustomFarmerMeetingDialogBinding;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.DealerNameList;
import com.calrovik.utils.FragmentCallback;
import com.calrovik.utils.MyRetrofit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Picks the dealers who attend a farmer discussion meeting. FragmentFarmerDiscussionMeeting adds
 * it over itself with setCallback(this) and the dealers chosen so far (setAgendaDetails). The user
 * searches a dealer by name (getDealerNameList), picks one from the dropdown and taps Add: the dealer
 * joins the list, the meeting screen gets the whole list back through
 * setFarmerMeetingAgendaDetails(true, count, list) and this screen closes. Cancel closes it and
 * leaves the meeting's list as it was.
 */
public class FragmentFarmerDiscussionDealerName extends Fragment {

    /**
     * View binding of the form, set in onCreateView and nulled in onDestroyView; late callbacks
     * read null as "view gone".
     */
    CustomFarmerMeetingDialogBinding customFarmerMeetingDialogBinding;
    /**
     * Null when setCallback was never called; Add then only changes the local copy before closing.
     */
    FragmentCallback fragmentCallback;
    /**
     * A copy of the meeting's list, so Cancel leaves the meeting's own list untouched.
     */
    ArrayList<DealerNameList> dealerNameListArrayList = new ArrayList<>();
    /**
     * Matches from the latest search; a reply with results replaces this reference with the
     * server's list instead of filling it.
     */
    ArrayList<DealerNameList> dealerSearchArrayList = new ArrayList<>();
    /**
     * Rebuilt on each search that returns rows and null before the first one; the item listener
     * reads picks from it by position.
     */
    ArrayAdapter<DealerNameList> dealerNameArrayAdapter;
    /**
     * The dealer picked from the dropdown; typing clears it, and Add refuses to continue while it
     * is null.
     */
    DealerNameList selectedDealer;
    /**
     * Read from preferences in init and sent with every search; an empty string when no user is
     * stored.
     */
    String user_id = "";
    /**
     * False while the field is being filled from a dropdown pick, so that text does not start a new
     * search.
     */
    boolean isatvDealerClick = true;

    public FragmentFarmerDiscussionDealerName() {
    }

    /**
     * The screen that receives the chosen dealers.
     */
    public void setCallback(FragmentCallback fragmentCallback) {
        this.fragmentCallback = fragmentCallback;
    }

    /**
     * The dealers chosen before; a null list starts empty.
     */
    public void setAgendaDetails(ArrayList<DealerNameList> dealerNameListArrayList) {
        // new ArrayList copies only the references, so the DealerNameList objects themselves are
        // still shared with the caller.
        this.dealerNameListArrayList = dealerNameListArrayList != null
                ? new ArrayList<>(dealerNameListArrayList) : new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        customFarmerMeetingDialogBinding = CustomFarmerMeetingDialogBinding.inflate(inflater, container, false);
        View rootView = customFarmerMeetingDialogBinding.getRoot();
        // Added over the meeting form, so it paints its own background and keeps touches from
        // reaching the form underneath.
        rootView.setBackgroundColor(Color.WHITE);
        rootView.setClickable(true);
        init();
        return rootView;
    }

    private void init() {
        user_id = requireActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE).getString("user_id", "");
        // Runs after the binding exists, so the hint can list the dealers passed in through
        // setAgendaDetails.
        showAddedDealers();

        customFarmerMeetingDialogBinding.atvDealerSearch.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 500; // Milliseconds
            private Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing drops an earlier pick; the search runs once typing pauses for DELAY ms.
                final String strDealerSearch = s.toString().trim();
                if (isatvDealerClick) {
                    selectedDealer = null;
                }
                // A cancelled Timer cannot schedule again, so each change cancels the old one and
                // makes a new one. If "ram" is typed and the user then pauses, only the task for
                // the last change runs, 500 ms later.
                timer.cancel();
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The timer thread cannot touch views; when the fragment is detached,
                        // getActivity is null and the search is skipped.
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> {
                                // An empty trimmed text never searches, and a dropdown pick within
                                // the delay leaves the flag false, so the picked name does not
                                // start a new search.
                                if (strDealerSearch.length() > 0 && isatvDealerClick
                                        && customFarmerMeetingDialogBinding != null) {
                                    getDealerNameList(strDealerSearch);
                                }
                                // Reset on every run, so the next typed change can search again.
                                isatvDealerClick = true;
                            });
                    }
                }, DELAY);
            }
        });

        customFarmerMeetingDialogBinding.atvDealerSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isatvDealerClick = false;
                // Reads from the adapter of the latest search, the same list the dropdown shows.
                selectedDealer = dealerNameArrayAdapter.getItem(position);
                ClassGlobal.hideKeyboard(getActivity());
            }
        });

        customFarmerMeetingDialogBinding.btnAdd.setOnClickListener(v -> {
            if (selectedDealer == null) {
                Toast.makeText(getActivity(), "Please select dealer name from drop down.", Toast.LENGTH_SHORT).show();
                return;
            }
            // A dealer counts as a duplicate only when both id and name match. TextUtils.equals
            // treats two nulls as equal, so two dealers with null ids and the same name count as a
            // match.
            for (DealerNameList dealer : dealerNameListArrayList) {
                if (TextUtils.equals(dealer.getDealerId(), selectedDealer.getDealerId())
                        && TextUtils.equals(dealer.getDealerName(), selectedDealer.getDealerName())) {
                    Toast.makeText(getActivity(), "Dealer already added.", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            dealerNameListArrayList.add(selectedDealer);
            if (fragmentCallback != null) {
                // Hands back the count and this same list object, which now ends with the new
                // dealer.
                fragmentCallback.setFarmerMeetingAgendaDetails(true, dealerNameListArrayList.size(), dealerNameListArrayList);
            }
            ClassGlobal.hideKeyboard(getActivity());
            // Popping the back stack removes this screen and shows the meeting form again.
            requireActivity().getSupportFragmentManager().popBackStack();
        });

        customFarmerMeetingDialogBinding.btnCancel.setOnClickListener(v -> {
            ClassGlobal.hideKeyboard(getActivity());
            requireActivity().getSupportFragmentManager().popBackStack();
        });
    }

    /**
     * Names the dealers already added in the search field's hint.
     */
    private void showAddedDealers() {
        if (dealerNameListArrayList.isEmpty()) {
            customFarmerMeetingDialogBinding.atvDealerSearch.setHint("Search dealer name");
        } else {
            // Each dealer is joined using its toString text, for example two dealers give "Added:
            // A, B. Search dealer name".
            customFarmerMeetingDialogBinding.atvDealerSearch.setHint("Added: "
                    + TextUtils.join(", ", dealerNameListArrayList) + ". Search dealer name");
        }
    }

    /**
     * Server search for dealers whose name matches the typed text; the matches open as a dropdown.
     */
    private void getDealerNameList(String strSearchText) {
        // One modal, non-cancelable dialog per search; each reply path dismisses it.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        try {
            HashMap<String, String> data = new HashMap<>();
            data.put("user_id", user_id);
            data.put("searchText", strSearchText);
            // searchType is fixed, so this call only returns dealers.
            data.put("searchType", "Dealer");
            MyRetrofit.getRetrofitAPI().getDealerNameList(data).enqueue(new Callback<BaseRetroResponse<ArrayList<DealerNameList>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<DealerNameList>>> call, Response<BaseRetroResponse<ArrayList<DealerNameList>>> response) {
                    dialog.dismiss();
                    // The view was destroyed while the call was running, so the reply is dropped.
                    if (customFarmerMeetingDialogBinding == null) {
                        return;
                    }
                    // Empties the earlier matches, which the current adapter was built on, before
                    // the new reply is checked.
                    dealerSearchArrayList.clear();
                    // The dropdown only opens when status is true and at least one row came back;
                    // anything else shows a message.
                    if (response.body() != null && response.body().getStatus()
                            && response.body().getResult() != null && response.body().getResult().size() > 0) {
                        dealerSearchArrayList = response.body().getResult();
                        dealerNameArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, dealerSearchArrayList);
                        customFarmerMeetingDialogBinding.atvDealerSearch.setAdapter(dealerNameArrayAdapter);
                        customFarmerMeetingDialogBinding.atvDealerSearch.showDropDown();
                    } else {
                        String msg;
                        // The server's own message is used when it is not empty, otherwise the
                        // generic no-record text.
                        if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                            msg = response.body().getMessage();
                        else
                            msg = getResources().getString(R.string.noRecordFound);
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<DealerNameList>>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Reached when building or queueing the call throws; the dialog must still be closed
            // here.
            dialog.dismiss();
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so that queued callbacks see null and leave the views alone.
        customFarmerMeetingDialogBinding = null;
        super.onDestroyView();
    }
}
