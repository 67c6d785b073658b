/*
 * Shows distributor transfer orders in a RecyclerView, with each order's number, date, quantity,
 * total, names and a status taken from a numeric code. onBindViewHolder maps the status string to
 * a label and a coloured dot, then decides which approve, cancel and approval-row controls stay
 * visible. Four controls on each row pass the bound order to the OnOrderIteMClickListener supplied
 * at construction, which carries out the viewing, complaint, approval or cancellation. The order
 * list is held by reference and read at bind time.
 */
package com.calrovik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.R;
import com.calrovik.model.DistributorTransferOrderList;
import com.calrovik.utils.ClassMyTextView;

import java.util.ArrayList;

public class AppoveAndCacelAdapter extends RecyclerView.Adapter<AppoveAndCacelAdapter.MyViewHolder> {
    private ArrayList<DistributorTransferOrderList> orderList;
    private OnOrderIteMClickListener listener;
    private Context context;

    public AppoveAndCacelAdapter(ArrayList<DistributorTransferOrderList> approveAndCAncelOrders, Context context, OnOrderIteMClickListener ordersFragment) {
        this.orderList = approveAndCAncelOrders;
        this.context = context;
        this.listener = ordersFragment;
    }

    /**
     * tvOrderApproved and tvApproved look up the same id, as do tvOrderCancel and tvCancel, so
     * each pair is one view reached through two fields.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderBy;
        TextView viewOrderDetails;
        TextView tvOrderNo;
        TextView tvProductQty;
        TextView tvTotalAmount;
        TextView tvOrderDate;
        TextView tvOrderStatus;
        TextView tvComplaint;
        TextView tvReason;
        TextView tvDealerName;
        TextView tvRetailerName;
        TextView tvOrderApproved;
        View llCancelReason;
        TableRow trExpenseApproval;
        ImageView ivStatus;
        ClassMyTextView tvApproved;
        ClassMyTextView tvCancel;
        TextView tvOrderCancel;

        public MyViewHolder(View view) {
            super(view);
            llCancelReason = view.findViewById(R.id.llCancelReason);
            viewOrderDetails = view.findViewById(R.id.btnOrderDetails);
            tvOrderDate = view.findViewById(R.id.tvOrderDate);
            tvOrderNo = view.findViewById(R.id.tvOrderNo);
            tvProductQty = view.findViewById(R.id.tvProductQty);
            tvTotalAmount = view.findViewById(R.id.tvTotalAmount);
            tvOrderBy = view.findViewById(R.id.tvOrderBy);
            tvOrderStatus = view.findViewById(R.id.tvOrderStatus);
            tvComplaint = view.findViewById(R.id.tvComplaint);
            tvReason = view.findViewById(R.id.tvReason);
            ivStatus = view.findViewById(R.id.ivStatus);
            tvDealerName = view.findViewById(R.id.tvDealerName);
            tvRetailerName = view.findViewById(R.id.tvRetailerName);
            tvOrderApproved = view.findViewById(R.id.tvApproved);
            tvOrderCancel = view.findViewById(R.id.tvCancel);
            trExpenseApproval = view.findViewById(R.id.trExpenseApproval);
            tvApproved = view.findViewById(R.id.tvApproved);
            tvCancel = view.findViewById(R.id.tvCancel);
        }
    }

    @NonNull
    @Override
    public AppoveAndCacelAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_distributor_transfer_order_list_aprrove_cancel, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final AppoveAndCacelAdapter.MyViewHolder holder, final int position) {
        // Declared final so that each click handler below reports the order bound at this moment.
        final DistributorTransferOrderList orderLists = orderList.get(position);
        holder.tvOrderBy.setText(orderLists.getFld_adm_name());
        holder.tvOrderDate.setText(orderLists.getFld_order_date());
        holder.tvOrderNo.setText(orderLists.getFld_order_no());
        holder.tvProductQty.setText(orderLists.getFld_total_qty());
        // Example: a grand total of "1250" is shown as "₹ 1250/-".
        holder.tvTotalAmount.setText("\u20B9 " + orderLists.getFld_grand_total() + "/-");
        holder.tvDealerName.setText(orderLists.getFld_outlet_name());
        // The retailer name is written when present. A null name clears the view's text.
        if (orderLists.getFld_retailer_name() != null) {
            holder.tvRetailerName.setText(orderLists.getFld_retailer_name());
        } else {
            holder.tvRetailerName.setText("");
        }
        // The status must not be null, because the equals calls below are made directly on it.
        String status = orderList.get(position).getFld_status();

        // The approval row and approve button are shown on every bind, then hidden below by status.
        holder.trExpenseApproval.setVisibility(View.VISIBLE);
        holder.tvApproved.setVisibility(View.VISIBLE);

        // Mapping: 0 Pending, 1 Approve, 2 Partial Dispatch, 3 Cancelled, 4 Hold, 5 Dispatch.
        // Statuses 2, 3 and 5 hide the whole approval row, and status 1 swaps the approve button
        // for cancel. Statuses 0 and 4 keep the row and approve button as reset above. Any other
        // code sets no label or dot on this bind.
        if (status.equals("0")) {
            holder.tvOrderStatus.setText("Pending");
            holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_yellow);
        } else if (status.equals("1")) {
            holder.tvOrderStatus.setText("Approve");
            holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_green);
            // Cancel is only made visible here and no branch hides it, so for other statuses its
            // visibility comes from the layout or an earlier bind.
            holder.tvCancel.setVisibility(View.VISIBLE);
            holder.tvApproved.setVisibility(View.GONE);
        } else if (status.equals("2")) {
            holder.tvOrderStatus.setText("Partial Dispatch");
            holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_brown);
            holder.trExpenseApproval.setVisibility(View.GONE);
        } else if (status.equals("3")) {
            holder.tvOrderStatus.setText("Cancelled");
            holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_red);
            holder.trExpenseApproval.setVisibility(View.GONE);
        } else if (status.equals("4")) {
            holder.tvOrderStatus.setText("Hold");
            holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_brown);
        } else if (status.equals("5")) {
            holder.tvOrderStatus.setText("Dispatch");
            holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_blue);
            holder.trExpenseApproval.setVisibility(View.GONE);
        }
        // The reason box is shown only for status 3, but its text is set for every order, so a
        // reason on another status is filled in while hidden.
        holder.llCancelReason.setVisibility(status.equals("3") ? View.VISIBLE : View.GONE);
        holder.tvReason.setText(orderLists.getFld_cancel_reason());
        // The click handlers are replaced on every bind, so a recycled row reports the order it
        // now holds.
        holder.viewOrderDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.viewOrderDetails(orderLists);
            }
        });

        holder.tvComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.orderComplaint(orderLists);
            }
        });
        holder.tvOrderApproved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.orderApproved(orderLists);
            }
        });
        holder.tvOrderCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.orderCancel(orderLists);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return (orderList != null) ? orderList.size() : 0;
    }

    /**
     * Callbacks for the row's controls. Each one receives the order bound to the row that was
     * tapped.
     */
    public interface OnOrderIteMClickListener {
        void viewOrderDetails(DistributorTransferOrderList bean);

        void orderComplaint(DistributorTransferOrderList bean);

        void orderApproved(DistributorTransferOrderList bean);

        void orderCancel(DistributorTransferOrderList bean);
    }
}
