package common;

import com.bytedance.sdk.dp.IDPWidgetFactory;

/** The content SDK's widget factory, set when the SDK starts; null before. */
public final class FactoryHolder {
    public static volatile IDPWidgetFactory instance;

    private FactoryHolder() {
    }
}
