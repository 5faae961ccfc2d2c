/*
 * Wraps a path held as a ByteString and gives it value semantics: equality, hashing and ordering
 * all compare those bytes. segments splits the part after the root into pieces at either of two
 * separator bytes, resolve appends a string path through PathUtils, and volumeLetter detects a
 * leading drive letter. toString and toFile both use the bytes' q() form.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

public final class FilePath implements Comparable {
    public static final String SEPARATOR;
    public final ByteString path;

    public final ArrayList segments() {
        ArrayList arrayList = new ArrayList();
        // rootLength gives -1 when the path has no root, and splitting then starts at 0; otherwise
        // a single byte 92 directly after the root is skipped.
        int index = PathUtils.rootLength(this);
        ByteString byteString = this.path;
        if (index == -1) {
            index = 0;
        } else if (index < byteString.d() && byteString.i(index) == 92) {
            index++;
        }
        int size = byteString.d();
        int start = index;
        while (index < size) {
            // Either byte 47 or byte 92 closes the piece that runs from start to here, and that
            // piece is taken with n.
            if (byteString.i(index) == 47 || byteString.i(index) == 92) {
                arrayList.add(byteString.n(start, index));
                start = index + 1;
            }
            index++;
        }
        // A trailing piece with no separator after it is added; a path that ends in a separator
        // adds nothing more.
        if (start < byteString.d()) {
            arrayList.add(byteString.n(start, byteString.d()));
        }
        return arrayList;
    }

    public final FilePath resolve(String str) {
        str.getClass();
        Buffer buffer = new Buffer();
        buffer.n0(str);
        return PathUtils.resolve(this, PathUtils.toPath(buffer, false), false);
    }

    public final Character volumeLetter() {
        ByteString separator = PathUtils.SLASH;
        ByteString bytes = this.path;
        // Qualifies only a path with no PathUtils.SLASH in it, at least two bytes long, whose
        // second byte is 58.
        if (ByteString.g(bytes, separator) == -1 && bytes.d() >= 2 && bytes.i(1) == 58) {
            char letter = (char) bytes.i(0);
            // '{' and '[' are the characters just after 'z' and 'Z', so only ASCII letters pass.
            if (('a' <= letter && letter < '{') || ('A' <= letter && letter < '[')) {
                return Character.valueOf(letter);
            }
        }
        return null;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        FilePath filePath = (FilePath) obj;
        filePath.getClass();
        return this.path.b(filePath.path);
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof FilePath) && MessageUtil.areEqual(((FilePath) obj).path, this.path)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.path.hashCode();
    }

    public final File toFile() {
        return new File(this.path.q());
    }

    @Override
    public final String toString() {
        return this.path.q();
    }

    static {
        // File.separator is read once, when the class loads.
        String str = File.separator;
        str.getClass();
        SEPARATOR = str;
    }

    public FilePath(ByteString byteString) {
        byteString.getClass();
        this.path = byteString;
    }
}
