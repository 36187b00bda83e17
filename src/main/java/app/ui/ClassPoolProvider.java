package app.ui;

import java.util.Map;

import javassist.ClassPool;
import javassist.scopedpool.ScopedClassPool;

public interface ClassPoolProvider {
    PoolRegistry getRegistry();
    void setRegistry(PoolRegistry registry);

    void setPruning(boolean pruning);
    boolean isPruning();


    ScopedClassPool createScopedPool(ClassLoader cl, ClassPool src);


    ClassPool getClassPool(ClassLoader cl);

    ClassPool getClassPath(ClassLoader cl);


    void clearAll();



    void removeClassLoader(ClassLoader cl);

    Map getPools();
}
