package com.seltera.sunmesing.utils;

import java.math.BigDecimal;

/**
 * 金额计算: 用 BigDecimal 按十进制算, 避免 double 直接相加相乘的误差 (如 0.1 + 0.2 得到 0.30000000000000004)。
 */
public class CalcUtils {

    /** v1 + v2 */
    public static double add(double v1, double v2) {
        // BigDecimal.valueOf uses the double's shortest decimal text, so 0.1 and 0.2 add to
        // exactly 0.3.
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    /** v1 × v2 (如单价 × 数量) */
    public static double multiply(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }
}
