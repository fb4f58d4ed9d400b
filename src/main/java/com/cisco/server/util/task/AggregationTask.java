package com.cisco.server.util.task;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.common.task.AbstractTask;
import com.cisco.common.task.TaskResult;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.MetadataConstants;
import com.cisco.server.metadata.common.MetadataUtil;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;

import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Aggregates the rows that the data collection tasks wrote during the last whole period into the
 * aggregation classes: for each class of MetadataRepository.aggregationRawClassList, its rows
 * are grouped by the class's aggregation group attributes, and each field with aggregation
 * functions gets its avg, max, min or sum, stored under the function's variable name (e.g.
 * avgRssi) in a new row of the class with this task's prefix (AggrHr, AggrDa or AggrWk). The
 * time attribute of an aggregated row is the start of the period.
 */
public abstract class AggregationTask extends AbstractTask {

    private static final String SCHEMA = "modb";

    private static final int MASK_WORDS = 4;

    /** The number of raw rows of an aggregated row. */
    private static final String TOTAL_COUNT = "totalCount";

    private final long period;

    private final MetadataConstants.AggrTablePrefix prefix;

    private int priority = DEFAULT_PRIORITY;

    protected AggregationTask(String name, String description, long period, MetadataConstants.AggrTablePrefix prefix) {
        super(name, description);
        this.period = period;
        this.prefix = prefix;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    protected TaskResult runTask() throws Exception {
        long end = System.currentTimeMillis() / 60000L * 60000L;
        long start = end - period;
        int rows = 0;
        for (Object rawClass : MetadataRepository.aggregationRawClassList) {
            try {
                rows += aggregate((String) rawClass, start, end);
            } catch (Exception e) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, getName(), "runTask", e);
            }
        }
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, getName() + " wrote " + rows + " aggregated rows");
        return null;
    }

    /**
     * Aggregates one raw class over [start, end).
     *
     * @return the number of aggregated rows written
     */
    int aggregate(String rawClass, long start, long end) throws Exception {
        ClassMetadata cm = MetadataRepository.getClassMetadata(rawClass);
        String aggrClass = prefix.toString() + rawClass;
        if (cm == null || !cm.isAggregatable() || MetadataUtil.getFQCN(aggrClass) == null) {
            return 0;
        }
        String timeAttr = cm.getAggrTimeAttrName();
        String[] groupAttrs = cm.getAggregationGroupAttrs();
        Map<String, ClassMetadata.AggrFuncInfo[]> funcs = cm.getAggregationFunctionInfo();

        QueryCriteria qc = new QueryCriteria(Class.forName(MetadataUtil.getFQCN(rawClass)));
        qc.setExpression(Exprs.ge(timeAttr, new Long(start)).and(Exprs.lt(timeAttr, new Long(end))));
        List rows = ConfigurationService.getInstance().getObjectsByQuery(qc);

        Map<List<Object>, List<ManagedObject>> groups = new LinkedHashMap<List<Object>, List<ManagedObject>>();
        for (Object o : rows) {
            ManagedObject mo = (ManagedObject) o;
            List<Object> key = new ArrayList<Object>();
            for (String attr : groupAttrs) {
                if (!attr.equals(timeAttr)) {
                    key.add(mo.getAttributeValue(attr));
                }
            }
            List<ManagedObject> group = groups.get(key);
            if (group == null) {
                group = new ArrayList<ManagedObject>();
                groups.put(key, group);
            }
            group.add(mo);
        }

        Class aggr = Class.forName(MetadataUtil.getFQCN(aggrClass));
        List<String> columns = new ArrayList<String>();
        for (String attr : groupAttrs) {
            if (!attr.equals(timeAttr)) {
                columns.add(attr);
            }
        }
        columns.add(timeAttr);
        columns.add(TOTAL_COUNT);
        for (ClassMetadata.AggrFuncInfo[] infos : funcs.values()) {
            for (ClassMetadata.AggrFuncInfo info : infos) {
                columns.add(info.getVarName());
            }
        }
        List<ManagedObject> result = new ArrayList<ManagedObject>();
        for (List<ManagedObject> group : groups.values()) {
            ManagedObject first = group.get(0);
            ManagedObject row = (ManagedObject) aggr.getDeclaredConstructor().newInstance();
            for (String attr : groupAttrs) {
                row.setAttributeValue(attr, first.getAttributeValue(attr));
            }
            row.setAttributeValue(timeAttr, String.valueOf(start));
            row.setAttributeValue(TOTAL_COUNT, String.valueOf(group.size()));
            for (Map.Entry<String, ClassMetadata.AggrFuncInfo[]> entry : funcs.entrySet()) {
                for (ClassMetadata.AggrFuncInfo info : entry.getValue()) {
                    Double value = compute(info.getFunc(), group, entry.getKey());
                    if (value != null) {
                        row.setAttributeValue(info.getVarName(), toAttributeValue(row.getAttributeValue(info.getVarName()), value));
                    }
                }
            }
            row.setPartitionMask(first.getPartitionMask());
            result.add(row);
        }
        if (!result.isEmpty()) {
            insert(aggrClass, cm.hasPartitionMask, columns, result);
        }
        return result.size();
    }

    /**
     * The aggregation classes are read-only to the object layer, so their rows are inserted with
     * SQL: table and columns named after the class and its properties, the id from the one
     * sequence of the schema.
     */
    private void insert(String table, boolean masked, List<String> columns, List<ManagedObject> rows) throws Exception {
        int maskWords = masked ? MASK_WORDS : 0;
        StringBuilder sql = new StringBuilder("INSERT INTO " + SCHEMA + "." + table + " (ID, LOCKVERSION, PARENTID"
                + (masked ? ", PARTITIONMASK, PARTITIONMASK1, PARTITIONMASK2, PARTITIONMASK3" : ""));
        StringBuilder values = new StringBuilder(" VALUES (nextval('" + SCHEMA + ".hibernate_sequence'), 0, 0"
                + (masked ? ", ?, ?, ?, ?" : ""));
        for (String column : columns) {
            sql.append(", ").append(column);
            values.append(", ?");
        }
        sql.append(')').append(values).append(')');
        UserTransaction ut = PersistenceService.getInstance().beginTransaction("AggregationTask.insert");
        try {
            PreparedStatement ps = ut.getConnection().prepareStatement(sql.toString());
            try {
                for (ManagedObject row : rows) {
                    PartitionMask mask = row.getPartitionMask() == null ? new PartitionMask(PartitionMask.ALL_ONES)
                            : row.getPartitionMask();
                    for (int word = 0; word < maskWords; word++) {
                        ps.setLong(1 + word, mask.getMask(word));
                    }
                    for (int i = 0; i < columns.size(); i++) {
                        ps.setObject(1 + maskWords + i, row.getAttributeValue(columns.get(i)));
                    }
                    ps.executeUpdate();
                }
            } finally {
                ps.close();
            }
            ut.setCommitOnEnd(true);
        } finally {
            ut.end();
        }
    }

    /** The value as a String of the attribute's own type, whole types rounded. */
    private static String toAttributeValue(Object current, double value) {
        if (current instanceof Integer || current instanceof Long || current instanceof Short) {
            return String.valueOf(Math.round(value));
        }
        return String.valueOf(value);
    }

    /**
     * One aggregation function (MetadataConstants AGGR_FUNC bits: 1 avg, 2 max, 4 min, 8 sum)
     * over the numeric values of an attribute; null when no row has a value.
     */
    static Double compute(int func, List<ManagedObject> rows, String attr) {
        double sum = 0, max = -Double.MAX_VALUE, min = Double.MAX_VALUE;
        int n = 0;
        for (ManagedObject mo : rows) {
            Object v = mo.getAttributeValue(attr);
            if (!(v instanceof Number)) {
                continue;
            }
            double d = ((Number) v).doubleValue();
            sum += d;
            max = Math.max(max, d);
            min = Math.min(min, d);
            n++;
        }
        if (n == 0) {
            return null;
        }
        switch (func) {
        case 1:
            return sum / n;
        case 2:
            return max;
        case 4:
            return min;
        default:
            return sum;
        }
    }
}
