/*
 * Describes a preview web service capability as an OData entity keyed by id, exposing its URI,
 * last update time, nodes, owning environment and extension properties through the EDM
 * annotations, while the config annotations place it in the "PreviewWebService" config area.
 * Setters return the same instance so calls can be chained, and the list fields start as empty
 * lists, so their getters return null only after a setter stores null. Equality and hashing rest
 * on id alone, so id must be set before the object is compared or put into a hash-based
 * collection.
 */
package com.telmerex.odata.datalayer.model;

import com.telmerex.odata.api.edm.annotations.EdmEntity;
import com.telmerex.odata.api.edm.annotations.EdmEntitySet;
import com.telmerex.odata.api.edm.annotations.EdmNavigationProperty;
import com.telmerex.odata.api.edm.annotations.EdmProperty;
import com.telmerex.odata.api.edm.model.OnDeleteAction;
import com.telmerex.odata.datalayer.annotations.ConfigItem;
import com.telmerex.odata.datalayer.annotations.ConfigValue;
import com.telmerex.odata.datalayer.annotations.UsedByConfig;
import com.telmerex.odata.datalayer.annotations.UsingConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * ODataEntity representing PreviewWebServiceCapability object.
 */
@EdmEntity(namespace = "Telmerex.WebDelivery.Platform", key = "id")
@EdmEntitySet("PreviewWebServiceCapabilities")
@ConfigItem(area = "PreviewWebService")
public class PreviewWebServiceCapability implements Capability {

    @EdmProperty(nullable = false)
    @ConfigValue
    private String id;

    @EdmProperty(name = "LastUpdateTime", nullable = true)
    @ConfigValue
    private Long lastUpdateTime;

    @EdmProperty(name = "URI", nullable = false)
    @ConfigValue
    private String uri;


    /**
     * Nodes link back through their "PreviewWebServiceCapability" property; the delete action
     * declared for that link is SET_NULL rather than a cascade.
     */
    @EdmNavigationProperty(name = "Nodes", nullable = true, partner = "PreviewWebServiceCapability",
            onDelete = OnDeleteAction.SET_NULL)
    @UsingConfig
    private List<Node> nodes = new ArrayList<>();

    /**
     * Declared non-nullable, so each capability is expected to have an environment, which links
     * back through its own "PreviewWebServiceCapability" property.
     */
    @EdmNavigationProperty(name = "Environment", nullable = false, onDelete = OnDeleteAction.SET_NULL,
            partner = "PreviewWebServiceCapability")
    @UsedByConfig("PreviewWebServiceCapability")
    private Environment environment;

    @EdmProperty(name = "ExtensionProperties", nullable = true)
    @UsingConfig
    private List<PreviewWebKeyValuePair> extensionProperties = new ArrayList<>();

    public String getId() {
        return id;
    }

    public PreviewWebServiceCapability setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public Long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public PreviewWebServiceCapability setLastUpdateTime(Long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
        return this;
    }

    public String getUri() {
        return uri;
    }

    public PreviewWebServiceCapability setUri(String uri) {
        this.uri = uri;
        return this;
    }

    public List<Node> getNodes() {
        return nodes;
    }

    /**
     * Keeps the caller's list instance rather than copying it, so later changes to that list show
     * through getNodes; passing null replaces the empty default with null.
     */
    public PreviewWebServiceCapability setNodes(List<Node> nodes) {
        this.nodes = nodes;
        return this;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public PreviewWebServiceCapability setEnvironment(Environment environment) {
        this.environment = environment;
        return this;
    }

    public List<PreviewWebKeyValuePair> getExtensionProperties() {
        return extensionProperties;
    }

    public PreviewWebServiceCapability setExtensionProperties(List<PreviewWebKeyValuePair> extensionProperties) {
        this.extensionProperties = extensionProperties;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals
        // this class, even with the same id.
        if (o == null || getClass() != o.getClass()) return false;

        PreviewWebServiceCapability that = (PreviewWebServiceCapability) o;

        // Throws NullPointerException when this object's id is null, while a null id on the other
        // object simply gives false.
        if (!id.equals(that.id)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes only id to stay consistent with equals; a null id throws here as well.
        return id.hashCode();
    }

    @Override
    public String toString() {
        // Prints only scalar fields, so output never walks into the nodes, the environment or the
        // extension properties.
        return "PreviewWebServiceCapability{" +
                "id='" + id + '\'' +
                ", lastUpdateTime=" + lastUpdateTime +
                ", uri='" + uri + '\'' +
                '}';
    }

}
