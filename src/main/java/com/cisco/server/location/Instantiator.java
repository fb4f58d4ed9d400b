/*
 * Static converters pair each managed object of this server with its location-server counterpart,
 * covering track groups, tracks, destinations, transports, triggers, calibration models, map
 * items, APs, switches and map domains. Methods that build Aes or other outward objects read the
 * managed side, and the remaining create and update methods fill managed objects from what was
 * received. Child records take their parent's id as an argument (trackGroupId, trackId, destId),
 * because the outward objects carry no such link. Several create methods build an empty object and
 * hand it to the matching update method, so both share one field list. The map converters also
 * record image names in the mapper set passed in. The class has no fields, and only
 * createAesViewImage reaches outside its arguments, to read a file and to log.
 */
package com.cisco.server.location;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.datamodel.cmn.AesRef;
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
import com.lorrono.datamodel.core.AesRefTagCalibration;
import com.lorrono.datamodel.core.AesRefTagLocation;
import com.lorrono.datamodel.core.AesRegion;
import com.lorrono.datamodel.core.AesSwitch;
import com.lorrono.datamodel.core.AesViewImage;
import com.lorrono.datamodel.core.LocationSensor;
import com.lorrono.datamodel.track.AesDestDefn;
import com.lorrono.datamodel.track.AesTrackDefn;
import com.lorrono.datamodel.track.AesTrackGroup;
import com.lorrono.datamodel.track.AesTransportSMTP;
import com.lorrono.datamodel.track.AesTransportSNMP;
import com.lorrono.datamodel.track.AesTransportSOAP;
import com.lorrono.datamodel.track.AesTransportSysLog;
import com.lorrono.datamodel.track.AesTriggerAbsence;
import com.lorrono.datamodel.track.AesTriggerBatteryLife;
import com.lorrono.datamodel.track.AesTriggerChokepoint;
import com.lorrono.datamodel.track.AesTriggerContainment;
import com.lorrono.datamodel.track.AesTriggerEmergency;
import com.lorrono.datamodel.track.AesTriggerMovement;
import com.lorrono.datamodel.track.AesTriggerUpdate;
import com.lorrono.datamodel.wired.WiredSwitch;
import com.cisco.server.managedobjects.bridge.ChokePoint;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.location.Destination;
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
import com.cisco.server.managedobjects.wlan.SnmpSwitch;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Converts between the managed objects of this server and the objects exchanged with the location
 * server. Both sides share the member names (the managed objects write them in toXml); the
 * create methods build a new object from the other side, the update methods copy into an existing
 * one. Polygon points and similar arrays are stored in the database as serialized byte arrays.
 */
public class Instantiator {

  /** Serializes an array (or any serializable value) for a byte[] column. */
  public static byte[] toByteArray(Object value) {
    // A null value gives null rather than a serialized null, so a null points array becomes a null
    // column, and fromByteArray turns that back into null.
    if (value == null) {
      return null;
    }
    try {
      // Each call writes a complete serialization stream with its own header, so a fresh
      // ObjectInputStream in fromByteArray can read it back alone.
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      ObjectOutputStream oos = new ObjectOutputStream(bos);
      oos.writeObject(value);
      // Closing flushes the stream's internal block buffer into bos, so the bytes are complete;
      // reading bos before that could yield a truncated stream that fromByteArray cannot parse.
      oos.close();
      return bos.toByteArray();
    } catch (IOException e) {
      // A value that is not Serializable throws NotSerializableException, an IOException, and it
      // surfaces here as an unchecked exception, so callers need no throws clause.
      throw new IllegalArgumentException("Cannot serialize " + value.getClass().getName(), e);
    }
  }

  /** Reads back what toByteArray wrote; null or empty bytes give null. */
  public static Object fromByteArray(byte[] bytes) {
    // An empty array is treated like null, because handing it to ObjectInputStream would fail for
    // lack of a stream header.
    if (bytes == null || bytes.length == 0) {
      return null;
    }
    try {
      // The result has whatever type was written, and callers cast it (to float[][] for polygon
      // points), so a column holding another type fails at that cast with ClassCastException.
      ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
      return ois.readObject();
    } catch (Exception e) {
      // Any failure, such as a corrupt stream or a class that cannot be found, becomes one
      // unchecked exception that reports the byte count.
      throw new IllegalArgumentException("Cannot deserialize " + bytes.length + " bytes", e);
    }
  }

  /**
   * Only the name crosses over, and the group's tracks are not included; createAesTrack converts a
   * single track.
   */
  public static AesTrackGroup createAesTrackGroup(TrackGroup m) {
    AesTrackGroup a = new AesTrackGroup();
    a.setName(m.getTrackGroupName());
    return a;
  }

  /**
   * Only the name is set, so the new group carries no link to any track.
   */
  public static TrackGroup createTrackGroup(AesTrackGroup a) {
    TrackGroup m = new TrackGroup();
    m.setTrackGroupName(a.getName());
    return m;
  }

  /**
   * The schedule fields (hours, minutes, day mask, all-on flag) go across unchanged, and the
   * parent group id has no place on the outward object.
   */
  public static AesTrackDefn createAesTrack(Track m) {
    AesTrackDefn a = new AesTrackDefn();
    a.setName(m.getTrackName());
    a.setPriority(m.getPriority());
    a.setEnabled(m.getEnabled());
    a.setStartHour(m.getStartHour());
    a.setEndHour(m.getEndHour());
    a.setStartMinute(m.getStartMinute());
    a.setEndMinute(m.getEndMinute());
    a.setDayMask(m.getDayMask());
    a.setAllOn(m.getAllOn());
    return a;
  }

  /**
   * The incoming track does not name its group, so the caller supplies trackGroupId as the id of
   * the stored group it belongs under.
   */
  public static Track createTrack(AesTrackDefn a, long trackGroupId) {
    Track m = new Track();
    m.setTrackGroupId(trackGroupId);
    m.setTrackName(a.getName());
    m.setPriority(a.getPriority());
    m.setEnabled(a.getEnabled());
    m.setStartHour(a.getStartHour());
    m.setEndHour(a.getEndHour());
    m.setStartMinute(a.getStartMinute());
    m.setEndMinute(a.getEndMinute());
    m.setDayMask(a.getDayMask());
    m.setAllOn(a.getAllOn());
    return m;
  }

