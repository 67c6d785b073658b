/*
 * Shows a dialog that asks for a closing out-punch for an earlier day's open activity, which
 * arrives as a serialized daily transaction in the arguments. onViewCreated reads the stored user
 * id and the transaction, and dismisses the dialog when no transaction is passed. init then fills
 * the last activity time, the date and the opening kilometre from that transaction. A time picked
 * through the DateTimeUtils callback is checked against the transaction's in-punch time in
 * setTime, which also stores outPunchTime. On submit, validate checks the time and kilometre
 * fields, then submitOutPunch saves the date and opens ActHome with the out-punch details as
 * extras.
 */
package com.calrovik.making.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.ModelDailyTrans2;
import com.calrovik.utils.DateTimeUtils;
import com.calrovik.utils.SharedPreferencesGlobal;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Date;

/**
 * Implements DateTimeUtils.SetDateTime so the time picker opened from etTime reports its result
 * back through setTime.
 */
public class FragmentLastOutPunchDialog extends DialogFragment implements DateTimeUtils.SetDateTime {

    ImageView ivCancel;
    EditText etRemark, etLastTime, etDate, etTime, etOpeningKm, etClosingKm;
    Button btnSubmit;
    DateTimeUtils dateTimeUtils;
    ModelDailyTrans2 dailyTransaction;
    /**
     * Set by isOutPunchAfterInPunch each time a time is picked, and sent to ActHome as
     * lastOutPunchTime; it stays null until a time is chosen.
     */
    Date outPunchTime;
    TextInputLayout textInputLayoutOpeningKm, textInputLayoutClosingKm;

    String userId;

    public FragmentLastOutPunchDialog() {
    }

