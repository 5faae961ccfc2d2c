/*
 * Packs many single-method listener and task interfaces into one class whose behaviour depends on
 * the target object and an integer tag. Each override casts target to the type it expects. If the
 * target has another type, the cast throws ClassCastException. Where several tags share one method
 * (back, accept, execute, apply, setFloat), the tag picks the branch, and any tag not listed falls
 * into the else branch. The object keeps no state beyond tag and target, so every call acts
 * directly on the target it wraps.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.ColorSpace
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.preference.Preference
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpResult
import com.quadevia.launcher.allapps.AllAppsPagedView
import com.quadevia.launcher.pageindicators.PageIndicator
import com.quadevia.launcher.setting.fragment.DrawerPreFragment
import com.quadevia.launcher.slidingmenu.custom.SidebarCalendarOSWidget
import com.quadevia.launcher.widget.AnimeCalendar4x2WidgetView
import com.gallery.imageselector.VideoSelectorActivity
import com.google.android.material.search.SearchBar
import com.google.android.material.search.SearchView
import com.iconlib.edit.studio.fragment.DecorationBottomSheetFragment
import com.iconlib.edit.studio.fragment.GlossyBottomSheetFragment
import com.welrovan.editlib.EditInfoActivity
import com.welrovan.theme.store.KKStoreTabHostActivity
import com.welrovan.theme.store.WallpaperSetActivity
import com.welrovan.theme.store.fragment.ThemeTabFragment
import com.midelor.notify.badge.setting.BadgeSettingActivity
import com.midelor.photoframe.NewCropPhotoActivity
import com.midelor.photoframe.SelectRahmenActivity
import java.util.ArrayList
import kotlinx.coroutines.launch

class TaggedCallback(
  val tag: Int,
  val target: Any) :
  PageIndicator.OnPageIndicatorClickListener,
  BackListener,
  PreferenceChangeListener,
  ExecuteTask,
  ThrowingSupplier,
  ValueConsumer,
  TouchExplorationListener,
  DoubleFunction,
  UploadTask,
  CompleteListener,
  ValueSetter,
  TextListener,
  InsetsListener,
  WebViewCompat.WebViewStartUpCallback,
  com.ironsource.mediationsdk.p.c
{

  override fun onTouchExplorationStateChanged(enabled: Boolean) {
    val searchBar = target as SearchBar
    searchBar.isFocusableInTouchMode = enabled
  }

  override fun back(searchText: String) {
    when (tag) {
      1 -> {
        val view = target as AnimeCalendar4x2WidgetView
        // Posting defers the work to the view's message queue, so it runs after the current event
        // finishes.
        view.post(TaggedRunnable(10, view))
      }
      else -> {
        val fragment = target as SidebarCalendarOSWidget
        SidebarCalendarOSWidget.handleBack(fragment)
      }
    }
  }

  // Removes only the first registered occurrence of the target callback.
  fun removeFirstMatch() {
    val callback = target as Function2<*, *, *>
    // The collection is replaced, not mutated, inside the lock, so concurrent removals cannot
    // overwrite each other's result.
    synchronized(CallbackRegistry.lock) {
      CallbackRegistry.callbacks = CallbackRegistry.callbacks - callback
    }
  }

  override fun onPageIndicatorClick(oldPage: Int, newPage: Int, fromUser: Boolean) {
    val allApps = target as AllAppsPagedView
    AllAppsPagedView.handleIndicatorClick(allApps, newPage, fromUser)
  }

  override fun onPreferenceChange(preference: Preference, value: Any?): Boolean {
    val activity = target as BadgeSettingActivity
    // The new value must be an Int colour; it is stored on the activity before the preview
    // drawable is rebuilt from it.
    activity.badgeColor = value as Int
    activity.colorPreview.setImageDrawable(
      BadgeDrawable(activity.resources, activity.badgeColor)
    )
    activity.setImageColorFilter()
    val context = activity.applicationContext
    // The colour is persisted under the "pref_badge_color" key; returning true lets the preference
    // accept the new value.
    SharedPrefs.getInstance(context).putInt(activity.badgeColor, SharedPrefs.getPrefName(context), "pref_badge_color")
    return true
  }

  override fun onPreferenceClick(preference: Preference): Boolean {
    val fragment = target as DrawerPreFragment
    return DrawerPreFragment.handlePreferenceClick(fragment, preference)
  }

  override fun accept(value: Any?) {
    when (tag) {
      7 -> {
        val activity = target as EditInfoActivity
        EditInfoActivity.onPickResult(activity, value as Uri?)
      }
      8 -> {
        val widget = target as ComposeWidgetView
        val result = value as ActivityResult
        AppLogger.log.tag("ComposeWidgetView")
        val resultCode = result.resultCode
        ArgChecks.logDebug()
        val pending = widget.pendingImage
        // Any other result code only drops the pending image.
        if (resultCode == Activity.RESULT_OK && pending != null) {
          val data = result.data
          val selectedUri = data?.let {
            // API 34 and above uses the typed extra lookup; older releases read the untyped
            // Parcelable and keep it only if it is a Uri, so anything else becomes null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) IntentApi33.getParcelableExtra(it, "selected_crop_photo_path", Uri::class.java)
            else it.getParcelableExtra<Parcelable>("selected_crop_photo_path").takeIf { extra -> Uri::class.java.isInstance(extra) }
          } as Uri?
          if (selectedUri == null) {
            AppLogger.log.tag("ComposeWidgetView")
            ArgChecks.logWarning()
            widget.pendingImage = null
          } else {
            // The pending pair is cleared before the launch, so a later result cannot reuse the
            // same image view and component key.
            widget.pendingImage = null
            val imageView = pending.first
            val componentKey = pending.second
            AppLogger.log.tag("ComposeWidgetView")
            ArgChecks.logDebug()
            widget.host.slotScope.launch(block = CoroutineBlock(selectedUri, widget, componentKey, imageView, null, 3))
          }
        } else {
          widget.pendingImage = null
        }
      }
      11 -> {
        val activity = target as KKStoreTabHostActivity
        val uri = value as Uri?
        if (uri != null) {
          val intent = Intent(activity, WallpaperSetActivity::class.java)
          intent.data = uri
          activity.startActivityForResult(intent, 1)
        }
      }
      12 -> {
        val activity = target as NewCropPhotoActivity
        val uri = value as Uri?
        if (uri != null) {
          val selected = ArrayList<Uri>()
          selected.add(uri)
          activity.addPhotos(activity.photoSlots, selected)
          activity.controller.refresh()
        }
      }
      16 -> {
        val activity = target as SelectRahmenActivity
        val uri = value as Uri?
        if (uri != null) {
          val selected = ArrayList<Uri>()
          selected.add(uri)
          val intent = Intent(activity, NewCropPhotoActivity::class.java)
          intent.putExtra("widget_id", activity.widgetId)
          intent.putExtra("is_select_images_uri", selected)
          var state: PhotoFrameState? = null
          // Without a stored frame for this widget id there is nothing to crop into, so the
          // activity closes instead of opening the crop screen.
          state = ArgChecks(activity).getFrame(activity.widgetId)
          if (state == null) {
            activity.finish()
            return
          }
          activity.startActivityForResult(intent, 24906)
        }
      }
      else -> {
        val activity = target as VideoSelectorActivity
        val uri = value as Uri?
        if (uri != null) {
          val selected = ArrayList<Uri>()
          selected.add(uri)
        } else {
          activity.finish()
        }
      }
    }
  }

  override fun execute(): Any? {
    when (tag) {
      20 -> {
        val store = target as EventStore
        // For example, if now is 10000 and maxAge is 3000, the cutoff is 7000, and only events
        // stamped below 7000 are counted and deleted.
        val cutoffTimestamp = store.clock.now() - store.config.maxAge
        val db = store.getDb()
        db.beginTransaction()
        return try {
          val cursor = db.rawQuery(
            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
            arrayOf(cutoffTimestamp.toString())
          )
          try {
            // Drop counts are recorded per transport before the delete in the same transaction, so
            // the reported counts match the rows removed.
            while (cursor.moveToNext()) {
              val count = cursor.getInt(0)
              val transportName = cursor.getString(1)
              store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
            }
          } finally {
            cursor.close()
          }
          val deleted = db.delete("events", "timestamp_ms < ?", arrayOf(cutoffTimestamp.toString()))
          db.setTransactionSuccessful()
          // The branch returns the number of deleted rows; the transaction commits only if no step
          // threw before setTransactionSuccessful.
          deleted
        } finally {
          db.endTransaction()
        }
      }
      21 -> {
        val store = (target as EventHolder).eventStore
        val db = store.getDb()
        db.beginTransaction()
        try {
          db.compileStatement("DELETE FROM log_event_dropped").execute()
          // Clearing the dropped-event log and stamping the upload time commit together, so a
          // failure leaves both unchanged.
          db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=${store.clock.now()}").execute()
          db.setTransactionSuccessful()
        } finally {
          db.endTransaction()
        }
      }
      else -> {
        val queue = target as EventQueue
        // Only the batch chosen by SizeFilter(10) is loaded, and each request in it is passed to
        // the writer's schedule.
        val batch = (queue.store as EventStore).loadBatch(SizeFilter(10))
        for (req in batch) {
          (queue.writer as EventWriter).schedule(req, 1, false)
        }
      }
    }
    return null
  }

  override fun apply(input: Double): Double {
    when (tag) {
      3 -> {
        val cs = target as ColorSpace
        return ColorSpaceUtils.transfer(cs, input)
      }
      else -> {
        val chromaValue = target as ClampedFunction
        // The input is clamped to the target's min and max before the transform; with min 0 and
        // max 1, an input of 1.4 is passed as 1.0.
        return chromaValue.transform.apply(MathHelper.clamp(input, chromaValue.min, chromaValue.max))
      }
    }
  }

  override fun get(): Any? {
    val clazz = target as Class<*>
    try {
      return InstanceAllocator.allocator.newInstance(clazz)
    } catch (e: Exception) {
      // Any failure to allocate is rethrown unchecked with the original exception attached as its
      // cause.
      throw RuntimeException("Unable to create instance of $clazz. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e)
    }
  }

  override fun setFloat(key: String, value: Float) {
    when (tag) {
      5 -> {
        val sheet = target as DecorationBottomSheetFragment
        when (key) {
          "angle" -> sheet.getConfig().setRotation(value - 180f)
          "horizon_dist" -> sheet.getConfig().getOffset().setDx((value - 50f) / 100f)
          "vertical_dist" -> sheet.getConfig().getOffset().setDy((value - 50f) / 100f)
          "scale" -> sheet.getConfig().setScale((value + 50f) / 100f)
          "opacity" -> sheet.getConfig().setOpacity(value)
        }
        sheet.getConfig().getRotation()
        sheet.getConfig().getScale()
        sheet.getConfig().getOpacity()
        // Only the decoration sheet refreshes its adapter after a change; unknown keys change
        // nothing but still trigger the refresh.
        sheet.getAdapter().notifyDataSetChanged()
      }
      else -> {
        val sheet = target as GlossyBottomSheetFragment
        when (key) {
          "radius" -> sheet.getConfig().setRadius((value - 100f) / 100f)
          "angle" -> sheet.getConfig().setAngle(value - 180f)
          "opacity" -> sheet.getConfig().setOpacity(value)
        }
        sheet.getConfig().getAngle()
        sheet.getConfig().getRadius()
        sheet.getConfig().getOpacity()
      }
    }
  }

  override fun onApplyWindowInsets(view: View, wu: InsetsCompat): InsetsCompat {
    val searchView = target as SearchView
    SearchView.e(searchView, wu)
    // The same insets object is returned, so the insets are passed on unchanged.
    return wu
  }

  override fun onComplete() {
    val fragment = target as ThemeTabFragment
    fragment.loadPage(1)
  }

  override fun onSuccess(result: WebViewStartUpResult) {
    val callback = target as WebViewCompat.WebViewStartUpCallback
    // The wrapped callback is reposted to the main looper, so it runs on the main thread whatever
    // thread reports startup.
    Handler(Looper.getMainLooper()).post {
      callback.onSuccess(result)
    }
  }

  override fun a(counter: String) {
    com.ironsource.ot.b(target as MediationListener, counter)
  }

  override fun run() {
    val dispatcher = target as CallbackDispatcher
    val call = dispatcher.request
    // The state moves from 1 to 4 atomically, so onResponseStarted fires once even if run is
    // called again or from another thread.
    if (call.state.compareAndSet(1, 4)) {
      dispatcher.callback.onResponseStarted(call, call.responseInfo)
    }
  }
}
