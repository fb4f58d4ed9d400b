package com.cisco.packaging;

/**
 * Restore step run after rolled database parts were restored: packs the database into one
 * de-fragmented file set.
 */
public class PackDatabase
{
    private final DBAdmin _dbAdmin;

    public PackDatabase(DBAdmin dbAdmin)
    {
        _dbAdmin = dbAdmin;
    }

    /**
     * @return null when the database was packed, else the reason it was not
     */
    public String packDatabase()
    {
        _dbAdmin.println("Packing the restored database.");
        if (_dbAdmin.defragmentDB() != 0)
        {
            return "Failed to pack the restored database";
        }
        return null;
    }
}
