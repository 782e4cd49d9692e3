package com.evtanor.ldsmobile.data.clipboard;

import com.evtanor.ldsmobile.data.model.Part;

/**
 * In-memory holder of one part copied from the parts list, picked up when a new work order line
 * is added. Saving another part replaces it.
 */
public class ClipboardManager {

    private static ClipboardManager instance;

    private Part part;

    private ClipboardManager() {
    }

    public static synchronized ClipboardManager get() {
        if (instance == null) {
            instance = new ClipboardManager();
        }
        return instance;
    }

    public synchronized void savePart(Part part) {
        this.part = part;
    }

    public synchronized void removePart() {
        part = null;
    }

    public synchronized boolean hasSavedPart() {
        return part != null;
    }

    /**
     * @return the saved part's reference (product code and part number), or null when no part is
     * saved.
     */
    public synchronized String getPartRef() {
        return part != null ? part.getPartReference() : null;
    }
}
