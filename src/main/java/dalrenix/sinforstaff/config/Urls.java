/*
 * Holds the app's network endpoints as string constants in three forms: complete addresses with
 * scheme and host, path fragments that begin with a slash, and bare service method names with no
 * host or slash. Only one constant is built from another: the scan upload path, from the scan
 * base. A separate list collects a subset of the bare method names and is filled by a static block
 * when the class is first initialised. The class has no instance state, and everything in it is
 * reached statically.
 */
package dalrenix.sinforstaff.config;

import java.util.ArrayList;

/**
 * Every String here is a compile-time constant, so javac copies its value into each class that
 * reads it; after changing a value, recompile the callers too or they keep the old text.
 */
public class Urls {
    /**
     * Already carries scheme, host, port and path, unlike the bare method names further down.
     */
    public static final String XF_URL = "http://192.168.1.123:8091/App/sendMsg";
    /**
     * Ends without a trailing slash, and the bare method names below also start without one.
     */
    public static final String BASE_URL = "http://api.courier.example:9081/api/services/getdata";
    /**
     * UPDATA_SCAN_DATA is derived from this value, so editing it changes that constant as well.
     */
    public static final String SCAN_BASE_URL = "http://scan.courier.example:8011/api";
    /**
     * This and the other slash-prefixed fragments, such as GET_STAYQUESTIONS, carry no host in
     * this class, while bare names such as URL_LOGIN carry neither host nor slash.
     */
    public static final String GET_SALEMAN = "/get/salesmans";
    public static final String GET_CARLINE = "/get/carline";
    public static final String GET_CARINFO = "/get/carinfo";
    public static final String GET_SITECARLINE = "/get/sitecarline";
    /**
     * Concatenating two constants is folded at compile time, so this is still a constant; its
     * value is SCAN_BASE_URL followed by /scan/json, with the separating slash supplied here
     * because SCAN_BASE_URL ends without one.
     */
    public static final String UPDATA_SCAN_DATA = SCAN_BASE_URL + "/scan/json";
    public static final String GET_SITES = "/get/prevNextSites";
    /**
     * A complete address on its own host with no port, placed among the slash fragments but not of
     * their form.
     */
    public static final String GET_ORDER_CHECKSUM = "http://courier.example/api/getOrderChecksum";
    public static final String GET_BAREXP = "/get/barExp";
    public static final String URL_BASEDATA = "GetBaseData";
    /**
     * From here on most constants hold only a bare method name; the few complete addresses mixed
     * in further down are spelled out with scheme and host.
     */
    public static final String URL_LOGIN = "UserLoginChecked";//登录
    public static final String URL_LOGISTICSLIST = "GetLogisticsList";
    public static final String URL_TASKORDER = "GetTaskOrderListNew"; // 任务单
    public static final String URL_ORDER_RULES = "GetOrderRule"; // 送检规则表
    public static final String URL_GETSIGNORDERINFO = "GetSignOrderInfo";//获取扫描信息
    public static final String URL_ORDERSIGNFOR = "OrderSignFor";//提交签收
    public static final String GETEMPBUSSICARD = "GetEmpBussiCard";//获取员工名片
    public static final String URL_ADDSIGN = "CreateEmployeeSign";  // 新增签发卡号
    public static final String URL_GETHISTORYORDER = "GetHistoryOrder";//搜索历史
    public static final String URL_GETEXPTYPE = "GetExpType";//获取快递类型(出发地 目的地)
    public static final String URL_AUTOCANCLEORDER = "AutoCancleOrder";//单公对公自助 取消订单
    public static final String URL_GETORDERINFO = "GetOrderInfo";//查询订单
    public static final String URL_GETORDERTRACE = "GetOrderTrace";
    public static final String URL_CREATE_ORDER_INFO = "CreateOrderInfo";//生成订单
    public static final String URL_CREATEUSERREALNAME = "CreateUserRealName";//生成实名认证信息
    public static final String URL_CHECKORDERISREALNAME = "CheckOrderIsRealName";
    public static final String URL_REGISTRATION = "GetRegistrationCode";//获取登录验证码
    public static final String URL_REGISTERCODE = "ModifyPassword";//重置密码
    public static final String URL_CHANGEPWD = "ChangePassword";
    public static final String URL_UPLOADWAYBILLIMAGE = "UploadWaybillImage";//老人远扫描打印
    public static final String URL_DAMAGGED_DALRENIX = "CreateDamagedGoods";
    public static final String URL_SIGN_BACK = "SendSignBack";
    public static final String URL_SIGN_BACK_LIST = "GetSendSignBackList";
    public static final String URL_SIGN_BACK_QST = "SendSignBackQST";
    public static final String URL_GETDUALORDERLIST = "dualOrderList"; // 寄件单
    public static final String URL_GETDUALORDERINFO = "dualOrderInfo"; // 寄件单详情
    public static final String URL_DUALORDERSAVE = "dualOrderSave";
    public static final String URL_GETMAPAREADATA = "GetMapAreaData";
    public static final String URL_DUALORDERMEMO = "dualOrderMemo";
    public static final String URL_GETXXYDLIST = "GetNewsList"; // 新消息

