/*
 * Chooses the BasePrint implementation from a type code: 0 gives XBYPrint, while 1 and any other
 * value give AiyinPrint. The activity argument is not used.
 */
package dalrenix.sinforstaff.print;

import android.app.Activity;

public class PrintFactory {
	public static final int AIYIN = 1;
	public static final int XBY = 0;

	public static BasePrint createPrint(int type, Activity activity){
		BasePrint basePrint = null;
		switch (type) {
		case XBY:
			basePrint = new XBYPrint();
			break;
		case AIYIN:
			basePrint = new AiyinPrint();
			break;
		default:
			basePrint = new AiyinPrint();
			break;
		}
		return basePrint;
	}
}
