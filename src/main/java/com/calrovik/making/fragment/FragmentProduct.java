/*
 * Shows the products from the list held statically by FragmentCategoryProduct in a two-column
 * grid, loads their images with Picasso, and opens FragmentProductDetails for a tapped product.
 * inIt hides the search bar, wires the header drawer toggle and pull-to-refresh, then calls
 * updateProductList. updateProductList builds a new ProductAdapter over that static list on every
 * call. Each tap adds the details fragment on top, with the product's name, path and id and the
 * cat field in its arguments.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.ProductDetails;
import com.calrovik.model.ProductList;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FragmentProduct extends Fragment {

    View rootView;
    ImageView ivFragmentHeader;
    Context context;

    RecyclerView rv_category;
    ProgressBar pbCategory;
    SwipeRefreshLayout srlProductList;

    TextView tvHeaderText;
    String cat;

    /**
     * Passed into each ProductAdapter alongside the product list.
     */
    ArrayList<ProductDetails> Productdetails = new ArrayList<>();
    ArrayList<ProductList> productListArrayListnew = new ArrayList<>();
    String productName;
    String subCat;
    ProductAdapter productAdapter;

    LinearLayout ll_searchProducts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.xml_category_crop, container, false);

        ClassGlobal.getAppInfo(getActivity());

        getArguments();

        System.out.println("Mylistsize="+FragmentCategoryProduct.productListArrayListnew.size());
        inIt();

        return rootView;
    }

    private void inIt() {
        tvHeaderText = rootView.findViewById(R.id.tvHeaderText);
        ll_searchProducts = rootView.findViewById(R.id.ll_searchProducts);
        ll_searchProducts.setVisibility(View.GONE);

        tvHeaderText.setText("Products");
        ivFragmentHeader = rootView.findViewById(R.id.ivFragmentHeader);
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT))
                {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                }
                else
                {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        rv_category = rootView.findViewById(R.id.rv_category);
        pbCategory = rootView.findViewById(R.id.pbCategory);

        srlProductList = rootView.findViewById(R.id.srlProductList);

        srlProductList.setColorSchemeColors(Color.GREEN, Color.RED, Color.BLUE, Color.YELLOW);

        srlProductList.setOnRefreshListener(() -> {
            // After a pull, the handler waits 3000 ms on the main thread, stops the spinner and
            // rebuilds the grid from the static list, picking up any change made to it in the
            // meantime.
            new Handler().postDelayed(() -> {
                srlProductList.setRefreshing(false);

                updateProductList();

            }, 3000);
        });

        updateProductList();
    }

    private void updateProductList() {
        // Both branches hide the progress bar and show the list. A null or empty list only adds a
        // toast and leaves the grid with whatever adapter it had before.
        if (FragmentCategoryProduct.productListArrayListnew != null && FragmentCategoryProduct.productListArrayListnew.size() > 0)
        {
            pbCategory.setVisibility(View.GONE);
            rv_category.setVisibility(View.VISIBLE);
            // Two columns per row.
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
            productAdapter = new ProductAdapter(getActivity(), FragmentCategoryProduct.productListArrayListnew, Productdetails);
            rv_category.setLayoutManager(mLayoutManager);
            rv_category.setItemAnimator(new DefaultItemAnimator());
            rv_category.setAdapter(productAdapter);
            productAdapter.notifyDataSetChanged();
        }
        else
        {
            pbCategory.setVisibility(View.GONE);
            rv_category.setVisibility(View.VISIBLE);
            Toast.makeText(getActivity(), "Coming Soon..", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Binds the entries of MyArrList_category_details by position, and getItemCount reports its
     * size.
     */
    private class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.MyViewHolder> {
        Context mContext;
        ArrayList<ProductList> MyArrList_category_details = new ArrayList<ProductList>();
        ArrayList<ProductDetails> Productdetails = new ArrayList<>();

        public ProductAdapter(Context mContext, ArrayList<ProductList> MyArrList_category_details, ArrayList<ProductDetails> Productdetails) {
            this.MyArrList_category_details = MyArrList_category_details;
            this.Productdetails = Productdetails;
            this.mContext = mContext;

        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.xml_new_product_design, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            System.out.println("data is :" + MyArrList_category_details.size());

            System.out.println("product name :" + MyArrList_category_details.get(position).getFldProductName());

            System.out.println("product path :" + MyArrList_category_details.get(position).getFldProductPath());

            String name = MyArrList_category_details.get(position).getFldProductName();
            String strLink = MyArrList_category_details.get(position).getFldProductPath();
            String productId = MyArrList_category_details.get(position).getFldProductId();

            // Spaces become %20 so the path works inside a URL; for example, "red chair.png"
            // becomes "red%20chair.png". No other character is encoded, and a null path would
            // throw here.
            String imageReplaceString = strLink.replaceAll(" ", "%20");

            // A path that is empty or only whitespace skips loading and shows the noimage
            // placeholder straight away.
            if (strLink.trim().length() > 0) {

                // The URL is ClassGlobal.IMAGE_URL, then "products/", then the encoded path.
                final String link = ClassGlobal.IMAGE_URL + "products/" + imageReplaceString;

                try {
                    // The spinner stays visible until Picasso calls back. Both callbacks hide it,
                    // and the error callback also swaps in the noimage placeholder.
                    holder.progressView.setVisibility(View.VISIBLE);
                    holder.iv_product.setVisibility(View.VISIBLE);

                    Picasso.get()
                            .load(link)

                            .into(holder.iv_product, new Callback() {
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
                holder.iv_product.setVisibility(View.VISIBLE);
                holder.progressView.setVisibility(View.GONE);
                holder.iv_product.setImageResource(R.mipmap.noimage);

            }
            holder.tv_category_name.setText(name);

            holder.llCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads from the static list by the bound position; updateProductList passes
                    // this same list to the adapter, so the indexes line up.
                    ProductList productListArrayList = FragmentCategoryProduct.productListArrayListnew.get(position);
                    Bundle bundle = new Bundle();

                    bundle.putString("Name", FragmentCategoryProduct.productListArrayListnew.get(position).getFldProductName());
                    bundle.putString("Path", FragmentCategoryProduct.productListArrayListnew.get(position).getFldProductPath());
                    bundle.putString("Id", FragmentCategoryProduct.productListArrayListnew.get(position).getFldProductId());
                    // cat is read from the outer fragment's field at click time.
                    bundle.putString("cat",cat);

                    System.out.println("details=="+FragmentCategoryProduct.productListArrayListnew.get(position).getFldProductName());
                    System.out.println("details=="+FragmentCategoryProduct.productListArrayListnew.get(position).getFldProductPath());
                    System.out.println("details=="+FragmentCategoryProduct.productListArrayListnew.get(position).getFldProductId());
                    System.out.println("details=="+  cat);

                    FragmentProductDetails fragProductDetails = new FragmentProductDetails();
                    fragProductDetails.setArguments(bundle);

                    // add rather than replace keeps this fragment underneath, so pressing back
                    // returns to the grid.
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.add(R.id.content_frame, fragProductDetails);
                    ft.addToBackStack(null);
                    ft.commit();
                }
            });
            // Runs on every bind, so rows scrolled back into view replay the animation.
            setScaleAnimation(holder.itemView);
        }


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

        @Override
        public int getItemCount() {
            return MyArrList_category_details.size();
        }
    }

    /**
     * Scales the view from 0 to full size around its centre over 1000 ms.
     */
    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(1000);
        view.startAnimation(anim);
    }

    @Override
    public void onResume() {
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }
}
