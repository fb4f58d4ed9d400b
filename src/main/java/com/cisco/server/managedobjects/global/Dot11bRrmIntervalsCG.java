/*
 * Holds four 802.11b RRM measurement intervals for a device and matches them against
 * Dot11bRrmIntervalsTemplate objects. compliesWith compares the four values with a given template.
 * lookupTemplateObject queries the stored templates for one whose four values equal these.
 * buildTemplateObject creates a new template from them. The three methods share the same four
 * fields and attribute-name constants, so adding an interval means changing each of them.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.common.persistence.query.ExpressionList;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public abstract class Dot11bRrmIntervalsCG
   extends TemplateInstance
{
   public static final String CLASSNAME = "Dot11bRrmIntervals";
   public Class<?> getEntityClass() { return Dot11bRrmIntervals.class; }


   /**
    * Each interval has a default and a MIN/MAX pair. All four lower bounds are 60 and all upper
    * bounds are 3600, while the defaults are 60 for signal and load and 180 for noise and
    * coverage. The setters store any int without checking it.
    */
   public static final int  DEFAULT_SIGNAL_MEASUREMENT_INTERVAL   = 60;
   public static final long MIN_SIGNAL_MEASUREMENT_INTERVAL       =  60;
   public static final long MAX_SIGNAL_MEASUREMENT_INTERVAL       = 3600;

   public static final int  DEFAULT_NOISE_MEASUREMENT_INTERVAL    = 180;
   public static final long MIN_NOISE_MEASUREMENT_INTERVAL        =  60;
   public static final long MAX_NOISE_MEASUREMENT_INTERVAL        = 3600;

   public static final int  DEFAULT_LOAD_MEASUREMENT_INTERVAL     = 60;
   public static final long MIN_LOAD_MEASUREMENT_INTERVAL         = 60;
   public static final long MAX_LOAD_MEASUREMENT_INTERVAL         = 3600;

   public static final int  DEFAULT_COVERAGE_MEASUREMENT_INTERVAL = 180;
   public static final long MIN_COVERAGE_MEASUREMENT_INTERVAL     =  60;
   public static final long MAX_COVERAGE_MEASUREMENT_INTERVAL     = 3600;


   protected int signalMeasurementInterval = DEFAULT_SIGNAL_MEASUREMENT_INTERVAL;
   protected int noiseMeasurementInterval = DEFAULT_NOISE_MEASUREMENT_INTERVAL;
   protected int loadMeasurementInterval = DEFAULT_LOAD_MEASUREMENT_INTERVAL;
   protected int coverageMeasurementInterval = DEFAULT_COVERAGE_MEASUREMENT_INTERVAL;


   public int getSignalMeasurementInterval() { return signalMeasurementInterval; }
   public void setSignalMeasurementInterval(int signalMeasurementInterval) { this.signalMeasurementInterval = signalMeasurementInterval;}

   public int getNoiseMeasurementInterval() { return noiseMeasurementInterval; }
   public void setNoiseMeasurementInterval(int noiseMeasurementInterval) { this.noiseMeasurementInterval = noiseMeasurementInterval;}

   public int getLoadMeasurementInterval() { return loadMeasurementInterval; }
   public void setLoadMeasurementInterval(int loadMeasurementInterval) { this.loadMeasurementInterval = loadMeasurementInterval;}

   public int getCoverageMeasurementInterval() { return coverageMeasurementInterval; }
   public void setCoverageMeasurementInterval(int coverageMeasurementInterval) { this.coverageMeasurementInterval = coverageMeasurementInterval;}


   /**
    * Runs the inherited propagation, stores the mask on this object and saves it so the change is
    * persisted.
    */
   public void propagatePartitionMask(PartitionMask partitionMask)
      throws InternalException, ObjectNotFoundException, ValidationException
   {
      super.propagatePartitionMask(partitionMask);
      setPartitionMask(partitionMask);
      // save to pick up any changes
      Dot11bRrmIntervalsCG savedObj = (Dot11bRrmIntervalsCG)ObjectManager.getInstance().saveObject(this);
   }

   public static final String SIGNAL_MEASUREMENT_INTERVAL = "signalMeasurementInterval";
   public static final String NOISE_MEASUREMENT_INTERVAL = "noiseMeasurementInterval";
   public static final String LOAD_MEASUREMENT_INTERVAL = "loadMeasurementInterval";
   public static final String COVERAGE_MEASUREMENT_INTERVAL = "coverageMeasurementInterval";


   // return the name to be displayed
   public String getObjectName()
   {
     // The name is the fixed label followed by the device IP address; a null address appears as
     // the text null.
     StringBuilder sb = new StringBuilder();
     sb.append("Dot11b RRM Intervals ");
     sb.append(getDeviceIpAddress());
     return sb.toString();
   }    

   //
   // return true if my attributes match that in the passed in 'template'
   // if not, return false
   //
   public boolean compliesWith(TemplateObject templateObj)
   {

      // Any object that is not a Dot11bRrmIntervalsTemplate, null included, fails the instanceof
      // test and counts as non-compliant.
      if(!(templateObj instanceof Dot11bRrmIntervalsTemplate)) {
         return false;
      }

      Dot11bRrmIntervalsTemplate template = (Dot11bRrmIntervalsTemplate)templateObj;

   // All four intervals must be equal. For example, an instance with noise 180 checked against a
   // template with noise 240 returns false at the second check, whatever the other values are.
   if ((template.getSignalMeasurementInterval() != getSignalMeasurementInterval()))
      return false; 
   if (template.getNoiseMeasurementInterval() != getNoiseMeasurementInterval())
      return false; 
   if (template.getLoadMeasurementInterval() != getLoadMeasurementInterval())
      return false; 
   if (template.getCoverageMeasurementInterval() != getCoverageMeasurementInterval())
      return false; 

      return true;
   }

   //
   //    find the matching template for this instance
   //    by searching for a template with the same attribute values
   //
   protected TemplateObject lookupTemplateObject()
      throws InternalException
   {
      // matchFilter maps attribute names to required values, and each name in matchAttributes
      // turns into an is-null condition in the query below.
      Properties matchFilter = new Properties();
      Collection matchAttributes = new ArrayList();
        

      		
      {
        // new Integer boxes each int so Properties, a Hashtable of Object keys and values, can
        // hold it; an instance at 60/180/60/180 therefore requires a template with exactly those
        // four values.
        matchFilter.put(SIGNAL_MEASUREMENT_INTERVAL,new Integer(getSignalMeasurementInterval()));
        matchFilter.put(NOISE_MEASUREMENT_INTERVAL,new Integer(getNoiseMeasurementInterval()));
        matchFilter.put(LOAD_MEASUREMENT_INTERVAL,new Integer(getLoadMeasurementInterval()));
        matchFilter.put(COVERAGE_MEASUREMENT_INTERVAL,new Integer(getCoverageMeasurementInterval()));
      }
 

      QueryCriteria crit = new QueryCriteria(Dot11bRrmIntervalsTemplate.class); // search for any profile

      Iterator itr;
      // Every condition goes into one AND list, so a template must satisfy all of them to be
      // returned.
      ExpressionList andList = Exprs.andList();
      for(itr = matchAttributes.iterator(); itr.hasNext(); ) {
         String attName = (String)(itr.next());
         andList.add(Exprs.isNull(attName)); 
      }
      // Four entries are always put above, so this check passes and the equality condition is
      // added.
      if(!matchFilter.isEmpty()) {
         andList.add(Exprs.allEq(matchFilter));
      }  
      // filter out the Filler template
      andList.add(Exprs.ne("templateName","FILLER_TEMPLATE"));

      crit.setExpression(andList);


      // When several templates match, the first element of the query result is returned; with no
      // match the method returns null.
      List matchingList = ConfigurationService.getInstance().getObjectsByQuery(crit);
      if(matchingList.isEmpty()) {
         return null;
      }
      return (TemplateObject)matchingList.get(0);
   }

   //
   //  build up profile object that has all the attributes that represent this instance
   //
   protected TemplateObject buildTemplateObject()
   {
      // The new template gets only the four intervals; this method neither names it nor saves it.
      Dot11bRrmIntervalsTemplate template = new Dot11bRrmIntervalsTemplate();
      template.setSignalMeasurementInterval(getSignalMeasurementInterval());
      template.setNoiseMeasurementInterval(getNoiseMeasurementInterval());
      template.setLoadMeasurementInterval(getLoadMeasurementInterval());
      template.setCoverageMeasurementInterval(getCoverageMeasurementInterval());
      return template;
   }    


}
