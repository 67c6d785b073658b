/*
 * Shows a removable list of employee names. Each row displays the user name of its EmployeeDetails
 * entry, and its close icon deletes that entry from the very list passed to the constructor, so
 * the caller's list shrinks as well. After a removal, every row is bound again.
 */
package com.calrovik.making.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.R;
import com.calrovik.model.EmployeeDetails;

import java.util.List;

public class EmployeeListAdapter extends RecyclerView.Adapter<EmployeeListAdapter.MyViewHolder> {

    private List<EmployeeDetails> employeeDetailArraylist;

    public EmployeeListAdapter(List<EmployeeDetails> employeeDetailArraylist) {

        this.employeeDetailArraylist = employeeDetailArraylist;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_employee_name, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        String strUserName = employeeDetailArraylist.get(position).getStrUserName();
        holder.tvEmployeeName.setText(strUserName);
        holder.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the entry at the position captured at bind time. notifyDataSetChanged
                // then rebinds all rows, so each close listener is rebuilt with its row's new
                // position.
                employeeDetailArraylist.remove(position);
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return employeeDetailArraylist != null ? employeeDetailArraylist.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvEmployeeName;
        ImageView imgClose;

        MyViewHolder(View view) {
            super(view);
            tvEmployeeName = view.findViewById(R.id.tvEmployeeName);
            imgClose = view.findViewById(R.id.imgClose);

        }
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView never hands a
     * holder made for one position to another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
