/*
 * Collects shared string constants: fixed key-like names, one share-code literal and two folder
 * paths under the device's external storage.
 */
package com.seltera.sunmesing.okgo;

import android.os.Environment;

public class Contents {

    public static final String RefBranchName = "refBranchName";
    public static final String RefShareCode = "refShareCode";
    public static final String refShareCode = "06I17E";
    public static final String RefUserOnlyCode = "refUserOnlyCode";
    public static final String JiGuang = "jiguang";//极光


    public static final String City = "city";
    public static final String City2 = "city2";
    public static final String Head = "head";
    public static final String UserName = "userName";
    public static final String RefRealName = "refrealname";
    public static final String ShareCode = "shareCode";
    public static final String BranchCode = "branchCode";
    public static final String TypeCode = "typeCode";
    public static final String ID = "id";

    /**
     * FILE_VIDEO_ONE and FILE_VIDEO_TWO call Environment when Contents first initializes, so they
     * are not inlined into callers and stay fixed for the process. Both end in a slash, so a file
     * name can be appended directly.
     */
    public static final String FILE_VIDEO_ONE= Environment .getExternalStorageDirectory().getPath()+"/ahuancun/";
    public static final String FILE_VIDEO_TWO= Environment .getExternalStorageDirectory().getPath()+"/aVideo/";

}
