package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Stand-in for the maker's resource server on 127.0.0.1: /api/tag/getTagResourceList/TAG?page=P&pageSize=N
 * lists page P (from 0) of FOLDER/TAG as [{"thumbUrl":...}]; any other path serves that file of FOLDER.
 */
public class ResourceServer {

    private static final String LIST = "/api/tag/getTagResourceList/";

    public static HttpServer start(File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String address = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String tag = path.startsWith(LIST) ? path.substring(LIST.length()) : null;
            File file = new File(folder, tag != null ? tag : path);
            byte[] body = null;
            if (tag != null && file.isDirectory()) {
                String[] names = file.list();
                Arrays.sort(names);
                String query = exchange.getRequestURI().getQuery() + "&";
                int pageSize = Integer.parseInt(query.replaceAll(".*pageSize=(\\d+)&.*", "$1"));
                int from = Math.min(names.length, Integer.parseInt(query.replaceAll(".*\\bpage=(\\d+)&.*", "$1")) * pageSize);
                StringBuilder json = new StringBuilder();
                for (int i = from; i < Math.min(names.length, from + pageSize); i++) {
                    json.append(json.length() == 0 ? "" : ",").append("{\"thumbUrl\":\"").append(address).append(tag).append('/').append(names[i]).append("\"}");
                }
                body = ("[" + json + "]").getBytes("UTF-8");
            } else if (tag == null && file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            }
            exchange.sendResponseHeaders(body == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
