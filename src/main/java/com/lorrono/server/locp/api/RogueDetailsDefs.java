/*
 * Defines the containment level type shared by RogueApDetails and RogueClientDetails: an integer
 * code plus its enum constant. Codes 0 to 4 map to constants. Any other code is wrapped in a
 * value-only object whose getEnum returns null, so the number is kept.
 */
package com.lorrono.server.locp.api;

public interface RogueDetailsDefs {
    interface ContainLevel<T extends Enum<T>> {
        int value();

        Enum<T> getEnum();
    }

    enum ContainLevelEnum implements ContainLevel<ContainLevelEnum> {
        UNASSIGNED(0),
        LEVEL1(1),
        LEVEL2(2),
        LEVEL3(3),
        LEVEL4(4);

        private int value;
        
        ContainLevelEnum(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }
        
        /**
         * Returns the matching constant, e.g. 3 gives LEVEL3. For 7 it returns a new wrapper with
         * value 7 and a null getEnum.
         */
        static public ContainLevel fromValue(int val) {
            ContainLevel cl = null;
            for(ContainLevel c : ContainLevelEnum.values()) {
                if (c.value() == val) {
                    cl = c;
                    break;
                }
            }
            
            if (cl == null) {
                cl = new ContainLevel() {
                    final int value = val;

                    public Enum getEnum() {
                        return null;
                    }

                    public int value() {
                        return value;
                    }
                    
                };
            }
            return cl;
        }
        
        public Enum<ContainLevelEnum> getEnum() {
            return this;
        }
    }
}
