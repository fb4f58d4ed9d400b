package com.cisco.server.managedobjects.common;

/**
 *
 * Base NmsEvent implementation: an event received from (or about) a device,
 * the base of the events of the events package.
 */
public class NmsEvent extends ManagedObject {
    public static final String CLASSNAME = "NmsEvent";
    public static final String CATEGORY = "category";
    public static final String ENTITY = "entity";
    public static final String TYPE = "type";
    public static final String EVENT_TYPE = "eventType";
    public static final String EVENT_TIME = "eventTime";
    public static final String SEVERITY = "severity";
    public static final String TEXT = "text";
    public static final String HELP = "help";
    public static final String NODE = "node";
    public static final String SOURCE = "source";
    public static final String SOURCE_DISPLAY_NAME = "sourceDisplayName";
    public static final String GENERATED_BY = "generatedBy";

    /**
     * The category of the event (e.g. "Switch").
     */
    private String category;

    /**
     * The name of the entity the event is about.
     */
    private String entity;

    /**
     * The id of the event type (e.g. "RADIO_COVERAGE_PROFILE_FAILED").
     */
    private String type;

    /**
     * The kind of event within its type (e.g. "Audit").
     */
    private String eventType;

    /**
     * The time the event occurred in milliseconds since the epoch.
     */
    private long eventTime;

    /**
     * The severity level of the event.
     */
    private int severity = 5;

    /**
     * The display text of the event.
     */
    private String text;

    /**
     * The event help text override.
     */
    private String help;

    /**
     * The address of the device that reported the event.
     */
    private String node;

    /**
     * The key of the object that raised the event.
     */
    private String source;

    /**
     * The display name of the source.
     */
    private String sourceDisplayName;

    /**
     * Who generated the event (e.g. "Controller").
     */
    private String generatedBy;

    /**
     * The alert this event is correlated to.
     */
    private NmsAlert alert;

    public NmsAlert getAlert() {
        return alert;
    }

    public void setAlert(final NmsAlert alert) {
        this.alert = alert;
        setParentId(alert != null ? alert.getObjectId() : 0L);
    }

    @Override
    public Class<?> getEntityClass() {
        return NmsEvent.class;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(final String category) {
        this.category = category;
    }

    public String getEntity() {
        return entity;
    }

    public void setEntity(final String entity) {
        this.entity = entity;
    }

    public String getType() {
        return type;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(final String eventType) {
        this.eventType = eventType;
    }

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(final long eventTime) {
        this.eventTime = eventTime;
    }

    public int getSeverity() {
        return severity;
    }

    public void setSeverity(final int severity) {
        this.severity = severity;
    }

    public String getText() {
        return text;
    }

    public void setText(final String text) {
        this.text = text;
    }

    public String getHelp() {
        return help;
    }

    public void setHelp(final String help) {
        this.help = help;
    }

    public String getNode() {
        return node;
    }

    public void setNode(final String node) {
        this.node = node;
    }

    public String getSource() {
        return source;
    }

    public void setSource(final String source) {
        this.source = source;
    }

    public String getSourceDisplayName() {
        return sourceDisplayName;
    }

    public void setSourceDisplayName(final String sourceDisplayName) {
        this.sourceDisplayName = sourceDisplayName;
    }

    public String getGeneratedBy() {
        return generatedBy;
    }

    public void setGeneratedBy(final String generatedBy) {
        this.generatedBy = generatedBy;
    }
}
