// Stand-in for the SDK's SecurityFile: a file whose text is kept encrypted under a key
// (AES-GCM, the key made from the given string by SHA-256, a random IV before the data).
package com.calverex.smart.android;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecurityFile {
    private static final int IV_LENGTH = 12;

    private final File file;
    private final SecretKeySpec key;

    public SecurityFile(String dir, String name, String key) throws Exception {
        this.file = new File(dir, name);
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
        this.key = new SecretKeySpec(digest, "AES");
    }

    public void storeToFile(String content) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
        byte[] data = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(iv);
            out.write(data);
        }
    }

    /** The file's text, or "" when there is no file. */
    public String loadFromFile() throws Exception {
        if (!file.exists()) {
            return "";
        }
        byte[] all = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            for (int read = 0, n; read < all.length && (n = in.read(all, read, all.length - read)) > 0; ) {
                read += n;
            }
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, Arrays.copyOf(all, IV_LENGTH)));
        return new String(cipher.doFinal(all, IV_LENGTH, all.length - IV_LENGTH), StandardCharsets.UTF_8);
    }

    public void close() {
    }

    public boolean remove() {
        return file.delete();
    }
}
