/*
 * Shows product language names as upper-cased tabs and reports taps to a listener.
 * selectedCategoryPosition starts at 0, so the first language is highlighted before any tap. A tap
 * records the new position and the language name, calls the listener, then rebinds every row
 * through notifyDataSetChanged. That rebind is what gives the previously highlighted tab the
 * deselected background again. onBindViewHolder decides the highlight by comparing each row's
 * position with the stored selection.
 */
package com.calrovik.making.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.R;
import com.calrovik.model.ProductLanguage;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageRecyclerViewHolder> {
    Context context;
    private ArrayList<ProductLanguage> list;
    /**
     * The only selection state; each bind compares its row position with this value to pick the
     * selected or deselected background.
     */
    int selectedCategoryPosition = 0;
    /**
     * Name of the last tapped language, kept in its original case; it stays empty until the first
     * tap.
     */
    String strLanguageName = "";
    onLanguageClickListener languageClickListener;
    public LanguageAdapter(Context context, ArrayList<ProductLanguage> list, onLanguageClickListener languageClickListener) {
        this.list = list;
        this.context = context;
        this.languageClickListener=languageClickListener;
    }

    @NonNull
    @Override
    public LanguageRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //This method is used to inflate the view
        @SuppressLint("RestrictedApi") ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_addproducts_language, parent, false);
        return new LanguageRecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final LanguageRecyclerViewHolder holder, final int position) {

// To change the width of the textview dynamcally
        ViewGroup.LayoutParams params = holder.tvProductLanguageName.getLayoutParams();
        // Reset on every bind because a recycled view keeps whatever layout params it had before.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.tvProductLanguageName.setLayoutParams(params);

        // Upper-cased for display only; the click handler stores the name without this change.
        holder.tvProductLanguageName.setText(list.get(position).getProductLanguage().toUpperCase());
        if (position==selectedCategoryPosition){
            holder.llProductLanguage.setBackgroundResource(R.drawable.selected_rounded_tab);
        }else {
            holder.llProductLanguage.setBackgroundResource(R.drawable.deselected_rounded_tab);
        }
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // Uses the live adapter position; the check above ignores a tap on a row that is
                // being removed or is not laid out yet.
                selectedCategoryPosition = adapterPosition;

                strLanguageName = String.valueOf(list.get(selectedCategoryPosition).getProductLanguage());
                // The listener gets the position captured at bind, which matches the live one
                // unless rows have moved since binding.
                languageClickListener.onClick(position);


                // Normally true right after the assignment above, so the tapped row is highlighted
                // at once and the full rebind clears the old highlight; for example, tapping tab 2
                // while tab 0 is selected leaves tab 0 deselected after the rebind.
                if (position==selectedCategoryPosition){
                    holder.llProductLanguage.setBackgroundResource(R.drawable.selected_rounded_tab);
                    notifyDataSetChanged();

                }else {
                    holder.llProductLanguage.setBackgroundResource(R.drawable.deselected_rounded_tab);
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public class LanguageRecyclerViewHolder extends RecyclerView.ViewHolder
    {
        View view;
        TextView tvProductLanguageName;
        LinearLayout llProductLanguage;
         public LanguageRecyclerViewHolder(View view)
        {
            super(view);
            this.view = view;
            tvProductLanguageName = view.findViewById(R.id.tvLanguageName);
            llProductLanguage = view.findViewById(R.id.llProductLanguage);
        }

    }

    /**
     * Called with the bound position of the tapped tab.
     */
    public interface onLanguageClickListener {
        void onClick(int position);
    }
}
