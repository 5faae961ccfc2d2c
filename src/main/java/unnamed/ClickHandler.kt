package unnamed

import android.app.Activity
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.net.Uri
import android.os.AsyncTask
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.Toast
/* screens and library members of other features, absent from this build
import androidx.appcompat.widget.SwitchCompat
import androidx.slice.SliceItem
import com.android.wallpaper.picker.CustomizationPickerFragment
import com.da.config.activity.AppRecommendActivity
import com.da.config.view.NativeRootView
import com.solririo.iconshape.activity.IconShapeSettingActivity
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.internal.NavigationMenuItemView
import com.welrovan.select.activities.ChoseAppsActivity
import com.welrovan.theme.ThemeDataHelper
import com.welrovan.theme.store.DownLoadButton
import com.welrovan.theme.store.KKStoreTabHostActivity
import com.welrovan.theme.store.ThemeApplyActivity
import com.welrovan.theme.store.ThemeDownloadActivity
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity
import com.midelor.colorpicker.ui.ColorPickerPalette
import com.midelor.freestyle.FreeStyleSelectStyleActivity
import com.midelor.freestyle.FreeStyleSettingActivity
import com.midelor.freestyle.util.FreeStyleAppInfo
import com.midelor.notify.badge.setting.BadgeSettingActivity
import com.midelor.notify.badge.setting.NotificationBadgeActivity
import com.midelor.photoframe.CropPhotoActivity
import com.midelor.photoframe.NewCropPhotoActivity
*/
import com.evmeria.store.Wallpaper3dPreview
import com.evmeria.store.wallpaper3dStoreMain
import com.quadevia.launcher.util.OsUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlinx.coroutines.launch
import newer.galaxy.note.launcher.R
/* screens of other features, absent from this build
import rounded.corners.roundcorner.AboutActivity
import rounded.corners.roundcorner.CornerStyleActivity
*/

/**
 * One listener for many screens. kind picks the branch in onClick and target is cast to the type
 * that branch expects, so a kind paired with the wrong target throws ClassCastException only when
 * clicked.
 */
class ClickHandler : View.OnClickListener {

    /**
     * Kinds 0 to 26 have their own branches. Any other value falls to the else branch, which
     * expects a wallpaper3dStoreMain target.
     */
    @JvmField
    val kind: Int
    @JvmField
    val target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /* Kind 22 (slice row) and kind 19 (crop photo) left out: their types are absent from this build.
    /**
     * The button is not stored. kind is fixed at 22, so clicks run the slice row action branch
     * with the row as target.
     */
    constructor(rowView: SliceRowView, button: Button) {
        kind = 22
        target = rowView
    }

