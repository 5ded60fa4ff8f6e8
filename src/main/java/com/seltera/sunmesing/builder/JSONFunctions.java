/*
 * Turns server replies, already parsed into org.json JSONObject values, into ResultModel results
 * where errcode 1 marks success and data holds a bean that GsonTools builds from the whole reply
 * text. doJson and specialDoJson read the success signal. Each per-endpoint method calls one of
 * them and then follows one of two patterns: it attaches its bean only when that signal is 1, or
 * it overwrites errcode with 1 and attaches the bean regardless. Register and UpdateUser build
 * their own ResultModel, and GetLoginCodes returns the bean itself. The class keeps no state, so
 * its methods need no call order among themselves.
 */
package com.seltera.sunmesing.builder;

import com.seltera.sunmesing.beans.AccountInfoBean;
import com.seltera.sunmesing.beans.ActiveBean;
import com.seltera.sunmesing.beans.ActiveDetailsBean;
import com.seltera.sunmesing.beans.AddMembersBean;
import com.seltera.sunmesing.beans.BalanceBean;
import com.seltera.sunmesing.beans.BannerADBean;
import com.seltera.sunmesing.beans.Base2Bean;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.BaseDataBean;
import com.seltera.sunmesing.beans.BaseGoodsLists2Bean;
import com.seltera.sunmesing.beans.BaseGoodsListsBean;
import com.seltera.sunmesing.beans.BaseGoodsTablesBean;
import com.seltera.sunmesing.beans.BusinessDetailsBean;
import com.seltera.sunmesing.beans.BusinessHeadPortraitBean;
import com.seltera.sunmesing.beans.BusinessListBean;
import com.seltera.sunmesing.beans.BusinessMaterialData;
import com.seltera.sunmesing.beans.CaseByIdIncludeRecordBean;
import com.seltera.sunmesing.beans.CaseProjectBean;
import com.seltera.sunmesing.beans.ComisionDetailBean;
import com.seltera.sunmesing.beans.CommListBean;
import com.seltera.sunmesing.beans.CommentListBean;
import com.seltera.sunmesing.beans.CommentsToUserListBean;
import com.seltera.sunmesing.beans.DoctorBean;
import com.seltera.sunmesing.beans.DoctorDetailsBean;
import com.seltera.sunmesing.beans.FansToUserListBean;
import com.seltera.sunmesing.beans.FollowListBean;
import com.seltera.sunmesing.beans.FriendlistBean;
import com.seltera.sunmesing.beans.FriendsBean;
import com.seltera.sunmesing.beans.GiftBean;
import com.seltera.sunmesing.beans.GroupListBean;
import com.seltera.sunmesing.beans.GroupSureBean;
import com.seltera.sunmesing.beans.HospitalBean;
import com.seltera.sunmesing.beans.HospitalCaseBean;
import com.seltera.sunmesing.beans.HospitalDetialsBean;
import com.seltera.sunmesing.beans.HospitalPhotoBean;
import com.seltera.sunmesing.beans.HotVideoTagsBean;
import com.seltera.sunmesing.beans.IMChatBean;
import com.seltera.sunmesing.beans.IMChatListBean;
import com.seltera.sunmesing.beans.InteractAnswersBean;
import com.seltera.sunmesing.beans.InteractCaseBean;
import com.seltera.sunmesing.beans.InteractHotBean;
import com.seltera.sunmesing.beans.InteractLiveBean;
import com.seltera.sunmesing.beans.InteractVideoBean;
import com.seltera.sunmesing.beans.KnowledgeBean;
import com.seltera.sunmesing.beans.LoginBean;
import com.seltera.sunmesing.beans.LoginCodeBean;
import com.seltera.sunmesing.beans.MedicalBeautyBean;
import com.seltera.sunmesing.beans.MedicalBeautyFragmentBean;
import com.seltera.sunmesing.beans.MedicalBeautyFragmentDetailsBean;
import com.seltera.sunmesing.beans.MedicalBeautyTable2Bean;
import com.seltera.sunmesing.beans.MedicalBeautyTableBean;
import com.seltera.sunmesing.beans.MemberBean;
import com.seltera.sunmesing.beans.MineDataBean;
import com.seltera.sunmesing.beans.MineMyButtonBean;
import com.seltera.sunmesing.beans.OrderBean;
import com.seltera.sunmesing.beans.OrdersListByUserBean;
import com.seltera.sunmesing.beans.PayOrderBean;
import com.seltera.sunmesing.beans.PointLogBean;
import com.seltera.sunmesing.beans.PointsRecordsBean;
import com.seltera.sunmesing.beans.PraisToUserListBean;
import com.seltera.sunmesing.beans.QuestionBean;
import com.seltera.sunmesing.beans.RecordCaseBean;
import com.seltera.sunmesing.beans.RedPacketBean;
import com.seltera.sunmesing.beans.RegisterBean;
import com.seltera.sunmesing.beans.ReportBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.ShareBean;
import com.seltera.sunmesing.beans.ShopAddressBean;
import com.seltera.sunmesing.beans.ShopCarListBean;
import com.seltera.sunmesing.beans.SubOrderAllBean;
import com.seltera.sunmesing.beans.SubOrderBean;
import com.seltera.sunmesing.beans.TicketListBean;
import com.seltera.sunmesing.beans.TicketsDetailsBean;
import com.seltera.sunmesing.beans.TicketsListsBean;
import com.seltera.sunmesing.beans.TrusteeDataBean;
import com.seltera.sunmesing.beans.TrusteeListBean;
import com.seltera.sunmesing.beans.UserAddressListBean;
import com.seltera.sunmesing.beans.UserCaseListBean;
import com.seltera.sunmesing.beans.UserCollectionBean;
import com.seltera.sunmesing.beans.UserInfoBean;
import com.seltera.sunmesing.beans.UserPostBean;
import com.seltera.sunmesing.beans.UserQuestionBean;
import com.seltera.sunmesing.beans.VerifyInfoBean;
import com.seltera.sunmesing.beans.VersionBean;
import com.seltera.sunmesing.okgo.bean.UserDetailsBean;
import com.seltera.sunmesing.utils.GsonTools;

