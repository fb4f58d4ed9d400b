/*
 * Holds one read-only aggregate record for a service domain: its id plus average, maximum and
 * minimum counts for out-of-service radios, for 802.11a, b and g, and for poor-coverage clients on
 * a and b, with a total count and an event time. Each value is a plain field with a getter and
 * setter, and the property-name constants repeat the field names. From the managed-object base,
 * getEntityClass is fixed to AggrWkServiceDomainStats, isReadOnly always answers true, and
 * propagatePartitionMask hands the mask down, applies it to this object and then saves the object
 * through the ObjectManager singleton.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class AggrWkServiceDomainStatsCG extends ManagedObject {
    /**
     * Used by getObjectName as the label prefix, so changing it renames every object of this
     * class.
     */
    public static final String CLASSNAME = "AggrWkServiceDomainStats";
    /**
     * A long, defaulting to zero until setServiceDomainId is called; zero is also a legal value to
     * set, so it does not by itself show that the field was never set.
     */
    protected long serviceDomainId = 0;

    /**
     * Like every avg/max/min triple here, the three fields start at zero and take any int through
     * their setters, so no check keeps min <= avg <= max.
     */
    protected int avgOosRadioCount = 0;

    protected int maxOosRadioCount = 0;

    protected int minOosRadioCount = 0;

    /**
     * The 802.11a and 802.11b groups each carry two triples, a count and a poor-coverage-client
     * count, set independently of each other.
     */
    protected int avgDot11aCount = 0;

    protected int maxDot11aCount = 0;

    protected int minDot11aCount = 0;

    protected int avgDot11aPoorCoverageClients = 0;

    protected int maxDot11aPoorCoverageClients = 0;

    protected int minDot11aPoorCoverageClients = 0;

    protected int avgDot11bCount = 0;

    protected int maxDot11bCount = 0;

    protected int minDot11bCount = 0;

    protected int avgDot11bPoorCoverageClients = 0;

    protected int maxDot11bPoorCoverageClients = 0;

    protected int minDot11bPoorCoverageClients = 0;

    /**
     * The 802.11g group has only the count triple; no poor-coverage fields exist for it, unlike
     * the a and b groups.
     */
    protected int avgDot11gCount = 0;

    protected int maxDot11gCount = 0;

    protected int minDot11gCount = 0;

    /**
     * Defaults to zero; its setter stores any int with no link to the other fields.
     */
    protected int totalCount = 0;

    /**
     * A long defaulting to zero, stored as given by setEventTime.
     */
    protected long eventTime = 0;

    // Names of properties available in this class
    public static final String SERVICE_DOMAIN_ID = "serviceDomainId";

    /**
     * Each string equals the name of the field it matches, so renaming a field means changing the
     * matching string too.
     */
    public static final String AVG_OOS_RADIO_COUNT = "avgOosRadioCount";

    public static final String MAX_OOS_RADIO_COUNT = "maxOosRadioCount";

    public static final String MIN_OOS_RADIO_COUNT = "minOosRadioCount";

    public static final String AVG_DOT11A_COUNT = "avgDot11aCount";

    public static final String MAX_DOT11A_COUNT = "maxDot11aCount";

    public static final String MIN_DOT11A_COUNT = "minDot11aCount";

    /**
     * Constants exist only for the fields declared above; there is none for 802.11g poor coverage
     * because no such field exists.
     */
    public static final String AVG_DOT11A_POOR_COVERAGE_CLIENTS = "avgDot11aPoorCoverageClients";

    public static final String MAX_DOT11A_POOR_COVERAGE_CLIENTS = "maxDot11aPoorCoverageClients";

    public static final String MIN_DOT11A_POOR_COVERAGE_CLIENTS = "minDot11aPoorCoverageClients";

    public static final String AVG_DOT11B_COUNT = "avgDot11bCount";

    public static final String MAX_DOT11B_COUNT = "maxDot11bCount";

    public static final String MIN_DOT11B_COUNT = "minDot11bCount";

    public static final String AVG_DOT11B_POOR_COVERAGE_CLIENTS = "avgDot11bPoorCoverageClients";

    public static final String MAX_DOT11B_POOR_COVERAGE_CLIENTS = "maxDot11bPoorCoverageClients";

    public static final String MIN_DOT11B_POOR_COVERAGE_CLIENTS = "minDot11bPoorCoverageClients";

    public static final String AVG_DOT11G_COUNT = "avgDot11gCount";

    public static final String MAX_DOT11G_COUNT = "maxDot11gCount";

    public static final String MIN_DOT11G_COUNT = "minDot11gCount";

    public static final String TOTAL_COUNT = "totalCount";

    public static final String EVENT_TIME = "eventTime";

    /**
     * Returns the entity class for the concrete subclass.
     */
    @Override
    public Class<?> getEntityClass() {
        // The result is fixed at AggrWkServiceDomainStats.class whatever concrete subclass the
        // instance is.
        return AggrWkServiceDomainStats.class;
    }

    // Getters/Setters for all properties
    public long getServiceDomainId() {
        return this.serviceDomainId;
    }

    /**
     * The setters below only assign: none validates, none saves, and none checks isReadOnly before
     * writing.
     */
    public void setServiceDomainId(long serviceDomainId) {
        this.serviceDomainId = serviceDomainId;
    }

    public int getAvgOosRadioCount() {
        return this.avgOosRadioCount;
    }

    public void setAvgOosRadioCount(int avgOosRadioCount) {
        this.avgOosRadioCount = avgOosRadioCount;
    }

    public int getMaxOosRadioCount() {
        return this.maxOosRadioCount;
    }

    public void setMaxOosRadioCount(int maxOosRadioCount) {
        this.maxOosRadioCount = maxOosRadioCount;
    }

    public int getMinOosRadioCount() {
        return this.minOosRadioCount;
    }

    public void setMinOosRadioCount(int minOosRadioCount) {
        this.minOosRadioCount = minOosRadioCount;
    }

    public int getAvgDot11aCount() {
        return this.avgDot11aCount;
    }

    public void setAvgDot11aCount(int avgDot11aCount) {
        this.avgDot11aCount = avgDot11aCount;
    }

    public int getMaxDot11aCount() {
        return this.maxDot11aCount;
    }

    public void setMaxDot11aCount(int maxDot11aCount) {
        this.maxDot11aCount = maxDot11aCount;
    }

    public int getMinDot11aCount() {
        return this.minDot11aCount;
    }

    public void setMinDot11aCount(int minDot11aCount) {
        this.minDot11aCount = minDot11aCount;
    }

    public int getAvgDot11aPoorCoverageClients() {
        return this.avgDot11aPoorCoverageClients;
    }

    public void setAvgDot11aPoorCoverageClients(int avgDot11aPoorCoverageClients) {
        this.avgDot11aPoorCoverageClients = avgDot11aPoorCoverageClients;
    }

    public int getMaxDot11aPoorCoverageClients() {
        return this.maxDot11aPoorCoverageClients;
    }

    public void setMaxDot11aPoorCoverageClients(int maxDot11aPoorCoverageClients) {
        this.maxDot11aPoorCoverageClients = maxDot11aPoorCoverageClients;
    }

    public int getMinDot11aPoorCoverageClients() {
        return this.minDot11aPoorCoverageClients;
    }

    public void setMinDot11aPoorCoverageClients(int minDot11aPoorCoverageClients) {
        this.minDot11aPoorCoverageClients = minDot11aPoorCoverageClients;
    }

    public int getAvgDot11bCount() {
        return this.avgDot11bCount;
    }

    public void setAvgDot11bCount(int avgDot11bCount) {
        this.avgDot11bCount = avgDot11bCount;
    }

    public int getMaxDot11bCount() {
        return this.maxDot11bCount;
    }

    public void setMaxDot11bCount(int maxDot11bCount) {
        this.maxDot11bCount = maxDot11bCount;
    }

    public int getMinDot11bCount() {
        return this.minDot11bCount;
    }

    public void setMinDot11bCount(int minDot11bCount) {
        this.minDot11bCount = minDot11bCount;
    }

    public int getAvgDot11bPoorCoverageClients() {
        return this.avgDot11bPoorCoverageClients;
    }

    public void setAvgDot11bPoorCoverageClients(int avgDot11bPoorCoverageClients) {
        this.avgDot11bPoorCoverageClients = avgDot11bPoorCoverageClients;
    }

    public int getMaxDot11bPoorCoverageClients() {
        return this.maxDot11bPoorCoverageClients;
    }

    public void setMaxDot11bPoorCoverageClients(int maxDot11bPoorCoverageClients) {
        this.maxDot11bPoorCoverageClients = maxDot11bPoorCoverageClients;
    }

    public int getMinDot11bPoorCoverageClients() {
        return this.minDot11bPoorCoverageClients;
    }

    public void setMinDot11bPoorCoverageClients(int minDot11bPoorCoverageClients) {
        this.minDot11bPoorCoverageClients = minDot11bPoorCoverageClients;
    }

    public int getAvgDot11gCount() {
        return this.avgDot11gCount;
    }

    public void setAvgDot11gCount(int avgDot11gCount) {
        this.avgDot11gCount = avgDot11gCount;
    }

    public int getMaxDot11gCount() {
        return this.maxDot11gCount;
    }

    public void setMaxDot11gCount(int maxDot11gCount) {
        this.maxDot11gCount = maxDot11gCount;
    }

    public int getMinDot11gCount() {
        return this.minDot11gCount;
    }

    public void setMinDot11gCount(int minDot11gCount) {
        this.minDot11gCount = minDot11gCount;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public long getEventTime() {
        return this.eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    /**
     * Objects of this class are always read-only.
     * 
     * @return true if object is read-only
     * 
     */
    @Override
    public final boolean isReadOnly() {
        // Declared final so subclasses cannot make these records writable; the answer is true
        // whatever the object's state.
        return true;
    }

    /**
     * The superclass call runs before this object's own mask is set, and the save comes last, so
     * the stored copy already holds the new mask. Any InternalException, ObjectNotFoundException
     * or ValidationException from the superclass call ends the method before setPartitionMask or
     * the save runs.
     */
    @Override
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException,
            ValidationException {

        // Call super's propagate function to handle first-level of hierarchy
        // just below of the current object
        super.propagatePartitionMask(mask);

        // Also set the partition mask of the current object
        setPartitionMask(mask);

        // Call the save object on object manager
        AggrWkServiceDomainStatsCG cg = (AggrWkServiceDomainStatsCG) ObjectManager.getInstance().saveObject(this);
    }

    @Override
    public String getObjectName() {
        // Builds CLASSNAME, one space and the object id: if getObjectId() returns 7 the name is
        // "AggrWkServiceDomainStats 7".
        StringBuilder sb = new StringBuilder();
        sb.append(CLASSNAME).append(" ").append(getObjectId());
        return sb.toString();
    }
}
