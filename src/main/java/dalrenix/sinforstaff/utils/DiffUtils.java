/*
 * Lazily created singleton around the native genDiff, whose library loads when the class
 * initializes.
 */
package dalrenix.sinforstaff.utils;

public class DiffUtils {
	static DiffUtils instance;
	
	public static DiffUtils getInstance() {
		if(instance==null) {
			instance=new DiffUtils();
		}
		return instance;
	}

	public native int genDiff(String oldPath, String newPath, String patchPath);

	static {
		System.loadLibrary("ApkPatchLibrary");
	}
}