  /**
   * The destination's parent track and its transport settings are not copied, because each
   * transport type has its own converter below.
   */
  public static AesDestDefn createAesDestination(Destination m) {
    AesDestDefn a = new AesDestDefn();
    a.setMsgFormat(m.getMsgFormat());
    a.setTransportType(m.getTransportType());
    a.setDestIPList(m.getDestIPList());
    return a;
  }

  /**
   * trackId becomes the destination's link to its stored track, since the incoming object names
   * none.
   */
  public static Destination createDestination(AesDestDefn a, long trackId) {
    Destination m = new Destination();
    m.setTrackId(trackId);
    m.setMsgFormat(a.getMsgFormat());
    m.setTransportType(a.getTransportType());
    m.setDestIPList(a.getDestIPList());
    return m;
  }

  /**
   * All SMTP settings, the authentication name and password included, are copied as they stand,
   * and destId stays on the managed side only.
   */
  public static AesTransportSMTP createAesTransportSMTP(TransportSMTP m) {
    AesTransportSMTP a = new AesTransportSMTP();
    a.setPortNumber(m.getPortNumber());
    a.setMailType(m.getMailType());
    a.setUseAuth(m.getUseAuth());
    a.setAuthName(m.getAuthName());
    a.setAuthPassword(m.getAuthPassword());
    a.setSender(m.getSender());
    a.setRecipient(m.getRecipient());
    a.setSubjectPrefix(m.getSubjectPrefix());
    return a;
  }

  /**
   * destId links the new transport to its stored destination, and the SNMP, SOAP and syslog
   * converters below follow the same pattern.
   */
  public static TransportSMTP createTransportSMTP(AesTransportSMTP a, long destId) {
    TransportSMTP m = new TransportSMTP();
    m.setDestId(destId);
    m.setPortNumber(a.getPortNumber());
    m.setMailType(a.getMailType());
    m.setUseAuth(a.getUseAuth());
    m.setAuthName(a.getAuthName());
    m.setAuthPassword(a.getAuthPassword());
    m.setSender(a.getSender());
    m.setRecipient(a.getRecipient());
    m.setSubjectPrefix(a.getSubjectPrefix());
    return m;
  }

  /**
   * An SNMP transport has only a port and a community, and both are copied in each direction.
   */
  public static AesTransportSNMP createAesTransportSNMP(TransportSNMP m) {
    AesTransportSNMP a = new AesTransportSNMP();
    a.setPortNumber(m.getPortNumber());
    a.setCommunity(m.getCommunity());
    return a;
  }

  public static TransportSNMP createTransportSNMP(AesTransportSNMP a, long destId) {
    TransportSNMP m = new TransportSNMP();
    m.setDestId(destId);
    m.setPortNumber(a.getPortNumber());
    m.setCommunity(a.getCommunity());
    return m;
  }

  /**
   * A SOAP transport has only a port and the HTTPS flag.
   */
  public static AesTransportSOAP createAesTransportSOAP(TransportSOAP m) {
    AesTransportSOAP a = new AesTransportSOAP();
    a.setPortNumber(m.getPortNumber());
    a.setUseHttps(m.getUseHttps());
    return a;
  }

  public static TransportSOAP createTransportSOAP(AesTransportSOAP a, long destId) {
    TransportSOAP m = new TransportSOAP();
    m.setDestId(destId);
    m.setPortNumber(a.getPortNumber());
    m.setUseHttps(a.getUseHttps());
    return m;
  }

  /**
   * Priority and facility pass through without range checks, in this direction and in the reverse
   * one.
   */
  public static AesTransportSysLog createAesTransportSysLog(TransportSysLog m) {
    AesTransportSysLog a = new AesTransportSysLog();
    a.setPortNumber(m.getPortNumber());
    a.setPriority(m.getPriority());
    a.setFacility(m.getFacility());
    return a;
  }

  public static TransportSysLog createTransportSysLog(AesTransportSysLog a, long destId) {
    TransportSysLog m = new TransportSysLog();
    m.setDestId(destId);
    m.setPortNumber(a.getPortNumber());
    m.setPriority(a.getPriority());
    m.setFacility(a.getFacility());
    return m;
  }

  /**
   * Every trigger pair copies the same six shared fields (param, operator, trigger type, trigger
   * class, sub-trigger, and-term) and then its own fields, which for an absence trigger are just
   * the time in minutes.
   */
  public static AesTriggerAbsence createAesTriggerAbsence(TriggerAbsence m) {
    AesTriggerAbsence a = new AesTriggerAbsence();
    a.setParam(m.getParam());
    a.setOperator(m.getOperator());
    a.setTriggerType(m.getTriggerType());
    a.setTriggerClass(m.getTriggerClass());
    a.setSubTrigger(m.getSubTrigger());
    a.setAndTerm(m.getAndTerm());
    a.setTimeInMins(m.getTimeInMins());
    return a;
  }

  /**
   * trackId ties the trigger to its stored track, as in every create method below that takes a
   * trackId.
   */
  public static TriggerAbsence createTriggerAbsence(AesTriggerAbsence a, long trackId) {
    TriggerAbsence m = new TriggerAbsence();
    m.setTrackId(trackId);
    m.setParam(a.getParam());
    m.setOperator(a.getOperator());
    m.setTriggerType(a.getTriggerType());
    m.setTriggerClass(a.getTriggerClass());
    m.setSubTrigger(a.getSubTrigger());
    m.setAndTerm(a.getAndTerm());
    m.setTimeInMins(a.getTimeInMins());
    return m;
  }

  public static AesTriggerBatteryLife createAesTriggerBatteryLife(TriggerBatteryLife m) {
    AesTriggerBatteryLife a = new AesTriggerBatteryLife();
    a.setParam(m.getParam());
    a.setOperator(m.getOperator());
    a.setTriggerType(m.getTriggerType());
    a.setTriggerClass(m.getTriggerClass());
    a.setSubTrigger(m.getSubTrigger());
    a.setAndTerm(m.getAndTerm());
    // isHigh and the battery status mask are the battery trigger's own fields on top of the shared
    // six.
    a.setIsHigh(m.getIsHigh());
    a.setBatteryStatusMask(m.getBatteryStatusMask());
    return a;
  }

  public static TriggerBatteryLife createTriggerBatteryLife(AesTriggerBatteryLife a, long trackId) {
    TriggerBatteryLife m = new TriggerBatteryLife();
    m.setTrackId(trackId);
    m.setParam(a.getParam());
    m.setOperator(a.getOperator());
    m.setTriggerType(a.getTriggerType());
    m.setTriggerClass(a.getTriggerClass());
    m.setSubTrigger(a.getSubTrigger());
    m.setAndTerm(a.getAndTerm());
    m.setIsHigh(a.getIsHigh());
    m.setBatteryStatusMask(a.getBatteryStatusMask());
    return m;
  }

