/*
 * Reads and writes the password-policy settings through the shared WCSPreferences store and turns
 * them into user-facing policy text. Each rule has an on/off flag stored under its own key. The
 * minimum length also stores a number. Each getter falls back to a built-in default when no value
 * is stored, and all six flag defaults are true. The policy text methods read the same flags, take
 * each rule's wording from the "errorCodes" message bundle through ResourceSupportUtil, and join
 * the lines with either the system line break or a literal backslash-n. Two static helpers flatten
 * a ValidationException's nested errors into one message.
 */
package com.cisco.server.aaa;

import com.cisco.server.common.GlobalConstants;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.util.ResourceSupportUtil;
import com.cisco.server.util.WCSPreferences;

import java.util.Iterator;

public class AAAPrefs 
{

    /**
     * Bundle name passed to every ResourceSupportUtil lookup, so each message key below must exist
     * in that bundle.
     */
    private static final String ERROR_CODES = "errorCodes";
    //
    // N/W ui preferences
    //
    private static final int LOGIN_PASSWORD_LENGTH_MIN = 0;
    /**
     * Upper bound reported by getLoginPasswordLengthMax, paired with LOGIN_PASSWORD_LENGTH_MIN
     * (0), so callers get the range 0 to 80; setMinLoginPasswordLength stores argIn as given.
     */
    private static final int LOGIN_PASSWORD_LENGTH_MAX = 80;

    /**
     * One shared preferences instance for all AAAPrefs objects, so a value set through one
     * instance is read back by every other.
     */
    private static final WCSPreferences wcsPref = WCSPreferences.getInstance();
   
    private static final String MIN_LOGIN_PASSWORD_LENGTH_PREF_NAME = "MIN_LOGIN_PASSWORD_LENGTH";
    /**
     * Used both as the getter fallback and as the fixed length in getDefaultPasswordPolicy(false),
     * whatever length is stored.
     */
    private static final int DEFAULT_MIN_LOGIN_PASSWORD_LENGTH_VALUE = 8;

    private static final String MIN_LOGIN_PASSWORD_LENGTH_ENABLED_NAME = "MIN_LOGIN_PASSWORD_ENABLED";
    private static final boolean DEFAULT_MIN_LOGIN_PASSWORD_LENGTH_ENABLED_VALUE = true;
    private static final String USERNAME_IN_PASSWORD_ENABLED_NAME = "USERNAME_IN_PASSWORD_ENABLED";
    private static final boolean DEFAULT_USERNAME_IN_PASSWORD_ENABLED_VALUE = true;
    private static final String PASSWORD_IS_CISCO_ENABLED_NAME = "PASSWORD_IS_CISCO_ENABLED";
    private static final boolean DEFAULT_PASSWORD_IS_CISCO_ENABLED_VALUE = true;
    private static final String ROOT_PASSWORD_IS_PUBLIC_ENABLED_NAME = "ROOT_PASSWORD_IS_PUBLIC_ENABLED";
    private static final boolean DEFAULT_ROOT_PASSWORD_IS_PUBLIC_ENABLED_VALUE = true;
    private static final String PASSWORD_HAS_MAX_CONSECUTIVE_CHARS_ENABLED_NAME = "PASSWORD_HAS_MAX_CONSECUTIVE_CHARS_ENABLED";
    private static final boolean DEFAULT_PASSWORD_HAS_MAX_CONSECUTIVE_CHARS_ENABLED_VALUE = true;
    private static final String PASSWORD_HAS_CHAR_CLASSES_PRESENT_NAME = "PASSWORD_HAS_CHAR_CLASSES_PRESENT";
    private static final boolean DEFAULT_PASSWORD_HAS_CHAR_CLASSES_PRESENT_ENABLED_VALUE = true;

    /**
     * System line break, used unless a caller asks for the escaped form.
     */
    private static final String newLine = GlobalConstants.newLine;

    /**
     * Constructor
     *
     */
    public AAAPrefs() 
    {
    }

    /**
     * Returns the stored length, or 8 if none has been stored; the value is independent of whether
     * the length rule is enabled.
     */
    public int getMinLoginPasswordLength() 
    {
        return wcsPref.getInt(MIN_LOGIN_PASSWORD_LENGTH_PREF_NAME, DEFAULT_MIN_LOGIN_PASSWORD_LENGTH_VALUE);
    }
    
    public void setMinLoginPasswordLength(int argIn) throws InternalException 
    {
        wcsPref.putInt(MIN_LOGIN_PASSWORD_LENGTH_PREF_NAME, argIn);
    }
    
