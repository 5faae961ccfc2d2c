package unnamed;

/**
 * Converts a {@link RequestParams} into another object.
 */
public interface Transformer {
    /**
     * Transforms the provided {@link RequestParams} into an arbitrary object.
     *
     * @param params The request parameters to transform.
     * @return The transformed object.
     */
    Object transform(RequestParams params);
}
