package com.quadevia.launcher.util;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;

import com.quadevia.launcher.billing.PrimeController;

public final class OsUtil {
    /** Prime only after a purchase that the billing flow recorded through PrimeController. */
    public static boolean isPrimeUser(Context context) {
        return PrimeController.isPrime(context);
    }

    /** Makes path the rounded rectangle rectF with corners of the given radius. */
    public static void setRoundPath(Path path, RectF rectF, int radius) {
        path.reset();
        path.addRoundRect(rectF, radius, radius, Path.Direction.CW);
    }
}
