/*
 * Command-line administration of the server's TLS key material: it generates or imports the RSA
 * key under one alias in a JCEKS keystore, and it manages CA certificates in a JKS trust store.
 * runMain reads leading switches and a command word, then collects any missing file names or
 * aliases by prompting, and sends the work to one operation method. Every key change writes the
 * certificate chain and private key back out into the Apache ssl.crt directory so the web server
 * picks them up. The constructor finds all directories relative to the process working directory,
 * so the tool must be started from the installation root. The operations return 0 on success and 1
 * on failure; runMain adds 2 for a bad path or alias and 3 for a non-root user on Unix.
 */
package com.cisco.packaging;

import com.lorrono.common.net.LocalHostUtils;
import com.lorrono.common.net.X500DistinguishedName;
import com.cisco.common.util.KeyStoreUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import com.lorrono.common.logging.AesLog;

/**
 * Besides genkey, other code can call needToGenerateKey and generateKey directly to set up a key
 * when none exists.
 */
public class KeyAdmin extends AdminCommand
{
    /**
     * Used both as the logger name and as the class name reported in exception logging.
     */
    private static final String KEY_ADMIN = "KeyAdmin";

    private static final String USAGE =
            "Usage: keyadmin [-options] <command>" + NEWLINE +
            "Options:"                           + NEWLINE +
            "  -q              - quiet (no output)"        + NEWLINE +
            "  -pause          - pause before exiting"     + NEWLINE +
            "  -gui            - graphical user interface" + NEWLINE +
            "  -force          - do not prompt for confirmation" + NEWLINE +
            "Commands:"                                                         + NEWLINE +
            "  [-newdn] [-csr] genkey [csrfile] - generate a new RSA key and self-signed certificate"     + NEWLINE +
            "  importkey [key] [cert] - import the specified key and certificate"   + NEWLINE +
            "  importsignedcert [cert] - import a signed certificate"  + NEWLINE +
            "  listcacerts     - list all trusted certificates"        + NEWLINE +
            "  importcacert [alias] [cert] - import a certificate to the trust store"   + NEWLINE +
            "  deletecacert [alias] - delete a certificate from the trust store"        + NEWLINE;

    /**
     * Relative to WEBNMS_HOME; exportApacheConfig overwrites the certificate and key files in this
     * directory.
     */
    private static final String APACHE_SSL_CONF_DIR = "apache/conf/ssl.crt";
    private static final String APACHE_SSL_CERT_FILE = "server.cer";
    private static final String APACHE_SSL_KEY_FILE = "server.key";

    public static final String KEYSTORE_DIR = "keystore";
    public static final String KEYSTORE_FILE = "keystore";

    /**
     * Type of the private-key store; the trust store below is opened as JKS instead.
     */
    public static final String KEYSTORE_TYPE = "JCEKS";

    // Retrieve properties for trust stores
    private static final String JAVA_HOME = System.getProperty("java.home");
    /**
     * These system properties are read once, when the class loads, so setting them later in the
     * same process does not change which trust store is used.
     */
    private static final String CONFIGURED_TRUSTSTORE =System.getProperty("javax.net.ssl.trustStore");
    private static final String CONFIGURED_STOREPASS =System.getProperty("javax.net.ssl.trustStorePassword");
    /**
     * Fallback trust store, the JRE's own cacerts file, used when javax.net.ssl.trustStore is not
     * set.
     */
    private static final String DEFAULT_TRUSTSTORE = JAVA_HOME + "/lib/security/cacerts";
    private static final String DEFAULT_STOREPASS = "changeit";

    private static final String TRUSTSTORE_TYPE = "JKS";

    /**
     * Relative to WEBNMS_HOME; saveDistinguishedName writes SSL_RESOURCES_FILE here, under the
     * same base name that loadDistinguishedName loads as a resource bundle.
     */
    private static final String SSL_RESOURCES_DIR = "classes/com/cisco/packaging";
    private static final String SSL_RESOURCES_FILE = "SslNameResources.properties";

    // Parameters for our key & certificate
    public static final String KEYSTORE_PASSWORD = "<KEYSTORE_PASSWORD>";
    public static final String TRUSTSTORE_PASSWORD = "<TRUSTSTORE_PASSWORD>";
    public static final String KEY_PASSWORD = "<KEYSTORE_PASSWORD>";
    /**
     * The single keystore entry that every key operation reads or replaces; generating or
     * importing again overwrites it.
     */
    public static final String KEY_ALIAS = "nmskey";
    /**
     * Validity period in days, passed to the self-signed certificate at generation.
     */
    public static final int VALID_DAYS = 730;

