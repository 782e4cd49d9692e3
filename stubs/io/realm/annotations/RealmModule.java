/*
 * Stand-in for Realm Java's io.realm.annotations.RealmModule (no effect on the in-memory store,
 * whose schema covers every model class).
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface RealmModule {
}
