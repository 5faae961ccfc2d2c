/*
 * A single method that takes an engine name and a Provider, then returns the engine or throws.
 */
package unnamed;

import java.security.Provider;

/** Makes a security engine by name from one provider (DelegateHolder.createEngine). */
public interface ProviderFactory {

    Object create(String name, Provider provider) throws Exception;
}
