/*
 * Writes a long or an arbitrary value to a ProtoWriter; each call returns a ValueWriter.
 */
package unnamed;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter writeLong(ProtoWriter protoWriter, long value) throws IOException;

    ValueWriter writeValue(ProtoWriter protoWriter, Object value) throws IOException;
}
