package com.cisco.server.managedobjects.common;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Base NmsAlert implementation.
 */
public class NmsAlert extends ManagedObject {
    /**
     * Each constant below holds the name of a bean property of this class. ANNOTATIONS names the
     * lazyAnnotations field, not getAnnotations. Renaming a field means updating its constant to
     * match.
     */
    public static final String CLASSNAME = "NmsAlert";
    public static final String CATEGORY = "category";
    public static final String ENTITY = "entity";
    public static final String ALERT_TYPE = "alertType";
    public static final String CREATE_TIME = "createTime";
    public static final String MOD_TIME = "modTime";
    public static final String SEVERITY = "severity";
    public static final String PREVIOUS_SEVERITY = "previousSeverity";
    public static final String MESSAGE = "message";
    public static final String HELP = "help";
    public static final String NODE = "node";
    public static final String SOURCE = "source";
    public static final String SOURCE_DISPLAY_NAME = "sourceDisplayName";
    public static final String GENERATED_BY = "generatedBy";
    public static final String OWNER = "owner";
    public static final String IS_ACKNOWLEDGED = "isAcknowledged";
    public static final String TYPE = "type";
    public static final String ANNOTATIONS = "lazyAnnotations";

    /**
     * The id of the category associated with the alert.
     */
    private String category;

    /**
     * The name of the entity that owns the alert.
     */
    private String entity;

    /**
     * The id of the alert type.
     */
    private String alertType;

    /**
     * The time the alert was created in milliseconds since the epoch.
     */
    private long createTime;

    /**
     * The time the alert was last modified this will be the same as createTime
     * if it was created but never changed.
     */
    private long modTime;

    /**
     * The current severity level of the alert.
     */
    private int severity;

    /**
     * The previous severity associated to the alert.
     */
    private int previousSeverity;

    /**
     * The current display text of the alert.
     */
    private String message;

    /**
     * The alert help text override.
     */
    private String help;

    /**
     * The name of the node which generated this alert.
     */
    private String node;

    /**
     * The source of the alert.
     */
    private String source;

    /**
     * The label of the object participating in the alert.
     */
    private String sourceDisplayName;

    /**
     * An identifier of the message generator for this alert.
     */
    private String generatedBy;

    /**
     * The user id of the alert's acknowledgment owner.
     */
    private String owner;

    /**
     * True if the alert has been acknowledged, false if not.
     */
    private boolean isAcknowledged;
    /**
     * The category type, severity type of the alert.
     */
    private String type = "None";

    /**
     * List of alert annotations. Normal code should use
     * {@code getAnnotations}.
     */
    private List lazyAnnotations;


    @Override
    public Class<?> getEntityClass(){
    	// Returns NmsAlert.class even when called on a subclass instance.
    	return NmsAlert.class;
    }



    /**
     * This method copies the base alert fields and does not
     * copy the annotations or the type.
     * @param copy the alert to be copied
     */
    public void copyBaseAlertValues(NmsAlert copy) {
        // Field values are assigned directly, so string fields end up shared with the source
        // alert. type and lazyAnnotations keep this alert's own values, as do any fields inherited
        // from ManagedObject.
        this.category = copy.category;
        this.entity = copy.entity;
        this.alertType = copy.alertType;
        this.createTime = copy.createTime;
        this.modTime = copy.modTime;
        this.severity = copy.severity;
        this.previousSeverity = copy.previousSeverity;
        this.message = copy.message;
        this.help = copy.help;
        this.node = copy.node;
        this.source = copy.source;
        this.sourceDisplayName = copy.sourceDisplayName;
        this.generatedBy = copy.generatedBy;
        this.owner = copy.owner;
        this.isAcknowledged = copy.isAcknowledged;
    }

    public String getAlertType() {
        return alertType;
    }

    public void setAlertType(final String alertType) {
        this.alertType = alertType;
    }

    /**
     * Get the string id of this alert's category.
     */
    public String getCategory() {
        return category;
    }

    /**
     * Set the string id of this alert's category.
     */
    public void setCategory(final String category) {
        this.category = category;
    }

    /**
     * Get the time the alert was created in milliseconds since the epoch.
     */
    public long getCreateTime() {
        return createTime;
    }

    /**
     * Set the time the alert was created in milliseconds since the epoch.
     */
    public void setCreateTime(final long creationTime) {
        this.createTime = creationTime;
    }

    /**
     * Get the name of the entity associated with the alert.
     */
    public String getEntity() {
        return entity;
    }

