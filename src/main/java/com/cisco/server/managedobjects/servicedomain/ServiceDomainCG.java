/*
 * Stores the persistent state of a service domain managed object. It holds constants for defaults,
 * value ranges and enum codes, nineteen associations to other managed objects, scalar attributes
 * with plain getters and setters, and string constants naming the stored fields. Each association
 * getter reads through the inherited dereferenceCollection or dereferenceObject when the object is
 * detached and reads its lazy field otherwise. The list getters also replace a null result with a
 * new empty ArrayList and store it back, and the add and remove helpers always edit the list those
 * getters return. propagatePartitionMask saves the domain with a new mask and then walks the
 * children that ConfigurationService finds for it, and getObjectName builds a display label from
 * wcsId and domainName.
 */
package com.cisco.server.managedobjects.servicedomain;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ManagedObjectStatus;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.lrad.PlannedAp;
import com.cisco.server.services.ConfigurationService;

import java.util.List;

/**
 * Abstract base whose getEntityClass reports ServiceDomain as the entity class. It only stores
 * values: none of the setters here consult the MIN_, MAX_ or MAX_LENGTH_ constants, so any check
 * against those limits has to happen in the calling code.
 */
public abstract class ServiceDomainCG extends ManagedObject implements ManagedObjectStatus {

	/**
	 * Matches the simple name of the class that getEntityClass returns, not the name of this
	 * abstract class.
	 */
	public static final String CLASSNAME = "ServiceDomain";

	/**
	 * Upper bound on domainName length, declared only; setDomainName stores a string of any
	 * length, or null.
	 */
	public static final int MAX_LENGTH_DOMAIN_NAME = 40;
	public static final boolean DEFAULT_IS_ROOT_DOMAIN = false;
	/**
	 * Domain type codes run from 0 to 5, so ENUM_DOMAIN_TYPE__COUNT of 6 is one past the last code
	 * and can size an array indexed directly by type. domainType starts at
	 * ENUM_DOMAIN_TYPE_LOGICAL, which is 0.
	 */
	public static final int ENUM_DOMAIN_TYPE_LOGICAL = 0;
	public static final int ENUM_DOMAIN_TYPE_CAMPUS = 1;
	public static final int ENUM_DOMAIN_TYPE_MULTI_FLOOR = 2;
	public static final int ENUM_DOMAIN_TYPE_FLOOR = 3;
	public static final int ENUM_DOMAIN_TYPE_FLOOR_AREA = 4;
	public static final int ENUM_DOMAIN_TYPE_OUTDOOR_AREA = 5;
	public static final int ENUM_DOMAIN_TYPE__COUNT = 6;
	/**
	 * DEFAULT_UNIT has the same value as ENUM_UNIT_FEET. Unit codes start at 1, so
	 * ENUM_UNIT__COUNT of 2 counts the codes 1 and 2 but, unlike the domain type count, is not one
	 * past the last code. An array indexed directly by unit code would need size 3, not 2.
	 */
	public static final int DEFAULT_UNIT = 1;
	public static final int ENUM_UNIT_FEET = 1;
	public static final int ENUM_UNIT_METERS = 2;
	public static final int ENUM_UNIT__COUNT = 2;
	/**
	 * Dimension defaults are floats while their limits are longs. A new domain starts at 20 by 20
	 * by 10 in the current unit, which is feet by default, well inside the 1 to 99999 limits.
	 */
	public static final float DEFAULT_LENGTH = 20.0F;
	public static final long MIN_LENGTH = 1L;
	public static final long MAX_LENGTH = 99999L;
	public static final float DEFAULT_WIDTH = 20.0F;
	public static final long MIN_WIDTH = 1L;
	public static final long MAX_WIDTH = 99999L;
	public static final float DEFAULT_HEIGHT = 10.0F;
	public static final long MIN_HEIGHT = 1L;
	public static final long MAX_HEIGHT = 99999L;
	/**
	 * Coordinate limits are symmetric around zero, from -99999 to 99999, and every coordinate
	 * starts at 0.
	 */
	public static final float DEFAULT_XCOORDINATE = 0.0F;
	public static final long MIN_XCOORDINATE = -99999L;
	public static final long MAX_XCOORDINATE = 99999L;
	public static final float DEFAULT_YCOORDINATE = 0.0F;
	public static final long MIN_YCOORDINATE = -99999L;
	public static final long MAX_YCOORDINATE = 99999L;
	public static final float DEFAULT_ZCOORDINATE = 0.0F;
	public static final long MIN_ZCOORDINATE = -99999L;
	public static final long MAX_ZCOORDINATE = 99999L;
	/**
	 * The floor index range is not symmetric: it allows up to 120 above zero but only down to -100
	 * below. The default of 1 sits inside that range.
	 */
	public static final int DEFAULT_FLOOR_INDEX = 1;
	public static final long MIN_FLOOR_INDEX = -100L;
	public static final long MAX_FLOOR_INDEX = 120L;
	/**
	 * A new building starts with 2 basements and 5 floors; each count may range from 0 to 99999.
	 */
	public static final int DEFAULT_NUM_OF_BASEMENTS = 2;
	public static final long MIN_NUM_OF_BASEMENTS = 0L;
	public static final long MAX_NUM_OF_BASEMENTS = 99999L;
	public static final int DEFAULT_NUM_OF_FLOORS = 5;
	public static final long MIN_NUM_OF_FLOORS = 0L;
	public static final long MAX_NUM_OF_FLOORS = 99999L;
	/**
	 * Length limits for the contact, wcsAddress and wcsId strings. Like the domain name limit,
	 * they are declared here but never checked by the setters.
	 */
	public static final int MAX_LENGTH_DOMAIN_CONTACT = 80;
	/**
	 * The empty string default means heirarchyName starts non-null, unlike the other string
	 * attributes, which start null.
	 */
	public static final String DEFAULT_HEIRARCHY_NAME = "";
	public static final int MAX_LENGTH_WCS_ADDRESS = 32;
	public static final int MAX_LENGTH_WCS_ID = 64;
	public static final long DEFAULT_AES_UID = 1L;
	/**
	 * The four SiAq attributes start at -1, while totalClientCount and the other counts start at
	 * 0. Code that compares these fields against zero has to allow for the -1 starting value.
	 */
	public static final int DEFAULT_DO11AN_AVG_SI_AQ = -1;
	public static final int DEFAULT_DO11AN_MIN_SI_AQ = -1;
	public static final int DEFAULT_DO11BGN_AVG_SI_AQ = -1;
	public static final int DEFAULT_DO11BGN_MIN_SI_AQ = -1;
	public static final int DEFAULT_TOTAL_CLIENT_COUNT = 0;


