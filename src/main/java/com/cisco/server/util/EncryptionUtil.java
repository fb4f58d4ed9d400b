/*
 * Gives one shared instance with a single SecureRandom that serves both random passwords and
 * getSecureRandom callers. Each digest call gets a fresh MessageDigest, so no digest state is kept
 * between calls.
 */
package com.cisco.server.util;

import com.cisco.server.common.errors.InternalException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Random;

/**
 * Password helpers of the server: one-way digests of user passwords and random passwords.
 */
public class EncryptionUtil {

    private static final String DIGEST = "SHA-256";

    /**
     * These 57 characters leave out l, I, O, 0 and 1.
     */
    private static final String PASS_CHARS = "abcdefghijkmnopqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private static final EncryptionUtil instance = new EncryptionUtil();

    private final SecureRandom random = new SecureRandom();

    private EncryptionUtil() {
    }

    public static EncryptionUtil getInstance() {
        return instance;
    }

    /** The hex SHA-256 digest of the password. */
    public String createPasswordDigest(String password) throws InternalException {
        try {
            // The UTF-8 bytes are hashed into a 32-byte digest, which becomes 64 hex characters.
            byte[] digest = MessageDigest.getInstance(DIGEST).digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The mask keeps the byte unsigned, and %02x pads it. A byte of -1 gives "ff", and
                // 10 gives "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, including a null password, is wrapped here.
            throw new InternalException("COMMON-1", e);
        }
    }

    /** A random password of letters and digits. */
    public String getRandomPassString(int length) {
        StringBuilder sb = new StringBuilder();
        // A length of zero or less returns "".
        for (int i = 0; i < length; i++) {
            sb.append(PASS_CHARS.charAt(random.nextInt(PASS_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * Returns the same SecureRandom used for passwords, so callers share its state.
     */
    public Random getSecureRandom() {
        return random;
    }
}
