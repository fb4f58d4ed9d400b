/*
 * Stand-in for the native RF engine library librfeng. The server loads it with
 * System.loadLibrary("rfeng") before using the engine; the engine functions themselves are
 * computed in Java (stubs/java/com/cisco/rfeng/RfEngineFunctions.java), so the library exports
 * nothing but this marker.
 */
int rfeng_standin_version(void) { return 1; }
