/*
 * A bean that adds an operation id (long), an operation name (string) and an operation type held
 * as a BigInteger to the five values inherited from AesObject, and describes them to Apache Axis
 * for XML binding. equals checks the AesObject part first and then the three fields; hashCode sums
 * the inherited hash with the field hashes. Both methods hold this object's monitor and use
 * private guard fields to cut recursion. The static initializer builds typeDesc once, and
 * getSerializer and getDeserializer wrap it for Axis.
 */
package com.cisco.mse.types;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.namespace.QName;

import org.apache.axis.description.AttributeDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;

public class AesOperationContext extends AesObject
    implements Serializable
{

    public AesOperationContext()
    {
        __equalsCalc = null;
        __hashCodeCalc = false;
    }

    /**
     * operationType is stored by reference without copying. Since BigInteger is immutable, sharing
     * it with the caller cannot change this object's state.
     */
    public AesOperationContext(long longArg1, long longArg2, long longArg3, int intArg1, int intArg2, long operationId, String operationName, BigInteger operationType)
    {
        super(longArg1, longArg2, longArg3, intArg1, intArg2);
        __equalsCalc = null;
        __hashCodeCalc = false;
        this.operationId = operationId;
        this.operationName = operationName;
        this.operationType = operationType;
    }

    public long getOperationId()
    {
        return operationId;
    }

    public void setOperationId(long operationId)
    {
        this.operationId = operationId;
    }

    public String getOperationName()
    {
        return operationName;
    }

    public void setOperationName(String operationName)
    {
        this.operationName = operationName;
    }

    public BigInteger getOperationType()
    {
        return operationType;
    }

    public void setOperationType(BigInteger operationType)
    {
        this.operationType = operationType;
    }

    public synchronized boolean equals(Object obj)
    {
        if(!(obj instanceof AesOperationContext))
            return false;
        AesOperationContext context = (AesOperationContext)obj;
        if(obj == null)
            return false;
        if(this == obj)
            return true;
        // Guards against endless recursion on cyclic object graphs
        if(__equalsCalc != null)
            return __equalsCalc == obj;
        __equalsCalc = obj;
        // operationType uses BigInteger.equals, which compares numeric value, so two separately
        // built BigIntegers for 7 are equal here. A null type matches only null.
        boolean result = super.equals(obj) && operationId == context.getOperationId() && ((operationName == null && context.getOperationName() == null) || (operationName != null && operationName.equals(context.getOperationName()))) && ((operationType == null && context.getOperationType() == null) || (operationType != null && operationType.equals(context.getOperationType())));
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
        // The id contributes (int)(id ^ (id >>> 32)), so an operationId of 42 adds 42 to the sum.
        hash += (new Long(getOperationId())).hashCode();
        if(getOperationName() != null)
            hash += getOperationName().hashCode();
        // A null name or type adds nothing, which equals reflects by matching null only with null.
        if(getOperationType() != null)
            hash += getOperationType().hashCode();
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

    private long operationId;
    private String operationName;
    private BigInteger operationType;
    /**
     * This is declared private here, so it is independent of any guard field the superclass keeps.
     */
    private Object __equalsCalc;
    private boolean __hashCodeCalc;
    private static TypeDesc typeDesc;

    static 
    {
        typeDesc = new TypeDesc(AesOperationContext.class, true);
        typeDesc.setXmlType(new QName("http://cisco.com/mse/types", "AesOperationContext"));
        AttributeDesc attributedesc = new AttributeDesc();
        attributedesc.setFieldName("operationId");
        attributedesc.setXmlName(new QName("", "operationId"));
        attributedesc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "long"));
        typeDesc.addFieldDesc(attributedesc);
        attributedesc = new AttributeDesc();
        attributedesc.setFieldName("operationName");
        attributedesc.setXmlName(new QName("", "operationName"));
        attributedesc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(attributedesc);
        attributedesc = new AttributeDesc();
        attributedesc.setFieldName("operationType");
        attributedesc.setXmlName(new QName("", "operationType"));
        // xsd:integer is unbounded, like BigInteger, so operationType values beyond the long range
        // still map without truncation.
        attributedesc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "integer"));
        typeDesc.addFieldDesc(attributedesc);
    }
}
