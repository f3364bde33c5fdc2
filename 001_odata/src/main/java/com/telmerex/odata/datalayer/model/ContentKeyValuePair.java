/*
 * Key-value pair tagged for the ContentService config area and exposed as an OData complex type,
 * adding no members of its own.
 */
package com.telmerex.odata.datalayer.model;

import com.telmerex.odata.api.edm.annotations.EdmComplex;
import com.telmerex.odata.datalayer.annotations.ConfigItem;

@ConfigItem( area = "ContentService" )
@EdmComplex( namespace = "Telmerex.WebDelivery.Platform" )
public class ContentKeyValuePair extends KeyValuePair
{
}
