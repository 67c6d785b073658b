/*
 * Collects a field-day programme report and posts it to the server as one multipart request.
 * Typing in the farmer box starts a debounced server search that fills the dropdown, and picking
 * an entry sets strCustomerId, which validation requires. Each of the five expense boxes re-parses
 * its value after a short pause and rewrites the total box. Expense photos come from ActHome's
 * camera dialog after ClassGlobal.FROM_WHICH_FRAGMENT is tagged, and submission reads their paths
 * back from ActHome.observationAttachmentPath; bill photos come from a multi-image selector, are
 * compressed, and collect in the static mCropResults. Submit checks the required fields in order
 * and, only when online, sends the text fields, up to six single photos and every compressed bill
 * photo.
 */
package com.calrovik.making.fragment.marketing;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.FarmerDetails;
import com.calrovik.utils.CameraUtils;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.Utilities;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentFieldDayProgram extends Fragment {

    /**
     * Employee ID read from shared preferences in onCreateView, or "" when the key is absent; it
     * is sent as "userId" on submit and as "user_id" in the farmer search.
     */
    private String empId = "";

    View rootView;
    ImageView ivFragmentHeader;
    TextView tvHeaderText;

    ActHome actHome;

    /**
     * strCustomerId is set only by picking a dropdown entry and is cleared by every edit of the
     * farmer box; it must be non-empty to pass validation and is sent as "farmerId".
     * strCustomerName holds the trimmed text that the delayed search uses.
     */
    private String strCustomerId = "", strCustomerName = "";
    private AutoCompleteTextView atvCustomerName;

    private EditText etActivityDone, etFarmerParticipants, etDealerParticipants, etRetailerParticipants;
    private EditText etMeetingPlace, etMeetingObjective, etAttendenceOfficeStaff,etOfficeName, etFarmerAndDealerOpinion;
    private EditText etFarmerBookingScheme, etVehicleHiredCharges, etSnacksAndFood, etTentCharges, etHotelAmount, etMiscellaneousAmount, etTotalAmountCharged;
    private EditText etKMReading, etManualDistanceTwoActivity, etExpectedOutcome;
    private TableRow trAddPhoto;
    /**
     * Static, so these fields hold the views of whichever instance of this fragment most recently
     * ran init, and that instance is shared by every instance.
     */
    public static ImageView iv_BillsAndExpense_Proof, ivViewImageOfKMReading, ivSelectImageOfKMReading, ivVehicleHiredCharges, ivSnacksPhoto, ivTentCharges, ivHotelAmount, ivMiscAmount;
    private TextView tvAttachment, tvExpenseHead;
    private Button btnSubmit;

    /**
     * Built anew only when a search returns a non-empty list; the dropdown item click reads the
     * chosen farmer from it by position.
     */
    private ArrayAdapter<FarmerDetails> farmerArrayAdapter;

    /**
     * Trimmed snapshots taken in checkValidations; only some are checked, and the request rereads
     * the boxes themselves.
     */
    private String strActivityDone, strFarmerParticipants, strDealerParticipants, strRetalerParticipants;
    private String strMeetingPlace, strMeetingObjective, strAttendenceOfficeStaff, strOfficeName, strFarmerAndDealerOpinion;
    private String strFarmerBookingScheme, strVehicalHiredCharges, strSnacksAndFood, strTentCharges, strHotelAmount, strMiscellaneousAmount, strTotalAmountCharged;
    private String strKMReading, strManualDistanceTwoActivity, strExpectedOutcome;

    /**
     * Checked just before submitting; with no connection checkValidations returns without sending
     * and shows nothing.
     */
    ClassConnectionDetector cd;

    /**
     * Static list of raw paths returned by the image selector. It is cleared before each launch,
     * so the selector always opens with nothing preselected, and is then replaced by the
     * selector's own result list.
     */
    public static ArrayList<String> mResults = new ArrayList<>();
    /**
     * Static list of compressed image paths; its size sets how many "pictures[]" parts the
     * submission holds, and an empty list sends an empty array.
     */
    public static ArrayList<String> mCropResults = new ArrayList<>();
    /**
     * compressedImageFile holds the selected original that is passed to Compressor, and file holds
     * the compressor's output, or null if compression threw.
     */
    File compressedImageFile, file;
    /**
     * Names built in submitFieldDayForm as a prefix, the date in ddMMyyyy, an underscore, epoch
     * seconds and the source file's extension, for example "kmReadingImage" + ddMMyyyy + "_" +
     * seconds + ".jpg".
     */
    String attachImage1, attachImage2, attachImage3, attachImage4, attachImage5, attachImage6, attachImage7 ;
    /**
     * Source paths read from ActHome.observationAttachmentPath at submit time; null or empty means
     * that photo was not taken.
     */
    private String attachmentKmImage, attachmentVehicleHiredChargeImage, attachmentSnacksImage, attachmentTentChargesImage,
            attachmentHotelAmountImage, attachmentMiscAmountImage, attachmentTotalAmountImage;

    /**
     * Each extension is the substring from the last dot of the path and keeps the dot, so
     * "/pics/bill.jpg" gives ".jpg".
     */
    String fileExtension1 = "", fileExtension2 = "", fileExtension3 = "",
            fileExtension4 = "", fileExtension5 = "", fileExtension6 = "", fileExtension7 = "";
    /**
     * Single-photo parts for the KM reading and the five expense heads; each is assigned only when
     * its path is present and otherwise keeps its value.
     */
    MultipartBody.Part uploadImage1 = null, uploadImage2 = null, uploadImage3 = null,
            uploadImage4 = null, uploadImage5 = null, uploadImage6 = null;

    /**
     * Replaced on every farmer-search response; the dropdown adapter is built from the list a
     * successful search returns.
     */
    List<FarmerDetails> farmerDetailsList;

    /**
     * Created here so the farmer-list callback always starts from a list, even on the first
     * response.
     */
    public FragmentFieldDayProgram() {
        farmerDetailsList = new ArrayList<>();
    }

    /**
     * Path of the last compressed image; reset to "" at the start of each selector result.
     */
    private String imageStoragePath = "";
    /**
     * Per-head amounts, each written only by its own expense watcher, with 0.0 for an empty box;
     * each watcher passes all five to calculateTotalAmount, so the total always reflects the
     * latest value of every head.
     */
    double totalSum, totalVehicalHiredCharges = 0.0, totalSnacksAndFood = 0.0, totaTentCharges = 0.0,
            totalHotelAmount = 0.0, totaMiscellaneousAmount = 0.0;

    /**
     * init runs after rootView is inflated because every view lookup in it goes through rootView;
     * the employee ID is read first so both network calls can use it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.xml_field_day_program, container, false);
        ClassGlobal.getAppInfo(getActivity());
        cd = new ClassConnectionDetector(getActivity());

        // Private preferences file; a missing "user_id" leaves empId as "".
        SharedPreferences sharedpreferences = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        empId = sharedpreferences.getString("user_id", "");

        init();
        return rootView;
    }

    /**
     * Binds every view, then wires the drawer toggle, photo pickers, farmer search, submit button
     * and the five expense watchers. Nothing here touches the network; that happens later, from a
     * listener.
     */
    private void init() {

        ivFragmentHeader = rootView.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootView.findViewById(R.id.tvHeaderText);

        tvHeaderText.setText("FIELD DAY PROGRAMME");

        // Toggles ActHome's static drawer from the left edge: closes it if open, otherwise opens
        // it.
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

        // Cast needed to reach ActHome's permission check and camera dialog; a host activity of
        // any other type throws ClassCastException here.
        actHome = (ActHome) getActivity();

        etActivityDone =  rootView.findViewById(R.id.et_ActivityDone);
        atvCustomerName =  rootView.findViewById(R.id.atv_FarmerName);
        etFarmerParticipants = rootView.findViewById(R.id.et_FarmerParticipants);
        etDealerParticipants = rootView.findViewById(R.id.et_DealerParticipants);
        etRetailerParticipants =  rootView.findViewById(R.id.et_RetailerParticipants);
        etMeetingPlace = rootView.findViewById(R.id.et_MeetingPlace);
        etMeetingObjective = rootView.findViewById(R.id.et_MeetingObjective);
        etAttendenceOfficeStaff = rootView.findViewById(R.id.et_Attendence_Office_Staff);
        etOfficeName = rootView.findViewById(R.id.et_OfficeName);
        etFarmerAndDealerOpinion =  rootView.findViewById(R.id.et_FarmerAndDealer_Opinion);

        etFarmerBookingScheme = rootView.findViewById(R.id.et_FarmerBooking_Scheme);
        tvExpenseHead = rootView.findViewById(R.id.tv_ExpenseHead);
        etVehicleHiredCharges =  rootView.findViewById(R.id.etVehicleHiredCharges);
        etSnacksAndFood =  rootView.findViewById(R.id.et_SnacksAndFood);
        etTentCharges =  rootView.findViewById(R.id.et_TentCharges);
        etHotelAmount =  rootView.findViewById(R.id.et_HotelAmount);
        etMiscellaneousAmount =  rootView.findViewById(R.id.etMiscellaneousAmount);
        etTotalAmountCharged =  rootView.findViewById(R.id.etTotalAmountCharged);
        trAddPhoto =  rootView.findViewById(R.id.tr_AddPhoto);
        iv_BillsAndExpense_Proof =  rootView.findViewById(R.id.iv_BillsAndExpense_Proof);
        tvAttachment =  rootView.findViewById(R.id.tv_Attachment);

        ivViewImageOfKMReading =  rootView.findViewById(R.id.iv_KM_ReadingImage);
        ivSelectImageOfKMReading =  rootView.findViewById(R.id.iv_Select_KM_ReadingImage);

        etKMReading =  rootView.findViewById(R.id.et_KM_Reading);
        etManualDistanceTwoActivity =  rootView.findViewById(R.id.et_Manual_Distance_Two_Activity);
        etExpectedOutcome =  rootView.findViewById(R.id.et_Expected_Outcome);

        btnSubmit =  rootView.findViewById(R.id.btnSubmit);

        ivVehicleHiredCharges =  rootView.findViewById(R.id.ivVehicleHiredCharges);
        ivSnacksPhoto =  rootView.findViewById(R.id.ivSnacksPhoto);
        ivTentCharges =  rootView.findViewById(R.id.ivTentCharges);
        ivHotelAmount =  rootView.findViewById(R.id.ivHotelAmount);
        ivMiscAmount =  rootView.findViewById(R.id.ivMiscAmount);

        // Photo for vehicle hire. The tag is written only when the permission check passes, and it
        // is in place before the dialog opens; a refused check leaves the tag unchanged and opens
        // nothing.
        ivVehicleHiredCharges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actHome.checkPermissions(getActivity())) {
                    ClassGlobal.FROM_WHICH_FRAGMENT = "FragmentFieldDayProgramVehicleHiredCharges";
                    actHome.openCameraSelectionDialog();
                }
            }
        });

        // Same flow as the vehicle-hire icon, with the snacks tag.
        ivSnacksPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actHome.checkPermissions(getActivity())) {
                    ClassGlobal.FROM_WHICH_FRAGMENT = "FragmentFieldDayProgramSnacksPhoto";
                    actHome.openCameraSelectionDialog();
                }
            }
        });

        // Same flow, with the tent-charges tag.
        ivTentCharges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actHome.checkPermissions(getActivity())) {
                    ClassGlobal.FROM_WHICH_FRAGMENT = "FragmentFieldDayProgramTentCharges";
                    actHome.openCameraSelectionDialog();
                }
            }
        });

        // Same flow, with the hotel-amount tag.
        ivHotelAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actHome.checkPermissions(getActivity())) {
                    ClassGlobal.FROM_WHICH_FRAGMENT = "FragmentFieldDayProgramHotelAmount";
                    actHome.openCameraSelectionDialog();
                }
            }
        });

        // Same flow, with the miscellaneous-amount tag.
        ivMiscAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actHome.checkPermissions(getActivity())) {
                    ClassGlobal.FROM_WHICH_FRAGMENT = "FragmentFieldDayProgramMiscAmount";
                    actHome.openCameraSelectionDialog();
                }
            }
        });

        iv_BillsAndExpense_Proof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing first means the list passed as the initial selection below is always
                // empty; the chosen paths come back through mLauncher's callback.
                mResults.clear();
                Intent intent = new Intent(getActivity(), ImagesSelectorActivity.class);
                // max number of images to be selected
                intent.putExtra("selector_max_image_number", 20);
                // min size of image which will be shown; to filter tiny images (mainly icons)
                intent.putExtra("selector_min_image_size", 5000);
                // show camera or not
                intent.putExtra("selector_show_camera", true);
                // pass current selected images as the initial value
                intent.putStringArrayListExtra("selector_initial_selected_list", mResults);
                // start the selector
                mLauncher.launch(intent);
            }
        });

        // Debounced farmer search: each edit cancels the pending task and schedules a new one 2000
        // ms later, so only a 2-second pause triggers a lookup. Typing "ram" quickly gives three
        // edits and one search, for "ram", two seconds after the last key.
        atvCustomerName.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 2000; // in ms
            private Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                try {
                    // The field is overwritten on every edit, so when the task finally runs it
                    // reads the text of the last edit, not the one that scheduled it.
                    strCustomerName = atvCustomerName.getText().toString().trim();
                    strCustomerId = "";
                    // A cancelled java.util.Timer cannot take new tasks and throws
                    // IllegalStateException if asked, so a fresh Timer replaces it each time.
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // The timer thread may fire after the fragment has detached; with no
                            // activity the search is skipped.
                            Activity activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                            // getFarmerList shows a dialog and touches views, so it is posted to
                            // the UI thread instead of running on the timer thread.
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    try {
                                        // A search runs only for three or more characters and only
                                        // while no farmer is picked. Every edit clears
                                        // strCustomerId, so only the text set by a pick skips the lookup.
                                        if (strCustomerName.length() > 2 && strCustomerId.equals("")) {
                                            getFarmerList(strCustomerName);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                        }
                    }, DELAY);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        atvCustomerName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Takes the ID from the adapter that produced the dropdown, so the clicked
                // position indexes the same list the user saw.
                strCustomerId = farmerArrayAdapter.getItem(position).getFarmerId();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Network work starts only if every required field passes.
                checkValidations();
            }
        });

        // Debounced recompute for vehicle hire: 500 ms after the last edit, an empty box counts as
        // 0.0 and any other text goes through parseAmount, then the total is rebuilt from all five
        // heads. With 1200 here and 350.5 in snacks, the total box shows "1550.5".
        etVehicleHiredCharges.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 500; // in ms
            private Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                try {
                    final String vehicleHiredCharges = etVehicleHiredCharges.getText().toString().trim();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                // Any exception while posting to the UI thread, including a
                                // missing activity after the fragment detaches, is caught below
                                // and only printed, and that update is dropped.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The emptiness check uses the trimmed text from the edit,
                                        // while parseAmount reads the box again when the task
                                        // runs; after the pause both hold the same text.
                                        if (vehicleHiredCharges.length() > 0) {
                                            totalVehicalHiredCharges = parseAmount(etVehicleHiredCharges.getText().toString());
                                            calculateTotalAmount(totalVehicalHiredCharges, totalSnacksAndFood, totaTentCharges, totalHotelAmount, totaMiscellaneousAmount);
                                        } else {
                                            totalVehicalHiredCharges = 0.0;
                                            calculateTotalAmount(totalVehicalHiredCharges, totalSnacksAndFood, totaTentCharges, totalHotelAmount, totaMiscellaneousAmount);
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }, DELAY);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Same debounced pattern, updating the snacks-and-food amount.
        etSnacksAndFood.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 500; // in ms
            private Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                try {
                    final String snacksAndFood = etSnacksAndFood.getText().toString().trim();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (snacksAndFood.length() > 0) {
                                            totalSnacksAndFood = parseAmount(etSnacksAndFood.getText().toString());
                                            calculateTotalAmount(totalVehicalHiredCharges, totalSnacksAndFood, totaTentCharges, totalHotelAmount, totaMiscellaneousAmount);
                                        } else {
                                            totalSnacksAndFood = 0.0;
                                            calculateTotalAmount(totalVehicalHiredCharges, totalSnacksAndFood, totaTentCharges, totalHotelAmount, totaMiscellaneousAmount);
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, DELAY);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Same debounced pattern, updating the tent-charges amount.
        etTentCharges.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 500; // in ms
            private Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                try {
                    final String tentCharges = etTentCharges.getText().toString().trim();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (tentCharges.length() > 0) {
                                            totaTentCharges = parseAmount(etTentCharges.getText().toString());
                                            calculateTotalAmount(totalVehicalHiredCharges, totalSnacksAndFood, totaTentCharges, totalHotelAmount, totaMiscellaneousAmount);
                                        } else {
                                            totaTentCharges = 0.0;
                                            calculateTotalAmount(totalVehicalHiredCharges, totalSnacksAndFood, totaTentCharges, totalHotelAmount, totaMiscellaneousAmount);
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }, DELAY);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Same debounced pattern, updating the hotel amount.
        etHotelAmount.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 500; // in ms
            private Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                try {
                    final String hotelAmount = etHotelAmount.getText().toString().trim();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (hotelAmount.length() > 0) {
                                            totalHotelAmount = parseAmount(etHotelAmount.getText().toString());
                                            calculateTotalAmount(totalVehicalHiredCharges, totalSnacksAndFood, totaTentCharges, totalHotelAmount, totaMiscellaneousAmount);
                                        } else {
                                            totalHotelAmount = 0.0;
                                            calculateTotalAmount(totalVehicalHiredCharges, totalSnacksAndFood, totaTentCharges, totalHotelAmount, totaMiscellaneousAmount);
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }, DELAY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Same debounced pattern, updating the miscellaneous amount.
        etMiscellaneousAmount.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 500; // in ms
            private Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                try {
                    final String miscellaneousAmount = etMiscellaneousAmount.getText().toString().trim();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (miscellaneousAmount.length() > 0) {
                                            totaMiscellaneousAmount = parseAmount(etMiscellaneousAmount.getText().toString());
                                            calculateTotalAmount(totalVehicalHiredCharges, totalSnacksAndFood, totaTentCharges, totalHotelAmount, totaMiscellaneousAmount);
                                        } else {
                                            totaMiscellaneousAmount = 0.0;
                                            calculateTotalAmount(totalVehicalHiredCharges, totalSnacksAndFood, totaTentCharges, totalHotelAmount, totaMiscellaneousAmount);
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }, DELAY);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Takes trimmed snapshots of every box, then checks the required ones in a fixed order and
     * stops at the first failure with a toast and focus on that field. Nine checks: activity, a
     * picked farmer, the three participant counts, place, objective, officer name and packets
     * booked. Staff attendance, opinion, expenses, KM reading, distance and outcome are optional.
     */
    private void checkValidations() {
        strActivityDone = etActivityDone.getText().toString().trim();
        strFarmerParticipants = etFarmerParticipants.getText().toString().trim();
        strDealerParticipants = etDealerParticipants.getText().toString().trim();
        strRetalerParticipants = etRetailerParticipants.getText().toString().trim();
        strMeetingPlace = etMeetingPlace.getText().toString().trim();
        strMeetingObjective = etMeetingObjective.getText().toString().trim();
        strAttendenceOfficeStaff = etAttendenceOfficeStaff.getText().toString().trim();
        strOfficeName = etOfficeName.getText().toString().trim();
        strFarmerAndDealerOpinion = etFarmerAndDealerOpinion.getText().toString().trim();

        strFarmerBookingScheme = etFarmerBookingScheme.getText().toString().trim();
        strVehicalHiredCharges = etVehicleHiredCharges.getText().toString().trim();
        strSnacksAndFood = etSnacksAndFood.getText().toString().trim();
        strTentCharges = etTentCharges.getText().toString().trim();
        strHotelAmount = etHotelAmount.getText().toString().trim();
        strMiscellaneousAmount = etMiscellaneousAmount.getText().toString().trim();
        strTotalAmountCharged = etTotalAmountCharged.getText().toString().trim();
        strKMReading = etKMReading.getText().toString().trim();
        strManualDistanceTwoActivity = etManualDistanceTwoActivity.getText().toString().trim();
        strExpectedOutcome = etExpectedOutcome.getText().toString().trim();

        if (strActivityDone.length() == 0) {
            Toast.makeText(getActivity(), "Please Enter Activity done", Toast.LENGTH_SHORT).show();
            etActivityDone.requestFocus();
        } else if (strCustomerId.equals("")) {
            Toast.makeText(getActivity(), "Please Select Farmer Name", Toast.LENGTH_SHORT).show();
            atvCustomerName.requestFocus();
        } else if (strFarmerParticipants.length() == 0) {
            Toast.makeText(getActivity(), "Please Enter Number of Farmer Participants", Toast.LENGTH_SHORT).show();
            etFarmerParticipants.requestFocus();
        } else if (strDealerParticipants.length() == 0) {
            Toast.makeText(getActivity(), "Please Enter Number of Dealer Participants", Toast.LENGTH_SHORT).show();
            etDealerParticipants.requestFocus();
        } else if (strRetalerParticipants.length() == 0) {
            Toast.makeText(getActivity(), "Please Enter Number of Retailer Participants", Toast.LENGTH_SHORT).show();
            etRetailerParticipants.requestFocus();
        } else if (strMeetingPlace.length() == 0) {
            Toast.makeText(getActivity(), "Please Enter Place of Meeting", Toast.LENGTH_SHORT).show();
            etMeetingPlace.requestFocus();
        } else if (strMeetingObjective.length() == 0) {
            Toast.makeText(getActivity(), "Please Enter Objective of Meeting", Toast.LENGTH_SHORT).show();
            etMeetingObjective.requestFocus();
        } else if (strOfficeName.length() == 0) {
            Toast.makeText(getActivity(), "Please Enter Officer Name", Toast.LENGTH_SHORT).show();
            etOfficeName.requestFocus();
        } else if (strFarmerBookingScheme.length() == 0) {
            Toast.makeText(getActivity(), "Please Enter No. of Pkt. Booked in Farmer Booking Scheme", Toast.LENGTH_SHORT).show();
            etFarmerBookingScheme.requestFocus();
        }  else {
            // Offline, nothing is sent and no message appears.
            if (cd.isConnectingToInternet()) {
                submitFieldDayForm();
            }
        }
    }

    /**
     * Shows a non-cancellable progress dialog, builds the optional single-photo parts and one part
     * per compressed bill photo, adds the text fields, and enqueues the upload; both callbacks
     * dismiss the dialog.
     */
    private void submitFieldDayForm() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait..");
        dialog.setCancelable(false);
        dialog.show();

        attachmentKmImage = ActHome.observationAttachmentPath.getCouponImage();
        if (attachmentKmImage != null && !attachmentKmImage.isEmpty()) {
            // Epoch seconds and the date as ddMMyyyy, formatted in the device's default time zone
            // and locale; they feed only the attachImage name.
            String time = Long.valueOf(System.currentTimeMillis() / 1000L).toString();
            Date D = Calendar.getInstance().getTime();
            String sdf = new SimpleDateFormat("ddMMyyyy").format(D);
            File imageFile1 = new File(attachmentKmImage);

            fileExtension1 = attachmentKmImage.substring(attachmentKmImage.lastIndexOf("."));

            attachImage1 = "kmReadingImage" + sdf + "_" + time + fileExtension1;
            uploadImage1 = MultipartBody.Part.createFormData("uploadImage1", attachmentKmImage,
                    RequestBody.create(MediaType.parse("image/*"), imageFile1));
        }

        // Vehicle-hire photo, sent as "uploadImage2" in the same way.
        attachmentVehicleHiredChargeImage = ActHome.observationAttachmentPath.getVehicleHiredChargesImage();
        if (attachmentVehicleHiredChargeImage != null && !attachmentVehicleHiredChargeImage.isEmpty()) {
            String time = Long.valueOf(System.currentTimeMillis() / 1000L).toString();
            Date D = Calendar.getInstance().getTime();
            String sdf = new SimpleDateFormat("ddMMyyyy").format(D);
            File imageFile2 = new File(attachmentVehicleHiredChargeImage);

            fileExtension2 = attachmentVehicleHiredChargeImage.substring(attachmentVehicleHiredChargeImage.lastIndexOf("."));

            attachImage2 = "vehicleHiredImage" + sdf + "_" + time + fileExtension2;
            uploadImage2 = MultipartBody.Part.createFormData("uploadImage2", attachmentVehicleHiredChargeImage,
                    RequestBody.create(MediaType.parse("image/*"), imageFile2));
        }

        // Snacks photo, sent as "uploadImage3".
        attachmentSnacksImage = ActHome.observationAttachmentPath.getSnacksChargesImage();
        if (attachmentSnacksImage != null && !attachmentSnacksImage.isEmpty()) {
            String time = Long.valueOf(System.currentTimeMillis() / 1000L).toString();
            Date D = Calendar.getInstance().getTime();
            String sdf = new SimpleDateFormat("ddMMyyyy").format(D);
            File imageFile3 = new File(attachmentSnacksImage);

            fileExtension3 = attachmentSnacksImage.substring(attachmentSnacksImage.lastIndexOf("."));

            attachImage3 = "snacksImage" + sdf + "_" + time + fileExtension3;
            uploadImage3 = MultipartBody.Part.createFormData("uploadImage3", attachmentSnacksImage,
                    RequestBody.create(MediaType.parse("image/*"), imageFile3));
        }

        // Tent-charges photo, sent as "uploadImage4".
        attachmentTentChargesImage = ActHome.observationAttachmentPath.getTentChargesImage();
        if (attachmentTentChargesImage != null && !attachmentTentChargesImage.isEmpty()) {
            String time = Long.valueOf(System.currentTimeMillis() / 1000L).toString();
            Date D = Calendar.getInstance().getTime();
            String sdf = new SimpleDateFormat("ddMMyyyy").format(D);
            File imageFile4 = new File(attachmentTentChargesImage);

            fileExtension4 = attachmentTentChargesImage.substring(attachmentTentChargesImage.lastIndexOf("."));

            attachImage4 = "tentChargesImage" + sdf + "_" + time + fileExtension4;
            uploadImage4 = MultipartBody.Part.createFormData("uploadImage4", attachmentTentChargesImage,
                    RequestBody.create(MediaType.parse("image/*"), imageFile4));
        }

        // Hotel photo, sent as "uploadImage5".
        attachmentHotelAmountImage = ActHome.observationAttachmentPath.getHotelChargesImage();
        if (attachmentHotelAmountImage != null && !attachmentHotelAmountImage.isEmpty()) {
            String time = Long.valueOf(System.currentTimeMillis() / 1000L).toString();
            Date D = Calendar.getInstance().getTime();
            String sdf = new SimpleDateFormat("ddMMyyyy").format(D);
            File imageFile5 = new File(attachmentHotelAmountImage);

            fileExtension5 = attachmentHotelAmountImage.substring(attachmentHotelAmountImage.lastIndexOf("."));

            attachImage5 = "hotelChargesImage" + sdf + "_" + time + fileExtension5;
            uploadImage5 = MultipartBody.Part.createFormData("uploadImage5", attachmentHotelAmountImage,
                    RequestBody.create(MediaType.parse("image/*"), imageFile5));
        }

        // Miscellaneous photo, sent as "uploadImage6".
        attachmentMiscAmountImage = ActHome.observationAttachmentPath.getMiscChargesImage();
        if (attachmentMiscAmountImage != null && !attachmentMiscAmountImage.isEmpty()) {
            String time = Long.valueOf(System.currentTimeMillis() / 1000L).toString();
            Date D = Calendar.getInstance().getTime();
            String sdf = new SimpleDateFormat("ddMMyyyy").format(D);
            File imageFile6 = new File(attachmentMiscAmountImage);

            fileExtension6 = attachmentMiscAmountImage.substring(attachmentMiscAmountImage.lastIndexOf("."));

            attachImage6 = "miscChargesImage" + sdf + "_" + time + fileExtension6;
            uploadImage6 = MultipartBody.Part.createFormData("uploadImage6", attachmentMiscAmountImage,
                    RequestBody.create(MediaType.parse("image/*"), imageFile6));
        }

        // One part per compressed path, all named "pictures[]" so the server receives them as a
        // list; unlike the single photos, the filename here is only the file's name, not its full
        // path.
        MultipartBody.Part[] uploadImage = new MultipartBody.Part[mCropResults.size()];
        for(int index=0; index < mCropResults.size(); index++) {
            File file = new File(mCropResults.get(index));
            uploadImage[index] = MultipartBody.Part.createFormData("pictures[]", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }

        // Values are reread from the boxes rather than the snapshots; in the same submit they are
        // identical, since both are trimmed reads taken without any edit in between.
        Map<String, String> fields = new HashMap<>();
        fields.put("userId", empId);
        fields.put("farmerId", strCustomerId);
        fields.put("activityName", strActivityDone);
        fields.put("farmerParticipants", etFarmerParticipants.getText().toString().trim());
        fields.put("dealerParticipants", etDealerParticipants.getText().toString().trim());
        fields.put("retailerParticipants", etRetailerParticipants.getText().toString().trim());
        fields.put("meetingPlace", etMeetingPlace.getText().toString().trim());
        fields.put("meetingObjective", etMeetingObjective.getText().toString().trim());
        fields.put("attendedStaff", etAttendenceOfficeStaff.getText().toString().trim());
        fields.put("officerName", etOfficeName.getText().toString().trim());
        fields.put("farmerOpinion", etFarmerAndDealerOpinion.getText().toString().trim());
        fields.put("packetBookedCount", etFarmerBookingScheme.getText().toString().trim());
        fields.put("vehicleCharges", etVehicleHiredCharges.getText().toString().trim());
        fields.put("snacks", etSnacksAndFood.getText().toString().trim());
        fields.put("tentCharges", etTentCharges.getText().toString().trim());
        fields.put("hotelAmount", etHotelAmount.getText().toString().trim());
        fields.put("miscAmount", etMiscellaneousAmount.getText().toString().trim());
        fields.put("totalAmount", etTotalAmountCharged.getText().toString().trim());
        fields.put("kmReading", etKMReading.getText().toString().trim());
        fields.put("manualDistance", etManualDistanceTwoActivity.getText().toString().trim());
        fields.put("expectedOutcome", etExpectedOutcome.getText().toString().trim());
        // Sent as a fixed value for this form.
        fields.put("activityId", "11");

        MyRetrofit.getRetrofitAPI().submitFieldDayProgram(fields, uploadImage1, uploadImage2, uploadImage3, uploadImage4,
                uploadImage5, uploadImage6, uploadImage).enqueue(new Callback<BaseRetroResponse<String>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                dialog.dismiss();
                try {
                    // Success requires a body whose status is true; it clears the compressed photo
                    // list, pops this fragment off the back stack, hides the keyboard and shows
                    // the server's message.
                    if (response.body() != null && response.body().getStatus()) {
                        mCropResults.clear();
                        getActivity().getSupportFragmentManager().popBackStack();
                        ClassGlobal.hideKeyboard(getActivity());
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        // Shows the server's message when it is non-empty, otherwise a generic
                        // text.
                        String msg = response.body().getMessage() != null && !response.body().getMessage().isEmpty()?
                                response.body().getMessage() :"Something went wrong..!";
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    // Any exception while handling the response ends here with the app's standard
                    // error string.
                    ex.printStackTrace();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                // Transport or conversion failure; the form and its attachments stay as they were,
                // so the user can submit again.
                dialog.dismiss();
                Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows a blocking dialog and searches farmers with the given text from offset "0". A
     * non-empty result becomes a new adapter and opens the dropdown; an empty result, a false
     * status or a failure shows a toast instead.
     */
    private void getFarmerList(String strSearchText) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        try {
            HashMap<String, String> fields = new HashMap<>();
            fields.put("user_id", empId);
            fields.put("searchText", strSearchText);
            fields.put("startLimit", "0");

            MyRetrofit.getRetrofitAPI().getFramerList(fields).enqueue(new Callback<BaseRetroResponse<List<FarmerDetails>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<FarmerDetails>>> call, Response<BaseRetroResponse<List<FarmerDetails>>> response) {
                    dialog.dismiss();
                    // The old list is replaced by an empty one before the status check, so a failed
                    // search leaves farmerDetailsList empty. The adapter is left as it was.
                    farmerDetailsList = new ArrayList<>();
                    if (response.body() != null && response.body().getStatus()) {
                        farmerDetailsList = response.body().getResult();
                        if (farmerDetailsList != null && farmerDetailsList.size() > 0) {
                            // ArrayAdapter displays each FarmerDetails through its toString, and a
                            // new adapter per search keeps the positions aligned with this list.
                            farmerArrayAdapter = new ArrayAdapter<FarmerDetails>(getActivity(), R.layout.spinner_dropdown, farmerDetailsList);
                            atvCustomerName.setAdapter(farmerArrayAdapter);
                            atvCustomerName.showDropDown();

                        } else {
                            // Status true but no farmers: the server's message if present,
                            // otherwise the app's error string.
                            String msg = response.body().getMessage() != null && !response.body().getMessage().isEmpty() ?
                                    response.body().getMessage() : getResources().getString(R.string.error_message);
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        dialog.dismiss();
                        // The body may be null here, so it is checked before its message is read.
                        String msg = response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty() ?
                                response.body().getMessage() : getResources().getString(R.string.error_message);
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<FarmerDetails>>> call, Throwable t) {
                    dialog.dismiss();
                    Utilities.dismissProgressDialog();
                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while building or enqueueing the request, so the dialog
            // does not stay on screen.
            dialog.dismiss();
            Utilities.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * The parameters shadow the fields of the same names, so the total comes only from the
     * arguments. BigDecimal.valueOf goes through each double's shortest decimal form, so 0.1 + 0.2
     * gives 0.3 rather than 0.30000000000000004. The result is written with String.valueOf, so 100
     * + 200 shows "300.0".
     */
    public void calculateTotalAmount(double totalVehicalHiredCharges, double totalSnacksAndFood, double totaTentCharges,
                                     double totalHotelAmount, double totaMiscellaneousAmount) {
        double totalSum = BigDecimal.valueOf(totalVehicalHiredCharges).add(BigDecimal.valueOf(totalSnacksAndFood))
                .add(BigDecimal.valueOf(totaTentCharges)).add(BigDecimal.valueOf(totalHotelAmount))
                .add(BigDecimal.valueOf(totaMiscellaneousAmount)).doubleValue();
        try {
            etTotalAmountCharged.setText(String.valueOf(totalSum));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Double.parseDouble accepts surrounding spaces and forms such as "1e3"; text it rejects, such
     * as "." or "12..5", counts as 0.0 instead of throwing.
     */
    private double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    @Override
    public void onResume() {
        // Lifecycle hook passes the activity to ClassGlobal before the superclass call.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        // Notifies ClassGlobal before the superclass pause.
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }

    /**
     * Registered in a field initializer so it runs during construction; AndroidX requires
     * registration before the fragment reaches the CREATED state, and a later call would throw.
     */
    ActivityResultLauncher<Intent> mLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    try {
                        // Only a confirmed selection is processed; a cancelled selector leaves the
                        // previous photos and attachment label unchanged.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            imageStoragePath = "";
                            // Replaces the static list with the selector's result; the compressed
                            // list is emptied next so it holds only this selection.
                            mResults = result.getData().getStringArrayListExtra("selector_results");
                            mCropResults.clear();
                            StringBuffer sb = new StringBuffer();
                            // Builds the label; two images give "Totally 2 images selected:"
                            // followed by a line with "IMG_1 , IMG_2 , ". Each image gets a label
                            // even if its compression failed.
                            sb.append(String.format("Totally %d images selected:", mResults.size())).append("\n");
                            for (int i = 0; i < mResults.size(); i++) {
                                compressedImageFile = new File(mResults.get(i));
                                try {
                                    // file is a field, so it is reset first and an IOException
                                    // here leaves it null.
                                    file = null;
                                    file = new Compressor(getActivity()).compressToFile(compressedImageFile);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                if (file != null) {
                                    // Only a successful compression adds a path, so the upload may
                                    // hold fewer photos than the label counts.
                                    imageStoragePath = file.getAbsolutePath();

                                    CameraUtils.refreshGallery(getActivity(), imageStoragePath);

                                    // The path is appended. mCropResults is emptied on each new
                                    // selection and after a successful submission, and every
                                    // compressed path in it is uploaded as "pictures[]".
                                    mCropResults.add(imageStoragePath);
                                }

                                sb.append("IMG_" + (i + 1)).append(" , ");
                            }

                            tvAttachment.setText(sb);
                        }
                    } catch (Exception e) {
                        // Any exception while processing the selection shows this toast; photos
                        // compressed before the exception stay in mCropResults, and the label is
                        // not updated.
                        Toast.makeText(getActivity(),
                                "Please select another images...selected images may be corrupted.", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            });
}
