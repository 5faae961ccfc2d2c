package com.quadevia.launcher;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quadevia.launcher.dragndrop.DragLayer;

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
    }

    @Override
    protected void onResume() {
        super.onResume();
        restartIfSettingsChanged();
    }

    public DragLayer getDragLayer() {
        return mDragLayer;
    }

    public Workspace getWorkspace() {
        return mWorkspace;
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
