/*
 * Binds a list of complaint chat entries to a RecyclerView, inflating one row layout per entry
 * that holds both a sent bubble and a received bubble. onBindViewHolder reads each entry's flag,
 * shows one of the four bubble layouts and hides the other three. It then fills the chosen
 * bubble's time, date and message text. The list is held by reference, so changes the caller makes
 * through it, or through getList, appear once the adapter is notified.
 */
package com.calrovik.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.R;
import com.calrovik.making.fragment.FragmentComplaintChat;
import com.calrovik.model.ModelComplaintChatDetails;
import com.calrovik.utils.ClassConnectionDetector;

import java.util.List;

public class AdapterComplaintChats extends RecyclerView.Adapter<AdapterComplaintChats.MyViewHolder> {

    private final Activity context;
    /**
     * Held by reference, not copied; getList returns this same instance, and a null list gives a
     * count of zero.
     */
    private final List<ModelComplaintChatDetails> list;
    private final ClassConnectionDetector cd;

    public AdapterComplaintChats(Activity context, List<ModelComplaintChatDetails> list, ClassConnectionDetector cd, FragmentComplaintChat fragmentComplaintChat) {
        this.context = context;
        this.list = list;
        this.cd = cd;
    }

    /**
     * Holds every view the row layout can show, looked up once here so that binding only sets text
     * and visibility.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvSentMessage, tvSentTime, tvSentOnlyMessage,
                tvSentOnlyTime, tvSentDate, tvSentOnlyDate, tvReceiveOnlyMessage,
                tvReceiveOnlyDate, tvReceiveOnlyTime, tvReceiveMessage, tvReceiveDate, tvReceiveTime;
        private final LinearLayout llSentWithImage, llSentWithoutImage, llPatientReceiveWithoutImage, llReceiveWithImage, llPatientPayAmount;
        private final ImageView ivSentCheckStatusWithImage, ivSentCheckStatusWithoutImage;
        private final EditText etChatAmountMessage;

        public MyViewHolder(View view) {
            super(view);
            tvSentMessage = view.findViewById(R.id.tvSentMessage);
            tvSentTime = view.findViewById(R.id.tvSentTime);

            tvSentOnlyMessage = view.findViewById(R.id.tvSentOnlyMessage);
            tvSentOnlyTime = view.findViewById(R.id.tvSentOnlyTime);

            tvSentDate = view.findViewById(R.id.tvSentDate);
            tvSentOnlyDate = view.findViewById(R.id.tvSentOnlyDate);

            tvReceiveOnlyMessage = view.findViewById(R.id.tvReceiveOnlyMessage);
            tvReceiveOnlyDate = view.findViewById(R.id.tvReceiveOnlyDate);
            tvReceiveOnlyTime = view.findViewById(R.id.tvReceiveOnlyTime);

            llSentWithImage = view.findViewById(R.id.llSentWithImage);
            llSentWithoutImage = view.findViewById(R.id.llSentWithoutImage);

            ivSentCheckStatusWithImage = view.findViewById(R.id.ivSentCheckStatusWithImage);
            ivSentCheckStatusWithoutImage = view.findViewById(R.id.ivSentCheckStatusWithoutImage);
            llPatientReceiveWithoutImage = view.findViewById(R.id.llPatientReceiveWithoutImage);
            llPatientPayAmount = view.findViewById(R.id.llPatientPayAmount);
            etChatAmountMessage = view.findViewById(R.id.etChatAmountMessage);
            tvReceiveMessage = view.findViewById(R.id.tvReceiveMessage);
            tvReceiveDate = view.findViewById(R.id.tvReceiveDate);
            tvReceiveTime = view.findViewById(R.id.tvReceiveTime);
            llReceiveWithImage = view.findViewById(R.id.llReceiveWithImage);
        }
    }

    /**
     * Every view type inflates the same row layout, so the type value only affects which holders
     * may be reused.
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_complaint_chat_screen, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder recyclerViewHolder, final int position) {
        // Any exception while binding, such as a position past the end of the list, is printed,
        // and the row keeps what it showed before.
        try {
            // An entry counts as sent only when its flag equals "FROM". Null, empty or any other
            // value falls to the received branch.
            if (list.get(position).getFld_complaint() != null &&
                    !list.get(position).getFld_complaint().isEmpty() &&
                    list.get(position).getFld_complaint().equals("FROM")) {
                // Each branch sets all four layouts, so none keeps a visibility left over from an
                // earlier bind of this holder.
                recyclerViewHolder.llSentWithImage.setVisibility(View.VISIBLE);
                recyclerViewHolder.llPatientReceiveWithoutImage.setVisibility(View.GONE);
                recyclerViewHolder.llSentWithoutImage.setVisibility(View.GONE);
                recyclerViewHolder.llReceiveWithImage.setVisibility(View.GONE);
                recyclerViewHolder.tvSentTime.setText(list.get(position).getFld_complaint_time());
                recyclerViewHolder.tvSentDate.setText(list.get(position).getFld_complaint_date());
                recyclerViewHolder.tvSentMessage.setText(list.get(position).getFld_complaint_details());
            } else {
                recyclerViewHolder.llReceiveWithImage.setVisibility(View.VISIBLE);
                recyclerViewHolder.llSentWithoutImage.setVisibility(View.GONE);
                recyclerViewHolder.llSentWithImage.setVisibility(View.GONE);
                recyclerViewHolder.llPatientReceiveWithoutImage.setVisibility(View.GONE);
                recyclerViewHolder.tvReceiveTime.setText(list.get(position).getFld_complaint_time());
                recyclerViewHolder.tvReceiveDate.setText(list.get(position).getFld_complaint_date());
                recyclerViewHolder.tvReceiveMessage.setText(list.get(position).getFld_complaint_details());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return (list != null) ? list.size() : 0;
    }

    public List<ModelComplaintChatDetails> getList() {
        return list;
    }

    /**
     * Ids are the row positions, so an item's id changes when entries are inserted or removed
     * above it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position makes each row its own view type, so a holder created for position 3
     * is only recycled back into position 3, and onCreateViewHolder runs once for each distinct
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
