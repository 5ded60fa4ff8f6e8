/* Stand-in for the Baidu location SDK (com.baidu.location, not served by any registry): the listener that
 * LocationClient hands its results to (on the main thread). */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
