/*
 * Starts one activity of the app inside Robolectric and records what it shows. The method turns
 * -Dstart into an intent and resolves it to an activity class. It waits for TaskRunner, then
 * brings up the local wallpaper store server and the MemoryTracker binding, and only then builds
 * the activity and runs the main looper. Finally it lays the window out at a fixed 1080 by 1920,
 * writes it as a PNG and prints the view tree through the recursive print helper.
 */
package com.quadevia.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.quadevia.launcher.testing.MemoryTracker;

import unnamed.TaskRunner;

/**
 * The README's start command (Maven profile "start"; not part of the test run): starts the program as Android would,
 * LauncherApplication first, then the activity that -Dstart names by class or intent action (the Launcher by default),
 * writes a PNG of its window to -Dpng (target/start.png) and prints its view tree. The 3D wallpaper store's stand-in
 * server (stubs/wallpaper3d) runs on this machine meanwhile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    @Test
    public void start() throws Exception {
        // An empty value means the home intent. A name that loads as a class becomes an explicit
        // component. Anything else is used as an intent action.
        String start = System.getProperty("start", "");
        Intent intent;
        if (start.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        } else if (classExists(start)) {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), start);
        } else {
            intent = new Intent(start);
        }
        // Limiting the query to the app's own package means only this app's activities can be
        // picked.
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        // An explicit component wins. Otherwise the first resolved activity is used, and the
        // Launcher class when nothing resolves, for example when -Dstart names an action no
        // manifest entry declares.
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : found.isEmpty() ? Launcher.class.getName() : found.get(0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // Blocking on an empty TaskRunner task, as StartupTest's awaitStartup does, lets work
        // queued at application start run before the activity is built.
        TaskRunner.submit(() -> { }, null).get();
        try { // the 3D wallpaper store's server, on this machine (the store's URL setting points here)
            com.evmeria.store.server.Wallpaper3dStoreServer.start(new File("stubs/wallpaper3d"),
                    com.evmeria.store.server.Wallpaper3dStoreServer.DEFAULT_PORT);
        } catch (java.io.IOException portInUse) {
            System.out.println("3D wallpaper store server not started: " + portInUse.getMessage());
        }
        // The service that the debug tools bind to: Android creates it from the manifest, Robolectric is handed its binder.
        MemoryTracker tracker = Robolectric.setupService(MemoryTracker.class);
        // With this binder registered, a bindService call for MemoryTracker's component connects
        // to this tracker instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MemoryTracker.class), tracker.onBind(null));
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // A few seconds of the program's time pass, and its background work (the store's load) gets to answer.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        // The real sleep gives background threads wall-clock time, which idleFor does not advance.
        // The final idle then runs whatever they posted to the main thread.
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // Measuring and laying out by hand with EXACTLY specs fixes the PNG at 1080x1920 whatever
        // the emulated display is.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The parent directory of the output path must already exist, or FileOutputStream throws.
        File png = new File(System.getProperty("png", "target/start.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + name + "; window written to " + png);
        print(decor, "");
    }

    private static boolean classExists(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Prints one line per view, depth first, indenting two spaces per level. Each line gives the
     * class, the id, any TextView text, the left,top-right,bottom bounds, and "(hidden)" for
     * INVISIBLE or GONE.
     */
    private static void print(View view, String indent) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                // Ids made at runtime have no resource entry and make this throw, so the raw
                // number is printed instead.
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getName() + id + text + " [" + view.getLeft() + "," + view.getTop()
                + "-" + view.getRight() + "," + view.getBottom() + "]" + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
