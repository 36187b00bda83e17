package app.cleaner.core.storage.scan;

import java.io.Serializable;

/** The server's result of a submitted test, kept with the test's title on this device. */
public class TestResult implements Serializable {
    private String localtitle;

    public String getLocaltitle() {
        return localtitle;
    }

    public void setLocaltitle(String localtitle) {
        this.localtitle = localtitle;
    }
}
