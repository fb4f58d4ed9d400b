package com.cisco.server.faultmanagement;

import com.cisco.server.common.errors.InternalException;

import java.util.List;

/**
 * Registers the bound values of IdrSecurityTrapParametersCG so that they can be populated from a trap.
 */
public class IdrSecurityTrapParameters extends IdrSecurityTrapParametersCG
{
    public IdrSecurityTrapParameters()
    {
    }

    public IdrSecurityTrapParameters(List varbinds)
        throws InternalException
    {
        populate(varbinds);
    }

    public static void register()
    {
        registerClass(IdrSecurityTrapParameters.class);
    }
}
