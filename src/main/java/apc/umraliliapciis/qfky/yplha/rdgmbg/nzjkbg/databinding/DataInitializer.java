/*
 * Setup contract split into parameter initialisation and data initialisation.
 */
package apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding;

public interface DataInitializer  {
    void initParam();
    void initData();
}
