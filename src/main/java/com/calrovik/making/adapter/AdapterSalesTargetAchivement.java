/*
 * Shows one row per employee sales target record with name, achieved percentage, target quantity
 * and achieved quantity. Tapping the row's view link passes that record and the full list to the
 * salesTargetInteface handed in by the caller. The two quantities are parsed and passed through
 * ClassGlobal.roundTarget with 2, inside a try block, so a bad value leaves the later fields blank
 * instead of failing the bind.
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

public class AdapterSalesTargetAchivement extends RecyclerView.Adapter<AdapterSalesTargetAchivement.MyViewHolder> {
    private Context context;
    private List<TargetAchevementSalesWise> list;
    /**
     * Callback supplied by the caller that receives row taps.
     */
    salesTargetInteface salesTargetInteface;

    public AdapterSalesTargetAchivement(Context context, List<TargetAchevementSalesWise> list, salesTargetInteface salesTargetInteface) {
        this.context = context;
        this.list = list;
        this.salesTargetInteface = salesTargetInteface;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.xmlsalestargetachivementnew, parent, false);
        MyViewHolder vh = new MyViewHolder(v); // pass the view to View Holder
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        TargetAchevementSalesWise model = list.get(position);
        // A value that fails to parse aborts the rest of this block, so the number views are
        // cleared first and the text views are set before parsing.
        holder.tvTarget.setText("");
        holder.tvSales.setText("");
        try {


            // String.valueOf turns a null percentage or name into the text "null" rather than
            // throwing.
            holder.tvAchievedPercent.setText(String.valueOf(model.getTatPercentage()));
            holder.tvDealerName.setText(String.valueOf(model.getEmpName()));
            // Target is parsed before sales, so if the target value fails to parse, the sales view
            // keeps the empty text set above.
            holder.tvTarget.setText(String.valueOf(ClassGlobal.roundTarget(Double.parseDouble(String.valueOf(model.getTotTargetQty())), 2)));
            holder.tvSales.setText(String.valueOf(ClassGlobal.roundTarget(Double.parseDouble(String.valueOf(model.getTotAchiveQty())), 2)));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The lambda captures the bind-time position and reads list.get(position) when tapped, so
        // it reports whatever is at that index at click time.
        holder.tvview.setOnClickListener(view -> {
            salesTargetInteface.getPosition(list.get(position), list);
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list != null ? list.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTarget, tvSales, tvAchievedPercent, tvview, tvDealerName;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvTarget = itemView.findViewById(R.id.tvTarget);
            tvSales = itemView.findViewById(R.id.tvSales);
            tvAchievedPercent = itemView.findViewById(R.id.tvAchievedPercent);
            tvview = itemView.findViewById(R.id.tvview);
            tvDealerName = itemView.findViewById(R.id.tvDealerName);
        }
    }

    /**
     * Implemented by the caller to react when a row's view link is tapped; it gets the tapped
     * record together with the whole list.
     */
    public interface salesTargetInteface {
        void getPosition(TargetAchevementSalesWise targetAchevementSalesWise, List<TargetAchevementSalesWise> list);
    }
}
