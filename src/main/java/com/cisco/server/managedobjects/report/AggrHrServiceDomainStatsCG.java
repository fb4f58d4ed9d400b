/*
 * Holds one record of statistics for a service domain, identified by serviceDomainId. The record
 * keeps the minimum, maximum and average of OosRadio counts; of Dot11a, Dot11b and Dot11g counts;
 * and of Dot11a and Dot11b poor-coverage client counts, plus a totalCount and an eventTime. Every
 * value is an int except serviceDomainId and eventTime, which are long. Setters store whatever
 * they receive and getters hand it back unchanged, so the figures are only as consistent as
 * whoever fills them. isReadOnly always answers true, and propagatePartitionMask lets the base
 * class act on the mask, sets it on this object and then saves the object through ObjectManager.
 * getObjectName labels the record with CLASSNAME and its object id.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Provides the services for the generated AggrHrServiceDomainStats object.
 */
public abstract class AggrHrServiceDomainStatsCG extends ManagedObject {
    /**
	 * The type of managed object
	 */
	public static final String CLASSNAME = "AggrHrServiceDomainStats";

    /**
     * Points to the concrete AggrHrServiceDomainStats class; this abstract type is never the
     * entity class itself.
     */
    @Override
    public Class<?> getEntityClass() {
        return AggrHrServiceDomainStats.class;
    }

    /**
	 * The default value for serviceDomainId
	 */
    protected long serviceDomainId = 0;

    /**
	 * The default value for avgOosRadioCount
	 */
    protected int avgOosRadioCount = 0;

    /**
	 * The default value for maxOosRadioCount
	 */
    protected int maxOosRadioCount = 0;

    /**
	 * The default value for minOosRadioCount
	 */
    protected int minOosRadioCount = 0;

    /**
	 * The default value for avgDot11aCount
	 */
    protected int avgDot11aCount = 0;

    /**
	 * The default value for maxDot11aCount
	 */
    protected int maxDot11aCount = 0;

    /**
	 * The default value for minDot11aCount
	 */
    protected int minDot11aCount = 0;

    /**
	 * The default value for avgDot11aPoorCoverageClients
	 */
    protected int avgDot11aPoorCoverageClients = 0;

    /**
	 * The default value for maxDot11aPoorCoverageClients
	 */
    protected int maxDot11aPoorCoverageClients = 0;

    /**
	 * The default value for minDot11aPoorCoverageClients
	 */
    protected int minDot11aPoorCoverageClients = 0;

    /**
	 * The default value for avgDot11bCount
	 */
    protected int avgDot11bCount = 0;

    /**
	 * The default value for maxDot11bCount
	 */
    protected int maxDot11bCount = 0;

    /**
	 * The default value for minDot11bCount
	 */
    protected int minDot11bCount = 0;

    /**
	 * The default value for avgDot11bPoorCoverageClients
	 */
    protected int avgDot11bPoorCoverageClients = 0;

    /**
	 * The default value for maxDot11bPoorCoverageClients
	 */
    protected int maxDot11bPoorCoverageClients = 0;

    /**
	 * The default value for minDot11bPoorCoverageClients
	 */
    protected int minDot11bPoorCoverageClients = 0;

    /**
	 * The default value for avgDot11gCount
	 */
    protected int avgDot11gCount = 0;

    /**
	 * The default value for maxDot11gCount
	 */
    protected int maxDot11gCount = 0;

    /**
	 * The default value for minDot11gCount
	 */
    protected int minDot11gCount = 0;

    /**
	 * The default value for totalCount
	 */
    protected int totalCount = 0;

    /**
	 * The default value for eventTime
	 */
    protected long eventTime = 0;

  //getters

    /**
	 * Retrieves the serviceDomainId for this object.
	 * @return serviceDomainId
	 */

    public long getServiceDomainId() {
        // This is 0 until set, which is also the default for every numeric field here, so this
        // getter alone cannot tell an unset id from an id of 0.
        return serviceDomainId;
    }

    /**
	 * Retrieves the avgOosRadioCount for this object.
	 * @return avgOosRadioCount
	 */

