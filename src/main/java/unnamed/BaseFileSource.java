/*
 * Holds a non-null file set at construction; subclasses decide what getFile returns.
 */
package unnamed;

import java.io.File;

public abstract class BaseFileSource {
    public final File file;

    public BaseFileSource(File file) {
        // Calling getClass makes a null file fail here with a NullPointerException.
        file.getClass();
        this.file = file;
    }

    public abstract File getFile();
}
