/*
 * Brings the server's stored site tree, devices, calibration models and track groups into line
 * with design data received from a location server, by comparing stored objects with received
 * ones. For the site tree, diffCampus creates or updates a campus (or, for a hidden design, a
 * standalone building) and then works down through buildings, floors and floor elements. Each
 * level uses a Diff* helper that splits the items into a create list, a delete list and an update
 * map. All storage goes through ConfigurationService, and each created or updated domain is
 * recorded with MapperService against its design object. A ServiceDomainMapperSet carries the
 * location server version and the floors touched during the pass, so diffCalibrationModels can
 * relink only floors that a site diff has already recorded. diffTrackGroup handles tracks
 * separately, along with their destinations, transports and triggers.
 */
package com.cisco.server.location;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.datamodel.core.AesAP;
import com.lorrono.datamodel.core.AesAPInterface;
import com.lorrono.datamodel.core.AesBuilding;
import com.lorrono.datamodel.core.AesCalibrationModel;
import com.lorrono.datamodel.core.AesChokepoint;
import com.lorrono.datamodel.core.AesCivicAddress;
import com.lorrono.datamodel.core.AesCoverageArea;
import com.lorrono.datamodel.core.AesDataPoint;
import com.lorrono.datamodel.core.AesFloor;
import com.lorrono.datamodel.core.AesGPSMarker;
import com.lorrono.datamodel.core.AesGroup;
import com.lorrono.datamodel.core.AesMarker;
import com.lorrono.datamodel.core.AesNetworkDesign;
import com.lorrono.datamodel.core.AesObstacle;
import com.lorrono.datamodel.core.AesRail;
import com.lorrono.datamodel.core.AesRegion;
import com.lorrono.datamodel.core.LocationSensor;
import com.lorrono.datamodel.track.AesDestDefn;
import com.lorrono.datamodel.track.AesTrackDefn;
import com.lorrono.datamodel.track.AesTrackGroup;
import com.lorrono.datamodel.track.AesTransport;
import com.lorrono.datamodel.track.AesTransportSMTP;
import com.lorrono.datamodel.track.AesTransportSNMP;
import com.lorrono.datamodel.track.AesTransportSOAP;
import com.lorrono.datamodel.track.AesTransportSysLog;
import com.lorrono.datamodel.track.AesTrigger;
import com.lorrono.datamodel.track.AesTriggerAbsence;
import com.lorrono.datamodel.track.AesTriggerBatteryLife;
import com.lorrono.datamodel.track.AesTriggerChokepoint;
import com.lorrono.datamodel.track.AesTriggerContainment;
import com.lorrono.datamodel.track.AesTriggerEmergency;
import com.lorrono.datamodel.track.AesTriggerMovement;
import com.lorrono.datamodel.track.AesTriggerUpdate;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.managedobjects.bridge.ChokePoint;
import com.cisco.server.managedobjects.location.Destination;
import com.cisco.server.managedobjects.location.MappedObject;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.managedobjects.location.Track;
import com.cisco.server.managedobjects.location.TrackGroup;
import com.cisco.server.managedobjects.location.TransportSMTP;
import com.cisco.server.managedobjects.location.TransportSNMP;
import com.cisco.server.managedobjects.location.TransportSOAP;
import com.cisco.server.managedobjects.location.TransportSysLog;
import com.cisco.server.managedobjects.location.TriggerAbsence;
import com.cisco.server.managedobjects.location.TriggerBatteryLife;
import com.cisco.server.managedobjects.location.TriggerChokepoint;
import com.cisco.server.managedobjects.location.TriggerContainment;
import com.cisco.server.managedobjects.location.TriggerEmergency;
import com.cisco.server.managedobjects.location.TriggerMovement;
import com.cisco.server.managedobjects.location.TriggerUpdate;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.managedobjects.servicedomain.CalibrationModel;
import com.cisco.server.managedobjects.servicedomain.CivicAddress;
import com.cisco.server.managedobjects.servicedomain.DataPoint;
import com.cisco.server.managedobjects.servicedomain.GpsMarker;
import com.cisco.server.managedobjects.servicedomain.Sensor;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.map.RfPredictionServiceHelper;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.DiscoveryService;
import com.cisco.server.services.MapService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * Every method is static and the class keeps no fields, so all state passes through parameters,
 * the ServiceDomainMapperSet and the service singletons.
 */
public class NmsFactory {

  public NmsFactory() {}

  /**
    Creates a standalone building service domain under the root domain, maps it
    and creates all of its floors.
  */
  public static ServiceDomain createStandAloneBuilding(AesBuilding bldg, String campusName, ServiceDomainMapperSet sdMapper) throws Exception {
  // A standalone building has no campus parent, so its domain goes directly under the root domain.
  long rootDomainOID = LocationUtils.fetchRootDomainOID();
  ServiceDomain bldgDomain = Instantiator.createBuildingSD(bldg);
  // The domain is stored before it is mapped, because the mapping call below reads its object id.
  ConfigurationService.getInstance().addObject(rootDomainOID, bldgDomain);
  // Stays -1 when no domain was built. Otherwise it holds the key returned by map, and every floor
  // of this building receives it as its campus key.
  long bldgKey = -1;
  if (bldgDomain != null) {
    // The -1 is the parent key, because no campus domain sits above this building. The current
    // time is used as the change stamp because a standalone building has no campus changedOn value
    // to pass.
    bldgKey = MapperService.getInstance().map(
      bldgDomain.getObjectId(),
      bldg,
      bldg.getObjectId(),
      campusName,
      -1,
      System.currentTimeMillis(),
      1);
  }
  // Floors are created in design-list order, all as indoor floors. Each createFloor call also
  // records the floor in sdMapper and syncs its elements.
  List flrs = bldg.getFloorList();
  if (flrs != null && !flrs.isEmpty()) {
    for (int j=0; j<flrs.size(); j++) {
    NmsFactory.createFloor(campusName, bldgKey, bldgDomain, (AesFloor)flrs.get(j), sdMapper, false);
    }
  }
  return bldgDomain;
  }


  /**
    Applies civic address and GPS marker changes to a building, campus or floor
    service domain, if the location server version supports presence.
  */
  private static void diffPresence(Object obj, ServiceDomain sd, String locServerVersion) throws Exception {
  // On a server version without presence support, the civic address and GPS markers stay exactly
  // as stored.
  if (! LocationUtils.supportsPresence(locServerVersion) )
    return;
  // Both helpers take a plain Object and choose the right getter with instanceof, so the same call
  // works for a building, a campus design or a floor.
  diffCivicAddress(obj, sd);
  diffGeo(obj, sd);
  } // end diffPresence


  /**
    Replaces the GPS markers of the service domain with the ones of the design element.
  */
  private static void diffGeo(Object obj, ServiceDomain sd) throws Exception {
  // A null design object or a null domain leaves the stored presence data untouched.
  if (obj == null || sd == null)
    return;
  // Stays null for any type other than the three below, and that case still deletes every stored
  // marker and creates none.
  List markerList = null;
  // building SD
  if (obj instanceof AesBuilding)
    markerList = ((AesBuilding)obj).getGPSMarkerList();
  // campus SD
  if (obj instanceof AesNetworkDesign)
    markerList = ((AesNetworkDesign)obj).getGPSMarkerList();
  // floor SD
  if (obj instanceof AesFloor)
    markerList = ((AesFloor)obj).getGPSMarkerList();
  // markers are recreated from scratch each time
  List saved = sd.getGpsMarkers();
  // Every stored marker is deleted, whether or not it changed. An unchanged marker is therefore
  // removed and then recreated with the same values.
  if (saved != null) {
    for (int i=0; i<saved.size(); i++) {
    GpsMarker m = (GpsMarker)saved.get(i);
    ConfigurationService.getInstance().deleteObject(m);
    }
  }
  // A null or empty design list ends this step with the domain holding no GPS markers at all.
  if (markerList != null && markerList.size() > 0) {
    for (int i=0; i<markerList.size(); i++) {
    GpsMarker m = Instantiator.aesGpsMarkerToGpsMarker ((AesGPSMarker)markerList.get(i));
    // Each new marker is linked to its domain before it is stored, because nothing later in this
    // method sets that link.
    m.setServiceDomain(sd);
    ConfigurationService.getInstance().addObject(m);
    }
  }
  } // end diffGeo


  /**
    Deletes, updates or creates the civic address of the service domain from the
    one of the design element.
  */
  private static void diffCivicAddress(Object obj, ServiceDomain sd) throws Exception {
  if (obj == null || sd == null)
    return;
  // Stays null for other types. If the domain already has an address, that null then leads to
  // deleting it below.
  AesCivicAddress caesdi = null;
  // building SD
  if (obj instanceof AesBuilding)
    caesdi = ((AesBuilding)obj).getCivicAddress();
  // campus SD
  if (obj instanceof AesNetworkDesign)
    caesdi = ((AesNetworkDesign)obj).getCivicAddress();
  // floor SD
  if (obj instanceof AesFloor)
    caesdi = ((AesFloor)obj).getCivicAddress();
  // address no longer in the design: delete the stored one
  if (sd.getCivicAddress() != null && caesdi == null) {
    // Returns straight away, so the create-or-update branch below never sees a domain whose
    // address was just deleted.
    ConfigurationService.getInstance().deleteObject(sd.getCivicAddress());
    return;
  }
  // update the stored address, or create a new one
  CivicAddress toSave = null;
  boolean isUpdate = false;
  // Reuses the stored address object when one exists, so an update keeps its identity and domain
  // link. Only when there is none is a fresh CivicAddress built.
  CivicAddress saved = sd.getCivicAddress();
  if (saved != null) {
    isUpdate = true;
    toSave = saved;
  } else {
    toSave = new CivicAddress();
  }
  // When neither the design nor the domain has an address, nothing is written and the fresh object
  // built above is discarded.
  if (caesdi != null) {
    // The design values are copied into toSave in place. For example, with no stored address and
    // an address in the design, a new CivicAddress is filled here, linked to sd, and added.
    Instantiator.aesCivicAddressToCivicAddress(caesdi, toSave);
    if (toSave != null) {
      if (isUpdate) {
        try {
          ConfigurationService.getInstance().updateObject(toSave);
        } catch (Exception e) {
          // Logs the domain name and rethrows, so the caller's sync pass stops at this domain.
          AesLogImpl.getInstance().error3(AesLog.LOG_LOCATION,
            "Error occured while updating Civic Address for ",
            sd.getDomainName(), e);
            throw e;
        }
      } else {
        // Only a newly created address needs its domain set; a stored one already points at sd.
        toSave.setServiceDomain(sd);
        try {
          ConfigurationService.getInstance().addObject(toSave);
        } catch (InternalException e) {
          AesLogImpl.getInstance().error3(AesLog.LOG_LOCATION,
            "Error occured while creating Civic Address for ",
            sd.getDomainName(), e);
            throw e;
        } // catch
      } // else
    }
  }
  } // end diffCivicAddress


