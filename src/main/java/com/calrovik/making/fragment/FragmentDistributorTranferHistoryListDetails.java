/*
 * Shows the product lines of one distributor transfer order as a vertical list. The caller passes
 * the rows and an outlet name through getOrderDetails, which must run before the view is created,
 * because init builds the adapter from those fields only once. The inner adapter fills each row
 * with names, quantities, amount, season and category, and loads the product image through
 * Picasso. Tapping an image stacks a full-screen image fragment over the content frame. The header
 * icon toggles the home activity's left drawer.
 */
package com.calrovik.making.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.OrderDistributorTransferDetailList;
import com.calrovik.utils.ClassConnectionDetector;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FragmentDistributorTranferHistoryListDetails extends Fragment {


    View rootview;
    Context mContext;
    RecyclerView orderDetailsRecyclerview;
    DistributorTransferOrderAdapter orderAdapter;
    /**
     * Rows set by getOrderDetails. If it was never called this stays null, and the adapter then
     * reports zero items instead of failing.
     */
    ArrayList<OrderDistributorTransferDetailList> orderDetailListArrayList;
    /**
     * fld_outlet_name is shown as the dealer name on every row, unlike the per-row outlet name
     * shown next to the order date.
     */
    String fld_outlet_name, fld_season;
    ClassConnectionDetector connectionDetector;

    /**
     * Only stores references and does not copy the list, so it must be called before onCreateView
     * for the rows to reach the adapter.
     */
    public void getOrderDetails(ArrayList<OrderDistributorTransferDetailList> orderDetailListArrayList, String fld_outlet_name, String fld_season) {
        this.orderDetailListArrayList = orderDetailListArrayList;
        this.fld_outlet_name = fld_outlet_name;
        this.fld_season = fld_season;


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_distributor_tranfer_history_list_details, container, false);

        ClassGlobal.getAppInfo(getActivity());
        mContext = inflater.getContext();

        init();


        return rootview;
    }

    private void init() {

        ImageView ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);

        TextView tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Dealer/Retailer Order Details");

        // Toggles the drawer held statically by ActHome: it closes the drawer when it is open on
        // the left and opens it otherwise.
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT))
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                else
                    ActHome.drawer.openDrawer(Gravity.LEFT);
            }
        });


        orderDetailsRecyclerview = rootview.findViewById(R.id.recyclerView);
        // The adapter gets the same list reference the fragment holds and is built once per view,
        // so rows handed over after this point are not picked up by this adapter.
        orderAdapter = new DistributorTransferOrderAdapter(mContext, orderDetailListArrayList);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        orderDetailsRecyclerview.setLayoutManager(manager);
        orderDetailsRecyclerview.setAdapter(orderAdapter);
        orderAdapter.notifyDataSetChanged();

    }

    /**
     * A non-static inner class, so it can read the fragment's fld_outlet_name and use the
     * fragment's activity to open the image viewer.
     */
    public class DistributorTransferOrderAdapter extends RecyclerView.Adapter<DistributorTransferOrderAdapter.OrderClass> {

        Context context;
        ArrayList<OrderDistributorTransferDetailList> orderDetailListArrayList;

        public DistributorTransferOrderAdapter(Context context, ArrayList<OrderDistributorTransferDetailList> orderDetailListArrayList) {

            this.context = context;
            this.orderDetailListArrayList = orderDetailListArrayList;
        }

        @Override
        public OrderClass onCreateViewHolder(ViewGroup viewGroup, int position) {
            View view;
            view = LayoutInflater.from(context).inflate(R.layout.list_item_distributor_transfer_order_details, viewGroup, false);
            return new OrderClass(view);
        }

        @Override
        public void onBindViewHolder(final OrderClass holder, final int position) {


            // Held final so the click listener below sees the name this row was bound with.
            final String imgName = orderDetailListArrayList.get(position).getFld_product_path();

            if (!(imgName == null || imgName.equals(""))) {

                // The path is placed under the products folder of the shared image base; for
                // example, path p.png gives IMAGE_URL + "products/p.png".
                String strImageUrl = ClassGlobal.IMAGE_URL + "products/" + imgName;
                try {

                    // The spinner stays visible until a Picasso callback runs. Both callbacks hide
                    // it, and a failed load falls back to the noimage picture.
                    holder.progressView.setVisibility(View.VISIBLE);
                    Picasso.get().load(strImageUrl)
                            .fit()
                            .into(holder.productImage,
                                    new com.squareup.picasso.Callback() {
                                        @Override
                                        public void onSuccess() {

                                            holder.progressView.setVisibility(View.GONE);

                                        }

                                        @Override
                                        public void onError(Exception e) {

                                            holder.progressView.setVisibility(View.GONE);
                                            holder.productImage.setImageResource(R.mipmap.noimage);

                                        }
                                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // A recycled holder may still have a load running for an earlier row. Cancelling
                // it stops that image from landing on this row after the placeholder is set.
                Picasso.get().cancelRequest(holder.productImage);
                holder.productImage.setImageResource(R.mipmap.noimage);
                holder.progressView.setVisibility(View.GONE);
            }
            holder.productImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // This check trims, but the load check above does not. A name made only of
                    // spaces is therefore loaded, but tapping it does nothing.
                    if (imgName != null && imgName.trim().length() > 0) {
                        // The viewer gets a path relative to the image base, with the same
                        // products/ prefix used for the thumbnail.
                        String imgNameProfile = "products/" + orderDetailListArrayList.get(position).getFld_product_path();


                        Bundle mBundle = new Bundle();
                        mBundle.putString("imagePath", imgNameProfile);
                        FragmentFullScreenViewImage fragment = new FragmentFullScreenViewImage();

                        fragment.setArguments(mBundle);
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        // add, rather than replace, puts the viewer over the current screen, and
                        // the back stack entry lets Back remove it and return to this list.
                        ft.add(R.id.content_frame, fragment);
                        ft.addToBackStack(null);
                        ft.commit();

                    }
                }
            });


            holder.tvProductName.setText(orderDetailListArrayList.get(position).getFld_product_name());
            holder.tvProductQty.setText(orderDetailListArrayList.get(position).getFld_product_qty());
            holder.tvProductCaseQty.setText(orderDetailListArrayList.get(position).getFld_qty_in_pkt());
            // The kilogram value gets a unit suffix; for example, 12 shows as "12 Kg".
            holder.tvProductQtyKg.setText(orderDetailListArrayList.get(position).getFld_qty_kg() + " Kg");
            // The amount is wrapped with the rupee sign and a trailing "/-"; for example, 250
            // shows as "₹ 250/-".
            holder.tvFinalAmt.setText("\u20B9 " + orderDetailListArrayList.get(position).getFld_product_amt() + "/-");
            holder.tvDealerName.setText(fld_outlet_name);
            holder.tvSeason.setText(orderDetailListArrayList.get(position).getFld_season());
            holder.tvCategoryName.setText(orderDetailListArrayList.get(position).getFld_category_name());
            // The row's outlet name is followed by its order date in parentheses; for example,
            // name A and date D show as "A(D)".
            holder.tvOutletName.setText(orderDetailListArrayList.get(position).getFld_outlet_name() + "(" + orderDetailListArrayList.get(position).getFld_order_date() + ")");

            // Exceptions here are printed and ignored, so the other fields of the row are already
            // bound and stay shown.
            try {
                // A null subcategory name is treated like an empty one and hides the subcategory
                // views.
                String subCategoryName = orderDetailListArrayList.get(position).getFld_subcategory_name();
                if (subCategoryName == null || subCategoryName.equals("")) {

                    // Visibility is set in both branches because holders are reused; otherwise a
                    // row with no subcategory could keep the block shown for an earlier row.
                    holder.llSubCategory.setVisibility(View.GONE);

                } else {

                    holder.llSubCategory.setVisibility(View.VISIBLE);
                    holder.tvSubCategoryName.setText(orderDetailListArrayList.get(position).getFld_subcategory_name());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the RecyclerView shows nothing until rows are
            // supplied.
            return orderDetailListArrayList != null ? orderDetailListArrayList.size() : 0;
        }

        public class OrderClass extends RecyclerView.ViewHolder {

            ImageView productImage;
            TextView tvProductName, tvProductCaseQty, tvDealerName, tvCategoryName, tvSubCategoryName, tvFinalAmt,tvSeason,
                    tvProductQty, tvProductQtyKg, tvOutletName,tvProductPackaging;
            ProgressBar progressView;
            LinearLayout llSubCategory;

            public OrderClass(View itemView) {

                super(itemView);
                productImage = itemView.findViewById(R.id.productImg);
                tvProductName = itemView.findViewById(R.id.tvProductName);
                tvProductCaseQty = itemView.findViewById(R.id.tvProductCaseQty);
                tvProductQty = itemView.findViewById(R.id.tvProductQty);
                tvFinalAmt = itemView.findViewById(R.id.tvTotalAmt);
                progressView = itemView.findViewById(R.id.progressView);
                tvDealerName = itemView.findViewById(R.id.tvDealerName);
                tvCategoryName = itemView.findViewById(R.id.tvCategoryName);
                tvSubCategoryName = itemView.findViewById(R.id.tvSubCategoryName);
                tvSeason = itemView.findViewById(R.id.tvSeason);
                tvProductQtyKg = itemView.findViewById(R.id.tvProductQtyKg);
                llSubCategory = itemView.findViewById(R.id.llSubCategory);
                tvOutletName = itemView.findViewById(R.id.tvOutletName);

            }

        }
    }
}
