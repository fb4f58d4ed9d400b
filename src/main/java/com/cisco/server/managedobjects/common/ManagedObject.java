package com.cisco.server.managedobjects.common;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.MetadataConstants;
import com.cisco.server.metadata.common.MetadataUtil;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.PersistenceService;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.hibernate.Hibernate;

/**
 * The base of every managed (persisted) object. It holds the object id, the
 * optimistic lock version, the partition mask and the parent, and gives the
 * generic, metadata driven access to the attributes of the object (by name,
 * through its bean accessors). Objects read through a detached transaction
 * are marked detached; their lazy associations are then read through
 * dereferenceObject/dereferenceCollection. Attributes marked isEncrypted in
 * the metadata are kept in clear text in the transient field X and stored
 * encrypted in XEncrypted.
 */
public abstract class ManagedObject implements Serializable
{
    /** The partition mask of the root partition (partition 0) */
    public static final PartitionMask ROOT_PARTITION_MASK = new PartitionMask();

    static {
        ROOT_PARTITION_MASK.setBit(0, true);
    }

    private static final String ENCRYPTED_SUFFIX = "Encrypted";
    private static final String FIELD_KEY = "MO-FieldKey";

    protected long objectId = 0;

    protected int lockVersion = 0;

    protected PartitionMask partitionMask = new PartitionMask(ROOT_PARTITION_MASK);

    private ManagedObject lazyParent;

    private long parentId = 0;

    /** Read through a detached transaction; associations must be dereferenced */
    private transient boolean detached = false;

    /** A plain bean, not bound to a persistent domain */
    private transient boolean beanOnly = false;

    /** The encrypted attributes have been decrypted into their clear fields */
    private transient boolean decrypted = false;

    /** Objects of one dereference group are dereferenced together */
    private transient Object dereferenceGroup = null;

    /** Children by class name, for objects built from the device */
    private transient Map<String, List> children = null;

    public ManagedObject()
    {
    }

    //------------------------------------------------------------------------
    // Identity
    //------------------------------------------------------------------------

    /**
     * The class whose metadata describes this object; generated classes return
     * their concrete class.
     */
    public Class<?> getEntityClass()
    {
        return getClass();
    }

    /** Short class name under which the metadata of this object is kept */
    public String getMetadataClassname()
    {
        return getEntityClass().getSimpleName();
    }

    public String getObjectName()
    {
        return getMetadataClassname() + " " + getObjectId();
    }

    public long getObjectId()
    {
        return objectId;
    }

    public void setObjectId(long objectId)
    {
        this.objectId = objectId;
    }

    public int getLockVersion()
    {
        return lockVersion;
    }

    public void setLockVersion(int lockVersion)
    {
        this.lockVersion = lockVersion;
    }

    public PartitionMask getPartitionMask()
    {
        return partitionMask;
    }

    public void setPartitionMask(PartitionMask partitionMask)
    {
        this.partitionMask = partitionMask;
    }

    /** "Class#id", e.g. "Lrad#12" */
    public String toIdString()
    {
        return getMetadataClassname() + "#" + getObjectId();
    }

    public String toString()
    {
        return toIdString();
    }

    /**
     * Sets the partition mask of this object and of the objects under it.
     * Generated classes set and save the mask after calling this.
     */
    public void propagatePartitionMask(PartitionMask mask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
    }

    //------------------------------------------------------------------------
    // Parent and children
    //------------------------------------------------------------------------

    public void setLazyParent(ManagedObject parent)
    {
        this.lazyParent = parent;
        if (parent != null) {
            this.parentId = parent.getObjectId();
        }
    }

    /**
     * The parent; for a stored object it is read by parentId, from the table
     * of the parent class named in the metadata.
     */
    public ManagedObject getParent()
    {
        if (lazyParent == null && parentId != 0) {
            ClassMetadata metadata = MetadataRepository.getClassMetadata(getMetadataClassname());
            if (metadata != null && metadata.parentClassName != null) {
                lazyParent = findStoredObject(metadata.parentClassName, parentId);
            }
        }
        return lazyParent;
    }

