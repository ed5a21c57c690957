/*
 * Parses the paper named by the ResourceID extra and builds one HTML string listing each question,
 * its four options and the right answer in green. The answer text is found by the ANS letter's
 * position: for example, "C" gives index 2 in LETTERS, so q[3].
 */
package com.soltevel.bssc_hindi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Lists every question of a paper with its right answer, in one scrolling view.
 */
public class StudyPage extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.study_page);

		Bundle extras = getIntent().getExtras();
		QParse.parseQuestions(Utils.readTxtFromResource(this, extras.getString("ResourceID")));
		((TextView) findViewById(R.id.tTitle)).setText(extras.getString("Title"));

		String text = "";
		for (int i = 0; i < QParse.Questions.size(); i++) {
			String[] q = QParse.Questions.get(i);
			text += "<b>" + (i + 1) + ". " + q[QParse.Q] + "</b><br>";
			for (int o = 1; o <= 4; o++)
				text += ExamPage.LETTERS.charAt(o - 1) + ". " + q[o] + "<br>";
			text += "<font color=\"#008000\">Ans: " + q[QParse.ANS] + ". " + q[1 + ExamPage.LETTERS.indexOf(q[QParse.ANS])] + "</font><br><br>";
		}
		((TextView) findViewById(R.id.tStudy)).setText(ExamPage.getNormalString(text));
	}
}
