/*
 * Compiles a regular expression once and offers find, whole-input matching and a split with a
 * limit. find hands matching from index 0 to ParcelReader.findMatch. split keeps empty pieces, the
 * trailing one included.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexWrapper implements Serializable {
    public final Pattern pattern;

    public RegexWrapper(String pattern) {
        Pattern compiled = Pattern.compile(pattern);
        compiled.getClass();
        this.pattern = compiled;
    }

    public static RegexMatch find(RegexWrapper regex, CharSequence input) {
        regex.getClass();
        input.getClass();
        Matcher matcher = regex.pattern.matcher(input);
        matcher.getClass();
        return ParcelReader.findMatch(matcher, 0, input);
    }

    public final boolean matches2(CharSequence input) {
        input.getClass();
        return this.pattern.matcher(input).matches();
    }

    public final List split(int limit, String  input) {
        input.getClass();
        // limit must be non-negative, and 0 means no limit, since lastIndex is then -1 and the
        // loop runs until find fails.
        LimitChecks.requireNonNegative(limit);
        Matcher matcher = this.pattern.matcher(input);
        // Limit 1 or no match at all returns the whole input as a single-element list.
        if (limit != 1 && matcher.find()) {
            // Initial capacity is the limit when it lies in 1 to 10, otherwise 10; it only sizes
            // the list.
            int capacity = limit > 0 && limit <= 10 ? limit : 10;
            ArrayList parts = new ArrayList<>(capacity);
            int lastIndex = limit - 1;
            int start = 0;

            // Stops once lastIndex pieces are collected, leaving the rest as the final piece. For
            // example, limit 3 on "a,b,c,d" split by "," gives [a, b, c,d].
            do {
                parts.add(input.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (lastIndex >= 0 && parts.size() == lastIndex ? false : matcher.find());

            parts.add(input.subSequence(start, input.length()).toString());
            return parts;
        }
        return ListUtils.singletonList(input.toString());
    }

    @Override
    public final String toString() {
        String text = this.pattern.toString();
        text.getClass();
        return text;
    }
}
