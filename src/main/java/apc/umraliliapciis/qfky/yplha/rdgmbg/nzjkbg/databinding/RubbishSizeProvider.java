/*
 * Supplies the current rubbish size as a long value.
 */
package apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding;

public interface RubbishSizeProvider  {

    public long getRubbishSize();
}