  /**
    Updates an existing standalone building service domain from the design,
    diffs its floors and refreshes its mapping.
  */
  public static ServiceDomain updateStandAloneBuilding(ServiceDomain bldgSD, AesBuilding newBldgDD, String campusName,  ServiceDomainMapperSet sdMapper) throws Exception {
  // Copies the design fields into the in-memory domain. Nothing is stored until the updateObject
  // call that follows.
  Instantiator.updateBuildingSD(bldgSD, newBldgDD);
  try {
    // The object returned by updateObject replaces the local reference, so the floor diff and the
    // mapping both work on the stored version.
    bldgSD = (ServiceDomain)ConfigurationService.getInstance().updateObject(bldgSD);
    // Passes the building's mapping key as the campus key, as on creation, because a standalone
    // building has no campus mapping above it.
    MappedObject bldgMapping = MapperService.getInstance().getMappedObject(bldgSD.getObjectId());
    diffFloors (bldgSD, newBldgDD, campusName, (bldgMapping == null) ? -1 : bldgMapping.getMid(), sdMapper);
  } catch (Exception e) {
    // If the update or the floor diff fails, the exception is rethrown and the mapping below is
    // skipped.
    AesLogImpl.getInstance().error3(AesLog.LOG_LOCATION,
      "Update StandAloneBldg: Error occured updating ", bldgSD.getDomainName(), e);
    throw e;
  }  // catch
  if (bldgSD != null) {
    // Mapping happens only after the floors were diffed successfully. As on creation, it uses the
    // current time and a -1 parent key.
    MapperService.getInstance().map(
      bldgSD.getObjectId(),
      newBldgDD,
      newBldgDD.getObjectId(),
      campusName,
      -1,
      System.currentTimeMillis(),
      1);
  }
  return bldgSD;
  } // end updateStandAloneBuilding


  /**
    Creates or updates the standalone building held by the hidden group of a
    hidden network design.
  */
  private static ServiceDomain diffStandaloneBuilding(ServiceDomain bldgSD, AesNetworkDesign nd, String campusName, ServiceDomainMapperSet sdMapper) throws Exception {
  ServiceDomain standAloneBldg = null;
  // A hidden design carries its single building inside a group, so without groups there is nothing
  // to build and null is returned.
  List groups = nd.getGroupList();
  if (groups == null || groups.isEmpty()) {
    AesLogImpl.getInstance().error1(AesLog.LOG_LOCATION,
      "Hidden Design, unable to create Campus because has no Groups");
    return standAloneBldg;
  }
  // only the first group is considered
  AesGroup g = (AesGroup) groups.get(0);
  // Only a first group whose mask is Integer.MIN_VALUE is treated as the hidden group. Any other
  // mask falls through, leaving the result null, which is logged below.
  if (g.getMask() == Integer.MIN_VALUE) {
    List bldgs = g.getBuildingList();
    if (bldgs == null || bldgs.isEmpty()) {
    AesLogImpl.getInstance().error1(AesLog.LOG_LOCATION,
      "Hidden Design, no buildings found under hidden AesGroup");
      return standAloneBldg;
    }
    // Only the first building of the hidden group is used; any others are ignored.
    AesBuilding b = (AesBuilding) bldgs.get(0);
    // Creates the building when no stored standalone building matched the design name, and
    // otherwise updates the stored one in place.
    if (bldgSD == null)
    standAloneBldg = NmsFactory.createStandAloneBuilding(b, campusName, sdMapper);
    else
    standAloneBldg = NmsFactory.updateStandAloneBuilding(bldgSD, b, campusName, sdMapper);
    // Presence data comes from the design building, not from the network design that wraps it.
    diffPresence(b, standAloneBldg, sdMapper.getVersion());
  }
  if (standAloneBldg == null)
      AesLogImpl.getInstance().error1(AesLog.LOG_LOCATION,
        "Diff Standalone Bldg: Unable to create Standalone Building serviceDomain");
  return standAloneBldg;
  } // end diffStandaloneBuilding


