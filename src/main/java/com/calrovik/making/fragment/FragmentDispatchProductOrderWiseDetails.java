/*
 * Shows order-wise dispatch rows for a list of DispatchDetailList objects that the caller supplies
 * before the view is created. onCreateView inflates the layout and keeps the inflater's context,
 * then init titles the header, wires the header icon to toggle ActHome's left drawer and attaches
 * a vertical list backed by DispatchAdapter. The adapter keeps the list reference the fragment
 * held when init ran, so the list must be set through getDispatchDetails first; a null list shows
 * no rows. Each row shows product name, ordered, dispatched and pending quantities, remark, weight
 * and lot number.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.DispatchDetailList;
import com.calrovik.utils.ClassConnectionDetector;

import java.util.ArrayList;

public class FragmentDispatchProductOrderWiseDetails extends Fragment {
    View rootview;
    Context mContext;
    ClassConnectionDetector connectionDetector;
    RecyclerView dispatchDetailsRecyclerview;
    DispatchAdapter dispatchAdapter;
    /**
     * The fragment and its adapter share this one list object; it is null until getDispatchDetails
     * is called.
     */
    ArrayList<DispatchDetailList>dispatchDetailListArrayList;
    ImageView ivFragmentHeader;
    TextView tvHeaderText;

    public FragmentDispatchProductOrderWiseDetails() {
    }

    /**
     * Only stores the reference; it must run before onCreateView, because afterwards the adapter
     * keeps the old reference and this call no longer reaches it.
     */
    public void getDispatchDetails(ArrayList<DispatchDetailList>dispatchDetailListArrayList) {
        this.dispatchDetailListArrayList = dispatchDetailListArrayList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.xml_dispatch_updated, container, false);
        ClassGlobal.getAppInfo(getActivity());
        // init passes this context to the adapter for inflating rows, so it has to be set before
        // init is called.
        mContext = inflater.getContext();
        init();
        return rootview;
    }

    private void init() {
        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Dispatch History Details");
        // Relies on ActHome's static drawer field being set by the host activity before the icon
        // is tapped.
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
        // Built from the current list reference; if getDispatchDetails has not been called yet,
        // that reference is null and getItemCount returns 0.
        dispatchAdapter = new DispatchAdapter(mContext,dispatchDetailListArrayList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        dispatchDetailsRecyclerview.setLayoutManager(layoutManager);
        dispatchDetailsRecyclerview.setAdapter(dispatchAdapter);
        dispatchAdapter.notifyDataSetChanged();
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

    public class DispatchAdapter extends RecyclerView.Adapter<DispatchAdapter.DispatchClass> {
        Context context;
        ArrayList<DispatchDetailList> dispatchDetailListArrayList;

        public DispatchAdapter(Context context, ArrayList<DispatchDetailList> dispatchDetailListArrayList) {
            this.context = context;
            this.dispatchDetailListArrayList = dispatchDetailListArrayList;
        }

        @Override
        public DispatchClass onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_dispatch_product_details, viewGroup, false);
            return new DispatchClass(view);
        }
        @Override
        public void onBindViewHolder(final DispatchClass holder, final int position) {
            holder.tvProductName.setText(dispatchDetailListArrayList.get(position).getFld_product_name());
            // String.valueOf keeps the int from being read as a string resource id by
            // TextView.setText.
            holder.tvProductQty.setText(String.valueOf(dispatchDetailListArrayList.get(position).getFld_product_qty()));
            holder.tvDispatchQty.setText(String.valueOf(dispatchDetailListArrayList.get(position).getFld_actual_dispatch_qty()));
            // Pending is the ordered quantity minus the dispatched quantity: ordered 50 with 20
            // dispatched gives 30. A dispatch above the order gives a negative number, because
            // nothing clamps the result.
            int pending_qty =  calculateDispatchPendingQty(dispatchDetailListArrayList.get(position).getFld_product_qty(),dispatchDetailListArrayList.get(position).getFld_actual_dispatch_qty());
            holder.tvRemainingQty.setText(String.valueOf(pending_qty));
            // the stored pending quantity replaces the calculated one
            holder.tvRemainingQty.setText(String.valueOf(dispatchDetailListArrayList.get(position).getFld_pending_qty()));
            holder.tvRemark.setText(dispatchDetailListArrayList.get(position).getFld_remark());
            // Weight and lot number also go through String.valueOf, so a null value from the model
            // shows as the text "null" rather than failing.
            holder.tvProductQtyKg.setText(String.valueOf(dispatchDetailListArrayList.get(position).getFld_qty_kg()));
            holder.tvLRNo.setText(String.valueOf(dispatchDetailListArrayList.get(position).getFld_lot_no()));
        }
        @Override
        public int getItemCount() {
            // A null list is treated as empty, so the list shows no rows.
            return dispatchDetailListArrayList != null ? dispatchDetailListArrayList.size() : 0;
        }

        public class DispatchClass extends RecyclerView.ViewHolder {
            TextView tvProductName, tvProductQty, tvDispatchQty, tvRemainingQty, tvRemark,tvProductQtyKg,tvLRNo;

            /**
             * Each field is looked up by its matching id in the list_item_dispatch_product_details
             * row layout; the lot number goes into the view with id tvLRNo.
             */
            public DispatchClass(View itemView) {
                super(itemView);
                tvProductName = itemView.findViewById(R.id.tvProductName);
                tvProductQty = itemView.findViewById(R.id.tvProductQty);
                tvDispatchQty = itemView.findViewById(R.id.tvDispatchQty);
                tvRemainingQty = itemView.findViewById(R.id.tvRemainingQty);
                tvRemark = itemView.findViewById(R.id.tvRemark);
                tvProductQtyKg = itemView.findViewById(R.id.tvProductQtyKg);
                tvLRNo = itemView.findViewById(R.id.tvLRNo);
            }
        }
    }

    /**
     * Plain int subtraction with no bounds check, for example 100 total minus 40 dispatched gives
     * 60, and 10 minus 15 gives -5.
     */
    private int calculateDispatchPendingQty(int fld_total_qty, int fld_total_dispatch_qty) {
        return fld_total_qty - fld_total_dispatch_qty;
    }
}
