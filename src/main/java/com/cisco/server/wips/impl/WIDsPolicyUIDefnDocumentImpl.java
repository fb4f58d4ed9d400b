/*
 * Binds one XML document to Java objects through the Apache XMLBeans runtime. A document object
 * exposes one root element, and the root exposes nine container elements, a repeated alarm element
 * and a numeric build attribute. Each container holds either one entry or a list of entries, and
 * each entry is an element that carries text plus attributes such as id and Name. No class keeps
 * instance fields: all values live in the XMLBeans store reached through get_store(), and the
 * static QName constants only name what to look up. Every accessor takes the lock from monitor()
 * and calls check_orphaned() before it touches the store.
 */
package com.cisco.server.wips.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML document.
 * This is a document type.
 *
 * This is a complex type.
 */
public class WIDsPolicyUIDefnDocumentImpl extends XmlComplexContentImpl implements com.cisco.server.wips.WIDsPolicyUIDefnDocument
{
    /**
     * Qualified name of the root element. It carries the schema namespace, while the attribute
     * names declared further down use the empty namespace. The store matches on both namespace and
     * local name, so an element with the same local name in another namespace is not found by the
     * three accessors below.
     */
    private static final javax.xml.namespace.QName WIDSPOLICYUIDEFN = new QName("http://www.cisco.com/server/wips", "wIDsPolicyUIDefn");
    
    /**
     * Only passes the schema type to the XMLBeans base class, which keeps it. The content this
     * object reads and writes sits in the store bound to it, not in fields of this instance.
     */
    public WIDsPolicyUIDefnDocumentImpl(SchemaType sType) {
        super(sType);
    }
    
    /**
     * Gets the "wIDsPolicyUIDefn" element
     */
    public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn getWIDsPolicyUIDefn() {
        // Returns the first root element in the store, or null when there is none; a read never
        // creates an element. Holding the monitor() lock keeps this lookup consistent with a
        // concurrent set or addNew on the same document. check_orphaned() runs first, so an object
        // already detached from its document fails at once instead of reading a stale store.
        synchronized (monitor()) {
            check_orphaned();
            com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn target = null;
            target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn) get_store().find_element_user(WIDSPOLICYUIDEFN, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "wIDsPolicyUIDefn" element
     */
    public void setWIDsPolicyUIDefn(com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn wIDsPolicyUIDefn) {
        // Writes through to the store in two steps: it reuses the root at index 0, or appends one
        // when there is none, and then copies the argument's content into it with set(). Because
        // the lookup comes first, calling this twice leaves one root element, not two. The
        // argument is copied, so later changes to the caller's object do not reach this document.
        synchronized (monitor()) {
            check_orphaned();
            com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn target = null;
            target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn) get_store().find_element_user(WIDSPOLICYUIDEFN, 0);
            if (target == null) {
                // Reached only when the document has no root yet; the new empty element is filled
                // by the set() call just below.
                target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn) get_store().add_element_user(WIDSPOLICYUIDEFN);
            }
            target.set(wIDsPolicyUIDefn);
        }
    }
    
