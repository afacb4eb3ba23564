// Stand-in for the federation's web pages (see StubServer): the news list and articles, the circulars
// pages, the clinics page and the match acta, in the HTML shapes the app's readers parse (RESTReadNews,
// RESTReadNewsDetail, RESTReadCirculares, RESTReadClinic), plus a tiny generated PNG for any image and a
// one-page PDF for any document, so nothing is fetched from outside this machine.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Static builders that each return a whole HTML page through pagina, or raw bytes from png and
 * pdf; StubServer sends them with each {base} in the HTML replaced by the host the client used,
 * and a null from noticia for an unknown node becomes a 404.
 */
class Paginas {

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String pagina(String titulo, String cuerpo) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + esc(titulo) + "</title></head>\n<body>\n" + cuerpo + "\n</body></html>\n";
    }

    // One <article> per item inside the first <section>: h2 > a (title, link), img, div.postmeta > ul > li > span
    // (date), div.entry clearfix > p (summary).
    static String noticias(JsonObject data) {
        StringBuilder b = new StringBuilder("<section>\n");
        for (JsonElement e : data.getAsJsonArray("noticias")) {
            JsonObject n = e.getAsJsonObject();
            b.append("<article><h2><a href=\"{base}/noticias/noticia/").append(n.get("node").getAsString()).append("\">")
                    .append(esc(n.get("titulo").getAsString())).append("</a></h2><img src=\"").append(n.get("imagen").getAsString())
                    .append("\"><div class=\"postmeta\"><ul><li><span>").append(esc(n.get("fecha").getAsString()))
                    .append("</span></li></ul></div><div class=\"entry clearfix\"><p>").append(esc(n.get("resumen").getAsString()))
                    .append("</p></div></article>\n");
        }
        // The sponsor's block, an article with no heading.
        b.append("<article><img src=\"{base}/img/anuncio/1.png\"></article>\n");
        return pagina("Noticias", b.append("</section>").toString());
    }

    static String noticia(JsonObject data, String node) {
        for (JsonElement e : data.getAsJsonArray("noticias")) {
            JsonObject n = e.getAsJsonObject();
            if (!n.get("node").getAsString().equals(node)) continue;
            return pagina(n.get("titulo").getAsString(), "<h1>" + esc(n.get("titulo").getAsString()) + "</h1>\n<p class=\"fecha\">"
                    + esc(n.get("fecha").getAsString()) + "</p>\n<div class=\"itemBody kl-blog-post-body kl-blog-cols-1\"><img src=\""
                    + n.get("imagen").getAsString() + "\">" + n.get("cuerpo").getAsString() + "</div>");
        }
        return null;
    }

    // One tab (.acc-tgg-button, its text the date) and one .document-gallery per date of the category; each
    // document is .document-icon > a[href] > (img, span name); one without a title has its image alone.
    static String circulares(JsonObject data, int categoria) {
        Map<String, StringBuilder> porFecha = new LinkedHashMap<>();
        for (JsonElement e : data.getAsJsonArray("circulares")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("categoria").getAsInt() != categoria) continue;
            porFecha.computeIfAbsent(c.get("fecha").getAsString(), k -> new StringBuilder())
                    .append("<div class=\"document-icon\"><a href=\"").append(c.get("documento").getAsString())
                    .append("\"><img src=\"{base}/img/icono/pdf.png\">")
                    .append(c.has("titulo") ? "<span class=\"title\">" + esc(c.get("titulo").getAsString()) + "</span>" : "").append("</a></div>");
        }
        StringBuilder b = new StringBuilder("<div class=\"acc-group\">\n");
        porFecha.forEach((fecha, docs) -> b.append("<h3 class=\"acc-tgg-button\">").append(fecha).append("</h3>\n<div class=\"acc-content\">")
                .append("<div class=\"document-gallery\"><div class=\"document-icon-row\">").append(docs).append("</div></div></div>\n"));
        return pagina("Circulares", b.append("</div>").toString());
    }

    // The block RESTReadClinic reads: h4 category, then one p per clinic "name<br>address<br>phone".
    static String clinicas(JsonObject data) {
        StringBuilder b = new StringBuilder("<h1>Clínicas concertadas</h1>\n<div class=\"zn_text_box eluid5fd14dcd  zn_text_box-light element-scheme--light\">\n");
        for (JsonElement e : data.getAsJsonArray("clinicas")) {
            JsonObject c = e.getAsJsonObject();
            b.append("<h4>").append(esc(c.get("categoria").getAsString())).append("</h4>\n");
            for (JsonElement x : c.getAsJsonArray("centros")) {
                b.append("<p>");
                for (int i = 0; i < 3; i++) b.append(i > 0 ? "<br>" : "").append(esc(x.getAsJsonArray().get(i).getAsString()));
                b.append("</p>\n");
            }
        }
        return pagina("Clínicas", b.append("</div>").toString());
    }

    static String acta(Liga l, Liga.Partido p) {
        Liga.Equipo a = l.equipos.get(p.local), v = l.equipos.get(p.visitante);
        StringBuilder b = new StringBuilder("<h1>Acta del partido</h1>\n<p>" + esc(l.nombreGrupo(p.grupo)) + " - Jornada " + p.jornada + " - "
                + l.fecha(p, false) + " " + p.hora + " - " + esc(a.campo) + "</p>\n<h2>" + esc(a.nombre) + " "
                + (Liga.jugado(p) ? l.goles(p, a.id) + " - " + l.goles(p, v.id) : "-") + " " + esc(v.nombre) + "</h2>\n");
        if (!Liga.jugado(p)) return pagina("Acta", b.append("<p>Partido no disputado.</p>").toString());
        for (Liga.Equipo e : new Liga.Equipo[]{a, v}) {
            b.append("<h3>").append(esc(e.nombre)).append("</h3><ul>");
            for (Liga.Jugador j : l.plantilla(e.id)) b.append("<li>").append(esc(j.nombre)).append("</li>");
            b.append("<li>Entrenador: ").append(esc(e.entrenador)).append("</li></ul>\n");
        }
        b.append("<h3>Incidencias</h3><ul>");
        List<Liga.Inc> incs = l.incidencias(p);
        incs.sort((x, y) -> x.minuto - y.minuto);
        for (Liga.Inc i : incs)
            b.append("<li>").append(i.minuto).append("' ").append(i.tipo.replace('_', ' ')).append(": ")
                    .append(esc(l.jugadores.get(i.jugador).nombre)).append(" (").append(esc(l.equipos.get(i.equipo).nombre)).append(")</li>");
        return pagina("Acta", b.append("</ul>").toString());
    }

    // A 16x16 PNG of one colour taken from the path.
    static byte[] png(String path) {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        // The same path always gives the same colour: masking keeps each channel at 0x00–0x7f and
        // the OR lifts it to at least 0x40, so every channel ends in 0x40–0x7f.
        for (int i = 0; i < 256; i++) img.setRGB(i % 16, i / 16, path.hashCode() & 0x7f7f7f | 0x404040);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // A one-page PDF naming the document.
    static byte[] pdf(String path) {
        String text = "BT /F1 14 Tf 50 780 Td (" + path.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] obj = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>>>>>>>",
                "<</Length " + text.length() + ">>stream\n" + text + "\nendstream"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder("xref\n0 5\n0000000000 65535 f \n");
        for (int i = 0; i < obj.length; i++) {
            // Each xref entry is the byte offset of its object, and b.length() counts bytes only
            // because ISO-8859-1 writes one byte per char; the four objects plus the free entry
            // make the 5 in "0 5" and /Size 5.
            xref.append(String.format("%010d 00000 n \n", b.length()));
            b.append(i + 1).append(" 0 obj\n").append(obj[i]).append("\nendobj\n");
        }
        int start = b.length();
        b.append(xref).append("trailer<</Size 5/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
