/*
 * Stand-in for the app's server (not available here): a small working HTTP server on this
 * machine that answers every call of com.melroza.now.http.ApiService from the data in
 * stubs/server-data.json, and changes that data (in memory) where a call changes something.
 * Status codes: 0 ok, 1 user not exist, 2 permission denied, 3 token refused, 4 device has no
 * Wi-Fi scan yet, 5 bad request.
 */
package com.melroza.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PetServer {
    public static final String DATA_FILE = "stubs/server-data.json";
    static final int OK = 0, USER_NOT_EXIST = 1, PERMISSION_DENIED = 2, TOKEN_REFUSED = 3, NO_WIFI_SCAN = 4, BAD_REQUEST = 5;

    private final HttpServer httpServer;
    private JSONObject data;
    private long loadedAt;
    /** every call received, as "path?param=value&..." in arrival order */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    public PetServer(int port) throws IOException {
        reset();
        httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        httpServer.createContext("/", this::handle);
        httpServer.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        new PetServer(port);
        System.out.println("stand-in server on 127.0.0.1:" + port);
    }

    /** reloads the data file: every change made by earlier calls is gone */
    public synchronized void reset() throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8));
        loadedAt = System.currentTimeMillis();
        requests.clear();
    }

    public synchronized JSONObject data() {
        return data;
    }

    public void stop() {
        httpServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = exchange.getRequestURI().getRawQuery();
        String all = query == null ? body : body.isEmpty() ? query : query + "&" + body;
        Map<String, String> params = new HashMap<>();
        for (String pair : all.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        requests.add(path + "?" + all);
        JSONObject answer;
        try {
            answer = answer(path, params);
        } catch (RuntimeException e) {
            answer = status(BAD_REQUEST, String.valueOf(e));
        }
        byte[] out = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.containsKey("http_status") ? answer.getIntValue("http_status") : 200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    synchronized JSONObject answer(String path, Map<String, String> p) {
        if (path.equals("encode_youhuima")) {
            return encodeYouhuima(p.get("type"), p.get("imei"));
        }
        JSONObject user = user(Long.parseLong(p.getOrDefault("uid", "0")));
        if (user == null || !user.getString("token").equals(p.get("token"))) {
            return status(TOKEN_REFUSED, "token refused");
        }
        long uid = user.getLongValue("uid");
        if (path.equals("getUserInfo")) return userInfo(user);
        if (path.equals("getPetDevList")) return petDevList(user);
        if (path.equals("getHistoryMsg")) return historyMsg(uid, Long.parseLong(p.get("msg_id")));

        JSONObject pet = pet(Long.parseLong(p.getOrDefault("pet_id", "0")));
        String role = pet == null ? null : role(pet, uid);
        if (role == null) return status(PERMISSION_DENIED, "not a user of this pet");
        JSONObject device = pet.getJSONObject("device");
        switch (path) {
            case "choicePet":
                user.put("current_pet", pet.getLongValue("pet_id"));
                return status(OK, "ok");
            case "getPetStatus":
                return petStatus(pet, role);
            case "getPetLocation": {
                JSONObject r = status(OK, "ok");
                for (String k : new String[]{"latitude", "longitude", "radius", "location_time"}) r.put(k, pet.get(k));
                return r;
            }
            case "getHistoryTrack":
                return historyTrack(pet, p.get("start_time"), p.get("end_time"));
            case "getBussinessActivity": {
                JSONObject r = status(OK, "ok");
                r.put("data", data.getJSONArray("banners"));
                return r;
            }
            case "getWifiList": {
                if (!device.getBooleanValue("wifi_scanned")) return status(NO_WIFI_SCAN, "device has not scanned yet");
                JSONObject r = status(OK, "ok");
                r.put("data", device.getJSONArray("wifi_list"));
                return r;
            }
            case "sendGetWifiListCmd":
                device.put("wifi_scanned", true);
                return status(OK, "ok");
            case "set_outdoor_wifi":
                pet.put("outdoor_wifi_ssid", p.get("wifi_ssid"));
                pet.put("outdoor_wifi_bssid", p.get("wifi_bssid"));
                return status(OK, "ok");
            case "set_outdoor_on_off":
                pet.put("outdoor_on_off", Integer.parseInt(p.get("outdoor_on_off")));
                return status(OK, "ok");
            case "get_pet_slave":
                return petSlaves(pet, uid, role);
            case "update_pet_slave":
            case "set_pet_master":
            case "del_pet_slave":
                return changeSlave(path, pet, user, role, Long.parseLong(p.get("suid")), p.get("remark"));
            default: {
                JSONObject r = status(BAD_REQUEST, "no such call");
                r.put("http_status", 404);
                return r;
            }
        }
    }

    private static JSONObject status(int status, String message) {
        JSONObject r = new JSONObject(true);
        r.put("status", status);
        r.put("message", message);
        return r;
    }

    private JSONObject user(long uid) {
        for (JSONObject u : list("users", data)) if (u.getLongValue("uid") == uid) return u;
        return null;
    }

    private JSONObject pet(long petId) {
        for (JSONObject p : list("pets", data)) if (p.getLongValue("pet_id") == petId) return p;
        return null;
    }

    private static List<JSONObject> list(String key, JSONObject of) {
        return of.getJSONArray(key).toJavaList(JSONObject.class);
    }

    /** "m" for the master, "s" for a sub-account, null for anybody else */
    private static String role(JSONObject pet, long uid) {
        if (pet.getLongValue("master") == uid) return "m";
        for (JSONObject s : list("slaves", pet)) if (s.getLongValue("suid") == uid) return "s";
        return null;
    }

    private List<JSONObject> petsOf(long uid) {
        List<JSONObject> pets = new ArrayList<>();
        for (JSONObject p : list("pets", data)) if (role(p, uid) != null) pets.add(p);
        return pets;
    }

    private JSONObject userInfo(JSONObject user) {
        long uid = user.getLongValue("uid");
        JSONObject r = status(OK, "ok");
        List<JSONObject> pets = petsOf(uid);
        r.put("pet_count", pets.size());
        JSONObject pet = pet(user.getLongValue("current_pet"));
        if (pet == null || role(pet, uid) == null) return r;
        JSONObject master = user(pet.getLongValue("master"));
        r.put("m_uid", pet.getLongValue("master"));
        r.put("m_mobile", master == null ? "" : master.getString("mobile"));
        r.put("role", role(pet, uid));
        r.put("nick", pet.getString("nick"));
        r.put("pet_id", pet.getLongValue("pet_id"));
        for (String k : new String[]{"device_imei", "latitude", "longitude", "outdoor_on_off", "outdoor_wifi_ssid", "outdoor_wifi_bssid"}) {
            r.put(k, pet.get(k));
        }
        return r;
    }

    private JSONObject petDevList(JSONObject user) {
        long uid = user.getLongValue("uid");
        JSONArray list = new JSONArray();
        for (JSONObject pet : petsOf(uid)) {
            JSONObject b = new JSONObject(true);
            b.put("pet_id", pet.getLongValue("pet_id"));
            b.put("role", role(pet, uid));
            for (String k : new String[]{"nick", "logo_url", "device_imei", "sim_deadline"}) b.put(k, pet.get(k));
            b.put("choice", pet.getLongValue("pet_id") == user.getLongValue("current_pet") ? 1 : 0);
            list.add(b);
        }
        JSONObject r = status(OK, "ok");
        r.put("list", list);
        return r;
    }

    private JSONObject petStatus(JSONObject pet, String role) {
        JSONObject device = pet.getJSONObject("device");
        JSONObject r = status(OK, "ok");
        r.put("pet_id", pet.getLongValue("pet_id"));
        r.put("role", role);
        r.put("pet_status", pet.getIntValue("pet_status"));
        r.put("pet_is_in_home", pet.getIntValue("pet_status") == 0 ? 1 : 0);
        r.put("outdoor_on_off", pet.getIntValue("outdoor_on_off"));
        for (String k : new String[]{"device_status", "battery_level", "battery_last_get_time"}) r.put(k, device.get(k));
        return r;
    }

    /** the track points of the pet with start <= time <= end, in time order */
    private JSONObject historyTrack(JSONObject pet, String start, String end) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long from, to;
        try {
            from = df.parse(start).getTime();
            to = df.parse(end).getTime();
        } catch (ParseException | NullPointerException e) {
            return status(BAD_REQUEST, "bad time range");
        }
        List<JSONObject> points = new ArrayList<>();
        for (JSONObject point : list("track", pet)) {
            long time;
            try {
                time = point.containsKey("time") ? df.parse(point.getString("time")).getTime()
                        : loadedAt - point.getLongValue("minutes_ago") * 60000L;
            } catch (ParseException e) {
                continue;
            }
            if (time < from || time > to) continue;
            JSONObject b = new JSONObject(true);
            for (String k : new String[]{"latitude", "longitude", "radius", "at_home"}) b.put(k, point.get(k));
            b.put("time", df.format(new Date(time)));
            b.put("millis", time);
            points.add(b);
        }
        points.sort((a, b) -> Long.compare(a.getLongValue("millis"), b.getLongValue("millis")));
        points.forEach(b -> b.remove("millis"));
        JSONObject r = status(OK, "ok");
        r.put("data", points);
        return r;
    }

    /** ten messages a page, newest first, older than msgId (-1: the newest) */
    private JSONObject historyMsg(long uid, long msgId) {
        List<JSONObject> page = new ArrayList<>();
        for (JSONObject m : list("messages", data)) {
            if (m.getLongValue("uid") == uid && (msgId == -1 || m.getLongValue("msg_id") < msgId)) page.add(m);
        }
        page.sort((a, b) -> Long.compare(b.getLongValue("msg_id"), a.getLongValue("msg_id")));
        JSONObject r = status(OK, "ok");
        r.put("data", page.subList(0, Math.min(10, page.size())));
        return r;
    }

    private JSONObject slaveBean(long suid, String remark) {
        JSONObject u = user(suid);
        JSONObject b = new JSONObject(true);
        b.put("suid", suid);
        b.put("mobile", u == null ? "" : u.getString("mobile"));
        b.put("remark", remark);
        return b;
    }

    /** the master sees every sub-account, a sub-account only itself */
    private JSONObject petSlaves(JSONObject pet, long uid, String role) {
        JSONArray list = new JSONArray();
        for (JSONObject s : list("slaves", pet)) {
            if (role.equals("m") || s.getLongValue("suid") == uid) list.add(slaveBean(s.getLongValue("suid"), s.getString("remark")));
        }
        JSONObject r = status(OK, "ok");
        r.put("list", list);
        return r;
    }

    private JSONObject changeSlave(String path, JSONObject pet, JSONObject user, String role, long suid, String remark) {
        long uid = user.getLongValue("uid");
        JSONArray slaves = pet.getJSONArray("slaves");
        int index = -1;
        for (int i = 0; i < slaves.size(); i++) if (slaves.getJSONObject(i).getLongValue("suid") == suid) index = i;
        boolean self = path.equals("del_pet_slave") && suid == uid;
        if (!role.equals("m") && !self) return status(PERMISSION_DENIED, "only the master may do this");
        if (index < 0) return status(USER_NOT_EXIST, "no such sub-account");
        switch (path) {
            case "update_pet_slave":
                slaves.getJSONObject(index).put("remark", remark);
                return status(OK, "ok");
            case "set_pet_master": {
                slaves.remove(index);
                JSONObject old = new JSONObject(true);
                old.put("suid", uid);
                old.put("remark", user.getString("mobile"));
                slaves.add(old);
                pet.put("master", suid);
                return status(OK, "ok");
            }
            default: {
                slaves.remove(index);
                JSONObject removed = user(suid);
                List<JSONObject> left = petsOf(suid);
                if (removed != null && removed.getLongValue("current_pet") == pet.getLongValue("pet_id")) {
                    removed.put("current_pet", left.isEmpty() ? 0 : left.get(0).getLongValue("pet_id"));
                }
                JSONObject r = status(OK, "ok");
                r.put("pet_count", petsOf(uid).size());
                return r;
            }
        }
    }

    /** the promotion code of a device: the type, then the IMEI in base 36 */
    private static JSONObject encodeYouhuima(String type, String imei) {
        if (type == null || imei == null || !imei.matches("\\d{1,18}")) return status(BAD_REQUEST, "bad imei");
        JSONObject r = status(OK, "ok");
        r.put("youhuima", type + Long.toString(Long.parseLong(imei), 36).toUpperCase());
        return r;
    }
}
