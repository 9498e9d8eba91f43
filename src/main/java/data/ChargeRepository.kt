package data

import com.lanvetec.data.model.request.CreateOrderRequest
import datasource.PaymentDetails
import f8.Outcome
import network.ApiRepository
import java.util.UUID

/** Orders paid through a carrier or a card, outside the app store. */
class ChargeRepository(private val api: ApiRepository) {
    /** Creates the order at the backend; the answer holds its id. */
    suspend fun createOrder(details: PaymentDetails): Outcome<Map<String, String>> = api.post(
        "payment/order",
        CreateOrderRequest(
            correlationId = UUID.randomUUID().toString(),
            reseller = details.paymentMethod,
            userToken = details.phoneNumber,
            requestDate = details.serviceStartDate,
            expiryDate = details.serviceExpiryDate,
            product = details.planId,
            metaData = details.serviceToken,
        )
    )
}
