package com.lorrono.common.mib.lib;

import java.util.SortedMap;
import java.util.TreeMap;

import org.snmp4j.smi.OID;

/**
 * An OBJECT-TYPE (or a plain node of the OID tree) of a MIB. Its OID is given either as numbers
 * ("1.3.6.1.2.1.1") or relative to another object ("system.1"); a relative OID is complete only
 * once resolved. A table's entry names its index columns; an enumerated INTEGER names its values,
 * an integer syntax may limit its range.
 */
public class ObjectType {

    private Mib mib;

    private String name;

    private String oidSpec;

    private OID value;

    private String syntax;

    private String baseSyntax;

    private String access;

    private String[] index;

    private SortedMap<Integer, String> namedValues = new TreeMap<Integer, String>();

    private long[] range;

    /**
     * namedValues: the enumeration of the syntax as "label(number)" items, or null; range: the
     * allowed values of an integer syntax as "min..max", or null.
     */
    public ObjectType(Mib mib, String name, String oidSpec, String syntax, String access, String[] index,
            String[] namedValues, String range) {
        if (range != null) {
            int dots = range.indexOf("..");
            this.range = new long[] { Long.parseLong(range.substring(0, dots).trim()),
                    Long.parseLong(range.substring(dots + 2).trim()) };
        }
        for (int i = 0; namedValues != null && i < namedValues.length; i++) {
            String v = namedValues[i];
            this.namedValues.put(Integer.valueOf(v.substring(v.indexOf('(') + 1, v.indexOf(')')).trim()),
                    v.substring(0, v.indexOf('(')).trim());
        }
        this.mib = mib;
        this.name = name;
        this.oidSpec = oidSpec;
        this.syntax = syntax;
        this.access = access;
        this.index = index;
        if (oidSpec != null && oidSpec.length() > 0 && Character.isDigit(oidSpec.charAt(0))) {
            value = new OID(oidSpec);
        }
    }

    public Mib getMib() {
        return mib;
    }

    public String getName() {
        return name;
    }

    /** The OID, or null while a relative OID is unresolved. */
    public OID getValue() {
        return value;
    }

    public String getSyntax() {
        return syntax;
    }

    /** The base type of the syntax, textual conventions followed. */
    public String getBaseSyntax() {
        return baseSyntax != null ? baseSyntax : syntax;
    }

    /** "read-only", "read-write", "read-create", "not-accessible", "accessible-for-notify" or null. */
    public String getAccess() {
        return access;
    }

    /** The named values of an enumerated syntax, number to label, in ascending order; else empty. */
    public SortedMap<Integer, String> getNamedValues() {
        return namedValues;
    }

    /** The lowest and highest value an integer syntax allows, else null. */
    public long[] getRange() {
        return range;
    }

    /** The index columns of a table entry, else null. */
    public String[] getIndex() {
        return index;
    }

    /**
     * Completes a relative OID from its parent object, looked up in this MIB first, and the
     * syntax from the textual conventions.
     */
    public void resolve(Mib context, AllMibs allMibs) {
        value = resolveOid(context, allMibs, 0);
        baseSyntax = TextualConvention.resolveSyntax(syntax, context, allMibs, 0);
    }

    private OID resolveOid(Mib context, AllMibs allMibs, int depth) {
        if (value != null || oidSpec == null || depth > 64) {
            return value;
        }
        int dot = oidSpec.indexOf('.');
        String parentName = dot < 0 ? oidSpec : oidSpec.substring(0, dot);
        ObjectType parent = context.lookupObjectTypeByName(parentName);
        if (parent == null) {
            parent = allMibs.lookupObjectType(parentName);
        }
        if (parent == null) {
            return null;
        }
        OID parentOid = parent.resolveOid(parent.getMib(), allMibs, depth + 1);
        if (parentOid == null) {
            return null;
        }
        OID oid = new OID(parentOid);
        if (dot >= 0) {
            oid.append(oidSpec.substring(dot + 1));
        }
        value = oid;
        return value;
    }
}
