/*
 * Runtime-retained annotation carrying a required value plus optional alternate strings.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Alternatives {
    String[] alternate() default {};

    String value();
}
