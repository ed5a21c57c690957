package com.soltevel.bssc_hindi;

/**
 * Rank state of the subject whose results are being read; ReportList resets it for each subject.
 */
public class Rank {
	static int rankedCount = 0;

	public static void initRank() {
		// Every subject's count starts again from zero.
		rankedCount = 0;
	}
}
