package com.cisco.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

/**
 * A password kept in a property file (the database password in dbopts.db, the passwords the
 * installer hands to the server) so that it is not stored as plain text: property "password" holds
 * the password encrypted with AES, a fresh random IV in front, in Base64.
 */
public final class DbPasswordFile {
    /** The file of the database password when no other name is given. */
    public static final String DEFAULT_FILE = "dbopts.db";

    private static final String PASSWORD_PROP = "password";
    private static final String CIPHER = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;
    private static final String KEY_SEED = "DbPasswordFile";

    private static final DbPasswordFile instance = new DbPasswordFile();

    private DbPasswordFile() {
    }

    public static DbPasswordFile getInstance() {
        return instance;
    }

    private static SecretKeySpec key() throws GeneralSecurityException {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(KEY_SEED.getBytes());
        return new SecretKeySpec(hash, 0, 16, "AES");
    }

    /**
     * The password stored in the file.
     *
     * @throws IOException when the file cannot be read or holds no password
     * @throws GeneralSecurityException when the stored value cannot be decrypted
     */
    public String readPassword(String fileName) throws GeneralSecurityException, IOException {
        Properties props = new Properties();
        InputStream in = new FileInputStream(fileName);
        try {
            props.load(in);
        } finally {
            in.close();
        }
        String value = props.getProperty(PASSWORD_PROP);
        if (value == null) {
            throw new IOException("No password in " + fileName);
        }
        byte[] data;
        try {
            data = Base64.getDecoder().decode(value.trim());
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException("Malformed password in " + fileName);
        }
        if (data.length <= IV_LENGTH) {
            throw new GeneralSecurityException("Malformed password in " + fileName);
        }
        Cipher cipher = Cipher.getInstance(CIPHER);
        cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(data, 0, IV_LENGTH));
        return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), "UTF-8");
    }

    /**
     * Stores the password in dir/fileName (dbopts.db when fileName is null), replacing the file.
     *
     * @return whether it was stored
     */
    public boolean savePassword(String dir, String fileName, String password) {
        File file = new File(dir, (fileName == null) ? DEFAULT_FILE : fileName);
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
            byte[] enc = cipher.doFinal(password.getBytes("UTF-8"));
            byte[] data = new byte[IV_LENGTH + enc.length];
            System.arraycopy(iv, 0, data, 0, IV_LENGTH);
            System.arraycopy(enc, 0, data, IV_LENGTH, enc.length);
            Properties props = new Properties();
            props.setProperty(PASSWORD_PROP, Base64.getEncoder().encodeToString(data));
            file.getAbsoluteFile().getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(file);
            try {
                props.store(out, null);
            } finally {
                out.close();
            }
            return true;
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_DB, "DbPasswordFile", "savePassword", e);
            return false;
        }
    }
}
