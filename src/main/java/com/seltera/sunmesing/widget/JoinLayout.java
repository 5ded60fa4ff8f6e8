package com.seltera.sunmesing.widget;

/**
 * 群头像的排布：最多5张圆形小图围成一圈，相邻两张相互压住一小块（JoinBitmaps 在压住的地方
 * 切出月牙形缝隙）。1张时占满整个画布。
 * Images are numbered clockwise starting at the top (two images: left and right).
 */
public class JoinLayout {
    /** 默认的边框比例，与JoinBitmaps的默认margin一致 */
    private static final float MARGIN = 0.15f;

    /**
     * 最多合成的图片数
     */
    public static int max() {
        return 5;
    }

    /**
     * 每张小图相对画布直径的缩放比（只用第一个值）。
     * Neighbouring centres are 2r(1 - MARGIN) apart, which is where JoinBitmaps cuts its crescent,
     * and the ring of circles just fits the canvas.
     */
    public static float[] size(int count) {
        if (count <= 1) {
            return new float[]{1f};
        }
        // The ring radius is r times ringFactor, and ring plus r equals the canvas radius; e.g.
        // count 3: 0.85/0.866 ≈ 0.98, size ≈ 0.50.
        double ringFactor = (1 - MARGIN) / Math.sin(Math.PI / count);
        return new float[]{(float) (1 / (1 + ringFactor))};
    }

    /**
     * 每张小图切月牙的方向（角度），朝向顺时针方向的下一张；360 表示不切（只有1张时）。
     */
    public static float[] rotation(int count) {
        // A count of 0 is treated like 1.
        if (count <= 1) {
            return new float[]{360f};
        }
        float[] rotations = new float[count];
        for (int i = 0; i < count; i++) {
            double from = angle(count, i);
            double to = angle(count, (i + 1) % count);
            double dx = Math.cos(to) - Math.cos(from);
            double dy = Math.sin(to) - Math.sin(from);
            // atan2 on y-down coordinates gives a clockwise angle from the x axis, between -180
            // and 180.
            rotations[i] = (float) Math.toDegrees(Math.atan2(dy, dx));
        }
        return rotations;
    }

    /**
     * 第index张小图左上角在画布中的位置 {x, y}
     *
     * @param dimension 画布直径
     * @param size      size(count) 的结果
     */
    public static float[] offset(int count, int index, float dimension, float[] size) {
        float r = dimension * size[0] / 2f;
        if (count <= 1) {
            return new float[]{dimension / 2f - r, dimension / 2f - r};
        }
        double ring = r * (1 - MARGIN) / Math.sin(Math.PI / count);
        double a = angle(count, index);
        float cx = (float) (dimension / 2f + ring * Math.cos(a));
        float cy = (float) (dimension / 2f + ring * Math.sin(a));
        return new float[]{cx - r, cy - r};
    }

    /**
     * Screen angle (y down) of image index: clockwise from the top; two images sit left and right.
     */
    private static double angle(int count, int index) {
        // With two images, starting at π puts index 0 on the left and index 1 on the right.
        double start = count == 2 ? Math.PI : -Math.PI / 2;
        return start + 2 * Math.PI * index / count;
    }
}
