/*
 * Part of the backend stand-in (see BackendServer): the sellerAction types. Seller lists filtered by city
 * and kind, ordered by distance from the given latitude and longitude and paged after lastdateId; details,
 * photos, services, comments, follows and the wash cards on sale.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class SellerActions {
    /** Seller fields the app's beans read; the seed's other fields (kind, city, tabs, ...) stay inside. */
    private static final String[] BEAN_FIELDS = {"sellerId", "sellerName", "sellerAddress", "sellerPhone",
            "sellerLatitude", "sellerLongitude", "sellerLogoImg", "sellerWorkTime", "sellerStarNum", "serviceArr",
            "qrType", "qrDesc", "isCooperate", "explains", "specialProducts"};

    private final BackendServer server;

    SellerActions(BackendServer server) {
        this.server = server;
    }

    Object handle(String type, Map<String, String> params) {
        switch (type) {
            case "washcarSellerList": return list(params, "wash", "washInfo", true, null);
            case "washcarSellerListASMap": return list(params, "wash", "washInfo", false, null);
            case "getSellerByType": return list(params, "wash", "list", true, null);
            case "carparkList": return list(params, "park", "carparkList", true, "cpSellerBean");
            case "carparkListAsMap": return list(params, "park", "carparkList", false, "cpSellerBean");
            case "quickRescueList": return list(params, "rescue", "quickRescueList", true, "qrSellerBean");
            case "quickRescueListAsMap": return list(params, "rescue", "quickRescueList", false, "qrSellerBean");
            case "cooperateSellerList": return list(params, "coop", "cooperateSellerList", true, null);
            case "washcarSellerDetail": return detail(params, "wash");
            case "carparkDetail": return detail(params, "park");
            case "quickRescueDetail": return detail(params, "rescue");
            case "cooperateSellerDetail": return cooperateDetail(params);
            case "attentionSeller": return follow(params);
            case "getSellerImage": return sellerList(params, "images", "sellerImage");
            case "getAllService": return sellerList(params, "services", "serviceList");
            case "getAllComment": return comments(params);
            case "commentSeller": return comment(params);
            case "getAllCiCardInfo": return cards(params);
            default: return null;
        }
    }

    /** The reply bean of a seller: its fields, distance from the request's position, follow state, followers. */
    static JSONObject bean(BackendServer server, JSONObject seller, Map<String, String> params) {
        JSONObject b = new JSONObject();
        for (String key : BEAN_FIELDS) {
            if (seller.containsKey(key)) {
                b.put(key, seller.get(key));
            }
        }
        // The seller's main service: wash 1, rescue 2, park 3 (partners have none).
        int service = java.util.Arrays.asList("wash", "rescue", "park").indexOf(seller.getString("kind")) + 1;
        if (service > 0) {
            b.put("sellerMainServiceId", service);
        }
        double km = distance(seller, params);
        b.put("distance", km < 0 ? "" : String.format("%.1fkm", km));
        int followers = 0;
        boolean followed = false;
        for (JSONObject f : server.rows("follows")) {
            if (f.getString("sellerId").equals(seller.getString("sellerId"))) {
                followers++;
                followed |= f.getString("userId").equals(params.get("userId"));
            }
        }
        b.put("count", String.valueOf(followers));
        b.put("isCollectSeller", followed ? "1" : "0");
        return b;
    }

    /** Kilometres from the request's latitude/longitude, or -1 when the request has none. */
    private static double distance(JSONObject seller, Map<String, String> params) {
        try {
            double lat1 = Math.toRadians(Double.parseDouble(params.get("latitude")));
            double lon1 = Math.toRadians(Double.parseDouble(params.get("longitude")));
            double lat2 = Math.toRadians(seller.getDoubleValue("sellerLatitude"));
            double lon2 = Math.toRadians(seller.getDoubleValue("sellerLongitude"));
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lon2 - lon1) / 2), 2);
            return 2 * 6371 * Math.asin(Math.sqrt(h));
        } catch (NullPointerException | NumberFormatException e) {
            return -1;
        }
    }

    private static String city(String name) {
        return name == null ? "" : name.replaceAll("市$", "");
    }

    /**
     * Sellers of a kind in the request's city, nearest first. tab picks a partner category (coop, "0" all)
     * or one of a service seller's tabs; paged lists continue after lastdateId. wrapKey puts each bean,
     * as a JSON string, under that key (the parsers re-parse it), beside the seller's qrType.
     */
    private JSONObject list(Map<String, String> params, String kind, String replyKey, boolean paged, String wrapKey) {
        String tab = params.getOrDefault("tab", "");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject seller : server.rows("sellers")) {
            boolean tabMatches = tab.isEmpty() || ("coop".equals(kind)
                    ? "0".equals(tab) || tab.equals(seller.getString("category"))
                    : seller.getJSONArray("tabs") != null && seller.getJSONArray("tabs").contains(tab));
            if (kind.equals(seller.getString("kind")) && tabMatches
                    && (!params.containsKey("city") || city(params.get("city")).equals(city(seller.getString("city"))))) {
                found.add(seller);
            }
        }
        found.sort(Comparator.comparingDouble(seller -> distance(seller, params)));
        if (paged) {
            found = BackendServer.pageAfter(found, "sellerId", params.get("lastdateId"));
        }
        JSONArray items = new JSONArray();
        for (JSONObject seller : found) {
            JSONObject b = bean(server, seller, params);
            if (wrapKey == null) {
                items.add(b);
            } else {
                JSONObject wrapped = new JSONObject();
                wrapped.put(wrapKey, b.toJSONString());
                wrapped.put("qrType", seller.getString("qrType"));
                items.add(wrapped);
            }
        }
        return BackendServer.ok(replyKey, items);
    }

    private JSONObject seller(Map<String, String> params, String kind) {
        JSONObject seller = server.find("sellers", "sellerId", params.get("sellerId"));
        return seller != null && (kind == null || kind.equals(seller.getString("kind"))) ? seller : null;
    }

    /** A wash, park or rescue seller's detail: its bean as a JSON string (the parsers re-parse it) and follow state. */
    private JSONObject detail(Map<String, String> params, String kind) {
        JSONObject seller = seller(params, kind);
        if (seller == null) {
            return BackendServer.fail("该商家不存在");
        }
        JSONObject b = bean(server, seller, params);
        JSONObject detail = new JSONObject();
        detail.put("isCollectSeller", b.getString("isCollectSeller"));
        JSONObject reply = BackendServer.ok();
        reply.put("sellerDetail", detail);
        if ("wash".equals(kind)) {
            JSONObject wash = new JSONObject();
            wash.put("sellerBean", b.toJSONString());
            detail.put("washcarSellerBean", wash);
            detail.put("serviceArr", b.getString("serviceArr"));
        } else if ("park".equals(kind)) {
            detail.put("cpSellerBean", b.toJSONString());
        } else {
            detail.put("qrSellerBean", b.toJSONString());
            detail.put("qrType", seller.getString("qrType"));
            detail.put("qrDesc", seller.getString("qrDesc"));
            reply.put("isCollect", b.getString("isCollectSeller"));
        }
        return reply;
    }

    private JSONObject cooperateDetail(Map<String, String> params) {
        JSONObject seller = seller(params, "coop");
        if (seller == null) {
            return BackendServer.fail("该商家不存在");
        }
        JSONObject reply = BackendServer.ok();
        reply.put("sellerDetail", bean(server, seller, params));
        JSONArray activities = seller.getJSONArray("activities");
        reply.put("activityList", activities == null ? new JSONArray() : activities);
        return reply;
    }

    private JSONObject follow(Map<String, String> params) {
        JSONObject u = server.user(params);
        JSONObject seller = seller(params, null);
        if (u == null) {
            return BackendServer.fail("请先登录");
        }
        if (seller == null) {
            return BackendServer.fail("该商家不存在");
        }
        if ("1".equals(bean(server, seller, params).getString("isCollectSeller"))) {
            return BackendServer.fail("您已关注该商家");
        }
        JSONObject f = new JSONObject();
        f.put("userId", u.get("userId"));
        f.put("sellerId", seller.get("sellerId"));
        server.insert("follows", "ids", f);
        return BackendServer.ok("succString", "关注成功");
    }

    /** One of the seller's seeded lists (photos, services); photos go as a JSON string, which the app re-parses. */
    private JSONObject sellerList(Map<String, String> params, String field, String replyKey) {
        JSONObject seller = seller(params, null);
        if (seller == null) {
            return BackendServer.fail("该商家不存在");
        }
        JSONArray items = seller.getJSONArray(field) == null ? new JSONArray() : seller.getJSONArray(field);
        return BackendServer.ok(replyKey, "images".equals(field) ? items.toJSONString() : items);
    }

    /** The seller's comments, newest first, each with its author's avatar and nickname. */
    private JSONObject comments(Map<String, String> params) {
        if (seller(params, null) == null) {
            return BackendServer.fail("该商家不存在");
        }
        JSONArray list = new JSONArray();
        for (JSONObject c : server.rows("comments")) {
            if (c.getString("sellerId").equals(params.get("sellerId"))) {
                JSONObject u = server.find("users", "userId", c.get("userId"));
                JSONObject author = new JSONObject();
                author.put("userHeadImg", u == null ? "" : u.getString("userHeadImg"));
                author.put("userNickName", u == null ? "" : u.getString("userNickName"));
                JSONObject item = new JSONObject();
                item.put("comtStarNum", c.get("comtStarNum"));
                item.put("content", c.get("content"));
                item.put("createtime", c.get("createtime"));
                item.put("userBean", author);
                list.add(0, item);
            }
        }
        return BackendServer.ok("commentList", list.toJSONString());
    }

    /** Comments a paid wash order once; the seller's stars become the rounded mean of its comments. */
    private JSONObject comment(Map<String, String> params) {
        JSONObject order = server.find("orders", "orderId", params.get("ctOrderId"));
        if (order == null || order.getIntValue("userType") != 1 || order.getIntValue("status") != 1) {
            return BackendServer.fail("请在洗车消费后评价");
        }
        if (order.getIntValue("commentStatus") == 1) {
            return BackendServer.fail("该订单已评价");
        }
        int stars = Integer.parseInt(params.getOrDefault("comtStarNum", "0"));
        if (stars < 1 || stars > 5) {
            return BackendServer.fail("请为商家评分");
        }
        JSONObject c = new JSONObject();
        c.putAll(params);
        c.remove("type");
        c.put("comtStarNum", stars);
        c.put("sellerId", order.get("sellerId"));
        c.put("userId", order.get("userId"));
        c.put("createtime", BackendServer.now());
        server.insert("comments", "id", c);
        order.put("commentStatus", 1);
        int sum = 0;
        int count = 0;
        for (JSONObject each : server.rows("comments")) {
            if (each.getString("sellerId").equals(order.getString("sellerId"))) {
                sum += each.getIntValue("comtStarNum");
                count++;
            }
        }
        server.find("sellers", "sellerId", order.get("sellerId")).put("sellerStarNum", Math.round((float) sum / count));
        return BackendServer.ok();
    }

    /** Cards on sale: a seller's own and the general ones (cdSellerId 0); no seller (0 or -1) gives all. */
    private JSONObject cards(Map<String, String> params) {
        String sellerId = params.getOrDefault("sellerId", "0");
        boolean all = sellerId.equals("0") || sellerId.equals("-1");
        JSONArray list = new JSONArray();
        for (JSONObject card : server.rows("ciCards")) {
            if (all || card.getIntValue("cdSellerId") == 0 || card.getString("cdSellerId").equals(sellerId)) {
                list.add(card);
            }
        }
        return BackendServer.ok("ciCardList", list);
    }
}
