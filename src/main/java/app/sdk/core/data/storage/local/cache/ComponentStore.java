package app.sdk.core.data.storage.local.cache;

/** The shared components' local store, held by {@link app.ui.AppComponents}. */
public class ComponentStore {
}
