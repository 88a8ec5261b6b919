/*
 * Shows certificate requests as a list of rows. The ListAdapter diffs submitted
 * ResponseCertificate lists using ItemDiffCallback. Each bound row shows the form name, a coloured
 * status label and the document code. A tap on a row hands that row's item to the
 * CertificateClickListener passed to the constructor.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.approval.related.ItemDiffCallback
import app.util3.getThemeAttr
import certificate.CertificateStatus
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemCertificateBinding
import kr.co.solvemex.office.network.model.hrcertificate.ResponseCertificate

class CertificateAdapter(
    private val listener: CertificateClickListener
) : ListAdapter<ResponseCertificate, CertificateAdapter.CertificateViewHolder>(ItemDiffCallback()) {
    class CertificateViewHolder(
        val binding: ItemCertificateBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CertificateViewHolder {
        return ItemCertificateBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            CertificateViewHolder(it)
        }
    }

    override fun onBindViewHolder(holder: CertificateViewHolder, position: Int) = with(holder) {
        val item = getItem(position)
        binding.formName.text = item.formName
        // The status view is cleared when status is null.
        item.status?.apply {
            // WAIT maps to status_waiting and CANCEL maps to error. Every other status falls back
            // to on_surface_dark. The chosen id is resolved through context.getThemeAttr before it
            // is used as the text colour.
            val colorRes = when (this) {
                CertificateStatus.WAIT -> R.color.status_waiting
                CertificateStatus.CANCEL -> R.color.error
                else -> R.color.on_surface_dark
            }
            binding.status.apply {
                setTextColor(context.getThemeAttr(colorRes))
                // The label text comes from the status value's own titleResourceId, so a new
                // status needs only that resource plus an optional colour case above.
                text = context.getString(titleResourceId)
            }
        } ?: run { binding.status.text = "" }
        // Builds the title_document_code string, a space, then the code, e.g. a code of 42 shows
        // as the title followed by " 42".
        binding.documentCode.text = "${binding.documentCode.context.getString(R.string.title_document_code)} ${item.documentCode}"
        // The click listener is reset on every bind, so a recycled row reports the item it
        // currently shows rather than an earlier one.
        binding.root.setOnClickListener {
            listener.onCertificateClick(item)
        }
    }

    fun interface CertificateClickListener {

        fun onCertificateClick(item: ResponseCertificate)
    }
}
