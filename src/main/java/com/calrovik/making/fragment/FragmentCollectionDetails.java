/*
 * Runs a payment collection form: the user picks a dealer, a payment mode, an amount, deposit bank
 * details and photos, and the form is sent as one multipart request. On creation, init() wires
 * every view and listener and then opens a modal dealer search dialog, so a dealer is picked
 * before the form is used. Dealer and bank lookups are debounced with Timers and go through
 * Retrofit callbacks that fill adapters. A dealer pick sets strDealerId, a bank pick loads that
 * bank's accounts, and an account pick sets strAccountNo and strAccountType. Gallery results fill
 * the static mCropResults list of file paths, and submitPaymentdetails() reads those paths
 * together with the string fields after the submit checks pass.
 */
package com.calrovik.making.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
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
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.adapters.GalleryCategorynewAdapter;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.activity.GallerynewActivity;
import com.calrovik.model.Bank;
import com.calrovik.model.BankAccountDetails;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.CollectionCategory;
import com.calrovik.model.CollectionType;
import com.calrovik.model.DealerName;
import com.calrovik.model.ProductCategory;
import com.calrovik.model.ProductMaster;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.DateUtils;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.Utilities;
import com.google.android.material.tabs.TabLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements DateUtils.SetDateTime so that the cheque date picker started from etChequeDate can
 * report the chosen date back through setDate().
 */
public class FragmentCollectionDetails extends Fragment implements DateUtils.SetDateTime {

    public static ArrayList<String> mResults = new ArrayList<>();

    /**
     * Holds the file paths of the chosen photos, and each path is uploaded as one "pictures[]"
     * part on submit. The list is static, so one list is shared by every instance of this class
     * and outlives the fragment, which is why init() clears it.
     */
    public static ArrayList<String> mCropResults = new ArrayList<>();
    public static ArrayList<String> mCropResultsnew = new ArrayList<>();
    ArrayAdapter<String> arrayAdapterCollectionType;
    ArrayAdapter<String> arrayAdapterPaymentType;

    private Spinner spSeasonSelect;
    private ProgressDialog progressDialog;
    Dialog popup_dialog;
    TextView tvCrop;
    ClassConnectionDetector classConnectionDetector;
    RecyclerView recyclerViewDealerSearch;
    DealerSearchAdapter dealerSearchAdapter;
    private final ArrayList<String> mFeildImg = new ArrayList<>();
    /**
     * Request code for the gallery screen; onActivityResult only reads images when both this code
     * and RESULT_OK match.
     */
    private final int PICK__REQUEST = 1;
    TabLayout tabLayout;
    int selectedCategoryPosition = 0;
    ArrayList<ProductMaster> productMasterArrayList = new ArrayList<>();
    /**
     * Guards against double submission: a click sets it to false at once, and it is set back to
     * true on each failed check, when offline, and when the server call fails or reports a false
     * status.
     */
    private boolean isButtonClickable = true;
    String strPausestatusIs = "No";
    /**
     * strChequeDate is shown by the submit checks as "" until setDate() fills it, so an empty
     * value means no cheque date was picked.
     */
    String strCategoryId = "", strspSeasonSelect = "", strCropId, strPauseTime = "null", strSeassonId = "";
    ImageView ivFragmentHeader, ivClose, ivChequeImage;
    TextView tvHeaderText, tvDealerName, tvAttachment;
    TableRow trLandDetails, trAddPhoto, trPayType;
    LinearLayout llPayType, llCheque, llTransactionNo;
    Context mContext;
    View rootview;
    AutoCompleteTextView productAutocomplete;
    String strCropType, strPaymentSelection;
    EditText etAmount, etCheckBankName, etTransactionNo, etChequeNo, etChequeDate, etDepositedBankBranch, etAccountType;
    Spinner spinnerPaymentType;
    /**
     * Form state read by submitPaymentdetails(). strBankId, strAccountNo and strAccountType are
     * set only by the bank and account dropdown picks and go back to "" whenever the bank name
     * text or the payment mode changes.
     */
    String strPaymentType, strUserId = "", strUserType = "", strDealerId = "", strCollectionType, strCollectionId, imageStoragePath = "", strAmount, strBankName = "", strBankId = "", strChequeDate = "", strAccountNo = "", strAccountType = "";
    EditText mSearchBox;
    Button btnSubmit;
    ArrayList<DealerName> dealerArrayList = new ArrayList<>();
    ArrayList<CollectionType> collectionTypes = new ArrayList<>();
    ArrayList<CollectionCategory> collectionCropTypes = new ArrayList<>();
    List<Bank> bankNamesArrayList = new ArrayList<>();
    List<BankAccountDetails> bankAccountDetails = new ArrayList<>();
    ArrayList<ProductCategory> categoryArrayList = new ArrayList<>();
    File file;
    File compressedImageFile;
    private DateUtils dateUtils;
    private ArrayAdapter<Bank> bankNamesArrayAdapter;
    private ArrayAdapter<BankAccountDetails> bankAccountDetailsArrayAdapter;
    private AutoCompleteTextView atvBankName, atvBankAccountNo;
    private ArrayAdapter<CollectionType> collectionArrayAdapter;
    private ArrayAdapter<CollectionCategory> collectionCropTypeArrayAdapter;

