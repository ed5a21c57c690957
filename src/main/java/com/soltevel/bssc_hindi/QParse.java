package com.soltevel.bssc_hindi;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

/**
 * Parses a question paper read from res/raw. Questions are separated by a blank line; each has the
 * lines "Q:", "A:", "B:", "C:", "D:", "ANS:" (the right letter) and optionally "IMG:" (a raw file
 * shown with the question). Only complete questions are kept, in Questions, for the quiz screens.
 */
public class QParse {
	public static final String LOG_TAG = "QParse";

	/** Field positions in each entry of Questions. */
	public static final int Q = 0, ANS = 5, IMG = 6;
	static final String[] TAGS = {"Q:", "A:", "B:", "C:", "D:", "ANS:", "IMG:"};

	public static ArrayList<String[]> Questions = new ArrayList<String[]>();

	private static Context logContext = null;
	private static String logPaper;
	private static String missingFiles = "";

	/**
	 * For the next parse only: a missing IMG file of the paper is noted, a present one is marked as
	 * required for XpressTest.
	 */
	public static void parserEnableLogging(Context context, String paperName) {
		logContext = context;
		logPaper = paperName;
	}

	/**
	 * Keeps the complete questions of the paper and returns how many there are.
	 */
	public static int parseQuestions(String paper) {
		// A new list on every call, so earlier references keep the questions they had.
		Questions = new ArrayList<String[]>();
		missingFiles = "";
		// Removing \r lets CRLF files split the same way. A line holding only whitespace also
		// separates questions.
		for (String block : paper.replace("\r", "").split("\n\\s*\n")) {
			String[] q = new String[TAGS.length];
			for (String line : block.split("\n")) {
				line = line.trim();
				// The first matching tag wins. "ANS:" never starts with "A:", so the two cannot
				// clash.
				for (int t = 0; t < TAGS.length; t++) {
					if (line.startsWith(TAGS[t])) {
						// A tag repeated within a block keeps its last value.
						q[t] = line.substring(TAGS[t].length()).trim();
						break;
					}
				}
			}
			// A question needs a single letter A to D as its answer and non-empty Q and A to D
			// fields. IMG may be absent.
			boolean complete = q[ANS] != null && q[ANS].matches("[A-D]");
			for (int t = Q; t < ANS; t++)
				complete &= q[t] != null && !q[t].isEmpty();
			if (!complete)
				continue;
			Questions.add(q);
			if (logContext != null && q[IMG] != null) {
				if (Utils.isRawFileAvailable(logContext, q[IMG]))
					XpressTest.markThisFileAsRequired(q[IMG]);
				else
					missingFiles += "<br><font color=\"red\">" + logPaper + " : missing " + q[IMG] + "</font>";
			}
		}
		// Logging is turned off again, so it covers a single parse.
		logContext = null;
		Log.v(LOG_TAG, "parseQuestions: " + Questions.size());
		return Questions.size();
	}

	/**
	 * The missing media of the last logged parse as HTML lines, "" when none.
	 */
	public static String getMissingFilesDetails() {
		return missingFiles;
	}
}
