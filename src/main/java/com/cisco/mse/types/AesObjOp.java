/*
 * A bean that carries a class name string, an external key string, a long object id and an int
 * operation type alongside the five values inherited from AesObject. It extends AesObject
 * directly, not AesCriteria, so it has no criteria lists. equals and hashCode compare and hash all
 * four fields on top of the AesObject result, using private guard fields to stop recursion. The
 * static block describes every field to Apache Axis as an XML attribute, and the serializer
 * factories bind that descriptor to Axis bean (de)serializers.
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

public class AesObjOp extends AesObject
    implements Serializable
{

    public AesObjOp()
    {
        __equalsCalc = null;
        __hashCodeCalc = false;
    }

    /**
     * The five leading arguments go to AesObject. The remaining four are stored as given, with no
     * check on the range of opType or objObjectId.
     */
    public AesObjOp(long longArg1, long longArg2, long longArg3, int intArg1, int intArg2, String objClassName, String objExternalKey, long objObjectId, 
            int opType)
    {
        super(longArg1, longArg2, longArg3, intArg1, intArg2);
        __equalsCalc = null;
        __hashCodeCalc = false;
        this.objClassName = objClassName;
        this.objExternalKey = objExternalKey;
        this.objObjectId = objObjectId;
        this.opType = opType;
    }

    public String getObjClassName()
    {
        return objClassName;
    }

    public void setObjClassName(String objClassName)
    {
        this.objClassName = objClassName;
    }

    public String getObjExternalKey()
    {
        return objExternalKey;
    }

    public void setObjExternalKey(String objExternalKey)
    {
        this.objExternalKey = objExternalKey;
    }

    public long getObjObjectId()
    {
        return objObjectId;
    }

    public void setObjObjectId(long objObjectId)
    {
        this.objObjectId = objObjectId;
    }

    public int getOpType()
    {
        return opType;
    }

    public void setOpType(int opType)
    {
        this.opType = opType;
    }

    public synchronized boolean equals(Object obj)
    {
        if(!(obj instanceof AesObjOp))
            return false;
        AesObjOp op = (AesObjOp)obj;
        if(obj == null)
            return false;
        if(this == obj)
            return true;
        // Guards against endless recursion on cyclic object graphs
        if(__equalsCalc != null)
            return __equalsCalc == obj;
        __equalsCalc = obj;
        // The two strings match when both are null or when they are equal by value. objObjectId
        // and opType are compared as primitives, so equal ids with opType 1 and 2 make the objects
        // unequal.
        boolean result = super.equals(obj) && ((objClassName == null && op.getObjClassName() == null) || (objClassName != null && objClassName.equals(op.getObjClassName()))) && ((objExternalKey == null && op.getObjExternalKey() == null) || (objExternalKey != null && objExternalKey.equals(op.getObjExternalKey()))) && objObjectId == op.getObjObjectId() && opType == op.getOpType();
        __equalsCalc = null;
        return result;
    }

    public synchronized int hashCode()
    {
        // Guards against endless recursion on cyclic object graphs
        if(__hashCodeCalc)
            return 0;
        __hashCodeCalc = true;
        int hash = super.hashCode();
        if(getObjClassName() != null)
            hash += getObjClassName().hashCode();
        if(getObjExternalKey() != null)
            hash += getObjExternalKey().hashCode();
        // Long.hashCode folds the 64-bit id into 32 bits as (int)(value ^ (value >>> 32)). An
        // objObjectId of 5 adds 5, and one of 2^32 adds 1.
        hash += (new Long(getObjObjectId())).hashCode();
        // opType is added as it is, so opType 3 raises the hash by exactly 3. Any overflow of the
        // running sum wraps silently.
        hash += getOpType();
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

    private String objClassName;
    private String objExternalKey;
    private long objObjectId;
    private int opType;
    /**
     * This is declared private here, so it is independent of any guard field the superclass keeps.
     */
    private Object __equalsCalc;
    private boolean __hashCodeCalc;
    private static TypeDesc typeDesc;

    static 
    {
        // The true flag lets Axis search the parent descriptor for inherited fields when
        // serializing or deserializing.
        typeDesc = new TypeDesc(AesObjOp.class, true);
        typeDesc.setXmlType(new QName("http://cisco.com/mse/types", "AesObjOp"));
        AttributeDesc attributedesc = new AttributeDesc();
        attributedesc.setFieldName("objClassName");
        attributedesc.setXmlName(new QName("", "objClassName"));
        attributedesc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(attributedesc);
        attributedesc = new AttributeDesc();
        attributedesc.setFieldName("objExternalKey");
        attributedesc.setXmlName(new QName("", "objExternalKey"));
        attributedesc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(attributedesc);
        attributedesc = new AttributeDesc();
        attributedesc.setFieldName("objObjectId");
        attributedesc.setXmlName(new QName("", "objObjectId"));
        // objObjectId maps to xsd:long, matching the Java long, so the full 64-bit range survives
        // the round trip.
        attributedesc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "long"));
        typeDesc.addFieldDesc(attributedesc);
        attributedesc = new AttributeDesc();
        attributedesc.setFieldName("opType");
        attributedesc.setXmlName(new QName("", "opType"));
        attributedesc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "int"));
        typeDesc.addFieldDesc(attributedesc);
    }
}
