package com.telmerex.odata.api.edm.model;

/**
 * An OData entity that exposes its id.
 */
public interface ODataIdAwareEntity {

    String getId();
}
