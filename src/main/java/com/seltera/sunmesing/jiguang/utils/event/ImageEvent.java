package com.seltera.sunmesing.jiguang.utils.event;

/**
 * Posted on EventBus by the chat's function panel (SimpleAppsGridView): flag 1 pick pictures, 2 take a
 * photo or video, 5 location, 6 file.
 */
public class ImageEvent {
    /**
     * One of the flags listed above; other values are not rejected here.
     */
    private final int flag;

    public ImageEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
