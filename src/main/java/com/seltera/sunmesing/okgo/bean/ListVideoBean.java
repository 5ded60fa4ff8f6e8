package com.seltera.sunmesing.okgo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 案例 / 视频流的一项 (Adress.CaseVideo)。typeName: "video" 视频, "case" 案例 (pictures /
 * lastRecordPictures 是 # 分隔的图片); live 为 true 时在直播, liveAddress 是直播地址; goodsId
 * 不为空时显示关联商品; isPraise 1 = 已赞, 点赞后列表在本地改写 isPraise / praiseCount。整项经
 * Bundle 传给评论页。
 */
public class ListVideoBean implements Parcelable {

    private int id;
    private String userId;
    private String userRealName;
    private String userImgUrl;
    private String mobile;
    private String typeName;
    private String title;
    /**
     * pictures and lastRecordPictures split on #, not on a comma. "a.jpg#b.jpg" gives two images,
     * and an empty string gives one empty entry.
     */
    private String pictures;
    private String videoUrl;
    private String lastRecordContent;
    private String lastRecordPictures;
    private String createDate;
    private int commentCount;
    private int praiseCount;
    /**
     * isPraise is an int flag where 1 means praised. ReleaseDetailBean keeps the same flag as the
     * boolean praise.
     */
    private int isPraise;
    private boolean live;
    private String liveAddress;
    /**
     * goodsId is text here, unlike the int goodsId in ReleaseDetailBean.GoodsInfoBean, so compare
     * the two as strings.
     */
    private String goodsId;
    private String goodsName;
    private String goodsSubName;
    private String goodsImgMainUrl;
    private double priceSale;

    public ListVideoBean() {
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them, with matching types
     * (int, String, byte, double). One mismatch shifts every later field.
     */
    protected ListVideoBean(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readString();
        this.userRealName = in.readString();
        this.userImgUrl = in.readString();
        this.mobile = in.readString();
        this.typeName = in.readString();
        this.title = in.readString();
        this.pictures = in.readString();
        this.videoUrl = in.readString();
        this.lastRecordContent = in.readString();
        this.lastRecordPictures = in.readString();
        this.createDate = in.readString();
        this.commentCount = in.readInt();
        this.praiseCount = in.readInt();
        this.isPraise = in.readInt();
        // live travels as a single byte, 1 for true and 0 for false. Any non-zero byte reads back
        // as true.
        this.live = in.readByte() != 0;
        this.liveAddress = in.readString();
        this.goodsId = in.readString();
        this.goodsName = in.readString();
        this.goodsSubName = in.readString();
        this.goodsImgMainUrl = in.readString();
        // priceSale is read last because it is written last. New fields go after it in both
        // methods.
        this.priceSale = in.readDouble();
    }

    public int getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTitle() {
        return title;
    }

    public String getPictures() {
        return pictures;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getLastRecordContent() {
        return lastRecordContent;
    }

    public String getLastRecordPictures() {
        return lastRecordPictures;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    /**
     * Only the two praise fields have setters. Every other field keeps what was parsed or
     * unparcelled.
     */
    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public boolean isLive() {
        return live;
    }

    public String getLiveAddress() {
        return liveAddress;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsSubName() {
        return goodsSubName;
    }

    public String getGoodsImgMainUrl() {
        return goodsImgMainUrl;
    }

    public double getPriceSale() {
        return priceSale;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.userRealName);
        dest.writeString(this.userImgUrl);
        dest.writeString(this.mobile);
        dest.writeString(this.typeName);
        dest.writeString(this.title);
        dest.writeString(this.pictures);
        dest.writeString(this.videoUrl);
        dest.writeString(this.lastRecordContent);
        dest.writeString(this.lastRecordPictures);
        dest.writeString(this.createDate);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.isPraise);
        dest.writeByte(this.live ? (byte) 1 : (byte) 0);
        dest.writeString(this.liveAddress);
        dest.writeString(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsSubName);
        dest.writeString(this.goodsImgMainUrl);
        dest.writeDouble(this.priceSale);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ListVideoBean> CREATOR = new Creator<ListVideoBean>() {
        @Override
        public ListVideoBean createFromParcel(Parcel source) {
            return new ListVideoBean(source);
        }

        @Override
        public ListVideoBean[] newArray(int size) {
            return new ListVideoBean[size];
        }
    };
}
