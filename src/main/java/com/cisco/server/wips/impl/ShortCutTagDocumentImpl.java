/*
 * Binds through XMLBeans a document whose root element is ShortCutTag in the wips namespace. The
 * root holds an ordered run of shortcut children and one unsigned-byte attribute, AMEbuild. Each
 * shortcut carries two string attributes, tag and description. Every accessor locks monitor() and
 * calls check_orphaned() before touching the store from get_store(), and no Java field holds XML
 * data, so reads always reflect the current tree. Numeric getters fall back to 0 when an attribute
 * is absent, but the string getters fall back to null.
 */
package com.cisco.server.wips.impl;

import com.cisco.server.wips.ShortCutTagDocument;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.XmlUnsignedByte;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML document.
 * This is a document type.
 */
public class ShortCutTagDocumentImpl extends XmlComplexContentImpl implements ShortCutTagDocument {

    /**
     * The XMLBeans type system builds instances with the bound schema type; the store relies on it
     * to create children of the generated types that the accessors cast to.
     */
    public ShortCutTagDocumentImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Qualified name of the root; lookups and appends in the document class match only this
     * namespace and local name.
     */
    private static final QName SHORTCUTTAG$0 = new QName("http://www.cisco.com/server/wips", "ShortCutTag");

    /**
     * Gets the "ShortCutTag" element
     */
    public ShortCutTagDocument.ShortCutTag getShortCutTag() {
        synchronized (monitor()) {
            check_orphaned();
            ShortCutTagDocument.ShortCutTag target = null;
            // The first ShortCutTag child, index 0, is the root; with none present the store
            // returns null and so does this getter.
            target = (ShortCutTagDocument.ShortCutTag) get_store().find_element_user(SHORTCUTTAG$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "ShortCutTag" element
     */
    public void setShortCutTag(ShortCutTagDocument.ShortCutTag shortCutTag) {
        synchronized (monitor()) {
            check_orphaned();
            ShortCutTagDocument.ShortCutTag target = null;
            // Looking up before adding keeps a single root: an existing ShortCutTag is overwritten
            // in place, and only an empty document gets one appended.
            target = (ShortCutTagDocument.ShortCutTag) get_store().find_element_user(SHORTCUTTAG$0, 0);
            if (target == null) {
                target = (ShortCutTagDocument.ShortCutTag) get_store().add_element_user(SHORTCUTTAG$0);
            }
            // The argument's content is copied into the store's node, so the caller keeps an
            // independent object.
            target.set(shortCutTag);
        }
    }

    /**
     * Appends and returns a new empty "ShortCutTag" element
     */
    public ShortCutTagDocument.ShortCutTag addNewShortCutTag() {
        synchronized (monitor()) {
            check_orphaned();
            ShortCutTagDocument.ShortCutTag target = null;
            // This always appends, even when a root exists, which leaves two ShortCutTag elements
            // with getShortCutTag still returning the first; use setShortCutTag to replace
            // instead.
            target = (ShortCutTagDocument.ShortCutTag) get_store().add_element_user(SHORTCUTTAG$0);
            return target;
        }
    }

    /**
     * An XML ShortCutTag(@http://www.cisco.com/server/wips).
     *
     * This is a complex type.
     */
    public static class ShortCutTagImpl extends XmlComplexContentImpl implements ShortCutTagDocument.ShortCutTag {

        public ShortCutTagImpl(SchemaType sType) {
            super(sType);
        }

        /**
         * The shortcut children are namespace-qualified, unlike AMEbuild on the next line, which
         * has an empty namespace and so is an unqualified attribute.
         */
        private static final QName SHORTCUT$0 = new QName("http://www.cisco.com/server/wips", "shortcut");
        private static final QName AMEBUILD$2 = new QName("", "AMEbuild");

        /**
         * Gets array of all "shortcut" elements
         */
        public ShortCutTagDocument.ShortCutTag.Shortcut[] getShortcutArray() {
            synchronized (monitor()) {
                check_orphaned();
                List<ShortCutTagDocument.ShortCutTag.Shortcut> target = new ArrayList<>();
                // Children come back in document order; if there are none the returned array has
                // length 0 rather than being null.
                get_store().find_all_element_users(SHORTCUT$0, target);
                ShortCutTagDocument.ShortCutTag.Shortcut[] result = new ShortCutTagDocument.ShortCutTag.Shortcut[target.size()];
                // The array is a fixed copy of the child list taken under the lock: later
                // structural changes leave its length as it was, though its entries stay live
                // nodes.
                target.toArray(result);
                return result;
            }
        }

        /**
         * Gets ith "shortcut" element
         */
        public ShortCutTagDocument.ShortCutTag.Shortcut getShortcutArray(int i) {
            synchronized (monitor()) {
                check_orphaned();
                ShortCutTagDocument.ShortCutTag.Shortcut target = null;
                // Zero-based lookup; the store returns null when i is at or past the count, turned
                // into IndexOutOfBoundsException, so with two shortcuts i = 1 is valid and i = 2
                // throws.
                target = (ShortCutTagDocument.ShortCutTag.Shortcut) get_store().find_element_user(SHORTCUT$0, i);
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }

        /**
         * Returns number of "shortcut" element
         */
        public int sizeOfShortcutArray() {
            synchronized (monitor()) {
                check_orphaned();
                // The count reflects the tree at the moment of the call; calls between this and an
                // indexed access can change it.
                return get_store().count_elements(SHORTCUT$0);
            }
        }

        /**
         * Sets array of all "shortcut" element
         */
        public void setShortcutArray(ShortCutTagDocument.ShortCutTag.Shortcut[] shortcutArray) {
            synchronized (monitor()) {
                check_orphaned();
                // The helper swaps the whole sequence of shortcut children for the array's
                // entries, adding or removing elements so the final count matches the array
                // length.
                arraySetterHelper(shortcutArray, SHORTCUT$0);
            }
        }

        /**
         * Sets ith "shortcut" element
         */
        public void setShortcutArray(int i, ShortCutTagDocument.ShortCutTag.Shortcut shortcut) {
            synchronized (monitor()) {
                check_orphaned();
                ShortCutTagDocument.ShortCutTag.Shortcut target = null;
                target = (ShortCutTagDocument.ShortCutTag.Shortcut) get_store().find_element_user(SHORTCUT$0, i);
                // Only an existing shortcut can be overwritten here; an index equal to the count
                // throws instead of appending, so use addNewShortcut to extend the list.
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                target.set(shortcut);
            }
        }

        /**
         * Inserts and returns a new empty value (as xml) as the ith "shortcut" element
         */
        public ShortCutTagDocument.ShortCutTag.Shortcut insertNewShortcut(int i) {
            synchronized (monitor()) {
                check_orphaned();
                ShortCutTagDocument.ShortCutTag.Shortcut target = null;
                // Inserting pushes the old entry at i and those after it back one place, e.g.
                // insert at 1 into [a, b] gives [a, new, b]; the new shortcut has no tag or
                // description yet, so both getters return null.
                target = (ShortCutTagDocument.ShortCutTag.Shortcut) get_store().insert_element_user(SHORTCUT$0, i);
                return target;
            }
        }

        /**
         * Appends and returns a new empty value (as xml) as the last "shortcut" element
         */
        public ShortCutTagDocument.ShortCutTag.Shortcut addNewShortcut() {
            synchronized (monitor()) {
                check_orphaned();
                ShortCutTagDocument.ShortCutTag.Shortcut target = null;
                // The appended shortcut takes index equal to the previous count; it starts with no
                // attributes.
                target = (ShortCutTagDocument.ShortCutTag.Shortcut) get_store().add_element_user(SHORTCUT$0);
                return target;
            }
        }

        /**
         * Removes the ith "shortcut" element
         */
        public void removeShortcut(int i) {
            synchronized (monitor()) {
                check_orphaned();
                // Entries after i move down one index, so indexes saved earlier shift; delete
                // several by working from the highest index down.
                get_store().remove_element(SHORTCUT$0, i);
            }
        }

        /**
         * Gets the "AMEbuild" attribute
         */
        public short getAMEbuild() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Absent AMEbuild returns 0, the same as AMEbuild="0"; xgetAMEbuild returns null
                // when absent and is the way to tell. The short type carries unsigned-byte values
                // up to 255, which a Java byte (max 127) could not hold.
                target = (SimpleValue) get_store().find_attribute_user(AMEBUILD$2);
                if (target == null) {
                    return 0;
                }
                return target.getShortValue();
            }
        }

        /**
         * Gets (as xml) the "AMEbuild" attribute
         */
        public XmlUnsignedByte xgetAMEbuild() {
            synchronized (monitor()) {
                check_orphaned();
                XmlUnsignedByte target = null;
                // Returns the attribute's live node or null; writing through it changes the
                // document directly.
                target = (XmlUnsignedByte) get_store().find_attribute_user(AMEBUILD$2);
                return target;
            }
        }

        /**
         * Sets the "AMEbuild" attribute
         */
        public void setAMEbuild(short ameBuild) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Find-or-add means the first call creates AMEbuild and later calls rewrite it,
                // never adding a second one.
                target = (SimpleValue) get_store().find_attribute_user(AMEBUILD$2);
                if (target == null) {
                    target = (SimpleValue) get_store().add_attribute_user(AMEBUILD$2);
                }
                target.setShortValue(ameBuild);
            }
        }

        /**
         * Sets (as xml) the "AMEbuild" attribute
         */
        public void xsetAMEbuild(XmlUnsignedByte ameBuild) {
            synchronized (monitor()) {
                check_orphaned();
                XmlUnsignedByte target = null;
                // Same find-or-add as setAMEbuild, but the value is copied from an XML object
                // rather than a short.
                target = (XmlUnsignedByte) get_store().find_attribute_user(AMEBUILD$2);
                if (target == null) {
                    target = (XmlUnsignedByte) get_store().add_attribute_user(AMEBUILD$2);
                }
                target.set(ameBuild);
            }
        }

        /**
         * An XML shortcut(@http://www.cisco.com/server/wips).
         *
         * This is a complex type.
         */
        public static class ShortcutImpl extends XmlComplexContentImpl implements ShortCutTagDocument.ShortCutTag.Shortcut {

            public ShortcutImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Both attribute names use the empty namespace, so tag and description are matched
             * unqualified on the namespaced shortcut element.
             */
            private static final QName TAG$0 = new QName("", "tag");
            private static final QName DESCRIPTION$2 = new QName("", "description");

            /**
             * Gets the "tag" attribute
             */
            public java.lang.String getTag() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    // Unlike the numeric getters, a missing tag gives null, which differs from
                    // tag="" giving an empty string.
                    target = (SimpleValue) get_store().find_attribute_user(TAG$0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "tag" attribute
             */
            public XmlString xgetTag() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    // Null when tag is absent; otherwise the live node, so edits through it land
                    // in the tree.
                    target = (XmlString) get_store().find_attribute_user(TAG$0);
                    return target;
                }
            }

            /**
             * Sets the "tag" attribute
             */
            public void setTag(java.lang.String tag) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    // The tag attribute is created on first use and overwritten in place
                    // afterwards, keeping a single tag per shortcut.
                    target = (SimpleValue) get_store().find_attribute_user(TAG$0);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_attribute_user(TAG$0);
                    }
                    target.setStringValue(tag);
                }
            }

            /**
             * Sets (as xml) the "tag" attribute
             */
            public void xsetTag(XmlString tag) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    // Find-or-add as in setTag, copying the given XmlString's value into the
                    // store's attribute.
                    target = (XmlString) get_store().find_attribute_user(TAG$0);
                    if (target == null) {
                        target = (XmlString) get_store().add_attribute_user(TAG$0);
                    }
                    target.set(tag);
                }
            }

            /**
             * Gets the "description" attribute
             */
            public java.lang.String getDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    // A missing description yields null, while description="" yields an empty
                    // string, so callers can tell the two apart.
                    target = (SimpleValue) get_store().find_attribute_user(DESCRIPTION$2);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "description" attribute
             */
            public XmlString xgetDescription() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    // Returns the live description node, or null when the attribute is absent.
                    target = (XmlString) get_store().find_attribute_user(DESCRIPTION$2);
                    return target;
                }
            }

            /**
             * Sets the "description" attribute
             */
            public void setDescription(java.lang.String description) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    // Only the first call adds the attribute; later calls replace its text.
                    target = (SimpleValue) get_store().find_attribute_user(DESCRIPTION$2);
                    if (target == null) {
                        target = (SimpleValue) get_store().add_attribute_user(DESCRIPTION$2);
                    }
                    target.setStringValue(description);
                }
            }

            /**
             * Sets (as xml) the "description" attribute
             */
            public void xsetDescription(XmlString description) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    // Find-or-add as in setDescription, with the value copied from the given XML
                    // object.
                    target = (XmlString) get_store().find_attribute_user(DESCRIPTION$2);
                    if (target == null) {
                        target = (XmlString) get_store().add_attribute_user(DESCRIPTION$2);
                    }
                    target.set(description);
                }
            }
        }
    }
}
