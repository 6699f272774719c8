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
    private final BackendServer s;

    OrderActions(BackendServer s) {
        this.s = s;
    }

    Object handle(String type, Map<String, String> p) {
        switch (type) {
            case "getMySuccessOrder": return paidOrders(p);
            case "getMySuccessOrderDetail": return orderDetail(p, false);
            case "getNoPayOrder": return orderDetail(p, true);
            case "getNoPayOrderByUserId": return unpaidOrderId(p);
            case "payHandler": return pay(p);
            case "addOrderAsCicard": return addCardOrder(p);
            default: return null;
        }
    }

    static JSONObject newOrder(BackendServer s, Object userId, int userType, int sellerId, String payCiShu, String totalPrice) {
        JSONObject order = new JSONObject();
        order.put("orderId", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s.code(4));
        order.put("userId", userId);
        order.put("userType", userType);
        order.put("sellerId", sellerId);
        order.put("payCiShu", payCiShu);
        order.put("totalPrice", totalPrice);
        order.put("status", 0);
        order.put("commentStatus", 0);
        order.put("startTime", BackendServer.now());
        order.put("endTime", "");
        s.list("orders").add(order);
        return order;
    }

    static JSONObject unpaidWashOrder(BackendServer s, Object userId) {
        for (JSONObject order : s.rows("orders")) {
            if (order.getString("userId").equals(String.valueOf(userId)) && order.getIntValue("userType") == 1
                    && order.getIntValue("status") == 0) {
                return order;
            }
        }
        return null;
    }

    /** The fields the order screens read, with the seller's name and address and the user's balance. */
    static JSONObject detail(BackendServer s, JSONObject order) {
        JSONObject seller = s.find("sellers", "sellerId", order.get("sellerId"));
        JSONObject user = s.find("users", "userId", order.get("userId"));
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
    private JSONObject paidOrders(Map<String, String> p) {
        if (s.user(p) == null) {
            return BackendServer.fail("用户不存在");
        }
        int[] tabToUserType = {0, 2, 1, 3};
        int tab = Integer.parseInt(p.getOrDefault("tab", "0"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject order : s.rows("orders")) {
            if (order.getString("userId").equals(p.get("userId")) && order.getIntValue("status") == 1
                    && (tab == 0 || order.getIntValue("userType") == tabToUserType[tab])) {
                found.add(detail(s, order));
            }
        }
        Collections.reverse(found);
        return BackendServer.ok("orderList", BackendServer.pageAfter(found, "orderId", p.get("lastdateId")));
    }

    /** One order; the unpaid-bill screen reads the balance with its unit and the washes owed under "". */
    private JSONObject orderDetail(Map<String, String> p, boolean bill) {
        JSONObject order = s.find("orders", "orderId", p.get("orderId"));
        if (order == null) {
            return BackendServer.fail("订单不存在");
        }
        JSONObject d = detail(s, order);
        if (bill) {
            d.put("userCiCardNum", d.getString("userCiCardNum") + "次");
            d.put("", order.getString("payCiShu"));
        }
        return BackendServer.ok("orderDateil", d);
    }

    private JSONObject unpaidOrderId(Map<String, String> p) {
        if (s.user(p) == null) {
            return BackendServer.fail("用户不存在");
        }
        JSONObject order = unpaidWashOrder(s, p.get("userId"));
        return BackendServer.ok("orderId", order == null ? "" : order.getString("orderId"));
    }

    /**
     * A wash is paid from the user's wash-card balance ("2" when it is short); a bought card is settled
     * once the billing service has reported it paid, and its washes join the balance.
     */
    private JSONObject pay(Map<String, String> p) {
        JSONObject order = s.find("orders", "orderId", p.get("orderId"));
        if (order == null) {
            return BackendServer.fail("订单不存在");
        }
        if (order.getIntValue("status") == 1) {
            return BackendServer.fail("订单已支付");
        }
        JSONObject user = s.find("users", "userId", order.get("userId"));
        int washes = order.getIntValue("payCiShu");
        int balance = user.getIntValue("userCiCardNum");
        if (order.getIntValue("userType") == 1) {
            if (balance < washes) {
                JSONObject reply = BackendServer.fail("洗车卡次数不足，请先购买洗车卡");
                reply.put("status", "2");
                return reply;
            }
            user.put("userCiCardNum", balance - washes);
            s.message(user.get("userId"), 1, "洗车消费成功", "本次消费" + washes + "次", order.getString("orderId"));
        } else {
            if (!s.paidByGateway.contains(order.getString("orderId"))) {
                return BackendServer.fail("订单未支付");
            }
            user.put("userCiCardNum", balance + washes);
            s.message(user.get("userId"), 2, "购卡成功", "您的洗车卡增加" + washes + "次", order.getString("orderId"));
        }
        order.put("status", 1);
        order.put("endTime", BackendServer.now());
        return BackendServer.ok();
    }

    private JSONObject addCardOrder(Map<String, String> p) {
        JSONObject user = s.user(p);
        JSONObject card = s.find("ciCards", "ciCardId", p.get("ciCardId"));
        // i-car goods buy no card: their order is the bill the user has open
        JSONObject bill = user != null && "1".equals(p.get("isICarGoods")) ? unpaidWashOrder(s, user.get("userId")) : null;
        if (user == null) {
            return BackendServer.fail("请先登录");
        }
        if (card == null && bill == null) {
            return BackendServer.fail("该洗车卡不存在");
        }
        JSONObject order = bill != null ? bill : newOrder(s, user.get("userId"), 2, card.getIntValue("cdSellerId"), card.getString("ciNum"), card.getString("price"));
        JSONObject info = new JSONObject();
        info.put("orderId", order.getString("orderId"));
        info.put("totalPrice", order.getString("totalPrice"));
        return BackendServer.ok("orderInfo", info.toJSONString());
    }
}
