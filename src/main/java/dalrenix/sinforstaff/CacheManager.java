/*
 * Caches server data, printer choices, images and per-site flags in one named preference file, so
 * they survive restarts and clear can wipe them together. Model objects go through
 * PreferencesUtils.setObject and getObject, strings and booleans through the file-scoped put and
 * get overloads, and images are stored as Base64 text. Several keys are built by appending a site
 * id, device MAC or image id to a base key, which gives one entry per value. The date helpers turn
 * the cached system setting into day limits and millisecond bounds around the current time.
 */
package dalrenix.sinforstaff;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import dalrenix.sinforstaff.domain.model.AreaModel;
import dalrenix.sinforstaff.domain.model.BannerModel;
import dalrenix.sinforstaff.domain.model.DataModel;
import dalrenix.sinforstaff.domain.model.GetareasversionInfo;
import dalrenix.sinforstaff.domain.model.NoRulesModel;
import dalrenix.sinforstaff.domain.model.objectmodel.VersionInfo;
import dalrenix.sinforstaff.utils.PreferencesUtils;
import dalrenix.sinforstaff.utils.StringUtils;
import dalrenix.sinforstaff.zhike.zpBluetoothPrinter;

public class CacheManager {

  private static CacheManager instance;
  private Context context;
  public static String PREFERENCE_NAME = "DalrenixCacheCache";
  private static final String IMG = "img";
  private static final String AREAINFO = "area_info";
  private static final String CHANGEAREAINFO = "change_area";
  private static final String NEWAREAINFO = "new_area_info";
  private static final String AREAVERSION = "areaversion";
  private static final String NEWVERSION = "new_version";
  private static final String RULESINFO = "rules_info";
  private static final String DATAINFO = "data_info";
  private static final String BANNERINFO = "banner_info";
  private static final String BINDDEVICE = "binddevice";
  private static final String BTNAME = "btname";
  private static final String SHOP = "shop";
  private static final String SCORE = "score";
  private static final String PRINTERTYPE = "printertype";
  private static final String SELECT_PRINTTABLE = "select_print_table";
  private static final String ZPBLUETOOTHPRINTER = "zpbluetoothprinter";
  private static final String DELAYTIME = "delaytime";
  private static final String DROPDOWNS = "dropdowns";
  private static final String DROPDOWNSDETAIL = "dropdown_detail";
  private static final String IS_PRINT_LOGO = "is_print_logo";
  private static final String SYSTEMSETTING = "setting";
  private static final String ISSHOW_ZY = "zhiyinggonggao";
  private static final String PASSWORD = "password";

  /**
   * Each call builds a new object; all state lives in the preference file, so instances are
   * interchangeable.
   */
  public static CacheManager newInstance(Context context) {
    return new CacheManager(context);
  }

  /**
   * A null context falls back to the application instance.
   */
  private CacheManager(Context context) {
    this.context = context;
    if (this.context == null) {
      this.context = BaseApplication.getInstance();
    }
  }

  /**
   * commit writes synchronously on the calling thread and removes every entry in this file,
   * including print settings, the password and per-site flags, but leaves other preference files
   * alone.
   */
  public void clear() {
    context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        .edit().clear().commit();
  }

  public void cacheAreaInfo(AreaModel phoneModel){
    PreferencesUtils.setObject(context, PREFERENCE_NAME, AREAINFO, phoneModel);
  }

  public void cacheAreaVersion(GetareasversionInfo str){
    PreferencesUtils.setObject(context, PREFERENCE_NAME, AREAVERSION, str);
  }

  public void cacheChangeAreaInfo(AreaModel phoneModel){
    PreferencesUtils.setObject(context, PREFERENCE_NAME, CHANGEAREAINFO, phoneModel);
  }

  public void cacheNewAreaInfo(AreaModel str){
    PreferencesUtils.setObject(context, PREFERENCE_NAME, NEWAREAINFO, str);
  }

  public void cacheRuleInfo(NoRulesModel ruleModel){
    PreferencesUtils.setObject(context, PREFERENCE_NAME, RULESINFO, ruleModel);
  }

  /**
   * The site id is appended to the key, so each site keeps its own base data, e.g. site 12 uses
   * data_info12; getBaseData must receive the same id.
   */
  public void cacheBaseDataInfo(DataModel dataModel, String siteid){
    PreferencesUtils.setObject(context, PREFERENCE_NAME, DATAINFO + siteid, dataModel);
  }