    @Override
	public Class<?> getEntityClass() {
		return ServiceDomain.class;
	}
	/**
	 * Backing fields for the associations. Each holds whatever list or object was last set, or
	 * null until a setter or a list getter fills it. The protected fields are reachable from
	 * subclasses; the later fields are private and reachable only through their accessors.
	 */
	protected List<ManagedObject> lazyAps;
	protected List<ManagedObject> lazyChokepoints;
	protected List<ManagedObject> lazySensors;
	protected List<ManagedObject> lazyCalibrationQuality;
	protected List<ManagedObject> lazyAccuracyTest;
	protected CivicAddress lazyCivicAddress;
	protected RefTagCalibration lazyRefTagCalibration;
	protected List<ManagedObject> lazyRefTagLocations;
	protected List<ManagedObject> lazyGpsMarkers;
	protected List<ManagedObject> lazyAssociatedPartitions;
    /**
     * Raw accessors for the backing field, with no detach check and no null replacement.
     * getLazyAps can therefore return null where getAps would not.
     */
    public List<ManagedObject> getLazyAps() {
        return this.lazyAps;
    }
    public void setLazyAps(List<ManagedObject> aps) {
        this.lazyAps = aps;
    }
    /**
     * When detached, the list comes from dereferenceCollection with the key "aps"; otherwise it
     * comes from lazyAps. A null from either source is replaced by a new empty ArrayList, which is
     * also stored in lazyAps. For example, if a detached domain's dereference yields null, lazyAps
     * ends up holding an empty list, and later attached calls return that same list.
     */
    public <T extends ManagedObject> List<T> getAps() {
		List<ManagedObject> aps = this.isDetached() ? dereferenceCollection("aps") : getLazyAps();
		if(aps == null) {
			aps = new java.util.ArrayList<ManagedObject>();
			setLazyAps(aps);
		}
		return (List<T>) aps;
	}
 	/**
 	 * Stores the caller's list as the backing field, so later changes the caller makes to that
 	 * list show through getAps while the object is attached. Passing null clears the field, and
 	 * the next getAps call creates a fresh empty list.
 	 */
 	public void setAps(List<ManagedObject> aps) {
		setLazyAps(aps);
	}
	/**
	 * Appends to the list getAps returns, which may be an empty list created during this call.
	 * There is no duplicate check, so adding the same object twice leaves two entries.
	 */
	public void addToAps(ManagedObject accessPoint)
	{
		List<ManagedObject> aps = this.getAps();
		aps.add(accessPoint);
	}
	/**
	 * List.remove(Object) drops only the first element equal to the argument and does nothing if
	 * none matches. With duplicates present, one call removes one entry.
	 */
	public void removeFromAps(ManagedObject accessPoint)
	{
		List<ManagedObject> aps = this.getAps();
		aps.remove(accessPoint);
	}
    /**
     * Raw field access without the detach check or the null fallback.
     */
    public List<ManagedObject> getLazyChokepoints() {
        return this.lazyChokepoints;
    }
    public void setLazyChokepoints(List<ManagedObject> chokepoints) {
        this.lazyChokepoints = chokepoints;
    }
    /**
     * Same read path as getAps, using the dereference key "chokepoints" and the backing field
     * lazyChokepoints; a null result is replaced and stored the same way.
     */
    public List<ManagedObject> getChokepoints() {
		List<ManagedObject> chokepoints = this.isDetached() ? dereferenceCollection("chokepoints") : getLazyChokepoints();
		if(chokepoints == null) {
			chokepoints = new java.util.ArrayList<ManagedObject>();
			setLazyChokepoints(chokepoints);
		}
		return chokepoints;
	}
 	public void setChokepoints(List<ManagedObject> chokepoints) {
		setLazyChokepoints(chokepoints);
	}
	/**
	 * Goes through getChokepoints, so the first add on an empty association creates and stores the
	 * list before appending.
	 */
	public void addToChokepoints(ManagedObject aeroChokePoint)
	{
		List<ManagedObject> chokepoints = this.getChokepoints();
		chokepoints.add(aeroChokePoint);
	}
	public void removeFromChokepoints(ManagedObject aeroChokePoint)
	{
		List<ManagedObject> chokepoints = this.getChokepoints();
		chokepoints.remove(aeroChokePoint);
	}
    public List<ManagedObject> getLazySensors() {
        return this.lazySensors;
    }
    public void setLazySensors(List<ManagedObject> sensors) {
        this.lazySensors = sensors;
    }
    /**
     * Same read path as getAps, using the key "sensors" and the field lazySensors.
     */
    public List<ManagedObject> getSensors() {
		List<ManagedObject> sensors = this.isDetached() ? dereferenceCollection("sensors") : getLazySensors();
		if(sensors == null) {
			sensors = new java.util.ArrayList<ManagedObject>();
			setLazySensors(sensors);
		}
		return sensors;
	}
 	public void setSensors(List<ManagedObject> sensors) {
		setLazySensors(sensors);
	}
	public void addToSensors(ManagedObject ciscoSensor)
	{
		List<ManagedObject> sensors = this.getSensors();
		sensors.add(ciscoSensor);
	}
	public void removeFromSensors(ManagedObject ciscoSensor)
	{
		List<ManagedObject> sensors = this.getSensors();
		sensors.remove(ciscoSensor);
	}
    public List<ManagedObject> getLazyCalibrationQuality() {
        return this.lazyCalibrationQuality;
    }
    public void setLazyCalibrationQuality(List<ManagedObject> calibrationQuality) {
        this.lazyCalibrationQuality = calibrationQuality;
    }
    /**
     * Same read path as getAps, using the key "calibrationQuality". The association is a list even
     * though its name is singular.
     */
    public List<ManagedObject> getCalibrationQuality() {
		List<ManagedObject> calibrationQuality = this.isDetached() ? dereferenceCollection("calibrationQuality") : getLazyCalibrationQuality();
		if(calibrationQuality == null) {
			calibrationQuality = new java.util.ArrayList<ManagedObject>();
			setLazyCalibrationQuality(calibrationQuality);
		}
		return calibrationQuality;
	}
 	public void setCalibrationQuality(List<ManagedObject> calibrationQuality) {
		setLazyCalibrationQuality(calibrationQuality);
	}
	public void addToCalibrationQuality(ManagedObject ciscoSensorCalibrationQuality)
	{
		List<ManagedObject> calibrationQuality = this.getCalibrationQuality();
		calibrationQuality.add(ciscoSensorCalibrationQuality);
	}
	public void removeFromCalibrationQuality(ManagedObject ciscoSensorCalibrationQuality)
	{
		List<ManagedObject> calibrationQuality = this.getCalibrationQuality();
		calibrationQuality.remove(ciscoSensorCalibrationQuality);
	}
    public List<ManagedObject> getLazyAccuracyTest() {
        return this.lazyAccuracyTest;
    }
    public void setLazyAccuracyTest(List<ManagedObject> accuracyTest) {
        this.lazyAccuracyTest = accuracyTest;
    }
    /**
     * Same read path as getAps, using the key "accuracyTest"; the result is also a list despite
     * the singular name.
     */
    public List<ManagedObject> getAccuracyTest() {
		List<ManagedObject> accuracyTest = this.isDetached() ? dereferenceCollection("accuracyTest") : getLazyAccuracyTest();
		if(accuracyTest == null) {
			accuracyTest = new java.util.ArrayList<ManagedObject>();
			setLazyAccuracyTest(accuracyTest);
		}
		return accuracyTest;
	}
 	public void setAccuracyTest(List<ManagedObject> accuracyTest) {
		setLazyAccuracyTest(accuracyTest);
	}
	/**
	 * The local variable holds the whole list and the parameter is the single element being added;
	 * removeFromAccuracyTest below uses the same naming.
	 */
	public void addToAccuracyTest(ManagedObject accuracyTest)
	{
		List<ManagedObject> accuracyTests = this.getAccuracyTest();
		accuracyTests.add(accuracyTest);
	}
	public void removeFromAccuracyTest(ManagedObject accuracyTest)
	{
		List<ManagedObject> accuracyTests = this.getAccuracyTest();
		accuracyTests.remove(accuracyTest);
	}
    public CivicAddress getLazyCivicAddress() {
        return this.lazyCivicAddress;
    }
    public void setLazyCivicAddress(CivicAddress civicAddress) {
        this.lazyCivicAddress = civicAddress;
    }
    /**
     * Single-object association: a detached read casts the result of dereferenceObject to
     * CivicAddress, and an attached read returns the field. Unlike the list getters there is no
     * fallback, so null comes back as is and nothing is stored.
     */
    public CivicAddress getCivicAddress() {
		return this.isDetached() ? (CivicAddress) dereferenceObject("civicAddress") : getLazyCivicAddress();
	}
	public void setCivicAddress(CivicAddress civicAddress)
	{
		this.setLazyCivicAddress(civicAddress);
	}
    public RefTagCalibration getLazyRefTagCalibration() {
        return this.lazyRefTagCalibration;
    }
    public void setLazyRefTagCalibration(RefTagCalibration refTagCalibration) {
        this.lazyRefTagCalibration = refTagCalibration;
    }
    /**
     * Same pattern as getCivicAddress: a detached read casts to RefTagCalibration, and there is no
     * null fallback or write back.
     */
    public RefTagCalibration getRefTagCalibration() {
		return this.isDetached() ? (RefTagCalibration) dereferenceObject("refTagCalibration") : getLazyRefTagCalibration();
	}
	public void setRefTagCalibration(RefTagCalibration refTagCalibration)
	{
		this.setLazyRefTagCalibration(refTagCalibration);
	}
    public List<ManagedObject> getLazyRefTagLocations() {
        return this.lazyRefTagLocations;
    }
    public void setLazyRefTagLocations(List<ManagedObject> refTagLocations) {
        this.lazyRefTagLocations = refTagLocations;
    }
    /**
     * Same read path as getAps, using the key "refTagLocations" and the field lazyRefTagLocations.
     */
    public <T extends ManagedObject> List<T> getRefTagLocations() {
		List<ManagedObject> refTagLocations = this.isDetached() ? dereferenceCollection("refTagLocations") : getLazyRefTagLocations();
		if(refTagLocations == null) {
			refTagLocations = new java.util.ArrayList<ManagedObject>();
			setLazyRefTagLocations(refTagLocations);
		}
		return (List<T>) refTagLocations;
	}
 	public void setRefTagLocations(List<ManagedObject> refTagLocations) {
		setLazyRefTagLocations(refTagLocations);
	}
	public void addToRefTagLocations(ManagedObject refTagLocation)
	{
		List<ManagedObject> refTagLocations = this.getRefTagLocations();
		refTagLocations.add(refTagLocation);
	}
	public void removeFromRefTagLocations(ManagedObject refTagLocation)
	{
		List<ManagedObject> refTagLocations = this.getRefTagLocations();
		refTagLocations.remove(refTagLocation);
	}
    public List<ManagedObject> getLazyGpsMarkers() {
        return this.lazyGpsMarkers;
    }
    public void setLazyGpsMarkers(List<ManagedObject> gpsMarkers) {
        this.lazyGpsMarkers = gpsMarkers;
    }
    /**
     * Same read path as getAps, using the key "gpsMarkers". addToGpsMarkers takes any
     * ManagedObject; the list type does not narrow it.
     */
    public List<ManagedObject> getGpsMarkers() {
		List<ManagedObject> gpsMarkers = this.isDetached() ? dereferenceCollection("gpsMarkers") : getLazyGpsMarkers();
		if(gpsMarkers == null) {
			gpsMarkers = new java.util.ArrayList<ManagedObject>();
			setLazyGpsMarkers(gpsMarkers);
		}
		return gpsMarkers;
	}
 	public void setGpsMarkers(List<ManagedObject> gpsMarkers) {
		setLazyGpsMarkers(gpsMarkers);
	}
	public void addToGpsMarkers(ManagedObject mapMarker)
	{
		List<ManagedObject> gpsMarkers = this.getGpsMarkers();
		gpsMarkers.add(mapMarker);
	}
	public void removeFromGpsMarkers(ManagedObject mapMarker)
	{
		List<ManagedObject> gpsMarkers = this.getGpsMarkers();
		gpsMarkers.remove(mapMarker);
	}
    public List<ManagedObject> getLazyAssociatedPartitions() {
        return this.lazyAssociatedPartitions;
    }
    public void setLazyAssociatedPartitions(List<ManagedObject> associatedPartitions) {
        this.lazyAssociatedPartitions = associatedPartitions;
    }
    /**
     * Same read path as getAps, using the key "associatedPartitions". These entries are separate
     * from the partition mask that propagatePartitionMask sets and pushes to children.
     */
    public List<ManagedObject> getAssociatedPartitions() {
		List<ManagedObject> associatedPartitions = this.isDetached() ? dereferenceCollection("associatedPartitions") : getLazyAssociatedPartitions();
		if(associatedPartitions == null) {
			associatedPartitions = new java.util.ArrayList<ManagedObject>();
			setLazyAssociatedPartitions(associatedPartitions);
		}
		return associatedPartitions;
	}
 	public void setAssociatedPartitions(List<ManagedObject> associatedPartitions) {
		setLazyAssociatedPartitions(associatedPartitions);
	}
	public void addToAssociatedPartitions(ManagedObject partition)
	{
		List<ManagedObject> associatedPartitions = this.getAssociatedPartitions();
		associatedPartitions.add(partition);
	}
	public void removeFromAssociatedPartitions(ManagedObject partition)
	{
		List<ManagedObject> associatedPartitions = this.getAssociatedPartitions();
		associatedPartitions.remove(partition);
	}
    /**
     * From here on the backing fields are private, so subclasses reach them only through the
     * getLazy and setLazy methods.
     */
    private List<ManagedObject> lazyRegions;
    public List<ManagedObject> getLazyRegions() {
        return this.lazyRegions;
    }
    public void setLazyRegions(List<ManagedObject> lazyRegions) {
        this.lazyRegions=lazyRegions;
    }
    /**
     * The key handed to dereferenceCollection is "Regions", written with a capital R, while the
     * earlier getters pass lowercase keys such as "aps". The null fallback and write back work as
     * in getAps.
     */
    public <T extends ManagedObject> List<T> getRegions() {
        List<ManagedObject> list = (this.isDetached()?dereferenceCollection("Regions"):getLazyRegions());
        if(list==null) {
            list = new java.util.ArrayList<ManagedObject>();
            setLazyRegions(list);
        }
        return (List<T>) list;
    }
    public void setRegions(List<ManagedObject> list) {
        setLazyRegions(list);
    }

