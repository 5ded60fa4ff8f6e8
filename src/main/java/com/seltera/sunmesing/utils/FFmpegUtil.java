package com.seltera.sunmesing.utils;

/**
 * 拼 ffmpeg 命令。
 */
public class FFmpegUtil {

    /** 水印离视频边缘的距离 (像素) */
    private static final int MARGIN = 20;
    /** gif 水印缩放到的宽度 (像素, 高度按比例) */
    private static final int GIF_WIDTH = 160;

    /**
     * 给视频加两个水印: 左上角循环播放的 gif, 右下角一张文字图片 (如手机号)。视频重新编码,
     * 音频原样复制, 输出 mp4 (输出路径可以没有扩展名), 已有的输出文件会被覆盖。
     *
     * @param videoPath     原视频
     * @param gifPath       gif 水印
     * @param textImagePath 文字水印图片
     * @param outputPath    输出文件
     * @return 命令的各个参数, 第一个是 "ffmpeg"
     */
    public static String[] addWaterMark(String videoPath, String gifPath, String textImagePath, String outputPath) {
        // The gif is scaled to 160 pixels wide with -1 keeping its aspect; shortest=1 ends the
        // output with the video although the gif loops without end.
        String filter = "[1:v]scale=" + GIF_WIDTH + ":-1[gif];"
                + "[0:v][gif]overlay=" + MARGIN + ":" + MARGIN + ":shortest=1[tmp];"
                + "[tmp][2:v]overlay=main_w-overlay_w-" + MARGIN + ":main_h-overlay_h-" + MARGIN;
        // Options before an -i apply to that input only; "-ignore_loop 0" lets the gif repeat, and
        // "-f mp4" is what allows an output path without extension.
        return new String[]{
                "ffmpeg", "-y",
                "-i", videoPath,
                "-ignore_loop", "0", "-i", gifPath,
                "-i", textImagePath,
                "-filter_complex", filter,
                "-c:v", "libx264", "-preset", "ultrafast",
                "-c:a", "copy",
                "-f", "mp4",
                outputPath
        };
    }
}
