/*
 * Shows menu entries as logo-and-title items and opens the tapped entry's URL in WebViewActivity
 * after a short click animation. The list passed in is displayed directly and also copied once at
 * construction. A title search built on android.widget.Filter picks matches from that copy and
 * writes them back into the displayed list, which then redraws in full.
 */
package com.minevel.for_uc.browserapp.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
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

import com.minevel.for_uc.browserapp.Model.MainMenuModel;
import com.minevel.for_uc.browserapp.R;
import com.minevel.for_uc.browserapp.SeeAllActivity;
import com.minevel.for_uc.browserapp.WebViewActivity;

import java.util.ArrayList;

public class MainMenuRecyclerAdapter extends RecyclerView.Adapter<MainMenuRecyclerAdapter.ViewHolder> {
    /**
     * Held by reference, so filtering rewrites the caller's list as well as the one shown here.
     */
    ArrayList<MainMenuModel> mainMenuModels;
    Context context;
    private SeeAllActivity seeAllActivity;
    /**
     * Fixed snapshot from the constructor; each search starts from it, so items hidden by an
     * earlier search come back on the next one.
     */
    ArrayList<MainMenuModel> allMainMenuModels;
    ArrayList<MainMenuModel> filteredList = new ArrayList<>();
    private Fragment fragment;



    public MainMenuRecyclerAdapter(ArrayList<MainMenuModel> mainMenuModels, Context context, Fragment fragment, SeeAllActivity seeAllActivity) {
        this.mainMenuModels = mainMenuModels;
        this.context = context;
        this.allMainMenuModels = new ArrayList<MainMenuModel>(mainMenuModels);
        this.fragment = fragment;
        this.seeAllActivity = seeAllActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_menu_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.imageView.setImageResource(mainMenuModels.get(position).getSociallogo());
        holder.textView.setText(mainMenuModels.get(position).getSocialtitle());

        // The listener captures the position given to this bind and reads the item at that index
        // from the displayed list when the click happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.image_click);
                v.startAnimation(animation);
                // The URL is passed as a string extra under the key "URL".
                Intent intent = new Intent(context,WebViewActivity.class);
                intent.putExtra("URL" ,mainMenuModels.get(position).getSocialUrl());
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored context is not an
                // Activity, such as an application context.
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

    public Filter getFilter() {
        return socialFilter;
    }

    private Filter socialFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            filteredList = new ArrayList<>();

            // A null or empty query brings back the full snapshot.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(allMainMenuModels);
            } else {
                // Case-insensitive substring match: " Mail" becomes "mail" and matches "Web Mail".
                // A query of only spaces trims to "", which matches every title.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (MainMenuModel item : allMainMenuModels) {

                    if (item.getSocialtitle().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);

                    } else {
                        Log.e("ContentValues", "performFiltering: ");
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread; the displayed list is cleared and refilled in place, and
            // notifyDataSetChanged redraws everything because any position may have changed.
            mainMenuModels.clear();
            mainMenuModels.addAll((ArrayList) results.values);
            notifyDataSetChanged();
        }
    };
}
