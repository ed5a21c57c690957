/*
 * Runs one quiz over a paper that QParse reads from a raw resource. It keeps one answer letter per
 * question in answers and redraws the current question through showQuestion after every click that
 * changes something. onCreate reads the Intent extras, fills answers from a stored file in review
 * mode, starts the countdown in real mode and draws the first question. onClick moves current,
 * records a choice or hands off to finishQuiz. finishQuiz runs from the Finish button or from the
 * timer's end: it scores answers against each question's ANS field, writes both files, adds the
 * marks as coins and shows a result dialog whose OK closes the screen.
 */
package com.soltevel.bssc_hindi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * Shows a paper one question at a time. Practice mode marks each choice at once, Real mode runs a
 * clock of one minute per question and marks nothing until the end, and Review shows a stored
 * answer file without saving anything. Finishing saves the answer file AnswerID (one letter a line,
 * "-" for none) and the report "R" + AnswerID: attended, marks, total and date, one a line.
 */
public class ExamPage extends Activity implements View.OnClickListener {
	static final String LETTERS = "ABCD";

	/**
	 * The parsed questions, each laid out by QParse's Q, A to D, ANS and IMG positions.
	 */
	ArrayList<String[]> questions;
	/**
	 * Kept parallel to questions: index i holds "-" or the chosen letter for question i.
	 */
	String[] answers;
	int current = 0;
	String answerID;
	boolean realMode = false, reviewMode = false, showAds = false;
	CountDownTimer timer = null;

