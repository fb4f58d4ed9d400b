/*
 * Data-binding classes for an XML document whose single root element, MacAddressVendorMappings,
 * holds an ordered list of VendorMapping child elements. The outer class reads, replaces or
 * appends the root element, and the nested class does the same for the repeated children by index.
 * Every accessor works the same way. It takes the object's monitor lock, checks that the object is
 * still attached to its document, and then reads or changes the underlying XmlBeans store. Callers
 * usually get the root from the document and then use the nested type's array methods on it.
 */
package com.cisco.server.spt.impl;

import com.cisco.server.spt.MacAddressVendorMappingsDocument;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class MacAddressVendorMappingsDocumentImpl extends XmlComplexContentImpl
        implements MacAddressVendorMappingsDocument {
    /**
     * Qualified name of the root element, in the schema's namespace; every store lookup in the
     * outer class is keyed by it.
     */
    private static final QName MACADDRESSVENDORMAPPINGS$0 = new QName(
            "http://www.cisco.com/server/spt", "MacAddressVendorMappings");

    public MacAddressVendorMappingsDocumentImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Gets the "MacAddressVendorMappings" element
     */
    @Override
    public MacAddressVendorMappings getMacAddressVendorMappings() {
        // Each accessor holds the store's monitor so that concurrent threads see one consistent
        // tree, and check_orphaned makes it fail if this object has been detached from its
        // document.
        synchronized (monitor()) {
            check_orphaned();
            MacAddressVendorMappings target = null;
            // Index 0 selects the first, and expected only, root element; the store yields null
            // when the document has none yet.
            target = (MacAddressVendorMappings) get_store().find_element_user(
                    MACADDRESSVENDORMAPPINGS$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "MacAddressVendorMappings" element
     */
    @Override
    public void setMacAddressVendorMappings(MacAddressVendorMappings macAddressVendorMappings) {
        synchronized (monitor()) {
            check_orphaned();
            MacAddressVendorMappings target = null;
            target = (MacAddressVendorMappings) get_store().find_element_user(
                    MACADDRESSVENDORMAPPINGS$0, 0);
            // When no root element exists yet, one is appended first, so the set always has a
            // target to write into.
            if (target == null) {
                target = (MacAddressVendorMappings) get_store().add_element_user(
                        MACADDRESSVENDORMAPPINGS$0);
            }
            // set copies the content of the given object into the stored element, so later changes
            // to the argument do not show up in the document.
            target.set(macAddressVendorMappings);
        }
    }

    /**
     * Appends and returns a new empty "MacAddressVendorMappings" element
     */
    @Override
    public MacAddressVendorMappings addNewMacAddressVendorMappings() {
        synchronized (monitor()) {
            check_orphaned();
            MacAddressVendorMappings target = null;
            // The store appends unconditionally, so calling this when a root already exists leaves
            // two root elements.
            target = (MacAddressVendorMappings) get_store().add_element_user(
                    MACADDRESSVENDORMAPPINGS$0);
            return target;
        }
    }

    /**
     * An XML MacAddressVendorMappings(@http://www.cisco.com/server/spt).
     * <p>
     * This is a complex type.
     */
    public static class MacAddressVendorMappingsImpl extends XmlComplexContentImpl implements
            MacAddressVendorMappings {
        /**
         * Name of the repeated child element; all methods of the nested class look it up by this
         * name.
         */
        private static final QName VENDORMAPPING$0 = new QName(
                "http://www.cisco.com/server/spt", "VendorMapping");

        public MacAddressVendorMappingsImpl(SchemaType sType) {
            super(sType);
        }

        /**
         * Gets array of all "VendorMapping" elements
         */
        @Override
        public XmlObject[] getVendorMappingArray() {
            synchronized (monitor()) {
                check_orphaned();
                List targetList = new ArrayList();
                // The store fills the list in document order, and the list is copied into a fresh
                // array, so the caller gets a snapshot that later edits to the store do not
                // change.
                get_store().find_all_element_users(VENDORMAPPING$0, targetList);
                XmlObject[] result = new XmlObject[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }

        /**
         * Gets ith "VendorMapping" element
         */
        @Override
        public XmlObject getVendorMappingArray(int i) {
            synchronized (monitor()) {
                check_orphaned();
                XmlObject target = null;
                target = (XmlObject) get_store()
                        .find_element_user(VENDORMAPPING$0, i);
                // A null means no child sits at position i; for example, with 3 children, i = 3
                // finds none and raises IndexOutOfBoundsException.
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }

        /**
         * Returns number of "VendorMapping" element
         */
        @Override
        public int sizeOfVendorMappingArray() {
            synchronized (monitor()) {
                check_orphaned();
                // The count comes straight from the store, so it matches the length of
                // getVendorMappingArray at the same moment.
                return get_store().count_elements(VENDORMAPPING$0);
            }
        }

        /**
         * Sets array of all "VendorMapping" element
         */
        @Override
        public void setVendorMappingArray(XmlObject[] vendorMappingArray) {
            synchronized (monitor()) {
                check_orphaned();
                // The helper replaces all current VendorMapping children with the given array,
                // adding or removing elements so that the count matches.
                arraySetterHelper(vendorMappingArray, VENDORMAPPING$0);
            }
        }

        /**
         * Sets ith "VendorMapping" element
         */
        @Override
        public void setVendorMappingArray(int i, XmlObject vendorMapping) {
            synchronized (monitor()) {
                check_orphaned();
                XmlObject target = null;
                target = (XmlObject) get_store()
                        .find_element_user(VENDORMAPPING$0, i);
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                target.set(vendorMapping);
            }
        }

        /**
         * Inserts and returns a new empty value (as xml) as the ith "VendorMapping" element
         */
        @Override
        public XmlObject insertNewVendorMapping(int i) {
            synchronized (monitor()) {
                check_orphaned();
                XmlObject target = null;
                // The new empty element takes position i and pushes the existing ith and later
                // children back by one; the caller fills in the returned object.
                target = (XmlObject) get_store().insert_element_user(VENDORMAPPING$0, i);
                return target;
            }
        }

        /**
         * Appends and returns a new empty value (as xml) as the last "VendorMapping" element
         */
        @Override
        public XmlObject addNewVendorMapping() {
            synchronized (monitor()) {
                check_orphaned();
                XmlObject target = null;
                target = (XmlObject) get_store().add_element_user(VENDORMAPPING$0);
                return target;
            }
        }

        /**
         * Removes the ith "VendorMapping" element
         */
        @Override
        public void removeVendorMapping(int i) {
            synchronized (monitor()) {
                check_orphaned();
                // Children after i move forward one position, so their indices change after the
                // call.
                get_store().remove_element(VENDORMAPPING$0, i);
            }
        }
    }
}
