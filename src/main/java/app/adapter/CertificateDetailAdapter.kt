/*
 * Shows certificate details as a list in which each item becomes either a section header or a
 * title and content row, depending on whether its content is null. ListAdapter diffs each
 * submitted list with CertificateDiffCallback. Each row is created from one binding type and
 * filled by the bind extension.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.solvemex.office.databinding.ItemCertificateDetailBinding

class CertificateDetailAdapter : ListAdapter<CertificateDetailItem, RecyclerView.ViewHolder>(CertificateDiffCallback()) {

    class CertificateDetailViewHolder(
        val binding: ItemCertificateDetailBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CertificateDetailViewHolder(
            ItemCertificateDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CertificateDetailViewHolder).bind(getItem(position))
    }

    fun CertificateDetailViewHolder.bind(item: CertificateDetailItem) {
        // A null content makes the row a section header, so only sectionTitle shows. Any non-null
        // content hides the header and shows itemLayout with the title and content side by side.
        binding.sectionTitle.isVisible = item.content == null
        binding.sectionTitle.text = item.title
        binding.itemLayout.isVisible = item.content != null
        binding.titleText.text = item.title
        binding.contentText.text = item.content
    }
}