  /**
    Diffs the workgroup service domain tree against the network design from the
    location server. A missing campus is created under the root domain with all
    its buildings, an existing one is updated and its buildings diffed.
  */
  public static ServiceDomainMapperSet diffCampus(AesNetworkDesign campus, String campusName) throws Exception {
  // The server found by campusName supplies the version stored in sdMapper. Every later step reads
  // that version, for example to decide on presence support or to build LradIfs.
  ServerEngine server = LocationService.getInstance().getServerEngineByName(campusName);

  ServiceDomainMapperSet sdMapper = new ServiceDomainMapperSet ();
  sdMapper.setVersion(server.getVersion());
  // hidden design: a standalone building
  if (campus.getMask() == Integer.MIN_VALUE) {
    // Matches the stored standalone building by the design's name, because a hidden design has no
    // campus of its own.
    ServiceDomain bldgSD = LocationUtils.fetchFullStandaloneBuilding(campus.getName());
    ServiceDomain standAloneBldg = NmsFactory.diffStandaloneBuilding(bldgSD, campus, campusName, sdMapper);
    sdMapper.setTopDomain(standAloneBldg);
  }
  else {
  ServiceDomain campusSD = null; boolean isNew = false;
  // A non-zero AesUId is preferred for matching. Only when it is 0 is the campus matched by name;
  // for example, a design with AesUId 0 named after an existing campus updates that campus.
  if (campus.getAesUId() != 0) {
    campusSD = LocationUtils.fetchFullCampus(campus.getAesUId());
  } else {
    campusSD = LocationUtils.fetchFullCampus(campus.getName());
  }
  AesLogImpl.getInstance().trace2(AesLog.LOG_LOCATION,
    "Diff Campus: Fetched matching campus or standalone bldg :", campusSD);
  // No match means every building and floor below must be created rather than diffed.
  if (campusSD == null) isNew = true;
  if (isNew) {
    long rootDomainOID = LocationUtils.fetchRootDomainOID();
  // A new campus goes under the root domain, the same parent a standalone building gets.
  campusSD = Instantiator.createCampusSD(campus, sdMapper);
    ConfigurationService.getInstance().addObject(rootDomainOID, campusSD);
  } else {
    AesLogImpl.getInstance().trace2(AesLog.LOG_LOCATION,
      "Diff Campus: Updating campus:", campusSD.getDomainName());
    // Copies the design into the stored campus. The domain returned by updateObject then becomes
    // the one used for mapping and for the building diff.
    Instantiator.updateCampusSD(campusSD, campus, sdMapper);
    try {
      campusSD = (ServiceDomain)ConfigurationService.getInstance().updateObject(campusSD);
    } catch (Exception e) {
      // Logs and rethrows, so no mapping, presence update or building diff runs for a campus whose
      // update failed.
      AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION,
        "Diff Campus: Error occured while updating Campus ", e);
      throw e;
    } // catch

  } // else
  // map the campus to its network design
  long netDesignKey = -1;
    if (campusSD != null) {
    long campusKey = -1;
    // The key returned by map becomes the campus key that every building and floor below is mapped
    // under. The campus itself passes -1 as its parent and uses the design's changedOn value as
    // its stamp.
    netDesignKey = MapperService.getInstance().map(
      campusSD.getObjectId(),
      campus,
      campus.getObjectId(),
      campusName,
      campusKey,
      campus.getChangedOn());
    // Presence for a campus comes from the network design itself.
    diffPresence(campus, campusSD, sdMapper.getVersion());
    }
  // A new campus gets every building created; an existing one gets its buildings diffed, so stored
  // buildings missing from the design are deleted.
  if (isNew) {
      NmsFactory.createBuildings(campusSD, campus, campusName, netDesignKey, sdMapper);
  } else {
    NmsFactory.diffBuildings (campusSD, campus, campusName, netDesignKey, sdMapper);
  }
  // Records the top domain whichever path was taken. The caller receives it through the returned
  // set, together with the version and the touched floors.
  sdMapper.setTopDomain(campusSD);
  } // else
  return sdMapper;
  } // end diffCampus



  /**
    Diffs the buildings of a campus against the ones of the design: creates new
    ones, deletes removed ones and updates matching ones with their floors.
    Outdoor areas are diffed separately.
  */
  public static void diffBuildings(
    ServiceDomain campusSD,
    AesNetworkDesign campus,
    String campusName,
    long campusKey,
    ServiceDomainMapperSet sdMapper) throws Exception {
  // from the workgroup tree
  List leaves = campusSD.getServiceDomains();
  // split off the outdoor areas
  List nestedByHand = null;
  List nestedByName = null;
  ArrayList outdoors = new ArrayList ();
  // Returns the non-outdoor child domains and fills outdoors with the outdoor ones. Buildings and
  // outdoor areas are then diffed against separate lists and cannot match each other.
  nestedByName = LocationUtils.filterOutdoorAreas(leaves, outdoors);

  // buildings of the first group of the design
  List groups = campus.getGroupList();
  List newListOfChildren = (groups == null || groups.isEmpty()) ? new ArrayList () :
      ( (AesGroup) (groups.get(0))).getBuildingList();
  ArrayList outdoorsAes = new ArrayList ();
  // Splits the design buildings in the same way, putting those that stand for outdoor areas into
  // outdoorsAes.
  nestedByHand = LocationUtils.filterAesOutdoorAreas(newListOfChildren, outdoorsAes);
  // The create list holds design buildings, the delete list holds stored domains, and the update
  // map goes from a stored domain's object id (a Long) to its design building, as the casts below
  // show.
  DiffBuildings cFloors = new DiffBuildings(nestedByName, nestedByHand);
  cFloors.diff();
  // 1) create new buildings
  ArrayList toAdd = cFloors.getCreateList();
  // Each new building is created together with its floors and their elements.
  for (int i=0; i<toAdd.size(); i++)
    NmsFactory.createBuilding(campusSD, campusName, campusKey, (AesBuilding)toAdd.get(i), sdMapper);
  // 2) delete removed buildings
  ArrayList toDelete = cFloors.getDeleteList();
  for (int i=0; i<toDelete.size(); i++) {
  ServiceDomain sd = (ServiceDomain) toDelete.get(i);
  // Deleting the building domain is the only step taken here; whatever happens to its floors and
  // devices depends on deleteObject.
  ConfigurationService.getInstance().deleteObject(sd);
  }
  // 3) update matching buildings
  HashMap toUpdate = cFloors.getUpdateMap();
  Set keys = toUpdate.keySet();
  for (Iterator r = keys.iterator(); r.hasNext(); ) {
    /* oid of the stored service domain */
  long newKey = ((Long)r.next()).longValue();
  try {
    // The domain is reloaded by id instead of being taken from the campus child list, so the
    // update works on the current stored copy. A missing one is skipped.
    ServiceDomain sd = ConfigurationService.getInstance().getObjectById(ServiceDomain.class, newKey);
    if (sd != null) {
    // The lookup builds a new Long, which equals the stored key by value, so the HashMap finds the
    // entry.
    AesBuilding x = (AesBuilding)toUpdate.get(new Long (newKey));
    Instantiator.updateBuildingSD(sd, x);
    sd = (ServiceDomain)ConfigurationService.getInstance().updateObject(sd);
    // Presence is applied after the stored update, so the address and markers attach to the
    // updated domain.
    diffPresence(x, sd, sdMapper.getVersion());
    // 4) cascade down to the floors
    diffFloors(sd, x, campusName, campusKey, sdMapper);
      }
  } catch (Exception e) {
    // Logs the oid and rethrows. Any remaining updates, and the outdoor area diff that follows, do
    // not run for this campus.
    AesLogImpl.getInstance().error3(AesLog.LOG_LOCATION,
        "Diff Buildings: Exception when updating matching Building oid=", new Long(newKey), e.getMessage());
    throw e;
  }
  } // for
  // outdoor areas last, they are treated as floors
  NmsFactory.diffOutdoorAreas(campusSD, campusName, campusKey, sdMapper, outdoors, outdoorsAes);
  } // end diffBuildings



  /**
    Diffs the outdoor areas of a campus. Each outdoor area is held by a design
    building with a single outdoor floor.
  */
  private static void diffOutdoorAreas(ServiceDomain campusSD,
                    String campusName,
                    long campusKey,
                    ServiceDomainMapperSet sdMapper,
                    ArrayList outdoors,
                    ArrayList outdoorsAes)
      throws Exception {
  // 1) create new outdoor areas
  DiffBuildings cFloors = new DiffBuildings(outdoors, outdoorsAes);
  cFloors.diff();
  ArrayList toAdd = cFloors.getCreateList();
  for (int i=0; i<toAdd.size(); i++) {
    AesBuilding bldg = (AesBuilding)toAdd.get(i);
    // A design building counts as an outdoor area only if it has exactly one floor and that floor
    // is outdoor. For example, an entry with two floors is skipped here and nothing is created for
    // it.
    List floorList = bldg.getFloorList();
    // only a building with one single outdoor floor is an outdoor area
    if (floorList != null && floorList.size() == 1) {
    // The outdoor area is created directly under the campus from that one floor, with no building
    // domain in between.
    AesFloor floor = (AesFloor) floorList.get(0);
    if (floor.getIsOutdoor())
      NmsFactory.createOutdoorArea(campusName, campusKey, campusSD, (AesFloor)floorList.get(0), sdMapper);
    }
  }
  // 2) delete removed outdoor areas
  ArrayList toDelete = cFloors.getDeleteList();
  for (int i=0; i<toDelete.size(); i++) {
  ServiceDomain sd = (ServiceDomain) toDelete.get(i);
  ConfigurationService.getInstance().deleteObject(sd);
  }
  // 3) update matching outdoor areas
    HashMap toUpdate = cFloors.getUpdateMap();
    Set keys = toUpdate.keySet();
    for (Iterator r = keys.iterator(); r.hasNext(); ) {
      /* oid of the stored service domain */
  long newKey = ((Long)r.next()).longValue();
  try {
    ServiceDomain sd = ConfigurationService.getInstance().getObjectById(ServiceDomain.class, newKey);
    if (sd != null) {
    AesBuilding x = (AesBuilding)toUpdate.get(new Long (newKey));
    // Assumes the matched design building holds its outdoor floor first, the same shape the create
    // step requires.
    AesFloor f = (AesFloor) x.getFloorList().get(0);
    // Uses the outdoor-floor update, not updateFloorSD, so the stored outdoor area keeps its
    // outdoor form.
    Instantiator.updateOutdoorFloorSD(sd, f, sdMapper);
    sd = (ServiceDomain)ConfigurationService.getInstance().updateObject(sd);
    // Recording the floor lets diffCalibrationModels relink it to its calibration model later in
    // the pull.
    sdMapper.addUpdatedFloor(f, sd);
    // The outdoor area's devices and drawn elements are synced exactly as on an indoor floor.
    NmsFactory.diffFloorElements(f, sd, campusName, sdMapper.getVersion());
    }
  } catch (Exception e) {
        // Logs and rethrows, so the remaining outdoor updates are skipped.
        AesLogImpl.getInstance().error3(AesLog.LOG_LOCATION,
          "Diff Buildings: Exception when updating matching OutdoorAreas oid=", new Long(newKey), e.getMessage());
        throw e;
  }
    } // for
    } // end diffOutdoorAreas



  /**
    Diffs the floors of a building against the ones of the design: creates new
    ones, deletes removed ones and updates matching ones with their elements.
  */
  public static void diffFloors(
      ServiceDomain bldgSD,
      AesBuilding sched,
      String campusName,
      long campusKey,
      ServiceDomainMapperSet sdMapper) throws Exception {
  // from the workgroup tree
  List leaves = bldgSD.getServiceDomains();
  // from the design
  List nestedByHand = null;
  // With no design building, the design list stays null and DiffFloors is left to decide what that
  // means for the stored floors.
  if (sched != null) {
    nestedByHand = sched.getFloorList();
    }
  // The create list holds design floors, the delete list holds stored floor domains, and the
  // update map goes from a stored floor's object id to its design floor.
  DiffFloors cFloors = new DiffFloors(leaves, nestedByHand);
  cFloors.diff();
  // 1) create new floors
  ArrayList toAdd = cFloors.getCreateList();
  // New floors are created as indoor floors under this building and mapped under the given campus
  // key.
  for (int i=0; i<toAdd.size(); i++)
    NmsFactory.createFloor(campusName, campusKey, bldgSD, (AesFloor)toAdd.get(i), sdMapper, false);
  // 2) delete removed floors
  ArrayList toDelete = cFloors.getDeleteList();
  for (int i=0; i<toDelete.size(); i++) {
  ServiceDomain sd = (ServiceDomain) toDelete.get(i);
  // Stored floors missing from the design are deleted, in the same order as the other levels:
  // create, then delete, then update.
  ConfigurationService.getInstance().deleteObject(sd);
  }
  // 3) update matching floors
  HashMap toUpdate = cFloors.getUpdateMap();
  Set keys = toUpdate.keySet();
  for (Iterator r = keys.iterator(); r.hasNext(); ) {
    /* oid of the stored service domain */
  long newKey = ((Long)r.next()).longValue();
  try {
    // Each matched floor is reloaded by id and then updated, recorded in sdMapper and
    // element-synced, in that order. The elements therefore see the updated floor.
    ServiceDomain sd = ConfigurationService.getInstance().getObjectById(ServiceDomain.class, newKey);
    if (sd != null) {
    AesFloor f = (AesFloor)toUpdate.get(new Long (newKey));
    Instantiator.updateFloorSD(sd, f, sdMapper);
    sd = (ServiceDomain)ConfigurationService.getInstance().updateObject(sd);
    // Recording updated floors, like createFloor recording created ones, is what lets
    // diffCalibrationModels find every floor touched in this pull.
    sdMapper.addUpdatedFloor(f, sd);
    NmsFactory.diffFloorElements(f, sd, campusName, sdMapper.getVersion());
    }
  } catch (Exception e) {
    // Logs the floor oid and rethrows, which stops the remaining floor updates and propagates up
    // through the building diff.
    AesLogImpl.getInstance().error3(AesLog.LOG_LOCATION,
      "Diff Floors: Exception when updating matching Floors oid=", new Long(newKey), e.getMessage());
    throw e;
  }
  } // for
  } // end diffFloors


  /**
    Syncs the elements placed on a floor: access points, chokepoints, location
    sensors, coverage areas, obstacles, markers, rails, regions and presence data.
  */
  public static void diffFloorElements(AesFloor floor, ServiceDomain floorSD, String campusName, String locServerVersion) throws Exception {
  // Access points, chokepoints and sensors are matched by MAC address and moved or updated. The
  // drawn elements below are deleted and recreated on every call.
  NmsFactory.diffAccessPoints (floor, floorSD, campusName);
  NmsFactory.diffChokePoints(floor, floorSD, campusName, locServerVersion);
  NmsFactory.diffLocationSensors(floor, floorSD, campusName);
  // these are recreated from scratch on each pull
  NmsFactory.createCoverageAreas(floor, floorSD);
  NmsFactory.createObstacles(floor, floorSD);
  NmsFactory.createMarkers(floor, floorSD);
  NmsFactory.createRailsAndRegions(floor, floorSD);
  // civic address and GPS markers
  NmsFactory.diffPresence (floor, floorSD, locServerVersion);
  } // end diffFloorElements



  /**
    Syncs the access points of a floor. New ones are moved onto the floor if they
    already exist, else created; removed ones are assigned to the root domain;
    matching ones are updated. Touched Lrads get their tree refreshed.
  */
  public static void diffAccessPoints(
      AesFloor floor,
      ServiceDomain floorSD,
      String campusName) {
  // May be null. The null-safe expressions below then pass a null version to the AP update and
  // create calls.
  ServerEngine server = LocationService.getInstance().getServerEngineByName(campusName);
  ArrayList lradsToRefresh = new ArrayList ();
  // radios already linked to the floor
  List leafs = null;
  // If reading the floor's Lrads fails, the error is logged and leafs stays null, and the diff
  // goes on with it.
  try {
    leafs = floorSD.getLrads();
  } catch (InternalException e) {
    AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION,
      "Diff AP's: Exception getting AP's", e.getMessage());
    AesLogImpl.getInstance().throwing(e);
  }

  // radios placed on the floor in the design
  List nestedByHand = null;
  if (floor != null) {
    nestedByHand = floor.getAPList();
  }
  // The update map built here is keyed by MAC address strings, which are read back below.
  DiffAPs cr = new DiffAPs(leafs, nestedByHand);
  cr.diff();
  // create new AP's
  ArrayList toAdd = cr.getCreateList();
  for (int i=0; i<toAdd.size(); i++) {
  AesAP ap = (AesAP)toAdd.get(i);
  // A design AP absent from this floor may already exist elsewhere in the workgroup. updateAP
  // looks it up by MAC and moves it onto this floor, and createAP runs only when that lookup or
  // update returns false.
  if (NmsFactory.updateAP(floorSD, ap, ap.getMacAddress(), lradsToRefresh, (server==null?null:server.getVersion())) == false)
    NmsFactory.createAP((AesAP)toAdd.get(i), floorSD, (server==null?null:server.getVersion()), lradsToRefresh);
  }
  // removed AP's are assigned to the root domain
  ArrayList toDelete = cr.getDeleteList();
  // Removed APs are not deleted. Their object ids are collected so they can all be reassigned to
  // the root domain in one call.
  ArrayList lradids = new ArrayList ();
  for (int i=0; i<toDelete.size(); i++) {
  Lrad rad = (Lrad)toDelete.get(i);
  lradids.add(new Long (rad.getObjectId()));
  }
  if (! lradids.isEmpty()) {
    long rootDomain = LocationUtils.fetchRootDomainOID();
    try {
    // A failed reassignment is only logged, and the matched-AP updates below still run.
    MapService.getInstance().assignAPsToServiceDomain(lradids, rootDomain);
    } catch (Exception e) {
    AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION,
      "Diff AP's: Exception deleting AP's, assigning to rootDomain", e.getMessage());
    }
  }
  // update matching AP's
  HashMap toUpdate = cr.getUpdateMap();
  Set ks = toUpdate.keySet();
  Iterator i = ks.iterator();
  while(i.hasNext()) {
    String mac = (String) i.next();
    // The result is ignored here: an AP that cannot be found or updated is logged inside updateAP
    // and left as it is.
    NmsFactory.updateAP(floorSD, (AesAP)toUpdate.get(mac), mac, lradsToRefresh, (server==null?null:server.getVersion()));
  }
  // refresh the tree of the touched Lrads
  if (!lradsToRefresh.isEmpty()) {
    AesLogImpl.getInstance().trace1(AesLog.LOG_LOCATION,
          "Diff AP's: invoking refreshTree for Lrads");
    DiscoveryService.getInstance().invokeRefreshTreeForLrads(lradsToRefresh);
  }
  } //diffAccessPoints


  /**
    Syncs the chokepoints of a floor. New ones are moved onto the floor if they
    already exist, else created; removed ones are assigned to the root domain;
    matching ones are updated.
  */
  public static void diffChokePoints(
      AesFloor floor,
      ServiceDomain floorSD,
    String campusName,
    String locServerVersion)
    throws InternalException {
  // chokepoints already linked to the floor
  List leafs = floorSD.getChokepoints();
  // chokepoints placed on the floor in the design
  List nestedByHand = null;
  if (floor != null) {
    nestedByHand = floor.getChokepointList();
  }
  DiffChokePoints cr = new DiffChokePoints(leafs, nestedByHand);
  cr.diff();
  // new chokepoints
  ArrayList toAdd = cr.getCreateList();
  for (int i=0; i<toAdd.size(); i++) {
    AesChokepoint cp = (AesChokepoint)toAdd.get(i);
  // The same move-or-create rule as for APs: a chokepoint already stored under this MAC is
  // repositioned onto the floor, and only otherwise is a new one created.
  if (NmsFactory.updateChokePoint(floorSD, cp, cp.getMacAddress()) == false)
    NmsFactory.createChokePoint(cp, floorSD, locServerVersion);
  }
  // removed chokepoints are assigned to the root domain
  ArrayList toDelete = cr.getDeleteList();
  ArrayList lradids = new ArrayList ();
  for (int i=0; i<toDelete.size(); i++) {
    ChokePoint cp = (ChokePoint) toDelete.get(i);
    // Removed chokepoints are collected by object id and moved to the root domain instead of being
    // deleted.
    lradids.add(new Long (cp.getObjectId()));
  }
  if (! lradids.isEmpty()) {
    long rootDomain = LocationUtils.fetchRootDomainOID();
    try {
    // Failures are logged and not rethrown, so the matched-chokepoint updates still run.
    MapService.getInstance().assignChokePointsToServiceDomain(lradids, rootDomain);
    } catch (Exception e) {
    AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION,
      "Diff AP's: Exception deleting AP's, assigning to rootDomain", e.getMessage());
    }
  }
  // update matching chokepoints
  HashMap toUpdate = cr.getUpdateMap();
  Set ks = toUpdate.keySet();
  Iterator i = ks.iterator();
  while(i.hasNext()) {
    String mac = (String) i.next();
    // Matched chokepoints get only their coordinates and floor refreshed, because updateChokePoint
    // copies nothing else.
    NmsFactory.updateChokePoint(floorSD, (AesChokepoint)toUpdate.get(mac), mac);
  }
  } // end diffChokePoints


  /**
    Syncs the location sensors of a floor. New ones are moved onto the floor if
    they already exist, else created; removed ones are assigned to the root
    domain; matching ones are updated.
  */
  public static void diffLocationSensors(
      AesFloor floor,
      ServiceDomain floorSD,
    String campusName)
    throws InternalException {
  // sensors already linked to the floor
  List leafs = floorSD.getSensors();
  // sensors placed on the floor in the design
  List nestedByHand = null;
  if (floor != null) {
    nestedByHand = floor.getLocationSensorList();
  }
  DiffLocationSensors cr = new DiffLocationSensors(leafs, nestedByHand);
  cr.diff();
  // new sensors
  ArrayList toAdd = cr.getCreateList();
  for (int i=0; i<toAdd.size(); i++) {
    LocationSensor cp = (LocationSensor)toAdd.get(i);
  // The same move-or-create rule again, with the lookup made on stored Sensor objects by MAC
  // address.
  if (NmsFactory.updateSensor(floorSD, cp, cp.getMacAddress()) == false)
    NmsFactory.createSensor(cp, floorSD);
  }
  // removed sensors are assigned to the root domain
  ArrayList toDelete = cr.getDeleteList();
  ArrayList lradids = new ArrayList ();
  for (int i=0; i<toDelete.size(); i++) {
    Sensor cp = (Sensor) toDelete.get(i);
    // Removed sensors are collected by object id and reassigned to the root domain, not deleted.
    lradids.add(new Long (cp.getObjectId()));
  }
  if (!lradids.isEmpty()) {
    long rootDomain = LocationUtils.fetchRootDomainOID();
    try {
    MapService.getInstance().assignLocationSensorsToServiceDomain(lradids, rootDomain);
    } catch (Exception e) {
    AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION,
      "Diff AP's: Exception deleting AP's, assigning to rootDomain", e.getMessage());
    }
  }
  // update matching sensors
  HashMap toUpdate = cr.getUpdateMap();
  Set ks = toUpdate.keySet();
  Iterator i = ks.iterator();
  while(i.hasNext()) {
    String mac = (String) i.next();
    // The return value is ignored; a sensor that cannot be found or updated is only logged.
    NmsFactory.updateSensor(floorSD, (LocationSensor)toUpdate.get(mac), mac);
  }
  } // end diffLocationSensors


  /**
    Recomputes the coverage heat map of a floor.
  */
  private static void recomputeRF(long floorId) {
  // Errors are logged and swallowed, so one floor's failed heat-map computation does not stop
  // diffCalibrationModels from relinking the other floors.
  try {
    AesLogImpl.getInstance().trace2(AesLog.LOG_LOCATION,
      "Diff AP's: Ready to recompute HeatMaps for pulled AP's on floor key: ", new Long (floorId));
      RfPredictionServiceHelper.getInstance().computeFloorCoverageHeatMap(floorId);
  } catch (Exception ee) {
    AesLogImpl.getInstance().error3(AesLog.LOG_LOCATION,
      "Diff AP's: Exception when recomputing heatmap on floor key: ", new Long (floorId), ee.getMessage());
    }
  } // end recomputeRF



  /**
    Creates the buildings of the first group of a new campus. A single building
    whose first floor is outdoor is created as an outdoor area instead.
  */
  private static void createBuildings(
      ServiceDomain campusSD,
      AesNetworkDesign nd,
      String campusName,
      long campusKey,
      ServiceDomainMapperSet sdMapper) throws Exception {
  // only the first group is considered
  List groups = nd.getGroupList();
  // With no groups, no first group, or no buildings, the new campus is left with no children.
  if (groups == null || groups.isEmpty()) return;
  AesGroup group = (AesGroup) groups.get(0);
  if (group == null) return;
  List buildings = group.getBuildingList();
  if (buildings == null || buildings.isEmpty()) {
    return;
  }
  for (int i=0; i<buildings.size(); i++) {
    AesBuilding b = (AesBuilding) buildings.get(i);
    List floors = b.getFloorList();
    // CASE 1: outdoor area
    if (buildings.size() == 1 &&
        floors != null &&
        !floors.isEmpty() &&
        ((AesFloor)floors.get(0)).getIsOutdoor()) {
      NmsFactory.createOutdoorArea(campusName, campusKey, campusSD, (AesFloor)floors.get(0), sdMapper);
      break;
    }
    // CASE 2: regular building
    else {
      // Each regular building is created with all its floors under the campus.
      NmsFactory.createBuilding(campusSD,  campusName, campusKey, b, sdMapper);
    }
  } // for
  } // end createBuildings


  /**
    Creates a building service domain under the given domain, maps it and
    creates all of its floors.
  */
  public static void createBuilding (
      ServiceDomain xDomain,
      String campusName,
      long campusKey,
      AesBuilding aBdg,
      ServiceDomainMapperSet sdMapper) throws Exception {
  // The floor list is read before anything is stored, and the floors are created under the new
  // domain after it has been mapped.
  List floors = aBdg.getFloorList();
  ServiceDomain sd = Instantiator.createBuildingSD(aBdg);
  // The parent comes from xDomain's object id, so the domain passed in must already be stored.
  ConfigurationService.getInstance().addObject(xDomain.getObjectId(), sd);
  if (sd != null) {
    // This mapping passes the campus key but no change stamp, unlike the campus and
    // standalone-building mappings.
    MapperService.getInstance().map(
      sd.getObjectId(),
      aBdg,
      aBdg.getObjectId(),
      campusName,
      campusKey);
  // Presence is applied only when a domain was built, right after mapping.
  diffPresence(aBdg, sd, sdMapper.getVersion());
  }
  if (floors != null && !floors.isEmpty()) {
  for (int j=0; j<floors.size(); j++) {
    NmsFactory.createFloor(campusName, campusKey, sd, (AesFloor)floors.get(j), sdMapper, false);
    }
  }
  } // end createBuilding


  /**
    Creates an outdoor area, which is an outdoor floor service domain.
  */
  public static void createOutdoorArea (
      String campusName,
      long campusKey,
      ServiceDomain xDomain,
      AesFloor aF,
      ServiceDomainMapperSet sdMapper) throws Exception {
  // An outdoor area takes exactly the same path as a floor, except that its domain is built as an
  // outdoor floor.
  createFloor (campusName, campusKey, xDomain, aF, sdMapper, true);
  } // end createOutdoorArea


  /**
    Creates a floor (or outdoor area) service domain under the given domain,
    maps it, records it as created and syncs its elements.
  */
  public static void createFloor (
      String campusName,
      long campusKey,
      ServiceDomain xDomain,
      AesFloor aF,
      ServiceDomainMapperSet sdMapper,
      boolean isOutdoorArea) throws Exception {
  ServiceDomain sd = null;
  // The flag picks the instantiator only. Everything after this point is the same for floors and
  // outdoor areas.
  if (isOutdoorArea) sd = Instantiator.createOutdoorFloorSD(aF, sdMapper);
  else sd = Instantiator.createFloorSD(aF, sdMapper);
  // The floor is stored under its parent before it is mapped, because mapping reads its object id.
  ConfigurationService.getInstance().addObject(xDomain.getObjectId(), sd);
  if (sd != null) {
    MapperService.getInstance().map(
      sd.getObjectId(),
      aF,
      aF.getObjectId(),
      campusName,
      campusKey);
      // Recording the created floor makes it visible to getAllTouchedFloors, which
      // diffCalibrationModels relies on later.
      sdMapper.addCreatedFloor(aF, sd);
    // Elements are synced only after the floor domain exists, because obstacles, markers and the
    // rest are stored under its object id.
    NmsFactory.diffFloorElements(aF, sd, campusName, sdMapper.getVersion());
  }
  } // end createFloor


  /**
  Looks up the Lrad with the given MAC address and, if found, moves it onto the
  floor and updates or creates its interfaces. Returns true only if the Lrad was
  found and updated.
  */
  public static boolean updateAP(
      ServiceDomain floorSD,
      AesAP ap,
      String key,
      ArrayList lradsToRefresh,
      String locServerVersion) {
  Lrad rad = null;
  // Holds at most the one MAC that gets locked. If the lookup fails, the list stays empty and the
  // finally block frees nothing.
  ArrayList macs2Lock = new ArrayList(1);
  boolean found = false;
  try {
  Properties p = new Properties();
    // matching field ...
    p.put("macAddress", key);
  // A lookup that throws ObjectNotFoundException or returns null makes the method return false.
  // The finally block still runs, but it adds nothing to lradsToRefresh, because rad is null.
  try {rad= (Lrad)ConfigurationService.getInstance().getObjectByKeyProperties("Lrad", p);}
     catch (ObjectNotFoundException e) { return false; }
  // no matching Lrad in the workgroup
  if (rad == null) return false;
    // update the position and floor only
    rad.setXcoordinate(ap.getX());
    rad.setYcoordinate(ap.getY());
    rad.setAngle     (ap.getAngle());
    rad.setServiceDomain(floorSD);
    // lock lrad
    macs2Lock.add(rad.getMacAddress());
    // The lock on this Lrad is taken after the fields are set but before the Lrad and its
    // interfaces are written, and it is held until the finally block.
    AesLogImpl.getInstance().trace2(AesLog.LOG_LOCATION, "Acquiring lradTreeLock in NMSFactory:updateAP", ap.getMacAddress()); ConfigurationService.getInstance().acquireLradTreeLocks(macs2Lock, "NmsFactory.updateAP");
    rad = (Lrad)ConfigurationService.getInstance().updateObject(rad);
    AesLogImpl.getInstance().trace2(AesLog.LOG_LOCATION,
      "Repositioned Lrad in floor from Loc.Server coordinates, key=", rad.getExternalKey());
    ArrayList aalist = ap.getAPInterfaceList();
    if (aalist != null && !aalist.isEmpty()) {
      // The stored interfaces are read once, after the Lrad update, and every design interface is
      // compared against this same list.
      List interfaces = rad.getLradIfs();
      for (int j=0; j<aalist.size(); j++) {
      AesAPInterface aapi = (AesAPInterface)aalist.get(j);
      LradIf lIf = null;
      // If the Lrad has no stored interfaces, each design interface is created. Otherwise only
      // interfaces with a matching slot id are updated. For example, with stored slots 0 and 1 and
      // design slots 0 and 2, slot 0 is updated, slot 2 is not added, and slot 1 stays.
      if (interfaces == null || interfaces.isEmpty()) {
        // no interfaces stored yet, create them
        lIf = Instantiator.createLradIf(aapi, ap, locServerVersion);
        ConfigurationService.getInstance().addObject(rad.getObjectId(), lIf);
      }
      else {
        // update the interfaces with matching slot id
        for (int k=0; k<interfaces.size(); k++) {
          LradIf dot11 = (LradIf)interfaces.get(k);
          if (dot11.getSlotId() == aapi.getIfSlotId()) {
          LradIf newDot11 = Instantiator.updateLradIf(dot11, aapi, ap, locServerVersion);
            ConfigurationService.getInstance().updateObject(newDot11);
          }
        }
      }
      }
    }
  // Set only after the Lrad and all its interfaces were written without an exception.
  found = true;
  } catch (Exception e) {
  AesLogImpl.getInstance().error3(AesLog.LOG_LOCATION,
    "Update AP: Exception when updating matching AP's ", key, e.getMessage());
  // Any failure makes the result false. For an AP on the create list, diffAccessPoints then goes
  // on to createAP.
  found = false;
  } finally {
    try {
      // Freeing the lock in finally releases it on both the success and the failure paths.
      AesLogImpl.getInstance().trace2(AesLog.LOG_LOCATION, "Freeing lradTreeLock in NMSFactory:updateAP", ap.getMacAddress()); ConfigurationService.getInstance().freeLradTreeLocks(macs2Lock);
            // A found Lrad that has a device IP address is queued for the tree refresh even if its
            // update failed partway through.
            if (rad != null && rad.getDeviceIpAddress() != null && rad.getDeviceIpAddress().length() > 0) lradsToRefresh.add(rad);
    } catch (Exception e) {
      // A failure while freeing the lock is logged and passed to the throwing log call, not
      // rethrown, so the caller still gets the boolean result.
      AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, "Error in freeing NMSFactory::updateAP", ap.getMacAddress());
      AesLogImpl.getInstance().throwing(e);
    }
  }
  return found;
  } // updateAP


  /**
    Creates a Lrad with one interface per AP interface. An AP without interfaces
    is not created.
  */
  public static void createAP(AesAP ap, ServiceDomain floorSD, String locServerVersion,
                                                      ArrayList lradsToRefresh) {
  // kept in scope so the lock can be freed and the Lrad refreshed at the end
  Lrad lrad = null;
  // Holds the one MAC locked for this Lrad, so that the finally block frees exactly that lock.
  ArrayList lockMacs = new ArrayList (1);
  try {
    AesLogImpl.getInstance().trace2(AesLog.LOG_LOCATION,
      "Ready to create Lrad mac=", ap.getMacAddress());
    // check if there are any interfaces ...
    ArrayList aaplist = ap.getAPInterfaceList();
    // An AP without interfaces is never created. The return still goes through finally, which
    // frees an empty lock list and does not queue the null lrad.
    if (aaplist == null || aaplist.isEmpty()) {
      AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION,
        "Unable to create Lrad in WC, it has zero interfaces on the loc server, mac=",
        ap.getMacAddress());
      return;
    }
    lrad = Instantiator.createLrad(ap);
    // set number of slots ...
    lrad.setNumOfSlots(aaplist.size());
    lrad.setServiceDomain(floorSD);
    // Acquire Lrad-tree lock
    lockMacs.add(lrad.getMacAddress());
    AesLogImpl.getInstance().trace2(AesLog.LOG_LOCATION,
                                    "Acquiring lradTreeLock in NMSFactory:createAP",
                                    ap.getMacAddress());
      // The lock is taken before the Lrad is stored and is held while its interfaces are added.
      ConfigurationService.getInstance().acquireLradTreeLocks(lockMacs, "NmsFactory.createAP");
    ConfigurationService.getInstance().addObject(lrad);
    // create all interfaces
    for (int i=0; i<aaplist.size(); i++) {
      AesAPInterface aapi = (AesAPInterface)aaplist.get(i);
      LradIf lIf = Instantiator.createLradIf(aapi, ap, locServerVersion);
      // Each interface is stored under the Lrad's object id, so the Lrad must be added first.
      ConfigurationService.getInstance().addObject(lrad.getObjectId(), lIf);
    }
  } catch (Exception e) {
  // Errors are logged and not rethrown, so diffAccessPoints goes on with the remaining APs.
  AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION,
    "Unable to create standalone Lrad/LradIf's during Sync-Pull, key=",
    ap.getMacAddress(),
               e);
  } finally {
    try {
      AesLogImpl.getInstance().trace2(AesLog.LOG_LOCATION, "Freeing lradTreeLock in NMSFactory:createAP", ap.getMacAddress()); ConfigurationService.getInstance().freeLradTreeLocks(lockMacs);
            // A created Lrad with a device IP address is queued so that diffAccessPoints refreshes
            // its tree in the one call at the end.
            if (lrad != null && lrad.getDeviceIpAddress() != null && lrad.getDeviceIpAddress().length() > 0) lradsToRefresh.add(lrad);
    } catch (Exception e) {
      AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, "Error in freeing NMSFactory::createAP", ap.getMacAddress());
      AesLogImpl.getInstance().throwing(e);
    }
    }
  } // createAP


  /**
    Creates a chokepoint and assigns it to the floor.
  */
  public static void createChokePoint(AesChokepoint cp, ServiceDomain floorSD, String locServerVersion)
    throws InternalException {
  ChokePoint chokePoint = null;
  ArrayList cpMacs = new ArrayList(1);
  try {
    AesLogImpl.getInstance().trace2(AesLog.LOG_LOCATION,
      "Ready to create chokepoint mac=", cp.getMacAddress());
    // The chokepoint is first stored without a floor and then linked to floorSD in a second write.
    chokePoint = Instantiator.createChokePoint(cp, locServerVersion);
    ConfigurationService.getInstance().addObject(chokePoint);
    chokePoint.setServiceDomain(floorSD);
    ConfigurationService.getInstance().updateObject(chokePoint);
    cpMacs.add(chokePoint.getMacAddress());
  } catch (Exception e) {
  // Any exception is logged and not rethrown, so the remaining chokepoints of the floor are still
  // processed.
  AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION,
    "Unable to create standaloneChokepoint during Sync-Pull, key=",
    cp.getMacAddress(),
               e);
  }
  } // createChokepoint


  /**
  Looks up the chokepoint with the given MAC address and, if found, moves it
  onto the floor. Returns true only if it was found and updated.
  */
  public static boolean updateChokePoint(
      ServiceDomain floorSD,
      AesChokepoint cp,
      String key) {
  ChokePoint chokePoint = null;
  ArrayList cpMacs = new ArrayList(1);
  boolean found = false;
  try {
  Properties p = new Properties();
    // matching field ...
    p.put("macAddress", key);
  // A missing chokepoint, reported either by ObjectNotFoundException or by a null result, leads to
  // a false return below.
  try {chokePoint= (ChokePoint)ConfigurationService.getInstance().getObjectByKeyProperties("ChokePoint", p);}
     catch (ObjectNotFoundException e) { found = false; };
  // no matching chokepoint in the workgroup
  if (chokePoint == null) {found = false; return false;}
    found = true;
    // update the position and floor only
    chokePoint.setXcoordinate(cp.getX());
    chokePoint.setYcoordinate(cp.getY());
    chokePoint.setServiceDomain(floorSD);
    cpMacs.add(chokePoint.getMacAddress());
    chokePoint = (ChokePoint)ConfigurationService.getInstance().updateObject(chokePoint);
  } catch (Exception e) {
      // A failed update is logged and reported as false. For a chokepoint on the create list, that
      // makes diffChokePoints try createChokePoint.
      AesLogImpl.getInstance().error3(AesLog.LOG_LOCATION,
          "Update Chokepoint: Exception when updating matching Chokepoint ", key, e.getMessage());
  found = false;
    }
  return found;
  } // updateChokepoint


  /**
    Creates a location sensor and assigns it to the floor.
  */
  public static void createSensor(LocationSensor sapsd, ServiceDomain floorSD)
    throws InternalException {
  Sensor sensor = null;
  try {
    AesLogImpl.getInstance().trace2(AesLog.LOG_LOCATION,
      "Ready to create sensor mac=", sapsd.getMacAddress());
    // As with chokepoints, the sensor is added first and then linked to the floor with a second
    // write.
    sensor = Instantiator.createSensor(sapsd);
    ConfigurationService.getInstance().addObject(sensor);
    sensor.setServiceDomain(floorSD);
    ConfigurationService.getInstance().updateObject(sensor);
  } catch (Exception e) {
  // Logged and not rethrown, so one failed sensor does not stop the rest of the floor.
  AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION,
    "Unable to create standalone Location Sensor during Sync-Pull, key=",
    sapsd.getMacAddress(),
               e);
  }
  } // createSensor


  /**
  Looks up the location sensor with the given MAC address and, if found, moves
  it onto the floor. Returns true only if it was found and updated.
  */
  public static boolean updateSensor(
      ServiceDomain floorSD,
      LocationSensor sapsd,
      String key) {
  Sensor sensor = null;
  boolean found = false;
  try {
  Properties p = new Properties();
    // matching field ...
    p.put("macAddress", key);
  // Looks the sensor up by MAC among stored Sensor objects; not finding it makes the method return
  // false.
  try {sensor = (Sensor)ConfigurationService.getInstance().getObjectByKeyProperties("Sensor", p);}
     catch (ObjectNotFoundException e) { found = false; };
  // no matching sensor in the workgroup
  if (sensor == null) {found = false; return false;}
    found = true;
    // update the position and floor only
    sensor.setXcoordinate(sapsd.getX());
    sensor.setYcoordinate(sapsd.getY());
    sensor.setServiceDomain(floorSD);
    sensor = (Sensor)ConfigurationService.getInstance().updateObject(sensor);
  } catch (Exception e) {
      // Any failure during the update is logged and reported as false to the caller.
      AesLogImpl.getInstance().error3(AesLog.LOG_LOCATION,
          "Update Location Sensor: Exception when updating matching Location Sensor ", key, e.getMessage());
  found = false;
    }
  return found;
  } // updateSensor


  /**
    Replaces the obstacles of the floor with the ones of the design.
  */
  public static void createObstacles(AesFloor floor, ServiceDomain floorSD) throws Exception {
  // Every stored obstacle on the floor is deleted before the design ones are added, so the result
  // is always a full replacement.
  List oldObstacles = floorSD.getObstacles();
  ConfigurationService.getInstance().deleteObjects(oldObstacles);
  // The count logs as 0 when the stored list is null.
  AesLogImpl.getInstance().trace5(AesLog.LOG_LOCATION,
    "Removing " + (oldObstacles != null ? (""+oldObstacles.size()) : "0"),
    " old Obstacles on Floor ",
    floorSD.getDomainName(),
    " floorKey: ",
    floorSD.getExternalKey());
    // A null design list leaves the floor with no obstacles, because the old ones were already
    // deleted.
    List obstacles = floor.getObstacleList();
  if (obstacles != null) {
    List t = new ArrayList();
    for (int i=0; i<obstacles.size(); i++)
    t.add(Instantiator.createObstacle((AesObstacle)obstacles.get(i)));
    // save all
    ConfigurationService.getInstance().addObjects(floorSD.getObjectId(), t);
    AesLogImpl.getInstance().trace5(AesLog.LOG_LOCATION,
      "Created " + t.size(),
      " obstacles for Floor ",
      floorSD.getDomainName(),
      " floorKey: ",
      floorSD.getExternalKey());
  }
  } // end createObstacles


  /**
    Replaces the markers of the floor with the ones of the design.
  */
  public static void createMarkers(AesFloor floor, ServiceDomain floorSD) throws Exception {
  // Stored markers are deleted first, so a null design list leaves the floor without markers.
  List oldMarkers = floorSD.getMarkers();
  ConfigurationService.getInstance().deleteObjects( oldMarkers );
    List markers = floor.getMarkerList();
  if (markers != null) {
    List t = new ArrayList();
    for (int i=0; i<markers.size(); i++)
    t.add(Instantiator.createMarker((AesMarker)markers.get(i)));
    // save all
    ConfigurationService.getInstance().addObjects(floorSD.getObjectId(), t);
    AesLogImpl.getInstance().trace5(AesLog.LOG_LOCATION,
      "Created " + t.size(),
      " markers for Floor ",
      floorSD.getDomainName(),
      " floorKey: ",
      floorSD.getExternalKey());
  }
  } // end createMarkers


  /**
    Replaces the coverage areas of the floor with the ones of the design.
  */
  private static void createCoverageAreas(AesFloor floor, ServiceDomain floorSD) throws Exception {
  // The same delete-then-recreate rule: the floor's stored coverage areas are removed before the
  // design ones are built.
  List coverageAreas= floorSD.getCoverageAreas();
  ConfigurationService.getInstance().deleteObjects( coverageAreas );
    List designCoverageAreas = floor.getCoverageAreaList();
  if (designCoverageAreas != null) {
    List t = new ArrayList();
    for (int i=0; i<designCoverageAreas.size(); i++)
    t.add(Instantiator.createCoverageArea ((AesCoverageArea)designCoverageAreas.get(i)));
    // save all
    ConfigurationService.getInstance().addObjects(floorSD.getObjectId(), t);
    AesLogImpl.getInstance().trace5(AesLog.LOG_LOCATION,
      "Created " + t.size(),
      " Coverage Areas on Floor ",
      floorSD.getDomainName(),
      " floorKey: ",
      floorSD.getExternalKey());
  }
  } // end createCoverageAreas



  /**
    Replaces the regions and rails of the floor with the ones of the design.
  */
  private static void createRailsAndRegions(AesFloor floor, ServiceDomain floorSD) throws Exception {
  // Regions are replaced first, then rails. Each kind is deleted and recreated on its own, so a
  // null region list does not affect the rails.
  List regions = floorSD.getRegions();
  ConfigurationService.getInstance().deleteObjects(regions);
    List designRegions = floor.getRegionList();
  if (designRegions != null) {
    List t = new ArrayList();
    for (int i=0; i<designRegions.size(); i++)
    t.add(Instantiator.createRegion ((AesRegion)designRegions.get(i)));
    // save all
    ConfigurationService.getInstance().addObjects(floorSD.getObjectId(), t);
    AesLogImpl.getInstance().trace5(AesLog.LOG_LOCATION,
      "Created " + t.size(),
      " Regions on Floor ",
      floorSD.getDomainName(),
      " floorKey: ",
      floorSD.getExternalKey());
  }
  // Stored rails are deleted even when the design has no rail list, which leaves the floor without
  // rails.
  List rails = floorSD.getRails();
  ConfigurationService.getInstance().deleteObjects(rails);
    List designRails= floor.getRailList();
  if (designRails!= null) {
    List t = new ArrayList();
    for (int i=0; i<designRails.size(); i++)
    t.add(Instantiator.createRail ((AesRail)designRails.get(i)));
    // save all
    ConfigurationService.getInstance().addObjects(floorSD.getObjectId(), t);
    AesLogImpl.getInstance().trace5(AesLog.LOG_LOCATION,
      "Created " + t.size(),
      " Rails on Floor ",
      floorSD.getDomainName(),
      " floorKey: ",
      floorSD.getExternalKey());
  }
  } // end createRailsAndRegions


  /**
    Diffs the calibration models against the received ones, creating new and
    updating matching ones, then links every touched floor to its calibration
    model and recomputes its heat map.
  */
  public static void diffCalibrationModels(Collection calModelArray, ServiceDomainMapperSet sdMapper, ServerEngine server) throws Exception {
  // Compares against every stored calibration model, not only those linked to the floors of this
  // pull.
  List leafs = LocationUtils.fetchCalibrationModels();
  // Copies the received models into an ArrayList, because the diff helper is built with the two
  // lists.
  ArrayList nestedByHand = new ArrayList (calModelArray);
  DiffCalibrationModels cDM = new DiffCalibrationModels (leafs, nestedByHand);
  cDM.diff();
  // design model oid -> AesUId, used to relink the floors below
  HashMap refresh = new HashMap ();
  // create new ones
  ArrayList toCreate = cDM.getCreateList();
  for (int i=0; i<toCreate.size(); i++) {
  AesCalibrationModel caesm = (AesCalibrationModel) toCreate.get(i);
  NmsFactory.createCalibrationModel(caesm, sdMapper, server);
  // Each created model is stored in the map under its AesUId, which is later used to fetch it
  // again.
  refresh.put(Long.toString(caesm.getObjectId()), caesm.getAesUId() );
  }
  // update existing
  HashMap toUpdate = cDM.getUpdateMap();
  Set keys = toUpdate.keySet();
  for (Iterator r = keys.iterator(); r.hasNext(); ) {
  // The update map key is passed to updateCalibrationModel, which fetches the stored model with
  // it, just as the floor loop below fetches by AesUId.
  long aesId = ((Long)r.next()).longValue();
  AesCalibrationModel caesm = (AesCalibrationModel) toUpdate.get(new Long (aesId));
  NmsFactory.updateCalibrationModel(aesId, caesm, sdMapper, server);
  refresh.put(Long.toString(caesm.getObjectId()), caesm.getAesUId() );
  }
  // link each touched floor to its calibration model
  Collection floors = sdMapper.getAllTouchedFloors();
  Iterator iter = floors.iterator();
  while (iter.hasNext()) {
    AesFloor f = (AesFloor)iter.next();
    long fId = f.getObjectId();
    // Finds the floor's model from the design floor's calibration model oid. For example, oid 42
    // gives key "42", which gives AesUId 7, and the stored model 7 is fetched next.
    long uId = ((Long)refresh.get(Long.toString(f.getCalibrationModel().getObjectId()))).longValue();
    CalibrationModel model = LocationUtils.fetchFullCalibrationModel ( uId );
    // Translates the design floor's oid into the key of the stored floor domain that was created
    // or updated for it.
    long newFId = sdMapper.getTouchedSDKeyByFloorOid (fId);
    ServiceDomain list = LocationUtils.fetchServiceDomain(newFId);
    // The floor keeps the stored model's object id, not its AesUId.
    list.setRfModelId(model.getObjectId());
    try {
        ConfigurationService.getInstance().updateObject(list);
      AesLogImpl.getInstance().trace5(AesLog.LOG_LOCATION,
                  "Floor ServiceDomain ", new Long(newFId), "set to CalibrationModel name:", uId,
        " modelId:" + model.getObjectId());
    // The heat map is recomputed only after the floor's new model link has been stored.
    NmsFactory.recomputeRF( newFId );
  } catch (Exception e) {
      // Failures are logged per floor and the loop goes on with the next floor.
      AesLogImpl.getInstance().error6(AesLog.LOG_LOCATION,
          "Exception when updating Floor:", new Long(newFId), "to CalibrationModel:", uId,
        " modelId:" + model.getObjectId(), e);
  }
  }
  } // end diffCalibrationModels


  /**
    Updates the stored calibration model with the given key from the received one.
  */
  private static void updateCalibrationModel(long newKey, AesCalibrationModel caesm, ServiceDomainMapperSet sdMapper, ServerEngine server) throws Exception {
  CalibrationModel model = LocationUtils.fetchFullCalibrationModel(newKey);
  // If no stored model matches the key, the update is silently skipped.
  if (model != null) {
    AesLogImpl.getInstance().trace2(AesLog.LOG_LOCATION,
      "Updating existing CalibrationModel: ", model.getAesUId());
    // The received model is copied into the stored one in memory; only the updateObject that
    // follows stores it.
    Instantiator.updateCalibrationModel(model, caesm, server);
    try {
    ConfigurationService.getInstance().updateObject(model);
    } catch (Exception e) {
      // Logs the model's AesUId and rethrows, which ends diffCalibrationModels before any floor is
      // relinked.
      AesLogImpl.getInstance().error3(AesLog.LOG_LOCATION,
        "Diff CalibModels: Exception during pull/update CalibModel ", model.getAesUId(), e.getMessage());
    throw e;
    }
  }
  } // end updateCalibrationModel



  /**
  Creates and stores a calibration model from the received one.
  */
  public static CalibrationModel createCalibrationModel(AesCalibrationModel chef, ServiceDomainMapperSet sdMapper, ServerEngine server)
      throws Exception {
  CalibrationModel model = null;
  try {
  // Builds the model from the received one and the server, then stores it. Failures are logged and
  // rethrown to the caller.
  model = Instantiator.createCalibrationModel(chef, server);
    AesLogImpl.getInstance().trace(AesLog.LOG_LOCATION,
      "Creating new CalibrationModel: ", model.getModelName()," with AesUId: " + model.getAesUId());
    ConfigurationService.getInstance().addObject(model);
  } catch (Exception e) {
    AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION,
      "Unable to create CalibrationModel during Sync-Pull, key=", chef.getModelName(),
                 e);
      throw e;
  }
  return model;
  } // end createCalibrationModel


  /**
  Replaces the data points of the model with the ones of the received model.
  */
  public static void createDataPointsForModel (CalibrationModel model, AesCalibrationModel sched, ServiceDomainMapperSet sdMapper) throws Exception {
  // Clears all existing data points first and keeps their count for the log line.
  int old = NmsFactory.deleteAllDataPointsForModel(model);
  AesLogImpl.getInstance().trace4(AesLog.LOG_LOCATION,
    "Deleted " + old," old DataPoints on CalibrationModel ", model.getModelName(), " oid:" + model.getObjectId());
  List dataPoints = sched.getDataPoints();
  // A model received with no data points ends with none, because the old ones are already gone.
  if (dataPoints == null || dataPoints.isEmpty()) return;
  int ndata = 0;
  long modelId = model.getObjectId();
  for (int j=0; j<dataPoints.size(); j++) {
     DataPoint dp = Instantiator.createDataPoint((AesDataPoint)dataPoints.get(j));
   // Each data point is stored under the model's object id. ndata counts only the points that are
   // non-null after being added.
   ConfigurationService.getInstance().addObject(modelId, dp);
    if (dp != null) {
    ndata++;
    AesLogImpl.getInstance().trace4(AesLog.LOG_LOCATION,
      "Created DataPoint, model", model.getModelName(),
      "point: ", dp.getExternalKey());
    }
  } // for
  AesLogImpl.getInstance().trace4(AesLog.LOG_LOCATION,
    "Created a total of " + ndata, " DataPoints on CalibrationModel ", model.getModelName(), " oid:" + model.getObjectId());
  } //end createDataPointsForModel


  /**
  Deletes all data points of the model and returns how many there were.
  */
  private static int deleteAllDataPointsForModel(CalibrationModel model) throws Exception {
  List datas = model.getDataPoints();
  ConfigurationService.getInstance().deleteObjects(datas);
  // Returns the size of the list that was passed for deletion.
  return datas.size();
  } //end deleteAllDataPointsForModel


  /**
  Returns the first calibration model of the list with the given AesUId, or null.
  */
  public static CalibrationModel matchCalibrationModel(ArrayList models, long targetUId) {
  CalibrationModel match = null;
  // A null or empty list gives null, as does a list with no model of that AesUId.
  if (models == null || models.isEmpty()) return match;
  for (int i=0; i<models.size(); i++) {
  CalibrationModel model = (CalibrationModel) models.get(i);
    // precise match
    if (model.getAesUId () == targetUId) {
    match = model;
    break;
    }
  }
  return match;
  } // end matchCalibrationModel


  /**
    Creates the track group if no group with its name exists, else diffs its
    tracks. The group is mapped to its design counterpart in both cases.
  */
  public static TrackGroup diffTrackGroup(AesTrackGroup tg_aes, String campusName) throws Exception {
  // Track groups are matched only by name, with no id involved.
  TrackGroup tg_wc = TrackHelper.getTrackGroupByName(tg_aes.getName());
  AesLogImpl.getInstance().trace2(AesLog.LOG_LOCATION,
              "Diff TrackGroup: Matching trackGroup :", tg_wc);
  boolean needsToBeCreated = false;
  // A new group has all its tracks created; an existing group has its tracks diffed against the
  // design.
  if (tg_wc == null) needsToBeCreated = true;
  if (needsToBeCreated) {
    tg_wc = Instantiator.createTrackGroup(tg_aes);
    ConfigurationService.getInstance().addObject(tg_wc);
    }
  if (tg_wc != null) {
    // The group is mapped in both cases, with a -1 parent and the design's changedOn value as its
    // stamp.
    MapperService.getInstance().map(
      tg_wc.getObjectId(),
      tg_aes,
      tg_aes.getObjectId(),
      campusName,
      -1,
      tg_aes.getChangedOn());
  }
  if (needsToBeCreated)
    NmsFactory.createTracks(tg_wc, tg_aes);
  else
    NmsFactory.diffTracks(tg_aes, tg_wc);
  return tg_wc;
  } // end diffTrackGroup


  /**
    Creates all tracks of the group.
  */
    private static void createTracks(TrackGroup wc, AesTrackGroup aes) throws Exception {
    List tracks = aes.getDefnList();
    // A group with no track definitions gets no tracks.
    if (tracks == null || tracks.isEmpty()) return;
    for (int i=0; i<tracks.size(); i++) {
    createTrack(wc, (AesTrackDefn)tracks.get(i));
    }
    } // end createTracks


  /**
    Creates one track with its destinations and triggers.
  */
    private static void createTrack(TrackGroup wc, AesTrackDefn aes) throws Exception {
    // The track is built with the group's object id as its parent and stored before its children,
    // which need its object id.
    Track wc_t = Instantiator.createTrack(aes, wc.getObjectId());
    ConfigurationService.getInstance().addObject(wc_t);
    if (wc_t == null) return;
    // Destinations are created before triggers, and both are attached through the track's object
    // id.
    createDestinations(wc_t, aes);
    createTriggers (wc_t, aes);
  } // end createTrack



  /**
    Creates all destinations of the track.
  */
  private static void createDestinations(Track wc_t, AesTrackDefn aes) throws Exception {
  List destinations = aes.getDestDefnList();
  // A track with no destinations is left without any.
  if (destinations == null || destinations.isEmpty()) return;
  for (int i=0; i<destinations.size(); i++) {
  createDestination(wc_t, (AesDestDefn)destinations.get(i));
  }
  } // end createDestinations


  /**
    Creates one destination with its transport.
  */
  private static void createDestination(Track trackItem, AesDestDefn destDefn) throws Exception {
  // The destination is stored first so that its transport can point at its object id.
  Destination dest = Instantiator.createDestination(destDefn, trackItem.getObjectId());
  ConfigurationService.getInstance().addObject(dest);
  if (dest == null) return;
  createTransport(dest, destDefn);
  } // end createDestination



  /**
    Creates the transport of the destination and sets its transport type.
  */
  private static void createTransport (Destination dest, AesDestDefn destDefn) throws Exception {
  AesTransport transport = destDefn.getTransport();
  // The transport subclass picks both the stored transport object and the type number: SNMP gives
  // 3, SOAP gives 1, SMTP gives 2 and SysLog gives 4. Any other or null transport creates nothing
  // and leaves the type unchanged.
  if ( transport instanceof AesTransportSNMP) {
  TransportSNMP snmp = Instantiator.createTransportSNMP((AesTransportSNMP) transport, dest.getObjectId());
  ConfigurationService.getInstance().addObject(snmp);
  dest.setTransportType(3);
  } else if ( transport instanceof AesTransportSOAP ) {
  TransportSOAP soap = Instantiator.createTransportSOAP((AesTransportSOAP) transport, dest.getObjectId());
  ConfigurationService.getInstance().addObject(soap);
  dest.setTransportType(1);
  } else if ( transport instanceof AesTransportSMTP ) {
  TransportSMTP smtp = Instantiator.createTransportSMTP((AesTransportSMTP) transport, dest.getObjectId());
  ConfigurationService.getInstance().addObject(smtp);
  dest.setTransportType(2);
  } else if ( transport instanceof AesTransportSysLog ) {
  TransportSysLog sl = Instantiator.createTransportSysLog((AesTransportSysLog) transport, dest.getObjectId());
  ConfigurationService.getInstance().addObject(sl);
  dest.setTransportType(4);
  }
  // save the transport type
  ConfigurationService.getInstance().updateObject(dest);
  } // createTransport



  /**
    Creates the triggers of the track: the AND terms, the OR terms and the top
    trigger itself.
  */
  private static void createTriggers(Track trackItem, AesTrackDefn aes) throws Exception {
  AesTrigger top = aes.getTrigger();
  if (top == null) return;
  // Every term is stored as its own object under the track: AND terms first, then OR terms, then
  // the top trigger. For example, a top trigger with two AND terms and one OR term gives four
  // objects.
  ArrayList triggers = new ArrayList ();
  if (top.getAndTermList() != null)
    triggers.addAll(top.getAndTermList());
  if (top.getOrTermList() != null)
    triggers.addAll(top.getOrTermList());
  triggers.add(top);
  for (int j=0; j<triggers.size(); j++) {
  AesTrigger aesDef = (AesTrigger)triggers.get(j);
    // The subclass decides which trigger object is created. A trigger of any other class is
    // skipped without a log entry.
    if (aesDef instanceof AesTriggerAbsence) {
    TriggerAbsence ta = Instantiator.createTriggerAbsence((AesTriggerAbsence)aesDef, trackItem.getObjectId());
    ConfigurationService.getInstance().addObject(ta);
    } else if (aesDef instanceof AesTriggerContainment) {
    TriggerContainment tc = Instantiator.createTriggerContainment((AesTriggerContainment)aesDef, trackItem.getObjectId());
    ConfigurationService.getInstance().addObject(tc);
    } else if (aesDef instanceof AesTriggerMovement) {
    TriggerMovement tm = Instantiator.createTriggerMovement((AesTriggerMovement)aesDef, trackItem.getObjectId());
    ConfigurationService.getInstance().addObject(tm);
    } else if (aesDef instanceof AesTriggerBatteryLife) {
    TriggerBatteryLife tbl = Instantiator.createTriggerBatteryLife((AesTriggerBatteryLife)aesDef, trackItem.getObjectId());
    ConfigurationService.getInstance().addObject(tbl);
    } else if (aesDef instanceof AesTriggerUpdate) {
    TriggerUpdate tu = Instantiator.createTriggerUpdate((AesTriggerUpdate)aesDef, trackItem.getObjectId());
    ConfigurationService.getInstance().addObject(tu);
    } else if (aesDef instanceof AesTriggerEmergency) {
    TriggerEmergency te = Instantiator.createTriggerEmergency((AesTriggerEmergency)aesDef, trackItem.getObjectId());
    ConfigurationService.getInstance().addObject(te);
    } else if (aesDef instanceof AesTriggerChokepoint) {
      TriggerChokepoint tcp = Instantiator.createTriggerChokepoint((AesTriggerChokepoint)aesDef, trackItem.getObjectId());
    ConfigurationService.getInstance().addObject(tcp);
    }
  }
  } // end createTriggers


  /**
    Diffs the tracks of a group: creates new ones, removes deleted ones and
    updates matching ones, recreating their triggers and destinations.
  */
  public static void diffTracks (AesTrackGroup aes, TrackGroup wc) throws Exception {
  // The stored tracks are those of this group only, looked up by the group's object id.
  ArrayList leafs =  TrackHelper.fetchTracksByGroup(wc.getObjectId());
  // A null design group gives a null design list to DiffTracks.
  ArrayList nestedByHand = aes!=null ? aes.getDefnList() : null;
  DiffTracks dt = new DiffTracks (leafs, nestedByHand);
  dt.diff();
  // new tracks
  ArrayList toAdd = dt.getCreateList();
  for (int i=0; i<toAdd.size(); i++)
    createTrack(wc, (AesTrackDefn) toAdd.get(i));
  // deleted tracks
  ArrayList toDelete = dt.getDeleteList();
  for (int i=0; i<toDelete.size(); i++) {
  Track t = (Track) toDelete.get(i);
    // Removed tracks are deleted through TrackHelper by object id.
    TrackHelper.removeTrack(t.getObjectId());
  }
  // update matching tracks, keyed by track oid
  HashMap toUpdate = dt.getUpdateMap();
  Set ks = toUpdate.keySet();
  Iterator iter = ks.iterator();
  while(iter.hasNext()) {
  // The update map keys are stored track object ids held as Strings, so each is parsed before the
  // lookup. The same String is used to read the design definition.
  String tName = (String) iter.next();
    try {
    long old_wc= Long.parseLong(tName);
    Track t = ConfigurationService.getInstance().getObjectById(Track.class, old_wc);
    if (t != null) {
    AesTrackDefn trackDefn = (AesTrackDefn)toUpdate.get(tName);
    Instantiator.updateTrack(t, trackDefn);
    t = (Track)ConfigurationService.getInstance().updateObject(t);
      // The track's own fields are updated first, and then all its triggers and destinations are
      // rebuilt.
      NmsFactory.diffTrackElements(trackDefn, t);
    }
    } catch (Exception e) {
    // Logs the track key and rethrows, so the remaining track updates are skipped.
    AesLogImpl.getInstance().error3(AesLog.LOG_LOCATION,
      "Diff Tracks: Exception when updating matching tracks ", tName, e.getMessage());
    throw e;
    }
  }
  } // end diffTracks



  /**
    Removes the children of the track and recreates its triggers and destinations.
  */
  private static void diffTrackElements(AesTrackDefn src, Track target) throws Exception {
  // All existing children of the track are removed, and then the triggers and destinations are
  // created again from the design.
  TrackHelper.removeTrackChildrenElements(target.getObjectId());
  createTriggers (target, src);
  createDestinations (target, src);
  } // end diffTrackElements


} // end NmsFactory
