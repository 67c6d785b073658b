/*
 * Shows product categories as a two-column grid of cards whose data comes from a Volley POST to
 * the "getCategorySubCategoryNew" endpoint. onCreateView resets the lists and calls init, which
 * wires the drawer toggle, pull-to-refresh and search entry, then starts the first load through
 * getCategoryProduct. The reply goes to ParseJSON_category_product, which builds category and
 * product lists, swaps them into the fragment's fields and installs a new CategoryAdapter; the raw
 * reply is also saved to shared preferences. Tapping a card filters the products by category id
 * and opens FragmentProduct with them as arguments. The request queue is made on first use and
 * stopped in onDestroy.
 */
package com.calrovik.making.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.CategoryList;
import com.calrovik.model.ProductCategory;
import com.calrovik.model.ProductList;
import com.calrovik.utils.ClassConnectionDetector;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentCategoryProduct extends Fragment
{
    View rootview;
    ArrayList<ProductList> productslist;
    RecyclerView rv_category;
    RecyclerView.LayoutManager layoutManager;
    ArrayList<ProductCategory> MyArrList_category_details;
    ArrayList<CategoryList> CategoryList;
    ProgressBar pbCategory;
    ProgressDialog dialog;
    ImageView ivFragmentHeader;
    TextView tvHeaderText;
    ClassConnectionDetector cd;
    SwipeRefreshLayout srlProductList;
    String SubCat;
    /**
     * Offset sent as the "startLimit" form field. Every assignment in this class sets it to 0, so
     * each request sends "startLimit=0".
     */
    private long startLimit = 0;
    CategoryAdapter categoryArrayAdapter;
    String products;
    /**
     * Static, so it outlives any one fragment instance and is shared by all of them. It is cleared
     * when the view is created and on each card tap, then refilled with the products whose
     * getMystaticId equals the tapped category id.
     */
    public static ArrayList<ProductList> productListArrayListnew = new ArrayList<>();
    private AppCompatTextView searchView;
    private RequestQueue requestQueue;


    /**
     * Read with a default of true; the success handler of getCategoryProduct writes false under
     * the same key.
     */
    boolean isGetProduct;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        rootview = inflater.inflate(R.layout.xml_category_crop, container, false);
        ClassGlobal.getAppInfo(getActivity());
        // Clears the static list so products collected by an earlier instance do not carry over
        // into this one.
        productListArrayListnew.clear();
        // Both lists must exist before init runs, because the response handler started there calls
        // clear and addAll on them.
        CategoryList = new ArrayList<>();
        productslist = new ArrayList<>();

        init();
        return rootview;
    }

    public void init()
    {
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Product Category");

        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        ivFragmentHeader.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Uses the drawer held statically by ActHome, so that activity must have set it
                // before the header icon is tapped.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT))
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                else
                    ActHome.drawer.openDrawer(Gravity.LEFT);
            }
        });

        // Same preferences file that the success handler writes the "products" and "isGetProduct"
        // keys into.
        SharedPreferences preferences = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        isGetProduct = preferences.getBoolean("isGetProduct", true);

        MyArrList_category_details = new ArrayList<>();
        rv_category = rootview.findViewById(R.id.rv_category);
        // Starts as a vertical list; the first successful parse replaces it with a two-column
        // grid.
        layoutManager = new LinearLayoutManager(getActivity());
        rv_category.setLayoutManager(layoutManager);

        pbCategory = rootview.findViewById(R.id.pbCategory);

        cd = new ClassConnectionDetector(getActivity());

        srlProductList = rootview.findViewById(R.id.srlProductList);
        srlProductList.setColorSchemeColors(Color.GREEN, Color.RED, Color.BLUE, Color.YELLOW);
        // The spinner stays for 3000 ms, is then hidden, and a reload starts only if a connection
        // is detected; offline, a pull just hides the spinner. Handler() binds to the calling
        // thread's looper, here the main thread.
        srlProductList.setOnRefreshListener(() -> new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                srlProductList.setRefreshing(false);

                if (cd.isConnectingToInternet())
                {
                    startLimit = 0;
                    getCategoryProduct();
                }
            }
        }, 3000));

        // A text view used as a button: tapping it opens FragmentCategorySearch rather than taking
        // input here.
        searchView=rootview.findViewById(R.id.search_view);

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replaceFragment(new FragmentCategorySearch());
            }
        });

        // Unlike pull-to-refresh, the first load does not check connectivity; a failure is
        // reported through the error listener instead.
        startLimit = 0;
        getCategoryProduct();
    }

    /**
     * The four animations are enter, exit, pop-enter and pop-exit, so Back plays the mirrored
     * slide. addToBackStack(null) lets Back return to this grid.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                R.anim.enter_from_right,R.anim.exit_to_left,
                R.anim.enter_from_left,R.anim.exit_to_right
        );
        transaction.replace(R.id.content_frame, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void getCategoryProduct()
    {
        // This local dialog is the one both callbacks dismiss; setCancelable(false) keeps the user
        // from closing it while the request is in flight.
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait.." );
        dialog.setCancelable(false);
        dialog.show();
        // Volley delivers both callbacks on the main thread, so they can touch views directly.
        StringRequest request = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "getCategorySubCategoryNew", new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response)
            {
                dialog.dismiss();
                pbCategory.setVisibility(View.GONE);
                rv_category.setVisibility(View.VISIBLE);
                ParseJSON_category_product(response);

                SharedPreferences preferences = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // The whole raw reply is stored, whether or not the parse below succeeded.
                editor.putString("products", response);
                editor.putBoolean("isGetProduct", false);
                // commit writes synchronously and returns whether the write succeeded; the result
                // is not checked.
                editor.commit();

            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                dialog.dismiss();
                pbCategory.setVisibility(View.GONE);
                rv_category.setVisibility(View.VISIBLE);
                ClassGlobal.showResponseError(getActivity(), error, null);
            }
        })
        {
            // For a POST, StringRequest sends this map as a form-encoded body, for example
            // "startLimit=0".
            protected Map<String, String> getParams()
            {
                Map<String, String> map = new HashMap<>();
                map.put("startLimit", startLimit + "");
                return map;
            }
        };

        // 60000 ms timeout with 0 retries, so the backoff multiplier of 1 never applies: one
        // attempt, and the error listener runs if no reply comes within 60 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                0,
                1f)
        );
        // One request queue is kept for this fragment and reused by every call.
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(request);
    }


    /**
     * Expects an object whose "result" array holds categories, each with a nested "products"
     * array. A missing "result", a missing "products" or a missing required field throws inside
     * the try and discards the whole reply.
     */
    private void ParseJSON_category_product(String response)
    {
        System.out.println("response :"+response);
        try
        {
            // Parsed into fresh lists; the shared lists are replaced only after the whole response
            // parses, so a pull-to-refresh replaces the previous rows instead of appending to them.
            ArrayList<CategoryList> newCategoryList = new ArrayList<>();
            ArrayList<ProductList> newProductsList = new ArrayList<>();

            JSONObject jsonObject = new JSONObject(response);
            Log.d("TAG", "baseurl: "+ClassGlobal.Base_Url+"getCategorySubCategoryNew");

            // An empty object such as {} skips everything, leaving the lists and the grid as they
            // were.
            if (jsonObject.length() > 0)
            {
                JSONArray jsonArray = jsonObject.getJSONArray("result");
                for (int i = 0; i < jsonArray.length(); i++)
                {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                    String mainCategoryId = jsonObject1.getString("fld_category_id");
                    newCategoryList.add(new CategoryList(
                            jsonObject1.getString("fld_category_id"),
                            jsonObject1.getString("fld_category_name"),
                            jsonObject1.getString("fld_category_path"),
                            jsonObject1.getString("fld_category_description"),
                            jsonObject1.getString("fld_category_color")
                    ));
                    JSONArray productArray = jsonObject1.getJSONArray("products");
                    for (int j = 0; j < productArray.length(); j++) {
                        JSONObject productObject = productArray.getJSONObject(j);
                        // A product without its own fld_category_id takes its enclosing category's
                        // id; for example one listed under category "7" gets "7", so tapping that
                        // category's card includes it.
                        String categoryId = productObject.optString("fld_category_id", mainCategoryId);
                        // Every other field is read with getString, so any one missing key throws
                        // and the whole reply is dropped.
                        newProductsList.add(new ProductList(
                                productObject.getString("fld_product_id"),
                                productObject.getString("fld_product_name"),
                                productObject.getString("fld_product_contents"),
                                productObject.getString("fld_product_dosage"),
                                productObject.getString("fld_product_short_details"),
                                productObject.getString("fld_product_content_hindi"),
                                productObject.getString("fld_product_content_marathi"),
                                productObject.getString("fld_product_name_marathi"),
                                productObject.getString("fld_product_name_hindi"),
                                productObject.getString("fld_disease_path"),
                                productObject.getString("fld_product_name_kannad"),
                                productObject.getString("fld_product_content_kannad"),
                                productObject.getString("fld_product_color"),
                                productObject.getString("fld_product_path_list"),
                                productObject.getString("fld_product_light_color"),
                                productObject.getString("fld_product_dark_color"),
                                productObject.getString("fld_product_path"),
                                categoryId,
                                null
                        ));
                    }
                }

                // The lists are cleared and refilled in place rather than reassigned, keeping the
                // same objects that the adapter below receives.
                CategoryList.clear();
                CategoryList.addAll(newCategoryList);
                productslist.clear();
                productslist.addAll(newProductsList);

                System.out.println("productListArrayList1 :" + productslist.size());
                System.out.println("productListArrayList1 :" + CategoryList.size());

                // A new two-column grid manager and a new adapter are installed on every
                // successful parse, replacing the initial vertical list.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);
                categoryArrayAdapter = new CategoryAdapter(getActivity(),CategoryList, productslist);
                rv_category.setLayoutManager(gridLayoutManager);
                rv_category.setItemAnimator(new DefaultItemAnimator());
                rv_category.setAdapter(categoryArrayAdapter);
                categoryArrayAdapter.notifyDataSetChanged();
            }
        }
        catch (Exception e)
        {
            // On any parse failure the shared lists and the grid keep their previous contents. No
            // adapter is set, and no message is shown to the user.
            e.printStackTrace();
        }
    }

    /**
     * Grows the view from zero to full size about its own centre over 1000 ms. It is called on
     * every bind, so recycled cards animate again as they scroll in.
     */
    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(1000);
        view.startAnimation(anim);
    }

    @Override
    public void onResume()
    {
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause()
    {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        // stop halts the queue's dispatch threads so pending requests are not delivered after
        // destruction; nulling the field makes a later getCategoryProduct build a fresh queue.
        if (requestQueue != null)
        {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }



    /**
     * Holds the fragment's own category and product lists by reference, so the in-place refill
     * during parsing is what it displays. One card per category is shown; products are only
     * filtered on tap.
     */
    private class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder>
    {
        Context mContext;
        ArrayList<CategoryList> categoryListArrayList;
        ArrayList<ProductList> productListArrayList;


        public CategoryAdapter(Context mContext , ArrayList<CategoryList> myArrList_category_details, ArrayList<ProductList> productListArrayList)
        {
            this.categoryListArrayList = myArrList_category_details;
            this.productListArrayList = productListArrayList;

            this.mContext =  mContext;
            System.out.println("Size :" + categoryListArrayList.size());
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xml_new_product_design, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder holder, int position_main)
        {
            // Despite its name this holds the category id, which the click handler compares
            // against each product's category id.
            final String product_id  = categoryListArrayList.get(position_main).getFldCategoryId();

            final String fld_crop_path = categoryListArrayList.get(position_main).getFldCategoryPath();
            final String fld_crop_name  = categoryListArrayList.get(position_main).getFldCategoryName();

            // Only spaces are escaped, for example "seed mix.png" becomes "seed%20mix.png"; other
            // characters go into the URL as they are.
            String strCategoryImageURL = fld_crop_path.replaceAll(" ", "%20");

            // A blank or whitespace-only path shows the placeholder at once without any network
            // request.
            if(fld_crop_path.trim().length()>0){
                String url1 = ClassGlobal.IMAGE_URL+"category/" +strCategoryImageURL ;
                try{
                    // The progress view stays visible until Picasso's callback runs; on failure
                    // the placeholder replaces the image.
                    holder.progressView.setVisibility(View.VISIBLE);
                    holder.iv_product.setVisibility(View.VISIBLE);
                    Picasso.get().load(url1).into(holder.iv_product, new com.squareup.picasso.Callback() {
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
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }
            }else{
                holder.iv_product.setVisibility(View.VISIBLE);
                holder.progressView.setVisibility(View.GONE);
                holder.iv_product.setImageResource(R.mipmap.noimage);
            }

            holder.tv_category_name.setText(fld_crop_name);


            holder.llCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Products are matched two ways: by getFld_category_id into a local list that
                    // goes to the next fragment, and by getMystaticId into the static list.
                    productListArrayListnew.clear();

                    ArrayList<ProductList> filteredProducts = new ArrayList<>();
                    for (ProductList product : productListArrayList) {
                        // Products whose category id is null are skipped, so the equals call never
                        // runs on null.
                        if (product.getFld_category_id() != null && product.getFld_category_id().equals(product_id)) {
                            filteredProducts.add(product);
                        }
                    }
                    // position_main is the adapter position captured when this card was bound.
                    String id = categoryListArrayList.get(position_main).getFldCategoryId();

                    String mystaticId = "";
                    for (int i = 0; i < productListArrayList.size(); i++) {
                        mystaticId = productListArrayList.get(i).getMystaticId();
                        System.out.println("ID :" + mystaticId);
                        System.out.println("ID : no-" + id);
                        // id is the receiver, so a product whose getMystaticId is null simply does
                        // not match.
                        if(id.equals(mystaticId)) {
                            System.out.println("ID : test-"+i);
                            productListArrayListnew.add(productListArrayList.get(i));
                        }
                    }

                    // Debugging logs
                    System.out.println("Filtered Products Size: " + filteredProducts.size());
                    System.out.println("New Product List Size: " + productListArrayListnew.size());

                    // Pass the filtered products to the new fragment
                    Bundle bundle = new Bundle();
                    // Only the id-filtered list is passed, under the "filteredProducts" key;
                    // ProductList must be Parcelable for this call to compile.
                    bundle.putParcelableArrayList("filteredProducts", filteredProducts);
                    FragmentProduct fragmentProduct = new FragmentProduct();
                    fragmentProduct.setArguments(bundle);

                    // The adapter is built with getActivity(), so this cast relies on that
                    // activity being an AppCompatActivity. Unlike replaceFragment, no custom
                    // animations are set here.
                    FragmentTransaction transaction = ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.content_frame, fragmentProduct);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            });





            setScaleAnimation(holder.itemView);
        }

        @Override
        public int getItemCount()
        {
            // The count is the number of categories, not products.
            return categoryListArrayList.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder
        {
            TextView tv_category_name;
            ImageView iv_product;
            LinearLayout llCategory;
            ProgressBar progressView;

            /**
             * Looks up the card's views once per holder so each bind reuses them instead of
             * searching the layout again.
             */
            MyViewHolder(View itemView)
            {
                super(itemView);
                tv_category_name = itemView.findViewById(R.id.tv_category_name);
                iv_product = itemView.findViewById(R.id.iv_product);
                llCategory = itemView.findViewById(R.id.llCategory);
                progressView = itemView.findViewById(R.id.progressView);
            }
        }
    }
}
