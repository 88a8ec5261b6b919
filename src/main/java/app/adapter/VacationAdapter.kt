/*
 * Builds a vacation list whose first row sums up the vacation totals. The rows after it show the
 * requested vacations, or a single filler row when there are none. getItemCount, getItemViewType
 * and onBindViewHolder all assume one header row: position 0 is the state, and position n maps to
 * requestedVacations[n - 1]. Callers set vacationState and showHours and fill requestedVacations,
 * then must notify the adapter themselves, because nothing here does so. Each view type is its
 * holder's layout resource id, and a click on a requested row goes to the listener given at
 * construction.
 */
package app.adapter

import app.util3.TextUtils2.reformatDate
import android.content.Context
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.attendance.RequestState
import app.util3.getThemeAttr
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemRequestedVacationBinding
import kr.co.solvemex.office.databinding.ItemVacationEmptyBinding
import kr.co.solvemex.office.databinding.ItemVacationStateBinding
import kr.co.solvemex.office.network.model.hrwork.ResponseRequestedVacation
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationState

class VacationAdapter(
    private val listener: OnVacationClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While this is null the header row is left unbound, so it keeps whatever its views already
     * showed.
     */
    var vacationState: ResponseVacationState? = null
    /**
     * Handed to every bind call, so all rows format their amounts with the same setting.
     */
    var showHours = false
    /**
     * Public and mutable. Changing it does not refresh the list until the caller notifies the
     * adapter.
     */
    val requestedVacations = arrayListOf<ResponseRequestedVacation>()

    /**
     * For example, with no requests, positions 0 and 1 give the state and empty types. With three
     * requests, position 0 is the state and positions 1 to 3 are requested rows.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            VacationStateViewHolder.viewType
        } else if (requestedVacations.isEmpty()) {
            EmptyVacationViewHolder.viewType
        } else {
            RequestedVacationViewHolder.viewType
        }
    }

    /**
     * EmptyVacationViewHolder matches no branch, because it has no data to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VacationStateViewHolder -> vacationState?.run {
                holder.bind(this, showHours)
            }
            is RequestedVacationViewHolder -> requestedVacations[position - 1].run {
                holder.bind(this, showHours)
            }
        }
    }

    override fun getItemCount(): Int {
        // An empty list still gives 2 rows, the header plus the empty row. Three requests give 4.
        return if (requestedVacations.isEmpty()) 2 else requestedVacations.size + 1
    }

    /**
     * The viewType values are layout ids, so each holder's companion inflates the very layout that
     * its type names. Any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VacationStateViewHolder.viewType -> {
                VacationStateViewHolder.createViewHolder(inflater, parent)
            }
            RequestedVacationViewHolder.viewType -> {
                RequestedVacationViewHolder.createViewHolder(inflater, parent, listener)
            }
            EmptyVacationViewHolder.viewType -> {
                EmptyVacationViewHolder.createViewHolder(inflater, parent)
            }
            else -> throw IllegalStateException("지원하지 않는 ViewType 입니다.")
        }
    }

    private class VacationStateViewHolder(
        val binding: ItemVacationStateBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        val context: Context = binding.root.context

        companion object {
            /**
             * The layout id doubles as the view type. It stays distinct from the other holders'
             * types because each holder uses its own layout.
             */
            val viewType = R.layout.item_vacation_state

            fun createViewHolder(
                inflater: LayoutInflater,
                parent: ViewGroup
            ): VacationStateViewHolder {
                return VacationStateViewHolder(
                    ItemVacationStateBinding.bind(
                        inflater.inflate(
                            viewType,
                            parent,
                            false
                        )
                    )
                )
            }
        }

        fun bind(
            vacationState: ResponseVacationState,
            showHours: Boolean
        ) = with(binding) {
            // Each of the three totals passes both its day and hour counts, as doubles, together
            // with showHours to formatDayOrHour.
            totalCreatedText.text = context.formatDayOrHour(
                vacationState.totalCreatedDays.toDouble(),
                vacationState.totalCreatedHours.toDouble(),
                showHours
            )
            totalUsedText.text = context.formatDayOrHour(
                vacationState.totalUsedDays.toDouble(),
                vacationState.totalUsedHours.toDouble(),
                showHours
            )
            totalRemainText.text = context.formatDayOrHour(
                vacationState.totalRemainDays.toDouble(),
                vacationState.totalRemainHours.toDouble(),
                showHours
            )
        }
    }

    private class RequestedVacationViewHolder(
        private val binding: ItemRequestedVacationBinding,
        private val listener: OnVacationClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            val viewType = R.layout.item_requested_vacation

            fun createViewHolder(
                inflater: LayoutInflater,
                parent: ViewGroup,
                listener: OnVacationClickListener
            ): RequestedVacationViewHolder {
                return RequestedVacationViewHolder(
                    ItemRequestedVacationBinding.bind(
                        inflater.inflate(
                            viewType,
                            parent,
                            false
                        )
                    ),
                    listener
                )
            }
        }

        fun bind(
            requestedVacation: ResponseRequestedVacation,
            showHours: Boolean
        ) = with(binding) {
            val context = root.context
            // The listener is set again on each bind, so a recycled view reports the vacation
            // bound to it now rather than an earlier one.
            root.setOnClickListener {
                listener.onVacationClick(requestedVacation)
            }
            // The range runs from the start of getMostEarlyVacation to the end of
            // getMostLatelyVacation, and either value may be null.
            val dataRangeStart = requestedVacation.getMostEarlyVacation()?.dateRangeStart
            val dateRangeEnd = requestedVacation.getMostLatelyVacation()?.dateRangeEnd

            primaryText.text = java.lang.StringBuilder().apply {
                append(dataRangeStart?.let {
                    it.reformatDate(
                        "yyyy-MM-dd",
                        context.getString(R.string.date_format_year_month_day), false
                    )
                })

                // When the raw start and end strings are equal, only the start is printed, in the
                // year-month-day format. Otherwise " - " and the end follow, in the shorter
                // month-day format.
                if (dataRangeStart != dateRangeEnd) {
                    append(" - ")
                    append(dateRangeEnd?.let {
                        it.reformatDate(
                            "yyyy-MM-dd",
                            context.getString(R.string.date_format_mm_dd), false
                        )
                    })
                }

                // The amount summed over the request goes in parentheses, and a cancel label is
                // added only when the type is CANCELED.
                append("(")
                append(
                    context.formatDayOrHour(
                        requestedVacation.getSumOfVacationDays(),
                        requestedVacation.getSumOfVacationHours(),
                        showHours
                    )
                )
                append(")")

                if (requestedVacation.type == RequestState.CANCELED) {
                    append(" - ")
                    append(context.getString(R.string.cancel))
                }
            }.toString()
            // setText runs only when the status yields a resource id. Otherwise secondaryText
            // keeps the text it already had.
            requestedVacation.getStringResIdWithStatus()?.let {
                secondaryText.setText(
                    it
                )
            }
            // The color is read from the theme attribute that getTextColorWithStatus returns for
            // the request's status.
            secondaryText.setTextColor(
                context.getThemeAttr(
                    requestedVacation.getTextColorWithStatus()
                )
            )
        }
    }

    private class EmptyVacationViewHolder(
        binding: ItemVacationEmptyBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            val viewType = R.layout.item_vacation_empty

            fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): EmptyVacationViewHolder {
                return EmptyVacationViewHolder(
                    ItemVacationEmptyBinding.bind(
                        inflater.inflate(
                            viewType,
                            parent,
                            false
                        )
                    ).apply {
                        /**
                         * 가로 모드가 아닐 때 빈 화면 레이아웃이 스크롤 없이 리스트의 남은 높이를 채우도록 높이를 설정한다.
                         */
                        val recyclerView = parent as? RecyclerView ?: return@apply
                        // In landscape, or when the parent is not a RecyclerView, the row keeps
                        // its inflated height.
                        if (recyclerView.context.resources.configuration.orientation == ORIENTATION_LANDSCAPE)    return@apply

                        val layout = root
                        // Posting waits for layout, so the list and header heights are measured
                        // before use. For example, a list 1200 px tall with a 400 px first child
                        // gives this row 800 px. With no first child the header counts as 0, and
                        // the row takes the full height.
                        root.post {
                            val headerHeight = recyclerView.getChildAt(0)?.height ?: 0
                            layout.layoutParams = layout.layoutParams.apply {
                                height = recyclerView.height - headerHeight
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * The caller implements this and receives the request bound to the clicked row.
     */
    interface OnVacationClickListener {
        fun onVacationClick(requestedVacation: ResponseRequestedVacation)
    }
}
