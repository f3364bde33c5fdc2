package com.telmerex.odata.client;

import java.util.List;
import java.util.Map;

/**
 * A query of one entity set: property equality filters and the navigation properties to expand.
 */
public interface ODataClientQuery {

    Class<?> getEntityType();

    Map<String, String> getFilterMap();

    List<String> getExpandParameters();
}
