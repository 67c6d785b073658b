/*
 * Shows the sales return cart held in a local greenDAO table, lets the user edit each row's case
 * count and lot number, collects a dealer photo, a signature and a remark in a dialog, and posts
 * the return to the server. onCreateView builds the views through initViews, which loads the cart
 * with getProductsInCart and builds the dialog once. Row edits are debounced, written back to the
 * row's entity and the DAO, and then totalled by setGrandTotal into grandQty and grandTotal, which
 * submitSalesReturnRequest sends. The signature screen reports back through sendMessageToParent. A
 * successful submit empties the table and starts ActHome again.
 */
package com.calrovik.making.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.adapters.GalleryCategorynewAdapter;
import com.calrovik.greendaodb.TblCartProducts;
import com.calrovik.greendaodb.TblCartProductsSalesRequest;
import com.calrovik.greendaodb.TblCartProductsSalesRequestDao;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.activity.GallerynewActivity;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.DealerName;
import com.calrovik.utils.App;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.FragmentCalback;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.SharedPref;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements FragmentCalback so FragmentSignature can call sendMessageToParent when it closes,
 * which reopens the dealer dialog and loads the saved signature.
 */
public class FragmentSalesReturnDetails extends Fragment implements FragmentCalback {

    /**
     * Built anew on each successful retailer search. onItemClick reads the tapped DealerName from
     * this adapter, so it has to match the list the dropdown is showing.
     */
    private ArrayAdapter<DealerName> RetailerArrayAdapter = null;
    /**
     * Static and created in initAddDealerDetailsDialog. It is hidden rather than dismissed while
     * the signature screen is open, so the values already entered are kept.
     */
    private static Dialog dialogDealerDetails;
    /**
     * Static views inside the dealer dialog, reassigned each time the dialog is built.
     * onActivityResult and sendMessageToParent put the chosen images into them.
     */
    public static ImageView ivDealerImage, ivSignature;
    /**
     * Request code passed to startActivityForResult for the gallery picker. onActivityResult
     * ignores results that carry any other code.
     */
    private int PICK__REQUESTFORSALESDEALER = 22;
    Button btnAddDealerDetails, btnPlaceOrder;
    AppCompatButton btnaddmoreitem;
    EditText etRemark, etDestination;
    String strOrderType, strOrderTypeId, strEmpId, strRetailerName, strSelectedRetailerName, strRetailerId, attachmentPathDealer, etQuantity;
    AutoCompleteTextView atvRetailerSearch;
    /**
     * Static, so picked image paths from every gallery result pile up here across instances.
     * Nothing in this class removes them.
     */
    public static ArrayList<String> mCropResults = new ArrayList<>();
    MultipartBody.Part dealerImagePart = null;
    /**
     * grandQty is the sum of the entered case counts and is sent as totalQuantity. Both values are
     * rebuilt by setGrandTotal.
     */
    double grandQty = 0, finalAmount;
    /**
     * One adapter per fragment instance. It reads productArrayList directly rather than keeping
     * its own copy.
     */
    ProductRecyclerAdapter recyclerAdapter = new ProductRecyclerAdapter();
    RecyclerView recyclerView;
    View rootView;
    ImageView ivFragmentHeader;
    TextView tvHeaderText, tvDealerName, tvGrandTotal, tvFinalAmount;
    LinearLayout llDealerDetails;
    TblCartProductsSalesRequestDao tblCartProductsDao;
    /**
     * Null until getProductsInCart runs. The adapter binds rows from this list by position, and
     * row edits change these entities before writing them back through the DAO.
     */
    List<TblCartProductsSalesRequest> productArrayList;
    /**
     * Sum of the row amounts computed by setGrandTotal and sent as the grandTotal parameter.
     */
    Double grandTotal = 0.0;
    ActHome actHome;
    String strRemark = "";
    private String imageStoragePath = "";
    File file, compressedImageFile;
    ClassConnectionDetector cd;
    FragmentCalback fragmentCalback;
    TableRow trReturnedItem;
    /**
     * True while FragmentSignature covers the dialog. sendMessageToParent uses it to decide
     * whether to show the dialog again.
     */
    private boolean isOpenDealerDetailsDialog = false;
    ArrayList<DealerName> retailerArrayList = new ArrayList<>();
    /**
     * Set to "true" the first time the dealer dialog is opened and never set back in this class.
     * The submit button refuses to go on until it holds "true".
     */
    String isAddDealerDialogOpen = "false";

