/*
 * QuoteServer: a stand-in for the quotes API server, used by the app's tests and by the local
 * start command. It is NOT the real server: it keeps the quotes in memory only, loads them from
 * stubs/seed-quotes.tsv (relative to the working directory) and offers just the endpoints the
 * app's Retrofit interface calls, under http://127.0.0.1:<port>/api/v1/ :
 *
 *   GET  quotes[?after=<ISO-8601 instant>]  all quotes, or those created strictly after the instant,
 *                                           newest first
 *   POST quotes                             {"text","quotee","context"} -> 201 {"id":<new id>}
 *   POST quotes/{id}/up | quotes/{id}/down  vote; answers the updated quote, 404 for unknown ids
 *   GET  qotd                               quotes of today and the 6 days before, newest first
 *
 * JDK 17 (com.sun.net.httpserver) and kotlinx-serialization-json, which the app uses too.
 */
package ch.meldedor.quotes;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

public class QuoteServer {
    static final Path SEED = Path.of("stubs", "seed-quotes.tsv");
    private static final Pattern VOTE = Pattern.compile("/api/v1/quotes/(\\d+)/(up|down)");

    private static final class Quote {
        final long id; final String text, quotee, context; final Instant createdAt; int votes;
        Quote(long id, Instant createdAt, int votes, String quotee, String text, String context) {
            this.id = id; this.createdAt = createdAt; this.votes = votes;
            this.quotee = quotee; this.text = text; this.context = context;
        }
        String json() {
            return "{\"id\":" + id + ",\"text\":" + str(text) + ",\"quotee\":" + str(quotee)
                    + ",\"created_at\":" + str(createdAt.toString()) + ",\"context\":" + str(context)
                    + ",\"votes\":" + votes + "}";
        }
    }

    private final HttpServer server;
    private final TreeMap<Long, Quote> quotes = new TreeMap<>(); // sorted by id

    public QuoteServer(int port) throws IOException {
        for (String line : Files.readAllLines(SEED, StandardCharsets.UTF_8)) {
            if (line.isBlank()) continue;
            String[] f = line.split("\t", -1);
            String context = f.length > 5 && !f[5].isEmpty() ? f[5] : null;
            Quote q = new Quote(Long.parseLong(f[0].trim()), Instant.parse(f[1].trim()),
                    Integer.parseInt(f[2].trim()), f[3], f[4], context);
            quotes.put(q.id, q);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "quote-server"); t.setDaemon(true); return t;
        }));
        server.createContext("/", this::handle);
    }

    public void start() { server.start(); }
    public void stop() { server.stop(0); }
    public int port() { return server.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/api/v1/"; }

    /** The texts of all stored quotes, newest first as GET quotes lists them. */
    public synchronized List<String> texts() {
        List<String> out = new ArrayList<>();
        for (Quote q : quotes.descendingMap().values()) out.add(q.text);
        return out;
    }

    /** The votes of the quote with this id, or null if there is none. */
    public synchronized Integer votes(long id) {
        Quote q = quotes.get(id);
        return q == null ? null : q.votes;
    }

    private void handle(HttpExchange ex) throws IOException {
        int status; String body;
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            Matcher vote = VOTE.matcher(path);
            if (method.equals("GET") && path.equals("/api/v1/quotes")) {
                String after = query(ex.getRequestURI().getRawQuery()).get("after");
                Instant t = after == null ? null : Instant.parse(after);
                status = 200; body = list(t);
            } else if (method.equals("POST") && path.equals("/api/v1/quotes")) {
                Map<String, String> in = parseObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                if (in.get("text") == null || in.get("quotee") == null) {
                    status = 400; body = "{\"error\":\"text and quotee are required\"}";
                } else {
                    status = 201; body = "{\"id\":" + create(in.get("text"), in.get("quotee"), in.get("context")) + "}";
                }
            } else if (method.equals("POST") && vote.matches()) {
                String q = vote(Long.parseLong(vote.group(1)), vote.group(2).equals("up") ? 1 : -1);
                status = q == null ? 404 : 200; body = q == null ? "{\"error\":\"no such quote\"}" : q;
            } else if (method.equals("GET") && path.equals("/api/v1/qotd")) {
                status = 200; body = qotd(LocalDate.now(ZoneOffset.UTC));
            } else {
                status = 404; body = "{\"error\":\"not found\"}";
            }
        } catch (RuntimeException e) { // bad JSON, bad date, id out of range, ...
            status = 400; body = "{\"error\":" + str(String.valueOf(e.getMessage())) + "}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private synchronized String list(Instant after) {
        StringBuilder sb = new StringBuilder("[");
        for (Quote q : quotes.descendingMap().values()) { // newest first
            if (after != null && !q.createdAt.isAfter(after)) continue;
            if (sb.length() > 1) sb.append(',');
            sb.append(q.json());
        }
        return sb.append(']').toString();
    }

    private synchronized long create(String text, String quotee, String context) {
        long id = quotes.isEmpty() ? 1 : quotes.lastKey() + 1;
        quotes.put(id, new Quote(id, Instant.now().truncatedTo(ChronoUnit.MILLIS), 0, quotee, text, context));
        return id;
    }

    private synchronized String vote(long id, int delta) {
        Quote q = quotes.get(id);
        if (q == null) return null;
        q.votes += delta;
        return q.json();
    }

    private synchronized String qotd(LocalDate today) {
        if (quotes.isEmpty()) return "[]";
        List<Quote> byId = new ArrayList<>(quotes.values());
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < 7; i++) {
            LocalDate day = today.minusDays(i);
            Quote q = byId.get((int) Math.floorMod(day.toEpochDay(), (long) byId.size()));
            if (i > 0) sb.append(',');
            sb.append("{\"quote\":").append(q.json()).append(",\"date\":").append(str(day.toString())).append('}');
        }
        return sb.append(']').toString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    /** A JSON string literal (or null). */
    static String str(String s) {
        return JsonElementKt.JsonPrimitive(s).toString();
    }

    /** Reads a JSON object whose values are strings or null. */
    static Map<String, String> parseObject(String s) {
        Map<String, String> out = new HashMap<>();
        JsonObject object = JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(s));
        for (Map.Entry<String, JsonElement> e : object.entrySet()) {
            out.put(e.getKey(), JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(e.getValue())));
        }
        return out;
    }
}
