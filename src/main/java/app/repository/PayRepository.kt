package app.repository

import android.content.Context
import api.office.PayManagerService

/**
 * 페이 관리 서버 서비스를 사용하는 저장소입니다.
 */
class PayRepository(private val context: Context,
                    private val payManagerServerService: PayManagerService)