    public void addToRegions(ManagedObject value) {
        List<ManagedObject> list = getRegions();
        list.add(value);
    }
    public void removeFromRegions(ManagedObject value) {
        List<ManagedObject> list = getRegions();
        list.remove(value);
    }

    private List<ManagedObject> lazyObstacles;
    public List<ManagedObject> getLazyObstacles() {
        return this.lazyObstacles;
    }
    public void setLazyObstacles(List<ManagedObject> lazyObstacles) {
        this.lazyObstacles=lazyObstacles;
    }
    /**
     * Same shape as getRegions, using the key "Obstacles" and the field lazyObstacles.
     */
    public List<ManagedObject> getObstacles() {
        List<ManagedObject> list = (this.isDetached()?dereferenceCollection("Obstacles"):getLazyObstacles());
        if(list==null) {
            list = new java.util.ArrayList<ManagedObject>();
            setLazyObstacles(list);
        }
        return list;
    }
    public void setObstacles(List<ManagedObject> list) {
        setLazyObstacles(list);
    }

    public void addToObstacles(ManagedObject value) {
        List<ManagedObject> list = getObstacles();
        list.add(value);
    }
    public void removeFromObstacles(ManagedObject value) {
        List<ManagedObject> list = getObstacles();
        list.remove(value);
    }

