/*
 * Keeps one process-wide table that maps fixed integer indices to activity class names, along with
 * the latest live instance of each class. Other code uses it to launch screens by index, close
 * groups of screens, and build the app's dialogs. Activities report themselves through
 * setCurrActivity and doOnActivityDestroy. Most launchers and dialog builders take their context
 * from the activity that setCurrActivity recorded last, so that call must come before they run.
 * Each dialog builder inflates a layout, sends clicks to a listener interface, sets the window's
 * gravity and width, and then shows it. The remaining helpers cover number formatting, toasts,
 * time normalising, logout, store links and device identification.
 */
package com.seltera.sunmesing.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.CaptureActivity;
import com.seltera.sunmesing.activity.EditAddressActivity;
import com.seltera.sunmesing.activity.GoodspeoperActivity;
import com.seltera.sunmesing.activity.HomeActivity;
import com.seltera.sunmesing.activity.ImageViewActivity;
import com.seltera.sunmesing.activity.MyRedPacketActivity;
import com.seltera.sunmesing.activity.Interaction.HeadPortraitActivity;
import com.seltera.sunmesing.activity.PhotoViewActivity;
import com.seltera.sunmesing.activity.RootActivity;
import com.seltera.sunmesing.activity.WebActivity;
import com.seltera.sunmesing.activity.WelcomeActivity;
import com.seltera.sunmesing.activity.card.TickeActivity;
import com.seltera.sunmesing.activity.card.TicketExpOrderDetailActivity;
import com.seltera.sunmesing.activity.card.TicketListActivity;
import com.seltera.sunmesing.activity.card.TicketsDetailsActivity;
import com.seltera.sunmesing.activity.cases.BiaoQianDialog2Activity;
import com.seltera.sunmesing.activity.cases.BiaoQianDialogActivity;
import com.seltera.sunmesing.activity.cases.CaseDetail2Activity;
import com.seltera.sunmesing.activity.cases.CaseDetailActivity;
import com.seltera.sunmesing.activity.cases.CaseListActivity;
import com.seltera.sunmesing.activity.cases.CaseQianActivity;
import com.seltera.sunmesing.activity.cases.ChatActivity;
import com.seltera.sunmesing.activity.cases.CommentDetailActivity;
import com.seltera.sunmesing.activity.cases.CommentListActivity;
import com.seltera.sunmesing.activity.cases.ShareImgActivity;
import com.seltera.sunmesing.activity.cases.WriteCaseOneActivity;
import com.seltera.sunmesing.activity.cases.WriteCaseTwolActivity;
import com.seltera.sunmesing.activity.commodity.BusinessDetails2Activity;
import com.seltera.sunmesing.activity.commodity.BusinessDetailsActivity;
import com.seltera.sunmesing.activity.commodity.CommodityListActivity;
import com.seltera.sunmesing.activity.commodity.CommoditySearchActivity;
import com.seltera.sunmesing.activity.commodity.ConfirmOrderActivity;
import com.seltera.sunmesing.activity.commodity.ConfirmOrderActivity2;
import com.seltera.sunmesing.activity.commodity.ConfirmYEActivity;
import com.seltera.sunmesing.activity.commodity.DaiFuOkActivity;
import com.seltera.sunmesing.activity.commodity.DaiFuOneActivity;
import com.seltera.sunmesing.activity.commodity.DaiFuTwoActivity;
import com.seltera.sunmesing.activity.commodity.H5OrderActivity;
import com.seltera.sunmesing.activity.commodity.Order2Activity;
import com.seltera.sunmesing.activity.commodity.OrderActivity;
import com.seltera.sunmesing.activity.commodity.QRCodeActivity;
import com.seltera.sunmesing.activity.commodity.QrDialogActivity;
import com.seltera.sunmesing.activity.commodity.ShopCarActivity;
import com.seltera.sunmesing.activity.commodity.ShopCarDialogActivity;
import com.seltera.sunmesing.activity.home.DouYinActivity;
import com.seltera.sunmesing.activity.home.EditDiaryActivity;
import com.seltera.sunmesing.activity.home.FenLeiActivity;
import com.seltera.sunmesing.activity.home.HomeMoreActivity;
import com.seltera.sunmesing.activity.home.HuoDongActivity;
import com.seltera.sunmesing.activity.home.LocationActivity;
import com.seltera.sunmesing.activity.home.MyDiaryActivity;
import com.seltera.sunmesing.activity.home.MyReleaseDetailActivity;
import com.seltera.sunmesing.activity.home.ReleaseDetailActivity;
import com.seltera.sunmesing.activity.home.ReleaseDialogActivity;
import com.seltera.sunmesing.activity.home.ReleaseStatementActivity;
import com.seltera.sunmesing.activity.home.VideoDetailActivity;
import com.seltera.sunmesing.activity.home.ZhiBoH5Activity;
import com.seltera.sunmesing.activity.hospital.ActiveDetailsActivity;
import com.seltera.sunmesing.activity.hospital.DesignerDetailsActivity;
import com.seltera.sunmesing.activity.hospital.DoctorDetailsActivity;
import com.seltera.sunmesing.activity.hospital.HospitalCaseActivity;
import com.seltera.sunmesing.activity.hospital.HospitalDetailsActivity;
import com.seltera.sunmesing.activity.hudong.AddAnswersActivity;
import com.seltera.sunmesing.activity.hudong.AnswersDetailActivity;
import com.seltera.sunmesing.activity.hudong.ChoiceVideoActivity;
import com.seltera.sunmesing.activity.hudong.EditLabelActivity;
import com.seltera.sunmesing.activity.hudong.GoodsActivity;
import com.seltera.sunmesing.activity.hudong.HdPingLunActivity;
import com.seltera.sunmesing.activity.hudong.HomeDialogActivity;
import com.seltera.sunmesing.activity.hudong.ImgWordActivity;
import com.seltera.sunmesing.activity.hudong.LiveActivity;
import com.seltera.sunmesing.activity.hudong.PlayVideoActivity;
import com.seltera.sunmesing.activity.hudong.PreheatActivity;
import com.seltera.sunmesing.activity.hudong.QuestionsActivity;
import com.seltera.sunmesing.activity.hudong.VideoActivity;
import com.seltera.sunmesing.activity.hudong.ViedoDownloadActivity;
import com.seltera.sunmesing.activity.login.LoginActivity;
import com.seltera.sunmesing.activity.login.RegistActivity;
import com.seltera.sunmesing.activity.login.WXRegistActivity;
import com.seltera.sunmesing.activity.login.YqMActivity;
import com.seltera.sunmesing.activity.me.AboutOurActivity;
import com.seltera.sunmesing.activity.me.AddBankCardActivity;
import com.seltera.sunmesing.activity.me.AddZFBActivity;
import com.seltera.sunmesing.activity.me.ApplyForRefundActivity;
import com.seltera.sunmesing.activity.me.BalanceActivity;
import com.seltera.sunmesing.activity.me.BankCardListActivity;
import com.seltera.sunmesing.activity.me.CeShiActivity;
import com.seltera.sunmesing.activity.me.ChangeRecommenderActivity;
import com.seltera.sunmesing.activity.me.ComplaintActivity;
import com.seltera.sunmesing.activity.me.DaiFuListActivity;
import com.seltera.sunmesing.activity.me.DaiFuOrderActivity;
import com.seltera.sunmesing.activity.me.DefaultStoreActivity;
import com.seltera.sunmesing.activity.me.FrozenListActivity;
import com.seltera.sunmesing.activity.me.H5Activity;
import com.seltera.sunmesing.activity.me.H5TitleActivity;
import com.seltera.sunmesing.activity.me.KeFuH5ctivity;
import com.seltera.sunmesing.activity.me.MailActivity;
import com.seltera.sunmesing.activity.me.MailList2Activity;
import com.seltera.sunmesing.activity.me.MailListActivity;
import com.seltera.sunmesing.activity.me.MailListTwoActivity;
import com.seltera.sunmesing.activity.me.MailSouSuoActivity;
import com.seltera.sunmesing.activity.me.MakeAnAppointmentActivity;
import com.seltera.sunmesing.activity.me.MenPiaoActivity;
import com.seltera.sunmesing.activity.me.MinePersonalDataActivity;
import com.seltera.sunmesing.activity.me.MinePhoneDateActivity;
import com.seltera.sunmesing.activity.me.MineProtocolActivity;
import com.seltera.sunmesing.activity.me.MineSettngActivity;
import com.seltera.sunmesing.activity.me.MoneyActivity;
import com.seltera.sunmesing.activity.me.MyCollectionActivity;
import com.seltera.sunmesing.activity.me.MyFocusActivity;
import com.seltera.sunmesing.activity.me.MyFriendListActivity;
import com.seltera.sunmesing.activity.me.MyFriendsActivity;
import com.seltera.sunmesing.activity.me.MyIdentityActivity;
import com.seltera.sunmesing.activity.me.MyIntegralActivity;
import com.seltera.sunmesing.activity.me.MyNewsActivity;
import com.seltera.sunmesing.activity.me.MyOrderActivity;
import com.seltera.sunmesing.activity.me.MyOrderDetailActivity;
import com.seltera.sunmesing.activity.me.MyQRCodeActivity;
import com.seltera.sunmesing.activity.me.MyReleaseActivity;
import com.seltera.sunmesing.activity.me.MyUnderstandIntegralActivity;
import com.seltera.sunmesing.activity.me.MyWealthActivity;
import com.seltera.sunmesing.activity.me.RechargeActivity;
import com.seltera.sunmesing.activity.me.RechargeOfBalanceActivity;
import com.seltera.sunmesing.activity.me.RechargeRecordActivity;
import com.seltera.sunmesing.activity.me.RefundActivity;
import com.seltera.sunmesing.activity.me.RefundDetailsActivity;
import com.seltera.sunmesing.activity.me.RefundListActivity;
import com.seltera.sunmesing.activity.me.RefundReasonActivity;
import com.seltera.sunmesing.activity.me.RevisingHistoryActivity;
import com.seltera.sunmesing.activity.me.SalesStatisticsActivity;
import com.seltera.sunmesing.activity.me.TeamActivity;
import com.seltera.sunmesing.activity.me.TiXianActivity;
import com.seltera.sunmesing.activity.me.TiXianTypeActivity;
import com.seltera.sunmesing.activity.me.TrusteeshipActivity;
import com.seltera.sunmesing.activity.me.ZhangDanDetailActivity;
import com.seltera.sunmesing.activity.me.ZhangDanctivity;
import com.seltera.sunmesing.activity.meigou.SearchActivity;
import com.seltera.sunmesing.activity.meigou.YmBaikeActivity;
import com.seltera.sunmesing.activity.meigou.YmBaikeDetailActivity;
import com.seltera.sunmesing.activity.meigou.YmDetailActivity;
import com.seltera.sunmesing.activity.meigou.YmPropertyActivity;
import com.seltera.sunmesing.activity.meigou.YmSearchActivity;
import com.seltera.sunmesing.activity.shop.CardReceiptActivity;
import com.seltera.sunmesing.activity.shop.CustomerServiceActivity;
import com.seltera.sunmesing.activity.shop.CustomerServiceDetailsActivity;
import com.seltera.sunmesing.activity.shop.GoodsOrderDetailsActivity;
import com.seltera.sunmesing.activity.shop.GoodsOrderListActivity;
import com.seltera.sunmesing.activity.shop.MarketingManagementActivity;
import com.seltera.sunmesing.activity.shop.PersonalShopActivity;
import com.seltera.sunmesing.activity.shop.ShopListActivity;
import com.seltera.sunmesing.activity.shopping.AddAddressActivity;
import com.seltera.sunmesing.activity.shopping.CommodityActivity;
import com.seltera.sunmesing.activity.shopping.ReceivingAddressActivity;
import com.seltera.sunmesing.activity.shopping.ScOrderActivity;
import com.seltera.sunmesing.activity.shopping.ScOrderDetailActivity;
import com.seltera.sunmesing.activity.shopping.ScOrderListActivity;
import com.seltera.sunmesing.activity.shopping.ScShopCarActivity;
import com.seltera.sunmesing.activity.shopping.ScShopCarDialogActivity;
import com.seltera.sunmesing.activity.shopping.ShoppingActivity;
import com.seltera.sunmesing.activity.shopping.ShoppingDetailActivity;
import com.seltera.sunmesing.activity.shopping.ShoppingSearchActivity;
import com.seltera.sunmesing.activity.shopping.StoreOrderActivity;
import com.seltera.sunmesing.activity.shopping.shop.ShopDetailActivity;
import com.seltera.sunmesing.activity.shopping.shop.ShoppActivity;
import com.seltera.sunmesing.adapter.HospitalListAdapter;
import com.seltera.sunmesing.beans.Area;
import com.seltera.sunmesing.communication.CommActivity;
import com.seltera.sunmesing.jiguang.BrowserViewPagerActivity;
import com.seltera.sunmesing.jiguang.ChatJGActivity;
import com.seltera.sunmesing.listener.DialogCaseListener;
import com.seltera.sunmesing.listener.DialogCommuListener;
import com.seltera.sunmesing.listener.DialogConfirmRefundListener;
import com.seltera.sunmesing.listener.DialogGenderListener;
import com.seltera.sunmesing.listener.DialogHomeInputListener;
import com.seltera.sunmesing.listener.DialogMoreListener;
import com.seltera.sunmesing.listener.DialogPingLunListener;
import com.seltera.sunmesing.listener.DialogRefusalOfRefundListener;
import com.seltera.sunmesing.listener.DialogRegistListener;
import com.seltera.sunmesing.listener.HospitalLinstener;
import com.seltera.sunmesing.listener.OnPasswordInputFinish;
import com.seltera.sunmesing.listener.YueDialog2Listener;
import com.seltera.sunmesing.listener.YueDialogListener;
import com.seltera.sunmesing.listener.ZhuanZengListener;
import com.seltera.sunmesing.okgo.bean.HospitalListBean;
import com.seltera.sunmesing.widget.PasswordView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * INSTANCE is created once, when the enum class is initialised. The constructor below therefore
 * builds the tables once per process, and every caller shares the same name list, the same slot
 * list and the same current index.
 */
