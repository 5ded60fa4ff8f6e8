package com.seltera.sunmesing.jiguang.utils;

/** Sub-directories of the chat storage root (StorageUtil). */
public enum StorageType {
    /**
     * Joined straight after the root, which ends with "/", so each path ends with "/" too.
     */
    TYPE_TEMP("temp/"),
    TYPE_AUDIO("audio/");

    private final String storageDirectoryName;

    StorageType(String storageDirectoryName) {
        this.storageDirectoryName = storageDirectoryName;
    }

    public String getStoragePath() {
        return storageDirectoryName;
    }
}