    private List<ManagedObject> lazyRailsRegionsLineInfos;
    public List<ManagedObject> getLazyRailsRegionsLineInfos() {
        return this.lazyRailsRegionsLineInfos;
    }
    public void setLazyRailsRegionsLineInfos(List<ManagedObject> lazyRailsRegionsLineInfos) {
        this.lazyRailsRegionsLineInfos=lazyRailsRegionsLineInfos;
    }
    /**
     * Same shape as getRegions, using the key "RailsRegionsLineInfos".
     */
    public List<ManagedObject> getRailsRegionsLineInfos() {
        List<ManagedObject> list = (this.isDetached()?dereferenceCollection("RailsRegionsLineInfos"):getLazyRailsRegionsLineInfos());
        if(list==null) {
            list = new java.util.ArrayList<ManagedObject>();
            setLazyRailsRegionsLineInfos(list);
        }
        return list;
    }
    public void setRailsRegionsLineInfos(List<ManagedObject> list) {
        setLazyRailsRegionsLineInfos(list);
    }

    public void addToRailsRegionsLineInfos(ManagedObject value) {
        List<ManagedObject> list = getRailsRegionsLineInfos();
        list.add(value);
    }
    public void removeFromRailsRegionsLineInfos(ManagedObject value) {
        List<ManagedObject> list = getRailsRegionsLineInfos();
        list.remove(value);
    }

    private List<ManagedObject> lazyServiceDomains;
    public List<ManagedObject> getLazyServiceDomains() {
        return this.lazyServiceDomains;
    }
    public void setLazyServiceDomains(List<ManagedObject> lazyServiceDomains) {
        this.lazyServiceDomains=lazyServiceDomains;
    }
    /**
     * Holds ServiceDomain entries in a list on this domain. propagatePartitionMask does not read
     * this list; it finds nested domains through ConfigurationService instead.
     */
    public <T extends ManagedObject> List<T> getServiceDomains() {
        List<ManagedObject> list = (this.isDetached()?dereferenceCollection("ServiceDomains"):getLazyServiceDomains());
        if(list==null) {
            list = new java.util.ArrayList<ManagedObject>();
            setLazyServiceDomains(list);
        }
        return (List<T>) list;
    }
    public void setServiceDomains(List<ManagedObject> list) {
        setLazyServiceDomains(list);
    }

