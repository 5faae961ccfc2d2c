/*
 * Maps Android layout resource IDs to data-binding classes for this package's own layouts, and
 * lists the mappers of other packages that this mapper depends on. A static table turns each
 * layout resource ID into a case number from 1 to 22. The single-view getDataBinder switches on
 * that number, compares the view's tag with the tag expected for that layout, and constructs the
 * matching binding on a match. Unknown layouts, untagged views and mismatched tags all end in a
 * null result rather than a binding.
 */
package com.quadevia.launcher;

import android.util.SparseIntArray;
import android.view.View;

import com.quadevia.launcher.databinding.ActivityIconshapeLayoutBindingImpl;
import com.quadevia.launcher.databinding.ActivityPrimeNewBindingImpl;
import com.quadevia.launcher.databinding.AllAppsCategorySettingBindingImpl;
import com.quadevia.launcher.databinding.AllAppsMenuBindingImpl;
import com.quadevia.launcher.databinding.AppSelectSearchLayoutBindingImpl;
import com.quadevia.launcher.databinding.AssistantInformationActivityBindingImpl;
import com.quadevia.launcher.databinding.AssistantSettingActivityBindingImpl;
import com.quadevia.launcher.databinding.DrawerSearchLayoutBindingImpl;
import com.quadevia.launcher.databinding.IconThemeApplyTipsBindingImpl;
import com.quadevia.launcher.databinding.LayoutSamsungACalendar2x1ViewBindingImpl;
import com.quadevia.launcher.databinding.LayoutSamsungAClock2x1ViewBindingImpl;
import com.quadevia.launcher.databinding.PacManBatteryViewBindingImpl;
import com.quadevia.launcher.databinding.PrefDialogBottomLayoutBindingImpl;
import com.quadevia.launcher.databinding.PrefDialogLayoutBindingImpl;
import com.quadevia.launcher.databinding.PrefDialogSubCategoryBindingImpl;
import com.quadevia.launcher.databinding.PrefDialogSubContainerBindingImpl;
import com.quadevia.launcher.databinding.PrefDialogSubSwitchBindingImpl;
import com.quadevia.launcher.databinding.RecyclerViewPrefItem3BindingImpl;
import com.quadevia.launcher.databinding.SearchContainerAllAppsBindingImpl;
import com.quadevia.launcher.databinding.SettingSearchLayoutBindingImpl;
import com.quadevia.launcher.databinding.ToolboxActivityBindingImpl;
import com.quadevia.launcher.databinding.WidgetIosCalendarDayItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

import newer.galaxy.note.launcher.R;

