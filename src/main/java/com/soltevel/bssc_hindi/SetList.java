/*
 * Shows up to ten tappable rows, each naming a set passed in through the launching Intent's
 * extras, and opens ExamList for the row that is tapped. onCreate finds the views, hides every
 * row, shows or drops the ad banner, then populateInitArrays reads the extras: "studyN" values
 * starting with "true" mark slot N as a study, and "setN", "addN" and "logoN" fill a row's text
 * and image and reveal rows whose name exists. An optional spinner switches the same ten rows
 * between slots 1–10 and 11–20 by changing spinnerMode, refilling the rows and rebinding their
 * click handlers. The study_mode and set arrays are shared between filling and clicking: each tap
 * reads the flag and name of its slot and passes the name as either a "Study" or a "Subject"
 * extra.
 */
package com.soltevel.bssc_hindi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SetList extends Activity {
	public String LOG_TAG="SetList";
	/**
	 * Row i is made of imageSetI, lSetI and tI; it shows slot i under CHOICE_1 and slot i+10 under
	 * CHOICE_2.
	 */
	private ImageView imageSet1, imageSet2, imageSet3, imageSet4, imageSet5, imageSet6, imageSet7, imageSet8, imageSet9, imageSet10;
	private LinearLayout lSet1, lSet2, lSet3, lSet4, lSet5, lSet6, lSet7, lSet8, lSet9, lSet10;
	private TextView t1, t2, t3, t4, t5, t6, t7, t8, t9, t10;
	Spinner sChoice;
	private final static int CHOICE_1 = 1;
	private final static int CHOICE_2 = 2;
	//should keep information as to which of the study is completely true.
	private boolean[] study_mode = new boolean[] {false, false, false, false, false, false, false, false, false, false, false, false, false, 
			false, false, false, false, false, false, false, false, false};
	/**
	 * Plain set names indexed by slot 1–20, index 0 is never written; study_mode above uses the
	 * same slot numbering, and parseStudyMode only ever sets its entries to true, never back to
	 * false.
	 */
	String[] set = new String[21];
	LinearLayout lAdv;
	AdView adView = null;
	AdRequest adRequest;
	/**
	 * Kept as a field because the spinner listener re-reads the same extras each time the choice
	 * changes.
	 */
	Bundle extras;
	
	/**
	 * Starting at CHOICE_1 means the first fill in onCreate uses slots 1–10.
	 */
	private int spinnerMode = CHOICE_1;
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_list);

		imageSet1 = (ImageView) findViewById(R.id.bSet1);
		imageSet2 = (ImageView) findViewById(R.id.bSet2);
		imageSet3 = (ImageView) findViewById(R.id.bSet3);
		imageSet4 = (ImageView) findViewById(R.id.bSet4);
		imageSet5 = (ImageView) findViewById(R.id.bSet5);
		imageSet6 = (ImageView) findViewById(R.id.bSet6);
		imageSet7 = (ImageView) findViewById(R.id.bSet7);
		imageSet8 = (ImageView) findViewById(R.id.bSet8);
		imageSet9 = (ImageView) findViewById(R.id.bSet9);
		imageSet10 = (ImageView) findViewById(R.id.bSet10);

		lSet1 =(LinearLayout)findViewById(R.id.lSet1);
		lSet2 =(LinearLayout)findViewById(R.id.lSet2);
		lSet3 =(LinearLayout)findViewById(R.id.lSet3);
		lSet4 =(LinearLayout)findViewById(R.id.lSet4);
		lSet5 =(LinearLayout)findViewById(R.id.lSet5);
		lSet6 =(LinearLayout)findViewById(R.id.lSet6);
		lSet7 =(LinearLayout)findViewById(R.id.lSet7);
		lSet8 =(LinearLayout)findViewById(R.id.lSet8);
		lSet9 =(LinearLayout)findViewById(R.id.lSet9);
		lSet10 =(LinearLayout)findViewById(R.id.lSet10);


		t1 = (TextView) findViewById(R.id.tSet1);
		t2 = (TextView) findViewById(R.id.tSet2);
		t3 = (TextView) findViewById(R.id.tSet3);
		t4 = (TextView) findViewById(R.id.tSet4);
		t5 = (TextView) findViewById(R.id.tSet5);
		t6 = (TextView) findViewById(R.id.tSet6);
		t7 = (TextView) findViewById(R.id.tSet7);
		t8 = (TextView) findViewById(R.id.tSet8);
		t9 = (TextView) findViewById(R.id.tSet9);
		t10 = (TextView) findViewById(R.id.tSet10);

		sChoice = (Spinner) findViewById(R.id.sChoice);

		// hide all for start
		lSet1.setVisibility(View.INVISIBLE);
		lSet2.setVisibility(View.INVISIBLE);
		lSet3.setVisibility(View.INVISIBLE);
		lSet4.setVisibility(View.INVISIBLE);
		lSet5.setVisibility(View.INVISIBLE);
		lSet6.setVisibility(View.INVISIBLE);
		lSet7.setVisibility(View.INVISIBLE);
		lSet8.setVisibility(View.INVISIBLE);
		lSet9.setVisibility(View.INVISIBLE);
		lSet10.setVisibility(View.INVISIBLE);

		lAdv =(LinearLayout)findViewById(R.id.ll_advertising);
		// When Options.mIsPremium is set the banner container is removed from the layout and no
		// AdView is looked up, so adView stays null; the lifecycle methods below check for that.
		if (Options.mIsPremium)
			lAdv.setVisibility(View.GONE);
		else{
			adView = (AdView) findViewById(R.id.adView);
			adRequest = new AdRequest.Builder().build();        
			adView.loadAd(adRequest);
		}
		

		// first get from the intent the information as to which of the study is enabled
		extras = getIntent().getExtras();
		// Without extras the method returns before any click listener or spinner setup, so every
		// row stays invisible and has no handler.
		if (extras == null) {
			return;
		}
		// Fills set[] and study_mode before any row can be tapped.
		populateInitArrays(extras);
		

		// Each handler reads study_mode[i] and set[i] at tap time, not when attached, so it sees
		// the latest fill; these bind slots 1–10 to match the initial CHOICE_1.
		lSet1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startExamList(study_mode[1], set[1]);
			}
		});

		lSet2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startExamList(study_mode[2], set[2]);
			}
		});

		lSet3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startExamList(study_mode[3], set[3]);
			}
		});

		lSet4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startExamList(study_mode[4], set[4]);
			}
		});


		lSet5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startExamList(study_mode[5], set[5]);
			}
		});

		lSet6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startExamList(study_mode[6], set[6]);
			}
		});


		lSet7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startExamList(study_mode[7], set[7]);
			}
		});


		lSet8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startExamList(study_mode[8], set[8]);
			}
		});


		lSet9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startExamList(study_mode[9], set[9]);
			}
		});


		lSet10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startExamList(study_mode[10], set[10]);
			}
		});

		// Runs last and relies on extras being non-null, which the early return above ensures.
		showSpinnerAsRequired();

	}
	
	/**
	 * Reads study1 to study20 whatever the spinner mode is, so both halves are flagged on every
	 * call.
	 */
	void parseStudyMode(Bundle extras) {
		// now to display only those in which it is true. That is study = true. 
		// if it is false, no need to show any image or do anything.
		setStudyModeTrueAsRequired(extras, "study1", 1);
		setStudyModeTrueAsRequired(extras, "study2", 2);
		setStudyModeTrueAsRequired(extras, "study3", 3);
		setStudyModeTrueAsRequired(extras, "study4", 4);
		setStudyModeTrueAsRequired(extras, "study5", 5);
		setStudyModeTrueAsRequired(extras, "study6", 6);
		setStudyModeTrueAsRequired(extras, "study7", 7);
		setStudyModeTrueAsRequired(extras, "study8", 8);
		setStudyModeTrueAsRequired(extras, "study9", 9);
		setStudyModeTrueAsRequired(extras, "study10", 10);

		setStudyModeTrueAsRequired(extras, "study11", 11);
		setStudyModeTrueAsRequired(extras, "study12", 12);
		setStudyModeTrueAsRequired(extras, "study13", 13);
		setStudyModeTrueAsRequired(extras, "study14", 14);
		setStudyModeTrueAsRequired(extras, "study15", 15);
		setStudyModeTrueAsRequired(extras, "study16", 16);
		setStudyModeTrueAsRequired(extras, "study17", 17);
		setStudyModeTrueAsRequired(extras, "study18", 18);
		setStudyModeTrueAsRequired(extras, "study19", 19);
		setStudyModeTrueAsRequired(extras, "study20", 20);
		
	}
	
	void showSpinnerAsRequired() {
		// With no "SPINNER_REQUIRED" extra no listener is attached and the rows stay on slots
		// 1–10; any non-null value attaches the listener, but only a value starting with "true"
		// makes the spinner visible.
		String spinnerReq = extras.getString("SPINNER_REQUIRED");
		if (spinnerReq == null)
			return;
		else if (spinnerReq.startsWith("true"))
			sChoice.setVisibility(View.VISIBLE);
			
		sChoice.setOnItemSelectedListener( 
	            new AdapterView.OnItemSelectedListener() {
	            	@Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
	            		// Position 0 selects slots 1–10 and position 1 selects slots 11–20, and
	            		// other positions are ignored. The rows are refilled before the handlers
	            		// are rebound. For example, picking position 1 when "set12" is present
	            		// shows set12 in row 2, and tapping that row then passes set[12].
	            		if (position == 0) {
	            			//choice set1
	            			spinnerMode = CHOICE_1;
	            			populateInitArrays(extras);
	            			onClickListener_Choice();
	            		}
	            		else if (position == 1) {
	            			//choice set2
	            			spinnerMode = CHOICE_2;
	            			populateInitArrays(extras);
	            			onClickListener_Choice();
	            		}
	        		}          
	            	@Override
	                public void onNothingSelected(AdapterView<?> parent) {            		
	            	}
	            });
	}

	/**
	 * The test uses startsWith("true"), so "true" and "trueX" both set the flag, while "TRUE",
	 * "false" or a missing key leave it unchanged; studyNum has to lie within 0–21, the bounds of
	 * study_mode.
	 */
	void setStudyModeTrueAsRequired(Bundle extras, String getval, int studyNum) {
		String study = extras.getString(getval);
		if (study != null) {
			if (study.startsWith("true")) {
				study_mode[studyNum] = true;
			}
		}
		
	}
	
	/**
	 * Example: set1="History" and add1="Part A" give the row text History<br><font
	 * color="gray">Part A</font>, while set[1] keeps just "History".
	 */
	void fillTextImageShow(Bundle extras, int study_no, String set_key, String set_add, TextView textView, LinearLayout lsetx, 
			String get_img, ImageView imageView) {
		String str = extras.getString(set_key);
		String add = extras.getString(set_add); // additional set name
		
		if (str != null) {
			// The name is stored before the gray suffix is appended, so a tap passes only the
			// name.
			set[study_no] = str;
			if (add != null) {
				add = "<br><font color=\"gray\">" + add + "</font>";
				str = str + add;
			}
			textView.setText(ExamPage.getNormalString(str));
			lsetx.setVisibility(View.VISIBLE);
			// The logo value is parsed as an int resource id, and a non-numeric string throws
			// NumberFormatException. With no logo the row keeps its previous background, so a
			// reused row can show the image of the slot it held before.
			String n = extras.getString(get_img);
			if (n != null) {
				imageView.setBackgroundResource(Integer.valueOf(n));
			}
		}
		else {
			// INVISIBLE keeps the row's space in the layout, and set[study_no] keeps whatever
			// value it held earlier.
			lsetx.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Re-parses the study flags and then fills the ten rows from the half of the slots chosen by
	 * spinnerMode.
	 */
	void populateInitArrays(Bundle extras) {
		parseStudyMode(extras);
		if (spinnerMode == CHOICE_1) {
			fillTextImageShow(extras, 1, "set1", "add1", t1, lSet1, "logo1", imageSet1);
			fillTextImageShow(extras, 2, "set2", "add2", t2, lSet2, "logo2", imageSet2);
			fillTextImageShow(extras, 3, "set3", "add3", t3, lSet3, "logo3", imageSet3);
			fillTextImageShow(extras, 4, "set4", "add4", t4, lSet4, "logo4", imageSet4);
			fillTextImageShow(extras, 5, "set5", "add5", t5, lSet5, "logo5", imageSet5);
			fillTextImageShow(extras, 6, "set6", "add6", t6, lSet6, "logo6", imageSet6);
			fillTextImageShow(extras, 7, "set7", "add7", t7, lSet7, "logo7", imageSet7);
			fillTextImageShow(extras, 8, "set8", "add8", t8, lSet8, "logo8", imageSet8);
			fillTextImageShow(extras, 9, "set9", "add9", t9, lSet9, "logo9", imageSet9);
			fillTextImageShow(extras, 10, "set10", "add10", t10, lSet10, "logo10", imageSet10);
		}
		
		else if (spinnerMode == CHOICE_2) {
			// The same ten row views are reused, now carrying slots 11–20.
			fillTextImageShow(extras, 11, "set11", "add11", t1, lSet1, "logo11", imageSet1);
			fillTextImageShow(extras, 12, "set12", "add12", t2, lSet2, "logo12", imageSet2);
			fillTextImageShow(extras, 13, "set13", "add13", t3, lSet3, "logo13", imageSet3);
			fillTextImageShow(extras, 14, "set14", "add14", t4, lSet4, "logo14", imageSet4);
			fillTextImageShow(extras, 15, "set15", "add15", t5, lSet5, "logo15", imageSet5);
			fillTextImageShow(extras, 16, "set16", "add16", t6, lSet6, "logo16", imageSet6);
			fillTextImageShow(extras, 17, "set17", "add17", t7, lSet7, "logo17", imageSet7);
			fillTextImageShow(extras, 18, "set18", "add18", t8, lSet8, "logo18", imageSet8);
			fillTextImageShow(extras, 19, "set19", "add19", t9, lSet9, "logo19", imageSet9);
			fillTextImageShow(extras, 20, "set20", "add20", t10, lSet10, "logo20", imageSet10);
		}
	}
	
	@Override
	public void onDestroy() {
		// adView is null in premium mode, so each ad call is guarded.
		if(adView!=null)adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// The ad is paused before the activity pauses and resumed after it resumes, matching the
		// ad's lifecycle to the activity's.
		if(adView!=null)adView.pause();
		super.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();
		if(adView!=null)adView.resume();
	}
	
	/**
	 * A study slot sends its name under "Study" and any other slot sends it under "Subject". sub
	 * can be null if the slot's "setN" extra was absent.
	 */
	void startExamList(boolean study, String sub) {
		Intent intent = new Intent(SetList.this, ExamList.class);
		if (study ==true)
			intent.putExtra("Study", sub);
		else
			intent.putExtra("Subject", sub);
		startActivity(intent);
	}
	
	/**
	 * A view holds one click listener, so setting a new one here replaces the handler bound in
	 * onCreate or by an earlier spinner choice.
	 */
	private void onClickListener_Choice() {
		//currently handling only 2 conditions.
		if (spinnerMode == CHOICE_1 ) {
			lSet1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startExamList(study_mode[1], set[1]);
				}
			});

			lSet2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startExamList(study_mode[2], set[2]);
				}
			});

			lSet3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startExamList(study_mode[3], set[3]);
				}
			});

			lSet4.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startExamList(study_mode[4], set[4]);
				}
			});


			lSet5.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startExamList(study_mode[5], set[5]);
				}
			});

			lSet6.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startExamList(study_mode[6], set[6]);
				}
			});


			lSet7.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startExamList(study_mode[7], set[7]);
				}
			});


			lSet8.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startExamList(study_mode[8], set[8]);
				}
			});


			lSet9.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startExamList(study_mode[9], set[9]);
				}
			});


			lSet10.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startExamList(study_mode[10], set[10]);
				}
			});
		}
		else if (spinnerMode == CHOICE_2) {
			// Rows 1–10 now map to slots 11–20, matching what populateInitArrays just filled for
			// CHOICE_2.
			lSet1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startExamList(study_mode[11], set[11]);
				}
			});

			lSet2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startExamList(study_mode[12], set[12]);
				}
			});

			lSet3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startExamList(study_mode[13], set[13]);
				}
			});

			lSet4.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startExamList(study_mode[14], set[14]);
				}
			});


			lSet5.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startExamList(study_mode[15], set[15]);
				}
			});

			lSet6.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startExamList(study_mode[16], set[16]);
				}
			});


			lSet7.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startExamList(study_mode[17], set[17]);
				}
			});


			lSet8.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startExamList(study_mode[18], set[18]);
				}
			});


			lSet9.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startExamList(study_mode[19], set[19]);
				}
			});


			lSet10.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startExamList(study_mode[20], set[20]);
				}
			});
		}
	}
}
