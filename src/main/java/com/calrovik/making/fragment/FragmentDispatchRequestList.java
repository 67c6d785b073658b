/*
 * Serves two screens from one class, chosen by whether setDispatches ran before onCreateView. With
 * no dispatch list, init reads the stored user id, checks the connection and starts an
 * asynchronous load. The response callback fills a DispatchRequestAdapter. With a list, init hands
 * it straight to a DispatchAdapter and loads nothing. Both adapters are inner classes: they use
 * the fragment's mContext for toasts, and the request adapter uses parseQty and formatQty for its
 * figures. Their detail buttons add a new fragment over this one in content_frame and push it on
 * the back stack.
 */
package com.calrovik.making.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.databinding.ListItemDispatchBinding;
import com.calrovik.databinding.ListItemDispatchListBinding;
import com.calrovik.databinding.XmlDispatchDetailsBinding;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.Dispatch;
import com.calrovik.model.DispatchRequest;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.MyRetrofit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dispatch request history (admin drawer row tr_dispatchRequestHistory): the dispatch requests
 * made through FragmentDispatchRequest, one row per request with its number, date, status and
 * requested, dispatched and pending quantities. A request's details button opens a second
 * instance of this screen that lists the dispatches made against it (see setDispatches); a
 * dispatch's details button opens its product lines in FragmentDispatchProductDetails.
 */
public class FragmentDispatchRequestList extends Fragment {

    /**
     * Set in onCreateView. init and the response callback both reach the RecyclerView through it,
     * so neither may run before the view is inflated.
     */
    XmlDispatchDetailsBinding xmlDispatchDetailsBinding;
    View rootview;
    Context mContext;
    ImageView ivFragmentHeader;
    TextView tvHeaderText;
    ClassConnectionDetector connectionDetector;
    /**
     * Replaced whole by each answer rather than appended to. It starts empty so the field never
     * holds null before the first response.
     */
    ArrayList<DispatchRequest> dispatchRequestArrayList = new ArrayList<>();
    /**
     * The dispatches of one request, set by setDispatches; null on the request list itself.
     */
    ArrayList<Dispatch> dispatchArrayList;
    /**
     * Filled from the "user_id" preference only in request-list mode. A missing preference leaves
     * it empty, and that empty value is still sent as userId.
     */
    String strUserId = "";

    /**
     * Turns this instance into the dispatch list of one request. Call it before the fragment is
     * shown; the list is shown as given and nothing is loaded.
     */
    public void setDispatches(ArrayList<Dispatch> dispatchArrayList) {
        this.dispatchArrayList = dispatchArrayList;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        xmlDispatchDetailsBinding = XmlDispatchDetailsBinding.inflate(inflater, container, false);
        rootview = xmlDispatchDetailsBinding.getRoot();
        ClassGlobal.getAppInfo(getActivity());
        // This context backs the connection check, the preference read and the toasts raised from
        // the failure callback and from both adapters' buttons.
        mContext = inflater.getContext();
        connectionDetector = new ClassConnectionDetector(mContext);
        // init reads rootview, mContext and connectionDetector, so it must come after the
        // assignments above.
        init();
        return rootview;
    }

