/*
 * Shows one row per calendar year, from startDate's year through endDate's year, and each row
 * holds a nested VacationAdapter list. For a position, the adapter adds that many years to
 * startDate to get the row's date. It then asks the VacationListener for that date's vacation
 * state and requested vacations and copies both into the nested adapter. Clicks in the nested list
 * go back through the same listener.
 */
package app.adapter

import app.util3.toLong
import app.util2.Utils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util3.CalendarUtils
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kr.co.solvemex.office.databinding.ViewVacationHistoryBinding
import kr.co.solvemex.office.network.model.hrwork.ResponseRequestedVacation
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationState

class VacationYearAdapter(
    private val startDate: LocalDate,
    endDate: LocalDate,
    private val highlighted: Boolean,
    private val listener: VacationListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both end years are counted, so a start year Y and an end year Y+2 give 3 rows.
     */
    private val yearCount = endDate.year - startDate.year + 1

    class VacationYearViewHolder(
        val binding: ViewVacationHistoryBinding,
        val highlighted: Boolean,
        val listener: VacationListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The nested adapter and layout manager are created once per view holder. Later binds only
         * replace the nested adapter's data.
         */
        init {
            binding.list.adapter = VacationAdapter(
                object : VacationAdapter.OnVacationClickListener {
                    override fun onVacationClick(vacation: ResponseRequestedVacation) {
                        listener.onVacationClick(vacation)
                    }
                }
            )
            binding.list.layoutManager = LinearLayoutManager(binding.root.context)
        }
    }

    interface VacationListener {
        fun onVacationClick(vacation: ResponseRequestedVacation)

        fun getRequestedVacations(date: LocalDate): List<ResponseRequestedVacation>

        fun getVacationState(date: LocalDate): ResponseVacationState?
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewVacationHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            VacationYearViewHolder(it, highlighted, listener)
        }
    }

    override fun getItemCount(): kotlin.Int {
        return yearCount
    }

    /**
     * A missing state becomes an empty ResponseVacationState(). The list is cleared before addAll
     * so a recycled row drops the entries of the year it showed before. notifyDataSetChanged then
     * redraws the whole nested list with showHours following highlighted.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: kotlin.Int): Unit = with(holder as VacationYearViewHolder) {

        val date = getDateAt(position)
        val vacationState = listener.getVacationState(date) ?: ResponseVacationState()
        val requestedVacations = listener.getRequestedVacations(date)

        (binding.list.adapter as VacationAdapter).also {
            it.requestedVacations.clear()
            it.requestedVacations.addAll(requestedVacations)
            it.vacationState = vacationState
            it.showHours = highlighted
            it.notifyDataSetChanged()
        }
    }

    /**
     * The id is the toLong value of startDate plus position years, so position 0 maps to startDate
     * itself.
     */
    override fun getItemId(position: kotlin.Int): kotlin.Long {
        val localDate = startDate.plusYears(position.toLong())
        return localDate.toLong()
    }

    /**
     * Converts the item id back with Utils.toLocalDate, so the returned date is only as exact as
     * the toLong and toLocalDate pair.
     */
    fun getDateAt(position: kotlin.Int): LocalDate {
        val timeMills = getItemId(position)
        return Utils.toLocalDate(timeMills)
    }

    /**
     * ChronoUnit.YEARS counts whole years only. A date one day short of a full year after
     * startDate gives 0, and the Long result is narrowed with toInt.
     */
    fun yearsBetween(date: LocalDate): Int {
        val between = ChronoUnit.YEARS.between(startDate, date)
        return between.toInt()
    }
}