    /**
     * Appends and returns a new empty "wIDsPolicyUIDefn" element
     */
    public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn addNewWIDsPolicyUIDefn() {
        // Appends a fresh empty root element on every call without looking for one already
        // present, and returns the object bound to it for filling. If a root already exists,
        // getWIDsPolicyUIDefn() keeps returning the first one at index 0, not the one created
        // here.
        synchronized (monitor()) {
            check_orphaned();
            com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn target = null;
            target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn) get_store().add_element_user(WIDSPOLICYUIDEFN);
            return target;
        }
    }
    /**
     * An XML wIDsPolicyUIDefn(@http://www.cisco.com/server/wips).
     *
     * This is a complex type.
     */
    public static class WIDsPolicyUIDefnImpl extends XmlComplexContentImpl implements com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn
    {
        /**
         * Element names for the nine child containers and for the repeated alarm element, all in
         * the same namespace as the root. Each accessor below passes one of them to the store,
         * which matches namespace and local name exactly, case included.
         */
        private static final javax.xml.namespace.QName ACTIONTYPES = new QName("http://www.cisco.com/server/wips", "ActionTypes");
        private static final javax.xml.namespace.QName RESERVEDSSID = new QName("http://www.cisco.com/server/wips", "ReservedSSID");
        private static final javax.xml.namespace.QName DEFAULTSSID = new QName("http://www.cisco.com/server/wips", "DefaultSSID");
        private static final javax.xml.namespace.QName RESERVEDACL = new QName("http://www.cisco.com/server/wips", "ReservedACL");
        private static final javax.xml.namespace.QName DEFAULTACL = new QName("http://www.cisco.com/server/wips", "DefaultACL");
        private static final javax.xml.namespace.QName SEVERITIES = new QName("http://www.cisco.com/server/wips", "Severities");
        private static final javax.xml.namespace.QName THRESHOLDTYPE = new QName("http://www.cisco.com/server/wips", "ThresholdType");
        private static final javax.xml.namespace.QName MEDIATYPE = new QName("http://www.cisco.com/server/wips", "MediaType");
        private static final javax.xml.namespace.QName POLICYCATEGORIES = new QName("http://www.cisco.com/server/wips", "PolicyCategories");
        private static final javax.xml.namespace.QName POLICYALARM = new QName("http://www.cisco.com/server/wips", "PolicyAlarm");
        /**
         * The build attribute uses the empty namespace because an unprefixed attribute is in no
         * namespace in XML. Qualifying it with the element namespace would make every lookup of an
         * unprefixed build attribute return null.
         */
        private static final javax.xml.namespace.QName BUILD = new QName("", "build");
        
        /**
         * Keeps no state beyond what the base class holds. Every container, every alarm and the
         * build attribute are fetched from the bound store on each call, so nothing is cached here
         * and a change made through another path shows up on the next call.
         */
        public WIDsPolicyUIDefnImpl(SchemaType sType) {
            super(sType);
        }
        
        /**
         * Gets the "ActionTypes" element
         */
        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes getActionTypes() {
            // Returns the first ActionTypes child, or null when the root has none. No element is
            // created on read, so a caller that wants to fill an absent container must call
            // setActionTypes or addNewActionTypes.
            synchronized (monitor()) {
                check_orphaned();
                com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes target = null;
                target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes) get_store().find_element_user(ACTIONTYPES, 0);
                if (target == null) {
                    return null;
                }
                return target;
            }
        }
        
        /**
         * Sets the "ActionTypes" element
         */
        public void setActionTypes(com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes actionTypes) {
            // Find-or-create under one lock. If monitor() were not held across both steps, two
            // threads could each see no ActionTypes child and each append one. If none existed
            // before, exactly one exists after the call, and it holds a copy of actionTypes.
            synchronized (monitor()) {
                check_orphaned();
                com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes target = null;
                target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes) get_store().find_element_user(ACTIONTYPES, 0);
                if (target == null) {
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes) get_store().add_element_user(ACTIONTYPES);
                }
                target.set(actionTypes);
            }
        }
        
        /**
         * Appends and returns a new empty "ActionTypes" element
         */
        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes addNewActionTypes() {
            // Appends a new empty ActionTypes element after any existing one and returns its bound
            // object. Unlike setActionTypes it never reuses the first element, so calling it on a
            // root that already has one leaves two, and the getter still sees only the one at
            // index 0.
            synchronized (monitor()) {
                check_orphaned();
                com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes target = null;
                target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes) get_store().add_element_user(ACTIONTYPES);
                return target;
            }
        }
        
        /**
         * Gets the "ReservedSSID" element
         */
        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID getReservedSSID() {
            // Returns the ReservedSSID container or null. The returned object is bound to the
            // stored element, so adding SSID entries through it changes this document directly,
            // with no separate save step.
            synchronized (monitor()) {
                check_orphaned();
                com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID target = null;
                target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID) get_store().find_element_user(RESERVEDSSID, 0);
                if (target == null) {
                    return null;
                }
                return target;
            }
        }
        
        /**
         * Sets the "ReservedSSID" element
         */
        public void setReservedSSID(com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID reservedSSID) {
            // Copies reservedSSID into the first ReservedSSID child, creating that child first
            // when it is missing. The argument's whole SSID list replaces the old content: a
            // stored container with four SSID entries, set from one holding two, ends up with two.
            synchronized (monitor()) {
                check_orphaned();
                com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID target = null;
                target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID) get_store().find_element_user(RESERVEDSSID, 0);
                if (target == null) {
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID) get_store().add_element_user(RESERVEDSSID);
                }
                target.set(reservedSSID);
            }
        }
        
        /**
         * Appends and returns a new empty "ReservedSSID" element
         */
        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID addNewReservedSSID() {
            // Appends an empty ReservedSSID container and returns it. Entries are then added
            // through its addNewSSID or insertNewSSID, whose changes go straight into this
            // document.
            synchronized (monitor()) {
                check_orphaned();
                com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID target = null;
                target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID) get_store().add_element_user(RESERVEDSSID);
                return target;
            }
        }
        
        /**
         * Gets the "DefaultSSID" element
         */
        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID getDefaultSSID() {
            // Returns the DefaultSSID container or null. Its entries are a separate Java type from
            // the ReservedSSID entries, even though both containers use the same SSID child name
            // and the same attribute names.
            synchronized (monitor()) {
                check_orphaned();
                com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID target = null;
                target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID) get_store().find_element_user(DEFAULTSSID, 0);
                if (target == null) {
                    return null;
                }
                return target;
            }
        }
        
        /**
         * Sets the "DefaultSSID" element
         */
        public void setDefaultSSID(com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID defaultSSID) {
            // Reuses the DefaultSSID child at index 0 or adds one, then copies defaultSSID into
            // it, all under the same lock. Readers that go through these accessors therefore never
            // see a container this call has added but not yet filled.
            synchronized (monitor()) {
                check_orphaned();
                com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID target = null;
                target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID) get_store().find_element_user(DEFAULTSSID, 0);
                if (target == null) {
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID) get_store().add_element_user(DEFAULTSSID);
                }
                target.set(defaultSSID);
            }
        }
        
        /**
         * Appends and returns a new empty "DefaultSSID" element
         */
        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID addNewDefaultSSID() {
            // Adds another DefaultSSID element even when one is present, and returns it empty.
            // Check getDefaultSSID() for null first when only one container is wanted.
            synchronized (monitor()) {
                check_orphaned();
                com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID target = null;
                target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID) get_store().add_element_user(DEFAULTSSID);
                return target;
            }
        }
        
        /**
         * Gets the "ReservedACL" element
         */
        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL getReservedACL() {
            // Null means the root has no ReservedACL child at all. A container that is present but
            // empty instead returns an object whose sizeOfACLArray() is 0, so callers need both
            // checks to treat the two cases alike.
            synchronized (monitor()) {
                check_orphaned();
                com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL target = null;
                target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL) get_store().find_element_user(RESERVEDACL, 0);
                if (target == null) {
                    return null;
                }
                return target;
            }
        }
        
        /**
         * Sets the "ReservedACL" element
         */
        public void setReservedACL(com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL reservedACL) {
            // Copies the whole content of reservedACL, including its ACL list, into the first
            // ReservedACL child, creating that child first when it is missing. Entries that were
            // stored before and are not in the argument are gone afterwards.
            synchronized (monitor()) {
                check_orphaned();
                com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL target = null;
                target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL) get_store().find_element_user(RESERVEDACL, 0);
                if (target == null) {
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL) get_store().add_element_user(RESERVEDACL);
                }
                target.set(reservedACL);
            }
        }
        
        /**
         * Appends and returns a new empty "ReservedACL" element
         */
        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL addNewReservedACL() {
            // Returns a new empty ReservedACL element added alongside any existing one. Its ACL
            // list starts with size 0 and is filled through the returned object.
            synchronized (monitor()) {
                check_orphaned();
                com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL target = null;
                target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL) get_store().add_element_user(RESERVEDACL);
                return target;
            }
        }
        
        /**
         * Gets the "DefaultACL" element
         */
        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL getDefaultACL() {
            // Returns the DefaultACL container or null. Unlike ReservedACL, whose ACL children
            // form a list, this container is read through getACL() as a single entry at index 0.
            synchronized (monitor()) {
                check_orphaned();
                com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL target = null;
                target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL) get_store().find_element_user(DEFAULTACL, 0);
                if (target == null) {
                    return null;
                }
                return target;
            }
        }
        
        /**
         * Sets the "DefaultACL" element
         */
        public void setDefaultACL(com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL defaultACL) {
            // The lookup at index 0 must come before the add; otherwise each call would append one
            // more DefaultACL element. With this order, repeated calls keep overwriting the same
            // element.
            synchronized (monitor()) {
                check_orphaned();
                com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL target = null;
                target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL) get_store().find_element_user(DEFAULTACL, 0);
                if (target == null) {
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL) get_store().add_element_user(DEFAULTACL);
                }
                target.set(defaultACL);
            }
        }
        
        /**
         * Appends and returns a new empty "DefaultACL" element
         */
        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL addNewDefaultACL() {
            // Appends without looking for an existing DefaultACL, so the root can hold more than
            // one such child. Only the first is reachable through getDefaultACL() and
            // setDefaultACL().
            synchronized (monitor()) {
                check_orphaned();
                com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL target = null;
                target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL) get_store().add_element_user(DEFAULTACL);
                return target;
            }
        }
        
        /**
         * Gets the "Severities" element
         */
        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities getSeverities() {
            // Returns the Severities container or null when it is absent. Its Severity entries
            // carry a signed byte id, unlike the unsigned ids of the other entry types here.
            synchronized (monitor()) {
                check_orphaned();
                com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities target = null;
                target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities) get_store().find_element_user(SEVERITIES, 0);
                if (target == null) {
                    return null;
                }
                return target;
            }
        }
        
        /**
         * Sets the "Severities" element
         */
        public void setSeverities(com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities severities) {
            // Find-or-create, then copy: severities is copied into the first Severities child, so
            // later edits to the caller's object are not reflected in this document.
            synchronized (monitor()) {
                check_orphaned();
                com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities target = null;
                target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities) get_store().find_element_user(SEVERITIES, 0);
                if (target == null) {
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities) get_store().add_element_user(SEVERITIES);
                }
                target.set(severities);
            }
        }
        
        /**
         * Appends and returns a new empty "Severities" element
         */
        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities addNewSeverities() {
            // Adds and returns an empty Severities element; fill it by calling addNewSeverity() on
            // the returned object.
            synchronized (monitor()) {
                check_orphaned();
                com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities target = null;
                target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities) get_store().add_element_user(SEVERITIES);
                return target;
            }
        }
        
        /**
         * Gets the "ThresholdType" element
         */
        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType getThresholdType() {
            // Returns the ThresholdType container or null. Its Type entries are a different Java
            // class from MediaType's Type entries, although both are read from an element named
            // Type with id and Name attributes.
            synchronized (monitor()) {
                check_orphaned();
                com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType target = null;
                target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType) get_store().find_element_user(THRESHOLDTYPE, 0);
                if (target == null) {
                    return null;
                }
                return target;
            }
        }
        
        /**
         * Sets the "ThresholdType" element
         */
        public void setThresholdType(com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType thresholdType) {
            // Replaces the content of the first ThresholdType child with a copy of thresholdType,
            // creating the child first when it is missing. Its whole Type list is replaced, not
            // merged.
            synchronized (monitor()) {
                check_orphaned();
                com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType target = null;
                target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType) get_store().find_element_user(THRESHOLDTYPE, 0);
                if (target == null) {
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType) get_store().add_element_user(THRESHOLDTYPE);
                }
                target.set(thresholdType);
            }
        }
        
        /**
         * Appends and returns a new empty "ThresholdType" element
         */
        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType addNewThresholdType() {
            // Appends an empty ThresholdType container on every call, whether or not one already
            // exists, and returns it for filling.
            synchronized (monitor()) {
                check_orphaned();
                com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType target = null;
                target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType) get_store().add_element_user(THRESHOLDTYPE);
                return target;
            }
        }
        
        /**
         * Gets the "MediaType" element
         */
        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType getMediaType() {
            // Returns the MediaType container or null; this read creates no element.
            synchronized (monitor()) {
                check_orphaned();
                com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType target = null;
                target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType) get_store().find_element_user(MEDIATYPE, 0);
                if (target == null) {
                    return null;
                }
                return target;
            }
        }
        
        /**
         * Sets the "MediaType" element
         */
        public void setMediaType(com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType mediaType) {
            // Same lookup-then-add order as the other single-container setters. The MediaType
            // content is copied, so the caller keeps a separate object that is not bound to this
            // document.
            synchronized (monitor()) {
                check_orphaned();
                com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType target = null;
                target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType) get_store().find_element_user(MEDIATYPE, 0);
                if (target == null) {
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType) get_store().add_element_user(MEDIATYPE);
                }
                target.set(mediaType);
            }
        }
        
        /**
         * Appends and returns a new empty "MediaType" element
         */
        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType addNewMediaType() {
            // Returns a newly appended, empty MediaType element; its Type list starts at size 0.
            synchronized (monitor()) {
                check_orphaned();
                com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType target = null;
                target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType) get_store().add_element_user(MEDIATYPE);
                return target;
            }
        }
        
        /**
         * Gets the "PolicyCategories" element
         */
        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories getPolicyCategories() {
            // Returns the PolicyCategories container or null. Its entries carry an int id read
            // from an unsigned short, a wider range than the unsigned byte ids of the Action,
            // SSID, ACL and Type entries.
            synchronized (monitor()) {
                check_orphaned();
                com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories target = null;
                target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories) get_store().find_element_user(POLICYCATEGORIES, 0);
                if (target == null) {
                    return null;
                }
                return target;
            }
        }
        
        /**
         * Sets the "PolicyCategories" element
         */
        public void setPolicyCategories(com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories policyCategories) {
            // Copies policyCategories into the first PolicyCategories child, creating that child
            // when it is missing; the category list stored before is replaced by the argument's
            // list.
            synchronized (monitor()) {
                check_orphaned();
                com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories target = null;
                target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories) get_store().find_element_user(POLICYCATEGORIES, 0);
                if (target == null) {
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories) get_store().add_element_user(POLICYCATEGORIES);
                }
                target.set(policyCategories);
            }
        }
        
        /**
         * Appends and returns a new empty "PolicyCategories" element
         */
        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories addNewPolicyCategories() {
            // Appends an empty PolicyCategories element and returns it; categories are then added
            // through its addNewPolicyCategory or insertNewPolicyCategory.
            synchronized (monitor()) {
                check_orphaned();
                com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories target = null;
                target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories) get_store().add_element_user(POLICYCATEGORIES);
                return target;
            }
        }
        
        /**
         * Gets array of all "PolicyAlarm" elements
         */
        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm[] getPolicyAlarmArray() {
            // Collects every PolicyAlarm child in document order, then copies the collection into
            // an array of matching size, so the result is never null; with no alarms it has length
            // 0. The array is a snapshot: later add or remove calls do not change its length. Each
            // entry stays bound to its element, so edits through it reach the document, and an
            // entry whose element is later removed fails its next accessor call in
            // check_orphaned().
            synchronized (monitor()) {
                check_orphaned();
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(POLICYALARM, targetList);
                // Sizing the array to targetList.size() lets toArray fill it in place instead of
                // allocating another. For example, three alarms give an array of length 3, filled
                // at indices 0 to 2.
                com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm[] result = new com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * Gets ith "PolicyAlarm" element
         */
        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm getPolicyAlarmArray(int i) {
            // Valid indexes run from 0 to sizeOfPolicyAlarmArray() - 1. The store returns null
            // past the end, and that null is turned into IndexOutOfBoundsException. With three
            // alarms, i = 2 returns the last one and i = 3 throws.
            synchronized (monitor()) {
                check_orphaned();
                com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm target = null;
                target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm) get_store().find_element_user(POLICYALARM, i);
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Returns number of "PolicyAlarm" element
         */
        public int sizeOfPolicyAlarmArray() {
            // Counts the PolicyAlarm children in the store on every call instead of caching, so
            // the result reflects additions and removals made just before. It is the upper bound
            // for the indexed accessors.
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(POLICYALARM);
            }
        }
        
        /**
         * Sets array of all "PolicyAlarm" element
         */
        public void setPolicyAlarmArray(com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm[] policyAlarmArray) {
            // Replaces the whole run of PolicyAlarm children through the base-class helper.
            // Afterwards their count equals the array length and position k holds a copy of entry
            // k. For example, five stored alarms and an array of two leave two alarms; an empty
            // array removes them all.
            synchronized (monitor()) {
                check_orphaned();
                arraySetterHelper(policyAlarmArray, POLICYALARM);
            }
        }
        
        /**
         * Sets ith "PolicyAlarm" element
         */
        public void setPolicyAlarmArray(int i, com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm policyAlarm) {
            // Overwrites the content of an existing alarm only and never appends, so an i equal to
            // the current count throws IndexOutOfBoundsException. To grow the list, call
            // addNewPolicyAlarm() or insertNewPolicyAlarm(i) first and then fill the returned
            // object.
            synchronized (monitor()) {
                check_orphaned();
                com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm target = null;
                target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm) get_store().find_element_user(POLICYALARM, i);
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                target.set(policyAlarm);
            }
        }
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "PolicyAlarm" element
         */
        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm insertNewPolicyAlarm(int i) {
            // Creates an empty alarm at position i among the PolicyAlarm children and shifts the
            // one at i and all later ones up by one. With alarms A, B, C, insertNewPolicyAlarm(1)
            // yields A, new, B, C, and any index a caller held for B or C is now one higher.
            synchronized (monitor()) {
                check_orphaned();
                com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm target = null;
                target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm) get_store().insert_element_user(POLICYALARM, i);
                return target;
            }
        }
        
        /**
         * Appends and returns a new empty value (as xml) as the last "PolicyAlarm" element
         */
        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm addNewPolicyAlarm() {
            // Adds an empty alarm after the last existing one, so its index equals the count
            // before the call; with two alarms, the new one is at index 2.
            synchronized (monitor()) {
                check_orphaned();
                com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm target = null;
                target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm) get_store().add_element_user(POLICYALARM);
                return target;
            }
        }
        
        /**
         * Removes the ith "PolicyAlarm" element
         */
        public void removePolicyAlarm(int i) {
            // Deletes the alarm at i, and later alarms move down one index. Removing several
            // alarms by ascending index therefore skips entries; removing from the highest index
            // downward, for example 4 and then 2, keeps the remaining indexes valid.
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(POLICYALARM, i);
            }
        }
        
        /**
         * Gets the "build" attribute
         */
        public short getBuild() {
            // Reads build as a Java short because its schema type is unsigned byte, 0 to 255,
            // which Java byte cannot hold above 127; a stored 200 comes back as 200, not -56. An
            // absent attribute also yields 0, so a missing build can only be told apart from a
            // stored 0 through xgetBuild() returning null.
            synchronized (monitor()) {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(BUILD);
                if (target == null) {
                    return (short) 0;
                }
                return target.getShortValue();
            }
        }
        
        /**
         * Gets (as xml) the "build" attribute
         */
        public org.apache.xmlbeans.XmlUnsignedByte xgetBuild() {
            // Returns the typed attribute object, or null when the attribute is absent; this is
            // the only way in this class to detect a missing build. The object stays bound, so
            // setting a value on it updates the attribute in place.
            synchronized (monitor()) {
                check_orphaned();
                org.apache.xmlbeans.XmlUnsignedByte target = null;
                target = (org.apache.xmlbeans.XmlUnsignedByte) get_store().find_attribute_user(BUILD);
                return target;
            }
        }
        
        /**
         * Sets the "build" attribute
         */
        public void setBuild(short build) {
            // Creates the attribute when it is missing, then stores the value. A Java short admits
            // -32768 to 32767, but the schema range is 0 to 255, so values outside that range do
            // not give a schema-valid document.
            synchronized (monitor()) {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(BUILD);
                if (target == null) {
                    target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(BUILD);
                }
                target.setShortValue(build);
            }
        }
        
        /**
         * Sets (as xml) the "build" attribute
         */
        public void xsetBuild(org.apache.xmlbeans.XmlUnsignedByte build) {
            // Copies the value of the given typed object into the found or newly added attribute;
            // the argument itself stays detached from this document.
            synchronized (monitor()) {
                check_orphaned();
                org.apache.xmlbeans.XmlUnsignedByte target = null;
                target = (org.apache.xmlbeans.XmlUnsignedByte) get_store().find_attribute_user(BUILD);
                if (target == null) {
                    target = (org.apache.xmlbeans.XmlUnsignedByte) get_store().add_attribute_user(BUILD);
                }
                target.set(build);
            }
        }
        /**
         * An XML PolicyAlarm(@http://www.cisco.com/server/wips).
         *
         * This is a complex type.
         */
        public static class PolicyAlarmImpl extends XmlComplexContentImpl implements com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm
        {
            /**
             * Each PolicyAlarm entry holds a list of Threshold child elements and eight
             * attributes. Threshold is the only element name in this class and is
             * namespace-qualified; every attribute below uses the empty namespace.
             */
            private static final javax.xml.namespace.QName THRESHOLD = new QName("http://www.cisco.com/server/wips", "Threshold");
            private static final javax.xml.namespace.QName ID = new QName("", "id");
            /**
             * Attribute names are matched exactly, so the lowercase name here and the capitalised
             * Name used by the Type, Severity, ACL and SSID entries are different attributes.
             */
            private static final javax.xml.namespace.QName NAME = new QName("", "name");
            private static final javax.xml.namespace.QName ALLOWMULT = new QName("", "allowmult");
            private static final javax.xml.namespace.QName SSIDGROUP = new QName("", "ssidgroup");
            private static final javax.xml.namespace.QName ACLGROUP = new QName("", "aclgroup");
            private static final javax.xml.namespace.QName CATEGORYID = new QName("", "categoryID");
            /**
             * VersionSince keeps its capital letters in the document; a lookup written as
             * versionsince would not find it.
             */
            private static final javax.xml.namespace.QName VERSIONSINCE = new QName("", "VersionSince");
            private static final javax.xml.namespace.QName FORENSIC = new QName("", "forensic");
            
            /**
             * Only forwards the schema type; thresholds and attributes are all read from the bound
             * store, so one alarm object reflects any change made to its element through the
             * root's array accessors.
             */
            public PolicyAlarmImpl(SchemaType sType) {
                super(sType);
            }
            
            /**
             * Gets array of all "Threshold" elements
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm.Threshold[] getThresholdArray() {
                // Returns every Threshold child of this alarm in document order as a new array of
                // exactly matching length, possibly empty but never null. Thresholds of other
                // alarms are not included, because the lookup runs in this alarm's own store.
                synchronized (monitor()) {
                    check_orphaned();
                    java.util.List targetList = new java.util.ArrayList();
                    get_store().find_all_element_users(THRESHOLD, targetList);
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm.Threshold[] result = new com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm.Threshold[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }
            
            /**
             * Gets ith "Threshold" element
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm.Threshold getThresholdArray(int i) {
                // Bounds follow sizeOfThresholdArray(): with one threshold, only i = 0 succeeds,
                // and i = 1 makes the store return null, which becomes IndexOutOfBoundsException.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm.Threshold target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm.Threshold) get_store().find_element_user(THRESHOLD, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }
            
            /**
             * Returns number of "Threshold" element
             */
            public int sizeOfThresholdArray() {
                // Live count of Threshold children, taken from the store on each call; after
                // addNewThreshold() it is one higher, and after removeThreshold(i) one lower.
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(THRESHOLD);
                }
            }
            
            /**
             * Sets array of all "Threshold" element
             */
            public void setThresholdArray(com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm.Threshold[] thresholdArray) {
                // Makes the Threshold list match thresholdArray in length and order, with each
                // element holding a copy of the matching array entry. Passing an array of length 0
                // leaves this alarm with no thresholds.
                synchronized (monitor()) {
                    check_orphaned();
                    arraySetterHelper(thresholdArray, THRESHOLD);
                }
            }
            
            /**
             * Sets ith "Threshold" element
             */
            public void setThresholdArray(int i, com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm.Threshold threshold) {
                // Copies threshold's text and attributes into the existing Threshold at i. There
                // is no append path, so i must be below the current count or
                // IndexOutOfBoundsException is thrown.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm.Threshold target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm.Threshold) get_store().find_element_user(THRESHOLD, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    target.set(threshold);
                }
            }
            
            /**
             * Inserts and returns a new empty value (as xml) as the ith "Threshold" element
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm.Threshold insertNewThreshold(int i) {
                // Opens a slot at position i for a new empty Threshold and pushes later thresholds
                // one index up. With thresholds T0 and T1, insertNewThreshold(0) gives new, T0,
                // T1.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm.Threshold target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm.Threshold) get_store().insert_element_user(THRESHOLD, i);
                    return target;
                }
            }
            
            /**
             * Appends and returns a new empty value (as xml) as the last "Threshold" element
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm.Threshold addNewThreshold() {
                // Appends an empty Threshold after the existing ones and returns it, so its index
                // equals the count before the call.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm.Threshold target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm.Threshold) get_store().add_element_user(THRESHOLD);
                    return target;
                }
            }
            
            /**
             * Removes the ith "Threshold" element
             */
            public void removeThreshold(int i) {
                // Removes the Threshold at i and closes the gap, so the one that was at i + 1 is
                // now at i; an object still held for the removed element fails its next call in
                // check_orphaned().
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(THRESHOLD, i);
                }
            }
            
            /**
             * Gets the "id" attribute
             */
            public short getId() {
                // The id attribute's schema type is unsigned byte, so it is read into a short; a
                // stored 250 returns 250. Absent and "0" both return 0, and xgetId() returning
                // null is how to tell them apart.
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(ID);
                    if (target == null) {
                        return (short) 0;
                    }
                    return target.getShortValue();
                }
            }
            
            /**
             * Gets (as xml) the "id" attribute
             */
            public org.apache.xmlbeans.XmlUnsignedByte xgetId() {
                // Returns the bound XmlUnsignedByte for id, or null when the attribute is missing,
                // with no default filled in.
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.XmlUnsignedByte target = null;
                    target = (org.apache.xmlbeans.XmlUnsignedByte) get_store().find_attribute_user(ID);
                    return target;
                }
            }
            
            /**
             * Sets the "id" attribute
             */
            public void setId(short id) {
                // Adds id when missing, then writes the short value. Only 0 to 255 is within the
                // schema type, although the parameter type allows negatives and values up to
                // 32767.
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(ID);
                    if (target == null) {
                        target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(ID);
                    }
                    target.setShortValue(id);
                }
            }
            
            /**
             * Sets (as xml) the "id" attribute
             */
            public void xsetId(org.apache.xmlbeans.XmlUnsignedByte id) {
                // Copies the value of the given XmlUnsignedByte into this alarm's id attribute,
                // creating it first if needed; the caller's object is not attached.
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.XmlUnsignedByte target = null;
                    target = (org.apache.xmlbeans.XmlUnsignedByte) get_store().find_attribute_user(ID);
                    if (target == null) {
                        target = (org.apache.xmlbeans.XmlUnsignedByte) get_store().add_attribute_user(ID);
                    }
                    target.set(id);
                }
            }
            
            /**
             * Gets the "name" attribute
             */
            public java.lang.String getName() {
                // Returns the name text unchanged, or null when the attribute is absent. A present
                // but empty attribute returns the empty string, so null and "" mean different
                // things here.
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(NAME);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Gets (as xml) the "name" attribute
             */
            public org.apache.xmlbeans.XmlString xgetName() {
                // Typed access to name: null when absent, otherwise the bound XmlString, whose
                // changes write straight into the attribute.
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.XmlString target = null;
                    target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(NAME);
                    return target;
                }
            }
            
            /**
             * Sets the "name" attribute
             */
            public void setName(java.lang.String name) {
                // Creates name when it is missing and then stores the string as given; no trimming
                // or other change is applied here.
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(NAME);
                    if (target == null) {
                        target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(NAME);
                    }
                    target.setStringValue(name);
                }
            }
            
            /**
             * Sets (as xml) the "name" attribute
             */
            public void xsetName(org.apache.xmlbeans.XmlString name) {
                // Copies the XmlString's value into name, adding the attribute first if this alarm
                // lacks one.
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.XmlString target = null;
                    target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(NAME);
                    if (target == null) {
                        target = (org.apache.xmlbeans.XmlString) get_store().add_attribute_user(NAME);
                    }
                    target.set(name);
                }
            }
            
            /**
             * Gets the "allowmult" attribute
             */
            public java.lang.String getAllowmult() {
                // Whatever text allowmult holds comes back as a plain string with no conversion;
                // null means the attribute is absent. Parsing, if callers need it, happens outside
                // this class.
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(ALLOWMULT);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Gets (as xml) the "allowmult" attribute
             */
            public org.apache.xmlbeans.XmlString xgetAllowmult() {
                // Returns the bound allowmult attribute object, or null when it is absent.
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.XmlString target = null;
                    target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(ALLOWMULT);
                    return target;
                }
            }
            
            /**
             * Sets the "allowmult" attribute
             */
            public void setAllowmult(java.lang.String allowmult) {
                // Adds allowmult when missing, then writes the text. There is no unset for this
                // attribute, so once written it can only be overwritten through this class.
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(ALLOWMULT);
                    if (target == null) {
                        target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(ALLOWMULT);
                    }
                    target.setStringValue(allowmult);
                }
            }
            
            /**
             * Sets (as xml) the "allowmult" attribute
             */
            public void xsetAllowmult(org.apache.xmlbeans.XmlString allowmult) {
                // Copies an XmlString's value into allowmult, adding the attribute first when this
                // alarm lacks it.
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.XmlString target = null;
                    target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(ALLOWMULT);
                    if (target == null) {
                        target = (org.apache.xmlbeans.XmlString) get_store().add_attribute_user(ALLOWMULT);
                    }
                    target.set(allowmult);
                }
            }
            
            /**
             * Gets the "ssidgroup" attribute
             */
            public java.lang.String getSsidgroup() {
                // Returns ssidgroup's raw text, or null when it is absent. This class never
                // compares the value with any SSID container; it is stored and returned as text.
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(SSIDGROUP);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Gets (as xml) the "ssidgroup" attribute
             */
            public org.apache.xmlbeans.XmlString xgetSsidgroup() {
                // Typed form of ssidgroup: the bound XmlString, or null when the attribute is
                // absent.
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.XmlString target = null;
                    target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(SSIDGROUP);
                    return target;
                }
            }
            
            /**
             * Sets the "ssidgroup" attribute
             */
            public void setSsidgroup(java.lang.String ssidgroup) {
                // Find-or-add on ssidgroup, then a string write, all under the monitor() lock so
                // no other accessor call interleaves with it.
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(SSIDGROUP);
                    if (target == null) {
                        target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(SSIDGROUP);
                    }
                    target.setStringValue(ssidgroup);
                }
            }
            
            /**
             * Sets (as xml) the "ssidgroup" attribute
             */
            public void xsetSsidgroup(org.apache.xmlbeans.XmlString ssidgroup) {
                // Copies the XmlString's value into ssidgroup, creating the attribute first when
                // it is absent.
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.XmlString target = null;
                    target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(SSIDGROUP);
                    if (target == null) {
                        target = (org.apache.xmlbeans.XmlString) get_store().add_attribute_user(SSIDGROUP);
                    }
                    target.set(ssidgroup);
                }
            }
            
            /**
             * Gets the "aclgroup" attribute
             */
            public java.lang.String getAclgroup() {
                // Returns aclgroup as stored text, or null when it is absent. Like ssidgroup, it
                // is not checked against any ACL entry in this class.
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(ACLGROUP);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Gets (as xml) the "aclgroup" attribute
             */
            public org.apache.xmlbeans.XmlString xgetAclgroup() {
                // Returns the bound aclgroup attribute object, or null.
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.XmlString target = null;
                    target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(ACLGROUP);
                    return target;
                }
            }
            
            /**
             * Sets the "aclgroup" attribute
             */
            public void setAclgroup(java.lang.String aclgroup) {
                // Adds aclgroup when missing and writes the given string; this class offers no
                // unset for it.
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(ACLGROUP);
                    if (target == null) {
                        target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(ACLGROUP);
                    }
                    target.setStringValue(aclgroup);
                }
            }
            
            /**
             * Sets (as xml) the "aclgroup" attribute
             */
            public void xsetAclgroup(org.apache.xmlbeans.XmlString aclgroup) {
                // Copies the value of the given XmlString into aclgroup, creating the attribute
                // first if needed.
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.XmlString target = null;
                    target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(ACLGROUP);
                    if (target == null) {
                        target = (org.apache.xmlbeans.XmlString) get_store().add_attribute_user(ACLGROUP);
                    }
                    target.set(aclgroup);
                }
            }
            
            /**
             * Gets the "categoryID" attribute
             */
            public int getCategoryID() {
                // categoryID is an unsigned short, 0 to 65535, so it is held in an int; a value of
                // 40000 would not fit a Java short, whose maximum is 32767. An absent attribute
                // yields 0, which also matches a stored "0".
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(CATEGORYID);
                    if (target == null) {
                        return 0;
                    }
                    return target.getIntValue();
                }
            }
            
            /**
             * Gets (as xml) the "categoryID" attribute
             */
            public org.apache.xmlbeans.XmlUnsignedShort xgetCategoryID() {
                // Typed access to categoryID as XmlUnsignedShort, or null when absent; use this to
                // tell a missing categoryID from a stored 0.
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.XmlUnsignedShort target = null;
                    target = (org.apache.xmlbeans.XmlUnsignedShort) get_store().find_attribute_user(CATEGORYID);
                    return target;
                }
            }
            
            /**
             * Sets the "categoryID" attribute
             */
            public void setCategoryID(int categoryID) {
                // Creates categoryID when missing and writes the int. The schema range is 0 to
                // 65535, narrower than the int parameter, which also allows negatives.
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(CATEGORYID);
                    if (target == null) {
                        target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(CATEGORYID);
                    }
                    target.setIntValue(categoryID);
                }
            }
            
            /**
             * Sets (as xml) the "categoryID" attribute
             */
            public void xsetCategoryID(org.apache.xmlbeans.XmlUnsignedShort categoryID) {
                // Copies the XmlUnsignedShort's value into categoryID, adding the attribute first
                // when this alarm has none.
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.XmlUnsignedShort target = null;
                    target = (org.apache.xmlbeans.XmlUnsignedShort) get_store().find_attribute_user(CATEGORYID);
                    if (target == null) {
                        target = (org.apache.xmlbeans.XmlUnsignedShort) get_store().add_attribute_user(CATEGORYID);
                    }
                    target.set(categoryID);
                }
            }
            
            /**
             * Gets the "VersionSince" attribute
             */
            public java.lang.String getVersionSince() {
                // Returns VersionSince as raw text, or null when absent; this class does no
                // version comparison.
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(VERSIONSINCE);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Gets (as xml) the "VersionSince" attribute
             */
            public org.apache.xmlbeans.XmlString xgetVersionSince() {
                // Bound XmlString for VersionSince, or null when the attribute is missing.
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.XmlString target = null;
                    target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(VERSIONSINCE);
                    return target;
                }
            }
            
            /**
             * Sets the "VersionSince" attribute
             */
            public void setVersionSince(java.lang.String versionSince) {
                // Adds VersionSince when missing and writes the string as given.
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(VERSIONSINCE);
                    if (target == null) {
                        target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(VERSIONSINCE);
                    }
                    target.setStringValue(versionSince);
                }
            }
            
            /**
             * Sets (as xml) the "VersionSince" attribute
             */
            public void xsetVersionSince(org.apache.xmlbeans.XmlString versionSince) {
                // Copies the given XmlString's value into VersionSince, creating the attribute
                // first if needed.
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.XmlString target = null;
                    target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(VERSIONSINCE);
                    if (target == null) {
                        target = (org.apache.xmlbeans.XmlString) get_store().add_attribute_user(VERSIONSINCE);
                    }
                    target.set(versionSince);
                }
            }
            
            /**
             * Gets the "forensic" attribute
             */
            public java.lang.String getForensic() {
                // Returns forensic's text, or null when it is absent. forensic is the only
                // attribute of this class with isSet and unset accessors, so it is the only one
                // that can be removed again once written.
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(FORENSIC);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Gets (as xml) the "forensic" attribute
             */
            public org.apache.xmlbeans.XmlString xgetForensic() {
                // Typed access to forensic: the bound XmlString, or null when absent.
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.XmlString target = null;
                    target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(FORENSIC);
                    return target;
                }
            }
            
            /**
             * True if has "forensic" attribute
             */
            public boolean isSetForensic() {
                // True exactly when the store finds a forensic attribute. An empty value still
                // counts as set, so isSetForensic() can be true while getForensic() returns "".
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().find_attribute_user(FORENSIC) != null;
                }
            }
            
            /**
             * Sets the "forensic" attribute
             */
            public void setForensic(java.lang.String forensic) {
                // Adds forensic when missing, then writes the string; after this call
                // isSetForensic() is true.
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(FORENSIC);
                    if (target == null) {
                        target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(FORENSIC);
                    }
                    target.setStringValue(forensic);
                }
            }
            
            /**
             * Sets (as xml) the "forensic" attribute
             */
            public void xsetForensic(org.apache.xmlbeans.XmlString forensic) {
                // Copies the XmlString's value into forensic, creating the attribute first when it
                // is absent.
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.XmlString target = null;
                    target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(FORENSIC);
                    if (target == null) {
                        target = (org.apache.xmlbeans.XmlString) get_store().add_attribute_user(FORENSIC);
                    }
                    target.set(forensic);
                }
            }
            
            /**
             * Unsets the "forensic" attribute
             */
            public void unsetForensic() {
                // Removes forensic from the element; afterwards getForensic() and xgetForensic()
                // return null and isSetForensic() returns false, until a setter adds it again.
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_attribute(FORENSIC);
                }
            }
            /**
             * An XML Threshold(@http://www.cisco.com/server/wips).
             *
             * This is a complex type.
             */
            public static class ThresholdImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx implements com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm.Threshold
            {
                /**
                 * Threshold entries are simple-content elements. The element's own text is held by
                 * the JavaStringHolderEx base and read or written through its inherited string
                 * methods, while the six attributes named here are reached through the store like
                 * those of the other classes.
                 */
                private static final javax.xml.namespace.QName TYPE = new QName("", "type");
                /**
                 * default is a Java keyword and cannot be a parameter name, which is why
                 * setDefault and xsetDefault take xdefault; the attribute in the document is still
                 * named default.
                 */
                private static final javax.xml.namespace.QName DEFAULT = new QName("", "default");
                private static final javax.xml.namespace.QName MIN = new QName("", "min");
                private static final javax.xml.namespace.QName MAX = new QName("", "max");
                private static final javax.xml.namespace.QName ATTRNAME = new QName("", "attrName");
                private static final javax.xml.namespace.QName DESCRIPTION = new QName("", "description");
                
                /**
                 * Passes true as the string-holder base's flag, which marks the type as complex,
                 * an element with attributes rather than a bare value. The protected overload
                 * below forwards a caller-chosen flag instead.
                 */
                public ThresholdImpl(SchemaType sType) {
                    super(sType, true);
                }
                
                /**
                 * Lets a subclass pass its own flag to the string-holder base, which the public
                 * constructor fixes to true.
                 */
                protected ThresholdImpl(SchemaType sType, boolean b) {
                    super(sType, b);
                }
                
                /**
                 * Gets the "type" attribute
                 */
                public short getType() {
                    // type is an unsigned byte attribute read into a short, so 0 to 255 arrive
                    // unchanged, for example 255 stays 255. Absent also returns 0, and xgetType()
                    // returning null is how to detect it.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(TYPE);
                        if (target == null) {
                            return (short) 0;
                        }
                        return target.getShortValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "type" attribute
                 */
                public org.apache.xmlbeans.XmlUnsignedByte xgetType() {
                    // Returns the bound XmlUnsignedByte for type, or null when the attribute is
                    // absent.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlUnsignedByte target = null;
                        target = (org.apache.xmlbeans.XmlUnsignedByte) get_store().find_attribute_user(TYPE);
                        return target;
                    }
                }
                
                /**
                 * Sets the "type" attribute
                 */
                public void setType(short type) {
                    // Find-or-add on type, then writes the short. Only 0 to 255 lies within the
                    // schema type.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(TYPE);
                        if (target == null) {
                            target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(TYPE);
                        }
                        target.setShortValue(type);
                    }
                }
                
                /**
                 * Sets (as xml) the "type" attribute
                 */
                public void xsetType(org.apache.xmlbeans.XmlUnsignedByte type) {
                    // Copies the XmlUnsignedByte's value into type, adding the attribute first
                    // when this threshold has none.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlUnsignedByte target = null;
                        target = (org.apache.xmlbeans.XmlUnsignedByte) get_store().find_attribute_user(TYPE);
                        if (target == null) {
                            target = (org.apache.xmlbeans.XmlUnsignedByte) get_store().add_attribute_user(TYPE);
                        }
                        target.set(type);
                    }
                }
                
                /**
                 * Gets the "default" attribute
                 */
                public java.lang.String getDefault() {
                    // Returns the default attribute's text, or null when it is absent. It is a
                    // string even though min and max are numeric, so comparing it with them needs
                    // parsing outside this class.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(DEFAULT);
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "default" attribute
                 */
                public org.apache.xmlbeans.XmlString xgetDefault() {
                    // Typed access to the default attribute: the bound XmlString, or null.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlString target = null;
                        target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(DEFAULT);
                        return target;
                    }
                }
                
                /**
                 * Sets the "default" attribute
                 */
                public void setDefault(java.lang.String xdefault) {
                    // Creates the default attribute when missing and writes xdefault as given.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(DEFAULT);
                        if (target == null) {
                            target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(DEFAULT);
                        }
                        target.setStringValue(xdefault);
                    }
                }
                
                /**
                 * Sets (as xml) the "default" attribute
                 */
                public void xsetDefault(org.apache.xmlbeans.XmlString xdefault) {
                    // Copies xdefault's value into the default attribute, adding the attribute
                    // first if needed.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlString target = null;
                        target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(DEFAULT);
                        if (target == null) {
                            target = (org.apache.xmlbeans.XmlString) get_store().add_attribute_user(DEFAULT);
                        }
                        target.set(xdefault);
                    }
                }
                
                /**
                 * Gets the "min" attribute
                 */
                public short getMin() {
                    // min is an unsigned byte read into a short and returns 0 when absent. Since a
                    // stored "0" also returns 0, check isSetMin() first when a missing lower bound
                    // must be treated differently from zero.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(MIN);
                        if (target == null) {
                            return (short) 0;
                        }
                        return target.getShortValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "min" attribute
                 */
                public org.apache.xmlbeans.XmlUnsignedByte xgetMin() {
                    // Returns the bound min attribute object, or null when absent.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlUnsignedByte target = null;
                        target = (org.apache.xmlbeans.XmlUnsignedByte) get_store().find_attribute_user(MIN);
                        return target;
                    }
                }
                
                /**
                 * True if has "min" attribute
                 */
                public boolean isSetMin() {
                    // True only when the store finds a min attribute; getMin() cannot tell absent
                    // from 0 on its own.
                    synchronized (monitor()) {
                        check_orphaned();
                        return get_store().find_attribute_user(MIN) != null;
                    }
                }
                
                /**
                 * Sets the "min" attribute
                 */
                public void setMin(short min) {
                    // Adds min when missing, then writes it. min allows 0 to 255 while max allows
                    // 0 to 65535, so a pair like min 200 and max 1000 can be stored, but a min of
                    // 1000 falls outside min's schema range.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(MIN);
                        if (target == null) {
                            target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(MIN);
                        }
                        target.setShortValue(min);
                    }
                }
                
                /**
                 * Sets (as xml) the "min" attribute
                 */
                public void xsetMin(org.apache.xmlbeans.XmlUnsignedByte min) {
                    // Copies the XmlUnsignedByte's value into min, creating the attribute first
                    // when it is absent.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlUnsignedByte target = null;
                        target = (org.apache.xmlbeans.XmlUnsignedByte) get_store().find_attribute_user(MIN);
                        if (target == null) {
                            target = (org.apache.xmlbeans.XmlUnsignedByte) get_store().add_attribute_user(MIN);
                        }
                        target.set(min);
                    }
                }
                
                /**
                 * Unsets the "min" attribute
                 */
                public void unsetMin() {
                    // Removes min; afterwards isSetMin() is false and getMin() returns 0 again.
                    synchronized (monitor()) {
                        check_orphaned();
                        get_store().remove_attribute(MIN);
                    }
                }
                
                /**
                 * Gets the "max" attribute
                 */
                public int getMax() {
                    // max is an unsigned short, 0 to 65535, so it is held in an int rather than a
                    // short; 40000 would not fit a short. Absent and "0" both return 0, and
                    // isSetMax() separates them.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(MAX);
                        if (target == null) {
                            return 0;
                        }
                        return target.getIntValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "max" attribute
                 */
                public org.apache.xmlbeans.XmlUnsignedShort xgetMax() {
                    // Bound XmlUnsignedShort for max, or null when absent.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlUnsignedShort target = null;
                        target = (org.apache.xmlbeans.XmlUnsignedShort) get_store().find_attribute_user(MAX);
                        return target;
                    }
                }
                
                /**
                 * True if has "max" attribute
                 */
                public boolean isSetMax() {
                    // Reports whether max is present, independent of its value; a stored "0" still
                    // gives true.
                    synchronized (monitor()) {
                        check_orphaned();
                        return get_store().find_attribute_user(MAX) != null;
                    }
                }
                
                /**
                 * Sets the "max" attribute
                 */
                public void setMax(int max) {
                    // Adds max when missing and writes the int. Only 0 to 65535 is within the
                    // schema type.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(MAX);
                        if (target == null) {
                            target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(MAX);
                        }
                        target.setIntValue(max);
                    }
                }
                
                /**
                 * Sets (as xml) the "max" attribute
                 */
                public void xsetMax(org.apache.xmlbeans.XmlUnsignedShort max) {
                    // Copies the value of the given XmlUnsignedShort into max, creating the
                    // attribute first if needed.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlUnsignedShort target = null;
                        target = (org.apache.xmlbeans.XmlUnsignedShort) get_store().find_attribute_user(MAX);
                        if (target == null) {
                            target = (org.apache.xmlbeans.XmlUnsignedShort) get_store().add_attribute_user(MAX);
                        }
                        target.set(max);
                    }
                }
                
                /**
                 * Unsets the "max" attribute
                 */
                public void unsetMax() {
                    // Removes max, so isSetMax() turns false and getMax() falls back to 0.
                    synchronized (monitor()) {
                        check_orphaned();
                        get_store().remove_attribute(MAX);
                    }
                }
                
                /**
                 * Gets the "attrName" attribute
                 */
                public java.lang.String getAttrName() {
                    // Returns attrName's text, or null when it is absent. The value is only stored
                    // and returned here; nothing in this class looks an attribute up by it.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(ATTRNAME);
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "attrName" attribute
                 */
                public org.apache.xmlbeans.XmlString xgetAttrName() {
                    // Typed access to attrName: the bound XmlString, or null.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlString target = null;
                        target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(ATTRNAME);
                        return target;
                    }
                }
                
                /**
                 * Sets the "attrName" attribute
                 */
                public void setAttrName(java.lang.String attrName) {
                    // Find-or-add on attrName, then writes the string. This class has no unset for
                    // it.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(ATTRNAME);
                        if (target == null) {
                            target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(ATTRNAME);
                        }
                        target.setStringValue(attrName);
                    }
                }
                
                /**
                 * Sets (as xml) the "attrName" attribute
                 */
                public void xsetAttrName(org.apache.xmlbeans.XmlString attrName) {
                    // Copies the XmlString's value into attrName, adding the attribute first when
                    // missing.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlString target = null;
                        target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(ATTRNAME);
                        if (target == null) {
                            target = (org.apache.xmlbeans.XmlString) get_store().add_attribute_user(ATTRNAME);
                        }
                        target.set(attrName);
                    }
                }
                
                /**
                 * Gets the "description" attribute
                 */
                public java.lang.String getDescription() {
                    // Returns description as stored text, or null when absent; an empty
                    // description returns "".
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(DESCRIPTION);
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "description" attribute
                 */
                public org.apache.xmlbeans.XmlString xgetDescription() {
                    // Bound XmlString for description, or null when the attribute is missing.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlString target = null;
                        target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(DESCRIPTION);
                        return target;
                    }
                }
                
                /**
                 * Sets the "description" attribute
                 */
                public void setDescription(java.lang.String description) {
                    // Adds description when missing and writes the given string.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(DESCRIPTION);
                        if (target == null) {
                            target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(DESCRIPTION);
                        }
                        target.setStringValue(description);
                    }
                }
                
                /**
                 * Sets (as xml) the "description" attribute
                 */
                public void xsetDescription(org.apache.xmlbeans.XmlString description) {
                    // Copies the given XmlString's value into description, creating the attribute
                    // first if needed.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlString target = null;
                        target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(DESCRIPTION);
                        if (target == null) {
                            target = (org.apache.xmlbeans.XmlString) get_store().add_attribute_user(DESCRIPTION);
                        }
                        target.set(description);
                    }
                }
            }
        }
        /**
         * An XML PolicyCategories(@http://www.cisco.com/server/wips).
         *
         * This is a complex type.
         */
        public static class PolicyCategoriesImpl extends XmlComplexContentImpl implements com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories
        {
            /**
             * Container whose only children are PolicyCategory elements, named here in the schema
             * namespace; all list operations below work on that single name.
             */
            private static final javax.xml.namespace.QName POLICYCATEGORY = new QName("http://www.cisco.com/server/wips", "PolicyCategory");
            
            /**
             * Forwards the schema type only; the category list is read from the store on each
             * call.
             */
            public PolicyCategoriesImpl(SchemaType sType) {
                super(sType);
            }
            
            /**
             * Gets array of all "PolicyCategory" elements
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories.PolicyCategory[] getPolicyCategoryArray() {
                // Returns every PolicyCategory in document order as a new, exactly sized array; an
                // empty container gives length 0, never null.
                synchronized (monitor()) {
                    check_orphaned();
                    java.util.List targetList = new java.util.ArrayList();
                    get_store().find_all_element_users(POLICYCATEGORY, targetList);
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories.PolicyCategory[] result = new com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories.PolicyCategory[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }
            
            /**
             * Gets ith "PolicyCategory" element
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories.PolicyCategory getPolicyCategoryArray(int i) {
                // Index must be below sizeOfPolicyCategoryArray(). With two categories, i = 1 is
                // the last, and i = 2 throws IndexOutOfBoundsException because the store finds
                // nothing there.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories.PolicyCategory target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories.PolicyCategory) get_store().find_element_user(POLICYCATEGORY, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }
            
            /**
             * Returns number of "PolicyCategory" element
             */
            public int sizeOfPolicyCategoryArray() {
                // Counts PolicyCategory children fresh from the store; this count bounds the
                // indexed get and set.
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(POLICYCATEGORY);
                }
            }
            
            /**
             * Sets array of all "PolicyCategory" element
             */
            public void setPolicyCategoryArray(com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories.PolicyCategory[] policyCategoryArray) {
                // Makes the category list equal in length and order to policyCategoryArray, each
                // element holding a copy of its entry; extra stored categories beyond the array
                // length are removed.
                synchronized (monitor()) {
                    check_orphaned();
                    arraySetterHelper(policyCategoryArray, POLICYCATEGORY);
                }
            }
            
            /**
             * Sets ith "PolicyCategory" element
             */
            public void setPolicyCategoryArray(int i, com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories.PolicyCategory policyCategory) {
                // Overwrites the category at an existing index with a copy of policyCategory and
                // never grows the list; i equal to the count throws.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories.PolicyCategory target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories.PolicyCategory) get_store().find_element_user(POLICYCATEGORY, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    target.set(policyCategory);
                }
            }
            
            /**
             * Inserts and returns a new empty value (as xml) as the ith "PolicyCategory" element
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories.PolicyCategory insertNewPolicyCategory(int i) {
                // Inserts an empty category at i and moves the category previously there, and
                // every later one, up by one index.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories.PolicyCategory target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories.PolicyCategory) get_store().insert_element_user(POLICYCATEGORY, i);
                    return target;
                }
            }
            
            /**
             * Appends and returns a new empty value (as xml) as the last "PolicyCategory" element
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories.PolicyCategory addNewPolicyCategory() {
                // Appends an empty category; its index equals the count before the call.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories.PolicyCategory target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories.PolicyCategory) get_store().add_element_user(POLICYCATEGORY);
                    return target;
                }
            }
            
            /**
             * Removes the ith "PolicyCategory" element
             */
            public void removePolicyCategory(int i) {
                // Removes the category at i; the following categories each shift down by one
                // index.
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(POLICYCATEGORY, i);
                }
            }
            /**
             * An XML PolicyCategory(@http://www.cisco.com/server/wips).
             *
             * This is a complex type.
             */
            public static class PolicyCategoryImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx implements com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories.PolicyCategory
            {
                /**
                 * Entry with text content held by the string-holder base and four attributes in
                 * the empty namespace. Its id is an unsigned short, unlike the unsigned byte ids
                 * of the Action, SSID, ACL and Type entries.
                 */
                private static final javax.xml.namespace.QName ID = new QName("", "id");
                private static final javax.xml.namespace.QName NAME = new QName("", "name");
                /**
                 * ParentCategory is kept as text; this class does not resolve it to another
                 * PolicyCategory entry.
                 */
                private static final javax.xml.namespace.QName PARENTCATEGORY = new QName("", "ParentCategory");
                private static final javax.xml.namespace.QName VERSIONSINCE = new QName("", "VersionSince");
                
                /**
                 * Passes true as the string-holder base's complex flag, as for the other entry
                 * classes here; the protected overload forwards a caller-chosen flag.
                 */
                public PolicyCategoryImpl(SchemaType sType) {
                    super(sType, true);
                }
                
                protected PolicyCategoryImpl(SchemaType sType, boolean b) {
                    super(sType, b);
                }
                
                /**
                 * Gets the "id" attribute
                 */
                public int getId() {
                    // Reads id as an int because its schema type is unsigned short, 0 to 65535; a
                    // stored 60000 returns 60000. An absent id returns 0.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(ID);
                        if (target == null) {
                            return 0;
                        }
                        return target.getIntValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "id" attribute
                 */
                public org.apache.xmlbeans.XmlUnsignedShort xgetId() {
                    // Returns the bound XmlUnsignedShort for id, or null when absent; use it to
                    // separate a missing id from 0.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlUnsignedShort target = null;
                        target = (org.apache.xmlbeans.XmlUnsignedShort) get_store().find_attribute_user(ID);
                        return target;
                    }
                }
                
                /**
                 * Sets the "id" attribute
                 */
                public void setId(int id) {
                    // Adds id when missing, then writes the int; only 0 to 65535 is within the
                    // schema type.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(ID);
                        if (target == null) {
                            target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(ID);
                        }
                        target.setIntValue(id);
                    }
                }
                
                /**
                 * Sets (as xml) the "id" attribute
                 */
                public void xsetId(org.apache.xmlbeans.XmlUnsignedShort id) {
                    // Copies the XmlUnsignedShort's value into id, creating the attribute first
                    // when needed.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlUnsignedShort target = null;
                        target = (org.apache.xmlbeans.XmlUnsignedShort) get_store().find_attribute_user(ID);
                        if (target == null) {
                            target = (org.apache.xmlbeans.XmlUnsignedShort) get_store().add_attribute_user(ID);
                        }
                        target.set(id);
                    }
                }
                
                /**
                 * Gets the "name" attribute
                 */
                public java.lang.String getName() {
                    // Reads the lowercase name attribute; an element carrying Name instead returns
                    // null here.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(NAME);
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "name" attribute
                 */
                public org.apache.xmlbeans.XmlString xgetName() {
                    // Typed access to name: the bound XmlString, or null.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlString target = null;
                        target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(NAME);
                        return target;
                    }
                }
                
                /**
                 * Sets the "name" attribute
                 */
                public void setName(java.lang.String name) {
                    // Adds name when missing and writes the string unchanged.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(NAME);
                        if (target == null) {
                            target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(NAME);
                        }
                        target.setStringValue(name);
                    }
                }
                
                /**
                 * Sets (as xml) the "name" attribute
                 */
                public void xsetName(org.apache.xmlbeans.XmlString name) {
                    // Copies the given XmlString's value into name, adding the attribute when
                    // absent.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlString target = null;
                        target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(NAME);
                        if (target == null) {
                            target = (org.apache.xmlbeans.XmlString) get_store().add_attribute_user(NAME);
                        }
                        target.set(name);
                    }
                }
                
                /**
                 * Gets the "ParentCategory" attribute
                 */
                public java.lang.String getParentCategory() {
                    // Returns ParentCategory's text, or null when absent; null and "" are distinct
                    // results.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(PARENTCATEGORY);
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "ParentCategory" attribute
                 */
                public org.apache.xmlbeans.XmlString xgetParentCategory() {
                    // Bound XmlString for ParentCategory, or null when the attribute is missing.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlString target = null;
                        target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(PARENTCATEGORY);
                        return target;
                    }
                }
                
                /**
                 * Sets the "ParentCategory" attribute
                 */
                public void setParentCategory(java.lang.String parentCategory) {
                    // Find-or-add on ParentCategory, then writes the given text under the
                    // monitor() lock.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(PARENTCATEGORY);
                        if (target == null) {
                            target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(PARENTCATEGORY);
                        }
                        target.setStringValue(parentCategory);
                    }
                }
                
                /**
                 * Sets (as xml) the "ParentCategory" attribute
                 */
                public void xsetParentCategory(org.apache.xmlbeans.XmlString parentCategory) {
                    // Copies the XmlString's value into ParentCategory, creating the attribute
                    // first if needed.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlString target = null;
                        target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(PARENTCATEGORY);
                        if (target == null) {
                            target = (org.apache.xmlbeans.XmlString) get_store().add_attribute_user(PARENTCATEGORY);
                        }
                        target.set(parentCategory);
                    }
                }
                
                /**
                 * Gets the "VersionSince" attribute
                 */
                public java.lang.String getVersionSince() {
                    // Returns this category's VersionSince text, or null when absent.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(VERSIONSINCE);
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "VersionSince" attribute
                 */
                public org.apache.xmlbeans.XmlString xgetVersionSince() {
                    // Typed access to VersionSince, or null when the attribute is missing.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlString target = null;
                        target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(VERSIONSINCE);
                        return target;
                    }
                }
                
                /**
                 * Sets the "VersionSince" attribute
                 */
                public void setVersionSince(java.lang.String versionSince) {
                    // Adds VersionSince when missing and writes the string.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(VERSIONSINCE);
                        if (target == null) {
                            target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(VERSIONSINCE);
                        }
                        target.setStringValue(versionSince);
                    }
                }
                
                /**
                 * Sets (as xml) the "VersionSince" attribute
                 */
                public void xsetVersionSince(org.apache.xmlbeans.XmlString versionSince) {
                    // Copies the given XmlString's value into VersionSince, creating the attribute
                    // first when needed.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlString target = null;
                        target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(VERSIONSINCE);
                        if (target == null) {
                            target = (org.apache.xmlbeans.XmlString) get_store().add_attribute_user(VERSIONSINCE);
                        }
                        target.set(versionSince);
                    }
                }
            }
        }
        /**
         * An XML MediaType(@http://www.cisco.com/server/wips).
         *
         * This is a complex type.
         */
        public static class MediaTypeImpl extends XmlComplexContentImpl implements com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType
        {
            /**
             * Child element name Type in the schema namespace. ThresholdType uses the same name,
             * but each container class keeps its own private constant and only sees its own
             * children.
             */
            private static final javax.xml.namespace.QName TYPE = new QName("http://www.cisco.com/server/wips", "Type");
            
            /**
             * Forwards the schema type; the Type list is read from the store on demand.
             */
            public MediaTypeImpl(SchemaType sType) {
                super(sType);
            }
            
            /**
             * Gets array of all "Type" elements
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType.Type[] getTypeArray() {
                // Returns every Type child of this MediaType in document order, as a new array
                // that is possibly empty but never null.
                synchronized (monitor()) {
                    check_orphaned();
                    java.util.List targetList = new java.util.ArrayList();
                    get_store().find_all_element_users(TYPE, targetList);
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType.Type[] result = new com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType.Type[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }
            
            /**
             * Gets ith "Type" element
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType.Type getTypeArray(int i) {
                // Valid for 0 to sizeOfTypeArray() - 1; with three entries, i = 3 throws
                // IndexOutOfBoundsException.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType.Type target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType.Type) get_store().find_element_user(TYPE, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }
            
            /**
             * Returns number of "Type" element
             */
            public int sizeOfTypeArray() {
                // Live count of Type children under this MediaType only.
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(TYPE);
                }
            }
            
            /**
             * Sets array of all "Type" element
             */
            public void setTypeArray(com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType.Type[] typeArray) {
                // Resizes the Type list to typeArray's length and copies each entry into the
                // matching position; a shorter array drops the trailing stored entries.
                synchronized (monitor()) {
                    check_orphaned();
                    arraySetterHelper(typeArray, TYPE);
                }
            }
            
            /**
             * Sets ith "Type" element
             */
            public void setTypeArray(int i, com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType.Type type) {
                // Copies type into the existing entry at i and never appends, so i must be below
                // the count or IndexOutOfBoundsException is thrown.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType.Type target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType.Type) get_store().find_element_user(TYPE, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    target.set(type);
                }
            }
            
            /**
             * Inserts and returns a new empty value (as xml) as the ith "Type" element
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType.Type insertNewType(int i) {
                // Inserts an empty Type at i, shifting the entry at i and every later one up by
                // one.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType.Type target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType.Type) get_store().insert_element_user(TYPE, i);
                    return target;
                }
            }
            
            /**
             * Appends and returns a new empty value (as xml) as the last "Type" element
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType.Type addNewType() {
                // Appends an empty Type at the end of the list and returns it.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType.Type target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType.Type) get_store().add_element_user(TYPE);
                    return target;
                }
            }
            
            /**
             * Removes the ith "Type" element
             */
            public void removeType(int i) {
                // Removes the Type at i; later entries move down one index.
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(TYPE, i);
                }
            }
            /**
             * An XML Type(@http://www.cisco.com/server/wips).
             *
             * This is a complex type.
             */
            public static class TypeImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx implements com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType.Type
            {
                /**
                 * MediaType entry with string content from the string-holder base and two
                 * attributes; note the capitalised Name, which differs from the lowercase name
                 * used on PolicyAlarm and PolicyCategory.
                 */
                private static final javax.xml.namespace.QName ID = new QName("", "id");
                private static final javax.xml.namespace.QName NAME = new QName("", "Name");
                
                /**
                 * Passes true as the string-holder base's complex flag; the protected overload
                 * forwards a chosen flag.
                 */
                public TypeImpl(SchemaType sType) {
                    super(sType, true);
                }
                
                protected TypeImpl(SchemaType sType, boolean b) {
                    super(sType, b);
                }
                
                /**
                 * Gets the "id" attribute
                 */
                public short getId() {
                    // id is an unsigned byte read into a short, so 0 to 255 arrive unchanged;
                    // absent returns 0.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(ID);
                        if (target == null) {
                            return (short) 0;
                        }
                        return target.getShortValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "id" attribute
                 */
                public org.apache.xmlbeans.XmlUnsignedByte xgetId() {
                    // Returns the bound XmlUnsignedByte for id, or null when the attribute is
                    // absent.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlUnsignedByte target = null;
                        target = (org.apache.xmlbeans.XmlUnsignedByte) get_store().find_attribute_user(ID);
                        return target;
                    }
                }
                
                /**
                 * Sets the "id" attribute
                 */
                public void setId(short id) {
                    // Adds id when missing and writes the short; only 0 to 255 fits the schema
                    // type.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(ID);
                        if (target == null) {
                            target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(ID);
                        }
                        target.setShortValue(id);
                    }
                }
                
                /**
                 * Sets (as xml) the "id" attribute
                 */
                public void xsetId(org.apache.xmlbeans.XmlUnsignedByte id) {
                    // Copies the given XmlUnsignedByte's value into id, creating the attribute
                    // first if needed.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlUnsignedByte target = null;
                        target = (org.apache.xmlbeans.XmlUnsignedByte) get_store().find_attribute_user(ID);
                        if (target == null) {
                            target = (org.apache.xmlbeans.XmlUnsignedByte) get_store().add_attribute_user(ID);
                        }
                        target.set(id);
                    }
                }
                
                /**
                 * Gets the "Name" attribute
                 */
                public java.lang.String getName() {
                    // Reads the capitalised Name attribute; null when it is absent.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(NAME);
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "Name" attribute
                 */
                public org.apache.xmlbeans.XmlString xgetName() {
                    // Typed access to Name, or null.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlString target = null;
                        target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(NAME);
                        return target;
                    }
                }
                
                /**
                 * Sets the "Name" attribute
                 */
                public void setName(java.lang.String name) {
                    // Find-or-add on Name, then writes the string as given.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(NAME);
                        if (target == null) {
                            target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(NAME);
                        }
                        target.setStringValue(name);
                    }
                }
                
                /**
                 * Sets (as xml) the "Name" attribute
                 */
                public void xsetName(org.apache.xmlbeans.XmlString name) {
                    // Copies the XmlString's value into Name, adding the attribute when missing.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlString target = null;
                        target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(NAME);
                        if (target == null) {
                            target = (org.apache.xmlbeans.XmlString) get_store().add_attribute_user(NAME);
                        }
                        target.set(name);
                    }
                }
            }
        }
        /**
         * An XML ThresholdType(@http://www.cisco.com/server/wips).
         *
         * This is a complex type.
         */
        public static class ThresholdTypeImpl extends XmlComplexContentImpl implements com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType
        {
            /**
             * Type child name for the ThresholdType container; it is a separate constant from
             * MediaType's, though it names the same local name in the same namespace.
             */
            private static final javax.xml.namespace.QName TYPE = new QName("http://www.cisco.com/server/wips", "Type");
            
            /**
             * Forwards the schema type only.
             */
            public ThresholdTypeImpl(SchemaType sType) {
                super(sType);
            }
            
            /**
             * Gets array of all "Type" elements
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType.Type[] getTypeArray() {
                // Returns this container's Type children in document order as a new array, never
                // null, which is empty when there are none.
                synchronized (monitor()) {
                    check_orphaned();
                    java.util.List targetList = new java.util.ArrayList();
                    get_store().find_all_element_users(TYPE, targetList);
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType.Type[] result = new com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType.Type[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }
            
            /**
             * Gets ith "Type" element
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType.Type getTypeArray(int i) {
                // With two entries, i = 0 and i = 1 succeed, and i = 2 finds nothing and throws
                // IndexOutOfBoundsException.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType.Type target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType.Type) get_store().find_element_user(TYPE, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }
            
            /**
             * Returns number of "Type" element
             */
            public int sizeOfTypeArray() {
                // Counts Type children of this ThresholdType directly from the store on every
                // call.
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(TYPE);
                }
            }
            
            /**
             * Sets array of all "Type" element
             */
            public void setTypeArray(com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType.Type[] typeArray) {
                // Replaces the whole Type list so that it matches typeArray in length and content,
                // copying each entry.
                synchronized (monitor()) {
                    check_orphaned();
                    arraySetterHelper(typeArray, TYPE);
                }
            }
            
            /**
             * Sets ith "Type" element
             */
            public void setTypeArray(int i, com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType.Type type) {
                // Overwrites an existing entry only; use addNewType or insertNewType to grow the
                // list before setting.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType.Type target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType.Type) get_store().find_element_user(TYPE, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    target.set(type);
                }
            }
            
            /**
             * Inserts and returns a new empty value (as xml) as the ith "Type" element
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType.Type insertNewType(int i) {
                // Inserts an empty Type at i; previously stored entries at i and beyond move up
                // one index.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType.Type target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType.Type) get_store().insert_element_user(TYPE, i);
                    return target;
                }
            }
            
            /**
             * Appends and returns a new empty value (as xml) as the last "Type" element
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType.Type addNewType() {
                // Appends an empty Type and returns it; its index is the old count.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType.Type target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType.Type) get_store().add_element_user(TYPE);
                    return target;
                }
            }
            
            /**
             * Removes the ith "Type" element
             */
            public void removeType(int i) {
                // Removes the Type at i and closes the gap.
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(TYPE, i);
                }
            }
            /**
             * An XML Type(@http://www.cisco.com/server/wips).
             *
             * This is a complex type.
             */
            public static class TypeImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx implements com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType.Type
            {
                /**
                 * ThresholdType entry: string content plus unsigned byte id and capitalised Name,
                 * the same layout as the MediaType entry but a separate class implementing a
                 * separate interface.
                 */
                private static final javax.xml.namespace.QName ID = new QName("", "id");
                private static final javax.xml.namespace.QName NAME = new QName("", "Name");
                
                /**
                 * Passes true as the string-holder base's complex flag.
                 */
                public TypeImpl(SchemaType sType) {
                    super(sType, true);
                }
                
                protected TypeImpl(SchemaType sType, boolean b) {
                    super(sType, b);
                }
                
                /**
                 * Gets the "id" attribute
                 */
                public short getId() {
                    // Reads id as a short in 0 to 255, returning 0 when absent; xgetId() returns
                    // null in that case and so separates absent from 0.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(ID);
                        if (target == null) {
                            return (short) 0;
                        }
                        return target.getShortValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "id" attribute
                 */
                public org.apache.xmlbeans.XmlUnsignedByte xgetId() {
                    // Bound XmlUnsignedByte for id, or null.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlUnsignedByte target = null;
                        target = (org.apache.xmlbeans.XmlUnsignedByte) get_store().find_attribute_user(ID);
                        return target;
                    }
                }
                
                /**
                 * Sets the "id" attribute
                 */
                public void setId(short id) {
                    // Adds id when missing and writes the short value.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(ID);
                        if (target == null) {
                            target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(ID);
                        }
                        target.setShortValue(id);
                    }
                }
                
                /**
                 * Sets (as xml) the "id" attribute
                 */
                public void xsetId(org.apache.xmlbeans.XmlUnsignedByte id) {
                    // Copies the XmlUnsignedByte's value into id, creating the attribute first if
                    // needed.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlUnsignedByte target = null;
                        target = (org.apache.xmlbeans.XmlUnsignedByte) get_store().find_attribute_user(ID);
                        if (target == null) {
                            target = (org.apache.xmlbeans.XmlUnsignedByte) get_store().add_attribute_user(ID);
                        }
                        target.set(id);
                    }
                }
                
                /**
                 * Gets the "Name" attribute
                 */
                public java.lang.String getName() {
                    // Returns Name's text, or null when absent.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(NAME);
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "Name" attribute
                 */
                public org.apache.xmlbeans.XmlString xgetName() {
                    // Typed access to Name, or null when the attribute is missing.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlString target = null;
                        target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(NAME);
                        return target;
                    }
                }
                
                /**
                 * Sets the "Name" attribute
                 */
                public void setName(java.lang.String name) {
                    // Find-or-add on Name, then a plain string write.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(NAME);
                        if (target == null) {
                            target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(NAME);
                        }
                        target.setStringValue(name);
                    }
                }
                
                /**
                 * Sets (as xml) the "Name" attribute
                 */
                public void xsetName(org.apache.xmlbeans.XmlString name) {
                    // Copies the given XmlString's value into Name, adding the attribute first
                    // when needed.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlString target = null;
                        target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(NAME);
                        if (target == null) {
                            target = (org.apache.xmlbeans.XmlString) get_store().add_attribute_user(NAME);
                        }
                        target.set(name);
                    }
                }
            }
        }
        /**
         * An XML Severities(@http://www.cisco.com/server/wips).
         *
         * This is a complex type.
         */
        public static class SeveritiesImpl extends XmlComplexContentImpl implements com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities
        {
            /**
             * Severity child element name; all list accessors of the Severities container operate
             * on it alone.
             */
            private static final javax.xml.namespace.QName SEVERITY = new QName("http://www.cisco.com/server/wips", "Severity");
            
            /**
             * Forwards the schema type; the Severity list lives in the store.
             */
            public SeveritiesImpl(SchemaType sType) {
                super(sType);
            }
            
            /**
             * Gets array of all "Severity" elements
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities.Severity[] getSeverityArray() {
                // Returns every Severity child in document order as a new, exactly sized array; an
                // empty container gives length 0.
                synchronized (monitor()) {
                    check_orphaned();
                    java.util.List targetList = new java.util.ArrayList();
                    get_store().find_all_element_users(SEVERITY, targetList);
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities.Severity[] result = new com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities.Severity[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }
            
            /**
             * Gets ith "Severity" element
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities.Severity getSeverityArray(int i) {
                // Valid only for 0 to sizeOfSeverityArray() - 1; an index past the end throws
                // IndexOutOfBoundsException.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities.Severity target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities.Severity) get_store().find_element_user(SEVERITY, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }
            
            /**
             * Returns number of "Severity" element
             */
            public int sizeOfSeverityArray() {
                // Live count of Severity children, read on each call.
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(SEVERITY);
                }
            }
            
            /**
             * Sets array of all "Severity" element
             */
            public void setSeverityArray(com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities.Severity[] severityArray) {
                // Sets the Severity list to match severityArray in length and order, copying each
                // entry; an array of length 0 removes all severities.
                synchronized (monitor()) {
                    check_orphaned();
                    arraySetterHelper(severityArray, SEVERITY);
                }
            }
            
            /**
             * Sets ith "Severity" element
             */
            public void setSeverityArray(int i, com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities.Severity severity) {
                // Copies severity into the existing entry at i; it does not add entries, so i must
                // already exist.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities.Severity target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities.Severity) get_store().find_element_user(SEVERITY, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    target.set(severity);
                }
            }
            
            /**
             * Inserts and returns a new empty value (as xml) as the ith "Severity" element
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities.Severity insertNewSeverity(int i) {
                // Inserts an empty Severity at i, shifting later entries up by one index.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities.Severity target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities.Severity) get_store().insert_element_user(SEVERITY, i);
                    return target;
                }
            }
            
            /**
             * Appends and returns a new empty value (as xml) as the last "Severity" element
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities.Severity addNewSeverity() {
                // Appends an empty Severity and returns it.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities.Severity target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities.Severity) get_store().add_element_user(SEVERITY);
                    return target;
                }
            }
            
            /**
             * Removes the ith "Severity" element
             */
            public void removeSeverity(int i) {
                // Removes the Severity at i; the entries after it move down one index.
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(SEVERITY, i);
                }
            }
            /**
             * An XML Severity(@http://www.cisco.com/server/wips).
             *
             * This is a complex type.
             */
            public static class SeverityImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx implements com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities.Severity
            {
                /**
                 * Severity entry with string content and two attributes. Its id is xs:byte, signed
                 * -128 to 127, so it maps to Java byte, unlike the unsigned ids elsewhere.
                 */
                private static final javax.xml.namespace.QName ID = new QName("", "id");
                private static final javax.xml.namespace.QName NAME = new QName("", "Name");
                
                /**
                 * Passes true as the string-holder base's complex flag.
                 */
                public SeverityImpl(SchemaType sType) {
                    super(sType, true);
                }
                
                protected SeverityImpl(SchemaType sType, boolean b) {
                    super(sType, b);
                }
                
                /**
                 * Gets the "id" attribute
                 */
                public byte getId() {
                    // Returns id as a Java byte, which covers the full signed range -128 to 127 of
                    // the schema type; an absent id returns 0.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(ID);
                        if (target == null) {
                            return (byte) 0;
                        }
                        return target.getByteValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "id" attribute
                 */
                public org.apache.xmlbeans.XmlByte xgetId() {
                    // Returns the bound XmlByte for id, or null when absent.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlByte target = null;
                        target = (org.apache.xmlbeans.XmlByte) get_store().find_attribute_user(ID);
                        return target;
                    }
                }
                
                /**
                 * Sets the "id" attribute
                 */
                public void setId(byte id) {
                    // Adds id when missing and writes the byte; every Java byte value is inside
                    // the schema range, unlike the short-backed unsigned byte setters.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(ID);
                        if (target == null) {
                            target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(ID);
                        }
                        target.setByteValue(id);
                    }
                }
                
                /**
                 * Sets (as xml) the "id" attribute
                 */
                public void xsetId(org.apache.xmlbeans.XmlByte id) {
                    // Copies the given XmlByte's value into id, creating the attribute first if
                    // needed.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlByte target = null;
                        target = (org.apache.xmlbeans.XmlByte) get_store().find_attribute_user(ID);
                        if (target == null) {
                            target = (org.apache.xmlbeans.XmlByte) get_store().add_attribute_user(ID);
                        }
                        target.set(id);
                    }
                }
                
                /**
                 * Gets the "Name" attribute
                 */
                public java.lang.String getName() {
                    // Reads the capitalised Name attribute, returning null when it is absent.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(NAME);
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "Name" attribute
                 */
                public org.apache.xmlbeans.XmlString xgetName() {
                    // Typed access to Name, or null.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlString target = null;
                        target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(NAME);
                        return target;
                    }
                }
                
                /**
                 * Sets the "Name" attribute
                 */
                public void setName(java.lang.String name) {
                    // Find-or-add on Name, then writes the string.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(NAME);
                        if (target == null) {
                            target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(NAME);
                        }
                        target.setStringValue(name);
                    }
                }
                
                /**
                 * Sets (as xml) the "Name" attribute
                 */
                public void xsetName(org.apache.xmlbeans.XmlString name) {
                    // Copies the XmlString's value into Name, adding the attribute when missing.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlString target = null;
                        target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(NAME);
                        if (target == null) {
                            target = (org.apache.xmlbeans.XmlString) get_store().add_attribute_user(NAME);
                        }
                        target.set(name);
                    }
                }
            }
        }
        /**
         * An XML DefaultACL(@http://www.cisco.com/server/wips).
         *
         * This is a complex type.
         */
        public static class DefaultACLImpl extends XmlComplexContentImpl implements com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL
        {
            /**
             * The single ACL child name of the DefaultACL container; unlike ReservedACL, this
             * container is accessed as one element rather than a list.
             */
            private static final javax.xml.namespace.QName ACL = new QName("http://www.cisco.com/server/wips", "ACL");
            
            /**
             * Forwards the schema type only.
             */
            public DefaultACLImpl(SchemaType sType) {
                super(sType);
            }
            
            /**
             * Gets the "ACL" element
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL.ACL getACL() {
                // Returns the first ACL child, or null when the container has none; later ACL
                // children, if any, are not reachable through this accessor.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL.ACL target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL.ACL) get_store().find_element_user(ACL, 0);
                    if (target == null) {
                        return null;
                    }
                    return target;
                }
            }
            
            /**
             * Sets the "ACL" element
             */
            public void setACL(com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL.ACL acl) {
                // Reuses the ACL at index 0 or adds one, then copies acl into it, so repeated
                // calls keep one ACL rather than appending more.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL.ACL target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL.ACL) get_store().find_element_user(ACL, 0);
                    if (target == null) {
                        target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL.ACL) get_store().add_element_user(ACL);
                    }
                    target.set(acl);
                }
            }
            
            /**
             * Appends and returns a new empty "ACL" element
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL.ACL addNewACL() {
                // Appends an ACL without checking for an existing one and returns it; getACL()
                // still returns the first.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL.ACL target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL.ACL) get_store().add_element_user(ACL);
                    return target;
                }
            }
            /**
             * An XML ACL(@http://www.cisco.com/server/wips).
             *
             * This is a complex type.
             */
            public static class ACLImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx implements com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL.ACL
            {
                /**
                 * DefaultACL entry with string content, an unsigned byte id and a capitalised
                 * Name. It has the same layout as the ReservedACL entry but is a distinct class
                 * and interface.
                 */
                private static final javax.xml.namespace.QName ID = new QName("", "id");
                private static final javax.xml.namespace.QName NAME = new QName("", "Name");
                
                /**
                 * Passes true as the string-holder base's complex flag.
                 */
                public ACLImpl(SchemaType sType) {
                    super(sType, true);
                }
                
                protected ACLImpl(SchemaType sType, boolean b) {
                    super(sType, b);
                }
                
                /**
                 * Gets the "id" attribute
                 */
                public short getId() {
                    // Reads id as a short in 0 to 255; absent returns 0.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(ID);
                        if (target == null) {
                            return (short) 0;
                        }
                        return target.getShortValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "id" attribute
                 */
                public org.apache.xmlbeans.XmlUnsignedByte xgetId() {
                    // Bound XmlUnsignedByte for id, or null when absent.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlUnsignedByte target = null;
                        target = (org.apache.xmlbeans.XmlUnsignedByte) get_store().find_attribute_user(ID);
                        return target;
                    }
                }
                
                /**
                 * Sets the "id" attribute
                 */
                public void setId(short id) {
                    // Adds id when missing and writes the short; the schema type allows only 0 to
                    // 255.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(ID);
                        if (target == null) {
                            target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(ID);
                        }
                        target.setShortValue(id);
                    }
                }
                
                /**
                 * Sets (as xml) the "id" attribute
                 */
                public void xsetId(org.apache.xmlbeans.XmlUnsignedByte id) {
                    // Copies the given XmlUnsignedByte's value into id, creating the attribute if
                    // needed.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlUnsignedByte target = null;
                        target = (org.apache.xmlbeans.XmlUnsignedByte) get_store().find_attribute_user(ID);
                        if (target == null) {
                            target = (org.apache.xmlbeans.XmlUnsignedByte) get_store().add_attribute_user(ID);
                        }
                        target.set(id);
                    }
                }
                
                /**
                 * Gets the "Name" attribute
                 */
                public java.lang.String getName() {
                    // Returns Name's text, or null when absent.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(NAME);
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "Name" attribute
                 */
                public org.apache.xmlbeans.XmlString xgetName() {
                    // Typed access to Name, or null.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlString target = null;
                        target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(NAME);
                        return target;
                    }
                }
                
                /**
                 * Sets the "Name" attribute
                 */
                public void setName(java.lang.String name) {
                    // Find-or-add on Name, then writes the string unchanged.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(NAME);
                        if (target == null) {
                            target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(NAME);
                        }
                        target.setStringValue(name);
                    }
                }
                
                /**
                 * Sets (as xml) the "Name" attribute
                 */
                public void xsetName(org.apache.xmlbeans.XmlString name) {
                    // Copies the XmlString's value into Name, adding the attribute first when
                    // missing.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlString target = null;
                        target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(NAME);
                        if (target == null) {
                            target = (org.apache.xmlbeans.XmlString) get_store().add_attribute_user(NAME);
                        }
                        target.set(name);
                    }
                }
            }
        }
        /**
         * An XML ReservedACL(@http://www.cisco.com/server/wips).
         *
         * This is a complex type.
         */
        public static class ReservedACLImpl extends XmlComplexContentImpl implements com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL
        {
            /**
             * ACL child name for the ReservedACL container, whose ACL children form an ordered
             * list.
             */
            private static final javax.xml.namespace.QName ACL = new QName("http://www.cisco.com/server/wips", "ACL");
            
            /**
             * Forwards the schema type only.
             */
            public ReservedACLImpl(SchemaType sType) {
                super(sType);
            }
            
            /**
             * Gets array of all "ACL" elements
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL.ACL[] getACLArray() {
                // Returns all ACL children of this container in document order as a new array,
                // never null.
                synchronized (monitor()) {
                    check_orphaned();
                    java.util.List targetList = new java.util.ArrayList();
                    get_store().find_all_element_users(ACL, targetList);
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL.ACL[] result = new com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL.ACL[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }
            
            /**
             * Gets ith "ACL" element
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL.ACL getACLArray(int i) {
                // With four ACL entries, i = 3 is the last valid index and i = 4 throws
                // IndexOutOfBoundsException.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL.ACL target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL.ACL) get_store().find_element_user(ACL, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }
            
            /**
             * Returns number of "ACL" element
             */
            public int sizeOfACLArray() {
                // Counts ACL children of this ReservedACL from the store on each call.
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(ACL);
                }
            }
            
            /**
             * Sets array of all "ACL" element
             */
            public void setACLArray(com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL.ACL[] aclArray) {
                // Makes the ACL list equal in length and order to aclArray, copying each entry
                // into its position.
                synchronized (monitor()) {
                    check_orphaned();
                    arraySetterHelper(aclArray, ACL);
                }
            }
            
            /**
             * Sets ith "ACL" element
             */
            public void setACLArray(int i, com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL.ACL acl) {
                // Copies acl into the existing entry at i; no entry is created here.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL.ACL target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL.ACL) get_store().find_element_user(ACL, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    target.set(acl);
                }
            }
            
            /**
             * Inserts and returns a new empty value (as xml) as the ith "ACL" element
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL.ACL insertNewACL(int i) {
                // Inserts an empty ACL at i and shifts later entries up one index.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL.ACL target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL.ACL) get_store().insert_element_user(ACL, i);
                    return target;
                }
            }
            
            /**
             * Appends and returns a new empty value (as xml) as the last "ACL" element
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL.ACL addNewACL() {
                // Appends an empty ACL at the end of the list and returns it.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL.ACL target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL.ACL) get_store().add_element_user(ACL);
                    return target;
                }
            }
            
            /**
             * Removes the ith "ACL" element
             */
            public void removeACL(int i) {
                // Removes the ACL at i; subsequent entries shift down one index.
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(ACL, i);
                }
            }
            /**
             * An XML ACL(@http://www.cisco.com/server/wips).
             *
             * This is a complex type.
             */
            public static class ACLImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx implements com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL.ACL
            {
                /**
                 * ReservedACL entry with string content, an unsigned byte id and a capitalised
                 * Name.
                 */
                private static final javax.xml.namespace.QName ID = new QName("", "id");
                private static final javax.xml.namespace.QName NAME = new QName("", "Name");
                
                /**
                 * Passes true as the string-holder base's complex flag.
                 */
                public ACLImpl(SchemaType sType) {
                    super(sType, true);
                }
                
                protected ACLImpl(SchemaType sType, boolean b) {
                    super(sType, b);
                }
                
                /**
                 * Gets the "id" attribute
                 */
                public short getId() {
                    // Returns id in 0 to 255 as a short, or 0 when absent.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(ID);
                        if (target == null) {
                            return (short) 0;
                        }
                        return target.getShortValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "id" attribute
                 */
                public org.apache.xmlbeans.XmlUnsignedByte xgetId() {
                    // Bound XmlUnsignedByte for id, or null.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlUnsignedByte target = null;
                        target = (org.apache.xmlbeans.XmlUnsignedByte) get_store().find_attribute_user(ID);
                        return target;
                    }
                }
                
                /**
                 * Sets the "id" attribute
                 */
                public void setId(short id) {
                    // Adds id when missing and writes the short value.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(ID);
                        if (target == null) {
                            target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(ID);
                        }
                        target.setShortValue(id);
                    }
                }
                
                /**
                 * Sets (as xml) the "id" attribute
                 */
                public void xsetId(org.apache.xmlbeans.XmlUnsignedByte id) {
                    // Copies the XmlUnsignedByte's value into id, creating the attribute first if
                    // needed.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlUnsignedByte target = null;
                        target = (org.apache.xmlbeans.XmlUnsignedByte) get_store().find_attribute_user(ID);
                        if (target == null) {
                            target = (org.apache.xmlbeans.XmlUnsignedByte) get_store().add_attribute_user(ID);
                        }
                        target.set(id);
                    }
                }
                
                /**
                 * Gets the "Name" attribute
                 */
                public java.lang.String getName() {
                    // Returns Name's text, or null when the attribute is absent.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(NAME);
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "Name" attribute
                 */
                public org.apache.xmlbeans.XmlString xgetName() {
                    // Typed access to Name, or null.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlString target = null;
                        target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(NAME);
                        return target;
                    }
                }
                
                /**
                 * Sets the "Name" attribute
                 */
                public void setName(java.lang.String name) {
                    // Find-or-add on Name, then writes the string.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(NAME);
                        if (target == null) {
                            target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(NAME);
                        }
                        target.setStringValue(name);
                    }
                }
                
                /**
                 * Sets (as xml) the "Name" attribute
                 */
                public void xsetName(org.apache.xmlbeans.XmlString name) {
                    // Copies the given XmlString's value into Name, adding the attribute when
                    // missing.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlString target = null;
                        target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(NAME);
                        if (target == null) {
                            target = (org.apache.xmlbeans.XmlString) get_store().add_attribute_user(NAME);
                        }
                        target.set(name);
                    }
                }
            }
        }
        /**
         * An XML DefaultSSID(@http://www.cisco.com/server/wips).
         *
         * This is a complex type.
         */
        public static class DefaultSSIDImpl extends XmlComplexContentImpl implements com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID
        {
            /**
             * SSID child name for the DefaultSSID container, whose SSID children form a list.
             */
            private static final javax.xml.namespace.QName SSID = new QName("http://www.cisco.com/server/wips", "SSID");
            
            /**
             * Forwards the schema type only.
             */
            public DefaultSSIDImpl(SchemaType sType) {
                super(sType);
            }
            
            /**
             * Gets array of all "SSID" elements
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID.SSID[] getSSIDArray() {
                // Returns all SSID children of this container in document order as a new array,
                // possibly empty but never null.
                synchronized (monitor()) {
                    check_orphaned();
                    java.util.List targetList = new java.util.ArrayList();
                    get_store().find_all_element_users(SSID, targetList);
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID.SSID[] result = new com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID.SSID[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }
            
            /**
             * Gets ith "SSID" element
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID.SSID getSSIDArray(int i) {
                // Valid for 0 to sizeOfSSIDArray() - 1; past the end the store returns null and
                // IndexOutOfBoundsException is thrown.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID.SSID target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID.SSID) get_store().find_element_user(SSID, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }
            
            /**
             * Returns number of "SSID" element
             */
            public int sizeOfSSIDArray() {
                // Live count of SSID children under this DefaultSSID.
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(SSID);
                }
            }
            
            /**
             * Sets array of all "SSID" element
             */
            public void setSSIDArray(com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID.SSID[] ssidArray) {
                // Resizes the SSID list to ssidArray's length and copies each entry into place.
                synchronized (monitor()) {
                    check_orphaned();
                    arraySetterHelper(ssidArray, SSID);
                }
            }
            
            /**
             * Sets ith "SSID" element
             */
            public void setSSIDArray(int i, com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID.SSID ssid) {
                // Overwrites the existing SSID at i with a copy of ssid and never appends.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID.SSID target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID.SSID) get_store().find_element_user(SSID, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    target.set(ssid);
                }
            }
            
            /**
             * Inserts and returns a new empty value (as xml) as the ith "SSID" element
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID.SSID insertNewSSID(int i) {
                // Inserts an empty SSID at i; the SSID previously at i and every later one move up
                // one index.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID.SSID target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID.SSID) get_store().insert_element_user(SSID, i);
                    return target;
                }
            }
            
            /**
             * Appends and returns a new empty value (as xml) as the last "SSID" element
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID.SSID addNewSSID() {
                // Appends an empty SSID and returns it.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID.SSID target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID.SSID) get_store().add_element_user(SSID);
                    return target;
                }
            }
            
            /**
             * Removes the ith "SSID" element
             */
            public void removeSSID(int i) {
                // Removes the SSID at i, and later SSIDs shift down one.
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(SSID, i);
                }
            }
            /**
             * An XML SSID(@http://www.cisco.com/server/wips).
             *
             * This is a complex type.
             */
            public static class SSIDImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx implements com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID.SSID
            {
                /**
                 * DefaultSSID entry with string content, an unsigned byte id and a capitalised
                 * Name.
                 */
                private static final javax.xml.namespace.QName ID = new QName("", "id");
                private static final javax.xml.namespace.QName NAME = new QName("", "Name");
                
                /**
                 * Passes true as the string-holder base's complex flag.
                 */
                public SSIDImpl(SchemaType sType) {
                    super(sType, true);
                }
                
                protected SSIDImpl(SchemaType sType, boolean b) {
                    super(sType, b);
                }
                
                /**
                 * Gets the "id" attribute
                 */
                public short getId() {
                    // Returns id in 0 to 255 as a short, or 0 when absent.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(ID);
                        if (target == null) {
                            return (short) 0;
                        }
                        return target.getShortValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "id" attribute
                 */
                public org.apache.xmlbeans.XmlUnsignedByte xgetId() {
                    // Bound XmlUnsignedByte for id, or null.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlUnsignedByte target = null;
                        target = (org.apache.xmlbeans.XmlUnsignedByte) get_store().find_attribute_user(ID);
                        return target;
                    }
                }
                
                /**
                 * Sets the "id" attribute
                 */
                public void setId(short id) {
                    // Adds id when missing and writes the short; values outside 0 to 255 fall
                    // outside the schema type.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(ID);
                        if (target == null) {
                            target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(ID);
                        }
                        target.setShortValue(id);
                    }
                }
                
                /**
                 * Sets (as xml) the "id" attribute
                 */
                public void xsetId(org.apache.xmlbeans.XmlUnsignedByte id) {
                    // Copies the XmlUnsignedByte's value into id, creating the attribute when
                    // needed.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlUnsignedByte target = null;
                        target = (org.apache.xmlbeans.XmlUnsignedByte) get_store().find_attribute_user(ID);
                        if (target == null) {
                            target = (org.apache.xmlbeans.XmlUnsignedByte) get_store().add_attribute_user(ID);
                        }
                        target.set(id);
                    }
                }
                
                /**
                 * Gets the "Name" attribute
                 */
                public java.lang.String getName() {
                    // Returns Name's text, or null when absent.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(NAME);
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "Name" attribute
                 */
                public org.apache.xmlbeans.XmlString xgetName() {
                    // Typed access to Name, or null.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlString target = null;
                        target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(NAME);
                        return target;
                    }
                }
                
                /**
                 * Sets the "Name" attribute
                 */
                public void setName(java.lang.String name) {
                    // Find-or-add on Name, then writes the string.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(NAME);
                        if (target == null) {
                            target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(NAME);
                        }
                        target.setStringValue(name);
                    }
                }
                
                /**
                 * Sets (as xml) the "Name" attribute
                 */
                public void xsetName(org.apache.xmlbeans.XmlString name) {
                    // Copies the given XmlString's value into Name, adding the attribute first
                    // when missing.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlString target = null;
                        target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(NAME);
                        if (target == null) {
                            target = (org.apache.xmlbeans.XmlString) get_store().add_attribute_user(NAME);
                        }
                        target.set(name);
                    }
                }
            }
        }
        /**
         * An XML ReservedSSID(@http://www.cisco.com/server/wips).
         *
         * This is a complex type.
         */
        public static class ReservedSSIDImpl extends XmlComplexContentImpl implements com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID
        {
            /**
             * SSID child name for the ReservedSSID container; its own constant, separate from
             * DefaultSSID's.
             */
            private static final javax.xml.namespace.QName SSID = new QName("http://www.cisco.com/server/wips", "SSID");
            
            /**
             * Forwards the schema type only.
             */
            public ReservedSSIDImpl(SchemaType sType) {
                super(sType);
            }
            
            /**
             * Gets array of all "SSID" elements
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID.SSID[] getSSIDArray() {
                // Returns all SSID children of this ReservedSSID in document order as a new array,
                // never null.
                synchronized (monitor()) {
                    check_orphaned();
                    java.util.List targetList = new java.util.ArrayList();
                    get_store().find_all_element_users(SSID, targetList);
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID.SSID[] result = new com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID.SSID[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }
            
            /**
             * Gets ith "SSID" element
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID.SSID getSSIDArray(int i) {
                // With one SSID, only i = 0 succeeds; any higher index throws
                // IndexOutOfBoundsException.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID.SSID target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID.SSID) get_store().find_element_user(SSID, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }
            
            /**
             * Returns number of "SSID" element
             */
            public int sizeOfSSIDArray() {
                // Counts SSID children of this container from the store on each call.
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(SSID);
                }
            }
            
            /**
             * Sets array of all "SSID" element
             */
            public void setSSIDArray(com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID.SSID[] ssidArray) {
                // Makes the SSID list match ssidArray in length and order, copying each entry.
                synchronized (monitor()) {
                    check_orphaned();
                    arraySetterHelper(ssidArray, SSID);
                }
            }
            
            /**
             * Sets ith "SSID" element
             */
            public void setSSIDArray(int i, com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID.SSID ssid) {
                // Copies ssid into the existing entry at i; the list does not grow here.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID.SSID target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID.SSID) get_store().find_element_user(SSID, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    target.set(ssid);
                }
            }
            
            /**
             * Inserts and returns a new empty value (as xml) as the ith "SSID" element
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID.SSID insertNewSSID(int i) {
                // Inserts an empty SSID at i, pushing the later entries up one index.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID.SSID target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID.SSID) get_store().insert_element_user(SSID, i);
                    return target;
                }
            }
            
            /**
             * Appends and returns a new empty value (as xml) as the last "SSID" element
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID.SSID addNewSSID() {
                // Appends an empty SSID and returns it; its index equals the old count.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID.SSID target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID.SSID) get_store().add_element_user(SSID);
                    return target;
                }
            }
            
            /**
             * Removes the ith "SSID" element
             */
            public void removeSSID(int i) {
                // Removes the SSID at i and shifts the later ones down.
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(SSID, i);
                }
            }
            /**
             * An XML SSID(@http://www.cisco.com/server/wips).
             *
             * This is a complex type.
             */
            public static class SSIDImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx implements com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID.SSID
            {
                /**
                 * ReservedSSID entry with string content, an unsigned byte id and a capitalised
                 * Name; its layout matches the DefaultSSID entry, but it is a distinct class.
                 */
                private static final javax.xml.namespace.QName ID = new QName("", "id");
                private static final javax.xml.namespace.QName NAME = new QName("", "Name");
                
                /**
                 * Passes true as the string-holder base's complex flag.
                 */
                public SSIDImpl(SchemaType sType) {
                    super(sType, true);
                }
                
                protected SSIDImpl(SchemaType sType, boolean b) {
                    super(sType, b);
                }
                
                /**
                 * Gets the "id" attribute
                 */
                public short getId() {
                    // Returns id in 0 to 255 as a short, or 0 when absent.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(ID);
                        if (target == null) {
                            return (short) 0;
                        }
                        return target.getShortValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "id" attribute
                 */
                public org.apache.xmlbeans.XmlUnsignedByte xgetId() {
                    // Bound XmlUnsignedByte for id, or null.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlUnsignedByte target = null;
                        target = (org.apache.xmlbeans.XmlUnsignedByte) get_store().find_attribute_user(ID);
                        return target;
                    }
                }
                
                /**
                 * Sets the "id" attribute
                 */
                public void setId(short id) {
                    // Adds id when missing and writes the short value.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(ID);
                        if (target == null) {
                            target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(ID);
                        }
                        target.setShortValue(id);
                    }
                }
                
                /**
                 * Sets (as xml) the "id" attribute
                 */
                public void xsetId(org.apache.xmlbeans.XmlUnsignedByte id) {
                    // Copies the XmlUnsignedByte's value into id, creating the attribute first if
                    // needed.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlUnsignedByte target = null;
                        target = (org.apache.xmlbeans.XmlUnsignedByte) get_store().find_attribute_user(ID);
                        if (target == null) {
                            target = (org.apache.xmlbeans.XmlUnsignedByte) get_store().add_attribute_user(ID);
                        }
                        target.set(id);
                    }
                }
                
                /**
                 * Gets the "Name" attribute
                 */
                public java.lang.String getName() {
                    // Returns Name's text, or null when absent.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(NAME);
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "Name" attribute
                 */
                public org.apache.xmlbeans.XmlString xgetName() {
                    // Typed access to Name, or null.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlString target = null;
                        target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(NAME);
                        return target;
                    }
                }
                
                /**
                 * Sets the "Name" attribute
                 */
                public void setName(java.lang.String name) {
                    // Find-or-add on Name, then writes the string.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(NAME);
                        if (target == null) {
                            target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(NAME);
                        }
                        target.setStringValue(name);
                    }
                }
                
                /**
                 * Sets (as xml) the "Name" attribute
                 */
                public void xsetName(org.apache.xmlbeans.XmlString name) {
                    // Copies the given XmlString's value into Name, adding the attribute when
                    // missing.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlString target = null;
                        target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(NAME);
                        if (target == null) {
                            target = (org.apache.xmlbeans.XmlString) get_store().add_attribute_user(NAME);
                        }
                        target.set(name);
                    }
                }
            }
        }
        /**
         * An XML ActionTypes(@http://www.cisco.com/server/wips).
         *
         * This is a complex type.
         */
        public static class ActionTypesImpl extends XmlComplexContentImpl implements com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes
        {
            /**
             * Action child name for the ActionTypes container, whose Action children form an
             * ordered list.
             */
            private static final javax.xml.namespace.QName ACTION = new QName("http://www.cisco.com/server/wips", "Action");
            
            /**
             * Forwards the schema type only.
             */
            public ActionTypesImpl(SchemaType sType) {
                super(sType);
            }
            
            /**
             * Gets array of all "Action" elements
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes.Action[] getActionArray() {
                // Returns all Action children in document order as a new, exactly sized array; an
                // empty container gives length 0.
                synchronized (monitor()) {
                    check_orphaned();
                    java.util.List targetList = new java.util.ArrayList();
                    get_store().find_all_element_users(ACTION, targetList);
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes.Action[] result = new com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes.Action[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }
            
            /**
             * Gets ith "Action" element
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes.Action getActionArray(int i) {
                // Index must be below sizeOfActionArray(); with two actions, i = 2 throws
                // IndexOutOfBoundsException.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes.Action target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes.Action) get_store().find_element_user(ACTION, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }
            
            /**
             * Returns number of "Action" element
             */
            public int sizeOfActionArray() {
                // Live count of Action children, read from the store on each call.
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(ACTION);
                }
            }
            
            /**
             * Sets array of all "Action" element
             */
            public void setActionArray(com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes.Action[] actionArray) {
                // Makes the Action list equal to actionArray in length and order, copying each
                // entry; extra stored actions are removed.
                synchronized (monitor()) {
                    check_orphaned();
                    arraySetterHelper(actionArray, ACTION);
                }
            }
            
            /**
             * Sets ith "Action" element
             */
            public void setActionArray(int i, com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes.Action action) {
                // Copies action into the existing entry at i and never appends.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes.Action target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes.Action) get_store().find_element_user(ACTION, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    target.set(action);
                }
            }
            
            /**
             * Inserts and returns a new empty value (as xml) as the ith "Action" element
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes.Action insertNewAction(int i) {
                // Inserts an empty Action at i, shifting that entry and every later one up by one
                // index.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes.Action target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes.Action) get_store().insert_element_user(ACTION, i);
                    return target;
                }
            }
            
            /**
             * Appends and returns a new empty value (as xml) as the last "Action" element
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes.Action addNewAction() {
                // Appends an empty Action and returns it.
                synchronized (monitor()) {
                    check_orphaned();
                    com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes.Action target = null;
                    target = (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes.Action) get_store().add_element_user(ACTION);
                    return target;
                }
            }
            
            /**
             * Removes the ith "Action" element
             */
            public void removeAction(int i) {
                // Removes the Action at i; later actions each move down one index.
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(ACTION, i);
                }
            }
            /**
             * An XML Action(@http://www.cisco.com/server/wips).
             *
             * This is a complex type.
             */
            public static class ActionImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx implements com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes.Action
            {
                /**
                 * Action entry with string content and three attributes: an unsigned byte id, a
                 * capitalised Name and VersionSince.
                 */
                private static final javax.xml.namespace.QName ID = new QName("", "id");
                private static final javax.xml.namespace.QName NAME = new QName("", "Name");
                private static final javax.xml.namespace.QName VERSIONSINCE = new QName("", "VersionSince");
                
                /**
                 * Passes true as the string-holder base's complex flag; the protected overload
                 * forwards a chosen flag.
                 */
                public ActionImpl(SchemaType sType) {
                    super(sType, true);
                }
                
                protected ActionImpl(SchemaType sType, boolean b) {
                    super(sType, b);
                }
                
                /**
                 * Gets the "id" attribute
                 */
                public short getId() {
                    // Returns id in 0 to 255 as a short, or 0 when absent; xgetId() returning null
                    // separates absent from 0.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(ID);
                        if (target == null) {
                            return (short) 0;
                        }
                        return target.getShortValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "id" attribute
                 */
                public org.apache.xmlbeans.XmlUnsignedByte xgetId() {
                    // Bound XmlUnsignedByte for id, or null.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlUnsignedByte target = null;
                        target = (org.apache.xmlbeans.XmlUnsignedByte) get_store().find_attribute_user(ID);
                        return target;
                    }
                }
                
                /**
                 * Sets the "id" attribute
                 */
                public void setId(short id) {
                    // Adds id when missing and writes the short; only 0 to 255 fits the schema
                    // type.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(ID);
                        if (target == null) {
                            target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(ID);
                        }
                        target.setShortValue(id);
                    }
                }
                
                /**
                 * Sets (as xml) the "id" attribute
                 */
                public void xsetId(org.apache.xmlbeans.XmlUnsignedByte id) {
                    // Copies the XmlUnsignedByte's value into id, creating the attribute when
                    // needed.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlUnsignedByte target = null;
                        target = (org.apache.xmlbeans.XmlUnsignedByte) get_store().find_attribute_user(ID);
                        if (target == null) {
                            target = (org.apache.xmlbeans.XmlUnsignedByte) get_store().add_attribute_user(ID);
                        }
                        target.set(id);
                    }
                }
                
                /**
                 * Gets the "Name" attribute
                 */
                public java.lang.String getName() {
                    // Returns Name's text, or null when absent.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(NAME);
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "Name" attribute
                 */
                public org.apache.xmlbeans.XmlString xgetName() {
                    // Typed access to Name, or null.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlString target = null;
                        target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(NAME);
                        return target;
                    }
                }
                
                /**
                 * Sets the "Name" attribute
                 */
                public void setName(java.lang.String name) {
                    // Find-or-add on Name, then writes the string.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(NAME);
                        if (target == null) {
                            target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(NAME);
                        }
                        target.setStringValue(name);
                    }
                }
                
                /**
                 * Sets (as xml) the "Name" attribute
                 */
                public void xsetName(org.apache.xmlbeans.XmlString name) {
                    // Copies the XmlString's value into Name, adding the attribute first when
                    // missing.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlString target = null;
                        target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(NAME);
                        if (target == null) {
                            target = (org.apache.xmlbeans.XmlString) get_store().add_attribute_user(NAME);
                        }
                        target.set(name);
                    }
                }
                
                /**
                 * Gets the "VersionSince" attribute
                 */
                public java.lang.String getVersionSince() {
                    // Returns this action's VersionSince text, or null when absent; no version
                    // comparison is made here.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(VERSIONSINCE);
                        if (target == null) {
                            return null;
                        }
                        return target.getStringValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "VersionSince" attribute
                 */
                public org.apache.xmlbeans.XmlString xgetVersionSince() {
                    // Bound XmlString for VersionSince, or null when the attribute is missing.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlString target = null;
                        target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(VERSIONSINCE);
                        return target;
                    }
                }
                
                /**
                 * Sets the "VersionSince" attribute
                 */
                public void setVersionSince(java.lang.String versionSince) {
                    // Adds VersionSince when missing and writes the given string.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.SimpleValue target = null;
                        target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(VERSIONSINCE);
                        if (target == null) {
                            target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(VERSIONSINCE);
                        }
                        target.setStringValue(versionSince);
                    }
                }
                
                /**
                 * Sets (as xml) the "VersionSince" attribute
                 */
                public void xsetVersionSince(org.apache.xmlbeans.XmlString versionSince) {
                    // Copies the given XmlString's value into VersionSince, creating the attribute
                    // first when needed.
                    synchronized (monitor()) {
                        check_orphaned();
                        org.apache.xmlbeans.XmlString target = null;
                        target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(VERSIONSINCE);
                        if (target == null) {
                            target = (org.apache.xmlbeans.XmlString) get_store().add_attribute_user(VERSIONSINCE);
                        }
                        target.set(versionSince);
                    }
                }
            }
        }
    }
}
