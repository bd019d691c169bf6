/*
 * Backs a RecyclerView with entertainment entries: each row shows a logo and a title, and a tap
 * plays a click animation and starts WebViewActivity with the entry's URL in the "URL" extra. The
 * displayed list is the very list object the caller passed in, while a copy made at construction
 * keeps every entry. The filter builds a matching list from that copy on Android's filter worker
 * thread, then publishResults refills the displayed list on the main thread and redraws, so
 * getItemCount and the click handlers then see only the matches.
 */
package com.minevel.for_uc.browserapp.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.minevel.for_uc.browserapp.Model.MainMenuEntertainmentModel;
import com.minevel.for_uc.browserapp.R;
import com.minevel.for_uc.browserapp.SeeAllActivity;
import com.minevel.for_uc.browserapp.WebViewActivity;

import java.util.ArrayList;

/**
 * Shows entertainment sites with the main-menu item layout; tapping one opens its URL in
 * WebViewActivity.
 */
public class MainMenuRecyclerEntertainAdapter extends RecyclerView.Adapter<MainMenuRecyclerEntertainAdapter.ViewHolder> {
    /**
     * Shared by reference with the caller, so the clear and refill in publishResults change the
     * caller's list as well.
     */
    ArrayList<MainMenuEntertainmentModel> mainMenuModels;
    Context context;
    /**
     * Assigned only in the constructor in this class, so the filter always searches the full
     * starting set.
     */
    ArrayList<MainMenuEntertainmentModel> allMainMenuModels;

    public MainMenuRecyclerEntertainAdapter(ArrayList<MainMenuEntertainmentModel> mainMenuModels, Context context, Fragment fragment, SeeAllActivity seeAllActivity) {
        this.mainMenuModels = mainMenuModels;
        this.context = context;
        // All entries, which the filter searches while the displayed list is changed in place.
        this.allMainMenuModels = new ArrayList<MainMenuEntertainmentModel>(mainMenuModels);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_menu_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The logo is a drawable resource id held by the model.
        holder.imageView.setImageResource(mainMenuModels.get(position).getSociallogo());
        holder.textView.setText(mainMenuModels.get(position).getSocialtitle());

        // On a tap the entry is looked up again in the displayed list, by the position this row
        // was bound at.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.image_click);
                v.startAnimation(animation);
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("URL", mainMenuModels.get(position).getSocialUrl());
                // NEW_TASK lets the start succeed when context is not an Activity, such as an
                // application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mainMenuModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.menuimg);
            textView = itemView.findViewById(R.id.menu_img_title);
        }
    }

    /**
     * Always returns the one Filter instance held in the field below.
     */
    public Filter getFilter() {
        return entertainFilter;
    }

    private Filter entertainFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<MainMenuEntertainmentModel> filteredList = new ArrayList<>();

            // An empty or null query brings back every entry; else a case-insensitive substring
            // match of the trimmed query on the title.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(allMainMenuModels);
            } else {
                // Lowercasing comes before trimming, and titles are lowercased too, so for a query
                // "  BCDE " the pattern is "bcde", and a title "Abcdef" becomes "abcdef", which
                // contains it and is kept.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (MainMenuEntertainmentModel item : allMainMenuModels) {
                    if (item.getSocialtitle().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The list is cleared and refilled in place rather than replaced, because getItemCount
            // and the click listeners read this field.
            mainMenuModels.clear();
            // results.values is always the filteredList built in performFiltering, so the raw cast
            // holds.
            mainMenuModels.addAll((ArrayList) results.values);
            notifyDataSetChanged();
        }
    };
}
