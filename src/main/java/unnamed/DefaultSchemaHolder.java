package unnamed;

/**
 * Builds one shared ek1 when the class loads, from a string key field type, a message value field
 * type and the value of e6.o().
 */
public abstract class DefaultSchemaHolder {
    public static final ads_mobile_sdk.ek1 defaultSchema;

    static {
        ads_mobile_sdk.ek1 entry;
        StringFieldType keyType = ads_mobile_sdk.tn3.STRING;
        MessageFieldType valueType = ads_mobile_sdk.tn3.MESSAGE;
        ads_mobile_sdk.e6 defaultValue = ads_mobile_sdk.e6.o();
        entry = new ads_mobile_sdk.ek1(keyType, valueType, defaultValue);
        defaultSchema = entry;
    }
}
