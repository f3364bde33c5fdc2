package com.telmerex.odata.datalayer.model;

import com.telmerex.odata.api.edm.annotations.EdmComplex;
import com.telmerex.odata.api.edm.annotations.EdmProperty;

/**
 * EDM complex base of the extension property pairs: a key and its value.
 */
@EdmComplex(namespace = "Telmerex.WebDelivery.Platform")
public class KeyValuePair {

    @EdmProperty(name = "Key", nullable = false)
    private String key;

    @EdmProperty(name = "Value", nullable = true)
    private String value;
}
