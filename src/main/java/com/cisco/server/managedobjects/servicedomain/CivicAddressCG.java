/*
 * Holds one civic address as a managed object: thirty-one address strings that start as null, plus
 * an overrideChild flag, each with a plain getter and setter and a String constant that names it
 * as a property. The owning service domain is kept in lazyServiceDomain. getServiceDomain reads
 * that field while the object is attached, and asks dereferenceObject for "serviceDomain" once the
 * object is detached. propagatePartitionMask lets the superclass act first, then stores the mask
 * here and saves the object through the ObjectManager singleton. getEntityClass links this
 * abstract base to the concrete CivicAddress, and getObjectName labels the object by its id.
 */
package com.cisco.server.managedobjects.servicedomain;

/**
 * The class is abstract, so callers only ever hold subclass instances, and getEntityClass reports
 * CivicAddress as their concrete type.
 */
public abstract class CivicAddressCG extends com.cisco.server.managedobjects.common.ManagedObject {
	/**
	 * The value is the same word getObjectName puts before the id, but that method writes its own
	 * literal rather than reading this constant, so changing one does not change the other.
	 */
	static public final String CLASSNAME = "CivicAddress";
	//----------------------------- For default value support

	static public final boolean DEFAULT_OVERRIDE_CHILD = true;

	//----------------------------- Auto generate

	//--Non-Primitive
	protected ServiceDomain lazyServiceDomain;

	//--Primitive Type
	protected String civicName = null;
	/**
	 * Every address part stays null until its setter is called, and nothing in this class turns
	 * null into an empty string, so readers must handle null for any part that was never set.
	 */
	protected String streetName = null;
	protected String houseNo = null;
	protected String addrLine2 = null;
	protected String state = null;
	protected String zip = null;
	protected String country = null;
	protected String streetDirection = null;
	protected String trailingSfx = null;
	protected String streetSfx = null;
	protected String houseNoSfx = null;
	protected String county = null;
	protected String cityDivision = null;
	protected String neighborhood = null;
	protected String landmark = null;
	protected String city = null;
	protected String floor = null;
	protected String bldng = null;
	protected String apartment = null;
	protected String room = null;
	protected String place_type = null;
	protected String postal_cmn_name = null;
	protected String pobox = null;
	protected String seat = null;
	protected String road = null;
	protected String additional_code = null;
	protected String road_section = null;
	protected String road_branch = null;
	protected String road_subbranch = null;
	protected String road_pre_modifier = null;
	protected String road_post_modifier = null;
	/**
	 * Starts from DEFAULT_OVERRIDE_CHILD, which is true, so a new object carries true until
	 * setOverrideChild(false) is called.
	 */
	protected boolean overrideChild = DEFAULT_OVERRIDE_CHILD;

	//----------------------------- Properties

	static public final String SERVICE_DOMAIN = "lazyServiceDomain";
	/**
	 * Each property constant holds exactly its field's name; SERVICE_DOMAIN holds
	 * "lazyServiceDomain", which is not the "serviceDomain" key that getServiceDomain passes to
	 * dereferenceObject.
	 */
	static public final String CIVIC_NAME = "civicName";
	static public final String STREET_NAME = "streetName";
	static public final String HOUSE_NO = "houseNo";
	static public final String ADDR_LINE2 = "addrLine2";
	static public final String STATE = "state";
	static public final String ZIP = "zip";
	static public final String COUNTRY = "country";
	static public final String STREET_DIRECTION = "streetDirection";
	static public final String TRAILING_SFX = "trailingSfx";
	static public final String STREET_SFX = "streetSfx";
	static public final String HOUSE_NO_SFX = "houseNoSfx";
	static public final String COUNTY = "county";
	static public final String CITY_DIVISION = "cityDivision";
	static public final String NEIGHBORHOOD = "neighborhood";
	static public final String LANDMARK = "landmark";
	static public final String CITY = "city";
	static public final String FLOOR = "floor";
	static public final String BLDNG = "bldng";
	static public final String APARTMENT = "apartment";
	static public final String ROOM = "room";
	static public final String PLACE_TYPE = "place_type";
	static public final String POSTAL_CMN_NAME = "postal_cmn_name";
	static public final String POBOX = "pobox";
	static public final String SEAT = "seat";
	static public final String ROAD = "road";
	static public final String ADDITIONAL_CODE = "additional_code";
	static public final String ROAD_SECTION = "road_section";
	static public final String ROAD_BRANCH = "road_branch";
	static public final String ROAD_SUBBRANCH = "road_subbranch";
	static public final String ROAD_PRE_MODIFIER = "road_pre_modifier";
	static public final String ROAD_POST_MODIFIER = "road_post_modifier";
	static public final String OVERRIDE_CHILD = "overrideChild";

