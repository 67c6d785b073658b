package com.calrovik.making.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.greendaodb.TblCartProducts;
import com.calrovik.greendaodb.TblCartProductsDao;
import com.calrovik.utils.App;
import com.calrovik.utils.ClassMyTextView;

import java.util.List;

/**
 * Rows of the local cart on the confirm-order screen: product and pack, rate, cases, units per
 * case, total quantity and amount. Plus and minus change the cases by one and save the row; minus
 * at one case and the delete button (after a confirmation) remove the row. After a save the
 * listener recomputes the totals; after a removal it reloads the cart.
 */
public class ProductRecyclerAdapter extends RecyclerView.Adapter<ProductRecyclerAdapter.ProductViewHolder> {

    private Context context;
    private List<TblCartProducts> productArrayList;
    private OnProdctClickListener listener;
    private TblCartProductsDao tblCartProductsDao;

    public ProductRecyclerAdapter(Context context, List<TblCartProducts> productArrayList, OnProdctClickListener listener) {
        this.context = context;
        this.productArrayList = productArrayList;
        this.listener = listener;
        this.tblCartProductsDao = ((App) context.getApplicationContext()).getDaoSession().getTblCartProductsDao();
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_cart, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ProductViewHolder holder, int position) {
        final TblCartProducts product = productArrayList.get(position);
        holder.tvProductName.setText(String.format("%s (%s)", product.getProductName(), product.getPackingSize()));
        holder.tvRatePerProduct.setText(String.format(" Rs. %.2f", product.getMrp()));
        holder.tvUnitCase.setText(String.valueOf(product.getUnitsPerCase()));
        holder.tvTotalCaseQty.setText(String.valueOf(product.getCaseTotalQuantity()));
        showQuantity(holder, product);

        // Cases change through plus and minus here, so the typed-quantity row stays hidden.
        holder.trAddMinus.setVisibility(View.VISIBLE);
        holder.trEditQuantity.setVisibility(View.GONE);

        holder.imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCaseQuantity(holder, product, product.getCaseQuantity() + 1);
            }
        });

        holder.imgMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = product.getCaseQuantity() - 1;
                if (qty <= 0) {
                    deleteProduct(product);
                } else {
                    setCaseQuantity(holder, product, qty);
                }
            }
        });

        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(context)
                        .setMessage("Are you sure you want to delete?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                deleteProduct(product);
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Shows the row's cases, total quantity and amount.
     */
    private void showQuantity(ProductViewHolder holder, TblCartProducts product) {
        holder.tvQty.setText(String.valueOf(product.getCaseQuantity()));
        holder.etQuantity.setText(String.valueOf(product.getCaseQuantity()));
        holder.tvTotalQty.setText(ClassGlobal.roundTarget(product.getQuantity(), 2));
        holder.tvProductTotalAmount.setText(ClassGlobal.roundTarget(product.getTotalAmount(), 2));
    }

    /**
     * Sets the cases of the row, with quantity = units per case x cases and amount = rate x that
     * quantity (3 cases of 10 units at 15.5 give 30 and 465), saves it and asks for new totals.
     */
    private void setCaseQuantity(ProductViewHolder holder, TblCartProducts product, int qty) {
        int unitsPerCase = product.getUnitsPerCase();
        product.setCaseQuantity(qty);
        product.setQuantity((double) (unitsPerCase * qty));
        product.setTotalAmount(product.getMrp() * qty * unitsPerCase);
        showQuantity(holder, product);
        try {
            tblCartProductsDao.update(product);
            listener.setGrandTotal();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the row from the cart table and asks the screen to reload the cart.
     */
    private void deleteProduct(TblCartProducts product) {
        try {
            tblCartProductsDao.deleteByKey(product.getProductDetailsId());
            listener.getProductsInCart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return productArrayList != null ? productArrayList.size() : 0;
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        ClassMyTextView tvProductName, tvRatePerProduct;
        TextView tvProductTotalAmount, tvQty, tvTotalCaseQty, tvTotalQty, tvUnitCase;
        ImageView imgAdd, imgMinus, imgDelete;
        EditText etQuantity;
        TableRow trAddMinus, trEditQuantity;

        public ProductViewHolder(View itemView) {
            super(itemView);
            tvProductName = itemView.findViewById(R.id.tvProductName);
            tvRatePerProduct = itemView.findViewById(R.id.tvRatePerProduct);
            tvProductTotalAmount = itemView.findViewById(R.id.tvProductTotalAmount);
            tvQty = itemView.findViewById(R.id.tvQty);
            tvTotalCaseQty = itemView.findViewById(R.id.tvTotalCaseQty);
            tvTotalQty = itemView.findViewById(R.id.tvTotalQty);
            tvUnitCase = itemView.findViewById(R.id.tvUnitCase);
            imgAdd = itemView.findViewById(R.id.imgAdd);
            imgMinus = itemView.findViewById(R.id.imgMinus);
            imgDelete = itemView.findViewById(R.id.imgDelete);
            etQuantity = itemView.findViewById(R.id.etQuantity);
            trAddMinus = itemView.findViewById(R.id.trAddMinus);
            trEditQuantity = itemView.findViewById(R.id.trEditQuantity);
        }
    }

    /**
     * Implemented by the confirm-order screen.
     */
    public interface OnProdctClickListener {

        /**
         * Reloads the cart from the table and rebuilds the list, after a row was removed.
         */
        void getProductsInCart();

        /**
         * Recomputes the totals shown under the list, after a row was changed.
         */
        void setGrandTotal();
    }
}
