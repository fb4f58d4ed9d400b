/*
 * Holds a device's configuration-file encryption setting, an on/off flag plus a key, and ties it
 * to configuration templates. The key lives in two fields: a transient plaintext copy reached
 * through getters that decrypt on demand, and an encrypted copy that the query code reads.
 * compliesWith checks an instance against a template by flag and plaintext key.
 * lookupTemplateObject queries for an existing template by flag and encrypted key, and
 * buildTemplateObject creates a fresh template from this instance's values.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.persistence.query.ExpressionList;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public abstract class FileEncryptionCG extends TemplateInstance {

    public static final String CLASSNAME = "FileEncryption";

    public Class<?> getEntityClass() {
        return FileEncryption.class;
    }

    /**
     * Here disable is 0 and enable is 1, so the field default of 0 coincides with disable.
     */
    public static final int ENUM_CONFIG_FILE_ENCRYPTION_DISABLE = 0;

    public static final int ENUM_CONFIG_FILE_ENCRYPTION_ENABLE = 1;

    public static final int ENUM_CONFIG_FILE_ENCRYPTION__COUNT = 2;

    public static final int MAX_LENGTH_CONFIG_FILE_ENCRYPTION_KEY = 16;

    protected int configFileEncryption = 0;

    public int getConfigFileEncryption() {
        return configFileEncryption;
    }

    public void setConfigFileEncryption(int configFileEncryption) {
        this.configFileEncryption = configFileEncryption;
    }

    /**
     * The plaintext key is marked transient, so Java serialization skips it; only the encrypted
     * copy below is a regular field.
     */
    protected transient String configFileEncryptionKey = null;

    protected String configFileEncryptionKeyEncrypted = null;

    public String getConfigFileEncryptionKeyEncrypted() {
        return configFileEncryptionKeyEncrypted;
    }

    public void setConfigFileEncryptionKeyEncrypted(String configFileEncryptionKeyEncrypted) {
        this.configFileEncryptionKeyEncrypted = configFileEncryptionKeyEncrypted;
    }

    public String getConfigFileEncryptionKey() {
        // The plaintext field is filled lazily: the first read on an object that is not yet
        // decrypted triggers decryptThisObject before the field is returned.
        if (!isDecrypted()) {
            decryptThisObject();
        }

        return configFileEncryptionKey;
    }

    public void setConfigFileEncryptionKey(String configFileEncryptionKey) {
        // The same decryption check runs before the assignment, so any decryption finishes before
        // the new plaintext is stored.
        if (!isDecrypted()) {
            decryptThisObject();
        }

        this.configFileEncryptionKey = configFileEncryptionKey;
        // The array names the plaintext field by its Java name, configFileEncryptionKey, and the
        // encryption step is run right after each change to the key.
        encryptFields(new String[] { "configFileEncryptionKey" });
    }

    public static final String CONFIG_FILE_ENCRYPTION = "configFileEncryption";

    /**
     * This key names the encrypted field, not the plaintext one, so queries built with it match
     * stored ciphertext.
     */
    public static final String CONFIG_FILE_ENCRYPTION_KEY = "configFileEncryptionKeyEncrypted";

    /**
     * @param mask
     *            partition mask
     * @throws InternalException
     *             on error
     * @throws ObjectNotFoundException
     *             on error
     * @throws ValidationException
     *             on error
     */
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException,
            ValidationException {
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);

        ObjectManager objectManager = ObjectManager.getInstance();
        FileEncryptionCG object = (FileEncryptionCG) objectManager.saveObject(this);
    }

    public String getObjectName() {
        StringBuilder name = new StringBuilder();

        name.append("File Encryption ");
        name.append(this.getDeviceIpAddress());

        return (name.toString());
    }

    /**
     * Check if the instance complies with the template
     * 
     * @param template
     *            configuration template
     * @return compliance
     */
    public boolean compliesWith(TemplateObject template) {
        FileEncryptionTemplate fileEncryptionTemplate = null;
        // A null template also fails the instanceof test and yields false.
        if (!(template instanceof FileEncryptionTemplate)) {
            return false;
        } else {
            fileEncryptionTemplate = (FileEncryptionTemplate) template;
        }

        /* Compare all the fields in the instance and the template */
        if (fileEncryptionTemplate.getConfigFileEncryption() != getConfigFileEncryption()) {
            return false;
        }

        // Because && binds tighter than ||, the test reads as (template key null and instance key
        // not null) or (template key not null and not equal). Both null therefore complies, while
        // an instance with a null key against a template key fails through equals(null). Both
        // getters may trigger decryption.
        if (fileEncryptionTemplate.getConfigFileEncryptionKey() == null && getConfigFileEncryptionKey() != null
                || fileEncryptionTemplate.getConfigFileEncryptionKey() != null
                && !fileEncryptionTemplate.getConfigFileEncryptionKey().equals(getConfigFileEncryptionKey())) {
            return false;
        }

        return true;
    }

    /**
     * Looks up an existing template whose fields match this instance.
     * 
     * @return the matching template object, or null if none exists
     * @throws InternalException
     *             on error
     */
    protected TemplateObject lookupTemplateObject() throws InternalException {
        Properties fieldsWithValues = new Properties();
        Collection expressions = new ArrayList();
        // The flag is always added, so the allEq step below is always applied.
        fieldsWithValues.put(CONFIG_FILE_ENCRYPTION, new Integer(getConfigFileEncryption()));

        // Properties is a Hashtable and rejects null values, so a null encrypted key becomes an IS
        // NULL condition instead. For example, flag 1 with no key gives: key IS NULL AND flag = 1
        // AND templateName != "FILLER_TEMPLATE".
        if (getConfigFileEncryptionKeyEncrypted() != null)
            fieldsWithValues.put(CONFIG_FILE_ENCRYPTION_KEY, getConfigFileEncryptionKeyEncrypted());
        else
            expressions.add(CONFIG_FILE_ENCRYPTION_KEY);

        QueryCriteria templateDefn = new QueryCriteria(FileEncryptionTemplate.class);
        ExpressionList fieldValuesList = Exprs.andList();

        for (Iterator iterator = expressions.iterator(); iterator.hasNext();) {
            String name = (String) iterator.next();
            fieldValuesList.add(Exprs.isNull(name));
        }

        if (!fieldsWithValues.isEmpty()) {
            fieldValuesList.add(Exprs.allEq(fieldsWithValues));
        }
        // Every query also excludes templates whose name is "FILLER_TEMPLATE".
        fieldValuesList.add(Exprs.ne("templateName", "FILLER_TEMPLATE"));

        templateDefn.setExpression(fieldValuesList);

        List objects = ConfigurationService.getInstance().getObjectsByQuery(templateDefn);
        // When several templates match, the first element of the query result is returned; no
        // match gives null.
        return (objects.isEmpty() ? null : (TemplateObject) objects.get(0));
    }

    /**
     * Build a population of the set fields of an instance object of the type
     * represented by the template.
     * 
     * @return the new template object
     */
    protected TemplateObject buildTemplateObject() {
        FileEncryptionTemplate fileEncryptionTemplate = new FileEncryptionTemplate();
        fileEncryptionTemplate.setConfigFileEncryption(this.getConfigFileEncryption());
        // The key is copied through the plaintext getter, which decrypts this object first if
        // needed, so the template receives the readable value.
        fileEncryptionTemplate.setConfigFileEncryptionKey(this.getConfigFileEncryptionKey());
        return fileEncryptionTemplate;
    }
}