import unnamed.DataBinderMapper;
import unnamed.DataBindingBase;
import unnamed.Logger;
import unnamed.Messages;
import unnamed.Unreachable;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource IDs and values are the case numbers switched on in getDataBinder. The
   * initial capacity of 22 equals the number of entries put in the static block, so the array need
   * not grow. A missing key reads back as 0 from SparseIntArray.get, which is why lookups treat
   * any value of 0 or less as unmapped.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Case numbers start at 1, not 0, because 0 is the value returned for absent keys; numbering
    // from 0 would make the first layout indistinguishable from an unknown one. Each number here
    // must match the switch case that checks the same layout's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_iconshape_layout, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prime_new, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_apps_category_setting, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_apps_menu, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_select_search_layout, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_information_activity, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_setting_activity, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_search_layout, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_theme_apply_tips, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_samsung_a_calendar_2x1_view, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_samsung_a_clock_2x1_view, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pac_man_battery_view, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pref_dialog_bottom_layout, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pref_dialog_layout, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pref_dialog_sub_category, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pref_dialog_sub_container, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pref_dialog_sub_switch, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_view_pref_item3, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_container_all_apps, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_search_layout, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbox_activity, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_ios_calendar_day_item, 22);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below. A new list is built on every call, so each
    // call also creates new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // Mappers appear in the returned list in the order they are added here, starting with the base
    // adapters mapper from the AndroidX data-binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.da.config.DataBinderMapperImpl());
    result.add(new com.welrovan.cmnwidgetsdk.DataBinderMapperImpl());
    result.add(new com.lib.liveeffect.DataBinderMapperImpl());
    result.add(new com.midelor.freestyle.DataBinderMapperImpl());
    result.add(new com.midelor.photoframe.DataBinderMapperImpl());
    result.add(new com.midelor.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Array form of the lookup: it checks the array and the first view's tag against the same table
   * used by the single-view form.
   */
  @Override
  public final DataBindingBase getDataBinder(final int layoutId, final View[] views) {
    // Either check alone returns null. An empty array has no root view to inspect, and a lookup
    // result of 0 or less means the layout is not one of the 22 in the table.
    if (views.length == 0 || (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0)) {
      return null;
    }
    // Only views[0] is examined; the other views in the array are not read here.
    if (views[0].getTag() == null) {
      Unreachable.fail("view must have a tag");
    }
    return null;
  }

  /**
   * Single-view lookup: the layout ID is translated first, and the view's tag is then checked
   * against the tag expected for that layout.
   */
  @Override
  public final DataBindingBase getDataBinder(final View view, final int layoutId) {
    // Example: passing R.layout.pref_dialog_layout yields 14, which selects case 14 below. A
    // layout ID not put in the static block yields 0, and the method returns null at once, before
    // the view is touched.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId <= 0) {
      return null;
    }
    // The tag decides between building a binding and logging an error. It is read only after the
    // lookup succeeds, so a view for an unmapped layout is never asked for its tag.
    final Object tag = view.getTag();
    // The return after Unreachable.fail keeps a null tag from reaching the switch, whatever that
    // call does.
    if (tag == null) {
      Unreachable.fail("view must have a tag");
      return null;
    }
    // Each case follows the same pattern: it compares the tag with the string "layout/<name>_0"
    // for its layout and constructs that layout's binding on a match; otherwise it logs through
    // Logger.error and returns null. Calling equals on the literal lets a tag of any type be
    // compared without a cast.
    switch(localizedLayoutId) {
      case  1: {
        // Example for case 1: a view tagged "layout/activity_iconshape_layout_0" produces an
        // ActivityIconshapeLayoutBindingImpl built on that same view. A tag ending in "_1", or a
        // tag that is not a String, fails the check and goes to the error branch.
        if ("layout/activity_iconshape_layout_0".equals(tag)) {
          return new ActivityIconshapeLayoutBindingImpl(view);
        }
        // Messages.build receives the tag and the message text, and its result is passed to
        // Logger.error. The method still returns null afterwards rather than a partial binding.
        Logger.error(Messages.build(tag, "The tag for activity_iconshape_layout is invalid. Received: "));
        return null;
      }
      case  2: {
        if ("layout/activity_prime_new_0".equals(tag)) {
          return new ActivityPrimeNewBindingImpl(view);
        }
        Logger.error(Messages.build(tag, "The tag for activity_prime_new is invalid. Received: "));
        return null;
      }
      case  3: {
        if ("layout/all_apps_category_setting_0".equals(tag)) {
          return new AllAppsCategorySettingBindingImpl(view);
        }
        Logger.error(Messages.build(tag, "The tag for all_apps_category_setting is invalid. Received: "));
        return null;
      }
      case  4: {
        if ("layout/all_apps_menu_0".equals(tag)) {
          return new AllAppsMenuBindingImpl(view);
        }
        Logger.error(Messages.build(tag, "The tag for all_apps_menu is invalid. Received: "));
        return null;
      }
      case  5: {
        if ("layout/app_select_search_layout_0".equals(tag)) {
          return new AppSelectSearchLayoutBindingImpl(view);
        }
        Logger.error(Messages.build(tag, "The tag for app_select_search_layout is invalid. Received: "));
        return null;
      }
      case  6: {
        if ("layout/assistant_information_activity_0".equals(tag)) {
          return new AssistantInformationActivityBindingImpl(view);
        }
        Logger.error(Messages.build(tag, "The tag for assistant_information_activity is invalid. Received: "));
        return null;
      }
      case  7: {
        if ("layout/assistant_setting_activity_0".equals(tag)) {
          return new AssistantSettingActivityBindingImpl(view);
        }
        Logger.error(Messages.build(tag, "The tag for assistant_setting_activity is invalid. Received: "));
        return null;
      }
      case  8: {
        if ("layout/drawer_search_layout_0".equals(tag)) {
          return new DrawerSearchLayoutBindingImpl(view);
        }
        Logger.error(Messages.build(tag, "The tag for drawer_search_layout is invalid. Received: "));
        return null;
      }
      case  9: {
        if ("layout/icon_theme_apply_tips_0".equals(tag)) {
          return new IconThemeApplyTipsBindingImpl(view);
        }
        Logger.error(Messages.build(tag, "The tag for icon_theme_apply_tips is invalid. Received: "));
        return null;
      }
      case  10: {
        if ("layout/layout_samsung_a_calendar_2x1_view_0".equals(tag)) {
          return new LayoutSamsungACalendar2x1ViewBindingImpl(view);
        }
        Logger.error(Messages.build(tag, "The tag for layout_samsung_a_calendar_2x1_view is invalid. Received: "));
        return null;
      }
      case  11: {
        if ("layout/layout_samsung_a_clock_2x1_view_0".equals(tag)) {
          return new LayoutSamsungAClock2x1ViewBindingImpl(view);
        }
        Logger.error(Messages.build(tag, "The tag for layout_samsung_a_clock_2x1_view is invalid. Received: "));
        return null;
      }
      case  12: {
        if ("layout/pac_man_battery_view_0".equals(tag)) {
          return new PacManBatteryViewBindingImpl(view);
        }
        Logger.error(Messages.build(tag, "The tag for pac_man_battery_view is invalid. Received: "));
        return null;
      }
      case  13: {
        if ("layout/pref_dialog_bottom_layout_0".equals(tag)) {
          return new PrefDialogBottomLayoutBindingImpl(view);
        }
        Logger.error(Messages.build(tag, "The tag for pref_dialog_bottom_layout is invalid. Received: "));
        return null;
      }
      // This is the case reached in the pref_dialog_layout example: a binding is built only when
      // the tag is exactly "layout/pref_dialog_layout_0".
      case  14: {
        if ("layout/pref_dialog_layout_0".equals(tag)) {
          return new PrefDialogLayoutBindingImpl(view);
        }
        Logger.error(Messages.build(tag, "The tag for pref_dialog_layout is invalid. Received: "));
        return null;
      }
      case  15: {
        if ("layout/pref_dialog_sub_category_0".equals(tag)) {
          return new PrefDialogSubCategoryBindingImpl(view);
        }
        Logger.error(Messages.build(tag, "The tag for pref_dialog_sub_category is invalid. Received: "));
        return null;
      }
      case  16: {
        if ("layout/pref_dialog_sub_container_0".equals(tag)) {
          return new PrefDialogSubContainerBindingImpl(view);
        }
        Logger.error(Messages.build(tag, "The tag for pref_dialog_sub_container is invalid. Received: "));
        return null;
      }
      case  17: {
        if ("layout/pref_dialog_sub_switch_0".equals(tag)) {
          return new PrefDialogSubSwitchBindingImpl(view);
        }
        Logger.error(Messages.build(tag, "The tag for pref_dialog_sub_switch is invalid. Received: "));
        return null;
      }
      case  18: {
        if ("layout/recycler_view_pref_item3_0".equals(tag)) {
          return new RecyclerViewPrefItem3BindingImpl(view);
        }
        Logger.error(Messages.build(tag, "The tag for recycler_view_pref_item3 is invalid. Received: "));
        return null;
      }
      case  19: {
        if ("layout/search_container_all_apps_0".equals(tag)) {
          return new SearchContainerAllAppsBindingImpl(view);
        }
        Logger.error(Messages.build(tag, "The tag for search_container_all_apps is invalid. Received: "));
        return null;
      }
      case  20: {
        if ("layout/setting_search_layout_0".equals(tag)) {
          return new SettingSearchLayoutBindingImpl(view);
        }
        Logger.error(Messages.build(tag, "The tag for setting_search_layout is invalid. Received: "));
        return null;
      }
      case  21: {
        if ("layout/toolbox_activity_0".equals(tag)) {
          return new ToolboxActivityBindingImpl(view);
        }
        Logger.error(Messages.build(tag, "The tag for toolbox_activity is invalid. Received: "));
        return null;
      }
      // Case 22 is the highest value in the table. Adding a layout needs a new entry in the static
      // block with the next number and a matching case here. Raising the SparseIntArray capacity
      // keeps the initial sizing exact.
      case  22: {
        if ("layout/widget_ios_calendar_day_item_0".equals(tag)) {
          return new WidgetIosCalendarDayItemBindingImpl(view);
        }
        Logger.error(Messages.build(tag, "The tag for widget_ios_calendar_day_item is invalid. Received: "));
        return null;
      }
    }
    // This line is reached only for a positive looked-up value that has no case. In the table as
    // it stands, every stored value from 1 to 22 has a case, so successful lookups return from
    // inside the switch.
    return null;
  }

}
