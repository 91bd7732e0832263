// Stand-in for the app's backend server: account, profile, uploads, wallet and message endpoints.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.m;
import static stubserver.StubServer.on;
import static stubserver.Store.*;

@SuppressWarnings("unchecked")
final class AccountApi {
    private static final Random RANDOM = new Random();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private AccountApi() {}

    static void routes() {
        on("POST", "users/login", 'O', AccountApi::login);
        on("GET", "Verifi/getYanZheng", 'O', r -> {
            String phone = phone(r.s("mobile"));
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
            System.out.println("[stand-in SMS] " + phone + " code " + code);
            r.msg = "验证码已发送";
            return "";
        });
        on("POST", "user/register", 'O', r -> {
            String phone = phone(r.s("userPhone"));
            if (userByPhone(phone) != null) throw fail("该手机号已注册");
            String pwd = password(r.s("userPassword"));
            checkCode(phone, r.s("random"));
            int id = users.stream().mapToInt(u -> (Integer) u.get("id")).max().orElse(0) + 1;
            users.add(m("id", id, "userPhone", phone, "userPassword", pwd, "nickName", "", "jiguPassword", "jg" + phone,
                    "gender", 1, "idCardStatus", "1", "agentStatus", "0", "businessServiceStatus", "-1", "personalized", 0, "money", 0.0));
            message(id, "系统通知", "注册成功，欢迎使用悦居", "1", page("个人认证"), "");
            return "";
        });
        on("POST", "user/verifyUpdatePassword", 'O', r -> {
            String phone = phone(r.s("userPhone"));
            Map<String, Object> u = userByPhone(phone);
            if (u == null) throw fail("该手机号未注册");
            String pwd = password(r.s("userPassword"));
            checkCode(phone, r.s("random"));
            u.put("userPassword", pwd);
            logout(u.get("id"));
            r.msg = "密码重置成功";
            return "";
        });
        on("POST", "user/exitLogin", 'O', r -> {
            logout(r.me().get("id"));
            return "";
        });
        on("GET", "user/findCurUserInfos", 'O', r -> profile(r.me()));
        on("GET", "yzMyCountController/myCount", 'O', r -> {
            Map<String, Object> u = r.me(), c = u.containsKey("counts") ? (Map<String, Object>) u.get("counts") : Map.of();
            return m("collectionCount", String.valueOf(list(u, "collections").size()), "attentionCount", str(c, "attentionCount").isEmpty() ? "0" : str(c, "attentionCount"),
                    "footprint", str(c, "footprint").isEmpty() ? "0" : str(c, "footprint"), "myFansCount", str(c, "myFansCount").isEmpty() ? "0" : str(c, "myFansCount"));
        });
        on("POST", "user/updateCurUserInfo", 'O', AccountApi::updateInfo);
        on("POST", "user/updatepersonalData", 'O', r -> {
            String nick = r.need("nickName", "昵称不能为空");
            if (nick.length() > 20) throw fail("昵称不能超过20个字");
            r.me().put("nickName", nick);
            return "";
        });
        on("POST", "user/getPersonalizedLabel", 'L', r -> List.of(m("id", "personal", "name", "个性化定制",
                "list", items("personal", (String) ((Map<String, Object>) seed.get("labels")).get("personal")))));
        on("POST", "user/updatePersonalizedLabel", 'O', r -> {
            Map<String, Object> u = r.me();
            u.put("strTag", r.need("strTag", "请选择标签"));
            u.put("personalized", 1);
            return "";
        });
        on("POST", "upload/single", 'S', r -> upload(r, false));
        on("POST", "upload/qiniu/uploadImgWithTemp", 'S', r -> upload(r, true));
        on("POST", "houseTransaction/yzLongRentalController/uploadSingle", 'S', r -> upload(r, true));
        on("GET", "files/", 'O', r -> {
            byte[] b = files.get(r.tail);
            if (b != null) return new StubServer.Raw(200, r.tail.endsWith(".mp4") ? "video/mp4" : "image/jpeg", b);
            return r.tail.endsWith(".png") ? new StubServer.Raw(200, "image/png", PNG) : new StubServer.Raw(404, "text/plain", new byte[0]);
        });
        on("GET", "h5/", 'O', r -> new StubServer.Raw(200, "text/html;charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + html(r.tail) + "</title></head><body><h3>" + html(r.tail) + "</h3><p>" + html(r.p.toString()) + "</p></body></html>").getBytes(StandardCharsets.UTF_8)));
        on("GET", "yzEntrustController/getDepositPrice", 'O', r -> {
            Map<String, Object> d = (Map<String, Object>) r.me().getOrDefault("deposit", Map.of());
            return m("status", str(d, "status").isEmpty() ? "0" : str(d, "status"), "price", str(d, "price").isEmpty() ? "0.00" : str(d, "price"));
        });
        on("GET", "yzMyWalletController/findFourRecently", 'O', r -> {
            Map<String, Object> u = r.me();
            return m("money", num(u, "money"), "list", StubServer.slice(records(u), 0, 4));
        });
        on("GET", "yzMyWalletController/findAllOrder", 'L', r -> records(r.me()));
        on("GET", "yuezhupay/ali/alipay2User", 'O', r -> withdraw(r, r.s("account"), "支付宝"));
        on("GET", "yuezhupay/weixin/weixin2User", 'O', r -> withdraw(r, r.s("openid"), "微信"));
        on("POST", "push/message/getUserMessage", 'P', r -> {
            String uid = str(r.me(), "id"), model = r.s("pushModel");
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> x : messages) if (uid.equals(x.get("userId")) && (model.isEmpty() || model.equals(x.get("pushModel")))) mine.add(x);
            return StubServer.listPage(mine, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        on("GET", "businessOffice/home/getCollectionList", 'P', AccountApi::collections);
    }

    private static Object login(StubServer.Req r) {
        String phone = r.s("userPhone").trim();
        Map<String, Object> u = userByPhone(phone);
        int code = u == null ? 0 : u.get("userPassword").equals(r.s("userPassword")) ? 1 : 2;
        String token = code == 1 ? Store.login(u) : "";
        // data is an object even on failure: the app reads data.userPhone before it looks at code
        Map<String, Object> data = m("id", code == 1 ? u.get("id") : 0, "userPhone", phone, "jiguPassword", code == 1 ? str(u, "jiguPassword") : "",
                "nickName", code == 1 ? str(u, "nickName") : "", "headPicture", code == 1 ? str(u, "headPicture") : "",
                "commonToken", token, "personalized", code == 1 ? (int) num(u, "personalized") : 1);
        return StubServer.Raw.json(m("code", code, "message", code == 1 ? "登录成功" : code == 2 ? "密码错误" : "登录用户不存在", "data", data));
    }

    private static Object updateInfo(StubServer.Req r) {
        Map<String, Object> u = user(r.need("id", "缺少用户id"));
        if (u == null) throw fail("用户不存在");
        if (!r.s("gender").isEmpty() && !r.s("gender").matches("[01]")) throw fail("性别参数错误");
        if (!r.s("birthday").isEmpty() && !r.s("birthday").matches("\\d{4}-\\d{2}-\\d{2}")) throw fail("生日格式错误");
        boolean any = false;
        for (String k : List.of("headPicture", "gender", "birthday", "selfSignature", "cityDistrict", "longitude", "latitude", "address"))
            if (r.p.containsKey(k)) {
                u.put(k, k.equals("gender") ? (Object) Integer.parseInt(r.s(k)) : r.s(k));
                any = true;
            }
        if (!any) throw fail("没有要修改的内容");
        return "";
    }

    static Map<String, Object> profile(Map<String, Object> u) {
        List<Map<String, Object>> menu = new ArrayList<>();
        for (Object name : (List<Object>) u.getOrDefault("menu", List.of())) menu.add(m("name", name));
        return m("id", u.get("id"), "userPhone", u.get("userPhone"), "headPicture", str(u, "headPicture"), "nickName", str(u, "nickName"),
                "yuezhuNum", "YZ" + (100000 + (Integer) u.get("id")), "gender", (int) num(u, "gender"), "birthday", str(u, "birthday"),
                "cityDistrict", str(u, "cityDistrict"), "selfSignature", str(u, "selfSignature"), "address", str(u, "address"),
                "idCardStatus", str(u, "idCardStatus"), "agentStatus", str(u, "agentStatus"),
                "businessServiceStatus", str(u, "businessServiceStatus"), "menuPermissions", menu, "strTag", str(u, "strTag"));
    }

    private static String html(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    private static String phone(String p) {
        if (!p.trim().matches("1\\d{10}")) throw fail("手机号格式不正确");
        return p.trim();
    }

    private static String password(String p) {
        if (!p.matches("[A-Za-z0-9]{6,}")) throw fail("密码至少6位字母或数字");
        return p;
    }

    private static void checkCode(String phone, String code) {
        String[] c = codes.get(phone);
        if (c == null || !c[0].equals(code.trim())) throw fail("验证码错误");
        if (System.currentTimeMillis() - Long.parseLong(c[1]) > 5 * 60_000) throw fail("验证码已过期");
        codes.remove(phone);
    }

    /** Stores the "file" part; returns its URL, or (upload/single) the stored name the app sends back later. */
    private static Object upload(StubServer.Req r, boolean url) {
        r.me();
        if (r.file == null || r.file.length == 0) throw fail("请选择文件");
        String ext = r.fileName != null && r.fileName.contains(".") ? r.fileName.substring(r.fileName.lastIndexOf('.')).toLowerCase() : ".jpg";
        String name = "u" + (++seq) + (ext.matches("\\.[a-z0-9]{1,5}") ? ext : ".jpg");
        files.put(name, r.file);
        r.msg = "上传成功";
        return url ? img(name) : name;
    }

    private static List<Map<String, Object>> records(Map<String, Object> u) {
        List<Map<String, Object>> recs = list(u, "records");
        u.put("records", recs);
        for (int i = 0; i < recs.size(); i++) {
            Map<String, Object> x = recs.get(i);
            x.putIfAbsent("id", String.valueOf(++seq));
            x.putIfAbsent("userId", str(u, "id"));
            x.putIfAbsent("status", "1");
            x.putIfAbsent("targetAccount", "");
            x.putIfAbsent("orderNum", "W" + x.get("id"));
        }
        List<Map<String, Object>> out = new ArrayList<>(recs);
        out.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        return out;
    }

    /** A withdrawal: refused over the balance; otherwise the balance drops and a record is written. */
    private static Object withdraw(StubServer.Req r, String account, String channel) {
        Map<String, Object> u = r.me();
        double amount;
        try { amount = Double.parseDouble(r.s("amount").trim()); } catch (NumberFormatException e) { throw fail("提现金额不正确"); }
        if (amount <= 0) throw fail("提现金额不正确");
        if (account.trim().isEmpty()) throw fail("请填写" + channel + "账号");
        if (r.s("userName").trim().isEmpty()) throw fail("请填写真实姓名");
        if (amount > num(u, "money") + 1e-9) throw fail("提现金额超过余额");
        u.put("money", Math.round((num(u, "money") - amount) * 100) / 100.0);
        List<Map<String, Object>> recs = list(u, "records");
        recs.add(m("money", money(amount), "orderType", "1", "createTime", now(), "targetAccount", account.trim(), "status", "1"));
        u.put("records", recs);
        r.msg = "提现成功";
        return m("money", num(u, "money"));
    }

    private static Object collections(StubServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object id : (List<Object>) r.me().getOrDefault("collections", List.of()))
            for (Map<String, Object> h : houses) if (num(h, "id") == ((Number) id).doubleValue()) out.add(card(h));
        return StubServer.listPage(out, r.i("pageNum", 1), r.i("pageSize", 10));
    }
}
