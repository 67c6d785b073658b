/*
 * Lists farmer entries held in a caller-owned list, showing name, mobile number and taluka name
 * per row, and lets the user drop an entry with the row's delete icon. Deletion removes the item
 * from that same list object, then tells the RecyclerView which position went. The caller's list
 * and the display therefore stay in step, and the caller sees the removal through its own list
 * reference.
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
import com.calrovik.model.MultipleAddFarmer;

import java.util.ArrayList;

public class AddFarmerDataAdapter extends RecyclerView.Adapter<AddFarmerDataAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<MultipleAddFarmer> list;
    private String strStringTypeId;

    public AddFarmerDataAdapter(Context context, ArrayList<MultipleAddFarmer> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_farmer,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        holder.tvName.setText(list.get(position).getFld_name());
        holder.tvmobile.setText(list.get(position).getFld_mobileno());
        // The address field shows the taluka name, not a street address.
        holder.tvAddress.setText(list.get(position).getFld_taluka_name());

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Bound positions go stale after earlier removals, so use the current one
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION) {
                    // The list is changed before notifyItemRemoved so the count the RecyclerView
                    // reads back already excludes the row. Deleting the row at position 2 of five
                    // leaves four, and the rows after it shift down by one.
                    list.remove(currentPosition);
                    notifyItemRemoved(currentPosition);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        ProgressBar progressView;
        private TextView tvName, tvmobile, farmerId, tvAddress;
        ImageView ivDelete;
        public MyViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);
            tvmobile = itemView.findViewById(R.id.tvMobile);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            ivDelete=itemView.findViewById(R.id.ivListDelete);

        }
    }
}