    public boolean isMinLoginPasswordLengthEnabled() 
    {
        return wcsPref.getBoolean(MIN_LOGIN_PASSWORD_LENGTH_ENABLED_NAME, DEFAULT_MIN_LOGIN_PASSWORD_LENGTH_ENABLED_VALUE);
    }

    public void setMinLoginPasswordLengthEnabled(boolean argIn)throws InternalException 
    {
        wcsPref.putBoolean(MIN_LOGIN_PASSWORD_LENGTH_ENABLED_NAME, argIn);
    }

    public boolean isUsernameInPasswordEnabled() 
    {
        return wcsPref.getBoolean(USERNAME_IN_PASSWORD_ENABLED_NAME, DEFAULT_USERNAME_IN_PASSWORD_ENABLED_VALUE);
    }
    
    public void setIsUserNameInPasswordEnabled(boolean argIn)throws InternalException 
    {
        wcsPref.putBoolean(USERNAME_IN_PASSWORD_ENABLED_NAME, argIn);
    }

    public boolean isRootPasswordIsPublicEnabled()
    {
        return wcsPref.getBoolean(ROOT_PASSWORD_IS_PUBLIC_ENABLED_NAME, DEFAULT_ROOT_PASSWORD_IS_PUBLIC_ENABLED_VALUE);
    }

    public void setRootPasswordIsPublicEnabled(boolean argIn)throws InternalException 
    {
        wcsPref.putBoolean(ROOT_PASSWORD_IS_PUBLIC_ENABLED_NAME, argIn);
    }

    public boolean isPasswordIsCiscoEnabled() 
    {
        return wcsPref.getBoolean(PASSWORD_IS_CISCO_ENABLED_NAME, DEFAULT_PASSWORD_IS_CISCO_ENABLED_VALUE);
    }

    public void setPasswordIsCiscoEnabled(boolean argIn)throws InternalException 
    {
    	wcsPref.putBoolean(PASSWORD_IS_CISCO_ENABLED_NAME, argIn);
    }

    public boolean isPasswordHasMaxConsecutiveCharsEnabled() 
    {
        return wcsPref.getBoolean(PASSWORD_HAS_MAX_CONSECUTIVE_CHARS_ENABLED_NAME,
                                      DEFAULT_PASSWORD_HAS_MAX_CONSECUTIVE_CHARS_ENABLED_VALUE);
    }

    public void setPasswordHasMaxConsecutiveCharsEnabled(boolean argIn)throws InternalException 
    {
        wcsPref.putBoolean(PASSWORD_HAS_MAX_CONSECUTIVE_CHARS_ENABLED_NAME, argIn);
    }

    public boolean isPasswordHasCharClassesPresentEnabled() 
    {
        return wcsPref.getBoolean(PASSWORD_HAS_CHAR_CLASSES_PRESENT_NAME,
                                      DEFAULT_PASSWORD_HAS_CHAR_CLASSES_PRESENT_ENABLED_VALUE);
    }

    public void setPasswordHasCharClassesPresentEnabled(boolean argIn)throws InternalException 
    {
        wcsPref.putBoolean(PASSWORD_HAS_CHAR_CLASSES_PRESENT_NAME, argIn);
    }

    /**
     * Returns true as soon as any one of the six rule flags is on, checked in the same order as
     * the policy text, and false only when all six are off; with nothing stored it returns true
     * because every default is true.
     */
    public boolean isStrongPasswordCheckEnabled() 
    {
        if (isMinLoginPasswordLengthEnabled()) 
        {
            return true;
        }
        if (isUsernameInPasswordEnabled()) 
        {
            return true;
        }
        if (isPasswordIsCiscoEnabled()) 
        {
            return true;
        }
        if (isRootPasswordIsPublicEnabled()) 
        {
            return true;
        }
        if (isPasswordHasMaxConsecutiveCharsEnabled()) 
        {
            return true;
        }
        if (isPasswordHasCharClassesPresentEnabled()) 
        {
            return true;
        }

        return false;
        
    }

    /**
     * Same as getPasswordPolicy(true): lines are joined with the escaped backslash-n form.
     */
    public String getPasswordPolicy() 
    {
    	return getPasswordPolicy(true);
    }

