/*
 * Declares a typed XML binding, built on XmlBeans, for a policy UI definition document. The
 * document has one root element, which holds action types, reserved and default SSID and ACL
 * containers, severities, threshold and media types, policy categories, repeated policy alarms and
 * a build number. Callers start at the outer Factory, which either parses strings, files, URLs,
 * streams, readers or DOM nodes or creates an empty document. From there they read down with get
 * methods or build up with addNew and insertNew methods. Every interface resolves its SchemaType
 * from one shared compiled type system when first loaded, and every Factory passes that type to
 * the context type loader.
 */
package com.cisco.server.wips;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlByte;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.XmlUnsignedByte;
import org.apache.xmlbeans.XmlUnsignedShort;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Document-level view: an instance stands for the whole XML document, and its only property is the
 * root element reached through getWIDsPolicyUIDefn.
 */
public interface WIDsPolicyUIDefnDocument extends XmlObject
{
    /**
     * Resolved once, when the interface is initialised, by asking the class loader that loaded
     * this interface for the named compiled type system and looking up this document type's handle
     * in it. Every method of the Factory below passes this value, so the loader knows which schema
     * type to build or to expect while parsing.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        XmlBeans.typeSystemForClassLoader(WIDsPolicyUIDefnDocument.class.getClassLoader(),
        "schemaorg_apache_xmlbeans.system.s5E39E18F1889E2B8149D93EEFF870275").resolveHandle("widspolicyuidefn9f2cdoctype");

    /**
     * Returns the root element, or null while the document has none, as in a document freshly made
     * by Factory.newInstance.
     */
    public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn getWIDsPolicyUIDefn();

    /**
     * Puts the given element in the root position and replaces any root already there. A document
     * holds at most one root, so unlike the alarms there is no array form.
     */
    public void setWIDsPolicyUIDefn(com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn widsPolicyUIDefn);

    /**
     * Creates an empty root element inside this document and returns it for filling in. This is
     * the usual first call after Factory.newInstance when building a document from scratch.
     */
    public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn addNewWIDsPolicyUIDefn();

    /**
     * Static entry points for the document type. Both newInstance and parse go through
     * XmlBeans.getContextTypeLoader(), which works from the calling thread's context class loader,
     * so that loader must be able to see the compiled schema.
     */
    public static final class Factory
    {
        /**
         * Builds an empty document with default options. It has no root element until
         * addNewWIDsPolicyUIDefn or setWIDsPolicyUIDefn is called, so getWIDsPolicyUIDefn gives
         * null until then.
         */
        public static com.cisco.server.wips.WIDsPolicyUIDefnDocument newInstance()
        {
          return (com.cisco.server.wips.WIDsPolicyUIDefnDocument) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.type, null );
        }