  public static AesTriggerChokepoint createAesTriggerChokepoint(TriggerChokepoint m) {
    AesTriggerChokepoint a = new AesTriggerChokepoint();
    a.setParam(m.getParam());
    a.setOperator(m.getOperator());
    a.setTriggerType(m.getTriggerType());
    a.setTriggerClass(m.getTriggerClass());
    a.setSubTrigger(m.getSubTrigger());
    a.setAndTerm(m.getAndTerm());
    // The chokepoint is named by its MAC address, the same value DiffChokePoints matches
    // chokepoints on.
    a.setChokepointMac(m.getChokepointMac());
    return a;
  }

  public static TriggerChokepoint createTriggerChokepoint(AesTriggerChokepoint a, long trackId) {
    TriggerChokepoint m = new TriggerChokepoint();
    m.setTrackId(trackId);
    m.setParam(a.getParam());
    m.setOperator(a.getOperator());
    m.setTriggerType(a.getTriggerType());
    m.setTriggerClass(a.getTriggerClass());
    m.setSubTrigger(a.getSubTrigger());
    m.setAndTerm(a.getAndTerm());
    m.setChokepointMac(a.getChokepointMac());
    return m;
  }

  public static AesTriggerContainment createAesTriggerContainment(TriggerContainment m) {
    AesTriggerContainment a = new AesTriggerContainment();
    a.setParam(m.getParam());
    a.setOperator(m.getOperator());
    a.setTriggerType(m.getTriggerType());
    a.setTriggerClass(m.getTriggerClass());
    a.setSubTrigger(m.getSubTrigger());
    a.setAndTerm(m.getAndTerm());
    // Container name, container type and isIn are the containment trigger's own fields.
    a.setContainerName(m.getContainerName());
    a.setContainerType(m.getContainerType());
    a.setIsIn(m.getIsIn());
    return a;
  }

  public static TriggerContainment createTriggerContainment(AesTriggerContainment a, long trackId) {
    TriggerContainment m = new TriggerContainment();
    m.setTrackId(trackId);
    m.setParam(a.getParam());
    m.setOperator(a.getOperator());
    m.setTriggerType(a.getTriggerType());
    m.setTriggerClass(a.getTriggerClass());
    m.setSubTrigger(a.getSubTrigger());
    m.setAndTerm(a.getAndTerm());
    m.setContainerName(a.getContainerName());
    m.setContainerType(a.getContainerType());
    m.setIsIn(a.getIsIn());
    return m;
  }

  public static AesTriggerEmergency createAesTriggerEmergency(TriggerEmergency m) {
    AesTriggerEmergency a = new AesTriggerEmergency();
    a.setParam(m.getParam());
    a.setOperator(m.getOperator());
    a.setTriggerType(m.getTriggerType());
    a.setTriggerClass(m.getTriggerClass());
    a.setSubTrigger(m.getSubTrigger());
    a.setAndTerm(m.getAndTerm());
    // conditionMask is carried as a single value, and its bits are not read here.
    a.setConditionMask(m.getConditionMask());
    return a;
  }

  public static TriggerEmergency createTriggerEmergency(AesTriggerEmergency a, long trackId) {
    TriggerEmergency m = new TriggerEmergency();
    m.setTrackId(trackId);
    m.setParam(a.getParam());
    m.setOperator(a.getOperator());
    m.setTriggerType(a.getTriggerType());
    m.setTriggerClass(a.getTriggerClass());
    m.setSubTrigger(a.getSubTrigger());
    m.setAndTerm(a.getAndTerm());
    m.setConditionMask(a.getConditionMask());
    return m;
  }

  public static AesTriggerMovement createAesTriggerMovement(TriggerMovement m) {
    AesTriggerMovement a = new AesTriggerMovement();
    a.setParam(m.getParam());
    a.setOperator(m.getOperator());
    a.setTriggerType(m.getTriggerType());
    a.setTriggerClass(m.getTriggerClass());
    a.setSubTrigger(m.getSubTrigger());
    a.setAndTerm(m.getAndTerm());
    // Beyond the shared six, a movement trigger carries a distance, fire-on, and a reference given
    // as type, param, x and y, and these six must match the list in createTriggerMovement so a
    // round trip loses nothing.
    a.setDistance(m.getDistance());
    a.setFireOn(m.getFireOn());
    a.setRefType(m.getRefType());
    a.setRefParam(m.getRefParam());
    a.setRefX(m.getRefX());
    a.setRefY(m.getRefY());
    return a;
  }

  public static TriggerMovement createTriggerMovement(AesTriggerMovement a, long trackId) {
    TriggerMovement m = new TriggerMovement();
    m.setTrackId(trackId);
    m.setParam(a.getParam());
    m.setOperator(a.getOperator());
    m.setTriggerType(a.getTriggerType());
    m.setTriggerClass(a.getTriggerClass());
    m.setSubTrigger(a.getSubTrigger());
    m.setAndTerm(a.getAndTerm());
    m.setDistance(a.getDistance());
    m.setFireOn(a.getFireOn());
    m.setRefType(a.getRefType());
    m.setRefParam(a.getRefParam());
    m.setRefX(a.getRefX());
    m.setRefY(a.getRefY());
    return m;
  }

  public static AesTriggerUpdate createAesTriggerUpdate(TriggerUpdate m) {
    AesTriggerUpdate a = new AesTriggerUpdate();
    a.setParam(m.getParam());
    a.setOperator(m.getOperator());
    a.setTriggerType(m.getTriggerType());
    a.setTriggerClass(m.getTriggerClass());
    a.setSubTrigger(m.getSubTrigger());
    a.setAndTerm(m.getAndTerm());
    // An update trigger adds only a distance to the shared fields.
    a.setDistance(m.getDistance());
    return a;
  }

  public static TriggerUpdate createTriggerUpdate(AesTriggerUpdate a, long trackId) {
    TriggerUpdate m = new TriggerUpdate();
    m.setTrackId(trackId);
    m.setParam(a.getParam());
    m.setOperator(a.getOperator());
    m.setTriggerType(a.getTriggerType());
    m.setTriggerClass(a.getTriggerClass());
    m.setSubTrigger(a.getSubTrigger());
    m.setAndTerm(a.getAndTerm());
    m.setDistance(a.getDistance());
    return m;
  }

