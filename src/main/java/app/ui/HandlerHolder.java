package app.ui;

import javassist.util.proxy.MethodHandler;

// 持有代理处理器的接口
public interface HandlerHolder extends ProxyBase {

    MethodHandler getHandler();

    @Override
    void setHandler(MethodHandler handler);
}
