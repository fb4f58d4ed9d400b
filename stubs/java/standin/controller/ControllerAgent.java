/*
 * Stand-in for a WLAN controller's SNMP agent (the devices the server manages). It serves the
 * objects of the server's own MIB data (mibs/, read through MibServiceXml) from memory on
 * snmp4j-agent: GET, GETNEXT, GETBULK and SET, rows created and destroyed through their RowStatus
 * column, and sends traps on request. A scalar and each column of a new row start at the lowest
 * value their syntax allows (an enumerated INTEGER's lowest named value, the low end of a range),
 * other types at their empty value, a table's index columns (the index= of its entry) the values
 * the row's index carries. A SET outside an integer object's named values or range is refused
 * (wrongValue). It listens on the loopback address of the setting controller.standin.address
 * (default 127.0.0.1), on the port of the setting controller.standin.port (default 16100), and
 * answers the sysObjectID of the setting controller.standin.sysObjectID (a controller type of
 * DiscoveryConstants; default the high-CPU controller). Setting the upload start object makes it
 * send its configuration (its values, one "OID = value" line each) by TFTP to the upload server
 * and file set before, on port controller.standin.tftpPort (default 69), and report the upload
 * status.
 * A CCX version 5 statistics request row (bsnCcxV5StatsReqTable) is answered by the client at once:
 * its status reads success when the client's 802.11 or security counters (the response table of
 * the request type) are present, else failure. A registered calibration client's number of samples
 * collected is the number of its rows in the client calibration data table, which go when the
 * registration is destroyed, as an access control list's rules go when its row is destroyed.
 */
package standin.controller;