  /**
   * Copies the same fields as createTrack but leaves trackGroupId alone, so a matched track keeps
   * its parent; since DiffTracks matches by name, the name written here equals the matching key.
   */
  public static void updateTrack(Track m, AesTrackDefn a) {
    m.setTrackName(a.getName());
    m.setPriority(a.getPriority());
    m.setEnabled(a.getEnabled());
    m.setStartHour(a.getStartHour());
    m.setEndHour(a.getEndHour());
    m.setStartMinute(a.getStartMinute());
    m.setEndMinute(a.getEndMinute());
    m.setDayMask(a.getDayMask());
    m.setAllOn(a.getAllOn());
  }

  /**
   * Delegates to updateAesCalibration, so building and refreshing share one field list, and a new
   * calibration field needs adding in that method only.
   */
  public static AesCalibrationModel createAesCalibration(CalibrationModel m) {
    AesCalibrationModel a = new AesCalibrationModel();
    updateAesCalibration(m, a);
    return a;
  }

  public static void updateAesCalibration(CalibrationModel m, AesCalibrationModel a) {
    a.setModelName(m.getModelName());
    // aesUId is the key DiffCalibrationModels matches on, so it has to be copied in both
    // directions for a later diff to pair the two models again.
    a.setAesUId(m.getAesUId());
    a.setIsDefaultModel(m.getIsDefaultModel());
    a.setCoverageDot11aParam1(m.getCoverageDot11aParam1());
    a.setCoverageDot11aParam2(m.getCoverageDot11aParam2());
    a.setCoverageDot11bParam1(m.getCoverageDot11bParam1());
    a.setCoverageDot11bParam2(m.getCoverageDot11bParam2());
    a.setLocationDot11aParam1(m.getLocationDot11aParam1());
    a.setLocationDot11aParam2(m.getLocationDot11aParam2());
    a.setLocationDot11bParam1(m.getLocationDot11bParam1());
    a.setLocationDot11bParam2(m.getLocationDot11bParam2());
    a.setCalibrationStatus(m.getCalibrationStatus());
    a.setDot11aCriteriaReached(m.getDot11aCriteriaReached());
    a.setDot11bCriteriaReached(m.getDot11bCriteriaReached());
    a.setLastCalibratedOn(m.getLastCalibratedOn());
    a.setCoverageDot11aParam3(m.getCoverageDot11aParam3());
    a.setCoverageDot11bParam3(m.getCoverageDot11bParam3());
    a.setLocationDot11aParam3(m.getLocationDot11aParam3());
    a.setLocationDot11bParam3(m.getLocationDot11bParam3());
    a.setLocationDot11aWithWallsParam1(m.getLocationDot11aWithWallsParam1());
    a.setLocationDot11aWithWallsParam2(m.getLocationDot11aWithWallsParam2());
    a.setLocationDot11aWithWallsParam3(m.getLocationDot11aWithWallsParam3());
    a.setLocationDot11bWithWallsParam1(m.getLocationDot11bWithWallsParam1());
    a.setLocationDot11bWithWallsParam2(m.getLocationDot11bWithWallsParam2());
    a.setLocationDot11bWithWallsParam3(m.getLocationDot11bWithWallsParam3());
    a.setUseWallForLocationIsRecommended(m.getUseWallForLocationIsRecommended());
    a.setSweepClientTxPowerForLocation(m.getSweepClientTxPowerForLocation());
    a.setBinsize(m.getBinsize());
    a.setHeatmapCutoff(m.getHeatmapCutoff());
  }

  /**
   * Same delegation as createAesCalibration, with the server passed through to
   * updateCalibrationModel.
   */
  public static CalibrationModel createCalibrationModel(AesCalibrationModel a, ServerEngine server) {
    CalibrationModel m = new CalibrationModel();
    updateCalibrationModel(m, a, server);
    return m;
  }

  public static void updateCalibrationModel(CalibrationModel m, AesCalibrationModel a, ServerEngine server) {
    m.setModelName(a.getModelName());
    // Writing the location server's id onto the stored model lets the next diff find the sent
    // model with the same id.
    m.setAesUId(a.getAesUId());
    m.setIsDefaultModel(a.getIsDefaultModel());
    m.setCoverageDot11aParam1(a.getCoverageDot11aParam1());
    m.setCoverageDot11aParam2(a.getCoverageDot11aParam2());
    m.setCoverageDot11bParam1(a.getCoverageDot11bParam1());
    m.setCoverageDot11bParam2(a.getCoverageDot11bParam2());
    m.setLocationDot11aParam1(a.getLocationDot11aParam1());
    m.setLocationDot11aParam2(a.getLocationDot11aParam2());
    m.setLocationDot11bParam1(a.getLocationDot11bParam1());
    m.setLocationDot11bParam2(a.getLocationDot11bParam2());
    m.setCalibrationStatus(a.getCalibrationStatus());
    m.setDot11aCriteriaReached(a.getDot11aCriteriaReached());
    m.setDot11bCriteriaReached(a.getDot11bCriteriaReached());
    m.setLastCalibratedOn(a.getLastCalibratedOn());
    m.setCoverageDot11aParam3(a.getCoverageDot11aParam3());
    m.setCoverageDot11bParam3(a.getCoverageDot11bParam3());
    m.setLocationDot11aParam3(a.getLocationDot11aParam3());
    m.setLocationDot11bParam3(a.getLocationDot11bParam3());
    m.setLocationDot11aWithWallsParam1(a.getLocationDot11aWithWallsParam1());
    m.setLocationDot11aWithWallsParam2(a.getLocationDot11aWithWallsParam2());
    m.setLocationDot11aWithWallsParam3(a.getLocationDot11aWithWallsParam3());
    m.setLocationDot11bWithWallsParam1(a.getLocationDot11bWithWallsParam1());
    m.setLocationDot11bWithWallsParam2(a.getLocationDot11bWithWallsParam2());
    m.setLocationDot11bWithWallsParam3(a.getLocationDot11bWithWallsParam3());
    m.setUseWallForLocationIsRecommended(a.getUseWallForLocationIsRecommended());
    m.setSweepClientTxPowerForLocation(a.getSweepClientTxPowerForLocation());
    m.setBinsize(a.getBinsize());
    m.setHeatmapCutoff(a.getHeatmapCutoff());
  }

