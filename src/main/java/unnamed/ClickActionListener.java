/*
 * Routes a view click to one of many unrelated actions, chosen by an integer code, using an object
 * stored alongside that code. Each instance is built with a code and a target. onClick switches on
 * the code, casts the target to the type that branch expects, and then reads or changes that
 * object's fields and calls its methods. The actions cover dialog button dispatch, store links,
 * colour pickers, menu animation, theme filtering, likes, sorting, video wallpapers and a weather
 * unit toggle. The filter popup builds its own instance with code 15 for its cancel button. Any
 * code without its own case runs the code 22 branch.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.viewpager2.widget.ViewPager2;

import com.da.config.activity.AppRecommendActivity;
import com.solririo.iconshape.activity.IconShapeSettingActivity;
import com.solririo.preferencelib.preferences.colorpicker.ui.ColorPickerPalette;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.welrovan.theme.ThemeUtil;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.fragment.ThemeTabFragment;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoWallpaperService;
import com.welrovan.theme.store.util.FlowLayout;
import com.lib.liveeffect.bezierclock.ClockSettingActivity;
import com.midelor.colorpicker.ColorPickerLayout;
import com.midelor.freestyle.FreeStyleSelectStyleActivity;
import com.midelor.freestyle.FreeStyleSettingActivity;
import com.material.widget.FloatingActionMenu;
import com.weather.widget.WidgetWeatherActivity;
import com.weather.widget.galaxystylewidget.GalaxyWeatherWidget;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import newer.galaxy.note.launcher.R;

/**
 * One listener class serves many click sites. The pairing of action and target is fixed at
 * construction, and nothing checks it until a click arrives. If the target has the wrong type for
 * its code, the cast in that branch throws a ClassCastException inside onClick.
 */
public final class ClickActionListener implements View.OnClickListener {
    /**
     * The object the chosen branch acts on. Its runtime type must match what that branch casts to,
     * for example a PopupWindow for code 15 or a Preference for code 16.
     */
    public final Object target;
    /**
     * Selects the switch branch in onClick. Values 0 to 22 have their own cases, and any other
     * value runs the code 22 branch because the default label sits on it.
     */
    public final int action;

    public ClickActionListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // The fields are copied into locals so every branch reads the same pair for the whole
        // click.
        int action = this.action;
        Object target = this.target;