    // X500 Principal/Name keys
    private static final String COMMON_NAME = "CN";
    private static final String ORG_UNIT = "OU";
    private static final String ORG = "O";
    private static final String LOCALITY = "L";
    private static final String STATE = "ST";
    private static final String COUNTRY = "C";

    // Default X500DistinguishedName parts
    private static final String DEFAULT_ORG_UNIT = "EXBU (autogenerated)";
    private static final String DEFAULT_ORG = "Example Systems";
    private static final String DEFAULT_LOCALITY = "Example City";
    private static final String DEFAULT_STATE = "CA";
    private static final String DEFAULT_COUNTRY = "US";

    /**
     * The working directory at startup stands in for the installation root, which is why
     * finishInit rejects any other directory.
     */
    public static final String WEBNMS_HOME = System.getProperty("user.dir");

    // Directory for apache ssl files
    private String _apacheSslConfDir = null;
    private String _keystoreDir = null;
    private String _sslResourcesDir = null;

    // WCSAdmin object to check if server is running
    private WCSAdmin _wcsAdmin = null;

    // KeyStoreUtils object to access keystore/truststore
    private KeyStoreUtils _keyStoreUtils = null;
    /**
     * Opened on the configured or JRE trust store, unlike _keyStoreUtils, which always points at
     * keystore/keystore under the install root.
     */
    private KeyStoreUtils _trustStoreUtils = null;

    public KeyAdmin()
    {
        super(KEY_ADMIN,"keyadmin-%g-%u.log");
        // Used only by checkServerUp to report whether changes need a restart.
        _wcsAdmin = new WCSAdmin(this);
        // Can throw IllegalStateException, so a KeyAdmin cannot be built outside a valid install
        // directory.
        finishInit();
    }

    private void finishInit()
    {
        // The Apache directory must already exist; it is never created here.
        File apacheSslDir = new File(WEBNMS_HOME + File.separator + APACHE_SSL_CONF_DIR);
        if (!apacheSslDir.isDirectory())
        {
            throw new IllegalStateException("Incorrect current directory");
        }
        _apacheSslConfDir = apacheSslDir.getAbsolutePath();

        File keystoreDirFile = new File(WEBNMS_HOME + File.separator + KEYSTORE_DIR);
        // mkdir creates only the last level and its result is ignored; the isDirectory check below
        // catches a failed create or a plain file of that name.
        if (!keystoreDirFile.exists()) { keystoreDirFile.mkdir(); }
        if (!keystoreDirFile.isDirectory())
        {
            throw new IllegalStateException("Incorrect current directory");
        }
        _keystoreDir = keystoreDirFile.getAbsolutePath();

        File keyStoreFile = new File(_keystoreDir, KEYSTORE_FILE);
        // The keystore file need not exist yet; the directory is the only thing checked before
        // this point.
        _keyStoreUtils = new KeyStoreUtils(keyStoreFile.getAbsolutePath(),
                                           KEYSTORE_PASSWORD,
                                           KEYSTORE_TYPE);

        // Use the javax.net.ssl trust store system properties, falling back to the JRE defaults
        String trustStorePath = (CONFIGURED_TRUSTSTORE != null) ? CONFIGURED_TRUSTSTORE : DEFAULT_TRUSTSTORE;
        // Each fallback is chosen on its own, so a configured path with no configured password
        // gets DEFAULT_STOREPASS.
        String storePass = (CONFIGURED_STOREPASS != null) ? CONFIGURED_STOREPASS : DEFAULT_STOREPASS;
        File trustStoreFile = new File(trustStorePath);
        _trustStoreUtils = new KeyStoreUtils(trustStoreFile.getAbsolutePath(),
                                             storePass,
                                             TRUSTSTORE_TYPE);

        File sslResourcesDirFile  = new File(WEBNMS_HOME + File.separator + SSL_RESOURCES_DIR);
        if (!sslResourcesDirFile.isDirectory())
        {
            throw new IllegalStateException("Incorrect current directory");
        }
        _sslResourcesDir = sslResourcesDirFile.getAbsolutePath();
    }

