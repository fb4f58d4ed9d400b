/*
 * Binds through XMLBeans a document whose root element is AlarmDescList in the wips namespace. The
 * list holds repeated AlarmDesc children, and each child carries text content plus two
 * unsigned-byte attributes, id and DescId. Every accessor takes the monitor() lock and calls
 * check_orphaned() to refuse work on a node cut loose from its store. It then reads or writes the
 * XML through get_store() by qualified name. No field caches XML data, so each call sees the
 * current tree. Callers go top-down: the document's root accessors, then the list's indexed
 * AlarmDesc methods, then each entry's attribute accessors.
 */
package com.cisco.server.wips.impl;

import com.cisco.server.wips.AlarmDescListDocument;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlUnsignedByte;
import org.apache.xmlbeans.impl.values.JavaStringHolderEx;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML document.
 * This is a document type.
 */
public class AlarmDescListDocumentImpl extends XmlComplexContentImpl implements AlarmDescListDocument {

    /**
     * Instances are built by the XMLBeans type system, which hands in the schema type this class
     * is bound to; the casts in the accessors depend on the store creating children of the
     * matching generated types.
     */
    public AlarmDescListDocumentImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Every root lookup and append in this class keys on this qualified name, so a child element
     * with the same local name in another namespace is not seen by these accessors.
     */
    private static final QName ALARMDESCLIST$0 = new QName("http://www.cisco.com/server/wips", "AlarmDescList");

