/*
 * Theme list view that supplies the built-in themes for the current build and hooks a preview
 * provider into its list adapter. initInternalTheme picks at most one build-specific group based
 * on the Utilities flags, checked in order, and then always appends the native theme last. Each
 * entry is marked applied when its package matches mApplyThemePkg, and its list index is recorded
 * in mApplyMap under its package name. onCreate attaches MineThemePreviewProvider once the parent
 * has finished its own setup.
 */
package com.quadevia.launcher.theme;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.quadevia.launcher.Utilities;
import com.welrovan.theme.store.MineThemeView;

import java.util.ArrayList;

import newer.galaxy.note.launcher.R;

import unnamed.ThemeInfo;

public class MineThemeTabView extends MineThemeView {
    public MineThemeTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineThemeTabView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
    }

    /**
     * Resulting order: with IS_ANIME_LAUNCHER set, its three packages take positions 0 to 2 and
     * the native theme is at 3. With IS_GALAXY_A, IS_GALAXY_NOTE or IS_4D_LAUNCHER set, the native
     * theme is at 1. With none set, it is at 0.
     */
    @Override
    public final ArrayList<ThemeInfo> initInternalTheme() {
        ArrayList<ThemeInfo> arrayList = new ArrayList<>();
        // Only the first true flag in this chain applies, so when several are set the earlier
        // branch wins.
        if (Utilities.IS_ANIME_LAUNCHER) {
            ThemeInfo info = new ThemeInfo();
            info.title = this.getContext().getString(R.string.theme_secondary_yuan);
            info.packageName = "newer.galaxy.note.launcher.sy";
            info.internal = true;
            // TextUtils.equals treats a string compared with null as unequal, so when
            // mApplyThemePkg is null no entry is marked applied.
            info.applied = TextUtils.equals("newer.galaxy.note.launcher.sy", mApplyThemePkg);
            // position is read before add, so it equals this entry's index in the returned list.
            // mApplyMap depends on this to map each package to its index.
            info.position = arrayList.size();
            info.previewResId = R.drawable.wallpaper1;
            arrayList.add(info);
            this.mApplyMap.put(info.packageName, info.position);
            info = new ThemeInfo();
            info.title = this.getContext().getString(R.string.theme_galaxy_animal);
            info.packageName = "newer.galaxy.note.launcher.animal_bold_line";
            info.applied = TextUtils.equals("newer.galaxy.note.launcher.animal_bold_line", mApplyThemePkg);
            info.internal = true;
            info.position = arrayList.size();
            info.previewResId = R.drawable.wallpaper3;
            arrayList.add(info);
            this.mApplyMap.put(info.packageName, info.position);
            info = new ThemeInfo();
            info.title = this.getContext().getString(R.string.theme_galaxy_note_8);
            info.packageName = "newer.galaxy.note.launcher.gn8";
            info.applied = TextUtils.equals("newer.galaxy.note.launcher.gn8", mApplyThemePkg);
            info.internal = true;
            info.position = arrayList.size();
            info.previewResId = R.drawable.wallpaper2;
            arrayList.add(info);
            this.mApplyMap.put(info.packageName, info.position);
        } else if (Utilities.IS_GALAXY_A) {
            // Only the anime group and the native theme get a previewResId here. This entry and
            // the next two leave it at whatever ThemeInfo holds by default.
            ThemeInfo info = new ThemeInfo();
            info.title = this.getContext().getString(R.string.theme_galaxy_a);
            info.packageName = "newer.galaxy.note.launcher.galaxy";
            info.applied = TextUtils.equals("newer.galaxy.note.launcher.galaxy", mApplyThemePkg);
            info.internal = true;
            info.position = arrayList.size();
            arrayList.add(info);
            this.mApplyMap.put(info.packageName, info.position);
        } else if (Utilities.IS_GALAXY_NOTE) {
            // Uses the same package string as the IS_GALAXY_A entry and differs only in title.
            // Since only one branch runs, mApplyMap never receives that key twice.
            ThemeInfo info = new ThemeInfo();
            info.title = this.getContext().getString(R.string.theme_galaxy_note);
            info.packageName = "newer.galaxy.note.launcher.galaxy";
            info.applied = TextUtils.equals("newer.galaxy.note.launcher.galaxy", mApplyThemePkg);
            info.internal = true;
            info.position = arrayList.size();
            arrayList.add(info);
            this.mApplyMap.put(info.packageName, info.position);
        } else if (Utilities.IS_4D_LAUNCHER) {
            ThemeInfo info = new ThemeInfo();
            info.title = this.getContext().getString(R.string.theme_4d);
            info.packageName = "newer.galaxy.note.launcher.n4d";
            info.applied = TextUtils.equals("newer.galaxy.note.launcher.n4d", mApplyThemePkg);
            info.internal = true;
            info.position = arrayList.size();
            arrayList.add(info);
            this.mApplyMap.put(info.packageName, info.position);
        }
        // The native theme is appended whatever flags are set, so the returned list is never
        // empty.
        ThemeInfo info = new ThemeInfo();
        info.title = this.getContext().getString(R.string.native_theme);
        info.packageName = "newer.galaxy.note.launcher.Native";
        info.applied = TextUtils.equals("newer.galaxy.note.launcher.Native", mApplyThemePkg);
        info.internal = true;
        info.position = arrayList.size();
        info.previewResId = R.drawable.wallpaper4;
        arrayList.add(info);
        this.mApplyMap.put(info.packageName, info.position);
        return arrayList;
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // The adapter may be absent; the preview provider is attached only when it exists.
        if (this.getListAdapter() != null) {
            this.getListAdapter().previewProvider = new MineThemePreviewProvider(this);
        }
    }
}