    /**
     * Set the name of the entity associated with the alert.
     */
    public void setEntity(final String entity) {
        this.entity = entity;
    }

    /**
     * Get an identifier of the message generator for this alert.
     */
    public String getGeneratedBy() {
        return generatedBy;
    }

    /**
     * Set an identifier of the message generator for this alert.
     */
    public void setGeneratedBy(final String generatedBy) {
        this.generatedBy = generatedBy;
    }

    /**
     * Get the alert help text override.
     */
    public String getHelp() {
        return help;
    }

    /**
     * Set the alert help text override.
     */
    public void setHelp(final String help) {
        this.help = help;
    }


    /**
     * Get the time the alert was last modified in milliseconds since the epoch.
     * This will be the same as {@code createTime} if the alert was created but
     * never changed.
     */
    public long getModTime() {
        return modTime;
    }

    /**
     * Set the time the alert was last modified in milliseconds since the epoch.
     * This will be the same as {@code createTime} if the alert was created but
     * never changed.
     */
    public void setModTime(final long modificationTime) {
        this.modTime = modificationTime;
    }

    /**
     * Get the user id of the alert's acknowledgment owner.
     */
    public String getOwner() {
        return owner;
    }
    /**
     * Returns true if the alert has been acknowledged.
     */
    public boolean getIsAcknowledged() {
    	// The acknowledged flag and owner are set separately; nothing here ties one to the other.
    	return this.isAcknowledged;
    }

    /**
     * Set the user id of the alert's acknowledgment owner.
     */
    public void setOwner(final String owner) {
        this.owner = owner;
    }
    /**
     * Set the isAcknowledged attribute of the alert. This
     * represents whether or not the alert has been acknowledged
     */
    public void setIsAcknowledged(final boolean isAcknowledged) {
    	this.isAcknowledged = isAcknowledged;
    }

    /**
     * Get the previous severity level of the alert.
     */
    public int getPreviousSeverity() {
        return previousSeverity;
    }

    /**
     * Set the previous severity level of the alert.
     */
    public void setPreviousSeverity(final int previousSeverity) {
        this.previousSeverity = previousSeverity;
    }

    /**
     * Get the current severity level of the alert.
     */
    public int getSeverity() {
        return severity;
    }

    /**
     * Set the current severity level of the alert.
     */
    public void setSeverity(final int severity) {
        this.severity = severity;
    }

    /**
     * Get the node on which the alert occurred.
     */
    public String getNode() {
        return node;
    }

    /**
     * Set the node on which the alert occurred.
     */
    public void setNode(final String node) {
        this.node = node;
    }

    /**
     * Get the source of the alert.
     */
    public String getSource() {
        return source;
    }

    /**
     * Set the source of the alert.
     */
    public void setSource(final String source) {
        this.source = source;
    }

    /**
     * Get the label associated with the alert.
     */
    public String getSourceDisplayName() {
        return sourceDisplayName;
    }

    /**
     * Set the label associated with the alert.
     */
    public void setSourceDisplayName(final String sourceDisplayName) {
        this.sourceDisplayName = sourceDisplayName;
    }

    /**
     * Get the current display text of the alert.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Set the current display text of the alert.
     */
    public void setMessage(final String message) {
        this.message = message;
    }

    /**
     * Set alert type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Get alert type
     */
    public String getType() {
        // Defaults to "None" until setType is called; copyBaseAlertValues leaves it unchanged.
        return this.type;
    }

    /**
     * List of alertAnnotations.
     * Normal code should use {@code getAnnotations}.
     */
    public List getLazyAnnotations() {
        return lazyAnnotations;
    }

    /**
     * List of alertAnnotations.
     * Normal code should use {@code getAnnotations}.
     */
    public void setLazyAnnotations(List lazyAnnotations) {
        this.lazyAnnotations = lazyAnnotations;
    }

    /**
     *  Gets alert annotations, creating an empty list if there are none.
     */
    public List getAnnotations() {
        // A detached alert reads its annotations through dereferenceCollection("annotations")
        // instead of the lazy field.
        List retval = (isDetached()) ? dereferenceCollection("annotations") : getLazyAnnotations();
        if (retval == null) {
            // A null list is replaced by an empty ArrayList stored back into lazyAnnotations, so
            // callers can add to the returned list. For an attached alert, later calls return that
            // same list.
            retval = new ArrayList();
            setLazyAnnotations(retval);
        }
        return retval;
    }
}
