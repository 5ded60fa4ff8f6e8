package com.seltera.sunmesing.okgo.bean;

import java.util.List;

/**
 * 日志详情 (Adress.getReleaseDetails)。imgUrl / afterImgUrl 是逗号分隔的术前 / 术后图片; goodsId
 * 为空时没有关联商品, 否则 goodsInfo 的第一项是它。praise: 当前用户是否已赞。
 */
public class ReleaseDetailBean {

    private int id;
    private String title;
    /**
     * The key is createOn here, where the list beans use createDate. The field name must match the
     * key.
     */
    private String createOn;
    private String createUserId;
    private String realname;
    private String userImgUrl;
    /**
     * Both fields split on a comma. "a,b" gives two images, while "" gives one empty entry rather
     * than none.
     */
    private String imgUrl;
    private String afterImgUrl;
    private int commentCount;
    private int praiseCount;
    /**
     * praise is a boolean here, while ListVideoBean keeps the same flag as the int isPraise.
     */
    private boolean praise;
    /**
     * goodsId is text, but GoodsInfoBean.goodsId is an int. Compare them as strings, e.g. "12"
     * against String.valueOf(12).
     */
    private String goodsId;
    /**
     * goodsInfo is null when the key is absent. Check it as well as goodsId before taking the
     * first item.
     */
    private List<GoodsInfoBean> goodsInfo;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateOn() {
        return createOn;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getRealname() {
        return realname;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getAfterImgUrl() {
        return afterImgUrl;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public boolean isPraise() {
        return praise;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public List<GoodsInfoBean> getGoodsInfo() {
        return goodsInfo;
    }

    /**
     * type: 1 = 医美项目, 其他 = 商城商品。
     */
    public static class GoodsInfoBean {

        private int goodsId;
        private int type;
        private String goodsName;
        private String goodsSubTitle;
        private String imgMainUrl;
        private double salePrice;
        private double oldPrice;

        public int getGoodsId() {
            return goodsId;
        }

        public int getType() {
            return type;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsSubTitle() {
            return goodsSubTitle;
        }

        public String getImgMainUrl() {
            return imgMainUrl;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public double getOldPrice() {
            return oldPrice;
        }
    }
}
