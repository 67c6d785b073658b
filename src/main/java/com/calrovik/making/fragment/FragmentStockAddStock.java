/*
 * One fragment class runs both steps of a stock entry, choosing its layout and setup from the
 * isSubmitStep argument. The two instances share state only through the local TblStockProducts
 * table, the static ClassGlobal.SIGNATURE_IMAGE_NAME, and the dealer and date passed as arguments.
 * The first step fetches categories, sets the dealer through a search dialog and, on Next, calls
 * getProductStock, which seeds the table before pushing the second instance. The second step reads
 * the table, writes each quantity edit or delete straight back to it, takes a signature through
 * FragmentSignature and posts all rows with addStock. The table must be filled before the second
 * step opens, and picking a dealer or a successful submit empties it.
 */
package com.calrovik.making.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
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
import com.calrovik.databinding.ListItemCartBinding;
import com.calrovik.databinding.XmlAddStockBinding;
import com.calrovik.databinding.XmlSubmitStockBinding;
import com.calrovik.greendaodb.TblStockProducts;
import com.calrovik.greendaodb.TblStockProductsDao;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.Category;
import com.calrovik.model.DealerName;
import com.calrovik.model.Product;
import com.calrovik.utils.App;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.DateTimeUtils;
import com.calrovik.utils.FragmentCalback;
import com.calrovik.utils.MyRetrofit;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Add dealer stock (drawer row trAddStock, dashboard tile 12). The first step picks the dealer,
 * the stock date and a product category; Next loads that category's products with the dealer's
 * current stock into the local TblStockProducts table (rows already entered are kept) and opens
 * the second step, a second instance of this screen (ARG_IS_SUBMIT_STEP) that lists every row of
 * the table for editing, takes the dealer's signature and sends the stock with addStock. Going
 * back from the second step to pick another category adds its products to the same table; a
 * successful submit empties it.
 */
public class FragmentStockAddStock extends Fragment implements DateTimeUtils.SetDateTime, FragmentCalback {

    /**
     * Arguments of the second step: true there, plus the dealer and date of the first step.
     */
    public static final String ARG_IS_SUBMIT_STEP = "isSubmitStep";
    /**
     * These keys are read back in onCreateView with empty-string defaults, so a missing dealer or
     * date arrives as "" rather than null.
     */
    public static final String ARG_DEALER_ID = "dealerId";
    public static final String ARG_DEALER_NAME = "dealerName";
    public static final String ARG_STOCK_DATE = "stockDate";

