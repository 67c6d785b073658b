/*
 * Lists the items of one gallery as titled thumbnails and opens the full item when a thumbnail is
 * tapped. The type string chosen at construction puts every row in one of two modes. With "video",
 * in any letter case, the stored path is read as a YouTube link: its thumbnail comes from the id
 * that extractYoutubeId finds, and a tap hands the link to a YouTube app or a browser. Otherwise
 * the path is a file name under the gallery folder of the image base URL, and a tap opens
 * FragmentFullScreenViewImage on that URL. Picasso callbacks hide each row's progress bar once
 * loading ends.
 */
package com.calrovik.making.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.fragment.FragmentFullScreenViewImage;
import com.calrovik.model.ImageDetails;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GalleryImagesAdapter extends RecyclerView.Adapter<GalleryImagesAdapter.MyViewHolder> {
    List<ImageDetails> imageDetailsList;
    FragmentActivity mContext;
    private static final String TAG = "GalleryImagesAdapter";
    /**
     * Compared with "video" ignoring case; a null value throws inside onBindViewHolder, where the
     * exception is caught, and the row is left with only its title set.
     */
    private String type;

    public GalleryImagesAdapter(FragmentActivity mContext, List<ImageDetails> imageDetailsArrayList, String type) {
        this.mContext = mContext;
        this.imageDetailsList = imageDetailsArrayList;
        this.type = type;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        // create a new view
        View glImageInDetail = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_gallery_detail, viewGroup, false);
        return new MyViewHolder(glImageInDetail);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        try {
            ImageDetails imageDetails = imageDetailsList.get(position);
            holder.tvVideoTitle.setText(imageDetails.getFld_gallery_title());

            String imageName = imageDetails.getFld_gallery_path();
            boolean isVideo = this.type.equalsIgnoreCase("video");
            // A blank or whitespace-only path skips loading and shows the placeholder; a null path
            // throws at trim and is caught by the outer handler.
            if (imageName.trim().length() > 0) {
                // Spaces in file names are encoded for the request, so my pic.jpg becomes the base
                // URL + gallery/my%20pic.jpg; video paths need no encoding because only their
                // extracted id goes into the URL.
                String imgUrl = isVideo ? "http://img.youtube.com/vi/"+extractYoutubeId(imageName)+"/0.jpg" : ClassGlobal.IMAGE_URL + "gallery/" + imageName.replaceAll(" ", "%20");
                try {
                    // The progress bar and launcher icon stay visible until a Picasso callback
                    // runs, which also covers a recycled row that still shows an older image.
                    holder.progressView.setVisibility(View.VISIBLE);
                    holder.img_thumnail.setImageResource(R.mipmap.ic_launcher);
                    holder.img_thumnail.setVisibility(View.VISIBLE);
                    holder.img_thumnail.setAdjustViewBounds(true);
                    Picasso.get().load(imgUrl).into(holder.img_thumnail, new Callback() {
                        @Override
                        public void onSuccess() {
                            holder.progressView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            holder.progressView.setVisibility(View.GONE);
                            holder.img_thumnail.setImageResource(R.mipmap.noimage);
                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                holder.progressView.setVisibility(View.GONE);
                holder.img_thumnail.setImageResource(R.mipmap.noimage);
            }
            holder.img_thumnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isVideo was fixed at bind time, so a tap follows the mode the row was bound
                    // in.
                    if(isVideo) {
                        try {
                            // Reads the path again using the position captured at bind, not the
                            // holder's current position.
                            String youtubeUrl = imageDetailsList.get(position).getFld_gallery_path();
                            String youtubeID = extractYoutubeId(youtubeUrl);
                            Intent appIntent = new Intent(Intent.ACTION_VIEW);
                            // First tries an explicit app target with the short link as text; if
                            // no activity matches, ActivityNotFoundException falls back to a plain
                            // view intent on the same short link.
                            appIntent.setType("text/plain");
                            appIntent.setPackage("com.youtube.android");
                            appIntent.putExtra(Intent.EXTRA_TEXT, "https://youtu.be/" + youtubeID);

                            try {
                                mContext.startActivity(appIntent);
                            } catch (ActivityNotFoundException ex) {
                                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                        "https://youtu.be/" + youtubeID)));
                            }
                        }catch (Exception e){
                            // Any other failure, including one thrown by the fallback start, ends
                            // in a short toast.
                            Toast.makeText(mContext.getApplicationContext(), " Unable To Open Link.....!", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Bundle bundle = new Bundle();
                        // Passes the full image URL under the key imagePath.
                        bundle.putString("imagePath", ClassGlobal.IMAGE_URL + "gallery/" + imageDetailsList.get(position).getFld_gallery_path());
                        FragmentFullScreenViewImage fullScreenViewImage = new FragmentFullScreenViewImage();
                        ClassGlobal.goToNextFragment(mContext.getSupportFragmentManager(), fullScreenViewImage, bundle, true);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return imageDetailsList != null ? imageDetailsList.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvImageDetailName;
        ImageView ivGalleryDetailThumb;

        TextView tvTitle,tvDescription,tvVideoTitle,tvAudio,tvAudioTitle;
        ImageView iv_play,img_thumnail,ivGalleryImage,iv_play_video;
        View border;
        ProgressBar progressView;
        LinearLayout mainItem;
        LinearLayout ll_gallery,ll_audio,ll_video,ll_certificate;
        TableRow tr_description, tr_audio;
        public MyViewHolder(View view) {
            super(view);
            // Only the progress bar, title, thumbnail and play icon are looked up; the other view
            // fields stay null.
            progressView = itemView.findViewById(R.id.progressView);
            tvVideoTitle=itemView.findViewById(R.id.tvVideoTitle);
            img_thumnail=itemView.findViewById(R.id.ivVideoThumb);
            iv_play_video=itemView.findViewById(R.id.iv_play_video);
        }
    }

    /**
     * Same parsing as in GalleryCategoryAdapter: a youtube.com link gives the piece after v=, cut
     * at any &; a youtu.be link gives the last path segment, cut at any ?; anything else gives an
     * empty string.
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
}
