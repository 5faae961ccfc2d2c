/*
 * Refreshes a digital clock each time it runs. It formats the current time with the clock's time
 * format and writes that time and the calendar text into the clock's two text views. It then posts
 * wallpaper palette work when that is enabled, refreshes the clock's state and invalidates it so
 * it redraws.
 */
package unnamed;

import android.widget.TextClock;
import android.widget.TextView;

import com.weather.widget.LiuDigtalClock;

import java.util.Date;

public final class ClockUpdater implements Runnable {
    public final LiuDigtalClock clock;

    public ClockUpdater(final LiuDigtalClock clock) {
        this.clock = clock;
    }

    @Override
    public final void run() {
        final LiuDigtalClock clock = this.clock;
        final String format = LiuDigtalClock.getTimeFormat(clock).format(new Date());
        final TextView clockTimeTv = clock.clockTimeTv;
        // A view is written only when it is non-null and is either a plain TextView or
        // DeviceFlags.hasTextClock is off; a TextClock keeps its own displayed time.
        if (clockTimeTv != null && (!DeviceFlags.hasTextClock || !(clockTimeTv instanceof TextClock))) {
            clockTimeTv.setText((CharSequence) format);
        }
        final TextView calendarTv = clock.calendarTv;
        if (calendarTv != null && (!DeviceFlags.hasTextClock || !(calendarTv instanceof TextClock))) {
            calendarTv.setText((CharSequence) LiuDigtalClock.getCalendarText(clock));
        }
        if (!DeviceFlags.skipWallpaperColor && LiuDigtalClock.needChangeColorByWallpaper) {
            // Both posted runnables get the same one-element array, so they share the slot it
            // holds.
            PaletteResult[] results = new PaletteResult[1];
            LiveEffectHelper.postRunnable(new EmojiBitmapRunnable(27, this, results), new ResultRunnable(21, this, results));
        }
        LiuDigtalClock.refreshState(clock);
        clock.invalidate();
    }

}
