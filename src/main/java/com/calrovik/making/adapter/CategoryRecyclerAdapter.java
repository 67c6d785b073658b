/*
 * Shows product categories as rounded tabs, highlighting the one at selectedCategoryPosition, and
 * reports taps to a caller-supplied listener. A tap records the tapped position and looks up that
 * category's id. It hands the id to the listener together with the outlet id and outlet state id,
 * read from static fields of FragmentPlaceOrderAddProducts, so those fields must be set before any
 * tab is tapped.
 */
package com.calrovik.making.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.R;
import com.calrovik.making.fragment.FragmentPlaceOrderAddProducts;
import com.calrovik.model.ProductCategory;

import java.util.ArrayList;

public class CategoryRecyclerAdapter extends RecyclerView.Adapter<CategoryRecyclerAdapter.CategoryRecyclerViewHolder> {

    private ArrayList<ProductCategory> list;
    private Context context;
    private OnCategoryClickListner listener;
    /**
     * Starts at 0, so the first category is highlighted before any tap. onBindViewHolder compares
     * each position against it to pick the tab background.
     */
    private int selectedCategoryPosition = 0;
    private String strCategoryId = "";

    public CategoryRecyclerAdapter(Context context, ArrayList<ProductCategory> list, OnCategoryClickListner listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public CategoryRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_addproducts_category,parent,false);
        return new CategoryRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CategoryRecyclerViewHolder holder, final int position) {

        // Width is forced to WRAP_CONTENT on every bind, overriding whatever width the item layout
        // declares, so each tab sizes to its upper-cased label.
        ViewGroup.LayoutParams layoutParams = holder.tvCategoryName.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.tvCategoryName.setLayoutParams(layoutParams);
        holder.tvCategoryName.setText(list.get(position).getFld_category_name().toUpperCase());

        if (position == selectedCategoryPosition)
            holder.ll_category.setBackground(context.getResources().getDrawable(R.drawable.selected_rounded_tab));
        else
            holder.ll_category.setBackground(context.getResources().getDrawable(R.drawable.deselected_rounded_tab));

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the row's current position at tap time, not the one
                // captured when the row was bound.
                selectedCategoryPosition = holder.getAdapterPosition();
                strCategoryId = String.valueOf(list.get(selectedCategoryPosition).getFld_category_id());
                listener.getProducts(selectedCategoryPosition,strCategoryId, FragmentPlaceOrderAddProducts.strOutletId,FragmentPlaceOrderAddProducts.strOutletStateId);
            }
        });
    }

    @Override
    public int getItemCount() {

        return list!=null?list.size():0;
    }


    public class CategoryRecyclerViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView tvCategoryName;
        LinearLayout ll_category;

        public CategoryRecyclerViewHolder(View view) {
            super(view);
            this.view=view;
            tvCategoryName = view.findViewById(R.id.tvCategoryName);
            ll_category = view.findViewById(R.id.ll_category);
        }
    }

    /**
     * Receives the tapped position, the category id as a string, and the outlet and outlet state
     * ids.
     */
    public interface OnCategoryClickListner{
        void getProducts(int selectedCategoryPosition,String strCategoryId, String strOutlet, String strOutletStateId);
    }

}
