/*
 * Shows the subcategories supplied through setMyArrList_product_details as a two-column grid, and
 * opens the product screen for a subcategory when it is tapped. inIt reads the category names from
 * the arguments, wires the drawer toggle and pull-to-refresh, and builds the adapter. When the
 * list is empty it shows a "Coming Soon.." warning instead. A tap empties the product list shared
 * with FragmentCategoryProduct and refills it with the products whose getMystaticId equals the
 * subcategory id. It then adds a FragmentProduct over content_frame. The setter must be called
 * before onCreateView, since inIt reads the lists while the view is built.
 */
package com.calrovik.making.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.ProductList;
import com.calrovik.model.SubcategoryList;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Fragmentsubcat extends Fragment {
    Context context;
    ProgressBar pbCategory;
    RecyclerView rv_category;

    SubCategoryProductAdapter productAdapter;
    View rootView;

    TextView tvHeaderText;
    ImageView ivFragmentHeader;
    /**
     * These start empty, so the size checks in inIt work even if the setter is never called.
     */
    ArrayList<SubcategoryList> subcategoryListArrayList = new ArrayList<>();
    ArrayList<ProductList> productListArrayList = new ArrayList<>();
    // The product screen shows FragmentCategoryProduct's shared list, so the tapped
    // subcategory's products are collected into it.
    ArrayList<ProductList> productListArrayListnew = FragmentCategoryProduct.productListArrayListnew;

    /**
     * Stores the references passed in, not copies. The same lists are read again on every refresh
     * and every tap.
     */
    public void setMyArrList_product_details(ArrayList<SubcategoryList> MyArrList_category_details, ArrayList<ProductList> productListArrayList) {
        this.subcategoryListArrayList = MyArrList_category_details;
        this.productListArrayList = productListArrayList;
    }


    /**
     * subCategory and SubCat come from the arguments and are passed on to FragmentProduct.
     * productName is overwritten on each tap.
     */
    String subCategory;
    String productName;
    String SubCat;

    public Fragmentsubcat() {
    }

    SwipeRefreshLayout srlProductList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_fragmentsubcat, container, false);
         inIt();
        return rootView;
    }

    private void inIt() {

        Bundle bundle = this.getArguments();
        // Without arguments, both names stay null and are forwarded as null.
        if (bundle != null) {
              subCategory = bundle.getString("subCategory");
               SubCat = bundle.getString("catName");


        }
        tvHeaderText = rootView.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Product Subcategory");

        ivFragmentHeader = rootView.findViewById(R.id.ivFragmentHeader);
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });
        rv_category = rootView.findViewById(R.id.rv_category);
        pbCategory = rootView.findViewById(R.id.pbCategory);
        srlProductList = rootView.findViewById(R.id.srlProductList);
        srlProductList.setColorSchemeColors(Color.GREEN, Color.RED, Color.BLUE, Color.YELLOW);
        // After a 3000 ms delay, the refresh rebuilds the grid from the lists already held. It
        // loads nothing new, so it shows the same data unless the setter has replaced the lists.
        srlProductList.setOnRefreshListener(() -> {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    srlProductList.setRefreshing(false);
                    if (subcategoryListArrayList.size() > 0) {
                        pbCategory.setVisibility(View.GONE);
                        rv_category.setVisibility(View.VISIBLE);
                        GridLayoutManager glm = new GridLayoutManager(getActivity(), 2);
                        productAdapter = new SubCategoryProductAdapter(getActivity(), subcategoryListArrayList, productListArrayList);
                        rv_category.setLayoutManager(glm);
                        rv_category.setItemAnimator(new DefaultItemAnimator());
                        rv_category.setAdapter(productAdapter);
                        productAdapter.notifyDataSetChanged();
                    } else {
                        pbCategory.setVisibility(View.GONE);
                        rv_category.setVisibility(View.VISIBLE);
                        ClassGlobal.showWarningDialog(getActivity(), "Coming Soon..", null);

                    }
                }
            }, 3000);
        });

        // The initial build runs the same steps as the refresh handler, but without the delay.
        if (subcategoryListArrayList.size() > 0) {
            pbCategory.setVisibility(View.GONE);
            rv_category.setVisibility(View.VISIBLE);
            GridLayoutManager glm = new GridLayoutManager(getActivity(), 2);
            productAdapter = new SubCategoryProductAdapter(getActivity(), subcategoryListArrayList, productListArrayList);
            rv_category.setLayoutManager(glm);
            rv_category.setItemAnimator(new DefaultItemAnimator());
            rv_category.setAdapter(productAdapter);
            productAdapter.notifyDataSetChanged();
        } else {
            // In the empty case, the recycler is shown with no adapter, so only the warning dialog
            // appears.
            pbCategory.setVisibility(View.GONE);
            rv_category.setVisibility(View.VISIBLE);
            ClassGlobal.showWarningDialog(getActivity(), "Coming Soon..", null);

        }
    }

    /**
     * Grows the view from zero to full size around its centre over 1000 ms. It runs on every bind,
     * so rows animate each time they scroll into view.
     */
    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(1000);
        view.startAnimation(anim);
    }

    private class SubCategoryProductAdapter extends RecyclerView.Adapter<SubCategoryProductAdapter.MyViewHolder> {
        ArrayList<SubcategoryList> MyArrList_category_details;
        ArrayList<ProductList> productListArrayList;
        Context mContext;

        public SubCategoryProductAdapter(Context mContext, ArrayList<SubcategoryList> MyArrList_category_details, ArrayList<ProductList> productListArrayList) {
            this.MyArrList_category_details = MyArrList_category_details;
            this.productListArrayList = productListArrayList;
            this.mContext = mContext;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.xml_new_product_design, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final SubCategoryProductAdapter.MyViewHolder holder, final int position) {
            String subcategoryName = MyArrList_category_details.get(position).getFldSubcategoryName();
            String productImage = MyArrList_category_details.get(position).getFldSubCategoryPath();
            // Spaces are encoded for the URL. For example, "my img.png" becomes "my%20img.png".
            final String newimage = productImage.replaceAll(" ", "%20");

            // The emptiness test uses the raw name trimmed, so a name of only spaces shows the
            // placeholder image instead of making a request.
            if (productImage.trim().length() > 0) {
                final String imageLink = ClassGlobal.IMAGE_URL + "sub_category/" + newimage;

                try {
                    // The spinner is shown before the asynchronous load. Both callbacks hide it,
                    // and a failed load shows the noimage placeholder.
                    holder.progressView.setVisibility(View.VISIBLE);
                    holder.iv_product.setVisibility(View.VISIBLE);
                    Picasso.get().load(imageLink).into(holder.iv_product, new Callback() {
                        @Override
                        public void onSuccess() {
                            holder.progressView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            holder.progressView.setVisibility(View.GONE);
                            holder.iv_product.setImageResource(R.mipmap.noimage);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // With no image name, no request is made, and the placeholder is shown with the
                // spinner hidden.
                holder.iv_product.setVisibility(View.VISIBLE);
                holder.progressView.setVisibility(View.GONE);
                holder.iv_product.setImageResource(R.mipmap.noimage);
            }
            holder.tv_category_name.setText(subcategoryName);
            holder.llCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing first means the shared list holds only the tapped subcategory's
                    // products, with none left over from an earlier tap.
                    productListArrayListnew.clear();

                    // Reads the fragment's own lists. The adapter was constructed from these same
                    // references, so position indexes the same subcategory the row shows.
                    String idc = subcategoryListArrayList.get(position).getFldSubcategoryId();
                    System.out.println("Idc :"+idc);
                    System.out.println("productListArrayList :"+Fragmentsubcat.this.productListArrayList.size());
                    productName = subcategoryListArrayList.get(position).getFldSubcategoryName();
                    // Collect the products that belong to the selected subcategory
                    for (int i = 0; i < Fragmentsubcat.this.productListArrayList.size(); i++) {

                        String idp = Fragmentsubcat.this.productListArrayList.get(i).getMystaticId();
                        System.out.println("Idp :"+idp);
                        if (idc.equals(idp)) {
                        productListArrayListnew.add(Fragmentsubcat.this.productListArrayList.get(i));
                    }
                    }

                    // The product screen receives the tapped subcategory name along with the
                    // category and subcategory names from this fragment's own arguments.
                    Bundle bundle = new Bundle();
                    bundle.putString("productName", productName);
                    bundle.putString("cat", SubCat);
                    bundle.putString("subCat", subCategory);

                    FragmentProduct fragmentProduct = new FragmentProduct();
                    fragmentProduct.setArguments(bundle);
                    // Uses add with addToBackStack, so this fragment stays underneath and the back
                    // button returns to the grid.
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.content_frame, fragmentProduct);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            });
            setScaleAnimation(holder.itemView);
        }

        @Override
        public int getItemCount() {
            // A null list gives zero cells instead of throwing.
            return MyArrList_category_details != null ? MyArrList_category_details.size() : 0;
        }

        /**
         * Caches the cell's views once per holder, so binding only sets their content.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_category_name;
            ImageView iv_product;
            LinearLayout llCategory;
            ProgressBar progressView;

            MyViewHolder(View itemView) {
                super(itemView);

                tv_category_name = itemView.findViewById(R.id.tv_category_name);
                iv_product = itemView.findViewById(R.id.iv_product);
                llCategory = itemView.findViewById(R.id.llCategory);
                progressView = itemView.findViewById(R.id.progressView);

            }
        }


    }

}
