package apc.umraliliapciis.qfky.drjkz;

/** An entry of a picker wheel: the text it shows. */
public interface apcgts {
    String getPickerViewText();
}
