/*
 * Lists a product's packing variants inside a selection dialog. Each row shows packing with unit,
 * rate with GST and MRP, plus a checkbox that reflects whether the variant's id is a key in the
 * greenDAO cart table. Checking the box or tapping the row calls onItemSelected on the
 * SelectionCallback. Unchecking deletes the cart row by that id and calls onItemDeSelected. Each
 * of these actions dismisses the dialog passed in. The first callback argument is always 0 and the
 * second is the adapter position.
 */
package com.calrovik.making.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.R;
import com.calrovik.greendaodb.TblCartProducts;
import com.calrovik.greendaodb.TblCartProductsDao;
import com.calrovik.model.ProductDetails;
import com.calrovik.utils.App;
import com.calrovik.utils.SelectionCallback;

import java.util.ArrayList;

public class ProductDetailsRecyclerViewAdapter extends RecyclerView.Adapter<ProductDetailsRecyclerViewAdapter.MyViewHolder> {
    private ArrayList<ProductDetails> productList;
    private Context context;
    private SelectionCallback selectionCallback;
    private TblCartProductsDao tblCartProductsDao;
    private Dialog popup_dialog_products;

    public ProductDetailsRecyclerViewAdapter(Context context, ArrayList<ProductDetails> productList, SelectionCallback selectionCallback, Dialog popup_dialog_products) {
        this.selectionCallback = selectionCallback;
        this.productList = productList;
        this.context = context;
        this.popup_dialog_products = popup_dialog_products;
        // The application context is cast to App to reach its DaoSession, so the app must run with
        // that Application class.
        tblCartProductsDao = ((App) context.getApplicationContext()).getDaoSession().getTblCartProductsDao();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.spinner_custom_dropdown, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.tv_weight.setText(String.format("%s %s", productList.get(position).getFld_packing(), productList.get(position).getFld_unit()));
        // Float.valueOf turns the rate into a float before formatting, so a rate of 105 is shown
        // as "₹ 105.0".
        holder.tv_rate.setText(String.format("₹ %s", Float.valueOf(productList.get(position).getFld_rate_with_gst())));
        holder.tv_mrp.setText(String.format("₹ %s", productList.get(position).getFld_mrp()));

        try {
            // The old listener is removed first so that restoring the checkbox state here does not
            // fire the previous bind's listener, which could delete a cart row or call the
            // callback.
            holder.checkProduct.setOnCheckedChangeListener(null);
            // Looks up the cart row by primary key; a row found means the variant is already in
            // the cart.
            TblCartProducts tblCartProducts = tblCartProductsDao.load(productList.get(position).getFld_product_details_id());
            if (tblCartProducts != null) {
                holder.checkProduct.setChecked(true);
            } else {
                holder.checkProduct.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The new listener captures this bind's position. Checking the box writes nothing to
            // the cart table here; only unchecking deletes.
            holder.checkProduct.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selectionCallback.onItemSelected(0, position);
                        popup_dialog_products.dismiss();
                    } else {
                        tblCartProductsDao.deleteByKey(productList.get(position).getFld_product_details_id());
                        selectionCallback.onItemDeSelected(0, position);
                        popup_dialog_products.dismiss();
                    }
                }
            });
            //Set Data on checkbox
            TblCartProducts tblCartProducts = tblCartProductsDao.load(productList.get(position).getFld_product_details_id());
            if (tblCartProducts != null) {
                holder.checkProduct.setChecked(true);
            } else {
                holder.checkProduct.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A tap anywhere on the row selects the variant whatever state the checkbox is in.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectionCallback.onItemSelected(0, position);
                popup_dialog_products.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return productList != null ? productList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder made for one position is never rebound
        // to another. The cost is one inflation per row.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_product_name, tv_weight, tv_rate, tv_mrp;
        CheckBox checkProduct;
        View view;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_weight = itemView.findViewById(R.id.tv_weight);
            tv_rate = itemView.findViewById(R.id.tv_rate);
            tv_mrp = itemView.findViewById(R.id.tv_mrp);
            checkProduct = itemView.findViewById(R.id.checkProduct);
            view = itemView;
        }
    }
}
