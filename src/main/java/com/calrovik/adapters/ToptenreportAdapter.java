/*
 * Lists the top dealers with name, address and visit count, and a tap on a row opens a dialog of
 * that dealer's monthly visit counts. The dialog puts MonthlyVisitCountAdapter over the dealer's
 * PreDetails list in a RecyclerView, under a centred title that draws the dealer name in red.
 */
package com.calrovik.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.R;
import com.calrovik.model.PreDetails;
import com.calrovik.model.TopTenDealerModel;

import java.util.ArrayList;

public class ToptenreportAdapter extends RecyclerView.Adapter<ToptenreportAdapter.MyViewHolder> {
    private Context context;

    private ArrayList<TopTenDealerModel> list;
    String userId;
    RecyclerView recyclerView2;
    private ArrayList<PreDetails> monthlist;


    public ToptenreportAdapter(Context context, ArrayList<TopTenDealerModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_ten_list, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        TopTenDealerModel topTenDealerModel = list.get(position);
        String dealerName = topTenDealerModel.getFldOutletName();
        String dealerAddress = topTenDealerModel.getFldOutletAddress();
        // The outlet name is parsed as HTML, so its tags are rendered, and LinkMovementMethod
        // makes any links in it tappable.
        holder.tvDealerName.setText(Html.fromHtml(dealerName));
        holder.tvDealerName.setMovementMethod(LinkMovementMethod.getInstance());
        holder.tvDealeraddress.setText(dealerAddress);

        // The visit count arrives as a string and is parsed as an int, so a null or non-numeric
        // value throws here. It is shown back as plain digits: "007" displays as 7.
        int visitcount = Integer.parseInt(topTenDealerModel.getVisitCount());
        holder.tvCount.setText(String.valueOf(visitcount));

        holder.rl_top_ten_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is looked up again by its bound position at tap time, and the name is
                // used here as plain text, not HTML.
                String dealerName = String.valueOf(list.get(position).getFldOutletName());
                // The PreDetails list is cast to ArrayList, so the model must hold an ArrayList.
                showMonthlyVisitCountDialog(dealerName, (ArrayList<PreDetails>) list.get(position).getPreDetails());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvAddress;
        TextView tvDealeraddress;
        TextView tvDealerName;
        TextView tvCount;
        RelativeLayout rl_top_ten_list;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDealeraddress = itemView.findViewById(R.id.tvDealeraddress);
            tvDealerName = itemView.findViewById(R.id.tvDealerName);
            tvCount = itemView.findViewById(R.id.tvCount);
            rl_top_ten_list = itemView.findViewById(R.id.rl_top_ten_list);
        }

    }

    /**
     * Builds and shows the monthly visit dialog; the list goes to the inner adapter by reference.
     */
    private void showMonthlyVisitCountDialog(String dealerName, ArrayList<PreDetails> monthlyList) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        String titleText = "Monthly Visit Count for \n" + dealerName;
        SpannableString spanTitle = new SpannableString(titleText);
        spanTitle.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, titleText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // lastIndexOf finds the dealer name after the fixed prefix, which is 25 characters
        // including the newline: for "Ace", start is 25 and end is 28. Searching from the end also
        // passes over a match inside the prefix, as with a dealer named "for".
        int start = titleText.lastIndexOf(dealerName);
        int end = start + dealerName.length();
        spanTitle.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setTitle(spanTitle);

        LayoutInflater inflater = LayoutInflater.from(context);
        // The view is inflated with a null parent because the dialog supplies the window.
        View dialogView = inflater.inflate(R.layout.dialog_monthly_visit_count, null);
        builder.setView(dialogView);

        RecyclerView rvMonthlyVisitCount = dialogView.findViewById(R.id.rvMonthlyVisitCount);
        rvMonthlyVisitCount.setLayoutManager(new LinearLayoutManager(context));
        MonthlyVisitCountAdapter monthlyVisitCountAdapter = new MonthlyVisitCountAdapter(context, monthlyList);
        rvMonthlyVisitCount.setAdapter(monthlyVisitCountAdapter);
        monthlyVisitCountAdapter.notifyDataSetChanged();

        // With a null listener, OK just dismisses the dialog.
        builder.setPositiveButton("OK", null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
