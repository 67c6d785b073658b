/*
 * Builds a dispatch request in two screens that are separate instances of this fragment, one for
 * each layout. The first instance picks the distributor and fills cartProductList from category
 * tabs and a name search. Confirm pushes a second instance whose arguments carry the distributor;
 * the cart itself travels through the static list. The second instance edits the same cart,
 * collects a certificate picture, order photos and a signature, and sends them to
 * submitDispatchRequest. On success it clears the shared state and pops back to the first screen.
 * setCartQuantity is the single place the cart changes; it refreshes the count or the total
 * depending on which screen called it.
 */
package com.calrovik.making.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.adapters.GalleryCategorynewAdapter;
import com.calrovik.databinding.ListItemCartBinding;
import com.calrovik.databinding.XmlDispatchRequestBinding;
import com.calrovik.databinding.XmlDispatchRequestDetailsBinding;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.activity.GallerynewActivity;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.DealerName;
import com.calrovik.model.ProductCategory;
import com.calrovik.model.ProductDetails;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.FragmentCalback;
import com.calrovik.utils.MyRetrofit;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dispatch request (admin drawer row tr_dispatchRequest), built like Place order. The first step
 * picks the distributor, then products by category tab or search into the cart (cartProductList,
 * kept in memory: no local table exists for it) and shows how many are in it; Confirm opens the
 * second step, a second instance of this screen (ARG_IS_REVIEW_STEP) that reviews the cart with
 * its grand total, takes the distributor's registration certificate, order photos and a signature
 * and sends everything with submitDispatchRequest. The requests sent are listed by
 * FragmentDispatchRequestList.
 */
public class FragmentDispatchRequest extends Fragment implements FragmentCalback {

    /**
     * Arguments of the review step: true there, plus the distributor of the first step.
     */
    public static final String ARG_IS_REVIEW_STEP = "isReviewStep";
    /**
     * Keys of the review step's arguments; the first step fills them in its Confirm handler and
     * onCreateView reads them back.
     */
    public static final String ARG_DEALER_ID = "dealerId";
    public static final String ARG_DEALER_NAME = "dealerName";

    /**
     * The products picked, each with its quantity and amount; shared by both steps and emptied
     * when a new request starts or one is sent.
     */
    public static ArrayList<ProductDetails> cartProductList = new ArrayList<>();
    /**
     * Paths of the order photos chosen in the review step.
     */
    public static ArrayList<String> mOrderImageResults = new ArrayList<>();

    /**
     * Request codes that onActivityResult uses to tell the certificate pick from the order photo
     * pick; both open the same gallery screen.
     */
    private final int PICK_REQUEST_CERTIFICATE = ClassGlobal.DEALER_IMAGE_PROOF;
    private final int PICK_REQUEST_ORDER_IMAGE = ClassGlobal.ORDER_IMAGE_NAME;

