/*
 * Each call builds a new DefaultODataClient and configures it with the given components provider
 * before returning it, so separate calls never share a client instance.
 */
package com.telmerex.odata.delivery.configuration;

import com.telmerex.odata.client.DefaultODataClient;
import com.telmerex.odata.client.ODataClient;
import com.telmerex.odata.client.ODataClientComponentsProvider;

public class ODataClientFactoryImpl implements ODataClientFactory {

    @Override
    public ODataClient create(ODataClientComponentsProvider componentsProvider) {
        ODataClient oDataClient = new DefaultODataClient();
        oDataClient.configure(componentsProvider);
        return oDataClient;
    }
}
