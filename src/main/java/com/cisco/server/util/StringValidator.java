package com.cisco.server.util;

import com.cisco.server.aaa.AAAPrefs;
import com.cisco.server.common.errors.ValidationException;

import java.util.StringTokenizer;

/**
 * This class is responsible for validating for a valid ipAddress and mac Address.
 */

public class StringValidator {

    /* Constants */

    private static final int MAX_CONSECUTIVE_CHARS = 4;

    /**
     * This metod is to check if we got a valid String that represents a valid ipAddress
     * 
     * @param ipAddress
     * @return boolean validity
     */
    public static boolean validateIpAddressString(String ipAddress) {
        // Null or blank input is rejected before tokenizing. Surrounding whitespace is trimmed off
        // before the octets are checked.
        if (ipAddress == null || ipAddress.trim().length() == 0) {
            return false;
        }
        if (ipAddress.trim().startsWith(".") || ipAddress.trim().endsWith(".") || ipAddress.indexOf("..") >= 0) {
            return false;
        }
        StringTokenizer st = new StringTokenizer(ipAddress.trim(), ".");
        if (st.countTokens() != 4) {
            return false;
        }
        while (st.hasMoreTokens()) {
            String value = st.nextToken();
            int i = 0;
            // A token Integer.parseInt cannot read, such as "a1" or a number beyond the int range,
            // makes the whole address invalid.
            try {
                i = Integer.parseInt(value);

            } catch (Exception e) {
                return false;
            }
            // Validate the value between 0 and 255
            if (i < 0 || i > 255) {
                return false;
            }
        }
        return true;
    }

    /**
     * This metod is to check if we got a valid String that represents a valid network address
     * 
     * @param ipAddress
     * @return boolean validity
     */
    public static boolean validateNetworkAddressString(String ipAddress) {
        boolean ret = false;
        if (validateIpAddressString(ipAddress)) {
            // check for last bit being 0
            String trimmed = ipAddress.trim();
            int i = trimmed.lastIndexOf(".");
            int j = Integer.parseInt(trimmed.substring(i + 1));
            ret = j == 0;
        }
        return ret;
    }

    /**
     * This metod is to check if we got a valid String that represents a valid macAddress
     * 
     * @param macAddress
     *            String
     * @return boolean validity
     */
    public static boolean validateMacAddressString(String macAddress) {
        return true;
    }

    /**
     * This metod is to check if we got a valid mac address String from the web services API.
     * @param macAddress
     * @return boolean validity
     */
    public static boolean validateWebServicesMacAddress(String macAddress) {
        // Accepts exactly twelve hex digits of either case with no separators, e.g.
        // "00aaBBccDDee". The colon-separated form fails. macAddress must not be null.
        return macAddress.matches("^([0-9a-fA-F][0-9a-fA-F]){5}([0-9a-fA-F][0-9a-fA-F])$");
    }

    /**
     * This metod is to check if we got a valid String that represents a valid wepKeyType
     * 
     * @param wepKeyType
     * @return boolean validity
     */
    public static boolean validateWepKeyTypeString(String wepKeyType) {
        return true;
    }
    
    /**
     * Check that two strings are equal.  Either can be null, if both are null they
     * are considered equal, and null is considered equal to the empty string.
     * @param str1 the first string
     * @param str2 the second string
     * @return true if equal
     */
    public static boolean equal(String str1, String str2){
        // This reference check covers both-null and the same instance. Past it, at most one side
        // is null.
        if(str1 == str2)
            return true;
        //null equals only the empty string
        if(str1 == null)
            return str2.length() == 0;    
        // str1 is non-null here, so only an empty str1 matches a null str2.
        if(str2 == null)
            return str1.length() == 0;    
        //both non-null
        return str1.equals(str2);  
    }
    
    /**
     * Make a 'displayName' by adding 'spaces' to a java identifier. Adjacent
     * upper and lower case letter pairs will have an 'artificial' space added to
     * the resulting display name, and the first character is made upper case.
     * Thus 'utStatus' would be changed to 'Ut Status'.
     * 
     * @param pureIdentifier the original identifier to be displayed
     * @return the results of the display identifier conversion.
     */
    public static String makeDisplayName( String pureIdentifier )
    {
        // Null and empty input both yield an empty string, never null.
        if (pureIdentifier == null || pureIdentifier.length() == 0)
        {
            return "";
        }
        StringBuffer buf = new StringBuffer();
        buf.append(Character.toUpperCase( pureIdentifier.charAt(0) ) ); //make 1st character upper case
        // A space goes in only where a lower-case letter is followed by an upper-case one, so runs
        // of capitals stay joined: "myIPAddr" becomes "My IPAddr".
        for(int i=1; i<pureIdentifier.length(); i++)
        {
            //scan for upper case letter following lower case letter
            if( Character.isUpperCase( pureIdentifier.charAt(i) ) &&
                    Character.isLowerCase( pureIdentifier.charAt(i-1) ) )
            {
                buf.append(' ');  //add a space in-between  betwee upper-lower case pair of letters
            }
            buf.append(pureIdentifier.charAt(i));
        }
        return buf.toString();
    }

