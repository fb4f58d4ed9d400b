/*
 * A base criteria bean that holds an optional and-list and or-list plus two flags, subCriteria and
 * andTerm, on top of the five values kept by AesObject. equals and hashCode combine the AesObject
 * result with these four fields. They use per-instance guard fields, so nested lists that lead
 * back to the same object end the recursion instead of overflowing the stack. A static block
 * builds the Axis TypeDesc once, mapping the flags to XML boolean attributes and the two lists to
 * optional child elements. getSerializer and getDeserializer pass that descriptor to Axis bean
 * (de)serializers.
 */
package com.cisco.mse.types;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.AttributeDesc;
import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;

public class AesCriteria extends AesObject
    implements Serializable
{

    public AesCriteria()
    {
        __equalsCalc = null;
        __hashCodeCalc = false;
    }

    /**
     * The first five arguments are passed to AesObject unchanged. Either list may be null, which
     * equals and hashCode treat as absent.
     */
    public AesCriteria(long longArg1, long longArg2, long longArg3, int intArg1, int intArg2, AesCriteriaAndList andList, AesCriteriaOrList orList, boolean subCriteria, boolean andTerm)
    {
        super(longArg1, longArg2, longArg3, intArg1, intArg2);
        __equalsCalc = null;
        __hashCodeCalc = false;
        this.andList = andList;
        this.orList = orList;
        this.subCriteria = subCriteria;
        this.andTerm = andTerm;
    }

    public AesCriteriaAndList getAndList()
    {
        return andList;
    }

    public void setAndList(AesCriteriaAndList andList)
    {
        this.andList = andList;
    }

    public AesCriteriaOrList getOrList()
    {
        return orList;
    }

    public void setOrList(AesCriteriaOrList orList)
    {
        this.orList = orList;
    }

    public boolean isSubCriteria()
    {
        return subCriteria;
    }

    public void setSubCriteria(boolean subCriteria)
    {
        this.subCriteria = subCriteria;
    }

    public boolean isAndTerm()
    {
        return andTerm;
    }

    public void setAndTerm(boolean andTerm)
    {
        this.andTerm = andTerm;
    }

    public synchronized boolean equals(Object obj)
    {
        if(!(obj instanceof AesCriteria))
            return false;
        AesCriteria criteria = (AesCriteria)obj;
        if(obj == null)
            return false;
        if(this == obj)
            return true;
        // Guards against endless recursion on cyclic object graphs
        if(__equalsCalc != null)
            return __equalsCalc == obj;
        // Recording obj before descending means that a nested call coming back to this instance
        // answers by identity instead of recursing again. The field is cleared right after the
        // comparison.
        __equalsCalc = obj;
        // List comparison delegates to the list types' own equals, and a null list matches only a
        // null list. The flags are compared directly, so two criteria that differ only in andTerm
        // are unequal.
        boolean result = super.equals(obj) && ((andList == null && criteria.getAndList() == null) || (andList != null && andList.equals(criteria.getAndList()))) && ((orList == null && criteria.getOrList() == null) || (orList != null && orList.equals(criteria.getOrList()))) && subCriteria == criteria.isSubCriteria() && andTerm == criteria.isAndTerm();
        __equalsCalc = null;
        return result;
    }

    public synchronized int hashCode()
    {
        // Guards against endless recursion on cyclic object graphs
        if(__hashCodeCalc)
            return 0;
        // The flag is set before descending into the lists, so a cycle that reaches this object
        // again contributes 0 rather than recursing. It is cleared before returning.
        __hashCodeCalc = true;
        int hash = super.hashCode();
        if(getAndList() != null)
            hash += getAndList().hashCode();
        if(getOrList() != null)
            hash += getOrList().hashCode();
        // Boolean.TRUE hashes to 1231 and Boolean.FALSE to 1237, so subCriteria true with andTerm
        // false adds 1231 + 1237 = 2468 to the running sum.
        hash += (isSubCriteria() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        hash += (isAndTerm() ? Boolean.TRUE : Boolean.FALSE).hashCode();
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

    private AesCriteriaAndList andList;
    private AesCriteriaOrList orList;
    private boolean subCriteria;
    private boolean andTerm;
    private Object __equalsCalc;
    private boolean __hashCodeCalc;
    private static TypeDesc typeDesc;

    static 
    {
        typeDesc = new TypeDesc(AesCriteria.class, true);
        typeDesc.setXmlType(new QName("http://cisco.com/mse/types", "AesCriteria"));
        // Attribute descriptors put the two flags on the element itself as XML boolean attributes
        // rather than as child elements.
        AttributeDesc attributedesc = new AttributeDesc();
        attributedesc.setFieldName("subCriteria");
        attributedesc.setXmlName(new QName("", "subCriteria"));
        attributedesc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        typeDesc.addFieldDesc(attributedesc);
        attributedesc = new AttributeDesc();
        attributedesc.setFieldName("andTerm");
        attributedesc.setXmlName(new QName("", "andTerm"));
        attributedesc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        typeDesc.addFieldDesc(attributedesc);
        // ElementDesc makes the lists child elements named and-list and or-list. minOccurs 0 lets
        // either be left out of the XML, and nillable false marks them as not accepting an
        // explicit nil.
        ElementDesc elementdesc = new ElementDesc();
        elementdesc.setFieldName("andList");
        elementdesc.setXmlName(new QName("", "and-list"));
        elementdesc.setXmlType(new QName("http://cisco.com/mse/types", ">AesCriteria>and-list"));
        elementdesc.setMinOccurs(0);
        elementdesc.setNillable(false);
        typeDesc.addFieldDesc(elementdesc);
        elementdesc = new ElementDesc();
        elementdesc.setFieldName("orList");
        elementdesc.setXmlName(new QName("", "or-list"));
        elementdesc.setXmlType(new QName("http://cisco.com/mse/types", ">AesCriteria>or-list"));
        elementdesc.setMinOccurs(0);
        elementdesc.setNillable(false);
        typeDesc.addFieldDesc(elementdesc);
    }
}