  /**
   * The design and building names come from holder and the floor name from floor, not from the
   * data point, so the result describes a point on that one floor.
   */
  public static AesDataPoint createAesDataPoint(DataPoint m, AesFloor floor, AesHierarchyHolder holder) {
    AesDataPoint a = new AesDataPoint();
    a.setApIfType(m.getApIfType());
    a.setApXlocation(m.getApXlocation());
    a.setApYlocation(m.getApYlocation());
    a.setApZlocation(m.getApZlocation());
    a.setApAngle(m.getApAngle());
    a.setApElevAngle(m.getApElevAngle());
    a.setApTxPower(m.getApTxPower());
    a.setApAntennaName(m.getApAntennaName());
    a.setClientMacAddr(m.getClientMacAddr());
    a.setClientXlocation(m.getClientXlocation());
    a.setClientYlocation(m.getClientYlocation());
    a.setClientZlocation(m.getClientZlocation());
    a.setClientTxPower(m.getClientTxPower());
    a.setClientRssi(m.getClientRssi());
    a.setTimeStamp(m.getTimeStamp());
    a.setCount(m.getCount());
    a.setDesignName(holder.getDesignName());
    a.setBuildingName(holder.getBuildingName());
    a.setFloorName(floor.getName());
    return a;
  }

  /**
   * Only the measurement fields are copied, and the incoming point's design, building and floor
   * names are not read.
   */
  public static DataPoint createDataPoint(AesDataPoint a) {
    DataPoint m = new DataPoint();
    m.setApIfType(a.getApIfType());
    m.setApXlocation(a.getApXlocation());
    m.setApYlocation(a.getApYlocation());
    m.setApZlocation(a.getApZlocation());
    m.setApAngle(a.getApAngle());
    m.setApElevAngle(a.getApElevAngle());
    m.setApTxPower(a.getApTxPower());
    m.setApAntennaName(a.getApAntennaName());
    m.setClientMacAddr(a.getClientMacAddr());
    m.setClientXlocation(a.getClientXlocation());
    m.setClientYlocation(a.getClientYlocation());
    m.setClientZlocation(a.getClientZlocation());
    m.setClientTxPower(a.getClientTxPower());
    m.setClientRssi(a.getClientRssi());
    m.setTimeStamp(a.getTimeStamp());
    m.setCount(a.getCount());
    return m;
  }

  /**
   * Name and coordinates change names between the sides (chokePointName to name, Xcoordinate to x
   * and so on), and the MAC address is the key DiffChokePoints matches on.
   */
  public static AesChokepoint createAesChokePoint(ChokePoint m, String locServerVersion) {
    AesChokepoint a = new AesChokepoint();
    a.setMacAddress(m.getMacAddress());
    a.setName(m.getChokePointName());
    a.setRange(m.getRange());
    a.setX(m.getXcoordinate());
    a.setY(m.getYcoordinate());
    a.setZ(m.getZcoordinate());
    a.setIsPerimeter(m.getIsPerimeter());
    return a;
  }

  /**
   * Reverse of createAesChokePoint with the same seven fields, so the two should change together.
   */
  public static ChokePoint createChokePoint(AesChokepoint a, String locServerVersion) {
    ChokePoint m = new ChokePoint();
    m.setMacAddress(a.getMacAddress());
    m.setChokePointName(a.getName());
    m.setRange(a.getRange());
    m.setXcoordinate(a.getX());
    m.setYcoordinate(a.getY());
    m.setZcoordinate(a.getZ());
    m.setIsPerimeter(a.getIsPerimeter());
    return m;
  }

  /**
   * Xcoordinate, Ycoordinate and Zcoordinate map to x, y and z, and the MAC address is the key
   * DiffLocationSensors matches on.
   */
  public static LocationSensor createLocationSensor(Sensor m) {
    LocationSensor a = new LocationSensor();
    a.setMacAddress(m.getMacAddress());
    a.setName(m.getName());
    a.setX(m.getXcoordinate());
    a.setY(m.getYcoordinate());
    a.setZ(m.getZcoordinate());
    a.setSensorType(m.getSensorType());
    return a;
  }

  /**
   * Reverse of createLocationSensor, with the same six fields.
   */
  public static Sensor createSensor(LocationSensor a) {
    Sensor m = new Sensor();
    m.setMacAddress(a.getMacAddress());
    m.setName(a.getName());
    m.setXcoordinate(a.getX());
    m.setYcoordinate(a.getY());
    m.setZcoordinate(a.getZ());
    m.setSensorType(a.getSensorType());
    return m;
  }

  /**
   * The stored points column is deserialized and cast to float[][], and a null or empty column
   * gives null points.
   */
  public static AesObstacle createAesObstacle(Obstacle m) {
    AesObstacle a = new AesObstacle();
    a.setType(m.getAttenuationType());
    a.setPoints((float[][]) fromByteArray(m.getObstaclePoints()));
    return a;
  }

  /**
   * The points array is serialized into the obstacle's byte column; a null array is stored as null
   * and comes back as null through createAesObstacle.
   */
  public static Obstacle createObstacle(AesObstacle a) {
    Obstacle m = new Obstacle();
    m.setAttenuationType(a.getType());
    m.setObstaclePoints(toByteArray(a.getPoints()));
    return m;
  }

  /**
   * Coverage areas keep their polygon the same way as obstacles, as a serialized float[][] column.
   */
  public static AesCoverageArea createAesCoverageArea(CoverageArea m) {
    AesCoverageArea a = new AesCoverageArea();
    a.setName(m.getCoverageAreaName());
    a.setType(m.getCoverageAreaType());
    a.setPoints((float[][]) fromByteArray(m.getCoverageAreaPoints()));
    return a;
  }

  /**
   * The points are serialized with toByteArray, so createAesCoverageArea can cast them back to
   * float[][].
   */
  public static CoverageArea createCoverageArea(AesCoverageArea a) {
    CoverageArea m = new CoverageArea();
    m.setCoverageAreaName(a.getName());
    m.setCoverageAreaType(a.getType());
    m.setCoverageAreaPoints(toByteArray(a.getPoints()));
    return m;
  }

  /**
   * Region points are read back from their serialized column, and anything other than a float[][]
   * fails at the cast.
   */
  public static AesRegion createAesRegion(Region m) {
    AesRegion a = new AesRegion();
    a.setName(m.getRegionName());
    a.setType(m.getRegionType());
    a.setPoints((float[][]) fromByteArray(m.getRegionPoints()));
    return a;
  }

