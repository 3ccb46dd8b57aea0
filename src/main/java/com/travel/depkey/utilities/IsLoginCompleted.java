/*
 * Callback contract carrying a JSON result object and whether the response succeeded.
 */
package com.travel.depkey.utilities;

import org.json.JSONObject;

public interface IsLoginCompleted {
    void isLoginCompleted(JSONObject jsonObject, boolean isResponseSuccess);
}
