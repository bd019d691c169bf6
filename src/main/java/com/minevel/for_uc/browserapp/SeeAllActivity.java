/*
 * Shows one category list (social, shopping or entertainment) chosen by an intent extra, along
 * with a banner ad and an interstitial ad gated by a shared touch counter. onCreate loads the
 * banner, builds the list from three parallel resource arrays and attaches a touch listener. Each
 * touch press and release calls showInterstitial, which reads and advances the count kept in
 * Singleton. At the counts in Constants, it shows a preloaded Singleton interstitial after a
 * three-second progress dialog and starts loading the next one through loadInter. The listener in
 * loadInter stores each loaded ad back into Singleton.
 */
package com.minevel.for_uc.browserapp;

import android.app.ProgressDialog;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.minevel.for_uc.browserapp.Adapter.MainMenuRecyclerAdapter;
import com.minevel.for_uc.browserapp.Adapter.MainMenuRecyclerEntertainAdapter;
import com.minevel.for_uc.browserapp.Adapter.MainMenuShoppingAdapter;
import com.minevel.for_uc.browserapp.Adapter.Singleton;
import com.minevel.for_uc.browserapp.Model.MainMenuEntertainmentModel;
import com.minevel.for_uc.browserapp.Model.MainMenuModel;
import com.minevel.for_uc.browserapp.Model.MainMenuShoppingModel;

import java.util.ArrayList;

public class SeeAllActivity extends AppCompatActivity {

    /**
     * Banner created in showBanner and destroyed in onDestroy.
     */
    private AdView adView;

    private static final String TAG = "SeeAllActivity";

    private RecyclerView recyclerView;

    /**
     * Raw intent extras; each is only compared, ignoring case, against its own category word.
     */
    private String social, shop, entertain;

    /**
     * Only the list for the selected category is built; the other two stay null.
     */
    private ArrayList<MainMenuModel> mainMenuModels;
    private ArrayList<MainMenuShoppingModel> mainMenuShoppingModels;
    private ArrayList<MainMenuEntertainmentModel> mainMenuEntertainmentModels;

    /**
     * Shown for the three seconds before an interstitial appears; configured in onCreate and
     * dismissed in onDestroy.
     */
    private ProgressDialog progressDialog;
    /**
     * Most recently created interstitial: taken from Singleton in showInterstitial, then replaced
     * by a new instance in loadInter; onDestroy destroys whichever is held last.
     */
    private InterstitialAd interstitialAd;
    MainMenuRecyclerAdapter menuRecyclerAdapter;
    private MainMenuShoppingAdapter shoppingAdapter;
    private MainMenuRecyclerEntertainAdapter entertainAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before showBanner and findViewById run, or the lookups return
        // null.
        setContentView(R.layout.activity_see_all);

        // Show Banner
        showBanner();

        // Progress Dialog
        progressDialog =new ProgressDialog(this);
        progressDialog.setTitle("Showing Ad");
        progressDialog.setMessage("Please wait ad is loading");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // A single RecyclerView serves whichever category is chosen below.
        recyclerView = findViewById(R.id.recyclerview_entertainment);

        if (getIntent() != null) {

            social = getIntent().getStringExtra("SOCIAL");
            shop = getIntent().getStringExtra("SHOPPING");
            entertain = getIntent().getStringExtra("ENTERTAIN");

            // Extras are checked in the order social, shopping, entertainment, and the first match
            // wins; if none matches, no adapter is set and the list stays empty.
            if (social != null && social.equalsIgnoreCase("social")){
                socialRecycler();
            } else if (shop != null && shop.equalsIgnoreCase("shopping")){
                shoppingRecycler();
            } else if (entertain != null && entertain.equalsIgnoreCase("entertain")){
                entertainRecycler();
            }

        }

