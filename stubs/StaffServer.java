// Stand-in for the HR sign-in service (POST /mobile/API.php) and the staff API host
// (GET /index.php, staff photos) that the app's Constants name; neither can be reached here.
// JDK only; every answer is computed from staff.tsv beside it. Run from the project root:
//   java stubs/StaffServer.java <port>
// Plain sockets rather than the JDK's HttpServer, which refuses the raw { } that the app's
// WebView URLs carry in their query.
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StaffServer {
    static final int PAGE = 9;
    static final List<Map<String, String>> staff = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        List<String> lines = Files.readAllLines(Paths.get("stubs/staff.tsv"), StandardCharsets.UTF_8);
        String[] columns = lines.get(0).split("\t");
        for (String line : lines.subList(1, lines.size())) {
            String[] cells = line.split("\t");
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < columns.length; i++) {
                row.put(columns[i], cells[i]);
            }
            staff.add(row);
        }
        ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress());
        System.out.println("StaffServer on 127.0.0.1:" + args[0]);
        while (true) {
            Socket socket = server.accept();
            new Thread(() -> serve(socket)).start();
        }
    }

    static void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            String[] request = line(in).split(" ");
            if (request.length < 2) {
                return;
            }
            String target = request[1], host = "";
            int length = 0;
            for (String header; !(header = line(in)).isEmpty(); ) {
                String[] kv = header.split(":", 2);
                if (kv[0].equalsIgnoreCase("Content-Length")) {
                    length = Integer.parseInt(kv[1].trim());
                } else if (kv[0].equalsIgnoreCase("Host")) {
                    host = kv[1].trim();
                }
            }
            byte[] body = new byte[length];
            in.readFully(body);
            String path = target.split("\\?")[0], query = target.substring(path.length()).replaceFirst("^\\?", "");
            OutputStream out = s.getOutputStream();
            if (path.equals("/mobile/API.php")) {
                signIn(out, new String(body, StandardCharsets.UTF_8));
            } else if (path.equals("/index.php")) {
                api(out, query, host);
            } else if (path.startsWith("/photo/")) {
                send(out, 200, "image/png", Files.readAllBytes(Paths.get("stubs/photo.png")));
            } else {
                send(out, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException | RuntimeException e) {
            System.err.println("StaffServer: " + e);
        }
    }

    static void signIn(OutputStream out, String body) throws IOException {
        String result = "gagal", message = "Operasi tidak dikenal", session = null;
        if ("login".equals(field(body, "operation"))) {
            Map<String, String> row = find(field(body, "username"));
            if (row != null && row.get("password").equals(field(body, "password"))) {
                result = "berhasil";
                message = "Login berhasil";
                session = UUID.randomUUID().toString();
            } else {
                message = "NIP atau password salah";
            }
        }
        send(out, 200, "application/json", ("{\"result\":" + json(result) + ",\"message\":" + json(message)
                + ",\"session_id\":" + json(session) + "}").getBytes(StandardCharsets.UTF_8));
    }

    static void api(OutputStream out, String rawQuery, String host) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        String module = query.getOrDefault("module", ""), params = query.getOrDefault("json", "");
        if (module.equals("getPegawaiList_")) {
            String keyword = String.valueOf(field(params, "cari")).toLowerCase();
            Matcher hal = Pattern.compile("\"hal\"\\s*:\\s*\"?(\\d+)").matcher(params);
            int skip = ((hal.find() ? Integer.parseInt(hal.group(1)) : 1) - 1) * PAGE, taken = 0;
            StringBuilder rows = new StringBuilder();
            for (Map<String, String> row : staff) {
                if (row.get("nama").toLowerCase().contains(keyword) || row.get("nip").toLowerCase().contains(keyword)) {
                    if (skip-- > 0) {
                        continue;
                    }
                    if (taken++ == PAGE) {
                        break;
                    }
                    rows.append(taken == 1 ? "{" : ",{");
                    for (Map.Entry<String, String> cell : row.entrySet()) {
                        if (!cell.getKey().equals("password")) {
                            rows.append(json(cell.getKey())).append(':').append(json(cell.getValue())).append(',');
                        }
                    }
                    rows.append("\"url_pic\":").append(json("http://" + host + "/photo/" + row.get("nip") + ".png")).append('}');
                }
            }
            send(out, 200, "application/json", ("{\"result\":[" + rows + "]}").getBytes(StandardCharsets.UTF_8));
        } else if (module.equals("cetakBioPeg") || module.equals("cetakBioPegSingkat")) {
            Map<String, String> row = find(field(params, "nip"));
            StringBuilder html = new StringBuilder("<html><body>");
            if (row == null) {
                html.append("<p>Pegawai tidak ditemukan.</p>");
            } else {
                html.append("<h3>").append(html(row.get("nama"))).append("</h3><table>");
                for (Map.Entry<String, String> cell : row.entrySet()) {
                    boolean shown = module.equals("cetakBioPeg") ? !cell.getKey().equals("password")
                            : cell.getKey().matches("nip|jabatan|unit_kerja");
                    if (shown) {
                        html.append("<tr><td>").append(cell.getKey()).append("</td><td>").append(html(cell.getValue())).append("</td></tr>");
                    }
                }
                html.append("</table>");
            }
            send(out, row == null ? 404 : 200, "text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
        } else {
            send(out, 404, "application/json", "{\"result\":[]}".getBytes(StandardCharsets.UTF_8));
        }
    }

    static Map<String, String> find(String nip) {
        for (Map<String, String> row : staff) {
            if (row.get("nip").equals(nip)) {
                return row;
            }
        }
        return null;
    }

    /** A string member of a flat JSON object, unescaped; null when absent. */
    static String field(String object, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(object);
        return m.find() ? m.group(1).replaceAll("\\\\(.)", "$1") : null;
    }

    static String json(String value) {
        if (value == null) {
            return "null";
        }
        StringBuilder out = new StringBuilder("\"");
        for (char c : value.toCharArray()) {
            out.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        }
        return out.append('"').toString();
    }

    static String html(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String line(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c; (c = in.read()) != -1 && c != '\n'; ) {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    static void send(OutputStream out, int status, String type, byte[] body) throws IOException {
        out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(body);
    }
}
