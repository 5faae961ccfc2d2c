/*
 * Abstract list base marked RandomAccess that passes false to MutableListBase's constructor.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class RandomAccessListBase extends MutableListBase implements RandomAccess {
    protected RandomAccessListBase() {
        super(false);
    }
}
