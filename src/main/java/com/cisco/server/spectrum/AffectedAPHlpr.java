/*
 * Builds, for one spectrum sensor, the mapping between the interfering devices it reports and the
 * access points on the channels those devices disturb. The constructor runs the whole pipeline
 * once. It filters the sensor's devices, resolves each detected AP to its Lrad record and up
 * radios, and indexes the detected APs by channel. It then maps each device to AffectedAP objects
 * and inverts that map both per AP and per base MAC. All maps are instance state filled only
 * during construction, and the public getters just read them, so results reflect the sensor's
 * lists at construction time.
 */
package com.cisco.server.spectrum;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.managedobjects.spectrum.AffectedAP;
import com.cisco.server.managedobjects.spectrum.DetectedAP;
import com.cisco.server.managedobjects.spectrum.InterferingDevice;
import com.cisco.server.managedobjects.spectrum.SpectrumExpert;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.SpectrumAnalysisService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class AffectedAPHlpr {

  /**
   * Sensor whose interfering-device and detected-AP lists feed every computation.
   */
  private SpectrumExpert _se;

  /**
   * Interfering devices from the sensor minus null entries and those in state 3; stays null when
   * the input check in init fails.
   */
  private List<ManagedObject> _intfs;

  /**
   * Detected APs from the sensor; populateCache removes entries whose Lrad has no associated
   * switch.
   */
  private List<ManagedObject> _detectedAPs;

  /**
   * Channel number to the detected APs that have an Lrad interface on that channel, whatever that
   * interface's operational status.
   */
  private HashMap<Integer, HashSet<DetectedAP>> _channelVsAp = new HashMap<Integer, HashSet<DetectedAP>>();

  /**
   * Lrad per detected AP MAC, holding only APs whose Lrad was found and has an associated switch.
   */
  private HashMap<String, Lrad> _lradCahe = new HashMap<String, Lrad>();

  /**
   * Up (oper status 2) interface of type 2 per detected AP MAC, used for band 2 devices; a later
   * matching interface of the same AP overwrites an earlier one.
   */
  private HashMap<String, LradIf> _lradIfCaheForABand = new HashMap<String, LradIf>();

  /**
   * Same as the A-band cache but for interface type 1, used for band 1 devices.
   */
  private HashMap<String, LradIf> _lradIfCaheForBGBand = new HashMap<String, LradIf>();

  /**
   * One AffectedAP per key from prepareKey (MAC plus band), so a radio disturbed by several
   * devices on the same band is one shared instance.
   */
  private HashMap<String, AffectedAP> _affectedAPs = new HashMap<String, AffectedAP>();

  /**
   * Inverse of _intfVsAP: each shared AffectedAP to every active device whose channels reach it.
   */
  private HashMap<AffectedAP, List<InterferingDevice>> _apVsIntf = new HashMap<AffectedAP, List<InterferingDevice>>();
  
  /**
   * Keyed by base MAC (last digit replaced by '0'), so all BSSIDs of one AP share a list; the same
   * device can appear more than once in it.
   */
  private HashMap<String, List<InterferingDevice>> baseApVsIntf = new HashMap<String, List<InterferingDevice>>();  //for detailed ap's

  /**
   * Each active device to the AffectedAPs on its affected channels; an entry exists even when the
   * list is empty.
   */
  private HashMap<InterferingDevice, List<AffectedAP>> _intfVsAP = new HashMap<InterferingDevice, List<AffectedAP>>();

  /**
   * Resolves a BSSID to its Lrad by querying macAddress equal to the base MAC; a null result is
   * treated by populateCache as an AP to skip.
   */
  public static Lrad getLradByMac(String mac) throws ObjectNotFoundException, InternalException {

    String baseMac = getBaseMacFromBssid(mac);

    QueryCriteria qc = new QueryCriteria(Lrad.class).setExpression(Exprs.eq("macAddress", baseMac));

    return (Lrad) ConfigurationService.getInstance().getObjectByKeyQuery(qc);
  }

  /**
   * Example: "00:11:22:33:44:57" keeps its first 16 characters and gains "0", giving
   * "00:11:22:33:44:50"; a value already ending in '0' is returned unchanged. Needs at least 16
   * characters, else substring throws StringIndexOutOfBoundsException.
   */
  public static String getBaseMacFromBssid(String mac) {
    // The base radio MAC ends with '0'; replace the last digit of the BSSID
    if (!mac.endsWith("0")) {
      StringBuilder sb = new StringBuilder();
      sb.append(mac.substring(0, 16));
      sb.append("0");
      return sb.toString();
    } 
    else {
      return mac;
    }

  }

  /**
   * All maps are complete when init returns; the channel dump afterwards is only trace logging.
   */
  public AffectedAPHlpr(SpectrumExpert se) throws InternalException {

    _se = se;
    init();
    printChannelVsAP();
  }

  /**
   * Looks the sensor up by name; a null result goes straight into init.
   */
  public AffectedAPHlpr(String name) throws InternalException {

    this(SpectrumAnalysisService.getInstance().getSpectrumExpert(name));
  }

  /**
   * Returns the field itself, so callers changing it alter later counts and severities.
   */
  public HashMap<AffectedAP, List<InterferingDevice>> getAffectedAPs() {

    return _apVsIntf;
  }

  /**
   * Searches all of the sensor's devices, including filtered ones, so a state 3 device yields null
   * from the map lookup, while an unknown pseudo MAC yields an empty list.
   */
  public List<AffectedAP> getAffectedAPs(String pseudoMAC) {

    InterferingDevice intf = getInterferingDevice(pseudoMAC);

    if (intf == null) {
      return new ArrayList<AffectedAP>();
    }

    return getAffectedAPs(intf);

  }

  /**
   * Null when the device was not one of the active devices mapped in init.
   */
  public List<AffectedAP> getAffectedAPs(InterferingDevice intf) {

    return _intfVsAP.get(intf);
  }

  /**
   * The key must match how detected AP MACs were stored, e.g. "00:11:22:33:44:51" with band 1
   * looks up "00:11:22:33:44:51-1".
   */
  public AffectedAP getAffectedAP(String apMac, int band) {

    return _affectedAPs.get(prepareKey(apMac, band));
  }

  /**
   * Filtered list built in init, unlike the unfiltered list from getInterferingdevices below.
   */
  public List<ManagedObject> getActiveInterferingdevices() {

    return _intfs;
  }

  public List<ManagedObject> getInterferingdevices() {

    return _se.getInterferingDevices();
  }

  public List<InterferingDevice> getInterferingDevices(AffectedAP ap) {

    return _apVsIntf.get(ap);
  }

  /**
   * Zero for an AP unknown to this helper, because the map lookup returns null.
   */
  public int getInterferingDeviceCount(AffectedAP ap) {

    List<InterferingDevice> devs = getInterferingDevices(ap);

    if (devs == null) {
      return 0;
    }

    return devs.size();
  }

  public int getAffectedAPCount() {

    return _affectedAPs.size();
  }

  /**
   * Live view of the map's values.
   */
  public Collection<AffectedAP> getAllAffectedAPs() {

    return _affectedAPs.values();
  }

  /**
   * A null list comes from devices found on the sensor but not mapped, such as state 3 ones; both
   * that and no match count as zero.
   */
  public int getInterferingDeviceAffectedAPCount(String pseudoMAC) {

    List<AffectedAP> aps = getAffectedAPs(pseudoMAC);

    if (aps == null) {
      return 0;
    }
    return aps.size();
  }

  public int getInterferingDeviceAffectedAPCount(InterferingDevice interferingDevice) {

    List<AffectedAP> aps = getAffectedAPs(interferingDevice);
    if (aps == null) {
      return 0;
    }
    return aps.size();
  }

  /**
   * Returns -1 when nothing is known for this MAC and band; otherwise the highest severity, e.g.
   * devices with severities 3, 7 and 5 give 7.
   */
  public int getMaxInterfererSeverity(String mac, int band) {
    int severity = -1;
    AffectedAP ap = getAffectedAP(mac, band);

    if (ap != null) {
      List<InterferingDevice> intfcrs = getInterferingDevices(ap);

      if (intfcrs != null && intfcrs.size() > 0) {
        for (InterferingDevice intf : intfcrs) {
          if (intf.getSeverity() > severity) {
            severity = intf.getSeverity();
          }
        }
      }
    }
    return severity;
  }
  
  /**
   * mac is used directly as the key of baseApVsIntf, so it must already be in base form ending in
   * '0'; getBaseMacFromBssid converts a BSSID.
   */
  public int getMaxInterfererSeverityFromBaseMac(String mac, int band) {
    int severity = -1;
    List<InterferingDevice> intfcrs = baseApVsIntf.get(mac);
    if (intfcrs != null && intfcrs.size() > 0) {
      for (InterferingDevice intf : intfcrs) {
        if (intf.getAffectedBand() == band && intf.getSeverity() > severity) {
          severity = intf.getSeverity();
        }
      } 
    }
    return severity;
  }

  /**
   * The first device whose pseudo MAC equals the trimmed argument wins; the device's own value is
   * not trimmed. Returns null when no device matches or the list is null.
   */
  private InterferingDevice getInterferingDevice(String pseudoMAC) {

    InterferingDevice result = null;

    List<ManagedObject> intfs = _se.getInterferingDevices();

    if (intfs != null) {

      for (Iterator i = intfs.iterator(); i.hasNext();) {
        InterferingDevice device = (InterferingDevice) i.next();
        if (device == null) continue;

        if (device.getPseudoMAC().equals(pseudoMAC.trim())) {
          return device;
        }
      }
    }

    return result;

  }

  /**
   * Each stage runs only if the previous one produced data: input check, device filter, detected
   * APs present, non-empty channel map, then associations.
   */
  private void init() throws InternalException {

    // Passes with a non-null sensor, host name and lists; empty lists still pass.
    if (sanityChecked(_se, _se == null ? null : _se.getInterferingDevices(), _se == null ? null : _se.getDetectedAPs())) {

      List<ManagedObject> filteredList = new ArrayList<ManagedObject>();
      InterferingDevice intf;
      // Skip null devices and devices in state 3
      for (ManagedObject mobjIntf : _se.getInterferingDevices()) {
        if (mobjIntf == null) continue;
        intf = (InterferingDevice)mobjIntf;
        if (intf.getState() != 3) {
          filteredList.add(mobjIntf);
        }
      }
      _intfs = filteredList;
      _detectedAPs = _se.getDetectedAPs();

      if ((_detectedAPs != null) && (_detectedAPs.size() > 0)) {
        if (populateCache()) {
          populateAssociations();
        }
      }
    }
  }

  /**
   * Logs every problem found instead of stopping at the first; empty lists are reported at info
   * level and do not fail the check.
   */
  private boolean sanityChecked(SpectrumExpert se, List<ManagedObject> intfs, List<ManagedObject> aps) {

    boolean result = true;

    AesLog trace = AesLogImpl.getInstance();

    if ((se == null) || (se.getSeHostName() == null)) {
      result = false;
      trace.error(AesLog.LOG_GENERAL, "Invalid SE for computing Affected APs =", se);
    }

    if (intfs == null) {
      result = false;
      trace.error(AesLog.LOG_GENERAL, "Invalid list of interfering devices for computing Affected APs. Interfering device list =",
          intfs);
    }
    else if (intfs.size() < 1) {
      trace
          .info(AesLog.LOG_GENERAL, "Empty list of interfering devices for computing AffectedDevices. Size of Interfering device list =",
              new Integer(intfs.size()));
    }

    if (aps == null) {
      result = false;
      trace.error(AesLog.LOG_GENERAL, "Invalid list of Detected APs for computing Affected APs. Detected AP list =", aps);
    }
    else if (aps.size() < 1) {
      trace.info(AesLog.LOG_GENERAL, "Empty list of Detected APs for computing Affected APs. Size of Detected APs list =",
          new Integer(aps.size()));
    }
    
    return result;
  }

  /**
   * Internal errors are rethrown and abort construction, while a missing Lrad is logged and that
   * AP skipped. Returns true only when some interface channel was indexed.
   */
  private boolean populateCache() throws InternalException {

    Lrad lrad = null;

    for (Iterator i = _detectedAPs.iterator(); i.hasNext();) {
      DetectedAP ap = (DetectedAP) i.next();
      
      // Detected APs without an Lrad in the database are ignored
      // when loading the cache and making the AffectedAPs

      try {

        lrad = getLradByMac(ap.getApMAC());
        // A null query result leaves the AP out of every cache and the channel map, so it never
        // becomes an AffectedAP.
        if (lrad == null) continue;
        
        // Skip the DA for making Affected APs, if switch is not associated.
        if (lrad.getAssociatedSwitch() == null) {
          // Removing through the iterator keeps the loop valid; the AP leaves _detectedAPs.
          i.remove();
          continue;
        }

        _lradCahe.put(ap.getApMAC(), lrad);
        
        List<LradIf> lradifs = lrad.getLradIfs();

        if (lradifs != null && lradifs.size() > 0) {

          for (LradIf lradIf : lradifs) {
            if (lradIf == null) continue;

            if (lradIf.getOperStatus() == 2) {// then only it is up

              switch (lradIf.getIfType()) {
                case 2:
                  _lradIfCaheForABand.put(ap.getApMAC(), lradIf);
                  break;
                case 1:
                  _lradIfCaheForBGBand.put(ap.getApMAC(), lradIf);
                  break;
              } // switch

            } // If it is  up

            // Indexed for every interface, up or not, so an AP can be affected on the channel of a
            // down radio; createAffectedAP then finds no cached interface and logs it.
            Integer key = new Integer(lradIf.getChannelNumber());
            HashSet<DetectedAP> hs = _channelVsAp.get(key);
            if (hs == null) {
              hs = new HashSet<DetectedAP>();
              _channelVsAp.put(key, hs);
            }

            // The set holds an AP once per channel even when several of its interfaces share that
            // channel.
            hs.add(ap);

          } // For each LradIf of AP

        } // If lradIfs are present
      }
      catch (ObjectNotFoundException e) {
        AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "Lrad object not found with mac =", ap.getApMAC());
      } catch (InternalException e) {
        AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "Internal error during Lrad  fetch with mac =", ap.getApMAC());
        e.printStackTrace();
        throw e;
      }

    }  // For each DA

    return (_channelVsAp.size() != 0);
  }

  /**
   * Both inverse maps are derived from _intfVsAP, so they are built only after it holds at least
   * one device.
   */
  private void populateAssociations() {

    if (computeAffectedAPsPerIntf()) {
      computeIntfPerAffectedAP();
      computeIntfPerBaseAffectedAP();  // per detailed AP
    }
  }

  /**
   * Returns true when at least one active device was mapped, even if every mapped list is empty.
   */
  private boolean computeAffectedAPsPerIntf() {

    if ((_channelVsAp == null) || (_channelVsAp.size() <= 0)) {
      AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "Could not construct ChannelVsAP map");
    }
    else {
      List<AffectedAP> alist;

      for (InterferingDevice intf : (List<InterferingDevice>) (List) _intfs) {
        alist = getAffectedApList(intf);
        _intfVsAP.put(intf, alist);

      } // for each Interf

    } // else
    return (_intfVsAP.size() != 0);

  }

  private void computeIntfPerAffectedAP() {

    InterferingDevice intf;
    AffectedAP ap;
    List<AffectedAP> aps;

    List<InterferingDevice> intfs;

    // Each device is added once per AffectedAP in its list; because AffectedAPs are shared per MAC
    // and band, one AP's list gathers devices from many entries.
    for (Iterator i = _intfVsAP.keySet().iterator(); i.hasNext();) {
      intf = (InterferingDevice) i.next();
      aps = _intfVsAP.get(intf);

      if ((aps != null) && (aps.size() > 0)) {
        for (Iterator j = aps.iterator(); j.hasNext();) {

          ap = (AffectedAP) j.next();
          intfs = _apVsIntf.get(ap);
          if (intfs == null) {
            intfs = new ArrayList<InterferingDevice>();
            _apVsIntf.put(ap, intfs);
          }
          intfs.add(intf);
        } //for each Affected AP
      } // If Affected APs are present
    }
  }

  private void computeIntfPerBaseAffectedAP() {

    InterferingDevice intf;
    AffectedAP ap;
    List<AffectedAP> aps;
    List<InterferingDevice> intfs;
    String baseMac;

    for (Iterator i = _intfVsAP.keySet().iterator(); i.hasNext();) {
      intf = (InterferingDevice) i.next();
      aps = _intfVsAP.get(intf);

      if ((aps != null) && (aps.size() > 0)) {
        for (Iterator j = aps.iterator(); j.hasNext();) {

          ap = (AffectedAP) j.next();
          // The AP's MAC is turned into base form so different BSSIDs of one AP merge; a device
          // disturbing two BSSIDs of the same AP is added twice, which leaves a maximum severity
          // unchanged.
          baseMac = getBaseMacFromBssid(ap.getApMAC());
          intfs = baseApVsIntf.get(baseMac);
          if (intfs == null) {
            intfs = new ArrayList<InterferingDevice>();
            baseApVsIntf.put(baseMac, intfs);
          }
          intfs.add(intf);
        } //for each Affected AP
      } // If Affected APs are present
    }
  }

  /**
   * Takes the union over the device's mapped channels, e.g. channels 1 and 6 with AP X on both and
   * AP Y on 6 give {X, Y}. A null or empty channel list is logged and gives an empty list.
   */
  private List<AffectedAP> getAffectedApList(InterferingDevice intf) {

    List<AffectedAP> result = null;

    HashSet<DetectedAP> apSet = new HashSet<DetectedAP>();
    HashSet<DetectedAP> set;

    List<Integer> affectedChannels = SpectrumAnalysisService.mapChannels(intf.getAffectedBand(), intf
        .getAffectedChannelsRaw());

    if ((affectedChannels != null) && (affectedChannels.size() > 0)) {
      for (Integer channel : affectedChannels) {
        set = _channelVsAp.get(channel);
        if ((set != null) && (set.size() > 0)) {
          apSet.addAll(set);
        }
      }
    }
    else {
      AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "Incorrect list of Affected Channels =" + affectedChannels);
    }

    result = getAffectedAPList(apSet, intf);
    return result;

  }

  private List<AffectedAP> getAffectedAPList(HashSet<DetectedAP> apSet, InterferingDevice intf) {

    List<AffectedAP> result = new ArrayList<AffectedAP>();

    for (Iterator i = apSet.iterator(); i.hasNext();) {
      result.add(getAffectedAP((DetectedAP) i.next(), intf));
    }

    return result;
  }

  /**
   * Creates on first request and reuses afterwards, so the band fields and pseudoMAC come from
   * whichever device first reached this MAC and band.
   */
  private AffectedAP getAffectedAP(DetectedAP ap, InterferingDevice intf) {

    String key = prepareKey(ap, intf);

    AffectedAP result = _affectedAPs.get(key);

    if (result == null) {
      result = createAffectedAP(ap, intf);

      _affectedAPs.put(key, result);
    }

    return result;
  }

  private String prepareKey(DetectedAP ap, InterferingDevice intf) {

    return prepareKey(ap.getApMAC(), intf.getAffectedBand());
  }

  /**
   * Example: "00:11:22:33:44:51" and band 2 give "00:11:22:33:44:51-2".
   */
  private String prepareKey(String apMac, int band) {

    return apMac + "-" + new Integer(band);
  }

  /**
   * Fills identity from the detected AP, host details from the cached Lrad, and radio details from
   * the up interface matching the device's band; missing pieces are logged and left unset.
   */
  private AffectedAP createAffectedAP(DetectedAP da, InterferingDevice intf) {

    AffectedAP result = new AffectedAP();

    result.setBssid(da.getApMAC());
    result.setSeHostName(da.getSeHostName());
    result.setPseudoMAC(intf.getPseudoMAC());
    result.setRssi(da.getRssi());

    Lrad lrad = _lradCahe.get(da.getApMAC());

    if (lrad != null) {
      result.setApName(lrad.getLradName());
      result.setEthernetMac(lrad.getEthernetMac());
      result.setIpAddress(lrad.getIpAddress());
      result.setLocation(lrad.getDomainId());
      result.setLocationName(lrad.getDomainName());
      result.setApObjId(lrad.getObjectId());
      // apMAC comes from the Lrad while bssid keeps the detected MAC; computeIntfPerBaseAffectedAP
      // derives its key from this value.
      result.setApMAC(lrad.getMacAddress());
    }
    else {
      AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "Lrad not available in cache for populating AffectedAP params for ", result);
    }

    LradIf lradIf = null;

    // Band 0 is invalid, 1 uses the b/g interface, 2 the a interface
    switch (intf.getAffectedBand()) {
      case 0:
        AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "Incorrect Band information for creating Affected AP");
        break;
      case 1:
        lradIf = _lradIfCaheForBGBand.get(da.getApMAC());
        break;
      case 2:
        lradIf = _lradIfCaheForABand.get(da.getApMAC());
        break;
    }

    // Reached with null for any band other than 1 or 2, or when the AP has no up interface of that
    // type.
    if (lradIf != null) {
      result.setIfTypeString(lradIf.getIfTypeString());
      result.setIfType(lradIf.getIfType());
      result.setChannelNumber(lradIf.getChannelNumber());
      result.setSlotId(lradIf.getSlotId());
    }
    else {
      AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "LradIF[BG] not available in cache for populating AffectedAP params for ",
          result);
    }

    return result;

  }

  /**
   * Logs each channel with its detected APs at trace level and changes no state.
   */
  private void printChannelVsAP() {

    HashSet<DetectedAP> set;
    AesLog trace = AesLogImpl.getInstance();

    if (_channelVsAp == null) {
      trace.trace(AesLog.LOG_GENERAL, " Map = ", _channelVsAp);
      return;
    }

    if (_channelVsAp.size() < 1) {
      trace.trace(AesLog.LOG_GENERAL, " Map size is too short = ", new Integer(_channelVsAp.size()));
      return;
    }

    for (Iterator i = _channelVsAp.keySet().iterator(); i.hasNext();) {

      Integer integer = (Integer) i.next();
      trace.trace(AesLog.LOG_GENERAL, " **** Channel = ", integer, " **** ");

      set = _channelVsAp.get(integer);

      if (set == null) {
        trace.trace(AesLog.LOG_GENERAL, "AP Set is null");
        continue;
      }

      if (set.size() < 1) {
        trace.trace(AesLog.LOG_GENERAL, " AP Set size is not adequate =", new Integer(set.size()));
        continue;
      }

      for (Iterator j = set.iterator(); j.hasNext();) {
        DetectedAP ap = (DetectedAP) j.next();
        String str = " SE Name = " + ap.getSeHostName() + " DetectedAP mac = " + ap.getApMAC();
        trace.trace(AesLog.LOG_GENERAL, str);
      }
    }

  }

}
