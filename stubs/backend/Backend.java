/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on this machine.
 * The invite service computes the reward total, the month list and each month's figures from the
 * invitations in a data file (backend.json beside this folder). The sign-in service issues a code
 * per phone, which is printed and readable through codeFor since no SMS goes out, and signs in
 * when phone, password (from the data file) and code match; else it answers an error message.
 */
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public class Backend {

    static class Data {
        List<User> users;
        List<Invitation> invitations;
    }

    static class User {
        String phone;
        String password;
    }

    static class Invitation {
        String date;
        String phone;
        String reward;
    }

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Data data;
    private final HttpServer server;

    private Backend(Data data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Object answer = answer(exchange.getRequestURI().getPath(), params(exchange));
                byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    /** Serves the data file on the loopback address; port 0 takes a free one. */
    public static Backend start(int port, String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            return new Backend(new Gson().fromJson(reader, Data.class), port);
        }
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** The code last issued for the phone, as the SMS would carry it. */
    public String codeFor(String phone) {
        return codes.get(phone);
    }

    public void stop() {
        server.stop(0);
    }

    private Object answer(String path, Map<String, String> params) {
        switch (path) {
            case "/invite/total":
                return figures("");
            case "/invite/mouths":
                TreeSet<String> mouths = new TreeSet<>();
                for (Invitation invitation : data.invitations) {
                    mouths.add(invitation.date.substring(0, 7));
                }
                List<Map<String, String>> list = new ArrayList<>();
                for (String mouth : mouths) {
                    Map<String, String> bean = new HashMap<>();
                    bean.put("mouthName", mouth.substring(0, 4) + "年" + Integer.parseInt(mouth.substring(5)) + "月");
                    bean.put("mouthParam", mouth);
                    list.add(bean);
                }
                return list;
            case "/invite/mouth":
                return figures(params.get("mouth"));
            case "/login/code":
                if (user(params.get("phone")) == null) {
                    return result(false, "该手机号未注册");
                }
                String code = String.format("%04d", random.nextInt(10000));
                codes.put(params.get("phone"), code);
                System.out.println("[backend] code " + code + " sent to " + params.get("phone"));
                return result(true, "验证码已发送");
            case "/login":
                User user = user(params.get("phone"));
                if (user == null || !user.password.equals(params.get("password"))) {
                    return result(false, "手机号或密码错误");
                }
                if (!params.get("code").equals(codes.get(user.phone))) {
                    return result(false, "验证码错误");
                }
                return result(true, "登录成功");
            default:
                return null;
        }
    }

    /** The reward money and count of the invitations whose date starts with the prefix. */
    private Map<String, String> figures(String datePrefix) {
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        int count = 0;
        for (Invitation invitation : data.invitations) {
            if (invitation.date.startsWith(datePrefix)) {
                total = total.add(new BigDecimal(invitation.reward));
                count++;
            }
        }
        Map<String, String> bean = new HashMap<>();
        bean.put("totalMoney", total.toPlainString());
        bean.put("invitationNum", String.valueOf(count));
        return bean;
    }

    private User user(String phone) {
        for (User user : data.users) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    private static Map<String, Object> result(boolean success, String message) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("success", success);
        result.put("message", message);
        return result;
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> params = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + body.toString("UTF-8")).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }
}
