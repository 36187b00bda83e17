/*
 * Abstract FloatProperty base that passes a null name to its superclass. Its get returns 0 for
 * every object, and subclasses supply the setter.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.util.FloatProperty;

import androidx.annotation.NonNull;

@SuppressLint("NewApi, Override")
public abstract class FloatPropertyBase<T> extends FloatProperty<T> {
    @Override
    @NonNull
    public Float get(@NonNull T object) {
        return 0F;
    }

    public FloatPropertyBase() {
        super(null);
    }
}
