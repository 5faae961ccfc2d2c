package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.da.config.activity.AppRecommendActivity
import com.facebook.ads.InterstitialAd
import com.google.android.material.circularreveal.CircularRevealFrameLayout
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import java.util.LinkedList
import java.util.Random
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Loads the ad configuration, keeps the parsed ads by place and by id and shows them.
 * The other constructors hold unrelated state, told apart by [type].
 */
open class AdManager : UriCallback {

    @JvmField
    val type: Int

    @JvmField
    var adsByPlace: Any? = null

    @JvmField
    var adsById: Any? = null

    @JvmField
    var adList: Any? = null

    @JvmField
    var priority: Any? = null

    @JvmField
    var pending: Any? = null

    fun addListener(factory: SourceFactory, typeRef: TypeRef) {
        (this.adList as ArrayList<Any?>).add(FactoryProvider(2, factory, typeRef))
    }

    override fun onUri(uri: Uri?) {
        uri ?: return
        (this.adsById as SlotImageLoader).owner.slotScope.launch(
            block = ImageLoadBlock(
                this.adsById as SlotImageLoader,
                uri,
                this.adList as ImageView,
                this.priority as String?,
                this.pending as Bitmap?,
                this.adsByPlace as String?,
                null,
                2
            )
        )
    }

    fun addEntry(mapper: ValueMapper, typeRef: TypeRef) {
        (this.adsByPlace as ArrayList<Any?>).add(TypedPair(mapper, typeRef))
    }

    constructor() {
        type = 1
        this.adsByPlace = HashMap<Any?, Any?>()
        this.adsById = HashMap<Any?, Any?>()
        this.adList = ArrayList<Any?>()
        this.priority = "0"
        this.pending = LinkedList<Any?>()
    }

    constructor(type: Int) {
        this.type = type
    }

    constructor(context2: Context) {
        type = 1
        val placeMap = HashMap<Any?, Any?>()
        this.adsByPlace = placeMap
        this.adsById = HashMap<Any?, Any?>()
        this.adList = ArrayList<Any?>()
        this.priority = "0"
        this.pending = LinkedList<Any?>()
        if (AdManager.application == null) {
            val sysContext = context2.applicationContext
            if (sysContext is Application) {
                AdManager.application = sysContext
            }
        }
        val context = context2.applicationContext
        val lastRequestTime = context2.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).getLong("last_req_times", -1L)
        val cacheDir = context2.externalCacheDir
        if (cacheDir != null) {
            val jsonPath = File(cacheDir, "da_cache")
            // Refresh the cached config when it is missing or older than 12 hours.
            if (!File(jsonPath, "da_mix.json").exists() || System.currentTimeMillis() - lastRequestTime > 43200000L) {
                TaskRunner.submit(ContextTask(context, 4), null)
            }
        }

        AdManager.handler = Handler(Looper.getMainLooper())
        AdManager.handler?.postDelayed(DelayedTask(0), 5000L)