        switch (action) {
            case 0: {
                ButtonMessages msgs = (ButtonMessages) target;
                Message msg = null;
                // The clicked view is matched against the three stored buttons by identity. A
                // Message can be sent only once, so a copy is obtained and the stored message
                // stays usable for later clicks. A button whose message is null sends nothing.
                if (v == msgs.positiveButton && msgs.positiveMessage != null) {
                    msg = Message.obtain(msgs.positiveMessage);
                } else if (v == msgs.negativeButton && msgs.negativeMessage != null) {
                    msg = Message.obtain(msgs.negativeMessage);
                } else if (v == msgs.neutralButton && msgs.neutralMessage != null) {
                    msg = Message.obtain(msgs.neutralMessage);
                }

                if (msg != null){
                    msg.sendToTarget();
                }
                // This runs on every click, even when no button matched or no message was sent. It
                // posts what 1 with the dialog object to the shared handler.
                msgs.handler.obtainMessage(1, msgs.dialog).sendToTarget();
                break;
            }

            case 1: {
                AppRecommendActivity inst = (AppRecommendActivity) target;
                String str = inst.recommendInfo.packageName;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The store app is tried first, through a market URI limited to its package.
                // resolveActivity returns null when that app is missing or cannot handle the URI,
                // and success then stays false.
                intent.setData(Uri.parse("market://details?id=" + str));
                intent.setPackage("com.android.vending");
                ComponentName name = intent.resolveActivity(inst.getPackageManager());
                boolean success = false;
                if (name != null) {
                    intent.setComponent(name);
                    try {
                        inst.startActivity(intent);
                        success = true;
                    } catch (Exception ignored) {
                    }
                }
                // This is the fallback when the store app was not found or startActivity threw.
                // Component and package are cleared so any browser can open the web URL built from
                // the same package name.
                if (!success) {
                    intent.setComponent(null);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + str));
                    intent.setPackage(null);
                    IntentUtils.startActivitySafely(inst, intent);
                }
                // After either launch path, the package is added to the set of clicked packages.
                // Adding the same package twice leaves the set unchanged. commit writes
                // synchronously before the click is recorded.
                String pkg = inst.recommendInfo.packageName;
                SharedPreferences sp = inst.getSharedPreferences("mix_ad_pref", Context.MODE_PRIVATE);
                // copy: the set returned by getStringSet must not be modified in place
                Set<String> mixList = new HashSet<>(sp.getStringSet("pref_last_click_pkg", new HashSet<>()));
                mixList.add(pkg);
                sp.edit().putStringSet("pref_last_click_pkg", mixList).commit();
                AppUtils.recordClick(inst.recommendInfo.packageName);
                break;
            }

            case 2: {
                ChoseAppsActivity im = (ChoseAppsActivity) target;
                Intent data = new Intent();
                // The selection goes back to the caller as a RESULT_OK intent. The click position
                // is included so the caller can tell which slot started the picker. finish must
                // follow setResult, or the result is not delivered.
                data.putParcelableArrayListExtra("intent_key_apps", im.selectedApps);
                data.putExtra("extra_click_position", im.clickPosition);
                im.setResult(Activity.RESULT_OK, data);
                im.finish();
                break;
            }

            case 3: {
                // Opens the shared colour picker for the clock settings screen. The callback keeps
                // this listener so the picked colour can be routed back through it.
                ColorPickerLayout.showColorPickerDialog((ClockSettingActivity) target, -1, true, new ColorPickCallback(this));
                break;
            }

            case 4: {
                // The palette's owning dialog supplies both the starting colour and the activity
                // used to inflate and theme the advanced picker.
                ColorPickerDialog dialog = ((ColorPickerPalette) target).pickerDialog;
                new Exception("test").printStackTrace();
                Context context = dialog.getActivity();
                com.solririo.preferencelib.preferences.colorpicker.ColorPickerLayout layout =
                        (com.solririo.preferencelib.preferences.colorpicker.ColorPickerLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                .inflate(R.layout.lib_advanced_colorpicker_layout, null);
                layout.setAlphaSliderVisible(true);
                // The picker starts at the dialog's current colour, with the alpha slider shown so
                // transparency can be chosen.
                layout.setColor(dialog.color);
                Activity activity = dialog.getActivity();
                int theme = DialogThemeUtils.getDialogTheme(activity);
                AlertDialogBuilder builder = new AlertDialogBuilder(activity, theme);
                builder.setView(layout);
                // The Done button hands the dialog and the inflated layout to ColorPickedListener,
                // which reads the chosen colour from the layout when pressed.
                builder.setPositiveButton(R.string.done, new ColorPickedListener(dialog, layout));
                builder.show();
                break;
            }

            case 5: {
                ((DismissibleDialog) target).dismiss();
                break;
            }

            case 6: {
                FloatingActionMenu inst = (FloatingActionMenu) target;
                // The menu toggles: an open menu is closed, and a closed menu is marked open
                // before its animation starts. The else-if test always holds when reached.
                boolean opened = inst.opened;
                if (opened) {
                    inst.close();
                } else if (!opened) {
                    inst.opened = true;

                    int dly = inst.itemDelay;
                    MenuAnimator ma = inst.menuAnimator;
                    int du = inst.duration;

                    ArgChecks args = ma.animatorRef;
                    HostRef ref = (HostRef) args.holder;

                    ValueAnimator animExp = (ValueAnimator) ref.animator;
                    // The shared expand animator is cancelled first so a running animation does
                    // not fight the new one. It is then reset to run from startValue to endValue
                    // over the menu's duration.
                    animExp.cancel();
                    animExp.setFloatValues(ma.startValue, ma.endValue);
                    animExp.setDuration(du);
                    animExp.setInterpolator(ma.interpolator);
                    animExp.start();

                    // reveal the items from the last child backwards, one delay step apart
                    for (int dc = inst.buttonCount - 1, i = 0; dc >= 0; dc--) {
                        View child = inst.getChildAt(dc);
                        if (child != inst.menuButton) {
                            // i counts only non-button children, so the delays stay evenly spaced
                            // whether or not the menu button is skipped. With itemDelay 50 and
                            // children 3, 2, 1, 0 where child 0 is the menu button, the posts run
                            // at 0, 50 and 100 ms.
                            inst.handler.postDelayed(new MenuRunnable(16, child), dly * i);
                            i++;
                        }
                    }

                    // Focus moves to the menu once every reveal is scheduled.
                    inst.requestFocus();
                }
                break;
            }

            case 7: {
                FreeStyleSettingActivity inst = (FreeStyleSettingActivity) target;
                Intent intent = new Intent(inst, FreeStyleSelectStyleActivity.class);
                // The style picker gets the widget id, a flag saying this is not a fresh widget
                // drop, and the icon size. Its result comes back to the settings activity under
                // request code 4003.
                intent.putExtra("appWidgetId", inst.widgetId);
                intent.putExtra("extra_is_drop_widget", false);
                intent.putExtra("extra_desktop_icon_size", inst.iconSize);
                inst.startActivityForResult(intent, 4003);
                break;
            }

            case 8: {
                GalaxyWeatherWidget inst = (GalaxyWeatherWidget) target;
                // The widget is handed to the activity's static setter before launch, so it is in
                // place when the weather screen starts.
                WidgetWeatherActivity.setWidget(inst);
                WidgetWeatherActivity.launch(inst.widgetInfo);
                break;
            }

            case 9: {
                IconShapeSettingActivity inst = (IconShapeSettingActivity) target;
                // Tapping the row flips the shape toggle, so the whole row acts as the switch.
                inst.binding.shapeToggle.toggle();
                break;
            }

            case 10: {
                MaterialCalendar inst = (MaterialCalendar) target;
                // When g is 2 this calls l(1), and when g is 1 it calls l(2). Any other value of g
                // leaves the calendar unchanged.
                if (inst.g == 2) {
                    inst.l(1);
                } else if (inst.g == 1) {
                    inst.l(2);
                }
                break;
            }

            case 11: {
                MaterialDatePicker inst = (MaterialDatePicker) target;

                Iterator iterator = inst.q.iterator();
                // With an empty q, this calls j(false, false).
                if (!iterator.hasNext()) {
                    inst.j(false, false);
                } else {
                    if (iterator.next() == null) {
                        inst.n().getClass();
                        throw null;
                    }
                    Logger.reportError();
                }
                break;
            }

            case 12: {
                MaterialTimePicker inst = (MaterialTimePicker) target;

                Iterator iterator = inst.r.iterator();
                // Each listener in r gets the same clicked view, in iteration order. j(false,
                // false) runs only after all of them return.
                while (iterator.hasNext()) {
                    ((View.OnClickListener) iterator.next()).onClick(v);
                }

                inst.j(false, false);
                break;
            }

            case 13: {
                MenuPresenter inst = (MenuPresenter) target;
                MenuItemData itemData = ((MenuItemView) v).getItemData();
                // performItemAction returns false when the menu did not handle the item. Only then
                // is the item marked checked here.
                if (!inst.menu.performItemAction(itemData, inst.presenter, 0)) {
                    itemData.setChecked(true);
                }
                break;
            }

            case 14: {
                NewThemeTabActivity inst = (NewThemeTabActivity) target;

                // The popup is 90 percent of the display width, and its height is 1.4 times that
                // width. On a 1080 px wide screen that gives 972 by 1360 px.
                int parentWidth = (int) (inst.getWindowManager().getDefaultDisplay().getWidth() * 0.9F);
                int parentHeight = (int) (parentWidth * 1.4F);
                View contentView = LayoutInflater.from(inst).inflate(R.layout.new_theme_filter_popup, inst.rootView, false);
                LinearLayout filter_bottom = (LinearLayout) contentView.findViewById(R.id.pop_filter_bottom);
                TextView filter_bottom_cancel = (TextView) contentView.findViewById(R.id.pop_filter_bottom_cancel);
                TextView filter_bottom_confirm = (TextView) contentView.findViewById(R.id.pop_filter_bottom_confirm);
                FlowLayout filter_style = (FlowLayout) contentView.findViewById(R.id.pop_filter_style_fl);
                FlowLayout filter_shape = (FlowLayout) contentView.findViewById(R.id.pop_filter_shape_fl);
                FlowLayout filter_color = (FlowLayout) contentView.findViewById(R.id.pop_filter_color_fl);
                FlowLayout filter_life = (FlowLayout) contentView.findViewById(R.id.pop_filter_life_fl);

                // Selections are cleared first so choices from an earlier popup do not carry over
                // when a saved filter is no longer in any list.
                inst.selectedStyle = null;
                inst.selectedShape = null;
                inst.selectedColor = null;
                inst.selectedLife = null;

                // each selected filter is matched against the lists in order; the first match wins
                String filter_madeby = "";
                // A matched filter is stored as the string form of its index in that list. If two
                // saved filters fall in the same list, the later one overwrites the earlier. A
                // filter found in no list selects nothing.
                for (int i = 0; i < inst.selectedFilters.size(); i++) {
                    filter_madeby = (String) inst.selectedFilters.get(i);
                    boolean found = false;
                    for (int j = 0; j < inst.styleList.size(); j++) {
                        if (filter_madeby.equals((String) inst.styleList.get(j))) {
                            inst.selectedStyle = String.valueOf(j);
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        for (int j = 0; j < inst.shapeList.size(); j++) {
                            if (filter_madeby.equals((String) inst.shapeList.get(j))) {
                                inst.selectedShape = String.valueOf(j);
                                found = true;
                                break;
                            }
                        }
                    }
                    if (!found) {
                        for (int j = 0; j < inst.colorList.size(); j++) {
                            if (filter_madeby.equals((String) inst.colorList.get(j))) {
                                inst.selectedColor = String.valueOf(j);
                                found = true;
                                break;
                            }
                        }
                    }
                    if (!found) {
                        for (int j = 0; j < inst.lifeList.size(); j++) {
                            if (filter_madeby.equals((String) inst.lifeList.get(j))) {
                                inst.selectedLife = String.valueOf(j);
                                break;
                            }
                        }
                    }
                }

                // Each flow layout is filled from its list, with the index found above marked as
                // selected. A null index means nothing in that group is selected.
                inst.initFilterLayout(inst.styleList, filter_style, inst.selectedStyle);
                inst.initFilterLayout(inst.shapeList, filter_shape, inst.selectedShape);
                inst.initFilterLayout(inst.colorList, filter_color, inst.selectedColor);
                inst.initFilterLayout(inst.lifeList, filter_life, inst.selectedLife);

                ViewGroup.LayoutParams layoutParams = filter_bottom.getLayoutParams();
                // The bottom button bar gets a fixed share of the popup height. For a 1360 px
                // popup that is 1360 / 9.66, or 140 px after truncation.
                layoutParams.height = (int) (parentHeight / 9.66F);
                // The focusable popup with a transparent background is centred over the root view.
                // Touches outside it dismiss it.
                PopupWindow popupWindow = new PopupWindow(contentView, parentWidth, parentHeight, true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.setAnimationStyle(R.style.animTranslate);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setTouchable(true);
                popupWindow.showAtLocation(inst.rootView, Gravity.CENTER, 0, 0);

                // The loader runs on a new thread after the popup is shown, so the UI thread does
                // not wait on it.
                FilterLoader loader = new FilterLoader(inst, true);
                new Thread(loader).start();
                // Confirm gets all four flow layouts and the popup so it can read the choices and
                // close it. Cancel only dismisses, through code 15 of this class. The dismiss
                // listener gets the activity.
                filter_bottom_confirm.setOnClickListener(new ThemeFilterListener(inst, filter_style, filter_shape, filter_color, filter_life, popupWindow));
                filter_bottom_cancel.setOnClickListener(new ClickActionListener(15, popupWindow));
                popupWindow.setOnDismissListener(new FilterDismissListener(inst));
                break;
            }

            case 15: {
                ((PopupWindow) target).dismiss();
                break;
            }

            case 16: {
                ((Preference) target).performClick(v);
                break;
            }

            case 17: {
                ThemeDownloadActivity inst = (ThemeDownloadActivity) target;

                // The count and the liked flag are read again from storage on each tap rather than
                // trusted from the fields. The stored value passed in is used when storage has
                // nothing saved.
                inst.likeNum = ThemeUtil.getThemeLikeNum(inst, inst.themeItem.likeNum, inst.themeItem.name);
                inst.isLiked = ThemeUtil.getThemeIsLike(inst, inst.themeItem.name);

                // The like toggles. With a count of 10 and not liked, the text, the stored count
                // and the item all become 11 and the filled icon is shown. With a count of 10 and
                // already liked, they become 9 and the outline icon is shown.
                if (!inst.isLiked) {
                    ThemeUtil.setLikeNumAdd(inst.themeItem);
                    inst.likeCountText.setText((inst.likeNum + 1) + "");
                    ThemeUtil.setThemeLikeNum(inst, inst.likeNum + 1, inst.themeItem.name);

                    inst.themeItem.likeNum = inst.likeNum + 1;
                    inst.likeIcon.setImageResource(R.drawable.ic_love_selected);

                    ThemeUtil.setThemeIsLike(inst, inst.themeItem.name, true);
                    inst.themeItem.isLike = true;
                } else {
                    ThemeUtil.setLikeNumMin(inst.themeItem);
                    inst.likeCountText.setText((inst.likeNum - 1) + "");
                    ThemeUtil.setThemeLikeNum(inst, inst.likeNum - 1, inst.themeItem.name);

                    inst.themeItem.likeNum = inst.likeNum - 1;
                    inst.likeIcon.setImageResource(R.drawable.ic_love);

                    ThemeUtil.setThemeIsLike(inst, inst.themeItem.name, false);
                    inst.themeItem.isLike = false;
                }

                // The icon animation plays after both branches, so liking and unliking give the
                // same feedback.
                Animation like_icon_anim = AnimationUtils.loadAnimation(inst, R.anim.like_icon_anim);
                inst.likeIcon.startAnimation(like_icon_anim);
                break;
            }

            case 18: {
                ActivityHolder inst = (ActivityHolder) target;
                ThemeTabFragment fragment = null;
                Activity activity = inst.activity;
                // A refresh happens only when the host activity is the store tab host, its adapter
                // and pager exist, the first page is showing, and that page's fragment is a
                // ThemeTabFragment. Any other state makes the click do nothing.
                if (activity instanceof KKStoreTabHostActivity) {
                    KKStoreTabHostActivity host = (KKStoreTabHostActivity) activity;
                    if (host.tabAdapter != null) {
                        ViewPager2 pager = host.viewPager;
                        if (pager != null) {
                            int currentItem = pager.getCurrentItem();
                            if (currentItem == 0) {
                                // ViewPager2 tags its fragments "f" + position
                                Fragment current = host.getSupportFragmentManager().findFragmentByTag("f" + currentItem);
                                if (current instanceof ThemeTabFragment) {
                                    fragment = (ThemeTabFragment) current;
                                }
                            }
                        }
                    }
                    if (fragment != null) {
                        // The same refresh call is made in every case that reaches it.
                        fragment.refreshThemes(1);
                    }
                }
                break;
            }

            case 19: {
                ThemeTabFragment inst = (ThemeTabFragment) target;

                // The sort dialog is built only while the fragment is attached to an activity. The
                // preferences, dialog and resources all need it.
                if (inst.getActivity() != null) {
                    AlertDialogBuilder builder = new AlertDialogBuilder(inst.getActivity(), R.style.LibTheme_MD_Dialog);
                    builder.setTitle(R.string.theme_sort);
                    int[] themeSortType = {0, 1, 2};
                    String[] listSortArray = inst.getResources().getStringArray(R.array.theme_sort_array);
                    SharedPreferences sp = inst.getActivity().getSharedPreferences("store_pref_file", Context.MODE_PRIVATE);
                    int selected;
                    try {
                        // getInt throws a ClassCastException when the key holds a value of another
                        // type. The bad entry is then removed and the default index 2 is used.
                        selected = sp.getInt("theme_latest_sort", 2);
                    } catch (Exception e) {
                        sp.edit().remove("theme_latest_sort").apply();
                        selected = 2;
                    }
                    // The chosen list position is passed to the listener with themeSortType, so
                    // position n maps to sort type themeSortType[n].
                    builder.setSingleChoiceItems(listSortArray, selected, new ThemeSortListener(2, inst, themeSortType));

                    CornerDrawable background = builder.background;
                    // The corner radius is set only when the builder has a background drawable.
                    if (background != null) {
                        background.setCornerRadius(inst.getResources().getDimension(R.dimen.theme_card_round_corner));
                    }
                    builder.show();
                }
                break;
            }

            case 20: {
                Toolbar inst = (Toolbar) target;
                MenuHolder menuHolder = inst.M;
                // When the holder or its current item is null the click does nothing. Otherwise
                // the item's expanded action view is collapsed.
                MenuItemData item = menuHolder == null ? null : menuHolder.currentItem;
                if (item != null) {
                    item.collapseActionView();
                }
                break;
            }

            case 21: {
                VideoPreviewActivity inst = (VideoPreviewActivity) target;
                // A playing preview is taken to mean the video is already on the device, so it is
                // applied as wallpaper. Otherwise the download branch starts.
                if (inst.videoView.isPlaying()) {
                    WallpaperManager wm = WallpaperManager.getInstance(inst.getApplicationContext());
                    WallpaperInfo wallpaperInfo = wm.getWallpaperInfo();
                    // This app is already the live wallpaper. A broadcast limited to this package
                    // tells it to change video, and the new path and name are saved.
                    if (wallpaperInfo != null && wallpaperInfo.getPackageName().equals(inst.getPackageName())) {
                        Intent intent = new Intent("change_video");
                        intent.setPackage(inst.getPackageName());
                        inst.sendBroadcast(intent);

                        VideoWallpaperPrefs.saveVideoPath(inst.context, inst.videoPath);
                        VideoWallpaperPrefs.saveVideoName(inst.context, inst.videoName);

                        if (inst.thumbUrl != null) {
                            // The thumbnail path has no separator before the video name. For a
                            // video named sea the file is thumb/type_video_wallpapersea.png. The
                            // old file is deleted and ThemeSaveTask writes the same name again
                            // from thumbUrl.
                            String svPngPath = KKStoreTabHostActivity.storePath + File.separator + ".ThemePlay/wallpaper/thumb" + File.separator + "type_video_wallpaper";
                            String svPngName = svPngPath + inst.videoName + ".png";
                            File f = new File(svPngName);
                            if (f.exists()) {
                                f.delete();
                            }
                            String mkPngPath = KKStoreTabHostActivity.storePath + File.separator + ".ThemePlay/wallpaper/thumb";
                            String mkPngName = "type_video_wallpaper" + inst.videoName + ".png";
                            try {
                                ThemeSaveTask tk = new ThemeSaveTask(inst.thumbUrl, mkPngPath, mkPngName);
                                tk.execute();
                            } catch (Exception ignored) {
                            }
                        }
                        WidgetGroup.makeText(inst.context, R.string.second_set, Toast.LENGTH_LONG).show();

                    } else {
                        // The wallpaper does not belong to this app, or none is set. Path and name
                        // are saved before setVideoWallpaper is called, and a different toast is
                        // shown from the already-active case.
                        VideoWallpaperPrefs.saveVideoPath(inst.context, inst.videoPath);
                        VideoWallpaperPrefs.saveVideoName(inst.context, inst.videoName);

                        VideoPreviewActivity context = inst.context;
                        VideoWallpaperService.setVideoWallpaper(context);

                        WidgetGroup.makeText(inst.context, R.string.first_set, Toast.LENGTH_LONG).show();

                    }
                    // The preview closes after either wallpaper path.
                    inst.finish();
                } else {
                    // The button is made unclickable so a second tap cannot start a second
                    // download while this one runs.
                    inst.downloadButton.setClickable(false);
                    (
                            inst.downloadTask = new DownloadTask(1)
                    ).activity = inst;
                    inst.downloadTask.url = inst.videoUrl;
                    inst.downloadTask.thumbUrl = inst.thumbUrl;
                    inst.downloadTask.name = inst.videoName;
                    inst.downloadTask.progressButton = inst.downloadButton;
                    // The task holds the activity strongly through activity and weakly through
                    // activityRef. The progress button is attached so the task can show download
                    // progress.
                    inst.downloadTask.activityRef = new WeakReference<>(inst);
                    inst.downloadTask.execute();
                    inst.getApplicationContext();
                }
                break;
            }

            default:
            case 22: {
                WeatherUnitHolder inst = (WeatherUnitHolder) target;
                // The checkbox flips first and its new state picks the unit, C when checked and F
                // when not. The editor write and the in-memory unit are kept equal. This method
                // never commits or applies the editor.
                inst.unitCheck.setChecked(!inst.unitCheck.isChecked());
                if (inst.unitCheck.isChecked()) {
                    inst.activity.editor.putString("unit", "C");
                    inst.activity.unit = "C";
                } else {
                    inst.activity.editor.putString("unit", "F");
                    inst.activity.unit = "F";
                }
                break;
            }
        }
    }
}
