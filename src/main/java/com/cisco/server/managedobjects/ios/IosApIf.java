/*
 * Decides which AP interfaces discovery and refresh keep, by ifType and description, and keeps the
 * parent IosAp's ethernet MAC in step with the physical address of its wired-type interfaces.
 * preDiscover and preRefresh each start from the superclass verdict and narrow it by the same two
 * type groups; both reach updateIosApEthernetMac, which finds the IosAp sharing this interface's
 * deviceIpAddress. preDiscover also runs a MAC clash check against lightweight APs on every call,
 * which can abort discovery with an InternalException.
 */
package com.cisco.server.managedobjects.ios;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.ap.BaseAp;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.ConfigurationService;

import java.util.List;
import java.util.Properties;

/**
 * Extension of {@link com.cisco.server.managedobjects.ios.IosApIfCG} managed type
 */
public class IosApIf extends IosApIfCG {
   /**
    * Standard constructor
    */
   public IosApIf() {
      super();
   }
   
   @Override
   public boolean preDiscover(SnmpPropertiesIf snmpProperties, TransactionQueryCache queryCache)
         throws InternalException {
      boolean discover = super.preDiscover(snmpProperties, queryCache);
      if (discover) {
         // Reset to false so that only the listed types survive; any other type returns false even
         // when the superclass agreed.
         discover = false;
         if ((this.ifType == 6) || 
             (this.ifType == 62) || 
             (this.ifType == 117)) {
            /* ethernet interfaces: keep the AP's ethernet MAC in sync */
            updateIosApEthernetMac();
            discover = true;
         } else if ((this.ifType == 71) ||
                    (this.ifType == 209)) {
            /* radio interfaces, except the virtual ones */
            if (!this.ifDescr.startsWith("Virtual-Dot11Radio")) { 
               // Radio-group interfaces whose description begins with "Virtual-Dot11Radio" stay
               // false.
               discover =true;
            }
         }
      }
      // Runs whatever the discover verdict, so a MAC already held by an Lrad fails discovery with
      // an exception instead of a false return.
      checkMacAddressExist();
      return discover;
   }
   
   @Override
   protected boolean preRefresh(DeviceObject tempObject, boolean isTempObject) throws InternalException {
      boolean refresh = super.preRefresh(tempObject, isTempObject);
      // The type checks apply only when the superclass returns false; a true from it is returned
      // unchanged.
      if (!refresh) {
         refresh = true;
         if ((this.ifType == 6) || 
             (this.ifType == 62) || 
             (this.ifType == 117)) {
            /* ethernet interfaces: pick up a changed MAC address */
            IosApIf refreshIf = (IosApIf)tempObject;
            // On a difference the new address is copied in first, so updateIosApEthernetMac pushes
            // the fresh value to the IosAp.
            if (!refreshIf.getIfPhysAddress().equals(this.ifPhysAddress)) {
               this.ifPhysAddress = refreshIf.getIfPhysAddress();
               updateIosApEthernetMac();
            }
            // Wired-type interfaces end with false whether or not the MAC changed; types outside
            // both groups, and virtual radios, end with true.
            refresh = false;
         } else if ((this.ifType == 71) ||
                    (this.ifType == 209)) {
            if (!this.ifDescr.startsWith("Virtual-Dot11Radio")) { 
               refresh =false;
            }
         }
      }
      return refresh;
   }
   
   private void updateIosApEthernetMac() {
      Properties props = new Properties();
      props.put("deviceIpAddress", this.deviceIpAddress);
      try {
         ConfigurationService cs = ConfigurationService.getInstance();
         // If no IosAp matches this deviceIpAddress, nothing is written.
         IosAp iosApManagedObject = (IosAp) cs.getObjectByKeyProperties("IosAp", props);
         if (iosApManagedObject != null) {
            iosApManagedObject.setEthernetMac(this.ifPhysAddress);
            ObjectManager.getInstance().updateObject(iosApManagedObject);
         }
      } catch (Exception e) {
         // Lookup or update errors are caught and logged with the device IP and MAC.
         AesLogImpl.getInstance().error4( AesLog.LOG_CONFIG, "IosApIf", "Failed to update EthernetMac on IosAp" ,this.deviceIpAddress ,this.ifPhysAddress);
         AesLogImpl.getInstance().throwing(e);         
      }
   }
   
   /**
    * Fails if the interface's MAC address already belongs to a lightweight AP.
    */
   private void checkMacAddressExist() throws InternalException {
      boolean macExist = false;

      if (null != this.ifPhysAddress) {
         List baseAps = null;
         // Query errors are caught and ignored, leaving macExist false so the check passes.
         try {
           QueryCriteria queryCriteria = new QueryCriteria(BaseAp.class);
           queryCriteria.setExpression(Exprs.eq( "macAddress", this.ifPhysAddress));
           baseAps = ConfigurationService.getInstance().getObjectsByQuery(queryCriteria);
           
            if ((null != baseAps) && (baseAps.size() > 0)) {
               for (int index = 0; index < baseAps.size(); index++) {
                  // A BaseAp with the same macAddress counts only when it is an Lrad; other BaseAp
                  // subtypes returned by the query are ignored.
                  if (baseAps.get(index) instanceof Lrad) {
                     macExist = true;
                  }
               }
            }
         } catch (Exception e) {
            //Ignore
         }

         if (macExist) {
            throw new InternalException("ERROR.LWAPP.EXISTS");
         }
      }
   }
   
}
