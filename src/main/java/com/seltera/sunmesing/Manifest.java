package com.seltera.sunmesing;

/**
 * Permission configuration file
 */

public final class Manifest {
    /**
     * Holds the custom permission name strings; each value is built from the app package name
     * followed by the permission suffix.
     */
    public final static class permission {
        /**
         * Permission used for JPush messages.
         */
        public static final String JPUSH_MESSAGE = "com.seltera.sunmesing.permission.JPUSH_MESSAGE";

        /**
         * Permission used for receiving JPush messages.
         */
        public static final String RECEIVE_MSG = "com.seltera.sunmesing.permission.RECEIVE_MSG";
    }

}
