/*
 * Descriptor carrying an OData endpoint URL instead of a storage file, so that provide takes its
 * endpoint branch; the URL and the resource name must both be non-null and non-empty.
 */
package com.telmerex.odata.delivery.configuration;

import com.google.common.base.Preconditions;

public class ODataURLDescriptor extends ODataResourceDescriptor {

    /**
     * Key for the OData endpoint URL property of this descriptor.
     */
    public final static String ODATA_ENDPOINT_URL = "ODataEndpointURL";

    public ODataURLDescriptor(String odataUrl, String resourceName) {
        super(resourceName);
        Preconditions.checkNotNull(odataUrl);
        Preconditions.checkArgument(!odataUrl.isEmpty());
        addProperty(ODATA_ENDPOINT_URL, odataUrl);
    }
}
