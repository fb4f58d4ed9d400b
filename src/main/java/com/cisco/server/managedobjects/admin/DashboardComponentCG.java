/*
 * Holds one dashboard component's stored state: a name key, a display name, its column and row
 * position, and a map of per-component edit settings. The map starts as null and is created only
 * on the first write through putInEditSettings. The read and remove helpers treat a null map as
 * empty and return null. propagatePartitionMask records a new mask and saves the object through
 * the ObjectManager singleton, and getObjectName labels the object by its component name.
 */
package com.cisco.server.managedobjects.admin;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

import java.util.HashMap;
import java.util.Map;

/******************************************************************************
 * This CodeGeneration class is the auto generation class 
 * for the DashboardComponent domain object. 
 */

public abstract class DashboardComponentCG extends ManagedObject {
    /**
     * Class name string; it matches the simple name of DashboardComponent, the class that
     * getEntityClass returns.
     */
    public static final String CLASSNAME = "DashboardComponent";

    /**
     * Name or the key to pick for the component...
     * component-1...2...3...X
     */
    protected String componentName = null;

    /**
     * Display name for the component
     */
    protected String componentDisplayName = null;

    /**
     * which column it is in
     */
    protected int columnIndex = 0;

    /**
     * row index
     */
    protected int rowIndex = 0;

    /**
     * This contains all the field values specific to each component which will
     * help in editing the components.
     */
    protected Map<String, String> editSettings = null;

    // Standard property names
    /**
     * The standard DOM property name for the 'Name or the key to pick for the
     * component...
     * component-1...2...3...X' field.
     */
    public static final String COMPONENT_NAME = "componentName";

    /**
     * The standard DOM property name for the 'Display name for the component'
     * field.
     */
    public static final String COMPONENT_DISPLAY_NAME = "componentDisplayName";

    /**
     * The standard DOM property name for the 'which column it is in' field.
     */
    public static final String COLUMN_INDEX = "columnIndex";

    /**
     * The standard DOM property name for the 'row index' field.
     */
    public static final String ROW_INDEX = "rowIndex";

    /**
     * The standard DOM property name for the 'This contains all the field
     * values specific to each component which will help in editing the
     * components.' field.
     */
    public static final String EDIT_SETTINGS = "editSettings";

    // end of Standard Property names
    /**
     * @see ManagedObject#getEntityClass()
     */
    @Override
    public Class<?> getEntityClass() {
        return DashboardComponent.class;
    }

    /**
     * Accessor for the 'componentName' attribute.
     *
     * @return Name or the key to pick for the component...
     *         component-1...2...3...X
     */
    public String getComponentName() {
        return componentName;
    }

    /**
     * Mutator for the 'componentName' attribute.
     *
     * @param Name
     *            or the key to pick for the component...
     *            component-1...2...3...X
     */
    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    /**
     * Accessor for the 'componentDisplayName' attribute.
     *
     * @return Display name for the component
     */
    public String getComponentDisplayName() {
        return componentDisplayName;
    }

    /**
     * Mutator for the 'componentDisplayName' attribute.
     *
     * @param Display
     *            name for the component
     */
    public void setComponentDisplayName(String componentDisplayName) {
        this.componentDisplayName = componentDisplayName;
    }

    /**
     * Accessor for the 'columnIndex' attribute.
     *
     * @return which column it is in
     */
    public int getColumnIndex() {
        return columnIndex;
    }

    /**
     * Mutator for the 'columnIndex' attribute.
     *
     * @param which
     *            column it is in
     */
    public void setColumnIndex(final int columnIndex) {
        // Column and row indexes start at 0 and are stored without bounds checks, so negative
        // values are kept as given.
        this.columnIndex = columnIndex;
    }

    /**
     * Accessor for the 'rowIndex' attribute.
     *
     * @return row index
     */
    public int getRowIndex() {
        return rowIndex;
    }

    /**
     * Mutator for the 'rowIndex' attribute.
     *
     * @param row
     *            index
     */
    public void setRowIndex(final int rowIndex) {
        this.rowIndex = rowIndex;
    }

    /**
     * Accessor for the 'editSettings' attribute.
     *
     * @return This contains all the field values specific to each component
     *         which will
     *         help in editing the components.
     */
    public Map<String, String> getEditSettings() {
        // Returns the map object held in the field itself, so changes the caller makes through it
        // show up in this object. The result is null until a map is set or a first setting is put.
        return editSettings;
    }

    /**
     * Mutator for the 'editSettings' attribute.
     *
     * @param This
     *            contains all the field values specific to each component which
     *            will
     *            help in editing the components.
     */
    public void setEditSettings(Map<String, String> editSettings) {
        // Keeps the given map as the field. A later putInEditSettings writes into that same map,
        // and passing null drops all settings until the next put creates a new empty HashMap.
        this.editSettings = editSettings;
    }

    /**
     * Looks up one setting. It returns null when the map was never created, when the key is
     * absent, and when the stored value is null, so the three cases cannot be told apart.
     */
    public String getFromEditSettings(String key) {
        if (editSettings != null) {
            return editSettings.get(key);
        }
        return null;
    }

    /**
     * Creates the map lazily on first use, so an object that never stores a setting keeps a null
     * map. Putting a key that is already present replaces its earlier value.
     */
    public void putInEditSettings(String key, String value) {
        if (editSettings == null) {
            editSettings = new HashMap<String, String>();
        }
        editSettings.put(key, value);
    }

    /**
     * Removes one setting and returns its old value, or null when the map is missing or has no
     * such key. The map stays in place even when it becomes empty.
     */
    public String removeFromEditSettings(String key) {
        String oldValue = null;
        if (editSettings != null) {
            oldValue = editSettings.remove(key);
        }
        return oldValue;
    }

    /*
     * @see com.cisco.server.managedobjects.common.ManagedObject#propagatePartitionMask(com.cisco.common.util.PartitionMask)
     */
    @Override
    public void propagatePartitionMask(final PartitionMask newPartitionMask)
            throws InternalException, ObjectNotFoundException,
            ValidationException {
        // The same order as the other managed objects applies: inherited propagation runs, then
        // this object's own mask is set, then the save below persists it.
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
        // Labels the object as "Component " plus its name, for example "Component component-1". A
        // null name gives "Component null".
        StringBuilder objectName = new StringBuilder();
        objectName.append("Component ");
        objectName.append(getComponentName());
        return objectName.toString();
    }

}
