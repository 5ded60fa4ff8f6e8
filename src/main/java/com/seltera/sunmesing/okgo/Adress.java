/*
 * Holds the network endpoints the app calls, as public static strings. Every field except BASE_URL
 * and three literal pages (xuzhi, yinsi and CustomerService) is built by appending a path to
 * BASE_URL, so the host is set in one place. The class has no methods and no instance state, so
 * callers read the fields directly. Most fields are not final: they are plain mutable statics, set
 * when the class initializes in declaration order, and any code can reassign them later. Several
 * fields hold the same path, and reassigning one of them does not update the others.
 */
package com.seltera.sunmesing.okgo;

public class Adress {
    /**
     * BASE_URL and the other final fields are built only from literals and BASE_URL, which makes
     * them compile-time constants. Java copies their values into each class that reads them, so
     * after changing this value, recompile every caller or some of them will keep the old host.
     */
    public static final String BASE_URL = "http://api.beautymall.example";
    /**
     * Url and Url_APP hold shared prefixes, but the fields below build their paths from BASE_URL
     * and never reuse these two. Editing Url therefore moves no endpoint.
     */
    public static final String Url = BASE_URL+"/api";
    public static final String Url_APP = BASE_URL+"/api/AppFront";
    /**
     * Login and login hold the same string in two separate mutable fields. Code that reassigns
     * one, for example to point at another server, must set the other as well, or the two drift
     * apart.
     */
    public static String Login = BASE_URL+"/api/UserCenter/Login";
    public static String login = BASE_URL+"/api/UserCenter/Login";
    /**
     * xuzhi, yinsi and CustomerService are the only full literals on their own host rather than
     * BASE_URL plus a path, so changing BASE_URL leaves them unchanged.
     */
    public static final String xuzhi = "http://activity.promo.example/Refundrequirement.html";
    public static final String yinsi = "http://activity.promo.example/Privacyprotocol.html";
    public static final String CustomerService = "http://activity.promo.example/kefu1.html";
    /**
     * BaoZhangImg and FriendImg are image files under the server's upload folder, not API calls.
     * They still follow BASE_URL because they are built from it.
     */
    public static final String BaoZhangImg = BASE_URL+"/upload/UConfirmPayserProtection/user_protection.png";
    public static final String FriendImg = BASE_URL+"/upload/shareImg/background_new.png";

    /**
     * Every field from here on is non-final, so its value is computed at class initialization
     * rather than inlined. A later runtime assignment is seen by every reader that loads the field
     * afterwards.
     */
    public static String OAuthLogin = BASE_URL+"/api/UserCenter/OAuthLogin";
    public static String SetShareCode = BASE_URL+"/api/UserCenter/SetShareCode";
    public static String getJiYanCode = BASE_URL+"/api/UserCenter/GetJiYanCode";
    public static String getJiYanCheck = BASE_URL+"/api/UserCenter/JiYanCheck";

    public static String getCodeImage = BASE_URL+"/api/UserCenter/CreateCheckCodeImage";
    public static String tabType = BASE_URL+"/api/BaseGoods/GetTagByTypeCode";
//    首页二级分类标签
    public static String getAppHomeBaseTags = BASE_URL+"/api/BaseGoods/GetAppHomeBaseTags";
    //点击一级分类
    public static String getCatelogByColumnCode = BASE_URL+"/api/BaseGoods/GetCatelogByColumnCode";
    //    获取点击栏目分类列表
    public static String GetAppGoodsAll = BASE_URL+"/api/BaseGoods/GetAppGoodsAll";
//    获取商品基础
    public static String getAppBaseGoodsAll = BASE_URL+"/api/BaseGoods/GetAppBaseGoodsAll";
//    商诚标签
    public static String getShopCode = BASE_URL+"/api/BaseGoods/GetShopCatelogByParentCode";
    /**
     * getAllCategories and getAllCategorieChild differ only in the action segment,
     * GetClothingCatelogByParentCode versus GetCatelogByParentCode. Choose between them by the
     * path, not by the field names.
     */
    public static String getAllCategories = BASE_URL+"/api/BaseGoods/GetClothingCatelogByParentCode";
    public static String getAllCategorieChild = BASE_URL+"/api/BaseGoods/GetCatelogByParentCode";
//    获取商城首页的屏道标签
    public static String getShoppingTags = BASE_URL+"/api/BaseGoods/GetShoppingMallTags";
//    获取药美搜索框
    public static String ymSearch = BASE_URL+"/api/BaseGoods/GetAppGoodsByConditions";
    //    获取分店
    public static String getBranchOffersGoodsList = BASE_URL+"/api/BaseGoods/GetBranchOffersGoodsList";

