package util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the method that inflates a lazy fragment's view. */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface InflateView {
}
