/*
 * Reformats location server inventory rows in place, then hands them to SimpleReportGenerator.
 * init locates six columns by attribute name on every call. For one fixed product type the
 * port column is rewritten as "port/port". For all other product types it is rewritten as
 * "httpPort/httpsPort", and the HTTPS-enabled column is set to "Enable" or "Disable" from an
 * integer transport flag.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.SimpleReportGenerator;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.reports.descriptor.TabularReport;

/**
 * This class is specialized to generte the location server inventory report.
 */
public class LocationServerInventory extends SimpleReportGenerator
{
   /**
    * The column indexes of this instance, found by init on each postProcess call.
    */
   private int _productTypeIndex = -1;
   private int _portIndex = -1;
   private int _httpPortIndex = -1;
   private int _httpsPortIndex = -1;
   private int _httpsTransportEnabledIndex = -1;
   private int _httpsEnabledIndex = -1;
   private void init(TabularReport report) throws Exception
   {
      _productTypeIndex = _portIndex = _httpPortIndex = -1;
      _httpsPortIndex = _httpsTransportEnabledIndex = _httpsEnabledIndex = -1;
      ReportAttribute[] attrs = report.allAttributes();
      
      int numAttrs=attrs.length;
      for(int i=0;i<numAttrs;i++)
      {
         if(attrs[i].attributeName().equals("productType"))
         {
            _productTypeIndex=i;
         }
         else if(attrs[i].attributeName().equals("port"))
         {
            _portIndex=i;
         }
         else if(attrs[i].attributeName().equals("httpPort"))
         {
            _httpPortIndex=i;
         }
         else if(attrs[i].attributeName().equals("httpsPort"))
         {
            _httpsPortIndex=i;
         }
         else if(attrs[i].attributeName().equals("httpsTransportEnabled"))
         {
            _httpsTransportEnabledIndex=i;
         }
         else if(attrs[i].attributeName().equals("httpsEnabled"))
         {
            _httpsEnabledIndex=i;
         }
      }
      // Every one of the six columns must be present, or the report can't be reformatted.
      if((_productTypeIndex == -1) || (_portIndex == -1) || 
         (_httpPortIndex == -1) || (_httpsPortIndex == -1) ||
         (_httpsTransportEnabledIndex == -1) || (_httpsEnabledIndex == -1))
      {
         AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS, "Failed to find index for some attributes");
         throw new ReportException("Failed to find index for some attributes");
      }
   }
   /**
    * Postprocess the given data. Combine the ports into a single "port/port" value and
    * set the HTTPS enabled state from the HTTPS transport flag.
    */
   public ReportData postProcess(ReportSettings settings, ReportDescriptor report, ReportData data)
      throws Exception
   {
      // A null report or null data returns null rather than throwing.
      if(report==null)
      {
         return null;
      }

      if(data==null)
      {
         return null;
      }
      
      try
      {
         // The TabularReport cast is inside the try, so a wrong descriptor type is logged and
         // returns null like any other init failure.
         init((TabularReport)report);
      }
      catch(Exception ex)
      {
         AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, "Failed to innitialize the class:"+ex.getMessage());
         return null;
      }
      int numObjects = data.numObjects();
      for(int i=0;i<numObjects;i++)
      {
         Object[] obj = data.getObject(i);
         String productType = (String)obj[_productTypeIndex];
         // For this product type the single port value is written twice, for example 8080 becomes
         // "8080/8080".
         if(productType.equals("2710 Location Server"))
         {
            StringBuffer portStr = new StringBuffer();
            Object psPort = obj[_portIndex];
            portStr.append(psPort);
            portStr.append("/");
            portStr.append(psPort);
            obj[_portIndex] = portStr.toString();
         }
         else
         {
            // Other products combine the two ports, for example 80 and 443 give "80/443", and the
            // result overwrites the port column.
            StringBuffer portStr = new StringBuffer();
            portStr.append(obj[_httpPortIndex]);
            portStr.append("/");
            portStr.append(obj[_httpsPortIndex]);
            obj[_portIndex] = portStr.toString();
            
            Integer httpsTransportEnable = (Integer)obj[_httpsTransportEnabledIndex];
            // A flag of 0 means "Disable"; any other value means "Enable".
            if(httpsTransportEnable.intValue()==0)
            {
               obj[_httpsEnabledIndex]="Disable";
            }
            else
            {
               obj[_httpsEnabledIndex]="Enable";
            }
         }
      }
            
      return super.postProcess(settings, report, data);
   }
}
