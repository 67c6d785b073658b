/*
 * Lists pending in-punch entries with the employee name, the mobile number and a fixed "Pending"
 * status, all drawn from filteredList, which filter() can swap out. Tapping a mobile number turns
 * its text into an underlined blue link, and tapping that link places a phone call. The call path
 * asks for CALL_PHONE if it is missing, offers a SIM chooser when more than one subscription is
 * active, and sends the number through ACTION_CALL pinned to a chosen phone account.
 */
package com.calrovik.adapters;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.R;
import com.calrovik.model.InpunchPendingModel;
import com.calrovik.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

public class InpunchPendingAdapter extends RecyclerView.Adapter<InpunchPendingAdapter.MyViewHolder> {
    Context context;
    private ArrayList<InpunchPendingModel> originalList;
    private ArrayList<InpunchPendingModel> filteredList;


    private ArrayList<InpunchPendingModel> list;

    public InpunchPendingAdapter(Context context, ArrayList<InpunchPendingModel> list) {
        this.context = context;
        // The rows come from a copy of the given list, so adding to or removing from the caller's
        // list later does not change what is shown.
        this.filteredList = new ArrayList<>(list);
    }

    public void filter(ArrayList<InpunchPendingModel> newFilteredList) {

        // Shows the given list itself rather than a copy, and redraws every row.
        this.filteredList = newFilteredList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listfor_inpunch, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        InpunchPendingModel inpunchPendingModel = filteredList.get(position);
        holder.tvEmpName.setText(inpunchPendingModel.getFldAdmName());
        holder.tvMonbileNo.setText(inpunchPendingModel.getFldMobileNo());
        // The status label is the literal "Pending" for every row, whatever the model holds.
        holder.tvStatus.setText("Pending");

        // The first tap only builds the link. The call itself starts from a tap on that link,
        // which the ClickableSpan below handles.
        holder.tvMonbileNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context != null) {
                    String mobilenumber = inpunchPendingModel.getFldMobileNo();

                    SpannableString clickableNumber = new SpannableString(mobilenumber);
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            // Without CALL_PHONE, the code only requests the permission with
                            // request code 200 and places no call, so the user taps the link again
                            // after granting it. The context must be an Activity for this cast.
                            int callPermissionGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
                            if (callPermissionGranted != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, 200);
                            } else {
                                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                                // With a null list, or with zero or one active subscription, the
                                // call goes to account index 0.
                                List<SubscriptionInfo> subscriptionInfoList = SubscriptionManager.from(context).getActiveSubscriptionInfoList();
                                if (subscriptionInfoList != null && subscriptionInfoList.size() > 1) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    builder.setTitle("Choose SIM");

                                    // Dialog entries follow the order of the subscription list, so
                                    // the tapped index i selects the matching SubscriptionInfo.
                                    CharSequence[] sims = new CharSequence[subscriptionInfoList.size()];
                                    for (int i = 0; i < subscriptionInfoList.size(); i++) {
                                        sims[i] = subscriptionInfoList.get(i).getDisplayName();
                                    }

                                    builder.setItems(sims, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // The chosen subscription is matched to its entry in
                                            // getCallCapablePhoneAccounts(). Where that is not
                                            // possible, the SIM slot index is used as the index.
                                            SubscriptionInfo chosen = subscriptionInfoList.get(i);
                                            makeCallWithSim(Utilities.accountIndexFor(context, chosen.getSubscriptionId(), chosen.getSimSlotIndex()));
                                        }
                                    });

                                    builder.show();
                                } else {
                                    makeCallWithSim(0); // Default to first SIM if only one is available
                                }
                            }
                        }

                        // Builds an ACTION_CALL intent for the number and pins it to the
                        // call-capable phone account at the given index. If TelecomManager is
                        // unavailable or the index is not below the number of accounts, no
                        // activity starts and nothing is shown. A SecurityException is printed and
                        // swallowed.
                        private void makeCallWithSim(int simSlotIndex) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + mobilenumber));

                                TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                                if (telecomManager != null) {
                                    List<PhoneAccountHandle> phoneAccounts = telecomManager.getCallCapablePhoneAccounts();
                                    if (phoneAccounts.size() > simSlotIndex) {
                                        Bundle extras = new Bundle();
                                        extras.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, phoneAccounts.get(simSlotIndex));
                                        intent.putExtras(extras);

                                        context.startActivity(intent);
                                    }
                                }
                            } catch (SecurityException e) {
                                e.printStackTrace();
                            }
                        }

                        // Styles the link text; the framework calls this whenever the span is
                        // drawn.
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(true); // Enable underline
                            ds.setColor(ContextCompat.getColor(context, android.R.color.holo_blue_dark)); // Blue color
                        }


                    };
                    // The span covers the whole number, from index 0 to its length, so a tap on
                    // any part of it counts.
                    clickableNumber.setSpan(clickableSpan, 0, mobilenumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.tvMonbileNo.setText(clickableNumber);
                    // LinkMovementMethod routes taps on the text to the span's onClick; without it
                    // the link would not respond.
                    holder.tvMonbileNo.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows filteredList, so it changes after filter().
        return filteredList.size();
    }


    /**
     * Holds one row's three text views; tvMonbileNo serves both as display and as tap target.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvEmpName;
        TextView tvMonbileNo;
        TextView tvStatus;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvEmpName = itemView.findViewById(R.id.tvEmpName);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvMonbileNo = itemView.findViewById(R.id.tvMonbileNo);

        }
    }

}
