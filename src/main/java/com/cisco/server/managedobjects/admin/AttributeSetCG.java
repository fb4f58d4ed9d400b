/*
 * Represents one named attribute with a display name, a checked flag and a list of associated
 * templates held as ManagedObjects. The template list has two access paths: the lazy field with
 * its raw getter and setter, and getAssociatedtemplateSet. That getter reads through
 * dereferenceCollection when the object is detached and otherwise returns the lazy field. Add and
 * remove both go through it, so they act on whichever list it yields.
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

public abstract class AttributeSetCG extends ManagedObject
{
    public static final   String CLASSNAME        = "AttributeSet";

    public static final  boolean DEFAULT_IS_CHECKED = false ;


    protected      List<ManagedObject>  lazyAssociatedtemplateSet;
    protected   String  attributeName =                null;
    protected   String  displayName =                null;
    protected   boolean  isChecked =                DEFAULT_IS_CHECKED;

    /**
     * This field-name constant names the lazy field, whereas the detached lookup passes
     * "associatedtemplateSet" to dereferenceCollection.
     */
    public static final String  ASSOCIATEDTEMPLATE_SET = "lazyAssociatedtemplateSet";

    public static final String  ATTRIBUTE_NAME = "attributeName";

    public static final String  DISPLAY_NAME = "displayName";

    public static final String  IS_CHECKED = "isChecked";


    public AttributeSetCG ()
    {
        super();
    }
    public Class<?> getEntityClass()
    {
        return AttributeSet.class;
    }

    public   List<ManagedObject> getLazyAssociatedtemplateSet()
    {
        return lazyAssociatedtemplateSet;
    }

    public void setLazyAssociatedtemplateSet(
        List<ManagedObject> set)
    {
			this.lazyAssociatedtemplateSet = set;

    }

    public List<ManagedObject> getAssociatedtemplateSet()
    {
      List<ManagedObject> obj = (isDetached()) ?
             dereferenceCollection("associatedtemplateSet") :
             getLazyAssociatedtemplateSet();
        // A null list is replaced by a new empty ArrayList stored in the lazy field, so callers
        // never get null. When the object is detached, the next call still asks
        // dereferenceCollection rather than reading that stored list.
        if(obj == null)
        {
           obj = new ArrayList<ManagedObject>();
           setLazyAssociatedtemplateSet(obj);
       }
       return obj;
   }
   public void setAssociatedtemplateSet(List<ManagedObject> associatedtemplateSet)
   {
        setLazyAssociatedtemplateSet(associatedtemplateSet);
   }
   public void addToAssociatedtemplateSet(ManagedObject obj)
   {
        // List.add keeps duplicates, so adding the same template twice stores it twice.
        getAssociatedtemplateSet().add(obj);
   }
   public void removeFromAssociatedtemplateSet(ManagedObject obj)
   {
        // List.remove(Object) drops only the first equal element and does nothing when the element
        // is absent.
        getAssociatedtemplateSet().remove(obj);
   }

    public  String  getAttributeName()
    {
        return attributeName;
    }

    public void setAttributeName(
        String attributeName)
    {

			this.attributeName = attributeName;

    }

    public  String  getDisplayName()
    {
        return displayName;
    }

    public void setDisplayName(
        String displayName)
    {

			this.displayName = displayName;

    }

    public  boolean  getIsChecked()
    {
        return isChecked;
    }

    public void setIsChecked(
        boolean  isChecked)
    {

			this.isChecked = isChecked;

    }


    public void propagatePartitionMask(PartitionMask partitionMask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        AttributeSetCG attributeSet = (AttributeSetCG)ObjectManager.getInstance().saveObject(this);

    }

    public String getObjectName()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("Attribute Name ");
        // A null attribute name prints as "Attribute Name null".
        sb.append(getAttributeName());
        return sb.toString();
    }
}
