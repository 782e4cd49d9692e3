/*
 * Stand-in for Realm Java's io.realm.Case: whether string conditions compare case-sensitively.
 */
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
