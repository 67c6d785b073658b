/*
 * Binds PreDetails entries to rows that show a formatted date and a visit count;
 * ToptenreportAdapter uses it for the list inside its monthly visit dialog.
 */
package com.calrovik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.R;
import com.calrovik.model.PreDetails;

import java.util.ArrayList;

public class MonthlyVisitCountAdapter  extends RecyclerView.Adapter<MonthlyVisitCountAdapter.ViewHolder>{
    private Context context;

    /**
     * Held by reference, not copied, so changes to the caller's list appear after a notify call.
     */
    private ArrayList<PreDetails> monthlist;

    public MonthlyVisitCountAdapter(Context context, ArrayList<PreDetails> monthlist) {
        this.context = context;
        this.monthlist = monthlist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_monthly_visit_count, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PreDetails details = monthlist.get(position);
        holder.tvMonth.setText(details.getFormattedDate());
        holder.tvVisitCount.setText(String.valueOf(details.getVisitCount()));
    }

    @Override
    public int getItemCount() {
        return monthlist.size();
    }

    /**
     * A static holder keeps no reference to the adapter instance.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMonth;
        TextView tvVisitCount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMonth = itemView.findViewById(R.id.tvMonth);
            tvVisitCount = itemView.findViewById(R.id.tvVisitCount);
        }
    }
}
