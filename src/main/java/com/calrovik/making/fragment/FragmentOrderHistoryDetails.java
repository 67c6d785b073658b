/*
 * Shows the line items of one past order as a vertical list, with each row showing the product
 * image, quantities, amount, season, category and the outlet name. A caller must hand over the
 * items and outlet name through getOrderDetails before the view is created, because init builds
 * the adapter from those fields at that moment. The header image opens or closes the left drawer
 * kept statically by ActHome. Tapping a row's image stacks a full-screen image fragment over the
 * current content and adds it to the back stack.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.OrderDetailList;
import com.calrovik.utils.ClassConnectionDetector;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FragmentOrderHistoryDetails extends Fragment {

    Context mContext;

    RecyclerView orderDetailsRecyclerview;

    OrderAdapter orderAdapter;

    ClassConnectionDetector connectionDetector;
    View rootview;

    ArrayList<OrderDetailList> orderDetailListArrayList;

    String fld_outlet_name;
    String fld_season;

    /**
     * Keeps references to the caller's list and strings, without copying them. It must run before
     * onCreateView, because the adapter takes the list reference in init, and a later call here
     * would only change the fragment's field, not the adapter's.
     */
    public void getOrderDetails(ArrayList<OrderDetailList> orderDetailListArrayList, String fld_outlet_name, String fld_season) {
        this.orderDetailListArrayList = orderDetailListArrayList;
        this.fld_outlet_name = fld_outlet_name;
        this.fld_season = fld_season;
    }

    /**
     * The framework re-creates fragments through this empty constructor. After that the fields are
     * null, so the list shows no rows, since getItemCount returns 0 for a null list.
     */
    public FragmentOrderHistoryDetails() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootview = inflater.inflate(R.layout.xml_order_details_history, container, false);

        ClassGlobal.getAppInfo(getActivity());
        // This context is later used by the adapter to inflate each row layout.
        mContext = inflater.getContext();

        init();
        return rootview;
    }

    private void init() {

        ImageView headerImage = rootview.findViewById(R.id.ivFragmentHeader);

        TextView tvHeaderText = rootview.findViewById(R.id.tvHeaderText);

        tvHeaderText.setText("ORDER DETAILS");
        headerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the drawer when it is open and opens it otherwise. It relies on the
                // static ActHome.drawer having been assigned by the host activity.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        orderDetailsRecyclerview = rootview.findViewById(R.id.recyclerView);

        // Recyclerview orderDetails
        orderAdapter = new OrderAdapter(mContext, orderDetailListArrayList);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        orderDetailsRecyclerview.setLayoutManager(manager);
        orderDetailsRecyclerview.setAdapter(orderAdapter);
        orderAdapter.notifyDataSetChanged();

    }

    /**
     * A non-static inner class, so binding can read fld_outlet_name and call getActivity() on the
     * enclosing fragment.
     */
    public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderClass> {

        ArrayList<OrderDetailList> orderDetailListArrayList;
        Context context;

        public OrderAdapter(Context context, ArrayList<OrderDetailList> orderDetailListArrayList) {
            this.context = context;
            this.orderDetailListArrayList = orderDetailListArrayList;
        }


        /**
         * Looks up every child view once per inflated row, so rebinding a recycled row skips the
         * findViewById calls.
         */
        public class OrderClass extends RecyclerView.ViewHolder {

            ImageView productImage;
            TextView tvProductName, tvProductQty, tvProductCaseQty, tvFinalAmt, tvProductPackaging, tvSeason, tvDealerName, tvCategoryName, tvSubCategoryName, tvProductQtyKg;
            ProgressBar progressView;
            LinearLayout llSubCategory;

            public OrderClass(View itemView) {
                super(itemView);

                this.productImage = itemView.findViewById(R.id.productImg);
                this.tvProductName = itemView.findViewById(R.id.tvProductName);
                this.tvProductQty = itemView.findViewById(R.id.tvProductQty);
                this.tvProductCaseQty = itemView.findViewById(R.id.tvProductCaseQty);
                this.tvFinalAmt = itemView.findViewById(R.id.tvTotalAmt);
                this.progressView = itemView.findViewById(R.id.progressView);
                this.tvDealerName = itemView.findViewById(R.id.tvDealerName);
                this.tvCategoryName = itemView.findViewById(R.id.tvCategoryName);
                this.tvSubCategoryName = itemView.findViewById(R.id.tvSubCategoryName);
                this.tvSeason = itemView.findViewById(R.id.tvSeason);
                this.tvProductQtyKg = itemView.findViewById(R.id.tvProductQtyKg);
                this.llSubCategory = itemView.findViewById(R.id.llSubCategory);

            }
        }

        @Override
        public OrderClass onCreateViewHolder(ViewGroup viewGroup, int i) {

            // The parent is passed so the row gets its layout params, and attach is false because
            // RecyclerView adds the view itself.
            View v = LayoutInflater.from(context).inflate(R.layout.list_item_order_details, viewGroup, false);

            OrderClass sh = new OrderClass(v);
            return sh;
        }

        @Override
        public void onBindViewHolder(final OrderAdapter.OrderClass holder, final int position) {


            // Captured as final so the click listener below uses the path from this bind.
            final String imgName = orderDetailListArrayList.get(position).getFld_product_path();

            // A null or empty path shows the placeholder straight away and starts no network
            // request.
            if (imgName == null || imgName.equals("")) {

                holder.productImage.setImageResource(R.mipmap.noimage);
                holder.progressView.setVisibility(View.GONE);

            } else {
                // For a stored name "a.png", this gives ClassGlobal.IMAGE_URL followed by
                // "products/a.png".
                String imageUrl = ClassGlobal.IMAGE_URL + "products/" + imgName;

                try {
                    // The spinner is shown before loading, and both callbacks hide it. On error
                    // the placeholder replaces the failed image, and fit() scales the image to the
                    // ImageView's bounds.
                    holder.progressView.setVisibility(View.VISIBLE);
                    Picasso.get().load(imageUrl).fit().into(holder.productImage, new Callback() {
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
            }

            // Set on every bind, so a recycled row never keeps the listener of an earlier item.
            holder.productImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The trim means a path of only spaces does nothing on tap. Such a path does
                    // pass the load check above, because " " is not equal to "".
                    if (imgName != null && imgName.trim().length() > 0) {

                        // Only the relative "products/<name>" part goes into the bundle under
                        // "imagePath".
                        String imagePath = "products/" + orderDetailListArrayList.get(position).getFld_product_path();

                        Bundle bundle = new Bundle();
                        bundle.putString("imagePath", imagePath);

                        FragmentFullScreenViewImage imageview = new FragmentFullScreenViewImage();
                        imageview.setArguments(bundle);
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        // add keeps this list fragment underneath the viewer, and addToBackStack
                        // lets the back button remove the viewer and return to the list.
                        transaction.add(R.id.content_frame, imageview);
                        transaction.addToBackStack(null);
                        transaction.commit();

                    }
                }
            });


            holder.tvProductName.setText(orderDetailListArrayList.get(position).getFld_product_name());
            holder.tvProductQty.setText(orderDetailListArrayList.get(position).getFld_product_qty());
            holder.tvProductCaseQty.setText(orderDetailListArrayList.get(position).getFld_qty_in_pkt());
            // Text is built by concatenation, for example a weight of "5" gives "5 Kg" and an
            // amount of "250" gives "₹ 250/-".
            holder.tvProductQtyKg.setText(orderDetailListArrayList.get(position).getFld_qty_kg()+" Kg");
            holder.tvFinalAmt.setText("\u20B9 " + orderDetailListArrayList.get(position).getFld_product_amt() + "/-");
            // Every row shows the same outlet name, which comes from the fragment rather than from
            // the item.
            holder.tvDealerName.setText(fld_outlet_name);
            holder.tvSeason.setText(orderDetailListArrayList.get(position).getFld_season());
            holder.tvCategoryName.setText(orderDetailListArrayList.get(position).getFld_category_name());

            try {
                // An empty subcategory hides its section. A null name is caught below, which
                // leaves the section as the recycled row last had it.
                if (orderDetailListArrayList.get(position).getFld_subcategory_name().equals("")) {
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
            // A null list counts as zero rows, so the RecyclerView stays empty instead of failing.
            return orderDetailListArrayList != null ? orderDetailListArrayList.size() : 0;
        }

    }


}
