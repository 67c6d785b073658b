/*
 * Shows dispatch history detail rows for a list of DispatchDetail objects that the caller hands
 * in. The caller must pass the list through getDispatchDetails before the view is created, because
 * init builds DispatchAdapter from whatever list reference the fragment holds at that moment.
 * onCreateView inflates the layout, keeps the inflater's context, and then runs init. init sets
 * the header title, wires the header icon to toggle ActHome's left drawer, hides the filter row
 * and attaches a vertical list. The adapter shows the stored quantities and remark of each item as
 * given and computes nothing.
 */
package com.calrovik.making.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.DispatchDetail;
import com.calrovik.utils.ClassConnectionDetector;

import java.util.ArrayList;

public class FragmentDispatchProductDetails extends Fragment {
    View rootview;
    Context mContext;
    ClassConnectionDetector connectionDetector;
    RecyclerView dispatchDetailsRecyclerview;
    DispatchAdapter dispatchAdapter;
    /**
     * The fragment and its adapter share this same list object; it stays null until
     * getDispatchDetails is called, and a null list gives zero rows rather than an error.
     */
    ArrayList<DispatchDetail>dispatchDetailListArrayList;
    ImageView ivFragmentHeader;
    TextView tvHeaderText;
    LinearLayout llFilter;

    public FragmentDispatchProductDetails() {
    }

    /**
     * Only stores the reference and fetches nothing; call it on a new instance before the fragment
     * is shown, because a call after onCreateView changes this field but not the adapter already
     * built from the old reference.
     */
    public void getDispatchDetails(ArrayList<DispatchDetail>dispatchDetailListArrayList) {
        this.dispatchDetailListArrayList = dispatchDetailListArrayList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.xml_sales_return_details, container, false);
        ClassGlobal.getAppInfo(getActivity());
        // init passes this context to the adapter, which inflates every row from it, so it must be
        // set before init runs.
        mContext = inflater.getContext();
        init();
        return rootview;
    }

    private void init() {
        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Dispatch History Details");
        // Uses ActHome's static drawer field, so the host activity must have set that field before
        // the icon is tapped.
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
        llFilter = rootview.findViewById(R.id.llFilter);
        // The filter row of this shared layout is hidden; the screen only shows the list it was
        // given.
        llFilter.setVisibility(View.GONE);
        // The adapter keeps the list reference as it stands now; if getDispatchDetails has not
        // been called yet, that reference is null and the list stays empty.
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
        ArrayList<DispatchDetail> dispatchDetailListArrayList;

        public DispatchAdapter(Context context, ArrayList<DispatchDetail> dispatchDetailListArrayList) {
            this.context = context;
            this.dispatchDetailListArrayList = dispatchDetailListArrayList;
        }

        @Override
        public DispatchClass onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_dispatch_details, viewGroup, false);
            return new DispatchClass(view);
        }
        @Override
        public void onBindViewHolder(final DispatchClass holder, final int position) {
            holder.tvProductName.setText(dispatchDetailListArrayList.get(position).getFldProductName());
            // Numbers go through String.valueOf because TextView.setText with an int would treat
            // the value as a string resource id.
            holder.tvProductQty.setText(String.valueOf(dispatchDetailListArrayList.get(position).getFldProductQty()));
            holder.tvDispatchQty.setText(String.valueOf(dispatchDetailListArrayList.get(position).getFldActualDispatchQty()));
            holder.tvRemainingQty.setText(String.valueOf(dispatchDetailListArrayList.get(position).getFldPendingQty()));
            holder.tvRemark.setText(dispatchDetailListArrayList.get(position).getFldRemark());
        }
        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so the list shows empty instead of failing.
            return dispatchDetailListArrayList != null ? dispatchDetailListArrayList.size() : 0;
        }

        public class DispatchClass extends RecyclerView.ViewHolder {
            TextView tvProductName, tvProductQty, tvDispatchQty, tvRemainingQty, tvRemark;

            public DispatchClass(View itemView) {
                super(itemView);
                tvProductName = itemView.findViewById(R.id.tvProductName);
                // Views are found by id, not by field name: the product quantity goes into the
                // view with id tvTotalReturnQty, and the dispatched quantity goes into the view
                // with id tvProductQty.
                tvProductQty = itemView.findViewById(R.id.tvTotalReturnQty);
                tvDispatchQty = itemView.findViewById(R.id.tvProductQty);
                tvRemainingQty = itemView.findViewById(R.id.tvRemainingQty);
                tvRemark = itemView.findViewById(R.id.tvRemark);
            }
        }
    }

    private int calculateDispatchPendingQty(int fld_total_qty, int fld_total_dispatch_qty) {
        return fld_total_qty - fld_total_dispatch_qty;
    }
}
