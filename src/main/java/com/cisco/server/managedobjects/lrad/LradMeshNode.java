/*
 * Adds behaviour to a mesh node record whose parent is an Lrad. For parents with a software
 * version older than HEITZ, updateBackhaulInfo marks each of the parent's LradIf children as
 * backhaul or not, and updates only the ones that changed. Discover, refresh and update all call
 * it. provision2 pushes the node to the device, creating it there if the update finds nothing, and
 * keeps the mesh group it had before. Provisioning and reading from the device fail at once when
 * no device IP is set. getBackhaulIdString turns the backhaul value into the interface type id
 * used for matching.
 */
package com.cisco.server.managedobjects.lrad;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.ConfigurationService;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Concrete class on top of the LradMeshNodeCG base; the backhaul and mesh group data come from
 * there.
 */
public class LradMeshNode extends LradMeshNodeCG
{
   /**
    * Version threshold: parents at this software version or later are left alone by
    * updateBackhaulInfo.
    */
   private final static AesVersion HEITZ = new AesVersion("5.3.38.0");
   /**
    * Model string compared with the parent's model; every interface of a parent with this model is
    * marked as backhaul.
    */
   private final static String AP_MODEL_1505 = "LAP1505";
   
   public LradMeshNode()
   {
       super();
   }

