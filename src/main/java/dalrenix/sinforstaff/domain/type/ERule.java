/*
 * Rule kinds, each pairing a numeric code with a message, and a lookup from a code back to its
 * constant.
 */
package dalrenix.sinforstaff.domain.type;

public enum ERule {
    UNKNOWN(-1, ""),
    NORMAL_RULE(0, "运单号错误"),
    SUB_RULE(1, "子单号错误"),
    DAIQIAN_RULE(2, "代签回单号错误"),
    XINSHIDAI_RULE(5, "信时达单号错误"),
    ALL_RULE(100, "公司单号错误");

    private int mValue;
    private String mMsg;

    ERule(int value, String msg) {
        mValue = value;
        mMsg = msg;
    }

    /**
     * Scans every constant for a matching code, so an unlisted code such as 3 returns UNKNOWN.
     */
    public static ERule valueOf(int value) {
        for (ERule currentRule : ERule.values()) {
            if (currentRule.getValue() == value) {
                return currentRule;
            }
        }
        return UNKNOWN;
    }

    public int getValue() {
        return mValue;
    }

    public String getMsg() {
        return mMsg;
    }

}
