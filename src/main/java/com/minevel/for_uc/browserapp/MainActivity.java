/*
 * Sets up the start screen. Three buttons each start SeeAllActivity with their own extra key and
 * value, and a list shows the social sites built from three parallel resource arrays. The logo,
 * name and url arrays are read at the same index, and the name array's length drives the loop, so
 * the other two need at least as many entries.
 */
package com.minevel.for_uc.browserapp;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.minevel.for_uc.browserapp.Adapter.FavoriteMediaRecyclerAdapter;
import com.minevel.for_uc.browserapp.Model.FavoriteMediaModel;

import java.util.ArrayList;

/**
 * The start screen: buttons that open SeeAllActivity on a list of sites, and the social sites
 * with a checkbox each that marks them as favourites.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Both the key and the value differ per button, for example the shopping button puts
        // "shopping" under the key "SHOPPING".
        seeAllButton(R.id.social, "SOCIAL", "social");
        seeAllButton(R.id.shopping, "SHOPPING", "shopping");
        seeAllButton(R.id.entertainment, "ENTERTAIN", "entertain");

        TypedArray logoArray = getResources().obtainTypedArray(R.array.SocialLogo);
        String[] name = getResources().getStringArray(R.array.SolialName);
        String[] websiteArray = getResources().getStringArray(R.array.SocialUrl);

        ArrayList<FavoriteMediaModel> favoriteMediaModels = new ArrayList<>();
        for (int i = 0; i < name.length; i++) {
            // getResourceId gives 0 when the entry at i is not a resource reference.
            favoriteMediaModels.add(new FavoriteMediaModel(logoArray.getResourceId(i, 0), name[i], websiteArray[i]));
        }
        // A TypedArray has to be recycled after use, and the ints read from it stay valid
        // afterwards.
        logoArray.recycle();

        RecyclerView recyclerView = findViewById(R.id.recyclerview_favorite);
        recyclerView.setAdapter(new FavoriteMediaRecyclerAdapter(favoriteMediaModels, this));
    }

    /* The button opens SeeAllActivity with the extra that picks its list */
    private void seeAllButton(int id, final String extra, final String value) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SeeAllActivity.class);
                intent.putExtra(extra, value);
                startActivity(intent);
            }
        });
    }
}
