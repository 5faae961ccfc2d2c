/*
 * Encodes TimeRange objects as two long fields. The static block builds one descriptor for startMs
 * with tag 1 and one for endMs with tag 2. Each descriptor holds an unmodifiable property map
 * keyed by FieldTag.class. encode writes the two values through the ObjectEncoderContext, start
 * first.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.io.IOException;
import java.util.HashMap;

public final class TimeRangeEncoder implements ObjectEncoder {
    public static final TimeRangeEncoder INSTANCE;
    public static final ProtoWriter START_MS_DESCRIPTOR;
    public static final ProtoWriter END_MS_DESCRIPTOR;
    static {
        INSTANCE = new TimeRangeEncoder();
        FieldTagImpl startTag = new FieldTagImpl(1);
        HashMap startProperties = new HashMap<>();
        startProperties.put(FieldTag.class, startTag);
        // The map is copied before it is wrapped, so later changes to startProperties cannot reach
        // the descriptor.
        START_MS_DESCRIPTOR =
                new ProtoWriter("startMs",
                        DesugarCollections.unmodifiableMap(new HashMap<>(startProperties)));

        FieldTagImpl endTag = new FieldTagImpl(2);
        HashMap endProperties = new HashMap<>();
        endProperties.put(FieldTag.class, endTag);
        END_MS_DESCRIPTOR =
                new ProtoWriter("endMs",
                        DesugarCollections.unmodifiableMap(new HashMap<>(endProperties)));
    }

    @Override
    public final void encode(Object value, Object output) throws IOException {
        // value must be a TimeRange and output an ObjectEncoderContext; otherwise these casts
        // throw ClassCastException.
        TimeRange timeRange = (TimeRange) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) output;
        objectEncoderContext.writeLong(START_MS_DESCRIPTOR, timeRange.startMs);
        objectEncoderContext.writeLong(END_MS_DESCRIPTOR, timeRange.endMs);
    }
}
