/*
 * Tests the daily question and pushed messages under Robolectric, reading the shadow AlarmManager
 * and NotificationManager. The daily test follows a boot broadcast to a scheduled alarm, fires
 * that alarm's saved intent and checks the posted question against the shipped papers. The push
 * tests call FBaseMessagingService.onMessageReceived directly and check the notification count,
 * texts and tap targets. Each push test also expects a new alarm after the message.
 */
package com.soltevel.bssc_hindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.HashMap;
import java.util.Map;

/** The daily question alarm and pushed messages. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * These fields give every test the application context and the two system services whose
     * shadows are inspected.
     */
    Context context = RuntimeEnvironment.getApplication();
    AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    /** Takes the next scheduled alarm off the list. */
    ShadowAlarmManager.ScheduledAlarm nextAlarm() {
        return shadowOf(alarms).getNextScheduledAlarm();
    }

    static String text(Notification n, String key) {
        return n.extras.getCharSequence(key).toString();
    }

    @Test
    public void dailyAlarmPostsAQuestionOfAShippedPaperAndSchedulesTheNext() {
        // Idling the main looper delivers the broadcast before the alarm list is read.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlarmManager.ScheduledAlarm alarm = nextAlarm();
        assertNotNull(alarm);
        // The alarm is set INTERVAL_DAY ahead. The 23-hour bound leaves slack for time passing
        // during the test.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() + 23 * AlarmManager.INTERVAL_HOUR);

        // Sending the alarm's own saved intent runs Notifications.onReceive as the alarm would.
        context.sendBroadcast(shadowOf(alarm.operation).getSavedIntent());
        shadowOf(Looper.getMainLooper()).idle();
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Question of the day", text(posted, Notification.EXTRA_TITLE));
        String question = text(posted, Notification.EXTRA_TEXT);
        boolean shipped = false;
        // The posted text must appear as a full "Q: " line in at least one paper of
        // QPConfig.RandPick.
        for (String[] row : QPConfig.RandPick)
            for (String paper : row)
                shipped |= Utils.readTxtFromResource(context, paper).contains("Q: " + question + "\n");
        assertTrue(question, shipped);
        // The expanded text is the question, a newline, then the "Ans: " extra, as
        // postNotificationOnTitleBar joins them.
        assertTrue(text(posted, Notification.EXTRA_BIG_TEXT).startsWith(question + "\nAns: "));
        // The first alarm was taken off the list, so this one comes from onReceive scheduling the
        // next day.
        assertNotNull(nextAlarm());
    }

    @Test
    public void pushedMessageOpensItsWebPageAndReplacesOneWithTheSameCode() {
        FBaseMessagingService service = Robolectric.buildService(FBaseMessagingService.class).create().get();
        Map<String, String> data = new HashMap<String, String>();
        data.put("code", "A01");
        data.put("web", "https://example.com/news");
        data.put("text", "More");
        service.onMessageReceived(new RemoteMessage("First", "Body 1", data));
        service.onMessageReceived(new RemoteMessage("Second", "Body 2", data));
        // Both messages share code A01, so the second replaces the first and only one notification
        // remains.
        assertEquals(1, shadowOf(notifications).size());
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Second", text(posted, Notification.EXTRA_TITLE));
        assertEquals("Body 2", text(posted, Notification.EXTRA_TEXT));
        assertEquals("Body 2\nMore", text(posted, Notification.EXTRA_BIG_TEXT));
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("https://example.com/news", tap.getDataString());
        assertNotNull(nextAlarm());

        // Without web, the tap must open the app's Options screen. The new code A02 posts a second
        // notification instead of replacing the first.
        data.remove("web");
        data.put("code", "A02");
        service.onMessageReceived(new RemoteMessage("Third", "Body 3", data));
        assertEquals(2, shadowOf(notifications).size());
        // The notification id is the hash of the message code.
        Notification app = shadowOf(notifications).getNotification("A02".hashCode());
        assertEquals(Options.class.getName(), shadowOf(app.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessagePostsNothingButSchedulesTheNext() {
        FBaseMessagingService service = Robolectric.buildService(FBaseMessagingService.class).create().get();
        Map<String, String> data = new HashMap<String, String>();
        data.put("code", "A03");
        // A message with data only and no title or body must post nothing yet still schedule an
        // alarm.
        service.onMessageReceived(new RemoteMessage(data));
        assertEquals(0, shadowOf(notifications).size());
        assertNotNull(nextAlarm());
    }
}
