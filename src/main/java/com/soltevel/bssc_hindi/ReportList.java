/*
 * Builds a score report for every quiz whose saved result file can be read, and shows the reports
 * as a list. onCreate resets the shared counter, then configureListArrays walks each
 * question-paper group from QPConfig through configureArraysForSubject. That method reads one
 * result file per quiz and appends an entry to eight parallel lists and to the testName and
 * resName arrays. The lists become arrays for the ReportSingleQuiz adapter. Tapping a row passes
 * the same position to startReportsReview, so list order and array order must stay aligned.
 * Pressing back shows a rating dialog that closes the screen.
 */
package com.soltevel.bssc_hindi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

public class ReportList extends Activity {
	ListView list;
	/**
	 * The eight lists are parallel, one entry per report row in the same order; the adapter reads
	 * each by row position, so every append must touch all eight.
	 */
	ArrayList<String> aTest = new ArrayList<String>();
	ArrayList<String> aMarks = new ArrayList<String>();
	ArrayList<String> aAttended = new ArrayList<String>();
	ArrayList<String> aTotal = new ArrayList<String>();
	ArrayList<String> aPercentage = new ArrayList<String>();
	ArrayList<String> aGrade = new ArrayList<String>();
	ArrayList<String> aDate = new ArrayList<String>();
	ArrayList<Integer> aImg = new ArrayList<Integer>();
    public static String LOG_TAG = "ReportList";
    /**
     * Set when any result file yields a row; while it stays false, onCreate adds a placeholder row
     * and taps on rows are ignored.
     */
    public boolean resultsPresent = false;
    
