/*
 * Shows the lines of a single sales return as a scrolling list. The caller hands over the rows,
 * the return date and the return number through getSalesReturnDetails before the view is created.
 * onCreateView then inflates the layout, and init binds those values into the inner adapter. Every
 * row repeats the same date and return number from the fragment's fields, while product name,
 * quantities, amount and season come from each SalesReturnDetail.
 */
package com.calrovik.making.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.SalesReturnDetail;
import com.calrovik.utils.ClassConnectionDetector;

import java.util.ArrayList;

public class FragmentSalesReturnListDetails extends Fragment {

    View rootview;
    Context mContext;
    ImageView ivFragmentHeader;
    TextView tvHeaderText;
    RecyclerView dispatchDetailsRecyclerview;
    /**
     * Row data and the two header values shared by every row; all three stay unset until
     * getSalesReturnDetails runs.
     */
    ArrayList<SalesReturnDetail> salesReturnDetailArrayList;
    String strSalesReturnDate,strSalesReturnNo;
    salesReturnAdapter salesReturnAdapter;
    private LinearLayout llFilter;
    ClassConnectionDetector cd;
    /**
     * Only stores references, so it must run before onCreateView: init captures
     * salesReturnDetailArrayList when it builds the adapter, and a list set afterwards never
     * reaches that adapter.
     */
    public void getSalesReturnDetails(ArrayList<SalesReturnDetail> salesReturnDetailArrays,String strDate,String strSalesReturnNo){
        this.salesReturnDetailArrayList=salesReturnDetailArrays;
        this.strSalesReturnDate=strDate;
        this.strSalesReturnNo=strSalesReturnNo;


    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.xml_sales_return_details, container,false);

        ClassGlobal.getAppInfo(getActivity());
        mContext = inflater.getContext();
        init();
        return rootview;
    }

    private void init() {
        ivFragmentHeader=rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText=rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Sales Return Details");
        // The header icon toggles the shared ActHome drawer, closing it when it is open on the
        // left and opening it otherwise.
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT))
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                else
                    ActHome.drawer.openDrawer(Gravity.LEFT);
            }
        });
        llFilter=rootview.findViewById(R.id.llFilter);
        // The filter row from the layout is hidden here, and nothing in this fragment reads it.
        llFilter.setVisibility(View.GONE);
        dispatchDetailsRecyclerview=rootview.findViewById(R.id.recyclerView);
        // The adapter receives the same list object the fragment holds. A null list is accepted
        // and shows zero rows through getItemCount.
        salesReturnAdapter=new salesReturnAdapter(mContext,salesReturnDetailArrayList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        dispatchDetailsRecyclerview.setLayoutManager(layoutManager);
        dispatchDetailsRecyclerview.setAdapter(salesReturnAdapter);
        salesReturnAdapter.notifyDataSetChanged();
    }

    /**
     * Reads both its own list and the enclosing fragment's date and return-number fields, which is
     * why it is an inner, non-static class.
     */
    public class salesReturnAdapter extends RecyclerView.Adapter<salesReturnAdapter.DispatchClass>{
        Context context;
        ArrayList<SalesReturnDetail> salesReturnDetailArrayList;
        public salesReturnAdapter(Context context, ArrayList<SalesReturnDetail> salesReturnDetailArrays){
            this.context=context;
            this.salesReturnDetailArrayList=salesReturnDetailArrays;
        }
        @Override
        public salesReturnAdapter.DispatchClass onCreateViewHolder(ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(context).inflate(R.layout.list_item_sales_return_list_details,parent,false);
            return new DispatchClass(view);
        }

        @Override
        public void onBindViewHolder(final salesReturnAdapter.DispatchClass holder, final int position) {
            final SalesReturnDetail salesReturnDetail = salesReturnDetailArrayList.get(position);
             holder.tvProductName.setText(salesReturnDetail.getFldProductName());
             // Only the quantity is converted with String.valueOf; the other getters are passed to
             // setText as they return.
             holder.tvProductQty.setText(String.valueOf(salesReturnDetail.getFldProductQty()));
             // Not per row: these two read the enclosing fragment's fields.
             holder.tvDispatchDate.setText(strSalesReturnDate);
             holder.tvSalesReturnNo.setText(strSalesReturnNo);
             holder.tvCaseQty.setText(salesReturnDetail.getFld_qty_in_pkt());
             // Appends a unit suffix, so a value of 12.5 is shown as "12.5 Kg".
             holder.tvTotalQty.setText(salesReturnDetail.getFld_qty_kg() + " Kg");
            holder.tvTotalAmt.setText(salesReturnDetail.getFld_product_amt());
            holder.tvSeasonName.setText(salesReturnDetail.getFld_season());

        }

        @Override
        public int getItemCount() {
            // Covers the case where getSalesReturnDetails was never called or was passed null: the
            // list then reports zero rows instead of throwing.
            return salesReturnDetailArrayList != null ? salesReturnDetailArrayList.size() : 0;
        }

        /**
         * Holds the eight text views of one row, looked up once at creation so binding only sets
         * text; tvTotalQty maps to the id tvTotalSalesQty.
         */
        public class DispatchClass extends RecyclerView.ViewHolder{

            TextView tvProductName,tvProductQty,tvSalesReturnNo,tvDispatchDate,tvTotalQty,tvCaseQty,tvTotalAmt,tvSeasonName;

            public DispatchClass(View itemView) {
                super(itemView);
                tvProductName=itemView.findViewById(R.id.tvProductname);
                tvProductQty=itemView.findViewById(R.id.tvProductQty);
                tvSalesReturnNo=itemView.findViewById(R.id.tvSalesReturnNo);
                tvDispatchDate=itemView.findViewById(R.id.tvDispatchDate);
                tvTotalQty=itemView.findViewById(R.id.tvTotalSalesQty);
                tvCaseQty=itemView.findViewById(R.id.tvCaseQty);
                tvTotalAmt=itemView.findViewById(R.id.tvTotalAmt);
                tvSeasonName=itemView.findViewById(R.id.tvSeasonName);


            }
        }
    }

}
