/*
 * Registers the schema description for the service-domain (area) managed object class in the
 * shared name-to-metadata map. The one static method first fills a ClassMetadata with class,
 * superclass, parent and interface names, web-services poll-task settings, a key attribute, a
 * unique constraint and display-name attributes. It then adds AssociationMetadata entries that
 * link a domain to its child object classes, followed by FieldMetadata entries for its attributes.
 * The parent class name equals the class's own name, so domains nest inside other domains, and
 * mustHaveParent false allows a domain without one. FloorRegionMetadata names this class as its
 * parent, and the result is stored under "ServiceDomain".
 */
package com.cisco.server.metadata.servicedomain;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class ServiceDomainMetadata 
{

    /**
     * Only writes to the map, once at the end. A second call replaces the earlier entry, because
     * Map.put overwrites by key.
     */
    public static void addMetadataToRepository(Map<String, ClassMetadata> classNameToMetadataList)
    {
        //
        // Create Domain Metadata
        //
        ClassMetadata   domainCM                    =   new ClassMetadata();

        domainCM.className                          =   "com.cisco.server.managedobjects.servicedomain.ServiceDomain";
        domainCM.superClassName                     =   "com.cisco.server.managedobjects.common.ManagedObject";
        // This is a self-referencing parent: a domain's parent is another domain, which lets one
        // class form nested levels such as the campus, floor and area labels listed for domainType
        // below.
        domainCM.parentClassName                    =   "com.cisco.server.managedobjects.servicedomain.ServiceDomain";
        domainCM.mustHaveParent                     =   false;
        // The array is sized to exactly one entry before its slot is filled. To add an interface,
        // enlarge the array first; otherwise the store throws ArrayIndexOutOfBoundsException.
        domainCM.interfaceNames                     =   new String[1];
        domainCM.interfaceNames[0]                  =   "com.cisco.server.managedobjects.common.ManagedObjectStatus";
        // These four settings go together: the persist-immediately flag, the XML file for the poll
        // task, and the task's name and description.
        domainCM.generateWebServicesPersistImmediately = true;
        domainCM.generateWebServicesPollTaskXmlFileName = "PollInventory.xml";
        domainCM.generateWebServicesPollTaskName = "WCS Inventory Statistics";
        domainCM.generateWebServicesPollTaskDescription = "WCS Inventory Statistics Collection";
        domainCM.helpTag                            =   "wcs_monitor_maps";

        // wcsId is the key attribute. aesUId is made unique through a separate named constraint
        // instead, and both fields are defined further down.
        domainCM.keyAttributeNames                  =   new String[1];
        domainCM.keyAttributeNames[0]               =   "wcsId";

        domainCM.addUniqueConstraint("AESUID_UNIQUE_KEY", new String[]{"aesUId"}); 
        
        // The display name uses "Area" as the class label and combines wcsId with domainName, in
        // that order; that array is also sized to exactly its two entries.
        domainCM.displayNameClassName               =   "Area";
        domainCM.displayNameAttributeNames          =   new String[2];
        domainCM.displayNameAttributeNames[0]       =   "wcsId";                
        domainCM.displayNameAttributeNames[1]       =   "domainName";
            
        // Each association names the two roles, the target class in class2Name and the linking
        // column in assoc1ColumnName. aps, chokepoints and sensors leave useCascadeDelete unset,
        // while every association after them sets it to true.
        AssociationMetadata am      =   new AssociationMetadata("serviceDomain", "aps");
        am.class2Name               =   "com.cisco.server.managedobjects.ap.BaseAp";
        am.assoc1ColumnName         =   "associatedDomainId";
        am.assocType = 2;
        domainCM.addAssociationMetadata(am);
        
        am      =   new AssociationMetadata("serviceDomain", "chokepoints");
        am.class2Name               =   "com.cisco.server.managedobjects.bridge.ChokePoint";
        am.assoc1ColumnName         =   "associatedDomainId";
        am.assocType = 2;
        domainCM.addAssociationMetadata(am);
            
        am      =   new AssociationMetadata("serviceDomain", "sensors");
        am.class2Name               =   "com.cisco.server.managedobjects.servicedomain.Sensor";
        am.assoc1ColumnName         =   "associatedDomainId";
        am.assocType = 2;
        domainCM.addAssociationMetadata(am);
        
		// calibrationQuality and accuracyTest link through associatedFloorId rather than
		// associatedDomainId. accuracyTest's first role is named associatedFloor instead of
		// serviceDomain.
		am		=   new AssociationMetadata("serviceDomain","calibrationQuality");
		am.class2Name				=	"com.cisco.server.managedobjects.servicedomain.CalibrationQuality";
		am.assoc1ColumnName			= 	"associatedFloorId";
		am.useCascadeDelete			=	true;
		am.assocType 				= 	2;		
		domainCM.addAssociationMetadata(am);
		
		am		=   new AssociationMetadata("associatedFloor","accuracyTest");
		am.class2Name				=	"com.cisco.server.managedobjects.servicedomain.AccuracyTest";
		am.assoc1ColumnName			= 	"associatedFloorId";
		am.useCascadeDelete			=	true;
		am.assocType 				= 	2;		
		domainCM.addAssociationMetadata(am);   
		
		// Civic Address
		am		=   new AssociationMetadata("serviceDomain","civicAddress");
		am.class2Name				=	"com.cisco.server.managedobjects.servicedomain.CivicAddress";
		am.assoc1ColumnName			= 	"associatedDomainId";
		am.useCascadeDelete			=	true;
		// civicAddress and refTagCalibration are the only associations here with assocType 1; all
		// the others use 2.
		am.assocType = 1;
		domainCM.addAssociationMetadata(am);

		// Ref Tag Calibration
		am		=   new AssociationMetadata("serviceDomain","refTagCalibration");
		am.class2Name				=	"com.cisco.server.managedobjects.servicedomain.RefTagCalibration";
		am.assoc1ColumnName			= 	"associatedDomainId";
		am.useCascadeDelete			=	true;
		am.assocType = 1;
		domainCM.addAssociationMetadata(am);
		

		// Ref Tag Location
		am		=   new AssociationMetadata("serviceDomain","refTagLocations");
		am.class2Name				=	"com.cisco.server.managedobjects.servicedomain.RefTagLocation";
		// assocType is set before the column name here, but all the assignments complete before
		// addAssociationMetadata runs, so their order has no effect.
		am.assocType = 2;
		am.assoc1ColumnName			= 	"associatedDomainId";
		am.useCascadeDelete			=	true;
		domainCM.addAssociationMetadata(am);
		
		// GPS Markers
		am		=   new AssociationMetadata("serviceDomain","gpsMarkers");
		am.class2Name				=	"com.cisco.server.managedobjects.servicedomain.GpsMarker";
		am.assoc1ColumnName			= 	"associatedDomainId";
		am.useCascadeDelete			=	true;
		am.assocType = 2;
		domainCM.addAssociationMetadata(am);



        // domainName is the only field here marked isMandatoryForCreation true. checkSize together
        // with maxLength 40 limits its length.
        FieldMetadata domainNameFM                  =   new FieldMetadata("domainName");
        domainNameFM.fieldType                      =   3;

        domainNameFM.checkSize                      =   true;
        domainNameFM.maxLength                      =   40;

        domainNameFM.fieldAccessPolicy              =   2;
        domainNameFM.isMandatoryForCreation = true;

        domainCM.addFieldMetadata(domainNameFM);


        // boolean to check whether the domain is Entire Area or not.
        FieldMetadata isEntireFM                     = new FieldMetadata("isRootDomain");
        isEntireFM.fieldType                         = 4;
        // This is the only field in the class with fieldAccessPolicy 3; every other field uses 2.
        isEntireFM.fieldAccessPolicy                 = 3;
		isEntireFM.defaultValue = "false";
        domainCM.addFieldMetadata(isEntireFM);


        FieldMetadata domainTypeFM                  =   new FieldMetadata("domainType");
        domainTypeFM.fieldType                      =   1;
        domainTypeFM.fieldSubType                   =   1;
        // Codes 0 to 5 pair by index with the six labels below, so Floor is 3 and Floor-Area is 4.
        // No default is assigned to domainType.
        int     domainTypeVals[]                    =   new int[6];
        domainTypeVals[0]                           =   0;
        domainTypeVals[1]                           =   1; 
        domainTypeVals[2]                           =   2; 
        domainTypeVals[3]                           =   3; 
        domainTypeVals[4]                           =   4; 
        domainTypeVals[5]                           =   5;                      
        domainTypeFM.validEnums                     =   domainTypeVals;
        String  domainTypeStrings[]                 =   new String[6];
        domainTypeStrings[0]                        =   "Logical";
        domainTypeStrings[1]                        =   "Campus";
        domainTypeStrings[2]                        =   "Multi-Floor";
        domainTypeStrings[3]                        =   "Floor";
        domainTypeStrings[4]                        =   "Floor-Area";
        domainTypeStrings[5]                        =   "Outdoor-Area";
        
        domainTypeFM.fieldAccessPolicy              =   2;
        domainTypeFM.enumStrings                    =   domainTypeStrings;
        domainCM.addFieldMetadata(domainTypeFM);

        // The variable domainTypeFM is reused, but a new FieldMetadata named unit is built. Its
        // codes start at 1, not 0, so the default "1" selects feet and code 2 selects meters.
        domainTypeFM                                =   new FieldMetadata("unit");
        domainTypeFM.fieldType                      =   1;
        domainTypeFM.fieldSubType                   =   1;
        int     domainUnitVals[]                    =   new int[2];
        domainUnitVals[0]                           =   1;             
        domainUnitVals[1]                           =   2;           
        domainTypeFM.validEnums                     =   domainUnitVals;
        domainTypeFM.defaultValue                   =   "1";
        String  domainUnitStrings[]                 =   new String[2];
        domainUnitStrings[0]                        =   "feet";
        domainUnitStrings[1]                        =   "meters";
        
        domainTypeFM.fieldAccessPolicy              =   2;
        domainTypeFM.enumStrings                    =   domainUnitStrings;
        domainCM.addFieldMetadata(domainTypeFM);

        /* Map Dimensions */
        FieldMetadata   lengthFM                        =   new FieldMetadata("length");
        // Dimensions are range-checked from 1 to 99999, so zero or negative sizes fall outside the
        // range. Defaults are 20 for length and width and 10 for height.
        lengthFM.fieldType                              = 5;
        lengthFM.checkRange = true;
        lengthFM.minValue = 1;
        lengthFM.maxValue = 99999;
        lengthFM.defaultValue                           =   "20";
        lengthFM.fieldAccessPolicy                      =   2;
        domainCM.addFieldMetadata(lengthFM);

        FieldMetadata   widthFM                        =   new FieldMetadata("width");
        widthFM.fieldType                              = 5;
        widthFM.checkRange = true;
        widthFM.minValue = 1;
        widthFM.maxValue = 99999;
        widthFM.fieldAccessPolicy               =   2;
        widthFM.defaultValue                           =   "20";
        domainCM.addFieldMetadata(widthFM);
        
        
        FieldMetadata   heightFM                        =   new FieldMetadata("height");
        heightFM.fieldType                              = 5;
        heightFM.checkRange = true;
        heightFM.minValue = 1;
        heightFM.maxValue = 99999;
        heightFM.defaultValue                           =   "10";
        heightFM.fieldAccessPolicy                              =   2;
        domainCM.addFieldMetadata(heightFM);

        // Unlike the dimensions, coordinates allow negative values. The range is -99999 to 99999
        // and each of x, y and z defaults to 0.
        FieldMetadata xCoordinateFM     = new FieldMetadata("xcoordinate");
        xCoordinateFM.fieldType         = 5;
        xCoordinateFM.checkRange = true;
        xCoordinateFM.minValue = -99999;
        xCoordinateFM.maxValue = 99999;
        xCoordinateFM.defaultValue      ="0";
        xCoordinateFM.fieldAccessPolicy =2;
        domainCM.addFieldMetadata(xCoordinateFM);       
        
        FieldMetadata yCoordinateFM     = new FieldMetadata("ycoordinate");
        yCoordinateFM.fieldType         = 5;
        yCoordinateFM.checkRange = true;
        yCoordinateFM.minValue = -99999;
        yCoordinateFM.maxValue = 99999;
        yCoordinateFM.defaultValue      = "0";
        yCoordinateFM.fieldAccessPolicy =2;
        domainCM.addFieldMetadata(yCoordinateFM);

        FieldMetadata zCoordinateFM     = new FieldMetadata("zcoordinate");
        zCoordinateFM.fieldType         = 5;
        zCoordinateFM.checkRange = true;
        zCoordinateFM.minValue = -99999;
        zCoordinateFM.maxValue = 99999;
        zCoordinateFM.defaultValue      = "0";
        zCoordinateFM.fieldAccessPolicy =2;
        domainCM.addFieldMetadata(zCoordinateFM);

        // floorIndex ranges from -100 to 120 with default 1. The range is not symmetric, unlike
        // the coordinates.
        FieldMetadata   floorIndexFM =   new FieldMetadata("floorIndex");
        floorIndexFM.fieldType       =   1;
        floorIndexFM.checkRange = true;
        floorIndexFM.minValue = -100;
        floorIndexFM.maxValue = 120;
        floorIndexFM.defaultValue       =   "1";
        floorIndexFM.fieldAccessPolicy               =   2;
        domainCM.addFieldMetadata(floorIndexFM);


        // floorIndexFM is reused for two more integer fields: numOfBasements with default 2 and
        // numOfFloors with default 5. Both are limited to 0 through 99999.
        floorIndexFM =   new FieldMetadata("numOfBasements");
        floorIndexFM.fieldType       =   1;
        floorIndexFM.checkRange = true;
        floorIndexFM.minValue = 0;
        floorIndexFM.maxValue = 99999;
        floorIndexFM.defaultValue       =   "2";
        floorIndexFM.fieldAccessPolicy               =   2;
        domainCM.addFieldMetadata(floorIndexFM);

        

        floorIndexFM =   new FieldMetadata("numOfFloors");
        floorIndexFM.fieldType       =   1;
        floorIndexFM.checkRange = true;
        floorIndexFM.minValue = 0;
        floorIndexFM.maxValue = 99999;
        floorIndexFM.defaultValue       =   "5";
        floorIndexFM.fieldAccessPolicy  = 2;
        domainCM.addFieldMetadata(floorIndexFM);

       


        //Domain contact
        FieldMetadata domainContactFM     =   new FieldMetadata("domainContact");
        domainContactFM.fieldType         =   3;

        domainContactFM.checkSize         =   true;
        domainContactFM.maxLength         =   80;

        domainContactFM.fieldAccessPolicy     =   2;

        domainCM.addFieldMetadata(domainContactFM);


        //rfModelId
        FieldMetadata   modelIdFM       =   new FieldMetadata("rfModelId");
        // rfModelId is the only field in either class with type code 8.
        modelIdFM.fieldType             =   8;
        modelIdFM.fieldAccessPolicy     =   2;
        domainCM.addFieldMetadata(modelIdFM);

        //image file name	
        FieldMetadata   imageNameFM         =   new FieldMetadata("imageName");
        // The four image and wall file name fields share one variable but are separate
        // FieldMetadata objects, each given maxLength 128.
        imageNameFM.fieldType               =   3;
        imageNameFM.maxLength               =   128;
        imageNameFM.fieldAccessPolicy       =   2;
        domainCM.addFieldMetadata(imageNameFM);
        
        imageNameFM                         =   new FieldMetadata("wallFileName");
        imageNameFM.fieldType               =   3;
        imageNameFM.maxLength               =   128;
        imageNameFM.fieldAccessPolicy       =   2;
        domainCM.addFieldMetadata(imageNameFM);
        
        imageNameFM                         =   new FieldMetadata("userEnteredImageName");
        imageNameFM.fieldType               =   3;
        imageNameFM.maxLength               =   128;
        imageNameFM.fieldAccessPolicy       =   2;
        domainCM.addFieldMetadata(imageNameFM);

		imageNameFM                         =   new FieldMetadata("userEnteredWallFileName");
		imageNameFM.fieldType               =   3;
		imageNameFM.maxLength               =   128;
		imageNameFM.fieldAccessPolicy       =   2;
		domainCM.addFieldMetadata(imageNameFM);
        
        // dot11a client count
        FieldMetadata   fm              =   new FieldMetadata("dot11aClientCount");
        // The per-band client and radio counts, oosRadioCount and apCount below get no default and
        // no range check.
        fm.fieldType                    =   1;
        fm.fieldAccessPolicy            =   2;
        domainCM.addFieldMetadata(fm);

        // dot11b client count
        fm                              =   new FieldMetadata("dot11bClientCount");
        fm.fieldType                    =   1;
        fm.fieldAccessPolicy            =   2;
        domainCM.addFieldMetadata(fm);

        // 11 g Client count
        fm                              =   new FieldMetadata("dot11gClientCount");
        fm.fieldType                    =   1;
        fm.fieldAccessPolicy            =   2;
        domainCM.addFieldMetadata(fm);

        /*** Radio counts ***/

        // dot11a Radio count
        fm                              =   new FieldMetadata("dot11aRadioCount");
        fm.fieldType                    =   1;
        fm.fieldAccessPolicy            =   2;
        domainCM.addFieldMetadata(fm);

        // dot11b Radio count
        fm                              =   new FieldMetadata("dot11bRadioCount");
        fm.fieldType                    =   1;
        fm.fieldAccessPolicy            =   2;
        domainCM.addFieldMetadata(fm);

        // 11 g Radio count
        fm                              =   new FieldMetadata("dot11gRadioCount");
        fm.fieldType                    =   1;
        fm.fieldAccessPolicy            =   2;
        domainCM.addFieldMetadata(fm);
        
        // Out-of-service Radios Count 
        fm                              =   new FieldMetadata("oosRadioCount");
        fm.fieldType                    =   1;
        fm.fieldAccessPolicy            =   2;
        domainCM.addFieldMetadata(fm);

        
        // AP count
        fm                              =   new FieldMetadata("apCount");
        fm.fieldType                    =   1;
        fm.fieldAccessPolicy              =   2;
        domainCM.addFieldMetadata(fm);        
        
        // Heirarchy Name for a Domain
        fm                              =   new FieldMetadata("heirarchyName");
        fm.defaultValue 				= "";
        fm.fieldType                    =   3;
        fm.fieldAccessPolicy              =   2;
        domainCM.addFieldMetadata(fm);


        // wcsAddress is the only field here with isWebServicesAttribute false. Its length is
        // checked against a maximum of 32.
        fm =   new FieldMetadata("wcsAddress");
        fm.fieldType =3;
        fm.fieldAccessPolicy = 2;
        fm.checkSize =true;
        fm.maxLength = 32;
        fm.isWebServicesAttribute = false;
        domainCM.addFieldMetadata(fm);


      //WCS ID for unique Key in a Domain
        fm                              =   new FieldMetadata("wcsId");
        // wcsId is limited to 64 characters by checkSize. It is also the key attribute and the
        // first part of the display name set earlier.
        fm.fieldType                    =   3;
        fm.fieldAccessPolicy              =   2;
        fm.checkSize =true;
        fm.maxLength = 64;
        domainCM.addFieldMetadata(fm);


        //AES UID for unique Key in a Domain
        fm                              =   new FieldMetadata("aesUId");
        // aesUId backs the AESUID_UNIQUE_KEY constraint declared above, and its default is written
        // as the text "1L".
        fm.fieldType                    =   2;
        fm.fieldAccessPolicy              =   2;
        fm.defaultValue = "1L";
        domainCM.addFieldMetadata(fm);

         fm =   new FieldMetadata("do11anAvgSiAq");
         // The four quality fields default to -1, while totalClientCount below defaults to 0 and
         // the other counts have no default.
         fm.fieldType =1;
         fm.fieldAccessPolicy = 2;
         fm.defaultValue = "-1";         
         domainCM.addFieldMetadata(fm);

         fm =   new FieldMetadata("do11anMinSiAq");
         fm.fieldType =1;
         fm.fieldAccessPolicy = 2;
         fm.defaultValue = "-1";         
         domainCM.addFieldMetadata(fm);
         
         fm =   new FieldMetadata("do11bgnAvgSiAq");
         fm.fieldType =1;
         fm.fieldAccessPolicy = 2;
         fm.defaultValue = "-1";         
         domainCM.addFieldMetadata(fm);

         fm =   new FieldMetadata("do11bgnMinSiAq");
         fm.fieldType =1;
         fm.fieldAccessPolicy = 2;
         fm.defaultValue = "-1";         
         domainCM.addFieldMetadata(fm);
		 
		 //Total Client value
		 fm = new FieldMetadata("totalClientCount");
		 fm.fieldType = 1;
		 fm.fieldAccessPolicy = 2;
		 fm.defaultValue = "0";
		 // isMandatoryForCreation is set to false explicitly, the opposite of domainName.
		 fm.isMandatoryForCreation = false;
		 domainCM.addFieldMetadata(fm);
         
         
         
        // Stored under the short name ServiceDomain. FloorRegionMetadata uses the key FloorRegion,
        // so both registrations can share one map without overwriting each other.
        classNameToMetadataList.put("ServiceDomain", domainCM);

    }
}
