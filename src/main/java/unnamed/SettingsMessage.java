/*
 * Lite message for a settings record with two scalar fields and a one-of payload. The static
 * setters write straight into an instance: level and kind also set presence bits 1 and 2, while
 * each payload setter stores its object and records the case that holds it. dispatch answers the
 * runtime's requests by code with the default instance, a builder, a fresh instance, schema info
 * or the initialized flag.
 */
package unnamed;

public final class SettingsMessage extends LiteMessage {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int bitField;
    private int payloadCase;
    private Object payload;
    private int level;
    private int kind;
    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    public static void setLevel(SettingsMessage settingsMessage, int level) {
        // The stored level is one less than the argument; for example, setLevel(m, 3) stores 2.
        settingsMessage.level = level - 1;
        settingsMessage.bitField |= 1;
    }

    public static void setKind(SettingsMessage settingsMessage, SettingsKind kind) {
        settingsMessage.kind = kind.value;
        settingsMessage.bitField |= 2;
    }

    public static void setDetail(SettingsMessage settingsMessage, DetailPayload detail) {
        settingsMessage.payload = detail;
        // Payload cases are 2 content, 3 detail and 4 settings; any setter replaces the previous
        // payload, so only the last one set is kept.
        settingsMessage.payloadCase = 3;
    }

    public static void setContent(SettingsMessage settingsMessage, ContentPayload content) {
        settingsMessage.payload = content;
        settingsMessage.payloadCase = 2;
    }

    public static void setSettings(SettingsMessage settingsMessage, SettingsData settings) {
        settingsMessage.payload = settings;
        settingsMessage.payloadCase = 4;
    }

    public SettingsMessage() {
        this.payloadCase = 0;
    }

    @Override
    public final Object dispatch(int n) {
        // Codes are offset by one: dispatch(1) returns the byte 1, dispatch(6) returns the default
        // instance, and dispatch(2) or an unlisted code throws.
        switch (n - 1) {
            case 5:
                return DEFAULT_INSTANCE;
            case 4:
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            case 3:
                return new SettingsMessage();
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", LevelVerifier.INSTANCE, ContentPayload.class, DetailPayload.class, SettingsData.class, "", KindVerifier.INSTANCE});
            case 0:
                return (byte) 1;
            default:
                throw null;
        }
    }

    public final SettingsData getSettings() {
        // Any case other than 4 returns the default SettingsData; after setDetail, for example,
        // getSettings returns the default.
        if (payloadCase == 4) return (SettingsData) payload;
        return SettingsData.getDefaultInstance();
    }

    static {
        // The default instance is created and registered when the class loads, so newBuilder and
        // dispatch can use it.
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        LiteMessage.registerDefault(SettingsMessage.class, settingsMessage);
    }

}
