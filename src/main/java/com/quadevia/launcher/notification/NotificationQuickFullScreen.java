/*
 * Posts a persistent notification whose tap sends a broadcast for either the quick-ball or the
 * full-screen mode, and removes it again. The constructor fixes the action, id and texts from
 * type. showNotification builds and posts the notification, and cancelNotification removes it by
 * the same id.
 */
package com.quadevia.launcher.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import newer.galaxy.note.launcher.R;

/**
 * 自定义Notification 点击激活QuickBall Modle or 激活全面屏Modle
 */

public class NotificationQuickFullScreen {


	private Context mContext;
	private NotificationManager mNotificationManager;
	private Notification mNotification;
	private String mAction;
	private String mTitle;
	private String mContent;
	private int mId;

	public void showNotification() {

		// Channels exist only from Android O; this shares the channel id "notification" with the
		// boost notification, and re-creating an existing channel is allowed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel("notification",
					"normal",
					NotificationManager.IMPORTANCE_DEFAULT);
			mNotificationManager.createNotificationChannel(channel);
		}
		Intent notificationIntent = new Intent(mAction);
		PendingIntent pi = PendingIntent.getBroadcast(mContext, 0, notificationIntent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(mContext,"notification");
		notificationBuilder.setSmallIcon(R.drawable.notification_small_icon)
				.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(),
						R.mipmap.ic_launcher_home))
				.setWhen(System.currentTimeMillis())
				.setShowWhen(false)
				.setContentTitle(mTitle)
				.setContentText(mContent)
				.setContentIntent(pi)
				.setAutoCancel(false);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
			notificationBuilder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
		}
		mNotification = notificationBuilder.build();
		// The ongoing flag plus setAutoCancel(false) keeps a tap from removing the notification,
		// so cancelNotification is what takes it down.
		mNotification.flags |=Notification.FLAG_ONGOING_EVENT;
		mNotificationManager.notify(mId, mNotification);
	}

	public NotificationQuickFullScreen(Context context, int type) {
		mContext = context;
		mNotificationManager = (NotificationManager)
				mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		// Type 2 selects the full-screen action with id 1003; 1 and any other value fall through
		// to the quick-ball action with id 1002. Both can therefore show at once without replacing
		// each other or the boost notification's 1001.
		switch (type) {
			case 1:
			default:
				mAction = "notification_quick_action";
				mId = 1002;
				mTitle = context.getResources().getString(R.string.notification_title_quick_ball);
				mContent = context.getResources().getString(R.string.notification_content_quick_ball);
				break;
			case 2:
				mAction = "notification_fullscreen_action";
				mId = 1003;
				mTitle = context.getResources().getString(R.string.notification_title_full_screen);
				mContent = context.getResources().getString(R.string.notification_content_full_screen);
				break;
		}


	}

	public void cancelNotification() {
		if (mNotificationManager != null) {
			mNotificationManager.cancel(mId);
		}

	}
}
