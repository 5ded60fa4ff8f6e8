package com.seltera.sunmesing.okgo.bean;

import com.seltera.sunmesing.beans.InteractVideoBean;
import com.seltera.sunmesing.beans.UserPostBean;

/**
 * 综合搜索的一项 (Adress.getAppSearchBoxColumn): 按栏目只有对应的一个字段有值 (案例、帖子、视频、
 * 商品、医生、设计师、医院、用户、店铺)。
 */
public class SearchBean {

    /**
     * Gson sets only the field whose key is in the item and leaves the rest null. Callers pick the
     * field for the current column and must expect null in all the others.
     */
    private AppCaseInfoBean appCaseInfo;
    private UserPostBean.DataBean appPostInfo;
    private InteractVideoBean.DataBean videoInfo;
    private GoodsInfoBean goodsInfo;
    private DoctorInfoBean doctorInfo;
    private DesignerInfoBean designerInfo;
    private SupplierInfoBean supplierInfo;
    private UserInfoBean userInfo;
    private ShopListModel shopListModel;

    public AppCaseInfoBean getAppCaseInfo() {
        return appCaseInfo;
    }

    public UserPostBean.DataBean getAppPostInfo() {
        return appPostInfo;
    }

    public InteractVideoBean.DataBean getVideoInfo() {
        return videoInfo;
    }

    public GoodsInfoBean getGoodsInfo() {
        return goodsInfo;
    }

    public DoctorInfoBean getDoctorInfo() {
        return doctorInfo;
    }

    public DesignerInfoBean getDesignerInfo() {
        return designerInfo;
    }

    public SupplierInfoBean getSupplierInfo() {
        return supplierInfo;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public ShopListModel getShopListModel() {
        return shopListModel;
    }

    /**
     * isVideo: "1" 视频案例 (videoPicture 为封面), 否则 pictures / lastRecordPictures 是 #
     * 分隔的图片。
     */
    public static class AppCaseInfoBean {

        /**
         * Counts are ints, so a missing key reads as 0, not null.
         */
        private int id;
        private String userRealName;
        private String userImgUrl;
        private String modifiedDate;
        /**
         * isVideo is compared as a string ("1"), so a numeric 1 in the JSON still arrives as the
         * text "1".
         */
        private String isVideo;
        private String videoPicture;
        /**
         * Split on '#' to get single image addresses; an empty or null value means no images.
         */
        private String pictures;
        private String lastRecordPictures;
        private int views;
        private int praiseCount;
        private int commentCount;

        public int getId() {
            return id;
        }

        public String getUserRealName() {
            return userRealName;
        }

        public String getUserImgUrl() {
            return userImgUrl;
        }

        public String getModifiedDate() {
            return modifiedDate;
        }

        public String getIsVideo() {
            return isVideo;
        }

        public String getVideoPicture() {
            return videoPicture;
        }

        public String getPictures() {
            return pictures;
        }

        public String getLastRecordPictures() {
            return lastRecordPictures;
        }

        public int getViews() {
            return views;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public int getCommentCount() {
            return commentCount;
        }
    }

    /**
     * 商品: 与分类列表里的商品记录相同。
     */
    public static class GoodsInfoBean extends FenLeiBean.GoodsListBean {
    }

    /**
     * jobs / skillCode 是逗号分隔的文本, country 是国家地区代码, overAllMark 是评分 (0-5)。
     */
    public static class DoctorInfoBean {

        /**
         * overAllMark is a double, so a rating such as 4.5 keeps its fraction.
         */
        private int id;
        private String serviceName;
        private String imgUrl;
        private String country;
        private String hospitalName;
        private String jobs;
        private String skillCode;
        private double overAllMark;
        private int appointmentCount;

        public int getId() {
            return id;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getCountry() {
            return country;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getJobs() {
            return jobs;
        }

        public String getSkillCode() {
            return skillCode;
        }

        public double getOverAllMark() {
            return overAllMark;
        }

        public int getAppointmentCount() {
            return appointmentCount;
        }
    }

    /**
     * 设计师: 与医生是同一种服务人员记录。
     */
    public static class DesignerInfoBean extends DoctorInfoBean {
    }

    /**
     * Supplier (hospital) entry. overAllMark is a rating, and commentCount is 0 when the key is
     * absent.
     */
    public static class SupplierInfoBean {

        private int id;
        private String supplierName;
        private String imgUrl;
        private String address;
        private double overAllMark;
        private int commentCount;

        public int getId() {
            return id;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getAddress() {
            return address;
        }

        public double getOverAllMark() {
            return overAllMark;
        }

        public int getCommentCount() {
            return commentCount;
        }
    }

    /**
     * typeCode: "02" 服务会员, 其他为普通用户。
     */
    public static class UserInfoBean {

        /**
         * typeCode is matched as the string "02", so "2" does not count as a service member.
         */
        private int id;
        private String realname;
        private String imgUrl;
        private String typeCode;
        private int caseCount;
        private int postCount;

        public int getId() {
            return id;
        }

        public String getRealname() {
            return realname;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public int getCaseCount() {
            return caseCount;
        }

        public int getPostCount() {
            return postCount;
        }
    }

    /**
     * 店铺: 与店铺列表的记录相同, 多了 shopType ("2" 个人店铺)。
     */
    public static class ShopListModel extends ScBrandBean {

        /**
         * Extra key on top of ScBrandBean. It is null when the server leaves it out, so compare
         * with "2".equals(shopType), not the other way round.
         */
        private String shopType;

        public String getShopType() {
            return shopType;
        }
    }
}
