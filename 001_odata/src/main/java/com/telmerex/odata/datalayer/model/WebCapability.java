/*
 * Models a web capability as an OData entity keyed by id that ties one environment to its nodes,
 * its web applications and its extension properties. It shares the "Web" config area and the
 * WebKeyValuePair extension type with WebApplication, and each of its links names the matching
 * property on the other entity as its partner. Setters return this for chaining, the lists start
 * empty, and equality and hashing use only id.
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
 * ODataEntity representing WebCapability object.
 */
@EdmEntity(namespace = "Telmerex.WebDelivery.Platform", key = "id")
@EdmEntitySet("WebCapabilities")
@ConfigItem(area = "Web")
public class WebCapability implements Capability {

    @EdmProperty(nullable = false)
    @ConfigValue
    private String id;

    @EdmProperty(name = "LastUpdateTime", nullable = true)
    @ConfigValue
    private Long lastUpdateTime;


    /**
     * Nodes point back through their "WebCapability" property, and the delete action declared for
     * them is SET_NULL.
     */
    @EdmNavigationProperty(name = "Nodes", nullable = true, partner = "WebCapability",
            onDelete = OnDeleteAction.SET_NULL)
    @UsingConfig
    private List<Node> nodes = new ArrayList<>();

    /**
     * Pairs with WebApplication's "WebCapability" link; unlike the SET_NULL used for nodes, the
     * action here is CASCADE, so deleting a capability is declared to carry over to its
     * applications.
     */
    @EdmNavigationProperty(name = "WebApplications", nullable = true, partner = "WebCapability",
            onDelete = OnDeleteAction.CASCADE)
    @UsingConfig
    private List<WebApplication> webApplications = new ArrayList<>();

    /**
     * Non-nullable owner link whose partner on the environment is named "WebCapability".
     */
    @EdmNavigationProperty(name = "Environment", nullable = false, onDelete = OnDeleteAction.SET_NULL,
            partner = "WebCapability")
    @UsedByConfig("WebCapability")
    private Environment environment;

    @EdmProperty(name = "ExtensionProperties", nullable = true)
    @UsingConfig
    private List<WebKeyValuePair> extensionProperties = new ArrayList<>();

    public String getId() {
        return id;
    }

    public WebCapability setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public Long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public WebCapability setLastUpdateTime(Long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
        return this;
    }

    public List<Node> getNodes() {
        return nodes;
    }

    public WebCapability setNodes(List<Node> nodes) {
        this.nodes = nodes;
        return this;
    }

    public List<WebApplication> getWebApplications() {
        return webApplications;
    }

    /**
     * Replaces the list reference without copying it; a null argument leaves getWebApplications
     * returning null.
     */
    public WebCapability setWebApplications(List<WebApplication> webApplications) {
        this.webApplications = webApplications;
        return this;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public WebCapability setEnvironment(Environment environment) {
        this.environment = environment;
        return this;
    }

    public List<WebKeyValuePair> getExtensionProperties() {
        return extensionProperties;
    }

    public WebCapability setExtensionProperties(List<WebKeyValuePair> extensionProperties) {
        this.extensionProperties = extensionProperties;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WebCapability that = (WebCapability) o;

        // A null id on this object throws NullPointerException here, so id must be set before the
        // capability is compared.
        if (!id.equals(that.id)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses only id, consistent with equals, and throws if id is null.
        return id.hashCode();
    }

    @Override
    public String toString() {
        // Prints only id and update time, and does not walk into the applications, nodes or
        // environment.
        return "WebCapability{" +
                "id='" + id + '\'' +
                ", lastUpdateTime=" + lastUpdateTime +
                '}';
    }

}
