package com.cisco.server.metadata.repository;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * Maps the MIB names of received notifications (trap labels) to the trap
 * types that the trap filters handle. The map is read by initialize() from
 * TrapTypes.properties beside this class.
 */
public class TrapTypesRepository {

    private static final String TRAP_TYPES_RESOURCE = "TrapTypes.properties";

    private static final Map<String, String> labelToTrapType = new HashMap<String, String>();

    private TrapTypesRepository() {
    }

    public static synchronized void initialize() {
        labelToTrapType.clear();
        Properties props = new Properties();
        InputStream in = TrapTypesRepository.class.getResourceAsStream(TRAP_TYPES_RESOURCE);
        try {
            if (in == null) {
                AesLogImpl.getInstance().error2(AesLog.LOG_FAULTS, "Trap types not found:", TRAP_TYPES_RESOURCE);
                return;
            }
            props.load(in);
            in.close();
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, "TrapTypesRepository", "initialize", e);
            return;
        }
        for (Iterator it = props.stringPropertyNames().iterator(); it.hasNext();) {
            String label = (String) it.next();
            labelToTrapType.put(label, props.getProperty(label).trim());
        }
    }

    /** The trap type of the trap label, null if the trap is not handled */
    public static synchronized String getTrapType(String trapLabel) {
        return labelToTrapType.get(trapLabel);
    }
}