public enum UiCommon {
    /**
     * Callers reach everything through UiCommon.INSTANCE. The static constants and the two static
     * members (provinces and launchAppDetail) are used without it.
     */
    INSTANCE;

    /**
     * Each constant is a position in both iActiNameList and iAllActi. The constructor inserts
     * names with add(index, ...) in ascending order, so the values must run from 0 upward with no
     * gaps. A new screen needs a constant one above the current highest, plus a matching add line
     * at the end of the constructor.
     */
    public static final int ACTIVITY_IDX_ROOT = 0;
    public static final int ACTIVITY_IDX_HOME = 1;
    public static final int ACTIVITY_IDX_LOGIN = 2;
    public static final int ACTIVITY_IDX_REGIST = 3;
    public static final int ACTIVITY_IDX_WEB = 4;
    public static final int ACTIVITY_IDX_IMAGE = 5;
    public static final int ACTIVITY_IDX_CAPTURE = 6;
    public static final int ACTIVITY_IDX_ABOUT_OUR = 7;
    public static final int ACTIVITY_IDX_LOCATION = 8;
    public static final int ACTIVITY_IDX_MORE = 9;
    public static final int ACTIVITY_IDX_HOSPITAL_DETAILS = 10;
    public static final int ACTIVITY_IDX_DOCTOR_DETAILS = 11;
    public static final int ACTIVITY_IDX_ACTIVE_DETAILS = 12;
    public static final int ACTIVITY_IDX_TICKET_DETAILS = 13;
    public static final int ACTIVITY_IDX_YM_DETAILS = 14;
    public static final int ACTIVITY_IDX_BUSINESS_DETAILS = 15;
    public static final int ACTIVITY_IDX_BUSINESS_DETAILS2 = 16;
    public static final int ACTIVITY_IDX_SHOP_CAR = 17;
    public static final int ACTIVITY_IDX_SHOP_CAR_DIALOG = 18;
    public static final int ACTIVITY_IDX_MINE_SETTING = 19;
    public static final int ACTIVITY_IDX_SHOP_ORDER = 20;
    public static final int ACTIVITY_IDX_PLAY_VIDEO = 21;
    public static final int ACTIVITY_IDX_CHAT = 22;
    public static final int ACTIVITY_IDX_WRITE_CASE_ONE = 23;
    public static final int ACTIVITY_IDX_WRITE_CASE_TWO = 24;
    public static final int ACTIVITY_IDX_CASE_DETAIL2 = 25;
    public static final int ACTIVITY_IDX_CASE_OPERATION = 26;
    public static final int ACTIVITY_IDX_CASE_LIST = 27;
    public static final int ACTIVITY_IDX_QUESTIONS = 28;
    public static final int ACTIVITY_IDX_PREHEAT = 29;
    public static final int ACTIVITY_IDX_LIVE = 30;
    public static final int ACTIVITY_IDX_VIDEO = 31;
    public static final int ACTIVITY_IDX_DIALOG_HOME_ADD = 32;
    public static final int ACTIVITY_IDX_LIST_COMMENT = 33;
    public static final int ACTIVITY_IDX_DETAIL_COMMENT = 34;
    public static final int ACTIVITY_IDX_YMBAIKE = 35;
    public static final int ACTIVITY_IDX_PHOTO_VIEW = 36;
    public static final int ACTIVITY_IDX_IMG_WORD = 37;
    public static final int ACTIVITY_IDX_MY_RELEASE = 38;
    public static final int ACTIVITY_IDX_MY_FRIENDS = 39;
    public static final int ACTIVITY_IDX_MY_NEWS = 40;
    public static final int ACTIVITY_IDX_MY_COLLECTION = 41;
    public static final int ACTIVITY_IDX_MY_IDENTITY = 42;
    public static final int ACTIVITY_IDX_MY_WEALTH = 43;
    public static final int ACTIVITY_IDX_MY_FOCUS = 44;
    public static final int ACTIVITY_IDX_BALANCE = 45;
    public static final int ACTIVITY_IDX_MY_INTEGRAL = 46;
    public static final int ACTIVITY_IDX_MY_INTEGRAL_DETAIL = 47;
    public static final int ACTIVITY_IDX_MY_UNDERSTAND_INTEGRAL = 48;
    public static final int ACTIVITY_IDX_MY_ORDER = 49;
    public static final int ACTIVITY_IDX_MY_ORDER_DETAIL = 50;
    public static final int ACTIVITY_IDX_MY_PERSONAL_DATA = 51;
    public static final int ACTIVITY_IDX_MY_PHONE_DATE = 52;
    public static final int ACTIVITY_IDX_MY_PROTOCOL_DATE = 53;
    public static final int ACTIVITY_IDX_ORDER = 54;
    public static final int ACTIVITY_IDX_ANSWERS_DETAIL_ACTIVITY = 55;
    public static final int ACTIVITY_IDX_ADD_ANSWERS_ACTIVITY = 56;
    public static final int ACTIVITY_IDX_CASE_DETAIL_ACTIVITY = 57;
    public static final int ACTIVITY_IDX_YMBAIKE_DETAIL_ACTIVITY = 58;
    public static final int ACTIVITY_IDX_HOSPITAL_CASE_ACTIVITY = 59;
    public static final int ACTIVITY_IDX_EDIT_LABEL_ACTIVITY = 60;
    public static final int ACTIVITY_IDX_GOODS_ACTIVITY = 61;
    public static final int ACTIVITY_IDX_CHOICE_VIDEO_ACTIVITY = 62;
    public static final int ACTIVITY_IDX_TICKETLIST_ACTIVITY = 63;
    public static final int ACTIVITY_IDX_H5_ACTIVITY = 64;
    public static final int ACTIVITY_IDX_CONFIRM_ORDER_ACTIVITY = 65;
    public static final int ACTIVITY_IDX_CONFIRM_ORDER_ACTIVITY2 = 66;
    public static final int ACTIVITY_IDX_QR_CODE_ACTIVITY = 67;
    public static final int ACTIVITY_IDX_HEAD_PORTRAIT_ACTIVITY = 68;
    public static final int ACTIVITY_IDX_QR_DIALOG_ACTIVITY = 69;
    public static final int ACTIVITY_IDX_H5_ORDER_ACTIVITY = 70;
    public static final int ACTIVITY_IDX_YM_PROPERTIES_ACTIVITY = 71;
    public static final int ACTIVITY_IDX_WELCOME_ACTIVITY = 72;
    public static final int ACTIVITY_IDX_MY_FRIEND_LIST_ACTIVITY = 73;
    public static final int ACTIVITY_IDX_COMACTIVITY = 74;
    public static final int ACTIVITY_IDX_TEAM_ACTIVITY = 75;
    public static final int ACTIVITY_IDX_TRUSTEESHIP_ACTIVITY = 76;
    public static final int ACTIVITY_IDX_YM_SEARCH_ACTIVITY = 77;
    public static final int ACTIVITY_IDX_CE_SHI_ACTIVITY = 78;
    public static final int ACTIVITY_IDX_FEN_LEI_ACTIVITY = 79;
    public static final int ACTIVITY_IDX_COMMODITY_LIST_ACTIVITY = 80;
    public static final int ACTIVITY_IDX_COMMODITY_SEARCH_ACTIVITY = 81;
    public static final int ACTIVITY_IDX_HUODONG_ACTIVITY = 82;
    public static final int ACTIVITY_IDX_TICKET_EXP_ORDER_DETAIL_ACTIVITY = 83;
    public static final int ACTIVITY_IDX_BIAO_QIAN_DIALOG_ACTIVITY = 84;
    public static final int ACTIVITY_IDX_DEFAULT_STORE_ACTIVITY = 85;
    public static final int ACTIVITY_IDX_CHAT_JG_ACTIVITY = 86;
    public static final int ACTIVITY_IDX_BROWSER_VIEW_PAGER_ACTIVITY = 87;
    public static final int ACTIVITY_IDX_SHAREIMG_ACTIVITY = 88;
    public static final int ACTIVITY_IDX_MONEY_ACTIVITY = 89;
    public static final int ACTIVITY_IDX_TIXIAN_ACTIVITY = 90;
    public static final int ACTIVITY_IDX_TIXIANTYPE_ACTIVITY = 91;
    public static final int ACTIVITY_IDX_ZHANGDANC_ACTIVITY = 92;
    public static final int ACTIVITY_IDX_BANK_CARD_LIST_ACTIVITY = 93;
    public static final int ACTIVITY_IDX_ADD_BANK_CARD_ACTIVITY = 94;
    public static final int ACTIVITY_IDX_ADDZFB_ACTIVITY = 95;
    public static final int ACTIVITY_IDX_WXREGIST_ACTIVITY = 96;
    public static final int ACTIVITY_IDX_YQM_ACTIVITY = 97;
    public static final int ACTIVITY_IDX_CONFIRM_YE_ACTIVITY = 98;
    public static final int ACTIVITY_IDX_HDPINGLUN_ACTIVITY = 99;
    public static final int ACTIVITY_IDX_DOWNLOAD_ACTIVITY = 100;
    public static final int ACTIVITY_IDX_TICKE_ACTIVITY = 101;
    public static final int ACTIVITY_IDX_ZHANGDANDETAIL_ACTIVITY = 102;
    public static final int ACTIVITY_IDX_MAILLIST_ACTIVITY = 103;
    public static final int ACTIVITY_IDX_MENPIAO_ACTIVITY = 104;
    public static final int ACTIVITY_IDX_MAILLISTTWO_ACTIVITY = 105;
    public static final int ACTIVITY_IDX_MYQRCODE_ACTIVITY = 106;
    public static final int ACTIVITY_IDX_MAILSOUSUO_ACTIVITY = 107;
    public static final int ACTIVITY_IDX_SEARCH_ACTIVITY = 108;
    public static final int ACTIVITY_IDX_MAIL_ACTIVITY = 109;
    public static final int ACTIVITY_IDX_MAIL2_ACTIVITY = 110;
    public static final int ACTIVITY_IDX_CHANGE_RECOMMENDER_ACTIVITY = 111;
    public static final int ACTIVITY_IDX_REVISING_HISTORY_ACTIVITY = 112;
    public static final int ACTIVITY_IDX_SALES_STATISTICS_ACTIVITY = 113;
    public static final int ACTIVITY_IDX_FROZEN_LIST_ACTIVITY = 114;
    public static final int ACTIVITY_IDX_DESIGNER_DETAILS_ACTIVITY = 115;
    public static final int ACTIVITY_IDX_KEFUH5CTIVITY_ACTIVITY = 116;
    public static final int ACTIVITY_IDX_COMPLAINT_ACTIVITY = 117;
    public static final int ACTIVITY_IDX_MAKEANAPPOINTMENT_ACTIVITY = 118;
    public static final int ACTIVITY_IDX_H5TITLE_ACTIVITY = 119;
    public static final int ACTIVITY_IDX_RELEASE_STATEMENT_ACTIVITY = 120;
    public static final int ACTIVITY_IDX_RELEASE_DETAIL_ACTIVITY = 121;
    public static final int ACTIVITY_IDX_RELEASE_DIALOG_ACTIVITY = 122;
    public static final int ACTIVITY_IDX_VIDEO_DETAIL_ACTIVITY = 123;
    public static final int ACTIVITY_IDX_MY_DIARY_ACTIVITY = 124;
    public static final int ACTIVITY_IDX_DOU_YIN_ACTIVITY = 125;
    public static final int ACTIVITY_IDX_BIAOQIANDIALOG2_ACTIVITY = 126;
    public static final int ACTIVITY_IDX_EDIT_DIARY_ACTIVITY = 127;
    public static final int ACTIVITY_IDX_MYRELEASE_DETAIL_ACTIVITY = 128;
    public static final int ACTIVITY_IDX_ZHIBOH5_ACTIVITY = 129;
    public static final int ACTIVITY_IDX_SHOPPING_ACTIVITY = 130;
    public static final int ACTIVITY_IDX_SHOPPING_SEARCH_ACTIVITY = 131;
    public static final int ACTIVITY_IDX_SHOPPING_DETAIL_ACTIVITY = 132;
    public static final int ACTIVITY_IDX_APPLY_FOR_REFUND_ACTIVITY = 133;
    public static final int ACTIVITY_IDX_REFUND_ACTIVITY = 134;
    public static final int ACTIVITY_IDX_REFUND_DETAILS_ACTIVITY = 135;
    public static final int ACTIVITY_IDX_REFUND_REASON_ACTIVITY = 136;
    public static final int ACTIVITY_IDX_REFUND_LIST_ACTIVITY = 137;
    public static final int ACTIVITY_IDX_RECEIVING_ADDRESS_ACTIVITY = 138;
    public static final int ACTIVITY_IDX_ADD_ADDRESS_ACTIVITY = 139;
    public static final int ACTIVITY_IDX_SC_SHOP_CAR_DIALOG_ACTIVITY = 140;
    public static final int ACTIVITY_IDX_SC_ORDER_ACTIVITY = 141;
    public static final int ACTIVITY_IDX_SHOP_DETAIL_ACTIVITY = 142;
    public static final int ACTIVITY_IDX_SC_ORDER_LIST_ACTIVITY = 143;
    public static final int ACTIVITY_IDX_SC_ORDER_DETAIL_ACTIVITY = 144;
    public static final int ACTIVITY_IDX_SHOPP_ACTIVITY = 145;
    public static final int ACTIVITY_IDX_SHOPPING_LIST_ACTIVITY = 146;
    public static final int ACTIVITY_IDX_STORE_ORDER_ACTIVITY = 147;
    public static final int ACTIVITY_IDX_SC_SHOP_CAR_ACTIVITY = 148;
    public static final int ACTIVITY_IDX_SHOP_LIST_ACTIVITY = 149;
    public static final int ACTIVITY_IDX_PERSONAL_SHOP_ACTIVITY = 150;
    public static final int ACTIVITY_IDX_MARKETING_MANAGEMENT_ACTIVITY = 151;
    public static final int ACTIVITY_IDX_CARD_RECEIPT_ACTIVITY = 152;
    public static final int ACTIVITY_IDX_GOODS_ORDER_LIST_ACTIVITY = 153;
    public static final int ACTIVITY_IDX_GOODS_ORDER_DETAILS_ACTIVITY = 154;
    public static final int ACTIVITY_IDX_CUSTOMER_SERVICE_ACTIVITY = 155;
    public static final int ACTIVITY_IDX_CUSTOMER_SERVICE_DETAILS_ACTIVITY = 156;
    public static final int ACTIVITY_IDX_RECHARGE_ACTIVITY = 157;
    public static final int ACTIVITY_IDX_RECHARGE_OF_BALANCE_ACTIVITY = 158;
    public static final int ACTIVITY_IDX_RECHARGE_RECORD_ACTIVITY = 159;
    public static final int ACTIVITY_IDX_DAI_FU_ONE_ACTIVITY = 160;
    public static final int ACTIVITY_IDX_DAI_FU_TWO_ACTIVITY = 161;
    public static final int ACTIVITY_IDX_DAI_FU_OK_ACTIVITY = 162;
    public static final int ACTIVITY_IDX_DAI_FU_ORDER_ACTIVITY = 163;
    public static final int ACTIVITY_IDX_DAI_FU_LIST_ACTIVITY = 164;
    public static final int ACTIVITY_IDX_GOODSPEOPER_ACTIVITY = 165;
    public static final int ACTIVITY_IDX_MY_RED_PACKET_ACTIVITY = 166;
    public static final int ACTIVITY_IDX_EDIT_ADDRESS_ACTIVITY = 167;


