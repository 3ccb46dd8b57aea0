/*
 * Holds three booleans read from JSON that say whether a refund-protect option is shown, expanded
 * and active. It is Java-serializable, so it can be carried with other booking state.
 */
package com.travel.depkey.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RefundProtectConfiguration implements Serializable {
    @SerializedName("IsShowRefundProtect")
    @Expose
    private boolean isShowRefundProtect;
    @SerializedName("IsExpandRefundProtect")
    @Expose
    private boolean isExpandRefundProtect;
    /**
     * The explicit false equals the primitive default, so all three flags are false when their
     * keys are missing.
     */
    @SerializedName("IsActiveRefundProtect")
    @Expose
    private boolean isActiveRefundProtect = false;

    /**
     * Accessors follow the boolean bean pattern and drop the "is" from setter names, so
     * setShowRefundProtect writes isShowRefundProtect.
     */
    public boolean isShowRefundProtect() {
        return isShowRefundProtect;
    }

    public void setShowRefundProtect(boolean showRefundProtect) {
        isShowRefundProtect = showRefundProtect;
    }

    public boolean isExpandRefundProtect() {
        return isExpandRefundProtect;
    }

    public void setExpandRefundProtect(boolean expandRefundProtect) {
        isExpandRefundProtect = expandRefundProtect;
    }

    public boolean isActiveRefundProtect() {
        return isActiveRefundProtect;
    }

    public void setActiveRefundProtect(boolean activeRefundProtect) {
        isActiveRefundProtect = activeRefundProtect;
    }
}