        // Both press and release count, so one tap advances the shared count by two: starting from
        // 1, the fifth tap's press makes it 10 and its release enters the FIRST_AD_COUNT branch.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
                    showInterstitial();
                }

                // Returning false leaves the touch unconsumed, so the RecyclerView still scrolls
                // and its items still receive clicks.
                return false;
            }
        });
    }


    /* All Social Media Apps */
    private void socialRecycler() {
        // Logos, names and URLs are parallel resource arrays read at the same index; the name
        // array sets the loop length, so the other two need at least as many entries.
        TypedArray logoArray = getResources().obtainTypedArray(R.array.SocialLogo);
        String[] name = getResources().getStringArray(R.array.SolialName);
        String[] websiteArray = getResources().getStringArray(R.array.SocialUrl);


        mainMenuModels = new ArrayList<>();

        for (int i = 0; i < name.length; i++) {

            // getResourceId returns 0 when index i holds no resource reference.
            MainMenuModel menuModel = new MainMenuModel(logoArray.getResourceId(i, 0), name[i], websiteArray[i]);
            mainMenuModels.add(menuModel);
        }
        // Recycled once all ids are read; the TypedArray must not be used after this.
        logoArray.recycle();

        menuRecyclerAdapter = new MainMenuRecyclerAdapter(mainMenuModels, getApplicationContext(),
                null, SeeAllActivity.this);

        recyclerView.setAdapter(menuRecyclerAdapter);

    }


    /* All Shopping Apps */
    private void shoppingRecycler() {
        // Same parallel-array construction as socialRecycler, using the shopping arrays and
        // adapter.
        TypedArray logoArray = getResources().obtainTypedArray(R.array.ShoppingDrawable);
        String[] name = getResources().getStringArray(R.array.ShoppingName);
        String[] websiteArray = getResources().getStringArray(R.array.ShoppingUrl);


        mainMenuShoppingModels = new ArrayList<>();

        for (int i = 0; i < name.length; i++) {

            MainMenuShoppingModel menuModel = new MainMenuShoppingModel(logoArray.getResourceId(i, 0),
                    name[i], websiteArray[i]);
            mainMenuShoppingModels.add(menuModel);
        }
        logoArray.recycle();

        shoppingAdapter = new MainMenuShoppingAdapter(mainMenuShoppingModels, getApplicationContext(),
                null, SeeAllActivity.this);

        recyclerView.setAdapter(shoppingAdapter);

    }


    /* All Entertainment Apps */
    private void entertainRecycler() {
        // Same construction again with the entertainment arrays and their adapter.
        TypedArray logoArray = getResources().obtainTypedArray(R.array.EntertainmentDrawable);
        String[] name = getResources().getStringArray(R.array.EntertainmentName);
        String[] websiteArray = getResources().getStringArray(R.array.EntertainmentUrl);


        mainMenuEntertainmentModels = new ArrayList<>();

        for (int i = 0; i < name.length; i++) {

            MainMenuEntertainmentModel menuModel = new MainMenuEntertainmentModel(logoArray.getResourceId(i, 0),
                    name[i], websiteArray[i]);
            mainMenuEntertainmentModels.add(menuModel);
        }
        logoArray.recycle();

        entertainAdapter = new MainMenuRecyclerEntertainAdapter(mainMenuEntertainmentModels, getApplicationContext(),
                null, SeeAllActivity.this);
        recyclerView.setAdapter(entertainAdapter);
    }


    // Banner Ad Showing
    public void showBanner(){

        // The container comes from the layout set in onCreate, so this must run after
        // setContentView; the AdView is then added to it and starts loading.
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Instantiate an AdView view
        adView = new AdView(getApplicationContext(), getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
    }


    /**
     * At a threshold count, if Singleton holds a loaded, still-valid ad, this shows the dialog and
     * advances the count by one, so the release of the same tap falls into the else branch. After
     * 3000 ms it shows the ad and resets the count to 1. Without a ready ad the count is not
     * advanced, so the next touch enters the same threshold branch again.
     */
    public void showInterstitial(){

        // Read once so every comparison and the later increment use the same value, even if a
        // pending runnable resets the count meanwhile.
        final int counts = Singleton.getInstance().getCounts();

if (counts == Constants.FIRST_AD_COUNT){

            // Check if interstitialAd has been loaded successfully
            interstitialAd = Singleton.getInstance().getInterstitialFB();

            // A null ad means none has reached Singleton yet; that case is handled by the check
            // below.
            if (interstitialAd != null) {

                try {
                    // An ad that is loaded but invalidated is skipped, and a fresh one is
                    // requested below.
                    if (interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                        progressDialog.show();
                        // Handler() binds to the calling thread's looper, here the main thread, so
                        // the runnable runs on the UI thread after the delay.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();

                                // Re-reads Singleton when the runnable runs instead of using the
                                // captured ad, so if loadInter finished within the 3000 ms the
                                // newer ad is the one shown.
                                Singleton.getInstance().getInterstitialFB().show();
                                // Restarting at 1 means the next threshold reached is
                                // FIRST_AD_COUNT again.
                                Singleton.getInstance().setCounts(1);
                            }
                        }, 3000);
                        // Advanced immediately so further touches during the 3000 ms wait do not
                        // re-enter this branch and schedule a second show.
                        Singleton.getInstance().setCounts(counts + 1);
                    }
                } catch (Exception e){
                    // Any failure from the SDK checks or the scheduling is only printed; loadInter
                    // below still runs.
                    e.printStackTrace();
                }
                // Requests a replacement right after scheduling; this replaces the field at once
                // but reaches Singleton only when it loads.
                loadInter();
            }

            // After the block above the field is non-null, because loadInter sets it, so this
            // fires only when Singleton had no ad.
            if (interstitialAd == null){
                loadInter();
            }

        } else if (counts == Constants.SECOND_AD_COUNT){

            // Check if interstitialAd has been loaded successfully
            interstitialAd = Singleton.getInstance().getInterstitialFB();

            // SECOND_AD_COUNT branch: the same steps as the first threshold.
            if (interstitialAd != null) {

                try{
                    if (interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                        progressDialog.show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();

                                Singleton.getInstance().getInterstitialFB().show();
                                Singleton.getInstance().setCounts(1);
                            }
                        }, 3000);
                        Singleton.getInstance().setCounts(counts + 1);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                loadInter();
            }

            if (interstitialAd == null){
                loadInter();
            }

        } else if (counts == Constants.THIRD_AD_COUNT){

            // Check if interstitialAd has been loaded successfully
            interstitialAd = Singleton.getInstance().getInterstitialFB();

            // THIRD_AD_COUNT branch: the same steps as the first threshold.
            if (interstitialAd != null) {

                try {
                    if (interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                        progressDialog.show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();

                                Singleton.getInstance().getInterstitialFB().show();
                                Singleton.getInstance().setCounts(1);
                            }
                        }, 3000);
                        Singleton.getInstance().setCounts(counts + 1);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                loadInter();
            }

            if (interstitialAd == null){
                loadInter();
            }

        } else if (counts == Constants.FOURTH_AD_COUNT){

            // Check if interstitialAd has been loaded successfully
            interstitialAd = Singleton.getInstance().getInterstitialFB();

            // FOURTH_AD_COUNT branch: the same steps as the first threshold.
            if (interstitialAd != null) {

                try {
                    if (interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                        progressDialog.show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();

                                Singleton.getInstance().getInterstitialFB().show();
                                Singleton.getInstance().setCounts(1);
                            }
                        }, 3000);

                        Singleton.getInstance().setCounts(counts + 1);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                loadInter();
            }

            if (interstitialAd == null){
                loadInter();
            }

        } else {
    // Between thresholds the count simply advances by one.
    Singleton.getInstance().setCounts(counts + 1);
}
    }



    /**
     * Creates a new interstitial bound to this activity and starts loading it; in this activity,
     * the onAdLoaded callback below is where a loaded ad is handed to Singleton.
     */
    private void loadInter(){
        // Instantiate the interstitial ad
        interstitialAd = new InterstitialAd(SeeAllActivity.this, getString(R.string.fb_interstitial_id));

        // Apart from onAdLoaded, each callback only logs.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            // A failed load leaves Singleton holding whatever ad it had before.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            // Publishing to Singleton is what lets showInterstitial find this ad on a later
            // threshold touch.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Keep the loaded ad for later display

                Singleton.getInstance().setInterstitialFB((InterstitialAd) ad);

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };
        // The listener is attached before loadAd so the load callbacks reach it.
        interstitialAd.setAdListener(interstitialAdListener);

        interstitialAd.loadAd();

    }




    // Always destroy facebook ad
    @Override
    protected void onDestroy() {
        // The check covers the case where showBanner never created the AdView.
        if (adView != null) {
            adView.destroy();
        }

        // Destroys only the latest instance held in the field; after loadInter this may be a
        // different object from the one Singleton holds.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Dismissing here keeps the dialog window from outliving the activity.
        progressDialog.dismiss();

        super.onDestroy();
    }

}
