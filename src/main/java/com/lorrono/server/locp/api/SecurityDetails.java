/*
 * SecurityDetails holds a set of security settings as seven fields. Six of them use small wrapper
 * interfaces that pair an integer code with an optional enum constant, and the seventh is a plain
 * string. Each wrapper interface has a matching enum whose fromValue scans its constants for the
 * code. When no constant matches, fromValue returns an anonymous object that keeps the raw code
 * and reports null from getEnum, so any integer decodes without failing. The getters and setters
 * only store and return values and never call fromValue, so whoever builds the object decides how
 * the codes are decoded.
 */
package com.lorrono.server.locp.api;

public class SecurityDetails extends LocpElement<SecurityDetails>
{
   /**
    * The field types are raw interface types, so each field can hold either an enum constant or
    * the anonymous fallback object returned by fromValue.
    */
   private PolicyType             policyType;
   private EncryptionCypher       encryptionCypher;
   private EapType                eapType;
   private SecurityPolicyStatus   securityPolicyStatus;
   private WepState               wepState;
   private AuthAlgorithm          authAlgorithm;
   /**
    * This value is stored as given and is not decoded through any of the wrapper types below.
    */
   private String                 policyManagerState;


   public AuthAlgorithm getAuthAlgorithm()
   {
      return authAlgorithm;
   }


   public void setAuthAlgorithm( AuthAlgorithm authAlgorithm )
   {
      this.authAlgorithm = authAlgorithm;
   }


   public EapType getEapType()
   {
      return eapType;
   }


   public void setEapType( EapType eapType )
   {
      this.eapType = eapType;
   }


   public EncryptionCypher getEncryptionCypher()
   {
      return encryptionCypher;
   }


   public void setEncryptionCypher( EncryptionCypher encryptionCypher )
   {
      this.encryptionCypher = encryptionCypher;
   }


   public String getPolicyManagerState()
   {
      return policyManagerState;
   }


   public void setPolicyManagerState( String policyManagerState )
   {
      this.policyManagerState = policyManagerState;
   }


   public PolicyType getPolicyType()
   {
      return policyType;
   }


   public void setPolicyType( PolicyType policyType )
   {
      this.policyType = policyType;
   }


   public SecurityPolicyStatus getSecurityPolicyStatus()
   {
      return securityPolicyStatus;
   }


   public void setSecurityPolicyStatus( SecurityPolicyStatus securityPolicyStatus )
   {
      this.securityPolicyStatus = securityPolicyStatus;
   }


   public WepState getWepState()
   {
      return wepState;
   }


   public void setWepState( WepState wepState )
   {
      this.wepState = wepState;
   }

   /**
    * All six wrapper interfaces have this same shape: value() gives the integer code, and
    * getEnum() gives the matching constant, or null when the code belongs to no constant.
    */
   public static interface PolicyType<T extends Enum<T>>
   {
      public int value();
      public Enum<T> getEnum();
   }


   public static interface EncryptionCypher<T extends Enum<T>>
   {
      public int value();
      public Enum<T> getEnum();
   }


   public static interface EapType<T extends Enum<T>>
   {
      public int value();
      public Enum<T> getEnum();
   }


   public static interface SecurityPolicyStatus<T extends Enum<T>>
   {
      public int value();
      public Enum<T> getEnum();
   }


   public static interface WepState<T extends Enum<T>>
   {
      public int value();
      public Enum<T> getEnum();
   }


   public static interface AuthAlgorithm<T extends Enum<T>>
   {
      public int value();
      public Enum<T> getEnum();
   }


   /**
    * Codes run from 0x00 to 0x05 in declaration order, but lookup compares value() rather than
    * ordinal, so reordering these constants does not change decoding.
    */
   public enum PolicyTypeEnum implements PolicyType<PolicyTypeEnum>
   {
      DOT1X( 0x00 ),
      WPA1( 0x01 ),
      WPA2( 0x02 ),
      WPA2VFF( 0x03 ),
      NOT_AVAILABLE( 0x04 ),
      UNKNOWN( 0x05 );


      /**
       * This is the integer code for the constant, set once by the constructor.
       */
      private int value;


      private PolicyTypeEnum( int value )
      {
         this.value = value;
      }