    public int getAvgOosRadioCount() {
        // The average is stored as an int and holds no fraction; any rounding was applied before
        // setAvgOosRadioCount was called.
        return avgOosRadioCount;
    }

    /**
	 * Retrieves the maxOosRadioCount for this object.
	 * @return maxOosRadioCount
	 */

    public int getMaxOosRadioCount() {
        return maxOosRadioCount;
    }

    /**
	 * Retrieves the minOosRadioCount for this object.
	 * @return minOosRadioCount
	 */

    public int getMinOosRadioCount() {
        return minOosRadioCount;
    }

    /**
	 * Retrieves the avgDot11aCount for this object.
	 * @return avgDot11aCount
	 */

    public int getAvgDot11aCount() {
        return avgDot11aCount;
    }

    /**
	 * Retrieves the maxDot11aCount for this object.
	 * @return maxDot11aCount
	 */

    public int getMaxDot11aCount() {
        return maxDot11aCount;
    }

    /**
	 * Retrieves the minDot11aCount for this object.
	 * @return minDot11aCount
	 */

    public int getMinDot11aCount() {
        return minDot11aCount;
    }

    /**
	 * Retrieves the avgDot11aPoorCoverageClients for this object.
	 * @return avgDot11aPoorCoverageClients
	 */

    public int getAvgDot11aPoorCoverageClients() {
        // Poor-coverage client figures exist only for Dot11a and Dot11b, and this class has no
        // Dot11g counterpart.
        return avgDot11aPoorCoverageClients;
    }

    /**
	 * Retrieves the maxDot11aPoorCoverageClients for this object.
	 * @return maxDot11aPoorCoverageClients
	 */

    public int getMaxDot11aPoorCoverageClients() {
        return maxDot11aPoorCoverageClients;
    }

    /**
	 * Retrieves the minDot11aPoorCoverageClients for this object.
	 * @return minDot11aPoorCoverageClients
	 */

    public int getMinDot11aPoorCoverageClients() {
        return minDot11aPoorCoverageClients;
    }

    /**
	 * Retrieves the avgDot11bCount for this object.
	 * @return avgDot11bCount
	 */

    public int getAvgDot11bCount() {
        return avgDot11bCount;
    }

    /**
	 * Retrieves the maxDot11bCount for this object.
	 * @return maxDot11bCount
	 */

    public int getMaxDot11bCount() {
        return maxDot11bCount;
    }

    /**
	 * Retrieves the minDot11bCount for this object.
	 * @return minDot11bCount
	 */

    public int getMinDot11bCount() {
        return minDot11bCount;
    }

    /**
	 * Retrieves the avgDot11bPoorCoverageClients for this object.
	 * @return avgDot11bPoorCoverageClients
	 */

    public int getAvgDot11bPoorCoverageClients() {
        return avgDot11bPoorCoverageClients;
    }

    /**
	 * Retrieves the maxDot11bPoorCoverageClients for this object.
	 * @return maxDot11bPoorCoverageClients
	 */

    public int getMaxDot11bPoorCoverageClients() {
        return maxDot11bPoorCoverageClients;
    }

    /**
	 * Retrieves the minDot11bPoorCoverageClients for this object.
	 * @return minDot11bPoorCoverageClients
	 */

    public int getMinDot11bPoorCoverageClients() {
        return minDot11bPoorCoverageClients;
    }

    /**
	 * Retrieves the avgDot11gCount for this object.
	 * @return avgDot11gCount
	 */

    public int getAvgDot11gCount() {
        // Dot11g has count fields only, the same three-field min, max and average pattern as
        // Dot11a and Dot11b.
        return avgDot11gCount;
    }

    /**
	 * Retrieves the maxDot11gCount for this object.
	 * @return maxDot11gCount
	 */

    public int getMaxDot11gCount() {
        return maxDot11gCount;
    }

    /**
	 * Retrieves the minDot11gCount for this object.
	 * @return minDot11gCount
	 */

    public int getMinDot11gCount() {
        return minDot11gCount;
    }

    /**
	 * Retrieves the totalCount for this object.
	 * @return totalCount
	 */

    public int getTotalCount() {
        // Set independently of the per-kind figures; nothing here adds those up or checks them
        // against this value.
        return totalCount;
    }

