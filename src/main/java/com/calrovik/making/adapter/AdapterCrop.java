/*
 * Shows a checklist of crops with a checkbox, the crop name and an underlined link for picking
 * varieties. Ticking a box writes the checked flag back into the matching ModelCrop, so the
 * caller's list holds the selection. Tapping the link for a checked crop that has varieties hands
 * that crop's variety list and the whole crop list to the host fragment's inflateDialog, choosing
 * the call by which of three fragment classes the host is. Every position gets its own view type,
 * so a holder is only reused for the same row.
 */
package com.calrovik.making.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.R;
import com.calrovik.making.fragment.marketing.FragmentComplaintHandling;
import com.calrovik.making.fragment.marketing.FragmentDemoDistributorDetail;
import com.calrovik.making.fragment.marketing.FragmentFieldVisitForm;
import com.calrovik.model.ModelCrop;

import java.util.ArrayList;

public class AdapterCrop extends RecyclerView.Adapter<AdapterCrop.MyViewHolder> {
    private Context context;
    private ArrayList<ModelCrop> list;
    private Fragment fragment;

    public AdapterCrop(Context context, ArrayList<ModelCrop> list, Fragment fragment) {
        this.context = context;
        this.list = list;
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type means RecyclerView never hands one row's holder
        // to another row, which the checkbox handling in onBindViewHolder depends on.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbCrops;
        TextView tvCrops, tvSelectVariety, tvSelectedVariety;

        public MyViewHolder(View itemView) {
            super(itemView);
            cbCrops = itemView.findViewById(R.id.cbCrops);
            tvCrops = itemView.findViewById(R.id.tvCrops);
            tvSelectVariety = itemView.findViewById(R.id.tvSelectVariety);
            tvSelectedVariety = itemView.findViewById(R.id.tvSelectedVariety);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_crop_dialog, parent, false);
        MyViewHolder vh = new MyViewHolder(v); // pass the view to View Holder
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // The checkbox is only ever set to true here, never back to false; this holds up because a
        // holder is never shared between positions.
        if (list != null && list.size() > 0) {
            if (list.get(position).isCropChecked()) {
                holder.cbCrops.setChecked(true);
            }
        }
        holder.tvCrops.setText(list.get(position).getStrCropName());
        // The underline flag is OR-ed into the existing paint flags so the link keeps its other
        // text styling.
        holder.tvSelectVariety.setPaintFlags(
                holder.tvSelectVariety.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG
        );

        // This branch only makes the link and checkbox visible when the crop has at least one
        // variety; it never hides them.
        if (list.get(position).getVarietyList() != null && list.get(position).getVarietyList().size() > 0) {
            holder.tvSelectVariety.setVisibility(View.VISIBLE);
            holder.cbCrops.setVisibility(View.VISIBLE);
        }


        // The listener captures the bind-time position, so it reads the model at that index when
        // clicked.
        holder.tvSelectVariety.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list.get(position).getVarietyList() != null && list.get(position).getVarietyList().size() > 0) {
                    if (holder.cbCrops.isChecked()) {

                        // For a host that is none of these three fragments the click does nothing;
                        // the distributor-detail fragment takes an extra empty string argument.
                        if (fragment instanceof FragmentComplaintHandling) {
                            ((FragmentComplaintHandling) fragment).inflateDialog(list.get(position).getVarietyList(), context,
                                    list);
                        } else if (fragment instanceof FragmentFieldVisitForm) {
                            ((FragmentFieldVisitForm) fragment).inflateDialog(list.get(position).getVarietyList(), context,
                                    list);
                        } else if (fragment instanceof FragmentDemoDistributorDetail) {
                            ((FragmentDemoDistributorDetail) fragment).inflateDialog(list.get(position).getVarietyList(), context,
                                    list, "");
                        }

                    } else {
                        Toast.makeText(context, "Please select crop first..!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "No Variety Exist..!", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // The listener is attached after the checked state is restored, so restoring it in the
        // first bind does not write back to the model.
        holder.cbCrops.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isChecked()) {
                    list.get(position).setCropChecked(true);
                } else {
                    list.get(position).setCropChecked(false);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list != null ? list.size() : 0;
    }

}
