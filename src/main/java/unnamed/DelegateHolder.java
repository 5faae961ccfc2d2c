package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;


import com.quadevia.H5game.game.Jumpone;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipInputStream;

/**
 * The behaviour depends on type. Each constructor stores a different object in delegate, and each
 * instance method casts delegate to the class it expects. Calling a method on a holder built for
 * another type therefore fails with ClassCastException.
 */
public class DelegateHolder {

    /**
     * Fixed at construction. onValueChanged treats 8 as the background-shape sheet and any other
     * value as the long-shadow sheet.
     */
    public final int type;

    public Object delegate;

    public static final Object LOCK = new Object();

    public static DelegateHolder instance;

    /**
     * Only type is set and delegate stays null, so no delegate-based method can be used on this
     * holder.
     */
    public DelegateHolder(int type, boolean unused) {
        this.type = type;
    }

    public DelegateHolder(Context context) {
        this.type = 1;
        this.delegate = WallpaperManager.getInstance(context.getApplicationContext());
    }

    public DelegateHolder(int type, Object obj) {
        this.type = type;
        this.delegate = obj;
    }

    /**
     * Formats with Locale.US so %d always yields ASCII digits. Under some default locales
     * String.format uses other digit characters, which would break the generated GLSL names.
     */
    public static void appendFormat(StringBuilder sb, String format, Object... args) {
        sb.append(String.format(Locale.US, format, args));
    }

    @JavascriptInterface
    public void onTriggered() {
        ((Jumpone) this.delegate).restart();
    }

    public void onStateChanged(int state) {
    }

    public void onSelected(int position) {
    }

    public void onProgress(int position, float progress) {
    }

    public Object createEngine(String str) {
        // Providers are tried in this order, and names not installed on the device are skipped.
        // The first provider whose create call succeeds wins.
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        ArrayList providers = new ArrayList();
        for (int i = 0; i < 3; i++) {
            Provider provider = Security.getProvider(providerNames[i]);
            if (provider != null) {
                providers.add(provider);
            }
        }
        Exception exc = null;
        Iterator it = providers.iterator();
        while (it.hasNext()) {
            Provider provider = (Provider) it.next();
            try {
                return ((ProviderFactory) this.delegate).create(str, provider);
            } catch (Exception e) {
                // Only the first failure is kept, as the cause of the final exception.
                if (exc == null) {
                    exc = e;
                }
            }
        }
        // Reached when none of the providers is installed or every create call failed.
        throw sneakyThrow(new GeneralSecurityException("No good Provider found.", exc));
    }

    public void setWallpaperStream(ByteArrayInputStream byteArrayInputStream, int which) throws IOException {
        ((WallpaperManager) this.delegate).setStream(byteArrayInputStream);
    }

    /** Throws a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns. The RuntimeException return type lets callers write throw
        // sneakyThrow(...) to satisfy the compiler, while the erased cast lets a checked exception
        // pass without a throws clause.
        throw (T) thrown;
    }
}