	TextView tQNo, tTimer, tQuestion;
	ImageView iQImage;
	Button[] bOpt = new Button[4];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exam_page);

		Bundle extras = getIntent().getExtras();
		// QParse.Questions is replaced by every parse, so the list is taken right after this call.
		QParse.parseQuestions(Utils.readTxtFromResource(this, extras.getString("ResourceID")));
		questions = QParse.Questions;
		answers = new String[questions.size()];
		Arrays.fill(answers, "-");

		String review = extras.getString("Review");
		if (review != null) {
			// Stored lines fill answers in order. Extra lines are ignored, and a shorter file
			// leaves the remaining questions at "-".
			String[] lines = Utils.readPrivateFile(this, review).split("\n");
			for (int i = 0; i < lines.length && i < answers.length; i++)
				answers[i] = lines[i].trim();
			reviewMode = true;
		}
		answerID = extras.getString("AnswerID");
		realMode = "Real".equals(extras.getString("Mode"));

		((TextView) findViewById(R.id.tTitle)).setText(extras.getString("Title"));
		tQNo = (TextView) findViewById(R.id.tQNo);
		tTimer = (TextView) findViewById(R.id.tTimer);
		tQuestion = (TextView) findViewById(R.id.tQuestion);
		iQImage = (ImageView) findViewById(R.id.iQImage);
		int[] optIds = {R.id.bOptA, R.id.bOptB, R.id.bOptC, R.id.bOptD};
		for (int i = 0; i < 4; i++) {
			bOpt[i] = (Button) findViewById(optIds[i]);
			bOpt[i].setOnClickListener(this);
		}
		findViewById(R.id.bPrev).setOnClickListener(this);
		findViewById(R.id.bNext).setOnClickListener(this);
		findViewById(R.id.bFinish).setOnClickListener(this);
		findViewById(R.id.bFav).setOnClickListener(this);

		showAds = !Options.mIsPremium && !Coins.freeUpgrade;
		if (showAds) {
			LocalAds.initAd(this);
			LocalAds.loadAd(this);
			if ("true".equals(extras.getString("ShowAdImmediately")))
				LocalAds.showAd(this, false);
		}

		if (realMode && !reviewMode) {
			// The clock runs for one minute per question. For example, 20 questions give 1,200,000
			// ms, which shows as 20:00 and ticks once a second.
			timer = new CountDownTimer(60000L * questions.size(), 1000) {
				@Override
				public void onTick(long millisLeft) {
					// Example: with 125000 ms left, s is 125 and the text is "2:05".
					long s = millisLeft / 1000;
					tTimer.setText(String.format("%d:%02d", s / 60, s % 60));
				}

				@Override
				public void onFinish() {
					tTimer.setText("0:00");
					// Time running out scores the paper exactly as the Finish button would.
					finishQuiz();
				}
			}.start();
		}
		showQuestion();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.bPrev) {
			// Prev and Next clamp current to the range 0 to size-1, so they never step past either
			// end.
			if (current > 0) current--;
		} else if (id == R.id.bNext) {
			if (current < questions.size() - 1) current++;
		} else if (id == R.id.bFinish) {
			if (reviewMode) finish();
			else finishQuiz();
			return;
		} else if (id == R.id.bFav) {
			String[] q = questions.get(current);
			// The answer text is the option at 1 + the letter's position in LETTERS. For example,
			// ANS "B" gives q[2].
			new SharedPreference().addFavorite(this, getNormalString(q[QParse.Q]) + "\nAns: "
					+ getNormalString(q[1 + LETTERS.indexOf(q[QParse.ANS])]));
			Toast.makeText(this, "Added to favourites", Toast.LENGTH_SHORT).show();
			return;
		} else {
			// An option: practice keeps the first choice, real mode lets it change, review none.
			if (marked())
				return;
			// Button i maps to the i-th letter of LETTERS, so bOpt[2] records "C".
			for (int i = 0; i < 4; i++)
				if (v == bOpt[i]) answers[current] = LETTERS.substring(i, i + 1);
		}
		showQuestion();
	}

	void showQuestion() {
		String[] q = questions.get(current);
		tQNo.setText("Q " + (current + 1) + " / " + questions.size());
		tQuestion.setText(getNormalString(q[QParse.Q]));
		// getIdentifier returns 0 for an unknown name, and 0 hides the image view.
		int imgId = q[QParse.IMG] == null ? 0 : getResources().getIdentifier(q[QParse.IMG], "raw", getPackageName());
		iQImage.setVisibility(imgId == 0 ? View.GONE : View.VISIBLE);
		if (imgId != 0) iQImage.setImageResource(imgId);

		boolean marked = marked();
		for (int i = 0; i < 4; i++) {
			String letter = LETTERS.substring(i, i + 1);
			bOpt[i].setText(getNormalString(letter + ". " + q[i + 1]));
			int colour = Color.LTGRAY;
			// Once marked, the right option shows green and a wrong chosen one red. An unmarked
			// choice, as in real mode, shows cyan.
			if (marked && letter.equals(q[QParse.ANS])) colour = Color.GREEN;
			else if (marked && letter.equals(answers[current])) colour = Color.RED;
			else if (letter.equals(answers[current])) colour = Color.CYAN;
			bOpt[i].setBackgroundColor(colour);
		}
	}

	/** Review, and practice once a choice is made, show the right answer and lock the choice. */
	boolean marked() {
		// In real mode this is false except during review, so a choice can change until the end.
		return reviewMode || (!realMode && !answers[current].equals("-"));
	}

	/**
	 * Cancelling first stops onFinish from scoring a second time after a manual finish.
	 */
	void finishQuiz() {
		if (timer != null) timer.cancel();
		int attended = 0, marks = 0;
		String answerText = "";
		for (int i = 0; i < answers.length; i++) {
			answerText += answers[i] + "\n";
			if (!answers[i].equals("-")) attended++;
			// Only an exact letter match scores. "-" never matches, because QParse keeps only ANS
			// values in A to D.
			if (answers[i].equals(questions.get(i)[QParse.ANS])) marks++;
		}
		Utils.savePrivateFile(this, answerID, answerText);
		Utils.savePrivateFile(this, "R" + answerID, attended + "\n" + marks + "\n" + answers.length + "\n"
				+ DateFormat.format("dd-MM-yyyy", new Date()) + "\n");
		// Marks are added to the coin balance after both files are written.
		Coins.addCoins(this, marks);
		if (showAds)
			LocalAds.showAd(this, false);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The percentage uses integer division: 7 of 9 gives 700 / 9 = 77. With cancelable off,
		// only OK dismisses the dialog, and OK finishes the activity.
		builder.setTitle("Result").setCancelable(false)
				.setMessage("Marks: " + marks + " of " + answers.length + " (" + (marks * 100 / answers.length) + "%)")
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						finish();
					}
				});
		builder.show();
	}

	@Override
	protected void onDestroy() {
		// Cancelling here stops ticks and onFinish from running once the screen is gone.
		if (timer != null) timer.cancel();
		super.onDestroy();
	}

	/**
	 * The HTML as Html.fromHtml renders it in legacy mode.
	 */
	public static Spanned getNormalString(String html) {
		// FROM_HTML_MODE_LEGACY exists from API 24 on. Older devices use the one-argument form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
			return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
		return Html.fromHtml(html);
	}
}
