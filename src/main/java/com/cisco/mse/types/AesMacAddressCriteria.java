/*
 * A criteria bean that extends AesCriteria with two strings, macAddress and addressMask, and
 * registers them with Apache Axis as XML string attributes. equals requires the inherited fields
 * to match, then requires each string to match by value or both to be null; hashCode adds the
 * string hashes to the inherited hash. The static initializer fills typeDesc before any instance
 * exists. The static getSerializer and getDeserializer wrap that descriptor in Axis bean
 * (de)serializers.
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

public class AesMacAddressCriteria extends AesCriteria
    implements Serializable
{

    public AesMacAddressCriteria()
    {
        __equalsCalc = null;
        __hashCodeCalc = false;
    }

    /**
     * longArg1 through andTerm are forwarded to AesCriteria as given. The two strings are stored
     * without any check of their format, so any text or null is accepted.
     */
    public AesMacAddressCriteria(long longArg1, long longArg2, long longArg3, int intArg1, int intArg2, AesCriteriaAndList andList, AesCriteriaOrList orList, boolean subCriteria, boolean andTerm, 
            String macAddress, String addressMask)
    {
        super(longArg1, longArg2, longArg3, intArg1, intArg2, andList, orList, subCriteria, andTerm);
        __equalsCalc = null;
        __hashCodeCalc = false;
        this.macAddress = macAddress;
        this.addressMask = addressMask;
    }

    public String getMacAddress()
    {
        return macAddress;
    }

    public void setMacAddress(String macAddress)
    {
        this.macAddress = macAddress;
    }

    public String getAddressMask()
    {
        return addressMask;
    }

    public void setAddressMask(String addressMask)
    {
        this.addressMask = addressMask;
    }

    public synchronized boolean equals(Object obj)
    {
        if(!(obj instanceof AesMacAddressCriteria))
            return false;
        AesMacAddressCriteria criteria = (AesMacAddressCriteria)obj;
        if(obj == null)
            return false;
        if(this == obj)
            return true;
        // Guards against endless recursion on cyclic object graphs
        if(__equalsCalc != null)
            return __equalsCalc == obj;
        __equalsCalc = obj;
        // Strings compare case-sensitively through String.equals, so "AA" against "aa" in
        // macAddress makes two criteria unequal even when every inherited field matches.
        boolean result = super.equals(obj) && ((macAddress == null && criteria.getMacAddress() == null) || (macAddress != null && macAddress.equals(criteria.getMacAddress()))) && ((addressMask == null && criteria.getAddressMask() == null) || (addressMask != null && addressMask.equals(criteria.getAddressMask())));
        __equalsCalc = null;
        return result;
    }

    public synchronized int hashCode()
    {
        // Guards against endless recursion on cyclic object graphs
        if(__hashCodeCalc)
            return 0;
        // Because addition is commutative, swapping the macAddress and addressMask values leaves
        // the hash unchanged, but equals still tells such objects apart.
        __hashCodeCalc = true;
        int hash = super.hashCode();
        if(getMacAddress() != null)
            hash += getMacAddress().hashCode();
        if(getAddressMask() != null)
            hash += getAddressMask().hashCode();
        __hashCodeCalc = false;
        return hash;
    }

    public static TypeDesc getTypeDesc()
    {
        return typeDesc;
    }

    public static Serializer getSerializer(String mechType, Class javaType, QName xmlType)
    {
        // mechType is ignored; each call builds a new BeanSerializer over the shared static
        // typeDesc.
        return new BeanSerializer(javaType, xmlType, typeDesc);
    }

    public static Deserializer getDeserializer(String mechType, Class javaType, QName xmlType)
    {
        return new BeanDeserializer(javaType, xmlType, typeDesc);
    }

    private String macAddress;
    private String addressMask;
    private Object __equalsCalc;
    private boolean __hashCodeCalc;
    /**
     * This is filled once by the static block below and shared by every instance and by both
     * factory methods.
     */
    private static TypeDesc typeDesc;

    static 
    {
        typeDesc = new TypeDesc(AesMacAddressCriteria.class, true);
        typeDesc.setXmlType(new QName("http://cisco.com/mse/types", "AesMacAddressCriteria"));
        AttributeDesc attributedesc = new AttributeDesc();
        attributedesc.setFieldName("macAddress");
        attributedesc.setXmlName(new QName("", "macAddress"));
        attributedesc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(attributedesc);
        attributedesc = new AttributeDesc();
        attributedesc.setFieldName("addressMask");
        attributedesc.setXmlName(new QName("", "addressMask"));
        attributedesc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(attributedesc);
    }
}
