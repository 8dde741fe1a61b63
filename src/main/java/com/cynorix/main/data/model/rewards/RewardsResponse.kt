/*
 * Gson root that wraps the rewards list; it is Serializable, so each RewardResponse must be too.
 */
package com.cynorix.main.data.model.rewards

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RewardsResponse(
    @SerializedName("rewards") val rewards: List<RewardResponse>
) : Serializable
