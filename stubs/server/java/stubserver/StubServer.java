// Stand-in for the federation's servers, which cannot be reached here: its data API (api/), the iSpot
// client data, ads and device registration (ispot/), the YouTube video list (youtube/), the news site
// (noticias/), the circulars pages (circulares/), the clinics page, Siren's version document, documents
// and images. Plain JDK HTTP server + Gson, answering from stubs/server/data.json (or the file named by
// -Dstubserver.data) and from the request; standings, scorers, cards and the like are computed (Liga).
// Start: StubServer.start(port) in a test (stop() ends it), or `java stubserver.StubServer [port]` (8089).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Each request goes through handle: query and body parameters merge into one Req, with the body
 * winning on a shared key; route picks the answer by path; the result goes out as JSON, as HTML
 * for a String, or as PNG/PDF bytes. Every api/ call builds a fresh Liga from data, so a test's
 * edits to data show in the next answer. subscriptions and ispotUsers are the state that requests
 * change.
 */
public class StubServer {

    /** The data file as read; a test may change it while the server runs (answers are built from it each time). */
    public final JsonObject data;
    /** Push subscriptions recorded by api/push: push id -> "tipo:id" entries. */
    public final Map<String, Set<String>> subscriptions = new ConcurrentHashMap<>();
    /** Devices registered with ispot/usuarios: token -> device id. */
    public final Map<String, String> ispotUsers = new ConcurrentHashMap<>();

