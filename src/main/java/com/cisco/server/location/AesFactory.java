/*
 * Builds AES data-model objects from records held by ConfigurationService. One path starts from a
 * track group id and walks down to its tracks, then to each track's destinations and transport and
 * to its triggers, which are joined into one expression. Another path starts from a service domain
 * id and builds a network design with one group, then buildings, then floors or an outdoor area
 * with their calibration models, data points, APs, chokepoints, sensors, obstacles and other
 * content, recording what it made in a NetworkDesignMapperSet. An AesHierarchyHolder is copied at
 * each level, so each floor's data points carry the names of the design, group, building and floor
 * above them.
 */
package com.cisco.server.location;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.datamodel.cmn.AesRef;
import com.lorrono.datamodel.core.AesAP;
import com.lorrono.datamodel.core.AesBuilding;
import com.lorrono.datamodel.core.AesCalibrationModel;
import com.lorrono.datamodel.core.AesCivicAddress;
import com.lorrono.datamodel.core.AesFloor;
import com.lorrono.datamodel.core.AesGPSMarker;
import com.lorrono.datamodel.core.AesGroup;
import com.lorrono.datamodel.core.AesNetworkDesign;
import com.lorrono.datamodel.core.AesSwitch;
import com.lorrono.datamodel.track.AesDestDefn;
import com.lorrono.datamodel.track.AesTrackDefn;
import com.lorrono.datamodel.track.AesTrackGroup;
import com.lorrono.datamodel.track.AesTrigger;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.managedobjects.bridge.ChokePoint;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.location.Destination;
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
import com.cisco.server.managedobjects.servicedomain.CoverageArea;
import com.cisco.server.managedobjects.servicedomain.DataPoint;
import com.cisco.server.managedobjects.servicedomain.GpsMarker;
import com.cisco.server.managedobjects.servicedomain.Marker;
import com.cisco.server.managedobjects.servicedomain.Obstacle;
import com.cisco.server.managedobjects.servicedomain.Rail;
import com.cisco.server.managedobjects.servicedomain.RefTagCalibration;
import com.cisco.server.managedobjects.servicedomain.RefTagLocation;
import com.cisco.server.managedobjects.servicedomain.Region;
import com.cisco.server.managedobjects.servicedomain.Sensor;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * Holds only static methods and no mutable state; each call reads fresh objects through the
 * ConfigurationService singleton.
 */
public class AesFactory {

  /**
   * Only the top bit is set, so as an int the value is negative (Integer.MIN_VALUE). It is put on
   * the design and its group when the root domain has type 2.
   */
  public static final int AES_HIDDEN_MASK = 0x80000000;

  /**
   * Loads the track group by id, converts it, then fills its definition list with its tracks. An
   * exception from the lookup or from any nested conversion propagates to the caller, so no partly
   * built group is returned.
   */
  public static AesTrackGroup createAesTrackGroupFromNMSKey(long trackGrpId)
      throws Exception {

    TrackGroup tg =
      ConfigurationService.getInstance().getObjectById(
        TrackGroup.class, trackGrpId);
    AesTrackGroup atg = Instantiator.createAesTrackGroup(tg);

    createAesTracksForGroup(atg, tg);

    return atg;
  }

  /**
   * Queries Track records by the group's object id and converts each in list order. Each track
   * gets its destinations and triggers before the next one is handled. The whole list replaces the
   * group's definition list at the end, even when it is empty.
   */
  private static void createAesTracksForGroup(AesTrackGroup atg, TrackGroup tg)
      throws Exception {

    Properties props = new Properties();
    // The id is boxed as a Long because Properties stores Objects.
    props.put("trackGroupId", new Long(tg.getObjectId()));
    List trackList =
        ConfigurationService.getInstance().getObjectsByProperties("Track",
            props);
    List al = new ArrayList();
    for (int i = 0; i < trackList.size(); ++i) {
      Track t = (Track) trackList.get(i);
      AesTrackDefn ad = Instantiator.createAesTrack(t);
      al.add(ad);
      createAesDestinationsForTrack(ad, t);
      createAesTriggersForTrack(ad, t);
    }
    atg.setDefnList(al);
  }

