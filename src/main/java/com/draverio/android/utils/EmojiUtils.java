package com.draverio.android.utils;

/**
 * Emoji are taken as the characters outside the Basic Multilingual Plane, the symbol blocks
 * U+2600-U+27BF, and the variation selector and joiner that combine them.
 */
public class EmojiUtils {

    private static boolean isEmoji(int codePoint) {
        return codePoint > 0xFFFF
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || codePoint == 0xFE0F || codePoint == 0x200D;
    }

    public static boolean containsEmoji(String text) {
        return text != null && text.codePoints().anyMatch(EmojiUtils::isEmoji);
    }

    public static String removeEmoji(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        text.codePoints().filter(c -> !isEmoji(c)).forEach(builder::appendCodePoint);
        return builder.toString();
    }
}
