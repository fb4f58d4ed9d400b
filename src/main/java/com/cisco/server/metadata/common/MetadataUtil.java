package com.cisco.server.metadata.common;

import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.PersistenceService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * Static helpers over the metadata kept in the MetadataRepository. Class
 * names may be given short ("Switch") or fully qualified.
 */
public class MetadataUtil {

    private MetadataUtil() {
    }

    /** "com.cisco.server.managedobjects.bridge.Switch" gives "Switch" */
    public static String toClassNameFromFQCN(String fqcn) {
        if (fqcn == null) {
            return null;
        }
        return fqcn.substring(fqcn.lastIndexOf('.') + 1);
    }

    /** The fully qualified name of a managed class, null if it has no metadata */
    public static String getFQCN(String className) {
        ClassMetadata cm = MetadataRepository.getClassMetadata(className);
        return cm == null ? null : cm.className;
    }

    /** The Java class of a managed class (one with no metadata, e.g. ServerEngine, by its mapping) */
    public static Class getClassForName(String className) {
        String fqcn = getFQCN(className);
        if (fqcn == null && PersistenceService.getInstance() != null) {
            for (Object entity : PersistenceService.getInstance().getSessionFactory().getAllClassMetadata().keySet()) {
                if (className.equals(toClassNameFromFQCN((String) entity))) {
                    fqcn = (String) entity;
                }
            }
        }
        if (fqcn == null) {
            fqcn = className;
        }
        try {
            return Class.forName(fqcn);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("No managed class " + className, e);
        }
    }

    /** The fully qualified name of the parent class of a managed class, null if it has none */
    public static String getParentClass(String className) throws ClassNotFoundException {
        ClassMetadata cm = MetadataRepository.getClassMetadata(className);
        if (cm == null) {
            throw new ClassNotFoundException(className);
        }
        return cm.parentClassName;
    }

    /**
     * The short name of the class at the other end of the named association of
     * the class (whether the class owns the association or is its target), or
     * null if the class has no such association.
     */
    public static String getAssociatedClassName(String className, String associationName) {
        ClassMetadata cm = MetadataRepository.getClassMetadata(className);
        if (cm != null) {
            AssociationMetadata am = cm.getAssociationMetadata(associationName);
            if (am != null) {
                return toClassNameFromFQCN(am.class2Name);
            }
        }
        // the class is the target: find the owner (its own metadata may be missing)
        String shortName = toClassNameFromFQCN(className);
        for (Iterator it = MetadataRepository.getAllClassMetadata().iterator(); it.hasNext();) {
            ClassMetadata owner = (ClassMetadata) it.next();
            AssociationMetadata am = owner.getAssociationMetadata(associationName);
            if (am != null && shortName.equals(toClassNameFromFQCN(am.class2Name))) {
                return toClassNameFromFQCN(owner.className);
            }
        }
        return null;
    }

    /** The field metadata of a field of the class or of one of its superclasses */
    public static FieldMetadata getFieldMetadata(String className, String fieldName) {
        ClassMetadata cm = MetadataRepository.getClassMetadata(className);
        while (cm != null) {
            FieldMetadata fm = cm.getFieldMetadata(fieldName);
            if (fm != null) {
                return fm;
            }
            cm = MetadataRepository.getSuperClassMetadata(cm);
        }
        return null;
    }

    /** The names of all fields of the class, null if it has no metadata */
    public static List getAllFieldNames(String className) {
        ClassMetadata cm = MetadataRepository.getClassMetadata(className);
        return cm == null ? null : cm.getAllFieldNames();
    }

    /** All persisted (non-transient) fields of the class and its superclasses */
    public static Collection getAllPersistedFieldMetadata(ClassMetadata cm) {
        List result = new ArrayList();
        if (cm == null || cm.isTransient) {
            return result;
        }
        for (Iterator it = cm.getAllFieldsMetadataIncludingSuperClass().iterator(); it.hasNext();) {
            FieldMetadata fm = (FieldMetadata) it.next();
            if (!fm.isTransient) {
                result.add(fm);
            }
        }
        return result;
    }

    /** The fields that may be given when an object of the class is created */
    public static List getCreatableFields(String className) {
        return fieldsWithAccess(className, MetadataConstants.FIELD_READ_CREATE);
    }

    /** The fields that may be changed on an existing object of the class */
    public static List getUpdatableFields(String className) {
        return fieldsWithAccess(className, MetadataConstants.FIELD_READ_WRITE);
    }

    private static List fieldsWithAccess(String className, int access) {
        List result = new ArrayList();
        ClassMetadata cm = MetadataRepository.getClassMetadata(className);
        if (cm == null) {
            return result;
        }
        for (Iterator it = cm.getAllFieldsMetadataIncludingSuperClass().iterator(); it.hasNext();) {
            FieldMetadata fm = (FieldMetadata) it.next();
            if (fm.fieldAccessPolicy == MetadataConstants.FIELD_READ_WRITE
                    || fm.fieldAccessPolicy == access) {
                result.add(fm);
            }
        }
        return result;
    }

    /** True if the class or one of its superclasses names the interface */
    public static boolean implementsInterface(ClassMetadata cm, String interfaceFQCN) {
        for (; cm != null; cm = MetadataRepository.getSuperClassMetadata(cm)) {
            if (cm.implementsInterface(interfaceFQCN)) {
                return true;
            }
        }
        return false;
    }

    /** True if the class extends, directly or not, the class of the given name */
    public static boolean isDescendantClassOf(ClassMetadata cm, String ancestorFQCN) {
        for (; cm != null; cm = MetadataRepository.getSuperClassMetadata(cm)) {
            if (ancestorFQCN.equals(cm.superClassName)) {
                return true;
            }
        }
        return false;
    }

    /** The Java type of a field's value, null if the field is unknown */
    public static Class getFieldTypeClass(String className, String fieldName) {
        FieldMetadata fm = getFieldMetadata(className, fieldName);
        if (fm == null) {
            return null;
        }
        switch (fm.fieldType) {
            case MetadataConstants.FIELD_TYPE_INTEGER: return int.class;
            case MetadataConstants.FIELD_TYPE_LONG: return long.class;
            case MetadataConstants.FIELD_TYPE_ID: return long.class;
            case MetadataConstants.FIELD_TYPE_BOOLEAN: return boolean.class;
            case MetadataConstants.FIELD_TYPE_FLOAT: return float.class;
            case MetadataConstants.FIELD_TYPE_DOUBLE: return double.class;
            case MetadataConstants.FIELD_TYPE_BYTE_ARRAY: return byte[].class;
            case MetadataConstants.FIELD_TYPE_PROPERTIES: return Properties.class;
            case MetadataConstants.FIELD_TYPE_SET: return Set.class;
            default: return String.class;
        }
    }

    /** The default value of a field converted to its type, null if it has none */
    public static Object getDefaultValue(FieldMetadata fm) {
        String dv = fm.defaultValue;
        if (dv == null) {
            return null;
        }
        switch (fm.fieldType) {
            case MetadataConstants.FIELD_TYPE_INTEGER: return Integer.valueOf(dv.trim());
            case MetadataConstants.FIELD_TYPE_LONG:
            case MetadataConstants.FIELD_TYPE_ID: return Long.valueOf(dv.trim());
            case MetadataConstants.FIELD_TYPE_BOOLEAN: return Boolean.valueOf(dv.trim());
            case MetadataConstants.FIELD_TYPE_FLOAT: return Float.valueOf(dv.trim());
            case MetadataConstants.FIELD_TYPE_DOUBLE: return Double.valueOf(dv.trim());
            default: return dv;
        }
    }
}
