package app.ui;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks an Rx callback parameter that is never null. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface NonNull2 {
}
