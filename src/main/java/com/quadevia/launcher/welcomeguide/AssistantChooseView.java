/*
 * A welcome-guide screen that lets the user pick one of the first two locally bundled assistants
 * and saves that choice. onFinishInflate loads the items, fills in their previews and labels, and
 * routes every click on either column to onClick. onClick sets mCheckedWhich, and updateUI
 * restyles both columns from it. When the go ripple finishes, the chosen item is stored as JSON
 * through AssistantSetting. makeViewInvisible then detaches the view on the UI thread and hands
 * the item to mOnCompleteListener.
 */
package com.quadevia.launcher.welcomeguide;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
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
import com.quadevia.launcher.views.RippleView;
import com.google.android.material.imageview.ShapeableImageView;
import com.welrovan.live2dndk.setting.AssistantItem;
import com.welrovan.live2dndk.setting.AssistantItemHelper;
import com.welrovan.live2dndk.setting.AssistantSetting;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import com.quadevia.launcher.color.ThemeColorProvider;

import newer.galaxy.note.launcher.R;

public class AssistantChooseView extends RelativeLayout implements Insettable, View.OnClickListener {
    private AssistantItem mAssistantItem1;
    private AssistantItem mAssistantItem2;
    private LinearLayout llBottom;

    private TextView mText1;
    private TextView mText2;
    private View mText1Container;
    private View mText2Container;

    private CheckBox mCheckBox1;
    private CheckBox mCheckBox2;

    private TextView mTitle;
    private TextView mSummary;

    private ShapeableImageView mIv1;
    private ShapeableImageView mIv2;

    private RippleView mGo;

    private int mCheckedWhich = 0;

    /**
     * Held weakly so this view does not keep the Launcher alive; makeViewInvisible checks it for
     * null both before and after dereferencing.
     */
    private WeakReference<Launcher> mLauncher; //maybe null
    private final Context mContext;
    private View brother;

