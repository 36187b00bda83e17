package app.cleaner.core.storage.scan;

/** The server's result of a submitted test (its score report), kept with the test's title on this device. */
public class TestResult extends ScoreReport {
    private String localtitle;

    public String getLocaltitle() {
        return localtitle;
    }

    public void setLocaltitle(String localtitle) {
        this.localtitle = localtitle;
    }
}