    public String getPasswordPolicy(boolean flagIn) 
    {
        StringBuilder retVal = new StringBuilder();
        // Set by any enabled rule; if it stays false, the header built below is thrown away.
        boolean policyStatus = false;  
        String localNewLine = newLine;
        if (flagIn)
        {
        	localNewLine = "\\n"; // need this for escape characters.
        	//otherwise change to newLine when javascript is run from input text, not a string literal. 
        }		
        // The header is followed by two separators, so in escaped mode it ends with four
        // characters: backslash, n, backslash, n.
        retVal.append("Current Password Policy is as follows:" + localNewLine + localNewLine);
        if (isMinLoginPasswordLengthEnabled()) {
            policyStatus = true; 
            // The stored minimum length fills the message's single placeholder, for example 8
            // gives the too-short text for 8 characters.
            retVal.append(ResourceSupportUtil.getFormattedString(ERROR_CODES, "errors.MO-10032.passwordTooShort",
                    new String[]{String.valueOf(getMinLoginPasswordLength())}));
            
            retVal.append(localNewLine);
        }
        // The username rule and the cisco rule each add two lines, the plain and the reversed
        // form, so all six rules enabled give eight rule lines after the header.
        if (isUsernameInPasswordEnabled()) {
            policyStatus = true;
            retVal.append(ResourceSupportUtil.getFormattedString(ERROR_CODES, "errors.MO-10004.PasswordIsUsername", null));
            retVal.append(localNewLine);
            retVal.append(ResourceSupportUtil.getFormattedString(ERROR_CODES, "errors.MO-10005.PasswordIsReverseUsername", null));
            retVal.append(localNewLine);
        }
        if (isPasswordIsCiscoEnabled()) {
            policyStatus = true;
            retVal.append(ResourceSupportUtil.getFormattedString(ERROR_CODES, "errors.MO-10006.PasswordIsCisco", null));
            retVal.append(localNewLine);
            retVal.append(ResourceSupportUtil.getFormattedString(ERROR_CODES, "errors.MO-10007.PasswordIsReverseCisco", null));
            retVal.append(localNewLine);
        }
        if (isRootPasswordIsPublicEnabled()) {
            policyStatus = true;
            retVal.append(ResourceSupportUtil.getFormattedString(ERROR_CODES, "errors.MO-10034.rootPasswordIsPublic", null));
            retVal.append(localNewLine);
        }
        if (isPasswordHasMaxConsecutiveCharsEnabled()) {
            policyStatus = true;
            retVal.append(ResourceSupportUtil.getFormattedString(ERROR_CODES, "errors.MO-10008.MaxConsecutiveChars", null));
            retVal.append(localNewLine);
        }
        if (isPasswordHasCharClassesPresentEnabled()) {
            policyStatus = true;
            retVal.append(ResourceSupportUtil.getFormattedString(ERROR_CODES, "errors.MO-10009.CharacterClassesNotPresent", null));
            retVal.append(localNewLine);
        }
        
        // With every rule off, the reply is only this sentence, with no header and no line break.
        if (!policyStatus) {
            retVal = new StringBuilder();
            retVal.append("No password policy has been configured.");
        }
        return retVal.toString();
    }

    /**
     * Delegates with flagIn true, so the escaped separator is used.
     */
    public String getDefaultPasswordPolicy(boolean argDefault) 
    {
    	return getDefaultPasswordPolicy(argDefault,true);
    }

