/*
 * Carries one service domain's inventory data as a mutable serializable bean whose private fields
 * are reached only through paired getters and setters that pass values in and out unchanged.
 * Nothing in the code relates one field to another: counts, coordinates and identifiers are stored
 * independently, so any consistency between them is up to whoever fills the record. Fields that
 * are never set keep Java defaults of 0, 0.0f, false or null, and default Java serialization
 * writes every instance field.
 */
package com.cisco.ws.client;

/**
 * Inventory record of a regional server's ServiceDomain objects, as its InventoryApi returns it.
 */
public class ServiceDomainWs implements java.io.Serializable {

    /**
     * Same fixed stream identifier as the other records in this package. Keep it unchanged when
     * fields are added so that existing serialized instances still read, with the new fields left
     * at their defaults.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A long, so identifiers beyond the int range fit; the setter stores whatever value it
     * receives, including 0 or negatives.
     */
    private long aesUId;
    private int apCount;
    /**
     * The four int fields beginning with do11 are independent of each other and of the dot11
     * counts below; no setter compares or bounds them.
     */
    private int do11AnAvgSiAq;
    private int do11AnMinSiAq;
    private int do11BgnAvgSiAq;
    private int do11BgnMinSiAq;
    private String domainContact;
    private String domainName;
    private int domainType;
    /**
     * Per-type client counts are never summed into totalClientCount here: after
     * setDot11AClientCount(3) and setDot11BClientCount(4), getTotalClientCount() still returns 0
     * unless its own setter is called.
     */
    private int dot11AClientCount;
    private int dot11ARadioCount;
    private int dot11BClientCount;
    private int dot11BRadioCount;
    private int dot11GClientCount;
    private int dot11GRadioCount;
    /**
     * May be zero or negative; no setter checks it against numOfFloors or numOfBasements.
     */
    private int floorIndex;
    /**
     * Dimensions and coordinates are floats, so a value like 0.1f is held as the nearest float,
     * and large values lose precision past about seven significant digits.
     */
    private float height;
    private String heirarchyName;
    private String imageName;
    /**
     * Boolean with an is prefix, giving accessors isIsRootDomain and setIsRootDomain and the bean
     * property name isRootDomain. It is not tied to whether parentWcsId is null.
     */
    private boolean isRootDomain;
    private float length;
    private int numOfBasements;
    private int numOfFloors;
    private int oosRadioCount;
    /**
     * Stores a reference to another record's wcsId only as a string; nothing here checks that it
     * matches an existing wcsId or that it differs from this record's own.
     */
    private String parentWcsId;
    private long rfModelId;
    private int totalClientCount;
    /**
     * An int code with no range check; setting it leaves height, length, width and the coordinates
     * unchanged.
     */
    private int unit;
    /**
     * These two user-entered names are kept apart from imageName and wallFileName, and setting
     * either member of a pair never updates the other.
     */
    private String userEnteredImageName;
    private String userEnteredWallFileName;
    private String wallFileName;
    /**
     * Null by default and returned as given, so a record that was never filled has no id, and an
     * empty string is accepted like any other.
     */
    private String wcsId;
    private float width;
    private float xcoordinate;
    private float ycoordinate;
    private float zcoordinate;

    public long getAesUId() {
        return aesUId;
    }

    public void setAesUId(long aesUId) {
        this.aesUId = aesUId;
    }

    public int getApCount() {
        return apCount;
    }

    public void setApCount(int apCount) {
        this.apCount = apCount;
    }

    public int getDo11AnAvgSiAq() {
        return do11AnAvgSiAq;
    }

    public void setDo11AnAvgSiAq(int do11AnAvgSiAq) {
        this.do11AnAvgSiAq = do11AnAvgSiAq;
    }

    public int getDo11AnMinSiAq() {
        return do11AnMinSiAq;
    }

    public void setDo11AnMinSiAq(int do11AnMinSiAq) {
        this.do11AnMinSiAq = do11AnMinSiAq;
    }

    public int getDo11BgnAvgSiAq() {
        return do11BgnAvgSiAq;
    }

    public void setDo11BgnAvgSiAq(int do11BgnAvgSiAq) {
        this.do11BgnAvgSiAq = do11BgnAvgSiAq;
    }

    public int getDo11BgnMinSiAq() {
        return do11BgnMinSiAq;
    }

    public void setDo11BgnMinSiAq(int do11BgnMinSiAq) {
        this.do11BgnMinSiAq = do11BgnMinSiAq;
    }

