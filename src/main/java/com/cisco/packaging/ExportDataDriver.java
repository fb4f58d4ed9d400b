package com.cisco.packaging;

/**
 * The exportdata command: exports the whole database (-all), with the report history when
 * -reports is given, into one archive file. The server must be stopped; the database is started
 * for the export when it is down.
 */
public class ExportDataDriver extends AdminCommand
{
    private static final String USAGE =
        "Usage: exportdata [-options] -all <file>" + NEWLINE +
        "Options:" + NEWLINE +
        "  -q              - quiet (no output)" + NEWLINE +
        "  -pause          - pause before exiting" + NEWLINE +
        "  -force          - do not prompt for confirmation" + NEWLINE +
        "  -reports        - include the report history" + NEWLINE;

    public ExportDataDriver()
    {
        super("ExportData", "exportdata-%g-%u.log");
    }

    public int runMain(String[] args)
    {
        if (IS_UNIX && !IS_ROOT_USER)
        {
            printerr(YOU_MUST_BE_ROOT);
            return 3;
        }
        parseGenericOptions(args);
        int off = 0;
        while (off < args.length && args[off].startsWith("-"))
        {
            off++;
        }
        if (!optionIsSet("-all") || off != args.length - 1)
        {
            return usage(USAGE);
        }
        try
        {
            return new DataExportAll(this, args[off], optionIsSet("-reports")).doExportData();
        }
        catch (Exception e)
        {
            printerr("Data export failed: " + e);
            return 1;
        }
    }

    public static void main(String[] args)
    {
        ExportDataDriver driver = new ExportDataDriver();
        driver.setInteractive(true);
        driver.exit(driver.runMain(args));
    }
}