    public static final String URL_GETNEWSDETAIL = "GetNewsDetail"; // 公告详情
    public static final String URL_GETGONGGAO_LIST = "GetSiteAfficheList";
    public static final String URL_GETGONGGAODETAIL = "GetSiteAfficheDetail";
    public static final String URL_GETMSGLIST = "GetMsgList";
    public static final String URL_GETMSGINFO = "GetMsgInfo";
    /**
     * URL_AREA, URL_OLD_AREA and URL_GETNEWAREA are three distinct calls, GetAreaFullData,
     * GetAreaData and GetNewAreaData, so picking the wrong constant reaches a different service.
     */
    public static final String URL_AREA = "GetAreaFullData"; // local区域 从数据库
    public static final String URL_OLD_AREA = "GetAreaData"; // 区域 从接口
    public static final String URL_SERVICE_AREA = "GetServicesAreaData";
    public static final String URL_NEWGETORDERINFO = "GetNewOrderInfo"; // 查件 查单
    public static final String URL_GETVERSIONINFO = "GetVersionInfo"; // 版本信息(获取区域更新)
    /**
     * Unlike its neighbours this is a complete address whose path ends in the method name itself,
     * on a host different from BASE_URL's.
     */
    public static final String URL_GETAREASVERSION = "http://areas.courier.example:8083/api/services/getdata/GetAreasVersion";
    public static final String URL_BACKTRAN_DALRENIX = "SetBackTran"; // 中转件 定损件   上传所有图片数据
    public static final String URL_CANCELBACKTRAN = "CancelBackTran";
    public static final String URL_GETBACKTRANLIST = "GetBackTranList";
    public static final String URL_GETBACKTRANPRINTINFO = "GetBackTranPrintInfo";
    public static final String URL_SENDPROBLEM = "GetSendProblemOrder"; // 基站  问题件 待办
    public static final String URL_AREA_INFO = "GetAreaInfo"; // 基站 根据条码 区域信息
    public static final String URL_PROBLEMTASKITEM = "GetProblemTaskItems"; // 基站 查询问题件
    public static final String URL_UNBIND_LIST = "GetUnBindOrderItems"; // 基站 获取待绑定条码列表
    public static final String URL_WRONG_Load = "CreateDispatchMistake"; // 基站 错发件
    public static final String URL_WRONGADDR = "CreateWrongAddrFeed"; // 基站 错地址
    /**
     * Holds the same value as URL_AREA_INFO, so both constants name one call and no string
     * comparison can tell them apart.
     */
    public static final String URL_WRONG_SITE = "GetAreaInfo"; // 基站 错站点
    public static final String URL_MORE_IMAGE = "UploadImageForDamagedGoods"; // 基站 上传多张图片
    /**
     * Holds the same value as URL_MORE_IMAGE, so the two are interchangeable wherever the value
     * alone is compared.
     */
    public static final String URL_UPLOADIMAGETOSINFOR = "UploadImageForDamagedGoods";
    public static final String URL_SENDSMS = "SendSms";
    public static final String URL_SMSTEMPLATE = "SmsTemplate";
    public static final String URL_UPLOADDAMAGEDGOODSCHARG = "UploadDamagedGoodsCharge";
    public static final String URL_SETDAMAGEDGOODSCHARGE = "SetDamagedGoodsCharge";
    public static final String URL_GETCEOMAILBOX = "GetCEOMailBoxList";
    public static final String URL_WRITE = "GetCEOMailBoxDefaultInfo";
    public static final String URL_AUTOSETAPPORDERPRINTS = "AutoSetAppOrderPrints";
    public static final String URL_SEQID = "GetDamagedGoodsSeqId";
    public static final String URL_GETDAMAGEDGOODS = "GetDamagedGoods";

