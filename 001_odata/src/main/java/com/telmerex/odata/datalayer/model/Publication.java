/*
 * Maps a publication as an EDM entity of the Publications set, keyed by its id, with a navigation
 * list of the web applications that serve it.
 */
package com.telmerex.odata.datalayer.model;

import com.telmerex.odata.api.edm.annotations.EdmEntity;
import com.telmerex.odata.api.edm.annotations.EdmEntitySet;
import com.telmerex.odata.api.edm.annotations.EdmNavigationProperty;
import com.telmerex.odata.api.edm.annotations.EdmProperty;
import com.telmerex.odata.api.edm.model.ODataIdAwareEntity;
import com.telmerex.odata.api.edm.model.OnDeleteAction;

import java.util.ArrayList;
import java.util.List;

/**
 * ODataEntity representing a Publication served by web applications.
 */
@EdmEntity(namespace = "Telmerex.WebDelivery.Platform", key = "id")
@EdmEntitySet("Publications")
public class Publication implements ODataIdAwareEntity {

    @EdmProperty(nullable = false)
    private String id;

    /**
     * Starts as an empty list, so a publication read without a "WebApplications" member, or with
     * it set to null, keeps an empty list rather than null; when the member is present, the client
     * replaces the list with one it builds.
     */
    @EdmNavigationProperty(name = "WebApplications", nullable = true, onDelete = OnDeleteAction.NONE,
            partner = "Publications")
    private List<WebApplication> webApplications = new ArrayList<>();

    public String getId() {
        return id;
    }
}
