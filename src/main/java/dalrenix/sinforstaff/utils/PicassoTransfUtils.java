/*
 * Declares an empty utility class with no fields or methods.
 */
package dalrenix.sinforstaff.utils;

public class PicassoTransfUtils {

}