  public AreaModel getAreas(){
    return PreferencesUtils.getObject(context, PREFERENCE_NAME, AREAINFO, AreaModel.class);
  }

  public AreaModel getChangeAreas(){
    return PreferencesUtils.getObject(context, PREFERENCE_NAME, CHANGEAREAINFO, AreaModel.class);
  }

  public AreaModel getNewAreas(){
    return PreferencesUtils.getObject(context, PREFERENCE_NAME, NEWAREAINFO, AreaModel.class);
  }

  public NoRulesModel getRules(){
    return PreferencesUtils.getObject(context, PREFERENCE_NAME, RULESINFO, NoRulesModel.class);
  }

  public void cachePrintTable(String printTable){
    PreferencesUtils.putString(context, PREFERENCE_NAME, SELECT_PRINTTABLE, printTable);
  }

  public void cachePrintType(String printType){
    PreferencesUtils.putString(context, PREFERENCE_NAME, PRINTERTYPE, printType);
  }
  public void cacheDelaytime(String delaytime){
    PreferencesUtils.putString(context, PREFERENCE_NAME, DELAYTIME, delaytime);
  }

  public void cachePrintLogo(boolean isPrintLogo){
      PreferencesUtils.putBoolean(context, PREFERENCE_NAME, IS_PRINT_LOGO, isPrintLogo);
  }

  public boolean getPrintLogo(){
      return PreferencesUtils.getBoolean(context, PREFERENCE_NAME, IS_PRINT_LOGO, false);
  }

  public String getPrintTable(){
    // Print table, print type and delay time all default to the string "0" when never cached.
    return PreferencesUtils.getString(context, PREFERENCE_NAME, SELECT_PRINTTABLE, "0");
  }

  public String getPrintType(){
    return PreferencesUtils.getString(context, PREFERENCE_NAME, PRINTERTYPE, "0");
  }

  public String getDelayTime(){
    return PreferencesUtils.getString(context, PREFERENCE_NAME, DELAYTIME, "0");
  }

  public void cacheBtname(String btname, String mac){
    // Keyed per device as btname plus the MAC, so an empty mac writes the plain btname key that
    // cacheBinddeviceName and getBinddeviceName use.
    PreferencesUtils.putString(context, PREFERENCE_NAME, BTNAME + mac, btname);
  }

  public void cacheBinddeviceName(String bindDevice){
    PreferencesUtils.putString(context, PREFERENCE_NAME, BTNAME, bindDevice);
  }
  public void cachezpBluetoothPrinter(zpBluetoothPrinter mconnectedDevice){
    PreferencesUtils.setObject(context, PREFERENCE_NAME, ZPBLUETOOTHPRINTER, mconnectedDevice);
  }
  public zpBluetoothPrinter getzpPrinter(){
    return PreferencesUtils.getObject(context, PREFERENCE_NAME, ZPBLUETOOTHPRINTER, null);
  }
  public String getBinddeviceName(){
    return PreferencesUtils.getString(context, PREFERENCE_NAME, BTNAME,"");
  }

  public void cacheBinddevice(String bindDevice){
    PreferencesUtils.putString(context, PREFERENCE_NAME, BINDDEVICE, bindDevice);
  }

  public String geteBtname(String binddevice, String mac){
    // The binddevice argument is returned as the fallback when no name was cached for that MAC.
    return PreferencesUtils.getString(context, PREFERENCE_NAME, BTNAME + mac, binddevice);
  }

  public String geteBindDevice(){
    return PreferencesUtils.getString(context, PREFERENCE_NAME, BINDDEVICE, "");
  }

  public DataModel getBaseData(String siteid){
    return PreferencesUtils.getObject(context, PREFERENCE_NAME, DATAINFO + siteid, DataModel.class);
  }

  public void cacheBanner(BannerModel banner){
    PreferencesUtils.setObject(context, PREFERENCE_NAME, BANNERINFO, banner);
  }

  public BannerModel getBanner(){
    return PreferencesUtils.getObject(context, PREFERENCE_NAME, BANNERINFO, BannerModel.class);
  }

  public void clearBanner(){
    PreferencesUtils.setObject(context, PREFERENCE_NAME, BANNERINFO, null);
  }

