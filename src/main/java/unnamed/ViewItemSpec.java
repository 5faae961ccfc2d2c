/*
 * EffectParams subtype with public offset and size arrays and count, index, tag and flag fields,
 * passing type, id and name to EffectParams.
 */
package unnamed;

public final class ViewItemSpec extends EffectParams {
    public int[] offsets;
    public int count;
    public int[] sizes;
    public int tag;
    public boolean enabled;
    public int index;
    public boolean flag;

    public ViewItemSpec(int type, int id, String name) {
        super(type, id, name);
    }
}
