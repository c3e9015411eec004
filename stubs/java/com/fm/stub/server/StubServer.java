/*
 * Stand-in for the platform's server, which can't be had here: a small HTTP server on 127.0.0.1
 * that keeps accounts, products, investments, coupons, bank cards and records in memory (Store),
 * seeded from stubs/data/seed.json, and answers each /app/NAME endpoint the app calls with
 * {"success", "msg", "errorDesc", "data"} computed from that state.
 */
package com.fm.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {
    /** One endpoint: takes the query and form fields, answers the "data" of a success. */
    public interface Endpoint {
        Object call(Map<String, String> params) throws Refusal;
    }

    /** An error answer: success false with this message. */
    public static class Refusal extends Exception {
        public Refusal(String message) {
            super(message);
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final Map<String, Endpoint> endpoints = new HashMap<>();
    public static Store store;
    public static int port;

    public static void endpoint(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    public static void main(String[] args) throws IOException {
        port = args.length > 0 ? Integer.parseInt(args[0]) : 18086;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        store = Store.load();
        AppApi.register(server);
        server.createContext("/app/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String name = exchange.getRequestURI().getPath().substring("/app/".length());
                Map<String, Object> answer = new LinkedHashMap<>();
                Endpoint endpoint = endpoints.get(name);
                if (endpoint == null) {
                    send(exchange, 404, "text/plain", "no endpoint " + name);
                    return;
                }
                try {
                    Object data;
                    synchronized (store) {
                        data = endpoint.call(params(exchange));
                    }
                    answer.put("success", true);
                    answer.put("msg", "操作成功");
                    answer.put("data", data);
                } catch (Refusal refusal) {
                    answer.put("success", false);
                    answer.put("msg", refusal.getMessage());
                    answer.put("errorDesc", refusal.getMessage());
                    answer.put("data", null);
                }
                send(exchange, 200, "application/json;charset=utf-8", GSON.toJson(answer));
            }
        });
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("stand-in server on 127.0.0.1:" + port);
    }

    /** The query's fields, then the body's: a form's, or a JSON object's. */
    public static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json") && !body.isBlank()) {
            for (Map.Entry<String, JsonElement> field : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                JsonElement value = field.getValue();
                params.put(field.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        } else {
            parse(body, params);
        }
        return params;
    }

    private static void parse(String encoded, Map<String, String> params) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    public static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** A required field, refused when missing or empty. */
    public static String need(Map<String, String> params, String name) throws Refusal {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Refusal("缺少参数" + name);
        }
        return value.trim();
    }

    /** The account of the request's acctKey, refused when unknown. */
    public static Store.Account account(Map<String, String> params) throws Refusal {
        Store.Account account = store.accounts.get(params.get("acctKey"));
        if (account == null) {
            throw new Refusal("用户未登录");
        }
        return account;
    }

    /** A page of a list, as {"list", "totalPage", "pageSize"} from currentPage and numPerPage. */
    public static Map<String, Object> page(java.util.List<?> all, Map<String, String> params) {
        int current = Math.max(1, Integer.parseInt(params.getOrDefault("currentPage", "1")));
        int per = Math.max(1, Integer.parseInt(params.getOrDefault("numPerPage", "10")));
        int from = Math.min(all.size(), (current - 1) * per);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", all.subList(from, Math.min(all.size(), from + per)));
        page.put("totalPage", (all.size() + per - 1) / per);
        page.put("pageSize", per);
        return page;
    }
}