  public void cacheImage(Bitmap bm, String id) {
    // PNG is lossless, so Bitmap.compress ignores the quality of 80. Base64 with DEFAULT flags
    // inserts line breaks, which Base64.decode in getImage accepts.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    //使用compress方法压缩图片，设置压缩方式，压缩率，（压缩后的）数据承载对象baos
    bm.compress(Bitmap.CompressFormat.PNG, 80, baos);
    //使用toByteArray()方法，转换成功一个byte字节数组
    byte[] bytes = baos.toByteArray();
    //再使用Base64编码转换成字符串
    String image = new String(Base64.encodeToString(bytes, Base64.DEFAULT));
    // Stored under img plus the id, the same key that hasImage and getImage build.
    PreferencesUtils.putString(context, PREFERENCE_NAME, IMG+id, image);
  }

  public boolean hasImage(String id){
    return PreferencesUtils.hasKey(context, PREFERENCE_NAME, IMG+id);
  }

  public Bitmap getImage(String id){
    // A missing image yields the empty string, then empty bytes, then a null Bitmap from
    // decodeStream, so check hasImage first or check the result for null.
    String image = PreferencesUtils.getString(context, PREFERENCE_NAME, IMG+id,"");
    byte[] bytes = Base64.decode(image, Base64.DEFAULT);
    Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(bytes));
    return bitmap;
  }

    public void cacheSystemSetting(VersionInfo setting){
        PreferencesUtils.setObject(context, PREFERENCE_NAME, SYSTEMSETTING, setting);
    }

    public VersionInfo getSystemSetting(){
      return PreferencesUtils.getObject(context, PREFERENCE_NAME, SYSTEMSETTING, VersionInfo.class);
    }
  public int getQuestionDateLimit(){
    // Each getSystemSetting call deserializes the stored setting again. Worked: problemDateView 8
    // gives 7, a value of 1 or less gives 1, and no setting gives 1.
    if(getSystemSetting() == null){
      return 1;
    } else {
      return getSystemSetting().getProblemDateView()-1 > 0 ? getSystemSetting().getProblemDateView()-1 : 1;
    }
  }

  public int getDateLimit(){
    if(getSystemSetting() == null){
      return 30;
    } else {
      // A dateLimit of 0 counts as unset and becomes 30; any other value, including a negative
      // one, is returned unchanged.
      return getSystemSetting().getDateLimit() == 0 ? 30 : getSystemSetting().getDateLimit();
    }
  }

  /**
   * Returns the same result as getDateLimit.
   */
  public int get(){
    if(getSystemSetting() == null){
      return 30;
    } else {
      return getSystemSetting().getDateLimit() == 0 ? 30 : getSystemSetting().getDateLimit();
    }
  }

  public long getMaxMill(){
    // Adds one day, 86,400,000 ms, to the value StringUtils.end_of_today returns.
    long endMill = StringUtils.end_of_today();
    return endMill + 24*60*60*1000;
  }

  public long getMinMill(){
    // Built through a new instance, which reads the same preference file as this one.
    int dateLimit = newInstance(context).getDateLimit();
    long deMill = 24 * 60 * 60 * 1000;
    // deMill is a long, so the product stays long: 30 days is 2,592,000,000 ms, which would
    // overflow an int.
    long minMill = deMill*dateLimit;
    long nowMill = System.currentTimeMillis();
    return (nowMill - minMill);
  }

  /**
   * Always seven days before now, 604,800,000 ms, regardless of the cached settings.
   */
  public long getMinMill2(){
    long deMill = 24 * 60 * 60 * 1000;
    long nowMill = System.currentTimeMillis();
    return (nowMill - 7*deMill);
  }

  /**
   * Defaults to false; isExist tells a stored false apart from a site whose flag was never set.
   */
  public boolean getZy(String siteid){
    return PreferencesUtils.getBoolean(context, PREFERENCE_NAME, ISSHOW_ZY+siteid, false);
  }

  /**
   * Checks for zhiyinggonggao plus the site id, the same key that getZy and setZy use.
   */
  public boolean isExist(String siteid){
    return PreferencesUtils.hasKey(context, PREFERENCE_NAME, ISSHOW_ZY+siteid);
  }
  public void setZy(String siteid, boolean isShow){
    PreferencesUtils.putBoolean(context, PREFERENCE_NAME, ISSHOW_ZY+siteid, isShow);
  }

  /**
   * Stored in this cache file, so clear removes it.
   */
  public void setPassword(String password){
    PreferencesUtils.putString(context, PREFERENCE_NAME, PASSWORD, password);
  }

  public String getPassword(){
    return PreferencesUtils.getString(context, PREFERENCE_NAME, PASSWORD, "");
  }
}
