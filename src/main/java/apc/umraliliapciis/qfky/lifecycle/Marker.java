/*
 * Empty interface with no methods, usable only as a type.
 */
package apc.umraliliapciis.qfky.lifecycle;

public interface Marker {
}