  /**
   * Works one level down in the same way: Destination records whose trackId matches are converted,
   * each is given its transport, and the list is set as the track's destination list.
   */
  private static void createAesDestinationsForTrack(AesTrackDefn ad, Track t)
      throws Exception {

    Properties props = new Properties();
    props.put("trackId", new Long(t.getObjectId()));
    List dl =
        ConfigurationService.getInstance().getObjectsByProperties("Destination",
            props);
    List al = new ArrayList();
    for (int i = 0; i < dl.size(); ++i) {
      Destination d = (Destination) dl.get(i);
      AesDestDefn add = Instantiator.createAesDestination(d);
      al.add(add);
      createAesTransportForDest(add, d);
    }
    ad.setDestDefnList(al);
  }

  /**
   * Sets at most one transport on the destination. The kinds are tried in a fixed order, SMTP,
   * SNMP, SOAP, then SysLog, and the first kind with any record wins; only the first record of
   * that list is used. If no kind matches, the method returns without setting a transport.
   */
  private static void createAesTransportForDest(AesDestDefn add, Destination d)
      throws Exception {

    Properties props = new Properties();
    props.put("destId", new Long(d.getObjectId()));

    List tl =
        ConfigurationService.getInstance().getObjectsByProperties("TransportSMTP",
            props);
    // A null or empty result means there is no transport of this kind, so the next query runs.
    if (tl != null && tl.size() > 0) {
      TransportSMTP ts = (TransportSMTP) tl.get(0);
      add.setTransport(Instantiator.createAesTransportSMTP(ts));
      return;
    }

    tl =
        ConfigurationService.getInstance().getObjectsByProperties("TransportSNMP",
            props);
    if (tl != null && tl.size() > 0) {
      TransportSNMP ts = (TransportSNMP) tl.get(0);
      add.setTransport(Instantiator.createAesTransportSNMP(ts));
      return;
    }

    tl =
        ConfigurationService.getInstance().getObjectsByProperties("TransportSOAP",
            props);
    if (tl != null && tl.size() > 0) {
      TransportSOAP ts = (TransportSOAP) tl.get(0);
      add.setTransport(Instantiator.createAesTransportSOAP(ts));
      return;
    }

    tl =
        ConfigurationService.getInstance().getObjectsByProperties("TransportSysLog",
            props);
    if (tl != null && tl.size() > 0) {
      TransportSysLog ts = (TransportSysLog) tl.get(0);
      add.setTransport(Instantiator.createAesTransportSysLog(ts));
      return;
    }
  }

