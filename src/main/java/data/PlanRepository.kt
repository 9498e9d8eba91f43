package data

import com.lanvetec.presentation.model.SubscriptionDetailUiModel
import cq.SubscriptionRepository
import f8.Outcome

/** The detail of the plan the user picked. */
class PlanRepository(private val subscriptionRepository: SubscriptionRepository) {
    /**
     * Passes the subscription repository's answer on unchanged, failure included.
     */
    suspend fun getPlan(): Outcome<SubscriptionDetailUiModel> = subscriptionRepository.getSubscriptionDetail()
}