    public static final Integer MAX_QUIZ_COUNT = 1000;
    /**
     * Static, so it keeps its value across instances of this screen. It is the next free slot in
     * testName and resName and equals the number of real report rows.
     */
    public static Integer countQuiz = 0;
    /**
     * Quiz title and resource name for each real row, indexed by list position; together all
     * groups can store at most MAX_QUIZ_COUNT results.
     */
    String[] testName = new String[MAX_QUIZ_COUNT];
    String[] resName = new String[MAX_QUIZ_COUNT];
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_list);

        // Must run before configureListArrays, or the slots would start after results counted by
        // an earlier instance and no longer match list positions.
        countQuiz = 0;
        configureListArrays();
        // The placeholder puts one entry into each of the eight lists, so the arrays handed to the
        // adapter stay the same length.
        if(resultsPresent == false) { //If no quiz taken then
        	aTest.add("No quiz taken yet !");
        	aImg.add(R.drawable.transcy);
        	aMarks.add("");
        	aGrade.add("");
        	aPercentage.add("NA");
        	aAttended.add("");
        	aTotal.add("");
        	aDate.add("Please try again later");

        }
        //col 1
        String[] sTestName = aTest.toArray(new String[aTest.size()]);
        //col 2
        String[] sMarks = aMarks.toArray(new String[aMarks.size()]);
        //col 3
        String[] sAttended = aAttended.toArray(new String[aAttended.size()]);
        //col 4
        String[] sTotal = aTotal.toArray(new String[aTotal.size()]);
        //col 5
        String[] sPercentage = aPercentage.toArray(new String[aPercentage.size()]);
        //col 6
        String[] sGrade = aGrade.toArray(new String[aGrade.size()]);
        //col 7
        String[] sDate = aDate.toArray(new String[aDate.size()]);
        //col 8
        Integer[] sImg = aImg.toArray(new Integer[aImg.size()]);

        // Rows appear in the order configureArraysForSubject appended them, which is the group
        // order in configureListArrays.
        ReportSingleQuiz adapter =
                new ReportSingleQuiz(ReportList.this, sTestName, sMarks, sAttended, sTotal, sPercentage, sGrade, sDate, sImg); //ReportSingleQuiz will build an "Adapter"
        list=(ListView) findViewById(R.id.listResult);
        list.setAdapter(adapter); //Adapterize the "list"

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() { 
        	
                      @Override
                      public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                    	// The row position is also the index into testName and resName, because
                    	// both were filled in the same loop and in the same order.
                    	startReportsReview(position);
                      }
                 
                }); 
    }
    
    @Override
    public void onBackPressed()
    {
    	// Replaces the default back action. The screen closes only when either button is pressed;
    	// dismissing the dialog in any other way leaves the list open.
    	AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
	        // set the title of the Alert Dialog
	    	dialogBuilder.setTitle("Encourage our team ..");
	        // set dialog message
	    	dialogBuilder
	                .setMessage("If this app has helped you, kindly rate us five stars !")
	                .setPositiveButton("Yes, rate 5 stars", new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int id) 
	                    	{// Navigate to Play Store
	                    		// The package id comes from the applink string resource and is
	                    		// appended to both store addresses.
	                    		String appPackageName = getResources().getString(R.string.applink); 

	                			try {
	                			    // The market: scheme is tried first. If no installed app
	                			    // handles it, ActivityNotFoundException is caught and the same
	                			    // page opens over https instead.
	                			    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
	                			} catch (ActivityNotFoundException anfe) {
	                			    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
	                			}
	                    		  // Finishing here means that returning from the store does not
	                    		  // show this list again.
	                    		  ReportList.this.finish();
	                    	}
	                })
	                .setNegativeButton("Not now, later", new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int id) 
	                    	{
	                          ReportList.this.finish();
	                      	}
	                });
	    	AlertDialog alertDialogStores = dialogBuilder.create();
	        alertDialogStores.show();
    }
    
    /**
     * Appends one report row for each quiz of a group whose result file is readable and has at
     * least four lines. Only the first qpCountSubject entries of qTitleSubject and resQPSubject
     * are read, so both must be at least that long. Every row of the group gets the same logo.
     */
    void configureArraysForSubject(String qpTitleSubject,
    							   int qpCountSubject, 
    							   String[] qTitleSubject, 
    							   String[] resQPSubject, 
    							   String[] qCountSubject, 
    							   int logoSubject)
    {
    	String filename;
    	String readTxt = null;
    	Rank.initRank();
    	for(int i=0; i<qpCountSubject; i++)
        {
            // For a resource named Q1, the file read is RQ1ans.
            filename = "R" + resQPSubject[i] + "ans";
            readTxt = Utils.readPrivateFile(getApplicationContext(), filename);
            // A null result means no readable file, so that quiz gets no row.
            if(readTxt != null){
            	String[] parts = readTxt.split("\n"); 	// 0-attended, 1-marks, 2-total, 3-date
            	// Lines after the fourth are ignored.
            	if(parts.length >= 4){					//Skip incomplete result files
                	aTest.add(qTitleSubject[i]);
    		        aMarks.add(parts[1]);
    		        aAttended.add("QA attended: " + parts[0]);
    		        aTotal.add(parts[2]);
    		        // Both the total and the marks lines must be plain integer text; anything
    		        // else, including surrounding spaces, makes parseInt throw
    		        // NumberFormatException.
    		        int qtot = Integer.parseInt(parts[2]);
    		        int uans = Integer.parseInt(parts[1]);
    		        int perc = 0;
    		        // The guard keeps a zero total from dividing by zero; such a quiz shows 0% and
    		        // grade NA. The division truncates: 17 marks of 25 gives 1700/25 = 68.
    		        if(qtot > 0){
    		        	perc = (uans*100)/qtot;
    		        }
    		        String sPerc = String.valueOf(perc) + "%";
    		        String grade = "";
    		        // Each bound is exclusive, so 68 falls to B+ (above 60, not above 70) and
    		        // exactly 85 gets A. A score of 25 or below gets NA.
    		        if(perc > 85) 		grade = "A+";
    		        else if(perc > 70) 	grade = "A";
    		        else if(perc > 60) 	grade = "B+";
    		        else if(perc > 50) 	grade = "B";
    		        else if(perc > 40) 	grade = "C";
    		        else if(perc > 25) 	grade = "D";
    		        else				grade = "NA";
    		        aDate.add(parts[3]);
    		        aPercentage.add(sPerc);
    		        aGrade.add(grade);
    		        aImg.add(logoSubject);
    		        // countQuiz equals this row's position among the real rows, because real rows
    		        // are only added here.
    		        testName[countQuiz] = qTitleSubject[i];
    		        resName[countQuiz] = resQPSubject[i];
    		        resultsPresent = true;
    		        countQuiz++;
            		}
            	}
        }
    }
    
    /**
     * Opens ExamPage in review mode for the quiz at a row position; the position must be below
     * countQuiz.
     */
    public void startReportsReview(int position)
    {
		if(resultsPresent == false) return; //Nothing to review when no quiz was taken
		//Non-free tests need a network connection for non-premium users
        if(!Options.mIsPremium && !testName[position].contains("-Fre") && !Utils.isNetwork(ReportList.this)) {
            // A premium user, or a title containing -Fre, skips this check; otherwise, with no
            // network, only the message is shown.
            Utils.showMsgInternet(ReportList.this, Utils.MSG_INTERNET);
            return;
        }

		//Open the exam page in review mode to show the solutions
		Intent intent = new Intent(ReportList.this, ExamPage.class);
		intent.putExtra("Title", testName[position]);
    	intent.putExtra("ResourceID", resName[position]);
    	// The Review extra is the resource name plus ans, without the leading R that
    	// configureArraysForSubject adds to the file name it reads.
    	intent.putExtra("Review", resName[position] + "ans");
    	if(Options.mIsPremium == false){
        	intent.putExtra("ShowAdImmediately", "true"); //Show an ad when going into the review for non-premium users
        }
		startActivity(intent);
    }
    	
    
    /**
     * Loads the groups in a fixed order, which becomes the row order of the report. Each call
     * passes one group's title, count, title array, resource array, count array and logo. A new
     * group needs one more call here, and where the call sits decides where its rows appear.
     */
    void configureListArrays(){
	    configureArraysForSubject(QPConfig.QP_TITLE_2020, QPConfig.QP_COUNT_2020, QPConfig.QTitle_2020, QPConfig.resQP_2020, QPConfig.qCount_2020, R.drawable.logo);
	    configureArraysForSubject(QPConfig.QP_TITLE_GK1, QPConfig.QP_COUNT_GK1, QPConfig.QTitle_GK1, QPConfig.resQP_GK1, QPConfig.qCount_GK1, R.drawable.logo_gk);
	    configureArraysForSubject(QPConfig.QP_TITLE_GK2, QPConfig.QP_COUNT_GK2, QPConfig.QTitle_GK2, QPConfig.resQP_GK2, QPConfig.qCount_GK2, R.drawable.logo_gk);
	    configureArraysForSubject(QPConfig.QP_TITLE_GK3, QPConfig.QP_COUNT_GK3, QPConfig.QTitle_GK3, QPConfig.resQP_GK3, QPConfig.qCount_GK3, R.drawable.logo_gk);
	    configureArraysForSubject(QPConfig.QP_TITLE_GK4, QPConfig.QP_COUNT_GK4, QPConfig.QTitle_GK4, QPConfig.resQP_GK4, QPConfig.qCount_GK4, R.drawable.logo_gk);
	    
	    configureArraysForSubject(QPConfig.QP_TITLE_BGK1, QPConfig.QP_COUNT_BGK1, QPConfig.QTitle_BGK1, QPConfig.resQP_BGK1, QPConfig.qCount_BGK1, R.drawable.logo);
	    configureArraysForSubject(QPConfig.QP_TITLE_BGK2, QPConfig.QP_COUNT_BGK2, QPConfig.QTitle_BGK2, QPConfig.resQP_BGK2, QPConfig.qCount_BGK2, R.drawable.logo);
	    configureArraysForSubject(QPConfig.QP_TITLE_BGK3, QPConfig.QP_COUNT_BGK3, QPConfig.QTitle_BGK3, QPConfig.resQP_BGK3, QPConfig.qCount_BGK3, R.drawable.logo);
	    
	    configureArraysForSubject(QPConfig.QP_TITLE_GKH1, QPConfig.QP_COUNT_GKH1, QPConfig.QTitle_GKH1, QPConfig.resQP_GKH1, QPConfig.qCount_GKH1, R.drawable.logo_history);
	    configureArraysForSubject(QPConfig.QP_TITLE_GKH2, QPConfig.QP_COUNT_GKH2, QPConfig.QTitle_GKH2, QPConfig.resQP_GKH2, QPConfig.qCount_GKH2, R.drawable.logo_history);
	    configureArraysForSubject(QPConfig.QP_TITLE_GKH3, QPConfig.QP_COUNT_GKH3, QPConfig.QTitle_GKH3, QPConfig.resQP_GKH3, QPConfig.qCount_GKH3, R.drawable.logo_history);
	    configureArraysForSubject(QPConfig.QP_TITLE_GKH4, QPConfig.QP_COUNT_GKH4, QPConfig.QTitle_GKH4, QPConfig.resQP_GKH4, QPConfig.qCount_GKH4, R.drawable.logo_history);
	    configureArraysForSubject(QPConfig.QP_TITLE_GKH5, QPConfig.QP_COUNT_GKH5, QPConfig.QTitle_GKH5, QPConfig.resQP_GKH5, QPConfig.qCount_GKH5, R.drawable.logo_history);
	    
	    configureArraysForSubject(QPConfig.QP_TITLE_POL1, QPConfig.QP_COUNT_POL1, QPConfig.QTitle_POL1, QPConfig.resQP_POL1, QPConfig.qCount_POL1, R.drawable.logo_polity);
	    configureArraysForSubject(QPConfig.QP_TITLE_POL2, QPConfig.QP_COUNT_POL2, QPConfig.QTitle_POL2, QPConfig.resQP_POL2, QPConfig.qCount_POL2, R.drawable.logo_polity);
	    configureArraysForSubject(QPConfig.QP_TITLE_POL3, QPConfig.QP_COUNT_POL3, QPConfig.QTitle_POL3, QPConfig.resQP_POL3, QPConfig.qCount_POL3, R.drawable.logo_polity);
	    
	    configureArraysForSubject(QPConfig.QP_TITLE_ECO1, QPConfig.QP_COUNT_ECO1, QPConfig.QTitle_ECO1, QPConfig.resQP_ECO1, QPConfig.qCount_ECO1, R.drawable.logo_economics);
	    configureArraysForSubject(QPConfig.QP_TITLE_GKG1, QPConfig.QP_COUNT_GKG1, QPConfig.QTitle_GKG1, QPConfig.resQP_GKG1, QPConfig.qCount_GKG1, R.drawable.logo_geography);
	    configureArraysForSubject(QPConfig.QP_TITLE_GKG2, QPConfig.QP_COUNT_GKG2, QPConfig.QTitle_GKG2, QPConfig.resQP_GKG2, QPConfig.qCount_GKG2, R.drawable.logo_geography);
	    
	    configureArraysForSubject(QPConfig.QP_TITLE_MAT1, QPConfig.QP_COUNT_MAT1, QPConfig.QTitle_MAT1, QPConfig.resQP_MAT1, QPConfig.qCount_MAT1, R.drawable.logo_maths);
	    configureArraysForSubject(QPConfig.QP_TITLE_MAT2, QPConfig.QP_COUNT_MAT2, QPConfig.QTitle_MAT2, QPConfig.resQP_MAT2, QPConfig.qCount_MAT2, R.drawable.logo_maths);
	    configureArraysForSubject(QPConfig.QP_TITLE_MAT3, QPConfig.QP_COUNT_MAT3, QPConfig.QTitle_MAT3, QPConfig.resQP_MAT3, QPConfig.qCount_MAT3, R.drawable.logo_maths);
	    
	    configureArraysForSubject(QPConfig.QP_TITLE_REAS, QPConfig.QP_COUNT_REAS, QPConfig.QTitle_REAS, QPConfig.resQP_REAS, QPConfig.qCount_REAS, R.drawable.logo_logical);
	    
	    configureArraysForSubject(QPConfig.QP_TITLE_ENG_TEST1, QPConfig.QP_COUNT_ENG_TEST1, QPConfig.QTitle_ENG_TEST1, QPConfig.resQP_ENG_TEST1, QPConfig.qCount_ENG_TEST1, R.drawable.logo_english);

	    configureArraysForSubject(QPConfig.QP_TITLE_ENG_TEST2, QPConfig.QP_COUNT_ENG_TEST2, QPConfig.QTitle_ENG_TEST2, QPConfig.resQP_ENG_TEST2, QPConfig.qCount_ENG_TEST2, R.drawable.logo_english);

	    configureArraysForSubject(QPConfig.QP_TITLE_ENG_ADJ, QPConfig.QP_COUNT_ENG_ADJ, QPConfig.QTitle_ENG_ADJ, QPConfig.resQP_ENG_ADJ, QPConfig.qCount_ENG_ADJ, R.drawable.logo_english);
	    configureArraysForSubject(QPConfig.QP_TITLE_ENG_CLOZE, QPConfig.QP_COUNT_ENG_CLOZE, QPConfig.QTitle_ENG_CLOZE, QPConfig.resQP_ENG_CLOZE, QPConfig.qCount_ENG_CLOZE, R.drawable.logo_english);
	    configureArraysForSubject(QPConfig.QP_TITLE_ENG_JUMBLED, QPConfig.QP_COUNT_ENG_JUMBLED, QPConfig.QTitle_ENG_JUMBLED, QPConfig.resQP_ENG_JUMBLED, QPConfig.qCount_ENG_JUMBLED, R.drawable.logo_english);
	    configureArraysForSubject(QPConfig.QP_TITLE_ENG_ONEWORD, QPConfig.QP_COUNT_ENG_ONEWORD, QPConfig.QTitle_ENG_ONEWORD, QPConfig.resQP_ENG_ONEWORD, QPConfig.qCount_ENG_ONEWORD, R.drawable.logo_english);
	    configureArraysForSubject(QPConfig.QP_TITLE_ENG_SENT, QPConfig.QP_COUNT_ENG_SENT, QPConfig.QTitle_ENG_SENT, QPConfig.resQP_ENG_SENT, QPConfig.qCount_ENG_SENT, R.drawable.logo_english);
	    configureArraysForSubject(QPConfig.QP_TITLE_ENG_PASSAGE, QPConfig.QP_COUNT_ENG_PASSAGE, QPConfig.QTitle_ENG_PASSAGE, QPConfig.resQP_ENG_PASSAGE, QPConfig.qCount_ENG_PASSAGE, R.drawable.logo_english);
	    configureArraysForSubject(QPConfig.QP_TITLE_ENG_COMPRE, QPConfig.QP_COUNT_ENG_COMPRE, QPConfig.QTitle_ENG_COMPRE, QPConfig.resQP_ENG_COMPRE, QPConfig.qCount_ENG_COMPRE, R.drawable.logo_english);

	    // Last group, so its rows end the list; it uses the same logo as the first group.
	    configureArraysForSubject(QPConfig.QP_TITLE_BSSC, QPConfig.QP_COUNT_BSSC, QPConfig.QTitle_BSSC, QPConfig.resQP_BSSC, QPConfig.qCount_BSSC, R.drawable.logo);
    }
}
