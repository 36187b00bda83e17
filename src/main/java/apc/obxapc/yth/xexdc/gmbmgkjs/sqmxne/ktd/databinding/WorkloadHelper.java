/*
 * Holds counted empty loops and two methods that return the simple class name doubled. The enum
 * declares no constants of its own.
 */
package apc.obxapc.yth.xexdc.gmbmgkjs.sqmxne.ktd.databinding;

public enum WorkloadHelper {;

    public void runLoops99() {
        // Runs 99 empty iterations and then the 58 in burnCycles58, touching no state.
        for (int i=0; i<99; i++) {} burnCycles58();
    }

    public void burnCycles99() {
        for (int i=0; i<99; i++) {}
    }

    public void burnCycles43() {
        for (int i=0; i<43; i++) {}
    }

    public void burnCycles58() {
        for (int i=0; i<58; i++) {}
    }

    // Calls getClassNameTwiceAlt, which calls back into this method.
    public String getClassNameTwice() {
        getClassNameTwiceAlt();
        String CN = getClass().getSimpleName(); if (CN.isEmpty()) return CN; return CN + CN;
    }

    // Calls getClassNameTwice, which calls back into this method.
    public String getClassNameTwiceAlt() {
        getClassNameTwice();
        String CN = getClass().getSimpleName(); if (CN.isEmpty()) return CN; return CN + CN;
    }



}
