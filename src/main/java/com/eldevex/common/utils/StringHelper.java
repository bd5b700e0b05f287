/*
 * Static text helpers for null-tolerant comparison, case conversion, initials-based labels, phone
 * number spacing, Polish diacritic handling, and splitting text into chunks or two lines. Several
 * methods walk a string one character at a time via split("") and test each one-character piece
 * with a regex, so only ASCII A-Z and a-z count as letters there. The methods share no state and
 * can be called in any order. The case-changing helpers use isEmpty to return null or empty input
 * unchanged.
 */
package com.eldevex.common.utils;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class StringHelper {
    public static boolean checked;

    public StringHelper() {
    }

    /**
     * Tries every start index from the last one where searchStr fits down to zero, comparing
     * case-insensitively. A null on either side gives false and an empty searchStr gives true. A
     * searchStr longer than str starts the loop below zero, so the result is false. Example:
     * "Hello" and "LL" try i=3, then i=2 matches.
     */
    public static boolean containsIgnoreCase(String str, String searchStr) {
        if (str != null && searchStr != null) {
            int len = searchStr.length();

            if (len == 0) {
                return true;
            } else {
                for (int i = str.length() - len; i >= 0; i--) {
                    if (str.regionMatches(true, i, searchStr, 0, len)) {
                        return true;
                    }
                }

                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Lowercases each ASCII capital and puts an underscore before every capital except the first
     * one met, wherever it stands; other characters pass through. Example: "MyFileName" gives
     * "my_file_name", while "fileName" gives "filename" because N is the first capital.
     */
    public static String convertToResourceName(String name) {
        if (isEmpty(name)) return name;
        StringBuilder stringBuilder = new StringBuilder();
        String[] chars = name.split("");
        boolean firstLetter = true;
        for (int k = 0; k < chars.length; k++) {
            String character = chars[k];
            if (Pattern.matches(".*[A-Z]+.*", character)) {
                if (firstLetter == false) {
                    stringBuilder.append("_" + character.toLowerCase());
                } else {
                    stringBuilder.append(character.toLowerCase());
                }
                firstLetter = false;
            } else {
                stringBuilder.append(character);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Input with no inner space returns its first four characters, or fewer if it is shorter.
     * Otherwise the result is the first character of up to four non-empty words. Example: "Jan
     * Maria Kowalski" gives "JMK".
     */
    public static String createLabel(String user) {
        if (user == null) return "";
        String cells[] = user.split(" ");
        // split drops trailing empty pieces, so "Ann " lands here and comes back as "Ann " with
        // its space.
        if (cells.length == 1) {
            return user.substring(0, Math.min(4, user.length()));
        }
        int MAX = 4;
        StringBuilder stringBuilder = new StringBuilder();
        // k walks the pieces and i counts initials taken; empty pieces from repeated or leading
        // spaces are skipped without counting.
        for (int k = 0, i = 0; k < cells.length && i < MAX; k++) {
            String word = cells[k];
            if (word.length() == 0) {
                continue;
            }
            stringBuilder.append(word, 0, 1);
            i++;
        }
        return stringBuilder.toString();
    }

    /**
     * Single-piece input returns its first character; otherwise the result is the initials of the
     * first two pieces.
     */
    public static String createTwoMarkLabel(String user) {
        if (user == null) return "";
        String cells[] = user.split(" ");
        if (cells.length == 1) {
            return user.substring(0, Math.min(1, user.length()));
        }
        int MAX = 2;
        StringBuilder stringBuilder = new StringBuilder();
        // k < MAX caps the pieces looked at, not just the initials, so an empty piece uses up a
        // slot: " Jan Kowalski" splits to "", "Jan", "Kowalski" and gives only "J".
        for (int k = 0, i = 0; k < MAX && k < cells.length && i < MAX; k++) {
            String word = cells[k];
            if (word.length() == 0) {
                continue;
            }
            stringBuilder.append(word, 0, 1);
            i++;
        }
        return stringBuilder.toString();
    }

    /**
     * Two nulls count as equal and one null as unequal; otherwise String.equalsIgnoreCase decides.
     */
    public static boolean equalsIgnoreCase(String input, String value) {
        if (input == null && value != null) return false;
        if (value == null && input != null) return false;
        if (input == null) return true;
        return input.equalsIgnoreCase(value);
    }

    /**
     * Keeps only ASCII letters, building the result by string concatenation. "Ał-1b" gives "Ab",
     * and empty input gives an empty string.
     */
    public static String filterOnlyLetter(String input) {
        if (input == null) return null;
        String out = "";
        String[] chars = input.split("");
        for (int k = 0; k < chars.length; k++) {
            String character = chars[k];
            if (Pattern.matches(".*[a-zA-Z]+.*", character)) {
                out += character;
            }
        }
        return out;
    }

    /**
     * Concatenates the list elements in order with no separator; the list itself must not be null.
     */
    public static String flatten(List<String> strings) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String string : strings) {
            stringBuilder.append(string);
        }
        return stringBuilder.toString();
    }

    /**
     * Strips spaces, then regroups by length. Inputs of other lengths come back without spaces but
     * otherwise unchanged.
     */
    public static String formatPhoneNumber(String number) {
        if (number == null) return null;
        String out = number.replace(" ", "");
        // An 11-character number starting with 48 gets a plus. "48123456789" becomes
        // "+48123456789", and the 12-length branch then groups it into "+48 123 456 789".
        if (out.startsWith("48") && out.length() == 11) {
            out = "+" + out;
        }
        // Each regrouping adds three spaces, so a reformatted value is longer than every later
        // length test and cannot be grouped twice; keeping the checks in descending length order
        // relies on this.
        if (out.startsWith("+")) {
            if (out.length() == 12) {
                out = out.substring(0, 3) + " " + out.substring(3, 6) + " " + out.substring(6, 9) + " " + out.substring(9, 12);
            }
            if (out.length() == 11) {
                out = out.substring(0, 2) + " " + out.substring(2, 5) + " " + out.substring(5, 8) + " " + out.substring(8, 11);
            }
            if (out.length() == 10) {
                out = out.substring(0, 3) + " " + out.substring(3, 6) + " " + out.substring(6, 8) + " " + out.substring(8, 10);
            }
            if (out.length() == 9) {
                out = out.substring(0, 2) + " " + out.substring(2, 5) + " " + out.substring(5, 7) + " " + out.substring(7, 9);
            }
        } else {
            // Without a plus, nine characters group 3-3-3 and seven group 3-2-2; for example,
            // "1234567" becomes "123 45 67".
            if (out.length() == 9) {
                out = out.substring(0, 3) + " " + out.substring(3, 6) + " " + out.substring(6, 9);
            }
            if (out.length() == 7) {
                out = out.substring(0, 3) + " " + out.substring(3, 5) + " " + out.substring(5, 7);
            }
        }
        return out;
    }

    /**
     * NFD splits accented characters into a base letter and combining marks, so any change after
     * stripping the marks means some accent is present, not only a Polish one. The slashed l has
     * no decomposition and is tested directly.
     */
    public static boolean hasAnyPolishDiacritics(String input) {
        String value = Normalizer.normalize(input, java.text.Normalizer.Form.NFD);
        return !value.replaceAll("\\p{InCombiningDiacriticalMarks}+", "").equals(value) || value.contains("ł") || value.contains("Ł");
    }

    /**
     * Requires every character to be an ASCII capital, so spaces, digits and accented capitals
     * make it false. An empty string splits into one empty piece that fails the regex, so it also
     * gives false.
     */
    public static boolean isAllUpperCase(String name) {
        String character[] = name.split("");
        for (int k = 0; k < character.length; k++) {
            if (Pattern.matches(".*[A-Z]+.*", character[k])) {
                continue;
            }
            return false;
        }
        return true;
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * Same per-character test with ASCII letters of either case; an empty string gives false for
     * the same reason as in isAllUpperCase.
     */
    public static boolean isOnlyLetter(String input) {
        String character[] = input.split("");
        for (int k = 0; k < character.length; k++) {
            if (Pattern.matches(".*[a-zA-Z]+.*", character[k])) {
                continue;
            }
            return false;
        }
        return true;
    }

    public static boolean isOnlyUpperCaseLetter(String input) {
        return isAllUpperCase(input) && isOnlyLetter(input);
    }

    /**
     * Accepts only when every char is a digit by Character.isDigit, which includes non-ASCII
     * digits. Signs and decimal points fail, and an empty string has no chars to fail, so it
     * returns true.
     */
    public static boolean isPositiveNumeric(String strNum) {
        char[] chars = strNum.toCharArray();
        for (char aChar : chars) {
            if (Character.isDigit(aChar) == false) return false;
        }
        return true;
    }

    /**
     * Lowercases only the first ASCII letter, wherever it is, and leaves everything else: "1Abc"
     * gives "1abc".
     */
    public static String lowerFirstCase(String word) {
        if (isEmpty(word)) return word;
        StringBuilder stringBuilder = new StringBuilder();
        boolean firstLetter = true;
        String[] chars = word.split("");
        for (int k = 0; k < chars.length; k++) {
            String character = chars[k];
            if (firstLetter && Pattern.matches(".*[a-zA-Z]+.*", character)) {
                stringBuilder.append(character.toLowerCase());
                firstLetter = false;
            } else {
                stringBuilder.append(character);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Keeps ASCII letters and digits only, so spaces, punctuation and accented letters are all
     * removed.
     */
    public static String removeAllSpecialCharacters(String input) {
        if (input == null) return null;
        return input.replaceAll("[^a-zA-Z0-9]", "");
    }

    /**
     * Maps each char code listed in the switch to an ASCII letter and copies any other char as is.
     * continue moves to the next char, so the default branch is not reached.
     */
    public static String removePolishDiacritics(String input) {
        if (input == null) return null;
        StringBuilder stringBuilder = new StringBuilder();
        char chars[] = input.toCharArray();
        for (char aChar : chars) {
            switch (aChar) {
                case 380:
                case 378:
                    stringBuilder.append('z');
                    continue;
                case 379:
                case 377:
                    stringBuilder.append('Z');
                    continue;
                case 263:
                    stringBuilder.append('c');
                    continue;
                case 262:
                    stringBuilder.append('C');
                    continue;
                case 322:
                    stringBuilder.append('l');
                    continue;
                case 321:
                    stringBuilder.append('L');
                    continue;
                case 260:
                    stringBuilder.append('A');
                    continue;
                case 281:
                case 406:
                    stringBuilder.append('e');
                    continue;
                case 280:
                    stringBuilder.append('E');
                    continue;
                case 324:
                    stringBuilder.append('n');
                    continue;
                case 323:
                    stringBuilder.append('N');
                    continue;
                case 261:
                    stringBuilder.append('a');
                    continue;
                case 346:
                    stringBuilder.append('S');
                    continue;
                case 347:
                    stringBuilder.append('s');
                    continue;
                case 211:
                    stringBuilder.append('O');
                    continue;
                case 243:
                    stringBuilder.append('o');
                    continue;
                default:
                    stringBuilder.append(aChar);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Removes leading ' ' characters one at a time. Tabs and other whitespace stay, and an
     * all-space input ends as an empty string.
     */
    public static String removeSpaceFromStartIfAny(String input) {
        if (input == null) return null;
        while (input.length() > 0 && input.charAt(0) == ' ') {
            input = input.substring(1);
        }
        return input;
    }

    /**
     * Appends the text the given number of times; zero or a negative count gives an empty string.
     */
    public static String repeat(String strings, int times) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int k = 0; k < times; k++) {
            stringBuilder.append(strings);
        }
        return stringBuilder.toString();
    }

    /**
     * Cuts input into consecutive pieces of count characters, with a shorter last piece: "abcde"
     * with 2 gives "ab", "cd", "e". Empty input gives an empty list.
     */
    public static List<String> splitToParts(String input, int count) {
        int offset = 0;
        List<String> output = new ArrayList<String>();
        while (offset < input.length()) {
            output.add(input.substring(offset, Math.min(input.length(), offset + count)));
            offset += count;
        }
        return output;
    }

    /**
     * Breaks at the space nearest the middle, replacing it with a newline. Text without spaces
     * returns unchanged, and null gives an empty string.
     */
    public static String splitToTwoLines(String title) {
        if (title == null) return "";
        StringBuilder stringBuilder = new StringBuilder();
        int half = title.length() / 2;
        int leftPos = title.substring(0, half).lastIndexOf(" ");
        // rightPos is found in the second half and then shifted back to an index in the whole
        // title.
        int rightPos = title.substring(half).indexOf(" ");
        if (rightPos != -1) rightPos = rightPos + half;
        if (rightPos == -1 && leftPos == -1) {
            return title;
        } else if (leftPos == -1 || (rightPos != -1 && (half - leftPos) > (rightPos - half))) {
            leftPos = rightPos;
        }
        stringBuilder.append(title, 0, leftPos).append("\n");
        stringBuilder.append(title.substring(leftPos + 1));
        return stringBuilder.toString();
    }

    /**
     * Case-insensitive prefix test; null input gives false, while value must not be null.
     */
    public static boolean startWith(String input, String value) {
        if (input == null) return false;
        return input.toLowerCase().startsWith(value.toLowerCase());
    }

    /**
     * Returns at most maxLength characters, or the whole input when it is shorter; maxLength must
     * not be negative.
     */
    public static String trimToLength(String input, int maxLength) {
        return input.substring(0, input.length() <= maxLength ? input.length() : maxLength);
    }

    /**
     * Uses the default locale's case rules.
     */
    public static String upperCase(String input) {
        if (input == null) return null;
        return input.toUpperCase();
    }

    /**
     * Uppercases only the first ASCII letter found and leaves the rest: "1abc" gives "1Abc".
     */
    public static String upperFirstCase(String word) {
        if (isEmpty(word)) return word;
        StringBuilder stringBuilder = new StringBuilder();
        boolean firstLetter = true;
        String[] chars = word.split("");
        for (int k = 0; k < chars.length; k++) {
            String character = chars[k];
            if (firstLetter && Pattern.matches(".*[a-zA-Z]+.*", character)) {
                stringBuilder.append(character.toUpperCase());
                firstLetter = false;
            } else {
                stringBuilder.append(character);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Like upperFirstCase, but lowercases every other character: "hELLO wORLD" gives "Hello
     * world".
     */
    public static String upperFirstCaseAndLowerRest(String word) {
        if (isEmpty(word)) return word;
        StringBuilder stringBuilder = new StringBuilder();
        boolean firstLetter = true;
        String[] chars = word.split("");
        for (int k = 0; k < chars.length; k++) {
            String character = chars[k];
            if (firstLetter && Pattern.matches(".*[a-zA-Z]+.*", character)) {
                stringBuilder.append(character.toUpperCase());
                firstLetter = false;
            } else {
                stringBuilder.append(character.toLowerCase());
            }
        }
        return stringBuilder.toString();
    }


}
