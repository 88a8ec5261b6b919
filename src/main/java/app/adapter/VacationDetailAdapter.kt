/*
 * Lists remaining leave per leave type, one row each, showing the type title and a remaining
 * amount text. The caller fills items and sets inHours, and the adapter has no code that notifies
 * itself, so a change needs a notify call from outside. With inHours the amount is the remaining
 * hours formatted by m_2.b. Otherwise the remaining hours are split into days of 8 hours plus
 * leftover hours.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.m_2
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kr.co.solvemex.office.R.string as LR
import kr.co.solvemex.office.databinding.ItemVacationDetailBinding
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationRemainDays

class VacationDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class VacationDetailViewHolder(val binding: ItemVacationDetailBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    val items = ArrayList<ResponseVacationRemainDays>()  // 휴가 유형별 리스트
    var inHours: Boolean = false // 시간단위 사용여부

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VacationDetailViewHolder(ItemVacationDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position] // 휴가 유형별 잔여일수, 잔여시간
        val inHours = inHours // 시간사용만 할 경우
        (holder as VacationDetailViewHolder).binding.run {
            value.text = item.typeTitle
            title.text = item.run {
                val remainDays = this.remainDays // 잔여일수
                val remainHour = this.remainHours // 잔여시간

                val borldal = remainDays.toDouble()
                val borhal = remainHour.toDouble()

                buildString {
                    with(holder.binding.root.context) {
                        if (inHours) {
                            append(
                                getString(
                                    LR.attendances_vacations_count_hour,
                                    m_2.b(borhal)
                                )
                            )
                        } else {
                            // 시간 계산
                            // 하루 8시간
                            val workingHour = 8 // 하루 8시간
                            // day keeps its fraction and hal keeps the sign of the hours, e.g. 12
                            // hours gives day 1.5 and hal 4.0, while -12 gives -1.5 and -4.0.
                            val day = borhal / workingHour
                            val hal = borhal % workingHour

                            // 항상 양수여야 한다.
                            val absDay = abs(day)
                            val absHal = abs(hal)

                            // When the hours divide evenly, the text shows remainDays rather than
                            // a count derived from the hours.
                            if (hal == 0.0) {
                                append(getString(LR.attendances_vacations_count, borldal.toInt()))
                            } else {
                                // 보여질 텍스트들
                                if (day >= 0 && hal >= 0) {
                                } else append("-")

                                // toInt truncates: 1.5 days shows as 1 and the 4 leftover hours
                                // show on their own, so 12 hours reads as 1 day and 4 hours.
                                if (absDay >= 1) append(getString(LR.attendances_vacations_count, absDay.toInt()) + " ")
                                if (absHal >= 1) append(getString(LR.attendances_vacations_count_hour, absHal.toInt().toString()) + " ")
                                if (m_2.c(hal)) append(
                                    getString(
                                        LR.attendances_vacation_half_day,
                                        30
                                    )
                                )
                                // Each part ends with a space; this drops the last one so the text
                                // has no trailing blank.
                                if (lastOrNull() == ' ') setLength(length - 1)
                            }
                        }
                    }
                }
            }
        }
    }
}
