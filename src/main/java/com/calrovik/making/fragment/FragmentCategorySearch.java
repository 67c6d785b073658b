/*
 * Searches products on the server as the user types and shows the matches in a two-column grid.
 * Every submit, and every query change of three or more characters, calls getSearchproduct. It
 * posts the keyword through Volley behind a progress dialog and bumps searchSeq, so only the
 * newest request's reply gets parsed. parseJSONCategoryProduct refills the shared product list and
 * attaches a fresh adapter. Tapping a tile opens FragmentProductDetails on the back stack with the
 * product's name, path, id and category, and onResume and onPause defer to ClassGlobal hooks.
 */
package com.calrovik.making.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.model.ProductDetails;
import com.calrovik.model.ProductSearch;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentCategorySearch extends Fragment {
    SearchView search_view;
    RecyclerView rv_category;
    /**
     * One list shared by three readers: the parser fills it, the adapter receives this same
     * reference, and the click handler reads it directly by position.
     */
    ArrayList<ProductDetails> MyArrList_product_details = new ArrayList<ProductDetails>();

    ProductSearch productSearch;
    ProductSearchAdapter productAdapter;
    /**
     * Static, so every instance of this fragment shares one queue; the first search creates it
     * lazily from the application context.
     */
    private static RequestQueue requestQueue;
    /**
     * Counts searches issued; each response compares the number it captured against this to tell
     * whether it is still the latest.
     */
    private int searchSeq;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_search, container, false);
        search_view = view.findViewById(R.id.search_view);
        rv_category = view.findViewById(R.id.rl_Productsearch);

        search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting searches even with fewer than three characters; returning false
                // leaves the SearchView to run its default submit handling.
                getSearchproduct(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Search only once at least three characters are typed
                if (newText.length()>=3){
                    // Every keystroke past the second fires its own request, so typing "abcd"
                    // sends one for "abc" and one for "abcd"; the sequence check drops the older
                    // reply if it arrives later.
                    getSearchproduct(newText);
                }
                return false;
            }
        });
          return view;
    }
    private void getSearchproduct(final String strSearchkeyword) {
        // Each call builds its own non-cancelable dialog, so overlapping searches stack dialogs,
        // and each one is closed only by its own request's callback.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Loading please wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Example: searches 1 and 2 are in flight; when reply 1 arrives, seq is 1 but searchSeq is
        // 2, so it is ignored and only reply 2 reaches the grid.
        final int seq = ++searchSeq;
        StringRequest sr = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "getProductsDetails", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The dismiss comes before the staleness check so that a dropped reply still
                // closes its own dialog.
                progressDialog.dismiss();
                if (seq != searchSeq) {
                    return;
                }
                parseJSONCategoryProduct(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error path has no sequence check, so a failure of an older search is still
                // reported through the toast and ClassGlobal.showResponseError.
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "calllFail", Toast.LENGTH_SHORT).show();
                ClassGlobal.showResponseError(getActivity(), error, null);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The keyword travels as the form field searchTextProduct in the POST body.
                params.put("searchTextProduct", strSearchkeyword);
                return params;
            }
        };
        // 25-second initial timeout, with Volley's default retry count and backoff multiplier.
        sr.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Only the first search builds the queue; later searches, and later instances of this
        // fragment, reuse it.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        }
        requestQueue.add(sr);
    }
    /**
     * Expects an object holding a "result" array. Every entry must carry all thirteen fields, or
     * getString throws. Any exception is caught below, and the grid then shows what the list holds.
     */
    private void parseJSONCategoryProduct(String response) {
        try {
            JSONObject jsonObj = new JSONObject(response);
            // The list is cleared after the text parses as an object but before "result" is read,
            // so a reply without that array leaves the list empty.
            MyArrList_product_details.clear();
            JSONArray jsonArrayResult = jsonObj.getJSONArray("result");
            System.out.println("Size is :"+jsonArrayResult.length());
            for (int i = 0; i < jsonArrayResult.length(); i++) {
                ProductDetails productDetails = new ProductDetails(jsonArrayResult.getJSONObject(i).getString("fld_product_id"),
                        jsonArrayResult.getJSONObject(i).getString("fld_product_name"),
                        jsonArrayResult.getJSONObject(i).getString("fld_product_path"),
                        jsonArrayResult.getJSONObject(i).getString("fld_product_contents"),
                        jsonArrayResult.getJSONObject(i).getString("fld_product_dosage"),
                        jsonArrayResult.getJSONObject(i).getString("fld_product_short_details"),
                        jsonArrayResult.getJSONObject(i).getString("fld_product_content_hindi"),
                        jsonArrayResult.getJSONObject(i).getString("fld_product_content_marathi"),
                        jsonArrayResult.getJSONObject(i).getString("fld_product_name_marathi"),
                        jsonArrayResult.getJSONObject(i).getString("fld_product_name_hindi"),
                        jsonArrayResult.getJSONObject(i).getString("fld_product_name_kannad"),
                        jsonArrayResult.getJSONObject(i).getString("fld_product_content_kannad"),
                        jsonArrayResult.getJSONObject(i).getString("fld_category_name")
                );
                MyArrList_product_details.add(productDetails);
            }
            // A successful parse builds a fresh adapter and grid layout each time; the adapter
            // holds the same list object the fragment fills.
            productAdapter = new ProductSearchAdapter(getActivity(), MyArrList_product_details);
            rv_category.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            rv_category.setAdapter(productAdapter);
            productAdapter.notifyDataSetChanged();


        } catch (Exception e) {
            e.printStackTrace();
            // On failure an earlier adapter, if one exists, redraws the list as it now stands:
            // empty if the clear already ran, or partial, e.g. the first two products when the
            // third entry lacks a field.
            if (productAdapter != null) {
                productAdapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Binds ProductDetails entries to grid tiles that show a name and an image loaded over the
     * network.
     */
    private class ProductSearchAdapter extends RecyclerView.Adapter<ProductSearchAdapter.MyViewHolder> {
        ArrayList<ProductDetails> MyArrList_category_details;
        Context mContext;

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_category_name;
            ImageView iv_product;
            LinearLayout llCategory;
            ProgressBar progressView;

            MyViewHolder(View view) {
                super(view);
                tv_category_name = view.findViewById(R.id.tv_category_name);
                iv_product = view.findViewById(R.id.iv_product);
                llCategory = view.findViewById(R.id.llCategory);
                progressView = view.findViewById(R.id.progressView);

            }
        }

        /**
         * Keeps the caller's list reference rather than copying it, so later changes to that list
         * show after a notify.
         */
        public ProductSearchAdapter(Context applicationContext, ArrayList<ProductDetails> myArrList_category_details) {
            MyArrList_category_details = myArrList_category_details;
            mContext = applicationContext;
        }

        /**
         * Swaps the backing list without notifying, so the caller must trigger a refresh
         * afterwards.
         */
        public void setMyArrList_category_details(ArrayList<ProductDetails> MyArrList_category_details) {
            this.MyArrList_category_details = MyArrList_category_details;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.xml_new_product_design, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            String strName = MyArrList_category_details.get(position).getFld_product_name();
            String strPath = MyArrList_category_details.get(position).getFld_product_path();
            // Only spaces are escaped for the URL, e.g. "cold syrup.png" becomes
            // "cold%20syrup.png"; the emptiness test below uses the raw path.
            String strFullPath = strPath.replaceAll(" ", "%20");

            // A blank or whitespace-only path skips the network and shows the placeholder image.
            if (strPath.trim().length() > 0) {
                String imgPath = ClassGlobal.IMAGE_URL + "products/" + strFullPath;
                try {
                    // The spinner stays visible until Picasso reports back; on error the
                    // placeholder image replaces the failed load.
                    holder.progressView.setVisibility(View.VISIBLE);
                    holder.iv_product.setVisibility(View.VISIBLE);
                    Picasso.get().load(imgPath).into(holder.iv_product, new Callback() {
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
                // Holders are recycled, so both views' visibility is set again here rather than
                // left from a previous binding.
                holder.iv_product.setVisibility(View.VISIBLE);
                holder.progressView.setVisibility(View.GONE);
                holder.iv_product.setImageResource(R.mipmap.noimage);
            }

            holder.tv_category_name.setText(strName);
            holder.llCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the fragment's list at the position captured when the tile was bound,
                    // not the adapter's field; the two are the same object unless
                    // setMyArrList_category_details replaced it.
                    Bundle bundle = new Bundle();
                    bundle.putString("Name", MyArrList_product_details.get(position).getFld_product_name());
                    bundle.putString("Path", MyArrList_product_details.get(position).getFld_product_path());
                    bundle.putString("Id", MyArrList_product_details.get(position).getFld_product_id());
                    bundle.putString("cat", MyArrList_product_details.get(position).getFld_category_name());
                    FragmentProductDetails fragment = new FragmentProductDetails();
                    fragment.setArguments(bundle);
                    FragmentTransaction fr1=getActivity().getSupportFragmentManager().beginTransaction();
                    // The details fragment is added over content_frame rather than replacing it,
                    // and it goes on the back stack so Back returns to the search results.
                    fr1.add(R.id.content_frame, fragment);
                    fr1.addToBackStack(null);
                    fr1.commit();
                }
            });

        }
        @Override
        public int getItemCount() {
            // The count comes from the adapter's own list reference.
            return MyArrList_category_details.size();
        }
    }
    private void setScaleAnimation(View view) {
        // Grows the view from zero to full size about its centre over one second.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f
                , Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(1000);
        view.startAnimation(anim);
    }
    @Override
    public void onResume() {
        // The ClassGlobal hook runs before the framework's onResume, and onPause below likewise
        // calls its hook before super.onPause.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }
    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }

}
