/*
 * Robolectric tests drive the launcher activity Options and the SetList screens its buttons start.
 * Each test first resets the static premium flag and coin count, because these statics outlive any
 * one activity and would carry over between tests. openSetList clicks a menu button, takes the
 * intent Options queued from its shadow and builds a SetList from it, so the list gets the extras
 * Options set. clickRow then returns the intent a row starts. The text and background helpers come
 * from QuizTest.
 */
package com.soltevel.bssc_hindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher menu and the set lists it opens. */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
    /**
     * Files saved through this context are the private files that Options reads when it starts.
     */
    Context context = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        Options.mIsPremium = false;
        Coins.CoinCount = 200;
    }

    /** Clicks a menu button and opens the SetList it starts. */
    SetList openSetList(int button) {
        Options options = Robolectric.buildActivity(Options.class).setup().get();
        options.findViewById(button).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each click is read
        // exactly once.
        return Robolectric.buildActivity(SetList.class, shadowOf(options).getNextStartedActivity()).setup().get();
    }

    static Intent clickRow(SetList sets, int row) {
        sets.findViewById(row).performClick();
        return shadowOf(sets).getNextStartedActivity();
    }

    @Test
    public void startReadsPremiumAndCoinsSchedulesTheDailyQuestionAndOpensEachScreen() {
        // The files are written before the activity is built, because setup runs the start-up read
        // that fills the statics checked below.
        Utils.savePrivateFile(context, ActivateKey.premiumFile, "PREMIUM");
        Utils.savePrivateFile(context, Coins.COIN_FILE, "450");
        Options options = Robolectric.buildActivity(Options.class).setup().get();
        assertTrue(Options.mIsPremium);
        assertEquals(450, (int) Coins.CoinCount);
        // The only check is that some alarm is queued on the shadow AlarmManager; the test name
        // calls it the daily question.
        assertNotNull(shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());

        // These two arrays run in parallel: button i must start screens[i]. Each click queues one
        // intent, and reading it clears the queue for the next pass.
        int[] buttons = {R.id.bReports, R.id.bFavourites, R.id.bCoins, R.id.bUpgrade, R.id.bMoreApps};
        Class<?>[] screens = {ReportList.class, FavoriteList.class, Coins.class, Billing.class, ListApps.class};
        for (int i = 0; i < buttons.length; i++) {
            options.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void bsscPapersListTheirTwoSetsOnOnePage() {
        SetList sets = openSetList(R.id.bBSSC);
        // Each row shows the set title, a newline, and its quiz count.
        assertEquals(QPConfig.QP_TITLE_2020 + "\n5 quizzes", QuizTest.text(sets, R.id.tSet1));
        assertEquals(QPConfig.QP_TITLE_BSSC + "\n5 quizzes", QuizTest.text(sets, R.id.tSet2));
        assertEquals(R.drawable.logo, QuizTest.backgroundRes(sets, R.id.bSet2));
        // The third row is hidden with INVISIBLE. The page spinner is GONE because two sets fit on
        // one page.
        assertEquals(View.INVISIBLE, sets.findViewById(R.id.lSet3).getVisibility());
        assertEquals(View.GONE, sets.findViewById(R.id.sChoice).getVisibility());
        // The Subject extra carries the clicked set's title, which ExamList reads as its key.
        assertEquals(QPConfig.QP_TITLE_BSSC, clickRow(sets, R.id.lSet2).getStringExtra("Subject"));
    }

    @Test
    public void generalStudiesShowsEighteenSetsOnTwoPages() {
        SetList sets = openSetList(R.id.bGS);
        assertEquals(QPConfig.QP_TITLE_GK1 + "\n10 quizzes", QuizTest.text(sets, R.id.tSet1));
        assertEquals(R.drawable.logo_gk, QuizTest.backgroundRes(sets, R.id.bSet1));
        // lSet10 is reachable on page one, so that page holds ten sets and page two holds the
        // other eight (lSet9 is hidden), 18 in all.
        assertEquals(QPConfig.QP_TITLE_GKH3, clickRow(sets, R.id.lSet10).getStringExtra("Subject"));

        Spinner pages = (Spinner) sets.findViewById(R.id.sChoice);
        assertEquals(View.VISIBLE, pages.getVisibility());
        pages.setSelection(1);
        // The spinner's selection callback is posted to the main looper, so it runs only once the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(QPConfig.QP_TITLE_GKH4 + "\n10 quizzes", QuizTest.text(sets, R.id.tSet1));
        assertEquals(QPConfig.QP_TITLE_ECO1 + "\n8 quizzes", QuizTest.text(sets, R.id.tSet8));
        assertEquals(R.drawable.logo_economics, QuizTest.backgroundRes(sets, R.id.bSet8));
        assertEquals(View.INVISIBLE, sets.findViewById(R.id.lSet9).getVisibility());
        assertEquals(QPConfig.QP_TITLE_ECO1, clickRow(sets, R.id.lSet8).getStringExtra("Subject"));
    }

    @Test
    public void studyListsTheGeneralStudiesSetsInStudyMode() {
        SetList sets = openSetList(R.id.bStudy);
        // In study mode the row puts the title under the Study extra instead of Subject.
        assertEquals(QPConfig.QP_TITLE_GK1, clickRow(sets, R.id.lSet1).getStringExtra("Study"));
        ((Spinner) sets.findViewById(R.id.sChoice)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(QPConfig.QP_TITLE_GKH4, clickRow(sets, R.id.lSet1).getStringExtra("Study"));
    }
}