    public int runMain(String[] args)
    {
        // With no arguments at all, usage is shown before the root check.
        if (args.length == 0) { return usage(USAGE); }
        // Writing the keystore, trust store and Apache files is restricted to root on Unix; other
        // platforms skip this check.
        if ((IS_UNIX) && !(IS_ROOT_USER))
        {
            printerr("You must be root to run this program.");
            return 3;
        }

        // Generic options such as -q, -gui or -force are handled by the base class; the loop below
        // still skips over them as switches.
        parseGenericOptions(args);

        boolean newDn = false;
        boolean useCsr = false;
        int i = 0;
        // l counts the arguments left after the switches. Example:
        // ["-q","-csr","genkey","/tmp/a.csr"] leaves i=2 and l=2, so the command is genkey and the
        // CSR name is args[3].
        int l = args.length;

        // Check switches
        for (i=0; i<args.length; i++)
        {
            // Only leading arguments that start with '-' count as switches; everything from the
            // first other argument on is the command and its operands.
            if (args[i].charAt(0) != '-') { break; }
            if (args[i].equalsIgnoreCase("-newdn")) { newDn = true; }
            else if (args[i].equalsIgnoreCase("-csr")) { useCsr = true; }
            l--;
        }

        // If every argument was a switch, i equals args.length here, so this check keeps args[i]
        // from going out of bounds.
        if (l == 0) { return usage(USAGE); }

        String command = args[i];

        if (command.equalsIgnoreCase("genkey"))
        {
            String csrFileName = null;
            // length l-1 is the operand count after the command; with none, getFileName prompts
            // instead of reading args.
            if (useCsr) { csrFileName = getCsrFileName(args, i + 1, l - 1); }
            if (csrFileName != null && csrFileName.length() == 0)
            {
                printerr("You must specify a filename with full path.  Operation aborted.");
                return 2;
            }
            return generateKey(newDn, csrFileName);
        }
        else if (command.equalsIgnoreCase("importkey"))
        {
            // An empty result means a relative path or blank input, which is rejected with code 2
            // instead of usage.
            String keyFileName = getKeyFileName(args, i + 1, l - 1);
            if (keyFileName == null) { return usage(USAGE); }
            if (keyFileName.length() == 0)
            {
                printerr("You must specify a filename with full path.  Operation aborted.");
                return 2;
            }

            // The certificate comes from the second operand; if only the key was given, l-2 is 0
            // and the user is prompted.
            String certFileName = getCertFileName(args, i + 2, l - 2);
            if (certFileName == null) { return usage(USAGE); }
            if (certFileName.length() == 0)
            {
                printerr("You must specify a filename with full path.  Operation aborted.");
                return 2;
            }
            return importKey(keyFileName, certFileName);
        }
        else if (command.equalsIgnoreCase("importsignedcert"))
        {
            String certFileName = getCertFileName(args, i + 1, l - 1);
            if (certFileName == null) { return usage(USAGE); }
            if (certFileName.length() == 0)
            {
                printerr("You must specify a filename with full path.  Operation aborted.");
                return 2;
            }
            return importCertificate(certFileName);
        }
        else if (command.equalsIgnoreCase("importcacert"))
        {
            // The alias is trimmed, but it is not checked against existing trust store entries
            // here.
            String aliasName = getAliasName(args, i + 1, l - 1);
            if (aliasName == null) { return usage(USAGE); }
            if (aliasName.length() == 0)
            {
                printerr("You must specify an alias name.");
                return 2;
            }
            String certFileName = getCertFileName(args, i + 2, l - 2);
            if (certFileName == null) { return usage(USAGE); }
            if (certFileName.length() == 0)
            {
                printerr("You must specify a filename with full path.  Operation aborted.");
                return 2;
            }
            return importCACertificate(aliasName,certFileName);
        }
        else if (command.equalsIgnoreCase("deletecacert"))
        {
            String aliasName = getAliasName(args, i + 1, l - 1);
            if (aliasName == null) { return usage(USAGE); }
            if (aliasName.length() == 0)
            {
                printerr("You must specify an alias name.");
                return 2;
            }
            return deleteCACertificate(aliasName);
        }
        else if (command.equalsIgnoreCase("listcacerts"))
        {
            return listCACertificates();
        }
        else
        {
            return usage(USAGE);
        }
    }

