/*
 * Fills a plot-visit form, validates it, and sends it as a multipart request built from text
 * fields and the picture paths held in ActHome's static holder. ActHome also fills the static
 * image views, so these two pieces of shared state must stay in step with this screen. Stages are
 * fetched once in init, and only when online. The spinner keeps a placeholder at position 0, so
 * stage list index equals spinner position minus one. isButtonClickable blocks a second submit and
 * is reset on every failure path; a successful submit leaves it false because the screen closes.
 */
package com.calrovik.making.fragment.marketing;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.Stage;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.DateTimeUtils;
import com.calrovik.utils.MyRetrofit;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Records one visit to a demo plot: opened from FragmentPlotObservationDetailsList with the
 * farmer, plot (crop) and cultivation date as arguments. The user picks the crop stage, writes the
 * plot status and a remark and attaches up to four treated-plot pictures and a farmer picture,
 * then submits with submitObservationsDetails; on success it goes back to the list, which
 * reloads the observations on resume.
 * <p>
 * Pictures are picked from the gallery through the activity with the OBSERVATIONAL_* request
 * codes; ActHome's onActivityResult puts each picture into the public static image views below
 * and its path into ActHome.observationAttachmentPathsec, from where submit reads it.
 */
public class FragmentPlotObservationDetails extends Fragment {

    /**
     * Set by onCreateView; written by ActHome when a picture comes back.
     */
    public static ImageView ivTreatedImage1, ivTreatedImage2, ivTreatedImage3, ivTreatedImage4, ivFarmerImage;

    /**
     * Root view inflated in onCreateView; init finds every child view through it.
     */
    private View myview;
    ClassConnectionDetector connectionDetector;
    SharedPreferences prefs;
    String user_id;
    /**
     * farmerId and plotId default to empty strings, so a missing argument is sent as an empty
     * value instead of failing. strStageId is only set when submit passes validation.
     */
    String farmerName, farmerId = "", plotId = "", plotName, plotCultivationDate, strStageId = "";

    ImageView ivFragmentHeader;
    TextView tvHeaderText, tvFarmerName, tvPlot, tvDate;
    Spinner spStage;
    EditText etPlotStatus, etRemark;
    Button btnSubmit;
    /**
     * Element i matches spinner position i + 1, because of the placeholder at position 0.
     */
    ArrayList<Stage> stageArrayList = new ArrayList<>();
    ArrayAdapter<String> stageArrayAdapter;
    /**
     * False from the moment a valid submit starts until a failure resets it.
     */
    boolean isButtonClickable = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myview = inflater.inflate(R.layout.fragment_plot_observation_details, container, false);
        ClassGlobal.getAppInfo(getActivity());

        // The same preferences file and key the dealer picker reads user_id from; an empty string
        // when no user is stored.
        prefs = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        user_id = prefs.getString("user_id", "");

        init();

