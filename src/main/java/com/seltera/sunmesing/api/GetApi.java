/*
 * Wraps each server endpoint the app calls in one static method that builds the request, sends it
 * through the object returned by GenApiHashUrl.getInstance() and turns the reply text into a
 * ResultModel, or a UserDetailsBean in getUserDetails. Query values go in a TreeMap passed to
 * Http_Get, request bodies are usually a JSONObject passed to Http_Post, and headers are null, an
 * empty TreeMap, or a TreeMap holding userId, which most often comes from MyApplication.loginInfo.
 * A non-blank reply is parsed into a JSONObject and handed to a matching JSONFunctions method,
 * whose return value becomes the result. Failures inside the try blocks never escape as
 * exceptions: an empty reply, an unparsable reply and any other exception each come back as a
 * model with errcode 999, and in most methods only the empty-reply path also sets an errmsg.
 * GetApi holds no fields, so calls may come in any order, but every method that reads loginInfo
 * needs it filled first.
 */
package com.seltera.sunmesing.api;

import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.builder.JSONFunctions;
import com.seltera.sunmesing.okgo.bean.UserDetailsBean;
import com.seltera.sunmesing.utils.LogUtils;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * Has only static methods and no fields, so no instance is needed and each call builds its own
 * maps and JSON objects; nothing one request builds carries over to the next.
 */
public class GetApi {
	
