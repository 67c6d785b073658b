/*
 * Shows one row per collection-wise target record with a name, target amount, achieved amount,
 * achieved percentage and pending target. The three amounts arrive as text or other values, are
 * parsed with Double.parseDouble and passed through ClassGlobal.roundTarget with 2 before display.
 * The percentage is shown exactly as the model holds it.
 */
package com.calrovik.making.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.model.CollectionWiseTargetAchievement;

import java.util.List;

public class AdapterCollectionargetAchivement extends RecyclerView.Adapter<AdapterCollectionargetAchivement.MyViewHolder>{
    private Context context;
    private List<CollectionWiseTargetAchievement> list;

    public AdapterCollectionargetAchivement(Context context, List<CollectionWiseTargetAchievement> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.xmlcollectionsalestargetachivementnew, parent, false);
        MyViewHolder vh = new MyViewHolder(v); // pass the view to View Holder
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Target and pending target are parsed straight from their strings; text that is not a
        // number, or null, makes Double.parseDouble throw, and nothing here catches it, so the
        // bind fails.
        CollectionWiseTargetAchievement model = list.get(position);
        holder.tvDealerName.setText(model.getAdmName());
        holder.tvTarget.setText(String.valueOf(ClassGlobal.roundTarget(Double.parseDouble(model.getTargetAmt()), 2)));
        // The achieved amount is turned into a string with String.valueOf first, so a null value
        // becomes the text "null", which Double.parseDouble rejects.
        holder.tvAchiveSales.setText(String.valueOf(ClassGlobal.roundTarget(Double.parseDouble(String.valueOf(model.getAchievedAmt())), 2)));
        holder.tvAchivePercentage.setText(model.getAchievedPercentage());
        holder.tvPendingTarget.setText(String.valueOf(ClassGlobal.roundTarget(Double.parseDouble(model.getPendingTarget()), 2)));
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list.
        return list != null ? list.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTarget,tvAchiveSales,tvAchivePercentage,tvDealerName,tvPendingTarget;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvTarget= itemView.findViewById(R.id.tvTarget);
            tvAchiveSales = itemView.findViewById(R.id.tvAchiveSales);
            tvAchivePercentage = itemView.findViewById(R.id.tvAchivePercentage);
            // The name goes into the view with id tvCollectionDealerName, not a generic name id.
            tvDealerName = itemView.findViewById(R.id.tvCollectionDealerName);
            tvPendingTarget = itemView.findViewById(R.id.tvPendingTarget);
        }
    }
}