    /**
     * getAppBanner uses the AppBannerSet controller, while getAppHomeBanner near the end of the
     * class uses an AppHome action. The two are not interchangeable.
     */
    public static String getAppBanner = BASE_URL+"/api/AppBannerSet/GetAppBanner";
//    过期
    public static String Case =BASE_URL+"/api/case";
    /**
     * Case and myCase, like several fields below, use short paths directly under /api with no
     * controller segment, unlike the Controller/Action form used elsewhere.
     */
    public static String myCase =BASE_URL+"/api/getUserCase";
    //客户案例视频
    public static String CaseVideo =BASE_URL+"/api/CaseVideo";
    //首页
    public static String homeList =BASE_URL+"/api/AppHome";
    //首页
    public static String GetAppHomeHotVedio =BASE_URL+"/api/AppHotVedio/GetAppHomeHotVedio";
    //首页 详细的
    public static String GetAppVedioDetails =BASE_URL+"/api/AppHotVedio/GetAppHomeHotVedioDetails";
    //商城首页的广告列表
    public static String getShoppingBanner =BASE_URL+"/api/AppHome/GetShoppingMallBannerList";
    //    获取商城的首页的热卖和推荐
    public static String getShoppingAll = BASE_URL+"/api/BaseGoods/GetShoppingMallAll";
    //获取商城首页的搜索框内容
    public static String getAppSearchBoxColumn = BASE_URL+"/api/AppSearchBoxColumn";
    //点击商城的标签
    public static String getSearchShopping = BASE_URL+"/api/BaseGoods/AppSearchShoppingMall";
    //搜索
    public static String getSearchBoxColumn = BASE_URL+"/api/BaseDataDic/GetSearchBoxColumnNew";

    //媒医活动列表
    public static String doctorlList =BASE_URL+"/api/doctor";
    /**
     * doctorlListNew calls a Doctor controller action, while doctorlList above uses the short
     * doctor path. They are separate endpoints.
     */
    public static String doctorlListNew =BASE_URL+"/api/Doctor/GetDoctorNew";
    //偶像医生
    public static String getDesignerNew =BASE_URL+"/api/Doctor/GetDesignerNew";
    //    获取网点列表接口
//    接口参数
//    ProvinceCode ：省份编码
//    CityCode ：城市编码
//    Grouty ：经度
//    Dimensiony ：纬度
    public static String getShopList =BASE_URL+"/api/BranchShop/GetShopList";
    //    网点详情
    public static String getShopInfoByCode =BASE_URL+"/api/BranchShop/GetShopInfoByCode";
    /**
     * Same path as getShopInfoByCode just above. The two fields are independent copies, so update
     * both when the shop-detail path changes.
     */
    public static String getShopDetail =BASE_URL+"/api/BranchShop/GetShopInfoByCode";
    //获取默认的网点信息
    public static String getShopUserInfo =BASE_URL+"/api/Sumei/GetShopUserInfo";
    //门票列表系列
    public static String getTicketsSeries =BASE_URL+"/api/BaseGoods/GetTicketsSeries";
     //    获取网点相关商品列表
//    PageIndex 页码（从1开始）
//    PageSize 显示的总条数
//    ShopCode 网点编码
//    ClassificationCode 分类编码
//    SortName 排序	字段名
//    SortOrder 排序类型（asc从小到大，desc从大到小）
    public static String getShopGoodsList =BASE_URL+"/api/BranchShop/GetShopGoodsList";
    //    新门票详情
    public static String ticketDetail =BASE_URL+"/api/Ticket";
    //主页的门票列表
    public static String getTickets =BASE_URL+"/api/BaseGoods/GetTicketsSeriesNew";
    /**
     * getTickeCode shares the BaseGoods controller with getTickets but calls the ticket
     * data-dictionary action.
     */
    public static String getTickeCode =BASE_URL+"/api/BaseGoods/GetTicketsBaseDataDic";
    //    商品详情
    public static String getClothingDetails =BASE_URL+"/api/BaseGoods/GetClothingDetails";
    //    网点默认接口
    public static String getIsService =BASE_URL+"/api/ServiceShop/IsService";
    //     获取商品字典
    public static String getBaseDataDic =BASE_URL+"/api/BaseDataDic/GetBaseDataDic";