    /**
     * Parent to notify when the cart becomes empty. It may stay null, and getProductsInCart checks
     * for that before calling it.
     */
    public void setFragmentCalback(FragmentCalback fragmentCalback) {
        this.fragmentCalback = fragmentCalback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.xml_return_details, container, false);
        ClassGlobal.getAppInfo(getActivity());
        cd = new ClassConnectionDetector(getActivity());
        // initViews looks views up through rootView, so inflation has to happen first.
        initViews();

        return rootView;
    }

    /**
     * Wires every view and reads the employee id and order type from preferences and the retailer
     * from the arguments. It then loads the cart and builds the dealer dialog. The adapter is
     * attached before the load, so the notifyDataSetChanged inside getProductsInCart reaches the
     * RecyclerView.
     */
    private void initViews() {
        ivFragmentHeader = rootView.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootView.findViewById(R.id.tvHeaderText);
        tvDealerName = rootView.findViewById(R.id.tvSalesReturnNo);
        btnaddmoreitem = rootView.findViewById(R.id.btnaddmoreitem);
        tvHeaderText.setText("Sales Return");

        actHome = (ActHome) getActivity();
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the activity's static drawer: a click closes it when it is open and
                // opens it otherwise.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        // Missing keys become empty strings, and those are sent unchanged in the return request.
        SharedPreferences prefs = getActivity().getSharedPreferences("CalroVik",
                Context.MODE_PRIVATE);
        strEmpId = prefs.getString("user_id", "");
        strOrderType = prefs.getString("orderType", "");

        // The retailerId argument is stored here and later sent as orderTypeId. Without arguments
        // both fields stay null and the label keeps its layout text.
        Bundle bundle = getArguments();
        if (bundle != null) {
            strOrderTypeId = bundle.getString("retailerId");
            strRetailerName = bundle.getString("retailerName");
            tvDealerName.setText(strRetailerName);
        }

        // DAO over the sales return cart table. Every row change below is saved through it.
        tblCartProductsDao = ((App) getActivity().getApplicationContext()).getDaoSession().getTblCartProductsSalesRequestDao();

        recyclerView = rootView.findViewById(R.id.recyclerView);
        tvGrandTotal = rootView.findViewById(R.id.tvGrandTotal);
        tvFinalAmount = rootView.findViewById(R.id.tvFinalAmount);

        btnAddDealerDetails = rootView.findViewById(R.id.btnAddDealerDetails);
        btnPlaceOrder = rootView.findViewById(R.id.btnPlaceOrder);
        // The shared layout's order button is relabelled, so this screen reads as a return.
        btnPlaceOrder.setText("Return Sales");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(recyclerAdapter);

        btnAddDealerDetails.setOnClickListener(v -> openAddDealerDetailsDialog());
        btnPlaceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in this order and stop at the first failure: an empty cart, a zero
                // total, a row whose derived quantity is 0, and a dealer dialog that was never
                // opened. For example, a two-row cart whose second row has 0 cases fails the third
                // check and scrolls to position 1.
                if (productArrayList.size() == 0) {

                    Toast.makeText(getActivity(), "Return Request should contain at least one product.!", Toast.LENGTH_SHORT).show();

                } else if (tvGrandTotal.getText().toString().equalsIgnoreCase("0")) {

                    Toast.makeText(getActivity(), "Total Returned Quantity Should not be 0", Toast.LENGTH_SHORT).show();

                } else if (isEmptyQtyItemExist(productArrayList)) {
                    scrollToEmptyQtyView();
                    Toast.makeText(getContext(), getString(R.string.msg_qty_cant_be_zero), Toast.LENGTH_SHORT).show();

                } else if (!isAddDealerDialogOpen.equals("true")) {

                    Toast.makeText(getContext(), "Please Add Dealer Details..!", Toast.LENGTH_SHORT).show();

                } else {
                    // Submission only happens from the confirmation dialog's positive button,
                    // which dismisses the dialog first.
                    ClassGlobal.getAlertDialog(getContext(), getString(R.string.title_return_request), getString(R.string.msg_place_order_return),
                            (di, i) -> {
                                di.dismiss();
                                submitSalesReturnRequest();
                            }).show();
                }
            }
        });

        btnaddmoreitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // commit writes the flag synchronously, so it is stored before the replacement
                // fragment is created.
                SharedPreferences salesreturn = getActivity().getSharedPreferences("SalePlaceOrder", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorsalesreturn = salesreturn.edit();
                editorsalesreturn.putString("AddmoreItemSR", "Yes");
                editorsalesreturn.commit();

                // Clears the whole back stack and shows the product list again;
                // replaceFragmentUpdated does the fragment work.
                replaceFragmentUpdated(new FragmentSalesReturn());
            }
        });

        // Loading the cart can pop this fragment when the table is empty. The dialog is still
        // built afterwards.
        getProductsInCart();
        initAddDealerDetailsDialog();
    }

    /**
     * Tests the derived quantity (cases times units per case), not the entered case count. So a
     * row with 2 cases but 0 units per case also counts as empty. An empty list returns false.
     */
    private boolean isEmptyQtyItemExist(List<TblCartProductsSalesRequest> productArrayList) {
        boolean isEmptyQtyExist = false;

        for (TblCartProductsSalesRequest tblCartProducts : productArrayList) {

            if (tblCartProducts.getQuantity() == 0) {
                isEmptyQtyExist = true;
                break;
            }
        }
        return isEmptyQtyExist;
    }

    /**
     * Looks for the same zero-quantity rows as isEmptyQtyItemExist and scrolls only to the first
     * one found.
     */
    private void scrollToEmptyQtyView() {
        try {
            for (int i = 0; i < productArrayList.size(); i++) {

                if (productArrayList.get(i).getQuantity() == 0) {
                    recyclerView.smoothScrollToPosition(i);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the list from the table instead of editing the in-memory list, so the adapter always
     * mirrors the stored rows. An empty cart notifies the parent with true and pops this fragment
     * off the back stack.
     */
    private void getProductsInCart() {
        try {
            productArrayList = tblCartProductsDao.loadAll();
            setGrandTotal();
            recyclerAdapter.notifyDataSetChanged();

            if (productArrayList.size() <= 0) {
                if (fragmentCalback != null) {
                    fragmentCalback.sendMessageToParent(true);
                }
                getActivity().getSupportFragmentManager().popBackStack();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the dealer photo request is handled. The picked images are read
        // from the gallery adapter's static finallist, not from the Intent data.
        if (resultCode == Activity.RESULT_OK && requestCode == PICK__REQUESTFORSALESDEALER) {
            String imageNames = "";
            if (GalleryCategorynewAdapter.finallist.size() > 0) {
                for (int i = 0; i < GalleryCategorynewAdapter.finallist.size(); i++) {
                    String path = GalleryCategorynewAdapter.finallist.get(i).getStrImagepath();
                    System.out.println("Path is :" + path);
                    if (!path.equals("")) {
                        String[] imagename = path.split("/");
                        // Takes the last "/"-separated segment of the path, the file name.
                        imageNames = imageNames + "," + imagename[imagename.length - 1];
                        // Only a non-empty path at index 0 becomes the dealer photo; later paths
                        // are just added to mCropResults. If the first path is empty,
                        // attachmentPathDealer keeps whatever value it had before.
                        if (i == 0) {
                            attachmentPathDealer = path;
                        }

                        mCropResults.add(path);
                    }

                }

                // Shows the chosen photo straight from its file path.
                ivDealerImage.setImageURI(Uri.parse(attachmentPathDealer));
            } else {
                Toast.makeText(getActivity(), "Image is not select", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds the dialog once per view. The retailer field, destination and hint are hidden, which
     * leaves the photo, signature and remark for the user.
     */
    private void initAddDealerDetailsDialog() {
        dialogDealerDetails = new Dialog(getActivity());
        dialogDealerDetails.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDealerDetails.setContentView(R.layout.xml_add_dealer_details);
        // Touching outside does not close the dialog. It closes only through OK, Cancel or hide().
        dialogDealerDetails.setCanceledOnTouchOutside(false);

        TextView tvOk = dialogDealerDetails.findViewById(R.id.tvOk);
        TextView tvCancel = dialogDealerDetails.findViewById(R.id.tvCancel);
        TextView tvPopupTitle = dialogDealerDetails.findViewById(R.id.tvPopupTitle);
        ivDealerImage = dialogDealerDetails.findViewById(R.id.ivDealerImage);
        ivSignature = dialogDealerDetails.findViewById(R.id.imgSignature);
        etRemark = dialogDealerDetails.findViewById(R.id.etRemark);
        atvRetailerSearch = dialogDealerDetails.findViewById(R.id.atvRetailerSearch);
        etDestination = dialogDealerDetails.findViewById(R.id.etDestination);
        TextInputLayout tvRetailerHint = dialogDealerDetails.findViewById(R.id.tilRetailername);
        TextView tvHint = dialogDealerDetails.findViewById(R.id.tvHint);

        tvRetailerHint.setVisibility(View.GONE);
        etDestination.setVisibility(View.GONE);
        tvHint.setVisibility(View.GONE);

        tvPopupTitle.setText("Add Dealer Details");

        //set dealer image
        ivDealerImage.setOnClickListener(v -> {
            // Passes IMG_COUNT 2 to the gallery screen. The result comes back in onActivityResult
            // under request code 22.
            Intent intent = new Intent(getActivity(), GallerynewActivity.class);
            intent.putExtra("IMG_COUNT", 2);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivityForResult(intent, PICK__REQUESTFORSALESDEALER);
        });

        //set signature
        ivSignature.setOnClickListener(v -> openSignatureFragment());

        //cancel
        tvCancel.setOnClickListener(v -> dialogDealerDetails.dismiss());

        //submit
        tvOk.setOnClickListener(v -> {
            // OK closes the dialog only once a photo path exists. The remark is not checked here;
            // it is read from the field at submit time.
            if (attachmentPathDealer == null || attachmentPathDealer.isEmpty()) {
                Toast.makeText(getContext(), "Please Select Photo..!", Toast.LENGTH_SHORT).show();
            } else {
                dialogDealerDetails.dismiss();
            }
        });

        // Retailer AutoComplete
        atvRetailerSearch.addTextChangedListener(new TextWatcher() {

            // Each settled edit replaces this timer, which gives a 1000 ms debounce: only the last
            // edit within a second schedules work.
            private Timer timer = new Timer();
            private final long DELAY = 1000; // Milliseconds

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                try {

                    final String strRetailerName = atvRetailerSearch.getText().toString().trim();

                    // Timer.cancel drops the pending task, and a cancelled Timer cannot schedule
                    // again, so a new one is created.
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    // The task runs on the Timer thread. A null activity means the
                                    // fragment is detached, and the search is skipped. The search
                                    // itself runs on the UI thread.
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    // Fetches only when the text has more than two
                                                    // characters and the list is empty. Typing "abc" and
                                                    // pausing fetches once. Once results fill the list,
                                                    // the next settled edit clears it instead, and the
                                                    // edit after that fetches again. Shorter text also
                                                    // clears the list.
                                                    if (strRetailerName.length() > 2 && retailerArrayList.size() == 0) {
                                                        getRetailerName(strRetailerName);
                                                    } else {
                                                        retailerArrayList.clear();
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                }
                            },
                            DELAY
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        atvRetailerSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position refers to the adapter's current items, so the selection is read
                // from RetailerArrayAdapter and not from retailerArrayList.
                strRetailerId = RetailerArrayAdapter.getItem(position).getOutlet_id();
                strSelectedRetailerName = RetailerArrayAdapter.getItem(position).getFld_outlet_name();
                if (RetailerArrayAdapter.getItem(position).getFld_name() != null) {
                    etDestination.setText(RetailerArrayAdapter.getItem(position).getFld_name());
                }
                atvRetailerSearch.dismissDropDown();
                // Closes the dropdown and the keyboard once a retailer is chosen.
                ClassGlobal.hideKeyboard(getActivity());
            }
        });
    }

    /**
     * Sets the submit precondition and shows the dialog. The window attributes are copied, given
     * full width and wrapped height, and applied again after show().
     */
    private void openAddDealerDetailsDialog() {
        isAddDealerDialogOpen = "true";
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialogDealerDetails.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogDealerDetails.show();
        dialogDealerDetails.getWindow().setAttributes(params);
    }

    /**
     * Adds the signature screen over content_frame on the back stack and registers this fragment
     * as its callback. It then flags the pending return and hides, rather than dismisses, the
     * dialog so its state is kept.
     */
    private void openSignatureFragment() {
        FragmentSignature fragmentSignature = new FragmentSignature();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        fragmentSignature.setFragmentCalback(this);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.content_frame, fragmentSignature);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        isOpenDealerDetailsDialog = true;
        dialogDealerDetails.hide();
    }

    @Override
    public void sendMessageToParent(boolean isFromChildFragment) {
        if (isOpenDealerDetailsDialog) {
            openAddDealerDetailsDialog();
        }
        //set signature
        if (isFromChildFragment) {
            try {
                if (!ClassGlobal.SIGNATURE_IMAGE_NAME.equals("")) {
                    String path = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/Fritz Haber Agritech LLP/" +
                            ClassGlobal.SIGNATURE_IMAGE_NAME;
                    // decodeFile returns null for a missing or unreadable file, and that leaves
                    // the image view blank.
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    ivSignature.setImageBitmap(bitmap);
                    Log.e("TAG", "this Path: " + getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                            + ClassGlobal.SIGNATURE_IMAGE_NAME);
                } else {
                    ivSignature.setImageResource(R.mipmap.signature);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ivSignature.setImageResource(R.mipmap.signature);
            }
            isOpenDealerDetailsDialog = false;
        }
    }

    /**
     * Binds rows straight from productArrayList. Each bind attaches fresh debounced watchers that
     * edit the bound entity and save it.
     */
    private class ProductRecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sales_return_details, parent,
                    false);
            return new RecyclerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
            // product is captured by the listeners below, so edits always go to this row's entity.
            final TblCartProductsSalesRequest product = productArrayList.get(position);

            // The title joins name and packing size, for example "Urea (50 kg)".
            String strTitle = String.format("%s (%s)", product.getProductName(), product.getPackingSize());
            holder.tvProductName.setText(strTitle);

            // The rate is shown with two decimals, so 25.5 becomes " Rs. 25.50".
            String strPrice = String.format("%.2f", product.getMrp());
            holder.tvRatePerProduct.setText(String.format(" Rs. %s", strPrice));
            holder.tvProductTotalAmount.setText(String.format("%s", ClassGlobal.roundTarget(product.getTotalAmount(), 2)));
            holder.tvUnitCase.setText("" + product.getUnitsPerCase());
            holder.tvTotalQty.setText(String.valueOf(ClassGlobal.roundTarget(product.getQuantity(), 2)));
            // Old watchers are removed before setText. Otherwise filling the fields would fire the
            // last bind's watchers and rewrite that product after 500 ms.
            if (holder.quantityWatcher != null) {
                holder.etQuantity.removeTextChangedListener(holder.quantityWatcher);
                holder.etLotNumber.removeTextChangedListener(holder.lotNumberWatcher);
            }
            // This field shows the entered case count, while tvTotalQty shows the derived unit
            // quantity.
            holder.etQuantity.setText(String.valueOf(product.getCaseQuantity()));

            if (product.getLotNo() != null){
                holder.etLotNumber.setText(String.valueOf(product.getLotNo()));
            } else {
                holder.etLotNumber.setText("");
            }

            holder.llTotalQuantity.setVisibility(View.VISIBLE);
            holder.trEditQuantity.setVisibility(View.VISIBLE);
            holder.etLotNumber.setVisibility(View.VISIBLE);

            //Delete product from cart
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(getActivity())
                            .setMessage("Are you sure you want to delete?")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    try {
                                        // Deletes by product details id and reloads the list. The
                                        // reload also refreshes the totals and pops this screen if
                                        // it was the last row.
                                        tblCartProductsDao.deleteByKey(product.getProductDetailsId());
                                        getProductsInCart();

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            }).show();
                }
            });

            // A 500 ms debounce per row: each edit cancels the previous Timer, and the task
            // cancels its own Timer after it runs so the Timer thread ends.
            holder.etQuantity.addTextChangedListener(holder.quantityWatcher = new TextWatcher() {
                private Timer timer;
                private final long DELAY = 500; //millisecond

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Emptying the field hides the keyboard.
                    if (s.length() <= 0) {
                        ClassGlobal.hideKeyboard(getActivity());
                    }
                }

                @Override
                public void afterTextChanged(final Editable s) {
                    try {
                        if (timer != null) {
                            timer.cancel();
                        }
                        final Timer runTimer = new Timer();
                        timer = runTimer;
                        timer.schedule(
                                new TimerTask() {
                                    @Override
                                    public void run() {
                                        runTimer.cancel();
                                        try {
                                            // TimerTask runs off the UI thread, so view and DAO
                                            // work is posted back to it.
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Multiplying the case count by units per case gives
                                                    // the unit quantity, and units per case times MRP
                                                    // times cases gives the amount. For 3 cases, 10
                                                    // units per case and MRP 25.5, the quantity is 30
                                                    // and the amount 765. Both packing-size branches use
                                                    // the same formulas.
                                                    String quantity = "";
                                                    double caseQuantity = 0;
                                                    float totalAmount = 0;
                                                    if (!holder.etQuantity.getText().toString().trim().equalsIgnoreCase("0")) {
                                                        if (!holder.etQuantity.getText().toString().trim().isEmpty()) {
                                                            quantity = holder.etQuantity.getText().toString().trim();
                                                            if (product.getPackingSize().toString().contains("kg")) {
                                                                String amount = product.getPackingSize().replace(" kg", "");
                                                                caseQuantity = Double.valueOf(quantity) * product.getUnitsPerCase();
                                                                totalAmount = product.getUnitsPerCase() * product.getMrp() * Float.valueOf(quantity);

                                                            } else {
                                                                String amount = product.getPackingSize().replace(" pcs", "");
                                                                caseQuantity = Double.valueOf(quantity) * product.getUnitsPerCase();
                                                                totalAmount = product.getUnitsPerCase() * product.getMrp() * Float.valueOf(quantity);

                                                            }
                                                        } else {
                                                            // These blanks are overwritten below, where a
                                                            // quantity and amount of 0 are stored and shown. The
                                                            // stored case count keeps its last value.
                                                            holder.tvTotalQty.setText("");
                                                            holder.tvProductTotalAmount.setText("");
                                                        }
                                                    } else {
                                                        // Entering "0" clears the field. That setText fires
                                                        // this watcher again, which then takes the empty
                                                        // path.
                                                        holder.etQuantity.setText("");
                                                    }
                                                    // Both values start at 0 above, so any path that
                                                    // sets no quantity stores a zero row.
                                                    // isEmptyQtyItemExist then blocks submission.
                                                    product.setTotalAmount(totalAmount);
                                                    product.setQuantity(caseQuantity);
                                                    // The case count is updated only for a non-empty
                                                    // entry, and Integer.valueOf needs a whole number.
                                                    if (!quantity.equals("")) {
                                                        product.setCaseQuantity(Integer.valueOf(quantity));
                                                    }
                                                    holder.tvTotalQty.setText(String.valueOf(ClassGlobal.roundTarget(product.getQuantity(), 2)));
                                                    holder.tvProductTotalAmount.setText(String.format("%s", ClassGlobal.roundTarget(product.getTotalAmount(), 2)));
                                                    // Saves the edited row, then recomputes the grand
                                                    // totals from the in-memory list, which holds this
                                                    // same entity.
                                                    tblCartProductsDao.update(product);
                                                    setGrandTotal();
                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                },
                                DELAY
                        );

                        // Runs at once, before the debounce: an empty or zero entry shows the
                        // zero-quantity error on the field right away. Non-numeric text makes
                        // parseInt throw, and the catch absorbs it.
                        String strCheckWithSpace = holder.etQuantity.getText().toString().trim();
                        if (strCheckWithSpace.isEmpty() || Integer.parseInt(strCheckWithSpace) == 0) {
                            holder.etQuantity.setError(getString(R.string.msg_qty_cant_be_zero));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The lot number watcher uses the same 500 ms debounce and self-cancelling Timer as
            // the quantity watcher.
            holder.etLotNumber.addTextChangedListener(holder.lotNumberWatcher = new TextWatcher() {
                private Timer timer;
                private final long DELAY = 500; //millisecond

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    if (s.length() <= 0) {
                        ClassGlobal.hideKeyboard(getActivity());
                    }
                }

                @Override
                public void afterTextChanged(final Editable s) {
                    try {
                        if (timer != null) {
                            timer.cancel();
                        }
                        final Timer runTimer = new Timer();
                        timer = runTimer;
                        timer.schedule(
                                new TimerTask() {
                                    @Override
                                    public void run() {
                                        runTimer.cancel();
                                        try {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    String LotNumber = "";

                                                    // "0" is cleared from the field; any other non-empty
                                                    // text is kept trimmed.
                                                    if (!holder.etLotNumber.getText().toString().trim().equalsIgnoreCase("0")) {
                                                        if (!holder.etLotNumber.getText().toString().trim().isEmpty()) {
                                                            LotNumber = holder.etLotNumber.getText().toString().trim();
                                                        }
                                                    } else {
                                                        holder.etLotNumber.setText("");
                                                    }
                                                    // An empty or "0" entry stores an empty string, not
                                                    // null, so a later bind shows a blank field.
                                                    product.setLotNo(LotNumber);
                                                    tblCartProductsDao.update(product);
                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                },
                                DELAY
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return productArrayList != null ? productArrayList.size() : 2;
        }

        /**
         * Row ids are positions, so they shift when a row above is deleted.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each position gets its own view type, so RecyclerView never hands a holder built for one
         * row to another row. The watchers added in onBindViewHolder replace those of the holder's
         * previous bind.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }

    /**
     * Holds the row views plus the two watchers attached last, so the next bind can remove them.
     */
    private class RecyclerViewHolder extends RecyclerView.ViewHolder {
        ImageView imgDelete;
        TextView tvProductName, tvRatePerProduct, tvProductTotalAmount, tvUnitCase, tvTotalQty;
        LinearLayout llTotalQuantity;
        TableRow trEditQuantity;
        EditText etQuantity;
        TextWatcher quantityWatcher, lotNumberWatcher;
        TableRow trLotNumber;
        EditText etLotNumber;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            imgDelete = itemView.findViewById(R.id.imgDelete);
            tvProductName = itemView.findViewById(R.id.tvProductName);
            tvRatePerProduct = itemView.findViewById(R.id.tvRatePerProduct);
            tvProductTotalAmount = itemView.findViewById(R.id.tvProductTotalAmount);
            tvUnitCase = itemView.findViewById(R.id.tvUnitCase);
            tvTotalQty = itemView.findViewById(R.id.tvTotalQty);
            llTotalQuantity = itemView.findViewById(R.id.llTotalQuantity);
            trEditQuantity = itemView.findViewById(R.id.trEditQuantity);
            etQuantity = itemView.findViewById(R.id.etQuantity);
            trLotNumber = itemView.findViewById(R.id.trLotNumber);
            etLotNumber = itemView.findViewById(R.id.etLotNumber);
        }
    }

    /**
     * Adds each row's amount to the total and its entered case count, not its derived unit
     * quantity, to grandQty. Both are shown through ClassGlobal.roundTarget with 2 places. For
     * rows with 3 and 2 cases worth 765 and 300, grandQty is 5 and grandTotal 1065.
     */
    private void setGrandTotal() {
        double total = 0.0;
        try {
            // grandQty is a field, so it is reset here, while total starts at 0 as a local on each
            // call.
            grandQty = 0;
            for (int i = 0; i < productArrayList.size(); i++) {
                TblCartProductsSalesRequest product = productArrayList.get(i);
                total += product.getTotalAmount();
                grandQty += product.getCaseQuantity();
            }
            grandTotal = total;

            tvGrandTotal.setText(String.valueOf(ClassGlobal.roundTarget(grandQty, 2)));
            tvFinalAmount.setText(String.valueOf(ClassGlobal.roundTarget(grandTotal, 2)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a blocking progress dialog and posts the cart, totals, signature name, remark and
     * dealer photo as one multipart request. On success it clears the cart table, starts ActHome
     * and resets the shared signature, dealer and attachment state.
     */
    private void submitSalesReturnRequest() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();

        try {
            Gson gson = new Gson();
            // The whole in-memory list is turned into a JSON array with Gson and sent as a single
            // string parameter.
            JsonArray jsonArray = gson.toJsonTree(productArrayList, new TypeToken<List<TblCartProducts>>() {
            }.getType()).getAsJsonArray();

            // Season and depot ids come from SharedPref keys, and each one is added only when it
            // is not null.
            String strSeason = SharedPref.getInstance(getContext()).getString("strSeassonIdSales");
            String strDepotId = SharedPref.getInstance(getContext()).getString("strDepoIdDisppatch");

            strRemark = etRemark.getText().toString().trim();
            HashMap<String, String> params = new HashMap<>();
            params.put("empId", strEmpId);
            // Values from the last setGrandTotal run, which follows every settled quantity edit.
            params.put("totalQuantity", String.valueOf(grandQty));
            params.put("grandTotal", String.valueOf(grandTotal));
            params.put("orderType", strOrderType);
            params.put("orderTypeId", strOrderTypeId);
            params.put("productJsonString", jsonArray.toString());
            params.put("digitalSignature", ClassGlobal.SIGNATURE_IMAGE_NAME);
            params.put("activityId", "27");
            params.put("remark", strRemark);
            if (strDepotId != null) {
                params.put("orderDepoId", strDepotId);
            }
            if (strSeason != null) {
                params.put("seasonId", strSeason);
            }

            // The path comes from onActivityResult. The dialog's OK button requires it, but Cancel
            // closes the dialog without that check.
            dealerImagePart = ClassGlobal.getMultipartBodyFromImgPath(attachmentPathDealer, "dealerImage");

            Call<BaseRetroResponse<String>> call = MyRetrofit.getRetrofitAPI().submitSalesReturnRequest(params, dealerImagePart);
            call.enqueue(new Callback<BaseRetroResponse<String>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<String>> call,
                                       Response<BaseRetroResponse<String>> response) {
                    // Dismissed first, so every outcome below leaves the screen usable again.
                    progressDialog.dismiss();
                    try {

                        // Success needs a body, a true status and the result string "success". A
                        // null body falls to the else branch, where getMessage throws and the
                        // catch shows the generic error.
                        if (response.body() != null &&
                                response.body().getStatus() &&
                                response.body().getResult().equals("success")) {

                            // Clearing the table before leaving means the cart is empty the next
                            // time this screen loads.
                            clearCartProducts();
                            Intent intent = new Intent(getActivity(), ActHome.class);
                            startActivity(intent);
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            // Reset after success so the next request starts without the previous
                            // signature, dealer name or dealer image.
                            ClassGlobal.SIGNATURE_IMAGE_NAME = "";
                            ClassGlobal.IS_DISPATCH_DETAILS_OPEN = false;
                            ClassGlobal.selectedDealerName = "";
                            ActHome.observationAttachmentPath.setDealerImage("");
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
                    // Network or conversion failures only show the generic error. The cart and
                    // dialog values stay, so the user can submit again.
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Removes every row of the sales return cart table. Failures are only logged.
     */
    private void clearCartProducts() {
        try {
            tblCartProductsDao.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches retailers by text for this employee while a progress dialog blocks input. Results
     * replace retailerArrayList, and a new adapter opens the dropdown. No results or an error
     * clear the search text and show the server message or the generic error.
     */
    public void getRetailerName(final String strSearchText) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();

        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("user_id", strEmpId);
            params.put("userType", "Retailer");
            params.put("searchText", strSearchText);

            Call<BaseRetroResponse<ArrayList<DealerName>>> call = MyRetrofit.getRetrofitAPI().getTalukaWiseRetailerForOrder(params);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<DealerName>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<DealerName>>> call,
                                       Response<BaseRetroResponse<ArrayList<DealerName>>> response) {
                    progressDialog.dismiss();
                    // Cleared before the response is checked, so a failed search also leaves the
                    // list empty and the next settled edit can search again.
                    retailerArrayList.clear();

                    if (response.body() != null && response.body().getStatus()) {
                        // The list is replaced by the response's own list, which may be null. The
                        // next line checks for that.
                        retailerArrayList = response.body().getResult();
                        if (retailerArrayList != null && retailerArrayList.size() > 0) {

                            RetailerArrayAdapter = new ArrayAdapter<>(getActivity(),
                                    R.layout.spinner_dropdown, retailerArrayList);
                            atvRetailerSearch.setAdapter(RetailerArrayAdapter);
                            atvRetailerSearch.showDropDown();

                        } else {
                            // Clearing the text fires the search watcher again; with empty text it
                            // only clears the list.
                            atvRetailerSearch.setText("");
                            String message = "";
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                message = response.body().getMessage();
                            } else {
                                message = getResources().getString(R.string.error_message);
                            }
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        atvRetailerSearch.setText("");
                        String message = "";
                        if (response.body() != null && response.body().getMessage() != null
                                && !response.body().getMessage().isEmpty()) {
                            message = response.body().getMessage();
                        } else {
                            message = getResources().getString(R.string.error_message);
                        }
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<DealerName>>> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            progressDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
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
     * Pops every back stack entry, this screen's included, then replaces content_frame with the
     * given fragment and adds that transaction to the back stack.
     */
    private void replaceFragmentUpdated(Fragment fragment) {

        FragmentManager fmgr = getActivity().getSupportFragmentManager();
        fmgr.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction transaction = fmgr.beginTransaction();
        transaction.replace(R.id.content_frame, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