    /**
     * Hides the sibling DragLayer while this screen is shown; the skip branch in onClick makes it
     * visible again.
     */
    public void setBrother(DragLayer brother) {
        this.brother = brother;
        brother.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mIv1 = (ShapeableImageView) findViewById(R.id.iv_image1);
        mIv2 = (ShapeableImageView) findViewById(R.id.iv_image2);
        mTitle = (TextView) findViewById(R.id.title);
        mSummary = (TextView) findViewById(R.id.summary);
        mText1 = (TextView) findViewById(R.id.text1);
        mText2 = (TextView) findViewById(R.id.text2);
        mText1Container = findViewById(R.id.text1_container);
        mText2Container = findViewById(R.id.text2_container);
        mGo = (RippleView) findViewById(R.id.ripple_go);
        llBottom = (LinearLayout) findViewById(R.id.bottom_container);
        mCheckBox1 = (CheckBox) findViewById(R.id.checkbox1);
        mCheckBox2 = (CheckBox) findViewById(R.id.checkbox2);
        mTitle.setText(R.string.choose_assistant);
        mSummary.setText(R.string.choose_assistant_summary);
        // The list must hold at least two items, or get(1) throws IndexOutOfBoundsException and
        // inflation fails.
        ArrayList<AssistantItem> localAssistantItems = AssistantItemHelper.getLocalAssistantItems(getContext());
        mAssistantItem1 = localAssistantItems.get(0);
        mAssistantItem2 = localAssistantItems.get(1);
        // The four calls share one try block. If the preview lookup for the first item throws, the
        // second image and both head URLs are left unset, and only the stack trace is printed.
        try {
            mIv1.setImageResource(AssistantItemHelper.getLocalAssistantPreviewID(mAssistantItem1.getName()));
            mIv2.setImageResource(AssistantItemHelper.getLocalAssistantPreviewID(mAssistantItem2.getName()));
            mAssistantItem1.setHeadUrl("assistant_head1");
            mAssistantItem2.setHeadUrl("assistant_head2");
        } catch (Exception e) {
            e.printStackTrace();
        }
        mText1.setText(mAssistantItem1.getName2());
        mText2.setText(mAssistantItem2.getName2());
        // This first updateUI call has mCheckedWhich still at 0, so the first assistant starts out
        // selected.
        updateUI();
        mIv1.setOnClickListener(this);
        mIv2.setOnClickListener(this);
        mGo.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public final void onComplete() {
                // Only 0 and 1 map to an item. For any other mCheckedWhich the choice stays null,
                // and nothing is dismissed or saved.
                AssistantItem chosenAssistant = null;
                if (mCheckedWhich == 0) {
                    chosenAssistant = mAssistantItem1;
                } else if (mCheckedWhich == 1) {
                    chosenAssistant = mAssistantItem2;
                }
                if (chosenAssistant != null) {
                    final AssistantItem assistantItem = chosenAssistant;
                    makeViewInvisible(assistantItem, true);
                    // The chosen item is saved as a JSON string, so AssistantItemHelper decides
                    // which fields are kept.
                    JSONObject assistantItemJsonObject = AssistantItemHelper.getAssistantItemJsonObject(chosenAssistant);
                    AssistantSetting.setPrefAssistantCurrent(getContext(), assistantItemJsonObject.toString());
                }
            }
        });

        mCheckBox1.setOnClickListener(this);
        mCheckBox2.setOnClickListener(this);
        mText1Container.setOnClickListener(this);
        mText2Container.setOnClickListener(this);
        mText1.setOnClickListener(this);
        mText2.setOnClickListener(this);
    }

    /**
     * Receives the assistant that was chosen, or the first one on the skip path, once the view has
     * been removed from its parent.
     */
    public interface OnCompleteListener {
        void onComplete(AssistantItem item);
    }

    public OnCompleteListener mOnCompleteListener;

    public AssistantChooseView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;
    }

    /**
     * Selection styling: the chosen image gets the theme colour as its stroke, the other a white
     * stroke. The other label container drops to half opacity, and the checkboxes are set so only
     * the chosen one is checked. Values of mCheckedWhich other than 0 or 1 leave the styling
     * unchanged.
     */
    private void updateUI() {
        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(Utilities.pxFromDp(152, getResources().getDisplayMetrics()), Utilities.pxFromDp(321, getResources().getDisplayMetrics()));
        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(Utilities.pxFromDp(150, getResources().getDisplayMetrics()), Utilities.pxFromDp(320, getResources().getDisplayMetrics()));
        if (mCheckedWhich == 0) {
            mIv1.setStrokeColor(ColorStateList.valueOf(ThemeColorProvider.getThemeColor()));
            mIv2.setStrokeColor(ColorStateList.valueOf(Color.WHITE));
            mText2Container.setAlpha(0.5f);
            mText1Container.setAlpha(1.0f);
            mCheckBox1.setChecked(true);
            mCheckBox2.setChecked(false);
        } else if (mCheckedWhich == 1) {
            mIv1.setStrokeColor(ColorStateList.valueOf(Color.WHITE));
            mIv2.setStrokeColor(ColorStateList.valueOf(ThemeColorProvider.getThemeColor()));
            mText2Container.setAlpha(1.0f);
            mText1Container.setAlpha(0.5f);
            mCheckBox1.setChecked(false);
            mCheckBox2.setChecked(true);
        }
    }

    public void setLauncher(Launcher launcher) {
        this.mLauncher = new WeakReference<>(launcher);
    }

    /**
     * The removal is queued through Launcher.runOnUiThread when a Launcher is still reachable, and
     * otherwise through View.post. The view is made GONE and removed only if it still has a
     * parent, so a second call after removal does nothing. If mOnCompleteListener is null, the
     * resulting exception is caught and printed after the view has already been removed.
     */
    public void makeViewInvisible(final AssistantItem item, final boolean putItInUseImmediately) {
        final Launcher launcher = mLauncher != null ? mLauncher.get() : null;
        final AssistantChooseView view = this;
        if (launcher != null) {
            launcher.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final ViewGroup parent = (ViewGroup) view.getParent();
                    if (parent != null) {
                        view.setVisibility(GONE);
                        try {
                            parent.removeView(view);
                            view.mOnCompleteListener.onComplete(item);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            view.post(new Runnable() {
                @Override
                public void run() {
                    final ViewGroup parent = (ViewGroup) view.getParent();
                    if (parent != null) {
                        view.setVisibility(GONE);
                        try {
                            parent.removeView(view);
                            view.mOnCompleteListener.onComplete(item);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The bottom container is lifted by the navigation bar height. This happens only when a
        // bar exists and reports a non-zero height.
        int navBarHeight = Utilities.getNavBarHeight(getResources());
        if (Utilities.hasNavBar(getResources()) && navBarHeight != 0) {
            if (this.llBottom != null) {
                MarginLayoutParams params =
                        (MarginLayoutParams) this.llBottom.getLayoutParams();
                params.bottomMargin += navBarHeight;
            }
        }
    }

    public void setInsets(Rect insets) {

    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Any of the four views in a column (label, its container, checkbox, preview image)
        // selects that column. For example, tapping iv_image2 sets mCheckedWhich to 1 and gives
        // the second image the theme-coloured stroke.
        if (id == R.id.text1 || id == R.id.text1_container || id == R.id.checkbox1 || id == R.id.iv_image1) {
                mCheckedWhich = 0;
                updateUI();
        } else if (id == R.id.text2 || id == R.id.text2_container || id == R.id.checkbox2 || id == R.id.iv_image2) {
                mCheckedWhich = 1;
                updateUI();
        } else if (id == R.id.wallpaper_recommend_skip) {
                brother.setVisibility(VISIBLE);
                makeViewInvisible(mAssistantItem1, false);
        }
    }
}
