/*
 * Part of the backend stand-in (see BackendServer): the userAction types. Accounts, SMS codes, profile,
 * cars, messages, follows, account book, wash-card balance and the service forms.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class UserActions {
    private final BackendServer server;

    UserActions(BackendServer server) {
        this.server = server;
    }

    Object handle(String type, Map<String, String> params) {
        switch (type) {
            case "loginUser": return login(params);
            case "vCodeHandler": return sendCode(params.get("userPhone"), false);
            case "vCodeHandler2": return sendCode(params.get("userPhone"), true);
            case "vCodeHandler3": return sendCode(params.get("userPhone"), false);
            case "validateCode": return validateCode(params);
            case "registUser": return register(params);
            case "updatePass": return updatePassword(params);
            case "updateUserPhone": return updatePhone(params);
            case "getUserDate": return getUserData(params);
            case "updateUserDate": return updateUserData(params);
            case "getMyLoveCar": return getCars(params);
            case "addMyLoveCar": case "updateMyLoveCar": return saveCar(params);
            case "delFavCar": return remove("cars", "favCarId", params.get("favCarId"), "该爱车不存在");
            case "getFavCarBrand": return brands(false);
            case "getFavCarBrand1": return brands(true);
            case "getFavCarModelBybrand": return models(params);
            case "getMyMessage": return messages(params);
            case "deleteMess": return deleteMessages(params);
            case "getMessDetail": return messageDetail(params);
            case "getMyAttention": return follows(params);
            case "updateStatus": return remove("follows", "ids", params.get("id"), "该关注不存在");
            case "getMyAccBook": return accBook(params);
            case "addMyAccBook": case "editMyAccBook": return saveAccBook(type, params);
            case "delMyAccBook": return remove("accBooks", "id", params.get("id"), "该记录不存在");
            case "getMyCiCardCiNum": return cardBalance(params);
            case "bdingWashCarCard": return bindCard(params);
            case "addAppointment": return store("appointments", params);
            case "getMyAppointment": return appointments(params);
            case "addCarInsurance": return store("insurances", params);
            case "addCarLoan": return store("loans", params);
            default: return null;
        }
    }

    private JSONObject login(Map<String, String> params) {
        JSONObject u = server.find("users", "userPhone", params.get("userPhone"));
        if (u == null || !u.getString("userPassword").equals(params.get("userPassword"))) {
            return BackendServer.fail("手机号或密码错误");
        }
        JSONObject info = userInfo(u);
        JSONObject unpaid = OrderActions.unpaidWashOrder(server, u.get("userId"));
        info.put("orderId", unpaid == null ? "" : unpaid.getString("orderId"));
        JSONObject reply = BackendServer.ok();
        reply.put("userInfo", JSON.toJSONString(info));
        reply.put("appurl", server.db.getJSONObject("version").getString("appUrl"));
        return reply;
    }

    private static JSONObject userInfo(JSONObject u) {
        JSONObject info = new JSONObject();
        for (String key : new String[] {"userId", "userPhone", "userNickName", "userHeadImg", "userSignature", "userCiCardNum", "userType"}) {
            info.put(key, u.get(key));
        }
        return info;
    }

    /** Makes and keeps a code; the phone must be registered for the forgotten-password code and new otherwise. */
    private JSONObject sendCode(String phone, boolean mustExist) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return BackendServer.fail("手机号格式不正确");
        }
        boolean exists = server.find("users", "userPhone", phone) != null;
        if (mustExist && !exists) {
            return BackendServer.fail("该手机号尚未注册");
        }
        if (!mustExist && exists) {
            return BackendServer.fail("该手机号已注册");
        }
        String code = server.code(6);
        server.smsCodes.put(phone, code);
        // The code is only printed to standard output here and no text message is sent to the
        // phone.
        System.out.println("[backend] SMS to " + phone + ": " + code);
        return BackendServer.ok("time", "60");
    }

    private boolean codeMatches(Map<String, String> params) {
        String code = server.smsCodes.get(params.get("userPhone"));
        return code != null && code.equals(params.get("authCode"));
    }

    private JSONObject validateCode(Map<String, String> params) {
        if (!codeMatches(params)) {
            return BackendServer.fail("验证码错误");
        }
        server.verifiedPhones.add(params.get("userPhone"));
        return BackendServer.ok();
    }

    private JSONObject register(Map<String, String> params) {
        String phone = params.get("userPhone");
        if (!server.verifiedPhones.contains(phone)) {
            return BackendServer.fail("请先验证手机号");
        }
        if (server.find("users", "userPhone", phone) != null) {
            return BackendServer.fail("该手机号已注册");
        }
        JSONObject u = new JSONObject();
        u.put("userPhone", phone);
        u.put("userPassword", params.get("userPassword"));
        u.put("userNickName", phone);
        u.put("userHeadImg", "");
        u.put("userSignature", "");
        u.put("userSex", 1);
        u.put("userBirthday", "");
        u.put("userCiCardNum", 0);
        u.put("userType", "0");
        server.insert("users", "userId", u);
        server.verifiedPhones.remove(phone);
        String model = params.getOrDefault("favCarModel", "");
        String number = params.getOrDefault("favCarNumber", "");
        if (!model.isEmpty() || !number.isEmpty()) {
            String[] brandModel = model.split("cbb~", 2);
            JSONObject car = new JSONObject();
            car.put("userId", u.get("userId"));
            car.put("favCarBrandName", brandModel[0]);
            car.put("favCarModel", brandModel.length > 1 ? brandModel[1] : "");
            car.put("favCarNumber", number);
            car.put("favCarNickName", "");
            car.put("favCarAge", "");
            car.put("favCarImg", "");
            server.insert("cars", "favCarId", car);
        }
        return BackendServer.ok();
    }

    private JSONObject updatePassword(Map<String, String> params) {
        JSONObject u = server.find("users", "userPhone", params.get("userPhone"));
        if (u == null) {
            return BackendServer.fail("该手机号尚未注册");
        }
        String password = params.getOrDefault("userPassword", "");
        if (password.isEmpty()) {
            return BackendServer.fail("密码不能为空");
        }
        u.put("userPassword", password);
        return BackendServer.ok();
    }

    private JSONObject updatePhone(Map<String, String> params) {
        JSONObject u = server.user(params);
        if (u == null) {
            return BackendServer.fail("用户不存在");
        }
        if (!codeMatches(params)) {
            return BackendServer.fail("验证码错误");
        }
        if (server.find("users", "userPhone", params.get("userPhone")) != null) {
            return BackendServer.fail("该手机号已注册");
        }
        u.put("userPhone", params.get("userPhone"));
        return BackendServer.ok();
    }

    private JSONObject getUserData(Map<String, String> params) {
        JSONObject u = server.user(params);
        if (u == null) {
            return BackendServer.fail("用户不存在");
        }
        JSONObject data = new JSONObject();
        for (String key : new String[] {"userNickName", "userSex", "userBirthday", "userSignature", "userHeadImg"}) {
            data.put(key, u.get(key));
        }
        return BackendServer.ok("userDate", data);
    }

    private JSONObject updateUserData(Map<String, String> params) {
        JSONObject u = server.user(params);
        if (u == null) {
            return BackendServer.fail("用户不存在");
        }
        u.put("userNickName", params.get("userNickName"));
        u.put("userSex", Integer.parseInt(params.getOrDefault("userSex", "1")));
        u.put("userSignature", params.get("userSignature"));
        u.put("userBirthday", params.get("userBirthday"));
        String imageUrl = server.saveImage(params.get("userHeadImg"));
        if (!imageUrl.isEmpty()) {
            u.put("userHeadImg", imageUrl);
        }
        return BackendServer.ok("imageUrl", imageUrl);
    }

    private JSONObject getCars(Map<String, String> params) {
        if (server.user(params) == null) {
            return BackendServer.fail("用户不存在");
        }
        JSONArray cars = new JSONArray();
        for (JSONObject car : server.rows("cars")) {
            if (car.getString("userId").equals(params.get("userId"))) {
                cars.add(car);
            }
        }
        return BackendServer.ok("listCar", cars);
    }

    private JSONObject saveCar(Map<String, String> params) {
        JSONObject u = server.find("users", "userId", params.get("favCarUserId"));
        if (u == null) {
            return BackendServer.fail("用户不存在");
        }
        JSONObject car = server.find("cars", "favCarId", params.get("favCarId"));
        if (params.containsKey("favCarId") && (car == null || !car.getString("userId").equals(u.getString("userId")))) {
            return BackendServer.fail("该爱车不存在");
        }
        if (car == null) {
            car = new JSONObject();
            car.put("userId", u.get("userId"));
            car.put("favCarImg", "");
            server.insert("cars", "favCarId", car);
        }
        for (String key : new String[] {"favCarBrandName", "favCarModel", "favCarAge", "favCarNumber", "favCarNickName"}) {
            car.put(key, params.getOrDefault(key, ""));
        }
        String imageUrl = server.saveImage(params.get("favCarImg"));
        if (!imageUrl.isEmpty()) {
            car.put("favCarImg", imageUrl);
        }
        return BackendServer.ok();
    }

    private JSONObject remove(String table, String key, String id, String missing) {
        JSONObject row = server.find(table, key, id);
        if (row == null) {
            return BackendServer.fail(missing);
        }
        server.list(table).remove(row);
        return BackendServer.ok();
    }

    /** Brands sorted by letter: flat [{id, NAME}] or grouped [{letter, charList[{id, NAME, caricon}]}]. */
    private JSONObject brands(boolean grouped) {
        List<JSONObject> brands = server.rows("brands");
        brands.sort(Comparator.comparing((JSONObject b) -> b.getString("letter")));
        JSONArray list = new JSONArray();
        Map<String, JSONArray> groups = new TreeMap<>();
        for (JSONObject b : brands) {
            JSONObject item = new JSONObject();
            item.put("id", b.getString("id"));
            item.put("NAME", b.getString("NAME"));
            if (grouped) {
                item.put("caricon", b.getString("caricon"));
                groups.computeIfAbsent(b.getString("letter"), k -> new JSONArray()).add(item);
            } else {
                list.add(item);
            }
        }
        for (Map.Entry<String, JSONArray> group : groups.entrySet()) {
            JSONObject g = new JSONObject();
            g.put("letter", group.getKey());
            g.put("charList", group.getValue());
            list.add(g);
        }
        return BackendServer.ok("list", list.toJSONString());
    }

    private JSONObject models(Map<String, String> params) {
        JSONObject brand = server.find("brands", "id", params.get("id"));
        if (brand == null) {
            return BackendServer.fail("该品牌不存在");
        }
        JSONArray list = new JSONArray();
        for (Object model : brand.getJSONArray("models")) {
            JSONObject item = new JSONObject();
            item.put("NAME", model);
            list.add(item);
        }
        return BackendServer.ok("list", list.toJSONString());
    }

    private List<JSONObject> userRows(String table, String userId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : server.rows(table)) {
            if (row.getString("userId").equals(userId)) {
                out.add(row);
            }
        }
        return out;
    }

    /** The user's messages, newest first, paged after lastId. */
    private JSONObject messages(Map<String, String> params) {
        if (server.user(params) == null) {
            return BackendServer.fail("用户不存在");
        }
        List<JSONObject> mine = userRows("messages", params.get("userId"));
        mine.sort(Comparator.comparing((JSONObject m) -> m.getIntValue("messId")).reversed());
        return BackendServer.ok("userMessage", BackendServer.pageAfter(mine, "messId", params.get("lastId")));
    }

    private JSONObject deleteMessages(Map<String, String> params) {
        JSONArray ids = JSON.parseArray(params.getOrDefault("messId", "[]"));
        if (ids.isEmpty()) {
            return BackendServer.fail("请至少选择一项");
        }
        for (Object id : ids) {
            server.list("messages").remove(server.find("messages", "messId", id));
        }
        return BackendServer.ok();
    }

    /** The order a message tells of, with its seller and the user's remaining washes. */
    private JSONObject messageDetail(Map<String, String> params) {
        JSONObject m = server.find("messages", "messId", params.get("messId"));
        JSONObject order = m == null ? null : server.find("orders", "orderId", m.getString("unionId"));
        if (order == null) {
            return BackendServer.fail("该消息不存在");
        }
        return BackendServer.ok("userMessageDetail", OrderActions.detail(server, order));
    }

    /** Followed sellers: tab 8 car services (wash, park, rescue), tabs 4-7 partner categories 1-4. */
    private JSONObject follows(Map<String, String> params) {
        String tab = params.getOrDefault("tab", "");
        List<JSONObject> mine = userRows("follows", params.getOrDefault("userId", ""));
        mine.sort(Comparator.comparing((JSONObject f) -> f.getIntValue("ids")).reversed());
        List<JSONObject> matching = new ArrayList<>();
        for (JSONObject f : mine) {
            JSONObject seller = server.find("sellers", "sellerId", f.get("sellerId"));
            boolean coop = "coop".equals(seller.getString("kind"));
            if ("8".equals(tab) ? !coop : coop && tab.equals(String.valueOf(seller.getIntValue("category") + 3))) {
                JSONObject item = SellerActions.bean(server, seller, params);
                item.put("ids", f.get("ids"));
                item.put("isCollectSeller", "1");
                matching.add(item);
            }
        }
        return BackendServer.ok("myAttention", BackendServer.pageAfter(matching, "ids", params.get("lastId")));
    }

    /** A month (time = yyyy-MM) of entries grouped by day, newest day first, with the month's totals. */
    private JSONObject accBook(Map<String, String> params) {
        if (server.user(params) == null) {
            return BackendServer.fail("用户不存在");
        }
        String month = params.getOrDefault("time", "");
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal expense = BigDecimal.ZERO;
        TreeMap<String, JSONArray> days = new TreeMap<>(Collections.reverseOrder());
        for (JSONObject e : userRows("accBooks", params.get("userId"))) {
            if (e.getString("riqi").startsWith(month)) {
                days.computeIfAbsent(e.getString("riqi"), k -> new JSONArray()).add(e);
                if (e.getIntValue("payType") == 1) {
                    income = income.add(new BigDecimal(e.getString("money")));
                } else {
                    expense = expense.add(new BigDecimal(e.getString("money")));
                }
            }
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<String, JSONArray> day : days.entrySet()) {
            JSONObject d = new JSONObject();
            d.put("date", day.getKey());
            d.put("accBookList", day.getValue().toJSONString());
            list.add(d);
        }
        JSONObject reply = BackendServer.ok();
        reply.put("getMoney", BackendServer.money(income));
        reply.put("payMoney", BackendServer.money(expense));
        reply.put("list", list.toJSONString());
        return reply;
    }

    private JSONObject saveAccBook(String type, Map<String, String> params) {
        if (server.user(params) == null) {
            return BackendServer.fail("用户不存在");
        }
        BigDecimal money;
        try {
            money = new BigDecimal(params.getOrDefault("money", ""));
        } catch (NumberFormatException e) {
            return BackendServer.fail("金额格式不正确");
        }
        JSONObject entry = server.find("accBooks", "id", params.get("id"));
        if ("editMyAccBook".equals(type) && (entry == null || !entry.getString("userId").equals(params.get("userId")))) {
            return BackendServer.fail("该记录不存在");
        }
        if (entry == null) {
            entry = new JSONObject();
            entry.put("userId", params.get("userId"));
            server.insert("accBooks", "id", entry);
        }
        entry.put("content", params.getOrDefault("content", ""));
        entry.put("money", BackendServer.money(money));
        entry.put("riqi", params.getOrDefault("payTime", ""));
        entry.put("type", Integer.parseInt(params.getOrDefault("Acctype", "0")));
        entry.put("payType", Integer.parseInt(params.getOrDefault("PayType", "0")));
        return BackendServer.ok();
    }

    private JSONObject cardBalance(Map<String, String> params) {
        JSONObject u = server.user(params);
        if (u == null) {
            return BackendServer.fail("用户不存在");
        }
        return BackendServer.ok("userCiCardNum", u.getString("userCiCardNum"));
    }

    /** Binds a physical wash card: its washes go to the user's balance and a bind record is kept. */
    private JSONObject bindCard(Map<String, String> params) {
        JSONObject u = server.user(params);
        if (u == null) {
            return BackendServer.fail("用户不存在");
        }
        JSONObject card = server.find("washCards", "cardNum", params.get("cardNumId"));
        if (card == null) {
            return BackendServer.fail("卡号不存在");
        }
        if (card.getBooleanValue("bound")) {
            return BackendServer.fail("该卡已被绑定");
        }
        card.put("bound", true);
        u.put("userCiCardNum", u.getIntValue("userCiCardNum") + card.getIntValue("ciShu"));
        JSONObject order = OrderActions.newOrder(server, u.get("userId"), 3, 0, card.getString("ciShu"), "0");
        order.put("status", 1);
        order.put("endTime", BackendServer.now());
        server.message(u.get("userId"), 2, "绑卡成功", "您的洗车卡增加" + card.getString("ciShu") + "次", order.getString("orderId"));
        return BackendServer.ok("ciShu", card.getString("ciShu"));
    }

    /** Keeps a submitted form (appointment, insurance or loan application) for the user. */
    private JSONObject store(String table, Map<String, String> params) {
        if (server.user(params) == null) {
            return BackendServer.fail("请先登录");
        }
        JSONObject row = new JSONObject();
        row.putAll(params);
        row.remove("type");
        row.put("createtime", BackendServer.now());
        server.insert(table, "id", row);
        return BackendServer.ok();
    }

    private JSONObject appointments(Map<String, String> params) {
        if (server.user(params) == null) {
            return BackendServer.fail("请先登录");
        }
        return BackendServer.ok("lists", userRows("appointments", params.get("userId")));
    }
}
