package app.cleaner.core.config.model;

/** One entry of a ConfigData list (an ad or label slot). */
public class ConfigItem {
}