    /**
     * Handles clicks on NewCropPhotoActivity. change_photo keeps the screen open; action builds,
     * saves and broadcasts the result; any other id just finishes.
     */
    private fun handleCropClick(view: View) {
        val activity = target as NewCropPhotoActivity
        if (view.id == R.id.change_photo) {
            activity.changePhoto()
            return
        }
        if (view.id == R.id.action) {
            activity.photoBitmap = activity.cropView.surfaceViewBitmap

            // Both bitmaps are needed for the centred crop. If either is missing, the screen
            // closes with a toast and no result is set.
            if (activity.photoBitmap == null || activity.maskBitmap == null) {
                val toast = ListUtils.makeToast(activity, 0, "Something error happen")
                toast.show()
                activity.finish()
                return
            }

            // Centre crop to the mask size: the offset is half the size difference. For example, a
            // 1000x800 photo with a 600x600 mask starts at (200, 100). The photo must be at least
            // as large as the mask in both directions, or the negative offset makes createBitmap
            // throw.
            activity.croppedBitmap = Bitmap.createBitmap(
                activity.photoBitmap,
                (activity.photoBitmap.width - activity.maskBitmap.width) / 2,
                (activity.photoBitmap.height - activity.maskBitmap.height) / 2,
                activity.maskBitmap.width,
                activity.maskBitmap.height
            )

            val widthBG = activity.maskBitmap.width
            val heightBG = activity.maskBitmap.height

            // Cut the mask shape out of the cropped photo
            var masked = activity.croppedBitmap
            val mask = activity.maskBitmap
            val maskRect = Rect(0, 0, widthBG, heightBG)
            // If the mask is missing or recycled, the unmasked crop goes on as the photo.
            if (masked != null && mask != null && !mask.isRecycled) {
                val width = masked.width
                val height = masked.height
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                val paint = Paint()
                // The crop already has the mask's size, so drawing it into maskRect is a 1:1 copy.
                canvas.drawBitmap(masked, Rect(0, 0, width, height), maskRect, paint)
                val maskSrcRect = Rect(0, 0, mask.width, mask.height)
                bitmap.setHasAlpha(true)
                // DST_OUT clears the already drawn photo wherever the mask is opaque and keeps it
                // where the mask is transparent, so the opaque part of the mask marks what is cut
                // away, not what is kept.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                canvas.drawBitmap(mask, maskSrcRect, Rect(0, 0, width, height), paint)
                // The original crop is recycled once it has been copied. activity.croppedBitmap
                // still points at it, so it must not be drawn after this point.
                if (!masked.isRecycled) {
                    masked.recycle()
                }
                masked = bitmap
            }
            activity.photoBitmap = masked
            // With a frame, the result takes the frame's size. The photo is drawn unscaled at the
            // top left and the frame is drawn over it, so the frame covers the photo.
            if (activity.frameBitmap != null) {
                activity.resultBitmap = Bitmap.createBitmap(
                    activity.frameBitmap.width,
                    activity.frameBitmap.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(activity.resultBitmap)
                canvas.drawBitmap(activity.photoBitmap, Matrix(), null)
                canvas.drawBitmap(activity.frameBitmap, Matrix(), null)
            } else {
                // Every frame type except 0x10 is scaled to fit the container and then reduced by
                // 10 px per side. For example, container 500 and photo 600x400 give a scale of
                // min(0.833, 1.25), so 500x333 becomes 490x323.
                if (activity.frameType != 0x10) {
                    val container_size = activity.shapeHelper.size
                    val width = activity.photoBitmap.width
                    val height = activity.photoBitmap.height
                    val scale = Math.min(
                        container_size.toFloat() / width.toFloat(),
                        container_size.toFloat() / height.toFloat()
                    )
                    activity.photoBitmap = Bitmap.createScaledBitmap(
                        activity.photoBitmap,
                        (width.toFloat() * scale).toInt() - 10,
                        (height.toFloat() * scale).toInt() - 10,
                        true
                    )
                }
                val rects = activity.shapeHelper.computeRects(activity.photoBitmap)
                // bitmap corner
                val rectCorners = rects[0]
                // Container size over the photo's larger side. Dividing the rect by this ratio
                // moves it from container space into photo space. For example, size 500 over a 490
                // px side gives about 1.02, which shrinks every coordinate by about 2%. Here the
                // division is always applied.
                val ratio = activity.shapeHelper.size.toFloat() / Math.max(
                    activity.photoBitmap.width,
                    activity.photoBitmap.height
                ).toFloat()
                rectCorners.top = (rectCorners.top.toFloat() / ratio).toInt()
                rectCorners.right = (rectCorners.right.toFloat() / ratio).toInt()
                rectCorners.left = (rectCorners.left.toFloat() / ratio).toInt()
                rectCorners.bottom = (rectCorners.bottom.toFloat() / ratio).toInt()
                // masked shape
                val rectMask = rects[1]
                val rectPath = rects[2]
                val wordWidth = rectPath.width()
                val wordHeight = rectPath.height()
                rectMask.width()
                rectMask.height()
                // The result takes the corner rect's size. A null source rect draws the whole
                // photo, scaled into it.
                activity.resultBitmap = Bitmap.createBitmap(
                    rectCorners.width(),
                    rectCorners.height(),
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(activity.resultBitmap)
                val desRect = Rect(0, 0, rectCorners.width(), rectCorners.height())
                val psrcRect =
                    Rect(rectCorners.left, rectCorners.top, rectCorners.right, rectCorners.bottom)
                //draw source image
                canvas.drawBitmap(activity.photoBitmap, null, desRect, null)
            }

            // Both files share one timestamp prefix, so each source copy pairs with its crop.
            val currentTimeMillis = System.currentTimeMillis()
            val file = File(
                activity.externalCacheDir,
                currentTimeMillis.toString() + "_crop.png"
            )
            // Write failures are only logged. The URI is still returned even if the file is empty
            // or was never written.
            try {
                file.createNewFile()
                val fileOutputStream = FileOutputStream(file)
                activity.resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)

                fileOutputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val file1 = File(
                activity.externalCacheDir,
                currentTimeMillis.toString() + "_source.png"
            )
            // Copies the picked original into the cache. read returns -1 at end of stream, and the
            // loop also stops on 0. A null stream throws inside the try and leaves an empty file.
            try {
                file1.createNewFile()
                val fileOutputStream2 = FileOutputStream(file1)
                val input = activity.contentResolver.openInputStream(activity.sourceUri)
                val buffer = ByteArray(8192)
                var read: Int
                while (input!!.read(buffer).also { read = it } > 0) {
                    fileOutputStream2.write(buffer, 0, read)
                }
                input.close()
                fileOutputStream2.flush()
                fileOutputStream2.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Index 0 is the copied source and index 1 is the crop. The extras and photoUri below
            // rely on this order.
            val uris = arrayOf(
                Uri.fromFile(file1),
                Uri.fromFile(file)
            )
            val dashboardIntent = Intent()
            dashboardIntent.putExtra(
                "selected_photo_file_path",
                uris[0]
            )
            dashboardIntent.putExtra("selected_crop_photo_path", uris[1])
            activity.setResult(Activity.RESULT_OK, dashboardIntent)
            val savedPath = MiscUtils.saveBitmap(activity, activity.resultBitmap)

            // Only the first drawable entry is replaced. Its old file is deleted first, and an
            // empty list gets the new path appended instead.
            if (activity.frameInfo != null) {
                val list = activity.frameInfo.drawables as ArrayList<String>

                if (list.size > 0) {
                    activity.deleteFile(list[0])
                    list[0] = savedPath
                } else {
                    list.add(savedPath)
                }
                activity.frameInfo.photoUri = uris[0]
                activity.frameInfo.drawables = list
                activity.frameStore.update(activity.frameInfo)
            }
            val intent =
                Intent("com.xmodel.rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT")
            // setPackage limits the broadcast to this app's own receivers.
            intent.setPackage(activity.packageName)
            activity.sendBroadcast(intent)
        }

        // Reached for every view id except change_photo, including after the action path has saved
        // its result.
        activity.finish()
    }
    */

    private fun handleWallpaperClick(view: View) {
        val preview = target as Wallpaper3dPreview
        try {
            // The prime check applies only outside preview mode. A non-prime user on a prime bean
            // is sent to PrimeActivity and nothing is saved. A failed start is ignored.
            if (!preview.internalWallpaper) {
                val bean: WallpaperBean? = preview.wallpaperBean
                if (bean != null && bean.isPrime && !OsUtil.isPrimeUser(preview)) {
                    val intent = Intent("PrimeActivity")
                    intent.setPackage(preview.packageName)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    try {
                        preview.startActivity(intent)
                    } catch (e: Exception) {
                    }
                    return
                }
            }
            // Preview mode only stores the URLs under "picPreURL" and reports success; it does not
            // set a wallpaper.
            if (preview.internalWallpaper) {
                preview.pendingSet = true
                AppUtils.saveList(
                    preview.wallpaperList,
                    preview.prefs,
                    "picPreURL"
                )
                WidgetGroup.makeText(preview.appContext, "Set wallpaper successfully", Toast.LENGTH_SHORT).show()
                return
            }
            // The URLs are saved under "picURL" before setting, so they are stored even if
            // setWallpaper fails. On success they are saved again.
            AppUtils.saveList(
                preview.wallpaperList,
                preview.prefs,
                "picURL"
            )
            if (Wallpaper3dPreview.setWallpaper(preview.appContext, preview.wallpaperFile)) {
                WidgetGroup.makeText(preview.appContext, "Set wallpaper successfully", Toast.LENGTH_SHORT).show()
                if (preview.wallpaperList != null) {
                    AppUtils.saveList(
                        preview.wallpaperList,
                        preview.prefs,
                        "picURL"
                    )
                    val wallpaperSetChangeIntent = Intent()
                    wallpaperSetChangeIntent.setPackage(preview.packageName)
                    wallpaperSetChangeIntent.action = "setWallpaper"
                    preview.sendBroadcast(wallpaperSetChangeIntent)
                    // commit writes synchronously, so the type is stored before onWallpaperApplied
                    // runs.
                    preview.prefs.edit().putInt(
                        "WALLPAPER_SET_TYPE",
                        preview.wallpaperBean.id
                    ).commit()
                    preview.showApplied()
                }
            } else {
                // The failure path is handed a RunnableTask of kind 14 that wraps this handler.
                Wallpaper3dPreview.handleSetFailure(preview, RunnableTask(14, this))
            }
        } catch (e: ActivityNotFoundException) {
            try {
                preview.appContext.startActivity(
                    Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (e: ActivityNotFoundException) {
            }
        }
    }

    override fun onClick(view: View) {
        when (kind) {
            /* Kinds 0 to 25 left out: their screens and library members are absent from this build.
            0 -> {
                val activity = target as FreeStyleSettingActivity
                if (view.id == R.id.ok) {
                    if (activity.style is CustomStyle && (activity.style as CustomStyle).styleData != null) {
                        val typeHolder: TypeHolder = StyleDataType()
                        val json = JsonConverter().toJson((activity.style as CustomStyle).styleData, typeHolder.type)
                        FreeStylePrefs.saveStyleData(activity, activity.widgetId, json)
                    } else {
                        // Without custom style data, the stored style data is cleared to an empty
                        // string and the switch pattern is saved instead.
                        FreeStylePrefs.saveStyleData(activity, activity.widgetId, "")
                        val switch_pattern = activity.style.switchPattern()
                        // Every free style value lives in one preferences file, keyed by widget id
                        // plus a suffix, e.g. widget 7 stores "7free_style_apps_count".
                        activity.getSharedPreferences(
                            "free_style_share_pre",
                            Context.MODE_MULTI_PROCESS
                        ).edit().putInt(
                            activity.widgetId.toString() + "free_style_switch_pattern",
                            switch_pattern
                        ).apply()
                    }
                    FreeStylePrefs.saveSelectedApps(
                        activity,
                        activity.widgetId,
                        activity.selectedApps
                    )
                    val app_count = activity.style.appsCount()
                    activity.getSharedPreferences(
                        "free_style_share_pre",
                        Context.MODE_MULTI_PROCESS
                    ).edit().putInt(
                        activity.widgetId.toString() + "free_style_apps_count",
                        app_count
                    ).apply()
                    // The seek bar progress is offset by 80, so progress 0 stores 80 and progress
                    // 40 stores 120.
                    val size = activity.shapeSizeBar.progress + 80
                    activity.getSharedPreferences(
                        "free_style_share_pre",
                        Context.MODE_MULTI_PROCESS
                    ).edit().putInt(
                        activity.widgetId.toString() + "free_style_shape_size",
                        size
                    ).apply()
                    val app_corner_size = activity.shapeSizeBar.progress + 0
                    // Same 80 offset as the shape size.
                    val icon_size = activity.iconSizeBar.progress + 80
                    activity.getSharedPreferences(
                        "free_style_share_pre",
                        Context.MODE_MULTI_PROCESS
                    ).edit().putInt(
                        activity.widgetId.toString() + "free_style_icon_size",
                        icon_size
                    ).apply()
                    val show_app_title = activity.showAppTitle
                    activity.getSharedPreferences(
                        "free_style_share_pre",
                        Context.MODE_MULTI_PROCESS
                    ).edit().putBoolean(
                        activity.widgetId.toString() + "free_style_enable_app_title",
                        show_app_title
                    ).apply()
                    // The result is set only for the ok button. Any other view finishes with no
                    // result set.
                    activity.setResult(-1)
                }
                activity.finish()
            }
            1 -> {
                ListUtils.openAppMarket(
                    view.context,
                    (target as AboutActivity).packageName
                )
            }
            2 -> {
                (target as ClickAction).perform()
            }
            3 -> {
                try {
                    (target as SliceItem).a(null, null)
                } catch (e: PendingIntent.CanceledException) {
                    e.printStackTrace()
                }
            }
            4 -> {
                val activity = target as AppRecommendActivity
                activity.finish()
            }
            5 -> {
                val click_id = view.id
                val state = target as AppsState
                val context = state.context
                // The clicked id is stored before branching, in both modes.
                state.clickedId = click_id
                if (state.mode == 0) {
                    val pkg_list: ArrayList<String?> = ArrayList()
                    for (i in state.apps.indices) {
                        // Every entry in state.apps must be a FreeStyleAppInfo or this cast
                        // throws.
                        pkg_list.add((state.apps[i] as FreeStyleAppInfo).packageName)
                    }
                    // The chooser gets the current package names and state.appLimit() as its cap.
                    ChoseAppsActivity.start(context as Activity, pkg_list, state.appLimit())
                } else if (state.mode == 1) {
                    // A ComponentName tag opens that app, no tag opens the app chooser
                    val component_info = view.tag as ComponentName?
                    if (component_info == null) {
                        val pkg_list: ArrayList<String?> = ArrayList()
                        for (i in state.apps.indices) {
                            pkg_list.add((state.apps[i] as FreeStyleAppInfo).packageName)
                        }
                        ChoseAppsActivity.start(context as Activity, pkg_list, state.appLimit())
                    } else {
                        val intent = Intent()
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.action = Intent.ACTION_MAIN
                        intent.component = component_info
                        // A failure to launch the tagged app is ignored.
                        try {
                            context.startActivity(intent)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            6 -> {
                val dialog = target as CloseOnTouchDialog
                // A click cancels only a dialog that is cancelable and showing.
                if (dialog.cancelable && dialog.isShowing) {
                    // The theme attribute is read once and cached. It defaults to true when the
                    // theme does not define it.
                    if (!dialog.cancelOnTouchOutsideSet) {
                        // Fetch the window flag from the current theme.
                        val array = dialog.context.obtainStyledAttributes(
                            intArrayOf(android.R.attr.windowCloseOnTouchOutside)
                        )
                        dialog.cancelOnTouchOutside = array.getBoolean(0, true)
                        array.recycle()
                        dialog.cancelOnTouchOutsideSet = true
                    }

                    if (dialog.cancelOnTouchOutside) {
                        dialog.cancel()
                    }
                }
            }
            7 -> {
                val activity = target as ChoseAppsActivity
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
            8 -> {
                val palette = target as ColorPickerPalette
                palette.listener.onClick()
            }
            9 -> {
                val activity = target as CornerStyleActivity
                val i = activity.styleAdapter.selectedStyle
                // commit writes synchronously, so the choice is stored before the screen closes.
                PreferenceManager.getDefaultSharedPreferences(activity).edit()
                    .putInt("pref_style_selected", i).commit()
                activity.cornerView.setStyle(activity.styleAdapter.selectedStyle)
                activity.finish()
            }
            10 -> {
                val activity = target as CropPhotoActivity
                if (view.id == R.id.change_photo) {
                    // Picks another photo and leaves the screen open.
                    activity.selectPhoto(PhotoPickCallback(activity))
                } else {
                    if (view.id == R.id.action) {
                        try {
                            activity.photoBitmap = activity.cropView.surfaceViewBitmap

                            // With no cropped bitmap the click returns without finishing the
                            // screen.
                            if (activity.photoBitmap == null) {
                                return
                            }

                            val bitmap = Bitmap.createBitmap(
                                activity.photoBitmap,
                                (activity.photoBitmap.width - activity.maskBitmap.width) / 2,
                                (activity.photoBitmap.height - activity.maskBitmap.height) / 2,
                                activity.maskBitmap.width,
                                activity.maskBitmap.height
                            )

                            val widthBG = activity.maskBitmap.width
                            val heightBG = activity.maskBitmap.height

                            activity.photoBitmap = CropPhotoActivity.applyMask(
                                bitmap,
                                activity.maskBitmap,
                                Rect(0, 0, widthBG, heightBG)
                            )
                            // A frame resource id above 0 wins over framePath. With neither,
                            // frameBitmap keeps whatever value it already had.
                            if (activity.frameResId > 0) {
                                activity.frameBitmap = BitmapFactory.decodeResource(activity.resources, activity.frameResId)
                            } else if (!TextUtils.isEmpty(activity.framePath)) {
                                activity.frameBitmap = BitmapFactory.decodeFile(activity.framePath)
                            }

                            if (activity.frameBitmap != null) {
                                activity.resultBitmap = Bitmap.createBitmap(
                                    activity.frameBitmap.width,
                                    activity.frameBitmap.height,
                                    Bitmap.Config.ARGB_8888
                                )
                                val canvas = Canvas(activity.resultBitmap)
                                canvas.drawBitmap(activity.photoBitmap, Matrix(), null)
                                canvas.drawBitmap(activity.frameBitmap, Matrix(), null)
                            } else {
                                if (activity.frameType != 0x10) {
                                    val container_size = activity.shapeHelper.size
                                    val width = activity.photoBitmap.width
                                    val height = activity.photoBitmap.height
                                    val scale = Math.min(
                                        container_size.toFloat() / width.toFloat(),
                                        container_size.toFloat() / height.toFloat()
                                    )
                                    activity.photoBitmap = Bitmap.createScaledBitmap(
                                        activity.photoBitmap,
                                        (width.toFloat() * scale).toInt() - 10,
                                        (height.toFloat() * scale).toInt() - 10,
                                        true
                                    )
                                }
                                val rects = activity.shapeHelper.computeRects(activity.photoBitmap)
                                // bitmap corner
                                val rectCorners = rects[0]
                                val ratio = activity.shapeHelper.size.toFloat() / Math.max(
                                    activity.photoBitmap.width,
                                    activity.photoBitmap.height
                                ).toFloat()
                                // The rect is rescaled only when the container is smaller than the
                                // photo's larger side. In that case it grows, e.g. size 400 over a
                                // 500 px side gives a ratio of 0.8, so 80 becomes 100.
                                if (ratio < 1.0f) {
                                    rectCorners.top = (rectCorners.top.toFloat() / ratio).toInt()
                                    rectCorners.right = (rectCorners.right.toFloat() / ratio).toInt()
                                    rectCorners.left = (rectCorners.left.toFloat() / ratio).toInt()
                                    rectCorners.bottom = (rectCorners.bottom.toFloat() / ratio).toInt()
                                }
                                // Rect right and bottom are exclusive, so adding 1 takes in the
                                // last column and row that the rect reaches.
                                rectCorners.right = rectCorners.right + 1
                                val right = rectCorners.right
                                rectCorners.bottom = rectCorners.bottom + 1
                                val bottom = rectCorners.bottom
                                // Rect(top, left, right, bottom) below therefore receives
                                // rectCorners' own left, top, right and bottom, in that order.
                                val top = rectCorners.left
                                val left = rectCorners.top
                                // masked shape
                                val rectMask = rects[1]
                                val rectPath = rects[2]
                                val wordWidth = rectPath.width()
                                val wordHeight = rectPath.height()
                                rectMask.width()
                                rectMask.height()
                                activity.resultBitmap = Bitmap.createBitmap(
                                    rectCorners.width(),
                                    rectCorners.height(),
                                    Bitmap.Config.ARGB_8888
                                )
                                val canvas = Canvas(activity.resultBitmap)
                                val desRect = Rect(0, 0, rectCorners.width(), rectCorners.height())
                                val psrcRect =
                                    Rect(top, left, right, bottom)
                                //draw source image
                                canvas.drawBitmap(activity.photoBitmap, psrcRect, desRect, null)
                            }

                            // The file name is fixed, so every click overwrites the same file. Its
                            // URI is appended to cropUris each time, so repeated clicks add
                            // repeated URIs.
                            val file = File(activity.externalCacheDir, "four_bitmap.png")
                            try {
                                val fileOutputStream = FileOutputStream(file)
                                activity.resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                                fileOutputStream.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }

                            val uri1 = Uri.fromFile(file)
                            activity.cropUris.add(uri1)
                            val savedPath = MiscUtils.saveBitmap(activity, activity.resultBitmap)
                            activity.resultBitmap.width
                            activity.resultBitmap.height

                            if (activity.frameInfo != null) {
                                val list = activity.frameInfo.drawables as ArrayList<String>

                                if (list.size > 0) {
                                    activity.deleteFile(list[0])
                                    list[0] = savedPath
                                } else {
                                    list.add(savedPath)
                                }
                                activity.frameInfo.drawables = list
                                activity.frameStore.update(activity.frameInfo)
                            }

                            val intent =
                                Intent("com.xmodel.rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT")
                            intent.putExtra("photo_file_path", savedPath)
                            intent.putExtra("type_frame", activity.typeFrame)

                            // Frame types 0xc, 0xe, 0x11, 0x15, 0x19 and 0x1a send the crop URIs
                            // under both keys. All other types send only the original photo URIs
                            // and no crop key.
                            if (activity.frameType == 0xc) {
                                intent.putParcelableArrayListExtra("selected_crop_photo_path", activity.cropUris)
                                intent.putParcelableArrayListExtra("selected_photo_file_path", activity.cropUris)
                            } else {
                                if (activity.frameType == 0xe || activity.frameType == 0x11 || activity.frameType == 0x15 || activity.frameType == 0x19 || activity.frameType == 0x1a) {
                                    intent.putParcelableArrayListExtra("selected_crop_photo_path", activity.cropUris)
                                    intent.putParcelableArrayListExtra("selected_photo_file_path", activity.cropUris)
                                } else {
                                    intent.putParcelableArrayListExtra(
                                        "selected_photo_file_path",
                                        activity.photoUris
                                    )
                                }
                            }

                            intent.setPackage(activity.packageName)
                            activity.sendBroadcast(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    activity.finish()
                }
            }
            11 -> {
                val fragment = target as CustomizationPickerFragment
                val context = fragment.context ?: return
                val mask_visible = context.resources.getBoolean(R.bool.icon_back_dec_mask_enable)
                val activity = fragment.activity!!
                val applicationContext = activity.applicationContext
                com.android.customization.model.color.b(
                    applicationContext,
                    applicationContext.packageName
                )
                val contentResolver = applicationContext.contentResolver
                ColorModelLoader(applicationContext, contentResolver)
                throw NullPointerException()
            }
            12 -> {
                val button = target as DownLoadButton
                if (button.downloadListener != null) {
                    val theme_btn_status = button.status
                    val activity = button.downloadListener as ThemeDownloadActivity
                    // Connectivity is checked before the status, so every status shows the network
                    // toast while offline.
                    if (!NetworkUtils.isConnected(activity.applicationContext)) {
                        WidgetGroup.makeToast(activity, R.string.network_error, Toast.LENGTH_SHORT)
                            .show()
                    } else if (theme_btn_status == 0) {
                        // Prime themes need a prime user. The "PrimeActivity" action is tried
                        // first, then "com.welrovan.PrimeActivity". If both fail, nothing happens.
                        if (activity.themeBean.isPrimeTheme && !KKStoreTabHostActivity.isPrimeUser) {
                            val intent = Intent("PrimeActivity")
                            intent.setPackage(activity.packageName)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            try {
                                activity.startActivity(intent)
                            } catch (e: Exception) {
                                val intent1 = Intent("com.welrovan.PrimeActivity")
                                intent1.setPackage(activity.packageName)
                                intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                try {
                                    activity.startActivity(intent1)
                                } catch (e1: Exception) {
                                }
                            }
                        } else {
                            if (NetworkUtils.isConnected(activity.applicationContext)) {
                                // An empty download URL shows the same network error toast.
                                if (TextUtils.isEmpty(activity.themeBean.downloadUrl)) {
                                    WidgetGroup.makeToast(activity, R.string.network_error, Toast.LENGTH_SHORT)
                                        .show()
                                    return
                                }

                                // This reads downloadButton.state, not the clicked button's
                                // status. The download starts only while it is 0, so other states
                                // ignore the click.
                                if (activity.downloadButton.state == 0) {
                                    val viewModel = activity.viewModel
                                    val bean = activity.themeBean
                                    // The URL and file are read before launch, so the coroutine
                                    // uses the values from the moment of the click.
                                    val url = bean.downloadUrl
                                    val themeFile = bean.themeFile
                                    ListUtils.scopeOf(viewModel).launch {
                                        viewModel.downloadTheme(url, themeFile, bean)
                                    }
                                }
                            } else {
                                WidgetGroup.makeToast(activity, R.string.network_error, Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                    } else if (theme_btn_status == 2) {
                        // isApplying blocks a second apply while one is under way. It is set here
                        // and not reset in this branch.
                        if (activity.themeBean.isApplying == false) {
                            activity.themeBean.isApplying = true
                            val store_theme_download_intent =
                                Intent("action_download_and_apply_theme")
                            store_theme_download_intent.putExtra(
                                "extra_theme_package_name",
                                activity.themeBean.packageName
                            )
                            store_theme_download_intent.setPackage(activity.packageName)
                            activity.sendBroadcast(store_theme_download_intent)
                            activity.applyDialog = ThemeApplyDialog(
                                activity.hostActivity,
                                R.style.ThemeCustomDialog,
                                R.layout.theme_download_dialog
                            )
                            activity.applyDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                            activity.applyDialog.setCancelable(true)
                            val window = activity.applyDialog.window
                            if (window != null) {
                                window.attributes.gravity = Gravity.CENTER
                            }
                            activity.applyDialog.setCanceledOnTouchOutside(true)
                            activity.applyDialog.show()
                            // The action is the app's package name plus ".ACTION_APPLY_THEME", and
                            // setPackage keeps the broadcast inside the app.
                            val APPLY_THEME_ACTION: String = (activity.packageName
                                    + ".ACTION_APPLY_THEME")
                            val theme_apply_intent = Intent(APPLY_THEME_ACTION)
                            theme_apply_intent.putExtra(
                                "EXTRA_THEME_FILE_NAME",
                                activity.themeBean.name
                            )
                            theme_apply_intent.putExtra(
                                "EXTRA_THEME_PKG",
                                activity.themeBean.packageName
                            )
                            theme_apply_intent.putExtra(
                                "EXTRA_THEME_NAME",
                                activity.themeBean.name
                            )
                            theme_apply_intent.setPackage(activity.packageName)
                            activity.sendBroadcast(theme_apply_intent)
                            ThemeState.appliedTheme.update(activity.themeBean)
                            UmengUtils.record(activity.hostActivity, ThemeFiles.themeDir, activity.themeBean.name)
                            // ActivityRunnable of kind 16 runs 500 ms later on the download
                            // button's handler.
                            activity.downloadButton.postDelayed(ActivityRunnable(16, activity), 500)
                            // The trimmed name picks the wallpaper folder, e.g. " Blue " looks for
                            // "Blue/wallpaper.jpg" under themeDir. The jpg is preferred over the
                            // png. With neither, the theme is applied without a wallpaper.
                            val k_theme_buttle = activity.themeBean.name.trim()
                            val dpi_pre = ThemeFiles.themeDir + k_theme_buttle + "/wallpaper.jpg"
                            val dpi_pre_png = ThemeFiles.themeDir + k_theme_buttle + "/wallpaper.png"

                            if (ThemeFiles.exists(dpi_pre)) {
                                val task_path = ThemeBitmapTask(1)
                                // The weak reference stops the task from keeping a finished
                                // activity in memory.
                                task_path.activityRef = WeakReference(activity)
                                // THREAD_POOL_EXECUTOR lets the task run alongside other
                                // AsyncTasks instead of waiting on the default serial executor.
                                task_path.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, *arrayOf(dpi_pre))
                            } else if (ThemeFiles.exists(dpi_pre_png)) {
                                val task_path = ThemeBitmapTask(1)
                                task_path.activityRef = WeakReference(activity)
                                task_path.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, *arrayOf(dpi_pre_png))
                            } else {
                                activity.applyWithoutWallpaper()
                            }
                        }
                    }
                }
            }
            13 -> {
                val widgetView = target as FreeStyleWidgetView
                // 48 dp is converted with this view's display metrics and passed as the desktop
                // icon size.
                val iconSize = DimensUtils.dpToPx(48f, widgetView.resources.displayMetrics)
                val context: Context = widgetView.context
                val mAppWidgetId = widgetView.appWidgetId
                val styleIntent =
                    Intent(context, FreeStyleSelectStyleActivity::class.java)
                styleIntent.putExtra(
                    "appWidgetId",
                    mAppWidgetId
                )
                styleIntent.putExtra(
                    "extra_is_drop_widget",
                    true
                )
                styleIntent.putExtra(
                    "extra_desktop_icon_size",
                    iconSize
                )
                context.startActivity(styleIntent)
            }
            14 -> {
                (target as IconShapeSettingActivity).finish()
            }
            15 -> {
                val holder = target as TextCheckHolder
                holder.checkBox.performClick()
            }
            16 -> {
                val picker = target as MaterialDatePicker<*>
                val iterator: Iterator<*> = picker.r.iterator()
                while (iterator.hasNext()) {
                    // Every element of picker.r must be a View.OnClickListener or this cast
                    // throws. All of them run before picker.j.
                    val listener = iterator.next() as View.OnClickListener
                    listener.onClick(view)
                }
                picker.j(false, false)
            }
            17 -> {
                (target as NativeRootView).visibility = View.GONE
                throw NullPointerException()
            }
            18 -> {
                val menuItemView = view as NavigationMenuItemView
                val presenter = target as MenuItemState
                var initiatingItem = false
                // Adapter updates are suspended while the item action runs and resumed before
                // updateMenuView.
                if (presenter.adapter != null) {
                    presenter.adapter.updateSuspended = true
                }

                val itemData = menuItemView.itemData
                val invoked: Boolean =
                    presenter.menu.performItemAction(itemData, presenter, 0)
                // The item becomes checked only when it is checkable and performItemAction handled
                // it. Only then is the menu view refreshed.
                if (itemData != null &&
                    itemData.isCheckable &&
                    invoked
                ) {
                    presenter.adapter.setCheckedItem(itemData)
                    initiatingItem = true
                }

                if (presenter.adapter != null) {
                    presenter.adapter.updateSuspended = false
                }

                if (initiatingItem) {
                    presenter.updateMenuView(false)
                }
            }
            19 -> {
                handleCropClick(view)
            }
            20 -> {
                val holder = target as ViewHolder
                val context: Context = holder.adapter.activity
                val intent = Intent(context, BadgeSettingActivity::class.java)
                // NEW_TASK lets the start work even when the adapter's context is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            21 -> {
                val switchHolder = target as SwitchHolder
                val switchBtn: SwitchCompat = switchHolder.switchView
                val adapter = switchHolder.adapter
                val badgeActivity = adapter.activity

                // The switch toggles only when access is granted. Otherwise notification settings
                // are opened and openedSettings is set. With permission but no support, the click
                // does nothing.
                if (!PermissionUtils.hasPermission(badgeActivity)) {
                    if (!AppUtils.isAccessGranted(adapter.activity)) {
                        BadgeAppsAdapter.openNotificationSettings(adapter.activity)
                        NotificationBadgeActivity.openedSettings = true
                    } else {
                        switchBtn.toggle()
                    }
                } else if (AppUtils.isSupported(badgeActivity)) {
                    if (!AppUtils.isAccessGranted(adapter.activity)) {
                        BadgeAppsAdapter.openNotificationSettings(adapter.activity)
                        NotificationBadgeActivity.openedSettings = true
                    } else {
                        switchBtn.toggle()
                    }
                }
            }
            22 -> {
                val rowView = target as SliceRowView
                try {
                    rowView.rowAction.actionItem.a(rowView.context, null)
                    // The pending flag is cleared only after the action was sent. A cancelled
                    // PendingIntent leaves the row pending.
                    rowView.actionPending = false
                    rowView.refreshActionState()
                } catch (e: PendingIntent.CanceledException) {
                    Log.e("RowView", "PendingIntent for slice cannot be sent", e)
                }
            }
            23 -> {
                val activity = target as ThemeApplyActivity
                // Themes with a download URL are keyed by name and use likeCount. Others are keyed
                // by package name and use pkgLikeCount. Both values are read back from storage on
                // every click.
                if (activity.themeBean.downloadUrl != null) {
                    activity.likeNum = ThemeDataHelper.getThemeLikeNum(activity, activity.themeBean.likeCount, activity.themeBean.name)
                    activity.isLiked = ThemeDataHelper.getThemeIsLike(activity, activity.themeBean.name)
                } else {
                    activity.likeNum = ThemeDataHelper.getThemeLikeNum(activity, activity.themeBean.pkgLikeCount, activity.themeBean.packageName)
                    activity.isLiked = ThemeDataHelper.getThemeIsLike(activity, activity.themeBean.packageName)
                }
                // The click toggles the like. For example, likeNum 10 when not liked shows and
                // stores 11 and marks the theme liked; clicking again stores 10.
                if (!activity.isLiked) {
                    ThemeDataHelper.setLikeNumAdd(activity.themeBean)
                    activity.likeNumView.text = (activity.likeNum + 1).toString()
                    if (activity.themeBean.downloadUrl != null) {
                        ThemeDataHelper.setThemeLikeNum(activity, activity.likeNum + 1, activity.themeBean.name)
                    } else {
                        ThemeDataHelper.setThemeLikeNum(activity, activity.likeNum + 1, activity.themeBean.packageName)
                    }
                    if (activity.themeBean.downloadUrl != null) {
                        activity.themeBean.likeCount = activity.likeNum + 1
                    } else {
                        activity.themeBean.pkgLikeCount = activity.likeNum + 1
                    }
                    activity.likeView.setImageResource(R.drawable.ic_love_selected)
                    if (activity.themeBean.downloadUrl != null) {
                        ThemeDataHelper.setThemeIsLike(activity, activity.themeBean.name, true)
                    } else {
                        ThemeDataHelper.setThemeIsLike(activity, activity.themeBean.packageName, true)
                    }
                    activity.themeBean.isLiked = true
                } else {
                    ThemeDataHelper.setLikeNumMin(activity.themeBean)
                    activity.likeNumView.text = (activity.likeNum - 1).toString()
                    if (activity.themeBean.downloadUrl != null) {
                        ThemeDataHelper.setThemeLikeNum(activity, activity.likeNum - 1, activity.themeBean.name)
                    } else {
                        ThemeDataHelper.setThemeLikeNum(activity, activity.likeNum - 1, activity.themeBean.packageName)
                    }
                    if (activity.themeBean.downloadUrl != null) {
                        activity.themeBean.likeCount = activity.likeNum - 1
                    } else {
                        activity.themeBean.pkgLikeCount = activity.likeNum - 1
                    }
                    activity.likeView.setImageResource(R.drawable.ic_love)
                    if (activity.themeBean.downloadUrl != null) {
                        ThemeDataHelper.setThemeIsLike(activity, activity.themeBean.name, false)
                    } else {
                        ThemeDataHelper.setThemeIsLike(activity, activity.themeBean.packageName, false)
                    }
                    activity.themeBean.isLiked = false
                }
            }
            24 -> {
                val selector = target as com.google.android.material.timepicker.m
                // The view's selection_type tag must be an Int or this cast throws.
                selector.a(view.getTag(R.id.selection_type) as Int)
            }
            25 -> {
                val activity = target as VideoPreviewActivity
                activity.finish()
            }
            */
            26 -> {
                handleWallpaperClick(view)
            }
            else -> {
                val storeMain = target as wallpaper3dStoreMain
                val loadTask = WallpaperLoadTask()
                loadTask.listener = storeMain.handler
                // getExternalFilesDir returns null when shared storage is unavailable. saveFile is
                // then left unset, but the task still runs.
                val filesDir = storeMain.getExternalFilesDir(null)
                if (filesDir != null) {
                    val saveFilePath = filesDir.toString() + File.separator +
                            Constants.FILE_NAME
                    loadTask.saveFile = File(saveFilePath)
                }
                loadTask.execute()
            }
        }
    }
}
