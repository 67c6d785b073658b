/*
 * Shows one product's details screen: it reads the product's name, image path and id from the
 * fragment arguments, loads the image with Picasso and asks the server for the product's
 * per-language entries. A successful response fills a horizontal language list and renders the
 * first entry's name and HTML description. Tapping a language later swaps in that entry through
 * onClick. Shared state runs from the response callback to the click handler through
 * listProductLanguage. Tapping the image opens a full-screen viewer, and the enquiry button opens
 * an enquiry screen.
 */
package com.calrovik.making.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.adapter.LanguageAdapter;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.ProductDetails;
import com.calrovik.model.ProductLanguage;
import com.calrovik.model.ProductSpeciality;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.MyRetrofit;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Registers itself with LanguageAdapter as the row-click listener, so a language tap calls back
 * into onClick below.
 */
public class FragmentProductDetails extends Fragment implements LanguageAdapter.onLanguageClickListener {

    ArrayList<ProductDetails> MyArrList_product_details;
    View rootView;
    String userName;
    Context context;
    TextView ivEnquiry;
    ImageView imgProduct, ivFragmentHeader;
    ProgressBar progressBar;
    LanguageAdapter languageAdapter;
    ProductDetails productDetails;
    /**
     * Assigned only from a successful response; the adapter is built from this same list, so any
     * position it reports in onClick is a valid index here.
     */
    private ArrayList<ProductLanguage> listProductLanguage;
    String productContent, productImage;
    String name, Id, cat, subCat, Path, productcatName, imgPath;
    ClassConnectionDetector connectionDetector;
    RecyclerView rvLanguage;
    TextView tvProductName, tvHeaderText;
    WebView webProductDescription;
    SharedPreferences prefss;
    String strProductId = "";
    float fontSize;
    ArrayList<ProductSpeciality> productSpecialityArrayList = new ArrayList<>();

    int selectedAdapterPosition;

    public FragmentProductDetails() {
        // Starts with an empty list so the field is non-null unless the setter is given null.
        this.MyArrList_product_details = new ArrayList<>();
    }

