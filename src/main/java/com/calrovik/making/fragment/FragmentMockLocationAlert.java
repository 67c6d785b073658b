package com.calrovik.making.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.calrovik.databinding.XmlMockLocationAlertBinding;
import com.calrovik.utils.Constants;
import com.calrovik.utils.SharedPref;

/**
 * Warning shown by ActHome when a location fix comes from a mock provider, or when developer
 * options are switched on. Settings opens the developer options so mock locations can be turned
 * off; Continue records "is_mock_loc_alert_shown" in SharedPref, which stops ActHome's mock-fix
 * receiver from showing the warning again, and closes the dialog. Back closes it without recording
 * anything, so the next mock fix warns again.
 */
public class FragmentMockLocationAlert extends DialogFragment {

    XmlMockLocationAlertBinding xmlMockLocationAlertBinding;

    public FragmentMockLocationAlert() {
    }

    /**
     * Shows the warning unless one is already on screen, since ActHome may call this for every
     * mock fix it receives; the dialog is added at once, so a second call right after the first
     * finds it. A call that arrives while ActHome is stopped (its state saved) shows nothing, as a
     * fragment transaction is no longer allowed then. The bundle is optional;
     * ActHome passes null.
     */
    public static void showAsDialog(FragmentManager fragmentManager, Bundle bundle) {
        if (fragmentManager.isStateSaved()
                || fragmentManager.findFragmentByTag("FragmentMockLocationAlert") != null) {
            return;
        }
        FragmentMockLocationAlert dialog = new FragmentMockLocationAlert();
        dialog.setArguments(bundle);
        dialog.showNow(fragmentManager, "FragmentMockLocationAlert");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        xmlMockLocationAlertBinding = XmlMockLocationAlertBinding.inflate(inflater, container, false);
        return xmlMockLocationAlertBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        xmlMockLocationAlertBinding.btnSettings.setOnClickListener(v -> {
            // The dialog stays open, so the user still has to confirm with Continue on return.
            try {
                startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "Unable to open developer options", Toast.LENGTH_SHORT).show();
            }
        });

        xmlMockLocationAlertBinding.tvContinue.setOnClickListener(v -> {
            SharedPref.getInstance(requireActivity()).saveBoolean(Constants.IS_MOCK_LOC_ALERT_SHOWN, true);
            dismiss();
        });
    }

    @Override
    public void onDestroyView() {
        xmlMockLocationAlertBinding = null;
        super.onDestroyView();
    }
}
