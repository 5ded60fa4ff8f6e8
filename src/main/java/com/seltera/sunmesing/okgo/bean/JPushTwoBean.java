package com.seltera.sunmesing.okgo.bean;

/**
 * 收到的推送通知, 存在本地数据库 (greenDAO 实体, 由 db.greendao.MessageDao 读写, 表 STORE_DETAIL)。
 * title 是主键; extras 是推送附带的 JSON 文本 (解析为 ExtrasBean); show_type 是展示类型;
 * lookTime 是收到的时间 (毫秒), 列表按它倒序。
 */
public class JPushTwoBean {

    /**
     * title is the primary key, so two notifications with the same title map to one key.
     */
    private String title;
    private String message;
    /**
     * extras is kept as raw JSON text, not as an ExtrasBean.
     */
    private String extras;
    private String show_type;
    /**
     * Time in milliseconds. A larger value sorts higher, because the list is ordered newest first.
     */
    private long lookTime;

    public JPushTwoBean() {
    }

    /**
     * 参数顺序与 MessageDao 的列顺序一致: title, message, extras, show_type, lookTime。
     */
    public JPushTwoBean(String title, String message, String extras, String show_type, long lookTime) {
        this.title = title;
        this.message = message;
        this.extras = extras;
        this.show_type = show_type;
        this.lookTime = lookTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public String getShow_type() {
        return show_type;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
    }

    public long getLookTime() {
        return lookTime;
    }

    public void setLookTime(long lookTime) {
        this.lookTime = lookTime;
    }
}
