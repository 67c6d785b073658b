package com.calrovik.making.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.databinding.XmlEnquiryBinding;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.ProductDetails;

/**
 * Product enquiry (lead) form: name, mobile number, e-mail, address and a remark. It is open to
 * logged-out users too (drawer row) and is also reached from a product's details with the product
 * under "productDetails", which then names the product in the enquiry. No server endpoint takes an
 * enquiry, so Submit hands the enquiry to the user's e-mail app, addressed to the organisation
 * e-mail that App and ActHome store as "organizationEmail" in prefs "CalroVik".
 */
public class FragmentEnquiry extends Fragment {

    View rootview;
    ImageView ivFragmentHeader;
    TextView tvHeaderText;
    XmlEnquiryBinding xmlEnquiryBinding;
    /**
     * The product the enquiry is about; null when opened from the drawer.
     */
    ProductDetails productDetails;
    String strOrganizationEmail = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        xmlEnquiryBinding = XmlEnquiryBinding.inflate(inflater, container, false);
        rootview = xmlEnquiryBinding.getRoot();
        ClassGlobal.getAppInfo(getActivity());
        init();
        return rootview;
    }

    private void init() {
        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Enquiry");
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

        if (getArguments() != null) {
            productDetails = (ProductDetails) getArguments().getSerializable("productDetails");
        }
        if (productDetails != null && productDetails.getFld_product_name() != null) {
            xmlEnquiryBinding.etRemark.setText("Enquiry for " + productDetails.getFld_product_name());
        }

        strOrganizationEmail = requireActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE)
                .getString("organizationEmail", "");

        xmlEnquiryBinding.btnSubmit.setOnClickListener(v -> {
            ClassGlobal.hideKeyboard(getActivity());
            if (checkValidations()) {
                sendEnquiry();
            }
        });
    }

    /**
     * Name and a mobile number of at least 10 characters are required; an e-mail, when given, must
     * look like one. Only the first failure is reported.
     */
    private boolean checkValidations() {
        String strName = xmlEnquiryBinding.etName.getText().toString().trim();
        String strMobileNo = xmlEnquiryBinding.etMobileNo.getText().toString().trim();
        String strEmail = xmlEnquiryBinding.etEmail.getText().toString().trim();
        if (strName.isEmpty()) {
            Toast.makeText(getActivity(), "Please Enter Name", Toast.LENGTH_SHORT).show();
            xmlEnquiryBinding.etName.requestFocus();
            return false;
        } else if (strMobileNo.length() < 10) {
            Toast.makeText(getActivity(), "Please Enter Valid Mobile No.", Toast.LENGTH_SHORT).show();
            xmlEnquiryBinding.etMobileNo.requestFocus();
            return false;
        } else if (!strEmail.isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(strEmail).matches()) {
            Toast.makeText(getActivity(), "Please Enter Valid Email Id", Toast.LENGTH_SHORT).show();
            xmlEnquiryBinding.etEmail.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Opens the e-mail app with the enquiry filled in. Without a stored organisation address the
     * user types the recipient in the e-mail app.
     */
    private void sendEnquiry() {
        String strSubject = productDetails != null && productDetails.getFld_product_name() != null
                ? "Product Enquiry - " + productDetails.getFld_product_name()
                : "Enquiry";
        StringBuilder strBody = new StringBuilder();
        strBody.append("Name: ").append(xmlEnquiryBinding.etName.getText().toString().trim()).append("\n");
        strBody.append("Mobile No: ").append(xmlEnquiryBinding.etMobileNo.getText().toString().trim()).append("\n");
        strBody.append("Email: ").append(xmlEnquiryBinding.etEmail.getText().toString().trim()).append("\n");
        strBody.append("Address: ").append(xmlEnquiryBinding.etAddress.getText().toString().trim()).append("\n");
        if (productDetails != null && productDetails.getFld_product_name() != null) {
            strBody.append("Product: ").append(productDetails.getFld_product_name()).append("\n");
        }
        strBody.append("Remark: ").append(xmlEnquiryBinding.etRemark.getText().toString().trim());

        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", strOrganizationEmail, null));
        if (!strOrganizationEmail.isEmpty()) {
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{strOrganizationEmail});
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, strSubject);
        intent.putExtra(Intent.EXTRA_TEXT, strBody.toString());
        try {
            startActivity(Intent.createChooser(intent, "Send Enquiry"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "No e-mail app found to send the enquiry", Toast.LENGTH_SHORT).show();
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
}
