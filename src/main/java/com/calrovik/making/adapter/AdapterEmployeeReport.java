/*
 * Shows an activity log, one row per EmployeeReport, with the activity name and its time and,
 * below, the customer labelled either as distributor or as farmer. The customer comes from the
 * outlet name when it is set, else from the farmer name, else both label and name are blank. The
 * time has its seconds part cut out by a regular expression before display.
 */
package com.calrovik.making.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.R;
import com.calrovik.model.EmployeeReport;

import java.util.ArrayList;

public class AdapterEmployeeReport extends RecyclerView.Adapter<AdapterEmployeeReport.EmployeeClass> {
    Context context;
    private ArrayList<EmployeeReport> employeeReports;


    public AdapterEmployeeReport(Context context, ArrayList<EmployeeReport> employeeReports) {
        this.context = context;
        this.employeeReports = employeeReports;
    }


    @Override
    public AdapterEmployeeReport.EmployeeClass onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the adapter's own context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.list_activity, parent, false);
        return new AdapterEmployeeReport.EmployeeClass(view);
    }

    @Override
    public void onBindViewHolder(AdapterEmployeeReport.EmployeeClass holder, final int position) {

        String actiName = employeeReports.get(position).getFldActivityName();

        String customerName = null;
        String time = null;

        // When both names are present the outlet wins, so the row is labelled as a distributor.
        if (employeeReports.get(position).getFldOutletName() != null && !employeeReports.get(position).getFldOutletName().equals("")) {
            customerName = employeeReports.get(position).getFldOutletName();
            holder.tvCustomer.setText("Distributor Name:");
        } else if (employeeReports.get(position).getFldFarmerName() != null && !employeeReports.get(position).getFldFarmerName().equals("")) {
            customerName = String.valueOf(employeeReports.get(position).getFldFarmerName());
            holder.tvCustomer.setText("Farmer Name:");
        } else {
            // Setting empty text clears a label a recycled holder may still show from another row.
            holder.tvCustomer.setText("");
            customerName = "";
        }

        // drop the seconds part from the time, e.g. "10:15:30 AM" -> "10:15 AM"
        try {
            // The pattern needs a digit before the colon and whitespace after the two digits, so a
            // time with no space after its seconds, such as "10:15:30", is left unchanged.
            time = employeeReports.get(position).getFld_time().replaceAll("(?<=\\d):\\d{2}(?=\\s)", "");
        } catch (Exception e) {
            // A null time makes replaceAll throw; the exception is caught, time stays null and the
            // label then ends in "(null)".
            e.printStackTrace();
        }

        holder.tvActivityName.setText(actiName + " (" + time + ")");
        holder.tvCustomerName.setText(customerName);
    }

    @Override
    public int getItemCount() {
        return employeeReports != null ? employeeReports.size() : 0;
    }


    public class EmployeeClass extends RecyclerView.ViewHolder {
        TextView tvActivityName, tvCustomerName, tvCustomer;
        ImageView ivDownArrow;

        public EmployeeClass(View itemView) {
            super(itemView);
            tvActivityName = itemView.findViewById(R.id.tvActivityName);
            tvCustomerName = itemView.findViewById(R.id.tvCustomerName);
            tvCustomer = itemView.findViewById(R.id.tvCustomer);
        }
    }
}
