package app.repository

import kr.co.solvemex.office.network.model.common.BaseResponseWithMetaAndInclude
import kr.co.solvemex.office.network.model.common.JSONApiResponseAllData
import kr.co.solvemex.office.network.model.common.JSONApiResponseAttribute
import kr.co.solvemex.office.network.model.common.ResponseMeta
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMexRelationship
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMex
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMexInclude

/** The mail list response of ShareMailApi.fetchMails. */
typealias IxvoMexListResponse = BaseResponseWithMetaAndInclude<ResponseMeta, List<JSONApiResponseAllData<ResponseIxvoMex, ResponseIxvoMexRelationship>>, List<JSONApiResponseAttribute<ResponseIxvoMexInclude>>>

/** The mail response of ShareMailApi.getMail. */
typealias IxvoMexMailResponse = BaseResponseWithMetaAndInclude<Any?, JSONApiResponseAttribute<ResponseIxvoMex>, List<JSONApiResponseAttribute<ResponseIxvoMexInclude>>>
