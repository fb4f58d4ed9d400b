/*
 * Shared regular expressions for parsing IOS command output, reached by implementing classes
 * through unqualified names; interface fields are implicitly public static final.
 */
package com.cisco.server.migration;

import java.util.regex.Pattern;

interface Re{
	// Patterns are case-insensitive, multi-line and dot-all
	int flag = Pattern.DOTALL|Pattern.MULTILINE|Pattern.CASE_INSENSITIVE;

String pkey = "CISCO_IOS_SSC_Keys";
Pattern pkeyp = Pattern.compile(pkey, flag);
String ipmask = "interface BVI1";
Pattern ipmaskp= Pattern.compile(ipmask, flag);

String fastEth = "\\s+Hardware.*Ethernet,\\s+address\\s+is\\s+(\\S+).*";
Pattern fastEthp = Pattern.compile(fastEth, flag);



/**
 * Used with matches(), so the surrounding \s* lets leading and trailing whitespace and line breaks
 * in the whole reply still match.
 */
String priv = "\\s*Current privilege level is (\\d+)\\s*";
Pattern privp = Pattern.compile(priv, flag);

String ver = "Cisco IOS Software, (\\S+) Software.*?Version (\\S+).*";
Pattern verp = Pattern.compile(ver, flag);

String role = "\\s+station-role\\s+(\\S+)";
Pattern rolep = Pattern.compile(role, flag);

/**
 * Captures the text after "Radio " up to the next comma, e.g. "AIR-RM21A".
 */
String rad = "Radio\\s(\\S+),";
Pattern radp = Pattern.compile(rad, flag);

String sntpips = "(\\S+)\\s+(\\S+)\\s+(\\S+)\\s+(\\S+)";
Pattern sntpp = Pattern.compile(sntpips, flag);


}
