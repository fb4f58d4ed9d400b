package com.cisco.server.services;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.spectrum.SpectrumExpert;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Finds the Spectrum Experts known to this server and decodes the affected-channel bitmaps they
 * report. The spectrum data itself is fetched over LOCP through LocpService.
 */
public class SpectrumAnalysisService {

    /** 2.4 GHz band code of InterferingDevice.affectedBand. */
    public static final int BAND_2_4_GHZ = 1;
    /** 5 GHz band code of InterferingDevice.affectedBand. */
    public static final int BAND_5_GHZ = 2;

    /** The 5 GHz channels, in bitmap order. */
    private static final int[] CHANNELS_5_GHZ = {
        36, 40, 44, 48, 52, 56, 60, 64, 100, 104, 108, 112, 116, 120, 124, 128, 132, 136, 140,
        149, 153, 157, 161, 165 };

    private static SpectrumAnalysisService instance = null;

    public static synchronized void createInstance() {
        if (instance == null) {
            instance = new SpectrumAnalysisService();
        }
    }

    public static SpectrumAnalysisService getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    private SpectrumAnalysisService() {
    }

    /**
     * The channels set in the bitmap: bit k (bit k % 8 of byte k / 8) is channel k + 1 on 2.4 GHz
     * and the k-th channel of the 5 GHz list on 5 GHz. An unknown band or no bitmap gives an empty
     * list.
     */
    public static List<Integer> mapChannels(int band, byte[] bitmap) {
        List<Integer> channels = new ArrayList<Integer>();
        if (bitmap == null || (band != BAND_2_4_GHZ && band != BAND_5_GHZ)) {
            return channels;
        }
        for (int bit = 0; bit < bitmap.length * 8; bit++) {
            if ((bitmap[bit / 8] & (1 << (bit % 8))) == 0) {
                continue;
            }
            if (band == BAND_2_4_GHZ) {
                channels.add(Integer.valueOf(bit + 1));
            } else if (bit < CHANNELS_5_GHZ.length) {
                channels.add(Integer.valueOf(CHANNELS_5_GHZ[bit]));
            }
        }
        return channels;
    }

    /** The Spectrum Expert stored under that host name; null if none. */
    public SpectrumExpert getSpectrumExpert(String name) throws InternalException {
        return findBy(SpectrumExpert.SE_HOST_NAME, name);
    }

    /** The Spectrum Expert stored with that IP address; null if none or on a lookup error. */
    public SpectrumExpert findSpectrumExpertForIPAddress(String ipAddress) {
        try {
            return findBy(SpectrumExpert.SE_IP_ADDRESS, ipAddress);
        } catch (InternalException e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_LOCP, "SpectrumAnalysisService",
                "findSpectrumExpertForIPAddress", e);
            return null;
        }
    }

    private SpectrumExpert findBy(String property, String value) throws InternalException {
        if (value == null) {
            return null;
        }
        Properties props = new Properties();
        props.put(property, value);
        try {
            List<ManagedObject> list = ConfigurationService.getInstance().getObjectsByProperties(
                SpectrumExpert.CLASSNAME, props);
            return (list == null || list.isEmpty()) ? null : (SpectrumExpert) list.get(0);
        } catch (Exception e) {
            throw new InternalException("COMMON-1", e);
        }
    }
}
