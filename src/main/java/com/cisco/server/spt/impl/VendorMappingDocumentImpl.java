/*
 * Data-binding classes for an XML document whose root element is a single VendorMapping.
 * VendorMapping carries three unqualified attributes: a boolean ccx_tag and the strings mac_prefix
 * and vendor_name. The outer class gets, sets or appends the root element, and the nested class
 * reads and writes each attribute either as a plain Java value or as an XmlBeans typed value.
 * Every method holds the object's monitor and checks that the object is still attached before it
 * touches the underlying store. Setters create an attribute when it is absent and otherwise
 * overwrite it in place.
 */
package com.cisco.server.spt.impl;

import com.cisco.server.spt.VendorMappingDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class VendorMappingDocumentImpl extends XmlComplexContentImpl implements VendorMappingDocument {
    /**
     * Qualified name of the root element, used for every lookup in the outer class.
     */
    private static final QName VENDORMAPPING$0 = new QName(
            "http://www.cisco.com/server/spt", "VendorMapping");

    public VendorMappingDocumentImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Gets the "VendorMapping" element
     */
    @Override
    public VendorMapping getVendorMapping() {
        synchronized (monitor()) {
            check_orphaned();
            VendorMapping target = null;
            target = (VendorMapping) get_store().find_element_user(
                    VENDORMAPPING$0, 0);
            // A document with no VendorMapping element yet yields null rather than an exception.
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "VendorMapping" element
     */
    @Override
    public void setVendorMapping(VendorMapping vendorMapping) {
        synchronized (monitor()) {
            check_orphaned();
            VendorMapping target = null;
            target = (VendorMapping) get_store().find_element_user(
                    VENDORMAPPING$0, 0);
            // A missing root is appended before its content is overwritten, so set works on a
            // freshly created document too.
            if (target == null) {
                target = (VendorMapping) get_store().add_element_user(
                        VENDORMAPPING$0);
            }
            target.set(vendorMapping);
        }
    }

    /**
     * Appends and returns a new empty "VendorMapping" element
     */
    @Override
    public VendorMapping addNewVendorMapping() {
        synchronized (monitor()) {
            check_orphaned();
            VendorMapping target = null;
            target = (VendorMapping) get_store().add_element_user(
                    VENDORMAPPING$0);
            return target;
        }
    }

    /**
     * An XML VendorMapping(@http://www.cisco.com/server/spt).
     *
     * This is a complex type.
     */
    public static class VendorMappingImpl extends XmlComplexContentImpl implements VendorMapping {
        /**
         * The empty namespace URI makes these attributes unqualified, so they match attributes
         * written without a prefix.
         */
        private static final QName CCXTAG$0 = new QName("", "ccx_tag");
        private static final QName MACPREFIX$2 = new QName("", "mac_prefix");
        private static final QName VENDORNAME$4 = new QName("", "vendor_name");

        public VendorMappingImpl(SchemaType sType) {
            super(sType);
        }

        /**
         * Gets the "ccx_tag" attribute
         */
        public boolean getCcxTag() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_attribute_user(CCXTAG$0);
                // An absent attribute reads as false, so a missing ccx_tag and an explicit false
                // look the same here; isSetCcxTag tells the two apart.
                if (target == null) {
                    return false;
                }
                return target.getBooleanValue();
            }
        }

        /**
         * Gets (as xml) the "ccx_tag" attribute
         */
        public XmlBoolean xgetCcxTag() {
            synchronized (monitor()) {
                check_orphaned();
                XmlBoolean target = null;
                // Returns the typed XmlBoolean, or null when the attribute is absent, unlike
                // getCcxTag, which turns absence into false.
                target = (XmlBoolean) get_store().find_attribute_user(CCXTAG$0);
                return target;
            }
        }

        /**
         * True if has "ccx_tag" attribute
         */
        public boolean isSetCcxTag() {
            synchronized (monitor()) {
                check_orphaned();
                // Only presence is tested, so an attribute set to false still counts as set.
                return get_store().find_attribute_user(CCXTAG$0) != null;
            }
        }

        /**
         * Sets the "ccx_tag" attribute
         */
        public void setCcxTag(boolean ccxTag) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_attribute_user(CCXTAG$0);
                // The attribute is created on first use, so after setCcxTag(false) isSetCcxTag
                // returns true.
                if (target == null) {
                    target = (SimpleValue) get_store().add_attribute_user(CCXTAG$0);
                }
                target.setBooleanValue(ccxTag);
            }
        }

        /**
         * Sets (as xml) the "ccx_tag" attribute
         */
        public void xsetCcxTag(XmlBoolean ccxTag) {
            synchronized (monitor()) {
                check_orphaned();
                XmlBoolean target = null;
                target = (XmlBoolean) get_store().find_attribute_user(CCXTAG$0);
                if (target == null) {
                    target = (XmlBoolean) get_store().add_attribute_user(CCXTAG$0);
                }
                // set copies the value of the given XmlBoolean into the stored attribute instead
                // of keeping a reference to the argument.
                target.set(ccxTag);
            }
        }

        /**
         * Unsets the "ccx_tag" attribute
         */
        public void unsetCcxTag() {
            synchronized (monitor()) {
                check_orphaned();
                // After removal, getCcxTag reads false and xgetCcxTag returns null.
                get_store().remove_attribute(CCXTAG$0);
            }
        }

        /**
         * Gets the "mac_prefix" attribute
         */
        public java.lang.String getMacPrefix() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_attribute_user(MACPREFIX$2);
                // Unlike ccx_tag, an absent mac_prefix reads as null, not as a default value.
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }

        /**
         * Gets (as xml) the "mac_prefix" attribute
         */
        public XmlString xgetMacPrefix() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                // Null when the attribute is absent; otherwise the live typed value in the store.
                target = (XmlString) get_store().find_attribute_user(MACPREFIX$2);
                return target;
            }
        }

        /**
         * Sets the "mac_prefix" attribute
         */
        public void setMacPrefix(java.lang.String macPrefix) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_attribute_user(MACPREFIX$2);
                // Creates mac_prefix on first set; later calls overwrite the same attribute.
                if (target == null) {
                    target = (SimpleValue) get_store().add_attribute_user(MACPREFIX$2);
                }
                target.setStringValue(macPrefix);
            }
        }

        /**
         * Sets (as xml) the "mac_prefix" attribute
         */
        public void xsetMacPrefix(XmlString macPrefix) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_attribute_user(MACPREFIX$2);
                // Same create-then-copy step as setMacPrefix, but it takes the content from a
                // typed XmlString.
                if (target == null) {
                    target = (XmlString) get_store().add_attribute_user(MACPREFIX$2);
                }
                target.set(macPrefix);
            }
        }

        /**
         * Gets the "vendor_name" attribute
         */
        public java.lang.String getVendorName() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_attribute_user(VENDORNAME$4);
                // An absent vendor_name reads as null, just like mac_prefix.
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }

        /**
         * Gets (as xml) the "vendor_name" attribute
         */
        public XmlString xgetVendorName() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                // Null when vendor_name is absent.
                target = (XmlString) get_store().find_attribute_user(VENDORNAME$4);
                return target;
            }
        }

        /**
         * Sets the "vendor_name" attribute
         */
        public void setVendorName(java.lang.String vendorName) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_attribute_user(VENDORNAME$4);
                // The attribute is added on first use and reused afterwards, so the element never
                // ends up with two vendor_name attributes.
                if (target == null) {
                    target = (SimpleValue) get_store().add_attribute_user(VENDORNAME$4);
                }
                target.setStringValue(vendorName);
            }
        }

        /**
         * Sets (as xml) the "vendor_name" attribute
         */
        public void xsetVendorName(XmlString vendorName) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_attribute_user(VENDORNAME$4);
                // Creates the attribute if it is absent, then copies the XmlString's content into
                // it.
                if (target == null) {
                    target = (XmlString) get_store().add_attribute_user(VENDORNAME$4);
                }
                target.set(vendorName);
            }
        }
    }
}
