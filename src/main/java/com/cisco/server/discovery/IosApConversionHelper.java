package com.cisco.server.discovery;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.ap.BaseAp;
import com.cisco.server.managedobjects.ap.BaseRadio;
import com.cisco.server.managedobjects.ios.IosAp;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.map.RfPredictionServiceHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Carries an autonomous (IOS) access point's placement over to the lightweight access point it
 * turns into, within one access point poll: the IOS AP and its radios are kept by MAC address
 * before the IOS AP is deleted, the new Lrad reads them (getApInfo, getRadioInfos), and the floors
 * of the converted access points get their coverage heat maps computed again at the end of the
 * poll.
 */
public class IosApConversionHelper {

    private static IosApConversionHelper instance = null;

    private final Map<String, BaseAp> aps = new HashMap<String, BaseAp>();
    private final Map<String, List> radios = new HashMap<String, List>();
    private final Set<Long> floors = new HashSet<Long>();

    private IosApConversionHelper() {
    }

    public static synchronized IosApConversionHelper getInstance() {
        if (instance == null) {
            instance = new IosApConversionHelper();
        }
        return instance;
    }

    public synchronized void addIosApInfo(IosAp iosAp, List iosRadios) {
        aps.put(iosAp.getMacAddress(), iosAp);
        radios.put(iosAp.getMacAddress(), iosRadios);
    }

    public synchronized BaseAp getApInfo(String macAddress) {
        return aps.get(macAddress);
    }

    /** The IOS AP's radio of this interface type, or null. */
    public synchronized BaseRadio getRadioInfos(String macAddress, int ifType) {
        List list = radios.get(macAddress);
        if (list != null) {
            for (Object o : list) {
                BaseRadio r = (BaseRadio) o;
                if (r.getIfType() == ifType) {
                    return r;
                }
            }
        }
        return null;
    }

    /** Notes a converted access point whose floor needs its heat map again. */
    public synchronized void addLrad(Lrad lrad) {
        ServiceDomain floor = lrad.getServiceDomain();
        if (floor != null) {
            floors.add(floor.getObjectId());
        }
    }

    public void recomputeHeatMap() {
        Set<Long> todo;
        synchronized (this) {
            todo = new HashSet<Long>(floors);
        }
        for (Long floorId : todo) {
            try {
                RfPredictionServiceHelper.getInstance().computeFloorCoverageHeatMap(floorId);
            } catch (Exception e) {
                AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "Cannot compute the heat map of floor " + floorId, e);
            }
        }
    }

    public synchronized void clearSession() {
        aps.clear();
        radios.clear();
        floors.clear();
    }
}
