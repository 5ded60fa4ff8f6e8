/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.seltera.sunmesing.activity;

public class ScDetailsActivity {

}
