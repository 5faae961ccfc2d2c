/*
 * Captures the arguments of one IconPackContent.render call so that the call can be repeated.
 * Invoking it with a composer re-renders using the stored modifier, colors, select handler,
 * content, elevation and shape, together with the stored flags.
 */
package unnamed;

public final class IconPackComposable extends LambdaBase implements Function2 {
    public final ModifierSpec modifier;

    public final IconColors colors;

    public final SelectHandler onSelect;

    public final ContentBlock content;

    public final float elevation;

    public final ShapeSpec shape;

    /**
     * Change flags from the first call; invoke sets their lowest bit and passes them through
     * RecomposeFlags.update before rendering again.
     */
    public final int changedFlags;

    /**
     * Default flags, passed to render unchanged on every invoke.
     */
    public final int defaultFlags;

    public IconPackComposable(ModifierSpec modifier, IconColors colors, SelectHandler onSelect, ContentBlock content, float f, ShapeSpec shape, int i, int i2) {
        super(2);
        this.modifier = modifier;
        this.colors = colors;
        this.onSelect = onSelect;
        this.content = content;
        this.elevation = f;
        this.shape = shape;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerScope composer = (ComposerScope) obj;
        ((Number) obj2).intValue();
        // the lowest bit is set on the stored flags before they are updated for the restarted call
        int changed = RecomposeFlags.update(this.changedFlags | 1);
        int defaults = this.defaultFlags;
        IconPackContent.render(this.modifier, this.colors, this.onSelect, this.content, this.elevation, this.shape, composer, changed, defaults);
        // The result is always UnitValue.instance, because render is called only for its effect on
        // the composer.
        return UnitValue.instance;
    }
}
