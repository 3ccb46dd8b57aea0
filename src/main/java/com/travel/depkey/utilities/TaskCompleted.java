/*
 * Declares a one-method callback that receives a boolean completion flag.
 */
package com.travel.depkey.utilities;

public interface TaskCompleted {

    void onTaskComplete(boolean isFailed);

}
