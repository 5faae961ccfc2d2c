/*
 * Checks whether a string has the form of a Java double literal, and parses it only if it does.
 * isValidDouble makes one scan from the first to the last non-blank character: an optional sign,
 * then a hex mantissa that needs a p exponent, a decimal mantissa, or the word NaN or Infinity,
 * then an optional exponent and a final f or d. parseDoubleOrNull calls Double.parseDouble only
 * after that check passes and returns null otherwise.
 */
package unnamed;

public abstract class DoubleParser extends NumericParserBase {


    /**
     * The input must be non-null, since length() is called on it first; an empty or all-blank
     * string returns false at the first bound check.
     */
    public static final boolean isValidDouble(String input) {
        String str = input;
        int length = str.length() - 1;
        int i;
        for (i = 0; i <= length && str.charAt(i) <= ' '; i++) {
        }
        if (i > length) {
            return false;
        }
        // After this loop, length is the index of the last non-blank character, so every later
        // bound test uses <= length.
        while (length > i && str.charAt(length) <= ' ') {
            length--;
        }
        if (str.charAt(i) == '+' || str.charAt(i) == '-') {
            i++;
        }
        if (i > length) {
            return false;
        }
        boolean hex;
        if (str.charAt(i) == '0') {
            int next = i + 1;
            // A lone zero, as in "0" or "-0", is already a complete literal.
            if (next > length) {
                return true;
            }
            // OR with 32 lowercases an ASCII letter, so 120 matches both 'x' and 'X'.
            if ((str.charAt(next) | 32) == 120) {
                i += 2;
                int pos;
                for (pos = i; pos <= length; pos++) {
                    char charAt = str.charAt(pos);
                    // Masking the difference to 16 bits makes characters below '0' wrap to large
                    // values, so one compare per range tests for a hex digit; for '/' the result
                    // is 65535.
                    if ((charAt - '0' & 65535) >= 10 && (((charAt | 32) - 'a') & 65535) >= 6) {
                        break;
                    }
                }
                boolean hasIntegerPart = i != pos;
                if (pos <= length) {
                    boolean hasFractionPart;
                    if (str.charAt(pos) == '.') {
                        pos++;
                        int fractionEnd;
                        for (fractionEnd = pos; fractionEnd <= length; fractionEnd++) {
                            char charAt2 = str.charAt(fractionEnd);
                            if ((charAt2 - '0' & 65535) >= 10 && (((charAt2 | 32) - 'a') & 65535) >= 6) {
                                break;
                            }
                        }
                        hasFractionPart = pos != fractionEnd;
                        pos = fractionEnd;
                    } else {
                        hasFractionPart = false;
                    }
                    // At least one hex digit is needed before or after the point, so "0x.p1" is
                    // rejected.
                    if (hasIntegerPart || hasFractionPart) {
                        i = pos;
                    } else {
                        i = -1;
                    }
                } else {
                    i = -1;
                }
                // a hexadecimal number needs a binary exponent
                if (i == -1 || i > length) {
                    return false;
                }
                hex = true;
            } else {
                hex = false;
            }
        } else {
            hex = false;
        }
        if (!hex) {
            int pos;
            for (pos = i; pos <= length && (str.charAt(pos) - '0' & 65535) < 10; pos++) {
            }
            boolean hasIntegerPart = i != pos;
            if (pos > length) {
                i = pos;
            } else {
                boolean hasFractionPart;
                if (str.charAt(pos) == '.') {
                    pos++;
                    for (i = pos; i <= length && (str.charAt(i) - '0' & 65535) < 10; i++) {
                    }
                    hasFractionPart = pos != i;
                } else {
                    i = pos;
                    hasFractionPart = false;
                }
                if (!hasIntegerPart && !hasFractionPart) {
                    String str2;
                    // With no digits, exactly three remaining characters can only be NaN and
                    // exactly eight only Infinity; other lengths fail.
                    if (length == i + 2) {
                        str2 = "NaN";
                    } else if (length == i + 7) {
                        str2 = "Infinity";
                    } else {
                        str2 = null;
                    }
                    if (str2 == null || BooleanUtils.matches(str, str2, i, false) != i) {
                        i = -1;
                    } else {
                        // Marking the whole string as consumed makes the check below return true.
                        i = length + 1;
                    }
                }
            }
            if (i == -1) {
                return false;
            }
            if (i > length) {
                return true;
            }
        }
        int next = i + 1;
        int i6 = str.charAt(i) | 32;
        // Without an e (or p for hex), only a final f or d is allowed, and only for decimal:
        // "1.5f" passes, "1.5x" fails.
        if (i6 != (hex ? 112 : 101)) {
            return !hex && (i6 == 102 || i6 == 100) && next > length;
        }
        // An exponent needs a digit after the marker and optional sign, so "1e" and "1e+" fail.
        if (next > length) {
            return false;
        }
        if (str.charAt(next) == '+' || str.charAt(next) == '-') {
            next = i + 2;
            if (next > length) {
                return false;
            }
        }
        for (; next <= length && (str.charAt(next) - '0' & 65535) < 10; next++) {
        }
        if (next > length) {
            return true;
        }
        // One f or d may follow the exponent digits and end the string, as in "2e3d".
        if (next == length) {
            int i8 = str.charAt(next) | 32;
            return i8 == 102 || i8 == 100;
        }
        return false;
    }


    public static Double parseDoubleOrNull(String receiver) {
        try {

            // Rejected strings return null without a parse; the catch also maps any
            // NumberFormatException from parseDouble to null.
            if (isValidDouble(receiver)) {

                return Double.parseDouble(receiver);
            }

        } catch (NumberFormatException unused) {
        }

        return null;
    }
}
