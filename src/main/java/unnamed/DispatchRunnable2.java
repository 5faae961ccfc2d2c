/*
 * Runnable that performs one of seven UI actions, chosen by action, on a target object using an
 * integer position. Actions 0 to 2 scroll or animate to that position. Action 3 applies the theme
 * at that index in an icon-pack list. Action 5 decodes the position as a drawable resource and
 * sets it as the wallpaper. Action 4 and the default branch pass the position to a callback.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Build;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendar;
import com.gplibs.magicsurfaceview.MagicSurfaceView;
import com.welrovan.theme.ThemePrefs;
import com.welrovan.theme.store.MineIconPackView;
import com.welrovan.theme.store.ThemeApplyActivity;

import java.util.HashMap;

public final class DispatchRunnable2 implements Runnable {
   public final int action;
   public final Object target;
   public final int position;

   /**
    * The parameter order (position, action, target) differs from the field order, so callers must
    * pass the position first.
    */
   public DispatchRunnable2(int position, int action, Object target) {
      this.action = action;
      this.target = target;
      this.position = position;
   }

   @Override
   public final void run() {
      switch (this.action) {
         case 0:
            try {
               ((RecyclerView)this.target).smoothScrollToPosition(this.position);
               return;
            } catch (Throwable ignored) {
               return;
            }
         case 1:
            MagicSurfaceView magic = (MagicSurfaceView)this.target;
            if (!magic.a) {
               MagicSurfaceView.a(magic, this.position);
            }

            return;
         case 2:
            ((MaterialCalendar)this.target).j.smoothScrollToPosition(this.position);
            return;
         case 3:
            MineIconPackView view = (MineIconPackView)this.target;
            Context context = view.appContext;
            // The position indexes view.themes; an out-of-range value throws here, before the try
            // block, and escapes run.
            ThemeInfo info = (ThemeInfo)view.themes.get(this.position);

            try {
               String current = view.appliedPackage;
               // When no package is recorded as applied, no theme is changed, but the dialog is
               // still dismissed and the view is still updated below.
               if (current != null) {
                  // Re-selecting the already applied package skips the preference writes and the
                  // broadcast, but the applied flags are still set again.
                  if (!current.equals(info.packageName)) {
                     ThemePrefs.setThemePackageName(view.getContext(), info.packageName);
                     ThemePrefs.setPrefHadChangeTheme(view.getContext());
                     String themeName = info.name;
                     // The action string is built from this app's package name, and setPackage
                     // limits delivery of the broadcast to this same app.
                     Intent intent = new Intent(context.getPackageName() + ".ACTION_APPLY_THEME");
                     intent.putExtra("EXTRA_THEME_FILE_NAME", themeName);
                     intent.putExtra("EXTRA_THEME_PKG", info.packageName);
                     intent.putExtra("EXTRA_THEME_NAME", info.name);
                     intent.setPackage(context.getPackageName());
                     context.sendBroadcast(intent);
                     ThemeNotifier.instance.onThemeApplied(info);
                  }

                  // The previously applied entry is cleared before this one is marked, so if the
                  // stored index points at this same entry, it still ends up with applied set to
                  // true.
                  if (view.themePositions.get(view.appliedPackage) != null) {
                     HashMap positions = view.themePositions;
                     Object value = (Object)positions.get(view.appliedPackage);
                     Integer index = (Integer)value;
                     ThemeInfo previous = (ThemeInfo)view.themes.get(index);
                     previous.applied = false;
                  }

                  view.appliedPackage = info.packageName;
                  info.applied = true;
               }
            } catch (Exception e) {
               Exception error = e;
               error.printStackTrace();
            }

            Dialog dialog = view.applyDialog;
            if (dialog != null) {
               dialog.dismiss();
            }

            view.update();
            return;
         case 4:
            ((PositionHandler)this.target).handle(this.position);
            return;
         case 5:
            ThemeApplyActivity activity = (ThemeApplyActivity)this.target;
            // Waits two seconds when DeviceChecks.needsDelay() is true. An interrupt just ends the
            // wait early.
            if (DeviceChecks.needsDelay()) {
               try {
                  Thread.sleep(2000L);
               } catch (InterruptedException ignored) {
               }
            }

            Bitmap bitmap;
            try {
               Resources res = activity.getResources();
               // Here the position is a drawable resource id. A null bitmap or any decoding
               // exception ends the action without touching the wallpaper.
               bitmap = BitmapFactory.decodeResource(res, this.position);
               if (bitmap == null) {
                  return;
               }
            } catch (Exception e) {
               return;
            }

            Resources lockImageRes = activity.getResources();
            PointF size = WallpaperUtils.getScreenSize((WindowManager)activity.getSystemService("window"));
            Bitmap subset = WallpaperUtils.scaleToScreen(bitmap, size);
            WallpaperUtils.applyWallpaper(activity, subset, size);
            // On API 24 and later the wallpaper is applied a second time, with flag value 2.
            if (Build.VERSION.SDK_INT >= 24) {
               WallpaperUtils.applyWallpaperWithFlags(activity, subset, size, 2);
            }

            WallpaperUtils.finishApply(activity);
            return;
         default:
            ((IndexCallback)this.target).onIndex(this.position);
      }
   }
}
