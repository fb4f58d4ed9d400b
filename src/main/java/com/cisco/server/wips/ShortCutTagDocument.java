/*
 * Declares the XmlBeans interfaces for a document whose top ShortCutTag element holds an AMEbuild
 * value and a repeated list of Shortcut entries, each with a tag and a description string. Its
 * types come from the same compiled type system as PolicyDocument's, loaded through this
 * interface's class loader. Factory creates empty documents or parses them from text or a stream.
 */
package com.cisco.server.wips;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.XmlUnsignedByte;

/**
 * XmlBeans document type holding a top level ShortCutTag element of the wips namespace.
 */
public interface ShortCutTagDocument extends XmlObject {
    /**
     * Resolved when the interface is initialized, so the compiled type system must be on the class
     * path before any of these types is used.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(ShortCutTagDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sWipsPolicyTypes").resolveHandle("shortcuttagef7adoctype");

    /**
     * Returns null when the document has no ShortCutTag element yet; addNewShortCutTag creates an
     * empty one to fill.
     */
    ShortCutTagDocument.ShortCutTag getShortCutTag();
    void setShortCutTag(ShortCutTagDocument.ShortCutTag shortCutTag);
    ShortCutTagDocument.ShortCutTag addNewShortCutTag();

    interface ShortCutTag extends XmlObject {
        SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(ShortCutTagDocument.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.sWipsPolicyTypes").resolveHandle("shortcuttagf99aelemtype");

        /**
         * These are the standard methods for a repeated element: the whole array in document
         * order, one entry by index, the count, and insertion, appending and removal by position.
         * An index with no entry raises IndexOutOfBoundsException.
         */
        ShortCutTagDocument.ShortCutTag.Shortcut[] getShortcutArray();
        ShortCutTagDocument.ShortCutTag.Shortcut getShortcutArray(int i);
        int sizeOfShortcutArray();
        void setShortcutArray(ShortCutTagDocument.ShortCutTag.Shortcut[] shortcutArray);
        void setShortcutArray(int i, ShortCutTagDocument.ShortCutTag.Shortcut shortcut);
        ShortCutTagDocument.ShortCutTag.Shortcut insertNewShortcut(int i);
        ShortCutTagDocument.ShortCutTag.Shortcut addNewShortcut();
        void removeShortcut(int i);
        /**
         * An unsignedByte (0 to 255) held in a short, because Java's byte stops at 127.
         */
        short getAMEbuild();
        XmlUnsignedByte xgetAMEbuild();
        void setAMEbuild(short ameBuild);
        void xsetAMEbuild(XmlUnsignedByte ameBuild);

        interface Shortcut extends XmlObject {
            SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(ShortCutTagDocument.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sWipsPolicyTypes").resolveHandle("shortcut37f8elemtype");

            /**
             * Tag and Description have no isSet method, so they are required. The x methods work
             * on the schema-typed XmlString behind each one.
             */
            java.lang.String getTag();
            XmlString xgetTag();
            void setTag(java.lang.String tag);
            void xsetTag(XmlString tag);
            java.lang.String getDescription();
            XmlString xgetDescription();
            void setDescription(java.lang.String description);
            void xsetDescription(XmlString description);

        }

    }


    /**
     * Creates and parses instances of this document type.
     */
    final class Factory {
        /**
         * Uses the context type loader; the new document stays empty until addNewShortCutTag is
         * called.
         */
        public static ShortCutTagDocument newInstance() {
            return (ShortCutTagDocument) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        /**
         * Throws XmlException when the text is not well-formed XML; the stream overload below can
         * also throw IOException.
         */
        public static ShortCutTagDocument parse(String xmlAsString) throws XmlException {
            return (ShortCutTagDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }

        public static ShortCutTagDocument parse(InputStream is) throws XmlException, IOException {
            return (ShortCutTagDocument) XmlBeans.getContextTypeLoader().parse(is, type, null);
        }

        /**
         * Private, so Factory is used only through its static methods.
         */
        private Factory() {
        }
    }

}
