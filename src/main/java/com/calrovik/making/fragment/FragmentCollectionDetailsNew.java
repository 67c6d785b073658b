/*
 * Collects a payment from a dealer and posts it to the server as one multipart request. A dealer
 * is first picked from a search dialog. Then the amount, payment mode, bank and account details
 * and optional photos are entered. The payment-mode spinner decides which sections are visible and
 * wipes fields that belong to other modes, and the submit handler checks the fields required for
 * the chosen mode before calling submitPaymentdetails. Bank and dealer lookups are text watchers
 * that wait for a pause in typing, fetch lists over Retrofit and feed adapters; picking a bank
 * starts the account lookup, and picking an account fills the account number and type. Picked
 * images come back through an activity-result launcher, are compressed, and their paths are kept
 * in the static mCropResults list that submit reads.
 */
package com.calrovik.making.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.model.Bank;
import com.calrovik.model.BankAccountDetails;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.DealerName;
import com.calrovik.utils.CameraUtils;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.DateUtils;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.Utilities;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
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
 * Implements DateUtils.SetDateTime so the picker opened from the cheque-date field reports the
 * chosen date back through setDate.
 */
public class FragmentCollectionDetailsNew extends Fragment implements DateUtils.SetDateTime {


    /**
     * Static and assigned outside this class; the header icon's click handler reads it directly,
     * so it has to hold the drawer before that icon is tapped.
     */
    public static DrawerLayout drawer;
    /**
     * The dealer search dialog, built in showDealerSearchDialog and dismissed on a dealer pick, on
     * its close icon, or in onDestroyView.
     */
    Dialog popup_dialog;
    View rootview;
    ImageView ivFragmentHeader, ivChequeImage, ivClose;
    TextView tvHeaderText, tvDealerName, tvAttachment;
    Spinner spinnerPaymentType;
    EditText etAmount, etChequeNo, etTransactionNo, etChequeDate, etCheckBankName, etDepositedBankBranch, etAccountType;
    Button btnSubmit;
    /**
     * strAmount is read from the amount field only when submit is tapped, and that value is the
     * one sent as strAmount.
     */
    String strPaymentType, strAmount;
    /**
     * Defaults to "0" from preferences and is passed unchanged to the dealer search as userType.
     */
    String strUserType = "";
    /**
     * Stays empty until a dealer row is tapped in the search dialog; it is sent as dealerId.
     */
    String strDealerId = "";
    /**
     * Holds the path of the most recent compressed image; each new pick resets it to empty first.
     */
    String imageStoragePath = "";
    String strUserId = "";
    LinearLayout llCheque, llPayType, llTransactionNo;
    TableRow trPayType, trAddPhoto;
    ArrayAdapter<String> arrayAdapterPaymentType;
    ClassConnectionDetector classConnectionDetector;
    /**
     * Always the same text as strPaymentType; this copy is the one sent to the server as
     * strPaymentMode.
     */
    String strPaymentSelection;
    /**
     * compressedImageFile holds the picked source image and file holds the Compressor output for
     * it, which is the file that gets uploaded.
     */
    File file, compressedImageFile;
    /**
     * Static, so both lists outlive this fragment and are shared by every instance. mCropResults
     * holds the compressed image paths that submit uploads. It grows on each pick and is cleared
     * when the form opens and when Cash, RTGS or NEFT is selected.
     */
    public static ArrayList<String> mResults = new ArrayList<String>();
    public static ArrayList<String> mCropResults = new ArrayList<String>();
    /**
     * Written on each bank-field edit and on a dropdown pick; the delayed bank search reads this
     * field when its timer fires, not a copy taken at typing time.
     */
    String strBankName = "";
    private AutoCompleteTextView atvBankName;
    private AutoCompleteTextView atvBankAccountNo;
    private ArrayAdapter<Bank> bankNamesArrayAdapter;
    private ArrayAdapter<BankAccountDetails> bankAccountDetailsArrayAdapter;
    /**
     * Set only by a pick from the bank dropdown and emptied by any edit of the bank field, so
     * typing a name without picking leaves it empty and submit rejects Cheque, RTGS and NEFT.
     */
    String strBankId = "";
    /**
     * Set only in setDate, so typing cannot fill it; submit rejects a cheque while it is empty.
     */
    String strChequeDate = "";
    /**
     * strAccountNo and strAccountType are set together by an account pick and emptied together on
     * a mode change, a bank edit or a new bank pick.
     */
    String strAccountNo = "";
    String strAccountType = "";
    private DateUtils dateUtils;
    RecyclerView recyclerViewDealerSearch;
    DealerSearchAdapter dealerSearchAdapter;
    /**
     * The dealer watcher fetches from the server only while this list is empty; once a search
     * fills it, later typing only shows the same list again.
     */
    ArrayList<DealerName> dealerArrayList = new ArrayList<>();
    /**
     * The bank watcher also fetches only while this list is empty, so once banks are loaded,
     * typing makes no new request.
     */
    List<Bank> bankNamesArrayList = new ArrayList<>();
    List<BankAccountDetails> bankAccountDetails = new ArrayList<>();
    /**
     * Registered as a field initializer, so the launcher exists before the fragment starts, which
     * registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> mLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    try {
                        // A cancelled picker returns another code and leaves mResults,
                        // mCropResults and the attachment label as they were.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            // image path
                            imageStoragePath = "";
                            // Replaces mResults with the picker's list of chosen file paths; if
                            // the result carries no data this throws and the outer catch shows the
                            // toast.
                            mResults = result.getData().getStringArrayListExtra("selector_results");
                            // show results in textview
                            StringBuffer sb = new StringBuffer();
                            // Builds the label text, for example two picks give "Totally 2 images
                            // selected:", a newline, then "IMG_1 , IMG_2 , ". The count covers
                            // every pick, even one whose compression fails.
                            sb.append(String.format("Totally %d images selected:", mResults.size())).append("\n");
                            for (int i = 0; i < mResults.size(); i++) {
                                compressedImageFile = new File(mResults.get(i));
                                // Compressor writes a smaller copy of the picked image and returns
                                // that new file; the original is not the one uploaded.
                                try {
                                    // Compress image in this method
                                    file = new Compressor(getActivity())
                                            .compressToFile(compressedImageFile);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // A failed compression sets file to null so the check below
                                    // skips this image: it still gets an IMG_ label but adds no
                                    // path to mCropResults.
                                    file = null;
                                }
                                if (file != null) {
                                    imageStoragePath = file.getAbsolutePath();
                                    CameraUtils.refreshGallery(getActivity(), imageStoragePath);
                                    // Appends rather than replaces, so images from earlier picks
                                    // stay queued for upload until a clear.
                                    mCropResults.add(imageStoragePath);
                                }
                                sb.append("IMG_" + (i + 1)).append(" , ");
                            }
                            tvAttachment.setText(sb);
                        }
                    } catch (Exception e) {
                        // Any other failure, such as a missing result intent or an unreadable
                        // path, lands here; paths added before the failure stay in mCropResults.
                        Toast.makeText(getActivity(), "Please select another images...selected images may be corrupted.", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            });

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootview = inflater.inflate(R.layout.fragment_collection_details_new, container, false);
        // Created before init because the submit handler uses it to decide whether to send.
        classConnectionDetector = new ClassConnectionDetector(getActivity());
        init();
        return rootview;
    }

    private void init() {
        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        ivChequeImage = rootview.findViewById(R.id.ivChequeImage);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        trAddPhoto = rootview.findViewById(R.id.trAddPhoto);
        tvAttachment = rootview.findViewById(R.id.tvAttachment);
        // Starts each new form view with no queued images, since the static list may still hold
        // paths from an earlier instance.
        mCropResults.clear();
        tvHeaderText.setText("Collection Details");

        // Toggles the shared navigation drawer from the left edge.
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });
        trAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mResults is emptied before it is passed as the initial selection, so the picker
                // opens with nothing pre-selected, while paths already compressed stay in
                // mCropResults.
                mResults.clear();
                Intent intent = new Intent(getActivity(), ImagesSelectorActivity.class);
                // max number of images to be selected
                intent.putExtra("selector_max_image_number", 5);
                // min size of image which will be shown;
                intent.putExtra("selector_min_image_size", 5000);
                // show camera or not
                intent.putExtra("selector_show_camera", true);
                // pass current selected images as the initial value
                intent.putStringArrayListExtra("selector_initial_selected_list", mResults);

                // The picker allows up to five images, hides images below the size given, offers a
                // camera option, and its result arrives in mLauncher's callback.
                mLauncher.launch(intent);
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
        // The fragment passes itself as the listener, so a chosen date comes back through setDate.
        dateUtils = new DateUtils(getActivity(), getActivity(), this);

        /*SharedPreferences*/
        SharedPreferences preferences = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        strUserId = preferences.getString("user_id", "");
        // user_id falls back to an empty string and user_type to "0" when preferences hold no
        // value.
        strUserType = preferences.getString("user_type", "0");

