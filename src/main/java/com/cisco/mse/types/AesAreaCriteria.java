/*
 * A criteria bean that adds two strings, outside and areaRef, to the and/or criteria it inherits
 * from AesCriteria, and describes them to Apache Axis for XML binding. equals and hashCode first
 * defer to the superclass, then fold in the two strings, treating null as a value that matches
 * only null. The static block fills typeDesc when the class is initialised. The serializer and
 * deserializer factories hand that same descriptor to Axis bean (de)serializers, so both fields
 * travel as XML string attributes.
 */
package com.cisco.mse.types;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.AttributeDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;

public class AesAreaCriteria extends AesCriteria
    implements Serializable
{

    public AesAreaCriteria()
    {
        __equalsCalc = null;
        __hashCodeCalc = false;
    }

    /**
     * The first nine arguments go unchanged to the AesCriteria constructor; only outside and
     * areaRef are stored here, as given, with null allowed.
     */
    public AesAreaCriteria(long longArg1, long longArg2, long longArg3, int intArg1, int intArg2, AesCriteriaAndList andList, AesCriteriaOrList orList, boolean subCriteria, boolean andTerm, String outside, 
            String areaRef)
    {
        super(longArg1, longArg2, longArg3, intArg1, intArg2, andList, orList, subCriteria, andTerm);
        __equalsCalc = null;
        __hashCodeCalc = false;
        this.outside = outside;
        this.areaRef = areaRef;
    }

    public String getOutside()
    {
        return outside;
    }

    public void setOutside(String outside)
    {
        this.outside = outside;
    }

    public String getAreaRef()
    {
        return areaRef;
    }

    public void setAreaRef(String areaRef)
    {
        this.areaRef = areaRef;
    }

    public synchronized boolean equals(Object obj)
    {
        if(!(obj instanceof AesAreaCriteria))
            return false;
        AesAreaCriteria criteria = (AesAreaCriteria)obj;
        if(obj == null)
            return false;
        if(this == obj)
            return true;
        // Guards against endless recursion on cyclic object graphs
        if(__equalsCalc != null)
            return __equalsCalc == obj;
        __equalsCalc = obj;
        // Each string is equal when both sides are null or both hold equal text, so outside null
        // against "x" yields false. super.equals runs first and uses its own private guard field,
        // which is separate from the one in this class.
        boolean result = super.equals(obj) && ((outside == null && criteria.getOutside() == null) || (outside != null && outside.equals(criteria.getOutside()))) && ((areaRef == null && criteria.getAreaRef() == null) || (areaRef != null && areaRef.equals(criteria.getAreaRef())));
        __equalsCalc = null;
        return result;
    }

    public synchronized int hashCode()
    {
        // Guards against endless recursion on cyclic object graphs
        if(__hashCodeCalc)
            return 0;
        __hashCodeCalc = true;
        // Null strings add nothing to the sum, and int addition wraps silently on overflow.
        int hash = super.hashCode();
        if(getOutside() != null)
            hash += getOutside().hashCode();
        if(getAreaRef() != null)
            hash += getAreaRef().hashCode();
        __hashCodeCalc = false;
        return hash;
    }

    public static TypeDesc getTypeDesc()
    {
        return typeDesc;
    }

    public static Serializer getSerializer(String mechType, Class javaType, QName xmlType)
    {
        return new BeanSerializer(javaType, xmlType, typeDesc);
    }

    public static Deserializer getDeserializer(String mechType, Class javaType, QName xmlType)
    {
        return new BeanDeserializer(javaType, xmlType, typeDesc);
    }

    private String outside;
    private String areaRef;
    /**
     * This holds the object under comparison only while equals runs; it is reset to null before
     * equals returns, so the next top-level call starts fresh.
     */
    private Object __equalsCalc;
    private boolean __hashCodeCalc;
    private static TypeDesc typeDesc;

    static 
    {
        // Passing true lets Axis consult the superclass descriptors, so the inherited fields are
        // serialized along with the two declared here.
        typeDesc = new TypeDesc(AesAreaCriteria.class, true);
        typeDesc.setXmlType(new QName("http://cisco.com/mse/types", "AesAreaCriteria"));
        AttributeDesc attributedesc = new AttributeDesc();
        attributedesc.setFieldName("outside");
        attributedesc.setXmlName(new QName("", "outside"));
        attributedesc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(attributedesc);
        attributedesc = new AttributeDesc();
        attributedesc.setFieldName("areaRef");
        attributedesc.setXmlName(new QName("", "areaRef"));
        attributedesc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(attributedesc);
    }
}