      @Override
      public int value()
      {
         return value;
      }


      /**
       * Trace: fromValue(2) returns WPA2, and fromValue(9) returns a new anonymous PolicyType
       * whose value() is 9 and whose getEnum() is null. The result is never null. Each unmatched
       * call creates a new object that keeps Object's equals, so two fallbacks for the same code
       * compare unequal.
       */
      public static PolicyType fromValue( int val )
      {
         PolicyType policyType = null;

         for( PolicyTypeEnum pt : values() )
         {
            // Codes are distinct within this enum, so at most one constant can match, and the
            // break just ends the scan early.
            if( pt.value() == val )
            {
               policyType = pt;
               break;
            }
         }

         // This branch runs only when no constant carries val. The fallback captures val, so
         // value() still reports the code that was passed in.
         if( policyType == null )
         {
            policyType = new PolicyType()
            {
               final int value = val;


               @Override
               public int value()
               {
                  return value;
               }


               @SuppressWarnings( "rawtypes" )
               @Override
               public Enum getEnum()
               {
                  // Returning null here is what lets callers tell an unrecognised code from a
                  // known one.
                  return null;
               }
            };
         }

         return policyType;
      }


      @Override
      public Enum<PolicyTypeEnum> getEnum()
      {
         // A constant returns itself, so getEnum on any real constant is non-null.
         return this;
      }
   }


   public enum EncryptionCypherEnum implements EncryptionCypher<EncryptionCypherEnum>
   {
      CCMP_AES( 0x00 ),
      TKIP_MIC( 0x01 ),
      WEP40( 0x02 ),
      WEP104( 0x03 ),
      WEP128( 0x04 ),
      NONE( 0x05 ),
      NOT_AVAILABLE( 0x06 ),
      UNKNOWN( 0x07 );

      private int value;


      private EncryptionCypherEnum( int value )
      {
         this.value = value;
      }


      @Override
      public int value()
      {
         return value;
      }


      /**
       * The lookup works the same way as PolicyTypeEnum.fromValue over codes 0x00 to 0x07. For
       * example, 3 gives WEP104, and 8 falls through to a fallback with getEnum() null.
       */
      public static EncryptionCypher fromValue( int val )
      {
         EncryptionCypher encryptionCypher = null;

         for( EncryptionCypherEnum pt : values() )
         {
            if( pt.value() == val )
            {
               encryptionCypher = pt;
               break;
            }
         }

         if( encryptionCypher == null )
         {
            encryptionCypher = new EncryptionCypher()
            {
               // This copies the captured parameter into a field of the anonymous object, so
               // value() can return it later.
               final int value = val;


               @Override
               public int value()
               {
                  return value;
               }


               @SuppressWarnings( "rawtypes" )
               @Override
               public Enum getEnum()
               {
                  return null;
               }
            };
         }

         return encryptionCypher;
      }


      @Override
      public Enum<EncryptionCypherEnum> getEnum()
      {
         return this;
      }
   }


   public enum EapTypeEnum implements EapType<EapTypeEnum>
   {
      EAP_TLS( 0x00 ),
      TTLS( 0x01 ),
      PEAP( 0x02 ),
      LEAP( 0x03 ),
      SPEKE( 0x04 ),
      EAP_FAST( 0x05 ),
      NOT_AVAILABLE( 0x06 ),
      UNKNOWN( 0x07 );


      private int value;


      private EapTypeEnum( int value )
      {
         this.value = value;
      }


      @Override
      public int value()
      {
         return value;
      }


      /**
       * The lookup covers codes 0x00 to 0x07. For example, 5 gives EAP_FAST, and any code above 7
       * or any negative code gives a fallback object.
       */
      public static EapType fromValue( int val )
      {
         EapType eapType = null;

         for( EapTypeEnum pt : values() )
         {
            if( pt.value() == val )
            {
               eapType = pt;
               break;
            }
         }

         if( eapType == null )
         {
            eapType = new EapType()
            {
               final int value = val;


               @Override
               public int value()
               {
                  return value;
               }


               @SuppressWarnings( "rawtypes" )
               @Override
               public Enum getEnum()
               {
                  return null;
               }
            };
         }

         return eapType;
      }


