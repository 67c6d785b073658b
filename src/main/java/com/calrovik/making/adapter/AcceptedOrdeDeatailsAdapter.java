/*
 * Shows accepted-order line items, one row per element of the list passed in, with season, crop,
 * class, variety, packing and quantity, and lets the user delete a row after a yes/no dialog. The
 * adapter keeps the caller's list reference, not a copy, so a confirmed delete removes the element
 * from the caller's list as well. The change is reported with notifyItemRemoved so only that row
 * leaves the view. MyViewHolder finds the row views once, and onBindViewHolder fills them each
 * time a row is shown.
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
import com.calrovik.model.MultipleAddAcepectedOrder;

import java.util.ArrayList;

public class AcceptedOrdeDeatailsAdapter extends RecyclerView.Adapter<AcceptedOrdeDeatailsAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<MultipleAddAcepectedOrder> list;
    private String strStringTypeId;

    public AcceptedOrdeDeatailsAdapter(Context context, ArrayList<MultipleAddAcepectedOrder> list) {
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
            // The delete icon is looked up under the id ivListDelete, so the inflated row layout
            // must contain a view with that id or the setOnClickListener call in onBindViewHolder
            // fails.
            ivDelete = itemView.findViewById(R.id.ivListDelete);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_add_accepted_order_details, parent, false);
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

        // Each bind sets a fresh listener that replaces the previous one, so a recycled holder
        // never keeps the handler of the row it showed before.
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
                                // NO_POSITION is returned once this holder's row is no longer in
                                // the adapter, for instance when two dialogs for the same row are
                                // confirmed one after the other; list.remove(-1) would throw, so
                                // the click is dropped instead.
                                if (currentPosition == RecyclerView.NO_POSITION) {
                                    return;
                                }

                                // The element leaves the list before notifyItemRemoved because
                                // RecyclerView checks getItemCount after the notice and expects it
                                // to be one lower.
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
        // A null list counts as zero rows rather than failing.
        return list != null ? list.size() : 0;
    }

}
