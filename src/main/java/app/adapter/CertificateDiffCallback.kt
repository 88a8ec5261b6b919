/*
 * Lets DiffUtil match certificate detail rows by title and redraw a row only when equals reports a
 * change. Two rows with the same title count as one item.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil

class CertificateDiffCallback : DiffUtil.ItemCallback<CertificateDetailItem>() {
    override fun areItemsTheSame(oldItem: CertificateDetailItem, newItem: CertificateDetailItem): Boolean {
        return oldItem.title == newItem.title
    }

    override fun areContentsTheSame(oldItem: CertificateDetailItem, newItem: CertificateDetailItem): Boolean {
        return oldItem == newItem
    }
}
