/*
 * Creates list holders without any per-adapter factory code. onCreateViewHolder inflates the
 * layout from getLayoutId. createHolder then walks up the adapter's class chain, looks for a
 * BaseItemHolder subtype among the generic type arguments of each superclass declaration and
 * builds that holder by reflection. If no such type is declared, or the reflective call fails, a
 * plain ItemHolder over the same view is used, so a holder is always returned. The adapter is then
 * set as each holder's binder. By default every view type shares the single layout given to the
 * constructor, and subclasses override getLayoutId to vary it.
 */
package app.cleaner.core.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class MultiTypeAdapter<D, K extends ItemHolder> extends BaseAdapter<D>
        implements ItemHolder.HolderBinder<ItemHolder<D>, D> {
    /**
     * Returned for every view type unless getLayoutId is overridden.
     */
    public final int layoutRes;

    public MultiTypeAdapter(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /**
     * Expects a constructor taking a View, with the enclosing instance placed first for non-static
     * member classes. Failures are printed and return null, which createHolder then replaces.
     */
    private K createHolderByReflection(Class clazz, View root) {
        try {
            // An inner (non-static) class's constructor takes the enclosing instance as an extra
            // first parameter. The lookup here takes that enclosing type to be the
            // holder's declaring class, which this adapter extends.
            if (clazz.isMemberClass() && !Modifier.isStatic(clazz.getModifiers())) {
                Constructor<?> constructor = clazz.getDeclaredConstructor(clazz.getDeclaringClass(), View.class);
                // setAccessible lets private or package-private constructors be invoked.
                constructor.setAccessible(true);
                return (K) constructor.newInstance(this, root);
            } else {
                // Top-level and static nested holders need a constructor whose only parameter is a
                // View.
                Constructor<?> constructor = clazz.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(root);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return null;
    }

    private K createHolder(View root) {
        Class holderClass = null;
        Class current = getClass();
        // Climbs from the concrete adapter class upward and stops at the first class whose generic
        // superclass names a holder. For class A extends MultiTypeAdapter<Item, AHolder>, the
        // first step already returns AHolder.
        while (holderClass == null && current != null) {
            holderClass = findHolderClass(current);
            // getSuperclass gives null past Object, which ends the loop when no holder is found.
            current = current.getSuperclass();
        }
        K k = null;
        if (holderClass == null) {
            k = (K) new ItemHolder(root);
        } else {
            k = createHolderByReflection(holderClass, root);
        }
        // A failed reflective construction also falls back to a plain ItemHolder.
        if (k == null) {
            k = (K) new ItemHolder(root);
        }
        return k;
    }

    private Class findHolderClass(Class current) {
        Type type = current.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            // Arguments are checked in declaration order, and the first match wins.
            for (Type t : types) {
                if (t instanceof Class) {
                    Class childClass = (Class) t;
                    // Only BaseItemHolder subtypes count, so an ItemHolder subtype that does not
                    // extend BaseItemHolder is skipped.
                    boolean isAssignable = BaseItemHolder.class.isAssignableFrom(childClass);
                    if (isAssignable) {
                        return childClass;
                    }
                } else if (t instanceof ParameterizedType) {
                    // A parameterized argument such as Holder<Item> is matched by its raw class.
                    Type rawType = ((ParameterizedType) t).getRawType();
                    if (rawType instanceof Class) {
                        Class childClass = (Class) rawType;
                        boolean isAssignable = BaseItemHolder.class.isAssignableFrom(childClass);
                        if (isAssignable) {
                            return childClass;
                        }
                    }
                }
            }
        }
        return null;
    }

    public int getLayoutId(int viewType) {
        return layoutRes;
    }

    @NonNull
    @Override
    public ItemHolder<D> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing attachToRoot as false applies the parent's layout params but leaves attaching
        // the view to the RecyclerView.
        View root = inflater.inflate(getLayoutId(viewType), parent, false);
        K ItemHolder = createHolder(root);
        // The adapter implements ItemHolder.HolderBinder, so it is passed as the binder of every
        // holder it creates.
        ItemHolder.setBinder(this);
        return ItemHolder;
    }

    /**
     * Returns the simple class name written twice, or an empty string when the simple name is
     * empty.
     */
    public String getClassNameTwice() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String getClassNameTwiceAlt() {
        getClassNameTwice();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    // Empty loop with no effect.
    public void loopNinetyEightTimes() {
        for (int i = 0; i < 98; i++) {
        }
    }

    // Empty loop with no effect.
    public void loopSeventyNineTimes() {
        for (int i = 0; i < 79; i++) {
        }
    }
}
