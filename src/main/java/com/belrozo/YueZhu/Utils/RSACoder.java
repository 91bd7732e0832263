package com.belrozo.YueZhu.Utils;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with a public key given as Base64 X.509 (SubjectPublicKeyInfo).
 */
public class RSACoder {

    /**
     * The most a 1024-bit key can encrypt in one PKCS#1 block: 128 - 11 bytes.
     */
    private static final int MAX_ENCRYPT_BLOCK = 117;

    /**
     * Encrypts the UTF-8 bytes of data in 117-byte blocks and joins the results. The padding is
     * named, since plain "RSA" means no padding on Android.
     */
    public static byte[] encryptByPublicKey(String data, String key) throws Exception {
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(key)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] bytes = data.getBytes("UTF-8");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < bytes.length; i += MAX_ENCRYPT_BLOCK) {
            out.write(cipher.doFinal(bytes, i, Math.min(MAX_ENCRYPT_BLOCK, bytes.length - i)));
        }
        return out.toByteArray();
    }
}
