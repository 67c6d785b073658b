/*
 * Shows a scrolling list of dispatch records that the caller hands in through getDispatchDetails
 * before the view is built. onCreateView inflates the layout and calls init, which wires the
 * header icon to toggle the home activity's left drawer and hands the list reference to
 * DispatchAdapter. Each row shows one record's date, time with the seconds trimmed, number,
 * quantity, mode and transport fields. A row's details button either stacks a product-wise detail
 * fragment over this one or shows a toast when the record has no detail entries.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.DispatchList;
import com.calrovik.utils.ClassConnectionDetector;

import java.util.ArrayList;

public class FragmentDispatchDetails extends Fragment {
    View rootview;
    Context mContext;

    RecyclerView dispatchDetailsRecyclerview;
    DispatchAdapter dispatchAdapter;
    ArrayList<DispatchList> dispatchDetailListArrayList;
    ClassConnectionDetector cd;
    ImageView ivFragmentHeader;
    TextView tvHeaderText;

    /**
     * Only stores the reference. It must be called before onCreateView, because init passes
     * whatever list is held at that moment to the adapter.
     */
    public void getDispatchDetails(ArrayList<DispatchList> dispatchDetailListArrayList) {
        this.dispatchDetailListArrayList = dispatchDetailListArrayList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.xml_dispatch_details, container, false);
        // Called with the host activity before the views are looked up.
        ClassGlobal.getAppInfo(getActivity());
        mContext = inflater.getContext();
        init();
        return rootview;
    }

    private void init() {
        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Dispatch History Details");
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the drawer through a static field of ActHome, so the header icon works
                // only while that activity has set the field.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });
        dispatchDetailsRecyclerview = rootview.findViewById(R.id.recyclerView);
        // The adapter gets the same list object as this fragment, so a null list simply gives zero
        // rows.
        dispatchAdapter = new DispatchAdapter(mContext, dispatchDetailListArrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        dispatchDetailsRecyclerview.setLayoutManager(linearLayoutManager);
        dispatchDetailsRecyclerview.setAdapter(dispatchAdapter);
        dispatchAdapter.notifyDataSetChanged();
    }

    public class DispatchAdapter extends RecyclerView.Adapter<DispatchAdapter.DispatchClass> {

        Context context;
        ArrayList<DispatchList> dispatchDetailListArrayList;

        public DispatchAdapter(Context context, ArrayList<DispatchList> dispatchDetailListArrayList ) {
            this.context = context;
            this.dispatchDetailListArrayList = dispatchDetailListArrayList;

        }

        @NonNull
        @Override
        public DispatchClass onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(context).inflate(R.layout.list_item_dispatch_order, viewGroup, false);
            return new DispatchAdapter.DispatchClass(v);
        }

        @Override
        public void onBindViewHolder(@NonNull final DispatchClass holder, int position) {
            // Captured as final so the click listener below acts on the record bound at this
            // position when the button is tapped.
            final DispatchList list = dispatchDetailListArrayList.get(position);
            holder.tvDispatchDate.setText(list.getFld_dispatch_date());

            // Drop the seconds part of the time before the AM/PM suffix
            String fld_dispatch_time = list.getFld_dispatch_time().replaceAll("(?<=\\d):\\d{2}(?=\\s)", "");

            holder.tvDispatchTime.setText(fld_dispatch_time);
            holder.tvDispatchNo.setText(list.getFld_dispatch_no());
            holder.tvDispatchQty.setText(String.valueOf(list.getFld_total_dispatch_qty()));
            holder.tvDispatchMode.setText(list.getFld_dispatch_mode());
            holder.tvLrNo.setText(list.getFld_lr_no());
            holder.tvTransportDate.setText(list.getFld_transportation_date());
            holder.tvTransportName.setText(list.getFld_transportation_name());
            holder.tvDriverName.setText(list.getFld_vehicle_no());
            holder.tvDriverMobNo.setText(list.getFld_driver_mobile());

            holder.btnDispatchDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only records that have at least one detail entry open the product-wise
                    // screen.
                    if (list.getDispatchDetails().size() > 0) {
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        FragmentDispatchProductOrderWiseDetails fragmentDispatchProductOrderWiseDetails = new FragmentDispatchProductOrderWiseDetails();
                        fragmentDispatchProductOrderWiseDetails.getDispatchDetails(list.getDispatchDetails());
                        // add rather than replace keeps this list underneath in content_frame, and
                        // the back-stack entry lets Back remove just the added fragment.
                        fragmentTransaction.add(R.id.content_frame, fragmentDispatchProductOrderWiseDetails, "NewFragmentTag");
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    } else {
                        Toast.makeText(context, "Dispatch Details Not Avalible", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            // Treats an unset list as empty so the RecyclerView can still be attached before data
            // arrives.
            return dispatchDetailListArrayList != null ? dispatchDetailListArrayList.size() : 0;
        }

        /**
         * Looks up each row view once per inflated row, so binding only sets text on the cached
         * views.
         */
        public class DispatchClass extends RecyclerView.ViewHolder {
            /**
             * The details "button" is a TextView that gets a click listener in onBindViewHolder.
             */
            TextView btnDispatchDetails, tvDispatchDate, tvDispatchNo, tvDispatchQty, tvDispatchTime;
            TextView tvDispatchMode,tvLrNo,tvTransportDate,tvTransportName,tvDriverName,tvDriverMobNo;

            public DispatchClass(@NonNull View itemView) {
                super(itemView);
                btnDispatchDetails = itemView.findViewById(R.id.btnDispatchDetails);
                tvDispatchDate = itemView.findViewById(R.id.tvDispatchDate);
                tvDispatchNo = itemView.findViewById(R.id.tvDispatchNo);
                tvDispatchQty = itemView.findViewById(R.id.tvDispatchQty);
                tvDispatchTime = itemView.findViewById(R.id.tvDispatchTime);
                tvDispatchMode = itemView.findViewById(R.id.tvDispatchMode);
                tvLrNo = itemView.findViewById(R.id.tvLrNo);
                tvTransportDate = itemView.findViewById(R.id.tvTransportDate);
                tvTransportName = itemView.findViewById(R.id.tvTransportName);
                tvDriverName = itemView.findViewById(R.id.tvDriverName);
                tvDriverMobNo = itemView.findViewById(R.id.tvDriverMobNo);

            }
        }
    }

    @Override
    public void onResume() {
        // The ClassGlobal hook runs before super.onResume, and onPause likewise calls its hook
        // before super.onPause.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }

    /**
     * Returns total minus dispatched, e.g. 100 and 40 give 60. The result is negative when more
     * was dispatched than the total.
     */
    private int calculateDispatchPendingQty(int fld_total_qty, int fld_total_dispatch_qty) {
        return fld_total_qty - fld_total_dispatch_qty;
    }
}
