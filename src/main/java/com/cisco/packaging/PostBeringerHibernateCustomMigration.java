package com.cisco.packaging;

import com.cisco.server.services.ConfigurationService;

/**
 * Database migration step run after the schema update of an older database: creates the default
 * objects and templates that the older release did not have.
 */
public class PostBeringerHibernateCustomMigration
{
    private final DBAdmin _dbAdmin;

    public PostBeringerHibernateCustomMigration(DBAdmin dbAdmin)
    {
        _dbAdmin = dbAdmin;
    }

    public void createMissingTemplates() throws Exception
    {
        _dbAdmin.println("Creating missing default templates.");
        ConfigurationService.getInstance().initializeDefaultInstances();
    }
}
