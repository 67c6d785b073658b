/*
 * Loads the signed-in user's pending in-punch records from the server into a list and reloads them
 * as the user types in a search box. onCreateView reads the user id from shared preferences, calls
 * init, and makes the header icon toggle the home drawer. init wires the views and the search
 * watcher, then makes the first request. Typed text passes a short Timer on a background thread
 * and then a two-second Handler post on the main thread before getInpunchStatus sends it. A
 * successful reply refills a static list that both the adapter and filter read.
 */
package com.calrovik.making.fragment.reports;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.R;
import com.calrovik.adapters.InpunchPendingAdapter;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.InpunchPendingModel;
import com.calrovik.utils.MyRetrofit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentInpunchPending extends Fragment {

    View rootview;
    TextView tvHeaderText, tvInoutCount;
    ImageView ivFragmentHeader;
    RecyclerView recyclerView;
    SharedPreferences prefss;
    String userId;
    EditText editTextSearch;
    String searchText;
    /**
     * Static, so its rows outlive this fragment instance and are shared by every instance. Each
     * successful reply clears and refills it rather than assigning a new list, and the search rule
     * reads its size.
     */
    public static ArrayList<InpunchPendingModel> inpunchPendingModelArrayList = new ArrayList<>();
    InpunchPendingAdapter adapter;
    /**
     * Set when a search of three or more characters is queued and cleared when an empty-box fetch
     * is queued. While it is true, afterTextChanged still acts on an empty box, so clearing the
     * text after a search fetches the unfiltered list again.
     */
    boolean isAutoCompleteTextSearched = false;
    /**
     * Bound to the main looper, so its delayed fetches run on the UI thread. Each post first
     * removes all of its callbacks, so it holds at most one queued fetch.
     */
    private final Handler searchHandler = new Handler(Looper.getMainLooper());
    /**
     * Reused by filter: it is cleared and refilled on each call, so the adapter receives the same
     * list object every time.
     */
    ArrayList<InpunchPendingModel> filteredList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_inpunch_pending, container, false);
        // The cast requires the host activity to be an AppCompatActivity.
        ActionBar supportActionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }

        prefss = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        // With no stored id the default is an empty string, and that string is still sent as
        // user_id on every request.
        userId = prefss.getString("user_id", "");
        // init must run after userId is read, because it ends with the first request, which
        // carries userId.
        init();

        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        // A view keeps a single click listener, so this one replaces the one set in init. Either
        // way, a tap closes the static home drawer when it is open on the left and opens it
        // otherwise.
        ivFragmentHeader.setOnClickListener(view -> {
            if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                ActHome.drawer.closeDrawer(Gravity.LEFT);
            } else {
                ActHome.drawer.openDrawer(Gravity.LEFT);
            }
        });

        return rootview;
    }

    /**
     * Reads rootview, so it can run only after inflation in onCreateView.
     */
    private void init() {
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Today In-Punch Pending");
        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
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

        recyclerView = rootview.findViewById(R.id.rv_Inpunchpending);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        editTextSearch = rootview.findViewById(R.id.editTextSearch);
        editTextSearch.addTextChangedListener(new TextWatcher() {
            // Each keystroke cancels the pending Timer, so typing with gaps under 50 ms schedules
            // only one task for the whole burst.
            private final long DELAY = 50;
            private Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (editable != null && editable.length() > 0 || isAutoCompleteTextSearched) {
                    try {
                        // The text is read and trimmed at this keystroke, and the scheduled task
                        // uses that value. For example, "  ab " becomes "ab", which at two
                        // characters queues nothing.
                        final String strSearchText = editTextSearch.getText().toString().trim();
                        // Restart the debounce timer on every change
                        timer.cancel();
                        // A cancelled Timer cannot schedule again, so a fresh one replaces it.
                        timer = new Timer();
                        timer.schedule(
                                new TimerTask() {
                                    @Override
                                    public void run() {
                                        try {
                                            // TimerTask runs on the timer's background thread;
                                            // views need the main thread, so the work is handed
                                            // back to it.
                                            getActivity().runOnUiThread(new Runnable() {
                                                public void run() {
                                                    // Searches need more than two characters (e.g.
                                                    // "abc") and an already loaded list; one or two
                                                    // characters do nothing. An empty box sends "" to
                                                    // fetch everything. A later firing withdraws the
                                                    // 2000 ms call still pending, so only the last
                                                    // text is sent.
                                                    if (strSearchText
                                                            .length() > 2 && inpunchPendingModelArrayList.size() != 0) {
                                                        isAutoCompleteTextSearched = true;
                                                        searchHandler.removeCallbacksAndMessages(null);
                                                        searchHandler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                getInpunchStatus(strSearchText);
                                                            }
                                                        }, 2000);
                                                    } else if (strSearchText.length() == 0) {
                                                        isAutoCompleteTextSearched = false;
                                                        searchHandler.removeCallbacksAndMessages(null);
                                                        searchHandler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                getInpunchStatus(strSearchText);
                                                            }
                                                        }, 2000);
                                                    }
                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                },
                                DELAY);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

        // Asks for the list with empty search text before any typing.
        getInpunchStatus("");
    }


    /**
     * Shows a non-cancellable progress dialog and posts user_id and searchText asynchronously
     * through Retrofit. Both callbacks dismiss the dialog first, so it closes whatever the reply
     * is. A body whose status is true replaces the shared rows; a null body or a false status
     * clears the search box and shows a no-record toast.
     */
    private void getInpunchStatus(String searchText) {
        final ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", userId);
            params.put("searchText", searchText);
            MyRetrofit.getRetrofitAPI().getPendingInpunchStatus(params).enqueue(new Callback<BaseRetroResponse<ArrayList<InpunchPendingModel>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<InpunchPendingModel>>> call, Response<BaseRetroResponse<ArrayList<InpunchPendingModel>>> response) {
                    dialog.dismiss();
                    // The reply can arrive after the fragment has left its activity. Returning
                    // here keeps the list and toasts from touching a detached fragment.
                    if (getActivity() == null) {
                        return;
                    }
                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            // Clearing and refilling keeps the same static list object, so the
                            // adapter built below and filter both see the new rows.
                            inpunchPendingModelArrayList.clear();
                            inpunchPendingModelArrayList.addAll(response.body().getResult());

                            // A new adapter is built over the refilled list on each successful
                            // load, and the layout manager is set again before the adapter is
                            // attached.
                            adapter = new InpunchPendingAdapter(getContext(), inpunchPendingModelArrayList);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            // Clearing the box fires afterTextChanged. If a search had set the
                            // flag, this queues a fetch with "" two seconds later; otherwise
                            // nothing is queued.
                            editTextSearch.setText("");
                            Toast.makeText(getActivity(), "No Record found.!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Any exception thrown while handling the body ends here. The dialog is
                        // already dismissed at this point, and the user sees the generic error
                        // toast.
                        dialog.dismiss();
                        Toast.makeText(requireContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<InpunchPendingModel>>> call, Throwable t) {
                    dialog.dismiss();
                    if (getActivity() == null) {
                        return;
                    }
                    // A network or conversion failure shows the generic error text and leaves the
                    // current rows in place.
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            // Covers exceptions raised while building or enqueuing the call, so the dialog does
            // not stay open when no callback will follow.
            dialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Narrows the loaded rows locally without a server call. Empty text keeps every row, because
     * every string contains "". The subset reaches the view only when an adapter exists, which is
     * after the first successful load.
     */
    private void filter(String text) {

//        List to store filtered items
        filteredList.clear();

//        Check to see if text exists in the name or mobile number
        for (InpunchPendingModel obj : inpunchPendingModelArrayList) {
            // Both sides are lowercased, so typing "ABC" keeps a row whose name contains "abc",
            // and typing "98" keeps any row whose mobile number contains those digits.
            if (obj.getFldAdmName().toLowerCase().contains(text.toLowerCase()) || obj.getFldMobileNo().toLowerCase().contains(text.toLowerCase())) {
//                Adding the items that have the corresponding text to the filtered list
                filteredList.add(obj);
            }
        }
        if (adapter != null) {
            adapter.filter(filteredList);
        }
    }

    @Override
    public void onDestroyView() {
        // A search still waiting out its two seconds is dropped with the screen.
        searchHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
