// Stand-in for the game's server: an HTTP (and HTTPS) server on this machine that answers every
// route of the app's IApi, the absolute https://*.example/ URLs of the code (timestamp, FCM token,
// CMS region and bulk, cooperate finishTask, the editor music, the event banner) and the picture
// files, from the small data set of PictureSet. Every answer is worked out from the request.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start: {@code PixelServer.start(port)} (0 = a free loopback port) or {@code main}. The app is
 * pointed at it by the setting {@code pixel.server.url} (see lifecycle2.ServerUrls), e.g.
 * {@code -Dpixel.server.url=http://127.0.0.1:8866/}. The absolute URLs of the code reach the
 * HTTPS side (setting {@code pixel.server.httpsPort}, default 443; -1 = none) through the JVM
 * options of {@link LocalTls#jvmArgs}.
 */
public final class PixelServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter DAY_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final PictureSet set = new PictureSet();
    private final Random random = new Random();
    /** What the CMS routes received: region orders by picture id, 3D block data by picture id. */
    private final Map<String, String> regionSorts = new ConcurrentHashMap<>();
    private final Map<String, String> bulkData = new ConcurrentHashMap<>();
    private final Set<String> fcmTokens = ConcurrentHashMap.newKeySet();

    private HttpServer http;
    private HttpsServer https;
    private ExecutorService executor;

    private PixelServer() {
    }

    public static PixelServer start(int port) throws IOException {
        return start(port, Integer.getInteger("pixel.server.httpsPort", 443));
    }

    /** Starts on the loopback address; an HTTPS port of -1 starts no HTTPS side. */
    public static PixelServer start(int port, int httpsPort) throws IOException {
        PixelServer server = new PixelServer();
        server.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "pixel-server");
            t.setDaemon(true);
            return t;
        });
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server.http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        server.http.createContext("/", exchange -> server.handle(exchange, "http"));
        server.http.setExecutor(server.executor);
        server.http.start();
        if (httpsPort >= 0) {
            Path dir = LocalTls.dir();
            try {
                // The first loopback address whose port is free (other runs on this machine may
                // hold 127.0.0.1:443); the hosts file sends the code's host names to it.
                InetAddress address = loopback;
                for (int i = 2; server.https == null; i++) {
                    try {
                        server.https = HttpsServer.create(new InetSocketAddress(address, httpsPort), 0);
                    } catch (java.net.BindException e) {
                        if (i > 254) {
                            throw e;
                        }
                        address = InetAddress.getByAddress(new byte[] {127, 0, 0, (byte) i});
                    }
                }
                LocalTls.prepare(dir, address.getHostAddress());
                javax.net.ssl.SSLContext context = LocalTls.serverContext(dir);
                // Sets up the JDK's TLS tables now, while its own providers come first: Robolectric
                // later puts Conscrypt first, whose EC parameters can't build them.
                context.createSSLEngine();
                server.https.setHttpsConfigurator(new HttpsConfigurator(context));
                server.https.createContext("/", exchange -> server.handle(exchange, "https"));
                server.https.setExecutor(server.executor);
                server.https.start();
            } catch (IOException | java.security.GeneralSecurityException e) {
                System.err.println("pixel server stand-in: no HTTPS on port " + httpsPort + ": " + e);
                server.https = null;
            }
        }
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The HTTPS port, or -1 when the HTTPS side did not start. */
    public int httpsPort() {
        return https == null ? -1 : https.getAddress().getPort();
    }

    /** The base URL for the setting pixel.server.url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        if (https != null) {
            https.stop(0);
        }
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8866;
        PixelServer server = start(port);
        System.out.println("Game server stand-in on " + server.baseUrl()
                + (server.httpsPort() > 0 ? " and https port " + server.httpsPort() : " (no HTTPS)"));
        System.out.println("Run the app with: -Dpixel.server.url=" + server.baseUrl() + " "
                + String.join(" ", LocalTls.jvmArgs(LocalTls.dir())));
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------------------------------------
    // Requests

    /** One request: method, path, query, headers, body, and the scheme + host it came in on. */
    private record Request(String method, String path, Map<String, String> query, HttpExchange exchange,
                           byte[] body, String base) {
        String param(String name, String def) {
            String v = query.get(name);
            return v == null ? def : v;
        }

        int intParam(String name, int def) {
            try {
                return Integer.parseInt(param(name, String.valueOf(def)));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        boolean debug() {
            return "debug".equals(header("mode"));
        }

        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }
    }

    /** An answer: status, content type and bytes. */
    private record Answer(int status, String type, byte[] body) {
    }

    private void handle(HttpExchange exchange, String scheme) throws IOException {
        Answer answer;
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host == null) {
                host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
            }
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    query(exchange.getRequestURI().getRawQuery()), exchange, body, scheme + "://" + host);
            answer = route(request);
        } catch (RuntimeException e) {
            answer = new Answer(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", answer.type());
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(answer.status(), -1);
        } else {
            exchange.sendResponseHeaders(answer.status(), answer.body().length == 0 ? -1 : answer.body().length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer.body());
            }
        }
        exchange.close();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.put(key, value);
        }
        return map;
    }

    private static final Pattern COLLECTION_IMAGES = Pattern.compile("/api/v1/collection/([^/]+)/image");
    private static final Pattern JIGSAW_IMAGES = Pattern.compile("/api/v1/jigsaw/([^/]+)/image");
    private static final Pattern EVENT_IMAGES = Pattern.compile("/api/v1/collection-event/([^/]+)/image");
    private static final Pattern IMAGE = Pattern.compile("/api/v1/library/image/([^/]+)");
    private static final Pattern CMS_PUT = Pattern.compile("/cms/v1/(region|bulk)/([^/]+)");
    private static final Pattern FILE = Pattern.compile("/files/(zip|thumb|cover|sticker)/([^/]+)\\.(zip|png)");
    private static final Pattern ALBUM_COVER = Pattern.compile("/files/album/([^/]+)\\.png");
    private static final Pattern EVENT_FILE = Pattern.compile("/files/event/([^/]+)/(cover|icon|banner|back)\\.png");
    private static final Pattern MAP = Pattern.compile("/files/map/([^/]+)\\.png");
    private static final Pattern DAILY_BANNER = Pattern.compile("/files/daily/([^/]+)\\.png");

    private Answer route(Request r) {
        String p = r.path();
        Matcher m;
        if (r.method().equals("GET") || r.method().equals("HEAD")) {
            switch (p) {
                case "/api/v1/config":
                    return ok(config());
                case "/api/v1/homeland":
                    return ok(family(r));
                case "/api/v1/library":
                    return ok(library(r));
                case "/api/v1/discovery":
                    return ok(discovery(r));
                case "/api/v1/discovery/collection":
                    return ok(listOf("collectionList", albums(r, set.collections, "row-collections")));
                case "/api/v1/discovery/jigsaw":
                    return ok(listOf("jigsawList", albums(r, set.jigsaws, "row-jigsaws")));
                case "/api/v2/discovery/collection-event":
                    return ok(listOf("collectionEventList", events(r)));
                case "/api/v1/library/daily":
                    return ok(images(r, page(dailyIds(), r.intParam("skip", 0), r.intParam("limit", 20))));
                case "/api/v1/chosen/gallery":
                    return ok(images(r, page(set.boutique, r.intParam("skip", 0), r.intParam("limit", 20))));
                case "/api/v1/discovery/daily":
                    return ok(images(r, dailyOfMonth(r.param("month", ""), today(r))));
                case "/api/v1/library/image":
                    return ok(images(r, page(category(r, r.param("categoryId", "")), r.intParam("skip", 0),
                            r.intParam("limit", 20))));
                case "/api/v1/timestamp":
                    return timestamp(r);
                case "/cms/v1/region":
                    return ok(images(r, needRegion()));
                case "/cms/v1/bulk":
                    return ok(images(r, needBulk(Boolean.parseBoolean(r.param("isAll", "false")))));
                case "/edit_bg.mp3":
                    return resource("edit_bg.mp3", "audio/mpeg");
                case "/privacy.html":
                    return new Answer(200, "text/html; charset=utf-8", ("<html><body><h1>Privacy</h1><p>This is the"
                            + " game server stand-in on this machine: it keeps nothing about you.</p></body></html>")
                            .getBytes(StandardCharsets.UTF_8));
                default:
                    break;
            }
            if ((m = COLLECTION_IMAGES.matcher(p)).matches()) {
                PictureSet.Album album = album(set.collections, m.group(1));
                return album == null ? fail(404, "no collection " + m.group(1))
                        : ok(images(r, page(album.imageIds(), r.intParam("skip", 0), r.intParam("limit", 40))));
            }
            if ((m = JIGSAW_IMAGES.matcher(p)).matches()) {
                PictureSet.Album album = album(set.jigsaws, m.group(1));
                return album == null ? fail(404, "no jigsaw " + m.group(1))
                        : ok(images(r, page(album.imageIds(), r.intParam("skip", 0), r.intParam("limit", 20))));
            }
            if ((m = EVENT_IMAGES.matcher(p)).matches()) {
                for (PictureSet.Event event : set.events) {
                    if (event.id().equals(m.group(1))) {
                        return ok(event(r, event, true));
                    }
                }
                return fail(404, "no event " + m.group(1));
            }
            if ((m = IMAGE.matcher(p)).matches()) {
                PictureSet.Pic pic = set.pics.get(m.group(1));
                return pic == null ? fail(404, "no image " + m.group(1)) : ok(pixelImage(r, pic));
            }
            if (p.startsWith("/files/") || p.startsWith("/event/")) {
                return file(p);
            }
        } else if (r.method().equals("POST")) {
            switch (p) {
                case "/api/v1/chosen/random":
                    return lottery(r);
                case "/api/v1/library/recommend":
                    return ok(recommend(r));
                case "/api/v1/welfare/third/pixel/finishTask":
                    return finishTask(r);
                case "/api/v1/fcm/token":
                    return fcmToken(r);
                default:
                    break;
            }
        } else if (r.method().equals("PUT") && (m = CMS_PUT.matcher(p)).matches()) {
            return m.group(1).equals("region") ? uploadRegion(r, m.group(2)) : uploadBulk(r, m.group(2));
        }
        return new Answer(404, "text/plain", ("no route " + r.method() + " " + p).getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------------------------------------
    // The envelope {"status":{"code","message"},"data":...}

    private static Answer ok(JsonElement data) {
        return envelope(200, "ok", data);
    }

    private static Answer fail(int code, String message) {
        return envelope(code, message, JsonNull.INSTANCE);
    }

    private static Answer envelope(int code, String message, JsonElement data) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("message", message);
        JsonObject root = new JsonObject();
        root.add("status", status);
        root.add("data", data);
        return json(root);
    }

    private static Answer json(JsonElement element) {
        return new Answer(200, "application/json; charset=utf-8", GSON.toJson(element).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject listOf(String name, JsonArray list) {
        JsonObject o = new JsonObject();
        o.add(name, list);
        return o;
    }

    private static <T> List<T> page(List<T> list, int skip, int limit) {
        int from = Math.max(0, Math.min(skip, list.size()));
        int to = Math.max(from, Math.min(list.size(), from + Math.max(0, limit)));
        return list.subList(from, to);
    }

    // ---------------------------------------------------------------------------------------------
    // Pictures

    private LocalDate today(Request r) {
        return LocalDate.now(zone(r));
    }

    /** The client's time zone from its "timezone" header, else the server's. */
    private static ZoneId zone(Request r) {
        String tz = r.header("timezone");
        try {
            return tz == null ? ZoneId.systemDefault() : ZoneId.of(tz);
        } catch (RuntimeException e) {
            return ZoneId.systemDefault();
        }
    }

    private JsonObject pixelImage(Request r, PictureSet.Pic pic) {
        String base = r.base();
        LocalDate today = today(r);
        int dailyIndex = set.daily.indexOf(pic.id());
        LocalDate date = dailyIndex >= 0 ? PictureSet.dailyDate(dailyIndex, today) : today.minusDays(pic.addedDaysAgo());
        JsonObject o = new JsonObject();
        o.addProperty("id", pic.id());
        o.addProperty("type", pic.type());
        JsonArray keys = new JsonArray();
        pic.keys().forEach(keys::add);
        o.add("categories", keys);
        o.addProperty("video", set.videoLocked.contains(pic.id()));
        o.addProperty("magic", false);
        o.addProperty("resource", base + "/files/zip/" + pic.id() + ".zip");
        o.addProperty("thumbnail", base + "/files/thumb/" + pic.id() + ".png");
        o.addProperty("isNew", set.library.contains(pic.id()) && pic.addedDaysAgo() < 3);
        o.addProperty("isUnlock", false);
        o.addProperty("isRemoveWatermark", false);
        o.addProperty("shapeType", 0);
        o.addProperty("price", pic.price());
        o.addProperty("textureId", 0);
        o.addProperty("unlockTextureIds", "");
        o.addProperty("isBonus", false);
        o.addProperty("date", DAY.format(date));
        o.addProperty("isToday", dailyIndex == 0);
        o.addProperty("cover", base + "/files/cover/" + pic.id() + ".png");
        o.addProperty("name", pic.name());
        // Only a picture that fits a point of a family scene has a sticker: the app counts a picture
        // with one as a scene picture (no textures).
        if (set.scenes.stream().anyMatch(scene -> scene.points().stream().anyMatch(point -> point.imageIds().contains(pic.id())))) {
            o.addProperty("pointImageThumbnail", base + "/files/sticker/" + pic.id() + ".png");
        }
        o.addProperty("regionSort", regionSorts.get(pic.id()));
        o.addProperty("engagement", 0);
        for (PictureSet.Event event : set.events) {
            if (event.imageIds().contains(pic.id())) {
                o.addProperty("collectionEventIcon", base + "/files/event/" + event.id() + "/icon.png");
                o.addProperty("collectionEventId", event.id());
            }
        }
        o.addProperty("image_name", pic.name());
        o.addProperty("nickname", 0);
        o.addProperty("percent", 0f);
        return o;
    }

    /** A CategoryDetailsResponse: {"imageList": [...]}, unknown ids left out. */
    private JsonObject images(Request r, List<String> ids) {
        JsonArray list = new JsonArray();
        for (String id : ids) {
            PictureSet.Pic pic = set.pics.get(id);
            if (pic != null) {
                list.add(pixelImage(r, pic));
            }
        }
        return listOf("imageList", list);
    }

    /** The library pictures this client sees: its A/B label's, and test pictures only in debug mode. */
    private List<String> visibleLibrary(Request r, String label) {
        List<PictureSet.Pic> pics = new ArrayList<>();
        for (String id : set.library) {
            PictureSet.Pic pic = set.pics.get(id);
            if ((pic.label() == null || pic.label().equals(label)) && (!pic.test() || r.debug())) {
                pics.add(pic);
            }
        }
        pics.sort((a, b) -> Integer.compare(a.addedDaysAgo(), b.addedDaysAgo()));
        List<String> ids = new ArrayList<>();
        pics.forEach(p -> ids.add(p.id()));
        return ids;
    }

    /** A category's pictures, newest first; "" is "New": every picture. */
    private List<String> category(Request r, String categoryId) {
        List<String> visible = visibleLibrary(r, r.param("label", "0"));
        PictureSet.Category category = set.category(categoryId);
        if (category == null) {
            return List.of();
        }
        if (category.id().isEmpty()) {
            return visible;
        }
        List<String> ids = new ArrayList<>();
        for (String id : visible) {
            if (set.pics.get(id).keys().contains(category.key())) {
                ids.add(id);
            }
        }
        return ids;
    }

    private List<String> dailyIds() {
        return set.daily;
    }

    /** The daily pictures whose date falls in the month "yyyy-MM". */
    private List<String> dailyOfMonth(String month, LocalDate today) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < set.daily.size(); i++) {
            if (DAY.format(PictureSet.dailyDate(i, today)).startsWith(month + "-")) {
                ids.add(set.daily.get(i));
            }
        }
        return ids;
    }

    // ---------------------------------------------------------------------------------------------
    // Library, discovery, collections, jigsaws, events

    private JsonObject library(Request r) {
        String label = r.param("label", "0");
        JsonObject o = new JsonObject();
        o.add("daily", pixelImage(r, set.pics.get(set.daily.get(0))));
        JsonArray categories = new JsonArray();
        for (PictureSet.Category c : set.categories) {
            JsonObject co = new JsonObject();
            co.addProperty("id", c.id());
            co.addProperty("name", c.name());
            co.addProperty("key", c.key());
            categories.add(co);
        }
        o.add("categoryList", categories);
        o.add("imageList", images(r, page(visibleLibrary(r, label), 0, r.intParam("limit", 60))).get("imageList"));
        JsonArray carousel = new JsonArray();
        JsonObject daily = new JsonObject();
        daily.addProperty("type", 0);
        daily.addProperty("id", set.daily.get(0));
        daily.addProperty("color", "#FFD23F");
        daily.addProperty("image", r.base() + "/files/daily/" + set.daily.get(0) + ".png");
        carousel.add(daily);
        carousel.add(banner(r, 1, "collection", set.collections.get(1)));
        carousel.add(banner(r, 2, "jigsaw", set.jigsaws.get(0)));
        o.add("carouselList", carousel);
        JsonArray running = new JsonArray();
        for (PictureSet.Event event : set.events) {
            JsonObject e = event(r, event, true);
            if (e.get("closeIn").getAsInt() > 0) {
                running.add(e);
            }
        }
        o.add("collectionEvent", running);
        return o;
    }

    private JsonObject banner(Request r, int type, String kind, PictureSet.Album album) {
        JsonObject b = new JsonObject();
        b.addProperty("type", type);
        b.addProperty("id", album.id());
        b.addProperty("color", album.color());
        b.addProperty("image", r.base() + "/files/album/" + album.id() + ".png");
        JsonObject data = new JsonObject();
        data.add(kind, album(r, album));
        b.add("data", data);
        return b;
    }

    private JsonObject discovery(Request r) {
        JsonArray rows = new JsonArray();
        JsonObject daily = row("row-daily", "Daily", 0);
        daily.add("daily", images(r, page(set.daily, 0, 7)));
        rows.add(daily);
        JsonObject collections = row("row-collections", "Collections", 1);
        collections.add("collection", listOf("collectionList", albums(r, set.collections, "row-collections")));
        rows.add(collections);
        JsonObject jigsaws = row("row-jigsaws", "Jigsaw", 2);
        jigsaws.add("jigsaw", listOf("jigsawList", albums(r, set.jigsaws, "row-jigsaws")));
        rows.add(jigsaws);
        JsonObject events = row("row-events", "Events", 4);
        events.add("collectionEvent", listOf("collectionEventList", events(r)));
        rows.add(events);
        return listOf("discoveryList", rows);
    }

    private static JsonObject row(String id, String name, int style) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("style", style);
        return o;
    }

    /** A page (rowId, limit, skip) of a discovery row; another row's id gives an empty list. */
    private JsonArray albums(Request r, List<PictureSet.Album> albums, String rowId) {
        JsonArray list = new JsonArray();
        if (!r.param("rowId", rowId).equals(rowId)) {
            return list;
        }
        for (PictureSet.Album album : page(albums, r.intParam("skip", 0), r.intParam("limit", 20))) {
            list.add(album(r, album));
        }
        return list;
    }

    private static PictureSet.Album album(List<PictureSet.Album> albums, String id) {
        for (PictureSet.Album album : albums) {
            if (album.id().equals(id)) {
                return album;
            }
        }
        return null;
    }

    /** A DiscoverCollection. */
    private JsonObject album(Request r, PictureSet.Album album) {
        JsonObject o = new JsonObject();
        o.addProperty("id", album.id());
        o.addProperty("name", album.name());
        o.addProperty("desc", album.desc());
        o.addProperty("cover", r.base() + "/files/album/" + album.id() + ".png");
        o.addProperty("color", album.color());
        JsonArray ids = new JsonArray();
        album.imageIds().forEach(ids::add);
        o.add("imageIds", ids);
        o.addProperty("price", album.price());
        return o;
    }

    private JsonArray events(Request r) {
        JsonArray list = new JsonArray();
        if (!r.param("rowId", "row-events").equals("row-events")) {
            return list;
        }
        for (PictureSet.Event event : page(set.events, r.intParam("skip", 0), r.intParam("limit", 20))) {
            list.add(event(r, event, false));
        }
        return list;
    }

    /** An ActiveItem; its count-down and each card's unlock time come from the clock. */
    private JsonObject event(Request r, PictureSet.Event event, boolean withImages) {
        ZonedDateTime now = ZonedDateTime.now(zone(r));
        ZonedDateTime start = today(r).minusDays(event.startDaysAgo()).atStartOfDay(zone(r));
        long closeIn = Math.max(0, java.time.Duration.between(now, start.plusDays(event.days())).getSeconds());
        String files = r.base() + "/files/event/" + event.id();
        JsonObject o = new JsonObject();
        o.addProperty("id", event.id());
        o.addProperty("cover", files + "/cover.png");
        o.addProperty("icon", files + "/icon.png");
        o.addProperty("banner", files + "/banner.png");
        o.addProperty("color", event.color());
        o.addProperty("name", event.name());
        o.addProperty("desc", event.desc());
        o.addProperty("in_progress", closeIn > 0);
        o.addProperty("closeIn", closeIn);
        JsonArray images = new JsonArray();
        if (withImages) {
            for (int i = 0; i < event.imageIds().size(); i++) {
                PictureSet.Pic pic = set.pics.get(event.imageIds().get(i));
                JsonObject card = new JsonObject();
                card.addProperty("id", pic.id());
                card.addProperty("type", pic.type());
                card.addProperty("video", false);
                card.addProperty("resource", r.base() + "/files/zip/" + pic.id() + ".zip");
                card.addProperty("thumbnail", r.base() + "/files/thumb/" + pic.id() + ".png");
                card.addProperty("back", files + "/back.png");
                card.addProperty("image_name", pic.name());
                card.addProperty("image_desc", "Card " + (i + 1) + " of " + event.name());
                card.addProperty("activate_in",
                        Math.max(0, java.time.Duration.between(now, start.plusDays(i)).getSeconds()));
                images.add(card);
            }
        }
        o.add("imageList", images);
        return o;
    }

    // ---------------------------------------------------------------------------------------------
    // Family, config, boutique, recommendations

    private JsonObject family(Request r) {
        JsonArray scenes = new JsonArray();
        for (PictureSet.Scene scene : set.scenes) {
            JsonObject s = new JsonObject();
            s.addProperty("id", scene.id());
            s.addProperty("thumbnail", r.base() + "/files/map/" + scene.id() + ".png");
            s.addProperty("cover", r.base() + "/files/map/" + scene.id() + ".png");
            s.addProperty("name", scene.name());
            s.addProperty("map", r.base() + "/files/map/" + scene.id() + ".png");
            JsonArray points = new JsonArray();
            for (PictureSet.Point point : scene.points()) {
                JsonObject p = new JsonObject();
                p.addProperty("id", point.id());
                p.addProperty("x", point.x());
                p.addProperty("y", point.y());
                p.addProperty("w", point.w());
                p.addProperty("h", point.h());
                JsonArray list = new JsonArray();
                for (String id : point.imageIds()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", id);
                    item.addProperty("thumbnail", r.base() + "/files/sticker/" + id + ".png");
                    item.add("pixelImage", pixelImage(r, set.pics.get(id)));
                    list.add(item);
                }
                p.add("imageList", list);
                p.addProperty("createByUser", false);
                points.add(p);
            }
            s.add("pointList", points);
            s.addProperty("createByUser", false);
            scenes.add(s);
        }
        // A scene still to come: an empty id.
        JsonObject soon = new JsonObject();
        soon.addProperty("id", "");
        soon.addProperty("thumbnail", "");
        soon.addProperty("cover", "");
        soon.addProperty("name", "Coming soon");
        soon.addProperty("map", "");
        soon.add("pointList", new JsonArray());
        soon.addProperty("createByUser", false);
        scenes.add(soon);
        return listOf("sceneList", scenes);
    }

    private static JsonObject config() {
        JsonArray steps = new JsonArray();
        int[][] rewards = {{1, 1, 3}, {3, 2, 2}, {4, 3, 2}};
        for (int[] reward : rewards) {
            JsonObject step = new JsonObject();
            step.addProperty("type", reward[0]);
            JsonObject tool = new JsonObject();
            tool.addProperty("toolType", reward[1]);
            tool.addProperty("count", reward[2]);
            JsonArray list = new JsonArray();
            list.add(tool);
            step.add("rewardList", list);
            steps.add(step);
        }
        JsonObject cooperate = new JsonObject();
        cooperate.add("stepList", steps);
        return wrap("cooperate", cooperate);
    }

    private static JsonObject wrap(String name, JsonElement e) {
        JsonObject o = new JsonObject();
        o.add(name, e);
        return o;
    }

    /** The boutique draw: a random boutique picture the client does not hold yet ("exception"). */
    private Answer lottery(Request r) {
        Set<String> got = ids(r.json(), "exception");
        List<String> left = new ArrayList<>();
        for (String id : set.boutique) {
            if (!got.contains(id)) {
                left.add(id);
            }
        }
        if (left.isEmpty()) {
            return envelope(4, "no picture left", JsonNull.INSTANCE);
        }
        String id;
        synchronized (random) {
            id = left.get(random.nextInt(left.size()));
        }
        return ok(pixelImage(r, set.pics.get(id)));
    }

    /**
     * Pictures like {"imageId"}: those sharing most categories with it first, without the picture
     * itself and the ids in "exception", from "skip", ten at most.
     */
    private JsonObject recommend(Request r) {
        JsonObject body = r.json();
        String imageId = body.has("imageId") && !body.get("imageId").isJsonNull() ? body.get("imageId").getAsString() : "";
        Set<String> except = ids(body, "exception");
        int skip = body.has("skip") ? body.get("skip").getAsInt() : 0;
        PictureSet.Pic of = set.pics.get(imageId);
        List<String> candidates = new ArrayList<>();
        for (String id : visibleLibrary(r, "0")) {
            if (!id.equals(imageId) && !except.contains(id)) {
                candidates.add(id);
            }
        }
        if (of != null) {
            List<String> keys = of.keys();
            candidates.sort((a, b) -> Integer.compare(shared(set.pics.get(b).keys(), keys), shared(set.pics.get(a).keys(), keys)));
        }
        return images(r, page(candidates, skip, 10));
    }

    private static int shared(List<String> a, List<String> b) {
        int n = 0;
        for (String k : a) {
            if (b.contains(k)) {
                n++;
            }
        }
        return n;
    }

    private static Set<String> ids(JsonObject body, String name) {
        Set<String> ids = new HashSet<>();
        if (body.has(name) && body.get(name).isJsonArray()) {
            body.getAsJsonArray(name).forEach(e -> ids.add(e.getAsString()));
        }
        return ids;
    }

    // ---------------------------------------------------------------------------------------------
    // The absolute URLs: timestamp, FCM token, CMS, cooperate

    /** Not wrapped: {"timestamp": seconds, "local_datetime": "yyyy-MM-dd HH:mm:ss" in the client's zone}. */
    private static Answer timestamp(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("timestamp", System.currentTimeMillis() / 1000);
        o.addProperty("local_datetime", DAY_TIME.format(LocalDateTime.now(zone(r))));
        return json(o);
    }

    private Answer fcmToken(Request r) {
        JsonObject body = r.json();
        if (!body.has("fcm_token") || body.get("fcm_token").isJsonNull()) {
            return fail(400, "no fcm_token");
        }
        fcmTokens.add(body.get("fcm_token").getAsString());
        return ok(new com.google.gson.JsonPrimitive(true));
    }

    /**
     * The partner's record of finished tasks is not here, so no task can be shown to be done:
     * the answer is always false.
     */
    private static Answer finishTask(Request r) {
        JsonObject body = r.json();
        for (String field : new String[]{"gameId", "uuid", "type", "signature"}) {
            if (!body.has(field)) {
                return fail(400, "missing " + field);
            }
        }
        return ok(new com.google.gson.JsonPrimitive(false));
    }

    /** Pictures of the kinds the region tool handles that have no region order stored yet. */
    private List<String> needRegion() {
        List<String> ids = new ArrayList<>();
        for (String id : set.library) {
            PictureSet.Pic pic = set.pics.get(id);
            if (pic.type() != PictureSet.TYPE_3D && !pic.test() && !regionSorts.containsKey(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** 3D pictures with no block data stored yet, or all of them with isAll. */
    private List<String> needBulk(boolean all) {
        List<String> ids = new ArrayList<>();
        for (String id : set.library) {
            if (set.pics.get(id).type() == PictureSet.TYPE_3D && (all || !bulkData.containsKey(id))) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** Multipart: the text part "regionSort" is stored; the "file" part is counted. */
    private Answer uploadRegion(Request r, String id) {
        if (!set.pics.containsKey(id)) {
            return fail(404, "no image " + id);
        }
        Map<String, byte[]> parts = multipart(r);
        byte[] sort = parts.get("regionSort");
        if (sort == null) {
            return fail(400, "no regionSort");
        }
        regionSorts.put(id, new String(sort, StandardCharsets.UTF_8));
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("regionSort", regionSorts.get(id));
        o.addProperty("fileSize", parts.containsKey("file") ? parts.get("file").length : 0);
        return ok(o);
    }

    private Answer uploadBulk(Request r, String id) {
        if (!set.pics.containsKey(id)) {
            return fail(404, "no image " + id);
        }
        String body = new String(r.body(), StandardCharsets.UTF_8);
        try {
            JsonParser.parseString(body);
        } catch (RuntimeException e) {
            return fail(400, "not JSON");
        }
        bulkData.put(id, body);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("size", body.length());
        return ok(o);
    }

    private static Map<String, byte[]> multipart(Request r) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = r.header("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return parts;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
        // ISO-8859-1 keeps one char per byte, so the parts' bytes come back unchanged.
        String body = new String(r.body(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, split));
            if (!name.find()) {
                continue;
            }
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    // ---------------------------------------------------------------------------------------------
    // Files

    private Answer file(String p) {
        Matcher m;
        if ((m = FILE.matcher(p)).matches()) {
            PictureSet.Pic pic = set.pics.get(m.group(2));
            if (pic == null) {
                return notFound(p);
            }
            return switch (m.group(1)) {
                case "zip" -> new Answer(200, "application/zip", PictureFiles.zip(pic));
                case "thumb" -> png(PictureFiles.thumbnail(pic));
                case "cover" -> png(PictureFiles.cover(pic));
                default -> png(PictureFiles.sticker(pic));
            };
        }
        if ((m = ALBUM_COVER.matcher(p)).matches()) {
            PictureSet.Album album = album(set.collections, m.group(1));
            if (album != null) {
                return png(PictureFiles.banner(album.id(), parse(album.color()), pics(page(album.imageIds(), 0, 3))));
            }
            album = album(set.jigsaws, m.group(1));
            if (album == null) {
                return notFound(p);
            }
            // A jigsaw's cover is the whole picture its four pieces make.
            PictureSet.Pic piece = set.pics.get(album.imageIds().get(0));
            PictureSet.Pic whole = new PictureSet.Pic(album.id(), album.name(), piece.motif(), piece.variant(),
                    piece.size() * 2, PictureSet.TYPE_NORMAL, -1, 0, piece.keys(), 0, 0, null, false);
            return png(PictureFiles.banner(album.id(), parse(album.color()), whole));
        }
        if ((m = EVENT_FILE.matcher(p)).matches()) {
            for (PictureSet.Event event : set.events) {
                if (event.id().equals(m.group(1))) {
                    int color = parse(event.color());
                    return switch (m.group(2)) {
                        case "back" -> png(PictureFiles.card(event.id(), color));
                        case "icon" -> png(PictureFiles.sticker(set.pics.get(event.imageIds().get(0))));
                        case "cover" -> png(PictureFiles.banner(event.id() + "-cover", color,
                                pics(page(event.imageIds(), 0, 1))));
                        default -> png(PictureFiles.banner(event.id(), color, pics(page(event.imageIds(), 0, 3))));
                    };
                }
            }
            return notFound(p);
        }
        if ((m = MAP.matcher(p)).matches()) {
            for (PictureSet.Scene scene : set.scenes) {
                if (scene.id().equals(m.group(1))) {
                    float[][] frames = new float[scene.points().size()][];
                    for (int i = 0; i < frames.length; i++) {
                        PictureSet.Point pt = scene.points().get(i);
                        frames[i] = new float[]{pt.x(), pt.y(), pt.w(), pt.h()};
                    }
                    return png(PictureFiles.map(scene.id(), parse(scene.wall()), parse(scene.floor()),
                            PictureSet.MAP_WIDTH, PictureSet.MAP_HEIGHT, frames));
                }
            }
            return notFound(p);
        }
        if ((m = DAILY_BANNER.matcher(p)).matches() && set.pics.containsKey(m.group(1))) {
            return png(PictureFiles.banner("daily-" + m.group(1), 0xFFFFD23F, set.pics.get(m.group(1))));
        }
        if (p.startsWith("/event/") && p.endsWith(".png")) {
            // The event banner named in the app's code (a fixed file name): the first event's pictures.
            PictureSet.Event event = set.events.get(0);
            return png(PictureFiles.banner("fixed" + p, parse(event.color()), pics(page(event.imageIds(), 0, 3))));
        }
        return notFound(p);
    }

    private PictureSet.Pic[] pics(List<String> ids) {
        PictureSet.Pic[] pics = new PictureSet.Pic[ids.size()];
        for (int i = 0; i < pics.length; i++) {
            pics[i] = set.pics.get(ids.get(i));
        }
        return pics;
    }

    private static int parse(String color) {
        return 0xFF000000 | Integer.parseInt(color.substring(1), 16);
    }

    private static Answer png(byte[] bytes) {
        return new Answer(200, "image/png", bytes);
    }

    private static Answer notFound(String p) {
        return new Answer(404, "text/plain", ("no file " + p).getBytes(StandardCharsets.UTF_8));
    }

    private static Answer resource(String name, String type) {
        try (InputStream in = PixelServer.class.getResourceAsStream(name)) {
            if (in == null) {
                return notFound(name);
            }
            return new Answer(200, type, in.readAllBytes());
        } catch (IOException e) {
            return notFound(name);
        }
    }
}