    public static final String URL_UPLOAD_FILE = "UploadImage"; // 基站 上传 图片
    public static final String URL_UPLOAD_FILE_FOR_DALRENIX = "UploadImageOfDalrenix"; // 基站 上传 图片


    public static final String URL_SITE_DALRENIX = "GetChoiceSiteData"; // 基站 获取站点数据
    public static final String URL_MODIFY_TASKORDER = "ModifyTaskStatus"; // 基站 取消任务单
    /**
     * Differs from URL_GET_TASKORDER, whose value is GetTaskOrderItem; the two constant names
     * differ only by an underscore.
     */
    public static final String URL_GETTASKORDER = "GetTaskOrder"; // 基站 获取任务单
    public static final String URL_GET_ORDERAREAADDRESS = "GetOrderAreaAddress"; // 基站 获取
    // 地址详情 基层上报 删除使用

    public static final String URL_GET_PROBLEM_REASON = "GetProblemReason"; // 基站 不能派送获取原因
    public static final String URL_GETBACKTRAN = "GetBackTran"; // 基站 获取 收取件 相关数据
    /**
     * Holds the same value as URL_SENDPROBLEM, so both names reach one call.
     */
    public static final String URL_GETPROBLEM = "GetSendProblemOrder"; // 基站 问题件 上报
    public static final String URL_GETPROBLEMDETAIL = "GetSendProblemOrderDetail"; // 基站 问题件 详情
    public static final String URL_CREATE_PROBLEM_REASON = "CreateProblemReason"; // 基站 不能派件 提交
    public static final String URL_DELETE_PROBLEM = "DeleteProblemReason"; // 基站 不能派件 删除
    public static final String URL_CHECKAUTOORDER = "CheckAutoOrder"; // 基站 单公对公
    public static final String URL_CHECKORDERSITE = "CheckOrderSite"; // 基站 预计到货站点

    public static final String URL_GETREALNAME = "GetRealNameInfo"; // 基站 获取实名认证信息
    public static final String URL_GET_TASKORDER = "GetTaskOrderItem";
    public static final String URL_BIND_TASKORDER = "BindTaskOrder";
    public static final String URL_SETDAMAGEDGOODS = "SetDamagedGoodsV2";
    /**
     * Holds the same value as URL_GETREALNAME.
     */
    public static final String URL_GETREALNAMEINFO = "GetRealNameInfo";
    public static final String URL_SETUNKNOWN = "SetUnknown";
    /**
     * A separate value from URL_SETUNKNOWN; both exist side by side, so choosing one picks a
     * different call rather than a different format of the same call.
     */
    public static final String URL_SETUNKNOWN_V2 = "SetUnknownV2";
    public static final String URL_GETUNKNOWN = "GetUnknown";

    public static final String URL_GETSITEAREALIST = "GetSiteAreaList";
    public static final String URL_GETEMPIDENTITYINFO = "GetEmpIdentityInfo";
    public static final String URL_SETEMPIDENTITYINFO = "SetEmpIdentityInfo";
    public static final String URL_GETEMPCOUNTS = "GetEmpCounts";
    public static final String URL_GETSITELIST = "GetSiteList";
    public static final String URL_CHECKSITE = "CheckSiteEnableFlag";
    public static final String URL_SAVEREALNAMEINFO = "CreateOrderInfoWithRealName";
    public static final String URL_CHECKTASKORDERITEM = "CheckTaskOrderItem";
    public static final String URL_GETDIGITORDERINFO = "GetDigitOrderInfo";
    public static final String URL_REALNAME = "RealNameAuth";
    public static final String URL_GETRETURNSIGN = "GetReturnSignItems";
    public static final String URL_RETURN_BACK = "CreateReturnSign";

