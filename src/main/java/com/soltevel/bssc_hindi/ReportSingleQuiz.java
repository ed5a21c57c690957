/*
 * List adapter that turns the eight parallel arrays built by ReportList into report rows. The row
 * count comes from sTestName alone, through the ArrayAdapter constructor, so every other array
 * must be at least as long. getView reads each array at the same position.
 */
package com.soltevel.bssc_hindi;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class ReportSingleQuiz extends ArrayAdapter<String>{
	 
    /**
     * Kept as an Activity so getView can use its layout inflater.
     */
    private final Activity context;
    private final String[] sTestName;
    private final String[] sMarks;
    private final String[] sAttended;
    private final String[] sTotal;
    private final String[] sPercentage;
    private final String[] sGrade;
    private final String[] sDate;
    /**
     * Drawable resource ids, one per row.
     */
    private final Integer[] imageId;
    public ReportSingleQuiz(Activity context,
                      String[] sTestName, String[] sMarks, String[] sAttended, String[] sTotal, 
                      String[] sPercentage, String[] sGrade, String[] sDate,
                      Integer[] imageId) {
        // The superclass counts and returns items from sTestName only; the other arrays are read
        // only by getView.
        super(context, R.layout.report_item, sTestName);
        this.context = context;
        this.sTestName = sTestName;
        this.sMarks = sMarks;
        this.sAttended = sAttended;
        this.sTotal = sTotal;
        this.sPercentage = sPercentage;
        this.sGrade = sGrade;
        this.sDate = sDate;
        this.imageId = imageId;
    }
 
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Each call inflates a new report_item row, whether or not a view was passed in.
        LayoutInflater inflater = context.getLayoutInflater();
        // The seven text fields and the logo are then filled from the arrays at the given
        // position.
        View rowView= inflater.inflate(R.layout.report_item, null, true);
        
        TextView txtTitle = (TextView) rowView.findViewById(R.id.tTestName);
        txtTitle.setText(sTestName[position]);
 
        TextView extratxt = (TextView) rowView.findViewById(R.id.tMarks);
        extratxt.setText(sMarks[position]);
        
        extratxt = (TextView) rowView.findViewById(R.id.tAttended);
        extratxt.setText(sAttended[position]);

        extratxt = (TextView) rowView.findViewById(R.id.tTotal);
        extratxt.setText(sTotal[position]);
        
        extratxt = (TextView) rowView.findViewById(R.id.tPercentage);
        extratxt.setText(sPercentage[position]);
        
        extratxt = (TextView) rowView.findViewById(R.id.tGrade);
        extratxt.setText(sGrade[position]);
        
        extratxt = (TextView) rowView.findViewById(R.id.tDate);
        extratxt.setText(sDate[position]);

        ImageView imageView = (ImageView) rowView.findViewById(R.id.imgLogo);
        // setImageResource unboxes the Integer, so a null entry would throw NullPointerException.
        imageView.setImageResource(imageId[position]);
        return rowView;
    };
}
