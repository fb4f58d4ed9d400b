package com.cisco.rfeng;

import com.cisco.rfeng.mxarray.MxArray;
import com.cisco.rfeng.mxarray.MxCharArray;

/**
 * Calls a function of the RF engine (librfeng, loaded by RfPredictionServiceHelper) with
 * MATLAB-style arrays in and out. A failure inside the engine becomes a MatlabIfException whose
 * context names the function and its inputs.
 */
public class MatlabIf {

  public MxArray[] callMatlabFunction(String functionName, MxArray... inputs)
      throws MatlabIfException {
    try {
      return RfEngineFunctions.call(functionName, inputs);
    } catch (MatlabIfException e) {
      throw e;
    } catch (RuntimeException e) {
      MatlabIfException m = new MatlabIfException(functionName + " failed: " + e,
          context(functionName, inputs));
      m.initCause(e);
      throw m;
    }
  }

  private static String context(String functionName, MxArray[] inputs) {
    StringBuffer sb = new StringBuffer(functionName).append('(');
    for (int i = 0; inputs != null && i < inputs.length; i++) {
      MxArray in = inputs[i];
      sb.append(i > 0 ? ", " : "");
      if (in == null) {
        sb.append("null");
      } else if (in instanceof MxCharArray) {
        sb.append('\'').append(in).append('\'');
      } else {
        sb.append(in.getClass().getSimpleName()).append(' ')
            .append(in.mxGetDimensions()[0]).append('x').append(in.mxGetDimensions()[1]);
      }
    }
    return sb.append(')').toString();
  }
}