    /**
	 * Retrieves the eventTime for this object.
	 * @return eventTime
	 */

    public long getEventTime() {
        // Long, as is serviceDomainId, and nothing in this class fixes its unit.
        return eventTime;
    }

  //setters

    /**
	 * Sets the serviceDomainId for this object.
	 * @param serviceDomainId
	 */

    public void setServiceDomainId(long serviceDomainId) {
        // There is no check that the id refers to an existing domain; any long, including 0 or a
        // negative value, is kept.
        this.serviceDomainId = serviceDomainId;
    }

    /**
	 * Sets the avgOosRadioCount for this object.
	 * @param avgOosRadioCount
	 */

    public void setAvgOosRadioCount(int avgOosRadioCount) {
        // The setters enforce no relation between min, average and max, so a caller may set
        // avgOosRadioCount below minOosRadioCount and it is stored as given.
        this.avgOosRadioCount = avgOosRadioCount;
    }

    /**
	 * Sets the maxOosRadioCount for this object.
	 * @param maxOosRadioCount
	 */

    public void setMaxOosRadioCount(int maxOosRadioCount) {
        this.maxOosRadioCount = maxOosRadioCount;
    }

    /**
	 * Sets the minOosRadioCount for this object.
	 * @param minOosRadioCount
	 */

    public void setMinOosRadioCount(int minOosRadioCount) {
        this.minOosRadioCount = minOosRadioCount;
    }

    /**
	 * Sets the avgDot11aCount for this object.
	 * @param avgDot11aCount
	 */

    public void setAvgDot11aCount(int avgDot11aCount) {
        this.avgDot11aCount = avgDot11aCount;
    }

    /**
	 * Sets the maxDot11aCount for this object.
	 * @param maxDot11aCount
	 */

    public void setMaxDot11aCount(int maxDot11aCount) {
        this.maxDot11aCount = maxDot11aCount;
    }

    /**
	 * Sets the minDot11aCount for this object.
	 * @param minDot11aCount
	 */

    public void setMinDot11aCount(int minDot11aCount) {
        this.minDot11aCount = minDot11aCount;
    }

    /**
	 * Sets the avgDot11aPoorCoverageClients for this object.
	 * @param avgDot11aPoorCoverageClients
	 */

    public void setAvgDot11aPoorCoverageClients(int avgDot11aPoorCoverageClients) {
        // Negative values are accepted too; nothing here limits a count to zero or above.
        this.avgDot11aPoorCoverageClients = avgDot11aPoorCoverageClients;
    }

    /**
	 * Sets the maxDot11aPoorCoverageClients for this object.
	 * @param maxDot11aPoorCoverageClients
	 */

    public void setMaxDot11aPoorCoverageClients(int maxDot11aPoorCoverageClients) {
        this.maxDot11aPoorCoverageClients = maxDot11aPoorCoverageClients;
    }

    /**
	 * Sets the minDot11aPoorCoverageClients for this object.
	 * @param minDot11aPoorCoverageClients
	 */

    public void setMinDot11aPoorCoverageClients(int minDot11aPoorCoverageClients) {
        this.minDot11aPoorCoverageClients = minDot11aPoorCoverageClients;
    }

    /**
	 * Sets the avgDot11bCount for this object.
	 * @param avgDot11bCount
	 */

    public void setAvgDot11bCount(int avgDot11bCount) {
        this.avgDot11bCount = avgDot11bCount;
    }

    /**
	 * Sets the maxDot11bCount for this object.
	 * @param maxDot11bCount
	 */

    public void setMaxDot11bCount(int maxDot11bCount) {
        this.maxDot11bCount = maxDot11bCount;
    }

    /**
	 * Sets the minDot11bCount for this object.
	 * @param minDot11bCount
	 */

    public void setMinDot11bCount(int minDot11bCount) {
        this.minDot11bCount = minDot11bCount;
    }

    /**
	 * Sets the avgDot11bPoorCoverageClients for this object.
	 * @param avgDot11bPoorCoverageClients
	 */

    public void setAvgDot11bPoorCoverageClients(int avgDot11bPoorCoverageClients) {
        this.avgDot11bPoorCoverageClients = avgDot11bPoorCoverageClients;
    }

