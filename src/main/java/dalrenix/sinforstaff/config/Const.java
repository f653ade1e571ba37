/*
 * Holds app-wide constants: setting key names, scan and open mode codes, operation and query type
 * codes, paging defaults, image-source codes, list item types, print-rule codes and permission
 * request codes. It also has a few mutable static fields that any screen can read or change.
 * Several codes in different groups share a value, so a raw number alone cannot tell them apart.
 * For example, OPEN_MODEL_ORDER_2 and XSD are both 13, and MIANDAN equals OPEN_MODEL_ORDER_1 at
 * 12.
 */
package dalrenix.sinforstaff.config;

import dalrenix.sinforstaff.domain.model.objectmodel.CountryItem;

public class Const {
    /**
     * These five String names are not final, unlike SCAN_MODEL and the later keys, so code
     * anywhere can reassign them at runtime.
     */
    public static String AGREE_PRIVACY = "agree_privacy";
    public static String SELECT_TIME = "select_time";
    public static String DEFAULT_IP = "default_ip";
    public static String SELECT_IP = "select_ip";
    public static String SELECT_POS ="select_pos";
    //扫描模式
    public static final String SCAN_MODEL = "scan_model";
    /**
     * The two values for the scan mode: 1 for MORE and 0 for SIGN.
     */
    public static final int SCAN_MODEL_MORE = 1;
    public static final int SCAN_MODEL_SIGN = 0;
    public static final String SCAN_TYPE = "scan_type";
    public static final int SCAN_MODE = 1;
    public final static String OPEN_TYPE="open_type";
    public static final int OPEN_MODEL_DEAULT=0;
    public static final int OPEN_MODEL_ORDER_1=12;
    public static final int OPEN_MODEL_ORDER_2=13;
    public static final int XSD=13;
    public final static int WEIGHT_SCAN=10;//称重
    public final static int RECORD_SCAN=18;//录音
    public final static int RECEIVE_REJECT_ORDER=8;
    public final static int DATOUBI_CHECK=11;
    public final static int MIANDAN=12;
    public final static int AREA_NO_SCAN=19;
    public final static int ELECTRONIC_HISTORY=16;//电子称历史记录
    public final static int ELECTRONIC_SHUMA=15;//切换数码显示
    public final static int ELECTRONIC_CHILD=17;//电子子称
    public final static int ELECTRONIC_VIP_ORDER=20;
    /**
     * BANGDAN and REFRESH_BLE are both 6, so a check against one also matches the other.
     */
    public final static int BANGDAN=6;//绑定运单
    public final static int REFRESH_BLE=6;//刷新蓝牙

    //////////////////////////////////////资源类型
    public static int ResType;
    /**
     * The ResType field just above is a non-final static holding one shared value for the whole
     * process. These codes are its possible types, numbered 1 to 5 and 7 with no 6.
     */
    public static final int UNSEND_ORDER=1;
    public static final int UNSEND=4;
    public static final int NORMAL_ORDER=2;
    public static final int QIANSHOU_ORDER=3;
    public static final int RECEIVE_FAILED_ORDER=5;
    public static final int TUIJIAN_ORDER=7;
    //////////////////////////////////////
    public final static int PAIJIAN=2;//派件扫描
    public final static int QIANSHOU=3;//签收扫描
    /**
     * DIANZIQIANSHOU and LIANXU are both 7.
     */
    public final static int DIANZIQIANSHOU=7;//电子签收
    public final static int LIANXU=7;

    /**
     * ID is 8, the same as RECEIVE_REJECT_ORDER, and CHECKPHONE and ALREADY_ENTER_ORDER are both
     * 6.
     */
    public final static int ID=8;
    public final static int CHECKPHONE=6;//电话核对
    public final static int LANJIAN=1;//揽件
    public final static int ALREADY_ENTER_ORDER=6;//已入库订单
    public final static int UNBIND_ORDER=4;//取消绑定订单
    public final static int NOORDER_LANJIAN=5;//无单揽件
    //////////////////////////////////////事务列表操作类型
    public final static int SCAN_FAJIAN = 3;//发件
    public final static int SCAN_CHENZHONG=1;//称重
    public final static int SCAN_LIUCANG=2;//留仓
    public final static int SCAN_TJ_FAJIAN = 7;//统计发件
    public final static int SCAN_HD_FAJIAN = 5;//货到发件
    public final static int SCAN_TJ_DAOJIAN = 8;//统计到件
    public final static int SCAN_HD_DAOJIAN = 6;//货到到件
    public final static int SCAN_PAIJIAN = 0;//派件
    public final static int SCAN_DAOJIAN=4;

