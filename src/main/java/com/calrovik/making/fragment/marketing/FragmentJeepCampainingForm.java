/*
 * Shows and submits a jeep campaign expense form, covering the hired vehicle, a driver picked from
 * a server lookup, rent, fuel, wages and misc figures, odometer readings and several sets of
 * photos. init wires every view from the inflated rootview and attaches the listeners, so it must
 * run after inflation. Text watchers recompute the rent, wage and expense totals from the entry
 * fields, and image pickers return through onActivityResult. Picked paths go into the static path
 * lists or into ActHome.observationAttachmentPath. The submit click copies the fields into the str
 * fields and checks them in a fixed order, then submitJeepCampainingForm reads those fields and
 * paths and sends one multipart request.
 */
package com.calrovik.making.fragment.marketing;

import static android.Manifest.permission.MANAGE_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.adapters.GalleryCategorynewAdapter;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.activity.GallerynewActivity;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.DriverDetails;
import com.calrovik.model.ModelBaseRetroJeepCampForm;
import com.calrovik.utils.CameraUtils;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.MyRetrofit;
import com.google.android.material.textfield.TextInputLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Has no constructor arguments, and newInstance passes none either. All of its state comes from
 * init, the pickers and the submit handler.
 */
public class FragmentJeepCampainingForm extends Fragment {

    /**
     * These views are static, so they hold the views from whichever instance ran init last. The
     * submit check reads the visibility of ivImageForFuelBill, which the fuel bill compression
     * callback sets, as its sign that a fuel bill image exists.
     */
    public static ImageView ivFragmentHeader, ivImageForFuelBill, ivSelectImageForFuelBill, ivSelectImageOfKMReading, ivSelectImageOfKMReadingstart, ivViewImageOfKMReading;
    TextView txDriverMobileNo, tvHeaderText, tvImageForFuelBill;
    View rootview;
    EditText etVehicleRentPerDay, etVehicleUseForDay, etTotalRentAmt, etFuelQtyLtr, etFuelAmt, etAveragePerLtr, etFuelBill,
            etNoTemporaryStaff, etPerDayWagesStaff, etHiredForNoDays, etTotalAmtWages, etMiscCharges, etTotalExpence, etHiredVehicleNo, etDriverName, etDriverMobileNo;
    ImageView ivChequeImage;
    TextInputLayout tx_layout;
    Button btnSubmit;
    /**
     * The submit click handler fills most of these from the form just before validating, and
     * submitJeepCampainingForm reads them afterwards, so it depends on that handler having run
     * first. strDriverName holds the live search text typed in the driver box. strDriverId stays
     * null until a dropdown item is picked.
     */
    String    strHiredVehicleNo, strDriverId, strSelectedDriverName, strDriverName, strDriverMobileNo, strVehicleRentPerDay, strVehicleUseFor, strTotalRentAmt, strFuelQty, strFuelAmt, strAveragePerLtr, strFuelBill,
            strNoTemporaryStaff, strPerDayWagesStaff, strHiredForNoDays, strTotalAmtWages, strMiscCharges, strTotalExpence, stringKmstart;
    private ProgressDialog progressDialog;
    /**
     * These lists are static, so picked paths outlive this fragment instance and are shared with
     * any other instance. They are cleared just before a picker is launched, and the campaign
     * list also after a successful submission.
     */
    public   static    ArrayList<String> mCropResultsForOpening = new ArrayList<>();
    /**
     * Holds the paths picked for the closing KM photos, and each entry becomes an uploadClosingImg
     * part on submit.
     */
    public   static    ArrayList<String> mCropResultsForClosing = new ArrayList<>();
    /**
     * Cleared only by openMultipleExpenseImages.
     */
    public   static    ArrayList<String> mResults = new ArrayList<>();
    /**
     * Holds the campaign photos picked through PICK__REQUEST, each sent as an
     * uploadCampaignImages[] part.
     */
    public   static    ArrayList<String> mCropResults = new ArrayList<>();

    /**
     * Tapping any of these rows opens GallerynewActivity with its own request code.
     */
    TableRow trAddPhotoForOpening, trAddPhotoForClosing, trAddPhoto;
    /**
     * After a pick, each of these shows a comma-joined list of file names. The submit check treats
     * a non-empty opening or closing text as proof that a photo was chosen.
     */
    TextView tvAttachmentOpening, tvAttachmentClosing, tvAttachment;
    public   static ArrayList<String> mCropResultsnew = new ArrayList<>();
    public   static ArrayList<String> mCropResultsss1 = new ArrayList<>();
    /**
     * onActivityResult branches on request codes. These must stay distinct from each other, from
     * ClassGlobal.FUEL_BILL_IMAGE and ClassGlobal.KM_READING_IMAGE, and from the other codes this fragment starts
     * activities with.
     */
    private final int PICK__REQUEST_OPENING = 717;
    private final int PICK__REQUEST_CLOSING = 818;
    /**
     * Used by the campaign photo row. The two KM reading pickers pass the literals 103 and 102
     * instead of named constants.
     */
    private final  int PICK__REQUEST = 1;
    /**
     * Passed to requestPermissions in checkPermissionsUpdated, so the grant result comes back
     * tagged with this code.
     */
    private static final int REQUEST_PERMISSION_CODE = 8585;


    EditText etOpeningKM, etClosingKM;

