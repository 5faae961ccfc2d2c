/*
 * A singleton indication theme: the default color is read from ContentColors.local through the
 * composer, and ripple alpha is the fixed AlphaDefaults.standard, with each lookup wrapped in a
 * matching startGroup/endGroup pair.
 */
package unnamed;

public final class ColorProvider implements IndicationTheme {
    public static final ColorProvider INSTANCE = new ColorProvider();

    @Override
    public final long defaultColor(ComposerHandle composer) {
        composer.startGroup(-1844533201);
        long color = ((ColorValue)composer.consume(ContentColors.local)).value;
        composer.endGroup(false);
        return color;
    }

    @Override
    public final AlphaValues rippleAlpha(ComposerHandle composer) {
        composer.startGroup(-290975286);
        AlphaValues alpha = AlphaDefaults.standard;
        composer.endGroup(false);
        return alpha;
    }
}
