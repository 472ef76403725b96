package stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's ranking and video servers: a small local HTTP server that computes its
 * answers from stubs/stub/data.json. It listens at the address of the app's server_url setting.
 * <ul>
 * <li>ranking/tags?type= gives {"tags":[...]}, the tags of that type;</li>
 * <li>ranking/list?type=&amp;tag= gives {"list":[{"title","rate"}]}, best rated first;</li>
 * <li>video/episodes?id= gives {"list":[{"name","gatherList":[{"title","url"}]}]}, one entry per
 * source, with media URLs under media/;</li>
 * <li>danmaku?id=&amp;ep= gives {"danmuku":[[seconds,"right",colour,"25px",text]]}, or no array
 * where the episode has none.</li>
 * </ul>
 * Anything else, such as an unknown type, answers 404.
 */
public final class StubServer {

    private static HttpServer server;
    private static JSONObject data;
    private static String base;

    private StubServer() {
    }

    public static synchronized void start(String url) throws IOException {
        if (server != null) return;
        data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/stub/data.json")),
                StandardCharsets.UTF_8), Feature.OrderedField);
        base = url;
        URI uri = URI.create(url);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", StubServer::handle);
        server.start();
    }

    /** The media URLs that video/episodes hands out, for the host's media player. */
    public static List<String> mediaUrls() {
        List<String> urls = new ArrayList<>();
        for (String id : data.getJSONObject("videos").keySet()) {
            for (Object source : episodes(id)) {
                for (Object episode : ((JSONObject) source).getJSONArray("gatherList")) {
                    urls.add(((JSONObject) episode).getString("url"));
                }
            }
        }
        return urls;
    }

    private static JSONArray episodes(String id) {
        JSONArray list = new JSONArray();
        JSONObject sources = data.getJSONObject("videos").getJSONObject(id).getJSONObject("sources");
        int s = 0;
        for (String name : sources.keySet()) {
            JSONArray gathers = new JSONArray();
            for (int i = 1; i <= sources.getIntValue(name); i++) {
                gathers.add(new JSONObject().fluentPut("title", "第" + i + "集")
                        .fluentPut("url", base + "media/" + id + "/" + s + "/" + i + ".mp4"));
            }
            list.add(new JSONObject().fluentPut("name", name).fluentPut("gatherList", gathers));
            s++;
        }
        return list;
    }

    private static Object answer(String path, Map<String, String> q) {
        JSONObject types = data.getJSONObject("ranking");
        JSONObject video = data.getJSONObject("videos").getJSONObject(q.getOrDefault("id", ""));
        switch (path) {
            case "/ranking/tags":
                JSONObject tags = types.getJSONObject(q.getOrDefault("type", ""));
                return tags == null ? null : new JSONObject().fluentPut("tags", tags.keySet());
            case "/ranking/list":
                JSONObject type = types.getJSONObject(q.getOrDefault("type", ""));
                JSONArray titles = type == null ? null : type.getJSONArray(q.getOrDefault("tag", ""));
                if (titles == null) return null;
                JSONArray list = new JSONArray();
                for (Object t : titles) {
                    JSONArray title = (JSONArray) t;
                    list.add(new JSONObject().fluentPut("title", title.get(0)).fluentPut("rate", title.get(1)));
                }
                list.sort((a, b) -> Double.compare(((JSONObject) b).getDoubleValue("rate"),
                        ((JSONObject) a).getDoubleValue("rate")));
                return new JSONObject().fluentPut("list", list);
            case "/video/episodes":
                return video == null ? null : new JSONObject().fluentPut("list", episodes(q.get("id")));
            case "/danmaku":
                if (video == null) return null;
                JSONArray lines = video.getJSONObject("danmaku").getJSONArray(q.getOrDefault("ep", ""));
                if (lines == null) return new JSONObject().fluentPut("code", 0);
                JSONArray danmuku = new JSONArray();
                for (Object l : lines) {
                    JSONArray line = (JSONArray) l;
                    danmuku.add(JSON.toJSON(new Object[]{line.get(0), "right", line.get(1), "25px", line.get(2)}));
                }
                return new JSONObject().fluentPut("danmuku", danmuku);
            default:
                // Media paths answer 200 with an empty body, where a video host would send the
                // video. Playback in tests comes from the media info that Host registers with
                // ShadowMediaPlayer.
                return path.startsWith("/media/") ? "" : null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        Object answer = answer(exchange.getRequestURI().getPath(), q);
        byte[] body = (answer == null ? "{}" : JSON.toJSONString(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
