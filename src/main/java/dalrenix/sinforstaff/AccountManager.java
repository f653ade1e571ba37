/*
 * Persists the signed-in staff account and device preferences as separate key/value entries
 * through PreferencesUtils. It also keeps the push service's tags in step with the stored site and
 * employee ids. saveAccount writes every login field and then registers tags that getTags builds
 * from the values just written. logout blanks the token, site, name and center, then clears the
 * tags before stopping push. mAliasCallback handles the registration result for both calls and
 * retries one failure code after a minute. Instances hold only a Context, so any number can be
 * created; all shared state lives in the preference store.
 */
package dalrenix.sinforstaff;

import android.content.Context;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashSet;
import java.util.Set;

import dalrenix.sinforstaff.config.Const;
import dalrenix.sinforstaff.domain.model.objectmodel.LoginInfo;
import dalrenix.sinforstaff.utils.PreferencesUtils;

public class AccountManager {
  private static final String ISFIRST = "isfirst";
  private static final String FIRSTPHONE = "first_phone";
  private static final String FIRSTEMAIL = "first_email";
  private static final String ISLOADED = "isloaded";
  private static final String TOKENID = "tokenid";
  private static final String SITEID = "site_id";
  private static final String EMPNAME = "emp_name";
  private static final String EMPID = "emp_id";
  private static final String CENTERID = "center_id";
  private static final String PHONE = "phone";
  private static final String SITE_TYPE_ID = "site_type_id";
  private static final String CARDID = "card_id";
  private static final String SITENAME = "sitename";
  private static final String TEMPORARY = "is_temporary";
  private static final String CONTRACTTYPE = "ContractType";
  private static final String SECURITYCODEAUTH = "SecurityCodeAuth";
  private static final String ROLEAUTH = "appRoleAuth";
  private static final String APPROLE = "appRole";
  private static final String EMPTITLEVEL = "emptitlevel";
  private static final String PROBLEM = "is_problem";
  private static final String CONNECTED_BLUETOOTH_NAME = "connected_bluetooth_name";
  private static final String CONNECTED_BLUETOOTH_IP = "connected_bluetooth_ip";

  public static String PREFERENCE_NAME = "DoctorGlasses";
  private static final String USER = "user";
  private static final String PASSWORD = "password";
  private static final String USERINFO = "userinfo";
  private static final String UID = "uid";
  private static final String UNAME = "uname";
  private static final String UEMPCODE = "emp_code";
  private static final String UAUTHENTICATION = "authentication";
  private static final String USTORE = "store";
  private static final String USERID =  "userid";
  private static final String UVISITID =  "visit_id";
  private static final String UEMPID =  "emp_id";
  private static final String BLUETOOTH_DEVICE =  "bluetooth_device";
  private static final String U = "system";

  private Context context;

  /**
   * A null context falls back to the application instance, so callers without a Context still read
   * and write the same preferences.
   */
  public static AccountManager newInstance(Context context) {
    if(context == null){
      context = BaseApplication.getInstance();
    }
    return new AccountManager(context);
  }

  public AccountManager(Context context) {
    this.context = context;
  }

  public void savePhone(String phone, String email){
    PreferencesUtils.putString(context, FIRSTPHONE, phone);
    PreferencesUtils.putString(context, FIRSTEMAIL, email);
  }

  public void isFirst(boolean isfirst){
    PreferencesUtils.putBoolean(context, ISFIRST, isfirst);
  }

  public boolean getIsFirst(){
    // Defaults to true, so a fresh install counts as a first run until isFirst(false) has been
    // stored.
    return PreferencesUtils.getBoolean(context, ISFIRST, true);
  }

  public String getFirstphone(){
    return PreferencesUtils.getString(context, FIRSTPHONE, "");
  }

  public String getFirstemail(){
    return PreferencesUtils.getString(context, FIRSTEMAIL, "");
  }

  public void saveLoginInfo(String user, String pwd){
        PreferencesUtils.putString(context, USER, user);
        PreferencesUtils.putString(context, PASSWORD, pwd);
  }