  /**
   * Gathers the track's triggers of seven kinds, queried in a fixed order, into one list, then
   * chains them onto the first trigger.
   */
  private static void createAesTriggersForTrack(AesTrackDefn ad, Track t)
      throws Exception {

    List pl = new ArrayList();
    // Every trigger that is read overwrites the join mode, so only the last trigger found in query
    // order counts. For example, an absence trigger with and-term true followed by an emergency
    // trigger with false makes every join an OR. With no triggers it stays true but is never used.
    boolean andTerm = true;

    Properties props = new Properties();
    props.put("trackId", new Long(t.getObjectId()));
    List tl =
        ConfigurationService.getInstance().getObjectsByProperties("TriggerAbsence",
            props);
    if (tl != null && tl.size() > 0) {
      for (int i = 0; i < tl.size(); ++i) {
        TriggerAbsence ta = (TriggerAbsence) tl.get(i);
        pl.add(Instantiator.createAesTriggerAbsence(ta));
        andTerm = ta.getAndTerm();
      }
    }

    tl =
        ConfigurationService.getInstance().getObjectsByProperties("TriggerContainment",
            props);
    if (tl != null && tl.size() > 0) {
      for (int i = 0; i < tl.size(); ++i) {
        TriggerContainment tc = (TriggerContainment) tl.get(i);
        pl.add(Instantiator.createAesTriggerContainment(tc));
        andTerm = tc.getAndTerm();
      }
    }

    tl =
        ConfigurationService.getInstance().getObjectsByProperties("TriggerMovement",
            props);
    if (tl != null && tl.size() > 0) {
      for (int i = 0; i < tl.size(); ++i) {
        TriggerMovement tm = (TriggerMovement) tl.get(i);
        pl.add(Instantiator.createAesTriggerMovement(tm));
        andTerm = tm.getAndTerm();
      }
    }

    tl =
        ConfigurationService.getInstance().getObjectsByProperties("TriggerBatteryLife",
            props);
    if (tl != null && tl.size() > 0) {
      for (int i = 0; i < tl.size(); ++i) {
        TriggerBatteryLife tl1 = (TriggerBatteryLife) tl.get(i);
        pl.add(Instantiator.createAesTriggerBatteryLife(tl1));
        andTerm = tl1.getAndTerm();
      }
    }

    tl =
        ConfigurationService.getInstance().getObjectsByProperties("TriggerUpdate",
            props);
    if (tl != null && tl.size() > 0) {
      for (int i = 0; i < tl.size(); ++i) {
        TriggerUpdate tu = (TriggerUpdate) tl.get(i);
        pl.add(Instantiator.createAesTriggerUpdate(tu));
        andTerm = tu.getAndTerm();
      }
    }

    tl =
        ConfigurationService.getInstance().getObjectsByProperties("TriggerChokepoint",
            props);
    if (tl != null && tl.size() > 0) {
      for (int i = 0; i < tl.size(); ++i) {
        TriggerChokepoint tc = (TriggerChokepoint) tl.get(i);
        pl.add(Instantiator.createAesTriggerChokepoint(tc));
        andTerm = tc.getAndTerm();
      }
    }

    tl =
        ConfigurationService.getInstance().getObjectsByProperties("TriggerEmergency",
            props);
    if (tl != null && tl.size() > 0) {
      for (int i = 0; i < tl.size(); ++i) {
        TriggerEmergency te = (TriggerEmergency) tl.get(i);
        pl.add(Instantiator.createAesTriggerEmergency(te));
        andTerm = te.getAndTerm();
      }
    }

    // The first trigger becomes the root and is set on the track. Each later trigger is joined
    // onto that same root with and() or or(). With triggers A, B and C and andTerm true, the calls
    // are A.and(B) and then A.and(C), and A stays the root. With no triggers the loop does nothing
    // and the track's trigger is left as it was.
    AesTrigger at = null;
    for (int i = 0; i < pl.size(); ++i) {
      AesTrigger at1 = (AesTrigger) pl.get(i);
      if (i == 0) {
        ad.setTrigger(at1);
        at = at1;
      } else {
        if (andTerm) {
          at.and(at1);
        } else {
          at.or(at1);
        }
      }
    }
    // This sets the same root object as the first pass of the loop; at is null only when the list
    // was empty.
    if (at != null)
      ad.setTrigger(at);
  }

  /**
   * Loads the Switch by id and converts it; lookup and conversion exceptions propagate.
   */
  public static AesSwitch createAesSwitchFromNMSKey(long switchId)
      throws Exception {

    Switch swc =
      ConfigurationService.getInstance().getObjectById(
        Switch.class, switchId);
    return Instantiator.createAesSwitch(swc);
  }

  /**
   * Builds the full design tree for one root domain. The version is stored on the mapper set first
   * because later steps read it back from there for presence data and chokepoint conversion.
   * aesNetWorkDesigns is passed down unchanged and is only read, to match calibration models.
   */
  public static NetworkDesignMapperSet createAesNetworkDesignFromNMSKey(
      long domainId, Collection aesNetWorkDesigns, String version) throws Exception {
    NetworkDesignMapperSet networkDesignMapperSet = new NetworkDesignMapperSet();
    networkDesignMapperSet.setVersion(version);

    /* Get root of the Domain Hierarchy */
    ServiceDomain root =
        ConfigurationService.getInstance().getObjectById(ServiceDomain.class, domainId);

    AesNetworkDesign and =
        Instantiator.createAesNetworkDesign(root, networkDesignMapperSet);
    // Exactly one group is made, from the root domain, and every building is added to it.
    AesGroup aesGroup = Instantiator.createAesGroup(root);
    and.addGroup(aesGroup);

    /*
     * Populates presence objects from ServiceDomain to aesNetwork object, only
     * if the version supports presence.
     */
    createPresenceObjects(and, root, version);

    // The design is placed on the mapper set before any building exists; buildings reach it later
    // through the group it already holds.
    networkDesignMapperSet.setAesNetworkDesign(and);
    networkDesignMapperSet.setCampusOid(root.getObjectId());
    networkDesignMapperSet.setCampusName(root.getDomainName());

    // Type 2 is also the type that createAesBuildingsForDesign treats as a building. In that case
    // the root domain is itself the only building, and the design and the group get the hidden
    // mask.
    boolean isSingleDomain = root.getDomainType() == 2;
    if (isSingleDomain) {
      and.setMaskBits(AesFactory.AES_HIDDEN_MASK);
      aesGroup.setMaskBits(AesFactory.AES_HIDDEN_MASK);
    }

    // The holder starts with the design and group names; each lower level copies it and adds its
    // own name.
    AesHierarchyHolder aesHierarchyHolder = new AesHierarchyHolder();
    aesHierarchyHolder.setDesignName(and.getName());
    aesHierarchyHolder.setGroupName(aesGroup.getName());

    createAesBuildingsForDesign(aesNetWorkDesigns, networkDesignMapperSet, root, aesGroup, aesHierarchyHolder);
    return networkDesignMapperSet;
  }

