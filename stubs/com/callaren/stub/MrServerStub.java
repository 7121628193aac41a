package com.callaren.stub;

import com.callaren.sdk.entity.response.ResponseData;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the SDK's own server, which cannot be had here: in memory, on the JDK's HTTP server.
 * It answers the seven requests, routed by path and "ac", signed with the game's app key.
 */
public class MrServerStub {

    /** productid: price, name. */
    private static final Map<String, String[]> PRODUCTS = Map.of(
            "gem60", new String[]{"6", "60 gems"},
            "gem300", new String[]{"30", "300 gems"});

    /** "gameid/deviceid" */
    public final Set<String> activations = ConcurrentHashMap.newKeySet();
    public final Set<String> online = ConcurrentHashMap.newKeySet();
    /** openid: uid */
    public final Map<String, String> users = new ConcurrentHashMap<>();
    /** cno: the pay request's parameters */
    public final Map<String, Map<String, String>> orders = new ConcurrentHashMap<>();
    public final Set<String> paid = ConcurrentHashMap.newKeySet();

    private final HttpServer server;
    private final String appKey;
    private final String notice;

    /** A null or empty notice is answered with an empty body. */
    public MrServerStub(int port, String appKey, String notice) throws IOException {
        this.appKey = appKey;
        this.notice = notice;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        Map<String, String> params = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String answer = answer(exchange.getRequestURI().getPath() + query.getOrDefault("ac", ""), params);
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        // Tests start a new server each, so no connection is kept.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String answer(String route, Map<String, String> params) {
        Map<String, Object> data = new LinkedHashMap<>();
        switch (route) {
            case "/user/activate":
                activations.add(params.get("gameid") + "/" + params.get("deviceid"));
                break;
            case "/user/login":
                String uid = users.computeIfAbsent(params.get("openid"), openid -> String.valueOf(10001 + users.size()));
                data.put("uid", uid);
                data.put("username", "player" + uid);
                data.put("token", UUID.randomUUID().toString());
                data.put("usertype", params.get("opentype"));
                break;
            case "/user/loginStatus":
                online.add(params.get("uid"));
                break;
            case "/sdk/notice":
                if (notice == null || notice.isEmpty()) {
                    return "";
                }
                data.put("notice", notice);
                break;
            case "/pay/":
                String[] product = PRODUCTS.get(params.get("productid"));
                if (product == null) {
                    return signed(1, "Unknown product", data);
                }
                String cno = "C" + (100001 + orders.size());
                orders.put(cno, params);
                data.put("cno", cno);
                data.put("price", product[0]);
                data.put("productName", product[1]);
                break;
            case "/pay/payStatus":
                data.put("status", paid.contains(params.get("gamecno")) ? 1 : 0);
                break;
            case "/pay/response":
                Map<String, String> order = orders.get(params.get("cno"));
                if (order == null) {
                    return signed(1, "Unknown order", data);
                }
                paid.add(order.get("gamecno"));
                break;
            default:
                return signed(404, "Unknown request " + route, data);
        }
        return signed(0, "", data);
    }

    private String signed(int code, String msg, Map<String, Object> data) {
        JSONObject json = new JSONObject(data);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", json);
        answer.put("sign", ResponseData.sign(json, appKey));
        return new JSONObject(answer).toString();
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> map = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                String[] nameValue = pair.split("=", 2);
                map.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                        nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return map;
    }
}