  /**
   * Name, type and serialized points make up the whole stored region.
   */
  public static Region createRegion(AesRegion a) {
    Region m = new Region();
    m.setRegionName(a.getName());
    m.setRegionType(a.getType());
    m.setRegionPoints(toByteArray(a.getPoints()));
    return m;
  }

  /**
   * A rail is a snap width and a serialized point list, handled like the polygons above.
   */
  public static AesRail createAesRail(Rail m) {
    AesRail a = new AesRail();
    a.setSnapWidth(m.getSnapWidth());
    a.setPoints((float[][]) fromByteArray(m.getRailPoints()));
    return a;
  }

  public static Rail createRail(AesRail a) {
    Rail m = new Rail();
    m.setSnapWidth(a.getSnapWidth());
    m.setRailPoints(toByteArray(a.getPoints()));
    return m;
  }

  /**
   * markerName becomes name, and Xlocation and Ylocation become x and y.
   */
  public static AesMarker createAesMarker(Marker m) {
    AesMarker a = new AesMarker();
    a.setName(m.getMarkerName());
    a.setX(m.getXlocation());
    a.setY(m.getYlocation());
    return a;
  }

  public static Marker createMarker(AesMarker a) {
    Marker m = new Marker();
    m.setMarkerName(a.getName());
    m.setXlocation(a.getX());
    m.setYlocation(a.getY());
    return m;
  }

  /**
   * A GPS marker ties a map point (x, y) to a latitude and longitude, and both pairs are copied
   * without any conversion.
   */
  public static AesGPSMarker gpsMarkerToAesGpsMarker(GpsMarker m) {
    AesGPSMarker a = new AesGPSMarker();
    a.setX(m.getXlocation());
    a.setY(m.getYlocation());
    a.setLatitude(m.getLatitude());
    a.setLongitude(m.getLongitude());
    return a;
  }

  public static GpsMarker aesGpsMarkerToGpsMarker(AesGPSMarker a) {
    GpsMarker m = new GpsMarker();
    m.setXlocation(a.getX());
    m.setYlocation(a.getY());
    m.setLatitude(a.getLatitude());
    m.setLongitude(a.getLongitude());
    return m;
  }

  /**
   * A null address gives null, so createAesNetworkDesign, createAesBuilding and createAesFloor can
   * pass a domain's address through even when it has none.
   */
  public static AesCivicAddress civicAddressToAesCivicAddress(CivicAddress m) {
    if (m == null) {
      return null;
    }
    AesCivicAddress a = new AesCivicAddress();
    a.setCivicName(m.getCivicName());
    a.setStreetName(m.getStreetName());
    a.setHouseNo(m.getHouseNo());
    a.setAddrLine2(m.getAddrLine2());
    a.setState(m.getState());
    a.setZip(m.getZip());
    a.setCountry(m.getCountry());
    a.setStreetDirection(m.getStreetDirection());
    a.setTrailingSfx(m.getTrailingSfx());
    a.setStreetSfx(m.getStreetSfx());
    a.setHouseNoSfx(m.getHouseNoSfx());
    a.setCounty(m.getCounty());
    a.setCityDivision(m.getCityDivision());
    a.setNeighborhood(m.getNeighborhood());
    a.setLandmark(m.getLandmark());
    a.setCity(m.getCity());
    a.setFloor(m.getFloor());
    a.setBldng(m.getBldng());
    a.setApartment(m.getApartment());
    a.setRoom(m.getRoom());
    a.setPlace_type(m.getPlace_type());
    a.setPostal_cmn_name(m.getPostal_cmn_name());
    a.setPobox(m.getPobox());
    a.setSeat(m.getSeat());
    a.setRoad(m.getRoad());
    a.setAdditional_code(m.getAdditional_code());
    a.setRoad_section(m.getRoad_section());
    a.setRoad_branch(m.getRoad_branch());
    a.setRoad_subbranch(m.getRoad_subbranch());
    a.setRoad_pre_modifier(m.getRoad_pre_modifier());
    a.setRoad_post_modifier(m.getRoad_post_modifier());
    a.setOverrideChild(m.getOverrideChild());
    return a;
  }

  /**
   * Copies into an existing address instead of building one, and it has no null check, so both a
   * and m must be non-null.
   */
  public static void aesCivicAddressToCivicAddress(AesCivicAddress a, CivicAddress m) {
    m.setCivicName(a.getCivicName());
    m.setStreetName(a.getStreetName());
    m.setHouseNo(a.getHouseNo());
    m.setAddrLine2(a.getAddrLine2());
    m.setState(a.getState());
    m.setZip(a.getZip());
    m.setCountry(a.getCountry());
    m.setStreetDirection(a.getStreetDirection());
    m.setTrailingSfx(a.getTrailingSfx());
    m.setStreetSfx(a.getStreetSfx());
    m.setHouseNoSfx(a.getHouseNoSfx());
    m.setCounty(a.getCounty());
    m.setCityDivision(a.getCityDivision());
    m.setNeighborhood(a.getNeighborhood());
    m.setLandmark(a.getLandmark());
    m.setCity(a.getCity());
    m.setFloor(a.getFloor());
    m.setBldng(a.getBldng());
    m.setApartment(a.getApartment());
    m.setRoom(a.getRoom());
    m.setPlace_type(a.getPlace_type());
    m.setPostal_cmn_name(a.getPostal_cmn_name());
    m.setPobox(a.getPobox());
    m.setSeat(a.getSeat());
    m.setRoad(a.getRoad());
    m.setAdditional_code(a.getAdditional_code());
    m.setRoad_section(a.getRoad_section());
    m.setRoad_branch(a.getRoad_branch());
    m.setRoad_subbranch(a.getRoad_subbranch());
    m.setRoad_pre_modifier(a.getRoad_pre_modifier());
    m.setRoad_post_modifier(a.getRoad_post_modifier());
    m.setOverrideChild(a.getOverrideChild());
  }

  /**
   * Only the schedule (start time, recurrence interval and mode) and the status go out, and this
   * class has no converter in the other direction.
   */
  public static AesRefTagCalibration createAesRefTagCalibration(RefTagCalibration m) {
    AesRefTagCalibration a = new AesRefTagCalibration();
    a.setStartTime(m.getStartTime());
    a.setRecurrenceInterval(m.getRecurrenceInterval());
    a.setRecurrenceMode(m.getRecurrenceMode());
    a.setStatus(m.getStatus());
    return a;
  }

