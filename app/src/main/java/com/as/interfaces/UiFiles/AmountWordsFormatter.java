package com.as.interfaces.UiFiles;

/**
 * Sets the letter case of an amount written in words for printing: style 1 gives upper case
 * ("ONE HUNDRED ONLY"), style 2 title case ("One Hundred Only"), any other style leaves the text
 * as it is. Null gives "".
 */
public final class AmountWordsFormatter {

    private AmountWordsFormatter() {
    }

    public static String format(String words, int style) {
        if (words == null) {
            return "";
        }
        String text = words.trim().replaceAll("\\s+", " ");
        if (style == 1) {
            return text.toUpperCase();
        }
        if (style != 2) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.length());
        boolean start = true;
        for (char c : text.toCharArray()) {
            sb.append(start ? Character.toUpperCase(c) : Character.toLowerCase(c));
            start = Character.isWhitespace(c) || c == '-';
        }
        return sb.toString();
    }
}
