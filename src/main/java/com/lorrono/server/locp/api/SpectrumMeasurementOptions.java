package com.lorrono.server.locp.api;

/**
 * Holder for LOC P spectrum measurement options
 */

public class SpectrumMeasurementOptions extends LocpElement<SpectrumMeasurementOptions> 
   {
   /**
    * Numeric codes 0 to 2 for the kind of spectrum data wanted.
    */
   public enum Option
      {
      CURRENT_CHANNEL_AQ_DATA(0),
      AGGREGATED_CHANNEL_AQ_DATA(1),
      INTERFERING_DEVICE_DATA(2);
      
      private int value;
      
      private Option( int value ) { this.value = value; }
      public  int value() { return this.value; }
      
      /**
       * Returns null for a code outside 0 to 2, unlike the fromValue methods in SecurityDetails,
       * so callers must check the result.
       */
      public static Option fromValue( int value )
         {
         Option option = null;
         
         for( Option spectrumMeasurementOption : Option.values() )
            {
            if( spectrumMeasurementOption.value() == value )
               {
               option = spectrumMeasurementOption;
               break;
               }
            }
         
         return option;
         }
      }
   
   private Option option;
   
   /**
    * Gets the measurement option.
    * 
    * @return the option
    */
   public Option getOption() 
      {
      return option;
      }
   
   /**
    * Sets the measurement option. The options are defined as following
    * <pre>
    * <code>CURRENT_CHANNEL_AQ_DATA</code> (0) - Current channel AQ data
    * <code>AGGREGATED_CHANNEL_AQ_DATA</code> (1) - Aggregated channel AQ data
    * <code>INTERFERING_DEVICE_DATA</code> (2) - List of interfering devices
    * </pre>
    * @param option the option to set
    */
   public void setOption( Option option ) 
      {
      this.option = option;
      }
   
   public int hashCode()
      {
      return ( option == null ) ? 0 : option.hashCode();
      }
   
   /**
    * Equals
    */
   public boolean equals( Object obj ) 
      {
      if( !( obj instanceof SpectrumMeasurementOptions ) )
         {
         return false;
         }
      
      SpectrumMeasurementOptions other = (SpectrumMeasurementOptions)obj;
      
      // Enum constants are singletons, so == is enough. Two null options count as equal.
      if( option != other.option )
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
      return asString( "" );
      }
   
   /**
    * asString
    * 
    * @param indent String indent of required indentation
    * 
    * @return String
    */
   final String asString( String indent )
      {
      StringBuffer buf = new StringBuffer();
      
      // For example, "  " gives  <SpectrumMeasurementOptions option = "INTERFERING_DEVICE_DATA"
      // />. The enum name is written, not its numeric code.
      buf.append( indent + "<SpectrumMeasurementOptions" );
      
      buf.append( " option")
         .append( " = ")
         .append( quote( getOption() ) );
      
      buf.append( " />" );
      
      return buf.toString();
      }
   
   /**
    * String concatenation turns null into "null", so an unset option prints as "null" with the
    * quotes.
    */
   final String quote( Object value ) 
      {
      return "\"" + value + "\"";
      }
   }
