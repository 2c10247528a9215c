/*
 * Stand-in for the app's own API server (net/Api.BASE_HOST), which can't be had here. It serves
 * every path of net/ApiStores that a screen calls, with the declared HTTP method and the declared
 * form, query and part names, plus the user/user/area_lists?parent_id=... URLs that ZhucePresenter
 * builds on Api.BASE_HOST, the uploaded files under uploads/ and the web pages h5/users/<page> that
 * WebViewActivity opens on Api.H5_ADDRESS. Written from those callers and the model classes; it
 * runs on the JDK's HTTP server with Gson and keeps its state in memory (Store).
 *
 * Replies: {"status":1,"error_msg":"","request_id":"...","response_data":...}, or status 0 with
 * the reason in error_msg. The car-wash and version paths (carbarn/..., application/getlastver)
 * answer {"result":"ok"|"error","errmsg":"...","data":...} as their model classes map them.
 *
 * In-process: ApiServer s = ApiServer.start(0); ... s.baseUrl() ... s.stop();
 * Alone: java apistub.ApiServer [port] (or -Dapistub.port=...; default 8080).
 */
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ApiServer {

    /** One request: form fields and query parameters together, plus the multipart parts. */
    private static final class Req {
        final Map<String, String> params = new HashMap<>();
        final List<Part> parts = new ArrayList<>();
        String base;

        String p(String name) {
            return params.get(name);
        }

        int i(String name, int dflt) {
            String v = params.get(name);
            if (Store.empty(v)) {
                return dflt;
            }
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new Store.Refused("参数错误");
            }
        }
    }

    private static final class Part {
        String name;
        String fileName;
        String contentType;
        byte[] body;
    }

    private interface Action {
        Object run(Req r);
    }

    private static final class Route {
        final String method;
        final boolean legacy;
        final Action action;

        Route(String method, boolean legacy, Action action) {
            this.method = method;
            this.legacy = legacy;
            this.action = action;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService executor;

    private ApiServer(int port) throws IOException {
        addRoutes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "apistub");
                t.setDaemon(true);
                return t;
            }
        });
        server.setExecutor(executor);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                try {
                    serve(ex);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    send(ex, 500, "text/plain; charset=utf-8", ("" + e).getBytes(StandardCharsets.UTF_8));
                } finally {
                    ex.close();
                }
            }
        });
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("apistub.port", "8080"));
        ApiServer s = start(port);
        System.out.println(s.baseUrl());
    }

    private void post(String path, Action a) {
        routes.put(path, new Route("POST", false, a));
    }

    private void addRoutes() {
        post("user/user/send_sms", new Action() {
            public Object run(Req r) {
                return store.sendSms(r.p("mobile"));
            }
        });
        post("user/user/forget_password", new Action() {
            public Object run(Req r) {
                return store.forgetPassword(r.p("mobile"), r.p("code"), r.p("password"));
            }
        });
        post("user/user/register", new Action() {
            public Object run(Req r) {
                return store.register(r.p("mobile"), r.p("password"), r.p("code"), r.p("invitation_code"),
                        r.p("province_id"), r.p("city_id"));
            }
        });
        post("user/user/mobile_login", new Action() {
            public Object run(Req r) {
                return store.login(r.p("mobile"), r.p("code"), r.p("password"));
            }
        });
        post("login/wxlogin", new Action() {
            public Object run(Req r) {
                throw new Store.Refused("暂不支持微信登录");
            }
        });
        post("user/user/my_fans", new Action() {
            public Object run(Req r) {
                return store.myFans(r.p("access_token"), r.i("page", 1), r.i("num", 10),
                        r.p("star_level_order"), r.p("ctime_order"));
            }
        });
        post("user/bag/my_bags", new Action() {
            public Object run(Req r) {
                return store.myBags(r.p("access_token"), r.i("page", 1), r.i("num", 10), r.i("status", 0));
            }
        });
        post("user/bag/type_list", new Action() {
            public Object run(Req r) {
                return store.bagTypes(r.p("access_token"), r.i("page", 1), r.i("num", 10));
            }
        });
        post("user/bag/exchange", new Action() {
            public Object run(Req r) {
                return store.exchangeBag(r.p("access_token"), r.i("bag_id", 0));
            }
        });
        post("user/honour/my_honour", new Action() {
            public Object run(Req r) {
                return store.myHonour(r.p("access_token"));
            }
        });
        post("user/honour/exchange", new Action() {
            public Object run(Req r) {
                return store.exchangeHonour(r.p("access_token"), r.i("product_id", 0), r.i("num", 1));
            }
        });
        post("user/star/income_lists", new Action() {
            public Object run(Req r) {
                return store.incomeLists(r.p("access_token"), r.i("page", 1), r.i("num", 10), r.p("month"),
                        r.i("type", 0));
            }
        });
        post("user/star/my_star", new Action() {
            public Object run(Req r) {
                return store.myStar(r.p("access_token"));
            }
        });
        post("user/user/update", new Action() {
            public Object run(Req r) {
                return store.update(r.p("access_token"), r.p("nickname"), r.p("sex"), r.p("avatar"));
            }
        });
        post("user/user/set_password", new Action() {
            public Object run(Req r) {
                return store.setPassword(r.p("access_token"), r.p("code"), r.p("password"));
            }
        });
        post("user/user/set_pay_password", new Action() {
            public Object run(Req r) {
                return store.setPayPassword(r.p("access_token"), r.p("code"), r.p("password"));
            }
        });
        post("user/user/update_mobile", new Action() {
            public Object run(Req r) {
                return store.updateMobile(r.p("access_token"), r.p("ori_mobile"), r.p("password"),
                        r.p("mobile"), r.p("code"));
            }
        });
        post("user/user/user_info", new Action() {
            public Object run(Req r) {
                return store.userInfo(r.p("access_token"));
            }
        });
        post("user/user/my_qrcode_url", new Action() {
            public Object run(Req r) {
                return store.qrcodeUrl(r.p("access_token"), r.base);
            }
        });
        post("user/user/invitation_info", new Action() {
            public Object run(Req r) {
                return store.invitationInfo(r.p("invitation_code"));
            }
        });
        // @Part MultipartBody.Part named "file".
        post("file/file/upload", new Action() {
            public Object run(Req r) {
                List<String> urls = new ArrayList<>();
                for (Part p : r.parts) {
                    if ("file".equals(p.name)) {
                        urls.add(r.base + store.putUpload(p.fileName, p.body, p.contentType));
                    }
                }
                if (urls.isEmpty()) {
                    throw new Store.Refused("请选择文件");
                }
                return urls;
            }
        });
        routes.put("user/user/area_lists", new Route("GET", false, new Action() {
            public Object run(Req r) {
                return store.areaList(r.p("parent_id"));
            }
        }));
        routes.put("carbarn/isidle", new Route("GET", true, new Action() {
            public Object run(Req r) {
                return store.isIdle(r.p("carbarnCode"), r.p("token"));
            }
        }));
        routes.put("carbarn/getbycity", new Route("GET", true, new Action() {
            public Object run(Req r) {
                return store.byCity(r.p("citycode"), r.p("lat"), r.p("lon"));
            }
        }));
        routes.put("application/getlastver", new Route("GET", true, new Action() {
            public Object run(Req r) {
                return store.lastVersion(r.p("appid"), r.p("plt"));
            }
        }));
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        String method = ex.getRequestMethod();
        if (path.startsWith("uploads/") && "GET".equals(method)) {
            Store.Upload u = store.getUpload(path);
            if (u == null) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                String type = URLConnection.guessContentTypeFromName(path);
                send(ex, 200, type != null ? type : (u.contentType != null ? u.contentType
                        : "application/octet-stream"), u.bytes);
            }
            return;
        }
        if (path.startsWith("h5/users/") && "GET".equals(method)) {
            Map<String, String> query = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), query);
            String body;
            try {
                String[] page = store.h5Page(path.substring("h5/users/".length()), query.get("access_token"));
                if (page == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                body = "<h1>" + page[0] + "</h1><p>" + page[1] + "</p>";
            } catch (Store.Refused e) {
                body = "<p>" + e.getMessage() + "</p>";
            }
            send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "</head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        Route route = routes.get(path);
        if (route == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (!route.method.equals(method)) {
            send(ex, 405, "text/plain; charset=utf-8", "method not allowed".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Req req = new Req();
        String host = ex.getRequestHeaders().getFirst("Host");
        req.base = host != null ? "http://" + host + "/" : baseUrl();
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        } else if (type != null && type.toLowerCase().startsWith("multipart/")) {
            parseMultipart(body, type, req.parts);
        }

        Object data = null;
        Store.Refused refused = null;
        try {
            data = route.action.run(req);
        } catch (Store.Refused e) {
            refused = e;
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        if (route.legacy) {
            reply.put("result", refused == null ? "ok" : "error");
            reply.put("errmsg", refused == null ? "" : refused.getMessage());
            reply.put("data", data);
        } else {
            reply.put("status", refused == null ? 1 : 0);
            reply.put("error_msg", refused == null ? "" : refused.getMessage());
            reply.put("request_id", UUID.randomUUID().toString());
            reply.put("response_data", data);
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** application/x-www-form-urlencoded, UTF-8; also used for query strings. */
    private static void parseForm(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    /**
     * multipart/form-data as OkHttp writes it: "--boundary" CRLF, part headers, CRLF CRLF, bytes,
     * CRLF, ..., "--boundary--".
     */
    private static void parseMultipart(byte[] body, String contentType, List<Part> into) {
        String boundary = null;
        for (String param : contentType.split(";")) {
            param = param.trim();
            if (param.startsWith("boundary=")) {
                boundary = param.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] partEnd = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = {'\r', '\n', '\r', '\n'};
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;                                         // CRLF after the delimiter
            int headEnd = indexOf(body, crlf2, start);
            int next = indexOf(body, partEnd, start);
            if (headEnd < 0 || next < 0 || headEnd > next) {
                break;
            }
            Part p = new Part();
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            for (String line : head.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String name = line.substring(0, colon).trim().toLowerCase();
                String value = line.substring(colon + 1).trim();
                if (name.equals("content-type")) {
                    p.contentType = value;
                } else if (name.equals("content-disposition")) {
                    p.name = attribute(value, "name");
                    p.fileName = attribute(value, "filename");
                }
            }
            p.body = new byte[next - (headEnd + 4)];
            System.arraycopy(body, headEnd + 4, p.body, 0, p.body.length);
            into.add(p);
            pos = next + 2;
        }
    }

    private static String attribute(String header, String key) {
        for (String a : header.split(";")) {
            a = a.trim();
            if (a.startsWith(key + "=")) {
                String v = a.substring(key.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