    // V2 版本接口
    public static final String URL_SETMISTAKEN = "SetMistakenV2";
    /**
     * Several constant names here omit the V2 suffix that their values carry: URL_SETNOTAREA holds
     * SetNotAreaV2 and URL_ADDMISTAKEN holds AddMistakenV2, while the Get calls have no V2 in
     * either name or value.
     */
    public static final String URL_SETNOTAREA = "SetNotAreaV2";
    public static final String URL_ADDUNKNOWN = "AddUnknownV2";
    public static final String URL_GETMISTAKEN = "GetMistaken";
    public static final String URL_GETNOTAREA = "GetNotArea";
    public static final String URL_ADDNOTAREA = "AddNotAreaV2";
    public static final String URL_ADDMISTAKEN = "AddMistakenV2";
    public static final String URL_ADDDAMAGEDGOODS = "AddDamagedGoodsV2";
    public static final String URL_GETUNKNOWNPRINTINFO = "GetUnknownPrintInfo";
    public static final String URL_GETMISTAKENLIST = "GetMistakenList";
    public static final String URL_GETNOTAREALIST = "GetNotAreaList";
    public static final String URL_GETUNKNOWNLIST = "GetUnknownList";
    public static final String URL_GETDAMAGEDGOODSLIST = "GetDamagedGoodsList";
    public static final String URL_GETEMPLOYEEREALTIMELIST = "GetEmployeeRealTimeList";
    public static final String URL_GETSITEREALTIMELIST = "GetSiteRealTimeList";
    public static final String URL_GETUSERREALNAMEINFO = "GetUserRealNameInfo";
    public static final String URL_SETUNKNOWNPRINTCOUNT = "SetUnknownPrintCount";
    public static final String URL_CREATEEMPLOYEEAUTOSIGN = "CreateEmployeeAutoSign";
    /**
     * URL_GETQUESTIONCOUNTS holds GetQuestionCount and URL_GETQUESTIONCOUNT holds
     * GetNewProblemCounts, so the plural or singular in the names does not track the values.
     */
    public static final String URL_GETQUESTIONCOUNTS = "GetQuestionCount";
    public static final String URL_GETQUESTIONCOUNT = "GetNewProblemCounts";
    /**
     * A slash-prefixed path rather than a bare method name, the only one of that form in this
     * block.
     */
    public static final String URL_GETQUESTIONURL = "/Survey/test";
    public static final String URL_GETORDERTAKEDADDED = "GetOrderTakedAddedOrder";
    public static final String URL_SETBACKTRANPRINTFLAG = "SetBackTranPrintFlag";
    public static final String URL_GETORDERTAKED = "GetOrderTaked";
    public static final String URL_SETBACKTRANPRINTCOUNT = "SetBackTranPrintCount";
    public static final String URL_GETPAYQRCODE = "GetPayQrcode";
    public static final String URL_GETPAYORDERLIST = "GetPayOrderList";
    public static final String URL_GETPAYORDERSTATUS = "GetPayOrderStatus";
    public static final String URL_GETPAYITEMS = "GetPayItems";
    public static final String URL_CASHPAYMENT = "OrderCashPayment";
    public static final String URL_WEIXINPAY = "WeixinPay";
    public static final String URL_GETSECURITYCODE = "GetSecurityCode";
    public static final String URL_QUERYSECURITYCODE = "QuerySecurityCode";
    public static final String URL_GETSECURITYCODELIST = "GetSecurityCodeList";
    public static final String URL_GETSENDGOODSACCOUNT = "GetSendGoodsAccount";
    public static final String URL_GETSENDORDER = "GetSendOrder";
    public static final String URL_REPLYPROBLEM = "ReplyProblem";
    public static final String URL_CREATE_SCAN_DATA = "CreateScanData";
    public static final String URL_GETMESSAGELIST = "GetMessageList";
    public static final String URL_GETMESSAGEDETAIL = "GetMessageDetail";
    public static final String URL_CREATE_THING = "CreateCommonGoods";
    public static final String URL_THINGS = "GetCommonGoods";
    public static final String URL_DELETE_THINGS = "DeleteCommonGoods";
    public static final String URL_GETTASKCOUNTS = "GetTaskOrderCounts";
    public static final String URL_CREATE_CONTACT = "CreateCommonSign";
    public static final String URL_DELETE_CONTACT = "DeleteCommonSign";
    public static final String URL_CONTACT = "GetCommonSign";
    public static final String URL_COMM_ADDRESS = "GetEmployeeAddress";
    public static final String URL_COMM_ADD_ADDRESS = "CreateEmployeeAddress";
    public static final String URL_COMM_DEFAULT_ADDRESS = "SetDefaultAddress";
    public static final String URL_COMM_DEL_ADDRESS = "DeleteEmployeeAddress";
    public static final String URL_UPLOAD_IMAGESIGN = "SignImageUpload";
    public static final String URL_FEEDBACK = "CreateFeedBack";
    public static final String URL_GETSITEACURFLAGLIST = "GetSiteAcurFlagList";
    public static final String URL_SELFCHECKING = "SelfChecking";
    public static final String URL_AUTOGETAPPORDER = "AutoGetAppOrder";
    public static final String URL_AUTOGETAPPORDERINFO = "AutoGetAppOrderInfo";
    public static final String URL_AUTOGETAPPORDERPRINT = "AutoGetAppOrderPrint";
    public static final String URL_SIGNLIST = "GetEmployeeSign";
    public static final String URL_AUTOUPDATEAPPORDER = "AutoSetAppOrder";
    public static final String URL_CREATE_SEND_DATA = "CreateBackOrder";
    public static final String URL_AUTOGETORDERLIST = "AutoGetOrderList";
    public static final String URL_AUTOGETORDERCOUNT = "AutoGetOrderCount";
    public static final String URL_GETCUSTOMERSYSTEMORDERINFO = "GetCustomerSystemOrderInfo";
    public static final String URL_SETCUSTOMERSYSTEMORDERINFO = "SetCustomerSystemOrderInfo";
    public static final String URL_CUSTOMERINFO = "GetCustomerInfo";
    /**
     * The constant is named for messages, but its value is GetNewProblemList.
     */
    public static final String URL_OA_MESSAGES = "GetNewProblemList";
    public static final String URL_SEND_OA_MESSAGE = "SendOAMessage";
    public static final String URL_GETNEWAREA = "GetNewAreaData";
    public static final String URL_AUTOADDAPPORDER = "AutoAddAppOrder";
    public static final String URL_AUTOSETORDERAREA = "AutoSetOrderArea";
    public static final String URL_AUTOORDERIMAGECODE = "AutoOrderImageCode";
    public static final String URL_AUTOREADBARCODE = "AutoReadBarcode";
    public static final String URL_IMAGE_AUTO_DISTINGUISH = "UploadImageAutoDistinguish";
    public static final String URL_UPLOADIMAGE_SIGNSCAN = "UploadImageSign";//上传签收图片到雇员签收
    public static final String URL_GETORDER_SEARCH = "GetOrderSearchCounts";
    public static final String URL_SAVEREALNAME = "SaveRealNameInfo";
    public static final String URL_GETOANOTICELIST = "GetOANoticeList";
    public static final String URL_GETOANOTICEDETAIL = "GetOANoticeDetail";
    public static final String URL_CREATECEOMAILBOX = "CreateCEOMailBoxItem";
    public static final String URL_UPLOAD_FILE_SHIBIE = "UploadImageForAutoRead"; // 基站 上传 图片
    public static final String URL_UPLOAD_CHENGZHONG = "CreateGetOrderScanData";//上传称重


