// Stand-in for the app's backend server: the one in-memory store, loaded from seed.json at start and changed by the calls,
// plus the record views and the house filter shared by the handlers.
package stubserver;

import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static stubserver.StubServer.m;

/**
 * Holds server data in static collections. load reads /seed.json with Gson, indexes cities,
 * districts and streets by code in geo, copies place names onto each community, links each house
 * to its community and fills in a missing total or average price, and later calls change these
 * collections in place. Sessions map tokens to user ids, and userOf binds an unknown token to the
 * user who logged in last. card and comm reshape a house or community into the client's field
 * names, and find filters houses through match, ranges and any, then sorts them. load must run
 * first.
 */
@SuppressWarnings("unchecked")
final class Store {
    static Map<String, Object> seed;
    static final Map<String, Map<String, Object>> geo = new HashMap<>();   // city, district and street by code
    static final Map<Object, Map<String, Object>> communities = new LinkedHashMap<>();
    static final List<Map<String, Object>> houses = new ArrayList<>(), users = new ArrayList<>(), people = new ArrayList<>(),
            myHouses = new ArrayList<>(), needs = new ArrayList<>(), orders = new ArrayList<>(), payOrders = new ArrayList<>(),
            messages = new ArrayList<>(), aiLoves = new ArrayList<>();
    static final Map<String, Object> sessions = new HashMap<>();              // token -> user id
    static final Map<String, String[]> codes = new HashMap<>();               // phone -> {code, millis}
    static final Map<String, byte[]> files = new HashMap<>();
    static Object lastLogin;
    static int seq = 1000;

    private Store() {}

