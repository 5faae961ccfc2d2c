/*
 * Robolectric tests that drive the 3D wallpaper store and preview against a MockWebServer. Before
 * each test the server starts with a dispatcher that answers from the served map. The map gets a
 * two-wallpaper config and a zip for Nebula, and the config URL preference points at the server.
 * Tests replace entries in served to change what later requests get. openStore and openPreview
 * launch the real activities and wait with await, which sleeps in real time and idles the main
 * looper so background tasks finish and their posted results run.
 */
package com.evmeria.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evmeria.LiveWallpaperService;
import com.evmeria.store.view.WallpaperMainView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import newer.galaxy.note.launcher.R;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtils;
import unnamed.WallpaperBean;
import unnamed.WallpaperHolder;

@RunWith(RobolectricTestRunner.class)
public class Wallpaper3dStoreTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own server and map.
     */
    private final MockWebServer server = new MockWebServer();
    private final Map<String, MockResponse> served = new HashMap<>();
    private Application app;

    @Before
    public void serveStore() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Looked up when each request arrives, keyed by path with its leading slash, so an
                // entry changed mid-test applies to the next request.
                MockResponse response = served.get(request.getPath());
                // Unlisted paths get 404, such as the preview images and, until a test adds it,
                // the Aurora zip.
                return response != null ? response : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        JSONArray list = new JSONArray()
                .put(wallpaper(7, "Nebula", 0))
                .put(wallpaper(8, "Aurora", 1));
        // toString(2) spreads the JSON over several lines; the load task reparses it into one line
        // before caching.
        served.put("/config.json", new MockResponse().setBody(new JSONObject().put("wallpaper_3d", list).toString(2)));
        served.put("/files/Nebula.zip", new MockResponse().setBody(new Buffer().write(zip("0_back.png", "1_front.png"))));
        // commit writes synchronously, so the URL is in place before any store starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("wallpaper_3d_config_url", server.url("/config.json").toString()).commit();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private JSONObject wallpaper(int id, String name, int primeTag) throws Exception {
        // Ids, names and prime_tag values set what the tests expect: id 7 "Nebula" with tag 0, id
        // 8 "Aurora" with tag 1; both URLs are built from the name.
        return new JSONObject().put("wallpaper_3d_id", id).put("wallpaper_name", name).put("prime_tag", primeTag)
                .put("wallpaper_url", server.url("/files/" + name + ".zip").toString())
                .put("wallpaper_preview", server.url("/files/" + name + ".png").toString());
    }

    private static String text(File file) {
        try {
            return new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8");
        } catch (java.io.IOException e) {
            // An unreadable or absent file yields an empty string, so await keeps polling instead
            // of failing.
            return "";
        }
    }

    private static byte[] zip(String... names) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String name : names) {
                zip.putNextEntry(new ZipEntry(name));
                // Each entry holds the text "layer " followed by its own name.
                zip.write(("layer " + name).getBytes("UTF-8"));
            }
        }
        return bytes.toByteArray();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // A ten-second wall-clock limit; each pass sleeps 10 ms, then runs the main looper's
        // pending work.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle delivers whatever was posted just as the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The store as start() opens it, after its first load (5 s after opening) has ended. */
    private wallpaper3dStoreMain openStore() throws Exception {
        wallpaper3dStoreMain.start(app, false, false);
        Intent intent = shadowOf(app).getNextStartedActivity();
        wallpaper3dStoreMain store = Robolectric.buildActivity(wallpaper3dStoreMain.class, intent).setup().get();
        // The loading dialog is already showing right after setup.
        assertTrue(store.loadingDialog.dialog.isShowing());
        // Advances the simulated clock by five seconds, running delayed posts without a real wait.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertNotNull(store.loadTask);
        await(() -> store.loadTask.getStatus() == AsyncTask.Status.FINISHED);
        return store;
    }

    private static Map<Integer, WallpaperHolder> thumbnails(wallpaper3dStoreMain store) {
        // Only laid-out children are mapped, keyed by the Integer tag on each image view, which
        // holds the wallpaper id.
        RecyclerView list = ((WallpaperMainView) store.pageViews.get(0)).getHomeRecyclerView();
        Map<Integer, WallpaperHolder> cells = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            WallpaperHolder holder = (WallpaperHolder) list.getChildViewHolder(list.getChildAt(i));
            cells.put((Integer) holder.imageView.getTag(), holder);
        }
        return cells;
    }

    /** The preview of a wallpaper as a tap in the store opens it, after its download has ended. */
    private ActivityController<Wallpaper3dPreview> openPreview(int id) throws Exception {
        wallpaper3dStoreMain store = openStore();
        thumbnails(store).get(id).imageView.performClick();
        // The started intent builds the preview, so the preview gets the same extras the store
        // sent.
        Intent intent = shadowOf(store).getNextStartedActivity();
        ActivityController<Wallpaper3dPreview> controller = Robolectric.buildActivity(Wallpaper3dPreview.class, intent).setup();
        // The preview's own download task must finish before tests inspect its layers.
        await(() -> controller.get().loadTask.getStatus() == AsyncTask.Status.FINISHED);
        return controller;
    }

    private void setOurLiveWallpaper() throws Exception {
        // setWallpaperComponent needs this permission; once the call succeeds, getWallpaperInfo
        // names this app's package.
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(app).setWallpaperComponent(new ComponentName(app, LiveWallpaperService.class));
    }

    @Test
    public void storeListsTheServedWallpapersWithThePrimeMarkAndATapOpensThePreview() throws Exception {
        wallpaper3dStoreMain store = openStore();
        // The dialog may be null or hidden, but it must not still show after the load.
        assertFalse(store.loadingDialog != null && store.loadingDialog.dialog.isShowing());
        Map<Integer, WallpaperHolder> cells = thumbnails(store);
        assertEquals(2, cells.size());
        // prime_tag 0 hides the mark on Nebula's cell, and tag 1 shows it on Aurora's.
        assertEquals(View.GONE, cells.get(7).primeFlag.getVisibility());
        assertEquals(View.VISIBLE, cells.get(8).primeFlag.getVisibility());

        cells.get(8).imageView.performClick();
        Intent intent = shadowOf(store).getNextStartedActivity();
        assertEquals(Wallpaper3dPreview.class.getName(), intent.getComponent().getClassName());
        // The tapped wallpaper travels as a Serializable extra under "WallpaperBean".
        WallpaperBean bean = (WallpaperBean) intent.getSerializableExtra("WallpaperBean");
        assertEquals("Aurora", bean.name);
        assertTrue(bean.isPrime);
        assertEquals(server.url("/files/Aurora.zip").toString(), bean.url);
    }

    @Test
    public void aLoadThatNeverAnswersTimesOutAndOneThatSucceedsDoesNot() throws Exception {
        openStore();
        // Fifteen more simulated seconds after a successful load must bring no failure toast,
        // because the store's handler cleared its pending posts when the config arrived.
        ShadowLooper.idleMainLooper(15, java.util.concurrent.TimeUnit.SECONDS);
        assertNotEquals(app.getString(R.string.network_fail), ShadowToast.getTextOfLatestToast());

        // NO_RESPONSE keeps the socket open without answering, so only the store's timeout can end
        // the wait.
        served.put("/config.json", new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        // The first half's load wrote this cache file; deleting it leaves the new store nothing
        // but the stalled fetch.
        new File(app.getExternalCacheDir(), "Wallpaper_3d_Cfg.txt").delete();
        wallpaper3dStoreMain.start(app, false, false);
        wallpaper3dStoreMain store = Robolectric.buildActivity(wallpaper3dStoreMain.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper(15, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(app.getString(R.string.network_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(store.loadingDialog != null && store.loadingDialog.dialog.isShowing());
        // The stalled task ends up cancelled; the task itself sends nothing on failure.
        assertTrue(store.loadTask.isCancelled());
    }

    @Test
    public void applyOnAPrimeWallpaperByANonPrimeUserOpensThePrimeScreen() throws Exception {
        // A one-layer Aurora zip lets the prime wallpaper's download finish.
        served.put("/files/Aurora.zip", new MockResponse().setBody(new Buffer().write(zip("0.png"))));
        Wallpaper3dPreview preview = openPreview(8).get();
        preview.findViewById(R.id.set_button).performClick();
        Intent intent = shadowOf(preview).getNextStartedActivity();
        assertEquals("PrimeActivity", intent.getAction());
        // -1 is the default for a missing key, so nothing was applied.
        assertEquals(-1, preview.prefs.getInt("WALLPAPER_SET_TYPE", -1));
    }

    @Test
    public void applyOnAFreeWallpaperSetsTheDownloadedLayersAsTheLiveWallpaper() throws Exception {
        // With this app's live wallpaper already running, apply can set the layers in place
        // instead of opening the picker.
        setOurLiveWallpaper();
        Wallpaper3dPreview preview = openPreview(7).get();
        ArrayList layers = new ArrayList();
        // "picPreURL" holds the layer paths the preview handler saved from the download.
        AppUtils.loadList(layers, preview.prefs, "picPreURL");
        assertEquals(2, layers.size());
        // The second path ends with the Nebula zip's second entry, and the first names a file on
        // disk.
        assertTrue(((String) layers.get(1)).endsWith("1_front.png"));
        assertTrue(new File((String) layers.get(0)).isFile());
        assertEquals(View.VISIBLE, preview.glView.getVisibility());
        // Half a second lets the runnable that the preview handler posted after the download run.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, preview.backgroundImage.getVisibility());

        preview.findViewById(R.id.set_button).performClick();
        assertEquals("Set wallpaper successfully", ShadowToast.getTextOfLatestToast());
        // Applied layers go under "picURL", apart from the preview list, and the applied id lands
        // in WALLPAPER_SET_TYPE.
        AppUtils.loadList(layers = new ArrayList(), preview.prefs, "picURL");
        assertEquals(2, layers.size());
        assertEquals(7, preview.prefs.getInt("WALLPAPER_SET_TYPE", -1));
        assertEquals("Applied", preview.applyButton.getText().toString());
        // Applying also sends a "setWallpaper" broadcast.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "setWallpaper".equals(i.getAction())));
    }

    @Test
    public void whenSettingFailsApplyOpensTheLiveWallpaperPickerAndTheChoiceIsConfirmedOnReturn() throws Exception {
        // No live wallpaper of this app is set here, so apply cannot finish in place.
        ActivityController<Wallpaper3dPreview> controller = openPreview(7);
        Wallpaper3dPreview preview = controller.get();
        preview.findViewById(R.id.set_button).performClick();
        Intent intent = shadowOf(preview).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", intent.getAction());
        // The picker intent names this app's LiveWallpaperService as the component to offer.
        ComponentName component = intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT");
        assertEquals(LiveWallpaperService.class.getName(), component.getClassName());
        // pendingSet marks that the choice is confirmed only on return; until then no type is
        // saved.
        assertTrue(preview.pendingSet);
        assertEquals(-1, preview.prefs.getInt("WALLPAPER_SET_TYPE", -1));

        setOurLiveWallpaper();
        // Pausing and resuming runs onResume; with the wallpaper now set, the preview clears
        // pendingSet and saves id 7.
        controller.pause().resume();
        assertFalse(preview.pendingSet);
        assertEquals(7, preview.prefs.getInt("WALLPAPER_SET_TYPE", -1));
        assertEquals("Applied", preview.applyButton.getText().toString());
    }

    @Test
    public void theDownloadButtonSavesTheServedConfig() throws Exception {
        wallpaper3dStoreMain store = openStore();
        // A one-wallpaper config, "Comet" with id 9, replaces the served one after the store has
        // loaded.
        JSONObject config = new JSONObject().put("wallpaper_3d", new JSONArray().put(wallpaper(9, "Comet", 0)));
        served.put("/config.json", new MockResponse().setBody(config.toString()));
        File saved = new File(store.getExternalFilesDir(null), unnamed.Constants.FILE_NAME);
        // The tap starts a load that writes both files. The saved file is written before the
        // cache, so once the cache holds "Comet" the saved file is complete.
        store.findViewById(R.id.imageView).performClick();
        File cache = new File(store.getExternalCacheDir(), "Wallpaper_3d_Cfg.txt");
        await(() -> text(cache).contains("Comet"));
        // The saved text must equal the served compact config exactly.
        assertEquals(config.toString(), text(saved));
    }
}
