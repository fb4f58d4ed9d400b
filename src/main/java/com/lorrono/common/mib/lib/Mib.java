package com.lorrono.common.mib.lib;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.snmp4j.smi.OID;

/**
 * An MIB, i.e., an ASN.1 module that defines an <tt>MibDefinitions</tt>::= BEGIN
 * ... END.
 **/
public class Mib {
    private String name;
    /**
     * Both maps are keyed by name, and adding an entry with an existing name replaces the old one.
     */
    private Map<String, TextualConvention> textualConventions;
    private Map<String, ObjectType> objectTypes;

    /**
     * Create an empty MIB with the given <tt>name</tt>.
     * 
     * @param name
     *            the name of the MIB
     */
    public Mib(String name) {
        this.name = name;
        textualConventions = new HashMap<String, TextualConvention>();
        objectTypes = new HashMap<String, ObjectType>();
    }

    /**
     * Get the name of this MIB.
     * 
     * @return <tt>String</tt>
     */
    public String getName() {
        return name;
    }

    /**
     * Get all textual conventions defined in this MIB as a collection
     * 
     * @return a <tt>Collection<TextualConvention></tt> with all textual
     *         conventions defined in this MIB.
     */
    public Collection<TextualConvention> getTextualConventions() {
        // The result is a read-only live view, so later additions show through it.
        return Collections.unmodifiableCollection(textualConventions.values());
    }

    /**
     * Get all object types defined in this MIB.
     * 
     * @return a <tt>Collection<ObjectType></tt> with all object
     *         types in this MIB.
     */
    public Collection<ObjectType> getObjectTypes() {
        return Collections.unmodifiableCollection(objectTypes.values());
    }

    /**
     * Lookup textual convention <tt>name</tt> in this MIB.
     * 
     * @param name the name of the textual convention to look up
     * @return the <tt>TextualConvention</tt> with given <tt>name</tt> or
     *         <tt>null</tt> if it does not exist in this MIB
     */
    public TextualConvention lookupTextualConvention(String name) {
        return textualConventions.get(name);
    }

    /**
     * Lookup object type by <tt>name</tt> in this MIB.
     * 
     * @param name the name of the object type to look up
     * @return the <tt>ObjectType</tt> with given <tt>name</tt> or
     *         <tt>null</tt> if it does not exist in this MIB
     */
    public ObjectType lookupObjectTypeByName(String name) {
        return objectTypes.get(name);
    }

    /**
     * Lookup the OID of the object type <tt>name</tt> in this MIB.
     * 
     * @param name the name of the object type to look up
     * @return the <tt>OID</tt> of the object type with given <tt>name</tt> or
     *         <tt>null</tt> if it does not exist in this MIB. Note, however,
     *         that OIDs in this MIB might be incomplete and need to be resolved
     *         (see <tt>resolve</tt>).
     */
    public OID lookupObjectIdByName(String name) {
        ObjectType t = lookupObjectTypeByName(name);
        return (t != null) ? t.getValue() : null;
    }

    /**
     * Add <tt>ObjectType</tt> to this MIB.
     * 
     * @param t
     *            the <tt>ObjectType</tt> to add to this MIB
     * @exception IllegalArgumentException  if <tt>t</tt> does not belong to this MIB
     */
    public void addObjectType(ObjectType t) {
        String name = t.getName();
        // This is an identity check: t must have been created for this very Mib instance, not an
        // equal one. A null t fails earlier with NullPointerException.
        if (t.getMib() != this) {
            throw new IllegalArgumentException("ObjectType " + name + " does not belong to correct MIB");
        }
        // A duplicate name silently replaces the earlier object type.
        objectTypes.put(name, t);
    }

    /**
     * Add <tt>TextualConvention</tt> to this MIB.
     * 
     * @param t
     *            the <tt>TextualConvention</tt> to add to this MIB
     * @exception IllegalArgumentException  if <tt>t</tt> does not belong to this MIB
     */
    public void addTextualConvention(TextualConvention t) {
        String name = t.getName();
        if (t.getMib() != this) {
            throw new IllegalArgumentException("TextualConvention " + name + " does not belong to correct MIB");
        }
        textualConventions.put(name, t);
    }

    /**
     * Resolve the textual conventions and object types in this MIB.
     * 
     * @param allMibs the context in which to resolve otherwise unresolved names
     */
    public void resolve(AllMibs allMibs) {

        // All textual conventions are resolved before the first object type. Order within each
        // group follows HashMap iteration and is unspecified.
        for (TextualConvention tc : textualConventions.values()) {
            tc.resolve(this, allMibs);
        }

        for (ObjectType ot : objectTypes.values()) {
            ot.resolve(this, allMibs);
        }
    }

}