      @Override
      public Enum<EapTypeEnum> getEnum()
      {
         return this;
      }
   }


   public enum SecurityPolicyStatusEnum implements SecurityPolicyStatus<SecurityPolicyStatusEnum>
   {
      COMPLETED( 0x00 ),
      NOT_COMPLETED( 0x01 );


      private int value;


      private SecurityPolicyStatusEnum( int value )
      {
         this.value = value;
      }


      @Override
      public int value()
      {
         return value;
      }


      /**
       * Only codes 0 and 1 are constants here, so an input such as 2 returns an anonymous
       * SecurityPolicyStatus carrying 2 with getEnum() null.
       */
      public static SecurityPolicyStatus fromValue( int val )
      {
         SecurityPolicyStatus policyStatus = null;

         for( SecurityPolicyStatusEnum pt : values() )
         {
            if( pt.value() == val )
            {
               policyStatus = pt;
               break;
            }
         }

         if( policyStatus == null )
         {
            policyStatus = new SecurityPolicyStatus()
            {
               final int value = val;


               @Override
               public int value()
               {
                  return value;
               }


               @SuppressWarnings( "rawtypes" )
               @Override
               public Enum getEnum()
               {
                  return null;
               }
            };
         }

         return policyStatus;
      }


      @Override
      public Enum<SecurityPolicyStatusEnum> getEnum()
      {
         return this;
      }
   }


   /**
    * Codes here start at 0x01, not zero, so fromValue(0) matches no constant and returns a
    * fallback instead of a value.
    */
   public enum WepStateEnum implements WepState<WepStateEnum>
   {
      ENABLE( 0x01 ),
      DISABLE( 0x02 );


      private int value;


      private WepStateEnum( int value )
      {
         this.value = value;
      }


      @Override
      public int value()
      {
         return value;
      }


      /**
       * With only 1 and 2 defined, every other integer, including 0 and negatives, produces a new
       * fallback object.
       */
      public static WepState fromValue( int val )
      {
         WepState wepState = null;

         for( WepStateEnum pt : values() )
         {
            if( pt.value() == val )
            {
               wepState = pt;
               break;
            }
         }

         if( wepState == null )
         {
            wepState = new WepState()
            {
               final int value = val;


               @Override
               public int value()
               {
                  return value;
               }


               @SuppressWarnings( "rawtypes" )
               @Override
               public Enum getEnum()
               {
                  return null;
               }
            };
         }

         return wepState;
      }


      @Override
      public Enum<WepStateEnum> getEnum()
      {
         return this;
      }
   }


   /**
    * These codes are not contiguous: 0x02 is unused and OPEN_AND_EAP sits at 0x80. So fromValue(2)
    * yields a fallback, while fromValue(128) yields OPEN_AND_EAP.
    */
   public enum AuthAlgorithmEnum implements AuthAlgorithm<AuthAlgorithmEnum>
   {
      OPEN_SYSTEM( 0x00 ),
      SHARED_KEY( 0x01 ),
      UNKNOWN( 0x03 ),
      OPEN_AND_EAP( 0x80 );


      private int value;


      private AuthAlgorithmEnum( int value )
      {
         this.value = value;
      }


      @Override
      public int value()
      {
         return value;
      }


      /**
       * This is a linear scan over four constants. A match returns the constant itself, and a miss
       * returns an anonymous AuthAlgorithm that keeps the requested code.
       */
      public static AuthAlgorithm fromValue( int val )
      {
         AuthAlgorithm policyStatus = null;

         for( AuthAlgorithmEnum pt : values() )
         {
            if( pt.value() == val )
            {
               policyStatus = pt;
               break;
            }
         }

         if( policyStatus == null )
         {
            policyStatus = new AuthAlgorithm()
            {
               final int value = val;


               @Override
               public int value()
               {
                  return value;
               }


               @SuppressWarnings( "rawtypes" )
               @Override
               public Enum getEnum()
               {
                  return null;
               }
            };
         }

         return policyStatus;
      }


      /**
       * Each constant reports itself, in the same way as the getEnum of the other five enums.
       */
      @Override
      public Enum<AuthAlgorithmEnum> getEnum()
      {
         return this;
      }
   }
}
