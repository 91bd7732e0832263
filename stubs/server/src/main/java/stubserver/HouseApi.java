// Stand-in for the app's backend server: home feed, content and live, cities and labels, house search (list, keyword,
// AI, tag, map) and the user's own houses.
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.contentPage;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.listPage;
import static stubserver.StubServer.m;
import static stubserver.StubServer.on;
import static stubserver.Store.*;

@SuppressWarnings("unchecked")
final class HouseApi {
    private static final Set<String> BIZ = Set.of("5", "7", "8", "9");
    /** findRecommendHouseList type -> house kinds (detailType); 4 or none = all. */
    private static final Map<String, Set<String>> REC = Map.of("0", Set.of("1"), "1", Set.of("2"), "2", Set.of("3"), "3", BIZ);
    /** map/*, label/searchList type -> kinds. */
    private static final Map<String, Set<String>> MAP = Map.of("1", Set.of("1"), "2", Set.of("2"), "3", Set.of("3"));
    private static final Map<String, Set<String>> TEXT = Map.of("新房", Set.of("1"), "二手房", Set.of("2"), "租房", Set.of("3"), "商务办公", BIZ);
    private static final Map<String, Set<String>> COMM = Map.of("0", Set.of("1"), "1", Set.of("2"), "2", Set.of("3"));
    static int radar;

    private HouseApi() {}