    //#region 体验活动
    //体验官
    public static String experienceList =BASE_URL+"/api/AppExperience/GetBranchTicketExp";



    //案例详情
    public static String GetCaseDeltail =BASE_URL+"/api/GetCaseByIdIncludeRecord";
    //获取服务热线
    public static String GetServicePhone =BASE_URL+"/api/AppUser/GetServicePhone";
    public static String getReleaseDetails =BASE_URL+"/api/AppBeautifulExperience/GetAppBeautifulExperienceDetails";
    //获取美丽日记列表
    public static String getHomeList =BASE_URL+"/api/AppBeautifulExperience/GetAppBeautifulExperienceList";
    //点赞
    public static String getZan =BASE_URL+"/api/AppHotVedio/HotVedioOrBeautyDiaryPraise";
    //     点赞
    public static String zanVideo =BASE_URL+"/api/videoPraise";
    //    美丽日记详情列表评论
    public static String getCommentList =BASE_URL+"/api/AppBeautifulExperienceComment/GetAppBeautyDiaryCommentList";
    //    美丽日记评论
    public static String getComment =BASE_URL+"/api/AppBeautifulExperienceComment/PublishComment";
    //我的美丽日记
    public static String getMyBeautyDiary =BASE_URL+"/api/AppBeautifulExperience/GetMyBeautyDiary";
    //#region 体验活动
    //    签到抽奖额度
    public static String getExperienceOfficerList =BASE_URL+"/api/UserCenter/GetExperienceOfficerList";
    //    是否可以参与签到抽奖
    public static String getIsUpdateRef =BASE_URL+"/api/UserCenter/IsUpdateRefNew";
    //    开始扫描
    public static String saoMiaoAdd =BASE_URL+"/api/AppExperience/ModifyOfflineTicketCount";



    //#region 下拉菜单title-----------------视频
    public static String commentByThemeId =BASE_URL+"/api/commentByThemeId";
    public static String dianZan =BASE_URL+"/api/casePraise";
    /**
     * dianZanVideo repeats the exact path already held by zanVideo, while dianZan just above
     * targets the separate case-praise path.
     */
    public static String dianZanVideo =BASE_URL+"/api/videoPraise";



    //#region 获取肤质列表
    public static String getByBusinessCoder =BASE_URL+"/api/BaseDataDic/GetBaseDataByBusinessCode";

    //#region 获取活动类目
    public static String ctalogCode =BASE_URL+"/api/AppFront/GetActivityByCatalogCode";
    //    首页标签
    public static String getBaseTags =BASE_URL+"/api/BaseGoods/GetBaseTags";
//    美丽日记我的点赞
    public static String getMyRelease =BASE_URL+"/api/AppBeautifulExperience/GetUserBeautyDiary";

//    添加美丽日记
    public static String getRelease =BASE_URL+"/api/AppBeautifulExperience/ReleaseDiary";
//    出入美丽日记
    public static String getAddRelease =BASE_URL+"/api/AppBeautifulExperienceRecord/AddDiary";
//    查看美丽日记
    public static String getDiary =BASE_URL+"/api/AppBeautifulExperienceRecord/GetDiary";
//    删除美丽日记
    public static String getDeleteDiary =BASE_URL+"/api/AppBeautifulExperience/DeleteAppBeautifulExperience";



