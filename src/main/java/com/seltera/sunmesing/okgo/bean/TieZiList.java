/*
 * Declares an empty class in the bean package with no fields or methods.
 */
package com.seltera.sunmesing.okgo.bean;

public class TieZiList {
}