    public Context context;
    /**
     * The submit click asks this detector for a connection before sending. With no connection, the
     * click ends without a message.
     */
    ClassConnectionDetector cd;
    /**
     * Set in init by casting the host activity. A host that is not an ActHome makes that cast
     * throw ClassCastException.
     */
    ActHome actHome;
    public String strcompianBitMap;

    /**
     * Filled at submit time from ActHome.observationAttachmentPath. Each path's extension is taken
     * from the text after its last dot.
     */
    private String attachmentFuelBillImage, attachmentKMReadingImage1, attachmentKMReadingImage2;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public FragmentJeepCampainingForm() {
    }

    public static FragmentJeepCampainingForm newInstance() {
        FragmentJeepCampainingForm fragment = new FragmentJeepCampainingForm();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootview = inflater.inflate(R.layout.xml_jeep_campaining_form, container, false);
        ClassGlobal.getAppInfo(getActivity());
        // Must follow the inflate call, since every lookup in init reads from rootview.
        init();
        return rootview;
    }


    /**
     * Runs once per created view. It looks up each widget, reads the stored user id and attaches
     * all click and text listeners. The total watchers are attached after the submit listener, and
     * the picker rows are wired last.
     */
    public void init() {
        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("JEEP CAMPAINING");

        // The header icon toggles the left drawer of ActHome through its static drawer field: an
        // open drawer closes and a closed one opens.
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else
                    ActHome.drawer.openDrawer(Gravity.LEFT);
            }
        });

        actHome = (ActHome) getActivity();
        // Reads "user_id" from the private "CalroVik" preferences. A missing key yields an empty
        // string, which overwrites the field's default of "0".
        userId = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE).getString("user_id", "");

        cd = new ClassConnectionDetector(getActivity());

        ivSelectImageOfKMReadingstart = rootview.findViewById(R.id.ivSelectImageOfKMReadingstart);
        ivChequeImage = rootview.findViewById(R.id.ivChequeImage);

        etHiredVehicleNo = rootview.findViewById(R.id.etHiredVehicleNo);

        atvDriverName = rootview.findViewById(R.id.atvDriverName);

        txDriverMobileNo = rootview.findViewById(R.id.txDriverMobileNo);
        etVehicleRentPerDay = rootview.findViewById(R.id.etVehicleRentPerDay);
        etVehicleUseForDay = rootview.findViewById(R.id.etVehicleUseForDay);
        etTotalRentAmt = rootview.findViewById(R.id.etTotalRentAmt);
        etFuelQtyLtr = rootview.findViewById(R.id.etFuelQtyLtr);
        etFuelAmt = rootview.findViewById(R.id.etFuelAmt);
        etAveragePerLtr = rootview.findViewById(R.id.etAveragePerLtr);
        etFuelBill = rootview.findViewById(R.id.etFuelBill);
        etNoTemporaryStaff = rootview.findViewById(R.id.etNoTemporarryStaff);
        etPerDayWagesStaff = rootview.findViewById(R.id.etPerDayWagesStaff);
        etHiredForNoDays = rootview.findViewById(R.id.etHiredForNoDays);
        etTotalAmtWages = rootview.findViewById(R.id.etTotalAmtWages);
        etMiscCharges = rootview.findViewById(R.id.etMiscCharges);
        etTotalExpence = rootview.findViewById(R.id.etTotalExpence);

        tvImageForFuelBill = rootview.findViewById(R.id.tvImageForFuelBill);
        ivImageForFuelBill = rootview.findViewById(R.id.ivImageForFuelBill);

        ivSelectImageForFuelBill = rootview.findViewById(R.id.ivSelectImageForFuelBill);

        btnSubmit = rootview.findViewById(R.id.btnSubmit);

        tx_layout = rootview.findViewById(R.id.tx_layout);

        ivViewImageOfKMReading = rootview.findViewById(R.id.ivViewImageOfKMReading);
        ivSelectImageOfKMReading = rootview.findViewById(R.id.ivSelectImageOfKMReading);
        trAddPhotoForOpening = rootview.findViewById(R.id.trAddPhotoForOpening);
        trAddPhotoForClosing = rootview.findViewById(R.id.trAddPhotoForClosing);
        trAddPhoto = rootview.findViewById(R.id.trAddPhoto);
        etOpeningKM = rootview.findViewById(R.id.etOpeningKM);
        etClosingKM = rootview.findViewById(R.id.etClosingKM);

        tvAttachmentOpening = rootview.findViewById(R.id.tvAttachmentOpening);
        tvAttachmentClosing = rootview.findViewById(R.id.tvAttachmentClosing);
        tvAttachment = rootview.findViewById(R.id.tvAttachment);

        // Validates the closing KM after typing pauses. Every edit cancels any check still pending
        // on the shared handler, so only the last edit within validationDelay is checked.
        etClosingKM.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // Passing null removes every pending callback and message on this handler, not
                // just the previous validation runnable.
                handler.removeCallbacksAndMessages(null);
                // Postpone the validation for 2 seconds (2000 milliseconds) after each text change
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String startText = etOpeningKM.getText().toString();
                        String endText = editable.toString(); // Utilize the editable passed from afterTextChanged

                        // The check runs only when both fields are filled, and equal values pass.
                        // Take opening 1200: closing "1100" shows the toast and empties the field,
                        // while "1200" or "1250" clears any error. Emptying the field fires this
                        // watcher again, but that later check sees empty text and does nothing.
                        if (!startText.isEmpty() && !endText.isEmpty()) {
                            double startValue = Double.parseDouble(startText);
                            double endValue = Double.parseDouble(endText);

                            if (endValue < startValue) {
                                Toast.makeText(getActivity(), "Closing kilometers must be greater than opening kilometers", Toast.LENGTH_SHORT).show();
                                etClosingKM.setText(""); // Clear the end text field
                            } else {
                                etClosingKM.setError(null);
                            }
                        }
                    }
                }, validationDelay);
            }

        });

        // Looks up drivers once typing in the name box pauses for DELAY. Every change first blanks
        // the shown mobile number, so a number from an earlier pick never stays next to edited
        // text.
        atvDriverName.addTextChangedListener(new TextWatcher() {

            private Timer timer = new Timer();
            private final long DELAY = 2000; // Milliseconds

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txDriverMobileNo.setText("");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                try {
                    // The scheduled task reads this field when it runs, not the value captured
                    // here. A later write, such as the empty string set on item click, therefore
                    // decides whether the lookup happens.
                    strDriverName = atvDriverName.getText().toString().trim();

                    // A cancelled java.util.Timer cannot accept new tasks, so a fresh Timer
                    // replaces it on each edit. Cancelling the old one drops any lookup not yet
                    // started.
                    timer.cancel();
                    final Timer scheduledTimer = new Timer();
                    timer = scheduledTimer;
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Each timer holds one task, so its thread is ended once that task runs.
                            scheduledTimer.cancel();
                            // The timer runs on its own background thread. A null activity means
                            // the fragment has been detached, and the UI work is skipped.
                            Activity activity = getActivity();
                            if (activity == null)
                                return;
                            // Moves the lookup onto the main thread because it shows a dialog and
                            // touches views.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The lookup needs at least three characters, so "Ram"
                                        // triggers it and "Ra" does not.
                                        if (strDriverName.length() > 2)
                                            getDriverDetails(strDriverName);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                        }
                    }, DELAY);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Takes the driver id, name and mobile number from the adapter item at the picked
        // position. These reads must come before the list is cleared, because the adapter was
        // built on that same list.
        atvDriverName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                strDriverId = driverArrayAdapter.getItem(i).getFldDriverId();
                strSelectedDriverName = driverArrayAdapter.getItem(i).getFldDriverName();
                txDriverMobileNo.setText(driverArrayAdapter.getItem(i).getFldMobileNo());
                // Emptying the search text means a lookup already scheduled by the text change
                // finds length 0 when it fires and does not run.
                strDriverName = "";

                driverArrayList.clear();
            }
        });

        // Opens nothing unless actHome.checkPermissions returns true. The shared
        // ClassGlobal.FROM_WHICH_FRAGMENT tag is written before the camera selection dialog is
        // opened.
        ivSelectImageForFuelBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actHome.checkPermissions(getActivity())) {
                    ClassGlobal.FROM_WHICH_FRAGMENT = "FragmentJeepCampaignFuelBillPhoto";
                    actHome.openCameraSelectionDialog();
                }

            }
        });

        // Uses the system content chooser with code 103. On return, the path is resolved by
        // getPath, shown in ivViewImageOfKMReading and stored as the KM reading image.
        ivSelectImageOfKMReading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (actHome.checkPermissions(getActivity())) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), 103);

                }
            }
        });


        // Uses code 102. The chosen path is stored only as KmReadingImage2, and no preview is
        // shown for it.
        ivSelectImageOfKMReadingstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actHome.checkPermissions(getActivity())) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), 102);

                }
            }

        });

        // Copies every field, then checks them top to bottom. The first failure shows a toast,
        // moves focus for text fields and stops there. Only when every check passes, and a
        // connection is reported, is the form sent.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strHiredVehicleNo = etHiredVehicleNo.getText().toString().trim();
                strDriverMobileNo = txDriverMobileNo.getText().toString().trim();
                strVehicleRentPerDay = etVehicleRentPerDay.getText().toString().trim();
                strVehicleUseFor = etVehicleUseForDay.getText().toString().trim();
                strTotalRentAmt = etTotalRentAmt.getText().toString().trim();
                strFuelQty = etFuelQtyLtr.getText().toString().trim();
                strFuelAmt = etFuelAmt.getText().toString().trim();
                strAveragePerLtr = etAveragePerLtr.getText().toString().trim();
                strFuelBill = etFuelBill.getText().toString().trim();

                strNoTemporaryStaff = etNoTemporaryStaff.getText().toString().trim();
                strPerDayWagesStaff = etPerDayWagesStaff.getText().toString().trim();
                strHiredForNoDays = etHiredForNoDays.getText().toString().trim();
                strTotalAmtWages = etTotalAmtWages.getText().toString().trim();
                strMiscCharges = etMiscCharges.getText().toString().trim();
                strTotalExpence = etTotalExpence.getText().toString().trim();
                strOpening = etOpeningKM.getText().toString().trim();
                strClosing = etClosingKM.getText().toString().trim();

                if (strHiredVehicleNo.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter Hired Vehicle No", Toast.LENGTH_SHORT).show();
                    etHiredVehicleNo.requestFocus();
                } else if (strDriverId == null || strDriverId.equals("0")) {
                    Toast.makeText(getActivity(), "Please Select Driver Name", Toast.LENGTH_SHORT).show();
                }
                else if (strVehicleRentPerDay.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter Vehicle Rent Per Day", Toast.LENGTH_SHORT).show();
                    etVehicleRentPerDay.requestFocus();
                } else if (strVehicleUseFor.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter Vehicle Use for (No of Days)", Toast.LENGTH_SHORT).show();
                    etVehicleUseForDay.requestFocus();
                } else if (strFuelQty.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter Fuel Quantity in LTR", Toast.LENGTH_SHORT).show();
                    etFuelQtyLtr.requestFocus();
                } else if (strFuelAmt.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter Fuel Amount in Rs.", Toast.LENGTH_SHORT).show();
                    etFuelAmt.requestFocus();
                } else if (strAveragePerLtr.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter Average Per Ltr", Toast.LENGTH_SHORT).show();
                    etAveragePerLtr.requestFocus();
                } else if (ivImageForFuelBill.getVisibility() != View.VISIBLE) {
                    Toast.makeText(getActivity(), "Please Select Fuel Bill Image", Toast.LENGTH_SHORT).show();
                } else if (strOpening.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter Opening KM", Toast.LENGTH_SHORT).show();
                    etOpeningKM.requestFocus();
                } else if (tvAttachmentOpening.length() == 0) {
                    Toast.makeText(getActivity(), "Please Select Opening KM Image", Toast.LENGTH_SHORT).show();
                } else if (strClosing.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter Closing KM", Toast.LENGTH_SHORT).show();
                    etClosingKM.requestFocus();
                } else if (tvAttachmentClosing.length() == 0) {
                    Toast.makeText(getActivity(), "Please Select Closing KM Image", Toast.LENGTH_SHORT).show();
                }  else if (strNoTemporaryStaff.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter No. of Temporary Staff Hired", Toast.LENGTH_SHORT).show();
                    etNoTemporaryStaff.requestFocus();
                } else if (strPerDayWagesStaff.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter Per Day Wages for Staff Hired", Toast.LENGTH_SHORT).show();
                    etPerDayWagesStaff.requestFocus();
                }else if (strHiredForNoDays.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter Hired for No. of Days", Toast.LENGTH_SHORT).show();
                    etHiredForNoDays.requestFocus();
                } else if (strMiscCharges.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter Misc Charges (Stationary, Fevicol, Brush, etc)", Toast.LENGTH_SHORT).show();
                    etMiscCharges.requestFocus();
                } else if (strTotalExpence.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter Total Expenses", Toast.LENGTH_SHORT).show();
                    etTotalExpence.requestFocus();
                } else {
                    if (cd.isConnectingToInternet()) {
                        submitJeepCampainingForm();
                    }
                }
            }
        });

        // Wires the derived fields. Rent depends on two inputs and wages on three, and the total
        // expense sums four fields. Two of those four are computed, so typing a rent value sets
        // etTotalRentAmt, and that update fires the expense watcher in turn.
        totalRentAmountTextChangeListener(etVehicleRentPerDay);
        totalRentAmountTextChangeListener(etVehicleUseForDay);

        totalWagesTextChangeListener(etNoTemporaryStaff);
        totalWagesTextChangeListener(etPerDayWagesStaff);
        totalWagesTextChangeListener(etHiredForNoDays);

        totalTotalExpenseTextChangeListener(etTotalRentAmt);
        totalTotalExpenseTextChangeListener(etTotalAmtWages);
        totalTotalExpenseTextChangeListener(etFuelBill);
        totalTotalExpenseTextChangeListener(etMiscCharges);

        // Clears the campaign list before launching so the returned picks replace the old ones. It
        // passes 21 as IMG_COUNT and starts the gallery with FLAG_ACTIVITY_CLEAR_TASK.
        trAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCropResults.clear();
                Intent i = new Intent(getActivity(), GallerynewActivity.class);
                i.putExtra("IMG_COUNT", 21);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(i, PICK__REQUEST);
            }
        });
        // Same flow as the campaign row, but with IMG_COUNT 2 and the opening list and request
        // code.
        trAddPhotoForOpening.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCropResultsForOpening.clear();
                Intent i = new Intent(getActivity(), GallerynewActivity.class);
                i.putExtra("IMG_COUNT", 2);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(i, PICK__REQUEST_OPENING);
            }
        });
        // Same flow again, for the closing KM photos.
        trAddPhotoForClosing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCropResultsForClosing.clear();
                Intent i = new Intent(getActivity(), GallerynewActivity.class);
                i.putExtra("IMG_COUNT", 2);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(i, PICK__REQUEST_CLOSING);
            }
        });
    }

    /**
     * Handles only RESULT_OK, so a cancelled picker leaves earlier picks and previews as they
     * were. Each branch either compresses a camera image or collects picked paths, depending on
     * the request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultcode, Intent intent) {
        super.onActivityResult(requestCode, resultcode, intent);
        if (resultcode == Activity.RESULT_OK) {
            if (requestCode == ClassGlobal.FUEL_BILL_IMAGE) {
                Toast.makeText(getActivity(), "CAll1", Toast.LENGTH_SHORT).show();
                // Records the uncompressed camera file first, so the gallery refresh in onSuccess
                // runs on that file before imageStoragePath moves to the compressed copy.
                if (ActHome.fragmentCompressedImageFile != null) {
                    imageStoragePath = ActHome.fragmentCompressedImageFile.getAbsolutePath();
                }
                // Luban compresses the camera file asynchronously with a max size of 500 under its
                // custom gear, and the result arrives in onSuccess. onError leaves the preview
                // hidden, so the submit check keeps asking for a fuel bill image.
                Luban.compress(getActivity(), ActHome.fragmentCompressedImageFile)
                        .setMaxSize(500)
                        .putGear(Luban.CUSTOM_GEAR)
                        .launch(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                ivImageForFuelBill.setImageBitmap(myBitmap);
                                ivImageForFuelBill.setVisibility(View.VISIBLE);
                                // The path stored here is the compressed file's.
                                ActHome.observationAttachmentPath.setFuelBillImage(file.getAbsolutePath());

                                if (file != null) {
                                    CameraUtils.refreshGallery(getActivity(), imageStoragePath);
                                    imageStoragePath = file.getAbsolutePath();
                                    // Dropping the shared camera file reference keeps a later
                                    // result from compressing the same capture again.
                                    ActHome.fragmentCompressedImageFile = null;
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        });
            } else if (requestCode == ClassGlobal.KM_READING_IMAGE) {
                Toast.makeText(getActivity(), "CAll1", Toast.LENGTH_SHORT).show();
                if (ActHome.fragmentCompressedImageFile != null) {
                    imageStoragePath = ActHome.fragmentCompressedImageFile.getAbsolutePath();
                }

                Luban.compress(getActivity(), ActHome.fragmentCompressedImageFile)
                        .setMaxSize(500)
                        .putGear(Luban.CUSTOM_GEAR)
                        .launch(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                ivViewImageOfKMReading.setVisibility(View.VISIBLE);
                                ivViewImageOfKMReading.setImageBitmap(myBitmap);
                                // As in the fuel bill branch, the stored path is the compressed
                                // file's.
                                ActHome.observationAttachmentPath.setKmReadingImage(file.getAbsolutePath());

                                if (file != null) {
                                    CameraUtils.refreshGallery(getActivity(), imageStoragePath);
                                    imageStoragePath = file.getAbsolutePath();
                                    ActHome.fragmentCompressedImageFile = null;
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        });
            } else if (requestCode == 103 || requestCode == 102) {
                // A picture chosen for the KM reading (103) or the starting KM reading (102).
                String path = getPath(getActivity(), intent.getData());
                if (!path.equals("Not found")) {
                    if (requestCode == 103) {
                        ivViewImageOfKMReading.setVisibility(View.VISIBLE);
                        ivViewImageOfKMReading.setImageBitmap(BitmapFactory.decodeFile(path));
                        ActHome.observationAttachmentPath.setKmReadingImage(path);
                    } else {
                        ActHome.observationAttachmentPath.setKmReadingImage2(path);
                    }
                }
            } else if (requestCode == PICK__REQUEST) {
                // Reads the static selection list in GalleryCategorynewAdapter after the gallery
                // returns. Entries with an empty path are skipped, and imageStoragePath takes the
                // first entry's path only when that entry is non-empty.
                if (GalleryCategorynewAdapter.finallist.size() > 0) {
                    String selected_str = "";
                    for (int z = 0; z < GalleryCategorynewAdapter.finallist.size(); z++) {
                        String path = GalleryCategorynewAdapter.finallist.get(z).getStrImagepath();
                        System.out.println("Path is :" + path);
                        if (!path.equals("")) {
                            // The last piece of a "/" split, the file name, is shown, so
                            // "/a/b/c/d/e/f.jpg" gives "f.jpg". Every name is prefixed with a
                            // comma, so the shown text starts with one, e.g. ",f.jpg,g.jpg".
                            selected_str = selected_str + "," + path.substring(path.lastIndexOf("/") + 1);
                            if (z == 0) {
                                imageStoragePath = path;
                            }

                            // Appends to the campaign list, which was cleared when this picker was
                            // launched.
                            mCropResults.add(path);

                        }
                    }
                    tvAttachment.setText(selected_str);
                } else {
                    Toast.makeText(getActivity(), "Image is not select", Toast.LENGTH_SHORT).show();
                }
            }  else if(requestCode == PICK__REQUEST_OPENING){
                if(GalleryCategorynewAdapter.finallist.size()>0){
                    String selected_str = "";
                    for (int z=0; z<GalleryCategorynewAdapter.finallist.size(); z++){
                        String path = GalleryCategorynewAdapter.finallist.get(z).getStrImagepath();
                        System.out.println("Path is :"+path);
                        if (!path.equals("")) {
                            selected_str=selected_str+","+path.substring(path.lastIndexOf("/") + 1);
                            if(z == 0){
                                imageStoragePath =path;
                            }

                            mCropResultsForOpening.add(path);

                        }
                    }
                    tvAttachmentOpening.setText(selected_str);
                }else{
                    Toast.makeText(getActivity(), "Image is not select", Toast.LENGTH_SHORT).show();
                }
            }else if(requestCode == PICK__REQUEST_CLOSING){
                if(GalleryCategorynewAdapter.finallist.size()>0){
                    String selected_str = "";
                    for (int z=0; z<GalleryCategorynewAdapter.finallist.size(); z++){
                        String path = GalleryCategorynewAdapter.finallist.get(z).getStrImagepath();
                        System.out.println("Path is :"+path);
                        if (!path.equals("")) {
                            selected_str=selected_str+","+path.substring(path.lastIndexOf("/") + 1);
                            if(z == 0){
                                imageStoragePath =path;
                            }
                            mCropResultsForClosing.add(path);

                        }
                    }
                    tvAttachmentClosing.setText(selected_str);
                }else{
                    Toast.makeText(getActivity(), "Image is not select", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Saves the bitmap into the shared MediaStore images collection under the title "Title" and
     * returns the content URI string as a Uri. The JPEG bytes written to the stream are not part
     * of the result.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Queries every column of the URI and returns the DATA column of the first row.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getActivity().getApplicationContext().getContentResolver().query(
                uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String path = cursor.getString(idx);
        cursor.close();
        return path;
    }

    /**
     * Asks the resolver only for the DATA column. It returns the first row's value, or "Not found"
     * when the cursor is null, has no rows or holds a null, and callers compare against that text.
     */
    public static String getPath(Context context, Uri uri) {
        String result = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(proj[0]);
                result = cursor.getString(column_index);
            }
            cursor.close();
        }

        if (result == null) {
            result = "Not found";
        }
        return result;
    }


    //driver details
    ArrayList<DriverDetails> driverArrayList = new ArrayList<>();
    private ArrayAdapter<DriverDetails> driverArrayAdapter;
    AutoCompleteTextView atvDriverName;

    /**
     * Shows a non-cancellable dialog and fetches the driver list asynchronously. The dialog is
     * dismissed on a response, on a failure and on a thrown exception. A non-empty result gets a
     * new adapter and opens the dropdown, while an empty result leaves the previous adapter
     * attached.
     */
    public void getDriverDetails(final String strSearchText) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("searchText", strSearchText);

            MyRetrofit.getRetrofitAPI().getDriverDetails()
                    .enqueue(new Callback<BaseRetroResponse<ArrayList<DriverDetails>>>() {
                        @Override
                        public void onResponse(Call<BaseRetroResponse<ArrayList<DriverDetails>>> call, Response<BaseRetroResponse<ArrayList<DriverDetails>>> response) {
                            dialog.dismiss();
                            // Empties the list the current adapter was built on before the field
                            // is pointed at the new result.
                            driverArrayList.clear();
                            if (response.body() != null && response.body().getStatus()) {
                                driverArrayList = response.body().getResult();
                                if (driverArrayList != null && driverArrayList.size() > 0) {
                                    driverArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, driverArrayList);
                                    atvDriverName.setAdapter(driverArrayAdapter);
                                    atvDriverName.showDropDown();
                                }
                            } else {
                                // Prefers the server's message when the body has a non-empty one,
                                // and otherwise falls back to the app's generic error string.
                                String strMsg = (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) ? response.body().getMessage() : getResources().getString(R.string.error_message);
                                Toast.makeText(getActivity(), strMsg, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseRetroResponse<ArrayList<DriverDetails>>> call, Throwable t) {
                            dialog.dismiss();
                            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        }
                    });

        } catch (Exception ex) {
            dialog.dismiss();
            ex.printStackTrace();
            Toast.makeText(getActivity(), ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    //submit data
    MultipartBody.Part uploadImage1;
    String attachImage1;

    String fileExtension1 = "";

    /**
     * Builds the multipart request and sends it behind a non-cancellable dialog. Each single image
     * part is built only when its stored path is non-null and non-empty. Every picked photo in the
     * three lists becomes its own part, and a success closes this screen.
     */
    private void submitJeepCampainingForm() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait..");
        dialog.setCancelable(false);
        dialog.show();

        String strImage = ActHome.observationAttachmentPath.getFuelBillImage();
        attachmentFuelBillImage = strImage;

        if (strImage != null && !strImage.isEmpty()) {

            // Each image name combines a ddMMyyyy date with epoch seconds. A path ending ".jpg"
            // yields "FuelBillImage" + date + "_" + seconds + ".jpg".
            String formattedDate1 = Long.valueOf(System.currentTimeMillis() / 1000).toString();
            Date currentTime1 = Calendar.getInstance().getTime();

            SimpleDateFormat formatter1 = new SimpleDateFormat("ddMMyyyy");
            String dateAttend1 = formatter1.format(currentTime1);

            File imgFile1 = new File(attachmentFuelBillImage);

            fileExtension1 = attachmentFuelBillImage.substring(attachmentFuelBillImage.lastIndexOf("."));
            attachImage1 = "FuelBillImage" + dateAttend1 + "_" + formattedDate1 + fileExtension1;
            uploadImage1 = MultipartBody.Part.createFormData("uploadImage1", attachmentFuelBillImage, RequestBody.create(MediaType.parse("image/*"), imgFile1));
        }

        String strImage2 = ActHome.observationAttachmentPath.getKmReadingImage();
        attachmentKMReadingImage1 = strImage2;
        if (strImage2 != null && !strImage2.isEmpty()) {
            String formatedDate2 = Long.valueOf(System.currentTimeMillis() / 1000).toString();
            Date currentTime = Calendar.getInstance().getTime();
            SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyyy");
            String dateAttend = formatter.format(currentTime);

            File imageFile2 = new File(attachmentKMReadingImage1);
            fileExtension2 = attachmentKMReadingImage1.substring(attachmentKMReadingImage1.lastIndexOf("."));
            attachImage2 = "KmReadingImage" + dateAttend + "_" + formatedDate2 + fileExtension2;
            // The KM reading image goes under form field "uploadImage2", with the full path as the
            // part's file name.
            uploadImage2 = MultipartBody.Part.createFormData("uploadImage2", attachmentKMReadingImage1, RequestBody.create(MediaType.parse("image/*"), imageFile2));
        }

        String strImage3 = ActHome.observationAttachmentPath.getKmReadingImage2();
        attachmentKMReadingImage2 = strImage3;
        if (strImage3 != null && !strImage3.isEmpty()) {
            String formatedDate3 = Long.valueOf(System.currentTimeMillis() / 1000).toString();
            Date currentTime = Calendar.getInstance().getTime();
            SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyyy");
            String dateAttend = formatter.format(currentTime);

            File imageFile3 = new File(attachmentKMReadingImage2);
            fileExtensionthird1 = attachmentKMReadingImage2.substring(attachmentKMReadingImage2.lastIndexOf("."));
            attachImagethird1 = "KmReadingImage" + dateAttend + "_" + formatedDate3 + fileExtensionthird1;
            // The starting KM reading image is built the same way under form field "uploadImage3".
            uploadImage3 = MultipartBody.Part.createFormData("uploadImage3", attachmentKMReadingImage2, RequestBody.create(MediaType.parse("image/*"), imageFile3));
        }

        // The array is sized to the list, so an empty campaign list gives an empty array. Each
        // part carries only the file name, not the full path, under the repeated field
        // "uploadCampaignImages[]".
        MultipartBody.Part[] file = new MultipartBody.Part[mCropResults.size()];
        for (int i = 0; i < mCropResults.size(); i++) {
            File imageFile = new File(String.valueOf(mCropResults.get(i)));
            file[i] = MultipartBody.Part.createFormData("uploadCampaignImages[]", imageFile.getName(),
                    RequestBody.create(MediaType.parse("image/*"), imageFile));

        }


        // Each opening photo becomes its own part, all sharing the field name "uploadOpeningImg".
        MultipartBody.Part[] file1 = new MultipartBody.Part[mCropResultsForOpening.size()];
        for (int i = 0; i < mCropResultsForOpening.size(); i++) {
            File imageFile = new File(mCropResultsForOpening.get(i));
            file1[i] = MultipartBody.Part.createFormData("uploadOpeningImg", imageFile.getName(),
                    RequestBody.create(MediaType.parse("image/*"), imageFile));

        }

        MultipartBody.Part[] file2 = new MultipartBody.Part[mCropResultsForClosing.size()];
        for (int i = 0; i < mCropResultsForClosing.size(); i++) {
            File imageFile = new File(mCropResultsForClosing.get(i));
            file2[i] = MultipartBody.Part.createFormData("uploadClosingImg", imageFile.getName(),
                    RequestBody.create(MediaType.parse("image/*"), imageFile));
        }

        // The values come from the snapshot taken in the submit click, and userId comes from the
        // preferences read in init. The activityId is the fixed text "16".
        Map<String, String> params = new HashMap<String, String>();

        params.put("userId", userId);
        params.put("hiredVehicleNo", strHiredVehicleNo);
        params.put("driverId", strDriverId);
        params.put("driverMobileNo", strDriverMobileNo);
        params.put("vehicleRentPerDay", strVehicleRentPerDay);
        params.put("vehicleUseFor", strVehicleUseFor);
        params.put("totalRentAmt", strTotalRentAmt);
        params.put("fuelQty", strFuelQty);
        params.put("fuelAmt", strFuelAmt);
        params.put("averagePerLtr", strAveragePerLtr);
        params.put("fuelBill", strFuelBill);
        params.put("noTemporarryStaff", strNoTemporaryStaff);
        params.put("perDayWagesStaff", strPerDayWagesStaff);
        params.put("hiredForNoDays", strHiredForNoDays);
        params.put("totalAmtWages", strTotalAmtWages);
        params.put("miscCharges", strMiscCharges);
        params.put("totalExpence", strTotalExpence);
        params.put("activityId", "16");

        // The call takes the text fields, the fuel bill and KM reading parts, and the campaign,
        // opening and closing arrays, in that order.
        MyRetrofit.getRetrofitAPI().submitJeepCampaining(params, uploadImage1, uploadImage2, file, file1, file2)
                .enqueue(new Callback<ModelBaseRetroJeepCampForm<String>>() {
                    @Override
                    public void onResponse(Call<ModelBaseRetroJeepCampForm<String>> call, Response<ModelBaseRetroJeepCampForm<String>> response) {
                        dialog.dismiss();
                        try {

                            // On success this clears the campaign list, pops this fragment off the
                            // back stack, hides the keyboard and shows the server message.
                            if (response.body() != null && response.body().getStatus()) {
                                mCropResults.clear();
                                getActivity().getSupportFragmentManager().popBackStack();
                                ClassGlobal.hideKeyboard(getActivity());
                                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();


                            } else {
                                // Reads the server message. A null body makes this throw, and the
                                // catch below then shows the generic error string.
                                String strMsg = (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) ? response.body().getMessage() : "Something went wrong..!";
                                Toast.makeText(getActivity(), strMsg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelBaseRetroJeepCampForm<String>> call, Throwable t) {
                        dialog.dismiss();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onResume() {
        // Calls the shared background hook before the framework's onResume.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        // Calls the shared pause hook before the framework's onPause.
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }

    /**
     * Recomputes the rent total on every text change of the given field, not after typing pauses.
     */
    public void totalRentAmountTextChangeListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                calculate_total_Rent();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Recomputes the wage total on every change of any of its three inputs.
     */
    public void totalWagesTextChangeListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                calculate_number_of_wages();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Recomputes the total expense whenever one of its four inputs changes, including the computed
     * rent and wage totals.
     */
    public void totalTotalExpenseTextChangeListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                calculate_total_expense();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Multiplies rent per day by days used, so 450 and 3 give 1350, which is passed to
     * ClassGlobal.roundTarget with 2. An empty input gives 0. Text that does not parse throws
     * NumberFormatException, which is caught, and the total field stays as it was.
     */
    private void calculate_total_Rent() {
        String strRentDay = etVehicleRentPerDay.getText().toString().trim();
        String strVehicleDay = etVehicleUseForDay.getText().toString().trim();
        double totalAmtWages = 0;

        try {
            if (strRentDay.length() != 0 && strVehicleDay.length() != 0) {
                totalAmtWages = Double.parseDouble(strRentDay) * Double.parseDouble(strVehicleDay);
            }

            etTotalRentAmt.setText(ClassGlobal.roundTarget(Double.parseDouble(String.valueOf(totalAmtWages)), 2));
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Multiplies staff count, daily wage and days, so 4, 300 and 5 give 6000. Any empty input
     * gives 0, and unparseable input leaves the field unchanged.
     */
    private void calculate_number_of_wages() {
        String strNoStaff = etNoTemporaryStaff.getText().toString().trim();
        String strPerDayWages = etPerDayWagesStaff.getText().toString().trim();
        String strDays = etHiredForNoDays.getText().toString().trim();
        double totalAmtWages = 0;

        try {
            if (strNoStaff.length() != 0 && strPerDayWages.length() != 0 && strDays.length() != 0) {
                totalAmtWages = Double.parseDouble(strNoStaff) * Double.parseDouble(strPerDayWages) * Double.parseDouble(strDays);
            }

            etTotalAmtWages.setText(ClassGlobal.roundTarget(Double.parseDouble(String.valueOf(totalAmtWages)), 2));
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sums rent, wages, fuel bill and misc charges only when all four are filled, so 1350 + 6000 +
     * 2000 + 150 gives 9500. Any empty input gives 0. etTotalExpence has no watcher, so writing it
     * ends the chain of updates.
     */
    private void calculate_total_expense() {
        String strTotalRent = etTotalRentAmt.getText().toString().trim();
        String strTotalAmtWage = etTotalAmtWages.getText().toString().trim();
        String strFuelBill = etFuelBill.getText().toString().trim();
        String strMiscCharg = etMiscCharges.getText().toString().trim();
        double totalExpense = 0;

        try {
            if (strTotalRent.length() != 0 && strTotalAmtWage.length() != 0 && strFuelBill.length() != 0 && strMiscCharg.length() != 0) {
                totalExpense = Double.parseDouble(strTotalRent) + Double.parseDouble(strTotalAmtWage) + Double.parseDouble(strFuelBill) + Double.parseDouble(strMiscCharg);
            }

            etTotalExpence.setText(ClassGlobal.roundTarget(Double.parseDouble(String.valueOf(totalExpense)), 2));
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Clears both result lists and then opens the gallery with IMG_COUNT 11 and request code
     * ClassGlobal.CAMPAGIN_IMAGE.
     */
    public void openMultipleExpenseImages(Activity activity, int from) throws IOException {
        mResults.clear();
        mCropResults.clear();
        Intent i = new Intent(activity, GallerynewActivity.class);
        i.putExtra("IMG_COUNT", 11);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivityForResult(i, ClassGlobal.CAMPAGIN_IMAGE);
    }

    /**
     * Returns true only when all three storage permissions are granted. Otherwise it requests all
     * three and returns false at once, since the grant result arrives later under
     * REQUEST_PERMISSION_CODE.
     */
    private boolean checkPermissionsUpdated() {
        if (ContextCompat.checkSelfPermission(getActivity(), READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), MANAGE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            requestPermissions(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, MANAGE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CODE);
            return false;
        }
    }

    private File compressedImageFile;
    private File file;
    /**
     * imageStoragePath holds the last camera or first picked path from onActivityResult. The "0"
     * default of userId is overwritten in init.
     */
    String imageStoragePath = "", attachImage2, fileExtension2 = "", fileExtensionthird1 = "", attachImagethird1, userId = "0", strProductId = "";
    String strOpening, strClosing;
    MultipartBody.Part uploadImage2 = null, uploadImage3 = null;
    /**
     * Handler() binds to the looper of the thread that constructs this fragment, and the closing
     * KM check posts its delayed validations there.
     */
    final Handler handler = new Handler();
    /**
     * The closing KM check waits this long after the last edit before comparing the two readings.
     */
    final long validationDelay = 2000; // Delay in milliseconds (2 seconds)


}
