package dalrenix.sinforstaff.utils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Copies values from getters on one object to same-named setters on another by reflection.
 * getDeclaredMethods covers only methods declared on each class itself, so inherited getters and
 * setters are not copied.
 */
public class CopyPropertiesUtil {

    /**
     * Copies all properties.
     *
     * @param source
     * @param target
     * @throws Exception
     */
    public static void copyProperties(Object source, Object target) throws Exception {
        // A null exclude list copies every matched property.
        copyPropertiesExclude(source, target, null);
    }

    /**
     * Copies properties through matching getXXX() / setXXX() methods.
     *
     * @param source  source object
     * @param target  target object
     * @param exclude property names that must not be copied
     */
    public static void copyPropertiesExclude(Object source, Object target,
                                             String[] exclude) throws Exception {
        List<String> excludeLst = null;
        if (exclude != null && exclude.length > 0) {
            excludeLst = Arrays.asList(exclude);
        }

        Method[] sourceMethod = source.getClass().getDeclaredMethods();
        Method[] targetMethod = target.getClass().getDeclaredMethods();

        for (int i = 0; i < sourceMethod.length; i++) {
            Method gMethod = sourceMethod[i];
            // Any name containing "get" is taken, and its first three characters are then dropped
            // as the prefix.
            String methodName = gMethod.getName();

            // only getters
            if (!methodName.contains("get")) {
                continue;
            }

            // skip excluded properties
            if (excludeLst != null && excludeLst.contains(methodName.substring(3).toLowerCase())) {
                // Excluded names are compared fully lower-cased: getUserName is excluded by
                // "username", not by "userName".
                continue;
            }

            // matching setter on the target
            Method sMethod = findMethodByName(targetMethod, "set" + methodName.substring(3));
            // Setters are matched by name only. With overloads, the first one found is used.
            if (sMethod == null) {
                continue;
            }

            // null values and empty collections are not copied
            Object v = gMethod.invoke(source);
            if (v == null || (v instanceof Collection<?> && ((Collection<?>) v).size() <= 0)) {
                // Skipped values leave the target's current value unchanged.
                continue;
            }

            // Reflection errors are not caught. They reach the caller, possibly after some
            // properties were already copied.
            sMethod.invoke(target, v);
        }
    }

    /**
     * Copies only the listed properties.
     *
     * @param source  source object
     * @param target  target object
     * @param include property names to copy
     */
    public static void copyPropertiesInclude(Object source, Object target,
                                             String[] include) throws Exception {
        // Nothing is copied for a null or empty include list.
        if (include == null || include.length <= 0) {
            return;
        }
        List<String> includeLst = Arrays.asList(include);

        Method[] sourceMethod = source.getClass().getDeclaredMethods();
        Method[] targetMethod = target.getClass().getDeclaredMethods();

        for (int i = 0; i < sourceMethod.length; i++) {
            Method gMethod = sourceMethod[i];
            String methodName = gMethod.getName();

            // only getters
            if (!methodName.contains("get")) {
                continue;
            }

            // property name with a lower-case first letter
            String attr = methodName.substring(3);
            String head = attr.substring(0, 1);
            String end = attr.substring(1);
            // Only the first letter is lower-cased, so getUserName becomes userName. Include names
            // use this camel case, unlike exclude names.
            head = head.toLowerCase() + end;

            if (!includeLst.contains(head)) {
                continue;
            }

            // matching setter on the target
            Method sMethod = findMethodByName(targetMethod, "set" + methodName.substring(3));
            if (sMethod == null) {
                continue;
            }

            // null values and empty collections are not copied
            Object v = gMethod.invoke(source);
            if (v == null || (v instanceof Collection<?> && ((Collection<?>) v).size() <= 0)) {
                continue;
            }

            sMethod.invoke(target, v);
        }
    }

    /**
     * Finds a method by name in a method list.
     *
     * @param method method list
     * @param name   method name
     * @return the method, or null
     */
    public static Method findMethodByName(Method[] method, String name) {
        for (int j = 0; j < method.length; j++) {
            if (method[j].getName().equals(name)) {
                return method[j];
            }
        }
        return null;
    }

}
