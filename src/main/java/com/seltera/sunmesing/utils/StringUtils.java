/*
 * Splits a comma-separated string, drops the first two fields and strips each remaining field down
 * to digits and CJK ideographs.
 */
package com.seltera.sunmesing.utils;

import java.util.ArrayList;

public class StringUtils {
    public static ArrayList<String> string2Arr(String strResult){
        ArrayList<String> strArr = new ArrayList<>();
        if(strResult == null)
            throw new IllegalArgumentException("result do not null");

        String[] strList= strResult.split(",");
        for (int i = 0; i < strList.length; i++) {
            // For "a,b,c1,d 2" the result is ["1", "2"].
            if(i > 1) {
                String s = strList[i].replaceAll("[^0-9\\u4e00-\\u9fa5]", "");
                strList[i]=s;
                strArr.add(strList[i]);
            }
        }
        return strArr;
    }
}