    View rootview;
    Context mContext;
    ImageView ivFragmentHeader;
    TextView tvHeaderText;
    /**
     * Only one of these two bindings is inflated per instance and the other stays null, which is
     * why sendMessageToParent checks the submit binding before using it.
     */
    XmlAddStockBinding xmlAddStockBinding;
    XmlSubmitStockBinding xmlSubmitStockBinding;
    ClassConnectionDetector connectionDetector;
    TblStockProductsDao tblStockProductsDao;
    DateTimeUtils dateTimeUtils;
    /**
     * Element i here is spinner item i + 1, because the adapter always holds the placeholder at
     * position 0; both are rebuilt together when categories arrive.
     */
    ArrayList<Category> categoryArrayList = new ArrayList<>();
    ArrayAdapter<String> categoryArrayAdapter;
    /**
     * The adapter draws from this list. It is replaced from the table after a delete and again
     * before submit, and quantity edits change its entity objects in place before saving them.
     */
    List<TblStockProducts> stockProductsList = new ArrayList<>();
    StockProductsAdapter stockProductsAdapter;
    /**
     * Taken only from the arguments, so a first-step instance created without arguments stays
     * false.
     */
    boolean isSubmitStep = false;
    /**
     * Set once the first step has started an entry; this instance stays on the back stack while
     * the second step is shown.
     */
    boolean isEntryStarted = false;
    /**
     * Cleared just before addStock and set back on every failure path; it is not reset on success
     * because the screen is popped then.
     */
    boolean isButtonClickable = true;
    /**
     * An empty string marks "not chosen": Next rejects an empty dealer id or date. An empty user
     * id is still sent with every request.
     */
    String strUserId = "", strDealerId = "", strDealerName = "", strStockDate = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = inflater.getContext();
        // The first-step instance is opened without these arguments, so it keeps the defaults:
        // first step, no dealer and no date yet.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isSubmitStep = bundle.getBoolean(ARG_IS_SUBMIT_STEP, false);
            strDealerId = bundle.getString(ARG_DEALER_ID, "");
            strDealerName = bundle.getString(ARG_DEALER_NAME, "");
            strStockDate = bundle.getString(ARG_STOCK_DATE, "");
        }
        // Only the layout for this step is inflated. The header views looked up below must
        // therefore exist in both layouts.
        if (isSubmitStep) {
            xmlSubmitStockBinding = XmlSubmitStockBinding.inflate(inflater, container, false);
            rootview = xmlSubmitStockBinding.getRoot();
        } else {
            xmlAddStockBinding = XmlAddStockBinding.inflate(inflater, container, false);
            rootview = xmlAddStockBinding.getRoot();
        }
        ClassGlobal.getAppInfo(getActivity());
        connectionDetector = new ClassConnectionDetector(mContext);
        // Both step instances get the same DAO session from the App context, so they read and
        // write one table.
        tblStockProductsDao = ((App) getActivity().getApplicationContext()).getDaoSession().getTblStockProductsDao();
        SharedPreferences prefs = mContext.getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        // The user id saved in these preferences identifies the user in every request made here.
        strUserId = prefs.getString("user_id", "");

        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText(isSubmitStep ? "Submit Stock" : "Add Dealer Stock");
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header icon toggles the static drawer held by ActHome, so this screen
                // expects to be hosted by that activity.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        // initAddStep and initSubmitStep each use only the binding inflated above for the same
        // flag.
        if (isSubmitStep) {
            initSubmitStep();
        } else {
            initAddStep();
        }
        return rootview;
    }

    /**
     * First step: dealer, date (today by default, never later) and category.
     */
    private void initAddStep() {
        // A new entry starts from an empty table and no signature. Coming back from the second
        // step re-creates this view only: the rows entered so far and the dealer and date stay.
        if (!isEntryStarted) {
            clearStockProducts();
            ClassGlobal.SIGNATURE_IMAGE_NAME = "";
            // This is the same pattern the picker uses, and the date is sent to the server in this
            // text form.
            strStockDate = DateTimeUtils.getCurrentDate("dd-MM-yyyy");
            isEntryStarted = true;
        }

        // Passing this fragment as the SetDateTime callback routes the picked date into setDate.
        dateTimeUtils = new DateTimeUtils(getActivity(), getActivity(), this);
        // TYPE_NULL keeps the soft keyboard from opening, so the date is normally set by the
        // picker on tap.
        xmlAddStockBinding.etStockDate.setInputType(InputType.TYPE_NULL);
        xmlAddStockBinding.etStockDate.setText(strStockDate);
        // tvSalesReturnNo holds the dealer here. It is refilled from strDealerName so the name
        // survives a return from the second step.
        xmlAddStockBinding.tvSalesReturnNo.setText(strDealerName);
        xmlAddStockBinding.etStockDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateTimeUtils.openDatePicker("dd-MM-yyyy", null, DateTimeUtils.getCurrentDate("dd-MM-yyyy"));
            }
        });

        xmlAddStockBinding.tvSalesReturnNo.setHint("Select Dealer *");
        xmlAddStockBinding.tvSalesReturnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDealerSearchDialog();
            }
        });

        // The adapter starts with only the placeholder, so position 0 is the placeholder even
        // before, or without, a category response.
        categoryArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown);
        categoryArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        categoryArrayAdapter.add("Select Category *");
        xmlAddStockBinding.spCategory.setAdapter(categoryArrayAdapter);

        xmlAddStockBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date is read from the field only at this point. A picker choice reaches
                // strStockDate here, not in setDate.
                strStockDate = xmlAddStockBinding.etStockDate.getText().toString().trim();
                // For example, with categories A and B loaded the spinner holds placeholder, A, B;
                // picking B gives 2, and element 1 (B) is fetched. A position of 0 or less,
                // including an empty spinner's -1, fails the check below.
                int categoryPosition = xmlAddStockBinding.spCategory.getSelectedItemPosition();
                if (strDealerId.isEmpty()) {
                    Toast.makeText(getActivity(), "Please Select Dealer..!", Toast.LENGTH_SHORT).show();
                } else if (strStockDate.isEmpty()) {
                    Toast.makeText(getActivity(), "Please Select Stock Date..!", Toast.LENGTH_SHORT).show();
                } else if (categoryPosition <= 0) {
                    Toast.makeText(getActivity(), "Please Select Category..!", Toast.LENGTH_SHORT).show();
                } else if (!connectionDetector.isConnectingToInternet()) {
                    Toast.makeText(getActivity(), "Please check internet connection.!", Toast.LENGTH_SHORT).show();
                } else {
                    // Position 0 is the placeholder, so the category sits one place earlier.
                    getProductStock(categoryArrayList.get(categoryPosition - 1));
                }
            }
        });

        // Offline, only the placeholder is listed, so Next stops at the category check before it
        // reaches the connection check.
        if (connectionDetector.isConnectingToInternet()) {
            getProductsForStock();
        }
    }

    /**
     * Second step: every product in the table, the signature pad and submit.
     */
    private void initSubmitStep() {
        xmlSubmitStockBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This lists every category gathered so far in this entry, not only the one just chosen.
        stockProductsList = tblStockProductsDao.loadAll();
        stockProductsAdapter = new StockProductsAdapter();
        xmlSubmitStockBinding.recyclerView.setAdapter(stockProductsAdapter);
        // The signature may already exist from an earlier visit, because its name is static and is
        // cleared only when a new entry starts or a submit succeeds.
        showSignature();

        xmlSubmitStockBinding.imgSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentSignature fragmentSignature = new FragmentSignature();
                fragmentSignature.setFragmentCalback(FragmentStockAddStock.this);
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                // add leaves this fragment and its view in place under the signature screen.
                // onCreateView does not run again on return, so the image is refreshed through the
                // sendMessageToParent callback.
                ft.add(R.id.content_frame, fragmentSignature);
                ft.addToBackStack(null);
                ft.commit();
            }
        });

        xmlSubmitStockBinding.btnSubmitStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a double submit until the answer comes back.
                if (!isButtonClickable) {
                    return;
                }
                // Reloaded so the empty check and the JSON sent reflect rows deleted or edited
                // since the list was built.
                stockProductsList = tblStockProductsDao.loadAll();
                if (stockProductsList.size() == 0) {
                    Toast.makeText(getActivity(), "Please Add Products..!", Toast.LENGTH_SHORT).show();
                } else if (ClassGlobal.SIGNATURE_IMAGE_NAME.equals("")) {
                    Toast.makeText(getActivity(), "Please Add Signature..!", Toast.LENGTH_SHORT).show();
                } else if (!connectionDetector.isConnectingToInternet()) {
                    Toast.makeText(getActivity(), "Please check internet connection.!", Toast.LENGTH_SHORT).show();
                } else {
                    isButtonClickable = false;
                    addStock();
                }
            }
        });
    }

    /**
     * Loads the product categories for the category spinner.
     */
    private void getProductsForStock() {
        // The dialog is dismissed in onResponse, in onFailure and in the catch below, so it closes
        // whichever way the call ends.
        final ProgressDialog dialog = ClassGlobal.showProgressDialog(getActivity(), "Wait while loading..!!");
        try {
            Map<String, String> map = new HashMap<>();
            map.put("userId", strUserId);
            MyRetrofit.getRetrofitAPI().getProductsForStock(map).enqueue(new Callback<BaseRetroResponse<ArrayList<Category>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Category>>> call, Response<BaseRetroResponse<ArrayList<Category>>> response) {
                    dialog.dismiss();
                    try {
                        // An empty but successful result passes this check and leaves only the
                        // placeholder, with no "No Category Found" toast.
                        if (response.body() != null && response.body().getStatus() && response.body().getResult() != null) {
                            categoryArrayList = response.body().getResult();
                            // Clearing and re-adding the placeholder before the names keeps the
                            // one-place offset used by Next.
                            categoryArrayAdapter.clear();
                            categoryArrayAdapter.add("Select Category *");
                            for (Category category : categoryArrayList) {
                                categoryArrayAdapter.add(category.getFld_category_name());
                            }
                            categoryArrayAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), "No Category Found.!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Category>>> call, Throwable t) {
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
     * Loads the products of the category with the dealer's current stock, puts those not yet in
     * the table into it with that stock as their quantity, and opens the second step.
     */
    private void getProductStock(final Category category) {
        final ProgressDialog dialog = ClassGlobal.showProgressDialog(getActivity(), "Wait while loading..!!");
        try {
            Map<String, String> map = new HashMap<>();
            map.put("userId", strUserId);
            map.put("dealerId", strDealerId);
            // The category id travels as a string like every value in this map, and the date goes
            // in its dd-MM-yyyy text form.
            map.put("categoryId", String.valueOf(category.getFld_category_id()));
            map.put("stockDate", strStockDate);
            MyRetrofit.getRetrofitAPI().getProductStock(map).enqueue(new Callback<BaseRetroResponse<ArrayList<Product>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Product>>> call, Response<BaseRetroResponse<ArrayList<Product>>> response) {
                    dialog.dismiss();
                    try {
                        // Unlike the category call, an empty product list counts as "not found"
                        // and the second step is not opened.
                        if (response.body() != null && response.body().getStatus() && response.body().getResult() != null
                                && response.body().getResult().size() > 0) {
                            for (Product product : response.body().getResult()) {
                                // The product details id is the table key. A product already in
                                // the table keeps its edited quantity: if its closing stock is 5
                                // and the user set 7, choosing the category again leaves 7.
                                long productDetailsId = product.getFld_product_details_id();
                                if (tblStockProductsDao.load(productDetailsId) == null) {
                                    // A new row starts with the dealer's closing stock from the
                                    // server as its quantity.
                                    TblStockProducts stockProduct = new TblStockProducts(productDetailsId, product.getFld_product_id(),
                                            product.getFld_product_name(), category.getFld_category_id(), product.getFld_product_image(),
                                            product.getFld_packing(), (double) product.getFld_closing_stock());
                                    tblStockProductsDao.insertOrReplace(stockProduct);
                                }
                            }
                            // The second step opens even when every product was already in the
                            // table.
                            openSubmitStep();
                        } else {
                            Toast.makeText(getActivity(), "No Products Found.!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Product>>> call, Throwable t) {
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
     * Opens the second step over this one, with the dealer and date chosen here.
     */
    private void openSubmitStep() {
        // A new instance gets the dealer and date as arguments. This instance keeps its fields,
        // including isEntryStarted, while the second step is shown.
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_SUBMIT_STEP, true);
        args.putString(ARG_DEALER_ID, strDealerId);
        args.putString(ARG_DEALER_NAME, strDealerName);
        args.putString(ARG_STOCK_DATE, strStockDate);
        ClassGlobal.goToNextFragment(getActivity().getSupportFragmentManager(), new FragmentStockAddStock(), args, true);
    }

    /**
     * Sends the dealer, date, signature file name and every table row as JSON. On success the
     * table and signature are cleared and the first step is shown again for the next entry.
     */
    private void addStock() {
        final ProgressDialog dialog = ClassGlobal.showProgressDialog(getActivity(), "Wait while loading..!!");
        try {
            // The whole list of table entities becomes one JSON array string sent as a single form
            // value.
            String productJsonString = new Gson().toJsonTree(stockProductsList, new TypeToken<List<TblStockProducts>>() {
            }.getType()).getAsJsonArray().toString();
            Map<String, String> map = new HashMap<>();
            map.put("userId", strUserId);
            map.put("dealerId", strDealerId);
            map.put("stockDate", strStockDate);
            // Only the file name is put in the map; it is the same name findSignatureFile looks
            // up.
            map.put("digitalSignature", ClassGlobal.SIGNATURE_IMAGE_NAME);
            map.put("productJsonString", productJsonString);
            MyRetrofit.getRetrofitAPI().addStock(map).enqueue(new Callback<BaseRetroResponse<String>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                    dialog.dismiss();
                    try {
                        // After clearing, popping the back stack returns to the first-step
                        // instance. Its isEntryStarted is still true, so the dealer and date stay
                        // filled while the table is empty.
                        if (response.body() != null && response.body().getStatus()) {
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            clearStockProducts();
                            ClassGlobal.SIGNATURE_IMAGE_NAME = "";
                            getActivity().getSupportFragmentManager().popBackStack();
                        } else {
                            // A false status or a missing body re-enables submit and shows the
                            // server message when there is one.
                            isButtonClickable = true;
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
     * Asks for part of a dealer's name and searches the user's dealers for it.
     */
    private void showDealerSearchDialog() {
        // The search box is built in code. An empty search is allowed and is sent as "".
        final EditText etSearch = new EditText(getActivity());
        etSearch.setHint("Dealer Name");
        new AlertDialog.Builder(getActivity())
                .setTitle("Search Dealer")
                .setView(etSearch)
                .setNegativeButton("Cancel", null)
                .setPositiveButton("Search", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (connectionDetector.isConnectingToInternet()) {
                            getDealerDetails(etSearch.getText().toString().trim());
                        } else {
                            Toast.makeText(getActivity(), "Please check internet connection.!", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .show();
    }

    /**
     * Searches the dealers for the text and lets the user pick one; the pick becomes the dealer of
     * this stock entry.
     */
    private void getDealerDetails(String strSearchText) {
        final ProgressDialog dialog = ClassGlobal.showProgressDialog(getActivity(), "Wait while loading..!!");
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("user_id", strUserId);
            map.put("userType", "Dealer");
            map.put("searchText", strSearchText);
            MyRetrofit.getRetrofitAPI().getTalukaWiseOutletForOrder(map).enqueue(new Callback<BaseRetroResponse<ArrayList<DealerName>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<DealerName>>> call, Response<BaseRetroResponse<ArrayList<DealerName>>> response) {
                    dialog.dismiss();
                    if (response.body() != null && response.body().getStatus() && response.body().getResult() != null
                            && response.body().getResult().size() > 0) {
                        final ArrayList<DealerName> dealers = response.body().getResult();
                        // The names array runs parallel to dealers, so the tapped position indexes
                        // both.
                        String[] names = new String[dealers.size()];
                        for (int i = 0; i < dealers.size(); i++) {
                            names[i] = dealers.get(i).getFld_outlet_name();
                        }
                        new AlertDialog.Builder(getActivity())
                                .setTitle("Select Dealer")
                                .setItems(names, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int position) {
                                        // A null outlet id becomes "", which Next then treats as
                                        // no dealer selected.
                                        strDealerId = dealers.get(position).getOutlet_id() != null ? dealers.get(position).getOutlet_id() : "";
                                        strDealerName = dealers.get(position).getFld_outlet_name();
                                        xmlAddStockBinding.tvSalesReturnNo.setText(strDealerName);
                                        // Stock entered so far belongs to the previous dealer.
                                        clearStockProducts();
                                    }
                                })
                                .show();
                    } else {
                        Toast.makeText(getActivity(), "Dealer Not Found.!", Toast.LENGTH_SHORT).show();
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
     * Deletes every row of the stock table.
     */
    private void clearStockProducts() {
        try {
            // A failed delete is only logged, so the flow continues and any rows left stay in the
            // table.
            tblStockProductsDao.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the saved signature, or the placeholder while there is none. FragmentSignature keeps
     * the file in a folder under the app's pictures directory; it is found there by its name.
     */
    private void showSignature() {
        File signature = findSignatureFile();
        if (signature != null) {
            // A file that exists but cannot be decoded gives BitmapFactory a null bitmap, which
            // leaves the view empty instead of showing the placeholder.
            xmlSubmitStockBinding.imgSignature.setImageBitmap(BitmapFactory.decodeFile(signature.getAbsolutePath()));
        } else {
            xmlSubmitStockBinding.imgSignature.setImageResource(R.mipmap.signature);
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
        // Each entry of the pictures directory is tried as a folder. The first one holding a file
        // with the saved name wins, in the order listFiles returns, which is not specified.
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
        // The null check skips the first-step instance, whose submit binding was never inflated.
        if (isFromChildFragment && xmlSubmitStockBinding != null) {
            showSignature();
        }
    }

    /**
     * Date picker callback for the stock date.
     */
    @Override
    public void setDate(String date) {
        // This only sets the text; strStockDate takes the value when Next is pressed.
        xmlAddStockBinding.etStockDate.setText(date);
    }

    @Override
    public void setTime(String time) {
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
     * One table row per line: product and packing, the stock quantity (typed, or one up or down),
     * and delete. Every change is saved to the table at once.
     */
    private class StockProductsAdapter extends RecyclerView.Adapter<StockProductsAdapter.StockProductHolder> {

        @NonNull
        @Override
        public StockProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The cart row layout is reused. Its rate and total parts are hidden in
            // onBindViewHolder.
            return new StockProductHolder(ListItemCartBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final StockProductHolder holder, int position) {
            // The row edits this entity object, which is also the element of stockProductsList, so
            // the list and the table stay in step.
            final TblStockProducts stockProduct = stockProductsList.get(position);
            final ListItemCartBinding binding = holder.binding;

            // For example, a product "Seed" with packing "1 kg" shows as "Seed (1 kg)".
            binding.tvProductName.setText(String.format("%s (%s)", stockProduct.getProductName(), stockProduct.getPackingSize()));
            // Rates and amounts belong to orders, not to stock.
            binding.tvRatePerProduct.setVisibility(View.GONE);
            binding.llTotalQuantityAmount.setVisibility(View.GONE);
            binding.trEditQuantity.setVisibility(View.VISIBLE);

            // The watcher of the row this holder showed before is removed first, so typing here
            // saves only this row.
            if (holder.quantityWatcher != null) {
                binding.etQuantity.removeTextChangedListener(holder.quantityWatcher);
            }
            // The text is set while no watcher is attached, so filling a row on bind does not
            // write it back to the table.
            binding.etQuantity.setText(formatQuantity(stockProduct.getQuantity()));
            binding.tvQty.setText(formatQuantity(stockProduct.getQuantity()));
            holder.quantityWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // For example, "12.5" saves 12.5, and clearing the field saves 0 to the table
                    // until a number is typed.
                    double quantity = 0;
                    try {
                        quantity = Double.parseDouble(s.toString().trim());
                    } catch (NumberFormatException e) {
                        // Empty or partly typed text counts as 0 until it is a number.
                    }
                    stockProduct.setQuantity(quantity);
                    // update writes the row by its key on every keystroke, so nothing more is
                    // needed before submit.
                    tblStockProductsDao.update(stockProduct);
                    binding.tvQty.setText(formatQuantity(quantity));
                }
            };
            binding.etQuantity.addTextChangedListener(holder.quantityWatcher);

            binding.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button goes through setText so the watcher saves the new value; 3
                    // becomes "4".
                    binding.etQuantity.setText(formatQuantity(quantityOf(stockProduct) + 1));
                }
            });
            binding.imgMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stock never goes below 0.
                    if (quantityOf(stockProduct) >= 1) {
                        binding.etQuantity.setText(formatQuantity(quantityOf(stockProduct) - 1));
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
                                    // Deleting by key and reloading from the table keeps the
                                    // adapter list equal to the table. notifyDataSetChanged then
                                    // redraws every row.
                                    tblStockProductsDao.deleteByKey(stockProduct.getProductDetailsId());
                                    stockProductsList = tblStockProductsDao.loadAll();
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
            // A null list shows as zero rows.
            return stockProductsList != null ? stockProductsList.size() : 0;
        }

        private class StockProductHolder extends RecyclerView.ViewHolder {
            ListItemCartBinding binding;
            /**
             * The holder keeps its current watcher so that rebinding it to another row can detach
             * the old one first.
             */
            TextWatcher quantityWatcher;

            private StockProductHolder(ListItemCartBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * The quantity of a row; a row without one counts as 0.
     */
    private double quantityOf(TblStockProducts stockProduct) {
        // The watcher keeps the entity in step with the text field, so this reads the latest typed
        // value.
        return stockProduct.getQuantity() != null ? stockProduct.getQuantity() : 0;
    }

    /**
     * Shows a quantity without a trailing ".0" when it is whole.
     */
    private String formatQuantity(Double quantity) {
        double value = quantity != null ? quantity : 0;
        // For example, 4.0 gives "4", 4.25 gives "4.25" and null gives "0".
        return value == Math.floor(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
