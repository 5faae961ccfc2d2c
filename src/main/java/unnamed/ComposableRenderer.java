/*
 * Captures every argument of one TextComposables.basicText call so that the call can be replayed
 * later with a composer. invoke casts its first argument to ComposerHandle, recomputes the flags
 * and passes each stored value through unchanged, always returning UnitValue.instance.
 */
package unnamed;

public final class ComposableRenderer extends LambdaBase implements CallbackFunction2 {

    public final String text;
    public final TextStyleSpec style;
    public final UiModifier modifier;
    public final int overflowMode;
    public final boolean wrapEnabled;
    public final int maxLineCount;
    public final int minLineCount;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableRenderer(String text, UiModifier modifier, TextStyleSpec style, int overflowMode, boolean wrapEnabled, int maxLineCount, int minLineCount, int changedFlags, int defaultFlags) {
        // Passes 2 to LambdaBase, matching the two parameters that invoke takes.
        super(2);
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.overflowMode = overflowMode;
        this.wrapEnabled = wrapEnabled;
        this.maxLineCount = maxLineCount;
        this.minLineCount = minLineCount;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object recomposer, Object i) {
        ComposerHandle composer = (ComposerHandle) recomposer;
        ((Number) i).intValue();
        // The lowest bit is forced on before updateChangedFlags, so changedFlags 6 goes in as 7.
        int composablePositionId = SharedUtils.updateChangedFlags(this.changedFlags | 1);
        TextComposables.basicText(this.text, this.modifier, this.style, this.overflowMode, this.wrapEnabled, this.maxLineCount, this.minLineCount, composer, composablePositionId, this.defaultFlags);
        return UnitValue.instance;
    }
}
