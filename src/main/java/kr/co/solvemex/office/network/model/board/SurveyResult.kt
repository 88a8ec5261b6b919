package kr.co.solvemex.office.network.model.board

import com.google.gson.annotations.SerializedName

/**
 * 설문 집계 정보
 */
data class SurveyResult(
        val id : Long,
        val title : String,
        @SerializedName("survey_count")
        val surveyCount : Long,
        val percent : Double
)

