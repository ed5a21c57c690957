/*
 * Robolectric tests follow a quiz from the set's ExamList through ExamPage to the saved answer and
 * report files, the coin count and the interstitial. They also cover study, favourites, the
 * XpressTest checker and the question parser. A paper "bssc_mock_N" stores its answers in
 * "bssc_mock_Nans", one line per question with "-" for unanswered. Its report goes in "R" plus
 * that name, whose first three lines the tests read as attempted, correct and total. The helpers
 * are static so OptionsTest can reuse them.
 */
package com.soltevel.bssc_hindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Quizzes: every opened paper, the BSSC set's list, practice, real, review, delete, study, favourites, XpressTest, ads. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    Context context = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // These fields are static and outlive activities, so each test starts with no premium, no
        // test mode, no coin upgrade and 200 coins.
        Options.mIsPremium = false;
        Options.test_mode = false;
        Coins.freeUpgrade = false;
        Coins.CoinCount = 200;
    }

    /**
     * The key chooses quiz mode ("Subject") or study mode ("Study"); the value is always the BSSC
     * set's title.
     */
    ActivityController<ExamList> examList(String key) {
        return Robolectric.buildActivity(ExamList.class,
                new Intent(context, ExamList.class).putExtra(key, QPConfig.QP_TITLE_BSSC)).setup();
    }

    /** Taps row 1 or 2 of the list, answers the mode dialog and opens the quiz it starts. */
    ExamPage startQuiz(ExamList list, int row, int modeButton) {
        // Only rows 1 and 2 are supported; any other value opens row 2.
        list.findViewById(row == 1 ? R.id.lExam1 : R.id.lExam2).performClick();
        // In the mode dialog, BUTTON_POSITIVE gives practice mode and BUTTON_NEGATIVE gives the
        // timed real mode.
        clickDialog(modeButton);
        return Robolectric.buildActivity(ExamPage.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    static void clickDialog(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling runs whatever the dialog button posted before the caller checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int colour(Activity a, int id) {
        // This throws ClassCastException if the view's background is not a plain colour.
        return ((ColorDrawable) a.findViewById(id).getBackground()).getColor();
    }

    /**
     * Every shown dialog is scanned, not just the latest one, because the marks dialog may open
     * after the ad. String.valueOf turns a null title into "null", so a null title never matches.
     */
    static boolean adShown() {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && "Ad".equals(String.valueOf(shadowOf((AlertDialog) d).getTitle())))
                return true;
        return false;
    }

    static int backgroundRes(Activity a, int id) {
        // The shadow records which drawable resource the background came from, so icons can be
        // compared by id.
        return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void setListShowsPapersAndOfflineNonFreePaperAsksForInternet() {
        ExamList list = examList("Subject").get();
        assertEquals(QPConfig.QP_TITLE_BSSC, text(list, R.id.studentName));
        assertEquals("BSSC Model 1 (150)", text(list, R.id.tExam1));
        assertEquals("BSSC Model 5 (146)", text(list, R.id.tExam5));
        // The set has five papers, so the sixth row is hidden.
        assertEquals(View.INVISIBLE, list.findViewById(R.id.lExam6).getVisibility());
        assertEquals(R.drawable.bluedot, backgroundRes(list, R.id.bTick1));
        assertEquals("Ad", text(list, R.id.adView));

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a non-premium click shows only the internet dialog and starts
        // nothing.
        shadowOf(cm).setDefaultNetworkActive(false);
        list.findViewById(R.id.lExam1).performClick();
        assertEquals("Internet connection required for FREE version",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertNull(shadowOf(list).getNextStartedActivity());

        // Premium skips the network check and goes straight to the mode chooser.
        Options.mIsPremium = true;
        list.findViewById(R.id.lExam1).performClick();
        assertEquals("Choose the quiz mode", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void practiceQuizMarksAtOnceSavesResultAddsCoinsAndTicksTheRow() {
        ActivityController<ExamList> controller = examList("Subject");
        ExamPage page = startQuiz(controller.get(), 1, AlertDialog.BUTTON_POSITIVE);
        assertEquals("बिहार की राजधानी क्या है?", text(page, R.id.tQuestion));
        page.findViewById(R.id.bOptA).performClick();
        page.findViewById(R.id.bOptB).performClick();  // the first choice stays
        // The first pick locks the question: the wrong A turns red and the correct B turns green.
        assertEquals(Color.RED, colour(page, R.id.bOptA));
        assertEquals(Color.GREEN, colour(page, R.id.bOptB));
        page.findViewById(R.id.bNext).performClick();
        page.findViewById(R.id.bOptA).performClick();
        assertEquals(Color.GREEN, colour(page, R.id.bOptA));
        page.findViewById(R.id.bFinish).performClick();

        // Answers A and A were chosen, and the last two questions were left unanswered.
        assertEquals("A\nA\n-\n-\n", Utils.readPrivateFile(context, "bssc_mock_1ans"));
        String[] report = Utils.readPrivateFile(context, "Rbssc_mock_1ans").split("\n");
        // Here 2 were attempted, 1 was correct and there are 4 questions, giving the "1 of 4
        // (25%)" message below.
        assertEquals("2", report[0]);
        assertEquals("1", report[1]);
        assertEquals("4", report[2]);
        // The count goes from 200 to 201, and the coin file holds the new value plus a newline.
        assertEquals(201, (int) Coins.CoinCount);
        assertEquals("201\n", Utils.readPrivateFile(context, Coins.COIN_FILE));
        assertTrue(adShown());
        assertEquals("Marks: 1 of 4 (25%)", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(page.isFinishing());

        // Pausing and resuming makes the list reread the result files, so row 1 now shows the
        // tick, the percentage and the review and delete buttons.
        ExamList list = controller.pause().resume().get();
        assertEquals(R.drawable.right, backgroundRes(list, R.id.bTick1));
        assertEquals("25%", text(list, R.id.tMarks1));
        assertEquals(View.VISIBLE, list.findViewById(R.id.bReview1).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.bTrash1).getVisibility());
    }

    @Test
    public void realQuizMarksNothingAndSubmitsWhenTimeIsUp() {
        ExamPage page = startQuiz(examList("Subject").get(), 2, AlertDialog.BUTTON_NEGATIVE);
        // Four questions give a four-minute timer; after one second it reads 3:59, hence the "3:5"
        // prefix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(page, R.id.tTimer).startsWith("3:5"));  // one minute a question, four questions
        page.findViewById(R.id.bOptA).performClick();
        page.findViewById(R.id.bOptB).performClick();  // a choice may change, and is not marked
        // Real mode only highlights the current pick (cyan) against grey and never shows right or
        // wrong.
        assertEquals(Color.LTGRAY, colour(page, R.id.bOptA));
        assertEquals(Color.CYAN, colour(page, R.id.bOptB));
        // Nothing is saved until the quiz is submitted.
        assertFalse(context.getFileStreamPath("bssc_mock_4ans").exists());

        // Four minutes exhausts the timer, which submits the last pick B: 1 attempted, 1 correct,
        // 4 in total.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertEquals("B\n-\n-\n-\n", Utils.readPrivateFile(context, "bssc_mock_4ans"));
        assertTrue(Utils.readPrivateFile(context, "Rbssc_mock_4ans").startsWith("1\n1\n4\n"));
        assertEquals("Marks: 1 of 4 (25%)", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void reviewShowsStoredChoicesWithAnAdAndSavesNothing() {
        Utils.savePrivateFile(context, "bssc_mock_1ans", "A\n-\nC\nD\n");
        // Here 2 correct of 4 gives the 50% shown on the row.
        Utils.savePrivateFile(context, "Rbssc_mock_1ans", "3\n2\n4\n01-01-2026\n");
        ExamList list = examList("Subject").get();
        assertEquals("50%", text(list, R.id.tMarks1));
        list.findViewById(R.id.bReview1).performClick();
        Intent review = shadowOf(list).getNextStartedActivity();
        assertEquals("bssc_mock_1ans", review.getStringExtra("Review"));
        ExamPage page = Robolectric.buildActivity(ExamPage.class, review).setup().get();
        assertTrue(adShown());
        // Review colours the stored choice A red and the correct B green; the click below changes
        // nothing.
        assertEquals(Color.RED, colour(page, R.id.bOptA));
        assertEquals(Color.GREEN, colour(page, R.id.bOptB));
        page.findViewById(R.id.bOptB).performClick();
        assertEquals(Color.RED, colour(page, R.id.bOptA));
        page.findViewById(R.id.bFinish).performClick();
        assertTrue(page.isFinishing());
        // Review leaves both files and the coin count untouched.
        assertEquals("A\n-\nC\nD\n", Utils.readPrivateFile(context, "bssc_mock_1ans"));
        assertEquals("3\n2\n4\n01-01-2026\n", Utils.readPrivateFile(context, "Rbssc_mock_1ans"));
        assertEquals(200, (int) Coins.CoinCount);
    }

    @Test
    public void deletingAResultRemovesItsFilesAndTheRowMarks() {
        Utils.savePrivateFile(context, "bssc_mock_1ans", "B\nA\nC\nD\n");
        Utils.savePrivateFile(context, "Rbssc_mock_1ans", "4\n4\n4\n01-01-2026\n");
        ExamList list = examList("Subject").get();
        list.findViewById(R.id.bTrash1).performClick();
        // Only after the confirm dialog's positive button are both files removed and the row reset
        // to the unanswered state.
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertFalse(context.getFileStreamPath("bssc_mock_1ans").exists());
        assertFalse(context.getFileStreamPath("Rbssc_mock_1ans").exists());
        assertEquals(R.drawable.bluedot, backgroundRes(list, R.id.bTick1));
        assertEquals(View.GONE, list.findViewById(R.id.tMarks1).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.bReview1).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.bTrash1).getVisibility());
    }

    @Test
    public void studyListOpensStudyPageWithEveryAnswer() {
        ExamList list = examList("Study").get();
        assertEquals(R.drawable.bg_studylist, backgroundRes(list, R.id.main_examlist));
        // Study rows show the paper name without the bracketed number that quiz rows carry.
        assertEquals("BSSC Model 1", text(list, R.id.tExam1));
        list.findViewById(R.id.lExam1).performClick();
        Intent study = shadowOf(list).getNextStartedActivity();
        assertEquals(StudyPage.class.getName(), study.getComponent().getClassName());
        String page = text(Robolectric.buildActivity(StudyPage.class, study).setup().get(), R.id.tStudy);
        assertTrue(page.contains("1. बिहार की राजधानी क्या है?"));
        assertTrue(page.contains("Ans: B. पटना"));
        assertTrue(page.contains("Ans: D. 22 मार्च"));
    }

    @Test
    public void favouriteIsStoredListedAndRemovedByLongPress() {
        Robolectric.buildActivity(FavoriteList.class).setup();
        assertEquals("No favorite Q/A stored !", ShadowToast.getTextOfLatestToast());

        ExamPage page = startQuiz(examList("Subject").get(), 1, AlertDialog.BUTTON_POSITIVE);
        page.findViewById(R.id.bFav).performClick();
        // A favourite is saved as the question, a newline, "Ans: " and the correct option's text.
        String favourite = "बिहार की राजधानी क्या है?\nAns: पटना";
        assertEquals(favourite, new SharedPreference().getFavorites(context).get(0));

        ActivityController<FavoriteList> controller = Robolectric.buildActivity(FavoriteList.class).setup();
        ListView favourites = (ListView) controller.get().findViewById(R.id.list_product);
        assertEquals(favourite, favourites.getAdapter().getItem(0));
        // The listener is called directly with a null view, so deletion must rely on the position
        // alone.
        favourites.getOnItemLongClickListener().onItemLongClick(favourites, null, 0, 0);
        assertEquals(0, favourites.getAdapter().getCount());
        assertTrue(new SharedPreference().getFavorites(context).isEmpty());
        controller.get().onBackPressed();  // leaving favourites shows the interstitial
        assertTrue(adShown());
    }

    @Test
    public void xpressTestCountsQuestionsAndListsMediaAndUnusedFiles() {
        XpressTest test = Robolectric.buildActivity(XpressTest.class).setup().get();
        assertTrue(text(test, R.id.tMsg).contains("File bssc_mock_5 4"));
        assertTrue(text(test, R.id.tMsg).contains("Total QCount = 20"));
        Spinner type = (Spinner) test.findViewById(R.id.sType);
        type.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The second type shows an empty message here; the third lists raw files.
        assertEquals("", text(test, R.id.tMsg));
        type.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(test, R.id.tMsg).startsWith("Total Raw files present = 262\nList of unnecessary files : \n"));
    }

    @Test
    public void parserCountsOnlyCompleteQuestionsAndReportsMissingMedia() {
        // Four blocks: one complete, one missing D, one with answer E (not A to D), then one
        // complete after a CRLF blank line. Only 2 are counted, and the first block's IMG names a
        // resource that does not exist.
        String paper = "Q: one\nA: a\nB: b\nC: c\nD: d\nANS: C\nIMG: map_missing\n\n"
                + "Q: no D\nA: a\nB: b\nC: c\nANS: A\n\n"
                + "Q: bad answer\nA: a\nB: b\nC: c\nD: d\nANS: E\n\r\n"
                + "Q: two\nA: a\nB: b\nC: c\nD: d\nANS: A\n";
        // Logging applies to one parse: that parse's missing media are reported under the given
        // paper name.
        QParse.parserEnableLogging(context, "paper_x");
        assertEquals(2, QParse.parseQuestions(paper));
        assertEquals("C", QParse.Questions.get(0)[QParse.ANS]);
        assertTrue(QParse.getMissingFilesDetails().contains("paper_x : missing map_missing"));
        // The second parse gives the same count, but logging is off, so nothing is reported.
        assertEquals(2, QParse.parseQuestions(paper));  // logging was for one parse only
        assertEquals("", QParse.getMissingFilesDetails());
    }

    @Test
    public void everyPaperTheScreensAndTheDailyQuestionOpenHoldsACompleteQuestion() throws Exception {
        // List.contains on arrays compares object identity, so a resQP_ field counts as a
        // random-pick pool only when it is the same array object as an entry of RandPick.
        List<String[]> randPick = Arrays.asList(QPConfig.RandPick);
        for (Field field : QPConfig.class.getFields()) {
            if (!field.getName().startsWith("resQP_"))
                continue;
            String[] papers = (String[]) field.get(null);
            // Random-pick pools are checked in full. Other fields check only their first QP_COUNT_
            // entries: substring(6) drops "resQP_", so resQP_BSSC pairs with QP_COUNT_BSSC.
            int count = randPick.contains(papers) ? papers.length
                    : QPConfig.class.getField("QP_COUNT_" + field.getName().substring(6)).getInt(null);
            for (int i = 0; i < count; i++) {
                String paper = Utils.readTxtFromResource(context, papers[i]);
                // The failure message names the resource; a null text means it could not be read.
                assertTrue(papers[i], paper != null && QParse.parseQuestions(paper) > 0);
            }
        }
    }

    @Test
    public void premiumAndCoinUpgradedUsersGetNoAds() {
        Utils.savePrivateFile(context, "bssc_mock_1ans", "A\n-\nC\nD\n");
        // The review intent is built by hand with the extras ExamList would set, plus the string
        // "true" to show the ad at once.
        Intent review = new Intent(context, ExamPage.class).putExtra("ResourceID", "bssc_mock_1")
                .putExtra("Review", "bssc_mock_1ans").putExtra("ShowAdImmediately", "true");
        // The coin upgrade alone must stop both the review interstitial and the one shown when
        // leaving favourites.
        Coins.freeUpgrade = true;
        Robolectric.buildActivity(ExamPage.class, review).setup();
        Robolectric.buildActivity(FavoriteList.class).setup().get().onBackPressed();
        assertFalse(adShown());

        Coins.freeUpgrade = false;
        Options.mIsPremium = true;
        Robolectric.buildActivity(ExamPage.class, review).setup();
        // For premium users the whole ad strip of the list is GONE, and calling LocalAds directly
        // still shows no ad.
        assertEquals(View.GONE, examList("Subject").get().findViewById(R.id.ll_advertising).getVisibility());
        LocalAds.loadAd(Robolectric.buildActivity(FavoriteList.class).setup().get());
        LocalAds.showAd(Robolectric.buildActivity(FavoriteList.class).setup().get(), false);
        assertFalse(adShown());
    }
}
