package com.cisco.server.guestaccess;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.task.TaskResult;
import com.cisco.server.common.errors.PartialOperationException;
import com.cisco.server.managedobjects.aaa.GuestUserTemplate;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.util.task.AbstractPersistableTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps a guest account alive beyond the longest lifetime a controller takes: each run (every 29
 * days) pushes the guest user again to its controllers with the next part of its remaining
 * lifetime (at most MAX_LIFETIME) and keeps the rest for the next run. The task is keyed by the
 * guest user name.
 */
public class GuestUserReducingLifetimeTask extends AbstractPersistableTask {

    /** Longest lifetime a controller takes for a guest user, in the template's units. */
    public static final int MAX_LIFETIME = 259200000;

    public static final String PROP_GUSER_ID = "gUserName";
    public static final String PROP_REMAINING_LIFETIME = "remainingLifetimeToBeScheduled";

    private String gUserName;
    private int remainingLifetime;

    public GuestUserReducingLifetimeTask(String name, String description) {
        super(name, description);
        this.gUserName = name;
    }

    public GuestUserReducingLifetimeTask(String name, String description, int remainingLifetime) {
        this(name, description);
        this.remainingLifetime = remainingLifetime;
    }

    public Map<String, String> getProperties() {
        Map<String, String> map = new HashMap<String, String>();
        map.put(PROP_GUSER_ID, gUserName);
        map.put(PROP_REMAINING_LIFETIME, Integer.toString(remainingLifetime));
        return map;
    }

    public void setProperties(Map<String, String> map) {
        if (map.get(PROP_GUSER_ID) != null) {
            gUserName = map.get(PROP_GUSER_ID);
        }
        String rl = map.get(PROP_REMAINING_LIFETIME);
        remainingLifetime = rl == null ? 0 : Integer.parseInt(rl);
    }

    protected TaskResult runTask() throws Exception {
        if (remainingLifetime <= 0) {
            return new TaskResult(TaskResult.Status.Success, "No lifetime left for guest user " + gUserName);
        }
        QueryCriteria query = new QueryCriteria(GuestUserTemplate.class);
        query.setExpression(Exprs.eq("guestUserName", gUserName));
        GuestUserTemplate template = (GuestUserTemplate) ConfigurationService.getInstance().getObjectByKeyQuery(query);
        int lifeTime = Math.min(remainingLifetime, MAX_LIFETIME);
        remainingLifetime -= lifeTime;
        template.setLifeTime(lifeTime);
        List<Switch> switches = new ArrayList<Switch>(template.<Switch>getAssociatedSwitches());
        AesLogImpl.getInstance().trace3(AesLog.LOG_GENERAL, "Reducing lifetime task for", gUserName, lifeTime);
        try {
            template.applyTemplate((ArrayList<Switch>) switches);
        } catch (PartialOperationException poe) {
            return new TaskResult(TaskResult.Status.Warning, poe.result.reasonDetail);
        }
        return new TaskResult(TaskResult.Status.Success, "Guest user " + gUserName + " pushed again, lifetime left " + remainingLifetime);
    }
}