    //#region 商家相关接口
//    旧
    public static String getBranchShopCode =BASE_URL+"/api/BaseGoods/GetBranchOffersGoodsListByShopCode";
    //    新获取商家列表
    public static String getServiceShop = BASE_URL+"/api/ServiceShop/GetServiceShop";
    //    店家默认接口
    public static String getServiceShopDefault = BASE_URL+"/api/ServiceShop/SetServiceShopDefault";
//    商家咨询
    public static String getMarketingUserId =BASE_URL+"/api/BranchShop/MarketingServicebyUserId";
//    商家头部
    public static String getServiceManById = BASE_URL+"/api/BaseServiceMan/GetServiceManById";


    //    新首页视频列表
    public static String video =BASE_URL+"/api/Video";
    //    新首页关注
    public static String getfollowAdd =BASE_URL+"/api/followAdd";
    /**
     * getisComment reads the short getComment path. The getComment field earlier points at a
     * different action, PublishComment, so the two fields must not be swapped by name.
     */
    public static String getisComment =BASE_URL+"/api/getComment";
    //    首页问答
    public static String getQuestion = BASE_URL+"/api/question";

    //#region问答贴吧
//    热贴
    public static String getHotLists = BASE_URL+"/api/hotPost";
//    我的热贴
    public static  String getMyHotLists = BASE_URL+"/api/myHotPost";
//    悬赏问答
    public static  String getMyQuestion = BASE_URL+"/api/myQuestion";
//    我的视频
    public static  String getMyVideo= BASE_URL+"/api/myVideo";
//    个人的接口
    public static  String userPost = BASE_URL+"/api/userPost";
    public static  String userQuestion = BASE_URL+"/api/userQuestion";
    public static  String userVideo = BASE_URL+"/api/userVideo";
    /**
     * tieiList holds the same path as userPost a few lines up. The fields are separate, so a
     * change to that path must be made in both.
     */
    public static  String tieiList = BASE_URL+"/api/userPost";
    public static  String getInteractionPost = BASE_URL+"/api/AppPost/InteractionPost";



    //#region 购物车
//    获取搜集点数
    public static String getClothingPoints =BASE_URL+"/api/Order/GetClothingPoints";
//    提交个人商品订单
    public static String getSubmitClothingOrder =BASE_URL+"/api/Order/SubmitClothingOrder";
    public static String getColthingOrderList =BASE_URL+"/api/Order/GetColthingOrderList";

    //#region 医院端
    public static String hospitalList =BASE_URL+"/api/hospital";

    public static String getBranchShopGoodsByUserId =BASE_URL+"/api/Order/GetBranchShopGoodsByUserId";
    public static String getSubOrdersList =BASE_URL+"/api/Order/GetSubOrdersList";
    public static String getAppStoreComment =BASE_URL+"/api/AppStoreComment/AppStoreComment";


    //注册获取验证码----------旧
    public static String VerificationCode = BASE_URL+"/api/Sumei/VerificationCode";
    //注册获取验证码----------新
    public static String VerificationCode2 = BASE_URL+"/api/Sumei/VerificationCodeNew";


    //获取地址列表
    public static String getAppReceivAddress = BASE_URL+"/api/ReceivAddress/GetAppReceivAddress";

    /**
     * The cart fields getAddCard, getShoppingCart, getShoppingDelete and getCartCount all use
     * short paths directly under /api rather than a controller/action pair.
     */
    public static String getAddCard = BASE_URL+"/api/shoppingCartAdd";

    //获取购物车列表
    public static String getShoppingCart = BASE_URL+"/api/shoppingCart";

