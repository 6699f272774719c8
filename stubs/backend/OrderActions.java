/*
 * Part of the backend stand-in (see BackendServer): the orderAction types. Orders have userType 1 (a wash
 * paid from the wash-card balance), 2 (a wash card bought) or 3 (a card bound) and status 0 unpaid / 1 paid.
 * A bought card counts as paid only once the billing service says so (BackendServer.markPaid, a test's call).
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

class OrderActions {
    private final BackendServer server;

    OrderActions(BackendServer server) {
        this.server = server;
    }

    Object handle(String type, Map<String, String> params) {
        switch (type) {
            case "getMySuccessOrder": return paidOrders(params);
            case "getMySuccessOrderDetail": return orderDetail(params, false);
            case "getNoPayOrder": return orderDetail(params, true);
            case "getNoPayOrderByUserId": return unpaidOrderId(params);
            case "payHandler": return pay(params);
            case "addOrderAsCicard": return addCardOrder(params);
            default: return null;
        }
    }

    static JSONObject newOrder(BackendServer server, Object userId, int userType, int sellerId, String payCiShu, String totalPrice) {
        JSONObject order = new JSONObject();
        order.put("orderId", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + server.code(4));
        order.put("userId", userId);
        order.put("userType", userType);
        order.put("sellerId", sellerId);
        order.put("payCiShu", payCiShu);
        order.put("totalPrice", totalPrice);
        order.put("status", 0);
        order.put("commentStatus", 0);
        order.put("startTime", BackendServer.now());
        order.put("endTime", "");
        server.list("orders").add(order);
        return order;
    }

    static JSONObject unpaidWashOrder(BackendServer server, Object userId) {
        for (JSONObject order : server.rows("orders")) {
            if (order.getString("userId").equals(String.valueOf(userId)) && order.getIntValue("userType") == 1
                    && order.getIntValue("status") == 0) {
                return order;
            }
        }
        return null;
    }

    /** The fields the order screens read, with the seller's name and address and the user's balance. */
    static JSONObject detail(BackendServer server, JSONObject order) {
        JSONObject seller = server.find("sellers", "sellerId", order.get("sellerId"));
        JSONObject user = server.find("users", "userId", order.get("userId"));
        JSONObject d = new JSONObject();
        for (String key : new String[] {"orderId", "payCiShu", "totalPrice", "startTime", "endTime", "status", "commentStatus", "userType"}) {
            d.put(key, order.get(key));
        }
        d.put("sellerName", seller == null ? "" : seller.getString("sellerName"));
        d.put("sellerAddress", seller == null ? "" : seller.getString("sellerAddress"));
        d.put("description", order.getIntValue("userType") == 1 ? "洗车" : "洗车卡" + order.getString("payCiShu") + "次");
        d.put("userCiCardNum", user == null ? "0" : user.getString("userCiCardNum"));
        return d;
    }

    /** The user's paid orders, newest first, paged after lastdateId; tab 1 bought cards, 2 washes, 3 bound cards. */
    private JSONObject paidOrders(Map<String, String> params) {
        if (server.user(params) == null) {
            return BackendServer.fail("用户不存在");
        }
        int[] tabToUserType = {0, 2, 1, 3};
        int tab = Integer.parseInt(params.getOrDefault("tab", "0"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject order : server.rows("orders")) {
            if (order.getString("userId").equals(params.get("userId")) && order.getIntValue("status") == 1
                    && (tab == 0 || order.getIntValue("userType") == tabToUserType[tab])) {
                found.add(detail(server, order));
            }
        }
        Collections.reverse(found);
        return BackendServer.ok("orderList", BackendServer.pageAfter(found, "orderId", params.get("lastdateId")));
    }

    /** One order; the unpaid-bill screen reads the balance with its unit and the washes owed under "". */
    private JSONObject orderDetail(Map<String, String> params, boolean bill) {
        JSONObject order = server.find("orders", "orderId", params.get("orderId"));
        if (order == null) {
            return BackendServer.fail("订单不存在");
        }
        JSONObject d = detail(server, order);
        if (bill) {
            d.put("userCiCardNum", d.getString("userCiCardNum") + "次");
            d.put("", order.getString("payCiShu"));
        }
        return BackendServer.ok("orderDateil", d);
    }

    private JSONObject unpaidOrderId(Map<String, String> params) {
        if (server.user(params) == null) {
            return BackendServer.fail("用户不存在");
        }
        JSONObject order = unpaidWashOrder(server, params.get("userId"));
        return BackendServer.ok("orderId", order == null ? "" : order.getString("orderId"));
    }

    /**
     * A wash is paid from the user's wash-card balance ("2" when it is short); a bought card is settled
     * once the billing service has reported it paid, and its washes join the balance.
     */
    private JSONObject pay(Map<String, String> params) {
        JSONObject order = server.find("orders", "orderId", params.get("orderId"));
        if (order == null) {
            return BackendServer.fail("订单不存在");
        }
        if (order.getIntValue("status") == 1) {
            return BackendServer.fail("订单已支付");
        }
        JSONObject user = server.find("users", "userId", order.get("userId"));
        int washes = order.getIntValue("payCiShu");
        int balance = user.getIntValue("userCiCardNum");
        if (order.getIntValue("userType") == 1) {
            if (balance < washes) {
                JSONObject reply = BackendServer.fail("洗车卡次数不足，请先购买洗车卡");
                reply.put("status", "2");
                return reply;
            }
            user.put("userCiCardNum", balance - washes);
            server.message(user.get("userId"), 1, "洗车消费成功", "本次消费" + washes + "次", order.getString("orderId"));
        } else {
            if (!server.paidByGateway.contains(order.getString("orderId"))) {
                return BackendServer.fail("订单未支付");
            }
            user.put("userCiCardNum", balance + washes);
            server.message(user.get("userId"), 2, "购卡成功", "您的洗车卡增加" + washes + "次", order.getString("orderId"));
        }
        order.put("status", 1);
        order.put("endTime", BackendServer.now());
        return BackendServer.ok();
    }

    private JSONObject addCardOrder(Map<String, String> params) {
        JSONObject user = server.user(params);
        JSONObject card = server.find("ciCards", "ciCardId", params.get("ciCardId"));
        // i-car goods buy no card: their order is the bill the user has open
        JSONObject bill = user != null && "1".equals(params.get("isICarGoods")) ? unpaidWashOrder(server, user.get("userId")) : null;
        if (user == null) {
            return BackendServer.fail("请先登录");
        }
        if (card == null && bill == null) {
            return BackendServer.fail("该洗车卡不存在");
        }
        JSONObject order = bill != null ? bill : newOrder(server, user.get("userId"), 2, card.getIntValue("cdSellerId"), card.getString("ciNum"), card.getString("price"));
        JSONObject info = new JSONObject();
        info.put("orderId", order.getString("orderId"));
        info.put("totalPrice", order.getString("totalPrice"));
        return BackendServer.ok("orderInfo", info.toJSONString());
    }
}
