// Stand-in for the federation's servers (see StubServer): the season read from data.json, and what the
// real servers compute from it. Standings, scorers, goalkeepers, cards, fair play, line-ups, player and
// team figures are worked out here from the matches and their incidents; nothing of it is stored.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Liga {

    static class Comp { long id; String nombre, tipo_cabecera, url_logo, id_modalidad, modalidad; List<Fase> fases; }
    static class Fase { long id; String nombre; List<Grupo> grupos; }
    static class Grupo { long id; String nombre; List<Long> equipos; List<String> jornadas; transient Comp comp; transient Fase fase; }
    // jugadores: the squad, goalkeeper first; a player's photo is the image {base}/img/jugador/{id}.png.
    static class Equipo { long id; String nombre, campo, direccion, entrenador, escudo; List<Jugador> jugadores; }
    static class Jugador { long id, equipo; String nombre, apodo, nacimiento, foto; boolean portero; }
    // incidencias: [minute, player id, "G" goal | "A" yellow | "R" red]; absent while the match is unplayed.
    static class Partido { long id, grupo; int jornada; long local, visitante; String hora; List<JsonArray> incidencias; }
    // sanciones: [player id, article, punishment, reason]
    static class Resolucion { long grupo; String fecha, documento; List<JsonArray> sanciones; }

    // One incident as the acta shows it; a second yellow of a player in a match is a double yellow.
    static class Inc { int minuto; String tipo; long jugador; long equipo; boolean local; }

    // A team's line in a table.
    static class Fila {
        Equipo eq; int pj, g, e, p, gf, gc, pts, pos; List<Integer> racha = new ArrayList<>();
    }

    final List<Comp> comps = new ArrayList<>();
    final Map<Long, Fase> fases = new LinkedHashMap<>();
    final Map<Long, Grupo> grupos = new LinkedHashMap<>();
    final Map<Long, Equipo> equipos = new LinkedHashMap<>();
    final Map<Long, Jugador> jugadores = new LinkedHashMap<>();
    final List<Partido> partidos = new ArrayList<>();
    final List<Resolucion> resoluciones = new ArrayList<>();

    Liga(JsonObject data) {
        Gson gson = new Gson();
        for (JsonElement e : data.getAsJsonArray("competiciones")) {
            Comp c = gson.fromJson(e, Comp.class);
            comps.add(c);
            for (Fase f : c.fases) {
                fases.put(f.id, f);
                for (Grupo g : f.grupos) { g.comp = c; g.fase = f; grupos.put(g.id, g); }
            }
        }
        for (JsonElement e : data.getAsJsonArray("equipos")) {
            Equipo q = gson.fromJson(e, Equipo.class);
            equipos.put(q.id, q);
            for (Jugador j : q.jugadores) {
                j.equipo = q.id;
                j.foto = "{base}/img/jugador/" + j.id + ".png";
                j.portero = j == q.jugadores.get(0);
                jugadores.put(j.id, j);
            }
        }
        for (JsonElement e : data.getAsJsonArray("partidos")) partidos.add(gson.fromJson(e, Partido.class));
        for (JsonElement e : data.getAsJsonArray("resoluciones")) resoluciones.add(gson.fromJson(e, Resolucion.class));
    }

    Comp comp(long id) { return comps.stream().filter(c -> c.id == id).findFirst().orElse(null); }

    Grupo grupo(long id) { return grupos.get(id); }

    // "Competición (Grupo)", as the app names a group.
    String nombreGrupo(long grupo) { return grupo(grupo).comp.nombre + " (" + grupo(grupo).nombre + ")"; }

    Partido partido(long id) { return partidos.stream().filter(p -> p.id == id).findFirst().orElse(null); }

    List<Partido> partidos(long grupo) {
        List<Partido> l = new ArrayList<>();
        for (Partido p : partidos) if (p.grupo == grupo) l.add(p);
        l.sort(Comparator.comparingInt((Partido p) -> p.jornada).thenComparingLong(p -> p.id));
        return l;
    }

    static boolean jugado(Partido p) { return p.incidencias != null; }

    // The day the app opens on: the first with an unplayed match, else the last one.
    int jornadaActual(long grupo) {
        for (Partido p : partidos(grupo)) if (!jugado(p)) return p.jornada;
        return grupo(grupo).jornadas.size();
    }

    // "2024-09-08" with the match hour, in the form asked ("dd/MM/yyyy", or "yyyy-MM-dd HH:mm:ss" if full).
    String fecha(Partido p, boolean full) {
        String d = grupo(p.grupo).jornadas.get(p.jornada - 1);
        return full ? d + " " + p.hora + ":00" : fechaCorta(d);
    }

    static String fechaCorta(String iso) { return iso.substring(8, 10) + "/" + iso.substring(5, 7) + "/" + iso.substring(0, 4); }

    List<Inc> incidencias(Partido p) {
        List<Inc> l = new ArrayList<>();
        if (!jugado(p)) return l;
        Map<Long, Integer> amarillas = new LinkedHashMap<>();
        for (JsonArray a : p.incidencias) {
            Inc i = new Inc();
            i.minuto = a.get(0).getAsInt();
            i.jugador = a.get(1).getAsLong();
            i.equipo = jugadores.get(i.jugador).equipo;
            i.local = i.equipo == p.local;
            String t = a.get(2).getAsString();
            if (t.equals("A")) t = amarillas.merge(i.jugador, 1, Integer::sum) == 2 ? "doble_amarilla" : "amarilla";
            i.tipo = t.equals("G") ? "gol" : t.equals("R") ? "roja" : t;
            l.add(i);
        }
        return l;
    }

    int goles(Partido p, long equipo) {
        if (!jugado(p)) return -1;
        return (int) incidencias(p).stream().filter(i -> i.tipo.equals("gol") && i.equipo == equipo).count();
    }

    // Minutes a player was on the pitch: 90, or up to his sending-off.
    int minutos(Partido p, long jugador) {
        for (Inc i : incidencias(p)) if (i.jugador == jugador && (i.tipo.equals("roja") || i.tipo.equals("doble_amarilla"))) return i.minuto;
        return 90;
    }

    // The table of a group after the played matches up to a day: 3 points a win, 1 a draw; then goal
    // difference, goals scored and name.
    List<Fila> tabla(long grupo, int hastaJornada) {
        Map<Long, Fila> m = new LinkedHashMap<>();
        for (long id : grupo(grupo).equipos) { Fila f = new Fila(); f.eq = equipos.get(id); m.put(id, f); }
        for (Partido p : partidos(grupo)) {
            if (!jugado(p) || p.jornada > hastaJornada) continue;
            int gl = goles(p, p.local), gv = goles(p, p.visitante);
            sumar(m.get(p.local), gl, gv);
            sumar(m.get(p.visitante), gv, gl);
        }
        List<Fila> l = new ArrayList<>(m.values());
        l.sort(Comparator.comparingInt((Fila f) -> -f.pts).thenComparingInt(f -> f.gc - f.gf)
                .thenComparingInt(f -> -f.gf).thenComparing(f -> f.eq.nombre));
        for (int i = 0; i < l.size(); i++) l.get(i).pos = i + 1;
        return l;
    }

    private static void sumar(Fila f, int a, int b) {
        int pts = a > b ? 3 : a == b ? 1 : 0;
        f.pj++; f.gf += a; f.gc += b; f.pts += pts; f.racha.add(pts);
        if (pts == 3) f.g++; else if (pts == 1) f.e++; else f.p++;
    }

    int ultimaJugada(long grupo) {
        int j = 0;
        for (Partido p : partidos(grupo)) if (jugado(p)) j = Math.max(j, p.jornada);
        return j;
    }

    // Per player of a group, from its played matches: goals, yellows (a double yellow counts two), double
    // yellows, reds.
    Map<Long, int[]> cuentas(long grupo) {
        Map<Long, int[]> m = new LinkedHashMap<>();
        for (Jugador j : jugadoresGrupo(grupo)) m.put(j.id, new int[4]);
        for (Partido p : partidos(grupo))
            for (Inc i : incidencias(p)) {
                int[] c = m.get(i.jugador);
                c[i.tipo.equals("gol") ? 0 : i.tipo.equals("roja") ? 3 : 1]++;
                if (i.tipo.equals("doble_amarilla")) c[2]++;
            }
        return m;
    }

    List<Jugador> plantilla(long equipo) { return equipos.get(equipo).jugadores; }

    List<Jugador> jugadoresGrupo(long grupo) {
        List<Jugador> l = new ArrayList<>();
        for (long e : grupo(grupo).equipos) l.addAll(plantilla(e));
        return l;
    }

    // The groups a team plays in.
    List<Grupo> gruposDe(long equipo) {
        List<Grupo> l = new ArrayList<>();
        for (Grupo g : grupos.values()) if (g.equipos.contains(equipo)) l.add(g);
        return l;
    }
}
