/*
 * Checks that RSACoder.encryptByPublicKey, given a Base64 public key, produces output whose Base64
 * form has no line breaks and splits into 128-byte blocks. A plain PKCS#1 RSA cipher with the
 * matching private key turns those blocks back into the input, and a key that is not a key must
 * throw.
 */
package com.belrozo.YueZhu.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;

import org.junit.Test;

/**
 * The ACCESS_TOKEN header value made at login: RSA with the public key, then Base64.
 */
public class RSACoderTest {

    @Test
    public void tokenIsOneLineAndDecryptsWithThePrivateKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 1024-bit key gives 128-byte cipher blocks, which is why the checks below step through
        // the output 128 bytes at a time.
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        String publicKey = Base64.encode(pair.getPublic().getEncoded());
        // Longer than one 117-byte block.
        StringBuilder sb = new StringBuilder("commonToken-");
        for (int i = 0; i < 20; i++) {
            sb.append("0123456789");
        }
        String commonToken = sb.toString();

        String token = Base64.encode(RSACoder.encryptByPublicKey(commonToken, publicKey));

        assertFalse(token.contains("\n") || token.contains("\r"));
        byte[] encrypted = Base64.decode(token);
        // The input is 12 + 20 × 10 = 212 bytes, so two chunks and 256 encrypted bytes are
        // expected; any remainder would mean a partial block.
        assertEquals(0, encrypted.length % 128);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < encrypted.length; i += 128) {
            // Each 128-byte block is decrypted on its own and the pieces are written out in order,
            // so the joined bytes must equal the original text.
            out.write(cipher.doFinal(encrypted, i, 128));
        }
        assertEquals(commonToken, out.toString("UTF-8"));
    }

    @Test(expected = Exception.class)
    public void badKeyIsRefused() throws Exception {
        RSACoder.encryptByPublicKey("token", Base64.encode("not a key".getBytes("UTF-8")));
    }
}
