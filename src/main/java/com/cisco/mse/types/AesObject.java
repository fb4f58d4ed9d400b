/*
 * Holds the five numeric fields shared by the location server's SOAP types and, once the class
 * loads, builds an Apache Axis type description that maps each field to an XML attribute of the
 * AesObject type.
 */
package com.cisco.mse.types;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.AttributeDesc;
import org.apache.axis.description.TypeDesc;

/**
 * Base of the location server's SOAP types: the server's ids, change time, mask and version.
 */
public class AesObject implements Serializable
{

    public AesObject()
    {
    }

    public AesObject(long objectId, long aesUId, long changedOn, int mask, int version)
    {
        this.objectId = objectId;
        this.aesUId = aesUId;
        this.changedOn = changedOn;
        this.mask = mask;
        this.version = version;
    }

    public long getObjectId()
    {
        return objectId;
    }

    public void setObjectId(long objectId)
    {
        this.objectId = objectId;
    }

    public long getAesUId()
    {
        return aesUId;
    }

    public void setAesUId(long aesUId)
    {
        this.aesUId = aesUId;
    }

    public long getChangedOn()
    {
        return changedOn;
    }

    public void setChangedOn(long changedOn)
    {
        this.changedOn = changedOn;
    }

    public int getMask()
    {
        return mask;
    }

    public void setMask(int mask)
    {
        this.mask = mask;
    }

    public int getVersion()
    {
        return version;
    }

    public void setVersion(int version)
    {
        this.version = version;
    }

    public boolean equals(Object obj)
    {
        if(!(obj instanceof AesObject))
            return false;
        AesObject other = (AesObject)obj;
        // Equal only when all five fields match; hashCode uses the same five fields, so equal
        // objects hash alike.
        return objectId == other.objectId && aesUId == other.aesUId && changedOn == other.changedOn && mask == other.mask && version == other.version;
    }

    public int hashCode()
    {
        // The three longs are XORed and then cast, which keeps the low 32 bits, and then mask and
        // version are added. For example, objectId 1, aesUId 3, changedOn 0, mask 2 and version 1
        // give 1^3^0 = 2, and 2 + 2 + 1 = 5.
        return (int)(objectId ^ aesUId ^ changedOn) + mask + version;
    }

    public static TypeDesc getTypeDesc()
    {
        return typeDesc;
    }

    private long objectId;
    private long aesUId;
    private long changedOn;
    private int mask;
    private int version;
    private static TypeDesc typeDesc;

    static 
    {
        typeDesc = new TypeDesc(AesObject.class, true);
        typeDesc.setXmlType(new QName("http://cisco.com/mse/types", "AesObject"));
        // Each row pairs a Java field name with its XML Schema type. The loop makes each one an
        // attribute named exactly like the field, in no namespace, so renaming a row changes the
        // wire form.
        String[][] fields = {{"objectId", "long"}, {"aesUId", "long"}, {"changedOn", "long"}, {"mask", "int"}, {"version", "int"}};
        for(int i = 0; i < fields.length; i++)
        {
            AttributeDesc attributedesc = new AttributeDesc();
            attributedesc.setFieldName(fields[i][0]);
            attributedesc.setXmlName(new QName("", fields[i][0]));
            attributedesc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", fields[i][1]));
            typeDesc.addFieldDesc(attributedesc);
        }
    }
}