    public static final String URL_CREATE_WEIGHT_SCAN_DATA = "CreateWeightScanData";//称重条码扫描数据
    public static final String URL_UPLOAD_PAIJIAN = "CreateSendScanData";//上传派件数据
    public static final String URL_GETADSITEMS = "GetAdsItems";
    public static final String URL_CHANGECOLLECTMAN = "ChangeCollectMan";//修改收件人
    public static final String URL_SUPLY_SIGN = "CreateEmpClockIn";
    public static final String URL_SUPLY_SIGN_DETAIL = "GetEmpClockIn";
    public static final String URL_SUPLY_SIGN_RECORD = "GetEmpClockInList";

    /**
     * Lacks the URL_ prefix of its neighbours but is a bare method name of the same form.
     */
    public static final String APPSET_ORDER_CODE = "AppSetOrderCode";

    public static final String URL_GETDATASEQID= "GetDataSeqId";

    /**
     * The static block below fills this once at class initialisation, and it must stay declared
     * above that block because javac rejects a use of a static field before its declaration inside
     * a static initializer. The final keyword fixes only the reference, so any caller can still
     * add to or clear the ArrayList. It holds bare method names, not addresses:
     * contains(URL_FEEDBACK) is true, while a full address ending in CreateFeedBack is not in the
     * list.
     */
    public static final ArrayList<String> uploadUrls = new ArrayList<>();

