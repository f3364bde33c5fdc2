package com.telmerex.odata.delivery.configuration;

import com.google.common.base.Preconditions;
import com.sdl.delivery.configuration.ResourceDescriptor;

import java.util.HashMap;
import java.util.Map;

/**
 * The ODataResourceDescriptor is used in the provide method of the {@link ODataConfigurationProvider} to retrieve a
 * ConfigurationResource. This means that the properties inside this descriptor will determine what
 * configuration will be retrieved.
 */
public class ODataResourceDescriptor implements ResourceDescriptor {

    /**
     * Shared by all descriptors, including ODataURLDescriptor.
     */
    public final static String ODATA_SERVICE_TYPE = "ODataService";

    /**
     * Key for storage configuration property of this descriptor.
     */
    public final static String STORAGE_FILE_NAME_PROPERTY_KEY = "storageConfigFileName";

    /**
     * Absent keys read back as null; the provider treats null and empty values alike.
     */
    private Map<String, String> properties = new HashMap<>();

    /**
     * Creates new ResourceDescriptor with {@code resourceName} and {@code storageConfigFileName}
     * parameter.
     *
     * @param resourceName          Name of the Telmerex (sub)configuration area that needs to be retrieved
     * @param storageConfigFileName Name of the storage configuration file that holds the connection details.
     */
    public ODataResourceDescriptor(String storageConfigFileName, String resourceName) {
        // The resource name is validated first, so an empty name fails before the file name is
        // checked.
        this(resourceName);
        Preconditions.checkNotNull(storageConfigFileName);
        Preconditions.checkArgument(!storageConfigFileName.isEmpty());

        this.properties.put(STORAGE_FILE_NAME_PROPERTY_KEY, storageConfigFileName);

    }

    /**
     * Creates new ResourceDescriptor with {@code resourceName} parameter.
     *
     * @param resourceName Name of the Telmerex (sub)configuration area that needs to be retrieved
     */
    protected ODataResourceDescriptor(String resourceName) {
        Preconditions.checkNotNull(resourceName);
        Preconditions.checkArgument(!resourceName.isEmpty());

        // The "resourceName" key is read by literal in ODataConfigurationProvider.provide; the two
        // must stay in sync.
        this.properties.put("resourceName", resourceName);
    }

    /**
     * Adds new property to the internal container of this descriptor
     */
    protected void addProperty(String key, String value) {
        properties.put(key, value);
    }

    @Override
    public String getType() {
        return ODATA_SERVICE_TYPE;
    }

    @Override
    public String getProperty(String propertyName) {
        return properties.get(propertyName);
    }
}
