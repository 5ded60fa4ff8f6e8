/*
 * Holds an image's id, path and local path as three strings, each stored and returned unchanged
 * through its getter and setter.
 */
package com.seltera.sunmesing.beans;

public class Image {
    /**
     * All three fields are null until their setters are called.
     */
    private String imageid;
    private String imagepath;
    private String localpath;

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public String getLocalpath() {
        return localpath;
    }

    public void setLocalpath(String localpath) {
        this.localpath = localpath;
    }

    public String getImageid() {
        return imageid;
    }

    public void setImageid(String imageid) {
        this.imageid = imageid;
    }
}
