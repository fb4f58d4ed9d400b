/*
 * Holds a map marker's persisted state: an aps collection, one parent folder reference, address
 * strings, and three sets of doubles. The three sets are a folder-level view (folder* fields), the
 * marker's own view (longitude, latitude, altitude, tilt, range, heading), and a point position
 * (*PointCoordinates), each with DEFAULT, MIN and MAX constants. The constructor assigns every
 * default, so a new marker starts at 0.0 everywhere with null strings and false flags. Like
 * FolderCG, getAps chooses between dereferenceCollection and the lazy field and creates an empty
 * list on demand. getFolder does neither of these fallbacks and may return null.
 * propagatePartitionMask saves only the marker itself and does not walk to any related objects.
 */
package com.cisco.server.managedobjects.geodata;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

import java.util.ArrayList;

/**
 * Abstract: getEntityClass reports GeoMarker as the entity class.
 */
public abstract class GeoMarkerCG extends
    ManagedObject
    implements GeoMarkerInterface
{
    public static final String CLASSNAME = "GeoMarker";
    /**
     * The folder-level view constants cover longitude from -180 to 180, latitude from -90 to 90,
     * altitude and range from 0 to 99999, tilt from 0 to 90 and heading from -180 to 180; each
     * default of 0.0 lies inside its range.
     */
    public static final boolean DEFAULT_FOLDER_STATE = false;
    public static final double DEFAULT_FOLDER_LONGITUDE = 0.0;
    /**
     * The bounds are long values while the fields they describe are double; no setter in this
     * class compares a value against them.
     */
    public static final long MIN_FOLDER_LONGITUDE = -180;
    public static final long MAX_FOLDER_LONGITUDE = 180;
    public static final double DEFAULT_FOLDER_LATITUDE = 0.0;
    public static final long MIN_FOLDER_LATITUDE = -90;
    public static final long MAX_FOLDER_LATITUDE = 90;
    public static final double DEFAULT_FOLDER_ALTITUDE = 0.0;
    public static final long MIN_FOLDER_ALTITUDE = 0;
    public static final long MAX_FOLDER_ALTITUDE = 99999;
    public static final double DEFAULT_FOLDER_TILT = 0.0;
    public static final long MIN_FOLDER_TILT = 0;
    public static final long MAX_FOLDER_TILT = 90;
    public static final double DEFAULT_FOLDER_RANGE = 0.0;
    public static final long MIN_FOLDER_RANGE = 0;
    public static final long MAX_FOLDER_RANGE = 99999;
    public static final double DEFAULT_FOLDER_HEADING = 0.0;
    public static final long MIN_FOLDER_HEADING = -180;
    public static final long MAX_FOLDER_HEADING = 180;
    public static final boolean DEFAULT_OPEN = false;
    /**
     * The marker's own view uses the same default and bounds as the folder-level group: longitude
     * ±180, latitude ±90, altitude and range 0 to 99999, tilt 0 to 90, heading ±180.
     */
    public static final double DEFAULT_LONGITUDE = 0.0;
    public static final long MIN_LONGITUDE = -180;
    public static final long MAX_LONGITUDE = 180;
    public static final double DEFAULT_LATITUDE = 0.0;
    public static final long MIN_LATITUDE = -90;
    public static final long MAX_LATITUDE = 90;
    public static final double DEFAULT_ALTITUDE = 0.0;
    public static final long MIN_ALTITUDE = 0;
    public static final long MAX_ALTITUDE = 99999;
    public static final double DEFAULT_TILT = 0.0;
    public static final long MIN_TILT = 0;
    public static final long MAX_TILT = 90;
    public static final double DEFAULT_RANGE = 0.0;
    public static final long MIN_RANGE = 0;
    public static final long MAX_RANGE = 99999;
    public static final double DEFAULT_HEADING = 0.0;
    public static final long MIN_HEADING = -180;
    public static final long MAX_HEADING = 180;
    public static final int DEFAULT_ALTITUDE_MODE = 0;
    public static final boolean DEFAULT_EXTRUDE = false;
    public static final boolean DEFAULT_TESSELLATE = false;
    /**
     * The point coordinate bounds repeat the longitude, latitude and altitude limits above, with
     * defaults of 0.0.
     */
    public static final double DEFAULT_LONGITUDE_POINT_COORDINATES = 0.0;
    public static final long MIN_LONGITUDE_POINT_COORDINATES = -180;
    public static final long MAX_LONGITUDE_POINT_COORDINATES = 180;
    public static final double DEFAULT_LATITUDE_POINT_COORDINATES = 0.0;
    public static final long MIN_LATITUDE_POINT_COORDINATES = -90;
    public static final long MAX_LATITUDE_POINT_COORDINATES = 90;
    public static final double DEFAULT_ALTITUDE_POINT_COORDINATES = 0.0;
    public static final long MIN_ALTITUDE_POINT_COORDINATES = 0;
    public static final long MAX_ALTITUDE_POINT_COORDINATES = 99999;

    // ENUM Values
    public static final int ENUM_ALTITUDE_MODE_CLAMP_TO_GROUND = 1;
    public static final int ENUM_ALTITUDE_MODE_RELATIVE_TO_GROUND = 2;
    public static final int ENUM_ALTITUDE_MODE_ABSOLUTE = 3;

    public static final int ENUM_ALTITUDE_MODE__COUNT = 3;

    //
    // Managed objects
    //

    protected java.util.List<ManagedObject> lazyAps;
    /**
     * A single reference, not a list; this is the folder the marker belongs to.
     */
    protected Folder lazyFolder;

    @Override
    public Class<?> getEntityClass()
    {
        return GeoMarker.class;
    }

    public java.util.List<ManagedObject> getLazyAps()
    {
        return this.lazyAps;
    }

    public void setLazyAps(java.util.List<ManagedObject> aps)
    {
        this.lazyAps = aps;
    }

    public java.util.List<ManagedObject> getAps()
    {
        java.util.List list = null;
        // As in FolderCG, a detached object resolves "aps" by name, and a null result from either
        // source is replaced by a new empty list stored in lazyAps.
        if (this.isDetached())
        {
            list = dereferenceCollection("aps");
        }
        else
        {
            list = this.getLazyAps();
        }
        if (list == null)
        {
            list = new ArrayList<ManagedObject>();
            setLazyAps(list);
        }
        return list;
    }

    public void setAps(java.util.List<ManagedObject> aps)
    {
        setLazyAps(aps);
    }

    public void addToAps(ManagedObject ap)
    {
        // Adds to the live list returned by getAps, so the lazy field reflects the change at once.
        getAps().add(ap);
    }

    public void removeFromAps(ManagedObject ap)
    {
        // Removes the first equal element; does nothing if the element is absent.
        getAps().remove(ap);
    }

    public Folder getLazyFolder()
    {
        return this.lazyFolder;
    }

    public void setLazyFolder(Folder folder)
    {
        this.lazyFolder = folder;
    }

    public Folder getFolder()
    {
        Folder obj = null;
        // A detached object resolves "folder" through dereferenceObject and casts the result to
        // Folder; an attached object returns lazyFolder.
        if (this.isDetached())
        {
            obj = (Folder) dereferenceObject("folder");
        }
        else
        {
            obj = this.getLazyFolder();
        }
        // No empty default is created here, so callers get null when no folder is set.
        return obj;
    }

    public void setFolder(Folder folder)
    {
        // Writes only the lazy field; the detached path in getFolder does not read this field.
        setLazyFolder(folder);
    }

    //
    // Managed attributes
    //

    protected String folderName;
    protected String folderDescription;
    protected boolean folderState;
    protected String address;
    protected String city;
    protected String state;
    protected String zip;
    protected String country;
    /**
     * The folder-level view values start at their DEFAULT_FOLDER_* constants through the
     * constructor.
     */
    protected double folderLongitude;
    protected double folderLatitude;
    protected double folderAltitude;
    protected double folderTilt;
    protected double folderRange;
    protected double folderHeading;
    protected String description;
    protected boolean open;
    /**
     * These are the marker's own view values, set independently of the folder* values.
     */
    protected double longitude;
    protected double latitude;
    protected double altitude;
    protected double tilt;
    protected double range;
    protected double heading;
    /**
     * Starts at DEFAULT_ALTITUDE_MODE; setAltitudeMode stores any int, not only the
     * ENUM_ALTITUDE_MODE_* codes.
     */
    protected int altitudeMode;
    protected boolean extrude;
    protected boolean tessellate;
    /**
     * A separate point position whose values are kept apart from the view longitude, latitude and
     * altitude.
     */
    protected double longitudePointCoordinates;
    protected double latitudePointCoordinates;
    protected double altitudePointCoordinates;

    /**
     * These constants hold lazy field names, not the keys that getAps and getFolder pass when
     * detached.
     */
    public static final String APS = "lazyAps";
    public static final String FOLDER = "lazyFolder";

    // Field Names
    public static final String FOLDER_NAME = "folderName";
    public static final String FOLDER_DESCRIPTION = "folderDescription";
    public static final String FOLDER_STATE = "folderState";
    public static final String ADDRESS = "address";
    public static final String CITY = "city";
    public static final String STATE = "state";
    public static final String ZIP = "zip";
    public static final String COUNTRY = "country";
    public static final String FOLDER_LONGITUDE = "folderLongitude";
    public static final String FOLDER_LATITUDE = "folderLatitude";
    public static final String FOLDER_ALTITUDE = "folderAltitude";
    public static final String FOLDER_TILT = "folderTilt";
    public static final String FOLDER_RANGE = "folderRange";
    public static final String FOLDER_HEADING = "folderHeading";
    public static final String DESCRIPTION = "description";
    public static final String OPEN = "open";
    public static final String LONGITUDE = "longitude";
    public static final String LATITUDE = "latitude";
    public static final String ALTITUDE = "altitude";
    public static final String TILT = "tilt";
    public static final String RANGE = "range";
    public static final String HEADING = "heading";
    public static final String ALTITUDE_MODE = "altitudeMode";
    public static final String EXTRUDE = "extrude";
    public static final String TESSELLATE = "tessellate";
    public static final String LONGITUDE_POINT_COORDINATES = "longitudePointCoordinates";
    public static final String LATITUDE_POINT_COORDINATES = "latitudePointCoordinates";
    public static final String ALTITUDE_POINT_COORDINATES = "altitudePointCoordinates";

    // Constructors
    public GeoMarkerCG()
    {
        // Every attribute is given a value explicitly, so a new marker has zero coordinates, null
        // text and false flags until the setters run.
        this.folderName = null;
        this.folderDescription = null;
        this.folderState = DEFAULT_FOLDER_STATE;
        this.address = null;
        this.city = null;
        this.state = null;
        this.zip = null;
        this.country = null;
        this.folderLongitude = DEFAULT_FOLDER_LONGITUDE;
        this.folderLatitude = DEFAULT_FOLDER_LATITUDE;
        this.folderAltitude = DEFAULT_FOLDER_ALTITUDE;
        this.folderTilt = DEFAULT_FOLDER_TILT;
        this.folderRange = DEFAULT_FOLDER_RANGE;
        this.folderHeading = DEFAULT_FOLDER_HEADING;
        this.description = null;
        this.open = DEFAULT_OPEN;
        this.longitude = DEFAULT_LONGITUDE;
        this.latitude = DEFAULT_LATITUDE;
        this.altitude = DEFAULT_ALTITUDE;
        this.tilt = DEFAULT_TILT;
        this.range = DEFAULT_RANGE;
        this.heading = DEFAULT_HEADING;
        this.altitudeMode = DEFAULT_ALTITUDE_MODE;
        this.extrude = DEFAULT_EXTRUDE;
        this.tessellate = DEFAULT_TESSELLATE;
        this.longitudePointCoordinates = DEFAULT_LONGITUDE_POINT_COORDINATES;
        this.latitudePointCoordinates = DEFAULT_LATITUDE_POINT_COORDINATES;
        this.altitudePointCoordinates = DEFAULT_ALTITUDE_POINT_COORDINATES;
    }

    public String getFolderName()
    {
        return this.folderName;
    }

    public void setFolderName(String folderName)
    {
        this.folderName = folderName;
    }

    public String getFolderDescription()
    {
        return this.folderDescription;
    }

    public void setFolderDescription(String folderDescription)
    {
        this.folderDescription = folderDescription;
    }

    public boolean getFolderState()
    {
        return this.folderState;
    }

    public void setFolderState(boolean folderState)
    {
        this.folderState = folderState;
    }

    public String getAddress()
    {
        return this.address;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public String getCity()
    {
        return this.city;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public String getState()
    {
        return this.state;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    public String getZip()
    {
        return this.zip;
    }

    public void setZip(String zip)
    {
        this.zip = zip;
    }

    public String getCountry()
    {
        return this.country;
    }

    public void setCountry(String country)
    {
        this.country = country;
    }

    public double getFolderLongitude()
    {
        return this.folderLongitude;
    }

    /**
     * Stores the value unchanged, e.g. 200.0 is kept even though MAX_FOLDER_LONGITUDE is 180.
     */
    public void setFolderLongitude(double folderLongitude)
    {
        this.folderLongitude = folderLongitude;
    }

    public double getFolderLatitude()
    {
        return this.folderLatitude;
    }

    public void setFolderLatitude(double folderLatitude)
    {
        this.folderLatitude = folderLatitude;
    }

    public double getFolderAltitude()
    {
        return this.folderAltitude;
    }

    public void setFolderAltitude(double folderAltitude)
    {
        this.folderAltitude = folderAltitude;
    }

    public double getFolderTilt()
    {
        return this.folderTilt;
    }

    public void setFolderTilt(double folderTilt)
    {
        this.folderTilt = folderTilt;
    }

    public double getFolderRange()
    {
        return this.folderRange;
    }

    public void setFolderRange(double folderRange)
    {
        this.folderRange = folderRange;
    }

    public double getFolderHeading()
    {
        return this.folderHeading;
    }

    public void setFolderHeading(double folderHeading)
    {
        this.folderHeading = folderHeading;
    }

    public String getDescription()
    {
        return this.description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public boolean getOpen()
    {
        return this.open;
    }

    public void setOpen(boolean open)
    {
        this.open = open;
    }

    public double getLongitude()
    {
        return this.longitude;
    }

    /**
     * No clamping or wrapping is done: -190.0 stays -190.0 instead of becoming 170.0.
     */
    public void setLongitude(double longitude)
    {
        this.longitude = longitude;
    }

    public double getLatitude()
    {
        return this.latitude;
    }

    /**
     * Latitude is kept as given; values outside MIN_LATITUDE to MAX_LATITUDE are not rejected
     * here.
     */
    public void setLatitude(double latitude)
    {
        this.latitude = latitude;
    }

    public double getAltitude()
    {
        return this.altitude;
    }

    public void setAltitude(double altitude)
    {
        this.altitude = altitude;
    }

    public double getTilt()
    {
        return this.tilt;
    }

    public void setTilt(double tilt)
    {
        this.tilt = tilt;
    }

    public double getRange()
    {
        return this.range;
    }

    /**
     * Range is stored as given; the MIN_RANGE and MAX_RANGE bounds of 0 and 99999 are not checked
     * here.
     */
    public void setRange(double range)
    {
        this.range = range;
    }

    public double getHeading()
    {
        return this.heading;
    }

    public void setHeading(double heading)
    {
        this.heading = heading;
    }

    public int getAltitudeMode()
    {
        return this.altitudeMode;
    }

    /**
     * Expected codes are ENUM_ALTITUDE_MODE_CLAMP_TO_GROUND (1), RELATIVE_TO_GROUND (2) and
     * ABSOLUTE (3), but any int is stored.
     */
    public void setAltitudeMode(int altitudeMode)
    {
        this.altitudeMode = altitudeMode;
    }

    public boolean getExtrude()
    {
        return this.extrude;
    }

    public void setExtrude(boolean extrude)
    {
        this.extrude = extrude;
    }

    public boolean getTessellate()
    {
        return this.tessellate;
    }

    public void setTessellate(boolean tessellate)
    {
        this.tessellate = tessellate;
    }

    public double getLongitudePointCoordinates()
    {
        return this.longitudePointCoordinates;
    }

    /**
     * The point longitude is written on its own and does not update the view longitude.
     */
    public void setLongitudePointCoordinates(double longitudePointCoordinates)
    {
        this.longitudePointCoordinates = longitudePointCoordinates;
    }

    public double getLatitudePointCoordinates()
    {
        return this.latitudePointCoordinates;
    }

    public void setLatitudePointCoordinates(double latitudePointCoordinates)
    {
        this.latitudePointCoordinates = latitudePointCoordinates;
    }

    public double getAltitudePointCoordinates()
    {
        return this.altitudePointCoordinates;
    }

    public void setAltitudePointCoordinates(double altitudePointCoordinates)
    {
        this.altitudePointCoordinates = altitudePointCoordinates;
    }

    @Override
    public void propagatePartitionMask(PartitionMask mask)
        throws InternalException,
            ObjectNotFoundException,
            ValidationException
    {
        // The superclass handles the mask first, then it is stored on this marker and the marker
        // is saved.
        super.propagatePartitionMask(mask);
        this.setPartitionMask(mask);
        // Unlike FolderCG, nothing is read from the saved object, so the change stops at this
        // marker and goes no further.
        GeoMarkerCG updatedGeoMarker = (GeoMarkerCG) ObjectManager.getInstance().saveObject(this);
    }

    @Override
    public String getObjectName()
    {
        StringBuilder sb = new StringBuilder();
        // Identifies the marker by object id alone, e.g. id 42 gives "GeoMarker Coordinates 42";
        // the name and coordinates are not part of it.
        sb.append("GeoMarker Coordinates ");
        sb.append(this.getObjectId());
        return sb.toString();
    }
}