    /**
     * Inserts a colon after every two characters of a 12-character MAC, so "00AABBCCDDEE" becomes
     * "00:AA:BB:CC:DD:EE". Input is trimmed first, and any other length returns "". The characters
     * are not checked for hex. macAddress must not be null.
     */
    public static String addColons(String macAddress) {
        char[] arrIn = macAddress.trim().toCharArray();
        if(arrIn.length != 12)
            return "";

        // 17 is 12 characters plus 5 colons.
        char[] arrOut = new char[17];
        int inIdx = 0;
        int outIdx = 0;
        while(inIdx < 12)
        {
            arrOut[outIdx++] = arrIn[inIdx++];
            arrOut[outIdx++] = arrIn[inIdx++];
            // No colon follows the last pair.
            if(inIdx < 12)
                arrOut[outIdx++] = ':';
        }
        return new String(arrOut);
    }

    /**
     * @param username
     * @param password
     * @throws ValidationException
     */
    public static void validateStrongPassword(String username, String password) throws ValidationException {

        // Runs every enabled check and collects each violation into one exception instead of
        // stopping at the first, so the caller sees all of them. Each check is switched on or off
        // by its own AAAPrefs flag.
        int consecutiveChars = 1; // repeating char counter
        StringBuffer reversedUserNameBuf = new StringBuffer(username).reverse();

        ValidationException strongPasswordException = null;

        AAAPrefs ud = new AAAPrefs();
        
        // The outer exception only holds the violations. It is thrown at the end only if at least
        // one was added.
        strongPasswordException = new ValidationException("errors.MO-10033.strongPasswordViolation");

        if ( ud.isMinLoginPasswordLengthEnabled() ) 
        {
            int minLoginPwdLen = ud.getMinLoginPasswordLength();        
            if (password.length() < minLoginPwdLen) 
            {
                strongPasswordException.addException(new ValidationException("errors.MO-10032.passwordTooShort",
                       new String[]{String.valueOf(minLoginPwdLen)}));
            }
        }


        // The username may appear anywhere in the password, not just as the whole of it. With user
        // "admin", both "xadmin1" and "nimda1" are rejected. The match is case-sensitive.
        if ( ud.isUsernameInPasswordEnabled() ) {
            // password can't be username or reverse username
            if (password.contains(username.trim()))
            {
                strongPasswordException.addException(new ValidationException(
                        "errors.MO-10004.PasswordIsUsername"));
    
            }
            if (password.contains(reversedUserNameBuf.toString().trim()))
            {
                strongPasswordException.addException(new ValidationException(
                    "errors.MO-10005.PasswordIsReverseUsername"));
            }
        }

        // These compare the whole password ignoring case, so "CISCO" is rejected but "cisco1" is
        // not.
        if ( ud.isPasswordIsCiscoEnabled() ) {
            if (password.equalsIgnoreCase("cisco")) {
                strongPasswordException.addException(new ValidationException(
                    "errors.MO-10006.PasswordIsCisco"));
            }
            if (password.equalsIgnoreCase("ocsic")) {
                strongPasswordException.addException(new ValidationException(
                        "errors.MO-10007.PasswordIsReverseCisco"));
            }
        }
        
        // Both comparisons are case-sensitive, so only the exact pair root/public is rejected.
        if ( ud.isRootPasswordIsPublicEnabled() ) {
            if (username.equals("root") && password.equals("public"))
            {
                // Can't have password = public for root!
                strongPasswordException.addException(new ValidationException(
                    "errors.MO-10034.rootPasswordIsPublic"));
            }
        }

        // Count character classes in password (upper,lower,etc)
        boolean upperCasePresent  = false;
        boolean lowerCasePresent  = false;
        boolean numericPresent    = false;
        boolean specialCharPresent= false;
        
        // Go through each character in the password to see if it's part of a
        // character class (i.e. upper, lower, numeric, special) and to see if
        // the same character is repeated more than the maximum
        for ( int i = 0; i < password.length(); i++ )
        {
            // consecutiveChars counts the current run of identical characters. For "aaaa" it
            // reaches 4 at index 3.
            if ( i > 0 ) {
                // used only when a character has been repeated more than once,
                // hence starting at 2nd iteration of this loop
                if (password.charAt(i-1) == password.charAt(i)) 
                {
                    consecutiveChars++;
                    // Testing for equality rather than >= adds one violation per run: "aaaaaa"
                    // adds it once, "aaaabbbb" twice. Runs are counted even when the flag is off;
                    // only the reporting depends on it.
                    if (consecutiveChars == MAX_CONSECUTIVE_CHARS) {
                        if ( ud.isPasswordHasMaxConsecutiveCharsEnabled() ) {
                            strongPasswordException.addException(new ValidationException(
                                "errors.MO-10008.MaxConsecutiveChars"));
                        }
                    }
                }
                else
                {
                    consecutiveChars = 1; // different char so reset counter
                }
            }

            // Each character counts toward exactly one class. Anything not upper, lower or a
            // digit, including a space, counts as special.
            char passwordChar = password.charAt(i);
            if ( Character.isUpperCase(passwordChar) ) upperCasePresent   = true;
            else if ( Character.isLowerCase(passwordChar) ) lowerCasePresent   = true;
            else if ( Character.isDigit(passwordChar) )     numericPresent     = true;
            else                                            specialCharPresent = true; 
        }
        // Does the password contain TWO character classes or less
        if ((upperCasePresent  ? 1 : 0) +
                                     (lowerCasePresent   ? 1 : 0) +
                                     (numericPresent     ? 1 : 0) +
                                     (specialCharPresent ? 1 : 0) < 3 ) 
        {
            // At least three of the four classes are needed. "abcDEF12" has three and passes;
            // "abcdef12" has two and fails.
            if ( ud.isPasswordHasCharClassesPresentEnabled() ) {
                strongPasswordException.addException(new ValidationException(
                    "errors.MO-10009.CharacterClassesNotPresent"));
            }
        }
        
        if ( strongPasswordException.getExceptions().isEmpty() == false )
        {
            throw strongPasswordException;
        }
    }