    /**
     * Index of the activity last passed to setCurrActivity. Java starts it at 0, so before the
     * first call getCurrActivity reads slot 0 (ACTIVITY_IDX_ROOT), which is still null then.
     */
    private int iCurrActiIdx;
    /**
     * Fully qualified class names in constant order. A name's position is the screen index used by
     * showActivity, and getActiIdxFromClsName searches this list from the front.
     */
    private List<String> iActiNameList = new ArrayList<String>();
    /**
     * Holds one slot per name-list entry: the newest registered instance of that class, or null.
     * The field is public, so code outside this enum can read or replace slots directly. Each
     * reference stays here until doOnActivityDestroy clears it.
     */
    public List<Activity> iAllActi;

    UiCommon() {
        // ArrayList.add(index, element) inserts rather than overwrites, and it throws
        // IndexOutOfBoundsException when index is greater than the current size. Each line relies
        // on the ones above it having already filled every lower index.
        iActiNameList.add(ACTIVITY_IDX_ROOT, RootActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_HOME, HomeActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_LOGIN, LoginActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_REGIST, RegistActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_WEB, WebActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_IMAGE, ImageViewActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_CAPTURE, CaptureActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_ABOUT_OUR, AboutOurActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_LOCATION, LocationActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_MORE, HomeMoreActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_HOSPITAL_DETAILS, HospitalDetailsActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_DOCTOR_DETAILS, DoctorDetailsActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_ACTIVE_DETAILS, ActiveDetailsActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_TICKET_DETAILS, TicketsDetailsActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_YM_DETAILS, YmDetailActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_BUSINESS_DETAILS, BusinessDetailsActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_BUSINESS_DETAILS2, BusinessDetails2Activity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_SHOP_CAR, ShopCarActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_SHOP_CAR_DIALOG, ShopCarDialogActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_MINE_SETTING, MineSettngActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_SHOP_ORDER, OrderActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_PLAY_VIDEO, PlayVideoActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_CHAT, ChatActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_WRITE_CASE_ONE, WriteCaseOneActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_WRITE_CASE_TWO, WriteCaseTwolActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_CASE_DETAIL2, CaseDetail2Activity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_CASE_OPERATION, CaseQianActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_CASE_LIST, CaseListActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_QUESTIONS, QuestionsActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_PREHEAT, PreheatActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_LIVE, LiveActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_VIDEO, VideoActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_DIALOG_HOME_ADD, HomeDialogActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_LIST_COMMENT, CommentListActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_DETAIL_COMMENT, CommentDetailActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_YMBAIKE, YmBaikeActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_PHOTO_VIEW, PhotoViewActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_IMG_WORD, ImgWordActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_MY_RELEASE, MyReleaseActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_MY_FRIENDS, MyFriendsActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_MY_NEWS, MyNewsActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_MY_COLLECTION, MyCollectionActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_MY_IDENTITY, MyIdentityActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_MY_WEALTH, MyWealthActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_MY_FOCUS, MyFocusActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_BALANCE, BalanceActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_MY_INTEGRAL, MyIntegralActivity.class.getName());
        // The class placed at ACTIVITY_IDX_MY_INTEGRAL_DETAIL is the same one placed at
        // ACTIVITY_IDX_MY_FRIEND_LIST_ACTIVITY. showActivity opens that class with either index,
        // but getActiIdxFromClsName returns the first match, so a live instance of it is always
        // filed under this lower index.
        iActiNameList.add(ACTIVITY_IDX_MY_INTEGRAL_DETAIL, MyFriendListActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_MY_UNDERSTAND_INTEGRAL, MyUnderstandIntegralActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_MY_ORDER, MyOrderActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_MY_ORDER_DETAIL, MyOrderDetailActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_MY_PERSONAL_DATA, MinePersonalDataActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_MY_PHONE_DATE, MinePhoneDateActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_MY_PROTOCOL_DATE, MineProtocolActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_MY_PROTOCOL_DATE, MineProtocolActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_ORDER, Order2Activity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_ANSWERS_DETAIL_ACTIVITY, AnswersDetailActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_ADD_ANSWERS_ACTIVITY, AddAnswersActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_CASE_DETAIL_ACTIVITY, CaseDetailActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_YMBAIKE_DETAIL_ACTIVITY, YmBaikeDetailActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_HOSPITAL_CASE_ACTIVITY, HospitalCaseActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_EDIT_LABEL_ACTIVITY, EditLabelActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_GOODS_ACTIVITY, GoodsActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_CHOICE_VIDEO_ACTIVITY, ChoiceVideoActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_TICKETLIST_ACTIVITY, TicketListActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_H5_ACTIVITY, H5Activity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_CONFIRM_ORDER_ACTIVITY, ConfirmOrderActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_CONFIRM_ORDER_ACTIVITY2, ConfirmOrderActivity2.class.getName());
        iActiNameList.add(ACTIVITY_IDX_QR_CODE_ACTIVITY, QRCodeActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_HEAD_PORTRAIT_ACTIVITY, HeadPortraitActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_QR_DIALOG_ACTIVITY, QrDialogActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_H5_ORDER_ACTIVITY, H5OrderActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_YM_PROPERTIES_ACTIVITY, YmPropertyActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_WELCOME_ACTIVITY, WelcomeActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_MY_FRIEND_LIST_ACTIVITY, MyFriendListActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_COMACTIVITY, CommActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_TEAM_ACTIVITY, TeamActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_TRUSTEESHIP_ACTIVITY, TrusteeshipActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_YM_SEARCH_ACTIVITY, YmSearchActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_CE_SHI_ACTIVITY, CeShiActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_FEN_LEI_ACTIVITY, FenLeiActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_COMMODITY_LIST_ACTIVITY, CommodityListActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_COMMODITY_SEARCH_ACTIVITY, CommoditySearchActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_HUODONG_ACTIVITY, HuoDongActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_TICKET_EXP_ORDER_DETAIL_ACTIVITY, TicketExpOrderDetailActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_BIAO_QIAN_DIALOG_ACTIVITY, BiaoQianDialogActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_DEFAULT_STORE_ACTIVITY, DefaultStoreActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_CHAT_JG_ACTIVITY, ChatJGActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_BROWSER_VIEW_PAGER_ACTIVITY, BrowserViewPagerActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_SHAREIMG_ACTIVITY, ShareImgActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_MONEY_ACTIVITY, MoneyActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_TIXIAN_ACTIVITY, TiXianActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_TIXIANTYPE_ACTIVITY, TiXianTypeActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_ZHANGDANC_ACTIVITY, ZhangDanctivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_BANK_CARD_LIST_ACTIVITY, BankCardListActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_ADD_BANK_CARD_ACTIVITY, AddBankCardActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_ADDZFB_ACTIVITY, AddZFBActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_WXREGIST_ACTIVITY, WXRegistActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_YQM_ACTIVITY, YqMActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_CONFIRM_YE_ACTIVITY, ConfirmYEActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_HDPINGLUN_ACTIVITY, HdPingLunActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_DOWNLOAD_ACTIVITY, ViedoDownloadActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_TICKE_ACTIVITY, TickeActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_ZHANGDANDETAIL_ACTIVITY, ZhangDanDetailActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_MAILLIST_ACTIVITY, MailListActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_MENPIAO_ACTIVITY, MenPiaoActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_MAILLISTTWO_ACTIVITY, MailListTwoActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_MYQRCODE_ACTIVITY, MyQRCodeActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_MAILSOUSUO_ACTIVITY, MailSouSuoActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_SEARCH_ACTIVITY, SearchActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_MAIL_ACTIVITY, MailActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_MAIL2_ACTIVITY, MailList2Activity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_CHANGE_RECOMMENDER_ACTIVITY, ChangeRecommenderActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_REVISING_HISTORY_ACTIVITY, RevisingHistoryActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_SALES_STATISTICS_ACTIVITY, SalesStatisticsActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_FROZEN_LIST_ACTIVITY, FrozenListActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_DESIGNER_DETAILS_ACTIVITY, DesignerDetailsActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_KEFUH5CTIVITY_ACTIVITY, KeFuH5ctivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_COMPLAINT_ACTIVITY, ComplaintActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_MAKEANAPPOINTMENT_ACTIVITY, MakeAnAppointmentActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_H5TITLE_ACTIVITY, H5TitleActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_RELEASE_STATEMENT_ACTIVITY, ReleaseStatementActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_RELEASE_DETAIL_ACTIVITY, ReleaseDetailActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_RELEASE_DIALOG_ACTIVITY, ReleaseDialogActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_VIDEO_DETAIL_ACTIVITY, VideoDetailActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_MY_DIARY_ACTIVITY, MyDiaryActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_DOU_YIN_ACTIVITY, DouYinActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_BIAOQIANDIALOG2_ACTIVITY, BiaoQianDialog2Activity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_EDIT_DIARY_ACTIVITY, EditDiaryActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_MYRELEASE_DETAIL_ACTIVITY, MyReleaseDetailActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_ZHIBOH5_ACTIVITY, ZhiBoH5Activity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_SHOPPING_ACTIVITY, ShoppingActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_SHOPPING_SEARCH_ACTIVITY, ShoppingSearchActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_SHOPPING_DETAIL_ACTIVITY, ShoppingDetailActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_APPLY_FOR_REFUND_ACTIVITY, ApplyForRefundActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_REFUND_ACTIVITY, RefundActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_REFUND_DETAILS_ACTIVITY, RefundDetailsActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_REFUND_REASON_ACTIVITY, RefundReasonActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_REFUND_LIST_ACTIVITY, RefundListActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_RECEIVING_ADDRESS_ACTIVITY, ReceivingAddressActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_ADD_ADDRESS_ACTIVITY, AddAddressActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_SC_SHOP_CAR_DIALOG_ACTIVITY, ScShopCarDialogActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_SC_ORDER_ACTIVITY, ScOrderActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_SHOP_DETAIL_ACTIVITY, ShopDetailActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_SC_ORDER_LIST_ACTIVITY, ScOrderListActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_SC_ORDER_DETAIL_ACTIVITY, ScOrderDetailActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_SHOPP_ACTIVITY, ShoppActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_SHOPPING_LIST_ACTIVITY, CommodityActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_STORE_ORDER_ACTIVITY, StoreOrderActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_SC_SHOP_CAR_ACTIVITY, ScShopCarActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_SHOP_LIST_ACTIVITY, ShopListActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_PERSONAL_SHOP_ACTIVITY, PersonalShopActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_MARKETING_MANAGEMENT_ACTIVITY, MarketingManagementActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_CARD_RECEIPT_ACTIVITY, CardReceiptActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_GOODS_ORDER_LIST_ACTIVITY, GoodsOrderListActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_GOODS_ORDER_DETAILS_ACTIVITY, GoodsOrderDetailsActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_CUSTOMER_SERVICE_ACTIVITY, CustomerServiceActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_CUSTOMER_SERVICE_DETAILS_ACTIVITY, CustomerServiceDetailsActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_RECHARGE_ACTIVITY, RechargeActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_RECHARGE_OF_BALANCE_ACTIVITY, RechargeOfBalanceActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_RECHARGE_RECORD_ACTIVITY, RechargeRecordActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_DAI_FU_ONE_ACTIVITY, DaiFuOneActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_DAI_FU_TWO_ACTIVITY, DaiFuTwoActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_DAI_FU_OK_ACTIVITY, DaiFuOkActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_DAI_FU_ORDER_ACTIVITY, DaiFuOrderActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_DAI_FU_LIST_ACTIVITY, DaiFuListActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_GOODSPEOPER_ACTIVITY, GoodspeoperActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_MY_RED_PACKET_ACTIVITY, MyRedPacketActivity.class.getName());
        iActiNameList.add(ACTIVITY_IDX_EDIT_ADDRESS_ACTIVITY, EditAddressActivity.class.getName());


        // The capacity argument only reserves space and creates no elements. That is why the loop
        // below adds a null for every name before any slot can be read or set.
        iAllActi = new ArrayList<Activity>(iActiNameList.size());

        // Filling every position with null lets setCurrActivity and doOnActivityDestroy use get
        // and set at any known index without growing the list. iLen is read once, since the name
        // list no longer changes after this point.
        for (int i = 0, iLen = iActiNameList.size(); i < iLen; i++) {
            iAllActi.add(i, null);
        }
    }

