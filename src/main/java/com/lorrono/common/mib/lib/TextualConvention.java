package com.lorrono.common.mib.lib;

/**
 * A TEXTUAL-CONVENTION: a name for a syntax, which is a base type (such as "INTEGER" or
 * "OCTET STRING") or another textual convention.
 */
public class TextualConvention {

    private Mib mib;

    private String name;

    private String syntax;

    private String baseSyntax;

    public TextualConvention(Mib mib, String name, String syntax) {
        this.mib = mib;
        this.name = name;
        this.syntax = syntax;
    }

    public Mib getMib() {
        return mib;
    }

    public String getName() {
        return name;
    }

    public String getSyntax() {
        return syntax;
    }

    /** The base type the syntax comes down to; the syntax itself until resolved. */
    public String getBaseSyntax() {
        return baseSyntax != null ? baseSyntax : syntax;
    }

    /**
     * Follows the syntax through other textual conventions, looked up in this MIB first, to its
     * base type.
     */
    public void resolve(Mib context, AllMibs allMibs) {
        baseSyntax = resolveSyntax(syntax, context, allMibs, 0);
    }

    static String resolveSyntax(String syntax, Mib context, AllMibs allMibs, int depth) {
        if (syntax == null || depth > 16) {
            return syntax;
        }
        TextualConvention tc = context.lookupTextualConvention(syntax);
        if (tc == null) {
            tc = allMibs.lookupTextualConvention(syntax);
        }
        if (tc == null) {
            return syntax;
        }
        return resolveSyntax(tc.getSyntax(), tc.getMib(), allMibs, depth + 1);
    }
}