    /**
	 * Sets the maxDot11bPoorCoverageClients for this object.
	 * @param maxDot11bPoorCoverageClients
	 */

    public void setMaxDot11bPoorCoverageClients(int maxDot11bPoorCoverageClients) {
        this.maxDot11bPoorCoverageClients = maxDot11bPoorCoverageClients;
    }

    /**
	 * Sets the minDot11bPoorCoverageClients for this object.
	 * @param minDot11bPoorCoverageClients
	 */

    public void setMinDot11bPoorCoverageClients(int minDot11bPoorCoverageClients) {
        this.minDot11bPoorCoverageClients = minDot11bPoorCoverageClients;
    }

    /**
	 * Sets the avgDot11gCount for this object.
	 * @param avgDot11gCount
	 */

    public void setAvgDot11gCount(int avgDot11gCount) {
        this.avgDot11gCount = avgDot11gCount;
    }

    /**
	 * Sets the maxDot11gCount for this object.
	 * @param maxDot11gCount
	 */

    public void setMaxDot11gCount(int maxDot11gCount) {
        this.maxDot11gCount = maxDot11gCount;
    }

    /**
	 * Sets the minDot11gCount for this object.
	 * @param minDot11gCount
	 */

    public void setMinDot11gCount(int minDot11gCount) {
        // Like the other min setters, this one does not compare its value against maxDot11gCount.
        this.minDot11gCount = minDot11gCount;
    }

    /**
	 * Sets the totalCount for this object.
	 * @param totalCount
	 */

    public void setTotalCount(int totalCount) {
        // Kept apart from the per-kind counts, so changing one of those does not update
        // totalCount.
        this.totalCount = totalCount;
    }

    /**
	 * Sets the eventTime for this object.
	 * @param eventTime
	 */

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    /**
	 * This is a read only object.
	 * @return boolean
	 */
    @Override
    public final boolean isReadOnly() {
		// Being final keeps every subclass reporting read-only, and this method can never return
		// false.
		return true;
	}

  //The constant definitions for the fields

  public static final String SERVICE_DOMAIN_ID = "serviceDomainId";

  /**
   * Constant values match the field names character for character, including the lower-case first
   * letter, so a field rename needs the matching constant renamed too.
   */
  public static final String AVG_OOS_RADIO_COUNT = "avgOosRadioCount";

  public static final String MAX_OOS_RADIO_COUNT = "maxOosRadioCount";

  public static final String MIN_OOS_RADIO_COUNT = "minOosRadioCount";

  public static final String AVG_DOT11A_COUNT = "avgDot11aCount";

  public static final String MAX_DOT11A_COUNT = "maxDot11aCount";

  public static final String MIN_DOT11A_COUNT = "minDot11aCount";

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

  /**
   * TOTAL_COUNT and EVENT_TIME have the same names and values as the constants in
   * AggrHrResourceInfoCG, but each class holds its own copy.
   */
  public static final String TOTAL_COUNT = "totalCount";

  /**
   * EVENT_TIME is the last of twenty-one field-name constants, one for each field declared above.
   */
  public static final String EVENT_TIME = "eventTime";

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException {

        // Super runs first, so the base class has acted on the mask before this object records it
        // and is saved.
        super.propagatePartitionMask(partitionMask);

        // Setting the mask before saving means the object handed to saveObject already carries the
        // new mask.
        this.setPartitionMask(partitionMask);
        // Saves through the ObjectManager singleton, and the cast throws ClassCastException if the
        // returned object is not of this type. If the save fails, the mask stays set on this
        // in-memory object, because it was assigned first.
        AggrHrServiceDomainStatsCG entity =
            (AggrHrServiceDomainStatsCG) ObjectManager.getInstance().saveObject(this);
    }

      /**
       * Creates an  object name
       */
      @Override
      public String getObjectName()
      {
          // Example: object id 7 gives "AggrHrServiceDomainStats 7"; the label uses CLASSNAME, so
          // every subclass shows the same prefix.
          StringBuilder objectName = new StringBuilder();
          objectName.append(CLASSNAME);
          objectName.append(" ");
          objectName.append(this.getObjectId());
          return objectName.toString();
      }  

}
