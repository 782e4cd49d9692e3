/*
 * Stand-in for Realm Java's io.realm.annotations.Ignore: the field is not stored, and copies keep
 * the value the model's constructor gives it.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
