// Stand-in for the app's backend server: published needs and agent dispatch, packages, nearby people, life-service and
// renovation orders, payment (orders are created; a query answers unpaid) and the "房博士" robot.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.listPage;
import static stubserver.StubServer.m;
import static stubserver.StubServer.on;
import static stubserver.Store.*;

@SuppressWarnings("unchecked")
final class ServiceApi {
    private static final Map<String, String> CATEGORY = Map.of("sy", "", "wwc", "已抢单", "shz", "审核中", "ybh", "已驳回", "ywc", "已完成");
    private static final Map<String, String> SERVICE = Map.of("1", "保洁", "2", "维修", "3", "搬家");

    private ServiceApi() {}

    static void routes() {
        on("POST", "dict/treeList", 'L', r -> tree(r.need("type", "缺少字典类型")));
        on("POST", "dispatch/needs/insert", 'O', r -> {
            Map<String, Object> u = r.me();
            if (!r.s("phone").trim().matches("1\\d{10}")) throw fail("请填写正确的联系方式");
            r.need("userName", "请填写您的称呼");
            r.need("needs", "请填写您的需求");
            Map<String, Object> n = addNeed(m("type", r.need("type", "请选择房屋类型"), "needs", r.s("needs").trim(), "userName", r.s("userName").trim(),
                    "phone", r.s("phone").trim(), "userId", u.get("id"), "cityCode", r.s("cityCode"), "cityName", r.s("cityName")));
            if (!n.get("needsType").equals(r.s("needsType"))) { needs.remove(n); throw fail("需求类型与房屋类型不符"); }
            r.msg = "发布成功";
            return m("id", n.get("id"));
        });
        on("POST", "dispatch/needs/findList", 'P', r -> {
            String city = r.s("cityName").replaceAll("市$", ""), me = r.s("opeUserId").trim(), flag = r.s("opeFlag");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : needs) {
                boolean open = "待抢单".equals(n.get("status")), mine = me.equals(n.get("dispatchTo"));
                if ("2".equals(n.get("needsType")) || !open || (flag.equals("0") && !mine)
                        || (flag.equals("1") && (!str(n, "dispatchTo").isEmpty() || !(city.isEmpty() || str(n, "cityName").replaceAll("市$", "").equals(city))))) continue;
                if (!has(r.s("needBizType"), n, "needBizType") || !has(r.s("newOldFlag"), n, "newOldFlag") || !has(r.s("houseTypeStr"), n, "houseType")
                        || !has(r.s("countyCode"), n, "countyCode") || !has(r.s("areaCode"), n, "areaCode")) continue;
                out.add(row(n));
            }
            out.sort(Comparator.comparing(n -> str(n, "date")));
            if (!r.s("orderBy").equals("update_date")) java.util.Collections.reverse(out);
            return listPage(out, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        on("POST", "dispatch/needs/grabSheet", 'O', r -> {
            Map<String, Object> u = user(r.need("assigneeId", "缺少接单人"));
            if (u == null) throw fail("接单人不存在");
            Map<String, Object> pkg = boundPackages(u).stream().findFirst().orElseThrow(() -> fail("您还没有可用的套餐，请先购买套餐"));
            Map<String, Object> n = need(r.s("needsId"));
            if (!"待抢单".equals(n.get("status"))) throw fail("该需求已被抢");
            pkg.put("remaining", (long) num(pkg, "remaining") - 1);
            n.putAll(m("status", "已抢单", "assignee", str(u, "id"), "orderDate", now(), "ageName", str(u, "nickName"), "agePhone", u.get("userPhone")));
            if (!str(n, "userId").isEmpty())
                message((int) num(n, "userId"), "预约通知", "您的需求「" + n.get("needs") + "」已被经纪人" + str(u, "nickName") + "接单", "2", page("我的委托"), str(n, "id"));
            r.msg = "抢单成功";
            return "";
        });
        on("POST", "dispatch/needs/findMyReferDemandList", 'P', r -> {
            String me = r.need("assignee", "缺少接单人"), status = CATEGORY.getOrDefault(r.s("categoryType"), ""), like = r.s("likeParam").trim();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : needs)
                if (me.equals(n.get("assignee")) && (status.isEmpty() || status.equals(n.get("status")))
                        && (n.get("userName") + " " + n.get("phone") + " " + n.get("clientName") + " " + n.get("clientPhone")).contains(like))
                    out.add(row(n));
            out.sort((a, b) -> str(b, "orderDate").compareTo(str(a, "orderDate")));
            return listPage(out, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        on("POST", "dispatch/needs/findById", 'O', r -> need(r.s("id")));
        on("POST", "dispatch/needs/notarize", 'O', r -> {
            Map<String, Object> n = need(r.s("id"));
            if (!List.of("已抢单", "已驳回").contains(n.get("status"))) throw fail("当前状态不能提交成交信息");
            r.need("clientName", "请填写客户姓名");
            if (!r.s("clientPhone").trim().matches("1\\d{10}")) throw fail("请填写正确的客户电话");
            if (!r.s("dealPrice").trim().matches("\\d+(\\.\\d+)?")) throw fail("请填写正确的成交价");
            List<Object> imgs = new ArrayList<>();
            String[] kinds = {"idRightPicture", "idLeftPicture", "evidence"};
            for (int i = 0; i < 3; i++) imgs.add(m("id", String.valueOf(++seq), "type", String.valueOf(i), "needs_id", n.get("id"), "sort", String.valueOf(i),
                    "imgUrl", img(r.need(kinds[i], "请上传身份证正反面和成交凭证"))));
            n.putAll(m("clientCity", r.s("clientCity").trim(), "clientName", r.s("clientName").trim(), "clientPhone", r.s("clientPhone").trim(),
                    "dealPrice", r.s("dealPrice").trim(), "imgs", imgs, "status", "审核中", "notarizeDate", now(), "dealDate", now(), "rejectRemarks", ""));
            r.msg = "提交成功，等待审核";
            return "";
        });
        on("GET", "dispatch/package/findPackageList", 'L', r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : list(seed, "packages")) out.add(pkg(p));
            return out;
        });
        on("POST", "dispatch/package/findUserBindPackageList", 'L', r -> {
            Map<String, Object> u = user(r.s("userId"));
            if (u == null) throw fail("用户不存在");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : boundPackages(u)) {
                Map<String, Object> p = pkg(pack(str(b, "packageId")));
                p.putAll(m("pckUserId", str(u, "id"), "remaining", String.valueOf((long) num(b, "remaining")), "expires", b.get("expires")));
                out.add(p);
            }
            return out;
        });
        on("POST", "house/nature/getAgentsDtoList", 'L', r -> near("jjr", r.s("cityCode"), r.s("lat"), r.s("lon")));
        on("POST", "nearby/service/getLifeUserList", 'L', r -> near(r.need("code", "缺少服务类型"), "", r.s("lat"), r.s("lon")));
        on("POST", "renovation/profession/getProfessionList", 'L', r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : list(seed, "professions")) {
                List<Map<String, Object>> ps = near(str(p, "value"), "", r.s("lat"), r.s("lon"));
                ps.forEach(x -> x.put("professionType", p.get("value")));
                out.add(m("id", p.get("id"), "parentId", "0", "type", "profession", "status", "1", "label", p.get("label"), "value", p.get("value"),
                        "sort", String.valueOf(out.size()), "renovationProfessionParamsList", ps));
            }
            return out;
        });
        on("GET", "nearby/service/list/withChildren", 'L', r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> s : list(seed, "services")) {
                List<Object> kids = new ArrayList<>();
                for (Map<String, Object> c : list(s, "children"))
                    kids.add(m("id", c.get("id"), "parentId", s.get("id"), "name", c.get("name"), "icon", img("svc" + c.get("id") + ".png"),
                            "sort", String.valueOf(kids.size()), "navStatus", "1", "level", "2"));
                out.add(m("id", s.get("id"), "parentId", "0", "name", s.get("name"), "icon", img("svc" + s.get("id") + ".png"),
                        "sort", String.valueOf(out.size()), "navStatus", "1", "level", "1", "children", kids));
            }
            return out;
        });
        on("GET", "move/getMoveItems/", 'L', r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> v : list(seed, "vehicles")) if (r.tail.equals(v.get("cat"))) out.add(vehicle(v));
            return out;
        });
        on("POST", "move/getAdvancePrice", 'O', ServiceApi::advancePrice);
        on("POST", "nearby/order/create/moveHouseOrder", 'S', r -> {
            Map<String, Object> u = r.me(), v = null;
            for (Map<String, Object> x : list(seed, "vehicles")) if (x.get("id").equals(r.s("goodsId"))) v = x;
            if (v == null) throw fail("请选择车型");
            r.need("startPlace", "请选择搬出地址");
            r.need("endPlace", "请选择搬入地址");
            r.need("moveTime", "请选择搬家时间");
            return order(r, u, "3", m("goodsName", v.get("goodsName"), "moveTime", r.s("moveTime"), "startPlace", r.s("startPlace"),
                    "endPlace", r.s("endPlace"), "startFloor", r.s("startFloor"), "endFloor", r.s("endFloor"), "cashPay", r.s("cashPay"),
                    "address", r.s("startPlace"), "visitingTime", r.s("moveTime"), "phone", u.get("userPhone")));
        });
        on("GET", "clean/repair/getProjectList/", 'L', r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : list(seed, "projects")) if (r.tail.equals(g.get("cat"))) out.add(project(g));
            return out;
        });
        on("POST", "nearby/order/create/cleanRepairOrder/", 'S', r -> {
            Map<String, Object> u = r.me();
            if (!SERVICE.containsKey(r.tail) || r.tail.equals("3")) throw fail("服务类型不存在");
            if (!r.s("phone").trim().matches("1\\d{10}")) throw fail("请填写正确的联系电话");
            r.need("address", "请选择服务地址");
            r.need("visitingTime", "请选择上门时间");
            r.need("projectName", "请选择服务项目");
            return order(r, u, r.tail, m("goodsName", r.s("projectName"), "projectName", r.s("projectName"), "address", r.s("address"),
                    "phone", r.s("phone").trim(), "visitingTime", r.s("visitingTime"), "imageUrl", r.s("imageUrl"), "advancePrice", r.s("advancePrice"),
                    "moveTime", "", "startPlace", "", "endPlace", ""));
        });
        on("GET", "nearby/order/getUserOrderList/", 'L', r -> {
            Object me = r.me().get("id");
            return orders.stream().filter(o -> o.get("userId").equals(me)).toList();
        });
        on("POST", "nearby/order/update/orderStatus", 'O', r -> {
            Map<String, Object> o = order(r.s("orderCode"));
            String to = r.s("orderStatus"), from = str(o, "orderStatus");
            if (to.equals("3") && !from.equals("0")) throw fail("订单当前状态不能取消");
            if (to.equals("2") && !from.equals("1")) throw fail("订单未支付，不能确认完成");
            if (!to.matches("[23]")) throw fail("订单状态不正确");
            o.put("orderStatus", to);
            return "";
        });
        on("GET", "nearby/order/getCleanRepairOrderItem/", 'O', r -> order(r.tail));
        on("GET", "nearby/order/getMoveHouseOrderItem/", 'O', r -> order(r.tail));
        on("POST", "renovation/profession/getAssess", 'O', ServiceApi::assess);
        on("POST", "renovation/needs/create/needs", 'O', r -> {
            Map<String, Object> u = r.me();
            if (!r.s("phone").trim().matches("1\\d{10}")) throw fail("请填写正确的手机号码");
            Map<String, Object> n = new java.util.LinkedHashMap<>(r.p); // prices, rooms and area as estimated
            n.putAll(m("id", String.valueOf(++seq), "needsType", "2", "needBizType", "", "type", "装修," + r.s("type"), "phone", r.s("phone").trim(),
                    "userName", str(u, "nickName"), "userId", str(u, "id"), "status", "待抢单", "date", now()));
            needs.add(n);
            r.msg = "提交成功";
            return m("id", n.get("id"));
        });
        on("POST", "yzOrder/createOrder", 'O', r -> {
            Map<String, Object> u = r.me(), p = pack(r.need("professionId", "请选择套餐"));
            Map<String, Object> o = m("id", String.valueOf(++seq), "number", "P" + System.currentTimeMillis() + seq, "name", p.get("packageName") + "订单",
                    "packageName", p.get("packageName"), "professionId", p.get("packageId"), "professionCode", "package", "addType", "2",
                    "orderMoney", str(p, "nowPrice"), "orderStatus", "0", "addManId", str(u, "id"), "addManName", str(u, "nickName"),
                    "addTime", now(), "updateTime", "", "updateManId", "", "updateManName", "", "remark", "");
            payOrders.add(o);
            return o;
        });
        on("POST", "yuezhupay/weixin/app", 'S', r -> pay(r, true));
        on("POST", "yuezhupay/ali/app", 'S', r -> pay(r, false));
        on("POST", "yuezhupay/weixin/queryOrder", 'O', ServiceApi::query);
        on("POST", "yuezhupay/ali/queryOrder", 'O', ServiceApi::query);
        on("POST", "Robot/getQuestions", 'L', r -> {
            String[] qs = ((String) ((Map<String, Object>) seed.get("robot")).get("questions")).split("\\|");
            int pages = (qs.length + 3) / 4, page = Math.floorMod(r.i("page", 1) - 1, pages);
            List<Object> out = new ArrayList<>();
            for (int i = page * 4; i < Math.min(qs.length, page * 4 + 4); i++) out.add(m("text", qs[i], "condition", qs[i]));
            return out;
        });
        on("POST", "Robot/ask", 'O', ServiceApi::ask);
    }

    // ---------------------------------------------------------------- needs

    /** Adds a need published with a dictionary type id; seed needs also give street, status and assignee. */
    static Map<String, Object> addNeed(Map<String, Object> x) {
        List<Map<String, Object>> path = path(tree("buy_sale_house"), str(x, "type"));
        boolean rent = path == null;
        if (rent) path = path(tree("renting_house"), str(x, "type"));
        if (path == null) throw fail("房屋类型不存在");
        StringBuilder type = new StringBuilder();
        for (Map<String, Object> p : path) type.append(type.length() == 0 ? "" : ",").append(p.get("label"));
        Map<String, Object> st = geo.get(str(x, "street")), d = st == null ? null : geo.get(str(st, "county"));
        String cityCode = d != null ? str(d, "city") : str(x, "cityCode");
        Map<String, Object> n = m("id", String.valueOf(++seq), "type", type.toString(), "typeId", str(x, "type"), "needsType", rent ? "3" : "1",
                "needBizType", rent ? "2" : str(path.get(0), "value"), "newOldFlag", rent ? "" : str(path.get(1), "value"),
                "houseType", str(path.get(path.size() - 1), "value"), "needs", str(x, "needs"), "userName", str(x, "userName"), "phone", str(x, "phone"),
                "userId", str(x, "userId"), "cityCode", cityCode, "cityName", geo.containsKey(cityCode) ? str(geo.get(cityCode), "name") + "市" : str(x, "cityName"),
                "countyCode", str(d, "code"), "countyName", str(d, "name"), "areaCode", str(st, "code"), "areaName", str(st, "name"),
                "status", str(x, "status").isEmpty() ? "待抢单" : str(x, "status"), "dispatchTo", str(x, "dispatchTo"), "assignee", str(x, "assignee"),
                "date", now(), "orderDate", str(x, "assignee").isEmpty() ? "" : now(), "clientName", str(x, "clientName"),
                "clientPhone", str(x, "clientPhone"), "clientCity", "", "dealPrice", str(x, "dealPrice"), "dealDate", "", "rejectRemarks", str(x, "rejectRemarks"),
                "comment", "", "commentDate", "", "grade", 0, "imgs", new ArrayList<>(), "sendOrderDtos", new ArrayList<>());
        needs.add(n);
        return n;
    }

    private static Map<String, Object> need(String id) {
        for (Map<String, Object> n : needs) if (n.get("id").equals(id.trim())) return n;
        throw fail("需求不存在");
    }

    /** A need as the list rows read it (their imgs/sendOrderDtos are plain strings there). */
    private static Map<String, Object> row(Map<String, Object> n) {
        Map<String, Object> r = new java.util.LinkedHashMap<>(n);
        r.remove("imgs");
        r.remove("sendOrderDtos");
        return r;
    }

    private static boolean has(String csv, Map<String, Object> n, String key) {
        return csv.trim().isEmpty() || Store.any(csv, str(n, key));
    }

    /** A dictionary tree; "leaves" written "label=value|…" in the seed become children with ids parentId+1, +2, … */
    static List<Map<String, Object>> tree(String type) {
        List<Map<String, Object>> t = (List<Map<String, Object>>) ((Map<String, Object>) seed.get("dicts")).get(type);
        if (t == null) throw fail("字典类型不存在");
        expand(t, "0", type);
        return t;
    }

    private static void expand(List<Map<String, Object>> nodes, String parent, String type) {
        for (Map<String, Object> n : nodes) {
            if (n.containsKey("leaves")) {
                List<Map<String, Object>> kids = new ArrayList<>();
                for (String leaf : ((String) n.remove("leaves")).split("\\|"))
                    kids.add(m("id", n.get("id") + String.valueOf(kids.size() + 1), "label", leaf.split("=")[0], "value", leaf.split("=")[1]));
                n.put("children", kids);
            }
            n.putIfAbsent("children", new ArrayList<>());
            n.putAll(m("parentId", parent, "type", type, "status", "1", "delFlag", "0"));
            expand(list(n, "children"), str(n, "id"), type);
        }
    }

    private static List<Map<String, Object>> path(List<Map<String, Object>> nodes, String id) {
        for (Map<String, Object> n : nodes) {
            if (n.get("id").equals(id) && list(n, "children").isEmpty()) return new ArrayList<>(List.of(n));
            List<Map<String, Object>> below = path(list(n, "children"), id);
            if (below != null) { below.add(0, n); return below; }
        }
        return null;
    }

    // ---------------------------------------------------------------- packages and people

    private static Map<String, Object> pack(String id) {
        for (Map<String, Object> p : list(seed, "packages")) if (p.get("packageId").equals(id.trim())) return p;
        throw fail("套餐不存在");
    }

    private static Map<String, Object> pkg(Map<String, Object> p) {
        Map<String, Object> o = new java.util.LinkedHashMap<>(p);
        o.putAll(m("packageIcon", img("pkg" + p.get("packageId") + ".png"), "packageUnit", "次", "valueFlushFrequency", "", "addTime", "2024-01-01 00:00:00"));
        return o;
    }

    /** Packages bound to the user that still have grabs left and have not expired. */
    private static List<Map<String, Object>> boundPackages(Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : list(u, "packages"))
            if (num(b, "remaining") > 0 && str(b, "expires").compareTo(LocalDate.now().toString()) >= 0) out.add(b);
        return out;
    }

    /** People of a role (city if given), nearest first and within 50 km when a position is given. */
    private static List<Map<String, Object>> near(String role, String city, String lat, String lon) {
        double la, lo;
        try { la = Double.parseDouble(lat.trim()); lo = Double.parseDouble(lon.trim()); } catch (NumberFormatException e) { la = lo = Double.NaN; }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : people) {
            double dist = Double.isNaN(la) ? 0 : km(la, lo, num(p, "lat"), num(p, "lng"));
            if (role.equals(p.get("role")) && (city.isEmpty() || city.equals(p.get("city"))) && dist <= 50)
                out.add(m("lat", num(p, "lat"), "lon", num(p, "lng"), "headPicture", img("p" + str(p, "id") + ".png"), "realName", p.get("name"),
                        "userPhone", p.get("phone"), "gender", p.get("gender"), "distance", Math.round(dist * 10) / 10.0));
        }
        out.sort(Comparator.comparingDouble(x -> num(x, "distance")));
        return out;
    }

    // ---------------------------------------------------------------- life services

    private static Map<String, Object> vehicle(Map<String, Object> v) {
        Map<String, Object> o = new java.util.LinkedHashMap<>(v);
        o.remove("floors");
        o.remove("cat");
        o.putAll(m("categoryId", v.get("cat"), "imageUrl", img(v.get("id") + ".png"), "advancePrice", v.get("startingPrice"),
                "floorHandling", StubServer.GSON.toJson(v.get("floors")), "num", "1", "volume", "", "loadWeight", "", "sort", "0", "detail", ""));
        return o;
    }

    private static Map<String, Object> project(Map<String, Object> g) {
        List<Object> items = new ArrayList<>();
        for (String it : str(g, "items").split("\\|"))
            items.add(m("id", g.get("id") + "_" + items.size(), "goodsId", g.get("id"), "projectName", it.split("=")[0],
                    "price", Double.parseDouble(it.split("=")[1]), "num", "1", "deleteStatus", "0"));
        return m("id", g.get("id"), "categoryId", g.get("cat"), "goodsName", g.get("goodsName"), "description", g.get("description"),
                "imageUrl", img(g.get("id") + ".png"), "name", g.get("goodsName"), "sort", "0", "detail", "", "deleteStatus", "0", "serviceProject", items);
    }

    /** Starting price covers 5 km; each further km costs exceedPrice; each non-lift floor adds its floorHandling fee. */
    private static Object advancePrice(StubServer.Req r) {
        double km;
        try {
            km = km(Double.parseDouble(r.s("startLat")), Double.parseDouble(r.s("startLon")), Double.parseDouble(r.s("endLat")), Double.parseDouble(r.s("endLon")));
        } catch (NumberFormatException e) {
            throw fail("请选择搬出和搬入地址");
        }
        double exceed = Math.max(0, Math.round((km - 5) * 10) / 10.0);
        double price = dbl(r.s("startingPrice"), 0) + exceed * dbl(r.s("exceedPrice"), 0);
        JsonObject floors = r.s("floorHandling").isBlank() ? new JsonObject() : JsonParser.parseString(r.s("floorHandling")).getAsJsonObject();
        for (String floor : new String[]{r.s("startFloor").trim(), r.s("endFloor").trim()}) {
            if (floor.isEmpty() || floor.equals("0")) continue;
            String key = floors.has(floor + "层") ? floor + "层" : floors.keySet().stream().filter(k -> k.contains(floor)).findFirst().orElse(null);
            if (key != null) price += floors.get(key).getAsDouble();
        }
        return m("advancePrice", money(price), "exceed", String.valueOf(exceed), "distance", String.valueOf(Math.round(km * 10) / 10.0));
    }

    /** Creates a service order (unpaid) and notifies the user; answers the order code. */
    private static Object order(StubServer.Req r, Map<String, Object> u, String serviceType, Map<String, Object> fields) {
        String money = r.s("orderMoney").trim().isEmpty() ? r.s("advancePrice").trim() : r.s("orderMoney").trim();
        if (!money.matches("\\d+(\\.\\d+)?") || Double.parseDouble(money) <= 0) throw fail("订单金额不正确");
        String code = (serviceType.equals("3") ? "BJ" : serviceType.equals("1") ? "BS" : "WX") + System.currentTimeMillis() + (++seq);
        Map<String, Object> o = m("orderCode", code, "serviceType", serviceType, "categoryName", SERVICE.get(serviceType), "orderStatus", "0",
                "userId", u.get("id"), "name", r.s("name"), "goodsId", r.s("goodsId"), "remark", r.s("remark"), "couponPrice", r.s("couponPrice"),
                "orderMoney", money, "createTime", now(), "imageUrl", "", "advancePrice", money, "cashPay", money,
                "serviceHeaderPic", "", "servicePhone", "", "serviceStar", "", "serviceUserId", "", "serviceUsername", "");
        o.putAll(fields);
        orders.add(0, o);
        message((Integer) u.get("id"), "订单通知", "您的" + SERVICE.get(serviceType) + "订单 " + code + " 已提交，请尽快支付", "1", serviceType, code);
        r.msg = "下单成功";
        return code;
    }

    private static Map<String, Object> order(String code) {
        for (Map<String, Object> o : orders) if (o.get("orderCode").equals(code.trim())) return o;
        throw fail("订单不存在");
    }

    /** Renovation estimate: area × price per ㎡; 10% other costs; the rest split by room weights; labour 40%, materials 60%. */
    private static Object assess(StubServer.Req r) {
        double area = dbl(r.s("area"), 0), price = dbl(r.s("renovationPrice"), 0);
        String label = "";
        for (Map<String, Object> n : list(tree("renovation_type").get(0), "children"))
            if (n.get("id").equals(r.s("dicId"))) { label = str(n, "label"); if (price <= 0) price = num(n, "value"); }
        if (area <= 0) throw fail("请填写正确的面积");
        if (price <= 0) throw fail("暂无此户型装修比例");
        String[] rooms = {"bedroom", "hall", "kitchen", "toilet", "balcony"};
        double[] weight = {15, 20, 10, 8, 4}, part = new double[5];
        double total = area * price, sum = 0;
        for (int i = 0; i < 5; i++) sum += (part[i] = weight[i] * r.i(rooms[i], 0));
        if (sum == 0) throw fail("请选择户型");
        Map<String, Object> out = m("typeId", r.s("dicId"), "area", r.s("area"), "zhuangxiutyepe", label, "totalPrice", money(total),
                "otherPrice", money(total * 0.1), "workerPrice", money(total * 0.4), "makingsPrice", money(total * 0.6),
                "guige", r.i("bedroom", 0) + "室" + r.i("hall", 0) + "厅" + r.i("toilet", 0) + "卫" + r.i("kitchen", 0) + "厨" + r.i("balcony", 0) + "阳台");
        for (int i = 0; i < 5; i++) out.put(rooms[i] + "Price", money(total * 0.9 * part[i] / sum));
        return out;
    }

    // ---------------------------------------------------------------- payment

    /** Any created order by its trade number: package order, service order, or one a web page registered. */
    private static Map<String, Object> payable(String no) {
        for (Map<String, Object> o : payOrders) if (o.get("number").equals(no)) return o;
        for (Map<String, Object> o : orders) if (o.get("orderCode").equals(no)) return o;
        return null;
    }

    /** Issues the SDK's pay parameters for a created order; nothing becomes paid here. */
    private static Object pay(StubServer.Req r, boolean wechat) throws Exception {
        Map<String, Object> u = r.me();
        String no = r.need("outTradeNo", "缺少订单号"), price = r.s("price").trim(), body = r.s("body");
        if (!price.matches("\\d+(\\.\\d+)?") || Double.parseDouble(price) <= 0) throw fail("支付金额不正确");
        if (payable(no) == null) // a web page's own order: registered so its query can be answered
            payOrders.add(m("id", String.valueOf(++seq), "number", no, "name", body, "professionCode", "web", "orderMoney", price,
                    "orderStatus", "0", "addManId", str(u, "id"), "addTime", now()));
        TreeMap<String, String> p = new TreeMap<>();
        if (wechat) {
            // The prepay id comes from an MD5 of the trade number rather than from WeChat Pay,
            // which issues prepay ids through its own order API. The signature hashes the
            // TreeMap's "{k=v, …}" text with no merchant key. WeChat Pay instead signs the sorted
            // "k=v&…" string with the merchant key appended.
            p.putAll(Map.of("appid", "wx_stand_in", "partnerid", "1900000109", "prepayid", "wx" + md5(no).substring(0, 24),
                    "package", "Sign=WXPay", "noncestr", md5(no + System.nanoTime()).substring(0, 16), "timestamp", String.valueOf(System.currentTimeMillis() / 1000)));
            p.put("sign", md5(p.toString()).toUpperCase());
            return StubServer.GSON.toJson(p);
        }
        String biz = StubServer.GSON.toJson(m("out_trade_no", no, "total_amount", price, "subject", body, "product_code", "QUICK_MSECURITY_PAY"));
        // Alipay's app-pay order string carries a sign_type and an RSA or RSA2 signature made with
        // the merchant's private key. Here there is no sign_type, and the sign appended below is
        // an MD5 hex digest of the URL-encoded string, so a real Alipay SDK would not accept it.
        p.putAll(Map.of("app_id", "2021000000000000", "method", "alipay.trade.app.pay", "charset", "utf-8", "version", "1.0",
                "timestamp", now(), "biz_content", biz));
        StringBuilder s = new StringBuilder();
        p.forEach((k, v) -> s.append(s.length() == 0 ? "" : "&").append(k).append('=').append(java.net.URLEncoder.encode(v, StandardCharsets.UTF_8)));
        return s + "&sign=" + md5(s.toString());
    }

    /** Answers the order's state: nothing here makes an order paid. */
    private static Object query(StubServer.Req r) {
        Map<String, Object> o = payable(r.need("outTradeNo", "缺少订单号").trim());
        if (o == null) throw fail("订单不存在");
        boolean paid = !"0".equals(o.get("orderStatus"));
        String desc = paid ? "支付成功" : "订单未支付";
        return m("out_trade_no", r.s("outTradeNo"), "trade_state", paid ? "SUCCESS" : "NOTPAY", "trade_state_desc", desc, "subCode", desc,
                "total_fee", str(o, "orderMoney"), "return_code", "SUCCESS", "return_msg", "OK", "result_code", "SUCCESS",
                "appid", "wx_stand_in", "mch_id", "1900000109", "nonce_str", "", "sign", "", "device_info", "");
    }

    private static String md5(String s) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
    }

    // ---------------------------------------------------------------- robot

    /** Known topics answer text; otherwise houses whose place, community or labels the question names. */
    private static Object ask(StubServer.Req r) {
        String q = r.need("askWord", "请输入问题");
        for (Map<String, Object> a : list((Map<String, Object>) seed.get("robot"), "answers"))
            if (q.contains(str(a, "k"))) return m("type", "0", "value", a.get("a"));
        String city = r.s("cityCode");
        for (Map<String, Object> c : list(seed, "cities")) if (q.contains(str(c, "name"))) city = str(c, "code");
        String kind = q.contains("新房") ? "1" : q.contains("二手") ? "2" : q.contains("租") ? "3" : "";
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> h : houses) {
            if ((!city.isEmpty() && !city.equals(h.get("city"))) || (!kind.isEmpty() && !kind.equals(h.get("kind")))) continue;
            Map<String, Object> c = (Map<String, Object>) h.get("community");
            int score = 0;
            for (String w : (c.get("name") + "," + c.get("streetName") + "," + str(c, "countyName").replace("区", "") + "," + h.get("labels")).split(","))
                if (!w.isBlank() && q.contains(w.replace("房", ""))) score++;
            if (score > 0 || !kind.isEmpty()) { h.put("score", score); hits.add(h); }
        }
        if (hits.isEmpty()) return m("type", "0", "value", "抱歉，房博士暂时无法回答这个问题，您可以换个问法试试。");
        hits.sort((a, b) -> Double.compare(num(b, "score"), num(a, "score")));
        List<Object> links = new ArrayList<>();
        for (Map<String, Object> h : StubServer.slice(hits, 0, 5)) links.add(card(h));
        return m("type", "1", "value", links);
    }
}