    /**
     * Finds act's slot by its runtime class name, makes that slot current, stores act in it and
     * returns the index. A second instance of the same class replaces the first, so only the
     * newest is tracked. If act's class is not registered, the lookup returns the list size and
     * the get below throws IndexOutOfBoundsException. By then iCurrActiIdx has already been set to
     * that out-of-range value.
     */
    public int setCurrActivity(Activity act) {
        String clsName = act.getClass().getName();
        iCurrActiIdx = getActiIdxFromClsName(clsName);
        // The reference comparison skips the write when the same instance registers again. The
        // index still becomes current either way.
        if (iAllActi.get(iCurrActiIdx) != act) {
            iAllActi.set(iCurrActiIdx, act);
        }
        return iCurrActiIdx;
    }

    /**
     * Returns the value processBackKey switches on. It stays unchanged when the current activity
     * is destroyed.
     */
    public int getCurrActiIdx() {
        return iCurrActiIdx;
    }

    /**
     * Clears the slot only when it still holds this exact instance. If a newer instance of the
     * same class has already registered, destroying the older one leaves the newer one in place.
     * iCurrActiIdx is not touched, so getCurrActivity can return null after this until the next
     * setCurrActivity call.
     */
    public void doOnActivityDestroy(Activity act) {
        String clsName = act.getClass().getName();
        int iIdx = getActiIdxFromClsName(clsName);

        if (iAllActi.get(iIdx) == act) {
            iAllActi.set(iIdx, null);
        }
    }

