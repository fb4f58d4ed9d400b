/*
 * Binds an XML document whose root is one Policy element to typed Java accessors on the Apache
 * XMLBeans runtime. Each class wraps one complex element and reads or writes its child elements
 * and attributes through the store returned by get_store(), looking each one up by QName. Control
 * flows downward. PolicyDocumentImpl reaches PolicyImpl, which holds the list wrappers PALImpl,
 * SGLImpl and ANLImpl and one SG child of its own SGImpl kind. The list wrappers in turn reach
 * their repeated items: PAImpl with its TImpl children, the SGImpl nested in SGLImpl, and ANImpl.
 * Every accessor first takes the lock from monitor() and then calls check_orphaned(), in that
 * order, so a detached object fails before it touches its store. Absent attributes read as null
 * for strings and as 0 for numbers.
 */
package com.cisco.server.wips.impl;

import com.cisco.server.wips.PolicyDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlLong;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.XmlUnsignedByte;
import org.apache.xmlbeans.XmlUnsignedShort;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * A document containing one Policy element.
 *
 * This is a complex type.
 */
public class PolicyDocumentImpl extends XmlComplexContentImpl implements PolicyDocument
{
    /**
     * Element name in the schema's target namespace. The store matches namespace and local name
     * together, so a Policy child in no namespace, or in another namespace, is invisible to all
     * three accessors below.
     */
    private static final QName POLICY$0 = new QName("http://www.cisco.com/server/wips", "Policy");
    
    /**
     * Constructor
     */
    public PolicyDocumentImpl(SchemaType sType)
    {
        // The schema type is kept by XmlComplexContentImpl. This class declares no instance
        // fields, so all state lives in the store the base class attaches, and every accessor
        // reads that store afresh on each call.
        super(sType);
    }
    
