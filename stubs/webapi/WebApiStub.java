/*
 * WebApiStub: a stand-in for the app's own web API, which is not part of this project.
 *
 * It answers the same paths the app calls (see R.string.dominio, http://127.0.0.1:8765/) from the
 * catalogue in stubs/webapi/data.txt. Favourites and playlists live in memory for the run.
 * Only the JDK is used (com.sun.net.httpserver), no libraries.
 *
 *   From the repo root:  java stubs/webapi/WebApiStub.java [port]        (default 8765)
 *   Other data file:     java -Dwebapi.data=FILE stubs/webapi/WebApiStub.java
 *   In-process (tests):  HttpServer s = WebApiStub.start(port); ... WebApiStub.reset(); ... s.stop(0);
 *
 * "{base}" in the data file becomes http://127.0.0.1:PORT with the port actually in use. Track
 * links are {base}/mp3/<identificador>.mp3 (generated silent MP3s), images are {base}/img/<x>.png
 * (generated one-colour PNGs) and {base}/pagina/<x> is a tiny HTML page for ad and update links.
 * The state is static, so run one server per JVM.
 */
package webapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static java.nio.charset.StandardCharsets.UTF_8;

public class WebApiStub {
    public static final int DEFAULT_PORT = 8765;

    record Artista(String nombre, String enlace, String genero) {}

    /** A track; enlace/segundos/popular are only known for catalogue tracks. */
    record Pista(String artista, String tema, String linkmp3, String identificador, String categoria,
                 String enlace, int segundos, boolean popular) {
        Map<String, String> fila() {
            return WebApiStub.fila("artista", artista, "tema", tema, "linkmp3", linkmp3,
                    "identificador", identificador, "categoria", categoria);
        }
    }

    static final class Playlist {
        String id, nombre, observacion, correo, icono, nombreUser, vistas, privado;
        final List<Pista> pistas = new ArrayList<>();

        Map<String, String> fila() {
            return WebApiStub.fila("idPlayList", id, "nombrePlaylist", nombre, "observacion", observacion,
                    "correoUser", correo, "iconoUser", icono, "nombreUser", nombreUser, "vistasPlaylist", vistas,
                    "privadoPlaylist", privado, "cantidadPistas", String.valueOf(pistas.size()));
        }
    }

    static final class Datos {
        final List<Artista> artistas = new ArrayList<>();
        final List<Map<String, String>> categorias = new ArrayList<>(), anuncios = new ArrayList<>();
        final Map<String, Map<String, String>> usuarios = new HashMap<>(); // lower-case correo ("*" = default)
        final List<Pista> pistas = new ArrayList<>();
        final Map<String, Playlist> playlists = new LinkedHashMap<>();      // by idPlayList
        final Map<String, List<Pista>> favoritos = new HashMap<>();         // lower-case correo
        int ultimoId;
    }

