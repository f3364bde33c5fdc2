/*
 * Key-value pair tagged for the PreviewWebService config area and exposed as an OData complex
 * type, adding no members.
 */
package com.telmerex.odata.datalayer.model;

import com.telmerex.odata.api.edm.annotations.EdmComplex;
import com.telmerex.odata.datalayer.annotations.ConfigItem;

@ConfigItem( area = "PreviewWebService" )
@EdmComplex( namespace = "Telmerex.WebDelivery.Platform" )
public class PreviewWebKeyValuePair extends KeyValuePair
{
}