  public void saveBluetoothName(String name, String address){
    PreferencesUtils.putString(context, CONNECTED_BLUETOOTH_NAME, name);
    PreferencesUtils.putString(context, CONNECTED_BLUETOOTH_IP, address);
  }

  public String getDefaultBluetoothName(){
    return PreferencesUtils.getString(context, CONNECTED_BLUETOOTH_NAME, "");
  }

  public String getDefaultBluetoothIp(){
    // No default is passed here, unlike the name getter, so a missing key yields whatever the
    // two-argument PreferencesUtils.getString returns.
    return PreferencesUtils.getString(context, CONNECTED_BLUETOOTH_IP);
  }

  public void setIsloaded(boolean is){
    PreferencesUtils.putBoolean(context, ISLOADED, is);
  }

  public boolean getIsloaded(){
    // Defaults to true when setIsloaded has never been called.
    return PreferencesUtils.getBoolean(context, ISLOADED, true);
  }

  public String getToken(){
    return PreferencesUtils.getString(context, TOKENID);
  }

  public String getUserName(){
    // Reads the emp_id entry, the same value getEmpId returns.
    return PreferencesUtils.getString(context, EMPID);
  }

  public String getEmpName(){
    return PreferencesUtils.getString(context, EMPNAME);
  }

  public String getSiteid(){
    return PreferencesUtils.getString(context, SITEID);
  }

  public String getPassword(){
    return PreferencesUtils.getString(context, PASSWORD);
  }

  public String getCenterid(){return PreferencesUtils.getString(context, CENTERID);}
  public String getSiteTypeId(){return PreferencesUtils.getString(context, SITE_TYPE_ID);}
  public String getPhone(){return PreferencesUtils.getString(context, PHONE);}
  public String getSitename(){return PreferencesUtils.getString(context, SITENAME);}
  public String getSitename1(){
    // Reads key sitename with a null default through the four-argument overload, whose second
    // argument is a preference file name in CacheManager's usage; here that name is also sitename.
    return PreferencesUtils.getString(context, SITENAME, SITENAME, null);
  }
  public void saveSitename(String sitename){
    // Writes only through putString1; saveAccount writes the site name through both putString and
    // putString1.
    PreferencesUtils.putString1(context, SITENAME, sitename);
  }
  public String getEmpId(){return PreferencesUtils.getString(context, EMPID);}
  public int getEmptitLevel(){return PreferencesUtils.getInt(context, EMPTITLEVEL);}

  public int getTemporary(){return PreferencesUtils.getInt(context, TEMPORARY);}

  /**
   * Defaults to 1 when no login has stored a value; getContractType and getSecurityCodeAuth
   * default to 0 instead.
   */
  public int getProblem(){return PreferencesUtils.getInt(context, PROBLEM, 1);}

  public int getContractType(){return PreferencesUtils.getInt(context, CONTRACTTYPE, 0);}

  public int getSecurityCodeAuth(){return PreferencesUtils.getInt(context, SECURITYCODEAUTH, 0);}

  public int getAppRole(){return PreferencesUtils.getInt(context, APPROLE, 1);}

  /**
   * Deserializes the JSON that saveAccount stores for the role value. When nothing is stored, the
   * empty-string default makes Gson return null, and malformed JSON is caught and also leaves
   * null, so callers must handle null.
   */
  public LoginInfo.AppRoleValue getAppRoleAuth(){
    LoginInfo.AppRoleValue appRole = null;
    String str = PreferencesUtils.getString(context, ROLEAUTH, "");
    Gson gson = new Gson();
    try {
      appRole = gson.fromJson(str, LoginInfo.AppRoleValue.class);
    } catch (Exception e){
      // unreadable stored value: treat as no role
    }
    return appRole;
  }

