/*
 * Validates strings against length-bounded regular expressions built on each call, through a
 * lazily created singleton that holds the application context.
 */
package com.seltera.sunmesing.utils;

import android.content.Context;

import com.seltera.sunmesing.MyApplication;

import java.util.regex.Pattern;

public class RegexUtil {

	private static RegexUtil INSTANCE;
	private Context context;

	public static RegexUtil getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new RegexUtil();
		}
		return INSTANCE;
	}

	private RegexUtil() {
		context = MyApplication.getInstance();
	}

	/**
	 * 验证正则表达式，大小写字母或数字
	 */
	public boolean checkNumOrLetter(int m, int n, String checkData) {
		// m and n set the quantifier bounds: for m=2, n=4 the pattern is ^[0-9A-Za-z]{2,4}$, so
		// "ab1" matches and "a" does not.
		String rgx = "^[0-9A-Za-z]{" + m + "," + n + "}$";
		return Pattern.matches(rgx, checkData);
	}

	/**
	 * 验证正则表达式数字
	 */
	public boolean checkNum(int m, int n, String checkData) {
		String rgx = "^[0-9]{" + m + "," + n + "}$";
		return Pattern.matches(rgx, checkData);
	}

	public boolean checkPwd(String pwd){
		// Allows up to 12 letters or digits, including none.
		return checkNumOrLetter(0, 12, pwd);
	}

	
}
