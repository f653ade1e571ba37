/*
 * Returns the display name for a code in the cached dictionary data stored under the key. It
 * returns "" when nothing matches or when any exception is caught and logged.
 */
package dalrenix.sinforstaff.utils;

import android.content.Context;

import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.domain.model.DataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.DataInfo;

public class DataUtils {

	public static String getValue(Context context, String key, String code) {
		try {
			DataModel dataBeans = CacheManager.newInstance(context).getBaseData(key);
			if (dataBeans != null) {
				if (dataBeans.getData() != null) {
					for (DataInfo info : dataBeans.getData()) {
						// equals is called on the stored DICTID, so an entry with a null id throws
						// and the method ends in the catch.
						if (info.getDICTID().equals(code)) {
							return info.getDICTNAME();
						}
					}
				}
			}
		} catch (Exception e) {
			LogUtils.e("error: " + e.getMessage());
		}
		return "";
	}
}