	/**
	 * 获取app版本信息
	 * @return
	 */
	public static ResultModel getVersion(){
		// Sends a GET with no query values and a null header map, so nothing here reads
		// MyApplication.loginInfo and the call can run with no user logged in. The reply goes to
		// JSONFunctions.getVersion, and every failure below yields errcode 999, which is how a
		// failed check is told apart from a parsed reply.
		try {
			// An empty map rather than null is passed as the query; getBalanceLog,
			// getPointLogList, getReport, GetBaseDataAll and GetUserById pass null instead, and
			// what Http_Get does with either is decided inside GenApiHashUrl.
			TreeMap<String, String> params = new TreeMap<String, String>();
			// 生成header
			TreeMap<String, String> headers = null;
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/AppVersion/GetLastVersion";

			// The text returned here is the only input to the steps below; nothing else from the
			// request is kept.
			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			// Null and "" are treated alike as a failed request. A reply made only of spaces
			// passes this check and then fails in the JSONObject constructor, so it lands in the
			// inner catch and gets 999 without a message.
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					// The reply must be a JSON object: a top-level array such as [1,2] or plain
					// text makes the constructor throw. Exceptions thrown by
					// JSONFunctions.getVersion itself are caught by the same catch, since both sit
					// in this try.
					re = new JSONObject(str);
					ctm = JSONFunctions.getVersion(re);
				} catch (Exception e) {
					// The exception text is logged before the error model is built; the early
					// return gives the same result as falling through to the final return.
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					// Errcode 999 is the failure code on every error path in this class. No errmsg
					// is set on this path, so a caller that shows errmsg gets no text from this
					// method.
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				// Only the empty-reply path fills errmsg here, with a fixed server-request-failed
				// text, which lets a caller tell a missing reply from a malformed one.
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * 登录
	 * @param module
	 * @param mode
	 * @param mobile
	 * @param code
	 * @param password
	 * @return
	 */
	public static ResultModel login(String module, String mode, String mobile, String code, String password){
		// Posts the credentials as a JSON body to /UserCenter/Login with a null header map, since
		// no user id is known before login, and parses the reply with JSONFunctions.login. The
		// five arguments go in under their own names and source is always the fixed string
		// Android.
		try {
			// With org.json, putting a null value removes the key, so a null code or password
			// leaves that field out of the body rather than sending JSON null; an empty string is
			// still sent as "".
			JSONObject params = new JSONObject();
			params.put("module", module);
			params.put("mode", mode);
			params.put("mobile", mobile);
			params.put("code", code);
			params.put("password", password);
			// A fixed value, so every login sent from this method is marked as coming from Android
			// whatever the arguments are.
			params.put("source", "Android");
			TreeMap<String, String> header = null;
			GenApiHashUrl obj = GenApiHashUrl.getInstance();
			// The body is a JSONObject, so this uses the Http_Post form that takes one; GET calls
			// in this class instead carry their values in a TreeMap.
			String str = obj.Http_Post("/UserCenter/Login", params, header);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.login(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}
	
	

	/**
	 * 注册
	 * @param module
	 * @param mobile
	 * @param code
	 * @param password
	 * @return
	 */
	public static ResultModel Register(String module, String mobile, String code, String password){
		// Same shape as login without a mode field: module, mobile, code and password plus source
		// Android are posted to /UserCenter/Register with no headers, and JSONFunctions.Register
		// reads the reply. A null argument drops its key from the body, as in login.
		try {
			JSONObject params = new JSONObject();
			params.put("module", module);
			params.put("mobile", mobile);
			params.put("code", code);
			params.put("password", password);
			params.put("source", "Android");
			
			TreeMap<String, String> header = null;
			GenApiHashUrl obj = GenApiHashUrl.getInstance();
			String str = obj.Http_Post("/UserCenter/Register", params, header);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.Register(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * 提交分享
	 * @param userId
	 * @param invitedCode
	 * @param shareModule
	 * @param shareUrl
	 * @param referType
	 * @param referId
	 * @param referName
	 * @param referPrice
	 * @param createBy
	 * @param createUserId
	 * @param modifiedBy
	 * @param modifiedUserId
	 * @return
	 */
	public static ResultModel postShare(String userId, String invitedCode, String shareModule, String shareUrl, String referType, String referId, String referName, String referPrice, String createBy, String createUserId, String modifiedBy, String modifiedUserId){
		// Posts the twelve share fields given by the caller to /Share/AddNewSends and reads the
		// reply with JSONFunctions.postShare. Every field is passed as a string exactly as given,
		// including referPrice, so no number formatting happens here. The header userId comes from
		// MyApplication.loginInfo, not from the userId argument, so the two can differ.
		try {
			JSONObject params = new JSONObject();
			params.put("userId", userId);
			params.put("invitedCode", invitedCode);
			params.put("shareModule", shareModule);
			params.put("shareUrl", shareUrl);
			params.put("referType", referType);
			params.put("referId", referId);
			params.put("referName", referName);
			params.put("referPrice", referPrice);
			params.put("createBy", createBy);
			params.put("createUserId", createUserId);
			params.put("modifiedBy", modifiedBy);
			params.put("modifiedUserId", modifiedUserId);
			
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			// Needs a completed login: if loginInfo or its data is null this throws
			// NullPointerException, which the outer catch turns into errcode 999 with no message,
			// and no request is sent. Every method below that reads loginInfo for its header
			// behaves the same way.
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();
			String str = obj.Http_Post("/Share/AddNewSends", params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.postShare(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}
	
	
	/**
	 * Adds an item to the cart by posting type, goodsId, goodsUnitId, price and count to
	 * /shoppingCartAdd as the logged-in user, with JSONFunctions.PostAddShopCar reading the reply.
	 * Price and count travel as JSON strings, so a count of "2" is sent as "2", not as the number
	 * 2.
	 */
	public static ResultModel PostAddShopCar(String type, String goodsId, String goodsUnitId, String price, String count){
		try {
			JSONObject params = new JSONObject();
			params.put("type", type);
			params.put("goodsId", goodsId);
			params.put("goodsUnitId", goodsUnitId);
			params.put("price", price);
			params.put("count", count);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			// Evaluated before Http_Post, so without a login no cart request is made and the
			// caller gets errcode 999.
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

	
				String requrl = "/shoppingCartAdd";

				String str = obj.Http_Post(requrl, params, headers);
				ResultModel ctm = null;
				if (str != null && !"".equals(str)) {
					try {
						JSONObject re = null;
						re = new JSONObject(str);
						ctm = JSONFunctions.PostAddShopCar(re);
					} catch (Exception e) {
						LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

						ctm = new ResultModel();
						ctm.setErrcode(999);
						return ctm;
					}
				} else {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					ctm.setErrmsg("服务器请求失败");
				}
				return ctm;
			} catch (Exception e) {
				e.printStackTrace();
				ResultModel errormodel = new ResultModel();
				errormodel.setErrcode(999);
				return errormodel;
			}
		}



	/**
	 * Edits a saved delivery address: the record id plus userId, address, province, city, area,
	 * name, byname and phone go to /userOrderAddressEdit. The reply parser is
	 * JSONFunctions.PostAddressAddDetial, the same one the add call below uses, so edit and add
	 * results come back in one shape.
	 */
	public static ResultModel PostAddressEdit(String id, String userId, String address,String province, String city,String area,String name, String byname,String phone){
		try {
			JSONObject params = new JSONObject();
			params.put("id", id);
			params.put("userId", userId);
			params.put("address", address);
			params.put("province", province);
			params.put("city", city);
			params.put("area", area);
			params.put("name", name);
			params.put("byname", byname);
			params.put("phone", phone);
			
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			
			GenApiHashUrl obj = GenApiHashUrl.getInstance();
	
				String requrl = "/userOrderAddressEdit";

				String str = obj.Http_Post(requrl, params, headers);
				ResultModel ctm = null;
				if (str != null && !"".equals(str)) {
					try {
						JSONObject re = null;
						re = new JSONObject(str);
						ctm = JSONFunctions.PostAddressAddDetial(re);
					} catch (Exception e) {
						LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

						ctm = new ResultModel();
						ctm.setErrcode(999);
						return ctm;
					}
				} else {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					ctm.setErrmsg("服务器请求失败");
				}
				return ctm;
			} catch (Exception e) {
				e.printStackTrace();
				ResultModel errormodel = new ResultModel();
				errormodel.setErrcode(999);
				return errormodel;
			}
		}

	/**
	 * Creates a new address with the same fields as PostAddressEdit except id, posting to
	 * /userOrderAddressAdd; on the client side, the missing id and the different path are all that
	 * separate the two requests.
	 */
	public static ResultModel PostAddressAddDetial(String userId, String address,String province, String city,String area,String name, String byname,String phone){
		try {
			JSONObject params = new JSONObject();
			params.put("userId", userId);
			params.put("address", address);
			params.put("province", province);
			params.put("city", city);
			params.put("area", area);
			params.put("name", name);
			params.put("byname", byname);
			params.put("phone", phone);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

	
				String requrl = "/userOrderAddressAdd";

				String str = obj.Http_Post(requrl, params, headers);
				ResultModel ctm = null;
				if (str != null && !"".equals(str)) {
					try {
						JSONObject re = null;
						re = new JSONObject(str);
						ctm = JSONFunctions.PostAddressAddDetial(re);
					} catch (Exception e) {
						LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

						ctm = new ResultModel();
						ctm.setErrcode(999);
						return ctm;
					}
				} else {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					ctm.setErrmsg("服务器请求失败");
				}
				return ctm;
			} catch (Exception e) {
				e.printStackTrace();
				ResultModel errormodel = new ResultModel();
				errormodel.setErrcode(999);
				return errormodel;
			}
		}




	/**
	 * 获取用户地址
	 * @return
	 */
	public static ResultModel GetUserAddressData(){
		// Lists the logged-in user's addresses with a GET to /GetUserOrderAddress. The query is
		// empty and the user is named only by the userId header, so the result depends entirely on
		// which user loginInfo holds.
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			// 生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/GetUserOrderAddress";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.GetUserAddressData(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}



	/**
	 * Deletes one address by id with a POST to /userOrderAddressDelete. The id sits in a TreeMap
	 * rather than a JSONObject, so this uses the Http_Post form that takes a map, as do
	 * ReceiveRedPacket, PostDelRelease, AskDelRelease, VedioDelRelease and DoGetVerifyInfoTask.
	 */
	public static ResultModel PostDelUserAddress(String id){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("id", id);
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/userOrderAddressDelete";

			String str = obj.Http_Post(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.PostDelUserAddress(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * Submits an order to /Order/SubmitOrder and reads the reply with
	 * JSONFunctions.PostUploadImg2. subOrdersJson is already serialized by the caller and goes in
	 * as one string value under SubOrdersJson, not as a nested array, because put receives a
	 * String. The keys SubOrdersJson and Status are capitalized while the others are camelCase,
	 * and the server sees them exactly so.
	 */
	public static ResultModel postCreateOrder(String subOrdersJson, String totalAmount, String contactPhone, String contactName, String source, String Status){
		try {
			JSONObject params = new JSONObject();
			params.put("SubOrdersJson", subOrdersJson);
			params.put("totalAmount", totalAmount);
			params.put("contactPhone", contactPhone);
			params.put("contactName", contactName);
			params.put("source", source);
			params.put("Status", Status);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			
			GenApiHashUrl obj = GenApiHashUrl.getInstance();
			String str = obj.Http_Post("/Order/SubmitOrder", params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.PostUploadImg2(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}



	/**
	 * Confirms payment for orderCode with the chosen payMode and orderMode through a POST to
	 * /Order/ConfirmPay; JSONFunctions.PayOrder reads the reply. The three values are sent as
	 * strings as given, and the logged-in user's id goes in the header.
	 */
	public static ResultModel getPayOrder(String payMode, String orderMode, String orderCode){
		try {
			JSONObject params = new JSONObject();
			params.put("payMode", payMode);
			params.put("orderMode", orderMode);
			params.put("orderCode", orderCode);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

	
				String requrl = "/Order/ConfirmPay";

				String str = obj.Http_Post(requrl, params, headers);
				ResultModel ctm = null;
				if (str != null && !"".equals(str)) {
					try {
						JSONObject re = null;
						re = new JSONObject(str);
						ctm = JSONFunctions.PayOrder(re);
					} catch (Exception e) {
						LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

						ctm = new ResultModel();
						ctm.setErrcode(999);
						return ctm;
					}
				} else {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					ctm.setErrmsg("服务器请求失败");
				}
				return ctm;
			} catch (Exception e) {
				e.printStackTrace();
				ResultModel errormodel = new ResultModel();
				errormodel.setErrcode(999);
				return errormodel;
			}
		}


	/**
	 * Fetches advertisements with a GET to /AlertAdvertise/AlertAdvertises and no headers. Keys
	 * here are capitalized; TreeMap sorts them by String.compareTo into ModuleType, PageIndex,
	 * PageSize, Status, and since keys are case-sensitive, pageIndex would be a separate entry. A
	 * parse failure returns 999 without being logged.
	 */
	public static ResultModel getAppADHome(String status, String moduleType, String pageIndex, String pageSize){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("Status", status);
			params.put("ModuleType", moduleType); 
			params.put("PageIndex", pageIndex);
			params.put("PageSize", pageSize); 
			//生成header
			TreeMap<String, String> headers = null;
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/AlertAdvertise/AlertAdvertises";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getAppADHome(re);
				} catch (Exception e) {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}

	/**
	 * Sends a GET, not a POST, to /Order/GetProjectsByMyTickets, paging with pageIndex and
	 * pageSize as the logged-in user; JSONFunctions.PostTicketList reads the reply.
	 */
	public static ResultModel PostTicketList(String pageIndex, String pageSize) {
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("pageIndex", pageIndex);
			params.put("pageSize", pageSize);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/Order/GetProjectsByMyTickets";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.PostTicketList(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}

	/**
	 * Lists activities page by page with a GET to /active and no headers. getAppActiveDetails uses
	 * the same path, so the two requests differ only in their query keys and in the header.
	 */
	public static ResultModel getAppActivelist(String pageIndex, String pageSize){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("pageIndex", pageIndex);
			params.put("pageSize", pageSize); 
			//生成header
			TreeMap<String, String> headers = null;
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/active";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getAppActivelist(re);
				} catch (Exception e) {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * Fetches one activity by id from /active. The userId header is the caller's argument rather
	 * than loginInfo, so nothing here needs a login; a null userId is stored in the header map as
	 * a null value, since TreeMap allows null values, and what that produces is up to
	 * GenApiHashUrl.
	 */
	public static ResultModel getAppActiveDetails(String id, String userId){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("id", id);
			//生成header字符串 
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId", userId);
			GenApiHashUrl obj = GenApiHashUrl.getInstance();
			String requrl = "/active";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getAppActiveDetails(re);
				} catch (Exception e) {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * Pages through /doctor with pageIndex and pageSize and no headers, with
	 * JSONFunctions.getAppDoctorlist reading the reply; parse failures return 999 without logging.
	 * getAppDoctorDetails shares the path and differs by sending id and a userId header.
	 */
	public static ResultModel getAppDoctorlist(String pageIndex, String pageSize){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("pageIndex", pageIndex);
			params.put("pageSize", pageSize);
			//生成header
			TreeMap<String, String> headers = null;
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/doctor";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getAppDoctorlist(re);
				} catch (Exception e) {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}

	/**
	 * Same pattern as getAppActiveDetails: id in the query, a caller-supplied userId header, path
	 * /doctor, and the reply read by JSONFunctions.getAppDoctorDetails.
	 */
	public static ResultModel getAppDoctorDetails(String id, String userId){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("id", id);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId", userId);
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/doctor";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getAppDoctorDetails(re);
				} catch (Exception e) {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}



	/**
	 * Requests /designer with the same paging keys as the doctor list and hands the reply to
	 * JSONFunctions.getAppDoctorlist, so the designer reply is parsed as a doctor list and any
	 * change to that parser affects both getDesignerlist and getAppDoctorlist.
	 */
	public static ResultModel getDesignerlist(String pageIndex, String pageSize){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("pageIndex", pageIndex);
			params.put("pageSize", pageSize);
			//生成header
			TreeMap<String, String> headers = null;
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/designer";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getAppDoctorlist(re);
				} catch (Exception e) {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}

	/**
	 * Sends a GET to /Branch/GetBaseTicketsInfoAllForAPP with an empty query and no headers, read
	 * by JSONFunctions.getAppTicketsLists. getFragmentBaseGoods2 calls the same path with
	 * TicketsType and paging values and uses a different parser.
	 */
	public static ResultModel getAppTicketsLists(){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成header
			TreeMap<String, String> headers = null;
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/Branch/GetBaseTicketsInfoAllForAPP";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getAppTicketsLists(re);
				} catch (Exception e) {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}

	/**
	 * Pages through /hospital without headers, with JSONFunctions.getAppHosptallist reading the
	 * reply; getAppHosptalDetails uses the same path with only id in the query.
	 */
	public static ResultModel getAppHosptallist(String pageIndex, String pageSize){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("pageIndex", pageIndex);
			params.put("pageSize", pageSize);
			//生成header
			TreeMap<String, String> headers = null;
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/hospital";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getAppHosptallist(re);
				} catch (Exception e) {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * Unlike the activity and doctor detail calls, this sends no header at all, so only the id
	 * query value goes with the request to /hospital.
	 */
	public static ResultModel getAppHosptalDetails(String id){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("id", id);
			//生成header
			TreeMap<String, String> headers = null;
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/hospital";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getAppHosptalDetails(re);
				} catch (Exception e) {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}

	/**
	 * Lists cases for one hospital from /getHospitalCase with no header; the TreeMap orders the
	 * query as hospitalId, pageIndex, pageSize, and JSONFunctions.getAppHospitalCase reads the
	 * reply.
	 */
	public static ResultModel getAppHospitalCase(String pageIndex, String pageSize, String hospitalId){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("pageIndex", pageIndex);
			params.put("pageSize", pageSize);
			params.put("hospitalId", hospitalId);
			TreeMap<String, String> headers = null;
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/getHospitalCase";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getAppHospitalCase(re);
				} catch (Exception e) {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}

	/**
	 * Pages photos from /hospitalPhoto for the hospital named by code. The identifier key here is
	 * code, not hospitalId as in getAppHospitalCase, so the two calls are not interchangeable on
	 * the client side.
	 */
	public static ResultModel getAppHospitalPhoto(String pageIndex, String pageSize, String code){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("pageIndex", pageIndex);
			params.put("pageSize", pageSize);
			params.put("code", code);
			TreeMap<String, String> headers = null;
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/hospitalPhoto";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getAppHospitalPhoto(re);
				} catch (Exception e) {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}

	/**
	 * Pages shops from /BranchShop/GetShopByPage filtered by keywords and tagcode, with no
	 * headers. A null keywords is still put into the TreeMap as a null value, since TreeMap
	 * accepts null values though not null keys.
	 */
	public static ResultModel getAppBusinessllist(String keywords, String pageIndex, String pageSize, String tagcode){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("keywords", keywords);
			params.put("pageIndex", pageIndex);
			params.put("pageSize", pageSize);
			params.put("tagcode", tagcode);
			//生成header
			TreeMap<String, String> headers = null;
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/BranchShop/GetShopByPage";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getAppBusinessllist(re);
				} catch (Exception e) {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}



	/**
	 * Puts the shop id into the path rather than the query: id "12" gives
	 * /BranchShop/GetShopById/12, and a null id gives /BranchShop/GetShopById/null by Java string
	 * concatenation. The id is not URL-encoded here, and the empty params map is still passed
	 * along.
	 */
	public static ResultModel getAppBusinessHeadPortrait(String id){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			String peth = "/BranchShop/GetShopById/" + id;
			//生成header
			TreeMap<String, String> headers = null;
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = peth;

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getAppBusinessHeadPortrait(re);
				} catch (Exception e) {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}

	/**
	 * Sends a GET to /BaseGoods/GetAppGoodsByConditions with six capitalized keys, which the
	 * TreeMap orders ColumnCode, GoodsTag, KeyWords, PageIndex, PageSize, ShopCode.
	 * getAppMedicalBeautyLists sends an identical request and differs only in its parser; here it
	 * is JSONFunctions.getAppBusinessDetials.
	 */
	public static ResultModel getAppBusinessDetials(String keyWords, String columnCode,
			String goodsTag, String shopCode, String pageIndex, String pageSize){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("KeyWords", keyWords);
			params.put("ColumnCode", columnCode);
			params.put("GoodsTag", goodsTag);
			params.put("ShopCode", shopCode);
			params.put("PageIndex", pageIndex);
			params.put("PageSize", pageSize);
			//生成header
			TreeMap<String, String> headers = null;
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/BaseGoods/GetAppGoodsByConditions";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getAppBusinessDetials(re);
				} catch (Exception e) {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * Requests /BranchShop/GetShopById with id as a query value, whereas
	 * getAppBusinessHeadPortrait appends the id to the path; each feeds its own parser.
	 */
	public static ResultModel getAppBusinessMaterial(String id){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("id", id);
			//生成header
			TreeMap<String, String> headers = null;
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/BranchShop/GetShopById";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getAppBusinessMaterial(re);
				} catch (Exception e) {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * Same endpoint and keys as getAppBusinessDetials, read instead by
	 * JSONFunctions.getAppMedicalBeautyLists; getHospitalCode reuses this parser for its /Project
	 * reply.
	 */
	public static ResultModel getAppMedicalBeautyLists(String keyWords, String columnCode, String goodsTag, String shopCode, String pageIndex, String pageSize){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("KeyWords", keyWords);
			params.put("ColumnCode", columnCode);
			params.put("GoodsTag", goodsTag);
			params.put("ShopCode", shopCode);
			params.put("PageIndex", pageIndex);
			params.put("PageSize", pageSize);
			//生成header
			TreeMap<String, String> headers = null;
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/BaseGoods/GetAppGoodsByConditions";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getAppMedicalBeautyLists(re);
				} catch (Exception e) {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * Looks up addresses for an activity item from /ActivityItemsAdress/GetItemsAddressList with
	 * ActivityId and GoodsId. The header map is empty rather than null and holds no userId, so no
	 * login is read, and the reply goes to JSONFunctions.getAppShopAddress.
	 */
	public static ResultModel getAppGwDz(String activityId, String goodsId){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("ActivityId", activityId);
			params.put("GoodsId", goodsId);
			//生成handerd参数
			TreeMap<String, String> header = new TreeMap<String, String>();
			GenApiHashUrl obj = GenApiHashUrl.getInstance();
			String requrl = "/ActivityItemsAdress/GetItemsAddressList";

			String str = obj.Http_Get(requrl, params, header);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getAppShopAddress(re);
				} catch (Exception e) {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * Pages projects from /Project for hospitalCode with an empty header map, and parses with
	 * JSONFunctions.getAppMedicalBeautyLists, so the reply is read in the goods-list shape.
	 */
	public static ResultModel getHospitalCode(String hospitalCode, String pageIndex, String pageSize){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("hospitalCode", hospitalCode);
			// These paging keys are lowercase, pageindex and pagesize, unlike pageIndex in most
			// methods; TreeMap keys are case-sensitive, so the two spellings are different
			// entries.
			params.put("pageindex", pageIndex);
			params.put("pagesize", pageSize);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/Project";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getAppMedicalBeautyLists(re);
				} catch (Exception e) {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}



	/**
	 * Chooses the path from type: exactly "1" posts to /postPraise, and any other value, "0" or
	 * "2" alike, posts to /recordPraise. Both use the same five-field body, the logged-in user's
	 * header and JSONFunctions.getHotPraise.
	 */
	public static ResultModel PostPraise(String type, String toUserId, String fromUserId, String themeId, String themeDescription, String themeImage){
		String peth="";
		// This comparison runs before the try, so a null type throws NullPointerException to the
		// caller instead of returning errcode 999.
		if (type.equals("1")) {
			peth="/postPraise";
		}else {
			peth="/recordPraise";
		}
		try {
			JSONObject params = new JSONObject();
			params.put("toUserId", toUserId);
			params.put("fromUserId", fromUserId);
			params.put("themeId", themeId);
			params.put("themeDescription", themeDescription);
			params.put("themeImage", themeImage);

			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());

			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String str = obj.Http_Post(peth, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getHotPraise(re);

				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}



	/**
	 * Records a view of recordId of the given type through a GET to /postViews with an empty
	 * header map. The reply goes to JSONFunctions.PostCollectRedPacket, which AddVideoViews,
	 * AddCaseViews and ReceiveRedPacket also use.
	 */
	public static ResultModel AddPostViews(String recordId, String type){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("recordId", recordId);
			params.put("type", type);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/postViews";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.PostCollectRedPacket(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * Posts a follow of userId by fansId to /followAdd and reads the reply with
	 * JSONFunctions.getFollowAdd.
	 */
	public static ResultModel getFollowAdd(String userId, String fansId){
		try {
			JSONObject params = new JSONObject();
			params.put("userId", userId);
			params.put("fansId", fansId);
			TreeMap<String, String> headers = new TreeMap<String, String>();
			// The header userId is set to fansId, not to loginInfo, so the acting user is whoever
			// the caller passes as fansId and no login data is read here.
			headers.put("userId",  fansId);
			GenApiHashUrl obj = GenApiHashUrl.getInstance();
			String str = obj.Http_Post("/followAdd", params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm= JSONFunctions.getFollowAdd(re);
					
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}



	/**
	 * Asks /checkFollow about userId, naming the asking user by the loginInfo header;
	 * JSONFunctions.getCheckFollow reads the result, and parse failures are not logged.
	 */
	public static ResultModel getCheckFollow(String userId){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("userId", userId);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/checkFollow";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getCheckFollow(re);
				} catch (Exception e) {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * Pages comments on themeId of the given type from /commentByThemeId as the logged-in user;
	 * the TreeMap orders the query as pageIndex, pageSize, themeId, type.
	 */
	public static ResultModel getCommentList(String themeId, String type, String pageIndex, String pageSize){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("themeId", themeId);
			params.put("type", type);
			params.put("pageIndex", pageIndex);
			params.put("pageSize", pageSize);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/commentByThemeId";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					
					// Rewrites a null comments field to an empty array before parsing. The match
					// is literal: {"comments": null} becomes {"comments": []}, while
					// {"comments":null} with no space is left alone and reaches the parser as
					// null. replaceAll changes every occurrence, not only the first.
					if (str.contains("\"comments\": null")) {
						str=str.replaceAll("\"comments\": null", "\"comments\": []");
					}

					// Parses the rewritten text, so JSONFunctions.getCommentList sees an empty
					// array wherever the exact pattern above occurred.
					re = new JSONObject(str);

					ctm = JSONFunctions.getCommentList(re);
				} catch (Exception e) {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * Posts a comment or reply to /comment with theme, parent, floor and picture fields as the
	 * logged-in user; JSONFunctions.PostCommentAdd reads the reply, and PostAnswerAdd uses the
	 * same parser for its own endpoint.
	 */
	public static ResultModel PostCommentAdd(String themeId, String themeUserId, String themeTitle, String themeContent, String themeImage, String parentId, String type, String userId, String content, String pictures, String floor, String parentUserId){
		try {
			JSONObject params = new JSONObject();
			params.put("themeId", themeId);
			params.put("themeUserId", themeUserId);
			params.put("themeTitle", "");
			params.put("themeContent", "");
			params.put("themeImage", themeImage);
			params.put("parentId", parentId);
			params.put("type", type);
			params.put("userId", userId);
			params.put("content", content);
			params.put("pictures", pictures);
			params.put("floor", floor);
			params.put("parentUserId", parentUserId);
			
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

		
				String requrl = "/comment";

				String str = obj.Http_Post(requrl, params, headers);
				ResultModel ctm = null;
				if (str != null && !"".equals(str)) {
					try {
						JSONObject re = null;
						re = new JSONObject(str);
						ctm = JSONFunctions.PostCommentAdd(re);
					} catch (Exception e) {
						LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

						ctm = new ResultModel();
						ctm.setErrcode(999);
						return ctm;
					}
				} else {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					ctm.setErrmsg("服务器请求失败");
				}
				return ctm;
			} catch (Exception e) {
				e.printStackTrace();
				ResultModel errormodel = new ResultModel();
				errormodel.setErrcode(999);
				return errormodel;
			}
		}


	/**
	 * Fetches live listings from /LiveTrailer/GetLiveDataAll2 by userid and livecategory, both
	 * lowercase keys, with no headers; userid here is only a query value and is not compared with
	 * loginInfo.
	 */
	public static ResultModel getInteractLiveLists(String userid, String livecategory){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("userid", userid);
			params.put("livecategory", livecategory);
			//生成header
			TreeMap<String, String> headers = null;
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/LiveTrailer/GetLiveDataAll2";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getInteractLiveLists(re);
				} catch (Exception e) {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * Pages /VideoBean with pageIndex, pageSize and an order value passed through unchanged, with
	 * no headers; JSONFunctions.getInteractVideoLists reads the reply.
	 */
	public static ResultModel getInteractVideoLists(String pageIndex, String pageSize, String order){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("pageIndex", pageIndex);
			params.put("pageSize", pageSize);
			params.put("order", order);
			//生成header
			TreeMap<String, String> headers = null;
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/VideoBean";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getInteractVideoLists(re);
				} catch (Exception e) {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * Posts a praise for a video to /videoPraise with the same five fields as PostPraise, but the
	 * path is fixed and the reply goes to JSONFunctions.getVideoPraise.
	 */
	public static ResultModel VideoPraise(String toUserId, String fromUserId, String themeId, String themeDescription, String themeImage){
		try {
			JSONObject params = new JSONObject();
			params.put("toUserId", toUserId);
			params.put("fromUserId", fromUserId);
			params.put("themeId", themeId);
			params.put("themeDescription", themeDescription);
			params.put("themeImage", themeImage);
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();
			String str = obj.Http_Post("/videoPraise", params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm= JSONFunctions.getVideoPraise(re);
					
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * Builds the query into the path, so id "7" gives /VideoViews?id=7, and posts an empty JSON
	 * body with an empty header map. The id is concatenated as is; a value with & or spaces is not
	 * escaped by this code.
	 */
	public static ResultModel AddVideoViews(String id){
		try {
			String peth = "/VideoViews?id="+ id;

			JSONObject params = new JSONObject();

			TreeMap<String, String> headers = new TreeMap<String, String>();

			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String str = obj.Http_Post(peth, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.PostCollectRedPacket(re);

				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}

	/**
	 * Pages /case with a GET and no headers, read by JSONFunctions.getInteractCaseLists;
	 * getRelease posts to the same /case path to create a case.
	 */
	public static ResultModel getInteractCaseLists(String pageIndex, String pageSize){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("pageIndex", pageIndex);
			params.put("pageSize", pageSize);
			//生成header
			TreeMap<String, String> headers = null;
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/case";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getInteractCaseLists(re);
				} catch (Exception e) {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * Sends a GET to /char/getcustomerservicesinfo with an empty query, the user named only by the
	 * header; JSONFunctions.getChat parses the reply.
	 */
	public static ResultModel getChatList(){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/char/getcustomerservicesinfo";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getChat(re);
				} catch (Exception e) {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * Posts a praise to /casePraise as the logged-in user; QuestionPraise sends the same five
	 * fields to /questionPraise, and both are read by JSONFunctions.AgreePraise.
	 */
	public static ResultModel CasePraise(String toUserId, String fromUserId, String themeId, String themeDescription, String themeImage){
		try {
			JSONObject params = new JSONObject();
			params.put("toUserId", toUserId);
			params.put("fromUserId", fromUserId);
			params.put("themeId", themeId);
			params.put("themeDescription", themeDescription);
			params.put("themeImage", themeImage);

			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String str = obj.Http_Post("/casePraise", params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.AgreePraise(re);

				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * Same form as AddVideoViews, with /caseViews?id= plus the id, an empty body, an empty header
	 * map and JSONFunctions.PostCollectRedPacket for the reply.
	 */
	public static ResultModel AddCaseViews(String id){
		try {
			String peth = "/caseViews?id="+ id;

			JSONObject params = new JSONObject();

			TreeMap<String, String> headers = new TreeMap<String, String>();

			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String str = obj.Http_Post(peth, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.PostCollectRedPacket(re);

				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * Pages /question for the given id with no headers, read by JSONFunctions.getQuestion;
	 * getQuestions posts to the same path to create one.
	 */
	public static ResultModel getQuestion(String id, String pageIndex, String pageSize){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("id", id);
			params.put("pageIndex", pageIndex);
			params.put("pageSize", pageSize);
			//生成header
			TreeMap<String, String> headers = null;
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/question";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getQuestion(re);
				} catch (Exception e) {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}

	
	/**
	 * The /questionPraise form of CasePraise: the same body, header and AgreePraise parser, only
	 * the path differs.
	 */
	public static ResultModel QuestionPraise(String toUserId, String fromUserId, String themeId, String themeDescription, String themeImage){
		try {
			JSONObject params = new JSONObject();
			params.put("toUserId", toUserId);
			params.put("fromUserId", fromUserId);
			params.put("themeId", themeId);
			params.put("themeDescription", themeDescription);
			params.put("themeImage", themeImage);

			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String str = obj.Http_Post("/questionPraise", params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.AgreePraise(re);

				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * Posts to /questionViews?id= plus the id with an empty body. Unlike AddVideoViews and
	 * AddCaseViews, its reply is read by JSONFunctions.getHotPraise, the parser PostPraise uses.
	 */
	public static ResultModel AddQuestionViews(String id){
		try {
			String peth = "/questionViews?id="+ id;

			JSONObject params = new JSONObject();

			TreeMap<String, String> headers = new TreeMap<String, String>();

			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String str = obj.Http_Post(peth, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getHotPraise(re);

				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}

	
	/**
	 * Posts an answer with questionId, parentId and content to /answer as the logged-in user; the
	 * reply goes through JSONFunctions.PostCommentAdd, so answers and comments come back in one
	 * result shape.
	 */
	public static ResultModel PostAnswerAdd(String questionId, String parentId, String content){
		try {
			JSONObject params = new JSONObject();
			
			params.put("questionId", questionId);
			params.put("parentId", parentId);
			params.put("content", content);
			
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

		
				String requrl = "/answer";

				String str = obj.Http_Post(requrl, params, headers);
				ResultModel ctm = null;
				if (str != null && !"".equals(str)) {
					try {
						JSONObject re = null;
						re = new JSONObject(str);
						ctm = JSONFunctions.PostCommentAdd(re);
					} catch (Exception e) {
						LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

						ctm = new ResultModel();
						ctm.setErrcode(999);
						return ctm;
					}
				} else {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					ctm.setErrmsg("服务器请求失败");
				}
				return ctm;
			} catch (Exception e) {
				e.printStackTrace();
				ResultModel errormodel = new ResultModel();
				errormodel.setErrcode(999);
				return errormodel;
			}
		}


	/**
	 * Same path as getAppTicketsLists with TicketsType plus lowercase pageindex and pagesize; the
	 * TreeMap orders them TicketsType, pageindex, pagesize, because uppercase T (84) sorts before
	 * lowercase p (112).
	 */
	public static ResultModel getFragmentBaseGoods2(String ticketsType, String pageIndex, String pageSize){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("TicketsType", ticketsType);
			params.put("pageindex", pageIndex);
			params.put("pagesize", pageSize); 
			//生成header
			TreeMap<String, String> headers = null;
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/Branch/GetBaseTicketsInfoAllForAPP";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getFragmentBaseGoods2(re);
				} catch (Exception e) {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * Puts id into the path, /UserCenter/GetUserById/ plus id, and passes null for both query and
	 * headers. getIMChat calls the same path with an empty query and a userId header, and
	 * getUserDetails sends id as a query value to the path without a suffix.
	 */
	public static ResultModel GetUserById(String id){
		try {
			//生成header
			TreeMap<String, String> headers = null;
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/UserCenter/GetUserById/" + id;

			String str = obj.Http_Get(requrl, null, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.GetUserById(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}



	/**
	 * Posts profile changes for id to /UserCenter/UpdateUserInfo, with ImgUrl, Realname, Birthday,
	 * Email, HomeAddress and Signature capitalized and id lowercase. The reply is read directly
	 * here rather than through a JSONFunctions parser.
	 */
	public static ResultModel UpdateUser(String id, String imgUrl, String realname, String birthday,
										 String email, String homeAddress, String signature){
		try {
			JSONObject params = new JSONObject();
			params.put("id", id);
			params.put("ImgUrl", imgUrl);
			params.put("Realname", realname);
			params.put("Birthday", birthday);
			params.put("Email", email);
			params.put("HomeAddress", homeAddress);
			params.put("Signature", signature);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			
			GenApiHashUrl obj = GenApiHashUrl.getInstance();
			String str = obj.Http_Post("/UserCenter/UpdateUserInfo", params, headers);
			ResultModel ctm = null;
			
			if (str != null && !"".equals(str)) {
				// The model is made before parsing, so both branches and the catch set codes on
				// this same object. A reply of 3000000000 is past the int range, so parseInt
				// throws and the result is 999 with no message; parseInt does not trim, so " 5"
				// also fails.
				ctm = new ResultModel();
				
				try {
					// The body is read as a plain integer, not JSON. A value above zero sets
					// errcode 1. Zero or a negative number is a refusal and gives 999 with a
					// message, so it reaches the screen (LoadingDialog stops errcode 0 before it).
					// A non-numeric body throws NumberFormatException and gives 999.
					if (Integer.parseInt(str) > 0) {
						ctm.setErrcode(1);
					} else {
						ctm.setErrcode(999);
						ctm.setErrmsg("修改失败");
					}
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * Fetches account data from /Sumei/GetAccountInfo, taking both the Mobile query value and the
	 * userId header from loginInfo, so the caller passes nothing and a missing login yields 999
	 * from the outer catch.
	 */
	public static ResultModel getDoAccountInfo(){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("Mobile", MyApplication.loginInfo.getData().getMobile());
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/Sumei/GetAccountInfo";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getDoAccountInfo(re);
				} catch (Exception e) {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * Sends a GET, not a POST, to /caseDelete with caseId as a query value and the logged-in
	 * user's header. Its parser, JSONFunctions.PostDelCaseList, is also used by PostDelRelease,
	 * AskDelRelease and VedioDelRelease.
	 */
	public static ResultModel PostDelCaseList(String caseId){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("caseId", caseId);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

				String requrl = "/caseDelete";

				String str = obj.Http_Get(requrl, params, headers);
				ResultModel ctm = null;
				if (str != null && !"".equals(str)) {
					try {
						JSONObject re = null;
						re = new JSONObject(str);
						ctm = JSONFunctions.PostDelCaseList(re);
					} catch (Exception e) {
						LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

						ctm = new ResultModel();
						ctm.setErrcode(999);
						return ctm;
					}
				} else {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					ctm.setErrmsg("服务器请求失败");
				}
				return ctm;
			} catch (Exception e) {
				e.printStackTrace();
				ResultModel errormodel = new ResultModel();
				errormodel.setErrcode(999);
				return errormodel;
			}
		}


	/**
	 * Fetches one case with its records from /GetCaseByIdIncludeRecord, paging with pageIndex and
	 * pageSize and sending no headers; parse failures are not logged.
	 */
	public static ResultModel GetCaseByIdIncludeRecord(String caseId, String pageIndex, String pageSize){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("caseId", caseId);
			params.put("pageIndex", pageIndex);
			params.put("pageSize", pageSize);
			//生成header
			TreeMap<String, String> headers = null;
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/GetCaseByIdIncludeRecord";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.GetCaseByIdIncludeRecord(re);
				} catch (Exception e) {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * Takes the same arguments as GetCaseByIdIncludeRecord but calls /caseDetail and parses with
	 * JSONFunctions.getRecord; unlike that method, a parse failure is logged before returning 999.
	 */
	public static ResultModel getDetailTask(String caseId, String pageIndex, String pageSize){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("caseId", caseId);
			params.put("pageIndex", pageIndex);
			params.put("pageSize", pageSize);
			//生成header
			TreeMap<String, String> headers = null;
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/caseDetail";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getRecord(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}

	/**
	 * Deletes a post by id with a POST to /deletePost, the id carried in a TreeMap; AskDelRelease
	 * and VedioDelRelease differ only in the path.
	 */
	public static ResultModel PostDelRelease(String id){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("id", id);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();
			String str = obj.Http_Post("/deletePost", params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.PostDelCaseList(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * The /deleteQuestion form of PostDelRelease, with the same map body, header and parser.
	 */
	public static ResultModel AskDelRelease(String id){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("id", id);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();
			String str = obj.Http_Post("/deleteQuestion", params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.PostDelCaseList(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * The /deleteVideo form of PostDelRelease, with the same map body, header and parser.
	 */
	public static ResultModel VedioDelRelease(String id){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("id", id);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();
			String str = obj.Http_Post("/deleteVideo", params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.PostDelCaseList(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * Pages the logged-in user's follows from /followList, read by JSONFunctions.getFollowList.
	 */
	public static ResultModel getFollowList(String pageIndex, String pageSize){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("pageIndex", pageIndex);
			params.put("pageSize", pageSize);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();
			String str = obj.Http_Get("/followList", params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm= JSONFunctions.getFollowList(re);
					
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}




	/**
	 * Looks up one user through /UserCenter/GetUserById/ plus id, the same path as GetUserById,
	 * but sends an empty query, the loginInfo header and parses with JSONFunctions.getIMChat.
	 */
	public static ResultModel getIMChat(String id){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/UserCenter/GetUserById/" + id;

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getIMChat(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}



	/**
	 * Posts a caller-built jsonStr to /UserCenter/GetUserByIds; as with SubOrdersJson in
	 * postCreateOrder, the value goes in as one JSON string, not a nested array.
	 */
	public static ResultModel getIMChatList(String jsonStr){
		try {
			JSONObject params = new JSONObject();
			params.put("jsonStr", jsonStr);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			
			GenApiHashUrl obj = GenApiHashUrl.getInstance();
	
				String requrl = "/UserCenter/GetUserByIds";

				String str = obj.Http_Post(requrl, params, headers);
				ResultModel ctm = null;
				if (str != null && !"".equals(str)) {
					try {
						JSONObject re = null;
						re = new JSONObject(str);
						ctm = JSONFunctions.getIMChatList(re);
					} catch (Exception e) {
						LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

						ctm = new ResultModel();
						ctm.setErrcode(999);
						return ctm;
					}
				} else {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					ctm.setErrmsg("服务器请求失败");
				}
				return ctm;
			} catch (Exception e) {
				e.printStackTrace();
				ResultModel errormodel = new ResultModel();
				errormodel.setErrcode(999);
				return errormodel;
			}
		}
	
	
	/**
	 * Sends a GET to /Order/GetGiftOrderList for the logged-in user, read by
	 * JSONFunctions.getGift.
	 */
	public static ResultModel getGift(){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/Order/GetGiftOrderList";

			String str = obj.Http_Get(requrl, params, headers);
			// The raw reply is logged before the blank check, and the parsed object is logged
			// after parsing succeeds.
			LogUtils.e("eeeeeeee",str);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getGift(re); 
					LogUtils.e("ret",""+re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}	
	
	/**
	 * Claims the gift with the given id through a GET to /Order/ReceiveGift and reads the reply
	 * with JSONFunctions.getGift, the same parser as the gift list, after logging the raw text.
	 */
	public static ResultModel getRceive(String id){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			params.put("id", id);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();
			String requrl = "/Order/ReceiveGift";


			String str = obj.Http_Get(requrl, params, headers);
			LogUtils.e("ret",""+str);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getGift(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}	
	
	
	
	/**
	 * Cancels orderCode of orderMode with a POST to /Order/CancelOrder as the logged-in user;
	 * JSONFunctions.PostSubOrderDelete reads the reply.
	 */
	public static ResultModel CancelOrderDelete(String orderCode, String orderMode){
		try {
			JSONObject params = new JSONObject();
			params.put("orderCode", orderCode);
			params.put("orderMode", orderMode);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String str = obj.Http_Post("/Order/CancelOrder", params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.PostSubOrderDelete(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}	
	
	/**
	 * Pages comments addressed to the logged-in user from /commentsToUser, read by
	 * JSONFunctions.getCommentsToUser.
	 */
	public static ResultModel getCommentsToUser(String pageIndex, String pageSize){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("pageIndex", pageIndex);
			params.put("pageSize", pageSize);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();
			String requrl = "/commentsToUser";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getCommentsToUser(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}
	
	
	
	/**
	 * Pages praises received by the logged-in user from /PraiseToUser, read by
	 * JSONFunctions.getPraiseToUser.
	 */
	public static ResultModel getPraiseToUser(String pageIndex, String pageSize){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("pageIndex", pageIndex); 
			params.put("pageSize", pageSize);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();
			String requrl = "/PraiseToUser";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getPraiseToUser(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}
	
	
	/**
	 * Pages the logged-in user's fans from /myFans, read by JSONFunctions.getFansToUser.
	 */
	public static ResultModel getFansToUser(String pageIndex, String pageSize){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("pageIndex", pageIndex);
			params.put("pageSize", pageSize); 
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();
			String requrl = "/myFans";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getFansToUser(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}

	/**
	 * Pages the logged-in user's saved items from /userCollection, read by
	 * JSONFunctions.getUserCollectionList.
	 */
	public static ResultModel getUserCollectionList(String pageIndex, String pageSize){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("pageIndex", pageIndex);
			params.put("pageSize", pageSize);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();
			String requrl = "/userCollection";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getUserCollectionList(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}

	/**
	 * Saves a theme to the user's collection by posting its id, type, owner, title, content, image
	 * and both dates to /userCollectionAdd. The dates are strings passed through unchanged, so
	 * their format is set by the caller.
	 */
	public static ResultModel PostCollection(String themeId, String themeType, String themeUserId,
											 String themeTitle, String themeContent, String themeImage, String createDate, String modifiedDate){
		try {
			JSONObject params = new JSONObject();
			params.put("themeId", themeId);
			params.put("themeType", themeType);
			params.put("themeUserId", themeUserId);
			params.put("themeTitle", themeTitle);
			params.put("themeContent", themeContent);
			params.put("themeImage", themeImage);
			params.put("createDate", createDate);
			params.put("modifiedDate", modifiedDate);
			
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

		
				String requrl = "/userCollectionAdd";

				String str = obj.Http_Post(requrl, params, headers);
				ResultModel ctm = null;
				if (str != null && !"".equals(str)) {
					try {
						JSONObject re = null;
						re = new JSONObject(str);
						ctm = JSONFunctions.PostCollection(re);
					} catch (Exception e) {
						LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

						ctm = new ResultModel();
						ctm.setErrcode(999);
						return ctm;
					}
				} else {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					ctm.setErrmsg("服务器请求失败");
				}
				return ctm;
			} catch (Exception e) {
				e.printStackTrace();
				ResultModel errormodel = new ResultModel();
				errormodel.setErrcode(999);
				return errormodel;
			}
		}



	/**
	 * 提交实名认证申请
	 * @param userId
	 * @param userName
	 * @param idCard
	 * @param cardImageA
	 * @param cardImageB
	 * @return
	 */
	public static ResultModel PostVerify(String userId, String userName, String idCard, String cardImageA, String cardImageB, String province, String city, String area, String address){
		// Posts an identity check to /Verify/VerifyApplication. Key casing is mixed, UserId,
		// UserName, IDCard, CardImage_A, CardImage_B and Province beside lowercase city, area and
		// address, and a parse failure returns 999 without logging.
		try {
			JSONObject params = new JSONObject();
			params.put("UserId", userId);
			params.put("UserName", userName);
			params.put("IDCard", idCard);
			params.put("CardImage_A", cardImageA);
			params.put("CardImage_B", cardImageB);
			params.put("Province", province);
			params.put("city", city);
			params.put("area", area);
			params.put("address", address);
			
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

		
				String requrl = "/Verify/VerifyApplication";

				String str = obj.Http_Post(requrl, params, headers);
				ResultModel ctm = null;
				if (str != null && !"".equals(str)) {
					try {
						JSONObject re = null;
						re = new JSONObject(str);
						ctm = JSONFunctions.PostVerify(re);
					} catch (Exception e) {

						ctm = new ResultModel();
						ctm.setErrcode(999);
						return ctm;
					}
				} else {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					ctm.setErrmsg("服务器请求失败");
				}
				return ctm;
			} catch (Exception e) {
				e.printStackTrace();
				ResultModel errormodel = new ResultModel();
				errormodel.setErrcode(999);
				return errormodel;
			}
		}

	/**
	 * Lists invited friends from /Share/Invited for the logged-in user, parsed by
	 * JSONFunctions.getFriendData.
	 */
	public static ResultModel getfriendData(){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/Share/Invited";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getFriendData(re);
				} catch (Exception e) {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}

	/**
	 * Reads points records for mobile from /Order/MyPointsRecords; get2PointsRecords sends the
	 * same query to /Share/GetPointsRecords with its own parser.
	 */
	public static ResultModel getPointsRecords(String mobile){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("mobile", mobile);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/Order/MyPointsRecords";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getPointsRecords(re);
				} catch (Exception e) {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}

	/**
	 * The /Share/GetPointsRecords form of getPointsRecords, read by
	 * JSONFunctions.get2PointsRecords.
	 */
	public static ResultModel get2PointsRecords(String mobile){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("mobile", mobile);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/Share/GetPointsRecords";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.get2PointsRecords(re);
				} catch (Exception e) {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}

	/**
	 * Sends a GET to /BalanceLog with null as the query; the user comes only from the header, and
	 * JSONFunctions.getBalanceLog reads the reply.
	 */
	public static ResultModel getBalanceLog(){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/BalanceLog";

			String str = obj.Http_Get(requrl, null, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getBalanceLog(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}

	/**
	 * Pages valid red packets for GoodsCode from /Order/ValidRedPackets. getUserUnRedPacketList
	 * and getRedPacketList send the same three keys to /Order/InvalidRedPackets and
	 * /Order/RedPackets, and all three use JSONFunctions.getRedPacketList.
	 */
	public static ResultModel getUserRedPacketList(String goodsCode, String pageIndex, String pageSize){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("GoodsCode", goodsCode);
			params.put("PageIndex", pageIndex);
			params.put("PageSize", pageSize);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/Order/ValidRedPackets";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getRedPacketList(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}

	/**
	 * The /Order/InvalidRedPackets form of getUserRedPacketList, with the same keys and parser.
	 */
	public static ResultModel getUserUnRedPacketList(String goodsCode, String pageIndex, String pageSize){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("GoodsCode", goodsCode);
			params.put("PageIndex", pageIndex);
			params.put("PageSize", pageSize);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/Order/InvalidRedPackets";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getRedPacketList(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}

	/**
	 * The /Order/RedPackets form of getUserRedPacketList, with the same keys and parser.
	 */
	public static ResultModel getRedPacketList(String goodsCode, String pageIndex, String pageSize){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("GoodsCode", goodsCode);
			params.put("PageIndex", pageIndex);
			params.put("PageSize", pageSize);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/Order/RedPackets";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getRedPacketList(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}

	/**
	 * Claims redPacketId with createBy and remark through a POST to /Order/ReceiveRedPacket; the
	 * body is a TreeMap ordered createBy, redPacketId, remark, and
	 * JSONFunctions.PostCollectRedPacket reads the reply.
	 */
	public static ResultModel ReceiveRedPacket(String redPacketId, String createBy, String remark){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("redPacketId", redPacketId);
			params.put("createBy", createBy);
			params.put("remark", remark);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/Order/ReceiveRedPacket";

			String str = obj.Http_Post(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.PostCollectRedPacket(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}

	/**
	 * Sends a GET to /PointLog with a null query and the loginInfo header, read by
	 * JSONFunctions.getPointLogList.
	 */
	public static ResultModel getPointLogList(){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/PointLog";

			String str = obj.Http_Get(requrl, null, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getPointLogList(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}

	/**
	 * 获取审核状态
	 * @return
	 */
	public static ResultModel DoGetVerifyInfoTask(){
		// Posts to /Verify/GetUserVerifyInfo with the logged-in user's id both as the userId body
		// value and as the header, so the two always match here; a parse failure is not logged.
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			params.put("userId", MyApplication.loginInfo.getData().getId());
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();
			String str = obj.Http_Post("/Verify/GetUserVerifyInfo", params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {

				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getVerifyInfo(re);
				} catch (Exception e) {

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * 获取验证码
	 * @param module
	 * @param mobile
	 * @return
	 */
	public static ResultModel VerificationCode(String module, String mobile){
		// Requests a verification code for mobile and module from /Sumei/VerificationCode without
		// headers, so no login is read. The keys sort as Module then mobile, since uppercase M
		// (77) comes before lowercase m (109); JSONFunctions.GetLoginCode reads the reply.
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("Module", module);
			params.put("mobile", mobile);
			//生成header
			TreeMap<String, String> headers = null;
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/Sumei/VerificationCode";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.GetLoginCode(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}

	/**
	 * 修改手机号
	 * @param mobile
	 * @param code
	 * @param newMobile
	 * @param newCode
	 * @return
	 */
	public static ResultModel ChangeMobile(String mobile, String code, String newMobile, String newCode){
		// Posts the old mobile and code with newMobile and newCode to /Sumei/ChangeMobile as the
		// logged-in user; ChangePassword shares the parser JSONFunctions.postUserInfoEdit.
		try {
			JSONObject params = new JSONObject();
			params.put("mobile", mobile);
			params.put("code", code);
			params.put("newMobile", newMobile);
			params.put("newCode", newCode);

			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

	
				String requrl = "/Sumei/ChangeMobile";

				String str = obj.Http_Post(requrl, params, headers);
				ResultModel ctm = null;
				if (str != null && !"".equals(str)) {
					try {
						JSONObject re = null;
						re = new JSONObject(str);
						ctm = JSONFunctions.postUserInfoEdit(re);
					} catch (Exception e) {
						LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

						ctm = new ResultModel();
						ctm.setErrcode(999);
						return ctm;
					}
				} else {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					ctm.setErrmsg("服务器请求失败");
				}
				return ctm;
			} catch (Exception e) {
				e.printStackTrace();
				ResultModel errormodel = new ResultModel();
				errormodel.setErrcode(999);
				return errormodel;
			}
		}

	/**
	 * 修改密码
	 * @param mobile
	 * @param code
	 * @param password
	 * @return
	 */
	public static ResultModel ChangePassword(String mobile, String code, String password){
		// Posts mobile, code and the new password to /Sumei/ChangePassword with the loginInfo
		// header, read by the same parser as ChangeMobile.
		try {
			JSONObject params = new JSONObject();
			params.put("mobile", mobile);
			params.put("code", code);
			params.put("password", password);

			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

	
				String requrl = "/Sumei/ChangePassword";

				String str = obj.Http_Post(requrl, params, headers);
				ResultModel ctm = null;
				if (str != null && !"".equals(str)) {
					try {
						JSONObject re = null;
						re = new JSONObject(str);
						ctm = JSONFunctions.postUserInfoEdit(re);
					} catch (Exception e) {
						LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

						ctm = new ResultModel();
						ctm.setErrcode(999);
						return ctm;
					}
				} else {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					ctm.setErrmsg("服务器请求失败");
				}
				return ctm;
			} catch (Exception e) {
				e.printStackTrace();
				ResultModel errormodel = new ResultModel();
				errormodel.setErrcode(999);
				return errormodel;
			}
		}

	
	/**
	 * 获取个人信息
	 * @param userId
	 * @param fansId
	 * @return
	 */
	public static ResultModel getMineData(String userId, String fansId){
		// Fetches another user's profile from /Sumei/GetOtherUserInfo, read by
		// JSONFunctions.getMineData.
		try {

			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("userId", userId);
			params.put("fansId", fansId);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			// fansId is sent both as a query value and as the userId header, so the viewer is the
			// caller's fansId and loginInfo is not read.
			headers.put("userId", fansId);
			GenApiHashUrl obj = GenApiHashUrl.getInstance();
			String requrl = "/Sumei/GetOtherUserInfo";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);

					ctm = JSONFunctions.getMineData(re);
				} catch (Exception e) {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}



	/**
	 * 提交图片
	 * @param content
	 * @param pictures
	 * @return
	 */
	public static ResultModel getChat(String content, String pictures){
		// Publishes a post: content and pictures go to /post and the reply is read by
		// JSONFunctions.PostUploadImg, which getQuestions, getRelease and getCaseRecord also use.
		try {

			JSONObject params = new JSONObject();
			params.put("content", content);
			params.put("pictures", pictures);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();
			String str = obj.Http_Post("/post", params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm= JSONFunctions.PostUploadImg(re);
					
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}




	/**
	 * 提交提问
	 * @param title
	 * @param content
	 * @param pictures
	 * @return
	 */
	public static ResultModel getQuestions(String title, String content, String pictures){
		// Posts a question with title, content and pictures to /question, the same path
		// getQuestion reads with a GET; PostUploadImg reads the reply.
		try {
			JSONObject params = new JSONObject();
			params.put("title", title);
			params.put("content", content);
			params.put("pictures", pictures);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			
			GenApiHashUrl obj = GenApiHashUrl.getInstance();
			String str = obj.Http_Post("/question", params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.PostUploadImg(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}

	/**商品科目
	 * @param code
	 * @return
	 */
	public static ResultModel getCatelogByColumnCode(String code){
		// Fetches catalog entries for a column code from /BaseGoods/GetCatelogByColumnCode without
		// headers; parse failures are not logged.
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("code", code); 
			//生成header
			TreeMap<String, String> headers = null;
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/BaseGoods/GetCatelogByColumnCode";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getCatelogByColumnCode(re);
				} catch (Exception e) {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * 获取百科
	 * @param catalogId
	 * @return
	 */
	public static ResultModel getKnowledge(String catalogId){
		// Fetches entries for catalogId from /knowledge without headers, read by
		// JSONFunctions.getKnowledge.
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("catalogId", catalogId);
			//生成header
			TreeMap<String, String> headers = null;
			GenApiHashUrl obj = GenApiHashUrl.getInstance();
			String requrl = "/knowledge";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getKnowledge(re);
				} catch (Exception e) {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}



	/**
	 * 病例发布
	 * @param goodsId
	 * @param orderCode
	 * @return
	 */
	public static ResultModel getRelease(String operationDate, String catalogName, String catalogId, String pictures, String goodsId, String orderCode, String goodsTag){
		// Creates a case by posting to /case. OperationDate and OrderCode are capitalized while
		// catalogName, catalogId, pictures, goodsId and goodsTag are not, and pictures is whatever
		// single string the caller built.
		try {
			JSONObject params = new JSONObject();
			params.put("OperationDate", operationDate);
			params.put("catalogName", catalogName);
			params.put("catalogId", catalogId);
			params.put("pictures", pictures);
			params.put("goodsId", goodsId);
			params.put("OrderCode", orderCode);
			params.put("goodsTag", goodsTag);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			
			GenApiHashUrl obj = GenApiHashUrl.getInstance();
			String str = obj.Http_Post("/case", params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.PostUploadImg(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * 案例跟进
	 * @param caseId
	 * @param content
	 * @param pictures
	 * @param pictureDate
	 * @param goodsId
	 * @param orderCode
	 * @return
	 */
	public static ResultModel getCaseRecord(String caseId, String content, String pictures, String pictureDate, String goodsId, String orderCode, String isVideo, String videoPicture){
		// Adds a follow-up record to caseId at /CaseRecord; isVideo and videoPicture are strings
		// passed through, so a flag value such as "1" or "true" is set by the caller.
		try {
			JSONObject params = new JSONObject();
			params.put("caseId", caseId);
			params.put("content", content);
			params.put("pictures", pictures);
			params.put("pictureDate", pictureDate);
			params.put("goodsId", goodsId);
			params.put("orderCode", orderCode);
			params.put("isVideo", isVideo);
			params.put("videoPicture", videoPicture);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			
			GenApiHashUrl obj = GenApiHashUrl.getInstance();
			String str = obj.Http_Post("/CaseRecord", params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.PostUploadImg(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * 保存编辑过的病例
	 * @param pictures
	 * @param id
	 * @return
	 */
	public static ResultModel getCaseEdit(String pictures, String id, String catalogId, String catalogName, String operationDate, String hospitalId, String hospitalName, String doctorId, String doctorName, String designerId, String designerName, String serviceMark, String doctorMark, String operationMark){
		// Saves edits of case id through /caseEdit with fourteen fields, the service, doctor and
		// operation marks among them, read by JSONFunctions.PostCaseSave.
		try {
			JSONObject params = new JSONObject();
			params.put("pictures", pictures);
			params.put("id", id);
			params.put("catalogId", catalogId);
			params.put("catalogName", catalogName);
			params.put("operationDate", operationDate);
			params.put("hospitalId", hospitalId);
			params.put("hospitalName", hospitalName);
			params.put("doctorId", doctorId);
			params.put("doctorName", doctorName);
			params.put("designerId", designerId);
			params.put("designerName", designerName);
			params.put("serviceMark", serviceMark);
			params.put("doctorMark", doctorMark);
			params.put("operationMark", operationMark);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			
			GenApiHashUrl obj = GenApiHashUrl.getInstance();
			String str = obj.Http_Post("/caseEdit", params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.PostCaseSave(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}

	/**
	 * 添加直播预告
	 * @param image
	 * @param roomTitle
	 * @param weiblog
	 * @param abstractText
	 * @param liveTime
	 * @param content
	 * @return
	 */
	public static ResultModel AddLiveTrailer(String image, String roomTitle, String weiblog, String abstractText, String liveTime, String content){
		// Posts a live-trailer entry to /LiveTrailer/AddLiveTrailer as the logged-in user.
		try {
			JSONObject params = new JSONObject();
			params.put("image", image);
			params.put("roomTitle", roomTitle);
			params.put("weiblog", weiblog);
			// abstractText is sent under the key abstract; abstract is a Java keyword and cannot
			// be used as the parameter name.
			params.put("abstract", abstractText);
			params.put("liveTime", liveTime);
			params.put("content", content);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

				String requrl = "/LiveTrailer/AddLiveTrailer";
				String str = obj.Http_Post(requrl, params, headers);
				ResultModel ctm = null;
				if (str != null && !"".equals(str)) {
					ctm = new ResultModel();
						try {
							// The reply is read as plain text: only the exact string true sets
							// errcode 1. A reply of True, "true" with quotes or false leaves
							// errcode unset by this method and no message, and toString on a
							// String returns the same string.
							if (str.toString().equals("true")) {
								ctm.setErrcode(1);
							}
						} catch (Exception e) {
							LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

							ctm.setErrcode(999);
							return ctm;
						}
				} else {
					ctm = new ResultModel();
					ctm.setErrcode(999);
					ctm.setErrmsg("服务器请求失败");
				}
				return ctm;
			} catch (Exception e) {
				e.printStackTrace();
				ResultModel errormodel = new ResultModel();
				errormodel.setErrcode(999);
				return errormodel;
			}
		}

	/**
	 * 添加视频
	 * @param goodsIds
	 * @param title
	 * @param tab
	 * @param videoUrl
	 * @param picture
	 * @param userId
	 * @param typeId
	 * @return
	 */
	public static ResultModel AddVideo(String goodsIds, String title, String tab, String videoUrl, String picture, String userId, String typeId){
		// Posts a video to /addVideo, read by JSONFunctions.AddVideo. The userId body value is the
		// argument, while the header uses loginInfo.
		try {
			JSONObject params = new JSONObject();
			// goodsIds is sent twice, under goodsList and goodsIds, both holding the same string.
			params.put("goodsList", goodsIds);
			params.put("goodsIds", goodsIds);
			params.put("title", title);
			params.put("tab", tab);
			params.put("videoUrl", videoUrl);
			params.put("picture", picture);
			params.put("userId", userId);
			params.put("typeId", typeId);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			
			GenApiHashUrl obj = GenApiHashUrl.getInstance();
			String str = obj.Http_Post("/addVideo", params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.AddVideo(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * 获取热门标签
	 * @param pageSize
	 * @return
	 */
	public static ResultModel getHotVideoTags(String pageSize){
		// Fetches hot tags from /GetHotVideoTags limited by pageSize, with no page index and no
		// headers; JSONFunctions.getHotVideoTags reads the reply.
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("pageSize",pageSize);
			//生成header
			TreeMap<String, String> headers = null;
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/GetHotVideoTags";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getHotVideoTags(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}



	/**
	 * Sends a GET to /Report/GetSummaryAmountReport with a null query and the loginInfo header,
	 * read by JSONFunctions.getReport.
	 */
	public static ResultModel getReport(){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/Report/GetSummaryAmountReport";

			String str = obj.Http_Get(requrl, null, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getReport(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}



	/**
	 * Reads details between startDate and endDate from /Report/GetBranchComisionDetail; the dates
	 * are sent as given, so their format is up to the caller.
	 */
	public static ResultModel GetBranchComisionDetail(String startDate, String endDate){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("startDate", startDate);
			params.put("endDate", endDate);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/Report/GetBranchComisionDetail";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.GetBranchComisionDetail(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}



	/**
	 * Sends a GET to /BaseDataDic/GetBaseDataAll2 with a null query and the loginInfo header;
	 * JSONFunctions.getBaseData reads the reply.
	 */
	public static ResultModel GetBaseDataAll(){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/BaseDataDic/GetBaseDataAll2";

			String str = obj.Http_Get(requrl, null, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getBaseData(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}

	
	
	/**
	 * Posts fifteen member fields to /Branch/AddMembers as the logged-in user, read by
	 * JSONFunctions.PostAddMember. With org.json, any null argument drops its key from the body
	 * rather than sending JSON null.
	 */
	public static ResultModel PostAddMembers(String code, String memberName, String phoneNumber, String sex,
											 String idCard, String birthday, String email, String areaCode, String address,
											 String education, String professionCode, String income,
											 String referrerCode, String referrerName, String hospitalCode){
		try {
			JSONObject params = new JSONObject();
			params.put("code", code);
			params.put("memberName", memberName);
			params.put("phoneNumber", phoneNumber);
			params.put("sex", sex);
			params.put("idCard", idCard);
			params.put("birthday", birthday);
			params.put("email", email);
			params.put("areaCode", areaCode);
			params.put("address", address);
			params.put("education", education);
			params.put("professionCode", professionCode);
			params.put("income", income);
			params.put("referrerCode", referrerCode);
			params.put("referrerName", referrerName);
			params.put("hospitalCode", hospitalCode);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			
			GenApiHashUrl obj = GenApiHashUrl.getInstance();
			String str = obj.Http_Post("/Branch/AddMembers", params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.PostAddMember(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * Searches members by keywords at /Branch/GetMembers as the logged-in user, read by
	 * JSONFunctions.getMember.
	 */
	public static ResultModel getMember(String keywords){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("keywords", keywords);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/Branch/GetMembers";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getMember(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * Sends a GET to /AppUser/GetUserAddressListNew with an empty query, read by
	 * JSONFunctions.getCommList.
	 */
	public static ResultModel getCommList(){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/AppUser/GetUserAddressListNew";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getCommList(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}

	/**
	 * Sends a GET to /AppUser/GetUserGroup with an empty query, read by
	 * JSONFunctions.getGroupList.
	 */
	public static ResultModel getGroupList(){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/AppUser/GetUserGroup";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getGroupList(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}



	/**
	 * Posts act and name to /AppUser/UpdateUserGroup; getUpdateGroup shares the parser
	 * JSONFunctions.getGroupSureList.
	 */
	public static ResultModel getGroupSureList(String act, String name){
		try {
			JSONObject params = new JSONObject();
			params.put("act", act);
			params.put("name", name);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();
			String str = obj.Http_Post("/AppUser/UpdateUserGroup", params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getGroupSureList(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * Assigns userId to groupId through /AppUser/UpdateUserGroupRef; the userId body value names
	 * the target user, while the header still carries the logged-in user.
	 */
	public static ResultModel getUpdateGroup(String userId, String groupId){
		try {
			JSONObject params = new JSONObject();
			params.put("userId", userId);
			params.put("groupId", groupId);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String str = obj.Http_Post("/AppUser/UpdateUserGroupRef", params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getGroupSureList(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * Sets a remark for targetUserId with a GET to /AppUser/UpdateUserRemake; the query sorts to
	 * remake, targetUserId, and the remark text travels as a query value.
	 */
	public static ResultModel getRemark(String targetUserId, String remake){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			
			//生成参数
			params.put("targetUserId",targetUserId);
			params.put("remake",remake);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/AppUser/UpdateUserRemake";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getRemark(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * Lists deposit services for userid, a lowercase key, from /Deposit/GetDepositServiceList,
	 * read by JSONFunctions.getTrusteeshipList.
	 */
	public static ResultModel getTrusteeshipList(String userid){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			
			//生成参数
			params.put("userid",userid);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/Deposit/GetDepositServiceList";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getTrusteeshipList(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * Posts branchCode, branchName, depositUserId and userId to /Deposit/AddDepositService;
	 * getTrusteeDel reads its reply with the same parser, JSONFunctions.getTrustee.
	 */
	public static ResultModel getTrusteeAdd(String branchCode, String branchName, String depositUserId, String userId){
		try {
			JSONObject params = new JSONObject();
			params.put("branchCode", branchCode);
			params.put("branchName", branchName);
			params.put("depositUserId", depositUserId);
			params.put("userId", userId);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String str = obj.Http_Post("/Deposit/AddDepositService", params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getTrustee(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}
	
	/**
	 * Removes the deposit service for userId through a GET to /Deposit/DeleteDepositService, read
	 * by JSONFunctions.getTrustee.
	 */
	public static ResultModel getTrusteeDel(String userId){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			
			//生成参数
			params.put("userId",userId);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/Deposit/DeleteDepositService";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getTrustee(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	
	/**
	 * Fetches one deposit service for userId from /Deposit/GetDepositService, parsed by
	 * JSONFunctions.getTrusteeData.
	 */
	public static ResultModel getTrustee(String userId){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			
			//生成参数
			params.put("userId",userId);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/Deposit/GetDepositService";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getTrusteeData(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * Pages sub-orders from /Order/GetLineSubOrdersListByOrder filtered by getMode, days and
	 * orderStatus; the query sorts to days, getMode, orderStatus, pageIndex, pageSize, and
	 * JSONFunctions.getSubOrderList reads the reply.
	 */
	public static ResultModel getOrdersListByOrder(String getMode,String days,String orderStatus,String pageIndex,String pageSize){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			
			//生成参数
			params.put("getMode",getMode);
			params.put("days",days);
			params.put("orderStatus",orderStatus);
			params.put("pageIndex",pageIndex);
			params.put("pageSize",pageSize);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/Order/GetLineSubOrdersListByOrder";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getSubOrderList(re);

				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}

	/**
	 * Pages /Order/GetSubOrderAll and also sends preSubOrderCount and preProofOrderCount as
	 * strings; the sorted order is pageIndex, pageSize, preProofOrderCount, preSubOrderCount.
	 */
	public static ResultModel getSubOrderAll(String pageIndex, String pageSize, String preSubOrderCount, String preProofOrderCount){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			//生成参数
			params.put("pageIndex", pageIndex);
			params.put("pageSize", pageSize);
			params.put("preSubOrderCount", preSubOrderCount);
			params.put("preProofOrderCount", preProofOrderCount);
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/Order/GetSubOrderAll";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getSubOrderAll(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}


	/**
	 * Sends a GET to /Order/GetLineSubOrdersListByUser with an empty query, read by
	 * JSONFunctions.getOrdersListByUser.
	 */
	public static ResultModel getOrdersListByUser(){
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			
			//生成header
			TreeMap<String, String> headers = new TreeMap<String, String>();
			headers.put("userId",  MyApplication.loginInfo.getData().getId());
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/Order/GetLineSubOrdersListByUser";

			String str = obj.Http_Get(requrl, params, headers);
			ResultModel ctm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					ctm = JSONFunctions.getOrdersListByUser(re);

				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					ctm = new ResultModel();
					ctm.setErrcode(999);
					return ctm;
				}
			} else {
				ctm = new ResultModel();
				ctm.setErrcode(999);
				ctm.setErrmsg("服务器请求失败");
			}
			return ctm;
		} catch (Exception e) {
			e.printStackTrace();
			ResultModel errormodel = new ResultModel();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}

	/**
	 * 获取用户个人信息
	 * @param id 直接使用userID
	 * @return
	 */
	public static UserDetailsBean getUserDetails(String id){
		// Returns a UserDetailsBean, not a ResultModel, built by JSONFunctions.GetLoginCodes from
		// a GET to /UserCenter/GetUserById with id as a query value and no headers.
		try {
			TreeMap<String, String> params = new TreeMap<String, String>();
			params.put("id", id);
			//生成header
			TreeMap<String, String> headers = null;
			GenApiHashUrl obj = GenApiHashUrl.getInstance();

			String requrl = "/UserCenter/GetUserById";

			String str = obj.Http_Get(requrl, params, headers);
			UserDetailsBean dstm = null;
			if (str != null && !"".equals(str)) {
				try {
					JSONObject re = null;
					re = new JSONObject(str);
					dstm = JSONFunctions.GetLoginCodes(re);
				} catch (Exception e) {
					LogUtils.e("tomas", "DoJSONObj.error2::::" + e.toString());

					dstm = new UserDetailsBean();
					dstm.setErrcode(999);
					return dstm;
				}
			} else {
				// Unlike the ResultModel methods, an empty reply gets errcode 999 with no message,
				// so a caller cannot tell it from a parse failure by message.
				dstm = new UserDetailsBean();
				dstm.setErrcode(999);
			}
			return dstm;
		} catch (Exception e) {
			e.printStackTrace();
			UserDetailsBean errormodel = new UserDetailsBean();
			errormodel.setErrcode(999);
			return errormodel;
		}
	}

}
