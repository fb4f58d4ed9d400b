package com.lorrono.common.mib;

import com.lorrono.common.logging.AesLog;

/**
 * Holds the process's MIB service. The implementation class is chosen with setServiceClass, then
 * createInstance builds it and loads the named MIB files found on the MIB path.
 */
public abstract class MibService implements MibServiceApi {

    private static String serviceClass = "com.lorrono.common.mib.xml.MibServiceXml";

    private static MibService instance;

    public static synchronized void setServiceClass(String className) {
        serviceClass = className;
    }

    public static synchronized void createInstance(AesLog log, String[] mibPath, String[] mibFiles)
            throws Exception {
        MibService service = (MibService) Class.forName(serviceClass).getDeclaredConstructor().newInstance();
        service.load(log, mibPath, mibFiles);
        instance = service;
    }

    public static synchronized MibServiceApi getInstance() {
        return instance;
    }

    /**
     * Loads the MIB files: each name of mibFiles is looked for in the directories of mibPath, in
     * order.
     */
    protected abstract void load(AesLog log, String[] mibPath, String[] mibFiles) throws Exception;
}