    /**
     * With argDefault false, it lists every rule and quotes the built-in minimum length, ignoring
     * stored flags. With argDefault true, it lists only the enabled rules with the stored length.
     * Unlike getPasswordPolicy, it never substitutes the not-configured sentence, so with all
     * rules off the result is just the header.
     */
    public String getDefaultPasswordPolicy(boolean argDefault,boolean flagIn) 
    {
        StringBuffer retVal = new StringBuffer();
        String localNewLine = newLine;
        if (flagIn)
        {
        	localNewLine = "\\n"; // need this for escape characters. otherwise 
        							// change to newLine when javascript is run from input text, not a string literal. 
        }	
        retVal.append("Current Password Policy is as follows:" + localNewLine + localNewLine);
        // Only the length line needs separate branches, because the quoted number differs: 8 in
        // the default listing and the stored value otherwise.
        if (!argDefault) 
        {
            retVal.append(ResourceSupportUtil.getFormattedString(ERROR_CODES, "errors.MO-10032.passwordTooShort",
                                                    new String[] { String.valueOf(DEFAULT_MIN_LOGIN_PASSWORD_LENGTH_VALUE)}));
            retVal.append(localNewLine);
        } 
        else 
        {
            if (isMinLoginPasswordLengthEnabled()) 
            {
                retVal.append(ResourceSupportUtil.getFormattedString(ERROR_CODES, "errors.MO-10032.passwordTooShort",
                                                    new String[] { String.valueOf(getMinLoginPasswordLength())}));
                retVal.append(localNewLine);
            }
        }

        // When !argDefault is true, the flag getter is skipped by short-circuit, so the default
        // listing reads no preferences for these rules.
        if (!argDefault || isUsernameInPasswordEnabled()) 
        {
            retVal.append(ResourceSupportUtil.getFormattedString(ERROR_CODES, "errors.MO-10004.PasswordIsUsername", null));
            retVal.append(localNewLine);
            retVal.append(ResourceSupportUtil.getFormattedString(ERROR_CODES, "errors.MO-10005.PasswordIsReverseUsername", null));
            retVal.append(localNewLine);
        }

        if (!argDefault || isPasswordIsCiscoEnabled()) 
        {
            retVal.append(ResourceSupportUtil.getFormattedString(ERROR_CODES, "errors.MO-10006.PasswordIsCisco", null));
            retVal.append(localNewLine);
            retVal.append(ResourceSupportUtil.getFormattedString(ERROR_CODES, "errors.MO-10007.PasswordIsReverseCisco", null));
            retVal.append(localNewLine);
        }
        if (!argDefault || isRootPasswordIsPublicEnabled()) 
        {
            retVal.append(ResourceSupportUtil.getFormattedString(ERROR_CODES, "errors.MO-10034.rootPasswordIsPublic", null));
            retVal.append(localNewLine);
        }

        if (!argDefault || isPasswordHasMaxConsecutiveCharsEnabled()) 
        {
            retVal.append(ResourceSupportUtil.getFormattedString(ERROR_CODES, "errors.MO-10008.MaxConsecutiveChars", null));
            retVal.append(localNewLine);
        }
        if (!argDefault || isPasswordHasCharClassesPresentEnabled()) 
        {
            retVal.append(ResourceSupportUtil.getFormattedString(ERROR_CODES, "errors.MO-10009.CharacterClassesNotPresent", null));
            retVal.append(localNewLine);
        }

        return retVal.toString();
    }

    /**
     * Reports the fixed lower bound 0 for the minimum-length setting.
     */
    public int getLoginPasswordLengthMin() 
    {
        return LOGIN_PASSWORD_LENGTH_MIN;
    }

    public int getLoginPasswordLengthMax() 
    {
        return LOGIN_PASSWORD_LENGTH_MAX;
    }


    /***
     * Returns password validation error message to inform the
     * user what went wrong, one line per validation error.
     *
     *
     * @param theException
     * @param flagIn use an escaped line break instead of the system one
     * @return formatted exception message if password validation fails
     */
    public static String getPasswordValidationMessage(ValidationException theException,boolean flagIn) {
    	String retVal = newLine;
    	if (flagIn)
    	{
    		retVal = "\\n"; // need this for escape characters. otherwise 
    						// change to newLine when javascript is run from input text, not a string literal. 
    	}	
    	// Only the nested exceptions are read. The outer exception's own message is not included,
    	// and an empty list yields an empty string.
    	Iterator itr = theException.getExceptions().iterator();
    	StringBuffer  msg = new StringBuffer();
    	while (itr.hasNext()) {
    		ValidationException ve = (ValidationException) itr.next();
    		String errCode = ve.getMsgCode();
    		// A message code is looked up in the bundle with the exception's attributes as
    		// arguments; both branches end the entry with the chosen separator.
    		if (errCode != null) {
    			if (ve.getAttributes() != null) {
    				msg.append(ResourceSupportUtil.getFormattedString(ERROR_CODES , errCode, ve.getAttributes()));
    				msg.append(retVal);
    			}
    			else {
    				msg.append(ResourceSupportUtil.getFormattedString(ERROR_CODES , errCode, null));
    				msg.append(retVal);
    			}
    		}
    		else {
				// Without a code, the exception's raw message is used as is.
				msg.append(ve.getMessage());
				msg.append(retVal);
    		}

    	}
    	
    	
    	// Every entry, including the last, ends with a separator, for example two errors in
    	// escaped mode give "A\nB\n" with literal backslashes.
    	return msg.toString();
    }

    
    /**
     * Variant that skips bundle lookup and always uses the raw messages and the system line break.
     */
    public static String getPasswordValidationMessageInstaller(ValidationException theException) {
    	String retVal = newLine;
    	
    	Iterator itr = theException.getExceptions().iterator();
    	StringBuffer  msg = new StringBuffer();
    	while (itr.hasNext()) {
    		ValidationException ve = (ValidationException) itr.next();
			msg.append(ve.getMessage());
			msg.append(retVal);
			// The second break puts a blank line between entries, so each message is followed by
			// two line breaks.
			msg.append(retVal);
    	}
    	
    	
    	return msg.toString();
    }

}