    /**
     * Another slash fragment, of the same form as GET_SALEMAN.
     */
    public static final String GET_STAYQUESTIONS = "/get/stayQuestions";

    static {
        // Fourteen entries are added in this order. ArrayList.contains compares with equals and
        // scans linearly, so order matters only for indexOf and iteration. Adding a constant whose
        // value is shared, such as URL_WRONG_SITE with URL_AREA_INFO, would also make the other
        // constant's name test as present.
        uploadUrls.add(URL_CREATE_SEND_DATA);
        uploadUrls.add(URL_SEND_OA_MESSAGE);
        uploadUrls.add(URL_SAVEREALNAMEINFO);
        uploadUrls.add(URL_CREATE_ORDER_INFO);
        uploadUrls.add(URL_RETURN_BACK);
        uploadUrls.add(URL_CREATE_CONTACT);
        uploadUrls.add(URL_CREATE_PROBLEM_REASON);
        uploadUrls.add(URL_CREATE_SCAN_DATA);
        uploadUrls.add(URL_CREATE_THING);
        uploadUrls.add(URL_FEEDBACK);
        // This is a password change rather than a Create call. Membership is decided only by this
        // block, not by any naming pattern.
        uploadUrls.add(URL_CHANGEPWD);
        uploadUrls.add(URL_WRONG_Load);
        uploadUrls.add(URL_REPLYPROBLEM);
        uploadUrls.add(URL_CREATECEOMAILBOX);
    }

    /**
     * A complete address, while URL_GETXXYDLIST above holds a bare method name with the same
     * inline note; the two values are distinct.
     */
    public static final String URL_GETNEWSLIST = "http://portal.courier.example:8085/News"; // 新消息
    public static final String URL_GETSVRLIST = "GetSvrList"; // 查看问题件

    public static final String URL_GETWHPROBLEMLIST = "whProblemList"; // 仓库 问题件 列表
    public static final String URL_GETWHPROBLEMINFO = "whProblemInfo"; // 仓库 问题件 详情
    public static final String URL_WHPROBLEMADD = "whProblemAdd"; // 仓库 问题件 新增


    /**
     * The constants from here to the end are all complete addresses and have no part in
     * uploadUrls.
     */
    public static final String PATCH_URL= "http://patch.vendor.example/app/app";  // 升级补丁连接
    public static final String PRIVACY_URL= "http://portal.courier.example:8085/license/privacy/inside";// 隐私协议
    public static final String ABOUT_URL= "http://portal.courier.example:8085/pages/about";// 介绍
    /**
     * Same host as BASE_URL, but with a different port and a different last path segment.
     */
    public static final String PAY_URL= "http://api.courier.example:8081/api/services/doPay";// 钱包服务
    /**
     * Uses https, unlike every other complete address in this class.
     */
    public static final String VERSION_URL = "https://ssl.courier.example/API/VERSION/YOUR_APP_ID"; //获取版本
    /**
     * Already contains a query string, so any further parameter appended must begin with & rather
     * than ?.
     */
    public static final String REALNAME_URL = "http://203.0.113.10:8010/ayd/api/realnameinfo?sign=YOUR_SIGN";// 实名认证头


}
