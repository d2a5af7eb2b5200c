package feed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Stand-in for the wallpaper feed server: serves /wallpapers.json (the file given, by default
 * wallpapers.json beside this source) and /img/NAME.png, a solid PNG whose saturated colour comes
 * from NAME (hash -> hue): 1080x1920 for a wallpaper, 200x200 for a NAME ending in _t (its
 * thumbnail, same colour). Run: java stubs/feed/FeedServer.java [port] (default 8642).
 */
public final class FeedServer {
    private static final Map<String, byte[]> IMAGES = new ConcurrentHashMap<>();

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8642;
        Path json = Path.of(FeedServer.class.getProtectionDomain().getCodeSource().getLocation().toURI())
                .resolveSibling("wallpapers.json");
        start(port, json);
        System.out.println("Feed on http://localhost:" + port + "/wallpapers.json from " + json);
    }

    /** Starts serving on the loopback address; stop it with stop(0). */
    public static HttpServer start(int port, Path json) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/wallpapers.json", ex -> send(ex, "application/json", Files.readAllBytes(json)));
        server.createContext("/img/", ex -> {
            String file = ex.getRequestURI().getPath().substring(5);
            if (!file.endsWith(".png")) {
                send(ex, "text/plain", null);
            } else {
                send(ex, "image/png", IMAGES.computeIfAbsent(file.substring(0, file.length() - 4), FeedServer::png));
            }
        });
        server.start();
        return server;
    }

    /** Sends body with 200, or a 404 when body is null. */
    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    /** A solid PNG for an image name; NAME_t is NAME's thumbnail. */
    static byte[] png(String name) {
        boolean thumb = name.endsWith("_t");
        String base = thumb ? name.substring(0, name.length() - 2) : name;
        int rgb = Color.HSBtoRGB(Math.floorMod(base.hashCode(), 360) / 360f, 1f, 1f);
        BufferedImage img = thumb ? new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB)
                : new BufferedImage(1080, 1920, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
