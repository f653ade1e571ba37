/*
 * Maps payment-type codes P01 to P03 to their display names; lookups by code return either the
 * name or the constant.
 */
package dalrenix.sinforstaff;

public enum CommonType {
    PAY_P01("P01", "寄付"),
    PAY_P02("P02", "到付"),
    PAY_P03("P03", "月结");

    private final String code;
    private final String name;

    CommonType(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * 通过code获取到common枚举值
     *
     * @param code common的编码
     * @return common中的name
     */
    public static String getByCode(String code) {
        // A null or unknown code matches no constant, so getByCode returns the empty string and
        // getTypeByCode returns null.
        CommonType[] commonTypes = CommonType.values();
        for (CommonType commonType : commonTypes) {
            if (commonType.code.equals(code)) {
                return commonType.name;
            }
        }
        return "";
    }

    /**
     * 通过code获取到common枚举值
     *
     * @param code common的编码
     * @return common
     */
    public static CommonType getTypeByCode(String code) {
        CommonType[] commonTypes = CommonType.values();
        for (CommonType commonType : commonTypes) {
            if (commonType.code.equals(code)) {
                return commonType;
            }
        }
        return null;
    }
}
