/*
 * A BaseSpec whose apply ignores context and target and passes only state and callback to
 * SpecOps.applyDefault; DEFAULT is one shared instance built with (0, 0, 3).
 */
package unnamed;

public final class DefaultSpec extends BaseSpec {
    public static final DefaultSpec DEFAULT = new DefaultSpec(0, 0, 3);

    @Override
    public final void apply(SpecContext context, SpecTarget target, SpecState state, SpecCallback callback) {
        SpecOps.applyDefault(state, callback);
    }

    public DefaultSpec(int first, int second, int third) {
        super(first, second, third);
    }
}