	@Override
	public Class<?> getEntityClass() {
		// Returns the concrete CivicAddress class, not this abstract one, so code that looks up
		// the entity type by this method sees the subclass.
		return CivicAddress.class;
	}

	//-------- Begin: user coder section for lazyServiceDomain ----------
	public ServiceDomain getLazyServiceDomain() {
		// Reads the field directly with no detach check; getServiceDomain is the accessor that
		// switches source when the object is detached.
		return lazyServiceDomain;
	}

	public void setLazyServiceDomain(ServiceDomain lazyServiceDomain) {
		// Only stores the reference; nothing is saved until a later save, such as the one in
		// propagatePartitionMask.
		this.lazyServiceDomain = lazyServiceDomain;
	}

	public ServiceDomain getServiceDomain() {
		// When detached, the result comes from dereferenceObject("serviceDomain") cast to
		// ServiceDomain and the field is ignored; when attached, it is the lazyServiceDomain field
		// as it stands.
		if (isDetached())
			return (ServiceDomain) dereferenceObject("serviceDomain");
		else
			return getLazyServiceDomain();
	}

	public void setServiceDomain(ServiceDomain serviceDomain) {
		// Always writes the lazy field, even on a detached object, whose getServiceDomain keeps
		// answering from dereferenceObject, so on a detached object the value set here does not
		// come back from getServiceDomain.
		this.setLazyServiceDomain(serviceDomain);
	}
	//-------- End: user coder section for lazyServiceDomain ----------

