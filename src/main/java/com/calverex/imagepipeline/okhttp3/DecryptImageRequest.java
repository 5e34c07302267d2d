/*
 * Extends a Fresco image request with a decryption key so that an encrypted image body fetched
 * through OkHttp can be read as a plain stream. decryptStream parses a fixed header from the
 * response body to get the IV and an encryption level. It maps that level to an EncryptLevel and
 * passes the body stream, the level, the IV and the key to DecryptFilter.buildStream. isValid
 * reports whether a key is present.
 */
package com.calverex.imagepipeline.okhttp3;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.calverex.smart.android.common.utils.L;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import okhttp3.ResponseBody;

public class DecryptImageRequest extends ImageRequest {

    private static final String TAG = "DecryptImageRequest";

    private boolean extraDiskCacheDisabled;

    private byte[] key;

    @Deprecated
    public DecryptImageRequest(ImageRequestBuilder builder, String cachePrefix, String imagePrefix,byte[] key) {
        this(builder,key);
    }

    public DecryptImageRequest(ImageRequestBuilder builder,byte[] key) {
        super(builder);
        this.key = key;
    }

    /**
     * Reads up to the first four bytes as a little-endian int, with the lowest index least
     * significant: {0x02,0x00,0x00,0x00} gives 2. An empty array throws.
     */
    private int byteArray2Int(byte[] b) throws IOException {
        int len = Math.min(b.length,4);
        if (len < 1){
            throw new IOException("version length error");
        }
        int value = 0;
        for (int i = len - 1; i >= 0; i--){
            value = (value << 8) + (0xff & b[i]);
        }
        return value;
    }

    /**
     * Loops because a single read may return fewer bytes than requested; the returned count is
     * below b.length only if the stream ended first.
     */
    private int readFully(InputStream stream, byte[] b) throws IOException {
        int total = 0;
        while (total < b.length) {
            int n = stream.read(b, total, b.length - total);
            if (n < 0) {
                break;
            }
            total += n;
        }
        return total;
    }

    /**
     * Consumes the header in this order: a 4-byte version, a 16-byte IV copied into iv, 4 skipped
     * bytes, one level byte that is read only for version 2, then 39 skipped bytes, 64 bytes in
     * all. Any other version yields level 3.
     */
    private int decryptHead(InputStream stream, byte[] iv) throws IOException {
        byte[] version = new byte[4];
        readFully(stream, version);
        // 版本号
        int ver = byteArray2Int(version);
        if (readFully(stream, iv) != 16){
            throw new IOException("iv length error");
        }
        stream.skip(4);
        // 加密等级
        int level = 3;
        if (ver == 2){
            level = stream.read();
        } else {
            stream.skip(1);
        }
        // Skip the rest of the header
        stream.skip(39);
        L.d(TAG,String.format("decryptHead version:%1$s, level:%2$s",ver,level));
        return level;
    }

    public InputStream decryptStream(ResponseBody body) throws IOException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException {
        byte[] iv = new byte[16];
        EncryptLevel encryptLevel = EncryptLevel.valueOf(decryptHead(body.byteStream(), iv));
        L.d(TAG,"encryptLevel is " + encryptLevel);
        return DecryptFilter.buildStream(body.byteStream(), encryptLevel, iv, key);
    }

    public byte[] getKey() {
        return key;
    }

    public boolean isExtraDiskCacheDisabled() {
        return extraDiskCacheDisabled;
    }

    /**
     * The request is valid only when a decryption key is present.
     */
    public boolean isValid() {
        return key != null;
    }

    public void setExtraDiskCacheDisabled(boolean extraDiskCacheDisabled) {
        this.extraDiskCacheDisabled = extraDiskCacheDisabled;
    }
}
