/*
 * Lists accepted-order line items for the farmer remark flow, one row per element of the given
 * list, showing season, crop, class, variety, packing and quantity, and removes a row once the
 * user confirms a delete dialog. The list reference from the constructor is shared with the
 * caller, so deletions here shrink the caller's list too. Rows use the
 * item_add_accepted_order_for_farmer_details layout, and the holder caches its views once so that
 * binding only sets text and the delete handler.
 */
package com.calrovik.making.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.R;
import com.calrovik.model.MultipleAddAcepectedOrderForRemark;

import java.util.ArrayList;

public class AcceptedOrdeDeatailsForRemarkAdapter extends RecyclerView.Adapter<AcceptedOrdeDeatailsForRemarkAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<MultipleAddAcepectedOrderForRemark> list;
    private String strStringTypeId;

    public AcceptedOrdeDeatailsForRemarkAdapter(Context context, ArrayList<MultipleAddAcepectedOrderForRemark> list) {
        this.context = context;
        this.list = list;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvSeason,tvCrop,tvClass,tvVeriety,tvPacking,tvQty,productId;
        ProgressBar progressView;
        ImageView ivDelete;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvSeason = itemView.findViewById(R.id.tvSeason);
            tvCrop = itemView.findViewById(R.id.tvCrop);
            tvClass = itemView.findViewById(R.id.tvClass);
            tvVeriety = itemView.findViewById(R.id.tvVeriety);
            tvPacking = itemView.findViewById(R.id.tvPacking);
            tvQty = itemView.findViewById(R.id.tvQty);
            // The delete icon's id is ivListDelete; if the layout lacks it, the lookup yields null
            // and binding fails when the click listener is attached.
            ivDelete = itemView.findViewById(R.id.ivListDelete);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_add_accepted_order_for_farmer_details, parent, false);
        MyViewHolder vh = new MyViewHolder(v); // pass the view to View Holder
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvSeason.setText(list.get(position).getFld_season());
        holder.tvCrop.setText(list.get(position).getFld_crop());
        holder.tvClass.setText(list.get(position).getFld_class());
        holder.tvVeriety.setText(list.get(position).getFld_variety());
        holder.tvPacking.setText(list.get(position).getFld_packing());
        holder.tvQty.setText(list.get(position).getFld_qty());

        // The listener is replaced on every bind, so a recycled holder acts on its current row
        // only, never the one it held earlier.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(view.getContext())
                        .setTitle("Confirm Delete")
                        .setMessage("Are you sure you want to delete this Order?")

                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // the bound position goes stale once earlier rows are removed
                                int currentPosition = holder.getAdapterPosition();
                                // The holder reports NO_POSITION after its row has been removed,
                                // such as a second confirmation for an already deleted row;
                                // stopping here keeps list.remove from being called with -1.
                                if (currentPosition == RecyclerView.NO_POSITION) {
                                    return;
                                }

                                // Removing first and then notifying keeps getItemCount in step
                                // with what RecyclerView expects after notifyItemRemoved.
                                list.remove(currentPosition);
                                notifyItemRemoved(currentPosition);
                            }
                        })
                        .setNegativeButton(android.R.string.no, null)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();


            }

        });


    }

    @Override
    public int getItemCount() {
        // With a null list the adapter reports zero rows.
        return list != null ? list.size() : 0;
    }

}
