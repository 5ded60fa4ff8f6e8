package com.seltera.sunmesing.utils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lzy.okgo.OkGo;

/**
 * 百度定位: 定位一次, 结果 (含城市) 交给 MyLocationListener, 然后停止定位。
 * 定位用应用的 Context (OkGo 初始化时传入的 Application)。
 */
public class BdLocationUtil {

    private static BdLocationUtil instance;

    private final LocationClient locationClient;

    private BdLocationUtil() {
        // Needs OkGo initialised first, since the first getInstance takes its context.
        locationClient = new LocationClient(OkGo.getInstance().getContext());
        LocationClientOption option = new LocationClientOption();
        // The address must be requested, or the city in the result is empty.
        option.setIsNeedAddress(true);
        // bd09ll asks for Baidu latitude/longitude coordinates.
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        locationClient.setLocOption(option);
    }

    /**
     * Synchronized so only one LocationClient is ever created.
     */
    public static synchronized BdLocationUtil getInstance() {
        if (instance == null) {
            instance = new BdLocationUtil();
        }
        return instance;
    }

    /** 定位一次, 结果在主线程回调 */
    public void requestLocation(final MyLocationListener listener) {
        // Each call adds its own listener, which removes itself and stops the client on the first
        // result, so one call gets one answer.
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                locationClient.unRegisterLocationListener(this);
                locationClient.stop();
                if (listener != null) {
                    listener.myLocation(location);
                }
            }
        });
        // If the client is still running from an earlier call, ask again instead of starting it a
        // second time.
        if (locationClient.isStarted()) {
            locationClient.requestLocation();
        } else {
            locationClient.start();
        }
    }

    public interface MyLocationListener {
        void myLocation(BDLocation location);
    }
}
