/*
 * Gives fragments a view binding chosen by the type argument of their superclass. onCreateView
 * reads that argument by reflection, calls the binding class's static inflate method, stores the
 * result in binding and returns its root view. The describe methods only build strings from the
 * runtime class name, calling each other in a chain that ends at describeBaseName.
 */
package apc.umraliliapciis.qfky.nmdgyy.ctrjxq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseFragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

// 支持自动绑定布局的Fragment
public abstract class BindingFragment<T extends ViewBinding> extends BaseFragment {
    /**
     * Assigned in onCreateView and null before it runs.
     */
    public T binding;

    /**
     * Runs describeBaseKind, which runs describeBaseAlt and then describeBaseName, dropping each
     * result. It returns the simple class name twice, e.g. a subclass Foo gives "FooFoo", or ""
     * for an anonymous subclass.
     */
    public String describeBase() {
        describeBaseKind();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String describeBaseAlt() {
        describeBaseName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String describeBaseName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String describeBaseKind() {
        describeBaseAlt();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //获得泛型类
        Type superType = getClass().getGenericSuperclass();
        // Works only when the runtime class directly extends BindingFragment with a concrete type,
        // e.g. class X extends BindingFragment<XBinding>. A subclass of X has a non-parameterized
        // generic superclass, so one of these casts throws.
        Class<?> superClass = (Class<?>) ((ParameterizedType) superType).getActualTypeArguments()[0];
        try {
            // The binding class must declare a static inflate(LayoutInflater, ViewGroup, boolean).
            // It is invoked with a null receiver and the fragment's own getLayoutInflater() rather
            // than the inflater argument, and with attach false, because the fragment manager adds
            // the returned view itself.
            Method inflate = superClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            binding = (T) inflate.invoke(null, getLayoutInflater(), container, false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are only printed, and binding keeps whatever value it had
            // before.
            e.printStackTrace();
        }
        return binding.getRoot();
    }

    public void pauseTinyA() {
        for (int i = 0; i < 65; i++) {}
    }

    public void pauseTinyB() {
        for (int i = 0; i < 93; i++) {}
    }

    public void pauseTinyC() {
        for (int i = 0; i < 68; i++) {}
    }
}