  /**
   * getLocationX and getLocationY become x and y, and only MAC address and location are sent.
   */
  public static AesRefTagLocation createAesRefTag(RefTagLocation m) {
    AesRefTagLocation a = new AesRefTagLocation();
    a.setMacAddress(m.getMacAddress());
    a.setX(m.getLocationX());
    a.setY(m.getLocationY());
    return a;
  }

  /**
   * The interface list starts empty, and interfaceCount only sets its initial capacity; the
   * interfaces themselves are built one by one with createAesInterface.
   */
  public static AesAP createAesAP(Lrad m, int interfaceCount) {
    AesAP a = new AesAP();
    a.setName(m.getLradName());
    a.setMacAddress(m.getMacAddress());
    a.setX(m.getXcoordinate());
    a.setY(m.getYcoordinate());
    a.setZ(m.getZcoordinate());
    a.setAngle(m.getAngle());
    a.setApType(m.getApType());
    a.setModel(m.getModel());
    a.setAPInterfaceList(new java.util.ArrayList(interfaceCount));
    return a;
  }

  /**
   * Interfaces are not copied here; createLradIf turns each one into an LradIf and takes this AP
   * for its MAC address, and the MAC address is also the key DiffAPs matches on.
   */
  public static Lrad createLrad(AesAP a) {
    Lrad m = new Lrad();
    m.setLradName(a.getName());
    m.setMacAddress(a.getMacAddress());
    m.setXcoordinate(a.getX());
    m.setYcoordinate(a.getY());
    m.setZcoordinate(a.getZ());
    m.setAngle(a.getAngle());
    m.setApType(a.getApType());
    m.setModel(a.getModel());
    return m;
  }

  /**
   * The slot id maps to ifSlotId, and the outward interface does not record which AP it belongs
   * to.
   */
  public static AesAPInterface createAesInterface(LradIf m) {
    AesAPInterface a = new AesAPInterface();
    a.setIfSlotId(m.getSlotId());
    a.setIfType(m.getIfType());
    a.setChannelNumber(m.getChannelNumber());
    a.setPowerLevel(m.getPowerLevel());
    a.setAntennaAngle(m.getAntennaAngle());
    a.setAntennaElevAngle(m.getAntennaElevAngle());
    a.setAntennaPatternName(m.getAntennaPatternName());
    a.setAntennaGain(m.getAntennaGain());
    return a;
  }

  /**
   * Fills a fresh LradIf through updateLradIf, so creating and refreshing an interface copy the
   * same fields.
   */
  public static LradIf createLradIf(AesAPInterface a, AesAP ap, String locServerVersion) {
    return updateLradIf(new LradIf(), a, ap, locServerVersion);
  }

  public static LradIf updateLradIf(LradIf m, AesAPInterface a, AesAP ap, String locServerVersion) {
    // The incoming interface carries no MAC address, so the owning AP's address is written onto
    // it, and that is what ties the stored interface to its AP.
    m.setMacAddress(ap.getMacAddress());
    m.setSlotId(a.getIfSlotId());
    m.setIfType(a.getIfType());
    m.setChannelNumber(a.getChannelNumber());
    m.setPowerLevel(a.getPowerLevel());
    m.setAntennaAngle(a.getAntennaAngle());
    m.setAntennaElevAngle(a.getAntennaElevAngle());
    m.setAntennaPatternName(a.getAntennaPatternName());
    m.setAntennaGain(a.getAntennaGain());
    // Returns the object it was given, which lets createLradIf return the call's result directly.
    return m;
  }

  public static AesSwitch createAesSwitch(Switch m) {
    AesSwitch a = new AesSwitch();
    // Passes null for the version, and none of the fields copied depend on it.
    updateSwitch(m, a, null);
    return a;
  }

  /**
   * This writes into the outward AesSwitch a from the managed Switch m, even though its name reads
   * the other way.
   */
  public static void updateSwitch(Switch m, AesSwitch a, String locServerVersion) {
    a.setName(m.getSwitchName());
    a.setIPAddress(m.getDeviceIpAddress());
    a.setVersion(m.getProductVersion());
  }

  public static WiredSwitch createWiredSwitch(SnmpSwitch m) {
    WiredSwitch a = new WiredSwitch();
    // The device IP address serves as both the name and the IP address of the wired switch.
    a.setName(m.getDeviceIpAddress());
    a.setIpAddress(m.getDeviceIpAddress());
    return a;
  }

