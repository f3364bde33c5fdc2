package com.telmerex.odata.datalayer.model;

import com.telmerex.odata.api.edm.annotations.EdmComplex;
import com.telmerex.odata.datalayer.annotations.ConfigItem;

/**
 * Web key value pair which can represent extension properties for {@link WebCapability} and
 * {@link WebApplication}.
 */
@EdmComplex(namespace = "Telmerex.WebDelivery.Platform")
@ConfigItem(area = "Web")
public class WebKeyValuePair extends KeyValuePair {
}
