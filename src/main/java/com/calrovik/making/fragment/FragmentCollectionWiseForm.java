/*
 * Fetches the logged-in user's payment collections from the server and lists them, with a receipt
 * popup for each row. init reads the user id from the "CalroVik" preferences, sets up the list and
 * calls getCollectionList only when the connection detector reports internet. The Retrofit
 * callback then replaces collectionArrayList and sets a new CollectionListAdapter on each answer.
 * The adapter's details button hands its row's CollectionList to showReceiptDialog, which shows
 * fields according to the payment mode. onResume and onPause pass the lifecycle on to
 * ClassGlobal's background hooks.
 */
package com.calrovik.making.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.databinding.CustomDialogCollectionReceiptBinding;
import com.calrovik.databinding.ListItemCollectionTargetAchievementBinding;
import com.calrovik.databinding.XmlDispatchUpdatedBinding;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.CollectionList;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.MyRetrofit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Collection history (drawer row trCollectionCollectionWiseForm, dashboard tile 25 "COLLECTION
 * DETAILS"): the payments the user collected through FragmentCollectionDetails, one row per
 * payment with dealer, date, mode, amount and approval status. A row's details button opens the
 * receipt popup with the cheque, bank, RTGS/NEFT and approval remark fields of that payment.
 * No layout of its own exists, so it shows the plain header-and-list layout xml_dispatch_updated.
 */
public class FragmentCollectionWiseForm extends Fragment {

    /**
     * Binding of the shared header-and-list layout; its recyclerView holds the collection rows.
     */
    XmlDispatchUpdatedBinding xmlDispatchUpdatedBinding;
    View rootview;
    Context mContext;
    ImageView ivFragmentHeader;
    TextView tvHeaderText;
    ClassConnectionDetector connectionDetector;
    CollectionListAdapter collectionListAdapter;
    /**
     * Starts empty and is replaced, not cleared, on each answer, so it is never left null.
     */
    ArrayList<CollectionList> collectionArrayList = new ArrayList<>();
    /**
     * Empty until init reads the stored id; it is sent as the userId field.
     */
    String strUserId = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        xmlDispatchUpdatedBinding = XmlDispatchUpdatedBinding.inflate(inflater, container, false);
        rootview = xmlDispatchUpdatedBinding.getRoot();
        ClassGlobal.getAppInfo(getActivity());
        // Kept for the preferences and for toasts shown from the callbacks.
        mContext = inflater.getContext();
        connectionDetector = new ClassConnectionDetector(mContext);
        init();
        return rootview;
    }

    private void init() {
        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Collection Details");
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header icon toggles the home screen's static drawer: it closes it when open
                // and opens it otherwise.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        // The id comes from the "CalroVik" preferences; when the key is absent, an empty id is
        // still sent.
        SharedPreferences prefs = mContext.getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        strUserId = prefs.getString("user_id", "");

        xmlDispatchUpdatedBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // When offline no request is made, so the list gets no adapter and stays blank.
        if (connectionDetector.isConnectingToInternet()) {
            getCollectionList();
        } else {
            Toast.makeText(getActivity(), "Please check internet connection.!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the user's payment collections and shows them; an empty or failed answer leaves an
     * empty list and a toast.
     */
    private void getCollectionList() {
        // The dialog cannot be cancelled. Each path after it (onResponse, onFailure and the catch
        // below) dismisses it.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            Map<String, String> map = new HashMap<>();
            // The request carries the user id as its only form field.
            map.put("userId", strUserId);
            MyRetrofit.getRetrofitAPI().getCollectionList(map).enqueue(new Callback<BaseRetroResponse<ArrayList<CollectionList>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<CollectionList>>> call, Response<BaseRetroResponse<ArrayList<CollectionList>>> response) {
                    dialog.dismiss();
                    try {
                        // Starting from a fresh empty list lets a false status, a null body or a
                        // null result all fall through to the no-records case.
                        collectionArrayList = new ArrayList<>();
                        if (response.body() != null && response.body().getStatus() && response.body().getResult() != null) {
                            collectionArrayList = response.body().getResult();
                        }
                        // Even with no records the adapter below is still set, so rows from an
                        // earlier answer are cleared.
                        if (collectionArrayList.size() == 0) {
                            Toast.makeText(getActivity(), "Record Not Found.!", Toast.LENGTH_SHORT).show();
                        }
                        // A new adapter is built for each answer instead of notifying the old one.
                        collectionListAdapter = new CollectionListAdapter(collectionArrayList);
                        xmlDispatchUpdatedBinding.recyclerView.setAdapter(collectionListAdapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception while reading the answer shows the generic error message.
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<CollectionList>>> call, Throwable t) {
                    dialog.dismiss();
                    // Network or conversion failures show the same generic error as a bad answer.
                    Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while the call is built or enqueued.
            dialog.dismiss();
            e.printStackTrace();
            Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the receipt of one payment. Only the rows that belong to its payment mode are shown:
     * cheque number, date and banks for a cheque, the RTGS or NEFT number for those modes; the
     * approval remark shows once the payment has one.
     */
    private void showReceiptDialog(CollectionList collection) {
        // A new dialog is built for each tap and is not kept once it closes.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        CustomDialogCollectionReceiptBinding receiptBinding = CustomDialogCollectionReceiptBinding.inflate(getLayoutInflater());
        dialog.setContentView(receiptBinding.getRoot());
        dialog.setCancelable(true);

        receiptBinding.tvSalesReturnNo.setText(collection.getFld_outlet_name());
        receiptBinding.tvPaymentMode.setText(collection.getFld_pc_payment_mode());
        receiptBinding.tvPaymentDate.setText(collection.getFld_pc_payment_date());
        receiptBinding.tvPaymentAmount.setText(collection.getFld_pc_payment_amount());

        // A null mode becomes "" so the comparisons can run. Then, as for any other mode such as
        // "Cash", none of the three mode rows show.
        String paymentMode = collection.getFld_pc_payment_mode() != null ? collection.getFld_pc_payment_mode() : "";
        // Case is ignored, so "cheque" and "CHEQUE" both show the cheque rows.
        receiptBinding.llCheque.setVisibility(paymentMode.equalsIgnoreCase("Cheque") ? View.VISIBLE : View.GONE);
        receiptBinding.llRTGSNo.setVisibility(paymentMode.equalsIgnoreCase("RTGS") ? View.VISIBLE : View.GONE);
        receiptBinding.llNEFTNo.setVisibility(paymentMode.equalsIgnoreCase("NEFT") ? View.VISIBLE : View.GONE);
        // Every field is filled whatever the mode; only the rows' visibility differs.
        receiptBinding.tvChequeNo.setText(collection.getFld_pc_cheque_no());
        receiptBinding.tvChequeDate.setText(collection.getFld_pc_cheque_date());
        receiptBinding.tvBankName.setText(collection.getFld_pc_bank_name());
        receiptBinding.tvBranchName.setText(collection.getFld_pc_branch_name());
        receiptBinding.tvDepositBankName.setText(collection.getFld_pc_deposit_bank_name());
        receiptBinding.tvRtgsNo.setText(collection.getFld_pc_rtgs_no());
        receiptBinding.tvNEFTNo.setText(collection.getFld_pc_neft_no());

        String remark = collection.getFld_approve_remark();
        // A remark that is null, empty or only whitespace hides the remark row.
        if (remark != null && !remark.trim().isEmpty()) {
            receiptBinding.llRemark.setVisibility(View.VISIBLE);
            receiptBinding.tvRemark.setText(remark);
        } else {
            receiptBinding.llRemark.setVisibility(View.GONE);
        }

        receiptBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The window's attributes are copied and widened to full width with height fitting the
        // content, then applied after show().
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }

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

    /**
     * One payment per row: dealer, payment date, mode, amount and status, with a button for the
     * receipt popup.
     */
    public class CollectionListAdapter extends RecyclerView.Adapter<CollectionListAdapter.CollectionHolder> {

        /**
         * Holds the list reference passed in; the fragment swaps in a new adapter rather than
         * changing this list.
         */
        ArrayList<CollectionList> collectionLists;

        private CollectionListAdapter(ArrayList<CollectionList> collectionLists) {
            this.collectionLists = collectionLists;
        }

        @NonNull
        @Override
        public CollectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each holder inflates its own row binding into the parent without attaching it.
            return new CollectionHolder(ListItemCollectionTargetAchievementBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CollectionHolder holder, int position) {
            final CollectionList collection = collectionLists.get(position);
            ListItemCollectionTargetAchievementBinding binding = holder.binding;

            binding.tvdealerName.setText(collection.getFld_outlet_name());
            binding.tvCollectionDate.setText(collection.getFld_pc_payment_date());
            binding.tvPaymentMode.setText(collection.getFld_pc_payment_mode());
            binding.tvCollectionAmount.setText(collection.getFld_pc_payment_amount());

            // Status "0" pending, "1" approved, "2" rejected, as in the other approval lists. A
            // missing status is shown as pending.
            String status = collection.getFld_status() != null ? collection.getFld_status() : "0";
            // "3", or any other value besides "1" and "2", also shows Pending with the yellow
            // marker.
            if (status.equals("1")) {
                binding.tvCollectionStatus.setText("Approved");
                binding.ivStatus.setBackgroundResource(R.drawable.circular_shape_green);
            } else if (status.equals("2")) {
                binding.tvCollectionStatus.setText("Rejected");
                binding.ivStatus.setBackgroundResource(R.drawable.circular_shape_red);
            } else {
                binding.tvCollectionStatus.setText("Pending");
                binding.ivStatus.setBackgroundResource(R.drawable.circular_shape_yellow);
            }

            // The listener is set again on each bind, so a recycled row opens the receipt of the
            // payment it now shows.
            binding.btnCollectionDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showReceiptDialog(collection);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return collectionLists != null ? collectionLists.size() : 0;
        }

        public class CollectionHolder extends RecyclerView.ViewHolder {
            /**
             * The row binding is kept, so onBindViewHolder reaches the views without findViewById.
             */
            ListItemCollectionTargetAchievementBinding binding;

            private CollectionHolder(ListItemCollectionTargetAchievementBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
