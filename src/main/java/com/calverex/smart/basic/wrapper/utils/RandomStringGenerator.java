/*
 * Builds random strings of digits and lowercase letters, sixteen characters long unless a length
 * is given.
 */
package com.calverex.smart.basic.wrapper.utils;

import java.util.Random;

public class RandomStringGenerator {
    private static final String CHARACTERS = "0123456789abcdefghijklmnopqrstuvwxyz";
    private static final int DEFAULT_LENGTH = 16;

    public static String generateRandomRtId() {
        return generateRandomRtId(DEFAULT_LENGTH);
    }

    /**
     * Each character is picked uniformly from the 36 in CHARACTERS; length 0 gives an empty
     * result, and a negative length throws from the StringBuilder constructor.
     */
    public static String generateRandomRtId(int length) {
        StringBuilder sb = new StringBuilder(length);
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            sb.append(CHARACTERS.charAt(random.nextInt(CHARACTERS.length())));
        }
        return sb.toString();
    }
}
