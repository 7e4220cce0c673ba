/*
 * StubServer: the project's own stand-in for the app's servers (https://app.example,
 * https://datos.app.example, https://pruebs.app.example, and the Compose version's
 * https://server.example and https://pruebas.server.example). It is not the real backend: it is a small
 * HTTPS server on loopback that keeps users, forms and questions in memory (seeded from a JSON data
 * file), answers the API the app's "Views version" calls, and records the answers the app submits.
 * It also answers the Compose version's JSON API under /api/v2/ (seeded from data-v2.json: users,
 * link codes, forms with their XForm and media, cycles, units, records, measurements to confirm,
 * notices), with sessions (Authorization: Token ...) and the submissions it receives kept in memory.
 *
 *   java -cp <gson.jar> stubs/StubServer.java [--port 443] [--data stubs/data.json]
 *        [--data-v2 stubs/data-v2.json] [--state-dir target/stub]
 *
 * On start it creates (once) <state-dir>/stub-keystore.p12 (self-signed, SAN app.example,
 * *.app.example, server.example, *.server.example, localhost, 127.0.0.1) plus stub-truststore.p12 and stub-cert.pem for clients, and
 * prints "stub listening on <port>". A client JVM reaches it with
 *   -Djdk.net.hosts.file=stubs/hosts -Djavax.net.ssl.trustStore=<state-dir>/stub-truststore.p12
 *   -Djavax.net.ssl.trustStorePassword=changeit -Djavax.net.ssl.trustStoreType=PKCS12
 *
 * Endpoints are registered in routes(); a new one (e.g. /api/v2/..., JSON body via Request.json())
 * is one more line there plus a handler method.
 */
import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.time.Instant;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import javax.net.ssl.*;

public class StubServer {
    static final String PASS = "changeit";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Gson PRETTY = new GsonBuilder().serializeNulls().disableHtmlEscaping().setPrettyPrinting().create();
    /** Fields of a question as the app reads them (dto.QuestionResponse), in that order. */
    static final List<String> QUESTION_FIELDS = List.of("id", "orden", "title_question", "type_result",
            "result_question", "next_question", "result_min", "result_max", "next_min", "next_max",
            "lmbd0", "q_lmbd0", "lmbd1", "q_lmbd1", "lmbd2", "q_lmbd2");