    private static volatile String base = "http://127.0.0.1:" + DEFAULT_PORT;
    private static Datos datos; // guarded by WebApiStub.class

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("WebApiStub: " + base + "/ (data " + archivoDatos().toAbsolutePath() + ")");
    }

    /** Binds 127.0.0.1:port (0 = any free port), loads the data and starts serving. Throws if the port is taken. */
    public static synchronized HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        try {
            base = "http://127.0.0.1:" + server.getAddress().getPort();
            reset();
        } catch (RuntimeException e) {
            server.stop(0);
            throw e;
        }
        server.createContext("/", WebApiStub::manejar);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "webapi-stub");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    /** Reloads the data file: favourites and playlists go back to their initial state. */
    public static synchronized void reset() {
        try {
            datos = cargar(archivoDatos());
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read " + archivoDatos().toAbsolutePath(), e);
        }
    }

    static Path archivoDatos() {
        return Path.of(System.getProperty("webapi.data", "stubs/webapi/data.txt"));
    }

    // ---------------------------------------------------------------- data file

    static Datos cargar(Path archivo) throws IOException {
        Datos d = new Datos();
        String seccion = "";
        int n = 0;
        for (String linea : Files.readAllLines(archivo, UTF_8)) {
            n++;
            linea = linea.strip();
            if (linea.isEmpty() || linea.startsWith("#")) continue;
            if (linea.startsWith("[") && linea.endsWith("]")) {
                seccion = linea.substring(1, linea.length() - 1);
                continue;
            }
            String[] c = linea.replace("{base}", base).split("\\s*\\|\\s*", -1);
            String donde = archivo + " line " + n;
            switch (seccion) {
                case "artistas" -> d.artistas.add(new Artista(campos(c, 3, donde)[0], c[1], c[2]));
                case "categorias" -> d.categorias.add(fila("categoria", campos(c, 2, donde)[0], "link", c[1]));
                case "anuncios" -> d.anuncios.add(fila("tipo", campos(c, 3, donde)[0], "img", c[1], "url", c[2]));
                case "pistas" -> {
                    campos(c, 6, donde);
                    Artista a = d.artistas.stream().filter(x -> x.enlace().equals(c[1])).findFirst()
                            .orElseThrow(() -> new IllegalArgumentException(donde + ": unknown artist " + c[1]));
                    d.pistas.add(new Pista(a.nombre(), c[2], base + "/mp3/" + c[0] + ".mp3", c[0], c[3],
                            a.enlace(), Integer.parseInt(c[4]), c[5].equalsIgnoreCase("si")));
                }
                case "usuarios" -> d.usuarios.put(campos(c, 8, donde)[0].toLowerCase(Locale.ROOT), fila(
                        "intertitialReproductor", c[1], "intertitialMusica", c[2], "banner", c[3], "nativo", c[4],
                        "tipoUsuario", c[5], "bloqueo", c[6], "direccionador", c[7]));
                case "playlists" -> {
                    Playlist p = new Playlist();
                    p.id = campos(c, 8, donde)[0];
                    p.nombre = c[1]; p.observacion = c[2]; p.correo = c[3]; p.icono = c[4];
                    p.nombreUser = c[5]; p.vistas = c[6]; p.privado = c[7];
                    d.playlists.put(p.id, p);
                    d.ultimoId = Math.max(d.ultimoId, Integer.parseInt(p.id));
                }
                case "playlist_pistas" -> {
                    Playlist p = d.playlists.get(campos(c, 2, donde)[0]);
                    if (p == null) throw new IllegalArgumentException(donde + ": unknown playlist " + c[0]);
                    p.pistas.add(pista(d, c[1], donde));
                }
                case "favoritos" -> d.favoritos.computeIfAbsent(campos(c, 2, donde)[0].toLowerCase(Locale.ROOT),
                        k -> new ArrayList<>()).add(pista(d, c[1], donde));
                default -> throw new IllegalArgumentException(donde + ": line outside a known [section]");
            }
        }
        if (!d.usuarios.containsKey("*")) throw new IllegalArgumentException(archivo + ": no default user '*'");
        return d;
    }

    static String[] campos(String[] c, int cuantos, String donde) {
        if (c.length != cuantos) throw new IllegalArgumentException(donde + ": expected " + cuantos + " fields, got " + c.length);
        return c;
    }

    static Pista pista(Datos d, String identificador, String donde) {
        return d.pistas.stream().filter(t -> t.identificador().equals(identificador)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException(donde + ": unknown track " + identificador));
    }

    // ---------------------------------------------------------------- HTTP

    record Respuesta(int codigo, String tipo, byte[] cuerpo) {}

    static void manejar(HttpExchange ex) throws IOException {
        try {
            // Not getRawPath(): a URI starting with "//" would be read as "//authority/path".
            String uri = ex.getRequestURI().toString(), consulta = null;
            int q = uri.indexOf('?');
            if (q >= 0) { consulta = uri.substring(q + 1); uri = uri.substring(0, q); }
            String ruta = uri.replaceAll("/+", "/");
            Map<String, String> p = parametros(consulta);
            p.putAll(parametros(new String(ex.getRequestBody().readAllBytes(), UTF_8)));
            Respuesta r;
            if (ruta.matches("/mp3/[^/]+\\.mp3")) {
                r = mp3(ruta.substring(5, ruta.length() - 4));
            } else if (ruta.matches("/img/[^/]+\\.png")) {
                r = new Respuesta(200, "image/png", png(160, 90, 0x303030 + (ruta.hashCode() & 0x9F9F9F)));
            } else if (ruta.matches("/pagina/[^/]+")) {
                String html = "<html><body><h1>WebApiStub</h1><p>" + ruta.substring(8) + "</p></body></html>";
                r = new Respuesta(200, "text/html; charset=utf-8", html.getBytes(UTF_8));
            } else {
                synchronized (WebApiStub.class) {
                    r = api(ruta, p, datos);
                }
            }
            if (r == null) r = new Respuesta(404, "text/plain; charset=utf-8", ("no encontrado: " + ruta).getBytes(UTF_8));
            ex.getResponseHeaders().set("Content-Type", r.tipo());
            if (ex.getRequestMethod().equals("HEAD") || r.cuerpo().length == 0) {
                ex.getResponseHeaders().set("Content-Length", String.valueOf(r.cuerpo().length));
                ex.sendResponseHeaders(r.codigo(), -1);
            } else {
                ex.sendResponseHeaders(r.codigo(), r.cuerpo().length);
                ex.getResponseBody().write(r.cuerpo());
            }
        } catch (Exception e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    /** Parses URL-encoded UTF-8 key=value pairs (a query string or a form body). */
    static Map<String, String> parametros(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String par : s.split("&")) {
            int i = par.indexOf('=');
            String k = i < 0 ? par : par.substring(0, i), v = i < 0 ? "" : par.substring(i + 1);
            m.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
        return m;
    }

    /** The JSON and text endpoints; null means 404. Called with the lock held. */
    static Respuesta api(String ruta, Map<String, String> p, Datos d) {
        String correo = p.getOrDefault("correo", "").toLowerCase(Locale.ROOT);
        switch (ruta) {
            case "/api_app/Usuarios/splash.php":
                return json(List.of(d.usuarios.getOrDefault(correo, d.usuarios.get("*"))));
            case "/api_app/populares_index.php":
                return pistas(d.pistas.stream().filter(Pista::popular).toList());
            case "/api_app/album_view.php": {
                String i = p.getOrDefault("i", "");
                boolean esArtista = d.artistas.stream().anyMatch(a -> a.enlace().equals(i));
                return pistas(d.pistas.stream().filter(t -> esArtista ? t.enlace().equals(i) : t.categoria().equalsIgnoreCase(i)).toList());
            }
            case "/api_app/Usuarios/cargarPistasFavoritos.php":
                return pistas(d.favoritos.getOrDefault(correo, List.of()));
            case "/api_app/Usuarios/cargarPistasPlaylist.php": {
                Playlist pl = d.playlists.get(p.getOrDefault("idPlaylistpista", ""));
                return pistas(pl == null ? List.of() : pl.pistas);
            }
            case "/api_app/scraping_artistas.php": {
                String letra = p.getOrDefault("letra", "").toLowerCase(Locale.ROOT);
                return json(d.artistas.stream().filter(a -> a.nombre().toLowerCase(Locale.ROOT).startsWith(letra))
                        .map(a -> fila("artista", a.nombre(), "enlace", a.enlace(), "genero", a.genero())).toList());
            }
            case "/api_app/scraping_categorias.php":
                return json(d.categorias);
            case "/whatsapp/anuncios.php":
                return json(d.anuncios);
            case "/api_app/Usuarios/consultarPlaylist.php":
                return json(d.playlists.values().stream().filter(pl -> pl.correo.equalsIgnoreCase(correo)).map(Playlist::fila).toList());
            case "/api_app/Usuarios/cargarPistasPlaylistPublicos.php":
                return json(d.playlists.values().stream().filter(pl -> !pl.privado.contains("Privado")).map(Playlist::fila).toList());
            case "/api_app/Usuarios/guardarFavoritos.php": {
                if (correo.isEmpty()) return texto("error: falta correo");
                boolean anadida = alternar(d.favoritos.computeIfAbsent(correo, k -> new ArrayList<>()), resolver(d, p));
                return texto(anadida ? "guardado" : "eliminado");
            }
            case "/api_app/Usuarios/guardarPlayList.php": {
                String nombre = p.getOrDefault("nombre", "");
                if (correo.isEmpty() || nombre.isEmpty()) return texto("error: faltan datos");
                if (d.playlists.values().stream().anyMatch(pl -> pl.correo.equalsIgnoreCase(correo) && pl.nombre.equalsIgnoreCase(nombre)))
                    return texto("existe");
                Playlist pl = new Playlist();
                pl.id = String.valueOf(++d.ultimoId);
                pl.nombre = nombre;
                pl.observacion = p.getOrDefault("observacion", "");
                pl.correo = p.get("correo");
                pl.icono = p.getOrDefault("icono", "");
                pl.nombreUser = p.getOrDefault("nombreUser", "");
                pl.vistas = "0";
                pl.privado = p.getOrDefault("privacidad", "").isEmpty() ? "Publico" : p.get("privacidad");
                d.playlists.put(pl.id, pl);
                return texto("guardado");
            }
            case "/api_app/Usuarios/eliminarPlaylist.php":
                return texto(d.playlists.remove(p.getOrDefault("idPlayList", "")) != null ? "eliminado" : "no existe");
            case "/api_app/Usuarios/agregarPistaPlaylist.php": {
                Playlist pl = d.playlists.get(p.getOrDefault("idPlaylist", ""));
                if (pl == null) return texto("no existe");
                return texto(alternar(pl.pistas, resolver(d, p)) ? "guardado" : "eliminado");
            }
            case "/api_app/Usuarios/log.php":
                System.out.println("[log.php] linea=" + p.getOrDefault("linea", "") + " error=" + p.getOrDefault("error", ""));
                return texto("ok");
            default:
                return null;
        }
    }

    /** The catalogue track with the posted linkmp3 (same URL, or same /mp3/<id>.mp3 path), else one built from the form. */
    static Pista resolver(Datos d, Map<String, String> p) {
        String link = p.getOrDefault("linkmp3", "");
        return d.pistas.stream()
                .filter(t -> t.linkmp3().equals(link) || link.endsWith("/mp3/" + t.identificador() + ".mp3"))
                .findFirst()
                .orElseGet(() -> new Pista(p.getOrDefault("artista", ""), p.getOrDefault("tema", ""), link,
                        p.getOrDefault("identificador", ""), "", "", 0, false));
    }

    /** Removes the track (by linkmp3) if present, otherwise appends it. Returns true when added. */
    static boolean alternar(List<Pista> lista, Pista t) {
        if (lista.removeIf(x -> x.linkmp3().equals(t.linkmp3()))) return false;
        lista.add(t);
        return true;
    }

    // ---------------------------------------------------------------- bodies

    static Respuesta texto(String s) {
        return new Respuesta(200, "text/plain; charset=utf-8", s.getBytes(UTF_8));
    }

    static Respuesta pistas(List<Pista> lista) {
        return json(lista.stream().map(Pista::fila).toList());
    }

    static Respuesta json(List<Map<String, String>> filas) {
        StringJoiner arr = new StringJoiner(",", "[", "]");
        for (Map<String, String> f : filas) {
            StringJoiner obj = new StringJoiner(",", "{", "}");
            f.forEach((k, v) -> obj.add(cadena(k) + ":" + cadena(v)));
            arr.add(obj.toString());
        }
        return new Respuesta(200, "application/json; charset=utf-8", arr.toString().getBytes(UTF_8));
    }

    static String cadena(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char ch : (s == null ? "" : s).toCharArray()) {
            switch (ch) {
                case '"' -> b.append("\\\"");
                case '\\' -> b.append("\\\\");
                case '\n' -> b.append("\\n");
                default -> b.append(ch < 0x20 ? String.format("\\u%04x", (int) ch) : String.valueOf(ch));
            }
        }
        return b.append('"').toString();
    }

    static Map<String, String> fila(String... claveValor) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < claveValor.length; i += 2) m.put(claveValor[i], claveValor[i + 1]);
        return m;
    }

    /** Silent MPEG-1 Layer III, 128 kbps, 44.1 kHz: 417-byte frames of header FF FB 90 64 + zeros. */
    static Respuesta mp3(String identificador) {
        Pista t;
        synchronized (WebApiStub.class) {
            t = datos.pistas.stream().filter(x -> x.identificador().equals(identificador)).findFirst().orElse(null);
        }
        if (t == null) return null;
        int frames = (int) Math.round(t.segundos() * 1000 / 26.122);
        byte[] b = new byte[frames * 417];
        for (int i = 0; i < b.length; i += 417) {
            b[i] = (byte) 0xFF; b[i + 1] = (byte) 0xFB; b[i + 2] = (byte) 0x90; b[i + 3] = (byte) 0x64;
        }
        return new Respuesta(200, "audio/mpeg", b);
    }

    /** A one-colour RGB PNG. */
    static byte[] png(int ancho, int alto, int rgb) throws IOException {
        ByteArrayOutputStream filas = new ByteArrayOutputStream();
        for (int y = 0; y < alto; y++) {
            filas.write(0); // filter: none
            for (int x = 0; x < ancho; x++) {
                filas.write(rgb >> 16); filas.write(rgb >> 8); filas.write(rgb);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream dz = new DeflaterOutputStream(z)) {
            dz.write(filas.toByteArray());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        trozo(out, "IHDR", ByteBuffer.allocate(13).putInt(ancho).putInt(alto).put(new byte[]{8, 2, 0, 0, 0}).array());
        trozo(out, "IDAT", z.toByteArray());
        trozo(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void trozo(ByteArrayOutputStream out, String tipo, byte[] datos) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(tipo.getBytes(US_ASCII));
        crc.update(datos);
        out.write(ByteBuffer.allocate(4).putInt(datos.length).array());
        out.write(tipo.getBytes(US_ASCII));
        out.write(datos);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