        /**
         * Behaves like the no-argument form, except that the given XmlOptions steer how the new
         * instance is created. Passing null gives the defaults, which is exactly what the
         * no-argument form passes.
         */
        public static com.cisco.server.wips.WIDsPolicyUIDefnDocument newInstance( XmlOptions options )
        {
          return (com.cisco.server.wips.WIDsPolicyUIDefnDocument) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.type, options );
        }

        /**
         * Parses XML text into this document type and casts the result to this interface. The
         * loader raises XmlException when the text is malformed or its root element is not the one
         * this document type expects.
         */
        public static com.cisco.server.wips.WIDsPolicyUIDefnDocument parse( String xmlAsString )
            throws XmlException
        {
          return (com.cisco.server.wips.WIDsPolicyUIDefnDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.cisco.server.wips.WIDsPolicyUIDefnDocument.type, null );
        }

        /**
         * Each overload with an XmlOptions argument behaves like its partner without one, which
         * passes null. Options can, for example, ask the loader to keep line numbers or to assume
         * a character encoding.
         */
        public static com.cisco.server.wips.WIDsPolicyUIDefnDocument parse( String xmlAsString, XmlOptions options )
            throws XmlException
        {
          return (com.cisco.server.wips.WIDsPolicyUIDefnDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.cisco.server.wips.WIDsPolicyUIDefnDocument.type, options );
        }

        /**
         * Reads the XML from a file. Bad content surfaces as XmlException, while failures opening
         * or reading the file surface as IOException.
         */
        public static com.cisco.server.wips.WIDsPolicyUIDefnDocument parse( File file )
            throws XmlException, IOException
        {
          return (com.cisco.server.wips.WIDsPolicyUIDefnDocument) XmlBeans.getContextTypeLoader().parse( file, com.cisco.server.wips.WIDsPolicyUIDefnDocument.type, null );
        }

        public static com.cisco.server.wips.WIDsPolicyUIDefnDocument parse( File file, XmlOptions options )
            throws XmlException, IOException
        {
          return (com.cisco.server.wips.WIDsPolicyUIDefnDocument) XmlBeans.getContextTypeLoader().parse( file, com.cisco.server.wips.WIDsPolicyUIDefnDocument.type, options );
        }

        /**
         * Fetches and parses the resource at the URL. Network or stream failures come back as
         * IOException and content errors as XmlException, so callers need to handle both.
         */
        public static com.cisco.server.wips.WIDsPolicyUIDefnDocument parse( URL u )
            throws XmlException, IOException
        {
          return (com.cisco.server.wips.WIDsPolicyUIDefnDocument) XmlBeans.getContextTypeLoader().parse( u, com.cisco.server.wips.WIDsPolicyUIDefnDocument.type, null );
        }

        public static com.cisco.server.wips.WIDsPolicyUIDefnDocument parse( URL u, XmlOptions options )
            throws XmlException, IOException
        {
          return (com.cisco.server.wips.WIDsPolicyUIDefnDocument) XmlBeans.getContextTypeLoader().parse( u, com.cisco.server.wips.WIDsPolicyUIDefnDocument.type, options );
        }

        /**
         * Parses raw bytes, so the XML parser works out the character encoding from the document
         * itself rather than from the caller.
         */
        public static com.cisco.server.wips.WIDsPolicyUIDefnDocument parse( InputStream is )
            throws XmlException, IOException
        {
          return (com.cisco.server.wips.WIDsPolicyUIDefnDocument) XmlBeans.getContextTypeLoader().parse( is, com.cisco.server.wips.WIDsPolicyUIDefnDocument.type, null );
        }

        public static com.cisco.server.wips.WIDsPolicyUIDefnDocument parse( InputStream is, XmlOptions options )
            throws XmlException, IOException
        {
          return (com.cisco.server.wips.WIDsPolicyUIDefnDocument) XmlBeans.getContextTypeLoader().parse( is, com.cisco.server.wips.WIDsPolicyUIDefnDocument.type, options );
        }

        /**
         * Parses characters that the Reader has already decoded, so an encoding named in the XML
         * prolog has no say in how these characters are read.
         */
        public static com.cisco.server.wips.WIDsPolicyUIDefnDocument parse( Reader r )
            throws XmlException, IOException
        {
          return (com.cisco.server.wips.WIDsPolicyUIDefnDocument) XmlBeans.getContextTypeLoader().parse( r, com.cisco.server.wips.WIDsPolicyUIDefnDocument.type, null );
        }

        public static com.cisco.server.wips.WIDsPolicyUIDefnDocument parse( Reader r, XmlOptions options )
            throws XmlException, IOException
        {
          return (com.cisco.server.wips.WIDsPolicyUIDefnDocument) XmlBeans.getContextTypeLoader().parse( r, com.cisco.server.wips.WIDsPolicyUIDefnDocument.type, options );
        }

        /**
         * Loads from a StAX reader. Only XmlException is declared here, unlike the file, URL,
         * stream and reader forms, which also declare IOException.
         */
        public static com.cisco.server.wips.WIDsPolicyUIDefnDocument parse( XMLStreamReader sr )
            throws XmlException
        {
          return (com.cisco.server.wips.WIDsPolicyUIDefnDocument) XmlBeans.getContextTypeLoader().parse( sr, com.cisco.server.wips.WIDsPolicyUIDefnDocument.type, null );
        }

        public static com.cisco.server.wips.WIDsPolicyUIDefnDocument parse( XMLStreamReader sr, XmlOptions options )
            throws XmlException
        {
          return (com.cisco.server.wips.WIDsPolicyUIDefnDocument) XmlBeans.getContextTypeLoader().parse( sr, com.cisco.server.wips.WIDsPolicyUIDefnDocument.type, options );
        }

        /**
         * Builds the typed view from a DOM node, which lets code that already holds a DOM tree
         * skip turning it back into text first.
         */
        public static com.cisco.server.wips.WIDsPolicyUIDefnDocument parse( Node node )
            throws XmlException
        {
          return (com.cisco.server.wips.WIDsPolicyUIDefnDocument) XmlBeans.getContextTypeLoader().parse( node, com.cisco.server.wips.WIDsPolicyUIDefnDocument.type, null );
        }

        public static com.cisco.server.wips.WIDsPolicyUIDefnDocument parse( Node node, XmlOptions options )
            throws XmlException
        {
          return (com.cisco.server.wips.WIDsPolicyUIDefnDocument) XmlBeans.getContextTypeLoader().parse( node, com.cisco.server.wips.WIDsPolicyUIDefnDocument.type, options );
        }

        /**
         * Reads from the XmlBeans XMLInputStream event API, which is separate from
         * javax.xml.stream. The XMLStreamException declared here is the
         * org.apache.xmlbeans.xml.stream class, not the StAX one.
         */
        public static com.cisco.server.wips.WIDsPolicyUIDefnDocument parse( XMLInputStream xis )
            throws XmlException, XMLStreamException
        {
          return (com.cisco.server.wips.WIDsPolicyUIDefnDocument) XmlBeans.getContextTypeLoader().parse( xis, com.cisco.server.wips.WIDsPolicyUIDefnDocument.type, null );
        }

        public static com.cisco.server.wips.WIDsPolicyUIDefnDocument parse( XMLInputStream xis, XmlOptions options )
            throws XmlException, XMLStreamException
        {
          return (com.cisco.server.wips.WIDsPolicyUIDefnDocument) XmlBeans.getContextTypeLoader().parse( xis, com.cisco.server.wips.WIDsPolicyUIDefnDocument.type, options );
        }

        /**
         * Returns a wrapper around the given event stream that checks the events against this
         * document type as they are read. Unlike the parse methods, it does not build a document
         * object.
         */
        public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis )
            throws XmlException, XMLStreamException
        {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.cisco.server.wips.WIDsPolicyUIDefnDocument.type, null );
        }

        public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis, XmlOptions options )
            throws XmlException, XMLStreamException
        {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.cisco.server.wips.WIDsPolicyUIDefnDocument.type, options );
        }

        private Factory() { } // No instance
    }

    /**
     * Root element type. It holds at most one of each container declared below, any number of
     * PolicyAlarm children and a build number. Each container is read with its getter and created
     * with its addNew method.
     */
    public interface WIDsPolicyUIDefn extends XmlObject
    {
        /**
         * This is the root element's own schema handle from the same type system. The nested
         * Factory passes it to create a free-standing root element that sits in no document.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            XmlBeans.typeSystemForClassLoader(WIDsPolicyUIDefn.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s5E39E18F1889E2B8149D93EEFF870275").resolveHandle("widspolicyuidefnd0b8elemtype");

        /**
         * Single-child accessors all follow one pattern, shown here for ActionTypes. The getter
         * returns the child, or null if absent. The setter places a given child in that slot and
         * replaces any existing one. addNew creates an empty child in the slot and returns it.
         */
        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes getActionTypes();

        public void setActionTypes(com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes actionTypes);

        /**
         * Call this before adding Action entries, because getActionTypes returns null on a root
         * that has no ActionTypes child yet.
         */
        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes addNewActionTypes();

        /**
         * The reserved and default SSID lists are separate containers with separate nested SSID
         * interfaces. An entry from one therefore cannot be passed where the other's entry type is
         * expected without building a new entry.
         */
        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID getReservedSSID();

        public void setReservedSSID(com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID reservedSSID);

        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID addNewReservedSSID();

        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID getDefaultSSID();

        public void setDefaultSSID(com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID defaultSSID);

        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID addNewDefaultSSID();

        /**
         * ReservedACL and DefaultACL differ in shape, not only in name. ReservedACL holds a list
         * of ACL entries with array methods, while DefaultACL holds a single ACL slot.
         */
        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL getReservedACL();

        public void setReservedACL(com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL reservedACL);

        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL addNewReservedACL();

        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL getDefaultACL();

        public void setDefaultACL(com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL defaultACL);

        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL addNewDefaultACL();

        /**
         * Severities holds a list of Severity entries. Their ids are signed xs:byte values, unlike
         * the unsigned ids of every other entry type in this file.
         */
        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities getSeverities();

        public void setSeverities(com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities severities);

        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities addNewSeverities();

        /**
         * ThresholdType and MediaType each declare their own nested Type interface. Both Type
         * interfaces carry an unsignedByte id and a string name, yet they are distinct Java types
         * with different schema handles.
         */
        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType getThresholdType();

        public void setThresholdType(com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType thresholdType);

        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType addNewThresholdType();

        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType getMediaType();

        public void setMediaType(com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType mediaType);

        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType addNewMediaType();

        /**
         * Categories sit in one container, whereas alarms are a repeated element directly under
         * this root. That is why the alarm methods below are array-style on the root itself.
         */
        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories getPolicyCategories();

        public void setPolicyCategories(com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories policyCategories);

        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories addNewPolicyCategories();

        /**
         * Returns the PolicyAlarm children in document order. A root with no alarms gives an empty
         * array, not null.
         */
        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm[] getPolicyAlarmArray();

        /**
         * Indexing counts from zero in the same document order. Any index outside 0 to
         * sizeOfPolicyAlarmArray() minus one raises IndexOutOfBoundsException.
         */
        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm getPolicyAlarmArray( int i );

        /**
         * Current number of PolicyAlarm children, and the loop bound for the indexed get, set,
         * insert and remove methods.
         */
        public int sizeOfPolicyAlarmArray();

        /**
         * Replaces the whole list. Afterwards the root holds exactly the given alarms in array
         * order, so passing an empty array removes every alarm.
         */
        public void setPolicyAlarmArray( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm[] policyAlarms );

        /**
         * Overwrites the alarm already at position i and leaves the count unchanged. Position i
         * must already exist; use addNewPolicyAlarm or insertNewPolicyAlarm to grow the list.
         */
        public void setPolicyAlarmArray( int i, com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm policyAlarm );

        /**
         * Inserts a new empty alarm at index i and shifts the alarm formerly at i, and all later
         * ones, up by one. For example, with three alarms, insertNewPolicyAlarm(1) moves the old
         * second alarm to index 2 and raises the count to four.
         */
        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm insertNewPolicyAlarm( int i );

        /**
         * Appends an empty alarm after the last one and returns it. With three alarms present, the
         * new one lands at index 3.
         */
        public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm addNewPolicyAlarm();

        /**
         * Removes the alarm at i and shifts later alarms down by one. When removing several alarms
         * in a loop, go from the highest index to the lowest so the indexes still to be visited
         * stay valid.
         */
        public void removePolicyAlarm( int i );

        /**
         * The build number is an xs:unsignedByte, 0 to 255, so it comes back as a Java short. A
         * byte would not do, since a value such as 200 exceeds byte's maximum of 127.
         */
        public short getBuild();

        /**
         * The x-forms work with the schema-typed XmlUnsignedByte view of the same value instead of
         * a plain number. This keeps the schema type with the value for validation, and the same
         * get, xget, set and xset set of four appears for every simple property in this file.
         */
        public XmlUnsignedByte xgetBuild();

        /**
         * A short can carry values such as 300 or -1 that fall outside 0 to 255. This signature
         * does not stop them; the range comes from the schema type.
         */
        public void setBuild( short build );

        public void xsetBuild( XmlUnsignedByte build );

        /**
         * Creates free-standing root elements only. There is no parse method here, so XML text
         * holding this element is read through the document Factory and then getWIDsPolicyUIDefn.
         */
        public static final class Factory
        {
            /**
             * The new element sits in no WIDsPolicyUIDefnDocument. Calling setWIDsPolicyUIDefn on
             * a document places it there as the root.
             */
            public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn newInstance()
            {
              return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.type, null );
            }

            public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn newInstance( XmlOptions options )
            {
              return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.type, options );
            }

            private Factory() { } // No instance
        }

        /**
         * One alarm definition. It carries an id, a name, string properties allowmult, ssidgroup,
         * aclgroup, versionSince and forensic, a categoryID, and a list of Threshold entries. Only
         * forensic has isSet and unset methods; no other scalar property here has that pair.
         */
        public interface PolicyAlarm extends XmlObject
        {
            public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                XmlBeans.typeSystemForClassLoader(PolicyAlarm.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s5E39E18F1889E2B8149D93EEFF870275").resolveHandle("policyalarm61cdelemtype");

            /**
             * Thresholds use the same array pattern as the alarms on the root. Indexes count from
             * zero, out-of-range indexes raise IndexOutOfBoundsException, insertNew shifts later
             * entries up, and remove shifts them down.
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm.Threshold[] getThresholdArray();

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm.Threshold getThresholdArray( int i );

            public int sizeOfThresholdArray();

            public void setThresholdArray( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm.Threshold[] thresholds );

            public void setThresholdArray( int i, com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm.Threshold threshold );

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm.Threshold insertNewThreshold( int i );

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm.Threshold addNewThreshold();

            public void removeThreshold( int i );

            /**
             * Alarm id as xs:unsignedByte, 0 to 255, carried in a short for the same reason as the
             * build number.
             */
            public short getId();

            public XmlUnsignedByte xgetId();

            public void setId( short id );

            public void xsetId( XmlUnsignedByte id );

            /**
             * The name getter and the other string getters return Java Strings. xgetName returns
             * the XmlString view when schema-level handling is wanted.
             */
            public String getName();

            public XmlString xgetName();

            public void setName( String name );

            public void xsetName( XmlString name );

            /**
             * Allowmult is kept as free text, not as a boolean, so whatever literal the XML holds
             * comes back unchanged and its meaning is up to the caller.
             */
            public String getAllowmult();

            public XmlString xgetAllowmult();

            public void setAllowmult( String allowmult );

            public void xsetAllowmult( XmlString allowmult );

            /**
             * Ssidgroup and aclgroup are plain strings. Nothing in this interface ties them to
             * entries in the SSID or ACL containers.
             */
            public String getSsidgroup();

            public XmlString xgetSsidgroup();

            public void setSsidgroup( String ssidgroup );

            public void xsetSsidgroup( XmlString ssidgroup );

            public String getAclgroup();

            public XmlString xgetAclgroup();

            public void setAclgroup( String aclgroup );

            public void xsetAclgroup( XmlString aclgroup );

            /**
             * CategoryID is xs:unsignedShort, 0 to 65535, so it is an int; a short would turn
             * negative above 32767, for instance at 40000. It has the same width as PolicyCategory
             * ids.
             */
            public int getCategoryID();

            public XmlUnsignedShort xgetCategoryID();

            public void setCategoryID( int categoryID );

            public void xsetCategoryID( XmlUnsignedShort categoryID );

            /**
             * VersionSince is a string, so String comparison orders 10 before 9. Parse the value
             * before comparing it numerically.
             */
            public String getVersionSince();

            public XmlString xgetVersionSince();

            public void setVersionSince( String versionSince );

            public void xsetVersionSince( XmlString versionSince );

            /**
             * Forensic is optional, and the getter gives null when the attribute is absent. Use
             * isSetForensic when absence must be told apart from a present value.
             */
            public String getForensic();

            public XmlString xgetForensic();

            public boolean isSetForensic();

            public void setForensic( String forensic );

            public void xsetForensic( XmlString forensic );

            /**
             * Removes forensic altogether. isSetForensic then returns false until setForensic or
             * xsetForensic is called again.
             */
            public void unsetForensic();

            /**
             * Creates a free-standing PolicyAlarm. To create one already under a root, call
             * addNewPolicyAlarm or insertNewPolicyAlarm on the root.
             */
            public static final class Factory
            {
                public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm newInstance()
                {
                  return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm.type, null );
                }

                public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm newInstance( XmlOptions options )
                {
                  return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm.type, options );
                }

                private Factory() { } // No instance
            }

            /**
             * Threshold extends XmlString, so its element text is read and written through the
             * inherited getStringValue and setStringValue. Simple content cannot contain child
             * elements, so type, default, min, max, attrName and description are attributes.
             */
            public interface Threshold extends XmlString
            {
                public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                    XmlBeans.typeSystemForClassLoader(Threshold.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s5E39E18F1889E2B8149D93EEFF870275").resolveHandle("threshold9b76elemtype");

                /**
                 * Threshold type as xs:unsignedByte in a short. The static field named type above
                 * is the schema handle and is unrelated to this property.
                 */
                public short getType();

                public XmlUnsignedByte xgetType();

                public void setType( short type );

                public void xsetType( XmlUnsignedByte type );

                /**
                 * Default is held as a string, not as a number like min and max, so this interface
                 * does not bind its value to their range.
                 */
                public String getDefault();

                public XmlString xgetDefault();

                public void setDefault( String default1 );

                public void xsetDefault( XmlString default1 );

                /**
                 * Min is an optional unsignedByte, 0 to 255, while max is an optional
                 * unsignedShort, 0 to 65535. A threshold can therefore have a max such as 1000,
                 * which min's type could never hold.
                 */
                public short getMin();

                public XmlUnsignedByte xgetMin();

                /**
                 * Check isSetMin before reading min when its absence matters, because getMin
                 * returns a primitive short and has no null to signal a missing attribute.
                 */
                public boolean isSetMin();

                public void setMin( short min );

                public void xsetMin( XmlUnsignedByte min );

                /**
                 * Drops min so that isSetMin becomes false; setMin or xsetMin puts it back.
                 */
                public void unsetMin();

                public int getMax();

                public XmlUnsignedShort xgetMax();

                /**
                 * Max follows the same optional pattern as min: check isSetMax first, since getMax
                 * returns a primitive int.
                 */
                public boolean isSetMax();

                public void setMax( int max );

                public void xsetMax( XmlUnsignedShort max );

                public void unsetMax();

                /**
                 * AttrName and description have no isSet or unset methods, unlike min and max.
                 */
                public String getAttrName();

                public XmlString xgetAttrName();

                public void setAttrName( String attrName );

                public void xsetAttrName( XmlString attrName );

                public String getDescription();

                public XmlString xgetDescription();

                public void setDescription( String description );

                public void xsetDescription( XmlString description );

                public static final class Factory
                {
                    /**
                     * Creates a free-standing Threshold; addNewThreshold or insertNewThreshold on
                     * a PolicyAlarm creates one already in place.
                     */
                    public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm.Threshold newInstance()
                    {
                      return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm.Threshold) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm.Threshold.type, null );
                    }

                    public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm.Threshold newInstance( XmlOptions options )
                    {
                      return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm.Threshold) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm.Threshold.type, options );
                    }

                    private Factory() { } // No instance
                }
            }
        }

        /**
         * Container for the PolicyCategory list. It has the same zero-based array methods, with
         * the same index rules, as the alarm list on the root.
         */
        public interface PolicyCategories extends XmlObject
        {
            public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                XmlBeans.typeSystemForClassLoader(PolicyCategories.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s5E39E18F1889E2B8149D93EEFF870275").resolveHandle("policycategoriesbfceelemtype");

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories.PolicyCategory[] getPolicyCategoryArray();

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories.PolicyCategory getPolicyCategoryArray( int i );

            public int sizeOfPolicyCategoryArray();

            public void setPolicyCategoryArray( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories.PolicyCategory[] policyCategories );

            public void setPolicyCategoryArray( int i, com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories.PolicyCategory policyCategory );

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories.PolicyCategory insertNewPolicyCategory( int i );

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories.PolicyCategory addNewPolicyCategory();

            public void removePolicyCategory( int i );

            public static final class Factory
            {
                public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories newInstance()
                {
                  return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories.type, null );
                }

                public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories newInstance( XmlOptions options )
                {
                  return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories.type, options );
                }

                private Factory() { } // No instance
            }

            /**
             * A category entry with its own string content, read through getStringValue, plus id,
             * name, parentCategory and versionSince attributes.
             */
            public interface PolicyCategory extends XmlString
            {
                public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                    XmlBeans.typeSystemForClassLoader(PolicyCategory.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s5E39E18F1889E2B8149D93EEFF870275").resolveHandle("policycategoryc7daelemtype");

                /**
                 * Category id is xs:unsignedShort, 0 to 65535, so it is an int. Its width matches
                 * PolicyAlarm's categoryID.
                 */
                public int getId();

                public XmlUnsignedShort xgetId();

                public void setId( int id );

                public void xsetId( XmlUnsignedShort id );

                public String getName();

                public XmlString xgetName();

                public void setName( String name );

                public void xsetName( XmlString name );

                /**
                 * ParentCategory is a string while id is numeric. Nothing in this interface checks
                 * that the parent names another category in the list.
                 */
                public String getParentCategory();

                public XmlString xgetParentCategory();

                public void setParentCategory( String parentCategory );

                public void xsetParentCategory( XmlString parentCategory );

                public String getVersionSince();

                public XmlString xgetVersionSince();

                public void setVersionSince( String versionSince );

                public void xsetVersionSince( XmlString versionSince );

                public static final class Factory
                {
                    public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories.PolicyCategory newInstance()
                    {
                      return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories.PolicyCategory) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories.PolicyCategory.type, null );
                    }

                    public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories.PolicyCategory newInstance( XmlOptions options )
                    {
                      return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories.PolicyCategory) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories.PolicyCategory.type, options );
                    }

                    private Factory() { } // No instance
                }
            }
        }

        /**
         * Container for MediaType.Type entries, with the usual zero-based array methods.
         */
        public interface MediaType extends XmlObject
        {
            public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                XmlBeans.typeSystemForClassLoader(MediaType.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s5E39E18F1889E2B8149D93EEFF870275").resolveHandle("mediatypecdeeelemtype");

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType.Type[] getTypeArray();

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType.Type getTypeArray( int i );

            public int sizeOfTypeArray();

            public void setTypeArray( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType.Type[] types );

            public void setTypeArray( int i, com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType.Type type );

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType.Type insertNewType( int i );

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType.Type addNewType();

            public void removeType( int i );

            public static final class Factory
            {
                public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType newInstance()
                {
                  return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType.type, null );
                }

                public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType newInstance( XmlOptions options )
                {
                  return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType.type, options );
                }

                private Factory() { } // No instance
            }

            /**
             * Inside this interface the name type means the static schema handle declared just
             * below, which hides MediaType.type. The fully qualified names in the factories keep
             * each one pointing at the intended handle.
             */
            public interface Type extends XmlString
            {
                public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                    XmlBeans.typeSystemForClassLoader(Type.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s5E39E18F1889E2B8149D93EEFF870275").resolveHandle("type1e38elemtype");

                /**
                 * Id as unsignedByte in a short, with name as a string attribute. The element text
                 * itself is the inherited string value.
                 */
                public short getId();

                public XmlUnsignedByte xgetId();

                public void setId( short id );

                public void xsetId( XmlUnsignedByte id );

                public String getName();

                public XmlString xgetName();

                public void setName( String name );

                public void xsetName( XmlString name );

                public static final class Factory
                {
                    public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType.Type newInstance()
                    {
                      // Creates a free-standing media type entry; addNewType or insertNewType on a
                      // MediaType creates one already inside the container.
                      return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType.Type) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType.Type.type, null );
                    }

                    public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType.Type newInstance( XmlOptions options )
                    {
                      return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType.Type) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.MediaType.Type.type, options );
                    }

                    private Factory() { } // No instance
                }
            }
        }

        /**
         * Container for ThresholdType.Type entries. It mirrors MediaType method for method, but
         * its entries are a separate Java type with their own schema handle.
         */
        public interface ThresholdType extends XmlObject
        {
            public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                XmlBeans.typeSystemForClassLoader(ThresholdType.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s5E39E18F1889E2B8149D93EEFF870275").resolveHandle("thresholdtypeab07elemtype");

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType.Type[] getTypeArray();

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType.Type getTypeArray( int i );

            public int sizeOfTypeArray();

            public void setTypeArray( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType.Type[] types );

            public void setTypeArray( int i, com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType.Type type );

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType.Type insertNewType( int i );

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType.Type addNewType();

            public void removeType( int i );

            public static final class Factory
            {
                public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType newInstance()
                {
                  return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType.type, null );
                }

                public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType newInstance( XmlOptions options )
                {
                  return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType.type, options );
                }

                private Factory() { } // No instance
            }

            /**
             * Entry type for threshold types. Threshold.getType returns a value of the same
             * unsignedByte width as this id, but nothing here links the two.
             */
            public interface Type extends XmlString
            {
                public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                    XmlBeans.typeSystemForClassLoader(Type.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s5E39E18F1889E2B8149D93EEFF870275").resolveHandle("typec651elemtype");

                public short getId();

                public XmlUnsignedByte xgetId();

                public void setId( short id );

                public void xsetId( XmlUnsignedByte id );

                public String getName();

                public XmlString xgetName();

                public void setName( String name );

                public void xsetName( XmlString name );

                public static final class Factory
                {
                    public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType.Type newInstance()
                    {
                      return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType.Type) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType.Type.type, null );
                    }

                    public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType.Type newInstance( XmlOptions options )
                    {
                      return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType.Type) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ThresholdType.Type.type, options );
                    }

                    private Factory() { } // No instance
                }
            }
        }

        /**
         * Container for Severity entries, with the usual array methods for reading, replacing,
         * inserting and removing by index.
         */
        public interface Severities extends XmlObject
        {
            public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                XmlBeans.typeSystemForClassLoader(Severities.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s5E39E18F1889E2B8149D93EEFF870275").resolveHandle("severities11c1elemtype");

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities.Severity[] getSeverityArray();

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities.Severity getSeverityArray( int i );

            public int sizeOfSeverityArray();

            public void setSeverityArray( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities.Severity[] severities );

            public void setSeverityArray( int i, com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities.Severity severity );

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities.Severity insertNewSeverity( int i );

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities.Severity addNewSeverity();

            public void removeSeverity( int i );

            public static final class Factory
            {
                public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities newInstance()
                {
                  return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities.type, null );
                }

                public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities newInstance( XmlOptions options )
                {
                  return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities.type, options );
                }

                private Factory() { } // No instance
            }

            /**
             * Severity entry with string content plus id and name attributes.
             */
            public interface Severity extends XmlString
            {
                public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                    XmlBeans.typeSystemForClassLoader(Severity.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s5E39E18F1889E2B8149D93EEFF870275").resolveHandle("severity1afaelemtype");

                /**
                 * The id is xs:byte, a signed type from -128 to 127, so a Java byte fits it
                 * exactly. Values such as 200 that fit every other id here do not fit this one.
                 */
                public byte getId();

                public XmlByte xgetId();

                public void setId( byte id );

                public void xsetId( XmlByte id );

                public String getName();

                public XmlString xgetName();

                public void setName( String name );

                public void xsetName( XmlString name );

                public static final class Factory
                {
                    public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities.Severity newInstance()
                    {
                      return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities.Severity) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities.Severity.type, null );
                    }

                    public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities.Severity newInstance( XmlOptions options )
                    {
                      return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities.Severity) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities.Severity.type, options );
                    }

                    private Factory() { } // No instance
                }
            }
        }

        /**
         * Holds a single ACL slot rather than a list. getACL returns null when the slot is empty,
         * and setACL replaces the ACL already there.
         */
        public interface DefaultACL extends XmlObject
        {
            public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                XmlBeans.typeSystemForClassLoader(DefaultACL.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s5E39E18F1889E2B8149D93EEFF870275").resolveHandle("defaultacl77d3elemtype");

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL.ACL getACL();

            public void setACL( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL.ACL acl );

            /**
             * Creates an empty ACL in this container's only slot and returns it for setting id,
             * name and text.
             */
            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL.ACL addNewACL();

            public static final class Factory
            {
                public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL newInstance()
                {
                  return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL.type, null );
                }

                public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL newInstance( XmlOptions options )
                {
                  return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL.type, options );
                }

                private Factory() { } // No instance
            }

            /**
             * DefaultACL's own ACL entry type. It is a different Java type from ReservedACL.ACL,
             * so an entry moves between the two containers only by building a new one with the
             * same id and name.
             */
            public interface ACL extends XmlString
            {
                public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                    XmlBeans.typeSystemForClassLoader(ACL.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s5E39E18F1889E2B8149D93EEFF870275").resolveHandle("acl0da9elemtype");

                public short getId();

                public XmlUnsignedByte xgetId();

                public void setId( short id );

                public void xsetId( XmlUnsignedByte id );

                public String getName();

                public XmlString xgetName();

                public void setName( String name );

                public void xsetName( XmlString name );

                public static final class Factory
                {
                    public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL.ACL newInstance()
                    {
                      return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL.ACL) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL.ACL.type, null );
                    }

                    public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL.ACL newInstance( XmlOptions options )
                    {
                      return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL.ACL) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultACL.ACL.type, options );
                    }

                    private Factory() { } // No instance
                }
            }
        }

        /**
         * List form of the ACL container, with the usual zero-based array methods.
         */
        public interface ReservedACL extends XmlObject
        {
            public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                XmlBeans.typeSystemForClassLoader(ReservedACL.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s5E39E18F1889E2B8149D93EEFF870275").resolveHandle("reservedacl946aelemtype");

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL.ACL[] getACLArray();

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL.ACL getACLArray( int i );

            public int sizeOfACLArray();

            public void setACLArray( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL.ACL[] acls );

            public void setACLArray( int i, com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL.ACL acl );

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL.ACL insertNewACL( int i );

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL.ACL addNewACL();

            public void removeACL( int i );

            public static final class Factory
            {
                public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL newInstance()
                {
                  return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL.type, null );
                }

                public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL newInstance( XmlOptions options )
                {
                  return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL.type, options );
                }

                private Factory() { } // No instance
            }

            /**
             * Entry type for reserved ACLs, with an unsignedByte id and a string name as
             * attributes, like DefaultACL.ACL.
             */
            public interface ACL extends XmlString
            {
                public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                    XmlBeans.typeSystemForClassLoader(ACL.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s5E39E18F1889E2B8149D93EEFF870275").resolveHandle("aclb954elemtype");

                public short getId();

                public XmlUnsignedByte xgetId();

                public void setId( short id );

                public void xsetId( XmlUnsignedByte id );

                public String getName();

                public XmlString xgetName();

                public void setName( String name );

                public void xsetName( XmlString name );

                public static final class Factory
                {
                    public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL.ACL newInstance()
                    {
                      return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL.ACL) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL.ACL.type, null );
                    }

                    public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL.ACL newInstance( XmlOptions options )
                    {
                      return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL.ACL) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedACL.ACL.type, options );
                    }

                    private Factory() { } // No instance
                }
            }
        }

        /**
         * Container for default SSID entries, with the same array methods as ReservedSSID but its
         * own entry type.
         */
        public interface DefaultSSID extends XmlObject
        {
            public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                XmlBeans.typeSystemForClassLoader(DefaultSSID.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s5E39E18F1889E2B8149D93EEFF870275").resolveHandle("defaultssid2e30elemtype");

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID.SSID[] getSSIDArray();

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID.SSID getSSIDArray( int i );

            public int sizeOfSSIDArray();

            public void setSSIDArray( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID.SSID[] ssids );

            public void setSSIDArray( int i, com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID.SSID ssid );

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID.SSID insertNewSSID( int i );

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID.SSID addNewSSID();

            public void removeSSID( int i );

            public static final class Factory
            {
                public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID newInstance()
                {
                  return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID.type, null );
                }

                public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID newInstance( XmlOptions options )
                {
                  return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID.type, options );
                }

                private Factory() { } // No instance
            }

            /**
             * Default-list SSID entry: an unsignedByte id carried in a short, a string name, and
             * the element text as the inherited string value.
             */
            public interface SSID extends XmlString
            {
                public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                    XmlBeans.typeSystemForClassLoader(SSID.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s5E39E18F1889E2B8149D93EEFF870275").resolveHandle("ssid3279elemtype");

                public short getId();

                public XmlUnsignedByte xgetId();

                public void setId( short id );

                public void xsetId( XmlUnsignedByte id );

                public String getName();

                public XmlString xgetName();

                public void setName( String name );

                public void xsetName( XmlString name );

                public static final class Factory
                {
                    public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID.SSID newInstance()
                    {
                      return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID.SSID) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID.SSID.type, null );
                    }

                    public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID.SSID newInstance( XmlOptions options )
                    {
                      return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID.SSID) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.DefaultSSID.SSID.type, options );
                    }

                    private Factory() { } // No instance
                }
            }
        }

        /**
         * Container for reserved SSID entries; getReservedSSID on the root gives null until one is
         * added.
         */
        public interface ReservedSSID extends XmlObject
        {
            public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                XmlBeans.typeSystemForClassLoader(ReservedSSID.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s5E39E18F1889E2B8149D93EEFF870275").resolveHandle("reservedssida479elemtype");

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID.SSID[] getSSIDArray();

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID.SSID getSSIDArray( int i );

            public int sizeOfSSIDArray();

            public void setSSIDArray( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID.SSID[] ssids );

            public void setSSIDArray( int i, com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID.SSID ssid );

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID.SSID insertNewSSID( int i );

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID.SSID addNewSSID();

            public void removeSSID( int i );

            public static final class Factory
            {
                public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID newInstance()
                {
                  return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID.type, null );
                }

                public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID newInstance( XmlOptions options )
                {
                  return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID.type, options );
                }

                private Factory() { } // No instance
            }

            /**
             * Reserved-list SSID entry. Its shape matches DefaultSSID.SSID, but it resolves a
             * different schema handle and is not assignable to that type.
             */
            public interface SSID extends XmlString
            {
                public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                    XmlBeans.typeSystemForClassLoader(SSID.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s5E39E18F1889E2B8149D93EEFF870275").resolveHandle("ssid2950elemtype");

                public short getId();

                public XmlUnsignedByte xgetId();

                public void setId( short id );

                public void xsetId( XmlUnsignedByte id );

                public String getName();

                public XmlString xgetName();

                public void setName( String name );

                public void xsetName( XmlString name );

                public static final class Factory
                {
                    public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID.SSID newInstance()
                    {
                      return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID.SSID) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID.SSID.type, null );
                    }

                    public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID.SSID newInstance( XmlOptions options )
                    {
                      return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID.SSID) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ReservedSSID.SSID.type, options );
                    }

                    private Factory() { } // No instance
                }
            }
        }

        /**
         * Container for Action entries, with the usual zero-based array methods for reading,
         * inserting and removing them.
         */
        public interface ActionTypes extends XmlObject
        {
            public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                XmlBeans.typeSystemForClassLoader(ActionTypes.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s5E39E18F1889E2B8149D93EEFF870275").resolveHandle("actiontypes59a9elemtype");

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes.Action[] getActionArray();

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes.Action getActionArray( int i );

            public int sizeOfActionArray();

            public void setActionArray( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes.Action[] actions );

            public void setActionArray( int i, com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes.Action action );

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes.Action insertNewAction( int i );

            public com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes.Action addNewAction();

            public void removeAction( int i );

            public static final class Factory
            {
                public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes newInstance()
                {
                  return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes.type, null );
                }

                public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes newInstance( XmlOptions options )
                {
                  return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes.type, options );
                }

                private Factory() { } // No instance
            }

            /**
             * Action entry with an id, a name and a versionSince string. It is the only
             * string-content entry type besides PolicyCategory that carries versionSince.
             */
            public interface Action extends XmlString
            {
                public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                    XmlBeans.typeSystemForClassLoader(Action.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s5E39E18F1889E2B8149D93EEFF870275").resolveHandle("actionb3f7elemtype");

                /**
                 * Id range is 0 to 255. For example, setId((short) 256) compiles, but the value
                 * lies outside the unsignedByte range the schema type defines.
                 */
                public short getId();

                public XmlUnsignedByte xgetId();

                public void setId( short id );

                public void xsetId( XmlUnsignedByte id );

                public String getName();

                public XmlString xgetName();

                public void setName( String name );

                public void xsetName( XmlString name );

                public String getVersionSince();

                public XmlString xgetVersionSince();

                public void setVersionSince( String versionSince );

                public void xsetVersionSince( XmlString versionSince );

                public static final class Factory
                {
                    public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes.Action newInstance()
                    {
                      // Creates a free-standing Action; addNewAction or insertNewAction on
                      // ActionTypes creates one already inside the container.
                      return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes.Action) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes.Action.type, null );
                    }

                    public static com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes.Action newInstance( XmlOptions options )
                    {
                      return (com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes.Action) XmlBeans.getContextTypeLoader().newInstance( com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.ActionTypes.Action.type, options );
                    }

                    private Factory() { } // No instance
                }
            }
        }
    }
}
