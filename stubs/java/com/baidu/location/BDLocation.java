/* Stand-in for the Baidu location SDK (com.baidu.location, not served by any registry): a location result.
 * getLocType() is TypeNetWorkLocation (161) for a fix; any other value is a failed location. */
package com.baidu.location;

public class BDLocation {

    public static final int TypeNetWorkLocation = 161;

    private int locType;
    private String city;

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
