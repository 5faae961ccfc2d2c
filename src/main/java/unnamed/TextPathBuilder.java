package unnamed;

import android.graphics.Path;

/**
 * Collects the glyph outlines of text runs into one Path. Each run is placed at a running x
 * position on a fixed baseline, using the renderer state's paint.
 */
public final class TextPathBuilder extends TextProcessor {
    public final SvgRenderer context;
    public float cursorX;
    public final float baseY;
    public final Path outline;

    public TextPathBuilder(SvgRenderer renderer, float f, float f2, Path path) {
        this.context = renderer;
        this.cursorX = f;
        this.baseY = f2;
        this.outline = path;
    }

    @Override
    public final boolean filterNonGlyph(SvgObject svgObject) {
        // Answers false only for SvgTextPath objects and true for every other object.
        return !(svgObject instanceof SvgTextPath);
    }

    @Override
    public final void addText(String str) {
        SvgRenderer renderer = this.context;
        if (renderer.isVisible()) {
            Path path = new Path();
            ((RendererState) renderer.state).paint.getTextPath(str, 0, str.length(), this.cursorX, this.baseY, path);
            this.outline.addPath(path);
        }
        // The cursor advances even when nothing was drawn, so later runs keep their places.
        // Example: cursorX 10 and a run 30 wide gives 40.
        this.cursorX += ((RendererState) renderer.state).paint.measureText(str);
    }
}
