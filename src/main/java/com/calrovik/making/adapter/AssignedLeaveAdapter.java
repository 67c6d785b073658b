/*
 * Renders one table row per leave type with its allotted and remaining counts, tinting each row
 * from a fixed three-colour palette. Rows hold no listeners, so binding only sets what is
 * displayed. A null list yields zero rows.
 */
package com.calrovik.making.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.R;
import com.calrovik.model.LeaveDetails;

import java.util.ArrayList;

public class AssignedLeaveAdapter extends RecyclerView.Adapter<AssignedLeaveAdapter.RecyclerViewHolder> {

    private Context context;
    ArrayList<LeaveDetails> leaveList;

    /**
     * Hex colour strings, parsed by Color.parseColor at bind time. They must stay in a format that
     * method accepts, or binding throws IllegalArgumentException.
     */
    public String[] mColors = {"#FFB74D", "#AED581", "#009688"};

    public AssignedLeaveAdapter(Context context,ArrayList<LeaveDetails>leaveList) {
        this.context = context;
        this.leaveList=leaveList;
    }


    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_leave_details, viewGroup, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
            holder.tvLeaveType.setText(leaveList.get(position).getFldLeaveType());
            holder.tvAssignedLeave.setText(leaveList.get(position).getFldAlloLeaves());
            // The modulo cycles the palette by position: rows 0, 1 and 2 take the three colours in
            // order, and row 4 takes index 4 % 3 = 1, the second colour.
            holder.tblLeaveDetails.setBackgroundColor(Color.parseColor(mColors[position % mColors.length]));
            // String.valueOf turns the pending count into text; an int passed straight to setText
            // would be taken as a string resource id.
            holder.tvRemainingLeaves.setText(String.valueOf(leaveList.get(position).getFldPendingLeaves()));
    }

    @Override
    public int getItemCount() {
        return leaveList!=null?leaveList.size():0;
    }

    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView tvLeaveType,tvAssignedLeave,tvRemainingLeaves;
        TableRow tblLeaveDetails;
        public RecyclerViewHolder(View view) {
            super(view);
            this.view=view;
            tvLeaveType=view.findViewById(R.id.tvLeaveType);
            tvAssignedLeave=view.findViewById(R.id.tvAssignedLeave);
            tvRemainingLeaves=view.findViewById(R.id.tvRemainingLeaves);
            tblLeaveDetails=view.findViewById(R.id.tblLeaveDetails);
        }
    }
}
