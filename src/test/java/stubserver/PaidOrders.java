package stubserver;

import java.util.Map;

/** Test code only: leaves a service order paid in the stand-in's store, as a payment that went through would. */
public final class PaidOrders {

    private PaidOrders() {
    }

    public static void pay(String orderCode) {
        synchronized (StubServer.class) {
            for (Map<String, Object> o : Store.orders) {
                if (o.get("orderCode").equals(orderCode)) {
                    o.put("orderStatus", "1");
                }
            }
        }
    }
}
