package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for JPush's JCommonService (no registry here serves the SDK), the service an app
 * subclasses for JPush to run in. Nothing binds to it here: no push arrives from outside.
 */
public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
