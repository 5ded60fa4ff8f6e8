package com.seltera.sunmesing.jiguang.utils.keyboard;

/** A picture emoticon; iconUri is a "file://" URI of its image. */
public class EmoticonEntity {
    /**
     * Set once; null is not rejected.
     */
    private final String iconUri;

    public EmoticonEntity(String iconUri) {
        this.iconUri = iconUri;
    }

    public String getIconUri() {
        return iconUri;
    }
}
