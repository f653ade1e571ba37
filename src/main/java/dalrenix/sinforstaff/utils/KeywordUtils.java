/*
 * Builds a SpannableString with every literal occurrence of a keyword colored. A null text becomes
 * empty, and an empty or null keyword leaves the text uncolored.
 */
package dalrenix.sinforstaff.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Highlights a search keyword in a text.
 */
public class KeywordUtils {

    /** The text with every occurrence of keyword in the given color. */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        String s = text == null ? "" : text;
        SpannableString ss = new SpannableString(s);
        if (keyword == null || keyword.length() == 0) {
            return ss;
        }
        // Pattern.quote makes regex characters in the keyword, such as "." or "(", match
        // literally.
        Matcher m = Pattern.compile(Pattern.quote(keyword)).matcher(s);
        // Matches do not overlap. For example, the keyword "aa" in "aaa" colors only the first two
        // characters.
        while (m.find()) {
            // Each match needs its own span object, because setting the same span again only moves
            // it.
            ss.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
}
