package com.cisco.common.ha.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the values the health monitors keep in their configuration and pass to each other
 * (the shared authentication key, database passwords): AES, Base64 text. Both sides of a pairing
 * use the same key.
 */
public class EncryptionUtil {

    private static final String ALGORITHM = "AES/ECB/PKCS5Padding";
    private static final String KEY_SEED = "com.cisco.common.ha";

    private static EncryptionUtil instance = null;

    private final SecretKeySpec key;

    private EncryptionUtil() {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest(KEY_SEED.getBytes(StandardCharsets.UTF_8));
            key = new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized EncryptionUtil getInstance() {
        if (instance == null) {
            instance = new EncryptionUtil();
        }
        return instance;
    }

    public String encryptValue(String value) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)));
    }

    public String decryptValue(String encrypted) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.trim())), StandardCharsets.UTF_8);
    }

    /**
     * True when the given plain key matches the encrypted stored key.
     */
    public boolean isValidPassword(String password, String encryptedPassword) throws Exception {
        if (password == null || encryptedPassword == null) {
            return false;
        }
        return MessageDigest.isEqual(password.getBytes(StandardCharsets.UTF_8),
            decryptValue(encryptedPassword).getBytes(StandardCharsets.UTF_8));
    }
}
