/*
 * Combines an OData descriptor and an XML descriptor into one descriptor of type "Hybrid". It
 * holds four properties copied at construction: the storage configuration file name and resource
 * name from the OData side, and the XML and XSLT file names from the XML side.
 */
package com.telmerex.odata.delivery.configuration;

import com.google.common.base.Preconditions;
import com.sdl.delivery.configuration.ResourceDescriptor;
import com.sdl.delivery.configuration.xml.XMLResourceDescriptor;

import java.util.HashMap;
import java.util.Map;

/**
 * Hybrid Resource Descriptor. Supports OData and XML providers. Use preferably with {@link HybridConfigurationProvider}.
 */
public class HybridResourceDescriptor implements ResourceDescriptor {

    public static final String HYBRID_TYPE = "Hybrid";

    /**
     * Holds only the four copied keys; a value is null when the source descriptor had no such
     * property.
     */
    private Map<String, String> properties = new HashMap<>();

    /**
     * @param oDataResourceDescriptor  OData resource descriptor.
     * @param xmlResourceDescriptor XML resource descriptor.
     */
    public HybridResourceDescriptor(ODataResourceDescriptor oDataResourceDescriptor, XMLResourceDescriptor xmlResourceDescriptor) {
        // Both sources are required even if only one routing branch will use their values.
        Preconditions.checkNotNull(oDataResourceDescriptor, "OData resource descriptor is required");
        Preconditions.checkNotNull(xmlResourceDescriptor, "XML resource descriptor is required");

        properties.put("storageConfigFileName", oDataResourceDescriptor.getProperty("storageConfigFileName"));
        properties.put("resourceName", oDataResourceDescriptor.getProperty("resourceName"));

        properties.put("xmlFileName", xmlResourceDescriptor.getProperty("xmlFileName"));
        properties.put("xsltFileName", xmlResourceDescriptor.getProperty("xsltFileName"));
    }

    @Override
    public String getType() {
        return HYBRID_TYPE;
    }

    @Override
    public String getProperty(String propertyName) {
        // Names other than the four copied keys return null.
        return properties.get(propertyName);
    }
}
