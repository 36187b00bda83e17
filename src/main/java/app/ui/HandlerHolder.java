/*
 * Extends the Javassist Proxy with a getter, so the MethodHandler set through setHandler can be
 * read back.
 */
package app.ui;

import javassist.util.proxy.MethodHandler;
import javassist.util.proxy.Proxy;

// 持有代理处理器的接口
public interface HandlerHolder extends Proxy {

    MethodHandler getHandler();

    @Override
    void setHandler(MethodHandler handler);
}
