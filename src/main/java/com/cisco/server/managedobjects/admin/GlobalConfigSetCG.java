/*
 * Holds the list of template-set objects linked to a global configuration set. The list is kept in
 * lazyTemplateSets, and getTemplateSets chooses its source by state. A detached object resolves
 * the collection through dereferenceCollection, an attached one reads the field, and a null result
 * is replaced by a new empty list that is stored back in the field. The add and remove helpers go
 * through getTemplateSets, so they never act on a null list.
 */
package com.cisco.server.managedobjects.admin;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

import java.util.ArrayList;
import java.util.List;

/******************************************************************************
 * This CodeGeneration class is the auto generation class 
 * for the GlobalConfigSet domain object. 
 */

public abstract class GlobalConfigSetCG extends ManagedObject {
    public static final String CLASSNAME = "GlobalConfigSet";

    /**
     * Templates associated with this set.
     */
    protected List<ManagedObject> lazyTemplateSets;

    // Standard property names

    /**
     * The standard DOM property name for the 'Templates associated with this
     * set.' field.
     */
    public static final String TEMPLATE_SETS = "lazyTemplateSets";

    // end of Standard Property names

    /**
     * @see ManagedObject#getEntityClass()
     */
    @Override
    public Class<?> getEntityClass() {
        return GlobalConfigSet.class;
    }

    public List<ManagedObject> getLazyTemplateSets() {
        return lazyTemplateSets;
    }

    public void setLazyTemplateSets(List<ManagedObject> lazyTemplateSets) {
        this.lazyTemplateSets = lazyTemplateSets;
    }

    /**
     * The cast of the dereferenced collection to a list of ManagedObject is unchecked, so the
     * warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    public List<ManagedObject> getTemplateSets() {
        List<ManagedObject> list;
        if (isDetached()) {
            list = (List<ManagedObject>) dereferenceCollection("templateSets");
        } else {
            list = getLazyTemplateSets();
        }
        // When no list is found, an empty one is created and stored, so callers always get a list
        // and later adds land in the field. This holds on the detached path too.
        if (list == null) {
            list = new ArrayList<ManagedObject>();
            setLazyTemplateSets(list);
        }
        return list;
    }

    /**
     * Same effect as setLazyTemplateSets. The collection name "templateSets" used on the detached
     * path differs from the field name lazyTemplateSets.
     */
    public void setTemplateSets(List<ManagedObject> templateSets) {
        setLazyTemplateSets(templateSets);
    }

    public void addToTemplateSets(ManagedObject templateSet) {
        List<ManagedObject> list = getTemplateSets();
        list.add(templateSet);
    }

    /**
     * List.remove deletes only the first element equal to the argument; an element that is absent
     * leaves the list unchanged.
     */
    public void removeFromTemplateSets(ManagedObject templateSet) {
        List<ManagedObject> list = getTemplateSets();
        list.remove(templateSet);
    }

    /*
     * @see com.cisco.server.managedobjects.common.ManagedObject#propagatePartitionMask(com.cisco.common.util.PartitionMask)
     */
    @Override
    public void propagatePartitionMask(final PartitionMask newPartitionMask)
            throws InternalException, ObjectNotFoundException,
            ValidationException {
        super.propagatePartitionMask(newPartitionMask);
        this.setPartitionMask(newPartitionMask);
        // Now store updated instance
        ObjectManager.getInstance().saveObject(this);
    }

    /*
     * @see com.cisco.server.managedobjects.common.ManagedObject#getObjectName()
     */
    @Override
    public String getObjectName() {
        // Labels the object with its object id, for example "Global Config Setting 7".
        StringBuilder objectName = new StringBuilder();
        objectName.append("Global Config Setting ");
        objectName.append(this.getObjectId());
        return objectName.toString();
    }

}
