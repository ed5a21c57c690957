/*
 * Keeps a list of favorite strings in the private SharedPreferences file "QuizAppSana" as one JSON
 * array under a single key, using Gson to write it and to read it back. Adding or removing an
 * entry reads the whole list, changes it and writes the whole list back.
 */
package com.soltevel.bssc_hindi;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SharedPreference {

    public static final String PREFS_NAME = "QuizAppSana";
    public static final String FAVORITES = "Product_Favorite";

    public SharedPreference () {
        super();
    }

    /**
     * Writes synchronously with commit before returning. An empty list is stored as "[]", after
     * which getFavorites returns an empty list rather than null.
     */
    public void saveFavorites(Context context, List<String> favorites) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();

        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(favorites);

        editor.putString(FAVORITES, jsonFavorites);

        editor.commit();
    }

    public void addFavorite(Context context, String product) {
        List<String> favorites = getFavorites(context);
        if (favorites == null)
            favorites = new ArrayList<String>();
        // Nothing checks for duplicates, so adding the same string twice stores it twice.
        favorites.add(product);
        saveFavorites(context, favorites);
    }

    public void removeFavorite(Context context, String product) {
        ArrayList<String> favorites = getFavorites(context);
        if (favorites != null) {
            // Removes only the first equal entry, and nothing happens when no list has been saved
            // yet.
            favorites.remove(product);
            saveFavorites(context, favorites);
        }
    }

    public ArrayList<String> getFavorites(Context context) {
        SharedPreferences settings;
        List<String> favorites;

        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);

        // Returns null until something has been saved.
        if (settings.contains(FAVORITES)) {
            String jsonFavorites = settings.getString(FAVORITES, null);
            Gson gson = new Gson();
            String[] favoriteItems = gson.fromJson(jsonFavorites,
                    String[].class);

            favorites = Arrays.asList(favoriteItems);
            // Copied because Arrays.asList gives a fixed-size list, and add or remove on it would
            // throw UnsupportedOperationException.
            favorites = new ArrayList<String>(favorites);
        } else
            return null;

        return (ArrayList<String>) favorites;
    }
}
