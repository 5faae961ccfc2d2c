package unnamed;

/** The app's log: tag(...) or log(...) names the tag that the next ArgChecks log line is written under. */
public final class AppLogger {
    public static final AppLogger logger = new AppLogger();
    public static final AppLogger LOG = logger;

    private static String sTag = "Launcher";

    public AppLogger tag(String tag) {
        sTag = tag;
        return this;
    }

    public void log(String tag) {
        tag(tag);
    }

    static String currentTag() {
        return sTag;
    }
}