    public String getDomainContact() {
        return domainContact;
    }

    public void setDomainContact(String domainContact) {
        this.domainContact = domainContact;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public int getDomainType() {
        return domainType;
    }

    public void setDomainType(int domainType) {
        this.domainType = domainType;
    }

    public int getDot11AClientCount() {
        return dot11AClientCount;
    }

    public void setDot11AClientCount(int dot11AClientCount) {
        this.dot11AClientCount = dot11AClientCount;
    }

    public int getDot11ARadioCount() {
        return dot11ARadioCount;
    }

    public void setDot11ARadioCount(int dot11ARadioCount) {
        this.dot11ARadioCount = dot11ARadioCount;
    }

    public int getDot11BClientCount() {
        return dot11BClientCount;
    }

    public void setDot11BClientCount(int dot11BClientCount) {
        this.dot11BClientCount = dot11BClientCount;
    }

    public int getDot11BRadioCount() {
        return dot11BRadioCount;
    }

    public void setDot11BRadioCount(int dot11BRadioCount) {
        this.dot11BRadioCount = dot11BRadioCount;
    }

    public int getDot11GClientCount() {
        return dot11GClientCount;
    }

    public void setDot11GClientCount(int dot11GClientCount) {
        this.dot11GClientCount = dot11GClientCount;
    }

    public int getDot11GRadioCount() {
        return dot11GRadioCount;
    }

    public void setDot11GRadioCount(int dot11GRadioCount) {
        this.dot11GRadioCount = dot11GRadioCount;
    }

    public int getFloorIndex() {
        return floorIndex;
    }

    public void setFloorIndex(int floorIndex) {
        this.floorIndex = floorIndex;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public String getHeirarchyName() {
        return heirarchyName;
    }

    public void setHeirarchyName(String heirarchyName) {
        this.heirarchyName = heirarchyName;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public boolean isIsRootDomain() {
        return isRootDomain;
    }

    public void setIsRootDomain(boolean isRootDomain) {
        this.isRootDomain = isRootDomain;
    }

    public float getLength() {
        return length;
    }

    public void setLength(float length) {
        this.length = length;
    }

    public int getNumOfBasements() {
        return numOfBasements;
    }

    public void setNumOfBasements(int numOfBasements) {
        this.numOfBasements = numOfBasements;
    }

    public int getNumOfFloors() {
        return numOfFloors;
    }

    public void setNumOfFloors(int numOfFloors) {
        this.numOfFloors = numOfFloors;
    }

    public int getOosRadioCount() {
        return oosRadioCount;
    }

    public void setOosRadioCount(int oosRadioCount) {
        this.oosRadioCount = oosRadioCount;
    }

    public String getParentWcsId() {
        return parentWcsId;
    }

    public void setParentWcsId(String parentWcsId) {
        this.parentWcsId = parentWcsId;
    }

    public long getRfModelId() {
        return rfModelId;
    }

    public void setRfModelId(long rfModelId) {
        this.rfModelId = rfModelId;
    }

    public int getTotalClientCount() {
        return totalClientCount;
    }

    public void setTotalClientCount(int totalClientCount) {
        this.totalClientCount = totalClientCount;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public String getUserEnteredImageName() {
        return userEnteredImageName;
    }

    public void setUserEnteredImageName(String userEnteredImageName) {
        this.userEnteredImageName = userEnteredImageName;
    }

    public String getUserEnteredWallFileName() {
        return userEnteredWallFileName;
    }

    public void setUserEnteredWallFileName(String userEnteredWallFileName) {
        this.userEnteredWallFileName = userEnteredWallFileName;
    }

    public String getWallFileName() {
        return wallFileName;
    }

    public void setWallFileName(String wallFileName) {
        this.wallFileName = wallFileName;
    }

    public String getWcsId() {
        return wcsId;
    }

    public void setWcsId(String wcsId) {
        this.wcsId = wcsId;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getXcoordinate() {
        return xcoordinate;
    }

    public void setXcoordinate(float xcoordinate) {
        this.xcoordinate = xcoordinate;
    }

    public float getYcoordinate() {
        return ycoordinate;
    }

    public void setYcoordinate(float ycoordinate) {
        this.ycoordinate = ycoordinate;
    }

    public float getZcoordinate() {
        return zcoordinate;
    }

    public void setZcoordinate(float zcoordinate) {
        this.zcoordinate = zcoordinate;
    }
}
