/*
 * Shows a deprecated welcome-guide page for choosing between a standard and an unbounded icon
 * shape. Clicks on either option store "standard" or "unbounded" in mCheckedWhich and refresh the
 * highlight through updateUI. The check ripple maps that string to a boolean and calls
 * finishSelection, which records an unbounded choice in the static isChange before closing. Skip
 * binds a favorite shortcut and then closes with false. makeViewInvisible shows the DragLayer
 * again, clears the first-run wallpaper preference, and posts the removal and the callback.
 */
package com.quadevia.launcher.welcomeguide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadevia.launcher.Insettable;
import com.quadevia.launcher.Launcher;
import com.quadevia.launcher.Utilities;
import com.quadevia.launcher.dragndrop.DragLayer;
import com.quadevia.launcher.util.OsUtil;
import com.quadevia.launcher.views.RippleView;

import unnamed.SharedPrefs;

import java.lang.ref.WeakReference;

import newer.galaxy.note.launcher.R;

@Deprecated
public class ThemeShapeSelectView extends RelativeLayout
		implements Insettable, View.OnClickListener {

	private final Context mContext;

	private View brother;

	private RippleView check;

	private TextView mSkipTheme;

	private WeakReference<Launcher> mLauncher;

	private TextView stardard_tv;

	private TextView unbounded_tv;

	private LinearLayout guideCommonBottom;

	private RelativeLayout leftSelect;

	private RelativeLayout rightSelect;

	/**
	 * Holds "standard" or "unbounded"; the check ripple ignores any other value.
	 */
	private String mCheckedWhich = DEFAULT_WHICH;

	public static final String DEFAULT_WHICH = "standard";

	/**
	 * Static, so it outlives this view; finishSelection sets it true for an unbounded choice, and
	 * nothing here resets it.
	 */
	public static boolean isChange = false;

	private CheckBox mCheckBox1, mCheckBox2;

	public ThemeShapeSelectView$OnCompleteListener mOnCompleteListener;

	public ThemeShapeSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		// mTitle and stardard_tv look up the same id, so they are one TextView; mSummary and
		// unbounded_tv likewise.
		TextView mTitle = (TextView)findViewById(R.id.standard_theme);
		TextView mSummary = (TextView)findViewById(R.id.other_theme);
		stardard_tv = (TextView)findViewById(R.id.standard_theme);
		unbounded_tv = (TextView)findViewById(R.id.other_theme);
		guideCommonBottom = (LinearLayout)findViewById(R.id.common_app_rank_bottom_line);
		check = (RippleView)findViewById(R.id.check_theme);
		mSkipTheme = (TextView)findViewById(R.id.skip_theme);
		leftSelect = (RelativeLayout)findViewById(R.id.left_select);
		rightSelect = (RelativeLayout)findViewById(R.id.right_select);
        mCheckBox1 = (CheckBox)findViewById(R.id.checkbox1);
        mCheckBox2 = (CheckBox)findViewById(R.id.checkbox2);
		// Labels are replaced only under the two Utilities launcher flags; otherwise the layout's
		// own text stays.
		if (Utilities.IS_PIE_LAUNCHER) {
			mTitle.setText(R.string.android_p_theme);
			mSummary.setText(R.string.android_round_theme);
		} else if (Utilities.IS_MI_LAUNCHER) {
			mTitle.setText(R.string.mi_10_theme);
			mSummary.setText(R.string.mi_10_unbounded);
		}
		mTitle.setOnClickListener(this);
		mSummary.setOnClickListener(this);

		updateUI();

		leftSelect.setOnClickListener(this);
		rightSelect.setOnClickListener(this);

		mCheckBox1.setOnClickListener(this);
		mCheckBox2.setOnClickListener(this);

		check.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
			@Override
			public void onComplete() {
				boolean isStandard;
				// "standard" maps to true and "unbounded" to false; any other value returns
				// without closing the page.
				if (TextUtils.equals(getCheckedWhich(ThemeShapeSelectView.this), "standard")) {
					isStandard = true;
				} else if (TextUtils.equals(getCheckedWhich(ThemeShapeSelectView.this), "unbounded")) {
					isStandard = false;
				} else {
					return;
				}
				finishSelection(ThemeShapeSelectView.this, isStandard);
			}
		});

		mSkipTheme.setOnClickListener(this);
	}

	/**
	 * Called from the check ripple; isChange is set only for the unbounded choice, and the page
	 * closes with select true either way.
	 */
	public static void finishSelection(ThemeShapeSelectView cont, boolean isStandard){
		if (!isStandard){
			isChange = true;
		}
		cont.makeViewInvisible(true);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left_select || id == R.id.standard_theme || id == R.id.checkbox1) {
			mCheckedWhich = "standard";
			updateUI();
		} else if (id == R.id.right_select || id == R.id.other_theme || id == R.id.checkbox2) {
			mCheckedWhich = "unbounded";
			updateUI();
		} else if (id == R.id.skip_theme) {
			// setLauncher must have run, or get() is called on null. The shortcut is bound only
			// while the Launcher is alive, but the page closes either way with select false.
			Launcher launcher = mLauncher.get();
			if (launcher != null) {
				OsUtil.bindFavoriteShortcut(launcher);
			}
			makeViewInvisible(false);
		}
	}

	private void updateUI(){
		if (TextUtils.equals(mCheckedWhich, "standard")) {
			leftSelect.setBackground(getResources().getDrawable(R.drawable.guide_phone_model_sel));
			rightSelect.setBackground(null);
			stardard_tv.setAlpha(1.0f);
			unbounded_tv.setAlpha(0.5f);
			mCheckBox1.setChecked(true);
			mCheckBox1.setAlpha(1f);
			mCheckBox2.setChecked(false);
			mCheckBox2.setAlpha(0.5f);
		} else if (TextUtils.equals(mCheckedWhich, "unbounded")) {
			rightSelect.setBackground(getResources().getDrawable(R.drawable.guide_phone_model_sel));
			leftSelect.setBackground(null);
			stardard_tv.setAlpha(0.5f);
			unbounded_tv.setAlpha(1.0f);
			mCheckBox1.setChecked(false);
			mCheckBox1.setAlpha(0.5f);
			mCheckBox2.setChecked(true);
			mCheckBox2.setAlpha(1f);
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		Resources resources = getResources();
		int navBarHeight = Utilities.getNavBarHeight(resources);
		if (Utilities.hasNavBar(resources) && navBarHeight != 0 && guideCommonBottom != null) {
			ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) guideCommonBottom.getLayoutParams();
			mlp.bottomMargin += navBarHeight;
		}
	}

	@Override
	public void setInsets(Rect insets) {
	}

	public static String getCheckedWhich(ThemeShapeSelectView view) {
		return view.mCheckedWhich;
	}

	/**
	 * The DragLayer is shown only while the Launcher is still reachable.
	 */
	private void makeViewInvisible(final boolean select) {
		Launcher launcher = mLauncher.get();
		if (launcher != null) {
			brother.setVisibility(View.VISIBLE);
		}
		// Written on every close, whether the user chose or skipped.
		SharedPrefs.of(getContext()).putBoolean(SharedPrefs.getPrefsName(getContext()),
				"pref_first_recommend_wallpaper", false);

		ViewGroup parent = (ViewGroup) getParent();
		if (parent != null) {
			// Posting runs the removal on a later pass of the UI thread's queue, after the current
			// click or ripple callback has returned.
			parent.post(() -> {
				setVisibility(View.GONE);
				try {
					parent.removeView(this);
					// Reached only if removeView returns; a null or throwing listener is caught
					// and printed.
					mOnCompleteListener.onComplete(select);
				} catch (Exception e) {
					e.printStackTrace();
				}
			});
		}
	}

	public void setLauncher(Launcher launcher) {
		mLauncher = new WeakReference<Launcher>(launcher);
	}

	/**
	 * Keeps the DragLayer hidden until makeViewInvisible shows it again.
	 */
	public void setBrother(DragLayer dragLayer) {
		brother = dragLayer;
		brother.setVisibility(View.GONE);
	}

}
