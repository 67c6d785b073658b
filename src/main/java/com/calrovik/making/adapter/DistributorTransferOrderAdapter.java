/*
 * Binds a list of distributor transfer orders to RecyclerView rows, one inflated row per order.
 * onCreateViewHolder inflates the row layout, and MyViewHolder looks up its views once.
 * onBindViewHolder then fills those views from the order at that position, turns the status code
 * into a label and a coloured icon, and wires two actions. Both actions hand the bound order
 * object, not its position, to the OnOrderIteMClickListener given to the constructor, so the
 * caller decides what viewing details or filing a complaint does.
 */
package com.calrovik.making.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.R;
import com.calrovik.model.DistributorTransferOrderList;

import java.util.ArrayList;

public class DistributorTransferOrderAdapter extends RecyclerView.Adapter<DistributorTransferOrderAdapter.MyViewHolder> {

    private ArrayList<DistributorTransferOrderList> orderList;
    private Context context;
    private OnOrderIteMClickListener listener;

    /**
     * Stores the caller's list itself rather than a copy, so later changes to it show only once
     * the caller notifies the adapter.
     */
    public DistributorTransferOrderAdapter(ArrayList<DistributorTransferOrderList> orderList, Context context, OnOrderIteMClickListener listener) {
        this.orderList = orderList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_distributor_transfer_order_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DistributorTransferOrderList orderLists = orderList.get(position);
        holder.tvOrderBy.setText(orderLists.getFld_adm_name());
        holder.tvOrderDate.setText(orderLists.getFld_order_date());
        holder.tvOrderNo.setText(orderLists.getFld_order_no());
        holder.tvProductQty.setText(orderLists.getFld_total_qty());
        // Wraps the grand total in a rupee sign and a "/-" suffix, so a total of 1500 is shown as
        // "₹ 1500/-".
        holder.tvTotalAmount.setText("₹ " + orderLists.getFld_grand_total() + "/-");
        holder.tvDealerName.setText(orderLists.getFld_outlet_name());

        // A null retailer name clears the view's text.
        holder.tvRetailerName.setText(orderLists.getFld_retailer_name() != null ? orderLists.getFld_retailer_name() : "");

        // Only the codes "0" to "5" pick a label and a drawable. For example, "2" shows "Partial
        // Dispatch" with the brown circle, which "4" (Hold) also uses. Any other code leaves the
        // text and icon as this bind found them.
        String fld_status = orderList.get(position).getFld_status();
        if (fld_status.equals("0")) {
            holder.tvOrderStatus.setText("Pending");
            holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_yellow);
        } else if (fld_status.equals("1")) {
            holder.tvOrderStatus.setText("Approve");
            holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_green);
        } else if (fld_status.equals("2")) {
            holder.tvOrderStatus.setText("Partial Dispatch");
            holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_brown);
        } else if (fld_status.equals("3")) {
            holder.tvOrderStatus.setText("Cancelled");
            holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_red);
        } else if (fld_status.equals("4")) {
            holder.tvOrderStatus.setText("Hold");
            holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_brown);
        } else if (fld_status.equals("5")) {
            holder.tvOrderStatus.setText("Dispatch");
            holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_blue);
        }

        // Visibility is set on every bind, so a row recycled from a cancelled order hides the
        // reason box again for any other status.
        holder.llCancelReason.setVisibility(fld_status.equals("3") ? View.VISIBLE : View.GONE);

        // The reason text is set for every order, whether or not its box is visible.
        holder.tvReason.setText(orderLists.getFld_cancel_reason());

        // Each bind installs fresh listeners that capture this row's order object, replacing the
        // ones from the holder's previous binding.
        holder.viewOrderDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.viewOrderDetails(orderLists);
            }
        });
        holder.tvComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.orderComplaint(orderLists);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return orderList != null ? orderList.size() : 0;
    }

    /**
     * Callback for the two row actions. Each method receives the order object shown in the tapped
     * row.
     */
    public interface OnOrderIteMClickListener {
        void viewOrderDetails(DistributorTransferOrderList orderLists);

        void orderComplaint(DistributorTransferOrderList orderLists);
    }

    /**
     * The view lookups run once per holder rather than on every bind. The details action is found
     * by the id btnOrderDetails and held as a TextView.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderDate, tvOrderNo, tvProductQty, tvTotalAmount, tvOrderBy, tvOrderStatus, tvReason, tvComplaint,tvDealerName,tvRetailerName;
        TextView viewOrderDetails;
        ImageView ivStatus;
        View llCancelReason;

        public MyViewHolder(View itemView) {
            super(itemView);
            llCancelReason = itemView.findViewById(R.id.llCancelReason);
            viewOrderDetails = itemView.findViewById(R.id.btnOrderDetails);
            tvOrderDate = itemView.findViewById(R.id.tvOrderDate);
            tvOrderNo = itemView.findViewById(R.id.tvOrderNo);
            tvProductQty = itemView.findViewById(R.id.tvProductQty);
            tvTotalAmount = itemView.findViewById(R.id.tvTotalAmount);
            tvOrderBy = itemView.findViewById(R.id.tvOrderBy);
            tvOrderStatus = itemView.findViewById(R.id.tvOrderStatus);
            tvComplaint = itemView.findViewById(R.id.tvComplaint);
            tvReason = itemView.findViewById(R.id.tvReason);
            ivStatus = itemView.findViewById(R.id.ivStatus);
            tvDealerName = itemView.findViewById(R.id.tvDealerName);
            tvRetailerName = itemView.findViewById(R.id.tvRetailerName);
        }
    }
}
