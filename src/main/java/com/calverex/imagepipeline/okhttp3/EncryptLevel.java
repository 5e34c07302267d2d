/*
 * Maps the numeric encryption level read from an image header to a JCE algorithm name and a Cipher
 * transformation string; NONE carries empty strings for both.
 */
package com.calverex.imagepipeline.okhttp3;

public enum EncryptLevel {
    NONE(1,"",""),
    ChaCha20(2,"ChaCha20","ChaCha20/NONE/NoPadding"),
    AES(3,"AES","AES/CBC/PKCS5Padding"),
    GCM(4,"AES","AES/GCM/NoPadding");

    private final int level;

    private final String algorithm;

    private final String transformation;

    EncryptLevel(int level, String algorithm, String transformation) {
        this.level = level;
        this.algorithm = algorithm;
        this.transformation = transformation;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public String getTransformation() {
        return transformation;
    }

    @Override
    public String toString() {
        return "EncryptLevel{" +
                "level=" + level +
                ", algorithm='" + algorithm + '\'' +
                ", transformation='" + transformation + '\'' +
                '}';
    }

    public int value() {
        return this.level;
    }

    /**
     * Overloads the generated valueOf(String) with a lookup by level number. Any number outside 1
     * to 4, such as 0 or 7, falls back to AES instead of failing.
     */
    public static EncryptLevel valueOf(int type) {
        switch (type) {
            case 1:
                return NONE;
            case 2:
                return ChaCha20;
            case 3:
                return AES;
            case 4:
                return GCM;
            default:
                return AES;
        }
    }
}
