/*
 * Supplies one complaint-row view per entry in a caller-owned list. Each holder inflates
 * list_item_complaint and looks up its type, name, date, mobile number and progress views once.
 * The item count follows the list's size, and a null list yields zero rows.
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
import com.calrovik.model.ComplaintList;

import java.util.ArrayList;

public class ComplaintListAdapter extends RecyclerView.Adapter<ComplaintListAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<ComplaintList> list;

    public ComplaintListAdapter(Context context, ArrayList<ComplaintList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the layout's own layout
        // parameters while leaving attachment to the RecyclerView.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_complaint,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ProgressBar progressView;
        private ImageView ivImage;
        private TextView tvName, tvAddress, tvMobileno, tvDate, tvMessage, tvtype;
        public MyViewHolder(View itemView) {
            super(itemView);

            tvtype = itemView.findViewById(R.id.tvType);
            tvName = itemView.findViewById(R.id.tvName);
            tvDate = itemView.findViewById(R.id.tvComplaintDate);
            // The field named tvAddress holds the view whose id is tvComplaintLotno, so code
            // reading tvAddress reaches that view.
            tvAddress = itemView.findViewById(R.id.tvComplaintLotno);
            tvMobileno = itemView.findViewById(R.id.tvComplaintMobileNo);
            progressView = itemView.findViewById(R.id.progressView);

        }
    }
}
