/*
 * Part of the backend stand-in (see BackendServer): the systemAction, newsAction and uploadAction types.
 * City weather, ads, the newest app version, feedback, traffic violations by plate, appeals and news.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class SystemActions {
    private final BackendServer server;

    SystemActions(BackendServer server) {
        this.server = server;
    }

    Object handle(String type, Map<String, String> params, Map<String, byte[]> files) {
        switch (type) {
            case "intoMainView": return weather(params);
            case "getAdPic": return ads(params);
            case "getNewVersion": return newestVersion(params);
            case "addFeedBack": return feedback(params);
            case "chaWeizhang": return violations(params);
            case "addAppealOrder": return appeal(params, files);
            case "getNewsList": return newsList(params);
            case "getNewsById": return newsPage(params);
            default: return null;
        }
    }

    private JSONObject weather(Map<String, String> params) {
        String city = params.getOrDefault("city", "").replaceAll("市$", "");
        JSONObject w = server.find("weather", "city", city);
        if (w == null) {
            return BackendServer.fail("暂无" + city + "的天气");
        }
        return BackendServer.ok("weatherInfo", w.toJSONString());
    }

    private JSONObject ads(Map<String, String> params) {
        JSONArray ads = new JSONArray();
        for (JSONObject ad : server.rows("ads")) {
            if (ad.getString("tab").equals(params.get("tab"))) {
                ads.add(ad);
            }
        }
        return BackendServer.ok("adPics", ads.toJSONString());
    }

    /** The newest version, or an empty appVersion when the app's own (appVersion) is not older. */
    private JSONObject newestVersion(Map<String, String> params) {
        JSONObject newest = server.db.getJSONObject("version");
        JSONObject update = new JSONObject();
        boolean older = compare(params.getOrDefault("appVersion", "0"), newest.getString("appVersion")) < 0;
        update.put("appVersion", older ? newest.getString("appVersion") : "");
        update.put("appUrl", older ? newest.getString("appUrl") : "");
        return BackendServer.ok("appUpdate", update.toJSONString());
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? number(x[i]) : 0, i < y.length ? number(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private JSONObject feedback(Map<String, String> params) {
        if (params.getOrDefault("content", "").trim().isEmpty()) {
            return BackendServer.fail("请填写反馈内容");
        }
        JSONObject row = new JSONObject();
        row.put("userId", params.get("userId"));
        row.put("content", params.get("content"));
        row.put("createtime", BackendServer.now());
        server.insert("feedbacks", "id", row);
        return BackendServer.ok();
    }

    /**
     * Violations of a plate from the seed; the engine and frame numbers given must end the car's own.
     * Replies use state / errorString, and historys is a JSON string.
     */
    private JSONObject violations(Map<String, String> params) {
        JSONObject reply = new JSONObject();
        String plate = params.getOrDefault("hphm", "").toUpperCase();
        if (!plate.matches("\\p{IsHan}[A-Z][A-Z0-9]{5}")) {
            reply.put("state", "0");
            reply.put("errorString", "车牌号格式不正确");
            return reply;
        }
        JSONObject car = server.find("violations", "hphm", plate);
        if (car != null && (!car.getString("engineno").endsWith(params.getOrDefault("engineno", ""))
                || !car.getString("classno").endsWith(params.getOrDefault("classno", "")))) {
            reply.put("state", "0");
            reply.put("errorString", "发动机号或车架号不正确");
            return reply;
        }
        JSONArray records = car == null ? new JSONArray() : car.getJSONArray("historys");
        int open = 0;
        for (int i = 0; i < records.size(); i++) {
            open += "N".equals(records.getJSONObject(i).getString("status")) ? 1 : 0;
        }
        reply.put("state", "1");
        reply.put("count", String.valueOf(records.size()));
        reply.put("noHandleCount", String.valueOf(open));
        reply.put("historys", records.toJSONString());
        return reply;
    }

    private JSONObject appeal(Map<String, String> params, Map<String, byte[]> files) {
        if (server.find("orders", "orderId", params.get("orderId")) == null) {
            return BackendServer.fail("订单不存在");
        }
        JSONArray photos = new JSONArray();
        for (byte[] photo : files.values()) {
            String name = "a" + System.nanoTime() + ".jpg";
            server.images.put(name, photo);
            photos.add(BackendServer.HOST + "/cbbpro/images/" + name);
        }
        JSONObject row = new JSONObject();
        row.put("orderId", params.get("orderId"));
        row.put("detail", params.get("detail"));
        row.put("photos", photos);
        row.put("createtime", BackendServer.now());
        server.insert("appeals", "id", row);
        return BackendServer.ok();
    }

    /** News of a kind (useType), newest first, paged after lastId; the newest is also the headline. */
    private JSONObject newsList(Map<String, String> params) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject n : server.rows("news")) {
            if (n.getString("useType").equals(params.get("useType"))) {
                JSONObject item = (JSONObject) n.clone();
                item.remove("content");
                found.add(item);
            }
        }
        found.sort(Comparator.comparing((JSONObject n) -> n.getIntValue("id")).reversed());
        JSONObject news = new JSONObject();
        if (!found.isEmpty()) {
            JSONObject head = new JSONObject();
            head.put("id", found.get(0).get("id"));
            head.put("title", found.get(0).get("title"));
            head.put("adUrl", found.get(0).get("thumbnailImagePath"));
            news.put("obj", head);
        }
        news.put("list", BackendServer.pageAfter(found, "id", params.get("lastId")));
        return BackendServer.ok("news", news);
    }

    private String newsPage(Map<String, String> params) {
        JSONObject n = server.find("news", "id", params.get("id"));
        if (n == null) {
            return BackendServer.page("<p>该资讯不存在</p>");
        }
        return BackendServer.page("<h3>" + n.getString("title") + "</h3><p>" + n.getString("createtime") + " "
                + n.getString("newSource") + "</p>" + n.getString("content"));
    }
}
