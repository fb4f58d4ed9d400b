package com.cisco.packaging;

import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.MetadataUtil;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.ConfigurationService;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Database migration step for backups of releases that stored passwords in plain text: every
 * object of the given classes is read and its password fields are set again, so the setters store
 * them encrypted, and the object is saved.
 */
public class MigrateUnencryptedData
{
    private final DBAdmin _dbAdmin;

    public MigrateUnencryptedData(DBAdmin dbAdmin)
    {
        _dbAdmin = dbAdmin;
    }

    /**
     * Migrates the encrypted fields of every class.
     */
    public void migrateData() throws Exception
    {
        Map<String, String[]> classPwdMap = new HashMap<String, String[]>();
        for (ClassMetadata cm : MetadataRepository.getAllClassMetadata())
        {
            List<?> fields = cm.getEncryptedFieldNames();
            if (!fields.isEmpty())
            {
                classPwdMap.put(MetadataUtil.toClassNameFromFQCN(cm.className),
                    fields.toArray(new String[fields.size()]));
            }
        }
        migrateData(classPwdMap);
    }

    /**
     * @param classPwdMap class names (without package) and the password fields of each
     */
    public void migrateData(Map<String, String[]> classPwdMap) throws Exception
    {
        ConfigurationService cs = ConfigurationService.getInstance();
        for (Map.Entry<String, String[]> entry : classPwdMap.entrySet())
        {
            Class<?> c = Class.forName(MetadataUtil.getFQCN(entry.getKey()));
            List<?> objects = cs.getObjectsByQuery(new QueryCriteria(c));
            _dbAdmin.println("Encrypting " + entry.getKey() + " passwords (" + objects.size() + " objects)");
            for (Object object : objects)
            {
                for (String field : entry.getValue())
                {
                    String property = Character.toUpperCase(field.charAt(0)) + field.substring(1);
                    Method getter = c.getMethod("get" + property);
                    Method setter = c.getMethod("set" + property, getter.getReturnType());
                    setter.invoke(object, getter.invoke(object));
                }
                cs.updateObject((ManagedObject) object);
            }
        }
    }
}