    View rootview;
    Context mContext;
    ImageView ivFragmentHeader;
    TextView tvHeaderText;
    /**
     * Only one of the two bindings is inflated per instance, depending on isReviewStep. Code that
     * touches the other binding must check for null or run only in the matching step.
     */
    XmlDispatchRequestBinding xmlDispatchRequestBinding;
    XmlDispatchRequestDetailsBinding xmlDispatchRequestDetailsBinding;
    ClassConnectionDetector connectionDetector;
    ArrayList<ProductCategory> categoryArrayList = new ArrayList<>();
    /**
     * The rows currently shown in the first step. showProducts refills this same list in place,
     * because productsAdapter holds this reference.
     */
    ArrayList<ProductDetails> productArrayList = new ArrayList<>();
    ProductsAdapter productsAdapter;
    boolean isReviewStep = false;
    /**
     * Per instance: it stays true while this first-step instance lives, so a re-created view keeps
     * the cart. A new instance starts false and clears the shared state.
     */
    boolean isRequestStarted = false;
    /**
     * Cleared when a submit starts and set back on every failure path. On success the screen is
     * popped, so it is not reset there.
     */
    boolean isButtonClickable = true;
    /**
     * Index into categoryArrayList of the selected tab; showProducts checks it against the list
     * size, so an empty category list shows no rows.
     */
    int selectedCategoryPosition = 0;
    String strUserId = "", strDealerId = "", strDealerName = "", attachmentPathCertificate = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = inflater.getContext();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The arguments are read before inflating, since isReviewStep decides which layout and
            // which init method are used.
            isReviewStep = bundle.getBoolean(ARG_IS_REVIEW_STEP, false);
            strDealerId = bundle.getString(ARG_DEALER_ID, "");
            strDealerName = bundle.getString(ARG_DEALER_NAME, "");
        }
        if (isReviewStep) {
            xmlDispatchRequestDetailsBinding = XmlDispatchRequestDetailsBinding.inflate(inflater, container, false);
            rootview = xmlDispatchRequestDetailsBinding.getRoot();
        } else {
            xmlDispatchRequestBinding = XmlDispatchRequestBinding.inflate(inflater, container, false);
            rootview = xmlDispatchRequestBinding.getRoot();
        }
        ClassGlobal.getAppInfo(getActivity());
        connectionDetector = new ClassConnectionDetector(mContext);
        SharedPreferences prefs = mContext.getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        // Defaults to an empty string when no user id is stored; it is sent as userId and user_id
        // in the requests below.
        strUserId = prefs.getString("user_id", "");

        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        // Both layouts contain these header views, so they are looked up on rootview rather than
        // through a binding.
        tvHeaderText.setText(isReviewStep ? "Dispatch Request Details" : "Dispatch Request");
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

        if (isReviewStep) {
            initReviewStep();
        } else {
            initProductStep();
        }
        return rootview;
    }

    /**
     * First step: distributor, category tabs, product search and the product list.
     */
    private void initProductStep() {
        // A new request starts with an empty cart and no signature. Coming back from the review
        // step re-creates this view only: the cart and the distributor stay.
        if (!isRequestStarted) {
            cartProductList.clear();
            mOrderImageResults.clear();
            ClassGlobal.SIGNATURE_IMAGE_NAME = "";
            isRequestStarted = true;
        }

        xmlDispatchRequestBinding.tvDispatchNo.setHint("Select Distributor *");
        // Shows the distributor kept from an earlier pick when this view is re-created; before any
        // pick, strDealerName is empty and the hint shows.
        xmlDispatchRequestBinding.tvDispatchNo.setText(strDealerName);
        xmlDispatchRequestBinding.tvDispatchNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDealerSearchDialog();
            }
        });

        // The category tabs do the choosing here; the chip list is not used.
        xmlDispatchRequestBinding.recyclerViewCategories.setVisibility(View.GONE);
        xmlDispatchRequestBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // isCart false hides the delete button; the rows still show cart quantities via
        // findInCart.
        productsAdapter = new ProductsAdapter(productArrayList, false);
        xmlDispatchRequestBinding.recyclerView.setAdapter(productsAdapter);
        // Called here so a cart kept from the review step shows its count right away.
        setCartCount();

        xmlDispatchRequestBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedCategoryPosition = tab.getPosition();
                // Clearing the search text also fires afterTextChanged, so the new tab's products
                // are listed with no filter.
                xmlDispatchRequestBinding.productAutocomplete.getText().clear();
                showProducts("");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        xmlDispatchRequestBinding.productAutocomplete.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters on each keystroke within the selected tab only; other categories are not
                // searched.
                showProducts(s.toString().trim());
            }
        });

        xmlDispatchRequestBinding.btnConfirmOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty strDealerId also covers a distributor picked whose outlet id was null.
                if (strDealerId.isEmpty()) {
                    Toast.makeText(getActivity(), "Please Select Distributor..!", Toast.LENGTH_SHORT).show();
                } else if (cartProductList.size() == 0) {
                    Toast.makeText(getActivity(), "Please Add Products..!", Toast.LENGTH_SHORT).show();
                } else {
                    Bundle args = new Bundle();
                    args.putBoolean(ARG_IS_REVIEW_STEP, true);
                    args.putString(ARG_DEALER_ID, strDealerId);
                    args.putString(ARG_DEALER_NAME, strDealerName);
                    // Only the distributor goes through the arguments; the new instance reads the
                    // cart from the static cartProductList.
                    ClassGlobal.goToNextFragment(getActivity().getSupportFragmentManager(), new FragmentDispatchRequest(), args, true);
                }
            }
        });

        // Without categories there are no tabs, and so no products to add.
        if (connectionDetector.isConnectingToInternet()) {
            getCategories();
        } else {
            Toast.makeText(getActivity(), "Please check internet connection.!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Second step: the cart with its total, certificate, order photos, signature and submit.
     */
    private void initReviewStep() {
        xmlDispatchRequestDetailsBinding.tvSalesReturnNo.setText(strDealerName);
        xmlDispatchRequestDetailsBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is given cartProductList itself, so removing a line in setCartQuantity
        // removes its row as well.
        productsAdapter = new ProductsAdapter(cartProductList, true);
        xmlDispatchRequestDetailsBinding.recyclerView.setAdapter(productsAdapter);
        // The three calls below restore the total, signature and photos when this view is
        // re-created, for instance after returning from the signature screen.
        setGrandTotal();
        showSignature();
        showOrderImages();
        // The certificate path is per instance, so it survives a re-created view but not a new
        // request.
        if (!attachmentPathCertificate.isEmpty()) {
            xmlDispatchRequestDetailsBinding.ivDealerImage.setImageURI(Uri.parse(attachmentPathCertificate));
        }

        xmlDispatchRequestDetailsBinding.ivDealerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One picture: the picker allows IMG_COUNT - 1.
                Intent i = new Intent(getActivity(), GallerynewActivity.class);
                i.putExtra("IMG_COUNT", 2);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(i, PICK_REQUEST_CERTIFICATE);
            }
        });

        View.OnClickListener orderImageListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new pick replaces the photos chosen before; at most ten.
                mOrderImageResults.clear();
                Intent i = new Intent(getActivity(), GallerynewActivity.class);
                i.putExtra("IMG_COUNT", 11);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(i, PICK_REQUEST_ORDER_IMAGE);
            }
        };
        xmlDispatchRequestDetailsBinding.trAddPhoto.setOnClickListener(orderImageListener);
        xmlDispatchRequestDetailsBinding.ivOrderImage.setOnClickListener(orderImageListener);

        xmlDispatchRequestDetailsBinding.imgSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentSignature fragmentSignature = new FragmentSignature();
                // FragmentSignature reports back through sendMessageToParent once the signature is
                // saved.
                fragmentSignature.setFragmentCalback(FragmentDispatchRequest.this);
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                // The signature screen is added on top, so this instance and its fields stay alive
                // underneath it.
                ft.add(R.id.content_frame, fragmentSignature);
                ft.addToBackStack(null);
                ft.commit();
            }
        });

        xmlDispatchRequestDetailsBinding.btnPlaceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a double submit until the answer comes back.
                if (!isButtonClickable) {
                    return;
                }
                if (cartProductList.size() == 0) {
                    Toast.makeText(getActivity(), "Please Add Products..!", Toast.LENGTH_SHORT).show();
                } else if (ClassGlobal.SIGNATURE_IMAGE_NAME.equals("")) {
                    Toast.makeText(getActivity(), "Please Add Signature..!", Toast.LENGTH_SHORT).show();
                } else if (!connectionDetector.isConnectingToInternet()) {
                    Toast.makeText(getActivity(), "Please check internet connection.!", Toast.LENGTH_SHORT).show();
                } else {
                    isButtonClickable = false;
                    submitDispatchRequest();
                }
            }
        });
    }

    /**
     * Loads the product categories with their products and makes one tab per category.
     */
    private void getCategories() {
        final ProgressDialog dialog = ClassGlobal.showProgressDialog(getActivity(), "Wait while loading..!!");
        try {
            // An empty body: every category is requested with its products, and the products are
            // filtered later on the phone.
            HashMap<String, String> body = new HashMap<>();
            MyRetrofit.getRetrofitAPI().getProductsForOrder(body).enqueue(new Callback<BaseRetroResponse<ArrayList<ProductCategory>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<ProductCategory>>> call, Response<BaseRetroResponse<ArrayList<ProductCategory>>> response) {
                    dialog.dismiss();
                    try {
                        // Removing the old tabs first keeps a reload from adding a second set of
                        // tabs.
                        xmlDispatchRequestBinding.tabLayout.removeAllTabs();
                        if (response.body() != null && response.body().getStatus() && response.body().getResult() != null
                                && response.body().getResult().size() > 0) {
                            categoryArrayList = response.body().getResult();
                            // Reset before the tabs are added; the first addTab then selects tab 0
                            // and its listener shows that category.
                            selectedCategoryPosition = 0;
                            // Adding the first tab selects it, which shows its products.
                            for (ProductCategory category : categoryArrayList) {
                                xmlDispatchRequestBinding.tabLayout.addTab(xmlDispatchRequestBinding.tabLayout.newTab().setText(category.getFld_category_name()));
                            }
                        } else {
                            Toast.makeText(getActivity(), "No Record Found.!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<ProductCategory>>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
            Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the products of the selected category whose name contains the search text (all of
     * them when it is empty).
     */
    private void showProducts(String searchText) {
        productArrayList.clear();
        if (selectedCategoryPosition < categoryArrayList.size() && categoryArrayList.get(selectedCategoryPosition).getProduct() != null) {
            for (ProductDetails product : categoryArrayList.get(selectedCategoryPosition).getProduct()) {
                String name = product.getFld_product_name() != null ? product.getFld_product_name() : "";
                // The match is case-insensitive and may be anywhere in the name, so "kg" matches
                // "Sugar 5 KG". A null name matches only the empty search.
                if (searchText.isEmpty() || name.toLowerCase().contains(searchText.toLowerCase())) {
                    productArrayList.add(product);
                }
            }
        }
        // The adapter's list is productArrayList itself, so a notify is enough; replacing the list
        // object would leave the adapter showing old rows.
        productsAdapter.notifyDataSetChanged();
    }

    /**
     * The cart line of a packing, or null when it is not in the cart.
     */
    private ProductDetails findInCart(ProductDetails product) {
        for (ProductDetails cartProduct : cartProductList) {
            // Lines are matched by packing id, so the cart holds at most one line per packing.
            if (cartProduct.getFld_product_details_id() == product.getFld_product_details_id()) {
                return cartProduct;
            }
        }
        return null;
    }

    /**
     * Sets the quantity of a packing in the cart: adds it when it was not there, removes it at 0,
     * and keeps its amount (rate with GST times quantity) in step.
     */
    private void setCartQuantity(ProductDetails product, int quantity) {
        ProductDetails cartProduct = findInCart(product);
        // Zero or less removes the line; a minus on a packing not in the cart changes nothing.
        if (quantity <= 0) {
            if (cartProduct != null) {
                cartProductList.remove(cartProduct);
            }
        } else {
            if (cartProduct == null) {
                // The product object itself becomes the cart line, so setting its quantity and
                // amount changes the object the category list also holds.
                cartProduct = product;
                cartProductList.add(cartProduct);
            }
            cartProduct.setQuantity(quantity);
            // Example: rate with GST 120.5 and quantity 3 give an amount of 361.5.
            cartProduct.setTotalAmount(cartProduct.getFld_rate_with_gst() * quantity);
        }
        // Each step has only one of these views: the count exists only in the first step's layout,
        // the total only in the review step's.
        if (isReviewStep) {
            setGrandTotal();
        } else {
            setCartCount();
        }
    }

    /**
     * Shows how many packings are in the cart (first step).
     */
    private void setCartCount() {
        xmlDispatchRequestBinding.tvQty.setText(String.valueOf(cartProductList.size()));
    }

    /**
     * Sum of the cart amounts.
     */
    private double getGrandTotal() {
        double grandTotal = 0;
        for (ProductDetails cartProduct : cartProductList) {
            // Sums the stored amounts, so it is correct only while setCartQuantity keeps each
            // amount equal to rate times quantity.
            grandTotal = grandTotal + cartProduct.getTotalAmount();
        }
        return grandTotal;
    }

    /**
     * Sum of the cart quantities.
     */
    private int getTotalQuantity() {
        int totalQuantity = 0;
        for (ProductDetails cartProduct : cartProductList) {
            totalQuantity = totalQuantity + cartProduct.getQuantity();
        }
        return totalQuantity;
    }

    /**
     * Shows the grand total of the cart (review step).
     */
    private void setGrandTotal() {
        // Example: amounts of 361.5 and 99.25 give 460.75, shown to two decimal places.
        xmlDispatchRequestDetailsBinding.tvGrandTotal.setText(ClassGlobal.roundTarget(getGrandTotal(), 2));
    }

    /**
     * Sends the request: distributor, totals, signature file name and the cart as JSON, with the
     * order photos and the registration certificate. On success the cart, photos and signature
     * are cleared and the first step is shown again for the next request.
     */
    private void submitDispatchRequest() {
        final ProgressDialog dialog = ClassGlobal.showProgressDialog(getActivity(), "Wait while loading..!!");
        try {
            // Each cart line becomes one JSON object, and the array is sent as a single string
            // field, productJsonString.
            JsonArray jsonCartList = new JsonArray();
            for (ProductDetails cartProduct : cartProductList) {
                JsonObject jsonProduct = new JsonObject();
                jsonProduct.addProperty("productDetailsId", cartProduct.getFld_product_details_id());
                jsonProduct.addProperty("productId", cartProduct.getFld_product_id());
                jsonProduct.addProperty("productName", cartProduct.getFld_product_name());
                jsonProduct.addProperty("packingSize", cartProduct.getFld_packing());
                jsonProduct.addProperty("rate", cartProduct.getFld_rate_with_gst());
                jsonProduct.addProperty("quantity", cartProduct.getQuantity());
                jsonProduct.addProperty("totalAmount", cartProduct.getTotalAmount());
                jsonCartList.add(jsonProduct);
            }

            HashMap<String, String> params = new HashMap<>();
            params.put("userId", strUserId);
            params.put("dealerId", strDealerId);
            // Both totals are computed from the same cart that is serialized above. The grand
            // total is sent unrounded, as the plain double text.
            params.put("totalQuantity", String.valueOf(getTotalQuantity()));
            params.put("grandTotal", String.valueOf(getGrandTotal()));
            params.put("digitalSignature", ClassGlobal.SIGNATURE_IMAGE_NAME);
            params.put("productJsonString", jsonCartList.toString());

            // One multipart part per photo, all under the same field name, order_image; an empty
            // list sends no parts.
            MultipartBody.Part[] orderImages = new MultipartBody.Part[mOrderImageResults.size()];
            for (int i = 0; i < mOrderImageResults.size(); i++) {
                orderImages[i] = ClassGlobal.getMultipartBodyFromImgPath(mOrderImageResults.get(i), "order_image");
            }
            // A missing picture gives a null part, which is left out of the request.
            MultipartBody.Part certificate = ClassGlobal.getMultipartBodyFromImgPath(attachmentPathCertificate, "registartionCertificate");

            MyRetrofit.getRetrofitAPI().submitDispatchRequest(params, orderImages, certificate).enqueue(new Callback<BaseRetroResponse<String>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                    dialog.dismiss();
                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            // The shared state is cleared before the pop, so the first step comes
                            // back with an empty cart and no signature; its distributor stays.
                            cartProductList.clear();
                            mOrderImageResults.clear();
                            ClassGlobal.SIGNATURE_IMAGE_NAME = "";
                            getActivity().getSupportFragmentManager().popBackStack();
                        } else {
                            isButtonClickable = true;
                            // A reply that was not successful shows the server's message when a
                            // body exists, and the generic error otherwise.
                            Toast.makeText(getActivity(), response.body() != null ? response.body().getMessage() : getString(R.string.error_message), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        isButtonClickable = true;
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                    dialog.dismiss();
                    isButtonClickable = true;
                    Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            isButtonClickable = true;
            e.printStackTrace();
            Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the pictures chosen in GallerynewActivity: the first one as the registration
     * certificate, or all of them as order photos.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK are ignored. A missing details binding means this is the
        // first-step instance, which has no image views.
        if (resultCode != Activity.RESULT_OK || xmlDispatchRequestDetailsBinding == null) {
            return;
        }
        if (requestCode == PICK_REQUEST_CERTIFICATE || requestCode == PICK_REQUEST_ORDER_IMAGE) {
            // Reads the static selection list that GalleryCategorynewAdapter holds after
            // GallerynewActivity returns.
            if (GalleryCategorynewAdapter.finallist.size() == 0) {
                Toast.makeText(getActivity(), "Image is not select", Toast.LENGTH_SHORT).show();
                return;
            }
            for (int i = 0; i < GalleryCategorynewAdapter.finallist.size(); i++) {
                String strPath = GalleryCategorynewAdapter.finallist.get(i).getStrImagepath();
                if (strPath == null || strPath.isEmpty()) {
                    continue;
                }
                // The certificate takes the first non-empty path and stops there. Photos take
                // every non-empty path: three picked with one empty give two photos.
                if (requestCode == PICK_REQUEST_CERTIFICATE) {
                    attachmentPathCertificate = strPath;
                    xmlDispatchRequestDetailsBinding.ivDealerImage.setImageURI(Uri.parse(strPath));
                    break;
                }
                mOrderImageResults.add(strPath);
            }
            if (requestCode == PICK_REQUEST_ORDER_IMAGE) {
                showOrderImages();
            }
        }
    }

    /**
     * Shows the first order photo and how many are attached.
     */
    private void showOrderImages() {
        // Only the first photo is previewed; the text gives the count, such as "2 Photo(s)
        // Attached".
        if (mOrderImageResults.size() > 0) {
            xmlDispatchRequestDetailsBinding.ivOrderImage.setImageURI(Uri.parse(mOrderImageResults.get(0)));
            xmlDispatchRequestDetailsBinding.tvAttachment.setText(mOrderImageResults.size() + " Photo(s) Attached");
        } else {
            // The text is emptied so the hint shows in its place.
            xmlDispatchRequestDetailsBinding.tvAttachment.setText("");
            xmlDispatchRequestDetailsBinding.tvAttachment.setHint("Attach Order Photo");
        }
    }

    /**
     * Asks for part of a distributor's name and searches the user's distributors for it.
     */
    private void showDealerSearchDialog() {
        final EditText etSearch = new EditText(getActivity());
        etSearch.setHint("Distributor Name");
        new AlertDialog.Builder(getActivity())
                .setTitle("Search Distributor")
                .setView(etSearch)
                .setNegativeButton("Cancel", null)
                .setPositiveButton("Search", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (connectionDetector.isConnectingToInternet()) {
                            // An empty search text is sent as is.
                            getDealerDetails(etSearch.getText().toString().trim());
                        } else {
                            Toast.makeText(getActivity(), "Please check internet connection.!", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .show();
    }

    /**
     * Searches the distributors for the text and lets the user pick one; the pick becomes the
     * distributor of this request.
     */
    private void getDealerDetails(String strSearchText) {
        final ProgressDialog dialog = ClassGlobal.showProgressDialog(getActivity(), "Wait while loading..!!");
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("user_id", strUserId);
            // Fixes the search to distributors for this user.
            map.put("userType", "Distributor");
            map.put("searchText", strSearchText);
            MyRetrofit.getRetrofitAPI().getTalukaWiseOutletForOrder(map).enqueue(new Callback<BaseRetroResponse<ArrayList<DealerName>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<DealerName>>> call, Response<BaseRetroResponse<ArrayList<DealerName>>> response) {
                    dialog.dismiss();
                    if (response.body() != null && response.body().getStatus() && response.body().getResult() != null
                            && response.body().getResult().size() > 0) {
                        final ArrayList<DealerName> dealers = response.body().getResult();
                        // names is built in the same order as dealers, so the index picked in the
                        // dialog selects the matching dealer.
                        String[] names = new String[dealers.size()];
                        for (int i = 0; i < dealers.size(); i++) {
                            names[i] = dealers.get(i).getFld_outlet_name();
                        }
                        new AlertDialog.Builder(getActivity())
                                .setTitle("Select Distributor")
                                .setItems(names, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int position) {
                                        strDealerId = dealers.get(position).getOutlet_id() != null ? dealers.get(position).getOutlet_id() : "";
                                        strDealerName = dealers.get(position).getFld_outlet_name();
                                        // This dialog opens only from the first step's distributor
                                        // field, so that binding exists here.
                                        xmlDispatchRequestBinding.tvDispatchNo.setText(strDealerName);
                                    }
                                })
                                .show();
                    } else {
                        Toast.makeText(getActivity(), "Distributor Not Found.!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<DealerName>>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
            Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the saved signature, or the placeholder while there is none. FragmentSignature keeps
     * the file in a folder under the app's pictures directory; it is found there by its name.
     */
    private void showSignature() {
        File signature = findSignatureFile();
        if (signature != null) {
            xmlDispatchRequestDetailsBinding.imgSignature.setImageBitmap(BitmapFactory.decodeFile(signature.getAbsolutePath()));
        } else {
            xmlDispatchRequestDetailsBinding.imgSignature.setImageResource(R.mipmap.signature);
        }
    }

    /**
     * The file named by ClassGlobal.SIGNATURE_IMAGE_NAME in a folder of the app's pictures
     * directory, or null when no signature is saved.
     */
    private File findSignatureFile() {
        if (ClassGlobal.SIGNATURE_IMAGE_NAME.equals("")) {
            return null;
        }
        // Only the direct subfolders of the pictures directory are searched, not the directory
        // itself; the first folder that holds the file wins. listFiles gives null when there is
        // nothing to list.
        File[] folders = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        if (folders != null) {
            for (File folder : folders) {
                File file = new File(folder, ClassGlobal.SIGNATURE_IMAGE_NAME);
                if (file.exists()) {
                    return file;
                }
            }
        }
        return null;
    }

    /**
     * Called by FragmentSignature once the signature is saved.
     */
    @Override
    public void sendMessageToParent(boolean isFromChildFragment) {
        // Only the review step shows a signature; the null check skips the first-step instance.
        if (isFromChildFragment && xmlDispatchRequestDetailsBinding != null) {
            showSignature();
        }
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

    /**
     * Product rows for both steps: name and packing, rate, quantity in the cart with one up or
     * down, and the line amount. In the review step the rows are the cart itself and delete
     * removes a line; in the first step delete is not offered.
     */
    private class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ProductHolder> {

        ArrayList<ProductDetails> products;
        boolean isCart;

        private ProductsAdapter(ArrayList<ProductDetails> products, boolean isCart) {
            this.products = products;
            this.isCart = isCart;
        }

        @NonNull
        @Override
        public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates from the parent's context; the same row layout serves both steps.
            return new ProductHolder(ListItemCartBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ProductHolder holder, int position) {
            final ProductDetails product = products.get(position);
            final ListItemCartBinding binding = holder.binding;

            ProductDetails cartProduct = findInCart(product);
            // The quantity comes from the cart, not from the product object, so a packing not in
            // the cart shows 0 even if its object was used before.
            final int quantity = cartProduct != null ? cartProduct.getQuantity() : 0;

            binding.tvProductName.setText(String.format("%s (%s)", product.getFld_product_name(), product.getFld_packing()));
            binding.tvRatePerProduct.setText(String.format(" Rs. %.2f", product.getFld_rate_with_gst()));
            // This row layout also has a typed quantity editor; here quantity changes only by the
            // plus and minus buttons.
            binding.trEditQuantity.setVisibility(View.GONE);
            binding.tvQty.setText(String.valueOf(quantity));
            binding.tvTotalQty.setText(String.valueOf(quantity));
            // Example: rate 45.5 and quantity 2 show 91.00; the rate reads " Rs. 45.50".
            binding.tvProductTotalAmount.setText(ClassGlobal.roundTarget(product.getFld_rate_with_gst() * quantity, 2));
            binding.imgDelete.setVisibility(isCart ? View.VISIBLE : View.GONE);

            binding.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The captured quantity is fresh on each bind; notifyDataSetChanged rebinds
                    // every row, so the next click sees the new value.
                    setCartQuantity(product, quantity + 1);
                    notifyDataSetChanged();
                }
            });
            binding.imgMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (quantity > 0) {
                        // Going from 1 to 0 removes the line from the cart, in either step.
                        setCartQuantity(product, quantity - 1);
                        notifyDataSetChanged();
                    }
                }
            });
            binding.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(getActivity())
                            .setMessage("Are you sure you want to delete?")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Quantity 0 removes the line; in the review step its row
                                    // disappears because the adapter's list is the cart.
                                    setCartQuantity(product, 0);
                                    notifyDataSetChanged();
                                }
                            })
                            .setNegativeButton("No", null)
                            .show();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows.
            return products != null ? products.size() : 0;
        }

        /**
         * Keeps the row binding so onBindViewHolder reaches its views without lookups.
         */
        private class ProductHolder extends RecyclerView.ViewHolder {
            ListItemCartBinding binding;

            private ProductHolder(ListItemCartBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
