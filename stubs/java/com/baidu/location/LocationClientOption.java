/* Stand-in for the Baidu location SDK (com.baidu.location, not served by any registry): the location request's
 * options. The stand-in client has no sensors or network to tune, so they are accepted and not kept. */
package com.baidu.location;

public class LocationClientOption {

    public void setIsNeedAddress(boolean needAddress) {
    }

    public void setCoorType(String coorType) {
    }

    public void setOpenGps(boolean openGps) {
    }
}
