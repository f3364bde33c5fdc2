/*
 * Models a web application as an OData entity keyed by id, carrying its context path, preview
 * flag, base URLs and extension properties, plus links to its web capability and its publications.
 * The EDM annotations publish these fields in the web delivery namespace, and the config
 * annotations place the entity in the "Web" config area. Unlike the capability classes, it
 * implements ODataIdAwareEntity and has no update time. Setters return this for chaining, the list
 * fields start empty, and equality and hashing use only id.
 */
package com.telmerex.odata.datalayer.model;

import com.telmerex.odata.api.edm.annotations.EdmEntity;
import com.telmerex.odata.api.edm.annotations.EdmEntitySet;
import com.telmerex.odata.api.edm.annotations.EdmNavigationProperty;
import com.telmerex.odata.api.edm.annotations.EdmProperty;
import com.telmerex.odata.api.edm.model.ODataIdAwareEntity;
import com.telmerex.odata.api.edm.model.OnDeleteAction;
import com.telmerex.odata.datalayer.annotations.ConfigItem;
import com.telmerex.odata.datalayer.annotations.ConfigValue;
import com.telmerex.odata.datalayer.annotations.UsedByConfig;
import com.telmerex.odata.datalayer.annotations.UsingConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * ODataEntity representing WebApplication.
 */
@EdmEntity(namespace = "Telmerex.WebDelivery.Platform", key = "id")
@EdmEntitySet("WebApplications")
@ConfigItem(area = "Web")
public class WebApplication implements ODataIdAwareEntity {

    @EdmProperty(nullable = false)
    @ConfigValue
    private String id;

    @EdmProperty(name = "ContextPath", nullable = false)
    @ConfigValue
    private String contextPath;

    /**
     * Being a primitive boolean, it is false until set, which matches the declared EDM default of
     * "false", and it can never be null.
     */
    @EdmProperty(name = "IsPreviewCapable", defaultValue = "false")
    @ConfigValue
    private boolean isPreviewCapable;

    /**
     * Required link to the owning capability, whose "WebApplications" collection is the partner;
     * the delete action is NONE here, while the capability side declares CASCADE.
     */
    @EdmNavigationProperty(name = "WebCapability", nullable = false, onDelete = OnDeleteAction.NONE,
            partner = "WebApplications")
    @UsedByConfig("WebApplications")
    private WebCapability webCapability;

    /**
     * Declared with EdmProperty rather than EdmNavigationProperty, so base URLs are published as a
     * property of this entity and not as a link to separate entities.
     */
    @EdmProperty(name = "BaseURLs", nullable = false)
    @UsingConfig
    private List<BaseURL> baseURLs = new ArrayList<>();

    @EdmProperty(name = "ExtensionProperties", nullable = true)
    @UsingConfig
    private List<WebKeyValuePair> extensionProperties = new ArrayList<>();

    /**
     * Optional collection of publications that point back through their "WebApplications"
     * property, with no delete action declared.
     */
    @EdmNavigationProperty(name = "Publications", nullable = true, onDelete = OnDeleteAction.NONE,
            partner = "WebApplications")
    @UsingConfig
    private List<Publication> publications = new ArrayList<>();

    public String getId() {
        return id;
    }

    public WebApplication setId(String id) {
        this.id = id;
        return this;
    }

    public String getContextPath() {
        return contextPath;
    }

    public WebApplication setContextPath(String contextPath) {
        this.contextPath = contextPath;
        return this;
    }

    /**
     * The getter and setter drop the "is" prefix that the field name carries.
     */
    public boolean isPreviewCapable() {
        return isPreviewCapable;
    }

    public WebApplication setPreviewCapable(boolean isPreviewCapable) {
        this.isPreviewCapable = isPreviewCapable;
        return this;
    }

    public WebCapability getWebCapability() {
        return webCapability;
    }

    public WebApplication setWebCapability(WebCapability webCapability) {
        this.webCapability = webCapability;
        return this;
    }

    public List<BaseURL> getBaseURLs() {
        return baseURLs;
    }

    /**
     * Stores the given list reference as is; passing null makes getBaseURLs return null instead of
     * an empty list.
     */
    public WebApplication setBaseURLs(List<BaseURL> baseURLs) {
        this.baseURLs = baseURLs;
        return this;
    }

    public List<Publication> getPublications() {
        return publications;
    }

    public WebApplication setPublications(List<Publication> publications) {
        this.publications = publications;
        return this;
    }

    public List<WebKeyValuePair> getExtensionProperties() {
        return extensionProperties;
    }

    public WebApplication setExtensionProperties(List<WebKeyValuePair> extensionProperties) {
        this.extensionProperties = extensionProperties;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WebApplication that = (WebApplication) o;

        // Requires a non-null id on this object, otherwise a NullPointerException is thrown; a
        // null id on the other object just yields false.
        if (!id.equals(that.id)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes only id, which keeps it consistent with equals.
        return id.hashCode();
    }

    @Override
    public String toString() {
        // Leaves out the capability, the base URLs, the extension properties and the publications,
        // so printing stays within this object.
        return "WebApplication{" +
                "id='" + id + '\'' +
                ", contextPath='" + contextPath + '\'' +
                ", isPreviewCapable=" + isPreviewCapable +
                '}';
    }

}
