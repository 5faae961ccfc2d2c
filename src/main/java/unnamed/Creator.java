/*
 * Contract for building a Session from a HostBeanMapper and Options.
 */
package unnamed;

public interface Creator {
    Session create(HostBeanMapper hostBeanMapper, Options options);
}
