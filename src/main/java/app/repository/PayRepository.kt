package app.repository

import android.content.Context
import api.office.PayApi
import kr.co.solvemex.office.network.model.pay.ResponsePayslip

/**
 * 페이 관리 서버 서비스를 사용하는 저장소입니다.
 */
class PayRepository(val context: Context,
                    val payApi: PayApi) {

    /** A year's payslips, latest month first; a 401 means the payment token has expired. */
    fun loadPayslips(year: Int, onLoaded: (List<ResponsePayslip>) -> Unit, onUnauthorized: () -> Unit) =
        payApi.listPayslips(year, "desc").enqueue(PayslipCallback2(onLoaded, onUnauthorized, context))

    fun getPayslip(id: Long, onLoaded: (ResponsePayslip?) -> Unit, onUnauthorized: () -> Unit) =
        payApi.getPayslip(id).enqueue(PayslipCallback(onLoaded, onUnauthorized, context))
}
