package com.soltevel.bssc_hindi;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.util.Random;

/**
 * The daily question: scheduleNotification sets an alarm, about a day ahead, whose broadcast comes
 * back here carrying a random question from the papers in QPConfig.RandPick; onReceive posts it and
 * schedules the next one. postNotificationOnTitleBar also posts pushed messages.
 */
public class Notifications extends BroadcastReceiver {
	private static final String LOG_TAG = "Notifications";
	static final String CHANNEL_ID = "daily_question";
	static final String DAILY_NID = "DAILY";
	/**
	 * One day in milliseconds.
	 */
	static final long INTERVAL = AlarmManager.INTERVAL_DAY;

	@Override
	public void onReceive(Context context, Intent intent) {
		postNotificationOnTitleBar(DAILY_NID, intent.getStringExtra("title"), null,
				intent.getStringExtra("answer"), intent.getStringExtra("question"), context);
		// set() fires once, so each delivery schedules the next one.
		scheduleNotification(context);
	}

	public static void scheduleNotification(Context context) {
		Random random = new Random();
		// Every row is equally likely, and then every paper within it, so a paper in a short row
		// is picked more often than one in a long row.
		int row = random.nextInt(QPConfig.RandPick.length);
		int col = random.nextInt(QPConfig.RandPick[row].length);
		String paper = QPConfig.RandPick[row][col];
		// Replaces QParse.Questions. An open ExamPage keeps its own reference to the list.
		QParse.parseQuestions(Utils.readTxtFromResource(context, paper));
		String[] q = QParse.Questions.get(random.nextInt(QParse.Questions.size()));
		String answer = q[1 + ExamPage.LETTERS.indexOf(q[QParse.ANS])];
		Intent intent = new Intent(context, Notifications.class);
		intent.putExtra("title", "Question of the day");
		// toString drops the HTML styling, so the extra carries plain text.
		intent.putExtra("question", ExamPage.getNormalString(q[QParse.Q]).toString());
		intent.putExtra("answer", "Ans: " + ExamPage.getNormalString(answer));
		// Request code 0 with an equal intent always yields the same PendingIntent, with its
		// extras updated. The alarm set with it replaces any earlier one, so only one daily alarm
		// is ever pending.
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// RTC_WAKEUP can wake the device. On newer releases set() is inexact, so delivery may be
		// deferred.
		am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + INTERVAL, pi);
		Log.v(LOG_TAG, "scheduleNotification from " + paper);
	}

	/**
	 * Posts a notification whose id comes from NID, so a second one with the same NID replaces the
	 * first. Expanded, it shows extra below dataBody. A tap opens webURL when given, else the app.
	 */
	public static void postNotificationOnTitleBar(String NID, String title, String webURL, String extra,
			String dataBody, Context context) {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Required from Android O on. Creating a channel that already exists changes nothing.
			nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
					context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else
			builder = new Notification.Builder(context);

		Intent tap = (webURL != null && !webURL.isEmpty()) ? new Intent(Intent.ACTION_VIEW, Uri.parse(webURL))
				: new Intent(context, Options.class);
		tap.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Using NID as the request code gives each NID its own tap intent, so a web link is not
		// overwritten by another notification's intent.
		PendingIntent pi = PendingIntent.getActivity(context, NID.hashCode(), tap,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		builder.setSmallIcon(R.drawable.logo)
				.setContentTitle(title)
				.setContentText(dataBody)
				.setStyle(new Notification.BigTextStyle().bigText(extra == null ? dataBody : dataBody + "\n" + extra))
				.setAutoCancel(true)
				.setContentIntent(pi);
		// An equal NID gives an equal id, so the new notification replaces the old one.
		nm.notify(NID.hashCode(), builder.build());
	}
}
