/*
 * Holds the stored state behind TemplateSet: a template name, a checked flag, a category, one link
 * to a GlobalConfigSet and a list of attribute sets. While the object is detached, both link
 * getters read through dereferenceObject or dereferenceCollection; otherwise they return the lazy
 * field. The list getter replaces a null with a stored empty ArrayList, while the single link may
 * come back null. A partition mask change saves this object but reaches no children.
 */
package com.cisco.server.managedobjects.admin;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

import java.util.List;

public abstract class TemplateSetCG extends ManagedObject {
    public static final String CLASSNAME = "TemplateSet";
    public static final boolean DEFAULT_IS_CHECKED = false;
    protected GlobalConfigSet lazyAssociatedGlobalSet;
    protected List<ManagedObject> lazyAssociatedAttrSets;
    protected String templateName = null;
    /**
     * Templates start unchecked.
     */
    protected boolean isChecked = DEFAULT_IS_CHECKED;
    protected String category = null;
    public static final String ASSOCIATED_GLOBAL_SET = "lazyAssociatedGlobalSet";
    public static final String ASSOCIATED_ATTR_SETS = "lazyAssociatedAttrSets";
    public static final String TEMPLATE_NAME = "templateName";
    public static final String IS_CHECKED = "isChecked";
    public static final String CATEGORY = "category";

    public Class<?> getEntityClass() {
        return TemplateSet.class;
    }

    public GlobalConfigSet getLazyAssociatedGlobalSet() {
        return lazyAssociatedGlobalSet;
    }

    public void setLazyAssociatedGlobalSet(GlobalConfigSet associatedGlobalSet1) {
        this.lazyAssociatedGlobalSet = associatedGlobalSet1;
    }

    public GlobalConfigSet getAssociatedGlobalSet() {
        if (isDetached()) {
            // Unlike the list getter, the detached result is cast and returned without being
            // stored in the lazy field, and null is passed through as is.
            return (GlobalConfigSet) dereferenceObject("associatedGlobalSet");
        } else {
            return getLazyAssociatedGlobalSet();
        }
    }

    public void setAssociatedGlobalSet(GlobalConfigSet associatedGlobalSet) {
        setLazyAssociatedGlobalSet(associatedGlobalSet);
    }

    public List<ManagedObject> getLazyAssociatedAttrSets() {
        return lazyAssociatedAttrSets;
    }

    public void setLazyAssociatedAttrSets(List<ManagedObject> associatedAttrSets1) {
        this.lazyAssociatedAttrSets = associatedAttrSets1;
    }

    public List<ManagedObject> getAssociatedAttrSets() {
        List<ManagedObject> associatedAttrSets;
        if (isDetached()) {
            associatedAttrSets = dereferenceCollection("associatedAttrSets");
        } else {
            associatedAttrSets = getLazyAssociatedAttrSets();
        }
        // As with the other lists, a null becomes an empty ArrayList kept in the lazy field, so
        // addToAssociatedAttrSets and removeFromAssociatedAttrSets always work on a real list.
        if (associatedAttrSets == null) {
            associatedAttrSets = new java.util.ArrayList<ManagedObject>();
            setLazyAssociatedAttrSets(associatedAttrSets);
        }
        return associatedAttrSets;
    }

    public void setAssociatedAttrSets(List<ManagedObject> associatedAttrSets) {
        setLazyAssociatedAttrSets(associatedAttrSets);
    }

    public void addToAssociatedAttrSets(ManagedObject mo) {
        getAssociatedAttrSets().add(mo);
    }

    public void removeFromAssociatedAttrSets(ManagedObject mo) {
        getAssociatedAttrSets().remove(mo);
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName0) {
        this.templateName = templateName0;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked0) {
        this.isChecked = isChecked0;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category0) {
        this.category = category0;
    }


    // sets the partition mask on this object and saves it
    public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException,
            ValidationException {
        // The superclass runs first, then the mask is set and the object saved. Unlike TempUserCG,
        // no child objects are fetched or updated.
        super.propagatePartitionMask(partitionMask);

        this.setPartitionMask(partitionMask);

        ManagedObject mobject = ObjectManager.getInstance().saveObject(this);

    }

    public String getObjectName() {
        StringBuilder buf = new StringBuilder();

        // Display name is "Template Name " plus the template name, for example "Template Name
        // basic", and "Template Name null" when no name is set.
        buf.append("Template Name ");
        buf.append(getTemplateName());

        return buf.toString();
    }

}
