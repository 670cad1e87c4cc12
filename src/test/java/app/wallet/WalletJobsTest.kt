package app.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import app.addbankcard.AddOverseasBankCardViewModel
import app.addbankcard.BankCardVerifyViewModel
import app.api.StandIn
import app.balance.detail.BalanceDetailListViewModel
import app.balance.detail.WalletViewModel
import app.verify2.VerifyDetailViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The wallet's jobs through the view models its screens use, against the backend stand-in (shop 101). */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {

    @Before
    fun setUp() {
        StandIn.signIn(vendorId = null)
    }

    /**
     * Polls every 20 ms for up to 10 seconds, idling the main looper each time so posted LiveData
     * values are delivered. A timeout leaves value null, and value!! then throws, which fails the
     * test. A LiveData that really holds null cannot be told apart from one with no value yet.
     */
    private fun <T> LiveData<T>.await(): T {
        val end = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // One more idle after the value lands, so anything posted alongside the result is
        // delivered before the caller reads it.
        ShadowLooper.idleMainLooper()
        return value!!
    }

    @Test
    fun walletShowsTheShopsBalances() {
        val vm = WalletViewModel(SavedStateHandle())
        vm.loadWallet()
        val result = vm.walletResults.await()
        assertTrue(result.isSuccess())
        // Idles again so currentBalanceAmount, which may be set after walletResults, holds its
        // value before the comparison.
        ShadowLooper.idleMainLooper()
        // as the stand-in holds it now (a cash-out elsewhere lowers it)
        assertEquals(StandIn.server.records("wallets").first { it.get("vendorId").asString == "101" }.get("currentBalanceAmountStr").asString, vm.currentBalanceAmount.value)
        // Order matters: the service ids must come back as bank_card, then settle_currency.
        assertEquals(listOf("bank_card", "settle_currency"), result.data!!.serviceList!!.map { it.id })
    }

    @Test
    fun cashOutCheckAnswersNotPaidUntilTheShopPays() = runBlocking {
        val vm = WalletViewModel(SavedStateHandle())
        assertFalse(vm.fetchBooleanFlag())
        StandIn.server.setPaid("101", true)
        try {
            assertTrue(vm.fetchBooleanFlag())
        } finally {
            // Runs even if the assertion fails, so later tests see shop 101 unpaid again.
            StandIn.server.setPaid("101", false)
        }
    }

    @Test
    fun addedBankCardIsListedAndAFourthIsRefused() {
        // Builds a fresh view model for each card, fills all four fields, submits, and waits for
        // submitResult.
        fun add(cardNo: String) = AddOverseasBankCardViewModel(SavedStateHandle()).run {
            currencyType.value = "HKD"; ownerName.value = "Chan Tai Man"
            this.cardNo.value = cardNo; bankName.value = "Sample Bank HK"
            submit()
            submitResult.await()
        }
        assertTrue(add("4000 1234 5678 9010").isSuccess())
        assertNotNull(StandIn.server.records("bankCards").firstOrNull { it.get("cardNo")?.asString == "4000 1234 5678 9010" })

        val list = BankCardVerifyViewModel(SavedStateHandle())
        list.loadBankCards()
        assertTrue(list.getBankCards().await().data!!.any { it.bankName == "Sample Bank HK" })

        val refused = add("4000 0000 0000 0004")
        assertFalse(refused.isSuccess())
        assertEquals("1010", refused.code)

        // the card is deleted again with a code, as the card list does, so the shop keeps the cards the other tests find
        app.api.ApiProvider.apiService.submitSecondApiCode(emptyMap()).execute()
        // single() fails if zero or several records carry this card number, for example a leftover
        // from an earlier run.
        val id = StandIn.server.records("bankCards").single { it.get("cardNo")?.asString == "4000 1234 5678 9010" }.get("id").asString
        // lastCode() supplies the code just issued by submitSecondApiCode, and 0000 is the success
        // code.
        assertTrue(app.api.ApiProvider.apiService.deleteBankCard(mapOf("id" to id, "verifyCode" to StandIn.server.lastCode())).execute().body()!!.code == "0000")
    }

    @Test
    fun unsettledListShowsOnlyUnsettledFlows() {
        val vm = BalanceDetailListViewModel(SavedStateHandle())
        vm.refresh()
        val page = vm.results.await().data!!
        // Only the one unsettled flow, SO20261204, may appear on the first page.
        assertEquals(listOf("SO20261204"), page.list.map { it.sn })
    }

    @Test
    fun rightsWriteOffDetailLoadsAndAnUnknownIdFails() {
        val vm = VerifyDetailViewModel(SavedStateHandle())
        // orderId must be set before loadVerifyDetail.
        vm.orderId = "vf2"
        vm.loadVerifyDetail()
        assertTrue(vm.resultLiveData.await().isSuccess())
        assertEquals("13700000001", vm.verifyLiveData.value!!.mobile)

        val missing = VerifyDetailViewModel(SavedStateHandle()).apply { orderId = "nope"; loadVerifyDetail() }
        assertEquals("1005", missing.resultLiveData.await().code)
    }
}
