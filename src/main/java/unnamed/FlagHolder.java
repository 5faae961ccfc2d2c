/*
 * Decodes two inverted bit flags: each field is true when its bit is clear.
 */
package unnamed;

public abstract class FlagHolder {
    public final boolean firstFlag;
    public final boolean secondFlag;

    public FlagHolder(int flags) {
        this.firstFlag = (flags & 1) == 0;
        this.secondFlag = (flags & 2) == 0 ? true : false;
    }
}
