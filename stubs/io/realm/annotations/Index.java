/*
 * Stand-in for Realm Java's io.realm.annotations.Index (no effect on the in-memory store).
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface Index {
}
