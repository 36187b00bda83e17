package shared;

/** Whether the launch-time prompts may still run in this process. */
public final class LaunchFlags {
    private static volatile boolean enabled = true;

    private LaunchFlags() {
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