  /**
   * Chooses the building domains and builds each one. When the root has type 2 it is wrapped in a
   * one-element list so the same loop handles it; otherwise the root's direct children are used.
   */
  @SuppressWarnings("unchecked")
  private static void createAesBuildingsForDesign(Collection aesNetWorkDesigns, NetworkDesignMapperSet networkDesignMapperSet, ServiceDomain rootDomain, AesGroup aesGroup, AesHierarchyHolder aesHierarchyHolder) throws InternalException, ObjectNotFoundException, Exception {
    List domains = null;

    if (rootDomain.getDomainType() == 2) {
       domains = new ArrayList<ServiceDomain>(1);
       domains.add(rootDomain);
    } else {
      domains = rootDomain.getServiceDomains();
    }
    // Domains of type 5 take the outdoor path and domains of type 2 take the floor path. Every
    // other type is skipped, and no building is made for it.
    for (int i = 0; i < domains.size(); ++i) {
      boolean isOutDoor = false;
      ServiceDomain sd = (ServiceDomain) domains.get(i);
      if(sd.getDomainType() == 5)
          isOutDoor = true;
      else if(sd.getDomainType() != 2)
          continue;
      AesBuilding ab = Instantiator.createAesBuilding(sd);
      /*
       * Populates presence objects from ServiceDomain to aesBuilding object,
       * only if the version supports presence.
       */
      createPresenceObjects(ab, sd, networkDesignMapperSet.getVersion());
      // The building is added to the group and recorded in the mapper set by name and domain id
      // before its floors are built.
      aesGroup.addBuilding(ab);
      networkDesignMapperSet.addBuildingCreated(ab.getName(), sd.getObjectId());
      // A fresh copy is made for each building, so the names set for one building do not carry
      // into the next.
      AesHierarchyHolder aesHierarchyHolder1 = new AesHierarchyHolder(aesHierarchyHolder);
      aesHierarchyHolder1.setBuildingName(ab.getName());
      if(isOutDoor)
          createAesOutdoorForDesign(aesNetWorkDesigns, networkDesignMapperSet, sd, ab,aesHierarchyHolder1);
      else
          createAesFloorsForDesign(aesNetWorkDesigns, networkDesignMapperSet, sd, ab,aesHierarchyHolder1);

    }
  }

