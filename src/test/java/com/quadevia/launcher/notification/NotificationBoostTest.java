/*
 * Exercises the launcher's notifications against Robolectric's notification manager.
 * NotificationBoost is registered before it shows its notification and before the tap is sent, and
 * it is unregistered afterwards. NotificationQuickFullScreen posts one of two notifications,
 * chosen by its constructor argument. Each notification is fetched back by its id (1001, 1002 or
 * 1003), and its view, title, flags or tap intent are then checked. The main looper is idled after
 * showing and after tapping, because the work is queued as posted tasks.
 */
package com.quadevia.launcher.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quadevia.launcher.Launcher;
import com.quadevia.launcher.util.ProcessUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import newer.galaxy.note.launcher.R;

@RunWith(RobolectricTestRunner.class)
public class NotificationBoostTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theMemoryNotificationShowsTheShareInUseAndItsTapOpensTheLauncher() throws Exception {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Setting available memory to a quarter of the total leaves three quarters in use, so the
        // view must read 75%.
        memory.availMem = ProcessUtil.getTotalMemorytoLong() / 4;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        // A one-element array lets the lambda record the click.
        boolean[] clicked = {false};
        NotificationBoost boost = new NotificationBoost(app);
        boost.setNotificationBoostClickListener(() -> clicked[0] = true);
        boost.registerReceiver();
        boost.showNotification();
        // Runs the posted work, so the notification is in the manager before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1001);
        assertNotNull(notification);
        // Applying the RemoteViews inflates the real layout, so its TextView text can be read.
        View content = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("75%", ((TextView) content.findViewById(R.id.tv_used)).getText().toString());

        // Sending the tap intent must both start the launcher and call the click listener. The
        // idle lets the queued delivery run first.
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Launcher.class.getName(), started.getComponent().getClassName());
        assertTrue(clicked[0]);
        boost.unRegisterReceiver();
    }

    @Test
    public void aTapWithNoListenerOpensNothing() throws Exception {
        NotificationBoost boost = new NotificationBoost(app);
        boost.registerReceiver();
        boost.showNotification();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1001).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // With no listener set, the tap starts no activity at all.
        assertNull(shadowOf(app).getNextStartedActivity());
        boost.unRegisterReceiver();
    }

    @Test
    public void theQuickBallAndFullScreenNotificationsStandApartAndStay() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Argument 1 posts under id 1002 and argument 2 under 1003, as the lookups below show.
        new NotificationQuickFullScreen(app, 1).showNotification();
        new NotificationQuickFullScreen(app, 2).showNotification();
        Notification quick = shadowOf(manager).getNotification(1002);
        Notification fullScreen = shadowOf(manager).getNotification(1003);
        assertEquals(app.getString(R.string.notification_title_quick_ball),
                quick.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.notification_title_full_screen),
                fullScreen.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // FLAG_ONGOING_EVENT keeps the quick-ball notification from being swiped away.
        assertTrue((quick.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // A fresh instance built with 2 cancels 1003, so cancelling depends only on the argument
        // and not on the instance that posted. Notification 1002 stays.
        new NotificationQuickFullScreen(app, 2).cancelNotification();
        assertNull(shadowOf(manager).getNotification(1003));
        assertNotNull(shadowOf(manager).getNotification(1002));
    }
}