        if (placeMap.size == 0) {
            try {
                parseAdConfig(context2)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        AdConfigStore.setup(context2)
        val cache = context2.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE)
        val savedDay = cache.getInt("upload_current_day", 0)
        val calendar = Calendar.getInstance()
        val day = calendar[6]
        if (savedDay == 0) {
            SharedPrefs.get(context2).putInt(day, "damixgg_pref", "upload_current_day")
        } else if (day != savedDay) {
            // A new day: report yesterday's counters and reset them.
            Utils.report("" + cache.getInt("daily_req_ad_filled", 0))
            Utils.report("" + cache.getInt("daily_req_ad_no_filled", 0))
            Utils.report("" + cache.getInt("daily_show_ad", 0))
            Utils.report("" + cache.getInt("daily_click_ad", 0))
            val prefs = SharedPrefs.get(context2)
            SharedPrefs.putIntTo(prefs.editor("damixgg_pref"), day, "upload_current_day")
            prefs.remove("damixgg_pref", "daily_click_ad")
            prefs.remove("damixgg_pref", "daily_show_ad")
            prefs.remove("damixgg_pref", "daily_req_ad_no_filled")
            prefs.remove("damixgg_pref", "daily_req_ad_filled")
            prefs.commit("damixgg_pref")
        }

        val requestPrefs = context2.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE)
        AdManager.adRequestMax =
            if (requestPrefs.contains("ad_req_max")) requestPrefs.getInt("ad_req_max", 200) else 200
        val showPrefs = context2.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE)
        AdManager.adShowMax =
            if (showPrefs.contains("ad_show_max")) showPrefs.getInt("ad_show_max", 80) else 80
        val clickPrefs = context2.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE)
        AdManager.adClickMax =
            if (clickPrefs.contains("ad_click_max")) clickPrefs.getInt("ad_click_max", 20) else 20
        AdManager.loadConfig(context2)
        AdManager.ready = true
    }

    constructor(callback: Drawable.Callback?) {
        type = 4
        this.adsByPlace = ValuePair(1)
        this.adsById = HashMap<Any?, Any?>()
        this.adList = HashMap<Any?, Any?>()
        this.priority = ".ttf"
        if (callback !is View) {
            LottieLog.warning("LottieDrawable must be inside of a view for images to work.")
            this.pending = null
        } else {
            this.pending = callback.context.assets
        }
    }

    constructor(loader: SlotImageLoader, imageView: ImageView, name: String?, bitmap: Bitmap?, key: String?) {
        type = 5
        this.adsById = loader
        this.adList = imageView
        this.priority = name
        this.pending = bitmap
        this.adsByPlace = key
    }

    constructor(layout: CircularRevealFrameLayout) {
        type = 2
        this.priority = layout
        this.adsByPlace = layout
        layout.setWillNotDraw(false)
        Path()
        Paint(7)
        val paint = Paint(1)
        this.adsById = paint
        paint.color = 0
    }

    constructor(registry: ComponentSet) {
        type = 3
        this.priority = ListUtils.copyOf(registry.handlers as List<*>)
        this.adsByPlace = ListUtils.copyOf(registry.mappings as List<*>)
        this.adsById = ListUtils.copyOf(registry.keyMappings as List<*>)
        val configuration = (registry.lazySourceFactories as LazyValue).value as List<*>
        val entryProviders = ArrayList<Any?>()
        for (entry in configuration) {
            entryProviders.add(EntryProvider(2, entry as TypedPair))
        }
        this.adList = entryProviders

        val decoderEntries = (registry.lazyDecoderFactories as LazyValue).value as List<*>
        val decoderProviders = ArrayList<Any?>()
        for (entry in decoderEntries) {
            decoderProviders.add(DecoderProvider(entry as DecoderEntry, 0))
        }
        this.pending = decoderProviders
    }

    open fun createAd(): AdItem? {
        if (TextUtils.equals(this.priority as String?, "zmob")) {
            val item = RecommendAdItem()
            item.maxCount = 0
            item.apps = ArrayList()
            val pid = this.adsByPlace as String?
            item.pid = pid
            try {
                item.maxCount = Integer.parseInt(pid)
            } catch (e: Exception) {
                return null
            }
            item.source = this.priority as String?
            item.place = this.adList as String?
            item.adType = this.pending as String?
            return item
        }
        if (!TextUtils.isEmpty(this.priority as String?) && !TextUtils.isEmpty(this.adsByPlace as String?) &&
            !TextUtils.isEmpty(this.adList as String?) && !TextUtils.isEmpty(this.pending as String?) &&
            !TextUtils.equals(this.adsByPlace as String?, "0")
        ) {
            if (TextUtils.equals(this.priority as String?, "admob")) {
                val item = AdmobAdItem()
                item.pid = this.adsByPlace as String?
                if (!TextUtils.isEmpty(this.adsById as String?) && !TextUtils.equals(this.adsById as String?, "0")) {
                    item.backupPid = this.adsById as String?
                }
                item.source = this.priority as String?
                item.place = this.adList as String?
                item.adType = this.pending as String?
                if (TextUtils.equals(item.adType, "app_open")) {
                    AdManager.application!!.registerActivityLifecycleCallbacks(item)
                    AdManager.handler!!.post(AdItemTask(1, item))
                }
                return item
            }
            if (TextUtils.equals(this.priority as String?, "fb")) {
                val item: AdItem = FacebookAdItem()
                item.pid = this.adsByPlace as String?
                if (!TextUtils.isEmpty(this.adsById as String?) && !TextUtils.equals(this.adsById as String?, "0")) {
                    item.backupPid = this.adsById as String?
                }
                item.source = this.priority as String?
                item.place = this.adList as String?
                item.adType = this.pending as String?
                return item
            }
        }
        return null
    }

    open fun computeBounds(): IntArray {
        (this.priority as IntArray)[0] = Math.round((this.adsById as FloatArray)[0] * (this.adList as FloatArray)[0])
        (this.priority as IntArray)[1] = Math.round((this.adsById as FloatArray)[1] * (this.adList as FloatArray)[1])
        (this.priority as IntArray)[2] = Math.round((this.adsById as FloatArray)[2] * (this.adList as FloatArray)[0])
        (this.priority as IntArray)[3] = Math.round((this.adsById as FloatArray)[3] * (this.adList as FloatArray)[1])
        return this.priority as IntArray
    }

    @Throws(JSONException::class)
    open fun parseAdConfig(context: Context) {
        if (Build.VERSION.SDK_INT < 24) {
            return
        }

        if (!(this.adsByPlace as HashMap<*, *>).isEmpty() && !(this.adList as ArrayList<*>).isEmpty()) {
            return
        }

        TaskRunner.execute(ConfigRefreshTask(context, 1))

        val configJson: String? = synchronized(AdConfigStore.lock) {
            AdConfigStore.configJson
        }

        if (TextUtils.isEmpty(configJson)) {
            return
        }

        var appId = AdManager.appId

        try {
            val json = JSONObject(configJson)

            var configAppId = json.optString("ad_g_appid")

            if (!TextUtils.isEmpty(configAppId)) {
                appId = configAppId.replace("_", "~")
                configAppId = appId
            }
            LogTree.root.tag("AdBean")
            AdLog.info(configAppId)
        } catch (e: Exception) {
            Log.e("AdBean", "Failed to parse ad config for app ID: ${e.message}")
        }
        LogTree.root.tag("AdBean")
        AdLog.info(appId)

        // An empty app id always fails here, which reports the error and stops.
        if (TextUtils.isEmpty(appId)) {
            try {
                appId.substring(-1)
            } catch (e: Exception) {
                LogTree.root.tag("AdBean")
                Throwable()
                AdLog.error()
                ToastUtil.show("需要配置appId")
                return
            }
        }

        if (!AdManager.sdkInitialized && AdmobAdItem.available && !TextUtils.isEmpty(appId)) {
            try {
                val bundle = Bundle()

                val rating = ContentRating.MAX_AD_CONTENT_RATING_UNSPECIFIED

                val testDevices = Utils.newArrayList(arrayOf("B3EEABB8EE11C2BE770B684D95219ECB"))

                val childTreatment = ChildTreatment.DEFAULT

                val settings = RequestSettings(rating, testDevices, childTreatment)

                AdsInitializer.start(context.applicationContext, InitSettings(appId, settings, bundle), InitCallback())
            } catch (e: Exception) {
                Log.e("AdBean", "MobileAds initialization failed: ${e.message}")
            }
        }

        if (TextUtils.isEmpty(configJson)) {
            return
        } else {
            val configObject = JSONObject(configJson)

            this.priority = configObject.optString("ad_priority_source")

            var adsJson = configObject.optString("vo")

            if (TextUtils.isEmpty(adsJson)) {
                adsJson = configObject.optString("ads_v3")
            }

            if (TextUtils.isEmpty(adsJson)) {
                adsJson = configObject.optString("ads_v2")
            }

            if (TextUtils.isEmpty(adsJson)) {
                adsJson = configObject.optString("ads")
            }

            if (!TextUtils.isEmpty(adsJson)) {
                val ads = ArrayList<AdItem?>()
                val placeMap = HashMap<String?, ArrayList<AdItem?>>()
                val idMap = HashMap<String?, AdItem?>()
                val arrayFromString = JSONArray(adsJson)
                for (index in 0 until arrayFromString.length()) {
                    val adJson = arrayFromString.optJSONObject(index)
                    if (adJson != null) {
                        val adPlace = adJson.optString("ad_place")
                        val adSource = adJson.optString("ad_source")
                        val adType = adJson.optString("ad_type")
                        var adPid = adJson.optString("ad_pid")
                        adJson.optInt("ad_req_tongyi", 1)
                        var adPid2 = adJson.optString("ad_pid_2")
                        if (TextUtils.equals(adSource, "admob")) {
                            adPid = adPid.replace("_", "/")
                            adPid2 = adPid2.replace("_", "/")
                        }
                        var processName: String? = null
                        var adItem: AdItem?
                        try {
                            val builder = AdManager(0)
                            builder.priority = adSource
                            builder.adsByPlace = adPid
                            builder.adsById = adPid2
                            builder.adList = adPlace
                            builder.pending = adType
                            adItem = builder.createAd()
                        } catch (_: Error) {
                            LogTree.root.tag("AdBean")
                            AdLog.warn()
                            adItem = null
                        }

                        if (adItem != null &&
                            !TextUtils.equals("banner", adItem.adType) &&
                            !TextUtils.equals("native_banner", adItem.adType) &&
                            (AdmobAdItem.available || !TextUtils.equals("admob", adItem.source))
                        ) {
                            val packageName = context.packageName
                            // These launchers skip facebook ads.
                            if (!TextUtils.equals(packageName, "launcher.super.p.launcher") &&
                                !TextUtils.equals(packageName, "com.s9launcher.galaxy.launcher") &&
                                !TextUtils.equals(packageName, "com.s10launcher.galaxy.launcher") &&
                                !TextUtils.equals(packageName, "com.model.x.launcher") &&
                                !TextUtils.equals(packageName, "com.model.s10.launcher") &&
                                !TextUtils.equals(packageName, "com.model.creative.launcher") ||
                                !TextUtils.equals("fb", adItem.source)
                            ) {
                                // App open ads are only kept in the main process.
                                if (TextUtils.equals("app_open", adItem.adType)) {
                                    try {
                                        val myPid = Process.myPid()
                                        val activityManager =
                                            context.getSystemService("activity") as ActivityManager?
                                        if (activityManager == null) {
                                            processName = context.packageName
                                        } else {
                                            val runningAppProcesses = activityManager.runningAppProcesses
                                            if (runningAppProcesses != null) {
                                                for (info in runningAppProcesses) {
                                                    if (info.pid == myPid) {
                                                        processName = info.processName
                                                        break
                                                    }
                                                }
                                            }
                                        }

                                        if (!TextUtils.equals(processName, context.packageName)) {
                                            continue
                                        }
                                    } catch (e: Exception) {
                                    }
                                }

                                ads.add(adItem)
                                val sameIdAd = idMap[adItem.pid]
                                if (sameIdAd != null) {
                                    adItem.sameIdAd = sameIdAd
                                } else {
                                    idMap[adItem.pid] = adItem
                                }

                                var placeAds = placeMap[adPlace]
                                if (placeAds == null) {
                                    placeAds = ArrayList()
                                    placeMap[adPlace] = placeAds
                                }

                                placeAds.add(adItem)
                            }
                        }
                    }
                }

                if (ads.size > 1 && !TextUtils.equals(this.priority as String?, "0")) {
                    if (!TextUtils.equals(this.priority as String?, "admob") && !TextUtils.equals(
                            this.priority as String?, "fb"
                        )
                    ) {
                        if (TextUtils.equals(this.priority as String?, "admob_fb") || TextUtils.equals(
                                this.priority as String?, "fb_admob"
                            )
                        ) {
                            // Interleave admob and facebook ads, the rest go last.
                            val admobFirst = TextUtils.equals(this.priority as String?, "admob_fb")
                            val admobAds = ArrayList<AdItem?>()
                            val fbAds = ArrayList<AdItem?>()
                            val otherAds = ArrayList<AdItem?>()

                            for (index in 0 until ads.size) {
                                val ad = ads[index]
                                if (ad != null) {
                                    if (TextUtils.equals("fb", ad.source)) {
                                        fbAds.add(ad)
                                    } else if (TextUtils.equals("admob", ad.source)) {
                                        admobAds.add(ad)
                                    } else {
                                        otherAds.add(ad)
                                    }
                                }
                            }

                            ads.clear()

                            for (index in 0 until Math.max(admobAds.size, fbAds.size)) {
                                if (admobFirst) {
                                    if (index < admobAds.size) {
                                        val ad = admobAds[index]
                                        if (ad != null) {
                                            ads.add(ad)
                                        }
                                    }

                                    if (index < fbAds.size) {
                                        val ad = fbAds[index]
                                        if (ad != null) {
                                            ads.add(ad)
                                        }
                                    }
                                } else {
                                    if (index < fbAds.size) {
                                        val ad = fbAds[index]
                                        if (ad != null) {
                                            ads.add(ad)
                                        }
                                    }

                                    if (index < admobAds.size) {
                                        val ad = admobAds[index]
                                        if (ad != null) {
                                            ads.add(ad)
                                        }
                                    }
                                }
                            }

                            for (ad in otherAds) {
                                if (ad != null) {
                                    ads.add(ad)
                                }
                            }
                        }
                    } else {
                        Collections.sort(ads, PriorityComparator(0, this))
                    }
                }

                (this.adsById as HashMap<String?, AdItem?>).clear()
                (this.adsById as HashMap<String?, AdItem?>).putAll(idMap)
                (this.adsByPlace as HashMap<String?, ArrayList<AdItem?>>).clear()
                (this.adsByPlace as HashMap<String?, ArrayList<AdItem?>>).putAll(placeMap)
                (this.adList as ArrayList<AdItem?>).clear()
                (this.adList as ArrayList<AdItem?>).addAll(ads)
            }
        }
    }

    open fun showAd(ad: AdItem?, activity: Activity, group: ViewGroup?) {
        var ad = ad
        ad = ad ?: this.selectAd(activity)

        if (ad != null) {
            when (ad.source) {
                "fb" -> {
                    if (TextUtils.equals("interstitial", ad.adType)) {
                        val fbAd = ad.getAd()
                        if (fbAd is InterstitialAd) {
                            fbAd.show()
                        } else {
                            return
                        }
                    } else {
                        return
                    }
                }

                "zmob" -> {
                    val recommendAd = ad as RecommendAdItem
                    if (group == null) {
                        return
                    }

                    val apps = recommendAd.apps

                    if (apps.size > 0 && recommendAd.maxCount > 0) {
                        val pick = Random().nextInt(Math.min(recommendAd.maxCount, apps.size))
                        val app: RecommendApp = if (pick < apps.size) apps[pick] as RecommendApp else apps[0] as RecommendApp
                        if (!TextUtils.isEmpty(app.name)) {
                            val intent = Intent(activity, AppRecommendActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.putExtra("extra_data", app)
                            activity.startActivity(intent)
                            AdConfigStore.recordShow(activity)
                            return
                        } else {
                            return
                        }
                    } else {
                        return
                    }
                }

                "admob" -> {
                    if ("interstitial" == ad.adType) {
                        val admobAd = ad.getAd() as ads_mobile_sdk.cf1?

                        if (admobAd != null) {
                            admobAd.show(activity)
                        } else {
                            return
                        }
                    } else {
                        return
                    }
                }

                else -> return
            }

            AdConfigStore.recordShow(activity)
        }
    }

    open fun preloadAds(context: Context) {
        val adList = this.adList as ArrayList<*>

        if ((this.adsByPlace as HashMap<*, *>).isEmpty()) {
            try {
                this.parseAdConfig(context)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        if (adList.isEmpty()) {
            return
        }

        var delay = 0

        for (entry in adList) {
            val item = entry as AdItem?
            if (item != null && !item.isLoaded()) {
                AdManager.handler!!.postDelayed(
                    PreloadTask(3, item, context),
                    (delay * 2000).toLong()
                )
                delay++
            }
        }
    }

    open fun selectAd(activity: Activity): AdItem? {
        val adList = this.adList as ArrayList<*>

        if (adList.size > 0 && AdConfigStore.canShow(activity)) {
            var recommendAd: AdItem? = null
            var delay = 1

            for (entry in adList) {
                val item = entry as AdItem? ?: continue
                if (TextUtils.equals(item.source, "zmob")) {
                    if (item.isLoaded()) {
                        recommendAd = item
                        continue
                    }
                    AdManager.handler?.postDelayed(
                        RecommendLoadTask(2, item, activity, false),
                        (delay * 2000).toLong()
                    )
                } else {
                    if ((TextUtils.equals(item.source, "admob") || TextUtils.equals(item.source, "fb")) &&
                        TextUtils.equals(item.adType, "interstitial") && item.isLoaded()
                    ) {
                        return item
                    }
                    AdManager.handler?.postDelayed(
                        AdLoadTask(2, item, activity),
                        delay * 2000L
                    )
                }
                delay++
            }

            if (recommendAd != null) {
                val sp = activity.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE)
                val factor = sp.getInt("ad_ourapp_showout_ramdon_factor", 20)
                if (factor > 0 && Random().nextInt(factor) == 0) {
                    return recommendAd
                }
            }
        }
        return null
    }

    override fun toString(): String {
        return when (this.type) {
            6 -> {
                val builder = StringBuilder("\r\n(x, y, w, h) = (")
                this.priority = this.computeBounds()
                builder.append((this.priority as IntArray)[0])
                builder.append(", ")
                builder.append((this.priority as IntArray)[1]).append(", ")
                    .append((this.priority as IntArray)[2])
                builder.append(", ").append((this.priority as IntArray)[3])
                builder.append(")\r\n(u0, v0, u1, v1) = (")
                builder.append((this.adsByPlace as FloatArray)[0]).append(", ")
                    .append((this.adsByPlace as FloatArray)[1])
                builder.append(", ").append((this.adsByPlace as FloatArray)[2]).append(", ")
                StringUtil.appendAndBuild(builder, (this.adsByPlace as FloatArray)[3], ")\r\n")
            }

            else -> super.toString()
        }
    }

    companion object {

        @JvmField
        var sdkInitialized: Boolean = false

        @JvmField
        var instance: AdManager? = null

        @JvmField
        var handler: Handler? = null

        @JvmField
        var adRequestMax: Int = 0

        @JvmField
        var adShowMax: Int = 0

        @JvmField
        var adClickMax: Int = 0

        @JvmField
        var application: Application? = null

        @JvmField
        var configLoaded: Boolean = false

        @JvmField
        var loadInProgress: Boolean = false

        @JvmField
        var enabled: Boolean = true

        @JvmField
        var fetched: Boolean = false

        @JvmField
        var adsAllowed: Boolean = true

        @JvmField
        var ready: Boolean = false

        @JvmField
        var initFlag: Boolean = false

        @JvmField
        var appId: String = ""

        @JvmField
        var loadCount: Int = 0

        /** Set at start-up: whether this package is on the assets/z list. */
        @JvmField
        var packageInConfig: Boolean = false

        /** Launches of the 3D wallpaper store. */
        @JvmField
        var launchCount: Int = 0

        @JvmStatic
        fun incrementCounter(application: Application?, key: String) {
            application ?: return
            val sharedPref = application.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE)
            SharedPrefs.get(application).putInt(sharedPref.getInt(key, 0) + 1, "damixgg_pref", key)
        }

        @JvmStatic
        fun loadConfig(context: Context): Boolean {
            if (!loadInProgress) {
                val task = ContextTask(context, 0)
                // Keep the work off the main thread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    TaskRunner.execute(task)
                } else {
                    task.run()
                }
            }
            return AdManager.configLoaded
        }

        @JvmStatic
        fun getCounter(context: Context?, key: String): Int {
            if (context == null) {
                return 0
            }

            val sharedPreferences = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE)
            return sharedPreferences.getInt(key, 0)
        }

        @JvmStatic
        fun getInstance(context: Context): AdManager {
            if (!initFlag) {
                Log.e("AdBean", "需要先调用initAdManager方法")
                Log.e("AdBean", "需要先调用initAdManager方法")
                Log.e("AdBean", "需要先调用initAdManager方法")
                Log.e("AdBean", "需要先调用initAdManager方法")
                Log.e("AdBean", "需要先调用initAdManager方法")
            }
            if (!ready) {
                return EmptyAdManager()
            }

            if (instance == null) {
                try {
                    instance = AdManager(context)
                } catch (e: Exception) {
                    return EmptyAdManager()
                }
            }
            return instance!!
        }
    }
}