    /**
     * Gets the "AlarmDescList" element
     */
    public AlarmDescListDocument.AlarmDescList getAlarmDescList() {
        synchronized (monitor()) {
            check_orphaned();
            AlarmDescListDocument.AlarmDescList target = null;
            // Index 0 picks the first AlarmDescList child; the store yields null when there is
            // none, so an empty document returns null rather than an empty list.
            target = (AlarmDescListDocument.AlarmDescList) get_store().find_element_user(ALARMDESCLIST$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "AlarmDescList" element
     */
    public void setAlarmDescList(AlarmDescListDocument.AlarmDescList alarmDescList) {
        synchronized (monitor()) {
            check_orphaned();
            AlarmDescListDocument.AlarmDescList target = null;
            // Reusing an existing root keeps the document at one AlarmDescList; only when none
            // exists is one appended before its content is overwritten.
            target = (AlarmDescListDocument.AlarmDescList) get_store().find_element_user(ALARMDESCLIST$0, 0);
            if (target == null) {
                target = (AlarmDescListDocument.AlarmDescList) get_store().add_element_user(ALARMDESCLIST$0);
            }
            // set copies the argument's content into the store-owned target, so the caller's
            // object stays separate and later edits to it do not reach this document.
            target.set(alarmDescList);
        }
    }

    /**
     * Appends and returns a new empty "AlarmDescList" element
     */
    public AlarmDescListDocument.AlarmDescList addNewAlarmDescList() {
        synchronized (monitor()) {
            check_orphaned();
            AlarmDescListDocument.AlarmDescList target = null;
            // Unlike setAlarmDescList, this appends with no check for an existing root, so on a
            // populated document it adds a second AlarmDescList while getAlarmDescList keeps
            // returning the first.
            target = (AlarmDescListDocument.AlarmDescList) get_store().add_element_user(ALARMDESCLIST$0);
            return target;
        }
    }

    /**
     * An XML AlarmDescList(@http://www.cisco.com/server/wips).
     *
     * This is a complex type.
     */
    public static class AlarmDescListImpl extends XmlComplexContentImpl implements AlarmDescListDocument.AlarmDescList {

        public AlarmDescListImpl(SchemaType sType) {
            super(sType);
        }

        /**
         * The AlarmDesc children share the root's namespace; their own attributes below are
         * unqualified.
         */
        private static final QName ALARMDESC$0 = new QName("http://www.cisco.com/server/wips", "AlarmDesc");

        /**
         * Gets array of all "AlarmDesc" elements
         */
        public AlarmDescListDocument.AlarmDescList.AlarmDesc[] getAlarmDescArray() {
            synchronized (monitor()) {
                check_orphaned();
                List<AlarmDescListDocument.AlarmDescList.AlarmDesc> target = new ArrayList<>();
                // The store fills the list with the matching children in document order; with no
                // children the result is a zero-length array, not null.
                get_store().find_all_element_users(ALARMDESC$0, target);
                AlarmDescListDocument.AlarmDescList.AlarmDesc[] result = new AlarmDescListDocument.AlarmDescList.AlarmDesc[target.size()];
                // The array is a snapshot of the current children: later adds or removes do not
                // change its length, though each entry is still the live node in the tree.
                target.toArray(result);
                return result;
            }
        }

        /**
         * Gets ith "AlarmDesc" element
         */
        public AlarmDescListDocument.AlarmDescList.AlarmDesc getAlarmDescArray(int i) {
            synchronized (monitor()) {
                check_orphaned();
                AlarmDescListDocument.AlarmDescList.AlarmDesc target = null;
                // Indexes are zero-based and the store gives null past the last child, which
                // becomes IndexOutOfBoundsException; with three entries, i = 2 returns the last
                // one and i = 3 throws.
                target = (AlarmDescListDocument.AlarmDescList.AlarmDesc) get_store().find_element_user(ALARMDESC$0, i);
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }

        /**
         * Returns number of "AlarmDesc" element
         */
        public int sizeOfAlarmDescArray() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(ALARMDESC$0);
            }
        }

        /**
         * Sets array of all "AlarmDesc" element
         */
        public void setAlarmDescArray(AlarmDescListDocument.AlarmDescList.AlarmDesc[] alarmDescArray) {
            synchronized (monitor()) {
                check_orphaned();
                // arraySetterHelper replaces the whole run of AlarmDesc children with the array's
                // entries, adding or dropping elements so the count ends equal to the array
                // length.
                arraySetterHelper(alarmDescArray, ALARMDESC$0);
            }
        }

        /**
         * Sets ith "AlarmDesc" element
         */
        public void setAlarmDescArray(int i, AlarmDescListDocument.AlarmDescList.AlarmDesc alarmDesc) {
            synchronized (monitor()) {
                check_orphaned();
                AlarmDescListDocument.AlarmDescList.AlarmDesc target = null;
                target = (AlarmDescListDocument.AlarmDescList.AlarmDesc) get_store().find_element_user(ALARMDESC$0, i);
                // This only overwrites an entry that already exists and never appends; to grow the
                // list call addNewAlarmDesc or insertNewAlarmDesc first.
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                target.set(alarmDesc);
            }
        }

        /**
         * Inserts and returns a new empty value (as xml) as the ith "AlarmDesc" element
         */
        public AlarmDescListDocument.AlarmDescList.AlarmDesc insertNewAlarmDesc(int i) {
            synchronized (monitor()) {
                check_orphaned();
                AlarmDescListDocument.AlarmDescList.AlarmDesc target = null;
                // The entry at i and all after it move one place later; inserting at 0 into [a, b]
                // gives [new, a, b]. The new entry has no attributes yet, so its getters read 0
                // until set.
                target = (AlarmDescListDocument.AlarmDescList.AlarmDesc) get_store().insert_element_user(ALARMDESC$0, i);
                return target;
            }
        }

        /**
         * Appends and returns a new empty value (as xml) as the last "AlarmDesc" element
         */
        public AlarmDescListDocument.AlarmDescList.AlarmDesc addNewAlarmDesc() {
            synchronized (monitor()) {
                check_orphaned();
                AlarmDescListDocument.AlarmDescList.AlarmDesc target = null;
                // The new entry lands at index equal to the count before the call, e.g. index 2
                // when two entries existed.
                target = (AlarmDescListDocument.AlarmDescList.AlarmDesc) get_store().add_element_user(ALARMDESC$0);
                return target;
            }
        }

        /**
         * Removes the ith "AlarmDesc" element
         */
        public void removeAlarmDesc(int i) {
            synchronized (monitor()) {
                check_orphaned();
                // Later entries shift down by one, so indexes taken before the call are off by one
                // afterwards; when removing several, go from the highest index down.
                get_store().remove_element(ALARMDESC$0, i);
            }
        }

        /**
         * An XML AlarmDesc(@http://www.cisco.com/server/wips).
         *
         * This is a complex type.
         */
        public static class AlarmDescImpl extends JavaStringHolderEx implements AlarmDescListDocument.AlarmDescList.AlarmDesc {

            public AlarmDescImpl(SchemaType sType) {
                // The public constructor always passes true to JavaStringHolderEx, while the
                // protected one below lets a subclass pass its own flag.
                super(sType, true);
            }

            protected AlarmDescImpl(SchemaType sType, boolean b) {
                super(sType, b);
            }

            /**
             * An empty namespace URI makes id and DescId unqualified attributes, matched with no
             * namespace even though their element is namespaced.
             */
            private static final QName ID$0 = new QName("", "id");
            private static final QName DESCID$2 = new QName("", "DescId");

            /**
             * Gets the "id" attribute
             */
            public short getId() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    // A missing id reads as 0, exactly like id="0"; xgetId returns null when
                    // absent and so tells the two apart. A short carries the value because an
                    // unsigned byte runs 0 to 255, beyond Java byte's maximum of 127: id="200"
                    // still fits.
                    target = (SimpleValue) get_store().find_attribute_user(ID$0);
                    if (target == null) {
                        return 0;
                    }
                    return target.getShortValue();
                }
            }

            /**
             * Gets (as xml) the "id" attribute
             */
            public XmlUnsignedByte xgetId() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlUnsignedByte target = null;
                    // Returns the live attribute node, or null when the attribute is absent;
                    // changes made through it write straight into the tree.
                    target = (XmlUnsignedByte) get_store().find_attribute_user(ID$0);
                    return target;
                }
            }

