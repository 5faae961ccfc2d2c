/*
 * Robolectric tests that feed real Application broadcasts to the battery and weather widget
 * holders, the time-tick registry and the wallpaper engine's power-save handling, asserting only
 * after idling the main looper, where Robolectric delivers them. The blur test swaps RenderScript
 * for shadows defined here: PixelAllocation keeps each allocation's pixels as a Bitmap, BoxBlur
 * reads the input allocation's pixels and writes its result into the output's, and NoScriptRuntime
 * makes destroy a no-op, so RenderScriptBlurrer can run on the JVM.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.PowerManager;
import android.renderscript.Allocation;
import android.renderscript.BaseObj;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.renderscript.Type;
import android.service.wallpaper.WallpaperService;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.weather.widget.WeatherData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

@RunWith(RobolectricTestRunner.class)
public class WidgetReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Dispatchers.Unconfined starts coroutines on the calling thread without dispatching, so work
     * the holders launch in this scope begins inside the call that launches it instead of waiting
     * for a looper.
     */
    private final SlotImageLoader.Owner slot = new SlotImageLoader.Owner(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));

    @Test
    public void batteryBroadcastReachesTheWidgetHolder() {
        TextView text = new TextView(app);
        ImageView image = new ImageView(app);
        // A ClipDrawable shows level/10000 of its width, so the holder is expected to scale the
        // battery percent by 100: 57 gives level 5700.
        image.setImageDrawable(new ClipDrawable(new ColorDrawable(Color.GREEN), Gravity.START, ClipDrawable.HORIZONTAL));
        new BatteryWidgetHolder(slot, text, image).attach(app);
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 57));
        ShadowLooper.idleMainLooper();
        assertEquals("57%", text.getText().toString());
        assertEquals(5700, image.getDrawable().getLevel());

        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)); // no level: shown full
        ShadowLooper.idleMainLooper();
        assertEquals("100%", text.getText().toString());
    }

    @Test
    public void weatherBroadcastShowsTheReportAndUnreadableDataClearsIt() {
        TextView city = new TextView(app), temperature = new TextView(app);
        WeatherWidgetHolder holder = new WeatherWidgetHolder(slot, city, temperature);
        holder.attach(app);
        WeatherData data = new WeatherData();
        data.city = "Lyon";
        data.country = "FR";
        data.temperature = "21°";
        app.sendBroadcast(new Intent("action_update_weather_data").setPackage(app.getPackageName()).putExtra("weather_data", data));
        ShadowLooper.idleMainLooper();
        assertEquals("Lyon, FR", city.getText().toString());
        assertEquals("21°", temperature.getText().toString());

        app.sendBroadcast(new Intent("other_action").putExtra("weather_data", data));
        // A String in place of a WeatherData leaves no readable report in the extra; the holder is
        // expected to blank the city for it.
        app.sendBroadcast(new Intent("action_update_weather_data").setPackage(app.getPackageName()).putExtra("weather_data", "not a report"));
        ShadowLooper.idleMainLooper();
        assertEquals("", city.getText().toString());
        holder.detach(app);
    }

    @Test
    public void timeBroadcastsReachTheRegisteredListeners() {
        ArrayList<String> heard = new ArrayList<>();
        TimeTickListener listener = new TimeTickListener() {
            @Override
            public void onTimeTick() {
                heard.add("tick");
            }

            @Override
            public void onDateChanged() {
                heard.add("date");
            }
        };
        TimeTickRegistry.register(app, listener);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        // Idling before unregistering lets both queued broadcasts reach the listener while it is
        // registered; the expected list also fixes their order, tick then date.
        ShadowLooper.idleMainLooper();
        TimeTickRegistry.unregister(app, listener);
        // Sent after unregister: the expected list has no third entry, so this tick must not reach
        // the listener.
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        ShadowLooper.idleMainLooper();
        assertEquals(java.util.Arrays.asList("tick", "date"), heard);
    }

    /**
     * Gives Robolectric a WallpaperService to build, since an Engine is an inner class created
     * through its service and EffectEngine takes that service in its constructor.
     */
    public static class TiltWallpaper extends WallpaperService {
        @Override
        public Engine onCreateEngine() {
            return new EffectEngine(this);
        }
    }

    @Test
    public void powerSaveModeStopsTheTiltAndTheEndOfItResumesIt() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Gives the shadow SensorManager a gravity sensor, so a lookup of TYPE_GRAVITY finds one
        // for the engine's listener to register.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GRAVITY));
        EffectEngine engine = (EffectEngine) Robolectric.setupService(TiltWallpaper.class).onCreateEngine();
        engine.onCreate(null);
        // Engine.isVisible() returns this field; it is set by reflection because no window is
        // attached that would report visibility.
        ReflectionHelpers.setField(engine, "mReportedVisible", true); // the wallpaper is on screen
        engine.onVisibilityChanged(true);
        assertTrue(engine.sensorListener.registered);
        // A non-zero offset, so the check below can see power-save mode reset it: currentX goes
        // from 0.4 to 0.
        engine.renderer.setCurrentOffset(0.4f, -0.2f);

        PowerManager power = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        shadowOf(power).setIsPowerSaveMode(true);
        // This broadcast carries no state, so the receiver has to ask PowerManager; that is why
        // the shadow's power-save flag is set first.
        app.sendBroadcast(new Intent(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
        ShadowLooper.idleMainLooper();
        assertTrue(engine.powerSaveMode);
        assertFalse(engine.sensorListener.registered);
        assertEquals(0f, engine.renderer.currentX, 0f);

        shadowOf(power).setIsPowerSaveMode(false);
        app.sendBroadcast(new Intent(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
        ShadowLooper.idleMainLooper();
        assertTrue(engine.sensorListener.registered);
    }

    /** The JVM has no RenderScript runtime: these shadows keep allocations' pixels and box-blur them. */
    @Implements(Allocation.class)
    public static class PixelAllocation extends NoScriptRuntime {
        /**
         * Mutable ARGB_8888 pixels: a copy of the source for createFromBitmap allocations;
         * createTyped ones start with none until BoxBlur.forEach fills them.
         */
        Bitmap pixels;

        @Implementation
        protected static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap) {
            Allocation allocation = Shadow.newInstanceOf(Allocation.class);
            ((PixelAllocation) Shadow.extract(allocation)).pixels = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            return allocation;
        }

        @Implementation
        protected static Allocation createTyped(RenderScript rs, Type type) {
            return Shadow.newInstanceOf(Allocation.class);
        }

        @Implementation
        protected Type getType() {
            // null is enough because createTyped in this shadow ignores its Type argument.
            return null;
        }

        @Implementation
        protected void copyTo(Bitmap bitmap) {
            // Writes w×h pixels at the origin of the target, which therefore must be mutable and
            // at least as large as the stored pixels.
            int w = pixels.getWidth(), h = pixels.getHeight();
            int[] argb = new int[w * h];
            pixels.getPixels(argb, 0, w, 0, 0, w, h);
            bitmap.setPixels(argb, 0, w, 0, 0, w, h);
        }

        @Implementation
        protected void destroy() {
        }
    }

    @Implements(ScriptIntrinsicBlur.class)
    public static class BoxBlur extends NoScriptRuntime {
        int radius;
        Bitmap input;

        @Implementation
        protected static ScriptIntrinsicBlur create(RenderScript rs, Element e) {
            return Shadow.newInstanceOf(ScriptIntrinsicBlur.class);
        }

        @Implementation
        protected void setRadius(float radius) {
            this.radius = (int) radius;
        }

        @Implementation
        protected void setInput(Allocation in) {
            // Reads the input's stored pixels directly, not a copy; the input must come from
            // createFromBitmap, since a createTyped allocation has none until a blur fills it.
            input = ((PixelAllocation) Shadow.extract(in)).pixels;
        }

        @Implementation
        protected void forEach(Allocation out) {
            // Horizontal-only box blur of the red channel, written back as opaque grey: each
            // output pixel averages the reds within radius on its own row.
            int w = input.getWidth(), h = input.getHeight();
            Bitmap blurred = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int red = 0, n = 0;
                    // The window is clipped at the edges and n counts the pixels actually summed:
                    // at x = 0 with radius 8 it spans 0..8, so n is 9.
                    for (int i = Math.max(0, x - radius); i <= Math.min(w - 1, x + radius); i++, n++) red += Color.red(input.getPixel(i, y));
                    blurred.setPixel(x, y, Color.rgb(red / n, red / n, red / n));
                }
            }
            ((PixelAllocation) Shadow.extract(out)).pixels = blurred;
        }
    }

    /**
     * Shadow of BaseObj, the base of Allocation and ScriptIntrinsicBlur; the other shadows extend
     * it to mirror that hierarchy.
     */
    @Implements(BaseObj.class)
    public static class NoScriptRuntime {
        @Implementation
        protected void destroy() {
        }
    }

    /**
     * NATIVE graphics mode gives Bitmaps real pixel storage for getPixel and setPixel; the Config
     * installs the three shadows above in place of RenderScript.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = {PixelAllocation.class, BoxBlur.class, NoScriptRuntime.class})
    public void blurSpreadsASharpLine() {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        for (int y = 0; y < 64; y++) {
            bitmap.setPixel(31, y, Color.WHITE);
            bitmap.setPixel(32, y, Color.WHITE);
        }
        Bitmap blurred = new RenderScriptBlurrer(app, 0).blur(bitmap, 8f);
        assertEquals(64, blurred.getWidth());
        // If radius 8 reaches BoxBlur unchanged, column 31 averages columns 23..39: 17 pixels, 2
        // of them white, so 510/17 = 30; column 26 averages 18..34, which takes in both white
        // columns, so it is 30 as well.
        int line = Color.red(blurred.getPixel(31, 32)), near = Color.red(blurred.getPixel(26, 32));
        assertTrue("line " + line + " near " + near, line < 255 && near > 0);
        // Column 2 averages columns 0..10, all black, so it stays 0; Color.rgb sets alpha 255, so
        // the pixel equals Color.BLACK exactly.
        assertEquals(Color.BLACK, blurred.getPixel(2, 32));
    }
}
