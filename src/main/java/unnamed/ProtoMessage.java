/*
 * Message type with one int mode field tracked by a presence bit; a shared default instance is
 * created and registered once in the static block, and builders and new instances come from
 * dynamicMethod.
 */
package unnamed;

public final class ProtoMessage extends MessageBase {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int bitField;
    private int mode;

    static {
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        MessageBase.registerDefaultInstance(ProtoMessage.class, defaultInstance);
    }

    public static ProtoMessageBuilder newBuilder() {
        return (ProtoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setMode(ProtoMessage protoMessage, int value) {
        // stored zero-based; bit 0 marks the field as set
        protoMessage.mode = value - 1;
        protoMessage.bitField |= 1;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Cases are shifted by one: method 4 hits case 3 and returns a fresh instance, while
        // method 2 and values outside 1 to 6 throw.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ModeVerifier.INSTANCE});
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
