package com.cisco.server.polling.driver;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.services.ProductService;
import com.cisco.server.util.xmldata.XMLDataObjectReaderIf;
import com.cisco.server.util.xmldata.XMLDocumentProcessor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Process-wide singleton. It loads every PollTask XML file from one config directory once, then
 * runs the tasks on request.
 */
public class PollDriver {

    private static PollDriver _theInstance = null;

    private ArrayList<PollTask> _pollTasks = new ArrayList<PollTask>();

    private HashMap<String, PollTask> _pollTaskMap = new HashMap<String, PollTask>();

    private static String _confDir = "classes/com/cisco/server/polling/conf/";

    private static String _dtdDir = "classes/com/cisco/server/polling/conf/";

    private HashMap systemValues = new HashMap();

    private static String _configDir = null;

    /**
     * Creates a PollDriver based on current product type. If the system running
     * as WCS, all PollTasks should be loaded from the default config dir. If
     * the system running as portal, all PollTasks should be loaded from its
     * portal subdirectory.
     *
     * @return an instance of PollDriver on the WCS or portal side.
     * @throws Throws
     *             an exception if load all PollTasks. The reason is that any
     *             one of PollTasks throws exception during loading.
     */
    public static synchronized PollDriver getInstance() throws Exception {
        // Portal uses the "portal" subdirectory. _confDir ends in "/", giving
        // "classes/com/cisco/server/polling/conf/portal". WCS and any other product use the base
        // directory.
        if (ProductService.getInstance().isWCS()) {
            _configDir = _confDir;
        } else if (ProductService.getInstance().isPortal()) {
            _configDir = _confDir + "portal";
        } else {
            // use WCS dir as default directory
            _configDir = _confDir;
        }
        return getInstance(_configDir);
    }

    /**
     * Create a PollDriver from specified config directory
     *
     * @return an instance of PollDriver.
     * @throws Throws
     *             an exception if load PollTasks in the specified dir. The
     *             reason is that any one of PollTasks throws exception during
     *             loading.
     */
    public static synchronized PollDriver getInstance(String confDir)
            throws Exception {
        // The directory only matters on the first successful creation. Later calls with another
        // directory still return the existing instance, loaded from the first one.
        _configDir = confDir;
        if (_theInstance == null) {
            // If construction throws, _theInstance stays null, so the next call retries the whole
            // load.
            _theInstance = new PollDriver();
        }
        return _theInstance;
    }

    /**
     * Reads the static _configDir, so getInstance must set it before calling new.
     */
    private PollDriver() throws Exception {
        AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL,
                "Initializing PollDriver ...");

