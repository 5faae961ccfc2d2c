/*
 * Holds a parsed SVG document, its style sheet and a cache of id lookups. parse builds an instance
 * from a stream, and renderToPicture and renderToCanvas pass it to SvgCanvasRenderer with a
 * StateNode whose first field holds the style sheet and whose second holds the viewport box.
 * resolveReference turns quoted "#id" strings into elements, caching each lookup. The size getters
 * and setters need a loaded document; without one they call Logger.fail.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Picture;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;

public final class SvgRenderer {
    public SvgRoot document;
    public CssStyleSheet styles;
    public HashMap idMap;

    /**
     * Returns a box of -1 values when no usable size exists; otherwise the box starts at 0,0 with
     * the document's width and height.
     */
    public final SvgBox getBounds() {
        SvgRoot svgRoot = this.document;
        SvgLength widthLength = svgRoot.width;
        SvgLength heightLength = svgRoot.height;
        if (widthLength == null || widthLength.isZero()) {
            return new SvgBox(-1.0f, -1.0f, -1.0f, -1.0f);
        }
        int unit = widthLength.unit;
        // Widths in units 2, 3 or 9 can't be turned into a fixed size here, so the box is marked
        // unknown.
        if (unit == 9 || unit == 2 || unit == 3) {
            return new SvgBox(-1.0f, -1.0f, -1.0f, -1.0f);
        }
        float width = widthLength.floatValue();
        float height = 0.0f;
        if (heightLength != null) {
            if (heightLength.isZero()) {
                return new SvgBox(-1.0f, -1.0f, -1.0f, -1.0f);
            }
            int heightUnit = heightLength.unit;
            if (heightUnit == 9 || heightUnit == 2 || heightUnit == 3) {
                return new SvgBox(-1.0f, -1.0f, -1.0f, -1.0f);
            }
            height = heightLength.floatValue();
        } else {
            SvgBox viewBox = svgRoot.viewBox;
            if (viewBox != null) {
                // With no height, the height follows the viewBox aspect ratio: width 200 with a
                // 100 by 50 viewBox gives 100.
                height = (width * viewBox.height) / viewBox.width;
            } else {
                height = width;
            }
        }
        return new SvgBox(0.0f, 0.0f, width, height);
    }

    public static SvgRenderer parse(InputStream inputStream) throws SvgParseException {
        return new SvgParser().parse(inputStream);
    }

    public final Picture renderToPicture(int width, int height, StateNode options) {
        Picture picture = new Picture();
        Canvas canvas = picture.beginRecording(width, height);
        // Rendering needs a viewport, so a missing one is filled with the full picture size, for
        // example 0,0,300,150 for 300 by 150.
        if (options == null || ((SvgBox) options.second) == null) {
            if (options == null) {
                options = new StateNode(17);
            } else {
                // A copy is made so the caller's options node is not changed; it keeps the
                // caller's style sheet.
                StateNode copy = new StateNode(false);
                copy.first = null;
                copy.second = null;
                copy.first = (CssStyleSheet) options.first;
                copy.second = (SvgBox) options.second;
                options = copy;
            }
            options.second = new SvgBox(0.0f, 0.0f, width, height);
        }
        new SvgCanvasRenderer(canvas).render(this, options);
        picture.endRecording();
        return picture;
    }

    public final SvgElement resolveReference(String reference) {
        SvgElement svgElement = null;
        if (reference != null) {
            SvgRoot root = this.document;
            // Strips one pair of matching quotes and unescapes quotes of that kind inside them.
            if (reference.startsWith("\"") && reference.endsWith("\"")) {
                reference = reference.substring(1, reference.length() - 1).replace("\\\"", "\"");
            } else if (reference.startsWith("\'") && reference.endsWith("\'")) {
                reference = reference.substring(1, reference.length() - 1).replace("\\\'", "\'");
            }
            // Removes escaped line breaks and turns the CSS escape \A into a newline.
            String cleaned = reference.replace("\\\n", "").replace("\\A", "\n");
            // Only strings of the form # plus at least one character count as references:
            // "'#clip1'" becomes the id clip1.
            if (cleaned.length() > 1 && cleaned.startsWith("#")) {
                String id = cleaned.substring(1);
                HashMap hashMap = this.idMap;
                if (id == null || id.length() == 0) {
                    return null;
                }
                if (id.equals(root.id)) {
                    return root;
                }
                if (hashMap.containsKey(id)) {
                    svgElement = (SvgElement) hashMap.get(id);
                } else {
                    SvgElement found = findElement(root, id);
                    // Misses are cached as null too, so each id is searched at most once.
                    hashMap.put(id, found);
                    svgElement = found;
                }
            }
        }
        return svgElement;
    }

    /**
     * Depth-first search in document order; the first element with a matching id wins, and a
     * child's own id is checked before its subtree.
     */
    public static SvgElement findElement(SvgContainer svgContainer, String id) {
        SvgElement svgElement = (SvgElement) svgContainer;
        if (id.equals(svgElement.id)) {
            return svgElement;
        }
        Iterator it = svgContainer.getChildren().iterator();
        while (it.hasNext()) {
            SvgNode svgNode = (SvgNode) it.next();
            if (svgNode instanceof SvgElement) {
                SvgElement child = (SvgElement) svgNode;
                if (id.equals(child.id)) {
                    return child;
                }
                if (svgNode instanceof SvgContainer) {
                    SvgElement found = findElement((SvgContainer) svgNode, id);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    public final void setDocumentHeight(float value) {
        SvgRoot svgRoot = this.document;
        if (svgRoot != null) {
            // Replaces any earlier height, unit included, with a plain length of value.
            svgRoot.height = new SvgLength(value);
        } else {
            Logger.fail("SVG document is empty");
        }
    }

    public final float getDocumentWidth() {
        if (this.document != null) {
            // Can return -1 when getBounds finds no usable size.
            return getBounds().width;
        }
        Logger.fail("SVG document is empty");
        return 0.0f;
    }

    public final void renderToCanvas(Canvas canvas) {
        // The viewport is the canvas's full size; no style sheet is passed.
        StateNode stateNode = new StateNode(17);
        float width = canvas.getWidth();
        float height = canvas.getHeight();
        stateNode.second = new SvgBox(0.0f, 0.0f, width, height);
        new SvgCanvasRenderer(canvas).render(this, stateNode);
    }

    public final void setDocumentWidth(float value) {
        SvgRoot svgRoot = this.document;
        if (svgRoot != null) {
            svgRoot.width = new SvgLength(value);
        } else {
            Logger.fail("SVG document is empty");
        }
    }

    public final float getDocumentHeight() {
        if (this.document != null) {
            return getBounds().height;
        }
        Logger.fail("SVG document is empty");
        return 0.0f;
    }
}
