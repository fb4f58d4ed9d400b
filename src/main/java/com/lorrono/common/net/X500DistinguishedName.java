/*
 * Holds the six fields of a certificate subject and renders them as one distinguished-name string
 * in CN, OU, O, L, ST, C order, with special characters backslash-escaped; toString gives that
 * same string.
 */
package com.lorrono.common.net;

/**
 * The subject name of the server's certificate: common name (the host's name), organisational
 * unit, organisation, locality, state and two-letter country.
 */
public class X500DistinguishedName {
    private final String commonName;
    private final String orgUnit;
    private final String org;
    private final String locality;
    private final String state;
    private final String country;

    public X500DistinguishedName(String commonName, String orgUnit, String org, String locality,
            String state, String country) {
        this.commonName = commonName;
        this.orgUnit = orgUnit;
        this.org = org;
        this.locality = locality;
        this.state = state;
        this.country = country;
    }

    public String getCommonName() {
        return commonName;
    }

    public String getOrgUnit() {
        return orgUnit;
    }

    public String getOrg() {
        return org;
    }

    public String getLocality() {
        return locality;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    /** The name in RFC 2253 form, e.g. "CN=wcs.example.com,OU=...,C=US". */
    public String getName() {
        // Every field must be non-null, since escape calls value.length() on each.
        return "CN=" + escape(commonName) + ",OU=" + escape(orgUnit) + ",O=" + escape(org)
                + ",L=" + escape(locality) + ",ST=" + escape(state) + ",C=" + escape(country);
    }

    /**
     * Builds a new string one character at a time; an empty value gives an empty string.
     */
    private static String escape(String value) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Each of , + " \ < > ; = gets a backslash first, so "Sales, East" becomes "Sales\,
            // East".
            if (",+\"\\<>;=".indexOf(c) >= 0) {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }

    public String toString() {
        return getName();
    }
}