	@Override
	public void propagatePartitionMask(com.cisco.common.util.PartitionMask mask) throws com.cisco.server.common.errors.InternalException,
			com.cisco.server.common.errors.ObjectNotFoundException, com.cisco.server.common.errors.ValidationException
	{
		//----- Auto Gen Begin
		super.propagatePartitionMask(mask);
		// The mask is set after the superclass call and before the save below, so the state handed
		// to saveObject already carries the new mask.
		setPartitionMask(mask);
		// The result of saveObject is cast to CivicAddressCG, so an object of any other type
		// coming back would throw ClassCastException here.
		CivicAddressCG updatedCG = (CivicAddressCG) com.cisco.server.managedobjects.common.ObjectManager.getInstance().saveObject(this);
		//----- Auto Gen End
	}
    //----------------------------- Attributes
	/**Getter and Setter for civicName.*/
	public String getCivicName() { return this.civicName; } 
	/**
	 * Like every setter in this class, this one assigns without trimming, length checks or null
	 * checks, and it does not save the object.
	 */
	public void setCivicName(String civicName) { this.civicName = civicName; }
	/**Getter and Setter for streetName.*/
	public String getStreetName() { return this.streetName; } 
	public void setStreetName(String streetName) { this.streetName = streetName; }
	/**Getter and Setter for houseNo.*/
	public String getHouseNo() { return this.houseNo; } 
	public void setHouseNo(String houseNo) { this.houseNo = houseNo; }
	/**Getter and Setter for addrLine2.*/
	public String getAddrLine2() { return this.addrLine2; } 
	public void setAddrLine2(String addrLine2) { this.addrLine2 = addrLine2; }
	/**Getter and Setter for state.*/
	public String getState() { return this.state; } 
	public void setState(String state) { this.state = state; }
	/**Getter and Setter for zip.*/
	public String getZip() { return this.zip; } 
	public void setZip(String zip) { this.zip = zip; }
	/**Getter and Setter for country.*/
	public String getCountry() { return this.country; } 
	public void setCountry(String country) { this.country = country; }
	/**Getter and Setter for streetDirection.*/
	public String getStreetDirection() { return this.streetDirection; } 
	public void setStreetDirection(String streetDirection) { this.streetDirection = streetDirection; }
	/**Getter and Setter for trailingSfx.*/
	public String getTrailingSfx() { return this.trailingSfx; } 
	public void setTrailingSfx(String trailingSfx) { this.trailingSfx = trailingSfx; }
	/**Getter and Setter for streetSfx.*/
	public String getStreetSfx() { return this.streetSfx; } 
	public void setStreetSfx(String streetSfx) { this.streetSfx = streetSfx; }
	/**Getter and Setter for houseNoSfx.*/
	public String getHouseNoSfx() { return this.houseNoSfx; } 
	public void setHouseNoSfx(String houseNoSfx) { this.houseNoSfx = houseNoSfx; }
	/**Getter and Setter for county.*/
	public String getCounty() { return this.county; } 
	public void setCounty(String county) { this.county = county; }
	/**Getter and Setter for cityDivision.*/
	public String getCityDivision() { return this.cityDivision; } 
	public void setCityDivision(String cityDivision) { this.cityDivision = cityDivision; }
	/**Getter and Setter for neighborhood.*/
	public String getNeighborhood() { return this.neighborhood; } 
	public void setNeighborhood(String neighborhood) { this.neighborhood = neighborhood; }
	/**Getter and Setter for landmark.*/
	public String getLandmark() { return this.landmark; } 
	public void setLandmark(String landmark) { this.landmark = landmark; }
	/**Getter and Setter for city.*/
	public String getCity() { return this.city; } 
	public void setCity(String city) { this.city = city; }
	/**Getter and Setter for floor.*/
	public String getFloor() { return this.floor; } 
	public void setFloor(String floor) { this.floor = floor; }
	/**Getter and Setter for bldng.*/
	public String getBldng() { return this.bldng; } 
	public void setBldng(String bldng) { this.bldng = bldng; }
	/**Getter and Setter for apartment.*/
	public String getApartment() { return this.apartment; } 
	public void setApartment(String apartment) { this.apartment = apartment; }
	/**Getter and Setter for room.*/
	public String getRoom() { return this.room; } 
	public void setRoom(String room) { this.room = room; }
	/**Getter and Setter for place_type.*/
	public String getPlace_type() { return this.place_type; } 
	public void setPlace_type(String place_type) { this.place_type = place_type; }
	/**Getter and Setter for postal_cmn_name.*/
	public String getPostal_cmn_name() { return this.postal_cmn_name; } 
	public void setPostal_cmn_name(String postal_cmn_name) { this.postal_cmn_name = postal_cmn_name; }
	/**Getter and Setter for pobox.*/
	public String getPobox() { return this.pobox; } 
	public void setPobox(String pobox) { this.pobox = pobox; }
	/**Getter and Setter for seat.*/
	public String getSeat() { return this.seat; } 
	public void setSeat(String seat) { this.seat = seat; }
	/**Getter and Setter for road.*/
	public String getRoad() { return this.road; } 
	public void setRoad(String road) { this.road = road; }
	/**Getter and Setter for additional_code.*/
	public String getAdditional_code() { return this.additional_code; } 
	public void setAdditional_code(String additional_code) { this.additional_code = additional_code; }
	/**Getter and Setter for road_section.*/
	public String getRoad_section() { return this.road_section; } 
	public void setRoad_section(String road_section) { this.road_section = road_section; }
	/**Getter and Setter for road_branch.*/
	public String getRoad_branch() { return this.road_branch; } 
	public void setRoad_branch(String road_branch) { this.road_branch = road_branch; }
	/**Getter and Setter for road_subbranch.*/
	public String getRoad_subbranch() { return this.road_subbranch; } 
	public void setRoad_subbranch(String road_subbranch) { this.road_subbranch = road_subbranch; }
	/**Getter and Setter for road_pre_modifier.*/
	public String getRoad_pre_modifier() { return this.road_pre_modifier; } 
	public void setRoad_pre_modifier(String road_pre_modifier) { this.road_pre_modifier = road_pre_modifier; }
	/**Getter and Setter for road_post_modifier.*/
	public String getRoad_post_modifier() { return this.road_post_modifier; } 
	public void setRoad_post_modifier(String road_post_modifier) { this.road_post_modifier = road_post_modifier; }
	/**Getter and Setter for overrideChild.*/
	public boolean getOverrideChild() { return this.overrideChild; } 
	/**
	 * Overwrites the default of true; the flag is saved only when the whole object is next saved.
	 */
	public void setOverrideChild(boolean overrideChild) { this.overrideChild = overrideChild; }
	/** to uniquely identify the object */
	@Override
	public String getObjectName() {
        // Builds "CivicAddress " followed by getObjectId(); if the id is 42 the name is
        // "CivicAddress 42". No address field is used, so two objects with identical address text
        // still get different names.
        final StringBuilder builder = new StringBuilder();
        builder.append("CivicAddress ");
        builder.append(getObjectId());
        return builder.toString();
	}
}