    public void addToServiceDomains(ManagedObject value) {
        List<ManagedObject> list = getServiceDomains();
        list.add(value);
    }
    public void removeFromServiceDomains(ManagedObject value) {
        List<ManagedObject> list = getServiceDomains();
        list.remove(value);
    }

    private List<ManagedObject> lazyMarkers;
    public List<ManagedObject> getLazyMarkers() {
        return this.lazyMarkers;
    }
    public void setLazyMarkers(List<ManagedObject> lazyMarkers) {
        this.lazyMarkers=lazyMarkers;
    }
    /**
     * Same shape as getRegions, using the key "Markers"; this list is separate from the gpsMarkers
     * list above.
     */
    public List<ManagedObject> getMarkers() {
        List<ManagedObject> list = (this.isDetached()?dereferenceCollection("Markers"):getLazyMarkers());
        if(list==null) {
            list = new java.util.ArrayList<ManagedObject>();
            setLazyMarkers(list);
        }
        return list;
    }
    public void setMarkers(List<ManagedObject> list) {
        setLazyMarkers(list);
    }

    public void addToMarkers(ManagedObject value) {
        List<ManagedObject> list = getMarkers();
        list.add(value);
    }
    public void removeFromMarkers(ManagedObject value) {
        List<ManagedObject> list = getMarkers();
        list.remove(value);
    }

    private List<ManagedObject> lazyCoverageAreas;
    public List<ManagedObject> getLazyCoverageAreas() {
        return this.lazyCoverageAreas;
    }
    public void setLazyCoverageAreas(List<ManagedObject> lazyCoverageAreas) {
        this.lazyCoverageAreas=lazyCoverageAreas;
    }
    /**
     * Same shape as getRegions, using the key "CoverageAreas".
     */
    public List<ManagedObject> getCoverageAreas() {
        List<ManagedObject> list = (this.isDetached()?dereferenceCollection("CoverageAreas"):getLazyCoverageAreas());
        if(list==null) {
            list = new java.util.ArrayList<ManagedObject>();
            setLazyCoverageAreas(list);
        }
        return list;
    }
    public void setCoverageAreas(List<ManagedObject> list) {
        setLazyCoverageAreas(list);
    }

    public void addToCoverageAreas(ManagedObject value) {
        List<ManagedObject> list = getCoverageAreas();
        list.add(value);
    }
    public void removeFromCoverageAreas(ManagedObject value) {
        List<ManagedObject> list = getCoverageAreas();
        list.remove(value);
    }

    private List<ManagedObject> lazyPlannedAps;
    public List<ManagedObject> getLazyPlannedAps() {
        return this.lazyPlannedAps;
    }
    public void setLazyPlannedAps(List<ManagedObject> lazyPlannedAps) {
        this.lazyPlannedAps=lazyPlannedAps;
    }
    /**
     * Same shape as getRegions, using the key "PlannedAps"; this list is separate from the aps
     * list near the top of the class.
     */
    public List<ManagedObject> getPlannedAps() {
        List<ManagedObject> list = (this.isDetached()?dereferenceCollection("PlannedAps"):getLazyPlannedAps());
        if(list==null) {
            list = new java.util.ArrayList<ManagedObject>();
            setLazyPlannedAps(list);
        }
        return list;
    }
    public void setPlannedAps(List<ManagedObject> list) {
        setLazyPlannedAps(list);
    }

    public void addToPlannedAps(ManagedObject value) {
        List<ManagedObject> list = getPlannedAps();
        list.add(value);
    }
    public void removeFromPlannedAps(ManagedObject value) {
        List<ManagedObject> list = getPlannedAps();
        list.remove(value);
    }

    private List<ManagedObject> lazyRails;
    public List<ManagedObject> getLazyRails() {
        return this.lazyRails;
    }
    public void setLazyRails(List<ManagedObject> lazyRails) {
        this.lazyRails=lazyRails;
    }
    /**
     * Same shape as getRegions, using the key "Rails"; this list is separate from the rails line
     * infos list.
     */
    public <T extends ManagedObject> List<T> getRails() {
        List<ManagedObject> list = (this.isDetached()?dereferenceCollection("Rails"):getLazyRails());
        if(list==null) {
            list = new java.util.ArrayList<ManagedObject>();
            setLazyRails(list);
        }
        return (List<T>) list;
    }
    public void setRails(List<ManagedObject> list) {
        setLazyRails(list);
    }

    public void addToRails(ManagedObject value) {
        List<ManagedObject> list = getRails();
        list.add(value);
    }
    public void removeFromRails(ManagedObject value) {
        List<ManagedObject> list = getRails();
        list.remove(value);
    }

    private List<ManagedObject> lazyFloorRegions;
    public List<ManagedObject> getLazyFloorRegions() {
        return this.lazyFloorRegions;
    }
    public void setLazyFloorRegions(List<ManagedObject> lazyFloorRegions) {
        this.lazyFloorRegions=lazyFloorRegions;
    }
    /**
     * Same shape as getRegions, using the key "FloorRegions"; this list is separate from the
     * regions list.
     */
    public <T extends ManagedObject> List<T> getFloorRegions() {
        List<ManagedObject> list = (this.isDetached()?dereferenceCollection("FloorRegions"):getLazyFloorRegions());
        if(list==null) {
            list = new java.util.ArrayList<ManagedObject>();
            setLazyFloorRegions(list);
        }
        return (List<T>) list;
    }
    public void setFloorRegions(List<ManagedObject> list) {
        setLazyFloorRegions(list);
    }

    public void addToFloorRegions(ManagedObject value) {
        List<ManagedObject> list = getFloorRegions();
        list.add(value);
    }
    public void removeFromFloorRegions(ManagedObject value) {
        List<ManagedObject> list = getFloorRegions();
        list.remove(value);
    }