        return myview;
    }

    public void init() {
        ivFragmentHeader = myview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = myview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("PLOT OBSERVATION DETAILS");
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the drawer that ActHome holds in a static field.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        connectionDetector = new ClassConnectionDetector(getActivity());
        // Without arguments the name, plot and date fields stay null and show "-", "" and "-".
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            farmerName = bundle.getString("farmerName");
            // The two-argument getString returns the default when the key is absent or maps to
            // null.
            farmerId = bundle.getString("farmerId", "");
            plotId = bundle.getString("plotId", "");
            plotName = bundle.getString("plotName");
            plotCultivationDate = bundle.getString("plotCultivationDate");
        }

        tvFarmerName = myview.findViewById(R.id.tvFarmerName);
        tvPlot = myview.findViewById(R.id.tvPlot);
        tvDate = myview.findViewById(R.id.tvDate);
        spStage = myview.findViewById(R.id.spStage);
        etPlotStatus = myview.findViewById(R.id.etPlotStatus);
        etRemark = myview.findViewById(R.id.etRemark);
        btnSubmit = myview.findViewById(R.id.btnSubmit);
        // The static views are reassigned on each onCreateView, so ActHome writes into the screen
        // that is currently shown.
        ivTreatedImage1 = myview.findViewById(R.id.ivTreatedImage1);
        ivTreatedImage2 = myview.findViewById(R.id.ivTreatedImage2);
        ivTreatedImage3 = myview.findViewById(R.id.ivTreatedImage3);
        ivTreatedImage4 = myview.findViewById(R.id.ivTreatedImage4);
        ivFarmerImage = myview.findViewById(R.id.ivFarmerImage);

        tvFarmerName.setText(farmerName == null ? "-" : farmerName);
        tvPlot.setText(plotName == null ? "" : plotName);
        tvDate.setText(plotCultivationDate == null ? "-" : plotCultivationDate);

        // A new visit starts without pictures.
        clearAttachments();

        // Until stages load, the placeholder is the only entry, so a submit stops at the stage
        // check.
        stageArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown);
        stageArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        stageArrayAdapter.add("Select Stage *");
        spStage.setAdapter(stageArrayAdapter);

        // Each slot has its own request code, so ActHome can tell which view and path the picture
        // belongs to.
        ivTreatedImage1.setOnClickListener(v -> pickImage(ClassGlobal.OBSERVATIONAL_IMAGE_1));
        ivTreatedImage2.setOnClickListener(v -> pickImage(ClassGlobal.OBSERVATIONAL_IMAGE_2));
        ivTreatedImage3.setOnClickListener(v -> pickImage(ClassGlobal.OBSERVATIONAL_IMAGE_3));
        ivTreatedImage4.setOnClickListener(v -> pickImage(ClassGlobal.OBSERVATIONAL_IMAGE_4));
        ivFarmerImage.setOnClickListener(v -> pickImage(ClassGlobal.OBSERVATIONAL_FARMER_IMAGE));

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a double submit until the answer comes back.
                if (!isButtonClickable) {
                    return;
                }
                int stagePosition = spStage.getSelectedItemPosition();
                // Covers both the placeholder at 0 and INVALID_POSITION (-1), which the spinner
                // returns when it has no selection.
                if (stagePosition <= 0) {
                    Toast.makeText(getActivity(), "Please Select Stage..!", Toast.LENGTH_SHORT).show();
                } else if (etPlotStatus.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getActivity(), "Please Enter Plot Status", Toast.LENGTH_SHORT).show();
                } else if (!connectionDetector.isConnectingToInternet()) {
                    Toast.makeText(getActivity(), "Please check internet connection.!", Toast.LENGTH_SHORT).show();
                } else {
                    // Position 0 is the placeholder, so the stage sits one place earlier.
                    strStageId = stageArrayList.get(stagePosition - 1).getFld_stage_id();
                    // Cleared before the call is queued, so a second tap during the request
                    // returns early.
                    isButtonClickable = false;
                    submitObservationsDetails();
                }
            }
        });

        // When offline, the stages never load and nothing retries here; the spinner keeps only the
        // placeholder.
        if (connectionDetector.isConnectingToInternet()) {
            getStageDetails();
        }
    }

    /**
     * Opens the gallery through the activity, so that ActHome receives the picture with this
     * request code.
     */
    private void pickImage(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        getActivity().startActivityForResult(intent, requestCode);
    }

    /**
     * Empties the picture paths that ActHome keeps for this screen.
     */
    private void clearAttachments() {
        // Set to empty strings rather than null, so submit reads empty paths for slots with no
        // picture.
        ActHome.observationAttachmentPathsec.setObservationalImage1("");
        ActHome.observationAttachmentPathsec.setObservationalImage2("");
        ActHome.observationAttachmentPathsec.setObservationalImage3("");
        ActHome.observationAttachmentPathsec.setObservationalImage4("");
        ActHome.observationAttachmentPathsec.setFarmerImage("");
    }

    /**
     * Loads the crop stages for the stage spinner.
     */
    public void getStageDetails() {
        final ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setTitle(R.string.app_name);
        pd.setMessage("Loading please wait..");
        pd.setCancelable(false);
        pd.show();

        MyRetrofit.getRetrofitAPI().getStageDetails().enqueue(new Callback<BaseRetroResponse<ArrayList<Stage>>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<ArrayList<Stage>>> call, Response<BaseRetroResponse<ArrayList<Stage>>> response) {
                pd.dismiss();
                try {
                    // An empty result still succeeds and leaves only the placeholder in the
                    // spinner.
                    if (response.body() != null && response.body().getStatus() && response.body().getResult() != null) {
                        stageArrayList = response.body().getResult();
                        // The placeholder is added again after clear to keep the one-place offset
                        // between spinner and list.
                        stageArrayAdapter.clear();
                        stageArrayAdapter.add("Select Stage *");
                        for (Stage stage : stageArrayList) {
                            stageArrayAdapter.add(stage.getFld_stage_name());
                        }
                        stageArrayAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(getActivity(), "Stage Not Available!", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<ArrayList<Stage>>> call, Throwable t) {
                pd.dismiss();
                // A transport failure leaves the spinner with whatever entries it had before.
                Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the visit: plot, stage, status, remark and today's date, with the four treated-plot
     * pictures and the farmer picture that were picked (each part is left out when its picture
     * is missing). On success the paths are cleared and the list is shown again.
     */
    private void submitObservationsDetails() {
        final ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setTitle(R.string.app_name);
        pd.setMessage("Wait while loading ..!!");
        pd.setCancelable(false);
        pd.show();
        try {
            HashMap<String, RequestBody> params = new HashMap<>();
            // Each text field becomes a text/plain part under its key; null values are sent as
            // empty strings.
            params.put("userId", toRequestBody(user_id));
            params.put("farmerId", toRequestBody(farmerId));
            params.put("plotId", toRequestBody(plotId));
            params.put("stageId", toRequestBody(strStageId));
            params.put("plotStatus", toRequestBody(etPlotStatus.getText().toString().trim()));
            params.put("remark", toRequestBody(etRemark.getText().toString().trim()));
            // The visit date is the device's current date, written as two-digit day, two-digit
            // month and four-digit year, separated by dashes.
            params.put("visitDate", toRequestBody(DateTimeUtils.getCurrentDate("dd-MM-yyyy")));

            // Each treated picture is wrapped in a one-element array to match the array parameters
            // of the API method.
            MultipartBody.Part[] treatedImage1 = {ClassGlobal.getMultipartBodyFromImgPath(ActHome.observationAttachmentPathsec.getObservationalImage1(), "observationalImage1")};
            MultipartBody.Part[] treatedImage2 = {ClassGlobal.getMultipartBodyFromImgPath(ActHome.observationAttachmentPathsec.getObservationalImage2(), "observationalImage2")};
            MultipartBody.Part[] treatedImage3 = {ClassGlobal.getMultipartBodyFromImgPath(ActHome.observationAttachmentPathsec.getObservationalImage3(), "observationalImage3")};
            MultipartBody.Part[] treatedImage4 = {ClassGlobal.getMultipartBodyFromImgPath(ActHome.observationAttachmentPathsec.getObservationalImage4(), "observationalImage4")};
            MultipartBody.Part farmerImage = ClassGlobal.getMultipartBodyFromImgPath(ActHome.observationAttachmentPathsec.getFarmerImage(), "farmerImage");

            // The last two arguments of the API method are passed as null.
            MyRetrofit.getRetrofitAPI().submitObservationsDetails(params, treatedImage1, treatedImage2, treatedImage3, treatedImage4,
                    farmerImage, null, null).enqueue(new Callback<BaseRetroResponse<String>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                    pd.dismiss();
                    try {
                        // On success the paths are cleared so the next visit starts empty, and the
                        // flag stays false because the screen is popped.
                        if (response.body() != null && response.body().getStatus()) {
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                            clearAttachments();
                            ClassGlobal.hideKeyboard(getActivity());
                            getActivity().getSupportFragmentManager().popBackStack();
                        } else {
                            // Re-enables submit so the user can retry with the form as it stands.
                            isButtonClickable = true;
                            Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        isButtonClickable = true;
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                    pd.dismiss();
                    isButtonClickable = true;
                    Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            // Reached when building the parts or queueing the call throws; the dialog and the flag
            // are reset here as well.
            pd.dismiss();
            isButtonClickable = true;
            e.printStackTrace();
            Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_SHORT).show();
        }
    }

    RequestBody toRequestBody(String value) {
        // Wraps a form value as a text/plain body; null becomes an empty body, so a missing value
        // is still sent.
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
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