    /**
     * Gets the "Policy" element
     */
    public Policy getPolicy()
    {
        // The whole lookup runs under monitor(), the lock taken by every accessor in these
        // classes. A concurrent setPolicy or addNewPolicy using the same monitor cannot change the
        // children between the find and the return.
        synchronized (monitor())
        {
            // check_orphaned() throws once this object has been detached from its document, for
            // instance after its element was removed. Calling it before get_store() makes a stale
            // reference fail at once instead of reading a disconnected store.
            check_orphaned();
            Policy target = null;
            // Index 0 selects only the first Policy child. Any further Policy children appended
            // through addNewPolicy are never returned here.
            target = (Policy)get_store().find_element_user(POLICY$0, 0);
            // When there is no Policy child yet, as in a freshly created empty document, this
            // returns null rather than creating one. Callers must test the result or call
            // addNewPolicy or setPolicy first.
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "Policy" element
     */
    public void setPolicy(Policy policy)
    {
        // Lookup and creation share one lock, so two threads calling this at the same moment
        // cannot both find no Policy and each append one.
        synchronized (monitor())
        {
            check_orphaned();
            Policy target = null;
            target = (Policy)get_store().find_element_user(POLICY$0, 0);
            // A Policy is appended only when none exists. Repeated calls therefore keep a single
            // Policy child and rewrite it instead of adding siblings.
            if (target == null)
            {
                target = (Policy)get_store().add_element_user(POLICY$0);
            }
            // set() overwrites the content of the found or newly added element with the argument's
            // content. The element itself stays where it is in the document.
            target.set(policy);
        }
    }
    
    /**
     * Appends and returns a new empty "Policy" element
     */
    public Policy addNewPolicy()
    {
        // Unlike setPolicy, this makes no lookup, so each call appends another Policy. After
        // setPolicy and then addNewPolicy the document holds two, and getPolicy still returns the
        // first one, the one setPolicy wrote.
        synchronized (monitor())
        {
            check_orphaned();
            Policy target = null;
            // The returned object is live and bound to the new element, so attributes and children
            // set on it land directly in the document.
            target = (Policy)get_store().add_element_user(POLICY$0);
            return target;
        }
    }
    /**
     * An XML Policy.
     *
     * This is a complex type.
     */
    public static class PolicyImpl extends XmlComplexContentImpl implements Policy
    {
        /**
         * PolicyImpl wraps the Policy element: four singular child elements, each reached through
         * a get / set / addNew trio, and five unqualified attributes. Each attribute is read and
         * written either as a Java value or as a typed XmlString or XmlUnsignedByte. Child element
         * names use the schema namespace.
         */
        private static final QName PAL$0 = new QName("http://www.cisco.com/server/wips", "PAL");
        private static final QName SGL$2 = new QName("http://www.cisco.com/server/wips", "SGL");
        private static final QName SG$4 = new QName("http://www.cisco.com/server/wips", "SG");
        private static final QName ANL$6 = new QName("http://www.cisco.com/server/wips", "ANL");
        /**
         * Attribute names carry an empty namespace, so they match only unqualified attributes. An
         * N attribute written with the schema namespace would be found by neither getN nor xgetN.
         */
        private static final QName N$8 = new QName("", "N");
        private static final QName DESC$10 = new QName("", "desc");
        private static final QName BUILD$12 = new QName("", "build");
        private static final QName V$14 = new QName("", "V");
        /**
         * systemdefault, like V, is an unsignedByte attribute with no isSet or unset accessor.
         * Once written through this class it can be overwritten but not removed.
         */
        private static final QName SYSTEMDEFAULT$16 = new QName("", "systemdefault");
        
        /**
         * Constructor
         */
        public PolicyImpl(SchemaType sType)
        {
            // As with PolicyDocumentImpl, nothing is stored here: the four children and five
            // attributes are fetched from the store on each call.
            super(sType);
        }
        
        /**
         * Gets the "PAL" element
         */
        public PAL getPAL()
        {
            // Returns the first PAL child or null. The result is the live list wrapper through
            // which PA items are listed, added and removed.
            synchronized (monitor())
            {
                check_orphaned();
                PAL target = null;
                target = (PAL)get_store().find_element_user(PAL$0, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        /**
         * Sets the "PAL" element
         */
        public void setPAL(PAL pal)
        {
            // Reuses the first PAL if one exists, otherwise appends one, and then overwrites its
            // content with the argument's. A PAL passed in with five PA items leaves this Policy's
            // PAL holding those five, whatever it held before.
            synchronized (monitor())
            {
                check_orphaned();
                PAL target = null;
                target = (PAL)get_store().find_element_user(PAL$0, 0);
                if (target == null)
                {
                    target = (PAL)get_store().add_element_user(PAL$0);
                }
                target.set(pal);
            }
        }
        
        /**
         * Appends and returns a new empty "PAL" element
         */
        public PAL addNewPAL()
        {
            // Appends without looking first. Calling this when a PAL already exists gives two PAL
            // children, and getPAL keeps returning the older one.
            synchronized (monitor())
            {
                check_orphaned();
                PAL target = null;
                target = (PAL)get_store().add_element_user(PAL$0);
                return target;
            }
        }
        
        /**
         * Gets the "SGL" element
         */
        public SGL getSGL()
        {
            // Returns the first SGL child or null. SGL is a list wrapper under its own QName,
            // separate from the single SG child handled by getSG.
            synchronized (monitor())
            {
                check_orphaned();
                SGL target = null;
                target = (SGL)get_store().find_element_user(SGL$2, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        /**
         * Sets the "SGL" element
         */
        public void setSGL(SGL sgl)
        {
            // Same find-or-append-then-set order as setPAL, under one lock. The QName differs, so
            // setting SGL never touches the PAL, SG or ANL child.
            synchronized (monitor())
            {
                check_orphaned();
                SGL target = null;
                target = (SGL)get_store().find_element_user(SGL$2, 0);
                if (target == null)
                {
                    target = (SGL)get_store().add_element_user(SGL$2);
                }
                target.set(sgl);
            }
        }
        
        /**
         * Appends and returns a new empty "SGL" element
         */
        public SGL addNewSGL()
        {
            // Always appends. The new SGL has no SG items until addNewSG or insertNewSG is called
            // on the returned object.
            synchronized (monitor())
            {
                check_orphaned();
                SGL target = null;
                target = (SGL)get_store().add_element_user(SGL$2);
                return target;
            }
        }
        
        /**
         * Gets the "SG" element
         */
        public SG getSG()
        {
            // Looks up the single SG child in the schema namespace. This is neither the SG
            // attribute of a T item, whose QName has no namespace, nor an SG item inside SGL,
            // which sits one level deeper.
            synchronized (monitor())
            {
                check_orphaned();
                SG target = null;
                target = (SG)get_store().find_element_user(SG$4, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        /**
         * Sets the "SG" element
         */
        public void setSG(SG sg)
        {
            // Find-or-append, then set. On a Policy without SG, a new SG is appended and takes the
            // argument's content; on a Policy that has one, the existing element is rewritten in
            // place.
            synchronized (monitor())
            {
                check_orphaned();
                SG target = null;
                target = (SG)get_store().find_element_user(SG$4, 0);
                if (target == null)
                {
                    target = (SG)get_store().add_element_user(SG$4);
                }
                target.set(sg);
            }
        }
        
        /**
         * Appends and returns a new empty "SG" element
         */
        public SG addNewSG()
        {
            // Appends an SG that has no attributes yet. A second call leaves two SG children, of
            // which getSG sees only the first.
            synchronized (monitor())
            {
                check_orphaned();
                SG target = null;
                target = (SG)get_store().add_element_user(SG$4);
                return target;
            }
        }
        
        /**
         * Gets the "ANL" element
         */
        public ANL getANL()
        {
            // Returns the first ANL child or null. AN items are reached through the returned
            // wrapper, not from Policy directly.
            synchronized (monitor())
            {
                check_orphaned();
                ANL target = null;
                target = (ANL)get_store().find_element_user(ANL$6, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        /**
         * Sets the "ANL" element
         */
        public void setANL(ANL anl)
        {
            // Creates ANL only when it is missing, so any number of calls leaves one ANL, holding
            // the content of the last argument passed.
            synchronized (monitor())
            {
                check_orphaned();
                ANL target = null;
                target = (ANL)get_store().find_element_user(ANL$6, 0);
                if (target == null)
                {
                    target = (ANL)get_store().add_element_user(ANL$6);
                }
                target.set(anl);
            }
        }
        
        /**
         * Appends and returns a new empty "ANL" element
         */
        public ANL addNewANL()
        {
            // Appends unconditionally. Pair it with getANL only when no ANL existed before, or the
            // new one is hidden behind the first.
            synchronized (monitor())
            {
                check_orphaned();
                ANL target = null;
                target = (ANL)get_store().add_element_user(ANL$6);
                return target;
            }
        }
        
        /**
         * Gets the "N" attribute
         */
        public String getN()
        {
            // Reads the attribute's lexical value. An attribute that is present but empty returns
            // an empty string, while a missing one returns null, so the two cases stay
            // distinguishable.
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_attribute_user(N$8);
                if (target == null)
                {
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "N" attribute
         */
        public XmlString xgetN()
        {
            // Returns the typed XmlString for N, or null when N is absent, without the conversion
            // to String that getN does. Changing the returned object's value writes straight into
            // the attribute.
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_attribute_user(N$8);
                return target;
            }
        }
        
        /**
         * Sets the "N" attribute
         */
        public void setN(String n)
        {
            // Creates the attribute on first use and overwrites it afterwards, so the element
            // never gains a second N attribute through this method.
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_attribute_user(N$8);
                if (target == null)
                {
                    target = (SimpleValue)get_store().add_attribute_user(N$8);
                }
                target.setStringValue(n);
            }
        }
        
        /**
         * Sets (as xml) the "N" attribute
         */
        public void xsetN(XmlString n)
        {
            // Typed counterpart of setN. The found or created attribute takes the argument's value
            // through set(), with the same find-then-add order under the lock.
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_attribute_user(N$8);
                if (target == null)
                {
                    target = (XmlString)get_store().add_attribute_user(N$8);
                }
                target.set(n);
            }
        }
        
        /**
         * Gets the "desc" attribute
         */
        public String getDesc()
        {
            // desc follows the same null-when-absent rule as N. There is no isSetDesc, so null is
            // the only presence signal that the String getter gives.
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_attribute_user(DESC$10);
                if (target == null)
                {
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "desc" attribute
         */
        public XmlString xgetDesc()
        {
            // Null means desc is absent. Otherwise the live XmlString is returned, and edits to it
            // go straight into the document.
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_attribute_user(DESC$10);
                return target;
            }
        }
        
        /**
         * Sets the "desc" attribute
         */
        public void setDesc(String desc)
        {
            // First call adds desc and later calls replace its text, keeping at most one desc
            // attribute on the element.
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_attribute_user(DESC$10);
                if (target == null)
                {
                    target = (SimpleValue)get_store().add_attribute_user(DESC$10);
                }
                target.setStringValue(desc);
            }
        }
        
        /**
         * Sets (as xml) the "desc" attribute
         */
        public void xsetDesc(XmlString desc)
        {
            // Copies the typed value into the existing or newly added desc attribute, under the
            // same lock as the lookup.
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_attribute_user(DESC$10);
                if (target == null)
                {
                    target = (XmlString)get_store().add_attribute_user(DESC$10);
                }
                target.set(desc);
            }
        }
        
        /**
         * Gets the "build" attribute
         */
        public String getBuild()
        {
            // build is handled as a string, not a number, so a value such as 0042 comes back with
            // its leading zeros intact; a missing build returns null.
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_attribute_user(BUILD$12);
                if (target == null)
                {
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "build" attribute
         */
        public XmlString xgetBuild()
        {
            // Typed view of build, or null when the attribute is missing.
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_attribute_user(BUILD$12);
                return target;
            }
        }
        
        /**
         * Sets the "build" attribute
         */
        public void setBuild(String build)
        {
            // Adds build when absent and otherwise overwrites it; no numeric parsing or check is
            // done on the string.
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_attribute_user(BUILD$12);
                if (target == null)
                {
                    target = (SimpleValue)get_store().add_attribute_user(BUILD$12);
                }
                target.setStringValue(build);
            }
        }
        
        /**
         * Sets (as xml) the "build" attribute
         */
        public void xsetBuild(XmlString build)
        {
            // Typed setter for build, using the same find-or-add order under the lock as setBuild.
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_attribute_user(BUILD$12);
                if (target == null)
                {
                    target = (XmlString)get_store().add_attribute_user(BUILD$12);
                }
                target.set(build);
            }
        }
        
        /**
         * Gets the "V" attribute
         */
        public short getV()
        {
            // unsignedByte covers 0 to 255, which exceeds Java's signed byte (200 would read back
            // as -56), so the value is carried as a short.
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_attribute_user(V$14);
                if (target == null)
                {
                    // A missing V reads as 0, the same as an explicit V="0". With no isSetV, only
                    // a null from xgetV tells the two apart.
                    return 0;
                }
                return target.getShortValue();
            }
        }
        
        /**
         * Gets (as xml) the "V" attribute
         */
        public XmlUnsignedByte xgetV()
        {
            // Returns null when V is absent, otherwise the live XmlUnsignedByte. Through this
            // class this is the only way to tell absence from zero.
            synchronized (monitor())
            {
                check_orphaned();
                XmlUnsignedByte target = null;
                target = (XmlUnsignedByte)get_store().find_attribute_user(V$14);
                return target;
            }
        }
        
        /**
         * Sets the "V" attribute
         */
        public void setV(short v)
        {
            // This method does no range check of its own: a short such as 300 or -1 is handed to
            // setShortValue unchanged.
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_attribute_user(V$14);
                if (target == null)
                {
                    target = (SimpleValue)get_store().add_attribute_user(V$14);
                }
                target.setShortValue(v);
            }
        }
        
        /**
         * Sets (as xml) the "V" attribute
         */
        public void xsetV(XmlUnsignedByte v)
        {
            // Typed setter: the argument is already an XmlUnsignedByte, so its value is copied
            // onto the found or added V attribute.
            synchronized (monitor())
            {
                check_orphaned();
                XmlUnsignedByte target = null;
                target = (XmlUnsignedByte)get_store().find_attribute_user(V$14);
                if (target == null)
                {
                    target = (XmlUnsignedByte)get_store().add_attribute_user(V$14);
                }
                target.set(v);
            }
        }
        
        /**
         * Gets the "systemdefault" attribute
         */
        public short getSystemdefault()
        {
            // Uses the same unsignedByte-as-short mapping as V. Both an absent systemdefault and
            // systemdefault="0" return 0 here.
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_attribute_user(SYSTEMDEFAULT$16);
                if (target == null)
                {
                    return 0;
                }
                return target.getShortValue();
            }
        }
        
        /**
         * Gets (as xml) the "systemdefault" attribute
         */
        public XmlUnsignedByte xgetSystemdefault()
        {
            // The null return for a missing attribute is the only presence test available for
            // systemdefault.
            synchronized (monitor())
            {
                check_orphaned();
                XmlUnsignedByte target = null;
                target = (XmlUnsignedByte)get_store().find_attribute_user(SYSTEMDEFAULT$16);
                return target;
            }
        }
        
        /**
         * Sets the "systemdefault" attribute
         */
        public void setSystemdefault(short systemdefault)
        {
            // Find-or-add keeps a single systemdefault attribute. Values outside 0 to 255 are not
            // screened before setShortValue.
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_attribute_user(SYSTEMDEFAULT$16);
                if (target == null)
                {
                    target = (SimpleValue)get_store().add_attribute_user(SYSTEMDEFAULT$16);
                }
                target.setShortValue(systemdefault);
            }
        }
        
        /**
         * Sets (as xml) the "systemdefault" attribute
         */
        public void xsetSystemdefault(XmlUnsignedByte systemdefault)
        {
            // Typed setter for systemdefault, with the lookup and add made under one lock.
            synchronized (monitor())
            {
                check_orphaned();
                XmlUnsignedByte target = null;
                target = (XmlUnsignedByte)get_store().find_attribute_user(SYSTEMDEFAULT$16);
                if (target == null)
                {
                    target = (XmlUnsignedByte)get_store().add_attribute_user(SYSTEMDEFAULT$16);
                }
                target.set(systemdefault);
            }
        }
        /**
         * An XML PAL.
         *
         * This is a complex type.
         */
        public static class PALImpl extends XmlComplexContentImpl implements PAL
        {
            /**
             * PALImpl wraps a list of repeated PA children in the schema namespace, with indexed
             * get, set, insert, add and remove, plus whole-array get and set. Indices count PA
             * children only, in document order.
             */
            private static final QName PA$0 = new QName("http://www.cisco.com/server/wips", "PA");
            
            /**
             * Constructor
             */
            public PALImpl(SchemaType sType)
            {
                super(sType);
            }
            
            /**
             * Gets array of all "PA" elements
             */
            public PA[] getPAArray()
            {
                // Collects every PA child into a fresh list and copies it into a new array, so the
                // array reflects the children at call time. Reordering or replacing its entries
                // does not change the document, though each entry is a live element.
                synchronized (monitor())
                {
                    check_orphaned();
                    java.util.List targetList = new java.util.ArrayList();
                    get_store().find_all_element_users(PA$0, targetList);
                    // The array is sized from the list, so an empty PAL gives a zero-length array,
                    // never null.
                    PA[] result = new PA[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }
            
            /**
             * Gets ith "PA" element
             */
            public PA getPAArray(int i)
            {
                // Indexed lookup among PA children only. With three items the valid indices are 0
                // to 2.
                synchronized (monitor())
                {
                    check_orphaned();
                    PA target = null;
                    target = (PA)get_store().find_element_user(PA$0, i);
                    // A missing index surfaces as IndexOutOfBoundsException rather than null,
                    // unlike getPAL on Policy; getPAArray(3) with three items throws here.
                    if (target == null)
                    {
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }
            
            /**
             * Returns number of "PA" element
             */
            public int sizeOfPAArray()
            {
                // Counts PA children in the store on every call. Nothing is cached, so the count
                // stays correct after insert or remove calls.
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(PA$0);
                }
            }
            
            /**
             * Sets array of all "PA" element
             */
            public void setPAArray(PA[] paArray)
            {
                // Replaces the whole PA list in one locked step. arraySetterHelper brings the
                // number of children to the array's length and fills each one from the matching
                // entry, so an empty array removes every PA.
                synchronized (monitor())
                {
                    check_orphaned();
                    arraySetterHelper(paArray, PA$0);
                }
            }
            
            /**
             * Sets ith "PA" element
             */
            public void setPAArray(int i, PA pa)
            {
                // Overwrites an existing item only and never appends. setPAArray(size, pa) throws,
                // so growing the list needs addNewPA or insertNewPA.
                synchronized (monitor())
                {
                    check_orphaned();
                    PA target = null;
                    target = (PA)get_store().find_element_user(PA$0, i);
                    if (target == null)
                    {
                        throw new IndexOutOfBoundsException();
                    }
                    target.set(pa);
                }
            }
            
            /**
             * Inserts and returns a new empty value (as xml) as the ith "PA" element
             */
            public PA insertNewPA(int i)
            {
                // Inserts a new PA before the item now at i, shifting it and the later items up by
                // one. With items a, b, c, insertNewPA(1) gives a, new, b, c.
                synchronized (monitor())
                {
                    check_orphaned();
                    PA target = null;
                    target = (PA)get_store().insert_element_user(PA$0, i);
                    return target;
                }
            }
            
            /**
             * Appends and returns a new empty value (as xml) as the last "PA" element
             */
            public PA addNewPA()
            {
                // Appends after the last PA, so the new item's index equals the size before the
                // call; with three items it lands at index 3.
                synchronized (monitor())
                {
                    check_orphaned();
                    PA target = null;
                    target = (PA)get_store().add_element_user(PA$0);
                    return target;
                }
            }
            
            /**
             * Removes the ith "PA" element
             */
            public void removePA(int i)
            {
                // Removes the PA at i and shifts later items down: removing index 0 from a, b, c
                // leaves b at 0 and c at 1. A wrapper still held for the removed item then fails
                // in check_orphaned.
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_element(PA$0, i);
                }
            }
            /**
             * An XML PA.
             *
             * This is a complex type.
             */
            public static class PAImpl extends XmlComplexContentImpl implements PA
            {
                /**
                 * PAImpl wraps one PA item: a repeated T child list in the schema namespace, plus
                 * two unqualified unsignedByte attributes, id and E, neither of which has an isSet
                 * or unset accessor.
                 */
                private static final QName T$0 = new QName("http://www.cisco.com/server/wips", "T");
                /**
                 * This id is the PA's own attribute. Each T child has its own id constant and
                 * attribute, so the two never clash even though the local names match.
                 */
                private static final QName ID$2 = new QName("", "id");
                private static final QName E$4 = new QName("", "E");
                
                /**
                 * Constructor
                 */
                public PAImpl(SchemaType sType)
                {
                    super(sType);
                }
                
                /**
                 * Gets array of all "T" elements
                 */
                public T[] getTArray()
                {
                    // Snapshot of all T children in document order. A new array is made on each
                    // call, and it has zero length when the PA has no T items.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        java.util.List targetList = new java.util.ArrayList();
                        get_store().find_all_element_users(T$0, targetList);
                        T[] result = new T[targetList.size()];
                        targetList.toArray(result);
                        return result;
                    }
                }
                
                /**
                 * Gets ith "T" element
                 */
                public T getTArray(int i)
                {
                    // Throws IndexOutOfBoundsException when fewer than i+1 T items exist, for
                    // example getTArray(2) on a PA with two.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        T target = null;
                        target = (T)get_store().find_element_user(T$0, i);
                        if (target == null)
                        {
                            throw new IndexOutOfBoundsException();
                        }
                        return target;
                    }
                }
                
                /**
                 * Returns number of "T" element
                 */
                public int sizeOfTArray()
                {
                    // Live count of T children, read from the store each time; it drops by one
                    // after each successful removeT.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        return get_store().count_elements(T$0);
                    }
                }
                
                /**
                 * Sets array of all "T" element
                 */
                public void setTArray(T[] tArray)
                {
                    // arraySetterHelper makes the T children match the array in count and content.
                    // An array of two entries leaves exactly two T items and drops any beyond
                    // them.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        arraySetterHelper(tArray, T$0);
                    }
                }
                
                /**
                 * Sets ith "T" element
                 */
                public void setTArray(int i, T t)
                {
                    // Replaces the content of the T already at i. An index with no T item throws
                    // instead of creating one.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        T target = null;
                        target = (T)get_store().find_element_user(T$0, i);
                        if (target == null)
                        {
                            throw new IndexOutOfBoundsException();
                        }
                        target.set(t);
                    }
                }
                
                /**
                 * Inserts and returns a new empty value (as xml) as the ith "T" element
                 */
                public T insertNewT(int i)
                {
                    // The new empty T takes index i, and items from i onward move up one, so
                    // references fetched by index before the call now sit one index higher.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        T target = null;
                        target = (T)get_store().insert_element_user(T$0, i);
                        return target;
                    }
                }
                
                /**
                 * Appends and returns a new empty value (as xml) as the last "T" element
                 */
                public T addNewT()
                {
                    // Appends a T that holds no attributes yet, so reads on it see the
                    // absent-attribute defaults until values are written through the returned
                    // object.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        T target = null;
                        target = (T)get_store().add_element_user(T$0);
                        return target;
                    }
                }
                
                /**
                 * Removes the ith "T" element
                 */
                public void removeT(int i)
                {
                    // Later T items move down one index. Removing index 0 twice clears the first
                    // two items, so loops that remove while counting up must allow for the shift.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        get_store().remove_element(T$0, i);
                    }
                }
                
                /**
                 * Gets the "id" attribute
                 */
                public short getId()
                {
                    // An absent id reads as 0, identical to id="0". A null from xgetId is the only
                    // presence test here.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_attribute_user(ID$2);
                        if (target == null)
                        {
                            return 0;
                        }
                        return target.getShortValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "id" attribute
                 */
                public XmlUnsignedByte xgetId()
                {
                    // Null when the PA has no id, otherwise the live typed attribute.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlUnsignedByte target = null;
                        target = (XmlUnsignedByte)get_store().find_attribute_user(ID$2);
                        return target;
                    }
                }
                
                /**
                 * Sets the "id" attribute
                 */
                public void setId(short id)
                {
                    // Find-or-add, then setShortValue. Valid unsignedByte values are 0 to 255, and
                    // this method passes anything else on unchecked.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_attribute_user(ID$2);
                        if (target == null)
                        {
                            target = (SimpleValue)get_store().add_attribute_user(ID$2);
                        }
                        target.setShortValue(id);
                    }
                }
                
                /**
                 * Sets (as xml) the "id" attribute
                 */
                public void xsetId(XmlUnsignedByte id)
                {
                    // Typed counterpart of setId; the argument's value is copied onto the single
                    // id attribute.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlUnsignedByte target = null;
                        target = (XmlUnsignedByte)get_store().find_attribute_user(ID$2);
                        if (target == null)
                        {
                            target = (XmlUnsignedByte)get_store().add_attribute_user(ID$2);
                        }
                        target.set(id);
                    }
                }
                
                /**
                 * Gets the "E" attribute
                 */
                public short getE()
                {
                    // E uses the same unsignedByte-as-short mapping as id, so E="255" returns 255,
                    // not -1. A missing E returns 0.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_attribute_user(E$4);
                        if (target == null)
                        {
                            return 0;
                        }
                        return target.getShortValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "E" attribute
                 */
                public XmlUnsignedByte xgetE()
                {
                    // Returns null for a missing E, the case that getE reports as 0.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlUnsignedByte target = null;
                        target = (XmlUnsignedByte)get_store().find_attribute_user(E$4);
                        return target;
                    }
                }
                
                /**
                 * Sets the "E" attribute
                 */
                public void setE(short e)
                {
                    // Adds E when absent, so repeated calls keep one E attribute.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_attribute_user(E$4);
                        if (target == null)
                        {
                            target = (SimpleValue)get_store().add_attribute_user(E$4);
                        }
                        target.setShortValue(e);
                    }
                }
                
                /**
                 * Sets (as xml) the "E" attribute
                 */
                public void xsetE(XmlUnsignedByte e)
                {
                    // Typed setter for E, with lookup and creation under one lock.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlUnsignedByte target = null;
                        target = (XmlUnsignedByte)get_store().find_attribute_user(E$4);
                        if (target == null)
                        {
                            target = (XmlUnsignedByte)get_store().add_attribute_user(E$4);
                        }
                        target.set(e);
                    }
                }
                /**
                 * An XML T.
                 *
                 * This is a complex type.
                 */
                public static class TImpl extends XmlComplexContentImpl implements T
                {
                    /**
                     * TImpl wraps one T item, which has no child elements, only 26 unqualified
                     * attributes. The first five (id, uid, SV, SS and AN) have get, xget, set and
                     * xset only. The other 21 also have isSet and unset, so they can be removed
                     * again.
                     */
                    private static final QName ID$0 = new QName("", "id");
                    private static final QName UID$2 = new QName("", "uid");
                    private static final QName SV$4 = new QName("", "SV");
                    private static final QName SS$6 = new QName("", "SS");
                    private static final QName AN$8 = new QName("", "AN");
                    /**
                     * This SG is an attribute in no namespace, held as an xs:long. Its QName
                     * differs from that of the SG child elements of Policy and of SGL, which carry
                     * the schema namespace, so lookups never mix them.
                     */
                    private static final QName SG$10 = new QName("", "SG");
                    private static final QName TI$12 = new QName("", "TI");
                    private static final QName TP$14 = new QName("", "TP");
                    private static final QName MNA$16 = new QName("", "MNA");
                    private static final QName PNAC$18 = new QName("", "PNAC");
                    private static final QName TAC$20 = new QName("", "TAC");
                    private static final QName TA$22 = new QName("", "TA");
                    private static final QName HSA$24 = new QName("", "HSA");
                    private static final QName HSB$26 = new QName("", "HSB");
                    private static final QName HSG$28 = new QName("", "HSG");
                    private static final QName AG$30 = new QName("", "AG");
                    private static final QName SIG$32 = new QName("", "SIG");
                    private static final QName FC$34 = new QName("", "FC");
                    private static final QName WDAYS$36 = new QName("", "WDAYS");
                    private static final QName SH$38 = new QName("", "SH");
                    private static final QName SM$40 = new QName("", "SM");
                    private static final QName EH$42 = new QName("", "EH");
                    private static final QName EM$44 = new QName("", "EM");
                    private static final QName FPS$46 = new QName("", "FPS");
                    /**
                     * QName matching is case-sensitive, so bgCH and aCH must keep this exact mixed
                     * case in the XML to be found.
                     */
                    private static final QName BGCH$48 = new QName("", "bgCH");
                    private static final QName ACH$50 = new QName("", "aCH");
                    
