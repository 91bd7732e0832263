package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu Location SDK's LocationClient (no registry here serves the SDK, and
 * there is no device to locate). start() and requestLocation() each bring one fix, on the main
 * thread, to its listeners unless stop() comes first. The fix comes from system properties,
 * defaulting to a point in 北京市东城区:
 * yuezhu.location.lat (39.915), yuezhu.location.lng (116.404), yuezhu.location.province (北京市),
 * yuezhu.location.city (北京市), yuezhu.location.address (the rest of the address: 东城区东长安街),
 * yuezhu.location.radius (accuracy in metres: 30). The coordinates are reported as given.
 */
public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private boolean pending;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            pending = false;
            if (!started) {
                return;
            }
            BDLocation location = locate();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            schedule();
        }
    }

    public void stop() {
        started = false;
        pending = false;
        handler.removeCallbacks(deliver);
    }

    /** Asks for a fix; 0 when one is (already) on its way, 6 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 6;
        }
        schedule();
        return 0;
    }

    private void schedule() {
        if (!pending) {
            pending = true;
            handler.post(deliver);
        }
    }

    private BDLocation locate() {
        BDLocation location = new BDLocation();
        location.latitude = Double.parseDouble(System.getProperty("yuezhu.location.lat", "39.915"));
        location.longitude = Double.parseDouble(System.getProperty("yuezhu.location.lng", "116.404"));
        location.radius = Float.parseFloat(System.getProperty("yuezhu.location.radius", "30"));
        if (option.isNeedAddress) {
            location.province = System.getProperty("yuezhu.location.province", "北京市");
            location.city = System.getProperty("yuezhu.location.city", "北京市");
            location.addrStr = "中国" + location.province + (location.city.equals(location.province) ? "" : location.city)
                    + System.getProperty("yuezhu.location.address", "东城区东长安街");
        }
        return location;
    }
}
