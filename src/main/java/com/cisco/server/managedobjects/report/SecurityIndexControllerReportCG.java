/*
 * Holds the stored fields of a report about one secured object, together with a list of child
 * report objects. The fields are a key, a display name, a type code, scores, an issue count and a
 * guest WLAN flag. getSecurityIndexReports is the single path to the list: it reads the list by
 * name when the object is detached, otherwise from the lazy field. It installs an empty list when
 * none exists, which the add and remove helpers rely on. propagatePartitionMask applies a mask
 * here and saves this object, then loads the saved copy's SecurityIndexReport children from
 * ConfigurationService and passes the same mask to each.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.List;

public abstract class SecurityIndexControllerReportCG extends com.cisco.server.managedobjects.common.ManagedObject
{
	public static final String CLASSNAME = "SecurityIndexControllerReport";

	public static final int DEFAULT_SECURITY_OBJECT_TYPE = 0;

	/**
	 * Allowed type codes run from 0 to 2, and the __COUNT value of 3 is one past the last code, so
	 * a range check runs from 0 while below it. setSecurityObjectType stores any int as given.
	 */
	public static final int ENUM_SECURITY_OBJECT_TYPE_CONTROLLER = 0;
	public static final int ENUM_SECURITY_OBJECT_TYPE_LOCATION_SERVER = 1;
	public static final int ENUM_SECURITY_OBJECT_TYPE_MOBILITY_SERVICE_ENGINE = 2;
	public static final int ENUM_SECURITY_OBJECT_TYPE__COUNT = 3;
	public static final int DEFAULT_REDUCED_SECURITY_SCORE = 0;
	public static final boolean DEFAULT_GUEST_WLANFOUND = false;

	protected String securityObjectKey = null;
	protected String securityObjectDisplayName = null;
	protected int securityObjectType = DEFAULT_SECURITY_OBJECT_TYPE;
	protected int reducedSecurityScore = DEFAULT_REDUCED_SECURITY_SCORE;
	protected double controllerScore = 0;
	protected int securityIssuesCount = 0;
	protected boolean guestWLANFound = DEFAULT_GUEST_WLANFOUND;
	/* relationship keys */
	private List<ManagedObject> lazySecurityIndexReports;



	// Name of the properties
	public static final String SECURITY_INDEX_REPORTS = "lazySecurityIndexReports";

	public static final String SECURITY_OBJECT_KEY = "securityObjectKey";

	public static final String SECURITY_OBJECT_DISPLAY_NAME = "securityObjectDisplayName";

	public static final String SECURITY_OBJECT_TYPE = "securityObjectType";

	public static final String REDUCED_SECURITY_SCORE = "reducedSecurityScore";

	public static final String CONTROLLER_SCORE = "controllerScore";

	public static final String SECURITY_ISSUES_COUNT = "securityIssuesCount";

	public static final String GUEST_WLANFOUND = "guestWLANFound";


	public Class<?> getEntityClass()
	{
		return SecurityIndexControllerReport.class;
	}

	/***** Getters and Setters *****/
	/* 
	* Relationship Property Accessors
	*/
	public List<ManagedObject> getLazySecurityIndexReports() {
		return lazySecurityIndexReports;
	}
	public void setLazySecurityIndexReports(List<ManagedObject> lazySecurityIndexReports) {
		this.lazySecurityIndexReports = lazySecurityIndexReports;
	}

