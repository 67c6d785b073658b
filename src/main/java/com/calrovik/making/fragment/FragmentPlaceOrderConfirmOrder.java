/*
 * Shows the products stored in the local greenDAO cart table, displays their total quantity, and
 * after the user confirms, posts the order to the server through Retrofit. init reads the employee
 * id and order type from shared preferences and the order type id from the fragment arguments. It
 * then wires the header icon and the place-order button and calls getProductsInCart, which loads
 * every row, recomputes the totals through setGrandTotal and binds a new adapter. The adapter can
 * call getProductsInCart and setGrandTotal back through OnProdctClickListener. placeOrder sends
 * the list and the totals from the last setGrandTotal call; on a success result it deletes every
 * cart row and opens ActHome.
 */
package com.calrovik.making.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.greendaodb.TblCartProducts;
import com.calrovik.greendaodb.TblCartProductsDao;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.adapter.ProductRecyclerAdapter;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.utils.App;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.MyRetrofit;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentPlaceOrderConfirmOrder extends Fragment implements ProductRecyclerAdapter.OnProdctClickListener {

    View rootView;
    RecyclerView recyclerView;
    ProductRecyclerAdapter recyclerAdapter;
    TextView tvGrandTotal;

    /**
     * setGrandTotal recomputes both from productArrayList, and placeOrder sends them as
     * totalQuantity and grandTotal, so they match the list as of the last setGrandTotal call.
     */
    int grandQty = 0;
    Double grandTotal = Double.valueOf(0);

    TblCartProductsDao tblCartProductsDao;
    /**
     * Holds the rows from the last loadAll; it stays null until getProductsInCart succeeds, and
     * the place-order click reads its size.
     */
    List<TblCartProducts> productArrayList;

    Button btnPlaceOrder;

    /**
     * strEmpId and strOrderType fall back to an empty string when the preference is absent;
     * strOrderTypeId stays null when no arguments bundle is given and is then sent as a null
     * orderTypeId.
     */
    String strEmpId,strOrderType,strOrderTypeId;
    ClassConnectionDetector cd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.xml_placed_order, container, false);

        ClassGlobal.getAppInfo(getActivity());

        cd = new ClassConnectionDetector(getActivity());

        init();

        return rootView;
    }

    private void init() {

        ImageView ivIcon = rootView.findViewById(R.id.ivFragmentHeader);
        TextView tvHeader = rootView.findViewById(R.id.tvHeaderText);
        tvHeader.setText("CONFIRM ORDER");

        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles the static drawer held by ActHome, so the host must be ActHome with its
                // drawer already set up.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        SharedPreferences myPrefs = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        strEmpId = myPrefs.getString("user_id", "");
        strOrderType = myPrefs.getString("orderType", "");

        Bundle bundle = getArguments();
        if(bundle != null)
        {
            // The id arrives under the key "retailerId" and is later sent as orderTypeId.
            strOrderTypeId = bundle.getString("retailerId");
        }

        // The DAO comes from the DaoSession of the App application class, so the cast fails under
        // any other Application subclass.
        tblCartProductsDao = ((App) getActivity().getApplicationContext()).getDaoSession().getTblCartProductsDao();

            recyclerView = rootView.findViewById(R.id.recyclerView);
            tvGrandTotal = rootView.findViewById(R.id.tvGrandTotal);

            btnPlaceOrder = rootView.findViewById(R.id.btnPlaceOrder);

            btnPlaceOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty list is checked first, then the quantity text written by
                    // setGrandTotal; for example, rows with quantities 0 and 0 show "0" and are
                    // stopped here. Only when both checks pass is the confirm dialog shown.
                    if (productArrayList.size() == 0) {
                        Toast.makeText(getActivity(), "Order should contain at least one product.!", Toast.LENGTH_SHORT).show();
                    }
                    else if (tvGrandTotal.getText().toString().equalsIgnoreCase("0")) {
                        Toast.makeText(getActivity(), "Total Returned Quantity Should not be 0", Toast.LENGTH_SHORT).show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("Place Order");
                        // The dialog cannot be dismissed by touching outside it, so the user must
                        // pick Yes or Cancel, and Yes is the only path into placeOrder.
                        builder.setCancelable(false);
                        builder.setMessage("Are you sure you want to place this order ?");
                        builder.setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {

                                        placeOrder();
                                    }
                                });

                        builder.setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        dialog.dismiss();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }

                }
            });

            // Runs last so that the DAO, the RecyclerView and tvGrandTotal found above already
            // exist when the rows are loaded.
            getProductsInCart();
    }

    /**
     * Also reachable from the adapter through the listener; each call builds a fresh adapter over
     * a freshly loaded list. A thrown exception is only printed, so the views keep their previous
     * state.
     */
    @Override
    public void getProductsInCart() {
        try {
            productArrayList = tblCartProductsDao.loadAll();
            setGrandTotal();
            recyclerAdapter = new ProductRecyclerAdapter(getActivity(), productArrayList, this);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(recyclerAdapter);
            recyclerAdapter.notifyDataSetChanged();

            // When the cart is empty the fragment pops itself off the back stack, so this screen
            // does not stay open without products.
            if (productArrayList.size() <= 0) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sums getTotalAmount into grandTotal and getQuantity into grandQty over all rows. For
     * example, rows (qty 2, amount 50.0) and (qty 3, amount 30.0) give grandQty 5 and grandTotal
     * 80.0. Only the quantity is shown; the amount is kept for placeOrder.
     */
    @Override
    public void setGrandTotal() {
        try {
            // The amount builds up in a local and is assigned only after the loop, so an exception
            // mid-loop leaves the old grandTotal. grandQty, however, is reset up front and is left
            // partly summed.
            Double tempGrandTotal = 0.0;
            grandQty = 0;

            for (int i = 0; i < productArrayList.size(); i++) {
                TblCartProducts tempProduct = productArrayList.get(i);
                tempGrandTotal += tempProduct.getTotalAmount();
                grandQty += tempProduct.getQuantity();
            }

            grandTotal = tempGrandTotal;
            tvGrandTotal.setText(String.valueOf(grandQty));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a non-cancelable progress dialog, builds a form map and enqueues the request. The
     * dialog is dismissed on a response, on a failure, and when building the request throws.
     */
    private void placeOrder() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        try {
            Gson gson = new Gson();
            // Gson turns each TblCartProducts row into a JSON object, and the resulting array is
            // sent as a string under productJsonString.
            JsonElement element = gson.toJsonTree(productArrayList, new TypeToken<List<TblCartProducts>>() {
            }.getType());
            JsonArray productArray = element.getAsJsonArray();

            HashMap<String, String> map = new HashMap<>();
            map.put("empId", strEmpId);
            map.put("totalQuantity", String.valueOf(grandQty));
            // String.valueOf on a Double yields text such as "80.0".
            map.put("grandTotal", String.valueOf(grandTotal));
            map.put("orderType", strOrderType);
            map.put("orderTypeId", strOrderTypeId);
            map.put("activityId", "14");
            map.put("productJsonString", productArray.toString());

            MyRetrofit.getRetrofitAPI().placeOrder(map).enqueue(new Callback<BaseRetroResponse<String>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<String>> call, final Response<BaseRetroResponse<String>> response) {
                    dialog.dismiss();

                    try {
                        // Success needs a body, a true status and a result equal to "success"; any
                        // other response shows the server's message instead.
                        if (response.body() != null && response.body().getStatus() && response.body().getResult().equals("success")) {
                            // The cart table is emptied first, then the in-memory list is cleared
                            // and the adapter refreshed, before ActHome is started.
                            clearCartProducts();
                            productArrayList.clear();
                            recyclerAdapter.notifyDataSetChanged();
                            Intent intent = new Intent(getActivity(), ActHome.class);
                            startActivity(intent);

                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                    dialog.dismiss();
                    // getActivity() returns null once the fragment is detached, which can happen
                    // before a late failure callback runs.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }

    }

    // clear cart products
    private void clearCartProducts() {
        try {
            tblCartProductsDao.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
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
}