    private String getFileName(String[] args,
                               int offset,
                               int length,
                               String prompt,
                               String noninteractiveError)
    {
        String fileName = null;
        // With no operand left on the command line, the name is taken interactively; the
        // noninteractiveError label is handed to promptUserForFile.
        if (length < 1)
        {
            fileName = promptUserForFile(prompt, noninteractiveError, true);
            fileName = fileName.trim();
        }
        else { fileName = args[offset].trim(); }
        // Relative paths are turned into "" so callers can report that a full path is required,
        // e.g. "cert.pem" becomes "" while "/etc/cert.pem" is kept.
        if ((fileName.length() > 0) && !(new File(fileName).isAbsolute()))
        {
            fileName = "";
        }
        return fileName;
    }

    private String getKeyFileName(String[] args,
                                  int offset,
                                  int length)
    {
        return getFileName(args, offset, length, "Please enter the full path of the private key file name:", "Key File");
    }

    private String getCertFileName(String[] args,
                                   int offset,
                                   int length)
    {
        return getFileName(args, offset, length, "Please enter the full path of the certificate file name:", "Cert File");
    }

    private String getCsrFileName(String[] args,
                                  int offset,
                                  int length)
    {
        return getFileName(args, offset, length, "Please enter the full path of the signing request file name:", "CSR File");
    }

    private String getAliasName(String[] args,
                               int offset,
                               int length)
    {
        String aliasName = null;
        // Same scheme as getFileName but with no path check; any non-empty trimmed text is
        // accepted.
        if (length < 1)
        {
            aliasName = promptUser("Please enter a short name for this certificate:");
            aliasName = aliasName.trim();
        }
        else { aliasName = args[offset].trim(); }
        return aliasName;
    }


    // Helper method to read DN parts from properties file
    private String getSslProperty(ResourceBundle sslBundle, String key, String defaultVal) {
        // A key that is present but blank also falls back to defaultVal; only a missing key is
        // logged.
        String retVal = null;
        try {
            retVal = sslBundle.getString(key).trim();
            if (retVal.length() == 0) {retVal = defaultVal;}
        } catch(MissingResourceException mre) {
            getLog().error3(AesLog.LOG_GENERAL, "Error retrieving DN component", key,mre.toString());
            retVal = defaultVal;
        }
        return retVal;
    }

    public X500DistinguishedName loadDistinguishedName()
    {
        // The local host name is the default common name, both per key and when the whole bundle
        // is missing.
        String fqn = LocalHostUtils.getInstance().getHostName();
        try
        {
            ResourceBundle sslBundle = ResourceBundle.getBundle("com.cisco.packaging.SslNameResources");
            // Each DN part falls back on its own, so a properties file can override only some
            // fields.
            return new X500DistinguishedName(
                getSslProperty(sslBundle, COMMON_NAME, fqn),
                getSslProperty(sslBundle, ORG_UNIT, DEFAULT_ORG_UNIT),
                getSslProperty(sslBundle, ORG, DEFAULT_ORG),
                getSslProperty(sslBundle, LOCALITY, DEFAULT_LOCALITY),
                getSslProperty(sslBundle, STATE, DEFAULT_STATE),
                getSslProperty(sslBundle, COUNTRY, DEFAULT_COUNTRY));
        } catch(MissingResourceException mre) {
            // Reached when no SslNameResources bundle can be found at all; then every part takes
            // its default.
            getLog().error2(AesLog.LOG_GENERAL, "Error retrieving DN", mre.toString());
            return new X500DistinguishedName(
                fqn,
                DEFAULT_ORG_UNIT,
                DEFAULT_ORG,
                DEFAULT_LOCALITY,
                DEFAULT_STATE,
                DEFAULT_COUNTRY);
        }
    }

    public boolean saveDistinguishedName(X500DistinguishedName dn)
    {
        PrintWriter sslWriter = null;
        boolean retVal = true;
        try
        {
            // FileWriter truncates the existing properties file, so all six fields are rewritten
            // each time in key=value form that loadDistinguishedName can read back.
            sslWriter = new PrintWriter(new BufferedWriter(new FileWriter(
                new File(_sslResourcesDir, SSL_RESOURCES_FILE))));
            sslWriter.println(COMMON_NAME + "=" + dn.getCommonName());
            sslWriter.println(ORG_UNIT + "=" + dn.getOrgUnit());
            sslWriter.println(ORG + "=" + dn.getOrg());
            sslWriter.println(LOCALITY + "=" + dn.getLocality());
            sslWriter.println(STATE + "=" + dn.getState());
            sslWriter.println(COUNTRY + "=" + dn.getCountry());
        } catch(Exception e) {
            // Any failure, including a missing directory, is logged and reported as false, which
            // makes generateKey stop before creating a key.
            retVal = false;
            getLog().throwing(AesLog.LOG_GENERAL, KEY_ADMIN, "saveDistinguishedName", e);
        } finally {
            if (sslWriter != null) {sslWriter.close();}
        }
        return retVal;
    }

