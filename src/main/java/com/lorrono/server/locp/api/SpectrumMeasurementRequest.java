package com.lorrono.server.locp.api;

/**
 * An LOC P spectrum measurement request
 */

public class SpectrumMeasurementRequest extends LocpRequest<SpectrumMeasurementRequest> 
   {
   private SpectrumMeasurementOptions measurementOptions;
   /**
    * Optional, and null means no address was given. equals treats two nulls as equal.
    */
   private String                                      macAddress = null;
   
   /**
    * Gets the mac address
    * 
    * @return the macAddress
    */
   public String getMacAddress() 
      {
      return macAddress;
      }
   
   /**
    * Sets the mac address
    * 
    * @param macAddress the macAddress to set
    */
   public void setMacAddress( String macAddress ) 
      {
      this.macAddress = macAddress;
      }
   
   /**
    * Gets the measurement options for this request
    * 
    * @return the measurementOptions
    */
   public SpectrumMeasurementOptions getMeasurementOptions() 
      {
      return measurementOptions;
      }
   
   /**
    * Sets the measurement options for this request
    * 
    * @param measurementOptions the measurementOptions to set
    */
   public void setMeasurementOptions( SpectrumMeasurementOptions measurementOptions ) 
      {
      this.measurementOptions = measurementOptions;
      }
   
   public int hashCode()
      {
      return ( measurementOptions == null ) ? 0 : measurementOptions.hashCode();
      }
   
   /**
    * Equals
    */
   public boolean equals( Object obj ) 
      {
      if( !( obj instanceof SpectrumMeasurementRequest ) )
         {
         return false;
         }
      
      SpectrumMeasurementRequest other = (SpectrumMeasurementRequest) obj;
      
      // measurementOptions must be set on this object, or this throws NullPointerException. A null
      // on the other side just gives false.
      if( !( measurementOptions.equals( other.getMeasurementOptions() ) ) )
         {
         return false;
         }
      
      boolean thisMacIsNull  = ( macAddress == null );
      boolean otherMacIsNull = ( other.macAddress == null );
      
      // Make sure that both are null or none are null
      if( thisMacIsNull != otherMacIsNull )
         {
         return false;
         }
      
      // Don't compare further if the mac address is null
      if( macAddress == null )
         {
         return true;
         }
      
      if( !( macAddress.equals( other.getMacAddress() ) ) )
         {
         return false;
         }
      
      return true;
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
      StringBuffer buf = new StringBuffer();
      String contentIndent = "  ";
      
      buf.append( "<SpectrumMeasurementRequest>" + "\n" );
      
      // Throws NullPointerException if measurementOptions was never set.
      buf.append( measurementOptions.asString( contentIndent ) + "\n" );
      
      // A null address is written as the text "null" inside the quotes, not left out.
      buf.append( contentIndent + "<macAddress = \"" + macAddress + "\"" + " />" + "\n" );
      
      buf.append( "</SpectrumMeasurementRequest>" );
      
      return buf.toString();
      }
   }