   /**
    * For parents older than HEITZ, marks the parent's interfaces as backhaul or not
    * and stores those that changed.
    */
   public void updateBackhaulInfo() throws InternalException
   {  
	   // Assumes the parent is an Lrad; the version and model checks below read from it.
	   Lrad parentLrad = (Lrad) this.getParent();
	   if (new AesVersion(parentLrad.getSoftwareVersion()).compareTo(HEITZ) >= 0) {
	       return;
	   }
	   // Copies the parent's partition onto this node; this method does not save the node itself.
	   this.setPartitionMask(parentLrad.getPartitionMask());
	   // Fetches all of the parent's children of class LradIf, and each one is judged on its own.
	   List lradIfChildren = ConfigurationService.getInstance().getChildrenObjects(parentLrad, "LradIf");
	   for (Iterator v = lradIfChildren.iterator(); v.hasNext();) {
		   LradIf lradIf = (LradIf) v.next();
		   boolean modified = false;
		   // An interface counts as backhaul when its type id equals the backhaul id string and
		   // its sub-band is 1 or 5. Example: backhaul 0 gives "dot11a", so a dot11a interface
		   // with sub-band 1 is marked.
		   if (this.getBackhaulIdString().equals(lradIf.getIfTypeId()) && (lradIf.getIfTypeSubBand() == LradIf.ENUM_IF_TYPE_SUB_BAND_ALL || lradIf.getIfTypeSubBand() == LradIf.ENUM_IF_TYPE_SUB_BAND_5_8)) {
			   if (!lradIf.getIsBackhaul()) {
				   lradIf.setIsBackhaul(true);
				   modified = true;
			   }
		   } else if (parentLrad.getModel().equals(AP_MODEL_1505)) {// every interface of a 1505 is a backhaul
           	    // Only flips the flag when it is not already set, so unchanged interfaces are not
           	    // updated.
           	    if (!lradIf.getIsBackhaul()) {
           	    	lradIf.setIsBackhaul(true);
           	    	modified = true;
           	    }
		   } else {
			   // Any other interface on a parent with a different model loses the backhaul flag.
			   if (lradIf.getIsBackhaul()) {
				   lradIf.setIsBackhaul(false);
				   modified = true;
			   }			   
		   }
		   // Only changed interfaces are written back, which keeps repeated calls from updating
		   // every interface.
		   if (modified) {
		       try {
                ObjectManager.getInstance().updateObject(lradIf);
            } catch (ObjectNotFoundException e) {
                // A missing interface is logged and skipped, so the loop goes on with the rest.
                AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "LradMeshNode", "preRefresh", e);
            }
		   }
       }
   }

   
   /**
    * Updates the backhaul information when discovery is allowed.
    */
   public boolean preDiscover(SnmpPropertiesIf snmpProperties, TransactionQueryCache cache)
           throws InternalException
   {
       boolean result;
       result = super.preDiscover(snmpProperties, cache);
       // Backhaul flags are updated only when the superclass allows discovery.
       if (result)
       {
           updateBackhaulInfo();
       }
       return result;
   }

   /**
    * Updates the backhaul information when refreshing from a device object.
    */
   protected boolean preRefresh(DeviceObject superProperties, boolean forceAudit) throws InternalException
   {
   	   boolean result = super.preRefresh(superProperties, forceAudit);
   	   // Runs the backhaul update only when a device object is given, whatever the superclass
   	   // refresh returned.
   	   if (superProperties != null)
   	   {
   		   updateBackhaulInfo();
   	   }
       return result;
   }
   
   /**
    * Updates the backhaul information before the update.
    */
   public Object preUpdate() throws InternalException 
   {
       // Runs before the superclass preUpdate, so interface flags are updated before this node's
       // update goes ahead.
       updateBackhaulInfo();
       return super.preUpdate();
   }

   /**
    * Provisions the node to the device, keeping the mesh group it had before.
    */
   protected void provision2(Collection collection) throws InternalException, 
	    ObjectNotFoundException, DeviceUnreachableException, 
	    SnmpOperationException, InvalidArgumentException,
	    IllegalOperationException

   { 

	   // This generated edit prevents provisioning if there is no IP address
	   // for the object
	   String ipAddr = this.getDeviceIpAddress();
	   // A null or empty device IP stops provisioning before any device access.
	   if ((ipAddr == null) || (ipAddr.length() == 0))
	   {
		   throw new DeviceUnreachableException("MEDIATION-26");
	   }
	   else
	   {

          // Saved before talking to the device so that the node's own mesh group can be put back
          // afterwards.
          String originalMeshGroup = this.getMeshGroup();
        
          String deviceObjectClassName = this.getMetadataClassname();
          ClassMetadata metadata = MetadataRepository.getClassMetadata(deviceObjectClassName);
          Collection managedChildClasses = getManagedChildClasses();
      
          DeviceObject deviceObject = null;
      
          try
          {
              // Tries to update an existing object in the device first.
              deviceObject = updateObjectInDevice(metadata, collection, managedChildClasses);
          }
          catch (ObjectNotFoundException ts)
          {
              // Classes that the device creates by itself, or that are singletons there, may not
              // be created here, so the not-found error is passed on.
              if ( metadata.isAutoCreatedInDevice == true || metadata.isSingletonClassInDevice == true)
              {
                  throw ts;
              }
      
              // For other classes, a missing device object is created instead.
              deviceObject = createObjectInDevice(metadata, collection, managedChildClasses);
      
          }
          // Takes the device's values into this object; if that changes the mesh group, the value
          // from before provisioning is put back.
          updateFromDeviceObject(deviceObject, collection);
          if (!this.getMeshGroup().equals(originalMeshGroup))
          {
              this.setMeshGroup(originalMeshGroup);
          }
          // Sets the provision state before the save below, so the stored object carries it.
          this.setProvisionState(2);
   
   
          // Store provisioned state.
          ObjectManager.getInstance().saveObject(this);
	   }
   }

   
   /**
    * Reprovisions only when a device object is given.
    */
   public void reprovision(DeviceObject deviceObject, boolean fullSync)
       throws InternalException, ObjectNotFoundException, DeviceUnreachableException, SnmpOperationException, InvalidArgumentException, IllegalOperationException
   {
       // Without a device object there is nothing to reprovision from, so the call does nothing.
       if (deviceObject == null)
       {
           return;
       }
       super.reprovision(deviceObject, fullSync);
   }

   /**
    * Return the device object representation of the properties from the device,
    * or fail if there is no IP address.
    */
   public DeviceObject getPropertiesFromDevice() throws ObjectNotFoundException,
                        InvalidArgumentException, IllegalOperationException, DeviceUnreachableException,
                        SnmpOperationException, InternalException
   {
       String ipAddr = this.getDeviceIpAddress();
       // Fails with a device-unreachable error when there is no IP, instead of calling the
       // superclass.
       if ( (ipAddr == null) || (ipAddr.length() == 0) )
       {
           throw new DeviceUnreachableException( "MEDIATION-24" ) ;
       }
       
       return super.getPropertiesFromDevice();
   }
 
   /**
    * Maps the backhaul value to an interface type id; unknown values give dot11a.
    */
   public String getBackhaulIdString()
   {
       // Starts as "dot11a" so that backhaul values other than 0, 1 and 2 also map to dot11a.
       String idStr = "dot11a";
       // Example: backhaul 2 gives "dot11g", and a value of 9 falls through and keeps "dot11a".
       switch (backhaul)
       {

           case 0:
               idStr = "dot11a";
               break;

           case 1:
               idStr = "dot11b";
               break;

           case 2:
               idStr = "dot11g";
               break;

       }
       return idStr;
   }
	
}
