/*
 * Exposes the shared SerializerImpl instance through an instance method.
 */
package unnamed;

public final class SerializerHolder {
    public final Serializer serializer() {
        return SerializerImpl.INSTANCE;
    }
}
