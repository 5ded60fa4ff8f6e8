package com.seltera.sunmesing.beans;

/**
 * Points log response; parsed but not read by any screen.
 */
public class PointLogBean {

}