/**
 * Get lazySecurityIndexReports
 */
	public List<ManagedObject> getSecurityIndexReports()
	{
		// A detached object has to dereference the collection by name
		List<ManagedObject> listCollection;

		if(this.isDetached()) {
			// The name passed here is "SecurityIndexReports", which differs from the
			// SECURITY_INDEX_REPORTS constant "lazySecurityIndexReports", so renaming one does not
			// change the other.
			listCollection = (List<ManagedObject>)this.dereferenceCollection("SecurityIndexReports");
		} else {
			listCollection = this.getLazySecurityIndexReports();
		}

		// The new empty list is stored back through the setter so that later attached reads return
		// the same list. Without this, addToSecurityIndexReports would add to a list that is then
		// dropped.
		if(listCollection == null) {
			listCollection = new ArrayList<ManagedObject>();
			this.setLazySecurityIndexReports(listCollection);
		}

		return(listCollection);
	}

	/**
	 * null is accepted here, because getSecurityIndexReports never returns null: it installs an
	 * empty list when it finds none.
	 */
	public void setSecurityIndexReports(List<ManagedObject> securityIndexReports)
	{
		this.setLazySecurityIndexReports(securityIndexReports);
	}

	/**
	 * Goes through getSecurityIndexReports so the list exists on first use. A list created there
	 * is an ArrayList, which keeps duplicates: adding one object twice gives two entries.
	 */
	public void addToSecurityIndexReports(ManagedObject obj)
	{
		List<ManagedObject> listCollection = this.getSecurityIndexReports();
		listCollection.add(obj);
	}

	/**
	 * Removes only the first element equal to obj. An object that is not in the list leaves the
	 * list unchanged and raises no error.
	 */
	public void removeFromSecurityIndexReports(ManagedObject obj)
	{
		List<ManagedObject> listCollection = this.getSecurityIndexReports();
		listCollection.remove(obj);
	}

/**
 * Get securityObjectKey
 */
	public String getSecurityObjectKey()
	{
		return(this.securityObjectKey);
	}

	public void setSecurityObjectKey(String securityObjectKey)
	{
		this.securityObjectKey = securityObjectKey;
	}

/**
 * Get securityObjectDisplayName
 */
	public String getSecurityObjectDisplayName()
	{
		return(this.securityObjectDisplayName);
	}

	public void setSecurityObjectDisplayName(String securityObjectDisplayName)
	{
		this.securityObjectDisplayName = securityObjectDisplayName;
	}

/**
 * Get securityObjectType
 */
	public int getSecurityObjectType()
	{
		return(this.securityObjectType);
	}

	public void setSecurityObjectType(int securityObjectType)
	{
		this.securityObjectType = securityObjectType;
	}

/**
 * Get reducedSecurityScore
 */
	public int getReducedSecurityScore()
	{
		return(this.reducedSecurityScore);
	}

	public void setReducedSecurityScore(int reducedSecurityScore)
	{
		this.reducedSecurityScore = reducedSecurityScore;
	}

/**
 * Get controllerScore
 */
	public double getControllerScore()
	{
		return(this.controllerScore);
	}

	public void setControllerScore(double controllerScore)
	{
		this.controllerScore = controllerScore;
	}

/**
 * Get securityIssuesCount
 */
	public int getSecurityIssuesCount()
	{
		return(this.securityIssuesCount);
	}

	public void setSecurityIssuesCount(int securityIssuesCount)
	{
		this.securityIssuesCount = securityIssuesCount;
	}

/**
 * Get guestWLANFound
 */
	public boolean getGuestWLANFound()
	{
		return(this.guestWLANFound);
	}

	public void setGuestWLANFound(boolean guestWLANFound)
	{
		this.guestWLANFound = guestWLANFound;
	}

	/**
	 * The order matters: the base class and this object get the mask first, then this object is
	 * saved, and only the saved copy is used to find the children. If a child throws, the loop
	 * stops and the children after it are not visited.
	 */
	public void propagatePartitionMask(PartitionMask pMask) throws InternalException, ObjectNotFoundException, ValidationException
	{
		super.propagatePartitionMask(pMask);
		setPartitionMask(pMask);

		SecurityIndexControllerReportCG objectToSave = (SecurityIndexControllerReportCG)ObjectManager.getInstance().saveObject(this);

		List<SecurityIndexReport> securityIndexReport = 
			ConfigurationService.getInstance().getChildrenObjects(
				objectToSave, SecurityIndexReport.class);

		for (SecurityIndexReport securityIndexReportCurr : securityIndexReport) {
			securityIndexReportCurr.propagatePartitionMask(pMask);
		}

	}
	/**
	 * The label is CLASSNAME, a space and the key, so key "k1" gives
	 * "SecurityIndexControllerReport k1". A null key yields "SecurityIndexControllerReport null",
	 * since StringBuilder appends null as that text.
	 */
	public String getObjectName()
	{
		StringBuilder strBuf = new StringBuilder();
		strBuf.append(CLASSNAME);
		strBuf.append(" ");
		strBuf.append(getSecurityObjectKey());

		return strBuf.toString();

	}

}
