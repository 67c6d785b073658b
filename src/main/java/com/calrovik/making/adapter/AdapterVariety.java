/*
 * Shows a checkbox list of varieties from a shared list of ModelVariety items and keeps each
 * item's selected flag in step with its checkbox. Binding first detaches the old listener, then
 * sets the checkbox from the model, then attaches a listener that writes toggles back. The list
 * itself therefore holds the selection state, which survives scrolling and recycling.
 */
package com.calrovik.making.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.R;
import com.calrovik.model.ModelVariety;

import java.util.ArrayList;

public class AdapterVariety extends RecyclerView.Adapter<AdapterVariety.MyViewHolder> {

    private Context context;
    private ArrayList<ModelVariety> list;

    public AdapterVariety(Context context, ArrayList<ModelVariety> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_variety_dialog,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // A recycled holder still carries the listener from its earlier row. Without clearing it,
        // the setChecked below would fire that listener and overwrite the earlier row's flag.
        holder.cbVariety.setOnCheckedChangeListener(null);
        if (list != null && list.size() > 0) {
            holder.cbVariety.setChecked(list.get(position).isVarietySelected());
        }

        holder.tvVariety.setText(list.get(position).getStrVarietyName());

        // The listener writes through the position captured at this bind, so the model item for
        // that row takes the new checked state.
        holder.cbVariety.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(buttonView.isChecked()){
                    list.get(position).setVarietySelected(true);
                }else {
                    list.get(position).setVarietySelected(false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        return list!=null?list.size():0;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        CheckBox cbVariety;
        TextView tvVariety;

        public MyViewHolder(View itemView) {
            super(itemView);
            cbVariety = itemView.findViewById(R.id.cbVariety);
            tvVariety = itemView.findViewById(R.id.tvVariety);
        }
    }
}
