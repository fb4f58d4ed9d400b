package com.cisco.server.grouping;

import com.cisco.server.managedobjects.grouping.ConfigGroup;
import com.cisco.server.managedobjects.grouping.GroupTemplateRef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Helpers shared by the config group tasks.
 */
public final class ConfigGroupTaskHelper {

    /** Controller report status codes: all steps done, none done, some done. */
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_FAILURE = 4;
    public static final int STATUS_PARTIAL = 5;

    private ConfigGroupTaskHelper() {
    }

    /**
     * The group's template references by template class name, each with the list of template
     * ids (Long) in the group's order.
     */
    public static HashMap getTemplateListByTemplateType(List templateRefs) {
        HashMap<String, List<Long>> byType = new HashMap<String, List<Long>>();
        if (templateRefs == null) {
            return byType;
        }
        for (Object o : templateRefs) {
            GroupTemplateRef ref = (GroupTemplateRef) o;
            List<Long> ids = byType.get(ref.getTemplateClassName());
            if (ids == null) {
                ids = new ArrayList<Long>();
                byType.put(ref.getTemplateClassName(), ids);
            }
            ids.add(Long.valueOf(ref.getTemplateId()));
        }
        return byType;
    }

    /**
     * One status for a controller from its steps (templates, DCA channel width, DCA, and mobility
     * for a mobility group): success if all succeeded, failure if all failed, else partial.
     */
    public static int getApplyStatus(ConfigGroup group, int templates, int dcaChannelWidth, int dca, int mobility) {
        int[] steps = group.getIsMobilityGroup()
            ? new int[] {templates, dcaChannelWidth, dca, mobility}
            : new int[] {templates, dcaChannelWidth, dca};
        boolean allSuccess = true;
        boolean allFailure = true;
        for (int s : steps) {
            allSuccess &= s == STATUS_SUCCESS;
            allFailure &= s == STATUS_FAILURE;
        }
        return allSuccess ? STATUS_SUCCESS : allFailure ? STATUS_FAILURE : STATUS_PARTIAL;
    }
}
