package com.telmerex.odata.client;

import java.util.List;

/**
 * Client of an OData service that maps the returned entities into the EDM classes of its model.
 */
public interface ODataClient {

    /**
     * Sets the model and the client properties (the service URI among them) before any query.
     */
    void configure(ODataClientComponentsProvider componentsProvider);

    /**
     * @return the entities of the query's entity set that match its filters, as instances of the
     * query's entity type, with the navigation properties it names expanded
     */
    List<Object> getEntities(ODataClientQuery query);
}
