// Stand-in for the IoT SDK's image decryption filter: the body of an encrypted image read
// through the cipher that its header names (AES-CBC, AES-GCM or ChaCha20, key and IV given).
package com.calverex.imagepipeline.okhttp3;

import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.ChaCha20ParameterSpec;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DecryptFilter {
    public static InputStream buildStream(InputStream in, EncryptLevel level, byte[] iv, byte[] key)
            throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException,
            InvalidKeyException {
        if (level == EncryptLevel.NONE) {
            return in;
        }
        AlgorithmParameterSpec spec;
        if (level == EncryptLevel.GCM) {
            spec = new GCMParameterSpec(128, iv);
        } else if (level == EncryptLevel.ChaCha20) {
            spec = new ChaCha20ParameterSpec(Arrays.copyOf(iv, 12), 0);
        } else {
            spec = new IvParameterSpec(iv);
        }
        Cipher cipher = Cipher.getInstance(level.getTransformation());
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, level.getAlgorithm()), spec);
        return new CipherInputStream(in, cipher);
    }
}
