/*
 * Holds a product's detail record (id, names, list and sale prices, shop code, a main image URL
 * plus four extra image URLs, rich text and a list of sale units) and lets it travel between
 * Android components as a Parcelable. writeToParcel writes the fields into a Parcel in a fixed
 * sequence, and CREATOR rebuilds an instance through the Parcel constructor, which must read that
 * same sequence back. The nested GoodsUnitListBean follows the same pattern and is carried inside
 * the outer parcel as a typed list.
 */
package com.seltera.sunmesing.okgo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShoppingDetailBean implements Parcelable {
    /**
     * userId is neither written by writeToParcel nor read by the Parcel constructor, so an
     * instance rebuilt through CREATOR has userId null even when the source had it set.
     */
    private String userId;
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
    /**
     * Reads in exactly the order writeToParcel writes, because a Parcel is an untyped stream and
     * any mismatch shifts every later read. Since price and priceSale are both doubles, swapping
     * just those two reads raises no error: a parcel written with price 100.0 and priceSale 80.0
     * would come back with price 80.0 and priceSale 100.0.
     */
    protected ShoppingDetailBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        goodsAlias = in.readString();
        price = in.readDouble();
        priceSale = in.readDouble();
        shopCode = in.readString();
        imgMainUrl = in.readString();
        imgAssUrl1 = in.readString();
        imgAssUrl2 = in.readString();
        imgAssUrl3 = in.readString();
        imgAssUrl4 = in.readString();
        richText = in.readString();
        // Each list entry is rebuilt by GoodsUnitListBean's own CREATOR and Parcel constructor. A
        // list written as null comes back null, not empty.
        goodsUnitList = in.createTypedArrayList(GoodsUnitListBean.CREATOR);
    }

    private String richText;

    public String getRichText() {
        return richText;
    }

    public void setRichText(String richText) {
        this.richText = richText;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel,
     * and newArray supplies typed arrays when arrays of this bean are unparcelled.
     */
    public static final Creator<ShoppingDetailBean> CREATOR = new Creator<ShoppingDetailBean>() {
        @Override
        public ShoppingDetailBean createFromParcel(Parcel in) {
            return new ShoppingDetailBean(in);
        }

        @Override
        public ShoppingDetailBean[] newArray(int size) {
            return new ShoppingDetailBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoodsAlias() {
        return goodsAlias;
    }

    public void setGoodsAlias(String goodsAlias) {
        this.goodsAlias = goodsAlias;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPriceSale() {
        return priceSale;
    }

    public void setPriceSale(double priceSale) {
        this.priceSale = priceSale;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getImgMainUrl() {
        return imgMainUrl;
    }

    public void setImgMainUrl(String imgMainUrl) {
        this.imgMainUrl = imgMainUrl;
    }

    public String getImgAssUrl1() {
        return imgAssUrl1;
    }

    public void setImgAssUrl1(String imgAssUrl1) {
        this.imgAssUrl1 = imgAssUrl1;
    }

    public String getImgAssUrl2() {
        return imgAssUrl2;
    }

    public void setImgAssUrl2(String imgAssUrl2) {
        this.imgAssUrl2 = imgAssUrl2;
    }

    public String getImgAssUrl3() {
        return imgAssUrl3;
    }

    public void setImgAssUrl3(String imgAssUrl3) {
        this.imgAssUrl3 = imgAssUrl3;
    }

    public String getImgAssUrl4() {
        return imgAssUrl4;
    }

    public void setImgAssUrl4(String imgAssUrl4) {
        this.imgAssUrl4 = imgAssUrl4;
    }

    public List<GoodsUnitListBean> getGoodsUnitList() {
        return goodsUnitList;
    }

    public void setGoodsUnitList(List<GoodsUnitListBean> goodsUnitList) {
        this.goodsUnitList = goodsUnitList;
    }

    private int id;
    private String name;
    private String goodsAlias;
    private double price;
    private double priceSale;
    private String shopCode;
    private String imgMainUrl;
    private String imgAssUrl1;
    private String imgAssUrl2;
    private String imgAssUrl3;
    private String imgAssUrl4;
    private List<GoodsUnitListBean> goodsUnitList;

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format shared with the Parcel constructor. A new field must be
        // added at the same position in both, and richText sits between imgAssUrl4 and
        // goodsUnitList in each.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.goodsAlias);
        dest.writeDouble(this.price);
        dest.writeDouble(this.priceSale);
        dest.writeString(this.shopCode);
        dest.writeString(this.imgMainUrl);
        dest.writeString(this.imgAssUrl1);
        dest.writeString(this.imgAssUrl2);
        dest.writeString(this.imgAssUrl3);
        dest.writeString(this.imgAssUrl4);
        dest.writeString(this.richText);
        // writeTypedList lets each GoodsUnitListBean write itself; the matching read is
        // createTypedArrayList with GoodsUnitListBean.CREATOR.
        dest.writeTypedList(this.goodsUnitList);
    }

    /**
     * One sale unit of the product with its own price and online price, parcelled as an element of
     * the outer goodsUnitList.
     */
    public static class GoodsUnitListBean implements Parcelable {
        private int id;
        private String unitCode;
        private String unitName;
        private double price;
        private double onlinePrice;
        private int pageQuantity;

        public double getOnlinePrice() {
            return onlinePrice;
        }

        public void setOnlinePrice(double onlinePrice) {
            this.onlinePrice = onlinePrice;
        }

        /**
         * Mirrors the nested writeToParcel order: an int, two strings, two doubles, then an int.
         * Reading onlinePrice before price would silently swap the two values, since both are
         * doubles.
         */
        protected GoodsUnitListBean(Parcel in) {
            id = in.readInt();
            unitCode = in.readString();
            unitName = in.readString();
            price = in.readDouble();
            onlinePrice = in.readDouble();
            pageQuantity = in.readInt();
        }

        public static final Creator<GoodsUnitListBean> CREATOR = new Creator<GoodsUnitListBean>() {
            @Override
            public GoodsUnitListBean createFromParcel(Parcel in) {
                return new GoodsUnitListBean(in);
            }

            @Override
            public GoodsUnitListBean[] newArray(int size) {
                return new GoodsUnitListBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUnitCode() {
            return unitCode;
        }

        public void setUnitCode(String unitCode) {
            this.unitCode = unitCode;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getPageQuantity() {
            return pageQuantity;
        }

        public void setPageQuantity(int pageQuantity) {
            this.pageQuantity = pageQuantity;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay field-for-field in step with the nested Parcel constructor, because these
            // values sit inside the outer parcel's list.
            dest.writeInt(this.id);
            dest.writeString(this.unitCode);
            dest.writeString(this.unitName);
            dest.writeDouble(this.price);
            dest.writeDouble(this.onlinePrice);
            dest.writeInt(this.pageQuantity);
        }
    }
}
