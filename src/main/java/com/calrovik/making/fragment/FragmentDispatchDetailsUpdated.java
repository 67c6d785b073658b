/*
 * Shows the product lines of one order's dispatch. Each row gives the product name, ordered
 * quantity, actually dispatched quantity, a remaining quantity computed as their difference, and a
 * remark. As in the dispatch history screen, the list must be injected through
 * getDispatchDetailsUpdated before onCreateView runs, since init gives that reference to the
 * adapter. The header icon toggles the home activity's left drawer, and rows have no click
 * actions.
 */
package com.calrovik.making.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.DispatchDetailListUpdated;
import com.calrovik.utils.ClassConnectionDetector;

import java.util.ArrayList;

public class FragmentDispatchDetailsUpdated extends Fragment {
    View rootview;
    Context mContext;

    RecyclerView dispatchDetailsRecyclerview;
    DispatchAdapter dispatchAdapter;
    ArrayList<DispatchDetailListUpdated> dispatchDetailListArrayList;
    ClassConnectionDetector cd;
    ImageView ivFragmentHeader;
    TextView tvHeaderText;
    CardView cvsearchFilter;

    /**
     * Only keeps the reference. Calling it after the view exists does not refresh the adapter,
     * which already holds the earlier list.
     */
    public void getDispatchDetailsUpdated(ArrayList<DispatchDetailListUpdated> dispatchDetailListArrayList) {
        this.dispatchDetailListArrayList = dispatchDetailListArrayList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_dispatch_details_updated, container, false);
        mContext = inflater.getContext();
        init();
        return rootview;
    }

    private void init() {
        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        // The header title is set in code here rather than taken from the layout.
        tvHeaderText.setText("Order Dispatch Details");
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });
        dispatchDetailsRecyclerview = rootview.findViewById(R.id.recyclerView);
        // The adapter shares this list object, and a null list shows as an empty screen through
        // getItemCount.
        dispatchAdapter = new DispatchAdapter(mContext, dispatchDetailListArrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        dispatchDetailsRecyclerview.setLayoutManager(linearLayoutManager);
        dispatchDetailsRecyclerview.setAdapter(dispatchAdapter);
        dispatchAdapter.notifyDataSetChanged();
    }

    /**
     * Non-static inner class, so its bind code can call the enclosing fragment's
     * calculateDispatchPendingQty.
     */
    public class DispatchAdapter extends RecyclerView.Adapter<DispatchAdapter.DispatchClass> {

        Context context;
        ArrayList<DispatchDetailListUpdated> dispatchDetailListArrayList;

        public DispatchAdapter(Context context, ArrayList<DispatchDetailListUpdated> dispatchDetailListArrayList ) {
            this.context = context;
            this.dispatchDetailListArrayList = dispatchDetailListArrayList;

        }

        @NonNull
        @Override
        public DispatchClass onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(context).inflate(R.layout.list_item_dispatch_details_updated, viewGroup, false);
            return new DispatchAdapter.DispatchClass(v);
        }

        @Override
        public void onBindViewHolder(@NonNull final DispatchClass holder, int position) {

            holder.tvProductName.setText(dispatchDetailListArrayList.get(position).getFld_product_name());
            holder.tvProductQty.setText(String.valueOf(dispatchDetailListArrayList.get(position).getFld_product_qty()));
            holder.tvDispatchQty.setText(String.valueOf(dispatchDetailListArrayList.get(position).getFld_actual_dispatch_qty()));
            // Remaining is ordered minus actually dispatched, e.g. 50 ordered and 35 dispatched
            // shows 15. Over-dispatch shows a negative number because nothing clamps it.
            int pendingQty = calculateDispatchPendingQty(dispatchDetailListArrayList.get(position).getFld_product_qty(),dispatchDetailListArrayList.get(position).getFld_actual_dispatch_qty());
            holder.tvRemainingQty.setText(String.valueOf(pendingQty));
            holder.tvRemark.setText(dispatchDetailListArrayList.get(position).getFld_remark());
        }

        @Override
        public int getItemCount() {
            // Returns zero for a null list so the list can be attached before any data is set.
            return dispatchDetailListArrayList != null ? dispatchDetailListArrayList.size() : 0;
        }

        /**
         * Caches the five row text views once per inflated row so onBindViewHolder only sets their
         * text.
         */
        public class DispatchClass extends RecyclerView.ViewHolder {
            TextView tvProductName, tvProductQty, tvDispatchQty, tvRemainingQty, tvRemark;

            public DispatchClass(@NonNull View itemView) {
                super(itemView);
                tvProductName = itemView.findViewById(R.id.tvProductName);
                tvProductQty = itemView.findViewById(R.id.tvProductQty);
                tvDispatchQty = itemView.findViewById(R.id.tvDispatchQty);
                tvRemainingQty = itemView.findViewById(R.id.tvRemainingQty);
                tvRemark = itemView.findViewById(R.id.tvRemark);
            }
        }
    }

    /**
     * Plain subtraction with no bounds check. It is reached only from the adapter's bind step
     * above.
     */
    private int calculateDispatchPendingQty(int fld_total_qty, int fld_total_dispatch_qty) {
        return fld_total_qty - fld_total_dispatch_qty;
    }
}
