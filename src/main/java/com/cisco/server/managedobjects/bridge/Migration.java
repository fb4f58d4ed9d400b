/*
 * Blocks creating or updating a migration whose name is already used by another stored migration.
 * It counts matching records through the configuration service, then hands off to the parent hook.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.services.ConfigurationService;

public class Migration extends MigrationCG
{

    public void preCreate() throws InternalException
    {

        QueryCriteria criteria = new QueryCriteria(Migration.class);
        criteria.setExpression(Exprs.eq("migrationName", this.getMigrationName()));
        // Any existing Migration with an equal name, including one left by an earlier create,
        // makes the count nonzero and stops creation.
        long result = ConfigurationService.getInstance().getObjectCount(criteria);

        if (result > 0)
        {
            throw new InternalException("migration.name.alreadyExists", new String[]
            { this.getMigrationName() });
        }

        super.preCreate();
    }

    public Object preUpdate() throws InternalException
    {

        QueryCriteria criteria = new QueryCriteria(Migration.class);
        // Excluding this object's own id lets an update keep its unchanged name: its own stored
        // record alone yields a count of 0.
        criteria.setExpression(Exprs.eq("migrationName", this.getMigrationName()).and(Exprs.ne("objectId", getObjectId())));
        long result = ConfigurationService.getInstance().getObjectCount(criteria);

        if (result > 0)
        {
            throw new InternalException("migration.name.alreadyExists", new String[]
            { this.getMigrationName() });
        }

        // The parent hook runs only after the name check passes.
        return super.preUpdate();
    }

}
