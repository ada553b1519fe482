/*
 * Builds the words from two lookup tables, recursing once for the part below a hundred. The
 * numbers 0 to 19 come straight from ONES, with 0 giving an empty string.
 */
package app.sysabex;

/**
 * Writes a number from 1 to 999 in English words, each word capitalised: 21 gives "Twenty One",
 * 100 gives "One Hundred".
 */
public class NumberToWords {

    private static final String[] ONES = {
            "", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten",
            "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen",
            "Eighteen", "Nineteen"
    };

    private static final String[] TENS = {
            "", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety"
    };

    /**
     * Example: 345 gives ONES[3] + " Hundred", then convert(45) gives TENS[4] + " " + ONES[5], so
     * the result is "Three Hundred Forty Five"; 20 gives just "Twenty".
     */
    public static String convert(long number) {
        if (number < 20) {
            return ONES[(int) number];
        }
        if (number < 100) {
            return TENS[(int) (number / 10)] + (number % 10 != 0 ? " " + ONES[(int) (number % 10)] : "");
        }
        return ONES[(int) (number / 100)] + " Hundred" + (number % 100 != 0 ? " " + convert(number % 100) : "");
    }
}
