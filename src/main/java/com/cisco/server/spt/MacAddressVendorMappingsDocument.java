/*
 * Declares the typed XmlBeans view of a document whose root MacAddressVendorMappings element holds
 * repeated VendorMapping children. The nested Factory creates or parses documents against the
 * schema type held in the type constant, and the implementation behind that type supplies the
 * accessors. Each VendorMapping is exposed only as a plain XmlObject, so its content is read
 * through the generic XmlBeans API.
 */
package com.cisco.server.spt;

import java.io.IOException;
import java.io.InputStream;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;

/**
 * XmlBeans document type holding a top level MacAddressVendorMappings element of the spt
 * namespace: a list of VendorMapping elements (schema src/main/xsd/SptVendorMappings.xsd).
 */
public interface MacAddressVendorMappingsDocument extends XmlObject {
    /**
     * Resolved once, when the interface is initialized, from the compiled type system found
     * through this interface's class loader; every Factory method passes it so results are typed
     * as this document.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(MacAddressVendorMappingsDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sSptVendorMappings").resolveHandle("macaddressvendormappings7602doctype");

    MacAddressVendorMappingsDocument.MacAddressVendorMappings getMacAddressVendorMappings();
    void setMacAddressVendorMappings(MacAddressVendorMappingsDocument.MacAddressVendorMappings macAddressVendorMappings);
    MacAddressVendorMappingsDocument.MacAddressVendorMappings addNewMacAddressVendorMappings();

    /**
     * Type of the root element, resolved from the same type system as the document type.
     */
    interface MacAddressVendorMappings extends XmlObject {
        SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(MacAddressVendorMappingsDocument.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.sSptVendorMappings").resolveHandle("macaddressvendormappings8eb4elemtype");

        /**
         * The index forms address one VendorMapping by position; insertNewVendorMapping adds an
         * empty one at position i, and addNewVendorMapping appends one.
         */
        XmlObject[] getVendorMappingArray();
        XmlObject getVendorMappingArray(int i);
        int sizeOfVendorMappingArray();
        void setVendorMappingArray(XmlObject[] vendorMappingArray);
        void setVendorMappingArray(int i, XmlObject vendorMapping);
        XmlObject insertNewVendorMapping(int i);
        XmlObject addNewVendorMapping();
        void removeVendorMapping(int i);
    }

    /**
     * Creates and parses instances of this document type.
     */
    final class Factory {
        public static MacAddressVendorMappingsDocument newInstance() {
            return (MacAddressVendorMappingsDocument) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static MacAddressVendorMappingsDocument parse(String xmlAsString) throws XmlException {
            return (MacAddressVendorMappingsDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }

        public static MacAddressVendorMappingsDocument parse(InputStream is) throws XmlException, IOException {
            return (MacAddressVendorMappingsDocument) XmlBeans.getContextTypeLoader().parse(is, type, null);
        }

        /**
         * Private so the factory is used only through its static methods.
         */
        private Factory() {
        }
    }
}
