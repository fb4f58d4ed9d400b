/*
 * Builds the metadata record for the certificate template class and registers it in the caller's
 * map under the short key "CertificateTemplate". One static call creates a ClassMetadata and sets
 * its class-level properties. It then attaches a template association that points at the bridge
 * Certificate class, and adds three string FieldMetadata entries for the name, body and password
 * before the final put. No static state is kept, so each call builds a fresh object and replaces
 * any earlier entry stored under the same key.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class CertificateTemplateMetadata
{
   static public void addMetadataToRepository(Map classNameToMetadataList)
   {
      ClassMetadata cm = new ClassMetadata();
      cm.className = "com.cisco.server.managedobjects.bridge.CertificateTemplate";
      cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
      // Templates are keyed by templateName, while the device-side classes in this package are
      // keyed by deviceIpAddress.
      cm.keyAttributeNames = new String[] { "templateName" };
      cm.templateNamePrefix = "Certificate";
      // The class-level encryption flag goes with certPassword below being marked isEncrypted, so
      // keep the two in step when adding or removing encrypted fields.
      cm.hasEncryptedAttributes = true;
      cm.helpTag = "wcs_home_general";

      AssociationMetadata am = new TemplateAssociationMetadata(
         "com.cisco.server.managedobjects.bridge.Certificate");
      cm.addAssociationMetadata( am );

      FieldMetadata certNameFM = new FieldMetadata("certName");
      certNameFM.fieldType = 3;                              /* string  */
      certNameFM.fieldAccessPolicy = 2;                      /* create-only  */
      certNameFM.checkSize = true;
      // The three string fields carry different length limits: 80 for the name, 4096 for the body
      // and 1500 for the password, each enabled by checkSize.
      certNameFM.maxLength = 80;
      certNameFM.templateComplianceAttribute = true;
      cm.addFieldMetadata( certNameFM );

      FieldMetadata certBodyFM = new FieldMetadata("certBody");
      certBodyFM.fieldType = 3;                              /* string  */
      certBodyFM.fieldAccessPolicy = 2;                      /* create-only  */
      certBodyFM.checkSize = true;
      certBodyFM.maxLength = 4096;
      certBodyFM.templateComplianceAttribute = true;
      cm.addFieldMetadata( certBodyFM );

      FieldMetadata certPasswordFM = new FieldMetadata("certPassword");
      certPasswordFM.fieldType = 3;                              /* string  */
      certPasswordFM.fieldAccessPolicy = 2;                      /* create-only  */
      certPasswordFM.checkSize = true;
      certPasswordFM.maxLength = 1500;
      // The password is the only field here kept out of log output and marked encrypted, yet it
      // carries the same compliance flag as the other two.
      certPasswordFM.doNotPrintInLog = true;
      certPasswordFM.templateComplianceAttribute = true;
      certPasswordFM.isEncrypted = true;
      cm.addFieldMetadata( certPasswordFM);

      classNameToMetadataList.put(
                     "CertificateTemplate", cm );
   }
}
