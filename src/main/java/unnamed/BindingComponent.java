package unnamed;

/**
 * The data binding component (DataBindingComponent) that bindings may be given; this app binds
 * through no instance adapters, so it declares none.
 */
public interface BindingComponent {
}
