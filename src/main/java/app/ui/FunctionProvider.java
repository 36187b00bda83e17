/*
 * Kotlin interface, marked since 1.4, returning a kotlin Function of any type.
 */
package app.ui;

import kotlin.Function;
import kotlin.SinceKotlin;

@SinceKotlin(version = "1.4")
public interface FunctionProvider {
    Function<?> createFunction();
}
