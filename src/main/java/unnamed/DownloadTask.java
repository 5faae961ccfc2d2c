/*
 * Downloads, unzips and lists the layers on AsyncTask's background thread, then reports on the
 * main thread. Callers set url, savePath, fileName, items, handler and, optionally, holder before
 * execute. items is appended to and never cleared here.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Kind 0: downloads a 3D wallpaper (a zip of its layer images, back to front by name) to savePath,
 * unpacks the layers into a folder named fileName beside it and lists their paths in items. Then it
 * closes holder's dialog and sends handler what 1 (obj: this) or, on failure, what 0.
 */
public final class DownloadTask extends AsyncTask<Void, Void, Boolean> {
    public final int kind;
    public ArrayList items;
    public String url;
    public String savePath;
    public String fileName;
    public Handler handler;
    public DialogHolder holder;

    public DownloadTask(int kind) {
        this.kind = kind;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return out.toByteArray();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies in 8 KB chunks until read reports end of stream; neither stream is closed here.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            File file = new File(savePath);
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Sets 15 s limits for connecting and for each read wait; a timeout throws an
            // IOException and the task ends as a failure.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // An HTTP error status makes getInputStream throw, so nothing is unpacked. Both
            // streams close and the connection is dropped even when the copy fails.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                copy(in, out);
            } finally {
                connection.disconnect();
            }
            // mkdirs' result is not checked, and an existing folder is reused.
            File dir = new File(file.getParentFile(), fileName);
            dir.mkdirs();
            ArrayList layers = new ArrayList();
            try (ZipInputStream zip = new ZipInputStream(new FileInputStream(file))) {
                ZipEntry entry;
                // Stops early once the task is cancelled.
                while ((entry = zip.getNextEntry()) != null && !isCancelled()) {
                    if (entry.isDirectory()) {
                        continue;
                    }
                    // Only the last part of the entry's name is kept. Nested folders therefore
                    // flatten into dir, and two entries with the same name write the same file,
                    // the later one winning.
                    File layer = new File(dir, new File(entry.getName()).getName());
                    try (OutputStream out = new FileOutputStream(layer)) {
                        copy(zip, out);
                    }
                    layers.add(layer.getAbsolutePath());
                }
            }
            // All the paths share dir, so this orders them by file name as strings: "10.png" comes
            // before "2.png".
            Collections.sort(layers);
            items.addAll(layers);
            // An empty zip or a cancel gives false, as does any IOException, including a bad zip.
            return !layers.isEmpty() && !isCancelled();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        // A failed dismiss is swallowed, so the message below is still sent. AsyncTask skips this
        // method after a cancel, so a cancelled task sends no message.
        if (holder != null && holder.dialog.isShowing()) {
            try {
                holder.dialog.dismiss();
            } catch (Exception ignored) {
                // the screen is already gone
            }
        }
        handler.sendMessage(handler.obtainMessage(done ? 1 : 0, this));
    }
}
