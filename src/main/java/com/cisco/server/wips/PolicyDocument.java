/*
 * Declares the XmlBeans interfaces for a schema document whose top element is Policy. A Policy
 * holds four single child types (PAL, SGL, SG, ANL) and several simple values. PAL repeats PA
 * entries, and each PA repeats T entries; SGL repeats its own SG entries, which each carry a list
 * of strings; ANL repeats AN entries. Each interface exposes its schema type through a type
 * constant resolved from one compiled type system. Instances come from XmlBeans through Factory,
 * or through the addNew and insertNew methods of a parent.
 */
package com.cisco.server.wips;

import java.io.IOException;
import java.io.InputStream;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlLong;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.XmlUnsignedByte;
import org.apache.xmlbeans.XmlUnsignedShort;

/**
 * XmlBeans document type holding a top level Policy element of the wips namespace.
 */
public interface PolicyDocument extends XmlObject {
    /**
     * Resolved once, when the interface is initialized: the named type system is looked up through
     * PolicyDocument's class loader, and the handle selects this document type from it. Every
     * nested interface below resolves its own handle from the same type system, so none of them
     * can be used unless that compiled type system is on the class path.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(PolicyDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sWipsPolicyTypes").resolveHandle("policy7dcadoctype");

    /**
     * Returns null when the document has no Policy element yet.
     */
    Policy getPolicy();
    void setPolicy(Policy policy);
    /**
     * Creates an empty Policy in the document and returns it for filling; this is the usual way to
     * build a new document after Factory.newInstance.
     */
    Policy addNewPolicy();

