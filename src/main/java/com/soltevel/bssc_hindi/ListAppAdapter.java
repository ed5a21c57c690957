/*
 * Builds list rows that show a title and an icon taken from two parallel arrays. The base
 * ArrayAdapter receives only the titles, so the row count equals web.length. getView reads both
 * arrays at the same position, so imageId must be at least as long as web.
 */
package com.soltevel.bssc_hindi;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class ListAppAdapter extends ArrayAdapter<String> {

    private final Activity context;
    private final String[] web;
    private final Integer[] imageId;
    public ListAppAdapter(Activity context, String[] web, Integer[] imageId) {
        super(context, R.layout.single_item, web);
        this.context = context;
        this.web = web;
        this.imageId = imageId;
    }
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // Inflates a new row on every call and ignores the recycled view passed in.
        View rowView= inflater.inflate(R.layout.single_item, null, true);
        TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.img);
        txtTitle.setText(web[position]);
        imageView.setImageResource(imageId[position]);
        return rowView;
    }
}
