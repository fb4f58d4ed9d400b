/*
 * Declares the XmlBeans document type whose root is one VendorMapping element, pairing a MAC
 * address prefix with a vendor name and an optional CCX flag. Both types are found by handle in
 * the compiled schema type system, and the nested Factory builds or parses documents of the outer
 * type through the context type loader.
 */
package com.cisco.server.spt;

import java.io.IOException;
import java.io.InputStream;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlString;

/**
 * XmlBeans document type holding a top level VendorMapping element of the spt namespace: the
 * vendor of a MAC address prefix (schema src/main/xsd/SptVendorMappings.xsd).
 */
public interface VendorMappingDocument extends XmlObject {
    /**
     * The type system is loaded through this interface's class loader, and the handle picks the
     * document type out of it.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(VendorMappingDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sSptVendorMappings").resolveHandle("vendormappingc904doctype");

    VendorMappingDocument.VendorMapping getVendorMapping();
    void setVendorMapping(VendorMappingDocument.VendorMapping vendorMapping);
    VendorMappingDocument.VendorMapping addNewVendorMapping();

    interface VendorMapping extends XmlObject {
        SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(VendorMappingDocument.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.sSptVendorMappings").resolveHandle("vendormappingc5b6elemtype");

        /**
         * Only the CCX flag has isSet and unset methods, so it alone can be absent; get methods
         * return the plain value and xget methods the typed XmlBeans value.
         */
        boolean getCcxTag();
        XmlBoolean xgetCcxTag();
        boolean isSetCcxTag();
        void setCcxTag(boolean ccxTag);
        void xsetCcxTag(XmlBoolean ccxTag);
        void unsetCcxTag();
        java.lang.String getMacPrefix();
        XmlString xgetMacPrefix();
        void setMacPrefix(java.lang.String macPrefix);
        void xsetMacPrefix(XmlString macPrefix);
        java.lang.String getVendorName();
        XmlString xgetVendorName();
        void setVendorName(java.lang.String vendorName);
        void xsetVendorName(XmlString vendorName);
    }

    /**
     * Creates and parses instances of this document type.
     */
    final class Factory {
        public static VendorMappingDocument newInstance() {
            // The new document is empty; addNewVendorMapping adds the root element before its
            // fields can be set.
            return (VendorMappingDocument) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static VendorMappingDocument parse(String xmlAsString) throws XmlException {
            return (VendorMappingDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }

        public static VendorMappingDocument parse(InputStream is) throws XmlException, IOException {
            return (VendorMappingDocument) XmlBeans.getContextTypeLoader().parse(is, type, null);
        }

        private Factory() {
        }
    }
}
