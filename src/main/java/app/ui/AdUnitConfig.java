package app.ui;

/** The ad SDK's unit config that the application provides (see AdConfigBase). */
public interface AdUnitConfig {
    String getUnitId();
}
