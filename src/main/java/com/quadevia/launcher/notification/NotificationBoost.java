/*
 * Shows and refreshes a notification with the device's used-memory percentage and a progress bar,
 * and turns taps on it into a call to a listener. The constructor reads current usage and stored
 * timestamps and prepares a runnable. showNotification posts that runnable once, and it then
 * updates the notification and reposts itself every 6000 ms. Taps send a package-scoped broadcast,
 * so registerReceiver must be called for clicks to reach the listener. unRegisterReceiver stops
 * both the receiver and the updates.
 */
package com.quadevia.launcher.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import unnamed.ResultUtil;
import unnamed.SharedPrefs;

import com.quadevia.launcher.Launcher;
import com.quadevia.launcher.util.ProcessUtil;

import newer.galaxy.note.launcher.R;

/**
 * Notification Boost功能显示
 */

public class NotificationBoost {

	private boolean isStart;
	private Context mContext;
	private long dayMillis = 24 * 60 * 60 * 1000;
	private boolean isCreated;
	private NotificationBoostClickListener notificationBoostClickListener = null;
	private NotificationClickReceiver notificationClickReceiver;
	private NotificationManager mNotificationManager;
	private Notification notification;
	private RemoteViews mRemoteViews;
	private int currentProgress;
	private long firstInstallTime;
	private long boostUsedLastTime;
	private long totalMemory;
	private int updateNotifyCount = 0;

	private Handler mHandler;
	private Runnable mRunnable;


	public NotificationBoost(Context context) {
		mContext = context;
		mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationClickReceiver = new NotificationClickReceiver();
		currentProgress = getUsedMemoryPercent();
		// A stored value of 0 means no install time yet, so the current time is taken and written
		// through SharedPrefs; otherwise the stored time is read back.
		if (PreferenceManager.getDefaultSharedPreferences(mContext).
				getLong("pref_first_install_time", 0) == 0) {
			firstInstallTime = System.currentTimeMillis();
			SharedPrefs.getInstance(mContext).setTimestamp(firstInstallTime,
					SharedPrefs.getPrefsName(mContext), "pref_first_install_time");
		} else {
			firstInstallTime = PreferenceManager.getDefaultSharedPreferences(mContext)
					.getLong("pref_first_install_time", 0);
		}

		boostUsedLastTime = PreferenceManager.getDefaultSharedPreferences(mContext).
				getLong("pref_boost_used_last_time", 0);

		// The handler runs on the looper of the thread that builds this object, and the runnable
		// reposts itself after each update until removeCallbacks in unRegisterReceiver.
		mHandler = new Handler();
		mRunnable = new Runnable() {
			@Override
			public void run() {
				updateNotification();

				mHandler.postDelayed(mRunnable, 6000);
			}
		};
	}



	/**
	 * Updates the field and stores the same time under "pref_boost_used_last_time".
	 */
	public void setBoostUsedLastTime(long time) {
		SharedPrefs.getInstance(mContext).setTimestamp(time, SharedPrefs.getPrefsName(mContext),
				"pref_boost_used_last_time");
		boostUsedLastTime = time;
	}

	public void setNotificationBoostClickListener(NotificationBoostClickListener listener) {
		notificationBoostClickListener = listener;
	}

	private class NotificationClickReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Only the boost action is handled, and only while a listener is set; without a
			// listener a tap does nothing here.
			if (action != null && action.equals("notification_boost_action") &&
					notificationBoostClickListener != null) {
				Intent it = new Intent(context, Launcher.class);
				// A receiver's context is not an Activity, so starting the Launcher needs
				// FLAG_ACTIVITY_NEW_TASK.
				it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(it);
				notificationBoostClickListener.notificationBoostClick();
			}
		}
	}

	private int getUsedMemoryPercent() {
		totalMemory = ProcessUtil.getTotalMemorytoLong();
		long availMemory = ProcessUtil.getAvailMemorytoLong(mContext);
		// Multiplying by 100 before dividing keeps integer precision: with total 4000 and
		// available 1000 it gives 3000 * 100 / 4000 = 75. A total of 0 makes this division throw
		// ArithmeticException.
		return  (int) ((totalMemory - availMemory) * 100 / totalMemory);
	}


	public void showNotification() {
		// The flag stops repeated calls from posting a second copy of the self-reposting runnable.
		if (!isStart) {
			mHandler.post(mRunnable);
			isStart = true;
		}
	}

	public void registerReceiver() {
		IntentFilter filter = new IntentFilter("notification_boost_action");
		try {
			ResultUtil.registerReceiver(mContext, notificationClickReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} catch (Exception e) {
		}
	}

	public void unRegisterReceiver() {
		if (notificationClickReceiver != null) {
			mContext.unregisterReceiver(notificationClickReceiver);
		}

		if (mHandler != null) {
			mHandler.removeCallbacks(mRunnable);
		}
	}

	private void updateNotification() {
		// The notification is built on the first call and rebuilt once updateNotifyCount exceeds
		// 20. Each build resets it to 0 and the increment makes it 1, so call 22 rebuilds, about
		// every 126 seconds at 6000 ms. A rebuild also starts a fresh RemoteViews, whose set calls
		// otherwise keep adding actions to one object.
		currentProgress = getUsedMemoryPercent();

		// 发送自定义通知
		if (!isCreated || updateNotifyCount > 20) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				NotificationChannel channel = new NotificationChannel("notification",
						"normal",
						NotificationManager.IMPORTANCE_DEFAULT);
				NotificationManagerCompat.from(mContext).createNotificationChannel(channel);
			}
			NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, "notification");
			// 设置Notification Layout
			mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.notification_boost);

			Intent notificationIntent = new Intent("notification_boost_action");
			// Setting the package keeps the broadcast inside this app, matching the receiver
			// registered as not exported.
			notificationIntent.setPackage(mContext.getPackageName());
			PendingIntent contentIntent = PendingIntent.getBroadcast(mContext, 0, notificationIntent,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

			mRemoteViews.setTextViewText(R.id.tv_used, String.valueOf(currentProgress) + "%");
			mRemoteViews.setProgressBar(R.id.progress_bar, 100, currentProgress, false);
			builder.setSmallIcon(R.drawable.notification_small_icon);
			builder.setContent(mRemoteViews).
					setVibrate(null).
					setSound(null).
					setLights(Color.TRANSPARENT, 0, 0).
					setContentIntent(contentIntent).
					setVisibility(NotificationCompat.VISIBILITY_SECRET).
					setAutoCancel(true);
			notification = builder.build();
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			isCreated = true;
			updateNotifyCount = 0;
		}

		updateNotifyCount ++;

		// Writes the latest percentage into the layout and posts under the fixed id 1001,
		// replacing the previous boost notification.
		mRemoteViews.setTextViewText(R.id.tv_used, String.valueOf(currentProgress) + "%");
		mRemoteViews.setProgressBar(R.id.progress_bar, 100, currentProgress, false);
		NotificationManagerCompat.from(mContext).notify(1001, notification);
	}

	public interface NotificationBoostClickListener {
		void notificationBoostClick();
	}
}
