/*
 * Turns &-codes into section-sign codes, so "&fHi" becomes "§fHi".
 */
package com.solvetix.enchantall.util;

public class MessageUtil {
    public static String sectionSymbol(String message) {
        return message.replaceAll("&([0-9a-fklmnor])","§$1");
    }
}
