/*
 * Read-only holder of epidemic figures: it has no setters or constructor logic, so each field
 * stays 0 unless its private value is filled from outside, and each getter returns its field
 * unchanged.
 */
package app.epidemic.linkage;

/** The epidemic figures the server sends: each count with its change against the day before, and the data's time. */
public class EpidemicRecord {
    /**
     * Fields come in pairs, a figure followed by its _relative counterpart; long holds counts
     * beyond the int range without overflow.
     */
    private long cur_confirm;
    private long cur_confirm_relative;
    private long asymptomatic;
    private long asymptomatic_relative;
    private long unconfirmed;
    private long unconfirmed_relative;
    private long icu;
    private long icu_relative;
    private long confirmed;
    private long confirmed_relative;
    private long overseas_input;
    private long overseas_input_relative;
    private long cured;
    private long cured_relative;
    private long died;
    private long died_relative;
    /**
     * This is the one unpaired field; like the rest, it is 0 when never filled.
     */
    private long relative_time;

    /**
     * Getter names keep the fields' underscores, so getCur_confirm matches cur_confirm one to one.
     */
    public long getCur_confirm() { return cur_confirm; }
    public long getCur_confirm_relative() { return cur_confirm_relative; }
    public long getAsymptomatic() { return asymptomatic; }
    public long getAsymptomatic_relative() { return asymptomatic_relative; }
    public long getUnconfirmed() { return unconfirmed; }
    public long getUnconfirmed_relative() { return unconfirmed_relative; }
    public long getIcu() { return icu; }
    public long getIcu_relative() { return icu_relative; }
    public long getConfirmed() { return confirmed; }
    public long getConfirmed_relative() { return confirmed_relative; }
    public long getOverseas_input() { return overseas_input; }
    public long getOverseas_input_relative() { return overseas_input_relative; }
    public long getCured() { return cured; }
    public long getCured_relative() { return cured_relative; }
    public long getDied() { return died; }
    public long getDied_relative() { return died_relative; }
    public long getRelative_time() { return relative_time; }
}