    public static String getShoppingDelete = BASE_URL+"/api/shoppingCartDelete";
     //    新增地址
    public static String getAddAddress = BASE_URL+"/api/ReceivAddress/AddReceivAddress";
    //    修改地址
    public static String getUpdateAddress = BASE_URL+"/api/ReceivAddress/UpdateReceivAddress";
    //    删除地址
    public static String getDeleteAddress = BASE_URL+"/api/ReceivAddress/DeleteReceivAddress";
//    默认收货地
    public static String getDefaultAddress = BASE_URL+"/api/Order/SubmitOrderDefaultAddress";
    /**
     * getUserDetails is on the UserCenter controller, while getOtherUserInfo and getAccountInfo
     * further down go to the Sumei controller.
     */
    public static String getUserDetails =BASE_URL+"/api/UserCenter/GetUserById";
    //提交订单
    public static String getSubmitOrder = BASE_URL+"/api/Order/SubmitOrder";
    /**
     * getPlaceanOrder and getSubmitOrder both target the Order controller but name different
     * actions, so each reaches a different server handler.
     */
    public static String getPlaceanOrder = BASE_URL+"/api/Order/PlaceanOrder";
    public static String GetBindingGoodsInfo = BASE_URL+"/api/Order/GetBindingGoodsInfo";
    //服务经理
    public static String getServiceShopRefCount = BASE_URL+"/api/ServiceShop/AppGetServiceShopRefCount";
    //记录添加
    public static String getAddUserAction = BASE_URL+"/api/UserCenter/AddUserAction";
    //订单记录
    public static String getOrderList = BASE_URL+"/api/Order/GetBuyBranchGoodsOrderList";
     //提交扫码成功记录
    public static String shard = BASE_URL+"/api/Share/AddNewSends";

    //判断是否关注
    public static String getCheckFollow = BASE_URL+"/api/checkFollow";
    //获取当前登录用户的关注数量
    public static String getContactsCounts = BASE_URL+"/api/UserCenter/GetContactsCounts";
    public static String getProvinceAndCity = BASE_URL+"/api/BaseSupplier/GetProvinceAndCity";
    public static String getAPPShare = BASE_URL+"/api/AppShareDomainSet/GetEffectiveDomain";
    public static String getAppVersion = BASE_URL+"/api/AppVersion/GetLastVersion";


    /**
     * The refund fields for apply, list, approve, fetch, detail and cancel all share the Order
     * controller. The getAppChangeRefApply and getAddAppChangeRefApply pair uses its own
     * AppChangeRefApply controller.
     */
    public static String getOnlineOrderRefund = BASE_URL+"/api/Order/ApplyOnlineOrderRefund";
    public static String getRefundList = BASE_URL+"/api/Order/GetOnlineOrderRefundList";
    public static String getShopOrderRefund = BASE_URL+"/api/Order/ApproveShopOnlineOrderRefund";
    public static String getOrderRefund = BASE_URL+"/api/Order/GetShopOnlineOrderRefund";
    public static String getRefundDetial = BASE_URL+"/api/Order/GetAppOrderRefundDetial";
    /**
     * Same path as getRefundDetial on the line above, including the Detial spelling, so both
     * fields must change together.
     */
    public static String getAppOrderRefundDetial = BASE_URL+"/api/Order/GetAppOrderRefundDetial";
    public static String getRefundCancel = BASE_URL+"/api/Order/CancelOrderRefund";
    public static String getAppChangeRefApply = BASE_URL+"/api/AppChangeRefApply/GetAppChangeRefApply";
    public static String getAddAppChangeRefApply = BASE_URL+"/api/AppChangeRefApply/AddAppChangeRefApply";
    public static String getOtherUserInfo = BASE_URL+"/api/Sumei/GetOtherUserInfo";
    public static String getAccountInfo = BASE_URL+"/api/Sumei/GetAccountInfo";

//    投诉listings
    public static String getTouSu = BASE_URL+"/api/AppComplaintFeedback/AddAppComplaintFeedback";

    /**
     * getTongxunlu, getTongxunluNew, getTongxunluTwoNew and getTongxunluTwo each reach a different
     * action. The New fields add a New suffix to the action name, and the Two fields call the
     * MailList actions.
     */
    public static String getTongxunlu = BASE_URL+"/api/UserCenter/GetUserLevelList";
    public static String getTongxunluNew = BASE_URL+"/api/UserCenter/GetUserLevelListNew";
    public static String getTongxunluTwoNew = BASE_URL+"/api/UserCenter/GetUserLevelMailListNew";
    public static String getTongxunluTwo = BASE_URL+"/api/UserCenter/GetUserLevelMailList";
    /**
     * Same path as getSubOrdersList above. The names differ only in the case of the first letter,
     * so both compile as distinct fields and each must be edited on its own.
     */
    public static String GetSubOrdersList = BASE_URL+"/api/Order/GetSubOrdersList";
    public static String getBeiZhu = BASE_URL+"/api/UserCenter/SetUserMemo";
    public static String getRefrenceInfo = BASE_URL+"/api/Order/GetRefrenceInfo";

