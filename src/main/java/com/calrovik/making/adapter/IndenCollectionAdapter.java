/*
 * Shows the rows of an indent collection, each listing season, crop, class, variety, packing and
 * quantity as text, with a delete icon on every row. The adapter keeps the list reference it was
 * given, so a delete removes the entry from the caller's list as well. It then tells RecyclerView
 * that this single row is gone, so only that row is animated away and the others shift up.
 */
package com.calrovik.making.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.R;
import com.calrovik.model.IndenCollection;

import java.util.ArrayList;

public class IndenCollectionAdapter extends RecyclerView.Adapter<IndenCollectionAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<IndenCollection> list;



    private String strStringTypeId;

    public IndenCollectionAdapter(Context context, ArrayList<IndenCollection> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inden_collection_details, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Every field is set on each bind, so a recycled holder never keeps text from an earlier
        // row.
        holder.tvSeason.setText(list.get(position).getFld_season());
        holder.tvCrop.setText(list.get(position).getFld_crop());
        holder.tvClass.setText(list.get(position).getFld_class());
        holder.tvVeriety.setText(list.get(position).getFld_variety());
        holder.tvPacking.setText(list.get(position).getFld_packing());
        holder.tvQty.setText(list.get(position).getFld_qty());

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the bound position goes stale once earlier rows are removed
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION) {
                    // For example, after row 0 is deleted the row first bound at 2 sits at 1, and
                    // its live position keeps the list index and the removal animation in step.
                    list.remove(currentPosition);
                    notifyItemRemoved(currentPosition);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list != null ? list.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView productId;
        private TextView tvSeason,tvCrop,tvClass,tvVeriety,tvPacking,tvQty;
        ImageView ivDelete;

        ProgressBar progressView;
        /**
         * Only the six text views and the delete icon are looked up; productId and progressView
         * stay null.
         */
        public MyViewHolder(View itemView) {
            super(itemView);


            tvSeason = itemView.findViewById(R.id.tvSeason);
            tvCrop = itemView.findViewById(R.id.tvCrop);
            tvClass = itemView.findViewById(R.id.tvClass);
            tvVeriety = itemView.findViewById(R.id.tvVeriety);
            tvPacking = itemView.findViewById(R.id.tvPacking);
            tvQty = itemView.findViewById(R.id.tvQty);

            ivDelete = itemView.findViewById(R.id.ivListDelete);


        }
    }


}
