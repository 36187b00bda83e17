package common;

/**
 * The prompt of the float-ad step's twin: its kind (0 an amount, 1 an age) and amount, and what the user
 * answered (accepted, or declined).
 */
public class PromptConfig {
    private final int type;
    private final double amount;
    public boolean accepted;
    public boolean declined;

    public PromptConfig(int type, double amount) {
        this.type = type;
        this.amount = amount;
    }

    public int getType() {
        return type;
    }

    public double getAmount() {
        return amount;
    }
}
