package com.seltera.sunmesing.beans;

/**
 * Mine page button response; parsed but not read by any screen.
 */
public class MineMyButtonBean {

}