    /**
     * The validateStrongPasswordInstaller method is a limited copy of the strong
     * password checking done for WCS servers.
     * This does NOT use the checks which change on running system.
     * 
     * @param username
     * @param password
     * @throws ValidationException
     */
    public static void validateStrongPasswordInstaller(String username,
                                                       String password) throws ValidationException {

        // Runs the same checks as validateStrongPassword, but all of them always, with a fixed
        // minimum length of 8 and plain-text messages instead of message keys.
        int repeatedCharCt = 1; // repeating char counter
        StringBuffer reversedUserNameBuf = new StringBuffer(username).reverse();

        ValidationException strongPasswordException = null;

        String insufPwd = "Password is not a strong password.";

        strongPasswordException = new ValidationException(insufPwd);

        int lenLimit = 8;

        if (password.length() < lenLimit)
        {
            strongPasswordException.addException(new ValidationException(
                    "Password must be at least " + lenLimit + " characters long."));

        }

        // password can't be username or reverse username
        if (password.contains(username.trim()))
        {
            strongPasswordException.addException(new ValidationException(
                    "Password cannot contain username."));

        }

        if (password.contains(reversedUserNameBuf.toString().trim()))
        {
            strongPasswordException.addException(new ValidationException(
                    "Password cannot contain reverse of username."));

        }

        if (password.equalsIgnoreCase("cisco")) {
            strongPasswordException.addException(new ValidationException(
                    "Password cannot be cisco."));
        }

        if (password.equalsIgnoreCase("ocsic")) {
            strongPasswordException.addException(new ValidationException(
                    "Password cannot be reverse of cisco."));
        }

        if (username.equals("root") && password.equals("public"))
        {
            // Can't have password = public for root!
            strongPasswordException.addException(new ValidationException(
                    "Root password cannot be the word public."));
        }

        // Count character classes in password (upper,lower,etc)
        boolean upper = false;
        boolean lower = false;
        boolean nbr = false;
        boolean spec = false;
        int ct = 0;

        // Loop thru password looking for repeated characters > 3 times
        for (int i = 0; i < password.length(); i++)
        {
            // repeat counts
            if (i > 0)
            {
                char last = password.charAt(i - 1);
                char current = password.charAt(i);
                if (last == current) {
                    repeatedCharCt++;
                    // As in validateStrongPassword, this adds one violation per run that reaches
                    // four identical characters.
                    if (repeatedCharCt == 4) {
                        strongPasswordException
                                .addException(new ValidationException(
                                        "No character can be repeated more than three times consecutively in the password."));
                    }
                }
                else
                {
                    repeatedCharCt = 1; // different char so reset counter
                }

            }
            // Character Classes (Upper,lower character)
            char c = password.charAt(i);
            if (Character.isUpperCase(c))
            {
                upper = true;
            }
            else if (Character.isLowerCase(c))
            {
                lower = true;
            }
            else if (Character.isDigit(c))
            {
                nbr = true;
            }
            else
            {
                spec = true;
            }
        }
        // Number of character classes present
        ct = (upper ? 1 : 0) +
            (lower ? 1 : 0) +
            (nbr ? 1 : 0) +
            (spec ? 1 : 0);

        // Does the password contain TWO character classes or less?
        if (ct < 3) {
            strongPasswordException.addException(new ValidationException(
                    "Password must contain characters from at least three of the classes: \n"
                            + "lower case letters, upper case letters, digits and special characters."));
        }

        if (strongPasswordException.getExceptions().isEmpty() == false)
        {
            throw strongPasswordException;
        }
    }

}