    /**
     * rootview must be assigned before init() runs, because init() finds every view through
     * rootview.findViewById.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.xml_collection_details, container, false);
        ClassGlobal.getAppInfo(getActivity());
        classConnectionDetector = new ClassConnectionDetector(getActivity());
        init();
        return rootview;
    }

    /**
     * Finds the views, reads the user from SharedPreferences, builds the payment mode spinner and
     * attaches all listeners. Its last step opens the dealer dialog, so the dealer search is the
     * first thing the user sees.
     */
    private void init() {
        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        ivChequeImage = rootview.findViewById(R.id.ivChequeImage);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        trAddPhoto = rootview.findViewById(R.id.trAddPhoto);
        tvAttachment = rootview.findViewById(R.id.tvAttachment);
        // Paths left in the static list by an earlier instance would otherwise be uploaded with
        // this form's payment.
        mCropResults.clear();
        tabLayout = rootview.findViewById(R.id.tabLayout);
        trLandDetails = rootview.findViewById(R.id.trLandDetails);
        tvCrop = rootview.findViewById(R.id.tvCrop);
        spSeasonSelect = rootview.findViewById(R.id.spSeasonSelect);
        tvHeaderText.setText("Collection Wise Form");
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the drawer held in ActHome's static drawer field from the left edge,
                // closing it if it is open and opening it otherwise.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }

            }
        });
        trAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new pick replaces the earlier images instead of adding to them. The list is
                // cleared once the pick returns with images.
                Intent i = new Intent(getActivity(),GallerynewActivity.class);
                i.putExtra("IMG_COUNT",21);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The picked images come back through onActivityResult with this request code.
                startActivityForResult(i,PICK__REQUEST);
            }
        });
        tvDealerName = rootview.findViewById(R.id.tvDealerName);
        spinnerPaymentType = rootview.findViewById(R.id.spinnerPaymentType);
        etAmount = rootview.findViewById(R.id.etAmount);
        etChequeNo = rootview.findViewById(R.id.etChequeNo);
        etChequeDate = rootview.findViewById(R.id.etChequeDate);
        etCheckBankName = rootview.findViewById(R.id.eChequeBankName);
        etDepositedBankBranch = rootview.findViewById(R.id.etDepositedBankBranch);
        etTransactionNo = rootview.findViewById(R.id.etTransactionNo);
        trPayType = rootview.findViewById(R.id.trPayType);
        llCheque = rootview.findViewById(R.id.llCheque);
        llPayType = rootview.findViewById(R.id.llPayType);
        llTransactionNo = rootview.findViewById(R.id.llTransactionNo);
        btnSubmit = rootview.findViewById(R.id.btnSubmit);
        atvBankName = rootview.findViewById(R.id.atvBankName);
        atvBankAccountNo = rootview.findViewById(R.id.atvBankAccountNo);
        etAccountType = rootview.findViewById(R.id.etAccountType);
        dateUtils = new DateUtils(getActivity(), getActivity(), this);
        // An absent user id stays "" and is sent as-is in every request. An absent user type falls
        // back to "0".
        SharedPreferences prefs = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        strUserId = prefs.getString("user_id", "");
        strUserType = prefs.getString("user_type", "0");

        // Position 0 is a prompt entry that the submit check rejects by its exact text. The mode
        // labels are also compared as exact strings by the selection listener and the submit
        // checks, so renaming one means changing it in all three places.
        arrayAdapterPaymentType = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown);
        arrayAdapterPaymentType.setDropDownViewResource(R.layout.spinner_dropdown);
        arrayAdapterPaymentType.addAll(new String[]{"Select Payment Mode *"});
        arrayAdapterPaymentType.addAll(new String[]{"Cheque"});
        arrayAdapterPaymentType.addAll(new String[]{"RTGS"});
        arrayAdapterPaymentType.addAll(new String[]{"NEFT"});
        arrayAdapterPaymentType.addAll(new String[]{"CASH"});
        arrayAdapterPaymentType.addAll(new String[]{"IMPS"});
        spinnerPaymentType.setAdapter(arrayAdapterPaymentType);

        // TYPE_NULL keeps the soft keyboard from opening, so the date can only come from the
        // picker, which calls back setDate() with a "dd-MM-yyyy" string.
        etChequeDate.setInputType(InputType.TYPE_NULL);
        etChequeDate.setOnClickListener(v -> dateUtils.getDate("dd-MM-yyyy"));

        // Also fires once when the spinner first lays out with position 0, which runs the final
        // else branch. Each branch shows only the sections its mode needs and clears values from
        // the other modes, so stale input is not submitted.
        spinnerPaymentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // strPaymentType drives these branches, and strPaymentSelection is what
                // submitPaymentdetails() sends as strPaymentMode. Both hold the same label.
                strPaymentType = spinnerPaymentType.getSelectedItem().toString();
                strPaymentSelection = spinnerPaymentType.getSelectedItem().toString();
                // matches() needs the whole label to match the pattern. None of the patterns used
                // here contain regex symbols, so each test behaves like equals().
                if (strPaymentType.matches("CASH")) {
                    // CASH hides all three sections and clears every cheque, transaction and
                    // deposit field, along with the photos, so only the amount and mode (and any
                    // later photo) remain.
                    llCheque.setVisibility(View.GONE);
                    llPayType.setVisibility(View.GONE);
                    llTransactionNo.setVisibility(View.GONE);
                    etTransactionNo.getText().clear();
                    atvBankName.getText().clear();
                    etChequeDate.getText().clear();
                    strChequeDate = "";
                    etChequeNo.getText().clear();
                    tvAttachment.setHint("Attach Cash Photo");
                    etDepositedBankBranch.getText().clear();
                    etCheckBankName.getText().clear();
                    etAccountType.setText("");
                    strAccountType = "";
                    strAccountNo = "";
                    mCropResults.clear();
                    tvAttachment.setText("");
                    ivChequeImage.setImageDrawable(null);
                } else if (strPaymentType.matches("Cheque")) {
                    llCheque.setVisibility(View.VISIBLE);
                    llPayType.setVisibility(View.VISIBLE);
                    llTransactionNo.setVisibility(View.GONE);
                    etTransactionNo.setText("");
                    tvAttachment.setHint("Attach Cheque Photo");
                    atvBankName.setText("");
                    etAccountType.setText("");
                    strAccountType = "";
                    strAccountNo = "";
                } else if (strPaymentType.matches("RTGS")) {
                    llCheque.setVisibility(View.GONE);
                    llPayType.setVisibility(View.VISIBLE);
                    llTransactionNo.setVisibility(View.VISIBLE);
                    // setFilters replaces the whole filter array, so this 22-character limit
                    // replaces any earlier one. For example, after NEFT set 16, picking RTGS
                    // raises the limit back to 22.
                    etTransactionNo.setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(22)
                    });
                    etTransactionNo.setText("");
                    etTransactionNo.setHint("RTGS Transaction No *");
                    tvAttachment.setHint("Attach RTGS Photo");
                    etChequeDate.getText().clear();
                    strChequeDate = "";
                    etChequeNo.getText().clear();
                    etDepositedBankBranch.getText().clear();
                    etCheckBankName.getText().clear();
                    etAccountType.setText("");
                    atvBankName.setText("");
                    strAccountType = "";
                    strAccountNo = "";
                    mCropResults.clear();
                    tvAttachment.setText("");
                    ivChequeImage.setImageDrawable(null);
                } else if (strPaymentType.matches("NEFT")) {
                    llCheque.setVisibility(View.GONE);
                    llTransactionNo.setVisibility(View.VISIBLE);
                    llPayType.setVisibility(View.VISIBLE);
                    etTransactionNo.setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(16)
                    });
                    etTransactionNo.setText("");
                    etTransactionNo.setHint("NEFT Transaction No *");
                    tvAttachment.setHint("Attach NEFT Photo");
                    etChequeDate.getText().clear();
                    strChequeDate = "";
                    etChequeNo.getText().clear();
                    etDepositedBankBranch.getText().clear();
                    etCheckBankName.getText().clear();
                    etAccountType.setText("");
                    atvBankName.setText("");
                    strAccountType = "";
                    strAccountNo = "";
                    mCropResults.clear();
                    tvAttachment.setText("");
                    ivChequeImage.setImageDrawable(null);
                } else {
                    tvAttachment.setHint("Attach Photo");
                    llCheque.setVisibility(View.GONE);
                    llTransactionNo.setVisibility(View.GONE);
                    llPayType.setVisibility(View.GONE);
                    etAccountType.setText("");
                    strAccountType = "";
                    strAccountNo = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Whenever the bank name text changes, the chosen bank and account are dropped. A name
        // that is typed but not picked from the dropdown therefore leaves strBankId empty, and
        // submit rejects that for Cheque, RTGS and NEFT.
        atvBankName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                strBankId = "";
                etAccountType.setText("");
                strAccountType = "";
                strAccountNo = "";
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Debounces the lookup: each edit cancels the pending timer and schedules a new
                // one for DELAY. For example, typing "abc" and pausing for 2000 ms gives a length
                // of 3, which is more than 2, so getBankDetail("abc") runs.
                try {
                    strBankName = atvBankName.getText().toString().trim();
                    if (timer != null) timer.cancel();
                    timer = new Timer();
                    // The task captures the timer it was scheduled on, so run() cancels its own
                    // Timer thread and never a newer Timer that a later edit put in the field.
                    final Timer scheduledTimer = timer;
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    scheduledTimer.cancel();
                                    // TimerTask.run() runs on the Timer's background thread, and
                                    // the fragment may already be detached. So the work is skipped
                                    // when there is no activity, and otherwise it moves to the
                                    // main thread before it touches views or starts a request.
                                    if (getActivity() != null) {
                                        // search only once typing has paused for DELAY
                                        getActivity().runOnUiThread(new Runnable() {
                                            public void run() {
                                                try {
                                                    // Queries only while no bank list is loaded. Once a
                                                    // non-empty list arrives, further typing is filtered
                                                    // by the dropdown adapter and no new request is
                                                    // made.
                                                    if (strBankName.length() > 2 && bankNamesArrayList.size() == 0) {
                                                        getBankDetail(strBankName);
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

            private Timer timer;
            private final long DELAY = 2000; // milliseconds
        });

        // A pick from the dropdown supplies the bank id that submit requires. The account choice
        // is reset because accounts belong to one bank, and that bank's accounts are then fetched.
        atvBankName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                strBankName = bankNamesArrayAdapter.getItem(position).getFld_bank_name();
                strBankId = bankNamesArrayAdapter.getItem(position).getFldBankId();
                etAccountType.setText("");
                strAccountType = "";
                strAccountNo = "";
                getBankAccountDetails(strBankId);
                atvBankAccountNo.setClickable(true);
            }
        });

        // An account pick supplies both values that submitPaymentdetails() sends as strAccountNo
        // and strAccountType, and it shows the type to the user.
        atvBankAccountNo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                strAccountNo = bankAccountDetailsArrayAdapter.getItem(position).getFldAccNo();
                strAccountType = bankAccountDetailsArrayAdapter.getItem(position).getFldAccType();
                etAccountType.setText(strAccountType);
                atvBankAccountNo.setClickable(false);
            }
        });

        // Runs the checks in order, and the first one that fails shows a toast and unlocks the
        // button. For example, a Cheque with a bank name and number but no picked date stops at
        // the date message before the deposit bank is checked. Only Cheque, RTGS and NEFT have
        // mode-specific checks, so CASH and IMPS go straight to the connection check.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isButtonClickable) {
                    isButtonClickable = false;
                    strAmount = etAmount.getText().toString();
                    // The amount is only checked for being non-empty, and its text is sent as
                    // typed.
                    if (strAmount.length() == 0) {
                        Toast.makeText(getActivity(), "Please Enter Payment Amount", Toast.LENGTH_SHORT).show();
                        isButtonClickable = true;
                    } else if (spinnerPaymentType.getSelectedItem().equals("Select Payment Mode *")) {
                        Toast.makeText(getActivity(), "Please Select Payment Mode..", Toast.LENGTH_SHORT).show();
                        isButtonClickable = true;
                    } else if (spinnerPaymentType.getSelectedItem().equals("Cheque") && etCheckBankName.getText().toString().isEmpty()) {
                        Toast.makeText(getActivity(), "Please Enter Cheque Bank Name", Toast.LENGTH_SHORT).show();
                        isButtonClickable = true;
                    } else if (spinnerPaymentType.getSelectedItem().equals("Cheque") && etChequeNo.getText().toString().isEmpty()) {
                        Toast.makeText(getActivity(), "Please Enter Cheque Number", Toast.LENGTH_SHORT).show();
                        isButtonClickable = true;
                    } else if (spinnerPaymentType.getSelectedItem().equals("Cheque") && strChequeDate.equals("")) {
                        Toast.makeText(getActivity(), "Please Enter Cheque Date..", Toast.LENGTH_SHORT).show();
                        isButtonClickable = true;
                    } else if (spinnerPaymentType.getSelectedItem().equals("Cheque") && strBankId.isEmpty()) {
                        Toast.makeText(getActivity(), "Please Select Deposit Bank Name..", Toast.LENGTH_SHORT).show();
                        isButtonClickable = true;
                    } else if (spinnerPaymentType.getSelectedItem().equals("RTGS") && strBankId.isEmpty()) {
                        Toast.makeText(getActivity(), "Please Select Deposit Bank Name..", Toast.LENGTH_SHORT).show();
                        isButtonClickable = true;
                    } else if (spinnerPaymentType.getSelectedItem().equals("RTGS") && etTransactionNo.getText().toString().isEmpty()) {
                        Toast.makeText(getActivity(), "Please Enter Valid Details..", Toast.LENGTH_SHORT).show();
                        isButtonClickable = true;
                    } else if (spinnerPaymentType.getSelectedItem().equals("NEFT") && strBankId.isEmpty()) {
                        Toast.makeText(getActivity(), "Please Select Deposit Bank Name..", Toast.LENGTH_SHORT).show();
                        isButtonClickable = true;
                    } else if (spinnerPaymentType.getSelectedItem().equals("NEFT") && etTransactionNo.getText().toString().isEmpty()) {
                        Toast.makeText(getActivity(), "Please Enter Valid Details", Toast.LENGTH_SHORT).show();
                        isButtonClickable = true;
                    }else if (classConnectionDetector.isConnectingToInternet()) {
                        // The button stays locked from here until the callback reports failure; on
                        // success the fragment leaves the back stack instead.
                        submitPaymentdetails();
                    } else {
                        isButtonClickable = true;
                    }

                }

            }
        });

        showDealerSearchDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == PICK__REQUEST) {
            // The picked images are read from the static GalleryCategorynewAdapter.finallist, not
            // from the result Intent, so that list must already be filled when the gallery screen
            // returns RESULT_OK. Any exception in this block ends in the "corrupted" toast.
            try {
                // An empty selection keeps the earlier attachments and only shows a toast.
                if (GalleryCategorynewAdapter.finallist.size() > 0) {
                    mCropResults.clear();
                    // Every label is prefixed with a comma, so the text starts with one. For
                    // example, "/x/a.jpg" and "/y/b.jpg" give ",a.jpg,b.jpg".
                    String imageList = "";
                    for (int i = 0; i < GalleryCategorynewAdapter.finallist.size(); i++) {
                        String strImagepath = GalleryCategorynewAdapter.finallist.get(i).getStrImagepath();
                        System.out.println("Path is :" + strImagepath);
                        // Empty paths are left out of both the label text and the upload list.
                        if (!strImagepath.equals("")) {
                            // Each label is the last segment of the path split on "/". For
                            // example, "/a/b/c/d/e.jpg" splits into "", a, b, c, d, e.jpg, giving
                            // "e.jpg".
                            String str[] = strImagepath.split("/");
                            String string = "," + str[str.length - 1];
                            imageList = imageList + string;
                            // The preview path is taken only from index 0. If that entry is empty,
                            // imageStoragePath keeps its previous value.
                            if (i == 0) {
                                imageStoragePath = strImagepath;
                            }
                            // Images add to mCropResults, and every path in it is uploaded on
                            // submit. Clearing it when a pick returns and when the mode changes
                            // to CASH, RTGS or NEFT decides which photos go with the payment.
                            mCropResults.add(strImagepath);

                        }

                    }

                    // Only the first picked image is previewed, and the label text lists all of
                    // them.
                    ivChequeImage.setImageURI(Uri.parse(imageStoragePath));
                    tvAttachment.setText(imageList);

                } else {
                    Toast.makeText(getActivity(), "Image is not select", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), "Please select another images...selected images may be corrupted.", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

        }
        // Called for every result, including the ones this method does not handle.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Caches a row's name text and clickable container so that onBindViewHolder does not search
     * for them on each bind.
     */
    private static class DealerRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tvDealerName;
        LinearLayout llSelectDealer;

        private DealerRecyclerViewHolder(View view) {
            super(view);
            tvDealerName = view.findViewById(R.id.tvDealerName);
            llSelectDealer = view.findViewById(R.id.llSelectDealer);
        }
    }

    /**
     * Compresses the bitmap to JPEG at quality 100 and returns the bytes as Base64. With
     * Base64.DEFAULT the output contains line breaks.
     */
    private String encodeImage(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        String encImage = Base64.encodeToString(b, Base64.DEFAULT);
        return encImage;
    }

    /**
     * Builds one "pictures[]" part for each path in mCropResults, so no photos gives an empty
     * array. It then posts the form fields and parts, and on a true status it leaves the screen.
     */
    public void submitPaymentdetails() {
        Utilities.showProgressDialog(getActivity());
        MultipartBody.Part[] surveyImagesParts = new MultipartBody.Part[mCropResults.size()];
        for (int index = 0; index < mCropResults.size(); index++) {
            File file = new File(mCropResults.get(index));
            // The part is backed by the File itself, so OkHttp reads the file when the request
            // body is written, not here.
            RequestBody surveyBody = RequestBody.create(MediaType.parse("image/*"), file);
            surveyImagesParts[index] = MultipartBody.Part.createFormData("pictures[]", file.getName(), surveyBody);
        }

        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", strUserId);
            params.put("dealerId", strDealerId);
            params.put("strPaymentMode", strPaymentSelection);
            params.put("strAmount", strAmount);
            params.put("strDepositBankId", strBankId);
            params.put("strChequeDate", strChequeDate);
            params.put("strBankName", etCheckBankName.getText().toString());
            // activityId is sent as the fixed value "23" in every submission.
            params.put("activityId", "23");
            params.put("strDepositBranchName", etDepositedBankBranch.getText().toString());
            params.put("strAccountNo", strAccountNo);
            params.put("strAccountType", strAccountType);
            // A single strTransactionNo field carries whichever number is present. If the cheque
            // number is non-empty it wins; otherwise the RTGS or NEFT transaction number is sent.
            // Switching to CASH, RTGS or NEFT clears the cheque number, so those modes send the
            // transaction number.
            if (etChequeNo.getText().toString().isEmpty()) {
                params.put("strTransactionNo", etTransactionNo.getText().toString());
                // strDepositBankName carries the deposit bank id, the same value as
                // strDepositBankId, in both branches.
                params.put("strDepositBankName", strBankId);
            } else {
                params.put("strTransactionNo", etChequeNo.getText().toString());
                params.put("strDepositBankName", strBankId);
            }

            MyRetrofit.getRetrofitAPI().submitPaymentDetails(params, surveyImagesParts).enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                    try {
                        Utilities.dismissProgressDialog();
                        ClassGlobal.hideKeyboard(getActivity());
                        // A missing body or a false status both leave the form open, with the
                        // server's message if one exists or a generic one otherwise.
                        if (response.body() != null && response.body().getStatus()) {
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            // Popping the back stack closes this form after a successful submit,
                            // so the button is not unlocked on this path.
                            getActivity().getSupportFragmentManager().popBackStack();
                        } else {
                            isButtonClickable = true;
                            String msg = "Something Went Wrong..!";
                            if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                msg = response.body().getMessage();
                            }
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        System.out.println("eror==1" + e.getMessage());
                    }

                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                    Utilities.dismissProgressDialog();
                    isButtonClickable = true;
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    System.out.println("eror==2" + t.getMessage());

                }
            });


        } catch (Exception e) {
            Utilities.dismissProgressDialog();
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
            System.out.println("eror==3" + e.getMessage());
        }

    }

    /**
     * Builds the dealer picker. Because the dialog cannot be cancelled by a tap outside or by the
     * back key, the only ways out are picking a dealer or the close icon.
     */
    private void showDealerSearchDialog() {
        popup_dialog = new Dialog(getActivity());
        popup_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popup_dialog.setContentView(R.layout.dialog_search_dealer);
        popup_dialog.setCanceledOnTouchOutside(false);
        popup_dialog.setCancelable(false);
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        // The transparent background is inset by 40 pixels on every side, which leaves a margin
        // around the full-width dialog.
        InsetDrawable inset = new InsetDrawable(back, 40);
        popup_dialog.getWindow().setBackgroundDrawable(inset);
        popup_dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        recyclerViewDealerSearch = popup_dialog.findViewById(R.id.mRecyclerView);
        mSearchBox = popup_dialog.findViewById(R.id.mSearchBox);
        ivClose = popup_dialog.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without a choice also pops this fragment, so the form is never left open
                // without a dealer.
                popup_dialog.dismiss();
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        mSearchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Debounces at 500 ms. Text that is non-empty after trimming starts a server search;
            // empty text shows dealerArrayList again, which holds the most recent results.
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String strSearchText = mSearchBox.getText().toString().trim();
                    if (timer != null) timer.cancel();
                    timer = new Timer();
                    final Timer scheduledTimer = timer;
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    scheduledTimer.cancel();
                                    try {
                                        // search only once typing has paused for DELAY
                                        getActivity().runOnUiThread(new Runnable() {
                                            public void run() {
                                                // For example, typing "ab" and pausing searches for
                                                // "ab", while deleting everything back to "" (or
                                                // leaving only spaces) shows the last list without a
                                                // request.
                                                if (strSearchText.length() > 0) {
                                                    getDealerDetails(strSearchText, strUserType);
                                                } else {
                                                    dealerSearchAdapter = new DealerSearchAdapter(dealerArrayList);
                                                    recyclerViewDealerSearch.setAdapter(dealerSearchAdapter);
                                                }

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

            private Timer timer;
            private final long DELAY = 500; // milliseconds
        });
        popup_dialog.show();
    }

    /**
     * Acts only when the body is present and its message is non-empty. It then replaces
     * dealerArrayList with the result and attaches a new adapter and layout manager to the list.
     */
    private void parseResponseFormData(BaseRetroResponse<ArrayList<DealerName>> responseBody) {
        if (responseBody != null && !responseBody.getMessage().isEmpty()) {
            try {
                dealerArrayList = responseBody.getResult();
                dealerSearchAdapter = new DealerSearchAdapter(dealerArrayList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                recyclerViewDealerSearch.setLayoutManager(layoutManager);
                recyclerViewDealerSearch.setAdapter(dealerSearchAdapter);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Sends the user id, the search text and dealerType fixed as "Distributor". A true status
     * shows the list; otherwise the list is hidden and the search box is cleared.
     */
    public void getDealerDetails(String strSearchText, String typeName) {
        Utilities.showProgressDialog(getActivity());
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("user_id", strUserId);
            params.put("dealerType", "Distributor");
            params.put("searchText", strSearchText);
            System.out.println("Api :" + strUserId);
            System.out.println("Api :" + strSearchText);
            MyRetrofit.getRetrofitAPI().getTalukaWiseOutletForOrder(params).enqueue(new Callback<BaseRetroResponse<ArrayList<DealerName>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<DealerName>>> call, Response<BaseRetroResponse<ArrayList<DealerName>>> response) {
                    Utilities.dismissProgressDialog();
                    if (response.body() != null && response.body().getStatus()) {
                        recyclerViewDealerSearch.setVisibility(View.VISIBLE);
                        parseResponseFormData(response.body());
                    } else {
                        recyclerViewDealerSearch.setVisibility(View.GONE);
                        if (response.body() != null) {
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        }
                        // Clearing the box fires the search watcher again, which after 500 ms
                        // reattaches the last dealerArrayList without making another request.
                        mSearchBox.setText("");
                    }

                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<DealerName>>> call, Throwable t) {
                    recyclerViewDealerSearch.setVisibility(View.GONE);
                    Utilities.dismissProgressDialog();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            Utilities.dismissProgressDialog();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches banks whose names match the typed text and opens the dropdown with the result. A
     * false status also clears the typed name, which through the bank watcher resets the chosen
     * bank and account.
     */
    private void getBankDetail(String strSearchText) {
        Utilities.showProgressDialog(getActivity());
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("searchText", strSearchText);
            MyRetrofit.getRetrofitAPI().getBankDetails(params).enqueue(new Callback<BaseRetroResponse<ArrayList<Bank>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Bank>>> call, Response<BaseRetroResponse<ArrayList<Bank>>> response) {
                    Utilities.dismissProgressDialog();
                    // The old list is cleared before the result is checked. So if the response has
                    // no usable data, the list stays empty and the next pause in typing can query
                    // again.
                    bankNamesArrayList.clear();
                    if (response.body() != null && response.body().getStatus()) {
                        bankNamesArrayList = response.body().getResult();
                        if (bankNamesArrayList != null && bankNamesArrayList.size() > 0) {
                            // The adapter wraps the server's list, and the dropdown rows show each
                            // Bank's toString().
                            bankNamesArrayAdapter = new ArrayAdapter<Bank>(getActivity(), R.layout.spinner_dropdown, bankNamesArrayList);
                            bankNamesArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                            atvBankName.setAdapter(bankNamesArrayAdapter);
                            atvBankName.showDropDown();
                            bankNamesArrayAdapter.notifyDataSetChanged();
                        } else {
                            String msg = "Unable to get bank details";
                            if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                msg = response.body().getMessage();
                            }
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        String msg = "Unable to get bank details";
                        if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                            msg = response.body().getMessage();
                        }
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        // Clearing the text leaves a length of 0, so the debounced check that
                        // follows makes no new request.
                        atvBankName.setText("");
                    }

                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Bank>>> call, Throwable t) {
                    Utilities.dismissProgressDialog();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            Utilities.dismissProgressDialog();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the accounts for one bank id and opens the account dropdown. An account picked from it
     * supplies the account number and type for submit.
     */
    private void getBankAccountDetails(String strBankId) {
        Utilities.showProgressDialog(getActivity());
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("bankId", strBankId);
            MyRetrofit.getRetrofitAPI().getAccountDetails(params).enqueue(new Callback<BaseRetroResponse<ArrayList<BankAccountDetails>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<BankAccountDetails>>> call, Response<BaseRetroResponse<ArrayList<BankAccountDetails>>> response) {
                    Utilities.dismissProgressDialog();
                    bankAccountDetails.clear();
                    if (response.body() != null && response.body().getStatus()) {
                        // The keyboard is hidden so that it does not cover the account dropdown
                        // that opens next.
                        ClassGlobal.hideKeyboard(getActivity());
                        bankAccountDetails = response.body().getResult();
                        bankAccountDetailsArrayAdapter = new ArrayAdapter<BankAccountDetails>(getActivity(), R.layout.spinner_dropdown, bankAccountDetails);
                        bankAccountDetailsArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                        atvBankAccountNo.setAdapter(bankAccountDetailsArrayAdapter);
                        atvBankAccountNo.showDropDown();
                    } else {
                        String msg = "Unable to get bank details";
                        if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                            msg = response.body().getMessage();
                        }
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<BankAccountDetails>>> call, Throwable t) {
                    Utilities.dismissProgressDialog();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            Utilities.dismissProgressDialog();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the date in the picker's "dd-MM-yyyy" form, and stores the DateUtils conversion in
     * strChequeDate, which is what the submit check and the request use.
     */
    @Override
    public void setDate(String strDate) {
        etChequeDate.setText(strDate);
        strChequeDate = DateUtils.getDatabaseDateFormat(strDate);
    }

    /**
     * Required by DateUtils.SetDateTime. Only dates are requested here, so there is nothing to do
     * with a time.
     */
    @Override
    public void setTime(String strTime) {

    }

    /**
     * Requests collection types with no parameters. On a true status with a non-empty list, it
     * stores them in collectionTypes and builds collectionArrayAdapter from them.
     */
    private void getCollectionType() {
        Utilities.showProgressDialog(getActivity());
        try {
            HashMap<String, String> params = new HashMap<>();
            MyRetrofit.getRetrofitAPI().getCollectionType(params).enqueue(new Callback<BaseRetroResponse<ArrayList<CollectionType>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<CollectionType>>> call, Response<BaseRetroResponse<ArrayList<CollectionType>>> response) {
                    Utilities.dismissProgressDialog();
                    if (response.body() != null && response.body().getStatus()) {
                        collectionTypes = response.body().getResult();
                        if (collectionTypes != null && collectionTypes.size() > 0) {
                            collectionArrayAdapter = new ArrayAdapter<CollectionType>(getActivity(), R.layout.spinner_dropdown, collectionTypes);
                            collectionArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                            collectionArrayAdapter.notifyDataSetChanged();
                        } else {
                            String msg = "Unable to get bank details";
                            if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                msg = response.body().getMessage();
                            }
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        String msg = "Unable to get bank details";
                        if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                            msg = response.body().getMessage();
                        }
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<CollectionType>>> call, Throwable t) {
                    Utilities.dismissProgressDialog();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            Utilities.dismissProgressDialog();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Works like getCollectionType() for the category list, but without a progress dialog. A false
     * status shows no message.
     */
    private void getCropType() {
        try {
            HashMap<String, String> params = new HashMap<>();
            MyRetrofit.getRetrofitAPI().getCropType(params).enqueue(new Callback<BaseRetroResponse<ArrayList<CollectionCategory>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<CollectionCategory>>> call, Response<BaseRetroResponse<ArrayList<CollectionCategory>>> response) {
                    if (response.body() != null && response.body().getStatus()) {
                        collectionCropTypes = response.body().getResult();
                        if (collectionCropTypes != null && collectionCropTypes.size() > 0) {
                            collectionCropTypeArrayAdapter = new ArrayAdapter<CollectionCategory>(getActivity(), R.layout.spinner_dropdown, collectionCropTypes);
                            collectionCropTypeArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                            collectionCropTypeArrayAdapter.notifyDataSetChanged();
                        } else {
                            String msg = "Unable to get bank details";
                            if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                msg = response.body().getMessage();
                            }
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<CollectionCategory>>> call, Throwable t) {
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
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
     * The dealer dialog belongs to the activity window, so it is dismissed here to keep it from
     * outliving this view.
     */
    @Override
    public void onDestroyView() {
        if (popup_dialog != null && popup_dialog.isShowing()) {
            popup_dialog.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * A non-static inner class, so row clicks can write the fragment's dealer fields and close its
     * dialog directly.
     */
    private class DealerSearchAdapter extends RecyclerView.Adapter<DealerRecyclerViewHolder> {
        ArrayList<DealerName> dealerNameArrayList;

        public DealerSearchAdapter(ArrayList<DealerName> dealerNameArrayList) {
            this.dealerNameArrayList = dealerNameArrayList;
        }

        @NonNull
        @Override
        public DealerRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_dealer_search, parent, false);
            return new FragmentCollectionDetails.DealerRecyclerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final DealerRecyclerViewHolder holder, final int position) {
            // A row click shows the chosen name on the form and stores the outlet id that submit
            // sends as dealerId, then closes the dialog.
            final DealerName dealerName = dealerNameArrayList.get(position);
            holder.tvDealerName.setText(dealerName.getFld_outlet_name());
            holder.llSelectDealer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvDealerName.setVisibility(View.VISIBLE);
                    tvDealerName.setText(dealerName.getFld_outlet_name());
                    strDealerId = dealerName.getOutlet_id();
                    popup_dialog.dismiss();
                }
            });

        }

        @Override
        public int getItemCount() {
            // Guards against a null result list, because parseResponseFormData passes the server's
            // result straight in.
            return dealerNameArrayList != null ? dealerNameArrayList.size() : 0;
        }
    }
}
