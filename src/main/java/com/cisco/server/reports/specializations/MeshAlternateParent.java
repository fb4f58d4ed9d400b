/*
 * Counts, for each mesh node row, the alternate parents that belong to the node's own mesh group,
 * then sorts the rows by that count before base post-processing. init finds the column indexes
 * once per process. For each row, the configuration service returns the LradMeshNeighbors children
 * of the row's parentId, and each neighbor's mesh group is read by a one-result query on
 * LradMeshNode by MAC address. The count minus one, never below zero, is written into the
 * alternate-parents column. Rows whose children can't be fetched are left out, and any other
 * failure makes the method return null.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.query.Results;
import com.cisco.server.managedobjects.lrad.LradMeshNeighbors;
import com.cisco.server.managedobjects.lrad.LradMeshNode;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.SimpleReportGenerator;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.services.ConfigurationService;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

public class MeshAlternateParent extends SimpleReportGenerator
{

   /**
    * Attribute names used to locate columns in the report data.
    */
   private static final String PARENT_LRAD_NAME = "parentLradName";
   private static final String ALTERNATE_PARENTS = "alernateParents";
   private static final String PARENT_ID = "parentId";
   
   /**
    * Once set, init returns at once, so the indexes found for the first report are used for every
    * later one.
    */
   private static boolean _inited = false;  
   private static int _ixApName = -1;
   private static int _ixMacAddress = -1;
   private static int _ixParentApName = -1;
   private static int _ixParentMacAddress = -1;
   private static int _ixAlternateParents = -1;
   private static int _ixMeshGroup = -1;
   private static int _ixParentId = -1;

   private static synchronized void init(ReportData data) throws Exception
   {

      if(_inited)
      {
         return;
      }
    
      ReportAttribute[] attrs = data.attributes(); 
      int numAttrs=attrs.length;
      for(int i=0;i<numAttrs;i++)
      {

         ReportAttribute a = attrs[i];
         if(a != null)
         {

            if ("lradName".equals(a.attributeName()))
            {

               _ixApName = i;

            }
            else if("macAddress".equals(a.attributeName()))
            {

               _ixMacAddress = i;

            }
            else if(PARENT_LRAD_NAME.equals(a.attributeName()))
            {

               _ixParentApName = i;

            }
            else if("parentAddress".equals(a.attributeName()))
            {

               _ixParentMacAddress = i;

            }
            else if("meshGroup".equals(a.attributeName()))
            {

               _ixMeshGroup = i;

            }
            else if(PARENT_ID.equals(a.attributeName()))
            {

               _ixParentId = i;

            }
            else if(ALTERNATE_PARENTS.equals(a.attributeName()))
            {               

               _ixAlternateParents = i;
               
            }

         }

      }

      // meshGroup is not required; when it is absent its index stays -1, and the index check in
      // postProcess then keeps every count at zero.
      if((_ixApName == -1) || (_ixMacAddress == -1) || 
         (_ixParentApName == -1) || (_ixParentMacAddress == -1) ||
         (_ixAlternateParents == -1) || (_ixParentId == -1))
      {         
         AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS, 
            "Failed to find index for some attributes in the Mesh Alternate Parent report");
         throw new ReportException("Failed to find index for some attributes");
      }

      _inited=true;
   }

  public ReportData postProcess(ReportSettings settings, ReportDescriptor report, ReportData data)
      throws Exception
   {
      AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS,"post process results for Mesh Worst Node Hops");
      Object [] obj;

      // Collects the processed rows; it replaces the data's rows, so any row skipped below is
      // dropped from the report.
      List newData = new Vector();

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
         init(data);
      }
      catch(Exception ex)
      {
         AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, "Failed to initialize the class: " + ex);
         return null;
      }     	
      
      try
      {
          for(int i=0; i<data.numObjects(); i++)
          {
              int numAlternates;
              
              obj = data.getObject(i);
              
              Object nodeName = obj[_ixApName];          
              
              List alternateParents;
              
              try
              {
                ConfigurationService cs = ConfigurationService.getInstance();
                // parentId must hold a Long; if fetching the children fails, only this row is
                // skipped.
                alternateParents = cs.getChildrenObjects(((Long)obj[_ixParentId]).longValue(),
                                                         "LradMeshNeighbors");
              }
              catch (Exception ex)
              {
                  AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, "Failed to get children for: " + nodeName + " error: " + ex);
                  continue;
              }

              numAlternates = 0;
              for (int n = 0; n < alternateParents.size();n++)
              {
                  LradMeshNeighbors alternateParent = (LradMeshNeighbors)alternateParents.get(n);
                  
                  // Finds the mesh group of the neighbor's own node by matching its MAC address,
                  // taking at most one result.
                  QueryCriteria qc = new QueryCriteria(LradMeshNode.class);
                  qc.setResultType(Results.property("meshGroup"));
                  qc.setExpression(Exprs.eq("macAddress", 
                      alternateParent.getMacAddressNeigh()));
                  qc.setMaxResults(1);
                   List result = ConfigurationService.getInstance().getPropertiesByQuery(qc);
                   // A neighbor with no matching node or a null mesh group is not counted.
                   if(result != null && !result.isEmpty())
                   {
                       String parentMeshGroup = (String)result.get(0);
                       if(parentMeshGroup != null && _ixMeshGroup >= 0)// _ixMeshGroup < 0 means that we don't have a mesh group
                       {
                          if(parentMeshGroup.equals(obj[_ixMeshGroup]))
                          {
                              //If one of the parents has a mesh group same as '(Report oriented) LRADS mesh group, then that parent is a candidate of being an alternate parent
                              numAlternates++;
                          }
                       }
                   }
              } 
              
              //Set numAlternates to zero if it is less that 1 since we do not allow negative numbers in the graphs
              if(numAlternates < 1)
              {
                  numAlternates = 0;
              }
              else
              {
                  numAlternates--;//This is because even if we have one or more alternates, on of them is the parent of this node.
              }
              // Autoboxed to Integer, which the sort below casts to; for example, three same-group
              // neighbors give 2 and none gives 0.
              obj[_ixAlternateParents] =  numAlternates;
              
             newData.add(obj);
          }
      }
      catch (Exception ex)
      {
         AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, "Failed to get objects: " + ex);
         return null;
      }
      // Ascending by count, so nodes with the fewest alternate parents come first;
      // Collections.sort is stable, so rows with equal counts keep their input order.
      Collections.sort(newData, new Comparator<Object []>() 
      {
          public int compare(Object [] o1, Object [] o2)
          { 
              return((Integer)o1[_ixAlternateParents]).compareTo((Integer)o2[_ixAlternateParents]);
          }
      });

      // The cast holds because newData was created as a Vector.
      data.setData((Vector)newData);


      return super.postProcess(settings, report, data);            
   }

}
