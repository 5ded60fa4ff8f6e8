/* Stand-in for the Baidu location SDK (com.baidu.location, not served by any registry): LocationClient.
 * Locating is the device's job. The position is handed in beforehand by a test or the start command through
 * setDeviceLocation(..); start() and requestLocation() then report it once to the registered listeners,
 * posted on the main thread. With no position handed in they report a failed location (getLocType() not
 * TypeNetWorkLocation, city null). */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    /** BDLocation's server-error type (167), used for "no position could be had". */
    private static final int TYPE_FAILED = 167;

    private static volatile BDLocation deviceLocation;

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) {
    }

    /** Sets (or with null clears) the position that the device reports from now on. */
    public static void setDeviceLocation(BDLocation location) {
        deviceLocation = location;
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        report();
    }

    public void stop() {
        started = false;
    }

    public void requestLocation() {
        if (started) {
            report();
        }
    }

    private void report() {
        BDLocation given = deviceLocation;
        final BDLocation result = new BDLocation();
        if (given != null) {
            result.setLocType(given.getLocType());
            result.setCity(given.getCity());
        } else {
            result.setLocType(TYPE_FAILED);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(result);
                }
            }
        });
    }
}
