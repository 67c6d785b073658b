/*
 * Shows a list of gallery categories, each row a name and a thumbnail, and hands the tapped
 * category to a listener supplied by the caller. onCreateViewHolder inflates a row and
 * MyViewHolder looks up its views. onBindViewHolder fills in the name, picks a thumbnail URL and
 * loads it with Picasso. A gallery path that mentions a YouTube host becomes a YouTube thumbnail
 * address built from the id that extractYoutubeId finds; any other path is appended to the app's
 * image base URL under a gallery folder. The type string given to the constructor is written onto
 * each model just before the listener receives it.
 */
package com.calrovik.making.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.model.ImageCategoryWise;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class GalleryCategoryAdapter extends RecyclerView.Adapter<GalleryCategoryAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<ImageCategoryWise> list;
    private OnCropClickListener listener;

    /**
     * Written onto the clicked model in the row click handler; it is not used when binding.
     */
    private String type;
    public GalleryCategoryAdapter(Context context, ArrayList<ImageCategoryWise> list, OnCropClickListener listener, String type) {
        this.context = context;
        this.list = list;
        this.listener=listener;
        this.type=type;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_gallery_category, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        final ImageCategoryWise model = list.get(position);
        holder.txtCropName.setText(model.getFldCropName());
        // Stays empty when the path is null or building the URL throws, which sends the row to the
        // placeholder branch below.
        String imagePathurl ="";
        try {
            if(model != null && model.getFldgallerypath() != null) {

                // The host check picks the source: a path containing youtu.be gives a thumbnail
                // built from its video id, while a plain file name such as a.jpg becomes the base
                // URL + gallery/a.jpg.
                if (model.getFldgallerypath().contains("youtube.com") || model.getFldgallerypath().contains("youtu.be")) {
                    imagePathurl ="http://img.youtube.com/vi/"+extractYoutubeId(model.getFldgallerypath())+"/0.jpg";
                }else{
                    imagePathurl = ClassGlobal.IMAGE_URL + "gallery/" + model.getFldgallerypath();
                }

            }

        }catch (Exception e){
            e.printStackTrace();
        }

        if (imagePathurl.isEmpty()) {
            // Cancels any load still running for this recycled ImageView, so a late result from an
            // earlier row cannot replace the placeholder.
            Picasso.get().cancelRequest(holder.imgCrop);
            holder.progressView.setVisibility(View.GONE);
            holder.imgCrop.setImageResource(R.mipmap.noimage);
        } else {
        // Both callbacks hide the progress bar; on failure the placeholder image replaces whatever
        // the view held.
        Picasso.get().load(imagePathurl).into(holder.imgCrop, new Callback() {
            @Override
            public void onSuccess() {
                holder.progressView.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                holder.progressView.setVisibility(View.GONE);
                holder.imgCrop.setImageResource(R.mipmap.noimage);
            }
        });
        }
        holder.itemView.setOnClickListener(v -> {

            // The type is set on the list's own model object, so it stays on that item after the
            // click.
            model.setType(type);
            listener.onClick(model);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCrop;
        TextView txtCropName;

        TextView tvTitle,tvDescription,tvVideoTitle,tvAudio,tvAudioTitle;
        ImageView iv_play,img_thumnail,ivGalleryImage,iv_play_video;
        View border;
        ProgressBar progressView;
        LinearLayout mainItem;
        LinearLayout ll_gallery,ll_audio,ll_video,ll_certificate;
        TableRow tr_description, tr_audio;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgCrop = itemView.findViewById(R.id.ivImgCrop);
            txtCropName = itemView.findViewById(R.id.txtCropName);

            progressView = itemView.findViewById(R.id.progressView);

            mainItem = itemView.findViewById(R.id.mainItem);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvAudio = itemView.findViewById(R.id.tvAudio);
            tvVideoTitle=itemView.findViewById(R.id.tvVideoTitle);
            ivGalleryImage=itemView.findViewById(R.id.ivGalleryImage);
            iv_play=itemView.findViewById(R.id.iv_play);
            img_thumnail=itemView.findViewById(R.id.ivVideoThumb);
            iv_play_video=itemView.findViewById(R.id.iv_play_video);
            progressView = itemView.findViewById(R.id.progressView);
            ll_gallery=itemView.findViewById(R.id.ll_gallery);
            progressView = itemView.findViewById(R.id.progressView);
            ll_certificate=itemView.findViewById(R.id.ll_certificate);
            ll_video=itemView.findViewById(R.id.ll_video);
            tr_audio=itemView.findViewById(R.id.tr_audio);
        }
    }

    /**
     * Returns the video id from a YouTube link, or an empty string when none is found. A
     * youtube.com link is split on v= and the second piece is cut at any &, so watch?v=abc&t=5
     * yields abc. A youtu.be link keeps its last path segment cut at any ?, so youtu.be/abc?si=x
     * yields abc. The caller still builds a thumbnail URL when the result is empty.
     */
    public String extractYoutubeId(String url)
    {
        String id = "";
        if(url.contains("youtube.com")){
            String[] arr = url.split("v=");
            if(arr.length > 1){
                id = arr[1];
                int index = id.indexOf("&");
                if(index != -1){
                    id = id.substring(0,index);
                }
            }
        }else if(url.contains("youtu.be")){
            String[] arr = url.split("/");
            if(arr.length > 1){
                id = arr[arr.length-1];
                int index = id.indexOf("?");
                if(index != -1){
                    id = id.substring(0,index);
                }
            }
        }
        return id;
    }

    /**
     * Receives the tapped category model, which already carries the adapter's type.
     */
    public interface OnCropClickListener{
        void onClick(ImageCategoryWise model);
    }
}