    private final HttpServer http;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private StubServer(int port, JsonObject data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::handle);
        // Daemon threads let a test or main's JVM exit even if stop() is never called.
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        String file = System.getProperty("stubserver.data", "stubs/server/data.json");
        return new StubServer(port, JsonParser.parseString(Files.readString(Paths.get(file))).getAsJsonObject());
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stand-in server on http://localhost:" + s.port() + "/");
    }

    // ---- plumbing

    private static class Req {
        String path, base;
        Map<String, String> q = new HashMap<>();

        long id(String k) { return Long.parseLong(q.get(k)); }
        String s(String k) { return q.getOrDefault(k, ""); }
    }

    private void handle(HttpExchange x) throws IOException {
        Req r = new Req();
        r.path = x.getRequestURI().getPath();
        String host = x.getRequestHeaders().getFirst("Host");
        // Links in answers point back at the address the client used, because each {base} is
        // replaced with this value.
        r.base = "http://" + (host != null ? host : "localhost:" + port());
        params(r.q, x.getRequestURI().getRawQuery());
        params(r.q, new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            Object o = route(r);
            if (o == null) {
                status = 404;
                body = "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
            } else if (o instanceof byte[]) {
                body = (byte[]) o;
                type = r.path.endsWith(".pdf") ? "application/pdf" : "image/png";
            } else {
                String text = o instanceof String ? (String) o : gson.toJson(o);
                if (o instanceof String) type = "text/html; charset=utf-8";
                body = text.replace("{base}", r.base).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 400;
            body = ("{\"error\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }

    private static void params(Map<String, String> m, String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            // Pairs without '=' or with an empty key are dropped; a repeated key keeps its last
            // value.
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> datos(Object v) {
        return map("datos", v);
    }

    private Object route(Req r) {
        String p = r.path;
        if (p.startsWith("/api/")) return api(r, p.substring(5), new Liga(data));
        if (p.startsWith("/img/")) return Paginas.png(p);
        if (p.startsWith("/documentos/")) return Paginas.pdf(p);
        switch (p) {
            case "/ispot/cliente": return data.get("ispot");
            case "/ispot/anuncios_directos": return map("sliderImages", data.getAsJsonObject("publicidad").get("sliderImages"));
            case "/ispot/anuncios": {
                JsonObject a = data.getAsJsonObject("publicidad");
                return map("almostSquareAds", a.get("almostSquareAds"), "lowBannerAds", a.get("lowBannerAds"));
            }
            case "/ispot/usuarios": {
                if (r.s("token").isEmpty()) return map("status", "error", "message", "token missing");
                // The same token always gets its earlier id; a new one is numbered by how many
                // tokens are already held, so the first two tokens get dev-1 and dev-2.
                return map("status", "ok", "device_id", ispotUsers.computeIfAbsent(r.s("token"), t -> "dev-" + (ispotUsers.size() + 1)));
            }
            case "/youtube/videos": return data.get("videos");
            case "/siren.json":
                return map("com.velvenex.futnavarra", map("minVersionCode", data.getAsJsonObject("ispot").get("android_minimum_os").getAsInt()));
            case "/noticias/": return Paginas.noticias(data);
            case "/clinicas/": return Paginas.clinicas(data);
            case "/circulares/circulares/": return Paginas.circulares(data, 0);
            case "/circulares/circulares-entrenadores/": return Paginas.circulares(data, 1);
            case "/circulares/circulares-arbitros/": return Paginas.circulares(data, 2);
            case "/circulares/mutualidad-circulares/": return Paginas.circulares(data, 3);
            case "/youtube/watch": return Paginas.pagina("Vídeo", "<p>Vídeo " + Paginas.esc(r.s("v")) + "</p>");
        }
        if (p.matches("/(noticias/)?noticia/\\w+/?")) return Paginas.noticia(data, p.replaceAll(".*noticia/(\\w+)/?", "$1"));
        if (p.startsWith("/web/")) return Paginas.pagina("Federación", "<p>" + Paginas.esc(p) + "</p>");
        return null;
    }

    // ---- data API

    private Object api(Req r, String ep, Liga l) {
        switch (ep) {
            case "datos_iniciales": {
                List<Object> cs = new ArrayList<>();
                for (Liga.Comp c : l.comps)
                    cs.add(map("id", c.id, "nombre", c.nombre, "tipo_cabecera", c.tipo_cabecera, "url_logo", c.url_logo, "id_modalidad", c.id_modalidad, "modalidad", c.modalidad));
                return map("temporada", data.get("temporada").getAsString(), "competiciones", cs);
            }
            case "fases": {
                List<Object> fs = new ArrayList<>();
                Liga.Comp c = l.comp(r.id("id_competicion"));
                if (c != null) for (Liga.Fase f : c.fases) fs.add(map("id", f.id, "nombre", f.nombre));
                return datos(fs);
            }
            case "grupos": {
                List<Object> gs = new ArrayList<>();
                Liga.Fase f = l.fases.get(r.id("id_fase"));
                Liga.Comp c = l.comp(r.id("id_competicion"));
                if (f != null && c != null && c.fases.contains(f)) for (Liga.Grupo g : f.grupos) gs.add(map("id", g.id, "nombre", g.nombre));
                return datos(gs);
            }
            case "jugador": return jugador(l, r.id("id_jugador"));
            case "buscar_jugadores": {
                List<Object> ps = new ArrayList<>();
                for (Liga.Jugador j : l.jugadores.values())
                    if (contiene(j.nombre, r.s("nombre"))) ps.add(map("player_id", j.id, "player_name", j.nombre, "photo", j.foto));
                return map("players", ps);
            }
            case "buscar_equipos": {
                List<Object> es = new ArrayList<>();
                for (Liga.Equipo e : l.equipos.values()) {
                    if (!contiene(e.nombre, r.s("nombre"))) continue;
                    List<Object> cs = new ArrayList<>();
                    for (Liga.Grupo g : l.gruposDe(e.id))
                        cs.add(map("nombreCompeticion", g.comp.nombre, "idCompeticion", g.comp.id, "idFase", g.fase.id, "idGrupo", g.id));
                    es.add(map("id", e.id, "nombre", e.nombre, "url_escudo", e.escudo, "competiciones", cs));
                }
                return datos(es);
            }
            case "push/registrar": {
                if (r.s("token").isEmpty()) throw new IllegalArgumentException("token missing");
                // A name-based UUID makes the id depend only on the token, and computeIfAbsent
                // keeps the existing subscriptions when a device registers again.
                String id = "push-" + UUID.nameUUIDFromBytes(r.s("token").getBytes(StandardCharsets.UTF_8));
                subscriptions.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet());
                return map("pushID", id);
            }
            case "push/baja":
                return map("ok", subscriptions.remove(r.s("push_id")) != null);
            case "push/suscribir":
                // An unregistered push id is accepted and gets an entry of its own.
                subscriptions.computeIfAbsent(r.s("push_id"), k -> ConcurrentHashMap.newKeySet()).add(r.s("tipo") + ":" + r.s("id"));
                return map("ok", true);
            case "push/desuscribir": {
                Set<String> s = subscriptions.get(r.s("push_id"));
                return map("ok", s != null && s.remove(r.s("tipo") + ":" + r.s("id")));
            }
            case "clinicas":
                return map("clinicasIOS", r.base.substring("http://".length()) + "/clinicas/");
        }
        // Without id_grupo, 0 is passed, and equipo then lists the matches of every group.
        if (ep.equals("equipo")) return equipo(l, r.id("id_equipo"), r.q.containsKey("id_grupo") ? r.id("id_grupo") : 0);
        if (ep.startsWith("acta") || ep.equals("alineaciones")) {
            Liga.Partido p = l.partido(r.id("id_partido"));
            if (p == null) return null;
            if (ep.equals("acta_documento")) return Paginas.acta(l, p);
            return datos(ep.equals("acta") ? acta(l, p) : alineaciones(l, p));
        }
        // Every endpoint below needs id_grupo: a missing one gives 400 and an unknown one 404.
        long g = r.id("id_grupo");
        if (l.grupo(g) == null) return null;
        switch (ep) {
            case "jornadas": {
                List<Object> js = new ArrayList<>();
                List<String> fs = l.grupo(g).jornadas;
                for (int i = 0; i < fs.size(); i++) js.add(map("jornada", i + 1, "fecha", Liga.fechaCorta(fs.get(i))));
                return datos(js);
            }
            case "partidos": {
                int j = r.q.containsKey("jornada") ? Integer.parseInt(r.q.get("jornada")) : l.jornadaActual(g);
                List<Object> ms = new ArrayList<>();
                for (Liga.Partido p : l.partidos(g)) if (p.jornada == j) ms.add(partido(l, p, false));
                return map("jornada", j, "total_jornadas", l.grupo(g).jornadas.size(), "datos", ms);
            }
            case "calendario": {
                List<Object> ms = new ArrayList<>();
                for (Liga.Partido p : l.partidos(g)) ms.add(partido(l, p, true));
                return map("total_jornadas", l.grupo(g).jornadas.size(), "datos", ms);
            }
            case "clasificacion": return datos(clasificacion(l, g));
            case "goleadores": return datos(goleadores(l, g));
            case "zamora": return datos(zamora(l, g));
            case "amonestaciones": return datos(amonestaciones(l, g));
            case "juego_limpio": return datos(juegoLimpio(l, g));
            case "resoluciones": {
                List<Object> rs = new ArrayList<>();
                for (Liga.Resolucion s : l.resoluciones) {
                    if (s.grupo != g) continue;
                    String f = Liga.fechaCorta(s.fecha);
                    rs.add(map("ambito", "Comité de Competición", "fecha", f, "date", f, "url", s.documento));
                }
                return datos(rs);
            }
            case "sancionados": return datos(sancionados(l, g));
        }
        return null;
    }

    // Case and accent blind "contains"; an empty text finds nothing.
    private static boolean contiene(String nombre, String texto) {
        return !texto.trim().isEmpty() && plano(nombre).contains(plano(texto.trim()));
    }

    private static String plano(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase();
    }

    // A match as api/partidos gives it, or (calendar) as api/calendario and api/equipo give it.
    private static Map<String, Object> partido(Liga l, Liga.Partido p, boolean calendar) {
        Liga.Equipo a = l.equipos.get(p.local), b = l.equipos.get(p.visitante);
        Map<String, Object> m = map("jornada", p.jornada, "fecha", l.fecha(p, calendar), "id_local", a.id, "id_visitante", b.id, "nombre_local", a.nombre,
                "nombre_visitante", b.nombre, "url_escudo_local", a.escudo, "url_escudo_visitante", b.escudo);
        if (!calendar) m.putAll(map("id", p.id, "goles_local", l.goles(p, a.id), "goles_visitante", l.goles(p, b.id), "hora", p.hora, "campo", a.campo));
        return m;
    }

    // evolucion: places gained since the table before the last played day; racha: points of each match.
    private static List<Object> clasificacion(Liga l, long g) {
        int ultima = l.ultimaJugada(g);
        Map<Long, Integer> antes = new HashMap<>();
        // evolucion compares places before and after the last played day; a team 3rd before and
        // 1st now gets 3 - 1 = 2. With ultima at 0 or 1 it is 0.
        for (Liga.Fila f : l.tabla(g, ultima - 1)) antes.put(f.eq.id, f.pos);
        List<Object> rows = new ArrayList<>();
        for (Liga.Fila f : l.tabla(g, ultima)) {
            StringBuilder racha = new StringBuilder();
            for (int pts : f.racha) racha.append(racha.length() > 0 ? "," : "").append(pts);
            rows.add(map("id_equipo", f.eq.id, "nombre_equipo", f.eq.nombre, "posicion", f.pos, "puntos", f.pts, "jugados", f.pj,
                    "ganados", f.g, "empatados", f.e, "perdidos", f.p, "goles_favor", f.gf, "goles_contra", f.gc,
                    "url_escudo", f.eq.escudo, "evolucion", ultima > 1 ? antes.get(f.eq.id) - f.pos : 0, "racha", racha.toString()));
        }
        return rows;
    }

    private static List<Object> goleadores(Liga l, long g) {
        Map<Long, int[]> c = l.cuentas(g);
        List<Liga.Jugador> js = new ArrayList<>();
        for (Liga.Jugador j : l.jugadoresGrupo(g)) if (c.get(j.id)[0] > 0) js.add(j);
        js.sort(Comparator.comparingInt((Liga.Jugador j) -> -c.get(j.id)[0]).thenComparing(j -> j.nombre));
        List<Object> rows = new ArrayList<>();
        for (Liga.Jugador j : js)
            rows.add(map("id_jugador", j.id, "nombre_jugador", j.nombre, "url_foto", j.foto, "id_equipo", j.equipo,
                    "posicion", rows.size() + 1, "nombre_equipo", l.equipos.get(j.equipo).nombre, "goles", c.get(j.id)[0]));
        return rows;
    }

    // Each team's goalkeeper: goals conceded while on the pitch; coeficiente = goals per 90 minutes.
    private static List<Object> zamora(Liga l, long g) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Liga.Jugador j : l.jugadoresGrupo(g)) {
            if (!j.portero) continue;
            int min = 0, goles = 0;
            for (Liga.Partido p : l.partidos(g)) {
                if (!Liga.jugado(p) || (p.local != j.equipo && p.visitante != j.equipo)) continue;
                int hasta = l.minutos(p, j.id);
                min += hasta;
                for (Liga.Inc i : l.incidencias(p)) if (i.tipo.equals("gol") && i.equipo != j.equipo && i.minuto <= hasta) goles++;
            }
            if (min == 0) continue;
            Liga.Equipo e = l.equipos.get(j.equipo);
            rows.add(map("id_jugador", j.id, "nombre_jugador", j.nombre, "url_foto", j.foto, "id_equipo", e.id, "nombre_equipo", e.nombre,
                    "url_escudo", e.escudo, "goles_encajados", goles, "minutos_jugados", min, "coeficiente", Math.round(goles * 90.0 / min * 10000) / 10000.0));
        }
        // Lowest coeficiente first, then more minutes first; conceding 3 goals in 270 minutes
        // gives 3 * 90 / 270 = 1.0.
        rows.sort(Comparator.comparingDouble((Map<String, Object> m) -> (Double) m.get("coeficiente")).thenComparingInt(m -> -(Integer) m.get("minutos_jugados")));
        for (int i = 0; i < rows.size(); i++) rows.get(i).put("posicion", i + 1);
        return new ArrayList<>(rows);
    }

    // tarjetas: every yellow (a double yellow two); amonestaciones: the yellows that were not part of a double.
    private static List<Object> amonestaciones(Liga l, long g) {
        List<Object> rows = new ArrayList<>();
        Map<Long, int[]> n = l.cuentas(g);
        List<Liga.Jugador> js = l.jugadoresGrupo(g);
        js.sort(Comparator.comparing((Liga.Jugador j) -> l.equipos.get(j.equipo).nombre).thenComparing(j -> -n.get(j.id)[1]).thenComparing(j -> j.nombre));
        for (Liga.Jugador j : js) {
            int[] c = n.get(j.id);
            if (c[1] + c[3] == 0) continue;
            rows.add(map("id_jugador", j.id, "nombre_jugador", j.nombre, "url_foto", j.foto, "id_equipo", j.equipo,
                    "nombre_equipo", l.equipos.get(j.equipo).nombre, "amonestaciones", c[1] - 2 * c[2], "tarjetas", c[1], "rojas", c[3], "dobles_amarillas", c[2]));
        }
        return rows;
    }

    // Points: 1 a yellow, 2 more a double yellow, 3 a red; coeficiente = points per played match, lowest first.
    private static List<Object> juegoLimpio(Liga l, long g) {
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<Long, int[]> n = l.cuentas(g);
        for (Liga.Fila f : l.tabla(g, Integer.MAX_VALUE)) {
            int pts = 0;
            for (Liga.Jugador j : l.plantilla(f.eq.id)) {
                int[] c = n.get(j.id);
                // A double yellow adds 2 from c[1] and 2 from c[2], 4 in all; a team with only
                // that over 4 played matches has coeficiente 1.0.
                pts += c[1] + 2 * c[2] + 3 * c[3];
            }
            double coef = f.pj == 0 ? 0 : Math.round(pts * 10000.0 / f.pj) / 10000.0;
            rows.add(map("idEquipo", f.eq.id, "nombre_equipo", f.eq.nombre, "url_foto_escudo", f.eq.escudo, "puntos", (double) pts,
                    "partidos", String.valueOf(f.pj), "coeficiente", coef));
        }
        rows.sort(Comparator.comparingDouble((Map<String, Object> m) -> (Double) m.get("coeficiente")).thenComparing(m -> (String) m.get("nombre_equipo")));
        for (int i = 0; i < rows.size(); i++) rows.get(i).put("posicion", String.valueOf(i + 1));
        return new ArrayList<>(rows);
    }

    private static List<Object> sancionados(Liga l, long g) {
        List<Object> rs = new ArrayList<>();
        for (Liga.Resolucion s : l.resoluciones) {
            if (s.grupo != g) continue;
            Map<Long, List<Object>> porEquipo = new LinkedHashMap<>();
            for (com.google.gson.JsonArray a : s.sanciones) {
                Liga.Jugador j = l.jugadores.get(a.get(0).getAsLong());
                porEquipo.computeIfAbsent(j.equipo, k -> new ArrayList<>()).add(map("articulo", a.get(1).getAsString(), "castigo", a.get(2).getAsString(),
                        "motivo", a.get(3).getAsString(), "tipo_licencia", "J", "id_jugador", j.id, "nombre_jugador", j.nombre, "url_foto_jugador", j.foto));
            }
            List<Object> eqs = new ArrayList<>();
            porEquipo.forEach((id, ss) -> eqs.add(map("id_equipo", id, "nombre", l.equipos.get(id).nombre, "url_foto_escudo", l.equipos.get(id).escudo, "sancionados", ss)));
            rs.add(map("fecha", s.fecha, "equipos", eqs));
        }
        return rs;
    }

    private static List<Object> acta(Liga l, Liga.Partido p) {
        List<Object> rows = new ArrayList<>();
        List<Liga.Inc> incs = l.incidencias(p);
        incs.sort(Comparator.comparingInt(i -> i.minuto));
        for (Liga.Inc i : incs)
            rows.add(map("minuto", i.minuto, "tipo", i.tipo, "id_jugador", i.jugador, "nombre_jugador", l.jugadores.get(i.jugador).nombre,
                    "id_equipo", i.equipo, "local", i.local));
        return rows;
    }

    // Both squads, local first, each closed by its coach; nothing for an unplayed match.
    private static List<Object> alineaciones(Liga l, Liga.Partido p) {
        List<Object> rows = new ArrayList<>();
        if (!Liga.jugado(p)) return rows;
        String[] dorsales = {"1", "4", "8", "9"};
        for (long e : new long[]{p.local, p.visitante}) {
            List<Liga.Jugador> js = l.plantilla(e);
            for (int i = 0; i < js.size(); i++)
                rows.add(map("id_jugador", js.get(i).id, "nombre", js.get(i).nombre, "dorsal", dorsales[i % 4], "id_equipo", e,
                        "titular", true, "tecnico", false, "url_foto", js.get(i).foto));
            rows.add(map("id_jugador", 0, "nombre", l.equipos.get(e).entrenador, "dorsal", "", "id_equipo", e,
                    "titular", false, "tecnico", true, "url_foto", ""));
        }
        return rows;
    }

    // The team, its matches in the group asked (every group when none or another), its line in each table.
    private static Object equipo(Liga l, long id, long g) {
        Liga.Equipo e = l.equipos.get(id);
        if (e == null) return null;
        List<Object> tray = new ArrayList<>(), est = new ArrayList<>();
        List<Liga.Grupo> gs = l.gruposDe(id);
        for (Liga.Grupo gr : gs) {
            // Matches come from the asked group only, or from every group when g is 0 or is not
            // one of the team's groups.
            if (g == 0 || gr.id == g || gs.stream().noneMatch(x -> x.id == g))
                for (Liga.Partido p : l.partidos(gr.id)) if (p.local == id || p.visitante == id) tray.add(partido(l, p, true));
            for (Liga.Fila f : l.tabla(gr.id, Integer.MAX_VALUE))
                if (f.eq.id == id)
                    est.add(map("nombre_competicion", l.nombreGrupo(gr.id), "posicion", f.pos, "puntos", f.pts, "jugados", f.pj, "ganados", f.g,
                            "empatados", f.e, "perdidos", f.p, "goles_favor", f.gf, "goles_contra", f.gc));
        }
        return map("datos", map("id", e.id, "nombre", e.nombre, "url_escudo", e.escudo, "campo", e.campo, "direccion", e.direccion),
                "trayectoria", tray, "estadisticas", est);
    }

    private static Object jugador(Liga l, long id) {
        Liga.Jugador j = l.jugadores.get(id);
        if (j == null) return null;
        Liga.Equipo e = l.equipos.get(j.equipo);
        List<Object> est = new ArrayList<>(), san = new ArrayList<>();
        Map<String, int[]> porComp = new LinkedHashMap<>();
        for (Liga.Grupo g : l.gruposDe(j.equipo)) {
            // Groups of competitions with the same name add into one line.
            int[] n = porComp.computeIfAbsent(g.comp.nombre, k -> new int[4]), c = l.cuentas(g.id).get(id);
            for (int i = 0; i < 4; i++) n[i] += c[i];
        }
        porComp.forEach((c, n) -> est.add(map("nombre_competicion", c, "goles", n[0], "amarillas", n[1], "dobles_amarillas", n[2], "rojas", n[3])));
        for (Liga.Resolucion s : l.resoluciones)
            for (com.google.gson.JsonArray a : s.sanciones)
                if (a.get(0).getAsLong() == id)
                    san.add(map("fecha", s.fecha, "articulo", a.get(1).getAsString(), "castigo", a.get(2).getAsString(), "motivo", a.get(3).getAsString()));
        return datos(map("id", j.id, "nombre", j.nombre, "url_foto", j.foto, "clase", "jugador", "fecha_nacimiento", j.nacimiento,
                "apodo", j.apodo, "estadisticas", est, "sanciones", san,
                "datos_equipos", List.of(map("id_equipo", e.id, "nombre_equipo", e.nombre, "foto_equipo", e.escudo, "equipo_principal", 1))));
    }
}