    /** The stored object of the managed class with the id, null if there is none */
    protected static ManagedObject findStoredObject(String className, long id)
    {
        try {
            return com.cisco.server.services.ConfigurationService.getInstance()
                .getObjectById(MetadataUtil.getClassForName(className), id);
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "ManagedObject", "findStoredObject", e);
            return null;
        }
    }

    public void setParent(ManagedObject parent)
    {
        this.lazyParent = parent;
        this.parentId = (parent == null) ? 0 : parent.getObjectId();
    }

    public long getParentId()
    {
        if (lazyParent != null && lazyParent.getObjectId() != 0) {
            return lazyParent.getObjectId();
        }
        return parentId;
    }

    public void setParentId(long parentId)
    {
        this.parentId = parentId;
    }

    /**
     * The class names of the children provisioned together with this object. A child class whose
     * rows the device makes itself (no RowStatus to create one, neither a singleton nor marked
     * auto-created there), such as a controller's clients, is read with it but not pushed to it.
     */
    public Collection getManagedChildClasses()
    {
        ClassMetadata metadata = MetadataRepository.getClassMetadata(getMetadataClassname());
        List result = new ArrayList();
        if (metadata == null || metadata.managedChildClasses == null) {
            return result;
        }
        for (String child : metadata.managedChildClasses) {
            ClassMetadata cm = MetadataRepository.getClassMetadata(child);
            if (cm.deviceMibTableRowStatusName != null || cm.isSingletonClassInDevice || cm.isAutoCreatedInDevice) {
                result.add(child);
            }
        }
        return result;
    }

    /**
     * The children of the given class. An object read from a device holds the
     * children read with it; for a stored object they are loaded once from
     * the configuration store.
     */
    public List getChildren(String childClassName)
    {
        if (children == null) {
            children = new HashMap<String, List>();
        }
        List list = children.get(childClassName);
        if (list == null) {
            list = new ArrayList();
            if (getObjectId() != 0 && !isBeanOnly()) {
                try {
                    List stored = com.cisco.server.services.ConfigurationService.getInstance()
                        .getChildrenObjects(this, childClassName);
                    if (stored != null) {
                        list.addAll(stored);
                    }
                } catch (Exception e) {
                    AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "ManagedObject", "getChildren", e);
                    return list;
                }
            }
            children.put(childClassName, list);
        }
        return list;
    }

    public void setChildren(String childClassName, List childList)
    {
        if (children == null) {
            children = new HashMap<String, List>();
        }
        children.put(childClassName, childList);
    }

    /** All children held by this object, by class name */
    public Map<String, List> heldChildren()
    {
        return children == null ? Collections.<String, List>emptyMap() : children;
    }

    //------------------------------------------------------------------------
    // Detached objects
    //------------------------------------------------------------------------

    public boolean isDetached()
    {
        return detached;
    }

    public void setDetached(boolean detached)
    {
        this.detached = detached;
    }

    public boolean isBeanOnly()
    {
        return beanOnly;
    }

    public void setBeanOnly(boolean beanOnly)
    {
        this.beanOnly = beanOnly;
    }

    /** Stored objects of a class with no persistent copy (views) are read only */
    public boolean isReadOnly()
    {
        return false;
    }

    public void assignDereferenceGroupFrom(ManagedObject mo)
    {
        this.dereferenceGroup = mo.getDereferenceGroup();
    }

    private Object getDereferenceGroup()
    {
        if (dereferenceGroup == null) {
            dereferenceGroup = new Object();
        }
        return dereferenceGroup;
    }

    /**
     * Marks the given managed objects as one dereference group and returns the
     * same collection.
     */
    public static Collection markAsDereferenceGroup(Collection objects)
    {
        if (objects == null) {
            return null;
        }
        Object group = new Object();
        for (Iterator it = objects.iterator(); it.hasNext();) {
            Object o = it.next();
            if (o instanceof ManagedObject) {
                ((ManagedObject) o).dereferenceGroup = group;
            }
        }
        return objects;
    }

    /**
     * Reads the association of the given name (e.g. "serviceDomain") through the lazy accessor. A
     * detached object's value is marked detached; one it does not hold yet (a lazy collection not
     * read) is read off its stored copy through a detached transaction and kept in it. The object
     * itself is not handed to the transaction: Hibernate does not reattach an object whose
     * collections were changed or replaced.
     */
    public Object dereferenceObject(String propertyName)
    {
        Object own = invokeLazyAccessor(propertyName);
        if (!isDetached()) {
            return own;
        }
        if (Hibernate.isInitialized(own)) {
            for (Object o : own instanceof Collection ? (Collection) own : Collections.singleton(own)) {
                if (o instanceof ManagedObject) {
                    ((ManagedObject) o).setDetached(true);
                }
            }
            return own;
        }
        UserTransaction ut = null;
        try {
            ut = PersistenceService.getInstance().createDetachedTransaction(
                "ManagedObject.dereference(" + propertyName + ")");
            Object stored = ut.getObjectById(getClass(), objectId);
            Object result = ut.dereferenceObject(stored == null ? this : stored, propertyName);
            ut.setCommitOnEnd(true);
            invokeLazySetter(propertyName, result);
            return result;
        } catch (TransactionException e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "ManagedObject", "dereferenceObject", e);
            throw new IllegalStateException("Cannot dereference " + propertyName + " of " + toIdString(), e);
        } finally {
            endQuietly(ut);
        }
    }

    /** Like dereferenceObject, for a to-many association; never null */
    public List dereferenceCollection(String collectionName)
    {
        Object result = dereferenceObject(collectionName);
        if (result == null) {
            return new ArrayList();
        }
        if (result instanceof List) {
            return (List) result;
        }
        return new ArrayList((Collection) result);
    }

    private Object invokeLazyAccessor(String propertyName)
    {
        String name = "getLazy" + Character.toUpperCase(propertyName.charAt(0)) + propertyName.substring(1);
        try {
            return getClass().getMethod(name).invoke(this);
        } catch (Exception e) {
            throw new IllegalArgumentException("No lazy accessor for " + propertyName + " in " + getClass().getName(), e);
        }
    }

    private void invokeLazySetter(String propertyName, Object value)
    {
        String name = "Lazy" + Character.toUpperCase(propertyName.charAt(0)) + propertyName.substring(1);
        try {
            getClass().getMethod("set" + name, getClass().getMethod("get" + name).getReturnType()).invoke(this, value);
        } catch (Exception e) {
            throw new IllegalArgumentException("No lazy setter for " + propertyName + " in " + getClass().getName(), e);
        }
    }

    private static void endQuietly(UserTransaction ut)
    {
        if (ut != null) {
            try {
                ut.end();
            } catch (TransactionException e) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "ManagedObject", "end", e);
            }
        }
    }

    //------------------------------------------------------------------------
    // Generic attribute access
    //------------------------------------------------------------------------

    /**
     * The names of the attributes of this object, those its class metadata defines (the callers
     * look each up in it: getFieldsMetadata, device reads and writes)
     */
    public Collection getFieldNames()
    {
        ClassMetadata metadata = MetadataRepository.getClassMetadata(getMetadataClassname());
        return metadata == null ? new ArrayList() : metadata.getAllFieldNames();
    }

    /** The value of the named attribute, read through its getter; null if there is none */
    public Object getAttributeValue(String fieldName)
    {
        Method getter = findGetter(getClass(), fieldName);
        if (getter == null) {
            return null;
        }
        try {
            return getter.invoke(this);
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "ManagedObject", "getAttributeValue", e);
            return null;
        }
    }

    /**
     * Sets the named attribute through its setter. A String or Number value is
     * converted to the type of the attribute; an attribute the class does not
     * have, or null for a primitive attribute, is left alone.
     */
    public void setAttributeValue(String fieldName, Object value)
    {
        Method getter = findGetter(getClass(), fieldName);
        if (getter == null || (value == null && getter.getReturnType().isPrimitive())) {
            AesLogImpl.getInstance().trace3(AesLog.LOG_SNMP_MED, "setAttributeValue: not set", toIdString(), fieldName);
            return;
        }
        Class type = getter.getReturnType();
        try {
            Method setter = getClass().getMethod("set" + capitalize(fieldName), type);
            setter.invoke(this, convert(value, type));
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Attribute " + fieldName + " of " + getMetadataClassname() + " cannot be set");
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot set " + fieldName + " of " + getMetadataClassname() + " to " + value, e);
        }
    }

    private static Object convert(Object value, Class type)
    {
        if (value instanceof Number && !type.isInstance(value)) {
            Number n = (Number) value;
            if (type == int.class || type == Integer.class) return Integer.valueOf(n.intValue());
            if (type == long.class || type == Long.class) return Long.valueOf(n.longValue());
            if (type == short.class || type == Short.class) return Short.valueOf(n.shortValue());
            if (type == float.class || type == Float.class) return Float.valueOf(n.floatValue());
            if (type == double.class || type == Double.class) return Double.valueOf(n.doubleValue());
        }
        if (value == null || !(value instanceof String) || type == String.class) {
            return value;
        }
        String s = ((String) value).trim();
        if (type == int.class || type == Integer.class) return Integer.valueOf(s);
        if (type == long.class || type == Long.class) return Long.valueOf(s);
        if (type == boolean.class || type == Boolean.class) return Boolean.valueOf(s);
        if (type == short.class || type == Short.class) return Short.valueOf(s);
        if (type == float.class || type == Float.class) return Float.valueOf(s);
        if (type == double.class || type == Double.class) return Double.valueOf(s);
        return value;
    }

    private static Method findGetter(Class clazz, String fieldName)
    {
        if (fieldName == null || fieldName.length() == 0) {
            return null;
        }
        String cap = capitalize(fieldName);
        try {
            return clazz.getMethod("get" + cap);
        } catch (NoSuchMethodException e) {
            try {
                return clazz.getMethod("is" + cap);
            } catch (NoSuchMethodException e2) {
                return null;
            }
        }
    }

    private static String capitalize(String name)
    {
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    /** The values of the key attributes of this object, in metadata order */
    public List getKeyValueList()
    {
        List values = new ArrayList();
        ClassMetadata metadata = MetadataRepository.getClassMetadata(getMetadataClassname());
        if (metadata != null && metadata.keyAttributeNames != null) {
            for (int i = 0; i < metadata.keyAttributeNames.length; i++) {
                values.add(getAttributeValue(metadata.keyAttributeNames[i]));
            }
        }
        return values;
    }

    /** The key attributes of this object by name */
    public Map getKeyValueMap()
    {
        Map values = new HashMap();
        ClassMetadata metadata = MetadataRepository.getClassMetadata(getMetadataClassname());
        if (metadata != null && metadata.keyAttributeNames != null) {
            for (int i = 0; i < metadata.keyAttributeNames.length; i++) {
                values.put(metadata.keyAttributeNames[i], getAttributeValue(metadata.keyAttributeNames[i]));
            }
        }
        return values;
    }

    /**
     * A key that identifies this object outside the database (on the device):
     * the class name and the key attribute values, separated by "!".
     */
    public String getExternalKey()
    {
        try {
            return getExternalKey(false);
        } catch (InternalException e) {
            throw new IllegalStateException("No external key for " + toIdString(), e);
        }
    }

    /**
     * The external key; classes whose key is not their key attributes (or that
     * name associated objects in it) override this one.
     *
     * @param includeAssociations also name the associated objects the key rests on
     */
    public String getExternalKey(boolean includeAssociations) throws InternalException
    {
        StringBuilder sb = new StringBuilder(getMetadataClassname());
        for (Iterator it = getKeyValueList().iterator(); it.hasNext();) {
            sb.append(MetadataConstants.KEY_COMPONENT_SEPARATOR).append(it.next());
        }
        return sb.toString();
    }

    /**
     * True if every given field (FieldMetadata) of this object holds a valid value.
     */
    public boolean validateAttributes(Collection fieldsMetadata)
    {
        return validateAttributes(fieldsMetadata, false);
    }

    /**
     * @param logInvalid log each invalid attribute
     */
    public boolean validateAttributes(Collection fieldsMetadata, boolean logInvalid)
    {
        boolean valid = true;
        for (Iterator it = fieldsMetadata.iterator(); it.hasNext();) {
            FieldMetadata fm = (FieldMetadata) it.next();
            try {
                ValidationUtil.getInstance().validateAttribute(getMetadataClassname(),
                    getAttributeValue(fm.fieldName), fm);
            } catch (ValidationException e) {
                if (logInvalid) {
                    AesLogImpl.getInstance().info4(AesLog.LOG_CONFIG, "Invalid attribute", toIdString(), fm.fieldName, e.getMessage());
                }
                valid = false;
            }
        }
        return valid;
    }

    //------------------------------------------------------------------------
    // Encrypted attributes
    //------------------------------------------------------------------------

    public boolean isDecrypted()
    {
        return decrypted;
    }

    /**
     * Decrypts every encrypted attribute (XEncrypted) into its clear field (X):
     * those the metadata marks isEncrypted and those of the bases without
     * metadata (e.g. the SNMP credentials of SnmpNode), all stored the same way.
     */
    public void decryptThisObject()
    {
        decrypted = true;
        for (Class c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Field[] fields = c.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                String name = fields[i].getName();
                if (!name.endsWith(ENCRYPTED_SUFFIX) || fields[i].getType() != String.class) {
                    continue;
                }
                Field clear = findField(name.substring(0, name.length() - ENCRYPTED_SUFFIX.length()));
                if (clear == null) {
                    continue;
                }
                try {
                    fields[i].setAccessible(true);
                    String value = (String) fields[i].get(this);
                    clear.set(this, value == null ? null : crypt(value, Cipher.DECRYPT_MODE));
                } catch (Exception e) {
                    AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "ManagedObject", "decryptThisObject", e);
                    decrypted = false;
                }
            }
        }
    }

    /**
     * Encrypts the clear value of each named attribute into its stored field.
     */
    public void encryptFields(String[] fieldNames)
    {
        for (int i = 0; i < fieldNames.length; i++) {
            Field clear = findField(fieldNames[i]);
            Field stored = findField(fieldNames[i] + ENCRYPTED_SUFFIX);
            if (clear == null || stored == null) {
                continue;
            }
            try {
                String value = (String) clear.get(this);
                stored.set(this, value == null ? null : crypt(value, Cipher.ENCRYPT_MODE));
            } catch (Exception e) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "ManagedObject", "encryptFields", e);
            }
        }
    }

    private Field findField(String name)
    {
        for (Class c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    private static String crypt(String value, int mode) throws Exception
    {
        byte[] key = MessageDigest.getInstance("SHA-256").digest(FIELD_KEY.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, 0, 16, "AES"));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
    }

    //------------------------------------------------------------------------
    // Life cycle hooks, called by the ObjectManager
    //------------------------------------------------------------------------

    /** True for the objects of the access point family (APs, radios, interfaces) */
    public boolean isApFamilyObject()
    {
        return false;
    }

    /** True for the objects of the IOS access point family */
    public boolean isIosApFamilyObject()
    {
        return false;
    }

    public void validateForCreate() throws ValidationException, InternalException
    {
        ValidationUtil.getInstance().validateAttributesForCreate(this);
    }

    public void validateForUpdate() throws ValidationException, InternalException
    {
        ValidationUtil.getInstance().validateAttributesForUpdate(this);
    }

    public void validateForDelete() throws ValidationException, InternalException
    {
    }

    public void preCreate() throws InternalException
    {
    }

    public void postCreate() throws InternalException
    {
    }

    /** @return whatever postUpdate needs to know of the object before the update */
    public Object preUpdate() throws InternalException
    {
        return null;
    }

    public void postUpdate(Object preUpdateResult) throws InternalException
    {
    }

    public void preDelete() throws InternalException
    {
    }

    public void postDelete()
    {
    }
}
