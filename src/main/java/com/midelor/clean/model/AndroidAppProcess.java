/*
 * Reads one process from procfs: its name is the first NUL-separated field of cmdline, and its uid
 * is the first number after "Uid:" in status. The constructor throws for an empty name or a uid
 * below FIRST_APPLICATION_UID, so every instance that exists describes an app process.
 */
package com.midelor.clean.model;

import android.os.Process;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/** An app's process read from /proc/[pid]: its name from cmdline and its user id from status. */
public class AndroidAppProcess {
    public final String name;
    public final int pid;
    public final int uid;

    /** Throws IOException when the process is gone or is not an app's (its uid is a system one). */
    public AndroidAppProcess(int pid) throws IOException {
        this.pid = pid;
        // cmdline holds the arguments separated by NUL bytes, and the first is the process name.
        // An empty cmdline gives no line, so readLine throws.
        this.name = readLine("/proc/" + pid + "/cmdline", null).split("\0")[0].trim();
        // The Uid line lists the real, effective, saved and filesystem ids after the label, so
        // index 1 is the real uid. A malformed number throws NumberFormatException rather than
        // IOException.
        this.uid = Integer.parseInt(readLine("/proc/" + pid + "/status", "Uid:").split("\\s+")[1]);
        if (name.isEmpty() || uid < Process.FIRST_APPLICATION_UID) {
            throw new IOException("not an app process: " + pid);
        }
    }

    /** The first line of the file, or the first that starts with prefix. */
    private static String readLine(String path, String prefix) throws IOException {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (prefix == null || line.startsWith(prefix)) return line;
            }
        }
        // Reached when the file has no lines, or when no line starts with prefix.
        throw new IOException("nothing read from " + path);
    }
}
