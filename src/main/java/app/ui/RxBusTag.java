/*
 * Method annotation kept at runtime so it can be read by reflection; it carries a tag string that
 * is "rxbus_default_tag" unless one is given.
 */
package app.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RxBusTag {

    String DEFAULT_TAG = "rxbus_default_tag";
    String value() default DEFAULT_TAG;
}
