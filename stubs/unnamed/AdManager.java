package unnamed;

// TEMPORARY placeholder so that start-up compiles until unnamed/AdManager.kt does: the G8/G11 helper deletes this file
// when its AdManager.kt compiles (merging main brings it in; delete it then).
public class AdManager {
    public static String appId;
    public static boolean packageInConfig;
}
