/*
 * Lists expense entries, each row showing an expense name and its amount from a
 * ModelExpenseDetail. Binding goes one way only: the amount is written into an editable field, and
 * nothing in this adapter reads the field back into the list.
 */
package com.calrovik.making.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.R;
import com.calrovik.model.ModelExpenseDetail;

import java.util.List;

public class ExpenseMoreParametersAdapter extends RecyclerView.Adapter<ExpenseMoreParametersAdapter.MyViewHolder> {
    private Context context;
    private List<ModelExpenseDetail> list;
    Button btnSubmit, btnCancel;
    Bitmap bitmap = null;
    public static Dialog popup_dialog;
    String pinRemark = "";
    int index = 0;
    SharedPreferences sharedPreferences;

    public ExpenseMoreParametersAdapter(Context context, List<ModelExpenseDetail> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listmoreexpense, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // A null entry leaves the row's views exactly as they were, including any text from an
        // earlier binding.
        ModelExpenseDetail ppBean = list.get(position);
        if (ppBean != null) {
            holder.tvExpenseName.setText(ppBean.getFldExpName());
            // String.valueOf turns the amount into text, so a zero amount is still shown rather
            // than left blank.
            holder.etExpenseAmount.setText(String.valueOf(ppBean.getFldAmount()));
        }


    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list != null ? list.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvExpenseName;
        private EditText etExpenseAmount;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvExpenseName = itemView.findViewById(R.id.tvExpenseName);
            etExpenseAmount = itemView.findViewById(R.id.etExpenseValue);
        }

    }

    /**
     * Using the position as the view type keeps holders from being reused across positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
