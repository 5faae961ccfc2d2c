/*
 * Builds a widget host's child views from one layer bean, choosing a branch by the integer type
 * given at construction. The free-style, note and text-clock branches each tag their root view
 * with the layer, register it with the host and add it to the host's widget container. Any other
 * type hands the layer to the host's weather parser. getSupportedTypes maps the same integer to
 * the layer type strings it handles. Note rows read each item's checked state, saved text and
 * saved font from the host.
 */
package unnamed

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View

import com.welrovan.cmnwidgetsdk.ComposeWidgetView
import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleLayerBean
import com.welrovan.cmnwidgetsdk.bean.ViewInfo

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import newer.galaxy.note.launcher.R
import newer.galaxy.note.launcher.databinding.WidgetSdkClockFreeStyleTextClockLayoutBinding

/**
 * The type value fixes both the branch load runs and the strings getSupportedTypes reports; every
 * value other than 0, 1 and 2 falls to the weather case.
 */
class WidgetTypeLoader(private val type: Int) : WidgetLoader {

  override suspend fun load(
    host: ComposeWidgetView,
    layer: ClockFreeStyleLayerBean,
    extractDir: File
  ) {
    when (type) {
      0 -> { // free_style
        // A free-style view from an earlier load is removed first, so reloading does not stack two
        // of them in the container.
        host.freeStyleWidgetViewCompat?.let {
          host.widgetContainer.removeView(it)
        }
        // A null or empty views list saves an empty string; otherwise only the first view's text
        // is interpreted.
        val textToSave = withContext(Dispatchers.Default) {
          val list = layer.views
          if (list.isNullOrEmpty()) "" else CommonUtils.interpretText(list[0].text, null)
        }
        UnlockKeys.saveWidgetText(host.hostContext, host.hostWidgetId, textToSave)
        val fsv = FreeStyleWidgetView(host.hostContext)
        fsv.initView(host.hostWidgetId)
        fsv.tag = layer
        host.registerChild(fsv)
        host.freeStyleWidgetViewCompat = fsv
        host.widgetContainer.addView(fsv)
      }
      1 -> { // note_widget_1
        // A layer without views returns before anything is added to the container.
        val list = layer.views ?: return
        val inflater = LayoutInflater.from(host.hostContext)
        host.beginNoteWidgetCompat(extractDir)
        val noteLayout = LinearLayout(host.hostContext).apply {
          orientation = LinearLayout.VERTICAL
          gravity = Gravity.START
          tag = layer
        }
        host.registerChild(noteLayout)
        host.widgetContainer.addView(noteLayout)
        // Both images are shared by all three rows; a missing id gives null, and that part of each
        // row is skipped.
        val imgSelect = list.find { it.view_id == "select_img" }
        val imgUnselect = list.find { it.view_id == "unselect_img" }
        val textRows = listOf(
          list.find { it.view_id == "note_text_1" },
          list.find { it.view_id == "note_text_2" },
          list.find { it.view_id == "note_text_3" }
        )
        // Each row has height 0 and weight 1, so the three rows split the note layout's height
        // equally; item indices passed on are 1 to 3.
        for (i in 0..2) {
          val row = LinearLayout(host.hostContext).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
          }
          addNoteItem(host, inflater, row, i + 1, imgSelect, imgUnselect, textRows[i], extractDir)
          noteLayout.addView(row)
        }
      }
      2 -> { // text_clock_1
        val inflater = LayoutInflater.from(host.hostContext)
        // The host view is passed only as the parent for layout params; attachToRoot is false
        // because the view goes into the widget container instead.
        val view = inflater.inflate(
          R.layout.widget_sdk_clock_free_style_text_clock_layout,
          host.hostView as ViewGroup,
          false
        )
        val binding = WidgetSdkClockFreeStyleTextClockLayoutBinding.bind(view)

        binding.root.tag = layer
        host.registerChild(binding.root)
        host.widgetContainer.addView(binding.root)
        // Each view_id is looked up as an id resource name in the host package; a result of 0, or
        // an id missing from this layout, is skipped. Any throwable ends the loop silently, and
        // the root view stays added.
        try {
          val list = layer.views ?: return
          for (viewInfo in list) {
            val resId = host.hostContext.resources.getIdentifier(
              viewInfo.view_id,
              "id",
              host.hostContext.packageName
            )
            if (resId > 0) {
              val childView = binding.root.findViewById<View>(resId)
              if (childView != null) {
                host.viewInfoBinder.bindView(viewInfo, childView, extractDir)
              }
            }
          }
        } catch (ignored: Throwable) {
        }
      }
      else -> { // fallback for weather
        host.parseWeatherWidgetCompat(layer, extractDir)
      }
    }
  }

  /**
   * These strings must match the load branch chosen for the same type.
   */
  override fun getSupportedTypes(): Set<String> {
    return when (type) {
      0 -> setOf("free_style")
      1 -> setOf("note_widget_1")
      2 -> setOf("text_clock_1")
      else -> setOf("weather_widget_1", "weather_widget_2", "weather_widget_3")
    }
  }
  private suspend fun addNoteItem(
    host: HostSource,
    inflater: LayoutInflater,
    row: LinearLayout,
    itemIndex: Int,
    selectImg: ViewInfo?,
    unselectImg: ViewInfo?,
    text: ViewInfo?,
    extractDir: File
  ) {
    // The checked state picks both the row image and the strike-through.
    val isChecked = host.isTodoCheckedCompat(itemIndex)
    val img = if (isChecked) selectImg else unselectImg
    if (img != null) {
      val view = host.viewInfoBinder.createView(img.view_type, inflater, "")
      if (view is ImageView) {
        host.viewInfoBinder.bindView(img, view, extractDir)
        // The image takes weight 0.2 and the text 0.8; both use -1, which is MATCH_PARENT, for
        // height.
        view.layoutParams = LinearLayout.LayoutParams(0, -1, 0.2f).apply {
          gravity = Gravity.CENTER_VERTICAL
        }
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        view.setPadding(16, 16, 16, 16)
        view.setOnClickListener(NoteImageClickListener(this, host, view, itemIndex, selectImg, unselectImg, text, extractDir))
        view.tag = "note_img_$itemIndex"
        row.addView(view)
      }
    }
    if (text == null) return
    val text1 = host.getTodoSavedTextCompat(itemIndex)
    val fontType = host.getTodoSavedFontStyleCompat(itemIndex)
    // An empty saved text keeps the layer text; saved text such as "Buy milk" replaces it and is
    // written back into the bean.
    val textForDisplay = if (text1.isEmpty()) text.text else text1
    text.text = textForDisplay
    val textFont = text.text_font
    // A saved "DEFAULT" style keeps the layer's own font
    text.text_font = if (fontType.equals("DEFAULT", ignoreCase = true)) {
      textFont
    } else {
      fontType
    }
    val textView = host.viewInfoBinder.createView(text.view_type, inflater, text.text)
    if (textView is TextView) {
      // Gravity is set on the bean before bindView, then text, layout and gravity are set again on
      // the view afterwards.
      text.setGravity("start|center_vertical")
      host.viewInfoBinder.bindView(text, textView, extractDir)
      textView.text = textForDisplay
      textView.layoutParams = LinearLayout.LayoutParams(0, -1, 0.8f)
      textView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
      textView.setPadding(0, 0, 0, 0)
      (textView.layoutParams as LinearLayout.LayoutParams).marginStart = 0
      textView.tag = text
      // The strike-through flag is added when checked and cleared with its inverted mask
      // otherwise, so other paint flags are left as they are.
      if (isChecked) {
        textView.paintFlags = textView.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
      } else {
        textView.paintFlags = textView.paintFlags and android.graphics.Paint.STRIKE_THRU_TEXT_FLAG.inv()
      }
      row.addView(textView)
    }
  }

}
