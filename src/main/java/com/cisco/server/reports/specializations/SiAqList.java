package com.cisco.server.reports.specializations;

import com.cisco.server.managedobjects.ap.BaseRadio;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.MonitorService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The device query of the rapid air quality charts (SiMinAQRapid, SiChannelUtilizationRapid,
 * SiRadioInterferenceRapid): the air quality (SiAq) of every channel of the given radios, read
 * now from their controllers (a radio without a controller is left out).
 */
public class SiAqList {

    private static SiAqList _instance;

    private SiAqList() {
    }

    public static synchronized SiAqList instance() {
        if (_instance == null) {
            _instance = new SiAqList();
        }
        return _instance;
    }

    /** @param ids ids of the radios (BaseRadio) */
    public List getSiAqList(long[] ids) throws Exception {
        List result = new ArrayList();
        for (Object o : ConfigurationService.getInstance().getObjectsByIds(BaseRadio.class, ids)) {
            BaseRadio radio = (BaseRadio) o;
            if (radio.getDeviceIpAddress() == null || radio.getDeviceIpAddress().length() == 0) {
                continue; // its AP is detached from its controller: nothing to read
            }
            Map keys = new HashMap();
            keys.put("macAddress", radio.getMacAddress());
            keys.put("slotId", radio.getSlotId());
            result.addAll(MonitorService.getInstance().getObjectsFromDeviceByKeyAttributes(radio.getDeviceIpAddress(),
                "SiAq", keys));
        }
        return result;
    }
}
