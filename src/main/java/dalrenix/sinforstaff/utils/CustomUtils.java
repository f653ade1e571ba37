/*
 * Validates order numbers against rule types, showing the rule's message in a toast when a number
 * fails. Each rule method passes its ERule value as the byteType to validOrderNo. validOrderNo
 * accepts blank numbers and 13-character numbers starting with "T1", and sends every other number
 * to BaseApplication.isDalrenixOrder. isDalrenixOrder tries byte types 2, 0 and 1 in turn and
 * shows the ALL_RULE message only when all three reject the number.
 */
package dalrenix.sinforstaff.utils;

import android.content.Context;

import com.neo.duan.utils.ToastUtil;

import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.domain.type.ERule;

public class CustomUtils {

    /**
     * 总弹出框
     * @param context
     * @param orderNO处理过的订单
     * @return
     */
    public static boolean isDalrenixOrder(Context context,String orderNO) {
        // A blank number counts as valid, and no toast is shown.
        if (StringUtils.isBlank(orderNO)){
            return true ;
        }
        ERule eRule = ERule.ALL_RULE ;//单号规则
        boolean isDalrenix =false;

        // Checking stops at the first byte type that accepts the number. For example, a number
        // rejected under 2 but accepted under 0 returns true without trying 1.
        if(validOrderNo(context,orderNO,2)){//本公司件
            isDalrenix =true ;
        }else if (validOrderNo(context,orderNO,0)){//派件
            isDalrenix =true ;
        }else if (validOrderNo(context,orderNO,1)){//标签
            isDalrenix =true ;
        }

        // A single toast carrying the ALL_RULE message is shown, whichever type rejected the
        // number.
        if(!isDalrenix) {
            ToastUtil.show(eRule.getMsg());
        }
        return  isDalrenix ;
    }

    /**
     * 判断是否是本公司单号
     *
     * @param context
     * @param orderNo 订单号
     * @return
     */
    public static boolean validOrderNo(Context context, String orderNo, int byteType) {
        if (com.neo.duan.utils.StringUtils.isBlank(orderNo)) {
            return true;
        }
		// Any 13-character number beginning with "T1" passes for every byteType without consulting
		// BaseApplication.
		if(orderNo.length()==13&&orderNo.substring(0, 2).equals("T1")){
			return true;
		}
        // Every other number is judged by the application singleton for the given byte type.
        boolean flag = BaseApplication.getInstance().isDalrenixOrder(orderNo,byteType);
        if (flag) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 普通单号规则
     * @param context
     * @param orderNO处理过的订单
     * @return
     */
    public static boolean isOrderRule(Context context,String orderNO) {
        if (StringUtils.isBlank(orderNO)){
            return true ;
        }
        ERule eRule = ERule.NORMAL_RULE ;//单号规则
        // The ERule value selects which byte type validOrderNo checks against.
        boolean isDalrenix =validOrderNo(context,orderNO,eRule.getValue());
        if(!isDalrenix) {
            ToastUtil.show(eRule.getMsg());
        }
        return  isDalrenix ;
    }

    /**
     * 小件单号规则
     * @param context
     * @param orderNO处理过的订单
     * @return
     */
    public static boolean isSubRule(Context context,String orderNO) {
        if (StringUtils.isBlank(orderNO)){
            return true ;
        }
        ERule eRule = ERule.SUB_RULE ;//单号规则
        boolean isDalrenix =validOrderNo(context,orderNO,eRule.getValue());
        if(!isDalrenix) {
            ToastUtil.show(eRule.getMsg());
        }
        return  isDalrenix ;
    }

    /**
     * 小件单号规则
     * @param context
     * @param orderNos处理过的订单
     * @return
     */
    public static boolean isSubRule(Context context,String[] orderNos) {
        ERule eRule = ERule.SUB_RULE ;//单号规则
        // Stops at the first rejected number and shows one toast. An empty array returns true, and
        // blank elements pass because validOrderNo accepts them.
        for(String orderNo : orderNos) {
            boolean isDalrenix =validOrderNo(context,orderNo,eRule.getValue());
            if(!isDalrenix) {
                ToastUtil.show(eRule.getMsg());
                return isDalrenix ;
            }
        }
        return  true ;
    }

    /**
     * 代签单号规则
     *
     * @param context
     * @param orderNO处理过的订单
     * @return
     */
    public static boolean isDaiqianRule(Context context, String orderNO) {
        if (StringUtils.isBlank(orderNO)) {
            return true;
        }
        ERule eRule = ERule.DAIQIAN_RULE;//单号规则
        // Same pattern as isOrderRule: validate under the rule's byte type and toast its message
        // on failure.
        boolean isDalrenix = validOrderNo(context, orderNO, eRule.getValue());
        if (!isDalrenix) {
            ToastUtil.show(eRule.getMsg());
        }
        return isDalrenix;
    }


    /**
     * 信时代单号规则
     *
     * @param context
     * @param orderNO处理过的订单
     * @return
     */
    public static boolean isXinshidaiRule(Context context, String orderNO) {
        if (StringUtils.isBlank(orderNO)) {
            return true;
        }
        ERule eRule = ERule.XINSHIDAI_RULE;//单号规则
        boolean isDalrenix = validOrderNo(context, orderNO, eRule.getValue());
        if (!isDalrenix) {
            ToastUtil.show(eRule.getMsg());
        }
        return isDalrenix;
    }
}
