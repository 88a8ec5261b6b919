/*
 * Binds each work plan row: the formatted date, the previous rule label, the chosen rule name and
 * a description text built by the listener. Date and rule taps go to external click handlers that
 * receive the adapter and the row, and delete taps go to the listener with the row's id. Rows are
 * diffed by WorkPlanDiffCallback.
 */
package app.adapter

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.attendance.ApplyScope
import app.util.formatDate
import app.util3.goneIfVisible
import app.util3.showIfHidden
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemWorkPlanBinding
import kr.co.solvemex.office.network.model.hrwork.RequestChangeWorkPlan
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkPlan
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkRule

//근무계획 adapter
class WorkPlanAdapter (@JvmField val listener: WorkPlanListener)
    : ListAdapter<RequestChangeWorkPlan.WorkPlan, WorkPlanAdapter.WorkPlanViewHolder>(
    WorkPlanDiffCallback()) {

    /**
     * Callbacks receive row ids or rule data; the two build functions supply the description text
     * for a current or a previous rule.
     */
    interface WorkPlanListener {
        //날짜 클릭
        fun onPlanClick(date: String?, id: String?)
        //삭제 클릭
        fun onDeleteClick(id: String)
        //근무규칙 클릭
        fun  onRuleClick(id: String, name: String)
        fun buildRuleText(rule: ResponseWorkRule?) : SpannableString
        fun buildPrevRuleText(rule: ResponseWorkPlan?) : SpannableString
    }

    class WorkPlanViewHolder(val binding: ItemWorkPlanBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkPlanViewHolder {

        val binding =
            ItemWorkPlanBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return WorkPlanViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WorkPlanViewHolder, position: Int) {

        // The click lambdas capture this item; each bind replaces them.
        val workPlan = getItem(position)

        with(holder) {
            // A row with no date shows no text.
            binding.dateView.text = workPlan.date?.formatDate(
                binding.dateView.context.getString(R.string.date_format_year_month_day_e)
            )

            binding.dateView.setOnClickListener {
                // The date picker; a row with no date starts from the first dated row's date.
                app.alarm2.ScheduleClickListener(this@WorkPlanAdapter, workPlan, 1).onClick(it)
            }

            // The first row's delete button is INVISIBLE rather than GONE, so it can't be tapped
            // but keeps its space in the layout.
            val deleteButton = binding.deleteButton

            //삭제버튼 visibility 설정
            deleteButton.visibility = if(adapterPosition==0 )View.INVISIBLE else View.VISIBLE

            deleteButton.setOnClickListener {
                // id!! throws if the row has no id.
                listener.onDeleteClick(workPlan.id!!)
            }


            // With ApplyScope.SELECT the working type name is shown, otherwise the rule name; a
            // null prevRule leaves the text empty.
            binding.prevRuleView.text = if(workPlan.prevRule?.ruleType == ApplyScope.SELECT) {
                workPlan.prevRule?.workingTypeName
            }else{
                workPlan.prevRule?.ruleName
            }

            //근무규칙 클릭
            binding.ruleView.apply {
                //근무규칙 text 설정
                text = workPlan.rule?.name

                // The rule can't be picked until the row has a date.
                isEnabled = workPlan.date != null

                setOnClickListener {
                    app.approval.related.ActionClickListener(this@WorkPlanAdapter, workPlan, 4).onClick(it)
                }

            }


            // The description is hidden first and shown only for non-blank text, so a recycled row
            // never keeps an earlier row's description.
            val descView = binding.descriptionView
            //설명 view 는 기본으로 gone 처리
            descView.goneIfVisible()
            //근무규칙이 있으면
            workPlan.rule?.let {
                //설명 view 셋팅
                val text = listener.buildRuleText(it)
                descView.text = text
                // A blank built text keeps the view hidden even though its text was set.
                if(!text.isNullOrBlank()) {
                    //설명이 있으면 보이게 처리
                    descView.showIfHidden()
                }
            } ?: workPlan.prevRule?.let {
                //근무규칙은 없고, 이전정보로 가져온 값이 있으면 이전 정보 사용.
                val text = listener.buildPrevRuleText(it)
                // This branch runs only when rule is null, since the let above returns Unit, not
                // null; so rule text always wins over prevRule text.
                descView.text = listener.buildPrevRuleText(it)
                if(!text.isNullOrBlank()) {
                    //설명이 있으면 보이게 처리
                    descView.showIfHidden()
                }
            }

        }

    }



}
