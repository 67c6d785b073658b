/*
 * Shows crop schedules, each with its name and an image loaded over the network by Picasso, and
 * reports a tapped row's position to a listener. Each image URL is ClassGlobal.IMAGE_URL plus
 * "crop_schedule/" plus the item's attachment name. The row's progress view is hidden once Picasso
 * either delivers the image or falls back to the no_image drawable.
 */
package com.calrovik.making.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.model.CropSchedule;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CropsAdapter extends RecyclerView.Adapter<CropsAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<CropSchedule> list;
    private OnCropClickListener listener;

    public CropsAdapter(Context context, ArrayList<CropSchedule> list, OnCropClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_ attributes on the layout's root are not applied, so the
        // RecyclerView gives the item its own default layout parameters.
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_crops,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        CropSchedule cropSchedule = list.get(position);
        holder.txtCropName.setText(cropSchedule.getFldCropName());
        // resize(120, 120) scales the download to 120 by 120 pixels before display. Both callbacks
        // hide the progress view, so it disappears on success and on error alike.
        Picasso.get().load(ClassGlobal.IMAGE_URL + "crop_schedule/" + cropSchedule.getFldAttachment()).resize(120, 120).error(context.getResources().getDrawable(R.drawable.no_image)).into(holder.imgCrop, new Callback() {
            @Override
            public void onSuccess() {
                holder.progressView.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                holder.progressView.setVisibility(View.GONE);

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCrop;
        LinearLayout mainItem;
        TextView txtCropName;
        ProgressBar progressView;

        public MyViewHolder(View itemView) {
            super(itemView);

            imgCrop=itemView.findViewById(R.id.ivImgCrop);
            txtCropName=itemView.findViewById(R.id.txtCropName);
            progressView=itemView.findViewById(R.id.progressView);
            mainItem=itemView.findViewById(R.id.mainItem);

            // Registered once per holder rather than per bind. getAdapterPosition is read at tap
            // time, so the listener receives the row's current position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(getAdapterPosition());
                }
            });
        }
    }

    public interface OnCropClickListener {
        void onClick(int pos);
    }
}
