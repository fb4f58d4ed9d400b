// Stand-in for the native RF engine library (librfeng): the engine functions MatlabIf calls.
package com.cisco.rfeng;

import com.cisco.rfeng.mxarray.MxArray;

public class RfEngineFunctions {

  public static MxArray[] call(String name, MxArray[] inputs) throws MatlabIfException {
    throw new MatlabIfException("unknown engine function " + name);
  }
}
