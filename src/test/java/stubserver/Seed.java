package stubserver;

import java.util.List;
import java.util.Map;

/** Test code only: puts the stand-in's store back to its seed, so that no test sees another test's data. */
public final class Seed {

    private Seed() {
    }

    public static void reset() {
        synchronized (StubServer.class) {
            Store.geo.clear();
            Store.communities.clear();
            for (java.util.List<?> l : java.util.List.of(Store.houses, Store.users, Store.people, Store.myHouses, Store.needs,
                    Store.orders, Store.payOrders, Store.messages, Store.aiLoves)) {
                l.clear();
            }
            Store.sessions.clear();
            Store.codes.clear();
            Store.files.clear();
            Store.lastLogin = null;
            Store.seq = 1000;
            HouseApi.radar = 0;
            Store.load();
        }
    }

    /** Gives the tag finder's first kind one more group, which has no items. */
    @SuppressWarnings("unchecked")
    public static void emptyTagGroup() {
        synchronized (StubServer.class) {
            Map<String, Object> kind = ((List<Map<String, Object>>) ((Map<String, Object>) Store.seed.get("labels")).get("tag")).get(0);
            ((List<Object>) kind.get("groups")).add(Map.of("name", "楼层", "code", "floor", "items", ""));
        }
    }
}
