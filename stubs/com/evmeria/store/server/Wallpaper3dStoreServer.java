package com.evmeria.store.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the 3D wallpaper store's server, which can't be had: serves the sample store in a
 * folder (stubs/wallpaper3d) on this machine.
 * GET /wallpaper_3d.json: config.json with "{base}" replaced by this server's address.
 * GET /files/NAME.zip: the layer images of files/NAME/ (all but preview.png), zipped in name order.
 * GET /files/NAME/FILE: that file. Anything else: 404.
 * The store's default URL setting (string wallpaper3d_config_url) is http://localhost:8790/wallpaper_3d.json.
 */
public final class Wallpaper3dStoreServer {
    public static final int DEFAULT_PORT = 8790;

    public static HttpServer start(File dir, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = "http://localhost:" + server.getAddress().getPort();
        server.createContext("/wallpaper_3d.json", exchange -> {
            String config = new String(Files.readAllBytes(new File(dir, "config.json").toPath()), StandardCharsets.UTF_8);
            send(exchange, 200, "application/json", config.replace("{base}", base).getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/files/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring("/files/".length());
            File files = new File(dir, "files");
            File file = new File(files, path);
            if (path.endsWith(".zip") && !path.contains("/")) {
                File layers = new File(files, path.substring(0, path.length() - 4));
                if (layers.isDirectory()) {
                    send(exchange, 200, "application/zip", zip(layers));
                    return;
                }
            } else if (!path.contains("..") && file.isFile()) {
                send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
                return;
            }
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        });
        server.start();
        return server;
    }

    private static byte[] zip(File layers) throws IOException {
        File[] files = layers.listFiles((d, name) -> !name.equals("preview.png"));
        Arrays.sort(files);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (File file : files) {
                zip.putNextEntry(new ZipEntry(file.getName()));
                zip.write(Files.readAllBytes(file.toPath()));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Arguments: [port (8790)] [folder (stubs/wallpaper3d)]. Runs until stopped. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File dir = new File(args.length > 1 ? args[1] : "stubs/wallpaper3d");
        start(dir, port);
        System.out.println("3D wallpaper store on http://localhost:" + port + "/wallpaper_3d.json");
    }
}
