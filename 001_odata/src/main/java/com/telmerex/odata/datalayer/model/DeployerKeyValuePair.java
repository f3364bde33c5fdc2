/*
 * Key-value pair tagged for the Deployer config area and exposed as an OData complex type, with no
 * members of its own.
 */
package com.telmerex.odata.datalayer.model;

import com.telmerex.odata.api.edm.annotations.EdmComplex;
import com.telmerex.odata.datalayer.annotations.ConfigItem;

@ConfigItem( area = "Deployer" )
@EdmComplex( namespace = "Telmerex.WebDelivery.Platform" )
public class DeployerKeyValuePair extends KeyValuePair
{
}
