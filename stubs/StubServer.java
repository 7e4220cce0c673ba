/*
 * StubServer: the project's own stand-in for the app's servers (https://app.example,
 * https://datos.app.example, https://pruebs.app.example). It is not the real backend: it is a small
 * HTTPS server on loopback that keeps users, forms and questions in memory (seeded from a JSON data
 * file), answers the API the app's "Views version" calls, and records the answers the app submits.
 *
 *   java -cp <gson.jar> stubs/StubServer.java [--port 443] [--data stubs/data.json] [--state-dir target/stub]
 *
 * On start it creates (once) <state-dir>/stub-keystore.p12 (self-signed, SAN app.example,
 * *.app.example, localhost, 127.0.0.1) plus stub-truststore.p12 and stub-cert.pem for clients, and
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
    interface Handler { Response handle(Request r) throws Exception; }

    final Map<String, JsonObject> users = new LinkedHashMap<>();   // username -> user record
    final Map<String, JsonObject> forms = new LinkedHashMap<>();   // code_form -> form (with questions)
    final List<JsonObject> submissions = new ArrayList<>();        // guarded by itself
    final Map<String, Handler> routes = new LinkedHashMap<>();     // "METHOD /path" -> handler
    final Path stateDir;

    StubServer(Path dataFile, Path stateDir) throws IOException {
        this.stateDir = stateDir;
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
                                               return Response.ok(status(true, "Envíos borrados")); });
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
            if (h == null) {
                boolean known = routes.keySet().stream().anyMatch(k -> k.endsWith(" " + path));
                res = new Response(known ? 405 : 404, status(false, known ? "Método no permitido" : "Ruta no encontrada"));
            } else {
                String ct = Objects.requireNonNullElse(ex.getRequestHeaders().getFirst("Content-Type"), "");
                Map<String, String> parts = ct.toLowerCase().startsWith("multipart/form-data") ? parseMultipart(body, ct)
                        : ct.toLowerCase().startsWith("application/x-www-form-urlencoded") ? parseUrlEncoded(new String(body, StandardCharsets.UTF_8))
                        : Map.of();
                Request req = new Request(method, path, parseUrlEncoded(ex.getRequestURI().getRawQuery()), ex.getRequestHeaders(), body, parts);
                res = h.handle(req);
            }
        } catch (IllegalArgumentException e) {
            res = new Response(400, status(false, "Solicitud inválida: " + e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            res = new Response(500, status(false, "Error interno: " + e));
        }
        byte[] out = (path.startsWith("/stub/") ? PRETTY : GSON).toJson(res.body()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(res.status(), out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        System.out.println(method + " " + path + " -> " + res.status());
    }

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
                    "-ext", "SAN=dns:app.example,dns:*.app.example,dns:localhost,ip:127.0.0.1");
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
        Path data = Path.of("stubs/data.json"), dir = Path.of("target/stub");
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port" -> port = Integer.parseInt(args[++i]);
                case "--data" -> data = Path.of(args[++i]);
                case "--state-dir" -> dir = Path.of(args[++i]);
                default -> { System.err.println("usage: StubServer [--port 443] [--data stubs/data.json] [--state-dir target/stub]"); System.exit(2); }
            }
        }
        Files.createDirectories(dir);
        StubServer stub = new StubServer(data, dir);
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
