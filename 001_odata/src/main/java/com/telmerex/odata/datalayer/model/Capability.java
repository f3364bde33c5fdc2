/*
 * Common contract for capability entities: an OData id plus a last-update time that may be null.
 */
package com.telmerex.odata.datalayer.model;

import com.telmerex.odata.api.edm.model.ODataIdAwareEntity;

public interface Capability extends ODataIdAwareEntity
{
	Long getLastUpdateTime();
}
