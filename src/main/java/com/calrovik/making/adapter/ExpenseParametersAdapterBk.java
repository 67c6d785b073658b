/*
 * Binds expense categories to editable rows whose amounts and image paths are written back into
 * the ExpenseParameters list passed in. Image taps do not open a picker here. Instead, they send
 * message 0 to FragmentExpenseMaster's static handler and leave the tapped position in the static
 * selectPos, which holds only the latest tap. Amount edits store the parsed value and call
 * OnExpenseClickListener.onClick with the row's position. otherExpenseRemark collects a free-text
 * remark in a dialog, saves it through SharedPref and fires the same callback.
 */
package com.calrovik.making.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.fragment.FragmentExpenseMaster;
import com.calrovik.model.ExpenseParameters;
import com.calrovik.utils.SharedPref;

import java.util.ArrayList;

public class ExpenseParametersAdapterBk extends RecyclerView.Adapter<ExpenseParametersAdapterBk.MyViewHolder> {

    private Context context;
    private ArrayList<ExpenseParameters> list;
    private OnExpenseClickListener listener;
    Bitmap bitmap = null;
    Button btnSubmit, btnCancel;
    public static Dialog popup_dialog;
    String pinRemark = "";
    /**
     * Being static, it is shared by every instance of the adapter and holds the position of the
     * most recent image tap.
     */
    public static int selectPos;
    /**
     * Set to 1 when the tapped row's expense id is "7".
     */
    int sevenSelected = 0;
    SharedPreferences sharedPreferences;

    public interface OnExpenseClickListener {
        /**
         * Fired after each amount edit and after a remark is submitted, each time with the row's
         * position.
         */
        void onClick(int position);
    }

    public ExpenseParametersAdapterBk(Context context, ArrayList<ExpenseParameters> list, OnExpenseClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_expense_parameters, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The old watcher must come off before setText below, or filling a recycled row would
        // write into the entry of the holder's previous position.
        if (holder.amountWatcher != null)
            holder.etExpenseAmount.removeTextChangedListener(holder.amountWatcher);
        ExpenseParameters ppBean = list.get(position);
        if (ppBean != null) {
            holder.tvExpenseName.setText(ppBean.getFldExpName());
            // String.valueOf turns a zero amount into "0.0", which is shown as an empty field.
            holder.etExpenseAmount.setText(String.valueOf(ppBean.getAmount()).equals("0.0") ? "" : String.valueOf(ppBean.getAmount()));
            boolean isActive = ppBean.getFldExpName() != null;
            boolean isFileSet = ppBean.getFldImageName() != null && !ppBean.getFldImageName().isEmpty();
            //hide image
            if (isActive && ppBean.getFldExpId().equals("2")) {
                holder.ivImage.setVisibility(View.GONE);
            }
            if (isFileSet) {
                Bitmap bitmap = BitmapFactory.decodeFile(list.get(position).getFldImageName());
                holder.ivImage.setImageBitmap(bitmap);
            } else
                holder.ivImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_add_image));

        }

        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends message 0 to the fragment's static handler, then records which row was
                // tapped.
                FragmentExpenseMaster.handler.sendEmptyMessage(0);
                selectPos = position;
                if (list.get(position).getFldExpId().equals("7"))
                    sevenSelected = 1;

            }
        });

        // The image and the remove-icon state are computed again here from the list entry, outside
        // the null check above.
        boolean isFileSet = list.get(position).getFldImageName() != null && !list.get(position).getFldImageName().isEmpty();
        if (isFileSet) {
            Bitmap bitmap = BitmapFactory.decodeFile(list.get(position).getFldImageName());
            holder.ivImage.setImageBitmap(bitmap);
        } else
            holder.ivImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_add_image));

        // The remove icon is shown only while an image path is set.
        holder.ivRemoveImg.setVisibility(isFileSet ? View.VISIBLE : View.GONE);

        holder.ivRemoveImg.setOnClickListener(view -> {
            ClassGlobal.showWarningDialog(context, "Do you really want to remove Image?", view1 -> {
                // Confirming clears the path, and notifyItemChanged rebinds the row to show the
                // add-image icon and hide the remove icon.
                list.get(position).setFldImageName(null);
                notifyItemChanged(position);
            }, true);
        });

        holder.amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text counts as 0. Text that is not a number, such as ".", also counts
                // as 0.
                double expAmt;
                try {
                    // The text is trimmed before parsing, so " 45 " stores 45.0, and text made
                    // only of spaces ends in the catch as 0.
                    expAmt = s.toString().length() > 0 ? Double.parseDouble(holder.etExpenseAmount.getText().toString().trim()) : 0;
                } catch (NumberFormatException e) {
                    expAmt = 0;
                }
                // position is the value captured when this watcher was built during the bind.
                list.get(position).setAmount(expAmt);
                listener.onClick(position);
            }
        };
        holder.etExpenseAmount.addTextChangedListener(holder.amountWatcher);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public ArrayList<ExpenseParameters> getList() {
        return list;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvExpenseName;
        private EditText etExpenseAmount;
        private ImageView ivImage, ivRemoveImg;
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
     * Shows a dialog for a free-text remark on the row at position. Cancel discards the text and
     * resets pinRemark. Submit keeps the typed text, even when it is empty, saves it under the key
     * "remark" through SharedPref and then calls listener.onClick(position), so only Submit fires
     * the callback.
     */
    public void otherExpenseRemark(int position) {
        pinRemark = "";
        // This local dialog is separate from the static popup_dialog field, which stays unchanged.
        Dialog popup_dialog = new Dialog(context);
        popup_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popup_dialog.setContentView(R.layout.custom_dialog_for_other_expense_remark);
        // Touching outside the dialog does not close it.
        popup_dialog.setCanceledOnTouchOutside(false);
        // Colour 0 is fully transparent, so only the layout's own background shows.
        popup_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        final EditText etRemark = popup_dialog.findViewById(R.id.etRemark);
        btnSubmit = popup_dialog.findViewById(R.id.btnSubmit);
        btnCancel = popup_dialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup_dialog.dismiss();
                pinRemark = "";
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup_dialog.dismiss();
                pinRemark = etRemark.getText().toString();
                SharedPref.getInstance(context).saveString("remark", pinRemark);
                listener.onClick(position);
            }
        });

        popup_dialog.show();
    }

    /**
     * Using the position as the view type keeps holders from being reused across positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