                    /**
                     * Constructor
                     */
                    public TImpl(SchemaType sType)
                    {
                        super(sType);
                    }
                    
                    /**
                     * Gets the "id" attribute
                     */
                    public short getId()
                    {
                        // The T's own id, looked up on this element only. A missing id returns 0,
                        // which cannot be told apart from id="0" without xgetId.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(ID$0);
                            if (target == null)
                            {
                                return 0;
                            }
                            return target.getShortValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "id" attribute
                     */
                    public XmlUnsignedByte xgetId()
                    {
                        // Null when id is missing, otherwise the live XmlUnsignedByte. With no
                        // isSetId, this null is the presence test.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(ID$0);
                            return target;
                        }
                    }
                    
                    /**
                     * Sets the "id" attribute
                     */
                    public void setId(short id)
                    {
                        // Adds id on the first call and overwrites it on later ones. There is no
                        // unsetId, so an id once written cannot be removed through this class.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(ID$0);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_attribute_user(ID$0);
                            }
                            target.setShortValue(id);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "id" attribute
                     */
                    public void xsetId(XmlUnsignedByte id)
                    {
                        // Copies the typed value into the found or added attribute. The lock
                        // covers both the lookup and the add.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(ID$0);
                            if (target == null)
                            {
                                target = (XmlUnsignedByte)get_store().add_attribute_user(ID$0);
                            }
                            target.set(id);
                        }
                    }
                    
                    /**
                     * Gets the "uid" attribute
                     */
                    public short getUid()
                    {
                        // Same unsignedByte-as-short mapping as id. For uid="250" this returns
                        // 250, a value a Java byte could not hold.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(UID$2);
                            if (target == null)
                            {
                                return 0;
                            }
                            return target.getShortValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "uid" attribute
                     */
                    public XmlUnsignedByte xgetUid()
                    {
                        // Returns null when uid is missing, the case getUid reports as 0.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(UID$2);
                            return target;
                        }
                    }
                    
