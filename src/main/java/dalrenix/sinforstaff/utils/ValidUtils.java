/*
 * Checks user-entered text such as emails, phone numbers, post codes, names, passwords and codes.
 * The boolean methods report only whether a precompiled pattern fully matches. The ValidType
 * methods first report empty input as NULL, then a failed pattern or length rule as VOID, and
 * otherwise VALID. The only shared state is the immutable Pattern constants, and each call makes
 * its own Matcher, so the methods can be called in any order.
 */
package dalrenix.sinforstaff.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 校验工具类
 */
public class ValidUtils {

    //邮件正则
    public static final Pattern EMAIL_ADDRESS
            = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

    //手机号正则
    public static final Pattern PHONE_NUMBER = Pattern.compile("^1\\d{10}$");

    //邮编正则
    public static final Pattern POST_CODE = Pattern.compile("\\d{6}$");
    //验证码正则 6位数字
    public static final Pattern VERIFICATION_CODE = Pattern.compile("\\d{6}$");
    //密码正则 6-22 位 数字 字母 @!#$%^&*.~
    public static final Pattern PASS_WORD = Pattern.compile("^[\\@A-Za-z0-9\\!\\#\\$\\%\\^\\&\\*\\.\\~]{6,22}$");

    /**
     * 判断邮箱是否正确
     *
     * @param emailEt 输入的邮箱
     * @return true 正确
     */
    public static boolean isEmail(String emailEt) {
        return EMAIL_ADDRESS.matcher(emailEt).matches();
    }

    /**
     * 判断手机号是否正确
     *
     * @param mobileEt 手机号
     * @return true 正确
     */
    public static boolean isMobile(String mobileEt) {
        // Accepts exactly 11 digits starting with 1, such as "13800000000", with no spaces,
        // hyphens or country prefix.
        return PHONE_NUMBER.matcher(mobileEt).matches();
    }

    /**
     * 通过正则表达式验证用户名（邮箱或手机号）
     *
     * @return 为空返回NULL，格式错误返回VOID，验证通过返回VALID
     */
    public static ValidType isUsernameValid(CharSequence username) {
        // TextUtils.isEmpty treats null and "" alike, so both return NULL before any pattern runs.
        if (TextUtils.isEmpty(username)) {
            return ValidType.NULL;
        } else if (!EMAIL_ADDRESS.matcher(username).matches()
                && !PHONE_NUMBER.matcher(username).matches()) {
            return ValidType.VOID;
        }

        return ValidType.VALID;
    }

    /**
     * 手机号和固话验证
     */
    public static boolean isPhoneNumberValid(String tel) {

        // Accepts an 11-digit mobile number starting with 1, or a landline with an optional hyphen
        // after its area code, optionally followed by a hyphen and a 1–4 digit extension;
        // "010-12345678-123" fits the third alternative. A String argument selects this boolean
        // overload rather than the CharSequence one.
        Pattern pattern = Pattern.compile( "((^(1)[0-9]{10}$)" +

                        "|(^0[1,2]{1}\\d{1}-?\\d{8}$)" +
                        "|(^0[3-9]{1}\\d{2}-?\\d{7,8}$)" +
                        "|(^0[1,2]{1}\\d{1}-?\\d{8}-(\\d{1,4})$)" +
                        "|(^0[3-9]{1}\\d{2}-?\\d{7,8}-(\\d{1,4})$))");

        return pattern.matcher(tel).matches();
    }

    /**
     * 通过正则表达式验证邮编
     *
     * @return 为空返回NULL，格式错误返回VOID，验证通过返回VALID
     */
    public static ValidType isPostCodeValid(CharSequence postCode) {
        // With matches(), POST_CODE needs exactly six digits, so "100000" passes and "1000000" is
        // VOID.
        if (TextUtils.isEmpty(postCode)) {
            return ValidType.NULL;
        } else if (!POST_CODE.matcher(postCode).matches()) {
            return ValidType.VOID;
        }

        return ValidType.VALID;
    }

    /**
     * 验证非空
     *
     * @return 为空返回NULL，否则返回VALID
     */
    public static ValidType isEmptyValid(CharSequence str) {
        if (TextUtils.isEmpty(str)) {
            return ValidType.NULL;
        }

        return ValidType.VALID;
    }

    /**
     * 通过正则表达式验证邮箱
     *
     * @return 为空返回NULL，格式错误返回VOID，验证通过返回VALID
     */
    public static ValidType isEmailValid(CharSequence email) {
        if (TextUtils.isEmpty(email)) {
            return ValidType.NULL;
        } else if (!EMAIL_ADDRESS.matcher(email).matches()) {
            return ValidType.VOID;
        }

        return ValidType.VALID;
    }

    /**
     * 验证名字（不为空且不超过8个字符）
     * 成功校验返回VALID
     */
    public static ValidType isNameValid(CharSequence name) {
        // length() counts UTF-16 chars, so eight Chinese characters pass and nine are VOID.
        if (TextUtils.isEmpty(name)) {
            return ValidType.NULL;
        } else if (name.length() > 8) {
            return ValidType.VOID;
        }

        return ValidType.VALID;
    }

    /**
     * 验证签名（不为空且不超过300个字符）
     * 成功校验返回VALID
     */
    public static ValidType isSignaturValid(CharSequence name) {
        // The limit is inclusive: 300 characters pass and 301 are VOID.
        if (TextUtils.isEmpty(name)) {
            return ValidType.NULL;
        } else if (name.length() > 300) {
            return ValidType.VOID;
        }

        return ValidType.VALID;
    }


    //检测密码是否为空/是否少于六位
    public static ValidType isPasswordValid(CharSequence password) {
        // Any six or more characters pass, such as "abcdef", and there is no upper bound here.
        if (TextUtils.isEmpty(password)) {
            return ValidType.NULL;
        } else if (password.length() < 6) {
            return ValidType.VOID;
        }

        return ValidType.VALID;
    }

    /**
     * 验证手机号码是否有效
     * 成功校验返回VALID
     */
    public static ValidType isPhoneNumberValid(CharSequence phoneNumber) {
        // Applies the same rule as isMobile, but reports null or empty input as NULL instead of
        // throwing.
        if (TextUtils.isEmpty(phoneNumber)) {
            return ValidType.NULL;
        } else if (!PHONE_NUMBER.matcher(phoneNumber).matches()) {
            return ValidType.VOID;
        }

        return ValidType.VALID;
    }

    //检测验证码是否为空/是否为六位
    public static ValidType isVerificationCodeValid(CharSequence code) {
        // Only the length is compared, so any six characters are VALID, while five or seven are
        // VOID.
        if (TextUtils.isEmpty(code)) {
            return ValidType.NULL;
        } else if (code.length() != 6) {
            return ValidType.VOID;
        }

        return ValidType.VALID;
    }

    /**
     * NULL means null or empty input, VOID means present but rejected, and VALID means accepted.
     */
    public enum ValidType {
        NULL, VOID, VALID
    }
}
