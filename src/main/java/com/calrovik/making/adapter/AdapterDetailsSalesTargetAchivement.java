/*
 * Shows one row per product sales target with the product name, target quantity and target
 * quantity in kilograms. Rows come from list1, and both numbers are parsed from their strings and
 * passed through ClassGlobal.roundTarget with 2 before display. The holder looks up only the three
 * views this binding fills.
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
import com.calrovik.model.TargetAchevementSalesWise;

import java.util.List;

public class AdapterDetailsSalesTargetAchivement extends RecyclerView.Adapter<AdapterDetailsSalesTargetAchivement.MyViewHolder>{
    private Context context;
    TargetAchevementSalesWise list ;
    List<TargetAchevementSalesWise> list1;


    /**
     * The single TargetAchevementSalesWise record and the list are both kept, but row count and
     * row content come from list1.
     */
    public AdapterDetailsSalesTargetAchivement(Context context, TargetAchevementSalesWise list, List<TargetAchevementSalesWise> list1) {
        this.context = context;
        this.list = list;
        this.list1 = list1;
    }



    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTargetQty,tvAchivQtyKg,tvAchvQty,TargetAmt,tvAchAmt,tvAchvPer,tvTargetqtyKg,tvProductName;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvProductName =itemView.findViewById(R.id.tvProductName);
            tvTargetQty = itemView.findViewById(R.id.tvTargetQty);
            tvTargetqtyKg=itemView.findViewById(R.id.tvTargetqtyKg);

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listdetailssalestarget, parent, false);
        MyViewHolder vh = new MyViewHolder(v); // pass the view to View Holder
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Position indexes list1, the same list getItemCount counts, so the two stay in step.
        TargetAchevementSalesWise model = list1.get(position);
        holder.tvProductName.setText(model.getProductName());
        // A target string that is null or not a number makes Double.parseDouble throw, and the
        // bind has no catch for it.
        holder.tvTargetQty.setText(String.valueOf(ClassGlobal.roundTarget(Double.parseDouble(model.getTargetQty()),2)));
        holder.tvTargetqtyKg.setText(String.valueOf(ClassGlobal.roundTarget(Double.parseDouble(model.getTargetQtyKg()),2)));



    }

    @Override
    public int getItemCount() {
        // A null list1 is treated as having no rows.
        return list1 != null ? list1.size() : 0;
    }

}
