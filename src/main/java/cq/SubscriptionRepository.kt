package cq

import com.lanvetec.data.model.request.InAppPurchaseRequest
import com.lanvetec.data.model.response.AvailableResponse
import com.lanvetec.data.model.response.SubscriptionDetailResponse
import com.lanvetec.datasource.db.SpotvDatabase
import com.lanvetec.domain.model.PlanType
import com.lanvetec.presentation.model.AvailablePlanUiModel
import com.lanvetec.presentation.model.PaymentMethodEnum
import com.lanvetec.presentation.model.PaymentMethodUiModel
import com.lanvetec.presentation.model.PostTermUiModel
import com.lanvetec.presentation.model.SubscriptionDetailUiModel
import dq.SummaryInfo
import f8.Outcome
import gr.BillingFlowRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import lq.PendingPurchase
import network.ApiRepository
import java.util.Locale

/**
 * The plans to subscribe to, the plan the user picked, and subscribing to it.
 */
class SubscriptionRepository(
    private val api: ApiRepository,
    private val database: SpotvDatabase,
) {
    /** The plan the user picked on the plans screen. */
    @Volatile
    var selectedPlanId: Int = 0

    /** Whether the backend holds an active subscription for the user, asked on each collection. */
    fun observeSubscription(): Flow<Boolean> = observeActivePlanIds().map { it.isNotEmpty() }

    /** The plans the backend holds active for the user; none when nobody is signed in. */
    fun observeActivePlanIds(): Flow<List<Int>> = flow {
        // One request per collection, one value, then done. A failure emits an empty list, so
        // observeSubscription reads false.
        emit((api.get<List<Int>>("user/plans") as? f8.Success)?.value.orEmpty())
    }

    suspend fun getPlans(): Outcome<List<AvailablePlanUiModel>> =
        when (val result = api.get<List<AvailableResponse>>("subscription/plans")) {
            is f8.Failure -> result
            is f8.Success -> f8.Success(result.value.map { it.toUiModel() })
        }

    /** The plans as the backend offers them now; none when it cannot be reached. */
    suspend fun refreshSubscriptionPlans(): List<AvailablePlanUiModel> = (getPlans() as? f8.Success)?.value.orEmpty()

    /**
     * Reads selectedPlanId at call time; it is 0 until a plan is picked.
     */
    suspend fun getSubscriptionDetail(): Outcome<SubscriptionDetailUiModel> =
        when (val result = api.get<SubscriptionDetailResponse>("subscription/detail", mapOf("planId" to selectedPlanId))) {
            is f8.Failure -> result
            is f8.Success -> f8.Success(result.value.toUiModel())
        }

    /** Opens the subscription at the backend; the answer says what to buy in the store. */
    suspend fun submitSubscription(info: SummaryInfo): Outcome<BillingFlowRequest> = api.post("subscription/submit", info)

    /** Hands the backend the store purchase at hand, as it was kept for the plan's product. */
    suspend fun subscribeForPlan(info: SummaryInfo, purchase: PendingPurchase): Outcome<Map<String, String>> {
        // The stored payload is found by product id and the purchase's JSON; without one, nothing
        // is sent.
        val payload = database.purchaseDao().getPayload(info.googlePlayIapId, purchase.originalJson)
            ?: return f8.Failure(IllegalStateException("No purchase of ${info.googlePlayIapId}"))
        // The ids and JSON come from the stored payload, not from info or purchase.
        val request = InAppPurchaseRequest(payload.subId, payload.planId, payload.isOneTime, payload.originalJson)
        return api.post("subscription/iap", request)
    }

    /**
     * fees uses the first price only: unit "USD" and total "9.99" give "USD 9.99". isFreeTrial
     * true with trialDays 7 gives "7 days free", and with null days "0 days free". English text
     * wins over the untranslated field.
     */
    private fun AvailableResponse.toUiModel() = AvailablePlanUiModel(
        planId = planId ?: 0,
        planName = plannameEn.orEmpty(),
        description = descriptionEn ?: description.orEmpty(),
        fees = lstPrice?.firstOrNull()?.let { it.unit.orEmpty() + " " + it.priceTotal.orEmpty() }.orEmpty(),
        trialLabel = if (isFreeTrial == true) "${trialDays ?: 0} days free" else "",
        planType = PlanType.fromString(keyName.orEmpty()),
        iconBenefits = emptyList(),
        textBenefits = featureEn?.features.orEmpty(),
        isFreeTrial = isFreeTrial ?: false,
        trialDays = trialDays ?: 0,
        banner = imageUrl.orEmpty(),
        tag = tagEn ?: tag.orEmpty(),
        type = planType ?: 0,
    )

    /**
     * amount has two decimals with a dot in any locale: unit "USD" and 12.5 give "USD 12.50". A
     * missing end of dateOfUse leaves that side empty around " - ". Unknown payment methods become
     * UnknownType.
     */
    private fun SubscriptionDetailResponse.toUiModel() = SubscriptionDetailUiModel(
        memberShipType = keyName.orEmpty(),
        amount = unit.orEmpty() + " " + String.format(Locale.ROOT, "%.2f", totalPrice ?: 0.0),
        planId = planId,
        googlePlayTotalPrice = googlePlayTotalPrice ?: 0.0,
        googlePlayIapId = googlePlayIapId.orEmpty(),
        isOneTime = isOneTime ?: false,
        billingDate = billingDate.orEmpty(),
        dateOfUse = dateOfUseFrom.orEmpty() + " - " + dateOfUserTo.orEmpty(),
        dateOfUseFrom = dateOfUseFrom.orEmpty(),
        dateOfUseTo = dateOfUserTo.orEmpty(),
        planValueSummary = planValueSummary.orEmpty(),
        serviceToken = serviceToken.orEmpty(),
        lstPaymentMethodUiModel = lstPaymentMethod.orEmpty().map { method ->
            PaymentMethodUiModel(
                id = method.paymentMethodId,
                name = method.name,
                paymentMethod = PaymentMethodEnum.entries.firstOrNull { it.value == method.paymentMethod }
                    ?: PaymentMethodEnum.UnknownType
            )
        },
        lstPostTerm = postTermResponseList.map { PostTermUiModel(it.title.orEmpty(), it.content.orEmpty()) },
    )
}
