/*
 * Receives the outcome of PointsRecordsTask: either a list of PointsRecord objects or a failure.
 */
package com.telrilor.kebab.communication.records;

import java.util.List;

public interface PointsRecordsListener {
	public void onFailure();
	public void onSuccess(List result);

}
