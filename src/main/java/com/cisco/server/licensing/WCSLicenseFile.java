/*
 * One license file of the licenses directory. A file holds "name=value" entries (id, host, expires
 * as yyyy-MM-dd or "permanent", apCount with -1 for unlimited, wcsCount, demo, site,
 * spectrumExpert, location, locationUpgrade, resolution) and a "signature" entry: the Base64
 * SHA256withRSA signature of the other entries, sorted by name, one "name=value" line each. The
 * signature is checked against the product's license public key (resource LICENSE_KEY_RESOURCE);
 * a file that cannot be read, or whose signature cannot be verified, is logged and left out, so
 * only signed files count towards a license.
 */
package com.cisco.server.licensing;

import com.lorrono.common.logging.AesLogImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.TreeMap;
import java.util.Map;

public class WCSLicenseFile {

    /** Licenses directory below the server's working directory (WEBNMS_HOME). */
    public static final File DEFAULT_LICENSE_DIR = new File("licenses");

    /** Suffix of the license files in a licenses directory. */
    public static final String LICENSE_FILE_SUFFIX = ".lic";

    /** X.509 (DER) public key the signatures are verified with. */
    public static final String LICENSE_KEY_RESOURCE = "/com/cisco/server/licensing/license.key";

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private String id;
    private String licensedHost;
    private Date expires;
    private long apCount;
    private int wcsCount;
    private boolean demo;
    private boolean site;
    private boolean spectrumExpert;
    private boolean locationEnabled;
    private boolean locationUpgrade;
    private Resolution resolution = Resolution.NONE;

    /**
     * Returns the verified license files of the directory, in file name order; an absent or empty
     * directory gives an empty list.
     */
    public static List<WCSLicenseFile> getLicenseFiles(File dir) {
        List<WCSLicenseFile> licenses = new ArrayList<WCSLicenseFile>();
        File[] files = dir.listFiles();
        if (files == null) {
            return licenses;
        }
        Arrays.sort(files);
        for (File f : files) {
            if (!f.isFile() || !f.getName().endsWith(LICENSE_FILE_SUFFIX)) {
                continue;
            }
            try {
                licenses.add(new WCSLicenseFile(f));
            } catch (LicenseException e) {
                AesLogImpl.getInstance().error(128, "Invalid license file " + f.getName() + ": ", e.getMessage());
            }
        }
        return licenses;
    }

    public WCSLicenseFile(File file) throws LicenseException {
        Properties props = new Properties();
        try {
            InputStream in = new FileInputStream(file);
            try {
                props.load(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new LicenseException("Cannot read license file " + file, e);
        }
        verify(props);
        try {
            id = required(props, "id");
            licensedHost = required(props, "host");
            String exp = required(props, "expires");
            if (!"permanent".equalsIgnoreCase(exp)) {
                expires = new SimpleDateFormat("yyyy-MM-dd").parse(exp);
            }
            apCount = Long.parseLong(props.getProperty("apCount", "0").trim());
            wcsCount = Integer.parseInt(props.getProperty("wcsCount", "0").trim());
            demo = Boolean.parseBoolean(props.getProperty("demo"));
            site = Boolean.parseBoolean(props.getProperty("site"));
            spectrumExpert = Boolean.parseBoolean(props.getProperty("spectrumExpert"));
            locationEnabled = Boolean.parseBoolean(props.getProperty("location"));
            locationUpgrade = Boolean.parseBoolean(props.getProperty("locationUpgrade"));
            resolution = Resolution.valueOf(props.getProperty("resolution", "NONE").trim().toUpperCase());
        } catch (ParseException e) {
            throw new LicenseException("Bad expiry date in " + file, e);
        } catch (IllegalArgumentException e) {
            throw new LicenseException("Bad value in " + file, e);
        }
    }

    private static String required(Properties props, String name) throws LicenseException {
        String value = props.getProperty(name);
        if (value == null || value.trim().length() == 0) {
            throw new LicenseException("Missing " + name);
        }
        return value.trim();
    }

    /**
     * Checks the file's signature over its other entries against the license public key.
     */
    private void verify(Properties props) throws LicenseException {
        String signature = props.getProperty("signature");
        if (signature == null) {
            throw new LicenseException("License file is not signed");
        }
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<String, String>(toMap(props)).entrySet()) {
            if (!"signature".equals(e.getKey())) {
                content.append(e.getKey()).append('=').append(e.getValue()).append('\n');
            }
        }
        try {
            Signature sig = Signature.getInstance("SHA256withRSA");
            sig.initVerify(getPublicKey());
            sig.update(content.toString().getBytes(StandardCharsets.UTF_8));
            if (!sig.verify(Base64.getDecoder().decode(signature.trim()))) {
                throw new LicenseException("License signature does not match");
            }
        } catch (LicenseException e) {
            throw e;
        } catch (Exception e) {
            throw new LicenseException("License signature cannot be verified", e);
        }
    }

    private static Map<String, String> toMap(Properties props) {
        Map<String, String> map = new TreeMap<String, String>();
        for (String name : props.stringPropertyNames()) {
            map.put(name, props.getProperty(name).trim());
        }
        return map;
    }

    private static PublicKey getPublicKey() throws Exception {
        InputStream in = WCSLicenseFile.class.getResourceAsStream(LICENSE_KEY_RESOURCE);
        if (in == null) {
            throw new LicenseException("No license public key installed");
        }
        try {
            byte[] der = in.readAllBytes();
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        } finally {
            in.close();
        }
    }

    public String getId() {
        return id;
    }

    public String getLicensedHost() {
        return licensedHost;
    }

    /**
     * Days left until the expiry date, rounded up; -1 for a permanent license, 0 once expired.
     */
    public int getDaysUntilExpire() {
        if (expires == null) {
            return -1;
        }
        long left = expires.getTime() - System.currentTimeMillis();
        if (left <= 0) {
            return 0;
        }
        return (int) ((left + DAY_MILLIS - 1) / DAY_MILLIS);
    }

    public boolean isExpired() {
        return getDaysUntilExpire() == 0;
    }

    public long getApCount() {
        return apCount;
    }

    public int getWcsCount() {
        return wcsCount;
    }

    public boolean isDemo() {
        return demo;
    }

    public boolean isSite() {
        return site;
    }

    public boolean isSpectrumExpert() {
        return spectrumExpert;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public boolean isLocationUpgrade() {
        return locationUpgrade;
    }

    public Resolution getResolution() {
        return resolution;
    }
}
