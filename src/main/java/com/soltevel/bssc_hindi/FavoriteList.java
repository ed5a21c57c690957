/*
 * Shows the favorite Q/A strings read through SharedPreference in a list, and deletes one on a
 * long press. onCreate first sets up ads from Options.mIsPremium. Premium hides the ad container.
 * Otherwise it loads the banner AdView and calls LocalAds.initAd and loadAd. The later lifecycle
 * methods pass pause, resume and destroy to that AdView only when it was created. A back press
 * calls LocalAds.showAd before the default back handling.
 */
package com.soltevel.bssc_hindi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class FavoriteList extends Activity {
    public String LOG_TAG = "FavoriteList";

    List<String> favorites;
    SharedPreference sharedPreference;
    ListView favoriteList;
    AdRequest adRequest;
    private LinearLayout lAdv;
    /**
     * Stays null for premium users, so every lifecycle method checks it before use.
     */
    AdView adView = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorite_list);

        lAdv = (LinearLayout) findViewById(R.id.ll_advertising);
        if (Options.mIsPremium) {
            lAdv.setVisibility(View.GONE);
        }
        else {
            adView = (AdView) findViewById(R.id.adView);
            adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            LocalAds.initAd(this);
            LocalAds.loadAd(this);

        }
        sharedPreference = new SharedPreference();
        favorites = sharedPreference.getFavorites(FavoriteList.this);
        favoriteList = (ListView) findViewById(R.id.list_product);
        // Null or empty favorites, or a layout without the list view, only shows a toast; no
        // adapter or long-press handler is installed.
        if (favorites == null || favorites.size() == 0 || favoriteList == null) {
            Toast.makeText(getApplicationContext(), "No favorite Q/A stored !", Toast.LENGTH_SHORT).show();
        } else {

            ArrayAdapter adapter = new ArrayAdapter(this, R.layout.fav_text, android.R.id.text1, favorites);
            favoriteList.setAdapter(adapter);

            // Long press removes the entry from the stored favorites and the list
            favoriteList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

                @Override
                public boolean onItemLongClick(AdapterView<?> parent, final View view, final int index, long id) {

                    // Deletes the stored copy first, then builds a new adapter over the same
                    // favorites list. ArrayAdapter.remove on a list-backed adapter removes from
                    // that list too, so the in-memory favorites keep matching row indexes.
                    // Example: long-pressing index 1 of [A, B, C] removes B from storage and shows
                    // [A, C].
                    sharedPreference.removeFavorite(FavoriteList.this, favorites.get(index));
                    ArrayAdapter adapter = new ArrayAdapter(FavoriteList.this, R.layout.fav_text, android.R.id.text1, favorites);
                    adapter.remove(adapter.getItem(index));
                    adapter.notifyDataSetChanged();
                    favoriteList.setAdapter(adapter);
                    // Returning true marks the long press as consumed.
                    return true;

                }
            });
        }
    }

    /* Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    /* Called when the activity is paused by the system */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }


    /* Called when the activity is resumed by the system */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }


    @Override
    public void onBackPressed() {

        LocalAds.showAd(this, true);
        super.onBackPressed();
    }
}