    /**
     * Compares each stored name with equals and stops at the first match. With i declared outside
     * the loop, its final value is the result. If nothing matches, it equals the list size, which
     * callers must not use to index iAllActi. Example: the HomeActivity name returns 1. The class
     * shared by indices 47 and 73 returns 47.
     */
    public int getActiIdxFromClsName(String clsName) {
        int i, iLen;
        for (i = 0, iLen = iActiNameList.size(); i < iLen; i++) {

            if (iActiNameList.get(i).equals(clsName)) {
                break;
            }
        }
        return i;
    }

    /**
     * Asks every tracked activity to finish except the instance held in slot 1, which is
     * ACTIVITY_IDX_HOME. The test compares references, so if that slot is null, every non-null
     * activity is finished. finish() only requests closing, and the slots stay filled until
     * doOnActivityDestroy runs for each one.
     */
    public void finishAct1() {
        for (Activity ac : iAllActi) {
            if (ac != null && iAllActi.get(1) != ac) {
                ac.finish();
            }
        }

    }

    /**
     * Returns null before the current class's first registration or after doOnActivityDestroy
     * cleared its slot. showActivity, showActivityForResult and the dialog builders use the result
     * without checking, so a null here makes them throw NullPointerException.
     */
    public Activity getCurrActivity() {

        return iAllActi.get(iCurrActiIdx);

    }

    /**
     * Acts only when the current index is ACTIVITY_IDX_ROOT or ACTIVITY_IDX_HOME. It then opens
     * the exit confirmation and returns true, even though the app has not closed yet. Any other
     * index, ACTIVITY_IDX_LOGIN included, falls through to default, changes nothing and returns
     * false.
     */
    public boolean processBackKey() {

        boolean retval = false;
        switch (iCurrActiIdx) {
            case ACTIVITY_IDX_ROOT:
            case ACTIVITY_IDX_HOME:
                finishApp();
                retval = true;
                break;
            case ACTIVITY_IDX_LOGIN:
            default:
                break;

        }

        return retval;
    }