    /**
     * The bundle needs a ModelDailyTrans2 under "dailyTransaction", or the dialog closes itself in
     * onViewCreated.
     */
    public static void showAsDialog(FragmentManager childFragmentManager, Bundle bundle) {
        FragmentLastOutPunchDialog dialog = new FragmentLastOutPunchDialog();
        dialog.setArguments(bundle);
        dialog.show(childFragmentManager, "FragmentLastOutPunchDialog");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.xml_last_out_punch, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            SharedPreferences prefs = getActivity().getSharedPreferences(
                    "CalroVik", Context.MODE_PRIVATE);
            userId = prefs.getString("user_id", "");
        }
        if (getArguments() != null) {
            dailyTransaction = (ModelDailyTrans2) getArguments().getSerializable("dailyTransaction");
        }
        // Without a transaction, init would fail on its first dailyTransaction access, so the
        // dialog is dismissed and setup stops here.
        if (getDialog() != null && dailyTransaction == null) {
            getDialog().dismiss();
            return;
        }
        init(view);
    }

    private void init(View view) {

        etDate = view.findViewById(R.id.etDate);
        etTime = view.findViewById(R.id.etTime);
        ivCancel = view.findViewById(R.id.ivCancel);
        etRemark = view.findViewById(R.id.etPunchRemark);
        etLastTime = view.findViewById(R.id.etLastTime);
        btnSubmit = view.findViewById(R.id.btnSubmit);

        textInputLayoutOpeningKm = view.findViewById(R.id.textInputLayoutOpeningKm);
        etOpeningKm = view.findViewById(R.id.etOpeningKm);

        textInputLayoutClosingKm = view.findViewById(R.id.textInputLayoutClosingKm);
        etClosingKm = view.findViewById(R.id.etClosingKm);

        // Passing this as the callback routes the chosen time back into setTime; setDate is left
        // empty because only the time picker is wired.
        dateTimeUtils = new DateTimeUtils(getActivity(), getContext(), this);
        etTime.setOnClickListener(v -> {
            DateTimeUtils.getTime("hh:mm a");
        });

        String date = dailyTransaction.getFldTime().toString();
        // Drop the seconds part from the last activity time
        String tim = date.replaceAll("(?<=\\d):\\d{2}(?=\\s)", "");
        System.out.println(tim);

        etLastTime.setText(tim);

        // A non-empty opening reading other than "0" is shown read-only, with the closing field
        // beside it for validate to check. A reading of exactly "0" hides both fields, and a null
        // or empty reading leaves them as the layout defines.
        if (dailyTransaction.getFldStartingKm() != null && !dailyTransaction.getFldStartingKm().equals("") && !dailyTransaction.getFldStartingKm().equals("0")) {
            textInputLayoutOpeningKm.setVisibility(View.VISIBLE);
            textInputLayoutClosingKm.setVisibility(View.VISIBLE);

            etOpeningKm.setText(dailyTransaction.getFldStartingKm());
            etOpeningKm.setFocusable(false);

        } else if (dailyTransaction.getFldStartingKm() != null && dailyTransaction.getFldStartingKm().equals("0")) {
            textInputLayoutOpeningKm.setVisibility(View.GONE);
            textInputLayoutClosingKm.setVisibility(View.GONE);
        }

        btnSubmit.setOnClickListener(v -> {
            if (validate()) {
                submitOutPunch();
            }
        });


        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // The stored date comes in as yyyy-MM-dd and is shown as dd-MM-yyyy; submitOutPunch passes
        // this displayed form on as lastDate.
        Date date1 = DateTimeUtils.getDateFromString("yyyy-MM-dd", dailyTransaction.getFldDate());
        if (date1 != null) {
            etDate.setText(DateTimeUtils.getFormattedDate(date1, "dd-MM-yyyy"));
        }

    }

    private void submitOutPunch() {
        // Saves the displayed dd-MM-yyyy date before leaving for ActHome.
        SharedPreferencesGlobal.getInstance(getActivity()).setLastDate(etDate.getText().toString());
        final String strClosingKm = etClosingKm.getText().toString();

        Intent intent = new Intent(getActivity(), ActHome.class);
        // The extras carry the time stored by setTime, the trimmed remark, the closing kilometre
        // text (empty when the field is hidden) and the displayed date.
        intent.putExtra("lastOutPunchTime", outPunchTime);
        intent.putExtra("isForceOutPunch", true);
        intent.putExtra("strPunchRemark", etRemark.getText().toString().trim());
        intent.putExtra("strInOutKm", strClosingKm);
        intent.putExtra("lastDate", etDate.getText().toString());
        startActivity(intent);
    }

    /**
     * The checks run in order and stop at the first failure: time, then opening and closing
     * kilometres when their layouts are visible, then closing not below opening.
     */
    private boolean validate() {
        final String strOpeningkm = etOpeningKm.getText().toString();

        double closevalue = 0;
        double opningvalue = 0;

        // Both numbers are parsed only when a closing value is typed. Closing is parsed first, so
        // if the opening text then fails to parse, closevalue keeps its number and opningvalue
        // stays 0. With hidden fields both stay 0 and the last check passes.
        try {
            if (!etClosingKm.getText().toString().trim().equals("")) {
                closevalue = Double.parseDouble(etClosingKm.getText().toString().trim());
                opningvalue = Double.parseDouble(strOpeningkm);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (etTime.getText().toString().trim().isEmpty()) {
            showError(etTime, "Please select Time");
            etTime.requestFocus();
            return false;
        } else if (textInputLayoutOpeningKm.getVisibility() == View.VISIBLE && etOpeningKm.getText().toString().trim().length() == 0) {
            ClassGlobal.showErrorDialog(getActivity(), "Please Enter Kilometer Manually..!", null);
            etOpeningKm.requestFocus();
            return false;
        } else if (textInputLayoutClosingKm.getVisibility() == View.VISIBLE && etClosingKm.getText().toString().trim().length() == 0) {
            ClassGlobal.showErrorDialog(getActivity(), "Please Enter Closing Km..!", null);
            etClosingKm.requestFocus();
            return false;
        } else if (opningvalue > closevalue) {
            ClassGlobal.showErrorDialog(getActivity(), "Closing KM cannot be less than opening KM..!", null);
            etClosingKm.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Tapping outside or pressing back cannot close the dialog, so only ivCancel dismisses it;
        // the width matches the screen and the height wraps the content.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Expects the EditText to sit two parents below its TextInputLayout, and puts the error on
     * that layout.
     */
    private void showError(EditText view, String msg) {
        TextInputLayout textInputLayout = (TextInputLayout) view.getParent().getParent();
        if (textInputLayout != null) {
            textInputLayout.setError(msg);
            textInputLayout.setErrorEnabled(true);
        }
    }

    private void removeError(EditText view) {
        TextInputLayout textInputLayout = (TextInputLayout) view.getParent().getParent();
        if (textInputLayout != null) {
            textInputLayout.setError(null);
            textInputLayout.setErrorEnabled(false);
        }
    }

    @Override
    public void setDate(String date) {

    }

    @Override
    public void setTime(String time) {
        // Any earlier "Please select Time" error clears once a new time arrives.
        removeError(etTime);
        if (!isOutPunchAfterInPunch(time)) {
            Toast.makeText(getContext(), "Out-Punch time can not be less than last Activity time", Toast.LENGTH_SHORT).show();
            // The single space still counts as no time in validate, because validate trims before
            // checking.
            etTime.setText(" ");
        } else {
            etTime.setText(time);
        }
    }

    /**
     * Builds the full out-punch instant from the transaction's date plus the picked "hh:mm a"
     * time, and requires it to be strictly after the in-punch time. For example, an in-punch at
     * 09:30 AM and a pick of 09:30 AM gives false. A null time or a missing in-punch time passes.
     */
    private boolean isOutPunchAfterInPunch(String strTime) {
        if (strTime != null) {
            String strDate = dailyTransaction.getFldDate() + " " + strTime;
            outPunchTime = DateTimeUtils.getDateFromString("yyyy-MM-dd hh:mm a", strDate);
            Date inPunchTime = dailyTransaction.getInPunchTime();
            if (inPunchTime != null) {
                return outPunchTime.after(inPunchTime);
            }
        }
        return true;
    }

    @Override
    public void onResume() {
        // Paired with the ClassGlobal call in onPause.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }
}