    public final static int SCAN_SHOUJIAN=11;//收件
    /**
     * Query types run from 1 to 9 and skip 6.
     */
    public final static int SELECT_STATION=1;//查询网点
    public final static int SELECT_ROUTE=2;//查询路由,前一站
    public final static int SELECT_USER=3;//查询用户
    public final static int SELECT_CAR_NO=4;//查询车次
    public final static int SELECT_PRE_STATION=5;//前一站点
    public final static int SELECT_ALL_SITE=7;//查询所有站点
    public final static int SELECT_SITE_AREA=8;//查询区域
    public final static int SELECT_PROBLEM_TYPE=9;//查询问题类型

    public final static int SCAN_LOCK_CAR = 9;//锁定车辆
    public final static int SCAN_UNLOCK_CAR = 10;//解锁车辆
    public final static int HOME_QR=14;//通过扫描首页二维码

    /**
     * Pages are numbered from 1, not 0, so at 10 per page, page 3 would start at the 21st item.
     */
    public final static int DEFAULT_PAGE=1;
    public final static int PAGESIZE=10;
    ///////////////////////////////////////////
    //资源选择标志
    public final static int NORMAL=0;
    public final static int PHOTO= 3;
    /**
     * EDIT_PIC is 99, the same value as MY_PERMISSION_REQUEST_CAMERA.
     */
    public final static int EDIT_PIC=99;
    public final static int TAKE_PICTURE = 2;
    public final static int TAKE_PICTURE2 = 5;
    public final static int PHOTO2=4;

    //列表项类型
    public final static int TYPE_HEAD=1;
    public final static int TYPE_COMMON=2;

    ///////////////////////////////////////////
    public final static String BANNER_PATH = "/dalrenix/banners/";

    public static final String Id_RULE="ayd_qrcode_public";
    public final static int SUB_RULE=1;//分拣打单界面
    /**
     * ALL_RULE is 100, well outside the 0 to 5 range of the other print-rule codes.
     */
    public final static int ALL_RULE=100;//预分拣打单界面
    public final static int MAIN_RULE=3;//正单打单界面
    public final static int DAIQIAN_RULE=2;//代签打单界面
    public final static int NORMAL_RULE=0;//普通运单打单界面
    public final static int XINSHIDAI_RULE=5;//新时代快递打单
    public static final String secretKey = "MIGfMA0GCSqJEZs0YGWWNENZL5IZEEMCvLNBtRS7ps1r/hlOYiXKgVbbHW23iXgHtUgT54WM4ly6JKBiNJN5pEH6h6cn6WTtaKiWoe7Uetkd69hgvvmHeC/VCfN3+WIlcnDOQzKl2pqoWdTtnL6ZI9HVnJFmIBTuztc/DwqsxTf+XPx+ywEG766eQY+gcoe8I7Le0syr+rLX7l++HBXAARKC";
    public static final String DES_KEY = "YOUR_DES_KEY";
    public static final long SERVICE_ID = 0L;
    public static final String SECRET_ID = "YOUR_SECRET_ID";

    /**
     * Both are mutable statics shared by the whole process. item stays null until something
     * assigns it, and forceShow starts false.
     */
    public static CountryItem item;
    public static boolean forceShow=false;
    //动态申请权限赋值API>=23
    public static final int MY_PERMISSION_REQUEST_CAMERA = 99;
    /**
     * Unlike the camera code this field is not final, so it can be reassigned. It differs from the
     * camera code, 98 against 99.
     */
    public static int MY_PERMISSION_REQUEST_BLE = 98;
    /**
     * Kept as the String "2" rather than an int, so it has to be compared as text.
     */
    public static final String CENTERFLAG="2";//网点flag
}