    public void setMyArrList_product_details(ArrayList<ProductDetails> myArrList_product_details) {
        MyArrList_product_details = myArrList_product_details;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.xml_new_products, container, false);
        ClassGlobal.getAppInfo(getActivity());
        inIt();
        return rootView;
    }

    private void inIt() {


        tvHeaderText = rootView.findViewById(R.id.tvHeaderText);
        ivFragmentHeader = rootView.findViewById(R.id.ivFragmentHeader);

        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header icon toggles the drawer held in the static ActHome.drawer, so this
                // click works only while ActHome hosts the fragment.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT))
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                else

                    ActHome.drawer.openDrawer(Gravity.LEFT);

            }
        });
        progressBar = rootView.findViewById(R.id.progressBarForWebview);

        connectionDetector = new ClassConnectionDetector(getActivity());
        // Arguments are required: a missing bundle would make the reads below throw. "Id" is the
        // product id later sent to the server.
        Bundle bundle = this.getArguments();
        this.name = bundle.getString("Name");
        this.Path = bundle.getString("Path");
        this.Id = bundle.getString("Id");
        this.cat = bundle.getString("cat");
        this.subCat = bundle.getString("subCat");
        this.productcatName = bundle.getString("productcatName");
        tvHeaderText.setText("Product Details");
        // The title is changed only when a name was passed, upper-cased with the device locale.
        if (this.name != null) {
            requireActivity().setTitle(this.name.toUpperCase(Locale.getDefault()));
        }
        imgPath = Path;
        ivEnquiry = rootView.findViewById(R.id.ivEnquiry);
        imgProduct = rootView.findViewById(R.id.ivProducts);
        tvProductName = rootView.findViewById(R.id.tvProductName);
        webProductDescription = rootView.findViewById(R.id.webProductDescription);
        rvLanguage = rootView.findViewById(R.id.rvLanguage);

        // Details are requested only when online; offline, nothing hides the progress bar and no
        // language list appears.
        if (connectionDetector.isConnectingToInternet()) {
            getProductDetailsByProductId();
        }
        // Path is a file name relative to the products folder, e.g. "p.png" becomes
        // ClassGlobal.IMAGE_URL + "products/p.png".
        if (imgPath != null && !imgPath.isEmpty()) {
            imgPath = ClassGlobal.IMAGE_URL + "products/" + imgPath;
            try {
                Picasso.get()
                        .load(imgPath)
                        .into(imgProduct, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(Exception e) {
                                // An asynchronous load failure falls back to the placeholder; the
                                // catch below covers a synchronous throw from Picasso.
                                imgProduct.setImageResource(R.mipmap.noimage);
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
                imgProduct.setImageResource(R.mipmap.noimage);
            }

            // The viewer is wired only when an image path exists. It reuses this fragment's own
            // argument bundle with "imagePath" added, and adds rather than replaces on
            // content_frame with a back-stack entry, so Back returns here.
            imgProduct.setOnClickListener(view -> {
                bundle.putString("imagePath", imgPath);
                FragmentFullScreenViewImage fragment = new FragmentFullScreenViewImage();
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.content_frame, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            });
        }
        ivEnquiry.setOnClickListener(view -> {
            // A fresh bundle is used here, carrying the productDetails field under the
            // "productDetails" key.
            Bundle b = new Bundle();
            b.putSerializable("productDetails", productDetails);
            ClassGlobal.goToNextFragment(getActivity().getSupportFragmentManager(), new FragmentEnquiry(), b, true);
        });
    }

    /**
     * Sends {"productId": Id} asynchronously; the response carries a status flag, a message and a
     * list with one ProductLanguage entry per language.
     */
    private void getProductDetailsByProductId() {
        HashMap<String, String> params = new HashMap<>();
        params.put("productId", Id);
        try {
            MyRetrofit.getRetrofitAPI().getProductDetailsByProductId(params).enqueue(new retrofit2.Callback<BaseRetroResponse<ArrayList<ProductLanguage>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<ProductLanguage>>> call, Response<BaseRetroResponse<ArrayList<ProductLanguage>>> response) {
                    // The callback may arrive after the fragment is detached; with no activity
                    // there is no context for adapters or toasts, so it stops.
                    if (getActivity() == null) {
                        return;
                    }
                    //response code is 200 success
                    if (response.code() == 200) {
                        progressBar.setVisibility(View.GONE);

                        BaseRetroResponse<ArrayList<ProductLanguage>> responseResult = response.body();

                        // A false status makes the screen leave itself by popping the back stack,
                        // then shows the server's message.
                        if (responseResult.getStatus()) {

                            listProductLanguage = responseResult.getResult();
                            // A null or empty list keeps the screen open and shows a "Coming
                            // Soon.." dialog instead.
                            if (listProductLanguage != null && listProductLanguage.size() > 0) {
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                                rvLanguage.setLayoutManager(layoutManager);

                                languageAdapter = new LanguageAdapter(getActivity(), listProductLanguage, FragmentProductDetails.this);
                                rvLanguage.setAdapter(languageAdapter);
                                languageAdapter.notifyDataSetChanged();

                                // The first entry is the default language shown before any tap.
                                tvProductName.setText(listProductLanguage.get(0).getProductName());
                                String productContent = listProductLanguage.get(0).getProductDescription();
                                if (productContent != null && !productContent.isEmpty()) {
                                    if (progressBar.getVisibility() == View.VISIBLE) {
                                        progressBar.setVisibility(View.GONE);
                                    }
                                    // Base64 with the "base64" encoding argument keeps characters
                                    // such as '#' or '%' in raw HTML from being misread by
                                    // WebView.loadData. getBytes uses the platform default
                                    // charset, and NO_PADDING drops the trailing '='.
                                    String encodedHtml = Base64.encodeToString(productContent.getBytes(), Base64.NO_PADDING);
                                    webProductDescription.loadData(encodedHtml, "text/html", "base64");
                                }
                            } else {
                                ClassGlobal.showWarningDialog(getActivity(), "Coming Soon..", null);
                            }
                        } else {

                            getActivity().getSupportFragmentManager().popBackStack();
                            Toast.makeText(getActivity(), responseResult.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // On a non-200 status, the HTTP reason phrase is shown and the list stays
                        // empty.
                        Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<ProductLanguage>>> call, Throwable t) {
                    // The progress bar is hidden even when detached; the toast needs an activity,
                    // hence the check after.
                    progressBar.setVisibility(View.GONE);
                    if (getActivity() == null) {
                        return;
                    }
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Catches errors raised while building or enqueuing the call, and shows the exception
            // text.
            progressBar.setVisibility(View.GONE);
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onClick(int position) {
        // position is the tapped row's adapter position. Rendering matches the first load, but an
        // empty description leaves the previous description in the WebView while the name changes.
        tvProductName.setText(listProductLanguage.get(position).getProductName());
        productContent = listProductLanguage.get(position).getProductDescription();
        if (productContent != null && !productContent.isEmpty()) {
            String encodedHtml = Base64.encodeToString(productContent.getBytes(), Base64.NO_PADDING);
            webProductDescription.loadData(encodedHtml, "text/html", "base64");
        }
    }

    @Override
    public void onResume() {
        // The ClassGlobal resume hook runs before super.onResume, and the pause hook runs before
        // super.onPause.
        ClassGlobal.getOnResumeBackground(getActivity());

        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }
}