    static void routes() {
        on("GET", "common/getRouteUrlConfig", 'L', r -> {
            List<Object> out = new ArrayList<>();
            for (Object x : (List<Object>) seed.get("routes")) {
                String name = ((String) x).split("\\?")[0];
                out.add(m("name", name, "url", page(name)));
            }
            return out;
        });
        on("GET", "businessOffice/home/getBanner", 'L', r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : list(seed, "banners"))
                if ((r.s("attribute").isEmpty() || r.s("attribute").equals(str(b, "attribute"))) && (r.s("type").isEmpty() || r.s("type").equals(b.get("type"))))
                    out.add(m("imagePath4All", img(str(b, "img")), "attribute", str(b, "attribute"), "type", b.get("type")));
            return out;
        });
        on("GET", "homePageController/findTheRecommendAdvisories", 'P', r -> articles(r, false));
        on("GET", "homePageController/findTheRecommendHotTopics", 'P', r -> articles(r, true));
        on("GET", "homePageController/findLiveingHouse", 'P', r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> l : list(seed, "lives"))
                if (num(l, "living") == 1 && inCity(str(l, "city"), r.s("districtCode")))
                    out.add(m("id", str(l, "id"), "name", l.get("title"), "backgroundUrl", img("live" + str(l, "id") + ".png"), "livingUrl", live(l)));
            return listPage(out, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        on("GET", "yzZhibo/selectByType", 'P', r -> {
            bump(1, r.s("keyword"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> l : list(seed, "lives"))
                if (r.s("liveType").equals(str(l, "liveType")) && inCity(str(l, "city"), r.s("districtCode"))
                        && (str(l, "title") + str(l, "user")).contains(r.s("keyword").trim()))
                    out.add(m("id", str(l, "id"), "title", l.get("title"), "coverUrl", img("live" + str(l, "id") + ".png"),
                            "userAvatarUrl", img("live_user" + str(l, "id") + ".png"), "userName", l.get("user"),
                            "audienceCount", (long) num(l, "audience"), "videoUrl", live(l)));
            return listPage(out, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        on("POST", "yzZhibo/updateAudienceCount", 'O', r -> {
            for (Map<String, Object> l : list(seed, "lives"))
                if (str(l, "id").equals(r.s("id").trim())) {
                    l.put("audience", (long) num(l, "audience") + 1);
                    return m("audienceCount", l.get("audience"));
                }
            throw fail("直播间不存在");
        });
        on("GET", "homePageController/findExcellentHouse", 'P', r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> h : houses)
                if (num(h, "excellent") == 1 && "1".equals(str(h, "kind")) && inCity(str(h, "city"), r.s("districtCode")))
                    out.add(m("excellentTitle", h.get("name") + "｜" + str(h, "special"), "houseUrl", img("h" + str(h, "id") + ".png"), "houseId", str(h, "id")));
            return listPage(out, 1, 20);
        });
        on("GET", "homePageController/findHousesByAIRadar", 'P', r -> {
            String code = cityCode(r.s("cityName"));
            List<Map<String, Object>> hs = find(Set.of(), Map.of("cityCode", code.isEmpty() ? "-" : code));
            if (hs.isEmpty()) return listPage(List.of(), 1, 1);
            return listPage(List.of(card(hs.get(radar++ % hs.size()))), 1, 1); // each call turns the radar to the next house
        });
        on("GET", "homePageController/findHotInformation", 'O', r -> {
            long n = houses.stream().filter(h -> num(h, "open") == 1 && inCity(str(h, "city"), r.s("districtCode"))).count();
            return m("month", String.valueOf(LocalDate.now().getMonthValue()), "houseNum", String.valueOf(n));
        });
        on("GET", "dz/dict/findCityCodeByName", 'O', r -> {
            String code = cityCode(r.s("name"));
            if (code.isEmpty()) throw fail("暂未开通该城市");
            return m("code", code, "name", geo.get(code).get("name"));
        });
        on("GET", "homePageController/findRecommendHouseList", 'P', r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> h : find(REC.getOrDefault(r.s("type"), Set.of()), r.p)) out.add(card(h));
            return listPage(out, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        on("GET", "searchHouse/findAllHouse", 'P', r -> {
            bump(0, r.s("keyWords"));
            Map<String, String> p = new HashMap<>(r.p);
            p.put("keyWords", r.s("keyWords").trim());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> h : find(TEXT.getOrDefault(r.s("type"), Set.of()), p)) out.add(card(h));
            return listPage(out, r.i("pageNum", 0) + 1, r.i("pageSize", 10)); // the app counts this one from 0
        });
        on("GET", "hotWordController/top10", 'P', r -> {
            List<Map<String, Object>> words = new ArrayList<>();
            for (Map<String, Object> w : list(seed, "hotWords")) if (str(w, "type").equals(r.s("type").isEmpty() ? "0" : r.s("type"))) words.add(w);
            words.sort((a, b) -> Double.compare(num(b, "count"), num(a, "count")));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> w : StubServer.slice(words, 0, 10)) out.add(m("hotWord", w.get("word"), "count", (long) num(w, "count")));
            return m("list", out);
        });
        on("GET", "houseTransaction/yzLongRentalController/getCityList", 'L', r -> {
            Map<String, Object> c = city(r.s("cityCode"));
            List<Object> ds = new ArrayList<>();
            for (Map<String, Object> d : list(c, "districts")) {
                List<Object> ss = new ArrayList<>();
                for (Map<String, Object> s : list(d, "streets")) ss.add(m("id", s.get("code"), "code", s.get("code"), "text", s.get("name")));
                ds.add(m("id", d.get("code"), "text", d.get("name"), "children", ss));
            }
            return List.of(m("id", c.get("code"), "text", c.get("name"), "pinyin", "", "children", ds));
        });
        on("GET", "sysArea/findArea", 'L', r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> d : list(city(r.s("code")), "districts")) out.add(m("name", d.get("name"), "code", d.get("code")));
            return out;
        });
        on("GET", "homePageController/getNewHouseLabels", 'L', r -> groups("new"));
        on("GET", "homePageController/getSecondHouseLabels", 'L', r -> groups("second"));
        on("GET", "homePageController/getRentalHouseLabels", 'L', r -> groups("rental"));
        on("GET", "homePageController/getBusinessOfficeHouseLabels", 'L', r -> {
            List<Object> types = new ArrayList<>();
            for (Map<String, Object> t : labels("business")) {
                Map<String, Object> it = items("businessType", t.get("name") + "=" + t.get("remarks")).get(0);
                it.put("list", groups("businessGroups"));
                types.add(it);
            }
            return List.of(m("id", "business", "name", "商办类型", "list", types));
        });
        on("GET", "ai/search/relate", 'L', r -> List.of(m("name", "我的寻找", "message", "", "list", tabs("ai", true))));
        on("GET", "label/search/relate", 'L', r -> List.of(m("id", "tag", "name", "标签找房", "list", tabs("tag", false))));
        on("GET", "ai/search", 'P', r -> {
            Set<String> kinds = new java.util.HashSet<>();
            for (String k : r.s("type").split(",")) if (!k.isBlank()) kinds.add(k.trim());
            Map<String, String> p = new HashMap<>(r.p);
            p.put("keyWords", p.getOrDefault("keywords", ""));
            p.remove("keywords");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> h : find(kinds, p)) out.add(card(h));
            return contentPage(out, r.i("pageNum", 0), r.i("pageSize", 10));
        });
        on("POST", "ai/addOneAiLoveRecord", 'O', r -> {
            if (!r.s("loveFlag").matches("[01]")) throw fail("loveFlag 只能是 0 或 1");
            aiLoves.add(m("esHouseId", r.s("esHouseId"), "loveFlag", r.s("loveFlag"), "professionId", r.s("professionId"),
                    "professionType", r.s("professionType"), "userId", r.s("userId"), "addTime", now()));
            return "";
        });
        on("POST", "map/search", 'L', HouseApi::mapSearch);
        on("POST", "map/searchList", 'O', r -> {
            Map<String, Object> c = communities.get(r.i("communityId", -1));
            if (c == null) throw fail("小区不存在");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> h : find(MAP.getOrDefault(r.s("type"), Set.of()), r.p)) out.add(card(h));
            return m("name", c.get("name"), "countyName", c.get("countyName"), "averagePrice", comm(c).get("premisesAvgPrice"),
                    "list", List.of(m("content", out)));
        });
        on("POST", "label/searchList", 'P', r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> h : find(MAP.getOrDefault(r.s("type"), Set.of()), r.p)) out.add(card(h));
            return contentPage(out, r.i("pageNum", 0), r.i("pageSize", 10));
        });
        on("GET", "houseTransaction/yzLongRentalController/getCommunityList", 'L', r -> {
            Set<String> kinds = COMM.getOrDefault(r.s("type"), Set.of());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : communities.values())
                if ((r.s("cityCode").isEmpty() || r.s("cityCode").equals(c.get("city"))) && str(c, "name").contains(r.s("keyWords").trim())
                        && (kinds.isEmpty() || houses.stream().anyMatch(h -> h.get("community") == c && kinds.contains(str(h, "kind")))))
                    out.add(comm(c));
            return StubServer.slice(out, Math.max(r.i("pageNum", 1), 1) - 1, r.i("pageSize", 20)); // the map's community search asks for page 0
        });
        on("POST", "yzMyHouse/findMyHouseList", 'L', r -> {
            int me = (Integer) r.me().get("id");
            return myHouses.stream().filter(h -> h.get("addManId").equals(me)).toList();
        });
        on("GET", "yzMyHouse/findOneMyHouseRecord", 'O', r -> mine(r));
        on("POST", "yzMyHouse/addOneMyHouseRecord", 'O', r -> {
            Map<String, Object> u = r.me();
            Map<String, Object> h = m("id", ++seq, "addManId", u.get("id"), "addManName", str(u, "nickName"), "addTime", now(), "status", 0,
                    "communityId", "", "backup2", "", "backup3", "");
            edit(h, r, u);
            myHouses.add(h);
            return m("id", h.get("id"));
        });
        on("POST", "yzMyHouse/updateOneMyHouseRecord", 'O', r -> {
            edit(mine(r), r, r.me());
            return "";
        });
        on("POST", "yzMyHouse/deleteOneMyHouseRecord", 'O', r -> {
            myHouses.remove(mine(r));
            return "";
        });
        on("POST", "yzMyHouse/updateMyHouseStatus", 'O', r -> {
            Map<String, Object> h = mine(r);
            if (!r.s("status").matches("[012]")) throw fail("状态只能是 0 自住、1 准备出售、2 准备出租");
            h.put("status", Integer.parseInt(r.s("status")));
            h.put("updateTime", now());
            return "";
        });
    }

    private static Object articles(StubServer.Req r, boolean hot) {
        bump(1, r.s("keyword"));
        List<Map<String, Object>> as = new ArrayList<>();
        for (Map<String, Object> a : list(seed, "articles"))
            if ((hot || r.s("type").equals(str(a, "type"))) && (r.s("typeTwo").isEmpty() || r.s("typeTwo").equals(str(a, "typeTwo")))
                    && (str(a, "city").isEmpty() || inCity(str(a, "city"), r.s("districtCode"))) && str(a, "title").contains(r.s("keyword").trim()))
                as.add(a);
        if (hot) as.sort((a, b) -> Double.compare(num(b, "see"), num(a, "see")));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : as)
            out.add(m("id", str(a, "id"), "title", a.get("title"), "picUrl", img("a" + str(a, "id") + ".png"), "date", a.get("date"),
                    "seeNumbers", (long) num(a, "see"), "type", str(a, "type"), "typeTwo", str(a, "typeTwo")));
        return listPage(out, r.i("pageNum", 1), r.i("pageSize", 10));
    }

    /** Counts bubbles (by district, by street) or communities inside the visible box. */
    private static Object mapSearch(StubServer.Req r) {
        double la1 = dbl(r.s("leftLatitude"), -90), la2 = dbl(r.s("rightLatitude"), 90);
        double lo1 = dbl(r.s("leftLongitude"), -180), lo2 = dbl(r.s("rightLongitude"), 180);
        String level = r.s("searchType").isEmpty() ? "1" : r.s("searchType");
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        for (Map<String, Object> h : find(MAP.getOrDefault(r.s("type"), Set.of()), r.p)) {
            Map<String, Object> c = (Map<String, Object>) h.get("community");
            double lat = num(c, "lat"), lng = num(c, "lng");
            if (lat < Math.min(la1, la2) || lat > Math.max(la1, la2) || lng < Math.min(lo1, lo2) || lng > Math.max(lo1, lo2)) continue;
            String key = level.equals("1") ? str(h, "county") : level.equals("2") ? str(h, "street") : str(c, "id");
            groups.computeIfAbsent(key, k -> new ArrayList<>()).add(h);
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> g : groups.entrySet()) {
            Map<String, Object> first = g.getValue().get(0), c = (Map<String, Object>) first.get("community");
            Map<String, Object> at = level.equals("3") ? c : geo.get(g.getKey());
            double avg = g.getValue().stream().mapToDouble(h -> num(h, num(h, "rent") > 0 ? "rent" : "avg")).average().orElse(0);
            out.add(m("latitude", num(at, "lat"), "longitude", num(at, "lng"), "name", at.get("name"), "code", g.getKey(),
                    "count", String.valueOf(g.getValue().size()), "avg", String.valueOf(Math.round(avg)), "countyName", c.get("countyName"),
                    "searchType", level));
        }
        return out;
    }

    private static Map<String, Object> mine(StubServer.Req r) {
        Object me = r.me().get("id");
        for (Map<String, Object> h : myHouses) if (str(h, "id").equals(r.s("id").trim()) && h.get("addManId").equals(me)) return h;
        throw fail("房源不存在");
    }

    private static void edit(Map<String, Object> h, StubServer.Req r, Map<String, Object> u) {
        double acreage = dbl(r.s("houseAcreage"), 0);
        if (r.s("communityName").isBlank() && str(h, "communityName").isBlank()) throw fail("请选择小区"); // an edit may keep it
        if (r.s("houseTypeName").isBlank()) throw fail("请选择户型");
        if (acreage <= 0) throw fail("请填写正确的面积");
        for (String k : List.of("communityName", "decorateCondition", "detailAddress", "districtCode", "houseTypeName", "using", "backup1"))
            if (r.p.containsKey(k) || !h.containsKey(k)) h.put(k, r.s(k).trim());
        h.putAll(m("houseAcreage", acreage, "updateManId", str(u, "id"), "updateManName", str(u, "nickName"), "updateTime", now()));
    }

    private static List<Object> groups(String which) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> g : labels(which))
            out.add(m("id", which + "_" + g.get("code"), "name", g.get("name"), "list", items(str(g, "code"), str(g, "items"))));
        return out;
    }

    /** AI and tag trees: tab -> groups -> items. */
    private static List<Object> tabs(String which, boolean prices) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : labels(which)) {
            List<Object> gs = new ArrayList<>();
            for (Map<String, Object> g : list(t, "groups")) {
                List<Map<String, Object>> its = items(str(g, "code").isEmpty() ? which + out.size() + gs.size() : str(g, "code"), str(g, "items"));
                if (prices) its.forEach(i -> i.putAll(m("priceStart", "", "priceEnd", "")));
                gs.add(m("id", which + out.size() + "_" + gs.size(), "name", g.get("name"), "list", its));
            }
            out.add(m("dictId", which + out.size(), "dictCode", "type", "dictName", t.get("name"), "remarks", str(t, "remarks"), "list", gs));
        }
        return out;
    }

    private static List<Map<String, Object>> labels(String which) {
        return (List<Map<String, Object>>) ((Map<String, Object>) seed.get("labels")).get(which);
    }

    private static Map<String, Object> city(String code) {
        Map<String, Object> c = geo.get(code.trim());
        if (c == null || !c.containsKey("districts")) throw fail("暂未开通该城市");
        return c;
    }

    /** "北京" or "北京市" -> "110100"; "" when not served. */
    static String cityCode(String name) {
        String n = name.trim().replaceAll("市$", "");
        for (Map<String, Object> c : list(seed, "cities")) if (!n.isEmpty() && c.get("name").equals(n)) return str(c, "code");
        return "";
    }

    /** True when a filter code is empty or names the item's city or one of its districts. */
    static boolean inCity(String itemCity, String code) {
        Map<String, Object> place = geo.get(code.trim()); // a known code under its own name (101010100 is 北京's alias)
        code = place == null ? code.trim() : str(place, "code");
        return code.isEmpty() || itemCity.equals(code) || (code.length() == 6 && itemCity.equals(code.substring(0, 4) + "00"));
    }

    private static void bump(int type, String word) {
        String w = word.trim();
        if (w.isEmpty()) return;
        for (Map<String, Object> x : list(seed, "hotWords"))
            if (w.equals(x.get("word")) && num(x, "type") == type) { x.put("count", (long) num(x, "count") + 1); return; }
        list(seed, "hotWords").add(m("word", w, "type", (long) type, "count", 1L));
    }

    private static String live(Map<String, Object> l) { return "${host}/files/live" + str(l, "id") + ".mp4"; }
}
