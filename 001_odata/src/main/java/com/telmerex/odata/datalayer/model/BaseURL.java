package com.telmerex.odata.datalayer.model;

import com.telmerex.odata.api.edm.annotations.EdmComplex;
import com.telmerex.odata.api.edm.annotations.EdmProperty;

/**
 * EDM complex value: one base URL of a {@link WebApplication}.
 */
@EdmComplex(namespace = "Telmerex.WebDelivery.Platform")
public class BaseURL {

    @EdmProperty(name = "URL", nullable = false)
    private String url;
}