    private String readSslName(String prompt) {
        String retVal = promptUser(prompt);
        retVal = retVal.trim();
        if (retVal == null || retVal.length() == 0) {
            throw new IllegalArgumentException("Missing name");
        }
        return retVal;
    }

    public X500DistinguishedName readDistinguishedName()
    {
        try {
            // Each prompt must get a non-blank answer; readSslName throws on the first blank one,
            // which ends all remaining prompts.
            String domainName = readSslName("Enter the domain name of the server:");
            String orgUnit = readSslName("Enter the name of your organizational unit:");
            String org = readSslName("Enter the name of your organization:");
            String locality = readSslName("Enter the name of your city or locality:");
            String state = readSslName("Enter the name of your state or province:");
            String country = readSslName("Enter the two letter code for your country:");
            return new X500DistinguishedName(
                domainName,
                orgUnit,
                org,
                locality,
                state,
                country);
        } catch (IllegalArgumentException iae) {
            // Returning null tells generateKey that the name was incomplete, so it prints its own
            // message and returns 1.
            getLog().error2(AesLog.LOG_DB, "Value not entered", iae);
            return null;
        }
    }


    private void exportApacheConfig()
    throws Exception
    {
        println("Configuring Apache server for key");
        File certFile = new File(_apacheSslConfDir, APACHE_SSL_CERT_FILE);
        File keyFile = new File(_apacheSslConfDir, APACHE_SSL_KEY_FILE);

        // The chain and the key are both read from the KEY_ALIAS entry, so this must run after
        // that entry has been created or replaced.
        _keyStoreUtils.exportCertificateChainToFile(KEY_ALIAS,certFile.getPath());
        _keyStoreUtils.exportRsaKeyToFile(KEY_ALIAS,
                                          KEY_PASSWORD,
                                          keyFile.getPath());
    }

    private void generateCSR(String fileName)
    throws Exception
    {
        // Generate CSR
        println("Writing certificate signing request to " + fileName);
        // Needs an existing KEY_ALIAS entry, so generateKey calls this only after the key pair
        // exists.
        _keyStoreUtils.exportCSRToFile(KEY_ALIAS,
                                       KEY_PASSWORD,
                                       fileName);
    }

    public void checkServerUp()
    {
        // Only reports; the key operations continue whatever the server state is.
        int status = _wcsAdmin.wcsServerStatus();
        // Status 4 and 5 mean the server is not running
        if (status == 4 || status == 5) { return; }
        println("The " + PACKAGING_RESOURCES.getString("ServerAppShortName") + " server is running");
        println("Changes will take affect on the next server restart");
    }

    public boolean needToGenerateKey()
    throws KeyStoreException,
           NoSuchAlgorithmException,
           CertificateException,
           IOException,
           Exception
    {
        // An existing key is never regenerated here; instead the Apache files are refreshed from
        // it, so callers get that side effect even when false is returned.
        boolean keyExists = _keyStoreUtils.entryExists(KEY_ALIAS);
        if (keyExists)
        {
            println("Key entry exists; Update Apache config from Keystore");
            exportApacheConfig();
        }
        return !keyExists;
    }

    public int generateKey()
    {
        return generateKey(false,null);
    }

    /**
     * Order matters: the DN is settled first, then the key pair is made, then Apache files are
     * exported, and the CSR is written last because it signs with the new key.
     */
    public int generateKey(boolean newDn, String csrFileName)
    {
        checkServerUp();
        String sslError = "Error generating key";
        try
        {
            X500DistinguishedName dn = null;
            if (newDn)
            {
                dn = readDistinguishedName();
                if (dn == null)
                {
                    printerr("You must specify all name parameters for the key");
                    return 1;
                }
                // A new DN is saved before the key is made, so later default generations reuse it
                // through loadDistinguishedName.
                if (!saveDistinguishedName(dn))
                {
                    return 1;
                }
            }
            else
            {
                dn = loadDistinguishedName();
            }
            println("Generating RSA key");
            // Replaces whatever was stored under KEY_ALIAS, including any CA-signed chain imported
            // earlier.
            _keyStoreUtils.generateRsaKeyCertPair(KEY_ALIAS,
                                                  KEY_PASSWORD,
                                                  dn,
                                                  VALID_DAYS);
            exportApacheConfig();
            if (csrFileName != null)
            {
                generateCSR(csrFileName);
            }
        }
        catch (Exception e)
        {
            getLog().throwing(AesLog.LOG_DB, KEY_ADMIN, "generateKey", e);
            // Any failure at any step, including during export or CSR writing, returns 1; steps
            // already done, such as a new key, are not undone.
            printerr(sslError + " " + e);
            return 1;
        }
        return 0;
    }

