package com.lorrono.server.locp.api;

import java.util.List;

/**
 * LOC P notification containing the spectrum measurement data
 */

public class SpectrumMeasurementNotification extends LocpNotification<SpectrumMeasurementNotification> 
   {
   private SpectrumMeasurementOptions measurementType;
   private ApRssiMeasurements  apRssiMeasurements;
   private EntryCount                                  entryCount;
   /**
    * Only one of these two lists is read, chosen by the option in measurementType. Interfering
    * device data uses the first, and either channel AQ option uses the second.
    */
   private List<SpectrumMeasurementResponse.InterferingDeviceEntry> interferingDeviceEntries;
   private List<SpectrumMeasurementResponse.SDGChannelAQEntry>   sdgChannelAQEntries;
   
   /**
    * Gets the spectrum measurement options which is echoed back from the request
    * 
    * @return the measurementType
    */
   public SpectrumMeasurementOptions getMeasurementType() 
      {
      return measurementType;
      }
   
   /**
    * Sets the spectrum measurement options. This should be set to what was requested in the
    * request options
    * 
    * @param measurementType the measurementType to set
    */
   public void setMeasurementType( SpectrumMeasurementOptions measurementType ) 
      {
      this.measurementType = measurementType;
      }
   
   /**
    * Gets the AP measurement data
    * 
    * @return the apRssiMeasurements
    */
   public ApRssiMeasurements getApRssiMeasurements() 
      {
      return apRssiMeasurements;
      }
   
   /**
    * Sets the AP measurement data
    * 
    * @param apRssiMeasurements the apRssiMeasurements to set
    */
   public void setApRssiMeasurements( ApRssiMeasurements apRssiMeasurements ) 
      {
      this.apRssiMeasurements = apRssiMeasurements;
      }
   
   /**
    * Gets the entry count.
    * 
    * @return the entryCount
    */
   public EntryCount getEntryCount() 
      {
      return entryCount;
      }
   
   /**
    * Sets the entry count.
    * 
    * @param entryCount the entryCount to set
    */
   public void setEntryCount( EntryCount entryCount ) 
      {
      this.entryCount = entryCount;
      }
   
   /**
    * Gets the interfering device entries.
    * 
    * @return the interferingDeviceEntries
    */
   public List<SpectrumMeasurementResponse.InterferingDeviceEntry> getInterferingDeviceEntries() 
      {
      return interferingDeviceEntries;
      }
   
   /**
    * Sets the interference device entries.
    * 
    * @param interferingDeviceEntries the interferingDeviceEntries to set
    */
   public void setInterferingDeviceEntries( List<SpectrumMeasurementResponse.InterferingDeviceEntry> interferingDeviceEntries ) 
      {
      this.interferingDeviceEntries = interferingDeviceEntries;
      }
   
   /**
    * Gets the SDG channel air quality entries
    * 
    * @return the sdgChannelAQEntries
    */
   public List<SpectrumMeasurementResponse.SDGChannelAQEntry> getSDGChannelAQEntries() 
      {
      return sdgChannelAQEntries;
      }
   
   /**
    * Sets the SDG channel air quality entries
    * 
    * @param sdgChannelAQEntries the sdgChannelAQEntries to set
    */
   public void setSDGChannelAQEntries( List<SpectrumMeasurementResponse.SDGChannelAQEntry> sdgChannelAQEntries ) 
      {
      this.sdgChannelAQEntries = sdgChannelAQEntries;
      }
   
   public int hashCode()
      {
      return ( measurementType == null ) ? 0 : measurementType.hashCode();
      }
   
   /**
    * Equals
    */
   public boolean equals( Object obj ) 
      {
      // measurementType and entryCount must be set on both objects, or this throws
      // NullPointerException. apRssiMeasurements is not compared.
      if( !( obj instanceof SpectrumMeasurementNotification ) )
         {
         return false;
         }
      
      SpectrumMeasurementNotification other = (SpectrumMeasurementNotification) obj;
      
      if( !( measurementType.equals( other.measurementType ) ) )
         {
         return false;
         }
      
      // Only the count is compared, not the whole EntryCount.
      if( entryCount.getCount() != other.entryCount.getCount() )
         {
         return false;
         }
      
      // The options already matched, so both objects read the same list. If the option is null,
      // neither list is compared.
      if( isInterferingDeviceData() )
         {
         // List.equals is order-sensitive, so the same entries in a different order are not equal.
         if( !( interferingDeviceEntries.equals( other.interferingDeviceEntries ) ) )
            {
            return false;
            }
         }
      else if( isChannelAQData() )
         {
         if( !( sdgChannelAQEntries.equals( other.sdgChannelAQEntries ) ) )
            {
            return false;
            }
         }
      
      return true;
      }
   
   public boolean isInterferingDeviceData()
      {
      // A null option makes both this and isChannelAQData false.
      return measurementType.getOption() == SpectrumMeasurementOptions.Option.INTERFERING_DEVICE_DATA;
      }
   
   public boolean isChannelAQData() 
      {
      // Current and aggregated channel AQ data share the same entry list and output layout.
      return ( ( measurementType.getOption() == SpectrumMeasurementOptions.Option.CURRENT_CHANNEL_AQ_DATA ) ||
              ( measurementType.getOption() == SpectrumMeasurementOptions.Option.AGGREGATED_CHANNEL_AQ_DATA ) );
      }
   
   /**
    * toString
    */
   public String toString() 
      {
      return asString();
      }
   
   /**
    * asString
    * 
    * @return String
    */
   String asString()
      {
      // The list matching the option must be non-null, or the loop throws. AP RSSI measurements
      // are written only for interfering device data.
      StringBuffer buf = new StringBuffer();
      String contentIndent = "  ";
      
      buf.append( "<SpectrumMeasurementNotification>" + "\n" );
      
      buf.append( measurementType.asString( contentIndent ) + "\n" );
      
      if( isInterferingDeviceData() )
         {
         buf.append( SpectrumMeasurementResponse.asString( contentIndent, apRssiMeasurements )  + "\n" );
         buf.append( SpectrumMeasurementResponse.asString( contentIndent, entryCount )  + "\n" );
         buf.append( contentIndent + "<entries>" + "\n" );
         
         // Entries are nested two spaces deeper than the content indent, four spaces in all.
         for( SpectrumMeasurementResponse.InterferingDeviceEntry entry : interferingDeviceEntries )
            buf.append( entry.asString( contentIndent + "  ")  + "\n" );
         
         buf.append( contentIndent + "</entries>" + "\n" );
         }
      else if( isChannelAQData() )
         {
         buf.append( SpectrumMeasurementResponse.asString( contentIndent, entryCount )  + "\n" );
         buf.append( contentIndent + "<entries>" + "\n" );
         
         for( SpectrumMeasurementResponse.SDGChannelAQEntry entry : sdgChannelAQEntries )
            buf.append( entry.asString( contentIndent + "  ")  + "\n" );
         
         buf.append( contentIndent + "</entries>" + "\n" );
         }
      
      buf.append( "</SpectrumMeasurementNotification>" );
      
      return buf.toString();
      }
   }