  /**
   * Turns the outdoor domain itself into the building's single floor and marks it outdoor. The
   * steps match the indoor path, except that presence data is set before chokepoints and no
   * reference tags are added.
   */
  @SuppressWarnings("unchecked")
  private static void createAesOutdoorForDesign(Collection aesNetWorkDesigns, NetworkDesignMapperSet networkDesignMapperSet, ServiceDomain sd, AesBuilding ab, AesHierarchyHolder aesHierarchyHolder) throws InternalException, ObjectNotFoundException, Exception {
      AesFloor af = Instantiator.createAesFloor(sd, networkDesignMapperSet);
      af.setIsOutdoor(true);
      AesHierarchyHolder aesHierarchyHolder2 = new AesHierarchyHolder(aesHierarchyHolder);
      aesHierarchyHolder2.setFloorName(af.getName());
      // Runs first because it fetches the floor's calibration model, sets it on the floor, and
      // builds the data points that take this floor and holder.
      createAesCalibrationModelInFloor(sd, af, aesNetWorkDesigns, networkDesignMapperSet, aesHierarchyHolder2);
      createAesObstaclesInFloor(sd, af);

      createAesCoverageAreasInFloor(sd, af);

      createAesMarkersInFloor(sd, af);
      createAesRailsAndRegionsInFloor(sd, af);
      // The floor is recorded under the domain's own name, which here is both the building's
      // domain and the floor's domain.
      networkDesignMapperSet.addFloorCreated(sd.getDomainName(), af.getName(), sd.getObjectId());
      createAesAPsForDesign(sd, af);
      /*
       * Populates presence objects from ServiceDomain to aesFloor object, only
       * if the version supports presence.
       */
      createPresenceObjects(af, sd, networkDesignMapperSet.getVersion());
      createAesChokePointsForDesign(sd, af, networkDesignMapperSet.getVersion());
      createLocationSensorsForDesign(sd, af);
      ab.addFloor(af);
  }

  /**
   * Makes one floor for each direct child of type 4 and skips the other children. Each floor is
   * filled in this order: calibration model, obstacles, coverage areas, markers, rails and
   * regions. It is then recorded, then given APs, chokepoints, sensors, presence data and
   * reference tags, and finally added to the building.
   */
  @SuppressWarnings("unchecked")
  private static void createAesFloorsForDesign(Collection aesNetWorkDesigns, NetworkDesignMapperSet networkDesignMapperSet, ServiceDomain sd, AesBuilding ab, AesHierarchyHolder aesHierarchyHolder) throws InternalException, ObjectNotFoundException, Exception {
    List childSDs = sd.getServiceDomains();
    for (int i = 0; i < childSDs.size(); ++i) {
      ServiceDomain childSD = (ServiceDomain) childSDs.get(i);

      if (childSD.getDomainType() == 4) {
        AesFloor af = Instantiator.createAesFloor(childSD, networkDesignMapperSet);
        AesHierarchyHolder aesHierarchyHolder2 = new AesHierarchyHolder(aesHierarchyHolder);
        aesHierarchyHolder2.setFloorName(af.getName());
        createAesCalibrationModelInFloor(childSD, af, aesNetWorkDesigns, networkDesignMapperSet, aesHierarchyHolder2);
        createAesObstaclesInFloor(childSD, af);

        createAesCoverageAreasInFloor(childSD, af);

        createAesMarkersInFloor(childSD, af);
        createAesRailsAndRegionsInFloor(childSD, af);
        // Records the parent building domain's name together with the floor name and the child
        // domain's id.
        networkDesignMapperSet.addFloorCreated(sd.getDomainName(), af.getName(), childSD.getObjectId());
        createAesAPsForDesign(childSD, af);
        createAesChokePointsForDesign(childSD, af, networkDesignMapperSet.getVersion());
        createLocationSensorsForDesign(childSD, af);
        /*
         * Populates presence objects from ServiceDomain to aesFloor object,
         * only if the version supports presence.
         */
        createPresenceObjects(af, childSD, networkDesignMapperSet.getVersion());
        createAesRefTagsForCalibration(childSD, af);
        ab.addFloor(af);
      }
    }
  }

