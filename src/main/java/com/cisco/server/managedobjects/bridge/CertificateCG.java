/*
 * Keeps a named certificate on a device: its body text and a password held in two fields. One is a
 * clear-text field that Java serialization skips; the other is an encrypted field, which is the
 * one the CERT_PASSWORD key names. Clear-text access goes through isDecrypted, decryptThisObject
 * and encryptFields, while the encrypted accessors read and write the stored string directly. The
 * object name combines the device address and the certificate name. A new partition mask is stored
 * and saved in one call.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Auto generated abstract class Certificate.
 */
public abstract class CertificateCG extends DeviceObject
  {
  // Class Attribute Declarations
  // Used to qualify queries by class name
  public final static String CLASSNAME = "Certificate";

  /**
   * None of these length bounds is checked by the setters in this class.
   */
  public final static int MAX_LENGTH_CERT_NAME = 80;
  public final static int MAX_LENGTH_CERT_BODY = 4096;
  public final static int MAX_LENGTH_CERT_PASSWORD = 1500;

  // Attribute Declarations
  protected String certName = null;
  protected String certBody = null;
  /**
   * Java serialization skips transient fields, so a deserialized copy holds null here.
   */
  protected transient String certPassword = null;
  protected String certPasswordEncrypted = null;

  // List of MO Attributes
  public static final String CERT_NAME = "certName";
  public static final String CERT_BODY = "certBody";
  /**
   * The constant holds the encrypted field's name rather than "certPassword". Lookups by this key
   * therefore address the encrypted form.
   */
  public static final String CERT_PASSWORD = "certPasswordEncrypted";


  // Constructors
  public CertificateCG()
    {
    super();
    }

  @Override
  public Class<?> getEntityClass()
    {
    return Certificate.class;
    }

    //---- Attribute accessors -------------------------------------------------

  /**
   * Gets the value for attribute certName.
   *
   * @return certName
   */
  public String getCertName()
    {
    return certName;
    }

  /**
   * Sets the value of attribute certName.
   *
   * @param certName Value to set certName
   */
  public void setCertName(String certName)
    {
    this.certName = certName;
    }

  /**
   * Gets the value for attribute certBody.
   *
   * @return certBody
   */
  public String getCertBody()
    {
    return certBody;
    }

  /**
   * Sets the value of attribute certBody.
   *
   * @param certBody Value to set certBody
   */
  public void setCertBody(String certBody)
    {
    this.certBody = certBody;
    }

  /**
   * Gets the (encrypted) value for attribute certPassword.
   *
   * @return certPassword
   */
  public String getCertPasswordEncrypted()
    {
    return this.certPasswordEncrypted;
    }

  /**
   * Sets the value of attribute certPassword.
   * The string is expected to be encrypted.
   *
   * @param certPassword Value to set certPassword
   */
  public void setCertPasswordEncrypted(String certPassword)
    {
    // The value is stored exactly as given, with no encryption. The clear-text field is left
    // alone, so callers must pass text that is already encrypted.
    this.certPasswordEncrypted = certPassword;
    }

  /**
   * Gets the (clear text) value for attribute certPassword.
   *
   * @return certPassword
   */
  public String getCertPassword()
    {
    // Decryption is attempted only when isDecrypted reports false. Otherwise the field is returned
    // as it is.
    if (!isDecrypted())
      {
      decryptThisObject();
      }
    return certPassword;
    }

  /**
   * Sets the value of attribute certPassword.
   * The string is expected to be a clear text.
   *
   * @param certPassword Value to set certPassword
   */
  public void setCertPassword(String certPassword)
    {
    // The object is brought to its decrypted state before the new value is assigned. That makes
    // the assignment the last write to the clear field before encryptFields runs.
    if (!isDecrypted())
      {
      decryptThisObject();
      }
    this.certPassword = certPassword;
    // Only the "certPassword" field name is passed, so this call re-encrypts no other field.
    encryptFields(new String[]
        { "certPassword" });
    }

  /**
   * Recalculate and propagate partition bit mask.
   *
   * @param partitionMask
   * @throws InternalException
   * @throws ObjectNotFoundException
   * @throws ValidationException
   */
  @Override
  public void propagatePartitionMask(PartitionMask partitionMask) 
    throws InternalException, ObjectNotFoundException, ValidationException
    {
    super.propagatePartitionMask(partitionMask);
    // Updating the partition mask of parent managed object.
      setPartitionMask(partitionMask);
      CertificateCG mo = (CertificateCG)ObjectManager.getInstance().saveObject(this);
    }


    @Override
    public String getObjectName()
      {
      StringBuilder name = new StringBuilder();
      name.append ("Certificate ");
      name.append (this.getDeviceIpAddress ());
      name.append ("/" + this.getCertName ());
      return name.toString ();
      }
    

  }
