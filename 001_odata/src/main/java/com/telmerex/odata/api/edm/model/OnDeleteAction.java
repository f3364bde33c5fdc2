package com.telmerex.odata.api.edm.model;

/**
 * What deleting an entity does to the entities its navigation property links to.
 */
public enum OnDeleteAction {
    NONE,
    CASCADE,
    SET_NULL
}
