package com.evtanor.ldsmobile.data.enums;

/**
 * Status of a locally edited record, stored as its name() string.
 */
public enum EntityStatus {
    Ongoing,
    Ready,
    Sync_Error
}
