package com.seltera.sunmesing.okgo.bean;

/**
 * 分享记录 (Adress.shard): 登记一次分享, 返回的 id 作为 shareId 拼进分享链接。
 */
public class ShareBeans {

    /**
     * Kept as a string, so it is placed into the share link unchanged.
     */
    private String id;

    public String getId() {
        return id;
    }
}
