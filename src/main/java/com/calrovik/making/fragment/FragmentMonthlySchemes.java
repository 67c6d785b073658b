/*
 * Lists monthly schemes from a server and lets the user pick a scheme period to reload them.
 * onCreateView inflates the layout and calls inIt. inIt wires the three spinners and, when a
 * connection is reported, starts two Retrofit calls at once: one fills the scheme spinner with
 * periods, the other loads schemes with empty from and to dates. Choosing an item in the scheme
 * spinner reruns getSchemes with that item's from and to dates, and each successful schemes
 * response rebuilds the RecyclerView adapter. The adapter calls back into imageOnclickShare to
 * share a scheme image, and the header image toggles the left drawer held statically by ActHome.
 */
package com.calrovik.making.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.R;
import com.calrovik.making.adapter.MonthlySchemeAdapter;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.SchemeMonthly;
import com.calrovik.model.SchemeSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentMonthlySchemes extends Fragment implements MonthlySchemeAdapter.SchemeListener {

    ImageView imgSearch, ivFragmentHeader;
    TextView tvHeaderText;
    RecyclerView recyclerView;
    MonthlySchemeAdapter schemeAdapter;
    Spinner spYear, spMonth, spScheme;
    /**
     * Year labels as strings, filled only by yearCalculations and backing yearsArrayAdapter.
     */
    ArrayList<String> yearsArraylist = new ArrayList<>();
    ArrayList<SchemeMonthly> schemeArrayList = new ArrayList<>();
    /**
     * Kept in step with the year spinner by its listener and holds the spinner's current label
     * text.
     */
    String strSelectedYear;
    ArrayAdapter<SchemeSpinner> schemeSpinnerArrayAdapter;
    ArrayAdapter<String> yearsArrayAdapter;
    ArrayList<String> monthsArray = new ArrayList<>();
    ArrayAdapter<String> monthsArrayAdapter;
    /**
     * monthPosition is a 0-based month index, from Calendar.MONTH or the month spinner;
     * defaultSelectedYearPos is the index of the current year inside yearsArraylist.
     */
    int monthPosition, defaultSelectedYearPos;

    View mRootview;
    /**
     * Checked once in inIt; when it reports no connection, neither request is made and the list
     * and scheme spinner stay empty.
     */
    com.calrovik.utils.ClassConnectionDetector connectionDetector;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootview = inflater.inflate(R.layout.xml_monthly_schemes, container, false);
        com.calrovik.ClassGlobal.getAppInfo(getActivity());
        connectionDetector = new com.calrovik.utils.ClassConnectionDetector(getActivity());
        // inIt looks views up in mRootview, so it must run after the inflate above.
        inIt();


        ivFragmentHeader = mRootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = mRootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Monthly Scheme");
        // Closes the left drawer when it is open and opens it otherwise, using the static drawer
        // field on ActHome.
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (com.calrovik.making.activity.ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    com.calrovik.making.activity.ActHome.drawer.closeDrawer(Gravity.LEFT);

                } else {
                    com.calrovik.making.activity.ActHome.drawer.openDrawer(Gravity.LEFT);
                }

            }

        });
        return mRootview;
    }


    private void inIt() {
        recyclerView = mRootview.findViewById(R.id.recyclerView);
        spYear = mRootview.findViewById(R.id.spYear);
        spMonth = mRootview.findViewById(R.id.spMonth);
        spScheme = mRootview.findViewById(R.id.spScheme);

        spYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the selection as text; the adapter holds strings, so toString returns the
                // label itself.
                strSelectedYear = spYear.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The position equals the month index because monthsArray is built in calendar
                // order from 0 to 11.
                monthPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spScheme.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner's items are the SchemeSpinner objects set in getSchemesDates, so the
                // cast matches that adapter; each selection sends a new schemes request behind its
                // own blocking dialog.
                SchemeSpinner schemeSpinner = (SchemeSpinner) spScheme.getSelectedItem();
                getSchemes(schemeSpinner.getFldFromDate(), schemeSpinner.getFldToDate());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        if (connectionDetector.isConnectingToInternet()) {
            // Both calls are asynchronous and each shows its own non-cancelable progress dialog,
            // so two dialogs can be on screen until both responses arrive.
            getSchemesDates();
            // The first load passes empty from and to dates, before any period has been chosen in
            // the scheme spinner.
            getSchemes("", "");
        }

    }

    /**
     * Fills the month spinner with the twelve month names and preselects the current month.
     * Calendar.MONTH is 0-based, so a current month of March gives monthPosition 2, which is the
     * index of "March" in monthsArray.
     */
    private void monthCalculations() {
        int[] schemeMonths = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
        Calendar currentCal = Calendar.getInstance();
        monthPosition = currentCal.get(Calendar.MONTH);

        for (int i = 0; i < 12; i++) {
            Calendar cal = Calendar.getInstance();
            // "MMMM" yields the full month name in the default locale, so the labels follow the
            // device language.
            SimpleDateFormat month_date = new SimpleDateFormat("MMMM"); // date as string
            // Only the month field is changed; the other fields of cal keep the current date's
            // values.
            cal.set(Calendar.MONTH, schemeMonths[i]); //set month to i-th
            String month_name = month_date.format(cal.getTime());
            monthsArray.add(month_name);

        }

        // Both the closed spinner and its drop-down rows use the spinner_dropdown layout.
        monthsArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown, monthsArray);
        monthsArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        spMonth.setAdapter(monthsArrayAdapter);
        // Applied after setAdapter so the index refers to the filled list.
        spMonth.setSelection(monthPosition);
    }

    /**
     * Lists every year from 2018 through the current year and preselects the current one, which is
     * the last entry because the loop stops at currentYear; a current year of 2018 plus k gives k
     * + 1 labels and default position k.
     */
    private void yearCalculations() {
         /*for year*/
        Calendar currentCal = Calendar.getInstance();
        int currentYear = currentCal.get(Calendar.YEAR);
        for (int i = 2018; i <= currentYear; i++) {
            yearsArraylist.add(Integer.toString(i));
        }

        // Finds the current year's index by matching its string form; the years are distinct, so
        // at most one entry matches.
        for (int i = 0; i < yearsArraylist.size(); i++) {
            String strYear = yearsArraylist.get(i);
            if (strYear.equals(String.valueOf(currentYear))) {
                defaultSelectedYearPos = i;
            }
        }

        yearsArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown, yearsArraylist);
        yearsArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        spYear.setAdapter(yearsArrayAdapter);
        spYear.setSelection(defaultSelectedYearPos);

        // Reads the label directly because the year listener may not have run yet after
        // setSelection.
        strSelectedYear = spYear.getSelectedItem().toString();
    }

    /**
     * Loads the scheme periods into spScheme behind a blocking progress dialog.
     */
    private void getSchemesDates() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {

            // The call is enqueued, so the callbacks below run later, after this method has
            // returned.
            Call<BaseRetroResponse<ArrayList<SchemeSpinner>>> retroRequest = com.calrovik.utils.MyRetrofit.getRetrofitAPI().getSchemesDates();
            retroRequest.enqueue(new Callback<BaseRetroResponse<ArrayList<SchemeSpinner>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<SchemeSpinner>>> call, Response<BaseRetroResponse<ArrayList<SchemeSpinner>>> response) {
                    dialog.dismiss();
                    // The dialog is dismissed first, then the callback stops if the fragment has
                    // no Activity, since everything after needs that context.
                    if (getActivity() == null) {
                        return;
                    }
                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            ArrayList<SchemeSpinner> priceList = response.body().getResult();

                            // An empty list leaves the spinner's existing adapter untouched, so no
                            // new period becomes selectable.
                            if (priceList.size() > 0) {
                                // ArrayAdapter shows each item's toString in R.id.text1 of
                                // spinner_dropdown_item.
                                schemeSpinnerArrayAdapter = new ArrayAdapter<SchemeSpinner>(getActivity(),
                                        R.layout.spinner_dropdown_item,
                                        R.id.text1,
                                        priceList);
                                spScheme.setAdapter(schemeSpinnerArrayAdapter);
                            }
                        } else {

                            // Default text, replaced by the server's message when that message is
                            // non-null and non-empty.
                            String result = "Unable to get vehicle details";
                            if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                result = response.body().getMessage();
                            }
                            com.calrovik.ClassGlobal.showWarningDialog(getActivity(), result, null);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // Any exception while reading the body, such as a null result list, is
                        // shown in a warning dialog with its message.
                        com.calrovik.ClassGlobal.showWarningDialog(getActivity(), ex.getMessage(), null);
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<SchemeSpinner>>> call, Throwable t) {
                    dialog.dismiss();
                    if (getActivity() == null) {
                        return;
                    }
                    // Network and conversion failures go to ClassGlobal.showResponseError along
                    // with the Throwable.
                    com.calrovik.ClassGlobal.showResponseError(getActivity(), t, null);
                }
            });
        } catch (Exception ex) {
            // Catches failures while building or enqueuing the call; no callback will run then, so
            // the dialog must be dismissed here.
            dialog.dismiss();
            ex.printStackTrace();
            com.calrovik.ClassGlobal.showErrorDialog(getActivity(), ex.getMessage(), null);
        }
    }

    /**
     * Requests schemes for the period from fldFromDate to fldToDate and shows them in the
     * RecyclerView; it runs on the first load and from the scheme spinner listener.
     */
    public void getSchemes(String fldFromDate, String fldToDate) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            // Both dates are sent as they are under the keys fromDate and toDate, even when empty.
            Map<String, String> params = new HashMap<>();
            params.put("fromDate", fldFromDate);
            params.put("toDate", fldToDate);
            Call<BaseRetroResponse<ArrayList<SchemeMonthly>>> retroRequest = com.calrovik.utils.MyRetrofit.getRetrofitAPI().getMonthlySchemes(params);
            retroRequest.enqueue(new Callback<BaseRetroResponse<ArrayList<SchemeMonthly>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<SchemeMonthly>>> call, Response<BaseRetroResponse<ArrayList<SchemeMonthly>>> response) {
                    dialog.dismiss();
                    if (getActivity() == null) {
                        return;
                    }
                    try {
                        // The list is emptied before the status check, so after a false-status or
                        // empty response schemeArrayList is empty.
                        schemeArrayList.clear();
                        if (response.body() != null && response.body().getStatus()) {
                            // The field now refers to the list from the response rather than the
                            // cleared one; a null result makes the size check throw and ends in
                            // the catch below.
                            schemeArrayList = response.body().getResult();

                            if (schemeArrayList.size() > 0) {
                                // A new adapter and layout manager are made on each non-empty
                                // load, so the adapter holds the latest list and this fragment as
                                // its SchemeListener.
                                schemeAdapter = new MonthlySchemeAdapter(schemeArrayList, FragmentMonthlySchemes.this, getActivity());
                                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(schemeAdapter);
                                schemeAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(getActivity(), "No scheme found.!", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            // A false status or missing body gets the same toast as an empty
                            // result.
                            Toast.makeText(getActivity(), "No scheme found.!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        dialog.dismiss();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<SchemeMonthly>>> call, Throwable t) {
                    // Covers network errors and responses that could not be converted; only a
                    // generic error toast is shown.
                    dialog.dismiss();
                    if (getActivity() == null) {
                        return;
                    }
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            dialog.dismiss();
            ex.printStackTrace();
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called by MonthlySchemeAdapter with a scheme image. It saves the bitmap to the shared media
     * store and opens a share chooser with the image and a fixed text.
     */
    @Override
    public void imageOnclickShare(Bitmap bitmap) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "Hey view scheme from Anand Agro Care");
        // insertImage writes the bitmap to the device's image store and returns the new item's
        // content URI as a string, or null when it cannot be stored.
        String path = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, "", null);
        if (path == null) {
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
            return;
        }
        Uri myuri = Uri.parse(path);
        intent.putExtra(Intent.EXTRA_STREAM, myuri);
        intent.setType("image/*");
        startActivity(Intent.createChooser(intent, "Share image via..."));
    }

    //AppLifeCycle
    @Override
    public void onResume() {
        // ClassGlobal's resume hook runs before super.onResume, and its pause hook runs before
        // super.onPause below.
        com.calrovik.ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        com.calrovik.ClassGlobal.getOnPouseBackground();
        super.onPause();
    }
}