  public static AesViewImage createAesViewImage(String imageName) {
    AesViewImage a = new AesViewImage();
    a.setName(imageName);
    // The image is looked up by name in the location service's attachment directory, and a missing
    // file gives an image with a name but no data.
    File f = new File(LocationService.getInstance().getAttachmentDir(), imageName);
    if (f.isFile()) {
      try {
        // The buffer is sized from the file length cast to int, so the file must stay below 2 GiB
        // for the size to be right.
        byte[] data = new byte[(int) f.length()];
        FileInputStream in = new FileInputStream(f);
        try {
          int off = 0;
          // read may return fewer bytes than asked, so the loop repeats until the buffer is full;
          // a 10000-byte file read as 8192 and then 1808 bytes ends with off at 10000.
          while (off < data.length) {
            int n = in.read(data, off, data.length - off);
            // If the file shrinks during the read, end of stream stops the loop early and the rest
            // of the buffer stays zero.
            if (n < 0) {
              break;
            }
            off += n;
          }
        } finally {
          in.close();
        }
        // Data is set only after the loop finishes, so on an IOException the image keeps only its
        // name.
        a.setImageData(data);
      } catch (IOException e) {
        AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, "Unable to read map image " + f, e);
      }
    }
    return a;
  }

  /**
   * Besides converting, this records the design, the campus name and the image name in mapperSet,
   * so a mapper set is required even when only the design is wanted.
   */
  public static AesNetworkDesign createAesNetworkDesign(ServiceDomain m, NetworkDesignMapperSet mapperSet) {
    AesNetworkDesign a = new AesNetworkDesign();
    a.setName(m.getDomainName());
    a.setContact(m.getDomainContact());
    a.setUnit(m.getUnit());
    a.setWidth(m.getWidth());
    a.setLength(m.getLength());
    a.setImageName(m.getImageName());
    a.setCivicAddress(civicAddressToAesCivicAddress(m.getCivicAddress()));
    mapperSet.setAesNetworkDesign(a);
    // The campus name is read back from the converted design, so it always equals the domain name.
    mapperSet.setCampusName(a.getName());
    // A campus without an image adds nothing to the mapper set.
    if (m.getImageName() != null) {
      mapperSet.addImage(m.getImageName());
    }
    return a;
  }

  /**
   * A group carries only its name.
   */
  public static AesGroup createAesGroup(ServiceDomain m) {
    AesGroup a = new AesGroup();
    a.setName(m.getDomainName());
    return a;
  }

  /**
   * Unlike the campus and floor converters, buildings register no image with a mapper set.
   */
  public static AesBuilding createAesBuilding(ServiceDomain m) {
    AesBuilding a = new AesBuilding();
    a.setName(m.getDomainName());
    a.setContact(m.getDomainContact());
    a.setNumOfFloors(m.getNumOfFloors());
    a.setNumOfBasements(m.getNumOfBasements());
    a.setWidth(m.getWidth());
    a.setLength(m.getLength());
    a.setHeight(m.getHeight());
    a.setX(m.getXcoordinate());
    a.setY(m.getYcoordinate());
    a.setCivicAddress(civicAddressToAesCivicAddress(m.getCivicAddress()));
    return a;
  }

  public static AesFloor createAesFloor(ServiceDomain m, NetworkDesignMapperSet mapperSet) {
    AesFloor a = new AesFloor();
    a.setName(m.getDomainName());
    a.setContact(m.getDomainContact());
    a.setFloorIndex(m.getFloorIndex());
    a.setWidth(m.getWidth());
    a.setLength(m.getLength());
    a.setHeight(m.getHeight());
    a.setX(m.getXcoordinate());
    a.setY(m.getYcoordinate());
    a.setImageName(m.getImageName());
    // isOutdoor comes from the domain type: it is true only for an outdoor area, so a floor area
    // gives false.
    a.setIsOutdoor(m.getDomainType() == ServiceDomain.ENUM_DOMAIN_TYPE_OUTDOOR_AREA);
    a.setCivicAddress(civicAddressToAesCivicAddress(m.getCivicAddress()));
    if (m.getImageName() != null) {
      mapperSet.addImage(m.getImageName());
    }
    return a;
  }

  /**
   * The domain type is set here, before updateCampusSD, which never changes it, so a refreshed
   * campus keeps its type.
   */
  public static ServiceDomain createCampusSD(AesNetworkDesign a, ServiceDomainMapperSet sdMapper) {
    ServiceDomain m = new ServiceDomain();
    m.setDomainType(ServiceDomain.ENUM_DOMAIN_TYPE_CAMPUS);
    updateCampusSD(m, a, sdMapper);
    return m;
  }

  /**
   * Copies neither the civic address nor the domain type, and adds the image name to sdMapper only
   * when one is present.
   */
  public static void updateCampusSD(ServiceDomain m, AesNetworkDesign a, ServiceDomainMapperSet sdMapper) {
    m.setDomainName(a.getName());
    m.setDomainContact(a.getContact());
    m.setUnit(a.getUnit());
    m.setWidth(a.getWidth());
    m.setLength(a.getLength());
    m.setImageName(a.getImageName());
    if (a.getImageName() != null) {
      sdMapper.addImage(a.getImageName());
    }
  }

  /**
   * The multi-floor type is set here, and updateBuildingSD copies no image and no civic address.
   */
  public static ServiceDomain createBuildingSD(AesBuilding a) {
    ServiceDomain m = new ServiceDomain();
    m.setDomainType(ServiceDomain.ENUM_DOMAIN_TYPE_MULTI_FLOOR);
    updateBuildingSD(m, a);
    return m;
  }

  public static void updateBuildingSD(ServiceDomain m, AesBuilding a) {
    m.setDomainName(a.getName());
    m.setDomainContact(a.getContact());
    m.setNumOfFloors(a.getNumOfFloors());
    m.setNumOfBasements(a.getNumOfBasements());
    m.setWidth(a.getWidth());
    m.setLength(a.getLength());
    m.setHeight(a.getHeight());
    m.setXcoordinate(a.getX());
    m.setYcoordinate(a.getY());
  }

  /**
   * Indoor floors get the floor-area type; createOutdoorFloorSD differs only in the type it sets.
   */
  public static ServiceDomain createFloorSD(AesFloor a, ServiceDomainMapperSet sdMapper) {
    ServiceDomain m = new ServiceDomain();
    m.setDomainType(ServiceDomain.ENUM_DOMAIN_TYPE_FLOOR_AREA);
    updateFloorSD(m, a, sdMapper);
    return m;
  }

  /**
   * Copies the same fields as updateOutdoorFloorSD, and neither touches the domain type, so a
   * refresh never turns an indoor floor into an outdoor one or back.
   */
  public static void updateFloorSD(ServiceDomain m, AesFloor a, ServiceDomainMapperSet sdMapper) {
    m.setDomainName(a.getName());
    m.setDomainContact(a.getContact());
    m.setFloorIndex(a.getFloorIndex());
    m.setWidth(a.getWidth());
    m.setLength(a.getLength());
    m.setHeight(a.getHeight());
    m.setXcoordinate(a.getX());
    m.setYcoordinate(a.getY());
    m.setImageName(a.getImageName());
    if (a.getImageName() != null) {
      sdMapper.addImage(a.getImageName());
    }
  }

  /**
   * Outdoor areas are stored with the outdoor-area type, which createAesFloor reads back as
   * isOutdoor true.
   */
  public static ServiceDomain createOutdoorFloorSD(AesFloor a, ServiceDomainMapperSet sdMapper) {
    ServiceDomain m = new ServiceDomain();
    m.setDomainType(ServiceDomain.ENUM_DOMAIN_TYPE_OUTDOOR_AREA);
    updateOutdoorFloorSD(m, a, sdMapper);
    return m;
  }

  public static void updateOutdoorFloorSD(ServiceDomain m, AesFloor a, ServiceDomainMapperSet sdMapper) {
    m.setDomainName(a.getName());
    m.setDomainContact(a.getContact());
    m.setFloorIndex(a.getFloorIndex());
    m.setWidth(a.getWidth());
    m.setLength(a.getLength());
    m.setHeight(a.getHeight());
    m.setXcoordinate(a.getX());
    m.setYcoordinate(a.getY());
    m.setImageName(a.getImageName());
    // Image registration works as in updateFloorSD, and an area without an image adds nothing.
    if (a.getImageName() != null) {
      sdMapper.addImage(a.getImageName());
    }
  }
}
