/*
 * An InputFilter that strips emoji from typed or pasted text before the EditText accepts it. The
 * pattern matches supplementary characters from three high-surrogate blocks plus one range of BMP
 * symbols.
 */
package dalrenix.sinforstaff.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Input filter that drops emoji (surrogate pairs and the symbol blocks) from typed text.
 */
public class EmojiFilter implements InputFilter {
    private static final Pattern EMOJI = Pattern.compile(
            "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udc00-\ud83e\udfff]|[\u2600-\u27ff]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The whole source is checked and cleaned. Returning null tells the framework to keep the
        // input as typed, so text without matches is not copied.
        if (EMOJI.matcher(source).find()) {
            return EMOJI.matcher(source).replaceAll("");
        }
        return null;
    }
}
