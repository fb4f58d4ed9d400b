package com.cisco.server.faultmanagement;

import com.cisco.server.common.errors.InternalException;

import java.util.List;

/**
 * Registers the bound values of LradIfUpDownTrapParametersCG so that they can be populated from a trap.
 */
public class LradIfUpDownTrapParameters extends LradIfUpDownTrapParametersCG
{
    public LradIfUpDownTrapParameters()
    {
    }

    public LradIfUpDownTrapParameters(List varbinds)
        throws InternalException
    {
        populate(varbinds);
    }

    public static void register()
    {
        registerClass(LradIfUpDownTrapParameters.class);
    }
}