  /**
   * Converts each AP of the domain. The AP is created with its interface count and then receives
   * one converted interface per LradIf, in list order. Any conversion exception propagates and
   * stops the whole design build.
   */
  @SuppressWarnings("unchecked")
  private static void createAesAPsForDesign(ServiceDomain sd, AesFloor af) throws InternalException, SnmpOperationException, DeviceUnreachableException, InvalidArgumentException, ObjectNotFoundException {
    List aps = sd.getLrads();
    AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "Num of APs: " + aps.size());
    for(int j=0; j<aps.size(); ++j) {
      Lrad ap = (Lrad) aps.get(j);
      List apIfs = ap.getLradIfs();
      AesAP aap = Instantiator.createAesAP(ap, apIfs.size());
      for (int k=0; k<apIfs.size(); ++k) {
        aap.addAPInterface(Instantiator.createAesInterface((LradIf) apIfs.get(k)));
      }
      af.addAP(aap);
    }
  }

  /**
   * Each chokepoint conversion gets the version string that was read from the mapper set.
   */
  @SuppressWarnings("unchecked")
  private static void createAesChokePointsForDesign(ServiceDomain sd, AesFloor af, String version) throws InternalException, SnmpOperationException, DeviceUnreachableException, InvalidArgumentException, ObjectNotFoundException, IllegalArgumentException {
    List chpts = sd.getChokepoints();
    AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "Num of Chokepoints: " + chpts.size());
    for(int j=0; j<chpts.size(); ++j) {
      ChokePoint chp = (ChokePoint) chpts.get(j);
      af.addChokepoint(Instantiator.createAesChokePoint(chp,version));
    }
  }

  /**
   * Converts every sensor of the domain into a location sensor on the floor; exceptions propagate.
   */
  @SuppressWarnings("unchecked")
  private static void createLocationSensorsForDesign(ServiceDomain sd, AesFloor af) throws InternalException, SnmpOperationException, DeviceUnreachableException, InvalidArgumentException, ObjectNotFoundException, IllegalArgumentException {
    List sensors = sd.getSensors();
    AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "Num of Location Sensors: " + sensors.size());
    for (int j=0; j<sensors.size(); ++j)  {
      Sensor sensor = (Sensor) sensors.get(j);
      af.addLocationSensor(Instantiator.createLocationSensor(sensor));
    }
  }

  /**
   * Adds only obstacles whose attenuation type is 1 and drops the rest. Any exception is caught
   * and traced, so the obstacles added before it stay on the floor and the build carries on.
   */
  @SuppressWarnings("unchecked")
  private static void createAesObstaclesInFloor(ServiceDomain sd, AesFloor af) throws Exception {
      try {
          List obstacles = sd.getObstacles();
          if(obstacles != null && obstacles.size()>0) {
              for (Iterator it = obstacles.iterator(); it.hasNext();) {
                  Obstacle o = (Obstacle) it.next();
                  if (o.getAttenuationType() == 1) {
                    af.addObstacle(Instantiator.createAesObstacle(o));
                  }
              }
          }
      }catch(Exception e) {
           AesLogImpl.getInstance().trace2(AesLog.LOG_LOCATION, "Error while creating obstacle for floor", sd.getDomainName());
      }
  }
  
  /**
   * Converts every area returned by getAllCoverageAreas. As with obstacles, a failure is traced
   * rather than thrown, and the areas already added stay.
   */
  @SuppressWarnings("unchecked")
  private static void createAesCoverageAreasInFloor(ServiceDomain sd, AesFloor af) throws Exception {
      try {
          List coverageAreas = sd.getAllCoverageAreas();
          if(coverageAreas != null && coverageAreas.size()>0) {
              for (Iterator it = coverageAreas.iterator(); it.hasNext();) {
                  CoverageArea co = (CoverageArea) it.next();
                  af.addCoverageArea(Instantiator.createAesCoverageArea(co));
              }
          }
      }catch(Exception e) {
           AesLogImpl.getInstance().trace2(AesLog.LOG_LOCATION, "Error while creating coverageArea for floor", sd.getDomainName());
      }
  }

  /**
   * Regions and rails have separate try blocks, so a failure with regions still lets rails be
   * built, and either failure is only traced.
   */
  private static void createAesRailsAndRegionsInFloor(ServiceDomain sd, AesFloor af) throws Exception {
      List rails = null;
    try {
        List regions = null ;
        regions = sd.getRegions();
        if(regions != null && regions.size()>0) {
          for (Iterator it = regions.iterator(); it.hasNext();) {
              Region reg = (Region) it.next();
              af.addRegion(Instantiator.createAesRegion(reg));
          }
        }
    } catch(Exception e) {
            AesLogImpl.getInstance().trace2(AesLog.LOG_LOCATION, "Error while creating Region for floor", sd.getDomainName());
    }
    try {
      rails = sd.getRails();
      if(rails != null && rails.size()>0) {
      for (Iterator it = rails.iterator(); it.hasNext();) {
          Rail rl = (Rail) it.next();
          af.addRail(Instantiator.createAesRail(rl));
      }
      }
    } catch(Exception e) {
        AesLogImpl.getInstance().trace2(AesLog.LOG_LOCATION, "Error while creating Rails for floor", sd.getDomainName());
    }
  }

  /**
   * Converts every marker. Errors are traced and swallowed, and markers added before the failure
   * stay.
   */
  @SuppressWarnings("unchecked")
  private static void createAesMarkersInFloor(ServiceDomain sd, AesFloor af) throws Exception {
      try {
          List markers = sd.getMarkers();
          if(markers != null && markers.size()>0) {
              for (Iterator it = markers.iterator(); it.hasNext();) {
                  Marker mk = (Marker) it.next();
                 af.addMarker(Instantiator.createAesMarker(mk));
              }
          }
      }catch(Exception e) {
          AesLogImpl.getInstance().trace2(AesLog.LOG_LOCATION, "Error while creating markers for floor", sd.getDomainName());
      }
  }
  
  /**
   * Finds the domain's calibration model, registers it with the mapper set as created or modified,
   * builds its data points for this floor, and points the floor at it by name. If the fetch throws
   * or returns null, this is logged and the floor gets no calibration model reference.
   */
  private static void createAesCalibrationModelInFloor(ServiceDomain sd, AesFloor af, Collection aesNetWorkDesigns, NetworkDesignMapperSet networkDesignMapperSet , AesHierarchyHolder aesHierarchyHolder) throws Exception {
    CalibrationModel cm = null;

    try {
         cm = ConfigurationService.getInstance().
                     getObjectById(CalibrationModel.class, sd.getRfModelId(), false);
    }catch(Exception e) {
        AesLogImpl.getInstance().error4(AesLog.LOG_LOCATION, "Exception while fetching calibration model for floor ", sd.getDomainName(), " (possible outdor area)", e);
    }
    if(cm == null) {
        AesLogImpl.getInstance().trace3(AesLog.LOG_LOCATION, "Unable to find calibration model for floor ", sd.getDomainName(), " (possible outdor area)");
        return;
    }
    boolean updateFlag = false;
    AesCalibrationModel aesCalibModel = null;
    // aesNetWorkDesigns is read as a collection of existing AesCalibrationModel objects. The scan
    // stops at the first element that matches by name or by AES uid, whichever comes first.
    if(aesNetWorkDesigns !=  null) {
        Iterator itr = aesNetWorkDesigns.iterator();
        while (itr.hasNext()) {
            AesCalibrationModel aesCalibModel1 = (AesCalibrationModel) itr.next();
            // On a name match the existing object is updated in place from the stored model and
            // reused, so it is reported as modified rather than created.
            if(aesCalibModel1.getModelName().equals(cm.getModelName())) {
                Instantiator.updateAesCalibration(cm, aesCalibModel1);
                updateFlag = true;
                aesCalibModel = aesCalibModel1;
                break;
            }else if(aesCalibModel1.getAesUId() == cm.getAesUId()) {
                // Same model under a different name: the old one is replaced
                networkDesignMapperSet.addModelsToBeDeleted(aesCalibModel1);
                break;
            }
        }
    }
    // When no name matched, which includes a uid-only match and a null collection, a new model is
    // built and reported as created. Example: an existing model named A with uid 7 and a stored
    // model named B with uid 7 give A queued for deletion and a new B created.
    boolean addFlag = false;
    if(!updateFlag) {
        aesCalibModel = Instantiator.createAesCalibration(cm);
        addFlag = true;
    }
    if(addFlag) {
        networkDesignMapperSet.addCreatedCalibrationModel(aesCalibModel);
    }else {
        networkDesignMapperSet.addModifiedCalibrationModel(aesCalibModel);
    }

    // Data points are built only when the model has some. Each is created against this floor and
    // hierarchy holder, and the list is stored under the model name.
    List dataPoints = cm.getDataPoints();
    if (dataPoints != null && !dataPoints.isEmpty()) {
    	List aesDataPoints = new ArrayList(dataPoints.size());
        for (int j = 0; j < dataPoints.size(); ++j) {
        	aesDataPoints.add(Instantiator.createAesDataPoint((DataPoint) dataPoints.get(j), af, aesHierarchyHolder));
        }
        AesLogImpl.getInstance().trace1(AesLog.LOG_LOCATION, "Total Datapoints prepared="+aesDataPoints.size());
    	networkDesignMapperSet.addDataPointsForModel(aesCalibModel.getModelName(), aesDataPoints);
    }
    
    // The floor holds a reference by model name, not the object, and this runs whether the model
    // was created or updated.
    af.setCalibrationModel(new AesRef(AesCalibrationModel.class, aesCalibModel.getModelName()));
  }

  /**
   * Civic address and GPS markers are set only when LocationUtils reports that the version
   * supports presence; otherwise the target is left unchanged.
   */
  private static void createPresenceObjects(Object o, ServiceDomain sd, String version) {
    if (LocationUtils.supportsPresence(version)) {
      createAesCivic(o, sd);
      createAesGpsMarkers(o, sd);
    }
  }

  /**
   * Accepts any object but sets markers only on an AesBuilding, AesNetworkDesign or AesFloor;
   * other types are ignored. Null inputs return at once.
   */
  private static void createAesGpsMarkers(Object o, ServiceDomain sd) {
    if (o == null || sd == null)
        return;
    List aesGpsMarkers = new ArrayList();

    /*
     * Convert each GpsMarker of the domain into an AES GpsMarker
     */
    List gpsMarkers = sd.getGpsMarkers();
    if (gpsMarkers != null && gpsMarkers.size() > 0) {
      for (int j = 0; j < gpsMarkers.size(); ++j) {
          AesGPSMarker aesGpsMarker =
          Instantiator.gpsMarkerToAesGpsMarker((GpsMarker) gpsMarkers.get(j));
          // Markers that the converter returns as null are dropped, so the list may be shorter
          // than the domain's list.
          if (aesGpsMarker != null)
            aesGpsMarkers.add(aesGpsMarker);
      }

      // The list is set only if the domain had at least one marker; with none, the target's
      // existing list is not touched.
      if (o instanceof AesBuilding) {
        ((AesBuilding) o).setGPSMarkerList(aesGpsMarkers);
      }
      if (o instanceof AesNetworkDesign) {
        ((AesNetworkDesign) o).setGPSMarkerList(aesGpsMarkers);
      }
      if (o instanceof AesFloor) {
        ((AesFloor) o).setGPSMarkerList(aesGpsMarkers);
      }
    }

  }

  /**
   * Converts the domain's civic address and sets it on a building, design or floor. Unlike the GPS
   * list, it is set whatever the converter returns, including null.
   */
  private static void createAesCivic(Object o, ServiceDomain sd) {
    if (o == null || sd == null)
      return;

      AesCivicAddress aesCivicAddress = Instantiator.civicAddressToAesCivicAddress(sd.getCivicAddress());

      if (o instanceof AesBuilding) {
          ((AesBuilding) o).setCivicAddress(aesCivicAddress);
      }
      if (o instanceof AesNetworkDesign) {
          ((AesNetworkDesign) o).setCivicAddress(aesCivicAddress);
      }
      if (o instanceof AesFloor) {
          ((AesFloor) o).setCivicAddress(aesCivicAddress);
      }
  }

  /**
   * Sets the floor's reference tag calibration when the domain has one, then converts every
   * reference tag location in order. Only the indoor floor path calls this.
   */
  private static void createAesRefTagsForCalibration(ServiceDomain sd, AesFloor af) throws InternalException, SnmpOperationException,
          DeviceUnreachableException, InvalidArgumentException, ObjectNotFoundException, IllegalArgumentException {

      RefTagCalibration refTagCalibration = sd.getRefTagCalibration();
      if (refTagCalibration != null) {
        af.setRefTagCalibration(Instantiator.createAesRefTagCalibration(refTagCalibration));
      }

      List<RefTagLocation> refTagLocations = sd.getRefTagLocations();
      // getRefTagLocations is used without a null check, so the domain is expected to return a
      // list, possibly empty.
      AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Num of Reference Tags: " + refTagLocations.size());
      for (int j = 0; j < refTagLocations.size(); ++j) {
          RefTagLocation refTagLocation = refTagLocations.get(j);
          af.addRefTagLocation(Instantiator.createAesRefTag(refTagLocation));
      }
  }
}