    /** One parsed request. parts holds multipart/form-data (or urlencoded) fields as strings. */
    record Request(String method, String path, Map<String, String> query, Headers headers, byte[] body,
                   Map<String, String> parts) {
        String part(String name) { return parts.get(name); }
        JsonElement json() { return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)); }
    }
    record Response(int status, Object body) {
        static Response ok(Object body) { return new Response(200, body); }
    }
    /** A body sent as it is (XML, a form file), with extra headers. */
    record Raw(String type, byte[] bytes, Map<String, String> headers) {}
    interface Handler { Response handle(Request r) throws Exception; }
    interface UserHandler { Response handle(Request r, JsonObject user) throws Exception; }
    static final String V2 = "/api/v2/";

    final Map<String, JsonObject> users = new LinkedHashMap<>();   // username -> user record
    final Map<String, JsonObject> forms = new LinkedHashMap<>();   // code_form -> form (with questions)
    final List<JsonObject> submissions = new ArrayList<>();        // guarded by itself
    final Map<String, Handler> routes = new LinkedHashMap<>();     // "METHOD /path" -> handler
    final Path stateDir;
    final Path dataV2;
    JsonObject v2;                                                 // the v2 seed; link codes are used up
    final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();  // token -> {username, expiry}
    final Map<String, JsonObject> sent = new LinkedHashMap<>();    // instance_id -> status; guards v2 too

    StubServer(Path dataFile, Path dataV2, Path stateDir) throws IOException {
        this.stateDir = stateDir;
        this.dataV2 = dataV2;
        loadV2();
        JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        for (JsonElement u : data.getAsJsonArray("users"))
            users.put(u.getAsJsonObject().get("username").getAsString(), u.getAsJsonObject());
        for (JsonElement f : data.getAsJsonArray("forms"))
            forms.put(f.getAsJsonObject().get("code_form").getAsString(), f.getAsJsonObject());
        checkData();
        routes();
    }

    void routes() {
        routes.put("POST /api/login", this::login);
        routes.put("POST /api/forms/list", this::formList);
        routes.put("POST /api/forms/questions", this::formQuestions);
        routes.put("POST /api/manifold", this::manifold);
        routes.put("GET /stub/submissions", r -> { synchronized (submissions) { return Response.ok(new ArrayList<>(submissions)); } });
        routes.put("POST /stub/reset", r -> { synchronized (submissions) { submissions.clear(); persist(); }
                                               loadV2();
                                               return Response.ok(status(true, "Envíos borrados")); });
        routes.put("POST /stub/notices", r -> { synchronized (sent) { v2.getAsJsonArray("notices").add(r.json()); }
                                                return Response.ok(status(true, "Aviso añadido")); });
        routes.put("POST /stub/submission-status", this::changeStatus);
        routes.put("GET " + V2 + "app/version", this::appVersion);
        routes.put("POST " + V2 + "auth/login", this::signIn);
        routes.put("POST " + V2 + "auth/link", this::link);
        routes.put("POST " + V2 + "auth/logout", authed((r, u) -> { tokens.remove(token(r)); return new Response(204, null); }));
        routes.put("GET " + V2 + "me", authed((r, u) -> Response.ok(userJson(u))));
        routes.put("GET " + V2 + "records", authed((r, u) -> Response.ok(since(r, seed("records"), "updated_at"))));
        routes.put("GET " + V2 + "measurements/to-confirm", authed((r, u) -> Response.ok(since(r, seed("to_confirm"), "updated_at"))));
        routes.put("GET " + V2 + "notifications.rss", authed(this::notices));
        routes.put("GET " + V2 + "forms", authed(this::formsV2));
        routes.put("GET " + V2 + "forms/*", authed(this::formFile));
        routes.put("GET " + V2 + "cycles", authed((r, u) -> Response.ok(seed("cycles"))));
        routes.put("GET " + V2 + "units", authed((r, u) -> Response.ok(since(r, seed("units"), "updated_at"))));
        routes.put("POST " + V2 + "submissions", authed(this::submit));
        routes.put("GET " + V2 + "submissions", authed(this::submissionStatus));
    }

    // ---------------------------------------------------------------- /api/v2 (JSON) handlers

    void loadV2() throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataV2)).getAsJsonObject();
        synchronized (sent) { v2 = data; tokens.clear(); sent.clear(); }
    }

    JsonArray seed(String name) { synchronized (sent) { return v2.getAsJsonArray(name); } }

    /** AppVersion for the caller's version_code. */
    Response appVersion(Request r) {
        int code = Integer.parseInt(r.query().getOrDefault("version_code", "0"));
        JsonObject app = v2.getAsJsonObject("app"), latest = app.getAsJsonObject("latest"), res = new JsonObject();
        int minimum = app.get("minimum_version_code").getAsInt();
        res.add("latest", latest);
        res.addProperty("minimum_version_code", minimum);
        res.addProperty("update_available", latest.get("version_code").getAsInt() > code);
        res.addProperty("update_required", code < minimum);
        return Response.ok(res);
    }

    /** LoginRequest {username, password, otp, device} -> LoginResponse. */
    Response signIn(Request r) {
        JsonObject b = r.json().getAsJsonObject(), u = user(text(b, "username"));
        if (u == null || !u.get("password").getAsString().equals(text(b, "password")))
            return new Response(400, error("Usuario o contraseña incorrectos", "invalid_credentials"));
        return Response.ok(session(u));
    }

    /** LinkRequest {code, device} -> LoginResponse; a code links one phone only. */
    Response link(Request r) {
        String code = text(r.json().getAsJsonObject(), "code");
        JsonObject u = null;
        synchronized (sent) {
            JsonArray codes = v2.getAsJsonArray("link_codes");
            for (int i = 0; i < codes.size() && u == null; i++)
                if (codes.get(i).getAsJsonObject().get("code").getAsString().equals(code))
                    u = user(codes.remove(i).getAsJsonObject().get("username").getAsString());
        }
        if (u == null) return new Response(400, error("Código de vinculación no válido o ya usado", "invalid_code"));
        return Response.ok(session(u));
    }

    JsonObject session(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", ""), expiry = Instant.now().plusSeconds(7 * 86400).toString();
        JsonObject t = new JsonObject(), res = new JsonObject();
        t.add("username", user.get("username"));
        t.addProperty("expiry", expiry);
        tokens.put(token, t);
        res.addProperty("token", token);
        res.addProperty("expiry", expiry);
        res.add("user", userJson(user));
        return res;
    }

    Handler authed(UserHandler h) {
        return r -> {
            JsonObject t = token(r) == null ? null : tokens.get(token(r));
            if (t == null || Instant.parse(t.get("expiry").getAsString()).isBefore(Instant.now()))
                return new Response(401, error("Token inválido o vencido", "not_authenticated"));
            return h.handle(r, user(t.get("username").getAsString()));
        };
    }

    static String token(Request r) {
        String auth = r.headers().getFirst("Authorization");
        return auth != null && auth.startsWith("Token ") ? auth.substring(6).trim() : null;
    }

    JsonObject user(String username) {
        for (JsonElement u : seed("users"))
            if (u.getAsJsonObject().get("username").getAsString().equals(username)) return u.getAsJsonObject();
        return null;
    }

    static JsonObject userJson(JsonObject user) {
        JsonObject o = user.deepCopy();
        o.remove("password");
        return o;
    }

    /** The items of list changed after ?updated_since (all of them when it is absent or empty). */
    static JsonArray since(Request r, JsonArray list, String field) {
        String since = r.query().get("updated_since");
        Instant from = isBlank(since) ? null : Instant.parse(since);
        JsonArray out = new JsonArray();
        for (JsonElement e : list)
            if (from == null || Instant.parse(e.getAsJsonObject().get(field).getAsString()).isAfter(from)) out.add(e);
        return out;
    }

    /** The notices as RSS 2.0, with an ETag; 304 when If-None-Match names the current one. */
    Response notices(Request r, JsonObject user) {
        StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel><title>Avisos</title>\n");
        for (JsonElement e : seed("notices")) {
            JsonObject n = e.getAsJsonObject();
            rss.append("<item>");
            for (String[] f : new String[][]{{"title", "title"}, {"description", "description"}, {"link", "link"}, {"pubDate", "pub_date"}, {"guid", "guid"}})
                if (n.has(f[1])) rss.append('<').append(f[0]).append('>').append(xml(n.get(f[1]).getAsString())).append("</").append(f[0]).append('>');
            rss.append("</item>\n");
        }
        byte[] body = rss.append("</channel></rss>\n").toString().getBytes(StandardCharsets.UTF_8);
        String etag = "\"" + md5(body) + "\"";
        if (etag.equals(r.headers().getFirst("If-None-Match"))) return new Response(304, new Raw(null, new byte[0], Map.of("ETag", etag)));
        return Response.ok(new Raw("application/rss+xml; charset=utf-8", body, Map.of("ETag", etag)));
    }

    /** FormInfo of each form; its files are under forms/{form_id}/ (links relative to /api/v2/). */
    Response formsV2(Request r, JsonObject user) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed("forms")) {
            JsonObject f = e.getAsJsonObject(), o = new JsonObject();
            String id = f.get("form_id").getAsString();
            for (String k : List.of("form_id", "title", "version", "calendar", "creates_unit")) if (f.has(k)) o.add(k, f.get(k));
            o.addProperty("hash", "md5:" + md5(xform(f)));
            o.addProperty("download_url", "forms/" + id + "/form.xml");
            if (f.has("media")) o.addProperty("manifest_url", "forms/" + id + "/manifest");
            out.add(o);
        }
        return Response.ok(out);
    }

    /** forms/{id}/form.xml, forms/{id}/manifest (OpenRosa xformsManifest) and forms/{id}/media/{filename}. */
    Response formFile(Request r, JsonObject user) throws IOException {
        String[] p = r.path().substring((V2 + "forms/").length()).split("/", 3);
        JsonObject f = null;
        for (JsonElement e : seed("forms")) if (e.getAsJsonObject().get("form_id").getAsString().equals(p[0])) f = e.getAsJsonObject();
        JsonArray media = f == null || !f.has("media") ? new JsonArray() : f.getAsJsonArray("media");
        if (f != null && p.length == 2 && p[1].equals("form.xml")) return Response.ok(new Raw("text/xml; charset=utf-8", xform(f), Map.of()));
        if (f != null && p.length == 2 && p[1].equals("manifest")) {
            StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<manifest xmlns=\"http://openrosa.org/xforms/xformsManifest\">\n");
            for (JsonElement m : media) {
                String name = m.getAsJsonObject().get("filename").getAsString();
                x.append("  <mediaFile><filename>").append(xml(name)).append("</filename><hash>md5:")
                 .append(md5(m.getAsJsonObject().get("content").getAsString().getBytes(StandardCharsets.UTF_8)))
                 .append("</hash><downloadUrl>forms/").append(p[0]).append("/media/").append(xml(name)).append("</downloadUrl></mediaFile>\n");
            }
            return Response.ok(new Raw("text/xml; charset=utf-8", x.append("</manifest>\n").toString().getBytes(StandardCharsets.UTF_8), Map.of()));
        }
        for (JsonElement m : media)
            if (p.length == 3 && p[1].equals("media") && m.getAsJsonObject().get("filename").getAsString().equals(p[2]))
                return Response.ok(new Raw("application/octet-stream", m.getAsJsonObject().get("content").getAsString().getBytes(StandardCharsets.UTF_8), Map.of()));
        return new Response(404, error("No encontrado", "not_found"));
    }

    byte[] xform(JsonObject form) throws IOException { return Files.readAllBytes(dataV2.resolveSibling(form.get("xform").getAsString())); }

    /**
     * SubmissionRequest -> SubmissionResult: 201 when taken, 422 with errors (unknown form, a
     * required key missing from data), 409 when the instance was taken before.
     */
    Response submit(Request r, JsonObject user) {
        JsonObject b = r.json().getAsJsonObject(), form = null, data = b.getAsJsonObject("data");
        String instance = text(b, "instance_id"), formId = text(b, "form_id");
        if (isBlank(instance)) throw new IllegalArgumentException("falta instance_id");
        for (JsonElement e : seed("forms")) if (e.getAsJsonObject().get("form_id").getAsString().equals(formId)) form = e.getAsJsonObject();
        JsonArray errors = new JsonArray(), warnings = new JsonArray();
        if (form == null) errors.add(problem("", "Formulario desconocido: " + formId, "unknown_form"));
        else {
            for (JsonElement k : form.getAsJsonArray("required"))
                if (data == null || !data.has(k.getAsString()) || data.get(k.getAsString()).isJsonNull())
                    errors.add(problem(k.getAsString(), "Falta un dato obligatorio", "required"));
            if (!form.get("version").getAsString().equals(text(b, "version")))
                warnings.add(problem("", "Hay una versión más nueva del formulario", "old_version"));
        }
        JsonObject res = new JsonObject();
        res.addProperty("instance_id", instance);
        res.add("warnings", warnings);
        res.add("errors", errors);
        res.addProperty("update_required", b.get("app_version_code").getAsInt() < v2.getAsJsonObject("app").get("minimum_version_code").getAsInt());
        synchronized (sent) {
            if (sent.containsKey(instance)) return new Response(409, error("El envío " + instance + " ya fue recibido", "duplicate"));
            if (errors.size() > 0) {
                res.addProperty("result", "rejected");
                res.addProperty("reason", "El envío tiene errores");
                return new Response(422, res);
            }
            String now = Instant.now().toString();
            JsonObject st = new JsonObject();
            st.addProperty("id", "s-" + (sent.size() + 1));
            st.addProperty("instance_id", instance);
            st.addProperty("form_id", formId);
            st.addProperty("status", "received");
            st.addProperty("status_label", "Recibido");
            st.addProperty("received_at", now);
            st.addProperty("changed_at", now);
            st.add("unit", b.get("unit_id"));
            st.add("username", user.get("username"));
            st.add("data", data);
            sent.put(instance, st);
            res.addProperty("result", "accepted");
            res.add("id", st.get("id"));
            res.addProperty("status", "received");
            return new Response(201, res);
        }
    }

    /** {instance_id, status, status_label, reason}: the server's decision on a received submission. */
    Response changeStatus(Request r) {
        JsonObject b = r.json().getAsJsonObject();
        synchronized (sent) {
            JsonObject st = sent.get(text(b, "instance_id"));
            if (st == null) return new Response(404, error("No encontrado", "not_found"));
            for (String k : List.of("status", "status_label", "reason")) if (b.has(k)) st.add(k, b.get(k));
            st.addProperty("changed_at", Instant.now().toString());
        }
        return Response.ok(status(true, "Estado cambiado"));
    }

    /** SubmissionStatus of the caller's submissions changed after ?updated_since. */
    Response submissionStatus(Request r, JsonObject user) {
        JsonArray mine = new JsonArray();
        synchronized (sent) {
            for (JsonObject s : sent.values())
                if (s.get("username").equals(user.get("username"))) {
                    JsonObject o = s.deepCopy();
                    o.remove("username");
                    o.remove("data");
                    mine.add(o);
                }
        }
        return Response.ok(since(r, mine, "changed_at"));
    }

    static JsonObject error(String detail, String code) {
        JsonObject o = new JsonObject();
        o.addProperty("detail", detail);
        o.addProperty("code", code);
        return o;
    }

    static JsonObject problem(String path, String text, String code) {
        JsonObject o = new JsonObject();
        o.addProperty("path", path);
        o.addProperty("text", text);
        o.addProperty("code", code);
        return o;
    }

    static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String xml(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    static String md5(byte[] bytes) {
        try {
            return HexFormat.of().formatHex(java.security.MessageDigest.getInstance("MD5").digest(bytes));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- /api (v1, multipart) handlers

    Response login(Request r) {
        String user = r.part("username"), pass = r.part("password");
        JsonObject res;
        if (isBlank(user) || isBlank(pass)) {
            res = status(false, "Debe ingresar usuario y contraseña");
            res.addProperty("data", false);
        } else if (authenticated(r)) {
            JsonElement name = users.get(trim(user)).get("fullname");
            res = status(true, "Bienvenido, " + (name == null ? trim(user) : name.getAsString()));
            res.addProperty("data", true);
        } else {
            res = status(true, "Usuario o contraseña incorrectos");
            res.addProperty("data", false);
        }
        return Response.ok(res);
    }

    /** "active-forms": "0" lists every form; anything else (the app sends "1") only the active ones. */
    Response formList(Request r) {
        if (!authenticated(r)) return Response.ok(withData(status(false, "Credenciales inválidas"), new JsonArray()));
        boolean all = "0".equals(trim(r.part("active-forms")));
        JsonArray list = new JsonArray();
        for (JsonObject f : forms.values()) {
            if (!all && !isActive(f)) continue;
            JsonObject o = new JsonObject();
            o.add("code_form", f.get("code_form"));
            o.add("isLB", f.get("isLB"));
            o.add("fullname_form", f.get("fullname_form"));
            list.add(o);
        }
        return Response.ok(withData(status(true, list.size() + " formularios"), list));
    }

    Response formQuestions(Request r) {
        if (!authenticated(r)) return Response.ok(withData(status(false, "Credenciales inválidas"), new JsonArray()));
        JsonObject form = forms.get(trim(r.part("code_form")));
        if (form == null) return Response.ok(withData(status(false, "Formulario no encontrado"), new JsonArray()));
        JsonArray list = new JsonArray();
        for (JsonElement q : form.getAsJsonArray("questions")) list.add(questionJson(q.getAsJsonObject()));
        return Response.ok(withData(status(true, list.size() + " preguntas"), list));
    }

    /** answers: JSON object orden -> list of values, e.g. {"1.0":["Ana"],"101.0":["2026-..."]}. */
    Response manifold(Request r) {
        if (!authenticated(r)) return Response.ok(status(false, "Credenciales inválidas"));
        String code = trim(r.part("code_form"));
        JsonObject form = forms.get(code);
        if (form == null) return Response.ok(status(false, "Formulario no encontrado: " + code));
        if (!isActive(form)) return Response.ok(status(false, "El formulario " + code + " no está activo"));
        JsonObject answers = parseAnswers(r.part("answers"));
        if (answers == null) return Response.ok(status(false, "Las respuestas no tienen un formato válido"));

        Set<Double> ordens = new HashSet<>(List.of(101.0, 102.0, 103.0));    // fecha, usuario, uuid
        for (JsonElement q : form.getAsJsonArray("questions")) ordens.add(q.getAsJsonObject().get("orden").getAsDouble());
        JsonArray unknown = new JsonArray();
        for (String k : answers.keySet()) if (!ordens.contains(Double.parseDouble(k))) unknown.add(k);

        JsonObject s = new JsonObject();
        s.addProperty("id", 0);                                                // numbered below
        s.addProperty("received_at", Instant.now().toString());
        s.addProperty("host", r.headers().getFirst("Host"));
        s.addProperty("username", trim(r.part("username")));
        s.addProperty("code_form", code);
        s.add("answers", answers);
        s.add("unknown_ordens", unknown);
        int n;
        synchronized (submissions) {
            s.addProperty("id", n = submissions.size() + 1);
            submissions.add(s);
            persist();
        }
        return Response.ok(status(true, "Respuestas recibidas correctamente (envío " + n + ")"));
    }

    // ---------------------------------------------------------------- helpers for the handlers

    boolean authenticated(Request r) {
        JsonObject u = users.get(trim(r.part("username")));
        return u != null && u.get("password").getAsString().equals(trim(r.part("password")));
    }

    static boolean isActive(JsonObject form) { return !form.has("active") || form.get("active").getAsBoolean(); }

    static JsonObject status(boolean ok, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", ok);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject withData(JsonObject o, JsonElement data) { o.add("data", data); return o; }

    /** A question with every field the app reads; missing ones are null, the two non-null strings "". */
    static JsonObject questionJson(JsonObject q) {
        JsonObject o = new JsonObject();
        for (String f : QUESTION_FIELDS) {
            JsonElement v = q.get(f);
            if (v == null || v.isJsonNull()) v = f.equals("result_question") || f.equals("next_question") ? new JsonPrimitive("") : JsonNull.INSTANCE;
            o.add(f, f.equals("orden") ? new JsonPrimitive(v.getAsDouble()) : v);
        }
        return o;
    }

    /** The answers object, or null unless it is a non-empty object of numeric keys to arrays of scalars. */
    static JsonObject parseAnswers(String text) {
        try {
            JsonObject o = JsonParser.parseString(text).getAsJsonObject();
            if (o.size() == 0) return null;
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                Double.parseDouble(e.getKey());
                for (JsonElement v : e.getValue().getAsJsonArray())
                    if (!v.isJsonNull() && !v.isJsonPrimitive()) return null;
            }
            return o;
        } catch (RuntimeException e) {   // null text, bad JSON, wrong shapes, non-numeric keys
            return null;
        }
    }

    void persist() {   // caller holds the submissions lock
        try {
            Path tmp = stateDir.resolve("submissions.json.tmp");
            Files.writeString(tmp, PRETTY.toJson(submissions));
            Files.move(tmp, stateDir.resolve("submissions.json"), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            System.err.println("stub: cannot write submissions.json: " + e);
        }
    }

    /** Rejects data the app could not walk: duplicate ids, no orden 99, dangling or half-given lmbd rules. */
    void checkData() {
        Set<Integer> ids = new HashSet<>();
        for (JsonObject f : forms.values()) {
            Map<Integer, JsonObject> byId = new HashMap<>();
            for (JsonElement e : f.getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject();
                int id = q.get("id").getAsInt();
                if (!ids.add(id)) throw new IllegalStateException("duplicate question id " + id);
                byId.put(id, q);
            }
            String code = f.get("code_form").getAsString();
            if (byId.values().stream().noneMatch(q -> q.get("orden").getAsDouble() == 99.0))
                throw new IllegalStateException("form " + code + " has no orden 99 question");
            for (JsonObject q : byId.values())
                for (int i = 0; i < 3; i++) {
                    JsonElement l = q.get("lmbd" + i), t = q.get("q_lmbd" + i);
                    boolean hasL = l != null && !l.isJsonNull(), hasT = t != null && !t.isJsonNull();
                    if (hasL != hasT || hasL && (l.getAsString().isBlank() || !byId.containsKey(t.getAsInt())))
                        throw new IllegalStateException("form " + code + ", question " + q.get("id") + ": bad lmbd" + i + "/q_lmbd" + i);
                }
        }
    }

    static boolean isBlank(String s) { return s == null || s.isBlank(); }
    static String trim(String s) { return s == null ? null : s.trim(); }

    // ---------------------------------------------------------------- HTTP plumbing

    void serve(HttpExchange ex) throws IOException {
        Response res;
        String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Handler h = routes.get(method + " " + path);
            for (Map.Entry<String, Handler> e : routes.entrySet())   // "METHOD /prefix/*" routes
                if (h == null && e.getKey().endsWith("/*") && (method + " " + path).startsWith(e.getKey().substring(0, e.getKey().length() - 1)))
                    h = e.getValue();
            if (h == null) {
                boolean known = routes.keySet().stream().anyMatch(k -> k.endsWith(" " + path));
                res = new Response(known ? 405 : 404, fail(path, known ? "Método no permitido" : "Ruta no encontrada"));
            } else {
                String ct = Objects.requireNonNullElse(ex.getRequestHeaders().getFirst("Content-Type"), "");
                Map<String, String> parts = ct.toLowerCase().startsWith("multipart/form-data") ? parseMultipart(body, ct)
                        : ct.toLowerCase().startsWith("application/x-www-form-urlencoded") ? parseUrlEncoded(new String(body, StandardCharsets.UTF_8))
                        : Map.of();
                Request req = new Request(method, path, parseUrlEncoded(ex.getRequestURI().getRawQuery()), ex.getRequestHeaders(), body, parts);
                res = h.handle(req);
            }
        } catch (IllegalArgumentException | IllegalStateException | JsonParseException | java.time.DateTimeException | NullPointerException e) {
            res = new Response(400, fail(path, "Solicitud inválida: " + e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            res = new Response(500, fail(path, "Error interno: " + e));
        }
        String type = "application/json; charset=utf-8";
        byte[] out;
        if (res.body() instanceof Raw raw) {
            out = raw.bytes();
            type = raw.type();
            raw.headers().forEach(ex.getResponseHeaders()::set);
        } else {
            out = (path.startsWith("/stub/") ? PRETTY : GSON).toJson(res.body()).getBytes(StandardCharsets.UTF_8);
        }
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        boolean empty = res.status() == 204 || res.status() == 304;
        ex.sendResponseHeaders(res.status(), empty ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { if (!empty) os.write(out); }
        System.out.println(method + " " + path + " -> " + res.status());
    }

    /** An error body in the shape of the API the path belongs to. */
    static JsonObject fail(String path, String msg) { return path.startsWith(V2) ? error(msg, null) : status(false, msg); }

    /** multipart/form-data (RFC 7578): every part becomes name -> UTF-8 text. */
    static Map<String, String> parseMultipart(byte[] body, String contentType) {
        Matcher bm = Pattern.compile("(?i)boundary=(\"([^\"]+)\"|[^;\\s]+)").matcher(contentType);
        if (!bm.find()) throw new IllegalArgumentException("multipart sin boundary");
        String boundary = bm.group(2) != null ? bm.group(2) : bm.group(1);
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Map<String, String> parts = new LinkedHashMap<>();
        int pos = indexOf(body, first, 0);
        if (pos < 0) throw new IllegalArgumentException("multipart sin delimitador");
        pos += first.length;
        while (!(pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-')) {   // "--" closes
            int h = indexOf(body, headEnd, pos);
            if (h < 0) throw new IllegalArgumentException("multipart: cabeceras incompletas");
            String headers = new String(body, pos, h - pos, StandardCharsets.UTF_8);
            int end = indexOf(body, next, h + 4);
            if (end < 0) throw new IllegalArgumentException("multipart: parte sin cierre");
            Matcher nm = Pattern.compile("(?i)content-disposition:[^\\r\\n]*?[;\\s]name=\"([^\"]*)\"").matcher(headers);
            if (nm.find()) parts.put(nm.group(1), new String(body, h + 4, end - h - 4, StandardCharsets.UTF_8));
            pos = end + next.length;
        }
        return parts;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static Map<String, String> parseUrlEncoded(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    // ---------------------------------------------------------------- TLS material and startup

    static SSLContext tls(Path dir) throws Exception {
        Path ks = dir.resolve("stub-keystore.p12"), ts = dir.resolve("stub-truststore.p12"), pem = dir.resolve("stub-cert.pem");
        if (!Files.exists(ks)) {
            Files.deleteIfExists(ts);
            Files.deleteIfExists(pem);
            keytool("-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=app.example, OU=stub, O=mobile_app test", "-keystore", ks.toString(),
                    "-storetype", "PKCS12", "-storepass", PASS, "-keypass", PASS,
                    "-ext", "SAN=dns:app.example,dns:*.app.example,dns:server.example,dns:*.server.example,dns:localhost,ip:127.0.0.1");
        }
        if (!Files.exists(pem))
            keytool("-exportcert", "-rfc", "-alias", "stub", "-keystore", ks.toString(), "-storetype", "PKCS12",
                    "-storepass", PASS, "-file", pem.toString());
        if (!Files.exists(ts))
            keytool("-importcert", "-noprompt", "-alias", "stub", "-file", pem.toString(), "-keystore", ts.toString(),
                    "-storetype", "PKCS12", "-storepass", PASS);
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(ks)) { store.load(in, PASS.toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, PASS.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "keytool").toString()));
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool " + args[0] + " failed: " + out);
    }

    public static void main(String[] args) throws Exception {
        int port = 443;
        Path data = Path.of("stubs/data.json"), dataV2 = Path.of("stubs/data-v2.json"), dir = Path.of("target/stub");
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port" -> port = Integer.parseInt(args[++i]);
                case "--data" -> data = Path.of(args[++i]);
                case "--data-v2" -> dataV2 = Path.of(args[++i]);
                case "--state-dir" -> dir = Path.of(args[++i]);
                default -> { System.err.println("usage: StubServer [--port 443] [--data stubs/data.json] [--data-v2 stubs/data-v2.json] [--state-dir target/stub]"); System.exit(2); }
            }
        }
        Files.createDirectories(dir);
        StubServer stub = new StubServer(data, dataV2, dir);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
        server.setHttpsConfigurator(new HttpsConfigurator(tls(dir)));
        ExecutorService pool = Executors.newCachedThreadPool();
        server.setExecutor(pool);
        server.createContext("/", stub::serve);
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {   // SIGTERM / SIGINT: stop promptly
            server.stop(0);
            pool.shutdownNow();
            System.out.println("stub stopped");
        }));
        System.out.println("stub listening on " + server.getAddress().getPort());
    }
}
