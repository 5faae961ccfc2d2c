/*
 * Runs one of many small, unrelated UI and background tasks, chosen by the integer kind fixed at
 * construction. run() casts target to the type that kind expects and acts on it, so a kind paired
 * with the wrong target type fails with ClassCastException only when it runs. Some branches remove
 * or re-post this same instance, the hover resend and the drag auto-scroll among them, so one
 * object can run many times. Between those runs its target keeps state such as the last motion
 * event or the time scrolling began. Any kind outside 0 to 28 takes the default branch, which
 * treats target as a GL renderer.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ListFragment;
import androidx.preference.EditTextPreferenceDialogFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solririo.iconshape.activity.IconShapeSettingActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.midelor.launcherguide.GuideSetDefaultView;
import com.material.widget.FloatingActionButton;
import com.weather.widget.LiuDigtalClock7;
import com.weather.widget.views.SVGImageView;

import java.util.ArrayList;
import java.util.WeakHashMap;

import newer.galaxy.note.launcher.R;

// Shared Runnable; the kind selects which small task runs against the target.
public final class ActionRunnable implements Runnable {
   /**
    * Selects the branch in run(). Values 0 to 28 each have their own case, and every other value
    * falls to the default renderer branch.
    */
   public final int kind;

   /**
    * Object the selected task acts on. Its runtime type must match the cast made by the branch for
    * kind.
    */
   public final Object target;

   public ActionRunnable(int kind, Object target) {
      this.kind = kind;
      this.target = target;

   }

   @Override
   public final void run() {

      switch (this.kind) {
         case 0:
            ActionBarOverlayLayout layout = (ActionBarOverlayLayout) this.target;
            // h() runs before the new animation starts. The animator that slides d back to
            // translationY 0 with listener x is then stored in w.
            layout.h();
            layout.w = layout.d.animate().translationY(0.0F).setListener(layout.x);
            break;

         // Kinds 1 to 3 each start an ad preload with the application context held in AdManager.
         // Kind 3 reaches the loader through the reference object passed as target.
         case 1:
            ((AdPreloader) target).preload(AdManager.application);
            break;

         case 2:
            ((AdLoader) target).preload(AdManager.application);
            break;
         case 3:
            ((AdLoaderRef) target).loader.preload(AdManager.application);
            break;
         case 4:
            try {
               // Any exception from the lookup is printed and swallowed, so the runnable never
               // throws here and cachedValue keeps its previous value.
               ToastUtils.cachedValue = ToastUtils.from((Context) target).value;
            } catch (Exception e) {
               e.printStackTrace();
            }
            break;
         case 5:
            HoverEventView hoverView = (HoverEventView) target;
            // Re-dispatch the last motion event unless it ended the gesture.
            hoverView.removeCallbacks(this);
            // The removeCallbacks call just above drops other queued runs of this runnable on the
            // view, so only this run resends the stored event.
            MotionEvent motionEvent = hoverView.lastMotionEvent;
            if (motionEvent != null) {
               boolean isMouseEvent = motionEvent.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE;
               int action = motionEvent.getActionMasked();
               // Hover enter and hover move are resent as a hover move, and every other action,
               // e.g. ACTION_DOWN, is resent as ACTION_MOVE.
               int resendAction = action == MotionEvent.ACTION_HOVER_MOVE || action == MotionEvent.ACTION_HOVER_ENTER
                       ? MotionEvent.ACTION_HOVER_MOVE : MotionEvent.ACTION_MOVE;
               // A mouse stops resending after hover exit or up, and any other tool stops only on
               // up.
               if (isMouseEvent) {
                  if (action != MotionEvent.ACTION_HOVER_EXIT && action != MotionEvent.ACTION_UP) {
                     // The stored lastEventTime is passed instead of the event's own time.
                     hoverView.resendMotionEvent(motionEvent, resendAction, hoverView.lastEventTime, false);
                  }
               } else if (action != MotionEvent.ACTION_UP) {
                  hoverView.resendMotionEvent(motionEvent, resendAction, hoverView.lastEventTime, false);
               }
            }

            break;
         case 6:
            ProgressIndicatorView indicator = (ProgressIndicatorView) target;
            AnimatedVisibilityDrawable currentDrawable = (AnimatedVisibilityDrawable) indicator.getCurrentDrawable();
            // Hides the current drawable first. The view itself becomes INVISIBLE only if neither
            // the progress nor the indeterminate drawable is still visible, and a null drawable
            // counts as not visible.
            currentDrawable.setVisible(false, false, true);
            Drawable visibleDrawable;
            if ((visibleDrawable = indicator.getProgressDrawable()) == null || !visibleDrawable.isVisible()) {
               if ((visibleDrawable = indicator.getIndeterminateDrawable()) == null || !visibleDrawable.isVisible()) {
                  indicator.setVisibility(View.INVISIBLE);
               }
            }
            break;
         // Only sets the flag on the target, with no other effect.
         case 7:
            ((CompletionFlag) this.target).done = true;
            break;

         case 8:
            ((PendingAction) this.target).execute();
            break;
         case 9:
            WallpaperState wallpaperState = (WallpaperState) this.target;
            // Each non-null entry ends the run through throwUnexpectedEntry. For a null entry,
            // getClass() on the wallpaper info acts as a null check on the manager's result.
            for (Object value : wallpaperState.entries) {
               if (value != null) {
                  CollectionErrors.throwUnexpectedEntry();
                  return;
               }
               wallpaperState.wallpaperManager.getWallpaperInfo().getClass();
            }

            break;
         case 10:
            ((Carousel) target).p.setProgress(0.0F);
            throw null;

         case 11:
            LongPressHelper longPressHelper = (LongPressHelper) target;
            View view = longPressHelper.view;
            View longPressView = longPressHelper.view;
            // The long press fires only if the view is long-clickable, attached to a parent, has
            // window focus and has not already performed one. On success it clears the pressed
            // state and sets the flag, so a later run does nothing.
            if (view.isLongClickable() &&
                    longPressView.getParent() != null && longPressView.hasWindowFocus()) {
               if (!longPressHelper.hasPerformedLongPress) {
                  if (longPressView.performLongClick()) {
                     longPressView.setPressed(false);
                     longPressHelper.hasPerformedLongPress = true;
                     return;
                  }
               }
            }
            break;
         case 12:
            DialogFragment fragment = (DialogFragment) this.target;
            fragment.d.onDismiss(fragment.l);
            break;
         case 13:
            RefreshableDrawable refreshableDrawable = (RefreshableDrawable) this.target;
            // Marks the drawable dirty before invalidateSelf, so the redraw that follows sees the
            // refresh flag.
            refreshableDrawable.markDirty(true);
            refreshableDrawable.invalidateSelf();
            break;
         case 14:
            ((EditTextPreferenceDialogFragmentCompat) this.target).r();
            break;
         case 15:
            androidx.recyclerview.widget.d scroller = (androidx.recyclerview.widget.d) this.target;
            ValueAnimator stateValueAnimator = scroller.z;
            int animationState = scroller.A;
            // When A is 1, animator z is cancelled first; when A is 2 it is reused as it is; any
            // other value returns unchanged. A then becomes 3 and z runs from its current animated
            // value to 0 over 500 ms.
            if (animationState != 1) {
               if (animationState != 2) {
                  return;
               }
            } else {
               stateValueAnimator.cancel();
            }
            scroller.A = 3;
            stateValueAnimator.setFloatValues((float) stateValueAnimator.getAnimatedValue(), 0);
            stateValueAnimator.setDuration(500L);
            stateValueAnimator.start();

            break;
         case 16:
            View fab = (View) target;
            ((FloatingActionButton) fab).e();
            View label = (View) fab.getTag(R.id.fab_label);
            break;
         case 17:
            TouchTracker tracker = (TouchTracker) this.target;
            // Keeps the parent from intercepting later touch events of this gesture. A detached
            // view, with a null parent, is skipped.
            ViewParent parent = tracker.targetView.getParent();
            if (parent != null) {
               parent.requestDisallowInterceptTouchEvent(true);
            }

            break;

         case 18:
            androidx.fragment.app.n transitionOwner = (androidx.fragment.app.n) this.target;
            transitionOwner.callStartTransitionListener(false);
            break;
         case 19:
            ((DeferredUpdate) this.target).apply();
            break;
         case 20:
            GuideAnimationCallback guideCallback = (GuideAnimationCallback) this.target;
            GuideSetDefaultView guideView = guideCallback.guideView;
            // Restarts the guide animation while repeats remain. The counter drops even when the
            // animator is null, so a count of 3 allows three restarts.
            if (guideView.remainingRepeats != 0) {
               AnimatorSet guideAnimator = guideView.guideAnimator;
               if (guideAnimator != null) {
                  guideAnimator.start();
               }

               guideView.remainingRepeats--;
            }
            break;
         case 21:
            IconShapeSettingActivity activity = (IconShapeSettingActivity) this.target;
            ArrayList finalSelectedApks = activity.iconBitmaps;
            ArrayList fullFinalIconArrayList = activity.fullIconBitmaps;
            // Marks the activity as applying and empties the shared shaped-icon map and the icon
            // cache. It then rebuilds the icon of each checked item in list order and posts every
            // result to the UI thread.
            activity.applying = true;
            activity.shapeHelper.getClass();
            IconShapeHelper.shapedIcons.clear();
            IconUtils.clearCache(activity);

            if (IconShapeSettingActivity.checkedItems.size() <= 0) {
               return;
            }
            int index = 0;
            while (true) {
               ArrayList checkedItems = IconShapeSettingActivity.checkedItems;
               if (index >= checkedItems.size()) {
                  return;
               }
               CheckedItem checkedItem = (CheckedItem) checkedItems.get(index);
               Bitmap iconBitmap;
               // Prefers the full bitmap at the same index and falls back to finalSelectedApks
               // when the full list is shorter. finalSelectedApks must then hold an entry at that
               // index.
               if (fullFinalIconArrayList.size() > index) {
                  iconBitmap = (Bitmap) fullFinalIconArrayList.get(index);
               } else {
                  iconBitmap = (Bitmap) finalSelectedApks.get(index);
               }

               IconShapeHelper shapeHelper;
               // With icon shapes enabled, the preferred bitmap is shaped with the user's chosen
               // style and a new v4(28) options value.
               if (LauncherPrefs.isIconShapeEnabled(activity.getApplicationContext())) {
                  shapeHelper = activity.shapeHelper;
                  Context applicationContext = activity.getApplicationContext();
                  v4 shapeOptions = new v4(28);
                  shapeHelper.getClass();
                  checkedItem.icon = shapeHelper.applyShape(iconBitmap, LauncherPrefs.getIconShapeStyle(applicationContext), shapeOptions);
               } else {
                  // Here the source always comes from finalSelectedApks, never from the full list.
                  Bitmap sourceBitmap = (Bitmap) finalSelectedApks.get(index);
                  Bitmap resultBitmap;
                  // Only when the app's package name equals this fixed value is a default-style
                  // shape applied. Any other package keeps the source bitmap unchanged.
                  if ("com.color.launcher".equals(activity.getPackageName())) {
                     shapeHelper = activity.shapeHelper;
                     activity.getApplicationContext();
                     ShapeStyle style = ShapeStyle.DEFAULT;
                     v4 shapeOptions = new v4(28);

                     shapeHelper.getClass();
                     IconBounds[] boundsHolder = new IconBounds[1];
                     IconShapeHelper.measureIcon(sourceBitmap, boundsHolder);
                     boundsHolder[0].flags = 0;
                     int maskMode = -1;
                     String packageName;
                     if (TextUtils.equals("", "com.android.vending")) {
                        maskMode = -1;
                     } else {
                        packageName = "";
                        if (IconShapeHelper.excludedPackages.contains(packageName)) {
                           maskMode = -1;
                        } else {
                           maskMode = 0;
                        }
                     }

                     packageName = "com.whatsapp";
                     if (TextUtils.equals(packageName, "")) {
                        IconBounds previousBounds = boundsHolder[0];
                        boundsHolder[0] = new IconBounds(previousBounds.scale, previousBounds.offsetX, previousBounds.offsetY, ShapeStyle.DEFAULT_SHAPE, previousBounds.rect);
                     }

                     IconBounds iconBounds = boundsHolder[0];
                     iconBounds.alpha = 1.0F;
                     iconBounds.scale *= 1.0F;
                     iconBounds.flags = 0;
                     // createShapedIcon may return null, in which case the unshaped source is
                     // used. The result is recorded in shapedIcons and then shaped once more by
                     // applyShape.
                     Bitmap shapedBitmap = IconUtils.createShapedIcon(style, sourceBitmap, IconShapeHelper.shapeMask, iconBounds, maskMode, shapeOptions);
                     resultBitmap = sourceBitmap;
                     if (shapedBitmap != null) {
                        resultBitmap = shapedBitmap;
                     }

                     IconShapeHelper.shapedIcons.put(resultBitmap, Boolean.TRUE);
                     checkedItem.icon = shapeHelper.applyShape(resultBitmap, style, shapeOptions);
                  } else {
                     checkedItem.icon = sourceBitmap;
                  }
               }

               // Every item's update is posted on its own with its index, so rows can refresh one
               // by one while the loop continues.
               activity.runOnUiThread(new IconUpdateRunnable(this, index, 3, checkedItem));
               ++index;
            }

         case 22:
            ImageSelectorActivity imageSelectorActivity = (ImageSelectorActivity) target;
            // Moves the folder panel down by its own height and hides it.
            imageSelectorActivity.folderPanel.setTranslationY(imageSelectorActivity.folderPanel.getHeight());
            imageSelectorActivity.folderPanel.setVisibility(View.GONE);
            break;
         case 23:
            ImageSelectorActivity selectorActivity = ((FolderLoadListener) target).activity;
            ArrayList folderList = selectorActivity.folders;
            // Acts only when folders were loaded: it resets the list and shows the first folder,
            // while a null or empty list leaves the screen untouched. Case 24 does the same
            // through the reload listener.
            if (folderList != null && !folderList.isEmpty()) {
               ImageSelectorActivity.resetFolderList(selectorActivity);
               selectorActivity.showFolder((ImageFolder) selectorActivity.folders.get(0));
            }
            break;
         case 24:
            ImageSelectorActivity reloadActivity = ((FolderReloadListener) target).activity;
            ArrayList reloadFolders = reloadActivity.folders;
            if (reloadFolders != null && !reloadFolders.isEmpty()) {
               ImageSelectorActivity.resetFolderList(reloadActivity);
               reloadActivity.showFolder((ImageFolder) reloadActivity.folders.get(0));
            }
            break;
         case 25:
            androidx.recyclerview.widget.h touchHelper = (androidx.recyclerview.widget.h) this.target;
            // Auto-scrolls the RecyclerView while the selected item is dragged past an edge. It
            // re-posts itself every animation frame until neither axis needs scrolling.
            if (touchHelper.c != null) {
               long now = System.currentTimeMillis();
               long lastScrollTime = touchHelper.B;
               // B holds the time scrolling began, and Long.MIN_VALUE means not started, giving an
               // elapsed time of 0. For example, B of 1000 and now of 1600 give 600 ms.
               long elapsed = lastScrollTime == Long.MIN_VALUE ? 0L : now - lastScrollTime;
               androidx.recyclerview.widget.p layoutManager = touchHelper.r.getLayoutManager();
               if (touchHelper.A == null) {
                  touchHelper.A = new Rect();
               }

               layoutManager.calculateItemDecorationsForChild(touchHelper.c.itemView, touchHelper.A);
               int scrollX;
               if (layoutManager.canScrollHorizontally()) {
                  // A negative h with the item's left edge, less decoration and padding, before
                  // the start scrolls by that negative overshoot. A positive h scrolls by how far
                  // the right edge passes the usable end, e.g. right edge 1100 against end 1080
                  // gives 20. Otherwise the step is 0.
                  int itemLeft = (int) (touchHelper.j + touchHelper.h);
                  scrollX = itemLeft - touchHelper.A.left - touchHelper.r.getPaddingLeft();
                  float dx = touchHelper.h;
                  if (!(dx < 0.0F) || scrollX >= 0) {
                     if (!(dx > 0.0F)) {
                        scrollX = 0;
                     } else {
                        scrollX = touchHelper.c.itemView.getWidth() + itemLeft + touchHelper.A.right
                                - (touchHelper.r.getWidth() - touchHelper.r.getPaddingRight());
                        if (scrollX <= 0) {
                           scrollX = 0;
                        }
                     }
                  }
               } else {
                  scrollX = 0;
               }

               int scrollY = 0;
               if (layoutManager.canScrollVertically()) {
                  // The vertical step follows the same rules, using i and k with the top and
                  // bottom decoration and padding.
                  int itemTop = (int) (touchHelper.k + touchHelper.i);
                  int overflowY = itemTop - touchHelper.A.top - touchHelper.r.getPaddingTop();
                  float dy = touchHelper.i;
                  if (!(dy < 0.0F) || overflowY >= 0) {
                     if (dy > 0.0F) {
                        overflowY = touchHelper.c.itemView.getHeight() + itemTop + touchHelper.A.bottom
                                - (touchHelper.r.getHeight() - touchHelper.r.getPaddingBottom());
                        if (overflowY > 0) {
                           scrollY = overflowY;
                        }
                     }
                  } else {
                     scrollY = overflowY;
                  }
               }

               if (scrollX != 0) {
                  DragCallback callback = touchHelper.m;
                  RecyclerView recyclerView = touchHelper.r;
                  int itemWidth = touchHelper.c.itemView.getWidth();
                  touchHelper.r.getWidth();
                  // The callback turns the raw overshoot into this frame's step from the item size
                  // and the elapsed time.
                  scrollX = callback.interpolateOutOfBoundsScroll(recyclerView, itemWidth, scrollX, elapsed);
               }

               if (scrollY != 0) {
                  DragCallback callback = touchHelper.m;
                  RecyclerView recyclerView = touchHelper.r;
                  int itemHeight = touchHelper.c.itemView.getHeight();
                  touchHelper.r.getHeight();
                  scrollY = callback.interpolateOutOfBoundsScroll(recyclerView, itemHeight, scrollY, elapsed);
               }

               if (scrollX != 0 || scrollY != 0) {
                  // The start time is set only on the first scrolling frame, so elapsed keeps
                  // growing across later frames.
                  if (touchHelper.B == Long.MIN_VALUE) {
                     touchHelper.B = now;
                  }

                  touchHelper.r.scrollBy(scrollX, scrollY);

                  androidx.recyclerview.widget.v selected = touchHelper.c;
                  if (selected != null) {
                     touchHelper.k(selected);
                  }

                  // Cancels pending runs of s and posts this runnable for the next animation
                  // frame. Returning here keeps B set for that frame.
                  touchHelper.r.removeCallbacks(touchHelper.s);
                  View scrollingView = touchHelper.r;
                  WeakHashMap viewAnimators = ViewHelper.viewAnimators;
                  scrollingView.postOnAnimation(this);
                  return;
               }

               // No overshoot on either axis resets the start time, so the next edge drag times
               // from 0 again.
               touchHelper.B = Long.MIN_VALUE;
            }
            break;

         case 26:
            UploadRequest uploadRequest = (UploadRequest) target;
            // Promotes the pending connection to active and clears the pending slot before
            // dispatching the open callback under the label fireOpenConnection.
            uploadRequest.activeConnection = uploadRequest.pendingConnection;
            uploadRequest.pendingConnection = null;
            OpenConnectionTask openTask = new OpenConnectionTask(uploadRequest, 1);
            uploadRequest.dispatch(new CallbackRunnable(uploadRequest, openTask, 1), "fireOpenConnection");
            break;
         case 27:
            ListFragment listFragment = (ListFragment) this.target;
            ViewGroup listContainer = listFragment.d;
            listContainer.focusableViewAvailable(listContainer);
            break;
         case 28:
            LiuDigtalClock7 digtalClock = (LiuDigtalClock7) this.target;
            Drawable drawable = ((SVGImageView) digtalClock.weatherIconIv).getDrawable();
            // Only animatable drawables are stopped; a static drawable is left as it is.
            if (drawable instanceof Animatable animatable) {
               animatable.stop();
            }
            break;

         default:
            // Snaps the current position to the target and asks the surface view for one render.
            GlSceneRenderer renderer = (GlSceneRenderer) this.target;
            renderer.currentX = renderer.targetX + 0.0F;
            renderer.currentY = renderer.targetY + 0.0F;
            renderer.surfaceView.requestRender();
            break;
      }
   }
}
