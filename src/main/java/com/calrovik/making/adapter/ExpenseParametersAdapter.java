/*
 * Binds expense categories to editable rows and keeps each row's typed amount and chosen receipt
 * image in the shared ExpenseParameters list. Each bind first detaches the holder's old
 * TextWatcher, then fills the views, then attaches a new watcher tied to the current position.
 * Every edit stores the parsed amount and calls OnExpenseEventListener.onExpTextChange. Tapping
 * the image asks FragmentExpenseMasterBk to add media for that row, and the remove icon clears the
 * stored image path after confirmation. getList hands back the same list so the caller can read
 * the entered values.
 */
package com.calrovik.making.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.fragment.FragmentExpenseMasterBk;
import com.calrovik.model.ExpenseParameters;

import java.util.ArrayList;

public class ExpenseParametersAdapter extends RecyclerView.Adapter<ExpenseParametersAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<ExpenseParameters> list;
    private OnExpenseEventListener listener;
    /**
     * The amount shown, locked, in the row whose expense id is "1".
     */
    private double travelingAmt;

    public ExpenseParametersAdapter(Context context, ArrayList<ExpenseParameters> list, OnExpenseEventListener listener, double travelingAmt) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.travelingAmt = travelingAmt;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_expense_parameters_syn, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The old watcher must come off before setText below. Otherwise, filling a recycled row
        // would fire the watcher from the previous binding and write this row's text into that
        // other row's entry.
        if (holder.amountWatcher != null)
            holder.etExpenseAmount.removeTextChangedListener(holder.amountWatcher);
        ExpenseParameters ppBean = list.get(position);
        if (ppBean != null) {
            holder.tvExpenseName.setText(ppBean.getFldExpName());
            // String.valueOf turns a zero amount into "0.0", which is shown as an empty field,
            // while 250.5 is shown as "250.5".
            holder.etExpenseAmount.setText(String.valueOf(ppBean.getAmount()).equals("0.0") ? "" : String.valueOf(ppBean.getAmount()));
            // A row counts as active when it has a name, and the expense-id checks below run only
            // for active rows.
            boolean isActive = ppBean.getFldExpName() != null;
            boolean isFileSet = ppBean.getFldImageName() != null && !ppBean.getFldImageName().isEmpty();
            //hide image
            if (isActive && ppBean.getFldExpId().equals("2")) {
                holder.ivImage.setVisibility(View.GONE);
            }
            if (isFileSet) {
                // The image name is used as a file path and decoded again on every bind.
                Bitmap bitmap = BitmapFactory.decodeFile(list.get(position).getFldImageName());
                holder.ivImage.setImageBitmap(bitmap);
            } else
                holder.ivImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_add_image));

            // The remove icon is shown only while an image path is set.
            holder.ivRemoveImg.setVisibility(isFileSet ? View.VISIBLE : View.GONE);

            // For id "1", the field cannot take focus and shows travelingAmt, so 12.0 appears as
            // "12.0". The watcher is attached only afterwards, so this text is not stored as the
            // row's amount.
            if (isActive && ppBean.getFldExpId().equals("1")) {
                holder.etExpenseAmount.setFocusable(false);
                holder.etExpenseAmount.setCursorVisible(false);
                holder.etExpenseAmount.setText(String.valueOf(travelingAmt));
            }
            holder.ivImage.setOnClickListener(view -> {
                // The picker opens only once permissions pass. Request code ClassGlobal.EXPENSE_IMAGES and the row
                // position are passed on, and the context must be an Activity or the cast throws.
                if (ClassGlobal.checkPermissions(context))
                    FragmentExpenseMasterBk.addMedia(ClassGlobal.EXPENSE_IMAGES, (Activity) context, position);
            });
        }
        holder.amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text, or text that is not a number such as ".", counts as 0.
                double expAmt;
                try {
                    // The text is trimmed before parsing, so " 45 " stores 45.0. Text made only of
                    // spaces trims to an empty string and lands in the catch, which stores 0.
                    expAmt = s.toString().length() > 0 ? Double.parseDouble(holder.etExpenseAmount.getText().toString().trim()) : 0;
                } catch (NumberFormatException e) {
                    expAmt = 0;
                }
                // position is the value captured when this watcher was built during the bind.
                list.get(position).setAmount(expAmt);
                listener.onExpTextChange(position);
            }
        };
        holder.etExpenseAmount.addTextChangedListener(holder.amountWatcher);
        holder.ivRemoveImg.setOnClickListener(view -> {
            ClassGlobal.showWarningDialog(context, "Do you really want to remove Image?", view1 -> {
                // Confirming clears the path, and notifyItemChanged rebinds the row so it shows
                // the add-image icon and hides the remove icon.
                list.get(position).setFldImageName(null);
                notifyItemChanged(position);
            }, true);
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Returns the adapter's own list, not a copy, so it carries the amounts and image paths the
     * rows have written in.
     */
    public ArrayList<ExpenseParameters> getList() {
        return list;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvExpenseName;
        private final EditText etExpenseAmount;
        private final ImageView ivImage;
        private final ImageView ivRemoveImg;
        /**
         * The watcher attached by the latest bind, kept so that the next bind can detach it first.
         */
        private TextWatcher amountWatcher;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvExpenseName = itemView.findViewById(R.id.tvExpenseName);
            etExpenseAmount = itemView.findViewById(R.id.etExpenseValue);
            ivImage = itemView.findViewById(R.id.ivImage);
            ivRemoveImg = itemView.findViewById(R.id.iv_remove_img);
        }
    }

    /**
     * Using the position as the view type keeps holders from being reused across positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Called after each amount edit with the edited row's position. By then, the new value is
     * already stored in the list.
     */
    public interface OnExpenseEventListener {
        void onExpTextChange(int position);
    }
}
