/*
 * Shows shopping menu entries as logo-and-title items; a tap plays a click animation and opens the
 * entry's URL in WebViewActivity. The constructor keeps the given list as the displayed one and
 * copies it once as the search base. The title filter selects from that copy on a worker thread,
 * then replaces the displayed list's contents on the UI thread and redraws.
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

import com.minevel.for_uc.browserapp.Model.MainMenuShoppingModel;
import com.minevel.for_uc.browserapp.R;
import com.minevel.for_uc.browserapp.SeeAllActivity;
import com.minevel.for_uc.browserapp.WebViewActivity;

import java.util.ArrayList;

public class MainMenuShoppingAdapter extends RecyclerView.Adapter<MainMenuShoppingAdapter.ViewHolder> {
    /**
     * The caller's list itself, so search results overwrite it in place.
     */
    ArrayList<MainMenuShoppingModel> mainMenuModels;
    Context context;
    private SeeAllActivity seeAllActivity;
    /**
     * Snapshot made once in the constructor; later searches always begin from these items, never
     * from the narrowed list.
     */
    ArrayList<MainMenuShoppingModel> allMainMenuModels;
    ArrayList<MainMenuShoppingModel> filteredList = new ArrayList<>();
    private Fragment fragment;



    public MainMenuShoppingAdapter(ArrayList<MainMenuShoppingModel> mainMenuModels, Context context, Fragment fragment, SeeAllActivity seeAllActivity) {
        this.mainMenuModels = mainMenuModels;
        this.context = context;
        this.allMainMenuModels = new ArrayList<MainMenuShoppingModel>(mainMenuModels);
        this.fragment = fragment;
        this.seeAllActivity = seeAllActivity;
    }

    @NonNull
    @Override
    public MainMenuShoppingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the same item layout and finds the same view ids as the main menu adapter, so
        // both lists share one look.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_menu_item_layout, parent, false);
        return new MainMenuShoppingAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MainMenuShoppingAdapter.ViewHolder holder, final int position) {
        holder.imageView.setImageResource(mainMenuModels.get(position).getSociallogo());
        holder.textView.setText(mainMenuModels.get(position).getSocialtitle());

        // The item is looked up by the bound position when the click fires, so its URL is read
        // from the displayed list at that moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.image_click);
                v.startAnimation(animation);
                Intent intent = new Intent(context,WebViewActivity.class);
                intent.putExtra("URL" ,mainMenuModels.get(position).getSocialUrl());
                // Needed so startActivity works from a context that is not an Activity.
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
        return shoppingFilter;
    }

    private Filter shoppingFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            filteredList = new ArrayList<>();

            // No query, or an empty one, shows the whole snapshot again.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(allMainMenuModels);
            } else {
                // Both sides are lowercased, so " SHOES" becomes "shoes" and keeps "Running
                // Shoes"; spaces alone trim to "" and keep every item.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (MainMenuShoppingModel item : allMainMenuModels) {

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
            // The displayed list is cleared and refilled rather than replaced, because the adapter
            // keeps reading that same object.
            mainMenuModels.clear();
            mainMenuModels.addAll((ArrayList) results.values);
            notifyDataSetChanged();
        }
    };
}
