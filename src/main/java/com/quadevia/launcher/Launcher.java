package com.quadevia.launcher;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quadevia.launcher.dragndrop.DragLayer;
import com.quadevia.launcher.fingerslideanim.FingerSlideAnimView;
import com.quadevia.launcher.fingerslideanim.MagicFingerApplyTask;
import com.quadevia.launcher.fingerslideanim.MagicFingerItemHelper;
import com.quadevia.launcher.fingerslideanim.MagicFingerView;
import com.quadevia.launcher.setting.data.SettingData;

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
    }

    @Override
    protected void onResume() {
        super.onResume();
        mFingerAnimView.upDateRandomAnimEnable();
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
}
