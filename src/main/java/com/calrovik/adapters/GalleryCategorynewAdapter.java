/*
 * Shows a list of images with checkboxes and keeps the user's picks in the static finallist,
 * counted by the static countIs, so every instance of the adapter shares both and outside code can
 * read them. Ticking a box adds an Imageselector copy of that row, tagged with its position, and
 * unticking removes it. Each accepted change sends an empty message 0 to
 * GallerynewActivity.handlernew. The constructor empties finallist but does not reset countIs.
 */
package com.calrovik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calrovik.R;
import com.calrovik.making.activity.GallerynewActivity;
import com.calrovik.model.Imageselector;

import java.util.ArrayList;

public class GalleryCategorynewAdapter extends RecyclerView.Adapter<GalleryCategorynewAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<Imageselector> list;
    /**
     * Selection limit. A tick is kept only if countIs, after being raised, is still below this
     * value: with img_count 5, the first four ticks are kept, and the fifth raises countIs to 5,
     * is refused and sets it back to 4.
     */
    public int img_count;
    Imageselector imageselector;
    public static ArrayList<Imageselector> finallist = new ArrayList<>();
    public static int countIs = 0;


    public GalleryCategorynewAdapter(Context context, ArrayList<Imageselector> list, int countIss) {
        this.context = context;
        this.list = list;
        img_count = countIss;
        finallist.clear();


    }

    @Override
    public GalleryCategorynewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout parameters on the root of the item layout are not
        // applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_gallery_new_category1, null);
        MyViewHolder viewHolder = new MyViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // A row with an empty URI shows neither the image nor the checkbox.
        if (!list.get(position).getStrImageUri().equalsIgnoreCase("")) {
            Glide.with(context).load(list.get(position).getStrImageUri()).into(holder.image);
        } else {
            holder.image.setVisibility(View.GONE);
            holder.checkbox.setVisibility(View.GONE);
        }

        String checkstatus = list.get(position).getCheckstatus();


        // An empty check status hides the checkbox, "false" in any letter case clears it, and
        // every other value ticks it.
        if (!checkstatus.equals("")) {
            if (checkstatus.equalsIgnoreCase("false")) {
                holder.checkbox.setChecked(false);
            } else {
                holder.checkbox.setChecked(true);
            }
        } else {
            holder.checkbox.setVisibility(View.GONE);

        }

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    countIs = countIs + 1;
                    if (countIs < img_count) {

                        // The selection entry records the row position so that an untick can find
                        // it again, and the row's own status becomes "true" so that a later bind
                        // shows it ticked.
                        String filePath = list.get(position).getStrImagepath();
                        String StrImageUri = list.get(position).getStrImageUri();

                        imageselector = new Imageselector();
                        imageselector.setStrImageUri(StrImageUri);
                        imageselector.setStrImagepath(filePath);
                        imageselector.setCheckstatus("true");
                        imageselector.setPosition(position);
                        finallist.add(imageselector);
                        list.get(position).setCheckstatus("true");
                        // The box is already checked, so this call does not fire the listener
                        // again.
                        holder.checkbox.setChecked(true);
                        GallerynewActivity.handlernew.sendEmptyMessage(0);
                    } else {
                        // This undoes the increment that was just made, so the count stays one
                        // below the limit. The listener is off while the box is unticked, so the
                        // count is not lowered a second time.
                        countIs = img_count - 1;
                        buttonView.setOnCheckedChangeListener(null);
                        holder.checkbox.setChecked(false);
                        buttonView.setOnCheckedChangeListener(this);
                        Toast.makeText(context, "Image Selection Limit Exceeded", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Unticking lowers the count and drops the finallist entry whose stored
                    // position matches this row.
                    countIs = countIs - 1;
                    if (countIs < img_count) {
                        for (int i = 0; i < finallist.size(); i++) {
                            if (finallist.get(i).getPosition() == position) {
                                finallist.remove(i);

                            }
                        }

                        holder.checkbox.setChecked(false);

                        GallerynewActivity.handlernew.sendEmptyMessage(0);


                    } else {
                        // Reached only when the count is still at or above the limit after being
                        // lowered; it is pinned to img_count and the box stays clear.
                        countIs = img_count;
                        holder.checkbox.setChecked(false);
                        Toast.makeText(context, "Image Selection Limit is " + img_count, Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // The adapter position doubles as the item ID.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position, and the visibility and listeners set in onBindViewHolder stay with that row.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView image;
        CheckBox checkbox;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.image);
            this.checkbox = itemView.findViewById(R.id.checkbox);
        }
    }


}