	/**
	 * Scalar attributes, each initialised from its DEFAULT_ constant, to null, or to 0. Every
	 * setter below assigns the value directly, without a range or length check.
	 */
	protected String domainName = null;
	protected boolean isRootDomain = DEFAULT_IS_ROOT_DOMAIN;
	protected int domainType = ENUM_DOMAIN_TYPE_LOGICAL;
	protected int unit = DEFAULT_UNIT;
	protected float length = DEFAULT_LENGTH;
	protected float width = DEFAULT_WIDTH;
	protected float height = DEFAULT_HEIGHT;
	protected float xcoordinate = DEFAULT_XCOORDINATE;
	protected float ycoordinate = DEFAULT_YCOORDINATE;
	protected float zcoordinate = DEFAULT_ZCOORDINATE;
	protected int floorIndex = DEFAULT_FLOOR_INDEX;
	protected int numOfBasements = DEFAULT_NUM_OF_BASEMENTS;
	protected int numOfFloors = DEFAULT_NUM_OF_FLOORS;
	protected String domainContact = null;
	/**
	 * Starts at 0, and no constant names that starting value.
	 */
	protected long rfModelId = 0L;
	protected String imageName = null;
	protected String wallFileName = null;
	protected String userEnteredImageName = null;
	protected String userEnteredWallFileName = null;
	/**
	 * The per-band client and radio counts and apCount start at 0 and are only stored here.
	 * Nothing in this class adds them up, and totalClientCount is a separate field that is set on
	 * its own.
	 */
	protected int dot11aClientCount = 0;
	protected int dot11bClientCount = 0;
	protected int dot11gClientCount = 0;
	protected int dot11aRadioCount = 0;
	protected int dot11bRadioCount = 0;
	protected int dot11gRadioCount = 0;
	protected int oosRadioCount = 0;
	protected int apCount = 0;
	protected String heirarchyName = DEFAULT_HEIRARCHY_NAME;
	protected String wcsAddress = null;
	protected String wcsId = null;
	/**
	 * Starts at DEFAULT_AES_UID, which is 1, not 0.
	 */
	protected long aesUId = DEFAULT_AES_UID;
	protected int do11anAvgSiAq = DEFAULT_DO11AN_AVG_SI_AQ;
	protected int do11anMinSiAq = DEFAULT_DO11AN_MIN_SI_AQ;
	protected int do11bgnAvgSiAq = DEFAULT_DO11BGN_AVG_SI_AQ;
	protected int do11bgnMinSiAq = DEFAULT_DO11BGN_MIN_SI_AQ;
	protected int totalClientCount = DEFAULT_TOTAL_CLIENT_COUNT;
    public String getDomainName()
    {
        return this.domainName;
    }

    /**
     * Accepts null or a string of any length. getObjectName prints this value, showing "null" when
     * it is unset.
     */
    public void setDomainName(String domainName)
    {
        this.domainName = domainName;
    }

    public boolean getIsRootDomain()
    {
        return this.isRootDomain;
    }

    public void setIsRootDomain(boolean isRootDomain)
    {
        this.isRootDomain = isRootDomain;
    }

    public int getDomainType()
    {
        return this.domainType;
    }

    /**
     * Accepts any int, including values outside the 0 to 5 range of the ENUM_DOMAIN_TYPE_ codes.
     */
    public void setDomainType(int domainType)
    {
        this.domainType = domainType;
    }

    public int getUnit()
    {
        return this.unit;
    }

    /**
     * Accepts any int; only 1 and 2 have named codes.
     */
    public void setUnit(int unit)
    {
        this.unit = unit;
    }

    public float getLength()
    {
        return this.length;
    }

    /**
     * Takes a float, while MIN_LENGTH and MAX_LENGTH are longs. In a comparison Java widens the
     * long to float, so for example 99999.5F is greater than MAX_LENGTH.
     */
    public void setLength(float length)
    {
        this.length = length;
    }

    public float getWidth()
    {
        return this.width;
    }

    public void setWidth(float width)
    {
        this.width = width;
    }

    public float getHeight()
    {
        return this.height;
    }

    public void setHeight(float height)
    {
        this.height = height;
    }

    public float getXcoordinate()
    {
        return this.xcoordinate;
    }

    public void setXcoordinate(float xcoordinate)
    {
        this.xcoordinate = xcoordinate;
    }

    public float getYcoordinate()
    {
        return this.ycoordinate;
    }

    public void setYcoordinate(float ycoordinate)
    {
        this.ycoordinate = ycoordinate;
    }

    public float getZcoordinate()
    {
        return this.zcoordinate;
    }

    public void setZcoordinate(float zcoordinate)
    {
        this.zcoordinate = zcoordinate;
    }

    public int getFloorIndex()
    {
        return this.floorIndex;
    }

    /**
     * Stores any int, including values outside the -100 to 120 range.
     */
    public void setFloorIndex(int floorIndex)
    {
        this.floorIndex = floorIndex;
    }

    public int getNumOfBasements()
    {
        return this.numOfBasements;
    }

    public void setNumOfBasements(int numOfBasements)
    {
        this.numOfBasements = numOfBasements;
    }

    public int getNumOfFloors()
    {
        return this.numOfFloors;
    }

    public void setNumOfFloors(int numOfFloors)
    {
        this.numOfFloors = numOfFloors;
    }

    public String getDomainContact()
    {
        return this.domainContact;
    }

    public void setDomainContact(String domainContact)
    {
        this.domainContact = domainContact;
    }

    public long getRfModelId()
    {
        return this.rfModelId;
    }

    public void setRfModelId(long rfModelId)
    {
        this.rfModelId = rfModelId;
    }

    public String getImageName()
    {
        return this.imageName;
    }

    public void setImageName(String imageName)
    {
        this.imageName = imageName;
    }

    public String getWallFileName()
    {
        return this.wallFileName;
    }

    public void setWallFileName(String wallFileName)
    {
        this.wallFileName = wallFileName;
    }

    public String getUserEnteredImageName()
    {
        return this.userEnteredImageName;
    }

    public void setUserEnteredImageName(String userEnteredImageName)
    {
        this.userEnteredImageName = userEnteredImageName;
    }

