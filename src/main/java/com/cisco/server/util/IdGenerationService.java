package com.cisco.server.util;

import com.cisco.common.persistence.query.Expression;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.services.ConfigurationService;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Finds the lowest id in a range that no existing object uses yet, e.g. the next WLAN id or ACL
 * rule index on a controller.
 */
public class IdGenerationService {

    private static final IdGenerationService instance = new IdGenerationService();

    private IdGenerationService() {
    }

    public static IdGenerationService getInstance() {
        return instance;
    }

    /**
     * The lowest value of [minValue, maxValue] that no stored object of the class matching the
     * expression has in the named attribute.
     *
     * @throws InternalException when every value of the range is taken
     */
    public long generateLowestNewId(Class cls, Expression expr, String attributeName, long minValue,
            long maxValue) throws InternalException {
        QueryCriteria qc = new QueryCriteria(cls);
        qc.setExpression(expr);
        return generateLowestNewId(ConfigurationService.getInstance().getObjectsByQuery(qc), attributeName,
                minValue, maxValue);
    }

    /**
     * The lowest value of [minValue, maxValue] that none of the objects has in the named attribute.
     *
     * @throws InternalException when every value of the range is taken
     */
    public long generateLowestNewId(List objects, String attributeName, long minValue, long maxValue)
            throws InternalException {
        Set<Long> used = new HashSet<Long>();
        if (objects != null) {
            for (Object o : objects) {
                Object v = ((ManagedObject) o).getAttributeValue(attributeName);
                if (v instanceof Number) {
                    used.add(((Number) v).longValue());
                }
            }
        }
        for (long id = minValue; id <= maxValue && id >= minValue; id++) {
            if (!used.contains(id)) {
                return id;
            }
        }
        throw new InternalException("COMMON-12", new Object[] { attributeName, String.valueOf(minValue),
                String.valueOf(maxValue) });
    }
}
