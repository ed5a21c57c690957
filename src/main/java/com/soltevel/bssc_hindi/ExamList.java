/*
 * Shows up to ten quizzes for the subject named in the launching Intent, under "Subject" or
 * "Study". Each row shows a title, a question count, a status marker and, when a stored report
 * exists, the score percent with review and delete buttons. onCreate binds the widgets, wires
 * listeners and reads the extras. cleanLayout then runs setImageIcon_and_Text, where
 * configureArraysForSubject fills the parallel testName/qpName/ansName/qCount arrays and listCount
 * from the matching QPConfig table, and setRightTextImage writes each row. A row tap goes through
 * startExam, which checks premium, network and the "-Pro"/"-Fre" name markers, then opens
 * StudyPage or ExamPage in Practice or Real mode; review and trash buttons use the same 0-based
 * index. onResume rebuilds the list, so answer and report files changed while away show on return.
 */
package com.soltevel.bssc_hindi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class ExamList extends Activity {
	/**
	 * Row icons; all ten get the same drawable, passed by whichever subject table matches Subject
	 * in configureArraysForSubject.
	 */
	private ImageView i1,i2, i3,i4,i5, i6,i7,i8, i9,i10;
	private TextView e1, e2, e3, e4, e5, e6, e7, e8, e9, e10;
	private TextView tName;
	
	/**
	 * The widget arrays are 1-based: slot n belongs to row n and slot 0 stays null. Row n's quiz
	 * data sit at index n-1 of the 15-slot data arrays, so row 1 pairs with testName[0].
	 */
	private ImageButton bReview[] = new ImageButton[11];
	private ImageButton bTrash[] = new ImageButton[11];
	
	/**
	 * Status markers, one per row; setTick gives each a background.
	 */
	private ImageView tick1,tick2,tick3,tick4, tick5,tick6,tick7,tick8,tick9,tick10;
	private TextView  tPercent[] = new TextView[11];
	/**
	 * Row containers: their click listeners start the quiz and their visibility hides unused rows.
	 * lAdv wraps the ad banner and is hidden for premium users.
	 */
	private LinearLayout l1,l2,l3,l4,l5,l6,l7,l8,l9,l10, lAdv;
	
	public String LOG_TAG = "ExamList";
	AdRequest adRequest;
    
    /**
     * Stays null for premium users because onCreate never looks it up, so every lifecycle method
     * checks for null before passing on destroy, pause or resume.
     */
    AdView adView = null;
	
	/**
	 * 0-based index of the last tapped row, set by startExam. The dialog callbacks and
	 * startPracticeMode/startRealTimedMode read it after startExam has returned.
	 */
	int examIndex =  0;
	
	/**
	 * Starts empty and gets the Intent extra appended. It is both the on-screen title and the key
	 * each subject table title is compared against.
	 */
	String Subject = "";
	/**
	 * Static, set by startTrash and read later by the delete button's callback to pick the files.
	 */
	public static int trashIndex;
	
	/**
	 * Number of quizzes in the matched subject table. It stays 0 when no table matches, and then
	 * every row is hidden.
	 */
	int listCount = 0;
	/**
	 * Parallel arrays: the same index always names the same quiz. ansName is qpName plus "ans",
	 * and the report file name adds an "R" in front of that.
	 */
	String testName[] = new String[15];
	String qpName[] = new String[15];
	
	String ansName[] = new String[15];
	String qCount[] = new String[15];
	
	/**
	 * Set only when the launch came with "Study" instead of "Subject". It changes the background,
	 * drops the question count from row titles and sends row taps to StudyPage.
	 */
	boolean study_mode = false;
	
	@Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Every widget must be found before cleanLayout runs, because it touches all ten rows and
        // the 1-based arrays without null checks.
        setContentView(R.layout.exam_list);
        
        l1=(LinearLayout)findViewById(R.id.lExam1);
    	l2=(LinearLayout)findViewById(R.id.lExam2);
    	l3=(LinearLayout)findViewById(R.id.lExam3);
    	l4=(LinearLayout)findViewById(R.id.lExam4);
    	l5=(LinearLayout)findViewById(R.id.lExam5);
    	l6=(LinearLayout)findViewById(R.id.lExam6);
    	l7=(LinearLayout)findViewById(R.id.lExam7);
    	l8=(LinearLayout)findViewById(R.id.lExam8);
    	l9=(LinearLayout)findViewById(R.id.lExam9);
    	l10=(LinearLayout)findViewById(R.id.lExam10);
            	
    	i1=(ImageView)findViewById(R.id.bExam1);
    	i2=(ImageView)findViewById(R.id.bExam2);
    	i3=(ImageView)findViewById(R.id.bExam3);
    	i4=(ImageView)findViewById(R.id.bExam4);
    	i5=(ImageView)findViewById(R.id.bExam5);
    	i6=(ImageView)findViewById(R.id.bExam6);
    	i7=(ImageView)findViewById(R.id.bExam7);
    	i8=(ImageView)findViewById(R.id.bExam8);
    	i9=(ImageView)findViewById(R.id.bExam9);
    	i10=(ImageView)findViewById(R.id.bExam10);
    	
    	tick1=(ImageView)findViewById(R.id.bTick1);
    	tick2=(ImageView)findViewById(R.id.bTick2);
    	tick3=(ImageView)findViewById(R.id.bTick3);
    	tick4=(ImageView)findViewById(R.id.bTick4);
    	tick5=(ImageView)findViewById(R.id.bTick5);
    	tick6=(ImageView)findViewById(R.id.bTick6);
    	tick7=(ImageView)findViewById(R.id.bTick7);
    	tick8=(ImageView)findViewById(R.id.bTick8);
    	tick9=(ImageView)findViewById(R.id.bTick9);
    	tick10=(ImageView)findViewById(R.id.bTick10);
    	
    	e1= (TextView)findViewById(R.id.tExam1);
    	e2= (TextView)findViewById(R.id.tExam2);
    	e3= (TextView)findViewById(R.id.tExam3);
    	e4= (TextView)findViewById(R.id.tExam4);
    	e5= (TextView)findViewById(R.id.tExam5);
    	
    	e6= (TextView)findViewById(R.id.tExam6);
    	e7= (TextView)findViewById(R.id.tExam7);
    	e8= (TextView)findViewById(R.id.tExam8);
    	e9= (TextView)findViewById(R.id.tExam9);
    	e10= (TextView)findViewById(R.id.tExam10);
    	
    	tPercent[1] = (TextView)findViewById(R.id.tMarks1);
    	tPercent[2] = (TextView)findViewById(R.id.tMarks2);
    	tPercent[3] = (TextView)findViewById(R.id.tMarks3);
    	tPercent[4] = (TextView)findViewById(R.id.tMarks4);
    	tPercent[5] = (TextView)findViewById(R.id.tMarks5);
    	tPercent[6] = (TextView)findViewById(R.id.tMarks6);
    	tPercent[7] = (TextView)findViewById(R.id.tMarks7);
    	tPercent[8] = (TextView)findViewById(R.id.tMarks8);
    	tPercent[9] = (TextView)findViewById(R.id.tMarks9);
    	tPercent[10] = (TextView)findViewById(R.id.tMarks10);
    	
    	bReview[1] = (ImageButton)findViewById(R.id.bReview1);
    	bReview[2] = (ImageButton)findViewById(R.id.bReview2);
    	bReview[3] = (ImageButton)findViewById(R.id.bReview3);
    	bReview[4] = (ImageButton)findViewById(R.id.bReview4);
    	bReview[5] = (ImageButton)findViewById(R.id.bReview5);
    	
    	bReview[6] = (ImageButton)findViewById(R.id.bReview6);
    	bReview[7] = (ImageButton)findViewById(R.id.bReview7);
    	bReview[8] = (ImageButton)findViewById(R.id.bReview8);
    	bReview[9] = (ImageButton)findViewById(R.id.bReview9);
    	bReview[10] = (ImageButton)findViewById(R.id.bReview10);
    	
    	bTrash[1] = (ImageButton)findViewById(R.id.bTrash1);
    	bTrash[2] = (ImageButton)findViewById(R.id.bTrash2);
    	bTrash[3] = (ImageButton)findViewById(R.id.bTrash3);
    	bTrash[4] = (ImageButton)findViewById(R.id.bTrash4);
    	bTrash[5] = (ImageButton)findViewById(R.id.bTrash5);
    	
    	bTrash[6] = (ImageButton)findViewById(R.id.bTrash6);
    	bTrash[7] = (ImageButton)findViewById(R.id.bTrash7);
    	bTrash[8] = (ImageButton)findViewById(R.id.bTrash8);
    	bTrash[9] = (ImageButton)findViewById(R.id.bTrash9);
    	bTrash[10] = (ImageButton)findViewById(R.id.bTrash10);
    	
    	tName = (TextView)findViewById(R.id.studentName);
        
    	lAdv = (LinearLayout)findViewById(R.id.ll_advertising);
    	
    	// Premium users get neither the banner area nor an ad request, which leaves adView null.
    	if (Options.mIsPremium == true){
    		lAdv.setVisibility(View.GONE);
    	} else {
    		//Create a New Ad
            adView= (AdView) this.findViewById(R.id.adView);
            adRequest= new AdRequest.Builder().build(); 
            
            adView.loadAd(adRequest);
    	}
            
    	// Each row passes its 0-based data index: l1 gives 0 and so on up to l10, which gives 9.
    	l1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startExam(0);
			}
    	 });
    	 
         l2.setOnClickListener(new View.OnClickListener() {
                
			@Override
			public void onClick(View v) {
				startExam(1);
			}
         });
   	
         l3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startExam(2);
			}
         });
   	
         l4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startExam(3);
			}
         });
   	
         l5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startExam(4);
			}
         });
         
         l6.setOnClickListener(new View.OnClickListener() {
 			@Override
 			public void onClick(View v) {
 				startExam(5);
 			}
          });
    	 
          l7.setOnClickListener(new View.OnClickListener() {
                
 			@Override
 			public void onClick(View v) {
 				startExam(6);
 			}
          });
    	
          l8.setOnClickListener(new View.OnClickListener() {
 			@Override
 			public void onClick(View v) {
 				startExam(7);
 			}
          });
    	
          l9.setOnClickListener(new View.OnClickListener() {
 			@Override
 			public void onClick(View v) {
 				startExam(8);
 			}
          });
    	
          l10.setOnClickListener(new View.OnClickListener() {
 			@Override
 			public void onClick(View v) {
 				startExam(9);
 			}
          });
         
          // The review and trash listeners are wired before the extras are read, so they exist
          // even if the method returns early below.
          clickEventsForReviewButtons();
          clickEventsForTrashButtons();
          
          Bundle extras = getIntent().getExtras();
          
          // Without extras the method returns before cleanLayout; onResume, which follows
          // onCreate, still builds the list.
          if (extras == null) return;
          
          String key = extras.getString("Subject");
          
          // "Subject" wins when both are present. "Study" is read only when "Subject" is absent.
          // With neither, Subject stays empty and study_mode stays false.
          if (key != null) {
        	  Subject += key;
          } else {
        	  key = extras.getString("Study");

        	  if (key != null) {
        		  Subject += key;
        		  study_mode = true;
        		  RelativeLayout r = (RelativeLayout)findViewById(R.id.main_examlist);
        		  r.setBackgroundResource(R.drawable.bg_studylist);
        	  }
          }
          // onResume runs this again, so a first start builds the layout twice.
          cleanLayout();
          
    }
	
	@Override
    public void onDestroy(){
		if (adView != null)
			adView.destroy();
		
		super.onDestroy();
    }
	
	@Override
    public void onPause(){
		if (adView != null)
			adView.pause(); 
		super.onPause();
	}


	@Override
	public void onResume(){
		cleanLayout();

		super.onResume();
		tName.setText(Subject);
		if (adView != null)
			adView.resume();
	}


	/**
	 * index is 0-based. It goes into the static trashIndex because the positive-button callback
	 * runs later, after this method returns. The dialog can't be cancelled, so the user must
	 * choose one of the two buttons.
	 */
	public void startTrash(int index){
		trashIndex = index;

		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Deletion of your answers/reports ?");
    	builder.setMessage("Please confirm that you want to delete your answers and reports for this quiz").setCancelable(false). 
    	
    	setNegativeButton("No, Ignore", new DialogInterface.OnClickListener() {
    					// Does nothing; the dialog closes itself and both files are kept.
    					public void onClick(DialogInterface dialog,int id) {
    		 			}
        }).setPositiveButton("Yes, Delete", new DialogInterface.OnClickListener() {
        				public void onClick(DialogInterface dialog,int id) {

        					Log.v(LOG_TAG, "Going to delete " + ansName[trashIndex]);

        					// Both files sit in the app's private files directory. With ansName
        					// "q1ans", the deleted files are "q1ans" and "Rq1ans". The boolean
        					// result of delete is ignored, so a missing file is skipped without
        					// notice.
        					File f = new File(getFilesDir(), ansName[trashIndex]);
        					f.delete();

        					f = new File(getFilesDir(), "R" + ansName[trashIndex]);
        					f.delete();

        					// Refresh: with the report gone, cleanLayout hides this row's percent,
        					// review and trash controls, and setTick no longer finds the answer
        					// file.
        					cleanLayout();
        				}
        		});

		AlertDialog alert = builder.create();
		alert.show();	
	}
	
	/**
	 * index is 0-based. Review buttons are only visible for quizzes with a stored report. ExamPage
	 * gets the answer file under "Review" rather than "AnswerID" and "Mode". Free users also get
	 * "ShowAdImmediately".
	 */
	public void startReview(int index){
		/* Free users need an internet connection to review a non-free test */
		if (Options.mIsPremium == false && 
				testName[index].contains("-Fre") == false &&
				Utils.isNetwork(getApplicationContext()) == false){
			showMsgInternet();
			return;			
		}
		
		Intent intent2 = new Intent(this, ExamPage.class);
		intent2.putExtra("Title", testName[index]);
		intent2.putExtra("ResourceID", qpName[index]);
		intent2.putExtra("Review", ansName[index]);
        if(Options.mIsPremium == false)
        	intent2.putExtra("ShowAdImmediately", "true");
        
        startActivity(intent2);
	}
	
	/**
	 * The checks run in a fixed order. Premium users and names containing "-Fre" skip them.
	 * Otherwise the network is checked first, then the "-Pro" marker. A non-premium user offline
	 * on "Test-Pro" sees the internet message; online, the upgrade offer. A name with neither
	 * marker goes on whenever online.
	 */
	void startExam(int nIndex){
		/* if premium test but user is non-premium, then go to Billing */		
		examIndex = nIndex;
	
		/* return if FREE is not set in testName and if this is a non-premium user */
		if (Options.mIsPremium == false && testName[examIndex].contains("-Fre") == false){
			/* Exam name does not have FREE in it - Needs internet connection */
			if (Utils.isNetwork(getApplicationContext()) == false){
				showMsgInternet();
				return;			
			}
			
			if (testName[examIndex].contains("-Pro") == true){
	  			showBuyOption();
	  			return;  			
			}
		}
		
		// Study mode opens StudyPage with only the question resource and title, and skips the mode
		// choice.
		if (study_mode == true){
	        Intent intent = new Intent(this, StudyPage.class);
	           
	        intent.putExtra("ResourceID", qpName[examIndex]);
	        intent.putExtra("Title", testName[examIndex]);
	        
	        startActivity(intent);
	        return;
		}
		
		/* Check for exam Mode */
		if(Options.test_mode == true){
        	// When the test_mode option is set, the mode dialog is skipped and practice starts at
        	// once.
        	startPracticeMode();
        	return;
        }
        
        /* Let the user choose between Practice and Real mode */
      	final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose the quiz mode");
		builder.setMessage("Practice mode to learn,\nReal (timed mode) to evaluate")
			       .setPositiveButton("Practice", new DialogInterface.OnClickListener() {           
			    	    // These callbacks run after startExam has returned, so they rely on
			    	    // examIndex still holding the tapped row.
			    	    public void onClick(DialogInterface dialog, int whichButton) {
			    	    	startPracticeMode();
			    	    }
			       })
			   .setNegativeButton("Real", new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog,int id) {
			        	startRealTimedMode();
		 			}
				});
		AlertDialog alert = builder.create();
        if(alert != null){
            alert.show();
        }
	}
	
	/**
	 * Sends the same extras as startRealTimedMode; only the "Mode" value differs.
	 */
	void startPracticeMode(){
		Intent intent = new Intent(this, ExamPage.class);
		intent.putExtra("ResourceID", qpName[examIndex]);
        intent.putExtra("AnswerID", ansName[examIndex]);
        intent.putExtra("Title", testName[examIndex]);
        intent.putExtra("Mode", "Practice");
		startActivity(intent);
	}
	
	/**
	 * ExamPage gets the question resource, the answer file name, the title and "Real" as the mode.
	 */
	void startRealTimedMode(){
		Intent intent = new Intent(this, ExamPage.class);
		intent.putExtra("ResourceID", qpName[examIndex]);
		intent.putExtra("AnswerID", ansName[examIndex]);
        intent.putExtra("Title", testName[examIndex]);
        intent.putExtra("Mode", "Real");
		startActivity(intent);
	}
	
	/**
	 * "Upgrade" opens Billing and finishes this activity, so leaving Billing does not return to
	 * this list. "Not now" only closes the dialog.
	 */
	void showBuyOption(){
    	final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Premium upgrade required !");
		builder.setMessage("Premium software is required to start this quiz.")
		.setPositiveButton("Upgrade", new DialogInterface.OnClickListener() {           
		    public void onClick(DialogInterface dialog, int whichButton) {
		        Intent intent = new Intent(ExamList.this, Billing.class);         
		        startActivity(intent);
		        finish();
		    }
		});

		builder.setNegativeButton("Not now", new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int id) {
		    }
		});

		AlertDialog alert = builder.create();
        if(alert != null){
            alert.show();
        }	
    }
	

	/**
	 * All ten rows' percent, trash and review controls are hidden first. configureArraysForSubject
	 * only turns them back on for quizzes whose report file exists, so a deleted report leaves
	 * nothing stale. The loop runs 1..10 to match the 1-based widget arrays.
	 */
	void cleanLayout(){
		int i = 0;
		
		/* CleanAll Layout before filling any data */
		for(i=1; i<=10; i++){
			tPercent[i].setVisibility(View.GONE);
			bTrash[i].setVisibility(View.GONE);
			bReview[i].setVisibility(View.GONE);
		}
		
		setImageIcon_and_Text(Subject); 
	}
	
	/**
	 * index is the 1-based row number and is turned into a data index. Rows at or past listCount
	 * are left untouched. Names containing "-Pro" or "-Fre" lose their last four characters:
	 * "Paper1-Fre" with qCount "100" shows "Paper1 (100)", or just "Paper1" in study mode.
	 */
	void setRightTextImage(int index, TextView t, ImageView i){
		if (index < 1)
			return;
		
		index--;
		
		if (listCount > index){
			setTick(testName[index].contains("-Pro"), ansName[index], i);
			String s = testName[index];
			
			if ((testName[index].contains("-Pro") == true) || 
					(testName[index].contains("-Fre") == true)){
				s = s.substring(0, s.length() - 4);
			}
			if (study_mode == true){
				t.setText(s);
			}else{
				t.setText(s + " (" + qCount[index] + ")");
			}
		}
	}
	
	/**
	 * Each configure call only changes state when its table title matches Subject. If two titles
	 * matched, the later call would overwrite listCount, the arrays and the icons. The rows are
	 * written only after all tables are tried.
	 */
	void setImageIcon_and_Text(String subject){
		/* Always load the 2020 papers */
		configureArraysForSubject(QPConfig.QP_TITLE_2020, QPConfig.QP_COUNT_2020, QPConfig.QTitle_2020, QPConfig.resQP_2020, QPConfig.qCount_2020, R.drawable.logo);
		
		/* Load all other exams */
		configureListArrays();
			
		setRightTextImage(1, e1, tick1);
		setRightTextImage(2, e2, tick2);
		setRightTextImage(3, e3, tick3);
		setRightTextImage(4, e4, tick4);
		setRightTextImage(5, e5, tick5);
		
		setRightTextImage(6, e6, tick6);
		setRightTextImage(7, e7, tick7);
		setRightTextImage(8, e8, tick8);
		setRightTextImage(9, e9, tick9);
		setRightTextImage(10, e10, tick10);
		
		/* Hide all unwanted */
		if (listCount < 10)	l10.setVisibility(View.INVISIBLE);
		if (listCount < 9)	l9.setVisibility(View.INVISIBLE);
		if (listCount < 8)	l8.setVisibility(View.INVISIBLE);
		if (listCount < 7)	l7.setVisibility(View.INVISIBLE);
		if (listCount < 6)	l6.setVisibility(View.INVISIBLE);
		
		if (listCount < 5)	l5.setVisibility(View.INVISIBLE);
		if (listCount < 4)	l4.setVisibility(View.INVISIBLE);
		if (listCount < 3)	l3.setVisibility(View.INVISIBLE);
		if (listCount < 2)	l2.setVisibility(View.INVISIBLE);
		if (listCount < 1)	l1.setVisibility(View.INVISIBLE);		    		 
	}
	
	/**
	 * ansName is a bare file name looked up in the app's private files directory. ispro comes from
	 * the "-Pro" marker in the quiz name at the call site.
	 */
	private void setTick(boolean ispro, String ansName, ImageView v){
		
		// A tick means the answer file exists, which ExamPage writes after an attempt.
		// Otherwise a "-Pro" test shows the pro marker only for non-premium users.
		if (getBaseContext().getFileStreamPath(ansName).exists()){	 
			v.setBackgroundResource(R.drawable.right);
		} else {
			if ((ispro == true ) && Options.mIsPremium == false){
				v.setBackgroundResource(R.drawable.circle_pro);
			}
			else
				v.setBackgroundResource(R.drawable.bluedot);
			
		}
	}
	
	/**
	 * The dialog can be cancelled, and "Ok" only closes it. builder.show creates and displays it
	 * in one call.
	 */
	private void showMsgInternet(){
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Internet connection required for FREE version");
		builder.setMessage("PRO version works without internet connection. " +
				"You may upgrade from main page").setCancelable(true).
				setPositiveButton("Ok", new DialogInterface.OnClickListener() { 
					public void onClick(DialogInterface dialog,int id) {
				}
		});
        builder.show();
	}
	
	/* Set all required local parameters for each subject */
	void configureArraysForSubject(String qpTitleSubject, int count, String[] qTitleSubject, String[] resQPSubject, String[] qCountSubject, int resID) {
		int i;
		
		if (Utils.stringCompare(Subject, qpTitleSubject) == false)
			return;
		
		listCount = count;
	
				
		for(i=0; i<count; i++){
			testName[i] = qTitleSubject[i];
			qpName[i] = resQPSubject[i];
			qCount[i] = qCountSubject[i];
	         	
			// The answer file name is the question resource name with "ans" added; the report name
			// below adds an "R" in front.
			ansName[i] = qpName[i];
        	ansName[i] += "ans";
			        	
        	String report = readLocalFile("R" + ansName[i]);
		        
        	if (report != null){
		        // Any readable report shows this row's percent, review and trash controls, even if
		        // it has too few lines to give a score.
		        tPercent[i+1].setVisibility(View.VISIBLE);
		        bReview[i+1].setVisibility(View.VISIBLE);
		        bTrash[i+1].setVisibility(View.VISIBLE);
		        
		        // The report is read by lines, with marks on the second line and total on the
		        // third, and more than three lines are needed. "a\n42\n50\nb\n" gives 42*100/50 =
		        // 84, shown as "84%". Integer division truncates, so 2 of 3 shows "66%".
		        String[] result = report.split("\n");
		        if (result.length > 3){
		        	int marks = Integer.valueOf(result[1]);
		        	int total = Integer.valueOf(result[2]);
		        	int percent = marks*100/total;
		        	
		        	tPercent[i+1].setText(percent + "%");
		        }	
        	}
		}
		
		// All ten icons are set whatever listCount is; unused rows are hidden later.
		i1.setImageResource(resID);
		i2.setImageResource(resID);
		i3.setImageResource(resID);
		i4.setImageResource(resID);
		i5.setImageResource(resID);
		
		i6.setImageResource(resID);
		i7.setImageResource(resID);
		i8.setImageResource(resID);
		i9.setImageResource(resID);
		i10.setImageResource(resID);
	}
	
	/**
	 * Returns the whole file from app-private storage, or null if it is missing or cannot be read.
	 * The reader is closed once the file is read.
	 */
	private String readLocalFile(String filename) {
		StringBuffer bf = null;
     
		// Checking for the file first returns null for a quiz never taken, without opening the
		// file.
		if (getBaseContext().getFileStreamPath(filename).exists()){	 
			try{
				BufferedReader input = new BufferedReader(new InputStreamReader(openFileInput(filename))); 
				String line;
				bf = new StringBuffer();

				while (( line = input.readLine()) != null){
					// A newline is added after every line, so the text always ends with one.
					// String.split in the caller drops the trailing empty piece, so the line count
					// is not changed.
					bf.append(line + "\n");
			    }  
				input.close();
			}
			 catch (IOException e) {
				 Log.w(LOG_TAG,"readLocalFile: IO exception for " + filename);
				 e.printStackTrace();         
				 return null;
			 }	
			return bf.toString();
		}else{
			return null;
		}  
	}
	
	
	private void showConfirmDelete(int index){
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Remove your stored answers and reports ?");
		builder.setMessage("Confirm deletion of stored answers and reports " +
				"for this particular quiz").
				setPositiveButton("Yes, Remove", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
				    	return;
					}
		}).setNegativeButton("No, Go back", new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int id) {
		    }
		});
		AlertDialog alert = builder.create();
        alert.show();
	}
	
	/**
	 * Widget slot n calls startTrash(n - 1), turning the 1-based button into the 0-based data
	 * index.
	 */
	void clickEventsForTrashButtons(){
		bTrash[1].setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				startTrash(0);			
			}
		});
		
		bTrash[2].setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				startTrash(1);			
			}
		});
		
		bTrash[3].setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				startTrash(2);			
			}
		});
		
		bTrash[4].setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				startTrash(3);			
			}
		});
		
		bTrash[5].setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				startTrash(4);			
			}
		});
		
		bTrash[6].setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				startTrash(5);			
			}
		});
		
		bTrash[7].setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				startTrash(6);			
			}
		});
		
		bTrash[8].setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				startTrash(7);			
			}
		});
		
		bTrash[9].setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				startTrash(8);			
			}
		});
		
		bTrash[10].setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				startTrash(9);			
			}
		});
	}
	
	/**
	 * Same mapping as the trash buttons: bReview[n] calls startReview(n - 1).
	 */
	void clickEventsForReviewButtons(){
		 bReview[1].setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
				startReview(0);				
			}
		});
		 
		bReview[2].setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				startReview(1);				
			}
		});
		 
		bReview[3].setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				startReview(2);				
			}
		});
		 
		bReview[4].setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				startReview(3);				
			}
		});
		
		bReview[5].setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				startReview(4);				
			}
		});
		
		bReview[6].setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startReview(5);				
			}
		});
		
		bReview[7].setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startReview(6);				
			}
		});
		
		bReview[8].setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startReview(7);				
			}
		});
		
		bReview[9].setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				startReview(8);				
			}
		});
		
		bReview[10].setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startReview(9);				
			}
		});
	}
	
	/**
	 * Offers every remaining subject table in turn, each with its group's icon. Only a table whose
	 * title matches Subject changes listCount, the arrays and the icons.
	 */
	void configureListArrays(){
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
		
		configureArraysForSubject(QPConfig.QP_TITLE_BSSC, QPConfig.QP_COUNT_BSSC, QPConfig.QTitle_BSSC, QPConfig.resQP_BSSC, QPConfig.qCount_BSSC, R.drawable.logo);
	}
}
