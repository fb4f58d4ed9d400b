package com.lorrono.common.mib.xml;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.mib.MibService;
import com.lorrono.common.mib.lib.AllMibs;
import com.lorrono.common.mib.lib.Mib;
import com.lorrono.common.mib.lib.ObjectType;
import com.lorrono.common.mib.lib.TextualConvention;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.snmp4j.smi.OID;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The MIB service over MIB files in XML form. A file holds one MIB:
 *
 * <pre>
 * &lt;mib name="SNMPv2-MIB"&gt;
 *   &lt;textual-convention name="DisplayString" syntax="OCTET STRING"/&gt;
 *   &lt;object name="system" oid="1.3.6.1.2.1.1"/&gt;
 *   &lt;object name="sysDescr" oid="system.1" syntax="DisplayString" access="read-only"/&gt;
 *   &lt;object name="sysOREntry" oid="sysORTable.1" index="sysORIndex"/&gt;
 *   &lt;object name="ifAdminStatus" oid="ifEntry.7" syntax="INTEGER" values="up(1), down(2)" access="read-write"/&gt;
 *   &lt;object name="ifMtu" oid="ifEntry.4" syntax="Integer32" range="68..65535" access="read-only"/&gt;
 * &lt;/mib&gt;
 * </pre>
 *
 * An oid is numeric or relative to another object; index lists a table entry's index columns;
 * values the named values of an enumerated INTEGER; range the values an integer syntax allows.
 * A MIB named in the list but found in no directory of the path is skipped.
 */
public class MibServiceXml extends MibService {

    private AllMibs allMibs;

    private Map<String, OID> nameToOid = new HashMap<String, OID>();

    private Map<OID, String> oidToName = new HashMap<OID, String>();

    protected void load(AesLog log, String[] mibPath, String[] mibFiles) throws Exception {
        allMibs = loadMibs(log, mibPath, mibFiles);
        for (Mib mib : allMibs.getMibs()) {
            for (ObjectType t : mib.getObjectTypes()) {
                if (t.getValue() == null) {
                    log.error2(AesLog.LOG_SNMP_MED, "Unresolved MIB object", mib.getName() + "." + t.getName());
                    continue;
                }
                if (!nameToOid.containsKey(t.getName())) {
                    nameToOid.put(t.getName(), t.getValue());
                }
                oidToName.put(t.getValue(), t.getName());
            }
        }
        log.info1(AesLog.LOG_SNMP_MED, "Loaded " + allMibs.getMibs().size() + " MIBs, " + nameToOid.size() + " objects");
    }

    public OID getOID(String name) {
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            Mib mib = allMibs.lookupMib(name.substring(0, dot));
            String objectName = name.substring(dot + 1);
            if (mib != null && mib.lookupObjectIdByName(objectName) != null) {
                return new OID(mib.lookupObjectIdByName(objectName));
            }
            name = objectName;
        }
        OID oid = nameToOid.get(name);
        return oid == null ? null : new OID(oid);
    }

    public String getObjectName(OID oid) {
        return oid == null ? null : oidToName.get(oid);
    }

    /**
     * Reads and resolves the named MIB files.
     */
    public static AllMibs loadMibs(AesLog log, String[] mibPath, String[] mibFiles) throws Exception {
        AllMibs all = new AllMibs();
        Set<String> seen = new HashSet<String>();
        for (String mibFile : mibFiles) {
            if (!seen.add(mibFile)) {
                continue;
            }
            File file = find(mibPath, mibFile);
            if (file == null) {
                if (log != null) {
                    log.trace2(AesLog.LOG_SNMP_MED, "MIB file not found:", mibFile);
                }
                continue;
            }
            all.addMib(readMib(file));
        }
        all.resolve();
        return all;
    }

    private static File find(String[] mibPath, String mibFile) {
        for (String dir : mibPath) {
            File f = new File(dir, mibFile);
            if (f.isFile()) {
                return f;
            }
        }
        return null;
    }

    private static Mib readMib(File file) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setExpandEntityReferences(false);
        Element root = dbf.newDocumentBuilder().parse(file).getDocumentElement();
        Mib mib = new Mib(root.getAttribute("name"));
        NodeList children = root.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node n = children.item(i);
            if (!(n instanceof Element)) {
                continue;
            }
            Element e = (Element) n;
            if ("textual-convention".equals(e.getTagName())) {
                mib.addTextualConvention(new TextualConvention(mib, e.getAttribute("name"), e.getAttribute("syntax")));
            } else if ("object".equals(e.getTagName())) {
                String index = attr(e, "index");
                String values = attr(e, "values");
                mib.addObjectType(new ObjectType(mib, e.getAttribute("name"), e.getAttribute("oid"), attr(e, "syntax"),
                        attr(e, "access"), index == null ? null : index.split("\\s*,\\s*"),
                        values == null ? null : values.split(","), attr(e, "range")));
            }
        }
        return mib;
    }

    private static String attr(Element e, String name) {
        String v = e.getAttribute(name);
        return v.length() == 0 ? null : v;
    }
}