    public void finishApp() {

        // The dialog is attached to the current activity, so it fails if that slot is empty. The
        // cancel button only dismisses. The confirm button calls finishAppNow without dismissing,
        // because the process ends anyway.
        Activity iCurrActivity = getCurrActivity();
        //弹框提示确定退出应用
        final Dialog dialog = new Dialog(iCurrActivity, R.style.myDialogTheme);
        View view = View.inflate(iCurrActivity, R.layout.dialog_logout, null);
        TextView tip = view.findViewById(R.id.tvTip);
        tip.setText(R.string.exit_prompt);
        TextView no = view.findViewById(R.id.tvCancl);
        no.setText(R.string.cancel);
        TextView yes = view.findViewById(R.id.tvConfirm);
        yes.setText(R.string.exit);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAppNow();
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);// 居中显示
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 80% of the stored screen width, truncated by the int cast. Example: 1080 px
        // gives 864 px, and 1081 px gives 864.8, which becomes 864.
        lp.width = (int) (0.80 * MyApplication.widthPixels); // 宽度为屏幕80%
        window.setAttributes(lp);
        // With setCancelable(false) the back key cannot close the dialog, so the user has to
        // choose one of the two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    //退出app
    public void finishAppNow() {

        // The order of steps matters. The analytics library is told about the kill, and the stored
        // user is set to null, while getCurrActivity still returns a context. Only after that is
        // each tracked activity asked to finish and the process killed. Moving the kill earlier
        // would skip the steps above it.
        MobclickAgent.onKillProcess(getCurrActivity());
        SharedPreferencesUtils.getInstance(getCurrActivity()).setUSER(null);
        for (Activity ac : iAllActi) {
            if (ac != null) {
                ac.finish();
            }
        }
        // killProcess on the app's own pid ends it at once. No later code runs, including pending
        // lifecycle callbacks, and all in-memory state is lost, this table included.
        int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);
    }

    /**
     * Requests finish on every tracked activity but neither kills the process nor clears slots or
     * stored data. It differs from finishAppNow only in those missing steps.
     */
    public void finishALL() {
        for (Activity ac : iAllActi) {
            if (ac != null) {
                ac.finish();
            }
        }
    }


    // 关闭其他Activity，保留RootActivity和HomeActivity
    public void finishAct() {
        for (Activity ac : iAllActi) {
            // The check compares references with the instances in the ROOT and HOME slots. If one
            // of those slots is null, nothing can match it, and only the other instance is kept.
            if (ac != null && iAllActi.get(ACTIVITY_IDX_ROOT) != ac && iAllActi.get(ACTIVITY_IDX_HOME) != ac) {
                ac.finish();
            }
        }
    }

    // 关闭其他Activity，只保留RootActivity
    public void finishAct3() {
        for (Activity ac : iAllActi) {
            // The only instance kept is the one in the ROOT slot. With that slot empty, every
            // tracked activity is finished, which logout relies on before it opens the login
            // screen.
            if (ac != null && iAllActi.get(ACTIVITY_IDX_ROOT) != ac) {
                ac.finish();
            }
        }
    }

    public void showActivity(int iActiIdx, Bundle bundleData) {
        // Builds an explicit intent from the current activity's package and the registered class
        // name, then starts it from the current activity. An index outside the list throws
        // IndexOutOfBoundsException. A null bundle just means no extras.
        Activity iCurrActivity = getCurrActivity();

        Intent intent = new Intent();
        String clsName = iActiNameList.get(iActiIdx);
        intent.setClassName(iCurrActivity.getPackageName(), clsName);
        if (bundleData != null) {
            intent.putExtras(bundleData);
        }

        // Going back to ROOT first finishes everything except the Root and Home instances.
        // REORDER_TO_FRONT then brings an existing Root to the top of the task instead of creating
        // a second one. finish() only marks activities for closing, so iCurrActivity can still
        // launch the intent even if it is among them.
        if (iActiIdx == ACTIVITY_IDX_ROOT) {
            finishAct();
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }

        iCurrActivity.startActivity(intent);
    }

    public void showActivityForResult(int iActiIdx, Bundle bundleData, int tag) {
        // Resolves the class the same way as showActivity but skips the ROOT special case. The
        // result returns to the current activity's onActivityResult, with tag as the request code.
        Activity iCurrActivity = getCurrActivity();
        Intent intent = new Intent();
        String clsName = iActiNameList.get(iActiIdx);
        intent.setClassName(iCurrActivity.getPackageName(), clsName);
        if (bundleData != null) {
            intent.putExtras(bundleData);
        }

        iCurrActivity.startActivityForResult(intent, tag);
    }

    //Fragment跳转设置
    public void showActivityForResultForFragment(Fragment mFragment, Activity activity, int iActiIdx, Bundle bundleData, int tag) {
        // The context comes from the activity argument, not from the table, so this works even if
        // the host never called setCurrActivity. Starting through the fragment sends the result to
        // that fragment's onActivityResult with tag as the request code.
        Intent intent = new Intent();
        String clsName = iActiNameList.get(iActiIdx);
        intent.setClassName(activity, clsName);
        if (bundleData != null) {
            intent.putExtras(bundleData);
        }

        mFragment.startActivityForResult(intent, tag);
    }

    public void imgOnClick(View view, final String urls, final int positon) {
        // The '#'-separated list is split once, when the listener is attached. Example:
        // "a.jpg#b.jpg#c.jpg" with positon 1 puts ["a.jpg","b.jpg","c.jpg"] under "listUrl" and 1
        // under "key". An empty urls string yields one empty entry, and a null urls throws before
        // any listener is set.
        final String[] urlArray = urls.split("#");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putStringArray("listUrl", urlArray);
                bundle.putInt("key", positon);
                // The photo screen launches from whichever activity is current at tap time, not
                // the one that was current when the listener was attached.
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_PHOTO_VIEW, bundle);
            }
        });
    }

    /**
     * 性别选择
     */
    public Dialog showDialogGender(DialogGenderListener listener) {
        // Builds a full-width bottom sheet with two choices and a cancel row. Each option
        // dismisses first and then calls its listener method. A tap on ll_root dismisses without
        // calling the listener, so the listener does not hear about that route.
        Activity iCurrActivity = getCurrActivity();
        final Dialog dialog = new Dialog(iCurrActivity, R.style.myDialogTheme);

        View view = iCurrActivity.getLayoutInflater().inflate(R.layout.item_gender, null);
        LinearLayout ll_root = view.findViewById(R.id.ll_root);
        TextView tv_sir = view.findViewById(R.id.tv_sir);
        TextView tv_lady = view.findViewById(R.id.tv_lady);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_sir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // listener is captured from the parameter, which Java allows because the parameter
                // is never reassigned. A null listener fails only when an option is tapped, not
                // when the dialog opens.
                listener.onSir();
            }
        });
        tv_lady.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onLady();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onCancel();
            }
        });

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);// 居下显示
        WindowManager.LayoutParams lp = window.getAttributes();
        // MATCH_PARENT width together with BOTTOM gravity makes the dialog span the screen's
        // bottom edge.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // The animation style is applied to the window, so the show and dismiss transitions come
        // from that style resource.
        window.setWindowAnimations(R.style.dialoganimstyle);
        // Because the dialog is not cancelable, the back key does nothing. A button or ll_root is
        // the only way out.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    private ArrayAdapter<String> adapter;
    /**
     * One callback shared by showDialogEducation and showDialogIndustry. Item clicks call it
     * without a null check, so setCallBack must run before the user can pick an item. The last
     * listener set receives results from both dialogs.
     */
    private DialogEducationListener listeners;

    public void setCallBack(DialogEducationListener listeners) {
        // Replaces any earlier callback. INSTANCE lives as long as the process, so the listener
        // stays referenced until it is replaced.
        this.listeners = listeners;
    }

    /**
     * 学历选择
     */
    public Dialog showDialogEducation(Activity act, List<String> list, final int position) {
        // Shows list as a bottom sheet. act is the context for the row adapter, while the dialog
        // itself uses the current activity. The position argument is not the tapped row. It is
        // passed back unchanged with the chosen text, so one callback can tell which field asked.
        Activity iCurrActivity = getCurrActivity();
        final Dialog dialog = new Dialog(iCurrActivity, R.style.myDialogTheme);

        View view = iCurrActivity.getLayoutInflater().inflate(R.layout.item_education, null);
        LinearLayout ll_root = view.findViewById(R.id.ll_root);
        ListView listView = view.findViewById(R.id.listView);
        // This local adapter, not the field with the same name, is the one the item handler reads.
        // It renders each string into tv_name of item_list.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(act, R.layout.item_list, R.id.tv_name, list);
        listView.setAdapter(adapter);
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {

                dialog.dismiss();
                // Example: list ["A","B","C"] and position 4. Tapping the second row dismisses and
                // calls getResult("B", 4).
                Log.i("cl", "onItemClick: " + adapter.getItem(position1));
                listeners.getResult(adapter.getItem(position1), position);
            }
        });

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);// 居下显示
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.dialoganimstyle);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Implemented by callers of the education and industry pickers. s is the chosen row's text,
     * and position is the caller's own tag.
     */
    public interface DialogEducationListener {
        void getResult(String s, int position);
    }


    //省
    public static List<Area> provinces;

    /**
     * 行业
     */
    public Dialog showDialogIndustry(Activity act, ArrayList<String> list, final int position) {
        // Same flow as showDialogEducation: rows come from list, and the choice goes to the shared
        // listeners field with position unchanged. This version also has a cancel button that
        // dismisses without a callback, as ll_root does.
        Activity iCurrActivity = getCurrActivity();
        final Dialog dialog = new Dialog(iCurrActivity, R.style.myDialogTheme);
        View view = iCurrActivity.getLayoutInflater().inflate(R.layout.item_industry, null);
        LinearLayout ll_root = view.findViewById(R.id.ll_root);
        ListView listView = view.findViewById(R.id.listView);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(act, R.layout.item_list, R.id.tv_name, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {

                dialog.dismiss();
                Log.i("cl", "onItemClick: " + adapter.getItem(position1));
                // A null listeners field throws here, after the dialog has already been dismissed.
                listeners.getResult(adapter.getItem(position1), position);
            }
        });
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);// 居下显示
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.dialoganimstyle);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public Dialog showDialogHomeInput(DialogHomeInputListener listener) {
        // Bottom sheet with five preset options, a "more" entry and cancel. Each maps to its own
        // listener method, called right after dismiss. A tap on ll_root dismisses without any
        // callback.
        Activity iCurrActivity = getCurrActivity();
        final Dialog dialog = new Dialog(iCurrActivity, R.style.myDialogTheme);

        View view = iCurrActivity.getLayoutInflater().inflate(R.layout.item_home_input, null);
        LinearLayout ll_root = view.findViewById(R.id.ll_root);
        TextView tv_five = view.findViewById(R.id.tv_five);
        TextView tv_fifteen = view.findViewById(R.id.tv_fifteen);
        TextView tv_twentyFive = view.findViewById(R.id.tv_twentyFive);
        TextView tv_fifty = view.findViewById(R.id.tv_fifty);
        TextView tv_one_hundred = view.findViewById(R.id.tv_one_hundred);
        TextView tv_more = view.findViewById(R.id.tv_more);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Selection is signalled only by which method runs, not by a value, so adding an
                // option needs a new listener method.
                listener.onFive();
            }
        });
        tv_fifteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onFifteen();
            }
        });
        tv_twentyFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onTwentyFive();
            }
        });
        tv_fifty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onFifty();
            }
        });
        tv_one_hundred.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onOneHundred();
            }
        });
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onMore();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onCancel();
            }
        });

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);// 居下显示
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.dialoganimstyle);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public Dialog showDialogCommu(DialogCommuListener listener) {
        // Bottom sheet with four action rows and cancel. Each row dismisses first and then calls
        // its own listener method, so the listener runs once the dialog is gone. A tap on ll_root
        // closes without a callback.
        Activity iCurrActivity = getCurrActivity();
        final Dialog dialog = new Dialog(iCurrActivity, R.style.myDialogTheme);

        View view = iCurrActivity.getLayoutInflater().inflate(R.layout.item_commu, null);
        LinearLayout ll_root = view.findViewById(R.id.ll_root);
        TextView tv_bigV = view.findViewById(R.id.tv_bigV);
        TextView tv_group = view.findViewById(R.id.tv_group);
        TextView tv_Remarks = view.findViewById(R.id.tv_Remarks);
        TextView tv_follow = view.findViewById(R.id.tv_follow);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_bigV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onBigV();
            }
        });
        tv_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onGroup();
            }
        });
        tv_Remarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onRemarks();
            }
        });
        tv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onfollow();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onCancel();
            }
        });

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);// 居下显示
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.dialoganimstyle);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    //图文录入方式
    public Dialog showDialogCase(DialogCaseListener listener) {
        // Asks how to enter content: video, image or cancel. All three dismiss first and then
        // notify the listener. ll_root dismisses without notifying.
        Activity iCurrActivity = getCurrActivity();
        final Dialog dialog = new Dialog(iCurrActivity, R.style.myDialogTheme);
        View view = iCurrActivity.getLayoutInflater().inflate(R.layout.dialog_case, null);

        LinearLayout ll_root = view.findViewById(R.id.ll_root);
        TextView tv_video = view.findViewById(R.id.tv_video);
        TextView tv_img = view.findViewById(R.id.tv_img);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onVideo();
            }
        });
        tv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onImg();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onCancel();
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);// 居下显示
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.dialoganimstyle);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public Dialog showDialogPriceRevision(DialogRegistListener listener, String price) {
        // Centered dialog with one text field. The confirm button does not dismiss. It passes the
        // trimmed text and the dialog to the listener, which must dismiss itself, for example
        // after checking the input. setCancelable is not called, so the back key can still close
        // the dialog.
        Activity iCurrActivity = getCurrActivity();
        final Dialog dialog = new Dialog(iCurrActivity, R.style.myDialogTheme);

        View view = iCurrActivity.getLayoutInflater().inflate(R.layout.dialog_regist, null);

        ImageView img_delete = view.findViewById(R.id.img_delete);
        EditText et_code = view.findViewById(R.id.et_code);
        TextView tv_register = view.findViewById(R.id.tv_register);

        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim() removes surrounding whitespace, so "  123 " reaches the listener as
                // "123". A blank field arrives as an empty string.
                listener.onCancel(et_code.getText().toString().trim(), dialog);
            }
        });

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);// 居中显示
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.dialoganimstyle);
        dialog.show();
        return dialog;
    }

    public Dialog showDialogCard(String video, String code) {
        // Read-only, centered dialog that shows the two given strings. Both the close icon and the
        // OK button only dismiss, and neither reports back to the caller. The dialog is not
        // cancelable, so those two controls are the only exits.
        Activity iCurrActivity = getCurrActivity();
        final Dialog dialog = new Dialog(iCurrActivity, R.style.myDialogTheme);
        View view = iCurrActivity.getLayoutInflater().inflate(R.layout.dialog_card, null);

        ImageView img_delete = view.findViewById(R.id.img_delete);
        TextView tv_video = view.findViewById(R.id.tv_video);
        TextView tv_code = view.findViewById(R.id.tv_code);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        // TextView.setText treats a null CharSequence as empty, so a null video or code shows
        // blank.
        tv_video.setText(video);
        tv_code.setText(code);

        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);// 居中显示
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public Dialog showDialogPingLun(DialogPingLunListener listener) {
        // Centered dialog with refuse and agree buttons. Neither button dismisses by itself. Each
        // passes the dialog to the listener, which decides whether to close it. Only the delete
        // icon closes it directly. It is not cancelable, so the back key does nothing.
        Activity iCurrActivity = getCurrActivity();
        final Dialog dialog = new Dialog(iCurrActivity, R.style.myDialogTheme);

        View view = iCurrActivity.getLayoutInflater().inflate(R.layout.dialog_ping_lun, null);

        ImageView img_delete = view.findViewById(R.id.img_delete);
        TextView tvCancl = view.findViewById(R.id.tvCancl);
        TextView tvOk = view.findViewById(R.id.tvOk);

        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvCancl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRefuse(dialog);
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAgree(dialog);
            }
        });


        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);// 居中显示
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    // 保留两位小数四舍五入
    public String doubleFormat(double d) {
        // Uses the default locale and HALF_UP rounding to two places. Example: 12.346 gives
        // "12.35" and 3.0 gives "3.00". Some locales print a comma as the decimal separator, which
        // matters if the text is parsed back.
        String s = String.format("%.2f", d);
        return s;
    }

    // 保留一位小数四舍五入
    public String doubleFormat1(double d) {
        // Same as doubleFormat but with one decimal place. Example: 7.26 gives "7.3" and 5 gives
        // "5.0".
        String s = String.format("%.1f", d);
        return s;
    }

    // 保留两位小数四舍五入
    public String doubleFormat0(double d) {
        // Same pattern and output as doubleFormat. Example: 0.004 gives "0.00".
        String s = String.format("%.2f", d);
        return s;
    }

    /**
     * 弹出消息
     */
    public void showTip(String format, Object... args) {
        // The text is built with String.format. A format that does not match args throws
        // IllegalFormatException, and a literal percent sign must be written as %%.
        String text = String.format(format, args);
        // More than 10 characters gives a long toast. Exactly 10 or fewer gives a short one.
        // Example: "Saved" (5) is short, "Upload failed" (13) is long.
        int duration = text.length() > 10 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        // The application context is used so a toast can be shown even when no activity is
        // registered.
        Toast.makeText(MyApplication.getInstance().getApplicationContext(), text, duration).show();
    }

    // 解析失败时原样返回
    public String getTime(String user_time) {
        // Parses and re-formats the string, which normalises it to two-digit hours and minutes.
        // Example: "9:05" becomes "09:05". parse(String) reads only a leading match, so "12:30:45"
        // becomes "12:30". The default lenient mode rolls "25:00" to "01:00". Unparsable text such
        // as "abc" is returned unchanged. A null argument throws NullPointerException, which this
        // catch does not handle.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        try {
            return sdf.format(sdf.parse(user_time));
        } catch (ParseException e) {
            e.printStackTrace();
            return user_time;
        }
    }

    /**
     * 退出登录
     **/
    public void logout(Context context) {
        // Clears the stored user and the in-memory login info, then closes everything except Root.
        // Clearing first means screens opened after this point no longer see the old login.
        SharedPreferencesUtils.getInstance(context).setUSER(null);
        MyApplication.loginInfo = null;
        // finishAct3 only requests finishes. The current activity, possibly one of those being
        // finished, is still used to start the login screen on the next line.
        finishAct3();
        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);

    }

    /**
     * 获取设备标识
     **/
    public void getDeviceIdentification(Context mContext) {
        try {
            // Fills MyApplication.DUID from the first non-blank value among the device id, the
            // subscriber id and ANDROID_ID, in that order. If all three are null or blank, DUID
            // keeps its previous value.
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);

            // 获得设备识别码
            String deviceId = tm.getDeviceId();

            // 获得SIM卡用户标识
            String subscriberId = tm.getSubscriberId();

            // 取得设备系列ID
            String androidId = Settings.System.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            // A string that is only whitespace counts as missing because of trim(). Example: a
            // null device id and a subscriber id of "  " fall through to ANDROID_ID.
            if ((deviceId != null) && (!"".equals(deviceId.trim()))) {
                MyApplication.DUID = deviceId; // imei
            } else if ((subscriberId != null) && (!"".equals(subscriberId.trim()))) {
                MyApplication.DUID = subscriberId;
            } else if ((androidId != null) && (!"".equals(androidId.trim()))) {
                MyApplication.DUID = androidId;
            }

        } catch (Exception e) {

        }

    }

    /**
     * 余额支付
     */
    public Dialog showDialogYE(String price, YueDialogListener listener) {
        // Bottom sheet that shows the amount with a ¥ prefix. The verification entry dismisses and
        // then calls onYZM. The back icon only dismisses. The dialog stays cancelable, so the back
        // key closes it without a callback.
        Activity iCurrActivity = getCurrActivity();
        final Dialog dialog = new Dialog(iCurrActivity, R.style.myDialogTheme);

        View view = iCurrActivity.getLayoutInflater().inflate(R.layout.item_yue_one, null);
        RelativeLayout ll_root = view.findViewById(R.id.ll_root);
        TextView money_tv = view.findViewById(R.id.money_tv);
        TextView yzm_tv = view.findViewById(R.id.yzm_tv);
        ImageView back_img = view.findViewById(R.id.back_img);
        // price is shown exactly as passed, so "12.50" appears as "¥12.50". Formatting must happen
        // before the call, for example with doubleFormat.
        money_tv.setText("¥" + price);

        yzm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onYZM();
            }
        });
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);// 居下显示
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.dialoganimstyle);
        dialog.show();
        return dialog;
    }

    /**
     * 密码输入框
     */
    public Dialog showDialogYE2(YueDialog2Listener listener) {
        // Bottom sheet holding a PasswordView. When that view signals that input is finished, the
        // entered password and the dialog go to onZF, and the listener decides whether to dismiss.
        // For example, it can keep the dialog open after a wrong password.
        Activity iCurrActivity = getCurrActivity();
        final Dialog dialog = new Dialog(iCurrActivity, R.style.myDialogTheme);

        View view = iCurrActivity.getLayoutInflater().inflate(R.layout.item_yue_two, null);

        RelativeLayout ll_root = view.findViewById(R.id.ll_root);
        ImageView back_img = view.findViewById(R.id.back_img);
        PasswordView pwdView = view.findViewById(R.id.pwd_view);
        pwdView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                // pwdView is read when the callback fires, so the listener receives the full
                // string at that moment.
                listener.onZF(pwdView.getStrPassword(), dialog);
            }
        });
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);// 居下显示
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.dialoganimstyle);
        dialog.show();
        return dialog;
    }

    public Dialog showZhuanZeng(ZhuanZengListener listener) {
        // Bottom sheet with one phone-number field. OK dismisses and then passes the trimmed
        // number together with the dialog. Cancel only dismisses. The dialog stays cancelable.
        Activity activity = getCurrActivity();
        final Dialog dialog = new Dialog(activity, R.style.myDialogTheme);
        View view = activity.getLayoutInflater().inflate(R.layout.item_pop_phone, null);

        final EditText et_phone = view.findViewById(R.id.et_phone);
        TextView cancel = view.findViewById(R.id.tv_quxiao);
        TextView ok = view.findViewById(R.id.tv_ok);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onZz runs, the dialog it receives is already dismissed. Calling
                // dismiss again in the listener does no harm.
                dialog.dismiss();
                listener.onZz(et_phone.getText().toString().trim(), dialog);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);// 居下显示
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.dialoganimstyle);
        dialog.show();
        return dialog;
    }

    public Dialog showHospital(Activity act, List<HospitalListBean> list, HospitalLinstener linstener) {
        // Bottom sheet listing hospitals through HospitalListAdapter, built with act as its
        // context. Tapping a row dismisses and passes that row's bean to the listener's onCancel.
        // ll_root and the cancel icon close without a callback.
        Activity iCurrActivity = getCurrActivity();
        final Dialog dialog = new Dialog(iCurrActivity, R.style.myDialogTheme);

        View view = iCurrActivity.getLayoutInflater().inflate(R.layout.item_hospital, null);
        LinearLayout ll_root = view.findViewById(R.id.ll_root);
        ListView listView = view.findViewById(R.id.listView);
        ImageView img_cancel = view.findViewById(R.id.img_cancel);
        listView.setAdapter(new HospitalListAdapter(act, list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                dialog.dismiss();
                // The adapter is built from the same list, so the tapped position indexes it
                // directly. Example: tapping the third row sends list.get(2). Changing list after
                // the call without refreshing the adapter would break that match.
                linstener.onCancel(list.get(position));

            }
        });
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);// 居下显示
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.dialoganimstyle);
        dialog.show();
        return dialog;
    }

    /**
     * 跳转应用市场
     *
     * @param context
     * @param appPkg  应用包名
     * @param marketPkg 应用市场包名
     */
    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        // Opens the store page for appPkg. An empty or null appPkg returns without doing anything.
        // When marketPkg is given, the intent is limited to that store app. Otherwise Android
        // picks any app that handles the market scheme.
        try {
            if (TextUtils.isEmpty(appPkg)) return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            // NEW_TASK is required when context is not an activity, such as the application
            // context. Without it, startActivity would throw.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context,"您的手机未安装应用市场",Toast.LENGTH_SHORT).show();
        }
    }

    //更多
    public Dialog showDialogMore( DialogMoreListener listener) {
        // Top-anchored, full-width panel with home, customer-service and share rows. Each row
        // dismisses and then calls its listener method. The tv_delete row only dismisses. ll_root
        // gets no click handler here. Because the panel is not cancelable, tv_delete is the only
        // way to close it without acting.
        Activity activity = getCurrActivity();
        final Dialog dialog = new Dialog(activity, R.style.myDialogTheme);
        View view = activity.getLayoutInflater().inflate(R.layout.item_more, null);

        LinearLayout ll_root = view.findViewById(R.id.ll_root);
        RelativeLayout layout_home = view.findViewById(R.id.layout_home);
        RelativeLayout layout_kefu = view.findViewById(R.id.layout_kefu);
        RelativeLayout layout_fenxiang =view.findViewById(R.id.layout_fenxiang);
        TextView tv_delete = view.findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        layout_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onHome();
            }
        });
        layout_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onCustomerService();
            }
        });
        layout_fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onShare();
            }
        });

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.TOP);// 居上显示
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // This uses the popup animation style, not the dialog style the bottom sheets use.
        window.setWindowAnimations(R.style.popup_anim_style);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public void showDialogJiFen() {
        // Informational dialog: centered, 80% of the screen width, not cancelable, with one close
        // button. Nothing is returned or reported, so the caller cannot close it programmatically
        // or learn when it closes.
        Activity iCurrActivity = getCurrActivity();
        final Dialog dialog = new Dialog(iCurrActivity, R.style.myDialogTheme);
        View view = View.inflate(iCurrActivity, R.layout.dialog_jifen, null);
        TextView no = view.findViewById(R.id.tvCancl);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);// 居中显示
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (0.80 * MyApplication.widthPixels); // 宽度为屏幕80%
        window.setAttributes(lp);
        dialog.setCancelable(false);
        dialog.show();

    }

    public void showDialogXuZhi() {
        // Same structure as showDialogJiFen but with the dialog_xuzhi layout. The single close
        // button is the only exit, and the method returns nothing.
        Activity iCurrActivity = getCurrActivity();
        final Dialog dialog = new Dialog(iCurrActivity, R.style.myDialogTheme);
        View view = View.inflate(iCurrActivity, R.layout.dialog_xuzhi, null);
        TextView no = view.findViewById(R.id.tvCancl);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);// 居中显示
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (0.80 * MyApplication.widthPixels); // 宽度为屏幕80%
        window.setAttributes(lp);
        dialog.setCancelable(false);
        dialog.show();

    }
    /**
     * 确认退款
     */
    public Dialog showDialogConfirmRefund(DialogConfirmRefundListener listener, String price) {
        // Centered confirmation that shows the amount with a ¥ prefix. Delete only dismisses. OK
        // leaves the dialog open and hands it to the listener, along with the shown text.
        Activity iCurrActivity = getCurrActivity();
        final Dialog dialog = new Dialog(iCurrActivity, R.style.myDialogTheme);

        View view = iCurrActivity.getLayoutInflater().inflate(R.layout.dialog_confirm_refund, null);

        TextView tv_delete = view.findViewById(R.id.tv_delete);
        TextView et_code = view.findViewById(R.id.et_code);
        // et_code is a read-only TextView, so the text later sent to the listener always includes
        // the prefix. Example: price "12.50" sends "¥12.50". The listener must strip the ¥ before
        // parsing the value as a number.
        et_code.setText("¥" + price);
        TextView tv_ok = view.findViewById(R.id.tv_ok);

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel(et_code.getText().toString().trim(), dialog);
            }
        });

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);// 居中显示
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.dialoganimstyle);
        dialog.show();
        return dialog;
    }
    /**
     * 拒绝退款
     */
    public Dialog showDialogRefusalOfRefund(DialogRefusalOfRefundListener listener, String price) {
        // Centered dialog with an editable field, as the class type of et_code shows. OK passes
        // the trimmed text and the dialog without dismissing. Delete only dismisses. The dialog
        // stays cancelable, so the back key also closes it without a callback.
        Activity iCurrActivity = getCurrActivity();
        final Dialog dialog = new Dialog(iCurrActivity, R.style.myDialogTheme);

        View view = iCurrActivity.getLayoutInflater().inflate(R.layout.dialog_refusal_of_refund, null);

        TextView tv_delete = view.findViewById(R.id.tv_delete);
        EditText et_code = view.findViewById(R.id.et_code);
        TextView tv_ok = view.findViewById(R.id.tv_ok);

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field reaches the listener as an empty string, so any required-input
                // check belongs in the listener.
                listener.onCancel(et_code.getText().toString().trim(), dialog);
            }
        });

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);// 居中显示
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.dialoganimstyle);
        dialog.show();
        return dialog;
    }
}