  /**
   * Overwrites every login field from info on each call, except the role value, which is skipped
   * when absent, so a previous login's role JSON survives a login whose info has none.
   */
  public void saveAccount(LoginInfo info){
    PreferencesUtils.putString(context, TOKENID, info.getTokenID());
    PreferencesUtils.putString(context, SITEID, info.getSITEID());
    PreferencesUtils.putString(context, EMPNAME, info.getEMPNAME());
    PreferencesUtils.putString(context, EMPID, info.getEMPID());
    PreferencesUtils.putString(context, CENTERID, info.getCENTERFLAG());
    PreferencesUtils.putString(context, PHONE, info.getPHONE());
    PreferencesUtils.putString(context, SITE_TYPE_ID, info.getSITETYPEID());
    PreferencesUtils.putString(context, CARDID, info.getCARDID());
    PreferencesUtils.putString(context, SITENAME, info.getSITENAME());
    // Written through both putString and putString1, matching the two readers getSitename and
    // getSitename1.
    PreferencesUtils.putString1(context, SITENAME, info.getSITENAME());
    PreferencesUtils.putInt(context, EMPTITLEVEL, info.getEMPTITLEVEL());
    PreferencesUtils.putInt(context, TEMPORARY, info.getTEMPORARY());
    PreferencesUtils.putInt(context, PROBLEM, info.getPROBLEM());
    PreferencesUtils.putInt(context, CONTRACTTYPE, info.getContractType());
    PreferencesUtils.putInt(context, SECURITYCODEAUTH, info.getSecurityCodeAuth());
    PreferencesUtils.putInt(context, APPROLE, info.getAppRole());
    // Must come after the SITEID and EMPID writes, because getTags reads those ids back from
    // preferences rather than from info; the result arrives in mAliasCallback.
    JPushInterface.setTags(context, getTags(), mAliasCallback);
    if(info.getAppRoleValue() != null){
      PreferencesUtils.putString(context, ROLEAUTH, new Gson().toJson(info.getAppRoleValue()));
    }
  }

  /**
   * Site type "7" is never limited; otherwise users with center flag "2" are.
   */
  public boolean isLimitUser(){
    // Example: site type "3" with center "2" is limited, site type "7" with center "2" is not, and
    // any other center is not limited.
    if(!getSiteTypeId().equals("7")){
      if(getCenterid().equals("2")){
        return true;
      }
    }
    return false;
  }

  private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
      // Code 0 is success and needs nothing; 6002 is reported through CrashReport and retried
      // after 60 seconds; every other code is only reported.
      switch (code) {
        case 0:
          break;
        case 6002:
          CrashReport.postCatchedException(new Throwable("JPUSH ERROR" + code));
          // The retry calls getTags at run time, so it registers whatever ids are stored then, not
          // the set from the failed call. It passes this same callback, so repeated 6002 results
          // keep retrying every minute.
          new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
              JPushInterface.setTags(context, getTags(), mAliasCallback);
            }
          }, 60 * 1000);
          break;
        default:
          CrashReport.postCatchedException(new Throwable("JPUSH ERROR" + code));
      }

    }
  };

  /**
   * Builds two tags from the stored ids, for example site 12 and employee E7 give siteid_12 and
   * empid_E7; the different prefixes keep two entries even when the ids are equal.
   */
  public Set<String> getTags() {
    String tag1 = "siteid_" + PreferencesUtils.getString(context, SITEID);
    String tag2 = "empid_" + PreferencesUtils.getString(context, EMPID);

    Set<String> tags = new HashSet<>();
    tags.add(tag1);
    tags.add(tag2);
    return tags;
  }

  /**
   * Only the token, site id, employee name and center are blanked. emp_id, phone, card id, site
   * type and the int flags keep the last user's values, so getEmpId and getTags still see the
   * previous employee id.
   */
  public void logout(boolean clearPrivacy) {
    PreferencesUtils.putString(context, TOKENID, "");
    PreferencesUtils.putString(context, SITEID, "");
    PreferencesUtils.putString(context, EMPNAME, "");
    PreferencesUtils.putString(context, CENTERID, "");
    if(clearPrivacy){
      // Privacy consent is reset only on request, so a plain logout keeps the agreement flag.
      PreferencesUtils.putBoolean(context, Const.AGREE_PRIVACY, false);
    }
    // Clears the registered tags with an empty set and then stops push; the result goes to
    // mAliasCallback, like the login registration.
    JPushInterface.setTags(context, new HashSet<String>(), mAliasCallback);
    JPushInterface.stopPush(context);
  }

}
