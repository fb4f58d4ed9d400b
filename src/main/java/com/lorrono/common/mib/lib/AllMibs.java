package com.lorrono.common.mib.lib;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * All MIBs loaded, by name: the context in which the names one MIB uses from another are
 * resolved.
 */
public class AllMibs {

    private Map<String, Mib> mibs = new LinkedHashMap<String, Mib>();

    /** Adds a MIB; a MIB with the same name is replaced. */
    public void addMib(Mib mib) {
        mibs.put(mib.getName(), mib);
    }

    public Mib lookupMib(String name) {
        return mibs.get(name);
    }

    public Collection<Mib> getMibs() {
        return Collections.unmodifiableCollection(mibs.values());
    }

    /** The object type of that name in the first MIB, in load order, that defines it. */
    public ObjectType lookupObjectType(String name) {
        for (Mib mib : mibs.values()) {
            ObjectType t = mib.lookupObjectTypeByName(name);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** The textual convention of that name in the first MIB, in load order, that defines it. */
    public TextualConvention lookupTextualConvention(String name) {
        for (Mib mib : mibs.values()) {
            TextualConvention tc = mib.lookupTextualConvention(name);
            if (tc != null) {
                return tc;
            }
        }
        return null;
    }

    /** Resolves every MIB. */
    public void resolve() {
        for (Mib mib : mibs.values()) {
            mib.resolve(this);
        }
    }
}