import com.cisco.server.discovery.DiscoveryConstants;
import com.cisco.server.mediation.MediationConstants;
import com.lorrono.common.mib.lib.AllMibs;
import com.lorrono.common.mib.lib.Mib;
import com.lorrono.common.mib.lib.ObjectType;
import com.lorrono.common.mib.xml.MibServiceXml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.apache.commons.net.tftp.TFTP;
import org.apache.commons.net.tftp.TFTPClient;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.agent.CommandProcessor;
import org.snmp4j.agent.DefaultMOScope;
import org.snmp4j.agent.DefaultMOServer;
import org.snmp4j.agent.MOScope;
import org.snmp4j.agent.ManagedObject;
import org.snmp4j.agent.mo.snmp.CoexistenceInfo;
import org.snmp4j.agent.mo.snmp.CoexistenceInfoProvider;
import org.snmp4j.agent.request.SubRequest;
import org.snmp4j.agent.security.VACM;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.GenericAddress;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.UnsignedInteger32;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class ControllerAgent implements ManagedObject {

    public static final String PORT_SETTING = "controller.standin.port";

    public static final int DEFAULT_PORT = 16100;

    public static final String ADDRESS_SETTING = "controller.standin.address";

    public static final String SYS_OBJECT_ID_SETTING = "controller.standin.sysObjectID";

    public static final String TFTP_PORT_SETTING = "controller.standin.tftpPort";

    private static final int UPLOAD_NOT_INITIATED = 1, UPLOAD_STARTING = 2, UPLOAD_SUCCESSFUL = 12,
            UPLOAD_FAILED = 13;

    private static final int ROW_ACTIVE = 1, ROW_NOT_IN_SERVICE = 2, ROW_NOT_READY = 3,
            ROW_CREATE_AND_GO = 4, ROW_CREATE_AND_WAIT = 5, ROW_DESTROY = 6;

    private static final OID SYS_UP_TIME = new OID(MediationConstants.SYS_UPTIME_OID);

    private static final int CCX_FAILURE = 3, CCX_SUCCESS = 4, CCX_IN_PROGRESS = 5, CCX_SECURITY_MEAS = 1;

    private final AllMibs mibs;

    /** Instance values: scalars at OID.0, table cells at column OID + index. */
    private final TreeMap<OID, Variable> values = new TreeMap<OID, Variable>();

    /** Scalar instance OID to its object. */
    private final Map<OID, ObjectType> scalars = new HashMap<OID, ObjectType>();

    /** Column OID to its object, and entry OID to its columns. */
    private final Map<OID, ObjectType> columns = new HashMap<OID, ObjectType>();

    private final Map<OID, List<ObjectType>> entries = new HashMap<OID, List<ObjectType>>();

    /** Entry OID to its index columns, in index order. */
    private final Map<OID, List<ObjectType>> indexes = new HashMap<OID, List<ObjectType>>();

    /** Entry OID to the entry whose rows are indexed under its rows (their index begins with theirs). */
    private final Map<OID, OID> dependentRows = new HashMap<OID, OID>();

    private final MOScope scope = new DefaultMOScope(new OID("1.3.6.1"), true, new OID("1.3.6.2"), false);

    private long startTime = System.currentTimeMillis();

    private Snmp snmp;

    private int port;

    private String address;

    /**
     * Builds the agent over the MIB files of ALL_MIBS found in the directory; every readable
     * scalar starts with its type's empty value (an address 0.0.0.0), an integer with the lowest
     * value its syntax allows (startValue), every table empty.
     */
    public ControllerAgent(String mibsRoot) throws Exception {
        mibs = MibServiceXml.loadMibs(null, new String[] { mibsRoot }, MediationConstants.ALL_MIBS);
        Map<OID, ObjectType> byOid = new HashMap<OID, ObjectType>();
        for (Mib mib : mibs.getMibs()) {
            for (ObjectType t : mib.getObjectTypes()) {
                if (t.getValue() != null) {
                    byOid.put(t.getValue(), t);
                }
            }
        }
        for (ObjectType t : byOid.values()) {
            if (t.getSyntax() == null || "accessible-for-notify".equals(t.getAccess())) {
                continue;
            }
            ObjectType parent = byOid.get(parent(t.getValue()));
            if (parent != null && parent.getSyntax() == null && parent.getName().endsWith("Entry")) {
                columns.put(t.getValue(), t);
                List<ObjectType> cols = entries.get(parent.getValue());
                if (cols == null) {
                    cols = new ArrayList<ObjectType>();
                    entries.put(parent.getValue(), cols);
                }
                cols.add(t);
                if (!indexes.containsKey(parent.getValue()) && parent.getIndex() != null) {
                    List<ObjectType> index = new ArrayList<ObjectType>();
                    for (String name : parent.getIndex()) {
                        index.add(mibs.lookupObjectType(name));
                    }
                    indexes.put(parent.getValue(), index);
                }
            } else {
                OID instance = new OID(t.getValue()).append(0);
                scalars.put(instance, t);
                values.put(instance, "InetAddress".equals(t.getSyntax()) ? new OctetString(new byte[4]) // 0.0.0.0
                        : startValue(t));
            }
        }
        values.put(oid("wlcAAADatabaseCurrentDBSize").append(0), new Integer32(2048)); // the controller's database size
        values.put(new OID(MediationConstants.SYS_OBJECT_OID),
                new OID(System.getProperty(SYS_OBJECT_ID_SETTING, DiscoveryConstants.HIGH_CPU_SWITCH)));
        values.put(upload("Status"), new Integer32(UPLOAD_NOT_INITIATED));
        dependentRows.put(parent(oid("wlcClientCalibrationRowStatus")), parent(oid("clD11ClientCalibDataRssiValue")));
        dependentRows.put(parent(oid("bsnAclRowStatus")), parent(oid("wlcAclRuleRowStatus")));
    }

    private OID upload(String object) {
        return oid("agentTransferUpload" + object).append(0);
    }

    /** Sends the configuration to the upload server in the background, as a controller does. */
    private void startUpload() {
        final StringBuilder config = new StringBuilder();
        for (Map.Entry<OID, Variable> e : values.entrySet()) {
            config.append(e.getKey()).append(" = ").append(e.getValue()).append('\n');
        }
        final String server = values.get(upload("ServerIP")).toString();
        final String file = values.get(upload("Path")).toString() + values.get(upload("Filename"));
        values.put(upload("Status"), new Integer32(UPLOAD_STARTING));
        new Thread("ControllerAgent-upload") {
            public void run() {
                int status = UPLOAD_SUCCESSFUL;
                TFTPClient client = new TFTPClient();
                try {
                    client.open();
                    client.sendFile(file, TFTP.BINARY_MODE, new ByteArrayInputStream(config.toString().getBytes()),
                            InetAddress.getByName(server), Integer.getInteger(TFTP_PORT_SETTING, 69));
                } catch (IOException e) {
                    status = UPLOAD_FAILED;
                } finally {
                    client.close();
                }
                setValue(upload("Status"), new Integer32(status));
            }
        }.start();
    }

    /** Starts answering on the loopback address of the address setting. */
    public void start(int port) throws IOException {
        start(System.getProperty(ADDRESS_SETTING, "127.0.0.1"), port);
    }

    /** Starts answering on the given (loopback) address. */
    public synchronized void start(String address, int port) throws IOException {
        CommandProcessor processor = new CommandProcessor(new OctetString(MPv3.createLocalEngineID()));
        processor.setVacm(new OpenVacm());
        processor.setCoexistenceProvider(new AnyCommunity(processor.getContextEngineID()));
        DefaultMOServer server = new DefaultMOServer();
        try {
            server.register(this, null);
        } catch (Exception e) {
            throw new IOException(e);
        }
        processor.addMOServer(server);
        snmp = new Snmp(new DefaultUdpTransportMapping(new UdpAddress(address + "/" + port)));
        snmp.addCommandResponder(processor);
        snmp.listen();
        this.port = port;
        this.address = address;
    }

    public synchronized void stop() throws IOException {
        if (snmp != null) {
            snmp.close();
            snmp = null;
        }
    }

    public int getPort() {
        return port;
    }

    public String getAddress() {
        return address;
    }

    /** The OID of a MIB object, or null. */
    public OID oid(String name) {
        ObjectType t = mibs.lookupObjectType(name);
        return t == null ? null : new OID(t.getValue());
    }

    /**
     * Sets an instance value directly, as the device itself would; a RowStatus value makes the
     * whole row, its other columns at their start values.
     */
    public synchronized void setValue(OID instance, Variable value) {
        ObjectType t = column(instance);
        if (t != null && "RowStatus".equals(t.getSyntax())) {
            fillRow(parent(t.getValue()), rowIndex(instance, t), new HashMap<OID, Variable>());
        }
        values.put(new OID(instance), value);
        if (t != null) {
            putIndexColumns(parent(t.getValue()), rowIndex(instance, t), new HashMap<OID, Variable>());
        }
    }

    public synchronized Variable getValue(OID instance) {
        return values.get(instance);
    }

    /**
     * Sends an SNMPv2c trap: sysUpTime, snmpTrapOID = the named notification, then the given
     * objects (name to value; a column name may carry an index as "name.index").
     */
    public void sendTrap(String target, String community, String notification, Map<String, Variable> objects)
            throws IOException {
        PDU pdu = new PDU();
        pdu.setType(PDU.NOTIFICATION);
        pdu.add(new VariableBinding(SnmpConstants.sysUpTime, upTime()));
        pdu.add(new VariableBinding(SnmpConstants.snmpTrapOID, oid(notification)));
        for (Map.Entry<String, Variable> e : objects.entrySet()) {
            String name = e.getKey();
            int dot = name.indexOf('.');
            OID o = oid(dot < 0 ? name : name.substring(0, dot));
            if (dot >= 0) {
                o.append(name.substring(dot + 1));
            }
            pdu.add(new VariableBinding(o, e.getValue()));
        }
        CommunityTarget t = new CommunityTarget(GenericAddress.parse(target), new OctetString(community));
        t.setVersion(SnmpConstants.version2c);
        snmp.send(pdu, t);
    }

    private TimeTicks upTime() {
        return new TimeTicks((System.currentTimeMillis() - startTime) / 10);
    }

    /**
     * The lowest value an integer syntax allows (an enumerated INTEGER's lowest named value, else
     * the lowest of its range), else the type's empty value.
     */
    private static Variable startValue(ObjectType t) {
        Variable v = emptyValue(t.getBaseSyntax());
        long[] range = t.getRange();
        if (!t.getNamedValues().isEmpty()) {
            range = new long[] { t.getNamedValues().firstKey().longValue() };
        }
        if (range != null && v instanceof Integer32) {
            return new Integer32((int) range[0]);
        } else if (range != null && v instanceof UnsignedInteger32) { // Unsigned32, Gauge32
            ((UnsignedInteger32) v).setValue(range[0]);
        }
        return v;
    }

    static Variable emptyValue(String syntax) {
        if (syntax == null) {
            return new OctetString();
        }
        if (syntax.equals("INTEGER") || syntax.equals("Integer32")) {
            return new Integer32(0);
        } else if (syntax.equals("Unsigned32")) {
            return new UnsignedInteger32(0);
        } else if (syntax.equals("Counter32")) {
            return new Counter32(0);
        } else if (syntax.equals("Gauge32")) {
            return new Gauge32(0);
        } else if (syntax.equals("Counter64")) {
            return new Counter64(0);
        } else if (syntax.equals("TimeTicks")) {
            return new TimeTicks(0);
        } else if (syntax.equals("IpAddress")) {
            return new IpAddress("0.0.0.0");
        } else if (syntax.equals("OBJECT IDENTIFIER")) {
            return new OID("0.0");
        }
        return new OctetString();
    }

    // ---- ManagedObject -------------------------------------------------------------------

    public MOScope getScope() {
        return scope;
    }

    public synchronized OID find(MOScope range) {
        SortedMap<OID, Variable> tail = values.tailMap(range.getLowerBound());
        for (OID o : tail.keySet()) {
            if ((range.isLowerIncluded() || !o.equals(range.getLowerBound())) && range.covers(o) && readable(o)) {
                return o;
            }
            if (range.getUpperBound() != null && o.compareTo(range.getUpperBound()) > 0) {
                break;
            }
        }
        return null;
    }

    public synchronized void get(SubRequest request) {
        VariableBinding vb = request.getVariableBinding();
        Variable v = readable(vb.getOid()) ? value(vb.getOid()) : null;
        if (v != null) {
            vb.setVariable(v);
        } else if (scalars.containsKey(vb.getOid()) || column(vb.getOid()) != null) {
            vb.setVariable(Null.noSuchInstance);
        } else {
            vb.setVariable(Null.noSuchObject);
        }
        request.completed();
    }

    public synchronized boolean next(SubRequest request) {
        OID next = find(request.getScope());
        if (next == null) {
            return false;
        }
        request.getVariableBinding().setOid(next);
        request.getVariableBinding().setVariable(value(next));
        request.completed();
        return true;
    }

    public synchronized void prepare(SubRequest request) {
        int status = check(request);
        if (status != PDU.noError) {
            request.setErrorStatus(status);
        }
        request.completed();
    }

    /** The error status a SET of the sub-request would meet, or noError. */
    private int check(SubRequest request) {
        VariableBinding vb = request.getVariableBinding();
        OID o = vb.getOid();
        ObjectType t = scalars.get(o);
        if (t == null) {
            t = column(o);
        }
        if (t == null) {
            return PDU.noCreation;
        }
        if (!writable(t)) {
            return PDU.notWritable;
        }
        if (vb.getVariable().getSyntax() != emptyValue(t.getBaseSyntax()).getSyntax()) {
            return PDU.wrongType;
        }
        long[] range = t.getRange();
        if (vb.getVariable() instanceof Integer32 || vb.getVariable() instanceof UnsignedInteger32) {
            long v = vb.getVariable().toLong();
            if ((!t.getNamedValues().isEmpty() && !t.getNamedValues().containsKey((int) v))
                    || (range != null && (v < range[0] || v > range[1]))) {
                return PDU.wrongValue;
            }
        }
        if (scalars.containsKey(o)) {
            return PDU.noError;
        }
        OID entry = parent(t.getValue());
        OID index = rowIndex(o, t);
        if ("RowStatus".equals(t.getSyntax())) {
            int status = vb.getVariable().toInt();
            boolean exists = rowExists(entry, index);
            if ((status == ROW_CREATE_AND_GO || status == ROW_CREATE_AND_WAIT) && exists) {
                return PDU.inconsistentValue;
            } else if ((status == ROW_ACTIVE || status == ROW_NOT_IN_SERVICE) && !exists) {
                return PDU.inconsistentName;
            } else if (status < ROW_ACTIVE || status > ROW_DESTROY || status == ROW_NOT_READY) {
                return PDU.wrongValue;
            }
        } else if (!rowExists(entry, index) && !createdInRequest(request, entry, index)) {
            return PDU.noCreation;
        }
        return PDU.noError;
    }

    public synchronized void commit(SubRequest request) {
        VariableBinding vb = request.getVariableBinding();
        OID o = vb.getOid();
        ObjectType t = scalars.containsKey(o) ? scalars.get(o) : column(o);
        Map<OID, Variable> undo = new HashMap<OID, Variable>();
        if (t != null && "RowStatus".equals(t.getSyntax())) {
            OID entry = parent(t.getValue());
            OID index = rowIndex(o, t);
            int status = vb.getVariable().toInt();
            if (status == ROW_DESTROY) {
                for (ObjectType c : entries.get(entry)) {
                    OID cell = new OID(c.getValue()).append(index);
                    undo.put(cell, values.remove(cell));
                }
                OID dependent = dependentRows.get(entry);
                if (dependent != null) { // the rows indexed under the row go with it
                    for (ObjectType c : entries.get(dependent)) {
                        OID under = new OID(c.getValue()).append(index);
                        for (OID cell : new ArrayList<OID>(values.tailMap(under).keySet())) {
                            if (!cell.startsWith(under)) {
                                break;
                            }
                            undo.put(cell, values.remove(cell));
                        }
                    }
                }
            } else {
                int stored = status == ROW_CREATE_AND_GO ? ROW_ACTIVE
                        : status == ROW_CREATE_AND_WAIT ? ROW_NOT_IN_SERVICE : status;
                undo.put(o, values.put(new OID(o), new Integer32(stored)));
                OID reqStatus = oid("bsnCcxV5ReqStatus");
                if (entry.equals(parent(reqStatus)) && !values.containsKey(reqStatus.append(index))) {
                    // a new CCX request; value() reads the client's answer
                    undo.put(reqStatus, values.put(reqStatus, new Integer32(CCX_IN_PROGRESS)));
                }
                fillRow(entry, index, undo);
                putIndexColumns(entry, index, undo);
            }
        } else {
            undo.put(o, values.put(new OID(o), vb.getVariable()));
            if (o.equals(upload("Start")) && vb.getVariable().toInt() == 1) {
                startUpload();
            }
            if (o.equals(oid("wlcCommandsResetSystem").append(0)) && vb.getVariable().toInt() == 1) {
                startTime = System.currentTimeMillis(); // the controller restarts: its up time starts again
            }
        }
        request.setUndoValue(undo);
        request.completed();
    }

    public synchronized void undo(SubRequest request) {
        Object u = request.getUndoValue();
        if (u instanceof Map) {
            for (Iterator it = ((Map) u).entrySet().iterator(); it.hasNext();) {
                Map.Entry e = (Map.Entry) it.next();
                if (e.getValue() == null) {
                    values.remove(e.getKey());
                } else {
                    values.put((OID) e.getKey(), (Variable) e.getValue());
                }
            }
        }
        request.completed();
    }

    public void cleanup(SubRequest request) {
        request.setUndoValue(null);
        request.completed();
    }

    // ---- helpers ---------------------------------------------------------------------------

    private static OID parent(OID o) {
        return new OID(o.getValue(), 0, o.size() - 1);
    }

    /** A new row holds every column, at its start value. */
    private void fillRow(OID entry, OID index, Map<OID, Variable> undo) {
        for (ObjectType c : entries.get(entry)) {
            OID cell = new OID(c.getValue()).append(index);
            if (!values.containsKey(cell) && !"not-accessible".equals(c.getAccess())) {
                undo.put(cell, values.put(cell, startValue(c)));
            }
        }
    }

    private static OID rowIndex(OID instance, ObjectType column) {
        return new OID(instance.getValue(), column.getValue().size(), instance.size() - column.getValue().size());
    }

    /**
     * Puts the values the row index carries into the row's readable index columns of the entry
     * (an index column of another entry is that entry's), the earlier values into undo. The index
     * holds a sub-identifier per integer, four per IpAddress, six per MacAddress, and a length
     * followed by the octets per other string.
     */
    private void putIndexColumns(OID entry, OID index, Map<OID, Variable> undo) {
        List<ObjectType> columns = indexes.get(entry);
        int pos = 0;
        for (int i = 0; columns != null && i < columns.size(); i++) {
            ObjectType c = columns.get(i);
            Variable v = emptyValue(c.getBaseSyntax());
            int length = "MacAddress".equals(c.getSyntax()) ? 6 : v instanceof IpAddress ? 4
                    : v instanceof OctetString && pos < index.size() ? index.get(pos++) : 1;
            if (pos + length > index.size()) {
                return;
            }
            OID part = new OID(index.getValue(), pos, length);
            pos += length;
            if (!entry.equals(parent(c.getValue())) || "not-accessible".equals(c.getAccess())) {
                continue;
            } else if (v instanceof OctetString) {
                v = new OctetString(part.toByteArray());
            } else if (v instanceof IpAddress) {
                v = new IpAddress(part.toByteArray());
            } else if (v instanceof Integer32) {
                v = new Integer32(part.get(0));
            } else if (v instanceof UnsignedInteger32) {
                ((UnsignedInteger32) v).setValue(part.getUnsigned(0));
            }
            OID cell = new OID(c.getValue()).append(index);
            undo.put(cell, values.put(cell, v));
        }
    }

    private Variable value(OID o) {
        OID reqStatus = oid("bsnCcxV5ReqStatus");
        if (o.startsWith(reqStatus) && values.containsKey(o)) {
            return ccxMeasurement(new OID(o.getValue(), reqStatus.size(), o.size() - reqStatus.size()));
        }
        OID collected = oid("wlcClientCalibrationNumSamplesCollected");
        if (o.startsWith(collected) && values.containsKey(o)) {
            return calibrationSamples(new OID(o.getValue(), collected.size(), o.size() - collected.size()));
        }
        return SYS_UP_TIME.equals(o) ? upTime() : values.get(o);
    }

    /** The status of the client's CCX v5 measurement of the request type at the client index. */
    private Variable ccxMeasurement(OID client) {
        Variable type = values.get(oid("bsnCcxV5ReqType").append(client));
        String response = type != null && type.toInt() == CCX_SECURITY_MEAS ? "bsnCcxV5SecurityRespEntry"
                : "bsnCcxV5Dot11RespEntry";
        return new Integer32(rowExists(oid(response), client) ? CCX_SUCCESS : CCX_FAILURE);
    }

    /** The number of calibration RSSI readings held for the client (its rows of the calibration data table). */
    private Variable calibrationSamples(OID client) {
        OID readings = oid("clD11ClientCalibDataRssiValue").append(client);
        int n = 0;
        for (OID o : values.tailMap(readings).keySet()) {
            if (!o.startsWith(readings)) {
                break;
            }
            n++;
        }
        return new Integer32(n);
    }

    private ObjectType column(OID instance) {
        OID o = new OID(instance);
        while (o.size() > 1) {
            o.trim(1);
            ObjectType t = columns.get(o);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    private boolean readable(OID instance) {
        ObjectType t = scalars.containsKey(instance) ? scalars.get(instance) : column(instance);
        return t == null ? values.containsKey(instance) : !"not-accessible".equals(t.getAccess());
    }

    private static boolean writable(ObjectType t) {
        return "read-write".equals(t.getAccess()) || "read-create".equals(t.getAccess());
    }

    private boolean rowExists(OID entry, OID index) {
        for (ObjectType c : entries.get(entry)) {
            if (values.containsKey(new OID(c.getValue()).append(index))) {
                return true;
            }
        }
        return false;
    }

    /** True when the same request creates the row through its RowStatus column. */
    private boolean createdInRequest(SubRequest request, OID entry, OID index) {
        for (Iterator it = request.getRequest().iterator(); it.hasNext();) {
            VariableBinding vb = ((SubRequest) it.next()).getVariableBinding();
            ObjectType t = column(vb.getOid());
            if (t != null && "RowStatus".equals(t.getSyntax()) && parent(t.getValue()).equals(entry)
                    && vb.getOid().equals(new OID(t.getValue()).append(index))) {
                int status = vb.getVariable().toInt();
                return status == ROW_CREATE_AND_GO || status == ROW_CREATE_AND_WAIT;
            }
        }
        return false;
    }

    /** Lets every community read and write every object. */
    private static class OpenVacm implements VACM {

        private static final OctetString VIEW = new OctetString("all");

        public int isAccessAllowed(OctetString context, OctetString securityName, int securityModel,
                int securityLevel, int viewType, OID oid) {
            return VACM_OK;
        }

        public int isAccessAllowed(OctetString viewName, OID oid) {
            return VACM_OK;
        }

        public OctetString getViewName(OctetString context, OctetString securityName, int securityModel,
                int securityLevel, int viewType) {
            return VIEW;
        }
    }

    /** Takes every community, read or write, into the default context. */
    private static class AnyCommunity implements CoexistenceInfoProvider {

        private final OctetString engineId;

        AnyCommunity(OctetString engineId) {
            this.engineId = engineId;
        }

        public CoexistenceInfo[] getCoexistenceInfo(OctetString community) {
            return new CoexistenceInfo[] { new CoexistenceInfo(community, engineId, new OctetString()) };
        }

        public OctetString getCommunity(OctetString securityName, OctetString contextEngineID,
                OctetString contextName) {
            return securityName;
        }

        public boolean passesFilter(Address address, CoexistenceInfo info) {
            return true;
        }
    }

    /** Runs the stand-in: java standin.controller.ControllerAgent [mibsRoot]. */
    public static void main(String[] args) throws Exception {
        String root = args.length > 0 ? args[0] : System.getProperty("mibs.root");
        ControllerAgent agent = new ControllerAgent(root);
        agent.start(Integer.getInteger(PORT_SETTING, DEFAULT_PORT));
        System.out.println("Controller stand-in listening on " + agent.getAddress() + "/" + agent.getPort());
        Thread.currentThread().join();
    }
}
