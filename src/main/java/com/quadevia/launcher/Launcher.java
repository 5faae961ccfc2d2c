package com.quadevia.launcher;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.quadevia.launcher.dragndrop.DragLayer;
import com.quadevia.launcher.fingerslideanim.FingerSlideAnimView;
import com.quadevia.launcher.fingerslideanim.MagicFingerApplyTask;
import com.quadevia.launcher.fingerslideanim.MagicFingerItemHelper;
import com.quadevia.launcher.fingerslideanim.MagicFingerView;
import com.quadevia.launcher.setting.data.SettingData;
import com.quadevia.launcher.testing.WeightWatcher;
import com.example.application.usetime.receiver.StartReceiver;

import newer.galaxy.note.launcher.R;

/** The home screen: a DragLayer root holding the workspace and the views that draw over it. */
public class Launcher extends AppCompatActivity {
    public DragLayer mDragLayer;
    public Workspace mWorkspace;

    public static Launcher getLauncher(Context context) {
        if (context instanceof Launcher) return (Launcher) context;
        return (Launcher) ((ContextWrapper) context).getBaseContext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher);
        mDragLayer = findViewById(R.id.drag_layer);
        mWorkspace = findViewById(R.id.workspace);
        setupMagicFinger();
        setupExtrasAndReceivers();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mStartReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        restartIfSettingsChanged();
        mFingerAnimView.upDateRandomAnimEnable();
        updateWeightWatcher();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mFingerAnimView.handleTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public DragLayer getDragLayer() {
        return mDragLayer;
    }

    public Workspace getWorkspace() {
        return mWorkspace;
    }

    // Magic finger: the trail overlay follows touches and pages; the home-screen icon opens the trail picker.
    private FingerSlideAnimView mFingerAnimView;
    private MagicFingerView mMagicFingerView;

    private void setupMagicFinger() {
        mFingerAnimView = findViewById(R.id.finger_slide_anim_view);
        mMagicFingerView = findViewById(R.id.magic_finger_view);
        mWorkspace.addScrollListener(mFingerAnimView);
        mWorkspace.getMagicFingerView().setOnClickListener(v -> mMagicFingerView.setVisibility(View.VISIBLE));
        String name = SettingData.getPrefMagicFingerPositionName(this);
        mFingerAnimView.post(new MagicFingerApplyTask(mFingerAnimView, name, MagicFingerItemHelper.getMagicFingerItemByName(name)));
    }

    public FingerSlideAnimView getFingerAnimView() {
        return mFingerAnimView;
    }

    // Test callbacks, the memory overlay and the unlock counter (debug tools and receivers).
    private LauncherCallbacks mLauncherCallbacks;
    private WeightWatcher mWeightWatcher;
    private final StartReceiver mStartReceiver = new StartReceiver();

    public void setLauncherCallbacks(LauncherCallbacks callbacks) {
        mLauncherCallbacks = callbacks;
    }

    private void setupExtrasAndReceivers() {
        if (mLauncherCallbacks != null) mLauncherCallbacks.populateCustomContentContainer();
        registerReceiver(mStartReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
    }

    /** Shows the memory overlay once ToggleWeightWatcher has set "debug.show_mem" on. */
    private void updateWeightWatcher() {
        boolean show = getSharedPreferences("launcher.pref.launcher.prefs", 0).getBoolean("debug.show_mem", false);
        if (show && mWeightWatcher == null) {
            mWeightWatcher = new WeightWatcher(this, null);
            mDragLayer.addView(mWeightWatcher, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        }
        if (mWeightWatcher != null) mWeightWatcher.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    // Settings (G7): a setting changed in SettingsActivity restarts the home screen on return.
    public static boolean mNeedRestart = false;

    private void restartIfSettingsChanged() {
        if (mNeedRestart) {
            mNeedRestart = false;
            recreate();
        }
    }
}
