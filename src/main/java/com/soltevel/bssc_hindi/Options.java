/*
 * Launcher menu that opens the other screens. Its static mIsPremium is read elsewhere, for
 * instance by ExamPage and LocalAds, to decide whether ads show. onCreate restores premium,
 * purchase and coin state, schedules the daily question, then wires the ten menu buttons to
 * onClick. Each question-set button calls startSetList with three parallel arrays, and
 * startSetList flattens them into numbered Intent extras for SetList. Reports, favourites, coins,
 * upgrade and more apps simply start their own activities.
 */
package com.soltevel.bssc_hindi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Launcher screen: the main menu. On create it restores the premium state, the coins and the daily
 * question alarm that the other screens rely on.
 */
public class Options extends Activity implements View.OnClickListener {

	/**
	 * Static so other screens and ads read it without a reference to this activity.
	 */
	public static boolean mIsPremium = false;
	public static boolean test_mode = false;

	/**
	 * GS_TITLES, GS_COUNTS and GS_LOGOS are parallel: entry i of each describes the same set, 18
	 * in all. Adding a set means adding to all three at the same index.
	 */
	static String[] GS_TITLES = {QPConfig.QP_TITLE_GK1, QPConfig.QP_TITLE_GK2, QPConfig.QP_TITLE_GK3, QPConfig.QP_TITLE_GK4,
			QPConfig.QP_TITLE_BGK1, QPConfig.QP_TITLE_BGK2, QPConfig.QP_TITLE_BGK3,
			QPConfig.QP_TITLE_GKH1, QPConfig.QP_TITLE_GKH2, QPConfig.QP_TITLE_GKH3, QPConfig.QP_TITLE_GKH4, QPConfig.QP_TITLE_GKH5,
			QPConfig.QP_TITLE_POL1, QPConfig.QP_TITLE_POL2, QPConfig.QP_TITLE_POL3,
			QPConfig.QP_TITLE_GKG1, QPConfig.QP_TITLE_GKG2, QPConfig.QP_TITLE_ECO1};
	static int[] GS_COUNTS = {QPConfig.QP_COUNT_GK1, QPConfig.QP_COUNT_GK2, QPConfig.QP_COUNT_GK3, QPConfig.QP_COUNT_GK4,
			QPConfig.QP_COUNT_BGK1, QPConfig.QP_COUNT_BGK2, QPConfig.QP_COUNT_BGK3,
			QPConfig.QP_COUNT_GKH1, QPConfig.QP_COUNT_GKH2, QPConfig.QP_COUNT_GKH3, QPConfig.QP_COUNT_GKH4, QPConfig.QP_COUNT_GKH5,
			QPConfig.QP_COUNT_POL1, QPConfig.QP_COUNT_POL2, QPConfig.QP_COUNT_POL3,
			QPConfig.QP_COUNT_GKG1, QPConfig.QP_COUNT_GKG2, QPConfig.QP_COUNT_ECO1};
	/**
	 * Logos repeat per subject: four general knowledge sets, three with the plain logo, then five
	 * history, three polity, two geography and one economics.
	 */
	static int[] GS_LOGOS = {R.drawable.logo_gk, R.drawable.logo_gk, R.drawable.logo_gk, R.drawable.logo_gk,
			R.drawable.logo, R.drawable.logo, R.drawable.logo,
			R.drawable.logo_history, R.drawable.logo_history, R.drawable.logo_history, R.drawable.logo_history, R.drawable.logo_history,
			R.drawable.logo_polity, R.drawable.logo_polity, R.drawable.logo_polity,
			R.drawable.logo_geography, R.drawable.logo_geography, R.drawable.logo_economics};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.options);

		// These restore state before the menu can be used, so screens opened from it already see
		// premium and coin values.
		ActivateKey.checkPremiumFile(this);
		Billing.getPurchaseDetails(this);
		Coins.readCoins(this);
		// Each launch parses a random paper and sets a fresh alarm about a day ahead.
		Notifications.scheduleNotification(this);

		int[] buttons = {R.id.bBSSC, R.id.bGS, R.id.bMaths, R.id.bEnglish, R.id.bStudy,
				R.id.bReports, R.id.bFavourites, R.id.bCoins, R.id.bUpgrade, R.id.bMoreApps};
		for (int id : buttons)
			findViewById(id).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bBSSC:
				startSetList(new String[]{QPConfig.QP_TITLE_2020, QPConfig.QP_TITLE_BSSC},
						new int[]{QPConfig.QP_COUNT_2020, QPConfig.QP_COUNT_BSSC},
						new int[]{R.drawable.logo, R.drawable.logo}, false);
				break;
			case R.id.bGS:
				// The general studies list has 18 sets, so startSetList also asks for the second
				// page.
				startSetList(GS_TITLES, GS_COUNTS, GS_LOGOS, false);
				break;
			case R.id.bMaths:
				startSetList(new String[]{QPConfig.QP_TITLE_MAT1, QPConfig.QP_TITLE_MAT2, QPConfig.QP_TITLE_MAT3, QPConfig.QP_TITLE_REAS},
						new int[]{QPConfig.QP_COUNT_MAT1, QPConfig.QP_COUNT_MAT2, QPConfig.QP_COUNT_MAT3, QPConfig.QP_COUNT_REAS},
						new int[]{R.drawable.logo_maths, R.drawable.logo_maths, R.drawable.logo_maths, R.drawable.logo_logical}, false);
				break;
			case R.id.bEnglish:
				startSetList(new String[]{QPConfig.QP_TITLE_ENG_TEST1, QPConfig.QP_TITLE_ENG_TEST2, QPConfig.QP_TITLE_ENG_ADJ,
								QPConfig.QP_TITLE_ENG_CLOZE, QPConfig.QP_TITLE_ENG_JUMBLED, QPConfig.QP_TITLE_ENG_ONEWORD,
								QPConfig.QP_TITLE_ENG_SENT, QPConfig.QP_TITLE_ENG_PASSAGE, QPConfig.QP_TITLE_ENG_COMPRE},
						new int[]{QPConfig.QP_COUNT_ENG_TEST1, QPConfig.QP_COUNT_ENG_TEST2, QPConfig.QP_COUNT_ENG_ADJ,
								QPConfig.QP_COUNT_ENG_CLOZE, QPConfig.QP_COUNT_ENG_JUMBLED, QPConfig.QP_COUNT_ENG_ONEWORD,
								QPConfig.QP_COUNT_ENG_SENT, QPConfig.QP_COUNT_ENG_PASSAGE, QPConfig.QP_COUNT_ENG_COMPRE},
						new int[]{R.drawable.logo_english, R.drawable.logo_english, R.drawable.logo_english,
								R.drawable.logo_english, R.drawable.logo_english, R.drawable.logo_english,
								R.drawable.logo_english, R.drawable.logo_english, R.drawable.logo_english}, false);
				break;
			case R.id.bStudy:
				// The study list reuses the general studies sets but marks every row as a study
				// entry.
				startSetList(GS_TITLES, GS_COUNTS, GS_LOGOS, true);
				break;
			case R.id.bReports:
				startActivity(new Intent(this, ReportList.class));
				break;
			case R.id.bFavourites:
				startActivity(new Intent(this, FavoriteList.class));
				break;
			case R.id.bCoins:
				startActivity(new Intent(this, Coins.class));
				break;
			case R.id.bUpgrade:
				startActivity(new Intent(this, Billing.class));
				break;
			case R.id.bMoreApps:
				startActivity(new Intent(this, ListApps.class));
				break;
		}
	}

	/**
	 * Sends SetList one row per set: setN the title, addN its quiz count, logoN the logo's resource
	 * id, and studyN for the study list. More than ten sets need SetList's second page.
	 */
	void startSetList(String[] titles, int[] counts, int[] logos, boolean study) {
		// Extra keys are numbered from 1: row i+1 gets set, add and logo keys, so the first title
		// is "set1".
		Intent intent = new Intent(this, SetList.class);
		for (int i = 0; i < titles.length; i++) {
			intent.putExtra("set" + (i + 1), titles[i]);
			// For example, a count of 12 becomes "12 quizzes".
			intent.putExtra("add" + (i + 1), counts[i] + " quizzes");
			intent.putExtra("logo" + (i + 1), String.valueOf(logos[i]));
			if (study)
				intent.putExtra("study" + (i + 1), "true");
		}
		// More than ten rows trigger SPINNER_REQUIRED. Maths with four rows and English with nine
		// stay on one page.
		if (titles.length > 10)
			intent.putExtra("SPINNER_REQUIRED", "true");
		startActivity(intent);
	}
}
