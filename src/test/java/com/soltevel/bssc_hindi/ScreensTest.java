/*
 * Robolectric tests cover the report list, the more-apps catalogue, the upgrade screen and its
 * purchase handling, key activation, the coin upgrade and the file provider. Each test resets the
 * static premium flag, coin upgrade and coin count first. text reads a TextView under any root
 * view, whether an adapter row or a window's decor view, and next removes the next started intent
 * from an activity's shadow.
 */
package com.soltevel.bssc_hindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private Application app;

    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        Options.mIsPremium = false;
        Coins.freeUpgrade = false;
        Coins.CoinCount = 200;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private Intent next(Activity a) {
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void reportsShowGradesAndReopenThePaperInReview() {
        // A report file is "R" plus the paper resource plus "ans". Here 17 correct of 20 gives 85%
        // and grade A, and 5 of 20 below gives 25% and grade NA.
        Utils.savePrivateFile(app, "R" + QPConfig.resQP_BSSC[0] + "ans", "18\n17\n20\n01-01-2024\n");
        Utils.savePrivateFile(app, "R" + QPConfig.resQP_BSSC[1] + "ans", "20\n5\n20\n02-01-2024\n");
        ReportList reports = Robolectric.buildActivity(ReportList.class).setup().get();
        ListView list = reports.findViewById(R.id.listResult);
        // There is one row per stored report, in paper order.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(QPConfig.QTitle_BSSC[0], text(row, R.id.tTestName));
        assertEquals("85%", text(row, R.id.tPercentage));
        assertEquals("A", text(row, R.id.tGrade));
        row = list.getAdapter().getView(1, null, list);
        assertEquals(QPConfig.QTitle_BSSC[1], text(row, R.id.tTestName));
        assertEquals("25%", text(row, R.id.tPercentage));
        assertEquals("NA", text(row, R.id.tGrade));

        // Not premium, not free: opens only on a network, which Robolectric reports.
        list.performItemClick(row, 0, 0);
        Intent review = next(reports);
        assertEquals(ExamPage.class.getName(), review.getComponent().getClassName());
        // The row reopens its paper in review, passing both the answer file and the paper resource
        // name.
        assertEquals("bssc_mock_1ans", review.getStringExtra("Review"));
        assertEquals("bssc_mock_1", review.getStringExtra("ResourceID"));

        // Back does not finish at once: it shows a rating dialog, and only its negative button
        // lets the screen finish.
        reports.onBackPressed();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        assertFalse(reports.isFinishing());
        rate.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(reports.isFinishing());
    }

    @Test
    public void reportsShowPlaceholderRowWhenNoQuizTaken() {
        ReportList reports = Robolectric.buildActivity(ReportList.class).setup().get();
        ListView list = reports.findViewById(R.id.listResult);
        // With no reports the list holds one placeholder row, and clicking it starts nothing.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("No quiz taken yet !", text(row, R.id.tTestName));
        list.performItemClick(row, 0, 0);
        assertNull(next(reports));
    }

    @Test
    public void moreAppsCategoriesSwitchTheListAndEveryRowDraws() {
        ListApps apps = Robolectric.buildActivity(ListApps.class).setup().get();
        Spinner spinner = apps.findViewById(R.id.sCategory);
        ListView list = apps.findViewById(R.id.list);
        // Titles and links are parallel per category, and their order matches the spinner
        // positions.
        String[][] titles = {ListApps.AppTitle_SCI, ListApps.AppTitle_ENGG, ListApps.AppTitle_SCH,
                ListApps.AppTitle_EBOOK, ListApps.AppTitle_WORLD, ListApps.AppTitle_IND,
                ListApps.AppTitle_EXAMS, ListApps.AppTitle_MLANG, ListApps.AppTitle_TRAVEL};
        String[][] links = {ListApps.AppLink_SCI, ListApps.AppLink_ENGG, ListApps.AppLink_SCH,
                ListApps.AppLink_EBOOK, ListApps.AppLink_WORLD, ListApps.AppLink_IND,
                ListApps.AppLink_EXAMS, ListApps.AppLink_MLANG, ListApps.AppLink_TRAVEL};
        assertEquals(titles.length, spinner.getAdapter().getCount());
        for (int n = titles.length - 1; n >= 0; n--) { // last first: every step changes it
            spinner.setSelection(n);
            ShadowLooper.idleMainLooper();
            ListAdapter adapter = list.getAdapter();
            // Every category must have as many links as titles, and one row per title.
            assertEquals("category " + n, titles[n].length, adapter.getCount());
            assertEquals("category " + n, titles[n].length, links[n].length);
            for (int i = 0; i < adapter.getCount(); i++)
                assertEquals(titles[n][i], text(adapter.getView(i, null, list), R.id.txt));
        }
    }

    @Test
    public void moreAppsRowOpensStoreAndFallsBackToWeb() {
        ListApps apps = Robolectric.buildActivity(ListApps.class).setup().get();
        ListView list = apps.findViewById(R.id.list);
        String id = ListApps.AppLink_SCI[0];
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The first attempt uses the market scheme with the app's package id.
        assertEquals(Uri.parse("market://details?id=" + id), next(apps).getData());

        // With activity checking on, starting an intent nothing can handle throws. The market
        // intent then fails, and the row falls back to the web page, for which a handler is
        // registered here.
        Shadows.shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + id));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(web.getData(), next(apps).getData());
    }

    @Test
    public void upgradeShowsOffersByModeAndTheStoreSellsNothing() {
        Billing monthly = Robolectric.buildActivity(Billing.class,
                new Intent(app, Billing.class).putExtra("mode", "monthly")).setup().get();
        // Monthly mode shows only the subscription; once mode below shows only the one-time
        // purchase.
        assertEquals(View.GONE, monthly.findViewById(R.id.bPremium).getVisibility());
        assertEquals(View.GONE, monthly.findViewById(R.id.tSubscribetPRO).getVisibility());
        assertEquals(View.VISIBLE, monthly.findViewById(R.id.bSubscribe).getVisibility());

        Billing once = Robolectric.buildActivity(Billing.class,
                new Intent(app, Billing.class).putExtra("mode", "once")).setup().get();
        assertEquals(View.GONE, once.findViewById(R.id.bSubscribe).getVisibility());
        assertEquals(View.GONE, once.findViewById(R.id.tSubscribeMonthly).getVisibility());
        assertEquals(View.VISIBLE, once.findViewById(R.id.bPremium).getVisibility());
        once.findViewById(R.id.bPremium).performClick();
        // In this test the store returns no product, so the purchase button shows only a toast and
        // premium stays off.
        assertEquals("Purchase Item not found", ShadowToast.getTextOfLatestToast());
        assertFalse(Options.mIsPremium);
        once.findViewById(R.id.bHelp).performClick();
        assertEquals(Intent.ACTION_CHOOSER, next(once).getAction());
        once.findViewById(R.id.bTop).performClick();
        // The top button opens key activation and finishes the upgrade screen.
        assertEquals(ActivateKey.class.getName(), next(once).getComponent().getClassName());
        assertTrue(once.isFinishing());
    }

    @Test
    public void purchaseMakesPremiumOnlyWhenOneTimeSkuIsPurchased() throws Exception {
        Robolectric.buildActivity(Billing.class).setup();
        File premium = app.getFileStreamPath(ActivateKey.premiumFile);
        // This is a purchase JSON template filled with the product id and the purchase state.
        String json = "{\"productIds\":[\"%s\"],\"purchaseState\":%d,\"purchaseToken\":\"t\",\"acknowledged\":false}";
        // A pending purchase changes neither the flag nor the file.
        Billing.handlePurchase(new Purchase(String.format(json, "premium", Purchase.PurchaseState.PENDING)));
        assertFalse(Options.mIsPremium);
        assertFalse(premium.exists());
        // A subscription purchase sets the flag in memory but writes no premium file.
        Billing.handlePurchase(new Purchase(String.format(json, "monthly_sana", Purchase.PurchaseState.PURCHASED)));
        assertTrue(Options.mIsPremium);
        assertFalse(premium.exists());
        Options.mIsPremium = false;
        // The one-time product sets the flag and also writes "PREMIUM" to the premium file.
        Billing.handlePurchase(new Purchase(String.format(json, "premium", Purchase.PurchaseState.PURCHASED)));
        assertTrue(Options.mIsPremium);
        assertTrue(Utils.readPrivateFile(app, ActivateKey.premiumFile).contains("PREMIUM"));
    }

    @Test
    public void activationShowsDeviceIdAndRefusesBadKeys() {
        // The stored device ID is shown on screen as "ID:" followed by the file's contents.
        Utils.savePrivateFile(app, "_codeap.dat", "123");
        ActivateKey screen = Robolectric.buildActivity(ActivateKey.class).setup().get();
        assertEquals("ID:123", text(screen.getWindow().getDecorView(), R.id.tID));
        TextView code = screen.findViewById(R.id.eActivationCode);
        // 5 as first digit differs from the ID's first digit 1, so this key is wrong for sure.
        for (String key : new String[]{"", "1234567", "12a45678", "54444444"}) {
            int toasts = ShadowToast.shownToastCount();
            code.setText(key);
            screen.findViewById(R.id.bKeyGo).performClick();
            // Each bad key (empty, seven digits, one containing a letter, and a wrong first digit)
            // must raise a new invalid-code toast, write no premium file and leave the screen
            // open.
            assertTrue(key, ShadowToast.shownToastCount() > toasts);
            assertEquals(key, "Invalid activation code, CHECK", ShadowToast.getTextOfLatestToast());
            assertFalse(key, app.getFileStreamPath(ActivateKey.premiumFile).exists());
            assertFalse(key, screen.isFinishing());
        }
        assertFalse(Options.mIsPremium);
    }

    @Test
    public void coinsUnlockTheUpgradeOnlyAtSixHundred() {
        Coins few = Robolectric.buildActivity(Coins.class).setup().get();
        View root = few.getWindow().getDecorView();
        assertEquals("200", text(root, R.id.tCoins));
        // 200 coins leaves 400 to go, so the threshold is 600.
        assertEquals("More coins needed to unlock : 400", text(root, R.id.tRemaining));
        few.findViewById(R.id.bFreeUpgrade).performClick();
        assertFalse(Coins.freeUpgrade);
        // A refused unlock writes no coin file.
        assertFalse(app.getFileStreamPath(Coins.COIN_FILE).exists());

        Coins.CoinCount = 600;
        Coins enough = Robolectric.buildActivity(Coins.class).setup().get();
        enough.findViewById(R.id.bFreeUpgrade).performClick();
        assertTrue(Coins.freeUpgrade);
        assertEquals("Upgraded", text(enough.getWindow().getDecorView(), R.id.bFreeUpgrade));
        // The flag is cleared first so the next check proves that readCoins restores the upgrade
        // from what the unlock saved.
        Coins.freeUpgrade = false;
        assertEquals(Coins.COIN_UPGRADE, Coins.readCoins(app));
        assertTrue(Coins.freeUpgrade);
    }

    @Test
    public void sharedFileGetsContentUriUnderProviderAuthority() {
        String authority = "com.soltevel.bssc_hindi.provider";
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        info.grantUriPermissions = true;
        // The provider is attached with this authority and permission grants, so URIs under that
        // authority resolve to it.
        Robolectric.buildContentProvider(GenericFileProvider.class).create(info);
        Utils.savePrivateFile(app, "share.txt", "hello");
        Uri uri = GenericFileProvider.getUriForFile(app, authority, new File(app.getFilesDir(), "share.txt"));
        assertEquals("content", uri.getScheme());
        assertEquals(authority, uri.getAuthority());
        // Files in the app's files directory map under the "files" path segment.
        assertEquals("/files/share.txt", uri.getPath());
        // The type comes from the .txt extension, and the size of 5 below is the length of
        // "hello".
        assertEquals("text/plain", app.getContentResolver().getType(uri));
        try (Cursor c = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("share.txt", c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(5, c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
