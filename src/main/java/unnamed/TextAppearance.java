/*
 * Reads a text appearance style into size, color, typeface, shadow and letter spacing, then
 * applies them to a TextPaint. The typeface is built in stages in cachedTypeface: first a font
 * resource if one loads, then the named family, then a generic family chosen by fontFamily, each
 * given textStyle. fontLoaded marks the resource attempt as finished, after which loadTypeface
 * returns the cached value and fetchTypefaceAsync reports it at once. updateDrawState sets the
 * typeface, color and shadow; when no font resource loads at once, it paints with the fallback and
 * starts an async load through PaintFontCallback.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;

public final class TextAppearance {
    public Typeface cachedTypeface;
    public final String fontFamilyName;
    public final int fontResourceId;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final int fontFamily;
    public final int textStyle;
    public float textSize;
    public ColorStateList textColor;
    /**
     * Once true, loadTypeface skips the resource lookup and fetchTypefaceAsync calls back
     * immediately with the cached typeface.
     */
    public boolean fontLoaded = false;

    public TextAppearance(Context context, int i) {
        TypedArray array = context.obtainStyledAttributes(i, Styleables.TEXT_APPEARANCE);
        this.textSize = array.getDimension(0, 0.0f);
        this.textColor = ToastUtils.getColorStateList(context, array, 3);
        ToastUtils.getColorStateList(context, array, 4);
        ToastUtils.getColorStateList(context, array, 5);
        this.textStyle = array.getInt(2, 0);
        // The default of 1 makes resolveTypeface pick SANS_SERIF when no named or resource font is
        // found.
        this.fontFamily = array.getInt(1, 1);
        // Index 12 is preferred when set, otherwise index 10; the resource id and the family name
        // are both read from that same index.
        int i2 = array.hasValue(12) ? 12 : 10;
        this.fontResourceId = array.getResourceId(i2, 0);
        this.fontFamilyName = array.getString(i2);
        array.getBoolean(14, false);
        this.shadowColor = ToastUtils.getColorStateList(context, array, 6);
        this.shadowDx = array.getFloat(7, 0.0f);
        this.shadowDy = array.getFloat(8, 0.0f);
        this.shadowRadius = array.getFloat(9, 0.0f);
        array.recycle();
        // Letter spacing comes from a separate array, and hasLetterSpacing records whether it is
        // set, so applyToPaint overrides the paint's letter spacing only when the style sets one.
        TypedArray spacingArray = context.obtainStyledAttributes(i, Styleables.LETTER_SPACING);
        this.hasLetterSpacing = spacingArray.hasValue(0);
        this.letterSpacing = spacingArray.getFloat(0, 0.0f);
        spacingArray.recycle();
    }

    public final void resolveTypeface() {
        Typeface typeface = this.cachedTypeface;
        int i = this.textStyle;
        // A named family is tried only when nothing is cached yet, so an earlier resource font is
        // kept.
        if (typeface == null) {
            String str = this.fontFamilyName;
            if (str != null) {
                this.cachedTypeface = Typeface.create(str, i);
            }
        }
        if (this.cachedTypeface == null) {
            // Example: with fontFamily 3 and textStyle 1, the fallback becomes MONOSPACE, and
            // create below makes its bold variant; any value other than 1, 2 or 3 uses DEFAULT.
            switch (this.fontFamily) {
                case 1:
                    this.cachedTypeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    this.cachedTypeface = Typeface.SERIF;
                    break;
                case 3:
                    this.cachedTypeface = Typeface.MONOSPACE;
                    break;
                default:
                    this.cachedTypeface = Typeface.DEFAULT;
                    break;
            }
            this.cachedTypeface = Typeface.create(this.cachedTypeface, i);
        }
    }

    public final Typeface loadTypeface(Context context) {
        if (this.fontLoaded) {
            return this.cachedTypeface;
        }
        if (!context.isRestricted()) {
            try {
                Typeface font = FontResources.getFont(this.fontResourceId, context);
                // A null result clears any earlier fallback, so resolveTypeface below rebuilds it;
                // an exception leaves the cached value untouched.
                this.cachedTypeface = font;
                if (font != null) {
                    this.cachedTypeface = Typeface.create(font, this.textStyle);
                }
            } catch (Exception unused) {
            }
        }
        resolveTypeface();
        // Set even when the lookup failed or the context is restricted, so the resource is not
        // tried again.
        this.fontLoaded = true;
        return this.cachedTypeface;
    }

    public final void fetchTypefaceAsync(Context context, TypefaceCallback callback) {
        if (hasFontResource(context)) {
            loadTypeface(context);
        } else {
            resolveTypeface();
        }
        int i = this.fontResourceId;
        // With no font resource there is nothing to load, so the callback receives the fallback at
        // once.
        if (i == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            callback.onFontRetrieved(this.cachedTypeface, true);
            return;
        }
        try {
            MagicFingerPrefs fontCallback = new FontLoadListener(this, callback);
            ThreadLocal threadLocal = FontResources.tempValue;
            if (context.isRestricted()) {
                // A restricted context reports failure code -4 through the listener instead of
                // loading.
                fontCallback.notifyFailure(-4);
            } else {
                FontResources.loadFont(context, i, new TypedValue(), 0, fontCallback, false, false);
            }
        } catch (Resources.NotFoundException unused) {
            // Both failure paths set fontLoaded, so later calls report the cached fallback instead
            // of retrying the load.
            this.fontLoaded = true;
            callback.onFontRetrievalFailed(1);
        } catch (Exception unused2) {
            this.fontLoaded = true;
            callback.onFontRetrievalFailed(-3);
        }
    }

    public final boolean hasFontResource(Context context) {
        int i = this.fontResourceId;
        Typeface typeface = null;
        if (i != 0) {
            ThreadLocal threadLocal = FontResources.tempValue;
            if (!context.isRestricted()) {
                // Passes no callback and returns true only if a typeface comes back from this
                // call; a zero id or a restricted context always gives false.
                typeface = FontResources.loadFont(context, i, new TypedValue(), 0, null, false, true);
            }
        }
        return typeface != null;
    }

    public final void updateDrawState(Context context, TextPaint textPaint, TypefaceCallback callback) {
        applyTypeface(context, textPaint, callback);
        ColorStateList colorStateList = this.textColor;
        // The color is chosen for the paint's drawable state, falling back to the list's default,
        // or to opaque black when no text color is set.
        textPaint.setColor(colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : -16777216);
        float f = this.shadowRadius;
        float f2 = this.shadowDx;
        float f3 = this.shadowDy;
        ColorStateList colorStateList2 = this.shadowColor;
        // The shadow color falls back to 0, fully transparent, when none is set, so a shadow with
        // a radius still draws nothing visible.
        textPaint.setShadowLayer(f, f2, f3, colorStateList2 != null ? colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor()) : 0);
    }

    public final void applyTypeface(Context context, TextPaint textPaint, TypefaceCallback callback) {
        if (hasFontResource(context)) {
            applyToPaint(context, textPaint, loadTypeface(context));
            return;
        }
        resolveTypeface();
        applyToPaint(context, textPaint, this.cachedTypeface);
        // The paint already has the fallback, so the text can draw before the async result arrives
        // through PaintFontCallback.
        fetchTypefaceAsync(context, new PaintFontCallback(this, context, textPaint, callback));
    }

    public final void applyToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        // The adjusted typeface from the configuration replaces the given one only when it is
        // non-null.
        Typeface adjusted = TypefaceAdjuster.adjustTypeface(context.getResources().getConfiguration(), typeface);
        if (adjusted != null) {
            typeface = adjusted;
        }
        textPaint.setTypeface(typeface);
        // style bits requested but not provided by the typeface are faked on the paint
        int i = (~typeface.getStyle()) & this.textStyle;
        textPaint.setFakeBoldText((i & 1) != 0);
        // Example: textStyle 3 with a typeface whose style is 1 gives (~1) & 3 = 2, so only the
        // -0.25 italic skew is faked and fake bold stays off.
        textPaint.setTextSkewX((i & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
