/*
 * Shows the home dashboard menu as a RecyclerView of icon-and-title tiles built with view binding.
 * Each tile grows into view with a scale animation when it is bound. A tap reports the tile's
 * position to an AdapterClickListener, and getItem turns that position back into a menu entry.
 * updateData replaces the contents of the list held since construction and rebinds every tile.
 */
package com.calrovik.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.databinding.HomeMenuBinding;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.ModelDashboardMenu;

import java.util.List;

public class DashboardMenuItemsAdapter extends RecyclerView.Adapter<DashboardMenuItemsAdapter.ViewHolder> {
    AdapterClickListener listener;
    List<ModelDashboardMenu> list;
    private static final int SCALE_DURATION = 1000;

    public DashboardMenuItemsAdapter(List<ModelDashboardMenu> list, AdapterClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    /**
     * The list given to the constructor is cleared and refilled in place, so any caller holding
     * that list sees the new entries too. notifyDataSetChanged then rebinds every tile.
     */
    public void updateData(List<ModelDashboardMenu> modelDashboardMenuList) {
        list.clear();
        list.addAll(modelDashboardMenuList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeMenuBinding binding = HomeMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ModelDashboardMenu modelDashboardMenu = list.get(position);
        holder.binding.ivIcon.setImageResource(modelDashboardMenu.getIconResId());
        // A tile titled "In-Out Punch" gets no title set here. A tile titled "Inpunch" gets the
        // value of ActHome.strInOutStatus read at bind time instead of its title.
        if (!modelDashboardMenu.getTitle().equals("In-Out Punch")) {
            holder.binding.tvTitle.setText(modelDashboardMenu.getTitle());
        }
        if (modelDashboardMenu.getTitle().equals("Inpunch")) {
            holder.binding.tvTitle.setText(ActHome.strInOutStatus);
        }
        // The position is captured when the tile is bound, so the listener receives the index the
        // tile had at that moment.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(position));
        setScaleAnimation(holder.itemView);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        HomeMenuBinding binding;

        public ViewHolder(HomeMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface AdapterClickListener {
        void onItemClick(int position);
    }

    /**
     * Returns null for a null list or for a position at or past the end, for example position 5 in
     * a list of 5 entries.
     */
    public ModelDashboardMenu getItem(int position) {
        if (list != null && list.size() > position) {
            return list.get(position);
        }
        return null;
    }

    /**
     * Grows the view from zero to full size around its centre over 1000 ms.
     * It runs on every bind, including rebinds while scrolling.
     */
    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(SCALE_DURATION);
        view.startAnimation(anim);
    }
}
