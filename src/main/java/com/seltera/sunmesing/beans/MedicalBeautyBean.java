package com.seltera.sunmesing.beans;

/**
 * Medical beauty list response; parsed but not read by any screen.
 */
public class MedicalBeautyBean {

}