    public static String getPayerByUserMobile = BASE_URL+"/api/Order/GetPayerByUserMobile";

    public static String getOrderCounts = BASE_URL+"/api/Order/GetHospitalOrderCounts";

    public static String getUserRecharge = BASE_URL+"/api/Order/UserRecharge";
    public static String getUserRechargeList = BASE_URL+"/api/Order/GetUserRechargeList";
    public static String getMenPiao = BASE_URL+"/api/Order/GetOrderTicketDetailByUserId";
    public static String getMenPiaoQianDao = BASE_URL+"/api/Order/SignTicket";
    public static String getOrderDetail = BASE_URL+"/api/Order/GetAppClothingOrderDetail";

    public static String getOrderCodeDetails = BASE_URL+"/api/Order/GetOrderInfoBySubOrderCode";

    public static String getAppMessage = BASE_URL+"/api/AppMessageNotification/GetAppMessageNotification";
    public static String getCartCount = BASE_URL+"/api/ShoppingCartCount";
    /**
     * getDaiFu uses ConfirmAnotherPayNew, while ConfirmAnotherPay below uses the action without
     * the suffix. They are two different actions.
     */
    public static String getDaiFu = BASE_URL+"/api/Order/ConfirmAnotherPayNew";
    public static String getMenPiaoZhuanZeng = BASE_URL+"/api/Order/GiveOrderTicket";
    public static String getTiXianList = BASE_URL+"/api/AppAccount/CashApplyListByUser";

    //余额充值
    public static String ConfirmAnotherPay = BASE_URL+"/api/Order/ConfirmAnotherPay";
    //攒点充值
    public static String RejectAnotherPay = BASE_URL+"/api/Order/RejectAnotherPay";

    //首次添加银行卡
    public static String AddCardAddress = BASE_URL+"/api/AppAccount/AddCardAddress";
    //申请积分提现
    public static String AddCashApply = BASE_URL+"/api/AppAccount/AddCashApply";
    //获取银行卡列表
    public static String GetCardAddress = BASE_URL+"/api/AppAccount/GetCardAddress";
    /**
     * The bank-card fields AddCardAddress, GetCardAddress and DeleteCardAddress all sit on the
     * AppAccount controller, as do the cash-apply fields.
     */
    public static String DeleteCardAddress = BASE_URL+"/api/AppAccount/DeleteCardAddress";

    //积分
    public static String GetAppCashAccount = BASE_URL+"/api/AppAccount/GetAppCashAccount";

    public static String BindWxUser = BASE_URL+"/api/UserCenter/BindWxUser";
    //积分消费详情
    public static String MemberConsumeDetail = BASE_URL+"/api/MemberConsume/MemberConsumeDetail";

    //礼金
    public static String getAppFrozenMemberConsumeDetail = BASE_URL+"/api/MemberConsume/GetAppFrozenMemberConsumeDetail";



    //首页的设计师
    public static String DesignerBeanList = BASE_URL+"/api/Activity/GetDesigns";
    public static String getUpdateDeposit = BASE_URL+"/api/Order/UpdateOrderDeposit";
    //攒点消费订单详情id
    public static String ConfirmRemainAmountPay = BASE_URL+"/api/Order/ConfirmRemainAmountPay";
    //体验卷详情
    public static String TicketExpOrderDetail = BASE_URL+"/api/AppExperience/GetTicketExpOrderDetail";


    /**
     * getAppHomeBanner calls a different AppHome action than getShoppingBanner, and it is separate
     * from getAppBanner's AppBannerSet path near the top.
     */
    public static String getAppHomeBanner = BASE_URL+"/api/AppHome/GetAppHomeBanner";

    //全新接口
    public static String getGoodsFullInfo = BASE_URL+"/api/Sumei/GetGoodsFullInfo";

}
