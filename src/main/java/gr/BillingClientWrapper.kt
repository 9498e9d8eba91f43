package gr

import androidx.lifecycle.ViewModel
import com.lanvetec.data.model.entity.PayloadEntity
import cp.LocalizationRepository
import com.lanvetec.datasource.db.SpotvDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import lq.PendingPurchase
import store.StoreBillingClient

/**
 * The app's wrapper of the store's billing client. Each purchase the store reports is stored in
 * the database with the subscription it was launched for, until it is acknowledged.
 */
class BillingClientWrapper(
    private val client: StoreBillingClient,
    private val database: SpotvDatabase,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * The last request launched for each product, held in memory. A reported purchase for a
     * product not launched by this instance is neither stored nor emitted.
     */
    private val launched = mutableMapOf<String, BillingFlowRequest>()
    /**
     * No replay: a purchase emitted while no screen collects is not delivered, though its row
     * stays stored.
     */
    private val purchaseFlow = MutableSharedFlow<PendingPurchase>()

    /** The purchases the store reports, each once it is stored, to the screens open then. */
    val purchases: Flow<PendingPurchase> = purchaseFlow

    init {
        client.setPurchasesListener { purchase ->
            val request = launched[purchase.productId] ?: return@setPurchasesListener
            // Stored before it is emitted, so a screen acting on the purchase finds its row.
            scope.launch {
                database.payloadDao().insertPayload(
                    PayloadEntity(
                        subId = request.subId,
                        planId = request.planId,
                        isOneTime = request.isOneTime,
                        originalJson = purchase.originalJson,
                        productId = purchase.productId
                    )
                )
                purchaseFlow.emit(PendingPurchase(purchase.productId, purchase.purchaseToken, purchase.originalJson))
            }
        }
    }

    /** The purchases stored and not yet acknowledged. */
    fun observePurchases(): Flow<List<PendingPurchase>> = flow {
        // Stored rows hold no purchase token, so each carries an empty one. Read once; later
        // changes to the rows are not emitted.
        emit(database.payloadDao().getPayloads().map { PendingPurchase(it.productId, "", it.originalJson) })
    }

    /** Starts the store connection again when a screen has ended it, then opens the purchase. */
    fun launchBillingFlow(request: BillingFlowRequest) {
        // Recorded before the flow opens, so the listener can match the store's report to it.
        launched[request.productId] = request
        if (!client.isConnected) client.startConnection()
        client.launchBillingFlow(request.productId)
    }

    /** Acknowledges the purchase at the store and drops its stored payload. */
    suspend fun acknowledge(purchase: PendingPurchase) {
        // If the store call throws, the row is kept and the purchase stays pending.
        client.acknowledge(purchase.purchaseToken)
        database.purchaseDao().deletePayload(purchase.productId, purchase.originalJson)
    }

    fun endConnection() = client.endConnection()

    /** The strings the purchase screens use, kept for the store's messages. */
    var localizationRepository: LocalizationRepository? = null
        private set

    /** Keeps the strings and ends the store connection when [lifecycle] is cleared. */
    fun setLocalizationRepositoryAndLifecycle(localizationRepository: LocalizationRepository, lifecycle: ViewModel) {
        this.localizationRepository = localizationRepository
        // Each call adds another closer to the ViewModel.
        lifecycle.addCloseable { endConnection() }
    }

    fun release() = endConnection()
}