import org.json.JSONObject;

/**
 * Holds only static methods, one per kind of server reply. The bean class each one hands to
 * GsonTools decides what typed data a caller receives back in ResultModel.
 */
public class JSONFunctions {
    /**
     * 返回数据错误判断
     *
     * @param jsonobj 返回数据
     * @return
     */
    public static ResultModel doJson(JSONObject jsonobj) {
        // Only errcode is ever written here. errmsg and data stay as a new ResultModel leaves
        // them, and the callers below fill data themselves when they choose to.
        ResultModel result = new ResultModel();
        // Either spelling of the key counts. A reply with neither key, such as {"code":200}, skips
        // the whole block, so errcode keeps the value a fresh ResultModel starts with, and every
        // caller's errcode == 1 test then decides on that default. A null argument throws
        // NullPointerException here, before any result is returned.
        if (jsonobj.has("status") || jsonobj.has("Status")) {
//            如没有指明Status为true,表示接口调用有问题
            if (jsonobj.optBoolean("status") || jsonobj.optBoolean("Status")) {
                result.setErrcode(1);
            } else {
                // Reached when neither "status" nor "Status" is true.
                result.setErrcode(0);
            }
        }
        return result;
    }

    /**
     * 返回数据错误判断
     *
     * @param jsonobj 返回数据
     * @return
     */
    public static ResultModel specialDoJson(JSONObject jsonobj) {
        // Judges success by which keys are present, not by a status value. Any reply carrying
        // "messge" or "error" counts as a failure, whatever else it contains.
        ResultModel result = new ResultModel();
        // Here a status flag plays no part, so {"status":false} with neither key still ends as
        // errcode 1.
        if (jsonobj.has("messge") || jsonobj.has("error")) {
            // The message text is read only from "messge". A reply like {"error":"x"} is marked
            // failed but gets optString's fallback for a missing key rather than the "error"
            // value.
            result.setErrmsg(jsonobj.optString("messge"));
            result.setErrcode(0);
        } else {
            // With neither key present the reply counts as success, so {} or a reply holding only
            // data fields gives errcode 1.
            result.setErrcode(1);
        }
        return result;
    }