    public String getUserEnteredWallFileName()
    {
        return this.userEnteredWallFileName;
    }

    public void setUserEnteredWallFileName(String userEnteredWallFileName)
    {
        this.userEnteredWallFileName = userEnteredWallFileName;
    }

    public int getDot11aClientCount()
    {
        return this.dot11aClientCount;
    }

    public void setDot11aClientCount(int dot11aClientCount)
    {
        this.dot11aClientCount = dot11aClientCount;
    }

    public int getDot11bClientCount()
    {
        return this.dot11bClientCount;
    }

    public void setDot11bClientCount(int dot11bClientCount)
    {
        this.dot11bClientCount = dot11bClientCount;
    }

    public int getDot11gClientCount()
    {
        return this.dot11gClientCount;
    }

    public void setDot11gClientCount(int dot11gClientCount)
    {
        this.dot11gClientCount = dot11gClientCount;
    }

    public int getDot11aRadioCount()
    {
        return this.dot11aRadioCount;
    }

    public void setDot11aRadioCount(int dot11aRadioCount)
    {
        this.dot11aRadioCount = dot11aRadioCount;
    }

    public int getDot11bRadioCount()
    {
        return this.dot11bRadioCount;
    }

    public void setDot11bRadioCount(int dot11bRadioCount)
    {
        this.dot11bRadioCount = dot11bRadioCount;
    }

    public int getDot11gRadioCount()
    {
        return this.dot11gRadioCount;
    }

    public void setDot11gRadioCount(int dot11gRadioCount)
    {
        this.dot11gRadioCount = dot11gRadioCount;
    }

    public int getOosRadioCount()
    {
        return this.oosRadioCount;
    }

    public void setOosRadioCount(int oosRadioCount)
    {
        this.oosRadioCount = oosRadioCount;
    }

    public int getApCount()
    {
        return this.apCount;
    }

    public void setApCount(int apCount)
    {
        this.apCount = apCount;
    }

    public String getHeirarchyName()
    {
        return this.heirarchyName;
    }

    /**
     * Can store null, replacing the empty string default.
     */
    public void setHeirarchyName(String heirarchyName)
    {
        this.heirarchyName = heirarchyName;
    }

    public String getWcsAddress()
    {
        return this.wcsAddress;
    }

    public void setWcsAddress(String wcsAddress)
    {
        this.wcsAddress = wcsAddress;
    }

    public String getWcsId()
    {
        return this.wcsId;
    }

    public void setWcsId(String wcsId)
    {
        this.wcsId = wcsId;
    }

    public long getAesUId()
    {
        return this.aesUId;
    }

    public void setAesUId(long aesUId)
    {
        this.aesUId = aesUId;
    }

    public int getDo11anAvgSiAq()
    {
        return this.do11anAvgSiAq;
    }

    public void setDo11anAvgSiAq(int do11anAvgSiAq)
    {
        this.do11anAvgSiAq = do11anAvgSiAq;
    }

    public int getDo11anMinSiAq()
    {
        return this.do11anMinSiAq;
    }

    public void setDo11anMinSiAq(int do11anMinSiAq)
    {
        this.do11anMinSiAq = do11anMinSiAq;
    }

    public int getDo11bgnAvgSiAq()
    {
        return this.do11bgnAvgSiAq;
    }

    public void setDo11bgnAvgSiAq(int do11bgnAvgSiAq)
    {
        this.do11bgnAvgSiAq = do11bgnAvgSiAq;
    }

    public int getDo11bgnMinSiAq()
    {
        return this.do11bgnMinSiAq;
    }

    public void setDo11bgnMinSiAq(int do11bgnMinSiAq)
    {
        this.do11bgnMinSiAq = do11bgnMinSiAq;
    }

    public int getTotalClientCount()
    {
        return this.totalClientCount;
    }

    /**
     * Stored as given; this value is not recomputed from the dot11 client counts.
     */
    public void setTotalClientCount(int totalClientCount)
    {
        this.totalClientCount = totalClientCount;
    }

    /**
     * These constants name the backing fields, not the accessors or the dereference keys. For
     * example, APS is "lazyAps", which matches the field lazyAps, while getAps passes "aps" to
     * dereferenceCollection and getRegions passes "Regions".
     */
    public static final String APS = "lazyAps";
    public static final String CHOKEPOINTS = "lazyChokepoints";
    public static final String SENSORS = "lazySensors";
    public static final String CALIBRATION_QUALITY = "lazyCalibrationQuality";
    public static final String ACCURACY_TEST = "lazyAccuracyTest";
    public static final String CIVIC_ADDRESS = "lazyCivicAddress";
    public static final String REF_TAG_CALIBRATION = "lazyRefTagCalibration";
    public static final String REF_TAG_LOCATIONS = "lazyRefTagLocations";
    public static final String GPS_MARKERS = "lazyGpsMarkers";
    public static final String ASSOCIATED_PARTITIONS = "lazyAssociatedPartitions";
    public static final String REGIONS = "lazyRegions";
    public static final String OBSTACLES = "lazyObstacles";
    public static final String RAILS_REGIONS_LINE_INFOS = "lazyRailsRegionsLineInfos";
    public static final String SERVICE_DOMAINS = "lazyServiceDomains";
    public static final String MARKERS = "lazyMarkers";
    public static final String COVERAGE_AREAS = "lazyCoverageAreas";
    public static final String PLANNED_APS = "lazyPlannedAps";
    public static final String RAILS = "lazyRails";
    public static final String FLOOR_REGIONS = "lazyFloorRegions";
    /**
     * The scalar constants match the field names one for one; for example, DOMAIN_NAME is
     * "domainName".
     */
    public static final String DOMAIN_NAME = "domainName";
    public static final String IS_ROOT_DOMAIN = "isRootDomain";
    public static final String DOMAIN_TYPE = "domainType";
    public static final String UNIT = "unit";
    public static final String LENGTH = "length";
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";
    public static final String XCOORDINATE = "xcoordinate";
    public static final String YCOORDINATE = "ycoordinate";
    public static final String ZCOORDINATE = "zcoordinate";
    public static final String FLOOR_INDEX = "floorIndex";
    public static final String NUM_OF_BASEMENTS = "numOfBasements";
    public static final String NUM_OF_FLOORS = "numOfFloors";
    public static final String DOMAIN_CONTACT = "domainContact";
    public static final String RF_MODEL_ID = "rfModelId";
    public static final String IMAGE_NAME = "imageName";
    public static final String WALL_FILE_NAME = "wallFileName";
    public static final String USER_ENTERED_IMAGE_NAME = "userEnteredImageName";
    public static final String USER_ENTERED_WALL_FILE_NAME = "userEnteredWallFileName";
    public static final String DOT11A_CLIENT_COUNT = "dot11aClientCount";
    public static final String DOT11B_CLIENT_COUNT = "dot11bClientCount";
    public static final String DOT11G_CLIENT_COUNT = "dot11gClientCount";
    public static final String DOT11A_RADIO_COUNT = "dot11aRadioCount";
    public static final String DOT11B_RADIO_COUNT = "dot11bRadioCount";
    public static final String DOT11G_RADIO_COUNT = "dot11gRadioCount";
    public static final String OOS_RADIO_COUNT = "oosRadioCount";
    public static final String AP_COUNT = "apCount";
    public static final String HEIRARCHY_NAME = "heirarchyName";
    public static final String WCS_ADDRESS = "wcsAddress";
    public static final String WCS_ID = "wcsId";
    public static final String AES_UID = "aesUId";
    public static final String DO11AN_AVG_SI_AQ = "do11anAvgSiAq";
    public static final String DO11AN_MIN_SI_AQ = "do11anMinSiAq";
    public static final String DO11BGN_AVG_SI_AQ = "do11bgnAvgSiAq";
    public static final String DO11BGN_MIN_SI_AQ = "do11bgnMinSiAq";
    public static final String TOTAL_CLIENT_COUNT = "totalClientCount";