    public int importKey(String keyFile, String certFile)
    {
        checkServerUp();
        String sslError = "Error importing key";
        try
        {
            println("Importing RSA key and matching certificate");
            // The key and certificate go into KEY_ALIAS and are then exported, so Apache serves
            // the imported pair.
            _keyStoreUtils.importKeyAndCertFromFiles(KEY_ALIAS,
                                                     KEY_PASSWORD,
                                                     keyFile,
                                                     certFile);
            exportApacheConfig();
        }
        catch (Exception e)
        {
            getLog().throwing(AesLog.LOG_DB, KEY_ADMIN, "importKey", e);
            printerr(sslError + " " + e);
            return 1;
        }
        return 0;
    }

    public int importCertificate(String certFile)
    {
        checkServerUp();
        String sslError = "Error importing key";
        try
        {
            println("Importing signed certificate for key");
            // Uses the existing private key under KEY_ALIAS; the signed chain would normally come
            // from a CSR made with genkey -csr.
            _keyStoreUtils.importSignedCertChainFromFile(KEY_ALIAS,
                                                         KEY_PASSWORD,
                                                         certFile);
            // Re-exported so the Apache certificate file carries the signed chain instead of the
            // earlier certificate.
            exportApacheConfig();
        }
        catch (Exception e)
        {
            getLog().throwing(AesLog.LOG_DB, KEY_ADMIN, "importKey", e);
            printerr(sslError + " " + e);
            return 1;
        }
        return 0;
    }

    public int importCACertificate(String alias, String certFile)
    {
        checkServerUp();
        String sslError = "Error importing certificate";
        try
        {
            println("Importing certificate to trust store");
            // Changes only the trust store; nothing is exported to Apache for CA certificates.
            _trustStoreUtils.importCertificateFromFile(alias,
                                                      certFile);
        }
        catch (Exception e)
        {
            getLog().throwing(AesLog.LOG_DB, KEY_ADMIN, "importCertificate", e);
            printerr(sslError + " " + e);
            return 1;
        }
        return 0;
    }

    public int deleteCACertificate(String alias)
    {
        checkServerUp();
        String sslError = "Error deleting certificate";
        try
        {
            println("Deleting certificate from trust store");
            // The alias is passed as typed; whether a missing alias fails depends on
            // KeyStoreUtils.deleteEntry.
            _trustStoreUtils.deleteEntry(alias);
        }
        catch (Exception e)
        {
            getLog().throwing(AesLog.LOG_DB, KEY_ADMIN, "deleteCertificate", e);
            printerr(sslError + " " + e);
            return 1;
        }
        return 0;
    }

    public int listCACertificates()
    {
        checkServerUp();
        String sslError = "Error listing certificates";
        try
        {
            // Lists every alias and certificate in the trust store that was picked at
            // construction, the JRE cacerts file by default.
            Iterator<Map.Entry<String,X509Certificate>> iter = _trustStoreUtils.getAllCertificates().entrySet().iterator();
            while (iter.hasNext())
            {
                Map.Entry<String, X509Certificate> cert = iter.next();
                // Prints the alias with the certificate's subject name, e.g. "Certificate myca
                // from CN=...".
                println("Certificate " + cert.getKey() + " from " + cert.getValue().getSubjectDN().getName());
            }
        }
        catch (Exception e)
        {
            getLog().throwing(AesLog.LOG_DB, KEY_ADMIN, "listCertificates", e);
            printerr(sslError + " " + e);
            return 1;
        }
        return 0;
    }

    public static void main(String args[])
    {
        KeyAdmin keyAdmin = new KeyAdmin();
        // Interactive mode lets the getFileName, getAliasName and readSslName prompts ask the user
        // for values not given on the command line.
        keyAdmin.setInteractive(true);
        int retVal = keyAdmin.runMain(args);
        // The runMain result becomes the process exit status: 0 success, 1 failed operation, 2 bad
        // path or alias, 3 not root.
        keyAdmin.exit(retVal);
    }

}
