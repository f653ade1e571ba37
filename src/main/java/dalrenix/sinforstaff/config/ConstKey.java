/*
 * Holds String key names for location, search, scan-query and notice title values, plus three int
 * codes for notice categories, from 0 to 2.
 */
package dalrenix.sinforstaff.config;

public class ConstKey {

    /**
     * Every String key here is a non-final static that can be reassigned at runtime, while NEWS,
     * STUDY and NOTICE are final.
     */
    public static String LAT="lat";
    public static String LON="lon";
    public static String ADDRESS="address";
    public static String KEYWORD="keyword";//搜索关键字
    public static String CITY="city";//城市
    public static String ITEMID="itemid";//扫描位置
    public static String TYPE="type";
    public static String ID="id";
    public static String SID="sid";
    public static String MODEL="model";
    //扫描服务器参数
    public static String SEQID="seqid";
    public static String STARTTIME="start_time";
    public static String ENDTIME="end_time";
    public static String SCANMODE="scan_mode";
    ///公告
    public static String TITLE="title";
    public final static int NEWS=0;
    public final static int STUDY=1;
    public final static int NOTICE=2;


}