                    /**
                     * Sets the "uid" attribute
                     */
                    public void setUid(short uid)
                    {
                        // A value such as 256 is neither narrowed nor checked here; it reaches
                        // setShortValue unchanged.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(UID$2);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_attribute_user(UID$2);
                            }
                            target.setShortValue(uid);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "uid" attribute
                     */
                    public void xsetUid(XmlUnsignedByte uid)
                    {
                        // Typed setter for uid. Find-or-add keeps a single uid attribute on the
                        // element.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(UID$2);
                            if (target == null)
                            {
                                target = (XmlUnsignedByte)get_store().add_attribute_user(UID$2);
                            }
                            target.set(uid);
                        }
                    }
                    
                    /**
                     * Gets the "SV" attribute
                     */
                    public short getSV()
                    {
                        // Returns 0 both for a missing SV and for SV="0". xgetSV separates the
                        // two.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(SV$4);
                            if (target == null)
                            {
                                return 0;
                            }
                            return target.getShortValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "SV" attribute
                     */
                    public XmlUnsignedByte xgetSV()
                    {
                        // Null only when SV is absent.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(SV$4);
                            return target;
                        }
                    }
                    
                    /**
                     * Sets the "SV" attribute
                     */
                    public void setSV(short sv)
                    {
                        // Find-or-add keeps a single SV attribute however many times this runs.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(SV$4);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_attribute_user(SV$4);
                            }
                            target.setShortValue(sv);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "SV" attribute
                     */
                    public void xsetSV(XmlUnsignedByte sv)
                    {
                        // Typed setter for SV, copying the argument's value under the lock.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(SV$4);
                            if (target == null)
                            {
                                target = (XmlUnsignedByte)get_store().add_attribute_user(SV$4);
                            }
                            target.set(sv);
                        }
                    }
                    
                    /**
                     * Gets the "SS" attribute
                     */
                    public int getSS()
                    {
                        // SS is an unsignedShort, 0 to 65535, which exceeds Java's short maximum
                        // of 32767, so it is read as an int; SS="40000" returns 40000. A missing
                        // SS gives 0.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(SS$6);
                            if (target == null)
                            {
                                return 0;
                            }
                            return target.getIntValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "SS" attribute
                     */
                    public XmlUnsignedShort xgetSS()
                    {
                        // The typed view is XmlUnsignedShort, unlike the XmlUnsignedByte used for
                        // the short-valued attributes.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedShort target = null;
                            target = (XmlUnsignedShort)get_store().find_attribute_user(SS$6);
                            return target;
                        }
                    }
                    
                    /**
                     * Sets the "SS" attribute
                     */
                    public void setSS(int ss)
                    {
                        // Takes an int to cover the full unsignedShort range. Negatives and values
                        // over 65535 are not screened here.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(SS$6);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_attribute_user(SS$6);
                            }
                            target.setIntValue(ss);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "SS" attribute
                     */
                    public void xsetSS(XmlUnsignedShort ss)
                    {
                        // Typed setter for SS. The argument must be an XmlUnsignedShort, matching
                        // the type returned by xgetSS.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedShort target = null;
                            target = (XmlUnsignedShort)get_store().find_attribute_user(SS$6);
                            if (target == null)
                            {
                                target = (XmlUnsignedShort)get_store().add_attribute_user(SS$6);
                            }
                            target.set(ss);
                        }
                    }
                    
                    /**
                     * Gets the "AN" attribute
                     */
                    public short getAN()
                    {
                        // This AN is an unsignedByte attribute of T, unrelated by lookup to the AN
                        // item elements under ANL. A missing AN reads as 0.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(AN$8);
                            if (target == null)
                            {
                                return 0;
                            }
                            return target.getShortValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "AN" attribute
                     */
                    public XmlUnsignedByte xgetAN()
                    {
                        // Null when AN is absent, otherwise the live typed value.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(AN$8);
                            return target;
                        }
                    }
                    
                    /**
                     * Sets the "AN" attribute
                     */
                    public void setAN(short an)
                    {
                        // Adds AN on first use and rewrites it afterwards.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(AN$8);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_attribute_user(AN$8);
                            }
                            target.setShortValue(an);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "AN" attribute
                     */
                    public void xsetAN(XmlUnsignedByte an)
                    {
                        // Typed setter for AN, with the lookup and add made under one lock.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(AN$8);
                            if (target == null)
                            {
                                target = (XmlUnsignedByte)get_store().add_attribute_user(AN$8);
                            }
                            target.set(an);
                        }
                    }
                    
                    /**
                     * Gets the "SG" attribute
                     */
                    public long getSG()
                    {
                        // xs:long maps exactly onto Java long, so the full range from -2^63 to
                        // 2^63-1 round-trips. A missing SG returns 0L.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(SG$10);
                            if (target == null)
                            {
                                return 0L;
                            }
                            return target.getLongValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "SG" attribute
                     */
                    public XmlLong xgetSG()
                    {
                        // Typed XmlLong view of SG, or null when absent.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlLong target = null;
                            target = (XmlLong)get_store().find_attribute_user(SG$10);
                            return target;
                        }
                    }
                    
                    /**
                     * True if has "SG" attribute
                     */
                    public boolean isSetSG()
                    {
                        // Presence test only. It returns true even when SG holds 0, a value getSG
                        // would report just as it reports absence.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().find_attribute_user(SG$10) != null;
                        }
                    }
                    
                    /**
                     * Sets the "SG" attribute
                     */
                    public void setSG(long sg)
                    {
                        // Creates SG when absent, for example after unsetSG, and otherwise
                        // overwrites it with the long value.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(SG$10);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_attribute_user(SG$10);
                            }
                            target.setLongValue(sg);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "SG" attribute
                     */
                    public void xsetSG(XmlLong sg)
                    {
                        // Typed setter for SG, copying an XmlLong value onto the single SG
                        // attribute.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlLong target = null;
                            target = (XmlLong)get_store().find_attribute_user(SG$10);
                            if (target == null)
                            {
                                target = (XmlLong)get_store().add_attribute_user(SG$10);
                            }
                            target.set(sg);
                        }
                    }
                    
                    /**
                     * Unsets the "SG" attribute
                     */
                    public void unsetSG()
                    {
                        // Removes the attribute, so isSetSG turns false, getSG reads 0L and xgetSG
                        // returns null until SG is set again.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            get_store().remove_attribute(SG$10);
                        }
                    }
                    
                    /**
                     * Gets the "TI" attribute
                     */
                    public int getTI()
                    {
                        // Read as an int like SS, but TI is optional: use isSetTI to tell a
                        // missing TI from TI="0".
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(TI$12);
                            if (target == null)
                            {
                                return 0;
                            }
                            return target.getIntValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "TI" attribute
                     */
                    public XmlUnsignedShort xgetTI()
                    {
                        // Returns the XmlUnsignedShort for TI, or null when it is missing.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedShort target = null;
                            target = (XmlUnsignedShort)get_store().find_attribute_user(TI$12);
                            return target;
                        }
                    }
                    
                    /**
                     * True if has "TI" attribute
                     */
                    public boolean isSetTI()
                    {
                        // Tests presence by lookup alone, with no cast and no read of the value.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().find_attribute_user(TI$12) != null;
                        }
                    }
                    
                    /**
                     * Sets the "TI" attribute
                     */
                    public void setTI(int ti)
                    {
                        // After unsetTI this re-creates the attribute, because the find returns
                        // null again.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(TI$12);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_attribute_user(TI$12);
                            }
                            target.setIntValue(ti);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "TI" attribute
                     */
                    public void xsetTI(XmlUnsignedShort ti)
                    {
                        // Typed setter for TI, using the same find-or-add order as setTI.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedShort target = null;
                            target = (XmlUnsignedShort)get_store().find_attribute_user(TI$12);
                            if (target == null)
                            {
                                target = (XmlUnsignedShort)get_store().add_attribute_user(TI$12);
                            }
                            target.set(ti);
                        }
                    }
                    
                    /**
                     * Unsets the "TI" attribute
                     */
                    public void unsetTI()
                    {
                        // After removal, getTI returns 0 and isSetTI returns false until setTI or
                        // xsetTI adds the attribute back.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            get_store().remove_attribute(TI$12);
                        }
                    }
                    
                    /**
                     * Gets the "TP" attribute
                     */
                    public short getTP()
                    {
                        // Optional unsignedByte read as a short. It returns 0 when TP is absent,
                        // so check isSetTP when 0 is a meaningful value.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(TP$14);
                            if (target == null)
                            {
                                return 0;
                            }
                            return target.getShortValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "TP" attribute
                     */
                    public XmlUnsignedByte xgetTP()
                    {
                        // Null for a missing TP.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(TP$14);
                            return target;
                        }
                    }
                    
                    /**
                     * True if has "TP" attribute
                     */
                    public boolean isSetTP()
                    {
                        // True for TP="0" as well as for any other present value.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().find_attribute_user(TP$14) != null;
                        }
                    }
                    
                    /**
                     * Sets the "TP" attribute
                     */
                    public void setTP(short tp)
                    {
                        // Adds TP when missing and otherwise overwrites it; the short is not
                        // range-checked here.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(TP$14);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_attribute_user(TP$14);
                            }
                            target.setShortValue(tp);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "TP" attribute
                     */
                    public void xsetTP(XmlUnsignedByte tp)
                    {
                        // Typed setter for TP, with the lookup and add made under one lock.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(TP$14);
                            if (target == null)
                            {
                                target = (XmlUnsignedByte)get_store().add_attribute_user(TP$14);
                            }
                            target.set(tp);
                        }
                    }
                    
                    /**
                     * Unsets the "TP" attribute
                     */
                    public void unsetTP()
                    {
                        // Removes TP so the element no longer carries it; getTP falls back to 0.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            get_store().remove_attribute(TP$14);
                        }
                    }
                    
                    /**
                     * Gets the "MNA" attribute
                     */
                    public short getMNA()
                    {
                        // A missing MNA and MNA="0" both give 0 here, and isSetMNA separates them.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(MNA$16);
                            if (target == null)
                            {
                                return 0;
                            }
                            return target.getShortValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "MNA" attribute
                     */
                    public XmlUnsignedByte xgetMNA()
                    {
                        // Typed MNA, or null when MNA is absent.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(MNA$16);
                            return target;
                        }
                    }
                    
                    /**
                     * True if has "MNA" attribute
                     */
                    public boolean isSetMNA()
                    {
                        // Reports whether MNA is present on this T, whatever its value.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().find_attribute_user(MNA$16) != null;
                        }
                    }
                    
                    /**
                     * Sets the "MNA" attribute
                     */
                    public void setMNA(short mna)
                    {
                        // Find-or-add, then setShortValue. The valid unsignedByte range is 0 to
                        // 255, and this method checks no bounds.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(MNA$16);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_attribute_user(MNA$16);
                            }
                            target.setShortValue(mna);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "MNA" attribute
                     */
                    public void xsetMNA(XmlUnsignedByte mna)
                    {
                        // Copies the typed value onto the single MNA attribute, adding it if
                        // needed.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(MNA$16);
                            if (target == null)
                            {
                                target = (XmlUnsignedByte)get_store().add_attribute_user(MNA$16);
                            }
                            target.set(mna);
                        }
                    }
                    
                    /**
                     * Unsets the "MNA" attribute
                     */
                    public void unsetMNA()
                    {
                        // Afterwards isSetMNA is false and xgetMNA returns null.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            get_store().remove_attribute(MNA$16);
                        }
                    }
                    
                    /**
                     * Gets the "PNAC" attribute
                     */
                    public short getPNAC()
                    {
                        // unsignedByte read as a short; 0 when PNAC is absent.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(PNAC$18);
                            if (target == null)
                            {
                                return 0;
                            }
                            return target.getShortValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "PNAC" attribute
                     */
                    public XmlUnsignedByte xgetPNAC()
                    {
                        // Null when PNAC is missing, otherwise the live typed value.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(PNAC$18);
                            return target;
                        }
                    }
                    
                    /**
                     * True if has "PNAC" attribute
                     */
                    public boolean isSetPNAC()
                    {
                        // Presence test that does not depend on the value, so PNAC="0" still
                        // reports true.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().find_attribute_user(PNAC$18) != null;
                        }
                    }
                    
                    /**
                     * Sets the "PNAC" attribute
                     */
                    public void setPNAC(short pnac)
                    {
                        // Adds PNAC on first use, keeping at most one PNAC attribute on the
                        // element.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(PNAC$18);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_attribute_user(PNAC$18);
                            }
                            target.setShortValue(pnac);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "PNAC" attribute
                     */
                    public void xsetPNAC(XmlUnsignedByte pnac)
                    {
                        // Typed setter for PNAC.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(PNAC$18);
                            if (target == null)
                            {
                                target = (XmlUnsignedByte)get_store().add_attribute_user(PNAC$18);
                            }
                            target.set(pnac);
                        }
                    }
                    
                    /**
                     * Unsets the "PNAC" attribute
                     */
                    public void unsetPNAC()
                    {
                        // Removes PNAC; a later setPNAC adds it back through the find-or-add
                        // branch.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            get_store().remove_attribute(PNAC$18);
                        }
                    }
                    
                    /**
                     * Gets the "TAC" attribute
                     */
                    public short getTAC()
                    {
                        // Returns TAC as a short, or 0 when it is missing.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(TAC$20);
                            if (target == null)
                            {
                                return 0;
                            }
                            return target.getShortValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "TAC" attribute
                     */
                    public XmlUnsignedByte xgetTAC()
                    {
                        // Null for a missing TAC.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(TAC$20);
                            return target;
                        }
                    }
                    
                    /**
                     * True if has "TAC" attribute
                     */
                    public boolean isSetTAC()
                    {
                        // True whenever TAC is present, including TAC="0".
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().find_attribute_user(TAC$20) != null;
                        }
                    }
                    
                    /**
                     * Sets the "TAC" attribute
                     */
                    public void setTAC(short tac)
                    {
                        // Creates TAC if needed and then writes the short.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(TAC$20);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_attribute_user(TAC$20);
                            }
                            target.setShortValue(tac);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "TAC" attribute
                     */
                    public void xsetTAC(XmlUnsignedByte tac)
                    {
                        // Typed setter for TAC, with the lookup and add under one lock.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(TAC$20);
                            if (target == null)
                            {
                                target = (XmlUnsignedByte)get_store().add_attribute_user(TAC$20);
                            }
                            target.set(tac);
                        }
                    }
                    
                    /**
                     * Unsets the "TAC" attribute
                     */
                    public void unsetTAC()
                    {
                        // After this call getTAC reads 0 and isSetTAC false.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            get_store().remove_attribute(TAC$20);
                        }
                    }
                    
                    /**
                     * Gets the "TA" attribute
                     */
                    public String getTA()
                    {
                        // TA is the first string-valued attribute of T. A missing TA returns null,
                        // while TA="" returns an empty string.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(TA$22);
                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "TA" attribute
                     */
                    public XmlString xgetTA()
                    {
                        // Typed XmlString view of TA, or null when absent.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_attribute_user(TA$22);
                            return target;
                        }
                    }
                    
                    /**
                     * True if has "TA" attribute
                     */
                    public boolean isSetTA()
                    {
                        // For TA this agrees with getTA returning something other than null, since
                        // only a missing attribute yields null there.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().find_attribute_user(TA$22) != null;
                        }
                    }
                    
                    /**
                     * Sets the "TA" attribute
                     */
                    public void setTA(String ta)
                    {
                        // Adds TA when it is missing and replaces its text otherwise.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(TA$22);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_attribute_user(TA$22);
                            }
                            target.setStringValue(ta);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "TA" attribute
                     */
                    public void xsetTA(XmlString ta)
                    {
                        // Typed setter for TA, copying the XmlString's value.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_attribute_user(TA$22);
                            if (target == null)
                            {
                                target = (XmlString)get_store().add_attribute_user(TA$22);
                            }
                            target.set(ta);
                        }
                    }
                    
                    /**
                     * Unsets the "TA" attribute
                     */
                    public void unsetTA()
                    {
                        // Afterwards getTA returns null again.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            get_store().remove_attribute(TA$22);
                        }
                    }
                    
                    /**
                     * Gets the "HSA" attribute
                     */
                    public short getHSA()
                    {
                        // unsignedByte held as a short; HSA="180" returns 180, and a missing HSA
                        // returns 0.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(HSA$24);
                            if (target == null)
                            {
                                return 0;
                            }
                            return target.getShortValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "HSA" attribute
                     */
                    public XmlUnsignedByte xgetHSA()
                    {
                        // Null when HSA is missing.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(HSA$24);
                            return target;
                        }
                    }
                    
                    /**
                     * True if has "HSA" attribute
                     */
                    public boolean isSetHSA()
                    {
                        // Distinguishes HSA="0" from a missing HSA, both of which getHSA reports
                        // as 0.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().find_attribute_user(HSA$24) != null;
                        }
                    }
                    
                    /**
                     * Sets the "HSA" attribute
                     */
                    public void setHSA(short hsa)
                    {
                        // Find-or-add keeps a single HSA attribute; the value is not
                        // range-checked.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(HSA$24);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_attribute_user(HSA$24);
                            }
                            target.setShortValue(hsa);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "HSA" attribute
                     */
                    public void xsetHSA(XmlUnsignedByte hsa)
                    {
                        // Typed setter for HSA.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(HSA$24);
                            if (target == null)
                            {
                                target = (XmlUnsignedByte)get_store().add_attribute_user(HSA$24);
                            }
                            target.set(hsa);
                        }
                    }
                    
                    /**
                     * Unsets the "HSA" attribute
                     */
                    public void unsetHSA()
                    {
                        // Removes HSA from this T item only; other T items keep theirs.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            get_store().remove_attribute(HSA$24);
                        }
                    }
                    
                    /**
                     * Gets the "HSB" attribute
                     */
                    public short getHSB()
                    {
                        // Same unsignedByte mapping as HSA; 0 when HSB is absent.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(HSB$26);
                            if (target == null)
                            {
                                return 0;
                            }
                            return target.getShortValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "HSB" attribute
                     */
                    public XmlUnsignedByte xgetHSB()
                    {
                        // Null when HSB is absent.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(HSB$26);
                            return target;
                        }
                    }
                    
                    /**
                     * True if has "HSB" attribute
                     */
                    public boolean isSetHSB()
                    {
                        // Presence test for HSB, independent of its value.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().find_attribute_user(HSB$26) != null;
                        }
                    }
                    
                    /**
                     * Sets the "HSB" attribute
                     */
                    public void setHSB(short hsb)
                    {
                        // Adds HSB on first use and overwrites it afterwards.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(HSB$26);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_attribute_user(HSB$26);
                            }
                            target.setShortValue(hsb);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "HSB" attribute
                     */
                    public void xsetHSB(XmlUnsignedByte hsb)
                    {
                        // Typed setter for HSB, under the same lock as the lookup.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(HSB$26);
                            if (target == null)
                            {
                                target = (XmlUnsignedByte)get_store().add_attribute_user(HSB$26);
                            }
                            target.set(hsb);
                        }
                    }
                    
                    /**
                     * Unsets the "HSB" attribute
                     */
                    public void unsetHSB()
                    {
                        // After removal, getHSB reads 0 and isSetHSB false.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            get_store().remove_attribute(HSB$26);
                        }
                    }
                    
                    /**
                     * Gets the "HSG" attribute
                     */
                    public short getHSG()
                    {
                        // Returns HSG as a short, or 0 when it is missing.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(HSG$28);
                            if (target == null)
                            {
                                return 0;
                            }
                            return target.getShortValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "HSG" attribute
                     */
                    public XmlUnsignedByte xgetHSG()
                    {
                        // Null for a missing HSG.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(HSG$28);
                            return target;
                        }
                    }
                    
                    /**
                     * True if has "HSG" attribute
                     */
                    public boolean isSetHSG()
                    {
                        // True when HSG is present, even with value 0.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().find_attribute_user(HSG$28) != null;
                        }
                    }
                    
                    /**
                     * Sets the "HSG" attribute
                     */
                    public void setHSG(short hsg)
                    {
                        // Creates HSG if it is absent, then writes the short without a bounds
                        // check.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(HSG$28);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_attribute_user(HSG$28);
                            }
                            target.setShortValue(hsg);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "HSG" attribute
                     */
                    public void xsetHSG(XmlUnsignedByte hsg)
                    {
                        // Typed setter for HSG.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(HSG$28);
                            if (target == null)
                            {
                                target = (XmlUnsignedByte)get_store().add_attribute_user(HSG$28);
                            }
                            target.set(hsg);
                        }
                    }
                    
                    /**
                     * Unsets the "HSG" attribute
                     */
                    public void unsetHSG()
                    {
                        // Removes HSG; a later setHSG or xsetHSG adds it back.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            get_store().remove_attribute(HSG$28);
                        }
                    }
                    
                    /**
                     * Gets the "AG" attribute
                     */
                    public long getAG()
                    {
                        // xs:long read as a Java long with no narrowing; a missing AG returns 0L.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(AG$30);
                            if (target == null)
                            {
                                return 0L;
                            }
                            return target.getLongValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "AG" attribute
                     */
                    public XmlLong xgetAG()
                    {
                        // Typed XmlLong view, or null when AG is absent.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlLong target = null;
                            target = (XmlLong)get_store().find_attribute_user(AG$30);
                            return target;
                        }
                    }
                    
                    /**
                     * True if has "AG" attribute
                     */
                    public boolean isSetAG()
                    {
                        // The only way through the plain getters to tell a missing AG from AG="0".
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().find_attribute_user(AG$30) != null;
                        }
                    }
                    
                    /**
                     * Sets the "AG" attribute
                     */
                    public void setAG(long ag)
                    {
                        // Adds AG when missing, otherwise overwrites it with the long.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(AG$30);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_attribute_user(AG$30);
                            }
                            target.setLongValue(ag);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "AG" attribute
                     */
                    public void xsetAG(XmlLong ag)
                    {
                        // Typed setter for AG, copying an XmlLong's value.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlLong target = null;
                            target = (XmlLong)get_store().find_attribute_user(AG$30);
                            if (target == null)
                            {
                                target = (XmlLong)get_store().add_attribute_user(AG$30);
                            }
                            target.set(ag);
                        }
                    }
                    
                    /**
                     * Unsets the "AG" attribute
                     */
                    public void unsetAG()
                    {
                        // Afterwards getAG reads 0L and xgetAG returns null.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            get_store().remove_attribute(AG$30);
                        }
                    }
                    
                    /**
                     * Gets the "SIG" attribute
                     */
                    public short getSIG()
                    {
                        // unsignedByte read as a short; 0 when SIG is absent.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(SIG$32);
                            if (target == null)
                            {
                                return 0;
                            }
                            return target.getShortValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "SIG" attribute
                     */
                    public XmlUnsignedByte xgetSIG()
                    {
                        // Null when SIG is missing.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(SIG$32);
                            return target;
                        }
                    }
                    
                    /**
                     * True if has "SIG" attribute
                     */
                    public boolean isSetSIG()
                    {
                        // Presence test for SIG.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().find_attribute_user(SIG$32) != null;
                        }
                    }
                    
                    /**
                     * Sets the "SIG" attribute
                     */
                    public void setSIG(short sig)
                    {
                        // Find-or-add keeps one SIG attribute per T.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(SIG$32);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_attribute_user(SIG$32);
                            }
                            target.setShortValue(sig);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "SIG" attribute
                     */
                    public void xsetSIG(XmlUnsignedByte sig)
                    {
                        // Typed setter for SIG.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(SIG$32);
                            if (target == null)
                            {
                                target = (XmlUnsignedByte)get_store().add_attribute_user(SIG$32);
                            }
                            target.set(sig);
                        }
                    }
                    
                    /**
                     * Unsets the "SIG" attribute
                     */
                    public void unsetSIG()
                    {
                        // Removes SIG so isSetSIG reports false.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            get_store().remove_attribute(SIG$32);
                        }
                    }
                    
                    /**
                     * Gets the "FC" attribute
                     */
                    public short getFC()
                    {
                        // Returns FC, or 0 when it is absent; FC="0" gives the same result.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(FC$34);
                            if (target == null)
                            {
                                return 0;
                            }
                            return target.getShortValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "FC" attribute
                     */
                    public XmlUnsignedByte xgetFC()
                    {
                        // Null for a missing FC.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(FC$34);
                            return target;
                        }
                    }
                    
                    /**
                     * True if has "FC" attribute
                     */
                    public boolean isSetFC()
                    {
                        // Separates a missing FC from FC="0".
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().find_attribute_user(FC$34) != null;
                        }
                    }
                    
                    /**
                     * Sets the "FC" attribute
                     */
                    public void setFC(short fc)
                    {
                        // Adds FC if absent, then writes the short unchecked.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(FC$34);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_attribute_user(FC$34);
                            }
                            target.setShortValue(fc);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "FC" attribute
                     */
                    public void xsetFC(XmlUnsignedByte fc)
                    {
                        // Typed setter for FC.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(FC$34);
                            if (target == null)
                            {
                                target = (XmlUnsignedByte)get_store().add_attribute_user(FC$34);
                            }
                            target.set(fc);
                        }
                    }
                    
                    /**
                     * Unsets the "FC" attribute
                     */
                    public void unsetFC()
                    {
                        // After removal getFC falls back to 0.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            get_store().remove_attribute(FC$34);
                        }
                    }
                    
                    /**
                     * Gets the "WDAYS" attribute
                     */
                    public short getWDAYS()
                    {
                        // WDAYS is an unsignedByte read as a short, so values 128 to 255 stay
                        // positive; a missing WDAYS gives 0.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(WDAYS$36);
                            if (target == null)
                            {
                                return 0;
                            }
                            return target.getShortValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "WDAYS" attribute
                     */
                    public XmlUnsignedByte xgetWDAYS()
                    {
                        // Null when WDAYS is missing.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(WDAYS$36);
                            return target;
                        }
                    }
                    
                    /**
                     * True if has "WDAYS" attribute
                     */
                    public boolean isSetWDAYS()
                    {
                        // True whenever WDAYS is present, including WDAYS="0".
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().find_attribute_user(WDAYS$36) != null;
                        }
                    }
                    
                    /**
                     * Sets the "WDAYS" attribute
                     */
                    public void setWDAYS(short wdays)
                    {
                        // Creates WDAYS on first use and overwrites it afterwards.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(WDAYS$36);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_attribute_user(WDAYS$36);
                            }
                            target.setShortValue(wdays);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "WDAYS" attribute
                     */
                    public void xsetWDAYS(XmlUnsignedByte wdays)
                    {
                        // Typed setter for WDAYS, with lookup and add under one lock.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(WDAYS$36);
                            if (target == null)
                            {
                                target = (XmlUnsignedByte)get_store().add_attribute_user(WDAYS$36);
                            }
                            target.set(wdays);
                        }
                    }
                    
                    /**
                     * Unsets the "WDAYS" attribute
                     */
                    public void unsetWDAYS()
                    {
                        // Removes WDAYS; getWDAYS then reads 0.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            get_store().remove_attribute(WDAYS$36);
                        }
                    }
                    
                    /**
                     * Gets the "SH" attribute
                     */
                    public short getSH()
                    {
                        // unsignedByte read as a short; a missing SH returns 0.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(SH$38);
                            if (target == null)
                            {
                                return 0;
                            }
                            return target.getShortValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "SH" attribute
                     */
                    public XmlUnsignedByte xgetSH()
                    {
                        // Null when SH is absent.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(SH$38);
                            return target;
                        }
                    }
                    
                    /**
                     * True if has "SH" attribute
                     */
                    public boolean isSetSH()
                    {
                        // Presence test for SH, so an explicit 0 can be told from absence.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().find_attribute_user(SH$38) != null;
                        }
                    }
                    
                    /**
                     * Sets the "SH" attribute
                     */
                    public void setSH(short sh)
                    {
                        // Find-or-add, then write; no range check is made here.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(SH$38);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_attribute_user(SH$38);
                            }
                            target.setShortValue(sh);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "SH" attribute
                     */
                    public void xsetSH(XmlUnsignedByte sh)
                    {
                        // Typed setter for SH.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(SH$38);
                            if (target == null)
                            {
                                target = (XmlUnsignedByte)get_store().add_attribute_user(SH$38);
                            }
                            target.set(sh);
                        }
                    }
                    
                    /**
                     * Unsets the "SH" attribute
                     */
                    public void unsetSH()
                    {
                        // After this call isSetSH returns false.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            get_store().remove_attribute(SH$38);
                        }
                    }
                    
                    /**
                     * Gets the "SM" attribute
                     */
                    public short getSM()
                    {
                        // Returns SM, or 0 when it is absent.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(SM$40);
                            if (target == null)
                            {
                                return 0;
                            }
                            return target.getShortValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "SM" attribute
                     */
                    public XmlUnsignedByte xgetSM()
                    {
                        // Null for a missing SM.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(SM$40);
                            return target;
                        }
                    }
                    
                    /**
                     * True if has "SM" attribute
                     */
                    public boolean isSetSM()
                    {
                        // True when SM is present, whatever its value.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().find_attribute_user(SM$40) != null;
                        }
                    }
                    
                    /**
                     * Sets the "SM" attribute
                     */
                    public void setSM(short sm)
                    {
                        // Adds SM when missing and otherwise overwrites it.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(SM$40);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_attribute_user(SM$40);
                            }
                            target.setShortValue(sm);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "SM" attribute
                     */
                    public void xsetSM(XmlUnsignedByte sm)
                    {
                        // Typed setter for SM.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(SM$40);
                            if (target == null)
                            {
                                target = (XmlUnsignedByte)get_store().add_attribute_user(SM$40);
                            }
                            target.set(sm);
                        }
                    }
                    
                    /**
                     * Unsets the "SM" attribute
                     */
                    public void unsetSM()
                    {
                        // Removes SM from this T only.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            get_store().remove_attribute(SM$40);
                        }
                    }
                    
                    /**
                     * Gets the "EH" attribute
                     */
                    public short getEH()
                    {
                        // unsignedByte read as a short; 0 when EH is missing.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(EH$42);
                            if (target == null)
                            {
                                return 0;
                            }
                            return target.getShortValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "EH" attribute
                     */
                    public XmlUnsignedByte xgetEH()
                    {
                        // Null when EH is missing.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(EH$42);
                            return target;
                        }
                    }
                    
                    /**
                     * True if has "EH" attribute
                     */
                    public boolean isSetEH()
                    {
                        // Distinguishes EH="0" from a missing EH.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().find_attribute_user(EH$42) != null;
                        }
                    }
                    
                    /**
                     * Sets the "EH" attribute
                     */
                    public void setEH(short eh)
                    {
                        // Creates EH if needed, then writes the short without a bounds check.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(EH$42);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_attribute_user(EH$42);
                            }
                            target.setShortValue(eh);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "EH" attribute
                     */
                    public void xsetEH(XmlUnsignedByte eh)
                    {
                        // Typed setter for EH.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(EH$42);
                            if (target == null)
                            {
                                target = (XmlUnsignedByte)get_store().add_attribute_user(EH$42);
                            }
                            target.set(eh);
                        }
                    }
                    
                    /**
                     * Unsets the "EH" attribute
                     */
                    public void unsetEH()
                    {
                        // After removal getEH reads 0 and xgetEH null.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            get_store().remove_attribute(EH$42);
                        }
                    }
                    
                    /**
                     * Gets the "EM" attribute
                     */
                    public short getEM()
                    {
                        // Returns EM, or 0 when it is absent.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(EM$44);
                            if (target == null)
                            {
                                return 0;
                            }
                            return target.getShortValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "EM" attribute
                     */
                    public XmlUnsignedByte xgetEM()
                    {
                        // Null for a missing EM.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(EM$44);
                            return target;
                        }
                    }
                    
                    /**
                     * True if has "EM" attribute
                     */
                    public boolean isSetEM()
                    {
                        // Presence test for EM.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().find_attribute_user(EM$44) != null;
                        }
                    }
                    
                    /**
                     * Sets the "EM" attribute
                     */
                    public void setEM(short em)
                    {
                        // Find-or-add keeps one EM attribute on the element.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(EM$44);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_attribute_user(EM$44);
                            }
                            target.setShortValue(em);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "EM" attribute
                     */
                    public void xsetEM(XmlUnsignedByte em)
                    {
                        // Typed setter for EM, with lookup and add under one lock.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(EM$44);
                            if (target == null)
                            {
                                target = (XmlUnsignedByte)get_store().add_attribute_user(EM$44);
                            }
                            target.set(em);
                        }
                    }
                    
                    /**
                     * Unsets the "EM" attribute
                     */
                    public void unsetEM()
                    {
                        // Removes EM; setEM adds it back later if called.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            get_store().remove_attribute(EM$44);
                        }
                    }
                    
                    /**
                     * Gets the "FPS" attribute
                     */
                    public short getFPS()
                    {
                        // unsignedByte read as a short; a missing FPS returns 0.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(FPS$46);
                            if (target == null)
                            {
                                return 0;
                            }
                            return target.getShortValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "FPS" attribute
                     */
                    public XmlUnsignedByte xgetFPS()
                    {
                        // Null when FPS is absent.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(FPS$46);
                            return target;
                        }
                    }
                    
                    /**
                     * True if has "FPS" attribute
                     */
                    public boolean isSetFPS()
                    {
                        // True when FPS is present, including FPS="0".
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().find_attribute_user(FPS$46) != null;
                        }
                    }
                    
                    /**
                     * Sets the "FPS" attribute
                     */
                    public void setFPS(short fps)
                    {
                        // Adds FPS on first use and overwrites it afterwards, unchecked.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(FPS$46);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_attribute_user(FPS$46);
                            }
                            target.setShortValue(fps);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "FPS" attribute
                     */
                    public void xsetFPS(XmlUnsignedByte fps)
                    {
                        // Typed setter for FPS.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlUnsignedByte target = null;
                            target = (XmlUnsignedByte)get_store().find_attribute_user(FPS$46);
                            if (target == null)
                            {
                                target = (XmlUnsignedByte)get_store().add_attribute_user(FPS$46);
                            }
                            target.set(fps);
                        }
                    }
                    
                    /**
                     * Unsets the "FPS" attribute
                     */
                    public void unsetFPS()
                    {
                        // After removal isSetFPS is false and getFPS reads 0.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            get_store().remove_attribute(FPS$46);
                        }
                    }
                    
                    /**
                     * Gets the "bgCH" attribute
                     */
                    public String getBgCH()
                    {
                        // String attribute: null when bgCH is missing, an empty string when it is
                        // present but empty.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(BGCH$48);
                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "bgCH" attribute
                     */
                    public XmlString xgetBgCH()
                    {
                        // Typed XmlString for bgCH, or null.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_attribute_user(BGCH$48);
                            return target;
                        }
                    }
                    
                    /**
                     * True if has "bgCH" attribute
                     */
                    public boolean isSetBgCH()
                    {
                        // For bgCH this matches getBgCH returning something other than null.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().find_attribute_user(BGCH$48) != null;
                        }
                    }
                    
                    /**
                     * Sets the "bgCH" attribute
                     */
                    public void setBgCH(String bgCH)
                    {
                        // Adds bgCH when missing, otherwise replaces its text.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(BGCH$48);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_attribute_user(BGCH$48);
                            }
                            target.setStringValue(bgCH);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "bgCH" attribute
                     */
                    public void xsetBgCH(XmlString bgCH)
                    {
                        // Typed setter for bgCH.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_attribute_user(BGCH$48);
                            if (target == null)
                            {
                                target = (XmlString)get_store().add_attribute_user(BGCH$48);
                            }
                            target.set(bgCH);
                        }
                    }
                    
                    /**
                     * Unsets the "bgCH" attribute
                     */
                    public void unsetBgCH()
                    {
                        // Removes bgCH; getBgCH then returns null.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            get_store().remove_attribute(BGCH$48);
                        }
                    }
                    
                    /**
                     * Gets the "aCH" attribute
                     */
                    public String getACH()
                    {
                        // String attribute: null when aCH is missing.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(ACH$50);
                            if (target == null)
                            {
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }
                    
                    /**
                     * Gets (as xml) the "aCH" attribute
                     */
                    public XmlString xgetACH()
                    {
                        // Typed XmlString for aCH, or null.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_attribute_user(ACH$50);
                            return target;
                        }
                    }
                    
                    /**
                     * True if has "aCH" attribute
                     */
                    public boolean isSetACH()
                    {
                        // Presence test for aCH.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            return get_store().find_attribute_user(ACH$50) != null;
                        }
                    }
                    
                    /**
                     * Sets the "aCH" attribute
                     */
                    public void setACH(String aCH)
                    {
                        // Adds aCH on first use and replaces its text afterwards.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            SimpleValue target = null;
                            target = (SimpleValue)get_store().find_attribute_user(ACH$50);
                            if (target == null)
                            {
                                target = (SimpleValue)get_store().add_attribute_user(ACH$50);
                            }
                            target.setStringValue(aCH);
                        }
                    }
                    
                    /**
                     * Sets (as xml) the "aCH" attribute
                     */
                    public void xsetACH(XmlString aCH)
                    {
                        // Typed setter for aCH, copying the XmlString's value.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            XmlString target = null;
                            target = (XmlString)get_store().find_attribute_user(ACH$50);
                            if (target == null)
                            {
                                target = (XmlString)get_store().add_attribute_user(ACH$50);
                            }
                            target.set(aCH);
                        }
                    }
                    
                    /**
                     * Unsets the "aCH" attribute
                     */
                    public void unsetACH()
                    {
                        // Removes aCH; the next getACH returns null.
                        synchronized (monitor())
                        {
                            check_orphaned();
                            get_store().remove_attribute(ACH$50);
                        }
                    }
                }
            }
        }
        /**
         * An XML SGL.
         *
         * This is a complex type.
         */
        public static class SGLImpl extends XmlComplexContentImpl implements SGL
        {
            /**
             * SGLImpl wraps a repeated list of SG children in the schema namespace; the SGImpl
             * nested below wraps each item. Indexed calls count SG children only, in document
             * order.
             */
            private static final QName SG$0 = new QName("http://www.cisco.com/server/wips", "SG");
            
            /**
             * Constructor
             */
            public SGLImpl(SchemaType sType)
            {
                super(sType);
            }
            
            /**
             * Gets array of all "SG" elements
             */
            public SG[] getSGArray()
            {
                // Fresh array of every SG child at call time; an empty SGL yields a zero-length
                // array.
                synchronized (monitor())
                {
                    check_orphaned();
                    java.util.List targetList = new java.util.ArrayList();
                    get_store().find_all_element_users(SG$0, targetList);
                    SG[] result = new SG[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }
            
            /**
             * Gets ith "SG" element
             */
            public SG getSGArray(int i)
            {
                // Throws IndexOutOfBoundsException when no SG exists at i, for example i=2 with
                // two items.
                synchronized (monitor())
                {
                    check_orphaned();
                    SG target = null;
                    target = (SG)get_store().find_element_user(SG$0, i);
                    if (target == null)
                    {
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }
            
            /**
             * Returns number of "SG" element
             */
            public int sizeOfSGArray()
            {
                // Live count of SG children, re-read on each call.
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(SG$0);
                }
            }
            
            /**
             * Sets array of all "SG" element
             */
            public void setSGArray(SG[] sgArray)
            {
                // arraySetterHelper resizes the SG list to the array's length and fills each item
                // from the matching entry; an empty array clears the list.
                synchronized (monitor())
                {
                    check_orphaned();
                    arraySetterHelper(sgArray, SG$0);
                }
            }
            
            /**
             * Sets ith "SG" element
             */
            public void setSGArray(int i, SG sg)
            {
                // Overwrites the SG at i only; it never appends, so i equal to the size throws.
                synchronized (monitor())
                {
                    check_orphaned();
                    SG target = null;
                    target = (SG)get_store().find_element_user(SG$0, i);
                    if (target == null)
                    {
                        throw new IndexOutOfBoundsException();
                    }
                    target.set(sg);
                }
            }
            
            /**
             * Inserts and returns a new empty value (as xml) as the ith "SG" element
             */
            public SG insertNewSG(int i)
            {
                // The new SG takes index i, and the items that were at i and after shift up by
                // one.
                synchronized (monitor())
                {
                    check_orphaned();
                    SG target = null;
                    target = (SG)get_store().insert_element_user(SG$0, i);
                    return target;
                }
            }
            
            /**
             * Appends and returns a new empty value (as xml) as the last "SG" element
             */
            public SG addNewSG()
            {
                // Appends after the last SG, so its index equals the count before the call.
                synchronized (monitor())
                {
                    check_orphaned();
                    SG target = null;
                    target = (SG)get_store().add_element_user(SG$0);
                    return target;
                }
            }
            
            /**
             * Removes the ith "SG" element
             */
            public void removeSG(int i)
            {
                // Later SG items shift down one index; a wrapper held for the removed item then
                // fails in check_orphaned.
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_element(SG$0, i);
                }
            }
            /**
             * An XML SG.
             *
             * This is a complex type.
             */
            public static class SGImpl extends XmlComplexContentImpl implements SG
            {
                /**
                 * This SGImpl, nested in SGLImpl, wraps one SG list item: a repeated S child
                 * holding a plain string, plus id and N attributes. It differs from the SGImpl
                 * declared directly in PolicyImpl, which has no S children.
                 */
                private static final QName S$0 = new QName("http://www.cisco.com/server/wips", "S");
                private static final QName ID$2 = new QName("", "id");
                private static final QName N$4 = new QName("", "N");
                
                /**
                 * Constructor
                 */
                public SGImpl(SchemaType sType)
                {
                    super(sType);
                }
                
                /**
                 * Gets array of all "S" elements
                 */
                public String[] getSArray()
                {
                    // Unlike the element arrays elsewhere, each S child is converted to its String
                    // value, so the result holds text rather than live objects, and editing the
                    // array never touches the document.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        java.util.List targetList = new java.util.ArrayList();
                        get_store().find_all_element_users(S$0, targetList);
                        String[] result = new String[targetList.size()];
                        // The loop walks the list in document order, so result[i] matches
                        // getSArray(i).
                        for (int i = 0, len = targetList.size() ; i < len ; i++)
                            result[i] = ((SimpleValue)targetList.get(i)).getStringValue();
                        return result;
                    }
                }
                
                /**
                 * Gets ith "S" element
                 */
                public String getSArray(int i)
                {
                    // Throws IndexOutOfBoundsException for a missing index instead of returning
                    // null; an S child with no text returns an empty string.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(S$0, i);
                        if (target == null)
                        {
                            throw new IndexOutOfBoundsException();
                        }
                        return target.getStringValue();
                    }
                }
                
                /**
                 * Gets (as xml) array of all "S" elements
                 */
                public XmlString[] xgetSArray()
                {
                    // Returns the S children as live XmlString objects, so setting a value on an
                    // entry changes that S in the document, unlike the strings from getSArray.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        java.util.List targetList = new java.util.ArrayList();
                        get_store().find_all_element_users(S$0, targetList);
                        XmlString[] result = new XmlString[targetList.size()];
                        targetList.toArray(result);
                        return result;
                    }
                }
                
                /**
                 * Gets (as xml) ith "S" element
                 */
                public XmlString xgetSArray(int i)
                {
                    // Typed, live S at index i; a missing index throws rather than returning null.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(S$0, i);
                        if (target == null)
                        {
                            throw new IndexOutOfBoundsException();
                        }
                        return target;
                    }
                }
                
                /**
                 * Returns number of "S" element
                 */
                public int sizeOfSArray()
                {
                    // Number of S children, counted in the store on each call.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        return get_store().count_elements(S$0);
                    }
                }
                
                /**
                 * Sets array of all "S" element
                 */
                public void setSArray(String[] sArray)
                {
                    // arraySetterHelper resizes the S list to the array's length and writes each
                    // string; with {"x", "y"} the SG ends with exactly two S children.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        arraySetterHelper(sArray, S$0);
                    }
                }
                
                /**
                 * Sets ith "S" element
                 */
                public void setSArray(int i, String s)
                {
                    // Rewrites the text of an existing S only; an index past the end throws rather
                    // than appending.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_element_user(S$0, i);
                        if (target == null)
                        {
                            throw new IndexOutOfBoundsException();
                        }
                        target.setStringValue(s);
                    }
                }
                
                /**
                 * Sets (as xml) array of all "S" element
                 */
                public void xsetSArray(XmlString[] sArray)
                {
                    // Typed bulk setter: the S list is made to match the XmlString array in count
                    // and values.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        arraySetterHelper(sArray, S$0);
                    }
                }
                
                /**
                 * Sets (as xml) ith "S" element
                 */
                public void xsetSArray(int i, XmlString s)
                {
                    // Copies the typed value into the S at i, which must already exist.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_element_user(S$0, i);
                        if (target == null)
                        {
                            throw new IndexOutOfBoundsException();
                        }
                        target.set(s);
                    }
                }
                
                /**
                 * Inserts the value as the ith "S" element
                 */
                public void insertS(int i, String s)
                {
                    // Inserts an empty S at i, then writes the string, both under one lock, so
                    // readers holding the same monitor never see the empty S. With items x, y,
                    // insertS(1, "z") gives x, z, y.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = 
                            (SimpleValue)get_store().insert_element_user(S$0, i);
                        target.setStringValue(s);
                    }
                }
                
                /**
                 * Appends the value as the last "S" element
                 */
                public void addS(String s)
                {
                    // Appends and fills in one locked step; the new string's index equals the
                    // previous count.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().add_element_user(S$0);
                        target.setStringValue(s);
                    }
                }
                
                /**
                 * Inserts and returns a new empty value (as xml) as the ith "S" element
                 */
                public XmlString insertNewS(int i)
                {
                    // Like insertS, but leaves the new S empty and returns it for the caller to
                    // fill.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().insert_element_user(S$0, i);
                        return target;
                    }
                }
                
                /**
                 * Appends and returns a new empty value (as xml) as the last "S" element
                 */
                public XmlString addNewS()
                {
                    // Appends an empty S and returns it; getSArray reports it as an empty string
                    // until it is set.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().add_element_user(S$0);
                        return target;
                    }
                }
                
                /**
                 * Removes the ith "S" element
                 */
                public void removeS(int i)
                {
                    // Later S items move down one index, so getSArray(i) afterwards returns what
                    // was at i+1.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        get_store().remove_element(S$0, i);
                    }
                }
                
                /**
                 * Gets the "id" attribute
                 */
                public short getId()
                {
                    // A missing id returns 0, the same as id="0"; use xgetId to tell them apart.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_attribute_user(ID$2);
                        if (target == null)
                        {
                            return 0;
                        }
                        return target.getShortValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "id" attribute
                 */
                public XmlUnsignedByte xgetId()
                {
                    // Null when id is absent, otherwise the live XmlUnsignedByte.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlUnsignedByte target = null;
                        target = (XmlUnsignedByte)get_store().find_attribute_user(ID$2);
                        return target;
                    }
                }
                
                /**
                 * Sets the "id" attribute
                 */
                public void setId(short id)
                {
                    // Find-or-add keeps one id attribute; the short is passed to setShortValue
                    // unchecked.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_attribute_user(ID$2);
                        if (target == null)
                        {
                            target = (SimpleValue)get_store().add_attribute_user(ID$2);
                        }
                        target.setShortValue(id);
                    }
                }
                
                /**
                 * Sets (as xml) the "id" attribute
                 */
                public void xsetId(XmlUnsignedByte id)
                {
                    // Typed setter for id, with lookup and add under one lock.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlUnsignedByte target = null;
                        target = (XmlUnsignedByte)get_store().find_attribute_user(ID$2);
                        if (target == null)
                        {
                            target = (XmlUnsignedByte)get_store().add_attribute_user(ID$2);
                        }
                        target.set(id);
                    }
                }
                
                /**
                 * Gets the "N" attribute
                 */
                public String getN()
                {
                    // Returns null when N is missing and an empty string when N is present but
                    // empty.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_attribute_user(N$4);
                        if (target == null)
                        {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "N" attribute
                 */
                public XmlString xgetN()
                {
                    // Typed XmlString for N, or null.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_attribute_user(N$4);
                        return target;
                    }
                }
                
                /**
                 * Sets the "N" attribute
                 */
                public void setN(String n)
                {
                    // Adds N when missing and otherwise replaces its text.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_attribute_user(N$4);
                        if (target == null)
                        {
                            target = (SimpleValue)get_store().add_attribute_user(N$4);
                        }
                        target.setStringValue(n);
                    }
                }
                
                /**
                 * Sets (as xml) the "N" attribute
                 */
                public void xsetN(XmlString n)
                {
                    // Typed setter for N.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_attribute_user(N$4);
                        if (target == null)
                        {
                            target = (XmlString)get_store().add_attribute_user(N$4);
                        }
                        target.set(n);
                    }
                }
            }
        }
        /**
         * An XML SG directly under Policy.
         *
         * This is a complex type.
         */
        public static class SGImpl extends XmlComplexContentImpl implements SG
        {
            /**
             * This SGImpl wraps the single SG child of Policy: only an id and an N attribute, with
             * no child elements, and neither attribute can be unset through it.
             */
            private static final QName ID$0 = new QName("", "id");
            private static final QName N$2 = new QName("", "N");
            
            /**
             * Constructor
             */
            public SGImpl(SchemaType sType)
            {
                super(sType);
            }
            
            /**
             * Gets the "id" attribute
             */
            public short getId()
            {
                // unsignedByte read as a short; absence and id="0" both return 0.
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_attribute_user(ID$0);
                    if (target == null)
                    {
                        return 0;
                    }
                    return target.getShortValue();
                }
            }
            
            /**
             * Gets (as xml) the "id" attribute
             */
            public XmlUnsignedByte xgetId()
            {
                // Null for a missing id; this is the only presence test, since there is no
                // isSetId.
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlUnsignedByte target = null;
                    target = (XmlUnsignedByte)get_store().find_attribute_user(ID$0);
                    return target;
                }
            }
            
            /**
             * Sets the "id" attribute
             */
            public void setId(short id)
            {
                // Creates id on the first call and overwrites it afterwards.
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_attribute_user(ID$0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_attribute_user(ID$0);
                    }
                    target.setShortValue(id);
                }
            }
            
            /**
             * Sets (as xml) the "id" attribute
             */
            public void xsetId(XmlUnsignedByte id)
            {
                // Typed setter for id.
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlUnsignedByte target = null;
                    target = (XmlUnsignedByte)get_store().find_attribute_user(ID$0);
                    if (target == null)
                    {
                        target = (XmlUnsignedByte)get_store().add_attribute_user(ID$0);
                    }
                    target.set(id);
                }
            }
            
            /**
             * Gets the "N" attribute
             */
            public String getN()
            {
                // Null when N is absent.
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_attribute_user(N$2);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Gets (as xml) the "N" attribute
             */
            public XmlString xgetN()
            {
                // Live XmlString for N, or null when absent.
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_attribute_user(N$2);
                    return target;
                }
            }
            
            /**
             * Sets the "N" attribute
             */
            public void setN(String n)
            {
                // Find-or-add keeps a single N attribute on this SG.
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_attribute_user(N$2);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_attribute_user(N$2);
                    }
                    target.setStringValue(n);
                }
            }
            
            /**
             * Sets (as xml) the "N" attribute
             */
            public void xsetN(XmlString n)
            {
                // Typed setter for N, copying the XmlString's value.
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString)get_store().find_attribute_user(N$2);
                    if (target == null)
                    {
                        target = (XmlString)get_store().add_attribute_user(N$2);
                    }
                    target.set(n);
                }
            }
        }
        /**
         * An XML ANL.
         *
         * This is a complex type.
         */
        public static class ANLImpl extends XmlComplexContentImpl implements ANL
        {
            /**
             * ANLImpl wraps a repeated list of AN children in the schema namespace. Its indexed
             * operations follow the same rules as PALImpl and SGLImpl: missing indices throw, and
             * inserts and removals shift later items.
             */
            private static final QName AN$0 = new QName("http://www.cisco.com/server/wips", "AN");
            
            /**
             * Constructor
             */
            public ANLImpl(SchemaType sType)
            {
                super(sType);
            }
            
            /**
             * Gets array of all "AN" elements
             */
            public AN[] getANArray()
            {
                // Fresh array of every AN child; zero-length when the ANL is empty.
                synchronized (monitor())
                {
                    check_orphaned();
                    java.util.List targetList = new java.util.ArrayList();
                    get_store().find_all_element_users(AN$0, targetList);
                    AN[] result = new AN[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }
            
            /**
             * Gets ith "AN" element
             */
            public AN getANArray(int i)
            {
                // Returns the live AN at i, or throws IndexOutOfBoundsException when fewer than
                // i+1 exist.
                synchronized (monitor())
                {
                    check_orphaned();
                    AN target = null;
                    target = (AN)get_store().find_element_user(AN$0, i);
                    if (target == null)
                    {
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }
            
            /**
             * Returns number of "AN" element
             */
            public int sizeOfANArray()
            {
                // Live count of AN children.
                synchronized (monitor())
                {
                    check_orphaned();
                    return get_store().count_elements(AN$0);
                }
            }
            
            /**
             * Sets array of all "AN" element
             */
            public void setANArray(AN[] anArray)
            {
                // Makes the AN children match the array in count and content; an empty array
                // removes them all.
                synchronized (monitor())
                {
                    check_orphaned();
                    arraySetterHelper(anArray, AN$0);
                }
            }
            
            /**
             * Sets ith "AN" element
             */
            public void setANArray(int i, AN an)
            {
                // Rewrites an existing AN only; it never appends.
                synchronized (monitor())
                {
                    check_orphaned();
                    AN target = null;
                    target = (AN)get_store().find_element_user(AN$0, i);
                    if (target == null)
                    {
                        throw new IndexOutOfBoundsException();
                    }
                    target.set(an);
                }
            }
            
            /**
             * Inserts and returns a new empty value (as xml) as the ith "AN" element
             */
            public AN insertNewAN(int i)
            {
                // Inserts before the current item at i; with items a, b, insertNewAN(0) gives new,
                // a, b.
                synchronized (monitor())
                {
                    check_orphaned();
                    AN target = null;
                    target = (AN)get_store().insert_element_user(AN$0, i);
                    return target;
                }
            }
            
            /**
             * Appends and returns a new empty value (as xml) as the last "AN" element
             */
            public AN addNewAN()
            {
                // Appends after the last AN; its index equals the previous count.
                synchronized (monitor())
                {
                    check_orphaned();
                    AN target = null;
                    target = (AN)get_store().add_element_user(AN$0);
                    return target;
                }
            }
            
            /**
             * Removes the ith "AN" element
             */
            public void removeAN(int i)
            {
                // Later AN items shift down by one, and a wrapper held for the removed item
                // becomes orphaned.
                synchronized (monitor())
                {
                    check_orphaned();
                    get_store().remove_element(AN$0, i);
                }
            }
            /**
             * An XML AN.
             *
             * This is a complex type.
             */
            public static class ANImpl extends XmlComplexContentImpl implements AN
            {
                /**
                 * ANImpl wraps one AN item: three unqualified attributes, with id and TY as
                 * unsignedByte read as a short and N as a string. It has no child elements and no
                 * isSet or unset accessors.
                 */
                private static final QName ID$0 = new QName("", "id");
                private static final QName N$2 = new QName("", "N");
                private static final QName TY$4 = new QName("", "TY");
                
                /**
                 * Constructor
                 */
                public ANImpl(SchemaType sType)
                {
                    super(sType);
                }
                
                /**
                 * Gets the "id" attribute
                 */
                public short getId()
                {
                    // A missing id returns 0, indistinguishable from id="0" except through xgetId.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_attribute_user(ID$0);
                        if (target == null)
                        {
                            return 0;
                        }
                        return target.getShortValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "id" attribute
                 */
                public XmlUnsignedByte xgetId()
                {
                    // Null when id is absent.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlUnsignedByte target = null;
                        target = (XmlUnsignedByte)get_store().find_attribute_user(ID$0);
                        return target;
                    }
                }
                
                /**
                 * Sets the "id" attribute
                 */
                public void setId(short id)
                {
                    // Find-or-add keeps one id attribute per AN; values are not range-checked
                    // here.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_attribute_user(ID$0);
                        if (target == null)
                        {
                            target = (SimpleValue)get_store().add_attribute_user(ID$0);
                        }
                        target.setShortValue(id);
                    }
                }
                
                /**
                 * Sets (as xml) the "id" attribute
                 */
                public void xsetId(XmlUnsignedByte id)
                {
                    // Typed setter for id.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlUnsignedByte target = null;
                        target = (XmlUnsignedByte)get_store().find_attribute_user(ID$0);
                        if (target == null)
                        {
                            target = (XmlUnsignedByte)get_store().add_attribute_user(ID$0);
                        }
                        target.set(id);
                    }
                }
                
                /**
                 * Gets the "N" attribute
                 */
                public String getN()
                {
                    // Null when N is missing; an empty string when it is present but empty.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_attribute_user(N$2);
                        if (target == null)
                        {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "N" attribute
                 */
                public XmlString xgetN()
                {
                    // Typed XmlString for N, or null.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_attribute_user(N$2);
                        return target;
                    }
                }
                
                /**
                 * Sets the "N" attribute
                 */
                public void setN(String n)
                {
                    // Adds N on first use and replaces its text afterwards.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_attribute_user(N$2);
                        if (target == null)
                        {
                            target = (SimpleValue)get_store().add_attribute_user(N$2);
                        }
                        target.setStringValue(n);
                    }
                }
                
                /**
                 * Sets (as xml) the "N" attribute
                 */
                public void xsetN(XmlString n)
                {
                    // Typed setter for N.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlString target = null;
                        target = (XmlString)get_store().find_attribute_user(N$2);
                        if (target == null)
                        {
                            target = (XmlString)get_store().add_attribute_user(N$2);
                        }
                        target.set(n);
                    }
                }
                
                /**
                 * Gets the "TY" attribute
                 */
                public short getTY()
                {
                    // TY is an unsignedByte read as a short, so TY="255" returns 255; a missing TY
                    // returns 0.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_attribute_user(TY$4);
                        if (target == null)
                        {
                            return 0;
                        }
                        return target.getShortValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "TY" attribute
                 */
                public XmlUnsignedByte xgetTY()
                {
                    // Null for a missing TY, the only way to tell it from TY="0".
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlUnsignedByte target = null;
                        target = (XmlUnsignedByte)get_store().find_attribute_user(TY$4);
                        return target;
                    }
                }
                
                /**
                 * Sets the "TY" attribute
                 */
                public void setTY(short ty)
                {
                    // Creates TY if needed, then writes the short without a bounds check.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        SimpleValue target = null;
                        target = (SimpleValue)get_store().find_attribute_user(TY$4);
                        if (target == null)
                        {
                            target = (SimpleValue)get_store().add_attribute_user(TY$4);
                        }
                        target.setShortValue(ty);
                    }
                }
                
                /**
                 * Sets (as xml) the "TY" attribute
                 */
                public void xsetTY(XmlUnsignedByte ty)
                {
                    // Typed setter for TY, with lookup and add made under one lock.
                    synchronized (monitor())
                    {
                        check_orphaned();
                        XmlUnsignedByte target = null;
                        target = (XmlUnsignedByte)get_store().find_attribute_user(TY$4);
                        if (target == null)
                        {
                            target = (XmlUnsignedByte)get_store().add_attribute_user(TY$4);
                        }
                        target.set(ty);
                    }
                }
            }
        }
    }
}