        try {
            loadPollTasks(_configDir);
            AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL,
                    "All PollTasks XML files are loaded.");
        } catch (Exception e) {
            AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
                    "Failed to load PollTask XML files.", e.getMessage());
            AesLogImpl.getInstance().throwing(e);

            throw e;
        }
    }

    /**
     * Only files directly in dir are read, and subdirectories are ignored. The first parse or
     * verify failure aborts the whole load. Tasks run in listFiles order, which File does not
     * guarantee. With two tasks of the same name, both stay in _pollTasks but the map keeps only
     * the later one.
     */
    private void loadPollTasks(String dir) throws Exception {
        File rootFile = new File(dir);

        // Verify if dir exist and is a directory
        if ((rootFile == null) || (rootFile.exists() == false)
                || (rootFile.isDirectory() == false)) {
            throw new Exception("Directory " + dir + " doesn't exist.");
        }

        // Load and verify all XML files directly in dir
        File[] xmlFiles = rootFile.listFiles(getXMLFileFilter());
        for (int i = 0; i < xmlFiles.length; i++) {
            File currFile = xmlFiles[i];
            if (currFile != null) {
                AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
                        "Loading ...", currFile.getAbsolutePath());
                PollTask pt = loadPollTask(currFile);
                // A file whose processing yields no object is skipped and not counted as an error.
                if (pt != null) {
                    AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
                            "verifying ...", currFile.getAbsolutePath());
                    // Top-level tasks are verified with no parent unit.
                    pt.verify(null);// set parent to null
                    AesLogImpl.getInstance().trace4(AesLog.LOG_STATUS_POLL,
                            "PollTask", pt.getName(),
                            pt.isAggregated() ? "is" : "is not",
                            "aggregatable");
                    _pollTasks.add(pt);
                    _pollTaskMap.put(pt.getName(), pt);

                    AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
                            "Loaded and verified", currFile.getAbsolutePath());
                }
            }
        }
    }

    /**
     * A new factory is made per file. The cast fails if the document's root object is not a
     * PollTask.
     */
    private PollTask loadPollTask(File file) throws Exception {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // external general entities are not needed by the PollTask files
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        SAXParser parser = factory.newSAXParser();
        XMLReader sr = parser.getXMLReader();

        XMLDataObjectReaderIf object = new XMLDocumentProcessor().process(file
                .toURL(), sr, new PollTaskConfigFactory(),
                getConfigEntityResolver());

        return (PollTask) object;
    }

    public List<String> getAllPollTaskNames() {
        // Returns a copy. Its size can be smaller than getAllPollTasks() when task names repeat.
        return new ArrayList<String>(_pollTaskMap.keySet());
    }

    public List<PollTask> getAllPollTasks() {
        // Returns the live list, so changes made by callers alter what pollNetworkForAllTasks
        // runs.
        return _pollTasks;
    }

    public PollTask getPollTask(String pollTaskName) {
        return _pollTaskMap.get(pollTaskName);
    }

    public void printSummary() {
        AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL,
                "Data Polling Summary");
        for (int i = 0; i < _pollTasks.size(); i++) {
            _pollTasks.get(i).printSummary();
        }
    }

    private static FilenameFilter getXMLFileFilter() {
        return new FilenameFilter() {
            public boolean accept(File dir, String name) {
                // The match is case-sensitive, so a file named "X.XML" is not loaded.
                return (name.endsWith(".xml"));
            }
        };
    }

    private static EntityResolver getConfigEntityResolver() {
        return new EntityResolver() {
            public InputSource resolveEntity(String publicId, String systemId) {

                // Only this DTD is redirected, to a path relative to the working directory. If
                // that file is missing, or for any other entity, null is returned and the parser
                // falls back to its default resolution of systemId.
                if (systemId.endsWith("PollTask.dtd")) {
                    InputSource is = null;
                    try {
                        FileReader fr = new FileReader(_dtdDir
                                + "PollTask.dtd");
                        is = new InputSource(fr);
                    } catch (FileNotFoundException e) {
                        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
                                "Exception when load DTD file", e);
                    }
                    return is;
                } else {
                    return null;
                }
            }
        };
    }

    /**
     * Adds the attribute-value pairs specified in the argument map to the set
     * of system wide polling attributes.
     *
     * @param values
     *            Map contains attribute keys and their values as entries.
     */
    public void setSystemValue(Map values) {
        // Merges into the existing values. Matching keys are overwritten and nothing is removed.
        systemValues.putAll(values);
    }

    /**
     * <p>
     * Returns the Map of attribute-values that were deifned at the system wide
     * attributes for polling.
     * </p>
     *
     * @return Map containing the system wide attribute keys and their values as
     *         entries.
     */
    public Map getSystemValues() {
        // Returns the live map, not a copy.
        return systemValues;
    }

    /**
     * Sets the attribute-value map for the PollTask with the specified name.
     *
     * @param ptName
     *            name of the PollTask.
     * @param values
     *            Map containing the attribute keys and their values as entries.
     */
    public void setTaskValues(String ptName, Map values) {
        // An unknown name gives a null task, which the overload below silently ignores.
        setTaskValues(_pollTaskMap.get(ptName), values);
    }

    public void setTaskValues(PollTask pt, Map values) {
        if (pt != null) {
            pt.setTaskValues(values);
        }
    }

    /**
     * Get the attribute-value map for the PollTask with the specified name.
     *
     * @param ptName
     *            name of the PollTask.
     * @return Map containing the attribute keys and their values as entries.
     */
    public Map getTaskValues(String ptName) {
        PollTask pt = _pollTaskMap.get(ptName);

        // Returns null for an unknown task name.
        return (pt == null) ? null : pt.getTaskValues();
    }

    private final static PollTask[] POLL_TASK_ARRAY_TEMPLATE = new PollTask[0];

    /**
     * Conduct all polling tasks as specified in the configuration files.
     */
    public void pollNetworkForAllTasks() {
        // convert an ArrayList to a PollTask array
        PollTask[] tasks = _pollTasks.toArray(POLL_TASK_ARRAY_TEMPLATE);

        pollNetworkForTasks(tasks);
    }

    /**
     * Tasks run one after another on the caller's thread. Null entries are skipped.
     */
    public void pollNetworkForTasks(PollTask[] tasks) {
        if ((tasks == null) || (tasks.length == 0)) {
            AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL,
                    "No task specified for PollDriver.pollNetworkForTasks().");
            return;
        }

        AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL,
                "Start polling on all tasks");

        for (int i = 0; i < tasks.length; i++) {
            PollTask pt = tasks[i];

            if (pt == null) {
                continue;
            }

            pollNetworkForTask(pt);
        }

        AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL,
                "End polling on all tasks");
    }

    /**
     * Conduct data polling on the device for the specified data polling tasks.
     *
     * @param taskNames
     *            array of PollTask names.
     */
    public void pollNetworkForTasks(String[] taskNames) {
        if ((taskNames == null) || (taskNames.length == 0)) {
            AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL,
                    "No task specified for PollDriver.pollNetworkForTasks().");
            return;
        }

        AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL,
                "Start polling on all tasks");

        PollTask pt = null;
        // Unknown names are logged as errors and skipped, and the remaining names still run.
        for (int i = 0; i < taskNames.length; i++) {
            pt = _pollTaskMap.get(taskNames[i]);

            if (pt == null) {
                AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL,
                        "Unable to find PollTask:", taskNames[i]);
                AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL,
                        "Skip PollTask:", taskNames[i]);
                continue;
            }

            pollNetworkForTask(pt);
        }
        AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL,
                "End polling on all tasks");

    }

    /**
     * Conducts device polling for the specified polling task.
     *
     * @param pt
     *            - polling task to be carried out.
     */
    public void pollNetworkForTask(PollTask pt) {
        if (pt == null) {
            return;
        }

        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
                "Start polling task", pt.getName());

        // Any exception from one task is logged and swallowed, so the loops above go on to the
        // next task.
        try {
            pt.pollNetwork();
        } catch (Exception e) {
            AesLogImpl.getInstance().error4(AesLog.LOG_STATUS_POLL,
                    "Report Polling on task", pt.getName(),
                    "has an exception", e);
        }

        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
                "End polling task", pt.getName());
    }
}