    private void init() {
        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        // The mode is already fixed here, so a list given to setDispatches after the view is
        // created would not change the title or the adapter.
        tvHeaderText.setText(dispatchArrayList == null ? "Dispatch Request History" : "Dispatch Request Details");
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header image toggles the host activity's static drawer on the left edge: it
                // closes the drawer if open and opens it otherwise.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        // The layout manager is set in both modes, before either adapter is attached.
        xmlDispatchDetailsBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Dispatch mode. For example, a request row with two dispatches opens an instance here
        // that shows two rows. The return skips the preference read and the network call.
        if (dispatchArrayList != null) {
            xmlDispatchDetailsBinding.recyclerView.setAdapter(new DispatchAdapter(dispatchArrayList));
            return;
        }

        SharedPreferences prefs = mContext.getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        strUserId = prefs.getString("user_id", "");

        // With no connection, no adapter is set and nothing retries, so the list stays blank.
        if (connectionDetector.isConnectingToInternet()) {
            getDispatchRequestList();
        } else {
            Toast.makeText(getActivity(), "Please check internet connection.!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the dispatch requests with their dispatches and shows them; an empty or failed answer
     * leaves an empty list and a toast.
     */
    private void getDispatchRequestList() {
        // The dialog cannot be cancelled by the user. It is dismissed on every path: in the
        // response callback, in the failure callback and in the catch below.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            Map<String, String> map = new HashMap<>();
            map.put("userId", strUserId);
            MyRetrofit.getRetrofitAPI().getDispatchRequestDetails(map).enqueue(new Callback<BaseRetroResponse<ArrayList<DispatchRequest>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<DispatchRequest>>> call, Response<BaseRetroResponse<ArrayList<DispatchRequest>>> response) {
                    dialog.dismiss();
                    try {
                        // Reset first so that a null body, a false status and a null result all
                        // end in the same empty list and the "Record Not Found" toast.
                        dispatchRequestArrayList = new ArrayList<>();
                        if (response.body() != null && response.body().getStatus() && response.body().getResult() != null) {
                            dispatchRequestArrayList = response.body().getResult();
                        }
                        if (dispatchRequestArrayList.size() == 0) {
                            Toast.makeText(getActivity(), "Record Not Found.!", Toast.LENGTH_SHORT).show();
                        }
                        // The adapter is set even when the list is empty, replacing any adapter
                        // set before.
                        xmlDispatchDetailsBinding.recyclerView.setAdapter(new DispatchRequestAdapter(dispatchRequestArrayList));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<DispatchRequest>>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
            Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads a quantity sent as text; empty or unreadable text counts as 0.
     */
    private double parseQty(String qty) {
        try {
            // Surrounding spaces are trimmed, so " 12.5 " gives 12.5. A null argument throws
            // inside the try and also yields 0, although callers here pass "" for null.
            return Double.parseDouble(qty.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Shows a quantity without a trailing ".0" when it is whole.
     */
    private String formatQty(double qty) {
        // 12.0 equals its floor, so it is cast to long and shown as "12". 7.5 differs from its
        // floor 7.0, so it goes through ClassGlobal.round with 2 places. A negative whole value
        // such as -2.0 shows as "-2".
        return qty == Math.floor(qty) ? String.valueOf((long) qty) : String.valueOf(ClassGlobal.round(qty, 2));
    }

    @Override
    public void onResume() {
        // Runs on every resume in both modes, before the superclass call.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        // Runs on every pause in both modes, before the superclass call.
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }

    /**
     * One request per row: number, date, status badge, requested quantity, the quantity dispatched
     * so far (sum of its dispatches) and the pending rest, with a button for its dispatches.
     */
    public class DispatchRequestAdapter extends RecyclerView.Adapter<DispatchRequestAdapter.DispatchRequestHolder> {

        /**
         * Holds the list reference it is given. getItemCount treats a null list as zero rows.
         */
        ArrayList<DispatchRequest> dispatchRequests;

        private DispatchRequestAdapter(ArrayList<DispatchRequest> dispatchRequests) {
            this.dispatchRequests = dispatchRequests;
        }

        @NonNull
        @Override
        public DispatchRequestHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DispatchRequestHolder(ListItemDispatchListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DispatchRequestHolder holder, int position) {
            // Final because the click listener below captures this request.
            final DispatchRequest dispatchRequest = dispatchRequests.get(position);
            ListItemDispatchListBinding binding = holder.binding;

            binding.tvOrderNo.setText(dispatchRequest.getFldDispatchRequestNo());
            binding.tvOrderDate.setText(dispatchRequest.getFldDispatchRequestDate());
            // A request names no outlet.
            binding.llOrderFor.setVisibility(View.GONE);

            // The status ids are the order ones: 0 pending, 1 approved, 2 partial dispatch,
            // 3 cancelled, 5 dispatched. A missing status is shown as pending.
            String status = dispatchRequest.getFldStatus() != null ? dispatchRequest.getFldStatus() : "0";
            if (status.equals("1")) {
                binding.tvOrderStatus.setText("Approved");
                binding.ivStatus.setBackgroundResource(R.drawable.circular_shape_green);
            } else if (status.equals("2")) {
                binding.tvOrderStatus.setText("Partial Dispatch");
                binding.ivStatus.setBackgroundResource(R.drawable.circular_shape_brown);
            } else if (status.equals("3")) {
                binding.tvOrderStatus.setText("Cancelled");
                binding.ivStatus.setBackgroundResource(R.drawable.circular_shape_red);
            } else if (status.equals("5")) {
                binding.tvOrderStatus.setText("Dispatch");
                binding.ivStatus.setBackgroundResource(R.drawable.circular_shape_blue);
            } else {
                binding.tvOrderStatus.setText("Pending");
                binding.ivStatus.setBackgroundResource(R.drawable.circular_shape_yellow);
            }

            // A null total is turned into "" and so reads as 0.
            double totalQty = parseQty(dispatchRequest.getFldTotalQty() != null ? dispatchRequest.getFldTotalQty() : "");
            double dispatchQty = 0;
            // Dispatched is the sum of fldTotalDispatchQty over all of the request's dispatches.
            // For example, requested "100" with dispatches "40" and "25.5" gives 65.5 dispatched
            // and 34.5 pending before formatting. With no dispatch list, dispatched stays 0 and
            // pending equals requested.
            if (dispatchRequest.getDispatch() != null) {
                for (Dispatch dispatch : dispatchRequest.getDispatch()) {
                    dispatchQty = dispatchQty + parseQty(dispatch.getFldTotalDispatchQty() != null ? dispatch.getFldTotalDispatchQty() : "");
                }
            }
            binding.tvProductQty.setText(formatQty(totalQty));
            // In this row layout, tvTotalReturnQty and tvPendingCaseQty carry the dispatched and
            // pending figures.
            binding.tvTotalReturnQty.setText(formatQty(dispatchQty));
            binding.tvPendingCaseQty.setText(formatQty(totalQty - dispatchQty));

            binding.btnSalesReturnDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a request with at least one dispatch opens the details. The new
                    // instance gets this request's dispatch list through setDispatches before it
                    // is committed, so it shows the list without loading.
                    if (dispatchRequest.getDispatch() != null && dispatchRequest.getDispatch().size() > 0) {
                        FragmentDispatchRequestList fragmentDispatches = new FragmentDispatchRequestList();
                        fragmentDispatches.setDispatches(dispatchRequest.getDispatch());
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        // add, not replace, keeps this list under the new one in content_frame.
                        // addToBackStack lets Back pop the details and reveal it again.
                        transaction.add(R.id.content_frame, fragmentDispatches, "NewFragmentTag");
                        transaction.addToBackStack(null);
                        transaction.commit();
                    } else {
                        Toast.makeText(mContext, "Dispatch Details Not Available", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns zero rows for a null list.
            return dispatchRequests != null ? dispatchRequests.size() : 0;
        }

        public class DispatchRequestHolder extends RecyclerView.ViewHolder {
            ListItemDispatchListBinding binding;

            private DispatchRequestHolder(ListItemDispatchListBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * One dispatch of a request per row: dispatch number, date, time and quantity, with a button
     * for its product lines.
     */
    public class DispatchAdapter extends RecyclerView.Adapter<DispatchAdapter.DispatchHolder> {

        ArrayList<Dispatch> dispatches;

        private DispatchAdapter(ArrayList<Dispatch> dispatches) {
            this.dispatches = dispatches;
        }

        @NonNull
        @Override
        public DispatchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DispatchHolder(ListItemDispatchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DispatchHolder holder, int position) {
            // Final because the click listener below captures this dispatch.
            final Dispatch dispatch = dispatches.get(position);
            ListItemDispatchBinding binding = holder.binding;

            // tvProductname carries the dispatch number in this layout.
            binding.tvProductname.setText(dispatch.getFldDispatchNo());
            binding.tvDispatchDate.setText(dispatch.getFldDispatchDate());
            binding.tvDispatchTime.setText(dispatch.getFldDispatchTime());
            // The quantity is shown as sent, without parseQty or formatQty, so a text such as
            // "12.0" is not shortened as it would be on the request rows.
            binding.tvProductQty.setText(dispatch.getFldTotalDispatchQty());

            binding.btnSalesReturnDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a dispatch with at least one product line opens
                    // FragmentDispatchProductDetails. The lines are passed through its
                    // getDispatchDetails method before the transaction is committed.
                    if (dispatch.getDispatchDetails() != null && dispatch.getDispatchDetails().size() > 0) {
                        FragmentDispatchProductDetails fragmentDispatchProductDetails = new FragmentDispatchProductDetails();
                        fragmentDispatchProductDetails.getDispatchDetails(dispatch.getDispatchDetails());
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        // Added over this list with the same tag and back-stack handling as the
                        // request rows use, so Back returns to this dispatch list.
                        transaction.add(R.id.content_frame, fragmentDispatchProductDetails, "NewFragmentTag");
                        transaction.addToBackStack(null);
                        transaction.commit();
                    } else {
                        Toast.makeText(mContext, "Dispatch Details Not Available", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns zero rows for a null list.
            return dispatches != null ? dispatches.size() : 0;
        }

        public class DispatchHolder extends RecyclerView.ViewHolder {
            ListItemDispatchBinding binding;

            private DispatchHolder(ListItemDispatchBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