	// Saves this domain with the new mask, then pushes the mask down to every child;
	// child domains recompute their own mask.
	@Override
	public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException{
		// Runs the inherited propagation first. Because setPartitionMask is called after it, the
		// mask saved below is the one passed in, whatever the inherited call did.
		super.propagatePartitionMask(mask);
		setPartitionMask(mask);
		// saveObject returns the saved instance. It is cast back to ServiceDomainCG and used in
		// place of this as the parent for every child lookup below.
		ServiceDomainCG domain = (ServiceDomainCG) ObjectManager.getInstance().saveObject(this);
		// Children are found through ConfigurationService, one class at a time, not from the lazy
		// lists this object holds. A child that sits only in a lazy list and is not returned by
		// the lookup does not receive the mask.
		List<?> regions = ConfigurationService.getInstance().getChildrenObjects(domain, Region.class);
		// Each cast assumes the lookup returns only the requested class. Any exception from a
		// child stops the walk: this domain is already saved, and children later in the order keep
		// their old mask.
		for(Object regionObj : regions){
			Region region = (Region)regionObj;
			region.propagatePartitionMask(mask);
		}
		List<?> obstacles = ConfigurationService.getInstance().getChildrenObjects(domain, Obstacle.class);
		for(Object obstacleObj : obstacles){
			Obstacle obstacle = (Obstacle)obstacleObj;
			obstacle.propagatePartitionMask(mask);
		}
		List<?> railInfos = ConfigurationService.getInstance().getChildrenObjects(domain, RailsRegionsLineInfo.class);
		for(Object railInfoObj : railInfos){
			RailsRegionsLineInfo info = (RailsRegionsLineInfo)railInfoObj;
			info.propagatePartitionMask(mask);
		}
		// Nested domains are reached after regions, obstacles and rails line infos, and before
		// markers. computeAndPropagatePartitionMask takes no argument, so mask is not passed to
		// them.
		List<?> domains = ConfigurationService.getInstance().getChildrenObjects(domain, ServiceDomain.class);
		for(Object domainObj : domains){
			ServiceDomain newDomain = (ServiceDomain)domainObj;
			newDomain.computeAndPropagatePartitionMask();
		}
		List<?> markers = ConfigurationService.getInstance().getChildrenObjects(domain, Marker.class);
		for(Object markerObj : markers){
			Marker marker = (Marker)markerObj;
			marker.propagatePartitionMask(mask);
		}
		List<?> areas = ConfigurationService.getInstance().getChildrenObjects(domain, CoverageArea.class);
		for(Object areaObj : areas){
			CoverageArea area = (CoverageArea)areaObj;
			area.propagatePartitionMask(mask);
		}
		// PlannedAp is the only child type here that comes from another package (lrad); the others
		// are referenced without an import.
		List<?> aps = ConfigurationService.getInstance().getChildrenObjects(domain, PlannedAp.class);
		for(Object apObj : aps){
			PlannedAp ap = (PlannedAp)apObj;
			ap.propagatePartitionMask(mask);
		}
		List<?> rails = ConfigurationService.getInstance().getChildrenObjects(domain, Rail.class);
		for(Object railObj : rails){
			Rail rail = (Rail)railObj;
			rail.propagatePartitionMask(mask);
		}
		List<?> floorregions = ConfigurationService.getInstance().getChildrenObjects(domain, FloorRegion.class);
		for(Object floorRegionObj : floorregions){
			FloorRegion floorRegion = (FloorRegion)floorRegionObj;
			floorRegion.propagatePartitionMask(mask);
		}
	}
	@Override
	public String getObjectName(){
		// Builds "Area " followed by wcsId, a slash, and domainName. For wcsId "7" and domainName
		// "Lobby" it returns "Area 7/Lobby". With both unset it returns "Area null/null", because
		// StringBuilder.append and string concatenation print null as "null".
		StringBuilder nameBuilder = new StringBuilder();
		nameBuilder.append("Area ");
		nameBuilder.append(this.getWcsId());
		nameBuilder.append("/" + this.getDomainName());
		return nameBuilder.toString();
	}
	/**
	 * Starts at 5, and no constant names that value. setStatus replaces it with any int, without a
	 * check.
	 */
	protected int status = 5;
	public int getStatus() {
		return this.status;
	}
	public void setStatus(int s) {
		this.status = s;
	}
}
