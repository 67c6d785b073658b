/*
 * Shows orders as RecyclerView rows. Each bind copies the order's fields into text views, turns
 * the status code into a label and a coloured circle, shows the cancel reason only for cancelled
 * orders, and sends details and complaint taps to the OnOrderIteMClickListener given at
 * construction. The listener receives the OrderList object of the row that was tapped.
 */
package com.calrovik.making.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.R;
import com.calrovik.model.OrderList;

import java.util.ArrayList;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.MyViewHolder> {
    private ArrayList<OrderList> orderList;
    private Context context;
    /**
     * Both click handlers call this without a null check, so the constructor needs a non-null
     * listener.
     */
    private OnOrderIteMClickListener listener;

    public OrderAdapter(ArrayList<OrderList> orderList, Context context, OnOrderIteMClickListener onOrderIteMClickListener) {
        this.orderList = orderList;
        this.context = context;
        this.listener = onOrderIteMClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored one.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView = layoutInflater.inflate(R.layout.list_item_order_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final OrderList orderLists = orderList.get(position);
        holder.tvOrderBy.setText(orderLists.getFld_adm_name());
        holder.tvOrderDate.setText(orderLists.getFld_order_date());
        holder.tvOrderNo.setText(orderLists.getFld_order_no());
        holder.tvProductQty.setText(orderLists.getFld_total_qty());
        // Example: a grand total of "1250" is shown as "₹ 1250/-".
        holder.tvTotalAmount.setText(String.format("₹ %s/-", orderLists.getFld_grand_total()));
        holder.tvDealerName.setText(orderLists.getFld_outlet_name());
        // The text is cleared first because holders are reused. Without this, a null retailer name
        // would leave the previous row's name showing.
        holder.tvRetailerName.setText("");
        if (orderLists.getFld_retailer_name() != null) {
            holder.tvRetailerName.setText(orderLists.getFld_retailer_name());

        }

        // Status codes are strings from "0" to "5", and equals() is called on the value, so it
        // must be non-null. Codes "2" and "4" share the brown circle, so only the label tells them
        // apart.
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
        // Visibility follows the same status value, so the cancel row appears only for "3". The
        // reason text is set for every row either way.
        holder.llCancelReason.setVisibility(fld_status.equals("3") ? View.VISIBLE : View.GONE);
        holder.tvReason.setText(orderLists.getFld_cancel_reason());

        // The handlers are reassigned on every bind and capture this row's order, so a reused
        // holder reports the order it currently shows.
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
        return orderList != null ? orderList.size() : 0;
    }

    /**
     * Receives the tapped order for the two row actions, viewing details and raising a complaint.
     */
    public interface OnOrderIteMClickListener {
        void viewOrderDetails(OrderList orderLists);

        void orderComplaint(OrderList orderLists);
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvOrderDate, tvOrderNo, tvProductQty, tvTotalAmount, tvOrderBy, tvOrderStatus, tvDealerName, tvRetailerName;
        TextView viewOrderDetails, tvComplaint, tvReason;
        ImageView ivStatus;
        /**
         * Typed as a plain View, so any container in the layout can serve as the cancel reason
         * row.
         */
        View llCancelReason;
        public MyViewHolder(@NonNull View itemView) {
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
