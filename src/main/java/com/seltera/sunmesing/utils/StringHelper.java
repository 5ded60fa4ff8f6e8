/*
 * Declares an empty class with no members.
 */
package com.seltera.sunmesing.utils;

public class StringHelper {

}
