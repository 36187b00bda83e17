/*
 * Queue that negotiates fusion through requestFusion using bit flags: NONE is 0, SYNC is 1, ASYNC
 * is 2 and BOUNDARY is 4, with ANY equal to SYNC|ASYNC, which is 3.
 */
package app.ui;

public interface FusionAware<T> extends io.reactivex.internal.fuseable.SimpleQueue<T> {
    /**
     * 不支持融合
     */
    int NONE     = 0b0000_0000_0000_0000;
    /**
     * 同步
     */
    int SYNC     = 0b0000_0000_0000_0001;
    /**
     * 异步
     */
    int ASYNC    = 0b0000_0000_0000_0010;

    /**
     * 融合边界标志
     */
    int BOUNDARY = 0b0000_0000_0000_0100;

    /**
     * 同步或异步融合可以工作。
     */
    int ANY = ASYNC | SYNC;

    int requestFusion(int mode);
}
