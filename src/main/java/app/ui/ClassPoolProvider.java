/*
 * Declares operations on Javassist class pools keyed by ClassLoader: the ScopedClassPoolFactory
 * held for createScopedPool, a pruning flag, lookup by loader, removal of one loader and clearing
 * of all.
 */
package app.ui;

import java.util.Map;

import javassist.ClassPool;
import javassist.scopedpool.ScopedClassPool;
import javassist.scopedpool.ScopedClassPoolFactory;

public interface ClassPoolProvider {
    ScopedClassPoolFactory getRegistry();
    void setRegistry(ScopedClassPoolFactory registry);

    void setPruning(boolean pruning);
    boolean isPruning();


    ScopedClassPool createScopedPool(ClassLoader cl, ClassPool src);


    ClassPool getClassPool(ClassLoader cl);

    ClassPool getClassPath(ClassLoader cl);


    void clearAll();



    void removeClassLoader(ClassLoader cl);

    /**
     * Returns a raw Map, so key and value types are not declared.
     */
    Map getPools();
}