    /**
     * 获取版本信息
     */
    public static ResultModel getVersion(JSONObject response) {
        // Guarded pattern: the VersionBean is built only on errcode 1. A false status or a reply
        // with no status key therefore reaches the caller without a bean attached by this method.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            // toString re-serializes the entire reply, so the bean is mapped from the top-level
            // object, status key included, and not from a nested part of it.
            result.setData(GsonTools.getObject(response.toString(),
                    VersionBean.class));
        }
        return result;
    }

    /**
     * 登录
     */
    public static ResultModel login(JSONObject response) {
        ResultModel result = doJson(response);
        // Forced pattern: doJson's verdict is discarded by this overwrite. Even {"status":false}
        // returns as a success carrying a LoginBean, so any failure signal has to be read from the
        // bean's own fields.
        result.setErrcode(1);
        result.setData(GsonTools.getObject(response.toString(),
                LoginBean.class));
        return result;
    }

    //Register
    public static ResultModel Register(JSONObject response) {
        // Skips doJson entirely. Every reply, whatever keys it has, is reported as success with a
        // RegisterBean built from it.
        ResultModel result = new ResultModel();
        result.setErrcode(1);
        result.setData(GsonTools.getObject(response.toString(),
                RegisterBean.class));
        return result;
    }

    /**
     * 登录分享
     */
    public static ResultModel postShare(JSONObject response) {
        // Uses the key-presence check, so the ShareBean is attached only when neither "messge" nor
        // "error" appears; on failure errmsg holds the "messge" text instead of a bean.
        ResultModel result = specialDoJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    ShareBean.class));
        }
        return result;
    }

    /**
     * 添加到购物车
     *
     * @param response
     * @return
     */

    public static ResultModel PostAddShopCar(JSONObject response) {
        // Needs a true status or Status flag. On success data is a generic BaseBean mapped from
        // the reply; on a false flag errcode is 0 and no bean is attached.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    BaseBean.class));
        }
        return result;
    }

    /**
     * 删除购物车
     *
     * @param response
     * @return
     */

    public static ResultModel PostDelShopCar(JSONObject response) {
        // Same guarded handling as adding to the cart, and the same BaseBean type, so the two
        // replies cannot be told apart by their data class alone.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    BaseBean.class));
        }
        return result;
    }

    /**
     * 获取购物车列表
     *
     * @param response
     * @return
     */

    public static ResultModel GetShopCarData(JSONObject response) {
        // Cart contents arrive as a ShopCarListBean only on errcode 1; a reply whose flags are
        // both false yields errcode 0 with no list attached.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    ShopCarListBean.class));
        }
        return result;
    }

    public static ResultModel PostAddressAddDetial(JSONObject response) {
        // Saving an address succeeds only through the status flag. The attached BaseBean carries
        // whatever generic fields the reply has, not the saved address as a typed object.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    BaseBean.class));
        }
        return result;
    }

    public static ResultModel GetUserAddressData(JSONObject response) {
        // The address list is mapped into UserAddressListBean only when doJson reports 1. A false
        // flag leaves the caller with errcode 0 and nothing to show.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    UserAddressListBean.class));
        }
        return result;
    }

    public static ResultModel PostDelUserAddress(JSONObject response) {
        // Deleting an address follows the guarded pattern with BaseBean, so a refused delete
        // returns errcode 0 and no data.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    BaseBean.class));
        }
        return result;
    }

    /**
     * 获取我的数据
     */
    public static ResultModel getMineData(JSONObject response) {
        // Forced success: errcode is overwritten right after doJson, so the MineDataBean is
        // attached even when the reply's status flag is false.
        ResultModel result = doJson(response);
        result.setErrcode(1);
        result.setData(GsonTools.getObject(response.toString(),
                MineDataBean.class));
        return result;
    }

    /**
     * 获取appAD
     */
    public static ResultModel getAppADHome(JSONObject response) {
        // Banner ads are parsed into BannerADBean only after doJson reports 1; otherwise the
        // result carries just the errcode.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    BannerADBean.class));
        }
        return result;
    }

    /**
     * 获取优惠券
     */
    public static ResultModel getRedPacketList(JSONObject response) {
        // Coupon list reader in the guarded pattern. On {"status":true,...} data becomes a
        // RedPacketBean, and on {"status":false} it stays empty.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    RedPacketBean.class));
        }
        return result;
    }

    /**
     * 一键领取优惠券
     */
    public static ResultModel PostCollectRedPacket(JSONObject response) {
        // Collecting coupons is reported as success in every case, because the doJson result is
        // replaced by 1; the BaseBean must be checked for the real outcome.
        ResultModel result = doJson(response);
        result.setErrcode(1);
        result.setData(GsonTools.getObject(response.toString(),
                BaseBean.class));
        return result;
    }

    /**
     * 获取优惠券ticket
     */
    public static ResultModel PostTicketList(JSONObject response) {
        // Forced pattern with TicketListBean: the reply is always parsed and always marked
        // successful, whatever status value it holds.
        ResultModel result = doJson(response);
        result.setErrcode(1);
        result.setData(GsonTools.getObject(response.toString(),
                TicketListBean.class));
        return result;
    }

    /**
     * 获取活动列表
     */
    public static ResultModel getAppActivelist(JSONObject response) {
        // Activity list: ActiveBean is attached only when a status key is true.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    ActiveBean.class));
        }
        return result;
    }

    /**
     * 获取活动详情
     */
    public static ResultModel getAppActiveDetails(JSONObject response) {
        // Activity details map into ActiveDetailsBean under the same guard, so a false flag
        // returns errcode 0 and no details.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    ActiveDetailsBean.class));
        }
        return result;
    }

    /**
     * 获取医生列表
     */
    public static ResultModel getAppDoctorlist(JSONObject response) {
        // Doctor list reader; DoctorBean is built only for replies doJson accepts.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    DoctorBean.class));
        }
        return result;
    }

    /**
     * 获取医生详情
     */
    public static ResultModel getAppDoctorDetails(JSONObject response) {
        // Doctor details need errcode 1 before DoctorDetailsBean is built; a reply without any
        // status key depends on ResultModel's starting errcode.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    DoctorDetailsBean.class));
        }
        return result;
    }

    /**
     * 获取医美项目
     */
    public static ResultModel getAppMedicalBeauty(JSONObject response) {
        // Medical beauty items are mapped into MedicalBeautyBean only on a true status flag.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    MedicalBeautyBean.class));
        }
        return result;
    }

    /**
     * 获取优惠卷列表
     */
    public static ResultModel getAppTicketsLists(JSONObject response) {
        // Guarded list reader producing TicketsListsBean. The details reader below, unlike this
        // one, ignores the status flag.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    TicketsListsBean.class));
        }
        return result;
    }

    /**
     * 获取优惠卷详情
     */
    public static ResultModel getAppTickDetailsData(JSONObject response) {
        // Forced pattern: TicketsDetailsBean is attached and errcode set to 1 even when the reply
        // reports a false status.
        ResultModel result = doJson(response);
        result.setErrcode(1);
        result.setData(GsonTools.getObject(response.toString(),
                TicketsDetailsBean.class));
        return result;
    }

    /**
     * 获取商家列表
     */
    public static ResultModel getAppBusinessllist(JSONObject response) {
        // Business list reader; BusinessListBean is attached only when doJson returns 1.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    BusinessListBean.class));
        }
        return result;
    }

    /**
     * 获取商家详情
     */
    public static ResultModel getAppBusinessDetials(JSONObject response) {
        // Business details follow the guarded pattern with BusinessDetailsBean.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    BusinessDetailsBean.class));
        }
        return result;
    }

    /**
     * 获取商家头像
     */
    public static ResultModel getAppBusinessHeadPortrait(JSONObject response) {
        // The business portrait reply is parsed into BusinessHeadPortraitBean only on success.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    BusinessHeadPortraitBean.class));
        }
        return result;
    }

    /**
     * 获取商家素材
     */
    public static ResultModel getAppBusinessMaterial(JSONObject response) {
        // Business material is mapped into BusinessMaterialData under the status-flag guard.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    BusinessMaterialData.class));
        }
        return result;
    }

    /**
     * 获取医院列表
     */
    public static ResultModel getAppHosptallist(JSONObject response) {
        // Hospital list: HospitalBean is built only for replies with a true status or Status key.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    HospitalBean.class));
        }
        return result;
    }

    /**
     * 获取医院详情
     */
    public static ResultModel getAppHosptalDetails(JSONObject response) {
        // Hospital details arrive as HospitalDetialsBean only when doJson reports success.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    HospitalDetialsBean.class));
        }
        return result;
    }

    /**
     * 获取医院真人案例
     */
    public static ResultModel getAppHospitalCase(JSONObject response) {
        // Hospital case replies map into HospitalCaseBean under the usual guard.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    HospitalCaseBean.class));
        }
        return result;
    }

    /**
     * 获取医院真人照片
     */
    public static ResultModel getAppHospitalPhoto(JSONObject response) {
        // Hospital photos are parsed into HospitalPhotoBean only when a status key is true.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    HospitalPhotoBean.class));
        }
        return result;
    }

    /**
     * 底部tab
     */
    public static ResultModel getAppMedicalBeautyTable(JSONObject response) {
        // Bottom tab data becomes a MedicalBeautyTableBean on errcode 1; a false flag leaves only
        // errcode 0.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    MedicalBeautyTableBean.class));
        }
        return result;
    }

    /**
     * 二级菜单
     */
    public static ResultModel getAppMedicalBeautyTable2(JSONObject response) {
        // Second-level menu reader; MedicalBeautyTable2Bean is built only on success.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    MedicalBeautyTable2Bean.class));
        }
        return result;
    }

    /**
     * 二级菜单
     */
    public static ResultModel getAppMedicalBeautyLists(JSONObject response) {
        // Same comment heading as the menu reader above, but this one builds
        // MedicalBeautyFragmentBean from the reply, guarded by the status flag.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    MedicalBeautyFragmentBean.class));
        }
        return result;
    }

    /**
     * 二级菜单详情
     */
    public static ResultModel getAppMedicalBeautyDetails(JSONObject response) {
        // Menu item details map into MedicalBeautyFragmentDetailsBean only on errcode 1.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    MedicalBeautyFragmentDetailsBean.class));
        }
        return result;
    }

    /**
     * 获取门店列表
     */
    public static ResultModel getAppShopAddress(JSONObject response) {
        // Store list: ShopAddressBean is attached only when doJson reports success.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    ShopAddressBean.class));
        }
        return result;
    }

    /**
     * 点赞接口
     *
     * @param response
     * @return
     */
    public static ResultModel AgreePraise(JSONObject response) {
        // Forced pattern: a praise reply is always marked as errcode 1 and parsed into BaseBean,
        // whether or not the server set a true status.
        ResultModel result = doJson(response);
        result.setErrcode(1);
        result.setData(GsonTools.getObject(response.toString(),
                BaseBean.class));
        return result;
    }

    /**
     * 精品数据
     */
    public static ResultModel getInteractHotLists(JSONObject response) {
        // Guarded reader building InteractHotBean; {"Status":false} yields errcode 0 and no list.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    InteractHotBean.class));
        }
        return result;
    }

    /**
     * 精品点赞
     */
    public static ResultModel getHotPraise(JSONObject response) {
        // Forced success with Base2Bean rather than BaseBean, so the caller gets the Base2Bean
        // shape of the reply whatever its status flag says.
        ResultModel result = doJson(response);
        result.setErrcode(1);
        result.setData(GsonTools.getObject(response.toString(),
                Base2Bean.class));
        return result;
    }

    /**
     * 添加关注
     */
    public static ResultModel getFollowAdd(JSONObject response) {
        // Follow requests are always reported as success, with the reply mapped into Base2Bean.
        ResultModel result = doJson(response);
        result.setErrcode(1);
        result.setData(GsonTools.getObject(response.toString(),
                Base2Bean.class));
        return result;
    }

    /**
     * 查询关注
     */
    public static ResultModel getCheckFollow(JSONObject response) {
        // Checking a follow always yields errcode 1 and a BaseBean; the answer must come from the
        // bean, since the status flag is overridden.
        ResultModel result = doJson(response);
        result.setErrcode(1);
        result.setData(GsonTools.getObject(response.toString(),
                BaseBean.class));
        return result;
    }

    /**
     * 获取评论列表
     */
    public static ResultModel getCommentList(JSONObject response) {
        // Comment list: CommentListBean is built only when doJson accepts the reply.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    CommentListBean.class));
        }
        return result;
    }

    /**
     * 添加评论
     */
    public static ResultModel PostCommentAdd(JSONObject response) {
        // Adding a comment uses the forced pattern with Base2Bean, so a rejected comment still
        // returns errcode 1.
        ResultModel result = doJson(response);
        result.setErrcode(1);
        result.setData(GsonTools.getObject(response.toString(),
                Base2Bean.class));
        return result;
    }

    /**
     * 直播数据
     */
    public static ResultModel getInteractLiveLists(JSONObject response) {
        // Live list reader; InteractLiveBean is attached only on a true status flag.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    InteractLiveBean.class));
        }
        return result;
    }

    /**
     * 短视频数据
     */
    public static ResultModel getInteractVideoLists(JSONObject response) {
        // Short video list maps into InteractVideoBean only on errcode 1.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    InteractVideoBean.class));
        }
        return result;
    }

    /**
     * getVideoPraise
     */
    public static ResultModel getVideoPraise(JSONObject response) {
        // Forced success like the other praise methods, but this one parses into BaseBean, while
        // the hot-item praise uses Base2Bean.
        ResultModel result = doJson(response);
        result.setErrcode(1);
        result.setData(GsonTools.getObject(response.toString(),
                BaseBean.class));
        return result;
    }

    /**
     * 真人案例数据
     */
    public static ResultModel getInteractCaseLists(JSONObject response) {
        // Case list replies become InteractCaseBean only when doJson returns 1.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    InteractCaseBean.class));
        }
        return result;
    }

    /**
     * 获取案例
     */
    public static ResultModel getRecord(JSONObject response) {
        // Record lookups map into RecordCaseBean under the status-flag guard.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    RecordCaseBean.class));
        }
        return result;
    }

    /**
     * 聊天
     */
    public static ResultModel getChat(JSONObject response) {
        // Chat replies are guarded and carry only a generic BaseBean on success.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    BaseBean.class));
        }
        return result;
    }

    /**
     * 获取问答数据
     */
    public static ResultModel getInteractAnswersLists(JSONObject response) {
        // Q and A list: InteractAnswersBean is attached only for accepted replies.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    InteractAnswersBean.class));
        }
        return result;
    }

    /**
     * 提交问答
     */
    public static ResultModel getQuestion(JSONObject response) {
        // Submitting a question is guarded here, unlike the comment submission above: a false flag
        // gives errcode 0 and no QuestionBean.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    QuestionBean.class));
        }
        return result;
    }

    /**
     * GetBaseGoods
     */
    public static ResultModel getAppBaseGoods(JSONObject response) {
        // Goods category data maps into BaseGoodsTablesBean only on success.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    BaseGoodsTablesBean.class));
        }
        return result;
    }

    /**
     * 获取商品详情
     */
    public static ResultModel getFragmentBaseGoods(JSONObject response) {
        // Goods list reader building BaseGoodsListsBean under the guard.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    BaseGoodsListsBean.class));
        }
        return result;
    }

    /**
     * 获取商品详情
     */
    public static ResultModel getFragmentBaseGoods2(JSONObject response) {
        // Same guarded handling as the previous reader but with BaseGoodsLists2Bean, so the two
        // differ only in the bean shape produced.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    BaseGoodsLists2Bean.class));
        }
        return result;
    }

    /**
     * 获取用户信息
     */
    public static ResultModel GetUserById(JSONObject response) {
        // Forced pattern: UserInfoBean is built and errcode set to 1 regardless of the reply's
        // status flag.
        ResultModel result = doJson(response);
        result.setErrcode(1);
        result.setData(GsonTools.getObject(response.toString(),
                UserInfoBean.class));
        return result;
    }

    /**
     * 更新用户信息
     */
    public static ResultModel UpdateUser(JSONObject response) {
        // A JSON object answer succeeds by its status flag, read by doJson; the plain-integer
        // answer is read in GetApi.UpdateUser. Otherwise errcode keeps its initial value and no
        // data is attached.
        ResultModel result = new ResultModel();
        if (doJson(response).getErrcode() == 1) {
            result.setErrcode(1);
        }
        return result;
    }

    /**
     * 获取用户信息
     */
    public static ResultModel getDoAccountInfo(JSONObject response) {
        // Guarded reader for AccountInfoBean; getAccountInfo further down handles replies in
        // exactly the same way.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    AccountInfoBean.class));
        }
        return result;
    }

    /**
     * 删除用户收藏案例
     */
    public static ResultModel PostDelCaseList(JSONObject response) {
        // Deleting a saved case is reported as success only when a status key is true; the
        // BaseBean then holds the reply's generic fields.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    BaseBean.class));
        }
        return result;
    }

    /**
     * 获取收藏案例
     */
    public static ResultModel getUserCase(JSONObject response) {
        // Saved case list maps into UserCaseListBean only on errcode 1.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    UserCaseListBean.class));
        }
        return result;
    }

    /**
     * 根据项目获取案例
     */
    public static ResultModel GetCaseByIdIncludeRecord(JSONObject response) {
        // Cases for a project are parsed into CaseByIdIncludeRecordBean under the status guard.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    CaseByIdIncludeRecordBean.class));
        }
        return result;
    }

    /**
     * 案例添加电话，微信，QQ
     */
    public static ResultModel PostCaseSave(JSONObject response) {
        // Saving contact details on a case follows the guarded pattern with BaseBean.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    BaseBean.class));
        }
        return result;
    }

    /**
     * 获取晒图
     */
    public static ResultModel getUserPostList(JSONObject response) {
        // Photo posts become UserPostBean only when doJson reports success.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    UserPostBean.class));
        }
        return result;
    }

    /**
     * 获取问答
     */
    public static ResultModel getUserQuestionList(JSONObject response) {
        // The user's question list maps into UserQuestionBean only on a true flag.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    UserQuestionBean.class));
        }
        return result;
    }

    /**
     * 获取关注栏
     */
    public static ResultModel getFollowList(JSONObject response) {
        // Follow list reader; FollowListBean is attached only for accepted replies.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    FollowListBean.class));
        }
        return result;
    }

    /**
     * 获取环信IM
     */
    public static ResultModel getIMChat(JSONObject response) {
        // Forced pattern: IMChatBean is attached and errcode set to 1 even if the reply's status
        // is false.
        ResultModel result = doJson(response);
        result.setErrcode(1);
        result.setData(GsonTools.getObject(response.toString(),
                IMChatBean.class));
        return result;
    }

    /**
     * 获取IM列表
     */
    public static ResultModel getIMChatList(JSONObject response) {
        // IM conversation list is guarded, unlike the IM reader just above; a false flag yields
        // errcode 0 and no IMChatListBean.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    IMChatListBean.class));
        }
        return result;
    }

    /**
     * 购物车提交
     */
    public static ResultModel getSubOrderList(JSONObject response) {
        // Submitting the cart is guarded: SubOrderBean is built only when the status flag is true.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    SubOrderBean.class));
        }
        return result;
    }

    /**
     * 删除订单
     */
    public static ResultModel PostSubOrderDelete(JSONObject response) {
        // Deleting an order is always reported as success with a BaseBean, because doJson's result
        // is overwritten.
        ResultModel result = doJson(response);
        result.setErrcode(1);
        result.setData(GsonTools.getObject(response.toString(),
                BaseBean.class));
        return result;
    }



    /**
     * 生成订单接口
     */
    public static ResultModel getSubOrderAll(JSONObject response) {
        // Order creation maps into SubOrderAllBean only when doJson returns 1.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    SubOrderAllBean.class));
        }
        return result;
    }


    /**
     * 获取评论我
     */
    public static ResultModel getCommentsToUser(JSONObject response) {
        // Comments-to-me list becomes CommentsToUserListBean only on success.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    CommentsToUserListBean.class));
        }
        return result;
    }

    /**
     * 获取点赞我
     */
    public static ResultModel getPraiseToUser(JSONObject response) {
        // Praise-to-me list maps into PraisToUserListBean under the guard.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    PraisToUserListBean.class));
        }
        return result;
    }

    /**
     * 获取粉丝
     */
    public static ResultModel getFansToUser(JSONObject response) {
        // Fan list reader; FansToUserListBean is built only for replies with a true status key.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    FansToUserListBean.class));
        }
        return result;
    }

    /**
     * 获取我的收藏列表
     */
    public static ResultModel getUserCollectionList(JSONObject response) {
        // Collection list is guarded and parsed into UserCollectionBean.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    UserCollectionBean.class));
        }
        return result;
    }

    /**
     * 添加收藏列表
     */
    public static ResultModel PostCollection(JSONObject response) {
        // Adding to the collection uses the forced pattern with BaseBean, so a refusal is visible
        // only inside the bean.
        ResultModel result = doJson(response);
        result.setErrcode(1);
        result.setData(GsonTools.getObject(response.toString(),
                BaseBean.class));
        return result;
    }

    /**
     * 实名认证接口
     */
    public static ResultModel PostVerify(JSONObject response) {
        // Verification submits are always marked errcode 1 with a VerifyInfoBean, the same bean
        // and handling that getVerifyInfo uses.
        ResultModel result = doJson(response);
        result.setErrcode(1);
        result.setData(GsonTools.getObject(response.toString(),
                VerifyInfoBean.class));
        return result;
    }

    /**
     * 获取我的好友
     */
    public static ResultModel getFriendData(JSONObject response) {
        // Friend data maps into FriendsBean only when doJson reports success.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    FriendsBean.class));
        }
        return result;
    }

    /**
     * 积分兑换接口
     */
    public static ResultModel getPointsRecords(JSONObject response) {
        // Guarded reader; on errcode 1 the reply is mapped into FriendlistBean.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    FriendlistBean.class));
        }
        return result;
    }

    /**
     * 积分兑换接口
     */
    public static ResultModel get2PointsRecords(JSONObject response) {
        // Guarded reader building PointsRecordsBean from accepted replies.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    PointsRecordsBean.class));
        }
        return result;
    }

    /**
     * 获取代理详情
     */
    public static ResultModel getAccountInfo(JSONObject response) {
        // Same guarded AccountInfoBean mapping as getDoAccountInfo above.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    AccountInfoBean.class));
        }
        return result;
    }

    /**
     * getBalanceLog
     */
    public static ResultModel getBalanceLog(JSONObject response) {
        // Balance log entries are parsed into BalanceBean only on a true status flag.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    BalanceBean.class));
        }
        return result;
    }

    /**
     * getPointLogList
     */
    public static ResultModel getPointLogList(JSONObject response) {
        // Point log reader; PointLogBean is attached only for errcode 1.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    PointLogBean.class));
        }
        return result;
    }

    /**
     * getMyButton
     */
    public static ResultModel getMyButton(JSONObject response) {
        // Button configuration maps into MineMyButtonBean under the status-flag guard.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    MineMyButtonBean.class));
        }
        return result;
    }
    /**
     * getVerifyInfo
     */
    public static ResultModel getVerifyInfo(JSONObject response) {
        ResultModel result = doJson(response);
        // Forced pattern: VerifyInfoBean is attached and success reported whatever the reply's
        // status flag holds.
        result.setErrcode(1);
        result.setData(GsonTools.getObject(response.toString(),
                VerifyInfoBean.class));
        return result;
    }

    /**
     * GetLoginCode
     */
    public static ResultModel GetLoginCode(JSONObject response) {
        ResultModel result = doJson(response);
        // The login code reply is always marked successful and parsed into LoginCodeBean.
        result.setErrcode(1);
        result.setData(GsonTools.getObject(response.toString(),
                LoginCodeBean.class));
        return result;
    }

    /**
     * GetLoginCode
     */
    public static UserDetailsBean GetLoginCodes(JSONObject response) {
        // Returns the parsed bean itself instead of wrapping it in a ResultModel, and never
        // consults doJson or any status key.
        UserDetailsBean userDetailsBean = GsonTools.getObject(response.toString(),
                UserDetailsBean.class);
        // Marks the bean with errcode 1, following the same success convention as the ResultModel
        // readers.
        userDetailsBean.setErrcode(1);
        return userDetailsBean;
    }

    /**
     * postUserInfoEdit
     */
    public static ResultModel postUserInfoEdit(JSONObject response) {
        ResultModel result = doJson(response);
        // Profile edits use the forced pattern with Base2Bean, so the result is a success even for
        // {"status":false}.
        result.setErrcode(1);
        result.setData(GsonTools.getObject(response.toString(),
                Base2Bean.class));
        return result;
    }

    /**
     * getCatelogByColumnCode
     */
    public static ResultModel getCatelogByColumnCode(JSONObject response) {
        // Catalog data maps into CaseProjectBean only when doJson returns 1.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    CaseProjectBean.class));
        }
        return result;
    }

    /**
     * getKnowledge
     */
    public static ResultModel getKnowledge(JSONObject response) {
        // Knowledge content is parsed into KnowledgeBean under the status guard.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    KnowledgeBean.class));
        }
        return result;
    }

    /**
     * PostUploadImg
     */
    public static ResultModel PostUploadImg(JSONObject response) {
        ResultModel result = doJson(response);
        // Uploads are always reported as success with a BaseBean, since errcode is overwritten
        // after doJson.
        result.setErrcode(1);
        result.setData(GsonTools.getObject(response.toString(),
                BaseBean.class));
        return result;
    }

    /**
     * PostUploadImg  + AddTic
     */
    public static ResultModel PostUploadImg2(JSONObject response) {
        ResultModel result = doJson(response);
        // Same forced handling as the plain upload, but the reply is parsed into OrderBean.
        result.setErrcode(1);
        result.setData(GsonTools.getObject(response.toString(),
                OrderBean.class));
        return result;
    }



    /**
     * PayOrder
     */
    public static ResultModel PayOrder(JSONObject response) {
        ResultModel result = doJson(response);
        // Payment replies are always marked errcode 1 and parsed into PayOrderBean; any payment
        // failure shows only through the bean's fields.
        result.setErrcode(1);
        result.setData(GsonTools.getObject(response.toString(),
                PayOrderBean.class));
        return result;
    }

    /**
     * 添加视频
     */
    public static ResultModel AddVideo(JSONObject response) {
        // Adding a video is guarded, unlike the forced upload readers: a false flag gives errcode
        // 0 and no BaseBean.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    BaseBean.class));
        }
        return result;
    }

    /**
     * 获取热门话题
     */
    public static ResultModel getHotVideoTags(JSONObject response) {
        // Hot topic tags map into HotVideoTagsBean only on success.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    HotVideoTagsBean.class));
        }
        return result;
    }
    /**
     * 帮助与反馈接口
     */
    public static ResultModel getReport(JSONObject response) {
        // Help and feedback replies become ReportBean only when a status key is true.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    ReportBean.class));
        }
        return result;
    }

    /**
     * GetBranchComisionDetail
     */
    public static ResultModel GetBranchComisionDetail(JSONObject response) {
        // Commission detail reader; ComisionDetailBean is built only for accepted replies.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    ComisionDetailBean.class));
        }
        return result;
    }
    /**
     * getMember
     */
    public static ResultModel getMember(JSONObject response) {
        // Member data maps into MemberBean under the status-flag guard.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    MemberBean.class));
        }
        return result;
    }
    /**
     * getBaseData
     */
    public static ResultModel getBaseData(JSONObject response) {
        // Base data is parsed into BaseDataBean only when doJson returns 1.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    BaseDataBean.class));
        }
        return result;
    }
    /**
     * PostAddMember
     */
    public static ResultModel PostAddMember(JSONObject response) {
        ResultModel result = doJson(response);
        // Adding a member uses the forced pattern: errcode is 1 and AddMembersBean is attached for
        // every reply.
        result.setErrcode(1);
        result.setData(GsonTools.getObject(response.toString(),
                AddMembersBean.class));
        return result;
    }
    /**
     * 获取通知中心
     */
    public static ResultModel getCommList(JSONObject response) {
        // Notification list: CommListBean is attached only on a true status flag.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    CommListBean.class));
        }
        return result;
    }
    /**
     * getGroupList
     */
    public static ResultModel getGroupList(JSONObject response) {
        // Group list reader building GroupListBean from accepted replies.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    GroupListBean.class));
        }
        return result;
    }
    /**
     * getGroupSureList
     */
    public static ResultModel getGroupSureList(JSONObject response) {
        // Guarded reader producing GroupSureBean on errcode 1.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    GroupSureBean.class));
        }
        return result;
    }

    /**
     * getRemark
     */
    public static ResultModel getRemark(JSONObject response) {
        // Maps into the same GroupSureBean as getGroupSureList, under the same guard, so both
        // results share one data type.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    GroupSureBean.class));
        }
        return result;
    }

    /**
     * getTrusteeshipList
     */
    public static ResultModel getTrusteeshipList(JSONObject response) {
        // Trusteeship list maps into TrusteeListBean only on success.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    TrusteeListBean.class));
        }
        return result;
    }
    /**
     * getTrustee
     */
    public static ResultModel getTrustee(JSONObject response) {
        // Guarded reader with Base2Bean; unlike the forced Base2Bean readers above, a false flag
        // here yields errcode 0 and no data.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    Base2Bean.class));
        }
        return result;
    }
    /**
     * getTrusteeData
     */
    public static ResultModel getTrusteeData(JSONObject response) {
        // Trustee data becomes TrusteeDataBean only when doJson reports 1.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    TrusteeDataBean.class));
        }
        return result;
    }

    /**
     * getOrdersListByUser
     */
    public static ResultModel getOrdersListByUser(JSONObject response) {
        // Orders for a user are parsed into OrdersListByUserBean under the status guard.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    OrdersListByUserBean.class));
        }
        return result;
    }

    /**
     * getGift
     */
    public static ResultModel getGift(JSONObject response) {
        // Gift data maps into GiftBean only for replies with a true status or Status key.
        ResultModel result = doJson(response);
        if (result.getErrcode() == 1) {
            result.setData(GsonTools.getObject(response.toString(),
                    GiftBean.class));
        }
        return result;
    }
}
