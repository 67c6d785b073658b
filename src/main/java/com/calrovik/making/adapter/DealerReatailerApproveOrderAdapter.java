/*
 * Lists dealer and retailer orders with their orderer, date, number, total quantity, grand total,
 * and outlet and retailer names, and turns a numeric status code into a label and a coloured
 * status dot. Each bind captures the order object in the final variable product. The details
 * button and complaint text pass that same object to the caller's OnOrderIteMClickListener, so the
 * caller decides what either action does. A cancel-reason row appears only for cancelled orders.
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
import com.calrovik.model.DealerRetailerApproveOrderList;

import java.util.ArrayList;

public class DealerReatailerApproveOrderAdapter extends RecyclerView.Adapter<DealerReatailerApproveOrderAdapter.MyViewHolder> {

    private ArrayList<DealerRetailerApproveOrderList> orderList;
    private Context context;
    private OnOrderIteMClickListener listener;

    public DealerReatailerApproveOrderAdapter(ArrayList<DealerRetailerApproveOrderList> list, Context context, OnOrderIteMClickListener listener) {
        this.orderList = list;
        this.context = context;
        this.listener=listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_dealer_retailer_approve_order_list,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Declared final so the two click listeners below can capture it; they hand over this
        // object, not a position.
        final DealerRetailerApproveOrderList  product= orderList.get(position);

        holder.tvOrderBy.setText(product.getFld_adm_name());
        holder.tvOrderDate.setText(product.getFld_order_date());
        holder.tvOrderNo.setText(product.getFld_order_no());
        holder.tvProductQty.setText(product.getFld_total_qty());
        // The grand total is shown between a currency symbol given as a Unicode escape and a
        // trailing "/-", so a total of 1500 displays as "1500/-" after the symbol.
        holder.tvTotalAmount.setText("\u20B9 " + product.getFld_grand_total() + "/-");
        holder.tvDealerName.setText(product.getFld_outlet_name());

        // When the retailer name is null the text is left as it was, which for a recycled holder
        // is the name from the row it showed before.
        if(product.getFld_retailer_name()!=null)
            holder.tvRetailerName.setText(product.getFld_retailer_name());

        // Status codes map as 0 Pending, 1 Approve, 2 Partial Dispatch, 3 Cancelled, 4 Hold and 5
        // Dispatch, with 2 and 4 sharing the brown dot. Any other code leaves the label and dot
        // from the previous bind.
        String fld_order_status = orderList.get(position).getFld_status();
        if (fld_order_status.equals("0")) {
            holder.tvOrderStatus.setText("Pending");
            holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_yellow);

        } else if (fld_order_status.equals("1")) {
            holder.tvOrderStatus.setText("Approve");
            holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_green);

        } else if (fld_order_status.equals("2")) {
            holder.tvOrderStatus.setText("Partial Dispatch");
            holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_brown);

        } else if (fld_order_status.equals("3")) {
            holder.tvOrderStatus.setText("Cancelled");
            holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_red);

        } else if (fld_order_status.equals("4")) {
            holder.tvOrderStatus.setText("Hold");
            holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_brown);

        } else if (fld_order_status.equals("5")) {
            holder.tvOrderStatus.setText("Dispatch");
            holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_blue);

        }

        // Only status 3 shows the reason row, though the reason text is set for every order.
        holder.llCancelReason.setVisibility(fld_order_status.equals("3")?View.VISIBLE:View.GONE);
        holder.tvReason.setText(product.getFld_cancel_reason());

        // Listeners are replaced on every bind, so a recycled holder always reports the order it
        // currently shows.
        holder.viewOrderDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.viewOrderDetails(product);
            }
        });
        holder.tvComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.orderComplaint(product);
            }
        });
    }

    @Override
    public int getItemCount() {

        return orderList!=null?orderList.size():0;
    }

    /**
     * Static, so holders keep no reference to the adapter. Every view is looked up once here and
     * reused across binds.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView viewOrderDetails;
        TextView tvOrderDate, tvOrderNo, tvProductQty, tvTotalAmount, tvOrderBy, tvOrderStatus;
        TextView tvDealerName, tvRetailerName;
        ImageView ivStatus;
        TextView tvComplaint,tvOrderApproved,tvOrderCancel;
        TextView tvReason;
        View llCancelReason;

        public MyViewHolder(View itemView) {
            super(itemView);

            llCancelReason=itemView.findViewById(R.id.llCancelReason);
            viewOrderDetails = itemView.findViewById(R.id.btnOrderDetails);
            tvOrderDate = itemView.findViewById(R.id.tvOrderDate);
            tvOrderNo = itemView.findViewById(R.id.tvOrderNo);
            tvProductQty = itemView.findViewById(R.id.tvProductQty);
            tvTotalAmount = itemView.findViewById(R.id.tvTotalAmount);
            tvOrderBy = itemView.findViewById(R.id.tvOrderBy);
            tvOrderStatus = itemView.findViewById(R.id.tvOrderStatus);
            tvComplaint = itemView.findViewById(R.id.tvComplaint);
            tvReason=itemView.findViewById(R.id.tvReason);
            ivStatus = itemView.findViewById(R.id.ivStatus);
            tvDealerName = itemView.findViewById(R.id.tvDealerName);
            tvRetailerName = itemView.findViewById(R.id.tvRetailerName);
            tvOrderApproved = itemView.findViewById(R.id.tvApproved);
            tvOrderCancel = itemView.findViewById(R.id.tvCancel);
        }
    }

    /**
     * Both callbacks receive the full order model for the row that was tapped.
     */
    public interface OnOrderIteMClickListener{
        void orderComplaint(DealerRetailerApproveOrderList orderList);
        void viewOrderDetails(DealerRetailerApproveOrderList list);
    }
}