    static void load() {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            seed = new com.google.gson.GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                    .fromJson(r, new TypeToken<Map<String, Object>>() {}.getType());
        } catch (Exception e) {
            throw new IllegalStateException("seed.json missing or broken", e);
        }
        for (Map<String, Object> c : list(seed, "cities")) {
            geo.put(str(c, "code"), c);
            for (Map<String, Object> d : list(c, "districts")) {
                d.put("city", c.get("code"));
                geo.put(str(d, "code"), d);
                for (Map<String, Object> s : list(d, "streets")) {
                    s.put("county", d.get("code"));
                    geo.put(str(s, "code"), s);
                }
            }
        }
        geo.put("101010100", geo.get("110100")); // the city code some pages default to, 北京's
        for (Map<String, Object> c : list(seed, "communities")) {
            Map<String, Object> st = geo.get(str(c, "street")), d = geo.get(str(st, "county")), city = geo.get(str(d, "city"));
            c.putAll(m("streetName", st.get("name"), "county", d.get("code"), "countyName", d.get("name"), "city", city.get("code"),
                    "cityName", city.get("name"), "img", "c" + str(c, "id") + ".png"));
            communities.put(((Number) c.get("id")).intValue(), c);
        }
        for (Map<String, Object> h : list(seed, "houses")) houses.add(house(h));
        people.addAll(list(seed, "people"));
        for (Map<String, Object> u : list(seed, "users")) {
            users.add(u);
            u.put("id", ((Number) u.get("id")).intValue());
        }
        for (Map<String, Object> h : list(seed, "myHouses")) {
            h.putAll(m("id", ++seq, "addManId", ((Number) h.get("addManId")).intValue(), "backup1", img(str(h, "backup1")),
                    "houseAcreage", num(h, "houseAcreage"), "status", 0, "addTime", now(), "updateTime", now()));
            myHouses.add(h);
        }
        for (Map<String, Object> n : list(seed, "needs")) ServiceApi.addNeed(n);
        for (Map<String, Object> x : list(seed, "messages")) message(((Number) x.get("userId")).intValue(), str(x, "title"),
                str(x, "message"), str(x, "pushModel"), str(x, "skipUrl"), "");
    }

    /** Fills in a seed house: place from its community, classify, prices. */
    private static Map<String, Object> house(Map<String, Object> h) {
        Map<String, Object> c = communities.get(((Number) h.get("c")).intValue());
        String kind = str(h, "kind");
        double area = num(h, "area"), avg = num(h, "avg"), total = num(h, "total"), rent = num(h, "rent");
        if (total == 0 && avg > 0) total = Math.round(avg * area / 10000);
        if (avg == 0 && total > 0) avg = Math.round(total * 10000 / area);
        boolean renting = rent > 0;
        h.putAll(m("community", c, "cls", switch (kind) { case "1" -> "00"; case "2" -> "10"; case "3" -> "20"; default -> "30"; },
                "biz", switch (kind) { case "7" -> "0"; case "8" -> "1"; case "9" -> "2"; case "5" -> "3"; default -> ""; },
                "avg", avg, "total", total, "rent", rent, "city", c.get("city"), "county", c.get("county"), "street", c.get("street"),
                "listPrice", kind.equals("1") ? avg : renting ? rent : total,
                "unit", kind.equals("1") ? "元/㎡" : renting ? "元/月" : "万"));
        return h;
    }

    // ---------------------------------------------------------------- users and sessions

    /** The user behind a token; an unseen token is bound to the user who logged in last. */
    static Map<String, Object> userOf(String token) {
        if (token == null || token.isEmpty()) return null;
        Object id = sessions.get(token);
        if (id == null && lastLogin != null) sessions.put(token, id = lastLogin);
        return id == null ? null : user(id);
    }

    static Map<String, Object> user(Object id) {
        for (Map<String, Object> u : users) if (str(u, "id").equals(String.valueOf(id).trim())) return u;
        return null;
    }

    static Map<String, Object> userByPhone(String phone) {
        for (Map<String, Object> u : users) if (phone.equals(u.get("userPhone"))) return u;
        return null;
    }

    static String login(Map<String, Object> u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.get("id"));
        lastLogin = u.get("id");
        return token;
    }

    static void logout(Object id) {
        sessions.values().removeIf(id::equals);
        if (id.equals(lastLogin)) lastLogin = null;
    }

    static void message(int userId, String title, String text, String pushModel, String skipUrl, String param) {
        messages.add(0, m("id", String.valueOf(++seq), "userId", String.valueOf(userId), "title", title, "message", text, "param", param,
                "type", pushModel, "clientType", "android", "pushModel", pushModel, "skipUrl", skipUrl, "createTime", now()));
    }

    // ---------------------------------------------------------------- views

    static String img(String name) { return name.isEmpty() || name.startsWith("http") ? name : "${host}/files/" + name; }

    static String page(String route) {
        for (Object r : (List<?>) seed.get("routes")) {
            String s = (String) r;
            if (s.equals(route) || s.startsWith(route + "?"))
                return "${host}/h5/" + java.net.URLEncoder.encode(route, StandardCharsets.UTF_8) + s.substring(route.length());
        }
        return "";
    }

    /** Detail page of a house, filled as the app fills it. */
    static String detailUrl(Map<String, Object> h) {
        String name = switch (str(h, "kind")) {
            case "1" -> "新房"; case "2" -> "二手房"; case "3" -> "租房"; case "5" -> "商铺"; case "7" -> "商办写字楼";
            case "8" -> "商办产业园"; default -> "商办共享办公";
        };
        String u = page(name);
        return u.contains("businessType=") ? u.replace("businessType=", "businessType=" + str(h, "biz"))
                .replace("releaseType=", "releaseType=" + str(h, "release")).replace("id=", "id=" + str(h, "id")) : u + str(h, "id");
    }

    /** One house as every list the app shows reads it (RC/Search/AI/TagFind/MapFind/Collect/robot link fields). */
    static Map<String, Object> card(Map<String, Object> h) {
        Map<String, Object> c = (Map<String, Object>) h.get("community");
        String rooms = n(num(h, "rooms")) + "室" + n(num(h, "halls")) + "厅";
        Object agent = people.stream().filter(p -> "jjr".equals(p.get("role")) && p.get("city").equals(h.get("city"))).findFirst()
                .map(p -> p.get("phone")).orElse("");
        String place = c.get("countyName") + " " + c.get("streetName");
        return m("id", n(num(h, "id")), "houseId", str(h, "id"), "sourceId", str(h, "id"), "esHouseId", str(h, "id"),
                "name", h.get("name"), "title", h.get("name"), "premisesName", c.get("name"), "communityName", c.get("name"),
                "communityId", str(c, "id"), "imgUrl", img("h" + str(h, "id") + ".png"), "firstImg", img("h" + str(h, "id") + ".png"),
                "specialRecord", str(h, "special"), "labels", str(h, "labels"), "label", str(h, "labels"),
                "daikeFlag", str(h, "daike").isEmpty() ? "0" : str(h, "daike"), "commision", str(h, "commision"),
                "recommendMoney", str(h, "commision"), "houseClassify", h.get("cls"), "isSublease", str(h, "sublease").isEmpty() ? "0" : str(h, "sublease"),
                "price", n(num(h, "listPrice")), "unit", h.get("unit"), "couponPrice", str(h, "coupon"),
                "businessType", h.get("biz"), "releaseType", str(h, "release"), "type", h.get("kind"), "detailType", h.get("kind"),
                "address", place + " " + c.get("addr"), "area", n(num(h, "area")), "acreage", n(num(h, "area")),
                "structureAcreage", n(num(h, "area")), "houseType", rooms, "bedroomNum", n(num(h, "rooms")),
                "livingroomNum", n(num(h, "halls")), "bathroomNum", n(num(h, "baths")), "decoration", str(h, "deco"),
                "propertyCatagory", str(h, "ptype").isEmpty() ? "住宅" : str(h, "ptype"), "rentalHouseStatus", str(h, "rentStatus"),
                "averagePrice", n(num(h, "avg")), "averageUnit", "元/㎡", "totalPrice", n(num(h, "rent") > 0 ? num(h, "rent") : num(h, "total")),
                "totalUnit", num(h, "rent") > 0 ? "元/月" : "万", "latitude", c.get("lat"), "longitude", c.get("lng"),
                "cityCode", h.get("city"), "cityName", c.get("cityName"), "countyCode", h.get("county"), "countyName", c.get("countyName"),
                "areaCode", h.get("street"), "areaName", c.get("streetName"), "userPhone", agent, "status", "0",
                "url", detailUrl(h), "professionCode", h.get("cls"));
    }

    /** One community as FindXiaoQuBean / FindCommunityBean read it. */
    static Map<String, Object> comm(Map<String, Object> c) {
        double sum = 0;
        int count = 0;
        for (Map<String, Object> h : houses) if (h.get("community") == c && num(h, "avg") > 0) { sum += num(h, "avg"); count++; }
        String avg = count == 0 ? "0" : String.valueOf(Math.round(sum / count));
        return m("id", ((Number) c.get("id")).intValue(), "communityName", c.get("name"), "firstImg", img(str(c, "img")),
                "latitude", str(c, "lat"), "longitude", str(c, "lng"), "cityCode", c.get("city"), "cityName", c.get("cityName"),
                "countyCode", c.get("county"), "countyName", c.get("countyName"), "areaCode", c.get("street"), "areaName", c.get("streetName"),
                "businessDistrict", c.get("streetName"), "communityAddress", c.get("addr"), "communityAddrdss", c.get("addr"),
                "premisesAvgPrice", avg, "propertyCatagory", "住宅", "status", 0, "communityLable", "", "recommendMoney", "",
                "structureArea", "", "minStructureAcreage", "", "maxStructureAcreage", "", "premisesTotal", String.valueOf(count), "floorCondition", "");
    }

    // ---------------------------------------------------------------- house filter

    private static final Set<String> NOT_FILTERS = Set.of("type", "status", "pageNum", "pageSize", "page", "sort", "searchType",
            "leftLatitude", "leftLongitude", "rightLatitude", "rightLongitude", "averagePrice", "countyName", "name", "cityName",
            "bedroomNum", "bedroomNum2", "userId", "id");

    /** Houses of the given kinds (empty = all) matching every non-empty filter in p, sorted by p.sort. */
    static List<Map<String, Object>> find(Set<String> kinds, Map<String, String> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> h : houses) if ((kinds.isEmpty() || kinds.contains(str(h, "kind"))) && match(h, p)) out.add(h);
        Comparator<Map<String, Object>> by = switch (p.getOrDefault("sort", "")) {
            case "1" -> Comparator.comparingDouble(h -> num(h, "listPrice"));
            case "2" -> Comparator.comparingDouble(h -> -num(h, "listPrice"));
            case "3" -> Comparator.comparingDouble(h -> num(h, "area"));
            case "4" -> Comparator.comparingDouble(h -> -num(h, "area"));
            case "5" -> Comparator.comparingDouble(h -> -num(h, "id"));
            default -> Comparator.comparingDouble(h -> -num(h, "excellent"));
        };
        out.sort(by);
        return out;
    }

    static boolean match(Map<String, Object> h, Map<String, String> p) {
        String b1 = p.getOrDefault("bedroomNum", "").trim(), b2 = p.getOrDefault("bedroomNum2", "").trim();
        double rooms = num(h, "rooms");
        if (!b1.isEmpty() || !b2.isEmpty()) {
            boolean ok = !str(h, "kind").equals("3") ? b1.isEmpty() || ranges(b1, rooms)
                    : str(h, "rentStatus").equals("1") ? !b2.isEmpty() && ranges(b2, rooms) : !b1.isEmpty() && ranges(b1, rooms); // "1" 合租
            if (!ok) return false;
        }
        Map<String, Object> c = (Map<String, Object>) h.get("community");
        for (Map.Entry<String, String> e : p.entrySet()) {
            String k = e.getKey(), v = e.getValue() == null ? "" : e.getValue().trim();
            if (v.isEmpty() || NOT_FILTERS.contains(k)) continue;
            boolean ok = switch (k) {
                case "cityCode" -> str(geo.get(v), "code").equals(h.get("city"));
                case "districtCode" -> v.equals(h.get("city")) || v.equals(h.get("county"));
                case "countyCode" -> any(v, str(h, "county"));
                case "areaCode" -> any(v, str(h, "street"));
                case "communityId" -> v.equals(str(c, "id"));
                case "avgPrice" -> ranges(v, num(h, "avg"));
                case "totalPrice" -> ranges(v, num(h, "rent") > 0 ? num(h, "rent") : num(h, "total"));
                case "area" -> ranges(v, num(h, "area"));
                case "bathroomNum" -> ranges(v, num(h, "baths"));
                case "livingroomNum" -> ranges(v, num(h, "halls"));
                case "priceStart" -> num(h, "listPrice") >= Double.parseDouble(v);
                case "priceEnd" -> num(h, "listPrice") <= Double.parseDouble(v);
                case "decoration" -> any(v, str(h, "deco"));
                case "houseType" -> any(v, str(h, "ptype").isEmpty() ? "住宅" : str(h, "ptype"));
                case "businessType" -> any(v, str(h, "biz"));
                case "releaseType" -> any(v, str(h, "release"));
                case "rentalHouseStatus" -> any(v, str(h, "rentStatus")); // "2" 整租, "1" 合租 as the app sends them
                case "lifeState" -> any(str(h, "crowd"), v);
                case "keyWords", "keywords", "keyword" -> (h.get("name") + " " + c.get("name") + " " + c.get("countyName") + " "
                        + c.get("streetName") + " " + h.get("labels") + " " + c.get("addr")).contains(v);
                default -> Arrays.stream(v.split(",")).anyMatch(x -> ("," + h.get("labels") + ",").contains("," + x.trim() + ","));
            };
            if (!ok) return false;
        }
        return true;
    }

    /** "a-b", "a+", "-b" or "a", comma-separated; true if x falls in any. */
    static boolean ranges(String csv, double x) {
        for (String r : csv.split(",")) {
            r = r.trim();
            try {
                if (r.endsWith("+")) { if (x >= Double.parseDouble(r.substring(0, r.length() - 1))) return true; }
                else if (r.indexOf('-', 1) > 0) {
                    int i = r.indexOf('-', 1);
                    if (x >= Double.parseDouble(r.substring(0, i)) && x <= Double.parseDouble(r.substring(i + 1))) return true;
                } else if (r.startsWith("-")) { if (x <= Double.parseDouble(r.substring(1))) return true; }
                else if (!r.isEmpty() && x == Double.parseDouble(r)) return true;
            } catch (NumberFormatException ignored) {
                // a label that is not a number never matches a number
            }
        }
        return false;
    }

    static boolean any(String csv, String value) {
        return Arrays.stream(csv.split(",")).anyMatch(x -> x.trim().equals(value));
    }

    // ---------------------------------------------------------------- small helpers

    static List<Map<String, Object>> list(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        return v == null ? new ArrayList<>() : (List<Map<String, Object>>) v;
    }

    static String str(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        return v == null ? "" : v instanceof Number x ? n(x.doubleValue()).toString() : v.toString();
    }

    static double num(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        if (v instanceof Number x) return x.doubleValue();
        try { return v == null ? 0 : Double.parseDouble(v.toString().trim()); } catch (NumberFormatException e) { return 0; }
    }

    /** A whole number as a Long (written without ".0"), otherwise the double. */
    static Number n(double d) { return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Number) (long) d : (Number) d; }

    static double dbl(String s, double def) {
        try { return Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return def; }
    }

    static String money(double d) { return String.format("%.2f", d); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    /** Expands "name=remarks|…" (or just "name|…") into label items carrying dictCode. */
    static List<Map<String, Object>> items(String code, String spec) {
        List<Map<String, Object>> out = new ArrayList<>();
        int i = 0;
        for (String it : spec.isEmpty() ? new String[0] : spec.split("\\|")) { // an empty spec: no items
            String[] nv = it.split("=", -1);
            String value = nv.length > 1 ? nv[1] : nv[0];
            i++;
            out.add(m("dictId", code + i, "dictCateId", code, "dictCode", code, "dictName", nv[0], "dictValue", value,
                    "remarks", value, "dictDesc", "", "showSort", String.valueOf(i), "createTime", "2024-01-01 00:00:00"));
        }
        return out;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, a = Math.pow(Math.sin((lat2 - lat1) * r / 2), 2)
                + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.pow(Math.sin((lng2 - lng1) * r / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }
}
