/*
 * Runtime-retained, documented annotation for methods and types that records one BackpressureKind
 * value, which reflection can read at run time.
 */
package app.ui;

import io.reactivex.annotations.BackpressureKind;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
@Documented
public @interface BackpressureSupport {
    BackpressureKind value();
}