    /**
     * The single top element. Each of its four child accessors follows the same pattern: get
     * returns null when the child is absent, set replaces it, and addNew creates an empty one in
     * place.
     */
    interface Policy extends XmlObject {
        SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(PolicyDocument.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.sWipsPolicyTypes").resolveHandle("policy7c38elemtype");

        PAL getPAL();
        void setPAL(PAL pal);
        PAL addNewPAL();
        SGL getSGL();
        void setSGL(SGL sgl);
        SGL addNewSGL();
        SG getSG();
        void setSG(SG sg);
        SG addNewSG();
        ANL getANL();
        void setANL(ANL anl);
        ANL addNewANL();
        /**
         * Each simple value has four methods: the plain getter and setter use a Java type, while
         * xget and xset work on the schema-typed XmlBeans object behind it. This pattern repeats
         * for every value below.
         */
        String getN();
        XmlString xgetN();
        void setN(String n);
        void xsetN(XmlString n);
        String getDesc();
        XmlString xgetDesc();
        void setDesc(String desc);
        void xsetDesc(XmlString desc);
        String getBuild();
        XmlString xgetBuild();
        void setBuild(String build);
        void xsetBuild(XmlString build);
        /**
         * An unsignedByte ranges from 0 to 255, but Java's byte stops at 127, so XmlBeans holds it
         * in a short; a value of 200 therefore reads back as a short 200.
         */
        short getV();
        XmlUnsignedByte xgetV();
        void setV(short v);
        void xsetV(XmlUnsignedByte v);
        short getSystemdefault();
        XmlUnsignedByte xgetSystemdefault();
        void setSystemdefault(short systemdefault);
        void xsetSystemdefault(XmlUnsignedByte systemdefault);

        /**
         * Has no values of its own; it only holds the repeated PA entries.
         */
        interface PAL extends XmlObject {
            SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(PolicyDocument.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sWipsPolicyTypes").resolveHandle("pal03f1elemtype");

            /**
             * These are the standard XmlBeans methods for a repeated element. getPAArray() returns
             * all entries in document order, getPAArray(i) returns one, and sizeOfPAArray counts
             * them. insertNewPA(i) creates an empty entry at position i, shifting later ones,
             * while addNewPA appends one and removePA(i) deletes one. An index with no entry
             * raises IndexOutOfBoundsException.
             */
            PA[] getPAArray();
            PA getPAArray(int i);
            int sizeOfPAArray();
            void setPAArray(PA[] paArray);
            void setPAArray(int i, PA pa);
            PA insertNewPA(int i);
            PA addNewPA();
            void removePA(int i);

            /**
             * Each entry holds repeated T children, managed by the same array methods as PA, plus
             * two required unsignedByte values, Id and E.
             */
            interface PA extends XmlObject {
                SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(PolicyDocument.class.getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.sWipsPolicyTypes").resolveHandle("paf404elemtype");

                T[] getTArray();
                T getTArray(int i);
                int sizeOfTArray();
                void setTArray(T[] tArray);
                void setTArray(int i, T t);
                T insertNewT(int i);
                T addNewT();
                void removeT(int i);
                short getId();
                XmlUnsignedByte xgetId();
                void setId(short id);
                void xsetId(XmlUnsignedByte id);
                short getE();
                XmlUnsignedByte xgetE();
                void setE(short e);
                void xsetE(XmlUnsignedByte e);

                /**
                 * Id, Uid, SV, SS and AN have no isSet or unset method. Every other value here has
                 * both, so each of those can be absent from an entry.
                 */
                interface T extends XmlObject {
                    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(PolicyDocument.class.getClassLoader(),
                            "schemaorg_apache_xmlbeans.system.sWipsPolicyTypes").resolveHandle("taec4elemtype");

                    short getId();
                    XmlUnsignedByte xgetId();
                    void setId(short id);
                    void xsetId(XmlUnsignedByte id);
                    short getUid();
                    XmlUnsignedByte xgetUid();
                    void setUid(short uid);
                    void xsetUid(XmlUnsignedByte uid);
                    short getSV();
                    XmlUnsignedByte xgetSV();
                    void setSV(short sv);
                    void xsetSV(XmlUnsignedByte sv);
                    /**
                     * An unsignedShort ranges up to 65535, past Java short's 32767, so it is held
                     * in an int.
                     */
                    int getSS();
                    XmlUnsignedShort xgetSS();
                    void setSS(int ss);
                    void xsetSS(XmlUnsignedShort ss);
                    short getAN();
                    XmlUnsignedByte xgetAN();
                    void setAN(short an);
                    void xsetAN(XmlUnsignedByte an);
                    /**
                     * A long-valued member that happens to share its name with the SG element
                     * types elsewhere in this document; it is unrelated to them.
                     */
                    long getSG();
                    XmlLong xgetSG();
                    /**
                     * Tells whether the value is present. For an absent value the primitive getter
                     * returns 0, which cannot be told apart from a stored 0 without this check.
                     */
                    boolean isSetSG();
                    void setSG(long sg);
                    void xsetSG(XmlLong sg);
                    /**
                     * Removes the value, so isSetSG becomes false. The same isSet and unset pair
                     * recurs for each optional value below.
                     */
                    void unsetSG();
                    int getTI();
                    XmlUnsignedShort xgetTI();
                    boolean isSetTI();
                    void setTI(int ti);
                    void xsetTI(XmlUnsignedShort ti);
                    void unsetTI();
                    short getTP();
                    XmlUnsignedByte xgetTP();
                    boolean isSetTP();
                    void setTP(short tp);
                    void xsetTP(XmlUnsignedByte tp);
                    void unsetTP();
                    short getMNA();
                    XmlUnsignedByte xgetMNA();
                    boolean isSetMNA();
                    void setMNA(short mna);
                    void xsetMNA(XmlUnsignedByte mna);
                    void unsetMNA();
                    short getPNAC();
                    XmlUnsignedByte xgetPNAC();
                    boolean isSetPNAC();
                    void setPNAC(short pnac);
                    void xsetPNAC(XmlUnsignedByte pnac);
                    void unsetPNAC();
                    short getTAC();
                    XmlUnsignedByte xgetTAC();
                    boolean isSetTAC();
                    void setTAC(short tac);
                    void xsetTAC(XmlUnsignedByte tac);
                    void unsetTAC();
                    String getTA();
                    XmlString xgetTA();
                    boolean isSetTA();
                    void setTA(String ta);
                    void xsetTA(XmlString ta);
                    void unsetTA();
                    short getHSA();
                    XmlUnsignedByte xgetHSA();
                    boolean isSetHSA();
                    void setHSA(short hsa);
                    void xsetHSA(XmlUnsignedByte hsa);
                    void unsetHSA();
                    short getHSB();
                    XmlUnsignedByte xgetHSB();
                    boolean isSetHSB();
                    void setHSB(short hsb);
                    void xsetHSB(XmlUnsignedByte hsb);
                    void unsetHSB();
                    short getHSG();
                    XmlUnsignedByte xgetHSG();
                    boolean isSetHSG();
                    void setHSG(short hsg);
                    void xsetHSG(XmlUnsignedByte hsg);
                    void unsetHSG();
                    /**
                     * Like SG above, AG is a long value and is optional.
                     */
                    long getAG();
                    XmlLong xgetAG();
                    boolean isSetAG();
                    void setAG(long ag);
                    void xsetAG(XmlLong ag);
                    void unsetAG();
                    short getSIG();
                    XmlUnsignedByte xgetSIG();
                    boolean isSetSIG();
                    void setSIG(short sig);
                    void xsetSIG(XmlUnsignedByte sig);
                    void unsetSIG();
                    short getFC();
                    XmlUnsignedByte xgetFC();
                    boolean isSetFC();
                    void setFC(short fc);
                    void xsetFC(XmlUnsignedByte fc);
                    void unsetFC();
                    short getWDAYS();
                    XmlUnsignedByte xgetWDAYS();
                    boolean isSetWDAYS();
                    void setWDAYS(short wdays);
                    void xsetWDAYS(XmlUnsignedByte wdays);
                    void unsetWDAYS();
                    short getSH();
                    XmlUnsignedByte xgetSH();
                    boolean isSetSH();
                    void setSH(short sh);
                    void xsetSH(XmlUnsignedByte sh);
                    void unsetSH();
                    short getSM();
                    XmlUnsignedByte xgetSM();
                    boolean isSetSM();
                    void setSM(short sm);
                    void xsetSM(XmlUnsignedByte sm);
                    void unsetSM();
                    short getEH();
                    XmlUnsignedByte xgetEH();
                    boolean isSetEH();
                    void setEH(short eh);
                    void xsetEH(XmlUnsignedByte eh);
                    void unsetEH();
                    short getEM();
                    XmlUnsignedByte xgetEM();
                    boolean isSetEM();
                    void setEM(short em);
                    void xsetEM(XmlUnsignedByte em);
                    void unsetEM();
                    short getFPS();
                    XmlUnsignedByte xgetFPS();
                    boolean isSetFPS();
                    void setFPS(short fps);
                    void xsetFPS(XmlUnsignedByte fps);
                    void unsetFPS();
                    /**
                     * For an absent optional string, the getter returns null rather than an empty
                     * string; the same holds for ACH.
                     */
                    String getBgCH();
                    XmlString xgetBgCH();
                    boolean isSetBgCH();
                    void setBgCH(String bgCH);
                    void xsetBgCH(XmlString bgCH);
                    void unsetBgCH();
                    String getACH();
                    XmlString xgetACH();
                    boolean isSetACH();
                    void setACH(String aCH);
                    void xsetACH(XmlString aCH);
                    void unsetACH();

                }

            }

        }

        /**
         * Holds repeated entries of its own nested SG type. That type is distinct from the
         * Policy.SG declared below, which resolves a different handle, so code must qualify which
         * SG it means.
         */
        interface SGL extends XmlObject {
            SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(PolicyDocument.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sWipsPolicyTypes").resolveHandle("sgla8d4elemtype");

            SG[] getSGArray();
            SG getSGArray(int i);
            int sizeOfSGArray();
            void setSGArray(SG[] sgArray);
            void setSGArray(int i, SG sg);
            SG insertNewSG(int i);
            SG addNewSG();
            void removeSG(int i);

            interface SG extends XmlObject {
                SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(PolicyDocument.class.getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.sWipsPolicyTypes").resolveHandle("sg89e4elemtype");

                /**
                 * S is a repeated simple string, so it has extra methods beyond the usual array
                 * ones: insertS and addS take a plain String, while insertNewS and addNewS return
                 * an empty XmlString to set.
                 */
                String[] getSArray();
                String getSArray(int i);
                XmlString[] xgetSArray();
                XmlString xgetSArray(int i);
                int sizeOfSArray();
                void setSArray(String[] sArray);
                void setSArray(int i, String s);
                void xsetSArray(XmlString[] sArray);
                void xsetSArray(int i, XmlString s);
                void insertS(int i, String s);
                void addS(String s);
                XmlString insertNewS(int i);
                XmlString addNewS();
                void removeS(int i);
                /**
                 * Besides its strings, each entry carries a required unsignedByte Id and a
                 * required string N.
                 */
                short getId();
                XmlUnsignedByte xgetId();
                void setId(short id);
                void xsetId(XmlUnsignedByte id);
                String getN();
                XmlString xgetN();
                void setN(String n);
                void xsetN(XmlString n);

            }

        }

        /**
         * A single child directly under Policy, with only an Id and an N, unlike the repeated
         * SGL.SG entries.
         */
        interface SG extends XmlObject {
            SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(PolicyDocument.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sWipsPolicyTypes").resolveHandle("sg6948elemtype");

            short getId();
            XmlUnsignedByte xgetId();
            void setId(short id);
            void xsetId(XmlUnsignedByte id);
            String getN();
            XmlString xgetN();
            void setN(String n);
            void xsetN(XmlString n);

        }

        /**
         * Has no values of its own; it only holds the repeated AN entries, which use the same
         * array methods as PA.
         */
        interface ANL extends XmlObject {
            SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(PolicyDocument.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sWipsPolicyTypes").resolveHandle("anl9c2delemtype");

            AN[] getANArray();
            AN getANArray(int i);
            int sizeOfANArray();
            void setANArray(AN[] anArray);
            void setANArray(int i, AN an);
            AN insertNewAN(int i);
            AN addNewAN();
            void removeAN(int i);

            interface AN extends XmlObject {
                SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(PolicyDocument.class.getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.sWipsPolicyTypes").resolveHandle("anb984elemtype");

                short getId();
                XmlUnsignedByte xgetId();
                void setId(short id);
                void xsetId(XmlUnsignedByte id);
                String getN();
                XmlString xgetN();
                void setN(String n);
                void xsetN(XmlString n);
                /**
                 * TY, like Id, is a required unsignedByte held in a short.
                 */
                short getTY();
                XmlUnsignedByte xgetTY();
                void setTY(short ty);
                void xsetTY(XmlUnsignedByte ty);

            }

        }

    }


    /**
     * Creates and parses instances of this document type.
     */
    final class Factory {
        /**
         * Uses the context type loader rather than PolicyDocument's class loader. The new document
         * is empty until addNewPolicy is called.
         */
        public static PolicyDocument newInstance() {
            return (PolicyDocument) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        /**
         * Throws XmlException when the text is not well-formed XML.
         */
        public static PolicyDocument parse(String xmlAsString) throws XmlException {
            return (PolicyDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }

        /**
         * Reading the stream can also fail with IOException, in addition to the XmlException for
         * malformed XML.
         */
        public static PolicyDocument parse(InputStream is) throws XmlException, IOException {
            return (PolicyDocument) XmlBeans.getContextTypeLoader().parse(is, type, null);
        }

        /**
         * Private, so Factory is used only through its static methods.
         */
        private Factory() {
        }
    }

}
