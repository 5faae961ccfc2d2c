/*
 * Holds only a kind tag fixed at construction; it has no behaviour.
 */
package unnamed;

/** Kind 13: Nail's JavaScript bridge. */
public class ImageLoader {

    public final int kind;

    public ImageLoader(int kind) {
        this.kind = kind;
    }
}