        /*Add Spinner Payment Type*/
        arrayAdapterPaymentType = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown);
        arrayAdapterPaymentType.setDropDownViewResource(R.layout.spinner_dropdown);
        // Position 0 is a placeholder prompt; the submit check compares against this exact text to
        // reject an unchosen mode.
        arrayAdapterPaymentType.addAll(new String[]{"Select Payment Mode *"});
        arrayAdapterPaymentType.addAll(new String[]{"Cash"});
        arrayAdapterPaymentType.addAll(new String[]{"Cheque"});
        arrayAdapterPaymentType.addAll(new String[]{"RTGS"});
        arrayAdapterPaymentType.addAll(new String[]{"NEFT"});
        spinnerPaymentType.setAdapter(arrayAdapterPaymentType);

        // With no input type the field opens no keyboard, so the only way to fill it is the date
        // picker below.
        etChequeDate.setInputType(InputType.TYPE_NULL);
        etChequeDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker; the pattern given here is the display format that setDate
                // later receives and converts.
                dateUtils.getDate("dd-MM-yyyy");
            }
        });

        spinnerPaymentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // strPaymentType drives the branching here and strPaymentSelection is what submit
                // sends.
                strPaymentType = spinnerPaymentType.getSelectedItem().toString();
                strPaymentSelection = spinnerPaymentType.getSelectedItem().toString();
                // matches takes a regular expression, but these mode names have no special
                // characters, so each test is an exact whole-string comparison.
                if (strPaymentType.matches("Cash")) {
                    llCheque.setVisibility(View.GONE);
                    llPayType.setVisibility(View.GONE);
                    llTransactionNo.setVisibility(View.GONE);
                    trPayType.setVisibility(View.GONE);
                    etTransactionNo.getText().clear();
                    atvBankName.getText().clear();
                    etChequeDate.getText().clear();
                    strChequeDate = "";
                    etChequeNo.getText().clear();
                    etDepositedBankBranch.getText().clear();
                    etCheckBankName.getText().clear();
                    etAccountType.setText("");
                    strAccountType="";
                    strAccountNo = "";
                    // Cash uploads no photos, so images already queued are dropped along with
                    // every cheque, transfer and bank field.
                    mCropResults.clear();
                    tvAttachment.setText("");
                } else if (strPaymentType.matches("Cheque")) {
                    llCheque.setVisibility(View.VISIBLE);
                    llPayType.setVisibility(View.VISIBLE);
                    trPayType.setVisibility(View.VISIBLE);
                    llTransactionNo.setVisibility(View.GONE);
                    etTransactionNo.setText("");
                    atvBankName.setText("");
                    etAccountType.setText("");
                    strAccountType="";
                    strAccountNo ="";
                } else if (strPaymentType.matches("RTGS")) {
                    llCheque.setVisibility(View.GONE);
                    trPayType.setVisibility(View.GONE);
                    llPayType.setVisibility(View.VISIBLE);
                    llTransactionNo.setVisibility(View.VISIBLE);
                    etTransactionNo.setText("");
                    etTransactionNo.setHint("RTGS Transaction No *");
                    etChequeDate.getText().clear();
                    strChequeDate = "";
                    etChequeNo.getText().clear();
                    etDepositedBankBranch.getText().clear();
                    etCheckBankName.getText().clear();
                    etAccountType.setText("");
                    atvBankName.setText("");
                    strAccountType="";
                    strAccountNo = "";
                    mCropResults.clear();
                    tvAttachment.setText("");
                } else if (strPaymentType.matches("NEFT")) {
                    llCheque.setVisibility(View.GONE);
                    trPayType.setVisibility(View.GONE);
                    llTransactionNo.setVisibility(View.VISIBLE);
                    llPayType.setVisibility(View.VISIBLE);
                    etTransactionNo.setText("");
                    etTransactionNo.setHint("NEFT Transaction No *");
                    etChequeDate.getText().clear();
                    strChequeDate = "";
                    etChequeNo.getText().clear();
                    etDepositedBankBranch.getText().clear();
                    etCheckBankName.getText().clear();
                    etAccountType.setText("");
                    atvBankName.setText("");
                    strAccountType="";
                    strAccountNo = "";
                    mCropResults.clear();
                    tvAttachment.setText("");
                } else {
                    llCheque.setVisibility(View.GONE);
                    trPayType.setVisibility(View.GONE);
                    llTransactionNo.setVisibility(View.GONE);
                    llPayType.setVisibility(View.GONE);
                    etAccountType.setText("");
                    strAccountType="";
                    strAccountNo = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        atvBankName.addTextChangedListener(new TextWatcher() {
            private Timer timer;
            // A lookup starts only after two seconds without a change to the bank field.
            private final long DELAY = 2000; // milliseconds

            // Any change to the bank name drops the chosen bank id, account number and type. This includes
            // the setText("") calls in the spinner listener, because they also reach this watcher.
            // An account has to be picked again after every edit.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                strBankId = "";
                etAccountType.setText("");
                strAccountType="";
                strAccountNo = "";
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                try {
                    // Saved to the field so the delayed task below searches with the latest text.
                    strBankName = atvBankName.getText().toString().trim();
                    // wait until the user stops typing before searching
                    if (timer != null) timer.cancel();
                    timer = new Timer();
                    final Timer scheduledTimer = timer;
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    // Cancelling the timer from inside its only task ends that
                                    // timer's background thread once this run returns.
                                    scheduledTimer.cancel();

                                    // TimerTask runs on a background thread; the work is moved to
                                    // the UI thread, and skipped when the fragment is no longer
                                    // attached.
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    // Searches only for more than two characters and
                                                    // only while no banks are loaded, for example "SBI"
                                                    // searches and "SB" does not.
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

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        atvBankName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A dropdown pick rewrites the field's text before this listener runs, and the
                // watcher empties strBankId on that change, so the id is set here after it.
                strBankName = bankNamesArrayAdapter.getItem(position).getFld_bank_name();
                strBankId = bankNamesArrayAdapter.getItem(position).getFldBankId();
                etAccountType.setText("");
                strAccountType="";
                strAccountNo = "";
                // Each bank pick fetches that bank's accounts, and the previous account choice is
                // dropped first so it cannot pair with the new bank.
                getBankAccountDetails(strBankId);
                atvBankAccountNo.setClickable(true);
            }
        });

        atvBankAccountNo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The account number and type come from the picked account record; the type is
                // only shown in etAccountType, and submit sends the stored values.
                strAccountNo = bankAccountDetailsArrayAdapter.getItem(position).getFldAccNo();
                strAccountType = bankAccountDetailsArrayAdapter.getItem(position).getFldAccType();
                etAccountType.setText(strAccountType);
                // Not clickable again until another bank is picked in the bank dropdown.
                atvBankAccountNo.setClickable(false);

            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked, so whitespace or any other text passes through as the
                // amount.
                strAmount = etAmount.getText().toString();
                // The checks run in order and stop at the first failure: amount, mode, then the
                // fields the chosen mode requires. Cash needs only an amount, Cheque needs cheque
                // bank name, number, date and a picked deposit bank, and RTGS and NEFT need a
                // picked bank and a transaction number.
                if (strAmount.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter Payment Amount", Toast.LENGTH_SHORT).show();
                } else if (spinnerPaymentType.getSelectedItem().equals("Select Payment Mode *")) {
                    Toast.makeText(getActivity(), "Please Select Payment Mode..", Toast.LENGTH_SHORT).show();
                } else if (spinnerPaymentType.getSelectedItem().equals("Cheque") && etCheckBankName.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Please Enter Cheque Bank Name", Toast.LENGTH_SHORT).show();
                } else if (spinnerPaymentType.getSelectedItem().equals("Cheque") && etChequeNo.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Please Enter Cheque Number", Toast.LENGTH_SHORT).show();
                } else if (spinnerPaymentType.getSelectedItem().equals("Cheque") && strChequeDate.equals("")) {
                    Toast.makeText(getActivity(), "Please Enter Cheque Date..", Toast.LENGTH_SHORT).show();
                } else if (spinnerPaymentType.getSelectedItem().equals("Cheque") && strBankId.isEmpty()) {
                    Toast.makeText(getActivity(), "Please Select Deposit Bank Name..", Toast.LENGTH_SHORT).show();
                } else if (spinnerPaymentType.getSelectedItem().equals("RTGS") && strBankId.isEmpty()) {
                    Toast.makeText(getActivity(), "Please Select Deposit Bank Name..", Toast.LENGTH_SHORT).show();
                } else if (spinnerPaymentType.getSelectedItem().equals("RTGS") && etTransactionNo.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Please Enter Valid Details..", Toast.LENGTH_SHORT).show();
                } else if (spinnerPaymentType.getSelectedItem().equals("NEFT") && strBankId.isEmpty()) {
                    Toast.makeText(getActivity(), "Please Select Deposit Bank Name..", Toast.LENGTH_SHORT).show();
                } else if (spinnerPaymentType.getSelectedItem().equals("NEFT") && etTransactionNo.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Please Enter Valid Details", Toast.LENGTH_SHORT).show();
                } else if (classConnectionDetector.isConnectingToInternet()) {
                    submitPaymentdetails();
                }

            }
        });

        /*Open Dealer Search method*/
        showDealerSearchDialog();

    }

    /**
     * Sends the form as one multipart POST: each queued image path becomes a file part and the
     * field values go in a string map. A successful reply leaves the screen by popping the back
     * stack; any other reply keeps the form open and shows a message.
     */
    public void submitPaymentdetails() {
        Utilities.showProgressDialog(getActivity());
        //creating multipart file
        MultipartBody.Part[] fileToUpload = new MultipartBody.Part[mCropResults.size()];
        for (int i = 0; i < mCropResults.size(); i++) {
            File file = new File(mCropResults.get(i));
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            // Every image uses the same form name "pictures[]", so the server receives them as one
            // array, with each part named after its compressed file.
            fileToUpload[i] = MultipartBody.Part.createFormData("pictures[]", file.getName(), requestFile);
        }
        try {
            // wrapping the key and value in the body
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", strUserId);
            map.put("dealerId", strDealerId);
            map.put("strPaymentMode", strPaymentSelection);
            map.put("strAmount", strAmount);
            map.put("strDepositBankId", strBankId);
            map.put("strChequeDate", strChequeDate);
            map.put("strBankName", etCheckBankName.getText().toString());
            map.put("activityId", "23");
            map.put("strDepositBranchName", etDepositedBankBranch.getText().toString());
            map.put("strAccountNo", strAccountNo);
            map.put("strAccountType", strAccountType);

            // Cheque mode requires a cheque number and the other modes clear it, so this sends the
            // cheque number for Cheque and the transaction number otherwise, for example cheque
            // "123456" is sent as strTransactionNo. Both branches send strBankId as
            // strDepositBankName.
            if (etChequeNo.getText().toString().isEmpty()) {
                map.put("strTransactionNo", etTransactionNo.getText().toString());
                map.put("strDepositBankName", strBankId);
            } else {
                map.put("strTransactionNo", etChequeNo.getText().toString());
                map.put("strDepositBankName", strBankId);
            }

            // The request runs asynchronously; each outcome below dismisses the progress dialog
            // opened at the start.
            Call<BaseRetroResponse> call = MyRetrofit.getRetrofitAPI().submitPaymentDetails(map, fileToUpload);
            call.enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                    try {
                        Utilities.dismissProgressDialog();
                        ClassGlobal.hideKeyboard(getActivity());
                        // A body with a true status counts as success; its message is shown before
                        // leaving the screen.
                        if (response.body() != null && response.body().getStatus()) {
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            // Leaving the screen recreates nothing here; the static image list is
                            // cleared again when the form is next opened.
                            getActivity().getSupportFragmentManager().popBackStack();
                        } else {
                            // The fallback is used when there is no body or its message is null or
                            // empty.
                            String strMessage = "Something Went Wrong..!";
                            if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                strMessage = response.body().getMessage();
                            }
                            Toast.makeText(getActivity(), strMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                    Utilities.dismissProgressDialog();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }

            });

        } catch (Exception ex) {
            Utilities.dismissProgressDialog();
            ex.printStackTrace();
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Opens the dealer picker as soon as the form is built; it cannot be dismissed by back or an
     * outside touch, so it is left only by picking a dealer or closing, which also leaves this
     * screen.
     */
    private void showDealerSearchDialog() {
        popup_dialog = new Dialog(getActivity());
        popup_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popup_dialog.setContentView(R.layout.dialog_search_dealer);
        popup_dialog.setCanceledOnTouchOutside(false);
        popup_dialog.setCancelable(false);
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        // A transparent background inset by 40 pixels on each side leaves a margin around the
        // full-width dialog content.
        InsetDrawable inset = new InsetDrawable(colorDrawable, 40);
        popup_dialog.getWindow().setBackgroundDrawable(inset);
        popup_dialog.getWindow().setLayout(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        recyclerViewDealerSearch = popup_dialog.findViewById(R.id.mRecyclerView);
        EditText mSearchBox = popup_dialog.findViewById(R.id.mSearchBox);
        ivClose = popup_dialog.findViewById(R.id.ivClose);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the dialog without a dealer also pops this fragment, so the form is not
                // shown without a dealer picked.
                popup_dialog.dismiss();
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        mSearchBox.addTextChangedListener(new TextWatcher() {
            private Timer timer;
            // Dealer searches wait for a half-second pause in typing, shorter than the two-second
            // bank wait.
            private final long DELAY = 500; // milliseconds

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                try {
                    // The trimmed text is captured now, so the delayed task searches for the text
                    // as it was at this edit.
                    final String strSearchText = mSearchBox.getText().toString().trim();
                    // wait until the user stops typing before searching
                    if (timer != null) timer.cancel();
                    timer = new Timer();
                    final Timer scheduledTimer = timer;
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    // Ends this single-use timer's thread, the same as the bank
                                    // watcher.
                                    scheduledTimer.cancel();
                                    try {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Fetches only for more than two characters and only
                                                // while no dealers are loaded; otherwise the loaded
                                                // list is shown again unfiltered, for example "Ra"
                                                // just shows the current list.
                                                if (strSearchText.length() > 2 && dealerArrayList.size() == 0) {
                                                    getDealerDetails(strSearchText, strUserType);
                                                } else {
                                                    // The adapter is rebuilt from the current list
                                                    // rather than filtered by the typed text.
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
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        popup_dialog.show();
    }

    /**
     * Loads a dealer reply into the dialog's list and sets its layout manager; it is called only
     * for replies with a true status.
     */
    private void parseResponseFormData(BaseRetroResponse<ArrayList<DealerName>> response) {
        // A reply with no message is ignored even when its status is true, so the dealer list
        // keeps its old contents.
        if (response == null || response.getMessage() == null || response.getMessage().isEmpty()) {
            return;
        }
        try {
            // Replaces the list, so a non-empty result stops further fetches and an empty result
            // lets the next edit fetch again.
            dealerArrayList = response.getResult();
            dealerSearchAdapter = new DealerSearchAdapter(dealerArrayList);
            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
            recyclerViewDealerSearch.setLayoutManager(llm);
            recyclerViewDealerSearch.setAdapter(dealerSearchAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up dealers for the signed-in user matching the typed text and hands a successful reply
     * to parseResponseFormData.
     */
    public void getDealerDetails(String strSearchText, String typeName) {
        Utilities.showProgressDialog(getActivity());
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("user_id", strUserId);
            // The caller passes strUserType here, so the lookup is scoped by the stored user type.
            map.put("userType", typeName);
            map.put("searchText", strSearchText);
            Call<BaseRetroResponse<ArrayList<DealerName>>> call = MyRetrofit.getRetrofitAPI().getTalukaWiseOutletForOrder(map);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<DealerName>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<DealerName>>> call, Response<BaseRetroResponse<ArrayList<DealerName>>> response) {
                    Utilities.dismissProgressDialog();
                    // A false status shows the server's message; a reply with no body shows the
                    // generic error.
                    if (response.body() != null && response.body().getStatus()) {
                        parseResponseFormData(response.body());
                    } else if (response.body() != null) {
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<DealerName>>> call, Throwable t) {
                    Utilities.dismissProgressDialog();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }

            });

        } catch (Exception ex) {
            Utilities.dismissProgressDialog();
            ex.printStackTrace();
            Toast.makeText(getActivity(), ex.toString(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Looks up banks for the typed text and shows them as the bank field's dropdown; picks are
     * then handled by that field's item listener.
     */
    private void getBankDetail(String strSearchText) {
        Utilities.showProgressDialog(getActivity());
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("searchText", strSearchText);
            Call<BaseRetroResponse<ArrayList<Bank>>> call = MyRetrofit.getRetrofitAPI().getBankDetails(map);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<Bank>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Bank>>> call, Response<BaseRetroResponse<ArrayList<Bank>>> response) {
                    Utilities.dismissProgressDialog();
                    // Emptied before the reply is read, so an unsuccessful reply leaves the list
                    // empty and the next pause in typing can search again.
                    bankNamesArrayList.clear();
                    if (response.body() != null && response.body().getStatus()) {
                        bankNamesArrayList = response.body().getResult();
                        // An empty or null result shows a message instead of a dropdown, and the
                        // next typing pause retries.
                        if (bankNamesArrayList != null && bankNamesArrayList.size() > 0) {
                            bankNamesArrayAdapter = new ArrayAdapter<Bank>(getActivity(), R.layout.spinner_dropdown, bankNamesArrayList);
                            bankNamesArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                            atvBankName.setAdapter(bankNamesArrayAdapter);
                            // Opens the suggestions right away, so the user does not have to type
                            // again to see the loaded banks.
                            atvBankName.showDropDown();
                            bankNamesArrayAdapter.notifyDataSetChanged();
                        } else {
                            String strResMessage = "Unable to get bank details";
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                strResMessage = response.body().getMessage();
                            }
                            Toast.makeText(getActivity(), strResMessage, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        String strResMessage = "Unable to get bank details";
                        if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                            strResMessage = response.body().getMessage();
                        }
                        Toast.makeText(getActivity(), strResMessage, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Bank>>> call, Throwable t) {
                    Utilities.dismissProgressDialog();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }

            });

        } catch (Exception ex) {
            Utilities.dismissProgressDialog();
            ex.printStackTrace();
            Toast.makeText(getActivity(), ex.toString(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Loads the accounts of the picked bank into the account field's dropdown; the account
     * listener stores the number and type the user picks.
     */
    private void getBankAccountDetails(String strBankId) {
        Utilities.showProgressDialog(getActivity());
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("bankId", strBankId);
            Call<BaseRetroResponse<ArrayList<BankAccountDetails>>> call = MyRetrofit.getRetrofitAPI().getAccountDetails(map);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<BankAccountDetails>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<BankAccountDetails>>> call, Response<BaseRetroResponse<ArrayList<BankAccountDetails>>> response) {
                    Utilities.dismissProgressDialog();
                    bankAccountDetails.clear();
                    if (response.body() != null && response.body().getStatus()) {
                        // The keyboard is hidden so it does not cover the account dropdown opened
                        // below.
                        ClassGlobal.hideKeyboard(getActivity());
                        bankAccountDetails = response.body().getResult();
                        bankAccountDetailsArrayAdapter = new ArrayAdapter<BankAccountDetails>(getActivity(), R.layout.spinner_dropdown, bankAccountDetails);
                        bankAccountDetailsArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                        atvBankAccountNo.setAdapter(bankAccountDetailsArrayAdapter);
                        // Shown at once, since a bank pick alone types nothing into the account
                        // field.
                        atvBankAccountNo.showDropDown();
                    } else {
                        String strResMessage = "Unable to get bank details";
                        if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                            strResMessage = response.body().getMessage();
                        }
                        Toast.makeText(getActivity(), strResMessage, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<BankAccountDetails>>> call, Throwable t) {
                    Utilities.dismissProgressDialog();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }

            });

        } catch (Exception ex) {
            Utilities.dismissProgressDialog();
            ex.printStackTrace();
            Toast.makeText(getActivity(), ex.toString(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The dialog is dismissed before the view goes, so its window is not left showing after the
     * form's view is destroyed.
     */
    @Override
    public void onDestroyView() {
        if (popup_dialog != null && popup_dialog.isShowing()) {
            popup_dialog.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * Shows the picked date as given and stores the converted form in strChequeDate, which is the
     * value validated and sent.
     */
    @Override
    public void setDate(String selectedDate) {
        etChequeDate.setText(selectedDate);
        strChequeDate = DateUtils.getDatabaseDateFormat(selectedDate);
    }

    /**
     * Only dates are picked on this screen, so the time callback does nothing.
     */
    @Override
    public void setTime(String selectedTime) {

    }

    /**
     * Static row holder that caches the dealer name label and the clickable row layout found once
     * per inflated row.
     */
    private static class DealerRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tvDealerName;
        LinearLayout llSelectDealer;

        private DealerRecyclerViewHolder(View itemView) {
            super(itemView);
            tvDealerName = itemView.findViewById(R.id.tvDealerName);
            llSelectDealer = itemView.findViewById(R.id.llSelectDealer);
        }
    }

    /**
     * Inner, not static, so its row clicks can write the fragment's dealer fields and dismiss the
     * dialog.
     */
    private class DealerSearchAdapter extends RecyclerView.Adapter<DealerRecyclerViewHolder> {
        ArrayList<DealerName> dealerNameArrayList;

        public DealerSearchAdapter(ArrayList<DealerName> dealerNameArrayList) {
            // Keeps the given list itself, so it shows whatever that list object holds.
            this.dealerNameArrayList = dealerNameArrayList;
        }

        @Override
        public DealerRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_dealer_search
                    , parent, false);
            return new DealerRecyclerViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final DealerRecyclerViewHolder holder, final int position) {
            final DealerName dealerName = dealerNameArrayList.get(position);
            // Each row shows the dealer's outlet name.
            holder.tvDealerName.setText(dealerName.getFld_outlet_name());
            holder.llSelectDealer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This tvDealerName is the fragment's label on the form, not the row holder's
                    // label, since the adapter has no field of that name.
                    tvDealerName.setVisibility(View.VISIBLE);
                    tvDealerName.setText(dealerName.getFld_outlet_name());
                    strDealerId = dealerName.getOutlet_id();
                    popup_dialog.dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list, such as one set from a reply without a result, shows as an empty list.
            return dealerNameArrayList != null ? dealerNameArrayList.size() : 0;
        }

    }
}
