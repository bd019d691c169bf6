/*
 * Shows a list of items, each with a logo, a title and a checkbox that mirrors whether the item's
 * URL is stored through DatabaseManager. Clicking a checkbox turns into an insert or a delete in
 * that store. The list given to the constructor is kept by reference and also copied once; the
 * copy is the fixed base every search starts from, while the kept list is what the RecyclerView
 * displays. Filtering uses the two steps of android.widget.Filter: matches are computed from the
 * copy, then written back into the displayed list, and the view is refreshed.
 */
package com.minevel.for_uc.browserapp.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minevel.for_uc.browserapp.DataBaseManager.DatabaseManager;
import com.minevel.for_uc.browserapp.Model.FavoriteMediaModel;
import com.minevel.for_uc.browserapp.R;

import java.util.ArrayList;

public class FavoriteMediaRecyclerAdapter extends RecyclerView.Adapter<FavoriteMediaRecyclerAdapter.ViewHolder> {
    /**
     * The caller's own list, not a copy, so when publishResults clears and refills it, the list
     * the caller holds changes too.
     */
    ArrayList<FavoriteMediaModel> favoriteMediaModels;
    Context context;
    DatabaseManager db;
    /**
     * Replaced in the constructor by a snapshot of the starting items, so items added to the
     * displayed list afterwards are never searched.
     */
    ArrayList<FavoriteMediaModel> allFavoriteMediaModels = new ArrayList<>();
    ArrayList<FavoriteMediaModel> filteredList = new ArrayList<>();

    public FavoriteMediaRecyclerAdapter(ArrayList<FavoriteMediaModel> favoriteMediaModels, Context context) {
        this.favoriteMediaModels = favoriteMediaModels;
        this.context = context;
        this.allFavoriteMediaModels = new ArrayList<FavoriteMediaModel>(favoriteMediaModels);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.favorite_media_item_layout, parent, false);
        return new ViewHolder(view);
    }



    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.imageView.setImageResource(favoriteMediaModels.get(position).getSociallogo());
        holder.textView.setText(favoriteMediaModels.get(position).getSocialtitle());

        // A new manager is made on each bind and stored in the field that the click listener below
        // reads.
        db = new DatabaseManager(context);

        // The tick comes from the database, not the model, so a recycled holder shows the right
        // state; one or more rows for the URL count as a favorite.
        Cursor cursor = db.getDataUnique(favoriteMediaModels.get(position).getSocialUrl());
        if (cursor.getCount() > 0) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        cursor.close();


        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Queries again at click time instead of reading the checkbox, which the click has
                // already toggled, so the write follows what is stored: if the URL is present its
                // row is deleted and the box unticked; if absent the box is ticked and the title,
                // logo resource and URL are inserted.
                Cursor cursor = db.getDataUnique(favoriteMediaModels.get(position).getSocialUrl());
                if (cursor.getCount() > 0) {
                    db.DeleteData(favoriteMediaModels.get(position).getSocialUrl());
                    holder.checkBox.setChecked(false);
                } else {
                    holder.checkBox.setChecked(true);
                    db.insert_favourite(favoriteMediaModels.get(position).getSocialtitle(),
                            favoriteMediaModels.get(position).getSociallogo(),
                            favoriteMediaModels.get(position).getSocialUrl());
                }
                cursor.close();

            }
        });

    }


    @Override
    public int getItemCount() {
        return favoriteMediaModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;
        CheckBox checkBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.app_img);
            textView = itemView.findViewById(R.id.title_text);
            checkBox = itemView.findViewById(R.id.checkbox);

        }
    }

    public Filter getFilter() {
        return socialFilter;
    }

    private Filter socialFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            filteredList = new ArrayList<>();

            // A null or empty query restores every item from the snapshot.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(allFavoriteMediaModels);
            } else {
                // Lowercasing both sides makes the match case-insensitive: a query of " NEWS "
                // becomes "news" and keeps a title "Daily News". Trimming happens after the empty
                // check, so a query of only spaces becomes "", which every title contains.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (FavoriteMediaModel item : allFavoriteMediaModels) {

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
            // Runs on the UI thread; the displayed list is refilled in place because getItemCount
            // and onBindViewHolder read that same list.
            favoriteMediaModels.clear();
            favoriteMediaModels.addAll((ArrayList) results.values);
            notifyDataSetChanged();
        }
    };
}
