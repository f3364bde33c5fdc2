package com.telmerex.odata.delivery.configuration;

import com.telmerex.odata.client.ODataClient;
import com.telmerex.odata.client.ODataClientComponentsProvider;

/**
 * Creates OData clients from a components provider.
 */
public interface ODataClientFactory {

    /**
     * Creates new OData client.
     *
     * @param componentsProvider client components provider.
     * @return OData client.
     */
    ODataClient create(ODataClientComponentsProvider componentsProvider);
}