            /**
             * Sets the "id" attribute
             */
            public void setId(short id) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    // The attribute is added only when missing, so repeated calls rewrite one id
                    // rather than stacking duplicates.
                    target = (SimpleValue) get_store().find_attribute_user(ID$0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_attribute_user(ID$0);
                    }
                    target.setShortValue(id);
                }
            }

            /**
             * Sets (as xml) the "id" attribute
             */
            public void xsetId(XmlUnsignedByte id) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlUnsignedByte target = null;
                    // Same find-or-add step as setId, but the value is copied from a typed XML
                    // object instead of a Java short.
                    target = (XmlUnsignedByte) get_store().find_attribute_user(ID$0);
                    if (target == null) {
                        target = (XmlUnsignedByte) get_store().add_attribute_user(ID$0);
                    }
                    target.set(id);
                }
            }

            /**
             * Gets the "DescId" attribute
             */
            public short getDescId() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    // Follows the same rule as getId: an absent DescId and DescId="0" both return
                    // 0, so check xgetDescId for null to detect absence.
                    target = (SimpleValue) get_store().find_attribute_user(DESCID$2);
                    if (target == null) {
                        return 0;
                    }
                    return target.getShortValue();
                }
            }

            /**
             * Gets (as xml) the "DescId" attribute
             */
            public XmlUnsignedByte xgetDescId() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlUnsignedByte target = null;
                    // Null when DescId is absent; otherwise the live node backing the attribute.
                    target = (XmlUnsignedByte) get_store().find_attribute_user(DESCID$2);
                    return target;
                }
            }

            /**
             * Sets the "DescId" attribute
             */
            public void setDescId(short descId) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    // The attribute is created only on the first set, and later calls overwrite it
                    // in place.
                    target = (SimpleValue) get_store().find_attribute_user(DESCID$2);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_attribute_user(DESCID$2);
                    }
                    target.setShortValue(descId);
                }
            }

            /**
             * Sets (as xml) the "DescId" attribute
             */
            public void xsetDescId(XmlUnsignedByte descId) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlUnsignedByte target = null;
                    // Find-or-add as in setDescId, with the value copied from the given XML
                    // object.
                    target = (XmlUnsignedByte) get_store().find_attribute_user(DESCID$2);
                    if (target == null) {
                        target = (XmlUnsignedByte) get_store().add_attribute_user(DESCID$2);
                    }
                    target.set(descId);
                }
            }
        }
    }
}
