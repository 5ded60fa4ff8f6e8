/* Stand-in for OkGo 3.x (not served by any registry): download progress. */
package com.lzy.okgo.model;

public class Progress {
    /** 0..1 of the body written; stays 0 while the length is unknown, 1 when done. */
    public float fraction;
}
